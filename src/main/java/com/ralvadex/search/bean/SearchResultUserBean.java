package com.ralvadex.search.bean;

/**
 * A user found for the keyword, with follow state and counts. followType 1 followed, 0 not;
 * isFlag, singleState and isAddAnimation are the list's own marks for the follow button.
 */
public class SearchResultUserBean extends ExposureItem {
    public int uid;
    public String showname;
    public String avatarpath;
    public int fanscount;
    public int opusCount;
    public int followType;
    public int isAddAnimation;
    public int singleState;
    public int isFlag;
    public Roles roles;

    public int getUid() {
        return uid;
    }

    @Override
    public String getId() {
        return String.valueOf(uid);
    }

    @Override
    public String getTitle() {
        return showname;
    }

    @Override
    public int getItemType() {
        return 10004;
    }

    /**
     * The user's verified roles.
     */
    public static class Roles {
        public Role yicheaccount;
        public Role organization;
    }

    /**
     * A role; state 1 when it is granted.
     */
    public static class Role {
        public int state;
    }
}
