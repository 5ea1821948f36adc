/*
 * Holds a tag list, a set of positions to show as checked, and one change listener. The layout
 * attaches itself as that listener through setOnDataChangedListener. Every selection setter
 * replaces the set and then calls notifyDataChanged, and the layout rebuilds its tags from
 * getCount, getItem, getView and the pre-checked set. Subclasses supply getView and may override
 * onSelected, unSelected and setSelected.
 */
package com.ralvadex.carmodel.widget.flowlayout;

import android.view.View;

import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据:每项由 getView 生成一个标签;可预先选中若干项
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> datas;
    private OnDataChangedListener onDataChangedListener;
    /**
     * Positions are kept in a set, so duplicates collapse; the set is never trimmed to getCount.
     */
    private final Set<Integer> checkedPositions = new HashSet<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public TagAdapter(T[] datas) {
        // The array is copied into an ArrayList so the list does not stay tied to the caller's
        // array.
        this.datas = new ArrayList<>(Arrays.asList(datas));
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    /** 预先选中的位置 */
    public void setSelectedList(int... positions) {
        checkedPositions.clear();
        if (positions != null) {
            for (int position : positions) {
                checkedPositions.add(position);
            }
        }
        // Notifying right away makes an attached layout rebuild and show the new checked positions
        // at once.
        notifyDataChanged();
    }

    public void setSelectedList(Set<Integer> positions) {
        checkedPositions.clear();
        if (positions != null) {
            checkedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    /** 清除预先选中的位置 */
    public void clearSelected() {
        // Calling the varargs form with no arguments passes an empty array, which leaves the set
        // empty and still notifies.
        setSelectedList();
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set rather than a copy, so the layout reads exactly what the setters
        // stored.
        return checkedPositions;
    }

    public int getCount() {
        // A null list counts as zero items, so the layout builds no tags.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public List<T> getData() {
        return datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    public List<T> getDataList() {
        return datas;
    }

    public void notifyDataChanged() {
        // Before a layout has taken this adapter there is no listener, and the change simply waits
        // for setAdapter's first build.
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** 标签被选中时;默认不做事 */
    public void onSelected(int position, View view) {
    }

    /** 标签取消选中时;默认不做事 */
    public void unSelected(int position, View view) {
    }

    /** 该项是否预先选中 */
    public boolean setSelected(int position, T t) {
        // The layout also treats a position as checked when this returns true, in addition to the
        // pre-checked set.
        return false;
    }
}
