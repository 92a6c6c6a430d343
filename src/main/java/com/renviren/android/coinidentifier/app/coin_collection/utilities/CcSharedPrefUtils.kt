/*
 * Stores coin-collection history and the currency list as lists under two preference keys. It does
 * so through PreferencesHelper, over the preferences of the CoinSettings instance. Each method
 * fetches that instance afresh, so CoinSettings must already hold preferences before any call.
 * History updates are read-modify-write: addHistory and removeHistory load the whole list with
 * getHistory, filter it, and write it back through saveHistory. Nothing guards the gap between
 * that read and write.
 */
package com.renviren.android.coinidentifier.app.coin_collection.utilities

import app.coins.CoinSettings
import com.google.gson.reflect.TypeToken
import com.renviren.android.coinidentifier.app.apputils.PreferencesHelper
import com.renviren.android.coinidentifier.app.coin_collection.models.CcCurrency
import com.renviren.android.coinidentifier.app.coin_collection.models.CcHistory
import java.lang.reflect.Type

/**
 * Coin Collection Preference Utility
 */
class CcSharedPrefUtils {

    @Suppress("unused")
    companion object {
        private const val CC_CURRENCY_KEY = "cc_currency_key"
        private const val CC_HISTORY_KEY = "cc_history_key"

        /**
         * Captures the full generic list type for getList, which needs the element type that
         * erasure would otherwise drop at run time.
         */
        private val HISTORY_TYPE: java.lang.reflect.Type =
            object : TypeToken<ArrayList<CcHistory?>?>() {}.type

        private val CURRENCY_TYPE: java.lang.reflect.Type =
            object : TypeToken<ArrayList<CcCurrency?>?>() {}.type

        private fun saveHistory(histories: ArrayList<CcHistory>) {
            val appSession = CoinSettings.getInstance()
            // The !! throws a NullPointerException when CoinSettings has no instance or no
            // preferences.
            val sharedPrefs = appSession?.getPreferences()!!
            val preferencesHelper = PreferencesHelper(sharedPrefs)
            preferencesHelper.putList(CC_HISTORY_KEY, histories)
        }

        /**
         * Removes any stored entry with the same photoUriString, then appends the new one at the
         * end, so one photo keeps a single, most recent entry. For example, stored [A(uri1),
         * B(uri2)] plus C(uri1) gives [B, C]. Null input writes nothing.
         */
        fun addHistory(currentHistory: CcHistory?) {
            if (currentHistory == null) return
            val listHistories = getHistory()

            val nextCcHistory = mutableListOf<CcHistory>()
            listHistories.forEach { history ->
                if (history.photoUriString != currentHistory.photoUriString) {
                    nextCcHistory.add(history)
                }
            }
            nextCcHistory.add(currentHistory)
            saveHistory(ArrayList(nextCcHistory))
        }

        /**
         * Drops every entry whose date equals the given one. No other field is compared, so all
         * entries sharing that date go. When the stored list is empty, nothing is written back.
         */
        fun removeHistory(ccHistory: CcHistory) {
            val listHistories = getHistory()
            if (listHistories.isEmpty()) return

            val nextCcHistories = mutableListOf<CcHistory>()
            listHistories.forEach { history ->
                if (history.date != ccHistory.date) {
                    nextCcHistories.add(history)
                }
            }
            saveHistory(ArrayList(nextCcHistories))
        }

        fun getCurrencies(): List<CcCurrency> {
            val appSession = CoinSettings.getInstance()
            val sharedPrefs = appSession?.getPreferences()!!
            val preferencesHelper = PreferencesHelper(sharedPrefs)
            // The result of getList is cast to a collection and copied by toMutableList into a new
            // list, so callers can change it without affecting the helper's list.
            return (preferencesHelper.getList(CC_CURRENCY_KEY, CURRENCY_TYPE) as Collection<CcCurrency>).toMutableList()
        }

        fun getHistory(): List<CcHistory> {
            val appSession = CoinSettings.getInstance()
            val sharedPrefs = appSession?.getPreferences()!!
            val preferencesHelper = PreferencesHelper(sharedPrefs)
            return (preferencesHelper.getList(CC_HISTORY_KEY, HISTORY_TYPE) as Collection<CcHistory>).toMutableList()
        }

        fun saveCurrencies(currencyArrayList: ArrayList<CcCurrency>) {
            val appSession = CoinSettings.getInstance()
            val sharedPrefs = appSession?.getPreferences()!!
            val preferencesHelper = PreferencesHelper(sharedPrefs)
            preferencesHelper.putList(CC_CURRENCY_KEY, currencyArrayList)
        }
    }
}
