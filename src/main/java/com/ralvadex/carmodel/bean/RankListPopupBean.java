/*
 * Holds the option list of a popup together with the chosen position select, both readable and
 * writable. Each PopupBean is built from a key and a value that have no setters afterward. It also
 * carries a selected flag written through setSelected.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class RankListPopupBean {
    private List<PopupBean> list;
    /**
     * setSelect stores any int; nothing here checks it against the size of list.
     */
    private int select;

    public List<PopupBean> getList() {
        return list;
    }

    public int getSelect() {
        return select;
    }

    public void setList(List<PopupBean> list) {
        this.list = list;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public static class PopupBean {
        private String key;
        private String value;
        /**
         * Written through setSelected; this class has no getter for it.
         */
        private boolean selected;

        public PopupBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
