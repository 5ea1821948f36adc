/*
 * Models the home page header as six lists of small read-only nested types: hot brands, opposition
 * entries, filter groups, tabs, treasure-box icons and worth-to-buy cards. Nothing in these
 * classes assigns the private fields, so values arrive only through reflection, as a JSON mapper
 * sets them, and a list absent from the input stays null, so callers check before iterating.
 * PriceReduceListBean is declared here but held by HomePriceReduceBean, not by this class.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class HomeHeaderBean {
    private List<HotMasterBean> hotMaster;
    private List<OppositionsBean> oppositions;
    private List<SelectConditionsBean> selectConditions;
    private List<TabListBean> tabList;
    private List<TreasureBoxBean> treasureBox;
    private List<WorthToBuyBean> worthToBuy;

    public List<HotMasterBean> getHotMaster() {
        return hotMaster;
    }

    public List<OppositionsBean> getOppositions() {
        return oppositions;
    }

    public List<SelectConditionsBean> getSelectConditions() {
        return selectConditions;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public List<TreasureBoxBean> getTreasureBox() {
        return treasureBox;
    }

    public List<WorthToBuyBean> getWorthToBuy() {
        return worthToBuy;
    }

    /**
     * One brand entry: a numeric masterId plus the name and image shown; a separate type from
     * NewCarHomePage.HotMasterBean despite matching fields, so an import must name the right one.
     */
    public static class HotMasterBean {
        private String image;
        private int masterId;
        private String masterName;

        public String getImage() {
            return image;
        }

        public int getMasterId() {
            return masterId;
        }

        public String getMasterName() {
            return masterName;
        }
    }

    /**
     * Wrapper whose only content is a list of price cut entries; HomePriceReduceBean holds a list
     * of these, which gives a list of lists.
     */
    public static class PriceReduceListBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One series with a price cut: csId is numeric, while dealerCount, dealerPrice and
         * declineRatio arrive as text, so any sort or sum must parse them first and cope with a
         * null or non-numeric value.
         */
        public static class ListBean {
            private String carInfo;
            private int csId;
            private String csShowName;
            private String dealerCount;
            private String dealerPrice;
            private String declineRatio;
            private String image;
            private String remark;

            public String getCarInfo() {
                return carInfo;
            }

            public int getCsId() {
                return csId;
            }

            public String getCsShowName() {
                return csShowName;
            }

            public String getDealerCount() {
                return dealerCount;
            }

            public String getDealerPrice() {
                return dealerPrice;
            }

            public String getDeclineRatio() {
                return declineRatio;
            }

            public String getImage() {
                return image;
            }

            public String getRemark() {
                return remark;
            }
        }
    }

    /**
     * A card with title, subTitle and image text plus a target url string.
     */
    public static class WorthToBuyBean {
        private String image;
        private String subTitle;
        private String title;
        private String url;

        public String getImage() {
            return image;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A filter group: id and title name the group, and conditions lists its choices, each a title
     * paired with a value string.
     */
    public static class SelectConditionsBean {
        private List<ConditionsBean> conditions;
        private int id;
        private String title;

        public List<ConditionsBean> getConditions() {
            return conditions;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public static class ConditionsBean {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * An entry with id, title, image and url; all four fields are private and exposed only through
     * getters.
     */
    public static class OppositionsBean {
        private int id;
        private String image;
        private String title;
        private String url;

        public OppositionsBean(String image, String url) {
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A tab: newCount is an int that reads 0 when absent, and updateTime is kept as text, not as a
     * parsed time.
     */
    public static class TabListBean {
        private int newCount;
        private String title;
        private String updateTime;

        public int getNewCount() {
            return newCount;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }

    /**
     * An icon entry: name and image for display plus a schema string naming its target.
     */
    public static class TreasureBoxBean {
        private String image;
        private String name;
        private String schema;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getSchema() {
            return schema;
        }
    }
}
