/*
 * Exercises the coin identifier flow end to end. Each test opens ImageIdentifierActivity through
 * its start helper and feeds it a gallery or camera photo. It then follows the navigation graph
 * between the home, result, not-found and history destinations. The helpers look up the fragment
 * shown in the nav host, click its views and idle the main looper so navigation and adapter
 * updates can settle. History is kept by ImidSharedPrefUtils, so a test can seed it before opening
 * the screen and read it back afterwards. Native graphics mode renders and decodes the bitmaps of
 * the generated photos.
 */
package com.renviren.android.coinidentifier.app

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.dialog.IdentifierDialogFragment
import com.renviren.android.coinidentifier.app.image_identifier.activities.ImageIdentifierActivity
import com.renviren.android.coinidentifier.app.image_identifier.models.ImidHistory
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierType
import com.renviren.android.coinidentifier.app.image_identifier.utilities.ImidSharedPrefUtils
import com.renviren.android.coinidentifier.app.object_detection.LiveObjectDetectionActivity
import dialog.BaseDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageIdentifierTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by open; every helper that reads the current fragment or destination needs open to have
     * run first.
     */
    private lateinit var screen: ImageIdentifierActivity

    @Before
    fun setUp() = forgetFileRoots()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open() {
        val launcher = launcher()
        ImageIdentifierActivity.start(launcher, null, IdentifierType.COIN, null)
        screen = Robolectric.buildActivity(ImageIdentifierActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // Clearing the started activities after the screen is resumed keeps launches made during
        // setup out of later nextStartedActivity checks.
        await { current().isResumed }
        shadowOf(screen).clearNextStartedActivities()
    }

    /**
     * The !! fails if the nav controller has no destination yet.
     */
    private fun destination() = Navigation.findNavController(screen, R.id.nav_host_fragment_content_image_identifier).currentDestination!!.id

    private fun current(): Fragment = screen.shownFragment(R.id.nav_host_fragment_content_image_identifier)

    private fun click(id: Int) {
        current().requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Dialogs are looked up only among the current fragment's children, and firstOrNull gives null
     * when none is shown.
     */
    private inline fun <reified T : Fragment> dialog(): T? = current().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * While the fragment has no view this returns null, so await conditions stay false instead of
     * throwing.
     */
    private fun list(id: Int): RecyclerView? = current().view?.findViewById(id)

    /** The gallery button, the tips on first use, then the document picker answers with the photo. */
    private fun pickFromGallery(photo: Uri) {
        click(R.id.gallery_button)
        // The safe calls make the tips step optional: when no tips dialog is shown, the test
        // expects the document picker straight away.
        dialog<IdentifierDialogFragment>()?.requireView()?.findViewById<View>(R.id.continue_button)?.performClick()
        idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picked Uri comes back as the data of a RESULT_OK result for the exact intent the
        // screen started.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    @Test
    fun aPickedPhotoIsRecognisedListedAndSavedToHistory() {
        open()
        assertEquals("Coin Identifier", screen.supportActionBar!!.title)
        val silver = photo(Color.rgb(192, 192, 192))
        pickFromGallery(silver)
        // For the silver photo, the result destination lists 12 recognitions.
        await { destination() == R.id.nav_imid_result && list(R.id.recognition_recyclerview)?.adapter?.itemCount == 12 }
        val top = list(R.id.recognition_recyclerview)!!.row(0)
        assertEquals("Quarter dollar", top.findViewById<TextView>(R.id.image_name_textview).text.toString())
        // The score text starts with the percent sign followed by a space.
        assertTrue(top.findViewById<TextView>(R.id.image_score_textview).text.startsWith("% "))
        // single() fails unless exactly one entry was saved to history.
        val saved = ImidSharedPrefUtils.loadHistory(IdentifierType.COIN).single()
        assertEquals("Quarter dollar" to silver.toString(), saved.imageName to saved.photoUriString)

        // Back from the result returns to home, whose history list then shows the saved entry.
        screen.onBackPressedDispatcher.onBackPressed()
        await { destination() == R.id.nav_imid_home && list(R.id.history_recyclerview)?.adapter?.itemCount == 1 }
    }

    @Test
    fun theTipsShowOnceAndBackDropsTheAction() {
        open()
        click(R.id.camera_button)
        // back_layout dismisses the tips without going on, so no activity is started for a result.
        dialog<IdentifierDialogFragment>()!!.requireView().findViewById<View>(R.id.back_layout).performClick()
        await { dialog<IdentifierDialogFragment>() == null }
        assertNull(shadowOf(screen).nextStartedActivityForResult)

        // With CAMERA granted, the second click shows no tips, so they appear only on first use,
        // and it opens LiveObjectDetectionActivity directly.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        click(R.id.camera_button)
        assertNull(dialog<IdentifierDialogFragment>())
        assertEquals(LiveObjectDetectionActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun theCameraScreenReturnsItsShotAsImageUri() {
        // The camera screen requests an image capture as soon as it is set up.
        val camera = Robolectric.buildActivity(LiveObjectDetectionActivity::class.java).setup().get()
        val shot = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The result intent is empty because the shot goes to EXTRA_OUTPUT; the screen returns
        // that same Uri under "imageUri" and finishes.
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
        assertEquals(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), shadowOf(camera).resultIntent.getParcelableExtra<Uri>("imageUri"))
        assertTrue(camera.isFinishing)
    }

    @Test
    fun aPhotoThatCannotBeDecodedIsReportedAsAFailure() {
        open()
        // The file holds text rather than image data and is shared through the FileProvider, so
        // the screen gets a content Uri it can open but cannot decode.
        val file = File(File(app.cacheDir, "photos").apply { mkdirs() }, "not_a_photo.png").apply { writeText("no image") }
        pickFromGallery(FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file))
        // startsWith allows extra text after the failure message.
        await { ShadowToast.getTextOfLatestToast()?.startsWith(app.getString(R.string.imid_download_failure)) == true }
    }

    @Test
    fun anInvalidTopLabelShowsNotFoundAndTryAgainGoesBack() {
        open()
        // This colour leads to a top label treated as invalid: the screen navigates to not-found
        // and writes no history.
        pickFromGallery(photo(Color.rgb(60, 120, 200)))
        await { destination() == R.id.nav_imid_not_found }
        assertTrue(ImidSharedPrefUtils.loadHistory(IdentifierType.COIN).isEmpty())
        click(R.id.try_again_button)
        await { destination() == R.id.nav_imid_home }
    }

    @Test
    fun deletingAnEntryAsksThenRemovesIt() {
        // The Dime entry is stamped 1L; it ends up in row 0, since only Penny remains after row 0
        // is deleted.
        ImidSharedPrefUtils.addHistory(ImidHistory("Dime", 40f, photo(Color.LTGRAY).toString(), 1L), IdentifierType.COIN)
        // Calendar uses the default time zone, so the shown time equals the local time set here in
        // any zone.
        val afternoon = Calendar.getInstance().apply { set(2024, Calendar.MAY, 3, 15, 30, 0) }.timeInMillis
        ImidSharedPrefUtils.addHistory(ImidHistory("Penny", 60f, photo(Color.rgb(170, 100, 60)).toString(), afternoon), IdentifierType.COIN)
        open()
        click(R.id.see_all_history_layout)
        await { destination() == R.id.nav_imid_history }
        assertEquals("Coin History", screen.supportActionBar!!.title)
        list(R.id.history_recyclerview)!!.row(0).findViewById<View>(R.id.delete_layout).performClick()
        // The confirm dialog's button can only be found once the dialog has a view.
        await { dialog<BaseDialogFragment>()?.view != null }
        dialog<BaseDialogFragment>()!!.requireView().findViewById<View>(R.id.right_button).performClick()
        await { list(R.id.history_recyclerview)!!.adapter!!.itemCount == 1 }
        assertEquals(listOf("Penny"), ImidSharedPrefUtils.loadHistory(IdentifierType.COIN).map { it.imageName })
        // The date view formats the timestamp as two-digit day, month, four-digit year, then
        // hours, minutes and seconds.
        assertEquals("03.05.2024 15:30:00", list(R.id.history_recyclerview)!!.row(0).findViewById<TextView>(R.id.date_textview).text.toString())
    }
}
