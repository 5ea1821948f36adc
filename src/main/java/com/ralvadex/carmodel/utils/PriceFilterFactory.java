/*
 * Builds a two-level price filter tree. The root option is "no price limit", with range "0-9999",
 * and it starts selected. Its eight unselected children are brackets whose range strings repeat
 * the figures in their 万 labels as "low-high". Each call creates new objects, so callers can
 * change the selection flags without affecting one another.
 */
package com.ralvadex.carmodel.utils;

import java.util.ArrayList;
import java.util.List;

public class PriceFilterFactory {
    public static PriceOption createPriceFilter() {
        PriceOption priceFilter =  new PriceOption("不限价格", "0-9999", true);
        priceFilter.children = new ArrayList<>();
        priceFilter.children.add(new PriceOption("5万以下", "0-5", false));
        priceFilter.children.add(new PriceOption("5-8万", "5-8", false));
        priceFilter.children.add(new PriceOption("8-12万", "8-12", false));
        priceFilter.children.add(new PriceOption("12-18万", "12-18", false));
        priceFilter.children.add(new PriceOption("18-25万", "18-25", false));
        priceFilter.children.add(new PriceOption("25-40万", "25-40", false));
        priceFilter.children.add(new PriceOption("40-80万", "40-80", false));
        priceFilter.children.add(new PriceOption("80万以上", "80-9999", false));
        return priceFilter;
    }

    public static List loadDefaultList() {
        return null;
    }

    public static List loadOptionalList() {
        return null;
    }

    public static List loadExtraList() {
        return null;
    }
    public static class Placeholder {
    }

    public static class PriceOption {
        /**
         * Every option carries the kind "p".
         */
        public String kind = "p";
        public String label;
        public boolean selected;
        public String range;
        /**
         * Stays null unless assigned; only the root gets children here.
         */
        public List<PriceOption> children;

        public PriceOption(String label, String range, boolean selected) {
            this.label = label;
            this.range = range;
            this.selected = selected;
        }
    }
}
