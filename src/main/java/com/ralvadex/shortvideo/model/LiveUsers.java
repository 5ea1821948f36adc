/*
 * Gson fills the live users as public fields. The list stays null when the response lacks it.
 */
package com.ralvadex.shortvideo.model;

import java.util.List;

/** Users who are live now. */
public class LiveUsers {
    public List<User> list;

    public static class User {
        public int userId;
        public String userName;
        public String userImage;
        public String liveId;
    }
}
