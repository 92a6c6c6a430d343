package app.handlers

import java.io.IOException

/**
 * Handler that returns the value computed by [produceNewData] for the received exception.
 */
public class ProduceNewDataHandler<T : Any>(private val produceNewData: (e0.a_2) -> T)
    : e0.b_2<T> {
    @Throws(IOException::class)
    override suspend fun a(exception: e0.a_2): T {
        // Any exception thrown by produceNewData reaches the caller unchanged.
        return produceNewData(exception)
    }
}
