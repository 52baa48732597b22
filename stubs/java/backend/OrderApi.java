// Stand-in for the app's server (backend stand-in): bid orders made from the cart (checkout, publish,
// bids, award, pay, ship, receive, rate, cancel), after-sale requests, addresses and coupons.
// Tables: consignees, orders (classId "1" = the buyer's order, "2" = an order the user bid on;
// orderStatus 1 bidding, 2 awarded/unpaid, 3 paid, 4 shipped, 5 received, 6 cancelled/refunded),
// orderTenders, orderApplies (status 0 open, 1 refunded, 2 refused), orderPayLogs, bonusKinds, bonuses.
// Money moves and order messages go through MineApi (bills, messages).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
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
            o.fluentPut("addTime", now).put("endAt", now + o.getLongValue("validTime") * 3600000L);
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
        server.route("/api/flow/consignee", req -> req.page(db.findAll("consignees", "uuid", uuid(req.user())).stream()
                .sorted(Comparator.comparing((JSONObject r) -> !"1".equals(r.getString("isDefault")))).collect(Collectors.toList())));
        server.route("/api/flow/dropConsignee", this::dropAddress);
        server.route("/api/users/myBonus", req -> req.page(myBonuses(req.user())).stream()
                .map(b -> coupon(b).fluentPut("couponID", b.getString("bonusId"))).collect(Collectors.toList()));
        server.route("/api/users/bonusList", req -> req.page(db.table("bonusKinds")).stream()
                .map(k -> ((JSONObject) k.clone()).fluentPut("couponUseed", claimed(req.user(), k) != null)).collect(Collectors.toList()));
        server.route("/api/users/actBonus", this::claimBonus);
    }

    // ---- checkout and publish ----

    private Object checkout(Request req) {
        JSONObject user = req.user();
        String id = req.param("consigneeId");
        JSONObject addr = empty(id) ? defaultAddress(user) : ownAddress(id, user);
        return obj("consignee", addr == null ? null : consignee(addr), "goods", goods(cartRows(req, user))
                .fluentPut("shippingTime", seed.get("shippingTime")).fluentPut("validTime", seed.get("validTime")));
    }

    private Object publish(Request req) {
        JSONObject user = req.user();
        if (num(user.getString("bonds")).signum() <= 0) {
            throw new ApiError("3001", "请先缴纳保证金");
        }
        JSONObject addr = ownAddress(req.param("consigneeId"), user);
        check(addr != null, "请选择收货地址");
        List<JSONObject> rows = cartRows(req, user);
        JSONObject valid = seed.getJSONArray("validTime").stream().map(v -> (JSONObject) v)
                .filter(v -> v.getString("num").equals(req.param("validTime"))).findFirst().orElse(null);
        check(!empty(req.param("regionId")) && !empty(req.param("shippingTime")) && valid != null, "请完善订单信息");
        JSONObject goods = goods(rows);
        long now = System.currentTimeMillis();
        String id = db.nextId();
        db.insert("orders", "orderId", obj("orderId", id, "orderSn", new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + id,
                "uuid", uuid(user), "regionId", req.param("regionId"), "consignee", consignee(addr), "goods", goods.get("lists"),
                "goodsAmount", goods.get("totalPrice"), "numbers", goods.get("totalNums"), "shippingFee", goods.get("shippingFee"),
                "shippingTime", req.param("shippingTime"), "remarks", nz(req.param("remarks")), "latitude", req.param("latitude"),
                "longitude", req.param("longitude"), "orderStatus", "1", "addTime", now, "endAt", now + valid.getLongValue("num") * 3600000L));
        db.table("cart").removeAll(rows);
        req.msg("发布成功");
        return obj("orderId", id);
    }

    /** The user's cart rows named by the repeated cartIds key; refused when any is missing. */
    private List<JSONObject> cartRows(Request req, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (String id : req.params("cartIds")) {
            JSONObject row = db.find("cart", "cartId", id);
            check(row != null && uuid(user).equals(row.getString("uuid")), "购物车商品不存在");
            rows.add(row);
        }
        check(!rows.isEmpty(), "请添加商品");
        return rows;
    }

    /** ShopSureInfo.GoodsBean of cart rows: lists, totals and the stairs fee per item. */
    private JSONObject goods(List<JSONObject> rows) {
        BigDecimal total = BigDecimal.ZERO;
        int nums = 0;
        for (JSONObject row : rows) {
            nums += row.getIntValue("goodsNumber");
            total = total.add(num(row.getString("goodsPrice")).multiply(BigDecimal.valueOf(row.getIntValue("goodsNumber"))));
        }
        return obj("lists", rows.stream().map(r -> Db.pick(r, "goodsName", "goodsPrice", "goodsThumb", "goodsNumber")).collect(Collectors.toList()),
                "totalNums", String.valueOf(nums), "totalPrice", MineApi.money(total),
                "shippingFee", MineApi.money(num(seed.getString("stairsFeePerItem")).multiply(BigDecimal.valueOf(nums))));
    }

    // ---- my orders ----

    /** OrderTitle tabs, each with its number of orders. */
    private Object tabs(Request req) {
        List<JSONObject> mine = mine(req.user());
        return seed.getJSONArray("tabs").stream().map(t -> (JSONObject) ((JSONObject) t).clone())
                .map(t -> t.fluentPut("name", t.getString("name") + "(" + mine.stream().filter(o -> ofType(o, t.getString("type"))).count() + ")"))
                .collect(Collectors.toList());
    }

    private Object list(Request req) {
        JSONObject user = req.user();
        String kw = nz(req.param("keyword")).trim();
        return req.page(mine(user).stream().filter(o -> ofType(o, req.param("type")))
                .filter(o -> o.getString("orderSn").contains(kw) || title(o).contains(kw)).map(o -> orderData(o, user)).collect(Collectors.toList()));
    }

    /** Orders the user published or bid on, newest first. */
    private List<JSONObject> mine(JSONObject user) {
        return db.table("orders").stream().filter(o -> uuid(user).equals(o.getString("uuid")) || tenderOf(o, uuid(user)) != null)
                .sorted(Comparator.comparingLong((JSONObject o) -> o.getLongValue("addTime")).reversed()).collect(Collectors.toList());
    }

    private static boolean ofType(JSONObject o, String type) {
        return empty(type) || "0".equals(type) || type.equals(o.getString("orderStatus"));
    }

    private JSONObject orderData(JSONObject o, JSONObject user) {
        boolean buyer = uuid(user).equals(o.getString("uuid"));
        boolean lost = !buyer && o.getString("tenderId") != null && !o.getString("tenderId").equals(tenderOf(o, uuid(user)).getString("tenderId"));
        JSONObject a = lastApply(o);
        return obj("orderId", o.getString("orderId"), "orderSn", o.getString("orderSn"), "classId", buyer ? "1" : "2",
                "orderIsOn", lost ? "0" : "1", "title", title(o), "address", place(o.getJSONObject("consignee")),
                "formatTime", time(o.getLongValue("addTime")), "people", String.valueOf(tenders(o).size()),
                "orderStatusName", lost ? "未中标" : name(buyer ? "buyerStatus" : "storeStatus", o.getString("orderStatus")),
                "orderApplyOrderStatusName", a == null ? "" : name("applyStatus", a.getString("orderStatus")));
    }

    /** OrderDetInfo: all tenders for the buyer, only the user's own for a bidder. */
    private Object view(Request req) {
        String uuid = uuid(req.user());
        JSONObject o = order(req.param("orderId"));
        boolean buyer = uuid.equals(o.getString("uuid"));
        check(buyer || tenderOf(o, uuid) != null, "订单不存在");
        return detail(o, buyer ? tenders(o) : Collections.singletonList(tenderOf(o, uuid)));
    }

    /** The OrderDetInfo fields common to the order and after-sale views. */
    private JSONObject detail(JSONObject o, List<JSONObject> tenders) {
        return Db.pick(o, "orderId", "consignee", "goods", "goodsAmount", "numbers", "shippingFee", "shippingTime", "remarks",
                "orderStatus", "driverMobile").fluentPut("fromUid", o.getString("uuid")).fluentPut("people", String.valueOf(tenders(o).size()))
                .fluentPut("isCommet", "1".equals(o.getString("isCommet")) ? "1" : "0")
                .fluentPut("isApply", "1".equals(o.getString("isApply")) ? "1" : "0")
                .fluentPut("tender", tenders.stream().map(t -> Db.pick(t, "tenderId", "storeId", "storeName", "price").fluentPut("select", false))
                        .collect(Collectors.toList()));
    }

    /** Cancels an order not yet paid: the first cancel of a day is free, each later one takes 50 from the bond. */
    private Object cancel(Request req) {
        JSONObject user = req.user();
        JSONObject o = buyerOrder(req, user);
        check(nz(o.getString("orderStatus")).matches("[12]"), "订单当前状态不能取消");
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (db.findAll("orders", "cancelDay", today).stream().anyMatch(x -> uuid(user).equals(x.getString("uuid")))) {
            user.put("bonds", num(user.getString("bonds")).subtract(BigDecimal.valueOf(50)).max(BigDecimal.ZERO)
                    .setScale(0, RoundingMode.DOWN).toPlainString());
        }
        o.fluentPut("orderStatus", "6").put("cancelDay", today);
        req.msg("订单已取消");
        return "";
    }

    private Object comment(Request req) {
        JSONObject o = buyerOrder(req, req.user());
        check("5".equals(o.getString("orderStatus")) && !"1".equals(o.getString("isCommet")), "该订单不能评价");
        for (String k : new String[]{"productRank", "serviceRank", "shippingRank"}) {
            int r = req.intParam(k, 0);
            check(r >= 1 && r <= 5, "请为每一项评分");
            o.put(k, r);
        }
        o.put("isCommet", "1");
        req.msg("评价成功");
        return "";
    }

    // ---- bidding ----

    /** MessagesInfo: the city's bid orders, newest first, with their time left and distance. */
    private Object demand(Request req) {
        JSONObject user = req.token().isEmpty() ? null : db.find("users", "token", req.token());
        double lat = num(req.param("latitude")).doubleValue(), lng = num(req.param("longitude")).doubleValue();
        return obj("bannerList", seed.get("banners"), "dataList", req.page(db.findAll("orders", "regionId", req.param("regionId")).stream()
                .filter(o -> "1".equals(o.getString("orderStatus")))
                .sorted(Comparator.comparingLong((JSONObject o) -> o.getLongValue("addTime")).reversed())
                .map(o -> obj("orderId", o.getString("orderId"), "title", title(o), "address", place(o.getJSONObject("consignee")),
                        "distance", distance(lat, lng, o), "isEnd", isEnd(o, user), "people", String.valueOf(tenders(o).size()),
                        "endTime", String.valueOf(Math.max(0, (o.getLongValue("endAt") - System.currentTimeMillis()) / 1000)))).collect(Collectors.toList())));
    }

    /** "0" ended (closed or past its deadline), "2" already bid by the user, "1" open. */
    private String isEnd(JSONObject o, JSONObject user) {
        if (!"1".equals(o.getString("orderStatus")) || o.getLongValue("endAt") <= System.currentTimeMillis()) {
            return "0";
        }
        return user != null && tenderOf(o, uuid(user)) != null ? "2" : "1";
    }

    /** ZhaoBiaoDetInfo with the flags of its bottom button: own order, ended, and what bidding needs. */
    private Object demandDetail(Request req) {
        JSONObject user = req.user();
        JSONObject o = order(req.param("orderId"));
        return detail(o, Collections.emptyList()).fluentPut("adsDesc", seed.getString("bidRules"))
                .fluentPut("isMySelfOrder", uuid(user).equals(o.getString("uuid")) ? "1" : "0").fluentPut("isEnd", isEnd(o, user))
                .fluentPut("isBonds", num(user.getString("bonds")).signum() > 0 ? "1" : "0")
                .fluentPut("isShop", "1".equals(user.getString("type")) ? "1" : "0")
                .fluentPut("isNoreturn", "1".equals(user.getString("isNoreturn")) ? "1" : "0");
    }

    private Object bid(Request req) {
        JSONObject user = req.user();
        JSONObject o = order(req.param("orderId"));
        String end = isEnd(o, user);
        check(!uuid(user).equals(o.getString("uuid")), "本人不能抢单");
        check(!"0".equals(end), "抢单已结束");
        check(!"2".equals(end), "您已抢过此单");
        JSONObject store = db.find("stores", "uuid", uuid(user));
        check(num(user.getString("bonds")).signum() > 0 && "1".equals(user.getString("type")) && "1".equals(user.getString("isNoreturn"))
                && store != null && "1".equals(store.getString("isStatus")), "您不符合招标条件");
        BigDecimal price = num(req.param("price"));
        check(price.signum() > 0, "请输入正确的抢单金额");
        db.insert("orderTenders", "tenderId", obj("orderId", o.getString("orderId"), "uuid", uuid(user), "storeId", store.getString("storeId"),
                "storeName", store.getString("storeName"), "address", store.getString("storeAddress"), "mobile", store.getString("mobile"),
                "price", MineApi.money(price), "updateTime", time(System.currentTimeMillis())));
        note(o.getString("uuid"), "收到新报价", store.getString("storeName") + "为订单" + o.getString("orderSn")
                + "报价" + MineApi.money(price) + "元");
        req.msg("抢单成功");
        return "";
    }

    /** Awards the order to a bid (again possible while unpaid); ZhongBiaoInfo with the buyer's coupons and money. */
    private Object award(Request req) {
        JSONObject user = req.user();
        JSONObject o = buyerOrder(req, user);
        JSONObject t = db.find("orderTenders", "tenderId", req.param("tenderId"));
        check(t != null && o.getString("orderId").equals(t.getString("orderId")), "请选择中标商家");
        check(nz(o.getString("orderStatus")).matches("[12]"), "订单当前状态不能选择中标商家");
        o.fluentPut("tenderId", t.getString("tenderId")).put("orderStatus", "2");
        t.put("awardTime", System.currentTimeMillis());
        note(t.getString("uuid"), "恭喜中标", "您已中标订单" + o.getString("orderSn") + "，买家付款后请发货");
        return obj("order", Db.pick(o, "orderId", "orderSn", "tenderId").fluentPut("prices", t.getString("price")),
                "user", obj("money", MineApi.money(num(user.getString("money")))), "bonus", myBonuses(user).stream().map(b -> coupon(b)
                        .fluentPut("bonusId", b.getString("bonusId")).fluentPut("minAmount", kind(b).getString("minAmount"))
                        .fluentPut("select", false))
                        .collect(Collectors.toList()));
    }

    /** Balance (payment "3", after a passed checkPwd) pays at once; WeChat Pay ("1") only logs, unpaid. */
    private Object pay(Request req) {
        JSONObject user = req.user();
        JSONObject o = buyerOrder(req, user);
        JSONObject t = db.find("orderTenders", "tenderId", o.getString("tenderId"));
        String payment = req.param("payment");
        check("2".equals(o.getString("orderStatus")) && t != null && t.getString("tenderId").equals(req.param("tenderId")),
                "订单当前状态不能支付");
        check("1".equals(payment) || "3".equals(payment), "请选择支付方式");
        BigDecimal amount = num(t.getString("price"));
        JSONObject bonus = empty(req.param("bonusId")) ? null : db.find("bonuses", "bonusId", req.param("bonusId"));
        if (!empty(req.param("bonusId"))) {
            check(bonus != null && myBonuses(user).contains(bonus) && num(kind(bonus).getString("minAmount")).compareTo(amount) <= 0,
                    "该优惠券不可用");
            amount = amount.subtract(num(kind(bonus).getString("couponNum"))).max(BigDecimal.ZERO);
        }
        JSONObject log = obj("uuid", uuid(user), "orderId", o.getString("orderId"), "orderSn", o.getString("orderSn"), "payment", payment,
                "tenderId", t.getString("tenderId"), "bonusId", bonus == null ? "" : bonus.getString("bonusId"),
                "amount", MineApi.money(amount), "paid", false);
        if ("3".equals(payment)) {
            check(user.getBooleanValue("payPwdPassed"), "请先输入支付密码");
            user.remove("payPwdPassed");
            MineApi.change(db, user, "money", amount.negate(), "订单支付", payment, o.getString("orderSn"), null);
            if (bonus != null) {
                bonus.put("used", true);
            }
            o.fluentPut("orderStatus", "3").put("payAmount", MineApi.money(amount));
            log.put("paid", true);
            note(t.getString("uuid"), "买家已付款", "订单" + o.getString("orderSn") + "已付款，请尽快发货");
            req.msg("支付成功");
        }
        return db.insert("orderPayLogs", "payLogId", log);
    }

    private Object send(Request req) {
        JSONObject o = order(req.param("orderId"));
        JSONObject t = db.find("orderTenders", "tenderId", o.getString("tenderId"));
        check(t != null && uuid(req.user()).equals(t.getString("uuid")) && "3".equals(o.getString("orderStatus")), "订单当前状态不能发货");
        check(nz(req.param("driverMobile")).matches("1\\d{10}"), "请输入正确的手机号码");
        o.fluentPut("driverMobile", req.param("driverMobile")).put("orderStatus", "4");
        note(o.getString("uuid"), "商家已发货", "订单" + o.getString("orderSn") + "已发货，司机电话" + req.param("driverMobile"));
        req.msg("发货成功");
        return "";
    }

    /** Receipt completes the order and pays the awarded store its price. */
    private Object receive(Request req) {
        JSONObject o = buyerOrder(req, req.user());
        check("4".equals(o.getString("orderStatus")), "订单当前状态不能确认收货");
        JSONObject t = db.find("orderTenders", "tenderId", o.getString("tenderId"));
        addMoney(t.getString("uuid"), num(t.getString("price")), "订单收入", o);
        note(t.getString("uuid"), "买家已确认收货", "订单" + o.getString("orderSn") + "已完成，货款已到账");
        o.put("orderStatus", "5");
        req.msg("确认收货成功");
        return "";
    }

    /** Messages1Info: the city's awarded bids, newest first. */
    private Object supply(Request req) {
        return obj("dataList", req.page(db.findAll("orders", "regionId", req.param("regionId")).stream()
                .filter(o -> o.getString("tenderId") != null && !"6".equals(o.getString("orderStatus")))
                .map(o -> db.find("orderTenders", "tenderId", o.getString("tenderId")))
                .sorted(Comparator.comparingLong((JSONObject t) -> t.getLongValue("awardTime")).reversed())
                .map(t -> Db.pick(t, "tenderId", "storeName").fluentPut("orderSn", order(t.getString("orderId")).getString("orderSn"))
                        .fluentPut("formatTime", time(t.getLongValue("awardTime"))).fluentPut("statusName", "已中标")).collect(Collectors.toList())));
    }

    /** BiaoInfo of an award; the consignee's phone is shown masked. */
    private Object supplyDetail(Request req) {
        JSONObject t = db.find("orderTenders", "tenderId", req.param("tenderId"));
        check(t != null, "信息不存在");
        JSONObject o = order(t.getString("orderId")), c = o.getJSONObject("consignee");
        return obj("order", obj("consignee", c.getString("consignee"),
                "mobile", c.getString("mobile").replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2"),
                "address", place(c), "orderSn", o.getString("orderSn"), "addTime", time(o.getLongValue("addTime"))),
                "tender", Db.pick(t, "storeName", "mobile", "address", "price", "updateTime"));
    }

    // ---- after-sale ----

    /** A request by the buyer or the awarded store of a paid order; the other side settles it. */
    private Object apply(Request req) {
        JSONObject user = req.user();
        JSONObject o = order(req.param("orderInfoId"));
        JSONObject t = db.find("orderTenders", "tenderId", o.getString("tenderId"));
        String other = t == null ? null : uuid(user).equals(o.getString("uuid")) ? t.getString("uuid")
                : uuid(user).equals(t.getString("uuid")) ? o.getString("uuid") : null;
        check(other != null && nz(o.getString("orderStatus")).matches("[345]"), "该订单不能申请售后");
        check(!"1".equals(o.getString("isApply")), "该订单已申请售后");
        check(!empty(req.param("reason")), "请填写退款原因");
        db.insert("orderApplies", "applyId", obj("orderInfoId", o.getString("orderId"), "uuid", uuid(user), "toUid", other,
                "classId", req.param("classId"), "reason", req.param("reason").trim(), "orderStatus", "0", "addTime", System.currentTimeMillis()));
        o.put("isApply", "1");
        note(other, "收到售后申请", "订单" + o.getString("orderSn") + "：" + req.param("reason").trim());
        req.msg("申请已提交");
        return "";
    }

    /** OrderExitData of the requests the user made or must settle; orderId is the request's id. */
    private Object applyList(Request req) {
        String uuid = uuid(req.user());
        return req.page(db.table("orderApplies").stream().filter(a -> uuid.equals(a.getString("uuid")) || uuid.equals(a.getString("toUid")))
                .sorted(Comparator.comparingLong((JSONObject a) -> a.getLongValue("addTime")).reversed()).map(a -> {
                    JSONObject o = order(a.getString("orderInfoId"));
                    return obj("orderId", a.getString("applyId"), "orderInfoSn", o.getString("orderSn"), "title", title(o),
                            "address", place(o.getJSONObject("consignee")), "addTime", time(a.getLongValue("addTime")),
                            "orderStatus", a.getString("orderStatus"), "orderStatusName", name("applyStatus", a.getString("orderStatus")));
                }).collect(Collectors.toList()));
    }

    private JSONObject ownApply(Request req) {
        String uuid = uuid(req.user());
        JSONObject a = db.find("orderApplies", "applyId", req.param("orderId"));
        check(a != null && (uuid.equals(a.getString("uuid")) || uuid.equals(a.getString("toUid"))), "售后申请不存在");
        return a;
    }

    /** OrderDetInfo of a request: fromUid is who made it, orderStatus the request's status. */
    private Object applyView(Request req) {
        JSONObject a = ownApply(req);
        JSONObject o = order(a.getString("orderInfoId"));
        return detail(o, db.findAll("orderTenders", "tenderId", o.getString("tenderId"))).fluentPut("fromUid", a.getString("uuid"))
                .fluentPut("orderStatus", a.getString("orderStatus")).fluentPut("backReasion", a.getString("reason"))
                .fluentPut("backMoney", o.getString("payAmount") == null ? "0.00" : o.getString("payAmount"));
    }

    /** The other side agrees ("1": the buyer gets back what was paid, the order closes) or refuses ("2"). */
    private Object settle(Request req, String status) {
        JSONObject a = ownApply(req);
        check(uuid(req.user()).equals(a.getString("toUid")) && "0".equals(a.getString("orderStatus")), "该申请不能处理");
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
        note(a.getString("uuid"), "售后申请" + ("1".equals(status) ? "已同意" : "被拒绝"),
                "订单" + o.getString("orderSn") + "的售后申请" + name("applyStatus", status));
        req.msg("处理成功");
        return "";
    }

    // ---- addresses ----

    private Object saveAddress(Request req) {
        JSONObject user = req.user();
        String id = req.param("consigneeId");
        JSONObject row = empty(id) ? new JSONObject() : ownAddress(id, user);
        check(row != null, "地址不存在");
        check(!empty(req.param("name")), "请输入收货人姓名");
        check(nz(req.param("phone")).matches("1\\d{10}"), "请输入正确的手机号码");
        check(!empty(req.param("province")) && !empty(req.param("city")) && !empty(req.param("district")), "请选择所在地区");
        check(!empty(req.param("address")), "请输入详细地址");
        for (String k : new String[]{"name", "phone", "province", "city", "district", "area", "address", "latitude", "longitude"}) {
            row.put(k, nz(req.param(k)));
        }
        if ("1".equals(req.param("isDefault"))) {
            db.findAll("consignees", "uuid", uuid(user)).forEach(r -> r.put("isDefault", "0"));
        }
        row.fluentPut("uuid", uuid(user)).put("isDefault", "1".equals(req.param("isDefault")) ? "1" : "0");
        if (empty(id)) {
            db.insert("consignees", "addressID", row);
        }
        req.msg("保存成功");
        return "";
    }

    private Object dropAddress(Request req) {
        JSONObject row = ownAddress(req.param("consigneeId"), req.user());
        check(row != null, "删除失败");
        db.table("consignees").remove(row);
        req.msg("删除成功");
        return "";
    }

    private JSONObject ownAddress(String id, JSONObject user) {
        JSONObject row = db.find("consignees", "addressID", id);
        return row != null && uuid(user).equals(row.getString("uuid")) ? row : null;
    }

    /** The default address, else the first one, else null. */
    private JSONObject defaultAddress(JSONObject user) {
        List<JSONObject> rows = db.findAll("consignees", "uuid", uuid(user));
        return rows.stream().filter(r -> "1".equals(r.getString("isDefault"))).findFirst().orElse(rows.isEmpty() ? null : rows.get(0));
    }

    /** ShopSureInfo.Consignee of an address; "address" is the whole place. */
    private static JSONObject consignee(JSONObject a) {
        JSONObject c = Db.pick(a, "area", "city", "district", "latitude", "longitude", "province")
                .fluentPut("consigneeId", a.getString("addressID")).fluentPut("consignee", a.getString("name"))
                .fluentPut("mobile", a.getString("phone"));
        return c.fluentPut("address", place(c) + a.getString("address"));
    }

    // ---- coupons ----

    private Object claimBonus(Request req) {
        JSONObject user = req.user();
        JSONObject kind = db.find("bonusKinds", "couponID", req.param("bonusId"));
        check(kind != null, "优惠券不存在");
        check(claimed(user, kind) == null, "您已领取过该优惠券");
        db.insert("bonuses", "bonusId", obj("couponID", kind.getString("couponID"), "uuid", uuid(user), "used", false));
        req.msg("领取成功");
        return "";
    }

    private JSONObject claimed(JSONObject user, JSONObject kind) {
        return db.findAll("bonuses", "couponID", kind.getString("couponID")).stream().filter(b -> uuid(user).equals(b.getString("uuid")))
                .findFirst().orElse(null);
    }

    private List<JSONObject> myBonuses(JSONObject user) {
        return db.findAll("bonuses", "uuid", uuid(user)).stream().filter(b -> !b.getBooleanValue("used")).collect(Collectors.toList());
    }

    private JSONObject kind(JSONObject bonus) {
        return db.find("bonusKinds", "couponID", bonus.getString("couponID"));
    }

    private JSONObject coupon(JSONObject bonus) {
        return Db.pick(kind(bonus), "couponTitle", "couponNum", "couponRule", "couponTime");
    }

    // ---- helpers ----

    private JSONObject order(String id) {
        JSONObject o = db.find("orders", "orderId", id);
        check(o != null, "订单不存在");
        return o;
    }

    private JSONObject buyerOrder(Request req, JSONObject user) {
        JSONObject o = order(req.param("orderId"));
        check(uuid(user).equals(o.getString("uuid")), "订单不存在");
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

    private String name(String names, String status) {
        return seed.getJSONObject(names).getString(status);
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
        double lat2 = num(o.getString("latitude")).doubleValue(), lng2 = num(o.getString("longitude")).doubleValue();
        if (lat == 0 && lng == 0 || lat2 == 0 && lng2 == 0) {
            return "";
        }
        return String.format("%.1fkm", HomeApi.dist(lat, lng, lat2, lng2));
    }

    /** A JSON object of key, value pairs. */
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new ApiError("0", msg);
        }
    }

    private static String uuid(JSONObject user) {
        return user.getString("uuid");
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

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
