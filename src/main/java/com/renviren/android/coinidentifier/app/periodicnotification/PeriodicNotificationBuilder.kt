/*
 * Collects an icon and a target activity through chained setters and hands both to
 * PeriodicNotification when build is called.
 */
package com.renviren.android.coinidentifier.app.periodicnotification

import android.app.Application

/** Sets up the periodic reminder at start-up: its icon and the screen it opens. */
class PeriodicNotificationBuilder private constructor() {
    class Builder(private val application: Application) {
        private var icon = 0
        private var targetActivity: Class<*>? = null

        fun setIcon(icon: Int): Builder {
            this.icon = icon
            return this
        }

        fun setTargetActivity(targetActivity: Class<*>): Builder {
            this.targetActivity = targetActivity
            return this
        }

        /**
         * Both values are written before init runs, so init sees them; an unset icon goes in as 0
         * and an unset activity as null.
         */
        fun build() {
            PeriodicNotification.icon = icon
            PeriodicNotification.targetActivity = targetActivity
            PeriodicNotification.init(application)
        }
    }
}
