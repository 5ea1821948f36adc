package com.ralvadex.news.model.itemmodel;

/** The reader's state of an article or video: counts, praise, collect and follow marks, and chat lines. */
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
