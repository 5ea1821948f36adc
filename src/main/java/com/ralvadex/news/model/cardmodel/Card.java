package com.ralvadex.news.model.cardmodel;

import java.util.List;

/**
 * One block of an article's body as the server sends it: its type (DetailContentParser.TYPE_*),
 * its text or image address in content, an image's size in style, and the data of the richer
 * blocks (table, video, ordered list, vote).
 */
public class Card {
    public int type;
    public String content;
    public List<CardVideo.StyleBean> style;
    public NewCardTable tableData;
    public CardVideo videoData;
    public List<CardOrderedListData> listData;
    public CardVote voteData;
    /** 1: the text is a text-link ad. */
    public int slpAd;
}
