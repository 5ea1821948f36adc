package com.ralvadex.libcommon.widgets.navigation;

/**
 * A tab view that reports the bounds of its content (the title text) in its parent's coordinates
 * and is told of selection and scroll changes.
 */
public interface BpTabContentView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();

    void onTabSelected(int index, int position);

    void onTabReselected(int index, int position);

    void onTabOffsetChanged(int index, int totalCount, float fraction, boolean leftToRight);

    void onTabOffsetSettled(int index, int totalCount, float fraction, boolean leftToRight);
}
