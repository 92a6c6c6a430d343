/*
 * Shows one temperature reading that the user switches between a value derived from the battery
 * temperature and the current temperature from a weather result fetched through the host
 * activity's service, plus location, description, wind, humidity, pressure and a min–max range
 * from that result. Click handlers swap the highlighted toggle, store the chosen unit in
 * TemperaturePrefs and re-render text through AppConfig.formatTemperature. The handlers and the
 * weather callback share three fields: the last weather result, the selected source and a refresh
 * flag. Loads start from the view model's refresh events or the refresh button, and the location
 * row opens the search destination.
 */
package com.renviren.android.coinidentifier.app.weather.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment

import ads2.ActivityUtils

import app.weather.FragmentThermometerBinding
import app.weather.res.Drawables
import app.weather.res.Id
import app.weather.res.Strings

import com.renviren.android.coinidentifier.app.apputils.AppNavigator
import com.renviren.android.coinidentifier.app.weather.activities.ThermometerActivity
import com.renviren.android.coinidentifier.app.weather.day.MyWeather
import com.renviren.android.coinidentifier.app.weather.temperature.AppConfig
import com.renviren.android.coinidentifier.app.weather.temperature.TemperatureConverter
import com.renviren.android.coinidentifier.app.weather.temperature.TemperaturePrefs

import viewmodel.WeatherViewModel

class ThermometerHomeFragment : Fragment() {
    private var _binding: FragmentThermometerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: WeatherViewModel by activityViewModels()

    /**
     * Last weather result, null until the first callback; it lives on the fragment, so it outlasts
     * a destroyed and recreated view.
     */
    private var weather: MyWeather? = null
    /**
     * True means temperatureText shows the battery-derived value, false the weather value; it
     * starts true to match the text set in onViewCreated.
     */
    private var useBatteryTemperature = true
    /**
     * False only from a refresh-button press until the next weather callback, which shows a toast
     * and sets it back, so loads from refresh events stay silent.
     */
    private var refreshPending = true

    private val weatherLoader = Runnable { loadWeather() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentThermometerBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root
        bindClickListeners()
        // Observed with the view lifecycle so the observer is dropped with the view; a false event
        // does nothing.
        viewModel.refreshEvents().observe(viewLifecycleOwner) { refreshNeeded ->
            if (refreshNeeded) {
                weatherLoader.run()
            }
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later access through binding fails until the next
        // onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial text uses the battery source, matching the default of useBatteryTemperature.
        binding.temperatureText.text =
            AppConfig.formatTemperature(context, batteryTemperature, false)
    }

    @SuppressLint("SetTextI18n")
    private fun bindClickListeners() {
        binding.insideBackground.setOnClickListener { view: View ->
            if (ActivityUtils.isFragmentInvalid(this)) {
                return@setOnClickListener
            }
            view.background = ResourcesCompat.getDrawable(
                resources, Drawables.blue_btn_bg, null
            )
            binding.outsideBackground.background = null
            binding.insideText.setTextColor(Color.WHITE)
            binding.outsideText.setTextColor(Color.BLACK)
            binding.temperatureText.text =
                AppConfig.formatTemperature(context, batteryTemperature, false)
            useBatteryTemperature = true
        }
        binding.outsideBackground.setOnClickListener { view: View ->
            if (ActivityUtils.isFragmentInvalid(this)) {
                return@setOnClickListener
            }
            view.background = ResourcesCompat.getDrawable(
                resources, Drawables.blue_btn_bg, null
            )
            binding.insideBackground.background = null
            binding.outsideText.setTextColor(Color.WHITE)
            binding.insideText.setTextColor(Color.BLACK)
            // With no weather yet the text keeps its previous value while the source still flips;
            // the next loadWeather call fills it in because the flag is then false.
            if (weather != null) {
                if (weather!!.main != null) {
                    binding.temperatureText.text =
                        AppConfig.formatTemperature(context, weather!!.main.temp.toDouble(), false)
                }
            }
            useBatteryTemperature = false
        }
        binding.fahrenheitBackground.setOnClickListener { view: View ->
            if (ActivityUtils.isFragmentInvalid(this)) {
                return@setOnClickListener
            }
            view.background = ResourcesCompat.getDrawable(
                resources, Drawables.blue_btn_bg, null
            )
            binding.celsiusBackground.background = null
            binding.fahrenheitText.setTextColor(Color.WHITE)
            binding.celsiusText.setTextColor(Color.BLACK)
            // The unit is stored before re-rendering; the formatting calls below receive no unit
            // argument, so the new choice can reach them only through this stored setting.
            TemperaturePrefs.getInstance(context).setTempUnit("Fahrenheit")
            if (useBatteryTemperature) {
                binding.temperatureText.text =
                    AppConfig.formatTemperature(context, batteryTemperature, false)
            } else {
                if (weather != null) {
                    if (weather!!.main != null) {
                        if (weather!!.main.temp != null) {
                            binding.temperatureText.text =
                                AppConfig.formatTemperature(
                                    context, weather!!.main.temp.toDouble(), false
                                )
                        }
                    }
                }
            }
            // The range always comes from weather, whichever source is selected, so it is
            // re-rendered in the new unit on every unit change.
            if (weather != null) {
                if (weather!!.main != null) {
                    if (weather!!.main.tempMin != null && weather!!.main.tempMin != null) {
                        if (weather!!.main.tempMax != null) {
                            binding.minMaxText.text = (AppConfig.formatTemperature(
                                context, weather!!.main.tempMin.toDouble(), true
                            ) + " - " + AppConfig.formatTemperature(
                                context,
                                weather!!.main.tempMax.toDouble(),
                                true
                            ))
                        }
                    }
                }
            }
        }
        binding.celsiusBackground.setOnClickListener { view: View ->
            if (ActivityUtils.isFragmentInvalid(this)) {
                return@setOnClickListener
            }
            view.background = ResourcesCompat.getDrawable(
                resources, Drawables.blue_btn_bg, null
            )
            binding.fahrenheitBackground.background = null
            binding.celsiusText.setTextColor(Color.WHITE)
            binding.fahrenheitText.setTextColor(Color.BLACK)
            // Same flow as the Fahrenheit handler, with the opposite highlight and the Celsius
            // unit.
            TemperaturePrefs.getInstance(context).setTempUnit("Celsius")
            if (useBatteryTemperature) {
                binding.temperatureText.text =
                    AppConfig.formatTemperature(context, batteryTemperature, false)
            } else {
                if (weather != null) {
                    if (weather!!.main != null) {
                        binding.temperatureText.text =
                            AppConfig.formatTemperature(context, weather!!.main.temp.toDouble(), false)
                    }
                }
            }
            if (weather != null) {
                if (weather!!.main != null) {
                    if (weather!!.main.tempMin != null && weather!!.main.tempMax != null) {
                        binding.minMaxText.text = (AppConfig.formatTemperature(
                            context, weather!!.main.tempMin.toDouble(), true
                        ) + " - " + AppConfig.formatTemperature(
                            context,
                            weather!!.main.tempMax.toDouble(),
                            true
                        ))
                    }
                }
            }
        }
        binding.refreshButton.setOnClickListener {
            // Marks this load as user-triggered so its callback shows the refreshed toast.
            refreshPending = false
            loadWeather()
        }
        binding.locationLayout.setOnClickListener { navigateToSearch() }
    }

    @SuppressLint("SetTextI18n")
    private fun loadWeather() {
        // No request is made once the activity is gone or finishing.
        if (ActivityUtils.isActivityInvalid(activity)) {
            return
        }
        val hostActivity = activity
        // Only ThermometerActivity supplies the weather service; under any other host nothing
        // loads.
        if (hostActivity !is ThermometerActivity) {
            return
        }
        val service = hostActivity.weatherServiceValue ?: return
        service.requestCurrentWeather { currentWeather: MyWeather ->
            weather = currentWeather
            if (ActivityUtils.isFragmentInvalid(this)) {
                return@requestCurrentWeather
            }
            binding.locationText.text = currentWeather.name
            // Shows only the first entry of the result's weather list.
            binding.weatherText.text = currentWeather.weather[0].description
            binding.windText.text = "${currentWeather.wind.speed} m/s"
            // Humidity and pressure are updated only inside this branch, so a result without min
            // and max leaves their previous text.
            if (currentWeather.main != null && currentWeather.main.tempMin != null && currentWeather.main.tempMax != null) {
                binding.minMaxText.text = (AppConfig.formatTemperature(
                    context, currentWeather.main.tempMin.toDouble(), true
                ) + " - " + AppConfig.formatTemperature(
                    context,
                    currentWeather.main.tempMax.toDouble(), true
                ))
                binding.humidityText.text = "${currentWeather.main.humidity} %"
                binding.pressureText.text = "${currentWeather.main.pressure} hPa"
                // The weather value replaces the main text only when that source is selected; the
                // battery reading is otherwise left in place.
                if (!useBatteryTemperature && context != null) {
                    binding.temperatureText.text =
                        AppConfig.formatTemperature(
                            context, currentWeather.main.temp.toDouble(), false
                        )
                }
            }
            // Example: refresh button sets the flag false, this callback toasts once and sets it
            // true, so a later refresh event shows no toast.
            if (!refreshPending && context != null) {
                Toast.makeText(
                    context, getString(Strings.refreshed), Toast.LENGTH_SHORT
                ).show()
                refreshPending = true
            }
        }
    }

    private fun navigateToSearch() {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        // No arguments are passed to the search destination.
        val bundle = Bundle()
        AppNavigator.navigate(
            NavHostFragment.findNavController(this),
            Id.action_thermometer_to_search,
            Id.nav_thermometer_home,
            bundle
        )
    }

    /**
     * Reads the sticky battery broadcast on each access; returns 0.0 unconverted when the activity
     * is invalid.
     */
    private val batteryTemperature: Double
        get() {
            if (ActivityUtils.isActivityInvalid(activity)) {
                return 0.0
            }
            // Stays 0 when no battery intent is available, so the converter then receives -7.
            var temp = 0f
            // Registering a null receiver only returns the current sticky ACTION_BATTERY_CHANGED
            // intent, without keeping a registration.
            val batteryIntent =
                activity?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            if (batteryIntent != null) {
                // The battery temperature is reported in tenths of a degree
                temp = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                    .toFloat() / 10.0f
            }
            // Example: an extra of 320 gives 32.0, minus 7 is 25.0, which is what
            // TemperatureConverter.celsiusToFahrenheit receives.
            return TemperatureConverter.celsiusToFahrenheit(temp - 7).toDouble()
        }
}
