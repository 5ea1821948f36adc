/*
 * Two public fields typed Object, so their runtime type must be checked before use.
 */
package com.ralvadex.carmodel.bean;

public class KeepValueBean {
    public Object dataYear;
    public Object premiumrate;
}
