/*
 * Labels each District row with getCityName, the field that holds the name at every level; binding
 * and clicks come from AddressLevelAdapter.
 */
package com.ralvadex.libcommon.address.adapter;

import android.content.Context;

import com.ralvadex.libcommon.address.beans.District;

import java.util.List;

/**
 * The district level of the address picker.
 */
public class DistrictAdapter extends AddressLevelAdapter<District> {

    public DistrictAdapter(Context context, List<District> items) {
        super(context, items);
    }

    @Override
    String nameOf(District item) {
        return item.getCityName();
    }
}
