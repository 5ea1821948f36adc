package com.ralvadex.news.model.cardmodel;

import java.util.List;

/** One entry of an ordered-list card: its number and the cards it holds. */
public class CardOrderedListData {
    public String id;
    public List<Card> content;
}
