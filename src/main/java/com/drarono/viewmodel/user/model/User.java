package com.drarono.viewmodel.user.model;

import java.io.Serializable;

/**
 * A user as the servers send it with content (questions, answers, reviews, homepages): id, names, avatar, roles and whether the reader follows them (followType 0 no).
 */
public class User implements Serializable {
    public int uid;
    public String username;
    public String showname;
    public String avatarpath;
    public Roles roles;
    public int followType;
}
