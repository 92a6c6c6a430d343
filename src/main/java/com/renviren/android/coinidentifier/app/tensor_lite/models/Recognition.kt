package com.renviren.android.coinidentifier.app.tensor_lite.models

import android.os.Parcel
import android.os.Parcelable

/**
 * <h1 style="color: rgba(96,96,96,0.98); font-family: 'Rubik ExtraBold'; font-weight: 100;">
 * Recognition
 * </h1>
 * <h3 style="color: rgb(176,178,182); font-family: 'Rubik Light'; font-weight: 200;">
 * A lightweight data model representing a single TensorFlow Lite classification
 * result. Holds the human-readable class label and the model's confidence score.
 * Implements [Parcelable] so it can be passed through [android.os.Bundle] or
 * [android.content.Intent] between components.
 * </h3>
 *
 * @param displayName the human-readable label of the recognized class
 * @param score       the model's confidence in this classification
 */
data class Recognition(
    var displayName: String,
    var score: Float
) : Parcelable {

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int = 0

    /**
     * <h3 style="color: rgb(176,178,182); font-family: 'Rubik Light'; font-weight: 200;">
     * Serializes the [displayName] and [score] into the given [Parcel]. Both fields
     * are written in a fixed order matching [createFromParcel].
     * </h3>
     *
     * @param out   the destination [Parcel] to write data into
     * @param flags additional flags about how the object should be written
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // String first, then float; createFromParcel reads them in the same order.
        out.writeString(displayName)
        out.writeFloat(score)
    }

    companion object {
        /** [Parcelable.Creator] required by the Parcelable contract. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Recognition> {
            // writeToParcel always writes the non-null displayName, so the !! holds for its
            // parcels. A parcel with a null string here throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = Recognition(
                displayName = parcel.readString()!!,
                score       = parcel.readFloat()
            )
            // Entries start as null.
            override fun newArray(size: Int) = arrayOfNulls<Recognition>(size)
        }
    }
}
