package com.ralvadex.carmodel.params.row;

public interface ScrollSync {
    Object scrollTo(int intValue, int intValue);

    void setOrigin(int intValue, int intValue);

    void syncReverse(int intValue, int intValue);

    void syncScroll(int intValue, int intValue);
}
