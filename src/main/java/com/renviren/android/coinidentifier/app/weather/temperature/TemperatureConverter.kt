/*
 * Converts Celsius to Fahrenheit as C * 9 / 5 + 32, so 100 gives 212.
 */
package com.renviren.android.coinidentifier.app.weather.temperature

class TemperatureConverter {

    companion object {

        fun celsiusToFahrenheit(celsius: Float): Float {
            return (celsius * 9 / 5) + 32
        }
    }
}
