/*
 * Holds one unit name and lets it travel between Android components inside a Parcel. writeToParcel
 * writes the name as a single string, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads that string back in the same order.
 */
package com.renviren.android.coinidentifier.app.unitconverter.models

import android.os.Parcel
import android.os.Parcelable

data class UCUnit(
    var unitName : String,
) : Parcelable {
    // Parcelable implementation
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitName)
        }

    override fun describeContents(): Int {
        return 0
        }

        companion object CREATOR : Parcelable.Creator<UCUnit> {
            override fun createFromParcel(parcel: Parcel): UCUnit {
                return UCUnit(parcel)
            }

            override fun newArray(size: Int): Array<UCUnit?> {
                return arrayOfNulls(size)
        }
    }
}
