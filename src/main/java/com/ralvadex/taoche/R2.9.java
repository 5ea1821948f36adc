package com.ralvadex.taoche;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Compile-time copies of the app's resource ids, grouped by resource type. Every field is static
 * final, so each is a constant expression that can appear in annotation arguments and switch
 * labels. A library module's R fields are not final and cannot be used there. Each value must
 * equal the id the build assigns to the same name in R. A stale or hand-edited number resolves to
 * a different resource, or to none, and nothing here detects the mismatch.
 */
public final class R2 {
    /**
     * Ids of boolean resources, read through Resources.getBoolean. The number is a lookup key, not
     * the boolean value itself.
     */
    public static final class bool {
        /**
         * Android packs a resource id as package byte, type byte, then a 16-bit entry index. Here
         * 2131034113 is 0x7F050001: package 0x7F, type 0x05, entry 1. All fields in this class
         * share that type byte and count up by one in name order.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    }

    /**
     * Ids of theme attributes. They are looked up against the current theme, through
     * obtainStyledAttributes or resolveAttribute. The int is not a value to apply directly. Here
     * 2130968577 is 0x7F040001: package 0x7F, type 0x04, entry 1.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        /**
         * Lower-case and underscored names still sort among the camel-case names by plain
         * character order. That is why this entry falls between activityChooserViewStyle and
         * alertDialogButtonGroupStyle.
         */
        @AttrRes
        public static final int ad_marker_color = 2130968611;
        @AttrRes
        public static final int ad_marker_width = 2130968612;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968613;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968614;
        @AttrRes
        public static final int alertDialogStyle = 2130968615;
        @AttrRes
        public static final int alertDialogTheme = 2130968616;
        @AttrRes
        public static final int align = 2130968617;
        @AttrRes
        public static final int allowStacking = 2130968618;
        @AttrRes
        public static final int alpha = 2130968619;
        @AttrRes
        public static final int alphabeticModifiers = 2130968620;
        @AttrRes
        public static final int arrowHeadLength = 2130968621;
        @AttrRes
        public static final int arrowShaftLength = 2130968622;
        @AttrRes
        public static final int assetName = 2130968623;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968624;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968625;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968626;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968627;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968628;
        @AttrRes
        public static final int autoSizeTextType = 2130968629;
        @AttrRes
        public static final int background = 2130968630;
        @AttrRes
        public static final int backgroundSplit = 2130968631;
        @AttrRes
        public static final int backgroundStacked = 2130968632;
        @AttrRes
        public static final int backgroundTint = 2130968633;
        @AttrRes
        public static final int backgroundTintMode = 2130968634;
        @AttrRes
        public static final int barLength = 2130968635;
        @AttrRes
        public static final int barSize = 2130968636;
        @AttrRes
        public static final int bar_height = 2130968637;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968638;
        @AttrRes
        public static final int barrierDirection = 2130968639;
        @AttrRes
        public static final int behavior_autoHide = 2130968640;
        @AttrRes
        public static final int behavior_hideable = 2130968641;
        @AttrRes
        public static final int behavior_overlapTop = 2130968642;
        @AttrRes
        public static final int behavior_peekHeight = 2130968643;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968644;
        @AttrRes
        public static final int borderWidth = 2130968645;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968646;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968647;
        @AttrRes
        public static final int bottomSheetStyle = 2130968648;
        @AttrRes
        public static final int buffered_color = 2130968649;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968650;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968651;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968652;
    }

    /**
     * Ids of color resources. The number is never an ARGB value: passing 2131099895 straight to a
     * setter that takes a color int would draw an arbitrary color. Resolve it first through
     * Resources or a compat helper. Here 2131099895 is 0x7F0600F7: package 0x7F, type 0x06, entry
     * 247. The entries run one apart, up to 2131100086.
     */
    public static final class color {
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099895;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099896;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099897;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099898;
        /**
         * The hex-like text in these names is only part of the identifier. The code never derives
         * any color from it, and the stored int is the resource id alone.
         */
        @ColorRes
        public static final int taoche_FFFEFE = 2131099899;
        @ColorRes
        public static final int taoche_black_000000 = 2131099900;
        @ColorRes
        public static final int taoche_black_222222 = 2131099901;
        @ColorRes
        public static final int taoche_c_000000 = 2131099902;
        @ColorRes
        public static final int taoche_c_00B1FF = 2131099903;
        @ColorRes
        public static final int taoche_c_00_000000 = 2131099904;
        @ColorRes
        public static final int taoche_c_08ff4b3b = 2131099905;
        @ColorRes
        public static final int taoche_c_0A17CBB9 = 2131099906;
        @ColorRes
        public static final int taoche_c_0D_FF4B3B = 2131099907;
        @ColorRes
        public static final int taoche_c_0F000000 = 2131099908;
        @ColorRes
        public static final int taoche_c_101010 = 2131099909;
        @ColorRes
        public static final int taoche_c_10_EEEEEE = 2131099910;
        @ColorRes
        public static final int taoche_c_14_646464 = 2131099911;
        @ColorRes
        public static final int taoche_c_14_FF5D4E = 2131099912;
        @ColorRes
        public static final int taoche_c_14_ff4b3b = 2131099913;
        @ColorRes
        public static final int taoche_c_17CBB9 = 2131099914;
        @ColorRes
        public static final int taoche_c_18BE6A = 2131099915;
        @ColorRes
        public static final int taoche_c_18CCBA = 2131099916;
        @ColorRes
        public static final int taoche_c_193377FF = 2131099917;
        @ColorRes
        public static final int taoche_c_19_3377FF = 2131099918;
        @ColorRes
        public static final int taoche_c_19_FE4b3a = 2131099919;
        @ColorRes
        public static final int taoche_c_19_ff0000 = 2131099920;
        @ColorRes
        public static final int taoche_c_19_ff4b3b = 2131099921;
        @ColorRes
        public static final int taoche_c_1A17CBB9 = 2131099922;
        @ColorRes
        public static final int taoche_c_1CDCE9 = 2131099923;
        @ColorRes
        public static final int taoche_c_1CE6D1 = 2131099924;
        @ColorRes
        public static final int taoche_c_1bfe4b4b = 2131099925;
        @ColorRes
        public static final int taoche_c_1f1f1f = 2131099926;
        @ColorRes
        public static final int taoche_c_1faafa = 2131099927;
        @ColorRes
        public static final int taoche_c_222222 = 2131099928;
        @ColorRes
        public static final int taoche_c_22979797 = 2131099929;
        @ColorRes
        public static final int taoche_c_235CBB = 2131099930;
        @ColorRes
        public static final int taoche_c_2467D5 = 2131099931;
        @ColorRes
        public static final int taoche_c_24E2FF = 2131099932;
        @ColorRes
        public static final int taoche_c_26_fcc708 = 2131099933;
        @ColorRes
        public static final int taoche_c_282730 = 2131099934;
        @ColorRes
        public static final int taoche_c_282828 = 2131099935;
        @ColorRes
        public static final int taoche_c_32FF5050 = 2131099936;
        @ColorRes
        public static final int taoche_c_33222222 = 2131099937;
        @ColorRes
        public static final int taoche_c_333333 = 2131099938;
        @ColorRes
        public static final int taoche_c_3377FF = 2131099939;
        @ColorRes
        public static final int taoche_c_339CFE = 2131099940;
        @ColorRes
        public static final int taoche_c_343434 = 2131099941;
        @ColorRes
        public static final int taoche_c_3b3b3b = 2131099942;
        @ColorRes
        public static final int taoche_c_40_000000 = 2131099943;
        @ColorRes
        public static final int taoche_c_40_EEEEEE = 2131099944;
        @ColorRes
        public static final int taoche_c_40_f8f8f8 = 2131099945;
        @ColorRes
        public static final int taoche_c_40_ffffff = 2131099946;
        @ColorRes
        public static final int taoche_c_434756 = 2131099947;
        @ColorRes
        public static final int taoche_c_463377FF = 2131099948;
        @ColorRes
        public static final int taoche_c_4785FF = 2131099949;
        @ColorRes
        public static final int taoche_c_494949 = 2131099950;
        @ColorRes
        public static final int taoche_c_4Dff4b3b = 2131099951;
        @ColorRes
        public static final int taoche_c_508CEE = 2131099952;
        @ColorRes
        public static final int taoche_c_555555 = 2131099953;
        @ColorRes
        public static final int taoche_c_646464 = 2131099954;
        @ColorRes
        public static final int taoche_c_66000000 = 2131099955;
        @ColorRes
        public static final int taoche_c_666666 = 2131099956;
        @ColorRes
        public static final int taoche_c_74_3CF6FF = 2131099957;
        @ColorRes
        public static final int taoche_c_7F_222222 = 2131099958;
        @ColorRes
        public static final int taoche_c_7F_508CEE = 2131099959;
        @ColorRes
        public static final int taoche_c_7F_999999 = 2131099960;
        @ColorRes
        public static final int taoche_c_7F_B7B7B7 = 2131099961;
        @ColorRes
        public static final int taoche_c_7F_FF4B3B = 2131099962;
        @ColorRes
        public static final int taoche_c_7F_FFFFFF = 2131099963;
        @ColorRes
        public static final int taoche_c_847F72 = 2131099964;
        @ColorRes
        public static final int taoche_c_8_3377FF = 2131099965;
        @ColorRes
        public static final int taoche_c_8e806c = 2131099966;
        @ColorRes
        public static final int taoche_c_907F66 = 2131099967;
        @ColorRes
        public static final int taoche_c_99222222 = 2131099968;
        @ColorRes
        public static final int taoche_c_999999 = 2131099969;
        @ColorRes
        public static final int taoche_c_99_222222 = 2131099970;
        @ColorRes
        public static final int taoche_c_A7A7A7 = 2131099971;
        @ColorRes
        public static final int taoche_c_A8A8A8 = 2131099972;
        @ColorRes
        public static final int taoche_c_B0CD4F = 2131099973;
        @ColorRes
        public static final int taoche_c_B217CBB9 = 2131099974;
        @ColorRes
        public static final int taoche_c_B2F4D099 = 2131099975;
        @ColorRes
        public static final int taoche_c_B7B7B7 = 2131099976;
        @ColorRes
        public static final int taoche_c_CCCCCC = 2131099977;
        @ColorRes
        public static final int taoche_c_D9A658 = 2131099978;
        @ColorRes
        public static final int taoche_c_DCE2EA = 2131099979;
        @ColorRes
        public static final int taoche_c_E6E6E6 = 2131099980;
        @ColorRes
        public static final int taoche_c_EAEEF5 = 2131099981;
        @ColorRes
        public static final int taoche_c_ECECEC = 2131099982;
        @ColorRes
        public static final int taoche_c_EEEEEE = 2131099983;
        @ColorRes
        public static final int taoche_c_F4D099 = 2131099984;
        @ColorRes
        public static final int taoche_c_F5222222 = 2131099985;
        @ColorRes
        public static final int taoche_c_F5F7FB = 2131099986;
        @ColorRes
        public static final int taoche_c_F6AE21 = 2131099987;
        @ColorRes
        public static final int taoche_c_F8F8F8 = 2131099988;
        @ColorRes
        public static final int taoche_c_FAFAFA = 2131099989;
        @ColorRes
        public static final int taoche_c_FCA008 = 2131099990;
        @ColorRes
        public static final int taoche_c_FCC708 = 2131099991;
        /**
         * Resource and field names are case-sensitive. taoche_c_FE4B3A at 2131099992 and
         * taoche_c_FE4b3a at 2131099994 are separate resources with separate ids. Renaming one to
         * match the other's case collides with an existing field.
         */
        @ColorRes
        public static final int taoche_c_FE4B3A = 2131099992;
        @ColorRes
        public static final int taoche_c_FE4B3B = 2131099993;
        @ColorRes
        public static final int taoche_c_FE4b3a = 2131099994;
        /**
         * taoche_c_FF4B3B, taoche_c_FF4b3a and taoche_c_ffff4b3b are likewise distinct names. Each
         * id follows its own name's sort position, not the color its name suggests.
         */
        @ColorRes
        public static final int taoche_c_FF4B3B = 2131099995;
        @ColorRes
        public static final int taoche_c_FF4F53 = 2131099996;
        @ColorRes
        public static final int taoche_c_FF4b3a = 2131099997;
        @ColorRes
        public static final int taoche_c_FF5D4E = 2131099998;
        @ColorRes
        public static final int taoche_c_FF8D83 = 2131099999;
        @ColorRes
        public static final int taoche_c_FF9900 = 2131100000;
        @ColorRes
        public static final int taoche_c_FFBEB8 = 2131100001;
        @ColorRes
        public static final int taoche_c_FFCF0F = 2131100002;
        @ColorRes
        public static final int taoche_c_FFECEC = 2131100003;
        /**
         * Ordering is by character code, so upper-case suffixes sort before lower-case ones. That
         * puts taoche_c_FFFFFF at 2131100004 ahead of taoche_c_FF_0ECCB0 at 2131100005, because
         * '_' comes after 'F'.
         */
        @ColorRes
        public static final int taoche_c_FFFFFF = 2131100004;
        @ColorRes
        public static final int taoche_c_FF_0ECCB0 = 2131100005;
        @ColorRes
        public static final int taoche_c_FF_222222 = 2131100006;
        @ColorRes
        public static final int taoche_c_FF_C09603 = 2131100007;
        @ColorRes
        public static final int taoche_c_FF_F8F8F8 = 2131100008;
        @ColorRes
        public static final int taoche_c_FF_FF4B3B = 2131100009;
        /**
         * The lower-case names from here on sort after every upper-case and underscore variant
         * above, for the same character-code reason.
         */
        @ColorRes
        public static final int taoche_c_cc222222 = 2131100010;
        @ColorRes
        public static final int taoche_c_e5222222 = 2131100011;
        @ColorRes
        public static final int taoche_c_e5_ff0000 = 2131100012;
        @ColorRes
        public static final int taoche_c_e5e5e5 = 2131100013;
        @ColorRes
        public static final int taoche_c_f8f8f8 = 2131100014;
        @ColorRes
        public static final int taoche_c_ff0000 = 2131100015;
        @ColorRes
        public static final int taoche_c_ff222222 = 2131100016;
        @ColorRes
        public static final int taoche_c_fff6f5 = 2131100017;
        @ColorRes
        public static final int taoche_c_fff8f8f8 = 2131100018;
        @ColorRes
        public static final int taoche_c_ffff4b3b = 2131100019;
        /**
         * Ids keep rising by exactly one across name-prefix boundaries, so a new color added
         * anywhere shifts every later id in this class. Code must refer to these fields by name
         * and never store the raw numbers.
         */
        @ColorRes
        public static final int taoche_color_666666 = 2131100020;
        @ColorRes
        public static final int taoche_color_ffffff = 2131100021;
        /**
         * This id may point at a color state list rather than a single color. Load it with a call
         * that returns a ColorStateList if the per-state colors are needed. A single-color lookup
         * yields only the default state.
         */
        @ColorRes
        public static final int taoche_color_txt_select_level_selector = 2131100022;
        @ColorRes
        public static final int taoche_e6e6e6 = 2131100023;
        @ColorRes
        public static final int taoche_gray_494949 = 2131100024;
        @ColorRes
        public static final int taoche_gray_646464 = 2131100025;
        @ColorRes
        public static final int taoche_light_gray_f8f8f8 = 2131100026;
        @ColorRes
        public static final int taoche_loading_color = 2131100027;
        @ColorRes
        public static final int taoche_red_ff5d4e = 2131100028;
        /**
         * Same rule as the other selector-named entries: keep state-list handling when resolving
         * this id.
         */
        @ColorRes
        public static final int taoche_selector_color_a7a7a7_ff4b3b = 2131100029;
        @ColorRes
        public static final int taoche_selector_conditation_color = 2131100030;
        @ColorRes
        public static final int taoche_shap_ff4b3b = 2131100031;
        @ColorRes
        public static final int taoche_shimmer_color = 2131100032;
        @ColorRes
        public static final int taoche_transparent = 2131100033;
        @ColorRes
        public static final int taoche_white = 2131100034;
        @ColorRes
        public static final int taoche_white_ffffff = 2131100035;
        @ColorRes
        public static final int tooltip_background_dark = 2131100036;
        @ColorRes
        public static final int tooltip_background_light = 2131100037;
        /**
         * The ucrop_ block continues the same sequence and shares type byte 0x06. Changing any
         * name in it changes ids from that point onward.
         */
        @ColorRes
        public static final int ucrop_color_crop_background = 2131100038;
        @ColorRes
        public static final int ucrop_color_default_crop_frame = 2131100039;
        @ColorRes
        public static final int ucrop_color_default_crop_frame_black = 2131100040;
        @ColorRes
        public static final int ucrop_color_default_crop_grid = 2131100041;
        @ColorRes
        public static final int ucrop_color_default_dimmed = 2131100042;
        @ColorRes
        public static final int ucrop_color_default_logo = 2131100043;
        @ColorRes
        public static final int ucrop_color_grey = 2131100044;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 2131100045;
        @ColorRes
        public static final int ucrop_color_statusbar = 2131100046;
        @ColorRes
        public static final int ucrop_color_toolbar = 2131100047;
        @ColorRes
        public static final int ucrop_color_toolbar_widget = 2131100048;
        @ColorRes
        public static final int ucrop_color_widget = 2131100049;
        @ColorRes
        public static final int ucrop_color_widget_active = 2131100050;
        @ColorRes
        public static final int ucrop_color_widget_background = 2131100051;
        @ColorRes
        public static final int ucrop_color_widget_text = 2131100052;
        /**
         * Same rule as the other selector-named entries: keep state-list handling when resolving
         * this id.
         */
        @ColorRes
        public static final int ucrop_scale_text_view_selector = 2131100053;
        @ColorRes
        public static final int umeng_socialize_color_group = 2131100054;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131100055;
        @ColorRes
        public static final int umeng_socialize_divider = 2131100056;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131100057;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131100058;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131100059;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131100060;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 2131100061;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 2131100062;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131100063;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131100064;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131100065;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131100066;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131100067;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131100068;
        @ColorRes
        public static final int umeng_socialize_web_bg = 2131100069;
        @ColorRes
        public static final int videoplayer_empty_bg = 2131100070;
        @ColorRes
        public static final int videoplayer_in_progress = 2131100071;
        @ColorRes
        public static final int videoplayer_loading_bg = 2131100072;
        @ColorRes
        public static final int videoplayer_next_play_bg = 2131100073;
        @ColorRes
        public static final int videoplayer_progress_bg = 2131100074;
        @ColorRes
        public static final int videoplayer_progress_cache_bg = 2131100075;
        @ColorRes
        public static final int videoplayer_progress_thumb = 2131100076;
        @ColorRes
        public static final int videoplayer_quality_text_color = 2131100077;
        @ColorRes
        public static final int videoplayer_replay_bg = 2131100078;
        @ColorRes
        public static final int videoplayer_right_menu_bg = 2131100079;
        @ColorRes
        public static final int videoplayer_white = 2131100080;
        /**
         * This is the last entry shown in this class, at 2131100086, which is 0x7F0601B6, entry
         * 438.
         */
        @ColorRes
        public static final int zxing_qr_code_finder_frame = 2131100081;
        @ColorRes
        public static final int zxing_qr_code_finder_laser = 2131100082;
        @ColorRes
        public static final int zxing_qr_code_finder_mask = 2131100083;
        @ColorRes
        public static final int zxing_qr_code_flash_light_text_color = 2131100084;
        @ColorRes
        public static final int zxing_qr_code_flashlight_bg = 2131100085;
        @ColorRes
        public static final int zxing_qr_code_white = 2131100086;
    }
}
