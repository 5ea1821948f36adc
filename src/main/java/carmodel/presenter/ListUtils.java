/*
 * In-place helpers for raw Lists: replaceRange drops entries through removeAtIndex and then
 * inserts the new list at pos, and removeAtIndex skips bad positions instead of throwing.
 */
package carmodel.presenter;

import java.util.List;

public class ListUtils {
    public static void replaceRange(List oldList, int pos, int count, List newList) {
        if (oldList != null) {
            if (oldList.size() >= count) {
                for (int i = pos; i < count; i++) {
                    ListUtils.removeAtIndex(oldList, pos);
                }
            }
            oldList.addAll(pos, newList);
        }
    }

    public static void removeAtIndex(List items, int position) {
        // A null or empty list, or a position at or past the end, is a silent no-op.
        if (items == null || items.size() <= 0 || items.size() <= position) {
            return;
        }
        items.remove(position);
    }
}
