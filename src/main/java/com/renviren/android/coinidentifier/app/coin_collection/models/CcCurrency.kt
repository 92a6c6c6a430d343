/*
 * Parcelable value holding a country, its currency name and its symbol.
 */
package com.renviren.android.coinidentifier.app.coin_collection.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CcCurrency(var country: String, var currency: String, var symbol: String) : Parcelable
