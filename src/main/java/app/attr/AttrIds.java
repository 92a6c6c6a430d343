/*
 * Maps attribute names to fixed int identifiers, one public static final field each, with no
 * methods and no per-instance state. Most fields get their value in the declaration, which makes
 * them compile-time constants that the compiler copies into any class that reads them. The others
 * are declared blank and assigned once in the static block at the end, so other classes read them
 * from this class at run time, after it has been initialized. Changing an inline value therefore
 * needs the classes that use it recompiled, while changing a static-block value does not.
 */
package app.attr;

/**
 * Marked final so it cannot be subclassed; every field is static, so an instance made through the
 * implicit public constructor carries no data of its own.
 */
public final class AttrIds {
  /**
   * Initialized with a constant expression, so each use in another class is replaced at compile
   * time by 2130968588, and the field stays valid as a switch case label or an annotation value.
   */
  public static final int actionBarDivider = 2130968588;

  public static final int actionBarItemBackground = 2130968589;

  /**
   * Left blank here and given 2130968590 in the static block; since it is not a constant
   * expression, it cannot serve as a switch case label, and readers load it from this class at run
   * time.
   */
  public static final int actionBarPopupTheme;

  /**
   * Receives 2130968591 in the static block, one above actionBarPopupTheme, so in this run the
   * values still rise by one per field whether a field is blank or inline.
   */
  public static final int actionBarSize;

  /**
   * Inline constant 2130968592 sitting between two blank finals; moving a field from one form to
   * the other changes whether other classes hold a copied literal or do a run-time read.
   */
  public static final int actionBarSplitStyle = 2130968592;

  /**
   * Set to 2130968593 in the static block; Java requires each blank static final to be assigned
   * exactly once, so deleting its line there, or also giving it an initializer here, fails to
   * compile.
   */
  public static final int actionBarStyle;

  public static final int actionBarTabBarStyle = 2130968594;

  public static final int actionBarTabStyle;

  public static final int actionBarTabTextStyle;

  public static final int actionBarTheme;

  public static final int actionBarWidgetTheme;

  public static final int actionButtonStyle = 2130968599;

  /**
   * Assigned 2130968600 in the static block, which falls between actionButtonStyle's 2130968599
   * and actionLayout's 2130968601 declared inline around it.
   */
  public static final int actionDropDownStyle;

  public static final int actionLayout = 2130968601;

  public static final int actionMenuTextAppearance = 2130968602;

  public static final int actionMenuTextColor = 2130968603;

  public static final int actionModeBackground = 2130968604;

  public static final int actionModeCloseButtonStyle = 2130968605;

  public static final int actionModeCloseContentDescription = 2130968606;

  public static final int actionModeCloseDrawable = 2130968607;

  public static final int actionModeCopyDrawable = 2130968608;

  public static final int actionModeCutDrawable = 2130968609;

  public static final int actionModeFindDrawable = 2130968610;

  public static final int actionModePasteDrawable = 2130968611;

  /**
   * Gets 2130968612 in the static block, the value between actionModePasteDrawable's 2130968611
   * and actionModeSelectAllDrawable's 2130968613.
   */
  public static final int actionModePopupWindowStyle;

  public static final int actionModeSelectAllDrawable = 2130968613;

  public static final int actionModeShareDrawable = 2130968614;

  public static final int actionModeSplitBackground = 2130968615;

  public static final int actionModeStyle;

  public static final int actionModeTheme = 2130968617;

  public static final int actionModeWebSearchDrawable = 2130968618;

  public static final int actionOverflowButtonStyle;

  public static final int actionOverflowMenuStyle;

  public static final int actionProviderClass = 2130968621;

  /**
   * The value goes from 2130968621 on actionProviderClass to 2130968623 here, so not every integer
   * between neighbouring fields is used; one ID cannot be derived from another by adding one.
   */
  public static final int actionViewClass = 2130968623;

  public static final int activityChooserViewStyle = 2130968625;

  public static final int alertDialogButtonGroupStyle = 2130968632;

  /**
   * Assigned 2130968633 in the static block, one above the inline alertDialogButtonGroupStyle, so
   * code that needs it as a case label must use an if chain instead.
   */
  public static final int alertDialogCenterButtons;

  public static final int alertDialogStyle;

  public static final int alertDialogTheme;

  public static final int allowStacking = 2130968647;

  public static final int alphabeticModifiers = 2130968649;

  public static final int arrowHeadLength = 2130968661;

  public static final int arrowShaftLength = 2130968662;

  public static final int autoCompleteTextViewStyle;

  public static final int autoSizeMaxTextSize = 2130968667;

  public static final int autoSizeMinTextSize = 2130968668;

  public static final int autoSizePresetSizes = 2130968669;

  public static final int autoSizeStepGranularity = 2130968670;

  public static final int autoSizeTextType = 2130968671;

  /**
   * Inline constant 2130968673 under the plain name background; as a constant expression it can be
   * used as a case label, unlike the blank finals in this class.
   */
  public static final int background = 2130968673;

  public static final int backgroundSplit = 2130968680;

  public static final int backgroundStacked = 2130968681;

  public static final int backgroundTint = 2130968682;

  public static final int backgroundTintMode = 2130968683;

  public static final int barLength = 2130968699;

  public static final int borderlessButtonStyle = 2130968719;

  public static final int buttonBarButtonStyle = 2130968743;

  public static final int buttonBarNegativeButtonStyle = 2130968744;

  public static final int buttonBarNeutralButtonStyle = 2130968745;

  public static final int buttonBarPositiveButtonStyle = 2130968746;

  public static final int buttonBarStyle = 2130968747;

  public static final int buttonCompat = 2130968748;

  public static final int buttonGravity = 2130968749;

  public static final int buttonIconDimen = 2130968751;

  public static final int buttonPanelSideLayout = 2130968754;

  /**
   * Blank final given 2130968756 in the static block, between buttonPanelSideLayout's 2130968754
   * and buttonStyleSmall's 2130968757, so the two button style fields differ in form though
   * adjacent.
   */
  public static final int buttonStyle;

  public static final int buttonStyleSmall = 2130968757;

  public static final int buttonTint = 2130968758;

  public static final int buttonTintMode = 2130968759;

  public static final int checkMarkCompat = 2130968781;

  public static final int checkMarkTint = 2130968782;

  public static final int checkMarkTintMode = 2130968783;

  public static final int checkboxStyle;

  public static final int checkedTextViewStyle;

  public static final int closeIcon = 2130968834;

  public static final int closeItemLayout = 2130968841;

  public static final int collapseContentDescription = 2130968842;

  public static final int collapseIcon = 2130968843;

  /**
   * Inline constant 2130968853 under the single-word name color; the neighbouring colorAccent is
   * blank, so only this one of the two is inlined into callers.
   */
  public static final int color = 2130968853;

  /**
   * Gets 2130968854 in the static block, between color's 2130968853 and colorBackgroundFloating's
   * 2130968855, both of which are inline.
   */
  public static final int colorAccent;

  public static final int colorBackgroundFloating = 2130968855;

  public static final int colorButtonNormal;

  public static final int colorControlActivated;

  public static final int colorControlHighlight;

  public static final int colorControlNormal;

  public static final int colorError = 2130968861;

  /**
   * Receives 2130968886 in the static block, while colorPrimaryDark below is an inline 2130968888;
   * the two related fields behave differently for switch labels and inlining.
   */
  public static final int colorPrimary;

  public static final int colorPrimaryDark = 2130968888;

  public static final int colorSwitchThumbNormal;

  public static final int commitIcon = 2130968915;

  public static final int contentDescription = 2130968925;

  public static final int contentInsetEnd = 2130968926;

  public static final int contentInsetEndWithActions = 2130968927;

  public static final int contentInsetLeft = 2130968928;

  public static final int contentInsetRight = 2130968929;

  public static final int contentInsetStart = 2130968930;

  public static final int contentInsetStartWithNavigation = 2130968931;

  public static final int controlBackground = 2130968941;

  public static final int customNavigationLayout = 2130968970;

  public static final int defaultQueryHint = 2130968984;

  public static final int dialogCornerRadius = 2130968993;

  public static final int dialogPreferredPadding = 2130968998;

  /**
   * Given 2130968999 in the static block, one above the inline dialogPreferredPadding at
   * 2130968998.
   */
  public static final int dialogTheme;

  public static final int displayOptions = 2130969002;

  public static final int divider = 2130969003;

  public static final int dividerHorizontal = 2130969005;

  public static final int dividerPadding = 2130969008;

  public static final int dividerVertical = 2130969010;

  public static final int drawableBottomCompat = 2130969024;

  public static final int drawableEndCompat = 2130969025;

  public static final int drawableLeftCompat = 2130969026;

  public static final int drawableRightCompat = 2130969027;

  public static final int drawableSize = 2130969028;

  public static final int drawableStartCompat = 2130969029;

  public static final int drawableTint = 2130969030;

  public static final int drawableTintMode = 2130969031;

  public static final int drawableTopCompat = 2130969032;

  public static final int drawerArrowStyle;

  public static final int dropDownListViewStyle;

  public static final int dropdownListPreferredItemHeight = 2130969037;

  public static final int editTextBackground = 2130969041;

  public static final int editTextColor = 2130969042;

  public static final int editTextStyle;

  public static final int elevation = 2130969045;

  public static final int emojiCompatEnabled = 2130969049;

  public static final int expandActivityOverflowButtonDrawable = 2130969078;

  public static final int firstBaselineToTopHeight = 2130969113;

  public static final int fontFamily = 2130969149;

  public static final int fontVariationSettings = 2130969158;

  public static final int gapBetweenBars = 2130969165;

  public static final int goIcon = 2130969167;

  public static final int height = 2130969173;

  public static final int hideOnContentScroll = 2130969181;

  public static final int homeAsUpIndicator = 2130969187;

  public static final int homeLayout = 2130969188;

  public static final int icon = 2130969192;

  public static final int iconTint = 2130969199;

  public static final int iconTintMode = 2130969200;

  public static final int iconifiedByDefault = 2130969201;

  /**
   * Assigned 2130969206 in the static block; reading it triggers this class's initialization if
   * that has not yet happened.
   */
  public static final int imageButtonStyle;

  public static final int indeterminateProgressStyle = 2130969212;

  public static final int initialActivityCount = 2130969218;

  public static final int isLightTheme = 2130969221;

  public static final int itemPadding = 2130969236;

  public static final int lastBaselineToBottomHeight = 2130969263;

  public static final int layout = 2130969266;

  public static final int lineHeight = 2130969356;

  public static final int listChoiceBackgroundIndicator = 2130969359;

  public static final int listChoiceIndicatorMultipleAnimated = 2130969360;

  public static final int listChoiceIndicatorSingleAnimated = 2130969361;

  public static final int listDividerAlertDialog = 2130969362;

  public static final int listItemLayout = 2130969363;

  public static final int listLayout = 2130969364;

  public static final int listMenuViewStyle;

  public static final int listPopupWindowStyle;

  public static final int listPreferredItemHeight = 2130969367;

  public static final int listPreferredItemHeightLarge = 2130969368;

  public static final int listPreferredItemHeightSmall = 2130969369;

  public static final int listPreferredItemPaddingEnd = 2130969370;

  public static final int listPreferredItemPaddingLeft = 2130969371;

  public static final int listPreferredItemPaddingRight = 2130969372;

  public static final int listPreferredItemPaddingStart = 2130969373;

  public static final int logo = 2130969387;

  public static final int logoDescription = 2130969389;

  public static final int maxButtonHeight = 2130969464;

  public static final int measureWithLargestChild = 2130969471;

  public static final int menu = 2130969472;

  public static final int multiChoiceItemLayout = 2130969535;

  public static final int navigationContentDescription = 2130969537;

  public static final int navigationIcon = 2130969538;

  public static final int navigationMode = 2130969540;

  public static final int numericModifiers = 2130969549;

  public static final int overlapAnchor = 2130969560;

  public static final int paddingBottomNoButtons = 2130969562;

  public static final int paddingEnd = 2130969564;

  public static final int paddingStart = 2130969567;

  public static final int paddingTopNoTitle = 2130969568;

  public static final int panelBackground = 2130969570;

  /**
   * Blank final set to 2130969571 in the static block, between panelBackground's 2130969570 and
   * panelMenuListWidth's 2130969572, both inline.
   */
  public static final int panelMenuListTheme;

  public static final int panelMenuListWidth = 2130969572;

  public static final int popupMenuStyle = 2130969599;

  public static final int popupTheme = 2130969600;

  public static final int popupWindowStyle = 2130969601;

  public static final int preserveIconSpacing = 2130969616;

  public static final int progressBarPadding = 2130969619;

  public static final int progressBarStyle = 2130969620;

  public static final int queryBackground = 2130969631;

  public static final int queryHint = 2130969632;

  public static final int radioButtonStyle;

  public static final int ratingBarStyle;

  public static final int ratingBarStyleIndicator = 2130969637;

  public static final int ratingBarStyleSmall = 2130969638;

  public static final int searchHintIcon = 2130969666;

  public static final int searchIcon = 2130969667;

  public static final int searchViewStyle;

  public static final int seekBarStyle;

  public static final int selectableItemBackground = 2130969676;

  public static final int selectableItemBackgroundBorderless = 2130969677;

  public static final int showAsAction = 2130969697;

  public static final int showDividers = 2130969699;

  public static final int showText = 2130969703;

  public static final int showTitle = 2130969704;

  public static final int singleChoiceItemLayout = 2130969712;

  public static final int spinBars = 2130969729;

  public static final int spinnerDropDownItemStyle = 2130969730;

  public static final int spinnerStyle;

  public static final int splitTrack = 2130969736;

  public static final int srcCompat = 2130969755;

  public static final int state_above_anchor = 2130969766;

  public static final int subMenuArrow = 2130969781;

  public static final int submitBackground = 2130969786;

  public static final int subtitle = 2130969787;

  public static final int subtitleTextAppearance = 2130969789;

  public static final int subtitleTextColor = 2130969790;

  public static final int subtitleTextStyle = 2130969791;

  public static final int suggestionRowLayout = 2130969795;

  public static final int switchMinWidth = 2130969799;

  public static final int switchPadding = 2130969800;

  public static final int switchStyle;

  public static final int switchTextAppearance = 2130969804;

  public static final int textAllCaps = 2130969848;

  public static final int textAppearanceLargePopupMenu = 2130969871;

  public static final int textAppearanceListItem = 2130969873;

  public static final int textAppearanceListItemSecondary = 2130969874;

  public static final int textAppearanceListItemSmall = 2130969875;

  public static final int textAppearancePopupMenuHeader = 2130969877;

  public static final int textAppearanceSearchResultSubtitle = 2130969878;

  public static final int textAppearanceSearchResultTitle = 2130969879;

  public static final int textAppearanceSmallPopupMenu = 2130969880;

  public static final int textColorAlertDialogListItem = 2130969891;

  /**
   * Gets 2130969892 in the static block, one above the inline textColorAlertDialogListItem at
   * 2130969891.
   */
  public static final int textColorSearchUrl;

  public static final int textLocale = 2130969903;

  public static final int theme = 2130969913;

  public static final int thickness = 2130969914;

  public static final int thumbTextPadding = 2130969923;

  public static final int thumbTint = 2130969924;

  public static final int thumbTintMode = 2130969925;

  public static final int tickMark = 2130969929;

  public static final int tickMarkTint = 2130969930;

  public static final int tickMarkTintMode = 2130969931;

  public static final int tint = 2130969935;

  public static final int tintMode = 2130969936;

  public static final int title = 2130969938;

  public static final int titleMargin = 2130969942;

  public static final int titleMarginBottom = 2130969943;

  public static final int titleMarginEnd = 2130969944;

  public static final int titleMarginStart = 2130969945;

  public static final int titleMarginTop = 2130969946;

  public static final int titleMargins = 2130969947;

  public static final int titleTextAppearance = 2130969949;

  public static final int titleTextColor = 2130969950;

  public static final int titleTextStyle = 2130969952;

  /**
   * This field and toolbarStyle below are both blank and receive the consecutive values 2130969955
   * and 2130969956 in the static block.
   */
  public static final int toolbarNavigationButtonStyle;

  public static final int toolbarStyle;

  public static final int tooltipForegroundColor = 2130969958;

  public static final int tooltipFrameBackground = 2130969959;

  public static final int tooltipText = 2130969961;

  public static final int track = 2130969966;

  public static final int trackTint = 2130969976;

  public static final int trackTintMode = 2130969977;

  public static final int viewInflaterClass = 2130970004;

  public static final int voiceIcon = 2130970010;

  public static final int windowActionBar = 2130970019;

  public static final int windowActionBarOverlay = 2130970020;

  public static final int windowActionModeOverlay = 2130970021;

  public static final int windowFixedHeightMajor = 2130970022;

  public static final int windowFixedHeightMinor = 2130970023;

  public static final int windowFixedWidthMajor = 2130970024;

  public static final int windowFixedWidthMinor = 2130970025;

  public static final int windowMinWidthMajor = 2130970026;

  public static final int windowMinWidthMinor = 2130970027;

  /**
   * Last field, an inline 2130970028; adding a field after it needs its own initializer here or a
   * single assignment in the static block.
   */
  public static final int windowNoTitle = 2130970028;

  static {
    // Runs once, when the class is first initialized, and assigns each blank final declared above;
    // the order of these lines has no effect because none reads another, and other classes see the
    // fields only after this block has finished.
    actionBarPopupTheme = 2130968590;
    actionBarSize = 2130968591;
    actionBarStyle = 2130968593;
    actionBarTabStyle = 2130968595;
    actionBarTabTextStyle = 2130968596;
    actionBarTheme = 2130968597;
    actionBarWidgetTheme = 2130968598;
    actionDropDownStyle = 2130968600;
    actionModePopupWindowStyle = 2130968612;
    actionModeStyle = 2130968616;
    actionOverflowButtonStyle = 2130968619;
    actionOverflowMenuStyle = 2130968620;
    alertDialogCenterButtons = 2130968633;
    alertDialogStyle = 2130968634;
    alertDialogTheme = 2130968635;
    autoCompleteTextViewStyle = 2130968665;
    buttonStyle = 2130968756;
    checkboxStyle = 2130968784;
    checkedTextViewStyle = 2130968795;
    // colorAccent and the color-control fields here all receive run-time values, so none of them
    // can be inlined or used as case labels.
    colorAccent = 2130968854;
    colorButtonNormal = 2130968856;
    colorControlActivated = 2130968858;
    colorControlHighlight = 2130968859;
    colorControlNormal = 2130968860;
    colorPrimary = 2130968886;
    colorSwitchThumbNormal = 2130968910;
    dialogTheme = 2130968999;
    drawerArrowStyle = 2130969033;
    dropDownListViewStyle = 2130969036;
    editTextStyle = 2130969044;
    imageButtonStyle = 2130969206;
    listMenuViewStyle = 2130969365;
    listPopupWindowStyle = 2130969366;
    panelMenuListTheme = 2130969571;
    radioButtonStyle = 2130969634;
    ratingBarStyle = 2130969636;
    searchViewStyle = 2130969669;
    seekBarStyle = 2130969674;
    spinnerStyle = 2130969731;
    switchStyle = 2130969803;
    textColorSearchUrl = 2130969892;
    toolbarNavigationButtonStyle = 2130969955;
    // A new blank final needs a line here, and the compiler rejects the class if a blank one is
    // left without an assignment.
    toolbarStyle = 2130969956;
  }
}
