package shared;

/**
 * The interaction bundle's switches: debug mode, set when the bundle is bound.
 */
public class BundleSwitchHelper {

    private static boolean debug;

    public static void init(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
