package com.drarono.autoeasy.module.login;

import android.support.annotation.ColorRes;

/**
 * Each field's initializer is a literal, so every field is a compile-time constant. That lets it
 * be used as an annotation argument or a switch case label. It also means its value is copied into
 * each class that reads it when that class is compiled, so a caller built against an older copy
 * keeps the old number until it is rebuilt.
 */
public final class R2 {
  /**
   * Every ID here follows the Android resource layout 0xPPTTEEEE: package 0x7f, type 0x06, then a
   * 16-bit entry index. The colors listed run without gaps from entry 0x0098 (152) to entry 0x01ae
   * (430), 279 fields in all, and they are numbered in ASCII name order. Adding or removing a
   * color that sorts before a name shifts that name's entry. So these numbers hold only for the
   * resource table they match. A stale value resolves to whatever color now sits at that entry, or
   * to none at all.
   */
  public static final class color {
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

    @ColorRes
    public static final int skin_c_login_tx_1=0x7f060132;

    /**
     * In plain ASCII order, "tx_10" comes straight after "tx_1" and before "tx_1_night", because
     * the digit '0' (0x30) sorts below '_' (0x5f). The numbers in this block follow that order,
     * not numeric order.
     */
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
     * A _night ID is not always its base ID plus one. skin_c_login_tx_1 is 0x7f060132 and
     * skin_c_login_tx_1_night is 0x7f06013d, 11 entries apart, because the tx_10 through tx_14
     * pairs sort between them. Look each name up here rather than deriving a night ID from its day
     * ID.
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

    @ColorRes
    public static final int skin_c_login_tx_9_508cee_235cbb=0x7f06016d;

    @ColorRes
    public static final int skin_c_login_tx_9_508cee_235cbb_night=0x7f06016e;

    /**
     * The same gap appears here. skin_c_login_tx_9 is 0x7f06016c and skin_c_login_tx_9_night is
     * 0x7f06016f, 3 apart, because the two skin_c_login_tx_9_508cee_235cbb entries sort between
     * them.
     */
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
     * This is the highest entry listed, 0x01ae. The next name added after it in sort order would
     * take 0x7f0601af only if nothing else is inserted before it.
     */
    @ColorRes
    public static final int videoplayer_right_menu_bg=0x7f0601ae;
  }
}
