package com.ralvadex.taoche.bean;

/**
 * The city the city picker hands back.
 */
public class CityInfoBean {
}
