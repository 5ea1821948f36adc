package com.ralvadex.news.model;

import java.util.List;

// news1-shell
public class StarLevelBean {
    public List labels;
    public int star;

}
