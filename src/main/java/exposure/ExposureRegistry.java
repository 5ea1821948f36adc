package exposure;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The rows currently registered as showing (held weakly, so a dropped row goes by itself).
 */
public final class ExposureRegistry {

    private static final Set<Object> REGISTERED = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    private ExposureRegistry() {
    }

    public static synchronized void register(Object row) {
        REGISTERED.add(row);
    }

    public static synchronized boolean isRegistered(Object row) {
        return REGISTERED.contains(row);
    }
}
