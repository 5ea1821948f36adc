package com.ralvadex.taoche;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

// Attribute and array resource identifiers.
public final class R2 {
    /**
     * Array resource ids, nine of them, running without gaps from 2130903041 to 2130903049. Each
     * field is one more than the field before it, and the ids rise in the same order as the field
     * names sort. Every field is a static final int set from a literal, so it is a constant
     * expression. Java copies the number into each class that reads it. A class compiled against
     * an older value keeps that old number until it is recompiled.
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
        /**
         * Last array id: 2130903041 + 8 = 2130903049, one per entry from loading_anim down to
         * here.
         */
        @ArrayRes
        public static final int taoCheCarPrice = 2130903049;
    }

    /**
     * Attribute resource ids, 283 of them, running without gaps from 2130968954 to 2130969236
     * (2130969236 - 2130968954 = 282, plus the first). This range does not overlap the array
     * range, so no attr id here equals an id in R2.array. The nested classes are named array and
     * attr, so references read R2.array.x and R2.attr.x. Renaming a nested class or a field
     * changes every place that uses it.
     */
    public static final class attr {
        @AttrRes
        public static final int prompt = 2130968954;
        /**
         * From prompt on, each field is one more than the one before it, and the ids follow the
         * field names in case-sensitive character order. Uppercase letters sort before '_', which
         * sorts before lowercase letters, so showTitle comes before show_timeout. Offset from
         * prompt gives a field's position: psb_backgroundColor is prompt + 1 = 2130968955.
         */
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
        /**
         * The srl fields take the consecutive ids 2130968999 to 2130969039, 41 in all, ending at
         * srlTextTimeMarginTop.
         */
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
        /**
         * The taoche_ fields take the consecutive ids 2130969074 to 2130969155, 82 in all. The
         * taoche_rsb_ fields within them run from 2130969114 to 2130969146.
         */
        @AttrRes
        public static final int taoche_autoPlaying = 2130969074;
        @AttrRes
        public static final int taoche_bottomEnabled = 2130969075;
        @AttrRes
        public static final int taoche_bottomLeftEnabled = 2130969076;
        @AttrRes
        public static final int taoche_bottomRightEnabled = 2130969077;
        @AttrRes
        public static final int taoche_cells = 2130969078;
        @AttrRes
        public static final int taoche_centerScale = 2130969079;
        @AttrRes
        public static final int taoche_changeStateOnTap = 2130969080;
        @AttrRes
        public static final int taoche_cornerRadius = 2130969081;
        @AttrRes
        public static final int taoche_degree = 2130969082;
        @AttrRes
        public static final int taoche_dividerWidth = 2130969083;
        @AttrRes
        public static final int taoche_empty_layout = 2130969084;
        @AttrRes
        public static final int taoche_error_layout = 2130969085;
        @AttrRes
        public static final int taoche_header_vp_topOffset = 2130969086;
        @AttrRes
        public static final int taoche_hvp_topOffset = 2130969087;
        @AttrRes
        public static final int taoche_indicatorGravity = 2130969088;
        @AttrRes
        public static final int taoche_indicatorMarginBottom = 2130969089;
        @AttrRes
        public static final int taoche_indicatorMarginLeft = 2130969090;
        @AttrRes
        public static final int taoche_indicatorMarginRight = 2130969091;
        @AttrRes
        public static final int taoche_indicatorSelectedSrc = 2130969092;
        @AttrRes
        public static final int taoche_indicatorSpace = 2130969093;
        @AttrRes
        public static final int taoche_indicatorUnselectedSrc = 2130969094;
        @AttrRes
        public static final int taoche_indicator_color = 2130969095;
        @AttrRes
        public static final int taoche_indicator_height = 2130969096;
        @AttrRes
        public static final int taoche_indicator_width = 2130969097;
        @AttrRes
        public static final int taoche_interval = 2130969098;
        @AttrRes
        public static final int taoche_itemSpace = 2130969099;
        @AttrRes
        public static final int taoche_lineColorEdge = 2130969100;
        @AttrRes
        public static final int taoche_lineColorSelected = 2130969101;
        @AttrRes
        public static final int taoche_load_more_failed_layout = 2130969102;
        @AttrRes
        public static final int taoche_load_more_layout = 2130969103;
        @AttrRes
        public static final int taoche_loading_layout = 2130969104;
        @AttrRes
        public static final int taoche_max = 2130969105;
        @AttrRes
        public static final int taoche_max_select = 2130969106;
        @AttrRes
        public static final int taoche_min = 2130969107;
        @AttrRes
        public static final int taoche_moveSpeed = 2130969108;
        @AttrRes
        public static final int taoche_no_more_layout = 2130969109;
        @AttrRes
        public static final int taoche_offsetDistance = 2130969110;
        @AttrRes
        public static final int taoche_orientation = 2130969111;
        @AttrRes
        public static final int taoche_previewOffsetDistance = 2130969112;
        @AttrRes
        public static final int taoche_reserve = 2130969113;
        @AttrRes
        public static final int taoche_rsb_indicator_arrow_size = 2130969114;
        @AttrRes
        public static final int taoche_rsb_indicator_background_color = 2130969115;
        @AttrRes
        public static final int taoche_rsb_indicator_drawable = 2130969116;
        @AttrRes
        public static final int taoche_rsb_indicator_height = 2130969117;
        @AttrRes
        public static final int taoche_rsb_indicator_margin = 2130969118;
        @AttrRes
        public static final int taoche_rsb_indicator_padding_bottom = 2130969119;
        @AttrRes
        public static final int taoche_rsb_indicator_padding_left = 2130969120;
        @AttrRes
        public static final int taoche_rsb_indicator_padding_right = 2130969121;
        @AttrRes
        public static final int taoche_rsb_indicator_padding_top = 2130969122;
        @AttrRes
        public static final int taoche_rsb_indicator_show_mode = 2130969123;
        @AttrRes
        public static final int taoche_rsb_indicator_text_color = 2130969124;
        @AttrRes
        public static final int taoche_rsb_indicator_text_size = 2130969125;
        @AttrRes
        public static final int taoche_rsb_indicator_width = 2130969126;
        @AttrRes
        public static final int taoche_rsb_max = 2130969127;
        @AttrRes
        public static final int taoche_rsb_min = 2130969128;
        @AttrRes
        public static final int taoche_rsb_mode = 2130969129;
        @AttrRes
        public static final int taoche_rsb_orientation = 2130969130;
        @AttrRes
        public static final int taoche_rsb_progress_color = 2130969131;
        @AttrRes
        public static final int taoche_rsb_progress_default_color = 2130969132;
        @AttrRes
        public static final int taoche_rsb_progress_height = 2130969133;
        @AttrRes
        public static final int taoche_rsb_progress_radius = 2130969134;
        @AttrRes
        public static final int taoche_rsb_range_interval = 2130969135;
        @AttrRes
        public static final int taoche_rsb_thumb_drawable = 2130969136;
        @AttrRes
        public static final int taoche_rsb_thumb_inactivated_drawable = 2130969137;
        @AttrRes
        public static final int taoche_rsb_thumb_size = 2130969138;
        @AttrRes
        public static final int taoche_rsb_tick_mark_gravity = 2130969139;
        @AttrRes
        public static final int taoche_rsb_tick_mark_in_range_text_color = 2130969140;
        @AttrRes
        public static final int taoche_rsb_tick_mark_mode = 2130969141;
        @AttrRes
        public static final int taoche_rsb_tick_mark_number = 2130969142;
        @AttrRes
        public static final int taoche_rsb_tick_mark_text_array = 2130969143;
        @AttrRes
        public static final int taoche_rsb_tick_mark_text_color = 2130969144;
        @AttrRes
        public static final int taoche_rsb_tick_mark_text_margin = 2130969145;
        @AttrRes
        public static final int taoche_rsb_tick_mark_text_size = 2130969146;
        @AttrRes
        public static final int taoche_seekBarResId = 2130969147;
        @AttrRes
        public static final int taoche_shadowDrawable = 2130969148;
        @AttrRes
        public static final int taoche_shadowSize = 2130969149;
        @AttrRes
        public static final int taoche_showIndicator = 2130969150;
        @AttrRes
        public static final int taoche_stickTo = 2130969151;
        @AttrRes
        public static final int taoche_tag_gravity = 2130969152;
        @AttrRes
        public static final int taoche_topEnabled = 2130969153;
        @AttrRes
        public static final int taoche_topLeftEnabled = 2130969154;
        @AttrRes
        public static final int taoche_topRightEnabled = 2130969155;
        /**
         * text is 2130969156, one past taoche_topRightEnabled. The id order has no break between
         * the taoche_ fields and the standard-looking names around them.
         */
        @AttrRes
        public static final int text = 2130969156;
        @AttrRes
        public static final int textAllCaps = 2130969157;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969158;
        @AttrRes
        public static final int textAppearanceListItem = 2130969159;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969160;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969161;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969162;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969163;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969164;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969165;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969166;
        @AttrRes
        public static final int textColorError = 2130969167;
        @AttrRes
        public static final int textColorSearchUrl = 2130969168;
        @AttrRes
        public static final int textSize = 2130969169;
        @AttrRes
        public static final int text_hint = 2130969170;
        @AttrRes
        public static final int theme = 2130969171;
        @AttrRes
        public static final int thickness = 2130969172;
        @AttrRes
        public static final int thumbTextPadding = 2130969173;
        @AttrRes
        public static final int thumbTint = 2130969174;
        @AttrRes
        public static final int thumbTintMode = 2130969175;
        @AttrRes
        public static final int tickMark = 2130969176;
        @AttrRes
        public static final int tickMarkTint = 2130969177;
        @AttrRes
        public static final int tickMarkTintMode = 2130969178;
        @AttrRes
        public static final int tileBackgroundColor = 2130969179;
        @AttrRes
        public static final int tint = 2130969180;
        @AttrRes
        public static final int tintMode = 2130969181;
        @AttrRes
        public static final int title = 2130969182;
        @AttrRes
        public static final int titleEnabled = 2130969183;
        @AttrRes
        public static final int titleMargin = 2130969184;
        @AttrRes
        public static final int titleMarginBottom = 2130969185;
        @AttrRes
        public static final int titleMarginEnd = 2130969186;
        @AttrRes
        public static final int titleMarginStart = 2130969187;
        @AttrRes
        public static final int titleMarginTop = 2130969188;
        @AttrRes
        public static final int titleMargins = 2130969189;
        @AttrRes
        public static final int titleTextAppearance = 2130969190;
        @AttrRes
        public static final int titleTextColor = 2130969191;
        @AttrRes
        public static final int titleTextStyle = 2130969192;
        @AttrRes
        public static final int toolbarId = 2130969193;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969194;
        @AttrRes
        public static final int toolbarStyle = 2130969195;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969196;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969197;
        @AttrRes
        public static final int tooltipText = 2130969198;
        @AttrRes
        public static final int topBottomBarArrowSize = 2130969199;
        @AttrRes
        public static final int touch_target_height = 2130969200;
        @AttrRes
        public static final int track = 2130969201;
        @AttrRes
        public static final int trackTint = 2130969202;
        @AttrRes
        public static final int trackTintMode = 2130969203;
        /**
         * The ucrop_ fields take the consecutive ids 2130969204 to 2130969219, 16 in all.
         */
        @AttrRes
        public static final int ucrop_artv_ratio_title = 2130969204;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 2130969205;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 2130969206;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 2130969207;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 2130969208;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 2130969209;
        @AttrRes
        public static final int ucrop_dimmed_color = 2130969210;
        @AttrRes
        public static final int ucrop_frame_color = 2130969211;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 2130969212;
        @AttrRes
        public static final int ucrop_grid_color = 2130969213;
        @AttrRes
        public static final int ucrop_grid_column_count = 2130969214;
        @AttrRes
        public static final int ucrop_grid_row_count = 2130969215;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 2130969216;
        @AttrRes
        public static final int ucrop_show_frame = 2130969217;
        @AttrRes
        public static final int ucrop_show_grid = 2130969218;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 2130969219;
        @AttrRes
        public static final int unplayed_color = 2130969220;
        @AttrRes
        public static final int useCompatPadding = 2130969221;
        @AttrRes
        public static final int use_artwork = 2130969222;
        @AttrRes
        public static final int use_controller = 2130969223;
        @AttrRes
        public static final int viewInflaterClass = 2130969224;
        @AttrRes
        public static final int voiceIcon = 2130969225;
        @AttrRes
        public static final int windowActionBar = 2130969226;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969227;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969228;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969229;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969230;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969231;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969232;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969233;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969234;
        @AttrRes
        public static final int windowNoTitle = 2130969235;
        /**
         * zoomEnabled is the last attr id, 2130969236. That is still below Integer.MAX_VALUE
         * (2147483647), so every id in this class is a positive int.
         */
        @AttrRes
        public static final int zoomEnabled = 2130969236;
    }
}
