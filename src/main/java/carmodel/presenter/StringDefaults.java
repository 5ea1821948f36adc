package carmodel.presenter;

/**
 * The clue screens' name for StringUtils: request fields and event values that must not be null.
 */
public class StringDefaults extends StringUtils {

    /** Null becomes ""; any other text is kept as it is. */
    public static String orEmpty(String str) {
        return str == null ? "" : str;
    }
}
