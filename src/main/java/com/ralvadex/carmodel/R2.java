/*
 * Declares int constants, one for each named Android resource. The constants are grouped into
 * nested classes by resource kind: integer, string, id, drawable, dimen, color, attr, bool and
 * array. There are no methods, no instances and no mutable state; a caller reads a value as
 * R2.kind.name. Every field is public static final and set from an int literal, so each is a
 * compile-time constant that javac copies into every class that reads it. Support-library
 * annotations on most fields tell lint which kind of resource the number names; they never change
 * the value.
 */
package com.ralvadex.carmodel;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ArrayRes;

/**
 * Holds only nested classes. Each one is public static final, so code in any package reaches a
 * constant by a path such as R2.string.picture_camera without creating an object. A field name
 * must be unique inside its own nested class but may repeat in another, because each nested class
 * is a separate scope. The lowercase nested class names such as string and integer do not clash
 * with java.lang.String or java.lang.Integer, because Java names are case-sensitive.
 */
public final class R2 {

    public static final class integer {
        /**
         * The names in this class are in ascending text order, compared character by character by
         * code value, and the values rise in the same order. For example,
         * abc_config_activityDefaultDur (2131558401) comes before abc_config_activityShortDur
         * (2131558402) because 'D' sorts before 'S'. Both come before abc_max_action_buttons
         * (2131558403) because 'c' sorts before 'm' at the fifth character.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        /**
         * bottom_sheet_slide_duration (2131558405) sits between app_bar_elevation_anim_duration
         * and cancel_button_image_alpha because the order follows the first differing letter: 'a',
         * then 'b', then 'c'. Position in the file decides nothing at runtime. Code that reads the
         * field by name always gets 2131558405 wherever the line sits.
         */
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

    public static final class string {
        /**
         * mi_codec through mi_type run from 2132082972 to 2132082983 in text order. mi_frame_rate
         * precedes mi_language because 'f' sorts before 'l', and mi_stream_fmt1 (2132082982)
         * precedes mi_type (2132082983) because 's' sorts before 't'. A lookup uses the name, so
         * this ordering matters only to a reader scanning the file.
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
        /**
         * picture_completed (2132082996), picture_confirm (2132082997) and picture_done
         * (2132082998) follow text order at the first differing character. "picture_comp" sorts
         * before "picture_conf" because 'm' sorts before 'n', and both sort before "picture_d".
         */
        @StringRes
        public static final int picture_completed = 2132082996;
        @StringRes
        public static final int picture_confirm = 2132082997;
        @StringRes
        public static final int picture_done = 2132082998;
        /**
         * picture_done_front_num (2132082999) comes straight after picture_done (2132082998)
         * because a name that is a prefix of another always sorts first. The same rule places
         * picture_empty (2132083000) before picture_empty_audio_title (2132083001) and
         * picture_empty_title (2132083002); between the last two, '_a' sorts before '_t'.
         */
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
        /**
         * picture_message_max_num (2132083007) sorts before picture_message_video_max_num
         * (2132083008) because after the shared "picture_message_" the letter 'm' sorts before
         * 'v'. The min_img_num and min_video_num pair just below follows the same rule.
         */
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
        /**
         * The pref_key_, pref_summary_ and pref_title_ groups form three runs because their
         * prefixes differ at "k", "s" and "t". The pref_key_ run starts at 2132083030 and ends
         * with pref_key_using_opensl_es at 2132083041, and the pref_summary_ run begins at
         * 2132083042.
         */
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
        /**
         * pref_key_using_media_codec_auto_rotate (2132083040) follows pref_key_using_media_codec
         * (2132083039) because the shorter name is a prefix of the longer and sorts first.
         * pref_key_using_opensl_es (2132083041) comes next because 'o' sorts after 'm'. The
         * summary and title groups repeat the same three-name pattern.
         */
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
        /**
         * pref_title_general (2132083056) sits between pref_title_enable_texture_view and
         * pref_title_ijkplayer_audio because 'g' sorts between 'e' and 'i'.
         * pref_title_ijkplayer_audio (2132083057) precedes pref_title_ijkplayer_video (2132083058)
         * at the first differing letter, 'a' against 'v'.
         */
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
         * recent (2132083066) follows the last pref_ name, pref_title_using_opensl_es
         * (2132083065), because 'r' sorts after 'p'. sample (2132083067) and search_menu_title
         * (2132083068) follow because "sa" sorts before "se". Names without a shared prefix still
         * take part in the same single ordering.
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
        /**
         * share_app_name through share_weixincircle run from 2132083072 to 2132083088.
         * share_weixin (2132083087) precedes share_weixincircle (2132083088) because a prefix
         * sorts first. share_shou_cang precedes share_shou_cang_cancel for the same reason.
         */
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
        /**
         * umeng_example_home_btn_plus (2132083101) precedes every umeng_socialize_ name because
         * 'e' sorts before 's' after the shared "umeng_". umeng_socialize_cancel_btn_str
         * (2132083102) begins the socialize run, which reaches 2132083152 at
         * umeng_socialize_text_yixincircle_key.
         */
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
        /**
         * umeng_socialize_text_weixin_circle_key (2132083145), umeng_socialize_text_weixin_fav_key
         * (2132083146) and umeng_socialize_text_weixin_key (2132083147) are ordered by the
         * character after "weixin_": 'c', then 'f', then 'k'. umeng_socialize_text_wenxin_fav
         * (2132083148) follows because "wen" sorts after "wei".
         */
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
        /**
         * v_cache (2132083153) and vdec (2132083154) come before every videoplayer_ name. In
         * v_cache the second character is '_' (0x5F), which sorts before 'd', and "vd" sorts
         * before "vi". All three groups share the single ascending run of string values.
         */
        @StringRes
        public static final int v_cache = 2132083153;
        @StringRes
        public static final int vdec = 2132083154;
        /**
         * videoplayer_N_A (2132083155) and the videoplayer_TrackType_ names (2132083156 to
         * 2132083161) come before videoplayer_a_cache (2132083162). Their first differing
         * characters are uppercase, and every uppercase letter sorts before every lowercase
         * letter. Within the TrackType_ names, lowercase order applies again: audio, metadata,
         * subtitle, timedtext, unknown, video.
         */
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
        /**
         * videoplayer_a_cache (2132083162) follows videoplayer_TrackType_video (2132083161)
         * because 'a' (0x61) sorts after 'T' (0x54). It precedes videoplayer_ar_16_9_fit_parent
         * (2132083163) because '_' (0x5F) sorts before 'r'. Within the ar_ names, digits sort
         * before letters, so ar_16_9 and ar_4_3 come before ar_aspect_.
         */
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
         * The videoplayer_mi_ names run from videoplayer_mi_bit_rate (2132083185) to
         * videoplayer_mi_type (2132083200). They form a separate block from the unprefixed mi_
         * names at 2132082972 to 2132082983. The two blocks share suffixes such as _codec but are
         * distinct fields with distinct values, because the full names differ.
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
        /**
         * The videoplayer_player_ names keep their uppercase letters. AndroidMediaPlayer
         * (2132083202), IjkExoMediaPlayer (2132083203) and IjkMediaPlayer (2132083204) sort before
         * none (2132083205) because uppercase sorts before lowercase. IjkExo precedes IjkMedia
         * because 'E' sorts before 'M'.
         */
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
        /**
         * The zxing_ strings close the class at 2132083224 to 2132083235. zxing_qc_code_close
         * (2132083225) precedes every zxing_qr_code_ name because 'c' sorts before 'r'.
         * zxing_qr_code_positive_button_know, the last field, holds 2132083235.
         */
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

    public static final class id {
        /**
         * The first 43 fields, view_top to abl_layout, are listed in falling value order, from
         * 0x7f0800dd down to 0x7f080039. For example, view_top is 0x7f0800dd and v_nestscrollview
         * is 0x7f0800db, and the gaps between neighbours vary. Only the number assigned to each
         * name matters to the compiler, not the order.
         */
        public static final int view_top = 0x7f0800dd;
        public static final int v_nestscrollview = 0x7f0800db;
        public static final int tv_rating_tips = 0x7f0800d3;
        public static final int tv_param_subtitle = 0x7f0800d0;
        public static final int tv_markdown_desc = 0x7f0800cf;
        public static final int tv_markdown = 0x7f0800ce;
        public static final int tv_hide_same = 0x7f0800c9;
        public static final int tv_content_tips_sub = 0x7f0800c7;
        public static final int tv_config_preference = 0x7f0800c4;
        public static final int tv_config_num = 0x7f0800c3;
        public static final int starts_bar = 0x7f0800bb;
        public static final int star_view = 0x7f0800ba;
        public static final int rv_recyclerview = 0x7f0800b7;
        public static final int rl_top_condition = 0x7f0800b5;
        public static final int rl_top_car = 0x7f0800b4;
        public static final int rl_table = 0x7f0800b3;
        public static final int ref_view = 0x7f0800ad;
        public static final int param_parent = 0x7f0800a8;
        public static final int ll_fit_config = 0x7f080093;
        public static final int ll_ask_success = 0x7f080092;
        public static final int ll_ask = 0x7f080091;
        public static final int iv_param_subtitle_image = 0x7f080089;
        public static final int iv_catory_copy = 0x7f080084;
        public static final int iv_catory = 0x7f080083;
        public static final int home_viewpager = 0x7f080078;
        public static final int home_tabs = 0x7f080077;
        public static final int fpcb_protocol = 0x7f080075;
        public static final int filtrate_labels = 0x7f080072;
        public static final int edt_input_content = 0x7f08006b;
        public static final int coordinator_layout = 0x7f080069;
        public static final int clues_tv_click_change = 0x7f080060;
        /**
         * carmodel_view (0x7f08004a) through carmodel_iv_location (0x7f080041) fall by one per
         * line. The value sequence then skips 0x7f080040 and continues with car_model_container at
         * 0x7f08003f. Code reading these fields gets each literal as written; nothing here derives
         * one id from another.
         */
        public static final int carmodel_view = 0x7f08004a;
        public static final int carmodel_tv_top = 0x7f080049;
        public static final int carmodel_tv_tip = 0x7f080048;
        public static final int carmodel_tv_look_buy_car = 0x7f080047;
        public static final int carmodel_rv_dealers = 0x7f080046;
        public static final int carmodel_rlv_invoice = 0x7f080045;
        public static final int carmodel_rl_top_content = 0x7f080044;
        public static final int carmodel_nsv_dealers = 0x7f080043;
        public static final int carmodel_iv_return = 0x7f080042;
        public static final int carmodel_iv_location = 0x7f080041;
        public static final int car_model_container = 0x7f08003f;
        public static final int abl_layout = 0x7f080039;
        /**
         * From vp_content onward the names run in descending text order, and the values follow no
         * order. vp_content is 0x7f0802a9, viewstub_reduce_price is 0x7f0805a6 and viewpager is
         * 0x7f08014c. The names are descending because 'p' sorts after 'i' in "vp" against "vi",
         * and 's' sorts after 'p' in "views" against "viewp".
         */
        public static final int vp_content = 0x7f0802a9;
        public static final int viewstub_reduce_price = 0x7f0805a6;
        /**
         * viewpager (0x7f08014c) is listed before view_shade (0x7f080537) in this descending run
         * because 'p' (0x70) sorts after '_' (0x5F). The value of one field gives no hint of its
         * neighbour's: here the next value is larger by 0x3eb.
         */
        public static final int viewpager = 0x7f08014c;
        public static final int view_shade = 0x7f080537;
        public static final int view_detail_line = 0x7f080297;
        public static final int tv_toast_brand_list = 0x7f080138;
        public static final int tv_title_content = 0x7f080404;
        /**
         * tv_title (0x7f0802a1) follows tv_title_content (0x7f080404). In descending order the
         * longer name comes first when one name is a prefix of the other. The values run opposite
         * to that: tv_title is the smaller number.
         */
        public static final int tv_title = 0x7f0802a1;
        public static final int tv_tag_go_public_serial_latest = 0x7f0803ae;
        public static final int tv_suv_name = 0x7f080296;
        public static final int tv_small_car_name = 0x7f080295;
        public static final int tv_show_price = 0x7f08029d;
        public static final int tv_relate = 0x7f0804c6;
        public static final int tv_reduced_price = 0x7f080369;
        public static final int tv_package_title = 0x7f08078a;
        public static final int tv_package_price = 0x7f080789;
        public static final int tv_package_intro = 0x7f080788;
        public static final int tv_package_close = 0x7f080787;
        public static final int tv_on_sale = 0x7f0803ad;
        public static final int tv_mpv_name = 0x7f080294;
        public static final int tv_like_big = 0x7f080368;
        public static final int tv_like = 0x7f080367;
        public static final int tv_kefu = 0x7f080366;
        public static final int tv_float_tip = 0x7f080548;
        public static final int tv_float_brand = 0x7f080277;
        public static final int tv_detail = 0x7f080951;
        public static final int tv_coupon_name = 0x7f080950;
        public static final int tv_coupon_money = 0x7f08094f;
        public static final int tv_config_title = 0x7f080786;
        public static final int tv_config_only = 0x7f08093e;
        public static final int tv_config_close = 0x7f080785;
        public static final int tv_config = 0x7f080784;
        public static final int tv_commit = 0x7f0803ff;
        public static final int tv_clear_config = 0x7f080782;
        public static final int tv_cf_num = 0x7f080491;
        public static final int tv_cf_desc = 0x7f080490;
        public static final int tv_car_type_list = 0x7f0803ac;
        public static final int tv_car_price = 0x7f0801d0;
        public static final int tv_car_name = 0x7f0801cf;
        public static final int tv_car_ar = 0x7f0803ab;
        public static final int tv_cancel = 0x7f080107;
        public static final int tv_ask_price = 0x7f080365;
        public static final int tv_all_price = 0x7f08029c;
        /**
         * tvBottomPrice (0x7f0802a8), tvBottomDesc and tvAskPrice come after every tv_ name in
         * this run. In descending order '_' (0x5F) sorts above 'B' (0x42) and 'A' (0x41), so tv_
         * names come first. tvBottomPrice precedes tvBottomDesc because 'P' sorts above 'D'.
         */
        public static final int tvBottomPrice = 0x7f0802a8;
        public static final int tvBottomDesc = 0x7f0802a7;
        public static final int tvAskPrice = 0x7f0802a6;
        public static final int trl_root_view = 0x7f0804fd;
        public static final int tr_rootview = 0x7f08048f;
        public static final int top_view = 0x7f080536;
        public static final int title_tab = 0x7f080364;
        public static final int tabView = 0x7f080223;
        public static final int sv_content_page = 0x7f080940;
        public static final int sv_content = 0x7f080781;
        public static final int sliding_view = 0x7f0804fc;
        public static final int sliding_layer = 0x7f0804fb;
        public static final int second_no_image = 0x7f080556;
        public static final int second_image_content = 0x7f080555;
        public static final int second_image_change = 0x7f080554;
        public static final int second_empty = 0x7f080553;
        public static final int second_car_image = 0x7f080552;
        public static final int sc_car_num = 0x7f080276;
        public static final int rv_selected_labels = 0x7f080275;
        public static final int rv_price = 0x7f08029b;
        public static final int rv_brand_list = 0x7f080137;
        public static final int rv_brand_content = 0x7f080274;
        public static final int rlv_category_content = 0x7f08077a;
        public static final int rl_list = 0x7f0803fd;
        public static final int rl_footer = 0x7f0803fc;
        public static final int rl_empty_page = 0x7f08077d;
        public static final int rl_content = 0x7f080136;
        public static final int right_img_btn_hor = 0x7f080260;
        public static final int rg_filtrate = 0x7f080527;
        public static final int refresh_view = 0x7f080534;
        public static final int refresh_layout = 0x7f08031c;
        public static final int recyclerview = 0x7f080533;
        /**
         * recyclerview (0x7f080533) precedes recyclerView (0x7f080292) here. These are two fields
         * whose names differ only by the case of one letter, and Java treats them as different
         * identifiers. A caller that types the wrong case silently gets the other value,
         * 0x7f080292 instead of 0x7f080533.
         */
        public static final int recyclerView = 0x7f080292;
        public static final int rcv_relate_list = 0x7f0804c5;
        public static final int rb_price = 0x7f08029a;
        public static final int rb_level = 0x7f080526;
        public static final int rb_config = 0x7f080525;
        public static final int rb_brand = 0x7f080524;
        public static final int quickindex = 0x7f080546;
        public static final int qi_letter_sidebar = 0x7f080273;
        public static final int qi_brand_list = 0x7f080135;
        public static final int popup_bg_bottom = 0x7f08048e;
        public static final int popup_bg = 0x7f08048d;
        public static final int param_view = 0x7f08048c;
        public static final int param_content = 0x7f08048b;
        public static final int np2 = 0x7f08046e;
        public static final int np1 = 0x7f08046d;
        public static final int matches_number = 0x7f0803aa;
        public static final int main_content = 0x7f0801bd;
        /**
         * mRecyclerView (0x7f080783), mIvCfArrow (0x7f08048a) and mFlowLayout (0x7f08077c) sit
         * after main_content in this descending run. 'a' (0x61) sorts above uppercase 'R', 'I' and
         * 'F'. Among the three, 'R' is highest, then 'I', then 'F'.
         */
        public static final int mRecyclerView = 0x7f080783;
        public static final int mIvCfArrow = 0x7f08048a;
        public static final int mFlowLayout = 0x7f08077c;
        public static final int lv_sliding = 0x7f080489;
        public static final int ll_title_content = 0x7f080362;
        public static final int ll_select_suv = 0x7f080290;
        public static final int ll_select_small_car = 0x7f08028f;
        public static final int ll_select_mpv = 0x7f08028e;
        public static final int ll_footer = 0x7f0803fa;
        public static final int ll_filtrate = 0x7f080532;
        public static final int ll_cf = 0x7f080488;
        public static final int ll_car_filter = 0x7f080487;
        public static final int llXunDiJia = 0x7f0802a5;
        public static final int list_view = 0x7f080129;
        public static final int level_detail_list = 0x7f08028d;
        public static final int left_img_btn_hor = 0x7f08025f;
        public static final int iv_suv_image = 0x7f08028b;
        public static final int iv_suv_arrow = 0x7f08028a;
        public static final int iv_small_car_image = 0x7f080289;
        public static final int iv_small_car_arrow = 0x7f080288;
        public static final int iv_select_category = 0x7f0804fa;
        public static final int iv_open = 0x7f08094e;
        public static final int iv_mpv_image = 0x7f080286;
        public static final int iv_mpv_arrow = 0x7f080285;
        public static final int iv_flag_compare = 0x7f080486;
        public static final int iv_close = 0x7f0800e9;
        public static final int iv_car_image = 0x7f0803a9;
        public static final int iv_car_icon = 0x7f08094d;
        public static final int iv_car_cover = 0x7f08094c;
        public static final int iv_brandtype_compare_float_img = 0x7f080485;
        public static final int iv_back = 0x7f0803f9;
        public static final int id_ll_compare_hor = 0x7f080255;
        public static final int id_fl_parameter = 0x7f080254;
        public static final int id_fl_compare_winow = 0x7f080253;
        public static final int home_content = 0x7f080531;
        public static final int gv_config_filter = 0x7f08093d;
        public static final int fv_car_filter = 0x7f080484;
        public static final int flowlayout = 0x7f08093f;
        public static final int fl_xinnengyuan = 0x7f080284;
        public static final int fl_shade = 0x7f080283;
        public static final int fl_haohuapinpai = 0x7f080282;
        public static final int fl_config_confrim = 0x7f080299;
        public static final int fl_button = 0x7f080272;
        public static final int first_no_image = 0x7f080551;
        public static final int first_image_content = 0x7f080550;
        public static final int first_image_change = 0x7f08054f;
        public static final int first_empty = 0x7f08054e;
        public static final int first_car_image = 0x7f08054d;
        public static final int divider = 0x7f0803a8;
        public static final int delete_view = 0x7f0804c4;
        public static final int delete_container = 0x7f0804c3;
        public static final int delete_clear = 0x7f0804c2;
        public static final int content = 0x7f0800a7;
        public static final int container = 0x7f080114;
        public static final int compare_view = 0x7f0804c1;
        public static final int compare_prompt = 0x7f0804c0;
        public static final int compare_container = 0x7f0804bf;
        public static final int clues_rl_phone = 0x7f0800dc;
        public static final int clues_iv_phone_close = 0x7f0800d8;
        public static final int clues_iv_anquan = 0x7f0800d6;
        public static final int clues_edittext_mobile = 0x7f0800d4;
        public static final int cb_select_xinnengyuan = 0x7f080280;
        public static final int cb_select_pika = 0x7f08027f;
        public static final int cb_select_paoche = 0x7f08027e;
        public static final int cb_select_mianbao = 0x7f08027d;
        public static final int cb_select_haohuapinpai = 0x7f08027c;
        public static final int cb_order = 0x7f080522;
        /**
         * From carmodel_wheel_date_picker down to carmodel_advert_tip the carmodel_ names keep
         * descending text order. For example, carmodel_vp_5g (0x7f080341) precedes
         * carmodel_viewpager (0x7f0801fc) because 'p' sorts above 'i'. Their values again follow
         * no order, so no carmodel_ id can be found by counting from a neighbour.
         */
        public static final int carmodel_wheel_date_picker = 0x7f08046f;
        public static final int carmodel_vp_5g = 0x7f080341;
        public static final int carmodel_viewpager = 0x7f0801fc;
        public static final int carmodel_view_tp_click = 0x7f080384;
        public static final int carmodel_view_pager = 0x7f0801c8;
        public static final int carmodel_view_other_line = 0x7f080928;
        public static final int carmodel_two_right = 0x7f08040a;
        public static final int carmodel_two_left = 0x7f080409;
        public static final int carmodel_tv_vv_tax = 0x7f080330;
        public static final int carmodel_tv_use_tax = 0x7f080927;
        public static final int carmodel_tv_transportation_insurance = 0x7f080926;
        public static final int carmodel_tv_tp_choice_car = 0x7f080383;
        public static final int carmodel_tv_top_car_price = 0x7f08047c;
        public static final int carmodel_tv_top_car_name = 0x7f08047b;
        public static final int carmodel_tv_top_ask_price = 0x7f080472;
        public static final int carmodel_tv_title = 0x7f08032f;
        public static final int carmodel_tv_the_lowest = 0x7f080910;
        public static final int carmodel_tv_tax = 0x7f080925;
        public static final int carmodel_tv_submit = 0x7f08024a;
        public static final int carmodel_tv_shangpaifei = 0x7f080924;
        public static final int carmodel_tv_sali = 0x7f08032e;
        public static final int carmodel_tv_remark = 0x7f08032d;
        public static final int carmodel_tv_reduce_notify_price_top = 0x7f08047a;
        public static final int carmodel_tv_reduce_notify_price_bottom = 0x7f080479;
        public static final int carmodel_tv_push_invoice = 0x7f080318;
        public static final int carmodel_tv_purchase_tax = 0x7f08032c;
        public static final int carmodel_tv_price_desc = 0x7f0803a7;
        public static final int carmodel_tv_pic_count = 0x7f08040d;
        public static final int carmodel_tv_pay_type = 0x7f08032b;
        public static final int carmodel_tv_other = 0x7f080923;
        public static final int carmodel_tv_numbers = 0x7f08032a;
        public static final int carmodel_tv_num = 0x7f0802c7;
        public static final int carmodel_tv_master_name = 0x7f08033e;
        public static final int carmodel_tv_look_more = 0x7f080908;
        public static final int carmodel_tv_look_detail = 0x7f080922;
        public static final int carmodel_tv_local_price = 0x7f08068a;
        public static final int carmodel_tv_land_prices_tip = 0x7f080921;
        public static final int carmodel_tv_know = 0x7f08041d;
        public static final int carmodel_tv_keep_value = 0x7f08040e;
        public static final int carmodel_tv_jump = 0x7f080249;
        public static final int carmodel_tv_invoice_tip = 0x7f080329;
        public static final int carmodel_tv_invoice_other_information = 0x7f080328;
        public static final int carmodel_tv_invoice_date = 0x7f08090d;
        public static final int carmodel_tv_invoice_carname = 0x7f08090c;
        public static final int carmodel_tv_invoice_address = 0x7f08090b;
        public static final int carmodel_tv_get_markdown = 0x7f08041c;
        public static final int carmodel_tv_contact_us = 0x7f080903;
        public static final int carmodel_tv_commercial_insurance = 0x7f080920;
        public static final int carmodel_tv_color = 0x7f0802a4;
        public static final int carmodel_tv_city = 0x7f08033d;
        public static final int carmodel_tv_cinsurance = 0x7f080327;
        public static final int carmodel_tv_choose_title = 0x7f08093c;
        public static final int carmodel_tv_choose_service_charge = 0x7f080317;
        public static final int carmodel_tv_choose_price = 0x7f080316;
        public static final int carmodel_tv_choose_merchant = 0x7f080315;
        public static final int carmodel_tv_choose_invoce = 0x7f080314;
        public static final int carmodel_tv_choose_intro = 0x7f08093b;
        public static final int carmodel_tv_choose_date = 0x7f080313;
        public static final int carmodel_tv_choose_city = 0x7f080312;
        public static final int carmodel_tv_choose_car = 0x7f080311;
        public static final int carmodel_tv_check_invoice = 0x7f080310;
        public static final int carmodel_tv_card_fee = 0x7f080326;
        public static final int carmodel_tv_car_reduce_prices = 0x7f08091f;
        public static final int carmodel_tv_car_prices = 0x7f08091e;
        public static final int carmodel_tv_car_land_prices = 0x7f08091d;
        public static final int carmodel_tv_car_guide_price = 0x7f08091c;
        public static final int carmodel_tv_car = 0x7f0802b0;
        public static final int carmodel_tv_bottom_car_price = 0x7f080478;
        public static final int carmodel_tv_bottom_car_name = 0x7f080477;
        public static final int carmodel_tv_bottom_ask_price = 0x7f080471;
        public static final int carmodel_tv_back = 0x7f08034c;
        public static final int carmodel_tv_ask_price = 0x7f0802af;
        public static final int carmodel_top_share_container = 0x7f0804f4;
        public static final int carmodel_top_share_bg = 0x7f0804f3;
        public static final int carmodel_top_content = 0x7f0801d7;
        public static final int carmodel_top_container = 0x7f0804f2;
        public static final int carmodel_tl_tp_tab = 0x7f080381;
        public static final int carmodel_title_share = 0x7f080360;
        public static final int carmodel_title_bar_back = 0x7f08035f;
        public static final int carmodel_three_right_top = 0x7f080406;
        public static final int carmodel_three_right_bottom = 0x7f080407;
        public static final int carmodel_three_left = 0x7f080405;
        public static final int carmodel_textview_news = 0x7f0803a6;
        public static final int carmodel_tabs_5g = 0x7f080340;
        public static final int carmodel_tabs = 0x7f0804f1;
        public static final int carmodel_stub_scroll_empty = 0x7f080498;
        public static final int carmodel_stick_text = 0x7f0804b7;
        public static final int carmodel_stick_image = 0x7f0804b6;
        public static final int carmodel_stick_header = 0x7f0804b5;
        public static final int carmodel_share_content = 0x7f0804b4;
        public static final int carmodel_shade = 0x7f0802ae;
        public static final int carmodel_scroll_root = 0x7f08030f;
        public static final int carmodel_rv_tp_tp_list = 0x7f080380;
        public static final int carmodel_rv_near = 0x7f080907;
        public static final int carmodel_rlv_dealers = 0x7f080906;
        public static final int carmodel_rlv_car_recommend = 0x7f080929;
        public static final int carmodel_rlv = 0x7f0804bd;
        public static final int carmodel_rl_choose_package = 0x7f08093a;
        public static final int carmodel_riv_one = 0x7f08040c;
        public static final int carmodel_rg_dealer_selector = 0x7f080905;
        public static final int carmodel_refresh_vr_5g = 0x7f0805a9;
        public static final int carmodel_refresh_5g_live = 0x7f0805aa;
        public static final int carmodel_rcv_5g_live = 0x7f0805ab;
        /**
         * carmodel_all_car_tv (0x7f0805ac) through cl_content (0x7f0805b1) rise by one per line,
         * from 0x7f0805ac to 0x7f0805b1. This breaks the descending name order of the lines around
         * them. Java places no order on field declarations, so each of these fields still yields
         * exactly its literal wherever it is read.
         */
        public static final int carmodel_all_car_tv = 0x7f0805ac;
        public static final int carmodel_all_car_sort_rv = 0x7f0805ad;
        public static final int carmodel_container_rl = 0x7f0805ae;
        public static final int recycler_view = 0x7f0805af;
        public static final int bp_refresh_layout = 0x7f0805b0;
        public static final int cl_content = 0x7f0805b1;
        public static final int carmodel_refresh_view_tp_refresh = 0x7f08037f;
        public static final int carmodel_refresh_view = 0x7f0802ad;
        public static final int carmodel_refresh_layout = 0x7f0802f5;
        public static final int carmodel_recycler_view = 0x7f0804ca;
        public static final int carmodel_recycler_veiw = 0x7f0802ac;
        public static final int carmodel_recommend_list = 0x7f0802e5;
        public static final int carmodel_rcv_5g_vr = 0x7f0805a8;
        public static final int carmodel_rb_reduce_max = 0x7f080904;
        public static final int carmodel_rank_radiogroup = 0x7f080776;
        /**
         * carmodel_rank_radiobutton_5 (0x7f080775) down to carmodel_rank_radiobutton_1
         * (0x7f080771) fall by one per line. So, only within this group, radiobutton_n equals
         * 0x7f080770 plus n. For example, radiobutton_3 is 0x7f080770 + 3 = 0x7f080773.
         */
        public static final int carmodel_rank_radiobutton_5 = 0x7f080775;
        public static final int carmodel_rank_radiobutton_4 = 0x7f080774;
        public static final int carmodel_rank_radiobutton_3 = 0x7f080773;
        public static final int carmodel_rank_radiobutton_2 = 0x7f080772;
        public static final int carmodel_rank_radiobutton_1 = 0x7f080771;
        public static final int carmodel_ptr_layout = 0x7f0804c8;
        public static final int carmodel_price_view = 0x7f0802e4;
        public static final int carmodel_praise_text = 0x7f0804b3;
        public static final int carmodel_praise_icon = 0x7f0804b2;
        public static final int carmodel_praise_content = 0x7f0804b1;
        public static final int carmodel_pic_view = 0x7f0802e3;
        public static final int carmodel_parent = 0x7f080516;
        public static final int carmodel_nsv_content = 0x7f0805a3;
        public static final int carmodel_market_newcar_modeltag = 0x7f0803a4;
        public static final int carmodel_market_car_rv = 0x7f08055f;
        public static final int carmodel_map_view = 0x7f0801d5;
        public static final int carmodel_make_sure = 0x7f08046c;
        public static final int carmodel_loading_content = 0x7f0801f7;
        public static final int carmodel_loading_container = 0x7f080233;
        public static final int carmodel_ll_vv_tax = 0x7f080325;
        public static final int carmodel_ll_two = 0x7f08040b;
        public static final int carmodel_ll_tip = 0x7f08091b;
        public static final int carmodel_ll_three = 0x7f080408;
        public static final int carmodel_ll_sali = 0x7f080324;
        public static final int carmodel_ll_remark = 0x7f080323;
        public static final int carmodel_ll_reduce_tip_container = 0x7f080476;
        public static final int carmodel_ll_reduce_container = 0x7f080475;
        public static final int carmodel_ll_push_photo = 0x7f08030e;
        public static final int carmodel_ll_purchase_tax = 0x7f080322;
        public static final int carmodel_ll_pay_type = 0x7f080321;
        public static final int carmodel_ll_other = 0x7f08091a;
        public static final int carmodel_ll_loading_content = 0x7f08033b;
        public static final int carmodel_ll_list_content = 0x7f08033a;
        public static final int carmodel_ll_empty = 0x7f080410;
        public static final int carmodel_ll_content = 0x7f08030d;
        public static final int carmodel_ll_conditions = 0x7f0802ab;
        public static final int carmodel_ll_cinsurance = 0x7f080320;
        public static final int carmodel_ll_choose_service_charge = 0x7f08030c;
        public static final int carmodel_ll_choose_price = 0x7f08030b;
        public static final int carmodel_ll_choose_merchant = 0x7f08030a;
        public static final int carmodel_ll_choose_invoce = 0x7f080309;
        public static final int carmodel_ll_choose_date = 0x7f080308;
        public static final int carmodel_ll_choose_city = 0x7f080307;
        public static final int carmodel_ll_choose_car = 0x7f080306;
        public static final int carmodel_ll_card_fee = 0x7f08031f;
        public static final int carmodel_ll_ask_price = 0x7f08090f;
        public static final int carmodel_ll_advert = 0x7f0803a3;
        public static final int carmodel_ll_5g_serials_container = 0x7f0805a7;
        public static final int carmodel_list_used_car_text_city = 0x7f080395;
        public static final int carmodel_list_used_car_shade = 0x7f080394;
        public static final int carmodel_list_used_car_refresh_layout = 0x7f080393;
        public static final int carmodel_list_used_car_layout_content = 0x7f080392;
        public static final int carmodel_list_used_car_layout_back = 0x7f080391;
        public static final int carmodel_list_used_car_cb_year = 0x7f080390;
        public static final int carmodel_list_used_car_cb_mileage = 0x7f08038f;
        public static final int carmodel_iv_tp_back = 0x7f0802e9;
        public static final int carmodel_iv_tp_add = 0x7f0802f3;
        public static final int carmodel_iv_selcar = 0x7f0805a2;
        public static final int carmodel_iv_invoice_iamge = 0x7f08090a;
        public static final int carmodel_iv_invoice_example = 0x7f080305;
        public static final int carmodel_iv_close = 0x7f0803eb;
        public static final int carmodel_iv_back = 0x7f0802a2;
        public static final int carmodel_is_car_owner = 0x7f0805dd;
        public static final int carmodel_invoice_text = 0x7f0805dc;
        public static final int carmodel_invoice_back = 0x7f080304;
        public static final int carmodel_index_bar = 0x7f080515;
        public static final int carmodel_icon_bar_liked_big = 0x7f08035d;
        public static final int carmodel_history_car_loading_layout = 0x7f08038e;
        public static final int carmodel_header_viewpager = 0x7f080232;
        public static final int carmodel_four = 0x7f0804de;
        public static final int carmodel_float_tip = 0x7f080512;
        public static final int carmodel_fl_title = 0x7f080303;
        public static final int carmodel_fl_reupload = 0x7f080302;
        public static final int carmodel_fl_pic = 0x7f080909;
        public static final int carmodel_fl_photo = 0x7f080301;
        public static final int carmodel_fl_loading = 0x7f08050d;
        public static final int carmodel_fl_content = 0x7f080300;
        public static final int carmodel_fl_ask_price = 0x7f0802aa;
        public static final int carmodel_favorite_bpr = 0x7f0804c9;
        public static final int carmodel_end_float = 0x7f0802e2;
        public static final int carmodel_dialog_title = 0x7f080474;
        public static final int carmodel_detail_list = 0x7f0802e1;
        public static final int carmodel_detail_info = 0x7f0802e0;
        public static final int carmodel_dealer_list = 0x7f0802df;
        public static final int carmodel_coordinatorlayout = 0x7f0801d4;
        public static final int carmodel_content = 0x7f080215;
        public static final int carmodel_container_smart = 0x7f080518;
        public static final int carmodel_container = 0x7f0801d2;
        public static final int carmodel_contact_us = 0x7f0802de;
        public static final int carmodel_comment_text = 0x7f0804b0;
        public static final int carmodel_comment_content = 0x7f0804a9;
        public static final int carmodel_collect_subscribe = 0x7f080473;
        public static final int carmodel_close = 0x7f0801d1;
        public static final int carmodel_cl_tp_loading = 0x7f08037e;
        public static final int carmodel_chart = 0x7f08040f;
        /**
         * carmodel_cb_level_4 (0x7f080248) to carmodel_cb_level_1 (0x7f080245), and
         * carmodel_cb_budget_4 (0x7f080244) to carmodel_cb_budget_1 (0x7f080241), are eight
         * consecutive values. Within each group the value equals a base plus the suffix digit:
         * 0x7f080244 + n for level and 0x7f080240 + n for budget.
         */
        public static final int carmodel_cb_level_4 = 0x7f080248;
        public static final int carmodel_cb_level_3 = 0x7f080247;
        public static final int carmodel_cb_level_2 = 0x7f080246;
        public static final int carmodel_cb_level_1 = 0x7f080245;
        public static final int carmodel_cb_budget_4 = 0x7f080244;
        public static final int carmodel_cb_budget_3 = 0x7f080243;
        public static final int carmodel_cb_budget_2 = 0x7f080242;
        public static final int carmodel_cb_budget_1 = 0x7f080241;
        public static final int carmodel_car_filter_ll_root = 0x7f080862;
        public static final int carmodel_cancel = 0x7f08046b;
        public static final int carmodel_bottom_content = 0x7f08022e;
        public static final int carmodel_back_5g = 0x7f08033f;
        public static final int carmodel_ask_price = 0x7f08014e;
        public static final int carmodel_advert_value = 0x7f0803a2;
        public static final int carmodel_advert_tip = 0x7f0803a1;
        public static final int carmdoel_usedcar_webview = 0x7f08054b;
        public static final int car_vs_text = 0x7f0801e3;
        public static final int car_view_pager = 0x7f08014d;
        public static final int car_target_text = 0x7f0801e2;
        public static final int car_tab_layout = 0x7f0801e1;
        public static final int car_start_image_compare = 0x7f08054c;
        public static final int car_recycler_view = 0x7f0801e0;
        public static final int car_recyclerView = 0x7f08050c;
        public static final int car_publish = 0x7f08013a;
        public static final int car_origin_text = 0x7f0801df;
        public static final int car_name_content = 0x7f080218;
        public static final int car_name = 0x7f080ba3;
        public static final int car_image_compare_container = 0x7f0801de;
        public static final int car_close = 0x7f080216;
        public static final int car_big_image_param_text = 0x7f0801e6;
        public static final int car_back = 0x7f0801dd;
        public static final int button_category = 0x7f080480;
        public static final int button = 0x7f08076a;
        public static final int btn_view = 0x7f080298;
        public static final int back_top = 0x7f08035c;
        public static final int add_view = 0x7f0804be;
        public static final int add_compare = 0x7f0803b2;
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
         * _iv_back (2131492873) sits between Translate (2131492872) and a_v_f (2131492874). '_'
         * (0x5F) sorts after every uppercase letter and before every lowercase letter. A leading
         * underscore is a legal start for a Java identifier, so the name compiles as written.
         */
        @IdRes
        public static final int _iv_back = 2131492873;
        @IdRes
        public static final int a_v_f = 2131492874;
        /**
         * action0 (2131492875) precedes action_bar (2131492876) because the digit '0' (0x30) sorts
         * before '_' (0x5F). action_bar precedes action_bar_activity_content (2131492877) because
         * a prefix sorts first. action_image, at 2131492886, is the last and highest value in the
         * run.
         */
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

    /**
     * Declares the drawable resource identifiers in the range from clues_selector_price_ask to
     * gallery_pb_loading.
     */
    public static final class drawable {
        /**
         * DrawableRes is not among the imports at the top of the file, so each annotation in this
         * class is written with its full package name. The class holds 278 fields, each one more
         * than the field above it, from 2131296922 (0x7f09029a) to 2131297199 (0x7f0903af). Names
         * are in ascending text order.
         */
        @android.support.annotation.DrawableRes
        public static final int clues_selector_price_ask = 2131296922;
        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_liebiaoqianjini = 2131296923;
        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_message = 2131296924;
        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_phone = 2131296925;
        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_time = 2131296926;
        @android.support.annotation.DrawableRes
        public static final int clues_shape_100dp_ff4b3b = 2131296927;
        @android.support.annotation.DrawableRes
        public static final int clues_shape_bottom_16dp_ffffff = 2131296928;
        @android.support.annotation.DrawableRes
        public static final int clues_shape_c_10_ff4b3b = 2131296929;
        @android.support.annotation.DrawableRes
        public static final int clues_shape_c_ff4b3b_round_100 = 2131296930;
        @android.support.annotation.DrawableRes
        public static final int clues_shape_ffffff_top_round_16 = 2131296931;
        @android.support.annotation.DrawableRes
        public static final int clues_skin_d_f8f8f8_rounded_44dp = 2131296932;
        @android.support.annotation.DrawableRes
        public static final int clues_skin_d_red_rounded_44dp = 2131296933;
        @android.support.annotation.DrawableRes
        public static final int clues_xuanche_ico_down = 2131296934;
        @android.support.annotation.DrawableRes
        public static final int clues_xuanche_ico_xuanzhong = 2131296935;
        @android.support.annotation.DrawableRes
        public static final int clues_zongshu_list_shuaxin = 2131296936;
        /**
         * common_button_blue_bg_1 (2131296937) begins the common_ run, which reaches 2131297054 at
         * common_user_avator_holder. common_button_line_bg (2131296941) precedes
         * common_button_line_bg_dark (2131296942) because a prefix sorts first. Both precede
         * common_button_line_font because "bg" sorts before "font".
         */
        @android.support.annotation.DrawableRes
        public static final int common_button_blue_bg_1 = 2131296937;
        @android.support.annotation.DrawableRes
        public static final int common_button_blue_font = 2131296938;
        @android.support.annotation.DrawableRes
        public static final int common_button_gray_bg = 2131296939;
        @android.support.annotation.DrawableRes
        public static final int common_button_gray_font = 2131296940;
        @android.support.annotation.DrawableRes
        public static final int common_button_line_bg = 2131296941;
        @android.support.annotation.DrawableRes
        public static final int common_button_line_bg_dark = 2131296942;
        @android.support.annotation.DrawableRes
        public static final int common_button_line_font = 2131296943;
        @android.support.annotation.DrawableRes
        public static final int common_button_red_bg_1 = 2131296944;
        @android.support.annotation.DrawableRes
        public static final int common_button_red_bg_2 = 2131296945;
        @android.support.annotation.DrawableRes
        public static final int common_button_red_bg_3 = 2131296946;
        @android.support.annotation.DrawableRes
        public static final int common_button_red_font = 2131296947;
        @android.support.annotation.DrawableRes
        public static final int common_car_owner = 2131296948;
        @android.support.annotation.DrawableRes
        public static final int common_close_dialog = 2131296949;
        @android.support.annotation.DrawableRes
        public static final int common_comment_button_shape_selector = 2131296950;
        @android.support.annotation.DrawableRes
        public static final int common_comment_button_textcolor_selector = 2131296951;
        @android.support.annotation.DrawableRes
        public static final int common_comment_ic_album_normal = 2131296952;
        @android.support.annotation.DrawableRes
        public static final int common_comment_ic_album_press = 2131296953;
        @android.support.annotation.DrawableRes
        public static final int common_comment_ic_emoji_normal = 2131296954;
        @android.support.annotation.DrawableRes
        public static final int common_comment_ic_emoji_press = 2131296955;
        @android.support.annotation.DrawableRes
        public static final int common_d_banzhu_rect = 2131296956;
        @android.support.annotation.DrawableRes
        public static final int common_d_default_img_holder_light = 2131296957;
        @android.support.annotation.DrawableRes
        public static final int common_d_segment_live_tips = 2131296958;
        @android.support.annotation.DrawableRes
        public static final int common_d_white_back = 2131296959;
        @android.support.annotation.DrawableRes
        public static final int common_dialog_loading_white = 2131296960;
        @android.support.annotation.DrawableRes
        public static final int common_discuss_bg = 2131296961;
        @android.support.annotation.DrawableRes
        public static final int common_drawable_emoji_type_selector = 2131296962;
        @android.support.annotation.DrawableRes
        public static final int common_ic_back = 2131296963;
        @android.support.annotation.DrawableRes
        public static final int common_ic_back_cross = 2131296964;
        @android.support.annotation.DrawableRes
        public static final int common_ic_empty = 2131296965;
        /**
         * common_ic_jiazai_0 to common_ic_jiazai_29 sort as text, not as numbers. The order is _0
         * (2131296966), _1, _10 to _19 (2131296968 to 2131296977), _2 (2131296978), _20 to _29,
         * then _3 (2131296989) to _9 (2131296995). Adding n to the value of _0 does not give _n:
         * 2131296966 + 2 is _10, not _2.
         */
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_0 = 2131296966;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_1 = 2131296967;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_10 = 2131296968;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_11 = 2131296969;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_12 = 2131296970;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_13 = 2131296971;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_14 = 2131296972;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_15 = 2131296973;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_16 = 2131296974;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_17 = 2131296975;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_18 = 2131296976;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_19 = 2131296977;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_2 = 2131296978;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_20 = 2131296979;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_21 = 2131296980;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_22 = 2131296981;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_23 = 2131296982;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_24 = 2131296983;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_25 = 2131296984;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_26 = 2131296985;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_27 = 2131296986;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_28 = 2131296987;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_29 = 2131296988;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_3 = 2131296989;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_4 = 2131296990;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_5 = 2131296991;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_6 = 2131296992;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_7 = 2131296993;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_8 = 2131296994;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_9 = 2131296995;
        @android.support.annotation.DrawableRes
        public static final int common_ic_system_panel = 2131296996;
        @android.support.annotation.DrawableRes
        public static final int common_ic_systemsetting_closed = 2131296997;
        @android.support.annotation.DrawableRes
        public static final int common_ic_tab_indictor = 2131296998;
        @android.support.annotation.DrawableRes
        public static final int common_ic_v_blue = 2131296999;
        @android.support.annotation.DrawableRes
        public static final int common_ic_v_yellow = 2131297000;
        @android.support.annotation.DrawableRes
        public static final int common_ico_progress = 2131297001;
        @android.support.annotation.DrawableRes
        public static final int common_loading_anim = 2131297002;
        /**
         * common_ptr_l_0 to common_ptr_l_29 follow the same text order as the jiazai set. _0 is
         * 2131297003 and _1 is 2131297004, then _10 to _19 occupy 2131297005 to 2131297014. _2 is
         * 2131297015, _20 to _29 fill 2131297016 to 2131297025, and _3 to _9 run from 2131297026
         * to 2131297032.
         */
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_0 = 2131297003;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_1 = 2131297004;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_10 = 2131297005;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_11 = 2131297006;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_12 = 2131297007;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_13 = 2131297008;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_14 = 2131297009;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_15 = 2131297010;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_16 = 2131297011;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_17 = 2131297012;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_18 = 2131297013;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_19 = 2131297014;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_2 = 2131297015;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_20 = 2131297016;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_21 = 2131297017;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_22 = 2131297018;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_23 = 2131297019;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_24 = 2131297020;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_25 = 2131297021;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_26 = 2131297022;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_27 = 2131297023;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_28 = 2131297024;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_29 = 2131297025;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_3 = 2131297026;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_4 = 2131297027;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_5 = 2131297028;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_6 = 2131297029;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_7 = 2131297030;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_8 = 2131297031;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_9 = 2131297032;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_loading_anim = 2131297033;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_nomore = 2131297034;
        @android.support.annotation.DrawableRes
        public static final int common_rect_corners_333333_333333 = 2131297035;
        @android.support.annotation.DrawableRes
        public static final int common_rectangle_corners_ffffff_ffffff_12 = 2131297036;
        @android.support.annotation.DrawableRes
        public static final int common_round_red_rect = 2131297037;
        @android.support.annotation.DrawableRes
        public static final int common_shadow_bg = 2131297038;
        @android.support.annotation.DrawableRes
        public static final int common_shap_c_f8f8f8_top_round_8 = 2131297039;
        @android.support.annotation.DrawableRes
        public static final int common_shape_c_stroke_e6e6e6e6 = 2131297040;
        @android.support.annotation.DrawableRes
        public static final int common_systemsetting_layout_bg = 2131297041;
        @android.support.annotation.DrawableRes
        public static final int common_task_bg = 2131297042;
        @android.support.annotation.DrawableRes
        public static final int common_task_content_img = 2131297043;
        @android.support.annotation.DrawableRes
        public static final int common_task_img1 = 2131297044;
        @android.support.annotation.DrawableRes
        public static final int common_task_img2 = 2131297045;
        @android.support.annotation.DrawableRes
        public static final int common_tip_image_empty_black = 2131297046;
        @android.support.annotation.DrawableRes
        public static final int common_tip_image_empty_blue = 2131297047;
        @android.support.annotation.DrawableRes
        public static final int common_tip_image_failure = 2131297048;
        @android.support.annotation.DrawableRes
        public static final int common_tip_image_load_failure = 2131297049;
        @android.support.annotation.DrawableRes
        public static final int common_tip_image_load_failure_black = 2131297050;
        @android.support.annotation.DrawableRes
        public static final int common_tip_image_load_success = 2131297051;
        @android.support.annotation.DrawableRes
        public static final int common_tip_image_net_error = 2131297052;
        @android.support.annotation.DrawableRes
        public static final int common_tip_image_net_error_black = 2131297053;
        @android.support.annotation.DrawableRes
        public static final int common_user_avator_holder = 2131297054;
        @android.support.annotation.DrawableRes
        public static final int component_add_attention = 2131297055;
        @android.support.annotation.DrawableRes
        public static final int component_add_attention_icon = 2131297056;
        @android.support.annotation.DrawableRes
        public static final int component_address_popup_bg = 2131297057;
        /**
         * component_anim_zan_06 to component_anim_zan_28 use two-digit, zero-padded suffixes, so
         * text order and numeric order agree. The value is 2131297052 plus the suffix. For
         * example, _06 is 2131297058, _17 is 2131297069 and _28 is 2131297080.
         * component_anim_zan_anim_list (2131297081) follows because letters sort after digits.
         */
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_06 = 2131297058;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_07 = 2131297059;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_08 = 2131297060;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_09 = 2131297061;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_10 = 2131297062;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_11 = 2131297063;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_12 = 2131297064;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_13 = 2131297065;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_14 = 2131297066;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_15 = 2131297067;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_16 = 2131297068;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_17 = 2131297069;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_18 = 2131297070;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_19 = 2131297071;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_20 = 2131297072;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_21 = 2131297073;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_22 = 2131297074;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_23 = 2131297075;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_24 = 2131297076;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_25 = 2131297077;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_26 = 2131297078;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_27 = 2131297079;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_28 = 2131297080;
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_anim_list = 2131297081;
        @android.support.annotation.DrawableRes
        public static final int component_bar_bai_like = 2131297082;
        /**
         * component_bar_like (2131297083) precedes component_bar_like_press (2131297084) because a
         * prefix sorts first. component_bar_bai_like (2131297082) is above both because "bai"
         * sorts before "like". The same prefix rule orders component_card_footer_zan and
         * component_card_footer_zan_press further down.
         */
        @android.support.annotation.DrawableRes
        public static final int component_bar_like = 2131297083;
        @android.support.annotation.DrawableRes
        public static final int component_bar_like_press = 2131297084;
        @android.support.annotation.DrawableRes
        public static final int component_bg_sd_concern = 2131297085;
        @android.support.annotation.DrawableRes
        public static final int component_card_footer_pinglun = 2131297086;
        @android.support.annotation.DrawableRes
        public static final int component_card_footer_share = 2131297087;
        @android.support.annotation.DrawableRes
        public static final int component_card_footer_zan = 2131297088;
        @android.support.annotation.DrawableRes
        public static final int component_card_footer_zan_press = 2131297089;
        @android.support.annotation.DrawableRes
        public static final int component_comment_detail_header_black_bg = 2131297090;
        @android.support.annotation.DrawableRes
        public static final int component_comment_detail_header_white_bg = 2131297091;
        @android.support.annotation.DrawableRes
        public static final int component_comment_ico_more_white = 2131297092;
        @android.support.annotation.DrawableRes
        public static final int component_comment_ico_praise_white = 2131297093;
        @android.support.annotation.DrawableRes
        public static final int component_comment_icon = 2131297094;
        @android.support.annotation.DrawableRes
        public static final int component_comment_pop = 2131297095;
        @android.support.annotation.DrawableRes
        public static final int component_comment_white = 2131297096;
        @android.support.annotation.DrawableRes
        public static final int component_common_comment_icon = 2131297097;
        @android.support.annotation.DrawableRes
        public static final int component_common_has_attention = 2131297098;
        @android.support.annotation.DrawableRes
        public static final int component_common_more = 2131297099;
        @android.support.annotation.DrawableRes
        public static final int component_common_praise_bottom_unpress = 2131297100;
        @android.support.annotation.DrawableRes
        public static final int component_common_praise_pressed = 2131297101;
        @android.support.annotation.DrawableRes
        public static final int component_common_praise_unpress = 2131297102;
        @android.support.annotation.DrawableRes
        public static final int component_common_share_icon = 2131297103;
        @android.support.annotation.DrawableRes
        public static final int component_concer_loading = 2131297104;
        @android.support.annotation.DrawableRes
        public static final int component_concern_loading = 2131297105;
        @android.support.annotation.DrawableRes
        public static final int component_copy_pop_divider = 2131297106;
        @android.support.annotation.DrawableRes
        public static final int component_d_backbule = 2131297107;
        @android.support.annotation.DrawableRes
        public static final int component_d_dialog_black = 2131297108;
        @android.support.annotation.DrawableRes
        public static final int component_d_dialog_close = 2131297109;
        @android.support.annotation.DrawableRes
        public static final int component_d_dialog_white_bottom = 2131297110;
        @android.support.annotation.DrawableRes
        public static final int component_d_fenxiang = 2131297111;
        @android.support.annotation.DrawableRes
        public static final int component_d_header = 2131297112;
        @android.support.annotation.DrawableRes
        public static final int component_d_ic_close = 2131297113;
        @android.support.annotation.DrawableRes
        public static final int component_d_open_red_packet = 2131297114;
        @android.support.annotation.DrawableRes
        public static final int component_d_qr = 2131297115;
        @android.support.annotation.DrawableRes
        public static final int component_d_red_packet_bottom = 2131297116;
        @android.support.annotation.DrawableRes
        public static final int component_d_red_packet_close_dialog = 2131297117;
        @android.support.annotation.DrawableRes
        public static final int component_d_red_packet_line = 2131297118;
        @android.support.annotation.DrawableRes
        public static final int component_d_red_packet_no_more_bg = 2131297119;
        @android.support.annotation.DrawableRes
        public static final int component_d_red_packet_open_bg = 2131297120;
        @android.support.annotation.DrawableRes
        public static final int component_d_red_packet_open_default_bg = 2131297121;
        @android.support.annotation.DrawableRes
        public static final int component_d_red_packet_un_open_bg = 2131297122;
        @android.support.annotation.DrawableRes
        public static final int component_d_share_title = 2131297123;
        @android.support.annotation.DrawableRes
        public static final int component_d_yijian = 2131297124;
        @android.support.annotation.DrawableRes
        public static final int component_detail_owner_bg = 2131297125;
        @android.support.annotation.DrawableRes
        public static final int component_ico_gv_kong = 2131297126;
        @android.support.annotation.DrawableRes
        public static final int component_ico_v_big_yichelogo = 2131297127;
        @android.support.annotation.DrawableRes
        public static final int component_ico_white_loading = 2131297128;
        @android.support.annotation.DrawableRes
        public static final int component_icon_comment = 2131297129;
        @android.support.annotation.DrawableRes
        public static final int component_nar_ico_back_black = 2131297130;
        @android.support.annotation.DrawableRes
        public static final int component_pinglun_bq_author = 2131297131;
        @android.support.annotation.DrawableRes
        public static final int component_pinglun_hbq_author = 2131297132;
        @android.support.annotation.DrawableRes
        public static final int component_pop_action = 2131297133;
        @android.support.annotation.DrawableRes
        public static final int component_pop_action_gray = 2131297134;
        @android.support.annotation.DrawableRes
        public static final int component_red_packet_image2 = 2131297135;
        @android.support.annotation.DrawableRes
        public static final int component_red_packet_img1 = 2131297136;
        @android.support.annotation.DrawableRes
        public static final int component_red_packet_un_open_default_bg = 2131297137;
        @android.support.annotation.DrawableRes
        public static final int component_search_bg = 2131297138;
        @android.support.annotation.DrawableRes
        public static final int component_search_icon = 2131297139;
        /**
         * The component_shape_c_ names embed hex-looking text, but that text is only part of the
         * identifier. Their order comes from character codes: for example,
         * component_shape_c_1a3377ff_round_100 (2131297140) precedes
         * component_shape_c_1aff4b3b_round_100 (2131297141) because '3' sorts before 'f'.
         */
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_1a3377ff_round_100 = 2131297140;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_1aff4b3b_round_100 = 2131297141;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_2f2f2f_round_12 = 2131297142;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_2f2f2f_round_16 = 2131297143;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_33646464_round_100 = 2131297144;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_33646464_round_14 = 2131297145;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_33646464_round_16 = 2131297146;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_cc646464_round_100 = 2131297147;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_f8f8f8_round_12 = 2131297148;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_f8f8f8_round_14 = 2131297149;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_fafafa_round_16 = 2131297150;
        @android.support.annotation.DrawableRes
        public static final int component_shape_c_fff6f5_round_100 = 2131297151;
        @android.support.annotation.DrawableRes
        public static final int component_shape_dish_line = 2131297152;
        @android.support.annotation.DrawableRes
        public static final int component_shape_strokecolor_eeeeee_strokewidth_1_round_100 = 2131297153;
        @android.support.annotation.DrawableRes
        public static final int component_share_d_qq = 2131297154;
        @android.support.annotation.DrawableRes
        public static final int component_share_d_wechat = 2131297155;
        @android.support.annotation.DrawableRes
        public static final int component_share_d_wechat_comment = 2131297156;
        @android.support.annotation.DrawableRes
        public static final int component_share_d_weibo = 2131297157;
        @android.support.annotation.DrawableRes
        public static final int component_technician_state_bg = 2131297158;
        @android.support.annotation.DrawableRes
        public static final int component_user_blue_vip_icon = 2131297159;
        @android.support.annotation.DrawableRes
        public static final int component_user_yellow_vip_icon = 2131297160;
        @android.support.annotation.DrawableRes
        public static final int component_voice_loading = 2131297161;
        @android.support.annotation.DrawableRes
        public static final int component_voice_shape_21dp_3377ff = 2131297162;
        @android.support.annotation.DrawableRes
        public static final int component_voice_stop = 2131297163;
        /**
         * design_bottom_navigation_item_background (2131297164) follows the last component_ field,
         * component_voice_stop (2131297163), because 'd' sorts after 'c'. design_ic_visibility
         * precedes design_ic_visibility_off because a prefix sorts first.
         */
        @android.support.annotation.DrawableRes
        public static final int design_bottom_navigation_item_background = 2131297164;
        @android.support.annotation.DrawableRes
        public static final int design_fab_background = 2131297165;
        @android.support.annotation.DrawableRes
        public static final int design_ic_visibility = 2131297166;
        @android.support.annotation.DrawableRes
        public static final int design_ic_visibility_off = 2131297167;
        @android.support.annotation.DrawableRes
        public static final int design_password_eye = 2131297168;
        @android.support.annotation.DrawableRes
        public static final int design_snackbar_background = 2131297169;
        /**
         * The emoji_ drawables occupy 2131297170 to 2131297187. emoji_common_button_blue_bg_1
         * (2131297178) is a separate field from common_button_blue_bg_1 (2131296937): the names
         * differ, so the values differ. Callers must pick the field by its exact name.
         */
        @android.support.annotation.DrawableRes
        public static final int emoji_biaoqing_ico_gb = 2131297170;
        @android.support.annotation.DrawableRes
        public static final int emoji_bpy_ico_ait = 2131297171;
        @android.support.annotation.DrawableRes
        public static final int emoji_comment_ico_del = 2131297172;
        @android.support.annotation.DrawableRes
        public static final int emoji_comment_ico_new = 2131297173;
        @android.support.annotation.DrawableRes
        public static final int emoji_comment_ico_smile = 2131297174;
        @android.support.annotation.DrawableRes
        public static final int emoji_comment_ico_sometimes = 2131297175;
        @android.support.annotation.DrawableRes
        public static final int emoji_comment_ico_xiazaibiaoqing = 2131297176;
        @android.support.annotation.DrawableRes
        public static final int emoji_comment_ico_yixiaosham = 2131297177;
        @android.support.annotation.DrawableRes
        public static final int emoji_common_button_blue_bg_1 = 2131297178;
        @android.support.annotation.DrawableRes
        public static final int emoji_common_button_blue_font = 2131297179;
        @android.support.annotation.DrawableRes
        public static final int emoji_common_comment_ic_emoji_normal = 2131297180;
        @android.support.annotation.DrawableRes
        public static final int emoji_common_drawable_emoji_type_selector = 2131297181;
        @android.support.annotation.DrawableRes
        public static final int emoji_common_ic_system_panel = 2131297182;
        @android.support.annotation.DrawableRes
        public static final int emoji_common_rectangle_corners_ffffff_ffffff_12 = 2131297183;
        @android.support.annotation.DrawableRes
        public static final int emoji_pinglin_ico_shanchu = 2131297184;
        @android.support.annotation.DrawableRes
        public static final int emoji_shape_100dp_eeeeee = 2131297185;
        @android.support.annotation.DrawableRes
        public static final int emoji_shape_8dp_f8f8f8 = 2131297186;
        @android.support.annotation.DrawableRes
        public static final int emoji_small_comment_ico_yixiaoshas = 2131297187;
        /**
         * The exo_ fields run from exo_controls_fastforward (2131297188) to exo_edit_mode_logo
         * (2131297194). The controls names go fastforward, next, pause, play, previous, rewind,
         * which is their text order. pause precedes play because 'a' sorts before 'l', and play
         * precedes previous because 'l' sorts before 'r'.
         */
        @android.support.annotation.DrawableRes
        public static final int exo_controls_fastforward = 2131297188;
        @android.support.annotation.DrawableRes
        public static final int exo_controls_next = 2131297189;
        @android.support.annotation.DrawableRes
        public static final int exo_controls_pause = 2131297190;
        @android.support.annotation.DrawableRes
        public static final int exo_controls_play = 2131297191;
        @android.support.annotation.DrawableRes
        public static final int exo_controls_previous = 2131297192;
        @android.support.annotation.DrawableRes
        public static final int exo_controls_rewind = 2131297193;
        @android.support.annotation.DrawableRes
        public static final int exo_edit_mode_logo = 2131297194;
        @android.support.annotation.DrawableRes
        public static final int gallery_cover_bg = 2131297195;
        @android.support.annotation.DrawableRes
        public static final int gallery_ic_white_down = 2131297196;
        @android.support.annotation.DrawableRes
        public static final int gallery_ic_white_up = 2131297197;
        @android.support.annotation.DrawableRes
        public static final int gallery_lodaing_img = 2131297198;
        /**
         * gallery_pb_loading, 2131297199, is the last and highest drawable value.
         * gallery_lodaing_img (2131297198) precedes it because "lo" sorts before "pb". Both names
         * are used exactly as spelled; a caller must use the same spelling to compile.
         */
        @android.support.annotation.DrawableRes
        public static final int gallery_pb_loading = 2131297199;
    }

    /**
     * The dimen class has two continuous runs. The hex run holds 385 fields from 0x7f08062f to
     * 0x7f0807af. The decimal run holds 374 fields from 2131232688 to 2131233061. Across the whole
     * class each value is one more than the field above it, and names are in ascending text order.
     * The number in a name is not a value or an offset that can be computed from the id.
     */
    public static final class dimen {
        @DimenRes
        public static final int y316 = 0x7f08062f;
        @DimenRes
        public static final int y317 = 0x7f080630;
        @DimenRes
        public static final int y318 = 0x7f080631;
        @DimenRes
        public static final int y319 = 0x7f080632;
        /**
         * y32 (0x7f080633) sits between y319 (0x7f080632) and y320 (0x7f080634) because the names
         * sort as text: "y32" is a prefix of "y320" and sorts before it. The id of yN cannot be
         * computed from N. For example, y33 is 0x7f08063e, eleven above y32, not one above it.
         */
        @DimenRes
        public static final int y32 = 0x7f080633;
        @DimenRes
        public static final int y320 = 0x7f080634;
        @DimenRes
        public static final int y321 = 0x7f080635;
        @DimenRes
        public static final int y322 = 0x7f080636;
        @DimenRes
        public static final int y323 = 0x7f080637;
        @DimenRes
        public static final int y324 = 0x7f080638;
        @DimenRes
        public static final int y325 = 0x7f080639;
        @DimenRes
        public static final int y326 = 0x7f08063a;
        @DimenRes
        public static final int y327 = 0x7f08063b;
        @DimenRes
        public static final int y328 = 0x7f08063c;
        @DimenRes
        public static final int y329 = 0x7f08063d;
        @DimenRes
        public static final int y33 = 0x7f08063e;
        @DimenRes
        public static final int y330 = 0x7f08063f;
        @DimenRes
        public static final int y331 = 0x7f080640;
        @DimenRes
        public static final int y332 = 0x7f080641;
        @DimenRes
        public static final int y333 = 0x7f080642;
        @DimenRes
        public static final int y334 = 0x7f080643;
        @DimenRes
        public static final int y335 = 0x7f080644;
        @DimenRes
        public static final int y336 = 0x7f080645;
        @DimenRes
        public static final int y337 = 0x7f080646;
        @DimenRes
        public static final int y338 = 0x7f080647;
        @DimenRes
        public static final int y339 = 0x7f080648;
        @DimenRes
        public static final int y34 = 0x7f080649;
        @DimenRes
        public static final int y340 = 0x7f08064a;
        @DimenRes
        public static final int y341 = 0x7f08064b;
        @DimenRes
        public static final int y342 = 0x7f08064c;
        @DimenRes
        public static final int y343 = 0x7f08064d;
        @DimenRes
        public static final int y344 = 0x7f08064e;
        @DimenRes
        public static final int y345 = 0x7f08064f;
        @DimenRes
        public static final int y346 = 0x7f080650;
        @DimenRes
        public static final int y347 = 0x7f080651;
        @DimenRes
        public static final int y348 = 0x7f080652;
        @DimenRes
        public static final int y349 = 0x7f080653;
        @DimenRes
        public static final int y35 = 0x7f080654;
        @DimenRes
        public static final int y350 = 0x7f080655;
        @DimenRes
        public static final int y351 = 0x7f080656;
        @DimenRes
        public static final int y352 = 0x7f080657;
        @DimenRes
        public static final int y353 = 0x7f080658;
        @DimenRes
        public static final int y354 = 0x7f080659;
        @DimenRes
        public static final int y355 = 0x7f08065a;
        @DimenRes
        public static final int y356 = 0x7f08065b;
        @DimenRes
        public static final int y357 = 0x7f08065c;
        @DimenRes
        public static final int y358 = 0x7f08065d;
        @DimenRes
        public static final int y359 = 0x7f08065e;
        @DimenRes
        public static final int y36 = 0x7f08065f;
        @DimenRes
        public static final int y360 = 0x7f080660;
        @DimenRes
        public static final int y361 = 0x7f080661;
        @DimenRes
        public static final int y362 = 0x7f080662;
        @DimenRes
        public static final int y363 = 0x7f080663;
        @DimenRes
        public static final int y364 = 0x7f080664;
        @DimenRes
        public static final int y365 = 0x7f080665;
        @DimenRes
        public static final int y366 = 0x7f080666;
        @DimenRes
        public static final int y367 = 0x7f080667;
        @DimenRes
        public static final int y368 = 0x7f080668;
        @DimenRes
        public static final int y369 = 0x7f080669;
        @DimenRes
        public static final int y37 = 0x7f08066a;
        @DimenRes
        public static final int y370 = 0x7f08066b;
        @DimenRes
        public static final int y371 = 0x7f08066c;
        @DimenRes
        public static final int y372 = 0x7f08066d;
        @DimenRes
        public static final int y373 = 0x7f08066e;
        @DimenRes
        public static final int y374 = 0x7f08066f;
        @DimenRes
        public static final int y375 = 0x7f080670;
        @DimenRes
        public static final int y376 = 0x7f080671;
        @DimenRes
        public static final int y377 = 0x7f080672;
        @DimenRes
        public static final int y378 = 0x7f080673;
        @DimenRes
        public static final int y379 = 0x7f080674;
        @DimenRes
        public static final int y38 = 0x7f080675;
        @DimenRes
        public static final int y380 = 0x7f080676;
        @DimenRes
        public static final int y381 = 0x7f080677;
        @DimenRes
        public static final int y382 = 0x7f080678;
        @DimenRes
        public static final int y383 = 0x7f080679;
        @DimenRes
        public static final int y384 = 0x7f08067a;
        @DimenRes
        public static final int y385 = 0x7f08067b;
        @DimenRes
        public static final int y386 = 0x7f08067c;
        @DimenRes
        public static final int y387 = 0x7f08067d;
        @DimenRes
        public static final int y388 = 0x7f08067e;
        @DimenRes
        public static final int y389 = 0x7f08067f;
        @DimenRes
        public static final int y39 = 0x7f080680;
        @DimenRes
        public static final int y390 = 0x7f080681;
        @DimenRes
        public static final int y391 = 0x7f080682;
        @DimenRes
        public static final int y392 = 0x7f080683;
        @DimenRes
        public static final int y393 = 0x7f080684;
        @DimenRes
        public static final int y394 = 0x7f080685;
        @DimenRes
        public static final int y395 = 0x7f080686;
        @DimenRes
        public static final int y396 = 0x7f080687;
        @DimenRes
        public static final int y397 = 0x7f080688;
        @DimenRes
        public static final int y398 = 0x7f080689;
        @DimenRes
        public static final int y399 = 0x7f08068a;
        /**
         * y4 (0x7f08068b) follows y399 (0x7f08068a) and precedes y40 (0x7f08068c). "y4" shares no
         * further character with "y399" beyond 'y', and '4' sorts after '3'. So the short name
         * lands after the whole 300-range block, 91 values above y316.
         */
        @DimenRes
        public static final int y4 = 0x7f08068b;
        @DimenRes
        public static final int y40 = 0x7f08068c;
        @DimenRes
        public static final int y400 = 0x7f08068d;
        @DimenRes
        public static final int y401 = 0x7f08068e;
        @DimenRes
        public static final int y402 = 0x7f08068f;
        @DimenRes
        public static final int y403 = 0x7f080690;
        @DimenRes
        public static final int y404 = 0x7f080691;
        @DimenRes
        public static final int y405 = 0x7f080692;
        @DimenRes
        public static final int y406 = 0x7f080693;
        @DimenRes
        public static final int y407 = 0x7f080694;
        @DimenRes
        public static final int y408 = 0x7f080695;
        @DimenRes
        public static final int y409 = 0x7f080696;
        @DimenRes
        public static final int y41 = 0x7f080697;
        @DimenRes
        public static final int y410 = 0x7f080698;
        @DimenRes
        public static final int y411 = 0x7f080699;
        @DimenRes
        public static final int y412 = 0x7f08069a;
        @DimenRes
        public static final int y413 = 0x7f08069b;
        @DimenRes
        public static final int y414 = 0x7f08069c;
        @DimenRes
        public static final int y415 = 0x7f08069d;
        @DimenRes
        public static final int y416 = 0x7f08069e;
        @DimenRes
        public static final int y417 = 0x7f08069f;
        @DimenRes
        public static final int y418 = 0x7f0806a0;
        @DimenRes
        public static final int y419 = 0x7f0806a1;
        @DimenRes
        public static final int y42 = 0x7f0806a2;
        @DimenRes
        public static final int y420 = 0x7f0806a3;
        @DimenRes
        public static final int y421 = 0x7f0806a4;
        @DimenRes
        public static final int y422 = 0x7f0806a5;
        @DimenRes
        public static final int y423 = 0x7f0806a6;
        @DimenRes
        public static final int y424 = 0x7f0806a7;
        @DimenRes
        public static final int y425 = 0x7f0806a8;
        @DimenRes
        public static final int y426 = 0x7f0806a9;
        @DimenRes
        public static final int y427 = 0x7f0806aa;
        @DimenRes
        public static final int y428 = 0x7f0806ab;
        @DimenRes
        public static final int y429 = 0x7f0806ac;
        @DimenRes
        public static final int y43 = 0x7f0806ad;
        @DimenRes
        public static final int y430 = 0x7f0806ae;
        @DimenRes
        public static final int y431 = 0x7f0806af;
        @DimenRes
        public static final int y432 = 0x7f0806b0;
        @DimenRes
        public static final int y433 = 0x7f0806b1;
        @DimenRes
        public static final int y434 = 0x7f0806b2;
        @DimenRes
        public static final int y435 = 0x7f0806b3;
        @DimenRes
        public static final int y436 = 0x7f0806b4;
        @DimenRes
        public static final int y437 = 0x7f0806b5;
        @DimenRes
        public static final int y438 = 0x7f0806b6;
        @DimenRes
        public static final int y439 = 0x7f0806b7;
        @DimenRes
        public static final int y44 = 0x7f0806b8;
        @DimenRes
        public static final int y440 = 0x7f0806b9;
        @DimenRes
        public static final int y441 = 0x7f0806ba;
        @DimenRes
        public static final int y442 = 0x7f0806bb;
        @DimenRes
        public static final int y443 = 0x7f0806bc;
        @DimenRes
        public static final int y444 = 0x7f0806bd;
        @DimenRes
        public static final int y445 = 0x7f0806be;
        @DimenRes
        public static final int y446 = 0x7f0806bf;
        @DimenRes
        public static final int y447 = 0x7f0806c0;
        @DimenRes
        public static final int y448 = 0x7f0806c1;
        @DimenRes
        public static final int y449 = 0x7f0806c2;
        @DimenRes
        public static final int y45 = 0x7f0806c3;
        @DimenRes
        public static final int y450 = 0x7f0806c4;
        @DimenRes
        public static final int y451 = 0x7f0806c5;
        @DimenRes
        public static final int y452 = 0x7f0806c6;
        @DimenRes
        public static final int y453 = 0x7f0806c7;
        @DimenRes
        public static final int y454 = 0x7f0806c8;
        @DimenRes
        public static final int y455 = 0x7f0806c9;
        @DimenRes
        public static final int y456 = 0x7f0806ca;
        @DimenRes
        public static final int y457 = 0x7f0806cb;
        @DimenRes
        public static final int y458 = 0x7f0806cc;
        @DimenRes
        public static final int y459 = 0x7f0806cd;
        @DimenRes
        public static final int y46 = 0x7f0806ce;
        @DimenRes
        public static final int y460 = 0x7f0806cf;
        @DimenRes
        public static final int y461 = 0x7f0806d0;
        @DimenRes
        public static final int y462 = 0x7f0806d1;
        @DimenRes
        public static final int y463 = 0x7f0806d2;
        @DimenRes
        public static final int y464 = 0x7f0806d3;
        @DimenRes
        public static final int y465 = 0x7f0806d4;
        @DimenRes
        public static final int y466 = 0x7f0806d5;
        @DimenRes
        public static final int y467 = 0x7f0806d6;
        @DimenRes
        public static final int y468 = 0x7f0806d7;
        @DimenRes
        public static final int y469 = 0x7f0806d8;
        @DimenRes
        public static final int y47 = 0x7f0806d9;
        @DimenRes
        public static final int y470 = 0x7f0806da;
        @DimenRes
        public static final int y471 = 0x7f0806db;
        @DimenRes
        public static final int y472 = 0x7f0806dc;
        @DimenRes
        public static final int y473 = 0x7f0806dd;
        @DimenRes
        public static final int y474 = 0x7f0806de;
        @DimenRes
        public static final int y475 = 0x7f0806df;
        @DimenRes
        public static final int y476 = 0x7f0806e0;
        @DimenRes
        public static final int y477 = 0x7f0806e1;
        @DimenRes
        public static final int y478 = 0x7f0806e2;
        @DimenRes
        public static final int y479 = 0x7f0806e3;
        @DimenRes
        public static final int y48 = 0x7f0806e4;
        @DimenRes
        public static final int y480 = 0x7f0806e5;
        @DimenRes
        public static final int y481 = 0x7f0806e6;
        @DimenRes
        public static final int y482 = 0x7f0806e7;
        @DimenRes
        public static final int y483 = 0x7f0806e8;
        @DimenRes
        public static final int y484 = 0x7f0806e9;
        @DimenRes
        public static final int y485 = 0x7f0806ea;
        @DimenRes
        public static final int y486 = 0x7f0806eb;
        @DimenRes
        public static final int y487 = 0x7f0806ec;
        @DimenRes
        public static final int y488 = 0x7f0806ed;
        @DimenRes
        public static final int y489 = 0x7f0806ee;
        @DimenRes
        public static final int y49 = 0x7f0806ef;
        @DimenRes
        public static final int y490 = 0x7f0806f0;
        @DimenRes
        public static final int y491 = 0x7f0806f1;
        @DimenRes
        public static final int y492 = 0x7f0806f2;
        @DimenRes
        public static final int y493 = 0x7f0806f3;
        @DimenRes
        public static final int y494 = 0x7f0806f4;
        @DimenRes
        public static final int y495 = 0x7f0806f5;
        @DimenRes
        public static final int y496 = 0x7f0806f6;
        @DimenRes
        public static final int y497 = 0x7f0806f7;
        @DimenRes
        public static final int y498 = 0x7f0806f8;
        @DimenRes
        public static final int y499 = 0x7f0806f9;
        /**
         * y5 (0x7f0806fa) follows y499 (0x7f0806f9), and y50 (0x7f0806fb) follows it. This repeats
         * the pattern at y4: each single-digit name lands right after the three-digit names
         * sharing its first digit.
         */
        @DimenRes
        public static final int y5 = 0x7f0806fa;
        @DimenRes
        public static final int y50 = 0x7f0806fb;
        @DimenRes
        public static final int y500 = 0x7f0806fc;
        @DimenRes
        public static final int y501 = 0x7f0806fd;
        @DimenRes
        public static final int y502 = 0x7f0806fe;
        @DimenRes
        public static final int y503 = 0x7f0806ff;
        @DimenRes
        public static final int y504 = 0x7f080700;
        @DimenRes
        public static final int y505 = 0x7f080701;
        @DimenRes
        public static final int y506 = 0x7f080702;
        @DimenRes
        public static final int y507 = 0x7f080703;
        @DimenRes
        public static final int y508 = 0x7f080704;
        @DimenRes
        public static final int y509 = 0x7f080705;
        @DimenRes
        public static final int y51 = 0x7f080706;
        @DimenRes
        public static final int y510 = 0x7f080707;
        @DimenRes
        public static final int y511 = 0x7f080708;
        @DimenRes
        public static final int y512 = 0x7f080709;
        @DimenRes
        public static final int y513 = 0x7f08070a;
        @DimenRes
        public static final int y514 = 0x7f08070b;
        @DimenRes
        public static final int y515 = 0x7f08070c;
        @DimenRes
        public static final int y516 = 0x7f08070d;
        @DimenRes
        public static final int y517 = 0x7f08070e;
        @DimenRes
        public static final int y518 = 0x7f08070f;
        @DimenRes
        public static final int y519 = 0x7f080710;
        @DimenRes
        public static final int y52 = 0x7f080711;
        @DimenRes
        public static final int y520 = 0x7f080712;
        @DimenRes
        public static final int y521 = 0x7f080713;
        @DimenRes
        public static final int y522 = 0x7f080714;
        @DimenRes
        public static final int y523 = 0x7f080715;
        @DimenRes
        public static final int y524 = 0x7f080716;
        @DimenRes
        public static final int y525 = 0x7f080717;
        @DimenRes
        public static final int y526 = 0x7f080718;
        @DimenRes
        public static final int y527 = 0x7f080719;
        @DimenRes
        public static final int y528 = 0x7f08071a;
        @DimenRes
        public static final int y529 = 0x7f08071b;
        @DimenRes
        public static final int y53 = 0x7f08071c;
        @DimenRes
        public static final int y530 = 0x7f08071d;
        @DimenRes
        public static final int y531 = 0x7f08071e;
        @DimenRes
        public static final int y532 = 0x7f08071f;
        @DimenRes
        public static final int y533 = 0x7f080720;
        @DimenRes
        public static final int y534 = 0x7f080721;
        @DimenRes
        public static final int y535 = 0x7f080722;
        @DimenRes
        public static final int y536 = 0x7f080723;
        @DimenRes
        public static final int y537 = 0x7f080724;
        @DimenRes
        public static final int y538 = 0x7f080725;
        @DimenRes
        public static final int y539 = 0x7f080726;
        @DimenRes
        public static final int y54 = 0x7f080727;
        @DimenRes
        public static final int y540 = 0x7f080728;
        @DimenRes
        public static final int y541 = 0x7f080729;
        @DimenRes
        public static final int y542 = 0x7f08072a;
        @DimenRes
        public static final int y543 = 0x7f08072b;
        @DimenRes
        public static final int y544 = 0x7f08072c;
        @DimenRes
        public static final int y545 = 0x7f08072d;
        @DimenRes
        public static final int y546 = 0x7f08072e;
        @DimenRes
        public static final int y547 = 0x7f08072f;
        @DimenRes
        public static final int y548 = 0x7f080730;
        @DimenRes
        public static final int y549 = 0x7f080731;
        @DimenRes
        public static final int y55 = 0x7f080732;
        @DimenRes
        public static final int y550 = 0x7f080733;
        @DimenRes
        public static final int y551 = 0x7f080734;
        @DimenRes
        public static final int y552 = 0x7f080735;
        @DimenRes
        public static final int y553 = 0x7f080736;
        @DimenRes
        public static final int y554 = 0x7f080737;
        @DimenRes
        public static final int y555 = 0x7f080738;
        @DimenRes
        public static final int y556 = 0x7f080739;
        @DimenRes
        public static final int y557 = 0x7f08073a;
        @DimenRes
        public static final int y558 = 0x7f08073b;
        @DimenRes
        public static final int y559 = 0x7f08073c;
        @DimenRes
        public static final int y56 = 0x7f08073d;
        @DimenRes
        public static final int y560 = 0x7f08073e;
        @DimenRes
        public static final int y561 = 0x7f08073f;
        @DimenRes
        public static final int y562 = 0x7f080740;
        @DimenRes
        public static final int y563 = 0x7f080741;
        @DimenRes
        public static final int y564 = 0x7f080742;
        @DimenRes
        public static final int y565 = 0x7f080743;
        @DimenRes
        public static final int y566 = 0x7f080744;
        @DimenRes
        public static final int y567 = 0x7f080745;
        @DimenRes
        public static final int y568 = 0x7f080746;
        @DimenRes
        public static final int y569 = 0x7f080747;
        @DimenRes
        public static final int y57 = 0x7f080748;
        @DimenRes
        public static final int y570 = 0x7f080749;
        @DimenRes
        public static final int y571 = 0x7f08074a;
        @DimenRes
        public static final int y572 = 0x7f08074b;
        @DimenRes
        public static final int y573 = 0x7f08074c;
        @DimenRes
        public static final int y574 = 0x7f08074d;
        @DimenRes
        public static final int y575 = 0x7f08074e;
        @DimenRes
        public static final int y576 = 0x7f08074f;
        @DimenRes
        public static final int y577 = 0x7f080750;
        @DimenRes
        public static final int y578 = 0x7f080751;
        @DimenRes
        public static final int y579 = 0x7f080752;
        @DimenRes
        public static final int y58 = 0x7f080753;
        @DimenRes
        public static final int y580 = 0x7f080754;
        @DimenRes
        public static final int y581 = 0x7f080755;
        @DimenRes
        public static final int y582 = 0x7f080756;
        @DimenRes
        public static final int y583 = 0x7f080757;
        @DimenRes
        public static final int y584 = 0x7f080758;
        @DimenRes
        public static final int y585 = 0x7f080759;
        @DimenRes
        public static final int y586 = 0x7f08075a;
        @DimenRes
        public static final int y587 = 0x7f08075b;
        @DimenRes
        public static final int y588 = 0x7f08075c;
        @DimenRes
        public static final int y589 = 0x7f08075d;
        @DimenRes
        public static final int y59 = 0x7f08075e;
        @DimenRes
        public static final int y590 = 0x7f08075f;
        @DimenRes
        public static final int y591 = 0x7f080760;
        @DimenRes
        public static final int y592 = 0x7f080761;
        @DimenRes
        public static final int y593 = 0x7f080762;
        @DimenRes
        public static final int y594 = 0x7f080763;
        @DimenRes
        public static final int y595 = 0x7f080764;
        @DimenRes
        public static final int y596 = 0x7f080765;
        @DimenRes
        public static final int y597 = 0x7f080766;
        @DimenRes
        public static final int y598 = 0x7f080767;
        @DimenRes
        public static final int y599 = 0x7f080768;
        /**
         * y6 (0x7f080769) follows y599 (0x7f080768), and y60 is 0x7f08076a. Between y6 and y699
         * every two-digit name yNN sits just before y(NN)0. For example, y61 (0x7f080775) precedes
         * y610 (0x7f080776).
         */
        @DimenRes
        public static final int y6 = 0x7f080769;
        @DimenRes
        public static final int y60 = 0x7f08076a;
        @DimenRes
        public static final int y600 = 0x7f08076b;
        @DimenRes
        public static final int y601 = 0x7f08076c;
        @DimenRes
        public static final int y602 = 0x7f08076d;
        @DimenRes
        public static final int y603 = 0x7f08076e;
        @DimenRes
        public static final int y604 = 0x7f08076f;
        @DimenRes
        public static final int y605 = 0x7f080770;
        @DimenRes
        public static final int y606 = 0x7f080771;
        @DimenRes
        public static final int y607 = 0x7f080772;
        @DimenRes
        public static final int y608 = 0x7f080773;
        @DimenRes
        public static final int y609 = 0x7f080774;
        @DimenRes
        public static final int y61 = 0x7f080775;
        @DimenRes
        public static final int y610 = 0x7f080776;
        @DimenRes
        public static final int y611 = 0x7f080777;
        @DimenRes
        public static final int y612 = 0x7f080778;
        @DimenRes
        public static final int y613 = 0x7f080779;
        @DimenRes
        public static final int y614 = 0x7f08077a;
        @DimenRes
        public static final int y615 = 0x7f08077b;
        @DimenRes
        public static final int y616 = 0x7f08077c;
        @DimenRes
        public static final int y617 = 0x7f08077d;
        @DimenRes
        public static final int y618 = 0x7f08077e;
        @DimenRes
        public static final int y619 = 0x7f08077f;
        @DimenRes
        public static final int y62 = 0x7f080780;
        @DimenRes
        public static final int y620 = 0x7f080781;
        @DimenRes
        public static final int y621 = 0x7f080782;
        @DimenRes
        public static final int y622 = 0x7f080783;
        @DimenRes
        public static final int y623 = 0x7f080784;
        @DimenRes
        public static final int y624 = 0x7f080785;
        @DimenRes
        public static final int y625 = 0x7f080786;
        @DimenRes
        public static final int y626 = 0x7f080787;
        @DimenRes
        public static final int y627 = 0x7f080788;
        @DimenRes
        public static final int y628 = 0x7f080789;
        @DimenRes
        public static final int y629 = 0x7f08078a;
        @DimenRes
        public static final int y63 = 0x7f08078b;
        @DimenRes
        public static final int y630 = 0x7f08078c;
        @DimenRes
        public static final int y631 = 0x7f08078d;
        @DimenRes
        public static final int y632 = 0x7f08078e;
        @DimenRes
        public static final int y633 = 0x7f08078f;
        @DimenRes
        public static final int y634 = 0x7f080790;
        @DimenRes
        public static final int y635 = 0x7f080791;
        @DimenRes
        public static final int y636 = 0x7f080792;
        @DimenRes
        public static final int y637 = 0x7f080793;
        @DimenRes
        public static final int y638 = 0x7f080794;
        @DimenRes
        public static final int y639 = 0x7f080795;
        @DimenRes
        public static final int y64 = 0x7f080796;
        @DimenRes
        public static final int y640 = 0x7f080797;
        @DimenRes
        public static final int y641 = 0x7f080798;
        @DimenRes
        public static final int y642 = 0x7f080799;
        @DimenRes
        public static final int y643 = 0x7f08079a;
        @DimenRes
        public static final int y644 = 0x7f08079b;
        @DimenRes
        public static final int y645 = 0x7f08079c;
        @DimenRes
        public static final int y646 = 0x7f08079d;
        @DimenRes
        public static final int y647 = 0x7f08079e;
        @DimenRes
        public static final int y648 = 0x7f08079f;
        @DimenRes
        public static final int y649 = 0x7f0807a0;
        @DimenRes
        public static final int y65 = 0x7f0807a1;
        @DimenRes
        public static final int y650 = 0x7f0807a2;
        @DimenRes
        public static final int y651 = 0x7f0807a3;
        @DimenRes
        public static final int y652 = 0x7f0807a4;
        @DimenRes
        public static final int y653 = 0x7f0807a5;
        @DimenRes
        public static final int y654 = 0x7f0807a6;
        @DimenRes
        public static final int y655 = 0x7f0807a7;
        @DimenRes
        public static final int y656 = 0x7f0807a8;
        @DimenRes
        public static final int y657 = 0x7f0807a9;
        @DimenRes
        public static final int y658 = 0x7f0807aa;
        @DimenRes
        public static final int y659 = 0x7f0807ab;
        @DimenRes
        public static final int y66 = 0x7f0807ac;
        @DimenRes
        public static final int y660 = 0x7f0807ad;
        @DimenRes
        public static final int y661 = 0x7f0807ae;
        /**
         * y662 (0x7f0807af) is the last hex literal. In decimal it is 2130706432 + 0x0807af, which
         * is 2131232687. The next field, y663, holds 2131232688, exactly one more, so the change
         * from hex to decimal notation does not break the run of values.
         */
        @DimenRes
        public static final int y662 = 0x7f0807af;

        @DimenRes
        public static final int y663 = 2131232688;
        @DimenRes
        public static final int y664 = 2131232689;
        @DimenRes
        public static final int y665 = 2131232690;
        @DimenRes
        public static final int y666 = 2131232691;
        @DimenRes
        public static final int y667 = 2131232692;
        @DimenRes
        public static final int y668 = 2131232693;
        @DimenRes
        public static final int y669 = 2131232694;
        /**
         * y67 (2131232695) sits between y669 (2131232694) and y670 (2131232696), the same
         * text-order rule as y32. The decimal run keeps it: y68 is 2131232706 and y69 is
         * 2131232717, eleven apart, because ten three-digit names come between each pair.
         */
        @DimenRes
        public static final int y67 = 2131232695;
        @DimenRes
        public static final int y670 = 2131232696;
        @DimenRes
        public static final int y671 = 2131232697;
        @DimenRes
        public static final int y672 = 2131232698;
        @DimenRes
        public static final int y673 = 2131232699;
        @DimenRes
        public static final int y674 = 2131232700;
        @DimenRes
        public static final int y675 = 2131232701;
        @DimenRes
        public static final int y676 = 2131232702;
        @DimenRes
        public static final int y677 = 2131232703;
        @DimenRes
        public static final int y678 = 2131232704;
        @DimenRes
        public static final int y679 = 2131232705;
        @DimenRes
        public static final int y68 = 2131232706;
        @DimenRes
        public static final int y680 = 2131232707;
        @DimenRes
        public static final int y681 = 2131232708;
        @DimenRes
        public static final int y682 = 2131232709;
        @DimenRes
        public static final int y683 = 2131232710;
        @DimenRes
        public static final int y684 = 2131232711;
        @DimenRes
        public static final int y685 = 2131232712;
        @DimenRes
        public static final int y686 = 2131232713;
        @DimenRes
        public static final int y687 = 2131232714;
        @DimenRes
        public static final int y688 = 2131232715;
        @DimenRes
        public static final int y689 = 2131232716;
        @DimenRes
        public static final int y69 = 2131232717;
        @DimenRes
        public static final int y690 = 2131232718;
        @DimenRes
        public static final int y691 = 2131232719;
        @DimenRes
        public static final int y692 = 2131232720;
        @DimenRes
        public static final int y693 = 2131232721;
        @DimenRes
        public static final int y694 = 2131232722;
        @DimenRes
        public static final int y695 = 2131232723;
        @DimenRes
        public static final int y696 = 2131232724;
        @DimenRes
        public static final int y697 = 2131232725;
        @DimenRes
        public static final int y698 = 2131232726;
        @DimenRes
        public static final int y699 = 2131232727;
        /**
         * y7 (2131232728) comes straight after y699 (2131232727) and before y70 (2131232729). y8
         * (2131232839) and y9 (2131232950) sit in the same kind of position further down. The gap
         * from y7 to y8 is 111, that is y70 to y79 plus y700 to y799 plus y8 itself: 10 + 100 + 1.
         */
        @DimenRes
        public static final int y7 = 2131232728;
        @DimenRes
        public static final int y70 = 2131232729;
        @DimenRes
        public static final int y700 = 2131232730;
        @DimenRes
        public static final int y701 = 2131232731;
        @DimenRes
        public static final int y702 = 2131232732;
        @DimenRes
        public static final int y703 = 2131232733;
        @DimenRes
        public static final int y704 = 2131232734;
        @DimenRes
        public static final int y705 = 2131232735;
        @DimenRes
        public static final int y706 = 2131232736;
        @DimenRes
        public static final int y707 = 2131232737;
        @DimenRes
        public static final int y708 = 2131232738;
        @DimenRes
        public static final int y709 = 2131232739;
        @DimenRes
        public static final int y71 = 2131232740;
        @DimenRes
        public static final int y710 = 2131232741;
        @DimenRes
        public static final int y711 = 2131232742;
        @DimenRes
        public static final int y712 = 2131232743;
        @DimenRes
        public static final int y713 = 2131232744;
        @DimenRes
        public static final int y714 = 2131232745;
        @DimenRes
        public static final int y715 = 2131232746;
        @DimenRes
        public static final int y716 = 2131232747;
        @DimenRes
        public static final int y717 = 2131232748;
        @DimenRes
        public static final int y718 = 2131232749;
        @DimenRes
        public static final int y719 = 2131232750;
        @DimenRes
        public static final int y72 = 2131232751;
        @DimenRes
        public static final int y720 = 2131232752;
        @DimenRes
        public static final int y721 = 2131232753;
        @DimenRes
        public static final int y722 = 2131232754;
        @DimenRes
        public static final int y723 = 2131232755;
        @DimenRes
        public static final int y724 = 2131232756;
        @DimenRes
        public static final int y725 = 2131232757;
        @DimenRes
        public static final int y726 = 2131232758;
        @DimenRes
        public static final int y727 = 2131232759;
        @DimenRes
        public static final int y728 = 2131232760;
        @DimenRes
        public static final int y729 = 2131232761;
        @DimenRes
        public static final int y73 = 2131232762;
        @DimenRes
        public static final int y730 = 2131232763;
        @DimenRes
        public static final int y731 = 2131232764;
        @DimenRes
        public static final int y732 = 2131232765;
        @DimenRes
        public static final int y733 = 2131232766;
        @DimenRes
        public static final int y734 = 2131232767;
        @DimenRes
        public static final int y735 = 2131232768;
        @DimenRes
        public static final int y736 = 2131232769;
        @DimenRes
        public static final int y737 = 2131232770;
        @DimenRes
        public static final int y738 = 2131232771;
        @DimenRes
        public static final int y739 = 2131232772;
        @DimenRes
        public static final int y74 = 2131232773;
        @DimenRes
        public static final int y740 = 2131232774;
        @DimenRes
        public static final int y741 = 2131232775;
        @DimenRes
        public static final int y742 = 2131232776;
        @DimenRes
        public static final int y743 = 2131232777;
        @DimenRes
        public static final int y744 = 2131232778;
        @DimenRes
        public static final int y745 = 2131232779;
        @DimenRes
        public static final int y746 = 2131232780;
        @DimenRes
        public static final int y747 = 2131232781;
        @DimenRes
        public static final int y748 = 2131232782;
        @DimenRes
        public static final int y749 = 2131232783;
        @DimenRes
        public static final int y75 = 2131232784;
        @DimenRes
        public static final int y750 = 2131232785;
        @DimenRes
        public static final int y751 = 2131232786;
        @DimenRes
        public static final int y752 = 2131232787;
        @DimenRes
        public static final int y753 = 2131232788;
        @DimenRes
        public static final int y754 = 2131232789;
        @DimenRes
        public static final int y755 = 2131232790;
        @DimenRes
        public static final int y756 = 2131232791;
        @DimenRes
        public static final int y757 = 2131232792;
        @DimenRes
        public static final int y758 = 2131232793;
        @DimenRes
        public static final int y759 = 2131232794;
        @DimenRes
        public static final int y76 = 2131232795;
        @DimenRes
        public static final int y760 = 2131232796;
        @DimenRes
        public static final int y761 = 2131232797;
        @DimenRes
        public static final int y762 = 2131232798;
        @DimenRes
        public static final int y763 = 2131232799;
        @DimenRes
        public static final int y764 = 2131232800;
        @DimenRes
        public static final int y765 = 2131232801;
        @DimenRes
        public static final int y766 = 2131232802;
        @DimenRes
        public static final int y767 = 2131232803;
        @DimenRes
        public static final int y768 = 2131232804;
        @DimenRes
        public static final int y769 = 2131232805;
        @DimenRes
        public static final int y77 = 2131232806;
        @DimenRes
        public static final int y770 = 2131232807;
        @DimenRes
        public static final int y771 = 2131232808;
        @DimenRes
        public static final int y772 = 2131232809;
        @DimenRes
        public static final int y773 = 2131232810;
        @DimenRes
        public static final int y774 = 2131232811;
        @DimenRes
        public static final int y775 = 2131232812;
        @DimenRes
        public static final int y776 = 2131232813;
        @DimenRes
        public static final int y777 = 2131232814;
        @DimenRes
        public static final int y778 = 2131232815;
        @DimenRes
        public static final int y779 = 2131232816;
        @DimenRes
        public static final int y78 = 2131232817;
        @DimenRes
        public static final int y780 = 2131232818;
        @DimenRes
        public static final int y781 = 2131232819;
        @DimenRes
        public static final int y782 = 2131232820;
        @DimenRes
        public static final int y783 = 2131232821;
        @DimenRes
        public static final int y784 = 2131232822;
        @DimenRes
        public static final int y785 = 2131232823;
        @DimenRes
        public static final int y786 = 2131232824;
        @DimenRes
        public static final int y787 = 2131232825;
        @DimenRes
        public static final int y788 = 2131232826;
        @DimenRes
        public static final int y789 = 2131232827;
        @DimenRes
        public static final int y79 = 2131232828;
        @DimenRes
        public static final int y790 = 2131232829;
        @DimenRes
        public static final int y791 = 2131232830;
        @DimenRes
        public static final int y792 = 2131232831;
        @DimenRes
        public static final int y793 = 2131232832;
        @DimenRes
        public static final int y794 = 2131232833;
        @DimenRes
        public static final int y795 = 2131232834;
        @DimenRes
        public static final int y796 = 2131232835;
        @DimenRes
        public static final int y797 = 2131232836;
        @DimenRes
        public static final int y798 = 2131232837;
        @DimenRes
        public static final int y799 = 2131232838;
        /**
         * y8, 2131232839, follows y799 (2131232838) and precedes y80 (2131232840). The block from
         * y80 to y899 then runs through 2131232949. So y8 + 111 gives y9, matching the gap traced
         * for y7.
         */
        @DimenRes
        public static final int y8 = 2131232839;
        @DimenRes
        public static final int y80 = 2131232840;
        @DimenRes
        public static final int y800 = 2131232841;
        @DimenRes
        public static final int y801 = 2131232842;
        @DimenRes
        public static final int y802 = 2131232843;
        @DimenRes
        public static final int y803 = 2131232844;
        @DimenRes
        public static final int y804 = 2131232845;
        @DimenRes
        public static final int y805 = 2131232846;
        @DimenRes
        public static final int y806 = 2131232847;
        @DimenRes
        public static final int y807 = 2131232848;
        @DimenRes
        public static final int y808 = 2131232849;
        @DimenRes
        public static final int y809 = 2131232850;
        @DimenRes
        public static final int y81 = 2131232851;
        @DimenRes
        public static final int y810 = 2131232852;
        @DimenRes
        public static final int y811 = 2131232853;
        @DimenRes
        public static final int y812 = 2131232854;
        @DimenRes
        public static final int y813 = 2131232855;
        @DimenRes
        public static final int y814 = 2131232856;
        @DimenRes
        public static final int y815 = 2131232857;
        @DimenRes
        public static final int y816 = 2131232858;
        @DimenRes
        public static final int y817 = 2131232859;
        @DimenRes
        public static final int y818 = 2131232860;
        @DimenRes
        public static final int y819 = 2131232861;
        @DimenRes
        public static final int y82 = 2131232862;
        @DimenRes
        public static final int y820 = 2131232863;
        @DimenRes
        public static final int y821 = 2131232864;
        @DimenRes
        public static final int y822 = 2131232865;
        @DimenRes
        public static final int y823 = 2131232866;
        @DimenRes
        public static final int y824 = 2131232867;
        @DimenRes
        public static final int y825 = 2131232868;
        @DimenRes
        public static final int y826 = 2131232869;
        @DimenRes
        public static final int y827 = 2131232870;
        @DimenRes
        public static final int y828 = 2131232871;
        @DimenRes
        public static final int y829 = 2131232872;
        @DimenRes
        public static final int y83 = 2131232873;
        @DimenRes
        public static final int y830 = 2131232874;
        @DimenRes
        public static final int y831 = 2131232875;
        @DimenRes
        public static final int y832 = 2131232876;
        @DimenRes
        public static final int y833 = 2131232877;
        @DimenRes
        public static final int y834 = 2131232878;
        @DimenRes
        public static final int y835 = 2131232879;
        @DimenRes
        public static final int y836 = 2131232880;
        @DimenRes
        public static final int y837 = 2131232881;
        @DimenRes
        public static final int y838 = 2131232882;
        @DimenRes
        public static final int y839 = 2131232883;
        @DimenRes
        public static final int y84 = 2131232884;
        @DimenRes
        public static final int y840 = 2131232885;
        @DimenRes
        public static final int y841 = 2131232886;
        @DimenRes
        public static final int y842 = 2131232887;
        @DimenRes
        public static final int y843 = 2131232888;
        @DimenRes
        public static final int y844 = 2131232889;
        @DimenRes
        public static final int y845 = 2131232890;
        @DimenRes
        public static final int y846 = 2131232891;
        @DimenRes
        public static final int y847 = 2131232892;
        @DimenRes
        public static final int y848 = 2131232893;
        @DimenRes
        public static final int y849 = 2131232894;
        @DimenRes
        public static final int y85 = 2131232895;
        @DimenRes
        public static final int y850 = 2131232896;
        @DimenRes
        public static final int y851 = 2131232897;
        @DimenRes
        public static final int y852 = 2131232898;
        @DimenRes
        public static final int y853 = 2131232899;
        @DimenRes
        public static final int y854 = 2131232900;
        @DimenRes
        public static final int y855 = 2131232901;
        @DimenRes
        public static final int y856 = 2131232902;
        @DimenRes
        public static final int y857 = 2131232903;
        @DimenRes
        public static final int y858 = 2131232904;
        @DimenRes
        public static final int y859 = 2131232905;
        @DimenRes
        public static final int y86 = 2131232906;
        @DimenRes
        public static final int y860 = 2131232907;
        @DimenRes
        public static final int y861 = 2131232908;
        @DimenRes
        public static final int y862 = 2131232909;
        @DimenRes
        public static final int y863 = 2131232910;
        @DimenRes
        public static final int y864 = 2131232911;
        @DimenRes
        public static final int y865 = 2131232912;
        @DimenRes
        public static final int y866 = 2131232913;
        @DimenRes
        public static final int y867 = 2131232914;
        @DimenRes
        public static final int y868 = 2131232915;
        @DimenRes
        public static final int y869 = 2131232916;
        @DimenRes
        public static final int y87 = 2131232917;
        @DimenRes
        public static final int y870 = 2131232918;
        @DimenRes
        public static final int y871 = 2131232919;
        @DimenRes
        public static final int y872 = 2131232920;
        @DimenRes
        public static final int y873 = 2131232921;
        @DimenRes
        public static final int y874 = 2131232922;
        @DimenRes
        public static final int y875 = 2131232923;
        @DimenRes
        public static final int y876 = 2131232924;
        @DimenRes
        public static final int y877 = 2131232925;
        @DimenRes
        public static final int y878 = 2131232926;
        @DimenRes
        public static final int y879 = 2131232927;
        @DimenRes
        public static final int y88 = 2131232928;
        @DimenRes
        public static final int y880 = 2131232929;
        @DimenRes
        public static final int y881 = 2131232930;
        @DimenRes
        public static final int y882 = 2131232931;
        @DimenRes
        public static final int y883 = 2131232932;
        @DimenRes
        public static final int y884 = 2131232933;
        @DimenRes
        public static final int y885 = 2131232934;
        @DimenRes
        public static final int y886 = 2131232935;
        @DimenRes
        public static final int y887 = 2131232936;
        @DimenRes
        public static final int y888 = 2131232937;
        @DimenRes
        public static final int y889 = 2131232938;
        @DimenRes
        public static final int y89 = 2131232939;
        @DimenRes
        public static final int y890 = 2131232940;
        @DimenRes
        public static final int y891 = 2131232941;
        @DimenRes
        public static final int y892 = 2131232942;
        @DimenRes
        public static final int y893 = 2131232943;
        @DimenRes
        public static final int y894 = 2131232944;
        @DimenRes
        public static final int y895 = 2131232945;
        @DimenRes
        public static final int y896 = 2131232946;
        @DimenRes
        public static final int y897 = 2131232947;
        @DimenRes
        public static final int y898 = 2131232948;
        @DimenRes
        public static final int y899 = 2131232949;
        /**
         * y9 (2131232950) follows y899 (2131232949). y90 is 2131232951 and y900 is 2131232952.
         * From here the names alternate between y9N, which sits just before y9N0, and the y9NN
         * block, until y999.
         */
        @DimenRes
        public static final int y9 = 2131232950;
        @DimenRes
        public static final int y90 = 2131232951;
        @DimenRes
        public static final int y900 = 2131232952;
        @DimenRes
        public static final int y901 = 2131232953;
        @DimenRes
        public static final int y902 = 2131232954;
        @DimenRes
        public static final int y903 = 2131232955;
        @DimenRes
        public static final int y904 = 2131232956;
        @DimenRes
        public static final int y905 = 2131232957;
        @DimenRes
        public static final int y906 = 2131232958;
        @DimenRes
        public static final int y907 = 2131232959;
        @DimenRes
        public static final int y908 = 2131232960;
        @DimenRes
        public static final int y909 = 2131232961;
        @DimenRes
        public static final int y91 = 2131232962;
        @DimenRes
        public static final int y910 = 2131232963;
        @DimenRes
        public static final int y911 = 2131232964;
        @DimenRes
        public static final int y912 = 2131232965;
        @DimenRes
        public static final int y913 = 2131232966;
        @DimenRes
        public static final int y914 = 2131232967;
        @DimenRes
        public static final int y915 = 2131232968;
        @DimenRes
        public static final int y916 = 2131232969;
        @DimenRes
        public static final int y917 = 2131232970;
        @DimenRes
        public static final int y918 = 2131232971;
        @DimenRes
        public static final int y919 = 2131232972;
        @DimenRes
        public static final int y92 = 2131232973;
        @DimenRes
        public static final int y920 = 2131232974;
        @DimenRes
        public static final int y921 = 2131232975;
        @DimenRes
        public static final int y922 = 2131232976;
        @DimenRes
        public static final int y923 = 2131232977;
        @DimenRes
        public static final int y924 = 2131232978;
        @DimenRes
        public static final int y925 = 2131232979;
        @DimenRes
        public static final int y926 = 2131232980;
        @DimenRes
        public static final int y927 = 2131232981;
        @DimenRes
        public static final int y928 = 2131232982;
        @DimenRes
        public static final int y929 = 2131232983;
        @DimenRes
        public static final int y93 = 2131232984;
        @DimenRes
        public static final int y930 = 2131232985;
        @DimenRes
        public static final int y931 = 2131232986;
        @DimenRes
        public static final int y932 = 2131232987;
        @DimenRes
        public static final int y933 = 2131232988;
        @DimenRes
        public static final int y934 = 2131232989;
        @DimenRes
        public static final int y935 = 2131232990;
        @DimenRes
        public static final int y936 = 2131232991;
        @DimenRes
        public static final int y937 = 2131232992;
        @DimenRes
        public static final int y938 = 2131232993;
        @DimenRes
        public static final int y939 = 2131232994;
        @DimenRes
        public static final int y94 = 2131232995;
        @DimenRes
        public static final int y940 = 2131232996;
        @DimenRes
        public static final int y941 = 2131232997;
        @DimenRes
        public static final int y942 = 2131232998;
        @DimenRes
        public static final int y943 = 2131232999;
        @DimenRes
        public static final int y944 = 2131233000;
        @DimenRes
        public static final int y945 = 2131233001;
        @DimenRes
        public static final int y946 = 2131233002;
        @DimenRes
        public static final int y947 = 2131233003;
        @DimenRes
        public static final int y948 = 2131233004;
        @DimenRes
        public static final int y949 = 2131233005;
        @DimenRes
        public static final int y95 = 2131233006;
        @DimenRes
        public static final int y950 = 2131233007;
        @DimenRes
        public static final int y951 = 2131233008;
        @DimenRes
        public static final int y952 = 2131233009;
        @DimenRes
        public static final int y953 = 2131233010;
        @DimenRes
        public static final int y954 = 2131233011;
        @DimenRes
        public static final int y955 = 2131233012;
        @DimenRes
        public static final int y956 = 2131233013;
        @DimenRes
        public static final int y957 = 2131233014;
        @DimenRes
        public static final int y958 = 2131233015;
        @DimenRes
        public static final int y959 = 2131233016;
        @DimenRes
        public static final int y96 = 2131233017;
        @DimenRes
        public static final int y960 = 2131233018;
        @DimenRes
        public static final int y961 = 2131233019;
        @DimenRes
        public static final int y962 = 2131233020;
        @DimenRes
        public static final int y963 = 2131233021;
        @DimenRes
        public static final int y964 = 2131233022;
        @DimenRes
        public static final int y965 = 2131233023;
        @DimenRes
        public static final int y966 = 2131233024;
        @DimenRes
        public static final int y967 = 2131233025;
        @DimenRes
        public static final int y968 = 2131233026;
        @DimenRes
        public static final int y969 = 2131233027;
        @DimenRes
        public static final int y97 = 2131233028;
        @DimenRes
        public static final int y970 = 2131233029;
        @DimenRes
        public static final int y971 = 2131233030;
        @DimenRes
        public static final int y972 = 2131233031;
        @DimenRes
        public static final int y973 = 2131233032;
        @DimenRes
        public static final int y974 = 2131233033;
        @DimenRes
        public static final int y975 = 2131233034;
        @DimenRes
        public static final int y976 = 2131233035;
        @DimenRes
        public static final int y977 = 2131233036;
        @DimenRes
        public static final int y978 = 2131233037;
        @DimenRes
        public static final int y979 = 2131233038;
        @DimenRes
        public static final int y98 = 2131233039;
        @DimenRes
        public static final int y980 = 2131233040;
        @DimenRes
        public static final int y981 = 2131233041;
        @DimenRes
        public static final int y982 = 2131233042;
        @DimenRes
        public static final int y983 = 2131233043;
        @DimenRes
        public static final int y984 = 2131233044;
        @DimenRes
        public static final int y985 = 2131233045;
        @DimenRes
        public static final int y986 = 2131233046;
        @DimenRes
        public static final int y987 = 2131233047;
        @DimenRes
        public static final int y988 = 2131233048;
        @DimenRes
        public static final int y989 = 2131233049;
        /**
         * y99 (2131233050) sits between y989 (2131233049) and y990 (2131233051). After y999
         * (2131233060), no name starting with "y" remains, so the order moves to the next first
         * letter.
         */
        @DimenRes
        public static final int y99 = 2131233050;
        @DimenRes
        public static final int y990 = 2131233051;
        @DimenRes
        public static final int y991 = 2131233052;
        @DimenRes
        public static final int y992 = 2131233053;
        @DimenRes
        public static final int y993 = 2131233054;
        @DimenRes
        public static final int y994 = 2131233055;
        @DimenRes
        public static final int y995 = 2131233056;
        @DimenRes
        public static final int y996 = 2131233057;
        @DimenRes
        public static final int y997 = 2131233058;
        @DimenRes
        public static final int y998 = 2131233059;
        @DimenRes
        public static final int y999 = 2131233060;
        /**
         * zxing_txt_12sp (2131233061) is the last dimen and the only one whose name does not start
         * with "y". It sorts last because 'z' follows 'y'. It is one more than y999, completing
         * the decimal run of 374 values from 2131232688.
         */
        @DimenRes
        public static final int zxing_txt_12sp = 2131233061;
    
    }

    public static final class color {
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
        /**
         * abc_hint_foreground_material_dark is 2131099654, which is 0x7f060006 in hex. The next
         * field, abc_hint_foreground_material_light, is written 0x7f060007, one more, so the
         * switch from decimal to hex keeps the run continuous. The conversion: 0x7f060000 is
         * 2131099648, and adding 6 gives 2131099654.
         */
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;

        /**
         * Resource ID constants. The nested class below holds color resource IDs.
         */
        @ColorRes public static final int abc_hint_foreground_material_light = 0x7f060007;
        /**
         * Each line here carries the annotation and the declaration together. Java allows an
         * annotation on the same line as the field, so this layout means exactly what the two-line
         * layout above means. abc_input_method_navigation_guard is 0x7f060008, and the hex run
         * continues to design_fab_stroke_top_outer_color at 0x7f060122.
         */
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
         * carmodel_FFFEFE (0x7f06002c) precedes carmodel_base_skin_color_tx_11_selector
         * (0x7f06002d) because uppercase 'F' (0x46) sorts before lowercase 'b' (0x62). Inside the
         * base_skin names, tx_11 precedes tx_4 because the digit '1' sorts before '4', not because
         * of their numeric size.
         */
        @ColorRes public static final int carmodel_FFFEFE = 0x7f06002c;
        @ColorRes public static final int carmodel_base_skin_color_tx_11_selector = 0x7f06002d;
        @ColorRes public static final int carmodel_base_skin_color_tx_4_selector = 0x7f06002e;
        @ColorRes public static final int carmodel_base_skin_color_tx_5_selector = 0x7f06002f;
        @ColorRes public static final int carmodel_base_skin_color_tx_6_selector = 0x7f060030;
        @ColorRes public static final int carmodel_black_000000 = 0x7f060031;
        @ColorRes public static final int carmodel_black_222222 = 0x7f060032;
        @ColorRes public static final int carmodel_c_000000 = 0x7f060033;
        /**
         * carmodel_c_00B1FF (0x7f060034) precedes carmodel_c_00_000000 (0x7f060035) because 'B'
         * (0x42) sorts before '_' (0x5F). The hex-like text in these names is part of the
         * identifier only; the values come from position in the sorted list, not from that text.
         */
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
        /**
         * carmodel_c_FE4B3A (0x7f06007d), carmodel_c_FE4B3B (0x7f06007e) and carmodel_c_FE4b3a
         * (0x7f06007f) are three separate fields. Uppercase 'B' sorts before lowercase 'b', so
         * FE4b3a comes last of the three. Java names are case-sensitive, so a caller must match
         * the case exactly to get the intended value.
         */
        @ColorRes public static final int carmodel_c_FE4B3A = 0x7f06007d;
        @ColorRes public static final int carmodel_c_FE4B3B = 0x7f06007e;
        @ColorRes public static final int carmodel_c_FE4b3a = 0x7f06007f;
        @ColorRes public static final int carmodel_c_FF4B3B = 0x7f060080;
        @ColorRes public static final int carmodel_c_FF4F53 = 0x7f060081;
        @ColorRes public static final int carmodel_c_FF4b3a = 0x7f060082;
        @ColorRes public static final int carmodel_c_FF5D4E = 0x7f060083;
        @ColorRes public static final int carmodel_c_FF9900 = 0x7f060084;
        @ColorRes public static final int carmodel_c_FFCF0F = 0x7f060085;
        @ColorRes public static final int carmodel_c_FFFFFF = 0x7f060086;
        @ColorRes public static final int carmodel_c_FF_0ECCB0 = 0x7f060087;
        @ColorRes public static final int carmodel_c_FF_222222 = 0x7f060088;
        @ColorRes public static final int carmodel_c_FF_C09603 = 0x7f060089;
        @ColorRes public static final int carmodel_c_FF_F8F8F8 = 0x7f06008a;
        @ColorRes public static final int carmodel_c_FF_FF4B3B = 0x7f06008b;
        /**
         * carmodel_c_cc222222 (0x7f06008c) follows carmodel_c_FF_FF4B3B (0x7f06008b) because every
         * uppercase letter sorts before lowercase 'c'. The lowercase-named group then runs to
         * carmodel_c_ffff4b3b at 0x7f060091, after which carmodel_c_reduce_range takes 0x7f060092.
         */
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
        /**
         * common_c_cs_1 to common_c_cs_14 sort as text. _1 is 0x7f0600c3, then _10 to _14 take
         * 0x7f0600c4 to 0x7f0600c8, then _2 to _9 take 0x7f0600c9 to 0x7f0600d0. So _2 is
         * 0x7f0600c9, not _1 + 1.
         */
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
        /**
         * common_color_tx_1 (0x7f0600ec) is followed by common_color_tx_10 to common_color_tx_16
         * (0x7f0600ed to 0x7f0600f3), and only then by common_color_tx_1_press (0x7f0600f4). '_'
         * (0x5F) sorts after every digit. The same rule places common_color_bg_3_press straight
         * after common_color_bg_3.
         */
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
        @ColorRes public static final int design_bottom_navigation_shadow_color = 0x7f06011a;
        @ColorRes public static final int design_error = 0x7f06011b;
        @ColorRes public static final int design_fab_shadow_end_color = 0x7f06011c;
        @ColorRes public static final int design_fab_shadow_mid_color = 0x7f06011d;
        @ColorRes public static final int design_fab_shadow_start_color = 0x7f06011e;
        @ColorRes public static final int design_fab_stroke_end_inner_color = 0x7f06011f;
        @ColorRes public static final int design_fab_stroke_end_outer_color = 0x7f060120;
        @ColorRes public static final int design_fab_stroke_top_inner_color = 0x7f060121;
        @ColorRes public static final int design_fab_stroke_top_outer_color = 0x7f060122;

    
        
        /**
         * From here each field has its annotation on its own line, with no spaces around '='.
         * design_snackbar_background_color is 0x7f060123, one more than 0x7f060122 on the line
         * above, so the run continues unchanged. Blank lines between fields have no effect on
         * meaning.
         */
        @ColorRes  
        public static final int design_snackbar_background_color=0x7f060123;
        
        
        @ColorRes  
        public static final int design_tint_password_toggle=0x7f060124;
        
        
        @ColorRes  
        public static final int dim_foreground_disabled_material_dark=0x7f060125;
        
        
        @ColorRes  
        public static final int dim_foreground_disabled_material_light=0x7f060126;
        
        
        @ColorRes  
        public static final int dim_foreground_material_dark=0x7f060127;
        
        
        @ColorRes  
        public static final int dim_foreground_material_light=0x7f060128;
        
        
        /**
         * emoji_00000000 (0x7f060129) begins the emoji_ colors. The digits after "emoji_" are part
         * of the name, and digits sort before letters. That is why emoji_00000000 and
         * emoji_50ffffff precede emoji_cccccc.
         */
        @ColorRes  
        public static final int emoji_00000000=0x7f060129;
        
        
        @ColorRes  
        public static final int emoji_50ffffff=0x7f06012a;
        
        
        @ColorRes  
        public static final int emoji_cccccc=0x7f06012b;
        
        
        @ColorRes  
        public static final int emoji_ccffffff=0x7f06012c;
        
        
        @ColorRes  
        public static final int emoji_eeeeee=0x7f06012d;
        
        
        @ColorRes  
        public static final int emoji_horizontal_divider=0x7f06012e;
        
        
        @ColorRes  
        public static final int emoji_horizontal_vertical=0x7f06012f;
        
        
        @ColorRes  
        public static final int emoji_white=0x7f060130;
        
        
        @ColorRes  
        public static final int error_color_material=0x7f060131;
        
        
        @ColorRes  
        public static final int exo_edit_mode_background_color=0x7f060132;
        
        
        @ColorRes  
        public static final int foreground_material_dark=0x7f060133;
        
        
        @ColorRes  
        public static final int foreground_material_light=0x7f060134;
        
        
        @ColorRes  
        public static final int gallery_pic_load_bg=0x7f060135;
        
        
        @ColorRes  
        public static final int highlighted_text_material_dark=0x7f060136;
        
        
        @ColorRes  
        public static final int highlighted_text_material_light=0x7f060137;
        
        
        @ColorRes  
        public static final int hint_foreground_material_dark=0x7f060138;
        
        
        @ColorRes  
        public static final int hint_foreground_material_light=0x7f060139;
        
        
        /**
         * libadapter_dialog_bg (0x7f06013a) sits between hint_foreground_material_light
         * (0x7f060139) and link_text_material_dark (0x7f060142). "lib" sorts before "lin" because
         * 'b' sorts before 'n'. Each dark variant follows its plain counterpart because a prefix
         * sorts first.
         */
        @ColorRes  
        public static final int libadapter_dialog_bg=0x7f06013a;
        
        
        @ColorRes  
        public static final int libadapter_dialog_bg_dark=0x7f06013b;
        
        
        @ColorRes  
        public static final int libadapter_dialog_cancel_bg=0x7f06013c;
        
        
        @ColorRes  
        public static final int libadapter_dialog_cancel_bg_dark=0x7f06013d;
        
        
        @ColorRes  
        public static final int libadapter_dialog_div=0x7f06013e;
        
        
        @ColorRes  
        public static final int libadapter_dialog_div_dark=0x7f06013f;
        
        
        @ColorRes  
        public static final int libadapter_dialog_text_bg=0x7f060140;
        
        
        @ColorRes  
        public static final int libadapter_dialog_text_bg_dark=0x7f060141;
        
        
        @ColorRes  
        public static final int link_text_material_dark=0x7f060142;
        
        
        @ColorRes  
        public static final int link_text_material_light=0x7f060143;
        
        
        /**
         * The material_grey_ names sort as text: 100 (0x7f060149), 300 (0x7f06014a), 50
         * (0x7f06014b), 600 (0x7f06014c), 800, 850, 900. 50 lands after 300 because '5' sorts
         * after '3', even though fifty is numerically smaller. The material_blue_grey_ and
         * material_deep_teal_ names above follow the same rule.
         */
        @ColorRes  
        public static final int material_blue_grey_800=0x7f060144;
        
        
        @ColorRes  
        public static final int material_blue_grey_900=0x7f060145;
        
        
        @ColorRes  
        public static final int material_blue_grey_950=0x7f060146;
        
        
        @ColorRes  
        public static final int material_deep_teal_200=0x7f060147;
        
        
        @ColorRes  
        public static final int material_deep_teal_500=0x7f060148;
        
        
        @ColorRes  
        public static final int material_grey_100=0x7f060149;
        
        
        @ColorRes  
        public static final int material_grey_300=0x7f06014a;
        
        
        @ColorRes  
        public static final int material_grey_50=0x7f06014b;
        
        
        @ColorRes  
        public static final int material_grey_600=0x7f06014c;
        
        
        @ColorRes  
        public static final int material_grey_800=0x7f06014d;
        
        
        @ColorRes  
        public static final int material_grey_850=0x7f06014e;
        
        
        @ColorRes  
        public static final int material_grey_900=0x7f06014f;
        
        
        @ColorRes  
        public static final int notification_action_color_filter=0x7f060150;
        
        
        @ColorRes  
        public static final int notification_icon_bg_color=0x7f060151;
        
        
        @ColorRes  
        public static final int notification_material_background_media_default_color=0x7f060152;
        
        
        /**
         * picture_bar_grey (0x7f060153) precedes picture_bar_grey_90 (0x7f060154) because a prefix
         * sorts first. picture_color_4d, picture_color_53 and picture_color_69 then precede
         * picture_color_disable because digits sort before letters.
         */
        @ColorRes  
        public static final int picture_bar_grey=0x7f060153;
        
        
        @ColorRes  
        public static final int picture_bar_grey_90=0x7f060154;
        
        
        @ColorRes  
        public static final int picture_black=0x7f060155;
        
        
        @ColorRes  
        public static final int picture_blue=0x7f060156;
        
        
        @ColorRes  
        public static final int picture_color_4d=0x7f060157;
        
        
        @ColorRes  
        public static final int picture_color_53=0x7f060158;
        
        
        @ColorRes  
        public static final int picture_color_69=0x7f060159;
        
        
        @ColorRes  
        public static final int picture_color_disable=0x7f06015a;
        
        
        @ColorRes  
        public static final int picture_color_enable=0x7f06015b;
        
        
        @ColorRes  
        public static final int picture_color_f0=0x7f06015c;
        
        
        @ColorRes  
        public static final int picture_color_f2=0x7f06015d;
        
        
        @ColorRes  
        public static final int picture_color_fa=0x7f06015e;
        
        
        @ColorRes  
        public static final int picture_color_orange=0x7f06015f;
        
        
        @ColorRes  
        public static final int picture_image_overlay_false=0x7f060160;
        
        
        @ColorRes  
        public static final int picture_image_overlay_true=0x7f060161;
        
        
        @ColorRes  
        public static final int picture_line_color=0x7f060162;
        
        
        @ColorRes  
        public static final int picture_list_text_color=0x7f060163;
        
        
        @ColorRes  
        public static final int picture_preview_text_color=0x7f060164;
        
        
        @ColorRes  
        public static final int picture_preview_title_black=0x7f060165;
        
        
        @ColorRes  
        public static final int picture_tab_color_false=0x7f060166;
        
        
        @ColorRes  
        public static final int picture_tab_color_true=0x7f060167;
        
        
        @ColorRes  
        public static final int picture_transparent=0x7f060168;
        
        
        @ColorRes  
        public static final int picture_transparent_db=0x7f060169;
        
        
        @ColorRes  
        public static final int picture_transparent_white=0x7f06016a;
        
        
        @ColorRes  
        public static final int picture_white=0x7f06016b;
        
        
        @ColorRes  
        public static final int primary_dark_material_dark=0x7f06016c;
        
        
        @ColorRes  
        public static final int primary_dark_material_light=0x7f06016d;
        
        
        @ColorRes  
        public static final int primary_material_dark=0x7f06016e;
        
        
        @ColorRes  
        public static final int primary_material_light=0x7f06016f;
        
        
        @ColorRes  
        public static final int primary_text_default_material_dark=0x7f060170;
        
        
        @ColorRes  
        public static final int primary_text_default_material_light=0x7f060171;
        
        
        @ColorRes  
        public static final int primary_text_disabled_material_dark=0x7f060172;
        
        
        @ColorRes  
        public static final int primary_text_disabled_material_light=0x7f060173;
        
        
        @ColorRes  
        public static final int ripple_material_dark=0x7f060174;
        
        
        @ColorRes  
        public static final int ripple_material_light=0x7f060175;
        
        
        @ColorRes  
        public static final int secondary_text_default_material_dark=0x7f060176;
        
        
        @ColorRes  
        public static final int secondary_text_default_material_light=0x7f060177;
        
        
        @ColorRes  
        public static final int secondary_text_disabled_material_dark=0x7f060178;
        
        
        @ColorRes  
        public static final int secondary_text_disabled_material_light=0x7f060179;
        
        
        @ColorRes  
        public static final int share_c_ln=0x7f06017a;
        
        
        @ColorRes  
        public static final int share_c_text=0x7f06017b;
        
        
        @ColorRes  
        public static final int share_c_text_dark=0x7f06017c;
        
        
        @ColorRes  
        public static final int share_color_bg_4=0x7f06017d;
        
        
        @ColorRes  
        public static final int share_color_bg_4_press=0x7f06017e;
        
        
        @ColorRes  
        public static final int share_color_tx_1=0x7f06017f;
        
        
        @ColorRes  
        public static final int share_dialog_bg=0x7f060180;
        
        
        @ColorRes  
        public static final int share_dialog_bg_dark=0x7f060181;
        
        
        @ColorRes  
        public static final int share_dialog_cancel_bg=0x7f060182;
        
        
        @ColorRes  
        public static final int share_dialog_cancel_bg_dark=0x7f060183;
        
        
        @ColorRes  
        public static final int share_dialog_text_bg=0x7f060184;
        
        
        @ColorRes  
        public static final int share_dialog_text_bg_dark=0x7f060185;
        
        
        @ColorRes  
        public static final int share_transparent=0x7f060186;
        
        
        @ColorRes  
        public static final int switch_thumb_disabled_material_dark=0x7f060187;
        
        
        @ColorRes  
        public static final int switch_thumb_disabled_material_light=0x7f060188;
        
        
        @ColorRes  
        public static final int switch_thumb_material_dark=0x7f060189;
        
        
        @ColorRes  
        public static final int switch_thumb_material_light=0x7f06018a;
        
        
        @ColorRes  
        public static final int switch_thumb_normal_material_dark=0x7f06018b;
        
        
        @ColorRes  
        public static final int switch_thumb_normal_material_light=0x7f06018c;
        
        
        @ColorRes  
        public static final int tooltip_background_dark=0x7f06018d;
        
        
        @ColorRes  
        public static final int tooltip_background_light=0x7f06018e;
        
        
        /**
         * The ucrop_color_ names run from 0x7f06018f to 0x7f06019d. ucrop_scale_text_view_selector
         * (0x7f06019e) follows because "ucrop_s" sorts after "ucrop_c".
         * ucrop_color_default_crop_frame precedes ucrop_color_default_crop_frame_black because a
         * prefix sorts first.
         */
        @ColorRes  
        public static final int ucrop_color_crop_background=0x7f06018f;
        
        
        @ColorRes  
        public static final int ucrop_color_default_crop_frame=0x7f060190;
        
        
        @ColorRes  
        public static final int ucrop_color_default_crop_frame_black=0x7f060191;
        
        
        @ColorRes  
        public static final int ucrop_color_default_crop_grid=0x7f060192;
        
        
        @ColorRes  
        public static final int ucrop_color_default_dimmed=0x7f060193;
        
        
        @ColorRes  
        public static final int ucrop_color_default_logo=0x7f060194;
        
        
        @ColorRes  
        public static final int ucrop_color_grey=0x7f060195;
        
        
        @ColorRes  
        public static final int ucrop_color_progress_wheel_line=0x7f060196;
        
        
        @ColorRes  
        public static final int ucrop_color_statusbar=0x7f060197;
        
        
        @ColorRes  
        public static final int ucrop_color_toolbar=0x7f060198;
        
        
        @ColorRes  
        public static final int ucrop_color_toolbar_widget=0x7f060199;
        
        
        @ColorRes  
        public static final int ucrop_color_widget=0x7f06019a;
        
        
        @ColorRes  
        public static final int ucrop_color_widget_active=0x7f06019b;
        
        
        @ColorRes  
        public static final int ucrop_color_widget_background=0x7f06019c;
        
        
        @ColorRes  
        public static final int ucrop_color_widget_text=0x7f06019d;
        
        
        @ColorRes  
        public static final int ucrop_scale_text_view_selector=0x7f06019e;
        
        
        /**
         * umeng_socialize_color_group (0x7f06019f) begins the umeng_ colors, which run to
         * umeng_socialize_web_bg at 0x7f0601ae. umeng_socialize_shareactivity precedes
         * umeng_socialize_shareactivitydefault because a prefix sorts first.
         */
        @ColorRes  
        public static final int umeng_socialize_color_group=0x7f06019f;
        
        
        @ColorRes  
        public static final int umeng_socialize_comments_bg=0x7f0601a0;
        
        
        @ColorRes  
        public static final int umeng_socialize_divider=0x7f0601a1;
        
        
        @ColorRes  
        public static final int umeng_socialize_edit_bg=0x7f0601a2;
        
        
        @ColorRes  
        public static final int umeng_socialize_grid_divider_line=0x7f0601a3;
        
        
        @ColorRes  
        public static final int umeng_socialize_list_item_bgcolor=0x7f0601a4;
        
        
        @ColorRes  
        public static final int umeng_socialize_list_item_textcolor=0x7f0601a5;
        
        
        @ColorRes  
        public static final int umeng_socialize_shareactivity=0x7f0601a6;
        
        
        @ColorRes  
        public static final int umeng_socialize_shareactivitydefault=0x7f0601a7;
        
        
        @ColorRes  
        public static final int umeng_socialize_text_friends_list=0x7f0601a8;
        
        
        @ColorRes  
        public static final int umeng_socialize_text_share_content=0x7f0601a9;
        
        
        @ColorRes  
        public static final int umeng_socialize_text_time=0x7f0601aa;
        
        
        @ColorRes  
        public static final int umeng_socialize_text_title=0x7f0601ab;
        
        
        @ColorRes  
        public static final int umeng_socialize_text_ucenter=0x7f0601ac;
        
        
        @ColorRes  
        public static final int umeng_socialize_ucenter_bg=0x7f0601ad;
        
        
        @ColorRes  
        public static final int umeng_socialize_web_bg=0x7f0601ae;
        
        
        @ColorRes  
        public static final int videoplayer_empty_bg=0x7f0601af;
        
        
        @ColorRes  
        public static final int videoplayer_in_progress=0x7f0601b0;
        
        
        @ColorRes  
        public static final int videoplayer_loading_bg=0x7f0601b1;
        
        
        @ColorRes  
        public static final int videoplayer_next_play_bg=0x7f0601b2;
        
        
        @ColorRes  
        public static final int videoplayer_progress_bg=0x7f0601b3;
        
        
        @ColorRes  
        public static final int videoplayer_progress_cache_bg=0x7f0601b4;
        
        
        @ColorRes  
        public static final int videoplayer_progress_thumb=0x7f0601b5;
        
        
        @ColorRes  
        public static final int videoplayer_quality_text_color=0x7f0601b6;
        
        
        @ColorRes  
        public static final int videoplayer_replay_bg=0x7f0601b7;
        
        
        @ColorRes  
        public static final int videoplayer_right_menu_bg=0x7f0601b8;
        
        
        @ColorRes  
        public static final int videoplayer_white=0x7f0601b9;
        
        
        @ColorRes  
        public static final int zxing_qr_code_finder_frame=0x7f0601ba;
        
        
        @ColorRes  
        public static final int zxing_qr_code_finder_laser=0x7f0601bb;
        
        
        @ColorRes  
        public static final int zxing_qr_code_finder_mask=0x7f0601bc;
        
        
        @ColorRes  
        public static final int zxing_qr_code_flash_light_text_color=0x7f0601bd;
        
        
        @ColorRes  
        public static final int zxing_qr_code_flashlight_bg=0x7f0601be;
        
        
        /**
         * zxing_qr_code_white is the last color, 0x7f0601bf, which is 2131099648 + 447 =
         * 2131100095 in decimal. The zxing_qr_code_ names before it run from 0x7f0601ba upward in
         * text order: finder_frame, finder_laser, finder_mask, flash_light_text_color,
         * flashlight_bg, white.
         */
        @ColorRes  
        public static final int zxing_qr_code_white=0x7f0601bf;
    
    }

    public static final class attr {
    
        
        /**
         * actionBarDivider (0x7f040001) through actionBarWidgetTheme (0x7f04000b) keep their camel
         * case. actionBarPopupTheme precedes actionBarSize because 'P' sorts before 'S'.
         * actionBarTabBarStyle, actionBarTabStyle and actionBarTabTextStyle sort by the letter
         * after "actionBarTab": 'B', then 'S', then 'T'.
         */
        @AttrRes  
        public static final int actionBarDivider=0x7f040001;
        
        
        @AttrRes  
        public static final int actionBarItemBackground=0x7f040002;
        
        
        @AttrRes  
        public static final int actionBarPopupTheme=0x7f040003;
        
        
        @AttrRes  
        public static final int actionBarSize=0x7f040004;
        
        
        @AttrRes  
        public static final int actionBarSplitStyle=0x7f040005;
        
        
        @AttrRes  
        public static final int actionBarStyle=0x7f040006;
        
        
        @AttrRes  
        public static final int actionBarTabBarStyle=0x7f040007;
        
        
        @AttrRes  
        public static final int actionBarTabStyle=0x7f040008;
        
        
        @AttrRes  
        public static final int actionBarTabTextStyle=0x7f040009;
        
        
        @AttrRes  
        public static final int actionBarTheme=0x7f04000a;
        
        
        @AttrRes  
        public static final int actionBarWidgetTheme=0x7f04000b;
        
        
        @AttrRes  
        public static final int actionButtonStyle=0x7f04000c;
        
        
        @AttrRes  
        public static final int actionDropDownStyle=0x7f04000d;
        
        
        @AttrRes  
        public static final int actionLayout=0x7f04000e;
        
        
        @AttrRes  
        public static final int actionMenuTextAppearance=0x7f04000f;
        
        
        @AttrRes  
        public static final int actionMenuTextColor=0x7f040010;
        
        
        @AttrRes  
        public static final int actionModeBackground=0x7f040011;
        
        
        @AttrRes  
        public static final int actionModeCloseButtonStyle=0x7f040012;
        
        
        @AttrRes  
        public static final int actionModeCloseDrawable=0x7f040013;
        
        
        @AttrRes  
        public static final int actionModeCopyDrawable=0x7f040014;
        
        
        @AttrRes  
        public static final int actionModeCutDrawable=0x7f040015;
        
        
        @AttrRes  
        public static final int actionModeFindDrawable=0x7f040016;
        
        
        @AttrRes  
        public static final int actionModePasteDrawable=0x7f040017;
        
        
        @AttrRes  
        public static final int actionModePopupWindowStyle=0x7f040018;
        
        
        @AttrRes  
        public static final int actionModeSelectAllDrawable=0x7f040019;
        
        
        @AttrRes  
        public static final int actionModeShareDrawable=0x7f04001a;
        
        
        @AttrRes  
        public static final int actionModeSplitBackground=0x7f04001b;
        
        
        @AttrRes  
        public static final int actionModeStyle=0x7f04001c;
        
        
        @AttrRes  
        public static final int actionModeWebSearchDrawable=0x7f04001d;
        
        
        @AttrRes  
        public static final int actionOverflowButtonStyle=0x7f04001e;
        
        
        @AttrRes  
        public static final int actionOverflowMenuStyle=0x7f04001f;
        
        
        @AttrRes  
        public static final int actionProviderClass=0x7f040020;
        
        
        @AttrRes  
        public static final int actionViewClass=0x7f040021;
        
        
        @AttrRes  
        public static final int activityChooserViewStyle=0x7f040022;
        
        
        /**
         * ad_marker_color (0x7f040023) follows activityChooserViewStyle (0x7f040022) because "ac"
         * sorts before "ad". ad_marker_width (0x7f040024) follows because 'c' sorts before 'w'.
         * Mixed naming styles sit in one ordered list, because sorting looks only at character
         * codes.
         */
        @AttrRes  
        public static final int ad_marker_color=0x7f040023;
        
        
        @AttrRes  
        public static final int ad_marker_width=0x7f040024;
        
        
        @AttrRes  
        public static final int alertDialogButtonGroupStyle=0x7f040025;
        
        
        @AttrRes  
        public static final int alertDialogCenterButtons=0x7f040026;
        
        
        @AttrRes  
        public static final int alertDialogStyle=0x7f040027;
        
        
        @AttrRes  
        public static final int alertDialogTheme=0x7f040028;
        
        
        @AttrRes  
        public static final int align=0x7f040029;
        
        
        @AttrRes  
        public static final int allowStacking=0x7f04002a;
        
        
        @AttrRes  
        public static final int alpha=0x7f04002b;
        
        
        @AttrRes  
        public static final int alphabeticModifiers=0x7f04002c;
        
        
        @AttrRes  
        public static final int arrowHeadLength=0x7f04002d;
        
        
        @AttrRes  
        public static final int arrowShaftLength=0x7f04002e;
        
        
        @AttrRes  
        public static final int assetName=0x7f04002f;
        
        
        @AttrRes  
        public static final int autoCompleteTextViewStyle=0x7f040030;
        
        
        @AttrRes  
        public static final int autoSizeMaxTextSize=0x7f040031;
        
        
        @AttrRes  
        public static final int autoSizeMinTextSize=0x7f040032;
        
        
        @AttrRes  
        public static final int autoSizePresetSizes=0x7f040033;
        
        
        @AttrRes  
        public static final int autoSizeStepGranularity=0x7f040034;
        
        
        @AttrRes  
        public static final int autoSizeTextType=0x7f040035;
        
        
        @AttrRes  
        public static final int background=0x7f040036;
        
        
        @AttrRes  
        public static final int backgroundSplit=0x7f040037;
        
        
        @AttrRes  
        public static final int backgroundStacked=0x7f040038;
        
        
        @AttrRes  
        public static final int backgroundTint=0x7f040039;
        
        
        @AttrRes  
        public static final int backgroundTintMode=0x7f04003a;
        
        
        /**
         * barLength (0x7f04003b), barSize (0x7f04003c), bar_height (0x7f04003d) and
         * barrierAllowsGoneWidgets (0x7f04003e) show the character-code rule. After "bar", the
         * order is 'L' (0x4C), then 'S' (0x53), then '_' (0x5F), then 'r' (0x72).
         */
        @AttrRes  
        public static final int barLength=0x7f04003b;
        
        
        @AttrRes  
        public static final int barSize=0x7f04003c;
        
        
        @AttrRes  
        public static final int bar_height=0x7f04003d;
        
        
        @AttrRes  
        public static final int barrierAllowsGoneWidgets=0x7f04003e;
        
        
        @AttrRes  
        public static final int barrierDirection=0x7f04003f;
        
        
        @AttrRes  
        public static final int behavior_autoHide=0x7f040040;
        
        
        @AttrRes  
        public static final int behavior_hideable=0x7f040041;
        
        
        @AttrRes  
        public static final int behavior_overlapTop=0x7f040042;
        
        
        @AttrRes  
        public static final int behavior_peekHeight=0x7f040043;
        
        
        @AttrRes  
        public static final int behavior_skipCollapsed=0x7f040044;
        
        
        @AttrRes  
        public static final int borderWidth=0x7f040045;
        
        
        @AttrRes  
        public static final int borderlessButtonStyle=0x7f040046;
        
        
        @AttrRes  
        public static final int bottomSheetDialogTheme=0x7f040047;
        
        
        @AttrRes  
        public static final int bottomSheetStyle=0x7f040048;
        
        
        @AttrRes  
        public static final int buffered_color=0x7f040049;
        
        
        @AttrRes  
        public static final int buttonBarButtonStyle=0x7f04004a;
        
        
        @AttrRes  
        public static final int buttonBarNegativeButtonStyle=0x7f04004b;
        
        
        @AttrRes  
        public static final int buttonBarNeutralButtonStyle=0x7f04004c;
        
        
        @AttrRes  
        public static final int buttonBarPositiveButtonStyle=0x7f04004d;
        
        
        @AttrRes  
        public static final int buttonBarStyle=0x7f04004e;
        
        
        @AttrRes  
        public static final int buttonGravity=0x7f04004f;
        
        
        @AttrRes  
        public static final int buttonIconDimen=0x7f040050;
        
        
        @AttrRes  
        public static final int buttonPanelSideLayout=0x7f040051;
        
        
        @AttrRes  
        public static final int buttonStyle=0x7f040052;
        
        
        @AttrRes  
        public static final int buttonStyleSmall=0x7f040053;
        
        
        @AttrRes  
        public static final int buttonTint=0x7f040054;
        
        
        @AttrRes  
        public static final int buttonTintMode=0x7f040055;
        
        
        @AttrRes  
        public static final int cardBackgroundColor=0x7f040056;
        
        
        @AttrRes  
        public static final int cardCornerRadius=0x7f040057;
        
        
        @AttrRes  
        public static final int cardElevation=0x7f040058;
        
        
        @AttrRes  
        public static final int cardMaxElevation=0x7f040059;
        
        
        @AttrRes  
        public static final int cardPreventCornerOverlap=0x7f04005a;
        
        
        @AttrRes  
        public static final int cardUseCompatPadding=0x7f04005b;
        
        
        /**
         * carmodel_arrowDirection (0x7f04005c) follows cardUseCompatPadding (0x7f04005b) because
         * "carm" sorts after "card". The carmodel_ attrs then run in their own text order. For
         * example, carmodel_border (0x7f04005f) precedes carmodel_borderColor (0x7f040060) because
         * a prefix sorts first.
         */
        @AttrRes  
        public static final int carmodel_arrowDirection=0x7f04005c;
        
        
        @AttrRes  
        public static final int carmodel_autoPlaying=0x7f04005d;
        
        
        @AttrRes  
        public static final int carmodel_backgroundColor=0x7f04005e;
        
        
        @AttrRes  
        public static final int carmodel_border=0x7f04005f;
        
        
        @AttrRes  
        public static final int carmodel_borderColor=0x7f040060;
        
        
        @AttrRes  
        public static final int carmodel_bottomEnabled=0x7f040061;
        
        
        @AttrRes  
        public static final int carmodel_bottomLeftEnabled=0x7f040062;
        
        
        @AttrRes  
        public static final int carmodel_bottomRightEnabled=0x7f040063;
        
        
        @AttrRes  
        public static final int carmodel_cells=0x7f040064;
        
        
        @AttrRes  
        public static final int carmodel_centerScale=0x7f040065;
        
        
        @AttrRes  
        public static final int carmodel_changeStateOnTap=0x7f040066;
        
        
        @AttrRes  
        public static final int carmodel_circle_bg_color=0x7f040067;
        
        
        @AttrRes  
        public static final int carmodel_circle_color=0x7f040068;
        
        
        @AttrRes  
        public static final int carmodel_circle_width=0x7f040069;
        
        
        @AttrRes  
        public static final int carmodel_clickable=0x7f04006a;
        
        
        @AttrRes  
        public static final int carmodel_cornerRadius=0x7f04006b;
        
        
        @AttrRes  
        public static final int carmodel_degree=0x7f04006c;
        
        
        @AttrRes  
        public static final int carmodel_dividerWidth=0x7f04006d;
        
        
        @AttrRes  
        public static final int carmodel_empty_layout=0x7f04006e;
        
        
        @AttrRes  
        public static final int carmodel_endBgColor=0x7f04006f;
        
        
        @AttrRes  
        public static final int carmodel_error_layout=0x7f040070;
        
        
        @AttrRes  
        public static final int carmodel_give_score=0x7f040071;
        
        
        @AttrRes  
        public static final int carmodel_hasStickyHeaders=0x7f040072;
        
        
        @AttrRes  
        public static final int carmodel_header_vp_topOffset=0x7f040073;
        
        
        @AttrRes  
        public static final int carmodel_hvp_topOffset=0x7f040074;
        
        
        /**
         * carmodel_indicatorGravity (0x7f040075) through carmodel_indicatorUnselectedSrc
         * (0x7f04007b) precede carmodel_indicator_color (0x7f04007c). Uppercase letters after
         * "indicator" sort before '_'. Among the underscore forms, color, height and width follow
         * alphabetical order.
         */
        @AttrRes  
        public static final int carmodel_indicatorGravity=0x7f040075;
        
        
        @AttrRes  
        public static final int carmodel_indicatorMarginBottom=0x7f040076;
        
        
        @AttrRes  
        public static final int carmodel_indicatorMarginLeft=0x7f040077;
        
        
        @AttrRes  
        public static final int carmodel_indicatorMarginRight=0x7f040078;
        
        
        @AttrRes  
        public static final int carmodel_indicatorSelectedSrc=0x7f040079;
        
        
        @AttrRes  
        public static final int carmodel_indicatorSpace=0x7f04007a;
        
        
        @AttrRes  
        public static final int carmodel_indicatorUnselectedSrc=0x7f04007b;
        
        
        @AttrRes  
        public static final int carmodel_indicator_color=0x7f04007c;
        
        
        @AttrRes  
        public static final int carmodel_indicator_height=0x7f04007d;
        
        
        @AttrRes  
        public static final int carmodel_indicator_width=0x7f04007e;
        
        
        @AttrRes  
        public static final int carmodel_interval=0x7f04007f;
        
        
        /**
         * carmodel_isDrawingListUnderStickyHeader, 0x7f040080, is the last hex attr. In decimal it
         * is 2130706432 + 0x040080, which is 2130968704. The decimal run below starts at a
         * separate value, so nothing can be inferred about either run from the other.
         */
        @AttrRes  
        public static final int carmodel_isDrawingListUnderStickyHeader=0x7f040080;

        /**
         * layout_goneMarginStart is 2130969002, which is 0x7f0401aa in hex. From here each attr
         * value is one more than the one above it, through zoomEnabled at 2130969300. For example,
         * layout_goneMarginTop is 2130969003.
         */
        @AttrRes
        public static final int layout_goneMarginStart = 2130969002;
        @AttrRes
        public static final int layout_goneMarginTop = 2130969003;
        @AttrRes
        public static final int layout_insetEdge = 2130969004;
        @AttrRes
        public static final int layout_keyline = 2130969005;
        @AttrRes
        public static final int layout_optimizationLevel = 2130969006;
        @AttrRes
        public static final int layout_scrollFlags = 2130969007;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130969008;
        /**
         * layout_srlBackgroundColor (2130969009) and layout_srlSpinnerStyle (2130969010) follow
         * layout_scrollInterpolator because "layout_sr" sorts after "layout_sc". lines
         * (2130969011) comes next because "li" sorts after "la". The list moves from prefix to
         * prefix only where the characters require it.
         */
        @AttrRes
        public static final int layout_srlBackgroundColor = 2130969009;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 2130969010;
        @AttrRes
        public static final int lines = 2130969011;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130969012;
        @AttrRes
        public static final int listDividerAlertDialog = 2130969013;
        @AttrRes
        public static final int listItemLayout = 2130969014;
        @AttrRes
        public static final int listLayout = 2130969015;
        @AttrRes
        public static final int listMenuViewStyle = 2130969016;
        @AttrRes
        public static final int listPopupWindowStyle = 2130969017;
        @AttrRes
        public static final int listPreferredItemHeight = 2130969018;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130969019;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130969020;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130969021;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130969022;
        @AttrRes
        public static final int logo = 2130969023;
        @AttrRes
        public static final int logoDescription = 2130969024;
        /**
         * The lottie_ attrs run from lottie_autoPlay (2130969025) to lottie_url (2130969036).
         * lottie_repeatCount precedes lottie_repeatMode because 'C' sorts before 'M'.
         * lottie_rawRes precedes lottie_repeatCount because 'a' sorts before 'e'.
         */
        @AttrRes
        public static final int lottie_autoPlay = 2130969025;
        @AttrRes
        public static final int lottie_colorFilter = 2130969026;
        @AttrRes
        public static final int lottie_enableMergePathsForKitKatAndAbove = 2130969027;
        @AttrRes
        public static final int lottie_fileName = 2130969028;
        @AttrRes
        public static final int lottie_imageAssetsFolder = 2130969029;
        @AttrRes
        public static final int lottie_loop = 2130969030;
        @AttrRes
        public static final int lottie_progress = 2130969031;
        @AttrRes
        public static final int lottie_rawRes = 2130969032;
        @AttrRes
        public static final int lottie_repeatCount = 2130969033;
        @AttrRes
        public static final int lottie_repeatMode = 2130969034;
        @AttrRes
        public static final int lottie_scale = 2130969035;
        @AttrRes
        public static final int lottie_url = 2130969036;
        @AttrRes
        public static final int maxActionInlineWidth = 2130969037;
        @AttrRes
        public static final int maxButtonHeight = 2130969038;
        /**
         * max_size (2130969039) follows maxButtonHeight (2130969038) because '_' (0x5F) sorts
         * after 'B' (0x42). min_size (2130969043) follows middleBarArrowSize (2130969042) because
         * "mi" then 'n' sorts after "mi" then 'd'.
         */
        @AttrRes
        public static final int max_size = 2130969039;
        @AttrRes
        public static final int measureWithLargestChild = 2130969040;
        @AttrRes
        public static final int menu = 2130969041;
        @AttrRes
        public static final int middleBarArrowSize = 2130969042;
        @AttrRes
        public static final int min_size = 2130969043;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130969044;
        @AttrRes
        public static final int nameColor = 2130969045;
        @AttrRes
        public static final int navigationContentDescription = 2130969046;
        @AttrRes
        public static final int navigationIcon = 2130969047;
        @AttrRes
        public static final int navigationMode = 2130969048;
        @AttrRes
        public static final int needAlignCenter = 2130969049;
        @AttrRes
        public static final int neesWhite = 2130969050;
        @AttrRes
        public static final int numericModifiers = 2130969051;
        @AttrRes
        public static final int overlapAnchor = 2130969052;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130969053;
        @AttrRes
        public static final int paddingEnd = 2130969054;
        @AttrRes
        public static final int paddingStart = 2130969055;
        @AttrRes
        public static final int paddingTopNoTitle = 2130969056;
        @AttrRes
        public static final int panEnabled = 2130969057;
        @AttrRes
        public static final int panelBackground = 2130969058;
        @AttrRes
        public static final int panelMenuListTheme = 2130969059;
        @AttrRes
        public static final int panelMenuListWidth = 2130969060;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130969061;
        @AttrRes
        public static final int passwordToggleDrawable = 2130969062;
        @AttrRes
        public static final int passwordToggleEnabled = 2130969063;
        @AttrRes
        public static final int passwordToggleTint = 2130969064;
        @AttrRes
        public static final int passwordToggleTintMode = 2130969065;
        /**
         * The picture_ attrs run from 2130969066 to 2130969089. picture_ac_preview_bottom_bg is
         * first because "ac" is the lowest suffix, and picture_title_textColor is last.
         * picture_leftBack_icon precedes picture_num_style because 'l' sorts before 'n'.
         */
        @AttrRes
        public static final int picture_ac_preview_bottom_bg = 2130969066;
        @AttrRes
        public static final int picture_ac_preview_complete_textColor = 2130969067;
        @AttrRes
        public static final int picture_ac_preview_title_bg = 2130969068;
        @AttrRes
        public static final int picture_ac_preview_title_textColor = 2130969069;
        @AttrRes
        public static final int picture_arrow_down_icon = 2130969070;
        @AttrRes
        public static final int picture_arrow_up_icon = 2130969071;
        @AttrRes
        public static final int picture_bottom_bg = 2130969072;
        @AttrRes
        public static final int picture_checked_num_style = 2130969073;
        @AttrRes
        public static final int picture_checked_style = 2130969074;
        @AttrRes
        public static final int picture_complete_textColor = 2130969075;
        @AttrRes
        public static final int picture_crop_status_color = 2130969076;
        @AttrRes
        public static final int picture_crop_title_color = 2130969077;
        @AttrRes
        public static final int picture_crop_toolbar_bg = 2130969078;
        @AttrRes
        public static final int picture_folder_checked_dot = 2130969079;
        @AttrRes
        public static final int picture_leftBack_icon = 2130969080;
        @AttrRes
        public static final int picture_num_style = 2130969081;
        @AttrRes
        public static final int picture_preview_leftBack_icon = 2130969082;
        @AttrRes
        public static final int picture_preview_textColor = 2130969083;
        @AttrRes
        public static final int picture_right_textColor = 2130969084;
        @AttrRes
        public static final int picture_statusFontColor = 2130969085;
        @AttrRes
        public static final int picture_status_color = 2130969086;
        @AttrRes
        public static final int picture_style_checkNumMode = 2130969087;
        @AttrRes
        public static final int picture_style_numComplete = 2130969088;
        @AttrRes
        public static final int picture_title_textColor = 2130969089;
        @AttrRes
        public static final int played_color = 2130969090;
        @AttrRes
        public static final int player_layout_id = 2130969091;
        @AttrRes
        public static final int popupMenuStyle = 2130969092;
        @AttrRes
        public static final int popupPromptView = 2130969093;
        @AttrRes
        public static final int popupTheme = 2130969094;
        @AttrRes
        public static final int popupWindowStyle = 2130969095;
        @AttrRes
        public static final int preserveIconSpacing = 2130969096;
        @AttrRes
        public static final int pressedTranslationZ = 2130969097;
        @AttrRes
        public static final int progressBarPadding = 2130969098;
        @AttrRes
        public static final int progressBarStyle = 2130969099;
        @AttrRes
        public static final int prompt = 2130969100;
        /**
         * psb_backgroundColor (2130969101) follows prompt (2130969100) because "ps" sorts after
         * "pr". The psb_ run ends at psb_thumbBackground (2130969106). queryBackground
         * (2130969107) follows because 'q' sorts after 'p'.
         */
        @AttrRes
        public static final int psb_backgroundColor = 2130969101;
        @AttrRes
        public static final int psb_max = 2130969102;
        @AttrRes
        public static final int psb_progress = 2130969103;
        @AttrRes
        public static final int psb_progressColor = 2130969104;
        @AttrRes
        public static final int psb_progressHeight = 2130969105;
        @AttrRes
        public static final int psb_thumbBackground = 2130969106;
        @AttrRes
        public static final int queryBackground = 2130969107;
        @AttrRes
        public static final int queryHint = 2130969108;
        @AttrRes
        public static final int quickScaleEnabled = 2130969109;
        @AttrRes
        public static final int radioButtonStyle = 2130969110;
        @AttrRes
        public static final int ratingBarStyle = 2130969111;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130969112;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130969113;
        @AttrRes
        public static final int resize_mode = 2130969114;
        @AttrRes
        public static final int reverseLayout = 2130969115;
        @AttrRes
        public static final int rewind_increment = 2130969116;
        @AttrRes
        public static final int rippleColor = 2130969117;
        @AttrRes
        public static final int scrimAnimationDuration = 2130969118;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130969119;
        @AttrRes
        public static final int scrubber_color = 2130969120;
        @AttrRes
        public static final int scrubber_disabled_size = 2130969121;
        @AttrRes
        public static final int scrubber_dragged_size = 2130969122;
        @AttrRes
        public static final int scrubber_enabled_size = 2130969123;
        @AttrRes
        public static final int searchHintIcon = 2130969124;
        @AttrRes
        public static final int searchIcon = 2130969125;
        @AttrRes
        public static final int searchViewStyle = 2130969126;
        @AttrRes
        public static final int seekBarStyle = 2130969127;
        @AttrRes
        public static final int selectableItemBackground = 2130969128;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130969129;
        @AttrRes
        public static final int showAsAction = 2130969130;
        @AttrRes
        public static final int showDividers = 2130969131;
        @AttrRes
        public static final int showText = 2130969132;
        @AttrRes
        public static final int showTitle = 2130969133;
        @AttrRes
        public static final int show_timeout = 2130969134;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130969135;
        @AttrRes
        public static final int spanCount = 2130969136;
        @AttrRes
        public static final int speed = 2130969137;
        @AttrRes
        public static final int spinBars = 2130969138;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130969139;
        @AttrRes
        public static final int spinnerMode = 2130969140;
        @AttrRes
        public static final int spinnerStyle = 2130969141;
        @AttrRes
        public static final int splitTrack = 2130969142;
        @AttrRes
        public static final int src = 2130969143;
        @AttrRes
        public static final int srcCompat = 2130969144;
        /**
         * The srl attrs run from srlAccentColor (2130969145) to srlTextTimeMarginTop (2130969185).
         * srlEnableLoadmore (2130969162) precedes srlEnableLoadmoreWhenContentNotFull (2130969163)
         * because a prefix sorts first. stackFromEnd (2130969186) follows the run because 't'
         * sorts after 'r'.
         */
        @AttrRes
        public static final int srlAccentColor = 2130969145;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130969146;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130969147;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130969148;
        @AttrRes
        public static final int srlDragRate = 2130969149;
        @AttrRes
        public static final int srlDrawableArrow = 2130969150;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130969151;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130969152;
        @AttrRes
        public static final int srlDrawableProgress = 2130969153;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130969154;
        @AttrRes
        public static final int srlDrawableSize = 2130969155;
        @AttrRes
        public static final int srlEnableAutoLoadmore = 2130969156;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130969157;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130969158;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130969159;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130969160;
        @AttrRes
        public static final int srlEnableLastTime = 2130969161;
        @AttrRes
        public static final int srlEnableLoadmore = 2130969162;
        @AttrRes
        public static final int srlEnableLoadmoreWhenContentNotFull = 2130969163;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130969164;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130969165;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130969166;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130969167;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130969168;
        @AttrRes
        public static final int srlEnableRefresh = 2130969169;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130969170;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130969171;
        @AttrRes
        public static final int srlFinishDuration = 2130969172;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130969173;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130969174;
        @AttrRes
        public static final int srlFooterHeight = 2130969175;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130969176;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130969177;
        @AttrRes
        public static final int srlHeaderHeight = 2130969178;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130969179;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130969180;
        @AttrRes
        public static final int srlPrimaryColor = 2130969181;
        @AttrRes
        public static final int srlReboundDuration = 2130969182;
        @AttrRes
        public static final int srlTextSizeTime = 2130969183;
        @AttrRes
        public static final int srlTextSizeTitle = 2130969184;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130969185;
        @AttrRes
        public static final int stackFromEnd = 2130969186;
        @AttrRes
        public static final int state_above_anchor = 2130969187;
        @AttrRes
        public static final int state_collapsed = 2130969188;
        @AttrRes
        public static final int state_collapsible = 2130969189;
        @AttrRes
        public static final int statusBarBackground = 2130969190;
        @AttrRes
        public static final int statusBarScrim = 2130969191;
        @AttrRes
        public static final int subMenuArrow = 2130969192;
        @AttrRes
        public static final int submitBackground = 2130969193;
        @AttrRes
        public static final int subtitle = 2130969194;
        @AttrRes
        public static final int subtitleTextAppearance = 2130969195;
        @AttrRes
        public static final int subtitleTextColor = 2130969196;
        @AttrRes
        public static final int subtitleTextStyle = 2130969197;
        @AttrRes
        public static final int suggestionRowLayout = 2130969198;
        @AttrRes
        public static final int surface_type = 2130969199;
        @AttrRes
        public static final int switchMinWidth = 2130969200;
        @AttrRes
        public static final int switchPadding = 2130969201;
        @AttrRes
        public static final int switchStyle = 2130969202;
        @AttrRes
        public static final int switchTextAppearance = 2130969203;
        @AttrRes
        public static final int tabBackground = 2130969204;
        @AttrRes
        public static final int tabContentStart = 2130969205;
        @AttrRes
        public static final int tabGravity = 2130969206;
        @AttrRes
        public static final int tabIndicatorColor = 2130969207;
        @AttrRes
        public static final int tabIndicatorHeight = 2130969208;
        @AttrRes
        public static final int tabMaxWidth = 2130969209;
        @AttrRes
        public static final int tabMinWidth = 2130969210;
        @AttrRes
        public static final int tabMode = 2130969211;
        @AttrRes
        public static final int tabPadding = 2130969212;
        @AttrRes
        public static final int tabPaddingBottom = 2130969213;
        @AttrRes
        public static final int tabPaddingEnd = 2130969214;
        @AttrRes
        public static final int tabPaddingStart = 2130969215;
        @AttrRes
        public static final int tabPaddingTop = 2130969216;
        @AttrRes
        public static final int tabSelectedTextColor = 2130969217;
        @AttrRes
        public static final int tabTextAppearance = 2130969218;
        @AttrRes
        public static final int tabTextColor = 2130969219;
        @AttrRes
        public static final int text = 2130969220;
        @AttrRes
        public static final int textAllCaps = 2130969221;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969222;
        @AttrRes
        public static final int textAppearanceListItem = 2130969223;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969224;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969225;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969226;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969227;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969228;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969229;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969230;
        @AttrRes
        public static final int textColorError = 2130969231;
        @AttrRes
        public static final int textColorSearchUrl = 2130969232;
        @AttrRes
        public static final int textSize = 2130969233;
        @AttrRes
        public static final int text_hint = 2130969234;
        @AttrRes
        public static final int theme = 2130969235;
        @AttrRes
        public static final int thickness = 2130969236;
        @AttrRes
        public static final int thumbTextPadding = 2130969237;
        @AttrRes
        public static final int thumbTint = 2130969238;
        @AttrRes
        public static final int thumbTintMode = 2130969239;
        @AttrRes
        public static final int tickMark = 2130969240;
        @AttrRes
        public static final int tickMarkTint = 2130969241;
        @AttrRes
        public static final int tickMarkTintMode = 2130969242;
        @AttrRes
        public static final int tileBackgroundColor = 2130969243;
        @AttrRes
        public static final int tint = 2130969244;
        @AttrRes
        public static final int tintMode = 2130969245;
        @AttrRes
        public static final int title = 2130969246;
        @AttrRes
        public static final int titleEnabled = 2130969247;
        @AttrRes
        public static final int titleMargin = 2130969248;
        @AttrRes
        public static final int titleMarginBottom = 2130969249;
        @AttrRes
        public static final int titleMarginEnd = 2130969250;
        @AttrRes
        public static final int titleMarginStart = 2130969251;
        @AttrRes
        public static final int titleMarginTop = 2130969252;
        @AttrRes
        public static final int titleMargins = 2130969253;
        @AttrRes
        public static final int titleTextAppearance = 2130969254;
        @AttrRes
        public static final int titleTextColor = 2130969255;
        @AttrRes
        public static final int titleTextStyle = 2130969256;
        @AttrRes
        public static final int toolbarId = 2130969257;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969258;
        @AttrRes
        public static final int toolbarStyle = 2130969259;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969260;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969261;
        @AttrRes
        public static final int tooltipText = 2130969262;
        @AttrRes
        public static final int topBottomBarArrowSize = 2130969263;
        @AttrRes
        public static final int touch_target_height = 2130969264;
        @AttrRes
        public static final int track = 2130969265;
        @AttrRes
        public static final int trackTint = 2130969266;
        @AttrRes
        public static final int trackTintMode = 2130969267;
        /**
         * The ucrop_ attrs run from ucrop_artv_ratio_title (2130969268) to
         * ucrop_show_oval_crop_frame (2130969283). unplayed_color (2130969284) follows because
         * "un" sorts after "uc". useCompatPadding (2130969285) follows because "us" sorts after
         * "un".
         */
        @AttrRes
        public static final int ucrop_artv_ratio_title = 2130969268;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 2130969269;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 2130969270;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 2130969271;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 2130969272;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 2130969273;
        @AttrRes
        public static final int ucrop_dimmed_color = 2130969274;
        @AttrRes
        public static final int ucrop_frame_color = 2130969275;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 2130969276;
        @AttrRes
        public static final int ucrop_grid_color = 2130969277;
        @AttrRes
        public static final int ucrop_grid_column_count = 2130969278;
        @AttrRes
        public static final int ucrop_grid_row_count = 2130969279;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 2130969280;
        @AttrRes
        public static final int ucrop_show_frame = 2130969281;
        @AttrRes
        public static final int ucrop_show_grid = 2130969282;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 2130969283;
        @AttrRes
        public static final int unplayed_color = 2130969284;
        @AttrRes
        public static final int useCompatPadding = 2130969285;
        @AttrRes
        public static final int use_artwork = 2130969286;
        @AttrRes
        public static final int use_controller = 2130969287;
        @AttrRes
        public static final int viewInflaterClass = 2130969288;
        @AttrRes
        public static final int voiceIcon = 2130969289;
        @AttrRes
        public static final int windowActionBar = 2130969290;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969291;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969292;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969293;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969294;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969295;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969296;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969297;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969298;
        @AttrRes
        public static final int windowNoTitle = 2130969299;
        /**
         * zoomEnabled is the last attr and the highest value, 2130969300, which is 0x7f0402d4 in
         * hex. It lies below Integer.MAX_VALUE, 2147483647, by 1178 million, so the decimal
         * literal fits an int.
         */
        @AttrRes
        public static final int zoomEnabled = 2130969300;
    
    }

    public static final class bool {
    
        
        @BoolRes  
        public static final int abc_action_bar_embed_tabs=0x7f050001;
        
        
        @BoolRes  
        public static final int abc_action_bar_embed_tabs_pre_jb=0x7f050002;
        
        
        @BoolRes  
        public static final int abc_action_bar_expanded_action_views_exclusive=0x7f050003;
        
        
        /**
         * abc_allow_stacked_button_bar (0x7f050004) follows the abc_action_bar_ names because
         * "abc_al" sorts after "abc_ac". abc_config_actionMenuItemAllCaps (0x7f050005) follows it
         * because 'c' sorts after 'a'. The abc_config_ names then run to 0x7f050008.
         */
        @BoolRes  
        public static final int abc_allow_stacked_button_bar=0x7f050004;
        
        
        @BoolRes  
        public static final int abc_config_actionMenuItemAllCaps=0x7f050005;
        
        
        @BoolRes  
        public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f050006;
        
        
        @BoolRes  
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f050007;
        
        
        @BoolRes  
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050008;
    }

    public static final class array {
        /**
         * carmodel_WheelArrayWeek (2130903041) comes first because 'c' sorts before 'l' and 'p'.
         * loading_anim (2130903042) precedes loading_ptr_anim (2130903043) because 'a' sorts
         * before 'p' after "loading_".
         */
        @ArrayRes
        public static final int carmodel_WheelArrayWeek = 2130903041;
        @ArrayRes
        public static final int loading_anim = 2130903042;
        @ArrayRes
        public static final int loading_ptr_anim = 2130903043;
        /**
         * pref_entries_pixel_format (2130903044) and pref_entries_player (2130903045) precede the
         * pref_entry_ names because "entri" sorts before "entry" ('i' before 'y'). Within each
         * group, pixel_format precedes player because 'i' sorts before 'l', and summaries precede
         * values because 's' sorts before 'v'.
         */
        @ArrayRes
        public static final int pref_entries_pixel_format = 2130903044;
        @ArrayRes
        public static final int pref_entries_player = 2130903045;
        @ArrayRes
        public static final int pref_entry_summaries_pixel_format = 2130903046;
        @ArrayRes
        public static final int pref_entry_summaries_player = 2130903047;
        @ArrayRes
        public static final int pref_entry_values_pixel_format = 2130903048;
        @ArrayRes
        public static final int pref_entry_values_player = 2130903049;
    }
}
