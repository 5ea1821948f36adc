package com.ralvadex.libcommon;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Holds resource ids as int constants, grouped by resource type in nested classes. Every field is
 * public static final with a literal initializer, so each is a compile-time constant. That lets
 * callers use these ids as switch case labels and annotation arguments. The cost is that the
 * compiler copies each value into every class that reads it. If a number changes here, any class
 * compiled against the old value keeps the old number until it is recompiled. The class is final
 * and holds only constants, so there is nothing to subclass or construct for.
 */
public final class R2 {

    /**
     * The lower-case class name is part of every reference, as in R2.color.name, so renaming it
     * breaks every caller. Ids in this group run consecutively, one apart, from 2131099649 up to
     * 2131099863. Names appear in plain string order, not numeric order. For example,
     * common_c_cs_1 is followed by common_c_cs_10 and not by common_c_cs_2, which comes six
     * entries later at 2131099700. A new entry placed by name would therefore shift the number of
     * every entry after it.
     */
    public static final class color {
        /**
         * ColorRes tells lint that this int is a color resource id and not a packed color value.
         * Lint can then flag it if it is passed where a raw color or another resource type is
         * expected. The annotation has no effect at runtime.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int accent_material_dark = 2131099674;
        @ColorRes
        public static final int accent_material_light = 2131099675;
        @ColorRes
        public static final int background_floating_material_dark = 2131099676;
        @ColorRes
        public static final int background_floating_material_light = 2131099677;
        @ColorRes
        public static final int background_material_dark = 2131099678;
        @ColorRes
        public static final int background_material_light = 2131099679;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099680;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099681;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099682;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099683;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099684;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099685;
        @ColorRes
        public static final int button_material_dark = 2131099686;
        @ColorRes
        public static final int button_material_light = 2131099687;
        @ColorRes
        public static final int cardview_dark_background = 2131099688;
        @ColorRes
        public static final int cardview_light_background = 2131099689;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099690;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099691;
        @ColorRes
        public static final int common_address_dialog_bg = 2131099692;
        @ColorRes
        public static final int common_address_dialog_tab = 2131099693;
        /**
         * The numeric suffixes sort as text, so this run goes 1, 10, 11, 12, 13, 14, 2, 3 and so
         * on. Find an entry by its full name, not by its position in the list.
         */
        @ColorRes
        public static final int common_c_cs_1 = 2131099694;
        @ColorRes
        public static final int common_c_cs_10 = 2131099695;
        @ColorRes
        public static final int common_c_cs_11 = 2131099696;
        @ColorRes
        public static final int common_c_cs_12 = 2131099697;
        @ColorRes
        public static final int common_c_cs_13 = 2131099698;
        @ColorRes
        public static final int common_c_cs_14 = 2131099699;
        @ColorRes
        public static final int common_c_cs_2 = 2131099700;
        @ColorRes
        public static final int common_c_cs_3 = 2131099701;
        @ColorRes
        public static final int common_c_cs_4 = 2131099702;
        @ColorRes
        public static final int common_c_cs_5 = 2131099703;
        @ColorRes
        public static final int common_c_cs_6 = 2131099704;
        @ColorRes
        public static final int common_c_cs_7 = 2131099705;
        @ColorRes
        public static final int common_c_cs_8 = 2131099706;
        @ColorRes
        public static final int common_c_cs_9 = 2131099707;
        @ColorRes
        public static final int common_c_img_holder_light = 2131099708;
        @ColorRes
        public static final int common_c_loading_bg = 2131099709;
        @ColorRes
        public static final int common_c_loading_bg_dark = 2131099710;
        @ColorRes
        public static final int common_c_loading_btn = 2131099711;
        @ColorRes
        public static final int common_c_loading_btn_dark = 2131099712;
        @ColorRes
        public static final int common_c_loading_tips = 2131099713;
        @ColorRes
        public static final int common_c_loading_tips_dark = 2131099714;
        @ColorRes
        public static final int common_c_unfollowed_bg = 2131099715;
        @ColorRes
        public static final int common_color_bg_1 = 2131099716;
        @ColorRes
        public static final int common_color_bg_2 = 2131099717;
        @ColorRes
        public static final int common_color_bg_3 = 2131099718;
        @ColorRes
        public static final int common_color_bg_3_press = 2131099719;
        @ColorRes
        public static final int common_color_bg_4 = 2131099720;
        @ColorRes
        public static final int common_color_bg_4_press = 2131099721;
        @ColorRes
        public static final int common_color_bg_5 = 2131099722;
        @ColorRes
        public static final int common_color_bg_6 = 2131099723;
        @ColorRes
        public static final int common_color_bg_6_press = 2131099724;
        @ColorRes
        public static final int common_color_bg_7 = 2131099725;
        @ColorRes
        public static final int common_color_bg_8 = 2131099726;
        @ColorRes
        public static final int common_color_bg_9 = 2131099727;
        /**
         * Each name must be unique within its nested class, or the class will not compile. The
         * values must also be unique. Two fields holding the same number would name the same
         * resource, and using both as case labels in one switch would be a duplicate-label compile
         * error.
         */
        @ColorRes
        public static final int common_color_bg_9_alpha = 2131099728;
        @ColorRes
        public static final int common_color_ln_1 = 2131099729;
        @ColorRes
        public static final int common_color_ln_1_press = 2131099730;
        @ColorRes
        public static final int common_color_ln_2 = 2131099731;
        @ColorRes
        public static final int common_color_ln_2_press = 2131099732;
        @ColorRes
        public static final int common_color_ln_3 = 2131099733;
        @ColorRes
        public static final int common_color_ln_4 = 2131099734;
        @ColorRes
        public static final int common_color_tx_1 = 2131099735;
        @ColorRes
        public static final int common_color_tx_10 = 2131099736;
        @ColorRes
        public static final int common_color_tx_11 = 2131099737;
        @ColorRes
        public static final int common_color_tx_12 = 2131099738;
        @ColorRes
        public static final int common_color_tx_13 = 2131099739;
        @ColorRes
        public static final int common_color_tx_14 = 2131099740;
        @ColorRes
        public static final int common_color_tx_15 = 2131099741;
        @ColorRes
        public static final int common_color_tx_16 = 2131099742;
        /**
         * Here the press variant of tx_1 sits after tx_16 because the character '_' sorts after
         * the digits. Entries that look related are therefore not always adjacent or numbered one
         * apart.
         */
        @ColorRes
        public static final int common_color_tx_1_press = 2131099743;
        @ColorRes
        public static final int common_color_tx_2 = 2131099744;
        @ColorRes
        public static final int common_color_tx_2_press = 2131099745;
        @ColorRes
        public static final int common_color_tx_3 = 2131099746;
        @ColorRes
        public static final int common_color_tx_3_press = 2131099747;
        @ColorRes
        public static final int common_color_tx_4 = 2131099748;
        @ColorRes
        public static final int common_color_tx_4_press = 2131099749;
        @ColorRes
        public static final int common_color_tx_5 = 2131099750;
        @ColorRes
        public static final int common_color_tx_5_alpha = 2131099751;
        @ColorRes
        public static final int common_color_tx_5_press = 2131099752;
        @ColorRes
        public static final int common_color_tx_6 = 2131099753;
        @ColorRes
        public static final int common_color_tx_6_press = 2131099754;
        @ColorRes
        public static final int common_color_tx_7 = 2131099755;
        @ColorRes
        public static final int common_color_tx_7_press = 2131099756;
        @ColorRes
        public static final int common_color_tx_8 = 2131099757;
        @ColorRes
        public static final int common_color_tx_8_alpha = 2131099758;
        @ColorRes
        public static final int common_color_tx_8_press = 2131099759;
        @ColorRes
        public static final int common_color_tx_9 = 2131099760;
        @ColorRes
        public static final int common_search_shadow = 2131099761;
        @ColorRes
        public static final int common_search_stroke = 2131099762;
        @ColorRes
        public static final int common_title_bg_dark = 2131099763;
        @ColorRes
        public static final int common_title_bg_default = 2131099764;
        @ColorRes
        public static final int common_title_txt_dark = 2131099765;
        @ColorRes
        public static final int common_title_txt_default = 2131099766;
        @ColorRes
        public static final int common_webview_progress_color = 2131099767;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099768;
        @ColorRes
        public static final int design_error = 2131099769;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099770;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099771;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099772;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099773;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099774;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099775;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099776;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099777;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099778;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099779;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099780;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099781;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099782;
        @ColorRes
        public static final int error_color_material = 2131099783;
        @ColorRes
        public static final int foreground_material_dark = 2131099784;
        @ColorRes
        public static final int foreground_material_light = 2131099785;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099786;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099787;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131099788;
        @ColorRes
        public static final int hint_foreground_material_light = 2131099789;
        @ColorRes
        public static final int libadapter_dialog_bg = 2131099790;
        @ColorRes
        public static final int libadapter_dialog_bg_dark = 2131099791;
        @ColorRes
        public static final int libadapter_dialog_cancel_bg = 2131099792;
        @ColorRes
        public static final int libadapter_dialog_cancel_bg_dark = 2131099793;
        @ColorRes
        public static final int libadapter_dialog_div = 2131099794;
        @ColorRes
        public static final int libadapter_dialog_div_dark = 2131099795;
        @ColorRes
        public static final int libadapter_dialog_text_bg = 2131099796;
        @ColorRes
        public static final int libadapter_dialog_text_bg_dark = 2131099797;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099798;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099799;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099800;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099801;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099802;
        @ColorRes
        public static final int material_grey_100 = 2131099803;
        @ColorRes
        public static final int material_grey_300 = 2131099804;
        @ColorRes
        public static final int material_grey_50 = 2131099805;
        @ColorRes
        public static final int material_grey_600 = 2131099806;
        @ColorRes
        public static final int material_grey_800 = 2131099807;
        @ColorRes
        public static final int material_grey_850 = 2131099808;
        @ColorRes
        public static final int material_grey_900 = 2131099809;
        @ColorRes
        public static final int notification_action_color_filter = 2131099810;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099811;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099812;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099813;
        @ColorRes
        public static final int primary_dark_material_light = 2131099814;
        @ColorRes
        public static final int primary_material_dark = 2131099815;
        @ColorRes
        public static final int primary_material_light = 2131099816;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099817;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099818;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099819;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099820;
        @ColorRes
        public static final int ripple_material_dark = 2131099821;
        @ColorRes
        public static final int ripple_material_light = 2131099822;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099823;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099824;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099825;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099826;
        @ColorRes
        public static final int share_c_ln = 2131099827;
        @ColorRes
        public static final int share_c_text = 2131099828;
        @ColorRes
        public static final int share_c_text_dark = 2131099829;
        @ColorRes
        public static final int share_color_bg_4 = 2131099830;
        @ColorRes
        public static final int share_color_bg_4_press = 2131099831;
        @ColorRes
        public static final int share_color_tx_1 = 2131099832;
        @ColorRes
        public static final int share_dialog_bg = 2131099833;
        @ColorRes
        public static final int share_dialog_bg_dark = 2131099834;
        @ColorRes
        public static final int share_dialog_cancel_bg = 2131099835;
        @ColorRes
        public static final int share_dialog_cancel_bg_dark = 2131099836;
        @ColorRes
        public static final int share_dialog_text_bg = 2131099837;
        @ColorRes
        public static final int share_dialog_text_bg_dark = 2131099838;
        @ColorRes
        public static final int share_transparent = 2131099839;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099840;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099841;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099842;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099843;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099844;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099845;
        @ColorRes
        public static final int tooltip_background_dark = 2131099846;
        @ColorRes
        public static final int tooltip_background_light = 2131099847;
        @ColorRes
        public static final int umeng_socialize_color_group = 2131099848;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131099849;
        @ColorRes
        public static final int umeng_socialize_divider = 2131099850;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131099851;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131099852;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131099853;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131099854;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 2131099855;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 2131099856;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131099857;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131099858;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131099859;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131099860;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131099861;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131099862;
        @ColorRes
        public static final int umeng_socialize_web_bg = 2131099863;
    }

    /**
     * The ids here are consecutive, one apart, and again in string order of the name. This group
     * covers only the y names from y919 to y999, so it starts partway through the number range at
     * 2131232911. Its values share no range with the color group, so an id from one group cannot
     * equal an id from the other.
     */
    public static final class dimen {
        /**
         * DimenRes lets lint reject this id where a color or other resource type is expected, and
         * the reverse. The annotation does not convert the id into a size; the caller still has to
         * resolve it to get the actual dimension.
         */
        @DimenRes
        public static final int y919 = 2131232911;
        /**
         * y92 comes right after y919 because names compare character by character and '9' comes
         * before '2' in neither case; the shorter name sorts directly after "y919". Its id is
         * 2131232912, one more than y919's 2131232911. Likewise y93 at 2131232923 comes after y929
         * at 2131232922.
         */
        @DimenRes
        public static final int y92 = 2131232912;
        @DimenRes
        public static final int y920 = 2131232913;
        @DimenRes
        public static final int y921 = 2131232914;
        @DimenRes
        public static final int y922 = 2131232915;
        @DimenRes
        public static final int y923 = 2131232916;
        @DimenRes
        public static final int y924 = 2131232917;
        @DimenRes
        public static final int y925 = 2131232918;
        @DimenRes
        public static final int y926 = 2131232919;
        @DimenRes
        public static final int y927 = 2131232920;
        @DimenRes
        public static final int y928 = 2131232921;
        @DimenRes
        public static final int y929 = 2131232922;
        /**
         * The two-digit names are spread through the list, one before each run of ten three-digit
         * names: y93, y94, y95 and so on. Their ids interleave with the three-digit ones. So no
         * arithmetic on the number in the name gives the id; y93 and y930 differ by exactly one
         * only because of this ordering.
         */
        @DimenRes
        public static final int y93 = 2131232923;
        @DimenRes
        public static final int y930 = 2131232924;
        @DimenRes
        public static final int y931 = 2131232925;
        @DimenRes
        public static final int y932 = 2131232926;
        @DimenRes
        public static final int y933 = 2131232927;
        @DimenRes
        public static final int y934 = 2131232928;
        @DimenRes
        public static final int y935 = 2131232929;
        @DimenRes
        public static final int y936 = 2131232930;
        @DimenRes
        public static final int y937 = 2131232931;
        @DimenRes
        public static final int y938 = 2131232932;
        @DimenRes
        public static final int y939 = 2131232933;
        @DimenRes
        public static final int y94 = 2131232934;
        @DimenRes
        public static final int y940 = 2131232935;
        @DimenRes
        public static final int y941 = 2131232936;
        @DimenRes
        public static final int y942 = 2131232937;
        @DimenRes
        public static final int y943 = 2131232938;
        @DimenRes
        public static final int y944 = 2131232939;
        @DimenRes
        public static final int y945 = 2131232940;
        @DimenRes
        public static final int y946 = 2131232941;
        @DimenRes
        public static final int y947 = 2131232942;
        @DimenRes
        public static final int y948 = 2131232943;
        @DimenRes
        public static final int y949 = 2131232944;
        @DimenRes
        public static final int y95 = 2131232945;
        @DimenRes
        public static final int y950 = 2131232946;
        @DimenRes
        public static final int y951 = 2131232947;
        @DimenRes
        public static final int y952 = 2131232948;
        @DimenRes
        public static final int y953 = 2131232949;
        @DimenRes
        public static final int y954 = 2131232950;
        @DimenRes
        public static final int y955 = 2131232951;
        @DimenRes
        public static final int y956 = 2131232952;
        @DimenRes
        public static final int y957 = 2131232953;
        @DimenRes
        public static final int y958 = 2131232954;
        @DimenRes
        public static final int y959 = 2131232955;
        @DimenRes
        public static final int y96 = 2131232956;
        @DimenRes
        public static final int y960 = 2131232957;
        @DimenRes
        public static final int y961 = 2131232958;
        @DimenRes
        public static final int y962 = 2131232959;
        @DimenRes
        public static final int y963 = 2131232960;
        @DimenRes
        public static final int y964 = 2131232961;
        @DimenRes
        public static final int y965 = 2131232962;
        @DimenRes
        public static final int y966 = 2131232963;
        @DimenRes
        public static final int y967 = 2131232964;
        @DimenRes
        public static final int y968 = 2131232965;
        @DimenRes
        public static final int y969 = 2131232966;
        @DimenRes
        public static final int y97 = 2131232967;
        @DimenRes
        public static final int y970 = 2131232968;
        @DimenRes
        public static final int y971 = 2131232969;
        @DimenRes
        public static final int y972 = 2131232970;
        @DimenRes
        public static final int y973 = 2131232971;
        @DimenRes
        public static final int y974 = 2131232972;
        @DimenRes
        public static final int y975 = 2131232973;
        @DimenRes
        public static final int y976 = 2131232974;
        @DimenRes
        public static final int y977 = 2131232975;
        @DimenRes
        public static final int y978 = 2131232976;
        @DimenRes
        public static final int y979 = 2131232977;
        @DimenRes
        public static final int y98 = 2131232978;
        @DimenRes
        public static final int y980 = 2131232979;
        @DimenRes
        public static final int y981 = 2131232980;
        @DimenRes
        public static final int y982 = 2131232981;
        @DimenRes
        public static final int y983 = 2131232982;
        @DimenRes
        public static final int y984 = 2131232983;
        @DimenRes
        public static final int y985 = 2131232984;
        @DimenRes
        public static final int y986 = 2131232985;
        @DimenRes
        public static final int y987 = 2131232986;
        @DimenRes
        public static final int y988 = 2131232987;
        @DimenRes
        public static final int y989 = 2131232988;
        @DimenRes
        public static final int y99 = 2131232989;
        @DimenRes
        public static final int y990 = 2131232990;
        @DimenRes
        public static final int y991 = 2131232991;
        @DimenRes
        public static final int y992 = 2131232992;
        @DimenRes
        public static final int y993 = 2131232993;
        @DimenRes
        public static final int y994 = 2131232994;
        @DimenRes
        public static final int y995 = 2131232995;
        @DimenRes
        public static final int y996 = 2131232996;
        @DimenRes
        public static final int y997 = 2131232997;
        @DimenRes
        public static final int y998 = 2131232998;
        /**
         * y999 at 2131232999 is the highest dimen id here. Code that loops or offsets across these
         * ids would depend on this exact ordering and packing, and would go wrong as soon as one
         * entry is added or removed. Refer to each id by its field name.
         */
        @DimenRes
        public static final int y999 = 2131232999;
    }
}
