package com.drarono.autoeasy.module.login;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * R2 holds only int constants, grouped by resource type in nested classes, with no state and no
 * methods. Every field is static final and set from a literal, so javac copies the value into each
 * class that reads it. Changing a number here therefore does nothing for callers that are already
 * compiled until they are recompiled too. The same property lets these fields appear in annotation
 * arguments and switch case labels, where a non-final or computed field would be rejected.
 */
public final class R2 {
    /**
     * Drawable ids are listed in name order, and their values rise by exactly one per entry. They
     * run from 0x7f090254 on the first field to 0x7f090270 on the last, which is 0x270 - 0x254 + 1
     * = 29 entries with no gap. Each value has to equal the id the packaged resource table gives
     * the same name. Resources looks ids up by number only, so a wrong value yields a different
     * drawable or a Resources.NotFoundException at run time, never a compile error.
     */
    public static final class drawable{
        @DrawableRes
        public static final int videoplayer_d_video_progress=0x7f090254;
        @DrawableRes
        public static final int videoplayer_d_video_setting_progress=0x7f090255;
        @DrawableRes
        public static final int videoplayer_full_smal_selector=0x7f090256;
        @DrawableRes
        public static final int videoplayer_ic_launcher=0x7f090257;
        @DrawableRes
        public static final int videoplayer_ico_back_white=0x7f090258;
        @DrawableRes
        public static final int videoplayer_ico_light=0x7f090259;
        @DrawableRes
        public static final int videoplayer_ico_volume=0x7f09025a;
        @DrawableRes
        public static final int videoplayer_icon_fullscreen=0x7f09025b;
        @DrawableRes
        public static final int videoplayer_icon_pause_noband=0x7f09025c;
        @DrawableRes
        public static final int videoplayer_icon_play_noband=0x7f09025d;
        @DrawableRes
        public static final int videoplayer_icon_smallscreen=0x7f09025e;
        @DrawableRes
        public static final int videoplayer_loading_img=0x7f09025f;
        @DrawableRes
        public static final int videoplayer_pb_loading=0x7f090260;
        @DrawableRes
        public static final int videoplayer_play_selector=0x7f090261;
        @DrawableRes
        public static final int videoplayer_play_title_bkg=0x7f090262;
        @DrawableRes
        public static final int videoplayer_progress_bg=0x7f090263;
        @DrawableRes
        public static final int videoplayer_rectangle_corners_next_play=0x7f090264;
        @DrawableRes
        public static final int videoplayer_replayer=0x7f090265;
        @DrawableRes
        public static final int videoplayer_seekbar_bkg=0x7f090266;
        @DrawableRes
        public static final int videoplayer_seekbar_second_progress=0x7f090267;
        @DrawableRes
        public static final int videoplayer_sound_mult_icon=0x7f090268;
        @DrawableRes
        public static final int videoplayer_sound_open_icon=0x7f090269;
        @DrawableRes
        public static final int videoplayer_sound_selector=0x7f09026a;
        @DrawableRes
        public static final int videoplayer_yp_progress_holo_light=0x7f09026b;
        @DrawableRes
        public static final int zxing_bg_translucent_round_shape=0x7f09026c;
        @DrawableRes
        public static final int zxing_ic_flashlight=0x7f09026d;
        @DrawableRes
        public static final int zxing_ic_flashlight_close=0x7f09026e;
        @DrawableRes
        public static final int zxing_ic_qr_close=0x7f09026f;
        @DrawableRes
        public static final int zxing_ic_qr_photo=0x7f090270;
    }

    /**
     * Dimension ids run from 0x7f080001 to 0x7f080108 without a gap, one per field, which gives
     * 0x108 = 264 entries. All of them start with 0x7f08 while every drawable starts with 0x7f09,
     * so no dimen value can equal a drawable value as long as each block stays in its own range.
     * That matters for a switch mixing both kinds, because Java rejects duplicate case labels.
     */
    public static final class dimen{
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
         * Order in this block is by name, not by any grouping of prefixes. alphabet_size comes
         * straight after the last abc_ entry because "abc_" sorts before "alp". Its value
         * 0x7f080050 is simply the next one after 0x7f08004f.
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
        @DimenRes
        public static final int design_fab_border_width=0x7f080065;
        @DimenRes
        public static final int design_fab_elevation=0x7f080066;
        @DimenRes
        public static final int design_fab_image_size=0x7f080067;
        @DimenRes
        public static final int design_fab_size_mini=0x7f080068;
        @DimenRes
        public static final int design_fab_size_normal=0x7f080069;
        @DimenRes
        public static final int design_fab_translation_z_pressed=0x7f08006a;
        @DimenRes
        public static final int design_navigation_elevation=0x7f08006b;
        @DimenRes
        public static final int design_navigation_icon_padding=0x7f08006c;
        @DimenRes
        public static final int design_navigation_icon_size=0x7f08006d;
        @DimenRes
        public static final int design_navigation_max_width=0x7f08006e;
        @DimenRes
        public static final int design_navigation_padding_bottom=0x7f08006f;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding=0x7f080070;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width=0x7f080071;
        @DimenRes
        public static final int design_snackbar_background_corner_radius=0x7f080072;
        @DimenRes
        public static final int design_snackbar_elevation=0x7f080073;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal=0x7f080074;
        @DimenRes
        public static final int design_snackbar_max_width=0x7f080075;
        @DimenRes
        public static final int design_snackbar_min_width=0x7f080076;
        @DimenRes
        public static final int design_snackbar_padding_horizontal=0x7f080077;
        @DimenRes
        public static final int design_snackbar_padding_vertical=0x7f080078;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines=0x7f080079;
        @DimenRes
        public static final int design_snackbar_text_size=0x7f08007a;
        @DimenRes
        public static final int design_tab_max_width=0x7f08007b;
        @DimenRes
        public static final int design_tab_scrollable_min_width=0x7f08007c;
        @DimenRes
        public static final int design_tab_text_size=0x7f08007d;
        @DimenRes
        public static final int design_tab_text_size_2line=0x7f08007e;
        @DimenRes
        public static final int dialog_btn_height=0x7f08007f;
        @DimenRes
        public static final int dialog_fixed_height_major=0x7f080080;
        @DimenRes
        public static final int dialog_fixed_height_minor=0x7f080081;
        @DimenRes
        public static final int dialog_fixed_width_major=0x7f080082;
        @DimenRes
        public static final int dialog_fixed_width_minor=0x7f080083;
        @DimenRes
        public static final int disabled_alpha_material_dark=0x7f080084;
        @DimenRes
        public static final int disabled_alpha_material_light=0x7f080085;
        @DimenRes
        public static final int emoji_divider=0x7f080086;
        @DimenRes
        public static final int exo_media_button_height=0x7f080087;
        @DimenRes
        public static final int exo_media_button_width=0x7f080088;
        @DimenRes
        public static final int fastscroll_default_thickness=0x7f080089;
        @DimenRes
        public static final int fastscroll_margin=0x7f08008a;
        @DimenRes
        public static final int fastscroll_minimum_range=0x7f08008b;
        @DimenRes
        public static final int gallery_big_pic_empty_height=0x7f08008c;
        @DimenRes
        public static final int highlight_alpha_material_colored=0x7f08008d;
        @DimenRes
        public static final int highlight_alpha_material_dark=0x7f08008e;
        @DimenRes
        public static final int highlight_alpha_material_light=0x7f08008f;
        @DimenRes
        public static final int hint_alpha_material_dark=0x7f080090;
        @DimenRes
        public static final int hint_alpha_material_light=0x7f080091;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark=0x7f080092;
        @DimenRes
        public static final int hint_pressed_alpha_material_light=0x7f080093;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f080094;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f080095;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity=0x7f080096;
        @DimenRes
        public static final int libadapter_btn_width_double_style=0x7f080097;
        @DimenRes
        public static final int libadapter_btn_width_single_style=0x7f080098;
        @DimenRes
        public static final int libadapter_dialog_btns_margin=0x7f080099;
        @DimenRes
        public static final int libadapter_dialog_img_full_size=0x7f08009a;
        @DimenRes
        public static final int libadapter_dialog_img_half_size=0x7f08009b;
        @DimenRes
        public static final int libadapter_dialog_img_rect_size=0x7f08009c;
        @DimenRes
        public static final int libadapter_dialog_top_margin=0x7f08009d;
        @DimenRes
        public static final int libadapter_dialog_width=0x7f08009e;
        @DimenRes
        public static final int libadapter_img_dialog_width=0x7f08009f;
        @DimenRes
        public static final int list_item_spacing=0x7f0800a0;
        @DimenRes
        public static final int list_item_spacing_half=0x7f0800a1;
        @DimenRes
        public static final int live_btn_size=0x7f0800a2;
        @DimenRes
        public static final int login_button_height=0x7f0800a3;
        @DimenRes
        public static final int login_divider_ln_height=0x7f0800a4;
        @DimenRes
        public static final int login_edit_text_height=0x7f0800a5;
        @DimenRes
        public static final int login_title_view_height=0x7f0800a6;
        @DimenRes
        public static final int media_controller_bottom_margin=0x7f0800a7;
        @DimenRes
        public static final int media_controller_button_height=0x7f0800a8;
        @DimenRes
        public static final int media_controller_button_width=0x7f0800a9;
        @DimenRes
        public static final int media_controller_resolution_text_height=0x7f0800aa;
        @DimenRes
        public static final int media_controller_resolution_text_width=0x7f0800ab;
        @DimenRes
        public static final int media_controller_seekbar_height=0x7f0800ac;
        @DimenRes
        public static final int media_controller_seekbar_width=0x7f0800ad;
        @DimenRes
        public static final int media_controller_text_size=0x7f0800ae;
        @DimenRes
        public static final int media_controller_top_margin=0x7f0800af;
        @DimenRes
        public static final int media_controller_view_height=0x7f0800b0;
        @DimenRes
        public static final int media_panel_width=0x7f0800b1;
        @DimenRes
        public static final int notification_action_icon_size=0x7f0800b2;
        @DimenRes
        public static final int notification_action_text_size=0x7f0800b3;
        @DimenRes
        public static final int notification_big_circle_margin=0x7f0800b4;
        @DimenRes
        public static final int notification_content_margin_start=0x7f0800b5;
        @DimenRes
        public static final int notification_large_icon_height=0x7f0800b6;
        @DimenRes
        public static final int notification_large_icon_width=0x7f0800b7;
        @DimenRes
        public static final int notification_main_column_padding_top=0x7f0800b8;
        @DimenRes
        public static final int notification_media_narrow_margin=0x7f0800b9;
        @DimenRes
        public static final int notification_right_icon_size=0x7f0800ba;
        @DimenRes
        public static final int notification_right_side_padding_top=0x7f0800bb;
        @DimenRes
        public static final int notification_small_icon_background_padding=0x7f0800bc;
        @DimenRes
        public static final int notification_small_icon_size_as_large=0x7f0800bd;
        @DimenRes
        public static final int notification_subtext_size=0x7f0800be;
        @DimenRes
        public static final int notification_top_pad=0x7f0800bf;
        @DimenRes
        public static final int notification_top_pad_large_text=0x7f0800c0;
        @DimenRes
        public static final int picture_margin_top=0x7f0800c1;
        /**
         * The s-prefixed names are sorted as text, not as numbers. So s1, s10, s100 and s11 are
         * neighbours and take 0x7f0800c2, 0x7f0800c3, 0x7f0800c4 and 0x7f0800c5. Value order here
         * does not follow the number in the name.
         */
        @DimenRes
        public static final int s1=0x7f0800c2;
        @DimenRes
        public static final int s10=0x7f0800c3;
        @DimenRes
        public static final int s100=0x7f0800c4;
        @DimenRes
        public static final int s11=0x7f0800c5;
        @DimenRes
        public static final int s12=0x7f0800c6;
        @DimenRes
        public static final int s13=0x7f0800c7;
        @DimenRes
        public static final int s14=0x7f0800c8;
        @DimenRes
        public static final int s15=0x7f0800c9;
        @DimenRes
        public static final int s16=0x7f0800ca;
        @DimenRes
        public static final int s17=0x7f0800cb;
        @DimenRes
        public static final int s18=0x7f0800cc;
        @DimenRes
        public static final int s19=0x7f0800cd;
        /**
         * s2 = 0x7f0800ce lands right after s19 = 0x7f0800cd, twelve positions past s1 (0x7f0800ce
         * - 0x7f0800c2 = 0x0c = 12). That is because s10 through s19 and s100 all sort before it.
         */
        @DimenRes
        public static final int s2=0x7f0800ce;
        @DimenRes
        public static final int s20=0x7f0800cf;
        @DimenRes
        public static final int s21=0x7f0800d0;
        @DimenRes
        public static final int s22=0x7f0800d1;
        @DimenRes
        public static final int s23=0x7f0800d2;
        @DimenRes
        public static final int s24=0x7f0800d3;
        @DimenRes
        public static final int s25=0x7f0800d4;
        @DimenRes
        public static final int s26=0x7f0800d5;
        @DimenRes
        public static final int s27=0x7f0800d6;
        @DimenRes
        public static final int s28=0x7f0800d7;
        @DimenRes
        public static final int s29=0x7f0800d8;
        @DimenRes
        public static final int s3=0x7f0800d9;
        @DimenRes
        public static final int s30=0x7f0800da;
        @DimenRes
        public static final int s31=0x7f0800db;
        @DimenRes
        public static final int s32=0x7f0800dc;
        @DimenRes
        public static final int s33=0x7f0800dd;
        @DimenRes
        public static final int s34=0x7f0800de;
        @DimenRes
        public static final int s35=0x7f0800df;
        @DimenRes
        public static final int s36=0x7f0800e0;
        @DimenRes
        public static final int s37=0x7f0800e1;
        @DimenRes
        public static final int s38=0x7f0800e2;
        @DimenRes
        public static final int s39=0x7f0800e3;
        @DimenRes
        public static final int s4=0x7f0800e4;
        @DimenRes
        public static final int s40=0x7f0800e5;
        @DimenRes
        public static final int s41=0x7f0800e6;
        @DimenRes
        public static final int s42=0x7f0800e7;
        @DimenRes
        public static final int s43=0x7f0800e8;
        @DimenRes
        public static final int s44=0x7f0800e9;
        @DimenRes
        public static final int s45=0x7f0800ea;
        @DimenRes
        public static final int s46=0x7f0800eb;
        @DimenRes
        public static final int s47=0x7f0800ec;
        @DimenRes
        public static final int s48=0x7f0800ed;
        @DimenRes
        public static final int s49=0x7f0800ee;
        @DimenRes
        public static final int s5=0x7f0800ef;
        @DimenRes
        public static final int s50=0x7f0800f0;
        @DimenRes
        public static final int s51=0x7f0800f1;
        @DimenRes
        public static final int s52=0x7f0800f2;
        @DimenRes
        public static final int s53=0x7f0800f3;
        @DimenRes
        public static final int s54=0x7f0800f4;
        @DimenRes
        public static final int s55=0x7f0800f5;
        @DimenRes
        public static final int s56=0x7f0800f6;
        @DimenRes
        public static final int s57=0x7f0800f7;
        @DimenRes
        public static final int s58=0x7f0800f8;
        @DimenRes
        public static final int s59=0x7f0800f9;
        @DimenRes
        public static final int s6=0x7f0800fa;
        @DimenRes
        public static final int s60=0x7f0800fb;
        @DimenRes
        public static final int s61=0x7f0800fc;
        @DimenRes
        public static final int s62=0x7f0800fd;
        @DimenRes
        public static final int s63=0x7f0800fe;
        @DimenRes
        public static final int s64=0x7f0800ff;
        @DimenRes
        public static final int s65=0x7f080100;
        @DimenRes
        public static final int s66=0x7f080101;
        @DimenRes
        public static final int s67=0x7f080102;
        @DimenRes
        public static final int s68=0x7f080103;
        @DimenRes
        public static final int s69=0x7f080104;
        @DimenRes
        public static final int s7=0x7f080105;
        @DimenRes
        public static final int s70=0x7f080106;
        @DimenRes
        public static final int s71=0x7f080107;
        /**
         * s72 is the last field and holds the highest dimen id, 0x7f080108, the 264th value of the
         * run that starts at 0x7f080001.
         */
        @DimenRes
        public static final int s72=0x7f080108;
    }
}
