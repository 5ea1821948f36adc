package com.ralvadex.libcommon;
import android.support.annotation.DimenRes;

/**
 * Holds resource ids as compile-time constants, so they can be used where Java requires a constant
 * expression, such as annotation arguments and switch case labels. Javac copies such constants
 * into every class that reads them, so a changed value only reaches those callers after they are
 * recompiled.
 */
public final class R2 {

    /**
     * The nested class is named after the resource type, so references read R2.dimen.<name>, and
     * renaming it breaks every such reference. Each field must stay equal to the id the resource
     * table gives the same name. Otherwise a lookup returns a different dimension or fails.
     */
    public static final class dimen {
        /**
         * Declaration order here is not id order, because ids follow the string order of the
         * names. For example, x499 is 2131231441, x5 is 2131231442 and x50 is 2131231443, so
         * neighbouring lines need not hold neighbouring ids.
         */
        @DimenRes
        public static final int x5 = 2131231442;
        @DimenRes
        public static final int x6 = 2131231553;
        @DimenRes
        public static final int x7 = 2131231664;
        @DimenRes
        public static final int x8 = 2131231696;
        @DimenRes
        public static final int x9 = 2131231707;
        /**
         * x50 sits one above x5 and one below x500, because "x5" < "x50" < "x500" as strings.
         */
        @DimenRes
        public static final int x50 = 2131231443;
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
        /**
         * x599 (2131231552), x6 (2131231553), x60 (2131231554) and x600 (2131231555) show the same
         * interleaving across the hundreds.
         */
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
        @DimenRes
        public static final int x70 = 2131231665;
        @DimenRes
        public static final int x71 = 2131231676;
        @DimenRes
        public static final int x72 = 2131231687;
        /**
         * x73 is 2131231689, two above x72 rather than one, because x720 (2131231688) sorts
         * between "x72" and "x73".
         */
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
        /**
         * x79 (2131231695), x8 (2131231696) and x80 (2131231697) are consecutive, since "x8" sorts
         * after every name starting with "x7".
         */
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
         * x9 (2131231707) lands between x89 (2131231706) and x90 (2131231708) for the same reason.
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
         * x492 holds the smallest value in this class, 2131231434. x492 through x499 are
         * consecutive because none of these names sorts between them.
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
         * x500 is 2131231444, not the 2131231442 that would follow x499 directly, because x5 and
         * x50 take the two ids in between.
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
         * x720 is the largest x number but not the largest x id. x99 at 2131231717 is larger,
         * since "x99" sorts after "x720".
         */
        @DimenRes
        public static final int x720 = 2131231688;
        /**
         * y0_5 is 2131231718, one above x99, so the y entries continue the same numbering right
         * after the last x name. It sorts before y1 on its second character, '0' against '1'.
         */
        @DimenRes
        public static final int y0_5 = 2131231718;
        @DimenRes
        public static final int y1 = 2131231719;
        /**
         * y10 (2131231720) and y100 (2131231721) come before y1000 (2131231722) because, when one
         * name is a prefix of another, the shorter name sorts first.
         */
        @DimenRes
        public static final int y10 = 2131231720;
        @DimenRes
        public static final int y100 = 2131231721;
        /**
         * y101 is 2131231732, eleven above y100, since y1000 through y1009 take the ten ids
         * between them. The same step of eleven repeats from y101 up to y107.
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
        /**
         * y1010 is 2131231733, one above y101, following the same prefix rule as y10 and y100.
         */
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
        @DimenRes
        public static final int y1070 = 2131231799;
        @DimenRes
        public static final int y1071 = 2131231800;
        @DimenRes
        public static final int y1072 = 2131231801;
        /**
         * y1073 at 2131231802 is the highest id here. From 2131231434 to 2131231802 the 369 fields
         * fill every value without a gap. Adding or removing a dimension whose name sorts inside
         * this range would therefore renumber every entry after it. The values have to be replaced
         * together, never one field at a time.
         */
        @DimenRes
        public static final int y1073 = 2131231802;
    }
}
