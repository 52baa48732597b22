// Stand-in for the app's server (backend stand-in): accounts, tokens, SMS codes, profile, image
// upload and the chat relay used by the chat stand-in.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class AccountApi {
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private Db db;
    private JSONObject seed;

    /** The last SMS code made for the mobile (for tests), or null. */
    public static String lastCode(String mobile) {
        return CODES.get(mobile);
    }

    /** Whether code is the mobile's current SMS code; a matching code is used up. */
    public static boolean checkCode(String mobile, String code) {
        return mobile != null && code != null && CODES.remove(mobile, code);
    }

    public void register(BackendServer server) {
        db = server.db;
        seed = db.seed("account");
        server.route("/api/tool/verifyToken", this::checkToken);
        server.route("/api/login/getMobileCode", this::getCode);
        server.route("/api/login/mobileLogin", this::login);
        server.route("/api/login/wechatLogin", this::wxLogin);
        server.route("/api/login/wechatRegister", this::wxBindPhone);
        server.route("/v1/users/index", this::userData);
        server.route("/api/users/update", this::saveMyData);
        server.route("/api/tool/avatar", this::imageUpload);
        server.route("/stub/chat/send", this::chatSend);
        server.route("/stub/chat/list", this::chatList);
    }

    private Object checkToken(Request req) {
        String token = req.param("token") != null ? req.param("token") : req.token();
        boolean valid = !token.isEmpty() && db.find("users", "token", token) != null;
        List<JSONObject> versions = db.table("versions"); // the newest release last
        JSONObject data = (JSONObject) versions.get(versions.size() - 1).clone();
        data.put("status", valid ? "1" : "0");
        data.put("msg", valid ? "登录有效" : "登录已失效");
        return data;
    }

    private Object getCode(Request req) {
        String mobile = req.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ApiError("0", "请输入正确的手机号码");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        req.msg("验证码已发送");
        return "";
    }

    private Object login(Request req) {
        String mobile = req.param("mobile");
        requireCode(mobile, req.param("code"));
        JSONObject user = db.find("users", "mobile", mobile);
        if (user == null) {
            user = newUser(mobile, null);
            user.put("recomUuid", req.param("uid"));
        }
        user.put("token", newToken());
        req.msg("登录成功");
        return user;
    }

    private Object wxLogin(Request req) {
        String openid = req.param("openid");
        if (openid == null || openid.isEmpty()) {
            throw new ApiError("0", "微信授权失败");
        }
        JSONObject user = db.find("users", "openid", openid);
        if (user == null) {
            user = newUser("", openid);
        }
        user.put("token", newToken());
        return user;
    }

    private Object wxBindPhone(Request req) {
        String openid = req.param("openid");
        String mobile = req.param("mobile");
        if (openid == null || openid.isEmpty()) {
            throw new ApiError("0", "微信授权失败");
        }
        requireCode(mobile, req.param("code"));
        JSONObject user = db.find("users", "mobile", mobile);
        JSONObject wx = db.find("users", "openid", openid);
        if (user == null) {
            user = wx != null ? wx : newUser(mobile, openid);
            user.put("recomUuid", req.param("uid"));
        } else if (wx != null && wx != user) {
            db.table("users").remove(wx);
        }
        user.put("mobile", mobile);
        user.put("openid", openid);
        user.put("token", newToken());
        req.msg("绑定成功");
        return user;
    }

    /** The MineUser view of the logged-in user's row. */
    private Object userData(Request req) {
        JSONObject mine = (JSONObject) req.user().clone();
        mine.put("name", mine.getString("userName"));
        mine.put("headUrl", mine.getString("faces"));
        mine.put("phone", mine.getString("mobile"));
        return mine;
    }

    private Object saveMyData(Request req) {
        JSONObject user = req.user();
        if (req.param("userName") != null) {
            user.put("userName", req.param("userName"));
        }
        if (req.param("faces") != null) {
            user.put("faces", req.param("faces"));
        }
        req.msg("保存成功");
        return "";
    }

    /** Answers the ImageFile {pathUrl, documentUrl} of the stored "image" part. */
    private Object imageUpload(Request req) {
        byte[] image = req.file("image");
        if (image == null || image.length == 0) {
            throw new ApiError("0", "请选择图片");
        }
        String url = req.server().storeUpload(image, req.fileName("image"));
        JSONObject data = new JSONObject(true);
        data.put("pathUrl", url);
        data.put("documentUrl", url);
        req.msg("上传成功");
        return data;
    }

    private Object chatSend(Request req) {
        JSONObject m = new JSONObject(true);
        m.put("from", req.param("from"));
        m.put("to", req.param("to"));
        m.put("text", req.param("text"));
        m.put("time", System.currentTimeMillis());
        return db.insert("chat", "msgId", m);
    }

    private Object chatList(Request req) {
        String user = req.param("user");
        List<JSONObject> all = db.table("chat");
        synchronized (db) {
            return all.stream().filter(m -> user != null && (user.equals(m.getString("from")) || user.equals(m.getString("to"))))
                    .collect(Collectors.toList());
        }
    }

    private void requireCode(String mobile, String code) {
        if (mobile == null || mobile.isEmpty()) {
            throw new ApiError("0", "请输入手机号码");
        }
        if (!checkCode(mobile, code)) {
            throw new ApiError("0", "验证码错误");
        }
    }

    private JSONObject newUser(String mobile, String openid) {
        JSONObject user = (JSONObject) seed.getJSONObject("userDefaults").clone();
        user.put("mobile", mobile);
        user.put("regTime", System.currentTimeMillis());
        if (openid != null) {
            user.put("openid", openid);
        }
        return db.insert("users", "uuid", user);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
