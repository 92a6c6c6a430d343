/*
 * Mirrors ten R.color ids as constants in app.tutorial, each equal to the R.color value of its own
 * name. These are resource ids, not colour values, so they must be resolved, for example with
 * ContextCompat.getColor, before being used as colours. The private constructor blocks
 * instantiation.
 */
package app.tutorial;

import com.renviren.android.coinidentifier.app.R;

/** The tutorial button colours, by name. */
public final class TutorialColors {
    public static final int tutorialColorWhite = R.color.tutorialColorWhite;
    public static final int tutorialColorBlack = R.color.tutorialColorBlack;
    public static final int tutorialColorGreen = R.color.tutorialColorGreen;
    public static final int tutorialColorBlue = R.color.tutorialColorBlue;
    public static final int tutorialColorPurple = R.color.tutorialColorPurple;
    public static final int tutorialColorGrey = R.color.tutorialColorGrey;
    public static final int tutorialColorSapphire = R.color.tutorialColorSapphire;
    public static final int tutorialColorSilver = R.color.tutorialColorSilver;
    public static final int tutorialColorLightGrey = R.color.tutorialColorLightGrey;
    public static final int tutorial_button_default_color = R.color.tutorial_button_default_color;

    private TutorialColors() {}
}
