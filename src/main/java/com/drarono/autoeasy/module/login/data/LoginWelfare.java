/*
 * Nests the sign-in rewards under loginReward. Each reward exposes an image address and a title
 * through getters only; nothing here sets them, so they are filled from outside.
 */
package com.drarono.autoeasy.module.login.data;

import java.util.List;

/**
 * Rewards offered for signing in.
 */
public class LoginWelfare {

    public LoginReward loginReward;

    public static class LoginReward {

        public List<Reward> rewards;

        public static class Reward {

            private String imageUrl;
            private String title;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
