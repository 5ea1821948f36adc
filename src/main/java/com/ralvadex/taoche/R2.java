/*
 * Holds the app's Android resource identifiers as int constants, one nested class per resource
 * kind: integer, id, string, drawable, dimen, color, bool, attr and array. No method runs here;
 * other code reads a field such as R2.drawable.taoche_ic_video_play and hands the int to an
 * Android API that resolves the real resource. Values follow the platform layout 0xPPTTEEEE: 0x7F
 * is the package byte, TT the type byte and EEEE the entry, so 2131558401 in the integer class is
 * 0x7F0D0001. Each field is static final with a literal initializer, which makes it a compile-time
 * constant that javac copies into every class that uses it.
 */
package com.ralvadex.taoche;
import android.support.annotation.IdRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ArrayRes;

/**
 * Resource identifier constants, grouped by resource type.
 */
public final class R2 {

    /**
     * Twelve integer-resource ids, written in decimal. Subtracting the app prefix 0x7F000000
     * (2130706432) from 2131558401 leaves 851969, which is 0x0D0001, so the type byte is 0x0D and
     * the entries run from 1 to 12. Entry numbers follow the sorted order of the names:
     * abc_config_activityDefaultDur comes first and ucrop_progress_loading_anim_time last. Android
     * finds the resource by this exact int, so a changed literal under the same name would make
     * every caller resolve a different slot.
     */
    public final static class integer {
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        /**
         * 2131558402 is 0x7F0D0002, one entry after activityDefaultDur. Both names share the
         * prefix abc_config_activity and first differ at 'D' versus 'S'; 'D' (0x44) sorts below
         * 'S' (0x53), which matches DefaultDur holding the lower entry.
         */
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @android.support.annotation.IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        /**
         * Entry 4, 2131558404. Like every field in this class it names a slot, not a duration: a
         * caller that wants the number of milliseconds must resolve the id through Resources
         * first, because the raw int is a two-billion-sized identifier, not a time.
         */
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
        /**
         * hide_password_duration (entry 9, 2131558409) and show_password_duration (entry 10,
         * 2131558410) sit next to each other only because of name order: 'h' sorts before 's'.
         * Code must reference each field by name rather than derive one id from the other by
         * adding or subtracting one.
         */
        @android.support.annotation.IntegerRes
        public static final int hide_password_duration = 2131558409;
        @android.support.annotation.IntegerRes
        public static final int show_password_duration = 2131558410;
        @android.support.annotation.IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558411;
        /**
         * The last integer entry: 2131558412 - 2131558400 = 12, so this is 0x7F0D000C. It sorts
         * last because 'u' follows every other first letter used in this class.
         */
        @android.support.annotation.IntegerRes
        public static final int ucrop_progress_loading_anim_time = 2131558412;
    }

    /**
     * View and tag ids, used for lookups such as findViewById or as keys to View.setTag(int,
     * Object); a value only has to differ from the other ids it is compared against. Most entries
     * carry type byte 0x0C: the decimal 2131492865 equals 0x7F0C0001, and the later hex literals
     * such as 0x7f0c0243 share the 0x7F0C prefix, so both notations count in one sequence. Because
     * the fields are compile-time constants they can serve as case labels in a switch over a
     * view's getId().
     */
    public static final class id {
        public static final int ll_finance_price_layout = 0x7f080f70;
        public static final int ll_car_price_layout = 0x7f080f6f;
        public static final int iv_car_play_icon = 0x7f080f6e;
        public static final int iv_car_image_wrapper = 0x7f080f6d;
        public static final int iv_car_image = 0x7f080f71;
        public static final int iv_car_fidelity_icon = 0x7f080f6c;
        /**
         * Capitalised names lead the class because ASCII uppercase letters (0x41 to 0x5A) sort
         * before lowercase ones (0x61 to 0x7A). Emoji_GridView takes entry 1 (2131492865 =
         * 0x7F0C0001) and Translate takes entry 6 (2131492870), ahead of action0 at entry 7.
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
        /**
         * action0 (2131492871, entry 7) sits before action_bar (entry 8) because, after the shared
         * prefix "action", the digit '0' (0x30) sorts below '_' (0x5F).
         */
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
        /**
         * actions (2131492889, entry 25) comes after every action_ name, the last of which is
         * action_text at entry 24, because '_' (0x5F) sorts below 's' (0x73) at the seventh
         * character.
         */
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
        /**
         * always is entry 31 (2131492895 = 0x7F0C001F) and alwaysHide entry 32: when one name is a
         * prefix of another, the shorter sorts first. alwaysShow and alwaysShowAfterTouch, at
         * entries 33 and 34, follow the same rule.
         */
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
        /**
         * async (2131492902, entry 38) precedes auto (entry 39) because 's' (0x73) sorts below 'u'
         * (0x75); back_icon then takes entry 40.
         */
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
        /**
         * baseline (2131492909, entry 45) follows base_toolbar_navigation (entry 44) because at
         * the fifth character '_' (0x5F) sorts below 'l' (0x6C), so every base_ name comes before
         * baseline.
         */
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
        /**
         * btn (2131492919, entry 55) precedes btn_cancel (entry 56) by the prefix rule, and
         * btn_player_back (entry 59) follows btn_field (entry 58) since 'f' sorts below 'p'.
         */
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
         * The double underscore puts carmodel__comment_praise_icon (entry 72) and
         * carmodel__comment_praise_text (entry 73) ahead of carmodel_baidu (entry 74): after
         * "carmodel_", the second '_' (0x5F) sorts below 'b' (0x62). 2131492936 - 2131492864 = 72.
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
        /**
         * carmoden_content (2131492965, entry 101) follows the whole carmodel_ run because 'l'
         * sorts below 'n' at the seventh character, and catmodel_title (entry 102) follows it
         * because 'r' sorts below 't' at the third. Each is its own id; a comparison against one
         * never matches another.
         */
        @android.support.annotation.IdRes
        public static final int carmoden_content = 2131492965;
        @android.support.annotation.IdRes
        public static final int catmodel_title = 2131492966;
        @android.support.annotation.IdRes
        public static final int cb_item_order = 2131492967;
        /**
         * The five cb_select_ ids take entries 104 to 108 in name order, while the fl_haohuapinpai
         * and fl_xinnengyuan ids further down sit at entries 219 and 226. Any pairing between
         * these fields is up to calling code, because nothing in the numbers links them.
         */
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
        /**
         * Callers compiled against this field keep the literal 2131493001 in their own class
         * files, because a static final int with a constant initializer is inlined by javac. A
         * changed value here therefore only reaches a caller after that caller is recompiled.
         */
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
        @android.support.annotation.IdRes
        public static final int emojiButton = 2131493038;
        @android.support.annotation.IdRes
        public static final int emoji_aite_iv = 2131493039;
        /**
         * emoji_panel_0, emoji_panel_1 and emoji_panel_5 are entries 176, 177 and 178: the values
         * are consecutive even though the suffixes jump from 1 to 5, so the digit in a name cannot
         * be used to compute its value.
         */
        @android.support.annotation.IdRes
        public static final int emoji_panel_0 = 2131493040;
        @android.support.annotation.IdRes
        public static final int emoji_panel_1 = 2131493041;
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
        /**
         * emojis_tab_0_recents, emojis_tab_1_people and emojis_tab_2_nature get their order from
         * the digits right after "tab_", giving 2131493049, 2131493050 and 2131493051 (entries 185
         * to 187).
         */
        @android.support.annotation.IdRes
        public static final int emojis_tab_0_recents = 2131493049;
        @android.support.annotation.IdRes
        public static final int emojis_tab_1_people = 2131493050;
        @android.support.annotation.IdRes
        public static final int emojis_tab_2_nature = 2131493051;
        /**
         * end (2131493052, entry 188) precedes end_padder (entry 189) by the prefix rule, and
         * et_test (entry 190) follows both because 'n' sorts below 't'.
         */
        @android.support.annotation.IdRes
        public static final int end = 2131493052;
        @android.support.annotation.IdRes
        public static final int end_padder = 2131493053;
        @android.support.annotation.IdRes
        public static final int et_test = 2131493054;
        /**
         * The exo_ ids run from exo_artwork (2131493055, entry 191) to exo_subtitles (entry 205)
         * in name order; the order of the entries says nothing about where the views sit on
         * screen, so code must use each field by name.
         */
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
        /**
         * fill, first_image, fit, fixed, fixed_height and fixed_width take entries 208 to 213: the
         * "fi" names order by their third letter ('l', 'r', 't', 'x'), and fixed precedes
         * fixed_height by the prefix rule.
         */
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
        /**
         * R2.id.icon (2131493099) and R2.attr.icon (0x7f0400d2) share only a name; the first is
         * for view lookups, the second for theme or style attribute lookups, and the two values
         * never coincide since their type bytes differ (0x0C and 0x04).
         */
        @android.support.annotation.IdRes
        public static final int icon = 2131493099;
        @android.support.annotation.IdRes
        public static final int icon_group = 2131493100;
        @android.support.annotation.IdRes
        public static final int id_ll_ok = 2131493101;
        @android.support.annotation.IdRes
        public static final int id_ll_root = 2131493102;
        /**
         * id_titleBar is 2131493103, entry 239 (0xEF). It follows id_ll_root because 't' sorts
         * after 'l'; the capital B inside the name never takes part in a comparison.
         */
        @android.support.annotation.IdRes
        public static final int id_titleBar = 2131493103;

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
        /**
         * taoche_brand_i (0x249) comes after taoche_brand_5_text (0x248) because digits sort below
         * letters, and before taoche_brand_icon (0x24a) because a name sorts before any longer
         * name it prefixes.
         */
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
        /**
         * The six group ids go from 0x7f0c0253 (group1) to 0x7f0c0258 (group6) in steps of one.
         * Their suffixes are single digits, so string order and numeric order agree here; with
         * mixed-width suffixes they would not, as the jiazai drawables further down show.
         */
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
        /**
         * taoche_card_layout (0x25f) follows taoche_car_type (0x25e): after "taoche_car", '_'
         * (0x5F) sorts below 'd' (0x64), so the whole taoche_car_ family comes before any
         * taoche_card name.
         */
        @IdRes
        public static final int taoche_card_layout = 0x7f0c025f;
        @IdRes
        public static final int taoche_center_image = 0x7f0c0260;
        /**
         * The taoche_check_report_ ids take 0x261 to 0x266 in sorted order: check_date,
         * check_list, checker, description, more and photo. check_list precedes checker because
         * '_' (0x5F) sorts below 'e' (0x65).
         */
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
        /**
         * The five radio button ids take 0x2bf to 0x2c3 and taoche_rank_radiogroup takes 0x2c4,
         * since "radiob" sorts before "radiog". With a step of one, button n here is 0x7f0c02be +
         * n; for button 3 that gives 0x7f0c02c1.
         */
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
        /**
         * taoche_taoche_car_filter (0x2dd) and taoche_taoche_top_content (0x2de) sort after
         * taoche_tangdou_text (0x2dc) because "tao" follows "tan"; the doubled prefix is part of
         * each name and must be written in full.
         */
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
         * R2.id.text is 0x7f0c02f5, decimal 2131493621, while R2.attr.text is 2130969156; the two
         * live in separate nested classes and never compare equal.
         */
        @IdRes
        public static final int text = 0x7f0c02f5;
        @IdRes
        public static final int text2 = 0x7f0c02f6;
        /**
         * These names show ASCII order at work: text2 (0x2f6) precedes textSpacerNoButtons (0x2f7)
         * since '2' (0x32) is below 'S' (0x53); textSpacerNoTitle (0x2f8) precedes text_desc
         * (0x2f9) since 'S' is below '_' (0x5F); and text_view_scale (0x2fd) precedes
         * textinput_counter (0x2fe) since '_' is below 'i'.
         */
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
        /**
         * texture_view (0x300) takes the entry count past 0x2FF; only the low sixteen bits count
         * entries, so the 0x7F0C prefix stays the same.
         */
        @IdRes
        public static final int texture_view = 0x7f0c0300;
        @IdRes
        public static final int time = 0x7f0c0301;
        /**
         * R2.id.title (0x7f0c0302) and R2.attr.title (2130969182) share a name only. Mixing them
         * compiles because both are plain int, so the resource annotations are the only check that
         * the right one is passed.
         */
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
        /**
         * The five transition_ ids, 0x30e to 0x312, sort by the word after "transition_": current,
         * layout, position, scene, transform.
         */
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
        /**
         * tv_PlayPause, tv_Quit and tv_Stop (0x313 to 0x315) come before tv_address (0x316)
         * because uppercase letters sort below lowercase ones.
         */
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
        /**
         * tv_isGif (0x33a) follows tv_index (0x339): both begin "tv_i", and 'n' (0x6E) sorts below
         * 's' (0x73); the capital G plays no part.
         */
        @IdRes
        public static final int tv_isGif = 0x7f0c033a;
        @IdRes
        public static final int tv_label = 0x7f0c033b;
        /**
         * tv_label1 (0x33c) is one above tv_label (0x33b) by the prefix rule; the two are separate
         * ids despite the similar names.
         */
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
        /**
         * ucrop (0x36e) sorts ahead of every ucrop_ name because it is their prefix;
         * ucrop_bp_tab_item follows at 0x36f.
         */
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
        /**
         * The umeng_ ids from umeng_back (0x375) to umeng_socialize_titlebar (0x380) are the last
         * hex literals in this class; the fields after them go back to decimal.
         */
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
        @IdRes
        public static final int umeng_socialize_titlebar = 0x7f0c0380;

        /**
         * Back to decimal: 2131493761 - 2131492864 = 897 = 0x381, so umeng_title is 0x7F0C0381,
         * directly after umeng_socialize_titlebar at 0x7f0c0380. It sorts after the
         * umeng_socialize_ names because 't' follows 's'.
         */
        @IdRes
        public static final int umeng_title = 2131493761;
        @IdRes
        public static final int umeng_web_title = 2131493762;
        @IdRes
        public static final int uniform = 2131493763;
        @IdRes
        public static final int up = 2131493764;
        /**
         * useLogo (2131493765) sits between up (2131493764) and value (2131493766): "up" sorts
         * before "us" since 'p' is below 's', and the capital L never reaches a comparison.
         */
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
         * visible (2131493776) precedes vodQualityView (2131493777) and vodRateView (2131493778):
         * "vi" sorts before "vo", and 'Q' before 'R' after "vod".
         */
        @IdRes
        public static final int visible = 2131493776;
        @IdRes
        public static final int vodQualityView = 2131493777;
        @IdRes
        public static final int vodRateView = 2131493778;
        /**
         * webView (2131493779, 0x393) and webview (2131493780, 0x394) are two fields because Java
         * names are case-sensitive; 'V' (0x56) sorts below 'v' (0x76), so webView takes the lower
         * value. A lookup with one never matches a view that carries the other.
         */
        @IdRes
        public static final int webView = 2131493779;
        @IdRes
        public static final int webview = 2131493780;
        @IdRes
        public static final int withText = 2131493781;
        @IdRes
        public static final int wrap = 2131493782;
        /**
         * wrap (2131493782) precedes wrap_content (2131493783) by the prefix rule, and
         * wrapper_controls (2131493784) follows since '_' (0x5F) sorts below 'p' (0x70).
         */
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
        /**
         * The zxing_ ids close the class: zxing_auto_focus is 2131493789 (0x7F0C039D) and
         * zxing_quit is 2131493793, 0x7F0C03A1.
         */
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

    /**
     * String-resource ids. 2132082984 - 2130706432 = 1376552 = 0x150128, so the type byte is 0x15
     * and this first field is entry 0x128. Java names are case-sensitive, so a nested class named
     * string does not clash with java.lang.String; inside R2 the lowercase name refers to this
     * class.
     */
    public final static class string {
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
        /**
         * videoplayer_error_button (2132082989) precedes the videoplayer_error_txt_ names because
         * 'b' sorts below 't'.
         */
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
        /**
         * Entry 0x132 (2132082994). Like the other fields it is an id: concatenating it into a
         * message would print the number, not the text, so callers pass it through getString
         * first.
         */
        @android.support.annotation.StringRes
        public static final int videoplayer_giraffe_player_url_empty = 2132082994;
        @android.support.annotation.StringRes
        public static final int videoplayer_media_information = 2132082995;
        @android.support.annotation.StringRes
        public static final int videoplayer_menu_local_video = 2132082996;
        @android.support.annotation.StringRes
        public static final int videoplayer_menu_online_video = 2132082997;
        /**
         * The videoplayer_mi_ ids run from mi_bit_rate (2132082998) to mi_type (2132083013),
         * sixteen consecutive entries in name order; mi_stream_fmt1 falls between
         * mi_selected_video_track and mi_type because 's' sorts below 't'.
         */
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
        @android.support.annotation.StringRes
        public static final int videoplayer_not_support = 2132083014;
        /**
         * The four player names show the ordering rule: AndroidMediaPlayer (2132083015) and the
         * two Ijk names come first because they start with capitals, IjkExoMediaPlayer
         * (2132083016) beats IjkMediaPlayer (2132083017) since 'E' is below 'M', and lowercase
         * none (2132083018) comes last.
         */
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
         * zxing_app_name is 2132083037, entry 0x15D (349); the zxing_ strings after it run to
         * zxing_qr_code_positive_button_know at 2132083048, entry 0x168.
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
        @android.support.annotation.StringRes
        public static final int zxing_qr_code_positive_button_know = 2132083048;
    }

    /**
     * Drawable ids. 2131296257 - 2130706432 = 589825 = 0x090001, so the type byte is 0x09. Decimal
     * literals continue through taoche_ic_select_car_filter_new_energy_selector at 2131296757
     * (0x7F0901F5), after which the fields switch to hex at 0x7f0901f6, one entry later. The
     * class's closing brace comes after zxing_ic_qr_photo, so every field up to there belongs to
     * R2.drawable whatever its indentation.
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
        /**
         * abc_btn_check_to_on_mtrl_000 (2131296261) and abc_btn_check_to_on_mtrl_015 (2131296262)
         * sit together because equal-width, zero-padded suffixes sort like numbers;
         * abc_btn_colored_material follows at 2131296263 since "ch" sorts before "co".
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
         * abc_btn_switch_to_on_mtrl_00001 and abc_btn_switch_to_on_mtrl_00012 are entries 14 and
         * 15 (2131296270 and 2131296271). Their suffixes have the same width, so string order
         * matches numeric order.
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
        /**
         * abc_vector_test (2131296351, entry 95) is the last abc_ name; ar_camera follows at
         * 2131296352 because 'b' (0x62) sorts below 'r' (0x72).
         */
        @DrawableRes
        public static final int abc_vector_test = 2131296351;
        @DrawableRes
        public static final int ar_camera = 2131296352;
        @DrawableRes
        public static final int avd_hide_password = 2131296353;
        @DrawableRes
        public static final int avd_show_password = 2131296354;
        /**
         * The five bpbase_default_holder_ drawables take 2131296355 to 2131296359: the dark_ pair
         * first, then light_big, light_normal and light_small, each group ordered by its last
         * word.
         */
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
         * The common_ic_jiazai_ frames do not follow numeric order: names sort as 0, 1, 10 to 19,
         * 2, 20 to 29, then 3 to 9. So _1 is 2131296390 but _2 is 2131296401, eleven entries
         * later, and _9 is 2131296418. Stepping through frames by adding one to an id would visit
         * 0, 1, 10, 11 and so on; mapping each frame number to its field avoids that.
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
         * The common_ptr_l_ frames follow the same string order as the jiazai set: _0 is
         * 2131296426, _1 is 2131296427, _10 is 2131296428, and _2 appears only at 2131296438.
         * Frame n cannot be derived as a fixed base plus n.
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
         * These component_anim_zan_ frames use two-digit suffixes from 06 to 28, so name order and
         * numeric order agree and frame n has the value 2131296475 + n: frame 06 is 2131296481 and
         * frame 28 is 2131296503.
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

    /**
     * Indented one level less, but still inside the drawable class, whose closing brace comes only
     * after zxing_ic_qr_photo; it is referenced as R2.drawable.component_anim_zan_16, and
     * 2131296491 = 2131296475 + 16 fits the frame pattern.
     */
    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_16 = 2131296491;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_17 = 2131296492;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_18 = 2131296493;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_19 = 2131296494;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_20 = 2131296495;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_21 = 2131296496;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_22 = 2131296497;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_23 = 2131296498;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_24 = 2131296499;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_25 = 2131296500;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_26 = 2131296501;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_27 = 2131296502;

    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_28 = 2131296503;

    /**
     * component_anim_zan_anim_list (2131296504) comes right after frame 28 because the letter 'a'
     * (0x61) sorts above every digit; it is a separate drawable id from the frames.
     */
    @android.support.annotation.DrawableRes
    public static final int component_anim_zan_anim_list = 2131296504;

    @android.support.annotation.DrawableRes
    public static final int component_bar_bai_like = 2131296505;

    @android.support.annotation.DrawableRes
    public static final int component_bar_like = 2131296506;

    @android.support.annotation.DrawableRes
    public static final int component_bar_like_press = 2131296507;

    @android.support.annotation.DrawableRes
    public static final int component_bg_sd_concern = 2131296508;

    @android.support.annotation.DrawableRes
    public static final int component_card_footer_pinglun = 2131296509;

    @android.support.annotation.DrawableRes
    public static final int component_card_footer_share = 2131296510;

    @android.support.annotation.DrawableRes
    public static final int component_card_footer_zan = 2131296511;

    @android.support.annotation.DrawableRes
    public static final int component_card_footer_zan_press = 2131296512;

    @android.support.annotation.DrawableRes
    public static final int component_comment_detail_header_black_bg = 2131296513;

    @android.support.annotation.DrawableRes
    public static final int component_comment_detail_header_white_bg = 2131296514;

    @android.support.annotation.DrawableRes
    public static final int component_comment_ico_more_white = 2131296515;

    @android.support.annotation.DrawableRes
    public static final int component_comment_ico_praise_white = 2131296516;

    @android.support.annotation.DrawableRes
    public static final int component_comment_icon = 2131296517;

    @android.support.annotation.DrawableRes
    public static final int component_comment_pop = 2131296518;

    @android.support.annotation.DrawableRes
    public static final int component_comment_white = 2131296519;

    @android.support.annotation.DrawableRes
    public static final int component_common_comment_icon = 2131296520;

    @android.support.annotation.DrawableRes
    public static final int component_common_has_attention = 2131296521;

    @android.support.annotation.DrawableRes
    public static final int component_common_more = 2131296522;

    @android.support.annotation.DrawableRes
    public static final int component_common_praise_bottom_unpress = 2131296523;

    @android.support.annotation.DrawableRes
    public static final int component_common_praise_pressed = 2131296524;

    @android.support.annotation.DrawableRes
    public static final int component_common_praise_unpress = 2131296525;

    @android.support.annotation.DrawableRes
    public static final int component_common_share_icon = 2131296526;

    /**
     * component_concer_loading (2131296527) and component_concern_loading (2131296528) are two
     * distinct fields; "concer_" sorts first because '_' (0x5F) is below 'n' (0x6E). Each id
     * selects its own drawable slot.
     */
    @android.support.annotation.DrawableRes
    public static final int component_concer_loading = 2131296527;

    @android.support.annotation.DrawableRes
    public static final int component_concern_loading = 2131296528;

    @android.support.annotation.DrawableRes
    public static final int component_copy_pop_divider = 2131296529;

    @android.support.annotation.DrawableRes
    public static final int component_d_backbule = 2131296530;

    @android.support.annotation.DrawableRes
    public static final int component_d_dialog_black = 2131296531;

    @android.support.annotation.DrawableRes
    public static final int component_d_dialog_close = 2131296532;

    @android.support.annotation.DrawableRes
    public static final int component_d_dialog_white_bottom = 2131296533;

    @android.support.annotation.DrawableRes
    public static final int component_d_fenxiang = 2131296534;

    @android.support.annotation.DrawableRes
    public static final int component_d_header = 2131296535;

    @android.support.annotation.DrawableRes
    public static final int component_d_ic_close = 2131296536;

    @android.support.annotation.DrawableRes
    public static final int component_d_open_red_packet = 2131296537;

    @android.support.annotation.DrawableRes
    public static final int component_d_qr = 2131296538;

    @android.support.annotation.DrawableRes
    public static final int component_d_red_packet_bottom = 2131296539;

    @android.support.annotation.DrawableRes
    public static final int component_d_red_packet_close_dialog = 2131296540;

    @android.support.annotation.DrawableRes
    public static final int component_d_red_packet_line = 2131296541;

    @android.support.annotation.DrawableRes
    public static final int component_d_red_packet_no_more_bg = 2131296542;

    @android.support.annotation.DrawableRes
    public static final int component_d_red_packet_open_bg = 2131296543;

    @android.support.annotation.DrawableRes
    public static final int component_d_red_packet_open_default_bg = 2131296544;

    @android.support.annotation.DrawableRes
    public static final int component_d_red_packet_un_open_bg = 2131296545;

    @android.support.annotation.DrawableRes
    public static final int component_d_share_title = 2131296546;

    @android.support.annotation.DrawableRes
    public static final int component_d_yijian = 2131296547;

    @android.support.annotation.DrawableRes
    public static final int component_detail_owner_bg = 2131296548;

    @android.support.annotation.DrawableRes
    public static final int component_ico_gv_kong = 2131296549;

    @android.support.annotation.DrawableRes
    public static final int component_ico_v_big_yichelogo = 2131296550;

    @android.support.annotation.DrawableRes
    public static final int component_ico_white_loading = 2131296551;

    @android.support.annotation.DrawableRes
    public static final int component_icon_comment = 2131296552;

    @android.support.annotation.DrawableRes
    public static final int component_nar_ico_back_black = 2131296553;

    @android.support.annotation.DrawableRes
    public static final int component_pinglun_bq_author = 2131296554;

    @android.support.annotation.DrawableRes
    public static final int component_pinglun_hbq_author = 2131296555;

    @android.support.annotation.DrawableRes
    public static final int component_pop_action = 2131296556;

    @android.support.annotation.DrawableRes
    public static final int component_pop_action_gray = 2131296557;

    @android.support.annotation.DrawableRes
    public static final int component_red_packet_image2 = 2131296558;

    @android.support.annotation.DrawableRes
    public static final int component_red_packet_img1 = 2131296559;

    @android.support.annotation.DrawableRes
    public static final int component_red_packet_un_open_default_bg = 2131296560;

    @android.support.annotation.DrawableRes
    public static final int component_search_bg = 2131296561;

    @android.support.annotation.DrawableRes
    public static final int component_search_icon = 2131296562;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_1a3377ff_round_100 = 2131296563;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_1aff4b3b_round_100 = 2131296564;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_2f2f2f_round_12 = 2131296565;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_2f2f2f_round_16 = 2131296566;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_33646464_round_100 = 2131296567;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_33646464_round_14 = 2131296568;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_33646464_round_16 = 2131296569;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_cc646464_round_100 = 2131296570;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_f8f8f8_round_12 = 2131296571;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_f8f8f8_round_14 = 2131296572;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_fafafa_round_16 = 2131296573;

    @android.support.annotation.DrawableRes
    public static final int component_shape_c_fff6f5_round_100 = 2131296574;

    @android.support.annotation.DrawableRes
    public static final int component_shape_dish_line = 2131296575;

    @android.support.annotation.DrawableRes
    public static final int component_shape_strokecolor_eeeeee_strokewidth_1_round_100 = 2131296576;

    @android.support.annotation.DrawableRes
    public static final int component_share_d_qq = 2131296577;

    @android.support.annotation.DrawableRes
    public static final int component_share_d_wechat = 2131296578;

    @android.support.annotation.DrawableRes
    public static final int component_share_d_wechat_comment = 2131296579;

    @android.support.annotation.DrawableRes
    public static final int component_share_d_weibo = 2131296580;

    @android.support.annotation.DrawableRes
    public static final int component_technician_state_bg = 2131296581;

    @android.support.annotation.DrawableRes
    public static final int component_user_blue_vip_icon = 2131296582;

    @android.support.annotation.DrawableRes
    public static final int component_user_yellow_vip_icon = 2131296583;

    @android.support.annotation.DrawableRes
    public static final int component_voice_loading = 2131296584;

    @android.support.annotation.DrawableRes
    public static final int component_voice_shape_21dp_3377ff = 2131296585;

    @android.support.annotation.DrawableRes
    public static final int component_voice_stop = 2131296586;

    /**
     * design_bottom_navigation_item_background begins the design_ drawables; 2131296587 -
     * 2131296256 = 331, so this is entry 0x14B.
     */
    @android.support.annotation.DrawableRes
    public static final int design_bottom_navigation_item_background = 2131296587;

    @android.support.annotation.DrawableRes
    public static final int design_fab_background = 2131296588;

    @android.support.annotation.DrawableRes
    public static final int design_ic_visibility = 2131296589;

    @android.support.annotation.DrawableRes
    public static final int design_ic_visibility_off = 2131296590;

    @android.support.annotation.DrawableRes
    public static final int design_password_eye = 2131296591;

    @android.support.annotation.DrawableRes
    public static final int design_snackbar_background = 2131296592;

    @android.support.annotation.DrawableRes
    public static final int emoji_biaoqing_ico_gb = 2131296593;

    @android.support.annotation.DrawableRes
    public static final int emoji_bpy_ico_ait = 2131296594;

    @android.support.annotation.DrawableRes
    public static final int emoji_comment_ico_del = 2131296595;

    @android.support.annotation.DrawableRes
    public static final int emoji_comment_ico_new = 2131296596;

    @android.support.annotation.DrawableRes
    public static final int emoji_comment_ico_smile = 2131296597;

    @android.support.annotation.DrawableRes
    public static final int emoji_comment_ico_sometimes = 2131296598;

    @android.support.annotation.DrawableRes
    public static final int emoji_comment_ico_xiazaibiaoqing = 2131296599;

    @android.support.annotation.DrawableRes
    public static final int emoji_comment_ico_yixiaosham = 2131296600;

    @android.support.annotation.DrawableRes
    public static final int emoji_common_button_blue_bg_1 = 2131296601;

    @android.support.annotation.DrawableRes
    public static final int emoji_common_button_blue_font = 2131296602;

    @android.support.annotation.DrawableRes
    public static final int emoji_common_comment_ic_emoji_normal = 2131296603;

    @android.support.annotation.DrawableRes
    public static final int emoji_common_drawable_emoji_type_selector = 2131296604;

    @android.support.annotation.DrawableRes
    public static final int emoji_common_ic_system_panel = 2131296605;

    @android.support.annotation.DrawableRes
    public static final int emoji_common_rectangle_corners_ffffff_ffffff_12 = 2131296606;

    @android.support.annotation.DrawableRes
    public static final int emoji_pinglin_ico_shanchu = 2131296607;

    @android.support.annotation.DrawableRes
    public static final int emoji_shape_100dp_eeeeee = 2131296608;

    @android.support.annotation.DrawableRes
    public static final int emoji_shape_8dp_f8f8f8 = 2131296609;

    @android.support.annotation.DrawableRes
    public static final int emoji_small_comment_ico_yixiaoshas = 2131296610;

    /**
     * The exo_controls_ drawables (2131296611 to 2131296616) are unrelated to the exo_ view ids in
     * R2.id, such as exo_play at 2131493063; their type bytes differ (0x09 versus 0x0C), so the
     * two sets never share a value.
     */
    @android.support.annotation.DrawableRes
    public static final int exo_controls_fastforward = 2131296611;

    @android.support.annotation.DrawableRes
    public static final int exo_controls_next = 2131296612;

    @android.support.annotation.DrawableRes
    public static final int exo_controls_pause = 2131296613;

    @android.support.annotation.DrawableRes
    public static final int exo_controls_play = 2131296614;

    @android.support.annotation.DrawableRes
    public static final int exo_controls_previous = 2131296615;

    @android.support.annotation.DrawableRes
    public static final int exo_controls_rewind = 2131296616;

    @android.support.annotation.DrawableRes
    public static final int exo_edit_mode_logo = 2131296617;

    @android.support.annotation.DrawableRes
    public static final int gallery_cover_bg = 2131296618;

    @android.support.annotation.DrawableRes
    public static final int gallery_ic_white_down = 2131296619;

    @android.support.annotation.DrawableRes
    public static final int gallery_ic_white_up = 2131296620;

    @android.support.annotation.DrawableRes
    public static final int gallery_lodaing_img = 2131296621;

    @android.support.annotation.DrawableRes
    public static final int gallery_pb_loading = 2131296622;

    @android.support.annotation.DrawableRes
    public static final int gallery_test_holder = 2131296623;

    @android.support.annotation.DrawableRes
    public static final int gallery_white_download_icon = 2131296624;

    /**
     * R2.drawable.libadapter_dialog_bg (2131296631) and R2.color.libadapter_dialog_bg (0x7f0600a8)
     * share a name across two nested classes; which one a caller needs depends on whether it sets
     * a drawable or reads a color.
     */
    @android.support.annotation.DrawableRes
    public static final int libadapter_d_dialog_bottom_bg = 2131296625;

    @android.support.annotation.DrawableRes
    public static final int libadapter_d_dialog_bottom_bg_dark = 2131296626;

    @android.support.annotation.DrawableRes
    public static final int libadapter_d_dialog_btn_bg_gray = 2131296627;

    @android.support.annotation.DrawableRes
    public static final int libadapter_d_dialog_btn_bg_red = 2131296628;

    @android.support.annotation.DrawableRes
    public static final int libadapter_d_dialog_btn_bg_white = 2131296629;

    @android.support.annotation.DrawableRes
    public static final int libadapter_d_toast_bg = 2131296630;

    @android.support.annotation.DrawableRes
    public static final int libadapter_dialog_bg = 2131296631;

    @android.support.annotation.DrawableRes
    public static final int libadapter_img_dialog_close = 2131296632;

    /**
     * navigation_empty_icon is 2131296633, entry 0x179 (377), placed between the libadapter_ and
     * notification_ names in name order.
     */
    @android.support.annotation.DrawableRes
    public static final int navigation_empty_icon = 2131296633;

    @android.support.annotation.DrawableRes
    public static final int notification_action_background = 2131296634;

    @android.support.annotation.DrawableRes
    public static final int notification_bg = 2131296635;

    @android.support.annotation.DrawableRes
    public static final int notification_bg_low = 2131296636;

    @android.support.annotation.DrawableRes
    public static final int notification_bg_low_normal = 2131296637;

    @android.support.annotation.DrawableRes
    public static final int notification_bg_low_pressed = 2131296638;

    @android.support.annotation.DrawableRes
    public static final int notification_bg_normal = 2131296639;

    @android.support.annotation.DrawableRes
    public static final int notification_bg_normal_pressed = 2131296640;

    @android.support.annotation.DrawableRes
    public static final int notification_icon_background = 2131296641;

    @android.support.annotation.DrawableRes
    public static final int notification_template_icon_bg = 2131296642;

    @android.support.annotation.DrawableRes
    public static final int notification_template_icon_low_bg = 2131296643;

    @android.support.annotation.DrawableRes
    public static final int notification_tile_bg = 2131296644;

    @android.support.annotation.DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131296645;

    /**
     * The picture_ drawables start at picture_arrow_down, 2131296646 (entry 0x186); it precedes
     * picture_arrow_up because 'd' sorts below 'u'.
     */
    @android.support.annotation.DrawableRes
    public static final int picture_arrow_down = 2131296646;

    @android.support.annotation.DrawableRes
    public static final int picture_arrow_up = 2131296647;

    @android.support.annotation.DrawableRes
    public static final int picture_audio = 2131296648;

    @android.support.annotation.DrawableRes
    public static final int picture_audio_placeholder = 2131296649;

    @android.support.annotation.DrawableRes
    public static final int picture_back = 2131296650;

    @android.support.annotation.DrawableRes
    public static final int picture_btn_left_bottom_selector = 2131296651;

    @android.support.annotation.DrawableRes
    public static final int picture_btn_left_false = 2131296652;

    @android.support.annotation.DrawableRes
    public static final int picture_btn_left_true = 2131296653;

    @android.support.annotation.DrawableRes
    public static final int picture_btn_music_shape = 2131296654;

    @android.support.annotation.DrawableRes
    public static final int picture_btn_right_bottom_selector = 2131296655;

    @android.support.annotation.DrawableRes
    public static final int picture_btn_right_false = 2131296656;

    @android.support.annotation.DrawableRes
    public static final int picture_btn_right_true = 2131296657;

    @android.support.annotation.DrawableRes
    public static final int picture_buybuybuy = 2131296658;

    @android.support.annotation.DrawableRes
    public static final int picture_checkbox_num_selector = 2131296659;

    @android.support.annotation.DrawableRes
    public static final int picture_checkbox_selector = 2131296660;

    @android.support.annotation.DrawableRes
    public static final int picture_def = 2131296661;

    @android.support.annotation.DrawableRes
    public static final int picture_dialog_custom_bg = 2131296662;

    @android.support.annotation.DrawableRes
    public static final int picture_dialog_shadow = 2131296663;

    @android.support.annotation.DrawableRes
    public static final int picture_gif_tag = 2131296664;

    @android.support.annotation.DrawableRes
    public static final int picture_ic_camera = 2131296665;

    @android.support.annotation.DrawableRes
    public static final int picture_ic_check = 2131296666;

    @android.support.annotation.DrawableRes
    public static final int picture_ic_checked = 2131296667;

    @android.support.annotation.DrawableRes
    public static final int picture_ic_delete_photo = 2131296668;

    @android.support.annotation.DrawableRes
    public static final int picture_ic_placeholder = 2131296669;

    @android.support.annotation.DrawableRes
    public static final int picture_ic_video_play = 2131296670;

    @android.support.annotation.DrawableRes
    public static final int picture_icon_audio = 2131296671;

    @android.support.annotation.DrawableRes
    public static final int picture_image_placeholder = 2131296672;

    @android.support.annotation.DrawableRes
    public static final int picture_item_select_bg = 2131296673;

    @android.support.annotation.DrawableRes
    public static final int picture_kprogresshud_spinner = 2131296674;

    @android.support.annotation.DrawableRes
    public static final int picture_layer_progress = 2131296675;

    @android.support.annotation.DrawableRes
    public static final int picture_more_1x = 2131296676;

    @android.support.annotation.DrawableRes
    public static final int picture_num_oval = 2131296677;

    @android.support.annotation.DrawableRes
    public static final int picture_orange_oval = 2131296678;

    @android.support.annotation.DrawableRes
    public static final int picture_preview_back = 2131296679;

    @android.support.annotation.DrawableRes
    public static final int picture_sb_thumb = 2131296680;

    @android.support.annotation.DrawableRes
    public static final int picture_seekbar_thumb_normal = 2131296681;

    @android.support.annotation.DrawableRes
    public static final int picture_seekbar_thumb_pressed = 2131296682;

    @android.support.annotation.DrawableRes
    public static final int picture_sel = 2131296683;

    @android.support.annotation.DrawableRes
    public static final int picture_sel_num = 2131296684;

    @android.support.annotation.DrawableRes
    public static final int picture_video_icon = 2131296685;

    @android.support.annotation.DrawableRes
    public static final int picture_warning = 2131296686;

    /**
     * The share_d_ drawables run from share_d_bg_4_selector (2131296687) to
     * share_d_yc_dislike_dark (2131296712); each _dark name sits right after its plain name by the
     * prefix rule, for example share_d_delete at 2131296688 and share_d_delete_dark at 2131296689.
     */
    @android.support.annotation.DrawableRes
    public static final int share_d_bg_4_selector = 2131296687;

    @android.support.annotation.DrawableRes
    public static final int share_d_delete = 2131296688;

    @android.support.annotation.DrawableRes
    public static final int share_d_delete_dark = 2131296689;

    @android.support.annotation.DrawableRes
    public static final int share_d_dialog_bottom_bg = 2131296690;

    @android.support.annotation.DrawableRes
    public static final int share_d_dialog_bottom_bg_dark = 2131296691;

    @android.support.annotation.DrawableRes
    public static final int share_d_download = 2131296692;

    @android.support.annotation.DrawableRes
    public static final int share_d_download_dark = 2131296693;

    @android.support.annotation.DrawableRes
    public static final int share_d_dynamic = 2131296694;

    @android.support.annotation.DrawableRes
    public static final int share_d_dynamic_dark = 2131296695;

    @android.support.annotation.DrawableRes
    public static final int share_d_fav = 2131296696;

    @android.support.annotation.DrawableRes
    public static final int share_d_fav_checked = 2131296697;

    @android.support.annotation.DrawableRes
    public static final int share_d_fish_head = 2131296698;

    @android.support.annotation.DrawableRes
    public static final int share_d_hand_left = 2131296699;

    @android.support.annotation.DrawableRes
    public static final int share_d_hand_right = 2131296700;

    @android.support.annotation.DrawableRes
    public static final int share_d_qq = 2131296701;

    @android.support.annotation.DrawableRes
    public static final int share_d_qzone = 2131296702;

    @android.support.annotation.DrawableRes
    public static final int share_d_report = 2131296703;

    @android.support.annotation.DrawableRes
    public static final int share_d_report_dark = 2131296704;

    @android.support.annotation.DrawableRes
    public static final int share_d_star = 2131296705;

    @android.support.annotation.DrawableRes
    public static final int share_d_wechat = 2131296706;

    @android.support.annotation.DrawableRes
    public static final int share_d_wechat_comment = 2131296707;

    @android.support.annotation.DrawableRes
    public static final int share_d_weibo = 2131296708;

    @android.support.annotation.DrawableRes
    public static final int share_d_yc_chat = 2131296709;

    @android.support.annotation.DrawableRes
    public static final int share_d_yc_chat_dark = 2131296710;

    @android.support.annotation.DrawableRes
    public static final int share_d_yc_dislike = 2131296711;

    @android.support.annotation.DrawableRes
    public static final int share_d_yc_dislike_dark = 2131296712;

    /**
     * share_drarono follows all share_d_ entries because 'd' sorts before 'y'. Its id, 2131296713,
     * is one past share_d_yc_dislike_dark at 2131296712.
     */
    @android.support.annotation.DrawableRes
    public static final int share_drarono = 2131296713;

    /**
     * The taoche_ drawables begin here: 2131296714 - 2131296256 = 458, so this is 0x7F0901CA.
     */
    @android.support.annotation.DrawableRes
    public static final int taoche_ask_price_success_dialog_close = 2131296714;

    @android.support.annotation.DrawableRes
    public static final int taoche_ask_price_success_dialog_top = 2131296715;

    @android.support.annotation.DrawableRes
    public static final int taoche_bg_select_car_selected_label_red = 2131296716;

    @android.support.annotation.DrawableRes
    public static final int taoche_big_mode_image_up_shadow = 2131296717;

    @android.support.annotation.DrawableRes
    public static final int taoche_black_right_arrow_car_price_icon = 2131296718;

    @android.support.annotation.DrawableRes
    public static final int taoche_city_choose_arrow_down = 2131296719;

    @android.support.annotation.DrawableRes
    public static final int taoche_detail_askprice_bg = 2131296720;

    @android.support.annotation.DrawableRes
    public static final int taoche_detail_ico_nor = 2131296721;

    @android.support.annotation.DrawableRes
    public static final int taoche_detail_ico_press = 2131296722;

    @android.support.annotation.DrawableRes
    public static final int taoche_guide_integrated_param_tab_icon = 2131296723;

    @android.support.annotation.DrawableRes
    public static final int taoche_guide_param_deploy_icon = 2131296724;

    @android.support.annotation.DrawableRes
    public static final int taoche_guide_select_car_by_brand_icon = 2131296725;

    @android.support.annotation.DrawableRes
    public static final int taoche_hand_down_arrow = 2131296726;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_check_report_bubble = 2131296727;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_check_report_car = 2131296728;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_check_report_checker = 2131296729;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_check_report_danger = 2131296730;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_check_report_fire = 2131296731;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_check_report_normal = 2131296732;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_check_report_qualified = 2131296733;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_check_report_right = 2131296734;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_fidelity_used_car = 2131296735;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_fidelity_used_car_detail = 2131296736;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_label_check = 2131296737;

    /**
     * The ranking list icons come in pairs, each _selected name one entry after its plain name:
     * all is 2131296738 (0x1E2) and all_selected 2131296739, through suv at 2131296746 and
     * suv_selected at 2131296747. The pairs order by category: all, mpv, new_energy, sedan, suv.
     */
    @android.support.annotation.DrawableRes
    public static final int taoche_ic_ranking_list_all = 2131296738;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_ranking_list_all_selected = 2131296739;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_ranking_list_mpv = 2131296740;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_ranking_list_mpv_selected = 2131296741;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_ranking_list_new_energy = 2131296742;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_ranking_list_new_energy_selected = 2131296743;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_ranking_list_sedan = 2131296744;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_ranking_list_sedan_selected = 2131296745;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_ranking_list_suv = 2131296746;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_ranking_list_suv_selected = 2131296747;

    /**
     * luxury_nor, luxury_selected and luxury_selector take 2131296748 to 2131296750: "nor" sorts
     * before "sel", and "selected" precedes "selector" because 'e' (0x65) is below 'o' (0x6F).
     */
    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_luxury_nor = 2131296748;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_luxury_selected = 2131296749;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_luxury_selector = 2131296750;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_minibus_nor = 2131296751;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_minibus_selected = 2131296752;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_minibus_selector = 2131296753;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_mpv_nor = 2131296754;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_new_energy_nor = 2131296755;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_new_energy_selected = 2131296756;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_new_energy_selector = 2131296757;

        /**
         * Hex begins here: 0x7f0901f6 is entry 502, one above new_energy_selector's decimal
         * 2131296757 (entry 501, 0x1F5). The deeper indentation does not change the class; this is
         * still R2.drawable.
         */
        @DrawableRes
        public static final int taoche_ic_select_car_filter_pickup_nor=0x7f0901f6;
        @DrawableRes
        public static final int taoche_ic_select_car_filter_pickup_selected=0x7f0901f7;
        /**
         * pika_selector (0x1f8) comes after the two pickup_ fields (0x1f6, 0x1f7) because "pic"
         * sorts before "pik": 'c' (0x63) is below 'k' (0x6B).
         */
        @DrawableRes
        public static final int taoche_ic_select_car_filter_pika_selector=0x7f0901f8;
        @DrawableRes
        public static final int taoche_ic_select_car_filter_sedan_nor=0x7f0901f9;
        @DrawableRes
        public static final int taoche_ic_select_car_filter_sedan_selected=0x7f0901fa;
        @DrawableRes
        public static final int taoche_ic_select_car_filter_sports_car_nor=0x7f0901fb;
        @DrawableRes
        public static final int taoche_ic_select_car_filter_sports_car_selected=0x7f0901fc;
        @DrawableRes
        public static final int taoche_ic_select_car_filter_sports_car_selector=0x7f0901fd;
        @DrawableRes
        public static final int taoche_ic_select_car_filter_suv_nor=0x7f0901fe;
        @DrawableRes
        public static final int taoche_ic_select_car_loading=0x7f0901ff;
        @DrawableRes
        public static final int taoche_ic_select_car_result_order_selector=0x7f090200;
        @DrawableRes
        public static final int taoche_ic_shadow_bg=0x7f090201;
        @DrawableRes
        public static final int taoche_ic_video_play=0x7f090202;
        @DrawableRes
        public static final int taoche_ic_video_play_icon=0x7f090203;
        @DrawableRes
        public static final int taoche_ic_video_x_close=0x7f090204;
        /**
         * taoche_icon_back_black (0x205) follows taoche_ic_video_x_close (0x204): after
         * "taoche_ic", '_' (0x5F) sorts below 'o' (0x6F), so all taoche_ic_ names precede any
         * taoche_icon name.
         */
        @DrawableRes
        public static final int taoche_icon_back_black=0x7f090205;
        @DrawableRes
        public static final int taoche_icon_back_white=0x7f090206;
        @DrawableRes
        public static final int taoche_icon_new_energy_nor=0x7f090207;
        @DrawableRes
        public static final int taoche_icon_store_location=0x7f090208;
        @DrawableRes
        public static final int taoche_icon_store_photo=0x7f090209;
        @DrawableRes
        public static final int taoche_icon_store_right=0x7f09020a;
        @DrawableRes
        public static final int taoche_image_bg_bottom_shadow_long=0x7f09020b;
        @DrawableRes
        public static final int taoche_image_bg_bottom_shadow_short=0x7f09020c;
        @DrawableRes
        public static final int taoche_image_bg_top_shadow=0x7f09020d;
        @DrawableRes
        public static final int taoche_interest_shark=0x7f09020e;
        @DrawableRes
        public static final int taoche_param_red_point=0x7f09020f;
        @DrawableRes
        public static final int taoche_progress_bar_select_car_loading=0x7f090210;
        @DrawableRes
        public static final int taoche_qingchu=0x7f090211;
        @DrawableRes
        public static final int taoche_rectangle_market_flowlayout_tag_blue_bg=0x7f090212;
        @DrawableRes
        public static final int taoche_rectangle_market_flowlayout_tag_red_bg=0x7f090213;
        @DrawableRes
        public static final int taoche_selector_drawable_arrow=0x7f090214;
        @DrawableRes
        public static final int taoche_selector_ic_ranking_list_all=0x7f090215;
        @DrawableRes
        public static final int taoche_selector_ic_ranking_list_mpv=0x7f090216;
        @DrawableRes
        public static final int taoche_selector_ic_ranking_list_new_energy=0x7f090217;
        @DrawableRes
        public static final int taoche_selector_ic_ranking_list_sedan=0x7f090218;
        @DrawableRes
        public static final int taoche_selector_ic_ranking_list_suv=0x7f090219;
        @DrawableRes
        public static final int taoche_selector_item_rank_bg=0x7f09021a;
        @DrawableRes
        public static final int taoche_shap_c_f8f8f8_top_round_8=0x7f09021b;
        @DrawableRes
        public static final int taoche_shape_100dp_f8f8f8=0x7f09021c;
        @DrawableRes
        public static final int taoche_shape_100dp_ff4b3b=0x7f09021d;
        @DrawableRes
        public static final int taoche_shape_bottom_16dp_ffffff=0x7f09021e;
        @DrawableRes
        public static final int taoche_shape_c_646464_round_16=0x7f09021f;
        @DrawableRes
        public static final int taoche_shape_c_f8f8f8_round_16=0x7f090220;
        @DrawableRes
        public static final int taoche_shape_c_f8f8f8_round_22=0x7f090221;
        @DrawableRes
        public static final int taoche_shape_c_f8f8f8_round_7=0x7f090222;
        @DrawableRes
        public static final int taoche_shape_c_ff4b3b_round_100=0x7f090223;
        @DrawableRes
        public static final int taoche_shape_c_ff4b3b_round_18=0x7f090224;
        @DrawableRes
        public static final int taoche_shape_c_solid_3377ff_round_100=0x7f090225;
        @DrawableRes
        public static final int taoche_shape_c_solid_3377ff_round_4=0x7f090226;
        @DrawableRes
        public static final int taoche_shape_c_solid_ff4b3a_round_22=0x7f090227;
        @DrawableRes
        public static final int taoche_shape_c_white_round_16=0x7f090228;
        @DrawableRes
        public static final int taoche_shape_city_search_float_text=0x7f090229;
        @DrawableRes
        public static final int taoche_shape_ff4b3b_round_100=0x7f09022a;
        @DrawableRes
        public static final int taoche_shape_taoche_filter_bg=0x7f09022b;
        @DrawableRes
        public static final int taoche_shape_taoche_filter_bg_selected=0x7f09022c;
        @DrawableRes
        public static final int taoche_shape_translate=0x7f09022d;
        @DrawableRes
        public static final int taoche_skin_d_f8f8f8_rounded_44dp=0x7f09022e;
        @DrawableRes
        public static final int taoche_skin_d_red_rounded_44dp=0x7f09022f;
        @DrawableRes
        public static final int taoche_skin_drawable_bg_3_selector=0x7f090230;
        @DrawableRes
        public static final int taoche_taoche_detail_askprice_bg=0x7f090231;
        @DrawableRes
        public static final int taoche_trade_detail_map_bg=0x7f090232;
        @DrawableRes
        public static final int taoche_used_car_filter=0x7f090233;
        @DrawableRes
        public static final int taoche_white_download_icon=0x7f090234;
        @DrawableRes
        public static final int taoche_xuanche_ico_pailie_pressorder=0x7f090235;
        @DrawableRes
        public static final int taoche_xuanche_ico_pailie_pressorderunselect=0x7f090236;
        @DrawableRes
        public static final int taoche_xuanche_ico_shaixuan_nor_red=0x7f090237;
        @DrawableRes
        public static final int taoche_xuanche_ico_shaixuan_press_red=0x7f090238;
        @DrawableRes
        public static final int taoche_xuanche_ico_sxdelete=0x7f090239;
        @DrawableRes
        public static final int taoche_xuanche_ico_tuodong=0x7f09023a;
        @DrawableRes
        public static final int taoche_xuanche_line1_jiantou=0x7f09023b;
        @DrawableRes
        public static final int taoche_zongshu_list_shuaxin=0x7f09023c;
        @DrawableRes
        public static final int taoche_zs_zswt_bg=0x7f09023d;
        /**
         * tooltip_frame_dark (0x23e) and tooltip_frame_light (0x23f) follow the taoche_ block
         * because "to" sorts after "ta".
         */
        @DrawableRes
        public static final int tooltip_frame_dark=0x7f09023e;
        @DrawableRes
        public static final int tooltip_frame_light=0x7f09023f;
        /**
         * The ucrop_ drawables occupy 0x240 to 0x24e; ucrop_vector_loader and
         * ucrop_vector_loader_animated close the run by the prefix rule.
         */
        @DrawableRes
        public static final int ucrop_ic_angle=0x7f090240;
        @DrawableRes
        public static final int ucrop_ic_back=0x7f090241;
        @DrawableRes
        public static final int ucrop_ic_crop=0x7f090242;
        @DrawableRes
        public static final int ucrop_ic_cross=0x7f090243;
        @DrawableRes
        public static final int ucrop_ic_delete_photo=0x7f090244;
        @DrawableRes
        public static final int ucrop_ic_done=0x7f090245;
        @DrawableRes
        public static final int ucrop_ic_next=0x7f090246;
        @DrawableRes
        public static final int ucrop_ic_reset=0x7f090247;
        @DrawableRes
        public static final int ucrop_ic_rotate=0x7f090248;
        @DrawableRes
        public static final int ucrop_ic_scale=0x7f090249;
        @DrawableRes
        public static final int ucrop_oval_true=0x7f09024a;
        @DrawableRes
        public static final int ucrop_shadow_upside=0x7f09024b;
        @DrawableRes
        public static final int ucrop_vector_ic_crop=0x7f09024c;
        @DrawableRes
        public static final int ucrop_vector_loader=0x7f09024d;
        @DrawableRes
        public static final int ucrop_vector_loader_animated=0x7f09024e;
        /**
         * The umeng_socialize_ drawables run from 0x24f to 0x26a; _normal and _selected variants
         * follow their base name, as in title_back_bt (0x261), title_back_bt_normal (0x262) and
         * title_back_bt_selected (0x263).
         */
        @DrawableRes
        public static final int umeng_socialize_back_icon=0x7f09024f;
        @DrawableRes
        public static final int umeng_socialize_btn_bg=0x7f090250;
        @DrawableRes
        public static final int umeng_socialize_copy=0x7f090251;
        @DrawableRes
        public static final int umeng_socialize_copyurl=0x7f090252;
        @DrawableRes
        public static final int umeng_socialize_delete=0x7f090253;
        @DrawableRes
        public static final int umeng_socialize_edit_bg=0x7f090254;
        @DrawableRes
        public static final int umeng_socialize_fav=0x7f090255;
        @DrawableRes
        public static final int umeng_socialize_file_copy=0x7f090256;
        @DrawableRes
        public static final int umeng_socialize_menu_default=0x7f090257;
        @DrawableRes
        public static final int umeng_socialize_more=0x7f090258;
        @DrawableRes
        public static final int umeng_socialize_qq=0x7f090259;
        @DrawableRes
        public static final int umeng_socialize_qzone=0x7f09025a;
        @DrawableRes
        public static final int umeng_socialize_share_music=0x7f09025b;
        @DrawableRes
        public static final int umeng_socialize_share_pic=0x7f09025c;
        @DrawableRes
        public static final int umeng_socialize_share_video=0x7f09025d;
        @DrawableRes
        public static final int umeng_socialize_share_web=0x7f09025e;
        @DrawableRes
        public static final int umeng_socialize_shareboard_item_background=0x7f09025f;
        @DrawableRes
        public static final int umeng_socialize_sina=0x7f090260;
        @DrawableRes
        public static final int umeng_socialize_title_back_bt=0x7f090261;
        @DrawableRes
        public static final int umeng_socialize_title_back_bt_normal=0x7f090262;
        @DrawableRes
        public static final int umeng_socialize_title_back_bt_selected=0x7f090263;
        @DrawableRes
        public static final int umeng_socialize_title_right_bt=0x7f090264;
        @DrawableRes
        public static final int umeng_socialize_title_right_bt_normal=0x7f090265;
        @DrawableRes
        public static final int umeng_socialize_title_right_bt_selected=0x7f090266;
        @DrawableRes
        public static final int umeng_socialize_wechat=0x7f090267;
        @DrawableRes
        public static final int umeng_socialize_window_shadow_pad=0x7f090268;
        @DrawableRes
        public static final int umeng_socialize_wxcircle=0x7f090269;
        @DrawableRes
        public static final int umeng_socialize_x_button=0x7f09026a;
        @DrawableRes
        public static final int videoplayer_btn_play=0x7f09026b;
        @DrawableRes
        public static final int videoplayer_btn_stop=0x7f09026c;
        @DrawableRes
        public static final int videoplayer_d_play_btn_selector=0x7f09026d;
        @DrawableRes
        public static final int videoplayer_d_progress_thumb=0x7f09026e;
        @DrawableRes
        public static final int videoplayer_d_video_progress=0x7f09026f;
        @DrawableRes
        public static final int videoplayer_d_video_setting_progress=0x7f090270;
        @DrawableRes
        public static final int videoplayer_full_smal_selector=0x7f090271;
        @DrawableRes
        public static final int videoplayer_ic_launcher=0x7f090272;
        @DrawableRes
        public static final int videoplayer_ico_back_white=0x7f090273;
        @DrawableRes
        public static final int videoplayer_ico_light=0x7f090274;
        @DrawableRes
        public static final int videoplayer_ico_volume=0x7f090275;
        @DrawableRes
        public static final int videoplayer_icon_fullscreen=0x7f090276;
        @DrawableRes
        public static final int videoplayer_icon_pause_noband=0x7f090277;
        @DrawableRes
        public static final int videoplayer_icon_play_noband=0x7f090278;
        @DrawableRes
        public static final int videoplayer_icon_smallscreen=0x7f090279;
        @DrawableRes
        public static final int videoplayer_loading_img=0x7f09027a;
        @DrawableRes
        public static final int videoplayer_pb_loading=0x7f09027b;
        @DrawableRes
        public static final int videoplayer_play_selector=0x7f09027c;
        @DrawableRes
        public static final int videoplayer_play_title_bkg=0x7f09027d;
        @DrawableRes
        public static final int videoplayer_progress_bg=0x7f09027e;
        @DrawableRes
        public static final int videoplayer_rectangle_corners_next_play=0x7f09027f;
        @DrawableRes
        public static final int videoplayer_replayer=0x7f090280;
        @DrawableRes
        public static final int videoplayer_seekbar_bkg=0x7f090281;
        @DrawableRes
        public static final int videoplayer_seekbar_second_progress=0x7f090282;
        @DrawableRes
        public static final int videoplayer_sound_mult_icon=0x7f090283;
        @DrawableRes
        public static final int videoplayer_sound_open_icon=0x7f090284;
        @DrawableRes
        public static final int videoplayer_sound_selector=0x7f090285;
        @DrawableRes
        public static final int videoplayer_yp_progress_holo_light=0x7f090286;
        /**
         * The zxing_ drawables end the class; zxing_ic_qr_photo at 0x7f09028b is 2131296256 + 651
         * = 2131296907, the highest drawable id here.
         */
        @DrawableRes
        public static final int zxing_bg_translucent_round_shape=0x7f090287;
        @DrawableRes
        public static final int zxing_ic_flashlight=0x7f090288;
        @DrawableRes
        public static final int zxing_ic_flashlight_close=0x7f090289;
        @DrawableRes
        public static final int zxing_ic_qr_close=0x7f09028a;
        @DrawableRes
        public static final int zxing_ic_qr_photo=0x7f09028b;
    
    }

    /**
     * Dimension ids, all in hex with type byte 0x08: 0x7f080001 is decimal 2131230721. The size
     * behind an id is read at run time, for example with Resources.getDimensionPixelSize, which
     * converts the stored unit to pixels for the current screen; the id itself is not a size. The
     * class runs on to zxing_txt_12sp past the x and y series, whatever the indentation of the
     * fields in between.
     */
    public static final class dimen {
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
         * alphabet_size is 0x7f080050 (entry 80), the first name after the abc_ run, which ends
         * with abc_text_size_title_material_toolbar at 0x7f08004f.
         */
        @DimenRes
        public static final int alphabet_size=0x7f080050;
        /**
         * The cardview_ dimens (0x51 to 0x53) come before the compat_ ones (0x54 to 0x58) because
         * "ca" sorts before "co".
         */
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
         * The design_ dimens start at 0x7f080059; design_fab_border_width is entry 0x65 (101).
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

        /**
         * The x series is named by number but ordered as text. x519 is 0x7f08031f (entry 799) and
         * x52 is 0x7f080320 (entry 800), with x520 at 0x321: "x519" beats "x52" because '1' is
         * below '2', and "x52" precedes "x520" as its prefix. Values therefore do not grow with
         * the number in the name.
         */
        @DimenRes
        public static final int x519 = 0x7f08031f;
        @DimenRes
        public static final int x52 = 0x7f080320;
        @DimenRes
        public static final int x520 = 0x7f080321;
        @DimenRes
        public static final int x521 = 0x7f080322;
        @DimenRes
        public static final int x522 = 0x7f080323;
        @DimenRes
        public static final int x523 = 0x7f080324;
        @DimenRes
        public static final int x524 = 0x7f080325;
        @DimenRes
        public static final int x525 = 0x7f080326;
        @DimenRes
        public static final int x526 = 0x7f080327;
        @DimenRes
        public static final int x527 = 0x7f080328;
        @DimenRes
        public static final int x528 = 0x7f080329;
        @DimenRes
        public static final int x529 = 0x7f08032a;
        /**
         * x53 (0x32b) follows x529 (0x32a) and precedes x530 (0x32c): each two-digit name slots in
         * just before its ten three-digit extensions.
         */
        @DimenRes
        public static final int x53 = 0x7f08032b;
        @DimenRes
        public static final int x530 = 0x7f08032c;
        @DimenRes
        public static final int x531 = 0x7f08032d;
        @DimenRes
        public static final int x532 = 0x7f08032e;
        @DimenRes
        public static final int x533 = 0x7f08032f;
        @DimenRes
        public static final int x534 = 0x7f080330;
        @DimenRes
        public static final int x535 = 0x7f080331;
        @DimenRes
        public static final int x536 = 0x7f080332;
        @DimenRes
        public static final int x537 = 0x7f080333;
        @DimenRes
        public static final int x538 = 0x7f080334;
        @DimenRes
        public static final int x539 = 0x7f080335;
        @DimenRes
        public static final int x54 = 0x7f080336;
        @DimenRes
        public static final int x540 = 0x7f080337;
        @DimenRes
        public static final int x541 = 0x7f080338;
        @DimenRes
        public static final int x542 = 0x7f080339;
        @DimenRes
        public static final int x543 = 0x7f08033a;
        @DimenRes
        public static final int x544 = 0x7f08033b;
        @DimenRes
        public static final int x545 = 0x7f08033c;
        @DimenRes
        public static final int x546 = 0x7f08033d;
        @DimenRes
        public static final int x547 = 0x7f08033e;
        @DimenRes
        public static final int x548 = 0x7f08033f;
        @DimenRes
        public static final int x549 = 0x7f080340;
        /**
         * x55 is 0x7f080341, right after x549 at 0x340. The same slotting repeats for each x5n:
         * x56 at 0x34c, x57 at 0x357, x58 at 0x362 and x59 at 0x36d, each eleven above the
         * previous two-digit name.
         */
        @DimenRes
        public static final int x55 = 0x7f080341;
        @DimenRes
        public static final int x550 = 0x7f080342;
        @DimenRes
        public static final int x551 = 0x7f080343;
        @DimenRes
        public static final int x552 = 0x7f080344;
        @DimenRes
        public static final int x553 = 0x7f080345;
        @DimenRes
        public static final int x554 = 0x7f080346;
        @DimenRes
        public static final int x555 = 0x7f080347;
        @DimenRes
        public static final int x556 = 0x7f080348;
        @DimenRes
        public static final int x557 = 0x7f080349;
        @DimenRes
        public static final int x558 = 0x7f08034a;
        @DimenRes
        public static final int x559 = 0x7f08034b;
        @DimenRes
        public static final int x56 = 0x7f08034c;
        @DimenRes
        public static final int x560 = 0x7f08034d;
        @DimenRes
        public static final int x561 = 0x7f08034e;
        @DimenRes
        public static final int x562 = 0x7f08034f;
        @DimenRes
        public static final int x563 = 0x7f080350;
        @DimenRes
        public static final int x564 = 0x7f080351;
        @DimenRes
        public static final int x565 = 0x7f080352;
        @DimenRes
        public static final int x566 = 0x7f080353;
        @DimenRes
        public static final int x567 = 0x7f080354;
        @DimenRes
        public static final int x568 = 0x7f080355;
        @DimenRes
        public static final int x569 = 0x7f080356;
        @DimenRes
        public static final int x57 = 0x7f080357;
        @DimenRes
        public static final int x570 = 0x7f080358;
        @DimenRes
        public static final int x571 = 0x7f080359;
        @DimenRes
        public static final int x572 = 0x7f08035a;
        @DimenRes
        public static final int x573 = 0x7f08035b;
        @DimenRes
        public static final int x574 = 0x7f08035c;
        @DimenRes
        public static final int x575 = 0x7f08035d;
        @DimenRes
        public static final int x576 = 0x7f08035e;
        @DimenRes
        public static final int x577 = 0x7f08035f;
        @DimenRes
        public static final int x578 = 0x7f080360;
        @DimenRes
        public static final int x579 = 0x7f080361;
        @DimenRes
        public static final int x58 = 0x7f080362;
        @DimenRes
        public static final int x580 = 0x7f080363;
        @DimenRes
        public static final int x581 = 0x7f080364;
        @DimenRes
        public static final int x582 = 0x7f080365;
        @DimenRes
        public static final int x583 = 0x7f080366;
        @DimenRes
        public static final int x584 = 0x7f080367;
        @DimenRes
        public static final int x585 = 0x7f080368;
        @DimenRes
        public static final int x586 = 0x7f080369;
        @DimenRes
        public static final int x587 = 0x7f08036a;
        @DimenRes
        public static final int x588 = 0x7f08036b;
        @DimenRes
        public static final int x589 = 0x7f08036c;
        @DimenRes
        public static final int x59 = 0x7f08036d;
        @DimenRes
        public static final int x590 = 0x7f08036e;
        @DimenRes
        public static final int x591 = 0x7f08036f;
        @DimenRes
        public static final int x592 = 0x7f080370;
        @DimenRes
        public static final int x593 = 0x7f080371;
        @DimenRes
        public static final int x594 = 0x7f080372;
        @DimenRes
        public static final int x595 = 0x7f080373;
        @DimenRes
        public static final int x596 = 0x7f080374;
        @DimenRes
        public static final int x597 = 0x7f080375;
        @DimenRes
        public static final int x598 = 0x7f080376;
        @DimenRes
        public static final int x599 = 0x7f080377;
        /**
         * x6 (0x7f080378) follows x599 (0x377): comparing "x6" with "x599", '6' beats '5' at the
         * second character. x60 comes next at 0x379 by the prefix rule, so a one-digit name lands
         * just before its longer extensions.
         */
        @DimenRes
        public static final int x6 = 0x7f080378;
        @DimenRes
        public static final int x60 = 0x7f080379;
        @DimenRes
        public static final int x600 = 0x7f08037a;
        @DimenRes
        public static final int x601 = 0x7f08037b;
        @DimenRes
        public static final int x602 = 0x7f08037c;
        @DimenRes
        public static final int x603 = 0x7f08037d;
        @DimenRes
        public static final int x604 = 0x7f08037e;
        @DimenRes
        public static final int x605 = 0x7f08037f;
        @DimenRes
        public static final int x606 = 0x7f080380;
        @DimenRes
        public static final int x607 = 0x7f080381;
        @DimenRes
        public static final int x608 = 0x7f080382;
        @DimenRes
        public static final int x609 = 0x7f080383;
        @DimenRes
        public static final int x61 = 0x7f080384;
        @DimenRes
        public static final int x610 = 0x7f080385;
        @DimenRes
        public static final int x611 = 0x7f080386;
        @DimenRes
        public static final int x612 = 0x7f080387;
        @DimenRes
        public static final int x613 = 0x7f080388;
        @DimenRes
        public static final int x614 = 0x7f080389;
        @DimenRes
        public static final int x615 = 0x7f08038a;
        @DimenRes
        public static final int x616 = 0x7f08038b;
        @DimenRes
        public static final int x617 = 0x7f08038c;
        @DimenRes
        public static final int x618 = 0x7f08038d;
        @DimenRes
        public static final int x619 = 0x7f08038e;
        @DimenRes
        public static final int x62 = 0x7f08038f;
        @DimenRes
        public static final int x620 = 0x7f080390;
        @DimenRes
        public static final int x621 = 0x7f080391;
        @DimenRes
        public static final int x622 = 0x7f080392;
        @DimenRes
        public static final int x623 = 0x7f080393;
        @DimenRes
        public static final int x624 = 0x7f080394;
        @DimenRes
        public static final int x625 = 0x7f080395;
        @DimenRes
        public static final int x626 = 0x7f080396;
        @DimenRes
        public static final int x627 = 0x7f080397;
        @DimenRes
        public static final int x628 = 0x7f080398;
        @DimenRes
        public static final int x629 = 0x7f080399;
        @DimenRes
        public static final int x63 = 0x7f08039a;
        @DimenRes
        public static final int x630 = 0x7f08039b;
        @DimenRes
        public static final int x631 = 0x7f08039c;
        @DimenRes
        public static final int x632 = 0x7f08039d;
        @DimenRes
        public static final int x633 = 0x7f08039e;
        @DimenRes
        public static final int x634 = 0x7f08039f;
        @DimenRes
        public static final int x635 = 0x7f0803a0;
        @DimenRes
        public static final int x636 = 0x7f0803a1;
        @DimenRes
        public static final int x637 = 0x7f0803a2;
        @DimenRes
        public static final int x638 = 0x7f0803a3;
        @DimenRes
        public static final int x639 = 0x7f0803a4;
        /**
         * x64 (0x3a5) is again eleven above x63 (0x39a): x63 is followed by x630 to x639 and only
         * then by x64.
         */
        @DimenRes
        public static final int x64 = 0x7f0803a5;
        @DimenRes
        public static final int x640 = 0x7f0803a6;
        @DimenRes
        public static final int x641 = 0x7f0803a7;
        @DimenRes
        public static final int x642 = 0x7f0803a8;
        @DimenRes
        public static final int x643 = 0x7f0803a9;
        @DimenRes
        public static final int x644 = 0x7f0803aa;
        @DimenRes
        public static final int x645 = 0x7f0803ab;
        @DimenRes
        public static final int x646 = 0x7f0803ac;
        @DimenRes
        public static final int x647 = 0x7f0803ad;
        @DimenRes
        public static final int x648 = 0x7f0803ae;
        @DimenRes
        public static final int x649 = 0x7f0803af;
        @DimenRes
        public static final int x65 = 0x7f0803b0;
        @DimenRes
        public static final int x650 = 0x7f0803b1;
        @DimenRes
        public static final int x651 = 0x7f0803b2;
        @DimenRes
        public static final int x652 = 0x7f0803b3;
        @DimenRes
        public static final int x653 = 0x7f0803b4;
        @DimenRes
        public static final int x654 = 0x7f0803b5;
        @DimenRes
        public static final int x655 = 0x7f0803b6;
        @DimenRes
        public static final int x656 = 0x7f0803b7;
        @DimenRes
        public static final int x657 = 0x7f0803b8;
        @DimenRes
        public static final int x658 = 0x7f0803b9;
        @DimenRes
        public static final int x659 = 0x7f0803ba;
        @DimenRes
        public static final int x66 = 0x7f0803bb;
        @DimenRes
        public static final int x660 = 0x7f0803bc;
        @DimenRes
        public static final int x661 = 0x7f0803bd;
        @DimenRes
        public static final int x662 = 0x7f0803be;
        @DimenRes
        public static final int x663 = 0x7f0803bf;
        @DimenRes
        public static final int x664 = 0x7f0803c0;
        @DimenRes
        public static final int x665 = 0x7f0803c1;
        @DimenRes
        public static final int x666 = 0x7f0803c2;
        @DimenRes
        public static final int x667 = 0x7f0803c3;
        @DimenRes
        public static final int x668 = 0x7f0803c4;
        @DimenRes
        public static final int x669 = 0x7f0803c5;
        @DimenRes
        public static final int x67 = 0x7f0803c6;
        @DimenRes
        public static final int x670 = 0x7f0803c7;
        @DimenRes
        public static final int x671 = 0x7f0803c8;
        @DimenRes
        public static final int x672 = 0x7f0803c9;
        @DimenRes
        public static final int x673 = 0x7f0803ca;
        @DimenRes
        public static final int x674 = 0x7f0803cb;
        @DimenRes
        public static final int x675 = 0x7f0803cc;
        @DimenRes
        public static final int x676 = 0x7f0803cd;
        @DimenRes
        public static final int x677 = 0x7f0803ce;
        @DimenRes
        public static final int x678 = 0x7f0803cf;
        @DimenRes
        public static final int x679 = 0x7f0803d0;
        @DimenRes
        public static final int x68 = 0x7f0803d1;
        @DimenRes
        public static final int x680 = 0x7f0803d2;
        @DimenRes
        public static final int x681 = 0x7f0803d3;
        @DimenRes
        public static final int x682 = 0x7f0803d4;
        @DimenRes
        public static final int x683 = 0x7f0803d5;
        @DimenRes
        public static final int x684 = 0x7f0803d6;
        @DimenRes
        public static final int x685 = 0x7f0803d7;
        @DimenRes
        public static final int x686 = 0x7f0803d8;
        @DimenRes
        public static final int x687 = 0x7f0803d9;
        @DimenRes
        public static final int x688 = 0x7f0803da;
        @DimenRes
        public static final int x689 = 0x7f0803db;
        @DimenRes
        public static final int x69 = 0x7f0803dc;
        @DimenRes
        public static final int x690 = 0x7f0803dd;
        @DimenRes
        public static final int x691 = 0x7f0803de;
        @DimenRes
        public static final int x692 = 0x7f0803df;
        @DimenRes
        public static final int x693 = 0x7f0803e0;
        @DimenRes
        public static final int x694 = 0x7f0803e1;
        @DimenRes
        public static final int x695 = 0x7f0803e2;
        @DimenRes
        public static final int x696 = 0x7f0803e3;
        @DimenRes
        public static final int x697 = 0x7f0803e4;
        @DimenRes
        public static final int x698 = 0x7f0803e5;
        @DimenRes
        public static final int x699 = 0x7f0803e6;
        /**
         * x7 is 0x7f0803e7 (entry 999), directly after x699 at 0x3e6.
         */
        @DimenRes
        public static final int x7 = 0x7f0803e7;
        @DimenRes
        public static final int x70 = 0x7f0803e8;
        @DimenRes
        public static final int x700 = 0x7f0803e9;
        @DimenRes
        public static final int x701 = 0x7f0803ea;
        @DimenRes
        public static final int x702 = 0x7f0803eb;
        @DimenRes
        public static final int x703 = 0x7f0803ec;
        @DimenRes
        public static final int x704 = 0x7f0803ed;
        @DimenRes
        public static final int x705 = 0x7f0803ee;
        @DimenRes
        public static final int x706 = 0x7f0803ef;
        @DimenRes
        public static final int x707 = 0x7f0803f0;
        @DimenRes
        public static final int x708 = 0x7f0803f1;
        @DimenRes
        public static final int x709 = 0x7f0803f2;
        @DimenRes
        public static final int x71 = 0x7f0803f3;
        @DimenRes
        public static final int x710 = 0x7f0803f4;
        @DimenRes
        public static final int x711 = 0x7f0803f5;
        @DimenRes
        public static final int x712 = 0x7f0803f6;
        @DimenRes
        public static final int x713 = 0x7f0803f7;
        @DimenRes
        public static final int x714 = 0x7f0803f8;
        @DimenRes
        public static final int x715 = 0x7f0803f9;
        @DimenRes
        public static final int x716 = 0x7f0803fa;
        @DimenRes
        public static final int x717 = 0x7f0803fb;
        @DimenRes
        public static final int x718 = 0x7f0803fc;
        @DimenRes
        public static final int x719 = 0x7f0803fd;
        @DimenRes
        public static final int x72 = 0x7f0803fe;
        /**
         * x720 (0x7f0803ff) is the last three-digit x name, so after it the run steps through
         * two-digit names: x73 at 0x7f080400, x74 at 0x401 and so on, one entry apart because no
         * name sorts between them. The step from 0x3ff to 0x400 leaves the 0x7F08 prefix
         * untouched.
         */
        @DimenRes
        public static final int x720 = 0x7f0803ff;
        @DimenRes
        public static final int x73 = 0x7f080400;
        @DimenRes
        public static final int x74 = 0x7f080401;
        @DimenRes
        public static final int x75 = 0x7f080402;
        @DimenRes
        public static final int x76 = 0x7f080403;
        @DimenRes
        public static final int x77 = 0x7f080404;
        @DimenRes
        public static final int x78 = 0x7f080405;
        @DimenRes
        public static final int x79 = 0x7f080406;
        /**
         * x8 (0x407) and x80 to x89 run consecutively, as do x9 and x90 to x99 (0x412 to 0x41c).
         */
        @DimenRes
        public static final int x8 = 0x7f080407;
        @DimenRes
        public static final int x80 = 0x7f080408;
        @DimenRes
        public static final int x81 = 0x7f080409;
        @DimenRes
        public static final int x82 = 0x7f08040a;
        @DimenRes
        public static final int x83 = 0x7f08040b;
        @DimenRes
        public static final int x84 = 0x7f08040c;
        @DimenRes
        public static final int x85 = 0x7f08040d;
        @DimenRes
        public static final int x86 = 0x7f08040e;
        @DimenRes
        public static final int x87 = 0x7f08040f;
        @DimenRes
        public static final int x88 = 0x7f080410;
        @DimenRes
        public static final int x89 = 0x7f080411;
        @DimenRes
        public static final int x9 = 0x7f080412;
        @DimenRes
        public static final int x90 = 0x7f080413;
        @DimenRes
        public static final int x91 = 0x7f080414;
        @DimenRes
        public static final int x92 = 0x7f080415;
        @DimenRes
        public static final int x93 = 0x7f080416;
        @DimenRes
        public static final int x94 = 0x7f080417;
        @DimenRes
        public static final int x95 = 0x7f080418;
        @DimenRes
        public static final int x96 = 0x7f080419;
        @DimenRes
        public static final int x97 = 0x7f08041a;
        @DimenRes
        public static final int x98 = 0x7f08041b;
        @DimenRes
        public static final int x99 = 0x7f08041c;
        /**
         * y0_5 is 0x7f08041d and opens the y series: "y0_5" sorts before "y1" since '0' is below
         * '1', and it follows x99 (0x41c) because 'x' sorts below 'y'.
         */
        @DimenRes
        public static final int y0_5 = 0x7f08041d;
        /**
         * y1 (0x41e), y10 (0x41f), y100 (0x420) and y1000 (0x421) each extend the name before, so
         * they sit in a row; y1001 to y1009 follow at 0x422 to 0x42a, and y101 comes only at
         * 0x42b.
         */
        @DimenRes
        public static final int y1 = 0x7f08041e;
        @DimenRes
        public static final int y10 = 0x7f08041f;
        @DimenRes
        public static final int y100 = 0x7f080420;
        @DimenRes
        public static final int y1000 = 0x7f080421;
        @DimenRes
        public static final int y1001 = 0x7f080422;
        @DimenRes
        public static final int y1002 = 0x7f080423;
        @DimenRes
        public static final int y1003 = 0x7f080424;
        @DimenRes
        public static final int y1004 = 0x7f080425;
        @DimenRes
        public static final int y1005 = 0x7f080426;
        @DimenRes
        public static final int y1006 = 0x7f080427;
        @DimenRes
        public static final int y1007 = 0x7f080428;
        @DimenRes
        public static final int y1008 = 0x7f080429;
        @DimenRes
        public static final int y1009 = 0x7f08042a;
        @DimenRes
        public static final int y101 = 0x7f08042b;
        @DimenRes
        public static final int y1010 = 0x7f08042c;
        @DimenRes
        public static final int y1011 = 0x7f08042d;
        @DimenRes
        public static final int y1012 = 0x7f08042e;
        @DimenRes
        public static final int y1013 = 0x7f08042f;
        @DimenRes
        public static final int y1014 = 0x7f080430;
        @DimenRes
        public static final int y1015 = 0x7f080431;
        @DimenRes
        public static final int y1016 = 0x7f080432;
        @DimenRes
        public static final int y1017 = 0x7f080433;
        @DimenRes
        public static final int y1018 = 0x7f080434;
        @DimenRes
        public static final int y1019 = 0x7f080435;
        @DimenRes
        public static final int y102 = 0x7f080436;
        @DimenRes
        public static final int y1020 = 0x7f080437;
        @DimenRes
        public static final int y1021 = 0x7f080438;
        @DimenRes
        public static final int y1022 = 0x7f080439;
        @DimenRes
        public static final int y1023 = 0x7f08043a;
        @DimenRes
        public static final int y1024 = 0x7f08043b;
        @DimenRes
        public static final int y1025 = 0x7f08043c;
        @DimenRes
        public static final int y1026 = 0x7f08043d;
        @DimenRes
        public static final int y1027 = 0x7f08043e;
        @DimenRes
        public static final int y1028 = 0x7f08043f;
        @DimenRes
        public static final int y1029 = 0x7f080440;
        @DimenRes
        public static final int y103 = 0x7f080441;
        @DimenRes
        public static final int y1030 = 0x7f080442;
        @DimenRes
        public static final int y1031 = 0x7f080443;
        @DimenRes
        public static final int y1032 = 0x7f080444;
        @DimenRes
        public static final int y1033 = 0x7f080445;
        @DimenRes
        public static final int y1034 = 0x7f080446;
        @DimenRes
        public static final int y1035 = 0x7f080447;
        @DimenRes
        public static final int y1036 = 0x7f080448;
        @DimenRes
        public static final int y1037 = 0x7f080449;
        @DimenRes
        public static final int y1038 = 0x7f08044a;
        @DimenRes
        public static final int y1039 = 0x7f08044b;
        @DimenRes
        public static final int y104 = 0x7f08044c;
        @DimenRes
        public static final int y1040 = 0x7f08044d;
        @DimenRes
        public static final int y1041 = 0x7f08044e;
        @DimenRes
        public static final int y1042 = 0x7f08044f;
        @DimenRes
        public static final int y1043 = 0x7f080450;
        @DimenRes
        public static final int y1044 = 0x7f080451;
        @DimenRes
        public static final int y1045 = 0x7f080452;
        @DimenRes
        public static final int y1046 = 0x7f080453;
        @DimenRes
        public static final int y1047 = 0x7f080454;
        @DimenRes
        public static final int y1048 = 0x7f080455;
        @DimenRes
        public static final int y1049 = 0x7f080456;
        @DimenRes
        public static final int y105 = 0x7f080457;
        @DimenRes
        public static final int y1050 = 0x7f080458;
        @DimenRes
        public static final int y1051 = 0x7f080459;
        @DimenRes
        public static final int y1052 = 0x7f08045a;
        @DimenRes
        public static final int y1053 = 0x7f08045b;
        @DimenRes
        public static final int y1054 = 0x7f08045c;
        @DimenRes
        public static final int y1055 = 0x7f08045d;
        @DimenRes
        public static final int y1056 = 0x7f08045e;
        @DimenRes
        public static final int y1057 = 0x7f08045f;
        @DimenRes
        public static final int y1058 = 0x7f080460;
        @DimenRes
        public static final int y1059 = 0x7f080461;
        @DimenRes
        public static final int y106 = 0x7f080462;
        @DimenRes
        public static final int y1060 = 0x7f080463;
        @DimenRes
        public static final int y1061 = 0x7f080464;
        @DimenRes
        public static final int y1062 = 0x7f080465;
        @DimenRes
        public static final int y1063 = 0x7f080466;
        @DimenRes
        public static final int y1064 = 0x7f080467;
        @DimenRes
        public static final int y1065 = 0x7f080468;
        @DimenRes
        public static final int y1066 = 0x7f080469;
        @DimenRes
        public static final int y1067 = 0x7f08046a;
        @DimenRes
        public static final int y1068 = 0x7f08046b;
        @DimenRes
        public static final int y1069 = 0x7f08046c;
        @DimenRes
        public static final int y107 = 0x7f08046d;
        @DimenRes
        public static final int y1070 = 0x7f08046e;
        @DimenRes
        public static final int y1071 = 0x7f08046f;
        @DimenRes
        public static final int y1072 = 0x7f080470;
        @DimenRes
        public static final int y1073 = 0x7f080471;
        @DimenRes
        public static final int y1074 = 0x7f080472;
        @DimenRes
        public static final int y1075 = 0x7f080473;
        @DimenRes
        public static final int y1076 = 0x7f080474;
        @DimenRes
        public static final int y1077 = 0x7f080475;
        @DimenRes
        public static final int y1078 = 0x7f080476;
        @DimenRes
        public static final int y1079 = 0x7f080477;
        @DimenRes
        public static final int y108 = 0x7f080478;
        @DimenRes
        public static final int y1080 = 0x7f080479;
        @DimenRes
        public static final int y1081 = 0x7f08047a;
        @DimenRes
        public static final int y1082 = 0x7f08047b;
        @DimenRes
        public static final int y1083 = 0x7f08047c;
        @DimenRes
        public static final int y1084 = 0x7f08047d;
        @DimenRes
        public static final int y1085 = 0x7f08047e;
        @DimenRes
        public static final int y1086 = 0x7f08047f;
        @DimenRes
        public static final int y1087 = 0x7f080480;
        @DimenRes
        public static final int y1088 = 0x7f080481;
        @DimenRes
        public static final int y1089 = 0x7f080482;
        @DimenRes
        public static final int y109 = 0x7f080483;
        @DimenRes
        public static final int y1090 = 0x7f080484;
        @DimenRes
        public static final int y1091 = 0x7f080485;
        @DimenRes
        public static final int y1092 = 0x7f080486;
        @DimenRes
        public static final int y1093 = 0x7f080487;
        @DimenRes
        public static final int y1094 = 0x7f080488;
        @DimenRes
        public static final int y1095 = 0x7f080489;
        @DimenRes
        public static final int y1096 = 0x7f08048a;
        @DimenRes
        public static final int y1097 = 0x7f08048b;
        @DimenRes
        public static final int y1098 = 0x7f08048c;
        @DimenRes
        public static final int y1099 = 0x7f08048d;
        /**
         * y11 (0x48e) arrives only after y1099 (0x48d): the shared prefix "y10" keeps y100 through
         * y1099 together, and y11 and y110 (0x48f) follow.
         */
        @DimenRes
        public static final int y11 = 0x7f08048e;
        @DimenRes
        public static final int y110 = 0x7f08048f;

    /**
     * Less indented, but still a member of the dimen class, whose closing brace follows
     * zxing_txt_12sp. y278 is 0x7f0805fe, decimal 2131232254, and y279 is 0x5ff.
     */
    @DimenRes
    public static final int y278 = 0x7f0805fe;
    @DimenRes
    public static final int y279 = 0x7f0805ff;
    /**
     * y28 (0x7f080600) follows y279 (0x5ff); the entry crosses from 0x5FF to 0x600 without
     * touching the 0x7F08 prefix.
     */
    @DimenRes
    public static final int y28 = 0x7f080600;
    @DimenRes
    public static final int y280 = 0x7f080601;
    @DimenRes
    public static final int y281 = 0x7f080602;
    @DimenRes
    public static final int y282 = 0x7f080603;
    @DimenRes
    public static final int y283 = 0x7f080604;
    @DimenRes
    public static final int y284 = 0x7f080605;
    @DimenRes
    public static final int y285 = 0x7f080606;
    @DimenRes
    public static final int y286 = 0x7f080607;
    @DimenRes
    public static final int y287 = 0x7f080608;
    @DimenRes
    public static final int y288 = 0x7f080609;
    @DimenRes
    public static final int y289 = 0x7f08060a;
    @DimenRes
    public static final int y29 = 0x7f08060b;
    @DimenRes
    public static final int y290 = 0x7f08060c;
    @DimenRes
    public static final int y291 = 0x7f08060d;
    @DimenRes
    public static final int y292 = 0x7f08060e;
    @DimenRes
    public static final int y293 = 0x7f08060f;
    @DimenRes
    public static final int y294 = 0x7f080610;
    @DimenRes
    public static final int y295 = 0x7f080611;
    @DimenRes
    public static final int y296 = 0x7f080612;
    @DimenRes
    public static final int y297 = 0x7f080613;
    @DimenRes
    public static final int y298 = 0x7f080614;
    @DimenRes
    public static final int y299 = 0x7f080615;
    /**
     * y3 (0x616) sorts after y299 (0x615) and before y30 (0x617), the same slotting seen with x6
     * after x599.
     */
    @DimenRes
    public static final int y3 = 0x7f080616;
    @DimenRes
    public static final int y30 = 0x7f080617;
    @DimenRes
    public static final int y300 = 0x7f080618;
    @DimenRes
    public static final int y301 = 0x7f080619;
    @DimenRes
    public static final int y302 = 0x7f08061a;
    @DimenRes
    public static final int y303 = 0x7f08061b;
    @DimenRes
    public static final int y304 = 0x7f08061c;
    @DimenRes
    public static final int y305 = 0x7f08061d;
    @DimenRes
    public static final int y306 = 0x7f08061e;
    @DimenRes
    public static final int y307 = 0x7f08061f;
    @DimenRes
    public static final int y308 = 0x7f080620;
    @DimenRes
    public static final int y309 = 0x7f080621;
    @DimenRes
    public static final int y31 = 0x7f080622;
    @DimenRes
    public static final int y310 = 0x7f080623;
    @DimenRes
    public static final int y311 = 0x7f080624;
    @DimenRes
    public static final int y312 = 0x7f080625;
    @DimenRes
    public static final int y313 = 0x7f080626;
    @DimenRes
    public static final int y314 = 0x7f080627;
    @DimenRes
    public static final int y315 = 0x7f080628;
    @DimenRes
    public static final int y316 = 0x7f080629;
    @DimenRes
    public static final int y317 = 0x7f08062a;
    @DimenRes
    public static final int y318 = 0x7f08062b;
    @DimenRes
    public static final int y319 = 0x7f08062c;
    @DimenRes
    public static final int y32 = 0x7f08062d;
    @DimenRes
    public static final int y320 = 0x7f08062e;
    @DimenRes
    public static final int y321 = 0x7f08062f;
    @DimenRes
    public static final int y322 = 0x7f080630;
    @DimenRes
    public static final int y323 = 0x7f080631;
    @DimenRes
    public static final int y324 = 0x7f080632;
    @DimenRes
    public static final int y325 = 0x7f080633;
    @DimenRes
    public static final int y326 = 0x7f080634;
    @DimenRes
    public static final int y327 = 0x7f080635;
    @DimenRes
    public static final int y328 = 0x7f080636;
    @DimenRes
    public static final int y329 = 0x7f080637;
    @DimenRes
    public static final int y33 = 0x7f080638;
    @DimenRes
    public static final int y330 = 0x7f080639;
    @DimenRes
    public static final int y331 = 0x7f08063a;
    @DimenRes
    public static final int y332 = 0x7f08063b;
    @DimenRes
    public static final int y333 = 0x7f08063c;
    @DimenRes
    public static final int y334 = 0x7f08063d;
    @DimenRes
    public static final int y335 = 0x7f08063e;
    @DimenRes
    public static final int y336 = 0x7f08063f;
    @DimenRes
    public static final int y337 = 0x7f080640;
    @DimenRes
    public static final int y338 = 0x7f080641;
    @DimenRes
    public static final int y339 = 0x7f080642;
    @DimenRes
    public static final int y34 = 0x7f080643;
    @DimenRes
    public static final int y340 = 0x7f080644;
    @DimenRes
    public static final int y341 = 0x7f080645;
    @DimenRes
    public static final int y342 = 0x7f080646;
    @DimenRes
    public static final int y343 = 0x7f080647;
    @DimenRes
    public static final int y344 = 0x7f080648;
    @DimenRes
    public static final int y345 = 0x7f080649;
    @DimenRes
    public static final int y346 = 0x7f08064a;
    @DimenRes
    public static final int y347 = 0x7f08064b;
    @DimenRes
    public static final int y348 = 0x7f08064c;
    @DimenRes
    public static final int y349 = 0x7f08064d;
    @DimenRes
    public static final int y35 = 0x7f08064e;
    @DimenRes
    public static final int y350 = 0x7f08064f;
    @DimenRes
    public static final int y351 = 0x7f080650;
    @DimenRes
    public static final int y352 = 0x7f080651;
    @DimenRes
    public static final int y353 = 0x7f080652;
    @DimenRes
    public static final int y354 = 0x7f080653;
    @DimenRes
    public static final int y355 = 0x7f080654;
    @DimenRes
    public static final int y356 = 0x7f080655;
    @DimenRes
    public static final int y357 = 0x7f080656;
    @DimenRes
    public static final int y358 = 0x7f080657;
    @DimenRes
    public static final int y359 = 0x7f080658;
    @DimenRes
    public static final int y36 = 0x7f080659;
    @DimenRes
    public static final int y360 = 0x7f08065a;
    @DimenRes
    public static final int y361 = 0x7f08065b;
    @DimenRes
    public static final int y362 = 0x7f08065c;
    @DimenRes
    public static final int y363 = 0x7f08065d;
    @DimenRes
    public static final int y364 = 0x7f08065e;
    @DimenRes
    public static final int y365 = 0x7f08065f;
    @DimenRes
    public static final int y366 = 0x7f080660;
    @DimenRes
    public static final int y367 = 0x7f080661;
    @DimenRes
    public static final int y368 = 0x7f080662;
    @DimenRes
    public static final int y369 = 0x7f080663;
    @DimenRes
    public static final int y37 = 0x7f080664;
    @DimenRes
    public static final int y370 = 0x7f080665;
    @DimenRes
    public static final int y371 = 0x7f080666;
    @DimenRes
    public static final int y372 = 0x7f080667;
    @DimenRes
    public static final int y373 = 0x7f080668;
    @DimenRes
    public static final int y374 = 0x7f080669;
    @DimenRes
    public static final int y375 = 0x7f08066a;
    @DimenRes
    public static final int y376 = 0x7f08066b;
    @DimenRes
    public static final int y377 = 0x7f08066c;
    @DimenRes
    public static final int y378 = 0x7f08066d;
    @DimenRes
    public static final int y379 = 0x7f08066e;
    @DimenRes
    public static final int y38 = 0x7f08066f;
    @DimenRes
    public static final int y380 = 0x7f080670;
    @DimenRes
    public static final int y381 = 0x7f080671;
    @DimenRes
    public static final int y382 = 0x7f080672;
    @DimenRes
    public static final int y383 = 0x7f080673;
    @DimenRes
    public static final int y384 = 0x7f080674;
    @DimenRes
    public static final int y385 = 0x7f080675;
    @DimenRes
    public static final int y386 = 0x7f080676;
    @DimenRes
    public static final int y387 = 0x7f080677;
    @DimenRes
    public static final int y388 = 0x7f080678;
    @DimenRes
    public static final int y389 = 0x7f080679;
    @DimenRes
    public static final int y39 = 0x7f08067a;
    @DimenRes
    public static final int y390 = 0x7f08067b;
    @DimenRes
    public static final int y391 = 0x7f08067c;
    @DimenRes
    public static final int y392 = 0x7f08067d;
    @DimenRes
    public static final int y393 = 0x7f08067e;
    @DimenRes
    public static final int y394 = 0x7f08067f;
    @DimenRes
    public static final int y395 = 0x7f080680;
    @DimenRes
    public static final int y396 = 0x7f080681;
    @DimenRes
    public static final int y397 = 0x7f080682;
    @DimenRes
    public static final int y398 = 0x7f080683;
    @DimenRes
    public static final int y399 = 0x7f080684;
    /**
     * y4 is 0x7f080685, directly after y399 at 0x684.
     */
    @DimenRes
    public static final int y4 = 0x7f080685;
    @DimenRes
    public static final int y40 = 0x7f080686;
    @DimenRes
    public static final int y400 = 0x7f080687;
    @DimenRes
    public static final int y401 = 0x7f080688;
    @DimenRes
    public static final int y402 = 0x7f080689;
    @DimenRes
    public static final int y403 = 0x7f08068a;
    @DimenRes
    public static final int y404 = 0x7f08068b;
    @DimenRes
    public static final int y405 = 0x7f08068c;
    @DimenRes
    public static final int y406 = 0x7f08068d;
    @DimenRes
    public static final int y407 = 0x7f08068e;
    @DimenRes
    public static final int y408 = 0x7f08068f;
    @DimenRes
    public static final int y409 = 0x7f080690;
    @DimenRes
    public static final int y41 = 0x7f080691;
    @DimenRes
    public static final int y410 = 0x7f080692;
    @DimenRes
    public static final int y411 = 0x7f080693;
    @DimenRes
    public static final int y412 = 0x7f080694;
    @DimenRes
    public static final int y413 = 0x7f080695;
    @DimenRes
    public static final int y414 = 0x7f080696;
    @DimenRes
    public static final int y415 = 0x7f080697;
    @DimenRes
    public static final int y416 = 0x7f080698;
    @DimenRes
    public static final int y417 = 0x7f080699;
    @DimenRes
    public static final int y418 = 0x7f08069a;
    @DimenRes
    public static final int y419 = 0x7f08069b;
    @DimenRes
    public static final int y42 = 0x7f08069c;
    @DimenRes
    public static final int y420 = 0x7f08069d;
    @DimenRes
    public static final int y421 = 0x7f08069e;
    @DimenRes
    public static final int y422 = 0x7f08069f;
    @DimenRes
    public static final int y423 = 0x7f0806a0;
    @DimenRes
    public static final int y424 = 0x7f0806a1;
    @DimenRes
    public static final int y425 = 0x7f0806a2;
    @DimenRes
    public static final int y426 = 0x7f0806a3;
    @DimenRes
    public static final int y427 = 0x7f0806a4;
    @DimenRes
    public static final int y428 = 0x7f0806a5;
    @DimenRes
    public static final int y429 = 0x7f0806a6;
    @DimenRes
    public static final int y43 = 0x7f0806a7;
    @DimenRes
    public static final int y430 = 0x7f0806a8;
    @DimenRes
    public static final int y431 = 0x7f0806a9;
    @DimenRes
    public static final int y432 = 0x7f0806aa;
    @DimenRes
    public static final int y433 = 0x7f0806ab;
    @DimenRes
    public static final int y434 = 0x7f0806ac;
    @DimenRes
    public static final int y435 = 0x7f0806ad;
    @DimenRes
    public static final int y436 = 0x7f0806ae;
    @DimenRes
    public static final int y437 = 0x7f0806af;
    @DimenRes
    public static final int y438 = 0x7f0806b0;
    @DimenRes
    public static final int y439 = 0x7f0806b1;
    @DimenRes
    public static final int y44 = 0x7f0806b2;
    @DimenRes
    public static final int y440 = 0x7f0806b3;
    @DimenRes
    public static final int y441 = 0x7f0806b4;
    @DimenRes
    public static final int y442 = 0x7f0806b5;
    @DimenRes
    public static final int y443 = 0x7f0806b6;
    @DimenRes
    public static final int y444 = 0x7f0806b7;
    @DimenRes
    public static final int y445 = 0x7f0806b8;
    @DimenRes
    public static final int y446 = 0x7f0806b9;
    @DimenRes
    public static final int y447 = 0x7f0806ba;
    @DimenRes
    public static final int y448 = 0x7f0806bb;
    @DimenRes
    public static final int y449 = 0x7f0806bc;
    @DimenRes
    public static final int y45 = 0x7f0806bd;
    @DimenRes
    public static final int y450 = 0x7f0806be;
    @DimenRes
    public static final int y451 = 0x7f0806bf;
    @DimenRes
    public static final int y452 = 0x7f0806c0;
    @DimenRes
    public static final int y453 = 0x7f0806c1;
    @DimenRes
    public static final int y454 = 0x7f0806c2;
    @DimenRes
    public static final int y455 = 0x7f0806c3;
    @DimenRes
    public static final int y456 = 0x7f0806c4;
    @DimenRes
    public static final int y457 = 0x7f0806c5;
    @DimenRes
    public static final int y458 = 0x7f0806c6;
    @DimenRes
    public static final int y459 = 0x7f0806c7;
    @DimenRes
    public static final int y46 = 0x7f0806c8;
    @DimenRes
    public static final int y460 = 0x7f0806c9;
    @DimenRes
    public static final int y461 = 0x7f0806ca;
    @DimenRes
    public static final int y462 = 0x7f0806cb;
    @DimenRes
    public static final int y463 = 0x7f0806cc;
    @DimenRes
    public static final int y464 = 0x7f0806cd;
    @DimenRes
    public static final int y465 = 0x7f0806ce;
    @DimenRes
    public static final int y466 = 0x7f0806cf;
    @DimenRes
    public static final int y467 = 0x7f0806d0;
    @DimenRes
    public static final int y468 = 0x7f0806d1;
    @DimenRes
    public static final int y469 = 0x7f0806d2;
    @DimenRes
    public static final int y47 = 0x7f0806d3;
    @DimenRes
    public static final int y470 = 0x7f0806d4;
    @DimenRes
    public static final int y471 = 0x7f0806d5;
    @DimenRes
    public static final int y472 = 0x7f0806d6;
    @DimenRes
    public static final int y473 = 0x7f0806d7;
    @DimenRes
    public static final int y474 = 0x7f0806d8;
    @DimenRes
    public static final int y475 = 0x7f0806d9;
    @DimenRes
    public static final int y476 = 0x7f0806da;
    @DimenRes
    public static final int y477 = 0x7f0806db;
    @DimenRes
    public static final int y478 = 0x7f0806dc;
    @DimenRes
    public static final int y479 = 0x7f0806dd;
    @DimenRes
    public static final int y48 = 0x7f0806de;
    @DimenRes
    public static final int y480 = 0x7f0806df;
    @DimenRes
    public static final int y481 = 0x7f0806e0;
    @DimenRes
    public static final int y482 = 0x7f0806e1;
    @DimenRes
    public static final int y483 = 0x7f0806e2;
    @DimenRes
    public static final int y484 = 0x7f0806e3;
    @DimenRes
    public static final int y485 = 0x7f0806e4;
    @DimenRes
    public static final int y486 = 0x7f0806e5;
    @DimenRes
    public static final int y487 = 0x7f0806e6;
    @DimenRes
    public static final int y488 = 0x7f0806e7;
    @DimenRes
    public static final int y489 = 0x7f0806e8;
    @DimenRes
    public static final int y49 = 0x7f0806e9;
    @DimenRes
    public static final int y490 = 0x7f0806ea;
    @DimenRes
    public static final int y491 = 0x7f0806eb;
    @DimenRes
    public static final int y492 = 0x7f0806ec;
    @DimenRes
    public static final int y493 = 0x7f0806ed;
    @DimenRes
    public static final int y494 = 0x7f0806ee;
    @DimenRes
    public static final int y495 = 0x7f0806ef;
    @DimenRes
    public static final int y496 = 0x7f0806f0;
    @DimenRes
    public static final int y497 = 0x7f0806f1;
    @DimenRes
    public static final int y498 = 0x7f0806f2;
    @DimenRes
    public static final int y499 = 0x7f0806f3;
    /**
     * y5 at 0x6f4 follows y499; y50 and y500 come next at 0x6f5 and 0x6f6.
     */
    @DimenRes
    public static final int y5 = 0x7f0806f4;
    @DimenRes
    public static final int y50 = 0x7f0806f5;
    @DimenRes
    public static final int y500 = 0x7f0806f6;
    @DimenRes
    public static final int y501 = 0x7f0806f7;
    @DimenRes
    public static final int y502 = 0x7f0806f8;
    @DimenRes
    public static final int y503 = 0x7f0806f9;
    @DimenRes
    public static final int y504 = 0x7f0806fa;
    @DimenRes
    public static final int y505 = 0x7f0806fb;
    @DimenRes
    public static final int y506 = 0x7f0806fc;
    @DimenRes
    public static final int y507 = 0x7f0806fd;
    @DimenRes
    public static final int y508 = 0x7f0806fe;
    @DimenRes
    public static final int y509 = 0x7f0806ff;
    @DimenRes
    public static final int y51 = 0x7f080700;
    @DimenRes
    public static final int y510 = 0x7f080701;
    @DimenRes
    public static final int y511 = 0x7f080702;
    @DimenRes
    public static final int y512 = 0x7f080703;
    @DimenRes
    public static final int y513 = 0x7f080704;
    @DimenRes
    public static final int y514 = 0x7f080705;
    @DimenRes
    public static final int y515 = 0x7f080706;
    @DimenRes
    public static final int y516 = 0x7f080707;
    @DimenRes
    public static final int y517 = 0x7f080708;
    @DimenRes
    public static final int y518 = 0x7f080709;
    @DimenRes
    public static final int y519 = 0x7f08070a;
    @DimenRes
    public static final int y52 = 0x7f08070b;
    @DimenRes
    public static final int y520 = 0x7f08070c;
    @DimenRes
    public static final int y521 = 0x7f08070d;
    @DimenRes
    public static final int y522 = 0x7f08070e;
    @DimenRes
    public static final int y523 = 0x7f08070f;
    @DimenRes
    public static final int y524 = 0x7f080710;
    @DimenRes
    public static final int y525 = 0x7f080711;
    @DimenRes
    public static final int y526 = 0x7f080712;
    @DimenRes
    public static final int y527 = 0x7f080713;
    @DimenRes
    public static final int y528 = 0x7f080714;
    @DimenRes
    public static final int y529 = 0x7f080715;
    @DimenRes
    public static final int y53 = 0x7f080716;
    @DimenRes
    public static final int y530 = 0x7f080717;
    @DimenRes
    public static final int y531 = 0x7f080718;
    @DimenRes
    public static final int y532 = 0x7f080719;
    @DimenRes
    public static final int y533 = 0x7f08071a;
    @DimenRes
    public static final int y534 = 0x7f08071b;
    @DimenRes
    public static final int y535 = 0x7f08071c;
    @DimenRes
    public static final int y536 = 0x7f08071d;
    @DimenRes
    public static final int y537 = 0x7f08071e;
    @DimenRes
    public static final int y538 = 0x7f08071f;
    @DimenRes
    public static final int y539 = 0x7f080720;
    @DimenRes
    public static final int y54 = 0x7f080721;
    @DimenRes
    public static final int y540 = 0x7f080722;
    @DimenRes
    public static final int y541 = 0x7f080723;
    @DimenRes
    public static final int y542 = 0x7f080724;
    @DimenRes
    public static final int y543 = 0x7f080725;
    @DimenRes
    public static final int y544 = 0x7f080726;
    @DimenRes
    public static final int y545 = 0x7f080727;
    @DimenRes
    public static final int y546 = 0x7f080728;
    @DimenRes
    public static final int y547 = 0x7f080729;
    @DimenRes
    public static final int y548 = 0x7f08072a;
    @DimenRes
    public static final int y549 = 0x7f08072b;
    @DimenRes
    public static final int y55 = 0x7f08072c;
    @DimenRes
    public static final int y550 = 0x7f08072d;
    @DimenRes
    public static final int y551 = 0x7f08072e;
    @DimenRes
    public static final int y552 = 0x7f08072f;
    @DimenRes
    public static final int y553 = 0x7f080730;
    @DimenRes
    public static final int y554 = 0x7f080731;
    @DimenRes
    public static final int y555 = 0x7f080732;
    @DimenRes
    public static final int y556 = 0x7f080733;
    @DimenRes
    public static final int y557 = 0x7f080734;
    @DimenRes
    public static final int y558 = 0x7f080735;
    @DimenRes
    public static final int y559 = 0x7f080736;
    @DimenRes
    public static final int y56 = 0x7f080737;
    @DimenRes
    public static final int y560 = 0x7f080738;
    @DimenRes
    public static final int y561 = 0x7f080739;
    @DimenRes
    public static final int y562 = 0x7f08073a;
    @DimenRes
    public static final int y563 = 0x7f08073b;
    @DimenRes
    public static final int y564 = 0x7f08073c;
    @DimenRes
    public static final int y565 = 0x7f08073d;
    @DimenRes
    public static final int y566 = 0x7f08073e;
    @DimenRes
    public static final int y567 = 0x7f08073f;
    @DimenRes
    public static final int y568 = 0x7f080740;
    @DimenRes
    public static final int y569 = 0x7f080741;
    @DimenRes
    public static final int y57 = 0x7f080742;
    @DimenRes
    public static final int y570 = 0x7f080743;
    @DimenRes
    public static final int y571 = 0x7f080744;
    @DimenRes
    public static final int y572 = 0x7f080745;
    @DimenRes
    public static final int y573 = 0x7f080746;
    @DimenRes
    public static final int y574 = 0x7f080747;
    @DimenRes
    public static final int y575 = 0x7f080748;
    @DimenRes
    public static final int y576 = 0x7f080749;
    @DimenRes
    public static final int y577 = 0x7f08074a;
    @DimenRes
    public static final int y578 = 0x7f08074b;
    @DimenRes
    public static final int y579 = 0x7f08074c;
    @DimenRes
    public static final int y58 = 0x7f08074d;
    @DimenRes
    public static final int y580 = 0x7f08074e;
    @DimenRes
    public static final int y581 = 0x7f08074f;
    @DimenRes
    public static final int y582 = 0x7f080750;
    @DimenRes
    public static final int y583 = 0x7f080751;
    @DimenRes
    public static final int y584 = 0x7f080752;
    @DimenRes
    public static final int y585 = 0x7f080753;
    @DimenRes
    public static final int y586 = 0x7f080754;
    @DimenRes
    public static final int y587 = 0x7f080755;
    @DimenRes
    public static final int y588 = 0x7f080756;
    @DimenRes
    public static final int y589 = 0x7f080757;
    @DimenRes
    public static final int y59 = 0x7f080758;
    @DimenRes
    public static final int y590 = 0x7f080759;
    @DimenRes
    public static final int y591 = 0x7f08075a;
    @DimenRes
    public static final int y592 = 0x7f08075b;
    @DimenRes
    public static final int y593 = 0x7f08075c;
    @DimenRes
    public static final int y594 = 0x7f08075d;
    @DimenRes
    public static final int y595 = 0x7f08075e;
    @DimenRes
    public static final int y596 = 0x7f08075f;
    @DimenRes
    public static final int y597 = 0x7f080760;
    @DimenRes
    public static final int y598 = 0x7f080761;
    @DimenRes
    public static final int y599 = 0x7f080762;
    /**
     * y6 is 0x763, right after y599 at 0x762. The gap from y5 to y6 is 0x763 - 0x6f4 = 111
     * entries: y5 itself, the ten names y50 to y59 and the hundred names y500 to y599.
     */
    @DimenRes
    public static final int y6 = 0x7f080763;
    @DimenRes
    public static final int y60 = 0x7f080764;
    @DimenRes
    public static final int y600 = 0x7f080765;
    @DimenRes
    public static final int y601 = 0x7f080766;
    @DimenRes
    public static final int y602 = 0x7f080767;
    @DimenRes
    public static final int y603 = 0x7f080768;
    @DimenRes
    public static final int y604 = 0x7f080769;
    @DimenRes
    public static final int y605 = 0x7f08076a;
    @DimenRes
    public static final int y606 = 0x7f08076b;
    @DimenRes
    public static final int y607 = 0x7f08076c;
    @DimenRes
    public static final int y608 = 0x7f08076d;
    @DimenRes
    public static final int y609 = 0x7f08076e;
    @DimenRes
    public static final int y61 = 0x7f08076f;
    @DimenRes
    public static final int y610 = 0x7f080770;
    @DimenRes
    public static final int y611 = 0x7f080771;
    /**
     * y612 is 0x7f080772; the x and y fields share the dimen type byte, so only the entry number
     * tells an x value from a y value.
     */
    @DimenRes
    public static final int y612 = 0x7f080772;

        /**
         * y95 (0x8e8) precedes y950 to y959 (0x8e9 to 0x8f2), and y96 follows at 0x8f3: the ten
         * names between y95 and y96 give the same eleven-entry stride as in the x series.
         */
        @DimenRes
        public static final int y95 = 0x7f0808e8;
        @DimenRes
        public static final int y950 = 0x7f0808e9;
        @DimenRes
        public static final int y951 = 0x7f0808ea;
        @DimenRes
        public static final int y952 = 0x7f0808eb;
        @DimenRes
        public static final int y953 = 0x7f0808ec;
        @DimenRes
        public static final int y954 = 0x7f0808ed;
        @DimenRes
        public static final int y955 = 0x7f0808ee;
        @DimenRes
        public static final int y956 = 0x7f0808ef;
        @DimenRes
        public static final int y957 = 0x7f0808f0;
        @DimenRes
        public static final int y958 = 0x7f0808f1;
        @DimenRes
        public static final int y959 = 0x7f0808f2;
        @DimenRes
        public static final int y96 = 0x7f0808f3;
        @DimenRes
        public static final int y960 = 0x7f0808f4;
        @DimenRes
        public static final int y961 = 0x7f0808f5;
        @DimenRes
        public static final int y962 = 0x7f0808f6;
        @DimenRes
        public static final int y963 = 0x7f0808f7;
        @DimenRes
        public static final int y964 = 0x7f0808f8;
        @DimenRes
        public static final int y965 = 0x7f0808f9;
        @DimenRes
        public static final int y966 = 0x7f0808fa;
        @DimenRes
        public static final int y967 = 0x7f0808fb;
        @DimenRes
        public static final int y968 = 0x7f0808fc;
        @DimenRes
        public static final int y969 = 0x7f0808fd;
        @DimenRes
        public static final int y97 = 0x7f0808fe;
        @DimenRes
        public static final int y970 = 0x7f0808ff;
        @DimenRes
        public static final int y971 = 0x7f080900;
        @DimenRes
        public static final int y972 = 0x7f080901;
        @DimenRes
        public static final int y973 = 0x7f080902;
        @DimenRes
        public static final int y974 = 0x7f080903;
        @DimenRes
        public static final int y975 = 0x7f080904;
        @DimenRes
        public static final int y976 = 0x7f080905;
        @DimenRes
        public static final int y977 = 0x7f080906;
        @DimenRes
        public static final int y978 = 0x7f080907;
        @DimenRes
        public static final int y979 = 0x7f080908;
        @DimenRes
        public static final int y98 = 0x7f080909;
        @DimenRes
        public static final int y980 = 0x7f08090a;
        @DimenRes
        public static final int y981 = 0x7f08090b;
        @DimenRes
        public static final int y982 = 0x7f08090c;
        @DimenRes
        public static final int y983 = 0x7f08090d;
        @DimenRes
        public static final int y984 = 0x7f08090e;
        @DimenRes
        public static final int y985 = 0x7f08090f;
        @DimenRes
        public static final int y986 = 0x7f080910;
        @DimenRes
        public static final int y987 = 0x7f080911;
        @DimenRes
        public static final int y988 = 0x7f080912;
        @DimenRes
        public static final int y989 = 0x7f080913;
        /**
         * y99 (0x914) sits between y989 (0x913) and y990 (0x915) by the same text ordering.
         */
        @DimenRes
        public static final int y99 = 0x7f080914;
        @DimenRes
        public static final int y990 = 0x7f080915;
        @DimenRes
        public static final int y991 = 0x7f080916;
        @DimenRes
        public static final int y992 = 0x7f080917;
        @DimenRes
        public static final int y993 = 0x7f080918;
        @DimenRes
        public static final int y994 = 0x7f080919;
        @DimenRes
        public static final int y995 = 0x7f08091a;
        @DimenRes
        public static final int y996 = 0x7f08091b;
        @DimenRes
        public static final int y997 = 0x7f08091c;
        @DimenRes
        public static final int y998 = 0x7f08091d;
        @DimenRes
        public static final int y999 = 0x7f08091e;
        /**
         * zxing_txt_12sp (0x7f08091f, decimal 2131233055) is the last and highest dimen id because
         * 'z' sorts after 'y'.
         */
        @DimenRes
        public static final int zxing_txt_12sp = 0x7f08091f;
    
    }

    public static final class color {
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
         * The bpbase_ colors take 0x20 to 0x22; bpbase_dark_bg precedes bpbase_light_bg since 'd'
         * sorts below 'l'.
         */
        @ColorRes
        public static final int bpbase_dark_bg = 0x7f060020;
        @ColorRes
        public static final int bpbase_light_bg = 0x7f060021;
        @ColorRes
        public static final int bpbase_white = 0x7f060022;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060023;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060024;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f060025;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f060026;
        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f060027;
        @ColorRes
        public static final int bright_foreground_material_light = 0x7f060028;
        @ColorRes
        public static final int button_material_dark = 0x7f060029;
        @ColorRes
        public static final int button_material_light = 0x7f06002a;
        @ColorRes
        public static final int cardview_dark_background = 0x7f06002b;
        @ColorRes
        public static final int cardview_light_background = 0x7f06002c;
        @ColorRes
        public static final int cardview_shadow_end_color = 0x7f06002d;
        @ColorRes
        public static final int cardview_shadow_start_color = 0x7f06002e;
        @ColorRes
        public static final int common_address_dialog_bg = 0x7f06002f;
        @ColorRes
        public static final int common_address_dialog_tab = 0x7f060030;
        /**
         * common_c_cs_1 (0x31) is followed by cs_10 to cs_14 (0x32 to 0x36), and cs_2 comes only
         * at 0x37: one- and two-digit suffixes mix in string order.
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
         * common_color_tx_1_press (0x62) comes after tx_16 (0x61), not right after tx_1 (0x5a):
         * after "tx_1", every digit (0x30 to 0x39) sorts below '_' (0x5F).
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
         * The component_c_ colors put digit-led and uppercase suffixes first: component_c_FFF6F5
         * (0x83) precedes component_c_a7a7a7 (0x84) because 'F' (0x46) is below 'a' (0x61).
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
        @ColorRes
        public static final int emoji_00000000 = 0x7f060097;
        @ColorRes
        public static final int emoji_50ffffff = 0x7f060098;
        @ColorRes
        public static final int emoji_cccccc = 0x7f060099;
        @ColorRes
        public static final int emoji_ccffffff = 0x7f06009a;
        @ColorRes
        public static final int emoji_eeeeee = 0x7f06009b;
        @ColorRes
        public static final int emoji_horizontal_divider = 0x7f06009c;
        @ColorRes
        public static final int emoji_horizontal_vertical = 0x7f06009d;
        @ColorRes
        public static final int emoji_white = 0x7f06009e;
        @ColorRes
        public static final int error_color_material = 0x7f06009f;
        @ColorRes
        public static final int exo_edit_mode_background_color = 0x7f0600a0;
        @ColorRes
        public static final int foreground_material_dark = 0x7f0600a1;
        @ColorRes
        public static final int foreground_material_light = 0x7f0600a2;
        @ColorRes
        public static final int gallery_pic_load_bg = 0x7f0600a3;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f0600a4;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f0600a5;
        @ColorRes
        public static final int hint_foreground_material_dark = 0x7f0600a6;
        @ColorRes
        public static final int hint_foreground_material_light = 0x7f0600a7;
        /**
         * R2.color.libadapter_dialog_bg (0x7f0600a8) is a different id from
         * R2.drawable.libadapter_dialog_bg (2131296631); the nested class chosen decides which
         * resource type the id indexes.
         */
        @ColorRes
        public static final int libadapter_dialog_bg = 0x7f0600a8;
        @ColorRes
        public static final int libadapter_dialog_bg_dark = 0x7f0600a9;
        @ColorRes
        public static final int libadapter_dialog_cancel_bg = 0x7f0600aa;
        @ColorRes
        public static final int libadapter_dialog_cancel_bg_dark = 0x7f0600ab;
        @ColorRes
        public static final int libadapter_dialog_div = 0x7f0600ac;
        @ColorRes
        public static final int libadapter_dialog_div_dark = 0x7f0600ad;
        @ColorRes
        public static final int libadapter_dialog_text_bg = 0x7f0600ae;
        @ColorRes
        public static final int libadapter_dialog_text_bg_dark = 0x7f0600af;
        @ColorRes
        public static final int link_text_material_dark = 0x7f0600b0;
        @ColorRes
        public static final int link_text_material_light = 0x7f0600b1;
        /**
         * material_grey_50 (0x7f0600b9) sorts between material_grey_300 (0xb8) and
         * material_grey_600 (0xba) because "50" beats "300" on its first character, '5' against
         * '3'.
         */
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f0600b2;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f0600b3;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f0600b4;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f0600b5;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f0600b6;
        @ColorRes
        public static final int material_grey_100 = 0x7f0600b7;
        @ColorRes
        public static final int material_grey_300 = 0x7f0600b8;
        @ColorRes
        public static final int material_grey_50 = 0x7f0600b9;
        @ColorRes
        public static final int material_grey_600 = 0x7f0600ba;
        @ColorRes
        public static final int material_grey_800 = 0x7f0600bb;
        @ColorRes
        public static final int material_grey_850 = 0x7f0600bc;
        @ColorRes
        public static final int material_grey_900 = 0x7f0600bd;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f0600be;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f0600bf;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f0600c0;
        @ColorRes
        public static final int picture_bar_grey = 0x7f0600c1;
        @ColorRes
        public static final int picture_bar_grey_90 = 0x7f0600c2;
        @ColorRes
        public static final int picture_black = 0x7f0600c3;
        @ColorRes
        public static final int picture_blue = 0x7f0600c4;
        @ColorRes
        public static final int picture_color_4d = 0x7f0600c5;
        @ColorRes
        public static final int picture_color_53 = 0x7f0600c6;
        @ColorRes
        public static final int picture_color_69 = 0x7f0600c7;
        @ColorRes
        public static final int picture_color_disable = 0x7f0600c8;
        @ColorRes
        public static final int picture_color_enable = 0x7f0600c9;
        @ColorRes
        public static final int picture_color_f0 = 0x7f0600ca;
        @ColorRes
        public static final int picture_color_f2 = 0x7f0600cb;
        @ColorRes
        public static final int picture_color_fa = 0x7f0600cc;
        @ColorRes
        public static final int picture_color_orange = 0x7f0600cd;
        @ColorRes
        public static final int picture_image_overlay_false = 0x7f0600ce;
        @ColorRes
        public static final int picture_image_overlay_true = 0x7f0600cf;
        @ColorRes
        public static final int picture_line_color = 0x7f0600d0;
        @ColorRes
        public static final int picture_list_text_color = 0x7f0600d1;
        @ColorRes
        public static final int picture_preview_text_color = 0x7f0600d2;
        @ColorRes
        public static final int picture_preview_title_black = 0x7f0600d3;
        @ColorRes
        public static final int picture_tab_color_false = 0x7f0600d4;
        @ColorRes
        public static final int picture_tab_color_true = 0x7f0600d5;
        @ColorRes
        public static final int picture_transparent = 0x7f0600d6;
        @ColorRes
        public static final int picture_transparent_db = 0x7f0600d7;
        @ColorRes
        public static final int picture_transparent_white = 0x7f0600d8;
        @ColorRes
        public static final int picture_white = 0x7f0600d9;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f0600da;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f0600db;
        @ColorRes
        public static final int primary_material_dark = 0x7f0600dc;
        @ColorRes
        public static final int primary_material_light = 0x7f0600dd;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f0600de;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f0600df;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f0600e0;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f0600e1;
        @ColorRes
        public static final int ripple_material_dark = 0x7f0600e2;
        @ColorRes
        public static final int ripple_material_light = 0x7f0600e3;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f0600e4;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f0600e5;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f0600e6;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f0600e7;
        @ColorRes
        public static final int share_c_ln = 0x7f0600e8;
        @ColorRes
        public static final int share_c_text = 0x7f0600e9;
        @ColorRes
        public static final int share_c_text_dark = 0x7f0600ea;
        @ColorRes
        public static final int share_color_bg_4 = 0x7f0600eb;
        @ColorRes
        public static final int share_color_bg_4_press = 0x7f0600ec;
        @ColorRes
        public static final int share_color_tx_1 = 0x7f0600ed;
        @ColorRes
        public static final int share_dialog_bg = 0x7f0600ee;
        @ColorRes
        public static final int share_dialog_bg_dark = 0x7f0600ef;
        @ColorRes
        public static final int share_dialog_cancel_bg = 0x7f0600f0;
        @ColorRes
        public static final int share_dialog_cancel_bg_dark = 0x7f0600f1;
        @ColorRes
        public static final int share_dialog_text_bg = 0x7f0600f2;
        @ColorRes
        public static final int share_dialog_text_bg_dark = 0x7f0600f3;
        @ColorRes
        public static final int share_transparent = 0x7f0600f4;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f0600f5;
        /**
         * switch_thumb_disabled_material_light at 0x7f0600f6 is the last hex color; the next field
         * continues the count in decimal.
         */
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f0600f6;

        /**
         * 2131099895 - 2131099648 = 247 = 0xF7, so switch_thumb_material_dark is 0x7F0600F7, one
         * above the hex entry just before it; "disabled" precedes "material" because 'd' sorts
         * below 'm'.
         */
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099895;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099896;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099897;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099898;
        /**
         * taoche_FFFEFE (2131099899, entry 0xFB) leads the taoche_ colors because uppercase 'F'
         * (0x46) sorts below the lowercase 'b' (0x62) of taoche_black_000000.
         */
        @ColorRes
        public static final int taoche_FFFEFE = 2131099899;
        @ColorRes
        public static final int taoche_black_000000 = 2131099900;
        @ColorRes
        public static final int taoche_black_222222 = 2131099901;
        @ColorRes
        public static final int taoche_c_000000 = 2131099902;
        @ColorRes
        public static final int taoche_c_00B1FF = 2131099903;
        /**
         * taoche_c_00_000000 (2131099904) comes after taoche_c_00B1FF (2131099903) because 'B'
         * (0x42) sorts below '_' (0x5F).
         */
        @ColorRes
        public static final int taoche_c_00_000000 = 2131099904;
        @ColorRes
        public static final int taoche_c_08ff4b3b = 2131099905;
        @ColorRes
        public static final int taoche_c_0A17CBB9 = 2131099906;
        @ColorRes
        public static final int taoche_c_0D_FF4B3B = 2131099907;
        @ColorRes
        public static final int taoche_c_0F000000 = 2131099908;
        @ColorRes
        public static final int taoche_c_101010 = 2131099909;
        @ColorRes
        public static final int taoche_c_10_EEEEEE = 2131099910;
        @ColorRes
        public static final int taoche_c_14_646464 = 2131099911;
        @ColorRes
        public static final int taoche_c_14_FF5D4E = 2131099912;
        @ColorRes
        public static final int taoche_c_14_ff4b3b = 2131099913;
        @ColorRes
        public static final int taoche_c_17CBB9 = 2131099914;
        @ColorRes
        public static final int taoche_c_18BE6A = 2131099915;
        @ColorRes
        public static final int taoche_c_18CCBA = 2131099916;
        /**
         * taoche_c_193377FF (2131099917) precedes taoche_c_19_3377FF (2131099918) because the
         * digit '3' (0x33) is below '_' (0x5F); the two are separate fields with separate ids.
         */
        @ColorRes
        public static final int taoche_c_193377FF = 2131099917;
        @ColorRes
        public static final int taoche_c_19_3377FF = 2131099918;
        @ColorRes
        public static final int taoche_c_19_FE4b3a = 2131099919;
        @ColorRes
        public static final int taoche_c_19_ff0000 = 2131099920;
        @ColorRes
        public static final int taoche_c_19_ff4b3b = 2131099921;
        @ColorRes
        public static final int taoche_c_1A17CBB9 = 2131099922;
        @ColorRes
        public static final int taoche_c_1CDCE9 = 2131099923;
        @ColorRes
        public static final int taoche_c_1CE6D1 = 2131099924;
        @ColorRes
        public static final int taoche_c_1bfe4b4b = 2131099925;
        @ColorRes
        public static final int taoche_c_1f1f1f = 2131099926;
        @ColorRes
        public static final int taoche_c_1faafa = 2131099927;
        @ColorRes
        public static final int taoche_c_222222 = 2131099928;
        @ColorRes
        public static final int taoche_c_22979797 = 2131099929;
        @ColorRes
        public static final int taoche_c_235CBB = 2131099930;
        @ColorRes
        public static final int taoche_c_2467D5 = 2131099931;
        @ColorRes
        public static final int taoche_c_24E2FF = 2131099932;
        @ColorRes
        public static final int taoche_c_26_fcc708 = 2131099933;
        @ColorRes
        public static final int taoche_c_282730 = 2131099934;
        @ColorRes
        public static final int taoche_c_282828 = 2131099935;
        @ColorRes
        public static final int taoche_c_32FF5050 = 2131099936;
        @ColorRes
        public static final int taoche_c_33222222 = 2131099937;
        @ColorRes
        public static final int taoche_c_333333 = 2131099938;
        @ColorRes
        public static final int taoche_c_3377FF = 2131099939;
        @ColorRes
        public static final int taoche_c_339CFE = 2131099940;
        @ColorRes
        public static final int taoche_c_343434 = 2131099941;
        @ColorRes
        public static final int taoche_c_3b3b3b = 2131099942;
        @ColorRes
        public static final int taoche_c_40_000000 = 2131099943;
        @ColorRes
        public static final int taoche_c_40_EEEEEE = 2131099944;
        @ColorRes
        public static final int taoche_c_40_f8f8f8 = 2131099945;
        @ColorRes
        public static final int taoche_c_40_ffffff = 2131099946;
        @ColorRes
        public static final int taoche_c_434756 = 2131099947;
        @ColorRes
        public static final int taoche_c_463377FF = 2131099948;
        @ColorRes
        public static final int taoche_c_4785FF = 2131099949;
        @ColorRes
        public static final int taoche_c_494949 = 2131099950;
        @ColorRes
        public static final int taoche_c_4Dff4b3b = 2131099951;
        @ColorRes
        public static final int taoche_c_508CEE = 2131099952;
        @ColorRes
        public static final int taoche_c_555555 = 2131099953;
        @ColorRes
        public static final int taoche_c_646464 = 2131099954;
        @ColorRes
        public static final int taoche_c_66000000 = 2131099955;
        @ColorRes
        public static final int taoche_c_666666 = 2131099956;
        @ColorRes
        public static final int taoche_c_74_3CF6FF = 2131099957;
        @ColorRes
        public static final int taoche_c_7F_222222 = 2131099958;
        @ColorRes
        public static final int taoche_c_7F_508CEE = 2131099959;
        @ColorRes
        public static final int taoche_c_7F_999999 = 2131099960;
        @ColorRes
        public static final int taoche_c_7F_B7B7B7 = 2131099961;
        @ColorRes
        public static final int taoche_c_7F_FF4B3B = 2131099962;
        @ColorRes
        public static final int taoche_c_7F_FFFFFF = 2131099963;
        @ColorRes
        public static final int taoche_c_847F72 = 2131099964;
        @ColorRes
        public static final int taoche_c_8_3377FF = 2131099965;
        @ColorRes
        public static final int taoche_c_8e806c = 2131099966;
        @ColorRes
        public static final int taoche_c_907F66 = 2131099967;
        @ColorRes
        public static final int taoche_c_99222222 = 2131099968;
        @ColorRes
        public static final int taoche_c_999999 = 2131099969;
        @ColorRes
        public static final int taoche_c_99_222222 = 2131099970;
        @ColorRes
        public static final int taoche_c_A7A7A7 = 2131099971;
        @ColorRes
        public static final int taoche_c_A8A8A8 = 2131099972;
        @ColorRes
        public static final int taoche_c_B0CD4F = 2131099973;
        @ColorRes
        public static final int taoche_c_B217CBB9 = 2131099974;
        @ColorRes
        public static final int taoche_c_B2F4D099 = 2131099975;
        @ColorRes
        public static final int taoche_c_B7B7B7 = 2131099976;
        @ColorRes
        public static final int taoche_c_CCCCCC = 2131099977;
        @ColorRes
        public static final int taoche_c_D9A658 = 2131099978;
        @ColorRes
        public static final int taoche_c_DCE2EA = 2131099979;
        @ColorRes
        public static final int taoche_c_E6E6E6 = 2131099980;
        @ColorRes
        public static final int taoche_c_EAEEF5 = 2131099981;
        @ColorRes
        public static final int taoche_c_ECECEC = 2131099982;
        @ColorRes
        public static final int taoche_c_EEEEEE = 2131099983;
        @ColorRes
        public static final int taoche_c_F4D099 = 2131099984;
        @ColorRes
        public static final int taoche_c_F5222222 = 2131099985;
        @ColorRes
        public static final int taoche_c_F5F7FB = 2131099986;
        @ColorRes
        public static final int taoche_c_F6AE21 = 2131099987;
        @ColorRes
        public static final int taoche_c_F8F8F8 = 2131099988;
        @ColorRes
        public static final int taoche_c_FAFAFA = 2131099989;
        @ColorRes
        public static final int taoche_c_FCA008 = 2131099990;
        @ColorRes
        public static final int taoche_c_FCC708 = 2131099991;
        /**
         * Three names that differ only in letter case get three ids: taoche_c_FE4B3A is
         * 2131099992, taoche_c_FE4B3B 2131099993 and taoche_c_FE4b3a 2131099994. 'B' (0x42) sorts
         * before 'b' (0x62), and Java treats each spelling as a distinct field.
         */
        @ColorRes
        public static final int taoche_c_FE4B3A = 2131099992;
        @ColorRes
        public static final int taoche_c_FE4B3B = 2131099993;
        @ColorRes
        public static final int taoche_c_FE4b3a = 2131099994;
        @ColorRes
        public static final int taoche_c_FF4B3B = 2131099995;
        @ColorRes
        public static final int taoche_c_FF4F53 = 2131099996;
        @ColorRes
        public static final int taoche_c_FF4b3a = 2131099997;
        @ColorRes
        public static final int taoche_c_FF5D4E = 2131099998;
        @ColorRes
        public static final int taoche_c_FF8D83 = 2131099999;
        @ColorRes
        public static final int taoche_c_FF9900 = 2131100000;
        @ColorRes
        public static final int taoche_c_FFBEB8 = 2131100001;
        @ColorRes
        public static final int taoche_c_FFCF0F = 2131100002;
        @ColorRes
        public static final int taoche_c_FFECEC = 2131100003;
        /**
         * taoche_c_FFFFFF (2131100004) precedes taoche_c_FF_0ECCB0 (2131100005) because 'F' (0x46)
         * is below '_' (0x5F); the FF_ group then ends with taoche_c_FF_FF4B3B at 2131100009.
         */
        @ColorRes
        public static final int taoche_c_FFFFFF = 2131100004;
        @ColorRes
        public static final int taoche_c_FF_0ECCB0 = 2131100005;
        @ColorRes
        public static final int taoche_c_FF_222222 = 2131100006;
        @ColorRes
        public static final int taoche_c_FF_C09603 = 2131100007;
        @ColorRes
        public static final int taoche_c_FF_F8F8F8 = 2131100008;
        @ColorRes
        public static final int taoche_c_FF_FF4B3B = 2131100009;
        /**
         * taoche_c_cc222222 (2131100010) follows the uppercase and underscore suffixes because
         * lowercase 'c' (0x63) sorts above both 'F' and '_'.
         */
        @ColorRes
        public static final int taoche_c_cc222222 = 2131100010;
        @ColorRes
        public static final int taoche_c_e5222222 = 2131100011;
        @ColorRes
        public static final int taoche_c_e5_ff0000 = 2131100012;
        @ColorRes
        public static final int taoche_c_e5e5e5 = 2131100013;
        @ColorRes
        public static final int taoche_c_f8f8f8 = 2131100014;
        @ColorRes
        public static final int taoche_c_ff0000 = 2131100015;
        @ColorRes
        public static final int taoche_c_ff222222 = 2131100016;
        @ColorRes
        public static final int taoche_c_fff6f5 = 2131100017;
        @ColorRes
        public static final int taoche_c_fff8f8f8 = 2131100018;
        @ColorRes
        public static final int taoche_c_ffff4b3b = 2131100019;
        /**
         * taoche_color_666666 (2131100020) comes after every taoche_c_ name: after "taoche_c", '_'
         * (0x5F) sorts below 'o' (0x6F).
         */
        @ColorRes
        public static final int taoche_color_666666 = 2131100020;
        @ColorRes
        public static final int taoche_color_ffffff = 2131100021;
        @ColorRes
        public static final int taoche_color_txt_select_level_selector = 2131100022;
        @ColorRes
        public static final int taoche_e6e6e6 = 2131100023;
        @ColorRes
        public static final int taoche_gray_494949 = 2131100024;
        @ColorRes
        public static final int taoche_gray_646464 = 2131100025;
        @ColorRes
        public static final int taoche_light_gray_f8f8f8 = 2131100026;
        @ColorRes
        public static final int taoche_loading_color = 2131100027;
        @ColorRes
        public static final int taoche_red_ff5d4e = 2131100028;
        @ColorRes
        public static final int taoche_selector_color_a7a7a7_ff4b3b = 2131100029;
        @ColorRes
        public static final int taoche_selector_conditation_color = 2131100030;
        @ColorRes
        public static final int taoche_shap_ff4b3b = 2131100031;
        @ColorRes
        public static final int taoche_shimmer_color = 2131100032;
        @ColorRes
        public static final int taoche_transparent = 2131100033;
        @ColorRes
        public static final int taoche_white = 2131100034;
        @ColorRes
        public static final int taoche_white_ffffff = 2131100035;
        /**
         * tooltip_background_dark is 2131100036 = 0x7F060184 (entry 388), following the taoche_
         * colors because "to" sorts after "ta".
         */
        @ColorRes
        public static final int tooltip_background_dark = 2131100036;
        @ColorRes
        public static final int tooltip_background_light = 2131100037;
        @ColorRes
        public static final int ucrop_color_crop_background = 2131100038;
        @ColorRes
        public static final int ucrop_color_default_crop_frame = 2131100039;
        @ColorRes
        public static final int ucrop_color_default_crop_frame_black = 2131100040;
        @ColorRes
        public static final int ucrop_color_default_crop_grid = 2131100041;
        @ColorRes
        public static final int ucrop_color_default_dimmed = 2131100042;
        @ColorRes
        public static final int ucrop_color_default_logo = 2131100043;
        @ColorRes
        public static final int ucrop_color_grey = 2131100044;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 2131100045;
        @ColorRes
        public static final int ucrop_color_statusbar = 2131100046;
        @ColorRes
        public static final int ucrop_color_toolbar = 2131100047;
        @ColorRes
        public static final int ucrop_color_toolbar_widget = 2131100048;
        @ColorRes
        public static final int ucrop_color_widget = 2131100049;
        @ColorRes
        public static final int ucrop_color_widget_active = 2131100050;
        @ColorRes
        public static final int ucrop_color_widget_background = 2131100051;
        @ColorRes
        public static final int ucrop_color_widget_text = 2131100052;
        @ColorRes
        public static final int ucrop_scale_text_view_selector = 2131100053;
        @ColorRes
        public static final int umeng_socialize_color_group = 2131100054;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131100055;
        @ColorRes
        public static final int umeng_socialize_divider = 2131100056;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131100057;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131100058;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131100059;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131100060;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 2131100061;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 2131100062;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131100063;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131100064;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131100065;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131100066;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131100067;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131100068;
        @ColorRes
        public static final int umeng_socialize_web_bg = 2131100069;
        @ColorRes
        public static final int videoplayer_empty_bg = 2131100070;
        @ColorRes
        public static final int videoplayer_in_progress = 2131100071;
        @ColorRes
        public static final int videoplayer_loading_bg = 2131100072;
        @ColorRes
        public static final int videoplayer_next_play_bg = 2131100073;
        @ColorRes
        public static final int videoplayer_progress_bg = 2131100074;
        @ColorRes
        public static final int videoplayer_progress_cache_bg = 2131100075;
        @ColorRes
        public static final int videoplayer_progress_thumb = 2131100076;
        @ColorRes
        public static final int videoplayer_quality_text_color = 2131100077;
        @ColorRes
        public static final int videoplayer_replay_bg = 2131100078;
        @ColorRes
        public static final int videoplayer_right_menu_bg = 2131100079;
        @ColorRes
        public static final int videoplayer_white = 2131100080;
        @ColorRes
        public static final int zxing_qr_code_finder_frame = 2131100081;
        @ColorRes
        public static final int zxing_qr_code_finder_laser = 2131100082;
        @ColorRes
        public static final int zxing_qr_code_finder_mask = 2131100083;
        @ColorRes
        public static final int zxing_qr_code_flash_light_text_color = 2131100084;
        @ColorRes
        public static final int zxing_qr_code_flashlight_bg = 2131100085;
        /**
         * zxing_qr_code_white, 2131100086 = 0x7F0601B6 (entry 438), is the last color id.
         */
        @ColorRes
        public static final int zxing_qr_code_white = 2131100086;
    
    }

    /**
     * Boolean ids, type byte 0x05: 2131034113 - 2130706432 = 327681 = 0x050001. The true or false
     * value is read with Resources.getBoolean and can vary with device configuration, while the id
     * stays fixed.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        /**
         * abc_action_bar_embed_tabs_pre_jb (2131034114) follows abc_action_bar_embed_tabs
         * (2131034113) by the prefix rule.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        /**
         * 2131034120 = 0x7F050008, the eighth and last bool id.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    }

    /**
     * Attribute ids, type byte 0x04: 2130968577 - 2130706432 = 262145 = 0x040001. An attr id names
     * a theme or style attribute; callers resolve it against a Theme, for example with
     * Theme.resolveAttribute or Context.obtainStyledAttributes, to reach the value. The literals
     * switch from decimal to hex after buttonBarNeutralButtonStyle and back to decimal at prompt
     * without a break in the count, and all those fields sit inside this class up to its closing
     * brace after zoomEnabled.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        /**
         * ad_marker_color (2130968611) comes after activityChooserViewStyle (2130968610) because
         * "ac" sorts before "ad".
         */
        @AttrRes
        public static final int ad_marker_color = 2130968611;
        @AttrRes
        public static final int ad_marker_width = 2130968612;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968613;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968614;
        @AttrRes
        public static final int alertDialogStyle = 2130968615;
        @AttrRes
        public static final int alertDialogTheme = 2130968616;
        @AttrRes
        public static final int align = 2130968617;
        @AttrRes
        public static final int allowStacking = 2130968618;
        /**
         * alpha (2130968619) and alphabeticModifiers (2130968620) are adjacent by the prefix rule.
         */
        @AttrRes
        public static final int alpha = 2130968619;
        @AttrRes
        public static final int alphabeticModifiers = 2130968620;
        @AttrRes
        public static final int arrowHeadLength = 2130968621;
        @AttrRes
        public static final int arrowShaftLength = 2130968622;
        @AttrRes
        public static final int assetName = 2130968623;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968624;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968625;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968626;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968627;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968628;
        @AttrRes
        public static final int autoSizeTextType = 2130968629;
        @AttrRes
        public static final int background = 2130968630;
        @AttrRes
        public static final int backgroundSplit = 2130968631;
        @AttrRes
        public static final int backgroundStacked = 2130968632;
        @AttrRes
        public static final int backgroundTint = 2130968633;
        @AttrRes
        public static final int backgroundTintMode = 2130968634;
        @AttrRes
        public static final int barLength = 2130968635;
        @AttrRes
        public static final int barSize = 2130968636;
        /**
         * bar_height (2130968637) follows barSize (2130968636) since 'S' (0x53) is below '_'
         * (0x5F), and precedes barrierAllowsGoneWidgets (2130968638) since '_' is below 'r'
         * (0x72).
         */
        @AttrRes
        public static final int bar_height = 2130968637;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968638;
        @AttrRes
        public static final int barrierDirection = 2130968639;
        @AttrRes
        public static final int behavior_autoHide = 2130968640;
        @AttrRes
        public static final int behavior_hideable = 2130968641;
        @AttrRes
        public static final int behavior_overlapTop = 2130968642;
        @AttrRes
        public static final int behavior_peekHeight = 2130968643;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968644;
        @AttrRes
        public static final int borderWidth = 2130968645;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968646;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968647;
        @AttrRes
        public static final int bottomSheetStyle = 2130968648;
        @AttrRes
        public static final int buffered_color = 2130968649;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968650;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968651;
        /**
         * buttonBarNeutralButtonStyle is 2130968652 = 0x7F04004C; the next field is written as
         * 0x7f04004d, so the hex block continues the same count.
         */
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968652;

        /**
         * Generated resource class. The nested attr group lists attribute resource identifiers
         * as annotated integer constants.
         */
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 0x7f04004d;

    /**
     * buttonBarStyle (0x7f04004e) follows the two buttonBar...ButtonStyle names because
     * "buttonBarP" sorts before "buttonBarS". The smaller indent does not move it out of R2.attr.
     */
    @AttrRes
    public static final int buttonBarStyle = 0x7f04004e;

    @AttrRes
    public static final int buttonGravity = 0x7f04004f;

    @AttrRes
    public static final int buttonIconDimen = 0x7f040050;

    @AttrRes
    public static final int buttonPanelSideLayout = 0x7f040051;

    @AttrRes
    public static final int buttonStyle = 0x7f040052;

    @AttrRes
    public static final int buttonStyleSmall = 0x7f040053;

    @AttrRes
    public static final int buttonTint = 0x7f040054;

    @AttrRes
    public static final int buttonTintMode = 0x7f040055;

    @AttrRes
    public static final int cardBackgroundColor = 0x7f040056;

    @AttrRes
    public static final int cardCornerRadius = 0x7f040057;

    @AttrRes
    public static final int cardElevation = 0x7f040058;

    @AttrRes
    public static final int cardMaxElevation = 0x7f040059;

    @AttrRes
    public static final int cardPreventCornerOverlap = 0x7f04005a;

    @AttrRes
    public static final int cardUseCompatPadding = 0x7f04005b;

    @AttrRes
    public static final int chainUseRtl = 0x7f04005c;

    @AttrRes
    public static final int checkboxStyle = 0x7f04005d;

    @AttrRes
    public static final int checkedTextViewStyle = 0x7f04005e;

    @AttrRes
    public static final int closeIcon = 0x7f04005f;

    @AttrRes
    public static final int closeItemLayout = 0x7f040060;

    @AttrRes
    public static final int collapseContentDescription = 0x7f040061;

    @AttrRes
    public static final int collapseIcon = 0x7f040062;

    @AttrRes
    public static final int collapsedTitleGravity = 0x7f040063;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f040064;

    /**
     * R2.attr.color (0x7f040065) is a field inside the attr class and has nothing to do with the
     * nested class R2.color; written in full it cannot be confused with that class.
     */
    @AttrRes
    public static final int color = 0x7f040065;

    @AttrRes
    public static final int colorAccent = 0x7f040066;

    @AttrRes
    public static final int colorBackgroundFloating = 0x7f040067;

    @AttrRes
    public static final int colorButtonNormal = 0x7f040068;

    @AttrRes
    public static final int colorControlActivated = 0x7f040069;

    @AttrRes
    public static final int colorControlHighlight = 0x7f04006a;

    @AttrRes
    public static final int colorControlNormal = 0x7f04006b;

    @AttrRes
    public static final int colorError = 0x7f04006c;

    @AttrRes
    public static final int colorPrimary = 0x7f04006d;

    @AttrRes
    public static final int colorPrimaryDark = 0x7f04006e;

    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f04006f;

    @AttrRes
    public static final int commitIcon = 0x7f040070;

    @AttrRes
    public static final int commonbp_init_lazy_item_offset = 0x7f040071;

    @AttrRes
    public static final int constraintSet = 0x7f040072;

    @AttrRes
    public static final int constraint_referenced_ids = 0x7f040073;

    @AttrRes
    public static final int content = 0x7f040074;

    @AttrRes
    public static final int contentDescription = 0x7f040075;

    @AttrRes
    public static final int contentInsetEnd = 0x7f040076;

    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f040077;

    @AttrRes
    public static final int contentInsetLeft = 0x7f040078;

    @AttrRes
    public static final int contentInsetRight = 0x7f040079;

    @AttrRes
    public static final int contentInsetStart = 0x7f04007a;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f04007b;

    @AttrRes
    public static final int contentPadding = 0x7f04007c;

    @AttrRes
    public static final int contentPaddingBottom = 0x7f04007d;

    @AttrRes
    public static final int contentPaddingLeft = 0x7f04007e;

    @AttrRes
    public static final int contentPaddingRight = 0x7f04007f;

    @AttrRes
    public static final int contentPaddingTop = 0x7f040080;

    @AttrRes
    public static final int contentScrim = 0x7f040081;

    @AttrRes
    public static final int controlBackground = 0x7f040082;

    @AttrRes
    public static final int controller_layout_id = 0x7f040083;

    @AttrRes
    public static final int coordinatorLayoutStyle = 0x7f040084;

    @AttrRes
    public static final int count = 0x7f040085;

    @AttrRes
    public static final int counterEnabled = 0x7f040086;

    @AttrRes
    public static final int counterMaxLength = 0x7f040087;

    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f040088;

    @AttrRes
    public static final int counterTextAppearance = 0x7f040089;

    @AttrRes
    public static final int customNavigationLayout = 0x7f04008a;

    @AttrRes
    public static final int defaultQueryHint = 0x7f04008b;

    @AttrRes
    public static final int default_artwork = 0x7f04008c;

    @AttrRes
    public static final int dialogPreferredPadding = 0x7f04008d;

    @AttrRes
    public static final int dialogTheme = 0x7f04008e;

    @AttrRes
    public static final int disableChildrenWhenDisabled = 0x7f04008f;

    @AttrRes
    public static final int displayOptions = 0x7f040090;

    @AttrRes
    public static final int divider = 0x7f040091;

    @AttrRes
    public static final int dividerHorizontal = 0x7f040092;

    @AttrRes
    public static final int dividerPadding = 0x7f040093;

    @AttrRes
    public static final int dividerVertical = 0x7f040094;

    /**
     * drawableSize (0x95) precedes drawable_left (0x96) because 'S' (0x53) sorts below '_' (0x5F).
     */
    @AttrRes
    public static final int drawableSize = 0x7f040095;

    @AttrRes
    public static final int drawable_left = 0x7f040096;

    @AttrRes
    public static final int drawable_right = 0x7f040097;

    @AttrRes
    public static final int drawerArrowStyle = 0x7f040098;

    @AttrRes
    public static final int dropDownListViewStyle = 0x7f040099;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f04009a;

    @AttrRes
    public static final int editTextBackground = 0x7f04009b;

    @AttrRes
    public static final int editTextColor = 0x7f04009c;

    @AttrRes
    public static final int editTextStyle = 0x7f04009d;

    @AttrRes
    public static final int elevation = 0x7f04009e;

    /**
     * emoji_progress (0x9f) sorts before emojiconAlignment (0xa2) because, after the shared
     * "emoji", '_' (0x5F) is below 'c' (0x63).
     */
    @AttrRes
    public static final int emoji_progress = 0x7f04009f;

    @AttrRes
    public static final int emoji_shapeColor = 0x7f0400a0;

    @AttrRes
    public static final int emoji_startPosition = 0x7f0400a1;

    @AttrRes
    public static final int emojiconAlignment = 0x7f0400a2;

    @AttrRes
    public static final int emojiconGridViewStyle = 0x7f0400a3;

    @AttrRes
    public static final int emojiconSize = 0x7f0400a4;

    @AttrRes
    public static final int emojiconTextLength = 0x7f0400a5;

    @AttrRes
    public static final int emojiconTextStart = 0x7f0400a6;

    @AttrRes
    public static final int emojiconUseSystemDefault = 0x7f0400a7;

    @AttrRes
    public static final int emptyVisibility = 0x7f0400a8;

    @AttrRes
    public static final int errorEnabled = 0x7f0400a9;

    @AttrRes
    public static final int errorTextAppearance = 0x7f0400aa;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f0400ab;

    @AttrRes
    public static final int expanded = 0x7f0400ac;

    @AttrRes
    public static final int expandedTitleGravity = 0x7f0400ad;

    @AttrRes
    public static final int expandedTitleMargin = 0x7f0400ae;

    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f0400af;

    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f0400b0;

    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f0400b1;

    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f0400b2;

    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f0400b3;

    @AttrRes
    public static final int fabSize = 0x7f0400b4;

    @AttrRes
    public static final int fastScrollEnabled = 0x7f0400b5;

    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f0400b6;

    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f0400b7;

    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f0400b8;

    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f0400b9;

    /**
     * fastforward_increment (0xba) follows fastScrollVerticalTrackDrawable (0xb9) because 'S'
     * (0x53) sorts below 'f' (0x66).
     */
    @AttrRes
    public static final int fastforward_increment = 0x7f0400ba;

    @AttrRes
    public static final int font = 0x7f0400bb;

    @AttrRes
    public static final int fontFamily = 0x7f0400bc;

    @AttrRes
    public static final int fontProviderAuthority = 0x7f0400bd;

    @AttrRes
    public static final int fontProviderCerts = 0x7f0400be;

    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f0400bf;

    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f0400c0;

    @AttrRes
    public static final int fontProviderPackage = 0x7f0400c1;

    @AttrRes
    public static final int fontProviderQuery = 0x7f0400c2;

    @AttrRes
    public static final int fontStyle = 0x7f0400c3;

    @AttrRes
    public static final int fontWeight = 0x7f0400c4;

    @AttrRes
    public static final int foregroundInsidePadding = 0x7f0400c5;

    @AttrRes
    public static final int freezesAnimation = 0x7f0400c6;

    @AttrRes
    public static final int gapBetweenBars = 0x7f0400c7;

    @AttrRes
    public static final int goIcon = 0x7f0400c8;

    @AttrRes
    public static final int headerLayout = 0x7f0400c9;

    @AttrRes
    public static final int height = 0x7f0400ca;

    @AttrRes
    public static final int hideOnContentScroll = 0x7f0400cb;

    /**
     * hide_on_touch (0xcc) follows hideOnContentScroll (0xcb) because 'O' (0x4F) sorts below '_'
     * (0x5F).
     */
    @AttrRes
    public static final int hide_on_touch = 0x7f0400cc;

    @AttrRes
    public static final int hintAnimationEnabled = 0x7f0400cd;

    @AttrRes
    public static final int hintEnabled = 0x7f0400ce;

    @AttrRes
    public static final int hintTextAppearance = 0x7f0400cf;

    @AttrRes
    public static final int homeAsUpIndicator = 0x7f0400d0;

    @AttrRes
    public static final int homeLayout = 0x7f0400d1;

    @AttrRes
    public static final int icon = 0x7f0400d2;

    @AttrRes
    public static final int iconTint = 0x7f0400d3;

    @AttrRes
    public static final int iconTintMode = 0x7f0400d4;

    @AttrRes
    public static final int iconifiedByDefault = 0x7f0400d5;

    @AttrRes
    public static final int imageButtonStyle = 0x7f0400d6;

    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f0400d7;

    @AttrRes
    public static final int initialActivityCount = 0x7f0400d8;

    @AttrRes
    public static final int insetForeground = 0x7f0400d9;

    @AttrRes
    public static final int isLightTheme = 0x7f0400da;

    @AttrRes
    public static final int itemBackground = 0x7f0400db;

    @AttrRes
    public static final int itemIconTint = 0x7f0400dc;

    @AttrRes
    public static final int itemPadding = 0x7f0400dd;

    @AttrRes
    public static final int itemTextAppearance = 0x7f0400de;

    @AttrRes
    public static final int itemTextColor = 0x7f0400df;

    @AttrRes
    public static final int keylines = 0x7f0400e0;

    @AttrRes
    public static final int layout = 0x7f0400e1;

    @AttrRes
    public static final int layoutManager = 0x7f0400e2;

    @AttrRes
    public static final int layout_anchor = 0x7f0400e3;

    @AttrRes
    public static final int layout_anchorGravity = 0x7f0400e4;

    @AttrRes
    public static final int layout_behavior = 0x7f0400e5;

    @AttrRes
    public static final int layout_collapseMode = 0x7f0400e6;

    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f0400e7;

    @AttrRes
    public static final int layout_constrainedHeight = 0x7f0400e8;

    @AttrRes
    public static final int layout_constrainedWidth = 0x7f0400e9;

    /**
     * The layout_constraint attributes run from 0xea to 0x110 in plain name order; the edge or
     * axis a name mentions plays no part in its value.
     */
    @AttrRes
    public static final int layout_constraintBaseline_creator = 0x7f0400ea;

    @AttrRes
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f0400eb;

    @AttrRes
    public static final int layout_constraintBottom_creator = 0x7f0400ec;

    @AttrRes
    public static final int layout_constraintBottom_toBottomOf = 0x7f0400ed;

    @AttrRes
    public static final int layout_constraintBottom_toTopOf = 0x7f0400ee;

    @AttrRes
    public static final int layout_constraintCircle = 0x7f0400ef;

    @AttrRes
    public static final int layout_constraintCircleAngle = 0x7f0400f0;

    @AttrRes
    public static final int layout_constraintCircleRadius = 0x7f0400f1;

    @AttrRes
    public static final int layout_constraintDimensionRatio = 0x7f0400f2;

    @AttrRes
    public static final int layout_constraintEnd_toEndOf = 0x7f0400f3;

    @AttrRes
    public static final int layout_constraintEnd_toStartOf = 0x7f0400f4;

    @AttrRes
    public static final int layout_constraintGuide_begin = 0x7f0400f5;

    @AttrRes
    public static final int layout_constraintGuide_end = 0x7f0400f6;

    @AttrRes
    public static final int layout_constraintGuide_percent = 0x7f0400f7;

    @AttrRes
    public static final int layout_constraintHeight_default = 0x7f0400f8;

    @AttrRes
    public static final int layout_constraintHeight_max = 0x7f0400f9;

    @AttrRes
    public static final int layout_constraintHeight_min = 0x7f0400fa;

    @AttrRes
    public static final int layout_constraintHeight_percent = 0x7f0400fb;

    @AttrRes
    public static final int layout_constraintHorizontal_bias = 0x7f0400fc;

    @AttrRes
    public static final int layout_constraintHorizontal_chainStyle = 0x7f0400fd;

    @AttrRes
    public static final int layout_constraintHorizontal_weight = 0x7f0400fe;

    @AttrRes
    public static final int layout_constraintLeft_creator = 0x7f0400ff;

    @AttrRes
    public static final int layout_constraintLeft_toLeftOf = 0x7f040100;

    @AttrRes
    public static final int layout_constraintLeft_toRightOf = 0x7f040101;

    @AttrRes
    public static final int layout_constraintRight_creator = 0x7f040102;

    @AttrRes
    public static final int layout_constraintRight_toLeftOf = 0x7f040103;

    @AttrRes
    public static final int layout_constraintRight_toRightOf = 0x7f040104;

    @AttrRes
    public static final int layout_constraintStart_toEndOf = 0x7f040105;

    @AttrRes
    public static final int layout_constraintStart_toStartOf = 0x7f040106;

    @AttrRes
    public static final int layout_constraintTop_creator = 0x7f040107;

    @AttrRes
    public static final int layout_constraintTop_toBottomOf = 0x7f040108;

    @AttrRes
    public static final int layout_constraintTop_toTopOf = 0x7f040109;

    @AttrRes
    public static final int layout_constraintVertical_bias = 0x7f04010a;

    @AttrRes
    public static final int layout_constraintVertical_chainStyle = 0x7f04010b;

    @AttrRes
    public static final int layout_constraintVertical_weight = 0x7f04010c;

    @AttrRes
    public static final int layout_constraintWidth_default = 0x7f04010d;

    @AttrRes
    public static final int layout_constraintWidth_max = 0x7f04010e;

    @AttrRes
    public static final int layout_constraintWidth_min = 0x7f04010f;

    @AttrRes
    public static final int layout_constraintWidth_percent = 0x7f040110;

    @AttrRes
    public static final int layout_dodgeInsetEdges = 0x7f040111;

    @AttrRes
    public static final int layout_editor_absoluteX = 0x7f040112;

    @AttrRes
    public static final int layout_editor_absoluteY = 0x7f040113;

    @AttrRes
    public static final int layout_goneMarginBottom = 0x7f040114;

    @AttrRes
    public static final int layout_goneMarginEnd = 0x7f040115;

    @AttrRes
    public static final int layout_goneMarginLeft = 0x7f040116;

    @AttrRes
    public static final int layout_goneMarginRight = 0x7f040117;

    @AttrRes
    public static final int layout_goneMarginStart = 0x7f040118;

    @AttrRes
    public static final int layout_goneMarginTop = 0x7f040119;

    @AttrRes
    public static final int layout_insetEdge = 0x7f04011a;

    @AttrRes
    public static final int layout_keyline = 0x7f04011b;

    @AttrRes
    public static final int layout_optimizationLevel = 0x7f04011c;

    @AttrRes
    public static final int layout_scrollFlags = 0x7f04011d;

    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f04011e;

    @AttrRes
    public static final int layout_srlBackgroundColor = 0x7f04011f;

    @AttrRes
    public static final int layout_srlSpinnerStyle = 0x7f040120;

    @AttrRes
    public static final int lines = 0x7f040121;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f040122;

    @AttrRes
    public static final int listDividerAlertDialog = 0x7f040123;

    @AttrRes
    public static final int listItemLayout = 0x7f040124;

    @AttrRes
    public static final int listLayout = 0x7f040125;

    @AttrRes
    public static final int listMenuViewStyle = 0x7f040126;

    @AttrRes
    public static final int listPopupWindowStyle = 0x7f040127;

    @AttrRes
    public static final int listPreferredItemHeight = 0x7f040128;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f040129;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f04012a;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f04012b;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f04012c;

    @AttrRes
    public static final int logo = 0x7f04012d;

    @AttrRes
    public static final int logoDescription = 0x7f04012e;

    /**
     * The lottie_ attributes take 0x12f to 0x13a in name order; lottie_repeatCount (0x137)
     * precedes lottie_repeatMode (0x138) since 'C' sorts below 'M'.
     */
    @AttrRes
    public static final int lottie_autoPlay = 0x7f04012f;

    @AttrRes
    public static final int lottie_colorFilter = 0x7f040130;

    @AttrRes
    public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f040131;

    @AttrRes
    public static final int lottie_fileName = 0x7f040132;

    @AttrRes
    public static final int lottie_imageAssetsFolder = 0x7f040133;

    @AttrRes
    public static final int lottie_loop = 0x7f040134;

    @AttrRes
    public static final int lottie_progress = 0x7f040135;

    @AttrRes
    public static final int lottie_rawRes = 0x7f040136;

    @AttrRes
    public static final int lottie_repeatCount = 0x7f040137;

    @AttrRes
    public static final int lottie_repeatMode = 0x7f040138;

    @AttrRes
    public static final int lottie_scale = 0x7f040139;

    @AttrRes
    public static final int lottie_url = 0x7f04013a;

    @AttrRes
    public static final int maxActionInlineWidth = 0x7f04013b;

    @AttrRes
    public static final int maxButtonHeight = 0x7f04013c;

    @AttrRes
    public static final int max_size = 0x7f04013d;

    @AttrRes
    public static final int measureWithLargestChild = 0x7f04013e;

    @AttrRes
    public static final int menu = 0x7f04013f;

    @AttrRes
    public static final int middleBarArrowSize = 0x7f040140;

    @AttrRes
    public static final int min_size = 0x7f040141;

    @AttrRes
    public static final int multiChoiceItemLayout = 0x7f040142;

    @AttrRes
    public static final int nameColor = 0x7f040143;

    @AttrRes
    public static final int navigationContentDescription = 0x7f040144;

    @AttrRes
    public static final int navigationIcon = 0x7f040145;

    @AttrRes
    public static final int navigationMode = 0x7f040146;

    @AttrRes
    public static final int needAlignCenter = 0x7f040147;

    @AttrRes
    public static final int neesWhite = 0x7f040148;

    @AttrRes
    public static final int numericModifiers = 0x7f040149;

    @AttrRes
    public static final int overlapAnchor = 0x7f04014a;

    @AttrRes
    public static final int paddingBottomNoButtons = 0x7f04014b;

    @AttrRes
    public static final int paddingEnd = 0x7f04014c;

    @AttrRes
    public static final int paddingStart = 0x7f04014d;

    @AttrRes
    public static final int paddingTopNoTitle = 0x7f04014e;

    @AttrRes
    public static final int panEnabled = 0x7f04014f;

    @AttrRes
    public static final int panelBackground = 0x7f040150;

    @AttrRes
    public static final int panelMenuListTheme = 0x7f040151;

    @AttrRes
    public static final int panelMenuListWidth = 0x7f040152;

    @AttrRes
    public static final int passwordToggleContentDescription = 0x7f040153;

    @AttrRes
    public static final int passwordToggleDrawable = 0x7f040154;

    @AttrRes
    public static final int passwordToggleEnabled = 0x7f040155;

    @AttrRes
    public static final int passwordToggleTint = 0x7f040156;

    @AttrRes
    public static final int passwordToggleTintMode = 0x7f040157;

    /**
     * The picture_ attributes begin at 0x158; picture_ac_preview_bottom_bg leads because "ac"
     * sorts before "ar" in picture_arrow_down_icon.
     */
    @AttrRes
    public static final int picture_ac_preview_bottom_bg = 0x7f040158;

    @AttrRes
    public static final int picture_ac_preview_complete_textColor = 0x7f040159;

    @AttrRes
    public static final int picture_ac_preview_title_bg = 0x7f04015a;

    @AttrRes
    public static final int picture_ac_preview_title_textColor = 0x7f04015b;

    @AttrRes
    public static final int picture_arrow_down_icon = 0x7f04015c;

    @AttrRes
    public static final int picture_arrow_up_icon = 0x7f04015d;

    @AttrRes
    public static final int picture_bottom_bg = 0x7f04015e;

    @AttrRes
    public static final int picture_checked_num_style = 0x7f04015f;

    @AttrRes
    public static final int picture_checked_style = 0x7f040160;

    @AttrRes
    public static final int picture_complete_textColor = 0x7f040161;

    @AttrRes
    public static final int picture_crop_status_color = 0x7f040162;

    @AttrRes
    public static final int picture_crop_title_color = 0x7f040163;

    @AttrRes
    public static final int picture_crop_toolbar_bg = 0x7f040164;

    @AttrRes
    public static final int picture_folder_checked_dot = 0x7f040165;

    @AttrRes
    public static final int picture_leftBack_icon = 0x7f040166;

    @AttrRes
    public static final int picture_num_style = 0x7f040167;

    @AttrRes
    public static final int picture_preview_leftBack_icon = 0x7f040168;

    @AttrRes
    public static final int picture_preview_textColor = 0x7f040169;

    @AttrRes
    public static final int picture_right_textColor = 0x7f04016a;

    @AttrRes
    public static final int picture_statusFontColor = 0x7f04016b;

    @AttrRes
    public static final int picture_status_color = 0x7f04016c;

    @AttrRes
    public static final int picture_style_checkNumMode = 0x7f04016d;

    @AttrRes
    public static final int picture_style_numComplete = 0x7f04016e;

    @AttrRes
    public static final int picture_title_textColor = 0x7f04016f;

    @AttrRes
    public static final int played_color = 0x7f040170;

    @AttrRes
    public static final int player_layout_id = 0x7f040171;

    @AttrRes
    public static final int popupMenuStyle = 0x7f040172;

    @AttrRes
    public static final int popupPromptView = 0x7f040173;

    @AttrRes
    public static final int popupTheme = 0x7f040174;

    @AttrRes
    public static final int popupWindowStyle = 0x7f040175;

    @AttrRes
    public static final int preserveIconSpacing = 0x7f040176;

    @AttrRes
    public static final int pressedTranslationZ = 0x7f040177;

    @AttrRes
    public static final int progressBarPadding = 0x7f040178;

    @AttrRes
    public static final int progressBarStyle = 0x7f040179;

        /**
         * prompt is 2130968954; subtracting 2130968576 gives 378 = 0x17A, so it is 0x7F04017A and
         * follows progressBarStyle at 0x7f040179 even though the literal style changes back to
         * decimal.
         */
        @AttrRes
        public static final int prompt = 2130968954;
        @AttrRes
        public static final int psb_backgroundColor = 2130968955;
        @AttrRes
        public static final int psb_max = 2130968956;
        @AttrRes
        public static final int psb_progress = 2130968957;
        @AttrRes
        public static final int psb_progressColor = 2130968958;
        @AttrRes
        public static final int psb_progressHeight = 2130968959;
        @AttrRes
        public static final int psb_thumbBackground = 2130968960;
        @AttrRes
        public static final int queryBackground = 2130968961;
        @AttrRes
        public static final int queryHint = 2130968962;
        @AttrRes
        public static final int quickScaleEnabled = 2130968963;
        @AttrRes
        public static final int radioButtonStyle = 2130968964;
        @AttrRes
        public static final int ratingBarStyle = 2130968965;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968966;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968967;
        @AttrRes
        public static final int resize_mode = 2130968968;
        @AttrRes
        public static final int reverseLayout = 2130968969;
        @AttrRes
        public static final int rewind_increment = 2130968970;
        @AttrRes
        public static final int rippleColor = 2130968971;
        @AttrRes
        public static final int scrimAnimationDuration = 2130968972;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968973;
        @AttrRes
        public static final int scrubber_color = 2130968974;
        @AttrRes
        public static final int scrubber_disabled_size = 2130968975;
        @AttrRes
        public static final int scrubber_dragged_size = 2130968976;
        @AttrRes
        public static final int scrubber_enabled_size = 2130968977;
        @AttrRes
        public static final int searchHintIcon = 2130968978;
        @AttrRes
        public static final int searchIcon = 2130968979;
        @AttrRes
        public static final int searchViewStyle = 2130968980;
        @AttrRes
        public static final int seekBarStyle = 2130968981;
        @AttrRes
        public static final int selectableItemBackground = 2130968982;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968983;
        @AttrRes
        public static final int showAsAction = 2130968984;
        @AttrRes
        public static final int showDividers = 2130968985;
        @AttrRes
        public static final int showText = 2130968986;
        @AttrRes
        public static final int showTitle = 2130968987;
        @AttrRes
        public static final int show_timeout = 2130968988;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968989;
        @AttrRes
        public static final int spanCount = 2130968990;
        @AttrRes
        public static final int speed = 2130968991;
        @AttrRes
        public static final int spinBars = 2130968992;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968993;
        @AttrRes
        public static final int spinnerMode = 2130968994;
        @AttrRes
        public static final int spinnerStyle = 2130968995;
        @AttrRes
        public static final int splitTrack = 2130968996;
        @AttrRes
        public static final int src = 2130968997;
        @AttrRes
        public static final int srcCompat = 2130968998;
        /**
         * srlAccentColor (2130968999) opens the srl attributes; it follows srcCompat (2130968998)
         * because "src" sorts before "srl".
         */
        @AttrRes
        public static final int srlAccentColor = 2130968999;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130969000;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130969001;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130969002;
        @AttrRes
        public static final int srlDragRate = 2130969003;
        @AttrRes
        public static final int srlDrawableArrow = 2130969004;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130969005;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130969006;
        @AttrRes
        public static final int srlDrawableProgress = 2130969007;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130969008;
        @AttrRes
        public static final int srlDrawableSize = 2130969009;
        @AttrRes
        public static final int srlEnableAutoLoadmore = 2130969010;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130969011;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130969012;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130969013;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130969014;
        @AttrRes
        public static final int srlEnableLastTime = 2130969015;
        @AttrRes
        public static final int srlEnableLoadmore = 2130969016;
        @AttrRes
        public static final int srlEnableLoadmoreWhenContentNotFull = 2130969017;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130969018;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130969019;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130969020;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130969021;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130969022;
        @AttrRes
        public static final int srlEnableRefresh = 2130969023;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130969024;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130969025;
        @AttrRes
        public static final int srlFinishDuration = 2130969026;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130969027;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130969028;
        @AttrRes
        public static final int srlFooterHeight = 2130969029;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130969030;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130969031;
        @AttrRes
        public static final int srlHeaderHeight = 2130969032;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130969033;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130969034;
        @AttrRes
        public static final int srlPrimaryColor = 2130969035;
        @AttrRes
        public static final int srlReboundDuration = 2130969036;
        @AttrRes
        public static final int srlTextSizeTime = 2130969037;
        @AttrRes
        public static final int srlTextSizeTitle = 2130969038;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130969039;
        @AttrRes
        public static final int stackFromEnd = 2130969040;
        @AttrRes
        public static final int state_above_anchor = 2130969041;
        @AttrRes
        public static final int state_collapsed = 2130969042;
        @AttrRes
        public static final int state_collapsible = 2130969043;
        @AttrRes
        public static final int statusBarBackground = 2130969044;
        @AttrRes
        public static final int statusBarScrim = 2130969045;
        @AttrRes
        public static final int subMenuArrow = 2130969046;
        @AttrRes
        public static final int submitBackground = 2130969047;
        @AttrRes
        public static final int subtitle = 2130969048;
        @AttrRes
        public static final int subtitleTextAppearance = 2130969049;
        @AttrRes
        public static final int subtitleTextColor = 2130969050;
        @AttrRes
        public static final int subtitleTextStyle = 2130969051;
        @AttrRes
        public static final int suggestionRowLayout = 2130969052;
        @AttrRes
        public static final int surface_type = 2130969053;
        @AttrRes
        public static final int switchMinWidth = 2130969054;
        @AttrRes
        public static final int switchPadding = 2130969055;
        @AttrRes
        public static final int switchStyle = 2130969056;
        @AttrRes
        public static final int switchTextAppearance = 2130969057;
        @AttrRes
        public static final int tabBackground = 2130969058;
        @AttrRes
        public static final int tabContentStart = 2130969059;
        @AttrRes
        public static final int tabGravity = 2130969060;
        @AttrRes
        public static final int tabIndicatorColor = 2130969061;
        @AttrRes
        public static final int tabIndicatorHeight = 2130969062;
        @AttrRes
        public static final int tabMaxWidth = 2130969063;
        @AttrRes
        public static final int tabMinWidth = 2130969064;
        @AttrRes
        public static final int tabMode = 2130969065;
        @AttrRes
        public static final int tabPadding = 2130969066;
        @AttrRes
        public static final int tabPaddingBottom = 2130969067;
        @AttrRes
        public static final int tabPaddingEnd = 2130969068;
        @AttrRes
        public static final int tabPaddingStart = 2130969069;
        @AttrRes
        public static final int tabPaddingTop = 2130969070;
        @AttrRes
        public static final int tabSelectedTextColor = 2130969071;
        @AttrRes
        public static final int tabTextAppearance = 2130969072;
        @AttrRes
        public static final int tabTextColor = 2130969073;
        /**
         * taoche_autoPlaying is 2130968576 + 498 = 0x7F0401F2, the first taoche_ attribute.
         */
        @AttrRes
        public static final int taoche_autoPlaying = 2130969074;
        @AttrRes
        public static final int taoche_bottomEnabled = 2130969075;
        @AttrRes
        public static final int taoche_bottomLeftEnabled = 2130969076;
        @AttrRes
        public static final int taoche_bottomRightEnabled = 2130969077;
        @AttrRes
        public static final int taoche_cells = 2130969078;
        @AttrRes
        public static final int taoche_centerScale = 2130969079;
        @AttrRes
        public static final int taoche_changeStateOnTap = 2130969080;
        @AttrRes
        public static final int taoche_cornerRadius = 2130969081;
        @AttrRes
        public static final int taoche_degree = 2130969082;
        @AttrRes
        public static final int taoche_dividerWidth = 2130969083;
        @AttrRes
        public static final int taoche_empty_layout = 2130969084;
        @AttrRes
        public static final int taoche_error_layout = 2130969085;
        @AttrRes
        public static final int taoche_header_vp_topOffset = 2130969086;
        @AttrRes
        public static final int taoche_hvp_topOffset = 2130969087;
        @AttrRes
        public static final int taoche_indicatorGravity = 2130969088;
        @AttrRes
        public static final int taoche_indicatorMarginBottom = 2130969089;
        @AttrRes
        public static final int taoche_indicatorMarginLeft = 2130969090;
        @AttrRes
        public static final int taoche_indicatorMarginRight = 2130969091;
        @AttrRes
        public static final int taoche_indicatorSelectedSrc = 2130969092;
        @AttrRes
        public static final int taoche_indicatorSpace = 2130969093;
        @AttrRes
        public static final int taoche_indicatorUnselectedSrc = 2130969094;
        @AttrRes
        public static final int taoche_indicator_color = 2130969095;
        @AttrRes
        public static final int taoche_indicator_height = 2130969096;
        @AttrRes
        public static final int taoche_indicator_width = 2130969097;
        @AttrRes
        public static final int taoche_interval = 2130969098;
        @AttrRes
        public static final int taoche_itemSpace = 2130969099;
        @AttrRes
        public static final int taoche_lineColorEdge = 2130969100;
        @AttrRes
        public static final int taoche_lineColorSelected = 2130969101;
        @AttrRes
        public static final int taoche_load_more_failed_layout = 2130969102;
        @AttrRes
        public static final int taoche_load_more_layout = 2130969103;
        @AttrRes
        public static final int taoche_loading_layout = 2130969104;
        @AttrRes
        public static final int taoche_max = 2130969105;
        @AttrRes
        public static final int taoche_max_select = 2130969106;
        @AttrRes
        public static final int taoche_min = 2130969107;
        @AttrRes
        public static final int taoche_moveSpeed = 2130969108;
        @AttrRes
        public static final int taoche_no_more_layout = 2130969109;
        @AttrRes
        public static final int taoche_offsetDistance = 2130969110;
        @AttrRes
        public static final int taoche_orientation = 2130969111;
        @AttrRes
        public static final int taoche_previewOffsetDistance = 2130969112;
        @AttrRes
        public static final int taoche_reserve = 2130969113;
        /**
         * The taoche_rsb_ attributes run from 2130969114 to 2130969146, thirty-three entries in
         * name order, from taoche_rsb_indicator_arrow_size to taoche_rsb_tick_mark_text_size.
         */
        @AttrRes
        public static final int taoche_rsb_indicator_arrow_size = 2130969114;
        @AttrRes
        public static final int taoche_rsb_indicator_background_color = 2130969115;
        @AttrRes
        public static final int taoche_rsb_indicator_drawable = 2130969116;
        @AttrRes
        public static final int taoche_rsb_indicator_height = 2130969117;
        @AttrRes
        public static final int taoche_rsb_indicator_margin = 2130969118;
        @AttrRes
        public static final int taoche_rsb_indicator_padding_bottom = 2130969119;
        @AttrRes
        public static final int taoche_rsb_indicator_padding_left = 2130969120;
        @AttrRes
        public static final int taoche_rsb_indicator_padding_right = 2130969121;
        @AttrRes
        public static final int taoche_rsb_indicator_padding_top = 2130969122;
        @AttrRes
        public static final int taoche_rsb_indicator_show_mode = 2130969123;
        @AttrRes
        public static final int taoche_rsb_indicator_text_color = 2130969124;
        @AttrRes
        public static final int taoche_rsb_indicator_text_size = 2130969125;
        @AttrRes
        public static final int taoche_rsb_indicator_width = 2130969126;
        @AttrRes
        public static final int taoche_rsb_max = 2130969127;
        @AttrRes
        public static final int taoche_rsb_min = 2130969128;
        @AttrRes
        public static final int taoche_rsb_mode = 2130969129;
        @AttrRes
        public static final int taoche_rsb_orientation = 2130969130;
        @AttrRes
        public static final int taoche_rsb_progress_color = 2130969131;
        @AttrRes
        public static final int taoche_rsb_progress_default_color = 2130969132;
        @AttrRes
        public static final int taoche_rsb_progress_height = 2130969133;
        @AttrRes
        public static final int taoche_rsb_progress_radius = 2130969134;
        @AttrRes
        public static final int taoche_rsb_range_interval = 2130969135;
        @AttrRes
        public static final int taoche_rsb_thumb_drawable = 2130969136;
        @AttrRes
        public static final int taoche_rsb_thumb_inactivated_drawable = 2130969137;
        @AttrRes
        public static final int taoche_rsb_thumb_size = 2130969138;
        @AttrRes
        public static final int taoche_rsb_tick_mark_gravity = 2130969139;
        @AttrRes
        public static final int taoche_rsb_tick_mark_in_range_text_color = 2130969140;
        @AttrRes
        public static final int taoche_rsb_tick_mark_mode = 2130969141;
        @AttrRes
        public static final int taoche_rsb_tick_mark_number = 2130969142;
        @AttrRes
        public static final int taoche_rsb_tick_mark_text_array = 2130969143;
        @AttrRes
        public static final int taoche_rsb_tick_mark_text_color = 2130969144;
        @AttrRes
        public static final int taoche_rsb_tick_mark_text_margin = 2130969145;
        @AttrRes
        public static final int taoche_rsb_tick_mark_text_size = 2130969146;
        @AttrRes
        public static final int taoche_seekBarResId = 2130969147;
        @AttrRes
        public static final int taoche_shadowDrawable = 2130969148;
        @AttrRes
        public static final int taoche_shadowSize = 2130969149;
        @AttrRes
        public static final int taoche_showIndicator = 2130969150;
        @AttrRes
        public static final int taoche_stickTo = 2130969151;
        @AttrRes
        public static final int taoche_tag_gravity = 2130969152;
        @AttrRes
        public static final int taoche_topEnabled = 2130969153;
        @AttrRes
        public static final int taoche_topLeftEnabled = 2130969154;
        @AttrRes
        public static final int taoche_topRightEnabled = 2130969155;
        /**
         * R2.attr.text (2130969156) is unrelated to R2.id.text (0x7f0c02f5); textAllCaps and the
         * textAppearance names follow it by the prefix rule.
         */
        @AttrRes
        public static final int text = 2130969156;
        @AttrRes
        public static final int textAllCaps = 2130969157;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969158;
        @AttrRes
        public static final int textAppearanceListItem = 2130969159;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969160;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969161;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969162;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969163;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969164;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969165;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969166;
        @AttrRes
        public static final int textColorError = 2130969167;
        @AttrRes
        public static final int textColorSearchUrl = 2130969168;
        @AttrRes
        public static final int textSize = 2130969169;
        @AttrRes
        public static final int text_hint = 2130969170;
        @AttrRes
        public static final int theme = 2130969171;
        @AttrRes
        public static final int thickness = 2130969172;
        @AttrRes
        public static final int thumbTextPadding = 2130969173;
        @AttrRes
        public static final int thumbTint = 2130969174;
        @AttrRes
        public static final int thumbTintMode = 2130969175;
        @AttrRes
        public static final int tickMark = 2130969176;
        @AttrRes
        public static final int tickMarkTint = 2130969177;
        @AttrRes
        public static final int tickMarkTintMode = 2130969178;
        @AttrRes
        public static final int tileBackgroundColor = 2130969179;
        @AttrRes
        public static final int tint = 2130969180;
        @AttrRes
        public static final int tintMode = 2130969181;
        /**
         * R2.attr.title (2130969182) is followed by titleEnabled and then titleMargin
         * (2130969184), titleMarginBottom (2130969185) through titleMarginTop (2130969188), and
         * titleMargins (2130969189), since 'T' sorts below 's'.
         */
        @AttrRes
        public static final int title = 2130969182;
        @AttrRes
        public static final int titleEnabled = 2130969183;
        @AttrRes
        public static final int titleMargin = 2130969184;
        @AttrRes
        public static final int titleMarginBottom = 2130969185;
        @AttrRes
        public static final int titleMarginEnd = 2130969186;
        @AttrRes
        public static final int titleMarginStart = 2130969187;
        @AttrRes
        public static final int titleMarginTop = 2130969188;
        @AttrRes
        public static final int titleMargins = 2130969189;
        @AttrRes
        public static final int titleTextAppearance = 2130969190;
        @AttrRes
        public static final int titleTextColor = 2130969191;
        @AttrRes
        public static final int titleTextStyle = 2130969192;
        @AttrRes
        public static final int toolbarId = 2130969193;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969194;
        @AttrRes
        public static final int toolbarStyle = 2130969195;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969196;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969197;
        @AttrRes
        public static final int tooltipText = 2130969198;
        @AttrRes
        public static final int topBottomBarArrowSize = 2130969199;
        @AttrRes
        public static final int touch_target_height = 2130969200;
        @AttrRes
        public static final int track = 2130969201;
        @AttrRes
        public static final int trackTint = 2130969202;
        @AttrRes
        public static final int trackTintMode = 2130969203;
        @AttrRes
        public static final int ucrop_artv_ratio_title = 2130969204;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 2130969205;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 2130969206;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 2130969207;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 2130969208;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 2130969209;
        @AttrRes
        public static final int ucrop_dimmed_color = 2130969210;
        @AttrRes
        public static final int ucrop_frame_color = 2130969211;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 2130969212;
        @AttrRes
        public static final int ucrop_grid_color = 2130969213;
        @AttrRes
        public static final int ucrop_grid_column_count = 2130969214;
        @AttrRes
        public static final int ucrop_grid_row_count = 2130969215;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 2130969216;
        @AttrRes
        public static final int ucrop_show_frame = 2130969217;
        @AttrRes
        public static final int ucrop_show_grid = 2130969218;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 2130969219;
        @AttrRes
        public static final int unplayed_color = 2130969220;
        @AttrRes
        public static final int useCompatPadding = 2130969221;
        @AttrRes
        public static final int use_artwork = 2130969222;
        @AttrRes
        public static final int use_controller = 2130969223;
        @AttrRes
        public static final int viewInflaterClass = 2130969224;
        @AttrRes
        public static final int voiceIcon = 2130969225;
        @AttrRes
        public static final int windowActionBar = 2130969226;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969227;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969228;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969229;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969230;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969231;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969232;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969233;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969234;
        @AttrRes
        public static final int windowNoTitle = 2130969235;
        /**
         * zoomEnabled is 2130969236 = 0x7F040294 (entry 660), the last attribute id.
         */
        @AttrRes
        public static final int zoomEnabled = 2130969236;
    
    }

    /**
     * Array ids, type byte 0x03: 2130903041 - 2130706432 = 196609 = 0x030001. The contents are
     * read at run time, for example with Resources.getStringArray or Resources.obtainTypedArray;
     * the id only selects the array.
     */
    public static final class array {
        @ArrayRes
        public static final int loading_anim = 2130903041;
        @ArrayRes
        public static final int loading_ptr_anim = 2130903042;
        /**
         * The pref_entries_ ids (2130903043, 2130903044) precede the pref_entry_ ones (2130903045
         * onward) because after "pref_entr", 'i' (0x69) sorts below 'y' (0x79).
         */
        @ArrayRes
        public static final int pref_entries_pixel_format = 2130903043;
        @ArrayRes
        public static final int pref_entries_player = 2130903044;
        @ArrayRes
        public static final int pref_entry_summaries_pixel_format = 2130903045;
        @ArrayRes
        public static final int pref_entry_summaries_player = 2130903046;
        @ArrayRes
        public static final int pref_entry_values_pixel_format = 2130903047;
        @ArrayRes
        public static final int pref_entry_values_player = 2130903048;
        /**
         * taoCheCarPrice is 2130903049 = 0x7F030009, last because 't' sorts after 'p'; its capital
         * letters never reach a comparison.
         */
        @ArrayRes
        public static final int taoCheCarPrice = 2130903049;
    }
}
