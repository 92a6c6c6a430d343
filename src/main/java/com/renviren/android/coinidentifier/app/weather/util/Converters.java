/*
 * Holds Gson type tokens; the class is final with a private constructor, so no instance can be
 * made and it only groups nested types.
 */
package com.renviren.android.coinidentifier.app.weather.util;

import com.google.gson.reflect.TypeToken;
import com.renviren.android.coinidentifier.app.weather.day.Coord;

final class Converters {
    private Converters() {}

    /**
     * This TypeToken subclass keeps Coord as the runtime type for Gson: subclassing captures Coord
     * as a type Gson can deserialize into, so Gson can read the type argument at runtime.
     */
    static class CoordType extends TypeToken<Coord> {}
}
