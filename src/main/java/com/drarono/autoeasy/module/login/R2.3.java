package com.drarono.autoeasy.module.login;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Maps resource names to the integer ids the platform uses to look them up. Every field is a
 * static final int with a literal value, so it is a compile-time constant. Any class that uses one
 * gets the number copied into its own bytecode, and can also use it where Java requires a
 * constant, such as an annotation argument or a switch case. Changing a value here does not change
 * the copies in classes that were not recompiled.
 */
public final class R2 {
  public static final class dimen {
    /**
     * The annotation lets lint reject a color or string id passed where a dimension id is
     * expected. The int itself carries no type, so the compiler alone would accept any int. For
     * y833 = 0x7f080862: package 0x7f, type 0x08, entry 0x0862.
     */
    @DimenRes
    public static final int y833 = 0x7f080862;
    @DimenRes
    public static final int y834 = 0x7f080863;
    @DimenRes
    public static final int y835 = 0x7f080864;
    @DimenRes
    public static final int y836 = 0x7f080865;
    @DimenRes
    public static final int y837 = 0x7f080866;
    @DimenRes
    public static final int y838 = 0x7f080867;
    @DimenRes
    public static final int y839 = 0x7f080868;
    /**
     * Entries are numbered in name order compared character by character, not numerically. So y84
     * (entry 0x0869) comes after y839 and before y840. Adding a new name shifts the entry of every
     * name that sorts after it. The ids must therefore be regenerated together with the resource
     * table, not edited one by one.
     */
    @DimenRes
    public static final int y84 = 0x7f080869;
    @DimenRes
    public static final int y840 = 0x7f08086a;
    @DimenRes
    public static final int y841 = 0x7f08086b;
    @DimenRes
    public static final int y842 = 0x7f08086c;
    @DimenRes
    public static final int y843 = 0x7f08086d;
    @DimenRes
    public static final int y844 = 0x7f08086e;
    @DimenRes
    public static final int y845 = 0x7f08086f;
    @DimenRes
    public static final int y846 = 0x7f080870;
    @DimenRes
    public static final int y847 = 0x7f080871;
    @DimenRes
    public static final int y848 = 0x7f080872;
    @DimenRes
    public static final int y849 = 0x7f080873;
    @DimenRes
    public static final int y85 = 0x7f080874;
    @DimenRes
    public static final int y850 = 0x7f080875;
    @DimenRes
    public static final int y851 = 0x7f080876;
    @DimenRes
    public static final int y852 = 0x7f080877;
    @DimenRes
    public static final int y853 = 0x7f080878;
    @DimenRes
    public static final int y854 = 0x7f080879;
    @DimenRes
    public static final int y855 = 0x7f08087a;
    @DimenRes
    public static final int y856 = 0x7f08087b;
    @DimenRes
    public static final int y857 = 0x7f08087c;
    @DimenRes
    public static final int y858 = 0x7f08087d;
    @DimenRes
    public static final int y859 = 0x7f08087e;
    @DimenRes
    public static final int y86 = 0x7f08087f;
    @DimenRes
    public static final int y860 = 0x7f080880;
    @DimenRes
    public static final int y861 = 0x7f080881;
    @DimenRes
    public static final int y862 = 0x7f080882;
    @DimenRes
    public static final int y863 = 0x7f080883;
    @DimenRes
    public static final int y864 = 0x7f080884;
    @DimenRes
    public static final int y865 = 0x7f080885;
    @DimenRes
    public static final int y866 = 0x7f080886;
    @DimenRes
    public static final int y867 = 0x7f080887;
    @DimenRes
    public static final int y868 = 0x7f080888;
    @DimenRes
    public static final int y869 = 0x7f080889;
    @DimenRes
    public static final int y87 = 0x7f08088a;
    @DimenRes
    public static final int y870 = 0x7f08088b;
    @DimenRes
    public static final int y871 = 0x7f08088c;
    @DimenRes
    public static final int y872 = 0x7f08088d;
    @DimenRes
    public static final int y873 = 0x7f08088e;
    @DimenRes
    public static final int y874 = 0x7f08088f;
    @DimenRes
    public static final int y875 = 0x7f080890;
    @DimenRes
    public static final int y876 = 0x7f080891;
    @DimenRes
    public static final int y877 = 0x7f080892;
    @DimenRes
    public static final int y878 = 0x7f080893;
    @DimenRes
    public static final int y879 = 0x7f080894;
    @DimenRes
    public static final int y88 = 0x7f080895;
    @DimenRes
    public static final int y880 = 0x7f080896;
    @DimenRes
    public static final int y881 = 0x7f080897;
    @DimenRes
    public static final int y882 = 0x7f080898;
    @DimenRes
    public static final int y883 = 0x7f080899;
    @DimenRes
    public static final int y884 = 0x7f08089a;
    @DimenRes
    public static final int y885 = 0x7f08089b;
    @DimenRes
    public static final int y886 = 0x7f08089c;
    @DimenRes
    public static final int y887 = 0x7f08089d;
    @DimenRes
    public static final int y888 = 0x7f08089e;
    @DimenRes
    public static final int y889 = 0x7f08089f;
    @DimenRes
    public static final int y89 = 0x7f0808a0;
    @DimenRes
    public static final int y890 = 0x7f0808a1;
    @DimenRes
    public static final int y891 = 0x7f0808a2;
    @DimenRes
    public static final int y892 = 0x7f0808a3;
    @DimenRes
    public static final int y893 = 0x7f0808a4;
    @DimenRes
    public static final int y894 = 0x7f0808a5;
    @DimenRes
    public static final int y895 = 0x7f0808a6;
    @DimenRes
    public static final int y896 = 0x7f0808a7;
    @DimenRes
    public static final int y897 = 0x7f0808a8;
    @DimenRes
    public static final int y898 = 0x7f0808a9;
    @DimenRes
    public static final int y899 = 0x7f0808aa;
    /**
     * The same string ordering puts y9 (0x7f0808ab) after y899 and before y90, because "9" is a
     * prefix of "90". Consecutive names here differ by exactly one in the entry field.
     */
    @DimenRes
    public static final int y9 = 0x7f0808ab;
    @DimenRes
    public static final int y90 = 0x7f0808ac;
    @DimenRes
    public static final int y900 = 0x7f0808ad;
    @DimenRes
    public static final int y901 = 0x7f0808ae;
    @DimenRes
    public static final int y902 = 0x7f0808af;
    @DimenRes
    public static final int y903 = 0x7f0808b0;
    @DimenRes
    public static final int y904 = 0x7f0808b1;
    @DimenRes
    public static final int y905 = 0x7f0808b2;
    @DimenRes
    public static final int y906 = 0x7f0808b3;
    @DimenRes
    public static final int y907 = 0x7f0808b4;
    @DimenRes
    public static final int y908 = 0x7f0808b5;
    @DimenRes
    public static final int y909 = 0x7f0808b6;
    @DimenRes
    public static final int y91 = 0x7f0808b7;
    @DimenRes
    public static final int y910 = 0x7f0808b8;
    @DimenRes
    public static final int y911 = 0x7f0808b9;
    @DimenRes
    public static final int y912 = 0x7f0808ba;
    @DimenRes
    public static final int y913 = 0x7f0808bb;
    @DimenRes
    public static final int y914 = 0x7f0808bc;
    @DimenRes
    public static final int y915 = 0x7f0808bd;
    @DimenRes
    public static final int y916 = 0x7f0808be;
    @DimenRes
    public static final int y917 = 0x7f0808bf;
    @DimenRes
    public static final int y918 = 0x7f0808c0;
    @DimenRes
    public static final int y919 = 0x7f0808c1;
    @DimenRes
    public static final int y92 = 0x7f0808c2;
    @DimenRes
    public static final int y920 = 0x7f0808c3;
    @DimenRes
    public static final int y921 = 0x7f0808c4;
    @DimenRes
    public static final int y922 = 0x7f0808c5;
    @DimenRes
    public static final int y923 = 0x7f0808c6;
    @DimenRes
    public static final int y924 = 0x7f0808c7;
    @DimenRes
    public static final int y925 = 0x7f0808c8;
    @DimenRes
    public static final int y926 = 0x7f0808c9;
    @DimenRes
    public static final int y927 = 0x7f0808ca;
    @DimenRes
    public static final int y928 = 0x7f0808cb;
    @DimenRes
    public static final int y929 = 0x7f0808cc;
    @DimenRes
    public static final int y93 = 0x7f0808cd;
    @DimenRes
    public static final int y930 = 0x7f0808ce;
    @DimenRes
    public static final int y931 = 0x7f0808cf;
    @DimenRes
    public static final int y932 = 0x7f0808d0;
    @DimenRes
    public static final int y933 = 0x7f0808d1;
    @DimenRes
    public static final int y934 = 0x7f0808d2;
    @DimenRes
    public static final int y935 = 0x7f0808d3;
    @DimenRes
    public static final int y936 = 0x7f0808d4;
    @DimenRes
    public static final int y937 = 0x7f0808d5;
    @DimenRes
    public static final int y938 = 0x7f0808d6;
    @DimenRes
    public static final int y939 = 0x7f0808d7;
    @DimenRes
    public static final int y94 = 0x7f0808d8;
    @DimenRes
    public static final int y940 = 0x7f0808d9;
    @DimenRes
    public static final int y941 = 0x7f0808da;
    @DimenRes
    public static final int y942 = 0x7f0808db;
    @DimenRes
    public static final int y943 = 0x7f0808dc;
    @DimenRes
    public static final int y944 = 0x7f0808dd;
    @DimenRes
    public static final int y945 = 0x7f0808de;
    @DimenRes
    public static final int y946 = 0x7f0808df;
    @DimenRes
    public static final int y947 = 0x7f0808e0;
    @DimenRes
    public static final int y948 = 0x7f0808e1;
    @DimenRes
    public static final int y949 = 0x7f0808e2;
    @DimenRes
    public static final int y95 = 0x7f0808e3;
    @DimenRes
    public static final int y950 = 0x7f0808e4;
    @DimenRes
    public static final int y951 = 0x7f0808e5;
    @DimenRes
    public static final int y952 = 0x7f0808e6;
    @DimenRes
    public static final int y953 = 0x7f0808e7;
    @DimenRes
    public static final int y954 = 0x7f0808e8;
    @DimenRes
    public static final int y955 = 0x7f0808e9;
    @DimenRes
    public static final int y956 = 0x7f0808ea;
    @DimenRes
    public static final int y957 = 0x7f0808eb;
    @DimenRes
    public static final int y958 = 0x7f0808ec;
    @DimenRes
    public static final int y959 = 0x7f0808ed;
    @DimenRes
    public static final int y96 = 0x7f0808ee;
    @DimenRes
    public static final int y960 = 0x7f0808ef;
    @DimenRes
    public static final int y961 = 0x7f0808f0;
    @DimenRes
    public static final int y962 = 0x7f0808f1;
    @DimenRes
    public static final int y963 = 0x7f0808f2;
    @DimenRes
    public static final int y964 = 0x7f0808f3;
    @DimenRes
    public static final int y965 = 0x7f0808f4;
    @DimenRes
    public static final int y966 = 0x7f0808f5;
    @DimenRes
    public static final int y967 = 0x7f0808f6;
    @DimenRes
    public static final int y968 = 0x7f0808f7;
    @DimenRes
    public static final int y969 = 0x7f0808f8;
    @DimenRes
    public static final int y97 = 0x7f0808f9;
    @DimenRes
    public static final int y970 = 0x7f0808fa;
    @DimenRes
    public static final int y971 = 0x7f0808fb;
    @DimenRes
    public static final int y972 = 0x7f0808fc;
    @DimenRes
    public static final int y973 = 0x7f0808fd;
    @DimenRes
    public static final int y974 = 0x7f0808fe;
    @DimenRes
    public static final int y975 = 0x7f0808ff;
    @DimenRes
    public static final int y976 = 0x7f080900;
    @DimenRes
    public static final int y977 = 0x7f080901;
    @DimenRes
    public static final int y978 = 0x7f080902;
    @DimenRes
    public static final int y979 = 0x7f080903;
    @DimenRes
    public static final int y98 = 0x7f080904;
    @DimenRes
    public static final int y980 = 0x7f080905;
    @DimenRes
    public static final int y981 = 0x7f080906;
    @DimenRes
    public static final int y982 = 0x7f080907;
    @DimenRes
    public static final int y983 = 0x7f080908;
    @DimenRes
    public static final int y984 = 0x7f080909;
    @DimenRes
    public static final int y985 = 0x7f08090a;
    @DimenRes
    public static final int y986 = 0x7f08090b;
    @DimenRes
    public static final int y987 = 0x7f08090c;
    @DimenRes
    public static final int y988 = 0x7f08090d;
    @DimenRes
    public static final int y989 = 0x7f08090e;
    @DimenRes
    public static final int y99 = 0x7f08090f;
    @DimenRes
    public static final int y990 = 0x7f080910;
    @DimenRes
    public static final int y991 = 0x7f080911;
    @DimenRes
    public static final int y992 = 0x7f080912;
    @DimenRes
    public static final int y993 = 0x7f080913;
    @DimenRes
    public static final int y994 = 0x7f080914;
    @DimenRes
    public static final int y995 = 0x7f080915;
    @DimenRes
    public static final int y996 = 0x7f080916;
    @DimenRes
    public static final int y997 = 0x7f080917;
    @DimenRes
    public static final int y998 = 0x7f080918;
    @DimenRes
    public static final int y999 = 0x7f080919;
    /**
     * Last dimension in this class, entry 0x091a, one past y999 at 0x0919. The prefix "z" sorts
     * after every "y" name, so it ends up at the end. A name that is not a plain y-number still
     * follows the same ordering rule.
     */
    @DimenRes
    public static final int zxing_txt_12sp = 0x7f08091a;
  }
  /**
   * Holds color ids; every value in this class starts with 0x7f06, so 0x06 is the color type byte.
   * The order of the nested classes inside R2 has no effect, because lookups go by the numeric id
   * and not by field position. Each value must equal the id of the same name in the table packed
   * into the APK. If a number is off, the lookup returns another color or fails with
   * Resources.NotFoundException.
   */
  public static final class color {
    /**
     * Lint uses the annotation to reject a dimension or other id passed where a color id is
     * expected. Entries here also rise by one in name order, starting at entry 0x0001 for this
     * name.
     */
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
     * "black" sorts before "black_454545" because a string that is a prefix of another sorts
     * first. That gives black entry 0x0020 and black_454545 entry 0x0021.
     */
    @ColorRes
    public static final int black = 0x7f060020;
    @ColorRes
    public static final int black_454545 = 0x7f060021;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 0x7f060022;
    @ColorRes
    public static final int bright_foreground_disabled_material_light = 0x7f060023;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 0x7f060024;
    @ColorRes
    public static final int bright_foreground_inverse_material_light = 0x7f060025;
    @ColorRes
    public static final int bright_foreground_material_dark = 0x7f060026;
    @ColorRes
    public static final int bright_foreground_material_light = 0x7f060027;
    @ColorRes
    public static final int button_material_dark = 0x7f060028;
    @ColorRes
    public static final int button_material_light = 0x7f060029;
    @ColorRes
    public static final int cardview_dark_background = 0x7f06002a;
    @ColorRes
    public static final int cardview_light_background = 0x7f06002b;
    @ColorRes
    public static final int cardview_shadow_end_color = 0x7f06002c;
    @ColorRes
    public static final int cardview_shadow_start_color = 0x7f06002d;
    @ColorRes
    public static final int color_4ba53a = 0x7f06002e;
    @ColorRes
    public static final int common_address_dialog_bg = 0x7f06002f;
    @ColorRes
    public static final int common_address_dialog_tab = 0x7f060030;
    @ColorRes
    public static final int common_c_cs_1 = 0x7f060031;
    /**
     * Ordering is by characters, so common_c_cs_10 through common_c_cs_14 (0x0032 to 0x0036) come
     * between common_c_cs_1 and common_c_cs_2. Code that steps through these ids arithmetically
     * would not visit them in numeric name order.
     */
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
    /**
     * "common_c_..." sorts before "common_color_..." because '_' (0x5F) is below 'o' (0x6F). That
     * is why every common_c_ entry has a lower id than every common_color_ entry.
     */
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
    /**
     * common_color_tx_1_press (0x0062) comes after common_color_tx_16 (0x0061), not right after
     * common_color_tx_1 (0x005a). The character after "tx_1" decides the order, and '_' (0x5F) is
     * above the digits (0x30 to 0x39). The same holds for each other "_press" name below.
     */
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
     * Upper case sorts before lower case, since the comparison goes by character code. So
     * component_c_FF4B3B (0x0082) and component_c_FFF6F5 (0x0083) come before component_c_a7a7a7
     * (0x0084). Renaming only the letter case of a name can move it and shift every id that
     * follows.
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
    /**
     * The names from here to the end continue in the same order after "component_c_ffffff". The
     * "d" prefix of "design_" and "dim_" sorts after "c", so these entries get the higher ids
     * 0x0088 onward.
     */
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
    /**
     * Last color in this class, entry 0x0097. Its id rests only on where its name sorts, the same
     * as every other entry. The numeric id says nothing about the color itself, which lives in the
     * resource table and is read at run time.
     */
    @ColorRes
    public static final int emoji_00000000 = 0x7f060097;
  }
}
