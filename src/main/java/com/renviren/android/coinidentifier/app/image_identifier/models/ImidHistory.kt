/*
 * Holds one identification result (image name, score, photo URI string and a Long date) and makes
 * it Parcelable so it can be passed in Intents and Bundles. writeToParcel and CREATOR must write
 * and read the fields in the same order.
 */
package com.renviren.android.coinidentifier.app.image_identifier.models

import android.os.Parcel
import android.os.Parcelable

data class ImidHistory(
    var imageName: String,
    var score: Float,
    var photoUriString: String,
    var date: Long): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageName)
        parcel.writeFloat(score)
        parcel.writeString(photoUriString)
        parcel.writeLong(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImidHistory> {
        override fun createFromParcel(parcel: Parcel): ImidHistory {
            // Reads the fields back in the order writeToParcel wrote them. The !! makes a null
            // string in the parcel throw instead of building an entry.
            return ImidHistory(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<ImidHistory?> {
            return arrayOfNulls(size)
        }
    }
}
