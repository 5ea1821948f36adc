/*
 * Maps resource names to fixed int identifiers, grouped by resource kind into six nested holder
 * classes: drawable, id, dimen, color, attr and array. There are no methods and no mutable state;
 * other code reads a value by its qualified name, such as R2.id.btn_login or R2.dimen.s10, and
 * passes it wherever an int resource id is expected. Each field is a static final int set from a
 * literal, so javac treats it as a compile-time constant and copies it into every caller. That
 * lets the values appear in switch case labels and annotation arguments, but a changed value
 * reaches callers only after they are recompiled. Apart from the first 28 entries of id, each
 * field carries a support annotation naming its resource kind, and within most runs the values
 * rise by one per field in case-sensitive string order of the names.
 */
package com.drarono.autoeasy.module.login;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Acts only as an outer namespace: it holds no fields of its own, and every constant sits in one
 * of the six nested classes. The same simple name may therefore appear in two classes without
 * clashing, because each use must be qualified by the nested class. For example, title exists as
 * R2.id.title (2131493417) and as R2.attr.title (0x7f040212), and the two ids differ.
 */
public final class R2 {

    public static final class drawable {

        /**
         * Starts the decimal run at 2131296257, which is 0x7f090001 in hex. From here each
         * following field is exactly one higher than the one before, and the names run in string
         * order, so abc_ab_share_pack_mtrl_alpha comes before
         * abc_action_bar_item_background_material because 'b' sorts before 'c'.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        /**
         * The _000 and _015 suffixes sort as strings, so abc_btn_check_to_on_mtrl_000 (2131296261)
         * comes directly before abc_btn_check_to_on_mtrl_015 (2131296262), with no other field
         * between them.
         */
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
        /**
         * Same pattern with five-digit suffixes: abc_btn_switch_to_on_mtrl_00001 is 2131296270 and
         * abc_btn_switch_to_on_mtrl_00012 is the next value, 2131296271.
         */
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
        /**
         * The three sizes sort by their digit strings, not by their numeric value.
         * abc_ic_star_black_16dp is 2131296297, _36dp is 2131296298 and _48dp is 2131296299; the
         * half_black trio then continues at 2131296300.
         */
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
         * Ends the decimal run at 2131296307, which is 0x7f090033, after 51 consecutive values. A
         * new decimal entry placed after this one would keep the run unbroken only if it took
         * 2131296308.
         */
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296307;

        /**
         * Starts the hex run of 29 drawables at 0x7f090254. The written base differs from the
         * fields above, but both runs are ordinary int literals of the same type, so callers
         * cannot tell the notations apart. Values rise by one through 0x7f090270, again in string
         * order of the names.
         */
        @DrawableRes
        public static final int videoplayer_d_video_progress=0x7f090254;
        @DrawableRes
        public static final int videoplayer_d_video_setting_progress=0x7f090255;
        @DrawableRes
        public static final int videoplayer_full_smal_selector=0x7f090256;
        @DrawableRes
        public static final int videoplayer_ic_launcher=0x7f090257;
        @DrawableRes
        public static final int videoplayer_ico_back_white=0x7f090258;
        @DrawableRes
        public static final int videoplayer_ico_light=0x7f090259;
        @DrawableRes
        public static final int videoplayer_ico_volume=0x7f09025a;
        @DrawableRes
        public static final int videoplayer_icon_fullscreen=0x7f09025b;
        @DrawableRes
        public static final int videoplayer_icon_pause_noband=0x7f09025c;
        @DrawableRes
        public static final int videoplayer_icon_play_noband=0x7f09025d;
        @DrawableRes
        public static final int videoplayer_icon_smallscreen=0x7f09025e;
        /**
         * videoplayer_loading_img (0x7f09025f) comes before videoplayer_pb_loading (0x7f090260)
         * because the comparison is by the characters after the shared prefix ('l' before 'p'),
         * not by any grouping of meaning.
         */
        @DrawableRes
        public static final int videoplayer_loading_img=0x7f09025f;
        @DrawableRes
        public static final int videoplayer_pb_loading=0x7f090260;
        @DrawableRes
        public static final int videoplayer_play_selector=0x7f090261;
        @DrawableRes
        public static final int videoplayer_play_title_bkg=0x7f090262;
        @DrawableRes
        public static final int videoplayer_progress_bg=0x7f090263;
        @DrawableRes
        public static final int videoplayer_rectangle_corners_next_play=0x7f090264;
        @DrawableRes
        public static final int videoplayer_replayer=0x7f090265;
        @DrawableRes
        public static final int videoplayer_seekbar_bkg=0x7f090266;
        @DrawableRes
        public static final int videoplayer_seekbar_second_progress=0x7f090267;
        @DrawableRes
        public static final int videoplayer_sound_mult_icon=0x7f090268;
        @DrawableRes
        public static final int videoplayer_sound_open_icon=0x7f090269;
        @DrawableRes
        public static final int videoplayer_sound_selector=0x7f09026a;
        /**
         * This is the last videoplayer_ entry, at 0x7f09026b. The zxing_ entries continue the same
         * count without a break, starting at 0x7f09026c, because 'v' sorts before 'z'.
         */
        @DrawableRes
        public static final int videoplayer_yp_progress_holo_light=0x7f09026b;
        @DrawableRes
        public static final int zxing_bg_translucent_round_shape=0x7f09026c;
        @DrawableRes
        public static final int zxing_ic_flashlight=0x7f09026d;
        @DrawableRes
        public static final int zxing_ic_flashlight_close=0x7f09026e;
        @DrawableRes
        public static final int zxing_ic_qr_close=0x7f09026f;
        /**
         * Closes the drawable class with the highest value in it, 0x7f09026f + 1 = 0x7f090270.
         */
        @DrawableRes
        public static final int zxing_ic_qr_photo=0x7f090270;
    
    }

    public static final class id {
        public static final int view_next = 0x7f080103;
        /**
         * Numbered pairs sit on adjacent values here: view_account_1 is 0x7f080b4f and
         * view_account_2 is 0x7f080b50. The same holds for tv_name_1/_2 (0x7f080b4d/0x7f080b4e),
         * tv_error_tips_1/_2, tv_coin_num_1/_2, tv_account_1/_2 and iv_account_1/_2.
         */
        public static final int view_account_2 = 0x7f080b50;
        public static final int view_account_1 = 0x7f080b4f;
        public static final int user_policy = 0x7f080a8b;
        public static final int tv_send = 0x7f080b41;
        public static final int tv_name_2 = 0x7f080b4e;
        public static final int tv_name_1 = 0x7f080b4d;
        public static final int tv_error_tips_2 = 0x7f080b4c;
        public static final int tv_error_tips_1 = 0x7f080b4b;
        public static final int tv_coin_num_2 = 0x7f080b4a;
        public static final int tv_coin_num_1 = 0x7f080b49;
        public static final int tv_account_2 = 0x7f080b48;
        public static final int tv_account_1 = 0x7f080b47;
        /**
         * pb_sending (0x7f080b40) is one above et_verify (0x7f080b3f) and one below tv_send
         * (0x7f080b41). Adjacent values like these do not follow the falling name order of this
         * block, so a field's value cannot be inferred from where it appears in the list.
         */
        public static final int pb_sending = 0x7f080b40;
        /**
         * The three entries iv_wxlogin, iv_wblogin and iv_qqlogin hold 0x7f080a88, 0x7f080a87 and
         * 0x7f080a86. They are listed in falling name order, so their values fall by one down the
         * list.
         */
        public static final int iv_wxlogin = 0x7f080a88;
        public static final int iv_wblogin = 0x7f080a87;
        public static final int iv_qqlogin = 0x7f080a86;
        public static final int iv_clear_phone_number = 0x7f080a85;
        public static final int iv_clear_dynamic_pwd = 0x7f080a84;
        /**
         * iv_back (0x7f0800c4) lies far below its neighbours iv_clear_dynamic_pwd (0x7f080a84) and
         * iv_account_2 (0x7f080b46). In this block, position in the list says nothing about the
         * size of the value.
         */
        public static final int iv_back = 0x7f0800c4;
        public static final int iv_account_2 = 0x7f080b46;
        public static final int iv_account_1 = 0x7f080b45;
        public static final int et_verify = 0x7f080b3f;
        public static final int et_phone_number = 0x7f080a83;
        /**
         * et_phone (0x7f0800e2) and et_phone_number (0x7f080a83) are separate ids. A view looked
         * up with one will not be found with the other.
         */
        public static final int et_phone = 0x7f0800e2;
        public static final int et_dynamic_pwd = 0x7f080a82;
        /**
         * btn_login (0x7f080a81) is the lowest value among the a8x group that also holds
         * et_dynamic_pwd (0x7f080a82) and et_phone_number (0x7f080a83).
         */
        public static final int btn_login = 0x7f080a81;
        public static final int btn_get_msg_code = 0x7f08010d;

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
         * Shows the character order: root is 2131493341, rootView 2131493342 and root_container
         * 2131493343. This holds because 'V' (code 86) sorts before '_' (code 95).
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
        /**
         * scrollIndicatorDown (2131493351), scrollIndicatorUp, scrollView and scrollable
         * (2131493354) follow one another because 'I' and 'V' are uppercase and so sort before the
         * lowercase 'a' of scrollable.
         */
        @IdRes
        public static final int scrollIndicatorDown = 2131493351;
        @IdRes
        public static final int scrollIndicatorUp = 2131493352;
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
        /**
         * showCustom, showHome and showTitle are 2131493373 to 2131493375. The name showTitle is
         * reused in attr with the different value 0x7f0401a1, so code must qualify it as R2.id or
         * R2.attr.
         */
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
        /**
         * tabMode here (2131493400) is a view id and differs from R2.attr.tabMode (0x7f0401ef),
         * even though the simple names match.
         */
        @IdRes
        public static final int tabMode = 2131493400;
        @IdRes
        public static final int table = 2131493401;
        @IdRes
        public static final int tag_transition_group = 2131493402;
        /**
         * The text name appears in both classes: R2.id.text is 2131493403 and R2.attr.text is
         * 0x7f0401f8. After it come text2 (2131493404) and then textSpacerNoButtons, because '2'
         * sorts before 'S'.
         */
        @IdRes
        public static final int text = 2131493403;
        @IdRes
        public static final int text2 = 2131493404;
        @IdRes
        public static final int textSpacerNoButtons = 2131493405;
        @IdRes
        public static final int textSpacerNoTitle = 2131493406;
        /**
         * text_desc (2131493407) follows textSpacerNoTitle (2131493406) because uppercase 'S'
         * sorts before '_'. The lowercase textinput_counter comes only after every text_ name, at
         * 2131493412.
         */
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
        /**
         * R2.id.title is 2131493417; R2.attr.title (0x7f0401c2 + 0x50 = 0x7f040212) is a different
         * constant with the same simple name.
         */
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
         * Begins the tv_ names, where the character order matters most. tv_1 through tv_4 are
         * 2131493435 to 2131493438. tv_PlayPause (2131493439), tv_Quit and tv_Stop (2131493441)
         * come next because uppercase sorts before lowercase, and tv_address only then takes
         * 2131493442.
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
        /**
         * tv_address (2131493442) is the first lowercase-initial tv_ name. Inserting a new
         * lowercase tv_ id in name order means giving it a value at or after this one and shifting
         * every later value up by one to keep the run consecutive.
         */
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
        /**
         * tv_dynamic_login (2131493462) and tv_emoji_history (2131493463) are adjacent only
         * because 'd' and 'e' are adjacent in name order, not because the ids are related.
         */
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
        /**
         * tv_test (2131493511) sits between tv_tab_name and tv_text in plain character order:
         * "tes" sorts before "tex" because 's' comes before 'x'.
         */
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
        /**
         * tv_title (2131493519) and tv_title_title_view (2131493520) are distinct ids. The shorter
         * name sorts first because it is a prefix of the longer one.
         */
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
        /**
         * ucrop is 2131493534, one below ucrop_bp_tab_item (2131493535), because a name that is a
         * prefix of another always sorts ahead of it.
         */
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
        @IdRes
        public static final int ucrop_statusbarutil_fake_status_bar_view = 2131493539;
        @IdRes
        public static final int ucrop_statusbarutil_translucent_view = 2131493540;
        /**
         * The umeng_ group runs from 2131493541 to 2131493554, and umeng_socialize_ names sort
         * inside it between umeng_share_icon and umeng_title.
         */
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
        /**
         * uniform (2131493555) and up (2131493556) follow the umeng_ group because 'n' and 'p'
         * both sort after 'm'.
         */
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
        /**
         * view (2131493566) comes first, and view1 (2131493567) through view9 follow in digit
         * order on consecutive values, so view6 is 2131493571 because it directly follows view4
         * (2131493570) in this list.
         */
        @IdRes
        public static final int view = 2131493566;
        @IdRes
        public static final int view1 = 2131493567;
        @IdRes
        public static final int view2 = 2131493568;
        @IdRes
        public static final int view3 = 2131493569;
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
        /**
         * view_btn_line (2131493575) follows view9 because '_' sorts after every digit.
         */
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
         * webView (2131493585) and webview (2131493586) differ only in case. They are separate
         * ids, and 'V' sorts before 'v'.
         */
        @IdRes
        public static final int webView = 2131493585;
        @IdRes
        public static final int webview = 2131493586;
        @IdRes
        public static final int withText = 2131493587;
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
         * Ends the id class. zxing_quit is 2131493599, which is 0x7f0c02df, so the decimal run
         * holds 276 consecutive values from 2131493324.
         */
        @IdRes
        public static final int zxing_quit = 2131493599;
    }

    public static final class dimen{
        /**
         * Starts the abc_ group at 0x7f080001. That group fills values up to
         * abc_text_size_title_material_toolbar at 0x7f08004f, which is 79 fields.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material=0x7f080001;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav=0x7f080002;
        @DimenRes
        public static final int abc_action_bar_default_height_material=0x7f080003;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material=0x7f080004;
        @DimenRes
        public static final int abc_action_bar_default_padding_material=0x7f080005;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material=0x7f080006;
        @DimenRes
        public static final int abc_action_bar_elevation_material=0x7f080007;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material=0x7f080008;
        @DimenRes
        public static final int abc_action_bar_navigation_padding_start_material=0x7f080009;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material=0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material=0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size=0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height=0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width=0x7f08000e;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f08000f;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material=0x7f080010;
        @DimenRes
        public static final int abc_action_button_min_height_material=0x7f080011;
        @DimenRes
        public static final int abc_action_button_min_width_material=0x7f080012;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material=0x7f080013;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height=0x7f080014;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen=0x7f080015;
        @DimenRes
        public static final int abc_button_inset_horizontal_material=0x7f080016;
        @DimenRes
        public static final int abc_button_inset_vertical_material=0x7f080017;
        @DimenRes
        public static final int abc_button_padding_horizontal_material=0x7f080018;
        @DimenRes
        public static final int abc_button_padding_vertical_material=0x7f080019;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width=0x7f08001a;
        @DimenRes
        public static final int abc_config_prefDialogWidth=0x7f08001b;
        @DimenRes
        public static final int abc_control_corner_material=0x7f08001c;
        @DimenRes
        public static final int abc_control_inset_material=0x7f08001d;
        @DimenRes
        public static final int abc_control_padding_material=0x7f08001e;
        @DimenRes
        public static final int abc_dialog_fixed_height_major=0x7f08001f;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor=0x7f080020;
        @DimenRes
        public static final int abc_dialog_fixed_width_major=0x7f080021;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor=0x7f080022;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f080023;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title=0x7f080024;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material=0x7f080025;
        @DimenRes
        public static final int abc_dialog_min_width_major=0x7f080026;
        @DimenRes
        public static final int abc_dialog_min_width_minor=0x7f080027;
        @DimenRes
        public static final int abc_dialog_padding_material=0x7f080028;
        @DimenRes
        public static final int abc_dialog_padding_top_material=0x7f080029;
        @DimenRes
        public static final int abc_dialog_title_divider_material=0x7f08002a;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark=0x7f08002b;
        @DimenRes
        public static final int abc_disabled_alpha_material_light=0x7f08002c;
        @DimenRes
        public static final int abc_dropdownitem_icon_width=0x7f08002d;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left=0x7f08002e;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right=0x7f08002f;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material=0x7f080030;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material=0x7f080031;
        @DimenRes
        public static final int abc_edit_text_inset_top_material=0x7f080032;
        @DimenRes
        public static final int abc_floating_window_z=0x7f080033;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material=0x7f080034;
        @DimenRes
        public static final int abc_panel_menu_list_width=0x7f080035;
        @DimenRes
        public static final int abc_progress_bar_height_material=0x7f080036;
        @DimenRes
        public static final int abc_search_view_preferred_height=0x7f080037;
        @DimenRes
        public static final int abc_search_view_preferred_width=0x7f080038;
        @DimenRes
        public static final int abc_search_view_text_min_width=0x7f080039;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material=0x7f08003a;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material=0x7f08003b;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material=0x7f08003c;
        @DimenRes
        public static final int abc_switch_padding=0x7f08003d;
        /**
         * abc_text_size_body_1_material (0x7f08003e) to abc_text_size_title_material_toolbar
         * (0x7f08004f) sort by their word suffixes. For that reason
         * abc_text_size_subtitle_material_toolbar (0x7f08004d) comes before
         * abc_text_size_title_material (0x7f08004e).
         */
        @DimenRes
        public static final int abc_text_size_body_1_material=0x7f08003e;
        @DimenRes
        public static final int abc_text_size_body_2_material=0x7f08003f;
        @DimenRes
        public static final int abc_text_size_button_material=0x7f080040;
        @DimenRes
        public static final int abc_text_size_caption_material=0x7f080041;
        @DimenRes
        public static final int abc_text_size_display_1_material=0x7f080042;
        @DimenRes
        public static final int abc_text_size_display_2_material=0x7f080043;
        @DimenRes
        public static final int abc_text_size_display_3_material=0x7f080044;
        @DimenRes
        public static final int abc_text_size_display_4_material=0x7f080045;
        @DimenRes
        public static final int abc_text_size_headline_material=0x7f080046;
        @DimenRes
        public static final int abc_text_size_large_material=0x7f080047;
        @DimenRes
        public static final int abc_text_size_medium_material=0x7f080048;
        @DimenRes
        public static final int abc_text_size_menu_header_material=0x7f080049;
        @DimenRes
        public static final int abc_text_size_menu_material=0x7f08004a;
        @DimenRes
        public static final int abc_text_size_small_material=0x7f08004b;
        @DimenRes
        public static final int abc_text_size_subhead_material=0x7f08004c;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar=0x7f08004d;
        @DimenRes
        public static final int abc_text_size_title_material=0x7f08004e;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar=0x7f08004f;
        /**
         * alphabet_size takes 0x7f080050, straight after the abc_ group, because "al" sorts after
         * "ab".
         */
        @DimenRes
        public static final int alphabet_size=0x7f080050;
        @DimenRes
        public static final int cardview_compat_inset_shadow=0x7f080051;
        @DimenRes
        public static final int cardview_default_elevation=0x7f080052;
        @DimenRes
        public static final int cardview_default_radius=0x7f080053;
        @DimenRes
        public static final int compat_button_inset_horizontal_material=0x7f080054;
        @DimenRes
        public static final int compat_button_inset_vertical_material=0x7f080055;
        @DimenRes
        public static final int compat_button_padding_horizontal_material=0x7f080056;
        @DimenRes
        public static final int compat_button_padding_vertical_material=0x7f080057;
        @DimenRes
        public static final int compat_control_corner_material=0x7f080058;
        /**
         * The design_ group spans 0x7f080059 (design_appbar_elevation) to 0x7f08007e
         * (design_tab_text_size_2line). design_tab_text_size (0x7f08007d) sorts before
         * design_tab_text_size_2line because it is a prefix of it.
         */
        @DimenRes
        public static final int design_appbar_elevation=0x7f080059;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width=0x7f08005a;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size=0x7f08005b;
        @DimenRes
        public static final int design_bottom_navigation_elevation=0x7f08005c;
        @DimenRes
        public static final int design_bottom_navigation_height=0x7f08005d;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width=0x7f08005e;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width=0x7f08005f;
        @DimenRes
        public static final int design_bottom_navigation_margin=0x7f080060;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height=0x7f080061;
        @DimenRes
        public static final int design_bottom_navigation_text_size=0x7f080062;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation=0x7f080063;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min=0x7f080064;
        @DimenRes
        public static final int design_fab_border_width=0x7f080065;
        @DimenRes
        public static final int design_fab_elevation=0x7f080066;
        @DimenRes
        public static final int design_fab_image_size=0x7f080067;
        @DimenRes
        public static final int design_fab_size_mini=0x7f080068;
        @DimenRes
        public static final int design_fab_size_normal=0x7f080069;
        @DimenRes
        public static final int design_fab_translation_z_pressed=0x7f08006a;
        @DimenRes
        public static final int design_navigation_elevation=0x7f08006b;
        @DimenRes
        public static final int design_navigation_icon_padding=0x7f08006c;
        @DimenRes
        public static final int design_navigation_icon_size=0x7f08006d;
        @DimenRes
        public static final int design_navigation_max_width=0x7f08006e;
        @DimenRes
        public static final int design_navigation_padding_bottom=0x7f08006f;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding=0x7f080070;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width=0x7f080071;
        @DimenRes
        public static final int design_snackbar_background_corner_radius=0x7f080072;
        @DimenRes
        public static final int design_snackbar_elevation=0x7f080073;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal=0x7f080074;
        @DimenRes
        public static final int design_snackbar_max_width=0x7f080075;
        @DimenRes
        public static final int design_snackbar_min_width=0x7f080076;
        @DimenRes
        public static final int design_snackbar_padding_horizontal=0x7f080077;
        @DimenRes
        public static final int design_snackbar_padding_vertical=0x7f080078;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines=0x7f080079;
        @DimenRes
        public static final int design_snackbar_text_size=0x7f08007a;
        @DimenRes
        public static final int design_tab_max_width=0x7f08007b;
        @DimenRes
        public static final int design_tab_scrollable_min_width=0x7f08007c;
        @DimenRes
        public static final int design_tab_text_size=0x7f08007d;
        @DimenRes
        public static final int design_tab_text_size_2line=0x7f08007e;
        @DimenRes
        public static final int dialog_btn_height=0x7f08007f;
        @DimenRes
        public static final int dialog_fixed_height_major=0x7f080080;
        @DimenRes
        public static final int dialog_fixed_height_minor=0x7f080081;
        @DimenRes
        public static final int dialog_fixed_width_major=0x7f080082;
        @DimenRes
        public static final int dialog_fixed_width_minor=0x7f080083;
        @DimenRes
        public static final int disabled_alpha_material_dark=0x7f080084;
        @DimenRes
        public static final int disabled_alpha_material_light=0x7f080085;
        @DimenRes
        public static final int emoji_divider=0x7f080086;
        @DimenRes
        public static final int exo_media_button_height=0x7f080087;
        @DimenRes
        public static final int exo_media_button_width=0x7f080088;
        @DimenRes
        public static final int fastscroll_default_thickness=0x7f080089;
        @DimenRes
        public static final int fastscroll_margin=0x7f08008a;
        @DimenRes
        public static final int fastscroll_minimum_range=0x7f08008b;
        @DimenRes
        public static final int gallery_big_pic_empty_height=0x7f08008c;
        @DimenRes
        public static final int highlight_alpha_material_colored=0x7f08008d;
        @DimenRes
        public static final int highlight_alpha_material_dark=0x7f08008e;
        @DimenRes
        public static final int highlight_alpha_material_light=0x7f08008f;
        @DimenRes
        public static final int hint_alpha_material_dark=0x7f080090;
        @DimenRes
        public static final int hint_alpha_material_light=0x7f080091;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark=0x7f080092;
        @DimenRes
        public static final int hint_pressed_alpha_material_light=0x7f080093;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f080094;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f080095;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity=0x7f080096;
        /**
         * The libadapter_ group fills 0x7f080097 to 0x7f08009f. libadapter_img_dialog_width
         * (0x7f08009f) comes after the libadapter_dialog_ names because 'i' sorts after 'd'.
         */
        @DimenRes
        public static final int libadapter_btn_width_double_style=0x7f080097;
        @DimenRes
        public static final int libadapter_btn_width_single_style=0x7f080098;
        @DimenRes
        public static final int libadapter_dialog_btns_margin=0x7f080099;
        @DimenRes
        public static final int libadapter_dialog_img_full_size=0x7f08009a;
        @DimenRes
        public static final int libadapter_dialog_img_half_size=0x7f08009b;
        @DimenRes
        public static final int libadapter_dialog_img_rect_size=0x7f08009c;
        @DimenRes
        public static final int libadapter_dialog_top_margin=0x7f08009d;
        @DimenRes
        public static final int libadapter_dialog_width=0x7f08009e;
        @DimenRes
        public static final int libadapter_img_dialog_width=0x7f08009f;
        @DimenRes
        public static final int list_item_spacing=0x7f0800a0;
        @DimenRes
        public static final int list_item_spacing_half=0x7f0800a1;
        @DimenRes
        public static final int live_btn_size=0x7f0800a2;
        /**
         * The login_ group fills four consecutive values, 0x7f0800a3 to 0x7f0800a6.
         * login_divider_ln_height and login_edit_text_height sit between login_button_height and
         * login_title_view_height in name order.
         */
        @DimenRes
        public static final int login_button_height=0x7f0800a3;
        @DimenRes
        public static final int login_divider_ln_height=0x7f0800a4;
        @DimenRes
        public static final int login_edit_text_height=0x7f0800a5;
        @DimenRes
        public static final int login_title_view_height=0x7f0800a6;
        /**
         * The media_controller_ group runs from 0x7f0800a7 to 0x7f0800b0, and media_panel_width
         * follows at 0x7f0800b1 because 'p' sorts after 'c'.
         */
        @DimenRes
        public static final int media_controller_bottom_margin=0x7f0800a7;
        @DimenRes
        public static final int media_controller_button_height=0x7f0800a8;
        @DimenRes
        public static final int media_controller_button_width=0x7f0800a9;
        @DimenRes
        public static final int media_controller_resolution_text_height=0x7f0800aa;
        @DimenRes
        public static final int media_controller_resolution_text_width=0x7f0800ab;
        @DimenRes
        public static final int media_controller_seekbar_height=0x7f0800ac;
        @DimenRes
        public static final int media_controller_seekbar_width=0x7f0800ad;
        @DimenRes
        public static final int media_controller_text_size=0x7f0800ae;
        @DimenRes
        public static final int media_controller_top_margin=0x7f0800af;
        @DimenRes
        public static final int media_controller_view_height=0x7f0800b0;
        @DimenRes
        public static final int media_panel_width=0x7f0800b1;
        /**
         * The notification_ group runs from 0x7f0800b2 to 0x7f0800c0. It ends with
         * notification_top_pad_large_text, which follows notification_top_pad as its extension.
         */
        @DimenRes
        public static final int notification_action_icon_size=0x7f0800b2;
        @DimenRes
        public static final int notification_action_text_size=0x7f0800b3;
        @DimenRes
        public static final int notification_big_circle_margin=0x7f0800b4;
        @DimenRes
        public static final int notification_content_margin_start=0x7f0800b5;
        @DimenRes
        public static final int notification_large_icon_height=0x7f0800b6;
        @DimenRes
        public static final int notification_large_icon_width=0x7f0800b7;
        @DimenRes
        public static final int notification_main_column_padding_top=0x7f0800b8;
        @DimenRes
        public static final int notification_media_narrow_margin=0x7f0800b9;
        @DimenRes
        public static final int notification_right_icon_size=0x7f0800ba;
        @DimenRes
        public static final int notification_right_side_padding_top=0x7f0800bb;
        @DimenRes
        public static final int notification_small_icon_background_padding=0x7f0800bc;
        @DimenRes
        public static final int notification_small_icon_size_as_large=0x7f0800bd;
        @DimenRes
        public static final int notification_subtext_size=0x7f0800be;
        @DimenRes
        public static final int notification_top_pad=0x7f0800bf;
        @DimenRes
        public static final int notification_top_pad_large_text=0x7f0800c0;
        @DimenRes
        public static final int picture_margin_top=0x7f0800c1;
        /**
         * Starts the s-series at 0x7f0800c2. The names sort as strings, not numbers: s1, s10,
         * s100, s11 ... s19, s2, s20 ... So a name's position, and hence its value, cannot be
         * computed from its number.
         */
        @DimenRes
        public static final int s1=0x7f0800c2;
        @DimenRes
        public static final int s10=0x7f0800c3;
        /**
         * s100 (0x7f0800c4) sits between s10 (0x7f0800c3) and s11 (0x7f0800c5), because "s10" is a
         * prefix of "s100" and "s100" sorts before "s11".
         */
        @DimenRes
        public static final int s100=0x7f0800c4;
        @DimenRes
        public static final int s11=0x7f0800c5;
        @DimenRes
        public static final int s12=0x7f0800c6;
        @DimenRes
        public static final int s13=0x7f0800c7;
        @DimenRes
        public static final int s14=0x7f0800c8;
        @DimenRes
        public static final int s15=0x7f0800c9;
        @DimenRes
        public static final int s16=0x7f0800ca;
        @DimenRes
        public static final int s17=0x7f0800cb;
        @DimenRes
        public static final int s18=0x7f0800cc;
        @DimenRes
        public static final int s19=0x7f0800cd;
        /**
         * s2 is 0x7f0800ce, placed after s19 (0x7f0800cd) and before s20 (0x7f0800cf), following
         * the same string-order rule.
         */
        @DimenRes
        public static final int s2=0x7f0800ce;
        @DimenRes
        public static final int s20=0x7f0800cf;
        @DimenRes
        public static final int s21=0x7f0800d0;
        @DimenRes
        public static final int s22=0x7f0800d1;
        @DimenRes
        public static final int s23=0x7f0800d2;
        @DimenRes
        public static final int s24=0x7f0800d3;
        @DimenRes
        public static final int s25=0x7f0800d4;
        @DimenRes
        public static final int s26=0x7f0800d5;
        @DimenRes
        public static final int s27=0x7f0800d6;
        @DimenRes
        public static final int s28=0x7f0800d7;
        @DimenRes
        public static final int s29=0x7f0800d8;
        @DimenRes
        public static final int s3=0x7f0800d9;
        @DimenRes
        public static final int s30=0x7f0800da;
        @DimenRes
        public static final int s31=0x7f0800db;
        @DimenRes
        public static final int s32=0x7f0800dc;
        @DimenRes
        public static final int s33=0x7f0800dd;
        @DimenRes
        public static final int s34=0x7f0800de;
        @DimenRes
        public static final int s35=0x7f0800df;
        @DimenRes
        public static final int s36=0x7f0800e0;
        @DimenRes
        public static final int s37=0x7f0800e1;
        @DimenRes
        public static final int s38=0x7f0800e2;
        @DimenRes
        public static final int s39=0x7f0800e3;
        @DimenRes
        public static final int s4=0x7f0800e4;
        @DimenRes
        public static final int s40=0x7f0800e5;
        @DimenRes
        public static final int s41=0x7f0800e6;
        @DimenRes
        public static final int s42=0x7f0800e7;
        @DimenRes
        public static final int s43=0x7f0800e8;
        @DimenRes
        public static final int s44=0x7f0800e9;
        @DimenRes
        public static final int s45=0x7f0800ea;
        @DimenRes
        public static final int s46=0x7f0800eb;
        @DimenRes
        public static final int s47=0x7f0800ec;
        @DimenRes
        public static final int s48=0x7f0800ed;
        @DimenRes
        public static final int s49=0x7f0800ee;
        @DimenRes
        public static final int s5=0x7f0800ef;
        @DimenRes
        public static final int s50=0x7f0800f0;
        @DimenRes
        public static final int s51=0x7f0800f1;
        @DimenRes
        public static final int s52=0x7f0800f2;
        @DimenRes
        public static final int s53=0x7f0800f3;
        @DimenRes
        public static final int s54=0x7f0800f4;
        @DimenRes
        public static final int s55=0x7f0800f5;
        @DimenRes
        public static final int s56=0x7f0800f6;
        @DimenRes
        public static final int s57=0x7f0800f7;
        @DimenRes
        public static final int s58=0x7f0800f8;
        @DimenRes
        public static final int s59=0x7f0800f9;
        @DimenRes
        public static final int s6=0x7f0800fa;
        @DimenRes
        public static final int s60=0x7f0800fb;
        @DimenRes
        public static final int s61=0x7f0800fc;
        @DimenRes
        public static final int s62=0x7f0800fd;
        @DimenRes
        public static final int s63=0x7f0800fe;
        @DimenRes
        public static final int s64=0x7f0800ff;
        @DimenRes
        public static final int s65=0x7f080100;
        @DimenRes
        public static final int s66=0x7f080101;
        @DimenRes
        public static final int s67=0x7f080102;
        @DimenRes
        public static final int s68=0x7f080103;
        @DimenRes
        public static final int s69=0x7f080104;
        /**
         * s7 (0x7f080105) comes straight after s69 (0x7f080104), and s70 to s72 then follow at
         * 0x7f080106 to 0x7f080108.
         */
        @DimenRes
        public static final int s7=0x7f080105;
        @DimenRes
        public static final int s70=0x7f080106;
        @DimenRes
        public static final int s71=0x7f080107;
        /**
         * Ends the first dimen run at 0x7f080108. The brace that closes dimen comes only after
         * zxing_txt_12sp, so the fields below still belong to dimen.
         */
        @DimenRes
        public static final int s72=0x7f080108;

    /**
     * These y fields are indented like members of R2 but sit inside the dimen class, because no
     * brace closes dimen until after zxing_txt_12sp. Callers therefore write R2.dimen.y833. The
     * run starts here at 0x7f080862, and each later field adds one.
     */
    @DimenRes
    public static final int y833 = 0x7f080862;
    @DimenRes
    public static final int y834 = 0x7f080863;
    @DimenRes
    public static final int y835 = 0x7f080864;
    @DimenRes
    public static final int y836 = 0x7f080865;
    @DimenRes
    public static final int y837 = 0x7f080866;
    @DimenRes
    public static final int y838 = 0x7f080867;
    @DimenRes
    public static final int y839 = 0x7f080868;
    /**
     * y84 is 0x7f080869, placed between y839 (0x7f080868) and y840 (0x7f08086a) because "y84" is a
     * prefix of "y840" and sorts after "y839".
     */
    @DimenRes
    public static final int y84 = 0x7f080869;
    @DimenRes
    public static final int y840 = 0x7f08086a;
    @DimenRes
    public static final int y841 = 0x7f08086b;
    @DimenRes
    public static final int y842 = 0x7f08086c;
    @DimenRes
    public static final int y843 = 0x7f08086d;
    @DimenRes
    public static final int y844 = 0x7f08086e;
    @DimenRes
    public static final int y845 = 0x7f08086f;
    @DimenRes
    public static final int y846 = 0x7f080870;
    @DimenRes
    public static final int y847 = 0x7f080871;
    @DimenRes
    public static final int y848 = 0x7f080872;
    @DimenRes
    public static final int y849 = 0x7f080873;
    /**
     * y85 (0x7f080874) follows y849 (0x7f080873) by the same rule, and y850 (0x7f080875) follows
     * it.
     */
    @DimenRes
    public static final int y85 = 0x7f080874;
    @DimenRes
    public static final int y850 = 0x7f080875;
    @DimenRes
    public static final int y851 = 0x7f080876;
    @DimenRes
    public static final int y852 = 0x7f080877;
    @DimenRes
    public static final int y853 = 0x7f080878;
    @DimenRes
    public static final int y854 = 0x7f080879;
    @DimenRes
    public static final int y855 = 0x7f08087a;
    @DimenRes
    public static final int y856 = 0x7f08087b;
    @DimenRes
    public static final int y857 = 0x7f08087c;
    @DimenRes
    public static final int y858 = 0x7f08087d;
    @DimenRes
    public static final int y859 = 0x7f08087e;
    /**
     * y86 is 0x7f08087f; each two-digit yNN name lands just after the last of its three-digit yNN9
     * names, here y859 at 0x7f08087e.
     */
    @DimenRes
    public static final int y86 = 0x7f08087f;
    @DimenRes
    public static final int y860 = 0x7f080880;
    @DimenRes
    public static final int y861 = 0x7f080881;
    @DimenRes
    public static final int y862 = 0x7f080882;
    @DimenRes
    public static final int y863 = 0x7f080883;
    @DimenRes
    public static final int y864 = 0x7f080884;
    @DimenRes
    public static final int y865 = 0x7f080885;
    @DimenRes
    public static final int y866 = 0x7f080886;
    @DimenRes
    public static final int y867 = 0x7f080887;
    @DimenRes
    public static final int y868 = 0x7f080888;
    @DimenRes
    public static final int y869 = 0x7f080889;
    @DimenRes
    public static final int y87 = 0x7f08088a;
    @DimenRes
    public static final int y870 = 0x7f08088b;
    @DimenRes
    public static final int y871 = 0x7f08088c;
    @DimenRes
    public static final int y872 = 0x7f08088d;
    @DimenRes
    public static final int y873 = 0x7f08088e;
    @DimenRes
    public static final int y874 = 0x7f08088f;
    @DimenRes
    public static final int y875 = 0x7f080890;
    @DimenRes
    public static final int y876 = 0x7f080891;
    @DimenRes
    public static final int y877 = 0x7f080892;
    @DimenRes
    public static final int y878 = 0x7f080893;
    @DimenRes
    public static final int y879 = 0x7f080894;
    @DimenRes
    public static final int y88 = 0x7f080895;
    @DimenRes
    public static final int y880 = 0x7f080896;
    @DimenRes
    public static final int y881 = 0x7f080897;
    @DimenRes
    public static final int y882 = 0x7f080898;
    @DimenRes
    public static final int y883 = 0x7f080899;
    @DimenRes
    public static final int y884 = 0x7f08089a;
    @DimenRes
    public static final int y885 = 0x7f08089b;
    @DimenRes
    public static final int y886 = 0x7f08089c;
    @DimenRes
    public static final int y887 = 0x7f08089d;
    @DimenRes
    public static final int y888 = 0x7f08089e;
    @DimenRes
    public static final int y889 = 0x7f08089f;
    /**
     * y89 (0x7f0808a0) sits between y889 (0x7f08089f) and y890 (0x7f0808a1).
     */
    @DimenRes
    public static final int y89 = 0x7f0808a0;
    @DimenRes
    public static final int y890 = 0x7f0808a1;
    @DimenRes
    public static final int y891 = 0x7f0808a2;
    @DimenRes
    public static final int y892 = 0x7f0808a3;
    @DimenRes
    public static final int y893 = 0x7f0808a4;
    @DimenRes
    public static final int y894 = 0x7f0808a5;
    @DimenRes
    public static final int y895 = 0x7f0808a6;
    @DimenRes
    public static final int y896 = 0x7f0808a7;
    @DimenRes
    public static final int y897 = 0x7f0808a8;
    @DimenRes
    public static final int y898 = 0x7f0808a9;
    @DimenRes
    public static final int y899 = 0x7f0808aa;
    /**
     * y9 is 0x7f0808ab. As a one-digit name it sorts after y899 (0x7f0808aa) and before y90
     * (0x7f0808ac), so the nines follow the eights in the order y899, y9, y90, y900.
     */
    @DimenRes
    public static final int y9 = 0x7f0808ab;
    @DimenRes
    public static final int y90 = 0x7f0808ac;
    /**
     * y900 (0x7f0808ad) follows y90 (0x7f0808ac), and the three-digit y90x names run on
     * consecutively to y909 at 0x7f0808b6.
     */
    @DimenRes
    public static final int y900 = 0x7f0808ad;
    @DimenRes
    public static final int y901 = 0x7f0808ae;
    @DimenRes
    public static final int y902 = 0x7f0808af;
    @DimenRes
    public static final int y903 = 0x7f0808b0;
    @DimenRes
    public static final int y904 = 0x7f0808b1;
    @DimenRes
    public static final int y905 = 0x7f0808b2;
    @DimenRes
    public static final int y906 = 0x7f0808b3;
    @DimenRes
    public static final int y907 = 0x7f0808b4;
    @DimenRes
    public static final int y908 = 0x7f0808b5;
    @DimenRes
    public static final int y909 = 0x7f0808b6;
    @DimenRes
    public static final int y91 = 0x7f0808b7;
    @DimenRes
    public static final int y910 = 0x7f0808b8;
    @DimenRes
    public static final int y911 = 0x7f0808b9;
    @DimenRes
    public static final int y912 = 0x7f0808ba;
    @DimenRes
    public static final int y913 = 0x7f0808bb;
    @DimenRes
    public static final int y914 = 0x7f0808bc;
    @DimenRes
    public static final int y915 = 0x7f0808bd;
    @DimenRes
    public static final int y916 = 0x7f0808be;
    @DimenRes
    public static final int y917 = 0x7f0808bf;
    @DimenRes
    public static final int y918 = 0x7f0808c0;
    @DimenRes
    public static final int y919 = 0x7f0808c1;
    @DimenRes
    public static final int y92 = 0x7f0808c2;
    @DimenRes
    public static final int y920 = 0x7f0808c3;
    @DimenRes
    public static final int y921 = 0x7f0808c4;
    @DimenRes
    public static final int y922 = 0x7f0808c5;
    @DimenRes
    public static final int y923 = 0x7f0808c6;
    @DimenRes
    public static final int y924 = 0x7f0808c7;
    @DimenRes
    public static final int y925 = 0x7f0808c8;
    @DimenRes
    public static final int y926 = 0x7f0808c9;
    @DimenRes
    public static final int y927 = 0x7f0808ca;
    @DimenRes
    public static final int y928 = 0x7f0808cb;
    @DimenRes
    public static final int y929 = 0x7f0808cc;
    @DimenRes
    public static final int y93 = 0x7f0808cd;
    @DimenRes
    public static final int y930 = 0x7f0808ce;
    @DimenRes
    public static final int y931 = 0x7f0808cf;
    @DimenRes
    public static final int y932 = 0x7f0808d0;
    @DimenRes
    public static final int y933 = 0x7f0808d1;
    @DimenRes
    public static final int y934 = 0x7f0808d2;
    @DimenRes
    public static final int y935 = 0x7f0808d3;
    @DimenRes
    public static final int y936 = 0x7f0808d4;
    @DimenRes
    public static final int y937 = 0x7f0808d5;
    @DimenRes
    public static final int y938 = 0x7f0808d6;
    @DimenRes
    public static final int y939 = 0x7f0808d7;
    @DimenRes
    public static final int y94 = 0x7f0808d8;
    @DimenRes
    public static final int y940 = 0x7f0808d9;
    @DimenRes
    public static final int y941 = 0x7f0808da;
    @DimenRes
    public static final int y942 = 0x7f0808db;
    @DimenRes
    public static final int y943 = 0x7f0808dc;
    @DimenRes
    public static final int y944 = 0x7f0808dd;
    @DimenRes
    public static final int y945 = 0x7f0808de;
    @DimenRes
    public static final int y946 = 0x7f0808df;
    @DimenRes
    public static final int y947 = 0x7f0808e0;
    @DimenRes
    public static final int y948 = 0x7f0808e1;
    @DimenRes
    public static final int y949 = 0x7f0808e2;
    @DimenRes
    public static final int y95 = 0x7f0808e3;
    @DimenRes
    public static final int y950 = 0x7f0808e4;
    @DimenRes
    public static final int y951 = 0x7f0808e5;
    @DimenRes
    public static final int y952 = 0x7f0808e6;
    @DimenRes
    public static final int y953 = 0x7f0808e7;
    @DimenRes
    public static final int y954 = 0x7f0808e8;
    @DimenRes
    public static final int y955 = 0x7f0808e9;
    @DimenRes
    public static final int y956 = 0x7f0808ea;
    @DimenRes
    public static final int y957 = 0x7f0808eb;
    @DimenRes
    public static final int y958 = 0x7f0808ec;
    @DimenRes
    public static final int y959 = 0x7f0808ed;
    /**
     * y96 (0x7f0808ee) again splits the sequence: it follows y959 (0x7f0808ed) and precedes y960
     * (0x7f0808ef).
     */
    @DimenRes
    public static final int y96 = 0x7f0808ee;
    @DimenRes
    public static final int y960 = 0x7f0808ef;
    @DimenRes
    public static final int y961 = 0x7f0808f0;
    @DimenRes
    public static final int y962 = 0x7f0808f1;
    @DimenRes
    public static final int y963 = 0x7f0808f2;
    @DimenRes
    public static final int y964 = 0x7f0808f3;
    @DimenRes
    public static final int y965 = 0x7f0808f4;
    @DimenRes
    public static final int y966 = 0x7f0808f5;
    @DimenRes
    public static final int y967 = 0x7f0808f6;
    @DimenRes
    public static final int y968 = 0x7f0808f7;
    @DimenRes
    public static final int y969 = 0x7f0808f8;
    @DimenRes
    public static final int y97 = 0x7f0808f9;
    @DimenRes
    public static final int y970 = 0x7f0808fa;
    @DimenRes
    public static final int y971 = 0x7f0808fb;
    @DimenRes
    public static final int y972 = 0x7f0808fc;
    @DimenRes
    public static final int y973 = 0x7f0808fd;
    @DimenRes
    public static final int y974 = 0x7f0808fe;
    @DimenRes
    public static final int y975 = 0x7f0808ff;
    @DimenRes
    public static final int y976 = 0x7f080900;
    @DimenRes
    public static final int y977 = 0x7f080901;
    @DimenRes
    public static final int y978 = 0x7f080902;
    @DimenRes
    public static final int y979 = 0x7f080903;
    @DimenRes
    public static final int y98 = 0x7f080904;
    @DimenRes
    public static final int y980 = 0x7f080905;
    @DimenRes
    public static final int y981 = 0x7f080906;
    @DimenRes
    public static final int y982 = 0x7f080907;
    @DimenRes
    public static final int y983 = 0x7f080908;
    @DimenRes
    public static final int y984 = 0x7f080909;
    @DimenRes
    public static final int y985 = 0x7f08090a;
    @DimenRes
    public static final int y986 = 0x7f08090b;
    @DimenRes
    public static final int y987 = 0x7f08090c;
    @DimenRes
    public static final int y988 = 0x7f08090d;
    @DimenRes
    public static final int y989 = 0x7f08090e;
    /**
     * y99 is 0x7f08090f, between y989 (0x7f08090e) and y990 (0x7f080910).
     */
    @DimenRes
    public static final int y99 = 0x7f08090f;
    @DimenRes
    public static final int y990 = 0x7f080910;
    @DimenRes
    public static final int y991 = 0x7f080911;
    @DimenRes
    public static final int y992 = 0x7f080912;
    @DimenRes
    public static final int y993 = 0x7f080913;
    @DimenRes
    public static final int y994 = 0x7f080914;
    @DimenRes
    public static final int y995 = 0x7f080915;
    @DimenRes
    public static final int y996 = 0x7f080916;
    @DimenRes
    public static final int y997 = 0x7f080917;
    @DimenRes
    public static final int y998 = 0x7f080918;
    /**
     * y999 (0x7f080919) is the last y name. Any further y field that sorts after it in string
     * order would go between it and zxing_txt_12sp.
     */
    @DimenRes
    public static final int y999 = 0x7f080919;
    /**
     * zxing_txt_12sp is the last dimen value, 0x7f08091a, which ends a 185-field run from
     * 0x7f080862. The brace that follows closes the dimen class.
     */
    @DimenRes
    public static final int zxing_txt_12sp = 0x7f08091a;
  
    }

    public static final class color {
    /**
     * Starts the color run at 0x7f060001. The abc_ group continues to abc_tint_switch_track at
     * 0x7f060019, and accent_material_dark follows at 0x7f06001a because "ac" sorts after "ab".
     */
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
    /**
     * black (0x7f060020) precedes black_454545 (0x7f060021) because a name that is a prefix of
     * another sorts first.
     */
    @ColorRes
    public static final int black = 0x7f060020;
    @ColorRes
    public static final int black_454545 = 0x7f060021;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 0x7f060022;
    @ColorRes
    public static final int bright_foreground_disabled_material_light = 0x7f060023;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 0x7f060024;
    @ColorRes
    public static final int bright_foreground_inverse_material_light = 0x7f060025;
    @ColorRes
    public static final int bright_foreground_material_dark = 0x7f060026;
    @ColorRes
    public static final int bright_foreground_material_light = 0x7f060027;
    @ColorRes
    public static final int button_material_dark = 0x7f060028;
    @ColorRes
    public static final int button_material_light = 0x7f060029;
    @ColorRes
    public static final int cardview_dark_background = 0x7f06002a;
    @ColorRes
    public static final int cardview_light_background = 0x7f06002b;
    @ColorRes
    public static final int cardview_shadow_end_color = 0x7f06002c;
    @ColorRes
    public static final int cardview_shadow_start_color = 0x7f06002d;
    @ColorRes
    public static final int color_4ba53a = 0x7f06002e;
    @ColorRes
    public static final int common_address_dialog_bg = 0x7f06002f;
    @ColorRes
    public static final int common_address_dialog_tab = 0x7f060030;
    /**
     * common_c_cs_1 (0x7f060031) is followed by common_c_cs_10 to common_c_cs_14 (0x7f060032 to
     * 0x7f060036), and only then by common_c_cs_2 (0x7f060037), since the digits compare as
     * characters.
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
    /**
     * common_color_tx_1 (0x7f06005a) is followed by tx_10 to tx_16, and then by
     * common_color_tx_1_press at 0x7f060062, because digits sort before '_'.
     */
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
     * The component_c_ names sort with uppercase before lowercase. For example, component_c_FFF6F5
     * (0x7f060083) precedes component_c_a7a7a7 (0x7f060084).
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
    /**
     * The blank lines between fields change from here on, but the values continue without a break:
     * emoji_00000000 is 0x7f060097 and the next field is 0x7f060098.
     */
    @ColorRes
    public static final int emoji_00000000 = 0x7f060097;

    @ColorRes
    public static final int emoji_50ffffff=0x7f060098;

    @ColorRes
    public static final int emoji_cccccc=0x7f060099;

    @ColorRes
    public static final int emoji_ccffffff=0x7f06009a;

    @ColorRes
    public static final int emoji_eeeeee=0x7f06009b;

    @ColorRes
    public static final int emoji_horizontal_divider=0x7f06009c;

    @ColorRes
    public static final int emoji_horizontal_vertical=0x7f06009d;

    @ColorRes
    public static final int emoji_white=0x7f06009e;

    @ColorRes
    public static final int error_color_material=0x7f06009f;

    @ColorRes
    public static final int exo_edit_mode_background_color=0x7f0600a0;

    @ColorRes
    public static final int foreground_material_dark=0x7f0600a1;

    @ColorRes
    public static final int foreground_material_light=0x7f0600a2;

    @ColorRes
    public static final int gallery_pic_load_bg=0x7f0600a3;

    @ColorRes
    public static final int grey_919191=0x7f0600a4;

    @ColorRes
    public static final int grey_c9c9c9=0x7f0600a5;

    @ColorRes
    public static final int highlighted_text_material_dark=0x7f0600a6;

    @ColorRes
    public static final int highlighted_text_material_light=0x7f0600a7;

    @ColorRes
    public static final int hint_foreground_material_dark=0x7f0600a8;

    @ColorRes
    public static final int hint_foreground_material_light=0x7f0600a9;

    @ColorRes
    public static final int libadapter_dialog_bg=0x7f0600aa;

    @ColorRes
    public static final int libadapter_dialog_bg_dark=0x7f0600ab;

    @ColorRes
    public static final int libadapter_dialog_cancel_bg=0x7f0600ac;

    @ColorRes
    public static final int libadapter_dialog_cancel_bg_dark=0x7f0600ad;

    @ColorRes
    public static final int libadapter_dialog_div=0x7f0600ae;

    @ColorRes
    public static final int libadapter_dialog_div_dark=0x7f0600af;

    @ColorRes
    public static final int libadapter_dialog_text_bg=0x7f0600b0;

    @ColorRes
    public static final int libadapter_dialog_text_bg_dark=0x7f0600b1;

    @ColorRes
    public static final int link_text_material_dark=0x7f0600b2;

    @ColorRes
    public static final int link_text_material_light=0x7f0600b3;

    /**
     * The login_ color names take four consecutive values, 0x7f0600b4 to 0x7f0600b7.
     */
    @ColorRes
    public static final int login_80_persent_white=0x7f0600b4;

    @ColorRes
    public static final int login_c_222222=0x7f0600b5;

    @ColorRes
    public static final int login_ee=0x7f0600b6;

    @ColorRes
    public static final int login_tip=0x7f0600b7;

    @ColorRes
    public static final int material_blue_grey_800=0x7f0600b8;

    @ColorRes
    public static final int material_blue_grey_900=0x7f0600b9;

    @ColorRes
    public static final int material_blue_grey_950=0x7f0600ba;

    @ColorRes
    public static final int material_deep_teal_200=0x7f0600bb;

    @ColorRes
    public static final int material_deep_teal_500=0x7f0600bc;

    @ColorRes
    public static final int material_grey_100=0x7f0600bd;

    @ColorRes
    public static final int material_grey_300=0x7f0600be;

    @ColorRes
    public static final int material_grey_50=0x7f0600bf;

    @ColorRes
    public static final int material_grey_600=0x7f0600c0;

    @ColorRes
    public static final int material_grey_800=0x7f0600c1;

    @ColorRes
    public static final int material_grey_850=0x7f0600c2;

    @ColorRes
    public static final int material_grey_900=0x7f0600c3;

    @ColorRes
    public static final int notification_action_color_filter=0x7f0600c4;

    @ColorRes
    public static final int notification_icon_bg_color=0x7f0600c5;

    @ColorRes
    public static final int notification_material_background_media_default_color=0x7f0600c6;

    /**
     * persent_50_black (0x7f0600c7) sorts before the picture_ group because 'e' comes before 'i'.
     * The picture_ group then runs from 0x7f0600c8 to 0x7f0600e0.
     */
    @ColorRes
    public static final int persent_50_black=0x7f0600c7;

    @ColorRes
    public static final int picture_bar_grey=0x7f0600c8;

    @ColorRes
    public static final int picture_bar_grey_90=0x7f0600c9;

    @ColorRes
    public static final int picture_black=0x7f0600ca;

    @ColorRes
    public static final int picture_blue=0x7f0600cb;

    @ColorRes
    public static final int picture_color_4d=0x7f0600cc;

    @ColorRes
    public static final int picture_color_53=0x7f0600cd;

    @ColorRes
    public static final int picture_color_69=0x7f0600ce;

    @ColorRes
    public static final int picture_color_disable=0x7f0600cf;

    @ColorRes
    public static final int picture_color_enable=0x7f0600d0;

    @ColorRes
    public static final int picture_color_f0=0x7f0600d1;

    @ColorRes
    public static final int picture_color_f2=0x7f0600d2;

    @ColorRes
    public static final int picture_color_fa=0x7f0600d3;

    @ColorRes
    public static final int picture_color_orange=0x7f0600d4;

    @ColorRes
    public static final int picture_image_overlay_false=0x7f0600d5;

    @ColorRes
    public static final int picture_image_overlay_true=0x7f0600d6;

    @ColorRes
    public static final int picture_line_color=0x7f0600d7;

    @ColorRes
    public static final int picture_list_text_color=0x7f0600d8;

    @ColorRes
    public static final int picture_preview_text_color=0x7f0600d9;

    @ColorRes
    public static final int picture_preview_title_black=0x7f0600da;

    @ColorRes
    public static final int picture_tab_color_false=0x7f0600db;

    @ColorRes
    public static final int picture_tab_color_true=0x7f0600dc;

    @ColorRes
    public static final int picture_transparent=0x7f0600dd;

    @ColorRes
    public static final int picture_transparent_db=0x7f0600de;

    @ColorRes
    public static final int picture_transparent_white=0x7f0600df;

    @ColorRes
    public static final int picture_white=0x7f0600e0;

    @ColorRes
    public static final int primary_dark_material_dark=0x7f0600e1;

    @ColorRes
    public static final int primary_dark_material_light=0x7f0600e2;

    @ColorRes
    public static final int primary_material_dark=0x7f0600e3;

    @ColorRes
    public static final int primary_material_light=0x7f0600e4;

    @ColorRes
    public static final int primary_text_default_material_dark=0x7f0600e5;

    @ColorRes
    public static final int primary_text_default_material_light=0x7f0600e6;

    @ColorRes
    public static final int primary_text_disabled_material_dark=0x7f0600e7;

    @ColorRes
    public static final int primary_text_disabled_material_light=0x7f0600e8;

    @ColorRes
    public static final int ripple_material_dark=0x7f0600e9;

    @ColorRes
    public static final int ripple_material_light=0x7f0600ea;

    @ColorRes
    public static final int secondary_text_default_material_dark=0x7f0600eb;

    @ColorRes
    public static final int secondary_text_default_material_light=0x7f0600ec;

    @ColorRes
    public static final int secondary_text_disabled_material_dark=0x7f0600ed;

    @ColorRes
    public static final int secondary_text_disabled_material_light=0x7f0600ee;

    /**
     * The share_ group runs from 0x7f0600ef to 0x7f0600fb, and the skin_c_login_ group starts
     * right after it.
     */
    @ColorRes
    public static final int share_c_ln=0x7f0600ef;

    @ColorRes
    public static final int share_c_text=0x7f0600f0;

    @ColorRes
    public static final int share_c_text_dark=0x7f0600f1;

    @ColorRes
    public static final int share_color_bg_4=0x7f0600f2;

    @ColorRes
    public static final int share_color_bg_4_press=0x7f0600f3;

    @ColorRes
    public static final int share_color_tx_1=0x7f0600f4;

    @ColorRes
    public static final int share_dialog_bg=0x7f0600f5;

    @ColorRes
    public static final int share_dialog_bg_dark=0x7f0600f6;

    @ColorRes
    public static final int share_dialog_cancel_bg=0x7f0600f7;

    @ColorRes
    public static final int share_dialog_cancel_bg_dark=0x7f0600f8;

    @ColorRes
    public static final int share_dialog_text_bg=0x7f0600f9;

    @ColorRes
    public static final int share_dialog_text_bg_dark=0x7f0600fa;

    @ColorRes
    public static final int share_transparent=0x7f0600fb;

    /**
     * Each skin_c_login_ name is followed directly by its _night counterpart, since the suffix
     * extends the base name. For example, skin_c_login_bg_1 is 0x7f0600fc and
     * skin_c_login_bg_1_night is 0x7f0600fd.
     */
    @ColorRes
    public static final int skin_c_login_bg_1=0x7f0600fc;

    @ColorRes
    public static final int skin_c_login_bg_1_night=0x7f0600fd;

    @ColorRes
    public static final int skin_c_login_bg_2=0x7f0600fe;

    @ColorRes
    public static final int skin_c_login_bg_2_night=0x7f0600ff;

    @ColorRes
    public static final int skin_c_login_bg_3=0x7f060100;

    @ColorRes
    public static final int skin_c_login_bg_3_night=0x7f060101;

    /**
     * skin_c_login_bg_3_press (0x7f060102) comes after skin_c_login_bg_3_night (0x7f060101)
     * because 'n' sorts before 'p'. The press variant then has its own _night entry at 0x7f060103.
     */
    @ColorRes
    public static final int skin_c_login_bg_3_press=0x7f060102;

    @ColorRes
    public static final int skin_c_login_bg_3_press_night=0x7f060103;

    @ColorRes
    public static final int skin_c_login_bg_4=0x7f060104;

    @ColorRes
    public static final int skin_c_login_bg_4_night=0x7f060105;

    @ColorRes
    public static final int skin_c_login_bg_4_press=0x7f060106;

    @ColorRes
    public static final int skin_c_login_bg_4_press_night=0x7f060107;

    @ColorRes
    public static final int skin_c_login_bg_5=0x7f060108;

    @ColorRes
    public static final int skin_c_login_bg_5_night=0x7f060109;

    @ColorRes
    public static final int skin_c_login_bg_6=0x7f06010a;

    @ColorRes
    public static final int skin_c_login_bg_6_night=0x7f06010b;

    @ColorRes
    public static final int skin_c_login_bg_6_press=0x7f06010c;

    @ColorRes
    public static final int skin_c_login_bg_6_press_night=0x7f06010d;

    @ColorRes
    public static final int skin_c_login_bg_7=0x7f06010e;

    @ColorRes
    public static final int skin_c_login_bg_7_night=0x7f06010f;

    @ColorRes
    public static final int skin_c_login_bg_8=0x7f060110;

    @ColorRes
    public static final int skin_c_login_bg_8_night=0x7f060111;

    @ColorRes
    public static final int skin_c_login_bg_9=0x7f060112;

    @ColorRes
    public static final int skin_c_login_bg_9_night=0x7f060113;

    @ColorRes
    public static final int skin_c_login_blue_cursor=0x7f060114;

    @ColorRes
    public static final int skin_c_login_blue_text_msg=0x7f060115;

    @ColorRes
    public static final int skin_c_login_btn_txt_msg=0x7f060116;

    @ColorRes
    public static final int skin_c_login_btn_txt_msg_night=0x7f060117;

    @ColorRes
    public static final int skin_c_login_card_bg=0x7f060118;

    @ColorRes
    public static final int skin_c_login_card_bg_night=0x7f060119;

    @ColorRes
    public static final int skin_c_login_divider_ln=0x7f06011a;

    @ColorRes
    public static final int skin_c_login_divider_ln_night=0x7f06011b;

    @ColorRes
    public static final int skin_c_login_ln_1=0x7f06011c;

    @ColorRes
    public static final int skin_c_login_ln_1_night=0x7f06011d;

    @ColorRes
    public static final int skin_c_login_ln_1_press=0x7f06011e;

    @ColorRes
    public static final int skin_c_login_ln_1_press_night=0x7f06011f;

    @ColorRes
    public static final int skin_c_login_ln_2=0x7f060120;

    @ColorRes
    public static final int skin_c_login_ln_2_night=0x7f060121;

    @ColorRes
    public static final int skin_c_login_ln_2_press=0x7f060122;

    @ColorRes
    public static final int skin_c_login_ln_2_press_night=0x7f060123;

    @ColorRes
    public static final int skin_c_login_ln_3=0x7f060124;

    @ColorRes
    public static final int skin_c_login_ln_3_night=0x7f060125;

    @ColorRes
    public static final int skin_c_login_ln_4=0x7f060126;

    @ColorRes
    public static final int skin_c_login_ln_4_night=0x7f060127;

    @ColorRes
    public static final int skin_c_login_other=0x7f060128;

    @ColorRes
    public static final int skin_c_login_other_night=0x7f060129;

    @ColorRes
    public static final int skin_c_login_root_bg=0x7f06012a;

    @ColorRes
    public static final int skin_c_login_root_bg_night=0x7f06012b;

    @ColorRes
    public static final int skin_c_login_title_bg=0x7f06012c;

    @ColorRes
    public static final int skin_c_login_title_bg_night=0x7f06012d;

    @ColorRes
    public static final int skin_c_login_title_tx=0x7f06012e;

    @ColorRes
    public static final int skin_c_login_title_tx_night=0x7f06012f;

    @ColorRes
    public static final int skin_c_login_tx2_to_tx6=0x7f060130;

    @ColorRes
    public static final int skin_c_login_tx2_to_tx6_night=0x7f060131;

    /**
     * skin_c_login_tx_1 is 0x7f060132, but its _night entry does not follow it. The names tx_10 to
     * tx_14_night come first, because digits sort before '_'.
     */
    @ColorRes
    public static final int skin_c_login_tx_1=0x7f060132;

    @ColorRes
    public static final int skin_c_login_tx_10=0x7f060133;

    @ColorRes
    public static final int skin_c_login_tx_10_night=0x7f060134;

    @ColorRes
    public static final int skin_c_login_tx_11=0x7f060135;

    @ColorRes
    public static final int skin_c_login_tx_11_night=0x7f060136;

    @ColorRes
    public static final int skin_c_login_tx_12=0x7f060137;

    @ColorRes
    public static final int skin_c_login_tx_12_night=0x7f060138;

    @ColorRes
    public static final int skin_c_login_tx_13=0x7f060139;

    @ColorRes
    public static final int skin_c_login_tx_13_night=0x7f06013a;

    @ColorRes
    public static final int skin_c_login_tx_14=0x7f06013b;

    @ColorRes
    public static final int skin_c_login_tx_14_night=0x7f06013c;

    /**
     * skin_c_login_tx_1_night takes 0x7f06013d, straight after skin_c_login_tx_14_night
     * (0x7f06013c): "tx_14" sorts before "tx_1_" since '4' is lower than '_'.
     */
    @ColorRes
    public static final int skin_c_login_tx_1_night=0x7f06013d;

    @ColorRes
    public static final int skin_c_login_tx_1_press=0x7f06013e;

    @ColorRes
    public static final int skin_c_login_tx_1_press_night=0x7f06013f;

    @ColorRes
    public static final int skin_c_login_tx_1_selector=0x7f060140;

    @ColorRes
    public static final int skin_c_login_tx_1_selector_night=0x7f060141;

    @ColorRes
    public static final int skin_c_login_tx_2=0x7f060142;

    @ColorRes
    public static final int skin_c_login_tx_2_night=0x7f060143;

    @ColorRes
    public static final int skin_c_login_tx_2_press=0x7f060144;

    @ColorRes
    public static final int skin_c_login_tx_2_press_night=0x7f060145;

    @ColorRes
    public static final int skin_c_login_tx_2_selector=0x7f060146;

    @ColorRes
    public static final int skin_c_login_tx_2_selector_night=0x7f060147;

    @ColorRes
    public static final int skin_c_login_tx_3=0x7f060148;

    @ColorRes
    public static final int skin_c_login_tx_3_night=0x7f060149;

    @ColorRes
    public static final int skin_c_login_tx_3_press=0x7f06014a;

    @ColorRes
    public static final int skin_c_login_tx_3_press_night=0x7f06014b;

    @ColorRes
    public static final int skin_c_login_tx_3_selector=0x7f06014c;

    @ColorRes
    public static final int skin_c_login_tx_3_selector_night=0x7f06014d;

    @ColorRes
    public static final int skin_c_login_tx_4=0x7f06014e;

    @ColorRes
    public static final int skin_c_login_tx_4_night=0x7f06014f;

    @ColorRes
    public static final int skin_c_login_tx_4_press=0x7f060150;

    @ColorRes
    public static final int skin_c_login_tx_4_press_night=0x7f060151;

    @ColorRes
    public static final int skin_c_login_tx_4_tx_6_selector=0x7f060152;

    @ColorRes
    public static final int skin_c_login_tx_4_tx_6_selector_night=0x7f060153;

    @ColorRes
    public static final int skin_c_login_tx_5=0x7f060154;

    @ColorRes
    public static final int skin_c_login_tx_5_night=0x7f060155;

    @ColorRes
    public static final int skin_c_login_tx_5_press=0x7f060156;

    @ColorRes
    public static final int skin_c_login_tx_5_press_night=0x7f060157;

    @ColorRes
    public static final int skin_c_login_tx_5_selector=0x7f060158;

    @ColorRes
    public static final int skin_c_login_tx_5_selector_night=0x7f060159;

    @ColorRes
    public static final int skin_c_login_tx_6=0x7f06015a;

    @ColorRes
    public static final int skin_c_login_tx_6_night=0x7f06015b;

    @ColorRes
    public static final int skin_c_login_tx_6_press=0x7f06015c;

    @ColorRes
    public static final int skin_c_login_tx_6_press_night=0x7f06015d;

    @ColorRes
    public static final int skin_c_login_tx_6_selector=0x7f06015e;

    @ColorRes
    public static final int skin_c_login_tx_6_selector_night=0x7f06015f;

    @ColorRes
    public static final int skin_c_login_tx_7=0x7f060160;

    @ColorRes
    public static final int skin_c_login_tx_7_night=0x7f060161;

    @ColorRes
    public static final int skin_c_login_tx_7_press=0x7f060162;

    @ColorRes
    public static final int skin_c_login_tx_7_press_night=0x7f060163;

    @ColorRes
    public static final int skin_c_login_tx_7_selector=0x7f060164;

    @ColorRes
    public static final int skin_c_login_tx_7_selector_night=0x7f060165;

    @ColorRes
    public static final int skin_c_login_tx_8=0x7f060166;

    @ColorRes
    public static final int skin_c_login_tx_8_night=0x7f060167;

    @ColorRes
    public static final int skin_c_login_tx_8_press=0x7f060168;

    @ColorRes
    public static final int skin_c_login_tx_8_press_night=0x7f060169;

    @ColorRes
    public static final int skin_c_login_tx_8_selector=0x7f06016a;

    @ColorRes
    public static final int skin_c_login_tx_8_selector_night=0x7f06016b;

    @ColorRes
    public static final int skin_c_login_tx_9=0x7f06016c;

    /**
     * skin_c_login_tx_9_508cee_235cbb (0x7f06016d) and its _night entry sit between
     * skin_c_login_tx_9 and skin_c_login_tx_9_night, because '5' sorts before 'n'.
     */
    @ColorRes
    public static final int skin_c_login_tx_9_508cee_235cbb=0x7f06016d;

    @ColorRes
    public static final int skin_c_login_tx_9_508cee_235cbb_night=0x7f06016e;

    @ColorRes
    public static final int skin_c_login_tx_9_night=0x7f06016f;

    @ColorRes
    public static final int skin_c_login_tx_tip=0x7f060170;

    @ColorRes
    public static final int skin_c_login_tx_tip_night=0x7f060171;

    @ColorRes
    public static final int skin_c_login_txt_app_biaoti_selector=0x7f060172;

    @ColorRes
    public static final int skin_c_login_txt_app_biaoti_selector_night=0x7f060173;

    @ColorRes
    public static final int skin_c_login_unfollowed_bg=0x7f060174;

    @ColorRes
    public static final int skin_c_login_unfollowed_bg_night=0x7f060175;

    @ColorRes
    public static final int skin_c_login_unfollowed_bg_unable=0x7f060176;

    @ColorRes
    public static final int skin_c_login_unfollowed_bg_unable_night=0x7f060177;

    @ColorRes
    public static final int skin_c_login_yi_che_blue=0x7f060178;

    @ColorRes
    public static final int skin_c_login_yi_che_blue_night=0x7f060179;

    /**
     * skin_c_tx_tip (0x7f06017a) comes after the whole skin_c_login_ group because 't' sorts after
     * 'l'.
     */
    @ColorRes
    public static final int skin_c_tx_tip=0x7f06017a;

    @ColorRes
    public static final int skin_c_tx_tip_night=0x7f06017b;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark=0x7f06017c;

    @ColorRes
    public static final int switch_thumb_disabled_material_light=0x7f06017d;

    @ColorRes
    public static final int switch_thumb_material_dark=0x7f06017e;

    @ColorRes
    public static final int switch_thumb_material_light=0x7f06017f;

    @ColorRes
    public static final int switch_thumb_normal_material_dark=0x7f060180;

    @ColorRes
    public static final int switch_thumb_normal_material_light=0x7f060181;

    @ColorRes
    public static final int tooltip_background_dark=0x7f060182;

    @ColorRes
    public static final int tooltip_background_light=0x7f060183;

    @ColorRes
    public static final int txt_app_zhengwen_selector=0x7f060184;

    /**
     * The ucrop_ color group runs from 0x7f060185 to 0x7f060194, and the umeng_socialize_ group
     * follows from 0x7f060195 to 0x7f0601a4.
     */
    @ColorRes
    public static final int ucrop_color_crop_background=0x7f060185;

    @ColorRes
    public static final int ucrop_color_default_crop_frame=0x7f060186;

    @ColorRes
    public static final int ucrop_color_default_crop_frame_black=0x7f060187;

    @ColorRes
    public static final int ucrop_color_default_crop_grid=0x7f060188;

    @ColorRes
    public static final int ucrop_color_default_dimmed=0x7f060189;

    @ColorRes
    public static final int ucrop_color_default_logo=0x7f06018a;

    @ColorRes
    public static final int ucrop_color_grey=0x7f06018b;

    @ColorRes
    public static final int ucrop_color_progress_wheel_line=0x7f06018c;

    @ColorRes
    public static final int ucrop_color_statusbar=0x7f06018d;

    @ColorRes
    public static final int ucrop_color_toolbar=0x7f06018e;

    @ColorRes
    public static final int ucrop_color_toolbar_widget=0x7f06018f;

    @ColorRes
    public static final int ucrop_color_widget=0x7f060190;

    @ColorRes
    public static final int ucrop_color_widget_active=0x7f060191;

    @ColorRes
    public static final int ucrop_color_widget_background=0x7f060192;

    @ColorRes
    public static final int ucrop_color_widget_text=0x7f060193;

    @ColorRes
    public static final int ucrop_scale_text_view_selector=0x7f060194;

    @ColorRes
    public static final int umeng_socialize_color_group=0x7f060195;

    @ColorRes
    public static final int umeng_socialize_comments_bg=0x7f060196;

    @ColorRes
    public static final int umeng_socialize_divider=0x7f060197;

    @ColorRes
    public static final int umeng_socialize_edit_bg=0x7f060198;

    @ColorRes
    public static final int umeng_socialize_grid_divider_line=0x7f060199;

    @ColorRes
    public static final int umeng_socialize_list_item_bgcolor=0x7f06019a;

    @ColorRes
    public static final int umeng_socialize_list_item_textcolor=0x7f06019b;

    @ColorRes
    public static final int umeng_socialize_shareactivity=0x7f06019c;

    @ColorRes
    public static final int umeng_socialize_shareactivitydefault=0x7f06019d;

    @ColorRes
    public static final int umeng_socialize_text_friends_list=0x7f06019e;

    @ColorRes
    public static final int umeng_socialize_text_share_content=0x7f06019f;

    @ColorRes
    public static final int umeng_socialize_text_time=0x7f0601a0;

    @ColorRes
    public static final int umeng_socialize_text_title=0x7f0601a1;

    @ColorRes
    public static final int umeng_socialize_text_ucenter=0x7f0601a2;

    @ColorRes
    public static final int umeng_socialize_ucenter_bg=0x7f0601a3;

    @ColorRes
    public static final int umeng_socialize_web_bg=0x7f0601a4;

    @ColorRes
    public static final int videoplayer_empty_bg=0x7f0601a5;

    @ColorRes
    public static final int videoplayer_in_progress=0x7f0601a6;

    @ColorRes
    public static final int videoplayer_loading_bg=0x7f0601a7;

    @ColorRes
    public static final int videoplayer_next_play_bg=0x7f0601a8;

    @ColorRes
    public static final int videoplayer_progress_bg=0x7f0601a9;

    @ColorRes
    public static final int videoplayer_progress_cache_bg=0x7f0601aa;

    @ColorRes
    public static final int videoplayer_progress_thumb=0x7f0601ab;

    @ColorRes
    public static final int videoplayer_quality_text_color=0x7f0601ac;

    @ColorRes
    public static final int videoplayer_replay_bg=0x7f0601ad;

    /**
     * videoplayer_right_menu_bg is the last color, 0x7f0601ae. The brace after it closes the color
     * class.
     */
    @ColorRes
    public static final int videoplayer_right_menu_bg=0x7f0601ae;
  
    }

    /**
     * Resource-id class. The nested attr and array classes map resource names to their integer ids.
     */
    public static final class attr {

    @AttrRes
    public static final int layout_goneMarginTop = 0x7f04011f;

    @AttrRes
    public static final int layout_insetEdge = 0x7f040120;

    @AttrRes
    public static final int layout_keyline = 0x7f040121;

    @AttrRes
    public static final int layout_optimizationLevel = 0x7f040122;

    @AttrRes
    public static final int layout_scrollFlags = 0x7f040123;

    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f040124;

    /**
     * layout_srlBackgroundColor (0x7f040125) sorts after layout_scrollInterpolator (0x7f040124)
     * because 'r' comes after 'c'.
     */
    @AttrRes
    public static final int layout_srlBackgroundColor = 0x7f040125;

    @AttrRes
    public static final int layout_srlSpinnerStyle = 0x7f040126;

    @AttrRes
    public static final int lines = 0x7f040127;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f040128;

    @AttrRes
    public static final int listDividerAlertDialog = 0x7f040129;

    @AttrRes
    public static final int listItemLayout = 0x7f04012a;

    @AttrRes
    public static final int listLayout = 0x7f04012b;

    @AttrRes
    public static final int listMenuViewStyle = 0x7f04012c;

    @AttrRes
    public static final int listPopupWindowStyle = 0x7f04012d;

    @AttrRes
    public static final int listPreferredItemHeight = 0x7f04012e;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f04012f;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f040130;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f040131;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f040132;

    @AttrRes
    public static final int logo = 0x7f040133;

    @AttrRes
    public static final int logoDescription = 0x7f040134;

    /**
     * The lottie_ group fills 0x7f040135 to 0x7f040140. lottie_repeatCount precedes
     * lottie_repeatMode because 'C' sorts before 'M'.
     */
    @AttrRes
    public static final int lottie_autoPlay = 0x7f040135;

    @AttrRes
    public static final int lottie_colorFilter = 0x7f040136;

    @AttrRes
    public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f040137;

    @AttrRes
    public static final int lottie_fileName = 0x7f040138;

    @AttrRes
    public static final int lottie_imageAssetsFolder = 0x7f040139;

    @AttrRes
    public static final int lottie_loop = 0x7f04013a;

    @AttrRes
    public static final int lottie_progress = 0x7f04013b;

    @AttrRes
    public static final int lottie_rawRes = 0x7f04013c;

    @AttrRes
    public static final int lottie_repeatCount = 0x7f04013d;

    @AttrRes
    public static final int lottie_repeatMode = 0x7f04013e;

    @AttrRes
    public static final int lottie_scale = 0x7f04013f;

    @AttrRes
    public static final int lottie_url = 0x7f040140;

    @AttrRes
    public static final int maxActionInlineWidth = 0x7f040141;

    @AttrRes
    public static final int maxButtonHeight = 0x7f040142;

    /**
     * max_size (0x7f040143) follows maxButtonHeight (0x7f040142) because uppercase 'B' sorts
     * before '_'.
     */
    @AttrRes
    public static final int max_size = 0x7f040143;

    @AttrRes
    public static final int measureWithLargestChild = 0x7f040144;

    @AttrRes
    public static final int menu = 0x7f040145;

    @AttrRes
    public static final int middleBarArrowSize = 0x7f040146;

    /**
     * min_size (0x7f040147) comes after middleBarArrowSize (0x7f040146): "mid" sorts before "min".
     */
    @AttrRes
    public static final int min_size = 0x7f040147;

    @AttrRes
    public static final int multiChoiceItemLayout = 0x7f040148;

    @AttrRes
    public static final int nameColor = 0x7f040149;

    @AttrRes
    public static final int navigationContentDescription = 0x7f04014a;

    @AttrRes
    public static final int navigationIcon = 0x7f04014b;

    @AttrRes
    public static final int navigationMode = 0x7f04014c;

    @AttrRes
    public static final int needAlignCenter = 0x7f04014d;

    @AttrRes
    public static final int neesWhite = 0x7f04014e;

    @AttrRes
    public static final int numericModifiers = 0x7f04014f;

    @AttrRes
    public static final int overlapAnchor = 0x7f040150;

    @AttrRes
    public static final int paddingBottomNoButtons = 0x7f040151;

    @AttrRes
    public static final int paddingEnd = 0x7f040152;

    @AttrRes
    public static final int paddingStart = 0x7f040153;

    @AttrRes
    public static final int paddingTopNoTitle = 0x7f040154;

    @AttrRes
    public static final int panEnabled = 0x7f040155;

    @AttrRes
    public static final int panelBackground = 0x7f040156;

    @AttrRes
    public static final int panelMenuListTheme = 0x7f040157;

    @AttrRes
    public static final int panelMenuListWidth = 0x7f040158;

    @AttrRes
    public static final int passwordToggleContentDescription = 0x7f040159;

    @AttrRes
    public static final int passwordToggleDrawable = 0x7f04015a;

    @AttrRes
    public static final int passwordToggleEnabled = 0x7f04015b;

    @AttrRes
    public static final int passwordToggleTint = 0x7f04015c;

    @AttrRes
    public static final int passwordToggleTintMode = 0x7f04015d;

    /**
     * The picture_ attr group runs from 0x7f04015e to 0x7f040175 and ends with
     * picture_title_textColor.
     */
    @AttrRes
    public static final int picture_ac_preview_bottom_bg = 0x7f04015e;

    @AttrRes
    public static final int picture_ac_preview_complete_textColor = 0x7f04015f;

    @AttrRes
    public static final int picture_ac_preview_title_bg = 0x7f040160;

    @AttrRes
    public static final int picture_ac_preview_title_textColor = 0x7f040161;

    @AttrRes
    public static final int picture_arrow_down_icon = 0x7f040162;

    @AttrRes
    public static final int picture_arrow_up_icon = 0x7f040163;

    @AttrRes
    public static final int picture_bottom_bg = 0x7f040164;

    @AttrRes
    public static final int picture_checked_num_style = 0x7f040165;

    @AttrRes
    public static final int picture_checked_style = 0x7f040166;

    @AttrRes
    public static final int picture_complete_textColor = 0x7f040167;

    @AttrRes
    public static final int picture_crop_status_color = 0x7f040168;

    @AttrRes
    public static final int picture_crop_title_color = 0x7f040169;

    @AttrRes
    public static final int picture_crop_toolbar_bg = 0x7f04016a;

    @AttrRes
    public static final int picture_folder_checked_dot = 0x7f04016b;

    @AttrRes
    public static final int picture_leftBack_icon = 0x7f04016c;

    @AttrRes
    public static final int picture_num_style = 0x7f04016d;

    @AttrRes
    public static final int picture_preview_leftBack_icon = 0x7f04016e;

    @AttrRes
    public static final int picture_preview_textColor = 0x7f04016f;

    @AttrRes
    public static final int picture_right_textColor = 0x7f040170;

    @AttrRes
    public static final int picture_statusFontColor = 0x7f040171;

    @AttrRes
    public static final int picture_status_color = 0x7f040172;

    @AttrRes
    public static final int picture_style_checkNumMode = 0x7f040173;

    @AttrRes
    public static final int picture_style_numComplete = 0x7f040174;

    @AttrRes
    public static final int picture_title_textColor = 0x7f040175;

    @AttrRes
    public static final int played_color = 0x7f040176;

    @AttrRes
    public static final int player_layout_id = 0x7f040177;

    @AttrRes
    public static final int popupMenuStyle = 0x7f040178;

    @AttrRes
    public static final int popupPromptView = 0x7f040179;

    @AttrRes
    public static final int popupTheme = 0x7f04017a;

    @AttrRes
    public static final int popupWindowStyle = 0x7f04017b;

    @AttrRes
    public static final int preserveIconSpacing = 0x7f04017c;

    @AttrRes
    public static final int pressedTranslationZ = 0x7f04017d;

    @AttrRes
    public static final int progressBarPadding = 0x7f04017e;

    @AttrRes
    public static final int progressBarStyle = 0x7f04017f;

    @AttrRes
    public static final int prompt = 0x7f040180;

    /**
     * The psb_ group takes six consecutive values, 0x7f040181 to 0x7f040186.
     */
    @AttrRes
    public static final int psb_backgroundColor = 0x7f040181;

    @AttrRes
    public static final int psb_max = 0x7f040182;

    @AttrRes
    public static final int psb_progress = 0x7f040183;

    @AttrRes
    public static final int psb_progressColor = 0x7f040184;

    @AttrRes
    public static final int psb_progressHeight = 0x7f040185;

    @AttrRes
    public static final int psb_thumbBackground = 0x7f040186;

    @AttrRes
    public static final int queryBackground = 0x7f040187;

    @AttrRes
    public static final int queryHint = 0x7f040188;

    @AttrRes
    public static final int quickScaleEnabled = 0x7f040189;

    @AttrRes
    public static final int radioButtonStyle = 0x7f04018a;

    @AttrRes
    public static final int ratingBarStyle = 0x7f04018b;

    @AttrRes
    public static final int ratingBarStyleIndicator = 0x7f04018c;

    @AttrRes
    public static final int ratingBarStyleSmall = 0x7f04018d;

    @AttrRes
    public static final int resize_mode = 0x7f04018e;

    @AttrRes
    public static final int reverseLayout = 0x7f04018f;

    @AttrRes
    public static final int rewind_increment = 0x7f040190;

    @AttrRes
    public static final int rippleColor = 0x7f040191;

    @AttrRes
    public static final int scrimAnimationDuration = 0x7f040192;

    @AttrRes
    public static final int scrimVisibleHeightTrigger = 0x7f040193;

    @AttrRes
    public static final int scrubber_color = 0x7f040194;

    @AttrRes
    public static final int scrubber_disabled_size = 0x7f040195;

    @AttrRes
    public static final int scrubber_dragged_size = 0x7f040196;

    @AttrRes
    public static final int scrubber_enabled_size = 0x7f040197;

    @AttrRes
    public static final int searchHintIcon = 0x7f040198;

    @AttrRes
    public static final int searchIcon = 0x7f040199;

    @AttrRes
    public static final int searchViewStyle = 0x7f04019a;

    @AttrRes
    public static final int seekBarStyle = 0x7f04019b;

    @AttrRes
    public static final int selectableItemBackground = 0x7f04019c;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 0x7f04019d;

    @AttrRes
    public static final int showAsAction = 0x7f04019e;

    @AttrRes
    public static final int showDividers = 0x7f04019f;

    @AttrRes
    public static final int showText = 0x7f0401a0;

    /**
     * R2.attr.showTitle is 0x7f0401a1, and R2.id.showTitle is the separate value 2131493375.
     */
    @AttrRes
    public static final int showTitle = 0x7f0401a1;

    @AttrRes
    public static final int show_timeout = 0x7f0401a2;

    @AttrRes
    public static final int singleChoiceItemLayout = 0x7f0401a3;

    @AttrRes
    public static final int spanCount = 0x7f0401a4;

    @AttrRes
    public static final int speed = 0x7f0401a5;

    @AttrRes
    public static final int spinBars = 0x7f0401a6;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 0x7f0401a7;

    @AttrRes
    public static final int spinnerMode = 0x7f0401a8;

    @AttrRes
    public static final int spinnerStyle = 0x7f0401a9;

    @AttrRes
    public static final int splitTrack = 0x7f0401aa;

    @AttrRes
    public static final int src = 0x7f0401ab;

    @AttrRes
    public static final int srcCompat = 0x7f0401ac;

    /**
     * The srl names run from srlAccentColor (0x7f0401ad) to srlTextTimeMarginTop (0x7f0401d5).
     * srlEnableAutoLoadmore through srlEnableScrollContentWhenRefreshed sort by the word after
     * srlEnable.
     */
    @AttrRes
    public static final int srlAccentColor = 0x7f0401ad;

    @AttrRes
    public static final int srlClassicsSpinnerStyle = 0x7f0401ae;

    @AttrRes
    public static final int srlDisableContentWhenLoading = 0x7f0401af;

    @AttrRes
    public static final int srlDisableContentWhenRefresh = 0x7f0401b0;

    @AttrRes
    public static final int srlDragRate = 0x7f0401b1;

    @AttrRes
    public static final int srlDrawableArrow = 0x7f0401b2;

    @AttrRes
    public static final int srlDrawableArrowSize = 0x7f0401b3;

    @AttrRes
    public static final int srlDrawableMarginRight = 0x7f0401b4;

    @AttrRes
    public static final int srlDrawableProgress = 0x7f0401b5;

    @AttrRes
    public static final int srlDrawableProgressSize = 0x7f0401b6;

    @AttrRes
    public static final int srlDrawableSize = 0x7f0401b7;

    @AttrRes
    public static final int srlEnableAutoLoadmore = 0x7f0401b8;

    @AttrRes
    public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f0401b9;

    @AttrRes
    public static final int srlEnableFooterTranslationContent = 0x7f0401ba;

    @AttrRes
    public static final int srlEnableHeaderTranslationContent = 0x7f0401bb;

    @AttrRes
    public static final int srlEnableHorizontalDrag = 0x7f0401bc;

    @AttrRes
    public static final int srlEnableLastTime = 0x7f0401bd;

    @AttrRes
    public static final int srlEnableLoadmore = 0x7f0401be;

    @AttrRes
    public static final int srlEnableLoadmoreWhenContentNotFull = 0x7f0401bf;

    @AttrRes
    public static final int srlEnableNestedScrolling = 0x7f0401c0;

    @AttrRes
    public static final int srlEnableOverScrollBounce = 0x7f0401c1;

    @AttrRes
    public static final int srlEnableOverScrollDrag = 0x7f0401c2;

    @AttrRes
    public static final int srlEnablePreviewInEditMode = 0x7f0401c3;

    @AttrRes
    public static final int srlEnablePureScrollMode = 0x7f0401c4;

    @AttrRes
    public static final int srlEnableRefresh = 0x7f0401c5;

    @AttrRes
    public static final int srlEnableScrollContentWhenLoaded = 0x7f0401c6;

    @AttrRes
    public static final int srlEnableScrollContentWhenRefreshed = 0x7f0401c7;

    @AttrRes
    public static final int srlFinishDuration = 0x7f0401c8;

    @AttrRes
    public static final int srlFixedFooterViewId = 0x7f0401c9;

    @AttrRes
    public static final int srlFixedHeaderViewId = 0x7f0401ca;

    @AttrRes
    public static final int srlFooterHeight = 0x7f0401cb;

    @AttrRes
    public static final int srlFooterMaxDragRate = 0x7f0401cc;

    @AttrRes
    public static final int srlFooterTriggerRate = 0x7f0401cd;

    @AttrRes
    public static final int srlHeaderHeight = 0x7f0401ce;

    @AttrRes
    public static final int srlHeaderMaxDragRate = 0x7f0401cf;

    @AttrRes
    public static final int srlHeaderTriggerRate = 0x7f0401d0;

    @AttrRes
    public static final int srlPrimaryColor = 0x7f0401d1;

    @AttrRes
    public static final int srlReboundDuration = 0x7f0401d2;

    @AttrRes
    public static final int srlTextSizeTime = 0x7f0401d3;

    @AttrRes
    public static final int srlTextSizeTitle = 0x7f0401d4;

    @AttrRes
    public static final int srlTextTimeMarginTop = 0x7f0401d5;

    @AttrRes
    public static final int stackFromEnd = 0x7f0401d6;

    @AttrRes
    public static final int state_above_anchor = 0x7f0401d7;

    @AttrRes
    public static final int state_collapsed = 0x7f0401d8;

    @AttrRes
    public static final int state_collapsible = 0x7f0401d9;

    @AttrRes
    public static final int statusBarBackground = 0x7f0401da;

    @AttrRes
    public static final int statusBarScrim = 0x7f0401db;

    @AttrRes
    public static final int subMenuArrow = 0x7f0401dc;

    @AttrRes
    public static final int submitBackground = 0x7f0401dd;

    @AttrRes
    public static final int subtitle = 0x7f0401de;

    @AttrRes
    public static final int subtitleTextAppearance = 0x7f0401df;

    @AttrRes
    public static final int subtitleTextColor = 0x7f0401e0;

    @AttrRes
    public static final int subtitleTextStyle = 0x7f0401e1;

    @AttrRes
    public static final int suggestionRowLayout = 0x7f0401e2;

    @AttrRes
    public static final int surface_type = 0x7f0401e3;

    @AttrRes
    public static final int switchMinWidth = 0x7f0401e4;

    @AttrRes
    public static final int switchPadding = 0x7f0401e5;

    @AttrRes
    public static final int switchStyle = 0x7f0401e6;

    @AttrRes
    public static final int switchTextAppearance = 0x7f0401e7;

    @AttrRes
    public static final int tabBackground = 0x7f0401e8;

    @AttrRes
    public static final int tabContentStart = 0x7f0401e9;

    @AttrRes
    public static final int tabGravity = 0x7f0401ea;

    @AttrRes
    public static final int tabIndicatorColor = 0x7f0401eb;

    @AttrRes
    public static final int tabIndicatorHeight = 0x7f0401ec;

    @AttrRes
    public static final int tabMaxWidth = 0x7f0401ed;

    @AttrRes
    public static final int tabMinWidth = 0x7f0401ee;

    /**
     * R2.attr.tabMode is 0x7f0401ef, and R2.id.tabMode is the separate value 2131493400.
     */
    @AttrRes
    public static final int tabMode = 0x7f0401ef;

    @AttrRes
    public static final int tabPadding = 0x7f0401f0;

    @AttrRes
    public static final int tabPaddingBottom = 0x7f0401f1;

    @AttrRes
    public static final int tabPaddingEnd = 0x7f0401f2;

    @AttrRes
    public static final int tabPaddingStart = 0x7f0401f3;

    @AttrRes
    public static final int tabPaddingTop = 0x7f0401f4;

    @AttrRes
    public static final int tabSelectedTextColor = 0x7f0401f5;

    @AttrRes
    public static final int tabTextAppearance = 0x7f0401f6;

    @AttrRes
    public static final int tabTextColor = 0x7f0401f7;

    /**
     * R2.attr.text is 0x7f0401f8. The text-prefixed attrs follow in order up to textSize at
     * 0x7f040205.
     */
    @AttrRes
    public static final int text = 0x7f0401f8;

    @AttrRes
    public static final int textAllCaps = 0x7f0401f9;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x7f0401fa;

    @AttrRes
    public static final int textAppearanceListItem = 0x7f0401fb;

    @AttrRes
    public static final int textAppearanceListItemSecondary = 0x7f0401fc;

    @AttrRes
    public static final int textAppearanceListItemSmall = 0x7f0401fd;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x7f0401fe;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x7f0401ff;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x7f040200;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x7f040201;

    @AttrRes
    public static final int textColorAlertDialogListItem = 0x7f040202;

    @AttrRes
    public static final int textColorError = 0x7f040203;

    @AttrRes
    public static final int textColorSearchUrl = 0x7f040204;

    @AttrRes
    public static final int textSize = 0x7f040205;

    /**
     * text_hint (0x7f040206) comes after textSize (0x7f040205) because uppercase 'S' sorts before
     * '_'.
     */
    @AttrRes
    public static final int text_hint = 0x7f040206;

    @AttrRes
    public static final int theme = 0x7f040207;

    @AttrRes
    public static final int thickness = 0x7f040208;

    @AttrRes
    public static final int thumbTextPadding = 0x7f040209;

    @AttrRes
    public static final int thumbTint = 0x7f04020a;

    @AttrRes
    public static final int thumbTintMode = 0x7f04020b;

    @AttrRes
    public static final int tickMark = 0x7f04020c;

    @AttrRes
    public static final int tickMarkTint = 0x7f04020d;

    @AttrRes
    public static final int tickMarkTintMode = 0x7f04020e;

    @AttrRes
    public static final int tileBackgroundColor = 0x7f04020f;

    @AttrRes
    public static final int tint = 0x7f040210;

    @AttrRes
    public static final int tintMode = 0x7f040211;

    /**
     * R2.attr.title is 0x7f040212. The title-prefixed attrs continue to titleTextStyle at
     * 0x7f04021c.
     */
    @AttrRes
    public static final int title = 0x7f040212;

    @AttrRes
    public static final int titleEnabled = 0x7f040213;

    @AttrRes
    public static final int titleMargin = 0x7f040214;

    @AttrRes
    public static final int titleMarginBottom = 0x7f040215;

    @AttrRes
    public static final int titleMarginEnd = 0x7f040216;

    @AttrRes
    public static final int titleMarginStart = 0x7f040217;

    @AttrRes
    public static final int titleMarginTop = 0x7f040218;

    @AttrRes
    public static final int titleMargins = 0x7f040219;

    @AttrRes
    public static final int titleTextAppearance = 0x7f04021a;

    @AttrRes
    public static final int titleTextColor = 0x7f04021b;

    @AttrRes
    public static final int titleTextStyle = 0x7f04021c;

    @AttrRes
    public static final int toolbarId = 0x7f04021d;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f04021e;

    @AttrRes
    public static final int toolbarStyle = 0x7f04021f;

    @AttrRes
    public static final int tooltipForegroundColor = 0x7f040220;

    @AttrRes
    public static final int tooltipFrameBackground = 0x7f040221;

    @AttrRes
    public static final int tooltipText = 0x7f040222;

    @AttrRes
    public static final int topBottomBarArrowSize = 0x7f040223;

    @AttrRes
    public static final int touch_target_height = 0x7f040224;

    @AttrRes
    public static final int track = 0x7f040225;

    @AttrRes
    public static final int trackTint = 0x7f040226;

    @AttrRes
    public static final int trackTintMode = 0x7f040227;

    /**
     * The ucrop_ attr group runs from 0x7f040228 to 0x7f040237. unplayed_color follows at
     * 0x7f040238 because 'c' sorts before 'n'.
     */
    @AttrRes
    public static final int ucrop_artv_ratio_title = 0x7f040228;

    @AttrRes
    public static final int ucrop_artv_ratio_x = 0x7f040229;

    @AttrRes
    public static final int ucrop_artv_ratio_y = 0x7f04022a;

    @AttrRes
    public static final int ucrop_aspect_ratio_x = 0x7f04022b;

    @AttrRes
    public static final int ucrop_aspect_ratio_y = 0x7f04022c;

    @AttrRes
    public static final int ucrop_circle_dimmed_layer = 0x7f04022d;

    @AttrRes
    public static final int ucrop_dimmed_color = 0x7f04022e;

    @AttrRes
    public static final int ucrop_frame_color = 0x7f04022f;

    @AttrRes
    public static final int ucrop_frame_stroke_size = 0x7f040230;

    @AttrRes
    public static final int ucrop_grid_color = 0x7f040231;

    @AttrRes
    public static final int ucrop_grid_column_count = 0x7f040232;

    @AttrRes
    public static final int ucrop_grid_row_count = 0x7f040233;

    @AttrRes
    public static final int ucrop_grid_stroke_size = 0x7f040234;

    @AttrRes
    public static final int ucrop_show_frame = 0x7f040235;

    @AttrRes
    public static final int ucrop_show_grid = 0x7f040236;

    @AttrRes
    public static final int ucrop_show_oval_crop_frame = 0x7f040237;

    @AttrRes
    public static final int unplayed_color = 0x7f040238;

    @AttrRes
    public static final int useCompatPadding = 0x7f040239;

    /**
     * use_artwork (0x7f04023a) follows useCompatPadding (0x7f040239) because 'C' sorts before '_'.
     * use_controller then takes 0x7f04023b.
     */
    @AttrRes
    public static final int use_artwork = 0x7f04023a;

    @AttrRes
    public static final int use_controller = 0x7f04023b;

    @AttrRes
    public static final int viewInflaterClass = 0x7f04023c;

    @AttrRes
    public static final int voiceIcon = 0x7f04023d;

    @AttrRes
    public static final int windowActionBar = 0x7f04023e;

    @AttrRes
    public static final int windowActionBarOverlay = 0x7f04023f;

    @AttrRes
    public static final int windowActionModeOverlay = 0x7f040240;

    @AttrRes
    public static final int windowFixedHeightMajor = 0x7f040241;

    @AttrRes
    public static final int windowFixedHeightMinor = 0x7f040242;

    @AttrRes
    public static final int windowFixedWidthMajor = 0x7f040243;

    @AttrRes
    public static final int windowFixedWidthMinor = 0x7f040244;

    @AttrRes
    public static final int windowMinWidthMajor = 0x7f040245;

    @AttrRes
    public static final int windowMinWidthMinor = 0x7f040246;

    @AttrRes
    public static final int windowNoTitle = 0x7f040247;

    /**
     * zoomEnabled is the last attr value, 0x7f040248. The brace after it closes attr.
     */
    @AttrRes
    public static final int zoomEnabled = 0x7f040248;
  }

    public static final class array {

    @ArrayRes
    public static final int loading_anim = 0x7f030001;

    @ArrayRes
    public static final int loading_ptr_anim = 0x7f030002;

    /**
     * pref_entries_pixel_format (0x7f030003) and pref_entries_player (0x7f030004) come before
     * pref_entry_summaries_pixel_format (0x7f030005), because "entri" sorts before "entry" ('i'
     * before 'y').
     */
    @ArrayRes
    public static final int pref_entries_pixel_format = 0x7f030003;

    @ArrayRes
    public static final int pref_entries_player = 0x7f030004;

    @ArrayRes
    public static final int pref_entry_summaries_pixel_format = 0x7f030005;

    @ArrayRes
    public static final int pref_entry_summaries_player = 0x7f030006;

    /**
     * pref_entry_values_pixel_format (0x7f030007) follows the summaries pair because 'v' sorts
     * after 's'. Within each pair, pixel_format precedes player because 'i' comes before 'l'.
     */
    @ArrayRes
    public static final int pref_entry_values_pixel_format = 0x7f030007;

    /**
     * pref_entry_values_player is the last array value, 0x7f030008. The two braces after it close
     * array and then R2.
     */
    @ArrayRes
    public static final int pref_entry_values_player = 0x7f030008;
  }
}
