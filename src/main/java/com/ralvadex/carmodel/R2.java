package com.ralvadex.carmodel;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Each value is a static final int, so it is a compile-time constant. It can appear in annotation
 * attributes and switch cases, and javac copies the number into every class that reads it.
 * Changing a value here only reaches callers that are compiled again; classes built earlier keep
 * the old number.
 */
public final class R2 {

    /**
     * Integer resources all have type byte 0x0D, and their entries run 1 through 12 in declaration
     * order with no gaps. The last one, 2131558412, is 0x7F0D000C.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558405;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558406;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558407;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558408;
        @IntegerRes
        public static final int hide_password_duration = 2131558409;
        @IntegerRes
        public static final int show_password_duration = 2131558410;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558411;
        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 2131558412;
    }

    /**
     * String resources all have type byte 0x15. The first, 2132082972, is 0x7F15011C (entry 284).
     * The last, 2132083235, is 0x7F150223 (entry 547). Every step between them is exactly one.
     */
    public static final class string {
        /**
         * Read these with Resources.getString or getText, or pass them to a setter that takes a
         * string resource ID. If the int goes through String.valueOf, it shows the raw number
         * instead of the text.
         */
        @StringRes
        public static final int mi_codec = 2132082972;
        @StringRes
        public static final int mi_frame_rate = 2132082973;
        @StringRes
        public static final int mi_language = 2132082974;
        @StringRes
        public static final int mi_length = 2132082975;
        @StringRes
        public static final int mi_media = 2132082976;
        @StringRes
        public static final int mi_pixel_format = 2132082977;
        @StringRes
        public static final int mi_player = 2132082978;
        @StringRes
        public static final int mi_profile_level = 2132082979;
        @StringRes
        public static final int mi_resolution = 2132082980;
        @StringRes
        public static final int mi_sample_rate = 2132082981;
        @StringRes
        public static final int mi_stream_fmt1 = 2132082982;
        @StringRes
        public static final int mi_type = 2132082983;
        @StringRes
        public static final int password_toggle_content_description = 2132082984;
        @StringRes
        public static final int path_password_eye = 2132082985;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 2132082986;
        @StringRes
        public static final int path_password_eye_mask_visible = 2132082987;
        @StringRes
        public static final int path_password_strike_through = 2132082988;
        @StringRes
        public static final int picture_all_audio = 2132082989;
        @StringRes
        public static final int picture_audio = 2132082990;
        @StringRes
        public static final int picture_audio_empty = 2132082991;
        @StringRes
        public static final int picture_audio_error = 2132082992;
        @StringRes
        public static final int picture_camera = 2132082993;
        @StringRes
        public static final int picture_camera_roll = 2132082994;
        @StringRes
        public static final int picture_cancel = 2132082995;
        @StringRes
        public static final int picture_completed = 2132082996;
        @StringRes
        public static final int picture_confirm = 2132082997;
        @StringRes
        public static final int picture_done = 2132082998;
        @StringRes
        public static final int picture_done_front_num = 2132082999;
        @StringRes
        public static final int picture_empty = 2132083000;
        @StringRes
        public static final int picture_empty_audio_title = 2132083001;
        @StringRes
        public static final int picture_empty_title = 2132083002;
        @StringRes
        public static final int picture_error = 2132083003;
        @StringRes
        public static final int picture_gif_tag = 2132083004;
        @StringRes
        public static final int picture_jurisdiction = 2132083005;
        @StringRes
        public static final int picture_long_chart = 2132083006;
        @StringRes
        public static final int picture_message_max_num = 2132083007;
        @StringRes
        public static final int picture_message_video_max_num = 2132083008;
        @StringRes
        public static final int picture_min_img_num = 2132083009;
        @StringRes
        public static final int picture_min_video_num = 2132083010;
        @StringRes
        public static final int picture_pause_audio = 2132083011;
        @StringRes
        public static final int picture_photograph = 2132083012;
        @StringRes
        public static final int picture_play_audio = 2132083013;
        @StringRes
        public static final int picture_please = 2132083014;
        @StringRes
        public static final int picture_please_select = 2132083015;
        @StringRes
        public static final int picture_preview = 2132083016;
        @StringRes
        public static final int picture_prompt = 2132083017;
        @StringRes
        public static final int picture_prompt_content = 2132083018;
        @StringRes
        public static final int picture_quit_audio = 2132083019;
        @StringRes
        public static final int picture_record_video = 2132083020;
        @StringRes
        public static final int picture_rule = 2132083021;
        @StringRes
        public static final int picture_save_error = 2132083022;
        @StringRes
        public static final int picture_save_success = 2132083023;
        @StringRes
        public static final int picture_stop_audio = 2132083024;
        @StringRes
        public static final int picture_take_picture = 2132083025;
        @StringRes
        public static final int picture_tape = 2132083026;
        @StringRes
        public static final int picture_video_error = 2132083027;
        @StringRes
        public static final int picture_video_toast = 2132083028;
        @StringRes
        public static final int picture_warning = 2132083029;
        @StringRes
        public static final int pref_key_enable_background_play = 2132083030;
        @StringRes
        public static final int pref_key_enable_detached_surface_texture = 2132083031;
        @StringRes
        public static final int pref_key_enable_no_view = 2132083032;
        @StringRes
        public static final int pref_key_enable_surface_view = 2132083033;
        @StringRes
        public static final int pref_key_enable_texture_view = 2132083034;
        @StringRes
        public static final int pref_key_last_directory = 2132083035;
        @StringRes
        public static final int pref_key_pixel_format = 2132083036;
        @StringRes
        public static final int pref_key_player = 2132083037;
        @StringRes
        public static final int pref_key_using_android_player = 2132083038;
        @StringRes
        public static final int pref_key_using_media_codec = 2132083039;
        @StringRes
        public static final int pref_key_using_media_codec_auto_rotate = 2132083040;
        @StringRes
        public static final int pref_key_using_opensl_es = 2132083041;
        @StringRes
        public static final int pref_summary_enable_background_play = 2132083042;
        @StringRes
        public static final int pref_summary_enable_detached_surface_texture = 2132083043;
        @StringRes
        public static final int pref_summary_enable_no_view = 2132083044;
        @StringRes
        public static final int pref_summary_enable_surface_view = 2132083045;
        @StringRes
        public static final int pref_summary_enable_texture_view = 2132083046;
        @StringRes
        public static final int pref_summary_using_android_player = 2132083047;
        @StringRes
        public static final int pref_summary_using_media_codec = 2132083048;
        @StringRes
        public static final int pref_summary_using_media_codec_auto_rotate = 2132083049;
        @StringRes
        public static final int pref_summary_using_opensl_es = 2132083050;
        @StringRes
        public static final int pref_title_enable_background_play = 2132083051;
        @StringRes
        public static final int pref_title_enable_detached_surface_texture = 2132083052;
        @StringRes
        public static final int pref_title_enable_no_view = 2132083053;
        @StringRes
        public static final int pref_title_enable_surface_view = 2132083054;
        @StringRes
        public static final int pref_title_enable_texture_view = 2132083055;
        @StringRes
        public static final int pref_title_general = 2132083056;
        @StringRes
        public static final int pref_title_ijkplayer_audio = 2132083057;
        @StringRes
        public static final int pref_title_ijkplayer_video = 2132083058;
        @StringRes
        public static final int pref_title_pixel_format = 2132083059;
        @StringRes
        public static final int pref_title_player = 2132083060;
        @StringRes
        public static final int pref_title_render_view = 2132083061;
        @StringRes
        public static final int pref_title_using_android_player = 2132083062;
        @StringRes
        public static final int pref_title_using_media_codec = 2132083063;
        @StringRes
        public static final int pref_title_using_media_codec_auto_rotate = 2132083064;
        @StringRes
        public static final int pref_title_using_opensl_es = 2132083065;
        /**
         * recent, sample, settings, show_info, toggle_player, toggle_ratio, toggle_render, tracks,
         * v_cache and vdec each have a videoplayer_ twin further down with its own value. Each
         * pair is two distinct IDs, not aliases.
         */
        @StringRes
        public static final int recent = 2132083066;
        @StringRes
        public static final int sample = 2132083067;
        @StringRes
        public static final int search_menu_title = 2132083068;
        @StringRes
        public static final int seek_cost = 2132083069;
        @StringRes
        public static final int seek_load_cost = 2132083070;
        @StringRes
        public static final int settings = 2132083071;
        @StringRes
        public static final int share_app_name = 2132083072;
        @StringRes
        public static final int share_cancel = 2132083073;
        @StringRes
        public static final int share_confirm = 2132083074;
        @StringRes
        public static final int share_dynamic = 2132083075;
        @StringRes
        public static final int share_forum = 2132083076;
        @StringRes
        public static final int share_nin_wei_anzhuang_qq = 2132083077;
        @StringRes
        public static final int share_nin_wei_anzhuang_wx = 2132083078;
        @StringRes
        public static final int share_qqfriend = 2132083079;
        @StringRes
        public static final int share_qqqone = 2132083080;
        @StringRes
        public static final int share_share_canceled = 2132083081;
        @StringRes
        public static final int share_share_failed = 2132083082;
        @StringRes
        public static final int share_share_succeed = 2132083083;
        @StringRes
        public static final int share_shou_cang = 2132083084;
        @StringRes
        public static final int share_shou_cang_cancel = 2132083085;
        @StringRes
        public static final int share_sinaweibo = 2132083086;
        @StringRes
        public static final int share_weixin = 2132083087;
        @StringRes
        public static final int share_weixincircle = 2132083088;
        @StringRes
        public static final int show_info = 2132083089;
        /**
         * This is a string resource. The integer status_bar_notification_info_maxnum is a separate
         * constant in another type (0x0D), even though the names share a prefix.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132083090;
        @StringRes
        public static final int tcp_speed = 2132083091;
        @StringRes
        public static final int toggle_player = 2132083092;
        @StringRes
        public static final int toggle_ratio = 2132083093;
        @StringRes
        public static final int toggle_render = 2132083094;
        @StringRes
        public static final int tracks = 2132083095;
        @StringRes
        public static final int ucrop_error_input_data_is_absent = 2132083096;
        @StringRes
        public static final int ucrop_label_edit_photo = 2132083097;
        @StringRes
        public static final int ucrop_label_original = 2132083098;
        @StringRes
        public static final int ucrop_menu_crop = 2132083099;
        @StringRes
        public static final int ucrop_mutate_exception_hint = 2132083100;
        @StringRes
        public static final int umeng_example_home_btn_plus = 2132083101;
        @StringRes
        public static final int umeng_socialize_cancel_btn_str = 2132083102;
        @StringRes
        public static final int umeng_socialize_content_hint = 2132083103;
        @StringRes
        public static final int umeng_socialize_female = 2132083104;
        @StringRes
        public static final int umeng_socialize_mail = 2132083105;
        @StringRes
        public static final int umeng_socialize_male = 2132083106;
        @StringRes
        public static final int umeng_socialize_send_btn_str = 2132083107;
        @StringRes
        public static final int umeng_socialize_share = 2132083108;
        @StringRes
        public static final int umeng_socialize_sharetodouban = 2132083109;
        @StringRes
        public static final int umeng_socialize_sharetolinkin = 2132083110;
        @StringRes
        public static final int umeng_socialize_sharetorenren = 2132083111;
        @StringRes
        public static final int umeng_socialize_sharetosina = 2132083112;
        @StringRes
        public static final int umeng_socialize_sharetotencent = 2132083113;
        @StringRes
        public static final int umeng_socialize_sharetotwitter = 2132083114;
        @StringRes
        public static final int umeng_socialize_sina = 2132083115;
        @StringRes
        public static final int umeng_socialize_sms = 2132083116;
        @StringRes
        public static final int umeng_socialize_text_add_custom_platform = 2132083117;
        @StringRes
        public static final int umeng_socialize_text_alipay_key = 2132083118;
        @StringRes
        public static final int umeng_socialize_text_dingding_key = 2132083119;
        @StringRes
        public static final int umeng_socialize_text_douban_key = 2132083120;
        @StringRes
        public static final int umeng_socialize_text_dropbox_key = 2132083121;
        @StringRes
        public static final int umeng_socialize_text_evernote_key = 2132083122;
        @StringRes
        public static final int umeng_socialize_text_facebook_key = 2132083123;
        @StringRes
        public static final int umeng_socialize_text_facebookmessager_key = 2132083124;
        @StringRes
        public static final int umeng_socialize_text_flickr_key = 2132083125;
        @StringRes
        public static final int umeng_socialize_text_foursquare_key = 2132083126;
        @StringRes
        public static final int umeng_socialize_text_googleplus_key = 2132083127;
        @StringRes
        public static final int umeng_socialize_text_instagram_key = 2132083128;
        @StringRes
        public static final int umeng_socialize_text_kakao_key = 2132083129;
        @StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key = 2132083130;
        @StringRes
        public static final int umeng_socialize_text_line_key = 2132083131;
        @StringRes
        public static final int umeng_socialize_text_linkedin_key = 2132083132;
        @StringRes
        public static final int umeng_socialize_text_more_key = 2132083133;
        @StringRes
        public static final int umeng_socialize_text_pinterest_key = 2132083134;
        @StringRes
        public static final int umeng_socialize_text_pocket_key = 2132083135;
        @StringRes
        public static final int umeng_socialize_text_qq_key = 2132083136;
        @StringRes
        public static final int umeng_socialize_text_qq_zone_key = 2132083137;
        @StringRes
        public static final int umeng_socialize_text_renren_key = 2132083138;
        @StringRes
        public static final int umeng_socialize_text_sina_key = 2132083139;
        @StringRes
        public static final int umeng_socialize_text_tencent_key = 2132083140;
        @StringRes
        public static final int umeng_socialize_text_tumblr_key = 2132083141;
        @StringRes
        public static final int umeng_socialize_text_twitter_key = 2132083142;
        @StringRes
        public static final int umeng_socialize_text_vkontakte_key = 2132083143;
        @StringRes
        public static final int umeng_socialize_text_waitting_share = 2132083144;
        @StringRes
        public static final int umeng_socialize_text_weixin_circle_key = 2132083145;
        @StringRes
        public static final int umeng_socialize_text_weixin_fav_key = 2132083146;
        @StringRes
        public static final int umeng_socialize_text_weixin_key = 2132083147;
        @StringRes
        public static final int umeng_socialize_text_wenxin_fav = 2132083148;
        @StringRes
        public static final int umeng_socialize_text_whatsapp_key = 2132083149;
        @StringRes
        public static final int umeng_socialize_text_ydnote_key = 2132083150;
        @StringRes
        public static final int umeng_socialize_text_yixin_key = 2132083151;
        @StringRes
        public static final int umeng_socialize_text_yixincircle_key = 2132083152;
        @StringRes
        public static final int v_cache = 2132083153;
        @StringRes
        public static final int vdec = 2132083154;
        @StringRes
        public static final int videoplayer_N_A = 2132083155;
        @StringRes
        public static final int videoplayer_TrackType_audio = 2132083156;
        @StringRes
        public static final int videoplayer_TrackType_metadata = 2132083157;
        @StringRes
        public static final int videoplayer_TrackType_subtitle = 2132083158;
        @StringRes
        public static final int videoplayer_TrackType_timedtext = 2132083159;
        @StringRes
        public static final int videoplayer_TrackType_unknown = 2132083160;
        @StringRes
        public static final int videoplayer_TrackType_video = 2132083161;
        @StringRes
        public static final int videoplayer_a_cache = 2132083162;
        @StringRes
        public static final int videoplayer_ar_16_9_fit_parent = 2132083163;
        @StringRes
        public static final int videoplayer_ar_4_3_fit_parent = 2132083164;
        @StringRes
        public static final int videoplayer_ar_aspect_fill_parent = 2132083165;
        @StringRes
        public static final int videoplayer_ar_aspect_fit_parent = 2132083166;
        @StringRes
        public static final int videoplayer_ar_aspect_wrap_content = 2132083167;
        @StringRes
        public static final int videoplayer_ar_match_parent = 2132083168;
        @StringRes
        public static final int videoplayer_can_not_play = 2132083169;
        @StringRes
        public static final int videoplayer_close = 2132083170;
        @StringRes
        public static final int videoplayer_cube_views_load_more_click_to_load_more = 2132083171;
        @StringRes
        public static final int videoplayer_cube_views_load_more_error = 2132083172;
        @StringRes
        public static final int videoplayer_cube_views_load_more_loaded_empty = 2132083173;
        @StringRes
        public static final int videoplayer_cube_views_load_more_loaded_no_more = 2132083174;
        @StringRes
        public static final int videoplayer_cube_views_load_more_loading = 2132083175;
        @StringRes
        public static final int videoplayer_error_button = 2132083176;
        @StringRes
        public static final int videoplayer_error_txt_invalid_progressive_playback = 2132083177;
        @StringRes
        public static final int videoplayer_error_txt_unknown = 2132083178;
        @StringRes
        public static final int videoplayer_exit = 2132083179;
        @StringRes
        public static final int videoplayer_fps = 2132083180;
        @StringRes
        public static final int videoplayer_giraffe_player_url_empty = 2132083181;
        @StringRes
        public static final int videoplayer_media_information = 2132083182;
        @StringRes
        public static final int videoplayer_menu_local_video = 2132083183;
        @StringRes
        public static final int videoplayer_menu_online_video = 2132083184;
        /**
         * The videoplayer_mi_* constants are separate entries from the mi_* ones with the same
         * suffix. For example, videoplayer_mi_codec is 2132083187 while mi_codec is 2132082972.
         * Swapping one name for the other selects a different string.
         */
        @StringRes
        public static final int videoplayer_mi_bit_rate = 2132083185;
        @StringRes
        public static final int videoplayer_mi_channels = 2132083186;
        @StringRes
        public static final int videoplayer_mi_codec = 2132083187;
        @StringRes
        public static final int videoplayer_mi_frame_rate = 2132083188;
        @StringRes
        public static final int videoplayer_mi_language = 2132083189;
        @StringRes
        public static final int videoplayer_mi_length = 2132083190;
        @StringRes
        public static final int videoplayer_mi_media = 2132083191;
        @StringRes
        public static final int videoplayer_mi_pixel_format = 2132083192;
        @StringRes
        public static final int videoplayer_mi_player = 2132083193;
        @StringRes
        public static final int videoplayer_mi_profile_level = 2132083194;
        @StringRes
        public static final int videoplayer_mi_resolution = 2132083195;
        @StringRes
        public static final int videoplayer_mi_sample_rate = 2132083196;
        @StringRes
        public static final int videoplayer_mi_selected_audio_track = 2132083197;
        @StringRes
        public static final int videoplayer_mi_selected_video_track = 2132083198;
        @StringRes
        public static final int videoplayer_mi_stream_fmt1 = 2132083199;
        @StringRes
        public static final int videoplayer_mi_type = 2132083200;
        @StringRes
        public static final int videoplayer_not_support = 2132083201;
        @StringRes
        public static final int videoplayer_player_AndroidMediaPlayer = 2132083202;
        @StringRes
        public static final int videoplayer_player_IjkExoMediaPlayer = 2132083203;
        @StringRes
        public static final int videoplayer_player_IjkMediaPlayer = 2132083204;
        @StringRes
        public static final int videoplayer_player_none = 2132083205;
        @StringRes
        public static final int videoplayer_recent = 2132083206;
        @StringRes
        public static final int videoplayer_render_none = 2132083207;
        @StringRes
        public static final int videoplayer_render_surface_view = 2132083208;
        @StringRes
        public static final int videoplayer_render_texture_view = 2132083209;
        @StringRes
        public static final int videoplayer_sample = 2132083210;
        @StringRes
        public static final int videoplayer_settings = 2132083211;
        @StringRes
        public static final int videoplayer_show_info = 2132083212;
        @StringRes
        public static final int videoplayer_small_problem = 2132083213;
        @StringRes
        public static final int videoplayer_start_remend_cancel = 2132083214;
        @StringRes
        public static final int videoplayer_start_remend_continue = 2132083215;
        @StringRes
        public static final int videoplayer_toggle_player = 2132083216;
        @StringRes
        public static final int videoplayer_toggle_ratio = 2132083217;
        @StringRes
        public static final int videoplayer_toggle_render = 2132083218;
        @StringRes
        public static final int videoplayer_tracks = 2132083219;
        @StringRes
        public static final int videoplayer_v_cache = 2132083220;
        @StringRes
        public static final int videoplayer_vdec = 2132083221;
        @StringRes
        public static final int videoplayer_video_start_remend_content = 2132083222;
        @StringRes
        public static final int videoplayer_video_start_remend_title = 2132083223;
        @StringRes
        public static final int zxing_app_name = 2132083224;
        @StringRes
        public static final int zxing_qc_code_close = 2132083225;
        @StringRes
        public static final int zxing_qr_code_auto_scan_notification = 2132083226;
        @StringRes
        public static final int zxing_qr_code_camera_not_found = 2132083227;
        @StringRes
        public static final int zxing_qr_code_camera_not_open = 2132083228;
        @StringRes
        public static final int zxing_qr_code_close_flash_light = 2132083229;
        @StringRes
        public static final int zxing_qr_code_could_not_read_qr_code_from_picture = 2132083230;
        @StringRes
        public static final int zxing_qr_code_could_not_read_qr_code_from_scanner = 2132083231;
        @StringRes
        public static final int zxing_qr_code_notification = 2132083232;
        @StringRes
        public static final int zxing_qr_code_open_flash_light = 2132083233;
        @StringRes
        public static final int zxing_qr_code_positive_button_confirm = 2132083234;
        @StringRes
        public static final int zxing_qr_code_positive_button_know = 2132083235;
    }

    /**
     * View ID resources all have type byte 0x0C, with entries 1 through 22 in declaration order.
     * For example, 2131492865 is 0x7F0C0001 and 2131492886 is 0x7F0C0016.
     */
    public static final class id {
        @IdRes
        public static final int Emoji_GridView = 2131492865;
        @IdRes
        public static final int FixedBehind = 2131492866;
        @IdRes
        public static final int FixedFront = 2131492867;
        @IdRes
        public static final int Full = 2131492868;
        @IdRes
        public static final int Half = 2131492869;
        @IdRes
        public static final int MatchLayout = 2131492870;
        @IdRes
        public static final int Scale = 2131492871;
        @IdRes
        public static final int Translate = 2131492872;
        /**
         * Ordering is by character code: names starting with an uppercase letter come first, then
         * '_', then lowercase. That is why _iv_back sits between Translate and a_v_f, and why its
         * value falls between theirs.
         */
        @IdRes
        public static final int _iv_back = 2131492873;
        /**
         * a_v_f is 2131492874, one above _iv_back (2131492873) and one below action0 (2131492875).
         * This keeps the unbroken run of view IDs.
         */
        @IdRes
        public static final int a_v_f = 2131492874;
        @IdRes
        public static final int action0 = 2131492875;
        @IdRes
        public static final int action_bar = 2131492876;
        @IdRes
        public static final int action_bar_activity_content = 2131492877;
        @IdRes
        public static final int action_bar_container = 2131492878;
        @IdRes
        public static final int action_bar_root = 2131492879;
        @IdRes
        public static final int action_bar_spinner = 2131492880;
        @IdRes
        public static final int action_bar_subtitle = 2131492881;
        @IdRes
        public static final int action_bar_title = 2131492882;
        @IdRes
        public static final int action_container = 2131492883;
        @IdRes
        public static final int action_context_bar = 2131492884;
        @IdRes
        public static final int action_divider = 2131492885;
        @IdRes
        public static final int action_image = 2131492886;
    }
}
