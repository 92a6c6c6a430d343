/*
 * Checks the world currencies screen's search, selection and reset. A Filter shadow delivers
 * filter results in a later main-looper message, as on a device. The test opens the screen from a
 * launcher, narrows the country list with a query, taps the remaining row to show its currency,
 * then expands the search view to bring back the full list.
 */
package com.renviren.android.coinidentifier.app

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Filter
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.renviren.android.coinidentifier.app.world_currencies.activities.WorldCurrenciesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Robolectric's own Filter shadow publishes at once; on a device the results reach the main thread
 * after the message that asked for them, which the list relies on. This one keeps that order.
 */
@Implements(Filter::class)
class LaterFilter {
    /**
     * Robolectric fills this with the real Filter whose filter call the shadow intercepted.
     */
    @RealObject
    private lateinit var filter: Filter

    @Implementation
    fun filter(constraint: CharSequence?, listener: Filter.FilterListener?) {
        // Filtering and publishing both run inside one posted message, so they happen after any
        // message already queued on the main looper.
        Handler(Looper.getMainLooper()).post {
            // performFiltering and publishResults are protected, so they are called by reflection,
            // and FilterResults is looked up by its binary name.
            val results = ReflectionHelpers.callInstanceMethod<Any>(filter, "performFiltering", ClassParameter.from(CharSequence::class.java, constraint))
            ReflectionHelpers.callInstanceMethod<Any>(filter, "publishResults", ClassParameter.from(CharSequence::class.java, constraint),
                ClassParameter.from(Class.forName("android.widget.Filter\$FilterResults"), results))
        }
    }
}

/**
 * Only this test class installs the delaying Filter shadow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LaterFilter::class])
class WorldCurrenciesTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun searchingNarrowsTheCountriesTappingOneShowsItsCurrencyAndTheSearchBringsTheListBack() {
        val launcher = launcher()
        WorldCurrenciesActivity.start(launcher, null)
        val screen = Robolectric.buildActivity(WorldCurrenciesActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        idle()
        val countries = screen.findViewById<RecyclerView>(R.id.recyclerViewCountry)
        val all = countries.adapter!!.itemCount
        // 86 is the full country count before any search.
        assertEquals(86, all)

        val search = screen.findViewById<SearchView>(R.id.search_view)
        // The query is in capitals yet still finds Japan, so matching ignores case.
        search.setQuery("JAP", false)
        // The idle runs the posted filter message, after which the adapter holds only the matches.
        idle()
        assertEquals(1, countries.adapter!!.itemCount)
        // row() lays the list out first, since a list that has not been laid out has no view
        // holders.
        val row = countries.row(0)
        assertEquals("Japan", row.findViewById<TextView>(R.id.country_textview).text.toString())

        row.performClick()
        idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.currency_layout).visibility)
        assertEquals(View.GONE, countries.visibility)
        assertEquals("Japanese yen", screen.findViewById<TextView>(R.id.currency_textview).text.toString())
        assertEquals("¥", screen.findViewById<TextView>(R.id.symbol_textview).text.toString())

        // Expanding the search view restores the list. After the looper runs, the count is back to
        // all 86.
        search.isIconified = false
        idle()
        assertEquals(View.VISIBLE, countries.visibility)
        assertEquals(all, countries.adapter!!.itemCount)
    }
}
