package com.ralvadex.carmodel.adapter;

import android.view.View;
import android.view.ViewGroup;

public class RecyclingPagerAdapter {
    private int count;

    public int getCount() {
        return count;
    }

    public View getView(int arg0, View view, ViewGroup viewGroup) {
        return null;
    }
}
