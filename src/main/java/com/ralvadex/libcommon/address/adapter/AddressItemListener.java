package com.ralvadex.libcommon.address.adapter;

/**
 * Told the position of the row tapped in a level of the address picker.
 */
public interface AddressItemListener {
    void onItemSelected(int position);
}
