package com.drarono.viewmodel.user.model;

/**
 * An author's extra information (JSON in the author role): the brand they write for.
 */
public class ExtendInfo {
    public Brand brand;

    public static class Brand {
        public String id;
        public String name;
        public String logo;
    }
}
