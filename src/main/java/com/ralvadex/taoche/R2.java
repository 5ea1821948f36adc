package com.ralvadex.taoche;

/**
 * Resource identifier constants, grouped by resource type.
 */
public final class R2 {

    /**
     * Holds integer resource IDs. Every value carries the same high 16 bits, 0x7F0D. For example,
     * 2131558401 is 0x7F0D0001: the top byte is the package, the next byte is the resource type,
     * and the low 16 bits are the entry index. All twelve entries run from 0x7F0D0001 to
     * 0x7F0D000C with no gaps.
     */
    public final static class integer {
        /**
         * IntegerRes lets lint flag a call that passes one of these where a different resource
         * type is expected, such as a string or an ID. The annotation has no effect at runtime, so
         * a wrong value still compiles and runs.
         */
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        /**
         * Each constant is only the key for a value stored in the app's resources. Reading it
         * through Resources.getInteger gives the configured number, and that number may differ by
         * device configuration while the key stays the same.
         */
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @android.support.annotation.IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        @android.support.annotation.IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        @android.support.annotation.IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558405;
        @android.support.annotation.IntegerRes
        public static final int cancel_button_image_alpha = 2131558406;
        @android.support.annotation.IntegerRes
        public static final int config_tooltipAnimTime = 2131558407;
        @android.support.annotation.IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558408;
        @android.support.annotation.IntegerRes
        public static final int hide_password_duration = 2131558409;
        @android.support.annotation.IntegerRes
        public static final int show_password_duration = 2131558410;
        @android.support.annotation.IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558411;
        /**
         * This is the last integer entry, 0x7F0D000C, which is entry 12. Adding a resource of this
         * type means taking the next unused entry index under the same 0x7F0D prefix, not reusing
         * one already listed here.
         */
        @android.support.annotation.IntegerRes
        public static final int ucrop_progress_loading_anim_time = 2131558412;
    }

    /**
     * Holds view ID resources under the prefix 0x7F0C. The type byte differs from the integer and
     * string groups, so an ID can never equal an integer or string resource value even when the
     * entry indexes match. For example, entry 1 is 0x7F0C0001 here but 0x7F0D0001 in the integer
     * group.
     */
    public static final class id {
        /**
         * IdRes marks these for lint, for example where a method expects a view ID. Because they
         * are constants, they can also be used as case labels in a switch over a view ID and as
         * annotation attribute values. A non-final field would not be allowed in either place.
         */
        @android.support.annotation.IdRes
        public static final int Emoji_GridView = 2131492865;
        @android.support.annotation.IdRes
        public static final int FixedBehind = 2131492866;
        @android.support.annotation.IdRes
        public static final int FixedFront = 2131492867;
        @android.support.annotation.IdRes
        public static final int MatchLayout = 2131492868;
        @android.support.annotation.IdRes
        public static final int Scale = 2131492869;
        @android.support.annotation.IdRes
        public static final int Translate = 2131492870;
        @android.support.annotation.IdRes
        public static final int action0 = 2131492871;
        @android.support.annotation.IdRes
        public static final int action_bar = 2131492872;
        @android.support.annotation.IdRes
        public static final int action_bar_activity_content = 2131492873;
        @android.support.annotation.IdRes
        public static final int action_bar_container = 2131492874;
        @android.support.annotation.IdRes
        public static final int action_bar_root = 2131492875;
        @android.support.annotation.IdRes
        public static final int action_bar_spinner = 2131492876;
        @android.support.annotation.IdRes
        public static final int action_bar_subtitle = 2131492877;
        @android.support.annotation.IdRes
        public static final int action_bar_title = 2131492878;
        @android.support.annotation.IdRes
        public static final int action_container = 2131492879;
        @android.support.annotation.IdRes
        public static final int action_context_bar = 2131492880;
        @android.support.annotation.IdRes
        public static final int action_divider = 2131492881;
        @android.support.annotation.IdRes
        public static final int action_image = 2131492882;
        @android.support.annotation.IdRes
        public static final int action_menu_divider = 2131492883;
        @android.support.annotation.IdRes
        public static final int action_menu_presenter = 2131492884;
        @android.support.annotation.IdRes
        public static final int action_mode_bar = 2131492885;
        @android.support.annotation.IdRes
        public static final int action_mode_bar_stub = 2131492886;
        @android.support.annotation.IdRes
        public static final int action_mode_close_button = 2131492887;
        @android.support.annotation.IdRes
        public static final int action_text = 2131492888;
        @android.support.annotation.IdRes
        public static final int actions = 2131492889;
        @android.support.annotation.IdRes
        public static final int activity_chooser_view_content = 2131492890;
        @android.support.annotation.IdRes
        public static final int add = 2131492891;
        @android.support.annotation.IdRes
        public static final int alertTitle = 2131492892;
        @android.support.annotation.IdRes
        public static final int all_time = 2131492893;
        @android.support.annotation.IdRes
        public static final int all_view = 2131492894;
        @android.support.annotation.IdRes
        public static final int always = 2131492895;
        @android.support.annotation.IdRes
        public static final int alwaysHide = 2131492896;
        @android.support.annotation.IdRes
        public static final int alwaysShow = 2131492897;
        @android.support.annotation.IdRes
        public static final int alwaysShowAfterTouch = 2131492898;
        @android.support.annotation.IdRes
        public static final int anim_zan_iv = 2131492899;
        @android.support.annotation.IdRes
        public static final int ar_activity_container = 2131492900;
        @android.support.annotation.IdRes
        public static final int ar_camera_mark = 2131492901;
        @android.support.annotation.IdRes
        public static final int async = 2131492902;
        @android.support.annotation.IdRes
        public static final int auto = 2131492903;
        @android.support.annotation.IdRes
        public static final int back_icon = 2131492904;
        @android.support.annotation.IdRes
        public static final int base_appbar = 2131492905;
        @android.support.annotation.IdRes
        public static final int base_tab_layout = 2131492906;
        @android.support.annotation.IdRes
        public static final int base_toolbar = 2131492907;
        @android.support.annotation.IdRes
        public static final int base_toolbar_navigation = 2131492908;
        @android.support.annotation.IdRes
        public static final int baseline = 2131492909;
        @android.support.annotation.IdRes
        public static final int bdar_camera = 2131492910;
        @android.support.annotation.IdRes
        public static final int bdar_id_fragment_container = 2131492911;
        @android.support.annotation.IdRes
        public static final int bdar_view = 2131492912;
        @android.support.annotation.IdRes
        public static final int beginning = 2131492913;
        @android.support.annotation.IdRes
        public static final int blocking = 2131492914;
        @android.support.annotation.IdRes
        public static final int bottom = 2131492915;
        @android.support.annotation.IdRes
        public static final int bp_refresh = 2131492916;
        @android.support.annotation.IdRes
        public static final int bp_tab_item = 2131492917;
        @android.support.annotation.IdRes
        public static final int bp_video_view = 2131492918;
        @android.support.annotation.IdRes
        public static final int btn = 2131492919;
        @android.support.annotation.IdRes
        public static final int btn_cancel = 2131492920;
        @android.support.annotation.IdRes
        public static final int btn_commit = 2131492921;
        @android.support.annotation.IdRes
        public static final int btn_field = 2131492922;
        @android.support.annotation.IdRes
        public static final int btn_player_back = 2131492923;
        @android.support.annotation.IdRes
        public static final int buttonPanel = 2131492924;
        @android.support.annotation.IdRes
        public static final int camera = 2131492925;
        @android.support.annotation.IdRes
        public static final int cancel_action = 2131492926;
        @android.support.annotation.IdRes
        public static final int car_close = 2131492927;
        @android.support.annotation.IdRes
        public static final int car_horizontal_selected_rlv = 2131492928;
        @android.support.annotation.IdRes
        public static final int car_image = 2131492929;
        @android.support.annotation.IdRes
        public static final int car_refresh_layout = 2131492930;
        @android.support.annotation.IdRes
        public static final int car_rlv = 2131492931;
        @android.support.annotation.IdRes
        public static final int car_style_loan_icon = 2131492932;
        @android.support.annotation.IdRes
        public static final int car_style_loan_price = 2131492933;
        @android.support.annotation.IdRes
        public static final int car_style_loan_text = 2131492934;
        @android.support.annotation.IdRes
        public static final int car_view_pager = 2131492935;
        /**
         * This double underscore name sorts before carmodel_baidu because '_' (0x5F) is lower than
         * 'b' (0x62) in ASCII. It therefore gets the lower number, 2131492936 against 2131492938.
         * Renaming a field can shift where it falls in this order.
         */
        @android.support.annotation.IdRes
        public static final int carmodel__comment_praise_icon = 2131492936;
        @android.support.annotation.IdRes
        public static final int carmodel__comment_praise_text = 2131492937;
        @android.support.annotation.IdRes
        public static final int carmodel_baidu = 2131492938;
        @android.support.annotation.IdRes
        public static final int carmodel_close = 2131492939;
        @android.support.annotation.IdRes
        public static final int carmodel_collect_icon = 2131492940;
        @android.support.annotation.IdRes
        public static final int carmodel_comment_empty_image = 2131492941;
        @android.support.annotation.IdRes
        public static final int carmodel_comment_header_area = 2131492942;
        @android.support.annotation.IdRes
        public static final int carmodel_comment_inner_content = 2131492943;
        @android.support.annotation.IdRes
        public static final int carmodel_comment_out_content = 2131492944;
        @android.support.annotation.IdRes
        public static final int carmodel_comment_out_image = 2131492945;
        @android.support.annotation.IdRes
        public static final int carmodel_comment_out_text = 2131492946;
        @android.support.annotation.IdRes
        public static final int carmodel_comment_out_text_bottom = 2131492947;
        @android.support.annotation.IdRes
        public static final int carmodel_comment_out_text_top = 2131492948;
        @android.support.annotation.IdRes
        public static final int carmodel_comment_text = 2131492949;
        @android.support.annotation.IdRes
        public static final int carmodel_gaode = 2131492950;
        @android.support.annotation.IdRes
        public static final int carmodel_has_attention = 2131492951;
        @android.support.annotation.IdRes
        public static final int carmodel_not_attention = 2131492952;
        @android.support.annotation.IdRes
        public static final int carmodel_pb_sd = 2131492953;
        @android.support.annotation.IdRes
        public static final int carmodel_share_content = 2131492954;
        @android.support.annotation.IdRes
        public static final int carmodel_tencent = 2131492955;
        @android.support.annotation.IdRes
        public static final int carmodel_user_authentication_content_area = 2131492956;
        @android.support.annotation.IdRes
        public static final int carmodel_user_authentication_vip_icon = 2131492957;
        @android.support.annotation.IdRes
        public static final int carmodel_user_avatar = 2131492958;
        @android.support.annotation.IdRes
        public static final int carmodel_user_driver_authenticate_logo = 2131492959;
        @android.support.annotation.IdRes
        public static final int carmodel_user_inner_content = 2131492960;
        @android.support.annotation.IdRes
        public static final int carmodel_user_nick_name = 2131492961;
        @android.support.annotation.IdRes
        public static final int carmodel_user_operating_area = 2131492962;
        @android.support.annotation.IdRes
        public static final int carmodel_user_publish_time = 2131492963;
        @android.support.annotation.IdRes
        public static final int carmodel_user_writer_authenticate_icon = 2131492964;
        @android.support.annotation.IdRes
        public static final int carmoden_content = 2131492965;
        @android.support.annotation.IdRes
        public static final int catmodel_title = 2131492966;
        @android.support.annotation.IdRes
        public static final int cb_item_order = 2131492967;
        @android.support.annotation.IdRes
        public static final int cb_select_haohuapinpai = 2131492968;
        @android.support.annotation.IdRes
        public static final int cb_select_mianbao = 2131492969;
        @android.support.annotation.IdRes
        public static final int cb_select_paoche = 2131492970;
        @android.support.annotation.IdRes
        public static final int cb_select_pika = 2131492971;
        @android.support.annotation.IdRes
        public static final int cb_select_xinnengyuan = 2131492972;
        @android.support.annotation.IdRes
        public static final int center = 2131492973;
        @android.support.annotation.IdRes
        public static final int check = 2131492974;
        @android.support.annotation.IdRes
        public static final int checkbox = 2131492975;
        @android.support.annotation.IdRes
        public static final int chronometer = 2131492976;
        @android.support.annotation.IdRes
        public static final int cloud_video_view = 2131492977;
        @android.support.annotation.IdRes
        public static final int collapseActionView = 2131492978;
        @android.support.annotation.IdRes
        public static final int collapsing_toolbar = 2131492979;
        @android.support.annotation.IdRes
        public static final int comment_car_iv_close = 2131492980;
        @android.support.annotation.IdRes
        public static final int comment_comment_tv = 2131492981;
        @android.support.annotation.IdRes
        public static final int comment_content = 2131492982;
        @android.support.annotation.IdRes
        public static final int comment_copy_tv = 2131492983;
        @android.support.annotation.IdRes
        public static final int comment_dialog_fl = 2131492984;
        @android.support.annotation.IdRes
        public static final int comment_dialog_title_tv = 2131492985;
        @android.support.annotation.IdRes
        public static final int comment_div_tv = 2131492986;
        @android.support.annotation.IdRes
        public static final int comment_header_owner_iv = 2131492987;
        @android.support.annotation.IdRes
        public static final int comment_item_view = 2131492988;
        @android.support.annotation.IdRes
        public static final int comment_pop_ll = 2131492989;
        @android.support.annotation.IdRes
        public static final int comment_praise_content = 2131492990;
        @android.support.annotation.IdRes
        public static final int comment_praise_icon = 2131492991;
        @android.support.annotation.IdRes
        public static final int comment_praise_text = 2131492992;
        @android.support.annotation.IdRes
        public static final int comment_reply_first = 2131492993;
        @android.support.annotation.IdRes
        public static final int comment_reply_iv = 2131492994;
        @android.support.annotation.IdRes
        public static final int comment_reply_more = 2131492995;
        @android.support.annotation.IdRes
        public static final int comment_reply_sencod = 2131492996;
        @android.support.annotation.IdRes
        public static final int comment_report_tv = 2131492997;
        @android.support.annotation.IdRes
        public static final int comment_technician_tv = 2131492998;
        @android.support.annotation.IdRes
        public static final int comment_title_text = 2131492999;
        @android.support.annotation.IdRes
        public static final int comment_user_name_tv = 2131493000;
        @android.support.annotation.IdRes
        public static final int common_indicator_container = 2131493001;
        @android.support.annotation.IdRes
        public static final int common_scroll_view = 2131493002;
        @android.support.annotation.IdRes
        public static final int common_search_left = 2131493003;
        @android.support.annotation.IdRes
        public static final int common_search_right = 2131493004;
        @android.support.annotation.IdRes
        public static final int common_search_text = 2131493005;
        @android.support.annotation.IdRes
        public static final int common_task_content_count = 2131493006;
        @android.support.annotation.IdRes
        public static final int common_task_content_img = 2131493007;
        @android.support.annotation.IdRes
        public static final int common_task_content_msg = 2131493008;
        @android.support.annotation.IdRes
        public static final int common_task_img = 2131493009;
        @android.support.annotation.IdRes
        public static final int common_task_oper = 2131493010;
        @android.support.annotation.IdRes
        public static final int common_title_container = 2131493011;
        @android.support.annotation.IdRes
        public static final int component_owner_ll = 2131493012;
        @android.support.annotation.IdRes
        public static final int container = 2131493013;
        @android.support.annotation.IdRes
        public static final int content = 2131493014;
        @android.support.annotation.IdRes
        public static final int contentPanel = 2131493015;
        @android.support.annotation.IdRes
        public static final int controller_large = 2131493016;
        @android.support.annotation.IdRes
        public static final int controller_list = 2131493017;
        @android.support.annotation.IdRes
        public static final int controller_small = 2131493018;
        @android.support.annotation.IdRes
        public static final int coordinator = 2131493019;
        @android.support.annotation.IdRes
        public static final int count_text = 2131493020;
        @android.support.annotation.IdRes
        public static final int custom = 2131493021;
        @android.support.annotation.IdRes
        public static final int customPanel = 2131493022;
        @android.support.annotation.IdRes
        public static final int customview_field = 2131493023;
        @android.support.annotation.IdRes
        public static final int decor_content_parent = 2131493024;
        @android.support.annotation.IdRes
        public static final int default_activity_button = 2131493025;
        @android.support.annotation.IdRes
        public static final int desc_layout = 2131493026;
        @android.support.annotation.IdRes
        public static final int design_bottom_sheet = 2131493027;
        @android.support.annotation.IdRes
        public static final int design_menu_item_action_area = 2131493028;
        @android.support.annotation.IdRes
        public static final int design_menu_item_action_area_stub = 2131493029;
        @android.support.annotation.IdRes
        public static final int design_menu_item_text = 2131493030;
        @android.support.annotation.IdRes
        public static final int design_navigation_view = 2131493031;
        @android.support.annotation.IdRes
        public static final int dialog = 2131493032;
        @android.support.annotation.IdRes
        public static final int disableHome = 2131493033;
        @android.support.annotation.IdRes
        public static final int divider = 2131493034;
        @android.support.annotation.IdRes
        public static final int download_icon = 2131493035;
        @android.support.annotation.IdRes
        public static final int dropdown = 2131493036;
        @android.support.annotation.IdRes
        public static final int edit_query = 2131493037;
        /**
         * The capital B (0x42) sorts before '_' (0x5F), so emojiButton takes 2131493038 ahead of
         * emoji_aite_iv at 2131493039. The order is by byte value, not by a case-insensitive
         * comparison.
         */
        @android.support.annotation.IdRes
        public static final int emojiButton = 2131493038;
        @android.support.annotation.IdRes
        public static final int emoji_aite_iv = 2131493039;
        /**
         * The digit in these names is not the value's offset. emoji_panel_0, emoji_panel_1 and
         * emoji_panel_5 hold three consecutive numbers, 2131493040 to 2131493042. Code that
         * computes a panel ID from the digit would land on the wrong entry.
         */
        @android.support.annotation.IdRes
        public static final int emoji_panel_0 = 2131493040;
        @android.support.annotation.IdRes
        public static final int emoji_panel_1 = 2131493041;
        /**
         * There is nothing between emoji_panel_1 and emoji_panel_5 here. The value right after
         * emoji_panel_1 belongs to this field, so adding 4 to emoji_panel_1 reaches
         * emoji_panel_vp, not a sibling panel.
         */
        @android.support.annotation.IdRes
        public static final int emoji_panel_5 = 2131493042;
        @android.support.annotation.IdRes
        public static final int emoji_panel_del_ib = 2131493043;
        @android.support.annotation.IdRes
        public static final int emoji_panel_vp = 2131493044;
        @android.support.annotation.IdRes
        public static final int emojicon_icon2 = 2131493045;
        @android.support.annotation.IdRes
        public static final int emojis_backspace = 2131493046;
        @android.support.annotation.IdRes
        public static final int emojis_pager = 2131493047;
        @android.support.annotation.IdRes
        public static final int emojis_tab = 2131493048;
        @android.support.annotation.IdRes
        public static final int emojis_tab_0_recents = 2131493049;
        @android.support.annotation.IdRes
        public static final int emojis_tab_1_people = 2131493050;
        @android.support.annotation.IdRes
        public static final int emojis_tab_2_nature = 2131493051;
        @android.support.annotation.IdRes
        public static final int end = 2131493052;
        @android.support.annotation.IdRes
        public static final int end_padder = 2131493053;
        @android.support.annotation.IdRes
        public static final int et_test = 2131493054;
        @android.support.annotation.IdRes
        public static final int exo_artwork = 2131493055;
        @android.support.annotation.IdRes
        public static final int exo_content_frame = 2131493056;
        @android.support.annotation.IdRes
        public static final int exo_controller_placeholder = 2131493057;
        @android.support.annotation.IdRes
        public static final int exo_duration = 2131493058;
        @android.support.annotation.IdRes
        public static final int exo_ffwd = 2131493059;
        @android.support.annotation.IdRes
        public static final int exo_next = 2131493060;
        @android.support.annotation.IdRes
        public static final int exo_overlay = 2131493061;
        @android.support.annotation.IdRes
        public static final int exo_pause = 2131493062;
        @android.support.annotation.IdRes
        public static final int exo_play = 2131493063;
        @android.support.annotation.IdRes
        public static final int exo_position = 2131493064;
        @android.support.annotation.IdRes
        public static final int exo_prev = 2131493065;
        @android.support.annotation.IdRes
        public static final int exo_progress = 2131493066;
        @android.support.annotation.IdRes
        public static final int exo_rew = 2131493067;
        @android.support.annotation.IdRes
        public static final int exo_shutter = 2131493068;
        @android.support.annotation.IdRes
        public static final int exo_subtitles = 2131493069;
        @android.support.annotation.IdRes
        public static final int expand_activities_button = 2131493070;
        @android.support.annotation.IdRes
        public static final int expanded_menu = 2131493071;
        @android.support.annotation.IdRes
        public static final int fill = 2131493072;
        @android.support.annotation.IdRes
        public static final int first_image = 2131493073;
        @android.support.annotation.IdRes
        public static final int fit = 2131493074;
        @android.support.annotation.IdRes
        public static final int fixed = 2131493075;
        @android.support.annotation.IdRes
        public static final int fixed_height = 2131493076;
        @android.support.annotation.IdRes
        public static final int fixed_width = 2131493077;
        @android.support.annotation.IdRes
        public static final int fl_container = 2131493078;
        @android.support.annotation.IdRes
        public static final int fl_content = 2131493079;
        @android.support.annotation.IdRes
        public static final int fl_content_parent = 2131493080;
        @android.support.annotation.IdRes
        public static final int fl_emoji_panel_1 = 2131493081;
        @android.support.annotation.IdRes
        public static final int fl_hand = 2131493082;
        @android.support.annotation.IdRes
        public static final int fl_haohuapinpai = 2131493083;
        @android.support.annotation.IdRes
        public static final int fl_loading = 2131493084;
        @android.support.annotation.IdRes
        public static final int fl_open_red_packet = 2131493085;
        @android.support.annotation.IdRes
        public static final int fl_shade = 2131493086;
        @android.support.annotation.IdRes
        public static final int fl_share_title_icon = 2131493087;
        @android.support.annotation.IdRes
        public static final int fl_title = 2131493088;
        @android.support.annotation.IdRes
        public static final int fl_un_open_red_packet = 2131493089;
        @android.support.annotation.IdRes
        public static final int fl_xinnengyuan = 2131493090;
        @android.support.annotation.IdRes
        public static final int folder_list = 2131493091;
        @android.support.annotation.IdRes
        public static final int forever = 2131493092;
        @android.support.annotation.IdRes
        public static final int full = 2131493093;
        @android.support.annotation.IdRes
        public static final int gesture_progress = 2131493094;
        @android.support.annotation.IdRes
        public static final int ghost_view = 2131493095;
        @android.support.annotation.IdRes
        public static final int gone = 2131493096;
        @android.support.annotation.IdRes
        public static final int home = 2131493097;
        @android.support.annotation.IdRes
        public static final int homeAsUp = 2131493098;
        @android.support.annotation.IdRes
        public static final int icon = 2131493099;
        @android.support.annotation.IdRes
        public static final int icon_group = 2131493100;
        @android.support.annotation.IdRes
        public static final int id_ll_ok = 2131493101;
        @android.support.annotation.IdRes
        public static final int id_ll_root = 2131493102;
        /**
         * This is the last ID entry, 2131493103, which is 0x7F0C00EF or entry 239. The group
         * therefore spans 239 consecutive values starting from 0x7F0C0001.
         */
        @android.support.annotation.IdRes
        public static final int id_titleBar = 2131493103;
    }

    /**
     * Holds string resource IDs under the prefix 0x7F15. Passing one of these to
     * Resources.getString returns the text for the current configuration. Passing an integer or ID
     * value instead makes that lookup throw Resources.NotFoundException when the number names no
     * string.
     */
    public final static class string {
        /**
         * StringRes lets lint warn when a plain int is passed where a string resource is required,
         * such as to TextView.setText(int) or Resources.getString(int). Since both overloads of
         * setText take a number, a mixed-up constant would otherwise be shown as text or looked up
         * as the wrong type.
         */
        @android.support.annotation.StringRes
        public static final int videoplayer_cube_views_load_more_click_to_load_more = 2132082984;
        @android.support.annotation.StringRes
        public static final int videoplayer_cube_views_load_more_error = 2132082985;
        @android.support.annotation.StringRes
        public static final int videoplayer_cube_views_load_more_loaded_empty = 2132082986;
        @android.support.annotation.StringRes
        public static final int videoplayer_cube_views_load_more_loaded_no_more = 2132082987;
        @android.support.annotation.StringRes
        public static final int videoplayer_cube_views_load_more_loading = 2132082988;
        @android.support.annotation.StringRes
        public static final int videoplayer_error_button = 2132082989;
        @android.support.annotation.StringRes
        public static final int videoplayer_error_txt_invalid_progressive_playback = 2132082990;
        @android.support.annotation.StringRes
        public static final int videoplayer_error_txt_unknown = 2132082991;
        @android.support.annotation.StringRes
        public static final int videoplayer_exit = 2132082992;
        @android.support.annotation.StringRes
        public static final int videoplayer_fps = 2132082993;
        @android.support.annotation.StringRes
        public static final int videoplayer_giraffe_player_url_empty = 2132082994;
        @android.support.annotation.StringRes
        public static final int videoplayer_media_information = 2132082995;
        @android.support.annotation.StringRes
        public static final int videoplayer_menu_local_video = 2132082996;
        @android.support.annotation.StringRes
        public static final int videoplayer_menu_online_video = 2132082997;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_bit_rate = 2132082998;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_channels = 2132082999;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_codec = 2132083000;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_frame_rate = 2132083001;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_language = 2132083002;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_length = 2132083003;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_media = 2132083004;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_pixel_format = 2132083005;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_player = 2132083006;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_profile_level = 2132083007;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_resolution = 2132083008;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_sample_rate = 2132083009;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_selected_audio_track = 2132083010;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_selected_video_track = 2132083011;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_stream_fmt1 = 2132083012;
        @android.support.annotation.StringRes
        public static final int videoplayer_mi_type = 2132083013;
        /**
         * Like every other field, this constant is only a key. The words the user sees come from
         * the string resources for the active locale, so changing the text needs no edit here,
         * while renaming the resource does.
         */
        @android.support.annotation.StringRes
        public static final int videoplayer_not_support = 2132083014;
        @android.support.annotation.StringRes
        public static final int videoplayer_player_AndroidMediaPlayer = 2132083015;
        @android.support.annotation.StringRes
        public static final int videoplayer_player_IjkExoMediaPlayer = 2132083016;
        @android.support.annotation.StringRes
        public static final int videoplayer_player_IjkMediaPlayer = 2132083017;
        @android.support.annotation.StringRes
        public static final int videoplayer_player_none = 2132083018;
        @android.support.annotation.StringRes
        public static final int videoplayer_recent = 2132083019;
        @android.support.annotation.StringRes
        public static final int videoplayer_render_none = 2132083020;
        @android.support.annotation.StringRes
        public static final int videoplayer_render_surface_view = 2132083021;
        @android.support.annotation.StringRes
        public static final int videoplayer_render_texture_view = 2132083022;
        @android.support.annotation.StringRes
        public static final int videoplayer_sample = 2132083023;
        @android.support.annotation.StringRes
        public static final int videoplayer_settings = 2132083024;
        @android.support.annotation.StringRes
        public static final int videoplayer_show_info = 2132083025;
        @android.support.annotation.StringRes
        public static final int videoplayer_small_problem = 2132083026;
        @android.support.annotation.StringRes
        public static final int videoplayer_start_remend_cancel = 2132083027;
        @android.support.annotation.StringRes
        public static final int videoplayer_start_remend_continue = 2132083028;
        @android.support.annotation.StringRes
        public static final int videoplayer_toggle_player = 2132083029;
        @android.support.annotation.StringRes
        public static final int videoplayer_toggle_ratio = 2132083030;
        @android.support.annotation.StringRes
        public static final int videoplayer_toggle_render = 2132083031;
        @android.support.annotation.StringRes
        public static final int videoplayer_tracks = 2132083032;
        @android.support.annotation.StringRes
        public static final int videoplayer_v_cache = 2132083033;
        @android.support.annotation.StringRes
        public static final int videoplayer_vdec = 2132083034;
        @android.support.annotation.StringRes
        public static final int videoplayer_video_start_remend_content = 2132083035;
        @android.support.annotation.StringRes
        public static final int videoplayer_video_start_remend_title = 2132083036;
        /**
         * Strings with the zxing_ prefix continue the same numbering after the videoplayer_
         * entries. Sorting by name puts them last, so this one is 0x7F150165 and the group ends at
         * 0x7F150168.
         */
        @android.support.annotation.StringRes
        public static final int zxing_app_name = 2132083037;
        @android.support.annotation.StringRes
        public static final int zxing_qc_code_close = 2132083038;
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_auto_scan_notification = 2132083039;
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_camera_not_found = 2132083040;
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_camera_not_open = 2132083041;
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_close_flash_light = 2132083042;
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_could_not_read_qr_code_from_picture = 2132083043;
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_could_not_read_qr_code_from_scanner = 2132083044;
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_notification = 2132083045;
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_open_flash_light = 2132083046;
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_positive_button_confirm = 2132083047;
        /**
         * This is the last string entry, 2132083048, which is 0x7F150168. The last string entry is
         * 0x40, or 64, after the first at 0x7F150128, so the listed strings cover 65 consecutive
         * entry indexes.
         */
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_positive_button_know = 2132083048;
    }

}
