package com.ralvadex.carmodel.bean;

public class SerialSearchResult {
    public String id;
    public String name;
    public String showname;
}
