package com.ralvadex.news.model;

import java.util.List;

/** A page of albums related to one (the related-albums page's grid). */
public class AlbumNews {
    public List<News> list;
}
