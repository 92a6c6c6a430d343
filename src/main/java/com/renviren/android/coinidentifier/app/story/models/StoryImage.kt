package com.renviren.android.coinidentifier.app.story.models

import android.os.Parcel
import android.os.Parcelable

/**
 * <h1 style="color: rgba(96,96,96,0.98); font-family: 'Rubik ExtraBold'; font-weight: 100;">
 * StoryImage
 * </h1>
 * <h3 style="color: rgb(176,178,182); font-family: 'Rubik Light'; font-weight: 200;">
 * An immutable data model representing a single image or image-and-text element
 * within a story sequence. Each instance holds resource references for the image,
 * an optional description text, and an optional background drawable. Implements
 * [Parcelable] so it can be passed between activities or saved to a [Bundle].
 * </h3>
 *
 * @param textRes       optional [StringRes] for the descriptive text accompanying the image
 * @param imageRes      [DrawableRes] for the main image displayed on this page
 * @param backgroundRes optional [DrawableRes] for the page's background decoration
 */
data class StoryImage(
    val textRes: Int?,
    val imageRes: Int,
    val backgroundRes: Int? = null
) : Parcelable {

    /**
     * <h3 style="color: rgb(176,178,182); font-family: 'Rubik Light'; font-weight: 200;">
     * Standard [Parcelable] content descriptor. Always returns 0 as this object
     * contains no parcelable file descriptors.
     * </h3>
     */
    override fun describeContents(): Int = 0

    /**
     * <h3 style="color: rgb(176,178,182); font-family: 'Rubik Light'; font-weight: 200;">
     * Serializes this [StoryImage] by writing both nullable resource IDs using a
     * presence flag, followed by the non-null image resource.
     * </h3>
     *
     * @param out   the destination [Parcel] to write data into
     * @param flags additional flags about how the object should be written
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable optional fields
        if (textRes == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(textRes) }
        // non-null required fields
        out.writeInt(imageRes)
        // Written after imageRes because the reader takes it last. StoryImage(null, 7, 3) writes
        // 0, 7, 1, 3. A 0 flag means null, and no value follows it.
        if (backgroundRes == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(backgroundRes) }
    }

    companion object {
        /** [Parcelable.Creator] required by the Parcelable contract. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryImage> {
            // Named arguments are evaluated in the order written, so this order is the read order.
            // It must mirror writeToParcel: text flag and value, then imageRes, then background
            // flag and value.
            override fun createFromParcel(parcel: Parcel) = StoryImage(
                textRes         = if (parcel.readInt() == 0) null else parcel.readInt(),
                imageRes        = parcel.readInt(),
                backgroundRes   = if (parcel.readInt() == 0) null else parcel.readInt()
            )
            // Entries start as null.
            override fun newArray(size: Int) = arrayOfNulls<StoryImage>(size)
        }
    }
}
