/*
 * Stand-in for the app's PHP backend (not part of the app).
 *
 * The app talks to about 150 PHP scripts on a server we do not have. This small server answers
 * every one of them with the same script names, doing the real work on its own data: it stores
 * what the add/update/register/upload scripts send (SQLite through JDBC, file <data>/wewe.db;
 * uploaded pictures under <data>/files/), and reads, filters and counts it back for the get/check
 * scripts. Replies have the shapes the app reads (see Api.java, which holds one handler per script).
 *
 * URL layout (what the app's settings point at):
 *   http://localhost:<port>/php/<script>.php   phpBaseUrl = http://localhost:<port>/php/
 *   http://localhost:<port>/<stored path>      baseUrl = adminBaseUrl = http://localhost:<port>/
 * Any path ending in <script>.php reaches the script, whatever folder precedes it; every other GET
 * path is a file under the data folder (uploaded pictures, assets/images/...).
 * The same server also stands in for the outside services the app reaches on a phone:
 *   http://localhost:<port>/facebook/dialog/oauth.php, .../facebook/v5.0/me.php   Facebook sign-in and
 *                                                   Graph API "me" (Facebook.java; app setting wewe.facebook)
 *   http://localhost:<port>/push/push.php, .../push/push_inbox.php   the push cloud (PushCloud.java;
 *                                                   app setting wewe.push)
 *   http://localhost:<port>/php/reverse_geocode.php   reverse geocoding from its own data (Geo.java)
 *
 * Settings (system properties): wewe.port (default 8087), wewe.data (default ./data).
 * Start: mvn -q compile exec:exec@backend    (or: java -cp <classes>:<sqlite-jdbc jar> backend.Server)
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Server {
    /** A script's reply sent with another HTTP status than 200 (the outside-service stand-ins use it). */
    static final class Status {
        final int code;
        final Object body;
        Status(int code, Object body) { this.code = code; this.body = body; }
    }

    private final Api api;
    private final Path data;

    private Server(Api api, Path data) {
        this.api = api;
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("wewe.port", 8087);
        Path data = Paths.get(System.getProperty("wewe.data", "data")).toAbsolutePath().normalize();
        Files.createDirectories(data);
        Db db = new Db(data.resolve("wewe.db"));
        Api api = new Api(db, data);
        api.seed();
        Server s = new Server(api, data);
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", s::handle);
        // One thread: requests are served one after the other, so the data needs no locking.
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
        System.out.println("backend stand-in listening on http://localhost:" + port + "/php/ (data in " + data + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.endsWith(".php")) {
                script(ex, name.substring(0, name.length() - 4), uri.getRawQuery());
            } else if (ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD")) {
                file(ex, path);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void script(HttpExchange ex, String script, String query) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        Object out;
        int status = 200;
        try {
            Req r = new Req(script, query, ex.getRequestHeaders().getFirst("Content-Type"), body);
            out = api.call(r);
            if (out instanceof Status) {
                status = ((Status) out).code;
                out = ((Status) out).body;
            }
            if (out == null) {
                status = 404;
                out = Map.of("reponse", "Script inconnu: " + script + ".php", "reference", "", "res", "ko");
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Map.of("reponse", "Erreur du serveur: " + e, "reference", "", "res", "ko");
        }
        System.out.println(status + " " + script + ".php");
        if (out instanceof Api.Html) {
            send(ex, status, "text/html; charset=utf-8", ((Api.Html) out).text.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, status, "application/json; charset=utf-8", Json.write(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange ex, String path) throws IOException {
        Path f = data.resolve(path.replaceFirst("^/+", "")).normalize();
        if (!f.startsWith(data) || !Files.isRegularFile(f) || f.getFileName().toString().endsWith(".db")
                || f.getFileName().toString().startsWith("wewe.db")) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String n = f.getFileName().toString().toLowerCase(Locale.ROOT);
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".html") ? "text/html; charset=utf-8" : n.endsWith(".txt") ? "text/plain; charset=utf-8"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }
}
