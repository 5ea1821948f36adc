package com.ralvadex.carmodel.inc;

public interface OnSelectedTagListener {
    void onSelectedTagChanged(String text);

    void onTagChanged(String text);
}
