package app.model

/**
 * Holds static conversion factor tables for all supported unit types.
 *
 * Each table is a 2D array where element [row][col] is the factor that
 * converts a value FROM unit[row] TO unit[col].
 *
 * Temperature can also be converted by formula through [ConversionHelper.convertTemperature].
 */
class UnitTables {

    /**
     * Temperature conversion formulas and access to all conversion tables.
     */
    companion object ConversionHelper {

        // --- Temperature conversion helper functions ---

        // Celsius to Fahrenheit, or Fahrenheit to Celsius when isInverse is set
        private fun convertFahrenheit(fahrenheit: Double, isInverse: Boolean): Double {
            // With isInverse set, the input is read as Fahrenheit and Celsius is returned;
            // otherwise it is the reverse. So 212 inverse gives 100, and 100 forward gives 212.
            // The Int literals widen to Double, so no integer division happens.
            return if (isInverse) (fahrenheit - 32) * 5 / 9 else fahrenheit * 9 / 5 + 32
        }

        // Celsius to Kelvin, or Kelvin to Celsius when isInverse is set
        private fun convertKelvin(kelvin: Double, isInverse: Boolean): Double {
            // The offset is 273.15 in both directions, so 0 forward gives 273.15 and 300 inverse
            // gives 26.85.
            val K = 273.15
            return if (isInverse) kelvin - K else kelvin + K
        }

        // Fahrenheit to Kelvin, or Kelvin to Fahrenheit when isInverse is set
        private fun convertKelvinFahrenheit(kelvinFahrenheit: Double, isInverse: Boolean): Double {
            // Forward reads the input as Fahrenheit and returns Kelvin; inverse reads Kelvin and
            // returns Fahrenheit. Both go through Celsius with the same 273.15 offset as
            // convertKelvin, so 32 forward gives 273.15 and 373.15 inverse gives 212.
            return if (isInverse) ((kelvinFahrenheit - 273.15) * 9 / 5) + 32 else ((kelvinFahrenheit - 32) * 5 / 9) + 273.15
        }

        // --- Temperature conversion table ---
        // Indices: 0=Celsius, 1=Kelvin, 2=Fahrenheit

        private val temperatureFactors = arrayOf(
            doubleArrayOf(1.0, 274.15, 33.8),
            doubleArrayOf(-272.15, 1.0, -457.87),
            doubleArrayOf(-17.222222222, 255.92777778, 1.0)
        )

        // --- Length conversion table ---
        // Indices: 0=Meters, 1=Kilometers, 2=Centimeters, 3=Millimeters,
        //          4=Micrometers, 5=Nanometers, 6=Miles, 7=Yards, 8=Feet, 9=Inches, 10=Light Years

        private val lengthFactors = arrayOf(
            doubleArrayOf(1.0, 1e-3, 100.0, 1e3, 1e6, 1e9, 0.0006213689, 1.0936132983, 3.280839895, 39.37007874, 1.057008707e-16), // m
            doubleArrayOf(1e3, 1.0, 100e3, 1e6, 1e9, 1e12, 0.6213689, 1093.6132983, 3280.839895, 39370.07874, 1.057008707e-13), // km
            doubleArrayOf(0.01, 1e-5, 1.0, 10.0, 10e3, 1e7, 6.213689e-6, 0.010936133, 0.032808399, 0.3937007874, 1.057008707e-18), // cm
            doubleArrayOf(0.001, 1e-6, 0.1, 1.0, 1e3, 1e6, 6.213688756e-7, 0.0010936133, 0.0032808399, 0.0393700787, 1.057008707e-19), // mm
            doubleArrayOf(1e-6, 0.9999999999e-9, 1e-4, 1e-3, 1.0, 1e3, 6.213688756e-10, 0.0000010936, 0.0000032808, 0.00003937010, 1.057008707e-22), // um
            doubleArrayOf(1e-9, 1e-12, 1e-7, 1e-6, 1e-3, 1.0, 6.213688756e-13, 1.093613298e-9, 3.280839895e-9, 3.937007874e-8, 1.057008707e-25), // nm
            doubleArrayOf(1.60935e3, 1.60935, 160.935e3, 1.60935e6, 1.60935e9, 1.60935e12, 1.0, 1760.0065617, 5280.019685, 63360.23622, 1.701096963e-13), // mi
            doubleArrayOf(.9144, .0009144, 91.44, 0.9144e3, 0.9144e6, 0.9144e9, 0.0005681797, 1.0, 3.0, 36.0, 9.665287622e-17), // yd
            doubleArrayOf(.3048, .0003048, 30.48, 0.3048e3, 0.3048e6, 0.3048e9, .0001893932, 0.3333333333, 1.0, 12.0, 3.22176254e-17), // ft
            doubleArrayOf(.0254, .0000254, 2.54, 0.0254e3, 0.0254e6, 0.0254e9, .0000157828, .0277777778, .0833333333, 1.0, 2.684802117e-18), // in
            doubleArrayOf(9.460660000e15, 9.460660000e12, 9.460660000e17, 9.460660000e18, .946066e22, .9460659999e25, 5878559666946.0, 10346303587051618.0, 31038910761154856.0, 372466929133858300.0, 1.0) // lt-yr
        )

        // --- Area conversion table ---
        // Indices: 0=Square Meters, 1=Square Kilometers, 2=Hectares,
        //          3=Square Miles, 4=Square Yards, 5=Square Feet,
        //          6=Square Inches, 7=Acres

        private val areaFactors = arrayOf(
            doubleArrayOf(1.0, 1e-6, 1.0e-4, 3.861018768e-7, 1.1959900463, 10.763910417, 1550.0031, 0.0002471054), // sq-m
            doubleArrayOf(1.0e6, 1.0, 1.0e2, 3.8610187680e-1, 1.1959900463e6, 1.0763910417e7, 1.5500031e9, 2.4710538147e2), // sq-km
            doubleArrayOf(1.0e4, 1.0e-2, 1.0, 3.8610188e-3, 1.1959900463e4, 1.0763910417e5, 1.5500031e7, 2.4710538147), // ha
            doubleArrayOf(2.58999e6, 2.58999, 258.999, 1.0, 3.09760226e6, 2.787842034e7, 4.014492529e9, 640.00046695), // sq-mi
            doubleArrayOf(8.3612736e-1, 8.3612736e-7, 8.36127e-5, 3.228303429e-7, 1.0, 9.0, 1296.0, 2.066116e-4), // sq-yd
            doubleArrayOf(9.290304e-2, 9.290304e-8, 9.2903e-6, 3.58700381e-8, 1.111111111e-1, 1.0, 1.44e2, 2.29568e-5), // sq-ft
            doubleArrayOf(6.4516e-4, 6.4516e-10, 6.4516e-8, 2.490974868e-10, 7.716049e-4, 6.9444444e-3, 1.0, 1.594225079e-7), // sq-in
            doubleArrayOf(4046.8564224, .0040468564,  .4046856422, .0015624989, 4840.0,  4.35600000e4, 6272640.0, 1.0) // acre
        )

        // --- Volume conversion table ---
        // Indices: 0=Cubic Meters, 1=Cubic Kilometers, 2=Cubic Centimeters, 3=Cubic Millimeters,
        //          4=Liters, 5=Milliliters, 6=US Gallons, 7=US Quarts,
        //          8=US Pints, 9=US Cups, 10=US Fluid Ounces, 11=US Tablespoons,
        //          12=US Teaspoons, 13=Imperial Gallons, 14=Imperial Quarts,
        //          15=Imperial Pints, 16=Imperial Fluid Ounces, 17=Imperial Tablespoons,
        //          18=Imperial Teaspoons, 19=Cubic Miles, 20=Cubic Yards, 21=Cubic Feet, 22=Cubic Inches

        private val volumeFactors = arrayOf(
            doubleArrayOf(1.0, 1e-9, 1.0e6, 1.0e9, 1e3,
                    1e6, 264.17217686, 1056.6887074, 2113.3774149, 4226.7548297, 33814.038638, 67628.077276, 202884.23183,
                        219.96924830, 879.87699320, 1759.7539864, 35195.079728, 56312.127565, 168936.38269,
                            2.399128636e-10, 1.30795061930, 3.5314666721e1, 6.1023744095e4), // m^3
            doubleArrayOf(1.0e9, 1.0, 1.0e15, 1.0e18, 1.0e12,
                    1.0e15, 2.64172176858e11, 1.056688707432e12, 2.113377414864e12, 4.226754829728e12, 3.3814038637823e13, 6.7628077275645e13, 2.02884231826936e14,
                        2.19969248299e11, 8.79876993196e11, 1.759753986393e12, 3.5195079727854e13, 5.6312127564566e13, 1.68936382693699e14,
                            0.2399128636, 1.3079506193e9, 3.5314666721e10, 6.1023744094732e13), // km^3
            doubleArrayOf(1e-6, 9.999999999e-16, 1.0, 1000.0, 0.001,
                    1.0, 0.0002641722, 0.0010566887, 0.0021133774, 0.0042267548, 0.0338140386, 0.0676280773, 0.2028842318,
                        0.0002199692, 0.000879877, 0.001759754, 0.0351950797, 0.0563121276, 0.1689363827,
                            2.399128636e-16, 1.308e-6, 3.53147e-5, 0.0610237441), // cm^3
            doubleArrayOf(1e-9, 1e-18, 0.001, 1.0, 1e-6,
                    0.001, 2.641721768e-7, 1.0567e-6, 2.1134e-6, 4.2268e-6, 3.3814e-5, 6.76281e-5, 0.0002028842,
                        2.199692482e-7, 8.798769931e-7, 1.7598e-6, 3.51951e-5, 5.63121e-5, 0.0001689364,
                            2.399128636e-19, 1.307950619e-9, 3.531466672e-8, 6.10237e-5), // mm^3
            doubleArrayOf(0.001, 1e-12, 1000.0, 1e6, 1.0,
                    1000.0, 0.2641721769, 1.0566887074, 2.1133774149, 4.2267548297, 33.814038638, 67.628077276, 202.88423183,
                        0.2199692483, 0.8798769932, 1.7597539864, 35.195079728, 56.312127565, 168.93638269,
                            2.399128636e-13, 0.0013079506, 0.0353146667, 61.023744095), // L
            doubleArrayOf(1e-6, 9.999999999e-16, 1.0, 1000.0, 0.001,
                    1.0, 0.0002641722, 0.0010566887, 0.0021133774, 0.0042267548, 0.0338140386, 0.0676280773, 0.2028842318,
                        0.0002199692, 0.000879877, 0.001759754, 0.0351950797, 0.0563121276, 0.1689363827,
                            2.399128636e-16, 1.308e-6, 3.53147e-5, 0.0610237441), // mL
            doubleArrayOf(0.00378541, 3.78541e-12, 3785.41, 3.78541e6, 3.78541,
                    3785.41, 1.0, 4.0, 8.0, 16.0, 128.0, 256.0, 768.0,
                        0.8326737922, 3.3306951688, 6.6613903376, 133.22780675, 213.1644908, 639.49347241,
                            9.081685531e-13, 0.0049511294, 0.1336804926, 230.99989113), // gal
            doubleArrayOf(0.0009463525, 9.463525e-13, 946.3525, 946352.5, 0.9463525,
                    946.3525, 0.25, 1.0, 2.0, 4.0, 32.0, 64.0, 192.0,
                        0.2081684481, 0.8326737922, 1.6653475844, 33.306951688, 53.291122701, 159.8733681,
                            2.270421382e-13, 0.0012377823, 0.0334201231, 57.749972783), // qt
            doubleArrayOf(0.0004731763, 4.7317625e-13, 473.17625, 473176.25, 0.47317625,
                    473.17625, 0.125, 0.5, 1.0, 2.0, 16.0, 32.0, 96.0,
                        0.104084224, 0.4163368961, 0.8326737922, 16.653475844, 26.645561351, 79.936684052,
                            1.135210691e-13, 0.0006188912, 0.0167100616, 28.874986392), // pt
            doubleArrayOf(0.0002365881, 2.36588125e-13, 236.588125, 236588.125, 0.236588125,
                    236.588125, 0.0625, 0.25, 0.5, 1.0, 8.0, 16.0, 48.0,
                        0.052042112, 0.2081684481, 0.4163368961, 8.326737922, 13.322780675, 39.968342026,
                            5.676053457e-14, 0.0003094456, 0.0083550308, 14.437493196), // cups
            doubleArrayOf(2.95735e-5, 2.957351562e-14, 29.573515625, 29573.515625, 0.0295735156,
                    29.573515625, 0.0078125, 0.03125, 0.0625, 0.125, 1.0, 2.0, 6.0,
                        0.006505264, 0.026021056, 0.052042112, 1.0408422403, 1.6653475844, 4.9960427532,
                            7.095066821e-15, 3.86807e-5, 0.0010443788, 1.8046866495), // fluid-oz
            doubleArrayOf(1.47868e-5, 1.478675781e-14, 14.786757812, 14786.757812, 0.0147867578,
                    14.786757812, 0.00390625, 0.015625, 0.03125, 0.0625, 0.5, 1.0, 3.0,
                        0.003252632, 0.013010528, 0.026021056, 0.5204211201, 0.8326737922, 2.4980213766,
                            3.54753341e-15, 1.93403e-5, 0.0005221894, 0.9023433247), // tablespoon
            doubleArrayOf(4.9289e-6, 4.92891927e-15, 4.9289192708, 4928.9192708, 0.0049289193,
                    4.9289192708, 0.0013020833, 0.0052083333, 0.0104166667, 0.0208333333, 0.1666666667, 0.3333333333, 1.0,
                        0.0010842107, 0.0043368427, 0.0086736853, 0.1734737067, 0.2775579307, 0.8326737922,
                            1.182511136e-15, 6.4468e-6, 0.0001740631, 0.3007811082), // teaspoons
            doubleArrayOf(0.00454609, 4.54609e-12, 4546.09, 4.54609e6, 4.54609,
                    4546.09, 1.2009504915, 4.803801966, 9.6076039319, 19.215207864, 153.72166291, 307.44332582, 922.32997747,
                        1.0, 4.0, 8.0, 160.0, 256.0, 768.0,
                            1.09066547e-12, 0.0059460612, 0.1605436532, 277.41943279), // imperial-gal
            doubleArrayOf(0.0011365225, 1.1365225e-12, 1136.5225, 1.1365225e6, 1.1365225,
                    1136.5225, 0.3002376229, 1.2009504915, 2.401900983, 4.803801966, 38.430415728, 76.860831456, 230.58249437,
                        0.25, 1.0, 2.0, 40.0, 64.0, 192.0,
                            2.726663675e-13, 0.0014865153, 0.0401359133, 69.354858198), // imperial-qt
            doubleArrayOf(0.0005682613, 5.6826125e-13, 568.26125, 568261.25, 0.56826125,
                    568.26125, 0.1501188114, 0.6004752457, 1.2009504915, 2.401900983, 19.215207864, 38.430415728, 115.29124718,
                        0.125, 0.5, 1.0, 20.0, 32.0, 96.0,
                            1.363331837e-13, 0.0007432577, 0.0200679567, 34.677429099), // imperial-pint
            doubleArrayOf(2.84131e-5, 2.84130625e-14, 28.4130625, 28413.0625, 0.0284130625,
                    28.4130625, 0.0075059406, 0.0300237623, 0.0600475246, 0.1200950491, 0.9607603932, 1.9215207864, 5.7645623592,
                        0.00625, 0.025, 0.05, 1.0, 1.6, 4.8,
                            6.816659189e-15, 3.71629e-5, 0.0010033978, 1.7338714549), // imperial-fluid-oz
            doubleArrayOf(1.77582e-5, 1.775816406e-14, 17.758164063, 17758.164063, 0.0177581641,
                    17.758164063, 0.0046912129, 0.0187648514, 0.0375297029, 0.0750594057, 0.6004752457, 1.2009504915, 3.6028514745,
                        0.00390625, 0.015625, 0.03125, 0.625, 1.0, 3.0,
                            4.260411993e-15, 2.32268e-5, 0.0006271236, 1.0836696593), // imperial-tablespoon
            doubleArrayOf(5.9194e-6, 5.91938802e-15, 5.9193880208, 5919.3880208, 0.005919388,
                    5.9193880208, 0.0015637376, 0.0062549505, 0.012509901, 0.0250198019, 0.2001584152, 0.4003168305, 1.2009504915,
                        0.0013020833, 0.0052083333, 0.0104166667, 0.2083333333, 0.3333333333, 1.0,
                            1.420137331e-15, 7.7423e-6, 0.0002090412, 0.3612232198), // imperial-teaspoon
            doubleArrayOf(4.16818e9, 4.16818, 4.16818e15, 4.1681799999999995e18, 4.16818e12,
                    4.16818e15, 1.101117184136e12, 4.404468736544e12, 8.808937473087e12, 1.7617874946175e13, 1.40942999569399e14, 2.81885999138799e14, 8.45657997416396e14,
                        9.16871421375e11, 3.667485685501e12, 7.334971371002e12, 1.46699427420047e14, 2.34719083872075e14, 7.04157251616224e14,
                            1.0, 5.4517736124e9, 1.47197887535e11, 2.54357949660781e14), // cubic mile
            doubleArrayOf(0.764554858, 7.645548579e-10, 764554.85798, 7.6455485798e8, 764.55485798,
                    764554.85798, 201.97412116, 807.89648464, 1615.7929693, 3231.5859386, 25852.687509, 51705.375017, 155116.12505,
                        168.17855739, 672.71422958, 1345.4284592, 26908.569183, 43053.710693, 129161.13208,
                            1.834265453e-10, 1.0, 27.0, 46656.0), // cubic yard
            doubleArrayOf(0.0283168466, 2.831684659e-11, 28316.846592, 2.8316846592e7, 28.316846592,
                    28316.846592, 7.480523006, 29.922092024, 59.844184048, 119.6883681, 957.50694476, 1915.0138895, 5745.0416686,
                        6.228835459, 24.915341836, 49.830683672, 996.61367345, 1594.5818775, 4783.7456325,
                            6.793575755e-12, 0.037037037, 1.0, 1728.0), // cubic foot
            doubleArrayOf(1.63871e-5, 1.6387064e-14, 16.387064, 16387.064, 0.016387064,
                    16.387064, 0.0043290064, 0.0173160255, 0.034632051, 0.0692641019, 0.5541128153, 1.1082256305, 3.3246768915,
                        0.0036046501, 0.0144186006, 0.0288372012, 0.576744024, 0.9227904384, 2.7683713151,
                            3.931467451e-15, 2.14335e-5, 0.0005787037, 1.0) // cubic inch
        )

        // --- Weight conversion table ---
        // Indices: 0=Kilograms, 1=Grams, 2=Milligrams, 3=Tonnes,
        //          4=Long Ton (UK), 5=Short Ton (US), 6=Pounds (lb),
        //          7=Ounces, 8=Carats, 9=Atomic Mass Units

        private val weightFactors = arrayOf(
            doubleArrayOf(1.0, 1e3, 1e6, 1e-3, 0.9842073E-3, 1.1023122E-3, 2.2046244202, 35.273990723, 5e3, 6.022136652e26), //kg
            doubleArrayOf(1e-3, 1.0, 1e3, 1e-6, 9.842073304E-7, 1.1023E-6, 2.2046244E-3, 35.2739907E-3, 5.0, 6.022136652e23), //g
            doubleArrayOf(1e-6, 1e-3, 1.0, 0.9999999999E-9, 9.842073304E-10, 1.10231221E-9, 2.2046E-6, 35.274E-6, 5E-3, 6.022136652e20), //mg
            doubleArrayOf(1e3, 1e6, 1e9, 1.0, 0.9842073304, 1.1023122101, 2.2046244202E3, 35.273990723E3, 5e6, 6.022136652e29), //t
            doubleArrayOf(1.01604608E3, 1.01604608E6, 1.01604608E9, 1.01604608, 1.0, 1.1200000000, 2.24e3, 35.840e3, 5.08023040e6, 6.118768338e29), //lg-t
            doubleArrayOf(907.184, 907.184E3, 907184E3, 907.184E-3, 0.8928571429, 1.0, 2e3, 32e3, 4.53592e6, 5.463186016e29), //st (us)
            doubleArrayOf(453.592e-3, 453.592, 453592.0, 453.592e-6, 446.4286e-6, 500.0e-6, 1.0, 16.0, 2.2679600000e3, 2.731593008e26), //lb
            doubleArrayOf(28349.5e-6, 28.3495, 28349.5, 28.3495e-6, 27.9018e-6, 31.25e-6, 62.5e-3, 1.0, 141.74750000, 1.70724563e25), //oz
            doubleArrayOf(200e-6, 0.2, 200.0, 200e-9, 196.841466e-9, 220.462442e-9, 440.9249e-6, 7.0547981e-3, 1.0, 1.2044273300e23), //ct
            doubleArrayOf(1.660540199e-27, 1.660540199e-24, 1.660540199e-21, 1.660540199e-30, 1.634315837e-30, 1.830433737e-30, 3.660867475e-27, 5.85738796e-26, 8.302700999e-24, 1.0) //amu
        )

        /**
         * All conversion factor tables, indexed by [UnitType.getCode].
         */
        private val allTables = arrayOf(
            temperatureFactors, // 0: Temperature
            lengthFactors,      // 1: Length
            areaFactors,        // 2: Area
            volumeFactors,      // 3: Volume
            weightFactors       // 4: Weight
        )

        /**
         * Returns the full multi-dimensional array of all conversion tables.
         */
        fun getTables(): Array<Array<DoubleArray>> {
            // The result is indexed as [UnitType.getCode()][fromUnit][toUnit], where both unit
            // indices follow the order listed above each table. Every table is square with 1.0 on
            // the diagonal: 3 units for temperature, 11 for length, 8 for area, 23 for volume and
            // 10 for weight. An index past those sizes throws ArrayIndexOutOfBoundsException. For
            // the tables from index 1 up, a value times the entry converts it. For example,
            // [1][6][0] is 1609.35, so 2 miles gives 3218.7 meters. The temperature entries at
            // index 0 are instead the result of converting exactly 1 of the row unit, so 1 °C
            // gives 274.15 K and 33.8 °F. Multiplying another value by them does not convert it;
            // use convertTemperature for that. This returns the private array itself, not a copy,
            // so writing into it changes the tables for every later caller.
            return allTables
        }

        /**
         * Converts a temperature between Celsius (0), Kelvin (1) and Fahrenheit (2).
         *
         * @param from the temperature value to convert
         * @return a 3x3 array whose element [i][j] is [from], read in unit i,
         *         converted to unit j
         */
        fun convertTemperature(from: Double): Array<DoubleArray> {
            // Each helper reads from in a different unit. kelvin is Celsius to Kelvin, kelvinFahr
            // is Fahrenheit to Kelvin, and fahr is Celsius to Fahrenheit. The private helpers are
            // reached through the class name, which resolves to this companion.
            val kelvin = UnitTables.convertKelvin(from, false)
            val kelvinFahr = UnitTables.convertKelvinFahrenheit(from, false)
            val fahr = UnitTables.convertFahrenheit(from, false)
            // Row i takes from as unit i (0 Celsius, 1 Kelvin, 2 Fahrenheit), and column j holds
            // the result in unit j, so the diagonal is from unchanged. For from = 100 the rows are
            // [100, 373.15, 212], [-173.15, 100, -279.67] and [37.78, 310.93, 100].
            // A fresh array is built on every call, so a caller may modify it without affecting
            // later results.
            return arrayOf(
                doubleArrayOf(from, kelvin, fahr),
                doubleArrayOf(UnitTables.convertKelvin(from, true), from, UnitTables.convertKelvinFahrenheit(from, true)),
                doubleArrayOf(UnitTables.convertFahrenheit(from, true), kelvinFahr, from)
            )
        }
    }

    /**
     * Enumeration of supported unit types with their index codes.
     * Used to index into [UnitTables.getTables].
     */
    enum class UnitType(private val code: Int) {
        /**
         * Each code is the position of its table in allTables. Reordering either the constants or
         * the tables must keep the two in step, or lookups land on the wrong table. toString
         * returns the code, so a string template of LENGTH yields "1"; name still gives the
         * constant's name.
         */
        TEMPERATURE(0),
        LENGTH(1),
        AREA(2),
        VOLUME(3),
        WEIGHT(4);

        /**
         * Callers use this as the first index into getTables(). The values run 0 to 4, which
         * matches the five tables in allTables.
         */
        fun getCode(): Int = code

        /**
         * Returns the string representation of this unit type's code.
         */
        override fun toString(): String = code.toString()

        companion object
    }
}
