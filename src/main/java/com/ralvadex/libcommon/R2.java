package com.ralvadex.libcommon;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Unlike a field that is only assigned at run time, it can be used as an annotation value or a
 * switch case label. The cost is that javac copies the number into every class that reads it. If a
 * value here changes, each class that uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * View ID constants. Each value follows the Android resource ID layout. The top byte 0x7f is
     * the application package, the next byte is the resource type (0x0c for every entry in this
     * class), and the low 16 bits are the entry index. Example: 0x7f0c0001 is type 0x0c, entry 1.
     */
    public static final class id {
        /**
         * Entries are numbered from 0x0001 upward in steps of one, with no gaps. They follow the
         * ASCII order of the names, so names starting with an uppercase letter come before all
         * lowercase ones. A new name placed in sorted order shifts the index of every entry after
         * it. This is why these numbers cannot be kept by hand once a name is added or removed.
         */
        @IdRes
        public static final int FixedBehind = 0x7f0c0001;
        @IdRes
        public static final int FixedFront = 0x7f0c0002;
        @IdRes
        public static final int MatchLayout = 0x7f0c0003;
        @IdRes
        public static final int Scale = 0x7f0c0004;
        @IdRes
        public static final int Translate = 0x7f0c0005;
        /**
         * This entry follows the uppercase names. In ASCII, 'T' (0x54) sorts before 'a' (0x61), so
         * action0 takes index 0x0006 right after Translate at 0x0005.
         */
        @IdRes
        public static final int action0 = 0x7f0c0006;
        @IdRes
        public static final int action_bar = 0x7f0c0007;
        @IdRes
        public static final int action_bar_activity_content = 0x7f0c0008;
        @IdRes
        public static final int action_bar_container = 0x7f0c0009;
        @IdRes
        public static final int action_bar_root = 0x7f0c000a;
        @IdRes
        public static final int action_bar_spinner = 0x7f0c000b;
        @IdRes
        public static final int action_bar_subtitle = 0x7f0c000c;
        @IdRes
        public static final int action_bar_title = 0x7f0c000d;
        @IdRes
        public static final int action_container = 0x7f0c000e;
        @IdRes
        public static final int action_context_bar = 0x7f0c000f;
        @IdRes
        public static final int action_divider = 0x7f0c0010;
        @IdRes
        public static final int action_image = 0x7f0c0011;
        @IdRes
        public static final int action_menu_divider = 0x7f0c0012;
        @IdRes
        public static final int action_menu_presenter = 0x7f0c0013;
        @IdRes
        public static final int action_mode_bar = 0x7f0c0014;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f0c0015;
        @IdRes
        public static final int action_mode_close_button = 0x7f0c0016;
        @IdRes
        public static final int action_text = 0x7f0c0017;
        @IdRes
        public static final int actions = 0x7f0c0018;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0c0019;
        @IdRes
        public static final int add = 0x7f0c001a;
        @IdRes
        public static final int alertTitle = 0x7f0c001b;
        @IdRes
        public static final int all_view = 0x7f0c001c;
        @IdRes
        public static final int always = 0x7f0c001d;
        @IdRes
        public static final int async = 0x7f0c001e;
        @IdRes
        public static final int auto = 0x7f0c001f;
        @IdRes
        public static final int base_appbar = 0x7f0c0020;
        @IdRes
        public static final int base_tab_layout = 0x7f0c0021;
        @IdRes
        public static final int base_toolbar = 0x7f0c0022;
        @IdRes
        public static final int base_toolbar_navigation = 0x7f0c0023;
        @IdRes
        public static final int beginning = 0x7f0c0024;
        @IdRes
        public static final int blocking = 0x7f0c0025;
        @IdRes
        public static final int bottom = 0x7f0c0026;
        @IdRes
        public static final int bp_tab_item = 0x7f0c0027;
        @IdRes
        public static final int btn_field = 0x7f0c0028;
        @IdRes
        public static final int buttonPanel = 0x7f0c0029;
        @IdRes
        public static final int cancel_action = 0x7f0c002a;
        @IdRes
        public static final int carmodel_baidu = 0x7f0c002b;
        @IdRes
        public static final int carmodel_close = 0x7f0c002c;
        @IdRes
        public static final int carmodel_gaode = 0x7f0c002d;
        @IdRes
        public static final int carmodel_tencent = 0x7f0c002e;
        @IdRes
        public static final int catmodel_title = 0x7f0c002f;
        @IdRes
        public static final int center = 0x7f0c0030;
        @IdRes
        public static final int checkbox = 0x7f0c0031;
        @IdRes
        public static final int chronometer = 0x7f0c0032;
        @IdRes
        public static final int collapseActionView = 0x7f0c0033;
        @IdRes
        public static final int collapsing_toolbar = 0x7f0c0034;
        @IdRes
        public static final int common_indicator_container = 0x7f0c0035;
        @IdRes
        public static final int common_scroll_view = 0x7f0c0036;
        @IdRes
        public static final int common_task_content_count = 0x7f0c0037;
        @IdRes
        public static final int common_task_content_img = 0x7f0c0038;
        @IdRes
        public static final int common_task_content_msg = 0x7f0c0039;
        @IdRes
        public static final int common_task_img = 0x7f0c003a;
        @IdRes
        public static final int common_task_oper = 0x7f0c003b;
        @IdRes
        public static final int common_title_container = 0x7f0c003c;
        @IdRes
        public static final int container = 0x7f0c003d;
        @IdRes
        public static final int contentPanel = 0x7f0c003e;
        @IdRes
        public static final int coordinator = 0x7f0c003f;
        @IdRes
        public static final int custom = 0x7f0c0040;
        @IdRes
        public static final int customPanel = 0x7f0c0041;
        @IdRes
        public static final int customview_field = 0x7f0c0042;
        @IdRes
        public static final int decor_content_parent = 0x7f0c0043;
        @IdRes
        public static final int default_activity_button = 0x7f0c0044;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0c0045;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c0046;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c0047;
        @IdRes
        public static final int design_menu_item_text = 0x7f0c0048;
        @IdRes
        public static final int design_navigation_view = 0x7f0c0049;
        @IdRes
        public static final int disableHome = 0x7f0c004a;
        @IdRes
        public static final int edit_query = 0x7f0c004b;
        @IdRes
        public static final int end = 0x7f0c004c;
        @IdRes
        public static final int end_padder = 0x7f0c004d;
        @IdRes
        public static final int expand_activities_button = 0x7f0c004e;
        @IdRes
        public static final int expanded_menu = 0x7f0c004f;
        @IdRes
        public static final int fill = 0x7f0c0050;
        @IdRes
        public static final int fixed = 0x7f0c0051;
        @IdRes
        public static final int fl_content_parent = 0x7f0c0052;
        @IdRes
        public static final int fl_hand = 0x7f0c0053;
        @IdRes
        public static final int fl_share_title_icon = 0x7f0c0054;
        @IdRes
        public static final int forever = 0x7f0c0055;
        @IdRes
        public static final int ghost_view = 0x7f0c0056;
        @IdRes
        public static final int home = 0x7f0c0057;
        @IdRes
        public static final int homeAsUp = 0x7f0c0058;
        @IdRes
        public static final int icon = 0x7f0c0059;
        @IdRes
        public static final int icon_group = 0x7f0c005a;
        @IdRes
        public static final int ifRoom = 0x7f0c005b;
        @IdRes
        public static final int image = 0x7f0c005c;
        @IdRes
        public static final int image_empty = 0x7f0c005d;
        @IdRes
        public static final int indicator_container = 0x7f0c005e;
        @IdRes
        public static final int info = 0x7f0c005f;
        @IdRes
        public static final int italic = 0x7f0c0060;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c0061;
        @IdRes
        public static final int iv_bg = 0x7f0c0062;
        @IdRes
        public static final int iv_close = 0x7f0c0063;
        @IdRes
        public static final int iv_dialog_close = 0x7f0c0064;
        @IdRes
        public static final int iv_dialog_cover = 0x7f0c0065;
        @IdRes
        public static final int iv_fish = 0x7f0c0066;
        @IdRes
        public static final int iv_footer_no_more = 0x7f0c0067;
        @IdRes
        public static final int iv_icon = 0x7f0c0068;
        @IdRes
        public static final int iv_left = 0x7f0c0069;
        @IdRes
        public static final int iv_right = 0x7f0c006a;
        @IdRes
        public static final int iv_star1 = 0x7f0c006b;
        @IdRes
        public static final int iv_star2 = 0x7f0c006c;
        @IdRes
        public static final int iv_star3 = 0x7f0c006d;
        @IdRes
        public static final int iv_user_big_v = 0x7f0c006e;
        @IdRes
        public static final int largeLabel = 0x7f0c006f;
        @IdRes
        public static final int left = 0x7f0c0070;
        @IdRes
        public static final int left_img_avator = 0x7f0c0071;
        @IdRes
        public static final int left_img_btn = 0x7f0c0072;
        @IdRes
        public static final int left_img_btn_container = 0x7f0c0073;
        @IdRes
        public static final int line1 = 0x7f0c0074;
        /**
         * The gap between the names line1 and line3 does not leave a gap in the numbers. Indices
         * are assigned by position in the sorted list, not taken from the name, so line3 is
         * 0x0075, one more than line1 at 0x0074.
         */
        @IdRes
        public static final int line3 = 0x7f0c0075;
        @IdRes
        public static final int listMode = 0x7f0c0076;
        @IdRes
        public static final int list_item = 0x7f0c0077;
        @IdRes
        public static final int ll_share_content = 0x7f0c0078;
        /**
         * No two fields in this class share a value. Every view ID is unique within the package,
         * so two IDs that compared equal would have to be the same name.
         */
        @IdRes
        public static final int ln = 0x7f0c0079;
        @IdRes
        public static final int loading_view = 0x7f0c007a;
        @IdRes
        public static final int masked = 0x7f0c007b;
        @IdRes
        public static final int media_actions = 0x7f0c007c;
        @IdRes
        public static final int message = 0x7f0c007d;
        @IdRes
        public static final int middle = 0x7f0c007e;
        @IdRes
        public static final int mini = 0x7f0c007f;
        @IdRes
        public static final int msg = 0x7f0c0080;
        @IdRes
        public static final int multiply = 0x7f0c0081;
        @IdRes
        public static final int navigation_header_container = 0x7f0c0082;
        @IdRes
        public static final int never = 0x7f0c0083;
        @IdRes
        public static final int none = 0x7f0c0084;
        @IdRes
        public static final int normal = 0x7f0c0085;
        @IdRes
        public static final int notification_background = 0x7f0c0086;
        @IdRes
        public static final int notification_main_column = 0x7f0c0087;
        @IdRes
        public static final int notification_main_column_container = 0x7f0c0088;
        @IdRes
        public static final int parallax = 0x7f0c0089;
        @IdRes
        public static final int parentPanel = 0x7f0c008a;
        @IdRes
        public static final int parent_matrix = 0x7f0c008b;
        @IdRes
        public static final int pin = 0x7f0c008c;
        @IdRes
        public static final int progress = 0x7f0c008d;
        @IdRes
        public static final int progress_bar_parent = 0x7f0c008e;
        @IdRes
        public static final int progress_circular = 0x7f0c008f;
        @IdRes
        public static final int progress_horizontal = 0x7f0c0090;
        @IdRes
        public static final int pull_to_refresh_sub_text = 0x7f0c0091;
        @IdRes
        public static final int pull_to_refresh_text = 0x7f0c0092;
        @IdRes
        public static final int pv_footer = 0x7f0c0093;
        @IdRes
        public static final int radio = 0x7f0c0094;
        @IdRes
        public static final int right = 0x7f0c0095;
        @IdRes
        public static final int right_icon = 0x7f0c0096;
        @IdRes
        public static final int right_img_1 = 0x7f0c0097;
        @IdRes
        public static final int right_img_2 = 0x7f0c0098;
        @IdRes
        public static final int right_side = 0x7f0c0099;
        @IdRes
        public static final int right_tx_func = 0x7f0c009a;
        @IdRes
        public static final int rl_mid = 0x7f0c009b;
        @IdRes
        public static final int root = 0x7f0c009c;
        @IdRes
        public static final int rootView = 0x7f0c009d;
        @IdRes
        public static final int root_container = 0x7f0c009e;
        @IdRes
        public static final int save_image_matrix = 0x7f0c009f;
        @IdRes
        public static final int save_non_transition_alpha = 0x7f0c00a0;
        @IdRes
        public static final int save_scale_type = 0x7f0c00a1;
        @IdRes
        public static final int screen = 0x7f0c00a2;
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0c00a3;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0c00a4;
        @IdRes
        public static final int scrollView = 0x7f0c00a5;
        @IdRes
        public static final int scrollable = 0x7f0c00a6;
        @IdRes
        public static final int search_badge = 0x7f0c00a7;
        @IdRes
        public static final int search_bar = 0x7f0c00a8;
        @IdRes
        public static final int search_button = 0x7f0c00a9;
        @IdRes
        public static final int search_close_btn = 0x7f0c00aa;
        @IdRes
        public static final int search_edit_frame = 0x7f0c00ab;
        @IdRes
        public static final int search_go_btn = 0x7f0c00ac;
        @IdRes
        public static final int search_mag_icon = 0x7f0c00ad;
        @IdRes
        public static final int search_plate = 0x7f0c00ae;
        @IdRes
        public static final int search_src_text = 0x7f0c00af;
        @IdRes
        public static final int search_voice_btn = 0x7f0c00b0;
        @IdRes
        public static final int select_dialog_listview = 0x7f0c00b1;
        @IdRes
        public static final int shortcut = 0x7f0c00b2;
        @IdRes
        public static final int showCustom = 0x7f0c00b3;
        @IdRes
        public static final int showHome = 0x7f0c00b4;
        @IdRes
        public static final int showTitle = 0x7f0c00b5;
        @IdRes
        public static final int smallLabel = 0x7f0c00b6;
        @IdRes
        public static final int snackbar_action = 0x7f0c00b7;
        @IdRes
        public static final int snackbar_text = 0x7f0c00b8;
        @IdRes
        public static final int socialize_image_view = 0x7f0c00b9;
        @IdRes
        public static final int socialize_text_view = 0x7f0c00ba;
        @IdRes
        public static final int spacer = 0x7f0c00bb;
        @IdRes
        public static final int split_action_bar = 0x7f0c00bc;
        @IdRes
        public static final int src_atop = 0x7f0c00bd;
        @IdRes
        public static final int src_in = 0x7f0c00be;
        @IdRes
        public static final int src_over = 0x7f0c00bf;
        @IdRes
        public static final int start = 0x7f0c00c0;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c00c1;
        @IdRes
        public static final int statusbarutil_fake_status_bar_view = 0x7f0c00c2;
        @IdRes
        public static final int statusbarutil_translucent_view = 0x7f0c00c3;
        @IdRes
        public static final int submenuarrow = 0x7f0c00c4;
        @IdRes
        public static final int submit_area = 0x7f0c00c5;
        @IdRes
        public static final int tabMode = 0x7f0c00c6;
        @IdRes
        public static final int tag_transition_group = 0x7f0c00c7;
        @IdRes
        public static final int text = 0x7f0c00c8;
        @IdRes
        public static final int text2 = 0x7f0c00c9;
        @IdRes
        public static final int textSpacerNoButtons = 0x7f0c00ca;
        @IdRes
        public static final int textSpacerNoTitle = 0x7f0c00cb;
        @IdRes
        public static final int text_desc = 0x7f0c00cc;
        @IdRes
        public static final int text_input_password_toggle = 0x7f0c00cd;
        @IdRes
        public static final int textinput_counter = 0x7f0c00ce;
        @IdRes
        public static final int textinput_error = 0x7f0c00cf;
        @IdRes
        public static final int time = 0x7f0c00d0;
        @IdRes
        public static final int title = 0x7f0c00d1;
        @IdRes
        public static final int titleDividerNoCustom = 0x7f0c00d2;
        @IdRes
        public static final int title_left_view = 0x7f0c00d3;
        @IdRes
        public static final int title_right_view = 0x7f0c00d4;
        @IdRes
        public static final int title_template = 0x7f0c00d5;
        @IdRes
        public static final int top = 0x7f0c00d6;
        @IdRes
        public static final int topPanel = 0x7f0c00d7;
        @IdRes
        public static final int top_content = 0x7f0c00d8;
        @IdRes
        public static final int touch_outside = 0x7f0c00d9;
        @IdRes
        public static final int transition_current_scene = 0x7f0c00da;
        @IdRes
        public static final int transition_layout_save = 0x7f0c00db;
        @IdRes
        public static final int transition_position = 0x7f0c00dc;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f0c00dd;
        @IdRes
        public static final int transition_transform = 0x7f0c00de;
        @IdRes
        public static final int tv_cancel = 0x7f0c00df;
        @IdRes
        public static final int tv_center_title = 0x7f0c00e0;
        @IdRes
        public static final int tv_content = 0x7f0c00e1;
        @IdRes
        public static final int tv_dialog_bottom_btn = 0x7f0c00e2;
        @IdRes
        public static final int tv_dialog_content = 0x7f0c00e3;
        @IdRes
        public static final int tv_dialog_title = 0x7f0c00e4;
        @IdRes
        public static final int tv_footer_tip = 0x7f0c00e5;
        @IdRes
        public static final int tv_func = 0x7f0c00e6;
        @IdRes
        public static final int tv_loading_reload = 0x7f0c00e7;
        @IdRes
        public static final int tv_loading_tips = 0x7f0c00e8;
        @IdRes
        public static final int tv_msg = 0x7f0c00e9;
        @IdRes
        public static final int tv_ok = 0x7f0c00ea;
        @IdRes
        public static final int tv_tab_name = 0x7f0c00eb;
        @IdRes
        public static final int tv_title = 0x7f0c00ec;
        @IdRes
        public static final int umeng_back = 0x7f0c00ed;
        @IdRes
        public static final int umeng_del = 0x7f0c00ee;
        @IdRes
        public static final int umeng_image_edge = 0x7f0c00ef;
        @IdRes
        public static final int umeng_share_btn = 0x7f0c00f0;
        @IdRes
        public static final int umeng_share_icon = 0x7f0c00f1;
        @IdRes
        public static final int umeng_socialize_follow = 0x7f0c00f2;
        @IdRes
        public static final int umeng_socialize_follow_check = 0x7f0c00f3;
        @IdRes
        public static final int umeng_socialize_share_bottom_area = 0x7f0c00f4;
        @IdRes
        public static final int umeng_socialize_share_edittext = 0x7f0c00f5;
        @IdRes
        public static final int umeng_socialize_share_titlebar = 0x7f0c00f6;
        @IdRes
        public static final int umeng_socialize_share_word_num = 0x7f0c00f7;
        @IdRes
        public static final int umeng_socialize_titlebar = 0x7f0c00f8;
        @IdRes
        public static final int umeng_title = 0x7f0c00f9;
        @IdRes
        public static final int umeng_web_title = 0x7f0c00fa;
        @IdRes
        public static final int uniform = 0x7f0c00fb;
        @IdRes
        public static final int up = 0x7f0c00fc;
        @IdRes
        public static final int useLogo = 0x7f0c00fd;
        @IdRes
        public static final int view_loading = 0x7f0c00fe;
        @IdRes
        public static final int view_offset_helper = 0x7f0c00ff;
        @IdRes
        public static final int view_shadow = 0x7f0c0100;
        @IdRes
        public static final int visible = 0x7f0c0101;
        @IdRes
        public static final int webView = 0x7f0c0102;
        @IdRes
        public static final int withText = 0x7f0c0103;
        /**
         * Last view ID, at index 0x0104, which is 260 entries counting from 0x0001. One more ID
         * sorted after this name would get 0x0105.
         */
        @IdRes
        public static final int wrap_content = 0x7f0c0104;
    }

    /**
     * Drawable constants. They use the same package byte, but the type byte is 0x09. Because of
     * that, no drawable value can equal a view ID from the class above, even where the entry
     * indices match. Example: 0x7f090001 and 0x7f0c0001 are both entry 1 but differ in the type
     * byte.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f090004;
        /**
         * The numeric suffixes sort as text, not as numbers. _000 comes before _015 because '0'
         * sorts before '1', which here gives the same order as their values. Suffixes of different
         * lengths would not keep that agreement.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090006;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f090007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f090008;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f090009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f09000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f09000b;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f09000c;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f09000d;
        /**
         * _00001 and _00012 are compared character by character as well. They have the same
         * length, so the text order and the numeric order agree, giving 0x7f09000e before
         * 0x7f09000f.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000e;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000f;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f090010;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f090011;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f090012;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f090013;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f090014;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 0x7f090015;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 0x7f090016;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f090017;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f090018;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f090019;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f09001a;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f09001b;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 0x7f09001c;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f09001d;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f09001e;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f09001f;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090020;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f090021;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f090022;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f090023;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f090024;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f090025;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f090026;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f090027;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 0x7f090028;
        /**
         * The sizes 16dp, 36dp and 48dp appear in that order because the names are compared as
         * text. 16 sorts before 36, which sorts before 48. A 100dp variant would sort before 16dp,
         * since '1' followed by '0' comes before '1' followed by '6'.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f090029;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f09002a;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f09002b;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f09002c;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f09002d;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f09002e;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f09002f;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f090030;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f090031;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f090032;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f090033;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f090034;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f090035;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f090036;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f090037;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f090038;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f090039;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f09003a;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f09003b;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f09003c;
        /**
         * Last drawable, at index 0x003d, which is 61 entries counting from 0x0001. The ID range
         * and the drawable range are numbered separately, so adding a view ID does not move any
         * drawable value, and the reverse also holds.
         */
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f09003d;
    }
}
