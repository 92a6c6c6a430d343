package app.gps;

/**
 * Constant resources for Color.
 */
public final class ColorResources {
  /**
   * Each value must equal the ID of the named resource in the app's resource table. A stale value
   * resolves to another resource or to none.
   */
  public static final int colorBlackTR = 2131099754;
  
  public static final int color_dialog_button_text = 2131099763;
}
