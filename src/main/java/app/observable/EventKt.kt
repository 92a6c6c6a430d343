package app.observable

/**
 * A factory function that creates an Event with the given content.
 */
fun <T> createEvent(content: T): Event<T> {
    // Each call builds a new, unconsumed Event, even for equal content.
    return Event(content)
}
