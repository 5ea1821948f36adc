package com.ralvadex.carmodel;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Every field in this class is a static final int set from a literal, so it is a compile-time
 * constant. That means it can be used in annotation arguments and switch case labels, but javac
 * copies the number into each class that reads it. After any value here changes, every class that
 * uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {

     /**
      * Attribute ids follow the Android resource id layout 0xPPTTEEEE: package byte 0x7f, type
      * byte 0x04, then a 16-bit entry index. For example, 0x7f04002b is package 0x7f, type 0x04,
      * entry 0x002b. Every value in this class must keep the 0x7f04 prefix. Type 0x04 is not used
      * by bool (0x05) or color (0x06), so ids from different nested classes can never be equal.
      */
     public static final class attr {
    
        
        /**
         * Attribute entries are numbered from 0x0001 in alphabetical order of name, with no gaps.
         * The last one, carmodel_isDrawingListUnderStickyHeader, is 0x0080, so 128 fields hold 128
         * ids. A name added in sorted position would shift every later value up by one. Any copy
         * of these numbers kept outside this class would then point at a different attribute.
         */
        @AttrRes  
        public static final int actionBarDivider=0x7f040001;
        
        
        @AttrRes  
        public static final int actionBarItemBackground=0x7f040002;
        
        
        @AttrRes  
        public static final int actionBarPopupTheme=0x7f040003;
        
        
        @AttrRes  
        public static final int actionBarSize=0x7f040004;
        
        
        @AttrRes  
        public static final int actionBarSplitStyle=0x7f040005;
        
        
        @AttrRes  
        public static final int actionBarStyle=0x7f040006;
        
        
        @AttrRes  
        public static final int actionBarTabBarStyle=0x7f040007;
        
        
        @AttrRes  
        public static final int actionBarTabStyle=0x7f040008;
        
        
        @AttrRes  
        public static final int actionBarTabTextStyle=0x7f040009;
        
        
        @AttrRes  
        public static final int actionBarTheme=0x7f04000a;
        
        
        @AttrRes  
        public static final int actionBarWidgetTheme=0x7f04000b;
        
        
        @AttrRes  
        public static final int actionButtonStyle=0x7f04000c;
        
        
        @AttrRes  
        public static final int actionDropDownStyle=0x7f04000d;
        
        
        @AttrRes  
        public static final int actionLayout=0x7f04000e;
        
        
        @AttrRes  
        public static final int actionMenuTextAppearance=0x7f04000f;
        
        
        @AttrRes  
        public static final int actionMenuTextColor=0x7f040010;
        
        
        @AttrRes  
        public static final int actionModeBackground=0x7f040011;
        
        
        @AttrRes  
        public static final int actionModeCloseButtonStyle=0x7f040012;
        
        
        @AttrRes  
        public static final int actionModeCloseDrawable=0x7f040013;
        
        
        @AttrRes  
        public static final int actionModeCopyDrawable=0x7f040014;
        
        
        @AttrRes  
        public static final int actionModeCutDrawable=0x7f040015;
        
        
        @AttrRes  
        public static final int actionModeFindDrawable=0x7f040016;
        
        
        @AttrRes  
        public static final int actionModePasteDrawable=0x7f040017;
        
        
        @AttrRes  
        public static final int actionModePopupWindowStyle=0x7f040018;
        
        
        @AttrRes  
        public static final int actionModeSelectAllDrawable=0x7f040019;
        
        
        @AttrRes  
        public static final int actionModeShareDrawable=0x7f04001a;
        
        
        @AttrRes  
        public static final int actionModeSplitBackground=0x7f04001b;
        
        
        @AttrRes  
        public static final int actionModeStyle=0x7f04001c;
        
        
        @AttrRes  
        public static final int actionModeWebSearchDrawable=0x7f04001d;
        
        
        @AttrRes  
        public static final int actionOverflowButtonStyle=0x7f04001e;
        
        
        @AttrRes  
        public static final int actionOverflowMenuStyle=0x7f04001f;
        
        
        @AttrRes  
        public static final int actionProviderClass=0x7f040020;
        
        
        @AttrRes  
        public static final int actionViewClass=0x7f040021;
        
        
        @AttrRes  
        public static final int activityChooserViewStyle=0x7f040022;
        
        
        /**
         * Names with underscores, such as ad_marker_color, are sorted together with camelCase
         * names using the same ordering the rest of the list follows. Here that puts
         * ad_marker_color at 0x0023, between activityChooserViewStyle and ad_marker_width.
         */
        @AttrRes  
        public static final int ad_marker_color=0x7f040023;
        
        
        @AttrRes  
        public static final int ad_marker_width=0x7f040024;
        
        
        @AttrRes  
        public static final int alertDialogButtonGroupStyle=0x7f040025;
        
        
        @AttrRes  
        public static final int alertDialogCenterButtons=0x7f040026;
        
        
        @AttrRes  
        public static final int alertDialogStyle=0x7f040027;
        
        
        @AttrRes  
        public static final int alertDialogTheme=0x7f040028;
        
        
        @AttrRes  
        public static final int align=0x7f040029;
        
        
        @AttrRes  
        public static final int allowStacking=0x7f04002a;
        
        
        /**
         * This is the app-package alpha attribute, id 0x7f04002b. Framework attributes with the
         * same name carry package byte 0x01, so the two ids never match. Code that reads one does
         * not see a value set on the other.
         */
        @AttrRes  
        public static final int alpha=0x7f04002b;
        
        
        @AttrRes  
        public static final int alphabeticModifiers=0x7f04002c;
        
        
        @AttrRes  
        public static final int arrowHeadLength=0x7f04002d;
        
        
        @AttrRes  
        public static final int arrowShaftLength=0x7f04002e;
        
        
        @AttrRes  
        public static final int assetName=0x7f04002f;
        
        
        @AttrRes  
        public static final int autoCompleteTextViewStyle=0x7f040030;
        
        
        @AttrRes  
        public static final int autoSizeMaxTextSize=0x7f040031;
        
        
        @AttrRes  
        public static final int autoSizeMinTextSize=0x7f040032;
        
        
        @AttrRes  
        public static final int autoSizePresetSizes=0x7f040033;
        
        
        @AttrRes  
        public static final int autoSizeStepGranularity=0x7f040034;
        
        
        @AttrRes  
        public static final int autoSizeTextType=0x7f040035;
        
        
        /**
         * This background attribute is the app-package one with package byte 0x7f, not the
         * framework attribute of the same name. Values written under one namespace are only found
         * through the id for that namespace.
         */
        @AttrRes  
        public static final int background=0x7f040036;
        
        
        @AttrRes  
        public static final int backgroundSplit=0x7f040037;
        
        
        @AttrRes  
        public static final int backgroundStacked=0x7f040038;
        
        
        @AttrRes  
        public static final int backgroundTint=0x7f040039;
        
        
        @AttrRes  
        public static final int backgroundTintMode=0x7f04003a;
        
        
        @AttrRes  
        public static final int barLength=0x7f04003b;
        
        
        @AttrRes  
        public static final int barSize=0x7f04003c;
        
        
        @AttrRes  
        public static final int bar_height=0x7f04003d;
        
        
        @AttrRes  
        public static final int barrierAllowsGoneWidgets=0x7f04003e;
        
        
        @AttrRes  
        public static final int barrierDirection=0x7f04003f;
        
        
        @AttrRes  
        public static final int behavior_autoHide=0x7f040040;
        
        
        @AttrRes  
        public static final int behavior_hideable=0x7f040041;
        
        
        @AttrRes  
        public static final int behavior_overlapTop=0x7f040042;
        
        
        @AttrRes  
        public static final int behavior_peekHeight=0x7f040043;
        
        
        @AttrRes  
        public static final int behavior_skipCollapsed=0x7f040044;
        
        
        @AttrRes  
        public static final int borderWidth=0x7f040045;
        
        
        @AttrRes  
        public static final int borderlessButtonStyle=0x7f040046;
        
        
        @AttrRes  
        public static final int bottomSheetDialogTheme=0x7f040047;
        
        
        @AttrRes  
        public static final int bottomSheetStyle=0x7f040048;
        
        
        @AttrRes  
        public static final int buffered_color=0x7f040049;
        
        
        @AttrRes  
        public static final int buttonBarButtonStyle=0x7f04004a;
        
        
        @AttrRes  
        public static final int buttonBarNegativeButtonStyle=0x7f04004b;
        
        
        @AttrRes  
        public static final int buttonBarNeutralButtonStyle=0x7f04004c;
        
        
        @AttrRes  
        public static final int buttonBarPositiveButtonStyle=0x7f04004d;
        
        
        @AttrRes  
        public static final int buttonBarStyle=0x7f04004e;
        
        
        @AttrRes  
        public static final int buttonGravity=0x7f04004f;
        
        
        @AttrRes  
        public static final int buttonIconDimen=0x7f040050;
        
        
        @AttrRes  
        public static final int buttonPanelSideLayout=0x7f040051;
        
        
        @AttrRes  
        public static final int buttonStyle=0x7f040052;
        
        
        @AttrRes  
        public static final int buttonStyleSmall=0x7f040053;
        
        
        @AttrRes  
        public static final int buttonTint=0x7f040054;
        
        
        @AttrRes  
        public static final int buttonTintMode=0x7f040055;
        
        
        @AttrRes  
        public static final int cardBackgroundColor=0x7f040056;
        
        
        @AttrRes  
        public static final int cardCornerRadius=0x7f040057;
        
        
        @AttrRes  
        public static final int cardElevation=0x7f040058;
        
        
        @AttrRes  
        public static final int cardMaxElevation=0x7f040059;
        
        
        @AttrRes  
        public static final int cardPreventCornerOverlap=0x7f04005a;
        
        
        @AttrRes  
        public static final int cardUseCompatPadding=0x7f04005b;
        
        
        /**
         * The carmodel_ attributes share type 0x04 and the same running index as every other
         * attribute here. The prefix only decides where they fall in name order, and so which
         * index they get. This run starts at entry 0x005c.
         */
        @AttrRes  
        public static final int carmodel_arrowDirection=0x7f04005c;
        
        
        @AttrRes  
        public static final int carmodel_autoPlaying=0x7f04005d;
        
        
        @AttrRes  
        public static final int carmodel_backgroundColor=0x7f04005e;
        
        
        @AttrRes  
        public static final int carmodel_border=0x7f04005f;
        
        
        @AttrRes  
        public static final int carmodel_borderColor=0x7f040060;
        
        
        @AttrRes  
        public static final int carmodel_bottomEnabled=0x7f040061;
        
        
        @AttrRes  
        public static final int carmodel_bottomLeftEnabled=0x7f040062;
        
        
        @AttrRes  
        public static final int carmodel_bottomRightEnabled=0x7f040063;
        
        
        @AttrRes  
        public static final int carmodel_cells=0x7f040064;
        
        
        @AttrRes  
        public static final int carmodel_centerScale=0x7f040065;
        
        
        @AttrRes  
        public static final int carmodel_changeStateOnTap=0x7f040066;
        
        
        @AttrRes  
        public static final int carmodel_circle_bg_color=0x7f040067;
        
        
        @AttrRes  
        public static final int carmodel_circle_color=0x7f040068;
        
        
        @AttrRes  
        public static final int carmodel_circle_width=0x7f040069;
        
        
        @AttrRes  
        public static final int carmodel_clickable=0x7f04006a;
        
        
        @AttrRes  
        public static final int carmodel_cornerRadius=0x7f04006b;
        
        
        @AttrRes  
        public static final int carmodel_degree=0x7f04006c;
        
        
        @AttrRes  
        public static final int carmodel_dividerWidth=0x7f04006d;
        
        
        @AttrRes  
        public static final int carmodel_empty_layout=0x7f04006e;
        
        
        @AttrRes  
        public static final int carmodel_endBgColor=0x7f04006f;
        
        
        @AttrRes  
        public static final int carmodel_error_layout=0x7f040070;
        
        
        @AttrRes  
        public static final int carmodel_give_score=0x7f040071;
        
        
        @AttrRes  
        public static final int carmodel_hasStickyHeaders=0x7f040072;
        
        
        @AttrRes  
        public static final int carmodel_header_vp_topOffset=0x7f040073;
        
        
        @AttrRes  
        public static final int carmodel_hvp_topOffset=0x7f040074;
        
        
        @AttrRes  
        public static final int carmodel_indicatorGravity=0x7f040075;
        
        
        @AttrRes  
        public static final int carmodel_indicatorMarginBottom=0x7f040076;
        
        
        @AttrRes  
        public static final int carmodel_indicatorMarginLeft=0x7f040077;
        
        
        @AttrRes  
        public static final int carmodel_indicatorMarginRight=0x7f040078;
        
        
        @AttrRes  
        public static final int carmodel_indicatorSelectedSrc=0x7f040079;
        
        
        @AttrRes  
        public static final int carmodel_indicatorSpace=0x7f04007a;
        
        
        @AttrRes  
        public static final int carmodel_indicatorUnselectedSrc=0x7f04007b;
        
        
        @AttrRes  
        public static final int carmodel_indicator_color=0x7f04007c;
        
        
        @AttrRes  
        public static final int carmodel_indicator_height=0x7f04007d;
        
        
        @AttrRes  
        public static final int carmodel_indicator_width=0x7f04007e;
        
        
        @AttrRes  
        public static final int carmodel_interval=0x7f04007f;
        
        
        /**
         * This is the highest attribute entry, 0x0080. The entry field holds 16 bits, so at most
         * 0xffff entries fit under type 0x04. A larger index would carry into the type byte and
         * collide with the bool ids.
         */
        @AttrRes  
        public static final int carmodel_isDrawingListUnderStickyHeader=0x7f040080;
    }
    
    /**
     * Only the eight abc_ booleans live here. Their ids share the 0x7f package byte with the attr
     * and color ids and differ only in the type byte.
     */
    public static final class bool {
    
        
        @BoolRes  
        public static final int abc_action_bar_embed_tabs=0x7f050001;
        
        
        @BoolRes  
        public static final int abc_action_bar_embed_tabs_pre_jb=0x7f050002;
        
        
        @BoolRes  
        public static final int abc_action_bar_expanded_action_views_exclusive=0x7f050003;
        
        
        @BoolRes  
        public static final int abc_allow_stacked_button_bar=0x7f050004;
        
        
        @BoolRes  
        public static final int abc_config_actionMenuItemAllCaps=0x7f050005;
        
        
        @BoolRes  
        public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f050006;
        
        
        @BoolRes  
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f050007;
        
        
        @BoolRes  
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050008;
    }
    
    public static final class color {
    
        
        /**
         * Color entries here start at index 0x0123, not 0x0001, and run without gaps to 0x01bf.
         * That is 0x01bf - 0x0123 + 1 = 157 ids, one per field below. The type byte 0x06 is what
         * keeps these ids apart from the attr and bool ids.
         */
        @ColorRes  
        public static final int design_snackbar_background_color=0x7f060123;
        
        
        @ColorRes  
        public static final int design_tint_password_toggle=0x7f060124;
        
        
        @ColorRes  
        public static final int dim_foreground_disabled_material_dark=0x7f060125;
        
        
        @ColorRes  
        public static final int dim_foreground_disabled_material_light=0x7f060126;
        
        
        @ColorRes  
        public static final int dim_foreground_material_dark=0x7f060127;
        
        
        @ColorRes  
        public static final int dim_foreground_material_light=0x7f060128;
        
        
        /**
         * Field names are used exactly as written, including hex-like suffixes. The value
         * 0x7f060129 is only the id's entry index and says nothing about the color the name refers
         * to.
         */
        @ColorRes  
        public static final int emoji_00000000=0x7f060129;
        
        
        @ColorRes  
        public static final int emoji_50ffffff=0x7f06012a;
        
        
        @ColorRes  
        public static final int emoji_cccccc=0x7f06012b;
        
        
        @ColorRes  
        public static final int emoji_ccffffff=0x7f06012c;
        
        
        @ColorRes  
        public static final int emoji_eeeeee=0x7f06012d;
        
        
        @ColorRes  
        public static final int emoji_horizontal_divider=0x7f06012e;
        
        
        @ColorRes  
        public static final int emoji_horizontal_vertical=0x7f06012f;
        
        
        @ColorRes  
        public static final int emoji_white=0x7f060130;
        
        
        @ColorRes  
        public static final int error_color_material=0x7f060131;
        
        
        @ColorRes  
        public static final int exo_edit_mode_background_color=0x7f060132;
        
        
        @ColorRes  
        public static final int foreground_material_dark=0x7f060133;
        
        
        @ColorRes  
        public static final int foreground_material_light=0x7f060134;
        
        
        @ColorRes  
        public static final int gallery_pic_load_bg=0x7f060135;
        
        
        @ColorRes  
        public static final int highlighted_text_material_dark=0x7f060136;
        
        
        @ColorRes  
        public static final int highlighted_text_material_light=0x7f060137;
        
        
        @ColorRes  
        public static final int hint_foreground_material_dark=0x7f060138;
        
        
        @ColorRes  
        public static final int hint_foreground_material_light=0x7f060139;
        
        
        @ColorRes  
        public static final int libadapter_dialog_bg=0x7f06013a;
        
        
        @ColorRes  
        public static final int libadapter_dialog_bg_dark=0x7f06013b;
        
        
        @ColorRes  
        public static final int libadapter_dialog_cancel_bg=0x7f06013c;
        
        
        @ColorRes  
        public static final int libadapter_dialog_cancel_bg_dark=0x7f06013d;
        
        
        @ColorRes  
        public static final int libadapter_dialog_div=0x7f06013e;
        
        
        @ColorRes  
        public static final int libadapter_dialog_div_dark=0x7f06013f;
        
        
        @ColorRes  
        public static final int libadapter_dialog_text_bg=0x7f060140;
        
        
        @ColorRes  
        public static final int libadapter_dialog_text_bg_dark=0x7f060141;
        
        
        @ColorRes  
        public static final int link_text_material_dark=0x7f060142;
        
        
        @ColorRes  
        public static final int link_text_material_light=0x7f060143;
        
        
        @ColorRes  
        public static final int material_blue_grey_800=0x7f060144;
        
        
        @ColorRes  
        public static final int material_blue_grey_900=0x7f060145;
        
        
        @ColorRes  
        public static final int material_blue_grey_950=0x7f060146;
        
        
        @ColorRes  
        public static final int material_deep_teal_200=0x7f060147;
        
        
        @ColorRes  
        public static final int material_deep_teal_500=0x7f060148;
        
        
        @ColorRes  
        public static final int material_grey_100=0x7f060149;
        
        
        @ColorRes  
        public static final int material_grey_300=0x7f06014a;
        
        
        @ColorRes  
        public static final int material_grey_50=0x7f06014b;
        
        
        @ColorRes  
        public static final int material_grey_600=0x7f06014c;
        
        
        @ColorRes  
        public static final int material_grey_800=0x7f06014d;
        
        
        @ColorRes  
        public static final int material_grey_850=0x7f06014e;
        
        
        @ColorRes  
        public static final int material_grey_900=0x7f06014f;
        
        
        @ColorRes  
        public static final int notification_action_color_filter=0x7f060150;
        
        
        @ColorRes  
        public static final int notification_icon_bg_color=0x7f060151;
        
        
        @ColorRes  
        public static final int notification_material_background_media_default_color=0x7f060152;
        
        
        @ColorRes  
        public static final int picture_bar_grey=0x7f060153;
        
        
        @ColorRes  
        public static final int picture_bar_grey_90=0x7f060154;
        
        
        @ColorRes  
        public static final int picture_black=0x7f060155;
        
        
        @ColorRes  
        public static final int picture_blue=0x7f060156;
        
        
        @ColorRes  
        public static final int picture_color_4d=0x7f060157;
        
        
        @ColorRes  
        public static final int picture_color_53=0x7f060158;
        
        
        @ColorRes  
        public static final int picture_color_69=0x7f060159;
        
        
        @ColorRes  
        public static final int picture_color_disable=0x7f06015a;
        
        
        @ColorRes  
        public static final int picture_color_enable=0x7f06015b;
        
        
        @ColorRes  
        public static final int picture_color_f0=0x7f06015c;
        
        
        @ColorRes  
        public static final int picture_color_f2=0x7f06015d;
        
        
        @ColorRes  
        public static final int picture_color_fa=0x7f06015e;
        
        
        @ColorRes  
        public static final int picture_color_orange=0x7f06015f;
        
        
        @ColorRes  
        public static final int picture_image_overlay_false=0x7f060160;
        
        
        @ColorRes  
        public static final int picture_image_overlay_true=0x7f060161;
        
        
        @ColorRes  
        public static final int picture_line_color=0x7f060162;
        
        
        @ColorRes  
        public static final int picture_list_text_color=0x7f060163;
        
        
        @ColorRes  
        public static final int picture_preview_text_color=0x7f060164;
        
        
        @ColorRes  
        public static final int picture_preview_title_black=0x7f060165;
        
        
        @ColorRes  
        public static final int picture_tab_color_false=0x7f060166;
        
        
        @ColorRes  
        public static final int picture_tab_color_true=0x7f060167;
        
        
        @ColorRes  
        public static final int picture_transparent=0x7f060168;
        
        
        @ColorRes  
        public static final int picture_transparent_db=0x7f060169;
        
        
        @ColorRes  
        public static final int picture_transparent_white=0x7f06016a;
        
        
        @ColorRes  
        public static final int picture_white=0x7f06016b;
        
        
        @ColorRes  
        public static final int primary_dark_material_dark=0x7f06016c;
        
        
        @ColorRes  
        public static final int primary_dark_material_light=0x7f06016d;
        
        
        @ColorRes  
        public static final int primary_material_dark=0x7f06016e;
        
        
        @ColorRes  
        public static final int primary_material_light=0x7f06016f;
        
        
        @ColorRes  
        public static final int primary_text_default_material_dark=0x7f060170;
        
        
        @ColorRes  
        public static final int primary_text_default_material_light=0x7f060171;
        
        
        @ColorRes  
        public static final int primary_text_disabled_material_dark=0x7f060172;
        
        
        @ColorRes  
        public static final int primary_text_disabled_material_light=0x7f060173;
        
        
        @ColorRes  
        public static final int ripple_material_dark=0x7f060174;
        
        
        @ColorRes  
        public static final int ripple_material_light=0x7f060175;
        
        
        @ColorRes  
        public static final int secondary_text_default_material_dark=0x7f060176;
        
        
        @ColorRes  
        public static final int secondary_text_default_material_light=0x7f060177;
        
        
        @ColorRes  
        public static final int secondary_text_disabled_material_dark=0x7f060178;
        
        
        @ColorRes  
        public static final int secondary_text_disabled_material_light=0x7f060179;
        
        
        @ColorRes  
        public static final int share_c_ln=0x7f06017a;
        
        
        @ColorRes  
        public static final int share_c_text=0x7f06017b;
        
        
        @ColorRes  
        public static final int share_c_text_dark=0x7f06017c;
        
        
        @ColorRes  
        public static final int share_color_bg_4=0x7f06017d;
        
        
        @ColorRes  
        public static final int share_color_bg_4_press=0x7f06017e;
        
        
        @ColorRes  
        public static final int share_color_tx_1=0x7f06017f;
        
        
        @ColorRes  
        public static final int share_dialog_bg=0x7f060180;
        
        
        @ColorRes  
        public static final int share_dialog_bg_dark=0x7f060181;
        
        
        @ColorRes  
        public static final int share_dialog_cancel_bg=0x7f060182;
        
        
        @ColorRes  
        public static final int share_dialog_cancel_bg_dark=0x7f060183;
        
        
        @ColorRes  
        public static final int share_dialog_text_bg=0x7f060184;
        
        
        @ColorRes  
        public static final int share_dialog_text_bg_dark=0x7f060185;
        
        
        @ColorRes  
        public static final int share_transparent=0x7f060186;
        
        
        @ColorRes  
        public static final int switch_thumb_disabled_material_dark=0x7f060187;
        
        
        @ColorRes  
        public static final int switch_thumb_disabled_material_light=0x7f060188;
        
        
        @ColorRes  
        public static final int switch_thumb_material_dark=0x7f060189;
        
        
        @ColorRes  
        public static final int switch_thumb_material_light=0x7f06018a;
        
        
        @ColorRes  
        public static final int switch_thumb_normal_material_dark=0x7f06018b;
        
        
        @ColorRes  
        public static final int switch_thumb_normal_material_light=0x7f06018c;
        
        
        @ColorRes  
        public static final int tooltip_background_dark=0x7f06018d;
        
        
        @ColorRes  
        public static final int tooltip_background_light=0x7f06018e;
        
        
        @ColorRes  
        public static final int ucrop_color_crop_background=0x7f06018f;
        
        
        @ColorRes  
        public static final int ucrop_color_default_crop_frame=0x7f060190;
        
        
        @ColorRes  
        public static final int ucrop_color_default_crop_frame_black=0x7f060191;
        
        
        @ColorRes  
        public static final int ucrop_color_default_crop_grid=0x7f060192;
        
        
        @ColorRes  
        public static final int ucrop_color_default_dimmed=0x7f060193;
        
        
        @ColorRes  
        public static final int ucrop_color_default_logo=0x7f060194;
        
        
        @ColorRes  
        public static final int ucrop_color_grey=0x7f060195;
        
        
        @ColorRes  
        public static final int ucrop_color_progress_wheel_line=0x7f060196;
        
        
        @ColorRes  
        public static final int ucrop_color_statusbar=0x7f060197;
        
        
        @ColorRes  
        public static final int ucrop_color_toolbar=0x7f060198;
        
        
        @ColorRes  
        public static final int ucrop_color_toolbar_widget=0x7f060199;
        
        
        @ColorRes  
        public static final int ucrop_color_widget=0x7f06019a;
        
        
        @ColorRes  
        public static final int ucrop_color_widget_active=0x7f06019b;
        
        
        @ColorRes  
        public static final int ucrop_color_widget_background=0x7f06019c;
        
        
        @ColorRes  
        public static final int ucrop_color_widget_text=0x7f06019d;
        
        
        @ColorRes  
        public static final int ucrop_scale_text_view_selector=0x7f06019e;
        
        
        @ColorRes  
        public static final int umeng_socialize_color_group=0x7f06019f;
        
        
        @ColorRes  
        public static final int umeng_socialize_comments_bg=0x7f0601a0;
        
        
        @ColorRes  
        public static final int umeng_socialize_divider=0x7f0601a1;
        
        
        @ColorRes  
        public static final int umeng_socialize_edit_bg=0x7f0601a2;
        
        
        @ColorRes  
        public static final int umeng_socialize_grid_divider_line=0x7f0601a3;
        
        
        @ColorRes  
        public static final int umeng_socialize_list_item_bgcolor=0x7f0601a4;
        
        
        @ColorRes  
        public static final int umeng_socialize_list_item_textcolor=0x7f0601a5;
        
        
        @ColorRes  
        public static final int umeng_socialize_shareactivity=0x7f0601a6;
        
        
        @ColorRes  
        public static final int umeng_socialize_shareactivitydefault=0x7f0601a7;
        
        
        @ColorRes  
        public static final int umeng_socialize_text_friends_list=0x7f0601a8;
        
        
        @ColorRes  
        public static final int umeng_socialize_text_share_content=0x7f0601a9;
        
        
        @ColorRes  
        public static final int umeng_socialize_text_time=0x7f0601aa;
        
        
        @ColorRes  
        public static final int umeng_socialize_text_title=0x7f0601ab;
        
        
        @ColorRes  
        public static final int umeng_socialize_text_ucenter=0x7f0601ac;
        
        
        @ColorRes  
        public static final int umeng_socialize_ucenter_bg=0x7f0601ad;
        
        
        @ColorRes  
        public static final int umeng_socialize_web_bg=0x7f0601ae;
        
        
        @ColorRes  
        public static final int videoplayer_empty_bg=0x7f0601af;
        
        
        @ColorRes  
        public static final int videoplayer_in_progress=0x7f0601b0;
        
        
        @ColorRes  
        public static final int videoplayer_loading_bg=0x7f0601b1;
        
        
        @ColorRes  
        public static final int videoplayer_next_play_bg=0x7f0601b2;
        
        
        @ColorRes  
        public static final int videoplayer_progress_bg=0x7f0601b3;
        
        
        @ColorRes  
        public static final int videoplayer_progress_cache_bg=0x7f0601b4;
        
        
        @ColorRes  
        public static final int videoplayer_progress_thumb=0x7f0601b5;
        
        
        @ColorRes  
        public static final int videoplayer_quality_text_color=0x7f0601b6;
        
        
        @ColorRes  
        public static final int videoplayer_replay_bg=0x7f0601b7;
        
        
        @ColorRes  
        public static final int videoplayer_right_menu_bg=0x7f0601b8;
        
        
        @ColorRes  
        public static final int videoplayer_white=0x7f0601b9;
        
        
        @ColorRes  
        public static final int zxing_qr_code_finder_frame=0x7f0601ba;
        
        
        @ColorRes  
        public static final int zxing_qr_code_finder_laser=0x7f0601bb;
        
        
        @ColorRes  
        public static final int zxing_qr_code_finder_mask=0x7f0601bc;
        
        
        @ColorRes  
        public static final int zxing_qr_code_flash_light_text_color=0x7f0601bd;
        
        
        @ColorRes  
        public static final int zxing_qr_code_flashlight_bg=0x7f0601be;
        
        
        /**
         * This is the last color entry, 0x01bf. Because the numbering is dense, counting fields
         * from design_snackbar_background_color at 0x0123 gives the index of any field in this
         * class. The 157th field is this one.
         */
        @ColorRes  
        public static final int zxing_qr_code_white=0x7f0601bf;
    }

}
