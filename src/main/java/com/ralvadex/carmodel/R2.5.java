package com.ralvadex.carmodel;

import android.support.annotation.ColorRes;

/**
 * Resource ID constants. The nested class below holds color resource IDs.
 */
public final class R2 {
    public static final class color {
        /**
         * Entry indexes run without gaps, one per field in name order, from 0x0007 here to 0x0122
         * on the last field, which gives 284 fields. Inserting a color into that order shifts the
         * index of every field after it. So a value cannot be added or changed by hand unless the
         * rest are renumbered to match the resource table that Resources reads. An ID with no
         * matching entry makes Resources.getColor throw Resources.NotFoundException. An ID that
         * lands on another entry silently returns a different color.
         */
        @ColorRes public static final int abc_hint_foreground_material_light = 0x7f060007;
        @ColorRes public static final int abc_input_method_navigation_guard = 0x7f060008;
        @ColorRes public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @ColorRes public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @ColorRes public static final int abc_primary_text_material_dark = 0x7f06000b;
        @ColorRes public static final int abc_primary_text_material_light = 0x7f06000c;
        @ColorRes public static final int abc_search_url_text = 0x7f06000d;
        @ColorRes public static final int abc_search_url_text_normal = 0x7f06000e;
        @ColorRes public static final int abc_search_url_text_pressed = 0x7f06000f;
        @ColorRes public static final int abc_search_url_text_selected = 0x7f060010;
        @ColorRes public static final int abc_secondary_text_material_dark = 0x7f060011;
        @ColorRes public static final int abc_secondary_text_material_light = 0x7f060012;
        @ColorRes public static final int abc_tint_btn_checkable = 0x7f060013;
        @ColorRes public static final int abc_tint_default = 0x7f060014;
        @ColorRes public static final int abc_tint_edittext = 0x7f060015;
        @ColorRes public static final int abc_tint_seek_thumb = 0x7f060016;
        @ColorRes public static final int abc_tint_spinner = 0x7f060017;
        @ColorRes public static final int abc_tint_switch_thumb = 0x7f060018;
        @ColorRes public static final int abc_tint_switch_track = 0x7f060019;
        @ColorRes public static final int accent_material_dark = 0x7f06001a;
        @ColorRes public static final int accent_material_light = 0x7f06001b;
        @ColorRes public static final int background_floating_material_dark = 0x7f06001c;
        @ColorRes public static final int background_floating_material_light = 0x7f06001d;
        @ColorRes public static final int background_material_dark = 0x7f06001e;
        @ColorRes public static final int background_material_light = 0x7f06001f;
        @ColorRes public static final int bright_foreground_disabled_material_dark = 0x7f060020;
        @ColorRes public static final int bright_foreground_disabled_material_light = 0x7f060021;
        @ColorRes public static final int bright_foreground_inverse_material_dark = 0x7f060022;
        @ColorRes public static final int bright_foreground_inverse_material_light = 0x7f060023;
        @ColorRes public static final int bright_foreground_material_dark = 0x7f060024;
        @ColorRes public static final int bright_foreground_material_light = 0x7f060025;
        @ColorRes public static final int button_material_dark = 0x7f060026;
        @ColorRes public static final int button_material_light = 0x7f060027;
        @ColorRes public static final int cardview_dark_background = 0x7f060028;
        @ColorRes public static final int cardview_light_background = 0x7f060029;
        @ColorRes public static final int cardview_shadow_end_color = 0x7f06002a;
        @ColorRes public static final int cardview_shadow_start_color = 0x7f06002b;
        /**
         * Names are ordered by character code, not ignoring case. Uppercase letters sort before
         * '_', and '_' sorts before lowercase. That is why carmodel_FFFEFE comes before
         * carmodel_base_skin_color_tx_11_selector, and carmodel_c_00B1FF before
         * carmodel_c_00_000000. Use this order when working out which ID a new or moved name
         * should get.
         */
        @ColorRes public static final int carmodel_FFFEFE = 0x7f06002c;
        @ColorRes public static final int carmodel_base_skin_color_tx_11_selector = 0x7f06002d;
        @ColorRes public static final int carmodel_base_skin_color_tx_4_selector = 0x7f06002e;
        @ColorRes public static final int carmodel_base_skin_color_tx_5_selector = 0x7f06002f;
        @ColorRes public static final int carmodel_base_skin_color_tx_6_selector = 0x7f060030;
        @ColorRes public static final int carmodel_black_000000 = 0x7f060031;
        @ColorRes public static final int carmodel_black_222222 = 0x7f060032;
        @ColorRes public static final int carmodel_c_000000 = 0x7f060033;
        @ColorRes public static final int carmodel_c_00B1FF = 0x7f060034;
        @ColorRes public static final int carmodel_c_00_000000 = 0x7f060035;
        @ColorRes public static final int carmodel_c_020202 = 0x7f060036;
        @ColorRes public static final int carmodel_c_08ff4b3b = 0x7f060037;
        @ColorRes public static final int carmodel_c_0D_FF4B3B = 0x7f060038;
        @ColorRes public static final int carmodel_c_101010 = 0x7f060039;
        @ColorRes public static final int carmodel_c_10_EEEEEE = 0x7f06003a;
        @ColorRes public static final int carmodel_c_14_646464 = 0x7f06003b;
        @ColorRes public static final int carmodel_c_14_ff4b3b = 0x7f06003c;
        @ColorRes public static final int carmodel_c_18BE6A = 0x7f06003d;
        @ColorRes public static final int carmodel_c_18CCBA = 0x7f06003e;
        @ColorRes public static final int carmodel_c_19_3377FF = 0x7f06003f;
        @ColorRes public static final int carmodel_c_19_646464 = 0x7f060040;
        @ColorRes public static final int carmodel_c_19_FE4b3a = 0x7f060041;
        @ColorRes public static final int carmodel_c_19_ff4b3b = 0x7f060042;
        @ColorRes public static final int carmodel_c_1A17CBB9 = 0x7f060043;
        @ColorRes public static final int carmodel_c_1CDCE9 = 0x7f060044;
        @ColorRes public static final int carmodel_c_1CE6D1 = 0x7f060045;
        @ColorRes public static final int carmodel_c_1bfe4b4b = 0x7f060046;
        @ColorRes public static final int carmodel_c_1f1f1f = 0x7f060047;
        @ColorRes public static final int carmodel_c_1faafa = 0x7f060048;
        @ColorRes public static final int carmodel_c_222222 = 0x7f060049;
        @ColorRes public static final int carmodel_c_2467D5 = 0x7f06004a;
        @ColorRes public static final int carmodel_c_24E2FF = 0x7f06004b;
        @ColorRes public static final int carmodel_c_26_fcc708 = 0x7f06004c;
        @ColorRes public static final int carmodel_c_282730 = 0x7f06004d;
        @ColorRes public static final int carmodel_c_282828 = 0x7f06004e;
        @ColorRes public static final int carmodel_c_33222222 = 0x7f06004f;
        @ColorRes public static final int carmodel_c_333333 = 0x7f060050;
        @ColorRes public static final int carmodel_c_3377FF = 0x7f060051;
        @ColorRes public static final int carmodel_c_339CFE = 0x7f060052;
        @ColorRes public static final int carmodel_c_343434 = 0x7f060053;
        @ColorRes public static final int carmodel_c_3b3b3b = 0x7f060054;
        @ColorRes public static final int carmodel_c_40_000000 = 0x7f060055;
        @ColorRes public static final int carmodel_c_40_f8f8f8 = 0x7f060056;
        @ColorRes public static final int carmodel_c_40_ffffff = 0x7f060057;
        @ColorRes public static final int carmodel_c_434756 = 0x7f060058;
        @ColorRes public static final int carmodel_c_46222222 = 0x7f060059;
        @ColorRes public static final int carmodel_c_463377FF = 0x7f06005a;
        @ColorRes public static final int carmodel_c_4785FF = 0x7f06005b;
        @ColorRes public static final int carmodel_c_494949 = 0x7f06005c;
        @ColorRes public static final int carmodel_c_4Dff4b3b = 0x7f06005d;
        @ColorRes public static final int carmodel_c_508CEE = 0x7f06005e;
        @ColorRes public static final int carmodel_c_555555 = 0x7f06005f;
        @ColorRes public static final int carmodel_c_646464 = 0x7f060060;
        @ColorRes public static final int carmodel_c_66000000 = 0x7f060061;
        @ColorRes public static final int carmodel_c_666666 = 0x7f060062;
        @ColorRes public static final int carmodel_c_7F_222222 = 0x7f060063;
        @ColorRes public static final int carmodel_c_7F_508CEE = 0x7f060064;
        @ColorRes public static final int carmodel_c_7F_999999 = 0x7f060065;
        @ColorRes public static final int carmodel_c_7F_B7B7B7 = 0x7f060066;
        @ColorRes public static final int carmodel_c_7F_FF4B3B = 0x7f060067;
        @ColorRes public static final int carmodel_c_7F_FFFFFF = 0x7f060068;
        @ColorRes public static final int carmodel_c_8_3377FF = 0x7f060069;
        @ColorRes public static final int carmodel_c_99222222 = 0x7f06006a;
        @ColorRes public static final int carmodel_c_999999 = 0x7f06006b;
        @ColorRes public static final int carmodel_c_99_222222 = 0x7f06006c;
        @ColorRes public static final int carmodel_c_A7A7A7 = 0x7f06006d;
        @ColorRes public static final int carmodel_c_B2F4D099 = 0x7f06006e;
        @ColorRes public static final int carmodel_c_B7B7B7 = 0x7f06006f;
        @ColorRes public static final int carmodel_c_CCCCCC = 0x7f060070;
        @ColorRes public static final int carmodel_c_D9A658 = 0x7f060071;
        @ColorRes public static final int carmodel_c_DCE2EA = 0x7f060072;
        @ColorRes public static final int carmodel_c_E6E6E6 = 0x7f060073;
        @ColorRes public static final int carmodel_c_EAEEF5 = 0x7f060074;
        @ColorRes public static final int carmodel_c_ECECEC = 0x7f060075;
        @ColorRes public static final int carmodel_c_EEEEEE = 0x7f060076;
        @ColorRes public static final int carmodel_c_F4D099 = 0x7f060077;
        @ColorRes public static final int carmodel_c_F5222222 = 0x7f060078;
        @ColorRes public static final int carmodel_c_F6AE21 = 0x7f060079;
        @ColorRes public static final int carmodel_c_F8F8F8 = 0x7f06007a;
        @ColorRes public static final int carmodel_c_FAFAFA = 0x7f06007b;
        @ColorRes public static final int carmodel_c_FCC708 = 0x7f06007c;
        @ColorRes public static final int carmodel_c_FE4B3A = 0x7f06007d;
        @ColorRes public static final int carmodel_c_FE4B3B = 0x7f06007e;
        /**
         * carmodel_c_FE4B3A, two lines up, and this field differ only in letter case, yet they are
         * separate resources with separate IDs, 0x7f06007d and 0x7f06007f. Java names are
         * case-sensitive, so picking the wrong spelling still compiles and quietly refers to the
         * other resource. The same holds for carmodel_c_FE4B3B, carmodel_c_FF4B3B,
         * carmodel_c_FF4b3a, carmodel_c_FF_FF4B3B and carmodel_c_ffff4b3b, which all have distinct
         * IDs.
         */
        @ColorRes public static final int carmodel_c_FE4b3a = 0x7f06007f;
        @ColorRes public static final int carmodel_c_FF4B3B = 0x7f060080;
        @ColorRes public static final int carmodel_c_FF4F53 = 0x7f060081;
        @ColorRes public static final int carmodel_c_FF4b3a = 0x7f060082;
        @ColorRes public static final int carmodel_c_FF5D4E = 0x7f060083;
        @ColorRes public static final int carmodel_c_FF9900 = 0x7f060084;
        @ColorRes public static final int carmodel_c_FFCF0F = 0x7f060085;
        @ColorRes public static final int carmodel_c_FFFFFF = 0x7f060086;
        /**
         * This field follows carmodel_c_FFFFFF because '_' has a higher character code than 'F'.
         * It precedes carmodel_c_cc222222 because '_' sorts before lowercase letters.
         */
        @ColorRes public static final int carmodel_c_FF_0ECCB0 = 0x7f060087;
        @ColorRes public static final int carmodel_c_FF_222222 = 0x7f060088;
        @ColorRes public static final int carmodel_c_FF_C09603 = 0x7f060089;
        @ColorRes public static final int carmodel_c_FF_F8F8F8 = 0x7f06008a;
        @ColorRes public static final int carmodel_c_FF_FF4B3B = 0x7f06008b;
        @ColorRes public static final int carmodel_c_cc222222 = 0x7f06008c;
        @ColorRes public static final int carmodel_c_e5e5e5 = 0x7f06008d;
        @ColorRes public static final int carmodel_c_f8f8f8 = 0x7f06008e;
        @ColorRes public static final int carmodel_c_ff222222 = 0x7f06008f;
        @ColorRes public static final int carmodel_c_fff6f5 = 0x7f060090;
        @ColorRes public static final int carmodel_c_ffff4b3b = 0x7f060091;
        @ColorRes public static final int carmodel_c_reduce_range = 0x7f060092;
        @ColorRes public static final int carmodel_c_reduce_range_luxury_brand = 0x7f060093;
        @ColorRes public static final int carmodel_c_reduce_range_new_energy = 0x7f060094;
        @ColorRes public static final int carmodel_color_calculator_load_info_tag = 0x7f060095;
        @ColorRes public static final int carmodel_color_ffffff = 0x7f060096;
        @ColorRes public static final int carmodel_color_param_filter_text = 0x7f060097;
        @ColorRes public static final int carmodel_color_summarize_text_selector = 0x7f060098;
        @ColorRes public static final int carmodel_color_txt_ff222222_ffff4b38 = 0x7f060099;
        @ColorRes public static final int carmodel_color_txt_param_filter_bottom = 0x7f06009a;
        @ColorRes public static final int carmodel_color_txt_param_selector = 0x7f06009b;
        @ColorRes public static final int carmodel_color_txt_select_level_selector = 0x7f06009c;
        @ColorRes public static final int carmodel_e6e6e6 = 0x7f06009d;
        @ColorRes public static final int carmodel_gray_494949 = 0x7f06009e;
        @ColorRes public static final int carmodel_gray_646464 = 0x7f06009f;
        @ColorRes public static final int carmodel_light_gray_f8f8f8 = 0x7f0600a0;
        @ColorRes public static final int carmodel_param_filter_text_selector = 0x7f0600a1;
        @ColorRes public static final int carmodel_red_ff5d4e = 0x7f0600a2;
        @ColorRes public static final int carmodel_selector_carstyle_list_text_selector = 0x7f0600a3;
        @ColorRes public static final int carmodel_selector_conditation_color = 0x7f0600a4;
        @ColorRes public static final int carmodel_selector_flowlayout_item = 0x7f0600a5;
        @ColorRes public static final int carmodel_selector_import_condition_car = 0x7f0600a6;
        @ColorRes public static final int carmodel_shap_ff4b3b = 0x7f0600a7;
        @ColorRes public static final int carmodel_shimmer_color = 0x7f0600a8;
        @ColorRes public static final int carmodel_skin_c_titleview_tabs_text_selector = 0x7f0600a9;
        @ColorRes public static final int carmodel_skin_color_tx1_tx3_selector = 0x7f0600aa;
        @ColorRes public static final int carmodel_skin_color_tx_3_selector = 0x7f0600ab;
        @ColorRes public static final int carmodel_skin_color_tx_6_selector = 0x7f0600ac;
        @ColorRes public static final int carmodel_transparent = 0x7f0600ad;
        @ColorRes public static final int carmodel_white = 0x7f0600ae;
        @ColorRes public static final int carmodel_white_ffffff = 0x7f0600af;
        /**
         * The clues_ names continue the same numbering straight after the last carmodel_ field,
         * 0x7f0600af. Prefixes get no ID ranges of their own, so an ID's value cannot show which
         * prefix it belongs to. Adding a carmodel_ color also shifts every clues_, common_,
         * component_ and design_ ID.
         */
        @ColorRes public static final int clues_c_000000 = 0x7f0600b0;
        @ColorRes public static final int clues_c_14_ff4b3b = 0x7f0600b1;
        @ColorRes public static final int clues_c_18BE6A = 0x7f0600b2;
        @ColorRes public static final int clues_c_222222 = 0x7f0600b3;
        @ColorRes public static final int clues_c_3377FF = 0x7f0600b4;
        @ColorRes public static final int clues_c_646464 = 0x7f0600b5;
        @ColorRes public static final int clues_c_A7A7A7 = 0x7f0600b6;
        @ColorRes public static final int clues_c_CCCCCC = 0x7f0600b7;
        @ColorRes public static final int clues_c_EEEEEE = 0x7f0600b8;
        @ColorRes public static final int clues_c_F8F8F8 = 0x7f0600b9;
        @ColorRes public static final int clues_c_FF4B3B = 0x7f0600ba;
        @ColorRes public static final int clues_c_FFFFFF = 0x7f0600bb;
        @ColorRes public static final int clues_c_FF_FF4B3B = 0x7f0600bc;
        @ColorRes public static final int clues_c_f8f8f8 = 0x7f0600bd;
        @ColorRes public static final int clues_c_ffff4b3b = 0x7f0600be;
        @ColorRes public static final int clues_color_ffffff = 0x7f0600bf;
        @ColorRes public static final int clues_white = 0x7f0600c0;
        @ColorRes public static final int common_address_dialog_bg = 0x7f0600c1;
        @ColorRes public static final int common_address_dialog_tab = 0x7f0600c2;
        @ColorRes public static final int common_c_cs_1 = 0x7f0600c3;
        @ColorRes public static final int common_c_cs_10 = 0x7f0600c4;
        @ColorRes public static final int common_c_cs_11 = 0x7f0600c5;
        @ColorRes public static final int common_c_cs_12 = 0x7f0600c6;
        @ColorRes public static final int common_c_cs_13 = 0x7f0600c7;
        @ColorRes public static final int common_c_cs_14 = 0x7f0600c8;
        @ColorRes public static final int common_c_cs_2 = 0x7f0600c9;
        @ColorRes public static final int common_c_cs_3 = 0x7f0600ca;
        @ColorRes public static final int common_c_cs_4 = 0x7f0600cb;
        @ColorRes public static final int common_c_cs_5 = 0x7f0600cc;
        @ColorRes public static final int common_c_cs_6 = 0x7f0600cd;
        @ColorRes public static final int common_c_cs_7 = 0x7f0600ce;
        @ColorRes public static final int common_c_cs_8 = 0x7f0600cf;
        @ColorRes public static final int common_c_cs_9 = 0x7f0600d0;
        @ColorRes public static final int common_c_img_holder_light = 0x7f0600d1;
        @ColorRes public static final int common_c_loading_bg = 0x7f0600d2;
        @ColorRes public static final int common_c_loading_bg_dark = 0x7f0600d3;
        @ColorRes public static final int common_c_loading_btn = 0x7f0600d4;
        @ColorRes public static final int common_c_loading_btn_dark = 0x7f0600d5;
        @ColorRes public static final int common_c_loading_tips = 0x7f0600d6;
        @ColorRes public static final int common_c_loading_tips_dark = 0x7f0600d7;
        @ColorRes public static final int common_c_unfollowed_bg = 0x7f0600d8;
        @ColorRes public static final int common_color_bg_1 = 0x7f0600d9;
        @ColorRes public static final int common_color_bg_2 = 0x7f0600da;
        @ColorRes public static final int common_color_bg_3 = 0x7f0600db;
        @ColorRes public static final int common_color_bg_3_press = 0x7f0600dc;
        @ColorRes public static final int common_color_bg_4 = 0x7f0600dd;
        @ColorRes public static final int common_color_bg_4_press = 0x7f0600de;
        @ColorRes public static final int common_color_bg_5 = 0x7f0600df;
        @ColorRes public static final int common_color_bg_6 = 0x7f0600e0;
        @ColorRes public static final int common_color_bg_6_press = 0x7f0600e1;
        @ColorRes public static final int common_color_bg_7 = 0x7f0600e2;
        @ColorRes public static final int common_color_bg_8 = 0x7f0600e3;
        @ColorRes public static final int common_color_bg_9 = 0x7f0600e4;
        @ColorRes public static final int common_color_bg_9_alpha = 0x7f0600e5;
        @ColorRes public static final int common_color_ln_1 = 0x7f0600e6;
        @ColorRes public static final int common_color_ln_1_press = 0x7f0600e7;
        @ColorRes public static final int common_color_ln_2 = 0x7f0600e8;
        @ColorRes public static final int common_color_ln_2_press = 0x7f0600e9;
        @ColorRes public static final int common_color_ln_3 = 0x7f0600ea;
        @ColorRes public static final int common_color_ln_4 = 0x7f0600eb;
        @ColorRes public static final int common_color_tx_1 = 0x7f0600ec;
        @ColorRes public static final int common_color_tx_10 = 0x7f0600ed;
        @ColorRes public static final int common_color_tx_11 = 0x7f0600ee;
        @ColorRes public static final int common_color_tx_12 = 0x7f0600ef;
        @ColorRes public static final int common_color_tx_13 = 0x7f0600f0;
        @ColorRes public static final int common_color_tx_14 = 0x7f0600f1;
        @ColorRes public static final int common_color_tx_15 = 0x7f0600f2;
        @ColorRes public static final int common_color_tx_16 = 0x7f0600f3;
        @ColorRes public static final int common_color_tx_1_press = 0x7f0600f4;
        @ColorRes public static final int common_color_tx_2 = 0x7f0600f5;
        @ColorRes public static final int common_color_tx_2_press = 0x7f0600f6;
        @ColorRes public static final int common_color_tx_3 = 0x7f0600f7;
        @ColorRes public static final int common_color_tx_3_press = 0x7f0600f8;
        @ColorRes public static final int common_color_tx_4 = 0x7f0600f9;
        @ColorRes public static final int common_color_tx_4_press = 0x7f0600fa;
        @ColorRes public static final int common_color_tx_5 = 0x7f0600fb;
        @ColorRes public static final int common_color_tx_5_alpha = 0x7f0600fc;
        @ColorRes public static final int common_color_tx_5_press = 0x7f0600fd;
        @ColorRes public static final int common_color_tx_6 = 0x7f0600fe;
        @ColorRes public static final int common_color_tx_6_press = 0x7f0600ff;
        @ColorRes public static final int common_color_tx_7 = 0x7f060100;
        @ColorRes public static final int common_color_tx_7_press = 0x7f060101;
        @ColorRes public static final int common_color_tx_8 = 0x7f060102;
        @ColorRes public static final int common_color_tx_8_alpha = 0x7f060103;
        @ColorRes public static final int common_color_tx_8_press = 0x7f060104;
        @ColorRes public static final int common_color_tx_9 = 0x7f060105;
        @ColorRes public static final int common_search_shadow = 0x7f060106;
        @ColorRes public static final int common_search_stroke = 0x7f060107;
        @ColorRes public static final int common_title_bg_dark = 0x7f060108;
        @ColorRes public static final int common_title_bg_default = 0x7f060109;
        @ColorRes public static final int common_title_txt_dark = 0x7f06010a;
        @ColorRes public static final int common_title_txt_default = 0x7f06010b;
        @ColorRes public static final int common_webview_progress_color = 0x7f06010c;
        @ColorRes public static final int component_c_083377FF = 0x7f06010d;
        @ColorRes public static final int component_c_101010 = 0x7f06010e;
        @ColorRes public static final int component_c_222222 = 0x7f06010f;
        @ColorRes public static final int component_c_2f2f2f = 0x7f060110;
        @ColorRes public static final int component_c_3377FF = 0x7f060111;
        @ColorRes public static final int component_c_463377FF = 0x7f060112;
        @ColorRes public static final int component_c_646464 = 0x7f060113;
        @ColorRes public static final int component_c_FF4B3B = 0x7f060114;
        @ColorRes public static final int component_c_FFF6F5 = 0x7f060115;
        @ColorRes public static final int component_c_a7a7a7 = 0x7f060116;
        @ColorRes public static final int component_c_cccccc = 0x7f060117;
        @ColorRes public static final int component_c_ccffffff = 0x7f060118;
        @ColorRes public static final int component_c_ffffff = 0x7f060119;
        /**
         * The design_ names take the last indexes, still in the one shared sequence that began
         * with the abc_ fields.
         */
        @ColorRes public static final int design_bottom_navigation_shadow_color = 0x7f06011a;
        @ColorRes public static final int design_error = 0x7f06011b;
        @ColorRes public static final int design_fab_shadow_end_color = 0x7f06011c;
        @ColorRes public static final int design_fab_shadow_mid_color = 0x7f06011d;
        @ColorRes public static final int design_fab_shadow_start_color = 0x7f06011e;
        @ColorRes public static final int design_fab_stroke_end_inner_color = 0x7f06011f;
        @ColorRes public static final int design_fab_stroke_end_outer_color = 0x7f060120;
        @ColorRes public static final int design_fab_stroke_top_inner_color = 0x7f060121;
        /**
         * 0x7f060122 is the largest ID here. A top byte of 0x7f keeps every value below
         * 0x80000000, so all of them are positive as Java ints. Sorting them as signed ints gives
         * the same order as their hex values.
         */
        @ColorRes public static final int design_fab_stroke_top_outer_color = 0x7f060122;
    }
}
