package com.selnotec.framework.starbucks.services;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's fields on every record: {@link #custom} adds fields to any record (crash, custom log,
 * call); {@link #requestCustom} those of a call's request; {@link #responseCustom} reads a
 * successful response and says whether its content is a success (null: no opinion, counted as
 * success). By default nothing is added.
 */
public class Stick {

    public static final Stick DEFAULT = new Stick();

    public void custom(Map<String, Object> map) {
    }

    public void requestCustom(Map<String, Object> map, Request request) {
    }

    public Boolean responseCustom(Map<String, Object> map, Response response, boolean successful) {
        return null;
    }
}
