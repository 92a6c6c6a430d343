/*
 * Covers the weather notification: the toolbar switch on the weather screen, the refresh timer the
 * weather service keeps, and starting the service again when the stored status is on. setUp points
 * the app at WeatherServer, stores the status as off and grants the notification permission, so
 * each test starts with the switch off.
 */
package com.renviren.android.coinidentifier.app

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import app.weather.res.Id
import app.weather.res.WeatherNotification
import com.google.android.material.appbar.MaterialToolbar
import com.renviren.android.coinidentifier.app.weather.activities.WeatherActivity
import com.renviren.android.coinidentifier.app.weather.service.WeatherService
import com.renviren.android.coinidentifier.app.weather.temperature.TemperaturePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Timer

@RunWith(RobolectricTestRunner::class)
class WeatherNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow notification manager lets the tests look up posted notifications by id.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        useWeatherServer()
        TemperaturePrefs.getInstance(app).setNotificationStatus(false)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun notificationSwitch(): Pair<WeatherActivity, Switch> {
        bindableWeatherService()
        val launcher = launcher()
        WeatherActivity.start(launcher, null)
        val weather = Robolectric.buildActivity(WeatherActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // The switch depends on the bound service, so the test waits until the activity holds it.
        await { weather.weatherServiceValue != null }
        val menu = weather.findViewById<MaterialToolbar>(Id.toolbar).menu
        // onPrepareOptionsMenu is called directly so the toolbar menu's items are prepared before
        // the switch is read.
        weather.onPrepareOptionsMenu(menu)
        return weather to (menu.findItem(Id.adm_weather_switch_notif).actionView as Switch)
    }

    @Test
    fun switchingOnPostsTheServersWeatherAndOffRemovesIt() {
        val (weather, switch) = notificationSwitch()
        switch.isChecked = true
        // The notification is posted once the server has answered on its own threads, so the test
        // polls for id 4449.
        await { notifications.getNotification(4449) != null }
        assertTrue(TemperaturePrefs.getInstance(app).getNotificationStatus(false))
        // The notification's remote content view is inflated into a spare FrameLayout so its text
        // views can be read.
        val view = notifications.getNotification(4449).contentView.apply(app, FrameLayout(app))
        assertTrue(view.findViewById<TextView>(Id.notif_celcius).text.endsWith("°C"))
        assertTrue(view.findViewById<TextView>(Id.notif_status).text.isNotEmpty())

        switch.isChecked = false
        await { notifications.getNotification(4449) == null }
    }

    @Test
    fun theServiceKeepsOneRefreshTimerAndStopsItWhenDestroyed() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        TemperaturePrefs.getInstance(app).setNotificationStatus(true)
        // The permissions and the stored on status are set before the service is created, so it
        // sees them when it starts; the arguments are flags 0 and start id 1.
        val service = Robolectric.buildService(WeatherService::class.java).create().startCommand(0, 1)
        val first = service.get().field("refreshTimer") as Timer
        // A second start command must cancel the first timer, so only one timer is left running.
        service.startCommand(0, 2)
        assertTrue(first.isCancelled())
        service.destroy()
        // The field is read again after destroy, so the timer checked is whichever one the service
        // held last.
        assertTrue((service.get().field("refreshTimer") as Timer).isCancelled())
    }

    @Test
    fun aStoredOnRestartsTheServiceAtStart() {
        TemperaturePrefs.getInstance(app).setNotificationStatus(true)
        // Applying the builder for weather_enable reads the stored status. After the looper runs,
        // WeatherService is expected as the next started service.
        WeatherNotification.Builder(app, "weather_enable").apply()
        ShadowLooper.idleMainLooper()
        assertEquals(WeatherService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
