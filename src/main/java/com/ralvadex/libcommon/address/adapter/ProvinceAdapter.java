/*
 * Labels each Province row with getCityName, which holds its display name; binding, the selection
 * mark and clicks come from AddressLevelAdapter.
 */
package com.ralvadex.libcommon.address.adapter;

import android.content.Context;

import com.ralvadex.libcommon.address.beans.Province;

import java.util.List;

/**
 * The province level of the address picker.
 */
public class ProvinceAdapter extends AddressLevelAdapter<Province> {

    public ProvinceAdapter(Context context, List<Province> items) {
        super(context, items);
    }

    @Override
    String nameOf(Province item) {
        return item.getCityName();
    }
}
