/*
 * Maps an IdentifierType to the asset names of its model and labels files, and to localized titles
 * from string resources. Only COIN has values. A null type gets an empty string, and so does a
 * null Context for either title.
 */
package com.renviren.android.coinidentifier.app.image_identifier.utilities

import android.content.Context
import core.R

class IdentifierAssets {
    companion object {
        fun getModelFile(type: IdentifierType?): String {
            // The else branch is needed because type is nullable. With COIN as the only constant,
            // only null reaches it.
            return when (type) {
                IdentifierType.COIN -> "coin_model"
                else -> ""
            }
        }

        fun getLabelsFile(type: IdentifierType?): String {
            return when (type) {
                IdentifierType.COIN -> "coin_labels.txt"
                else -> ""
            }
        }

        fun getHistoryTitle(context: Context?, type: IdentifierType?): String {
            // Returns before any resource lookup, so callers get an empty title rather than an
            // exception.
            if (context == null) return ""
            return when (type) {
                IdentifierType.COIN -> context.getString(R.string.imid_coin_history)
                else -> ""
            }
        }

        fun getIdentifierTitle(context: Context?, type: IdentifierType?): String {
            if (context == null) return ""
            return when (type) {
                IdentifierType.COIN -> context.getString(R.string.imid_coin_identifier)
                else -> ""
            }
        }
    }
}
