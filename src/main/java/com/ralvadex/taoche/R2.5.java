package com.ralvadex.taoche;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

// Generated resource ID constants for drawable and dimen resources.
public final class R2 {
    /**
     * Holds one int per dimen resource. Each value follows the Android resource id layout
     * 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index. Every constant in this
     * class has package byte 0x7f and type byte 0x08. The entry indices run from 0x0001 to 0x0065
     * without gaps and in name order, so this class names 101 dimen resources. All values are
     * compile-time constants. That lets callers use them in annotation arguments and switch case
     * labels. It also means the compiler copies the literal into every class that reads one, so a
     * changed number reaches a caller only after that caller is recompiled.
     */
    public static final class dimen {
        /**
         * The annotation marks the int as a dimen resource id, so lint can flag it when it is
         * passed where a drawable, string or other resource type is expected. It does nothing at
         * run time. The number must match the id of the dimen with the same name in the compiled
         * resource table. If it does not, a lookup through Resources returns a different dimen or
         * throws Resources.NotFoundException.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material=0x7f080001;
        /**
         * Every value starts with 0x7f, which is below 0x80000000. So each id here is a positive
         * int, and a check such as id > 0 or id != 0 holds for all of them.
         */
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
        /**
         * Entry 0x001f is 31. The next name takes 0x0020, which is 32, so the sequence carries
         * across the hex digit without a gap.
         */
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
        /**
         * A name that extends another name sorts directly after it and takes the next entry, here
         * 0x004f right after 0x004e for the shorter name.
         */
        @DimenRes
        public static final int abc_text_size_title_material_toolbar=0x7f08004f;
        /**
         * Names that do not share the preceding prefix still follow strict name order. This one
         * sorts after every abc_ name and takes entry 0x0050, which is 80, directly after 0x004f.
         */
        @DimenRes
        public static final int alphabet_size=0x7f080050;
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
        /**
         * Worked split of this value: 0x7f080065 is package 0x7f, type 0x08 and entry 0x0065. That
         * entry is 6*16 + 5 = 101, the highest index in this class.
         */
        @DimenRes
        public static final int design_fab_border_width=0x7f080065;
    }

    /**
     * Holds one int per drawable resource, in the same 0xPPTTEEEE layout as the dimen class but
     * with type byte 0x09. Entries run from 0x01f6 to 0x028b with no gaps and in name order. That
     * gives 0x028b - 0x01f6 + 1 = 651 - 502 + 1 = 150 constants. Because the type byte differs, a
     * drawable id here can never equal a dimen id, even if two entry indices were the same.
     */
    public static final class drawable {
        @DrawableRes
        public static final int taoche_ic_select_car_filter_pickup_nor=0x7f0901f6;
        /**
         * Worked split of this value: 0x7f0901f7 is package 0x7f, type 0x09 and entry 0x01f7. That
         * entry is 256 + 15*16 + 7 = 503, one after the first drawable entry, 502.
         */
        @DrawableRes
        public static final int taoche_ic_select_car_filter_pickup_selected=0x7f0901f7;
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
         * Entry indices stay consecutive across changes of name prefix: this name takes 0x023e
         * right after 0x023d. Each id must stay unique within its type. Two names with the same
         * number would resolve to the same resource.
         */
        @DrawableRes
        public static final int tooltip_frame_dark=0x7f09023e;
        @DrawableRes
        public static final int tooltip_frame_light=0x7f09023f;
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
        @DrawableRes
        public static final int zxing_bg_translucent_round_shape=0x7f090287;
        @DrawableRes
        public static final int zxing_ic_flashlight=0x7f090288;
        @DrawableRes
        public static final int zxing_ic_flashlight_close=0x7f090289;
        @DrawableRes
        public static final int zxing_ic_qr_close=0x7f09028a;
        /**
         * Worked split of this value: 0x7f09028b is package 0x7f, type 0x09 and entry 0x028b. That
         * entry is 2*256 + 8*16 + 11 = 651, the highest drawable index in this class.
         */
        @DrawableRes
        public static final int zxing_ic_qr_photo=0x7f09028b;
    }
}
