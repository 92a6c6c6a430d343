/*
 * Drives the unit converter screen. open starts it from a launcher, type sets the source field and
 * runs the main looper so the result is recomputed, and list reads the adapter behind a unit list.
 * The screen opens on temperature, converting Celsius to Kelvin.
 */
package com.renviren.android.coinidentifier.app

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.UnitAdapter
import com.renviren.android.coinidentifier.app.unitconverter.activities.UnitConverterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnitConverterTest {
    private lateinit var converter: UnitConverterActivity

    private fun open() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // launch records its intent on the launcher's shadow, and building the activity from
        // nextStartedActivity gives it that intent's extras.
        UnitConverterActivity.launch(launcher, null)
        converter = Robolectric.buildActivity(UnitConverterActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun type(value: String) {
        converter.findViewById<EditText>(R.id.from_edittext).setText(value)
        // The result text changes only after the main looper runs, hence the idle after each edit.
        idle()
    }

    private fun result() = converter.findViewById<TextView>(R.id.result_textview).text.toString()

    private fun list(id: Int) = converter.findViewById<RecyclerView>(id).adapter as UnitAdapter

    @Test
    fun temperatureUsesItsFormula() {
        open()
        type("100")
        assertEquals("100 Celsius = 373.15 Kelvin", result())
        assertEquals("373.15", converter.findViewById<EditText>(R.id.to_edittext).text.toString())
        // Zero degrees is a temperature like any other.
        type("0")
        assertEquals("0 Celsius = 273.15 Kelvin", result())
        // Setting selectedRow changes the source unit without a click; row 2 is Fahrenheit. The
        // next edit recomputes with it: 32 °F is 273.15 K.
        list(R.id.from_recycler).selectedRow = 2
        type("32")
        assertEquals("32 Fahrenheit = 273.15 Kelvin", result())
    }

    @Test
    fun otherUnitsUseTheFactorTableAndTheTabRefillsBothLists() {
        open()
        // The length tab refills both lists and selects rows 0 and 1, Meter and Kilometer, so 2500
        // m gives 2.5 km.
        converter.findViewById<TextView>(R.id.length_textview).performClick()
        idle()
        assertEquals(11, list(R.id.from_recycler).itemCount)
        assertEquals(0, list(R.id.from_recycler).selectedRow)
        assertEquals(1, list(R.id.to_recycler).selectedRow)
        type("2500")
        assertEquals("2500 Meter = 2.5 Kilometer", result())

        // The weight tab keeps the typed 2500 and the row positions, now Kilogram and Gram, so the
        // result becomes 2500000.0 without typing again.
        converter.findViewById<TextView>(R.id.weight_textview).performClick()
        idle()
        assertEquals(10, list(R.id.to_recycler).itemCount)
        assertEquals("2500 Kilogram = 2500000.0 Gram", result())
    }

    @Test
    fun anEmptyFieldOrANumberNotYetWholeClearsTheResult() {
        open()
        for (text in listOf("", "-", ".")) {
            // Typing 5 first leaves a non-empty result, so the empty result that follows comes
            // from the new text.
            type("5")
            type(text)
            assertEquals("", result())
        }
    }
}
