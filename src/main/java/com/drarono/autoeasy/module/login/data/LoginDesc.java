package com.drarono.autoeasy.module.login.data;

/**
 * Texts of the add-phone page: its button and its title tip.
 */
public class LoginDesc {

    public String button;
    public String text;
}
