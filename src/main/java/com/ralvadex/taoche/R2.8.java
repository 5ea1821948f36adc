package com.ralvadex.taoche;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every field here is a static final int, so each id is a compile-time constant. That lets it
 * appear in an annotation argument or a switch case label, which a plain static field cannot. The
 * cost is that javac copies the number into each class that reads it. When an id here changes,
 * every class that uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * The lowercase nested class names follow the Android resource type names, so call sites read
     * R2.color.name. Ids use the 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
     * index. Every color id here has package 0x7f and type 0x06, so only the low 16 bits differ
     * between fields.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060004;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060005;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060006;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060007;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060008;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000b;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000c;
        @ColorRes
        public static final int abc_search_url_text = 0x7f06000d;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000e;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f06000f;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060010;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060011;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060012;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060013;
        @ColorRes
        public static final int abc_tint_default = 0x7f060014;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f060015;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060016;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f060017;
        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f060018;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f060019;
        @ColorRes
        public static final int accent_material_dark = 0x7f06001a;
        @ColorRes
        public static final int accent_material_light = 0x7f06001b;
        @ColorRes
        public static final int background_floating_material_dark = 0x7f06001c;
        @ColorRes
        public static final int background_floating_material_light = 0x7f06001d;
        @ColorRes
        public static final int background_material_dark = 0x7f06001e;
        @ColorRes
        public static final int background_material_light = 0x7f06001f;
        @ColorRes
        public static final int bpbase_dark_bg = 0x7f060020;
        @ColorRes
        public static final int bpbase_light_bg = 0x7f060021;
        @ColorRes
        public static final int bpbase_white = 0x7f060022;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060023;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060024;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f060025;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f060026;
        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f060027;
        @ColorRes
        public static final int bright_foreground_material_light = 0x7f060028;
        @ColorRes
        public static final int button_material_dark = 0x7f060029;
        @ColorRes
        public static final int button_material_light = 0x7f06002a;
        @ColorRes
        public static final int cardview_dark_background = 0x7f06002b;
        @ColorRes
        public static final int cardview_light_background = 0x7f06002c;
        @ColorRes
        public static final int cardview_shadow_end_color = 0x7f06002d;
        @ColorRes
        public static final int cardview_shadow_start_color = 0x7f06002e;
        @ColorRes
        public static final int common_address_dialog_bg = 0x7f06002f;
        @ColorRes
        public static final int common_address_dialog_tab = 0x7f060030;
        /**
         * Names are ordered as strings, not as numbers. common_c_cs_1 is entry 0x31,
         * common_c_cs_10 through common_c_cs_14 take 0x32 to 0x36, and common_c_cs_2 only comes at
         * 0x37. Code that derives one of these ids from another by adding an offset would get the
         * wrong color.
         */
        @ColorRes
        public static final int common_c_cs_1 = 0x7f060031;
        @ColorRes
        public static final int common_c_cs_10 = 0x7f060032;
        @ColorRes
        public static final int common_c_cs_11 = 0x7f060033;
        @ColorRes
        public static final int common_c_cs_12 = 0x7f060034;
        @ColorRes
        public static final int common_c_cs_13 = 0x7f060035;
        @ColorRes
        public static final int common_c_cs_14 = 0x7f060036;
        @ColorRes
        public static final int common_c_cs_2 = 0x7f060037;
        @ColorRes
        public static final int common_c_cs_3 = 0x7f060038;
        @ColorRes
        public static final int common_c_cs_4 = 0x7f060039;
        @ColorRes
        public static final int common_c_cs_5 = 0x7f06003a;
        @ColorRes
        public static final int common_c_cs_6 = 0x7f06003b;
        @ColorRes
        public static final int common_c_cs_7 = 0x7f06003c;
        @ColorRes
        public static final int common_c_cs_8 = 0x7f06003d;
        @ColorRes
        public static final int common_c_cs_9 = 0x7f06003e;
        @ColorRes
        public static final int common_c_img_holder_light = 0x7f06003f;
        @ColorRes
        public static final int common_c_loading_bg = 0x7f060040;
        @ColorRes
        public static final int common_c_loading_bg_dark = 0x7f060041;
        @ColorRes
        public static final int common_c_loading_btn = 0x7f060042;
        @ColorRes
        public static final int common_c_loading_btn_dark = 0x7f060043;
        @ColorRes
        public static final int common_c_loading_tips = 0x7f060044;
        @ColorRes
        public static final int common_c_loading_tips_dark = 0x7f060045;
        @ColorRes
        public static final int common_c_unfollowed_bg = 0x7f060046;
        @ColorRes
        public static final int common_color_bg_1 = 0x7f060047;
        @ColorRes
        public static final int common_color_bg_2 = 0x7f060048;
        @ColorRes
        public static final int common_color_bg_3 = 0x7f060049;
        @ColorRes
        public static final int common_color_bg_3_press = 0x7f06004a;
        @ColorRes
        public static final int common_color_bg_4 = 0x7f06004b;
        @ColorRes
        public static final int common_color_bg_4_press = 0x7f06004c;
        @ColorRes
        public static final int common_color_bg_5 = 0x7f06004d;
        @ColorRes
        public static final int common_color_bg_6 = 0x7f06004e;
        @ColorRes
        public static final int common_color_bg_6_press = 0x7f06004f;
        @ColorRes
        public static final int common_color_bg_7 = 0x7f060050;
        @ColorRes
        public static final int common_color_bg_8 = 0x7f060051;
        @ColorRes
        public static final int common_color_bg_9 = 0x7f060052;
        @ColorRes
        public static final int common_color_bg_9_alpha = 0x7f060053;
        @ColorRes
        public static final int common_color_ln_1 = 0x7f060054;
        @ColorRes
        public static final int common_color_ln_1_press = 0x7f060055;
        @ColorRes
        public static final int common_color_ln_2 = 0x7f060056;
        @ColorRes
        public static final int common_color_ln_2_press = 0x7f060057;
        @ColorRes
        public static final int common_color_ln_3 = 0x7f060058;
        @ColorRes
        public static final int common_color_ln_4 = 0x7f060059;
        @ColorRes
        public static final int common_color_tx_1 = 0x7f06005a;
        @ColorRes
        public static final int common_color_tx_10 = 0x7f06005b;
        @ColorRes
        public static final int common_color_tx_11 = 0x7f06005c;
        @ColorRes
        public static final int common_color_tx_12 = 0x7f06005d;
        @ColorRes
        public static final int common_color_tx_13 = 0x7f06005e;
        @ColorRes
        public static final int common_color_tx_14 = 0x7f06005f;
        @ColorRes
        public static final int common_color_tx_15 = 0x7f060060;
        @ColorRes
        public static final int common_color_tx_16 = 0x7f060061;
        /**
         * The underscore (0x5F) sorts after every digit (0x30 to 0x39). That is why
         * common_color_tx_1_press, at 0x62, follows common_color_tx_16 at 0x61 instead of sitting
         * next to common_color_tx_1 at 0x5a.
         */
        @ColorRes
        public static final int common_color_tx_1_press = 0x7f060062;
        @ColorRes
        public static final int common_color_tx_2 = 0x7f060063;
        @ColorRes
        public static final int common_color_tx_2_press = 0x7f060064;
        @ColorRes
        public static final int common_color_tx_3 = 0x7f060065;
        @ColorRes
        public static final int common_color_tx_3_press = 0x7f060066;
        @ColorRes
        public static final int common_color_tx_4 = 0x7f060067;
        @ColorRes
        public static final int common_color_tx_4_press = 0x7f060068;
        @ColorRes
        public static final int common_color_tx_5 = 0x7f060069;
        /**
         * Within one base name, the _alpha variant comes before the _press variant because 'a'
         * sorts before 'p'. Here common_color_tx_5 is 0x69, common_color_tx_5_alpha is 0x6a and
         * common_color_tx_5_press is 0x6b.
         */
        @ColorRes
        public static final int common_color_tx_5_alpha = 0x7f06006a;
        @ColorRes
        public static final int common_color_tx_5_press = 0x7f06006b;
        @ColorRes
        public static final int common_color_tx_6 = 0x7f06006c;
        @ColorRes
        public static final int common_color_tx_6_press = 0x7f06006d;
        @ColorRes
        public static final int common_color_tx_7 = 0x7f06006e;
        @ColorRes
        public static final int common_color_tx_7_press = 0x7f06006f;
        @ColorRes
        public static final int common_color_tx_8 = 0x7f060070;
        @ColorRes
        public static final int common_color_tx_8_alpha = 0x7f060071;
        @ColorRes
        public static final int common_color_tx_8_press = 0x7f060072;
        @ColorRes
        public static final int common_color_tx_9 = 0x7f060073;
        @ColorRes
        public static final int common_search_shadow = 0x7f060074;
        @ColorRes
        public static final int common_search_stroke = 0x7f060075;
        @ColorRes
        public static final int common_title_bg_dark = 0x7f060076;
        @ColorRes
        public static final int common_title_bg_default = 0x7f060077;
        @ColorRes
        public static final int common_title_txt_dark = 0x7f060078;
        @ColorRes
        public static final int common_title_txt_default = 0x7f060079;
        @ColorRes
        public static final int common_webview_progress_color = 0x7f06007a;
        /**
         * The ordering is by byte value, so uppercase letters come before lowercase ones.
         * component_c_FFF6F5 at 0x83 therefore precedes component_c_a7a7a7 at 0x84. Names
         * beginning with a digit come before both. Inserting or renaming any entry in this run
         * shifts every later value by one.
         */
        @ColorRes
        public static final int component_c_083377FF = 0x7f06007b;
        @ColorRes
        public static final int component_c_101010 = 0x7f06007c;
        @ColorRes
        public static final int component_c_222222 = 0x7f06007d;
        @ColorRes
        public static final int component_c_2f2f2f = 0x7f06007e;
        @ColorRes
        public static final int component_c_3377FF = 0x7f06007f;
        @ColorRes
        public static final int component_c_463377FF = 0x7f060080;
        @ColorRes
        public static final int component_c_646464 = 0x7f060081;
        @ColorRes
        public static final int component_c_FF4B3B = 0x7f060082;
        @ColorRes
        public static final int component_c_FFF6F5 = 0x7f060083;
        @ColorRes
        public static final int component_c_a7a7a7 = 0x7f060084;
        @ColorRes
        public static final int component_c_cccccc = 0x7f060085;
        @ColorRes
        public static final int component_c_ccffffff = 0x7f060086;
        @ColorRes
        public static final int component_c_ffffff = 0x7f060087;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f060088;
        @ColorRes
        public static final int design_error = 0x7f060089;
        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f06008a;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f06008b;
        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f06008c;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f06008d;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f06008e;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f06008f;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f060090;
        @ColorRes
        public static final int design_snackbar_background_color = 0x7f060091;
        @ColorRes
        public static final int design_tint_password_toggle = 0x7f060092;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f060093;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f060094;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f060095;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f060096;
        @ColorRes
        public static final int emoji_00000000 = 0x7f060097;
        @ColorRes
        public static final int emoji_50ffffff = 0x7f060098;
        @ColorRes
        public static final int emoji_cccccc = 0x7f060099;
        @ColorRes
        public static final int emoji_ccffffff = 0x7f06009a;
        @ColorRes
        public static final int emoji_eeeeee = 0x7f06009b;
        @ColorRes
        public static final int emoji_horizontal_divider = 0x7f06009c;
        @ColorRes
        public static final int emoji_horizontal_vertical = 0x7f06009d;
        @ColorRes
        public static final int emoji_white = 0x7f06009e;
        @ColorRes
        public static final int error_color_material = 0x7f06009f;
        @ColorRes
        public static final int exo_edit_mode_background_color = 0x7f0600a0;
        @ColorRes
        public static final int foreground_material_dark = 0x7f0600a1;
        @ColorRes
        public static final int foreground_material_light = 0x7f0600a2;
        @ColorRes
        public static final int gallery_pic_load_bg = 0x7f0600a3;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f0600a4;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f0600a5;
        @ColorRes
        public static final int hint_foreground_material_dark = 0x7f0600a6;
        @ColorRes
        public static final int hint_foreground_material_light = 0x7f0600a7;
        @ColorRes
        public static final int libadapter_dialog_bg = 0x7f0600a8;
        @ColorRes
        public static final int libadapter_dialog_bg_dark = 0x7f0600a9;
        @ColorRes
        public static final int libadapter_dialog_cancel_bg = 0x7f0600aa;
        @ColorRes
        public static final int libadapter_dialog_cancel_bg_dark = 0x7f0600ab;
        @ColorRes
        public static final int libadapter_dialog_div = 0x7f0600ac;
        @ColorRes
        public static final int libadapter_dialog_div_dark = 0x7f0600ad;
        @ColorRes
        public static final int libadapter_dialog_text_bg = 0x7f0600ae;
        @ColorRes
        public static final int libadapter_dialog_text_bg_dark = 0x7f0600af;
        @ColorRes
        public static final int link_text_material_dark = 0x7f0600b0;
        @ColorRes
        public static final int link_text_material_light = 0x7f0600b1;
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f0600b2;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f0600b3;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f0600b4;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f0600b5;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f0600b6;
        @ColorRes
        public static final int material_grey_100 = 0x7f0600b7;
        @ColorRes
        public static final int material_grey_300 = 0x7f0600b8;
        @ColorRes
        public static final int material_grey_50 = 0x7f0600b9;
        @ColorRes
        public static final int material_grey_600 = 0x7f0600ba;
        @ColorRes
        public static final int material_grey_800 = 0x7f0600bb;
        @ColorRes
        public static final int material_grey_850 = 0x7f0600bc;
        @ColorRes
        public static final int material_grey_900 = 0x7f0600bd;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f0600be;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f0600bf;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f0600c0;
        @ColorRes
        public static final int picture_bar_grey = 0x7f0600c1;
        @ColorRes
        public static final int picture_bar_grey_90 = 0x7f0600c2;
        @ColorRes
        public static final int picture_black = 0x7f0600c3;
        @ColorRes
        public static final int picture_blue = 0x7f0600c4;
        @ColorRes
        public static final int picture_color_4d = 0x7f0600c5;
        @ColorRes
        public static final int picture_color_53 = 0x7f0600c6;
        @ColorRes
        public static final int picture_color_69 = 0x7f0600c7;
        @ColorRes
        public static final int picture_color_disable = 0x7f0600c8;
        @ColorRes
        public static final int picture_color_enable = 0x7f0600c9;
        @ColorRes
        public static final int picture_color_f0 = 0x7f0600ca;
        @ColorRes
        public static final int picture_color_f2 = 0x7f0600cb;
        @ColorRes
        public static final int picture_color_fa = 0x7f0600cc;
        @ColorRes
        public static final int picture_color_orange = 0x7f0600cd;
        @ColorRes
        public static final int picture_image_overlay_false = 0x7f0600ce;
        @ColorRes
        public static final int picture_image_overlay_true = 0x7f0600cf;
        @ColorRes
        public static final int picture_line_color = 0x7f0600d0;
        @ColorRes
        public static final int picture_list_text_color = 0x7f0600d1;
        @ColorRes
        public static final int picture_preview_text_color = 0x7f0600d2;
        @ColorRes
        public static final int picture_preview_title_black = 0x7f0600d3;
        @ColorRes
        public static final int picture_tab_color_false = 0x7f0600d4;
        @ColorRes
        public static final int picture_tab_color_true = 0x7f0600d5;
        @ColorRes
        public static final int picture_transparent = 0x7f0600d6;
        @ColorRes
        public static final int picture_transparent_db = 0x7f0600d7;
        @ColorRes
        public static final int picture_transparent_white = 0x7f0600d8;
        @ColorRes
        public static final int picture_white = 0x7f0600d9;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f0600da;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f0600db;
        @ColorRes
        public static final int primary_material_dark = 0x7f0600dc;
        @ColorRes
        public static final int primary_material_light = 0x7f0600dd;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f0600de;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f0600df;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f0600e0;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f0600e1;
        @ColorRes
        public static final int ripple_material_dark = 0x7f0600e2;
        @ColorRes
        public static final int ripple_material_light = 0x7f0600e3;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f0600e4;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f0600e5;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f0600e6;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f0600e7;
        @ColorRes
        public static final int share_c_ln = 0x7f0600e8;
        @ColorRes
        public static final int share_c_text = 0x7f0600e9;
        @ColorRes
        public static final int share_c_text_dark = 0x7f0600ea;
        @ColorRes
        public static final int share_color_bg_4 = 0x7f0600eb;
        @ColorRes
        public static final int share_color_bg_4_press = 0x7f0600ec;
        @ColorRes
        public static final int share_color_tx_1 = 0x7f0600ed;
        @ColorRes
        public static final int share_dialog_bg = 0x7f0600ee;
        @ColorRes
        public static final int share_dialog_bg_dark = 0x7f0600ef;
        @ColorRes
        public static final int share_dialog_cancel_bg = 0x7f0600f0;
        @ColorRes
        public static final int share_dialog_cancel_bg_dark = 0x7f0600f1;
        @ColorRes
        public static final int share_dialog_text_bg = 0x7f0600f2;
        @ColorRes
        public static final int share_dialog_text_bg_dark = 0x7f0600f3;
        @ColorRes
        public static final int share_transparent = 0x7f0600f4;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f0600f5;
        /**
         * This is the highest color entry in the class, 0x00f6, which is 246. With the first at
         * 0x0001, the block holds 246 consecutive color ids with no gaps.
         */
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f0600f6;
    }

    /**
     * Dimension ids carry type byte 0x08, so a dimen can never share an id with a color even when
     * the two have the same entry index. The shown dimen entries start at 0x08e8 (2280) and run
     * without gaps to 0x091f (2335), which is 56 consecutive ids.
     */
    public static final class dimen {
        @DimenRes
        public static final int y95 = 0x7f0808e8;
        /**
         * Because names sort as strings, y950 (0x08e9) comes directly after y95 (0x08e8). The ten
         * entries y950 to y959 take 0x08e9 to 0x08f2, and y96 follows at 0x08f3. So y95 and y96
         * are 0x08f3 minus 0x08e8, or 11 ids apart, not 1. Adding a constant to one of these ids
         * will not reach the next size by name.
         */
        @DimenRes
        public static final int y950 = 0x7f0808e9;
        @DimenRes
        public static final int y951 = 0x7f0808ea;
        @DimenRes
        public static final int y952 = 0x7f0808eb;
        @DimenRes
        public static final int y953 = 0x7f0808ec;
        @DimenRes
        public static final int y954 = 0x7f0808ed;
        @DimenRes
        public static final int y955 = 0x7f0808ee;
        @DimenRes
        public static final int y956 = 0x7f0808ef;
        @DimenRes
        public static final int y957 = 0x7f0808f0;
        @DimenRes
        public static final int y958 = 0x7f0808f1;
        @DimenRes
        public static final int y959 = 0x7f0808f2;
        /**
         * y96 sits at 0x08f3, after the whole y95x run. The same pattern repeats for every
         * two-digit name: it is followed immediately by its ten three-digit extensions.
         */
        @DimenRes
        public static final int y96 = 0x7f0808f3;
        @DimenRes
        public static final int y960 = 0x7f0808f4;
        @DimenRes
        public static final int y961 = 0x7f0808f5;
        @DimenRes
        public static final int y962 = 0x7f0808f6;
        @DimenRes
        public static final int y963 = 0x7f0808f7;
        @DimenRes
        public static final int y964 = 0x7f0808f8;
        @DimenRes
        public static final int y965 = 0x7f0808f9;
        @DimenRes
        public static final int y966 = 0x7f0808fa;
        @DimenRes
        public static final int y967 = 0x7f0808fb;
        @DimenRes
        public static final int y968 = 0x7f0808fc;
        @DimenRes
        public static final int y969 = 0x7f0808fd;
        @DimenRes
        public static final int y97 = 0x7f0808fe;
        @DimenRes
        public static final int y970 = 0x7f0808ff;
        @DimenRes
        public static final int y971 = 0x7f080900;
        @DimenRes
        public static final int y972 = 0x7f080901;
        @DimenRes
        public static final int y973 = 0x7f080902;
        @DimenRes
        public static final int y974 = 0x7f080903;
        @DimenRes
        public static final int y975 = 0x7f080904;
        @DimenRes
        public static final int y976 = 0x7f080905;
        @DimenRes
        public static final int y977 = 0x7f080906;
        @DimenRes
        public static final int y978 = 0x7f080907;
        @DimenRes
        public static final int y979 = 0x7f080908;
        @DimenRes
        public static final int y98 = 0x7f080909;
        @DimenRes
        public static final int y980 = 0x7f08090a;
        @DimenRes
        public static final int y981 = 0x7f08090b;
        @DimenRes
        public static final int y982 = 0x7f08090c;
        @DimenRes
        public static final int y983 = 0x7f08090d;
        @DimenRes
        public static final int y984 = 0x7f08090e;
        @DimenRes
        public static final int y985 = 0x7f08090f;
        @DimenRes
        public static final int y986 = 0x7f080910;
        @DimenRes
        public static final int y987 = 0x7f080911;
        @DimenRes
        public static final int y988 = 0x7f080912;
        @DimenRes
        public static final int y989 = 0x7f080913;
        /**
         * y99 (0x0914) is followed by y990 to y999 (0x0915 to 0x091e). That makes y999 the last
         * entry in the y run.
         */
        @DimenRes
        public static final int y99 = 0x7f080914;
        @DimenRes
        public static final int y990 = 0x7f080915;
        @DimenRes
        public static final int y991 = 0x7f080916;
        @DimenRes
        public static final int y992 = 0x7f080917;
        @DimenRes
        public static final int y993 = 0x7f080918;
        @DimenRes
        public static final int y994 = 0x7f080919;
        @DimenRes
        public static final int y995 = 0x7f08091a;
        @DimenRes
        public static final int y996 = 0x7f08091b;
        @DimenRes
        public static final int y997 = 0x7f08091c;
        @DimenRes
        public static final int y998 = 0x7f08091d;
        @DimenRes
        public static final int y999 = 0x7f08091e;
        /**
         * zxing_txt_12sp sorts after every y name because 'z' follows 'y', so it takes the next
         * index, 0x091f (2335). It is the only non-y dimen shown, and any new name sorting between
         * y999 and it would push its value up by one.
         */
        @DimenRes
        public static final int zxing_txt_12sp = 0x7f08091f;
    }
}
