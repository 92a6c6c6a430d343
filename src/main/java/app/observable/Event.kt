package app.observable

/**
 * A class that allows consuming a one-time event.
 */
class Event<T>(private val content: T) {

    private var consumed = false

    // Attempts to consume the event. Returns the content if not already consumed, or null otherwise.
    fun consume(): T? {
        // Only the first call returns content. If content is null, both cases return null.
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }
}
