package com.drarono.autoeasy.module.login.data;

/**
 * The JSON message of a successful one-tap login: data.token.
 */
public class GySuccessMsg {

    public Data data;

    public static class Data {
        public String token;
    }
}
