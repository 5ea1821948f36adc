package com.ralvadex.rongyun.model;

/** The answer to adding users to a group: code 0 when they were added, else why not. */
public class AddUserToGroupModel {
    public int code;
    public String msg;
}
