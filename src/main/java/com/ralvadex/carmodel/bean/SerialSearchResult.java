/*
 * One search hit: a numeric id, a name and a separate showname.
 */
package com.ralvadex.carmodel.bean;

public class SerialSearchResult {
    public int id;
    public String name;
    public String showname;
}
