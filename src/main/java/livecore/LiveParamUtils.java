package livecore;

/** Numbers of the live page's intent extras: bad or missing text gives 0. */
public final class LiveParamUtils {

    private LiveParamUtils() {
    }

    public static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
