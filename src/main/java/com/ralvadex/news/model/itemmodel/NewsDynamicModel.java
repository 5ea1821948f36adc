package com.ralvadex.news.model.itemmodel;

// news1-shell
public class NewsDynamicModel {
    public boolean favorited;
    public int ups;
    public boolean voteUp;
    public boolean voteDown;
    public boolean programSubscribed;
    public int downs;
    public boolean followed;
    public int comments;
    public int pvs;


    public static class Msg {
    public String userLogoPath;
    public String msg;

    }
}
