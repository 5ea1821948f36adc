package com.ralvadex.taoche.bean;

/**
 * One preset filter handed to the used-car list: paramKey names the filter (mbid, price, age,
 * usertype, config_mili ...), paramValue its value and name the text shown.
 */
public class TaoCheCarParamBean {
    public String paramKey;
    public String paramValue;
    public String name;
}
