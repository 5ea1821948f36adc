package com.ralvadex.shortvideo.model;

/**
 * A follow state as the modules tell each other (app event 1006): the user, 1 followed / 0 not,
 * and who sent it (isFlag 3: the short-video pages).
 */
public class InternationResultUserBean {
    public int uid;
    public int followType;
    public int isFlag;

    public int getUid() {
        return uid;
    }
}
