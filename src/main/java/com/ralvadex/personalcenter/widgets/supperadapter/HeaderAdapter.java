package com.ralvadex.personalcenter.widgets.supperadapter;

import android.view.View;

/** An adapter that shows one view above its rows. */
public interface HeaderAdapter {

    void addHeaderView(View header);

    void removeHeaderView();

    boolean hasHeaderView();

    View getHeaderView();
}
