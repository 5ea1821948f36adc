/*
 * Each of the four accessors returns a newly constructed default Gson, so no instance is shared
 * between calls.
 */
package carmodel.presenter;

import com.google.gson.Gson;

public class GsonProvider {
    public static Gson getGson() {
        return new Gson();
    }

    public static Gson get() {
        return getGson();
    }

    public static Gson gson() {
        return getGson();
    }

    public static Gson getInstance() {
        return getGson();
    }
}
