package com.ralvadex.search.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Exposure of the search pages' list rows: a page registers its list, and each row that comes to
 * rest on screen is reported once to the page's onItemExposed. exposeVisibleItems (or register of
 * an owner already registered) starts over, for a list showing new results.
 */
public class EventRegistry {

    private static final EventRegistry INSTANCE = new EventRegistry();

    private final Map<Object, Entry> entries = new WeakHashMap<>();

    public static EventRegistry getInstance() {
        return INSTANCE;
    }

    /** Registers the owner; an owner already registered has its visible rows reported afresh. */
    public void register(Object owner) {
        if (entries.containsKey(owner)) {
            exposeVisibleItems(owner);
        } else {
            entries.put(owner, new Entry(null, null));
        }
    }

    /** Reports the rows of the list that come to rest on screen to the listener. */
    public void register(Object owner, RecyclerView recyclerView, FastLoadView listener) {
        unregister(owner);
        final Entry entry = new Entry(recyclerView, listener);
        entry.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    entry.reportVisible();
                }
            }
        };
        recyclerView.addOnScrollListener(entry.scrollListener);
        entries.put(owner, entry);
    }

    /** Forgets the rows reported so far and reports the visible ones once the list is laid out. */
    public void exposeVisibleItems(Object owner) {
        final Entry entry = entries.get(owner);
        if (entry == null || entry.recyclerView == null) {
            return;
        }
        entry.reported.clear();
        entry.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                entry.reportVisible();
            }
        });
    }

    public void unregister(Object owner) {
        Entry entry = entries.remove(owner);
        if (entry != null && entry.recyclerView != null) {
            entry.recyclerView.removeOnScrollListener(entry.scrollListener);
        }
    }

    private static class Entry {
        final RecyclerView recyclerView;
        final FastLoadView listener;
        final Set<Integer> reported = new HashSet<>();
        RecyclerView.OnScrollListener scrollListener;

        Entry(RecyclerView recyclerView, FastLoadView listener) {
            this.recyclerView = recyclerView;
            this.listener = listener;
        }

        void reportVisible() {
            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || listener == null) {
                return;
            }
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();
            if (first < 0) {
                return;
            }
            for (int position = first; position <= last; position++) {
                if (reported.add(position)) {
                    listener.onItemExposed(position);
                }
            }
        }
    }
}
