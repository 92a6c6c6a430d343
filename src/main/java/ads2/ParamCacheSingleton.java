/*
 * Holds one process-wide ParamCache, built by reflection from the class passed to the first
 * successful getInstance call; later calls return that holder and ignore their argument.
 */
package ads2;

import java.lang.reflect.Constructor;

/**
 * A singleton container for ParamCache.
 */
public class ParamCacheSingleton {

    private final ParamCache params;
    private static ParamCacheSingleton instance;

    private ParamCacheSingleton(ParamCache params) {
        this.params = params;
    }

    /**
     * Returns the ParamCache held by this singleton.
     */
    public static ParamCache getParams() {
        // Throws NullPointerException until getInstance has succeeded, since instance is still
        // null.
        return instance.params;
    }

    /**
     * Initializes the singleton and returns it.
     */
    public static ParamCacheSingleton getInstance(Class<? extends ParamCache> paramCacheClass) {
        if (instance == null) {
            synchronized (ParamCacheSingleton.class) {
                if (instance == null) {
                    try {
                        Constructor<? extends ParamCache> constructor = paramCacheClass.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        ParamCache paramCache = constructor.newInstance();
                        instance = new ParamCacheSingleton(paramCache);
                    } catch (Throwable e) {
                        // A failing or missing no-arg constructor is only printed; instance stays
                        // null, so this call returns null and the next one retries.
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }
}
