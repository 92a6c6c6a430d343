/*
 * Holds int constants that code passes wherever a drawable resource is expected. Each is a static
 * final primitive with a constant initializer, so the compiler copies its value into every class
 * that reads it, and a changed value only reaches callers once they are recompiled.
 */
package app.gps;

/**
 * Constant resources for Drawable.
 */
public final class DrawableResources {
  /**
   * Stands apart from the qm_ entries below, whose values rise by exactly one per entry in the
   * same alphabetical order as their names, from qm_bg_gps_coordinates_result to qm_white_btn.
   */
  public static final int gm_ic_back_dark = 2131230995;
  
  public static final int qm_bg_gps_coordinates_result = 2131231191;
  
  public static final int qm_bg_location_popup_result = 2131231192;
  
  public static final int qm_bg_time_date_result = 2131231193;
  
  public static final int qm_blue_box = 2131231194;
  
  public static final int qm_blue_btn = 2131231195;
  
  public static final int qm_btn_address_map_result = 2131231196;
  
  public static final int qm_btn_address_save_result = 2131231197;
  
  public static final int qm_btn_location_cancel_result = 2131231198;
  
  public static final int qm_btn_location_save_result = 2131231199;
  
  public static final int qm_cancel_btn = 2131231200;
  
  public static final int qm_ic_address_maps_result = 2131231201;
  
  public static final int qm_ic_address_pin_result = 2131231202;
  
  public static final int qm_ic_address_save_result = 2131231203;
  
  public static final int qm_ic_back = 2131231204;
  
  public static final int qm_ic_gps_coordinates_result = 2131231205;
  
  public static final int qm_ic_gps_date_result = 2131231206;
  
  public static final int qm_ic_gps_time_result = 2131231207;
  
  public static final int qm_ic_history_copy_result = 2131231208;
  
  public static final int qm_ic_history_map_result = 2131231209;
  
  public static final int qm_ic_history_trash_result = 2131231210;
  
  public static final int qm_popup_line_result = 2131231211;
  
  public static final int qm_save_btn = 2131231212;
  
  public static final int qm_white_box = 2131231213;
  
  public static final int qm_white_btn = 2131231214;
}
