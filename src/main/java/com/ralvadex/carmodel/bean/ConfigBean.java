/*
 * Models pages of configuration filters. A ConfigBean pairs a page number with a list of
 * CarOptionBean groups. Each group carries a key, tip, single-choice flag, split string and more
 * flag, plus its CarOptionDetailBean choices, and each choice can nest further choices in
 * detailList. All fields are public and the constructors only copy arguments into them; the
 * no-argument constructors leave lists null and flags false.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ConfigBean {

    /**
     * Stores the given list itself rather than a copy, so later changes to the caller's list show
     * through optionList.
     */
    public ConfigBean(int page, List<CarOptionBean> optionList) {

        this.page = page;
        this.optionList = optionList;
    }

    public ConfigBean() {

    }

    public int page;  //车型页码(相对于所用车型)
    public List<CarOptionBean> optionList;

    public static class CarOptionBean {

        public CarOptionBean(String key, String tip, boolean isOnly, String spliteStr, boolean inMore,
                             List<CarOptionDetailBean> optionDetailBeans) {

            this.key = key;
            this.tip = tip;
            this.isOnly = isOnly;  // 是否为单选项
            this.spliteStr = spliteStr; // 获取的选项的分割字符号
            this.inMore = inMore;
            this.optionDetailBeans = optionDetailBeans;
        }

        public CarOptionBean() {

        }

        public String key;
        public String tip;
        public boolean isOnly;
        public String spliteStr;
        public boolean inMore;

        public List<CarOptionDetailBean> optionDetailBeans;

    }

    public static class CarOptionDetailBean {
        /**
         * This constructor does not set isAll or detailList, so after it they stay false and null
         * until assigned directly.
         */
        public CarOptionDetailBean(String value, String tip, String logoUrl, String initial, String tipAll,
                                   boolean isSetelect, boolean other, int le) {

            this.value = value;
            this.tip = tip;
            this.logoUrl = logoUrl;
            this.initial = initial;
            this.tipAll = tipAll;
            this.isSetelect = isSetelect;
            this.other = other;
            this.le = le;
        }

        /** The option's own sub-options (the configuration detail popup lists them). */
        public List<CarOptionDetailBean> detailList;

        public CarOptionDetailBean() {

        }

        public String value;
        public String tip;
        public String logoUrl;
        public String initial;
        public String tipAll;
        public boolean isSetelect;
        /** The "all" entry (selecting it selects every option). */
        public boolean isAll;
        public boolean other;
        public int le;

    }
}
