/*
 * Describes one coin mall product: id, type, name, coin count, cover picture and name-only labels.
 */
package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * A product of the coin mall.
 */
public class ProductItem {
    public int id;
    public int productItemType;
    public String name;
    public int coins;
    public String cover;
    public List<Label> labels;

    public static class Label {
        public String name;
    }
}
