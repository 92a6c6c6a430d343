/*
 * Holds one currency's country, name and symbol, and is Parcelable through @Parcelize.
 */
package com.renviren.android.coinidentifier.app.world_currencies.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WcCurrency(
    var country: String,
    var currency: String,
    var symbol: String
) : Parcelable
