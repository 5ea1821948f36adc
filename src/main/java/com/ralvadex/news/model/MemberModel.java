package com.ralvadex.news.model;

import java.util.List;

/** A page of an institution's member authors. */
public class MemberModel {
    public List<MemberList> list;


    public static class MemberList {
    public int isfollow;
    public String avatar;
    public String showName;
    public int userId;

    }
}
