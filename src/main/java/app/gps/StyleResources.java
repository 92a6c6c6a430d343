/*
 * Int constants for style resources, copied into callers at compile time.
 */
package app.gps;

/**
 * Constant resources for Style.
 */
public final class StyleResources {
  public static final int FullScreenDialog = 2132082998;
  
  public static final int GpsAppTheme = 2132082999;
  
  public static final int GpsAppTheme_NoActionBar = 2132083000;
}
