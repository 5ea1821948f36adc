package shared;

/**
 * The interaction bundle's configuration: debug mode (the test servers), set when the bundle is bound.
 */
public class BundleConfigHelper {

    private static boolean debug;

    public static void init(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
