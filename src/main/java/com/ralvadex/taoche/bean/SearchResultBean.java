/*
 * Wraps one used-car search reply in a single public field, secondHandCarData.
 */
package com.ralvadex.taoche.bean;

public class SearchResultBean {

    public SearchUsedCarBean secondHandCarData;

}
