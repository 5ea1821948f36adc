package com.ralvadex.libcommon.address;

/**
 * Told the address picked in AddressPickerView / AdrDialog: ids and names of province, city,
 * district and street (street id "-1" when none is chosen; empty strings for levels not reached).
 */
public interface AddressPickListener {
    void onAddressPicked(String provinceId, String provinceName, String cityId, String cityName,
                         String districtId, String districtName, String streetId, String streetName);
}
