package com.ralvadex.taoche;
import android.support.annotation.IdRes;

/**
 * Holds view IDs as static final int fields, which makes them compile-time constants. Java accepts
 * only such constants as annotation element values and switch case labels, so these fields work in
 * those places. Because the compiler copies each value into every class that reads it, a changed
 * value reaches a caller only after that caller is recompiled.
 */
public final class R2 {
    public static final class id {
        @IdRes
        public static final int taoche_brand_4_content = 0x7f0c0243;
        @IdRes
        public static final int taoche_brand_4_image = 0x7f0c0244;
        @IdRes
        public static final int taoche_brand_4_text = 0x7f0c0245;
        @IdRes
        public static final int taoche_brand_5_content = 0x7f0c0246;
        @IdRes
        public static final int taoche_brand_5_image = 0x7f0c0247;
        @IdRes
        public static final int taoche_brand_5_text = 0x7f0c0248;
        @IdRes
        public static final int taoche_brand_i = 0x7f0c0249;
        @IdRes
        public static final int taoche_brand_icon = 0x7f0c024a;
        @IdRes
        public static final int taoche_brand_name = 0x7f0c024b;
        @IdRes
        public static final int taoche_btn_sel_car_config_confrim = 0x7f0c024c;
        @IdRes
        public static final int taoche_call_phone = 0x7f0c024d;
        @IdRes
        public static final int taoche_car_body = 0x7f0c024e;
        @IdRes
        public static final int taoche_car_delivery_address = 0x7f0c024f;
        @IdRes
        public static final int taoche_car_delivery_address_layout = 0x7f0c0250;
        @IdRes
        public static final int taoche_car_fidelity_line = 0x7f0c0251;
        @IdRes
        public static final int taoche_car_filter_list = 0x7f0c0252;
        @IdRes
        public static final int taoche_car_filter_ll_group1 = 0x7f0c0253;
        @IdRes
        public static final int taoche_car_filter_ll_group2 = 0x7f0c0254;
        @IdRes
        public static final int taoche_car_filter_ll_group3 = 0x7f0c0255;
        @IdRes
        public static final int taoche_car_filter_ll_group4 = 0x7f0c0256;
        @IdRes
        public static final int taoche_car_filter_ll_group5 = 0x7f0c0257;
        @IdRes
        public static final int taoche_car_filter_ll_group6 = 0x7f0c0258;
        @IdRes
        public static final int taoche_car_image = 0x7f0c0259;
        @IdRes
        public static final int taoche_car_name = 0x7f0c025a;
        @IdRes
        public static final int taoche_car_source = 0x7f0c025b;
        @IdRes
        public static final int taoche_car_source_label = 0x7f0c025c;
        @IdRes
        public static final int taoche_car_source_label_layout = 0x7f0c025d;
        @IdRes
        public static final int taoche_car_type = 0x7f0c025e;
        @IdRes
        public static final int taoche_card_layout = 0x7f0c025f;
        @IdRes
        public static final int taoche_center_image = 0x7f0c0260;
        @IdRes
        public static final int taoche_check_report_check_date = 0x7f0c0261;
        @IdRes
        public static final int taoche_check_report_check_list = 0x7f0c0262;
        @IdRes
        public static final int taoche_check_report_checker = 0x7f0c0263;
        @IdRes
        public static final int taoche_check_report_description = 0x7f0c0264;
        @IdRes
        public static final int taoche_check_report_more = 0x7f0c0265;
        @IdRes
        public static final int taoche_check_report_photo = 0x7f0c0266;
        @IdRes
        public static final int taoche_close = 0x7f0c0267;
        @IdRes
        public static final int taoche_confrim_tip = 0x7f0c0268;
        @IdRes
        public static final int taoche_consumption = 0x7f0c0269;
        @IdRes
        public static final int taoche_container = 0x7f0c026a;
        @IdRes
        public static final int taoche_content = 0x7f0c026b;
        @IdRes
        public static final int taoche_deal_price = 0x7f0c026c;
        @IdRes
        public static final int taoche_description = 0x7f0c026d;
        @IdRes
        public static final int taoche_description_car_condition = 0x7f0c026e;
        @IdRes
        public static final int taoche_detail_line = 0x7f0c026f;
        @IdRes
        public static final int taoche_dialog_title = 0x7f0c0270;
        @IdRes
        public static final int taoche_displacement = 0x7f0c0271;
        @IdRes
        public static final int taoche_drawer_layout = 0x7f0c0272;
        @IdRes
        public static final int taoche_edit_name = 0x7f0c0273;
        @IdRes
        public static final int taoche_edit_phone = 0x7f0c0274;
        @IdRes
        public static final int taoche_emission = 0x7f0c0275;
        @IdRes
        public static final int taoche_examine_expire = 0x7f0c0276;
        @IdRes
        public static final int taoche_fidelity_title_layout = 0x7f0c0277;
        @IdRes
        public static final int taoche_fidelity_view_pager = 0x7f0c0278;
        @IdRes
        public static final int taoche_filtrate_order_list = 0x7f0c0279;
        @IdRes
        public static final int taoche_finance_price_icon = 0x7f0c027a;
        @IdRes
        public static final int taoche_fl_config_confrim = 0x7f0c027b;
        @IdRes
        public static final int taoche_float_text = 0x7f0c027c;
        @IdRes
        public static final int taoche_float_tip = 0x7f0c027d;
        @IdRes
        public static final int taoche_fuel = 0x7f0c027e;
        @IdRes
        public static final int taoche_gear_position = 0x7f0c027f;
        @IdRes
        public static final int taoche_gradient_view = 0x7f0c0280;
        @IdRes
        public static final int taoche_guess_like_content = 0x7f0c0281;
        @IdRes
        public static final int taoche_guess_like_image = 0x7f0c0282;
        @IdRes
        public static final int taoche_guess_like_info = 0x7f0c0283;
        @IdRes
        public static final int taoche_guess_like_name = 0x7f0c0284;
        @IdRes
        public static final int taoche_guess_like_price = 0x7f0c0285;
        @IdRes
        public static final int taoche_guide_image = 0x7f0c0286;
        @IdRes
        public static final int taoche_head_view = 0x7f0c0287;
        @IdRes
        public static final int taoche_header_viewpager = 0x7f0c0288;
        @IdRes
        public static final int taoche_hlv_selected_labels = 0x7f0c0289;
        @IdRes
        public static final int taoche_home_buttom_fl = 0x7f0c028a;
        @IdRes
        public static final int taoche_home_title = 0x7f0c028b;
        @IdRes
        public static final int taoche_home_top = 0x7f0c028c;
        @IdRes
        public static final int taoche_image = 0x7f0c028d;
        @IdRes
        public static final int taoche_image_content = 0x7f0c028e;
        @IdRes
        public static final int taoche_image_list = 0x7f0c028f;
        @IdRes
        public static final int taoche_image_shadow_bottom_long = 0x7f0c0290;
        @IdRes
        public static final int taoche_image_shadow_bottom_short = 0x7f0c0291;
        @IdRes
        public static final int taoche_image_shadow_top = 0x7f0c0292;
        @IdRes
        public static final int taoche_image_title = 0x7f0c0293;
        @IdRes
        public static final int taoche_index_bar = 0x7f0c0294;
        @IdRes
        public static final int taoche_info = 0x7f0c0295;
        @IdRes
        public static final int taoche_inner_rlv = 0x7f0c0296;
        @IdRes
        public static final int taoche_insurance_expire = 0x7f0c0297;
        @IdRes
        public static final int taoche_interest = 0x7f0c0298;
        @IdRes
        public static final int taoche_interest_ask_price = 0x7f0c0299;
        @IdRes
        public static final int taoche_interest_call_phone = 0x7f0c029a;
        @IdRes
        public static final int taoche_iv_close = 0x7f0c029b;
        @IdRes
        public static final int taoche_iv_shuaxin = 0x7f0c029c;
        @IdRes
        public static final int taoche_jelly_ll5 = 0x7f0c029d;
        @IdRes
        public static final int taoche_level_detail_list = 0x7f0c029e;
        @IdRes
        public static final int taoche_license_plate = 0x7f0c029f;
        @IdRes
        public static final int taoche_license_time = 0x7f0c02a0;
        @IdRes
        public static final int taoche_line = 0x7f0c02a1;
        @IdRes
        public static final int taoche_ll_label = 0x7f0c02a2;
        @IdRes
        public static final int taoche_ll_shuaxin = 0x7f0c02a3;
        @IdRes
        public static final int taoche_load_progress = 0x7f0c02a4;
        @IdRes
        public static final int taoche_loading_back = 0x7f0c02a5;
        @IdRes
        public static final int taoche_loading_container = 0x7f0c02a6;
        @IdRes
        public static final int taoche_loading_content = 0x7f0c02a7;
        @IdRes
        public static final int taoche_loading_view = 0x7f0c02a8;
        @IdRes
        public static final int taoche_loan_content = 0x7f0c02a9;
        @IdRes
        public static final int taoche_local_price = 0x7f0c02aa;
        @IdRes
        public static final int taoche_maintain = 0x7f0c02ab;
        @IdRes
        public static final int taoche_map_content = 0x7f0c02ac;
        @IdRes
        public static final int taoche_market_newcar_modeltag = 0x7f0c02ad;
        @IdRes
        public static final int taoche_mileage = 0x7f0c02ae;
        @IdRes
        public static final int taoche_more_description = 0x7f0c02af;
        @IdRes
        public static final int taoche_more_images = 0x7f0c02b0;
        @IdRes
        public static final int taoche_more_params = 0x7f0c02b1;
        @IdRes
        public static final int taoche_name = 0x7f0c02b2;
        @IdRes
        public static final int taoche_name_content = 0x7f0c02b3;
        @IdRes
        public static final int taoche_natigation = 0x7f0c02b4;
        @IdRes
        public static final int taoche_no_car = 0x7f0c02b5;
        @IdRes
        public static final int taoche_no_limit = 0x7f0c02b6;
        @IdRes
        public static final int taoche_out_rlv = 0x7f0c02b7;
        @IdRes
        public static final int taoche_parent = 0x7f0c02b8;
        @IdRes
        public static final int taoche_phone_content = 0x7f0c02b9;
        @IdRes
        public static final int taoche_photo_icon = 0x7f0c02ba;
        @IdRes
        public static final int taoche_photo_index = 0x7f0c02bb;
        @IdRes
        public static final int taoche_price = 0x7f0c02bc;
        @IdRes
        public static final int taoche_price_rangebar = 0x7f0c02bd;
        @IdRes
        public static final int taoche_quick_index = 0x7f0c02be;
        @IdRes
        public static final int taoche_rank_radiobutton_1 = 0x7f0c02bf;
        @IdRes
        public static final int taoche_rank_radiobutton_2 = 0x7f0c02c0;
        @IdRes
        public static final int taoche_rank_radiobutton_3 = 0x7f0c02c1;
        @IdRes
        public static final int taoche_rank_radiobutton_4 = 0x7f0c02c2;
        @IdRes
        public static final int taoche_rank_radiobutton_5 = 0x7f0c02c3;
        @IdRes
        public static final int taoche_rank_radiogroup = 0x7f0c02c4;
        @IdRes
        public static final int taoche_recommond_view = 0x7f0c02c5;
        @IdRes
        public static final int taoche_refer_price = 0x7f0c02c6;
        @IdRes
        public static final int taoche_refresh = 0x7f0c02c7;
        @IdRes
        public static final int taoche_refresh_layout = 0x7f0c02c8;
        @IdRes
        public static final int taoche_rl_parent = 0x7f0c02c9;
        @IdRes
        public static final int taoche_rl_sale_tab_container = 0x7f0c02ca;
        @IdRes
        public static final int taoche_rlv = 0x7f0c02cb;
        @IdRes
        public static final int taoche_rlv_car_filter_price = 0x7f0c02cc;
        @IdRes
        public static final int taoche_rlv_sel_config_list = 0x7f0c02cd;
        @IdRes
        public static final int taoche_screen_back = 0x7f0c02ce;
        @IdRes
        public static final int taoche_screen_right = 0x7f0c02cf;
        @IdRes
        public static final int taoche_screen_title = 0x7f0c02d0;
        @IdRes
        public static final int taoche_screen_used_car_view = 0x7f0c02d1;
        @IdRes
        public static final int taoche_source = 0x7f0c02d2;
        @IdRes
        public static final int taoche_store_image = 0x7f0c02d3;
        @IdRes
        public static final int taoche_store_location = 0x7f0c02d4;
        @IdRes
        public static final int taoche_store_location_image = 0x7f0c02d5;
        @IdRes
        public static final int taoche_store_name = 0x7f0c02d6;
        @IdRes
        public static final int taoche_subscription = 0x7f0c02d7;
        @IdRes
        public static final int taoche_tab_layout = 0x7f0c02d8;
        @IdRes
        public static final int taoche_tablayout = 0x7f0c02d9;
        @IdRes
        public static final int taoche_tangdou_img = 0x7f0c02da;
        @IdRes
        public static final int taoche_tangdou_layout = 0x7f0c02db;
        @IdRes
        public static final int taoche_tangdou_text = 0x7f0c02dc;
        @IdRes
        public static final int taoche_taoche_car_filter = 0x7f0c02dd;
        @IdRes
        public static final int taoche_taoche_top_content = 0x7f0c02de;
        @IdRes
        public static final int taoche_textview_item = 0x7f0c02df;
        @IdRes
        public static final int taoche_textview_price = 0x7f0c02e0;
        @IdRes
        public static final int taoche_top_container = 0x7f0c02e1;
        @IdRes
        public static final int taoche_top_content = 0x7f0c02e2;
        @IdRes
        public static final int taoche_top_empty_content = 0x7f0c02e3;
        @IdRes
        public static final int taoche_top_image_content = 0x7f0c02e4;
        @IdRes
        public static final int taoche_top_place_holder_layout = 0x7f0c02e5;
        @IdRes
        public static final int taoche_top_play_icon = 0x7f0c02e6;
        @IdRes
        public static final int taoche_top_trade = 0x7f0c02e7;
        @IdRes
        public static final int taoche_tv_confirm = 0x7f0c02e8;
        @IdRes
        public static final int taoche_tv_show_price = 0x7f0c02e9;
        @IdRes
        public static final int taoche_used_car_list_shade = 0x7f0c02ea;
        @IdRes
        public static final int taoche_usedcar = 0x7f0c02eb;
        @IdRes
        public static final int taoche_usercar_hot = 0x7f0c02ec;
        @IdRes
        public static final int taoche_video_ask_price = 0x7f0c02ed;
        @IdRes
        public static final int taoche_video_call_phone = 0x7f0c02ee;
        @IdRes
        public static final int taoche_video_car_name = 0x7f0c02ef;
        @IdRes
        public static final int taoche_video_close = 0x7f0c02f0;
        @IdRes
        public static final int taoche_video_deal_price = 0x7f0c02f1;
        @IdRes
        public static final int taoche_view_pager = 0x7f0c02f2;
        @IdRes
        public static final int taoche_viewpager = 0x7f0c02f3;
        @IdRes
        public static final int taoche_vp_content = 0x7f0c02f4;
        /**
         * Names without the taoche_ prefix continue the same ascending sequence and follow the
         * same uniqueness rule.
         */
        @IdRes
        public static final int text = 0x7f0c02f5;
        @IdRes
        public static final int text2 = 0x7f0c02f6;
        @IdRes
        public static final int textSpacerNoButtons = 0x7f0c02f7;
        @IdRes
        public static final int textSpacerNoTitle = 0x7f0c02f8;
        @IdRes
        public static final int text_desc = 0x7f0c02f9;
        @IdRes
        public static final int text_input_password_toggle = 0x7f0c02fa;
        @IdRes
        public static final int text_reply = 0x7f0c02fb;
        @IdRes
        public static final int text_view_rotate = 0x7f0c02fc;
        @IdRes
        public static final int text_view_scale = 0x7f0c02fd;
        @IdRes
        public static final int textinput_counter = 0x7f0c02fe;
        @IdRes
        public static final int textinput_error = 0x7f0c02ff;
        @IdRes
        public static final int texture_view = 0x7f0c0300;
        @IdRes
        public static final int time = 0x7f0c0301;
        @IdRes
        public static final int title = 0x7f0c0302;
        @IdRes
        public static final int titleDividerNoCustom = 0x7f0c0303;
        @IdRes
        public static final int title_left_view = 0x7f0c0304;
        @IdRes
        public static final int title_right_view = 0x7f0c0305;
        @IdRes
        public static final int title_template = 0x7f0c0306;
        @IdRes
        public static final int toolbar = 0x7f0c0307;
        @IdRes
        public static final int toolbar_title = 0x7f0c0308;
        @IdRes
        public static final int top = 0x7f0c0309;
        @IdRes
        public static final int topPanel = 0x7f0c030a;
        @IdRes
        public static final int top_content = 0x7f0c030b;
        @IdRes
        public static final int top_dialog_content = 0x7f0c030c;
        @IdRes
        public static final int touch_outside = 0x7f0c030d;
        @IdRes
        public static final int transition_current_scene = 0x7f0c030e;
        @IdRes
        public static final int transition_layout_save = 0x7f0c030f;
        @IdRes
        public static final int transition_position = 0x7f0c0310;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f0c0311;
        @IdRes
        public static final int transition_transform = 0x7f0c0312;
        @IdRes
        public static final int tv_PlayPause = 0x7f0c0313;
        @IdRes
        public static final int tv_Quit = 0x7f0c0314;
        @IdRes
        public static final int tv_Stop = 0x7f0c0315;
        @IdRes
        public static final int tv_address = 0x7f0c0316;
        @IdRes
        public static final int tv_all_price = 0x7f0c0317;
        @IdRes
        public static final int tv_branch = 0x7f0c0318;
        @IdRes
        public static final int tv_cancel = 0x7f0c0319;
        @IdRes
        public static final int tv_car_age = 0x7f0c031a;
        @IdRes
        public static final int tv_car_loan_info = 0x7f0c031b;
        @IdRes
        public static final int tv_car_name = 0x7f0c031c;
        @IdRes
        public static final int tv_car_price = 0x7f0c031d;
        @IdRes
        public static final int tv_car_price_zhidao = 0x7f0c031e;
        @IdRes
        public static final int tv_center_title = 0x7f0c031f;
        @IdRes
        public static final int tv_city = 0x7f0c0320;
        @IdRes
        public static final int tv_close = 0x7f0c0321;
        @IdRes
        public static final int tv_coins = 0x7f0c0322;
        @IdRes
        public static final int tv_confirm = 0x7f0c0323;
        @IdRes
        public static final int tv_content = 0x7f0c0324;
        @IdRes
        public static final int tv_continue = 0x7f0c0325;
        @IdRes
        public static final int tv_current = 0x7f0c0326;
        @IdRes
        public static final int tv_custom_btn = 0x7f0c0327;
        @IdRes
        public static final int tv_desc = 0x7f0c0328;
        @IdRes
        public static final int tv_dialog = 0x7f0c0329;
        @IdRes
        public static final int tv_dialog_bottom_btn = 0x7f0c032a;
        @IdRes
        public static final int tv_dialog_content = 0x7f0c032b;
        @IdRes
        public static final int tv_dialog_title = 0x7f0c032c;
        @IdRes
        public static final int tv_duration = 0x7f0c032d;
        @IdRes
        public static final int tv_emoji_history = 0x7f0c032e;
        @IdRes
        public static final int tv_empty = 0x7f0c032f;
        @IdRes
        public static final int tv_ensure = 0x7f0c0330;
        @IdRes
        public static final int tv_fed_back = 0x7f0c0331;
        @IdRes
        public static final int tv_finance_price = 0x7f0c0332;
        @IdRes
        public static final int tv_folder_name = 0x7f0c0333;
        @IdRes
        public static final int tv_footer_tip = 0x7f0c0334;
        @IdRes
        public static final int tv_func = 0x7f0c0335;
        @IdRes
        public static final int tv_goback = 0x7f0c0336;
        @IdRes
        public static final int tv_guide_price = 0x7f0c0337;
        @IdRes
        public static final int tv_img_num = 0x7f0c0338;
        @IdRes
        public static final int tv_index = 0x7f0c0339;
        @IdRes
        public static final int tv_isGif = 0x7f0c033a;
        @IdRes
        public static final int tv_label = 0x7f0c033b;
        @IdRes
        public static final int tv_label1 = 0x7f0c033c;
        @IdRes
        public static final int tv_load_fail = 0x7f0c033d;
        @IdRes
        public static final int tv_loading_message = 0x7f0c033e;
        @IdRes
        public static final int tv_loading_reload = 0x7f0c033f;
        @IdRes
        public static final int tv_loading_tips = 0x7f0c0340;
        @IdRes
        public static final int tv_long_chart = 0x7f0c0341;
        @IdRes
        public static final int tv_msg = 0x7f0c0342;
        @IdRes
        public static final int tv_musicStatus = 0x7f0c0343;
        @IdRes
        public static final int tv_musicTime = 0x7f0c0344;
        @IdRes
        public static final int tv_musicTotal = 0x7f0c0345;
        @IdRes
        public static final int tv_name = 0x7f0c0346;
        @IdRes
        public static final int tv_next_play = 0x7f0c0347;
        @IdRes
        public static final int tv_nickname = 0x7f0c0348;
        @IdRes
        public static final int tv_no_red_packet = 0x7f0c0349;
        @IdRes
        public static final int tv_ok = 0x7f0c034a;
        @IdRes
        public static final int tv_one = 0x7f0c034b;
        @IdRes
        public static final int tv_open_title = 0x7f0c034c;
        @IdRes
        public static final int tv_price = 0x7f0c034d;
        @IdRes
        public static final int tv_qr = 0x7f0c034e;
        @IdRes
        public static final int tv_quality = 0x7f0c034f;
        @IdRes
        public static final int tv_rate = 0x7f0c0350;
        @IdRes
        public static final int tv_read_my_red_packet = 0x7f0c0351;
        @IdRes
        public static final int tv_replay = 0x7f0c0352;
        @IdRes
        public static final int tv_select_mpv_name = 0x7f0c0353;
        @IdRes
        public static final int tv_select_small_car_name = 0x7f0c0354;
        @IdRes
        public static final int tv_select_suv_name = 0x7f0c0355;
        @IdRes
        public static final int tv_setting_time_c = 0x7f0c0356;
        @IdRes
        public static final int tv_setting_time_t = 0x7f0c0357;
        @IdRes
        public static final int tv_share = 0x7f0c0358;
        @IdRes
        public static final int tv_show_age = 0x7f0c0359;
        @IdRes
        public static final int tv_show_mili = 0x7f0c035a;
        @IdRes
        public static final int tv_show_monthly = 0x7f0c035b;
        @IdRes
        public static final int tv_sign = 0x7f0c035c;
        @IdRes
        public static final int tv_tab_name = 0x7f0c035d;
        @IdRes
        public static final int tv_tag_go_public_serial_latest = 0x7f0c035e;
        @IdRes
        public static final int tv_test = 0x7f0c035f;
        @IdRes
        public static final int tv_text = 0x7f0c0360;
        @IdRes
        public static final int tv_three = 0x7f0c0361;
        @IdRes
        public static final int tv_time = 0x7f0c0362;
        @IdRes
        public static final int tv_tip_fail = 0x7f0c0363;
        @IdRes
        public static final int tv_tips = 0x7f0c0364;
        @IdRes
        public static final int tv_tips_quality_change = 0x7f0c0365;
        @IdRes
        public static final int tv_title = 0x7f0c0366;
        @IdRes
        public static final int tv_title_mili = 0x7f0c0367;
        @IdRes
        public static final int tv_title_monthly = 0x7f0c0368;
        @IdRes
        public static final int tv_two = 0x7f0c0369;
        @IdRes
        public static final int tv_un_open_content = 0x7f0c036a;
        @IdRes
        public static final int tv_un_open_title = 0x7f0c036b;
        @IdRes
        public static final int tv_year = 0x7f0c036c;
        @IdRes
        public static final int txt_player_title = 0x7f0c036d;
        @IdRes
        public static final int ucrop = 0x7f0c036e;
        @IdRes
        public static final int ucrop_bp_tab_item = 0x7f0c036f;
        @IdRes
        public static final int ucrop_frame = 0x7f0c0370;
        @IdRes
        public static final int ucrop_mulit_photobox = 0x7f0c0371;
        @IdRes
        public static final int ucrop_photobox = 0x7f0c0372;
        @IdRes
        public static final int ucrop_statusbarutil_fake_status_bar_view = 0x7f0c0373;
        @IdRes
        public static final int ucrop_statusbarutil_translucent_view = 0x7f0c0374;
        @IdRes
        public static final int umeng_back = 0x7f0c0375;
        @IdRes
        public static final int umeng_del = 0x7f0c0376;
        @IdRes
        public static final int umeng_image_edge = 0x7f0c0377;
        @IdRes
        public static final int umeng_share_btn = 0x7f0c0378;
        @IdRes
        public static final int umeng_share_icon = 0x7f0c0379;
        @IdRes
        public static final int umeng_socialize_follow = 0x7f0c037a;
        @IdRes
        public static final int umeng_socialize_follow_check = 0x7f0c037b;
        @IdRes
        public static final int umeng_socialize_share_bottom_area = 0x7f0c037c;
        @IdRes
        public static final int umeng_socialize_share_edittext = 0x7f0c037d;
        @IdRes
        public static final int umeng_socialize_share_titlebar = 0x7f0c037e;
        @IdRes
        public static final int umeng_socialize_share_word_num = 0x7f0c037f;
        /**
         * This is the highest value in the group, 0x7f0c0380.
         */
        @IdRes
        public static final int umeng_socialize_titlebar = 0x7f0c0380;
    }
}
