/*
 * Stores the adapter's rows in four chained Sections, each working out its start from the sections
 * before it. Load and scroll-mode changes go out to java.util.Observable observers. A Section is a
 * plain ArrayList. It turns an adapter position into a list index by subtracting position(), which
 * walks back through the chain on every call. The add, insert and remove methods send no
 * notification; only the notify methods reach observers, and they send just the state number.
 */
package com.ralvadex.libcommon.commentsystem.multimodalitylist.obs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

/**
 * The rows of MultiRecycleAdapter in four sections laid out one after another: header, data,
 * footer, extra. Section methods take adapter positions. Load states go to the observers as one of
 * the STATE_ values.
 */
public class DataSetObservable<T> extends Observable {

    /**
     * Observers receive one of these values, boxed as an Integer, as the argument of
     * update(Observable, Object).
     */
    public static final int STATE_CONTENT = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_EMPTY_MORE = 3;
    public static final int STATE_NO_MORE = 4;
    public static final int STATE_LOADING = 5;
    public static final int STATE_ERROR = 6;
    public static final int STATE_LOAD_MORE_FAILED = 7;
    public static final int STATE_RESUME_LOAD_MORE = 8;
    public static final int STATE_MANUAL_LOAD_MORE = 9;
    public static final int STATE_AUTO_LOAD_MORE = 10;
    public static final int STATE_RESOLVE_SWIPE_CONFLICTS = 11;
    public static final int STATE_KEEP_SWIPE_CONFLICTS = 12;

    /**
     * The chain fixes the order. header has no previous section, so it starts at 0. With 1 header
     * row and 10 data rows, footer.position() is 0 + 1 + 10 = 11.
     */
    public final Section<Object> header = new Section<>(null);
    public final Section<T> data = new Section<>(header);
    public final Section<Object> footer = new Section<>(data);
    public final Section<Object> extra = new Section<>(footer);

    public int totalSize() {
        return header.size() + data.size() + footer.size() + extra.size();
    }

    /**
     * Empties all four sections but notifies no observer.
     */
    public void clear() {
        header.clear();
        data.clear();
        footer.clear();
        extra.clear();
    }

    private void notifyState(int state) {
        // Observable.notifyObservers sends nothing unless the changed flag is set, and it clears
        // the flag afterwards. So setChanged is needed before every notification.
        setChanged();
        notifyObservers(state);
    }

    public void notifyContent() {
        notifyState(STATE_CONTENT);
    }

    public void notifyEmpty() {
        notifyState(STATE_EMPTY);
    }

    public void notifyEmptyMore() {
        notifyState(STATE_EMPTY_MORE);
    }

    public void notifyNoMore() {
        notifyState(STATE_NO_MORE);
    }

    public void notifyLoading() {
        notifyState(STATE_LOADING);
    }

    public void notifyError() {
        notifyState(STATE_ERROR);
    }

    public void notifyLoadMoreFailed() {
        notifyState(STATE_LOAD_MORE_FAILED);
    }

    public void notifyResumeLoadMore() {
        notifyState(STATE_RESUME_LOAD_MORE);
    }

    public void notifyManualLoadMore() {
        notifyState(STATE_MANUAL_LOAD_MORE);
    }

    public void notifyAutoLoadMore() {
        notifyState(STATE_AUTO_LOAD_MORE);
    }

    public void notifyResolveSwipeConflicts(boolean resolve) {
        // Maps one boolean onto the two swipe states: true gives 11, false gives 12.
        notifyState(resolve ? STATE_RESOLVE_SWIPE_CONFLICTS : STATE_KEEP_SWIPE_CONFLICTS);
    }

    /**
     * One section: its rows start at the adapter position after the sections before it.
     */
    public static class Section<E> {
        /**
         * Fixed at construction. It is the only link used to work out where this section starts.
         */
        private final Section<?> previous;
        private final List<E> items = new ArrayList<>();

        Section(Section<?> previous) {
            this.previous = previous;
        }

        /** The adapter position of this section's first row. */
        public int position() {
            // Recursive: the start of a section is the start plus size of the section before it.
            // With header 2, data 3 and footer 1 rows, extra starts at (0 + 2 + 3) + 1 = 6.
            return previous == null ? 0 : previous.position() + previous.size();
        }

        public int positionImpl() {
            return position();
        }

        public int size() {
            return items.size();
        }

        /** Whether the adapter position falls in this section. */
        public boolean is(int adapterPosition) {
            // With 2 header rows and 3 data rows, data.is(k) is true for k from 2 to 4 and false
            // for 5.
            int start = position();
            return adapterPosition >= start && adapterPosition < start + items.size();
        }

        public E get(int adapterPosition) {
            // A position outside this section gives a negative or too-large index, and ArrayList
            // throws IndexOutOfBoundsException.
            return items.get(adapterPosition - position());
        }

        /** The section's rows (the live list). */
        public List<E> getAll() {
            // Changes made through this list shift the positions of all later sections, because
            // their starts are computed from its size.
            return items;
        }

        /**
         * Appends at the end of this section, which is still before the first row of the next
         * section.
         */
        public void add(E item) {
            items.add(item);
        }

        public void addAll(Collection<? extends E> values) {
            items.addAll(values);
        }

        public void clear() {
            items.clear();
        }

        public void set(int adapterPosition, E item) {
            items.set(adapterPosition - position(), item);
        }

        public void replace(int adapterPosition, E item) {
            set(adapterPosition, item);
        }

        public void insert(int adapterPosition, E item) {
            // Accepts a position from the section start up to start + size; the end value appends.
            // With data starting at 2 and holding 3 rows, insert(5, x) appends, while insert(6, x)
            // throws.
            items.add(adapterPosition - position(), item);
        }

        public void insertAll(int adapterPosition, Collection<? extends E> values) {
            items.addAll(adapterPosition - position(), values);
        }

        /** Inserts after the row at the adapter position. */
        public void insertBack(int adapterPosition, E item) {
            // The + 1 puts the item after the named row. With data starting at 2, insertBack(3, x)
            // stores x at index 2, which is adapter position 4.
            items.add(adapterPosition - position() + 1, item);
        }

        public void insertAllBack(int adapterPosition, Collection<? extends E> values) {
            items.addAll(adapterPosition - position() + 1, values);
        }

        public void swap(int first, int second) {
            // Both adapter positions are converted, so both must fall inside this section.
            Collections.swap(items, first - position(), second - position());
        }

        public E remove(int adapterPosition) {
            return items.remove(adapterPosition - position());
        }

        /** Removes count rows after the row at the adapter position. */
        public void removeAllBack(int adapterPosition, int count) {
            // Removing at the same index each time works because later rows shift down into it.
            // The loop stops at the section's end, so an oversized count is harmless. With 5 data
            // rows starting at 0, removeAllBack(2, 10) removes only indexes 3 and 4.
            int from = adapterPosition - position() + 1;
            for (int i = 0; i < count && from < items.size(); i++) {
                items.remove(from);
            }
        }
    }
}
