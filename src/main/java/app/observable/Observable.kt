package app.observable

import androidx.lifecycle.LifecycleOwner

/**
 * An interface for observing changes in a data source.
 */
interface Observable<T> {
    /**
     * Registers the observer to listen for changes in the data source.
     */
    fun observe(owner: LifecycleOwner, observer: (T) -> Unit)
}
