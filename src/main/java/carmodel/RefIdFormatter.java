package carmodel;

/**
 * Formats the ref id of a tracking event: a missing id is sent as "".
 */
public class RefIdFormatter {

    public static String format(String refId) {
        return refId == null ? "" : refId;
    }
}
