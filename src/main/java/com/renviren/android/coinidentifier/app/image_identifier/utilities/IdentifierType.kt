/*
 * Lists the identifier kinds. fromName parses a constant's name and falls back to COIN when the
 * name matches none.
 */
package com.renviren.android.coinidentifier.app.image_identifier.utilities

enum class IdentifierType {
    COIN;

    companion object {
        fun fromName(enumString: String): IdentifierType {
            return try {
                valueOf(enumString)
            } catch (e: Exception) {
                COIN
            }
        }
    }
}
