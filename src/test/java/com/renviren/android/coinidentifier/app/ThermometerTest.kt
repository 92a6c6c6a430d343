/*
 * Checks the thermometer screen against WeatherServer and a sticky battery broadcast. setUp resets
 * the server and preferences, posts the battery temperature, registers the service binder, starts
 * the screen through a launcher and waits until the location reads London. Each test then taps the
 * unit, source or refresh buttons and reads the report's text views.
 */
package com.renviren.android.coinidentifier.app

import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import app.weather.res.Id
import com.google.gson.Gson
import com.renviren.android.coinidentifier.app.weather.activities.ThermometerActivity
import com.renviren.android.coinidentifier.app.weather.day.MyWeather
import com.renviren.android.coinidentifier.app.weather.temperature.AppConfig
import network.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ThermometerTest {
    private lateinit var thermometer: ThermometerActivity

    @Before
    fun setUp() {
        useWeatherServer()
        // The battery reports 30.0 °C, in tenths of a degree.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
        )
        // This has to come before the activity is built, because setting it up binds the weather
        // service.
        bindableWeatherService()
        val launcher = launcher()
        ThermometerActivity.start(launcher)
        thermometer = Robolectric.buildActivity(ThermometerActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // The location text filling in is the sign that the first server reply has been applied.
        await { text(Id.wreport_location) == "London" }
    }

    private fun text(id: Int) = thermometer.findViewById<TextView>(id).text.toString()

    private fun tap(id: Int) = thermometer.findViewById<View>(id).performClick()

    @Test
    fun theBatteryReadingShowsInBothUnits() {
        // 30.0 less 7 is 23 °C, which is 73.4 °F.
        assertEquals("23°", text(Id.wreport_temp))
        tap(Id.bg_fahrenheit)
        // 73.4 °F is shown as 73°, so the display keeps whole degrees only.
        assertEquals("73°", text(Id.wreport_temp))
        tap(Id.bg_celsius)
        assertEquals("23°", text(Id.wreport_temp))
    }

    @Test
    fun outsideShowsTheServersTemperature() {
        tap(Id.bg_outside)
        // The expected values come from asking the same server directly, so the test does not fix
        // the weather it expects.
        val reply = Gson().fromJson(
            URL(System.getProperty(RetrofitClient.BASE_URL_SETTING) + "data/2.5/weather?id=2643743").readText(),
            MyWeather::class.java
        )
        assertEquals(AppConfig.formatTemperature(thermometer, reply.main.temp, false), text(Id.wreport_temp))
        assertEquals(reply.weather[0].description, text(Id.wreport_weather))
    }

    @Test
    fun refreshReloadsAndSaysSo() {
        // Clearing the location first makes the await below prove a fresh load, not the one left
        // from setUp.
        thermometer.findViewById<TextView>(Id.wreport_location).text = ""
        tap(Id.btn_refresh)
        await { text(Id.wreport_location) == "London" }
        assertEquals(thermometer.getString(app.weather.res.Strings.refreshed), ShadowToast.getTextOfLatestToast())
        // Pressure and humidity come from the server, so only their form, a whole number with its
        // unit, is checked.
        assertTrue(text(Id.wreport_pressure).matches(Regex("\\d+ hPa")))
        assertTrue(text(Id.wreport_humidity).matches(Regex("\\d+ %")))
    }
}
