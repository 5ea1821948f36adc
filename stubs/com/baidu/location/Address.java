// Stand-in for Baidu Location SDK: the address of a location fix.
package com.baidu.location;

public class Address {

    /** The whole address as one line. */
    public final String address;
    public final String city;

    Address(String address, String city) {
        this.address = address;
        this.city = city;
    }
}
