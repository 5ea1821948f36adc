/*
 * Null-tolerant CharSequence helpers: an emptiness test that treats null as empty, and a content
 * comparison that works across different CharSequence types.
 */
package carmodel.presenter;

public class CharSequenceUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean contentEquals(CharSequence first, CharSequence second) {
        boolean equal;
        // The same reference, including both null, is equal. Exactly one null is not equal, and
        // different lengths end the check before any char compare.
        if(first != second) {
            if(first != null && second != null) {
                int length = first.length();
                if(length == second.length()) {
                    // Two Strings use String.equals. Other pairs, such as a String against a
                    // StringBuilder with the same text, are compared char by char.
                    if(first instanceof String && second instanceof String) {
                        return first.equals(second);
                    }

                    int i;
                    for(i = 0; i < length; ++i) {
                        if(first.charAt(i) != second.charAt(i)) {
                            return false;
                        }
                    }

                    equal = true;
                } else {
                    equal = false;
                }
            } else {
                equal = false;
            }
        } else {
            equal = true;
        }

        return equal;
    }
}
