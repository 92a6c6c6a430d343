package app.callbacks

/**
 * Callback interface for delivering a result or a cancellation
 */
interface ResultCallback {
    /**
     * Called with the result
     * @param result the result
     */
    fun onResult(result: String)

    /**
     * Cancellation
     */
    fun cancel()
}
