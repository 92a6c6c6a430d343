/*
 * Covers the settings reached from the home menu and the rate prompt. The rate prompt appears on
 * alternate home starts, and its star count decides between closing and a store dialog. The share
 * row opens a chooser with the share text. The licences row opens the libraries screen. texts
 * collects every TextView string under a view, so the licences screen can be checked without
 * knowing its layout.
 */
package com.renviren.android.coinidentifier.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.renviren.android.coinidentifier.app.activities.MainActivity
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ratedialog.RateDialog
import ratedialog.RateToStoreDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each call builds a new home screen and then clicks the settings menu item; idling lets the
     * switch to settings finish.
     */
    private fun settings(): MainActivity = home().also {
        shadowOf(it).clickMenuItem(R.id.action_settings)
        idle()
    }

    @Test
    fun theRatePromptShowsEverySecondTime() {
        // The first home start shows no rate dialog and the second one does.
        home()
        assertFalse(ShadowDialog.getLatestDialog() is RateDialog)
        home()
        assertTrue(ShadowDialog.getLatestDialog() is RateDialog)
    }

    @Test
    fun aHighRatingLeadsToTheStoreAndALowOneIsFeedback() {
        // Each rating starts from a fresh home screen, so the two ratings do not share a dialog.
        fun rateAndSayYes(stars: Float): RateDialog {
            val main = settings()
            main.findViewById<View>(R.id.rate_layout).performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as RateDialog
            dialog.findViewById<ScaleRatingBar>(R.id.rate_stars).setRating(stars)
            dialog.findViewById<View>(R.id.rate_yes).performClick()
            idle()
            return dialog
        }
        // Two stars closes the rate dialog without offering the store.
        val low = rateAndSayYes(2f)
        assertFalse(low.isShowing)
        assertFalse(ShadowDialog.getLatestDialog() is RateToStoreDialog)

        // Five stars opens the store dialog; confirming it closes both dialogs and starts an
        // ACTION_VIEW intent.
        val high = rateAndSayYes(5f)
        val store = ShadowDialog.getLatestDialog() as RateToStoreDialog
        store.findViewById<View>(R.id.rate_yes).performClick()
        idle()
        assertFalse(store.isShowing)
        assertFalse(high.isShowing)
        // The store intent is started through the application, so it is read from the
        // application's shadow, not the activity's.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
    }

    @Test
    fun shareOpensTheChooserWithTheShareText() {
        val main = settings()
        main.findViewById<View>(R.id.share_layout).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated on newer APIs; the wrapped send intent carries
        // the share text.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(main.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun licencesListTheLibrariesOfTheBuild() {
        val main = settings()
        main.findViewById<View>(R.id.licences_settings_layout).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LibsActivity::class.java.name, intent.component?.className)
        val libs = Robolectric.buildActivity(LibsActivity::class.java, intent).setup().get()
        idle()
        // The libraries screen must show the library's name, its version and its licence name
        // somewhere in its view tree.
        assertTrue(texts(libs.window.decorView).containsAll(listOf("AboutLibraries", "11.2.3", "Apache License 2.0")))
    }

    /**
     * Walks the views depth first; any TextView subclass adds its text, a group adds its
     * children's texts in order, and other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
