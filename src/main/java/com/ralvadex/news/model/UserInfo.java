package com.ralvadex.news.model;

import java.io.Serializable;

/**
 * The author or user shown on a news item: id, names, avatar, whether the signed-in user follows
 * them (followType 1) and their roles (author, organisation, self-media account, car owner).
 */
public class UserInfo implements Serializable {

    public int uid;
    public String username;
    public String showname;
    public String avatarpath;
    public int followType;
    public int followtype;
    public Role roles;

    /** The roles of a user; state 1 marks a role the user holds. */
    public static class Role implements Serializable {
        public RoleState yicheauthor;
        public RoleState organization;
        public RoleState yicheaccount;
        public CarIdentification caridentification;

        /** A car-owner identification: the user's verified car. */
        public static class CarIdentification implements Serializable {
            public int state;
            public Defaultcar defaultcar;
        }

        /** The car a car owner has verified. */
        public static class Defaultcar implements Serializable {
            public int masterbrandid;
            public int serialid;
            public String serialname;
        }
    }

    /** One role: whether it is held (state 1) and its description. */
    public static class RoleState implements Serializable {
        public int state;
        public String description;
    }
}
