/*
 * Shows the current weather, a date-and-day label and a horizontal hourly forecast strip that
 * scrolls back and forth by itself. A true value from the activity-scoped view model's refresh
 * signal runs refreshAll, which asks the hosting WeatherActivity's WeatherService for current
 * weather, forecast and date/day. Each result callback returns early through isFragmentGone before
 * writing into the binding. A loaded forecast fills the adapter and starts a Timer whose
 * background ticks are posted to the main-thread handler to move the strip. Lifting a touch on the
 * root stops the strip; onDestroyView cancels the timer and pending ticks before dropping the
 * binding.
 */
package com.renviren.android.coinidentifier.app.weather.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.renviren.android.coinidentifier.app.apputils.AppNavigator
import com.renviren.android.coinidentifier.app.weather.activities.WeatherActivity
import com.renviren.android.coinidentifier.app.weather.day.HourlyWeathers
import com.renviren.android.coinidentifier.app.weather.day.MyWeather
import com.renviren.android.coinidentifier.app.weather.service.WeatherService
import adapters.HourlyAdapter
import app.weather.FragmentWeatherHomeBinding
import extensions.isActivityGone
import extensions.isContextGone
import extensions.isFragmentGone
import app.weather2.ForecastItem
import viewmodel.WeatherViewModel
import app.weather.res.Id
import app.weather.res.Strings
import app.weather.res.WeatherNotification
import java.util.Timer
import java.util.TimerTask

class WeatherHomeFragment : Fragment() {
    private var _binding: FragmentWeatherHomeBinding? = null
    private val TAG = "WeatherActivity"

    /**
     * Throws if read while _binding is null, which is before onCreateView and after onDestroyView,
     * so asynchronous callbacks must check the fragment first.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so the refresh signal observed below is shared with it and
     * any other fragment using the same model.
     */
    private val mViewModel: WeatherViewModel by activityViewModels()

    private var adapter: HourlyAdapter? = null

    /**
     * Timer ticks arrive on the Timer's own thread; posting through this main-looper handler moves
     * the scroll call onto the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Run directly in the refresh observer rather than posted, so the three loads start
     * synchronously.
     */
    private val refreshTask = Runnable { refreshAll() }

    // Settings
    private val intervalMillis = 4000

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    private fun updateCurrentWeather(weatherService: WeatherService, weather: MyWeather) {
        if (isFragmentGone()) return

        // Only the first condition entry in weather.weather is shown, both here and for the icon
        // below.
        binding.tvDescription.text = weather.weather[0].description.toString()
        binding.tvCityName.text = weather.name
        // Pressure is truncated, not rounded: 1013.7 becomes "1013 IN".
        binding.tvPressure.text = "${weather.main.pressure.toInt()} IN"
        binding.tvWind.text = "${weather.wind.speed}"
        binding.tvHumidity.text = "${weather.main.humidity}"
        binding.tvTemperature.text = weatherService.formatTemperature(weather)

        val resIcon = weatherService.getIconForCode(weather.weather[0].icon)
        Glide.with(activity as WeatherActivity).load(resIcon).into(binding.ivWeatherIcon)

        // The ignore-case comparison with "" is simply an emptiness test; the location label is
        // hidden once any temperature text is shown.
        if (!binding.tvTemperature.text.toString().equals("", true)) {
            binding.locationLabel.visibility = View.GONE
        }

        Log.d(TAG, getString(Strings.mym_weather_imgUrl) + weather.weather[0].icon + ".png")
    }

    private fun loadHourlyForecast() {

        if (activity.isActivityGone) return

        if(activity !is WeatherActivity) return
        // With no service yet available the load is skipped silently and waits for the next
        // refresh signal.
        val weatherService = (activity as WeatherActivity).weatherServiceValue ?: return

        weatherService.requestForecast(false) { list ->
            updateHourlyForecast(weatherService, list)
        }
    }

    /**
     * Fills the hourly list from the forecast and starts the auto scroll.
     */
    private fun updateHourlyForecast(weatherService: WeatherService, list: MutableList<ForecastItem>) {

        if (isFragmentGone()) return

        val hourlyList = arrayListOf<HourlyWeathers>()
        for (i in list.indices) {
            val hourly = HourlyWeathers()
            // Each forecast item is converted through fahrenheitToCelsius; the !! on mainStats
            // throws if an item has no stats.
            hourly.celsius = weatherService.fahrenheitToCelsius(list[i].mainStats!!.temp)
            // The timestamp is narrowed to Int for HourlyWeathers.date.
            hourly.date = list[i].timestamp.toInt()
            hourly.description = list[i].weather[0].description
            hourly.humidity = list[i].mainStats!!.humidity.toInt()
            hourly.img = weatherService.getIconForCode(list[i].weather[0].icon)
            hourly.pressure = list[i].mainStats!!.pressure.toInt()
            hourly.windSpeed = list[i].windSpeed
            hourlyList.add(hourly)
        }

        // The adapter exists only after onViewCreated, so this relies on the forecast arriving
        // after view creation.
        adapter!!.setItems(hourlyList)
        startAutoScroll()
    }

    /**
     * Scroll position and direction persist across ticks and across timer restarts; a new forecast
     * load does not reset them.
     */
    private var index = 0
    private var ascending = false

    private fun startAutoScroll() {
        // One strip timer at a time: a new forecast load replaces the running one.
        timer?.cancel()
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                handler.post { advanceSlide() }
            }

            // Moves the hourly list one item per tick, turning around at either end
            private fun advanceSlide() {
                // An empty list has nowhere to scroll; the last item is the turning point.
                if (adapter!!.itemCount == 0) return
                // Worked run with three items, starting at index 0 and not ascending: the second
                // branch turns upward and the index becomes 1, then 2; the next tick hits the end,
                // turns downward, giving 1, then 0; at 0 it turns upward again, so positions cycle
                // 1, 2, 1, 0, 1, 2.
                if (ascending && index >= adapter!!.itemCount - 1) {
                    ascending = false
                    index = adapter!!.itemCount - 1
                } else if (index == 0 && !ascending) {
                    ascending = true
                    index = 0
                }

                index = if (ascending) index + 1 else index - 1

                binding.rvHourly.smoothScrollToPosition(index)
            }
        }

        // Zero delay makes the first step happen at once, then one step every intervalMillis (4
        // s). A cancelled Timer cannot be scheduled again, which is why a new Timer is built on
        // each start.
        timer!!.schedule(timerTask, 0, intervalMillis.toLong())
    }

    private fun stopAutoScroll(): Boolean {
        // Only cancels; the strip stays still until the next forecast load builds a new timer.
        timer?.cancel()
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentWeatherHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The listener on the root sees only touches that no child has consumed.
        root.setOnTouchListener(View.OnTouchListener { _, event: MotionEvent? ->

            if (event?.action == MotionEvent.ACTION_UP) {
                stopAutoScroll()
            }

            // Returning false leaves the event unconsumed, so the root's own touch handling still
            // runs.
            false
        })

        binding.tvCityName.setOnClickListener { navigateToSearch() }

        // Bound to the view lifecycle, so the observer is removed with the view and cannot fire
        // after the binding is cleared.
        mViewModel.refreshSignal().observe(viewLifecycleOwner) { result ->
            if (result) {
                refreshTask.run()
            }
        }

        return root
    }

    private fun refreshAll() {
        // The three loads are independent; each re-checks the activity and service on its own and
        // may skip without affecting the others.
        loadCurrentWeather()
        loadHourlyForecast()

        loadLocation()
    }

    override fun onDestroyView() {
        // Cancelled before the binding is cleared because timer ticks touch binding.rvHourly; a
        // tick already posted to the main thread is dropped too.
        timer?.cancel()
        // A null token removes every runnable and message queued on this handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here so the forecast callback has an adapter to fill once the view exists.
        adapter = HourlyAdapter(activity)
        binding.rvHourly.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHourly.adapter = adapter

        applyThemeColors()
    }

    private fun applyThemeColors() {

        if (context.isContextGone) return

        // A zero resource id in the settings means that color is not set, and each of the three
        // color groups is applied independently.
        val settings = WeatherNotification.getInstance()
        if (settings != null) {
            if (settings.headerColorRes != 0) {
                context?.let {
                    val color = ContextCompat.getColor(it, settings.headerColorRes)
                    binding.headerLayout.setBackgroundColor(color)
                }
            }

            if (settings.backgroundColorRes != 0) {
                binding.bgLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), settings.backgroundColorRes))
                binding.tvHumidity.setBackgroundColor(ContextCompat.getColor(requireContext(), settings.backgroundColorRes))
                binding.tvWind.setBackgroundColor(ContextCompat.getColor(requireContext(), settings.backgroundColorRes))
                binding.tvPressure.setBackgroundColor(ContextCompat.getColor(requireContext(), settings.backgroundColorRes))
                binding.tvTemperature.setBackgroundColor(ContextCompat.getColor(requireContext(), settings.backgroundColorRes))
            }

            if (settings.textColorRes != 0) {
                binding.tvLocation.setTextColor(ContextCompat.getColor(requireContext(), settings.textColorRes))
                binding.tvDescription.setTextColor(ContextCompat.getColor(requireContext(), settings.textColorRes))
                binding.tvWind.setTextColor(ContextCompat.getColor(requireContext(), settings.textColorRes))
                binding.tvHumidity.setTextColor(ContextCompat.getColor(requireContext(), settings.textColorRes))
                binding.tvPressure.setTextColor(ContextCompat.getColor(requireContext(), settings.textColorRes))
                binding.tvTemperature.setTextColor(ContextCompat.getColor(requireContext(), settings.textColorRes))
            }
        } else Log.e("MYM", "init Weather module in Application class")
    }

    private fun loadLocation() {
        if(activity.isActivityGone) return
        if(activity !is WeatherActivity) return
        val weatherService = (activity as WeatherActivity).weatherServiceValue ?: return

        weatherService.getDateAndDay { date, day ->
            updateLocation(date, day)
        }
    }

    private fun updateLocation(date: String, day: String) {
        if (isFragmentGone()) return

        // The two callback strings are joined with " , " between them.
        val cityCode = "$date , $day"
        binding.tvLocation.text = cityCode
    }

    private fun navigateToSearch() {
        if (isFragmentGone()) return
        if (context.isContextGone) return

        val args = Bundle()
        // Navigation goes through AppNavigator with an empty argument bundle.
        val navController = NavHostFragment.findNavController(this)
        AppNavigator.navigate(
            navController,
            Id.action_weather_to_search,
            Id.nav_weather_home,
            args
        )
    }

    private fun loadCurrentWeather() {
        if (activity.isActivityGone) return

        if(activity !is WeatherActivity) return
        val weatherService = (activity as WeatherActivity).weatherServiceValue ?: return

        // The result is handed to updateCurrentWeather, which re-checks the fragment before
        // touching views.
        weatherService.requestCurrentWeather { weather ->
            updateCurrentWeather(weatherService, weather)
        }
    }
}
