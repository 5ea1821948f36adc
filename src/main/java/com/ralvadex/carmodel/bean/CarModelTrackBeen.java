/*
 * Holds a car series' name, icon, id and dealer price range as strings, and toString renders them
 * as a brace-wrapped list of key='value' pairs.
 */
package com.ralvadex.carmodel.bean;

public class CarModelTrackBeen {

    /**
     * arg_serial_name : 唐
     * arg_serial_id : 1471
     * arg_serial_dealerPrice : 14.88-18.98万
     */

    public String arg_serial_name;
    public String arg_serial_icon;
    public String arg_serial_id;
    public String arg_serial_dealerPrice;

    @Override
    public String toString() {
        return "{" +
                "arg_serial_name='" + arg_serial_name + '\'' +
                ", arg_serial_icon='" + arg_serial_icon + '\'' +
                ", arg_serial_id='" + arg_serial_id + '\'' +
                ", arg_serial_dealerPrice='" + arg_serial_dealerPrice + '\'' +
                '}';
    }

    /**
     * Requires the exact same class and then compares only arg_serial_id, so two beans with null
     * ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CarModelTrackBeen been = (CarModelTrackBeen) o;

        return arg_serial_id != null ? arg_serial_id.equals(been.arg_serial_id) : been.arg_serial_id == null;

    }
}
