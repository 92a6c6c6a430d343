/*
 * Hosts the image-identifier navigation graph inside a toolbar layout and places banner and
 * interstitial ads around it. `start` packs an ad module, an ad config and the identifier type's
 * name into the Intent. `onCreate` reads them back and hands the type to the shared view model. A
 * destination listener shows or hides the two ad anchors for each screen. The toolbar up arrow and
 * the system back button both go through `onSupportNavigateUp`, which finishes the activity once
 * the nav stack can go no further up.
 */
package com.renviren.android.coinidentifier.app.image_identifier.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierType
import app.databinding.DrawerLayoutBinding
import ads2.AdConfigBase
import ads2.AdModule
import resources.Drawables
import resources.ViewIds
import viewmodels.ImidViewModel
import app.utils.StatusBarUtils

class ImageIdentifierActivity : AppCompatActivity() {
    private val viewModel: ImidViewModel by viewModels()
    private lateinit var binding: DrawerLayoutBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private var adModule: AdModule? = null
    private var identifierType: IdentifierType? = null
    private var onResumeClass: AdConfigBase? = null

    companion object {
        fun start(
            context: Context,
            adModule: AdModule?,
            identifierType: IdentifierType,
            onResumeClass: AdConfigBase?
        ) {
            val intent = Intent(context, ImageIdentifierActivity::class.java).apply {
                // Both objects are read back in onCreate with getSerializableExtra, so each must
                // be Serializable; a null value reads back as null.
                putExtra("ads", adModule)
                putExtra("onResumeClass", onResumeClass)
                // The type travels as its toString() text and is parsed back with
                // IdentifierType.fromName, so those two must stay in agreement.
                putExtra("identifier_type_name", identifierType.toString())
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DrawerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this)

        // On API 33+ the class-checked overload is used; older versions use the untyped call with
        // a safe cast, so an extra of the wrong type gives null instead of a crash.
        adModule = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ads", AdModule::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ads") as? AdModule
        }

        // The `!!` throws if the activity was started without this extra.
        val identifierTypeName = intent.getStringExtra("identifier_type_name")!!
        identifierType = IdentifierType.fromName(identifierTypeName)
        viewModel.setIdentifierType(identifierType!!)

        onResumeClass = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("onResumeClass", AdConfigBase::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("onResumeClass") as? AdConfigBase
        }

        setSupportActionBar(binding.appBar.toolbar)

        // The nav host view only exists after setContentView has inflated the layout, so this
        // lookup must follow it.
        navController = Navigation.findNavController(this, ViewIds.nav_host_fragment_content_image_identifier)
        // With no top-level destination IDs, the start screen also gets an up arrow; tapping it
        // reaches onSupportNavigateUp, which finishes the activity there.
        appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(::onNavDestinationChanged)

        binding.appBar.toolbar.setNavigationIcon(Drawables.imid_ic_arrow_back)

        // The bottom banner is loaded once here; afterwards onNavDestinationChanged only toggles
        // the anchor's visibility.
        adModule?.showBottomBanner(this, binding.appBar.adViewAnchorBottom)

        // Routing system back through onSupportNavigateUp makes back and toolbar up behave the
        // same, including closing the activity at the start screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    // The bottom banner is only shown on the home and history screens, the top banner only on results
    private fun onNavDestinationChanged(
        v: NavController,
        navDestination: NavDestination,
        b: Bundle?
    ) {
        if (navDestination.id == ViewIds.nav_imid_home || navDestination.id == ViewIds.nav_imid_history) {
            binding.appBar.adViewAnchorBottom.visibility = View.VISIBLE
        } else {
            binding.appBar.adViewAnchorBottom.visibility = View.GONE
        }

        if (navDestination.id == ViewIds.nav_imid_result) {
            // The top banner is requested again every time the results screen is reached, unlike
            // the bottom banner.
            adModule?.showTopBanner(this, binding.appBar.adViewAnchorTop)
            binding.appBar.adViewAnchorTop.visibility = View.VISIBLE
        } else {
            binding.appBar.adViewAnchorTop.visibility = View.GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp pops one level, for example from result back to history; at the start
        // destination it returns false and the super call is tried.
        val isSupport: Boolean = navController.navigateUp() || super.onSupportNavigateUp()

        if (!isSupport) {
            // Returning true marks the event as handled, so up or back at the start screen closes
            // the activity instead of doing nothing.
            finish()
            return true
        }

        return isSupport
    }

    fun logEvent(event: String?) {
        val analytics = FirebaseAnalytics.getInstance(this)
        // A null event name throws here because of `!!`.
        analytics.logEvent(event!!, null)
    }

    fun showAdThen(runnable: Runnable) {
        if (adModule != null) {
            // Without an ad module, the branch below runs the action at once on the calling
            // thread.
            adModule!!.showInterstitial(runnable, null)
        } else {
            runnable.run()
        }
    }
}
