package com.drarono.autoeasy.module.login;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field in this class is a static final int with a constant initializer, so each one is a
 * compile-time constant. It can appear in annotation arguments and switch case labels. The value
 * is also copied into every class that reads it when that class is compiled. Changing a number
 * here therefore has no effect on classes already compiled against the old value until they are
 * rebuilt.
 */
public final class R2 {

    /**
     * Holds 51 drawable ids, 2131296257 through 2131296307. The values rise by one per entry in
     * name order with no gaps. A new entry placed between two existing ones has no free value to
     * take; giving it a neighbour's number would make two names resolve to the same drawable.
     */
    public static final class drawable {

        /**
         * The annotation has no runtime effect. It lets lint flag a constant from another nested
         * class, such as id, being passed where a drawable id is expected. The int value is what
         * gets used.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296268;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296269;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296270;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296272;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296273;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296274;
        @DrawableRes
        public static final int abc_control_background_material = 2131296275;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296276;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2131296277;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2131296278;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296279;
        /**
         * The ab_back pair below, material and mtrl_am_alpha, are separate entries with adjacent
         * values, 2131296280 and 2131296281. Any code that must treat both the same has to list
         * both.
         */
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296282;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296286;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131296287;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296288;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296289;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296290;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296291;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296292;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296293;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296294;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296295;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2131296296;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296297;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296298;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296299;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296300;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296301;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296302;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296303;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296304;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296305;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296306;
        /**
         * This is the highest drawable value, 2131296307. The next value in the same numeric run
         * would be 2131296308, which is far below the first id in the id class. The two nested
         * classes therefore cannot collide by adding one entry each.
         */
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296307;
    }

    /**
     * Holds 276 view ids, 2131493324 through 2131493599, one apart in name order with no gaps. Ids
     * are compared by value, not by name, so two fields given the same number would be
     * indistinguishable to any lookup that uses them.
     */
    public static final class id {

        /**
         * Each id here is also annotated, so lint can flag a drawable constant passed to a method
         * that takes a view id. The annotation does not change the stored int.
         */
        @IdRes
        public static final int right_side = 2131493324;
        @IdRes
        public static final int right_tx_func = 2131493325;
        @IdRes
        public static final int rl_bottom = 2131493326;
        @IdRes
        public static final int rl_content = 2131493327;
        @IdRes
        public static final int rl_first_image = 2131493328;
        @IdRes
        public static final int rl_gif = 2131493329;
        @IdRes
        public static final int rl_loading = 2131493330;
        @IdRes
        public static final int rl_mid = 2131493331;
        @IdRes
        public static final int rl_picture_title = 2131493332;
        @IdRes
        public static final int rl_replay = 2131493333;
        @IdRes
        public static final int rl_root = 2131493334;
        @IdRes
        public static final int rl_share_time = 2131493335;
        @IdRes
        public static final int rl_third_login = 2131493336;
        @IdRes
        public static final int rl_tip_loading = 2131493337;
        @IdRes
        public static final int rl_title = 2131493338;
        @IdRes
        public static final int rl_title_navigation = 2131493339;
        @IdRes
        public static final int rl_video_setting = 2131493340;
        /**
         * root, rootView and root_container are three separate ids: 2131493341, 2131493342 and
         * 2131493343. Similar names do not share a value. Code that looks one up must use the
         * exact field.
         */
        @IdRes
        public static final int root = 2131493341;
        @IdRes
        public static final int rootView = 2131493342;
        @IdRes
        public static final int root_container = 2131493343;
        @IdRes
        public static final int rotate_scroll_wheel = 2131493344;
        @IdRes
        public static final int rv_share = 2131493345;
        @IdRes
        public static final int save_image_matrix = 2131493346;
        @IdRes
        public static final int save_non_transition_alpha = 2131493347;
        @IdRes
        public static final int save_scale_type = 2131493348;
        @IdRes
        public static final int scale_scroll_wheel = 2131493349;
        @IdRes
        public static final int screen = 2131493350;
        @IdRes
        public static final int scrollIndicatorDown = 2131493351;
        @IdRes
        public static final int scrollIndicatorUp = 2131493352;
        /**
         * scrollView and scrollable differ only after the first six letters and hold adjacent
         * values, 2131493353 and 2131493354. A wrong pick still compiles and still passes the
         * annotation check, because both are ids.
         */
        @IdRes
        public static final int scrollView = 2131493353;
        @IdRes
        public static final int scrollable = 2131493354;
        @IdRes
        public static final int search_badge = 2131493355;
        @IdRes
        public static final int search_bar = 2131493356;
        @IdRes
        public static final int search_button = 2131493357;
        @IdRes
        public static final int search_close_btn = 2131493358;
        @IdRes
        public static final int search_edit_frame = 2131493359;
        @IdRes
        public static final int search_go_btn = 2131493360;
        @IdRes
        public static final int search_mag_icon = 2131493361;
        @IdRes
        public static final int search_plate = 2131493362;
        @IdRes
        public static final int search_src_text = 2131493363;
        @IdRes
        public static final int search_voice_btn = 2131493364;
        @IdRes
        public static final int sector_pro_view = 2131493365;
        @IdRes
        public static final int seekbar = 2131493366;
        @IdRes
        public static final int seekbar_progress = 2131493367;
        @IdRes
        public static final int select_bar_layout = 2131493368;
        @IdRes
        public static final int select_dialog_listview = 2131493369;
        @IdRes
        public static final int sendButton = 2131493370;
        @IdRes
        public static final int send_identify_code_view = 2131493371;
        @IdRes
        public static final int shortcut = 2131493372;
        @IdRes
        public static final int showCustom = 2131493373;
        @IdRes
        public static final int showHome = 2131493374;
        @IdRes
        public static final int showTitle = 2131493375;
        @IdRes
        public static final int smallLabel = 2131493376;
        @IdRes
        public static final int snackbar_action = 2131493377;
        @IdRes
        public static final int snackbar_text = 2131493378;
        @IdRes
        public static final int sns_emotion_panel = 2131493379;
        @IdRes
        public static final int sns_stub_emotion_panel = 2131493380;
        @IdRes
        public static final int socialize_image_view = 2131493381;
        @IdRes
        public static final int socialize_text_view = 2131493382;
        @IdRes
        public static final int spacer = 2131493383;
        @IdRes
        public static final int split_action_bar = 2131493384;
        @IdRes
        public static final int spread = 2131493385;
        @IdRes
        public static final int spread_inside = 2131493386;
        @IdRes
        public static final int src_atop = 2131493387;
        @IdRes
        public static final int src_in = 2131493388;
        @IdRes
        public static final int src_over = 2131493389;
        @IdRes
        public static final int start = 2131493390;
        @IdRes
        public static final int state_aspect_ratio = 2131493391;
        @IdRes
        public static final int state_rotate = 2131493392;
        @IdRes
        public static final int state_scale = 2131493393;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493394;
        /**
         * The plain statusbarutil ids here and the ucrop_statusbarutil ids further down are
         * distinct values. For example, the fake status bar view is 2131493395 here and 2131493539
         * with the ucrop prefix, so one cannot stand in for the other.
         */
        @IdRes
        public static final int statusbarutil_fake_status_bar_view = 2131493395;
        @IdRes
        public static final int statusbarutil_translucent_view = 2131493396;
        @IdRes
        public static final int submenuarrow = 2131493397;
        @IdRes
        public static final int submit_area = 2131493398;
        @IdRes
        public static final int surface_view = 2131493399;
        @IdRes
        public static final int tabMode = 2131493400;
        @IdRes
        public static final int table = 2131493401;
        @IdRes
        public static final int tag_transition_group = 2131493402;
        @IdRes
        public static final int text = 2131493403;
        @IdRes
        public static final int text2 = 2131493404;
        @IdRes
        public static final int textSpacerNoButtons = 2131493405;
        @IdRes
        public static final int textSpacerNoTitle = 2131493406;
        @IdRes
        public static final int text_desc = 2131493407;
        @IdRes
        public static final int text_input_password_toggle = 2131493408;
        @IdRes
        public static final int text_reply = 2131493409;
        @IdRes
        public static final int text_view_rotate = 2131493410;
        @IdRes
        public static final int text_view_scale = 2131493411;
        @IdRes
        public static final int textinput_counter = 2131493412;
        @IdRes
        public static final int textinput_error = 2131493413;
        @IdRes
        public static final int texture_view = 2131493414;
        @IdRes
        public static final int time = 2131493415;
        @IdRes
        public static final int tishi_tv = 2131493416;
        @IdRes
        public static final int title = 2131493417;
        @IdRes
        public static final int titleDividerNoCustom = 2131493418;
        @IdRes
        public static final int title_left_view = 2131493419;
        @IdRes
        public static final int title_right_view = 2131493420;
        @IdRes
        public static final int title_template = 2131493421;
        @IdRes
        public static final int title_view = 2131493422;
        @IdRes
        public static final int toolbar = 2131493423;
        @IdRes
        public static final int toolbar_title = 2131493424;
        @IdRes
        public static final int top = 2131493425;
        @IdRes
        public static final int topPanel = 2131493426;
        @IdRes
        public static final int top_content = 2131493427;
        @IdRes
        public static final int top_dialog_content = 2131493428;
        @IdRes
        public static final int touch_outside = 2131493429;
        @IdRes
        public static final int transition_current_scene = 2131493430;
        @IdRes
        public static final int transition_layout_save = 2131493431;
        @IdRes
        public static final int transition_position = 2131493432;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2131493433;
        @IdRes
        public static final int transition_transform = 2131493434;
        /**
         * The tv_1 to tv_4 run takes four consecutive values, 2131493435 to 2131493438. The number
         * in the name matches the order, but not the value: tv_1 is 2131493435, not 1.
         */
        @IdRes
        public static final int tv_1 = 2131493435;
        @IdRes
        public static final int tv_2 = 2131493436;
        @IdRes
        public static final int tv_3 = 2131493437;
        @IdRes
        public static final int tv_4 = 2131493438;
        @IdRes
        public static final int tv_PlayPause = 2131493439;
        @IdRes
        public static final int tv_Quit = 2131493440;
        @IdRes
        public static final int tv_Stop = 2131493441;
        @IdRes
        public static final int tv_address = 2131493442;
        @IdRes
        public static final int tv_bind = 2131493443;
        @IdRes
        public static final int tv_branch = 2131493444;
        @IdRes
        public static final int tv_cancel = 2131493445;
        @IdRes
        public static final int tv_cant_receive_code = 2131493446;
        @IdRes
        public static final int tv_center_title = 2131493447;
        @IdRes
        public static final int tv_change_login = 2131493448;
        @IdRes
        public static final int tv_close = 2131493449;
        @IdRes
        public static final int tv_coins = 2131493450;
        @IdRes
        public static final int tv_content = 2131493451;
        @IdRes
        public static final int tv_continue = 2131493452;
        @IdRes
        public static final int tv_current = 2131493453;
        @IdRes
        public static final int tv_custom_btn = 2131493454;
        @IdRes
        public static final int tv_desc = 2131493455;
        @IdRes
        public static final int tv_description = 2131493456;
        @IdRes
        public static final int tv_dialog = 2131493457;
        @IdRes
        public static final int tv_dialog_bottom_btn = 2131493458;
        @IdRes
        public static final int tv_dialog_content = 2131493459;
        @IdRes
        public static final int tv_dialog_title = 2131493460;
        @IdRes
        public static final int tv_duration = 2131493461;
        @IdRes
        public static final int tv_dynamic_login = 2131493462;
        @IdRes
        public static final int tv_emoji_history = 2131493463;
        @IdRes
        public static final int tv_empty = 2131493464;
        @IdRes
        public static final int tv_ensure = 2131493465;
        @IdRes
        public static final int tv_fed_back = 2131493466;
        @IdRes
        public static final int tv_finish = 2131493467;
        @IdRes
        public static final int tv_folder_name = 2131493468;
        @IdRes
        public static final int tv_footer_tip = 2131493469;
        @IdRes
        public static final int tv_forget_pwd = 2131493470;
        @IdRes
        public static final int tv_func = 2131493471;
        @IdRes
        public static final int tv_gender = 2131493472;
        @IdRes
        public static final int tv_goback = 2131493473;
        @IdRes
        public static final int tv_img_num = 2131493474;
        @IdRes
        public static final int tv_index = 2131493475;
        @IdRes
        public static final int tv_isGif = 2131493476;
        @IdRes
        public static final int tv_left_title_view = 2131493477;
        @IdRes
        public static final int tv_load_fail = 2131493478;
        @IdRes
        public static final int tv_loading_message = 2131493479;
        @IdRes
        public static final int tv_loading_reload = 2131493480;
        @IdRes
        public static final int tv_loading_tips = 2131493481;
        @IdRes
        public static final int tv_long_chart = 2131493482;
        @IdRes
        public static final int tv_message = 2131493483;
        @IdRes
        public static final int tv_msg = 2131493484;
        @IdRes
        public static final int tv_musicStatus = 2131493485;
        @IdRes
        public static final int tv_musicTime = 2131493486;
        @IdRes
        public static final int tv_musicTotal = 2131493487;
        @IdRes
        public static final int tv_name = 2131493488;
        @IdRes
        public static final int tv_next_play = 2131493489;
        @IdRes
        public static final int tv_nickname = 2131493490;
        @IdRes
        public static final int tv_no_red_packet = 2131493491;
        @IdRes
        public static final int tv_obtain_msg = 2131493492;
        @IdRes
        public static final int tv_ok = 2131493493;
        @IdRes
        public static final int tv_one = 2131493494;
        @IdRes
        public static final int tv_open_title = 2131493495;
        @IdRes
        public static final int tv_other_login = 2131493496;
        @IdRes
        public static final int tv_phone_number = 2131493497;
        @IdRes
        public static final int tv_qq_login = 2131493498;
        @IdRes
        public static final int tv_qr = 2131493499;
        @IdRes
        public static final int tv_quality = 2131493500;
        @IdRes
        public static final int tv_rate = 2131493501;
        @IdRes
        public static final int tv_read_my_red_packet = 2131493502;
        @IdRes
        public static final int tv_register = 2131493503;
        @IdRes
        public static final int tv_replay = 2131493504;
        @IdRes
        public static final int tv_right_title_view = 2131493505;
        @IdRes
        public static final int tv_setting_time_c = 2131493506;
        @IdRes
        public static final int tv_setting_time_t = 2131493507;
        @IdRes
        public static final int tv_share = 2131493508;
        @IdRes
        public static final int tv_sign = 2131493509;
        @IdRes
        public static final int tv_tab_name = 2131493510;
        @IdRes
        public static final int tv_test = 2131493511;
        @IdRes
        public static final int tv_text = 2131493512;
        @IdRes
        public static final int tv_third_login = 2131493513;
        @IdRes
        public static final int tv_three = 2131493514;
        @IdRes
        public static final int tv_time = 2131493515;
        @IdRes
        public static final int tv_tip_fail = 2131493516;
        @IdRes
        public static final int tv_tips = 2131493517;
        @IdRes
        public static final int tv_tips_quality_change = 2131493518;
        @IdRes
        public static final int tv_title = 2131493519;
        @IdRes
        public static final int tv_title_title_view = 2131493520;
        @IdRes
        public static final int tv_two = 2131493521;
        @IdRes
        public static final int tv_un_open_content = 2131493522;
        @IdRes
        public static final int tv_un_open_title = 2131493523;
        @IdRes
        public static final int tv_user_policy = 2131493524;
        @IdRes
        public static final int tv_username_login = 2131493525;
        @IdRes
        public static final int tv_wechat_login = 2131493526;
        @IdRes
        public static final int tv_weibo_login = 2131493527;
        @IdRes
        public static final int txt_get_code = 2131493528;
        @IdRes
        public static final int txt_phone = 2131493529;
        @IdRes
        public static final int txt_player_title = 2131493530;
        @IdRes
        public static final int txt_register = 2131493531;
        @IdRes
        public static final int txt_user = 2131493532;
        @IdRes
        public static final int txt_verification = 2131493533;
        @IdRes
        public static final int ucrop = 2131493534;
        @IdRes
        public static final int ucrop_bp_tab_item = 2131493535;
        @IdRes
        public static final int ucrop_frame = 2131493536;
        @IdRes
        public static final int ucrop_mulit_photobox = 2131493537;
        @IdRes
        public static final int ucrop_photobox = 2131493538;
        /**
         * This pair repeats the statusbarutil names with a ucrop prefix and has its own values,
         * 2131493539 and 2131493540. Views found under one prefix are not reachable with the other
         * prefix's constant.
         */
        @IdRes
        public static final int ucrop_statusbarutil_fake_status_bar_view = 2131493539;
        @IdRes
        public static final int ucrop_statusbarutil_translucent_view = 2131493540;
        @IdRes
        public static final int umeng_back = 2131493541;
        @IdRes
        public static final int umeng_del = 2131493542;
        @IdRes
        public static final int umeng_image_edge = 2131493543;
        @IdRes
        public static final int umeng_share_btn = 2131493544;
        @IdRes
        public static final int umeng_share_icon = 2131493545;
        @IdRes
        public static final int umeng_socialize_follow = 2131493546;
        @IdRes
        public static final int umeng_socialize_follow_check = 2131493547;
        @IdRes
        public static final int umeng_socialize_share_bottom_area = 2131493548;
        @IdRes
        public static final int umeng_socialize_share_edittext = 2131493549;
        @IdRes
        public static final int umeng_socialize_share_titlebar = 2131493550;
        @IdRes
        public static final int umeng_socialize_share_word_num = 2131493551;
        @IdRes
        public static final int umeng_socialize_titlebar = 2131493552;
        @IdRes
        public static final int umeng_title = 2131493553;
        @IdRes
        public static final int umeng_web_title = 2131493554;
        @IdRes
        public static final int uniform = 2131493555;
        @IdRes
        public static final int up = 2131493556;
        @IdRes
        public static final int useLogo = 2131493557;
        @IdRes
        public static final int user_icon_view = 2131493558;
        @IdRes
        public static final int v_line = 2131493559;
        @IdRes
        public static final int v_login_select1 = 2131493560;
        @IdRes
        public static final int v_login_select2 = 2131493561;
        @IdRes
        public static final int value = 2131493562;
        @IdRes
        public static final int video_progress_layout = 2131493563;
        @IdRes
        public static final int video_r = 2131493564;
        @IdRes
        public static final int video_view = 2131493565;
        @IdRes
        public static final int view = 2131493566;
        @IdRes
        public static final int view1 = 2131493567;
        @IdRes
        public static final int view2 = 2131493568;
        @IdRes
        public static final int view3 = 2131493569;
        /**
         * There is no view5. view4 is 2131493570 and view6 is 2131493571, consecutive values. The
         * digit in a name says nothing about the value, and code that builds these names by
         * counting will miss or misalign at this gap.
         */
        @IdRes
        public static final int view4 = 2131493570;
        @IdRes
        public static final int view6 = 2131493571;
        @IdRes
        public static final int view7 = 2131493572;
        @IdRes
        public static final int view8 = 2131493573;
        @IdRes
        public static final int view9 = 2131493574;
        @IdRes
        public static final int view_btn_line = 2131493575;
        @IdRes
        public static final int view_dis = 2131493576;
        @IdRes
        public static final int view_loading = 2131493577;
        @IdRes
        public static final int view_offset_helper = 2131493578;
        @IdRes
        public static final int view_overlay = 2131493579;
        @IdRes
        public static final int view_shadow = 2131493580;
        @IdRes
        public static final int viewpager = 2131493581;
        @IdRes
        public static final int visible = 2131493582;
        @IdRes
        public static final int vodQualityView = 2131493583;
        @IdRes
        public static final int vodRateView = 2131493584;
        /**
         * webView and webview differ only in letter case. Java treats them as two fields with two
         * values, 2131493585 and 2131493586. Switching the case of a reference silently selects
         * the other id.
         */
        @IdRes
        public static final int webView = 2131493585;
        @IdRes
        public static final int webview = 2131493586;
        @IdRes
        public static final int withText = 2131493587;
        /**
         * wrap and wrap_content are separate ids, 2131493588 and 2131493589. Despite the name,
         * wrap_content here is an ordinary int constant like the rest and carries no layout
         * meaning in this class.
         */
        @IdRes
        public static final int wrap = 2131493588;
        @IdRes
        public static final int wrap_content = 2131493589;
        @IdRes
        public static final int wrapper_controls = 2131493590;
        @IdRes
        public static final int wrapper_reset_rotate = 2131493591;
        @IdRes
        public static final int wrapper_rotate_by_angle = 2131493592;
        @IdRes
        public static final int wrapper_states = 2131493593;
        @IdRes
        public static final int wv_container = 2131493594;
        @IdRes
        public static final int zxing_auto_focus = 2131493595;
        @IdRes
        public static final int zxing_decode = 2131493596;
        @IdRes
        public static final int zxing_decode_failed = 2131493597;
        @IdRes
        public static final int zxing_decode_succeeded = 2131493598;
        /**
         * This is the highest id value, 2131493599. Appending a new id after it without
         * renumbering keeps the run contiguous. Reusing any lower number would duplicate an
         * existing id.
         */
        @IdRes
        public static final int zxing_quit = 2131493599;
    }
}
