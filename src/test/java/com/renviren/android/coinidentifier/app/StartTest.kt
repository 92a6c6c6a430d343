package com.renviren.android.coinidentifier.app

import android.os.Looper
import com.renviren.android.coinidentifier.app.activities.MainActivity
import com.renviren.android.coinidentifier.app.activities.SplashActivity
import com.renviren.android.coinidentifier.app.activities.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launchSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    @Test
    fun launcherOpensTheTutorialOnTheFirstRunAndHomeAfterwards() {
        val first = launchSplash()
        assertEquals(TutorialActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
        assertTrue(first.isFinishing)

        val second = launchSplash()
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
    }
}
