// Stand-in for Getui push: a tag the device is filed under for targeted pushes.
package com.igexin.sdk;

public class Tag {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
