/*
 * Holds the rows of a multi-type list in four chained sections and sends load states to
 * java.util.Observable observers. Each section finds its adapter start by walking back through the
 * sections before it and adding their sizes. Positions therefore shift as soon as an earlier
 * section grows or shrinks. The state methods only notify and never change rows, and all of them
 * are silenced while enabled is false.
 */
package listcore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;

/**
 * The rows of a multi-type list in four sections laid out one after another: headers, data,
 * footers, bottom views. get/remove/containsPosition take adapter positions; insert/set/replace
 * take indexes within the section. Load states go to the observers as one of the STATE_ values.
 */
public class ItemManager<T> extends Observable {

    public static final int STATE_CONTENT = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_DATA_EMPTY = 3;
    public static final int STATE_NO_MORE = 4;
    public static final int STATE_LOAD_MORE = 5;
    public static final int STATE_HIDE_LOAD_MORE = 6;
    public static final int STATE_LOAD_ERROR = 7;
    public static final int STATE_RESET = 8;
    public static final int STATE_REQUEST_LOAD_MORE = 9;

    /**
     * The chain fixes the layout order: each section is given the one before it.
     */
    public final Section<ExtraItem> headers = new Section<>(null);
    public final Section<T> data = new Section<>(headers);
    public final Section<ExtraItem> footers = new Section<>(data);
    public final Section<ExtraItem> bottomViews = new Section<>(footers);

    /**
     * When false, notifyState drops states without marking the observable changed.
     */
    private boolean enabled = true;

    public int getTotalCount() {
        return headers.size() + data.size() + footers.size() + bottomViews.size();
    }

    public void clear() {
        headers.clear();
        data.clear();
        footers.clear();
        bottomViews.clear();
    }

    public void clearFooters() {
        footers.clear();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private void notifyState(int state) {
        if (!enabled) {
            return;
        }
        // Without setChanged, notifyObservers sends nothing. The state goes to observers as an
        // Integer argument.
        setChanged();
        notifyObservers(state);
    }

    public void showEmptyState() {
        notifyState(STATE_EMPTY);
    }

    public void hideEmptyState() {
        notifyState(STATE_CONTENT);
    }

    public void markDataEmpty() {
        notifyState(STATE_DATA_EMPTY);
    }

    public void markNoMoreData() {
        notifyState(STATE_NO_MORE);
    }

    public void showLoadMore() {
        notifyState(STATE_LOAD_MORE);
    }

    public void hideLoadMore() {
        notifyState(STATE_HIDE_LOAD_MORE);
    }

    public void showLoadError() {
        notifyState(STATE_LOAD_ERROR);
    }

    public void onReset() {
        notifyState(STATE_RESET);
    }

    public void requestLoadMore() {
        notifyState(STATE_REQUEST_LOAD_MORE);
    }

    /**
     * One section: its rows start at the adapter position after the sections before it.
     */
    public static class Section<E> {
        private final Section<?> previous;
        private final List<E> items = new ArrayList<>();

        Section(Section<?> previous) {
            this.previous = previous;
        }

        /** The adapter position of this section's first row. */
        public int getStartPosition() {
            // Recurses through the earlier sections. Example: 2 headers and 5 data rows put the
            // footers' start at 7.
            return previous == null ? 0 : previous.getStartPosition() + previous.size();
        }

        /** The adapter position of this section's last row. */
        public int getLastPosition() {
            // An empty section gives its start minus one.
            return getStartPosition() + items.size() - 1;
        }

        public int size() {
            return items.size();
        }

        public boolean containsPosition(int adapterPosition) {
            int start = getStartPosition();
            // The range is half-open: with start 7 and 3 rows, positions 7 to 9 are inside.
            return adapterPosition >= start && adapterPosition < start + items.size();
        }

        /** The row at an adapter position, or null outside this section. */
        public E get(int adapterPosition) {
            int index = adapterPosition - getStartPosition();
            return index >= 0 && index < items.size() ? items.get(index) : null;
        }

        /** The live list of this section's rows. */
        public List<E> getList() {
            // Changes to the returned list change the section directly, and no observer is told.
            return items;
        }

        public void add(E item) {
            items.add(item);
        }

        public void addAll(Collection<? extends E> values) {
            items.addAll(values);
        }

        public void clear() {
            items.clear();
        }

        /** Removes the row at an adapter position. */
        public void remove(int adapterPosition) {
            int index = adapterPosition - getStartPosition();
            if (index >= 0 && index < items.size()) {
                items.remove(index);
            }
        }

        public void set(int index, E item) {
            // An index equal to the size appends, and any other out-of-range index is ignored.
            // Example: with 3 rows, set(3, x) adds a fourth row and set(5, x) does nothing.
            if (index >= 0 && index < items.size()) {
                items.set(index, item);
            } else if (index == items.size()) {
                items.add(item);
            }
        }

        public void replace(int index, E item) {
            set(index, item);
        }

        public void insert(int index, E item) {
            // Out-of-range indexes are clamped, not rejected: -2 inserts at the front and 99 at
            // the end.
            items.add(clamp(index), item);
        }

        public void insertAll(int index, Collection<? extends E> values) {
            items.addAll(clamp(index), values);
        }

        public void insertAfter(int index, E item) {
            // Inserts just after index, so index -1 inserts at the front.
            items.add(clamp(index + 1), item);
        }

        public void insertAllAfter(int index, Collection<? extends E> values) {
            items.addAll(clamp(index + 1), values);
        }

        public void move(int from, int to) {
            if (from < 0 || from >= items.size()) {
                return;
            }
            // to is clamped against the list after the removal. Example: with 3 rows, move(0, 5)
            // puts the first row at index 2, the end.
            E item = items.remove(from);
            items.add(clamp(to), item);
        }

        /** Removes count rows from the index on. */
        public void splice(int index, int count) {
            // Removes at the same index each time, so later rows shift in, and it stops early at
            // the end. Example: with 4 rows, splice(2, 5) removes two.
            for (int i = 0; i < count && index >= 0 && index < items.size(); i++) {
                items.remove(index);
            }
        }

        private int clamp(int index) {
            // Keeps index within 0..size, the range List.add accepts for a position.
            return Math.max(0, Math.min(index, items.size()));
        }
    }
}
