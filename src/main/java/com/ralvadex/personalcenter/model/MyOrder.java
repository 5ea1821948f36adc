package com.ralvadex.personalcenter.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order tabs of the user's orders page.
 */
public class MyOrder {
    public ArrayList<OrderItem> orderTabs;

    /**
     * An order kind: its tab title (subtitle first), page link and icon, and how many orders are still open.
     */
    public static class OrderItem implements Serializable {
        public int id;
        public int tab;
        public String title;
        public String subtitle;
        public String url;
        public String urlschema;
        public String icon;
        public String button;
        public int incompleteCount;

        public String getTitle() {
            return title;
        }

        public String getUrlschema() {
            return urlschema;
        }

        public String getIcon() {
            return icon;
        }

        public String getButton() {
            return button;
        }
    }
}
