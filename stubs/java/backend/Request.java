// Stand-in for the app's server (backend stand-in): one call's parameters (form, JSON body or
// multipart fields), uploaded files and token, as seen by the area modules' route handlers.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {
    final Map<String, List<String>> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    final String path;
    final String token;
    final BackendServer server;
    String msg = "操作成功";

    Request(BackendServer server, String path, String token) {
        this.server = server;
        this.path = path;
        this.token = token;
    }

    void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    public String path() {
        return path;
    }

    /** The "token" header ("" when none). */
    public String token() {
        return token == null ? "" : token;
    }

    /** First value of the parameter, or null. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** All values of the parameter (a key posted once per item), empty when absent. */
    public List<String> params(String name) {
        List<String> v = params.get(name);
        return v == null ? Collections.emptyList() : v;
    }

    /** The parameter as an int, def when absent or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The rows of the "page" parameter's page (1 when absent), ten to a page as the app asks. */
    public <T> List<T> page(List<T> rows) {
        int from = (Math.max(1, intParam("page", 1)) - 1) * 10;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
    }

    /** Bytes of the uploaded file in the multipart field, or null. */
    public byte[] file(String field) {
        return files.get(field);
    }

    /** The client's name of the uploaded file in the multipart field, or null. */
    public String fileName(String field) {
        return fileNames.get(field);
    }

    /** The logged-in user's row from the token header; ApiError status "2" when unknown/expired. */
    public JSONObject user() {
        JSONObject u = token().isEmpty() ? null : server.db.find("users", "token", token);
        if (u == null) {
            throw new ApiError("2", "登录已失效，请重新登录");
        }
        return u;
    }

    /** Sets the msg of the success answer. */
    public void msg(String msg) {
        this.msg = msg;
    }

    public BackendServer server() {
        return server;
    }

    public Db db() {
        return server.db;
    }
}
