package com.ralvadex.search.bean;

/**
 * The instruction video of the series searched for.
 */
public class SearchVideoInstruction {
    public long id;
    public String title;
    public String coverImg;
    public String duration;
}
