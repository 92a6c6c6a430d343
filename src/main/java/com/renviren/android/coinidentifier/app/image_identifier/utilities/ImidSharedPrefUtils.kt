/*
 * Stores each identifier type's identification history as a list in shared preferences, along with
 * a flag for whether the snap tips were seen. Every public call reads or writes through a new
 * PreferencesHelper wrapped around PrefsProvider's preferences, so the provider must be set up
 * first or the !! throws. addHistory and removeHistory both load the whole stored list, filter it,
 * and write the full list back under the type's key. Nothing is cached, so each call works on the
 * last saved state.
 */
package com.renviren.android.coinidentifier.app.image_identifier.utilities

import com.google.gson.reflect.TypeToken
import com.renviren.android.coinidentifier.app.apputils.PreferencesHelper
import com.renviren.android.coinidentifier.app.image_identifier.models.ImidHistory
import prefs.PrefsProvider

class ImidSharedPrefUtils {
    companion object {
        /**
         * The anonymous TypeToken captures the generic type ArrayList<ImidHistory>, which erasure
         * would otherwise hide, and passes it to getList.
         */
        private val historyType = object : TypeToken<ArrayList<ImidHistory>>() {}.type

        /**
         * The when is exhaustive over the enum. Adding a constant stops this compiling until the
         * constant is given its own key.
         */
        private fun keyFor(identifierType: IdentifierType): String {
            return when (identifierType) {
                IdentifierType.COIN -> "pid_history_coin_key"
            }
        }

        private fun saveHistory(list: ArrayList<ImidHistory>, identifierType: IdentifierType) {
            PreferencesHelper(PrefsProvider.getInstance()?.preferences!!).putList(
                keyFor(identifierType),
                list
            )
        }

        fun addHistory(history: ImidHistory?, identifierType: IdentifierType) {
            if (history == null)
                return
            val historyList = loadHistory(identifierType)
            val histories = ArrayList<ImidHistory>()
            // an entry for the same photo is replaced by the new one
            historyList.forEach {
                if (it.photoUriString != history.photoUriString)
                    histories.add(it)
            }
            // The new entry goes last, so a re-identified photo moves to the end. For example,
            // stored [A, B, C] plus a new B gives [A, C, B].
            histories.add(history)
            saveHistory(
                histories,
                identifierType
            )
        }

        fun removeHistory(imidHistory: ImidHistory, identifierType: IdentifierType) {
            val histories = ArrayList<ImidHistory>()
            val store: List<ImidHistory> = loadHistory(identifierType)
            // When nothing is stored there is nothing to remove, so the write is skipped.
            if (store.isEmpty()) return
            store.forEach {
                // Entries are matched by date, not by photo, so every stored entry with that date
                // is dropped.
                if (it.date != imidHistory.date) {
                    histories.add(it)
                }
            }
            saveHistory(
                histories,
                identifierType
            )
        }

        fun loadHistory(identifierType: IdentifierType): MutableList<ImidHistory> {
            // toMutableList gives the caller a new list. Changing it does not touch the stored
            // history until it is saved again.
            return (PreferencesHelper(
                PrefsProvider.getInstance()?.preferences!!
            )
                .getList(
                    keyFor(identifierType),
                    historyType
                ) as Collection<ImidHistory>).toMutableList()
        }

        fun hasSeenSnapTips(): Boolean {
            // Defaults to false when the key was never written, so the tips count as unseen on
            // first run.
            return PreferencesHelper(PrefsProvider.getInstance()?.preferences!!).getBoolean("pid_first_snap_trips_coin_key", false)
        }

        fun setSeenSnapTips(seen: Boolean) {
            PreferencesHelper(PrefsProvider.getInstance()?.preferences!!).putBoolean("pid_first_snap_trips_coin_key",
                seen
            )
        }
    }
}
