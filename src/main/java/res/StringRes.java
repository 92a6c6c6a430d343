/*
 * Int constants equal to the R.string ids of the same names. They hold ids only; the text is
 * looked up at runtime, for example through Context.getString, which picks the string for the
 * current locale.
 */
package res;

import com.renviren.android.coinidentifier.app.R;

/** String resources, as the R table holds them. */
public final class StringRes {
    /**
     * Each name mirrors its resource exactly, so a renamed string resource breaks compilation in
     * this file rather than at the call sites.
     */
    public static final int cc_allow = R.string.cc_allow;
    public static final int cc_are_you_sure_to_delete_collection = R.string.cc_are_you_sure_to_delete_collection;
    public static final int cc_camera = R.string.cc_camera;
    public static final int cc_cancel = R.string.cc_cancel;
    public static final int cc_delete = R.string.cc_delete;
    public static final int cc_delete_collection = R.string.cc_delete_collection;
    public static final int cc_gallery = R.string.cc_gallery;
    public static final int cc_how_would_you_like_to_upload_the_photo = R.string.cc_how_would_you_like_to_upload_the_photo;
    public static final int cc_later = R.string.cc_later;
    public static final int cc_no_image_found = R.string.cc_no_image_found;
    public static final int cc_permission = R.string.cc_permission;
    public static final int cc_permission_denied = R.string.cc_permission_denied;
    public static final int cc_permission_granted = R.string.cc_permission_granted;
    public static final int cc_permission_to_select_gallery = R.string.cc_permission_to_select_gallery;
    public static final int cc_permission_to_take_photos_and_writing_them_into_storage = R.string.cc_permission_to_take_photos_and_writing_them_into_storage;

    private StringRes() {}
}
