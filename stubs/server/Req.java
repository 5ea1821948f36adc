package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request to the stand-in backend: its path, its parameters from the query, a form, a
 * multipart body or the fields of a JSON body (names matched without regard to case, as the app
 * spells them both ways), the JSON body itself and the files of a multipart upload.
 */
public final class Req {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    /** A file part of a multipart upload. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final byte[] content;

        Upload(String field, String fileName, byte[] content) {
            this.field = field;
            this.fileName = fileName;
            this.content = content;
        }
    }

    public final String method;
    public final String path;
    /** The JSON body (null when the body is not JSON). */
    public final JsonElement json;
    public final List<Upload> uploads = new ArrayList<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new HashMap<>();
    final Map<String, String> vars = new HashMap<>();
    /** The answer's headers (e.g. a Set-Cookie), sent with whatever the endpoint returns. */
    public final com.sun.net.httpserver.Headers answerHeaders;

    Req(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        answerHeaders = exchange.getResponseHeaders();
        path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
        }
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        byte[] body = readAll(exchange.getRequestBody());
        JsonElement parsed = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, UTF8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (body.length > 0 && (type.contains("json") || body[0] == '{' || body[0] == '[')) {
            parsed = new JsonParser().parse(new String(body, UTF8));
            if (parsed.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        }
        json = parsed;
    }

    /** The parameter of this name (any case), or null. */
    public String str(String name) {
        String value = params.get(name);
        if (value == null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
        }
        return value;
    }

    /** The request header of this name (any case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The value of the request's cookie of this name, or null. */
    public String cookie(String name) {
        String cookies = header("Cookie");
        for (String pair : cookies == null ? new String[0] : cookies.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                return pair.substring(eq + 1).trim();
            }
        }
        return null;
    }

    /** The first of these parameters that is present and not empty, else def. */
    public String str(String def, String... names) {
        for (String name : names) {
            String value = str(name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return def;
    }

    public int integer(String name, int def) {
        String value = str(name);
        try {
            return value == null || value.isEmpty() ? def : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A {name} segment of the endpoint's path. */
    public String var(String name) {
        return vars.get(name);
    }

    /** All parameters as one record, e.g. to store what the app posted. */
    public JsonObject fields() {
        JsonObject record = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            record.addProperty(e.getKey(), e.getValue());
        }
        return record;
    }

    private void parseForm(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // Latin-1 keeps one char per byte, so the parts can be cut as text and turned back to bytes.
        String text = new String(body, LATIN1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            byte[] bytes = content.getBytes(LATIN1);
            if (fileName != null) {
                uploads.add(new Upload(name, fileName, bytes));
            } else if (name != null) {
                params.put(name, new String(bytes, UTF8));
            }
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
