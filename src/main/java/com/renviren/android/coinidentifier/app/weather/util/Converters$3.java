package com.renviren.android.coinidentifier.app.weather.util;

import com.google.gson.reflect.TypeToken;
import com.renviren.android.coinidentifier.app.weather.day.Coord;

/**
 * The TypeToken subclass preserves the Coord type argument for Gson at runtime.
 */
class Converters$3 extends TypeToken<Coord> {}
