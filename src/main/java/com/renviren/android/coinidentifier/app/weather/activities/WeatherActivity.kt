/*
 * Hosts the weather screen. It binds WeatherService, shows banner ads from a module passed in by
 * the launcher, and offers a menu switch for the service's notification. onCreate inflates the
 * layout, wires the toolbar to navigation, binds the service and then shows banners, which
 * onResume shows again. The switch is reset from the stored preference on each menu prepare, and a
 * toggle takes effect only once notification permission is granted.
 */
package com.renviren.android.coinidentifier.app.weather.activities

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.Menu
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.Switch
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import ads2.AdModule
import com.renviren.android.coinidentifier.app.apputils.AppUtils
import com.renviren.android.coinidentifier.app.weather.service.WeatherService
import com.renviren.android.coinidentifier.app.weather.temperature.TemperaturePrefs
import app.weather.ActivityWeatherBinding
import app.weather.res.Id
import app.weather.res.Menus
import app.weather.res.WeatherNotification
import app.utils.PermissionUtils
import app.utils.StatusBarUtils
import viewmodel.WeatherViewModel

class WeatherActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWeatherBinding

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private var weatherService: WeatherService? = null
    /**
     * Set in onCreate from the "ads" extra; while it is null, showAds shows nothing.
     */
    private var adsConfig: AdModule? = null
    private val viewModel: WeatherViewModel by viewModels()

    companion object Launcher{
        fun start(context: Context,ads:AdModule?){
            val intent = Intent(context,WeatherActivity::class.java)
            // onCreate reads this back with AppUtils.bundleSerializableFrom under the same key, so
            // both ends must agree on "ads".
            intent.putExtra("ads",ads)
            context.startActivity(intent)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as WeatherService.LocalBinder
            weatherService = binder.getService()
            // The ViewModel comes from viewModels(), so it is scoped to this activity and survives
            // configuration changes.
            viewModel.setConnected(true)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Nothing to do on disconnect
        }
    }

    private fun showAds(){
        // Uses binding, so it may run only after onCreate has inflated the layout.
        adsConfig?.showTopBanner(this,binding.topLayout)
        adsConfig?.showBottomBanner(this,binding.bottomLayout)
    }

    private fun bindWeatherService() {
        // bindService returns at once, so the check below sees the service state from before this
        // bind could create it.
        bindService(
            Intent(this, WeatherService::class.java), serviceConnection,
            BIND_AUTO_CREATE
        )

        // Restart the notification service when it is enabled but not running
        if (WeatherNotification.readPrefStatus(this, WeatherNotification.getShowOnNotification()) && !isServiceRunning(WeatherService::class.java))
            WeatherNotification.sendKeepAliveBroadcast(this)
    }

    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Scans all running services with no cap and matches on the fully qualified class name; no
        // match gives false.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)

         StatusBarUtils.setLightStatusBar(this)

        setSupportActionBar(binding.toolbar)

        navController = findNavController(Id.nav_host_fragment_content_weather)
        appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        bindWeatherService()

        // Comes after the layout is inflated because showAds writes into binding.topLayout and
        // binding.bottomLayout.
        adsConfig = AppUtils.bundleSerializableFrom(intent,"ads",AdModule::class.java)
        showAds()


    }

    /** The binding made in onCreate ends with the activity. */
    override fun onDestroy() {
        unbindService(serviceConnection)
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops the navigation stack if it can, otherwise falls back to the parent activity, and
        // finishes when neither works.
        val navigateUp = navController.navigateUp() || super.onSupportNavigateUp()
        if (!navigateUp) {
            finish()
        }
        return navigateUp
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu exists only when the preference is enabled, and onPrepareOptionsMenu checks the
        // same condition before looking up the switch item.
        if (WeatherNotification.isPrefEnabled())
            menuInflater.inflate(Menus.mym_weather_menu_settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * checked is stored and passed to the service only if permission is granted; on denial neither
     * changes, while the switch keeps its new checked state.
     */
    private fun onNotificationToggled(button: CompoundButton, checked: Boolean) {
        PermissionUtils.requestNotificationPermission(this, object : PermissionUtils.PermissionResultListener {
            override fun onResult(isGranted: Boolean) {
                if (isGranted) {
                    TemperaturePrefs.getInstance(this@WeatherActivity).setNotificationStatus(checked)
                    weatherService!!.setNotifyEnabled(checked)
                }
            }
        })
    }

    /**
     * Reads and replaces the field that the ServiceConnection fills, without touching the binding.
     */
    var weatherServiceValue: WeatherService?
        get() = weatherService
        set(value) {
            weatherService = value
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Close the screen on the Home/Up button
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (WeatherNotification.isPrefEnabled()) {
            val notificationSwitch = menu.findItem(Id.adm_weather_switch_notif).actionView as Switch
            // The switch is set from the stored preference on every prepare, with the listener of
            // an earlier pass taken off first, so the reset is not taken for a user's toggle.
            notificationSwitch.setOnCheckedChangeListener(null)
            notificationSwitch.isChecked = WeatherNotification.readPrefStatus(this, WeatherNotification.getShowOnNotification())
            notificationSwitch.setOnCheckedChangeListener { button, checked ->
                onNotificationToggled(button, checked)
            }
        }
        // Returning true lets the menu show whether or not the switch was set up.
        return true
    }

    override fun onResume() {
        super.onResume()
        // On a first start this runs after the showAds call in onCreate, and it runs again each
        // time the activity comes back to the foreground.
        showAds()
    }
}
