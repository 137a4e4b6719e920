// Stand-in for the app's backend HTTP API (which can't be had here): serves data files that it
// re-reads on every request. One self-contained JDK 17 file, no dependencies:
//
//   java stubs/backend/BackendStub.java <dataDir> <port>      (binds 127.0.0.1 only)
//
//   GET  /dienst                                         <dataDir>/dienst.json: 200 with it, 204 without
//   GET  /dienst/<rol>/<standplaats>/<nummer>/<datum>    <dataDir>/dienst/<rol>/<standplaats>/<nummer>/<datum>.json, 404 without
//   GET  /briberia/<treinnummer>/<datum>                 <dataDir>/briberia/<treinnummer>_<datum>.json, 404 without
//   POST /diagnostics                                    body stored as <dataDir>/diagnostics/<millis>.txt, 200
//
// The Authorization header is not checked. Tests start it in-process with start(dataDir, 0).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class BackendStub {
    /** A path segment that names a file part: no separators, no "." or "..". */
    private static final Pattern SAFE_SEGMENT = Pattern.compile("[A-Za-z0-9_+\\-][A-Za-z0-9_.+\\-]*");

    private BackendStub() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/backend/BackendStub.java <dataDir> <port>");
            System.exit(2);
        }
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("BackendStub serving " + Paths.get(args[0]).toAbsolutePath()
                + " on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1:[port] (0: any free port; read it from getAddress()). */
    public static HttpServer start(Path dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(dataDir, exchange);
            } catch (RuntimeException | IOException e) {
                System.err.println("BackendStub: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + e);
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "BackendStub");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    private static void handle(Path dataDir, HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        List<String> segments = segments(exchange.getRequestURI().getRawPath());
        if (segments == null) {
            send(exchange, 400, null, null);
            return;
        }
        String first = segments.isEmpty() ? "" : segments.get(0);
        switch (first) {
            case "dienst":
                if (!method.equals("GET")) {
                    send(exchange, 405, null, null);
                } else if (segments.size() == 1) {
                    Path file = dataDir.resolve("dienst.json");
                    if (Files.isRegularFile(file)) {
                        send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(file));
                    } else {
                        send(exchange, 204, null, null);
                    }
                } else if (segments.size() == 5) {
                    sendFileOr404(exchange, dataDir.resolve("dienst").resolve(segments.get(1)).resolve(segments.get(2))
                            .resolve(segments.get(3)).resolve(segments.get(4) + ".json"));
                } else {
                    send(exchange, 404, null, null);
                }
                break;
            case "briberia":
                if (!method.equals("GET")) {
                    send(exchange, 405, null, null);
                } else if (segments.size() == 3) {
                    sendFileOr404(exchange, dataDir.resolve("briberia").resolve(segments.get(1) + "_" + segments.get(2) + ".json"));
                } else {
                    send(exchange, 404, null, null);
                }
                break;
            case "diagnostics":
                if (!method.equals("POST")) {
                    send(exchange, 405, null, null);
                } else if (segments.size() == 1) {
                    byte[] body;
                    try (InputStream in = exchange.getRequestBody()) {
                        body = in.readAllBytes();
                    }
                    Path dir = Files.createDirectories(dataDir.resolve("diagnostics"));
                    long millis = System.currentTimeMillis();
                    Path file = dir.resolve(millis + ".txt");
                    // Two uploads in the same millisecond: the next free millisecond.
                    synchronized (BackendStub.class) {
                        while (Files.exists(file)) {
                            file = dir.resolve(++millis + ".txt");
                        }
                        Files.write(file, body);
                    }
                    send(exchange, 200, null, null);
                } else {
                    send(exchange, 404, null, null);
                }
                break;
            default:
                send(exchange, 404, null, null);
        }
    }

    /** The decoded path segments (an empty last one dropped), or null when one is unsafe. */
    private static List<String> segments(String rawPath) {
        List<String> result = new ArrayList<>();
        for (String raw : rawPath.split("/")) {
            if (raw.isEmpty()) {
                continue;
            }
            String segment = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
            if (!SAFE_SEGMENT.matcher(segment).matches()) {
                return null;
            }
            result.add(segment);
        }
        return result;
    }

    private static void sendFileOr404(HttpExchange exchange, Path file) throws IOException {
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(file));
        } else {
            send(exchange, 404, null, null);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getRequestBody().close();
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        if (body == null || body.length == 0 || status == 204) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        System.out.println("BackendStub: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
    }
}
