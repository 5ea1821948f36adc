package com.ralvadex.carmodel;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Every field in this class is a static final int with a literal initializer, so each one is a
 * compile-time constant. Java copies the number itself into any class compiled against it. After a
 * value here changes, code that reads it keeps the old number until that code is recompiled.
 */
public final class R2 {

    /**
     * The nested class names match the resource type names, so a name reads as
     * R2.array.loading_anim in the same form as a generated R reference.
     */
    public static final class array {
        @ArrayRes
        public static final int carmodel_WheelArrayWeek = 2130903041;
        @ArrayRes
        public static final int loading_anim = 2130903042;
        @ArrayRes
        public static final int loading_ptr_anim = 2130903043;
        @ArrayRes
        public static final int pref_entries_pixel_format = 2130903044;
        @ArrayRes
        public static final int pref_entries_player = 2130903045;
        @ArrayRes
        public static final int pref_entry_summaries_pixel_format = 2130903046;
        @ArrayRes
        public static final int pref_entry_summaries_player = 2130903047;
        @ArrayRes
        public static final int pref_entry_values_pixel_format = 2130903048;
        @ArrayRes
        public static final int pref_entry_values_player = 2130903049;
    }

    /**
     * Attribute ids run from 2130969002 to 2130969300, one apart and with no gaps: 299 names, 299
     * values. The ids rise in the same order as the names, which are alphabetical. Inserting a
     * name in the middle therefore means picking a number outside this run or renumbering the
     * names after it.
     */
    public static final class attr {
        @AttrRes
        public static final int layout_goneMarginStart = 2130969002;
        @AttrRes
        public static final int layout_goneMarginTop = 2130969003;
        @AttrRes
        public static final int layout_insetEdge = 2130969004;
        @AttrRes
        public static final int layout_keyline = 2130969005;
        @AttrRes
        public static final int layout_optimizationLevel = 2130969006;
        @AttrRes
        public static final int layout_scrollFlags = 2130969007;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130969008;
        /**
         * The layout_srl and srl names form one consecutive block, so they can be checked together
         * against the library's own attribute declarations. None of them may share a number with
         * another entry.
         */
        @AttrRes
        public static final int layout_srlBackgroundColor = 2130969009;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 2130969010;
        @AttrRes
        public static final int lines = 2130969011;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130969012;
        @AttrRes
        public static final int listDividerAlertDialog = 2130969013;
        @AttrRes
        public static final int listItemLayout = 2130969014;
        @AttrRes
        public static final int listLayout = 2130969015;
        @AttrRes
        public static final int listMenuViewStyle = 2130969016;
        @AttrRes
        public static final int listPopupWindowStyle = 2130969017;
        @AttrRes
        public static final int listPreferredItemHeight = 2130969018;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130969019;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130969020;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130969021;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130969022;
        @AttrRes
        public static final int logo = 2130969023;
        @AttrRes
        public static final int logoDescription = 2130969024;
        /**
         * The lottie names use the consecutive ids 2130969025 to 2130969036. Each value must match
         * the id of the declared attribute with the same name.
         */
        @AttrRes
        public static final int lottie_autoPlay = 2130969025;
        @AttrRes
        public static final int lottie_colorFilter = 2130969026;
        @AttrRes
        public static final int lottie_enableMergePathsForKitKatAndAbove = 2130969027;
        @AttrRes
        public static final int lottie_fileName = 2130969028;
        @AttrRes
        public static final int lottie_imageAssetsFolder = 2130969029;
        @AttrRes
        public static final int lottie_loop = 2130969030;
        @AttrRes
        public static final int lottie_progress = 2130969031;
        @AttrRes
        public static final int lottie_rawRes = 2130969032;
        @AttrRes
        public static final int lottie_repeatCount = 2130969033;
        @AttrRes
        public static final int lottie_repeatMode = 2130969034;
        @AttrRes
        public static final int lottie_scale = 2130969035;
        @AttrRes
        public static final int lottie_url = 2130969036;
        @AttrRes
        public static final int maxActionInlineWidth = 2130969037;
        @AttrRes
        public static final int maxButtonHeight = 2130969038;
        @AttrRes
        public static final int max_size = 2130969039;
        @AttrRes
        public static final int measureWithLargestChild = 2130969040;
        @AttrRes
        public static final int menu = 2130969041;
        @AttrRes
        public static final int middleBarArrowSize = 2130969042;
        @AttrRes
        public static final int min_size = 2130969043;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130969044;
        @AttrRes
        public static final int nameColor = 2130969045;
        @AttrRes
        public static final int navigationContentDescription = 2130969046;
        @AttrRes
        public static final int navigationIcon = 2130969047;
        @AttrRes
        public static final int navigationMode = 2130969048;
        @AttrRes
        public static final int needAlignCenter = 2130969049;
        @AttrRes
        public static final int neesWhite = 2130969050;
        @AttrRes
        public static final int numericModifiers = 2130969051;
        @AttrRes
        public static final int overlapAnchor = 2130969052;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130969053;
        @AttrRes
        public static final int paddingEnd = 2130969054;
        @AttrRes
        public static final int paddingStart = 2130969055;
        @AttrRes
        public static final int paddingTopNoTitle = 2130969056;
        @AttrRes
        public static final int panEnabled = 2130969057;
        @AttrRes
        public static final int panelBackground = 2130969058;
        @AttrRes
        public static final int panelMenuListTheme = 2130969059;
        @AttrRes
        public static final int panelMenuListWidth = 2130969060;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130969061;
        @AttrRes
        public static final int passwordToggleDrawable = 2130969062;
        @AttrRes
        public static final int passwordToggleEnabled = 2130969063;
        @AttrRes
        public static final int passwordToggleTint = 2130969064;
        @AttrRes
        public static final int passwordToggleTintMode = 2130969065;
        /**
         * The picture names run from 2130969066 to 2130969089 with no gaps: 24 entries in one
         * block.
         */
        @AttrRes
        public static final int picture_ac_preview_bottom_bg = 2130969066;
        @AttrRes
        public static final int picture_ac_preview_complete_textColor = 2130969067;
        @AttrRes
        public static final int picture_ac_preview_title_bg = 2130969068;
        @AttrRes
        public static final int picture_ac_preview_title_textColor = 2130969069;
        @AttrRes
        public static final int picture_arrow_down_icon = 2130969070;
        @AttrRes
        public static final int picture_arrow_up_icon = 2130969071;
        @AttrRes
        public static final int picture_bottom_bg = 2130969072;
        @AttrRes
        public static final int picture_checked_num_style = 2130969073;
        @AttrRes
        public static final int picture_checked_style = 2130969074;
        @AttrRes
        public static final int picture_complete_textColor = 2130969075;
        @AttrRes
        public static final int picture_crop_status_color = 2130969076;
        @AttrRes
        public static final int picture_crop_title_color = 2130969077;
        @AttrRes
        public static final int picture_crop_toolbar_bg = 2130969078;
        @AttrRes
        public static final int picture_folder_checked_dot = 2130969079;
        @AttrRes
        public static final int picture_leftBack_icon = 2130969080;
        @AttrRes
        public static final int picture_num_style = 2130969081;
        @AttrRes
        public static final int picture_preview_leftBack_icon = 2130969082;
        @AttrRes
        public static final int picture_preview_textColor = 2130969083;
        @AttrRes
        public static final int picture_right_textColor = 2130969084;
        @AttrRes
        public static final int picture_statusFontColor = 2130969085;
        @AttrRes
        public static final int picture_status_color = 2130969086;
        @AttrRes
        public static final int picture_style_checkNumMode = 2130969087;
        @AttrRes
        public static final int picture_style_numComplete = 2130969088;
        @AttrRes
        public static final int picture_title_textColor = 2130969089;
        @AttrRes
        public static final int played_color = 2130969090;
        @AttrRes
        public static final int player_layout_id = 2130969091;
        @AttrRes
        public static final int popupMenuStyle = 2130969092;
        @AttrRes
        public static final int popupPromptView = 2130969093;
        @AttrRes
        public static final int popupTheme = 2130969094;
        @AttrRes
        public static final int popupWindowStyle = 2130969095;
        @AttrRes
        public static final int preserveIconSpacing = 2130969096;
        @AttrRes
        public static final int pressedTranslationZ = 2130969097;
        @AttrRes
        public static final int progressBarPadding = 2130969098;
        @AttrRes
        public static final int progressBarStyle = 2130969099;
        @AttrRes
        public static final int prompt = 2130969100;
        @AttrRes
        public static final int psb_backgroundColor = 2130969101;
        @AttrRes
        public static final int psb_max = 2130969102;
        @AttrRes
        public static final int psb_progress = 2130969103;
        @AttrRes
        public static final int psb_progressColor = 2130969104;
        @AttrRes
        public static final int psb_progressHeight = 2130969105;
        @AttrRes
        public static final int psb_thumbBackground = 2130969106;
        @AttrRes
        public static final int queryBackground = 2130969107;
        @AttrRes
        public static final int queryHint = 2130969108;
        @AttrRes
        public static final int quickScaleEnabled = 2130969109;
        @AttrRes
        public static final int radioButtonStyle = 2130969110;
        @AttrRes
        public static final int ratingBarStyle = 2130969111;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130969112;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130969113;
        @AttrRes
        public static final int resize_mode = 2130969114;
        @AttrRes
        public static final int reverseLayout = 2130969115;
        @AttrRes
        public static final int rewind_increment = 2130969116;
        @AttrRes
        public static final int rippleColor = 2130969117;
        @AttrRes
        public static final int scrimAnimationDuration = 2130969118;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130969119;
        @AttrRes
        public static final int scrubber_color = 2130969120;
        @AttrRes
        public static final int scrubber_disabled_size = 2130969121;
        @AttrRes
        public static final int scrubber_dragged_size = 2130969122;
        @AttrRes
        public static final int scrubber_enabled_size = 2130969123;
        @AttrRes
        public static final int searchHintIcon = 2130969124;
        @AttrRes
        public static final int searchIcon = 2130969125;
        @AttrRes
        public static final int searchViewStyle = 2130969126;
        @AttrRes
        public static final int seekBarStyle = 2130969127;
        @AttrRes
        public static final int selectableItemBackground = 2130969128;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130969129;
        @AttrRes
        public static final int showAsAction = 2130969130;
        @AttrRes
        public static final int showDividers = 2130969131;
        @AttrRes
        public static final int showText = 2130969132;
        @AttrRes
        public static final int showTitle = 2130969133;
        @AttrRes
        public static final int show_timeout = 2130969134;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130969135;
        @AttrRes
        public static final int spanCount = 2130969136;
        @AttrRes
        public static final int speed = 2130969137;
        @AttrRes
        public static final int spinBars = 2130969138;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130969139;
        @AttrRes
        public static final int spinnerMode = 2130969140;
        @AttrRes
        public static final int spinnerStyle = 2130969141;
        @AttrRes
        public static final int splitTrack = 2130969142;
        @AttrRes
        public static final int src = 2130969143;
        @AttrRes
        public static final int srcCompat = 2130969144;
        @AttrRes
        public static final int srlAccentColor = 2130969145;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130969146;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130969147;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130969148;
        @AttrRes
        public static final int srlDragRate = 2130969149;
        @AttrRes
        public static final int srlDrawableArrow = 2130969150;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130969151;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130969152;
        @AttrRes
        public static final int srlDrawableProgress = 2130969153;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130969154;
        @AttrRes
        public static final int srlDrawableSize = 2130969155;
        @AttrRes
        public static final int srlEnableAutoLoadmore = 2130969156;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130969157;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130969158;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130969159;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130969160;
        @AttrRes
        public static final int srlEnableLastTime = 2130969161;
        @AttrRes
        public static final int srlEnableLoadmore = 2130969162;
        @AttrRes
        public static final int srlEnableLoadmoreWhenContentNotFull = 2130969163;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130969164;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130969165;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130969166;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130969167;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130969168;
        @AttrRes
        public static final int srlEnableRefresh = 2130969169;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130969170;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130969171;
        @AttrRes
        public static final int srlFinishDuration = 2130969172;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130969173;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130969174;
        @AttrRes
        public static final int srlFooterHeight = 2130969175;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130969176;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130969177;
        @AttrRes
        public static final int srlHeaderHeight = 2130969178;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130969179;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130969180;
        @AttrRes
        public static final int srlPrimaryColor = 2130969181;
        @AttrRes
        public static final int srlReboundDuration = 2130969182;
        @AttrRes
        public static final int srlTextSizeTime = 2130969183;
        @AttrRes
        public static final int srlTextSizeTitle = 2130969184;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130969185;
        @AttrRes
        public static final int stackFromEnd = 2130969186;
        @AttrRes
        public static final int state_above_anchor = 2130969187;
        @AttrRes
        public static final int state_collapsed = 2130969188;
        @AttrRes
        public static final int state_collapsible = 2130969189;
        @AttrRes
        public static final int statusBarBackground = 2130969190;
        @AttrRes
        public static final int statusBarScrim = 2130969191;
        @AttrRes
        public static final int subMenuArrow = 2130969192;
        @AttrRes
        public static final int submitBackground = 2130969193;
        @AttrRes
        public static final int subtitle = 2130969194;
        @AttrRes
        public static final int subtitleTextAppearance = 2130969195;
        @AttrRes
        public static final int subtitleTextColor = 2130969196;
        @AttrRes
        public static final int subtitleTextStyle = 2130969197;
        @AttrRes
        public static final int suggestionRowLayout = 2130969198;
        @AttrRes
        public static final int surface_type = 2130969199;
        @AttrRes
        public static final int switchMinWidth = 2130969200;
        @AttrRes
        public static final int switchPadding = 2130969201;
        @AttrRes
        public static final int switchStyle = 2130969202;
        @AttrRes
        public static final int switchTextAppearance = 2130969203;
        @AttrRes
        public static final int tabBackground = 2130969204;
        @AttrRes
        public static final int tabContentStart = 2130969205;
        @AttrRes
        public static final int tabGravity = 2130969206;
        @AttrRes
        public static final int tabIndicatorColor = 2130969207;
        @AttrRes
        public static final int tabIndicatorHeight = 2130969208;
        @AttrRes
        public static final int tabMaxWidth = 2130969209;
        @AttrRes
        public static final int tabMinWidth = 2130969210;
        @AttrRes
        public static final int tabMode = 2130969211;
        @AttrRes
        public static final int tabPadding = 2130969212;
        @AttrRes
        public static final int tabPaddingBottom = 2130969213;
        @AttrRes
        public static final int tabPaddingEnd = 2130969214;
        @AttrRes
        public static final int tabPaddingStart = 2130969215;
        @AttrRes
        public static final int tabPaddingTop = 2130969216;
        @AttrRes
        public static final int tabSelectedTextColor = 2130969217;
        @AttrRes
        public static final int tabTextAppearance = 2130969218;
        @AttrRes
        public static final int tabTextColor = 2130969219;
        @AttrRes
        public static final int text = 2130969220;
        @AttrRes
        public static final int textAllCaps = 2130969221;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969222;
        @AttrRes
        public static final int textAppearanceListItem = 2130969223;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969224;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969225;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969226;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969227;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969228;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969229;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969230;
        @AttrRes
        public static final int textColorError = 2130969231;
        @AttrRes
        public static final int textColorSearchUrl = 2130969232;
        @AttrRes
        public static final int textSize = 2130969233;
        @AttrRes
        public static final int text_hint = 2130969234;
        @AttrRes
        public static final int theme = 2130969235;
        @AttrRes
        public static final int thickness = 2130969236;
        @AttrRes
        public static final int thumbTextPadding = 2130969237;
        @AttrRes
        public static final int thumbTint = 2130969238;
        @AttrRes
        public static final int thumbTintMode = 2130969239;
        @AttrRes
        public static final int tickMark = 2130969240;
        @AttrRes
        public static final int tickMarkTint = 2130969241;
        @AttrRes
        public static final int tickMarkTintMode = 2130969242;
        @AttrRes
        public static final int tileBackgroundColor = 2130969243;
        @AttrRes
        public static final int tint = 2130969244;
        @AttrRes
        public static final int tintMode = 2130969245;
        @AttrRes
        public static final int title = 2130969246;
        @AttrRes
        public static final int titleEnabled = 2130969247;
        @AttrRes
        public static final int titleMargin = 2130969248;
        @AttrRes
        public static final int titleMarginBottom = 2130969249;
        @AttrRes
        public static final int titleMarginEnd = 2130969250;
        @AttrRes
        public static final int titleMarginStart = 2130969251;
        @AttrRes
        public static final int titleMarginTop = 2130969252;
        @AttrRes
        public static final int titleMargins = 2130969253;
        @AttrRes
        public static final int titleTextAppearance = 2130969254;
        @AttrRes
        public static final int titleTextColor = 2130969255;
        @AttrRes
        public static final int titleTextStyle = 2130969256;
        @AttrRes
        public static final int toolbarId = 2130969257;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969258;
        @AttrRes
        public static final int toolbarStyle = 2130969259;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969260;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969261;
        @AttrRes
        public static final int tooltipText = 2130969262;
        @AttrRes
        public static final int topBottomBarArrowSize = 2130969263;
        @AttrRes
        public static final int touch_target_height = 2130969264;
        @AttrRes
        public static final int track = 2130969265;
        @AttrRes
        public static final int trackTint = 2130969266;
        @AttrRes
        public static final int trackTintMode = 2130969267;
        /**
         * The ucrop names use 2130969268 to 2130969283, sixteen consecutive ids that follow
         * trackTintMode at 2130969267.
         */
        @AttrRes
        public static final int ucrop_artv_ratio_title = 2130969268;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 2130969269;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 2130969270;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 2130969271;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 2130969272;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 2130969273;
        @AttrRes
        public static final int ucrop_dimmed_color = 2130969274;
        @AttrRes
        public static final int ucrop_frame_color = 2130969275;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 2130969276;
        @AttrRes
        public static final int ucrop_grid_color = 2130969277;
        @AttrRes
        public static final int ucrop_grid_column_count = 2130969278;
        @AttrRes
        public static final int ucrop_grid_row_count = 2130969279;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 2130969280;
        @AttrRes
        public static final int ucrop_show_frame = 2130969281;
        @AttrRes
        public static final int ucrop_show_grid = 2130969282;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 2130969283;
        @AttrRes
        public static final int unplayed_color = 2130969284;
        @AttrRes
        public static final int useCompatPadding = 2130969285;
        @AttrRes
        public static final int use_artwork = 2130969286;
        @AttrRes
        public static final int use_controller = 2130969287;
        @AttrRes
        public static final int viewInflaterClass = 2130969288;
        @AttrRes
        public static final int voiceIcon = 2130969289;
        @AttrRes
        public static final int windowActionBar = 2130969290;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969291;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969292;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969293;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969294;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969295;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969296;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969297;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969298;
        @AttrRes
        public static final int windowNoTitle = 2130969299;
        /**
         * This is the highest attribute id here. A new attribute placed after it would take
         * 2130969301, provided the resource table gives that id to the same name.
         */
        @AttrRes
        public static final int zoomEnabled = 2130969300;
    }
}
