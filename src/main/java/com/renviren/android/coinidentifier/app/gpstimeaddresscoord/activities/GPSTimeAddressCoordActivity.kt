/*
 * Shows a live clock, the device's location with a geocoded address, and a Room-backed list of
 * named places. The clock reposts itself each second between onStart and onStop. Location updates
 * arrive through LocationListener: each one sets location, then a background lookup fills address
 * and showAddress displays it. Saving, deleting and loading places all go through
 * BackgroundExecutor, with the DAO call in the first step and the UI update in the second. Every
 * change reloads the whole list into SavedPlacesAdapter.
 */
package com.renviren.android.coinidentifier.app.gpstimeaddresscoord.activities

import ads2.AdModule
import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.callbacks.ResultCallback
import app.dialog2.EditTextDialogFragment
import app.gps.ColorResources
import app.gps.LayoutResources
import app.gps.StringResources
import app.gps.ViewIdResources
import app.utils.BackgroundExecutor
import app.utils.PermissionUtils
import com.renviren.android.coinidentifier.app.apputils.AppUtils
import com.renviren.android.coinidentifier.app.gpstimeaddresscoord.database.GpsDatabase
import model.AddressCoord
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * The device's time and date, its coordinates and the address found for them; the place can be
 * opened on a map and saved under a name. Saved places are listed below, each can be copied, opened
 * on a map or deleted.
 */
class GPSTimeAddressCoordActivity : AppCompatActivity(), LocationListener {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Taken from the one GpsDatabase the companion keeps for the process.
     */
    private lateinit var dao: app.database.address.AddressCoordDao
    private lateinit var timeText: TextView
    private lateinit var dateText: TextView
    private lateinit var coordText: TextView
    private lateinit var addressText: TextView
    private lateinit var progress: View
    private lateinit var geocoder: Geocoder
    private val adapter = SavedPlacesAdapter()
    /**
     * Only ever set to a non-null reading, so once seen it stays non-null; askName relies on that.
     */
    private var location: Location? = null
    /**
     * Written by the background geocoder step; it is null until a lookup succeeds, and again after
     * a failed one.
     */
    private var address: String? = null

    /**
     * Each run writes the current time and date and posts itself again a second later. One call
     * keeps the clock ticking until onStop removes it.
     */
    private val clock = object : Runnable {
        override fun run() {
            val now = Date()
            timeText.text = getString(StringResources.gps_time) + ": " + DateFormat.getTimeInstance(DateFormat.MEDIUM).format(now)
            dateText.text = getString(StringResources.gps_date) + ": " + DateFormat.getDateInstance(DateFormat.LONG).format(now)
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.mym_gps_activity)
        // Given the application context because the cached database outlives this activity.
        dao = database(applicationContext).addressDao()
        geocoder = Geocoder(this, Locale.getDefault())
        timeText = findViewById(ViewIdResources.gpsTime)
        dateText = findViewById(ViewIdResources.gpsDate)
        coordText = findViewById(ViewIdResources.gpsCoord)
        addressText = findViewById(ViewIdResources.gpsAddress)
        progress = findViewById(ViewIdResources.mAddressProgress)
        findViewById<View>(ViewIdResources.back).setOnClickListener { finish() }
        // Opening the map needs only a location, while saving below also needs the address.
        findViewById<View>(ViewIdResources.openAddress).setOnClickListener { location?.let { openMap(it.latitude, it.longitude) } ?: showLockMessage() }
        findViewById<View>(ViewIdResources.saveAddress).setOnClickListener { if (location == null || address == null) showLockMessage() else askName() }
        findViewById<RecyclerView>(ViewIdResources.recyclerAddress).apply {
            layoutManager = LinearLayoutManager(this@GPSTimeAddressCoordActivity)
            adapter = this@GPSTimeAddressCoordActivity.adapter
        }
        // Banners appear only when start was given an AdModule; a missing or other-typed extra
        // gives null.
        AppUtils.bundleSerializableFrom(intent, "ads", AdModule::class.java)?.let {
            it.showTopBanner(this, findViewById<LinearLayout>(ViewIdResources.top))
            it.showBottomBanner(this, findViewById<LinearLayout>(ViewIdResources.bottom))
        }
        // Starts in the no-location state until a reading or a refusal arrives.
        showLocation(null)
        loadPlaces()
        PermissionUtils.requestLocationPermissions(this, object : PermissionUtils.PermissionResultListener {
            override fun onResult(granted: Boolean) {
                // Without permission the screen stays in the no-location state.
                if (granted) startLocating() else showLocation(null)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Calling run directly draws the time at once rather than a second later.
        clock.run()
    }

    override fun onStop() {
        handler.removeCallbacks(clock)
        super.onStop()
    }

    /**
     * Removes the location updates registered in startLocating, which were given this activity as
     * listener.
     */
    override fun onDestroy() {
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    private fun startLocating() {
        // Either fine or coarse permission is enough; with neither, nothing is requested, which
        // the SuppressLint relies on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return
        progress.visibility = View.VISIBLE
        coordText.text = getString(StringResources.gps_coord_loading)
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = manager.getProviders(true)
        // Shows the newest last-known reading from all enabled providers at once, before any
        // update arrives.
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { onLocationChanged(it) }
        // Each enabled provider reports at most every 5000 ms, and only after 10 m of movement.
        providers.forEach { manager.requestLocationUpdates(it, 5000L, 10f, this) }
        // With no enabled provider, the progress is hidden and the warning shown.
        if (providers.isEmpty()) showLocation(null)
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
        showLocation(location)
        // The address lookup may block, so it runs off the main thread.
        BackgroundExecutor.execute({ address = findAddress(location) }, { showAddress() })
    }

    private fun findAddress(location: Location): String? = try {
        @Suppress("DEPRECATION")
        geocoder.getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull()?.let { found -> (0..found.maxAddressLineIndex).joinToString(", ") { found.getAddressLine(it) } }
    } catch (e: Exception) {
        null
    }

    private fun showLocation(location: Location?) {
        // A null location resets both lines and hides the progress. A real reading updates only
        // the coordinates, and the address waits for its lookup.
        if (location == null) {
            progress.visibility = View.GONE
            coordText.text = getString(StringResources.gps_no_location_warning)
            addressText.text = getString(StringResources.gps_address) + ": -"
            return
        }
        coordText.text = getString(StringResources.gps_coord) + ": " + formatCoordinates(location.latitude, location.longitude)
    }

    private fun showAddress() {
        // The lookup may finish after the user has left the screen.
        if (isFinishing) return
        progress.visibility = View.GONE
        addressText.text = getString(StringResources.gps_address) + ": " + (address ?: "-")
    }

    private fun showLockMessage() {
        Toast.makeText(this, StringResources.gps_coord_address_lock_msg, Toast.LENGTH_SHORT).show()
    }

    private fun openMap(lat: Double, lng: Double) {
        // Passes the point as both location and query, written with Double's default text rather
        // than formatCoordinates.
        val uri = Uri.parse("geo:$lat,$lng?q=$lat,$lng")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun askName() {
        val dialog = EditTextDialogFragment.newInstance()
        dialog.setCallback(object : ResultCallback {
            override fun onResult(result: String) {
                val place = AddressCoord().apply {
                    // location cannot be null here: the save button opens this dialog only after a
                    // reading, and location never returns to null.
                    lat = location!!.latitude
                    lng = location!!.longitude
                    // A blank name falls back to the gps_location string.
                    addressName = result.ifBlank { getString(StringResources.gps_location) }
                    savedAddress = address
                }
                // Inserts off the main thread, then confirms and reloads the list.
                BackgroundExecutor.execute({ dao.insertAll(place) }, {
                    Toast.makeText(this@GPSTimeAddressCoordActivity, StringResources.gps_added_to_list, Toast.LENGTH_SHORT).show()
                    loadPlaces()
                })
            }

            override fun cancel() {}
        })
        dialog.show(supportFragmentManager, "save_location")
    }

    private fun loadPlaces() {
        var places: List<AddressCoord> = emptyList()
        // The first step fills places and the second reads it, so the adapter receives the result
        // of getAll.
        BackgroundExecutor.execute({ places = dao.getAll() }, { adapter.submit(places) })
    }

    private fun copy(place: AddressCoord) {
        // Puts the name, coordinates and saved address on separate lines and skips null ones. A
        // place named Home with no address gives "Home" then "48.858370, 2.294481".
        val text = listOfNotNull(place.addressName, formatCoordinates(place.lat, place.lng), place.savedAddress).joinToString("\n")
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(place.addressName, text))
        Toast.makeText(this, StringResources.gps_copied, Toast.LENGTH_SHORT).show()
    }

    private fun confirmDelete(place: AddressCoord) {
        // The delete matches on both id and name.
        val dialog = AlertDialog.Builder(this)
            .setTitle(StringResources.gps_delete_title)
            .setMessage(StringResources.gps_delete_message)
            .setPositiveButton(StringResources.gps_delete) { _, _ ->
                BackgroundExecutor.execute({ dao.deleteByIdAndName(place.id, place.addressName) }, {
                    Toast.makeText(this, StringResources.gps_deleted, Toast.LENGTH_SHORT).show()
                    loadPlaces()
                })
            }
            .setNegativeButton(StringResources.gps_cancel, null)
            .show()
        // The dialog's buttons exist only after show, so they are coloured afterwards.
        val buttonColor = ContextCompat.getColor(this, ColorResources.color_dialog_button_text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(buttonColor)
    }

    private inner class SavedPlacesAdapter : RecyclerView.Adapter<SavedPlacesAdapter.Holder>() {
        private var places: List<AddressCoord> = emptyList()

        fun submit(places: List<AddressCoord>) {
            this.places = places
            // Rebinds every row, since each reload replaces the whole list.
            notifyDataSetChanged()
        }

        override fun getItemCount() = places.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(LayoutResources.mym_gps_coord_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val place = places[position]
            holder.name.text = place.addressName
            holder.coordinates.text = formatCoordinates(place.lat, place.lng)
            holder.address.text = place.savedAddress
            // Listeners are set on every bind so they capture the place now shown in this row.
            holder.itemView.findViewById<View>(ViewIdResources.gps_copy).setOnClickListener { copy(place) }
            holder.itemView.findViewById<View>(ViewIdResources.gps_locate).setOnClickListener { openMap(place.lat, place.lng) }
            holder.itemView.findViewById<View>(ViewIdResources.gps_delete).setOnClickListener { confirmDelete(place) }
        }

        /**
         * Looks up the three text views once per holder.
         */
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(ViewIdResources.gps_addressName)
            val coordinates: TextView = view.findViewById(ViewIdResources.gps_coordinates)
            val address: TextView = view.findViewById(ViewIdResources.gps_savedAddress)
        }
    }

    companion object {
        private var database: GpsDatabase? = null

        /**
         * Synchronized so two first calls cannot build two Room instances; the built database is
         * kept for the life of the process.
         */
        @Synchronized
        private fun database(context: Context): GpsDatabase =
            database ?: Room.databaseBuilder(context, GpsDatabase::class.java, "gps_time_address_coord.db").build()
                .also { database = it }

        /**
         * Locale.US keeps a decimal point in every locale, with six decimals: 48.8583701,
         * 2.2944813 gives "48.858370, 2.294481".
         */
        internal fun formatCoordinates(lat: Double, lng: Double) = String.format(Locale.US, "%.6f, %.6f", lat, lng)

        /**
         * A null context does nothing. ads travels as the "ads" extra read in onCreate, and null
         * means no banners.
         */
        fun start(context: Context?, ads: AdModule?) {
            context ?: return
            context.startActivity(Intent(context, GPSTimeAddressCoordActivity::class.java).putExtra("ads", ads))
        }
    }
}
