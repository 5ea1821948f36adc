package com.ralvadex.news.model;

import java.util.List;

/** One star level of a rating: the star and the labels that go with it (also the user's own rating). */
public class StarLevelBean {
    public List<String> labels;
    public int star;

}
