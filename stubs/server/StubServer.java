package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the app's backend (all its API hosts): a loopback HTTP server that answers each
 * endpoint path from the records in stubs/server/data, in the app's envelope
 * {"status":1,"message":"ok","data":...}. Start: StubServer.start(port) (0 picks a free port) or
 * "server.StubServer PORT"; the app reaches it through the system property api.base.
 */
public final class StubServer {

    /** Every module's endpoints; a part adds its own module here. */
    static final Routes.Module[] MODULES = {
            new Common(),
            new CarModelHome(),
            new CarModelBrowse(),
            new CarModelSeries(),
            new CarModelSeriesTabs(),
            new CarModelTools(),
            new CarFavorites(),
            new Login(),
            new Clues(),
            new Shared(),
            new Interaction(),
            new Evaluation(),
            new Chat(),
            new Live(),
            new ShortVideo(),
            new UsedCars(),
            new Search(),
            new Personal(),
            new News(),
            new Dealers(),
            new Imports(),
            new Invoices(),
            new CarModel5g(),
            new NewsDetail(),
    };

    /** The records' folder: system property stub.data, else stubs/server/data under the working directory. */
    public static final String DATA_DIR = "stub.data";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static Store store;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend on http://127.0.0.1:" + port + " (records: " + dataDir() + ")");
        System.out.println("run the app with -Dapi.base=http://127.0.0.1:" + port);
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stop();
        }
    }

    /** Starts the server once, on the loopback address; returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            store = new Store(dataDir());
            final Routes routes = new Routes();
            for (Routes.Module module : MODULES) {
                module.register(routes, store);
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    answer(routes, exchange);
                }
            });
            ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }
            });
            server.setExecutor(pool);
            // The dispatcher thread takes the daemon state of the thread that starts it, so an
            // in-process server never keeps a test or start run from ending.
            Thread starter = new Thread(new Runnable() {
                @Override
                public void run() {
                    server.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return server.getAddress().getPort();
    }

    /** The base URL for the app's api.base setting, e.g. http://127.0.0.1:8080. */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Drops what was posted since the start: the records are those of the data files again. */
    public static synchronized void reset() {
        if (store != null) {
            store.reset();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static File dataDir() {
        return new File(System.getProperty(DATA_DIR, "stubs/server/data"));
    }

    private static void answer(Routes routes, HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        Object body;
        try {
            Req req = new Req(exchange);
            Routes.Endpoint endpoint = routes.find(req.path, req.vars);
            if (System.getProperty("stub.log") != null) {
                System.out.println("stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + (endpoint == null ? " -> 404" : ""));
            }
            if (endpoint == null) {
                code = 404;
                body = envelope(0, "no endpoint for " + req.path, null);
            } else {
                Object data = endpoint.answer(req);
                if (data instanceof Routes.Raw) {
                    type = ((Routes.Raw) data).contentType;
                    body = ((Routes.Raw) data).body;
                } else {
                    body = envelope(1, "ok", data);
                }
            }
        } catch (Routes.Fail fail) {
            body = envelope(fail.status, fail.getMessage(), null);
        } catch (Exception e) {
            code = 500;
            body = envelope(0, String.valueOf(e), null);
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static JsonObject envelope(int status, String message, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("message", message);
        envelope.add("data", GSON.toJsonTree(data));
        return envelope;
    }
}
