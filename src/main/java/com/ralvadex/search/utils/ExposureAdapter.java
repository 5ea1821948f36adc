package com.ralvadex.search.utils;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.search.bean.ExposureItem;

import java.util.List;

/**
 * A result list whose rows report when they are shown; getExposureItems gives the rows' data in
 * adapter order.
 */
public abstract class ExposureAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected abstract List<? extends ExposureItem> getExposureItems();
}
