/*
 * Reads a Serializable intent extra on both old and new Android versions.
 */
package com.renviren.android.coinidentifier.app.apputils

import android.content.Intent
import android.os.Build
import java.io.Serializable

object AppUtils {
    /** The Serializable extra under key, or null when it is missing or of another type. */
    fun <T : Serializable> bundleSerializableFrom(intent: Intent, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed lookup does the type check itself.
            intent.getSerializableExtra(key, clazz)
        } else {
            // Before API 33 only the untyped call exists; takeIf drops a value of another type, so
            // cast gets null instead of throwing.
            @Suppress("DEPRECATION")
            clazz.cast(intent.getSerializableExtra(key)?.takeIf { clazz.isInstance(it) })
        }
}
