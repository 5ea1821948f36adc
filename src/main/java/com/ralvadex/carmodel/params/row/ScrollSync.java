package com.ralvadex.carmodel.params.row;

public interface ScrollSync {
    Object scrollTo(int arg0, int arg1);

    void setOrigin(int arg0, int arg1);

    void syncReverse(int arg0, int arg1);

    void syncScroll(int arg0, int arg1);
}
