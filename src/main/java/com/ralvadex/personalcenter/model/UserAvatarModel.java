package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * The avatar pictures of a user (the full-size one first).
 */
public class UserAvatarModel {
    public List<String> imgs;
}
