package com.drarono.autoeasy.module.login.data;

/**
 * A cookie the sign-in answer hands on for the web pages of the signed-in user.
 */
public class DraronoCookie {

    public String Name;
    public String Value;
    public String Domain;
}
