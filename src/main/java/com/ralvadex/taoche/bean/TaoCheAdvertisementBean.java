/*
 * Holds an advert's image and urlschema strings as public fields, null until assigned.
 */
package com.ralvadex.taoche.bean;

public class TaoCheAdvertisementBean {
    public String image;
    public String urlschema;
}
