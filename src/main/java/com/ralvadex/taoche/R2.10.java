package com.ralvadex.taoche;

import android.support.annotation.AttrRes;

/**
 * Generated resource class. The nested attr group lists attribute resource identifiers
 * as annotated integer constants.
 */
public final class R2 {
  /**
   * Attribute ids in ascending ASCII name order, each exactly one above the one before. The range
   * runs from 0x7f04004d to 0x7f040179, so 0x179 - 0x4d = 0x12c = 300 steps, giving 301 constants.
   * Every field is a static final int set from a literal, which makes each one a compile-time
   * constant. So the values can be used as annotation arguments and switch case labels, and code
   * that reads them gets the literal copied in at its own compile time.
   */
  public static final class attr {
    /**
     * AttrRes lets lint flag this value when it is passed where another resource kind is expected,
     * such as a layout, drawable or style id. The annotation does nothing at runtime; a wrong id
     * still compiles and fails only when it is resolved.
     */
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 0x7f04004d;

    @AttrRes
    public static final int buttonBarStyle = 0x7f04004e;

    @AttrRes
    public static final int buttonGravity = 0x7f04004f;

    @AttrRes
    public static final int buttonIconDimen = 0x7f040050;

    @AttrRes
    public static final int buttonPanelSideLayout = 0x7f040051;

    /**
     * This names an attribute whose value is a style, not the style itself. It has to be resolved
     * through a theme or a styled-attributes lookup before it can be applied; passing it straight
     * to an API that expects a style id reads the wrong resource.
     */
    @AttrRes
    public static final int buttonStyle = 0x7f040052;

    @AttrRes
    public static final int buttonStyleSmall = 0x7f040053;

    @AttrRes
    public static final int buttonTint = 0x7f040054;

    @AttrRes
    public static final int buttonTintMode = 0x7f040055;

    @AttrRes
    public static final int cardBackgroundColor = 0x7f040056;

    @AttrRes
    public static final int cardCornerRadius = 0x7f040057;

    @AttrRes
    public static final int cardElevation = 0x7f040058;

    @AttrRes
    public static final int cardMaxElevation = 0x7f040059;

    @AttrRes
    public static final int cardPreventCornerOverlap = 0x7f04005a;

    @AttrRes
    public static final int cardUseCompatPadding = 0x7f04005b;

    @AttrRes
    public static final int chainUseRtl = 0x7f04005c;

    @AttrRes
    public static final int checkboxStyle = 0x7f04005d;

    @AttrRes
    public static final int checkedTextViewStyle = 0x7f04005e;

    @AttrRes
    public static final int closeIcon = 0x7f04005f;

    @AttrRes
    public static final int closeItemLayout = 0x7f040060;

    @AttrRes
    public static final int collapseContentDescription = 0x7f040061;

    @AttrRes
    public static final int collapseIcon = 0x7f040062;

    @AttrRes
    public static final int collapsedTitleGravity = 0x7f040063;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f040064;

    @AttrRes
    public static final int color = 0x7f040065;

    @AttrRes
    public static final int colorAccent = 0x7f040066;

    @AttrRes
    public static final int colorBackgroundFloating = 0x7f040067;

    @AttrRes
    public static final int colorButtonNormal = 0x7f040068;

    @AttrRes
    public static final int colorControlActivated = 0x7f040069;

    @AttrRes
    public static final int colorControlHighlight = 0x7f04006a;

    @AttrRes
    public static final int colorControlNormal = 0x7f04006b;

    @AttrRes
    public static final int colorError = 0x7f04006c;

    @AttrRes
    public static final int colorPrimary = 0x7f04006d;

    @AttrRes
    public static final int colorPrimaryDark = 0x7f04006e;

    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f04006f;

    @AttrRes
    public static final int commitIcon = 0x7f040070;

    @AttrRes
    public static final int commonbp_init_lazy_item_offset = 0x7f040071;

    @AttrRes
    public static final int constraintSet = 0x7f040072;

    @AttrRes
    public static final int constraint_referenced_ids = 0x7f040073;

    @AttrRes
    public static final int content = 0x7f040074;

    /**
     * This is the app-namespace attribute, not the framework attribute of the same name. Its id,
     * 0x7f040075, differs from the one the android: prefix resolves to, so XML must use the
     * matching namespace. The same holds for elevation, paddingStart, paddingEnd and fontFamily
     * below.
     */
    @AttrRes
    public static final int contentDescription = 0x7f040075;

    @AttrRes
    public static final int contentInsetEnd = 0x7f040076;

    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f040077;

    @AttrRes
    public static final int contentInsetLeft = 0x7f040078;

    @AttrRes
    public static final int contentInsetRight = 0x7f040079;

    @AttrRes
    public static final int contentInsetStart = 0x7f04007a;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f04007b;

    @AttrRes
    public static final int contentPadding = 0x7f04007c;

    @AttrRes
    public static final int contentPaddingBottom = 0x7f04007d;

    @AttrRes
    public static final int contentPaddingLeft = 0x7f04007e;

    @AttrRes
    public static final int contentPaddingRight = 0x7f04007f;

    @AttrRes
    public static final int contentPaddingTop = 0x7f040080;

    @AttrRes
    public static final int contentScrim = 0x7f040081;

    @AttrRes
    public static final int controlBackground = 0x7f040082;

    @AttrRes
    public static final int controller_layout_id = 0x7f040083;

    @AttrRes
    public static final int coordinatorLayoutStyle = 0x7f040084;

    @AttrRes
    public static final int count = 0x7f040085;

    @AttrRes
    public static final int counterEnabled = 0x7f040086;

    @AttrRes
    public static final int counterMaxLength = 0x7f040087;

    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f040088;

    @AttrRes
    public static final int counterTextAppearance = 0x7f040089;

    @AttrRes
    public static final int customNavigationLayout = 0x7f04008a;

    @AttrRes
    public static final int defaultQueryHint = 0x7f04008b;

    @AttrRes
    public static final int default_artwork = 0x7f04008c;

    @AttrRes
    public static final int dialogPreferredPadding = 0x7f04008d;

    @AttrRes
    public static final int dialogTheme = 0x7f04008e;

    @AttrRes
    public static final int disableChildrenWhenDisabled = 0x7f04008f;

    @AttrRes
    public static final int displayOptions = 0x7f040090;

    @AttrRes
    public static final int divider = 0x7f040091;

    @AttrRes
    public static final int dividerHorizontal = 0x7f040092;

    @AttrRes
    public static final int dividerPadding = 0x7f040093;

    @AttrRes
    public static final int dividerVertical = 0x7f040094;

    @AttrRes
    public static final int drawableSize = 0x7f040095;

    /**
     * The order is by raw character code, so 'S' (83) sorts before '_' (95). drawableSize
     * therefore gets 0x7f040095 and drawable_left the next value, 0x7f040096, even though a
     * case-folding sort could order them differently.
     */
    @AttrRes
    public static final int drawable_left = 0x7f040096;

    @AttrRes
    public static final int drawable_right = 0x7f040097;

    @AttrRes
    public static final int drawerArrowStyle = 0x7f040098;

    @AttrRes
    public static final int dropDownListViewStyle = 0x7f040099;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f04009a;

    @AttrRes
    public static final int editTextBackground = 0x7f04009b;

    @AttrRes
    public static final int editTextColor = 0x7f04009c;

    @AttrRes
    public static final int editTextStyle = 0x7f04009d;

    @AttrRes
    public static final int elevation = 0x7f04009e;

    /**
     * Same ordering rule: '_' (95) sorts before 'c' (99), so the emoji_ names take 0x7f04009f to
     * 0x7f0400a1 and the emojicon names follow from 0x7f0400a2.
     */
    @AttrRes
    public static final int emoji_progress = 0x7f04009f;

    @AttrRes
    public static final int emoji_shapeColor = 0x7f0400a0;

    @AttrRes
    public static final int emoji_startPosition = 0x7f0400a1;

    @AttrRes
    public static final int emojiconAlignment = 0x7f0400a2;

    @AttrRes
    public static final int emojiconGridViewStyle = 0x7f0400a3;

    @AttrRes
    public static final int emojiconSize = 0x7f0400a4;

    @AttrRes
    public static final int emojiconTextLength = 0x7f0400a5;

    @AttrRes
    public static final int emojiconTextStart = 0x7f0400a6;

    @AttrRes
    public static final int emojiconUseSystemDefault = 0x7f0400a7;

    @AttrRes
    public static final int emptyVisibility = 0x7f0400a8;

    @AttrRes
    public static final int errorEnabled = 0x7f0400a9;

    @AttrRes
    public static final int errorTextAppearance = 0x7f0400aa;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f0400ab;

    @AttrRes
    public static final int expanded = 0x7f0400ac;

    @AttrRes
    public static final int expandedTitleGravity = 0x7f0400ad;

    @AttrRes
    public static final int expandedTitleMargin = 0x7f0400ae;

    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f0400af;

    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f0400b0;

    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f0400b1;

    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f0400b2;

    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f0400b3;

    @AttrRes
    public static final int fabSize = 0x7f0400b4;

    @AttrRes
    public static final int fastScrollEnabled = 0x7f0400b5;

    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f0400b6;

    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f0400b7;

    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f0400b8;

    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f0400b9;

    @AttrRes
    public static final int fastforward_increment = 0x7f0400ba;

    @AttrRes
    public static final int font = 0x7f0400bb;

    @AttrRes
    public static final int fontFamily = 0x7f0400bc;

    @AttrRes
    public static final int fontProviderAuthority = 0x7f0400bd;

    @AttrRes
    public static final int fontProviderCerts = 0x7f0400be;

    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f0400bf;

    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f0400c0;

    @AttrRes
    public static final int fontProviderPackage = 0x7f0400c1;

    @AttrRes
    public static final int fontProviderQuery = 0x7f0400c2;

    @AttrRes
    public static final int fontStyle = 0x7f0400c3;

    @AttrRes
    public static final int fontWeight = 0x7f0400c4;

    @AttrRes
    public static final int foregroundInsidePadding = 0x7f0400c5;

    @AttrRes
    public static final int freezesAnimation = 0x7f0400c6;

    @AttrRes
    public static final int gapBetweenBars = 0x7f0400c7;

    @AttrRes
    public static final int goIcon = 0x7f0400c8;

    @AttrRes
    public static final int headerLayout = 0x7f0400c9;

    @AttrRes
    public static final int height = 0x7f0400ca;

    @AttrRes
    public static final int hideOnContentScroll = 0x7f0400cb;

    @AttrRes
    public static final int hide_on_touch = 0x7f0400cc;

    @AttrRes
    public static final int hintAnimationEnabled = 0x7f0400cd;

    @AttrRes
    public static final int hintEnabled = 0x7f0400ce;

    @AttrRes
    public static final int hintTextAppearance = 0x7f0400cf;

    @AttrRes
    public static final int homeAsUpIndicator = 0x7f0400d0;

    @AttrRes
    public static final int homeLayout = 0x7f0400d1;

    @AttrRes
    public static final int icon = 0x7f0400d2;

    @AttrRes
    public static final int iconTint = 0x7f0400d3;

    @AttrRes
    public static final int iconTintMode = 0x7f0400d4;

    @AttrRes
    public static final int iconifiedByDefault = 0x7f0400d5;

    @AttrRes
    public static final int imageButtonStyle = 0x7f0400d6;

    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f0400d7;

    @AttrRes
    public static final int initialActivityCount = 0x7f0400d8;

    @AttrRes
    public static final int insetForeground = 0x7f0400d9;

    @AttrRes
    public static final int isLightTheme = 0x7f0400da;

    @AttrRes
    public static final int itemBackground = 0x7f0400db;

    @AttrRes
    public static final int itemIconTint = 0x7f0400dc;

    @AttrRes
    public static final int itemPadding = 0x7f0400dd;

    @AttrRes
    public static final int itemTextAppearance = 0x7f0400de;

    @AttrRes
    public static final int itemTextColor = 0x7f0400df;

    @AttrRes
    public static final int keylines = 0x7f0400e0;

    @AttrRes
    public static final int layout = 0x7f0400e1;

    @AttrRes
    public static final int layoutManager = 0x7f0400e2;

    /**
     * Names with the layout_ prefix take up one unbroken run, from 0x7f0400e3 to 0x7f040120,
     * because they share the prefix and no other name falls between them in character order. They
     * sort after layoutManager, 0x7f0400e2, because 'M' (77) comes before '_' (95).
     */
    @AttrRes
    public static final int layout_anchor = 0x7f0400e3;

    @AttrRes
    public static final int layout_anchorGravity = 0x7f0400e4;

    @AttrRes
    public static final int layout_behavior = 0x7f0400e5;

    @AttrRes
    public static final int layout_collapseMode = 0x7f0400e6;

    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f0400e7;

    @AttrRes
    public static final int layout_constrainedHeight = 0x7f0400e8;

    @AttrRes
    public static final int layout_constrainedWidth = 0x7f0400e9;

    /**
     * Each constraint edge has its own id, and its position follows the text after
     * layout_constraint, not any grouping by edge. For example, Bottom_toBottomOf is 0x7f0400ed
     * and Bottom_toTopOf is 0x7f0400ee because 'B' comes before 'T'.
     */
    @AttrRes
    public static final int layout_constraintBaseline_creator = 0x7f0400ea;

    @AttrRes
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400eb;

    @AttrRes
    public static final int layout_constraintBottom_creator = 0x7f0400ec;

    @AttrRes
    public static final int layout_constraintBottom_toBottomOf = 0x7f0400ed;

    @AttrRes
    public static final int layout_constraintBottom_toTopOf = 0x7f0400ee;

    @AttrRes
    public static final int layout_constraintCircle = 0x7f0400ef;

    @AttrRes
    public static final int layout_constraintCircleAngle = 0x7f0400f0;

    @AttrRes
    public static final int layout_constraintCircleRadius = 0x7f0400f1;

    @AttrRes
    public static final int layout_constraintDimensionRatio = 0x7f0400f2;

    @AttrRes
    public static final int layout_constraintEnd_toEndOf = 0x7f0400f3;

    @AttrRes
    public static final int layout_constraintEnd_toStartOf = 0x7f0400f4;

    @AttrRes
    public static final int layout_constraintGuide_begin = 0x7f0400f5;

    @AttrRes
    public static final int layout_constraintGuide_end = 0x7f0400f6;

    @AttrRes
    public static final int layout_constraintGuide_percent = 0x7f0400f7;

    @AttrRes
    public static final int layout_constraintHeight_default = 0x7f0400f8;

    @AttrRes
    public static final int layout_constraintHeight_max = 0x7f0400f9;

    @AttrRes
    public static final int layout_constraintHeight_min = 0x7f0400fa;

    @AttrRes
    public static final int layout_constraintHeight_percent = 0x7f0400fb;

    @AttrRes
    public static final int layout_constraintHorizontal_bias = 0x7f0400fc;

    @AttrRes
    public static final int layout_constraintHorizontal_chainStyle = 0x7f0400fd;

    @AttrRes
    public static final int layout_constraintHorizontal_weight = 0x7f0400fe;

    @AttrRes
    public static final int layout_constraintLeft_creator = 0x7f0400ff;

    @AttrRes
    public static final int layout_constraintLeft_toLeftOf = 0x7f040100;

    @AttrRes
    public static final int layout_constraintLeft_toRightOf = 0x7f040101;

    @AttrRes
    public static final int layout_constraintRight_creator = 0x7f040102;

    @AttrRes
    public static final int layout_constraintRight_toLeftOf = 0x7f040103;

    @AttrRes
    public static final int layout_constraintRight_toRightOf = 0x7f040104;

    @AttrRes
    public static final int layout_constraintStart_toEndOf = 0x7f040105;

    @AttrRes
    public static final int layout_constraintStart_toStartOf = 0x7f040106;

    @AttrRes
    public static final int layout_constraintTop_creator = 0x7f040107;

    @AttrRes
    public static final int layout_constraintTop_toBottomOf = 0x7f040108;

    @AttrRes
    public static final int layout_constraintTop_toTopOf = 0x7f040109;

    @AttrRes
    public static final int layout_constraintVertical_bias = 0x7f04010a;

    @AttrRes
    public static final int layout_constraintVertical_chainStyle = 0x7f04010b;

    @AttrRes
    public static final int layout_constraintVertical_weight = 0x7f04010c;

    @AttrRes
    public static final int layout_constraintWidth_default = 0x7f04010d;

    @AttrRes
    public static final int layout_constraintWidth_max = 0x7f04010e;

    @AttrRes
    public static final int layout_constraintWidth_min = 0x7f04010f;

    @AttrRes
    public static final int layout_constraintWidth_percent = 0x7f040110;

    @AttrRes
    public static final int layout_dodgeInsetEdges = 0x7f040111;

    @AttrRes
    public static final int layout_editor_absoluteX = 0x7f040112;

    @AttrRes
    public static final int layout_editor_absoluteY = 0x7f040113;

    @AttrRes
    public static final int layout_goneMarginBottom = 0x7f040114;

    @AttrRes
    public static final int layout_goneMarginEnd = 0x7f040115;

    @AttrRes
    public static final int layout_goneMarginLeft = 0x7f040116;

    @AttrRes
    public static final int layout_goneMarginRight = 0x7f040117;

    @AttrRes
    public static final int layout_goneMarginStart = 0x7f040118;

    @AttrRes
    public static final int layout_goneMarginTop = 0x7f040119;

    @AttrRes
    public static final int layout_insetEdge = 0x7f04011a;

    @AttrRes
    public static final int layout_keyline = 0x7f04011b;

    @AttrRes
    public static final int layout_optimizationLevel = 0x7f04011c;

    @AttrRes
    public static final int layout_scrollFlags = 0x7f04011d;

    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f04011e;

    /**
     * The srl-prefixed names sort after layout_scrollInterpolator because 'r' comes before 's' is
     * false at the second letter only after the shared "s"; comparing 'c' (99) with 'r' (114) puts
     * scrollInterpolator, 0x7f04011e, first and srlBackgroundColor, 0x7f04011f, next.
     */
    @AttrRes
    public static final int layout_srlBackgroundColor = 0x7f04011f;

    @AttrRes
    public static final int layout_srlSpinnerStyle = 0x7f040120;

    @AttrRes
    public static final int lines = 0x7f040121;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f040122;

    @AttrRes
    public static final int listDividerAlertDialog = 0x7f040123;

    @AttrRes
    public static final int listItemLayout = 0x7f040124;

    @AttrRes
    public static final int listLayout = 0x7f040125;

    @AttrRes
    public static final int listMenuViewStyle = 0x7f040126;

    @AttrRes
    public static final int listPopupWindowStyle = 0x7f040127;

    @AttrRes
    public static final int listPreferredItemHeight = 0x7f040128;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f040129;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f04012a;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f04012b;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f04012c;

    @AttrRes
    public static final int logo = 0x7f04012d;

    @AttrRes
    public static final int logoDescription = 0x7f04012e;

    @AttrRes
    public static final int lottie_autoPlay = 0x7f04012f;

    @AttrRes
    public static final int lottie_colorFilter = 0x7f040130;

    @AttrRes
    public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f040131;

    @AttrRes
    public static final int lottie_fileName = 0x7f040132;

    @AttrRes
    public static final int lottie_imageAssetsFolder = 0x7f040133;

    @AttrRes
    public static final int lottie_loop = 0x7f040134;

    @AttrRes
    public static final int lottie_progress = 0x7f040135;

    @AttrRes
    public static final int lottie_rawRes = 0x7f040136;

    @AttrRes
    public static final int lottie_repeatCount = 0x7f040137;

    @AttrRes
    public static final int lottie_repeatMode = 0x7f040138;

    @AttrRes
    public static final int lottie_scale = 0x7f040139;

    @AttrRes
    public static final int lottie_url = 0x7f04013a;

    @AttrRes
    public static final int maxActionInlineWidth = 0x7f04013b;

    @AttrRes
    public static final int maxButtonHeight = 0x7f04013c;

    @AttrRes
    public static final int max_size = 0x7f04013d;

    @AttrRes
    public static final int measureWithLargestChild = 0x7f04013e;

    @AttrRes
    public static final int menu = 0x7f04013f;

    @AttrRes
    public static final int middleBarArrowSize = 0x7f040140;

    @AttrRes
    public static final int min_size = 0x7f040141;

    @AttrRes
    public static final int multiChoiceItemLayout = 0x7f040142;

    @AttrRes
    public static final int nameColor = 0x7f040143;

    @AttrRes
    public static final int navigationContentDescription = 0x7f040144;

    @AttrRes
    public static final int navigationIcon = 0x7f040145;

    @AttrRes
    public static final int navigationMode = 0x7f040146;

    @AttrRes
    public static final int needAlignCenter = 0x7f040147;

    @AttrRes
    public static final int neesWhite = 0x7f040148;

    @AttrRes
    public static final int numericModifiers = 0x7f040149;

    @AttrRes
    public static final int overlapAnchor = 0x7f04014a;

    @AttrRes
    public static final int paddingBottomNoButtons = 0x7f04014b;

    @AttrRes
    public static final int paddingEnd = 0x7f04014c;

    @AttrRes
    public static final int paddingStart = 0x7f04014d;

    @AttrRes
    public static final int paddingTopNoTitle = 0x7f04014e;

    @AttrRes
    public static final int panEnabled = 0x7f04014f;

    @AttrRes
    public static final int panelBackground = 0x7f040150;

    @AttrRes
    public static final int panelMenuListTheme = 0x7f040151;

    @AttrRes
    public static final int panelMenuListWidth = 0x7f040152;

    @AttrRes
    public static final int passwordToggleContentDescription = 0x7f040153;

    @AttrRes
    public static final int passwordToggleDrawable = 0x7f040154;

    @AttrRes
    public static final int passwordToggleEnabled = 0x7f040155;

    @AttrRes
    public static final int passwordToggleTint = 0x7f040156;

    @AttrRes
    public static final int passwordToggleTintMode = 0x7f040157;

    /**
     * The picture_ names take one run, 0x7f040158 to 0x7f04016f. Inside it, capitals sort before
     * underscores and lowercase: picture_leftBack_icon, 0x7f040166, comes before
     * picture_num_style, 0x7f040167, and picture_statusFontColor, 0x7f04016b, comes before
     * picture_status_color, 0x7f04016c.
     */
    @AttrRes
    public static final int picture_ac_preview_bottom_bg = 0x7f040158;

    @AttrRes
    public static final int picture_ac_preview_complete_textColor = 0x7f040159;

    @AttrRes
    public static final int picture_ac_preview_title_bg = 0x7f04015a;

    @AttrRes
    public static final int picture_ac_preview_title_textColor = 0x7f04015b;

    @AttrRes
    public static final int picture_arrow_down_icon = 0x7f04015c;

    @AttrRes
    public static final int picture_arrow_up_icon = 0x7f04015d;

    @AttrRes
    public static final int picture_bottom_bg = 0x7f04015e;

    @AttrRes
    public static final int picture_checked_num_style = 0x7f04015f;

    @AttrRes
    public static final int picture_checked_style = 0x7f040160;

    @AttrRes
    public static final int picture_complete_textColor = 0x7f040161;

    @AttrRes
    public static final int picture_crop_status_color = 0x7f040162;

    @AttrRes
    public static final int picture_crop_title_color = 0x7f040163;

    @AttrRes
    public static final int picture_crop_toolbar_bg = 0x7f040164;

    @AttrRes
    public static final int picture_folder_checked_dot = 0x7f040165;

    @AttrRes
    public static final int picture_leftBack_icon = 0x7f040166;

    @AttrRes
    public static final int picture_num_style = 0x7f040167;

    @AttrRes
    public static final int picture_preview_leftBack_icon = 0x7f040168;

    @AttrRes
    public static final int picture_preview_textColor = 0x7f040169;

    @AttrRes
    public static final int picture_right_textColor = 0x7f04016a;

    @AttrRes
    public static final int picture_statusFontColor = 0x7f04016b;

    @AttrRes
    public static final int picture_status_color = 0x7f04016c;

    @AttrRes
    public static final int picture_style_checkNumMode = 0x7f04016d;

    @AttrRes
    public static final int picture_style_numComplete = 0x7f04016e;

    @AttrRes
    public static final int picture_title_textColor = 0x7f04016f;

    @AttrRes
    public static final int played_color = 0x7f040170;

    @AttrRes
    public static final int player_layout_id = 0x7f040171;

    @AttrRes
    public static final int popupMenuStyle = 0x7f040172;

    @AttrRes
    public static final int popupPromptView = 0x7f040173;

    @AttrRes
    public static final int popupTheme = 0x7f040174;

    @AttrRes
    public static final int popupWindowStyle = 0x7f040175;

    @AttrRes
    public static final int preserveIconSpacing = 0x7f040176;

    @AttrRes
    public static final int pressedTranslationZ = 0x7f040177;

    @AttrRes
    public static final int progressBarPadding = 0x7f040178;

    /**
     * Highest value in the group. Because the ids are packed in name order, adding or removing one
     * attribute shifts the value of every name that sorts after it. Code compiled against the
     * earlier class keeps the old copied literals until it is recompiled, so it can then resolve a
     * neighbouring attribute instead of the intended one.
     */
    @AttrRes
    public static final int progressBarStyle = 0x7f040179;
  }
}
