// Stand-in for the app's server (backend stand-in): bid orders made from the cart (checkout, publish,
// bids, award, pay, ship, receive, rate, cancel), after-sale requests, addresses and coupons.
// Tables: consignees, orders (classId "1" = the buyer's order, "2" = an order the user bid on;
// orderStatus 1 bidding, 2 awarded/unpaid, 3 paid, 4 shipped, 5 received, 6 cancelled/refunded),
// orderTenders, orderApplies (status 0 open, 1 refunded, 2 refused), orderPayLogs, bonusKinds, bonuses.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class OrderApi {
    private Db db;
    private JSONObject seed;

    public void register(BackendServer server) {
        db = server.db;
        seed = db.seed("order").getJSONObject("fixed");
        long now = System.currentTimeMillis();
        for (JSONObject o : db.table("orders")) { // seeded bid orders open from the server's start
            o.put("addTime", now);
            o.put("endAt", now + o.getLongValue("validTime") * 3600000L);
        }
        db.table("orderTenders").forEach(t -> t.put("awardTime", now));
        server.route("/api/flow/checkout", this::checkout);
        server.route("/api/flow/done", this::publish);
        server.route("/api/users/payLogOrder", this::pay);
        server.route("/api/order/cancel", this::cancel);
        server.route("/api/order/index", this::list);
        server.route("/api/order/status", this::tabs);
        server.route("/api/order/saveComment", this::comment);
        server.route("/api/order/actTenderPrice", this::bid);
        server.route("/api/order/confirmTender", this::award);
        server.route("/api/order/sendGoods", this::send);
        server.route("/api/order/confirmGoods", this::receive);
        server.route("/api/order/view", this::view);
        server.route("/api/order/orderApplyView", this::applyView);
        server.route("/api/order/demandDetail", this::demandDetail);
        server.route("/api/order/demand", this::demand);
        server.route("/api/order/supply", this::supply);
        server.route("/api/order/supplyDetail", this::supplyDetail);
        server.route("/api/order/orderApplyList", this::applyList);
        server.route("/api/order/actOrderApply", this::apply);
        server.route("/api/order/orderApplyCancel", req -> settle(req, "2"));
        server.route("/api/order/orderApplyConfirm", req -> settle(req, "1"));
        server.route("/api/flow/saveConsignee", this::saveAddress);
        server.route("/api/flow/consignee", this::addresses);
        server.route("/api/flow/dropConsignee", this::dropAddress);
        server.route("/api/users/myBonus", this::myBonus);
        server.route("/api/users/bonusList", this::bonusKinds);
        server.route("/api/users/actBonus", this::claimBonus);
    }

    // ---- checkout and publish ----

    private Object checkout(Request req) {
        JSONObject user = req.user();
        JSONObject goods = goods(cartRows(req, user));
        goods.put("shippingTime", seed.get("shippingTime"));
        goods.put("validTime", seed.get("validTime"));
        JSONObject data = new JSONObject();
        JSONObject addr = empty(req.param("consigneeId")) ? defaultAddress(user) : ownAddress(req.param("consigneeId"), user);
        data.put("consignee", addr == null ? null : consignee(addr));
        data.put("goods", goods);
        return data;
    }

    private Object publish(Request req) {
        JSONObject user = req.user();
        if (num(user.getString("bonds")).signum() <= 0) {
            throw new ApiError("3001", "请先缴纳保证金");
        }
        JSONObject addr = ownAddress(req.param("consigneeId"), user);
        if (addr == null) {
            throw new ApiError("0", "请选择收货地址");
        }
        List<JSONObject> rows = cartRows(req, user);
        JSONObject valid = null;
        for (Object v : seed.getJSONArray("validTime")) {
            if (((JSONObject) v).getString("num").equals(req.param("validTime"))) {
                valid = (JSONObject) v;
            }
        }
        if (empty(req.param("regionId")) || empty(req.param("shippingTime")) || valid == null) {
            throw new ApiError("0", "请完善订单信息");
        }
        JSONObject goods = goods(rows);
        long now = System.currentTimeMillis();
        JSONObject o = new JSONObject();
        o.put("uuid", user.getString("uuid"));
        o.put("regionId", req.param("regionId"));
        o.put("consignee", consignee(addr));
        o.put("goods", goods.get("lists"));
        o.put("goodsAmount", goods.get("totalPrice"));
        o.put("numbers", goods.get("totalNums"));
        o.put("shippingFee", goods.get("shippingFee"));
        o.put("shippingTime", req.param("shippingTime"));
        o.put("remarks", req.param("remarks") == null ? "" : req.param("remarks"));
        o.put("latitude", req.param("latitude"));
        o.put("longitude", req.param("longitude"));
        o.put("orderStatus", "1");
        o.put("addTime", now);
        o.put("endAt", now + valid.getLongValue("num") * 3600000L);
        o.put("orderId", db.nextId());
        o.put("orderSn", new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + o.getString("orderId"));
        db.insert("orders", "orderId", o);
        for (JSONObject row : rows) {
            db.table("cart").remove(row);
        }
        req.msg("发布成功");
        JSONObject data = new JSONObject();
        data.put("orderId", o.getString("orderId"));
        return data;
    }

    /** The user's cart rows named by the repeated cartIds key; refused when any is missing. */
    private List<JSONObject> cartRows(Request req, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (String id : req.params("cartIds")) {
            JSONObject row = db.find("cart", "cartId", id);
            if (row == null || !user.getString("uuid").equals(row.getString("uuid"))) {
                throw new ApiError("0", "购物车商品不存在");
            }
            rows.add(row);
        }
        if (rows.isEmpty()) {
            throw new ApiError("0", "请添加商品");
        }
        return rows;
    }

    /** ShopSureInfo.GoodsBean of cart rows: lists, totals and the stairs fee. */
    private JSONObject goods(List<JSONObject> rows) {
        JSONArray lists = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        int nums = 0;
        for (JSONObject row : rows) {
            JSONObject g = db.find("goods", "goodsId", row.getString("goodsId"));
            JSONObject line = new JSONObject();
            for (String k : new String[]{"goodsName", "goodsPrice", "goodsThumb"}) {
                line.put(k, g != null && row.getString(k) == null ? g.getString(k) : row.getString(k));
            }
            int n = row.getIntValue("goodsNumber");
            line.put("goodsNumber", String.valueOf(n));
            lists.add(line);
            nums += n;
            total = total.add(num(line.getString("goodsPrice")).multiply(BigDecimal.valueOf(n)));
        }
        JSONObject goods = new JSONObject();
        goods.put("lists", lists);
        goods.put("totalNums", String.valueOf(nums));
        goods.put("totalPrice", money(total));
        goods.put("shippingFee", money(num(seed.getString("stairsFeePerItem")).multiply(BigDecimal.valueOf(nums))));
        return goods;
    }

    // ---- my orders ----

    private Object tabs(Request req) {
        JSONObject user = req.user();
        List<JSONObject> mine = mine(user);
        JSONArray out = new JSONArray();
        for (Object t : seed.getJSONArray("tabs")) {
            JSONObject tab = (JSONObject) ((JSONObject) t).clone();
            long n = mine.stream().filter(o -> ofType(o, tab.getString("type"))).count();
            tab.put("name", tab.getString("name") + "(" + n + ")");
            out.add(tab);
        }
        return out;
    }

    private Object list(Request req) {
        JSONObject user = req.user();
        String type = req.param("type");
        String kw = req.param("keyword") == null ? "" : req.param("keyword").trim();
        return page(mine(user).stream().filter(o -> ofType(o, type))
                .filter(o -> kw.isEmpty() || o.getString("orderSn").contains(kw) || title(o).contains(kw))
                .map(o -> orderData(o, user)).collect(Collectors.toList()), req);
    }

    /** Orders the user published or bid on, newest first. */
    private List<JSONObject> mine(JSONObject user) {
        String uuid = user.getString("uuid");
        return db.table("orders").stream().filter(o -> uuid.equals(o.getString("uuid")) || tenderOf(o, uuid) != null)
                .sorted(Comparator.comparingLong((JSONObject o) -> o.getLongValue("addTime")).reversed())
                .collect(Collectors.toList());
    }

    private static boolean ofType(JSONObject o, String type) {
        return empty(type) || "0".equals(type) || type.equals(o.getString("orderStatus"));
    }

    private JSONObject orderData(JSONObject o, JSONObject user) {
        boolean buyer = user.getString("uuid").equals(o.getString("uuid"));
        boolean lost = !buyer && o.getString("tenderId") != null
                && !o.getString("tenderId").equals(tenderOf(o, user.getString("uuid")).getString("tenderId"));
        JSONObject d = new JSONObject();
        d.put("orderId", o.getString("orderId"));
        d.put("orderSn", o.getString("orderSn"));
        d.put("classId", buyer ? "1" : "2");
        d.put("orderIsOn", lost ? "0" : "1");
        d.put("title", title(o));
        d.put("address", place(o.getJSONObject("consignee")));
        d.put("formatTime", time(o.getLongValue("addTime")));
        d.put("people", String.valueOf(tenders(o).size()));
        d.put("orderStatusName", lost ? "未中标" : seed.getJSONObject(buyer ? "buyerStatus" : "storeStatus").getString(o.getString("orderStatus")));
        JSONObject a = lastApply(o);
        d.put("orderApplyOrderStatusName", a == null ? "" : seed.getJSONObject("applyStatus").getString(a.getString("orderStatus")));
        return d;
    }

    private Object view(Request req) {
        JSONObject user = req.user();
        JSONObject o = order(req.param("orderId"));
        String uuid = user.getString("uuid");
        boolean buyer = uuid.equals(o.getString("uuid"));
        if (!buyer && tenderOf(o, uuid) == null) {
            throw new ApiError("0", "订单不存在");
        }
        JSONObject d = detail(o);
        List<JSONObject> shown = buyer ? tenders(o) : java.util.Collections.singletonList(tenderOf(o, uuid));
        d.put("tender", shown.stream().map(OrderApi::tenderBean).collect(Collectors.toList()));
        return d;
    }

    /** The OrderDetInfo fields common to the order and after-sale views. */
    private JSONObject detail(JSONObject o) {
        JSONObject d = new JSONObject();
        for (String k : new String[]{"orderId", "consignee", "goods", "goodsAmount", "numbers", "shippingFee",
                "shippingTime", "remarks", "orderStatus", "driverMobile"}) {
            d.put(k, o.get(k));
        }
        d.put("fromUid", o.getString("uuid"));
        d.put("people", String.valueOf(tenders(o).size()));
        d.put("isCommet", o.getString("isCommet") == null ? "0" : o.getString("isCommet"));
        d.put("isApply", o.getString("isApply") == null ? "0" : o.getString("isApply"));
        return d;
    }

    private static JSONObject tenderBean(JSONObject t) {
        JSONObject b = new JSONObject();
        for (String k : new String[]{"tenderId", "storeId", "storeName", "price"}) {
            b.put(k, t.getString(k));
        }
        b.put("select", false);
        return b;
    }

    private Object cancel(Request req) {
        JSONObject user = req.user();
        JSONObject o = buyerOrder(req, user);
        String s = o.getString("orderStatus");
        if (!"1".equals(s) && !"2".equals(s)) {
            throw new ApiError("0", "订单当前状态不能取消");
        }
        // The first cancel of a day is free; each later one that day takes 50 from the bond.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        long done = db.findAll("orders", "cancelDay", today).stream().filter(x -> user.getString("uuid").equals(x.getString("uuid"))).count();
        if (done > 0) {
            user.put("bonds", num(user.getString("bonds")).subtract(BigDecimal.valueOf(50)).max(BigDecimal.ZERO)
                    .setScale(0, RoundingMode.DOWN).toPlainString());
        }
        o.put("orderStatus", "6");
        o.put("cancelDay", today);
        req.msg("订单已取消");
        return "";
    }

    private Object comment(Request req) {
        JSONObject o = buyerOrder(req, req.user());
        if (!"5".equals(o.getString("orderStatus")) || "1".equals(o.getString("isCommet"))) {
            throw new ApiError("0", "该订单不能评价");
        }
        for (String k : new String[]{"productRank", "serviceRank", "shippingRank"}) {
            int r = req.intParam(k, 0);
            if (r < 1 || r > 5) {
                throw new ApiError("0", "请为每一项评分");
            }
            o.put(k, r);
        }
        o.put("isCommet", "1");
        req.msg("评价成功");
        return "";
    }

    // ---- bidding ----

    private Object demand(Request req) {
        JSONObject user = optionalUser(req);
        double lat = dbl(req.param("latitude")), lng = dbl(req.param("longitude"));
        List<JSONObject> rows = db.findAll("orders", "regionId", req.param("regionId")).stream()
                .filter(o -> "1".equals(o.getString("orderStatus")))
                .sorted(Comparator.comparingLong((JSONObject o) -> o.getLongValue("addTime")).reversed())
                .map(o -> {
                    JSONObject d = new JSONObject();
                    long left = Math.max(0, (o.getLongValue("endAt") - System.currentTimeMillis()) / 1000);
                    d.put("orderId", o.getString("orderId"));
                    d.put("title", title(o));
                    d.put("address", place(o.getJSONObject("consignee")));
                    d.put("distance", distance(lat, lng, o));
                    d.put("endTime", String.valueOf(left));
                    d.put("isEnd", isEnd(o, user));
                    d.put("people", String.valueOf(tenders(o).size()));
                    return d;
                }).collect(Collectors.toList());
        JSONObject data = new JSONObject();
        data.put("bannerList", seed.get("banners"));
        data.put("dataList", page(rows, req));
        return data;
    }

    /** "0" ended (closed or past its deadline), "2" already bid by the user, "1" open. */
    private String isEnd(JSONObject o, JSONObject user) {
        if (!"1".equals(o.getString("orderStatus")) || o.getLongValue("endAt") <= System.currentTimeMillis()) {
            return "0";
        }
        return user != null && tenderOf(o, user.getString("uuid")) != null ? "2" : "1";
    }

    private Object demandDetail(Request req) {
        JSONObject user = req.user();
        JSONObject o = order(req.param("orderId"));
        JSONObject d = detail(o);
        d.put("adsDesc", seed.getString("bidRules"));
        d.put("isMySelfOrder", user.getString("uuid").equals(o.getString("uuid")) ? "1" : "0");
        d.put("isEnd", isEnd(o, user));
        d.put("isBonds", num(user.getString("bonds")).signum() > 0 ? "1" : "0");
        d.put("isShop", "1".equals(user.getString("type")) ? "1" : "0");
        d.put("isNoreturn", "1".equals(user.getString("isNoreturn")) ? "1" : "0");
        return d;
    }

    private Object bid(Request req) {
        JSONObject user = req.user();
        JSONObject o = order(req.param("orderId"));
        String uuid = user.getString("uuid");
        String end = isEnd(o, user);
        if (uuid.equals(o.getString("uuid"))) {
            throw new ApiError("0", "本人不能抢单");
        } else if ("0".equals(end)) {
            throw new ApiError("0", "抢单已结束");
        } else if ("2".equals(end)) {
            throw new ApiError("0", "您已抢过此单");
        }
        JSONObject store = db.find("stores", "uuid", uuid);
        if (num(user.getString("bonds")).signum() <= 0 || !"1".equals(user.getString("type"))
                || !"1".equals(user.getString("isNoreturn")) || store == null || !"1".equals(store.getString("isStatus"))) {
            throw new ApiError("0", "您不符合招标条件");
        }
        BigDecimal price = num(req.param("price"));
        if (price.signum() <= 0) {
            throw new ApiError("0", "请输入正确的抢单金额");
        }
        JSONObject t = new JSONObject();
        t.put("orderId", o.getString("orderId"));
        t.put("uuid", uuid);
        t.put("storeId", store.getString("storeId"));
        t.put("storeName", store.getString("storeName"));
        t.put("address", store.getString("storeAddress"));
        t.put("mobile", store.getString("mobile"));
        t.put("price", money(price));
        t.put("updateTime", time(System.currentTimeMillis()));
        db.insert("orderTenders", "tenderId", t);
        note(o.getString("uuid"), "收到新报价", store.getString("storeName") + "为订单" + o.getString("orderSn") + "报价" + t.getString("price") + "元");
        req.msg("抢单成功");
        return "";
    }

    private Object award(Request req) {
        JSONObject user = req.user();
        JSONObject o = buyerOrder(req, user);
        JSONObject t = db.find("orderTenders", "tenderId", req.param("tenderId"));
        String s = o.getString("orderStatus");
        if (t == null || !o.getString("orderId").equals(t.getString("orderId"))) {
            throw new ApiError("0", "请选择中标商家");
        } else if (!"1".equals(s) && !"2".equals(s)) {
            throw new ApiError("0", "订单当前状态不能选择中标商家");
        }
        o.put("tenderId", t.getString("tenderId"));
        o.put("orderStatus", "2");
        t.put("awardTime", System.currentTimeMillis());
        note(t.getString("uuid"), "恭喜中标", "您已中标订单" + o.getString("orderSn") + "，买家付款后请发货");
        JSONObject ord = new JSONObject();
        ord.put("orderId", o.getString("orderId"));
        ord.put("orderSn", o.getString("orderSn"));
        ord.put("tenderId", t.getString("tenderId"));
        ord.put("prices", t.getString("price"));
        JSONObject u = new JSONObject();
        u.put("money", money(num(user.getString("money"))));
        JSONObject data = new JSONObject();
        data.put("order", ord);
        data.put("user", u);
        data.put("bonus", myBonuses(user).stream().map(b -> {
            JSONObject x = coupon(b);
            x.put("bonusId", b.getString("bonusId"));
            x.put("minAmount", kind(b).getString("minAmount"));
            x.put("select", false);
            return x;
        }).collect(Collectors.toList()));
        return data;
    }

    /** Balance (payment "3") pays at once from the user's money; WeChat Pay ("1") only logs, unpaid. */
    private Object pay(Request req) {
        JSONObject user = req.user();
        JSONObject o = buyerOrder(req, user);
        JSONObject t = db.find("orderTenders", "tenderId", o.getString("tenderId"));
        String payment = req.param("payment");
        if (!"2".equals(o.getString("orderStatus")) || t == null || !t.getString("tenderId").equals(req.param("tenderId"))) {
            throw new ApiError("0", "订单当前状态不能支付");
        } else if (!"1".equals(payment) && !"3".equals(payment)) {
            throw new ApiError("0", "请选择支付方式");
        }
        BigDecimal amount = num(t.getString("price"));
        JSONObject bonus = null;
        if (!empty(req.param("bonusId"))) {
            bonus = db.find("bonuses", "bonusId", req.param("bonusId"));
            if (bonus == null || !myBonuses(user).contains(bonus) || num(kind(bonus).getString("minAmount")).compareTo(amount) > 0) {
                throw new ApiError("0", "该优惠券不可用");
            }
            amount = amount.subtract(num(kind(bonus).getString("couponNum"))).max(BigDecimal.ZERO);
        }
        JSONObject log = new JSONObject();
        log.put("uuid", user.getString("uuid"));
        log.put("orderId", o.getString("orderId"));
        log.put("orderSn", o.getString("orderSn"));
        log.put("tenderId", t.getString("tenderId"));
        log.put("bonusId", bonus == null ? "" : bonus.getString("bonusId"));
        log.put("payment", payment);
        log.put("amount", money(amount));
        log.put("paid", false);
        if ("3".equals(payment)) {
            // a balance payment follows a passed checkPwd, used up here
            if (!user.getBooleanValue("payPwdPassed")) {
                throw new ApiError("0", "请先输入支付密码");
            }
            user.remove("payPwdPassed");
            MineApi.change(db, user, "money", amount.negate(), "订单支付", payment, o.getString("orderSn"), null);
            note(t.getString("uuid"), "买家已付款", "订单" + o.getString("orderSn") + "已付款，请尽快发货");
            if (bonus != null) {
                bonus.put("used", true);
            }
            o.put("orderStatus", "3");
            o.put("payAmount", money(amount));
            log.put("paid", true);
            req.msg("支付成功");
        }
        db.insert("orderPayLogs", "payLogId", log);
        return log;
    }

    private Object send(Request req) {
        JSONObject user = req.user();
        JSONObject o = order(req.param("orderId"));
        JSONObject t = db.find("orderTenders", "tenderId", o.getString("tenderId"));
        if (t == null || !user.getString("uuid").equals(t.getString("uuid")) || !"3".equals(o.getString("orderStatus"))) {
            throw new ApiError("0", "订单当前状态不能发货");
        } else if (req.param("driverMobile") == null || !req.param("driverMobile").matches("1\\d{10}")) {
            throw new ApiError("0", "请输入正确的手机号码");
        }
        o.put("driverMobile", req.param("driverMobile"));
        o.put("orderStatus", "4");
        note(o.getString("uuid"), "商家已发货", "订单" + o.getString("orderSn") + "已发货，司机电话" + req.param("driverMobile"));
        req.msg("发货成功");
        return "";
    }

    /** Receipt completes the order and pays the awarded store its price. */
    private Object receive(Request req) {
        JSONObject o = buyerOrder(req, req.user());
        if (!"4".equals(o.getString("orderStatus"))) {
            throw new ApiError("0", "订单当前状态不能确认收货");
        }
        JSONObject t = db.find("orderTenders", "tenderId", o.getString("tenderId"));
        addMoney(t.getString("uuid"), num(t.getString("price")), "订单收入", o);
        note(t.getString("uuid"), "买家已确认收货", "订单" + o.getString("orderSn") + "已完成，货款已到账");
        o.put("orderStatus", "5");
        req.msg("确认收货成功");
        return "";
    }

    private Object supply(Request req) {
        List<JSONObject> rows = db.findAll("orders", "regionId", req.param("regionId")).stream()
                .filter(o -> o.getString("tenderId") != null && !"6".equals(o.getString("orderStatus")))
                .map(o -> db.find("orderTenders", "tenderId", o.getString("tenderId")))
                .sorted(Comparator.comparingLong((JSONObject t) -> t.getLongValue("awardTime")).reversed())
                .map(t -> {
                    JSONObject d = new JSONObject();
                    d.put("tenderId", t.getString("tenderId"));
                    d.put("storeName", t.getString("storeName"));
                    d.put("orderSn", order(t.getString("orderId")).getString("orderSn"));
                    d.put("formatTime", time(t.getLongValue("awardTime")));
                    d.put("statusName", "已中标");
                    return d;
                }).collect(Collectors.toList());
        JSONObject data = new JSONObject();
        data.put("dataList", page(rows, req));
        return data;
    }

    private Object supplyDetail(Request req) {
        JSONObject t = db.find("orderTenders", "tenderId", req.param("tenderId"));
        if (t == null) {
            throw new ApiError("0", "信息不存在");
        }
        JSONObject o = order(t.getString("orderId"));
        JSONObject c = o.getJSONObject("consignee");
        JSONObject ord = new JSONObject();
        String mobile = c.getString("mobile");
        ord.put("consignee", c.getString("consignee"));
        ord.put("mobile", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        ord.put("address", place(c));
        ord.put("orderSn", o.getString("orderSn"));
        ord.put("addTime", time(o.getLongValue("addTime")));
        JSONObject ten = new JSONObject();
        for (String k : new String[]{"storeName", "mobile", "address", "price", "updateTime"}) {
            ten.put(k, t.getString(k));
        }
        JSONObject data = new JSONObject();
        data.put("order", ord);
        data.put("tender", ten);
        return data;
    }

    // ---- after-sale ----

    private Object apply(Request req) {
        JSONObject user = req.user();
        JSONObject o = order(req.param("orderInfoId"));
        String other = party(o, user.getString("uuid"));
        String s = o.getString("orderStatus");
        if (other == null || !"345".contains(s == null ? "x" : s)) {
            throw new ApiError("0", "该订单不能申请售后");
        } else if ("1".equals(o.getString("isApply"))) {
            throw new ApiError("0", "该订单已申请售后");
        } else if (empty(req.param("reason"))) {
            throw new ApiError("0", "请填写退款原因");
        }
        JSONObject a = new JSONObject();
        a.put("orderInfoId", o.getString("orderId"));
        a.put("uuid", user.getString("uuid"));
        a.put("toUid", other);
        a.put("classId", req.param("classId"));
        a.put("reason", req.param("reason").trim());
        a.put("orderStatus", "0");
        a.put("addTime", System.currentTimeMillis());
        db.insert("orderApplies", "applyId", a);
        o.put("isApply", "1");
        note(other, "收到售后申请", "订单" + o.getString("orderSn") + "：" + a.getString("reason"));
        req.msg("申请已提交");
        return "";
    }

    /** The other side of the order for the user: the buyer for the awarded store and back; null if none. */
    private String party(JSONObject o, String uuid) {
        JSONObject t = db.find("orderTenders", "tenderId", o.getString("tenderId"));
        if (t == null) {
            return null;
        }
        return uuid.equals(o.getString("uuid")) ? t.getString("uuid") : uuid.equals(t.getString("uuid")) ? o.getString("uuid") : null;
    }

    private Object applyList(Request req) {
        String uuid = req.user().getString("uuid");
        return page(db.table("orderApplies").stream().filter(a -> uuid.equals(a.getString("uuid")) || uuid.equals(a.getString("toUid")))
                .sorted(Comparator.comparingLong((JSONObject a) -> a.getLongValue("addTime")).reversed())
                .map(a -> {
                    JSONObject o = order(a.getString("orderInfoId"));
                    JSONObject d = new JSONObject();
                    d.put("orderId", a.getString("applyId"));
                    d.put("orderInfoSn", o.getString("orderSn"));
                    d.put("title", title(o));
                    d.put("address", place(o.getJSONObject("consignee")));
                    d.put("addTime", time(a.getLongValue("addTime")));
                    d.put("orderStatus", a.getString("orderStatus"));
                    d.put("orderStatusName", seed.getJSONObject("applyStatus").getString(a.getString("orderStatus")));
                    return d;
                }).collect(Collectors.toList()), req);
    }

    private JSONObject ownApply(Request req) {
        String uuid = req.user().getString("uuid");
        JSONObject a = db.find("orderApplies", "applyId", req.param("orderId"));
        if (a == null || !uuid.equals(a.getString("uuid")) && !uuid.equals(a.getString("toUid"))) {
            throw new ApiError("0", "售后申请不存在");
        }
        return a;
    }

    private Object applyView(Request req) {
        JSONObject a = ownApply(req);
        JSONObject o = order(a.getString("orderInfoId"));
        JSONObject d = detail(o);
        d.put("tender", tenders(o).stream().filter(t -> t.getString("tenderId").equals(o.getString("tenderId")))
                .map(OrderApi::tenderBean).collect(Collectors.toList()));
        d.put("fromUid", a.getString("uuid"));
        d.put("orderStatus", a.getString("orderStatus"));
        d.put("backReasion", a.getString("reason"));
        d.put("backMoney", o.getString("payAmount") == null ? "0.00" : o.getString("payAmount"));
        return d;
    }

    /** The other side agrees ("1": the buyer gets back what was paid, the order closes) or refuses ("2"). */
    private Object settle(Request req, String status) {
        JSONObject a = ownApply(req);
        if (!req.user().getString("uuid").equals(a.getString("toUid")) || !"0".equals(a.getString("orderStatus"))) {
            throw new ApiError("0", "该申请不能处理");
        }
        JSONObject o = order(a.getString("orderInfoId"));
        if ("1".equals(status)) {
            if ("5".equals(o.getString("orderStatus"))) {
                JSONObject t = db.find("orderTenders", "tenderId", o.getString("tenderId"));
                addMoney(t.getString("uuid"), num(t.getString("price")).negate(), "订单退款", o);
            }
            addMoney(o.getString("uuid"), num(o.getString("payAmount")), "订单退款", o);
            o.put("orderStatus", "6");
        } else {
            o.put("isApply", "0");
        }
        a.put("orderStatus", status);
        note(a.getString("uuid"), "售后申请" + ("1".equals(status) ? "已同意" : "被拒绝"), "订单" + o.getString("orderSn") + "的售后申请" + seed.getJSONObject("applyStatus").getString(status));
        req.msg("处理成功");
        return "";
    }

    // ---- addresses ----

    private Object saveAddress(Request req) {
        JSONObject user = req.user();
        String id = req.param("consigneeId");
        JSONObject row = empty(id) ? new JSONObject() : ownAddress(id, user);
        if (row == null) {
            throw new ApiError("0", "地址不存在");
        } else if (empty(req.param("name"))) {
            throw new ApiError("0", "请输入收货人姓名");
        } else if (req.param("phone") == null || !req.param("phone").matches("1\\d{10}")) {
            throw new ApiError("0", "请输入正确的手机号码");
        } else if (empty(req.param("province")) || empty(req.param("city")) || empty(req.param("district"))) {
            throw new ApiError("0", "请选择所在地区");
        } else if (empty(req.param("address"))) {
            throw new ApiError("0", "请输入详细地址");
        }
        for (String k : new String[]{"name", "phone", "province", "city", "district", "area", "address", "latitude", "longitude"}) {
            row.put(k, req.param(k) == null ? "" : req.param(k));
        }
        row.put("uuid", user.getString("uuid"));
        row.put("isDefault", "1".equals(req.param("isDefault")) ? "1" : "0");
        if ("1".equals(row.getString("isDefault"))) {
            db.findAll("consignees", "uuid", user.getString("uuid")).forEach(r -> r.put("isDefault", "0"));
            row.put("isDefault", "1");
        }
        if (empty(id)) {
            db.insert("consignees", "addressID", row);
        }
        req.msg("保存成功");
        return "";
    }

    private Object addresses(Request req) {
        return page(db.findAll("consignees", "uuid", req.user().getString("uuid")).stream()
                .sorted(Comparator.comparing((JSONObject r) -> !"1".equals(r.getString("isDefault"))))
                .collect(Collectors.toList()), req);
    }

    private Object dropAddress(Request req) {
        JSONObject row = ownAddress(req.param("consigneeId"), req.user());
        if (row == null) {
            throw new ApiError("0", "删除失败");
        }
        db.table("consignees").remove(row);
        req.msg("删除成功");
        return "";
    }

    private JSONObject ownAddress(String id, JSONObject user) {
        JSONObject row = db.find("consignees", "addressID", id);
        return row != null && user.getString("uuid").equals(row.getString("uuid")) ? row : null;
    }

    /** The default address, else the first one, else null. */
    private JSONObject defaultAddress(JSONObject user) {
        List<JSONObject> rows = db.findAll("consignees", "uuid", user.getString("uuid"));
        return rows.stream().filter(r -> "1".equals(r.getString("isDefault"))).findFirst().orElse(rows.isEmpty() ? null : rows.get(0));
    }

    /** ShopSureInfo.Consignee of an address; "address" is the whole place. */
    private static JSONObject consignee(JSONObject a) {
        JSONObject c = new JSONObject();
        for (String k : new String[]{"area", "city", "district", "latitude", "longitude", "province"}) {
            c.put(k, a.getString(k));
        }
        c.put("consigneeId", a.getString("addressID"));
        c.put("consignee", a.getString("name"));
        c.put("mobile", a.getString("phone"));
        c.put("address", place(c) + a.getString("address"));
        return c;
    }

    // ---- coupons ----

    private Object myBonus(Request req) {
        return myBonuses(req.user()).stream().map(b -> {
            JSONObject x = coupon(b);
            x.put("couponID", b.getString("bonusId"));
            return x;
        }).collect(Collectors.toList());
    }

    private Object bonusKinds(Request req) {
        JSONObject user = req.user();
        return db.table("bonusKinds").stream().map(k -> {
            JSONObject x = (JSONObject) k.clone();
            x.put("couponUseed", db.findAll("bonuses", "couponID", k.getString("couponID")).stream()
                    .anyMatch(b -> user.getString("uuid").equals(b.getString("uuid"))));
            return x;
        }).collect(Collectors.toList());
    }

    private Object claimBonus(Request req) {
        JSONObject user = req.user();
        JSONObject kind = db.find("bonusKinds", "couponID", req.param("bonusId"));
        if (kind == null) {
            throw new ApiError("0", "优惠券不存在");
        } else if (db.findAll("bonuses", "couponID", kind.getString("couponID")).stream()
                .anyMatch(b -> user.getString("uuid").equals(b.getString("uuid")))) {
            throw new ApiError("0", "您已领取过该优惠券");
        }
        JSONObject b = new JSONObject();
        b.put("couponID", kind.getString("couponID"));
        b.put("uuid", user.getString("uuid"));
        b.put("used", false);
        db.insert("bonuses", "bonusId", b);
        req.msg("领取成功");
        return "";
    }

    private List<JSONObject> myBonuses(JSONObject user) {
        return db.findAll("bonuses", "uuid", user.getString("uuid")).stream().filter(b -> !b.getBooleanValue("used"))
                .collect(Collectors.toList());
    }

    private JSONObject kind(JSONObject bonus) {
        return db.find("bonusKinds", "couponID", bonus.getString("couponID"));
    }

    private JSONObject coupon(JSONObject bonus) {
        JSONObject k = kind(bonus), x = new JSONObject();
        for (String f : new String[]{"couponTitle", "couponNum", "couponRule", "couponTime"}) {
            x.put(f, k.getString(f));
        }
        return x;
    }

    // ---- helpers ----

    private JSONObject order(String id) {
        JSONObject o = db.find("orders", "orderId", id);
        if (o == null) {
            throw new ApiError("0", "订单不存在");
        }
        return o;
    }

    private JSONObject buyerOrder(Request req, JSONObject user) {
        JSONObject o = order(req.param("orderId"));
        if (!user.getString("uuid").equals(o.getString("uuid"))) {
            throw new ApiError("0", "订单不存在");
        }
        return o;
    }

    private List<JSONObject> tenders(JSONObject o) {
        return db.findAll("orderTenders", "orderId", o.getString("orderId"));
    }

    private JSONObject tenderOf(JSONObject o, String uuid) {
        return tenders(o).stream().filter(t -> uuid.equals(t.getString("uuid"))).findFirst().orElse(null);
    }

    private JSONObject lastApply(JSONObject o) {
        List<JSONObject> a = db.findAll("orderApplies", "orderInfoId", o.getString("orderId"));
        return a.isEmpty() ? null : a.get(a.size() - 1);
    }

    private JSONObject optionalUser(Request req) {
        return req.token().isEmpty() ? null : db.find("users", "token", req.token());
    }

    private static String title(JSONObject o) {
        JSONArray goods = o.getJSONArray("goods");
        String first = goods.getJSONObject(0).getString("goodsName");
        return goods.size() > 1 ? first + "等" + goods.size() + "种商品" : first;
    }

    private static String place(JSONObject c) {
        String p = c.getString("province"), city = c.getString("city");
        return (p == null || p.equals(city) ? "" : p) + city + nz(c.getString("district")) + nz(c.getString("area"));
    }

    private static String distance(double lat, double lng, JSONObject o) {
        double lat2 = dbl(o.getString("latitude")), lng2 = dbl(o.getString("longitude"));
        if (lat == 0 && lng == 0 || lat2 == 0 && lng2 == 0) {
            return "";
        }
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return String.format("%.1fkm", 12742 * Math.asin(Math.sqrt(h)));
    }

    private void addMoney(String uuid, BigDecimal amount, String desc, JSONObject o) {
        JSONObject user = db.find("users", "uuid", uuid);
        if (user != null) {
            MineApi.change(db, user, "money", amount, desc, null, o.getString("orderSn"), null);
        }
    }

    /** An order message to the user, when that user exists. */
    private void note(String uuid, String title, String content) {
        JSONObject user = db.find("users", "uuid", uuid);
        if (user != null) {
            MineApi.message(db, user, "2", title, content);
        }
    }

    private static List<JSONObject> page(List<JSONObject> all, Request req) {
        int from = (Math.max(1, req.intParam("page", 1)) - 1) * 10;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + 10));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    private static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static double dbl(String s) {
        return num(s).doubleValue();
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
