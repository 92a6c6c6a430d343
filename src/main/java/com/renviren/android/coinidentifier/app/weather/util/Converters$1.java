package com.renviren.android.coinidentifier.app.weather.util;

import com.google.gson.reflect.TypeToken;
import com.renviren.android.coinidentifier.app.weather.day.Coord;

/**
 * This anonymous TypeToken subclass keeps Coord as the runtime type for Gson.
 */
class Converters$1 extends TypeToken<Coord> {}
