/*
 * Parcelable record of one collected coin: its photo URI string, a date as a Long, currency,
 * country, amount and notes. addHistory treats the photo URI as an entry's identity, and
 * removeHistory treats the date as its identity.
 */
package com.renviren.android.coinidentifier.app.coin_collection.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CcHistory(var photoUriString: String,
                     var date: Long,
                     var currency: String,
                     var country: String,
                     var amount: String,
                     var notes: String) : Parcelable
