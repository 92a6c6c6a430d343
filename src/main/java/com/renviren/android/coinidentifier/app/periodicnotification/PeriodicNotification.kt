/*
 * Posts a reminder notification whenever its alarm fires, and checks the remote-config flags again
 * at that point. init sets or cancels the repeating alarm from the same config. icon and
 * targetActivity are shared companion values, read each time a notification is built.
 */
package com.renviren.android.coinidentifier.app.periodicnotification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import config.RemoteConfig

/**
 * The periodic reminder: while "notif_enable" is on, an alarm every "notif_mins" minutes posts the
 * "notif_title"/"notif_content" notification, which opens the target screen.
 */
class PeriodicNotification : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val config = RemoteConfig.getConfig()
        // Does nothing if the feature was switched off after scheduling or notifications are
        // blocked for the app.
        if (!config.getBoolean("notif_enable") || !NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel again does not duplicate it, so this runs on every
            // post; the channel is named after the app.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(context.applicationInfo.labelRes), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(config.getString("notif_title"))
            .setTicker(config.getString("notif_ticker"))
            .setContentText(config.getString("notif_content"))
            .setAutoCancel(true)
        // Without a target, the notification opens nothing when tapped.
        targetActivity?.let { target ->
            val open = Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
        }
        // The fixed id makes each reminder replace the previous one.
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        private const val CHANNEL_ID = "periodic_notification"
        private const val NOTIFICATION_ID = 4101
        internal var icon = 0
        internal var targetActivity: Class<*>? = null

        /** Schedules the reminder, or cancels it when switched off. Calling it again replaces the alarm. */
        @JvmStatic
        fun init(context: Context) {
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Uses the same component and request code 0 every time, so it matches the earlier
            // alarm both when replacing and when cancelling.
            val pending = PendingIntent.getBroadcast(
                context, 0, Intent(context, PeriodicNotification::class.java), PendingIntent.FLAG_IMMUTABLE
            )
            val config = RemoteConfig.getConfig()
            // Converts minutes to milliseconds, so 90 gives 5,400,000 ms.
            val interval = config.getLong("notif_mins") * 60_000L
            // A zero or negative interval counts as switched off.
            if (!config.getBoolean("notif_enable") || interval <= 0) {
                alarm.cancel(pending)
                return
            }
            // The first alarm comes one interval from now. ELAPSED_REALTIME does not wake the
            // device, and inexact timing lets the system batch alarms.
            alarm.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval, pending
            )
        }
    }
}
