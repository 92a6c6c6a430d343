/*
 * Checks the daily reminder. Starting the application schedules a repeating alarm with no test
 * action needed. Firing that alarm posts a notification that opens the splash. With the remote
 * flag off, building the reminder schedules nothing.
 */
package com.renviren.android.coinidentifier.app

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.core.RemoteConfig
import com.renviren.android.coinidentifier.app.activities.SplashActivity
import com.renviren.android.coinidentifier.app.periodicnotification.PeriodicNotificationBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import remoteconfig.RemoteConfigSetup

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow of the alarm manager is read by both tests.
     */
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Test
    fun theReminderIsScheduledAtStartAndOpensTheSplash() {
        val alarm = alarms.nextScheduledAlarm!!
        // The interval is 1440 minutes times 60,000 ms, which is 86,400,000 ms, one day.
        assertEquals(1440 * 60_000L, alarm.interval)

        // The alarm's broadcast reaches the reminder receiver, which posts the notification.
        alarm.operation!!.send()
        ShadowLooper.idleMainLooper()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The title is the remote-config default for "notif_title".
        assertEquals(RemoteConfig.getDefaults()!!["notif_title"], shadowOf(notification).contentTitle)
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun nothingIsScheduledWithTheFlagOff() {
        // The remote config is rebuilt with notif_enable false before the builder runs again, so
        // the builder reads the flag off; reversing the two steps would test the old config.
        RemoteConfigSetup.Builder(HashMap(RemoteConfig.getDefaults()!!).apply { put("notif_enable", false) }).build()
        PeriodicNotificationBuilder.Builder(app).setIcon(R.drawable.notif_icon).setTargetActivity(SplashActivity::class.java).build()
        assertNull(alarms.nextScheduledAlarm)
    }
}
