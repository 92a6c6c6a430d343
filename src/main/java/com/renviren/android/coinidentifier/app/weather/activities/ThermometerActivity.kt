/*
 * Hosts a navigation-driven thermometer screen and keeps it bound to WeatherService while the
 * activity lives. onCreate inflates the layout, wires the toolbar to the NavController and then
 * binds. The ServiceConnection stores the service and marks the shared WeatherViewModel as
 * connected, and onDestroy undoes the binding.
 */
package com.renviren.android.coinidentifier.app.weather.activities

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.renviren.android.coinidentifier.app.weather.service.WeatherService
import app.weather.ActivityThermometerBinding
import app.weather.res.Id
import app.weather.res.WeatherNotification
import app.utils.StatusBarUtils
import viewmodel.WeatherViewModel

class ThermometerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityThermometerBinding

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Null until onServiceConnected runs, which happens only after bindService has returned, so
     * onCreate itself cannot use it.
     */
    private var weatherService: WeatherService? = null
    private var bound = false
    private val viewModel: WeatherViewModel by viewModels()

    companion object Launcher{
        fun start(context: Context){
            context.startActivity(Intent(context,ThermometerActivity::class.java))
            
        }
    }

    private val connection=object: ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Bound to WeatherService, cast the IBinder and get the service instance.
            val binder = service as WeatherService.LocalBinder
            weatherService = binder.getService()
            bound = true
            // Notify the ViewModel that the service was connected
            viewModel.setConnected(true)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            bound = false
        }
    }

    private fun bindWeatherService(){
        // bindService returns at once, so the running-service check below sees the state from
        // before this bind has had a chance to create the service.
        bindService(
            Intent(this, WeatherService::class.java), connection,
            BIND_AUTO_CREATE
        )

        // Restart the notification service when it is enabled but not running
        if (WeatherNotification.readPrefStatus(this, WeatherNotification.getShowOnNotification()) && !isServiceRunning(WeatherService::class.java))
            WeatherNotification.sendKeepAliveBroadcast(this)
    }

    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE puts no limit on the list, the match is on the fully qualified class name,
        // and an empty list gives false.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityThermometerBinding.inflate(layoutInflater)
        setContentView(binding.root)

         StatusBarUtils.setLightStatusBar(this)

        // Must come before setupActionBarWithNavController, which drives the support action bar
        // set here.
        setSupportActionBar(findViewById(Id.toolbar))

        navController = findNavController(Id.nav_host_fragment_content_thermometer)
        // No top-level destination IDs are given, so the Up arrow shows on every destination,
        // including the start one.
        appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        bindWeatherService()


    }

    /** The binding made in onCreate ends with the activity. */
    override fun onDestroy() {
        // bound is cleared here because onServiceDisconnected is called only when the connection
        // is lost, not on an ordinary unbind.
        unbindService(connection)
        bound = false
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Example: on the start destination navigateUp() has nothing to pop, and if super finds no
        // parent activity both are false, so the activity finishes itself.
        val navigateUp = navController.navigateUp() || super.onSupportNavigateUp()
        if (!navigateUp) {
            finish()
        }
        return navigateUp
    }

    /**
     * Reads and replaces the same field that the ServiceConnection fills; setting it changes
     * neither the binding nor bound.
     */
    var weatherServiceValue: WeatherService?
        get() = weatherService
        set(value) {
            weatherService = value
        }
}
