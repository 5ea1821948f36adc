/*
 * Base adapter for a list whose items are grouped into sections by a key that each item supplies,
 * with a pinned section header. setData regroups the input so items sharing a key sit together in
 * first-appearance order, and records each section's key, start position and length. getView, the
 * SectionIndexer methods and the pinned-header callbacks all read these records. Subclasses supply
 * newItemView, a binding override and bindSectionHeader.
 */
package com.ralvadex.carmodel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.ralvadex.carmodel.widget.CustomPinnedHeaderListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * listview section适配器基类
 */
public abstract class SectionedListAdapter<S, T extends SectionedListAdapter.SectionKeyProvider<S>> extends BaseAdapter
        implements AbsListView.OnScrollListener, SectionIndexer, CustomPinnedHeaderListView.PinnedHeaderAdapter {
    /**
     * sectionCounts and sectionStarts run parallel to sectionKeys. Starts are ascending, which
     * lets a binary search map a position to its section.
     */
    private int[] sectionCounts;
    private int[] sectionStarts;
    private List<S> sectionKeys;
    protected List<T> items;
    private int itemCount = 0;

    public SectionedListAdapter() {
        items = new ArrayList<T>();
    }

    /**
     * Synchronized so that concurrent calls cannot interleave the clear with the regrouping. The
     * caller's list is only read and is never stored.
     */
    public synchronized void setData(final List<T> items) {
        this.items.clear();
        if (items == null || items.isEmpty()) {
            itemCount = 0;
            sectionKeys = new ArrayList<S>();
            sectionCounts = new int[0];
            sectionStarts = new int[0];
            notifyDataSetChanged();
        } else {
            groupByKey(items);
            notifyDataSetChanged();
        }
    }

    private void groupByKey(final List<T> items) {
        itemCount = items.size();
        // LinkedHashMap keeps keys in first-seen order, and keys need consistent equals and
        // hashCode to group correctly. Items keyed A, B, A, C are reordered to A, A, B, C.
        final LinkedHashMap<S, List<T>> groups = new LinkedHashMap<S, List<T>>();
        for (int i = 0; i < itemCount; i++) {
            T item = items.get(i);
            S key = item.getKey();
            if (groups.containsKey(key)) {
                groups.get(key).add(item);
            } else {
                List<T> group = new ArrayList<T>();
                group.add(item);
                groups.put(key, group);
            }
        }

        final int numSections = groups.size();
        sectionKeys = new ArrayList<S>(numSections);
        sectionCounts = new int[numSections];
        sectionStarts = new int[numSections];

        int headerCounter = 0;
        S key;
        List<T> group;
        for (Map.Entry<S, List<T>> entry : groups.entrySet()) {
            key = entry.getKey();
            group = entry.getValue();
            sectionKeys.add(key);
            this.items.addAll(group);
            // Each start is the previous start plus the previous count, so counts 2, 1, 1 give
            // starts 0, 2, 3.
            sectionStarts[headerCounter] = headerCounter == 0 ? 0 : sectionStarts[headerCounter - 1] + sectionCounts[headerCounter - 1];
            sectionCounts[headerCounter] = group.size();
            headerCounter++;
        }
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            view = newItemView();
            if (view == null) {
                throw new RuntimeException("there is no view to set");
            }
        } else {
            view = convertView;
        }
        // The section's start and length let bindItemView tell where the row sits within its
        // section.
        int sectionIndex = getSectionForPosition(position);
        int sectionStart = sectionStarts[sectionIndex];
        int sectionLen = sectionCounts[sectionIndex];
        T item = items.get(position);
        bindItemView(view, item, position, sectionStart, sectionLen);
        return view;
    }

    // 0: no header, 1: header visible, 2: header pushed up by the next section
    @Override
    public int getPinnedHeaderState(int position) {
        if (items == null || items.isEmpty() || position < 0) {
            return 0;
        }
        // Returns 2 when the next row begins a new section, meaning the header should be pushed
        // up. With starts 0, 2, 3, position 1 gives 2 and position 0 gives 1.
        return isSectionStart(position + 1) ? 2 : 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // The header shows the key of the item at the given position, so it follows whichever
        // section that row is in.
        S sectionKey = items.get(position).getKey();
        bindSectionHeader(header, alpha, sectionKey);
    }


    /**
     * The default drops the section details and calls bindItem, which does nothing, so a subclass
     * overrides one of the two.
     */
    public void bindItemView(View itemView, T item, int position, int sectionStart, int length) {
        bindItem(itemView, item);
    }

    public void bindItem(View itemView, T item) {

    }

    public abstract View newItemView();

    public abstract void bindSectionHeader(View header, int alpha, S sectionKey);


    @Override
    public Object[] getSections() {
        return sectionKeys.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return (sectionIndex < 0 || sectionIndex >= sectionStarts.length) ? -1 : sectionStarts[sectionIndex];
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // On a miss, binarySearch returns minus the insertion point minus 1, and -index - 2 turns
        // that into the last section starting before the position. With starts 0, 2, 3, position 1
        // gives -2 and then 0, while position 3 is found at 2.
        int index = Arrays.binarySearch(sectionStarts, position);
        return index >= 0 ? index : -index - 2;
    }

    public boolean isSectionStart(int position) {
        // Null before the first setData, which reads as "no section starts here".
        return sectionStarts != null && Arrays.binarySearch(sectionStarts, position) >= 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Do nothing here
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a CustomPinnedHeaderListView is given the first visible position to reposition its
        // header; other lists are ignored.
        if (view instanceof CustomPinnedHeaderListView) {
            ((CustomPinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }


    public List<S> getSectionKeys() {
        return sectionKeys;
    }

    public interface SectionKeyProvider<S> {
        S getKey();
    }
}
