/*
 * Wraps a list of photo groups, each exposing only its name; getGroups returns null until the list
 * is assigned.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarPhotoGroupBean {
    private List<Group> groups;

    public List<Group> getGroups() {
        return groups;
    }

    public static class Group {
        private String groupName;

        public String getGroupName() {
            return groupName;
        }
    }
}
