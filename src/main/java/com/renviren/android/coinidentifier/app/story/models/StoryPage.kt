package com.renviren.android.coinidentifier.app.story.models

import android.os.Parcel
import android.os.Parcelable

/**
 * <h1 style="color: rgba(96,96,96,0.98); font-family: 'Rubik ExtraBold'; font-weight: 100;">
 * StoryPage
 * </h1>
 * <h3 style="color: rgb(176,178,182); font-family: 'Rubik Light'; font-weight: 200;">
 * An immutable data model representing a single page inside a story sequence.
 * Each page has an optional title, optional body text, a main image resource,
 * and optional background image. Implements [Parcelable] so it can be passed
 * between activities through an [Intent].
 * </h3>
 *
 * @param titleRes      optional [StringRes] for the page title
 * @param textRes       optional [StringRes] for the page body text
 * @param imageRes      [DrawableRes] for the main image displayed on this page
 * @param backgroundRes optional [DrawableRes] for the page's background decoration
 */
data class StoryPage(
    val titleRes: Int?,
    val textRes: Int?,
    val imageRes: Int,
    val backgroundRes: Int?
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
     * Serializes this [StoryPage] by writing each nullable resource value using
     * a presence flag, followed by the required main image resource.
     * </h3>
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable optional fields
        if (titleRes == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(titleRes) }
        if (textRes == null)  out.writeInt(0) else { out.writeInt(1); out.writeInt(textRes) }
        // Required, so it is written bare with no presence flag. It must stay between text and
        // background.
        out.writeInt(imageRes)
        // StoryPage(5, null, 9, null) writes 1, 5, 0, 9, 0. A flag comes before each optional
        // value, and none comes before imageRes.
        if (backgroundRes == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(backgroundRes) }
    }

    companion object {
        /** [Parcelable.Creator] required by the Parcelable contract. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryPage> {
            // Reads in the exact order written: title, text, image, background. Arguments are
            // evaluated as listed, so reordering these lines shifts every later read.
            override fun createFromParcel(parcel: Parcel) = StoryPage(
                titleRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                textRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                imageRes = parcel.readInt(),
                backgroundRes = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<StoryPage>(size)
        }
    }
}
