package com.ralvadex.taoche;
import android.support.annotation.DimenRes;

/**
 * Every field here is a compile-time constant, so the compiler copies its value into each class
 * that reads it. Changing a value here does not reach callers until they are recompiled, and a
 * stale caller will keep asking for the old resource ID.
 */
public final class R2 {

    /**
     * Fields are listed in string order of their names, not numeric order, and IDs rise by one
     * down the list. So x519 (0x7f08031f) is followed by x52 (0x7f080320), not by x520. The gaps
     * between neighbours carry no meaning of their own.
     */
    public static final class dimen {
        /**
         * The annotation lets lint reject these values where another resource type is expected. It
         * has no runtime effect, and the field is still a plain int.
         */
        @DimenRes
        public static final int x519 = 0x7f08031f;
        /**
         * x52 sorts after x519 because the comparison is character by character and '9' comes
         * before the end of "x52". Its ID is exactly one above x519's.
         */
        @DimenRes
        public static final int x52 = 0x7f080320;
        @DimenRes
        public static final int x520 = 0x7f080321;
        @DimenRes
        public static final int x521 = 0x7f080322;
        @DimenRes
        public static final int x522 = 0x7f080323;
        @DimenRes
        public static final int x523 = 0x7f080324;
        @DimenRes
        public static final int x524 = 0x7f080325;
        @DimenRes
        public static final int x525 = 0x7f080326;
        @DimenRes
        public static final int x526 = 0x7f080327;
        @DimenRes
        public static final int x527 = 0x7f080328;
        @DimenRes
        public static final int x528 = 0x7f080329;
        @DimenRes
        public static final int x529 = 0x7f08032a;
        @DimenRes
        public static final int x53 = 0x7f08032b;
        /**
         * x530 (0x7f08032c) follows x53 (0x7f08032b). Inserting a new name between them would
         * shift every later ID by one, so values must never be hand-edited to make room.
         */
        @DimenRes
        public static final int x530 = 0x7f08032c;
        @DimenRes
        public static final int x531 = 0x7f08032d;
        @DimenRes
        public static final int x532 = 0x7f08032e;
        @DimenRes
        public static final int x533 = 0x7f08032f;
        @DimenRes
        public static final int x534 = 0x7f080330;
        @DimenRes
        public static final int x535 = 0x7f080331;
        @DimenRes
        public static final int x536 = 0x7f080332;
        @DimenRes
        public static final int x537 = 0x7f080333;
        @DimenRes
        public static final int x538 = 0x7f080334;
        @DimenRes
        public static final int x539 = 0x7f080335;
        @DimenRes
        public static final int x54 = 0x7f080336;
        @DimenRes
        public static final int x540 = 0x7f080337;
        @DimenRes
        public static final int x541 = 0x7f080338;
        @DimenRes
        public static final int x542 = 0x7f080339;
        @DimenRes
        public static final int x543 = 0x7f08033a;
        @DimenRes
        public static final int x544 = 0x7f08033b;
        @DimenRes
        public static final int x545 = 0x7f08033c;
        @DimenRes
        public static final int x546 = 0x7f08033d;
        @DimenRes
        public static final int x547 = 0x7f08033e;
        @DimenRes
        public static final int x548 = 0x7f08033f;
        @DimenRes
        public static final int x549 = 0x7f080340;
        @DimenRes
        public static final int x55 = 0x7f080341;
        @DimenRes
        public static final int x550 = 0x7f080342;
        @DimenRes
        public static final int x551 = 0x7f080343;
        @DimenRes
        public static final int x552 = 0x7f080344;
        @DimenRes
        public static final int x553 = 0x7f080345;
        @DimenRes
        public static final int x554 = 0x7f080346;
        @DimenRes
        public static final int x555 = 0x7f080347;
        @DimenRes
        public static final int x556 = 0x7f080348;
        @DimenRes
        public static final int x557 = 0x7f080349;
        @DimenRes
        public static final int x558 = 0x7f08034a;
        @DimenRes
        public static final int x559 = 0x7f08034b;
        @DimenRes
        public static final int x56 = 0x7f08034c;
        @DimenRes
        public static final int x560 = 0x7f08034d;
        @DimenRes
        public static final int x561 = 0x7f08034e;
        @DimenRes
        public static final int x562 = 0x7f08034f;
        @DimenRes
        public static final int x563 = 0x7f080350;
        @DimenRes
        public static final int x564 = 0x7f080351;
        @DimenRes
        public static final int x565 = 0x7f080352;
        @DimenRes
        public static final int x566 = 0x7f080353;
        @DimenRes
        public static final int x567 = 0x7f080354;
        @DimenRes
        public static final int x568 = 0x7f080355;
        @DimenRes
        public static final int x569 = 0x7f080356;
        @DimenRes
        public static final int x57 = 0x7f080357;
        @DimenRes
        public static final int x570 = 0x7f080358;
        @DimenRes
        public static final int x571 = 0x7f080359;
        @DimenRes
        public static final int x572 = 0x7f08035a;
        @DimenRes
        public static final int x573 = 0x7f08035b;
        @DimenRes
        public static final int x574 = 0x7f08035c;
        @DimenRes
        public static final int x575 = 0x7f08035d;
        @DimenRes
        public static final int x576 = 0x7f08035e;
        @DimenRes
        public static final int x577 = 0x7f08035f;
        @DimenRes
        public static final int x578 = 0x7f080360;
        @DimenRes
        public static final int x579 = 0x7f080361;
        @DimenRes
        public static final int x58 = 0x7f080362;
        @DimenRes
        public static final int x580 = 0x7f080363;
        @DimenRes
        public static final int x581 = 0x7f080364;
        @DimenRes
        public static final int x582 = 0x7f080365;
        @DimenRes
        public static final int x583 = 0x7f080366;
        @DimenRes
        public static final int x584 = 0x7f080367;
        @DimenRes
        public static final int x585 = 0x7f080368;
        @DimenRes
        public static final int x586 = 0x7f080369;
        @DimenRes
        public static final int x587 = 0x7f08036a;
        @DimenRes
        public static final int x588 = 0x7f08036b;
        @DimenRes
        public static final int x589 = 0x7f08036c;
        @DimenRes
        public static final int x59 = 0x7f08036d;
        @DimenRes
        public static final int x590 = 0x7f08036e;
        @DimenRes
        public static final int x591 = 0x7f08036f;
        @DimenRes
        public static final int x592 = 0x7f080370;
        @DimenRes
        public static final int x593 = 0x7f080371;
        @DimenRes
        public static final int x594 = 0x7f080372;
        @DimenRes
        public static final int x595 = 0x7f080373;
        @DimenRes
        public static final int x596 = 0x7f080374;
        @DimenRes
        public static final int x597 = 0x7f080375;
        @DimenRes
        public static final int x598 = 0x7f080376;
        @DimenRes
        public static final int x599 = 0x7f080377;
        /**
         * x6 sits between x599 (0x7f080377) and x60 (0x7f080379) because of string order. All
         * single-digit and two-digit names are scattered through the list this way.
         */
        @DimenRes
        public static final int x6 = 0x7f080378;
        @DimenRes
        public static final int x60 = 0x7f080379;
        @DimenRes
        public static final int x600 = 0x7f08037a;
        @DimenRes
        public static final int x601 = 0x7f08037b;
        @DimenRes
        public static final int x602 = 0x7f08037c;
        @DimenRes
        public static final int x603 = 0x7f08037d;
        @DimenRes
        public static final int x604 = 0x7f08037e;
        @DimenRes
        public static final int x605 = 0x7f08037f;
        @DimenRes
        public static final int x606 = 0x7f080380;
        @DimenRes
        public static final int x607 = 0x7f080381;
        @DimenRes
        public static final int x608 = 0x7f080382;
        @DimenRes
        public static final int x609 = 0x7f080383;
        @DimenRes
        public static final int x61 = 0x7f080384;
        @DimenRes
        public static final int x610 = 0x7f080385;
        @DimenRes
        public static final int x611 = 0x7f080386;
        @DimenRes
        public static final int x612 = 0x7f080387;
        @DimenRes
        public static final int x613 = 0x7f080388;
        @DimenRes
        public static final int x614 = 0x7f080389;
        @DimenRes
        public static final int x615 = 0x7f08038a;
        @DimenRes
        public static final int x616 = 0x7f08038b;
        @DimenRes
        public static final int x617 = 0x7f08038c;
        @DimenRes
        public static final int x618 = 0x7f08038d;
        @DimenRes
        public static final int x619 = 0x7f08038e;
        @DimenRes
        public static final int x62 = 0x7f08038f;
        @DimenRes
        public static final int x620 = 0x7f080390;
        @DimenRes
        public static final int x621 = 0x7f080391;
        @DimenRes
        public static final int x622 = 0x7f080392;
        @DimenRes
        public static final int x623 = 0x7f080393;
        @DimenRes
        public static final int x624 = 0x7f080394;
        @DimenRes
        public static final int x625 = 0x7f080395;
        @DimenRes
        public static final int x626 = 0x7f080396;
        @DimenRes
        public static final int x627 = 0x7f080397;
        @DimenRes
        public static final int x628 = 0x7f080398;
        @DimenRes
        public static final int x629 = 0x7f080399;
        @DimenRes
        public static final int x63 = 0x7f08039a;
        @DimenRes
        public static final int x630 = 0x7f08039b;
        @DimenRes
        public static final int x631 = 0x7f08039c;
        @DimenRes
        public static final int x632 = 0x7f08039d;
        @DimenRes
        public static final int x633 = 0x7f08039e;
        @DimenRes
        public static final int x634 = 0x7f08039f;
        @DimenRes
        public static final int x635 = 0x7f0803a0;
        @DimenRes
        public static final int x636 = 0x7f0803a1;
        @DimenRes
        public static final int x637 = 0x7f0803a2;
        @DimenRes
        public static final int x638 = 0x7f0803a3;
        @DimenRes
        public static final int x639 = 0x7f0803a4;
        @DimenRes
        public static final int x64 = 0x7f0803a5;
        @DimenRes
        public static final int x640 = 0x7f0803a6;
        @DimenRes
        public static final int x641 = 0x7f0803a7;
        @DimenRes
        public static final int x642 = 0x7f0803a8;
        @DimenRes
        public static final int x643 = 0x7f0803a9;
        @DimenRes
        public static final int x644 = 0x7f0803aa;
        @DimenRes
        public static final int x645 = 0x7f0803ab;
        @DimenRes
        public static final int x646 = 0x7f0803ac;
        @DimenRes
        public static final int x647 = 0x7f0803ad;
        @DimenRes
        public static final int x648 = 0x7f0803ae;
        @DimenRes
        public static final int x649 = 0x7f0803af;
        @DimenRes
        public static final int x65 = 0x7f0803b0;
        @DimenRes
        public static final int x650 = 0x7f0803b1;
        @DimenRes
        public static final int x651 = 0x7f0803b2;
        @DimenRes
        public static final int x652 = 0x7f0803b3;
        @DimenRes
        public static final int x653 = 0x7f0803b4;
        @DimenRes
        public static final int x654 = 0x7f0803b5;
        @DimenRes
        public static final int x655 = 0x7f0803b6;
        @DimenRes
        public static final int x656 = 0x7f0803b7;
        @DimenRes
        public static final int x657 = 0x7f0803b8;
        @DimenRes
        public static final int x658 = 0x7f0803b9;
        @DimenRes
        public static final int x659 = 0x7f0803ba;
        @DimenRes
        public static final int x66 = 0x7f0803bb;
        @DimenRes
        public static final int x660 = 0x7f0803bc;
        @DimenRes
        public static final int x661 = 0x7f0803bd;
        @DimenRes
        public static final int x662 = 0x7f0803be;
        @DimenRes
        public static final int x663 = 0x7f0803bf;
        @DimenRes
        public static final int x664 = 0x7f0803c0;
        @DimenRes
        public static final int x665 = 0x7f0803c1;
        @DimenRes
        public static final int x666 = 0x7f0803c2;
        @DimenRes
        public static final int x667 = 0x7f0803c3;
        @DimenRes
        public static final int x668 = 0x7f0803c4;
        @DimenRes
        public static final int x669 = 0x7f0803c5;
        @DimenRes
        public static final int x67 = 0x7f0803c6;
        @DimenRes
        public static final int x670 = 0x7f0803c7;
        @DimenRes
        public static final int x671 = 0x7f0803c8;
        @DimenRes
        public static final int x672 = 0x7f0803c9;
        @DimenRes
        public static final int x673 = 0x7f0803ca;
        @DimenRes
        public static final int x674 = 0x7f0803cb;
        @DimenRes
        public static final int x675 = 0x7f0803cc;
        @DimenRes
        public static final int x676 = 0x7f0803cd;
        @DimenRes
        public static final int x677 = 0x7f0803ce;
        @DimenRes
        public static final int x678 = 0x7f0803cf;
        @DimenRes
        public static final int x679 = 0x7f0803d0;
        @DimenRes
        public static final int x68 = 0x7f0803d1;
        @DimenRes
        public static final int x680 = 0x7f0803d2;
        @DimenRes
        public static final int x681 = 0x7f0803d3;
        @DimenRes
        public static final int x682 = 0x7f0803d4;
        @DimenRes
        public static final int x683 = 0x7f0803d5;
        @DimenRes
        public static final int x684 = 0x7f0803d6;
        @DimenRes
        public static final int x685 = 0x7f0803d7;
        @DimenRes
        public static final int x686 = 0x7f0803d8;
        @DimenRes
        public static final int x687 = 0x7f0803d9;
        @DimenRes
        public static final int x688 = 0x7f0803da;
        @DimenRes
        public static final int x689 = 0x7f0803db;
        @DimenRes
        public static final int x69 = 0x7f0803dc;
        @DimenRes
        public static final int x690 = 0x7f0803dd;
        @DimenRes
        public static final int x691 = 0x7f0803de;
        @DimenRes
        public static final int x692 = 0x7f0803df;
        @DimenRes
        public static final int x693 = 0x7f0803e0;
        @DimenRes
        public static final int x694 = 0x7f0803e1;
        @DimenRes
        public static final int x695 = 0x7f0803e2;
        @DimenRes
        public static final int x696 = 0x7f0803e3;
        @DimenRes
        public static final int x697 = 0x7f0803e4;
        @DimenRes
        public static final int x698 = 0x7f0803e5;
        @DimenRes
        public static final int x699 = 0x7f0803e6;
        /**
         * x7 follows x699 (0x7f0803e6) at 0x7f0803e7, the same string-order rule as x6.
         */
        @DimenRes
        public static final int x7 = 0x7f0803e7;
        @DimenRes
        public static final int x70 = 0x7f0803e8;
        @DimenRes
        public static final int x700 = 0x7f0803e9;
        @DimenRes
        public static final int x701 = 0x7f0803ea;
        @DimenRes
        public static final int x702 = 0x7f0803eb;
        @DimenRes
        public static final int x703 = 0x7f0803ec;
        @DimenRes
        public static final int x704 = 0x7f0803ed;
        @DimenRes
        public static final int x705 = 0x7f0803ee;
        @DimenRes
        public static final int x706 = 0x7f0803ef;
        @DimenRes
        public static final int x707 = 0x7f0803f0;
        @DimenRes
        public static final int x708 = 0x7f0803f1;
        @DimenRes
        public static final int x709 = 0x7f0803f2;
        @DimenRes
        public static final int x71 = 0x7f0803f3;
        @DimenRes
        public static final int x710 = 0x7f0803f4;
        @DimenRes
        public static final int x711 = 0x7f0803f5;
        @DimenRes
        public static final int x712 = 0x7f0803f6;
        @DimenRes
        public static final int x713 = 0x7f0803f7;
        @DimenRes
        public static final int x714 = 0x7f0803f8;
        @DimenRes
        public static final int x715 = 0x7f0803f9;
        @DimenRes
        public static final int x716 = 0x7f0803fa;
        @DimenRes
        public static final int x717 = 0x7f0803fb;
        @DimenRes
        public static final int x718 = 0x7f0803fc;
        @DimenRes
        public static final int x719 = 0x7f0803fd;
        @DimenRes
        public static final int x72 = 0x7f0803fe;
        /**
         * x720 (0x7f0803ff) is the last three-digit x name. x73 comes next at 0x7f080400, where
         * the entry index crosses from 1023 to 1024.
         */
        @DimenRes
        public static final int x720 = 0x7f0803ff;
        @DimenRes
        public static final int x73 = 0x7f080400;
        @DimenRes
        public static final int x74 = 0x7f080401;
        @DimenRes
        public static final int x75 = 0x7f080402;
        @DimenRes
        public static final int x76 = 0x7f080403;
        @DimenRes
        public static final int x77 = 0x7f080404;
        @DimenRes
        public static final int x78 = 0x7f080405;
        @DimenRes
        public static final int x79 = 0x7f080406;
        /**
         * x8 follows x79 (0x7f080406) and precedes x80 (0x7f080408). It is again placed by string
         * order, not by numeric value.
         */
        @DimenRes
        public static final int x8 = 0x7f080407;
        @DimenRes
        public static final int x80 = 0x7f080408;
        @DimenRes
        public static final int x81 = 0x7f080409;
        @DimenRes
        public static final int x82 = 0x7f08040a;
        @DimenRes
        public static final int x83 = 0x7f08040b;
        @DimenRes
        public static final int x84 = 0x7f08040c;
        @DimenRes
        public static final int x85 = 0x7f08040d;
        @DimenRes
        public static final int x86 = 0x7f08040e;
        @DimenRes
        public static final int x87 = 0x7f08040f;
        @DimenRes
        public static final int x88 = 0x7f080410;
        @DimenRes
        public static final int x89 = 0x7f080411;
        /**
         * x9 at 0x7f080412 follows x89 and precedes x90. It is the last single-digit x name before
         * the two-digit run to x99.
         */
        @DimenRes
        public static final int x9 = 0x7f080412;
        @DimenRes
        public static final int x90 = 0x7f080413;
        @DimenRes
        public static final int x91 = 0x7f080414;
        @DimenRes
        public static final int x92 = 0x7f080415;
        @DimenRes
        public static final int x93 = 0x7f080416;
        @DimenRes
        public static final int x94 = 0x7f080417;
        @DimenRes
        public static final int x95 = 0x7f080418;
        @DimenRes
        public static final int x96 = 0x7f080419;
        @DimenRes
        public static final int x97 = 0x7f08041a;
        @DimenRes
        public static final int x98 = 0x7f08041b;
        /**
         * x99 (0x7f08041c) is the last x entry. Every y name sorts after every x name, so the y
         * entries continue the same counter with no break.
         */
        @DimenRes
        public static final int x99 = 0x7f08041c;
        /**
         * The underscore is part of the name, and "y0_5" sorts before "y1" because '0' comes
         * before '1'. Its ID, 0x7f08041d, is x99's plus one.
         */
        @DimenRes
        public static final int y0_5 = 0x7f08041d;
        /**
         * y1 at 0x7f08041e starts a run where four-digit names like y1000 through y1099 come
         * before y11. Each of those names shares the "y10" prefix.
         */
        @DimenRes
        public static final int y1 = 0x7f08041e;
        @DimenRes
        public static final int y10 = 0x7f08041f;
        /**
         * y100 (0x7f080420) is followed by y1000 (0x7f080421), not y101. A name that is a prefix
         * of another sorts first, then the longer names that extend it.
         */
        @DimenRes
        public static final int y100 = 0x7f080420;
        /**
         * From y1000 to y1099 the IDs run 0x7f080421 to 0x7f08048d. That range covers 0x48d -
         * 0x421 + 1 = 109 entries, because y101 through y109 are interleaved among them.
         */
        @DimenRes
        public static final int y1000 = 0x7f080421;
        @DimenRes
        public static final int y1001 = 0x7f080422;
        @DimenRes
        public static final int y1002 = 0x7f080423;
        @DimenRes
        public static final int y1003 = 0x7f080424;
        @DimenRes
        public static final int y1004 = 0x7f080425;
        @DimenRes
        public static final int y1005 = 0x7f080426;
        @DimenRes
        public static final int y1006 = 0x7f080427;
        @DimenRes
        public static final int y1007 = 0x7f080428;
        @DimenRes
        public static final int y1008 = 0x7f080429;
        @DimenRes
        public static final int y1009 = 0x7f08042a;
        /**
         * y101 (0x7f08042b) falls between y1009 and y1010, since "y101" is a prefix of "y1010".
         */
        @DimenRes
        public static final int y101 = 0x7f08042b;
        @DimenRes
        public static final int y1010 = 0x7f08042c;
        @DimenRes
        public static final int y1011 = 0x7f08042d;
        @DimenRes
        public static final int y1012 = 0x7f08042e;
        @DimenRes
        public static final int y1013 = 0x7f08042f;
        @DimenRes
        public static final int y1014 = 0x7f080430;
        @DimenRes
        public static final int y1015 = 0x7f080431;
        @DimenRes
        public static final int y1016 = 0x7f080432;
        @DimenRes
        public static final int y1017 = 0x7f080433;
        @DimenRes
        public static final int y1018 = 0x7f080434;
        @DimenRes
        public static final int y1019 = 0x7f080435;
        @DimenRes
        public static final int y102 = 0x7f080436;
        @DimenRes
        public static final int y1020 = 0x7f080437;
        @DimenRes
        public static final int y1021 = 0x7f080438;
        @DimenRes
        public static final int y1022 = 0x7f080439;
        @DimenRes
        public static final int y1023 = 0x7f08043a;
        @DimenRes
        public static final int y1024 = 0x7f08043b;
        @DimenRes
        public static final int y1025 = 0x7f08043c;
        @DimenRes
        public static final int y1026 = 0x7f08043d;
        @DimenRes
        public static final int y1027 = 0x7f08043e;
        @DimenRes
        public static final int y1028 = 0x7f08043f;
        @DimenRes
        public static final int y1029 = 0x7f080440;
        @DimenRes
        public static final int y103 = 0x7f080441;
        @DimenRes
        public static final int y1030 = 0x7f080442;
        @DimenRes
        public static final int y1031 = 0x7f080443;
        @DimenRes
        public static final int y1032 = 0x7f080444;
        @DimenRes
        public static final int y1033 = 0x7f080445;
        @DimenRes
        public static final int y1034 = 0x7f080446;
        @DimenRes
        public static final int y1035 = 0x7f080447;
        @DimenRes
        public static final int y1036 = 0x7f080448;
        @DimenRes
        public static final int y1037 = 0x7f080449;
        @DimenRes
        public static final int y1038 = 0x7f08044a;
        @DimenRes
        public static final int y1039 = 0x7f08044b;
        @DimenRes
        public static final int y104 = 0x7f08044c;
        @DimenRes
        public static final int y1040 = 0x7f08044d;
        @DimenRes
        public static final int y1041 = 0x7f08044e;
        @DimenRes
        public static final int y1042 = 0x7f08044f;
        @DimenRes
        public static final int y1043 = 0x7f080450;
        @DimenRes
        public static final int y1044 = 0x7f080451;
        @DimenRes
        public static final int y1045 = 0x7f080452;
        @DimenRes
        public static final int y1046 = 0x7f080453;
        @DimenRes
        public static final int y1047 = 0x7f080454;
        @DimenRes
        public static final int y1048 = 0x7f080455;
        @DimenRes
        public static final int y1049 = 0x7f080456;
        @DimenRes
        public static final int y105 = 0x7f080457;
        @DimenRes
        public static final int y1050 = 0x7f080458;
        @DimenRes
        public static final int y1051 = 0x7f080459;
        @DimenRes
        public static final int y1052 = 0x7f08045a;
        @DimenRes
        public static final int y1053 = 0x7f08045b;
        @DimenRes
        public static final int y1054 = 0x7f08045c;
        @DimenRes
        public static final int y1055 = 0x7f08045d;
        @DimenRes
        public static final int y1056 = 0x7f08045e;
        @DimenRes
        public static final int y1057 = 0x7f08045f;
        @DimenRes
        public static final int y1058 = 0x7f080460;
        @DimenRes
        public static final int y1059 = 0x7f080461;
        @DimenRes
        public static final int y106 = 0x7f080462;
        @DimenRes
        public static final int y1060 = 0x7f080463;
        @DimenRes
        public static final int y1061 = 0x7f080464;
        @DimenRes
        public static final int y1062 = 0x7f080465;
        @DimenRes
        public static final int y1063 = 0x7f080466;
        @DimenRes
        public static final int y1064 = 0x7f080467;
        @DimenRes
        public static final int y1065 = 0x7f080468;
        @DimenRes
        public static final int y1066 = 0x7f080469;
        @DimenRes
        public static final int y1067 = 0x7f08046a;
        @DimenRes
        public static final int y1068 = 0x7f08046b;
        @DimenRes
        public static final int y1069 = 0x7f08046c;
        @DimenRes
        public static final int y107 = 0x7f08046d;
        @DimenRes
        public static final int y1070 = 0x7f08046e;
        @DimenRes
        public static final int y1071 = 0x7f08046f;
        @DimenRes
        public static final int y1072 = 0x7f080470;
        @DimenRes
        public static final int y1073 = 0x7f080471;
        @DimenRes
        public static final int y1074 = 0x7f080472;
        @DimenRes
        public static final int y1075 = 0x7f080473;
        @DimenRes
        public static final int y1076 = 0x7f080474;
        @DimenRes
        public static final int y1077 = 0x7f080475;
        @DimenRes
        public static final int y1078 = 0x7f080476;
        @DimenRes
        public static final int y1079 = 0x7f080477;
        @DimenRes
        public static final int y108 = 0x7f080478;
        @DimenRes
        public static final int y1080 = 0x7f080479;
        @DimenRes
        public static final int y1081 = 0x7f08047a;
        @DimenRes
        public static final int y1082 = 0x7f08047b;
        @DimenRes
        public static final int y1083 = 0x7f08047c;
        @DimenRes
        public static final int y1084 = 0x7f08047d;
        @DimenRes
        public static final int y1085 = 0x7f08047e;
        @DimenRes
        public static final int y1086 = 0x7f08047f;
        @DimenRes
        public static final int y1087 = 0x7f080480;
        @DimenRes
        public static final int y1088 = 0x7f080481;
        @DimenRes
        public static final int y1089 = 0x7f080482;
        @DimenRes
        public static final int y109 = 0x7f080483;
        @DimenRes
        public static final int y1090 = 0x7f080484;
        @DimenRes
        public static final int y1091 = 0x7f080485;
        @DimenRes
        public static final int y1092 = 0x7f080486;
        @DimenRes
        public static final int y1093 = 0x7f080487;
        @DimenRes
        public static final int y1094 = 0x7f080488;
        @DimenRes
        public static final int y1095 = 0x7f080489;
        @DimenRes
        public static final int y1096 = 0x7f08048a;
        @DimenRes
        public static final int y1097 = 0x7f08048b;
        @DimenRes
        public static final int y1098 = 0x7f08048c;
        @DimenRes
        public static final int y1099 = 0x7f08048d;
        /**
         * y11 at 0x7f08048e comes only after every name starting with "y10". That is why it lands
         * 112 entries after y1 (0x48e - 0x41e = 0x70 = 112).
         */
        @DimenRes
        public static final int y11 = 0x7f08048e;
        /**
         * y110 (0x7f08048f) is the last field here, at entry index 0x48f, which is 1167. Any name
         * added earlier in string order would raise its ID.
         */
        @DimenRes
        public static final int y110 = 0x7f08048f;
    }
}
