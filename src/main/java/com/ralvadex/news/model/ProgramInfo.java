package com.ralvadex.news.model;

import java.util.List;

/** A column programme's header: name, cover, its authors, whether the user follows it, share. */
public class ProgramInfo {
    public int subscribeState;
    public ShareData shareData;
    public String name;
    public String id;
    public String cover;
    public List<UserInfo> userList;

}
