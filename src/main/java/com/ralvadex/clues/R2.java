package com.ralvadex.clues;
import android.support.annotation.IdRes;

/**
 * Every member is a compile-time constant, so its value is copied into each class that reads it
 * when that class is compiled. If a number here changes, classes that were not recompiled keep the
 * old id. Because the fields are static final with constant initialisers, they can be used in
 * annotation arguments and switch case labels, where a non-final field is not allowed.
 */
public final class R2 {

    public static final class id {
        /**
         * Every value shares the top byte 0x7f and the next byte 0x0c, and only the low 16 bits
         * differ. In Android's resource id layout these are package, type and entry, so 0x7f0c00d7
         * is entry 0x00d7 of type 0x0c in package 0x7f. The entries run without gaps from 0x00d7
         * to 0x0236, which gives 0x0236 - 0x00d7 + 1 = 352 ids.
         */
        @IdRes
        public static final int common_task_content_count = 0x7f0c00d7;
        @IdRes
        public static final int common_task_content_img = 0x7f0c00d8;
        @IdRes
        public static final int common_task_content_msg = 0x7f0c00d9;
        @IdRes
        public static final int common_task_img = 0x7f0c00da;
        @IdRes
        public static final int common_task_oper = 0x7f0c00db;
        @IdRes
        public static final int common_title_container = 0x7f0c00dc;
        @IdRes
        public static final int component_owner_ll = 0x7f0c00dd;
        @IdRes
        public static final int container = 0x7f0c00de;
        /**
         * This is the package's own id, separate from the platform's android.R.id.content. A
         * lookup with this value finds only views tagged with it.
         */
        @IdRes
        public static final int content = 0x7f0c00df;
        @IdRes
        public static final int contentPanel = 0x7f0c00e0;
        @IdRes
        public static final int controller_large = 0x7f0c00e1;
        @IdRes
        public static final int controller_list = 0x7f0c00e2;
        @IdRes
        public static final int controller_small = 0x7f0c00e3;
        @IdRes
        public static final int coordinator = 0x7f0c00e4;
        @IdRes
        public static final int custom = 0x7f0c00e5;
        @IdRes
        public static final int customPanel = 0x7f0c00e6;
        @IdRes
        public static final int customview_field = 0x7f0c00e7;
        @IdRes
        public static final int decor_content_parent = 0x7f0c00e8;
        @IdRes
        public static final int default_activity_button = 0x7f0c00e9;
        @IdRes
        public static final int desc_layout = 0x7f0c00ea;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0c00eb;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c00ec;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c00ed;
        @IdRes
        public static final int design_menu_item_text = 0x7f0c00ee;
        @IdRes
        public static final int design_navigation_view = 0x7f0c00ef;
        @IdRes
        public static final int dialog = 0x7f0c00f0;
        @IdRes
        public static final int disableHome = 0x7f0c00f1;
        @IdRes
        public static final int download_icon = 0x7f0c00f2;
        @IdRes
        public static final int dropdown = 0x7f0c00f3;
        @IdRes
        public static final int edit_query = 0x7f0c00f4;
        /**
         * ASCII order puts capital letters before the underscore, so emojiButton (0x7f0c00f5)
         * comes before emoji_aite_iv (0x7f0c00f6). A case-insensitive sort would put them the
         * other way round.
         */
        @IdRes
        public static final int emojiButton = 0x7f0c00f5;
        @IdRes
        public static final int emoji_aite_iv = 0x7f0c00f6;
        @IdRes
        public static final int emoji_panel_0 = 0x7f0c00f7;
        @IdRes
        public static final int emoji_panel_1 = 0x7f0c00f8;
        @IdRes
        public static final int emoji_panel_5 = 0x7f0c00f9;
        @IdRes
        public static final int emoji_panel_del_ib = 0x7f0c00fa;
        @IdRes
        public static final int emoji_panel_vp = 0x7f0c00fb;
        @IdRes
        public static final int emojicon_icon2 = 0x7f0c00fc;
        @IdRes
        public static final int emojis_backspace = 0x7f0c00fd;
        @IdRes
        public static final int emojis_pager = 0x7f0c00fe;
        @IdRes
        public static final int emojis_tab = 0x7f0c00ff;
        @IdRes
        public static final int emojis_tab_0_recents = 0x7f0c0100;
        @IdRes
        public static final int emojis_tab_1_people = 0x7f0c0101;
        @IdRes
        public static final int emojis_tab_2_nature = 0x7f0c0102;
        @IdRes
        public static final int end = 0x7f0c0103;
        @IdRes
        public static final int end_padder = 0x7f0c0104;
        @IdRes
        public static final int et_test = 0x7f0c0105;
        @IdRes
        public static final int exo_artwork = 0x7f0c0106;
        @IdRes
        public static final int exo_content_frame = 0x7f0c0107;
        @IdRes
        public static final int exo_controller_placeholder = 0x7f0c0108;
        @IdRes
        public static final int exo_duration = 0x7f0c0109;
        @IdRes
        public static final int exo_ffwd = 0x7f0c010a;
        @IdRes
        public static final int exo_next = 0x7f0c010b;
        @IdRes
        public static final int exo_overlay = 0x7f0c010c;
        @IdRes
        public static final int exo_pause = 0x7f0c010d;
        @IdRes
        public static final int exo_play = 0x7f0c010e;
        @IdRes
        public static final int exo_position = 0x7f0c010f;
        @IdRes
        public static final int exo_prev = 0x7f0c0110;
        @IdRes
        public static final int exo_progress = 0x7f0c0111;
        @IdRes
        public static final int exo_rew = 0x7f0c0112;
        @IdRes
        public static final int exo_shutter = 0x7f0c0113;
        @IdRes
        public static final int exo_subtitles = 0x7f0c0114;
        @IdRes
        public static final int expand_activities_button = 0x7f0c0115;
        @IdRes
        public static final int expanded_menu = 0x7f0c0116;
        @IdRes
        public static final int fill = 0x7f0c0117;
        @IdRes
        public static final int first_image = 0x7f0c0118;
        @IdRes
        public static final int fit = 0x7f0c0119;
        @IdRes
        public static final int fixed = 0x7f0c011a;
        @IdRes
        public static final int fixed_height = 0x7f0c011b;
        @IdRes
        public static final int fixed_width = 0x7f0c011c;
        @IdRes
        public static final int fl_content = 0x7f0c011d;
        @IdRes
        public static final int fl_content_parent = 0x7f0c011e;
        @IdRes
        public static final int fl_emoji_panel_1 = 0x7f0c011f;
        @IdRes
        public static final int fl_hand = 0x7f0c0120;
        @IdRes
        public static final int fl_open_red_packet = 0x7f0c0121;
        @IdRes
        public static final int fl_share_title_icon = 0x7f0c0122;
        @IdRes
        public static final int fl_title = 0x7f0c0123;
        @IdRes
        public static final int fl_un_open_red_packet = 0x7f0c0124;
        @IdRes
        public static final int folder_list = 0x7f0c0125;
        @IdRes
        public static final int forever = 0x7f0c0126;
        @IdRes
        public static final int full = 0x7f0c0127;
        @IdRes
        public static final int gesture_progress = 0x7f0c0128;
        @IdRes
        public static final int ghost_view = 0x7f0c0129;
        /**
         * Names such as gone, invisible, left, start, end, none and normal are still view ids
         * here, not visibility, gravity or mode values. They are all plain ints, so the compiler
         * alone does not stop one from being passed where such a flag is expected. The id number
         * would then be used as the flag.
         */
        @IdRes
        public static final int gone = 0x7f0c012a;
        @IdRes
        public static final int home = 0x7f0c012b;
        @IdRes
        public static final int homeAsUp = 0x7f0c012c;
        @IdRes
        public static final int icon = 0x7f0c012d;
        @IdRes
        public static final int icon_group = 0x7f0c012e;
        @IdRes
        public static final int id_ll_ok = 0x7f0c012f;
        @IdRes
        public static final int id_ll_root = 0x7f0c0130;
        @IdRes
        public static final int id_titleBar = 0x7f0c0131;
        @IdRes
        public static final int id_tv = 0x7f0c0132;
        @IdRes
        public static final int ifRoom = 0x7f0c0133;
        @IdRes
        public static final int image = 0x7f0c0134;
        @IdRes
        public static final int image_empty = 0x7f0c0135;
        @IdRes
        public static final int image_num = 0x7f0c0136;
        @IdRes
        public static final int image_view_crop = 0x7f0c0137;
        @IdRes
        public static final int image_view_state_aspect_ratio = 0x7f0c0138;
        @IdRes
        public static final int image_view_state_rotate = 0x7f0c0139;
        @IdRes
        public static final int image_view_state_scale = 0x7f0c013a;
        @IdRes
        public static final int indicator_container = 0x7f0c013b;
        @IdRes
        public static final int info = 0x7f0c013c;
        @IdRes
        public static final int inputEditText = 0x7f0c013d;
        @IdRes
        public static final int inputImageView = 0x7f0c013e;
        @IdRes
        public static final int inputLayout = 0x7f0c013f;
        @IdRes
        public static final int invisible = 0x7f0c0140;
        @IdRes
        public static final int italic = 0x7f0c0141;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c0142;
        @IdRes
        public static final int iv_back = 0x7f0c0143;
        @IdRes
        public static final int iv_banzhu = 0x7f0c0144;
        @IdRes
        public static final int iv_bg = 0x7f0c0145;
        @IdRes
        public static final int iv_bindcar = 0x7f0c0146;
        @IdRes
        public static final int iv_brand_logo = 0x7f0c0147;
        @IdRes
        public static final int iv_cancel = 0x7f0c0148;
        @IdRes
        public static final int iv_center = 0x7f0c0149;
        @IdRes
        public static final int iv_close = 0x7f0c014a;
        @IdRes
        public static final int iv_close_dialog = 0x7f0c014b;
        @IdRes
        public static final int iv_cover = 0x7f0c014c;
        @IdRes
        public static final int iv_delete = 0x7f0c014d;
        @IdRes
        public static final int iv_desc = 0x7f0c014e;
        @IdRes
        public static final int iv_dialog_close = 0x7f0c014f;
        @IdRes
        public static final int iv_dialog_cover = 0x7f0c0150;
        @IdRes
        public static final int iv_dot = 0x7f0c0151;
        @IdRes
        public static final int iv_error_back = 0x7f0c0152;
        @IdRes
        public static final int iv_fish = 0x7f0c0153;
        @IdRes
        public static final int iv_footer_no_more = 0x7f0c0154;
        @IdRes
        public static final int iv_footer_pinglun = 0x7f0c0155;
        @IdRes
        public static final int iv_footer_share = 0x7f0c0156;
        @IdRes
        public static final int iv_fullscreen = 0x7f0c0157;
        @IdRes
        public static final int iv_header_image = 0x7f0c0158;
        @IdRes
        public static final int iv_icon = 0x7f0c0159;
        @IdRes
        public static final int iv_left = 0x7f0c015a;
        @IdRes
        public static final int iv_legalize = 0x7f0c015b;
        @IdRes
        public static final int iv_loading = 0x7f0c015c;
        @IdRes
        public static final int iv_new = 0x7f0c015d;
        @IdRes
        public static final int iv_open_bg = 0x7f0c015e;
        @IdRes
        public static final int iv_open_red_packet = 0x7f0c015f;
        @IdRes
        public static final int iv_pause = 0x7f0c0160;
        @IdRes
        public static final int iv_photo = 0x7f0c0161;
        @IdRes
        public static final int iv_picture = 0x7f0c0162;
        @IdRes
        public static final int iv_play = 0x7f0c0163;
        @IdRes
        public static final int iv_replay = 0x7f0c0164;
        @IdRes
        public static final int iv_right = 0x7f0c0165;
        @IdRes
        public static final int iv_screen_shot_pic = 0x7f0c0166;
        @IdRes
        public static final int iv_setting_icon = 0x7f0c0167;
        @IdRes
        public static final int iv_share_header = 0x7f0c0168;
        @IdRes
        public static final int iv_share_pic = 0x7f0c0169;
        @IdRes
        public static final int iv_share_qr = 0x7f0c016a;
        @IdRes
        public static final int iv_star1 = 0x7f0c016b;
        @IdRes
        public static final int iv_star2 = 0x7f0c016c;
        @IdRes
        public static final int iv_star3 = 0x7f0c016d;
        @IdRes
        public static final int iv_thumbnail = 0x7f0c016e;
        @IdRes
        public static final int iv_un_open_bg = 0x7f0c016f;
        @IdRes
        public static final int iv_un_open_red_packet = 0x7f0c0170;
        @IdRes
        public static final int iv_user_big_v = 0x7f0c0171;
        @IdRes
        public static final int largeLabel = 0x7f0c0172;
        @IdRes
        public static final int layout = 0x7f0c0173;
        @IdRes
        public static final int layout_aspect_ratio = 0x7f0c0174;
        @IdRes
        public static final int layout_bottom = 0x7f0c0175;
        @IdRes
        public static final int layout_bottom_white = 0x7f0c0176;
        @IdRes
        public static final int layout_player_head = 0x7f0c0177;
        @IdRes
        public static final int layout_replay = 0x7f0c0178;
        @IdRes
        public static final int layout_rotate_wheel = 0x7f0c0179;
        @IdRes
        public static final int layout_scale_wheel = 0x7f0c017a;
        @IdRes
        public static final int layout_top = 0x7f0c017b;
        @IdRes
        public static final int left = 0x7f0c017c;
        @IdRes
        public static final int left_back = 0x7f0c017d;
        @IdRes
        public static final int left_img_avator = 0x7f0c017e;
        @IdRes
        public static final int left_img_btn = 0x7f0c017f;
        @IdRes
        public static final int left_img_btn_container = 0x7f0c0180;
        @IdRes
        public static final int lin_tabs = 0x7f0c0181;
        @IdRes
        public static final int line1 = 0x7f0c0182;
        @IdRes
        public static final int line3 = 0x7f0c0183;
        @IdRes
        public static final int listMode = 0x7f0c0184;
        @IdRes
        public static final int list_item = 0x7f0c0185;
        @IdRes
        public static final int ll_bottom = 0x7f0c0186;
        @IdRes
        public static final int ll_check = 0x7f0c0187;
        @IdRes
        public static final int ll_content = 0x7f0c0188;
        @IdRes
        public static final int ll_error_back = 0x7f0c0189;
        @IdRes
        public static final int ll_open = 0x7f0c018a;
        @IdRes
        public static final int ll_open_red_packet = 0x7f0c018b;
        @IdRes
        public static final int ll_red_packet_tips = 0x7f0c018c;
        @IdRes
        public static final int ll_root = 0x7f0c018d;
        @IdRes
        public static final int ll_setting_time = 0x7f0c018e;
        @IdRes
        public static final int ll_share_content = 0x7f0c018f;
        @IdRes
        public static final int ll_un_open = 0x7f0c0190;
        @IdRes
        public static final int ln = 0x7f0c0191;
        @IdRes
        public static final int loading = 0x7f0c0192;
        @IdRes
        public static final int loading_view = 0x7f0c0193;
        @IdRes
        public static final int longImg = 0x7f0c0194;
        @IdRes
        public static final int lottie_anim_view = 0x7f0c0195;
        @IdRes
        public static final int lottie_layer_name = 0x7f0c0196;
        @IdRes
        public static final int lv_quality = 0x7f0c0197;
        @IdRes
        public static final int lv_rate = 0x7f0c0198;
        @IdRes
        public static final int main_video = 0x7f0c0199;
        @IdRes
        public static final int masked = 0x7f0c019a;
        @IdRes
        public static final int media_actions = 0x7f0c019b;
        /**
         * media_contoller and media_controller are two separate ids one apart (0x7f0c019c and
         * 0x7f0c019d). A lookup with one of them does not find a view tagged with the other.
         */
        @IdRes
        public static final int media_contoller = 0x7f0c019c;
        @IdRes
        public static final int media_controller = 0x7f0c019d;
        @IdRes
        public static final int menu_crop = 0x7f0c019e;
        @IdRes
        public static final int menu_loader = 0x7f0c019f;
        @IdRes
        public static final int message = 0x7f0c01a0;
        @IdRes
        public static final int middle = 0x7f0c01a1;
        @IdRes
        public static final int mini = 0x7f0c01a2;
        @IdRes
        public static final int msg = 0x7f0c01a3;
        @IdRes
        public static final int multiply = 0x7f0c01a4;
        @IdRes
        public static final int musicSeekBar = 0x7f0c01a5;
        @IdRes
        public static final int name = 0x7f0c01a6;
        @IdRes
        public static final int name_tv = 0x7f0c01a7;
        @IdRes
        public static final int navigation_header_container = 0x7f0c01a8;
        @IdRes
        public static final int never = 0x7f0c01a9;
        @IdRes
        public static final int next_play_view = 0x7f0c01aa;
        @IdRes
        public static final int none = 0x7f0c01ab;
        @IdRes
        public static final int normal = 0x7f0c01ac;
        @IdRes
        public static final int notification_background = 0x7f0c01ad;
        @IdRes
        public static final int notification_main_column = 0x7f0c01ae;
        @IdRes
        public static final int notification_main_column_container = 0x7f0c01af;
        @IdRes
        public static final int operationLayout = 0x7f0c01b0;
        @IdRes
        public static final int packed = 0x7f0c01b1;
        @IdRes
        public static final int page_item_grid = 0x7f0c01b2;
        @IdRes
        public static final int parallax = 0x7f0c01b3;
        @IdRes
        public static final int parent = 0x7f0c01b4;
        @IdRes
        public static final int parentPanel = 0x7f0c01b5;
        @IdRes
        public static final int parent_matrix = 0x7f0c01b6;
        @IdRes
        public static final int pb_live = 0x7f0c01b7;
        @IdRes
        public static final int pb_loading = 0x7f0c01b8;
        @IdRes
        public static final int pb_loading_bar = 0x7f0c01b9;
        @IdRes
        public static final int pb_video_progress = 0x7f0c01ba;
        @IdRes
        public static final int pb_video_setting = 0x7f0c01bb;
        @IdRes
        public static final int percent = 0x7f0c01bc;
        @IdRes
        public static final int picture_id_preview = 0x7f0c01bd;
        @IdRes
        public static final int picture_left_back = 0x7f0c01be;
        @IdRes
        public static final int picture_photo = 0x7f0c01bf;
        @IdRes
        public static final int picture_recycler = 0x7f0c01c0;
        @IdRes
        public static final int picture_title = 0x7f0c01c1;
        @IdRes
        public static final int picture_tv_cancel = 0x7f0c01c2;
        @IdRes
        public static final int picture_tv_img_num = 0x7f0c01c3;
        @IdRes
        public static final int picture_tv_ok = 0x7f0c01c4;
        @IdRes
        public static final int picture_tv_photo = 0x7f0c01c5;
        @IdRes
        public static final int picture_tv_video = 0x7f0c01c6;
        @IdRes
        public static final int pin = 0x7f0c01c7;
        @IdRes
        public static final int player_btn = 0x7f0c01c8;
        @IdRes
        public static final int preview_image = 0x7f0c01c9;
        @IdRes
        public static final int preview_pager = 0x7f0c01ca;
        @IdRes
        public static final int progress = 0x7f0c01cb;
        @IdRes
        public static final int progressBar = 0x7f0c01cc;
        @IdRes
        public static final int progress_bar_parent = 0x7f0c01cd;
        @IdRes
        public static final int progress_circular = 0x7f0c01ce;
        @IdRes
        public static final int progress_horizontal = 0x7f0c01cf;
        @IdRes
        public static final int progress_iv_thumbnail = 0x7f0c01d0;
        @IdRes
        public static final int progress_ll_head = 0x7f0c01d1;
        @IdRes
        public static final int progress_pb_bar = 0x7f0c01d2;
        @IdRes
        public static final int progress_tv_time = 0x7f0c01d3;
        @IdRes
        public static final int pull_to_refresh_sub_text = 0x7f0c01d4;
        @IdRes
        public static final int pull_to_refresh_text = 0x7f0c01d5;
        @IdRes
        public static final int pv_footer = 0x7f0c01d6;
        @IdRes
        public static final int qr_back_iv = 0x7f0c01d7;
        @IdRes
        public static final int qr_code_fl_scanner = 0x7f0c01d8;
        @IdRes
        public static final int qr_code_view_background = 0x7f0c01d9;
        @IdRes
        public static final int qr_code_view_finder = 0x7f0c01da;
        @IdRes
        public static final int qr_code_view_stub = 0x7f0c01db;
        @IdRes
        public static final int qr_flashlight_iv = 0x7f0c01dc;
        @IdRes
        public static final int qr_flashlight_ll = 0x7f0c01dd;
        @IdRes
        public static final int qr_flashlight_tv = 0x7f0c01de;
        @IdRes
        public static final int qr_photo_album_iv = 0x7f0c01df;
        @IdRes
        public static final int radio = 0x7f0c01e0;
        @IdRes
        public static final int real = 0x7f0c01e1;
        @IdRes
        public static final int real_view = 0x7f0c01e2;
        @IdRes
        public static final int recyclerView = 0x7f0c01e3;
        @IdRes
        public static final int restart = 0x7f0c01e4;
        @IdRes
        public static final int reverse = 0x7f0c01e5;
        @IdRes
        public static final int right = 0x7f0c01e6;
        @IdRes
        public static final int right_icon = 0x7f0c01e7;
        @IdRes
        public static final int right_img_1 = 0x7f0c01e8;
        @IdRes
        public static final int right_img_2 = 0x7f0c01e9;
        @IdRes
        public static final int right_side = 0x7f0c01ea;
        @IdRes
        public static final int right_tx_func = 0x7f0c01eb;
        @IdRes
        public static final int rl_bottom = 0x7f0c01ec;
        @IdRes
        public static final int rl_content = 0x7f0c01ed;
        @IdRes
        public static final int rl_first_image = 0x7f0c01ee;
        @IdRes
        public static final int rl_gif = 0x7f0c01ef;
        @IdRes
        public static final int rl_loading = 0x7f0c01f0;
        @IdRes
        public static final int rl_mid = 0x7f0c01f1;
        @IdRes
        public static final int rl_picture_title = 0x7f0c01f2;
        @IdRes
        public static final int rl_replay = 0x7f0c01f3;
        @IdRes
        public static final int rl_share_time = 0x7f0c01f4;
        @IdRes
        public static final int rl_tip_loading = 0x7f0c01f5;
        @IdRes
        public static final int rl_title = 0x7f0c01f6;
        @IdRes
        public static final int rl_title_navigation = 0x7f0c01f7;
        @IdRes
        public static final int rl_video_setting = 0x7f0c01f8;
        /**
         * root, rootView and root_container are three distinct ids (0x7f0c01f9, 0x7f0c01fa,
         * 0x7f0c01fb). Each one matches only the view tagged with that exact id.
         */
        @IdRes
        public static final int root = 0x7f0c01f9;
        @IdRes
        public static final int rootView = 0x7f0c01fa;
        @IdRes
        public static final int root_container = 0x7f0c01fb;
        @IdRes
        public static final int rotate_scroll_wheel = 0x7f0c01fc;
        @IdRes
        public static final int rv_share = 0x7f0c01fd;
        @IdRes
        public static final int save_image_matrix = 0x7f0c01fe;
        @IdRes
        public static final int save_non_transition_alpha = 0x7f0c01ff;
        @IdRes
        public static final int save_scale_type = 0x7f0c0200;
        @IdRes
        public static final int scale_scroll_wheel = 0x7f0c0201;
        @IdRes
        public static final int screen = 0x7f0c0202;
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0c0203;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0c0204;
        @IdRes
        public static final int scrollView = 0x7f0c0205;
        @IdRes
        public static final int scrollable = 0x7f0c0206;
        @IdRes
        public static final int search_badge = 0x7f0c0207;
        @IdRes
        public static final int search_bar = 0x7f0c0208;
        @IdRes
        public static final int search_button = 0x7f0c0209;
        @IdRes
        public static final int search_close_btn = 0x7f0c020a;
        @IdRes
        public static final int search_edit_frame = 0x7f0c020b;
        @IdRes
        public static final int search_go_btn = 0x7f0c020c;
        @IdRes
        public static final int search_mag_icon = 0x7f0c020d;
        @IdRes
        public static final int search_plate = 0x7f0c020e;
        @IdRes
        public static final int search_src_text = 0x7f0c020f;
        @IdRes
        public static final int search_voice_btn = 0x7f0c0210;
        @IdRes
        public static final int sector_pro_view = 0x7f0c0211;
        @IdRes
        public static final int seekbar = 0x7f0c0212;
        @IdRes
        public static final int seekbar_progress = 0x7f0c0213;
        @IdRes
        public static final int select_bar_layout = 0x7f0c0214;
        @IdRes
        public static final int select_dialog_listview = 0x7f0c0215;
        @IdRes
        public static final int sendButton = 0x7f0c0216;
        @IdRes
        public static final int shortcut = 0x7f0c0217;
        @IdRes
        public static final int showCustom = 0x7f0c0218;
        @IdRes
        public static final int showHome = 0x7f0c0219;
        @IdRes
        public static final int showTitle = 0x7f0c021a;
        @IdRes
        public static final int smallLabel = 0x7f0c021b;
        @IdRes
        public static final int snackbar_action = 0x7f0c021c;
        @IdRes
        public static final int snackbar_text = 0x7f0c021d;
        @IdRes
        public static final int sns_emotion_panel = 0x7f0c021e;
        @IdRes
        public static final int sns_stub_emotion_panel = 0x7f0c021f;
        @IdRes
        public static final int socialize_image_view = 0x7f0c0220;
        @IdRes
        public static final int socialize_text_view = 0x7f0c0221;
        @IdRes
        public static final int spacer = 0x7f0c0222;
        @IdRes
        public static final int split_action_bar = 0x7f0c0223;
        @IdRes
        public static final int spread = 0x7f0c0224;
        @IdRes
        public static final int spread_inside = 0x7f0c0225;
        @IdRes
        public static final int src_atop = 0x7f0c0226;
        @IdRes
        public static final int src_in = 0x7f0c0227;
        @IdRes
        public static final int src_over = 0x7f0c0228;
        @IdRes
        public static final int start = 0x7f0c0229;
        @IdRes
        public static final int state_aspect_ratio = 0x7f0c022a;
        @IdRes
        public static final int state_rotate = 0x7f0c022b;
        @IdRes
        public static final int state_scale = 0x7f0c022c;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c022d;
        @IdRes
        public static final int statusbarutil_fake_status_bar_view = 0x7f0c022e;
        @IdRes
        public static final int statusbarutil_translucent_view = 0x7f0c022f;
        @IdRes
        public static final int submenuarrow = 0x7f0c0230;
        @IdRes
        public static final int submit_area = 0x7f0c0231;
        @IdRes
        public static final int surface_view = 0x7f0c0232;
        @IdRes
        public static final int tabMode = 0x7f0c0233;
        @IdRes
        public static final int table = 0x7f0c0234;
        @IdRes
        public static final int tag_transition_group = 0x7f0c0235;
        @IdRes
        public static final int text = 0x7f0c0236;
    }
}
