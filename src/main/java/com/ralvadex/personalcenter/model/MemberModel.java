package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * The member authors of an institution, a page of them.
 */
public class MemberModel {
    public List<MemberList> memberList;
    public int total;

    /**
     * A member: id, avatar, name and whether the visitor follows them (isfollow 0 no).
     */
    public static class MemberList {
        public int userId;
        public String avatar;
        public String showName;
        public int isfollow;
        public int bigVType;
    }
}
