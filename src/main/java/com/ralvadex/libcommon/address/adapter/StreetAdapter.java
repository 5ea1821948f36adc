/*
 * Labels each Street row with getCityName, the row's name; binding, the selected mark and click
 * forwarding come from AddressLevelAdapter.
 */
package com.ralvadex.libcommon.address.adapter;

import android.content.Context;

import com.ralvadex.libcommon.address.beans.Street;

import java.util.List;

/**
 * The street level of the address picker.
 */
public class StreetAdapter extends AddressLevelAdapter<Street> {

    public StreetAdapter(Context context, List<Street> items) {
        super(context, items);
    }

    @Override
    String nameOf(Street item) {
        return item.getCityName();
    }
}
