/*
 * Holds four lists, headers, items, footers and trailers, that read as one flat sequence in that
 * order, and exposes each through a Section whose getOffset is the combined size of the lists
 * before it, so a flat position minus the offset is the index in that list. The public Section
 * methods take flat positions, check them with isInRange and then call the per-list primitives of
 * the concrete section. No edit sends an event; the class is an Observable, and observers hear of
 * a change only when one of the notify methods broadcasts its NotifyEvents object.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.NotifyEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class SectionedList<E> extends Observable {

    /**
     * The holders are live views over the private lists below, and offsets are recomputed on each
     * call, so adding a header shifts the flat positions of every later section at once.
     */
    public Section<StickyView> headerHolder = new HeaderSection();
    public Section<E> itemHolder = new ItemSection();
    public Section<StickyView> footerHolder = new FooterSection();
    public Section<StickyView> trailerHolder = new TrailerSection();

    private List<StickyView> headers = new ArrayList<>();
    private List<E> items = new ArrayList<>();
    private List<StickyView> footers = new ArrayList<>();
    private List<StickyView> trailers = new ArrayList<>();

    public int anchor = 0;

    /**
     * Total number of flat positions; 2 headers, 3 items, 1 footer and no trailers give 6, with
     * headers at 0-1, items at 2-4 and the footer at 5.
     */
    public int getCount() {
        return headers.size() + items.size() + footers.size() + trailers.size();
    }

    /**
     * Empties every list but sends no event.
     */
    public void clearAll() {
        headers.clear();
        items.clear();
        footers.clear();
        trailers.clear();
    }

    public void notifyTrailersChanged() {
        // Observable ignores notifyObservers unless setChanged was called first, so each notify
        // method pairs the two; the flag is cleared again during the broadcast.
        super.setChanged();
        super.notifyObservers(new NotifyEvents.TrailersChangedEvent());
    }

    public void notifyHeadersChanged() {
        super.setChanged();
        super.notifyObservers(new NotifyEvents.HeadersChangedEvent());
    }

    public void notifyItemsChanged() {
        super.setChanged();
        super.notifyObservers(new NotifyEvents.ItemsChangedEvent());
    }

    public void notifyFootersChanged() {
        super.setChanged();
        super.notifyObservers(new NotifyEvents.FootersChangedEvent());
    }

    public void notifyFootersInvalidated() {
        super.setChanged();
        super.notifyObservers(new NotifyEvents.FootersInvalidatedEvent());
    }

    public void notifyItemsInvalidated() {
        super.setChanged();
        super.notifyObservers(new NotifyEvents.ItemsInvalidatedEvent());
    }

    public void notifyHeadersInvalidated() {
        super.setChanged();
        super.notifyObservers(new NotifyEvents.HeadersInvalidatedEvent());
    }

    public void notifyTrailersInvalidated() {
        super.setChanged();
        super.notifyObservers(new NotifyEvents.TrailersInvalidatedEvent());
    }

    public void notifyItemsCleared() {
        super.setChanged();
        super.notifyObservers(new NotifyEvents.ItemsClearedEvent());
    }

    public void notifyContentReset() {
        super.setChanged();
        super.notifyObservers(new NotifyEvents.ContentResetEvent());
    }

    public void notifyStateChanged(boolean success) {
        super.setChanged();
        super.notifyObservers(new NotifyEvents.StateChangedEvent(success));
    }


    /**
     * Items sit right after the headers, so their offset is the header count.
     */
    private class ItemSection extends Section<E> {

        @Override
        public int size() {
            return items.size();
        }

        @Override
        public void clear() {
            items.clear();
        }

        @Override
        public void add(E item) {
            items.add(item);
        }

        @Override
        public void addAll(List<? extends E> items) {
            // The parameter shadows the items field, so the enclosing instance is named to reach
            // the field; a bare items.addAll would add the argument list to itself.
            SectionedList.this.items.addAll(items);
        }

        @Override
        public List<E> getBackingList() {
            // Returns the live list, not a copy; swap edits elements through it directly.
            return items;
        }

        @Override
        public int getOffset() {
            return headerHolder.size();
        }

        @Override
        void addAt(int index, E item) {
            items.add(index, item);
        }

        @Override
        void addAllAt(int index, List<? extends E> items) {
            // Same shadowing as addAll: the field is reached through the enclosing instance.
            SectionedList.this.items.addAll(index, items);
        }

        @Override
        E getItemAt(int pos) {
            return items.get(pos);
        }

        @Override
        void setIndex(int index, E item) {
            items.set(index, item);
        }

        @Override
        void removeIndex(int pos) {
            items.remove(pos);
        }

        @Override
        void removeObject(E item) {
            // Removes the first element equal to item; nothing happens when none matches.
            items.remove(item);
        }

        @Override
        void replaceIndex(int pos, E item) {
            // Overwrites in place, so the size and every later flat position stay the same.
            items.set(pos, item);
        }
    }

    private class HeaderSection extends Section<StickyView> {
        @Override
        public int size() {
            return headers.size();
        }

        @Override
        public void clear() {
            headers.clear();
        }

        @Override
        public List<StickyView> getBackingList() {
            return headers;
        }

        @Override
        public void add(StickyView item) {
            headers.add(item);
        }

        @Override
        public void addAll(List<? extends StickyView> items) {
            headers.addAll(items);
        }

        @Override
        public int getOffset() {
            // Headers start the sequence, so their offset is always 0.
            return 0;
        }

        @Override
        void addAt(int index, StickyView item) {
            headers.add(index, item);
        }

        @Override
        void addAllAt(int index, List<? extends StickyView> items) {
            headers.addAll(index, items);
        }

        @Override
        StickyView getItemAt(int pos) {
            return getHeader(pos);
        }

        StickyView getHeader(int pos) {
            return headers.get(pos);
        }

        @Override
        void setIndex(int index, StickyView item) {
            headers.set(index, item);
        }

        @Override
        void removeIndex(int pos) {
            headers.remove(pos);
        }

        @Override
        void removeObject(StickyView item) {
            headers.remove(item);
        }

        @Override
        void replaceIndex(int pos, StickyView item) {

        }
    }

    private class TrailerSection extends Section<StickyView> {
        @Override
        public int size() {
            return trailers.size();
        }

        @Override
        public void clear() {
            trailers.clear();
        }

        @Override
        public List<StickyView> getBackingList() {
            return trailers;
        }

        @Override
        public void add(StickyView item) {
            trailers.add(item);
        }

        @Override
        public void addAll(List<? extends StickyView> items) {
            trailers.addAll(items);
        }

        @Override
        public int getOffset() {
            // Trailers come last, after headers, items and footers, so their offset is the sum of
            // those three sizes.
            return headerHolder.size() + itemHolder.size() + footerHolder.size();
        }

        @Override
        void addAt(int index, StickyView item) {
            trailers.add(index, item);
        }

        @Override
        void addAllAt(int index, List<? extends StickyView> items) {
            trailers.addAll(index, items);
        }

        @Override
        StickyView getItemAt(int pos) {
            return getTrailer(pos);
        }

        StickyView getTrailer(int pos) {
            return trailers.get(pos);
        }

        @Override
        void setIndex(int index, StickyView item) {
            trailers.set(index, item);
        }

        @Override
        void removeIndex(int pos) {
            trailers.remove(pos);
        }

        @Override
        void removeObject(StickyView item) {
            trailers.remove(item);
        }

        @Override
        void replaceIndex(int pos, StickyView item) {

        }
    }

    private class FooterSection extends Section<StickyView> {
        @Override
        public int size() {
            return footers.size();
        }

        @Override
        public void clear() {
            footers.clear();
        }

        @Override
        public List<StickyView> getBackingList() {
            return footers;
        }

        @Override
        public void add(StickyView item) {
            footers.add(item);
        }

        @Override
        public void addAll(List<? extends StickyView> items) {
            footers.addAll(items);
        }

        @Override
        public int getOffset() {
            // Footers follow headers and items, so their offset is those two sizes added.
            return headerHolder.size() + itemHolder.size();
        }

        @Override
        void addAt(int index, StickyView item) {
            footers.add(index, item);
        }

        @Override
        void addAllAt(int index, List<? extends StickyView> items) {
            footers.addAll(index, items);
        }

        @Override
        StickyView getItemAt(int pos) {
            return getFooter(pos);
        }

        StickyView getFooter(int pos) {
            return footers.get(pos);
        }

        @Override
        void setIndex(int index, StickyView item) {
            footers.set(index, item);
        }

        @Override
        void removeIndex(int pos) {
            footers.remove(pos);
        }

        @Override
        void removeObject(StickyView item) {
            footers.remove(item);
        }

        @Override
        void replaceIndex(int pos, StickyView item) {

        }
    }

    /**
     * Public operations take flat positions and turn them into indices, while the package-private
     * abstract primitives work on indices local to the backing list. As an inner class, each
     * subclass reads the lists of its enclosing SectionedList.
     */
    public abstract class Section<T> {

        public final void insert(int pos, T item) {
            // An in-range position inserts before the element now there. Position offset + size
            // fails isInRange when the section has elements, so appending needs insertAfter or
            // add.
            if (isInRange(pos)) {
                pos -= getOffset();
                addAt(pos, item);
            } else if (isEmptyAt(pos)) {
                addAt(0, item);
            } else {
                throw new IndexOutOfBoundsException("Insert error,  insert position");
            }
        }

        public final void insertAll(int pos, List<? extends T> items) {
            // Unlike insert, there is no empty-section case: isInRange needs size > 0, so an empty
            // section always throws.
            if (isInRange(pos)) {
                pos -= getOffset();
                addAllAt(pos, items);
            } else {
                throw new IndexOutOfBoundsException("Insert error, check your insert position");
            }
        }

        public final void insertAfter(int pos, T item) {
            if (isInRange(pos)) {
                pos -= getOffset();
                // Moves one past pos; if that equals size the element is appended with add,
                // otherwise placed with addAt. With items at flat 2-4, insertAfter(4, x) gives
                // local 3, equal to size 3, so x is appended.
                pos++;
                if (pos == size()) {
                    add(item);
                } else {
                    addAt(pos, item);
                }
            } else {
                throw new IndexOutOfBoundsException("Insert error, check your insert position");
            }
        }

        public final boolean insertAllAfter(int pos, List<? extends T> items) {
            // Same placement as insertAfter for a whole list; the result is true or an exception,
            // never false.
            if (isInRange(pos)) {
                pos -= getOffset();
                pos++;
                if (pos == size()) {
                    addAll(items);
                } else {
                    addAllAt(pos, items);
                }
                return true;
            } else {
                throw new IndexOutOfBoundsException("Insert error, check your insert position");
            }
        }

        public final void removeCount(int pos, int count) {
            if (isInRange(pos)) {
                pos -= getOffset();
                // Removal starts at the element after pos, not at pos: with items at flat 2-4,
                // removeCount(2, 2) removes local indices 1 and 2 and keeps the first item. Each
                // removal shifts the rest left, so repeating the same index takes consecutive
                // elements, and a count past the end makes the list throw
                // IndexOutOfBoundsException.
                pos++;
                for (int i = 0; i < count; i++) {
                    removeIndex(pos);
                }
            } else {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
        }

        public T getItem(int pos) {
            // An out-of-range position or an empty section gives null instead of throwing; with 2
            // headers and 3 items, itemHolder.getItem(4) reads items.get(2).
            return isInRange(pos) ? getItemAt(pos - getOffset()) : null;
        }

        /** The flat position of the section's last element; -1 when it is empty. */
        public final int getLastPosition() {
            return size() == 0 ? -1 : getOffset() + size() - 1;
        }

        public final int getFirstPosition() {
            // -1 marks an empty section, as in getLastPosition; otherwise it is the offset itself,
            // e.g. 2 for items behind 2 headers.
            return size() == 0 ? -1 : getOffset();
        }

        public final boolean isInRange(int pos) {
            // True only when the section has elements and pos - offset lies from 0 up to size - 1;
            // with items at flat 2-4, positions 2, 3 and 4 pass and 5 fails.
            return pos >= 0 && size() > 0 && pos - getOffset() < size() && pos - getOffset() >= 0;
        }

        final boolean isEmptyAt(int pos) {
            // True only for an empty section and a position at or past its offset; insert uses it
            // as its fallback.
            return pos - getOffset() >= 0 && size() == 0;
        }

        public final void setItem(int pos, T item) {
            // Replaces the element in place; a position outside the section throws.
            if (isInRange(pos)) {
                pos -= getOffset();
                setIndex(pos, item);
            } else {
                throw new IndexOutOfBoundsException("Set error, check your set position");
            }
        }

        public abstract int size();

        abstract T getItemAt(int index);

        abstract void addAt(int pos, T item);

        abstract void addAllAt(int pos, List<? extends T> items);

        public abstract void add(T items);

        public abstract void addAll(List<? extends T> items);

        public abstract void clear();

        abstract void removeIndex(int pos);

        abstract void setIndex(int pos, T item);

        abstract void removeObject(T item);

        public abstract int getOffset();

        public abstract List<T> getBackingList();

        abstract void replaceIndex(int pos, T item);

        public final void removeAt(int pos) {
            // Removing from an empty section is a silent no-op, while a bad position in a
            // non-empty section throws.
            if (size() == 0) {
                return;
            }
            if (isInRange(pos)) {
                pos -= getOffset();
                removeIndex(pos);
            } else {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
        }

        final void removeItem(T item) {
            // Unlike removeAt, an empty section throws here; otherwise removal goes by equality,
            // and each shown removeObject ignores a missing element.
            if (size() == 0) {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
            removeObject(item);
        }

        public void swap(int from, int to) {
            List<T> temp = getBackingList();
            // No range check: both positions are made local and the list's own get and set throw
            // if either falls outside it.
            from -= getOffset();
            to -= getOffset();
            // The inner set returns the old value at to, which the outer set stores at from, so
            // one line exchanges both elements.
            temp.set(from, temp.set(to, temp.get(from)));
        }

        public void replace(int pos, T item) {
            if (size() == 0) {
                throw new IndexOutOfBoundsException("Remove error, check your remove position");
            }
            // The position is made local without isInRange, so bounds checking rests on
            // replaceIndex; the item section writes with List.set, which throws for a bad index.
            replaceIndex(pos - getOffset(), item);
        }
    }
}
