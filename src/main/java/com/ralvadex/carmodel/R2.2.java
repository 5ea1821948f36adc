package com.ralvadex.carmodel;

/**
 * Declares the drawable resource identifiers in the range from clues_selector_price_ask to
 * gallery_pb_loading.
 */
public final class R2 {

    /**
     * Nested under R2 and named in lower case so uses read R2.drawable.name. Each field is a
     * static final int with a literal initializer, which makes it a compile-time constant. Such
     * constants can appear in switch case labels and annotation elements. javac also copies the
     * number into every class that reads it, so a class compiled against an older R2 keeps the
     * older numbers until it is rebuilt.
     */
    public static final class drawable {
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
         * Separate from emoji_common_button_blue_bg_1 further down (2131297178 against
         * 2131296937). A shared suffix does not make two entries interchangeable.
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
        /**
         * Not the same id as emoji_common_comment_ic_emoji_normal (2131297180). This one is
         * 2131296954.
         */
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
        /**
         * Names are ordered as plain strings, so a name sorts before any longer name it is a
         * prefix of. common_ic_back (2131296963) therefore comes just before common_ic_back_cross
         * (2131296964).
         */
        @android.support.annotation.DrawableRes
        public static final int common_ic_back = 2131296963;
        @android.support.annotation.DrawableRes
        public static final int common_ic_back_cross = 2131296964;
        @android.support.annotation.DrawableRes
        public static final int common_ic_empty = 2131296965;
        /**
         * These frames are numbered by string order, not by the number in the name. jiazai_0 =
         * 2131296966, jiazai_1 = 2131296967, and jiazai_10 = 2131296968. Adding a frame index to
         * jiazai_0 lands on the wrong frame for any index from 2 up.
         */
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_0 = 2131296966;
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_1 = 2131296967;
        /**
         * jiazai_10 to jiazai_19 sit directly after jiazai_1, taking 2131296968 to 2131296977.
         */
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
        /**
         * jiazai_2 is 2131296978. jiazai_0 + 2 gives 2131296968, which is jiazai_10.
         */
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
        /**
         * Last of the 30 jiazai frames. Together they fill 2131296966 to 2131296995 with no gaps,
         * so the set is contiguous even though the frame order within it is not.
         */
        @android.support.annotation.DrawableRes
        public static final int common_ic_jiazai_9 = 2131296995;
        /**
         * common_ic_system_panel has a twin in emoji_common_ic_system_panel (2131297182). They are
         * two ids, not one.
         */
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
         * Same string ordering as the jiazai frames. ptr_l_0 = 2131297003, ptr_l_1 = 2131297004,
         * ptr_l_10 = 2131297005, and ptr_l_2 = 2131297015. Only the name gives the frame number.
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
        /**
         * ptr_l_2 is 2131297015, not ptr_l_0 + 2. The ten names ptr_l_10 to ptr_l_19 sort between
         * ptr_l_1 and ptr_l_2.
         */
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
        /**
         * Last ptr_l frame. The 30 frames span 2131297003 to 2131297032.
         */
        @android.support.annotation.DrawableRes
        public static final int common_ptr_l_9 = 2131297032;
        /**
         * Comes after every ptr_l entry because '_' (0x5F) sorts before 'o' (0x6F) at the first
         * differing character.
         */
        @android.support.annotation.DrawableRes
        public static final int common_ptr_loading_anim = 2131297033;
        @android.support.annotation.DrawableRes
        public static final int common_ptr_nomore = 2131297034;
        @android.support.annotation.DrawableRes
        public static final int common_rect_corners_333333_333333 = 2131297035;
        /**
         * Has a twin in emoji_common_rectangle_corners_ffffff_ffffff_12 (2131297183). This one is
         * 2131297036.
         */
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
         * Unlike jiazai and ptr_l, these frame numbers are zero-padded, so string order matches
         * numeric order. zan_n = 2131297058 + (n - 6) for n from 6 to 28. For example, zan_28 =
         * 2131297058 + 22 = 2131297080. No zan entry below 06 is declared here.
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
        /**
         * Follows zan_28 (2131297081) because a letter sorts after every digit.
         */
        @android.support.annotation.DrawableRes
        public static final int component_anim_zan_anim_list = 2131297081;
        @android.support.annotation.DrawableRes
        public static final int component_bar_bai_like = 2131297082;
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
        /**
         * component_comment_ico_more_white (2131297092) comes before component_comment_icon
         * (2131297094). After the shared "component_comment_ico", '_' sorts before 'n'.
         */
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
        /**
         * component_concer_loading and component_concern_loading are two distinct entries,
         * 2131297104 and 2131297105. One letter separates them, so choose the name carefully.
         */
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
         * The design_ names share the same numbering as the rest. They fall between component_ and
         * emoji_ only because the whole run is sorted by full name.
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
         * Every value's place in the run equals the number of names that sort before it. Here that
         * count is 248, giving 2131296922 + 248 = 2131297170.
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
        /**
         * The emoji_common_ entries are ids of their own. They never share a value with the
         * common_ entries whose suffixes match.
         */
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
         * The six exo_controls entries are alphabetical: fastforward, next, pause, play, previous,
         * rewind. Their order says nothing about playback order.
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
        /**
         * The gallery_ names come last because 'g' sorts after every other leading letter used in
         * this class.
         */
        @android.support.annotation.DrawableRes
        public static final int gallery_cover_bg = 2131297195;
        @android.support.annotation.DrawableRes
        public static final int gallery_ic_white_down = 2131297196;
        @android.support.annotation.DrawableRes
        public static final int gallery_ic_white_up = 2131297197;
        @android.support.annotation.DrawableRes
        public static final int gallery_lodaing_img = 2131297198;
        /**
         * Highest value in this class. Together with clues_selector_price_ask it bounds one
         * unbroken run: 2131297199 - 2131296922 + 1 = 278 constants. A range test against these
         * two covers exactly the ids declared here and nothing else.
         */
        @android.support.annotation.DrawableRes
        public static final int gallery_pb_loading = 2131297199;
    }
}
