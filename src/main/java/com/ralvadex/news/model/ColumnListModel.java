package com.ralvadex.news.model;

import java.util.List;

/**
 * One column (channel) and its programmes.
 */
public class ColumnListModel {
    public Channel channel;
    public List<ProgramListBean> programList;

    /** The column: its id and name. */
    public static class Channel {
        public String id;
        public String name;
    }

    /** A programme of the column: its cover, name and hosts. */
    public static class ProgramListBean {
        public String id;
        public String columnId;
        public String name;
        public String cover;
        public List<UserInfo> userList;
    }
}
