// Stand-in for the app's server (host www.host.example): a small HTTP server (JDK httpserver + fastjson)
// answering the app's calls with {"status","msg","data"}; state in memory, fixed catalogues from
// seed-<area>.json. Area modules register their routes in registerModules().
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    /** A route handler: returns the answer's data (null = ""), or throws ApiError. */
    public interface Route {
        Object handle(Request req) throws Exception;
    }

    public final Db db = new Db();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private HttpServer http;

    public BackendServer() {
        registerModules();
    }

    private void registerModules() {
        new AccountApi().register(this);
        new OrderApi().register(this);
        new StoreApi().register(this);
        new MineApi().register(this);
        new PublishApi().register(this);
        new HomeApi().register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts a server on the loopback port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Keeps the bytes and returns the URL that serves them (GET /uploads/&lt;name&gt;). */
    public String storeUpload(byte[] data, String fileName) {
        String ext = fileName != null && fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        uploads.put(name, data);
        return url() + "/uploads/" + name;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                byte[] data = uploads.get(path.substring(9));
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            JSONObject answer = new JSONObject(true);
            try {
                Request req = parse(ex, path);
                Route route = routes.get(path);
                if (route == null) {
                    throw new ApiError("0", "unknown path " + path);
                }
                Object data = route.handle(req);
                answer.put("status", "1");
                answer.put("msg", req.msg);
                answer.put("data", data == null ? "" : data);
            } catch (ApiError e) {
                answer.put("status", e.status);
                answer.put("msg", e.getMessage());
                answer.put("data", "");
            } catch (Exception e) {
                e.printStackTrace();
                answer.put("status", "0");
                answer.put("msg", String.valueOf(e));
                answer.put("data", "");
            }
            send(ex, 200, JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange ex, String path) throws IOException {
        Request req = new Request(this, path, ex.getRequestHeaders().getFirst("token"));
        addForm(req, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json")) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : json == null ? new JSONObject().entrySet() : json.entrySet()) {
                if (e.getValue() instanceof Iterable) {
                    for (Object v : (Iterable<?>) e.getValue()) {
                        req.add(e.getKey(), v instanceof String ? (String) v : JSON.toJSONString(v));
                    }
                } else if (e.getValue() != null) {
                    req.add(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : JSON.toJSONString(e.getValue()));
                }
            }
        } else if (type.startsWith("multipart/")) {
            addMultipart(req, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            addForm(req, new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private static void addForm(Request req, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            req.add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // Parts are found in the body read as ISO-8859-1 text, so string offsets are byte offsets.
    private static void addMultipart(Request req, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + delim, start);
            int headEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = text.substring(start, headEnd);
            byte[] content = text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            if (name != null && fileName != null) {
                req.files.put(name, content);
                req.fileNames.put(name, fileName);
            } else if (name != null) {
                req.add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String headerValue(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    /** Starts the server on the port given (default 8080) and prints its URL. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running at " + s.url());
    }
}
