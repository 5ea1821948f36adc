/*
 * Base adapter that keeps its rows in items and leaves row layout to subclasses through getView.
 * Each method that changes the rows calls notifyDataSetChanged so the attached view redraws; a
 * null items counts as empty.
 */
package carmodel.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Activity activity;

    protected LayoutInflater inflater;

    public BaseListAdapter(Activity aActivity) {
        activity = aActivity;
        inflater = activity.getLayoutInflater();
    }

    public BaseListAdapter() {

    }

    public BaseListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public BaseListAdapter(List<T> items, LayoutInflater inflater) {
        this.items = items;
        this.inflater = inflater;
    }

    /**
     * Holds the caller's list itself rather than a copy, so outside edits show only after the next
     * notify.
     */
    protected List<T> items;

    @Override
    public int getCount() {
        return !ListUtils.isEmpty(items) ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Null when items is null or empty; otherwise position must lie within items.
        return ListUtils.isEmpty(items) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 设置item列表
     */
    public void setItems(List<T> safeItems) {
        items = safeItems;
        notifyDataSetChanged();
    }

    public void onItemsSet(List<T> safeItems) {

    }

    public void removeItem(T item) {
        if (!ListUtils.isEmpty(items)) {
            if (items.remove(item)) {
                notifyDataSetChanged();
            }
        }
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Creates an empty list on demand without notifying, so callers never receive null.
     */
    public List<T> getItems() {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    /**
     * Arrays.asList yields a fixed-size view backed by the array, so removeItem and clear cannot
     * change a list set here.
     */
    public void setItemArray(T[] safeItems) {
        items = Arrays.asList(safeItems);
        setItems(items);
    }

    @Override
    public abstract View getView(int i, View view, ViewGroup viewGroup);

    /**
     * 获取资源字符串
     */
    protected String getString(Context context, int aId) {
        return context.getString(aId);
    }
}
