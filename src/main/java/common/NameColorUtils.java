package common;

import android.graphics.Color;

/** The colour a commenter's name shows in, the same for the same name. */
public final class NameColorUtils {
    private static final int[] COLORS = {
            Color.parseColor("#FFB74D"), Color.parseColor("#4FC3F7"), Color.parseColor("#81C784"),
            Color.parseColor("#F06292"), Color.parseColor("#BA68C8"), Color.parseColor("#FFD54F")};

    private NameColorUtils() {
    }

    public static int getNameColor(String name) {
        return COLORS[((name == null ? 0 : name.hashCode()) & 0x7fffffff) % COLORS.length];
    }
}
