/*
 * Home screen fragment that links each feature tile to a tracked click handler, shows a horizontal
 * strip of story images and adds a toolbar menu for settings and premium. A tile click goes to
 * runInMainActivity, which gives the launch to the host MainActivity's showInterstitial as a
 * Runnable; the launch then starts the feature activity with MainActivity's adController. The
 * binding exists only between onCreateView and onDestroyView, so getBinding must not be read
 * outside that window. The menu provider is tied to the view lifecycle and registered from
 * onViewCreated.
 */
package com.renviren.android.coinidentifier.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ads2.ActivityUtils
import app.core.StoryContent
import app.story.ui.StoryImageAdapter
import app.utils.AnalyticsLogger
import com.renviren.android.coinidentifier.app.R
import com.renviren.android.coinidentifier.app.activities.MainActivity
import com.renviren.android.coinidentifier.app.apputils.AppNavigator
import com.renviren.android.coinidentifier.app.apputils.ItemClickListener
import com.renviren.android.coinidentifier.app.coin_collection.activities.CoinCollectionActivity
import com.renviren.android.coinidentifier.app.gpstimeaddresscoord.activities.GPSTimeAddressCoordActivity
import com.renviren.android.coinidentifier.app.image_identifier.activities.ImageIdentifierActivity
import com.renviren.android.coinidentifier.app.image_identifier.utilities.IdentifierType
import com.renviren.android.coinidentifier.app.story.activities.StoryActivity
import com.renviren.android.coinidentifier.app.unitconverter.activities.UnitConverterActivity
import com.renviren.android.coinidentifier.app.weather.activities.ThermometerActivity
import com.renviren.android.coinidentifier.app.weather.activities.WeatherActivity
import com.renviren.android.coinidentifier.app.world_currencies.activities.WorldCurrenciesActivity
import databinding.FragmentHomeBinding
import analytics.AnalyticsTracker

class HomeFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the old view
     * tree after its view is destroyed.
     */
    private var binding: FragmentHomeBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val getBinding: FragmentHomeBinding
        get() = binding!!

    private var adapter: StoryImageAdapter? = null

    private fun setupMenu() {
        // Because of viewLifecycleOwner and RESUMED, the menu is shown only while the view is
        // resumed and is removed when the view is destroyed, so a re-created view does not stack a
        // second provider.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // True marks the item as handled here; false leaves unknown ids to other menu
                // handlers.
                return when (menuItem.itemId) {
                    R.id.action_settings -> {
                        openSettingsFromMenu()
                        true
                    }
                    R.id.action_premium -> {
                        openPremiumFromMenu()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding!!.root

        // Each tile gets its own event name and a handler; every handler below routes through
        // runInMainActivity except the menu actions.
        AnalyticsTracker.trackClick(
            getBinding.coinIdentifierLayout, "coin_identifier_click",
            null
        ) { view: View? -> onCoinIdentifierClick(view) }

        AnalyticsTracker.trackClick(
            getBinding.coinCollectionLayout, "coin_collection_click",
            null
        ) { view: View? -> onCoinCollectionClick(view) }
        AnalyticsTracker.trackClick(
            getBinding.worldCurrenciesLayout, "world_currencies_click",
            null
        ) { view: View? -> onWorldCurrenciesClick(view) }
        AnalyticsTracker.trackClick(
            getBinding.weatherLayout, "weather_click",
            null
        ) { view: View? -> onWeatherClick(view) }
        AnalyticsTracker.trackClick(
            getBinding.thermometerLayout, "thermometer_click",
            null
        ) { view: View? -> onThermometerClick(view) }
        AnalyticsTracker.trackClick(
            getBinding.gpsLocationLayout, "gps_location_click",
            null
        ) { view: View? -> onGpsLocationClick(view) }
        AnalyticsTracker.trackClick(
            getBinding.unitConverterLayout, "unit_converter_click",
            null
        ) { view: View? -> onUnitConverterClick(view) }

        // The list scrolls horizontally and is not reversed; the layout manager is set only when
        // ActivityUtils judges the context usable.
        if (!ActivityUtils.isContextInvalid(context)) getBinding.storyRecycler.layoutManager =
            LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // The click position indexes StoryContent.getStoryImages(); openStoryFromAdapter passes
        // the same index with StoryContent.getStoryPages(), so both lists must line up.
        adapter = StoryImageAdapter(StoryContent.getStoryImages(), object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                if (position < 0) return
                openStoryFromAdapter(position)
            }
        })
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // a full relayout.
        getBinding.storyRecycler.setHasFixedSize(true)
        getBinding.storyRecycler.adapter = adapter

        return root
    }

    /* Event Handlers */  //region Event Handlers
    private fun onCoinIdentifierClick(view: View?) {
        // The launch runs as the Runnable given to showInterstitial; whether and when it runs is
        // decided by MainActivity.
        runInMainActivity { runImageIdentifier() }
    }

    private fun runImageIdentifier() {
        openImageIdentifier()
    }

    private fun onGpsLocationClick(view: View?) {
        runInMainActivity { runGpsTimeAddress() }
    }

    private fun runGpsTimeAddress() {
        openGpsTimeAddress()
    }

    private fun onUnitConverterClick(view: View?) {
        runInMainActivity { runUnitConverter() }
    }

    private fun runUnitConverter() {
        openUnitConverter()
    }

    private fun onCoinCollectionClick(view: View?) {
        runInMainActivity { runCoinCollection() }
    }

    private fun runCoinCollection() {
        openCoinCollection()
    }

    private fun onWorldCurrenciesClick(view: View?) {
        runInMainActivity { runWorldCurrencies() }
    }

    private fun runWorldCurrencies() {
        openWorldCurrencies()
    }

    private fun onWeatherClick(view: View?) {
        runInMainActivity { runWeather() }
    }

    private fun runWeather() {
        openWeather()
    }

    private fun onThermometerClick(view: View?) {
        runInMainActivity { runThermometer() }
    }

    private fun runThermometer() {
        openThermometer()
    }

    /**
     * Does nothing when the fragment is detached or hosted by a different activity, so no feature
     * opens in those cases.
     */
    private fun runInMainActivity(runnable: Runnable) {
        if (activity == null) return
        if (activity !is MainActivity) return
        (activity as MainActivity).showInterstitial(runnable)
    }

    /**
     * The guards are evaluated when the Runnable runs, not at click time, so they reflect the
     * fragment's state at launch.
     */
    private fun openImageIdentifier() {
        if (ActivityUtils.isContextInvalid(context)) return
        if (ActivityUtils.isActivityInvalid(activity)) return
        if (activity !is MainActivity) return
        ImageIdentifierActivity.start(
            requireContext(),
            (activity as MainActivity).adController, IdentifierType.COIN, null
        )
    }

    private fun openCoinCollection() {
        if (ActivityUtils.isContextInvalid(context)) return
        if (ActivityUtils.isActivityInvalid(activity)) return
        if (activity !is MainActivity) return
        CoinCollectionActivity.start(
            requireContext(),
            (activity as MainActivity).adController
        )
    }

    private fun openGpsTimeAddress() {
        if (ActivityUtils.isContextInvalid(context)) return
        if (ActivityUtils.isActivityInvalid(activity)) return
        if (activity !is MainActivity) return
        GPSTimeAddressCoordActivity.start(
            context,
            (activity as MainActivity).adController
        )
    }

    private fun openUnitConverter() {
        if (ActivityUtils.isContextInvalid(context)) return
        if (ActivityUtils.isActivityInvalid(activity)) return
        if (activity !is MainActivity) return
        UnitConverterActivity.launch(
            requireContext(),
            (activity as MainActivity).adController
        )
    }

    private fun openWorldCurrencies() {
        if (ActivityUtils.isContextInvalid(context)) return
        if (ActivityUtils.isActivityInvalid(activity)) return
        if (activity !is MainActivity) return
        WorldCurrenciesActivity.start(
            requireContext(),
            (activity as MainActivity).adController
        )
    }

    private fun openWeather() {
        if (ActivityUtils.isContextInvalid(context)) return
        if (ActivityUtils.isActivityInvalid(activity)) return
        if (activity !is MainActivity) return
        context?.let {
            WeatherActivity.start(it, (activity as MainActivity).adController)
        }
    }

    /**
     * Needs no adController, so unlike the other launchers it skips the activity and MainActivity
     * checks.
     */
    private fun openThermometer() {
        if (ActivityUtils.isContextInvalid(context)) return
        context?.let { ThermometerActivity.start(it) }
    }

    /**
     * Settings is a navigation destination, not an activity: the event is logged, then the
     * home_to_settings action is handed to AppNavigator.navigateSafely with R.id.nav_home and an
     * empty Bundle.
     */
    private fun openSettingsFromMenu() {
        if (ActivityUtils.isFragmentInvalid(this)) return
        if (ActivityUtils.isContextInvalid(context)) return
        val context = requireContext()
        AnalyticsLogger.logEvent(
            context, "settings_click"
        )
        val args = Bundle()
        // findNavController throws IllegalStateException if this fragment is not inside a
        // NavHostFragment.
        val nav: NavController = NavHostFragment.findNavController(this)
        AppNavigator.navigateSafely(nav, R.id.home_to_settings, R.id.nav_home, args)
    }

    private fun openStoryFromAdapter(pos: Int) {
        if (pos < 0) return
        if (ActivityUtils.isContextInvalid(context)) return
        if (ActivityUtils.isActivityInvalid(activity)) return
        if (activity !is MainActivity) return
        // The activity receives every story page plus the tapped index; the story_click event is
        // logged only after the launch call.
        StoryActivity.startStory(
            requireContext(),
            StoryContent.getStoryPages(),
            (activity as MainActivity).adController,
            pos
        )
        context?.let {
            AnalyticsLogger.logEvent(
                it, "story_click"
            )
        }
    }

    /**
     * Only activity checks guard requireContext here; the event is logged before the host is asked
     * to show its interstitial for the toolbar_premium tag.
     */
    private fun openPremiumFromMenu() {
        if (ActivityUtils.isActivityInvalid(activity)) return
        if (activity !is MainActivity) return
        AnalyticsLogger.logEvent(
            requireContext(), "premium_click"
        )
        (activity as MainActivity).showInterstitialForTag("toolbar_premium")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView's setup so the menu registration uses the view
        // lifecycle owner that now exists.
        setupMenu()
    }
}
