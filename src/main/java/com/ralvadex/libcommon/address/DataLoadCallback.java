package com.ralvadex.libcommon.address;

/**
 * Told whether the address database opened with data (AddressDbCopier.loadDatabase).
 */
public interface DataLoadCallback {
    void onResult(boolean success);
}
