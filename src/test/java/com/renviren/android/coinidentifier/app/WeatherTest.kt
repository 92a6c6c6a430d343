/*
 * Exercises the weather screen against WeatherServer. It covers the current weather and forecast
 * for the IP-derived location, the timer behind the forecast strip, binding and unbinding the
 * weather service, choosing a city through search, and the location fallback when the server
 * cannot be reached. Screen tests bind the service, start WeatherActivity from a launcher and poll
 * with await, since replies arrive on other threads.
 */
package com.renviren.android.coinidentifier.app

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.weather2.City
import com.google.gson.Gson
import app.weather.res.Id
import com.renviren.android.coinidentifier.app.weather.activities.ThermometerActivity
import com.renviren.android.coinidentifier.app.weather.activities.WeatherActivity
import com.renviren.android.coinidentifier.app.weather.temperature.IpHelper
import network.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.WeatherViewModel
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.util.Timer

@RunWith(RobolectricTestRunner::class)
class WeatherTest {

    @Before
    fun pointTheAppAtTheWeatherServer() = useWeatherServer()

    private fun weatherScreen(): WeatherActivity {
        bindableWeatherService()
        val launcher = launcher()
        WeatherActivity.start(launcher, null)
        return Robolectric.buildActivity(WeatherActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    private fun WeatherActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theScreenShowsTheWeatherAndForecastForTheIpLocation() {
        val weather = weatherScreen()
        // The city name filling in marks the first reply; only then are the temperature and the
        // hidden loading view checked.
        await { weather.text(R.id.tv_city_name).isNotEmpty() }
        assertEquals("London", weather.text(R.id.tv_city_name))
        assertTrue(weather.text(Id.tempTxt).endsWith("°C"))
        assertEquals(View.GONE, weather.findViewById<View>(Id.loadingWeather).visibility)
        // The forecast fills in from a later reply, so its 24 items are awaited on their own.
        await { weather.findViewById<RecyclerView>(Id.recyclerForecast).adapter!!.itemCount == 24 }
    }

    @Test
    fun aSecondForecastLoadReplacesTheStripTimer() {
        val weather = weatherScreen()
        // The timer belongs to the fragment the navigation host shows and is read through its
        // private field.
        val home = weather.shownFragment(Id.nav_host_fragment_content_weather)
        await { home.field("timer") != null }
        val first = home.field("timer") as Timer
        // Marking the view model connected again starts a second forecast load, which has to put a
        // new Timer in the field and cancel the old one.
        ViewModelProvider(weather)[WeatherViewModel::class.java].setConnected(true)
        // !== compares identity, so this waits for a different Timer object, not merely an equal
        // one.
        await { home.field("timer") !== first }
        assertTrue(first.isCancelled())
    }

    @Test
    fun leavingTheWeatherOrThermometerScreenUnbindsTheService() {
        for (screen in listOf(WeatherActivity::class.java, ThermometerActivity::class.java)) {
            // The binder is registered again each round, because both screens bind the same
            // service component.
            bindableWeatherService()
            val controller = Robolectric.buildActivity(screen).setup()
            // Exactly one connection after setup and none after destroy shows that the screen
            // binds once and unbinds as it goes.
            assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.size)
            controller.destroy()
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.isEmpty())
        }
    }

    @Test
    fun aFoundCityWithItsCoordinatesCanBeSerialized() {
        val city = Gson().fromJson("""{"id":1850147,"name":"Tokyo","coord":{"lon":139.69,"lat":35.69}}""", City::class.java)
        // writeObject throws NotSerializableException if City or anything it holds, such as the
        // parsed coord, cannot be serialized; the test passes by not throwing.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(city)
    }

    @Test
    fun aChosenCityIsLoadedByItsId() {
        val weather = weatherScreen()
        await { weather.text(R.id.tv_city_name) == "London" }
        // Tapping the city name opens the city search, and the idle lets it appear before the
        // query is set.
        weather.findViewById<View>(R.id.tv_city_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        weather.findViewById<SearchView>(Id.search_city).setQuery("tok", false)
        val cities = weather.findViewById<RecyclerView>(Id.rv_cities)
        await {
            // The list is measured and laid out again on every poll, because results arrive after
            // the search request and rows are bound only once laid out. AT_MOST lets its height
            // follow the rows it has.
            cities.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            cities.layout(0, 0, 1000, cities.measuredHeight)
            cities.findViewHolderForAdapterPosition(0) != null
        }
        cities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Choosing the row loads that city by its id, so the name shown turns to Tokyo.
        await { weather.findViewById<TextView?>(R.id.tv_city_name)?.text.toString() == "Tokyo" }
    }

    @Test
    fun aFailedLocationCallFallsBackToTheDefaultPlace() {
        // Nothing is expected to listen on port 1 of the loopback address, so the location request
        // fails.
        System.setProperty(RetrofitClient.BASE_URL_SETTING, "http://127.0.0.1:1/")
        var city: String? = null
        IpHelper().fetchLocation(RuntimeEnvironment.getApplication()) { city = it.city }
        await { city != null }
        // Even after the failed request, fetchLocation calls back, and the city it gives is New
        // York.
        assertEquals("New York", city)
    }
}
