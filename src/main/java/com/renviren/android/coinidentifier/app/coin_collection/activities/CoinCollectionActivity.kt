/*
 * Hosts the coin collection screens in one navigation graph under a toolbar, and shows a bottom
 * banner from an AdModule passed in the starting intent. Launcher.start puts the AdModule in the
 * intent as a serializable extra under "ads", and onCreate reads it back from there. A destination
 * listener shows the ad container on the home and history destinations and hides it on all others.
 * The toolbar up arrow and the system back button both go through onSupportNavigateUp, which
 * finishes the activity when neither the NavController nor the default up handling can move back.
 */
package com.renviren.android.coinidentifier.app.coin_collection.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.google.firebase.analytics.FirebaseAnalytics

import ads2.AdModule

import app.binding.CoinCollectionBinding

import app.utils.StatusBarUtils

import com.renviren.android.coinidentifier.app.R

class CoinCollectionActivity : AppCompatActivity() {

    private lateinit var binding: CoinCollectionBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Null when the "ads" extra is missing or not an AdModule; the banner call in onCreate is then
     * skipped.
     */
    private var ads: AdModule ? = null
    private var analytics: FirebaseAnalytics? = null

    private fun onDestinationChanged(
        activity: CoinCollectionActivity,
        controller: NavController,
        navDestination: NavDestination,
        bundle: Bundle?
    ) {
        // Every other destination gets GONE, so the banner space is removed from the layout rather
        // than left blank.
        if (navDestination.id == R.id.nav_cc_home || navDestination.id == R.id.nav_cc_history) {
            activity.binding.appBar.adContainer.visibility = View.VISIBLE
            return
        }
        activity.binding.appBar.adContainer.visibility = View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        var navigatedUp = navController.navigateUp()
        // The || short-circuits, so the default up handling is consulted only when the
        // NavController had nothing to go up to.
        navigatedUp = navigatedUp || super.onSupportNavigateUp()
        if (!navigatedUp) {
            // Returning true after finish reports the up or back event as handled.
            finish()
            return true
        }
        return navigatedUp
    }

    fun logEvent(event: String?) {
        // Both !! throw NullPointerException if this runs before onCreate sets analytics, or with
        // a null event name.
        analytics!!.logEvent(event!!, null)
    }
    /**
     * Runs the runnable directly on the calling thread, with no exception handling.
     */
    fun runSafely(runnable: Runnable) {
        runnable.run()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoinCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this)
        analytics = FirebaseAnalytics.getInstance(this)

        // The typed getSerializableExtra overload exists only from API 33, and older releases use
        // the deprecated form with a safe cast.
        ads = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ads", AdModule::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ads") as? AdModule
        }
        setSupportActionBar(binding.appBar.toolbar)
        navController = findNavController(
            R.id.nav_host_fragment_content_image_identitier)
        // No top-level destination ids are given, so the up arrow shows on every destination,
        // including the first one.
        appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(navController, appBarConfiguration)
            navController.addOnDestinationChangedListener { controller, navDestination, bundle: Bundle? ->
                onDestinationChanged(
                    this,
                    controller,
                    navDestination,
                    bundle
                )
            }
        with(binding) {
            appBar.toolbar.setNavigationIcon(R.drawable.cc_ic_arrow_back)
        }
        ads?.showBottomBanner(this, binding.appBar.adContainer)
        // The callback is enabled from the start, so it intercepts every back press and sends it
        // down the same path as the toolbar arrow.
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onSupportNavigateUp()
                }
            })
    }


    companion object Launcher {
        fun start(context: Context, ads: AdModule?) {
            val intent = Intent(context, CoinCollectionActivity::class.java)
            // With a null ads value, the extra is stored as null and the new activity shows no
            // banner.
            intent.putExtra("ads", ads)
            context.startActivity(intent)
        }
    }

}
