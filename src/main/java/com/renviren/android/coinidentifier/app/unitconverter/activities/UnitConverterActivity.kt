package com.renviren.android.coinidentifier.app.unitconverter.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import ads2.AdModule
import app.utils.StatusBarUtils
import converter.R
import databinding.ActivityUnitConverterBinding

/**
 * <h1 style="color: rgba(96,96,96,0.98); font-family: 'Rubik ExtraBold'; font-weight: 100;">
 * UnitConverterActivity
 * </h1>
 * <h3 style="color: rgb(176,178,182); font-family: 'Rubik Light'; font-weight: 200;">
 * The host activity for all unit converter screens. Manages
 * the navigation graph, toolbar, and bottom banner ad.
 * </h3>
 *
 * Uses ViewBinding and the Jetpack Navigation component to host the converter
 * fragments. Modern back-press handling is implemented via [onBackPressedDispatcher].
 */
class UnitConverterActivity : AppCompatActivity() {
    private var adManager: AdModule? = null
    private lateinit var binding: ActivityUnitConverterBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    companion object {
        fun launch(context: Context, ad: AdModule?) {
            context.startActivity(Intent(context, UnitConverterActivity::class.java).apply {
                // The key "ads" must match the reads in onCreate. A null ad leaves the activity
                // without ads, and runOrShowAd runs callbacks at once.
                putExtra("ads", ad)
            })
        }
    }

    /**
     * Only the one-argument getSerializableExtra is deprecated, and it is called only below API
     * 33.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnitConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The typed overload exists from API 33. The older path casts with as?, which gives null
        // instead of throwing when the extra is missing or not an AdModule.
        adManager = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("ads", AdModule::class.java)
        } else {
            intent.getSerializableExtra("ads") as? AdModule
        }

        StatusBarUtils.setLightStatusBar(this)

        //Sets up the toolbar
        setSupportActionBar(binding.toolbar)

        //Sets up navigation
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_unit_converter)
        // No top-level destinations are given, so Up shows on every screen. At the start
        // destination it falls through to finish().
        appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        //Sets up banner
        attachAd()

        //Back press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back follows the same path as toolbar Up, and this always-enabled callback replaces
            // the default back handling.
            override fun handleOnBackPressed() { onSupportNavigateUp() }
        })
    }

    override fun onResume() {
        super.onResume()
        // This also runs after onCreate, so on first start showBottomBanner is called twice for
        // the same container.
        attachAd()
    }

    /**
     * <h3 style="color: rgb(176,178,182); font-family: 'Rubik Light'; font-weight: 200;">
     * Shows the bottom banner ad if an ad manager was passed to this activity
     * </h3>
     */
    private fun attachAd() {
        adManager?.showBottomBanner(this, binding.bannerContainer)
    }


    /**
     * <h3 style="color: rgb(176,178,182); font-family: 'Rubik Light'; font-weight: 200;">
     * Navigate up within the controller fragment and finish the activity as fallback.
     * </h3>
     */
    override fun onSupportNavigateUp(): Boolean {
        // If neither navigateUp nor super handles it, the activity finishes but still returns
        // false.
        val handled = navController.navigateUp() || super.onSupportNavigateUp()
        if (!handled) finish()
        return handled
    }

    /**
     * <h3 style="color: rgb(176,178,182); font-family: 'Rubik Light'; font-weight: 200;">
     * Shows an interstitial ad before executing the given callback, or runs it
     * immediately if no ad manager is present.
     * </h3>
     */
    fun runOrShowAd(runnable: Runnable) {
        val ad = adManager
        if (ad != null) {
            ad.showInterstitial(runnable, null)
        } else {
            runnable.run()
        }
    }
}
