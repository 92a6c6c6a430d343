package app.handlers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Handler that rethrows the received exception instead of producing replacement data.
 */
public class RethrowingHandler<T : Any> : CorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override suspend fun handleCorruption(exception: CorruptionException): T {
        // Throws the same instance, so callers keep its original type and stack trace.
        throw exception
    }
}
