/*
 * Checks the paywall dialog that the home screen shows at start. The tests cover its product list
 * and price labels and its continue, restore and close buttons. Each test builds MainActivity and
 * idles the main looper, so the dialog is already showing when ShadowDialog is asked for the
 * latest one. A successful restore sets premium state globally, so premium is switched off again
 * after every test.
 */
package com.renviren.android.coinidentifier.app

import android.app.Dialog
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.RatePrefs
import app.subscription.SubscriptionPeriod
import app.subscription.SubscriptionPlanItem
import com.renviren.android.coinidentifier.app.activities.MainActivity
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import premium.AdDebug

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * Set by homeStartPaywall; tests that read strings from it must call that first.
     */
    private lateinit var main: MainActivity

    @After
    fun notPremium() = AdDebug.setPremium(false)

    private fun homeStartPaywall(): Dialog {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // This relies on the paywall being the last dialog shown during start.
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        // Idling lets any work a click handler posts to the main looper finish before assertions
        // run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theProductsAreTheStandInsAndSelectingOneChangesThePrice() {
        val paywall = homeStartPaywall()
        val products = paywall.findViewById<RecyclerView>(R.id.subs_dialog_products)
        // The unspecified height lets all three rows be laid out, so position 0 has a view holder
        // to click.
        products.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        products.layout(0, 0, 1000, products.measuredHeight)
        assertEquals(3, products.adapter!!.itemCount)
        // The most expensive product is selected at first.
        assertEquals("$29.99", paywall.findViewById<TextView>(R.id.subs_dialog_price).text.toString())

        // Position 0 is the weekly product: both the price and the per-period label change, the
        // latter adding " / week".
        products.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$2.99", paywall.findViewById<TextView>(R.id.subs_dialog_price).text.toString())
        assertEquals("$2.99 / week", paywall.findViewById<TextView>(R.id.subs_dialog_price_per_period).text.toString())
    }

    @Test
    fun theMostPopularBadgeTakesTheItemsTextColour() {
        val app = RuntimeEnvironment.getApplication()
        // Colours are set by resource id; for WEEKLY the badge takes the item's text colour, black
        // here.
        val item = SubscriptionPlanItem(app).setTextColorRes(android.R.color.black).setBackgroundColorRes(android.R.color.white)
        assertEquals(Color.BLACK, SubscriptionPeriod.getTextColor(app, PackageType.WEEKLY, item))
    }

    @Test
    fun continueEndsInTheStoreErrorAndTheUserStaysNonPremium() {
        val paywall = homeStartPaywall()
        paywall.click(R.id.subs_dialog_continue)
        // The purchase fails with the generic error toast, and the dialog stays open.
        assertEquals(main.getString(R.string.subs_something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertFalse(AdDebug.isPremium())
        assertTrue(paywall.isShowing)
    }

    @Test
    fun restoreFollowsTheEntitlement() {
        val paywall = homeStartPaywall()
        paywall.click(R.id.subs_dialog_restore)
        assertEquals(main.getString(R.string.subs_you_are_not_a_premium_user), ShadowToast.getTextOfLatestToast())

        // The first restore runs without an entitlement; once "premium" is active, a restore makes
        // the user premium and closes the dialog.
        Purchases.sharedInstance.setActiveEntitlement("premium")
        paywall.click(R.id.subs_dialog_restore)
        assertEquals(main.getString(R.string.subs_you_can_use_premium_features), ShadowToast.getTextOfLatestToast())
        assertTrue(AdDebug.isPremium())
        assertFalse(paywall.isShowing)
    }

    @Test
    fun closingThePaywallRunsWhatFollowsIt() {
        val paywall = homeStartPaywall()
        // The rate counter is zero before the close.
        assertEquals(0, RatePrefs.getRateNumber())
        paywall.click(R.id.subs_dialog_close)
        assertFalse(paywall.isShowing)
        // Consent follows, and its end advances the rate counter.
        assertEquals(1, RatePrefs.getRateNumber())
    }
}
