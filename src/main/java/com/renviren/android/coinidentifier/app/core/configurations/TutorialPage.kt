/*
 * Holds up to six optional resource ids for one tutorial page and lets the page be passed between
 * components inside a Parcel. writeToParcel writes the fields in declaration order and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * The five-argument constructor builds a page with no fourth text.
 */
package com.renviren.android.coinidentifier.app.core.configurations

import android.os.Parcel
import android.os.Parcelable

data class TutorialPage(
    val text1Res: Int?,
    val text2Res: Int?,
    val text3Res: Int?,
    val text4Res: Int?,
    val imageRes: Int?,
    val backgroundRes: Int?
) : Parcelable {

    /**
     * Arguments map by position: titleRes to text1Res, description to text2Res, topText to
     * text3Res, mainImage to imageRes, and text4Res is always null.
     */
    constructor(
        titleRes: Int?,
        description: Int?,
        topText: Int?,
        mainImage: Int?,
        backgroundRes: Int?
    ) : this(
        titleRes,
        description,
        topText,
        null,
        mainImage,
        backgroundRes
    )

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: a page with only text1Res set writes 1, the id, then five zeros, seven ints in
        // all; a full page writes twelve.
        if (text1Res == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(text1Res)
        }
        if (text2Res == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(text2Res)
        }
        if (text3Res == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(text3Res)
        }
        if (text4Res == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(text4Res)
        }
        if (imageRes == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(imageRes)
        }
        if (backgroundRes == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(backgroundRes)
        }
    }

    companion object CREATOR : Parcelable.Creator<TutorialPage> {
        override fun createFromParcel(parcel: Parcel): TutorialPage {
            // Kotlin evaluates arguments left to right, so each flag is read before its value, and
            // the value is read only when the flag is nonzero.
            return TutorialPage(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<TutorialPage?> {
            return arrayOfNulls(size)
        }
    }


}
