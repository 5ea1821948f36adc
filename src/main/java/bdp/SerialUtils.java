/*
 * Turns null and the literal text "null" into an empty string; any other text passes through
 * unchanged.
 */
package bdp;

/**
 * 车系 id 与名称的显示:null 为 ""
 */
public class SerialUtils {

    public static String formatText(String text) {
        return text == null || "null".equals(text) ? "" : text;
    }

    public static String formatId(String id) {
        return formatText(id);
    }
}
