/*
 * Holds one connection flag that starts false. refreshSignal and refreshEvents return the same
 * LiveData, so one setConnected call reaches observers of both.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Tells the weather screens when the weather service is connected, so they can load. */
class WeatherViewModel : ViewModel() {
    private val connected = MutableLiveData(false)

    fun setConnected(isConnected: Boolean) {
        // Assigning value must happen on the main thread, and it notifies active observers at
        // once.
        connected.value = isConnected
    }

    /** True once the service is connected: time for the weather screen to load. */
    fun refreshSignal(): LiveData<Boolean> = connected

    /** True once the service is connected: time for the thermometer to load. */
    fun refreshEvents(): LiveData<Boolean> = connected
}
