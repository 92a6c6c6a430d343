/*
 * Int constants for layout resources; as compile-time constants their values are copied into
 * callers when those compile.
 */
package app.gps;

/**
 * Constant resources for Layout.
 */
public final class LayoutResources {
  public static final int mym_gps_activity = 2131558646;
  
  public static final int mym_gps_coord_item = 2131558647;
  
  public static final int mym_gps_save_dialog_fragment = 2131558648;
}
