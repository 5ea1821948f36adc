/*
 * Gathers int constants that name Android resources: view ids, drawables, dimensions, colors,
 * arrays and theme attributes, with one nested class for each kind. Nothing runs here, and no
 * state is shared or changed. Code elsewhere names a value by its qualified path, such as
 * R2.id.tv_confrim, and only the bare int reaches whatever receives it. Every field is static
 * final and set from a literal, so each is a compile-time constant. Java copies such a value into
 * each class that uses it, and a changed value takes effect there only after that class is
 * recompiled.
 */
package com.ralvadex.clues;
import android.support.annotation.IdRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * R2 has no fields of its own, only one public static final nested class per resource kind. Each
 * nested class is a separate scope, so one name can appear under two kinds with unrelated values.
 * For example, title is 0x7f0c0243 in id and 0x7f04020c in attr, and text, showTitle and tabMode
 * also appear in both. A caller must always qualify a name with its kind. Importing one nested
 * class does not bring in the names of another.
 */
public final class R2 {

    public static final class id {
        /**
         * An Android resource id packs one byte of package, one byte of type and sixteen bits of
         * entry index. Here 0x7f0800c6 splits into package 0x7f, type 0x08 and entry 0x00c6, which
         * is 198. The first forty fields, from here down to auth_line, fall strictly from entry
         * 0x00c6 to 0x003a. Their source order is therefore the reverse of their numeric order.
         */
        public static final int tv_confrim_tip = 0x7f0800c6;
        /**
         * Exactly one below tv_confrim_tip just above it, 0x00c5 against 0x00c6. The later pair
         * clues_textview_confrim and clues_textview_confrim_tip also differs by one, 0x01b0
         * against 0x01b1. Each of these names is its own constant, so swapping one for another
         * changes which view an id lookup matches.
         */
        public static final int tv_confrim = 0x7f0800c5;
        /**
         * Entry 0x00c2, which is 194, three below tv_confrim. Neighbouring names need not hold
         * neighbouring values, so nothing should be derived from the gap between two fields.
         */
        public static final int tv_city_value = 0x7f0800c2;
        /**
         * Entry 0x00af, which is 175. clues_rl_ask_price_dialog further down holds 0x7f080971,
         * entry 2417. The two names differ only by a prefix yet carry different ints, so a view
         * tagged with one is not found by a lookup that uses the other.
         */
        public static final int rl_ask_price_dialog = 0x7f0800af;
        /**
         * Entry 0x0096, which is 150. clues_loading_conent below is a separate constant at 0x0058,
         * which is 88, and clues_loading_group and clues_loading_viewgroup are separate again.
         */
        public static final int loading_content = 0x7f080096;
        public static final int ll_select_car = 0x7f080094;
        /**
         * Entry 0x008c, which is 140. The unannotated run keeps falling here: 0x0094 above, then
         * 0x0085 below.
         */
        public static final int left_image = 0x7f08008c;
        public static final int iv_city_arrow = 0x7f080085;
        /**
         * Entry 0x0079, which is 121. The descending run keeps every step strictly below the one
         * before, even where the gap is larger than one.
         */
        public static final int im_car_pic = 0x7f080079;
        /**
         * Entry 0x0070, which is 112. et_name_value below is 0x006f, which is 111, so the two are
         * adjacent ints written in descending order.
         */
        public static final int et_phone_value = 0x7f080070;
        public static final int et_name_value = 0x7f08006f;
        /**
         * Entry 0x006a, which is 106. Two steps below it sits clues_yichehui_dealer_content at
         * 0x0068.
         */
        public static final int dealballoon = 0x7f08006a;
        /**
         * From here down to clues_commit_item_view the values drop by exactly one per field, from
         * 0x0068 to 0x004e. That is 0x68 − 0x4e = 26 steps, so the unbroken run holds 27 fields.
         * Placing a new field inside it would break that one-per-line pattern.
         */
        public static final int clues_yichehui_dealer_content = 0x7f080068;
        public static final int clues_tv_yixin_name = 0x7f080067;
        public static final int clues_tv_rebate = 0x7f080066;
        public static final int clues_tv_new_loan_tip = 0x7f080065;
        public static final int clues_tv_confrim_tip = 0x7f080064;
        public static final int clues_tv_confrim = 0x7f080063;
        /**
         * 0x0062 here and 0x0061 for clues_tv_code_get on the next line. Both sit inside the
         * unbroken run that falls by one per field.
         */
        public static final int clues_tv_code_value = 0x7f080062;
        public static final int clues_tv_code_get = 0x7f080061;
        public static final int clues_tv_click_change = 0x7f080060;
        public static final int clues_tv_city_value = 0x7f08005f;
        public static final int clues_tv_city_arrow = 0x7f08005e;
        /**
         * Entry 0x005d, which is 93. tv_cancel in the decimal run further down is 2131493465,
         * which is 0x7f0c0259, so the two names are separate constants.
         */
        public static final int clues_tv_cancel = 0x7f08005d;
        public static final int clues_textView_confirm = 0x7f08005c;
        public static final int clues_recycler_view = 0x7f08005b;
        /**
         * 0x005a here, 0x0059 for clues_loading_group below, and 0x7f080968 for
         * clues_loading_viewgroup further down. Names that differ only by an underscore or by one
         * word are distinct ints.
         */
        public static final int clues_loading_view_group = 0x7f08005a;
        public static final int clues_loading_group = 0x7f080059;
        public static final int clues_loading_conent = 0x7f080058;
        public static final int clues_ll_yixin_chedai = 0x7f080057;
        public static final int clues_iv_yixin_logo = 0x7f080056;
        public static final int clues_itme_dealer_line = 0x7f080055;
        public static final int clues_itme_city_line = 0x7f080054;
        /**
         * Entry 0x0053 against 0x0070 for et_phone_value above. clues_et_phone further down is
         * 0x0956 and clues_edittext_mobile is 0x00d4. Each is its own id.
         */
        public static final int clues_et_phone_value = 0x7f080053;
        public static final int clues_et_name_value = 0x7f080052;
        /**
         * 0x0051 here and 0x0050 for clues_empty just below. The longer name holds the larger
         * value, as the descending run requires.
         */
        public static final int clues_empty_view = 0x7f080051;
        public static final int clues_empty = 0x7f080050;
        public static final int clues_commit_tips_item_view = 0x7f08004f;
        public static final int clues_commit_item_view = 0x7f08004e;
        /**
         * Entry 0x003a, which is 58, the lowest in the descending block. The next field jumps to
         * 0x09cc, which is 2508, so order in this class cannot be used to infer magnitude.
         */
        public static final int auth_line = 0x7f08003a;
        /**
         * Entry 0x09cc, which is 2508. ll_coupon_container below is 0x09c9, three lower, and
         * clues_tv_obtain is 0x09c8, one lower again. Numerically close entries are scattered
         * across the run rather than grouped.
         */
        public static final int tv_coupon_type = 0x7f0809cc;
        /**
         * Entry 0x01cf, which is 463. clues_tv_text_mianze further down is 0x01cc and
         * clues_tv_ask_price is 0x01cb, so ids near this one appear in a different part of the
         * list.
         */
        public static final int tv_car_name = 0x7f0801cf;
        /**
         * Entry 0x0118, which is 280. clues_rl_root further down is 0x0844 and rl_root is
         * unrelated to it, so each prefix must be matched exactly.
         */
        public static final int rl_root = 0x7f080118;
        public static final int ll_coupon_container = 0x7f0809c9;
        /**
         * Entry 0x096f here and 0x096e for iv_name_close below. clues_iv_phone_close further down
         * is 0x00d8, so the prefixed and unprefixed names are separate ids.
         */
        public static final int iv_phone_close = 0x7f08096f;
        public static final int iv_name_close = 0x7f08096e;
        /**
         * Entry 0x01b6, which is 438. The entries from 0x01a4 to 0x01a9 are spread over six fields
         * further down: clues_add, clues_iamgeview_close, clues_iv_name_close, clues_recy,
         * clues_remove and clues_ll_code. This block leaves such runs scattered.
         */
        public static final int clues_view_code_line = 0x7f0801b6;
        public static final int clues_tv_upload = 0x7f080991;
        /**
         * 0x09b8 here, then 0x09b7 and 0x09b6 below. clues_tv_title is 0x09b5, and the bottom trio
         * is 0x09b4 to 0x09b2, so this stretch counts down by one across seven fields.
         */
        public static final int clues_tv_top_car_price = 0x7f0809b8;
        public static final int clues_tv_top_car_name = 0x7f0809b7;
        public static final int clues_tv_top_ask_price = 0x7f0809b6;
        public static final int clues_tv_title = 0x7f0809b5;
        /**
         * Entry 0x01cc, which is 460. It falls by one to clues_tv_ask_price at 0x01cb further
         * down, though other fields lie between them in the source.
         */
        public static final int clues_tv_text_mianze = 0x7f0801cc;
        public static final int clues_tv_success_text = 0x7f080987;
        public static final int clues_tv_price = 0x7f080986;
        /**
         * Entry 0x09c8, which is 2504, one below ll_coupon_container at 0x09c9.
         */
        public static final int clues_tv_obtain = 0x7f0809c8;
        public static final int clues_tv_mobile = 0x7f0809ab;
        /**
         * 0x00e0 here, then 0x00df, 0x00de and 0x00dd on the next three lines. These four fall by
         * one each, inside a run that otherwise jumps between distant values.
         */
        public static final int clues_tv_markdown_desc = 0x7f0800e0;
        public static final int clues_tv_markdown = 0x7f0800df;
        public static final int clues_tv_know = 0x7f0800de;
        public static final int clues_tv_get_markdown = 0x7f0800dd;
        /**
         * Entry 0x0983, which is 2435. clues_textview_dealer is 0x0982 and clues_ll_dealer_item is
         * 0x0981, so this group also counts down, though not on adjacent lines.
         */
        public static final int clues_tv_get_auth = 0x7f080983;
        public static final int clues_tv_city = 0x7f080972;
        public static final int clues_tv_check_invoice = 0x7f080990;
        /**
         * 0x09b4, 0x09b3 and 0x09b2 on this line and the next two. They continue the countdown
         * that began at clues_tv_top_car_price, with clues_tv_title at 0x09b5 between the two
         * trios.
         */
        public static final int clues_tv_bottom_car_price = 0x7f0809b4;
        public static final int clues_tv_bottom_car_name = 0x7f0809b3;
        public static final int clues_tv_bottom_ask_price = 0x7f0809b2;
        public static final int clues_tv_ask_price = 0x7f0801cb;
        /**
         * Entry 0x034a, which is 842. clues_ll_root is 0x0346 and clues_commit_view is 0x0345
         * further down.
         */
        public static final int clues_tips_view = 0x7f08034a;
        public static final int clues_textview_dealer_empty_tip = 0x7f08096d;
        public static final int clues_textview_dealer = 0x7f080982;
        /**
         * 0x01b1 here and 0x01b0 on the next line. This matches the tv_confrim pair pattern of tip
         * one higher, but with different ints.
         */
        public static final int clues_textview_confrim_tip = 0x7f0801b1;
        public static final int clues_textview_confrim = 0x7f0801b0;
        public static final int clues_textview_city = 0x7f08096c;
        public static final int clues_textview_car_name = 0x7f08096b;
        public static final int clues_similar_car_view = 0x7f08096a;
        public static final int clues_scrollview = 0x7f080969;
        /**
         * Entry 0x095f, which is 2399. clues_askpricedealerbottomcontent further down is 0x0960,
         * one above.
         */
        public static final int clues_rv_gift_dealer = 0x7f08095f;
        public static final int clues_rlv_recommend_car = 0x7f080984;
        public static final int clues_rl_root = 0x7f080844;
        public static final int clues_rl_phone = 0x7f0800dc;
        public static final int clues_rl_ask_price_dialog = 0x7f080971;
        public static final int clues_remove = 0x7f0801a8;
        public static final int clues_recy = 0x7f0801a7;
        /**
         * Entry 0x0968. clues_loading_view_group above is 0x005a, so despite the near-identical
         * names the two are unrelated ints.
         */
        public static final int clues_loading_viewgroup = 0x7f080968;
        public static final int clues_ll_shuaxin = 0x7f0809b1;
        /**
         * Entry 0x0346 here. clues_commit_view further down is 0x0345, adjacent in value but not
         * in the source.
         */
        public static final int clues_ll_root = 0x7f080346;
        public static final int clues_ll_result = 0x7f0809a4;
        public static final int clues_ll_push_photo = 0x7f08098f;
        public static final int clues_ll_like = 0x7f0801ca;
        public static final int clues_ll_dealer_item = 0x7f080981;
        public static final int clues_ll_content = 0x7f080970;
        public static final int clues_ll_code = 0x7f0801a9;
        public static final int clues_ll_city_item = 0x7f080967;
        public static final int clues_ll_car_item = 0x7f080966;
        public static final int clues_ll_auth = 0x7f080980;
        public static final int clues_ll_ask_success = 0x7f0800da;
        public static final int clues_ll_ask = 0x7f0800d9;
        /**
         * Entry 0x0965, which is 2405. The nearby fields count down through 0x0964, 0x0963 and
         * 0x0962, ending at clues_imageview_car_image.
         */
        public static final int clues_linearlayout_back = 0x7f080965;
        public static final int clues_layout_ask_price_dealer = 0x7f080964;
        public static final int clues_iv_top_car_img = 0x7f0809b0;
        public static final int clues_iv_shuaxin = 0x7f0809af;
        public static final int clues_iv_phone_close = 0x7f0800d8;
        public static final int clues_iv_name_close = 0x7f0801a6;
        public static final int clues_iv_invoice_example = 0x7f08098e;
        /**
         * Entry 0x00d7, which is 215. clues_iv_phone_close is 0x00d8 above it, and clues_iv_anquan
         * at 0x00d6 follows further down.
         */
        public static final int clues_iv_close = 0x7f0800d7;
        public static final int clues_iv_bottom_car_img = 0x7f0809ae;
        public static final int clues_iv_anquan = 0x7f0800d6;
        public static final int clues_item_line = 0x7f080963;
        public static final int clues_invoice_back = 0x7f08098d;
        public static final int clues_img_close = 0x7f0809a3;
        /**
         * Entry 0x0962 here. clues_imageview_car_iamge on the next line is 0x0977. The two names
         * differ by two swapped letters and hold different ints, so using one in place of the
         * other targets a different view.
         */
        public static final int clues_imageview_car_image = 0x7f080962;
        public static final int clues_imageview_car_iamge = 0x7f080977;
        /**
         * Entry 0x01a5, which is 421, one above clues_add at 0x01a4.
         */
        public static final int clues_iamgeview_close = 0x7f0801a5;
        /**
         * Entry 0x00d5, which is 213. carmodel_fpcb_protocol further down is 0x01c3, so the prefix
         * decides which int is used.
         */
        public static final int clues_fpcb_protocol = 0x7f0800d5;
        public static final int clues_fl_title = 0x7f08098c;
        public static final int clues_fl_reupload = 0x7f08098b;
        public static final int clues_fl_photo = 0x7f08098a;
        public static final int clues_et_truth_name = 0x7f080989;
        public static final int clues_et_phone = 0x7f080956;
        public static final int clues_edittext_name = 0x7f080961;
        /**
         * Entry 0x00d4, which is 212. clues_et_phone is 0x0956 and clues_et_phone_value is 0x0053,
         * so three phone-related names carry three different values.
         */
        public static final int clues_edittext_mobile = 0x7f0800d4;
        public static final int clues_edittext_auth = 0x7f08097d;
        public static final int clues_dealer_empty_tip = 0x7f080976;
        public static final int clues_commit_view = 0x7f080345;
        public static final int clues_chejia_num = 0x7f080988;
        public static final int clues_askpricedealerbottomcontent = 0x7f080960;
        /**
         * Entry 0x01a4, which is 420, the low end of the scattered 0x01a4 to 0x01a9 group.
         */
        public static final int clues_add = 0x7f0801a4;
        /**
         * Entry 0x00d3, which is 211. clues_tv_click_change above is 0x0060, so these two names
         * are distinct constants.
         */
        public static final int clue_tv_click_change = 0x7f0800d3;
        /**
         * Entry 0x01c4, which is 452. clues_rlv_recommend_car is 0x0984, and the two ids do not
         * match each other in any lookup.
         */
        public static final int carmodel_rlv_recommend_car = 0x7f0801c4;
        public static final int carmodel_fpcb_protocol = 0x7f0801c3;
        public static final int carmodel = 0x7f080985;
        @IdRes
        public static final int common_task_content_count = 0x7f0c00d7;
        @IdRes
        public static final int common_task_content_img = 0x7f0c00d8;
        @IdRes
        public static final int common_task_content_msg = 0x7f0c00d9;
        @IdRes
        public static final int common_task_img = 0x7f0c00da;
        @IdRes
        public static final int common_task_oper = 0x7f0c00db;
        @IdRes
        public static final int common_title_container = 0x7f0c00dc;
        @IdRes
        public static final int component_owner_ll = 0x7f0c00dd;
        @IdRes
        public static final int container = 0x7f0c00de;
        /**
         * 0x00df here and 0x00e0 for contentPanel next. A name that is a prefix of another sorts
         * first, so content precedes contentPanel.
         */
        @IdRes
        public static final int content = 0x7f0c00df;
        @IdRes
        public static final int contentPanel = 0x7f0c00e0;
        /**
         * controller_large 0x00e1 follows contentPanel 0x00e0 because after "cont" the letter 'e'
         * (101) is below 'r' (114).
         */
        @IdRes
        public static final int controller_large = 0x7f0c00e1;
        @IdRes
        public static final int controller_list = 0x7f0c00e2;
        @IdRes
        public static final int controller_small = 0x7f0c00e3;
        @IdRes
        public static final int coordinator = 0x7f0c00e4;
        @IdRes
        public static final int custom = 0x7f0c00e5;
        @IdRes
        public static final int customPanel = 0x7f0c00e6;
        @IdRes
        public static final int customview_field = 0x7f0c00e7;
        @IdRes
        public static final int decor_content_parent = 0x7f0c00e8;
        @IdRes
        public static final int default_activity_button = 0x7f0c00e9;
        @IdRes
        public static final int desc_layout = 0x7f0c00ea;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0c00eb;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c00ec;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c00ed;
        @IdRes
        public static final int design_menu_item_text = 0x7f0c00ee;
        @IdRes
        public static final int design_navigation_view = 0x7f0c00ef;
        @IdRes
        public static final int dialog = 0x7f0c00f0;
        /**
         * 0x00f1, one after dialog at 0x00f0. The run is ordered by character code, so case and
         * punctuation affect position.
         */
        @IdRes
        public static final int disableHome = 0x7f0c00f1;
        @IdRes
        public static final int download_icon = 0x7f0c00f2;
        @IdRes
        public static final int dropdown = 0x7f0c00f3;
        @IdRes
        public static final int edit_query = 0x7f0c00f4;
        /**
         * 0x00f5 here and emoji_aite_iv 0x00f6 next. Upper-case 'B' (66) sorts before '_' (95), so
         * the camel-case name comes first.
         */
        @IdRes
        public static final int emojiButton = 0x7f0c00f5;
        @IdRes
        public static final int emoji_aite_iv = 0x7f0c00f6;
        @IdRes
        public static final int emoji_panel_0 = 0x7f0c00f7;
        @IdRes
        public static final int emoji_panel_1 = 0x7f0c00f8;
        @IdRes
        public static final int emoji_panel_5 = 0x7f0c00f9;
        @IdRes
        public static final int emoji_panel_del_ib = 0x7f0c00fa;
        @IdRes
        public static final int emoji_panel_vp = 0x7f0c00fb;
        @IdRes
        public static final int emojicon_icon2 = 0x7f0c00fc;
        @IdRes
        public static final int emojis_backspace = 0x7f0c00fd;
        @IdRes
        public static final int emojis_pager = 0x7f0c00fe;
        @IdRes
        public static final int emojis_tab = 0x7f0c00ff;
        @IdRes
        public static final int emojis_tab_0_recents = 0x7f0c0100;
        @IdRes
        public static final int emojis_tab_1_people = 0x7f0c0101;
        @IdRes
        public static final int emojis_tab_2_nature = 0x7f0c0102;
        @IdRes
        public static final int end = 0x7f0c0103;
        @IdRes
        public static final int end_padder = 0x7f0c0104;
        @IdRes
        public static final int et_test = 0x7f0c0105;
        /**
         * Entries 0x0106 through 0x0114 run over the fifteen exo_ names, from exo_artwork to
         * exo_subtitles. That is 14 steps, one per field.
         */
        @IdRes
        public static final int exo_artwork = 0x7f0c0106;
        @IdRes
        public static final int exo_content_frame = 0x7f0c0107;
        @IdRes
        public static final int exo_controller_placeholder = 0x7f0c0108;
        @IdRes
        public static final int exo_duration = 0x7f0c0109;
        @IdRes
        public static final int exo_ffwd = 0x7f0c010a;
        @IdRes
        public static final int exo_next = 0x7f0c010b;
        @IdRes
        public static final int exo_overlay = 0x7f0c010c;
        @IdRes
        public static final int exo_pause = 0x7f0c010d;
        @IdRes
        public static final int exo_play = 0x7f0c010e;
        @IdRes
        public static final int exo_position = 0x7f0c010f;
        @IdRes
        public static final int exo_prev = 0x7f0c0110;
        @IdRes
        public static final int exo_progress = 0x7f0c0111;
        @IdRes
        public static final int exo_rew = 0x7f0c0112;
        @IdRes
        public static final int exo_shutter = 0x7f0c0113;
        @IdRes
        public static final int exo_subtitles = 0x7f0c0114;
        @IdRes
        public static final int expand_activities_button = 0x7f0c0115;
        @IdRes
        public static final int expanded_menu = 0x7f0c0116;
        @IdRes
        public static final int fill = 0x7f0c0117;
        @IdRes
        public static final int first_image = 0x7f0c0118;
        @IdRes
        public static final int fit = 0x7f0c0119;
        @IdRes
        public static final int fixed = 0x7f0c011a;
        @IdRes
        public static final int fixed_height = 0x7f0c011b;
        @IdRes
        public static final int fixed_width = 0x7f0c011c;
        @IdRes
        public static final int fl_content = 0x7f0c011d;
        @IdRes
        public static final int fl_content_parent = 0x7f0c011e;
        @IdRes
        public static final int fl_emoji_panel_1 = 0x7f0c011f;
        @IdRes
        public static final int fl_hand = 0x7f0c0120;
        @IdRes
        public static final int fl_open_red_packet = 0x7f0c0121;
        @IdRes
        public static final int fl_share_title_icon = 0x7f0c0122;
        @IdRes
        public static final int fl_title = 0x7f0c0123;
        @IdRes
        public static final int fl_un_open_red_packet = 0x7f0c0124;
        @IdRes
        public static final int folder_list = 0x7f0c0125;
        @IdRes
        public static final int forever = 0x7f0c0126;
        @IdRes
        public static final int full = 0x7f0c0127;
        @IdRes
        public static final int gesture_progress = 0x7f0c0128;
        @IdRes
        public static final int ghost_view = 0x7f0c0129;
        @IdRes
        public static final int gone = 0x7f0c012a;
        @IdRes
        public static final int home = 0x7f0c012b;
        @IdRes
        public static final int homeAsUp = 0x7f0c012c;
        /**
         * 0x012d here and icon_group 0x012e next. id_ll_ok at 0x012f follows because "ic" sorts
         * before "id".
         */
        @IdRes
        public static final int icon = 0x7f0c012d;
        @IdRes
        public static final int icon_group = 0x7f0c012e;
        @IdRes
        public static final int id_ll_ok = 0x7f0c012f;
        @IdRes
        public static final int id_ll_root = 0x7f0c0130;
        @IdRes
        public static final int id_titleBar = 0x7f0c0131;
        @IdRes
        public static final int id_tv = 0x7f0c0132;
        /**
         * 0x0133 here. It sorts after id_tv at 0x0132 because 'f' (102) is above 'd' (100) in the
         * second character.
         */
        @IdRes
        public static final int ifRoom = 0x7f0c0133;
        @IdRes
        public static final int image = 0x7f0c0134;
        @IdRes
        public static final int image_empty = 0x7f0c0135;
        @IdRes
        public static final int image_num = 0x7f0c0136;
        @IdRes
        public static final int image_view_crop = 0x7f0c0137;
        @IdRes
        public static final int image_view_state_aspect_ratio = 0x7f0c0138;
        @IdRes
        public static final int image_view_state_rotate = 0x7f0c0139;
        @IdRes
        public static final int image_view_state_scale = 0x7f0c013a;
        @IdRes
        public static final int indicator_container = 0x7f0c013b;
        @IdRes
        public static final int info = 0x7f0c013c;
        @IdRes
        public static final int inputEditText = 0x7f0c013d;
        @IdRes
        public static final int inputImageView = 0x7f0c013e;
        @IdRes
        public static final int inputLayout = 0x7f0c013f;
        @IdRes
        public static final int invisible = 0x7f0c0140;
        @IdRes
        public static final int italic = 0x7f0c0141;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c0142;
        /**
         * Entries 0x0143 through 0x0171 cover the forty-seven iv_ names from iv_back to
         * iv_user_big_v. That is 46 steps, one per field.
         */
        @IdRes
        public static final int iv_back = 0x7f0c0143;
        @IdRes
        public static final int iv_banzhu = 0x7f0c0144;
        @IdRes
        public static final int iv_bg = 0x7f0c0145;
        @IdRes
        public static final int iv_bindcar = 0x7f0c0146;
        @IdRes
        public static final int iv_brand_logo = 0x7f0c0147;
        @IdRes
        public static final int iv_cancel = 0x7f0c0148;
        @IdRes
        public static final int iv_center = 0x7f0c0149;
        @IdRes
        public static final int iv_close = 0x7f0c014a;
        @IdRes
        public static final int iv_close_dialog = 0x7f0c014b;
        @IdRes
        public static final int iv_cover = 0x7f0c014c;
        @IdRes
        public static final int iv_delete = 0x7f0c014d;
        @IdRes
        public static final int iv_desc = 0x7f0c014e;
        @IdRes
        public static final int iv_dialog_close = 0x7f0c014f;
        @IdRes
        public static final int iv_dialog_cover = 0x7f0c0150;
        @IdRes
        public static final int iv_dot = 0x7f0c0151;
        @IdRes
        public static final int iv_error_back = 0x7f0c0152;
        @IdRes
        public static final int iv_fish = 0x7f0c0153;
        @IdRes
        public static final int iv_footer_no_more = 0x7f0c0154;
        @IdRes
        public static final int iv_footer_pinglun = 0x7f0c0155;
        @IdRes
        public static final int iv_footer_share = 0x7f0c0156;
        @IdRes
        public static final int iv_fullscreen = 0x7f0c0157;
        @IdRes
        public static final int iv_header_image = 0x7f0c0158;
        @IdRes
        public static final int iv_icon = 0x7f0c0159;
        @IdRes
        public static final int iv_left = 0x7f0c015a;
        @IdRes
        public static final int iv_legalize = 0x7f0c015b;
        @IdRes
        public static final int iv_loading = 0x7f0c015c;
        @IdRes
        public static final int iv_new = 0x7f0c015d;
        @IdRes
        public static final int iv_open_bg = 0x7f0c015e;
        @IdRes
        public static final int iv_open_red_packet = 0x7f0c015f;
        @IdRes
        public static final int iv_pause = 0x7f0c0160;
        @IdRes
        public static final int iv_photo = 0x7f0c0161;
        @IdRes
        public static final int iv_picture = 0x7f0c0162;
        @IdRes
        public static final int iv_play = 0x7f0c0163;
        @IdRes
        public static final int iv_replay = 0x7f0c0164;
        @IdRes
        public static final int iv_right = 0x7f0c0165;
        @IdRes
        public static final int iv_screen_shot_pic = 0x7f0c0166;
        @IdRes
        public static final int iv_setting_icon = 0x7f0c0167;
        @IdRes
        public static final int iv_share_header = 0x7f0c0168;
        @IdRes
        public static final int iv_share_pic = 0x7f0c0169;
        @IdRes
        public static final int iv_share_qr = 0x7f0c016a;
        @IdRes
        public static final int iv_star1 = 0x7f0c016b;
        @IdRes
        public static final int iv_star2 = 0x7f0c016c;
        @IdRes
        public static final int iv_star3 = 0x7f0c016d;
        @IdRes
        public static final int iv_thumbnail = 0x7f0c016e;
        @IdRes
        public static final int iv_un_open_bg = 0x7f0c016f;
        @IdRes
        public static final int iv_un_open_red_packet = 0x7f0c0170;
        @IdRes
        public static final int iv_user_big_v = 0x7f0c0171;
        /**
         * 0x0172 here. It follows iv_user_big_v at 0x0171 because "la" sorts after "iv".
         */
        @IdRes
        public static final int largeLabel = 0x7f0c0172;
        @IdRes
        public static final int layout = 0x7f0c0173;
        @IdRes
        public static final int layout_aspect_ratio = 0x7f0c0174;
        @IdRes
        public static final int layout_bottom = 0x7f0c0175;
        @IdRes
        public static final int layout_bottom_white = 0x7f0c0176;
        @IdRes
        public static final int layout_player_head = 0x7f0c0177;
        @IdRes
        public static final int layout_replay = 0x7f0c0178;
        @IdRes
        public static final int layout_rotate_wheel = 0x7f0c0179;
        @IdRes
        public static final int layout_scale_wheel = 0x7f0c017a;
        @IdRes
        public static final int layout_top = 0x7f0c017b;
        @IdRes
        public static final int left = 0x7f0c017c;
        @IdRes
        public static final int left_back = 0x7f0c017d;
        @IdRes
        public static final int left_img_avator = 0x7f0c017e;
        @IdRes
        public static final int left_img_btn = 0x7f0c017f;
        @IdRes
        public static final int left_img_btn_container = 0x7f0c0180;
        @IdRes
        public static final int lin_tabs = 0x7f0c0181;
        /**
         * 0x0182 here and line3 0x0183 next. Values stay consecutive even where the name suffix
         * skips a number, because only the names present are counted.
         */
        @IdRes
        public static final int line1 = 0x7f0c0182;
        @IdRes
        public static final int line3 = 0x7f0c0183;
        @IdRes
        public static final int listMode = 0x7f0c0184;
        @IdRes
        public static final int list_item = 0x7f0c0185;
        @IdRes
        public static final int ll_bottom = 0x7f0c0186;
        @IdRes
        public static final int ll_check = 0x7f0c0187;
        @IdRes
        public static final int ll_content = 0x7f0c0188;
        @IdRes
        public static final int ll_error_back = 0x7f0c0189;
        @IdRes
        public static final int ll_open = 0x7f0c018a;
        @IdRes
        public static final int ll_open_red_packet = 0x7f0c018b;
        @IdRes
        public static final int ll_red_packet_tips = 0x7f0c018c;
        @IdRes
        public static final int ll_root = 0x7f0c018d;
        @IdRes
        public static final int ll_setting_time = 0x7f0c018e;
        @IdRes
        public static final int ll_share_content = 0x7f0c018f;
        @IdRes
        public static final int ll_un_open = 0x7f0c0190;
        @IdRes
        public static final int ln = 0x7f0c0191;
        @IdRes
        public static final int loading = 0x7f0c0192;
        @IdRes
        public static final int loading_view = 0x7f0c0193;
        /**
         * 0x0194 here, one after loading_view at 0x0193. "lon" sorts after "loa".
         */
        @IdRes
        public static final int longImg = 0x7f0c0194;
        @IdRes
        public static final int lottie_anim_view = 0x7f0c0195;
        @IdRes
        public static final int lottie_layer_name = 0x7f0c0196;
        @IdRes
        public static final int lv_quality = 0x7f0c0197;
        @IdRes
        public static final int lv_rate = 0x7f0c0198;
        @IdRes
        public static final int main_video = 0x7f0c0199;
        @IdRes
        public static final int masked = 0x7f0c019a;
        @IdRes
        public static final int media_actions = 0x7f0c019b;
        /**
         * 0x019c here and media_controller 0x019d next. The two names differ by one letter, and
         * "conto" sorts before "contr", so the shorter spelling gets the lower int.
         */
        @IdRes
        public static final int media_contoller = 0x7f0c019c;
        @IdRes
        public static final int media_controller = 0x7f0c019d;
        @IdRes
        public static final int menu_crop = 0x7f0c019e;
        @IdRes
        public static final int menu_loader = 0x7f0c019f;
        @IdRes
        public static final int message = 0x7f0c01a0;
        @IdRes
        public static final int middle = 0x7f0c01a1;
        @IdRes
        public static final int mini = 0x7f0c01a2;
        @IdRes
        public static final int msg = 0x7f0c01a3;
        @IdRes
        public static final int multiply = 0x7f0c01a4;
        @IdRes
        public static final int musicSeekBar = 0x7f0c01a5;
        @IdRes
        public static final int name = 0x7f0c01a6;
        @IdRes
        public static final int name_tv = 0x7f0c01a7;
        @IdRes
        public static final int navigation_header_container = 0x7f0c01a8;
        @IdRes
        public static final int never = 0x7f0c01a9;
        @IdRes
        public static final int next_play_view = 0x7f0c01aa;
        @IdRes
        public static final int none = 0x7f0c01ab;
        @IdRes
        public static final int normal = 0x7f0c01ac;
        @IdRes
        public static final int notification_background = 0x7f0c01ad;
        @IdRes
        public static final int notification_main_column = 0x7f0c01ae;
        @IdRes
        public static final int notification_main_column_container = 0x7f0c01af;
        @IdRes
        public static final int operationLayout = 0x7f0c01b0;
        @IdRes
        public static final int packed = 0x7f0c01b1;
        @IdRes
        public static final int page_item_grid = 0x7f0c01b2;
        @IdRes
        public static final int parallax = 0x7f0c01b3;
        @IdRes
        public static final int parent = 0x7f0c01b4;
        @IdRes
        public static final int parentPanel = 0x7f0c01b5;
        @IdRes
        public static final int parent_matrix = 0x7f0c01b6;
        @IdRes
        public static final int pb_live = 0x7f0c01b7;
        @IdRes
        public static final int pb_loading = 0x7f0c01b8;
        @IdRes
        public static final int pb_loading_bar = 0x7f0c01b9;
        @IdRes
        public static final int pb_video_progress = 0x7f0c01ba;
        @IdRes
        public static final int pb_video_setting = 0x7f0c01bb;
        @IdRes
        public static final int percent = 0x7f0c01bc;
        /**
         * Entries 0x01bd through 0x01c6 cover the ten picture_ names, from picture_id_preview to
         * picture_tv_video.
         */
        @IdRes
        public static final int picture_id_preview = 0x7f0c01bd;
        @IdRes
        public static final int picture_left_back = 0x7f0c01be;
        @IdRes
        public static final int picture_photo = 0x7f0c01bf;
        @IdRes
        public static final int picture_recycler = 0x7f0c01c0;
        @IdRes
        public static final int picture_title = 0x7f0c01c1;
        @IdRes
        public static final int picture_tv_cancel = 0x7f0c01c2;
        @IdRes
        public static final int picture_tv_img_num = 0x7f0c01c3;
        @IdRes
        public static final int picture_tv_ok = 0x7f0c01c4;
        @IdRes
        public static final int picture_tv_photo = 0x7f0c01c5;
        @IdRes
        public static final int picture_tv_video = 0x7f0c01c6;
        @IdRes
        public static final int pin = 0x7f0c01c7;
        @IdRes
        public static final int player_btn = 0x7f0c01c8;
        @IdRes
        public static final int preview_image = 0x7f0c01c9;
        @IdRes
        public static final int preview_pager = 0x7f0c01ca;
        @IdRes
        public static final int progress = 0x7f0c01cb;
        @IdRes
        public static final int progressBar = 0x7f0c01cc;
        @IdRes
        public static final int progress_bar_parent = 0x7f0c01cd;
        @IdRes
        public static final int progress_circular = 0x7f0c01ce;
        @IdRes
        public static final int progress_horizontal = 0x7f0c01cf;
        @IdRes
        public static final int progress_iv_thumbnail = 0x7f0c01d0;
        @IdRes
        public static final int progress_ll_head = 0x7f0c01d1;
        @IdRes
        public static final int progress_pb_bar = 0x7f0c01d2;
        @IdRes
        public static final int progress_tv_time = 0x7f0c01d3;
        /**
         * 0x01d4 here and pull_to_refresh_text 0x01d5 next. "sub" sorts before "tex" on 's' (115)
         * against 't' (116).
         */
        @IdRes
        public static final int pull_to_refresh_sub_text = 0x7f0c01d4;
        @IdRes
        public static final int pull_to_refresh_text = 0x7f0c01d5;
        @IdRes
        public static final int pv_footer = 0x7f0c01d6;
        /**
         * Entries 0x01d7 through 0x01df cover the nine qr_ names, from qr_back_iv to
         * qr_photo_album_iv.
         */
        @IdRes
        public static final int qr_back_iv = 0x7f0c01d7;
        @IdRes
        public static final int qr_code_fl_scanner = 0x7f0c01d8;
        @IdRes
        public static final int qr_code_view_background = 0x7f0c01d9;
        @IdRes
        public static final int qr_code_view_finder = 0x7f0c01da;
        @IdRes
        public static final int qr_code_view_stub = 0x7f0c01db;
        @IdRes
        public static final int qr_flashlight_iv = 0x7f0c01dc;
        @IdRes
        public static final int qr_flashlight_ll = 0x7f0c01dd;
        @IdRes
        public static final int qr_flashlight_tv = 0x7f0c01de;
        @IdRes
        public static final int qr_photo_album_iv = 0x7f0c01df;
        @IdRes
        public static final int radio = 0x7f0c01e0;
        @IdRes
        public static final int real = 0x7f0c01e1;
        @IdRes
        public static final int real_view = 0x7f0c01e2;
        @IdRes
        public static final int recyclerView = 0x7f0c01e3;
        @IdRes
        public static final int restart = 0x7f0c01e4;
        @IdRes
        public static final int reverse = 0x7f0c01e5;
        @IdRes
        public static final int right = 0x7f0c01e6;
        @IdRes
        public static final int right_icon = 0x7f0c01e7;
        @IdRes
        public static final int right_img_1 = 0x7f0c01e8;
        @IdRes
        public static final int right_img_2 = 0x7f0c01e9;
        @IdRes
        public static final int right_side = 0x7f0c01ea;
        @IdRes
        public static final int right_tx_func = 0x7f0c01eb;
        @IdRes
        public static final int rl_bottom = 0x7f0c01ec;
        @IdRes
        public static final int rl_content = 0x7f0c01ed;
        @IdRes
        public static final int rl_first_image = 0x7f0c01ee;
        @IdRes
        public static final int rl_gif = 0x7f0c01ef;
        @IdRes
        public static final int rl_loading = 0x7f0c01f0;
        @IdRes
        public static final int rl_mid = 0x7f0c01f1;
        @IdRes
        public static final int rl_picture_title = 0x7f0c01f2;
        @IdRes
        public static final int rl_replay = 0x7f0c01f3;
        @IdRes
        public static final int rl_share_time = 0x7f0c01f4;
        @IdRes
        public static final int rl_tip_loading = 0x7f0c01f5;
        @IdRes
        public static final int rl_title = 0x7f0c01f6;
        @IdRes
        public static final int rl_title_navigation = 0x7f0c01f7;
        @IdRes
        public static final int rl_video_setting = 0x7f0c01f8;
        /**
         * 0x01f9 here, then rootView 0x01fa and root_container 0x01fb. Upper-case 'V' (86) sorts
         * before '_' (95), so the camel-case name takes the middle value.
         */
        @IdRes
        public static final int root = 0x7f0c01f9;
        @IdRes
        public static final int rootView = 0x7f0c01fa;
        @IdRes
        public static final int root_container = 0x7f0c01fb;
        @IdRes
        public static final int rotate_scroll_wheel = 0x7f0c01fc;
        @IdRes
        public static final int rv_share = 0x7f0c01fd;
        @IdRes
        public static final int save_image_matrix = 0x7f0c01fe;
        @IdRes
        public static final int save_non_transition_alpha = 0x7f0c01ff;
        @IdRes
        public static final int save_scale_type = 0x7f0c0200;
        @IdRes
        public static final int scale_scroll_wheel = 0x7f0c0201;
        @IdRes
        public static final int screen = 0x7f0c0202;
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0c0203;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0c0204;
        @IdRes
        public static final int scrollView = 0x7f0c0205;
        @IdRes
        public static final int scrollable = 0x7f0c0206;
        /**
         * Entries 0x0207 through 0x0210 cover the ten search_ names, from search_badge to
         * search_voice_btn.
         */
        @IdRes
        public static final int search_badge = 0x7f0c0207;
        @IdRes
        public static final int search_bar = 0x7f0c0208;
        @IdRes
        public static final int search_button = 0x7f0c0209;
        @IdRes
        public static final int search_close_btn = 0x7f0c020a;
        @IdRes
        public static final int search_edit_frame = 0x7f0c020b;
        @IdRes
        public static final int search_go_btn = 0x7f0c020c;
        @IdRes
        public static final int search_mag_icon = 0x7f0c020d;
        @IdRes
        public static final int search_plate = 0x7f0c020e;
        @IdRes
        public static final int search_src_text = 0x7f0c020f;
        @IdRes
        public static final int search_voice_btn = 0x7f0c0210;
        @IdRes
        public static final int sector_pro_view = 0x7f0c0211;
        @IdRes
        public static final int seekbar = 0x7f0c0212;
        @IdRes
        public static final int seekbar_progress = 0x7f0c0213;
        @IdRes
        public static final int select_bar_layout = 0x7f0c0214;
        @IdRes
        public static final int select_dialog_listview = 0x7f0c0215;
        @IdRes
        public static final int sendButton = 0x7f0c0216;
        @IdRes
        public static final int shortcut = 0x7f0c0217;
        @IdRes
        public static final int showCustom = 0x7f0c0218;
        @IdRes
        public static final int showHome = 0x7f0c0219;
        @IdRes
        public static final int showTitle = 0x7f0c021a;
        @IdRes
        public static final int smallLabel = 0x7f0c021b;
        @IdRes
        public static final int snackbar_action = 0x7f0c021c;
        @IdRes
        public static final int snackbar_text = 0x7f0c021d;
        @IdRes
        public static final int sns_emotion_panel = 0x7f0c021e;
        @IdRes
        public static final int sns_stub_emotion_panel = 0x7f0c021f;
        @IdRes
        public static final int socialize_image_view = 0x7f0c0220;
        @IdRes
        public static final int socialize_text_view = 0x7f0c0221;
        @IdRes
        public static final int spacer = 0x7f0c0222;
        @IdRes
        public static final int split_action_bar = 0x7f0c0223;
        @IdRes
        public static final int spread = 0x7f0c0224;
        @IdRes
        public static final int spread_inside = 0x7f0c0225;
        @IdRes
        public static final int src_atop = 0x7f0c0226;
        @IdRes
        public static final int src_in = 0x7f0c0227;
        @IdRes
        public static final int src_over = 0x7f0c0228;
        @IdRes
        public static final int start = 0x7f0c0229;
        @IdRes
        public static final int state_aspect_ratio = 0x7f0c022a;
        @IdRes
        public static final int state_rotate = 0x7f0c022b;
        @IdRes
        public static final int state_scale = 0x7f0c022c;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0c022d;
        /**
         * 0x022e here. ucrop_statusbarutil_fake_status_bar_view further down is 2131493533, which
         * is 0x7f0c029d, so the two are separate constants.
         */
        @IdRes
        public static final int statusbarutil_fake_status_bar_view = 0x7f0c022e;
        @IdRes
        public static final int statusbarutil_translucent_view = 0x7f0c022f;
        @IdRes
        public static final int submenuarrow = 0x7f0c0230;
        @IdRes
        public static final int submit_area = 0x7f0c0231;
        @IdRes
        public static final int surface_view = 0x7f0c0232;
        /**
         * 0x0233 here and table 0x0234 next. Upper-case 'M' (77) sorts before lower-case 'l'
         * (108). attr.tabMode is a separate constant in its own class.
         */
        @IdRes
        public static final int tabMode = 0x7f0c0233;
        @IdRes
        public static final int table = 0x7f0c0234;
        @IdRes
        public static final int tag_transition_group = 0x7f0c0235;
        /**
         * 0x0236, the last hex literal in this class. text2 below continues the same count at
         * 0x0237.
         */
        @IdRes
        public static final int text = 0x7f0c0236;

        /**
         * The literal switches to decimal without breaking the sequence. 2131493431 − 2131492864
         * (which is 0x7f0c0000) = 567 = 0x0237, one past text. From here to zxing_quit the values
         * still rise by one per field: 2131493579 − 2131493431 = 148, so there are 149 fields. The
         * fully qualified annotation names the same IdRes type as the imported one.
         */
        @android.support.annotation.IdRes
        public static final int text2 = 2131493431;

        /**
         * 2131493432 here and textSpacerNoTitle 2131493433 next. 'B' (66) sorts before 'T' (84).
         */
        @android.support.annotation.IdRes
        public static final int textSpacerNoButtons = 2131493432;

        @android.support.annotation.IdRes
        public static final int textSpacerNoTitle = 2131493433;

        /**
         * 2131493434 here. It sorts after textSpacerNoTitle because 'S' (83) is below '_' (95).
         */
        @android.support.annotation.IdRes
        public static final int text_desc = 2131493434;

        @android.support.annotation.IdRes
        public static final int text_input_password_toggle = 2131493435;

        @android.support.annotation.IdRes
        public static final int text_reply = 2131493436;

        @android.support.annotation.IdRes
        public static final int text_view_rotate = 2131493437;

        @android.support.annotation.IdRes
        public static final int text_view_scale = 2131493438;

        /**
         * 2131493439 here. It follows text_view_scale at 2131493438 because '_' (95) sorts below
         * 'i' (105).
         */
        @android.support.annotation.IdRes
        public static final int textinput_counter = 2131493439;

        @android.support.annotation.IdRes
        public static final int textinput_error = 2131493440;

        @android.support.annotation.IdRes
        public static final int texture_view = 2131493441;

        @android.support.annotation.IdRes
        public static final int time = 2131493442;

        /**
         * 2131493443, which is 0x7f0c0243. attr.title is 2130969100, which is 0x7f04020c, a
         * separate constant in another nested class.
         */
        @android.support.annotation.IdRes
        public static final int title = 2131493443;

        @android.support.annotation.IdRes
        public static final int titleDividerNoCustom = 2131493444;

        @android.support.annotation.IdRes
        public static final int title_left_view = 2131493445;

        @android.support.annotation.IdRes
        public static final int title_right_view = 2131493446;

        @android.support.annotation.IdRes
        public static final int title_template = 2131493447;

        @android.support.annotation.IdRes
        public static final int toolbar = 2131493448;

        @android.support.annotation.IdRes
        public static final int toolbar_title = 2131493449;

        @android.support.annotation.IdRes
        public static final int top = 2131493450;

        @android.support.annotation.IdRes
        public static final int topPanel = 2131493451;

        @android.support.annotation.IdRes
        public static final int top_content = 2131493452;

        @android.support.annotation.IdRes
        public static final int top_dialog_content = 2131493453;

        @android.support.annotation.IdRes
        public static final int touch_outside = 2131493454;

        @android.support.annotation.IdRes
        public static final int transition_current_scene = 2131493455;

        @android.support.annotation.IdRes
        public static final int transition_layout_save = 2131493456;

        @android.support.annotation.IdRes
        public static final int transition_position = 2131493457;

        @android.support.annotation.IdRes
        public static final int transition_scene_layoutid_cache = 2131493458;

        @android.support.annotation.IdRes
        public static final int transition_transform = 2131493459;

        /**
         * 2131493460 here, then tv_Quit 2131493461 and tv_Stop 2131493462, all before tv_address
         * at 2131493463. Names with an upper-case letter after the prefix sort ahead of lower-case
         * ones.
         */
        @android.support.annotation.IdRes
        public static final int tv_PlayPause = 2131493460;

        @android.support.annotation.IdRes
        public static final int tv_Quit = 2131493461;

        @android.support.annotation.IdRes
        public static final int tv_Stop = 2131493462;

        @android.support.annotation.IdRes
        public static final int tv_address = 2131493463;

        @android.support.annotation.IdRes
        public static final int tv_branch = 2131493464;

        @android.support.annotation.IdRes
        public static final int tv_cancel = 2131493465;

        @android.support.annotation.IdRes
        public static final int tv_center_title = 2131493466;

        @android.support.annotation.IdRes
        public static final int tv_close = 2131493467;

        @android.support.annotation.IdRes
        public static final int tv_coins = 2131493468;

        @android.support.annotation.IdRes
        public static final int tv_content = 2131493469;

        @android.support.annotation.IdRes
        public static final int tv_continue = 2131493470;

        @android.support.annotation.IdRes
        public static final int tv_current = 2131493471;

        @android.support.annotation.IdRes
        public static final int tv_custom_btn = 2131493472;

        @android.support.annotation.IdRes
        public static final int tv_desc = 2131493473;

        @android.support.annotation.IdRes
        public static final int tv_dialog = 2131493474;

        @android.support.annotation.IdRes
        public static final int tv_dialog_bottom_btn = 2131493475;

        @android.support.annotation.IdRes
        public static final int tv_dialog_content = 2131493476;

        @android.support.annotation.IdRes
        public static final int tv_dialog_title = 2131493477;

        @android.support.annotation.IdRes
        public static final int tv_duration = 2131493478;

        @android.support.annotation.IdRes
        public static final int tv_emoji_history = 2131493479;

        @android.support.annotation.IdRes
        public static final int tv_empty = 2131493480;

        @android.support.annotation.IdRes
        public static final int tv_ensure = 2131493481;

        @android.support.annotation.IdRes
        public static final int tv_fed_back = 2131493482;

        @android.support.annotation.IdRes
        public static final int tv_folder_name = 2131493483;

        @android.support.annotation.IdRes
        public static final int tv_footer_tip = 2131493484;

        @android.support.annotation.IdRes
        public static final int tv_func = 2131493485;

        @android.support.annotation.IdRes
        public static final int tv_goback = 2131493486;

        @android.support.annotation.IdRes
        public static final int tv_img_num = 2131493487;

        @android.support.annotation.IdRes
        public static final int tv_index = 2131493488;

        @android.support.annotation.IdRes
        public static final int tv_isGif = 2131493489;

        @android.support.annotation.IdRes
        public static final int tv_load_fail = 2131493490;

        @android.support.annotation.IdRes
        public static final int tv_loading_message = 2131493491;

        @android.support.annotation.IdRes
        public static final int tv_loading_reload = 2131493492;

        @android.support.annotation.IdRes
        public static final int tv_loading_tips = 2131493493;

        @android.support.annotation.IdRes
        public static final int tv_long_chart = 2131493494;

        @android.support.annotation.IdRes
        public static final int tv_msg = 2131493495;

        /**
         * 2131493496 here, then tv_musicTime 2131493497 and tv_musicTotal 2131493498. "Ti" sorts
         * before "To".
         */
        @android.support.annotation.IdRes
        public static final int tv_musicStatus = 2131493496;

        @android.support.annotation.IdRes
        public static final int tv_musicTime = 2131493497;

        @android.support.annotation.IdRes
        public static final int tv_musicTotal = 2131493498;

        @android.support.annotation.IdRes
        public static final int tv_name = 2131493499;

        @android.support.annotation.IdRes
        public static final int tv_next_play = 2131493500;

        @android.support.annotation.IdRes
        public static final int tv_nickname = 2131493501;

        @android.support.annotation.IdRes
        public static final int tv_no_red_packet = 2131493502;

        @android.support.annotation.IdRes
        public static final int tv_ok = 2131493503;

        @android.support.annotation.IdRes
        public static final int tv_one = 2131493504;

        @android.support.annotation.IdRes
        public static final int tv_open_title = 2131493505;

        @android.support.annotation.IdRes
        public static final int tv_qr = 2131493506;

        @android.support.annotation.IdRes
        public static final int tv_quality = 2131493507;

        @android.support.annotation.IdRes
        public static final int tv_rate = 2131493508;

        @android.support.annotation.IdRes
        public static final int tv_read_my_red_packet = 2131493509;

        @android.support.annotation.IdRes
        public static final int tv_replay = 2131493510;

        @android.support.annotation.IdRes
        public static final int tv_setting_time_c = 2131493511;

        @android.support.annotation.IdRes
        public static final int tv_setting_time_t = 2131493512;

        @android.support.annotation.IdRes
        public static final int tv_share = 2131493513;

        @android.support.annotation.IdRes
        public static final int tv_sign = 2131493514;

        @android.support.annotation.IdRes
        public static final int tv_tab_name = 2131493515;

        @android.support.annotation.IdRes
        public static final int tv_test = 2131493516;

        @android.support.annotation.IdRes
        public static final int tv_text = 2131493517;

        @android.support.annotation.IdRes
        public static final int tv_three = 2131493518;

        @android.support.annotation.IdRes
        public static final int tv_time = 2131493519;

        @android.support.annotation.IdRes
        public static final int tv_tip_fail = 2131493520;

        @android.support.annotation.IdRes
        public static final int tv_tips = 2131493521;

        @android.support.annotation.IdRes
        public static final int tv_tips_quality_change = 2131493522;

        @android.support.annotation.IdRes
        public static final int tv_title = 2131493523;

        @android.support.annotation.IdRes
        public static final int tv_two = 2131493524;

        @android.support.annotation.IdRes
        public static final int tv_un_open_content = 2131493525;

        @android.support.annotation.IdRes
        public static final int tv_un_open_title = 2131493526;

        @android.support.annotation.IdRes
        public static final int txt_player_title = 2131493527;

        /**
         * 2131493528 here, then ucrop_bp_tab_item at 2131493529. A name that is a prefix of
         * another takes the lower value.
         */
        @android.support.annotation.IdRes
        public static final int ucrop = 2131493528;

        @android.support.annotation.IdRes
        public static final int ucrop_bp_tab_item = 2131493529;

        @android.support.annotation.IdRes
        public static final int ucrop_frame = 2131493530;

        @android.support.annotation.IdRes
        public static final int ucrop_mulit_photobox = 2131493531;

        @android.support.annotation.IdRes
        public static final int ucrop_photobox = 2131493532;

        @android.support.annotation.IdRes
        public static final int ucrop_statusbarutil_fake_status_bar_view = 2131493533;

        @android.support.annotation.IdRes
        public static final int ucrop_statusbarutil_translucent_view = 2131493534;

        /**
         * From 2131493535 here to umeng_web_title at 2131493548 the fourteen umeng_ names take
         * consecutive values.
         */
        @android.support.annotation.IdRes
        public static final int umeng_back = 2131493535;

        @android.support.annotation.IdRes
        public static final int umeng_del = 2131493536;

        @android.support.annotation.IdRes
        public static final int umeng_image_edge = 2131493537;

        @android.support.annotation.IdRes
        public static final int umeng_share_btn = 2131493538;

        @android.support.annotation.IdRes
        public static final int umeng_share_icon = 2131493539;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_follow = 2131493540;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_follow_check = 2131493541;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_share_bottom_area = 2131493542;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_share_edittext = 2131493543;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_share_titlebar = 2131493544;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_share_word_num = 2131493545;

        @android.support.annotation.IdRes
        public static final int umeng_socialize_titlebar = 2131493546;

        @android.support.annotation.IdRes
        public static final int umeng_title = 2131493547;

        @android.support.annotation.IdRes
        public static final int umeng_web_title = 2131493548;

        /**
         * 2131493549 here, one after umeng_web_title, because "un" sorts after "um".
         */
        @android.support.annotation.IdRes
        public static final int uniform = 2131493549;

        @android.support.annotation.IdRes
        public static final int up = 2131493550;

        @android.support.annotation.IdRes
        public static final int useLogo = 2131493551;

        @android.support.annotation.IdRes
        public static final int value = 2131493552;

        @android.support.annotation.IdRes
        public static final int video_progress_layout = 2131493553;

        @android.support.annotation.IdRes
        public static final int video_r = 2131493554;

        @android.support.annotation.IdRes
        public static final int video_view = 2131493555;

        @android.support.annotation.IdRes
        public static final int view_dis = 2131493556;

        @android.support.annotation.IdRes
        public static final int view_loading = 2131493557;

        @android.support.annotation.IdRes
        public static final int view_offset_helper = 2131493558;

        @android.support.annotation.IdRes
        public static final int view_overlay = 2131493559;

        @android.support.annotation.IdRes
        public static final int view_shadow = 2131493560;

        @android.support.annotation.IdRes
        public static final int viewpager = 2131493561;

        @android.support.annotation.IdRes
        public static final int visible = 2131493562;

        @android.support.annotation.IdRes
        public static final int vodQualityView = 2131493563;

        @android.support.annotation.IdRes
        public static final int vodRateView = 2131493564;

        /**
         * 2131493565 here and webview 2131493566 next. The two names differ only in the case of
         * one letter, and upper-case 'V' sorts first, so they are two distinct ids.
         */
        @android.support.annotation.IdRes
        public static final int webView = 2131493565;

        @android.support.annotation.IdRes
        public static final int webview = 2131493566;

        @android.support.annotation.IdRes
        public static final int withText = 2131493567;

        /**
         * 2131493568 here and wrap_content 2131493569 next. The shorter name sorts first.
         */
        @android.support.annotation.IdRes
        public static final int wrap = 2131493568;

        @android.support.annotation.IdRes
        public static final int wrap_content = 2131493569;

        @android.support.annotation.IdRes
        public static final int wrapper_controls = 2131493570;

        @android.support.annotation.IdRes
        public static final int wrapper_reset_rotate = 2131493571;

        @android.support.annotation.IdRes
        public static final int wrapper_rotate_by_angle = 2131493572;

        @android.support.annotation.IdRes
        public static final int wrapper_states = 2131493573;

        @android.support.annotation.IdRes
        public static final int wv_container = 2131493574;

        /**
         * From 2131493575 to 2131493579 the five zxing_ names close the run in order.
         */
        @android.support.annotation.IdRes
        public static final int zxing_auto_focus = 2131493575;

        @android.support.annotation.IdRes
        public static final int zxing_decode = 2131493576;

        @android.support.annotation.IdRes
        public static final int zxing_decode_failed = 2131493577;

        @android.support.annotation.IdRes
        public static final int zxing_decode_succeeded = 2131493578;

        /**
         * 2131493579, which is 0x7f0c02cb, the highest id in this class.
         */
        @android.support.annotation.IdRes
        public static final int zxing_quit = 2131493579;
    
    }

    /**
     * Drawable ids, each marked with the fully qualified DrawableRes, which needs no import
     * because it is written out in full. Values rise by one per field from 2131296257 to
     * 2131296395, which is 138 steps over 139 fields. Names follow character-code order.
     */
    public static final class drawable {
        /**
         * 2131296257 − 2131296256 (which is 0x7f090000) = 1, so this is 0x7f090001, the first
         * entry of its type.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;

        @android.support.annotation.DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_material = 2131296260;

        /**
         * 2131296261 here and the _015 variant 2131296262 next. The suffixes compare digit by
         * digit, so "000" precedes "015".
         */
        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_colored_material = 2131296263;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_material = 2131296265;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296268;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296269;

        /**
         * 2131296270 here and the _00012 variant 2131296271. Zero-padded suffixes keep string
         * order equal to numeric order.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296270;

        @android.support.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296271;

        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296272;

        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_top_material = 2131296273;

        @android.support.annotation.DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296274;

        @android.support.annotation.DrawableRes
        public static final int abc_control_background_material = 2131296275;

        @android.support.annotation.DrawableRes
        public static final int abc_dialog_material_background = 2131296276;

        @android.support.annotation.DrawableRes
        public static final int abc_dialog_material_background_dark = 2131296277;

        @android.support.annotation.DrawableRes
        public static final int abc_dialog_material_background_light = 2131296278;

        @android.support.annotation.DrawableRes
        public static final int abc_edit_text_material = 2131296279;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_ab_back_material = 2131296280;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296281;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296282;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_clear_material = 2131296283;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2131296284;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296285;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296286;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131296287;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296288;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296289;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296290;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296291;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296292;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296293;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296294;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_search_api_material = 2131296295;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2131296296;

        /**
         * 2131296297, 2131296298 and 2131296299 for the 16dp, 36dp and 48dp variants. Two-digit
         * sizes sort numerically because the widths match.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296297;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296298;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296299;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296300;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296301;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296302;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296303;

        @android.support.annotation.DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296304;

        @android.support.annotation.DrawableRes
        public static final int abc_item_background_holo_dark = 2131296305;

        @android.support.annotation.DrawableRes
        public static final int abc_item_background_holo_light = 2131296306;

        @android.support.annotation.DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296307;

        @android.support.annotation.DrawableRes
        public static final int abc_list_focused_holo = 2131296308;

        @android.support.annotation.DrawableRes
        public static final int abc_list_longpressed_holo = 2131296309;

        @android.support.annotation.DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296310;

        @android.support.annotation.DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296311;

        /**
         * 2131296312 here and the holo_light twin at 2131296313. In these pairs "dark" always
         * precedes "light".
         */
        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296312;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296313;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296314;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296315;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296316;

        @android.support.annotation.DrawableRes
        public static final int abc_list_selector_holo_light = 2131296317;

        @android.support.annotation.DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296318;

        @android.support.annotation.DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296319;

        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_full_material = 2131296320;

        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296321;

        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_material = 2131296322;

        @android.support.annotation.DrawableRes
        public static final int abc_ratingbar_small_material = 2131296323;

        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296324;

        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296325;

        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296326;

        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296327;

        @android.support.annotation.DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296328;

        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296329;

        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296330;

        @android.support.annotation.DrawableRes
        public static final int abc_seekbar_track_material = 2131296331;

        @android.support.annotation.DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296332;

        @android.support.annotation.DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296333;

        @android.support.annotation.DrawableRes
        public static final int abc_switch_thumb_material = 2131296334;

        @android.support.annotation.DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296335;

        @android.support.annotation.DrawableRes
        public static final int abc_tab_indicator_material = 2131296336;

        @android.support.annotation.DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296337;

        @android.support.annotation.DrawableRes
        public static final int abc_text_cursor_material = 2131296338;

        @android.support.annotation.DrawableRes
        public static final int abc_text_cursor_mtrl_alpha = 2131296339;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296340;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296341;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296342;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296343;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296344;

        @android.support.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296345;

        @android.support.annotation.DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296346;

        @android.support.annotation.DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296347;

        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296348;

        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296349;

        @android.support.annotation.DrawableRes
        public static final int abc_textfield_search_material = 2131296350;

        /**
         * 2131296351, the last abc_ entry. From 2131296257 that gives 95 abc_ fields.
         */
        @android.support.annotation.DrawableRes
        public static final int abc_vector_test = 2131296351;

        /**
         * 2131296352. It follows abc_vector_test because 'b' (98) sorts below 'r' (114).
         */
        @android.support.annotation.DrawableRes
        public static final int ar_camera = 2131296352;

        @android.support.annotation.DrawableRes
        public static final int avd_hide_password = 2131296353;

        @android.support.annotation.DrawableRes
        public static final int avd_show_password = 2131296354;

        /**
         * From 2131296355 here to clues_zongshu_list_shuaxin at 2131296378 the twenty-four clues_
         * drawables take consecutive values.
         */
        @android.support.annotation.DrawableRes
        public static final int clues_ask_price_success_dialog_close = 2131296355;

        @android.support.annotation.DrawableRes
        public static final int clues_ask_price_success_dialog_top = 2131296356;

        @android.support.annotation.DrawableRes
        public static final int clues_common_black_right_arrow_icon = 2131296357;

        @android.support.annotation.DrawableRes
        public static final int clues_edittext_close = 2131296358;

        @android.support.annotation.DrawableRes
        public static final int clues_ic_favorite_unchecked = 2131296359;

        @android.support.annotation.DrawableRes
        public static final int clues_on_market_remind_choose_icon = 2131296360;

        @android.support.annotation.DrawableRes
        public static final int clues_on_market_remind_no_choose_icon = 2131296361;

        @android.support.annotation.DrawableRes
        public static final int clues_remind_tip_bg = 2131296362;

        @android.support.annotation.DrawableRes
        public static final int clues_selector_item_rank_bg = 2131296363;

        @android.support.annotation.DrawableRes
        public static final int clues_selector_price_ask = 2131296364;

        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_liebiaoqianjini = 2131296365;

        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_message = 2131296366;

        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_phone = 2131296367;

        @android.support.annotation.DrawableRes
        public static final int clues_shangji_ico_time = 2131296368;

        /**
         * 2131296369 here, then clues_shape_bottom_16dp_ffffff 2131296370, clues_shape_c_10_ff4b3b
         * 2131296371, clues_shape_c_ff4b3b_round_100 2131296372 and
         * clues_shape_ffffff_top_round_16 2131296373. Digits sort before letters: "1" before "b",
         * and "c_1" before "c_f".
         */
        @android.support.annotation.DrawableRes
        public static final int clues_shape_100dp_ff4b3b = 2131296369;

        @android.support.annotation.DrawableRes
        public static final int clues_shape_bottom_16dp_ffffff = 2131296370;

        @android.support.annotation.DrawableRes
        public static final int clues_shape_c_10_ff4b3b = 2131296371;

        @android.support.annotation.DrawableRes
        public static final int clues_shape_c_ff4b3b_round_100 = 2131296372;

        @android.support.annotation.DrawableRes
        public static final int clues_shape_ffffff_top_round_16 = 2131296373;

        @android.support.annotation.DrawableRes
        public static final int clues_skin_d_f8f8f8_rounded_44dp = 2131296374;

        @android.support.annotation.DrawableRes
        public static final int clues_skin_d_red_rounded_44dp = 2131296375;

        @android.support.annotation.DrawableRes
        public static final int clues_xuanche_ico_down = 2131296376;

        @android.support.annotation.DrawableRes
        public static final int clues_xuanche_ico_xuanzhong = 2131296377;

        @android.support.annotation.DrawableRes
        public static final int clues_zongshu_list_shuaxin = 2131296378;

        /**
         * 2131296379, the first common_ drawable. It follows clues_zongshu_list_shuaxin at
         * 2131296378 because "cl" sorts before "co".
         */
        @android.support.annotation.DrawableRes
        public static final int common_button_blue_bg_1 = 2131296379;

        @android.support.annotation.DrawableRes
        public static final int common_button_blue_font = 2131296380;

        @android.support.annotation.DrawableRes
        public static final int common_button_gray_bg = 2131296381;

        @android.support.annotation.DrawableRes
        public static final int common_button_gray_font = 2131296382;

        /**
         * 2131296383 here, then the _dark variant 2131296384 and common_button_line_font
         * 2131296385. "bg" sorts before "bg_dark", which sorts before "font".
         */
        @android.support.annotation.DrawableRes
        public static final int common_button_line_bg = 2131296383;

        @android.support.annotation.DrawableRes
        public static final int common_button_line_bg_dark = 2131296384;

        @android.support.annotation.DrawableRes
        public static final int common_button_line_font = 2131296385;

        @android.support.annotation.DrawableRes
        public static final int common_button_red_bg_1 = 2131296386;

        @android.support.annotation.DrawableRes
        public static final int common_button_red_bg_2 = 2131296387;

        @android.support.annotation.DrawableRes
        public static final int common_button_red_bg_3 = 2131296388;

        @android.support.annotation.DrawableRes
        public static final int common_button_red_font = 2131296389;

        @android.support.annotation.DrawableRes
        public static final int common_car_owner = 2131296390;

        @android.support.annotation.DrawableRes
        public static final int common_close_dialog = 2131296391;

        @android.support.annotation.DrawableRes
        public static final int common_comment_button_shape_selector = 2131296392;

        @android.support.annotation.DrawableRes
        public static final int common_comment_button_textcolor_selector = 2131296393;

        @android.support.annotation.DrawableRes
        public static final int common_comment_ic_album_normal = 2131296394;

        /**
         * 2131296395, the highest drawable value, which is 0x7f09008b.
         */
        @android.support.annotation.DrawableRes
        public static final int common_comment_ic_album_press = 2131296395;
    }

    /**
     * Written "public final static", which Java treats exactly like "public static final". Values
     * follow the string order of the names, not the number in the suffix. So y1169 is 2131231949,
     * y117 is 2131231950 and y1170 is 2131231951, because "y117" is a prefix of "y1170" and sorts
     * after "y1169".
     */
    public final static class dimen {
        /**
         * 2131231940, the lowest value in the first dimension run. From here to y341 at 2131232311
         * there are 371 steps, which matches the 372 fields in that run.
         */
        @DimenRes
        public static final int y1160 = 2131231940;
        @DimenRes
        public static final int y1161 = 2131231941;
        @DimenRes
        public static final int y1162 = 2131231942;
        @DimenRes
        public static final int y1163 = 2131231943;
        @DimenRes
        public static final int y1164 = 2131231944;
        @DimenRes
        public static final int y1165 = 2131231945;
        @DimenRes
        public static final int y1166 = 2131231946;
        @DimenRes
        public static final int y1167 = 2131231947;
        @DimenRes
        public static final int y1168 = 2131231948;
        @DimenRes
        public static final int y1169 = 2131231949;
        /**
         * 2131231950 lies between y1169 (2131231949) and y1170 (2131231951). The name compares as
         * a string, so a shorter suffix sorts ahead of any longer suffix it prefixes.
         */
        @DimenRes
        public static final int y117 = 2131231950;
        @DimenRes
        public static final int y1170 = 2131231951;
        @DimenRes
        public static final int y1171 = 2131231952;
        @DimenRes
        public static final int y1172 = 2131231953;
        @DimenRes
        public static final int y1173 = 2131231954;
        @DimenRes
        public static final int y1174 = 2131231955;
        @DimenRes
        public static final int y1175 = 2131231956;
        @DimenRes
        public static final int y1176 = 2131231957;
        @DimenRes
        public static final int y1177 = 2131231958;
        @DimenRes
        public static final int y1178 = 2131231959;
        @DimenRes
        public static final int y1179 = 2131231960;
        @DimenRes
        public static final int y118 = 2131231961;
        @DimenRes
        public static final int y1180 = 2131231962;
        @DimenRes
        public static final int y1181 = 2131231963;
        @DimenRes
        public static final int y1182 = 2131231964;
        @DimenRes
        public static final int y1183 = 2131231965;
        @DimenRes
        public static final int y1184 = 2131231966;
        @DimenRes
        public static final int y1185 = 2131231967;
        @DimenRes
        public static final int y1186 = 2131231968;
        @DimenRes
        public static final int y1187 = 2131231969;
        @DimenRes
        public static final int y1188 = 2131231970;
        @DimenRes
        public static final int y1189 = 2131231971;
        @DimenRes
        public static final int y119 = 2131231972;
        @DimenRes
        public static final int y1190 = 2131231973;
        @DimenRes
        public static final int y1191 = 2131231974;
        @DimenRes
        public static final int y1192 = 2131231975;
        @DimenRes
        public static final int y1193 = 2131231976;
        @DimenRes
        public static final int y1194 = 2131231977;
        @DimenRes
        public static final int y1195 = 2131231978;
        @DimenRes
        public static final int y1196 = 2131231979;
        @DimenRes
        public static final int y1197 = 2131231980;
        @DimenRes
        public static final int y1198 = 2131231981;
        @DimenRes
        public static final int y1199 = 2131231982;
        /**
         * 2131231983, between y1199 at 2131231982 and y120 at 2131231984. All "y11…" names come
         * first, then "y12", then the "y12…" names.
         */
        @DimenRes
        public static final int y12 = 2131231983;
        @DimenRes
        public static final int y120 = 2131231984;
        @DimenRes
        public static final int y1200 = 2131231985;
        @DimenRes
        public static final int y1201 = 2131231986;
        @DimenRes
        public static final int y1202 = 2131231987;
        @DimenRes
        public static final int y1203 = 2131231988;
        @DimenRes
        public static final int y1204 = 2131231989;
        @DimenRes
        public static final int y1205 = 2131231990;
        @DimenRes
        public static final int y1206 = 2131231991;
        @DimenRes
        public static final int y1207 = 2131231992;
        @DimenRes
        public static final int y1208 = 2131231993;
        @DimenRes
        public static final int y1209 = 2131231994;
        @DimenRes
        public static final int y121 = 2131231995;
        @DimenRes
        public static final int y1210 = 2131231996;
        @DimenRes
        public static final int y1211 = 2131231997;
        @DimenRes
        public static final int y1212 = 2131231998;
        @DimenRes
        public static final int y1213 = 2131231999;
        @DimenRes
        public static final int y1214 = 2131232000;
        @DimenRes
        public static final int y1215 = 2131232001;
        @DimenRes
        public static final int y1216 = 2131232002;
        @DimenRes
        public static final int y1217 = 2131232003;
        @DimenRes
        public static final int y1218 = 2131232004;
        @DimenRes
        public static final int y1219 = 2131232005;
        @DimenRes
        public static final int y122 = 2131232006;
        @DimenRes
        public static final int y1220 = 2131232007;
        @DimenRes
        public static final int y1221 = 2131232008;
        @DimenRes
        public static final int y1222 = 2131232009;
        @DimenRes
        public static final int y1223 = 2131232010;
        @DimenRes
        public static final int y1224 = 2131232011;
        @DimenRes
        public static final int y1225 = 2131232012;
        @DimenRes
        public static final int y1226 = 2131232013;
        @DimenRes
        public static final int y1227 = 2131232014;
        @DimenRes
        public static final int y1228 = 2131232015;
        @DimenRes
        public static final int y1229 = 2131232016;
        @DimenRes
        public static final int y123 = 2131232017;
        @DimenRes
        public static final int y1230 = 2131232018;
        @DimenRes
        public static final int y1231 = 2131232019;
        @DimenRes
        public static final int y1232 = 2131232020;
        @DimenRes
        public static final int y1233 = 2131232021;
        @DimenRes
        public static final int y1234 = 2131232022;
        @DimenRes
        public static final int y1235 = 2131232023;
        @DimenRes
        public static final int y1236 = 2131232024;
        @DimenRes
        public static final int y1237 = 2131232025;
        @DimenRes
        public static final int y1238 = 2131232026;
        @DimenRes
        public static final int y1239 = 2131232027;
        @DimenRes
        public static final int y124 = 2131232028;
        @DimenRes
        public static final int y1240 = 2131232029;
        @DimenRes
        public static final int y1241 = 2131232030;
        @DimenRes
        public static final int y1242 = 2131232031;
        @DimenRes
        public static final int y1243 = 2131232032;
        @DimenRes
        public static final int y1244 = 2131232033;
        @DimenRes
        public static final int y1245 = 2131232034;
        @DimenRes
        public static final int y1246 = 2131232035;
        @DimenRes
        public static final int y1247 = 2131232036;
        @DimenRes
        public static final int y1248 = 2131232037;
        @DimenRes
        public static final int y1249 = 2131232038;
        @DimenRes
        public static final int y125 = 2131232039;
        @DimenRes
        public static final int y1250 = 2131232040;
        @DimenRes
        public static final int y1251 = 2131232041;
        @DimenRes
        public static final int y1252 = 2131232042;
        @DimenRes
        public static final int y1253 = 2131232043;
        @DimenRes
        public static final int y1254 = 2131232044;
        @DimenRes
        public static final int y1255 = 2131232045;
        @DimenRes
        public static final int y1256 = 2131232046;
        @DimenRes
        public static final int y1257 = 2131232047;
        @DimenRes
        public static final int y1258 = 2131232048;
        @DimenRes
        public static final int y1259 = 2131232049;
        @DimenRes
        public static final int y126 = 2131232050;
        @DimenRes
        public static final int y1260 = 2131232051;
        @DimenRes
        public static final int y1261 = 2131232052;
        @DimenRes
        public static final int y1262 = 2131232053;
        @DimenRes
        public static final int y1263 = 2131232054;
        @DimenRes
        public static final int y1264 = 2131232055;
        @DimenRes
        public static final int y1265 = 2131232056;
        @DimenRes
        public static final int y1266 = 2131232057;
        @DimenRes
        public static final int y1267 = 2131232058;
        @DimenRes
        public static final int y1268 = 2131232059;
        @DimenRes
        public static final int y1269 = 2131232060;
        @DimenRes
        public static final int y127 = 2131232061;
        @DimenRes
        public static final int y1270 = 2131232062;
        @DimenRes
        public static final int y1271 = 2131232063;
        @DimenRes
        public static final int y1272 = 2131232064;
        @DimenRes
        public static final int y1273 = 2131232065;
        @DimenRes
        public static final int y1274 = 2131232066;
        @DimenRes
        public static final int y1275 = 2131232067;
        @DimenRes
        public static final int y1276 = 2131232068;
        @DimenRes
        public static final int y1277 = 2131232069;
        @DimenRes
        public static final int y1278 = 2131232070;
        @DimenRes
        public static final int y1279 = 2131232071;
        @DimenRes
        public static final int y128 = 2131232072;
        @DimenRes
        public static final int y1280 = 2131232073;
        @DimenRes
        public static final int y129 = 2131232074;
        /**
         * 2131232075, between y129 at 2131232074 and y130 at 2131232076.
         */
        @DimenRes
        public static final int y13 = 2131232075;
        @DimenRes
        public static final int y130 = 2131232076;
        @DimenRes
        public static final int y131 = 2131232077;
        @DimenRes
        public static final int y132 = 2131232078;
        @DimenRes
        public static final int y133 = 2131232079;
        @DimenRes
        public static final int y134 = 2131232080;
        @DimenRes
        public static final int y135 = 2131232081;
        @DimenRes
        public static final int y136 = 2131232082;
        @DimenRes
        public static final int y137 = 2131232083;
        @DimenRes
        public static final int y138 = 2131232084;
        @DimenRes
        public static final int y139 = 2131232085;
        @DimenRes
        public static final int y14 = 2131232086;
        @DimenRes
        public static final int y140 = 2131232087;
        @DimenRes
        public static final int y141 = 2131232088;
        @DimenRes
        public static final int y142 = 2131232089;
        @DimenRes
        public static final int y143 = 2131232090;
        @DimenRes
        public static final int y144 = 2131232091;
        @DimenRes
        public static final int y145 = 2131232092;
        @DimenRes
        public static final int y146 = 2131232093;
        @DimenRes
        public static final int y147 = 2131232094;
        @DimenRes
        public static final int y148 = 2131232095;
        @DimenRes
        public static final int y149 = 2131232096;
        @DimenRes
        public static final int y15 = 2131232097;
        @DimenRes
        public static final int y150 = 2131232098;
        @DimenRes
        public static final int y151 = 2131232099;
        @DimenRes
        public static final int y152 = 2131232100;
        @DimenRes
        public static final int y153 = 2131232101;
        @DimenRes
        public static final int y154 = 2131232102;
        @DimenRes
        public static final int y155 = 2131232103;
        @DimenRes
        public static final int y156 = 2131232104;
        @DimenRes
        public static final int y157 = 2131232105;
        @DimenRes
        public static final int y158 = 2131232106;
        @DimenRes
        public static final int y159 = 2131232107;
        @DimenRes
        public static final int y16 = 2131232108;
        @DimenRes
        public static final int y160 = 2131232109;
        @DimenRes
        public static final int y161 = 2131232110;
        @DimenRes
        public static final int y162 = 2131232111;
        @DimenRes
        public static final int y163 = 2131232112;
        @DimenRes
        public static final int y164 = 2131232113;
        @DimenRes
        public static final int y165 = 2131232114;
        @DimenRes
        public static final int y166 = 2131232115;
        @DimenRes
        public static final int y167 = 2131232116;
        @DimenRes
        public static final int y168 = 2131232117;
        @DimenRes
        public static final int y169 = 2131232118;
        @DimenRes
        public static final int y17 = 2131232119;
        @DimenRes
        public static final int y170 = 2131232120;
        @DimenRes
        public static final int y171 = 2131232121;
        @DimenRes
        public static final int y172 = 2131232122;
        @DimenRes
        public static final int y173 = 2131232123;
        @DimenRes
        public static final int y174 = 2131232124;
        @DimenRes
        public static final int y175 = 2131232125;
        @DimenRes
        public static final int y176 = 2131232126;
        @DimenRes
        public static final int y177 = 2131232127;
        @DimenRes
        public static final int y178 = 2131232128;
        @DimenRes
        public static final int y179 = 2131232129;
        @DimenRes
        public static final int y18 = 2131232130;
        @DimenRes
        public static final int y180 = 2131232131;
        @DimenRes
        public static final int y181 = 2131232132;
        @DimenRes
        public static final int y182 = 2131232133;
        @DimenRes
        public static final int y183 = 2131232134;
        @DimenRes
        public static final int y184 = 2131232135;
        @DimenRes
        public static final int y185 = 2131232136;
        @DimenRes
        public static final int y186 = 2131232137;
        @DimenRes
        public static final int y187 = 2131232138;
        @DimenRes
        public static final int y188 = 2131232139;
        @DimenRes
        public static final int y189 = 2131232140;
        @DimenRes
        public static final int y19 = 2131232141;
        @DimenRes
        public static final int y190 = 2131232142;
        @DimenRes
        public static final int y191 = 2131232143;
        @DimenRes
        public static final int y192 = 2131232144;
        @DimenRes
        public static final int y193 = 2131232145;
        @DimenRes
        public static final int y194 = 2131232146;
        @DimenRes
        public static final int y195 = 2131232147;
        @DimenRes
        public static final int y196 = 2131232148;
        @DimenRes
        public static final int y197 = 2131232149;
        @DimenRes
        public static final int y198 = 2131232150;
        @DimenRes
        public static final int y199 = 2131232151;
        /**
         * 2131232152 sits between y199 (2131232151) and y2 (2131232153). '_' (95) is above every
         * digit, so "y1_5" follows all "y1…" names with a digit in that position, and '1' below
         * '2' keeps it before "y2".
         */
        @DimenRes
        public static final int y1_5 = 2131232152;
        /**
         * 2131232153 here and y20 2131232154 next. The single digit sorts before any longer name
         * that starts with it.
         */
        @DimenRes
        public static final int y2 = 2131232153;
        @DimenRes
        public static final int y20 = 2131232154;
        @DimenRes
        public static final int y200 = 2131232155;
        @DimenRes
        public static final int y201 = 2131232156;
        @DimenRes
        public static final int y202 = 2131232157;
        @DimenRes
        public static final int y203 = 2131232158;
        @DimenRes
        public static final int y204 = 2131232159;
        @DimenRes
        public static final int y205 = 2131232160;
        @DimenRes
        public static final int y206 = 2131232161;
        @DimenRes
        public static final int y207 = 2131232162;
        @DimenRes
        public static final int y208 = 2131232163;
        @DimenRes
        public static final int y209 = 2131232164;
        @DimenRes
        public static final int y21 = 2131232165;
        @DimenRes
        public static final int y210 = 2131232166;
        @DimenRes
        public static final int y211 = 2131232167;
        @DimenRes
        public static final int y212 = 2131232168;
        @DimenRes
        public static final int y213 = 2131232169;
        @DimenRes
        public static final int y214 = 2131232170;
        @DimenRes
        public static final int y215 = 2131232171;
        @DimenRes
        public static final int y216 = 2131232172;
        @DimenRes
        public static final int y217 = 2131232173;
        @DimenRes
        public static final int y218 = 2131232174;
        @DimenRes
        public static final int y219 = 2131232175;
        @DimenRes
        public static final int y22 = 2131232176;
        @DimenRes
        public static final int y220 = 2131232177;
        @DimenRes
        public static final int y221 = 2131232178;
        @DimenRes
        public static final int y222 = 2131232179;
        @DimenRes
        public static final int y223 = 2131232180;
        @DimenRes
        public static final int y224 = 2131232181;
        @DimenRes
        public static final int y225 = 2131232182;
        @DimenRes
        public static final int y226 = 2131232183;
        @DimenRes
        public static final int y227 = 2131232184;
        @DimenRes
        public static final int y228 = 2131232185;
        @DimenRes
        public static final int y229 = 2131232186;
        @DimenRes
        public static final int y23 = 2131232187;
        @DimenRes
        public static final int y230 = 2131232188;
        @DimenRes
        public static final int y231 = 2131232189;
        @DimenRes
        public static final int y232 = 2131232190;
        @DimenRes
        public static final int y233 = 2131232191;
        @DimenRes
        public static final int y234 = 2131232192;
        @DimenRes
        public static final int y235 = 2131232193;
        @DimenRes
        public static final int y236 = 2131232194;
        @DimenRes
        public static final int y237 = 2131232195;
        @DimenRes
        public static final int y238 = 2131232196;
        @DimenRes
        public static final int y239 = 2131232197;
        @DimenRes
        public static final int y24 = 2131232198;
        @DimenRes
        public static final int y240 = 2131232199;
        @DimenRes
        public static final int y241 = 2131232200;
        @DimenRes
        public static final int y242 = 2131232201;
        @DimenRes
        public static final int y243 = 2131232202;
        @DimenRes
        public static final int y244 = 2131232203;
        @DimenRes
        public static final int y245 = 2131232204;
        @DimenRes
        public static final int y246 = 2131232205;
        @DimenRes
        public static final int y247 = 2131232206;
        @DimenRes
        public static final int y248 = 2131232207;
        @DimenRes
        public static final int y249 = 2131232208;
        @DimenRes
        public static final int y25 = 2131232209;
        @DimenRes
        public static final int y250 = 2131232210;
        @DimenRes
        public static final int y251 = 2131232211;
        @DimenRes
        public static final int y252 = 2131232212;
        @DimenRes
        public static final int y253 = 2131232213;
        @DimenRes
        public static final int y254 = 2131232214;
        @DimenRes
        public static final int y255 = 2131232215;
        @DimenRes
        public static final int y256 = 2131232216;
        @DimenRes
        public static final int y257 = 2131232217;
        @DimenRes
        public static final int y258 = 2131232218;
        @DimenRes
        public static final int y259 = 2131232219;
        @DimenRes
        public static final int y26 = 2131232220;
        @DimenRes
        public static final int y260 = 2131232221;
        @DimenRes
        public static final int y261 = 2131232222;
        @DimenRes
        public static final int y262 = 2131232223;
        @DimenRes
        public static final int y263 = 2131232224;
        @DimenRes
        public static final int y264 = 2131232225;
        @DimenRes
        public static final int y265 = 2131232226;
        @DimenRes
        public static final int y266 = 2131232227;
        @DimenRes
        public static final int y267 = 2131232228;
        @DimenRes
        public static final int y268 = 2131232229;
        @DimenRes
        public static final int y269 = 2131232230;
        @DimenRes
        public static final int y27 = 2131232231;
        @DimenRes
        public static final int y270 = 2131232232;
        @DimenRes
        public static final int y271 = 2131232233;
        @DimenRes
        public static final int y272 = 2131232234;
        @DimenRes
        public static final int y273 = 2131232235;
        @DimenRes
        public static final int y274 = 2131232236;
        @DimenRes
        public static final int y275 = 2131232237;
        @DimenRes
        public static final int y276 = 2131232238;
        @DimenRes
        public static final int y277 = 2131232239;
        @DimenRes
        public static final int y278 = 2131232240;
        @DimenRes
        public static final int y279 = 2131232241;
        @DimenRes
        public static final int y28 = 2131232242;
        @DimenRes
        public static final int y280 = 2131232243;
        @DimenRes
        public static final int y281 = 2131232244;
        @DimenRes
        public static final int y282 = 2131232245;
        @DimenRes
        public static final int y283 = 2131232246;
        @DimenRes
        public static final int y284 = 2131232247;
        @DimenRes
        public static final int y285 = 2131232248;
        @DimenRes
        public static final int y286 = 2131232249;
        @DimenRes
        public static final int y287 = 2131232250;
        @DimenRes
        public static final int y288 = 2131232251;
        @DimenRes
        public static final int y289 = 2131232252;
        @DimenRes
        public static final int y29 = 2131232253;
        @DimenRes
        public static final int y290 = 2131232254;
        @DimenRes
        public static final int y291 = 2131232255;
        @DimenRes
        public static final int y292 = 2131232256;
        @DimenRes
        public static final int y293 = 2131232257;
        @DimenRes
        public static final int y294 = 2131232258;
        @DimenRes
        public static final int y295 = 2131232259;
        @DimenRes
        public static final int y296 = 2131232260;
        @DimenRes
        public static final int y297 = 2131232261;
        @DimenRes
        public static final int y298 = 2131232262;
        @DimenRes
        public static final int y299 = 2131232263;
        /**
         * 2131232264, one after y299 at 2131232263 and one before y30 at 2131232265.
         */
        @DimenRes
        public static final int y3 = 2131232264;
        @DimenRes
        public static final int y30 = 2131232265;
        @DimenRes
        public static final int y300 = 2131232266;
        @DimenRes
        public static final int y301 = 2131232267;
        @DimenRes
        public static final int y302 = 2131232268;
        @DimenRes
        public static final int y303 = 2131232269;
        @DimenRes
        public static final int y304 = 2131232270;
        @DimenRes
        public static final int y305 = 2131232271;
        @DimenRes
        public static final int y306 = 2131232272;
        @DimenRes
        public static final int y307 = 2131232273;
        @DimenRes
        public static final int y308 = 2131232274;
        @DimenRes
        public static final int y309 = 2131232275;
        @DimenRes
        public static final int y31 = 2131232276;
        @DimenRes
        public static final int y310 = 2131232277;
        @DimenRes
        public static final int y311 = 2131232278;
        @DimenRes
        public static final int y312 = 2131232279;
        @DimenRes
        public static final int y313 = 2131232280;
        @DimenRes
        public static final int y314 = 2131232281;
        @DimenRes
        public static final int y315 = 2131232282;
        @DimenRes
        public static final int y316 = 2131232283;
        @DimenRes
        public static final int y317 = 2131232284;
        @DimenRes
        public static final int y318 = 2131232285;
        @DimenRes
        public static final int y319 = 2131232286;
        @DimenRes
        public static final int y32 = 2131232287;
        @DimenRes
        public static final int y320 = 2131232288;
        @DimenRes
        public static final int y321 = 2131232289;
        @DimenRes
        public static final int y322 = 2131232290;
        @DimenRes
        public static final int y323 = 2131232291;
        @DimenRes
        public static final int y324 = 2131232292;
        @DimenRes
        public static final int y325 = 2131232293;
        @DimenRes
        public static final int y326 = 2131232294;
        @DimenRes
        public static final int y327 = 2131232295;
        @DimenRes
        public static final int y328 = 2131232296;
        @DimenRes
        public static final int y329 = 2131232297;
        @DimenRes
        public static final int y33 = 2131232298;
        @DimenRes
        public static final int y330 = 2131232299;
        @DimenRes
        public static final int y331 = 2131232300;
        @DimenRes
        public static final int y332 = 2131232301;
        @DimenRes
        public static final int y333 = 2131232302;
        @DimenRes
        public static final int y334 = 2131232303;
        @DimenRes
        public static final int y335 = 2131232304;
        @DimenRes
        public static final int y336 = 2131232305;
        @DimenRes
        public static final int y337 = 2131232306;
        @DimenRes
        public static final int y338 = 2131232307;
        @DimenRes
        public static final int y339 = 2131232308;
        @DimenRes
        public static final int y34 = 2131232309;
        @DimenRes
        public static final int y340 = 2131232310;
        /**
         * 2131232311, the last of the unbroken first run. The next field, y7, resumes at
         * 2131232708, so that run's count does not carry past here.
         */
        @DimenRes
        public static final int y341 = 2131232311;

        /**
         * 2131232708 here, with y8 at 2131232819 and y9 at 2131232930, a step of 111. In string
         * order, the ten names y70 to y79 and the hundred names y700 to y799 in this class lie
         * between y7 and y8. That makes 110 names between them, so y8 = 2131232708 + 111.
         */
        @DimenRes
        public static final int y7 = 2131232708;
        @DimenRes
        public static final int y8 = 2131232819;
        @DimenRes
        public static final int y9 = 2131232930;

        /**
         * 2131232697 lies between y689 (2131232696) and y690 (2131232698), both further down.
         * Fields here are not written in value order.
         */
        @DimenRes
        public static final int y69 = 2131232697;
        /**
         * 2131232709 here and y71 2131232720 next, a step of 11. y700 to y709 take 2131232710 to
         * 2131232719 between them.
         */
        @DimenRes
        public static final int y70 = 2131232709;
        @DimenRes
        public static final int y71 = 2131232720;
        @DimenRes
        public static final int y72 = 2131232731;
        @DimenRes
        public static final int y73 = 2131232742;
        @DimenRes
        public static final int y74 = 2131232753;
        @DimenRes
        public static final int y75 = 2131232764;
        @DimenRes
        public static final int y76 = 2131232775;
        @DimenRes
        public static final int y77 = 2131232786;
        @DimenRes
        public static final int y78 = 2131232797;
        /**
         * 2131232808 here and y80 2131232820 next, a step of 12. y790 to y799 take 2131232809 to
         * 2131232818, and y8 takes 2131232819 before y80.
         */
        @DimenRes
        public static final int y79 = 2131232808;
        @DimenRes
        public static final int y80 = 2131232820;
        @DimenRes
        public static final int y81 = 2131232831;
        @DimenRes
        public static final int y82 = 2131232842;
        @DimenRes
        public static final int y83 = 2131232853;
        @DimenRes
        public static final int y84 = 2131232864;
        @DimenRes
        public static final int y85 = 2131232875;
        @DimenRes
        public static final int y86 = 2131232886;
        @DimenRes
        public static final int y87 = 2131232897;
        @DimenRes
        public static final int y88 = 2131232908;
        @DimenRes
        public static final int y89 = 2131232919;
        @DimenRes
        public static final int y90 = 2131232931;
        @DimenRes
        public static final int y91 = 2131232942;
        @DimenRes
        public static final int y92 = 2131232953;
        @DimenRes
        public static final int y93 = 2131232964;
        @DimenRes
        public static final int y94 = 2131232975;
        @DimenRes
        public static final int y95 = 2131232986;
        @DimenRes
        public static final int y96 = 2131232997;
        @DimenRes
        public static final int y97 = 2131233008;
        @DimenRes
        public static final int y98 = 2131233019;
        /**
         * 2131233030, between y989 at 2131233029 and y990 at 2131233031.
         */
        @DimenRes
        public static final int y99 = 2131233030;

        /**
         * 2131232689, the first of the y682 to y999 fields, which again rise one per name in
         * string order.
         */
        @DimenRes
        public static final int y682 = 2131232689;
        @DimenRes
        public static final int y683 = 2131232690;
        @DimenRes
        public static final int y684 = 2131232691;
        @DimenRes
        public static final int y685 = 2131232692;
        @DimenRes
        public static final int y686 = 2131232693;
        @DimenRes
        public static final int y687 = 2131232694;
        @DimenRes
        public static final int y688 = 2131232695;
        @DimenRes
        public static final int y689 = 2131232696;
        /**
         * 2131232698 skips 2131232697, which belongs to y69 written earlier, because "y69" sorts
         * between "y689" and "y690".
         */
        @DimenRes
        public static final int y690 = 2131232698;
        @DimenRes
        public static final int y691 = 2131232699;
        @DimenRes
        public static final int y692 = 2131232700;
        @DimenRes
        public static final int y693 = 2131232701;
        @DimenRes
        public static final int y694 = 2131232702;
        @DimenRes
        public static final int y695 = 2131232703;
        @DimenRes
        public static final int y696 = 2131232704;
        @DimenRes
        public static final int y697 = 2131232705;
        @DimenRes
        public static final int y698 = 2131232706;
        @DimenRes
        public static final int y699 = 2131232707;
        /**
         * 2131232710 skips 2131232708 for y7 and 2131232709 for y70, both of which sort before
         * "y700".
         */
        @DimenRes
        public static final int y700 = 2131232710;
        @DimenRes
        public static final int y701 = 2131232711;
        @DimenRes
        public static final int y702 = 2131232712;
        @DimenRes
        public static final int y703 = 2131232713;
        @DimenRes
        public static final int y704 = 2131232714;
        @DimenRes
        public static final int y705 = 2131232715;
        @DimenRes
        public static final int y706 = 2131232716;
        @DimenRes
        public static final int y707 = 2131232717;
        @DimenRes
        public static final int y708 = 2131232718;
        @DimenRes
        public static final int y709 = 2131232719;
        @DimenRes
        public static final int y710 = 2131232721;
        @DimenRes
        public static final int y711 = 2131232722;
        @DimenRes
        public static final int y712 = 2131232723;
        @DimenRes
        public static final int y713 = 2131232724;
        @DimenRes
        public static final int y714 = 2131232725;
        @DimenRes
        public static final int y715 = 2131232726;
        @DimenRes
        public static final int y716 = 2131232727;
        @DimenRes
        public static final int y717 = 2131232728;
        @DimenRes
        public static final int y718 = 2131232729;
        @DimenRes
        public static final int y719 = 2131232730;
        @DimenRes
        public static final int y720 = 2131232732;
        @DimenRes
        public static final int y721 = 2131232733;
        @DimenRes
        public static final int y722 = 2131232734;
        @DimenRes
        public static final int y723 = 2131232735;
        @DimenRes
        public static final int y724 = 2131232736;
        @DimenRes
        public static final int y725 = 2131232737;
        @DimenRes
        public static final int y726 = 2131232738;
        @DimenRes
        public static final int y727 = 2131232739;
        @DimenRes
        public static final int y728 = 2131232740;
        @DimenRes
        public static final int y729 = 2131232741;
        @DimenRes
        public static final int y730 = 2131232743;
        @DimenRes
        public static final int y731 = 2131232744;
        @DimenRes
        public static final int y732 = 2131232745;
        @DimenRes
        public static final int y733 = 2131232746;
        @DimenRes
        public static final int y734 = 2131232747;
        @DimenRes
        public static final int y735 = 2131232748;
        @DimenRes
        public static final int y736 = 2131232749;
        @DimenRes
        public static final int y737 = 2131232750;
        @DimenRes
        public static final int y738 = 2131232751;
        @DimenRes
        public static final int y739 = 2131232752;
        @DimenRes
        public static final int y740 = 2131232754;
        @DimenRes
        public static final int y741 = 2131232755;
        @DimenRes
        public static final int y742 = 2131232756;
        @DimenRes
        public static final int y743 = 2131232757;
        @DimenRes
        public static final int y744 = 2131232758;
        @DimenRes
        public static final int y745 = 2131232759;
        @DimenRes
        public static final int y746 = 2131232760;
        @DimenRes
        public static final int y747 = 2131232761;
        @DimenRes
        public static final int y748 = 2131232762;
        @DimenRes
        public static final int y749 = 2131232763;

        /**
         * 2131232765 skips 2131232764, which is y75, sorting between "y749" and "y750".
         */
        @DimenRes
        public static final int y750 = 2131232765;
        @DimenRes
        public static final int y751 = 2131232766;
        @DimenRes
        public static final int y752 = 2131232767;
        @DimenRes
        public static final int y753 = 2131232768;
        @DimenRes
        public static final int y754 = 2131232769;
        @DimenRes
        public static final int y755 = 2131232770;
        @DimenRes
        public static final int y756 = 2131232771;
        @DimenRes
        public static final int y757 = 2131232772;
        @DimenRes
        public static final int y758 = 2131232773;
        @DimenRes
        public static final int y759 = 2131232774;
        @DimenRes
        public static final int y760 = 2131232776;
        @DimenRes
        public static final int y761 = 2131232777;
        @DimenRes
        public static final int y762 = 2131232778;
        @DimenRes
        public static final int y763 = 2131232779;
        @DimenRes
        public static final int y764 = 2131232780;
        @DimenRes
        public static final int y765 = 2131232781;
        @DimenRes
        public static final int y766 = 2131232782;
        @DimenRes
        public static final int y767 = 2131232783;
        @DimenRes
        public static final int y768 = 2131232784;
        @DimenRes
        public static final int y769 = 2131232785;
        @DimenRes
        public static final int y770 = 2131232787;
        @DimenRes
        public static final int y771 = 2131232788;
        @DimenRes
        public static final int y772 = 2131232789;
        @DimenRes
        public static final int y773 = 2131232790;
        @DimenRes
        public static final int y774 = 2131232791;
        @DimenRes
        public static final int y775 = 2131232792;
        @DimenRes
        public static final int y776 = 2131232793;
        @DimenRes
        public static final int y777 = 2131232794;
        @DimenRes
        public static final int y778 = 2131232795;
        @DimenRes
        public static final int y779 = 2131232796;
        @DimenRes
        public static final int y780 = 2131232798;
        @DimenRes
        public static final int y781 = 2131232799;
        @DimenRes
        public static final int y782 = 2131232800;
        @DimenRes
        public static final int y783 = 2131232801;
        @DimenRes
        public static final int y784 = 2131232802;
        @DimenRes
        public static final int y785 = 2131232803;
        @DimenRes
        public static final int y786 = 2131232804;
        @DimenRes
        public static final int y787 = 2131232805;
        @DimenRes
        public static final int y788 = 2131232806;
        @DimenRes
        public static final int y789 = 2131232807;
        @DimenRes
        public static final int y790 = 2131232809;
        @DimenRes
        public static final int y791 = 2131232810;
        @DimenRes
        public static final int y792 = 2131232811;
        @DimenRes
        public static final int y793 = 2131232812;
        @DimenRes
        public static final int y794 = 2131232813;
        @DimenRes
        public static final int y795 = 2131232814;
        @DimenRes
        public static final int y796 = 2131232815;
        @DimenRes
        public static final int y797 = 2131232816;
        @DimenRes
        public static final int y798 = 2131232817;
        @DimenRes
        public static final int y799 = 2131232818;
        /**
         * 2131232821 skips 2131232819 for y8 and 2131232820 for y80.
         */
        @DimenRes
        public static final int y800 = 2131232821;
        @DimenRes
        public static final int y801 = 2131232822;
        @DimenRes
        public static final int y802 = 2131232823;
        @DimenRes
        public static final int y803 = 2131232824;
        @DimenRes
        public static final int y804 = 2131232825;
        @DimenRes
        public static final int y805 = 2131232826;
        @DimenRes
        public static final int y806 = 2131232827;
        @DimenRes
        public static final int y807 = 2131232828;
        @DimenRes
        public static final int y808 = 2131232829;
        @DimenRes
        public static final int y809 = 2131232830;
        @DimenRes
        public static final int y810 = 2131232832;
        @DimenRes
        public static final int y811 = 2131232833;
        @DimenRes
        public static final int y812 = 2131232834;
        @DimenRes
        public static final int y813 = 2131232835;
        @DimenRes
        public static final int y814 = 2131232836;
        @DimenRes
        public static final int y815 = 2131232837;
        @DimenRes
        public static final int y816 = 2131232838;
        @DimenRes
        public static final int y817 = 2131232839;
        @DimenRes
        public static final int y818 = 2131232840;
        @DimenRes
        public static final int y819 = 2131232841;
        @DimenRes
        public static final int y820 = 2131232843;
        @DimenRes
        public static final int y821 = 2131232844;
        @DimenRes
        public static final int y822 = 2131232845;
        @DimenRes
        public static final int y823 = 2131232846;
        @DimenRes
        public static final int y824 = 2131232847;
        @DimenRes
        public static final int y825 = 2131232848;
        @DimenRes
        public static final int y826 = 2131232849;
        @DimenRes
        public static final int y827 = 2131232850;
        @DimenRes
        public static final int y828 = 2131232851;
        @DimenRes
        public static final int y829 = 2131232852;
        @DimenRes
        public static final int y830 = 2131232854;
        @DimenRes
        public static final int y831 = 2131232855;
        @DimenRes
        public static final int y832 = 2131232856;
        @DimenRes
        public static final int y833 = 2131232857;
        @DimenRes
        public static final int y834 = 2131232858;
        @DimenRes
        public static final int y835 = 2131232859;
        @DimenRes
        public static final int y836 = 2131232860;
        @DimenRes
        public static final int y837 = 2131232861;
        @DimenRes
        public static final int y838 = 2131232862;
        @DimenRes
        public static final int y839 = 2131232863;
        @DimenRes
        public static final int y840 = 2131232865;
        @DimenRes
        public static final int y841 = 2131232866;
        @DimenRes
        public static final int y842 = 2131232867;
        @DimenRes
        public static final int y843 = 2131232868;
        @DimenRes
        public static final int y844 = 2131232869;
        @DimenRes
        public static final int y845 = 2131232870;
        @DimenRes
        public static final int y846 = 2131232871;
        @DimenRes
        public static final int y847 = 2131232872;
        @DimenRes
        public static final int y848 = 2131232873;
        @DimenRes
        public static final int y849 = 2131232874;
        @DimenRes
        public static final int y850 = 2131232876;
        @DimenRes
        public static final int y851 = 2131232877;
        @DimenRes
        public static final int y852 = 2131232878;
        @DimenRes
        public static final int y853 = 2131232879;
        @DimenRes
        public static final int y854 = 2131232880;
        @DimenRes
        public static final int y855 = 2131232881;
        @DimenRes
        public static final int y856 = 2131232882;
        @DimenRes
        public static final int y857 = 2131232883;
        @DimenRes
        public static final int y858 = 2131232884;
        @DimenRes
        public static final int y859 = 2131232885;
        @DimenRes
        public static final int y860 = 2131232887;
        @DimenRes
        public static final int y861 = 2131232888;
        @DimenRes
        public static final int y862 = 2131232889;
        @DimenRes
        public static final int y863 = 2131232890;
        @DimenRes
        public static final int y864 = 2131232891;
        @DimenRes
        public static final int y865 = 2131232892;
        @DimenRes
        public static final int y866 = 2131232893;
        @DimenRes
        public static final int y867 = 2131232894;
        @DimenRes
        public static final int y868 = 2131232895;
        @DimenRes
        public static final int y869 = 2131232896;
        @DimenRes
        public static final int y870 = 2131232898;
        @DimenRes
        public static final int y871 = 2131232899;
        @DimenRes
        public static final int y872 = 2131232900;
        @DimenRes
        public static final int y873 = 2131232901;
        @DimenRes
        public static final int y874 = 2131232902;
        @DimenRes
        public static final int y875 = 2131232903;
        @DimenRes
        public static final int y876 = 2131232904;
        @DimenRes
        public static final int y877 = 2131232905;
        @DimenRes
        public static final int y878 = 2131232906;
        @DimenRes
        public static final int y879 = 2131232907;
        @DimenRes
        public static final int y880 = 2131232909;
        @DimenRes
        public static final int y881 = 2131232910;
        @DimenRes
        public static final int y882 = 2131232911;
        @DimenRes
        public static final int y883 = 2131232912;
        @DimenRes
        public static final int y884 = 2131232913;
        @DimenRes
        public static final int y885 = 2131232914;
        @DimenRes
        public static final int y886 = 2131232915;
        @DimenRes
        public static final int y887 = 2131232916;
        @DimenRes
        public static final int y888 = 2131232917;
        @DimenRes
        public static final int y889 = 2131232918;
        @DimenRes
        public static final int y890 = 2131232920;
        @DimenRes
        public static final int y891 = 2131232921;
        @DimenRes
        public static final int y892 = 2131232922;
        @DimenRes
        public static final int y893 = 2131232923;
        @DimenRes
        public static final int y894 = 2131232924;
        @DimenRes
        public static final int y895 = 2131232925;
        @DimenRes
        public static final int y896 = 2131232926;
        @DimenRes
        public static final int y897 = 2131232927;
        @DimenRes
        public static final int y898 = 2131232928;
        @DimenRes
        public static final int y899 = 2131232929;
        /**
         * 2131232932 skips 2131232930 for y9 and 2131232931 for y90.
         */
        @DimenRes
        public static final int y900 = 2131232932;
        @DimenRes
        public static final int y901 = 2131232933;
        @DimenRes
        public static final int y902 = 2131232934;
        @DimenRes
        public static final int y903 = 2131232935;
        @DimenRes
        public static final int y904 = 2131232936;
        @DimenRes
        public static final int y905 = 2131232937;
        @DimenRes
        public static final int y906 = 2131232938;
        @DimenRes
        public static final int y907 = 2131232939;
        @DimenRes
        public static final int y908 = 2131232940;
        @DimenRes
        public static final int y909 = 2131232941;
        @DimenRes
        public static final int y910 = 2131232943;
        @DimenRes
        public static final int y911 = 2131232944;
        @DimenRes
        public static final int y912 = 2131232945;
        @DimenRes
        public static final int y913 = 2131232946;
        @DimenRes
        public static final int y914 = 2131232947;
        @DimenRes
        public static final int y915 = 2131232948;
        @DimenRes
        public static final int y916 = 2131232949;
        @DimenRes
        public static final int y917 = 2131232950;
        @DimenRes
        public static final int y918 = 2131232951;
        @DimenRes
        public static final int y919 = 2131232952;
        @DimenRes
        public static final int y920 = 2131232954;
        @DimenRes
        public static final int y921 = 2131232955;
        @DimenRes
        public static final int y922 = 2131232956;
        @DimenRes
        public static final int y923 = 2131232957;
        @DimenRes
        public static final int y924 = 2131232958;
        @DimenRes
        public static final int y925 = 2131232959;
        @DimenRes
        public static final int y926 = 2131232960;
        @DimenRes
        public static final int y927 = 2131232961;
        @DimenRes
        public static final int y928 = 2131232962;
        @DimenRes
        public static final int y929 = 2131232963;
        @DimenRes
        public static final int y930 = 2131232965;
        @DimenRes
        public static final int y931 = 2131232966;
        @DimenRes
        public static final int y932 = 2131232967;
        @DimenRes
        public static final int y933 = 2131232968;
        @DimenRes
        public static final int y934 = 2131232969;
        @DimenRes
        public static final int y935 = 2131232970;
        @DimenRes
        public static final int y936 = 2131232971;
        @DimenRes
        public static final int y937 = 2131232972;
        @DimenRes
        public static final int y938 = 2131232973;
        @DimenRes
        public static final int y939 = 2131232974;
        @DimenRes
        public static final int y940 = 2131232976;
        @DimenRes
        public static final int y941 = 2131232977;
        @DimenRes
        public static final int y942 = 2131232978;
        @DimenRes
        public static final int y943 = 2131232979;
        @DimenRes
        public static final int y944 = 2131232980;
        @DimenRes
        public static final int y945 = 2131232981;
        @DimenRes
        public static final int y946 = 2131232982;
        @DimenRes
        public static final int y947 = 2131232983;
        @DimenRes
        public static final int y948 = 2131232984;
        @DimenRes
        public static final int y949 = 2131232985;
        @DimenRes
        public static final int y950 = 2131232987;
        @DimenRes
        public static final int y951 = 2131232988;
        @DimenRes
        public static final int y952 = 2131232989;
        @DimenRes
        public static final int y953 = 2131232990;
        @DimenRes
        public static final int y954 = 2131232991;
        @DimenRes
        public static final int y955 = 2131232992;
        @DimenRes
        public static final int y956 = 2131232993;
        @DimenRes
        public static final int y957 = 2131232994;
        @DimenRes
        public static final int y958 = 2131232995;
        @DimenRes
        public static final int y959 = 2131232996;
        @DimenRes
        public static final int y960 = 2131232998;
        @DimenRes
        public static final int y961 = 2131232999;
        @DimenRes
        public static final int y962 = 2131233000;
        @DimenRes
        public static final int y963 = 2131233001;
        @DimenRes
        public static final int y964 = 2131233002;
        @DimenRes
        public static final int y965 = 2131233003;
        @DimenRes
        public static final int y966 = 2131233004;
        @DimenRes
        public static final int y967 = 2131233005;
        @DimenRes
        public static final int y968 = 2131233006;
        @DimenRes
        public static final int y969 = 2131233007;
        @DimenRes
        public static final int y970 = 2131233009;
        @DimenRes
        public static final int y971 = 2131233010;
        @DimenRes
        public static final int y972 = 2131233011;
        @DimenRes
        public static final int y973 = 2131233012;
        @DimenRes
        public static final int y974 = 2131233013;
        @DimenRes
        public static final int y975 = 2131233014;
        @DimenRes
        public static final int y976 = 2131233015;
        @DimenRes
        public static final int y977 = 2131233016;
        @DimenRes
        public static final int y978 = 2131233017;
        @DimenRes
        public static final int y979 = 2131233018;
        @DimenRes
        public static final int y980 = 2131233020;
        @DimenRes
        public static final int y981 = 2131233021;
        @DimenRes
        public static final int y982 = 2131233022;
        @DimenRes
        public static final int y983 = 2131233023;
        @DimenRes
        public static final int y984 = 2131233024;
        @DimenRes
        public static final int y985 = 2131233025;
        @DimenRes
        public static final int y986 = 2131233026;
        @DimenRes
        public static final int y987 = 2131233027;
        @DimenRes
        public static final int y988 = 2131233028;
        @DimenRes
        public static final int y989 = 2131233029;
        @DimenRes
        public static final int y990 = 2131233031;
        @DimenRes
        public static final int y991 = 2131233032;
        @DimenRes
        public static final int y992 = 2131233033;
        @DimenRes
        public static final int y993 = 2131233034;
        @DimenRes
        public static final int y994 = 2131233035;
        @DimenRes
        public static final int y995 = 2131233036;
        @DimenRes
        public static final int y996 = 2131233037;
        @DimenRes
        public static final int y997 = 2131233038;
        @DimenRes
        public static final int y998 = 2131233039;
        /**
         * 2131233040, the highest y value. It follows y998 at 2131233039.
         */
        @DimenRes
        public static final int y999 = 2131233040;
        /**
         * 2131233041. 'z' sorts after 'y', so this name takes the next value after y999.
         */
        @DimenRes
        public static final int zxing_txt_12sp = 2131233041;
    
    }

    public static final class color {
        /**
         * 2131099649 − 2131099648 (which is 0x7f060000) = 1, so this is entry 1 of its type.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        /**
         * 2131099653, entry 5. It follows abc_btn_colored_text_material because "bt" sorts before
         * "co".
         */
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
         * 2131099661 here, then _normal 2131099662, _pressed 2131099663 and _selected 2131099664.
         * The bare name is a prefix of the other three and sorts first.
         */
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
    }

    public static final class array {
        /**
         * 2130903041 here and loading_ptr_anim 2130903042 next. "an" sorts before "pt".
         */
        @ArrayRes
        public static final int loading_anim = 2130903041;
        @ArrayRes
        public static final int loading_ptr_anim = 2130903042;
        /**
         * 2130903043 here and pref_entries_player 2130903044 next ('i' before 'l'). All
         * pref_entries_ names precede the pref_entry_ ones because 'i' sorts before 'y'.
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
    }

    public static final class attr {
        /**
         * 2130968865 − 2130968576 (which is 0x7f040000) = 289 = 0x121, so this is 0x7f040121. It
         * sits between layout_srlSpinnerStyle at 2130968864 and listChoiceBackgroundIndicator at
         * 2130968866, because "lay" sorts before "lin", which sorts before "lis".
         */
        @AttrRes
        public static final int lines = 2130968865;
        /**
         * 2130968858, the lowest attribute value in this class, which is 0x7f04011a.
         */
        @AttrRes
        public static final int layout_insetEdge = 2130968858;
        @AttrRes
        public static final int layout_keyline = 2130968859;
        @AttrRes
        public static final int layout_optimizationLevel = 2130968860;
        @AttrRes
        public static final int layout_scrollFlags = 2130968861;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130968862;
        @AttrRes
        public static final int layout_srlBackgroundColor = 2130968863;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 2130968864;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968866;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968867;
        @AttrRes
        public static final int listItemLayout = 2130968868;
        @AttrRes
        public static final int listLayout = 2130968869;
        @AttrRes
        public static final int listMenuViewStyle = 2130968870;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968871;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968872;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968873;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968874;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968875;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968876;
        @AttrRes
        public static final int logo = 2130968877;
        @AttrRes
        public static final int logoDescription = 2130968878;
        /**
         * From 2130968879 here to lottie_url at 2130968890 the twelve lottie_ names take
         * consecutive values.
         */
        @AttrRes
        public static final int lottie_autoPlay = 2130968879;
        @AttrRes
        public static final int lottie_colorFilter = 2130968880;
        @AttrRes
        public static final int lottie_enableMergePathsForKitKatAndAbove = 2130968881;
        @AttrRes
        public static final int lottie_fileName = 2130968882;
        @AttrRes
        public static final int lottie_imageAssetsFolder = 2130968883;
        @AttrRes
        public static final int lottie_loop = 2130968884;
        @AttrRes
        public static final int lottie_progress = 2130968885;
        @AttrRes
        public static final int lottie_rawRes = 2130968886;
        @AttrRes
        public static final int lottie_repeatCount = 2130968887;
        @AttrRes
        public static final int lottie_repeatMode = 2130968888;
        @AttrRes
        public static final int lottie_scale = 2130968889;
        @AttrRes
        public static final int lottie_url = 2130968890;
        @AttrRes
        public static final int maxActionInlineWidth = 2130968891;
        @AttrRes
        public static final int maxButtonHeight = 2130968892;
        /**
         * 2130968893. It follows maxButtonHeight at 2130968892 because upper-case 'B' (66) sorts
         * before '_' (95).
         */
        @AttrRes
        public static final int max_size = 2130968893;
        @AttrRes
        public static final int measureWithLargestChild = 2130968894;
        @AttrRes
        public static final int menu = 2130968895;
        @AttrRes
        public static final int middleBarArrowSize = 2130968896;
        @AttrRes
        public static final int min_size = 2130968897;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968898;
        @AttrRes
        public static final int nameColor = 2130968899;
        @AttrRes
        public static final int navigationContentDescription = 2130968900;
        @AttrRes
        public static final int navigationIcon = 2130968901;
        @AttrRes
        public static final int navigationMode = 2130968902;
        @AttrRes
        public static final int needAlignCenter = 2130968903;
        @AttrRes
        public static final int neesWhite = 2130968904;
        @AttrRes
        public static final int numericModifiers = 2130968905;
        @AttrRes
        public static final int overlapAnchor = 2130968906;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968907;
        @AttrRes
        public static final int paddingEnd = 2130968908;
        @AttrRes
        public static final int paddingStart = 2130968909;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968910;
        @AttrRes
        public static final int panEnabled = 2130968911;
        @AttrRes
        public static final int panelBackground = 2130968912;
        @AttrRes
        public static final int panelMenuListTheme = 2130968913;
        @AttrRes
        public static final int panelMenuListWidth = 2130968914;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130968915;
        @AttrRes
        public static final int passwordToggleDrawable = 2130968916;
        @AttrRes
        public static final int passwordToggleEnabled = 2130968917;
        @AttrRes
        public static final int passwordToggleTint = 2130968918;
        @AttrRes
        public static final int passwordToggleTintMode = 2130968919;
        /**
         * From 2130968920 here to picture_title_textColor at 2130968943 the twenty-four picture_
         * names are consecutive.
         */
        @AttrRes
        public static final int picture_ac_preview_bottom_bg = 2130968920;
        @AttrRes
        public static final int picture_ac_preview_complete_textColor = 2130968921;
        @AttrRes
        public static final int picture_ac_preview_title_bg = 2130968922;
        @AttrRes
        public static final int picture_ac_preview_title_textColor = 2130968923;
        @AttrRes
        public static final int picture_arrow_down_icon = 2130968924;
        @AttrRes
        public static final int picture_arrow_up_icon = 2130968925;
        @AttrRes
        public static final int picture_bottom_bg = 2130968926;
        @AttrRes
        public static final int picture_checked_num_style = 2130968927;
        @AttrRes
        public static final int picture_checked_style = 2130968928;
        @AttrRes
        public static final int picture_complete_textColor = 2130968929;
        @AttrRes
        public static final int picture_crop_status_color = 2130968930;
        @AttrRes
        public static final int picture_crop_title_color = 2130968931;
        @AttrRes
        public static final int picture_crop_toolbar_bg = 2130968932;
        @AttrRes
        public static final int picture_folder_checked_dot = 2130968933;
        @AttrRes
        public static final int picture_leftBack_icon = 2130968934;
        @AttrRes
        public static final int picture_num_style = 2130968935;
        @AttrRes
        public static final int picture_preview_leftBack_icon = 2130968936;
        @AttrRes
        public static final int picture_preview_textColor = 2130968937;
        @AttrRes
        public static final int picture_right_textColor = 2130968938;
        @AttrRes
        public static final int picture_statusFontColor = 2130968939;
        @AttrRes
        public static final int picture_status_color = 2130968940;
        @AttrRes
        public static final int picture_style_checkNumMode = 2130968941;
        @AttrRes
        public static final int picture_style_numComplete = 2130968942;
        @AttrRes
        public static final int picture_title_textColor = 2130968943;
        @AttrRes
        public static final int played_color = 2130968944;
        @AttrRes
        public static final int player_layout_id = 2130968945;
        @AttrRes
        public static final int popupMenuStyle = 2130968946;
        @AttrRes
        public static final int popupPromptView = 2130968947;
        @AttrRes
        public static final int popupTheme = 2130968948;
        @AttrRes
        public static final int popupWindowStyle = 2130968949;
        @AttrRes
        public static final int preserveIconSpacing = 2130968950;
        @AttrRes
        public static final int pressedTranslationZ = 2130968951;
        @AttrRes
        public static final int progressBarPadding = 2130968952;
        @AttrRes
        public static final int progressBarStyle = 2130968953;
        @AttrRes
        public static final int prompt = 2130968954;
        /**
         * The six psb_ names take 2130968955 through 2130968960 in order.
         */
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
         * From 2130968999 here to srlTextTimeMarginTop at 2130969039 there are 40 steps, one for
         * each of 41 srl names. layout_srlBackgroundColor and layout_srlSpinnerStyle are separate,
         * at 2130968863 and 2130968864.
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
         * 2130969074, which is 0x7f0401f2. id.text in the same outer class is 0x7f0c0236, a
         * distinct constant in another scope.
         */
        @AttrRes
        public static final int text = 2130969074;
        @AttrRes
        public static final int textAllCaps = 2130969075;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969076;
        @AttrRes
        public static final int textAppearanceListItem = 2130969077;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969078;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969079;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969080;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969081;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969082;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969083;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969084;
        @AttrRes
        public static final int textColorError = 2130969085;
        @AttrRes
        public static final int textColorSearchUrl = 2130969086;
        @AttrRes
        public static final int textSize = 2130969087;
        @AttrRes
        public static final int text_hint = 2130969088;
        @AttrRes
        public static final int theme = 2130969089;
        @AttrRes
        public static final int thickness = 2130969090;
        @AttrRes
        public static final int thumbTextPadding = 2130969091;
        @AttrRes
        public static final int thumbTint = 2130969092;
        @AttrRes
        public static final int thumbTintMode = 2130969093;
        @AttrRes
        public static final int tickMark = 2130969094;
        @AttrRes
        public static final int tickMarkTint = 2130969095;
        @AttrRes
        public static final int tickMarkTintMode = 2130969096;
        @AttrRes
        public static final int tileBackgroundColor = 2130969097;
        @AttrRes
        public static final int tint = 2130969098;
        @AttrRes
        public static final int tintMode = 2130969099;
        /**
         * 2130969100, which is 0x7f04020c, against 0x7f0c0243 for id.title. Code must qualify with
         * attr or id to pick one.
         */
        @AttrRes
        public static final int title = 2130969100;
        @AttrRes
        public static final int titleEnabled = 2130969101;
        @AttrRes
        public static final int titleMargin = 2130969102;
        @AttrRes
        public static final int titleMarginBottom = 2130969103;
        @AttrRes
        public static final int titleMarginEnd = 2130969104;
        @AttrRes
        public static final int titleMarginStart = 2130969105;
        @AttrRes
        public static final int titleMarginTop = 2130969106;
        @AttrRes
        public static final int titleMargins = 2130969107;
        @AttrRes
        public static final int titleTextAppearance = 2130969108;
        @AttrRes
        public static final int titleTextColor = 2130969109;
        @AttrRes
        public static final int titleTextStyle = 2130969110;
        @AttrRes
        public static final int toolbarId = 2130969111;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969112;
        @AttrRes
        public static final int toolbarStyle = 2130969113;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969114;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969115;
        @AttrRes
        public static final int tooltipText = 2130969116;
        @AttrRes
        public static final int topBottomBarArrowSize = 2130969117;
        @AttrRes
        public static final int touch_target_height = 2130969118;
        @AttrRes
        public static final int track = 2130969119;
        @AttrRes
        public static final int trackTint = 2130969120;
        @AttrRes
        public static final int trackTintMode = 2130969121;
        /**
         * The sixteen ucrop_ attribute names take 2130969122 through 2130969137 in order.
         */
        @AttrRes
        public static final int ucrop_artv_ratio_title = 2130969122;
        @AttrRes
        public static final int ucrop_artv_ratio_x = 2130969123;
        @AttrRes
        public static final int ucrop_artv_ratio_y = 2130969124;
        @AttrRes
        public static final int ucrop_aspect_ratio_x = 2130969125;
        @AttrRes
        public static final int ucrop_aspect_ratio_y = 2130969126;
        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 2130969127;
        @AttrRes
        public static final int ucrop_dimmed_color = 2130969128;
        @AttrRes
        public static final int ucrop_frame_color = 2130969129;
        @AttrRes
        public static final int ucrop_frame_stroke_size = 2130969130;
        @AttrRes
        public static final int ucrop_grid_color = 2130969131;
        @AttrRes
        public static final int ucrop_grid_column_count = 2130969132;
        @AttrRes
        public static final int ucrop_grid_row_count = 2130969133;
        @AttrRes
        public static final int ucrop_grid_stroke_size = 2130969134;
        @AttrRes
        public static final int ucrop_show_frame = 2130969135;
        @AttrRes
        public static final int ucrop_show_grid = 2130969136;
        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 2130969137;
        @AttrRes
        public static final int unplayed_color = 2130969138;
        @AttrRes
        public static final int useCompatPadding = 2130969139;
        @AttrRes
        public static final int use_artwork = 2130969140;
        @AttrRes
        public static final int use_controller = 2130969141;
        @AttrRes
        public static final int viewInflaterClass = 2130969142;
        @AttrRes
        public static final int voiceIcon = 2130969143;
        @AttrRes
        public static final int windowActionBar = 2130969144;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969145;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969146;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969147;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969148;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969149;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969150;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969151;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969152;
        @AttrRes
        public static final int windowNoTitle = 2130969153;
        /**
         * 2130969154, the last and highest attribute value, which is 0x7f040242.
         */
        @AttrRes
        public static final int zoomEnabled = 2130969154;
    }
}
