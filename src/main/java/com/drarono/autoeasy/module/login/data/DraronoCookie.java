package com.drarono.autoeasy.module.login.data;

import java.io.Serializable;

/**
 * A cookie the sign-in answer hands on for the web pages of the signed-in user.
 */
public class DraronoCookie implements Serializable {

    public String Name;
    public String Value;
    public String Domain;
}
