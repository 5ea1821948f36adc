package com.drarono.autoeasy.module.login;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Resource-id class. The nested attr and array classes map resource names to their integer ids.
 */
public final class R2 {

  /**
   * Every field here is static, final and set from an int literal, so each is a compile-time
   * constant. The Java compiler copies the value into every class that reads it, which is why
   * these fields can serve as switch case labels and annotation arguments. It also means that
   * changing a value here has no effect on callers that are already compiled until they are
   * rebuilt. Within this class, all values share the upper half 0x7f04 and rise by exactly one per
   * field in sorted name order. They run from 0x7f04011f to 0x7f040248: 0x248 - 0x11f + 1 = 298
   * fields, and no value repeats.
   */
  public static final class attr {

    @AttrRes
    public static final int layout_goneMarginTop = 0x7f04011f;

    @AttrRes
    public static final int layout_insetEdge = 0x7f040120;

    @AttrRes
    public static final int layout_keyline = 0x7f040121;

    @AttrRes
    public static final int layout_optimizationLevel = 0x7f040122;

    @AttrRes
    public static final int layout_scrollFlags = 0x7f040123;

    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f040124;

    @AttrRes
    public static final int layout_srlBackgroundColor = 0x7f040125;

    @AttrRes
    public static final int layout_srlSpinnerStyle = 0x7f040126;

    @AttrRes
    public static final int lines = 0x7f040127;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f040128;

    @AttrRes
    public static final int listDividerAlertDialog = 0x7f040129;

    @AttrRes
    public static final int listItemLayout = 0x7f04012a;

    @AttrRes
    public static final int listLayout = 0x7f04012b;

    @AttrRes
    public static final int listMenuViewStyle = 0x7f04012c;

    @AttrRes
    public static final int listPopupWindowStyle = 0x7f04012d;

    @AttrRes
    public static final int listPreferredItemHeight = 0x7f04012e;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f04012f;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f040130;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f040131;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f040132;

    @AttrRes
    public static final int logo = 0x7f040133;

    @AttrRes
    public static final int logoDescription = 0x7f040134;

    @AttrRes
    public static final int lottie_autoPlay = 0x7f040135;

    @AttrRes
    public static final int lottie_colorFilter = 0x7f040136;

    @AttrRes
    public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f040137;

    @AttrRes
    public static final int lottie_fileName = 0x7f040138;

    @AttrRes
    public static final int lottie_imageAssetsFolder = 0x7f040139;

    @AttrRes
    public static final int lottie_loop = 0x7f04013a;

    @AttrRes
    public static final int lottie_progress = 0x7f04013b;

    @AttrRes
    public static final int lottie_rawRes = 0x7f04013c;

    @AttrRes
    public static final int lottie_repeatCount = 0x7f04013d;

    @AttrRes
    public static final int lottie_repeatMode = 0x7f04013e;

    @AttrRes
    public static final int lottie_scale = 0x7f04013f;

    @AttrRes
    public static final int lottie_url = 0x7f040140;

    @AttrRes
    public static final int maxActionInlineWidth = 0x7f040141;

    @AttrRes
    public static final int maxButtonHeight = 0x7f040142;

    /**
     * Name order here is by character code, and '_' (0x5F) sorts after every letter. That is why
     * max_size (0x7f040143) follows maxButtonHeight (0x7f040142) rather than sitting before
     * maxActionInlineWidth.
     */
    @AttrRes
    public static final int max_size = 0x7f040143;

    @AttrRes
    public static final int measureWithLargestChild = 0x7f040144;

    @AttrRes
    public static final int menu = 0x7f040145;

    @AttrRes
    public static final int middleBarArrowSize = 0x7f040146;

    /**
     * min_size (0x7f040147) is separated from max_size (0x7f040143) by three other names. The two
     * sizes are not a pair of adjacent ids, so neither can be derived from the other.
     */
    @AttrRes
    public static final int min_size = 0x7f040147;

    @AttrRes
    public static final int multiChoiceItemLayout = 0x7f040148;

    @AttrRes
    public static final int nameColor = 0x7f040149;

    @AttrRes
    public static final int navigationContentDescription = 0x7f04014a;

    @AttrRes
    public static final int navigationIcon = 0x7f04014b;

    @AttrRes
    public static final int navigationMode = 0x7f04014c;

    @AttrRes
    public static final int needAlignCenter = 0x7f04014d;

    @AttrRes
    public static final int neesWhite = 0x7f04014e;

    @AttrRes
    public static final int numericModifiers = 0x7f04014f;

    @AttrRes
    public static final int overlapAnchor = 0x7f040150;

    @AttrRes
    public static final int paddingBottomNoButtons = 0x7f040151;

    @AttrRes
    public static final int paddingEnd = 0x7f040152;

    @AttrRes
    public static final int paddingStart = 0x7f040153;

    @AttrRes
    public static final int paddingTopNoTitle = 0x7f040154;

    @AttrRes
    public static final int panEnabled = 0x7f040155;

    @AttrRes
    public static final int panelBackground = 0x7f040156;

    @AttrRes
    public static final int panelMenuListTheme = 0x7f040157;

    @AttrRes
    public static final int panelMenuListWidth = 0x7f040158;

    @AttrRes
    public static final int passwordToggleContentDescription = 0x7f040159;

    @AttrRes
    public static final int passwordToggleDrawable = 0x7f04015a;

    @AttrRes
    public static final int passwordToggleEnabled = 0x7f04015b;

    @AttrRes
    public static final int passwordToggleTint = 0x7f04015c;

    @AttrRes
    public static final int passwordToggleTintMode = 0x7f04015d;

    @AttrRes
    public static final int picture_ac_preview_bottom_bg = 0x7f04015e;

    @AttrRes
    public static final int picture_ac_preview_complete_textColor = 0x7f04015f;

    @AttrRes
    public static final int picture_ac_preview_title_bg = 0x7f040160;

    @AttrRes
    public static final int picture_ac_preview_title_textColor = 0x7f040161;

    @AttrRes
    public static final int picture_arrow_down_icon = 0x7f040162;

    @AttrRes
    public static final int picture_arrow_up_icon = 0x7f040163;

    @AttrRes
    public static final int picture_bottom_bg = 0x7f040164;

    @AttrRes
    public static final int picture_checked_num_style = 0x7f040165;

    @AttrRes
    public static final int picture_checked_style = 0x7f040166;

    @AttrRes
    public static final int picture_complete_textColor = 0x7f040167;

    @AttrRes
    public static final int picture_crop_status_color = 0x7f040168;

    @AttrRes
    public static final int picture_crop_title_color = 0x7f040169;

    @AttrRes
    public static final int picture_crop_toolbar_bg = 0x7f04016a;

    @AttrRes
    public static final int picture_folder_checked_dot = 0x7f04016b;

    @AttrRes
    public static final int picture_leftBack_icon = 0x7f04016c;

    @AttrRes
    public static final int picture_num_style = 0x7f04016d;

    @AttrRes
    public static final int picture_preview_leftBack_icon = 0x7f04016e;

    @AttrRes
    public static final int picture_preview_textColor = 0x7f04016f;

    @AttrRes
    public static final int picture_right_textColor = 0x7f040170;

    @AttrRes
    public static final int picture_statusFontColor = 0x7f040171;

    @AttrRes
    public static final int picture_status_color = 0x7f040172;

    @AttrRes
    public static final int picture_style_checkNumMode = 0x7f040173;

    @AttrRes
    public static final int picture_style_numComplete = 0x7f040174;

    @AttrRes
    public static final int picture_title_textColor = 0x7f040175;

    @AttrRes
    public static final int played_color = 0x7f040176;

    @AttrRes
    public static final int player_layout_id = 0x7f040177;

    @AttrRes
    public static final int popupMenuStyle = 0x7f040178;

    @AttrRes
    public static final int popupPromptView = 0x7f040179;

    @AttrRes
    public static final int popupTheme = 0x7f04017a;

    @AttrRes
    public static final int popupWindowStyle = 0x7f04017b;

    @AttrRes
    public static final int preserveIconSpacing = 0x7f04017c;

    @AttrRes
    public static final int pressedTranslationZ = 0x7f04017d;

    @AttrRes
    public static final int progressBarPadding = 0x7f04017e;

    @AttrRes
    public static final int progressBarStyle = 0x7f04017f;

    @AttrRes
    public static final int prompt = 0x7f040180;

    @AttrRes
    public static final int psb_backgroundColor = 0x7f040181;

    @AttrRes
    public static final int psb_max = 0x7f040182;

    @AttrRes
    public static final int psb_progress = 0x7f040183;

    @AttrRes
    public static final int psb_progressColor = 0x7f040184;

    @AttrRes
    public static final int psb_progressHeight = 0x7f040185;

    @AttrRes
    public static final int psb_thumbBackground = 0x7f040186;

    @AttrRes
    public static final int queryBackground = 0x7f040187;

    @AttrRes
    public static final int queryHint = 0x7f040188;

    @AttrRes
    public static final int quickScaleEnabled = 0x7f040189;

    @AttrRes
    public static final int radioButtonStyle = 0x7f04018a;

    @AttrRes
    public static final int ratingBarStyle = 0x7f04018b;

    @AttrRes
    public static final int ratingBarStyleIndicator = 0x7f04018c;

    @AttrRes
    public static final int ratingBarStyleSmall = 0x7f04018d;

    @AttrRes
    public static final int resize_mode = 0x7f04018e;

    @AttrRes
    public static final int reverseLayout = 0x7f04018f;

    @AttrRes
    public static final int rewind_increment = 0x7f040190;

    @AttrRes
    public static final int rippleColor = 0x7f040191;

    @AttrRes
    public static final int scrimAnimationDuration = 0x7f040192;

    @AttrRes
    public static final int scrimVisibleHeightTrigger = 0x7f040193;

    @AttrRes
    public static final int scrubber_color = 0x7f040194;

    @AttrRes
    public static final int scrubber_disabled_size = 0x7f040195;

    @AttrRes
    public static final int scrubber_dragged_size = 0x7f040196;

    @AttrRes
    public static final int scrubber_enabled_size = 0x7f040197;

    @AttrRes
    public static final int searchHintIcon = 0x7f040198;

    @AttrRes
    public static final int searchIcon = 0x7f040199;

    @AttrRes
    public static final int searchViewStyle = 0x7f04019a;

    @AttrRes
    public static final int seekBarStyle = 0x7f04019b;

    @AttrRes
    public static final int selectableItemBackground = 0x7f04019c;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 0x7f04019d;

    @AttrRes
    public static final int showAsAction = 0x7f04019e;

    @AttrRes
    public static final int showDividers = 0x7f04019f;

    @AttrRes
    public static final int showText = 0x7f0401a0;

    @AttrRes
    public static final int showTitle = 0x7f0401a1;

    /**
     * show_timeout comes after showTitle for the same reason: 'T' is 0x54 and '_' is 0x5F. The
     * result is 0x7f0401a1 for showTitle and 0x7f0401a2 for show_timeout.
     */
    @AttrRes
    public static final int show_timeout = 0x7f0401a2;

    @AttrRes
    public static final int singleChoiceItemLayout = 0x7f0401a3;

    @AttrRes
    public static final int spanCount = 0x7f0401a4;

    @AttrRes
    public static final int speed = 0x7f0401a5;

    @AttrRes
    public static final int spinBars = 0x7f0401a6;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 0x7f0401a7;

    @AttrRes
    public static final int spinnerMode = 0x7f0401a8;

    @AttrRes
    public static final int spinnerStyle = 0x7f0401a9;

    @AttrRes
    public static final int splitTrack = 0x7f0401aa;

    @AttrRes
    public static final int src = 0x7f0401ab;

    @AttrRes
    public static final int srcCompat = 0x7f0401ac;

    @AttrRes
    public static final int srlAccentColor = 0x7f0401ad;

    @AttrRes
    public static final int srlClassicsSpinnerStyle = 0x7f0401ae;

    @AttrRes
    public static final int srlDisableContentWhenLoading = 0x7f0401af;

    @AttrRes
    public static final int srlDisableContentWhenRefresh = 0x7f0401b0;

    @AttrRes
    public static final int srlDragRate = 0x7f0401b1;

    @AttrRes
    public static final int srlDrawableArrow = 0x7f0401b2;

    @AttrRes
    public static final int srlDrawableArrowSize = 0x7f0401b3;

    @AttrRes
    public static final int srlDrawableMarginRight = 0x7f0401b4;

    @AttrRes
    public static final int srlDrawableProgress = 0x7f0401b5;

    @AttrRes
    public static final int srlDrawableProgressSize = 0x7f0401b6;

    @AttrRes
    public static final int srlDrawableSize = 0x7f0401b7;

    @AttrRes
    public static final int srlEnableAutoLoadmore = 0x7f0401b8;

    @AttrRes
    public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f0401b9;

    @AttrRes
    public static final int srlEnableFooterTranslationContent = 0x7f0401ba;

    @AttrRes
    public static final int srlEnableHeaderTranslationContent = 0x7f0401bb;

    @AttrRes
    public static final int srlEnableHorizontalDrag = 0x7f0401bc;

    @AttrRes
    public static final int srlEnableLastTime = 0x7f0401bd;

    @AttrRes
    public static final int srlEnableLoadmore = 0x7f0401be;

    @AttrRes
    public static final int srlEnableLoadmoreWhenContentNotFull = 0x7f0401bf;

    @AttrRes
    public static final int srlEnableNestedScrolling = 0x7f0401c0;

    @AttrRes
    public static final int srlEnableOverScrollBounce = 0x7f0401c1;

    @AttrRes
    public static final int srlEnableOverScrollDrag = 0x7f0401c2;

    @AttrRes
    public static final int srlEnablePreviewInEditMode = 0x7f0401c3;

    @AttrRes
    public static final int srlEnablePureScrollMode = 0x7f0401c4;

    @AttrRes
    public static final int srlEnableRefresh = 0x7f0401c5;

    @AttrRes
    public static final int srlEnableScrollContentWhenLoaded = 0x7f0401c6;

    @AttrRes
    public static final int srlEnableScrollContentWhenRefreshed = 0x7f0401c7;

    @AttrRes
    public static final int srlFinishDuration = 0x7f0401c8;

    @AttrRes
    public static final int srlFixedFooterViewId = 0x7f0401c9;

    @AttrRes
    public static final int srlFixedHeaderViewId = 0x7f0401ca;

    @AttrRes
    public static final int srlFooterHeight = 0x7f0401cb;

    @AttrRes
    public static final int srlFooterMaxDragRate = 0x7f0401cc;

    @AttrRes
    public static final int srlFooterTriggerRate = 0x7f0401cd;

    @AttrRes
    public static final int srlHeaderHeight = 0x7f0401ce;

    @AttrRes
    public static final int srlHeaderMaxDragRate = 0x7f0401cf;

    @AttrRes
    public static final int srlHeaderTriggerRate = 0x7f0401d0;

    @AttrRes
    public static final int srlPrimaryColor = 0x7f0401d1;

    @AttrRes
    public static final int srlReboundDuration = 0x7f0401d2;

    @AttrRes
    public static final int srlTextSizeTime = 0x7f0401d3;

    @AttrRes
    public static final int srlTextSizeTitle = 0x7f0401d4;

    @AttrRes
    public static final int srlTextTimeMarginTop = 0x7f0401d5;

    @AttrRes
    public static final int stackFromEnd = 0x7f0401d6;

    @AttrRes
    public static final int state_above_anchor = 0x7f0401d7;

    @AttrRes
    public static final int state_collapsed = 0x7f0401d8;

    @AttrRes
    public static final int state_collapsible = 0x7f0401d9;

    @AttrRes
    public static final int statusBarBackground = 0x7f0401da;

    @AttrRes
    public static final int statusBarScrim = 0x7f0401db;

    @AttrRes
    public static final int subMenuArrow = 0x7f0401dc;

    @AttrRes
    public static final int submitBackground = 0x7f0401dd;

    @AttrRes
    public static final int subtitle = 0x7f0401de;

    @AttrRes
    public static final int subtitleTextAppearance = 0x7f0401df;

    @AttrRes
    public static final int subtitleTextColor = 0x7f0401e0;

    @AttrRes
    public static final int subtitleTextStyle = 0x7f0401e1;

    @AttrRes
    public static final int suggestionRowLayout = 0x7f0401e2;

    @AttrRes
    public static final int surface_type = 0x7f0401e3;

    @AttrRes
    public static final int switchMinWidth = 0x7f0401e4;

    @AttrRes
    public static final int switchPadding = 0x7f0401e5;

    @AttrRes
    public static final int switchStyle = 0x7f0401e6;

    @AttrRes
    public static final int switchTextAppearance = 0x7f0401e7;

    @AttrRes
    public static final int tabBackground = 0x7f0401e8;

    @AttrRes
    public static final int tabContentStart = 0x7f0401e9;

    @AttrRes
    public static final int tabGravity = 0x7f0401ea;

    @AttrRes
    public static final int tabIndicatorColor = 0x7f0401eb;

    @AttrRes
    public static final int tabIndicatorHeight = 0x7f0401ec;

    @AttrRes
    public static final int tabMaxWidth = 0x7f0401ed;

    @AttrRes
    public static final int tabMinWidth = 0x7f0401ee;

    @AttrRes
    public static final int tabMode = 0x7f0401ef;

    @AttrRes
    public static final int tabPadding = 0x7f0401f0;

    @AttrRes
    public static final int tabPaddingBottom = 0x7f0401f1;

    @AttrRes
    public static final int tabPaddingEnd = 0x7f0401f2;

    @AttrRes
    public static final int tabPaddingStart = 0x7f0401f3;

    @AttrRes
    public static final int tabPaddingTop = 0x7f0401f4;

    @AttrRes
    public static final int tabSelectedTextColor = 0x7f0401f5;

    @AttrRes
    public static final int tabTextAppearance = 0x7f0401f6;

    @AttrRes
    public static final int tabTextColor = 0x7f0401f7;

    @AttrRes
    public static final int text = 0x7f0401f8;

    @AttrRes
    public static final int textAllCaps = 0x7f0401f9;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x7f0401fa;

    @AttrRes
    public static final int textAppearanceListItem = 0x7f0401fb;

    @AttrRes
    public static final int textAppearanceListItemSecondary = 0x7f0401fc;

    @AttrRes
    public static final int textAppearanceListItemSmall = 0x7f0401fd;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x7f0401fe;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x7f0401ff;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x7f040200;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x7f040201;

    @AttrRes
    public static final int textColorAlertDialogListItem = 0x7f040202;

    @AttrRes
    public static final int textColorError = 0x7f040203;

    @AttrRes
    public static final int textColorSearchUrl = 0x7f040204;

    @AttrRes
    public static final int textSize = 0x7f040205;

    /**
     * text_hint (0x7f040206) sorts after textSize (0x7f040205) because 'S' (0x53) is below '_'
     * (0x5F). In the same way, layout_srlBackgroundColor sits among the layout_ names, far from
     * the srl group that starts at 0x7f0401ad.
     */
    @AttrRes
    public static final int text_hint = 0x7f040206;

    @AttrRes
    public static final int theme = 0x7f040207;

    @AttrRes
    public static final int thickness = 0x7f040208;

    @AttrRes
    public static final int thumbTextPadding = 0x7f040209;

    @AttrRes
    public static final int thumbTint = 0x7f04020a;

    @AttrRes
    public static final int thumbTintMode = 0x7f04020b;

    @AttrRes
    public static final int tickMark = 0x7f04020c;

    @AttrRes
    public static final int tickMarkTint = 0x7f04020d;

    @AttrRes
    public static final int tickMarkTintMode = 0x7f04020e;

    @AttrRes
    public static final int tileBackgroundColor = 0x7f04020f;

    @AttrRes
    public static final int tint = 0x7f040210;

    @AttrRes
    public static final int tintMode = 0x7f040211;

    @AttrRes
    public static final int title = 0x7f040212;

    @AttrRes
    public static final int titleEnabled = 0x7f040213;

    @AttrRes
    public static final int titleMargin = 0x7f040214;

    @AttrRes
    public static final int titleMarginBottom = 0x7f040215;

    @AttrRes
    public static final int titleMarginEnd = 0x7f040216;

    @AttrRes
    public static final int titleMarginStart = 0x7f040217;

    @AttrRes
    public static final int titleMarginTop = 0x7f040218;

    @AttrRes
    public static final int titleMargins = 0x7f040219;

    @AttrRes
    public static final int titleTextAppearance = 0x7f04021a;

    @AttrRes
    public static final int titleTextColor = 0x7f04021b;

    @AttrRes
    public static final int titleTextStyle = 0x7f04021c;

    @AttrRes
    public static final int toolbarId = 0x7f04021d;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f04021e;

    @AttrRes
    public static final int toolbarStyle = 0x7f04021f;

    @AttrRes
    public static final int tooltipForegroundColor = 0x7f040220;

    @AttrRes
    public static final int tooltipFrameBackground = 0x7f040221;

    @AttrRes
    public static final int tooltipText = 0x7f040222;

    @AttrRes
    public static final int topBottomBarArrowSize = 0x7f040223;

    @AttrRes
    public static final int touch_target_height = 0x7f040224;

    @AttrRes
    public static final int track = 0x7f040225;

    @AttrRes
    public static final int trackTint = 0x7f040226;

    @AttrRes
    public static final int trackTintMode = 0x7f040227;

    @AttrRes
    public static final int ucrop_artv_ratio_title = 0x7f040228;

    @AttrRes
    public static final int ucrop_artv_ratio_x = 0x7f040229;

    @AttrRes
    public static final int ucrop_artv_ratio_y = 0x7f04022a;

    @AttrRes
    public static final int ucrop_aspect_ratio_x = 0x7f04022b;

    @AttrRes
    public static final int ucrop_aspect_ratio_y = 0x7f04022c;

    @AttrRes
    public static final int ucrop_circle_dimmed_layer = 0x7f04022d;

    @AttrRes
    public static final int ucrop_dimmed_color = 0x7f04022e;

    @AttrRes
    public static final int ucrop_frame_color = 0x7f04022f;

    @AttrRes
    public static final int ucrop_frame_stroke_size = 0x7f040230;

    @AttrRes
    public static final int ucrop_grid_color = 0x7f040231;

    @AttrRes
    public static final int ucrop_grid_column_count = 0x7f040232;

    @AttrRes
    public static final int ucrop_grid_row_count = 0x7f040233;

    @AttrRes
    public static final int ucrop_grid_stroke_size = 0x7f040234;

    @AttrRes
    public static final int ucrop_show_frame = 0x7f040235;

    @AttrRes
    public static final int ucrop_show_grid = 0x7f040236;

    @AttrRes
    public static final int ucrop_show_oval_crop_frame = 0x7f040237;

    @AttrRes
    public static final int unplayed_color = 0x7f040238;

    @AttrRes
    public static final int useCompatPadding = 0x7f040239;

    @AttrRes
    public static final int use_artwork = 0x7f04023a;

    @AttrRes
    public static final int use_controller = 0x7f04023b;

    @AttrRes
    public static final int viewInflaterClass = 0x7f04023c;

    @AttrRes
    public static final int voiceIcon = 0x7f04023d;

    @AttrRes
    public static final int windowActionBar = 0x7f04023e;

    @AttrRes
    public static final int windowActionBarOverlay = 0x7f04023f;

    @AttrRes
    public static final int windowActionModeOverlay = 0x7f040240;

    @AttrRes
    public static final int windowFixedHeightMajor = 0x7f040241;

    @AttrRes
    public static final int windowFixedHeightMinor = 0x7f040242;

    @AttrRes
    public static final int windowFixedWidthMajor = 0x7f040243;

    @AttrRes
    public static final int windowFixedWidthMinor = 0x7f040244;

    @AttrRes
    public static final int windowMinWidthMajor = 0x7f040245;

    @AttrRes
    public static final int windowMinWidthMinor = 0x7f040246;

    @AttrRes
    public static final int windowNoTitle = 0x7f040247;

    @AttrRes
    public static final int zoomEnabled = 0x7f040248;
  }

  /**
   * Array ids share the upper half 0x7f03 and run from 0x7f030001 to 0x7f030008: eight fields, one
   * apart, with none ending in 0000. Keep these apart from the attr ids above; the two groups
   * differ only in the upper half (0x7f03 versus 0x7f04), so a mixed-up int is not obvious by eye.
   */
  public static final class array {

    /**
     * Refer to each array by its field name. The one-step spacing between loading_anim
     * (0x7f030001) and loading_ptr_anim (0x7f030002) is a property of the current values, and
     * nothing in this class promises that one id can be reached from another by adding an offset.
     */
    @ArrayRes
    public static final int loading_anim = 0x7f030001;

    @ArrayRes
    public static final int loading_ptr_anim = 0x7f030002;

    /**
     * The pixel_format and player names each have an entries, an entry_summaries and an
     * entry_values id. Because ids follow name order, the two groups interleave: pixel_format
     * holds 0x7f030003, 0x7f030005 and 0x7f030007, while player holds 0x7f030004, 0x7f030006 and
     * 0x7f030008. Members of one group are two apart, not adjacent, so each must be read through
     * its own field name.
     */
    @ArrayRes
    public static final int pref_entries_pixel_format = 0x7f030003;

    @ArrayRes
    public static final int pref_entries_player = 0x7f030004;

    @ArrayRes
    public static final int pref_entry_summaries_pixel_format = 0x7f030005;

    @ArrayRes
    public static final int pref_entry_summaries_player = 0x7f030006;

    @ArrayRes
    public static final int pref_entry_values_pixel_format = 0x7f030007;

    @ArrayRes
    public static final int pref_entry_values_player = 0x7f030008;
  }
}
