/*
 * Holds Android resource identifiers as int constants, grouped by resource kind into nested
 * classes for view ids, drawables, dimensions, colors, booleans, theme attributes and arrays.
 * There are no methods and no mutable state, so nothing has to be initialized or called in any
 * order. Code reads a value such as R2.id.title and hands it to a platform lookup that turns the
 * identifier into a view, image, size or color. Every value follows the platform layout
 * 0xPPTTEEEE: 0x7f in the top byte, one type byte shared by all constants of a nested class, and a
 * 16-bit entry number. Within each nested class, entry numbers rise by one in the ASCII order of
 * the constant names, which is how the values below line up.
 */
package com.ralvadex.libcommon;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ArrayRes;

/**
 * Serves only as a namespace: it has no fields or methods of its own, and final stops it from
 * being subclassed. Every member is a static final int with a constant initializer, so the Java
 * compiler copies the value into each class that reads it. After a number here changes, every
 * caller must be recompiled, or it keeps the old value. The same property lets these names appear
 * where Java demands constant expressions, such as annotation arguments and switch case labels.
 * Each nested class uses its own type byte, so no value appears in two nested classes.
 */
public final class R2 {

    /**
     * View and item identifiers, all with type byte 0x0c, as used with findViewById or android:id.
     * The class holds 260 constants, and the last entry is 0x0104, which is 260. So the entries
     * start at 1 and skip nothing, and each name maps to a distinct number. The same identifier
     * can be placed in several layouts, because a view lookup searches only the tree it is called
     * on.
     */
    public static final class id {
        /**
         * Uppercase letters sort before lowercase ones in ASCII (0x41 to 0x5a against 0x61 to
         * 0x7a). So the five capitalized names FixedBehind, FixedFront, MatchLayout, Scale and
         * Translate take entries 0x0001 through 0x0005, ahead of every lowercase name. The order
         * here is plain character-code order, not alphabetical order that ignores case.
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
         * action0 comes before action_bar because the digit '0' (0x30) sorts below the underscore
         * (0x5f). Names are compared one character at a time until the first difference, which
         * here is the seventh character.
         */
        @IdRes
        public static final int action0 = 0x7f0c0006;
        /**
         * A name that is a prefix of another sorts first. So action_bar at 0x0007 precedes
         * action_bar_activity_content, action_bar_container, action_bar_root, action_bar_spinner,
         * action_bar_subtitle and action_bar_title, which run from 0x0008 through 0x000d.
         */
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
        /**
         * action_container (0x000e) follows the whole action_bar_ run because its eighth character
         * 'c' is greater than the 'b' of bar. The run then continues with context_bar, divider,
         * image and menu_divider in the same character order.
         */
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
        /**
         * actions lands at 0x0018, after action_text (0x0017), because its seventh character 's'
         * (0x73) sorts above '_' (0x5f). It still comes before activity_chooser_view_content
         * (0x0019), because 'o' sorts below 'v' at the fifth character.
         */
        @IdRes
        public static final int actions = 0x7f0c0018;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0c0019;
        @IdRes
        public static final int add = 0x7f0c001a;
        /**
         * alertTitle, all_view and always take 0x001b, 0x001c and 0x001d, because their third
         * characters run 'e' < 'l' < 'w'. The capital T inside alertTitle plays no part, since the
         * names already differ earlier.
         */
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
        /**
         * Among the base_ names, appbar (0x0020) precedes tab_layout (0x0021), since 'a' < 't'.
         * tab_layout precedes toolbar (0x0022), since 'a' < 'o' at the second character.
         * base_toolbar_navigation (0x0023) follows base_toolbar because the shorter prefix sorts
         * first.
         */
        @IdRes
        public static final int base_appbar = 0x7f0c0020;
        @IdRes
        public static final int base_tab_layout = 0x7f0c0021;
        @IdRes
        public static final int base_toolbar = 0x7f0c0022;
        @IdRes
        public static final int base_toolbar_navigation = 0x7f0c0023;
        /**
         * beginning, blocking, bottom, bp_tab_item, btn_field and buttonPanel take 0x0024 through
         * 0x0029 in a row. Their second characters 'e', 'l', 'o', 'p', 't' and 'u' are already in
         * ascending order.
         */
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
        /**
         * The four carmodel_ names fill 0x002b through 0x002e in the order baidu, close, gaode,
         * tencent, which is plain character order after the shared prefix. catmodel_title (0x002f)
         * comes after all of them, because 'r' < 't' at the third character of car and cat.
         */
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
        /**
         * center, checkbox and chronometer take 0x0030, 0x0031 and 0x0032. Their second characters
         * give 'e' < 'h'; checkbox and chronometer then split at the third character, 'e' < 'r'.
         */
        @IdRes
        public static final int center = 0x7f0c0030;
        @IdRes
        public static final int checkbox = 0x7f0c0031;
        @IdRes
        public static final int chronometer = 0x7f0c0032;
        /**
         * collapseActionView (0x0033) precedes collapsing_toolbar (0x0034). Both share collaps,
         * and the next characters compare as 'e' < 'i'.
         */
        @IdRes
        public static final int collapseActionView = 0x7f0c0033;
        @IdRes
        public static final int collapsing_toolbar = 0x7f0c0034;
        /**
         * The common_ names order by the word after the prefix: indicator (0x0035) < scroll
         * (0x0036) < task (0x0037 to 0x003b) < title (0x003c). Inside the task group,
         * content_count, content_img and content_msg precede img and oper, because 'c' < 'i' <
         * 'o'.
         */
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
        /**
         * container (0x003d) precedes contentPanel (0x003e) because conta and conte differ at the
         * fifth character, 'a' < 'e'.
         */
        @IdRes
        public static final int container = 0x7f0c003d;
        @IdRes
        public static final int contentPanel = 0x7f0c003e;
        /**
         * coordinator is at 0x003f, then custom at 0x0040, customPanel at 0x0041 and
         * customview_field at 0x0042. The uppercase 'P' (0x50) sorts below the lowercase 'v', so
         * customPanel precedes customview_field even though p follows v... no: the codes 0x50 and
         * 0x76 decide it, not letter order ignoring case.
         */
        @IdRes
        public static final int coordinator = 0x7f0c003f;
        @IdRes
        public static final int custom = 0x7f0c0040;
        @IdRes
        public static final int customPanel = 0x7f0c0041;
        @IdRes
        public static final int customview_field = 0x7f0c0042;
        /**
         * decor_content_parent (0x0043) precedes default_activity_button (0x0044), since dec <
         * def. The design_ group then follows from 0x0045. design_menu_item_action_area_stub
         * (0x0047) sits right after design_menu_item_action_area (0x0046), because the shorter
         * prefix sorts first.
         */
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
        /**
         * disableHome, edit_query, end and end_padder take 0x004a through 0x004d. end is a prefix
         * of end_padder, so it takes the lower entry.
         */
        @IdRes
        public static final int disableHome = 0x7f0c004a;
        @IdRes
        public static final int edit_query = 0x7f0c004b;
        @IdRes
        public static final int end = 0x7f0c004c;
        @IdRes
        public static final int end_padder = 0x7f0c004d;
        /**
         * expand_activities_button (0x004e) precedes expanded_menu (0x004f). At the seventh
         * character the underscore (0x5f) is lower than 'e' (0x65).
         */
        @IdRes
        public static final int expand_activities_button = 0x7f0c004e;
        @IdRes
        public static final int expanded_menu = 0x7f0c004f;
        /**
         * fill (0x0050) precedes fixed (0x0051), since 'l' < 'x' at the third character. The three
         * fl_ names (0x0052 to 0x0054) come next, since 'i' < 'l', and forever (0x0055) ends the f
         * names, since 'l' < 'o'.
         */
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
        /**
         * ghost_view is the only g name, so it sits alone at 0x0056 between the f and h names.
         */
        @IdRes
        public static final int ghost_view = 0x7f0c0056;
        /**
         * home (0x0057) precedes homeAsUp (0x0058) by the prefix rule. Both come before icon
         * because 'h' < 'i'.
         */
        @IdRes
        public static final int home = 0x7f0c0057;
        @IdRes
        public static final int homeAsUp = 0x7f0c0058;
        /**
         * icon (0x0059) and icon_group (0x005a) come before ifRoom (0x005b), since 'c' < 'f' at
         * the second character. An attribute also called icon exists in the attr class with a
         * different value, so the two must be written R2.id.icon and R2.attr.icon. A static import
         * of both classes would make the bare name ambiguous.
         */
        @IdRes
        public static final int icon = 0x7f0c0059;
        @IdRes
        public static final int icon_group = 0x7f0c005a;
        @IdRes
        public static final int ifRoom = 0x7f0c005b;
        /**
         * image, image_empty, indicator_container, info, italic and
         * item_touch_helper_previous_elevation take 0x005c through 0x0061. Second characters give
         * m < n < t; indicator and info split at the third character, 'd' < 'f'; italic and item
         * split at the third character, 'a' < 'e'.
         */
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
        /**
         * The iv_ names take 0x0062 through 0x006e. iv_close (0x0063) precedes iv_dialog_close and
         * iv_dialog_cover (0x0064, 0x0065), since 'c' < 'd'. The two dialog names split at cl <
         * co.
         */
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
        /**
         * iv_star1, iv_star2 and iv_star3 take consecutive entries 0x006b to 0x006d, because their
         * last digits differ only by one. iv_user_big_v then follows at 0x006e, since 's' < 'u'.
         */
        @IdRes
        public static final int iv_star1 = 0x7f0c006b;
        @IdRes
        public static final int iv_star2 = 0x7f0c006c;
        @IdRes
        public static final int iv_star3 = 0x7f0c006d;
        @IdRes
        public static final int iv_user_big_v = 0x7f0c006e;
        /**
         * largeLabel (0x006f) precedes left (0x0070), since 'a' < 'e' at the second character. The
         * capital L has no effect, because the names differ before it.
         */
        @IdRes
        public static final int largeLabel = 0x7f0c006f;
        @IdRes
        public static final int left = 0x7f0c0070;
        /**
         * left is a prefix of left_img_avator (0x0071), left_img_btn (0x0072) and
         * left_img_btn_container (0x0073), so it sorts first. avator and btn then split at 'a' <
         * 'b'.
         */
        @IdRes
        public static final int left_img_avator = 0x7f0c0071;
        @IdRes
        public static final int left_img_btn = 0x7f0c0072;
        @IdRes
        public static final int left_img_btn_container = 0x7f0c0073;
        /**
         * line1 and line3 take neighbouring entries 0x0074 and 0x0075. Entries count only the
         * names present, so a gap in the name suffix leaves no gap in the numbers.
         */
        @IdRes
        public static final int line1 = 0x7f0c0074;
        @IdRes
        public static final int line3 = 0x7f0c0075;
        /**
         * listMode (0x0076) precedes list_item (0x0077). The uppercase 'M' (0x4d) is lower than
         * the underscore (0x5f).
         */
        @IdRes
        public static final int listMode = 0x7f0c0076;
        @IdRes
        public static final int list_item = 0x7f0c0077;
        /**
         * ll_share_content, ln and loading_view take 0x0078, 0x0079 and 0x007a. Their second
         * characters run 'l' < 'n' < 'o'.
         */
        @IdRes
        public static final int ll_share_content = 0x7f0c0078;
        @IdRes
        public static final int ln = 0x7f0c0079;
        @IdRes
        public static final int loading_view = 0x7f0c007a;
        /**
         * The m names fill 0x007b to 0x0081. The entry crosses from 0x007f (mini) to 0x0080 (msg)
         * as an ordinary increment inside the 16-bit entry field; the type byte 0x0c is
         * unaffected. media and message split at 'd' < 's', and middle and mini split at 'd' <
         * 'n'.
         */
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
        /**
         * navigation_header_container, never, none and normal take 0x0082 through 0x0085. Second
         * characters give 'a' < 'e' < 'o', and none and normal split at the third character, 'n' <
         * 'r'.
         */
        @IdRes
        public static final int navigation_header_container = 0x7f0c0082;
        @IdRes
        public static final int never = 0x7f0c0083;
        @IdRes
        public static final int none = 0x7f0c0084;
        @IdRes
        public static final int normal = 0x7f0c0085;
        /**
         * notification_background (0x0086) comes first among the notification_ names, since 'b' <
         * 'm'. notification_main_column (0x0087) precedes notification_main_column_container
         * (0x0088) by the prefix rule.
         */
        @IdRes
        public static final int notification_background = 0x7f0c0086;
        @IdRes
        public static final int notification_main_column = 0x7f0c0087;
        @IdRes
        public static final int notification_main_column_container = 0x7f0c0088;
        /**
         * parallax (0x0089) precedes parentPanel (0x008a), since para < pare. parentPanel precedes
         * parent_matrix (0x008b) because 'P' (0x50) is lower than '_' (0x5f).
         */
        @IdRes
        public static final int parallax = 0x7f0c0089;
        @IdRes
        public static final int parentPanel = 0x7f0c008a;
        @IdRes
        public static final int parent_matrix = 0x7f0c008b;
        /**
         * pin, progress and the three progress_ names take 0x008c through 0x0090.
         * progress_bar_parent, progress_circular and progress_horizontal follow in the order 'b' <
         * 'c' < 'h'.
         */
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
        /**
         * pull_to_refresh_sub_text (0x0091) precedes pull_to_refresh_text (0x0092), because 's' <
         * 't' right after the shared prefix. pv_footer (0x0093) then follows, since 'u' < 'v'.
         */
        @IdRes
        public static final int pull_to_refresh_sub_text = 0x7f0c0091;
        @IdRes
        public static final int pull_to_refresh_text = 0x7f0c0092;
        @IdRes
        public static final int pv_footer = 0x7f0c0093;
        @IdRes
        public static final int radio = 0x7f0c0094;
        /**
         * right (0x0095) heads the right_ group. right_icon precedes right_img_1 and right_img_2
         * (0x0096 to 0x0098), since ic < im. right_side (0x0099) and right_tx_func (0x009a)
         * follow, since 's' < 't'.
         */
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
        /**
         * root (0x009c), rootView (0x009d) and root_container (0x009e) show both rules: the prefix
         * sorts first, then 'V' (0x56) sorts below '_' (0x5f).
         */
        @IdRes
        public static final int root = 0x7f0c009c;
        @IdRes
        public static final int rootView = 0x7f0c009d;
        @IdRes
        public static final int root_container = 0x7f0c009e;
        /**
         * The three save_ names take 0x009f through 0x00a1 (image < non < scale). screen (0x00a2)
         * follows, because sa < sc at the second character.
         */
        @IdRes
        public static final int save_image_matrix = 0x7f0c009f;
        @IdRes
        public static final int save_non_transition_alpha = 0x7f0c00a0;
        @IdRes
        public static final int save_scale_type = 0x7f0c00a1;
        @IdRes
        public static final int screen = 0x7f0c00a2;
        /**
         * scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable take 0x00a3 through
         * 0x00a6. After the shared scroll, 'I' (0x49) < 'V' (0x56) < 'a' (0x61), so both uppercase
         * continuations come before the lowercase one.
         */
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0c00a3;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0c00a4;
        @IdRes
        public static final int scrollView = 0x7f0c00a5;
        @IdRes
        public static final int scrollable = 0x7f0c00a6;
        /**
         * The ten search_ names take 0x00a7 through 0x00b0. badge precedes bar, since 'd' < 'r',
         * and bar precedes button, since 'a' < 'u'. The rest follow by first letter: close, edit,
         * go, mag, plate, src, voice.
         */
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
        /**
         * select_dialog_listview (0x00b1) follows the search_ run because sea < sel. shortcut
         * (0x00b2) precedes the show names, since 'r' < 'w'. showCustom, showHome and showTitle
         * (0x00b3 to 0x00b5) order by their capitals C < H < T. showTitle also exists in the attr
         * class with a different value.
         */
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
        /**
         * smallLabel (0x00b6) precedes snackbar_action and snackbar_text (0x00b7, 0x00b8), because
         * 'm' < 'n' at the second character.
         */
        @IdRes
        public static final int smallLabel = 0x7f0c00b6;
        @IdRes
        public static final int snackbar_action = 0x7f0c00b7;
        @IdRes
        public static final int snackbar_text = 0x7f0c00b8;
        /**
         * socialize_image_view and socialize_text_view take 0x00b9 and 0x00ba. spacer,
         * split_action_bar and the three src_ names follow (0x00bb to 0x00bf), ending before start
         * (0x00c0). spacer and split split at 'a' < 'l'. src and start split at 'r' < 't'.
         */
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
        /**
         * status_bar_latest_event_content (0x00c1) precedes the two statusbarutil_ names (0x00c2,
         * 0x00c3). After status, the underscore (0x5f) is lower than 'b' (0x62).
         */
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c00c1;
        @IdRes
        public static final int statusbarutil_fake_status_bar_view = 0x7f0c00c2;
        @IdRes
        public static final int statusbarutil_translucent_view = 0x7f0c00c3;
        /**
         * submenuarrow (0x00c4) precedes submit_area (0x00c5), since subme < submi.
         */
        @IdRes
        public static final int submenuarrow = 0x7f0c00c4;
        @IdRes
        public static final int submit_area = 0x7f0c00c5;
        /**
         * tabMode (0x00c6) precedes tag_transition_group (0x00c7), since 'b' < 'g' at the third
         * character. An attribute named tabMode has a different value (2130968918), so the class
         * name must always qualify it.
         */
        @IdRes
        public static final int tabMode = 0x7f0c00c6;
        @IdRes
        public static final int tag_transition_group = 0x7f0c00c7;
        /**
         * text (0x00c8), text2 (0x00c9), textSpacerNoButtons (0x00ca) and textSpacerNoTitle
         * (0x00cb) follow the order '2' (0x32) < 'S' (0x53). text_desc (0x00cc) and
         * text_input_password_toggle (0x00cd) come next, because '_' (0x5f) is lower than the 'i'
         * of textinput_counter and textinput_error (0x00ce, 0x00cf).
         */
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
        /**
         * time (0x00d0) precedes title (0x00d1) because tim < tit. title has a same-named
         * attribute at 2130968950, so R2.id.title and R2.attr.title are different numbers.
         */
        @IdRes
        public static final int time = 0x7f0c00d0;
        @IdRes
        public static final int title = 0x7f0c00d1;
        /**
         * titleDividerNoCustom (0x00d2) precedes title_left_view, title_right_view and
         * title_template (0x00d3 to 0x00d5). 'D' is lower than '_', and the three underscore names
         * then order l < r < t.
         */
        @IdRes
        public static final int titleDividerNoCustom = 0x7f0c00d2;
        @IdRes
        public static final int title_left_view = 0x7f0c00d3;
        @IdRes
        public static final int title_right_view = 0x7f0c00d4;
        @IdRes
        public static final int title_template = 0x7f0c00d5;
        /**
         * top (0x00d6), topPanel (0x00d7), top_content (0x00d8) and touch_outside (0x00d9) show
         * the prefix rule, then 'P' < '_', then 'p' < 'u' at the third character.
         */
        @IdRes
        public static final int top = 0x7f0c00d6;
        @IdRes
        public static final int topPanel = 0x7f0c00d7;
        @IdRes
        public static final int top_content = 0x7f0c00d8;
        @IdRes
        public static final int touch_outside = 0x7f0c00d9;
        /**
         * The five transition_ names take 0x00da through 0x00de in the order current_scene <
         * layout_save < position < scene_layoutid_cache < transform. Only the first letter after
         * the prefix decides.
         */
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
        /**
         * The fourteen tv_ names take 0x00df through 0x00ec. cancel, center and content split at
         * the second letter: a < e < o. footer and func split at 'o' < 'u'. tab_name and title
         * split at 'a' < 'i'.
         */
        @IdRes
        public static final int tv_cancel = 0x7f0c00df;
        @IdRes
        public static final int tv_center_title = 0x7f0c00e0;
        @IdRes
        public static final int tv_content = 0x7f0c00e1;
        /**
         * tv_dialog_bottom_btn, tv_dialog_content and tv_dialog_title take 0x00e2 to 0x00e4 in the
         * order 'b' < 'c' < 't' after the shared prefix.
         */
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
        /**
         * tv_loading_reload (0x00e7) precedes tv_loading_tips (0x00e8), since 'r' < 't'.
         */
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
        /**
         * The fourteen names sharing this prefix take 0x00ed through 0x00fa. Within them, the
         * socialize_follow group (0x00f2, 0x00f3) precedes the socialize_share group (0x00f4 to
         * 0x00f7), since 'f' < 's'. socialize_titlebar (0x00f8) follows share, since 's' < 't'.
         */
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
        /**
         * uniform, up and useLogo take 0x00fb to 0x00fd, with second characters 'n' < 'p' < 's'.
         * uniform follows the previous prefix group because 'm' < 'n'.
         */
        @IdRes
        public static final int uniform = 0x7f0c00fb;
        @IdRes
        public static final int up = 0x7f0c00fc;
        @IdRes
        public static final int useLogo = 0x7f0c00fd;
        /**
         * view_loading is at 0x00fe and view_offset_helper at 0x00ff. view_shadow then moves to
         * 0x0100, so the carry stays inside the 16-bit entry field. The type byte 0x0c does not
         * change, and the id class never reaches another type's range.
         */
        @IdRes
        public static final int view_loading = 0x7f0c00fe;
        @IdRes
        public static final int view_offset_helper = 0x7f0c00ff;
        @IdRes
        public static final int view_shadow = 0x7f0c0100;
        /**
         * visible (0x0101) follows the view_ names because vie < vis. webView, withText and
         * wrap_content take 0x0102 to 0x0104, with second characters 'e' < 'i' < 'r'.
         */
        @IdRes
        public static final int visible = 0x7f0c0101;
        @IdRes
        public static final int webView = 0x7f0c0102;
        @IdRes
        public static final int withText = 0x7f0c0103;
        /**
         * wrap_content holds the highest entry, 0x0104. Its value equals the constant count of the
         * class, which confirms the numbering starts at 1.
         */
        @IdRes
        public static final int wrap_content = 0x7f0c0104;
    }

    /**
     * Drawable identifiers, all with type byte 0x09: 61 constants from 0x7f090001 to 0x7f09003d,
     * the last entry equal to the count. A value here names an image or XML drawable, loaded
     * through Resources, for example with ContextCompat.getDrawable or ImageView.setImageResource.
     * It is not the drawable itself.
     */
    public static final class drawable {
        /**
         * Every drawable name here starts with abc_, so order is decided after that prefix.
         * abc_ab_share_pack_mtrl_alpha (0x0001) precedes abc_action_bar_item_background_material
         * (0x0002), because 'b' < 'c' at the second character after the prefix.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f090002;
        /**
         * abc_btn_borderless_material (0x0003) precedes the check names, then
         * abc_btn_colored_material (0x0007). check_material (0x0004) precedes check_to_on_mtrl_000
         * and _015 (0x0005, 0x0006), since 'm' < 't'. 000 precedes 015 at their second digit.
         */
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f090004;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090006;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f090007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f090008;
        /**
         * abc_btn_radio_material (0x0009) and the two radio_to_on names (0x000a, 0x000b) precede
         * the rating names, since rad < rat. rating_star_off (0x000c) precedes rating_star_on
         * (0x000d), since 'f' < 'n'.
         */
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
         * abc_btn_switch_to_on_mtrl_00001 (0x000e) precedes _00012 (0x000f). The suffixes first
         * differ at their fourth digit, '0' < '1', so the comparison is textual even though both
         * look numeric.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000e;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000f;
        /**
         * abc_cab_background_internal_bg (0x0010) precedes the two top names, since 'i' < 't'.
         * abc_cab_background_top_material (0x0011) precedes top_mtrl_alpha (0x0012), since ma <
         * mt. abc_control_background_material (0x0013) follows, since cab < con.
         */
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f090010;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f090011;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f090012;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f090013;
        /**
         * abc_dialog_material_background (0x0014) precedes its _dark and _light variants (0x0015,
         * 0x0016) by the prefix rule, and dark precedes light because 'd' < 'l'.
         */
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f090014;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 0x7f090015;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 0x7f090016;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f090017;
        /**
         * abc_ic_ab_back_material (0x0018) precedes abc_ic_ab_back_mtrl_am_alpha (0x0019) because
         * ma < mt. The same pair order, material before mtrl, recurs for clear (0x001b, 0x001c),
         * go_search (0x001e, 0x001f) and search (0x0027, 0x0028).
         */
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
        /**
         * The abc_ic_menu_ names take 0x0020 to 0x0026 in the order copy < cut < moreoverflow <
         * overflow < paste < selectall < share. copy and cut split at 'o' < 'u', and selectall and
         * share split at 'e' < 'h'.
         */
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
         * The three star_black sizes (0x0029 to 0x002b) precede the three star_half_black sizes
         * (0x002c to 0x002e), since 'b' < 'h'. Within each group, 16dp < 36dp < 48dp by their
         * first digit.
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
        /**
         * abc_item_background_holo_dark and _light (0x0031, 0x0032) come after all abc_ic_ names,
         * since 'c' < 't' at the second character after abc_i.
         */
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
        /**
         * The list_selector_ names run from 0x0038 to 0x003d: background_transition (dark, light),
         * then disabled (dark, light), then holo (dark, light). The word after list_selector_
         * decides first, b < d < h, then dark < light.
         */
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
         * abc_list_selector_holo_light holds entry 0x003d, which is 61, the constant count of the
         * class.
         */
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f09003d;
    }

    /**
     * Dimension identifiers, written as decimal literals; 2131231442 equals 0x7f0802d2, so the
     * type byte is 0x08. Declaration order here is not value order: the block x5 to x9 is declared
     * first, but its values are spread among the others. A value is passed to
     * Resources.getDimensionPixelSize or getDimension, which return the size for the current
     * configuration; the number itself is not a size.
     */
    public static final class dimen {
        /**
         * x5 is 2131231442, one above x499 (2131231441) and one below x50 (2131231443). Names are
         * compared as text and x5 is a prefix of x50, so the numeric size of a suffix plays no
         * part in the order.
         */
        @DimenRes
        public static final int x5 = 2131231442;
        /**
         * x6 is 2131231553. It sits between x599 (2131231552) and x60 (2131231554), by the same
         * textual rule as x5.
         */
        @DimenRes
        public static final int x6 = 2131231553;
        /**
         * x7 is 2131231664, between x699 (2131231663) and x70 (2131231665).
         */
        @DimenRes
        public static final int x7 = 2131231664;
        /**
         * x8 is 2131231696 and directly follows x79 (2131231695). No name sorts between them, so
         * no value is skipped. x80 continues at 2131231697.
         */
        @DimenRes
        public static final int x8 = 2131231696;
        /**
         * x9 is 2131231707, between x89 (2131231706) and x90 (2131231708).
         */
        @DimenRes
        public static final int x9 = 2131231707;
        /**
         * x50 is 2131231443. The ten names x500 to x509 take 2131231444 to 2131231453, so x51
         * cannot follow x50 directly.
         */
        @DimenRes
        public static final int x50 = 2131231443;
        /**
         * x51 is 2131231454, eleven above x50: ten slots go to x500 to x509, one is its own. x510
         * to x519 then fill 2131231455 to 2131231464, and x52 lands at 2131231465. Every two-digit
         * name from x50 to x72 is spaced like this.
         */
        @DimenRes
        public static final int x51 = 2131231454;
        @DimenRes
        public static final int x52 = 2131231465;
        @DimenRes
        public static final int x53 = 2131231476;
        @DimenRes
        public static final int x54 = 2131231487;
        @DimenRes
        public static final int x55 = 2131231498;
        @DimenRes
        public static final int x56 = 2131231509;
        @DimenRes
        public static final int x57 = 2131231520;
        @DimenRes
        public static final int x58 = 2131231531;
        @DimenRes
        public static final int x59 = 2131231542;
        @DimenRes
        public static final int x60 = 2131231554;
        @DimenRes
        public static final int x61 = 2131231565;
        @DimenRes
        public static final int x62 = 2131231576;
        @DimenRes
        public static final int x63 = 2131231587;
        @DimenRes
        public static final int x64 = 2131231598;
        @DimenRes
        public static final int x65 = 2131231609;
        @DimenRes
        public static final int x66 = 2131231620;
        @DimenRes
        public static final int x67 = 2131231631;
        @DimenRes
        public static final int x68 = 2131231642;
        @DimenRes
        public static final int x69 = 2131231653;
        /**
         * x70 is 2131231665. The block x700 to x709 starts at 2131231666, right after it, and x71
         * lands at 2131231676.
         */
        @DimenRes
        public static final int x70 = 2131231665;
        @DimenRes
        public static final int x71 = 2131231676;
        /**
         * x72 is 2131231687 and x720 is 2131231688, so x73 lands at 2131231689. From x73 to x79
         * the values step by one (2131231689 to 2131231695), because no name sorts between them.
         */
        @DimenRes
        public static final int x72 = 2131231687;
        @DimenRes
        public static final int x73 = 2131231689;
        @DimenRes
        public static final int x74 = 2131231690;
        @DimenRes
        public static final int x75 = 2131231691;
        @DimenRes
        public static final int x76 = 2131231692;
        @DimenRes
        public static final int x77 = 2131231693;
        @DimenRes
        public static final int x78 = 2131231694;
        @DimenRes
        public static final int x79 = 2131231695;
        @DimenRes
        public static final int x80 = 2131231697;
        @DimenRes
        public static final int x81 = 2131231698;
        @DimenRes
        public static final int x82 = 2131231699;
        @DimenRes
        public static final int x83 = 2131231700;
        @DimenRes
        public static final int x84 = 2131231701;
        @DimenRes
        public static final int x85 = 2131231702;
        @DimenRes
        public static final int x86 = 2131231703;
        @DimenRes
        public static final int x87 = 2131231704;
        @DimenRes
        public static final int x88 = 2131231705;
        @DimenRes
        public static final int x89 = 2131231706;
        /**
         * x90 to x99 step by one from 2131231708 to 2131231717. The last of them is the highest x
         * value; y0_5 continues at 2131231718, so the x and y names share one run, in which 'x' <
         * 'y'.
         */
        @DimenRes
        public static final int x90 = 2131231708;
        @DimenRes
        public static final int x91 = 2131231709;
        @DimenRes
        public static final int x92 = 2131231710;
        @DimenRes
        public static final int x93 = 2131231711;
        @DimenRes
        public static final int x94 = 2131231712;
        @DimenRes
        public static final int x95 = 2131231713;
        @DimenRes
        public static final int x96 = 2131231714;
        @DimenRes
        public static final int x97 = 2131231715;
        @DimenRes
        public static final int x98 = 2131231716;
        @DimenRes
        public static final int x99 = 2131231717;
        /**
         * x492 is 2131231434, the lowest dimension value declared. x492 to x499 precede x5 because
         * '4' < '5' at the second character, although they are declared later.
         */
        @DimenRes
        public static final int x492 = 2131231434;
        @DimenRes
        public static final int x493 = 2131231435;
        @DimenRes
        public static final int x494 = 2131231436;
        @DimenRes
        public static final int x495 = 2131231437;
        @DimenRes
        public static final int x496 = 2131231438;
        @DimenRes
        public static final int x497 = 2131231439;
        @DimenRes
        public static final int x498 = 2131231440;
        @DimenRes
        public static final int x499 = 2131231441;
        /**
         * x500 is 2131231444, one above x50. The x5NN names fill the slots that separate
         * consecutive two-digit names.
         */
        @DimenRes
        public static final int x500 = 2131231444;
        @DimenRes
        public static final int x501 = 2131231445;
        @DimenRes
        public static final int x502 = 2131231446;
        @DimenRes
        public static final int x503 = 2131231447;
        @DimenRes
        public static final int x504 = 2131231448;
        @DimenRes
        public static final int x505 = 2131231449;
        @DimenRes
        public static final int x506 = 2131231450;
        @DimenRes
        public static final int x507 = 2131231451;
        @DimenRes
        public static final int x508 = 2131231452;
        @DimenRes
        public static final int x509 = 2131231453;
        @DimenRes
        public static final int x510 = 2131231455;
        @DimenRes
        public static final int x511 = 2131231456;
        @DimenRes
        public static final int x512 = 2131231457;
        @DimenRes
        public static final int x513 = 2131231458;
        @DimenRes
        public static final int x514 = 2131231459;
        @DimenRes
        public static final int x515 = 2131231460;
        @DimenRes
        public static final int x516 = 2131231461;
        @DimenRes
        public static final int x517 = 2131231462;
        @DimenRes
        public static final int x518 = 2131231463;
        @DimenRes
        public static final int x519 = 2131231464;
        @DimenRes
        public static final int x520 = 2131231466;
        @DimenRes
        public static final int x521 = 2131231467;
        @DimenRes
        public static final int x522 = 2131231468;
        @DimenRes
        public static final int x523 = 2131231469;
        @DimenRes
        public static final int x524 = 2131231470;
        @DimenRes
        public static final int x525 = 2131231471;
        @DimenRes
        public static final int x526 = 2131231472;
        @DimenRes
        public static final int x527 = 2131231473;
        @DimenRes
        public static final int x528 = 2131231474;
        @DimenRes
        public static final int x529 = 2131231475;
        @DimenRes
        public static final int x530 = 2131231477;
        @DimenRes
        public static final int x531 = 2131231478;
        @DimenRes
        public static final int x532 = 2131231479;
        @DimenRes
        public static final int x533 = 2131231480;
        @DimenRes
        public static final int x534 = 2131231481;
        @DimenRes
        public static final int x535 = 2131231482;
        @DimenRes
        public static final int x536 = 2131231483;
        @DimenRes
        public static final int x537 = 2131231484;
        @DimenRes
        public static final int x538 = 2131231485;
        @DimenRes
        public static final int x539 = 2131231486;
        @DimenRes
        public static final int x540 = 2131231488;
        @DimenRes
        public static final int x541 = 2131231489;
        @DimenRes
        public static final int x542 = 2131231490;
        @DimenRes
        public static final int x543 = 2131231491;
        @DimenRes
        public static final int x544 = 2131231492;
        @DimenRes
        public static final int x545 = 2131231493;
        @DimenRes
        public static final int x546 = 2131231494;
        @DimenRes
        public static final int x547 = 2131231495;
        @DimenRes
        public static final int x548 = 2131231496;
        @DimenRes
        public static final int x549 = 2131231497;
        @DimenRes
        public static final int x550 = 2131231499;
        @DimenRes
        public static final int x551 = 2131231500;
        @DimenRes
        public static final int x552 = 2131231501;
        @DimenRes
        public static final int x553 = 2131231502;
        @DimenRes
        public static final int x554 = 2131231503;
        @DimenRes
        public static final int x555 = 2131231504;
        @DimenRes
        public static final int x556 = 2131231505;
        @DimenRes
        public static final int x557 = 2131231506;
        @DimenRes
        public static final int x558 = 2131231507;
        @DimenRes
        public static final int x559 = 2131231508;
        @DimenRes
        public static final int x560 = 2131231510;
        @DimenRes
        public static final int x561 = 2131231511;
        @DimenRes
        public static final int x562 = 2131231512;
        @DimenRes
        public static final int x563 = 2131231513;
        @DimenRes
        public static final int x564 = 2131231514;
        @DimenRes
        public static final int x565 = 2131231515;
        @DimenRes
        public static final int x566 = 2131231516;
        @DimenRes
        public static final int x567 = 2131231517;
        @DimenRes
        public static final int x568 = 2131231518;
        @DimenRes
        public static final int x569 = 2131231519;
        @DimenRes
        public static final int x570 = 2131231521;
        @DimenRes
        public static final int x571 = 2131231522;
        @DimenRes
        public static final int x572 = 2131231523;
        @DimenRes
        public static final int x573 = 2131231524;
        @DimenRes
        public static final int x574 = 2131231525;
        @DimenRes
        public static final int x575 = 2131231526;
        @DimenRes
        public static final int x576 = 2131231527;
        @DimenRes
        public static final int x577 = 2131231528;
        @DimenRes
        public static final int x578 = 2131231529;
        @DimenRes
        public static final int x579 = 2131231530;
        @DimenRes
        public static final int x580 = 2131231532;
        @DimenRes
        public static final int x581 = 2131231533;
        @DimenRes
        public static final int x582 = 2131231534;
        @DimenRes
        public static final int x583 = 2131231535;
        @DimenRes
        public static final int x584 = 2131231536;
        @DimenRes
        public static final int x585 = 2131231537;
        @DimenRes
        public static final int x586 = 2131231538;
        @DimenRes
        public static final int x587 = 2131231539;
        @DimenRes
        public static final int x588 = 2131231540;
        @DimenRes
        public static final int x589 = 2131231541;
        @DimenRes
        public static final int x590 = 2131231543;
        @DimenRes
        public static final int x591 = 2131231544;
        @DimenRes
        public static final int x592 = 2131231545;
        @DimenRes
        public static final int x593 = 2131231546;
        @DimenRes
        public static final int x594 = 2131231547;
        @DimenRes
        public static final int x595 = 2131231548;
        @DimenRes
        public static final int x596 = 2131231549;
        @DimenRes
        public static final int x597 = 2131231550;
        @DimenRes
        public static final int x598 = 2131231551;
        @DimenRes
        public static final int x599 = 2131231552;
        /**
         * x600 is 2131231555, two above x6 (2131231553), with x60 (2131231554) between them,
         * following the prefix rule.
         */
        @DimenRes
        public static final int x600 = 2131231555;
        @DimenRes
        public static final int x601 = 2131231556;
        @DimenRes
        public static final int x602 = 2131231557;
        @DimenRes
        public static final int x603 = 2131231558;
        @DimenRes
        public static final int x604 = 2131231559;
        @DimenRes
        public static final int x605 = 2131231560;
        @DimenRes
        public static final int x606 = 2131231561;
        @DimenRes
        public static final int x607 = 2131231562;
        @DimenRes
        public static final int x608 = 2131231563;
        @DimenRes
        public static final int x609 = 2131231564;
        @DimenRes
        public static final int x610 = 2131231566;
        @DimenRes
        public static final int x611 = 2131231567;
        @DimenRes
        public static final int x612 = 2131231568;
        @DimenRes
        public static final int x613 = 2131231569;
        @DimenRes
        public static final int x614 = 2131231570;
        @DimenRes
        public static final int x615 = 2131231571;
        @DimenRes
        public static final int x616 = 2131231572;
        @DimenRes
        public static final int x617 = 2131231573;
        @DimenRes
        public static final int x618 = 2131231574;
        @DimenRes
        public static final int x619 = 2131231575;
        @DimenRes
        public static final int x620 = 2131231577;
        @DimenRes
        public static final int x621 = 2131231578;
        @DimenRes
        public static final int x622 = 2131231579;
        @DimenRes
        public static final int x623 = 2131231580;
        @DimenRes
        public static final int x624 = 2131231581;
        @DimenRes
        public static final int x625 = 2131231582;
        @DimenRes
        public static final int x626 = 2131231583;
        @DimenRes
        public static final int x627 = 2131231584;
        @DimenRes
        public static final int x628 = 2131231585;
        @DimenRes
        public static final int x629 = 2131231586;
        @DimenRes
        public static final int x630 = 2131231588;
        @DimenRes
        public static final int x631 = 2131231589;
        @DimenRes
        public static final int x632 = 2131231590;
        @DimenRes
        public static final int x633 = 2131231591;
        @DimenRes
        public static final int x634 = 2131231592;
        @DimenRes
        public static final int x635 = 2131231593;
        @DimenRes
        public static final int x636 = 2131231594;
        @DimenRes
        public static final int x637 = 2131231595;
        @DimenRes
        public static final int x638 = 2131231596;
        @DimenRes
        public static final int x639 = 2131231597;
        @DimenRes
        public static final int x640 = 2131231599;
        @DimenRes
        public static final int x641 = 2131231600;
        @DimenRes
        public static final int x642 = 2131231601;
        @DimenRes
        public static final int x643 = 2131231602;
        @DimenRes
        public static final int x644 = 2131231603;
        @DimenRes
        public static final int x645 = 2131231604;
        @DimenRes
        public static final int x646 = 2131231605;
        @DimenRes
        public static final int x647 = 2131231606;
        @DimenRes
        public static final int x648 = 2131231607;
        @DimenRes
        public static final int x649 = 2131231608;
        @DimenRes
        public static final int x650 = 2131231610;
        @DimenRes
        public static final int x651 = 2131231611;
        @DimenRes
        public static final int x652 = 2131231612;
        @DimenRes
        public static final int x653 = 2131231613;
        @DimenRes
        public static final int x654 = 2131231614;
        @DimenRes
        public static final int x655 = 2131231615;
        @DimenRes
        public static final int x656 = 2131231616;
        @DimenRes
        public static final int x657 = 2131231617;
        @DimenRes
        public static final int x658 = 2131231618;
        @DimenRes
        public static final int x659 = 2131231619;
        @DimenRes
        public static final int x660 = 2131231621;
        @DimenRes
        public static final int x661 = 2131231622;
        @DimenRes
        public static final int x662 = 2131231623;
        @DimenRes
        public static final int x663 = 2131231624;
        @DimenRes
        public static final int x664 = 2131231625;
        @DimenRes
        public static final int x665 = 2131231626;
        @DimenRes
        public static final int x666 = 2131231627;
        @DimenRes
        public static final int x667 = 2131231628;
        @DimenRes
        public static final int x668 = 2131231629;
        @DimenRes
        public static final int x669 = 2131231630;
        @DimenRes
        public static final int x670 = 2131231632;
        @DimenRes
        public static final int x671 = 2131231633;
        @DimenRes
        public static final int x672 = 2131231634;
        @DimenRes
        public static final int x673 = 2131231635;
        @DimenRes
        public static final int x674 = 2131231636;
        @DimenRes
        public static final int x675 = 2131231637;
        @DimenRes
        public static final int x676 = 2131231638;
        @DimenRes
        public static final int x677 = 2131231639;
        @DimenRes
        public static final int x678 = 2131231640;
        @DimenRes
        public static final int x679 = 2131231641;
        @DimenRes
        public static final int x680 = 2131231643;
        @DimenRes
        public static final int x681 = 2131231644;
        @DimenRes
        public static final int x682 = 2131231645;
        @DimenRes
        public static final int x683 = 2131231646;
        @DimenRes
        public static final int x684 = 2131231647;
        @DimenRes
        public static final int x685 = 2131231648;
        @DimenRes
        public static final int x686 = 2131231649;
        @DimenRes
        public static final int x687 = 2131231650;
        @DimenRes
        public static final int x688 = 2131231651;
        @DimenRes
        public static final int x689 = 2131231652;
        @DimenRes
        public static final int x690 = 2131231654;
        @DimenRes
        public static final int x691 = 2131231655;
        @DimenRes
        public static final int x692 = 2131231656;
        @DimenRes
        public static final int x693 = 2131231657;
        @DimenRes
        public static final int x694 = 2131231658;
        @DimenRes
        public static final int x695 = 2131231659;
        @DimenRes
        public static final int x696 = 2131231660;
        @DimenRes
        public static final int x697 = 2131231661;
        @DimenRes
        public static final int x698 = 2131231662;
        @DimenRes
        public static final int x699 = 2131231663;
        /**
         * x700 is 2131231666, two above x7 (2131231664), with x70 between them, exactly as in the
         * x600 case.
         */
        @DimenRes
        public static final int x700 = 2131231666;
        @DimenRes
        public static final int x701 = 2131231667;
        @DimenRes
        public static final int x702 = 2131231668;
        @DimenRes
        public static final int x703 = 2131231669;
        @DimenRes
        public static final int x704 = 2131231670;
        @DimenRes
        public static final int x705 = 2131231671;
        @DimenRes
        public static final int x706 = 2131231672;
        @DimenRes
        public static final int x707 = 2131231673;
        @DimenRes
        public static final int x708 = 2131231674;
        @DimenRes
        public static final int x709 = 2131231675;
        @DimenRes
        public static final int x710 = 2131231677;
        @DimenRes
        public static final int x711 = 2131231678;
        @DimenRes
        public static final int x712 = 2131231679;
        @DimenRes
        public static final int x713 = 2131231680;
        @DimenRes
        public static final int x714 = 2131231681;
        @DimenRes
        public static final int x715 = 2131231682;
        @DimenRes
        public static final int x716 = 2131231683;
        @DimenRes
        public static final int x717 = 2131231684;
        @DimenRes
        public static final int x718 = 2131231685;
        @DimenRes
        public static final int x719 = 2131231686;
        /**
         * x720 is 2131231688. It sits between x72 (2131231687) and x73 (2131231689) and is the
         * only three-digit name in that gap.
         */
        @DimenRes
        public static final int x720 = 2131231688;
        /**
         * y0_5 is 2131231718, the first y value. Its second character '0' sorts below the '1' of
         * every other y name here. The underscore is only a character of the name and has no
         * numeric meaning in the order.
         */
        @DimenRes
        public static final int y0_5 = 2131231718;
        /**
         * y1 (2131231719), y10 (2131231720), y100 (2131231721) and y1000 (2131231722) follow in a
         * row, because each is a prefix of the next.
         */
        @DimenRes
        public static final int y1 = 2131231719;
        @DimenRes
        public static final int y10 = 2131231720;
        @DimenRes
        public static final int y100 = 2131231721;
        /**
         * y101 is 2131231732, eleven above y100, because y1000 to y1009 take 2131231722 to
         * 2131231731 between them. The same spacing of eleven holds from y101 to y107.
         */
        @DimenRes
        public static final int y101 = 2131231732;
        @DimenRes
        public static final int y102 = 2131231743;
        @DimenRes
        public static final int y103 = 2131231754;
        @DimenRes
        public static final int y104 = 2131231765;
        @DimenRes
        public static final int y105 = 2131231776;
        @DimenRes
        public static final int y106 = 2131231787;
        @DimenRes
        public static final int y107 = 2131231798;
        /**
         * y1000 to y1009 step by one from 2131231722 to 2131231731. They nest between y100 and
         * y101, not after y999, because comparison is by text, not by number.
         */
        @DimenRes
        public static final int y1000 = 2131231722;
        @DimenRes
        public static final int y1001 = 2131231723;
        @DimenRes
        public static final int y1002 = 2131231724;
        @DimenRes
        public static final int y1003 = 2131231725;
        @DimenRes
        public static final int y1004 = 2131231726;
        @DimenRes
        public static final int y1005 = 2131231727;
        @DimenRes
        public static final int y1006 = 2131231728;
        @DimenRes
        public static final int y1007 = 2131231729;
        @DimenRes
        public static final int y1008 = 2131231730;
        @DimenRes
        public static final int y1009 = 2131231731;
        @DimenRes
        public static final int y1010 = 2131231733;
        @DimenRes
        public static final int y1011 = 2131231734;
        @DimenRes
        public static final int y1012 = 2131231735;
        @DimenRes
        public static final int y1013 = 2131231736;
        @DimenRes
        public static final int y1014 = 2131231737;
        @DimenRes
        public static final int y1015 = 2131231738;
        @DimenRes
        public static final int y1016 = 2131231739;
        @DimenRes
        public static final int y1017 = 2131231740;
        @DimenRes
        public static final int y1018 = 2131231741;
        @DimenRes
        public static final int y1019 = 2131231742;
        @DimenRes
        public static final int y1020 = 2131231744;
        @DimenRes
        public static final int y1021 = 2131231745;
        @DimenRes
        public static final int y1022 = 2131231746;
        @DimenRes
        public static final int y1023 = 2131231747;
        @DimenRes
        public static final int y1024 = 2131231748;
        @DimenRes
        public static final int y1025 = 2131231749;
        @DimenRes
        public static final int y1026 = 2131231750;
        @DimenRes
        public static final int y1027 = 2131231751;
        @DimenRes
        public static final int y1028 = 2131231752;
        @DimenRes
        public static final int y1029 = 2131231753;
        @DimenRes
        public static final int y1030 = 2131231755;
        @DimenRes
        public static final int y1031 = 2131231756;
        @DimenRes
        public static final int y1032 = 2131231757;
        @DimenRes
        public static final int y1033 = 2131231758;
        @DimenRes
        public static final int y1034 = 2131231759;
        @DimenRes
        public static final int y1035 = 2131231760;
        @DimenRes
        public static final int y1036 = 2131231761;
        @DimenRes
        public static final int y1037 = 2131231762;
        @DimenRes
        public static final int y1038 = 2131231763;
        @DimenRes
        public static final int y1039 = 2131231764;
        @DimenRes
        public static final int y1040 = 2131231766;
        @DimenRes
        public static final int y1041 = 2131231767;
        @DimenRes
        public static final int y1042 = 2131231768;
        @DimenRes
        public static final int y1043 = 2131231769;
        @DimenRes
        public static final int y1044 = 2131231770;
        @DimenRes
        public static final int y1045 = 2131231771;
        @DimenRes
        public static final int y1046 = 2131231772;
        @DimenRes
        public static final int y1047 = 2131231773;
        @DimenRes
        public static final int y1048 = 2131231774;
        @DimenRes
        public static final int y1049 = 2131231775;
        @DimenRes
        public static final int y1050 = 2131231777;
        @DimenRes
        public static final int y1051 = 2131231778;
        @DimenRes
        public static final int y1052 = 2131231779;
        @DimenRes
        public static final int y1053 = 2131231780;
        @DimenRes
        public static final int y1054 = 2131231781;
        @DimenRes
        public static final int y1055 = 2131231782;
        @DimenRes
        public static final int y1056 = 2131231783;
        @DimenRes
        public static final int y1057 = 2131231784;
        @DimenRes
        public static final int y1058 = 2131231785;
        @DimenRes
        public static final int y1059 = 2131231786;
        @DimenRes
        public static final int y1060 = 2131231788;
        @DimenRes
        public static final int y1061 = 2131231789;
        @DimenRes
        public static final int y1062 = 2131231790;
        @DimenRes
        public static final int y1063 = 2131231791;
        @DimenRes
        public static final int y1064 = 2131231792;
        @DimenRes
        public static final int y1065 = 2131231793;
        @DimenRes
        public static final int y1066 = 2131231794;
        @DimenRes
        public static final int y1067 = 2131231795;
        @DimenRes
        public static final int y1068 = 2131231796;
        @DimenRes
        public static final int y1069 = 2131231797;
        /**
         * y1070 is 2131231799, one above y107 (2131231798), by the prefix rule.
         */
        @DimenRes
        public static final int y1070 = 2131231799;
        @DimenRes
        public static final int y1071 = 2131231800;
        @DimenRes
        public static final int y1072 = 2131231801;
        /**
         * y1073 is 2131231802, the last of the consecutive run that started at x492 (2131231434).
         * That run covers 369 values, one per declared name.
         */
        @DimenRes
        public static final int y1073 = 2131231802;

        /**
         * y919 is 2131232911, which is 0x7f08088f, so it has the same type byte 0x08 as the x
         * names. Each decimal literal here stays below Integer.MAX_VALUE (2147483647), as any
         * value with top byte 0x7f does, so it fits a positive int.
         */
        @DimenRes
        public static final int y919 = 2131232911;
        /**
         * y92 is 2131232912, between y919 (2131232911) and y920 (2131232913). The two-digit name
         * sits where the text order puts it, not after y9NN.
         */
        @DimenRes
        public static final int y92 = 2131232912;
        @DimenRes
        public static final int y920 = 2131232913;
        @DimenRes
        public static final int y921 = 2131232914;
        @DimenRes
        public static final int y922 = 2131232915;
        @DimenRes
        public static final int y923 = 2131232916;
        @DimenRes
        public static final int y924 = 2131232917;
        @DimenRes
        public static final int y925 = 2131232918;
        @DimenRes
        public static final int y926 = 2131232919;
        @DimenRes
        public static final int y927 = 2131232920;
        @DimenRes
        public static final int y928 = 2131232921;
        @DimenRes
        public static final int y929 = 2131232922;
        /**
         * y93 is 2131232923, between y929 (2131232922) and y930 (2131232924). This repeats the
         * spacing of eleven seen from y92.
         */
        @DimenRes
        public static final int y93 = 2131232923;
        @DimenRes
        public static final int y930 = 2131232924;
        @DimenRes
        public static final int y931 = 2131232925;
        @DimenRes
        public static final int y932 = 2131232926;
        @DimenRes
        public static final int y933 = 2131232927;
        @DimenRes
        public static final int y934 = 2131232928;
        @DimenRes
        public static final int y935 = 2131232929;
        @DimenRes
        public static final int y936 = 2131232930;
        @DimenRes
        public static final int y937 = 2131232931;
        @DimenRes
        public static final int y938 = 2131232932;
        @DimenRes
        public static final int y939 = 2131232933;
        @DimenRes
        public static final int y94 = 2131232934;
        @DimenRes
        public static final int y940 = 2131232935;
        @DimenRes
        public static final int y941 = 2131232936;
        @DimenRes
        public static final int y942 = 2131232937;
        @DimenRes
        public static final int y943 = 2131232938;
        @DimenRes
        public static final int y944 = 2131232939;
        @DimenRes
        public static final int y945 = 2131232940;
        @DimenRes
        public static final int y946 = 2131232941;
        @DimenRes
        public static final int y947 = 2131232942;
        @DimenRes
        public static final int y948 = 2131232943;
        @DimenRes
        public static final int y949 = 2131232944;
        @DimenRes
        public static final int y95 = 2131232945;
        @DimenRes
        public static final int y950 = 2131232946;
        @DimenRes
        public static final int y951 = 2131232947;
        @DimenRes
        public static final int y952 = 2131232948;
        @DimenRes
        public static final int y953 = 2131232949;
        @DimenRes
        public static final int y954 = 2131232950;
        @DimenRes
        public static final int y955 = 2131232951;
        @DimenRes
        public static final int y956 = 2131232952;
        @DimenRes
        public static final int y957 = 2131232953;
        @DimenRes
        public static final int y958 = 2131232954;
        @DimenRes
        public static final int y959 = 2131232955;
        @DimenRes
        public static final int y96 = 2131232956;
        @DimenRes
        public static final int y960 = 2131232957;
        @DimenRes
        public static final int y961 = 2131232958;
        @DimenRes
        public static final int y962 = 2131232959;
        @DimenRes
        public static final int y963 = 2131232960;
        @DimenRes
        public static final int y964 = 2131232961;
        @DimenRes
        public static final int y965 = 2131232962;
        @DimenRes
        public static final int y966 = 2131232963;
        @DimenRes
        public static final int y967 = 2131232964;
        @DimenRes
        public static final int y968 = 2131232965;
        @DimenRes
        public static final int y969 = 2131232966;
        @DimenRes
        public static final int y97 = 2131232967;
        @DimenRes
        public static final int y970 = 2131232968;
        @DimenRes
        public static final int y971 = 2131232969;
        @DimenRes
        public static final int y972 = 2131232970;
        @DimenRes
        public static final int y973 = 2131232971;
        @DimenRes
        public static final int y974 = 2131232972;
        @DimenRes
        public static final int y975 = 2131232973;
        @DimenRes
        public static final int y976 = 2131232974;
        @DimenRes
        public static final int y977 = 2131232975;
        @DimenRes
        public static final int y978 = 2131232976;
        @DimenRes
        public static final int y979 = 2131232977;
        @DimenRes
        public static final int y98 = 2131232978;
        @DimenRes
        public static final int y980 = 2131232979;
        @DimenRes
        public static final int y981 = 2131232980;
        @DimenRes
        public static final int y982 = 2131232981;
        @DimenRes
        public static final int y983 = 2131232982;
        @DimenRes
        public static final int y984 = 2131232983;
        @DimenRes
        public static final int y985 = 2131232984;
        @DimenRes
        public static final int y986 = 2131232985;
        @DimenRes
        public static final int y987 = 2131232986;
        @DimenRes
        public static final int y988 = 2131232987;
        @DimenRes
        public static final int y989 = 2131232988;
        /**
         * y99 is 2131232989, between y989 (2131232988) and y990 (2131232990).
         */
        @DimenRes
        public static final int y99 = 2131232989;
        @DimenRes
        public static final int y990 = 2131232990;
        @DimenRes
        public static final int y991 = 2131232991;
        @DimenRes
        public static final int y992 = 2131232992;
        @DimenRes
        public static final int y993 = 2131232993;
        @DimenRes
        public static final int y994 = 2131232994;
        @DimenRes
        public static final int y995 = 2131232995;
        @DimenRes
        public static final int y996 = 2131232996;
        @DimenRes
        public static final int y997 = 2131232997;
        @DimenRes
        public static final int y998 = 2131232998;
        /**
         * y999 is 2131232999, which is 0x7f0808e7, the highest dimension value declared. The
         * values from y919 to here step by one, 89 values for 89 names.
         */
        @DimenRes
        public static final int y999 = 2131232999;
    
    }

    public static final class color {
        /**
         * abc_background_cache_hint_selector_material_dark (2131099649) precedes its _light twin
         * (2131099650). Every dark/light pair in this class is ordered the same way, since 'd' <
         * 'l'.
         */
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
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        /**
         * abc_search_url_text (2131099661) precedes its _normal, _pressed and _selected variants
         * (2131099662 to 2131099664) by the prefix rule. The variants then order n < p < s.
         */
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        /**
         * accent_material_dark (2131099674) follows abc_tint_switch_track (2131099673), because ab
         * < ac. It is the first color name outside the abc_ group.
         */
        @ColorRes
        public static final int accent_material_dark = 2131099674;
        @ColorRes
        public static final int accent_material_light = 2131099675;
        @ColorRes
        public static final int background_floating_material_dark = 2131099676;
        @ColorRes
        public static final int background_floating_material_light = 2131099677;
        @ColorRes
        public static final int background_material_dark = 2131099678;
        @ColorRes
        public static final int background_material_light = 2131099679;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099680;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099681;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099682;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099683;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099684;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099685;
        @ColorRes
        public static final int button_material_dark = 2131099686;
        @ColorRes
        public static final int button_material_light = 2131099687;
        /**
         * The four cardview_ names take 2131099688 to 2131099691: dark_background <
         * light_background < shadow_end_color < shadow_start_color. The shadow pair splits at 'e'
         * < 's'.
         */
        @ColorRes
        public static final int cardview_dark_background = 2131099688;
        @ColorRes
        public static final int cardview_light_background = 2131099689;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099690;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099691;
        /**
         * common_address_dialog_bg and _tab (2131099692, 2131099693) precede the common_c names,
         * since 'a' < 'c' after common_.
         */
        @ColorRes
        public static final int common_address_dialog_bg = 2131099692;
        @ColorRes
        public static final int common_address_dialog_tab = 2131099693;
        /**
         * common_c_cs_1 is 2131099694. common_c_cs_10 to _14 follow at 2131099695 to 2131099699,
         * so common_c_cs_2 lands at 2131099700, the same text ordering as the dimension names.
         */
        @ColorRes
        public static final int common_c_cs_1 = 2131099694;
        @ColorRes
        public static final int common_c_cs_10 = 2131099695;
        @ColorRes
        public static final int common_c_cs_11 = 2131099696;
        @ColorRes
        public static final int common_c_cs_12 = 2131099697;
        @ColorRes
        public static final int common_c_cs_13 = 2131099698;
        @ColorRes
        public static final int common_c_cs_14 = 2131099699;
        @ColorRes
        public static final int common_c_cs_2 = 2131099700;
        @ColorRes
        public static final int common_c_cs_3 = 2131099701;
        @ColorRes
        public static final int common_c_cs_4 = 2131099702;
        @ColorRes
        public static final int common_c_cs_5 = 2131099703;
        @ColorRes
        public static final int common_c_cs_6 = 2131099704;
        @ColorRes
        public static final int common_c_cs_7 = 2131099705;
        @ColorRes
        public static final int common_c_cs_8 = 2131099706;
        @ColorRes
        public static final int common_c_cs_9 = 2131099707;
        /**
         * The common_c_ names (up to common_c_unfollowed_bg, 2131099715) all precede
         * common_color_bg_1 (2131099716). After common_c, the underscore (0x5f) is lower than 'o'
         * (0x6f).
         */
        @ColorRes
        public static final int common_c_img_holder_light = 2131099708;
        @ColorRes
        public static final int common_c_loading_bg = 2131099709;
        @ColorRes
        public static final int common_c_loading_bg_dark = 2131099710;
        @ColorRes
        public static final int common_c_loading_btn = 2131099711;
        @ColorRes
        public static final int common_c_loading_btn_dark = 2131099712;
        @ColorRes
        public static final int common_c_loading_tips = 2131099713;
        @ColorRes
        public static final int common_c_loading_tips_dark = 2131099714;
        @ColorRes
        public static final int common_c_unfollowed_bg = 2131099715;
        @ColorRes
        public static final int common_color_bg_1 = 2131099716;
        @ColorRes
        public static final int common_color_bg_2 = 2131099717;
        @ColorRes
        public static final int common_color_bg_3 = 2131099718;
        /**
         * common_color_bg_3_press (2131099719) sits between common_color_bg_3 (2131099718) and
         * common_color_bg_4 (2131099720) by the prefix rule. The _press variants of bg_4 and bg_6
         * behave the same way.
         */
        @ColorRes
        public static final int common_color_bg_3_press = 2131099719;
        @ColorRes
        public static final int common_color_bg_4 = 2131099720;
        @ColorRes
        public static final int common_color_bg_4_press = 2131099721;
        @ColorRes
        public static final int common_color_bg_5 = 2131099722;
        @ColorRes
        public static final int common_color_bg_6 = 2131099723;
        @ColorRes
        public static final int common_color_bg_6_press = 2131099724;
        @ColorRes
        public static final int common_color_bg_7 = 2131099725;
        @ColorRes
        public static final int common_color_bg_8 = 2131099726;
        @ColorRes
        public static final int common_color_bg_9 = 2131099727;
        /**
         * common_color_bg_9_alpha (2131099728) follows common_color_bg_9 (2131099727) and precedes
         * common_color_ln_1 (2131099729), since bg < ln.
         */
        @ColorRes
        public static final int common_color_bg_9_alpha = 2131099728;
        @ColorRes
        public static final int common_color_ln_1 = 2131099729;
        @ColorRes
        public static final int common_color_ln_1_press = 2131099730;
        @ColorRes
        public static final int common_color_ln_2 = 2131099731;
        @ColorRes
        public static final int common_color_ln_2_press = 2131099732;
        @ColorRes
        public static final int common_color_ln_3 = 2131099733;
        @ColorRes
        public static final int common_color_ln_4 = 2131099734;
        /**
         * common_color_tx_1 is 2131099735, and tx_10 to tx_16 follow at 2131099736 to 2131099742.
         * tx_1_press then lands at 2131099743, because the digits (0x30 to 0x39) sort below the
         * underscore (0x5f).
         */
        @ColorRes
        public static final int common_color_tx_1 = 2131099735;
        @ColorRes
        public static final int common_color_tx_10 = 2131099736;
        @ColorRes
        public static final int common_color_tx_11 = 2131099737;
        @ColorRes
        public static final int common_color_tx_12 = 2131099738;
        @ColorRes
        public static final int common_color_tx_13 = 2131099739;
        @ColorRes
        public static final int common_color_tx_14 = 2131099740;
        @ColorRes
        public static final int common_color_tx_15 = 2131099741;
        @ColorRes
        public static final int common_color_tx_16 = 2131099742;
        @ColorRes
        public static final int common_color_tx_1_press = 2131099743;
        @ColorRes
        public static final int common_color_tx_2 = 2131099744;
        @ColorRes
        public static final int common_color_tx_2_press = 2131099745;
        @ColorRes
        public static final int common_color_tx_3 = 2131099746;
        @ColorRes
        public static final int common_color_tx_3_press = 2131099747;
        @ColorRes
        public static final int common_color_tx_4 = 2131099748;
        @ColorRes
        public static final int common_color_tx_4_press = 2131099749;
        /**
         * common_color_tx_5 (2131099750) precedes tx_5_alpha (2131099751), which precedes
         * tx_5_press (2131099752), since 'a' < 'p'. tx_8 has the same alpha-then-press order.
         */
        @ColorRes
        public static final int common_color_tx_5 = 2131099750;
        @ColorRes
        public static final int common_color_tx_5_alpha = 2131099751;
        @ColorRes
        public static final int common_color_tx_5_press = 2131099752;
        @ColorRes
        public static final int common_color_tx_6 = 2131099753;
        @ColorRes
        public static final int common_color_tx_6_press = 2131099754;
        @ColorRes
        public static final int common_color_tx_7 = 2131099755;
        @ColorRes
        public static final int common_color_tx_7_press = 2131099756;
        @ColorRes
        public static final int common_color_tx_8 = 2131099757;
        @ColorRes
        public static final int common_color_tx_8_alpha = 2131099758;
        @ColorRes
        public static final int common_color_tx_8_press = 2131099759;
        @ColorRes
        public static final int common_color_tx_9 = 2131099760;
        @ColorRes
        public static final int common_search_shadow = 2131099761;
        @ColorRes
        public static final int common_search_stroke = 2131099762;
        /**
         * The common_title_ names take 2131099763 to 2131099766: bg_dark < bg_default < txt_dark <
         * txt_default. bg precedes txt, and dark precedes default because 'a' < 'e' at their
         * second character.
         */
        @ColorRes
        public static final int common_title_bg_dark = 2131099763;
        @ColorRes
        public static final int common_title_bg_default = 2131099764;
        @ColorRes
        public static final int common_title_txt_dark = 2131099765;
        @ColorRes
        public static final int common_title_txt_default = 2131099766;
        @ColorRes
        public static final int common_webview_progress_color = 2131099767;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099768;
        @ColorRes
        public static final int design_error = 2131099769;
        /**
         * The design_fab_ names take 2131099770 to 2131099776: shadow_end < shadow_mid <
         * shadow_start, then stroke_end_inner < stroke_end_outer < stroke_top_inner <
         * stroke_top_outer. They are ordered word by word: e < m < s, then e < t, then i < o.
         */
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099770;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099771;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099772;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099773;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099774;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099775;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099776;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099777;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099778;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099779;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099780;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099781;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099782;
        @ColorRes
        public static final int error_color_material = 2131099783;
        @ColorRes
        public static final int foreground_material_dark = 2131099784;
        @ColorRes
        public static final int foreground_material_light = 2131099785;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099786;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099787;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131099788;
        @ColorRes
        public static final int hint_foreground_material_light = 2131099789;
        /**
         * The eight libadapter_dialog_ names take 2131099790 to 2131099797 in the order bg,
         * bg_dark, cancel_bg, cancel_bg_dark, div, div_dark, text_bg, text_bg_dark. The order
         * comes from first letters b < c < d < t, and each plain name precedes its _dark form.
         */
        @ColorRes
        public static final int libadapter_dialog_bg = 2131099790;
        @ColorRes
        public static final int libadapter_dialog_bg_dark = 2131099791;
        @ColorRes
        public static final int libadapter_dialog_cancel_bg = 2131099792;
        @ColorRes
        public static final int libadapter_dialog_cancel_bg_dark = 2131099793;
        @ColorRes
        public static final int libadapter_dialog_div = 2131099794;
        @ColorRes
        public static final int libadapter_dialog_div_dark = 2131099795;
        @ColorRes
        public static final int libadapter_dialog_text_bg = 2131099796;
        @ColorRes
        public static final int libadapter_dialog_text_bg_dark = 2131099797;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099798;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099799;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099800;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099801;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099802;
        /**
         * The material_grey_ names take 2131099803 to 2131099809 in the order 100, 300, 50, 600,
         * 800, 850, 900. 50 sits between 300 and 600 because only its first digit '5' is compared
         * against '3' and '6'.
         */
        @ColorRes
        public static final int material_grey_100 = 2131099803;
        @ColorRes
        public static final int material_grey_300 = 2131099804;
        @ColorRes
        public static final int material_grey_50 = 2131099805;
        @ColorRes
        public static final int material_grey_600 = 2131099806;
        @ColorRes
        public static final int material_grey_800 = 2131099807;
        @ColorRes
        public static final int material_grey_850 = 2131099808;
        @ColorRes
        public static final int material_grey_900 = 2131099809;
        @ColorRes
        public static final int notification_action_color_filter = 2131099810;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099811;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099812;
        /**
         * The primary_ names take 2131099813 to 2131099820: dark_material before material before
         * text_default before text_disabled. This follows 'd' < 'm' < 't', then default < disabled
         * at 'e' < 'i'.
         */
        @ColorRes
        public static final int primary_dark_material_dark = 2131099813;
        @ColorRes
        public static final int primary_dark_material_light = 2131099814;
        @ColorRes
        public static final int primary_material_dark = 2131099815;
        @ColorRes
        public static final int primary_material_light = 2131099816;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099817;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099818;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099819;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099820;
        @ColorRes
        public static final int ripple_material_dark = 2131099821;
        @ColorRes
        public static final int ripple_material_light = 2131099822;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099823;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099824;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099825;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099826;
        /**
         * share_c_ln (2131099827), share_c_text (2131099828) and share_c_text_dark (2131099829)
         * precede share_color_bg_4 (2131099830). After share_c, the underscore is lower than 'o'.
         */
        @ColorRes
        public static final int share_c_ln = 2131099827;
        @ColorRes
        public static final int share_c_text = 2131099828;
        @ColorRes
        public static final int share_c_text_dark = 2131099829;
        @ColorRes
        public static final int share_color_bg_4 = 2131099830;
        @ColorRes
        public static final int share_color_bg_4_press = 2131099831;
        @ColorRes
        public static final int share_color_tx_1 = 2131099832;
        @ColorRes
        public static final int share_dialog_bg = 2131099833;
        @ColorRes
        public static final int share_dialog_bg_dark = 2131099834;
        @ColorRes
        public static final int share_dialog_cancel_bg = 2131099835;
        @ColorRes
        public static final int share_dialog_cancel_bg_dark = 2131099836;
        @ColorRes
        public static final int share_dialog_text_bg = 2131099837;
        @ColorRes
        public static final int share_dialog_text_bg_dark = 2131099838;
        @ColorRes
        public static final int share_transparent = 2131099839;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099840;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099841;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099842;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099843;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099844;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099845;
        @ColorRes
        public static final int tooltip_background_dark = 2131099846;
        @ColorRes
        public static final int tooltip_background_light = 2131099847;
        /**
         * The sixteen names sharing this prefix take 2131099848 to 2131099863 and close the class.
         * shareactivity (2131099855) precedes shareactivitydefault (2131099856) by the prefix
         * rule. text_time (2131099859) precedes text_title (2131099860), since 'm' < 't'.
         */
        @ColorRes
        public static final int umeng_socialize_color_group = 2131099848;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131099849;
        @ColorRes
        public static final int umeng_socialize_divider = 2131099850;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131099851;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131099852;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131099853;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131099854;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 2131099855;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 2131099856;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131099857;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131099858;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131099859;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131099860;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131099861;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131099862;
        /**
         * This is the last color, at 2131099863. Its entry, 0x00d7, equals the 215 constants in
         * the class.
         */
        @ColorRes
        public static final int umeng_socialize_web_bg = 2131099863;
    }

    /**
     * Boolean resource identifiers, type byte 0x05: eight constants from 0x7f050001 to 0x7f050008.
     * The true or false value comes from Resources.getBoolean, and the platform can return a
     * different value per configuration.
     */
    public static final class bool {
        /**
         * abc_action_bar_embed_tabs (0x0001) precedes abc_action_bar_embed_tabs_pre_jb (0x0002) by
         * the prefix rule. Both precede abc_action_bar_expanded_action_views_exclusive (0x0003),
         * since 'm' < 'x' at the second letter of embed and expanded.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050001;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f050002;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f050003;
        /**
         * abc_allow_stacked_button_bar (0x0004) follows the action names because ac < al after
         * abc_.
         */
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050004;
        /**
         * The four abc_config_ names take 0x0005 to 0x0008 by the first letter after the prefix:
         * actionMenuItemAllCaps < allowActionMenuItemTextWithIcon < closeDialogWhenTouchOutside <
         * showMenuShortcutsWhenKeyboardPresent. The first two split at 'c' < 'l'.
         */
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050005;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f050006;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050007;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050008;
    }

    /**
     * Theme and style attribute identifiers, type byte 0x04: 405 constants. Entries 0x0001 to
     * 0x0124 are written in hex, and the rest, 0x0125 to 0x0195, in decimal. An attribute names a
     * slot in a theme or style, not a value. It is resolved with Theme.resolveAttribute or
     * Context.obtainStyledAttributes, which return whatever the current theme supplies.
     */
    public static final class attr {
        /**
         * The actionBar names take 0x0001 to 0x000b. Size precedes SplitStyle, which precedes
         * Style (i < p < t). TabBarStyle precedes TabStyle, which precedes TabTextStyle (B < S <
         * T), and Theme follows at 'a' < 'h'.
         */
        @AttrRes
        public static final int actionBarDivider = 0x7f040001;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f040002;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040003;
        @AttrRes
        public static final int actionBarSize = 0x7f040004;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f040005;
        @AttrRes
        public static final int actionBarStyle = 0x7f040006;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040007;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f040008;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f040009;
        @AttrRes
        public static final int actionBarTheme = 0x7f04000a;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000b;
        @AttrRes
        public static final int actionButtonStyle = 0x7f04000c;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f04000d;
        @AttrRes
        public static final int actionLayout = 0x7f04000e;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f04000f;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f040010;
        @AttrRes
        public static final int actionModeBackground = 0x7f040011;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040012;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040013;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040014;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040015;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040016;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040017;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040018;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f040019;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f04001a;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f04001b;
        @AttrRes
        public static final int actionModeStyle = 0x7f04001c;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001d;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04001e;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f04001f;
        /**
         * actionProviderClass (0x0020) and actionViewClass (0x0021) precede
         * activityChooserViewStyle (0x0022), because actio < activ at the fifth character.
         */
        @AttrRes
        public static final int actionProviderClass = 0x7f040020;
        @AttrRes
        public static final int actionViewClass = 0x7f040021;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040022;
        /**
         * The alertDialog names take 0x0023 to 0x0026 by their capitals, B < C < S < T.
         * allowStacking (0x0027) and alpha (0x0028) follow, because ale < all < alp.
         */
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040023;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040024;
        @AttrRes
        public static final int alertDialogStyle = 0x7f040025;
        @AttrRes
        public static final int alertDialogTheme = 0x7f040026;
        @AttrRes
        public static final int allowStacking = 0x7f040027;
        /**
         * alpha (0x0028) precedes alphabeticModifiers (0x0029) by the prefix rule. The same holds
         * for background, backgroundSplit, backgroundStacked, backgroundTint and
         * backgroundTintMode at 0x0032 to 0x0036.
         */
        @AttrRes
        public static final int alpha = 0x7f040028;
        @AttrRes
        public static final int alphabeticModifiers = 0x7f040029;
        @AttrRes
        public static final int arrowHeadLength = 0x7f04002a;
        @AttrRes
        public static final int arrowShaftLength = 0x7f04002b;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04002c;
        @AttrRes
        public static final int autoSizeMaxTextSize = 0x7f04002d;
        @AttrRes
        public static final int autoSizeMinTextSize = 0x7f04002e;
        @AttrRes
        public static final int autoSizePresetSizes = 0x7f04002f;
        @AttrRes
        public static final int autoSizeStepGranularity = 0x7f040030;
        @AttrRes
        public static final int autoSizeTextType = 0x7f040031;
        @AttrRes
        public static final int background = 0x7f040032;
        @AttrRes
        public static final int backgroundSplit = 0x7f040033;
        @AttrRes
        public static final int backgroundStacked = 0x7f040034;
        @AttrRes
        public static final int backgroundTint = 0x7f040035;
        @AttrRes
        public static final int backgroundTintMode = 0x7f040036;
        @AttrRes
        public static final int barLength = 0x7f040037;
        @AttrRes
        public static final int behavior_autoHide = 0x7f040038;
        @AttrRes
        public static final int behavior_hideable = 0x7f040039;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f04003a;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f04003b;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f04003c;
        @AttrRes
        public static final int borderWidth = 0x7f04003d;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f04003e;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f04003f;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f040040;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f040041;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f040042;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040043;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040044;
        @AttrRes
        public static final int buttonBarStyle = 0x7f040045;
        @AttrRes
        public static final int buttonGravity = 0x7f040046;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f040047;
        @AttrRes
        public static final int buttonStyle = 0x7f040048;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f040049;
        @AttrRes
        public static final int buttonTint = 0x7f04004a;
        @AttrRes
        public static final int buttonTintMode = 0x7f04004b;
        /**
         * The card names take 0x004c to 0x0051: BackgroundColor, CornerRadius, Elevation,
         * MaxElevation, PreventCornerOverlap, UseCompatPadding. Their capitals run B < C < E < M <
         * P < U.
         */
        @AttrRes
        public static final int cardBackgroundColor = 0x7f04004c;
        @AttrRes
        public static final int cardCornerRadius = 0x7f04004d;
        @AttrRes
        public static final int cardElevation = 0x7f04004e;
        @AttrRes
        public static final int cardMaxElevation = 0x7f04004f;
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f040050;
        @AttrRes
        public static final int cardUseCompatPadding = 0x7f040051;
        @AttrRes
        public static final int checkboxStyle = 0x7f040052;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f040053;
        @AttrRes
        public static final int closeIcon = 0x7f040054;
        @AttrRes
        public static final int closeItemLayout = 0x7f040055;
        @AttrRes
        public static final int collapseContentDescription = 0x7f040056;
        @AttrRes
        public static final int collapseIcon = 0x7f040057;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f040058;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f040059;
        /**
         * color (0x005a) heads the color attributes, colorAccent to colorSwitchThumbNormal. Inside
         * the attr class, the simple name color used as an expression refers to this field under
         * Java's obscuring rules, so the sibling color class has to be written R2.color there.
         */
        @AttrRes
        public static final int color = 0x7f04005a;
        @AttrRes
        public static final int colorAccent = 0x7f04005b;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f04005c;
        @AttrRes
        public static final int colorButtonNormal = 0x7f04005d;
        @AttrRes
        public static final int colorControlActivated = 0x7f04005e;
        @AttrRes
        public static final int colorControlHighlight = 0x7f04005f;
        @AttrRes
        public static final int colorControlNormal = 0x7f040060;
        @AttrRes
        public static final int colorError = 0x7f040061;
        @AttrRes
        public static final int colorPrimary = 0x7f040062;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f040063;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f040064;
        @AttrRes
        public static final int commitIcon = 0x7f040065;
        /**
         * commonbp_init_lazy_item_offset (0x0066) sits between commitIcon (0x0065) and
         * contentDescription (0x0067), because commi < commo < conte at the fourth character.
         */
        @AttrRes
        public static final int commonbp_init_lazy_item_offset = 0x7f040066;
        @AttrRes
        public static final int contentDescription = 0x7f040067;
        /**
         * contentInsetEnd (0x0068) precedes contentInsetEndWithActions (0x0069) by the prefix
         * rule. Left, Right and Start follow (0x006a to 0x006c), and
         * contentInsetStartWithNavigation (0x006d) comes right after Start.
         */
        @AttrRes
        public static final int contentInsetEnd = 0x7f040068;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f040069;
        @AttrRes
        public static final int contentInsetLeft = 0x7f04006a;
        @AttrRes
        public static final int contentInsetRight = 0x7f04006b;
        @AttrRes
        public static final int contentInsetStart = 0x7f04006c;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f04006d;
        @AttrRes
        public static final int contentPadding = 0x7f04006e;
        @AttrRes
        public static final int contentPaddingBottom = 0x7f04006f;
        @AttrRes
        public static final int contentPaddingLeft = 0x7f040070;
        @AttrRes
        public static final int contentPaddingRight = 0x7f040071;
        @AttrRes
        public static final int contentPaddingTop = 0x7f040072;
        @AttrRes
        public static final int contentScrim = 0x7f040073;
        @AttrRes
        public static final int controlBackground = 0x7f040074;
        @AttrRes
        public static final int coordinatorLayoutStyle = 0x7f040075;
        @AttrRes
        public static final int counterEnabled = 0x7f040076;
        @AttrRes
        public static final int counterMaxLength = 0x7f040077;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f040078;
        @AttrRes
        public static final int counterTextAppearance = 0x7f040079;
        @AttrRes
        public static final int customNavigationLayout = 0x7f04007a;
        @AttrRes
        public static final int defaultQueryHint = 0x7f04007b;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f04007c;
        @AttrRes
        public static final int dialogTheme = 0x7f04007d;
        @AttrRes
        public static final int displayOptions = 0x7f04007e;
        @AttrRes
        public static final int divider = 0x7f04007f;
        @AttrRes
        public static final int dividerHorizontal = 0x7f040080;
        @AttrRes
        public static final int dividerPadding = 0x7f040081;
        @AttrRes
        public static final int dividerVertical = 0x7f040082;
        @AttrRes
        public static final int drawableSize = 0x7f040083;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f040084;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f040085;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f040086;
        @AttrRes
        public static final int editTextBackground = 0x7f040087;
        @AttrRes
        public static final int editTextColor = 0x7f040088;
        @AttrRes
        public static final int editTextStyle = 0x7f040089;
        @AttrRes
        public static final int elevation = 0x7f04008a;
        @AttrRes
        public static final int errorEnabled = 0x7f04008b;
        @AttrRes
        public static final int errorTextAppearance = 0x7f04008c;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f04008d;
        @AttrRes
        public static final int expanded = 0x7f04008e;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f04008f;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f040090;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f040091;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f040092;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f040093;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f040094;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f040095;
        @AttrRes
        public static final int fabSize = 0x7f040096;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f040097;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f040098;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f040099;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f04009a;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f04009b;
        /**
         * font (0x009c) precedes fontFamily (0x009d) and the six fontProvider names (0x009e to
         * 0x00a3). fontStyle and fontWeight follow, since F < P < S < W.
         */
        @AttrRes
        public static final int font = 0x7f04009c;
        @AttrRes
        public static final int fontFamily = 0x7f04009d;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f04009e;
        @AttrRes
        public static final int fontProviderCerts = 0x7f04009f;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f0400a0;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f0400a1;
        @AttrRes
        public static final int fontProviderPackage = 0x7f0400a2;
        @AttrRes
        public static final int fontProviderQuery = 0x7f0400a3;
        @AttrRes
        public static final int fontStyle = 0x7f0400a4;
        @AttrRes
        public static final int fontWeight = 0x7f0400a5;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400a6;
        @AttrRes
        public static final int freezesAnimation = 0x7f0400a7;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400a8;
        @AttrRes
        public static final int goIcon = 0x7f0400a9;
        @AttrRes
        public static final int headerLayout = 0x7f0400aa;
        @AttrRes
        public static final int height = 0x7f0400ab;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400ac;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400ad;
        @AttrRes
        public static final int hintEnabled = 0x7f0400ae;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400af;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400b0;
        @AttrRes
        public static final int homeLayout = 0x7f0400b1;
        /**
         * This attribute icon is 0x7f0400b2, while the view identifier icon is 0x7f0c0059. A
         * reference has to name the nested class, or it resolves to whichever class is in scope.
         */
        @AttrRes
        public static final int icon = 0x7f0400b2;
        @AttrRes
        public static final int iconTint = 0x7f0400b3;
        @AttrRes
        public static final int iconTintMode = 0x7f0400b4;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400b5;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400b6;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400b7;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400b8;
        @AttrRes
        public static final int insetForeground = 0x7f0400b9;
        @AttrRes
        public static final int isLightTheme = 0x7f0400ba;
        @AttrRes
        public static final int itemBackground = 0x7f0400bb;
        @AttrRes
        public static final int itemIconTint = 0x7f0400bc;
        @AttrRes
        public static final int itemPadding = 0x7f0400bd;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400be;
        @AttrRes
        public static final int itemTextColor = 0x7f0400bf;
        @AttrRes
        public static final int keylines = 0x7f0400c0;
        /**
         * layout (0x00c1), layoutManager (0x00c2) and layout_anchor (0x00c3) show the prefix rule,
         * then 'M' (0x4d) below '_' (0x5f).
         */
        @AttrRes
        public static final int layout = 0x7f0400c1;
        @AttrRes
        public static final int layoutManager = 0x7f0400c2;
        @AttrRes
        public static final int layout_anchor = 0x7f0400c3;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400c4;
        @AttrRes
        public static final int layout_behavior = 0x7f0400c5;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400c6;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400c7;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400c8;
        @AttrRes
        public static final int layout_insetEdge = 0x7f0400c9;
        @AttrRes
        public static final int layout_keyline = 0x7f0400ca;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f0400cb;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f0400cc;
        /**
         * layout_srlBackgroundColor (0x00cd) follows layout_scrollInterpolator (0x00cc), since sc
         * < sr. Its capitals decide nothing here, because the names already differ at the second
         * letter after layout_.
         */
        @AttrRes
        public static final int layout_srlBackgroundColor = 0x7f0400cd;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 0x7f0400ce;
        @AttrRes
        public static final int lines = 0x7f0400cf;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f0400d0;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f0400d1;
        @AttrRes
        public static final int listItemLayout = 0x7f0400d2;
        @AttrRes
        public static final int listLayout = 0x7f0400d3;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f0400d4;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f0400d5;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f0400d6;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f0400d7;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f0400d8;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f0400d9;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f0400da;
        @AttrRes
        public static final int logo = 0x7f0400db;
        @AttrRes
        public static final int logoDescription = 0x7f0400dc;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f0400dd;
        @AttrRes
        public static final int maxButtonHeight = 0x7f0400de;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f0400df;
        @AttrRes
        public static final int menu = 0x7f0400e0;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f0400e1;
        @AttrRes
        public static final int navigationContentDescription = 0x7f0400e2;
        @AttrRes
        public static final int navigationIcon = 0x7f0400e3;
        @AttrRes
        public static final int navigationMode = 0x7f0400e4;
        @AttrRes
        public static final int numericModifiers = 0x7f0400e5;
        @AttrRes
        public static final int overlapAnchor = 0x7f0400e6;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f0400e7;
        @AttrRes
        public static final int paddingEnd = 0x7f0400e8;
        @AttrRes
        public static final int paddingStart = 0x7f0400e9;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f0400ea;
        @AttrRes
        public static final int panelBackground = 0x7f0400eb;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f0400ec;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f0400ed;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f0400ee;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f0400ef;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f0400f0;
        @AttrRes
        public static final int passwordToggleTint = 0x7f0400f1;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f0400f2;
        @AttrRes
        public static final int popupMenuStyle = 0x7f0400f3;
        @AttrRes
        public static final int popupTheme = 0x7f0400f4;
        @AttrRes
        public static final int popupWindowStyle = 0x7f0400f5;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f0400f6;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f0400f7;
        @AttrRes
        public static final int progressBarPadding = 0x7f0400f8;
        @AttrRes
        public static final int progressBarStyle = 0x7f0400f9;
        @AttrRes
        public static final int queryBackground = 0x7f0400fa;
        @AttrRes
        public static final int queryHint = 0x7f0400fb;
        @AttrRes
        public static final int radioButtonStyle = 0x7f0400fc;
        @AttrRes
        public static final int ratingBarStyle = 0x7f0400fd;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f0400fe;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f0400ff;
        /**
         * reverseLayout moves the entry from 0x00ff (ratingBarStyleSmall) to 0x0100. The carry
         * stays inside the 16-bit entry field and leaves type byte 0x04 unchanged.
         */
        @AttrRes
        public static final int reverseLayout = 0x7f040100;
        @AttrRes
        public static final int rippleColor = 0x7f040101;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f040102;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f040103;
        @AttrRes
        public static final int searchHintIcon = 0x7f040104;
        @AttrRes
        public static final int searchIcon = 0x7f040105;
        @AttrRes
        public static final int searchViewStyle = 0x7f040106;
        @AttrRes
        public static final int seekBarStyle = 0x7f040107;
        @AttrRes
        public static final int selectableItemBackground = 0x7f040108;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f040109;
        /**
         * showAsAction, showDividers, showText and showTitle take 0x010a to 0x010d by their
         * capitals A < D < T; showText and showTitle split at 'e' < 'i'. The view identifier
         * showTitle is 0x7f0c00b5, a different number.
         */
        @AttrRes
        public static final int showAsAction = 0x7f04010a;
        @AttrRes
        public static final int showDividers = 0x7f04010b;
        @AttrRes
        public static final int showText = 0x7f04010c;
        @AttrRes
        public static final int showTitle = 0x7f04010d;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f04010e;
        @AttrRes
        public static final int spanCount = 0x7f04010f;
        @AttrRes
        public static final int spinBars = 0x7f040110;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f040111;
        @AttrRes
        public static final int spinnerStyle = 0x7f040112;
        @AttrRes
        public static final int splitTrack = 0x7f040113;
        @AttrRes
        public static final int srcCompat = 0x7f040114;
        @AttrRes
        public static final int srlAccentColor = 0x7f040115;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 0x7f040116;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 0x7f040117;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 0x7f040118;
        @AttrRes
        public static final int srlDragRate = 0x7f040119;
        @AttrRes
        public static final int srlDrawableArrow = 0x7f04011a;
        @AttrRes
        public static final int srlDrawableArrowSize = 0x7f04011b;
        @AttrRes
        public static final int srlDrawableMarginRight = 0x7f04011c;
        @AttrRes
        public static final int srlDrawableProgress = 0x7f04011d;
        @AttrRes
        public static final int srlDrawableProgressSize = 0x7f04011e;
        @AttrRes
        public static final int srlDrawableSize = 0x7f04011f;
        @AttrRes
        public static final int srlEnableAutoLoadmore = 0x7f040120;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 0x7f040121;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 0x7f040122;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 0x7f040123;
        /**
         * srlEnableHorizontalDrag holds 0x0124, the last attribute written in hex. The next
         * constant continues the sequence in decimal.
         */
        @AttrRes
        public static final int srlEnableHorizontalDrag = 0x7f040124;

        /**
         * 2130968869 is 0x7f040125, exactly one above 0x7f040124. The switch to decimal notation
         * does not break the sequence, and both forms give the same int type.
         */
        @AttrRes
        public static final int srlEnableLastTime = 2130968869;
        @AttrRes
        public static final int srlEnableLoadmore = 2130968870;
        @AttrRes
        public static final int srlEnableLoadmoreWhenContentNotFull = 2130968871;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130968872;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130968873;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130968874;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130968875;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130968876;
        @AttrRes
        public static final int srlEnableRefresh = 2130968877;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130968878;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130968879;
        @AttrRes
        public static final int srlFinishDuration = 2130968880;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130968881;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130968882;
        @AttrRes
        public static final int srlFooterHeight = 2130968883;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130968884;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130968885;
        @AttrRes
        public static final int srlHeaderHeight = 2130968886;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130968887;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130968888;
        @AttrRes
        public static final int srlPrimaryColor = 2130968889;
        @AttrRes
        public static final int srlReboundDuration = 2130968890;
        @AttrRes
        public static final int srlTextSizeTime = 2130968891;
        @AttrRes
        public static final int srlTextSizeTitle = 2130968892;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130968893;
        /**
         * stackFromEnd is 2130968894, or 0x7f04013e. It precedes state_above_anchor (2130968895),
         * because stac < stat at the fourth character.
         */
        @AttrRes
        public static final int stackFromEnd = 2130968894;
        @AttrRes
        public static final int state_above_anchor = 2130968895;
        @AttrRes
        public static final int state_collapsed = 2130968896;
        @AttrRes
        public static final int state_collapsible = 2130968897;
        /**
         * statusBarBackground (2130968898) follows state_collapsible (2130968897), because state <
         * statu at the fifth character.
         */
        @AttrRes
        public static final int statusBarBackground = 2130968898;
        @AttrRes
        public static final int statusBarScrim = 2130968899;
        /**
         * subMenuArrow (2130968900) precedes submitBackground (2130968901), because 'M' (0x4d) is
         * lower than 'm' (0x6d). subtitle (2130968902) follows, since 'm' < 't'.
         */
        @AttrRes
        public static final int subMenuArrow = 2130968900;
        @AttrRes
        public static final int submitBackground = 2130968901;
        @AttrRes
        public static final int subtitle = 2130968902;
        @AttrRes
        public static final int subtitleTextAppearance = 2130968903;
        @AttrRes
        public static final int subtitleTextColor = 2130968904;
        @AttrRes
        public static final int subtitleTextStyle = 2130968905;
        @AttrRes
        public static final int suggestionRowLayout = 2130968906;
        @AttrRes
        public static final int switchMinWidth = 2130968907;
        @AttrRes
        public static final int switchPadding = 2130968908;
        @AttrRes
        public static final int switchStyle = 2130968909;
        @AttrRes
        public static final int switchTextAppearance = 2130968910;
        @AttrRes
        public static final int tabBackground = 2130968911;
        @AttrRes
        public static final int tabContentStart = 2130968912;
        @AttrRes
        public static final int tabGravity = 2130968913;
        @AttrRes
        public static final int tabIndicatorColor = 2130968914;
        @AttrRes
        public static final int tabIndicatorHeight = 2130968915;
        @AttrRes
        public static final int tabMaxWidth = 2130968916;
        @AttrRes
        public static final int tabMinWidth = 2130968917;
        /**
         * This attribute tabMode is 2130968918, while the view identifier tabMode is 0x7f0c00c6.
         * The same holds for text (2130968927 against 0x7f0c00c8) and title (2130968950 against
         * 0x7f0c00d1).
         */
        @AttrRes
        public static final int tabMode = 2130968918;
        @AttrRes
        public static final int tabPadding = 2130968919;
        @AttrRes
        public static final int tabPaddingBottom = 2130968920;
        @AttrRes
        public static final int tabPaddingEnd = 2130968921;
        @AttrRes
        public static final int tabPaddingStart = 2130968922;
        @AttrRes
        public static final int tabPaddingTop = 2130968923;
        @AttrRes
        public static final int tabSelectedTextColor = 2130968924;
        @AttrRes
        public static final int tabTextAppearance = 2130968925;
        @AttrRes
        public static final int tabTextColor = 2130968926;
        @AttrRes
        public static final int text = 2130968927;
        @AttrRes
        public static final int textAllCaps = 2130968928;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968929;
        @AttrRes
        public static final int textAppearanceListItem = 2130968930;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130968931;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968932;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968933;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968934;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968935;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968936;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968937;
        @AttrRes
        public static final int textColorError = 2130968938;
        @AttrRes
        public static final int textColorSearchUrl = 2130968939;
        @AttrRes
        public static final int theme = 2130968940;
        @AttrRes
        public static final int thickness = 2130968941;
        @AttrRes
        public static final int thumbTextPadding = 2130968942;
        @AttrRes
        public static final int thumbTint = 2130968943;
        @AttrRes
        public static final int thumbTintMode = 2130968944;
        @AttrRes
        public static final int tickMark = 2130968945;
        @AttrRes
        public static final int tickMarkTint = 2130968946;
        @AttrRes
        public static final int tickMarkTintMode = 2130968947;
        @AttrRes
        public static final int tint = 2130968948;
        @AttrRes
        public static final int tintMode = 2130968949;
        @AttrRes
        public static final int title = 2130968950;
        @AttrRes
        public static final int titleEnabled = 2130968951;
        @AttrRes
        public static final int titleMargin = 2130968952;
        @AttrRes
        public static final int titleMarginBottom = 2130968953;
        @AttrRes
        public static final int titleMarginEnd = 2130968954;
        @AttrRes
        public static final int titleMarginStart = 2130968955;
        @AttrRes
        public static final int titleMarginTop = 2130968956;
        /**
         * titleMargins (2130968957) follows titleMarginTop (2130968956) rather than titleMargin
         * (2130968952). The uppercase B, E, S and T of the four side names sort below the
         * lowercase 's'.
         */
        @AttrRes
        public static final int titleMargins = 2130968957;
        @AttrRes
        public static final int titleTextAppearance = 2130968958;
        @AttrRes
        public static final int titleTextColor = 2130968959;
        @AttrRes
        public static final int titleTextStyle = 2130968960;
        @AttrRes
        public static final int toolbarId = 2130968961;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968962;
        @AttrRes
        public static final int toolbarStyle = 2130968963;
        @AttrRes
        public static final int tooltipForegroundColor = 2130968964;
        @AttrRes
        public static final int tooltipFrameBackground = 2130968965;
        @AttrRes
        public static final int tooltipText = 2130968966;
        /**
         * track (2130968967), trackTint (2130968968) and trackTintMode (2130968969) follow the
         * prefix rule, as tint and tintMode do at 2130968948 and 2130968949.
         */
        @AttrRes
        public static final int track = 2130968967;
        @AttrRes
        public static final int trackTint = 2130968968;
        @AttrRes
        public static final int trackTintMode = 2130968969;
        @AttrRes
        public static final int useCompatPadding = 2130968970;
        @AttrRes
        public static final int voiceIcon = 2130968971;
        @AttrRes
        public static final int windowActionBar = 2130968972;
        @AttrRes
        public static final int windowActionBarOverlay = 2130968973;
        @AttrRes
        public static final int windowActionModeOverlay = 2130968974;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130968975;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130968976;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130968977;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130968978;
        @AttrRes
        public static final int windowMinWidthMajor = 2130968979;
        @AttrRes
        public static final int windowMinWidthMinor = 2130968980;
        /**
         * windowNoTitle is 2130968981, which is 0x7f040195 or entry 405, the last attribute. It
         * follows the windowMinWidth pair because 'M' < 'N'.
         */
        @AttrRes
        public static final int windowNoTitle = 2130968981;
    
    }

    /**
     * Array resource identifiers, type byte 0x03; 2130903041 is 0x7f030001. Items are read through
     * Resources, for example with obtainTypedArray. Which call fits depends on the item type in
     * the resource XML, and the identifier does not encode that type.
     */
    public static final class array {
        /**
         * loading_anim (0x7f030001) precedes loading_ptr_anim (0x7f030002), because 'a' < 'p'
         * after the shared loading_ prefix.
         */
        @ArrayRes
        public static final int loading_anim = 2130903041;
        @ArrayRes
        public static final int loading_ptr_anim = 2130903042;
    }
}
