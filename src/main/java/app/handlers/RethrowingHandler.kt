package app.handlers

/**
 * Handler that rethrows the received exception instead of producing replacement data.
 */
public class RethrowingHandler<T : Any> : e0.b_2<T> {
    @Throws(e0.a_2::class)
    override suspend fun a(exception: e0.a_2): T {
        // Throws the same instance, so callers keep its original type and stack trace.
        throw exception
    }
}
