package app.observable

import androidx.lifecycle.LiveData
import androidx.lifecycle.a0_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.t_2

/**
 * A state object that implements Observable and can be observed for changes.
 */
class ObservableState<T>(
     initialValue : T,
     private val isBackgroundThread : Boolean
) : Observable<T> {

    /**
     * Both stores start from initialValue, so value is defined before any setValue.
     */
    private  val liveData = a0_2( initialValue)
    private  var localValue = initialValue

    // Registers the observer to listen for changes
    override fun observe(lifecycleOwner: t_2, observer: (T) -> Unit) {
        observeLiveData(liveData, lifecycleOwner, b0_2<T> { value ->
            observer(value)
        })
    }

    // Replaces any previous registration of the observer, using the provided lifecycle
    private fun <V> observeLiveData(
        liveData: LiveData<V>,
        lifecycleOwner: t_2,
        observer: b0_2<V>
    ) {
        liveData.k(observer)
        liveData.f(lifecycleOwner, observer)
    }

    // Gets the current value
    val value: T
        get() = if (isBackgroundThread) localValue else liveData.e()!!

    // Sets a new value and updates observers depending on isBackgroundThread
    fun setValue(value: T) {
        if (isBackgroundThread) {
            // localValue is written first, so value returns the new value immediately in
            // background mode.
            localValue = value
            liveData.j(value)
        } else {
            // In foreground mode value is read back from liveData, not localValue.
            liveData.l(value)
        }
    }
}
