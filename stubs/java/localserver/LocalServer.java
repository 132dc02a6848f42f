/*
 * Stands in for the maker's servers (res.example: /app/res/Config.json and /app/res/forbid.json;
 * updates.example: /update/Update.json) and the public book API the code names (api.zhuishushenqi.com:
 * cats/lv2/statistics, book/by-categories, book/fuzzy-search; its cover host's /agent/cover.png). It serves, on 127.0.0.1, the data files kept in stubs/server/ by
 * their file name, whatever the path before it; any other name answers 404. A PUT (a WebDAV upload) keeps its body
 * under its file name and serves it back from then on; MKCOL (a WebDAV folder) answers 201.
 */
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalServer {
    private final HttpServer server;
    private final File dir;
    private final Map<String, byte[]> replaced = new ConcurrentHashMap<>();

    private LocalServer(HttpServer server, File dir) {
        this.server = server;
        this.dir = dir;
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static LocalServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LocalServer local = new LocalServer(server, dataDir());
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("PUT") || method.equals("MKCOL")) {
                if (method.equals("PUT")) {
                    local.replaced.put(path.substring(path.lastIndexOf('/') + 1), exchange.getRequestBody().readAllBytes());
                }
                exchange.sendResponseHeaders(201, -1);
                exchange.close();
                return;
            }
            byte[] body = local.body(path.substring(path.lastIndexOf('/') + 1));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return local;
    }

    /** Where the server is: http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Serves [body] under [name] instead of the data file, until stopped. */
    public void serve(String name, String body) {
        replaced.put(name, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public void stop() {
        server.stop(0);
    }

    private byte[] body(String name) throws IOException {
        byte[] body = replaced.get(name);
        if (body != null) return body;
        File file = new File(dir, name);
        return name.isEmpty() || !file.isFile() ? null : Files.readAllBytes(file.toPath());
    }

    /** stubs/server of the checkout: found from the working folder or one of its parents. */
    private static File dataDir() {
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File dir = new File(d, "stubs/server");
            if (dir.isDirectory()) return dir;
        }
        throw new IllegalStateException("stubs/server not found");
    }
}
