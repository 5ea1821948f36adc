package com.ralvadex.personalcenter.model;

/**
 * An activity entry of the personal centre.
 */
public class Activiti {
    public String activityId;
    public String image;
    public String title;
    public String url;
}
