package app.registry;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class PlatformInfoReader {
    /**
     * @return platform version info if {@code KotlinVersion} exists, otherwise {@code null}
     */
    @Nullable
    public static String getPlatformInfo() {
        // NoClassDefFoundError is caught so that a runtime without KotlinVersion yields null
        // instead of failing the caller.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ex) {
            // ignore
        }
        return null;
    }
}
