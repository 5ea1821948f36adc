package com.ralvadex.taoche;

/**
 * Holds drawable resource ids as plain int constants, grouped by resource kind in the nested class
 * below. Each field is static final with a literal initializer, so it is a compile-time constant.
 * Java copies its value into every class that reads it. If a value here changes, callers compiled
 * earlier keep the old number until they are recompiled too. Being constant expressions, these
 * fields can also be used where Java demands constants, such as annotation arguments and switch
 * case labels.
 */
public final class R2 {
  /**
   * Every entry in this class follows one rule. Entries are listed in character order of their
   * names, and each id is exactly 1 above the entry before it. The first is 2131296491 and the
   * last is 2131296757, giving 267 entries with no gaps and no repeats. Because the values
   * strictly increase, no two names share an id. Any of them can appear together as distinct case
   * labels in one switch. Adding, removing or renaming an entry shifts the value of every entry
   * after it. Keep both the order and the +1 step when editing by hand.
   */
  public static final class drawable {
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
     * Frames 16 through 28 take 2131296491 to 2131296503, one apart. The list entry comes right
     * after, at 2131296504, because after "zan_" the digits '1' and '2' sort before the letter
     * 'a'. Frame order and the +1 step come only from name order. Nothing in this class ties the
     * list entry to the frames.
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
     * This entry and the next differ in one place: "concer_" against "concern". '_' sorts before
     * 'n', so this one gets 2131296527 and the next gets 2131296528. They are two separate ids and
     * one cannot be passed in place of the other.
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

    /**
     * Sorting is by characters, not by the trailing number. "image2" comes before "img1" because
     * 'a' sorts before 'g'. So component_red_packet_image2 is 2131296558 and
     * component_red_packet_img1 is 2131296559.
     */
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
     * Entries are grouped only because their names share a prefix. In order the prefixes are
     * component_, design_, emoji_, exo_, gallery_, libadapter_, navigation_, notification_,
     * notify_, picture_, share_ and taoche_. A new prefix is placed by name order, not by where it
     * seems to belong in meaning.
     */
    @android.support.annotation.DrawableRes
    public static final int design_bottom_navigation_item_background = 2131296587;

    @android.support.annotation.DrawableRes
    public static final int design_fab_background = 2131296588;

    @android.support.annotation.DrawableRes
    public static final int design_ic_visibility = 2131296589;

    /**
     * A name that is a prefix of another sorts first. design_ic_visibility is 2131296589 and this
     * longer name follows at 2131296590.
     */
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

    /**
     * notify_ comes after all notification_ entries because "notifi" sorts before "notify" ('i'
     * before 'y'). So this is 2131296645, right after notification_tile_bg at 2131296644.
     */
    @android.support.annotation.DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131296645;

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

    @android.support.annotation.DrawableRes
    public static final int share_d_bg_4_selector = 2131296687;

    /**
     * Each plain share_d_ icon that has a _dark twin sits just before it. share_d_delete is
     * 2131296688 and share_d_delete_dark is 2131296689. The 1 gap is only a result of name order,
     * not a rule between the pair. Any new name that sorts between them would widen it.
     */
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
     * Each ranking-list icon is followed at +1 by its _selected twin: all at 2131296738 and
     * all_selected at 2131296739. The same holds for mpv, new_energy, sedan and suv. Nothing here
     * makes the step a contract. Code should name the _selected field directly rather than add 1
     * to the plain id.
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
     * The luxury filter has three ids: _nor at 2131296748, _selected at 2131296749 and _selector
     * at 2131296750. "nor" sorts before "selected", which sorts before "selector" because 'e'
     * sorts before 'o'. These are three separate resources with separate ids. Passing _nor or
     * _selected does not pick up the state handling that the _selector name suggests.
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

    /**
     * The mpv filter has only a _nor entry in this class. It is followed directly by new_energy at
     * 2131296755, because "mpv" sorts before "new". An mpv _selected or _selector name added later
     * would fall between them and move every following id up by one.
     */
    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_mpv_nor = 2131296754;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_new_energy_nor = 2131296755;

    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_new_energy_selected = 2131296756;

    /**
     * This is the highest id here, 2131296757. Each id is a positive int far below
     * Integer.MAX_VALUE, so comparing or subtracting two of them cannot overflow. For example,
     * 2131296757 - 2131296491 = 266, which is one less than the entry count of 267.
     */
    @android.support.annotation.DrawableRes
    public static final int taoche_ic_select_car_filter_new_energy_selector = 2131296757;
  }

}
