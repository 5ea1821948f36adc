package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's endpoint table: one answer per path, the same on every host alias. A path
 * may hold {name} segments, read back with Req.var(name).
 */
public final class Routes {

    /** Answers one request; what it returns is sent as the envelope's data (a Raw as it is). */
    public interface Endpoint {
        Object answer(Req req) throws Exception;
    }

    /** A group of endpoints (one part of the app), registered from StubServer.MODULES. */
    public interface Module {
        void register(Routes routes, Store store);
    }

    /** Thrown by an endpoint to answer a failure envelope with this status and message. */
    public static final class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An answer sent without the envelope, as JSON (an object turned into JSON) or as text. */
    public static final class Raw {
        final Object body;
        final String contentType;

        public Raw(Object body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }

        public static Raw json(Object body) {
            return new Raw(body, "application/json; charset=utf-8");
        }
    }

    private final Map<String, Endpoint> exact = new HashMap<>();
    private final List<String[]> patterns = new ArrayList<>();
    private final List<Endpoint> patternEndpoints = new ArrayList<>();

    public void on(String path, Endpoint endpoint) {
        if (path.contains("{")) {
            patterns.add(path.split("/"));
            patternEndpoints.add(endpoint);
        } else {
            exact.put(path, endpoint);
        }
    }

    Endpoint find(String path, Map<String, String> vars) {
        Endpoint endpoint = exact.get(path);
        if (endpoint != null) {
            return endpoint;
        }
        String[] parts = path.split("/");
        for (int i = 0; i < patterns.size(); i++) {
            String[] pattern = patterns.get(i);
            if (pattern.length != parts.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int j = 0; j < parts.length && match; j++) {
                if (pattern[j].startsWith("{") && pattern[j].endsWith("}")) {
                    found.put(pattern[j].substring(1, pattern[j].length() - 1), parts[j]);
                } else {
                    match = pattern[j].equals(parts[j]);
                }
            }
            if (match) {
                vars.putAll(found);
                return patternEndpoints.get(i);
            }
        }
        return null;
    }
}
