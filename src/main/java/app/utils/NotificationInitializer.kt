/*
 * Starts optional notification features by finding their classes and entry methods by name at run
 * time, so the app runs whether or not those classes are present. Each init helper passes a class
 * name and method name to initByReflection; initAllNotifications runs periodic, static, then
 * launcher setup, while initStaticAndLauncherNotifications runs only static and launcher setup.
 */
package app.utils

import android.content.Context
import android.util.Log
import java.lang.reflect.InvocationTargetException

object NotificationInitializer {

    private val TAG = "MYM_NotificationUtils"

    /**
     * The named method must be public, static and take a single Context, because it is found with
     * getMethod and invoked with a null receiver.
     */
    private fun initByReflection(
        context: Context,
        className: String,
        method: String
    ) {
        // A missing class is skipped quietly and a missing or inaccessible method is only logged,
        // but an exception thrown inside the invoked method is rethrown as IllegalStateException.
        try {
            val notificationClass = Class.forName(className)
            val initMethod = notificationClass.getMethod(
                method, Context::class.java
            )
            initMethod.invoke(null, context)
            Log.d(TAG, "Notification init by reflection")
        } catch (e: ClassNotFoundException) {
            // ignore
        } catch (e: NoSuchMethodException) {
            Log.e(TAG, e.message!!)
        } catch (e: IllegalAccessException) {
            Log.e(TAG, e.message!!)
        } catch (e: InvocationTargetException) {
            throw IllegalStateException(e)
        }
    }

    private fun initLauncherNotification(context: Context) {
        initByReflection(
            context,
            "com.renviren.android.coinidentifier.app.launchernotification.MymLauncherNotification",
            "checkAndDisplay"
        )
    }

    private fun initPeriodicNotification(context: Context) {
        initByReflection(
            context,
            "com.renviren.android.coinidentifier.app.periodicnotification.PeriodicNotification",
            "init"
        )
    }

    private fun initStaticNotification(context: Context) {
        initByReflection(
            context,
            "com.renviren.android.coinidentifier.app.core.staticnotification.MymStaticNotification",
            "checkAndDisplay"
        )
    }

    fun initAllNotifications(context: Context) {
        initPeriodicNotification(context)
        initStaticNotification(context)
        initLauncherNotification(context)
    }

    /**
     * Same calls as initAllNotifications minus the periodic setup.
     */
    fun initStaticAndLauncherNotifications(context: Context) {
        initByReflection(
            context,
            "com.renviren.android.coinidentifier.app.core.staticnotification.MymStaticNotification",
            "checkAndDisplay"
        )
        initByReflection(
            context,
            "com.renviren.android.coinidentifier.app.launchernotification.MymLauncherNotification",
            "checkAndDisplay"
        )
    }
}
