/*
 * Hosts the world-currencies navigation graph under a toolbar and receives an optional AdModule
 * through its launching Intent. start() stores the AdModule under the "ads" extra, and onCreate
 * reads it back with the same key, so the two keys must match. onCreate inflates the layout, ties
 * the toolbar to the NavController, and sends the system back press into onSupportNavigateUp. Back
 * and the toolbar arrow therefore share one path, which steps up the graph or, with nothing left,
 * finishes the activity.
 */
package com.renviren.android.coinidentifier.app.world_currencies.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.google.firebase.analytics.FirebaseAnalytics

import ads2.AdModule

import app.binding2.ActivityWorldCurrenciesBinding

import coins.DrawableRes
import app.coins.IdRes

import app.utils.StatusBarUtils

import com.renviren.android.coinidentifier.app.apputils.AppUtils

class WorldCurrenciesActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityWorldCurrenciesBinding
    private lateinit var navController: NavController
    private lateinit var analytics: FirebaseAnalytics
    private var ads: AdModule? = null

    companion object {

        fun start(context: Context, ads: AdModule?) {
            val intent = Intent(context, WorldCurrenciesActivity::class.java)
            intent.putExtra("ads", ads)
            context.startActivity(intent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {

        // The nav stack is tried first; super only runs when navigateUp reports there is nothing
        // to pop.
        var isSupportNavigateUp =
            navController.navigateUp() || super.onSupportNavigateUp()

        // nothing left to navigate up to: close the screen
        if (!isSupportNavigateUp) {
            finish()
            // Reports the event as handled, since finishing the activity dealt with it.
            isSupportNavigateUp = true
        }

        return isSupportNavigateUp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the content draw edge to edge behind the system bars instead of being inset by the
        // window.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityWorldCurrenciesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this)

        analytics = FirebaseAnalytics.getInstance(this)

        ads = AppUtils.bundleSerializableFrom<AdModule>(
            intent = intent,
            key = "ads",
            clazz = AdModule::class.java
        )

        setSupportActionBar(binding.toolbar)

        navController = findNavController(IdRes.nav_host_fragment_content_world_currencies)

        // With no top-level destinations given, the toolbar shows the Up arrow even on the start
        // destination, so the user can always leave this screen from the toolbar.
        appBarConfiguration =
            AppBarConfiguration
                .Builder()
                .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        binding.toolbar.setNavigationIcon(DrawableRes.wc_ic_arrow_back)

        // The callback is created enabled and is never disabled here, so every system back press
        // goes through onSupportNavigateUp rather than the default handler.
        onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onSupportNavigateUp()
                }
            })
    }
}
