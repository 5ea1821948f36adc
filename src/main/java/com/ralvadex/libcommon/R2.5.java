package com.ralvadex.libcommon;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Every field is a static final int set from a literal, so each is a constant expression. It can
 * appear in annotation values and switch case labels. The compiler also copies the number into
 * every caller, so a changed value reaches a caller only after that caller is recompiled.
 */
public final class R2 {
    /**
     * Holds the array resource ids, which share one type byte.
     */
    public static final class array {
        @ArrayRes
        public static final int loading_anim = 2130903041;
        @ArrayRes
        public static final int loading_ptr_anim = 2130903042;
    }

    /**
     * Holds the attribute ids. All of them share type byte 0x04, so each value is 0x7F040000 plus
     * an entry number.
     */
    public static final class attr {
        /**
         * Worked number: 2130968869 is 0x7F040125. Each following field is exactly one higher, in
         * the order listed, with no gaps. windowNoTitle, the 113th field, is 0x7F040125 + 112 =
         * 0x7F040195.
         */
        @AttrRes
        public static final int srlEnableLastTime = 2130968869;
        @AttrRes
        public static final int srlEnableLoadmore = 2130968870;
        @AttrRes
        public static final int srlEnableLoadmoreWhenContentNotFull = 2130968871;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130968872;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130968873;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130968874;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130968875;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130968876;
        @AttrRes
        public static final int srlEnableRefresh = 2130968877;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130968878;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130968879;
        @AttrRes
        public static final int srlFinishDuration = 2130968880;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130968881;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130968882;
        @AttrRes
        public static final int srlFooterHeight = 2130968883;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130968884;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130968885;
        @AttrRes
        public static final int srlHeaderHeight = 2130968886;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130968887;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130968888;
        @AttrRes
        public static final int srlPrimaryColor = 2130968889;
        @AttrRes
        public static final int srlReboundDuration = 2130968890;
        @AttrRes
        public static final int srlTextSizeTime = 2130968891;
        @AttrRes
        public static final int srlTextSizeTitle = 2130968892;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130968893;
        /**
         * The srl-prefixed run ends at 2130968893 and this name continues it at 2130968894, so the
         * ids keep rising by one across prefixes.
         */
        @AttrRes
        public static final int stackFromEnd = 2130968894;
        @AttrRes
        public static final int state_above_anchor = 2130968895;
        @AttrRes
        public static final int state_collapsed = 2130968896;
        @AttrRes
        public static final int state_collapsible = 2130968897;
        @AttrRes
        public static final int statusBarBackground = 2130968898;
        @AttrRes
        public static final int statusBarScrim = 2130968899;
        @AttrRes
        public static final int subMenuArrow = 2130968900;
        @AttrRes
        public static final int submitBackground = 2130968901;
        @AttrRes
        public static final int subtitle = 2130968902;
        @AttrRes
        public static final int subtitleTextAppearance = 2130968903;
        @AttrRes
        public static final int subtitleTextColor = 2130968904;
        @AttrRes
        public static final int subtitleTextStyle = 2130968905;
        @AttrRes
        public static final int suggestionRowLayout = 2130968906;
        @AttrRes
        public static final int switchMinWidth = 2130968907;
        @AttrRes
        public static final int switchPadding = 2130968908;
        @AttrRes
        public static final int switchStyle = 2130968909;
        @AttrRes
        public static final int switchTextAppearance = 2130968910;
        @AttrRes
        public static final int tabBackground = 2130968911;
        @AttrRes
        public static final int tabContentStart = 2130968912;
        @AttrRes
        public static final int tabGravity = 2130968913;
        @AttrRes
        public static final int tabIndicatorColor = 2130968914;
        @AttrRes
        public static final int tabIndicatorHeight = 2130968915;
        @AttrRes
        public static final int tabMaxWidth = 2130968916;
        @AttrRes
        public static final int tabMinWidth = 2130968917;
        @AttrRes
        public static final int tabMode = 2130968918;
        @AttrRes
        public static final int tabPadding = 2130968919;
        @AttrRes
        public static final int tabPaddingBottom = 2130968920;
        @AttrRes
        public static final int tabPaddingEnd = 2130968921;
        @AttrRes
        public static final int tabPaddingStart = 2130968922;
        @AttrRes
        public static final int tabPaddingTop = 2130968923;
        @AttrRes
        public static final int tabSelectedTextColor = 2130968924;
        @AttrRes
        public static final int tabTextAppearance = 2130968925;
        @AttrRes
        public static final int tabTextColor = 2130968926;
        @AttrRes
        public static final int text = 2130968927;
        @AttrRes
        public static final int textAllCaps = 2130968928;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968929;
        @AttrRes
        public static final int textAppearanceListItem = 2130968930;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130968931;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968932;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968933;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968934;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968935;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968936;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968937;
        @AttrRes
        public static final int textColorError = 2130968938;
        @AttrRes
        public static final int textColorSearchUrl = 2130968939;
        @AttrRes
        public static final int theme = 2130968940;
        @AttrRes
        public static final int thickness = 2130968941;
        @AttrRes
        public static final int thumbTextPadding = 2130968942;
        @AttrRes
        public static final int thumbTint = 2130968943;
        @AttrRes
        public static final int thumbTintMode = 2130968944;
        @AttrRes
        public static final int tickMark = 2130968945;
        @AttrRes
        public static final int tickMarkTint = 2130968946;
        @AttrRes
        public static final int tickMarkTintMode = 2130968947;
        @AttrRes
        public static final int tint = 2130968948;
        @AttrRes
        public static final int tintMode = 2130968949;
        @AttrRes
        public static final int title = 2130968950;
        @AttrRes
        public static final int titleEnabled = 2130968951;
        @AttrRes
        public static final int titleMargin = 2130968952;
        @AttrRes
        public static final int titleMarginBottom = 2130968953;
        @AttrRes
        public static final int titleMarginEnd = 2130968954;
        @AttrRes
        public static final int titleMarginStart = 2130968955;
        @AttrRes
        public static final int titleMarginTop = 2130968956;
        @AttrRes
        public static final int titleMargins = 2130968957;
        @AttrRes
        public static final int titleTextAppearance = 2130968958;
        @AttrRes
        public static final int titleTextColor = 2130968959;
        @AttrRes
        public static final int titleTextStyle = 2130968960;
        @AttrRes
        public static final int toolbarId = 2130968961;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968962;
        @AttrRes
        public static final int toolbarStyle = 2130968963;
        @AttrRes
        public static final int tooltipForegroundColor = 2130968964;
        @AttrRes
        public static final int tooltipFrameBackground = 2130968965;
        @AttrRes
        public static final int tooltipText = 2130968966;
        @AttrRes
        public static final int track = 2130968967;
        @AttrRes
        public static final int trackTint = 2130968968;
        @AttrRes
        public static final int trackTintMode = 2130968969;
        @AttrRes
        public static final int useCompatPadding = 2130968970;
        @AttrRes
        public static final int voiceIcon = 2130968971;
        @AttrRes
        public static final int windowActionBar = 2130968972;
        @AttrRes
        public static final int windowActionBarOverlay = 2130968973;
        @AttrRes
        public static final int windowActionModeOverlay = 2130968974;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130968975;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130968976;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130968977;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130968978;
        @AttrRes
        public static final int windowMinWidthMajor = 2130968979;
        @AttrRes
        public static final int windowMinWidthMinor = 2130968980;
        /**
         * The highest value here, 2130968981, stays below Integer.MAX_VALUE (2147483647). That
         * holds because the top byte 0x7F is the largest one that keeps an int positive; a top
         * byte of 0x80 or more would make these ids negative.
         */
        @AttrRes
        public static final int windowNoTitle = 2130968981;
    }
}
