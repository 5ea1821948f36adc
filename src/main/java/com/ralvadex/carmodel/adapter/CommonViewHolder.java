/*
 * A generic row holder that inflates a layout, stores itself in the root view's tag and caches
 * child lookups by ID, so adapters can bind rows by view ID without a holder class for each
 * layout. obtain is the entry point: it builds a fresh holder for a null convertView and otherwise
 * recovers the one already in the tag.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder {
    private final View convertView;
    private final Context context;
    /**
     * Maps view IDs to the views found for them; findView fills it lazily.
     */
    private final SparseArray<View> views;
    /**
     * Position of the row this holder currently represents; updated when the holder is reused.
     */
    private int position;

    public View getConvertView() {
        return convertView;
    }

    public CommonViewHolder(Context context, int layoutResId, int position, ViewGroup parent) {
        this.position = position;
        this.context = context;
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutResId, null);
        convertView.setTag(this);
    }

    public static CommonViewHolder obtain(Context context, int layoutResId, int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            return new CommonViewHolder(context, layoutResId, position, parent);
        }

        // On reuse the tag must be a CommonViewHolder, and the layout argument is ignored; the
        // position is updated.
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public void setText(int viewId, CharSequence value) {
        TextView tv = findView(viewId);
        tv.setText(value);
    }

    public void setTextFromRes(int viewId, int value) {
        TextView tv = findView(viewId);
        tv.setText(context.getResources().getString(value));
    }

    public void setTextColorRes(int viewId, int textColorRes) {
    }

    public void setImageBitmap(int viewId, Bitmap bitmap) {
    }

    /**
     * Searches the inflated tree only on the first request for an ID, then serves the cached view.
     * The result is cast unchecked to whatever type the caller assigns it to, so a wrong type
     * shows up as a ClassCastException at the call site.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);

        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public int getPosition() {
        return position;
    }
}
