package com.ralvadex.news.model;

/**
 * The floating ball of the news home page: its image, the page it opens and its kind ("2" is the
 * red-packet rain ball, which shows a countdown).
 */
public class NewsHomeAdBallBean {
    public String url;
    public String image;
    public String type;
}
