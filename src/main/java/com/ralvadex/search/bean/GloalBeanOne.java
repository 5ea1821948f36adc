package com.ralvadex.search.bean;

/**
 * The user of a {@link GloalBean} follow event: the user id as text and whether it is now followed.
 */
public class GloalBeanOne {
    public String id;
    public boolean status;
}
