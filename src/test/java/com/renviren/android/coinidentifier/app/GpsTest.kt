/*
 * Drives the location screen under Robolectric and reads its coordinate, address and saved-places
 * views. Each test opens the screen through its own start helper and then answers the permission
 * request the screen raises. locatedAtTheTower sets up the shadow location manager and the
 * screen's geocoder before it grants the permission, so the fake fix and address are in place when
 * the screen reacts to the grant. Saved places outlive the activity: a second screen built in the
 * same test lists the entry the first one stored.
 */
package com.renviren.android.coinidentifier.app

import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.gps.StringResources
import app.gps.ViewIdResources
import com.renviren.android.coinidentifier.app.gpstimeaddresscoord.activities.GPSTimeAddressCoordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GpsTest {
    /**
     * The application whose shadow takes the permission grants and hands out the location service.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun gpsScreen(): GPSTimeAddressCoordActivity {
        // Going through start on a launcher builds the screen from the same intent the app would
        // send, including any extras start adds.
        val launcher = launcher()
        GPSTimeAddressCoordActivity.start(launcher, null)
        return Robolectric.buildActivity(GPSTimeAddressCoordActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    /** The screen asks for the location permission; the test answers for the user. */
    private fun GPSTimeAddressCoordActivity.answerPermission(granted: Boolean) {
        // lastRequestedPermission stays null until the screen has asked, so answering any earlier
        // would dereference a null request.
        await { shadowOf(this).lastRequestedPermission != null }
        val request = shadowOf(this).lastRequestedPermission
        // Only a grant changes the shadow application, so later permission checks agree with the
        // callback; a denial leaves the application as it was.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same result; for example, two requested permissions
        // give an array of two PERMISSION_GRANTED values.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    /** The device is at the Eiffel tower, whose address the geocoder knows. */
    private fun GPSTimeAddressCoordActivity.locatedAtTheTower() {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The provider is enabled and given a last known fix stamped with the current time.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584
            longitude = 2.2945
            time = System.currentTimeMillis()
        })
        // The screen's private field is read by reflection, so renaming "geocoder" breaks this
        // only at run time, not at compile time.
        val geocoder = GPSTimeAddressCoordActivity::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(this) as Geocoder
        // Any reverse lookup made through this geocoder is answered with this single address.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.FRANCE).apply { setAddressLine(0, "Champ de Mars, 75007 Paris") }))
        answerPermission(true)
        // Setup ends only once the geocoder's answer has reached the address view.
        await { text(ViewIdResources.gpsAddress).contains("Champ de Mars") }
    }

    private fun GPSTimeAddressCoordActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The !! fails if the list has no adapter yet.
     */
    private fun GPSTimeAddressCoordActivity.places() = findViewById<RecyclerView>(ViewIdResources.recyclerAddress).adapter!!.itemCount

    @Test
    fun theScreenShowsTheCoordinatesAndAddress() {
        val gps = gpsScreen()
        gps.locatedAtTheTower()
        // The coordinates are shown with six decimals, so 48.8584 appears as 48.858400.
        assertTrue(gps.text(ViewIdResources.gpsCoord).contains("48.858400, 2.294500"))
        // The address progress indicator is gone once the address has been shown.
        assertEquals(View.GONE, gps.findViewById<View>(ViewIdResources.mAddressProgress).visibility)
    }

    @Test
    fun aSavedPlaceIsListedAgainAndCanBeDeleted() {
        val gps = gpsScreen()
        gps.locatedAtTheTower()
        // The count is taken after setup, so the test holds whatever places were already stored.
        val before = gps.places()
        gps.findViewById<View>(ViewIdResources.saveAddress).performClick()
        // The save dialog is found by its tag "save_location", and the test waits for it because
        // fragment transactions commit later.
        await { gps.supportFragmentManager.findFragmentByTag("save_location") != null }
        val dialog = (gps.supportFragmentManager.findFragmentByTag("save_location") as DialogFragment).requireView()
        dialog.findViewById<EditText>(ViewIdResources.address_name_edittext).setText("Tower")
        dialog.findViewById<View>(ViewIdResources.save_textview).performClick()
        await { gps.places() == before + 1 }

        val again = gpsScreen()
        await { again.places() == before + 1 }
        val list = again.findViewById<RecyclerView>(ViewIdResources.recyclerAddress)
        // The list is measured and laid out by hand, 1000 px wide and at most 4000 px high,
        // because findViewHolderForAdapterPosition returns null for rows that have not been laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        // Position 0 is expected to hold the place just saved as "Tower".
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Tower", row.findViewById<TextView>(ViewIdResources.gps_addressName).text.toString())
        row.findViewById<View>(ViewIdResources.gps_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deleting a place asks for confirmation; the positive button confirms it, and the count
        // falls back to its value before the save.
        await { again.places() == before }
    }

    @Test
    fun refusingThePermissionShowsTheWarning() {
        val gps = gpsScreen()
        gps.answerPermission(false)
        // After a denial, the warning string is shown in the coordinate view.
        await { gps.text(ViewIdResources.gpsCoord) == gps.getString(StringResources.gps_no_location_warning) }
    }
}
