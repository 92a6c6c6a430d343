/*
 * Stand-in for DataStore's corruption handling, whose CorruptionHandler the served datastore-core
 * keeps internal: what a store does when its data cannot be read.
 */
package androidx.datastore.core

import java.io.IOException

/** Turns the failure to read stored data into the data to use instead, or fails in turn. */
interface CorruptionHandler<T> {
    suspend fun handleCorruption(ex: CorruptionException): T
}

/** Stored data that cannot be read. */
class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
