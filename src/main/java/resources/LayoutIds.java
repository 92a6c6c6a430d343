package resources;

import com.renviren.android.coinidentifier.app.R;

/** Layout resources, as the R table holds them. */
public final class LayoutIds {
    public static final int activity_image_identifier = R.layout.activity_image_identifier;

    private LayoutIds() {}
}
