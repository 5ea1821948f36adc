/*
 * Labels each City row with its cityName; row binding, the selection mark and click forwarding
 * come from AddressLevelAdapter.
 */
package com.ralvadex.libcommon.address.adapter;

import android.content.Context;

import com.ralvadex.libcommon.address.beans.City;

import java.util.List;

/**
 * The city level of the address picker.
 */
public class CityAdapter extends AddressLevelAdapter<City> {

    public CityAdapter(Context context, List<City> items) {
        super(context, items);
    }

    @Override
    String nameOf(City item) {
        return item.getCityName();
    }
}
