package com.renviren.android.coinidentifier.app.weather.util;

import com.google.gson.reflect.TypeToken;
import com.renviren.android.coinidentifier.app.weather.day.Coord;

/**
 * Anonymous TypeToken subclass, so Gson can read the Coord type at runtime.
 */
class Converters$4 extends TypeToken<Coord> {}
