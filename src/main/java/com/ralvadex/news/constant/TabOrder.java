/*
 * Defines integer tab ids and an enum of news channel tabs. Each enum entry carries a display
 * label, a tab id taken from the constants, a weight, a string value and a flag saying whether it
 * starts among the user's channels. Tabs with their own id are told apart by that id. The several
 * entries that share TAB_ORDER_9 can only be told apart by their string value.
 */
package com.ralvadex.news.constant;

public class TabOrder {
    public static final int TAB_ORDER_0 = 0, TAB_ORDER_1 = 1, TAB_ORDER_2 = 2,
            TAB_ORDER_3 = 3, TAB_ORDER_4 = 4, TAB_ORDER_5 = 5;
    public static final int TAB_ORDER_6 = 6, TAB_ORDER_7 = 7, TAB_ORDER_8 = 8,
            TAB_ORDER_9 = 9, TAB_ORDER_10 = 10, TAB_ORDER_11 = 11;
    public static final int TAB_ORDER_12 = 12, TAB_ORDER_13 = 13, TAB_ORDER_14 = 14,
            TAB_ORDER_15 = 15, TAB_ORDER_16 = 16, TAB_ORDER_17 = 17;
    /**
     * Both constants equal 18, so a lookup by id cannot tell these two apart.
     */
    public static final int TAB_ORDER_18A = 18, TAB_ORDER_18B = 18;

    public static final String MAIN_NEWS_TAB_URI = "demo.sampleapp://sample.example/main?tab=news&id=11";

    /**
     * Only TuiJian has weight 1; every other entry has 0. The first six entries are flagged as the
     * user's channels.
     */
    public enum Order {
        TuiJian("推荐", TAB_ORDER_0, 1, "", true),
        JingPin("精品", TAB_ORDER_13, 0, "", true),
        ShiPin("视频", TAB_ORDER_1, 0, "", true),
        ZhiBo("直播", TAB_ORDER_17, 0, "", true),
        XiaoShiPin("小视频", TAB_ORDER_2, 0, "", true),
        XinChe("上市新车", TAB_ORDER_3, 0, "", true),
        WenDa("问答", TAB_ORDER_16, 0, "", false),
        /**
         * These entries share id TAB_ORDER_9 and differ only in value, so code that needs one of
         * them must compare the value as well as the id.
         */
        LanmuNvshen("女神撩车", TAB_ORDER_9, 0, "24", false),
        LanmuYangye("养车宝典", TAB_ORDER_9, 0, "45", false),
        LanmuTaoche("淘车部落", TAB_ORDER_9, 0, "31", false),
        LanmuWanzhang("玩转改装", TAB_ORDER_9, 0, "52", false),
        LanmuYuewan("越玩越野", TAB_ORDER_9, 0, "59", false),
        YuanChuang("原创", TAB_ORDER_4, 0, "", false),
        LanmuYiqilaidian("易起来电", TAB_ORDER_9, 0, "38", false),
        XinNengYuan("易车号", TAB_ORDER_5, 0, "", false);

        private String name;
        private int id;
        private int weight;
        private String value;
        /**
         * True for entries that start in the user's channel list, false for the rest.
         */
        private boolean isMyChannel;

        Order(String name, int id, int weight, String value, boolean isMyChannel) {
            this.name = name;
            this.id = id;
            this.weight = weight;
            this.value = value;
            this.isMyChannel = isMyChannel;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getWeight() {
            return weight;
        }

        public String getValue() {
            return value;
        }

        public boolean isMyChannel() {
            return isMyChannel;
        }
    }
}
