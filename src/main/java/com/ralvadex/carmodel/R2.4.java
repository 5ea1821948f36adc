package com.ralvadex.carmodel;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every field here is a public static final int with a literal initializer, which makes it a
 * compile-time constant. javac copies the number into each class that reads it, so a changed value
 * reaches another class only after that class is recompiled. Being constants, these fields can
 * also be used as annotation arguments and as switch case labels, which a field read at run time
 * could not. A value is only useful if it equals the ID the packaged resource table gives to that
 * name. Editing a number by hand points every reader at another resource or at none.
 */
public final class R2 {
    /**
     * Color resource IDs. In hex the first value, 2131099649, is 0x7F060001. In Android's resource
     * ID layout the top byte (0x7F) is the app package, the next byte is the resource type and the
     * low bits are the entry. The six entries shown share type 0x06 and run through entries 1 to 6
     * with no gap.
     */
    public static final class color {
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
    }

    /**
     * Dimension resource IDs. The first, 2131232688 (y663), is 0x7F0807B0 in hex. Its type byte
     * 0x08 differs from the 0x06 of the color block, so the two blocks cannot overlap. The entries
     * then increase by one through to zxing_txt_12sp.
     */
    public static final class dimen {
        @DimenRes
        public static final int y663 = 2131232688;
        @DimenRes
        public static final int y664 = 2131232689;
        @DimenRes
        public static final int y665 = 2131232690;
        @DimenRes
        public static final int y666 = 2131232691;
        @DimenRes
        public static final int y667 = 2131232692;
        @DimenRes
        public static final int y668 = 2131232693;
        @DimenRes
        public static final int y669 = 2131232694;
        /**
         * Declarations run in string order of their names, not numeric order, so y67 falls between
         * y669 and y670. It takes the next ID: y669 is 2131232694, y67 is 2131232695 and y670 is
         * 2131232696. Across the whole block each value is exactly one more than the one declared
         * before it. So the ID one above y67 belongs to y670, not y68, and a name cannot be found
         * by adding to a neighbour's value.
         */
        @DimenRes
        public static final int y67 = 2131232695;
        @DimenRes
        public static final int y670 = 2131232696;
        @DimenRes
        public static final int y671 = 2131232697;
        @DimenRes
        public static final int y672 = 2131232698;
        @DimenRes
        public static final int y673 = 2131232699;
        @DimenRes
        public static final int y674 = 2131232700;
        @DimenRes
        public static final int y675 = 2131232701;
        @DimenRes
        public static final int y676 = 2131232702;
        @DimenRes
        public static final int y677 = 2131232703;
        @DimenRes
        public static final int y678 = 2131232704;
        @DimenRes
        public static final int y679 = 2131232705;
        @DimenRes
        public static final int y68 = 2131232706;
        @DimenRes
        public static final int y680 = 2131232707;
        @DimenRes
        public static final int y681 = 2131232708;
        @DimenRes
        public static final int y682 = 2131232709;
        @DimenRes
        public static final int y683 = 2131232710;
        @DimenRes
        public static final int y684 = 2131232711;
        @DimenRes
        public static final int y685 = 2131232712;
        @DimenRes
        public static final int y686 = 2131232713;
        @DimenRes
        public static final int y687 = 2131232714;
        @DimenRes
        public static final int y688 = 2131232715;
        @DimenRes
        public static final int y689 = 2131232716;
        @DimenRes
        public static final int y69 = 2131232717;
        @DimenRes
        public static final int y690 = 2131232718;
        @DimenRes
        public static final int y691 = 2131232719;
        @DimenRes
        public static final int y692 = 2131232720;
        @DimenRes
        public static final int y693 = 2131232721;
        @DimenRes
        public static final int y694 = 2131232722;
        @DimenRes
        public static final int y695 = 2131232723;
        @DimenRes
        public static final int y696 = 2131232724;
        @DimenRes
        public static final int y697 = 2131232725;
        @DimenRes
        public static final int y698 = 2131232726;
        @DimenRes
        public static final int y699 = 2131232727;
        /**
         * Under the same string order, y7 (2131232728) sits right after y699 (2131232727) and
         * right before y70 (2131232729). The one-digit names are therefore far apart: y8 minus y7
         * is 2131232839 − 2131232728 = 111.
         */
        @DimenRes
        public static final int y7 = 2131232728;
        @DimenRes
        public static final int y70 = 2131232729;
        @DimenRes
        public static final int y700 = 2131232730;
        @DimenRes
        public static final int y701 = 2131232731;
        @DimenRes
        public static final int y702 = 2131232732;
        @DimenRes
        public static final int y703 = 2131232733;
        @DimenRes
        public static final int y704 = 2131232734;
        @DimenRes
        public static final int y705 = 2131232735;
        @DimenRes
        public static final int y706 = 2131232736;
        @DimenRes
        public static final int y707 = 2131232737;
        @DimenRes
        public static final int y708 = 2131232738;
        @DimenRes
        public static final int y709 = 2131232739;
        @DimenRes
        public static final int y71 = 2131232740;
        @DimenRes
        public static final int y710 = 2131232741;
        @DimenRes
        public static final int y711 = 2131232742;
        @DimenRes
        public static final int y712 = 2131232743;
        @DimenRes
        public static final int y713 = 2131232744;
        @DimenRes
        public static final int y714 = 2131232745;
        @DimenRes
        public static final int y715 = 2131232746;
        @DimenRes
        public static final int y716 = 2131232747;
        @DimenRes
        public static final int y717 = 2131232748;
        @DimenRes
        public static final int y718 = 2131232749;
        @DimenRes
        public static final int y719 = 2131232750;
        @DimenRes
        public static final int y72 = 2131232751;
        @DimenRes
        public static final int y720 = 2131232752;
        @DimenRes
        public static final int y721 = 2131232753;
        @DimenRes
        public static final int y722 = 2131232754;
        @DimenRes
        public static final int y723 = 2131232755;
        @DimenRes
        public static final int y724 = 2131232756;
        @DimenRes
        public static final int y725 = 2131232757;
        @DimenRes
        public static final int y726 = 2131232758;
        @DimenRes
        public static final int y727 = 2131232759;
        @DimenRes
        public static final int y728 = 2131232760;
        @DimenRes
        public static final int y729 = 2131232761;
        @DimenRes
        public static final int y73 = 2131232762;
        @DimenRes
        public static final int y730 = 2131232763;
        @DimenRes
        public static final int y731 = 2131232764;
        @DimenRes
        public static final int y732 = 2131232765;
        @DimenRes
        public static final int y733 = 2131232766;
        @DimenRes
        public static final int y734 = 2131232767;
        @DimenRes
        public static final int y735 = 2131232768;
        @DimenRes
        public static final int y736 = 2131232769;
        @DimenRes
        public static final int y737 = 2131232770;
        @DimenRes
        public static final int y738 = 2131232771;
        @DimenRes
        public static final int y739 = 2131232772;
        @DimenRes
        public static final int y74 = 2131232773;
        @DimenRes
        public static final int y740 = 2131232774;
        @DimenRes
        public static final int y741 = 2131232775;
        @DimenRes
        public static final int y742 = 2131232776;
        @DimenRes
        public static final int y743 = 2131232777;
        @DimenRes
        public static final int y744 = 2131232778;
        @DimenRes
        public static final int y745 = 2131232779;
        @DimenRes
        public static final int y746 = 2131232780;
        @DimenRes
        public static final int y747 = 2131232781;
        @DimenRes
        public static final int y748 = 2131232782;
        @DimenRes
        public static final int y749 = 2131232783;
        @DimenRes
        public static final int y75 = 2131232784;
        @DimenRes
        public static final int y750 = 2131232785;
        @DimenRes
        public static final int y751 = 2131232786;
        @DimenRes
        public static final int y752 = 2131232787;
        @DimenRes
        public static final int y753 = 2131232788;
        @DimenRes
        public static final int y754 = 2131232789;
        @DimenRes
        public static final int y755 = 2131232790;
        @DimenRes
        public static final int y756 = 2131232791;
        @DimenRes
        public static final int y757 = 2131232792;
        @DimenRes
        public static final int y758 = 2131232793;
        @DimenRes
        public static final int y759 = 2131232794;
        @DimenRes
        public static final int y76 = 2131232795;
        @DimenRes
        public static final int y760 = 2131232796;
        @DimenRes
        public static final int y761 = 2131232797;
        @DimenRes
        public static final int y762 = 2131232798;
        @DimenRes
        public static final int y763 = 2131232799;
        @DimenRes
        public static final int y764 = 2131232800;
        @DimenRes
        public static final int y765 = 2131232801;
        @DimenRes
        public static final int y766 = 2131232802;
        @DimenRes
        public static final int y767 = 2131232803;
        @DimenRes
        public static final int y768 = 2131232804;
        @DimenRes
        public static final int y769 = 2131232805;
        @DimenRes
        public static final int y77 = 2131232806;
        @DimenRes
        public static final int y770 = 2131232807;
        @DimenRes
        public static final int y771 = 2131232808;
        @DimenRes
        public static final int y772 = 2131232809;
        @DimenRes
        public static final int y773 = 2131232810;
        @DimenRes
        public static final int y774 = 2131232811;
        @DimenRes
        public static final int y775 = 2131232812;
        @DimenRes
        public static final int y776 = 2131232813;
        @DimenRes
        public static final int y777 = 2131232814;
        @DimenRes
        public static final int y778 = 2131232815;
        @DimenRes
        public static final int y779 = 2131232816;
        @DimenRes
        public static final int y78 = 2131232817;
        @DimenRes
        public static final int y780 = 2131232818;
        @DimenRes
        public static final int y781 = 2131232819;
        @DimenRes
        public static final int y782 = 2131232820;
        @DimenRes
        public static final int y783 = 2131232821;
        @DimenRes
        public static final int y784 = 2131232822;
        @DimenRes
        public static final int y785 = 2131232823;
        @DimenRes
        public static final int y786 = 2131232824;
        @DimenRes
        public static final int y787 = 2131232825;
        @DimenRes
        public static final int y788 = 2131232826;
        @DimenRes
        public static final int y789 = 2131232827;
        @DimenRes
        public static final int y79 = 2131232828;
        @DimenRes
        public static final int y790 = 2131232829;
        @DimenRes
        public static final int y791 = 2131232830;
        @DimenRes
        public static final int y792 = 2131232831;
        @DimenRes
        public static final int y793 = 2131232832;
        @DimenRes
        public static final int y794 = 2131232833;
        @DimenRes
        public static final int y795 = 2131232834;
        @DimenRes
        public static final int y796 = 2131232835;
        @DimenRes
        public static final int y797 = 2131232836;
        @DimenRes
        public static final int y798 = 2131232837;
        @DimenRes
        public static final int y799 = 2131232838;
        /**
         * y8 is 2131232839, one above y799 (2131232838) and one below y80 (2131232840), as the
         * string order of the names requires.
         */
        @DimenRes
        public static final int y8 = 2131232839;
        @DimenRes
        public static final int y80 = 2131232840;
        @DimenRes
        public static final int y800 = 2131232841;
        @DimenRes
        public static final int y801 = 2131232842;
        @DimenRes
        public static final int y802 = 2131232843;
        @DimenRes
        public static final int y803 = 2131232844;
        @DimenRes
        public static final int y804 = 2131232845;
        @DimenRes
        public static final int y805 = 2131232846;
        @DimenRes
        public static final int y806 = 2131232847;
        @DimenRes
        public static final int y807 = 2131232848;
        @DimenRes
        public static final int y808 = 2131232849;
        @DimenRes
        public static final int y809 = 2131232850;
        @DimenRes
        public static final int y81 = 2131232851;
        @DimenRes
        public static final int y810 = 2131232852;
        @DimenRes
        public static final int y811 = 2131232853;
        @DimenRes
        public static final int y812 = 2131232854;
        @DimenRes
        public static final int y813 = 2131232855;
        @DimenRes
        public static final int y814 = 2131232856;
        @DimenRes
        public static final int y815 = 2131232857;
        @DimenRes
        public static final int y816 = 2131232858;
        @DimenRes
        public static final int y817 = 2131232859;
        @DimenRes
        public static final int y818 = 2131232860;
        @DimenRes
        public static final int y819 = 2131232861;
        @DimenRes
        public static final int y82 = 2131232862;
        @DimenRes
        public static final int y820 = 2131232863;
        @DimenRes
        public static final int y821 = 2131232864;
        @DimenRes
        public static final int y822 = 2131232865;
        @DimenRes
        public static final int y823 = 2131232866;
        @DimenRes
        public static final int y824 = 2131232867;
        @DimenRes
        public static final int y825 = 2131232868;
        @DimenRes
        public static final int y826 = 2131232869;
        @DimenRes
        public static final int y827 = 2131232870;
        @DimenRes
        public static final int y828 = 2131232871;
        @DimenRes
        public static final int y829 = 2131232872;
        @DimenRes
        public static final int y83 = 2131232873;
        @DimenRes
        public static final int y830 = 2131232874;
        @DimenRes
        public static final int y831 = 2131232875;
        @DimenRes
        public static final int y832 = 2131232876;
        @DimenRes
        public static final int y833 = 2131232877;
        @DimenRes
        public static final int y834 = 2131232878;
        @DimenRes
        public static final int y835 = 2131232879;
        @DimenRes
        public static final int y836 = 2131232880;
        @DimenRes
        public static final int y837 = 2131232881;
        @DimenRes
        public static final int y838 = 2131232882;
        @DimenRes
        public static final int y839 = 2131232883;
        @DimenRes
        public static final int y84 = 2131232884;
        @DimenRes
        public static final int y840 = 2131232885;
        @DimenRes
        public static final int y841 = 2131232886;
        @DimenRes
        public static final int y842 = 2131232887;
        @DimenRes
        public static final int y843 = 2131232888;
        @DimenRes
        public static final int y844 = 2131232889;
        @DimenRes
        public static final int y845 = 2131232890;
        @DimenRes
        public static final int y846 = 2131232891;
        @DimenRes
        public static final int y847 = 2131232892;
        @DimenRes
        public static final int y848 = 2131232893;
        @DimenRes
        public static final int y849 = 2131232894;
        @DimenRes
        public static final int y85 = 2131232895;
        @DimenRes
        public static final int y850 = 2131232896;
        @DimenRes
        public static final int y851 = 2131232897;
        @DimenRes
        public static final int y852 = 2131232898;
        @DimenRes
        public static final int y853 = 2131232899;
        @DimenRes
        public static final int y854 = 2131232900;
        @DimenRes
        public static final int y855 = 2131232901;
        @DimenRes
        public static final int y856 = 2131232902;
        @DimenRes
        public static final int y857 = 2131232903;
        @DimenRes
        public static final int y858 = 2131232904;
        @DimenRes
        public static final int y859 = 2131232905;
        @DimenRes
        public static final int y86 = 2131232906;
        @DimenRes
        public static final int y860 = 2131232907;
        @DimenRes
        public static final int y861 = 2131232908;
        @DimenRes
        public static final int y862 = 2131232909;
        @DimenRes
        public static final int y863 = 2131232910;
        @DimenRes
        public static final int y864 = 2131232911;
        @DimenRes
        public static final int y865 = 2131232912;
        @DimenRes
        public static final int y866 = 2131232913;
        @DimenRes
        public static final int y867 = 2131232914;
        @DimenRes
        public static final int y868 = 2131232915;
        @DimenRes
        public static final int y869 = 2131232916;
        @DimenRes
        public static final int y87 = 2131232917;
        @DimenRes
        public static final int y870 = 2131232918;
        @DimenRes
        public static final int y871 = 2131232919;
        @DimenRes
        public static final int y872 = 2131232920;
        @DimenRes
        public static final int y873 = 2131232921;
        @DimenRes
        public static final int y874 = 2131232922;
        @DimenRes
        public static final int y875 = 2131232923;
        @DimenRes
        public static final int y876 = 2131232924;
        @DimenRes
        public static final int y877 = 2131232925;
        @DimenRes
        public static final int y878 = 2131232926;
        @DimenRes
        public static final int y879 = 2131232927;
        @DimenRes
        public static final int y88 = 2131232928;
        @DimenRes
        public static final int y880 = 2131232929;
        @DimenRes
        public static final int y881 = 2131232930;
        @DimenRes
        public static final int y882 = 2131232931;
        @DimenRes
        public static final int y883 = 2131232932;
        @DimenRes
        public static final int y884 = 2131232933;
        @DimenRes
        public static final int y885 = 2131232934;
        @DimenRes
        public static final int y886 = 2131232935;
        @DimenRes
        public static final int y887 = 2131232936;
        @DimenRes
        public static final int y888 = 2131232937;
        @DimenRes
        public static final int y889 = 2131232938;
        @DimenRes
        public static final int y89 = 2131232939;
        @DimenRes
        public static final int y890 = 2131232940;
        @DimenRes
        public static final int y891 = 2131232941;
        @DimenRes
        public static final int y892 = 2131232942;
        @DimenRes
        public static final int y893 = 2131232943;
        @DimenRes
        public static final int y894 = 2131232944;
        @DimenRes
        public static final int y895 = 2131232945;
        @DimenRes
        public static final int y896 = 2131232946;
        @DimenRes
        public static final int y897 = 2131232947;
        @DimenRes
        public static final int y898 = 2131232948;
        @DimenRes
        public static final int y899 = 2131232949;
        /**
         * y9 is 2131232950, between y899 (2131232949) and y90 (2131232951). It is again 111 above
         * y8, since each one-digit name is followed by the 111 names that begin with it.
         */
        @DimenRes
        public static final int y9 = 2131232950;
        @DimenRes
        public static final int y90 = 2131232951;
        @DimenRes
        public static final int y900 = 2131232952;
        @DimenRes
        public static final int y901 = 2131232953;
        @DimenRes
        public static final int y902 = 2131232954;
        @DimenRes
        public static final int y903 = 2131232955;
        @DimenRes
        public static final int y904 = 2131232956;
        @DimenRes
        public static final int y905 = 2131232957;
        @DimenRes
        public static final int y906 = 2131232958;
        @DimenRes
        public static final int y907 = 2131232959;
        @DimenRes
        public static final int y908 = 2131232960;
        @DimenRes
        public static final int y909 = 2131232961;
        @DimenRes
        public static final int y91 = 2131232962;
        @DimenRes
        public static final int y910 = 2131232963;
        @DimenRes
        public static final int y911 = 2131232964;
        @DimenRes
        public static final int y912 = 2131232965;
        @DimenRes
        public static final int y913 = 2131232966;
        @DimenRes
        public static final int y914 = 2131232967;
        @DimenRes
        public static final int y915 = 2131232968;
        @DimenRes
        public static final int y916 = 2131232969;
        @DimenRes
        public static final int y917 = 2131232970;
        @DimenRes
        public static final int y918 = 2131232971;
        @DimenRes
        public static final int y919 = 2131232972;
        @DimenRes
        public static final int y92 = 2131232973;
        @DimenRes
        public static final int y920 = 2131232974;
        @DimenRes
        public static final int y921 = 2131232975;
        @DimenRes
        public static final int y922 = 2131232976;
        @DimenRes
        public static final int y923 = 2131232977;
        @DimenRes
        public static final int y924 = 2131232978;
        @DimenRes
        public static final int y925 = 2131232979;
        @DimenRes
        public static final int y926 = 2131232980;
        @DimenRes
        public static final int y927 = 2131232981;
        @DimenRes
        public static final int y928 = 2131232982;
        @DimenRes
        public static final int y929 = 2131232983;
        @DimenRes
        public static final int y93 = 2131232984;
        @DimenRes
        public static final int y930 = 2131232985;
        @DimenRes
        public static final int y931 = 2131232986;
        @DimenRes
        public static final int y932 = 2131232987;
        @DimenRes
        public static final int y933 = 2131232988;
        @DimenRes
        public static final int y934 = 2131232989;
        @DimenRes
        public static final int y935 = 2131232990;
        @DimenRes
        public static final int y936 = 2131232991;
        @DimenRes
        public static final int y937 = 2131232992;
        @DimenRes
        public static final int y938 = 2131232993;
        @DimenRes
        public static final int y939 = 2131232994;
        @DimenRes
        public static final int y94 = 2131232995;
        @DimenRes
        public static final int y940 = 2131232996;
        @DimenRes
        public static final int y941 = 2131232997;
        @DimenRes
        public static final int y942 = 2131232998;
        @DimenRes
        public static final int y943 = 2131232999;
        @DimenRes
        public static final int y944 = 2131233000;
        @DimenRes
        public static final int y945 = 2131233001;
        @DimenRes
        public static final int y946 = 2131233002;
        @DimenRes
        public static final int y947 = 2131233003;
        @DimenRes
        public static final int y948 = 2131233004;
        @DimenRes
        public static final int y949 = 2131233005;
        @DimenRes
        public static final int y95 = 2131233006;
        @DimenRes
        public static final int y950 = 2131233007;
        @DimenRes
        public static final int y951 = 2131233008;
        @DimenRes
        public static final int y952 = 2131233009;
        @DimenRes
        public static final int y953 = 2131233010;
        @DimenRes
        public static final int y954 = 2131233011;
        @DimenRes
        public static final int y955 = 2131233012;
        @DimenRes
        public static final int y956 = 2131233013;
        @DimenRes
        public static final int y957 = 2131233014;
        @DimenRes
        public static final int y958 = 2131233015;
        @DimenRes
        public static final int y959 = 2131233016;
        @DimenRes
        public static final int y96 = 2131233017;
        @DimenRes
        public static final int y960 = 2131233018;
        @DimenRes
        public static final int y961 = 2131233019;
        @DimenRes
        public static final int y962 = 2131233020;
        @DimenRes
        public static final int y963 = 2131233021;
        @DimenRes
        public static final int y964 = 2131233022;
        @DimenRes
        public static final int y965 = 2131233023;
        @DimenRes
        public static final int y966 = 2131233024;
        @DimenRes
        public static final int y967 = 2131233025;
        @DimenRes
        public static final int y968 = 2131233026;
        @DimenRes
        public static final int y969 = 2131233027;
        @DimenRes
        public static final int y97 = 2131233028;
        @DimenRes
        public static final int y970 = 2131233029;
        @DimenRes
        public static final int y971 = 2131233030;
        @DimenRes
        public static final int y972 = 2131233031;
        @DimenRes
        public static final int y973 = 2131233032;
        @DimenRes
        public static final int y974 = 2131233033;
        @DimenRes
        public static final int y975 = 2131233034;
        @DimenRes
        public static final int y976 = 2131233035;
        @DimenRes
        public static final int y977 = 2131233036;
        @DimenRes
        public static final int y978 = 2131233037;
        @DimenRes
        public static final int y979 = 2131233038;
        @DimenRes
        public static final int y98 = 2131233039;
        @DimenRes
        public static final int y980 = 2131233040;
        @DimenRes
        public static final int y981 = 2131233041;
        @DimenRes
        public static final int y982 = 2131233042;
        @DimenRes
        public static final int y983 = 2131233043;
        @DimenRes
        public static final int y984 = 2131233044;
        @DimenRes
        public static final int y985 = 2131233045;
        @DimenRes
        public static final int y986 = 2131233046;
        @DimenRes
        public static final int y987 = 2131233047;
        @DimenRes
        public static final int y988 = 2131233048;
        @DimenRes
        public static final int y989 = 2131233049;
        @DimenRes
        public static final int y99 = 2131233050;
        @DimenRes
        public static final int y990 = 2131233051;
        @DimenRes
        public static final int y991 = 2131233052;
        @DimenRes
        public static final int y992 = 2131233053;
        @DimenRes
        public static final int y993 = 2131233054;
        @DimenRes
        public static final int y994 = 2131233055;
        @DimenRes
        public static final int y995 = 2131233056;
        @DimenRes
        public static final int y996 = 2131233057;
        @DimenRes
        public static final int y997 = 2131233058;
        @DimenRes
        public static final int y998 = 2131233059;
        @DimenRes
        public static final int y999 = 2131233060;
        /**
         * This name starts with z, so it sorts after every y entry and gets 2131233061, one past
         * y999 (2131233060). It is the highest value in the class and still well below
         * Integer.MAX_VALUE (2147483647), so it fits in an int.
         */
        @DimenRes
        public static final int zxing_txt_12sp = 2131233061;
    }

}
