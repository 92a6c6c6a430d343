/*
 * Int constants that code uses wherever a string resource is expected; as compile-time constants,
 * their values are copied into each class that reads them, so a change needs those callers
 * recompiled.
 */
package app.gps;

/**
 * Constant resources for String.
 */
public final class StringResources {
  /**
   * Values step up by one per entry in the same alphabetical order as the names, ending at
   * gps_time_address.
   */
  public static final int gps_added_to_list = 2132017416;
  
  public static final int gps_address = 2132017417;
  
  public static final int gps_cancel = 2132017418;
  
  public static final int gps_coord = 2132017419;
  
  public static final int gps_coord_address_lock_msg = 2132017420;
  
  public static final int gps_coord_loading = 2132017421;
  
  public static final int gps_copied = 2132017422;
  
  public static final int gps_date = 2132017423;
  
  public static final int gps_delete = 2132017424;
  
  public static final int gps_delete_message = 2132017425;
  
  public static final int gps_delete_title = 2132017426;
  
  public static final int gps_deleted = 2132017427;
  
  public static final int gps_location = 2132017428;
  
  public static final int gps_map = 2132017429;
  
  public static final int gps_no_location_warning = 2132017430;
  
  public static final int gps_save = 2132017431;
  
  public static final int gps_save_location_as = 2132017432;
  
  public static final int gps_time = 2132017433;
  
  public static final int gps_time_address = 2132017434;
}
