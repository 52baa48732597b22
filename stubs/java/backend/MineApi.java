// Stand-in for the app's server (backend stand-in): the "mine" area - pay logs (bond, VIP, promotion
// money, pin to top), wallet and bills, pay password, bank cards, withdrawals, VIP levels, messages,
// customer service, about text and feedback. Catalogues come from seed-mine.json.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineApi {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PAY_NAMES = {"", "微信", "", "余额", "推广费"};
    private Db db;
    private JSONObject seed;

    public void register(BackendServer server) {
        db = server.db;
        seed = db.seed("mine");
        server.route("/api/users/payLog", this::payLog);
        server.route("/api/users/getEnsureMonsyList", this::wallet);
        server.route("/v1/users/getRecomRechargeList", this::recomWallet);
        server.route("/api/users/yzPayPassword", this::checkPwd);
        server.route("/api/users/actPayPassword", this::setPwd);
        server.route("/api/users/bankCardList", req -> db.findAll("bankCards", "uuid", req.user().getString("uuid")));
        server.route("/api/users/actBankCard", this::saveCard);
        server.route("/api/users/bankAdsList", req -> db.table("banks"));
        server.route("/api/users/bankCardDrop", this::dropCard);
        server.route("/api/users/accountLog", req -> bills(req, "money"));
        server.route("/v1/users/accountLogRecom", req -> bills(req, "recomMoney"));
        server.route("/api/users/actAccountRaply", this::withdraw);
        server.route("/api/users/actRaplyBonds", this::refundBonds);
        server.route("/api/users/getVipsRechargeList", this::vipData);
        server.route("/api/service/systemInfo", this::messages);
        server.route("/api/home/setSystemInfoRead", this::readMessages);
        server.route("/api/service/article", this::kefu);
        server.route("/api/users/settingAbout", req -> seed.getJSONObject("about"));
        server.route("/api/service/message", this::feedback);
    }

    /** Adds a message for the user (messageType "1" system, "2" order) and counts it unread. */
    public static void message(Db db, JSONObject user, String messageType, String title, String content) {
        JSONObject m = new JSONObject(true);
        m.put("uuid", user.getString("uuid"));
        m.put("messageType", messageType);
        m.put("title", title);
        m.put("content", content);
        m.put("addTime", now());
        db.insert("sysMessages", "msgId", m);
        String field = "2".equals(messageType) ? "systemInfoOrder" : "systemInfoSystem";
        user.put(field, String.valueOf(user.getIntValue(field) + 1));
    }

    /**
     * orderType 1 promotion money, 2 VIP, 3 bond, 4 pin a post (isValue = dataId) to the top;
     * payment 1 WeChat (only logged, left unpaid), 3 balance, 4 promotion money (pin to top only).
     */
    private Object payLog(Request req) {
        JSONObject user = req.user();
        String type = String.valueOf(req.param("orderType"));
        String payment = String.valueOf(req.param("payment"));
        JSONObject item = "1".equals(type) ? db.find("recomLevels", "recomId", req.param("orderId"))
                : "2".equals(type) ? db.find("vipLevels", "vipId", req.param("orderId"))
                : "3".equals(type) ? db.find("bondLevels", "bondsId", req.param("orderId"))
                : "4".equals(type) ? db.find("tops", "topId", req.param("orderId")) : null;
        if (item == null) {
            throw new ApiError("0", "请选择支付项目");
        }
        JSONObject post = "4".equals(type) ? db.find("posts", "dataId", req.param("isValue")) : null;
        if ("4".equals(type) && (post == null || !user.getString("uuid").equals(post.getString("uuid")))) {
            throw new ApiError("0", "置顶信息不存在");
        }
        BigDecimal amount = new BigDecimal(item.containsKey("bondsPrice") ? item.getString("bondsPrice") : item.getString("price"));
        JSONObject log = new JSONObject(true);
        log.put("orderSn", "P" + System.currentTimeMillis() + db.nextId());
        log.put("uuid", user.getString("uuid"));
        log.put("orderType", type);
        log.put("orderId", req.param("orderId"));
        log.put("isValue", req.param("isValue"));
        log.put("orderAmount", money(amount));
        log.put("payment", payment);
        log.put("isPaid", "0");
        if (!"1".equals(payment) && !"3".equals(payment) && !("4".equals(payment) && "4".equals(type))) {
            throw new ApiError("0", "不支持的支付方式");
        }
        if (!"1".equals(payment)) {
            // a balance payment follows a passed checkPwd, used up here
            if (!user.getBooleanValue("payPwdPassed")) {
                throw new ApiError("0", "请先输入支付密码");
            }
            user.remove("payPwdPassed");
            String wallet = "4".equals(payment) ? "recomMoney" : "money";
            String what = new String[]{"", "推广费充值", "开通会员", "缴纳保证金", "信息置顶"}[Integer.parseInt(type)];
            change(db, user, wallet, amount.negate(), what, payment, log.getString("orderSn"), null);
            if ("1".equals(type)) {
                change(db, user, "recomMoney", amount, what, payment, log.getString("orderSn"), null);
            } else if ("2".equals(type)) {
                long from = Math.max(System.currentTimeMillis(), parse(user.getString("vipUseTime")));
                user.put("vipType", "1");
                user.put("rankName", item.getString("title"));
                user.put("vipUseTime", new SimpleDateFormat(TIME).format(new Date(from + item.getLongValue("validDay") * 86400000L)));
            } else if ("3".equals(type)) {
                user.put("bonds", amount.add(new BigDecimal(user.getString("bonds"))).setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
            } else {
                post.put("isTop", "1");
            }
            log.put("isPaid", "1");
            message(db, user, "1", what + "成功", what + "已支付" + money(amount) + "元（" + PAY_NAMES[Integer.parseInt(payment)] + "）");
            req.msg("支付成功");
        }
        return db.insert("payLogs", "logId", log);
    }

    private Object wallet(Request req) {
        JSONObject data = (JSONObject) seed.getJSONObject("wallet").clone();
        data.put("money", req.user().getString("money"));
        data.put("bonds", db.table("bondLevels"));
        return data;
    }

    private Object recomWallet(Request req) {
        JSONObject data = (JSONObject) seed.getJSONObject("recomWallet").clone();
        data.put("money", req.user().getString("money"));
        data.put("recom", db.table("recomLevels"));
        return data;
    }

    private Object checkPwd(Request req) {
        JSONObject user = req.user();
        JSONObject pwd = db.find("payPasswords", "uuid", user.getString("uuid"));
        if (pwd == null) {
            throw new ApiError("0", "请先设置支付密码");
        }
        if (!pwd.getString("password").equals(req.param("password"))) {
            throw new ApiError("0", "支付密码错误");
        }
        user.put("payPwdPassed", true);
        req.msg("验证成功");
        return "";
    }

    private Object setPwd(Request req) {
        JSONObject user = req.user();
        String pwd = req.param("payPassword");
        if (pwd == null || !pwd.matches("\\d{6}")) {
            throw new ApiError("0", "支付密码须为6位数字");
        }
        if (!pwd.equals(req.param("payPasswordAgain"))) {
            throw new ApiError("0", "两次输入的密码不一致");
        }
        if (!user.getString("mobile").equals(req.param("phone")) || !AccountApi.checkCode(req.param("phone"), req.param("code"))) {
            throw new ApiError("0", "验证码错误");
        }
        db.delete("payPasswords", "uuid", user.getString("uuid"));
        JSONObject row = new JSONObject();
        row.put("uuid", user.getString("uuid"));
        row.put("password", pwd);
        db.insert("payPasswords", null, row);
        req.msg("支付密码设置成功");
        return "";
    }

    private Object saveCard(Request req) {
        JSONObject user = req.user();
        JSONObject bank = db.find("banks", "adsId", req.param("bankSort"));
        String name = req.param("bankName");
        String num = req.param("bankCaed");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError("0", "请输入开户姓名");
        }
        if (num == null || !num.matches("\\d{12,19}")) {
            throw new ApiError("0", "请输入正确的银行卡号");
        }
        if (bank == null) {
            throw new ApiError("0", "请选择开户银行类型");
        }
        String id = req.param("bankId");
        JSONObject card = id == null || id.isEmpty() ? new JSONObject(true) : card(user, id);
        card.put("uuid", user.getString("uuid"));
        card.put("bankName", name.trim());
        card.put("bankNum", num);
        card.put("adsId", bank.getString("adsId"));
        card.put("bankSortName", bank.getString("title"));
        card.put("bankUrl", bank.getString("simg"));
        if (card.getString("bankID") == null) {
            db.insert("bankCards", "bankID", card);
        }
        req.msg("保存成功");
        return "";
    }

    private Object dropCard(Request req) {
        db.table("bankCards").remove(card(req.user(), req.param("bankId")));
        req.msg("删除成功");
        return "";
    }

    private JSONObject card(JSONObject user, String bankId) {
        JSONObject card = db.find("bankCards", "bankID", bankId);
        if (card == null || !user.getString("uuid").equals(card.getString("uuid"))) {
            throw new ApiError("0", "银行卡不存在");
        }
        return card;
    }

    /** The user's bills of one wallet, newest first, 10 a page. */
    private Object bills(Request req, String wallet) {
        String uuid = req.user().getString("uuid");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject b : db.findAll("bills", "uuid", uuid)) {
            if (wallet.equals(b.getString("wallet"))) {
                all.add(0, b);
            }
        }
        return req.page(all);
    }

    private Object withdraw(Request req) {
        JSONObject user = req.user();
        JSONObject card = card(user, req.param("bankId"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.param("money"));
        } catch (RuntimeException e) {
            throw new ApiError("0", "请输入提现金额");
        }
        if (amount.compareTo(new BigDecimal(user.getString("minRaply"))) < 0) {
            throw new ApiError("0", "提现金额不能低于" + user.getString("minRaply") + "元");
        }
        if (amount.compareTo(new BigDecimal(user.getString("money"))) > 0) {
            throw new ApiError("0", "可提现余额不足");
        }
        String num = card.getString("bankNum");
        change(db, user, "money", amount.negate(), "提现", null, "", card.getString("bankSortName") + "(" + num.substring(num.length() - 4) + ")");
        message(db, user, "1", "提现申请已提交", "您申请提现" + money(amount) + "元，正在审核中");
        req.msg("提现申请已提交");
        return "";
    }

    private Object refundBonds(Request req) {
        JSONObject user = req.user();
        BigDecimal bonds = new BigDecimal(user.getString("bonds"));
        if (bonds.signum() <= 0) {
            throw new ApiError("0", "暂无可退还的保证金");
        }
        user.put("bonds", "0");
        change(db, user, "money", bonds, "退还保证金", null, "", null);
        message(db, user, "1", "保证金已退还", "保证金" + money(bonds) + "元已退还到账户余额");
        req.msg("保证金已退还到账户余额");
        return "";
    }

    private Object vipData(Request req) {
        JSONObject user = req.user();
        JSONObject u = new JSONObject(true);
        boolean vip = !"0".equals(user.getString("vipType"));
        u.put("money", user.getString("money"));
        u.put("rankName", vip ? user.getString("rankName") : "普通用户");
        u.put("vipUseTime", vip ? user.getString("vipUseTime") : "");
        JSONObject data = new JSONObject(true);
        data.put("user", u);
        data.put("vip", db.table("vipLevels"));
        return data;
    }

    /** The user's messages of the type (with the seeded ones for all users), newest first. */
    private Object messages(Request req) {
        String uuid = req.user().getString("uuid");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject m : db.findAll("sysMessages", "messageType", req.param("messageType"))) {
            if (m.getString("uuid") == null || uuid.equals(m.getString("uuid"))) {
                all.add(0, m);
            }
        }
        return req.page(all);
    }

    /** sysId "0" marks the system messages read, "1" the order messages. */
    private Object readMessages(Request req) {
        req.user().put("1".equals(req.param("sysId")) ? "systemInfoOrder" : "systemInfoSystem", "0");
        return "";
    }

    private Object kefu(Request req) {
        JSONObject data = (JSONObject) seed.getJSONObject("kefu").clone();
        data.put("questionList", req.page(db.table("kefuQuestions")));
        return data;
    }

    private Object feedback(Request req) {
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError("0", "请输入反馈后再发送");
        }
        JSONObject user = db.find("users", "token", req.token());
        JSONObject row = new JSONObject(true);
        row.put("uuid", user == null ? null : user.getString("uuid"));
        row.put("content", content.trim());
        row.put("contactTel", req.param("contactTel"));
        row.put("addTime", now());
        db.insert("feedback", "feedbackId", row);
        JSONObject data = new JSONObject(true);
        data.put("status", "1");
        data.put("msg", "感谢您的反馈");
        req.msg("感谢您的反馈");
        return data;
    }

    /** Moves money in one wallet ("money" or "recomMoney") of the user row and writes the bill. */
    public static void change(Db db, JSONObject user, String wallet, BigDecimal amount, String desc, String payment, String orderSn, String card) {
        BigDecimal left = new BigDecimal(user.getString(wallet)).add(amount);
        if (left.signum() < 0) {
            throw new ApiError("0", "money".equals(wallet) ? "余额不足" : "推广费不足");
        }
        user.put(wallet, money(left));
        JSONObject bill = new JSONObject(true);
        bill.put("uuid", user.getString("uuid"));
        bill.put("wallet", wallet);
        bill.put("changeDesc", desc);
        bill.put("changeTime", now());
        bill.put("isType", amount.signum() < 0 ? "-" : "+");
        bill.put("money", money(amount.abs()));
        bill.put("yuMoney", money(left));
        bill.put("orderSn", orderSn);
        bill.put("payTypeName", payment == null ? (card != null ? "银行卡" : "余额") : PAY_NAMES[Integer.parseInt(payment)]);
        bill.put("raplyStatusName", card != null ? "审核中" : "");
        JSONArray ext = new JSONArray();
        ext.add(ext("类型", desc));
        ext.add(ext("金额", bill.getString("isType") + bill.getString("money") + "元"));
        ext.add(ext(card != null ? "提现到" : "支付方式", card != null ? card : bill.getString("payTypeName")));
        ext.add(ext("余额", bill.getString("yuMoney") + "元"));
        bill.put("ext", ext);
        db.insert("bills", "billId", bill);
    }

    private static JSONObject ext(String name, String value) {
        JSONObject e = new JSONObject(true);
        e.put("name", name);
        e.put("value", value);
        return e;
    }

    /** An amount as the app shows it, with two decimals; the orders module writes amounts with it too. */
    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
