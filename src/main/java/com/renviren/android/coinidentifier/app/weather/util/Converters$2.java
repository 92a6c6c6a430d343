package com.renviren.android.coinidentifier.app.weather.util;

import com.google.gson.reflect.TypeToken;
import com.renviren.android.coinidentifier.app.weather.day.Coord;

/**
 * Subclassing TypeToken captures Coord as a type Gson can deserialize into.
 */
class Converters$2 extends TypeToken<Coord> {}
