package app.observable

import androidx.lifecycle.t_2

/**
 * An interface for observing changes in a data source.
 */
interface Observable<T> {
    /**
     * Registers the observer to listen for changes in the data source.
     */
    fun observe(owner: t_2, observer: (T) -> Unit)
}
