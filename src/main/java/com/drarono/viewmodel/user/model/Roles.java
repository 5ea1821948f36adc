package com.drarono.viewmodel.user.model;

import java.io.Serializable;

/**
 * A user's roles: each with a state (1 held) and a description; the car certification names the certified car; the community role the forum the user runs.
 */
public class Roles implements Serializable {
    public Role yicheauthor;
    public Role yicheaccount;
    public Role organization;
    public Role organizationauthor;
    public Role yicheorganization;
    public Role technician;
    public CarIdentification caridentification;
    public Community community;
    public Vip vip;

    /**
     * A role: state 1 held; extendinfo is JSON (ExtendInfo) for authors.
     */
    public static class Role implements Serializable {
        public int state;
        public String description;
        public String extendinfo;
    }

    /**
     * The car certification and the certified car.
     */
    public static class CarIdentification extends Role {
        public DefaultCar defaultcar;
    }

    public static class DefaultCar implements Serializable {
        public int masterbrandid;
        public int serialid;
        public String serialname;
    }

    /**
     * The forum role: its text, whether it opens the forum, the forum's name and whether the user moderates it.
     */
    public static class Community implements Serializable {
        public String description;
        public boolean viewFlag;
        public String showForumName;
        public String forumName;
        public boolean isModerator;
    }

    public static class Vip implements Serializable {
        public int type;
    }
}
