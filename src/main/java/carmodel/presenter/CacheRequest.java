/*
 * Holds a URL plus an optional key and parameter map; setKey and setParams return this so calls
 * can be chained after the constructor.
 */
package carmodel.presenter;

import java.util.HashMap;

public class CacheRequest {
    public String url;
    public String key;
    public HashMap<String, Object> params;

    public CacheRequest(String url) {
        this.url = url;
    }

    public CacheRequest setKey(String key) {
        this.key = key;
        return this;
    }

    public CacheRequest setParams(HashMap<String, Object> params) {
        this.params = params;
        return this;
    }
}
