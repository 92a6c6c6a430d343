package app.handlers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

/**
 * Handler that returns the value computed by [produceNewData] for the received exception.
 */
public class ProduceNewDataHandler<T : Any>(private val produceNewData: (CorruptionException) -> T)
    : CorruptionHandler<T> {
    @Throws(IOException::class)
    override suspend fun handleCorruption(exception: CorruptionException): T {
        // Any exception thrown by produceNewData reaches the caller unchanged.
        return produceNewData(exception)
    }
}
