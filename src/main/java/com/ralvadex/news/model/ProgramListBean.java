package com.ralvadex.news.model;

import java.util.List;

/** A column programme of the column tab's strip (id -1111: the column list entry). */
public class ProgramListBean {
    public int id;
    public String cover;
    public String name;
    public List<UserInfo> userList;
    public String columnId;

}
