/*
 * Supplies the table of country, currency and symbol rows, taken from preferences and falling back
 * to a CSV asset. Only loadCurrencies saves parsed asset rows back to preferences.
 * getCurrencyNames, getCountries and indexOfCountry reparse the asset on every call while
 * preferences are empty. The index functions return positions in those same lists, or -1 when
 * nothing matches. indexOfCountry therefore lines up with getCountries order, and indexOfCurrency
 * with the deduplicated getCurrencyNames order.
 */
package com.renviren.android.coinidentifier.app.coin_collection.utilities

import android.content.Context
import com.renviren.android.coinidentifier.app.coin_collection.models.CcCurrency
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.StringTokenizer

/**
 * A Simple Way to Read Worlds Currencies from a CSV File loaded
 * from assets directory
 */

class WorldCurrencies {

    companion object {
        private const val CURRENCY_FILENAME = "world_currency.csv"

        /**
         * Returns the cached list when there is one. Otherwise it parses the asset and saves any
         * non-empty result, so later calls skip the file. An empty parse is not saved, so the next
         * call tries the asset again.
         */
        fun loadCurrencies(context: Context?): List<CcCurrency> {
            val loadedCurrencies = CcSharedPrefUtils.Companion.getCurrencies()
            if (loadedCurrencies.isNotEmpty())
                return loadedCurrencies
            else {
                val currencies =
                    readCurrenciesFromAssets(context, CURRENCY_FILENAME)
                if (currencies.isNotEmpty()) {
                    CcSharedPrefUtils.Companion.saveCurrencies(ArrayList(currencies))
                }
                return currencies
            }
        }

        /**
         * Each line needs at least three comma-separated fields: country, currency and symbol.
         * Extra fields are ignored, and a shorter line makes nextToken throw. StringTokenizer
         * skips empty fields, so "A,,B,C" yields country A, currency B and symbol C. A null
         * context yields an empty list without touching assets.
         */
        private fun readCurrenciesFromAssets(
            context: Context?,
            options: String
        ): List<CcCurrency> {
            if (context == null) {
                return ArrayList()
            }
            val currencies = mutableListOf<CcCurrency>()
            val `is` = context.assets.open(options)
            val inputStreamReader = InputStreamReader(`is`)
            val bufferReader = BufferedReader(inputStreamReader)
            var line: String?
            // The reader closes the asset stream beneath it, also when a line is short of fields.
            bufferReader.use {
                while (bufferReader.readLine().also { line = it } != null) {
                    val stringTokenizer = StringTokenizer(line, ",")
                    val country = stringTokenizer.nextToken()
                    val currency = stringTokenizer.nextToken()
                    val symbol = stringTokenizer.nextToken()
                    currencies.add(
                        CcCurrency(
                            country,
                            currency,
                            symbol
                        )
                    )
                }
            }
            return currencies
        }

        fun getCurrencyNames(context: Context?): List<String> {
            val currencyNames = mutableListOf<String>()
            var currencies = CcSharedPrefUtils.Companion.getCurrencies()
            if (currencies.isEmpty()) {
                currencies =
                    readCurrenciesFromAssets(context, CURRENCY_FILENAME)
            }
            if (currencies.isEmpty()) {
                return currencyNames
            }
            currencies.forEach { currency ->
                currencyNames.add(currency.currency)
            }
            // distinct keeps the first occurrence of each name in row order, so currencies [Euro,
            // Dollar, Euro] give [Euro, Dollar].
            return currencyNames.distinct() as MutableList<String>
        }

        /**
         * Linear, case-sensitive search for the first exact match. Because the names are
         * deduplicated, the index fits the list that getCurrencyNames returns. The names are
         * reloaded on every call.
         */
        fun indexOfCurrency(context: Context?, currency: String): Int {
            val currencyNames = getCurrencyNames(context)
            var index = -1
            for ((idx, name) in currencyNames.withIndex()) {
                if (name == currency) {
                    index = idx
                    break
                }
            }
            return index
        }

        /**
         * Countries are not deduplicated, so a country listed with several currencies appears once
         * per row, in row order.
         */
        fun getCountries(context: Context?): List<String> {
            val countries = mutableListOf<String>()
            var loadedCurrencies = CcSharedPrefUtils.Companion.getCurrencies()
            if (loadedCurrencies.isEmpty()) {
                loadedCurrencies = readCurrenciesFromAssets(
                    context,
                    CURRENCY_FILENAME
                )
            }
            if (loadedCurrencies.isNotEmpty()) {
                loadedCurrencies.forEach { country ->
                    countries.add(country.country)
                }
            }
            return countries
        }

        /**
         * Returns the row index of the first row whose country equals the argument, compared
         * case-sensitively, or -1. Counting rows makes the result match positions in getCountries.
         */
        fun indexOfCountry(context: Context?, country: String): Int {
            var loadedCurrencies = CcSharedPrefUtils.Companion.getCurrencies()
            if (loadedCurrencies.isEmpty()) {
                loadedCurrencies =
                    readCurrenciesFromAssets(context, CURRENCY_FILENAME)
            }
            var index = -1
            for ((idx, currency) in loadedCurrencies.withIndex()) {
                if (currency.country == country) {
                    index = idx
                    break
                }
            }
            return index
        }
    }
}
