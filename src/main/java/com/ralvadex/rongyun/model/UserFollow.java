package com.ralvadex.rongyun.model;

import com.ralvadex.libcommon.model.user.UserMsg;

/**
 * A user the signed-in user follows, offered for adding to a group: the user, whether they were
 * added here (isAdd) and whether they can't be (error).
 */
public class UserFollow {
    public UserMsg user;
    public boolean isAdd;
    public boolean error;
}
