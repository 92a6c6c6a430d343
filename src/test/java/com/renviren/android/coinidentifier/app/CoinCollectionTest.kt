/*
 * Robolectric tests of the coin collection screens as a user drives them. The screen is opened
 * from the home activity, a photo comes back from the gallery picker, and the save form is filled
 * in. The tests then check the history list, the stored history, the toasts and the banner.
 * Helpers read the fragment shown in the nav host, and awaits let navigation and list updates
 * settle before assertions.
 */
package com.renviren.android.coinidentifier.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.coinidentifier.app.activities.MainActivity
import com.renviren.android.coinidentifier.app.coin_collection.activities.CoinCollectionActivity
import com.renviren.android.coinidentifier.app.coin_collection.fragments.CcSaveFragment
import com.renviren.android.coinidentifier.app.coin_collection.utilities.CcSharedPrefUtils
import com.renviren.android.coinidentifier.app.object_detection.LiveObjectDetectionActivity
import dialog.BaseDialogFragment
import permissionrequest.PermissionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoinCollectionTest {
    /**
     * Set only by open(); any helper used before it throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: CoinCollectionActivity

    @Before
    fun setUp() = forgetFileRoots()

    /** As the home tile starts it, with the home screen's ads. */
    private fun open() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // getLatestDialog is null when home showed no dialog, hence the safe call.
        ShadowDialog.getLatestDialog()?.dismiss()
        CoinCollectionActivity.start(home, home.getAdController())
        // Built from the very intent that start() launched from home, so whatever start() put in
        // that intent reaches the screen.
        screen = Robolectric.buildActivity(CoinCollectionActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        await { current().isResumed }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the NavController of the activity's nav host; currentDestination!! fails if no
     * destination is set yet.
     */
    private fun destination() = Navigation.findNavController(screen, R.id.nav_host_fragment_content_image_identitier).currentDestination!!.id

    private fun current(): Fragment = screen.shownFragment(R.id.nav_host_fragment_content_image_identitier)

    private fun <T : View> view(id: Int): T = current().requireView().findViewById(id)

    /**
     * Nullable at both steps, so awaits can poll it while the history fragment or its view is
     * still absent.
     */
    private fun list(): RecyclerView? = current().view?.findViewById(R.id.history_recyclerview)

    private fun Spinner.choose(item: String) {
        // Chooses by exact equals on the adapter items; first throws NoSuchElementException when
        // the text is not offered.
        setSelection((0 until adapter.count).first { adapter.getItem(it) == item })
    }

    /** Gallery, the picker's photo, then the form filled in and saved. */
    private fun addRecord(currency: String, country: String, amount: String) {
        view<View>(R.id.gallery_button).performClick()
        idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // The gallery button must start a document picker for a result; the test then answers it
        // with RESULT_OK and a generated photo's Uri, as the picker would.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo(Color.rgb(184, 115, 51))))
        await { current() is CcSaveFragment && current().view != null }
        view<Spinner>(R.id.currency_spinner).choose(currency)
        view<Spinner>(R.id.country_spinner).choose(country)
        view<EditText>(R.id.amount_edittext).setText(amount)
        view<View>(R.id.save_button).performClick()
        // Idle runs whatever the save click posted to the main looper before the caller asserts.
        idle()
    }

    private fun firstRowText(id: Int) = list()!!.row(0).findViewById<TextView>(id).text.toString()

    @Test
    fun aRecordAddedFromAPickedPhotoIsListed() {
        open()
        // Before any record is saved, the opening screen shows its empty layout.
        assertEquals(View.VISIBLE, view<View>(R.id.empty_layout).visibility)
        val banner = screen.findViewById<LinearLayout>(R.id.ad_container)
        // The banner container already holds one ad view when the screen opens.
        assertEquals(1, banner.childCount)
        addRecord("Euro", "France", "2")
        assertEquals("The record is added", ShadowToast.getTextOfLatestToast())
        // Saving must lead to the history destination showing exactly one row.
        await { destination() == R.id.nav_cc_history && list()?.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("France", firstRowText(R.id.country_textview))
        assertEquals("2 Euro", firstRowText(R.id.currency_amount_textview))
        // single() fails unless exactly one record was stored, and its fields must match the form.
        val saved = CcSharedPrefUtils.getHistory().single()
        assertEquals(listOf("Euro", "France", "2"), listOf(saved.currency, saved.country, saved.amount))
    }

    @Test
    fun editingChangesTheRecordAndDeletingRemovesIt() {
        open()
        addRecord("Euro", "France", "2")
        await { list()?.adapter?.itemCount == 1 }
        list()!!.row(0).findViewById<View>(R.id.edit_layout).performClick()
        await { current() is CcSaveFragment && current().view != null }
        assertEquals("Euro", view<Spinner>(R.id.currency_spinner).selectedItem)
        assertEquals("France", view<Spinner>(R.id.country_spinner).selectedItem)
        view<EditText>(R.id.amount_edittext).setText("5")
        view<View>(R.id.save_button).performClick()
        idle()
        assertEquals("The record is updated", ShadowToast.getTextOfLatestToast())
        // Saving an edit updates the record in place: there is still one stored record, now with
        // amount 5.
        assertEquals("5", CcSharedPrefUtils.getHistory().single().amount)

        await { destination() == R.id.nav_cc_history && list()?.adapter?.itemCount == 1 }
        list()!!.row(0).findViewById<View>(R.id.delete_layout).performClick()
        idle()
        // Deletion asks first through a BaseDialogFragment in the fragment's child manager;
        // single() also proves only one such dialog is open, and right_button confirms.
        current().childFragmentManager.fragments.filterIsInstance<BaseDialogFragment>().single().requireView()
            .findViewById<View>(R.id.right_button).performClick()
        idle()
        assertTrue(CcSharedPrefUtils.getHistory().isEmpty())
        assertEquals(View.VISIBLE, view<View>(R.id.empty_layout).visibility)
    }

    @Test
    fun aRecordWithoutADateIsRefused() {
        open()
        view<View>(R.id.gallery_button).performClick()
        idle()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo(Color.GRAY)))
        await { current() is CcSaveFragment && current().view != null }
        // The banner container is hidden on the save form, while the history screen shows it.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ad_container).visibility)
        // With the date cleared, saving is refused: a toast appears, the save form stays, and
        // nothing is stored.
        view<EditText>(R.id.date_textview).setText("")
        view<View>(R.id.save_button).performClick()
        idle()
        assertEquals("The date must be entered", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.nav_cc_save, destination())
        assertTrue(CcSharedPrefUtils.getHistory().isEmpty())
    }

    @Test
    fun theCameraAsksForItsPermissionThenOpens() {
        open()
        view<View>(R.id.camera_button).performClick()
        idle()
        // The camera button first shows a dialog, and right_button goes on to the permission
        // request.
        current().childFragmentManager.fragments.filterIsInstance<BaseDialogFragment>().single().requireView()
            .findViewById<View>(R.id.right_button).performClick()
        idle()
        val app = RuntimeEnvironment.getApplication()
        // The permission request runs in its own activity started through the application, so its
        // intent is read from the app's shadow, not the screen's.
        val asking = Robolectric.buildActivity(PermissionRequest.PermissionRequestActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val request = shadowOf(asking).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric only records the request, so the test grants CAMERA and delivers the result
        // itself.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertTrue(asking.isFinishing)
        // Once permission is granted, the request activity finishes and the coin screen starts
        // LiveObjectDetectionActivity for a result.
        assertEquals(LiveObjectDetectionActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
    }
}
