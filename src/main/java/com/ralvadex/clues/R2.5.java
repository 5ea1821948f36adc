package com.ralvadex.clues;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource ids as compile-time constants, grouped by resource type. The class is final and
 * has only static members, so it is never subclassed and needs no instance. Every field is a
 * static final int with a literal value, so javac copies the value into each class that reads it.
 * A changed value therefore reaches a caller only after that caller is recompiled.
 */
public final class R2 {
    /**
     * Eight array ids run from 2130903041 to 2130903048 in declaration order, with no gaps.
     * Because they are constant expressions, they can serve as switch case labels and annotation
     * arguments, which non-constant fields could not.
     */
    public static final class array {
        @ArrayRes
        public static final int loading_anim = 2130903041;
        @ArrayRes
        public static final int loading_ptr_anim = 2130903042;
        @ArrayRes
        public static final int pref_entries_pixel_format = 2130903043;
        @ArrayRes
        public static final int pref_entries_player = 2130903044;
        @ArrayRes
        public static final int pref_entry_summaries_pixel_format = 2130903045;
        @ArrayRes
        public static final int pref_entry_summaries_player = 2130903046;
        @ArrayRes
        public static final int pref_entry_values_pixel_format = 2130903047;
        @ArrayRes
        public static final int pref_entry_values_player = 2130903048;
    }

    /**
     * There are 297 attribute ids, spanning 2130968858 to 2130969154. The span holds exactly 297
     * values (2130969154 - 2130968858 + 1), so each value in that range is used once. If two
     * constants here shared a value, a switch using both as case labels would fail to compile with
     * a duplicate label.
     */
    public static final class attr {
        /**
         * This field is declared first but its value is not the lowest. 2130968865 sits between
         * layout_srlSpinnerStyle (2130968864) and listChoiceBackgroundIndicator (2130968866).
         * Nothing here depends on declaration order, so code must not assume the fields are sorted
         * by value.
         */
        @AttrRes
        public static final int lines = 2130968865;
        /**
         * This is the lowest attr value in the class. layout_insetEdge through
         * layout_srlSpinnerStyle take 2130968858 to 2130968864, just below lines.
         */
        @AttrRes
        public static final int layout_insetEdge = 2130968858;
        @AttrRes
        public static final int layout_keyline = 2130968859;
        @AttrRes
        public static final int layout_optimizationLevel = 2130968860;
        @AttrRes
        public static final int layout_scrollFlags = 2130968861;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130968862;
        @AttrRes
        public static final int layout_srlBackgroundColor = 2130968863;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 2130968864;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968866;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968867;
        @AttrRes
        public static final int listItemLayout = 2130968868;
        @AttrRes
        public static final int listLayout = 2130968869;
        @AttrRes
        public static final int listMenuViewStyle = 2130968870;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968871;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968872;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968873;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968874;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968875;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968876;
        @AttrRes
        public static final int logo = 2130968877;
        @AttrRes
        public static final int logoDescription = 2130968878;
        @AttrRes
        public static final int lottie_autoPlay = 2130968879;
        @AttrRes
        public static final int lottie_colorFilter = 2130968880;
        @AttrRes
        public static final int lottie_enableMergePathsForKitKatAndAbove = 2130968881;
        @AttrRes
        public static final int lottie_fileName = 2130968882;
        @AttrRes
        public static final int lottie_imageAssetsFolder = 2130968883;
        @AttrRes
        public static final int lottie_loop = 2130968884;
        @AttrRes
        public static final int lottie_progress = 2130968885;
        @AttrRes
        public static final int lottie_rawRes = 2130968886;
        @AttrRes
        public static final int lottie_repeatCount = 2130968887;
        @AttrRes
        public static final int lottie_repeatMode = 2130968888;
        @AttrRes
        public static final int lottie_scale = 2130968889;
        @AttrRes
        public static final int lottie_url = 2130968890;
        @AttrRes
        public static final int maxActionInlineWidth = 2130968891;
        @AttrRes
        public static final int maxButtonHeight = 2130968892;
        @AttrRes
        public static final int max_size = 2130968893;
        @AttrRes
        public static final int measureWithLargestChild = 2130968894;
        @AttrRes
        public static final int menu = 2130968895;
        @AttrRes
        public static final int middleBarArrowSize = 2130968896;
        @AttrRes
        public static final int min_size = 2130968897;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968898;
        @AttrRes
        public static final int nameColor = 2130968899;
        @AttrRes
        public static final int navigationContentDescription = 2130968900;
        @AttrRes
        public static final int navigationIcon = 2130968901;
        @AttrRes
        public static final int navigationMode = 2130968902;
        @AttrRes
        public static final int needAlignCenter = 2130968903;
        @AttrRes
        public static final int neesWhite = 2130968904;
        @AttrRes
        public static final int numericModifiers = 2130968905;
        @AttrRes
        public static final int overlapAnchor = 2130968906;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968907;
        @AttrRes
        public static final int paddingEnd = 2130968908;
        @AttrRes
        public static final int paddingStart = 2130968909;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968910;
        @AttrRes
        public static final int panEnabled = 2130968911;
        @AttrRes
        public static final int panelBackground = 2130968912;
        @AttrRes
        public static final int panelMenuListTheme = 2130968913;
        @AttrRes
        public static final int panelMenuListWidth = 2130968914;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130968915;
        @AttrRes
        public static final int passwordToggleDrawable = 2130968916;
        @AttrRes
        public static final int passwordToggleEnabled = 2130968917;
        @AttrRes
        public static final int passwordToggleTint = 2130968918;
        @AttrRes
        public static final int passwordToggleTintMode = 2130968919;
        @AttrRes
        public static final int picture_ac_preview_bottom_bg = 2130968920;
        @AttrRes
        public static final int picture_ac_preview_complete_textColor = 2130968921;
        @AttrRes
        public static final int picture_ac_preview_title_bg = 2130968922;
        @AttrRes
        public static final int picture_ac_preview_title_textColor = 2130968923;
        @AttrRes
        public static final int picture_arrow_down_icon = 2130968924;
        @AttrRes
        public static final int picture_arrow_up_icon = 2130968925;
        @AttrRes
        public static final int picture_bottom_bg = 2130968926;
        @AttrRes
        public static final int picture_checked_num_style = 2130968927;
        @AttrRes
        public static final int picture_checked_style = 2130968928;
        @AttrRes
        public static final int picture_complete_textColor = 2130968929;
        @AttrRes
        public static final int picture_crop_status_color = 2130968930;
        @AttrRes
        public static final int picture_crop_title_color = 2130968931;
        @AttrRes
        public static final int picture_crop_toolbar_bg = 2130968932;
        @AttrRes
        public static final int picture_folder_checked_dot = 2130968933;
        @AttrRes
        public static final int picture_leftBack_icon = 2130968934;
        @AttrRes
        public static final int picture_num_style = 2130968935;
        @AttrRes
        public static final int picture_preview_leftBack_icon = 2130968936;
        @AttrRes
        public static final int picture_preview_textColor = 2130968937;
        @AttrRes
        public static final int picture_right_textColor = 2130968938;
        @AttrRes
        public static final int picture_statusFontColor = 2130968939;
        @AttrRes
        public static final int picture_status_color = 2130968940;
        @AttrRes
        public static final int picture_style_checkNumMode = 2130968941;
        @AttrRes
        public static final int picture_style_numComplete = 2130968942;
        @AttrRes
        public static final int picture_title_textColor = 2130968943;
        @AttrRes
        public static final int played_color = 2130968944;
        @AttrRes
        public static final int player_layout_id = 2130968945;
        @AttrRes
        public static final int popupMenuStyle = 2130968946;
        @AttrRes
        public static final int popupPromptView = 2130968947;
        @AttrRes
        public static final int popupTheme = 2130968948;
        @AttrRes
        public static final int popupWindowStyle = 2130968949;
        @AttrRes
        public static final int preserveIconSpacing = 2130968950;
        @AttrRes
        public static final int pressedTranslationZ = 2130968951;
        @AttrRes
        public static final int progressBarPadding = 2130968952;
        @AttrRes
        public static final int progressBarStyle = 2130968953;
        @AttrRes
        public static final int prompt = 2130968954;
        @AttrRes
        public static final int psb_backgroundColor = 2130968955;
        @AttrRes
        public static final int psb_max = 2130968956;
        @AttrRes
        public static final int psb_progress = 2130968957;
        @AttrRes
        public static final int psb_progressColor = 2130968958;
        @AttrRes
        public static final int psb_progressHeight = 2130968959;
        @AttrRes
        public static final int psb_thumbBackground = 2130968960;
        @AttrRes
        public static final int queryBackground = 2130968961;
        @AttrRes
        public static final int queryHint = 2130968962;
        @AttrRes
        public static final int quickScaleEnabled = 2130968963;
        @AttrRes
        public static final int radioButtonStyle = 2130968964;
        @AttrRes
        public static final int ratingBarStyle = 2130968965;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968966;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968967;
        @AttrRes
        public static final int resize_mode = 2130968968;
        @AttrRes
        public static final int reverseLayout = 2130968969;
        @AttrRes
        public static final int rewind_increment = 2130968970;
        @AttrRes
        public static final int rippleColor = 2130968971;
        @AttrRes
        public static final int scrimAnimationDuration = 2130968972;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968973;
        @AttrRes
        public static final int scrubber_color = 2130968974;
        @AttrRes
        public static final int scrubber_disabled_size = 2130968975;
        @AttrRes
        public static final int scrubber_dragged_size = 2130968976;
        @AttrRes
        public static final int scrubber_enabled_size = 2130968977;
        @AttrRes
        public static final int searchHintIcon = 2130968978;
        @AttrRes
        public static final int searchIcon = 2130968979;
        @AttrRes
        public static final int searchViewStyle = 2130968980;
        @AttrRes
        public static final int seekBarStyle = 2130968981;
        @AttrRes
        public static final int selectableItemBackground = 2130968982;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968983;
        @AttrRes
        public static final int showAsAction = 2130968984;
        @AttrRes
        public static final int showDividers = 2130968985;
        @AttrRes
        public static final int showText = 2130968986;
        @AttrRes
        public static final int showTitle = 2130968987;
        @AttrRes
        public static final int show_timeout = 2130968988;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968989;
        @AttrRes
        public static final int spanCount = 2130968990;
        @AttrRes
        public static final int speed = 2130968991;
        @AttrRes
        public static final int spinBars = 2130968992;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968993;
        @AttrRes
        public static final int spinnerMode = 2130968994;
        @AttrRes
        public static final int spinnerStyle = 2130968995;
        @AttrRes
        public static final int splitTrack = 2130968996;
        @AttrRes
        public static final int src = 2130968997;
        @AttrRes
        public static final int srcCompat = 2130968998;
        @AttrRes
        public static final int srlAccentColor = 2130968999;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130969000;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130969001;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130969002;
        @AttrRes
        public static final int srlDragRate = 2130969003;
        @AttrRes
        public static final int srlDrawableArrow = 2130969004;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130969005;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130969006;
        @AttrRes
        public static final int srlDrawableProgress = 2130969007;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130969008;
        @AttrRes
        public static final int srlDrawableSize = 2130969009;
        @AttrRes
        public static final int srlEnableAutoLoadmore = 2130969010;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130969011;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130969012;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130969013;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130969014;
        @AttrRes
        public static final int srlEnableLastTime = 2130969015;
        @AttrRes
        public static final int srlEnableLoadmore = 2130969016;
        @AttrRes
        public static final int srlEnableLoadmoreWhenContentNotFull = 2130969017;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130969018;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130969019;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130969020;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130969021;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130969022;
        @AttrRes
        public static final int srlEnableRefresh = 2130969023;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130969024;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130969025;
        @AttrRes
        public static final int srlFinishDuration = 2130969026;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130969027;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130969028;
        @AttrRes
        public static final int srlFooterHeight = 2130969029;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130969030;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130969031;
        @AttrRes
        public static final int srlHeaderHeight = 2130969032;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130969033;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130969034;
        @AttrRes
        public static final int srlPrimaryColor = 2130969035;
        @AttrRes
        public static final int srlReboundDuration = 2130969036;
        @AttrRes
        public static final int srlTextSizeTime = 2130969037;
        @AttrRes
        public static final int srlTextSizeTitle = 2130969038;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130969039;
        @AttrRes
        public static final int stackFromEnd = 2130969040;
        @AttrRes
        public static final int state_above_anchor = 2130969041;
        @AttrRes
        public static final int state_collapsed = 2130969042;
        @AttrRes
        public static final int state_collapsible = 2130969043;
        @AttrRes
        public static final int statusBarBackground = 2130969044;
        @AttrRes
        public static final int statusBarScrim = 2130969045;
        @AttrRes
        public static final int subMenuArrow = 2130969046;
        @AttrRes
        public static final int submitBackground = 2130969047;
        @AttrRes
        public static final int subtitle = 2130969048;
        @AttrRes
        public static final int subtitleTextAppearance = 2130969049;
        @AttrRes
        public static final int subtitleTextColor = 2130969050;
        @AttrRes
        public static final int subtitleTextStyle = 2130969051;
        @AttrRes
        public static final int suggestionRowLayout = 2130969052;
        @AttrRes
        public static final int surface_type = 2130969053;
        @AttrRes
        public static final int switchMinWidth = 2130969054;
        @AttrRes
        public static final int switchPadding = 2130969055;
        @AttrRes
        public static final int switchStyle = 2130969056;
        @AttrRes
        public static final int switchTextAppearance = 2130969057;
        @AttrRes
        public static final int tabBackground = 2130969058;
        @AttrRes
        public static final int tabContentStart = 2130969059;
        @AttrRes
        public static final int tabGravity = 2130969060;
        @AttrRes
        public static final int tabIndicatorColor = 2130969061;
        @AttrRes
        public static final int tabIndicatorHeight = 2130969062;
        @AttrRes
        public static final int tabMaxWidth = 2130969063;
        @AttrRes
        public static final int tabMinWidth = 2130969064;
        @AttrRes
        public static final int tabMode = 2130969065;
        @AttrRes
        public static final int tabPadding = 2130969066;
        @AttrRes
        public static final int tabPaddingBottom = 2130969067;
        @AttrRes
        public static final int tabPaddingEnd = 2130969068;
        @AttrRes
        public static final int tabPaddingStart = 2130969069;
        @AttrRes
        public static final int tabPaddingTop = 2130969070;
        @AttrRes
        public static final int tabSelectedTextColor = 2130969071;
        @AttrRes
        public static final int tabTextAppearance = 2130969072;
        @AttrRes
        public static final int tabTextColor = 2130969073;
        @AttrRes
        public static final int text = 2130969074;
        @AttrRes
        public static final int textAllCaps = 2130969075;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969076;
        @AttrRes
        public static final int textAppearanceListItem = 2130969077;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969078;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969079;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969080;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969081;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969082;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969083;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969084;
        @AttrRes
        public static final int textColorError = 2130969085;
        @AttrRes
        public static final int textColorSearchUrl = 2130969086;
        @AttrRes
        public static final int textSize = 2130969087;
        @AttrRes
        public static final int text_hint = 2130969088;
        @AttrRes
        public static final int theme = 2130969089;
        @AttrRes
        public static final int thickness = 2130969090;
        @AttrRes
        public static final int thumbTextPadding = 2130969091;
        @AttrRes
        public static final int thumbTint = 2130969092;
        @AttrRes
        public static final int thumbTintMode = 2130969093;
        @AttrRes
        public static final int tickMark = 2130969094;
        @AttrRes
        public static final int tickMarkTint = 2130969095;
        @AttrRes
        public static final int tickMarkTintMode = 2130969096;
        @AttrRes
        public static final int tileBackgroundColor = 2130969097;
        @AttrRes
        public static final int tint = 2130969098;
        @AttrRes
        public static final int tintMode = 2130969099;
        @AttrRes
        public static final int title = 2130969100;
        @AttrRes
        public static final int titleEnabled = 2130969101;
        @AttrRes
        public static final int titleMargin = 2130969102;
        @AttrRes
        public static final int titleMarginBottom = 2130969103;
        @AttrRes
        public static final int titleMarginEnd = 2130969104;
        @AttrRes
        public static final int titleMarginStart = 2130969105;
        @AttrRes
        public static final int titleMarginTop = 2130969106;
        @AttrRes
        public static final int titleMargins = 2130969107;
        @AttrRes
        public static final int titleTextAppearance = 2130969108;
        @AttrRes
        public static final int titleTextColor = 2130969109;
        @AttrRes
        public static final int titleTextStyle = 2130969110;
        @AttrRes
        public static final int toolbarId = 2130969111;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969112;
        @AttrRes
        public static final int toolbarStyle = 2130969113;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969114;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969115;
        @AttrRes
        public static final int tooltipText = 2130969116;
        @AttrRes
        public static final int topBottomBarArrowSize = 2130969117;
        @AttrRes
        public static final int touch_target_height = 2130969118;
        @AttrRes
        public static final int track = 2130969119;
        @AttrRes
        public static final int trackTint = 2130969120;
        @AttrRes
        public static final int trackTintMode = 2130969121;
        /**
         * The ucrop_artv_ratio_x/y pair (2130969123, 2130969124) and the ucrop_aspect_ratio_x/y
         * pair (2130969125, 2130969126) are separate ids. Looking up one pair never returns the
         * other pair's value.
         */
        @AttrRes
        public static final int ucrop_artv_ratio_title = 2130969122;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 2130969123;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 2130969124;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 2130969125;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 2130969126;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 2130969127;
        @AttrRes
        public static final int ucrop_dimmed_color = 2130969128;
        @AttrRes
        public static final int ucrop_frame_color = 2130969129;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 2130969130;
        @AttrRes
        public static final int ucrop_grid_color = 2130969131;
        @AttrRes
        public static final int ucrop_grid_column_count = 2130969132;
        @AttrRes
        public static final int ucrop_grid_row_count = 2130969133;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 2130969134;
        @AttrRes
        public static final int ucrop_show_frame = 2130969135;
        @AttrRes
        public static final int ucrop_show_grid = 2130969136;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 2130969137;
        @AttrRes
        public static final int unplayed_color = 2130969138;
        @AttrRes
        public static final int useCompatPadding = 2130969139;
        @AttrRes
        public static final int use_artwork = 2130969140;
        @AttrRes
        public static final int use_controller = 2130969141;
        @AttrRes
        public static final int viewInflaterClass = 2130969142;
        @AttrRes
        public static final int voiceIcon = 2130969143;
        @AttrRes
        public static final int windowActionBar = 2130969144;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969145;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969146;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969147;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969148;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969149;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969150;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969151;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969152;
        @AttrRes
        public static final int windowNoTitle = 2130969153;
        /**
         * This is the highest attr value, 2130969154. Every value from 2130968858 up to here is
         * already taken, so a new attr constant needs a value outside that range.
         */
        @AttrRes
        public static final int zoomEnabled = 2130969154;
    }
}
