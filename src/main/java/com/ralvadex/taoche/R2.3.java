package com.ralvadex.taoche;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant. The compiler copies the number into every class that reads it. If a value
 * here is edited, classes compiled against the old value keep the old number until they are
 * rebuilt. Because the fields are constant expressions, they can also appear in switch case labels
 * and annotation arguments.
 */
public final class R2 {
    /**
     * Drawable constants run from 2131296257 to 2131296490 with no gaps, one value per field.
     * Names are sorted by character code, not by numeric suffix. For example, common_ic_jiazai_1
     * is 2131296390 and common_ic_jiazai_10 is 2131296391. Never derive a frame's id by adding an
     * offset to another field, because the numbers do not follow the frame number.
     */
    public static final class drawable {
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
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296307;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296308;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296309;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296310;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296311;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296312;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296313;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296314;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296315;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296316;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296317;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296318;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296319;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2131296320;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296321;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296322;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296323;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296325;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296326;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296327;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296328;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296329;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296330;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296331;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296332;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296333;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296334;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296336;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296338;
        @DrawableRes
        public static final int abc_text_cursor_mtrl_alpha = 2131296339;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296340;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296341;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296342;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296343;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296344;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296345;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296346;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296347;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296348;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296349;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296350;
        @DrawableRes
        public static final int abc_vector_test = 2131296351;
        @DrawableRes
        public static final int ar_camera = 2131296352;
        @DrawableRes
        public static final int avd_hide_password = 2131296353;
        @DrawableRes
        public static final int avd_show_password = 2131296354;
        @DrawableRes
        public static final int bpbase_default_holder_dark_normal = 2131296355;
        @DrawableRes
        public static final int bpbase_default_holder_dark_small = 2131296356;
        @DrawableRes
        public static final int bpbase_default_holder_light_big = 2131296357;
        @DrawableRes
        public static final int bpbase_default_holder_light_normal = 2131296358;
        @DrawableRes
        public static final int bpbase_default_holder_light_small = 2131296359;
        @DrawableRes
        public static final int common_button_blue_bg_1 = 2131296360;
        @DrawableRes
        public static final int common_button_blue_font = 2131296361;
        @DrawableRes
        public static final int common_button_gray_bg = 2131296362;
        @DrawableRes
        public static final int common_button_gray_font = 2131296363;
        @DrawableRes
        public static final int common_button_line_bg = 2131296364;
        @DrawableRes
        public static final int common_button_line_bg_dark = 2131296365;
        @DrawableRes
        public static final int common_button_line_font = 2131296366;
        @DrawableRes
        public static final int common_button_red_bg_1 = 2131296367;
        @DrawableRes
        public static final int common_button_red_bg_2 = 2131296368;
        @DrawableRes
        public static final int common_button_red_bg_3 = 2131296369;
        @DrawableRes
        public static final int common_button_red_font = 2131296370;
        @DrawableRes
        public static final int common_car_owner = 2131296371;
        @DrawableRes
        public static final int common_close_dialog = 2131296372;
        @DrawableRes
        public static final int common_comment_button_shape_selector = 2131296373;
        @DrawableRes
        public static final int common_comment_button_textcolor_selector = 2131296374;
        @DrawableRes
        public static final int common_comment_ic_album_normal = 2131296375;
        @DrawableRes
        public static final int common_comment_ic_album_press = 2131296376;
        @DrawableRes
        public static final int common_comment_ic_emoji_normal = 2131296377;
        @DrawableRes
        public static final int common_comment_ic_emoji_press = 2131296378;
        @DrawableRes
        public static final int common_d_banzhu_rect = 2131296379;
        @DrawableRes
        public static final int common_d_default_img_holder_light = 2131296380;
        @DrawableRes
        public static final int common_d_segment_live_tips = 2131296381;
        @DrawableRes
        public static final int common_d_white_back = 2131296382;
        @DrawableRes
        public static final int common_dialog_loading_white = 2131296383;
        @DrawableRes
        public static final int common_discuss_bg = 2131296384;
        @DrawableRes
        public static final int common_drawable_emoji_type_selector = 2131296385;
        @DrawableRes
        public static final int common_ic_back = 2131296386;
        @DrawableRes
        public static final int common_ic_back_cross = 2131296387;
        @DrawableRes
        public static final int common_ic_empty = 2131296388;
        /**
         * The jiazai frames are numbered 0 to 29 without zero padding, so text ordering places 10
         * to 19 between 1 and 2. Code that steps through the frames must name each field, or build
         * the order by number itself. Walking the fields in declaration order, or counting up from
         * jiazai_0's value, does not visit the frames in order.
         */
        @DrawableRes
        public static final int common_ic_jiazai_0 = 2131296389;
        @DrawableRes
        public static final int common_ic_jiazai_1 = 2131296390;
        @DrawableRes
        public static final int common_ic_jiazai_10 = 2131296391;
        @DrawableRes
        public static final int common_ic_jiazai_11 = 2131296392;
        @DrawableRes
        public static final int common_ic_jiazai_12 = 2131296393;
        @DrawableRes
        public static final int common_ic_jiazai_13 = 2131296394;
        @DrawableRes
        public static final int common_ic_jiazai_14 = 2131296395;
        @DrawableRes
        public static final int common_ic_jiazai_15 = 2131296396;
        @DrawableRes
        public static final int common_ic_jiazai_16 = 2131296397;
        @DrawableRes
        public static final int common_ic_jiazai_17 = 2131296398;
        @DrawableRes
        public static final int common_ic_jiazai_18 = 2131296399;
        @DrawableRes
        public static final int common_ic_jiazai_19 = 2131296400;
        /**
         * common_ic_jiazai_2 is 2131296401, ten above jiazai_1 and not one above. The fields for
         * 10 to 19 sit between them.
         */
        @DrawableRes
        public static final int common_ic_jiazai_2 = 2131296401;
        @DrawableRes
        public static final int common_ic_jiazai_20 = 2131296402;
        @DrawableRes
        public static final int common_ic_jiazai_21 = 2131296403;
        @DrawableRes
        public static final int common_ic_jiazai_22 = 2131296404;
        @DrawableRes
        public static final int common_ic_jiazai_23 = 2131296405;
        @DrawableRes
        public static final int common_ic_jiazai_24 = 2131296406;
        @DrawableRes
        public static final int common_ic_jiazai_25 = 2131296407;
        @DrawableRes
        public static final int common_ic_jiazai_26 = 2131296408;
        @DrawableRes
        public static final int common_ic_jiazai_27 = 2131296409;
        @DrawableRes
        public static final int common_ic_jiazai_28 = 2131296410;
        @DrawableRes
        public static final int common_ic_jiazai_29 = 2131296411;
        @DrawableRes
        public static final int common_ic_jiazai_3 = 2131296412;
        @DrawableRes
        public static final int common_ic_jiazai_4 = 2131296413;
        @DrawableRes
        public static final int common_ic_jiazai_5 = 2131296414;
        @DrawableRes
        public static final int common_ic_jiazai_6 = 2131296415;
        @DrawableRes
        public static final int common_ic_jiazai_7 = 2131296416;
        @DrawableRes
        public static final int common_ic_jiazai_8 = 2131296417;
        @DrawableRes
        public static final int common_ic_jiazai_9 = 2131296418;
        @DrawableRes
        public static final int common_ic_system_panel = 2131296419;
        @DrawableRes
        public static final int common_ic_systemsetting_closed = 2131296420;
        @DrawableRes
        public static final int common_ic_tab_indictor = 2131296421;
        @DrawableRes
        public static final int common_ic_v_blue = 2131296422;
        @DrawableRes
        public static final int common_ic_v_yellow = 2131296423;
        @DrawableRes
        public static final int common_ico_progress = 2131296424;
        @DrawableRes
        public static final int common_loading_anim = 2131296425;
        /**
         * common_ptr_l has the same unpadded 0 to 29 suffixes as the jiazai set. Here
         * common_ptr_l_1 is 2131296427, common_ptr_l_10 is 2131296428 and common_ptr_l_2 is
         * 2131296438. Ids follow text order, not frame order.
         */
        @DrawableRes
        public static final int common_ptr_l_0 = 2131296426;
        @DrawableRes
        public static final int common_ptr_l_1 = 2131296427;
        @DrawableRes
        public static final int common_ptr_l_10 = 2131296428;
        @DrawableRes
        public static final int common_ptr_l_11 = 2131296429;
        @DrawableRes
        public static final int common_ptr_l_12 = 2131296430;
        @DrawableRes
        public static final int common_ptr_l_13 = 2131296431;
        @DrawableRes
        public static final int common_ptr_l_14 = 2131296432;
        @DrawableRes
        public static final int common_ptr_l_15 = 2131296433;
        @DrawableRes
        public static final int common_ptr_l_16 = 2131296434;
        @DrawableRes
        public static final int common_ptr_l_17 = 2131296435;
        @DrawableRes
        public static final int common_ptr_l_18 = 2131296436;
        @DrawableRes
        public static final int common_ptr_l_19 = 2131296437;
        @DrawableRes
        public static final int common_ptr_l_2 = 2131296438;
        @DrawableRes
        public static final int common_ptr_l_20 = 2131296439;
        @DrawableRes
        public static final int common_ptr_l_21 = 2131296440;
        @DrawableRes
        public static final int common_ptr_l_22 = 2131296441;
        @DrawableRes
        public static final int common_ptr_l_23 = 2131296442;
        @DrawableRes
        public static final int common_ptr_l_24 = 2131296443;
        @DrawableRes
        public static final int common_ptr_l_25 = 2131296444;
        @DrawableRes
        public static final int common_ptr_l_26 = 2131296445;
        @DrawableRes
        public static final int common_ptr_l_27 = 2131296446;
        @DrawableRes
        public static final int common_ptr_l_28 = 2131296447;
        @DrawableRes
        public static final int common_ptr_l_29 = 2131296448;
        @DrawableRes
        public static final int common_ptr_l_3 = 2131296449;
        @DrawableRes
        public static final int common_ptr_l_4 = 2131296450;
        @DrawableRes
        public static final int common_ptr_l_5 = 2131296451;
        @DrawableRes
        public static final int common_ptr_l_6 = 2131296452;
        @DrawableRes
        public static final int common_ptr_l_7 = 2131296453;
        @DrawableRes
        public static final int common_ptr_l_8 = 2131296454;
        @DrawableRes
        public static final int common_ptr_l_9 = 2131296455;
        @DrawableRes
        public static final int common_ptr_loading_anim = 2131296456;
        @DrawableRes
        public static final int common_ptr_nomore = 2131296457;
        @DrawableRes
        public static final int common_rect_corners_333333_333333 = 2131296458;
        @DrawableRes
        public static final int common_rectangle_corners_ffffff_ffffff_12 = 2131296459;
        @DrawableRes
        public static final int common_round_red_rect = 2131296460;
        @DrawableRes
        public static final int common_shadow_bg = 2131296461;
        @DrawableRes
        public static final int common_shap_c_f8f8f8_top_round_8 = 2131296462;
        @DrawableRes
        public static final int common_shape_c_stroke_e6e6e6e6 = 2131296463;
        @DrawableRes
        public static final int common_systemsetting_layout_bg = 2131296464;
        @DrawableRes
        public static final int common_task_bg = 2131296465;
        @DrawableRes
        public static final int common_task_content_img = 2131296466;
        @DrawableRes
        public static final int common_task_img1 = 2131296467;
        @DrawableRes
        public static final int common_task_img2 = 2131296468;
        @DrawableRes
        public static final int common_tip_image_empty_black = 2131296469;
        @DrawableRes
        public static final int common_tip_image_empty_blue = 2131296470;
        @DrawableRes
        public static final int common_tip_image_failure = 2131296471;
        @DrawableRes
        public static final int common_tip_image_load_failure = 2131296472;
        @DrawableRes
        public static final int common_tip_image_load_failure_black = 2131296473;
        @DrawableRes
        public static final int common_tip_image_load_success = 2131296474;
        @DrawableRes
        public static final int common_tip_image_net_error = 2131296475;
        @DrawableRes
        public static final int common_tip_image_net_error_black = 2131296476;
        @DrawableRes
        public static final int common_user_avator_holder = 2131296477;
        @DrawableRes
        public static final int component_add_attention = 2131296478;
        @DrawableRes
        public static final int component_add_attention_icon = 2131296479;
        @DrawableRes
        public static final int component_address_popup_bg = 2131296480;
        /**
         * These suffixes are zero-padded two-digit numbers from 06 to 15, so text order and
         * numeric order match. Each step in the suffix is one step in the id, from 2131296481 to
         * 2131296490. The set starts at 06, so there is no component_anim_zan_00 through _05 field
         * to refer to.
         */
        @DrawableRes
        public static final int component_anim_zan_06 = 2131296481;
        @DrawableRes
        public static final int component_anim_zan_07 = 2131296482;
        @DrawableRes
        public static final int component_anim_zan_08 = 2131296483;
        @DrawableRes
        public static final int component_anim_zan_09 = 2131296484;
        @DrawableRes
        public static final int component_anim_zan_10 = 2131296485;
        @DrawableRes
        public static final int component_anim_zan_11 = 2131296486;
        @DrawableRes
        public static final int component_anim_zan_12 = 2131296487;
        @DrawableRes
        public static final int component_anim_zan_13 = 2131296488;
        @DrawableRes
        public static final int component_anim_zan_14 = 2131296489;
        @DrawableRes
        public static final int component_anim_zan_15 = 2131296490;
    }
    /**
     * View id constants run consecutively from 2131493761 to 2131493793. They sit in a separate
     * numeric range from the drawable constants, so a drawable value and an id value never
     * coincide here.
     */
    public static final class id {
        @IdRes
        public static final int umeng_title = 2131493761;
        @IdRes
        public static final int umeng_web_title = 2131493762;
        @IdRes
        public static final int uniform = 2131493763;
        /**
         * Sorting is by character code. "up" comes before "useLogo" because 'p' sorts before 's',
         * and the ids follow that order.
         */
        @IdRes
        public static final int up = 2131493764;
        @IdRes
        public static final int useLogo = 2131493765;
        @IdRes
        public static final int value = 2131493766;
        @IdRes
        public static final int video_progress_layout = 2131493767;
        @IdRes
        public static final int video_r = 2131493768;
        @IdRes
        public static final int video_view = 2131493769;
        @IdRes
        public static final int view_dis = 2131493770;
        @IdRes
        public static final int view_loading = 2131493771;
        @IdRes
        public static final int view_offset_helper = 2131493772;
        @IdRes
        public static final int view_overlay = 2131493773;
        @IdRes
        public static final int view_shadow = 2131493774;
        @IdRes
        public static final int viewpager = 2131493775;
        /**
         * "visible" is placed before "vodQualityView" because 'i' sorts before 'o'. Mixed-case
         * names sort by their raw characters.
         */
        @IdRes
        public static final int visible = 2131493776;
        @IdRes
        public static final int vodQualityView = 2131493777;
        @IdRes
        public static final int vodRateView = 2131493778;
        /**
         * webView and webview differ only in the case of one letter and are two distinct ids,
         * 2131493779 and 2131493780. Uppercase 'V' sorts before lowercase 'v', which is why
         * webView comes first. Confusing the two compiles without error but looks up a different
         * view.
         */
        @IdRes
        public static final int webView = 2131493779;
        @IdRes
        public static final int webview = 2131493780;
        /**
         * withText, wrap and wrap_content are ordinary view ids here. Reading the wrap_content
         * constant as a layout size gives 2131493783, not a dimension.
         */
        @IdRes
        public static final int withText = 2131493781;
        @IdRes
        public static final int wrap = 2131493782;
        @IdRes
        public static final int wrap_content = 2131493783;
        @IdRes
        public static final int wrapper_controls = 2131493784;
        @IdRes
        public static final int wrapper_reset_rotate = 2131493785;
        @IdRes
        public static final int wrapper_rotate_by_angle = 2131493786;
        @IdRes
        public static final int wrapper_states = 2131493787;
        @IdRes
        public static final int wv_container = 2131493788;
        @IdRes
        public static final int zxing_auto_focus = 2131493789;
        @IdRes
        public static final int zxing_decode = 2131493790;
        @IdRes
        public static final int zxing_decode_failed = 2131493791;
        @IdRes
        public static final int zxing_decode_succeeded = 2131493792;
        @IdRes
        public static final int zxing_quit = 2131493793;
    }
}
