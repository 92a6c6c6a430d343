/*
 * Integer attribute resource identifiers, held as static final int constants in ascending order of
 * value. As compile-time constants, their values are copied into each class that reads them, so a
 * changed value takes effect there only after that class is recompiled.
 */
package app.res;

public final class AttrRes {
    public static final int alpha = 2130968648;
    public static final int font = 2130969148;
    /**
     * From here through fontWeight the values run consecutively, from 2130969150 to 2130969159.
     */
    public static final int fontProviderAuthority = 2130969150;
    public static final int fontProviderCerts = 2130969151;
    public static final int fontProviderFetchStrategy = 2130969152;
    public static final int fontProviderFetchTimeout = 2130969153;
    public static final int fontProviderPackage = 2130969154;
    public static final int fontProviderQuery = 2130969155;
    public static final int fontProviderSystemFontFamily = 2130969156;
    public static final int fontStyle = 2130969157;
    public static final int fontVariationSettings = 2130969158;
    public static final int fontWeight = 2130969159;
    public static final int lStar = 2130969259;
    public static final int nestedScrollViewStyle = 2130969545;
    public static final int queryPatterns = 2130969633;
    public static final int shortcutMatchRequired = 2130969693;
    public static final int ttcIndex = 2130969993;
}
