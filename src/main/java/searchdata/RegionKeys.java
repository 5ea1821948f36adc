package searchdata;

import java.util.Arrays;
import java.util.List;

/**
 * The keys of the hot-word regions, in the order of the hot-word tabs (all, cars, news).
 */
public class RegionKeys {

    private static final List<String> KEYS = Arrays.asList("all", "car", "news");

    public static List<String> getKeys() {
        return KEYS;
    }
}
