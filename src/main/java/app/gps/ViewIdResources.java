/*
 * Int constants that code uses wherever a view id is expected; being compile-time constants, their
 * values are copied into callers when those are compiled.
 */
package app.gps;

/**
 * Constant resources for ViewId.
 */
public final class ViewIdResources {
  /**
   * Values rise with the alphabetical order of the names but not always by one; gpsAddress through
   * gps_locate step by one, while gps_savedAddress jumps by three.
   */
  public static final int address_name_edittext = 2131361908;
  
  public static final int back = 2131361965;
  
  public static final int bottom = 2131361984;
  
  public static final int cancel_textview = 2131362018;
  
  public static final int gpsAddress = 2131362229;
  
  public static final int gpsCoord = 2131362230;
  
  public static final int gpsDate = 2131362231;
  
  public static final int gpsTime = 2131362232;
  
  public static final int gps_addressName = 2131362233;
  
  public static final int gps_coordinates = 2131362234;
  
  public static final int gps_copy = 2131362235;
  
  public static final int gps_delete = 2131362236;
  
  public static final int gps_locate = 2131362237;
  
  public static final int gps_savedAddress = 2131362240;
  
  public static final int mAddressProgress = 2131362354;
  
  public static final int openAddress = 2131362498;
  
  public static final int recyclerAddress = 2131362569;
  
  public static final int root = 2131362591;
  
  public static final int saveAddress = 2131362610;
  
  public static final int save_textview = 2131362614;
  
  public static final int top = 2131362837;
}
