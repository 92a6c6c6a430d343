package com.renviren.android.coinidentifier.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.renviren.android.coinidentifier.app.weather.service.WeatherService
import com.renviren.android.coinidentifier.app.weather.temperature.TemperaturePrefs
import network.RetrofitClient
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weatherserver.WeatherServer
import java.time.Duration

/** Points the app at the weather stand-in server and clears the choices the process keeps. */
fun useWeatherServer() {
    System.setProperty(RetrofitClient.BASE_URL_SETTING, WeatherServer.start())
    TemperaturePrefs.getInstance(RuntimeEnvironment.getApplication()).apply {
        setCityId(0)
        setTempUnit("Celsius")
    }
}

/** Plays the system's part in binding: the weather service's binder goes to whoever binds it. */
fun bindableWeatherService(): WeatherService {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(WeatherService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, WeatherService::class.java), service.onBind(Intent(app, WeatherService::class.java))
    )
    return service
}

/** An activity to start screens from, as the home screen does. */
fun launcher(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/**
 * Runs the main looper, its clock keeping pace, until the condition holds (the server answers on
 * its own threads).
 */
fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    assertTrue(condition())
}
