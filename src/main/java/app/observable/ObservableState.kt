package app.observable

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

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
    private  val liveData = MutableLiveData( initialValue)
    private  var localValue = initialValue
    // One wrapper per observer function, so observing with it again replaces its registration
    private val wrappers = HashMap<(T) -> Unit, Observer<T>>()

    // Registers the observer to listen for changes
    override fun observe(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
        observeLiveData(liveData, lifecycleOwner, wrappers.getOrPut(observer) { Observer<T> { value ->
            observer(value)
        } })
    }

    // Replaces any previous registration of the observer, using the provided lifecycle
    private fun <V> observeLiveData(
        liveData: LiveData<V>,
        lifecycleOwner: LifecycleOwner,
        observer: Observer<V>
    ) {
        liveData.removeObserver(observer)
        liveData.observe(lifecycleOwner, observer)
    }

    // Gets the current value
    val value: T
        get() = if (isBackgroundThread) localValue else liveData.value!!

    // Sets a new value and updates observers depending on isBackgroundThread
    fun setValue(value: T) {
        if (isBackgroundThread) {
            // localValue is written first, so value returns the new value immediately in
            // background mode.
            localValue = value
            liveData.postValue(value)
        } else {
            // In foreground mode value is read back from liveData, not localValue.
            liveData.value = value
        }
    }
}
