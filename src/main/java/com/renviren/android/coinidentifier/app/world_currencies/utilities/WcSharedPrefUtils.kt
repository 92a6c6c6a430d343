/*
 * Parses a bundled CSV asset into WcCurrency rows and keeps them in a companion-held instance that
 * callers read through currencies().
 */
package com.renviren.android.coinidentifier.app.world_currencies.utilities

import android.content.Context
import com.renviren.android.coinidentifier.app.world_currencies.models.WcCurrency

/** The world currency table: one row per country with its currency and symbol. */
class WcSharedPrefUtils internal constructor(private val currencies: List<WcCurrency>) {

    fun currencies(): List<WcCurrency> = currencies

    companion object {
        private const val CURRENCY_FILENAME = "world_currency.csv"

        /**
         * Reading it before the first assignment throws UninitializedPropertyAccessException; the
         * setter is internal, so only this module can replace the table.
         */
        lateinit var instance: WcSharedPrefUtils
            internal set

        /** Reads the asset's "country,currency,symbol" lines. */
        internal fun readAsset(context: Context): List<WcCurrency> =
            context.assets.open(CURRENCY_FILENAME).bufferedReader().useLines { lines ->
                lines.filter { it.isNotBlank() }.map { line ->
                    val (country, currency, symbol) = line.split(',').map { it.trim() }
                    // A line with fewer than three comma-separated fields throws on the
                    // destructuring, and fields past the third are dropped; e.g. "Japan, Yen , ¥"
                    // gives Japan, Yen and ¥.
                    WcCurrency(country, currency, symbol)
                }.toList()
            }
    }
}
