package com.ralvadex.clues;

/**
 * Resource identifier constants grouped by resource type, one nested class per type. Every field
 * is a static final int set from a literal, so it is a compile-time constant. Java copies such
 * values into each class that reads them when that class is compiled. A changed value here only
 * reaches callers after they are recompiled too; otherwise they keep the old number.
 */
public final class R2 {
    /**
     * View identifiers. Values run from 2131493431 to 2131493579, one apart in the order the names
     * appear, so there are 149 entries (2131493579 - 2131493431 + 1). A new name placed among
     * these would need its own unused number and would break the one-step sequence. Each value
     * must stay distinct from every other in this class, or two views would share an id.
     */
    public static final class id {
        /**
         * The IdRes annotation lets lint and the IDE flag a constant from this class passed where
         * another resource type is expected, or a drawable constant passed where a view id is
         * expected. The annotation does not change the int value or any runtime behaviour.
         */
        @android.support.annotation.IdRes
        public static final int text2 = 2131493431;

        @android.support.annotation.IdRes
        public static final int textSpacerNoButtons = 2131493432;

        @android.support.annotation.IdRes
        public static final int textSpacerNoTitle = 2131493433;

        @android.support.annotation.IdRes
        public static final int text_desc = 2131493434;

        @android.support.annotation.IdRes
        public static final int text_input_password_toggle = 2131493435;

        @android.support.annotation.IdRes
        public static final int text_reply = 2131493436;

        @android.support.annotation.IdRes
        public static final int text_view_rotate = 2131493437;

        @android.support.annotation.IdRes
        public static final int text_view_scale = 2131493438;

        @android.support.annotation.IdRes
        public static final int textinput_counter = 2131493439;

        @android.support.annotation.IdRes
        public static final int textinput_error = 2131493440;

        @android.support.annotation.IdRes
        public static final int texture_view = 2131493441;

        /**
         * A short name like time or title is still a separate field from the tv_time and tv_title
         * entries further down. Each holds its own number (2131493442 against 2131493519,
         * 2131493443 against 2131493523), so picking the wrong one finds a different view or none.
         */
        @android.support.annotation.IdRes
        public static final int time = 2131493442;

        @android.support.annotation.IdRes
        public static final int title = 2131493443;

        @android.support.annotation.IdRes
        public static final int titleDividerNoCustom = 2131493444;

        @android.support.annotation.IdRes
        public static final int title_left_view = 2131493445;

        @android.support.annotation.IdRes
        public static final int title_right_view = 2131493446;

        @android.support.annotation.IdRes
        public static final int title_template = 2131493447;

        @android.support.annotation.IdRes
        public static final int toolbar = 2131493448;

        @android.support.annotation.IdRes
        public static final int toolbar_title = 2131493449;

        @android.support.annotation.IdRes
        public static final int top = 2131493450;

        @android.support.annotation.IdRes
        public static final int topPanel = 2131493451;

        @android.support.annotation.IdRes
        public static final int top_content = 2131493452;

        @android.support.annotation.IdRes
        public static final int top_dialog_content = 2131493453;

        @android.support.annotation.IdRes
        public static final int touch_outside = 2131493454;

        @android.support.annotation.IdRes
        public static final int transition_current_scene = 2131493455;

        @android.support.annotation.IdRes
        public static final int transition_layout_save = 2131493456;

        @android.support.annotation.IdRes
        public static final int transition_position = 2131493457;

        @android.support.annotation.IdRes
        public static final int transition_scene_layoutid_cache = 2131493458;

        @android.support.annotation.IdRes
        public static final int transition_transform = 2131493459;

        /**
         * Names in this block mix casing, as in tv_PlayPause, tv_Quit and tv_Stop beside
         * lower-case tv_ names. A reference must match the field name exactly, including case.
         */
        @android.support.annotation.IdRes
        public static final int tv_PlayPause = 2131493460;

        @android.support.annotation.IdRes
        public static final int tv_Quit = 2131493461;

        @android.support.annotation.IdRes
        public static final int tv_Stop = 2131493462;

        @android.support.annotation.IdRes
        public static final int tv_address = 2131493463;

        @android.support.annotation.IdRes
        public static final int tv_branch = 2131493464;

        @android.support.annotation.IdRes
        public static final int tv_cancel = 2131493465;

        @android.support.annotation.IdRes
        public static final int tv_center_title = 2131493466;

        @android.support.annotation.IdRes
        public static final int tv_close = 2131493467;

        @android.support.annotation.IdRes
        public static final int tv_coins = 2131493468;

        @android.support.annotation.IdRes
        public static final int tv_content = 2131493469;

        @android.support.annotation.IdRes
        public static final int tv_continue = 2131493470;

        @android.support.annotation.IdRes
        public static final int tv_current = 2131493471;

        @android.support.annotation.IdRes
        public static final int tv_custom_btn = 2131493472;

        @android.support.annotation.IdRes
        public static final int tv_desc = 2131493473;

        @android.support.annotation.IdRes
        public static final int tv_dialog = 2131493474;

        @android.support.annotation.IdRes
        public static final int tv_dialog_bottom_btn = 2131493475;

        @android.support.annotation.IdRes
        public static final int tv_dialog_content = 2131493476;

        @android.support.annotation.IdRes
        public static final int tv_dialog_title = 2131493477;

        @android.support.annotation.IdRes
        public static final int tv_duration = 2131493478;

        @android.support.annotation.IdRes
        public static final int tv_emoji_history = 2131493479;

        @android.support.annotation.IdRes
        public static final int tv_empty = 2131493480;

        @android.support.annotation.IdRes
        public static final int tv_ensure = 2131493481;

        @android.support.annotation.IdRes
        public static final int tv_fed_back = 2131493482;

        @android.support.annotation.IdRes
        public static final int tv_folder_name = 2131493483;

        @android.support.annotation.IdRes
        public static final int tv_footer_tip = 2131493484;

        @android.support.annotation.IdRes
        public static final int tv_func = 2131493485;

        @android.support.annotation.IdRes
        public static final int tv_goback = 2131493486;

        @android.support.annotation.IdRes
        public static final int tv_img_num = 2131493487;

        @android.support.annotation.IdRes
        public static final int tv_index = 2131493488;

        @android.support.annotation.IdRes
        public static final int tv_isGif = 2131493489;

        @android.support.annotation.IdRes
        public static final int tv_load_fail = 2131493490;

        @android.support.annotation.IdRes
        public static final int tv_loading_message = 2131493491;

        @android.support.annotation.IdRes
        public static final int tv_loading_reload = 2131493492;

        @android.support.annotation.IdRes
        public static final int tv_loading_tips = 2131493493;

        @android.support.annotation.IdRes
        public static final int tv_long_chart = 2131493494;

        @android.support.annotation.IdRes
        public static final int tv_msg = 2131493495;

        @android.support.annotation.IdRes
        public static final int tv_musicStatus = 2131493496;

        @android.support.annotation.IdRes
        public static final int tv_musicTime = 2131493497;

        @android.support.annotation.IdRes
        public static final int tv_musicTotal = 2131493498;

        @android.support.annotation.IdRes
        public static final int tv_name = 2131493499;

        @android.support.annotation.IdRes
        public static final int tv_next_play = 2131493500;

        @android.support.annotation.IdRes
        public static final int tv_nickname = 2131493501;

        @android.support.annotation.IdRes
        public static final int tv_no_red_packet = 2131493502;

        @android.support.annotation.IdRes
        public static final int tv_ok = 2131493503;

        @android.support.annotation.IdRes
        public static final int tv_one = 2131493504;

        @android.support.annotation.IdRes
        public static final int tv_open_title = 2131493505;

        @android.support.annotation.IdRes
        public static final int tv_qr = 2131493506;

        @android.support.annotation.IdRes
        public static final int tv_quality = 2131493507;

        @android.support.annotation.IdRes
        public static final int tv_rate = 2131493508;

        /**
         * Entry names are kept exactly as written, for example tv_read_my_red_packet and
         * tv_un_open_title. Renaming one here without renaming every reference stops those
         * references compiling.
         */
        @android.support.annotation.IdRes
        public static final int tv_read_my_red_packet = 2131493509;

        @android.support.annotation.IdRes
        public static final int tv_replay = 2131493510;

        @android.support.annotation.IdRes
        public static final int tv_setting_time_c = 2131493511;

        @android.support.annotation.IdRes
        public static final int tv_setting_time_t = 2131493512;

        @android.support.annotation.IdRes
        public static final int tv_share = 2131493513;

        @android.support.annotation.IdRes
        public static final int tv_sign = 2131493514;

        @android.support.annotation.IdRes
        public static final int tv_tab_name = 2131493515;

        @android.support.annotation.IdRes
        public static final int tv_test = 2131493516;

        @android.support.annotation.IdRes
        public static final int tv_text = 2131493517;

        @android.support.annotation.IdRes
        public static final int tv_three = 2131493518;

        @android.support.annotation.IdRes
        public static final int tv_time = 2131493519;

        @android.support.annotation.IdRes
        public static final int tv_tip_fail = 2131493520;

        @android.support.annotation.IdRes
        public static final int tv_tips = 2131493521;

        @android.support.annotation.IdRes
        public static final int tv_tips_quality_change = 2131493522;

        @android.support.annotation.IdRes
        public static final int tv_title = 2131493523;

        @android.support.annotation.IdRes
        public static final int tv_two = 2131493524;

        @android.support.annotation.IdRes
        public static final int tv_un_open_content = 2131493525;

        @android.support.annotation.IdRes
        public static final int tv_un_open_title = 2131493526;

        @android.support.annotation.IdRes
        public static final int txt_player_title = 2131493527;

        @android.support.annotation.IdRes
        public static final int ucrop = 2131493528;

        @android.support.annotation.IdRes
        public static final int ucrop_bp_tab_item = 2131493529;

        @android.support.annotation.IdRes
        public static final int ucrop_frame = 2131493530;

        /**
         * The name ucrop_mulit_photobox is spelled as it stands and is a separate field from
         * ucrop_photobox two lines below. Each has its own value, 2131493531 against 2131493532.
         */
        @android.support.annotation.IdRes
        public static final int ucrop_mulit_photobox = 2131493531;

        @android.support.annotation.IdRes
        public static final int ucrop_photobox = 2131493532;

        @android.support.annotation.IdRes
        public static final int ucrop_statusbarutil_fake_status_bar_view = 2131493533;

        @android.support.annotation.IdRes
        public static final int ucrop_statusbarutil_translucent_view = 2131493534;

        @android.support.annotation.IdRes
        public static final int umeng_back = 2131493535;

        @android.support.annotation.IdRes
        public static final int umeng_del = 2131493536;

        @android.support.annotation.IdRes
        public static final int umeng_image_edge = 2131493537;

        @android.support.annotation.IdRes
        public static final int umeng_share_btn = 2131493538;

        @android.support.annotation.IdRes
        public static final int umeng_share_icon = 2131493539;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_follow = 2131493540;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_follow_check = 2131493541;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_share_bottom_area = 2131493542;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_share_edittext = 2131493543;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_share_titlebar = 2131493544;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_share_word_num = 2131493545;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_titlebar = 2131493546;

        @android.support.annotation.IdRes
        public static final int umeng_title = 2131493547;

        @android.support.annotation.IdRes
        public static final int umeng_web_title = 2131493548;

        @android.support.annotation.IdRes
        public static final int uniform = 2131493549;

        @android.support.annotation.IdRes
        public static final int up = 2131493550;

        @android.support.annotation.IdRes
        public static final int useLogo = 2131493551;

        @android.support.annotation.IdRes
        public static final int value = 2131493552;

        @android.support.annotation.IdRes
        public static final int video_progress_layout = 2131493553;

        @android.support.annotation.IdRes
        public static final int video_r = 2131493554;

        @android.support.annotation.IdRes
        public static final int video_view = 2131493555;

        @android.support.annotation.IdRes
        public static final int view_dis = 2131493556;

        @android.support.annotation.IdRes
        public static final int view_loading = 2131493557;

        @android.support.annotation.IdRes
        public static final int view_offset_helper = 2131493558;

        @android.support.annotation.IdRes
        public static final int view_overlay = 2131493559;

        @android.support.annotation.IdRes
        public static final int view_shadow = 2131493560;

        @android.support.annotation.IdRes
        public static final int viewpager = 2131493561;

        @android.support.annotation.IdRes
        public static final int visible = 2131493562;

        @android.support.annotation.IdRes
        public static final int vodQualityView = 2131493563;

        @android.support.annotation.IdRes
        public static final int vodRateView = 2131493564;

        /**
         * webView and webview differ only in letter case. Java identifiers are case-sensitive, so
         * these are two fields holding different values, 2131493565 and 2131493566. Code must use
         * whichever one matches the view it looks up. Swapping them compiles without error but
         * resolves to the other id.
         */
        @android.support.annotation.IdRes
        public static final int webView = 2131493565;

        @android.support.annotation.IdRes
        public static final int webview = 2131493566;

        @android.support.annotation.IdRes
        public static final int withText = 2131493567;

        @android.support.annotation.IdRes
        public static final int wrap = 2131493568;

        /**
         * wrap_content sits here as a view identifier beside wrap and uniform. It is an int in the
         * id class only and is not a layout size value, so it must not be passed where a dimension
         * is expected.
         */
        @android.support.annotation.IdRes
        public static final int wrap_content = 2131493569;

        @android.support.annotation.IdRes
        public static final int wrapper_controls = 2131493570;

        @android.support.annotation.IdRes
        public static final int wrapper_reset_rotate = 2131493571;

        @android.support.annotation.IdRes
        public static final int wrapper_rotate_by_angle = 2131493572;

        @android.support.annotation.IdRes
        public static final int wrapper_states = 2131493573;

        @android.support.annotation.IdRes
        public static final int wv_container = 2131493574;

        @android.support.annotation.IdRes
        public static final int zxing_auto_focus = 2131493575;

        @android.support.annotation.IdRes
        public static final int zxing_decode = 2131493576;

        @android.support.annotation.IdRes
        public static final int zxing_decode_failed = 2131493577;

        @android.support.annotation.IdRes
        public static final int zxing_decode_succeeded = 2131493578;

        /**
         * Last view identifier, 2131493579. A new entry after it would take the next unused value;
         * the one directly above 2131493579 is the next step in this sequence.
         */
        @android.support.annotation.IdRes
        public static final int zxing_quit = 2131493579;
    }

    /**
     * Drawable identifiers. Values run from 2131296257 to 2131296395, one apart in the order the
     * names appear, giving 139 entries (2131296395 - 2131296257 + 1). This range does not overlap
     * the view identifier range above, so a drawable constant never equals a view constant here.
     */
    public static final class drawable {
        /**
         * The DrawableRes annotation marks each field as a drawable identifier so lint can flag
         * one passed where a view id or another resource type is expected. As with IdRes, it adds
         * a check only and leaves the value unchanged.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;

        @android.support.annotation.DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_material = 2131296260;

        /**
         * Several names differ only in a trailing number, such as abc_btn_check_to_on_mtrl_000 and
         * abc_btn_check_to_on_mtrl_015. Each is its own constant with its own value (2131296261
         * against 2131296262), and the suffix is part of the field name, not an index computed
         * from it.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_colored_material = 2131296263;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_material = 2131296265;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296268;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296269;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296270;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296271;

        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296272;

        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_top_material = 2131296273;

        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296274;

        @android.support.annotation.DrawableRes
        public static final int abc_control_background_material = 2131296275;

        @android.support.annotation.DrawableRes
        public static final int abc_dialog_material_background = 2131296276;

        @android.support.annotation.DrawableRes
        public static final int abc_dialog_material_background_dark = 2131296277;

        @android.support.annotation.DrawableRes
        public static final int abc_dialog_material_background_light = 2131296278;

        @android.support.annotation.DrawableRes
        public static final int abc_edit_text_material = 2131296279;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_ab_back_material = 2131296280;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296281;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296282;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_clear_material = 2131296283;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2131296284;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296285;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296286;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131296287;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296288;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296289;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296290;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296291;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296292;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296293;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296294;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_search_api_material = 2131296295;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2131296296;

        /**
         * The star drawables come in sets that differ only by the size suffix in the name: 16dp,
         * 36dp and 48dp. Each is a separate constant, 2131296297 to 2131296299 for the full star
         * and 2131296300 to 2131296302 for the half star. A lookup must name the exact size it
         * wants.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296297;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296298;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296299;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296300;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296301;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296302;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296303;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296304;

        @android.support.annotation.DrawableRes
        public static final int abc_item_background_holo_dark = 2131296305;

        @android.support.annotation.DrawableRes
        public static final int abc_item_background_holo_light = 2131296306;

        @android.support.annotation.DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296307;

        @android.support.annotation.DrawableRes
        public static final int abc_list_focused_holo = 2131296308;

        @android.support.annotation.DrawableRes
        public static final int abc_list_longpressed_holo = 2131296309;

        /**
         * Paired entries ending in _dark and _light are distinct constants one apart, for example
         * 2131296310 and 2131296311. Code choosing between them must pick the field explicitly;
         * nothing here switches between them.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296310;

        @android.support.annotation.DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296311;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296312;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296313;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296314;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296315;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296316;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_holo_light = 2131296317;

        @android.support.annotation.DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296318;

        @android.support.annotation.DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296319;

        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_full_material = 2131296320;

        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296321;

        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_material = 2131296322;

        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_small_material = 2131296323;

        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296324;

        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296325;

        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296326;

        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296327;

        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296328;

        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296329;

        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296330;

        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_track_material = 2131296331;

        @android.support.annotation.DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296332;

        @android.support.annotation.DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296333;

        @android.support.annotation.DrawableRes
        public static final int abc_switch_thumb_material = 2131296334;

        @android.support.annotation.DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296335;

        @android.support.annotation.DrawableRes
        public static final int abc_tab_indicator_material = 2131296336;

        @android.support.annotation.DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296337;

        @android.support.annotation.DrawableRes
        public static final int abc_text_cursor_material = 2131296338;

        @android.support.annotation.DrawableRes
        public static final int abc_text_cursor_mtrl_alpha = 2131296339;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296340;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296341;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296342;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296343;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296344;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296345;

        @android.support.annotation.DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296346;

        @android.support.annotation.DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296347;

        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296348;

        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296349;

        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_material = 2131296350;

        @android.support.annotation.DrawableRes
        public static final int abc_vector_test = 2131296351;

        @android.support.annotation.DrawableRes
        public static final int ar_camera = 2131296352;

        @android.support.annotation.DrawableRes
        public static final int avd_hide_password = 2131296353;

        @android.support.annotation.DrawableRes
        public static final int avd_show_password = 2131296354;

        /**
         * Entries from here to clues_zongshu_list_shuaxin share the clues_ prefix and run from
         * 2131296355 to 2131296378, 24 values in a row. They take part in the same one-step
         * sequence as the abc_ entries before them and the common_ entries after them.
         */
        @android.support.annotation.DrawableRes
        public static final int clues_ask_price_success_dialog_close = 2131296355;

        @android.support.annotation.DrawableRes
        public static final int clues_ask_price_success_dialog_top = 2131296356;

        @android.support.annotation.DrawableRes
        public static final int clues_common_black_right_arrow_icon = 2131296357;

        @android.support.annotation.DrawableRes
        public static final int clues_edittext_close = 2131296358;

        @android.support.annotation.DrawableRes
        public static final int clues_ic_favorite_unchecked = 2131296359;

        @android.support.annotation.DrawableRes
        public static final int clues_on_market_remind_choose_icon = 2131296360;

        @android.support.annotation.DrawableRes
        public static final int clues_on_market_remind_no_choose_icon = 2131296361;

        @android.support.annotation.DrawableRes
        public static final int clues_remind_tip_bg = 2131296362;

        @android.support.annotation.DrawableRes
        public static final int clues_selector_item_rank_bg = 2131296363;

        @android.support.annotation.DrawableRes
        public static final int clues_selector_price_ask = 2131296364;

        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_liebiaoqianjini = 2131296365;

        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_message = 2131296366;

        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_phone = 2131296367;

        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_time = 2131296368;

        /**
         * Some names carry sizes and colour-like codes, as in clues_shape_100dp_ff4b3b. These are
         * only parts of the field name. The int value is the sequence number 2131296369 and holds
         * none of that text.
         */
        @android.support.annotation.DrawableRes
        public static final int clues_shape_100dp_ff4b3b = 2131296369;

        @android.support.annotation.DrawableRes
        public static final int clues_shape_bottom_16dp_ffffff = 2131296370;

        @android.support.annotation.DrawableRes
        public static final int clues_shape_c_10_ff4b3b = 2131296371;

        @android.support.annotation.DrawableRes
        public static final int clues_shape_c_ff4b3b_round_100 = 2131296372;

        @android.support.annotation.DrawableRes
        public static final int clues_shape_ffffff_top_round_16 = 2131296373;

        @android.support.annotation.DrawableRes
        public static final int clues_skin_d_f8f8f8_rounded_44dp = 2131296374;

        @android.support.annotation.DrawableRes
        public static final int clues_skin_d_red_rounded_44dp = 2131296375;

        @android.support.annotation.DrawableRes
        public static final int clues_xuanche_ico_down = 2131296376;

        @android.support.annotation.DrawableRes
        public static final int clues_xuanche_ico_xuanzhong = 2131296377;

        @android.support.annotation.DrawableRes
        public static final int clues_zongshu_list_shuaxin = 2131296378;

        /**
         * The common_button_ entries group background and font variants under similar names, such
         * as common_button_red_bg_1 to common_button_red_bg_3 and common_button_red_font. Each is
         * a separate constant, so a background field and a font field are not interchangeable even
         * though both are drawables.
         */
        @android.support.annotation.DrawableRes
        public static final int common_button_blue_bg_1 = 2131296379;

        @android.support.annotation.DrawableRes
        public static final int common_button_blue_font = 2131296380;

        @android.support.annotation.DrawableRes
        public static final int common_button_gray_bg = 2131296381;

        @android.support.annotation.DrawableRes
        public static final int common_button_gray_font = 2131296382;

        @android.support.annotation.DrawableRes
        public static final int common_button_line_bg = 2131296383;

        @android.support.annotation.DrawableRes
        public static final int common_button_line_bg_dark = 2131296384;

        @android.support.annotation.DrawableRes
        public static final int common_button_line_font = 2131296385;

        @android.support.annotation.DrawableRes
        public static final int common_button_red_bg_1 = 2131296386;

        @android.support.annotation.DrawableRes
        public static final int common_button_red_bg_2 = 2131296387;

        @android.support.annotation.DrawableRes
        public static final int common_button_red_bg_3 = 2131296388;

        @android.support.annotation.DrawableRes
        public static final int common_button_red_font = 2131296389;

        @android.support.annotation.DrawableRes
        public static final int common_car_owner = 2131296390;

        @android.support.annotation.DrawableRes
        public static final int common_close_dialog = 2131296391;

        @android.support.annotation.DrawableRes
        public static final int common_comment_button_shape_selector = 2131296392;

        @android.support.annotation.DrawableRes
        public static final int common_comment_button_textcolor_selector = 2131296393;

        @android.support.annotation.DrawableRes
        public static final int common_comment_ic_album_normal = 2131296394;

        /**
         * Last drawable identifier, 2131296395. A new entry after it would take the next unused
         * value. Every value must stay distinct within this class, or two drawables would resolve
         * to the same identifier.
         */
        @android.support.annotation.DrawableRes
        public static final int common_comment_ic_album_press = 2131296395;
    }

}
