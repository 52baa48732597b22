// Stand-in for the app's server (backend stand-in): stores, the user's own store, goods, goods
// categories and brands, and the cart.
// Tables (field names as the app's beans read them):
//   stores: storeId, uuid (owner), regionId, storeName, storeDes, storeAddress, storeType (ids "1,5"),
//     storeTypeName, mainGoods, consignee, mobile, company, storeImages[], licenses[], latitude, longitude,
//     isNoreturn, isStatus ("1" = open), isTop, bonds (seeded stores; owners' come from their user row),
//     productRank, serviceRank, shippingRank ("1".."5")
//   goods: goodsId, storeId, catId (child category), brandId, goodsName, goodsPrice (shop price), goodsThumb,
//     paramColor, paramSpecs, goodsDesc
//   cart (one row per user, region and goods): cartId, uuid (the user's), regionId, goodsId, goodsName,
//     goodsPrice, goodsNumber (text), goodsThumb, selected (boolean), storeId, storeName
//   likes (HomeApi's dianZan toggles them): dataId, type ("1" = a store, dataId = storeId), uuid (who liked)
//   storeTypes {extendId, title, group 0 main / 1 other}, goodsCats {catId, parentId ("0" = top), title,
//     banners[]}, brands {brandId, brandName}: fixed catalogues of seed-store.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StoreApi {
    private Db db;
    private JSONObject fixed;

    public void register(BackendServer server) {
        db = server.db;
        fixed = db.seed("store").getJSONObject("fixed");
        server.route("/api/users/storeHome", this::storeHome);
        server.route("/api/users/storeLiked", this::storeLiked);
        server.route("/api/users/storeDetail", this::storeDetail);
        server.route("/api/users/editStore", this::editStore);
        server.route("/api/users/actStore", this::actStore);
        server.route("/api/users/setIsNoreturnStore", this::setNoreturn);
        server.route("/api/users/actStoreGoods", this::actGoods);
        server.route("/api/users/storeGoodsDrop", this::dropGoods);
        server.route("/api/goods/getParentCates", this::parentCates);
        server.route("/api/goods/getChildCates", this::childCates);
        server.route("/api/goods/getBrands", this::brands);
        server.route("/api/goods/index", this::goodsList);
        server.route("/api/goods/view", this::goodsView);
        server.route("/api/flow/addCart", this::addCart);
        server.route("/api/flow/index", this::cartList);
        server.route("/api/flow/updateCart", this::updateCart);
        server.route("/api/flow/deleteCart", this::deleteCart);
    }

    // ---- stores

    /** StoreHomeInfo: banner, most liked stores, type groups and a page of stores by region/type/keyword. */
    private Object storeHome(Request req) {
        String type = req.param("typeId");
        String kw = req.param("keyword");
        double lat = num(req.param("latitude")), lng = num(req.param("longitude"));
        List<JSONObject> stores = openStores(req.param("regionId"));
        JSONObject data = new JSONObject(true);
        data.put("bannerList", fixed.get("storeBanners"));
        data.put("allStoreImage", fixed.get("allStoreImage"));
        data.put("likeStoreImage", fixed.get("likeStoreImage"));
        List<List<JSONObject>> sorts = sortList(null);
        JSONObject all = new JSONObject(true);
        all.put("extendId", "0");
        all.put("title", "全部");
        sorts.get(0).add(0, all);
        data.put("sortList", sorts);
        data.put("likedStore", stores.stream().filter(s -> likes(s) > 0).sorted(byLikes()).limit(5)
                .map(s -> Db.pick(s, "storeId", "storeThumb")).collect(Collectors.toList()));
        Comparator<JSONObject> order = Comparator.comparing((JSONObject s) -> !"1".equals(s.getString("isTop")))
                .thenComparingDouble(s -> distance(s, lat, lng));
        data.put("storeList", req.page(stores.stream()
                .filter(s -> !any(type) || Arrays.asList(s.getString("storeType").split(",")).contains(type))
                .filter(s -> kw == null || kw.isEmpty() || (s.getString("storeName") + s.getString("mainGoods")
                        + s.getString("storeTypeName")).contains(kw))
                .sorted(order).map(s -> {
                    JSONObject b = Db.pick(s, "storeId", "storeName", "storeDes", "isTop", "storeThumb");
                    b.put("liked", String.valueOf(likes(s)));
                    b.put("ext", ext(s));
                    b.put("distance", distance(s, lat, lng));
                    return b;
                }).collect(Collectors.toList())));
        return data;
    }

    /** SingleStoreInfo list: the region's stores by number of likes. */
    private Object storeLiked(Request req) {
        return req.page(openStores(req.param("regionId")).stream().sorted(byLikes()).map(s -> {
            JSONObject b = Db.pick(s, "storeId", "storeName", "mobile", "storeThumb");
            b.put("liked", String.valueOf(likes(s)));
            b.put("ext", ext(s));
            return b;
        }).collect(Collectors.toList()));
    }

    /** StoreInfo of a store ("0" = the user's own) with a page of its goods. */
    private Object storeDetail(Request req) {
        String id = req.param("storeId");
        JSONObject s = "0".equals(id) ? myStore(req.user()) : db.find("stores", "storeId", id);
        if (s == null) {
            throw new ApiError("0", "0".equals(id) ? "您还没有开通店铺" : "商家不存在");
        }
        JSONObject me = me(req);
        JSONObject info = Db.pick(s, "storeId", "storeName", "storeDes", "storeAddress", "storeTypeName", "mainGoods",
                "mobile", "isTop", "productRank", "serviceRank", "shippingRank", "storeImages", "licenses");
        info.put("toUuid", s.getString("uuid"));
        info.put("ext", ext(s));
        int bonds = bonds(s);
        info.put("extMoney", bonds > 0 ? "已缴纳保证金" + bonds + "元" : "");
        info.put("likedNums", String.valueOf(likes(s)));
        info.put("isLiked", me != null && likers(s).contains(me.getString("uuid")) ? "1" : "0");
        info.put("goodsList", req.page(goodsOf(s)));
        return info;
    }

    /** StoreMainList: the business categories (the store's own ones selected) and the user's store. */
    private Object editStore(Request req) {
        JSONObject u = req.user();
        JSONObject s = myStore(u);
        JSONObject data = new JSONObject(true);
        List<List<JSONObject>> sorts = sortList(s);
        data.put("sortList", sorts);
        JSONObject store = s == null ? new JSONObject(true) : Db.pick(s, "storeId", "regionId", "storeName", "storeDes",
                "storeAddress", "storeType", "storeTypeName", "mainGoods", "consignee", "mobile", "company",
                "storeImages", "licenses", "latitude", "longitude", "isStatus");
        if (s != null) {
            store.put("goods", goodsOf(s));
        }
        store.put("bonds", String.valueOf(bonds(s == null ? u : s)));
        store.put("isNoreturn", s == null ? u.getString("isNoreturn") : s.getString("isNoreturn"));
        data.put("store", store);
        return data;
    }

    /** Opens the user's store, or saves its details; opening sets the user's store flag. */
    private Object actStore(Request req) {
        JSONObject u = req.user();
        JSONObject s = myStore(u);
        String[] required = {"storeName", "请输入店铺名称", "storeAddress", "请选择店铺地址", "storeType", "请选择主营种类",
                "storeTypeName", "请选择主营种类", "mainGoods", "请输入主营商品", "consignee", "请输入联系人姓名",
                "mobile", "请输入联系人电话"};
        for (int i = 0; i < required.length; i += 2) {
            if (blank(req.param(required[i]))) {
                throw new ApiError("0", required[i + 1]);
            }
        }
        if (num(req.param("latitude")) == 0 || num(req.param("longitude")) == 0) {
            throw new ApiError("0", "请选择店铺地址");
        }
        if (!req.param("mobile").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
            throw new ApiError("0", "请输入正确的联系电话");
        }
        List<String> images = values(req, "storeImages");
        if (s == null && blank(req.param("regionId"))) {
            throw new ApiError("0", "该城市暂未开通");
        }
        if (s == null && images.isEmpty()) {
            throw new ApiError("0", "请选择店铺照片");
        }
        if (s == null) {
            s = new JSONObject(true);
            s.put("uuid", u.getString("uuid"));
            s.put("isStatus", "1");
            s.put("isTop", "0");
            s.put("isNoreturn", "1".equals(u.getString("isNoreturn")) ? "1" : "0");
            s.put("productRank", "5");
            s.put("serviceRank", "5");
            s.put("shippingRank", "5");
            s.put("licenses", new ArrayList<String>());
            db.insert("stores", "storeId", s);
            u.put("store", true);
            u.put("type", "1");
            req.msg("开通成功");
        } else {
            req.msg("保存成功");
        }
        for (String k : new String[]{"regionId", "storeName", "storeDes", "storeAddress", "storeType", "storeTypeName",
                "mainGoods", "consignee", "mobile", "company", "latitude", "longitude"}) {
            if (req.param(k) != null && !(k.equals("regionId") && blank(req.param(k)))) {
                s.put(k, req.param(k));
            }
        }
        if (!images.isEmpty()) {
            s.put("storeImages", images);
        }
        if (!values(req, "licenses").isEmpty()) {
            s.put("licenses", values(req, "licenses"));
        }
        return "";
    }

    /** Switches the no-return service of the user's store on or off. */
    private Object setNoreturn(Request req) {
        JSONObject u = req.user();
        JSONObject s = myStore(u);
        if (s == null) {
            throw new ApiError("0", "申请成为商家才可以设置");
        }
        String on = "1".equals(s.getString("isNoreturn")) ? "0" : "1";
        s.put("isNoreturn", on);
        u.put("isNoreturn", on);
        req.msg("1".equals(on) ? "已开启退换货服务" : "已关闭退换货服务");
        return "";
    }

    /** Adds a goods to the user's store, or saves the one named by goodsId. */
    private Object actGoods(Request req) {
        JSONObject s = myStore(req.user());
        if (s == null) {
            throw new ApiError("0", "申请成为商家才可以添加商品");
        }
        String name = req.param("goodsName"), price = req.param("goodsPrice"), thumb = req.param("goodsThumb");
        if (blank(name)) {
            throw new ApiError("0", "请输入商品名称");
        }
        if (price == null || !price.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(price) <= 0) {
            throw new ApiError("0", "请输入正确的商品价格");
        }
        if (blank(thumb)) {
            throw new ApiError("0", "请上传商品图片");
        }
        JSONObject g;
        if (blank(req.param("goodsId"))) {
            g = new JSONObject(true);
            g.put("storeId", s.getString("storeId"));
            g.put("catId", "");
            g.put("brandId", "");
            db.insert("goods", "goodsId", g);
            req.msg("添加成功");
        } else {
            g = ownGoods(s, req.param("goodsId"));
            req.msg("保存成功");
        }
        g.put("goodsName", name);
        g.put("goodsPrice", String.format("%.2f", Double.parseDouble(price)));
        g.put("goodsThumb", thumb);
        return "";
    }

    private Object dropGoods(Request req) {
        JSONObject s = myStore(req.user());
        if (s == null) {
            throw new ApiError("0", "您还没有开通店铺");
        }
        JSONObject g = ownGoods(s, req.param("goodsId"));
        db.table("goods").remove(g);
        db.delete("cart", "goodsId", g.getString("goodsId"));
        req.msg("删除成功");
        return "";
    }

    // ---- goods

    /** PuBlishShopTitle: the top categories that have goods in the region. */
    private Object parentCates(Request req) {
        List<JSONObject> goods = goodsIn(req.param("regionId"));
        JSONObject data = new JSONObject(true);
        data.put("adsGoods", fixed.getString("adsGoods"));
        data.put("tree", db.findAll("goodsCats", "parentId", "0").stream()
                .filter(c -> goods.stream().anyMatch(inCat(c.getString("catId"), null)))
                .map(c -> Db.pick(c, "catId", "title")).collect(Collectors.toList()));
        return data;
    }

    /** PuBlishShopTwoData: the category's banners and its sub-categories. */
    private Object childCates(Request req) {
        JSONObject cat = db.find("goodsCats", "catId", req.param("catId"));
        JSONObject data = new JSONObject(true);
        data.put("bannerList", cat == null || cat.get("banners") == null ? new ArrayList<>() : cat.get("banners"));
        data.put("cateList", db.findAll("goodsCats", "parentId", req.param("catId")).stream().map(c -> {
            JSONObject b = new JSONObject(true);
            b.put("twoSort", c.getString("catId"));
            b.put("title", c.getString("title"));
            return b;
        }).collect(Collectors.toList()));
        return data;
    }

    /** PingInfo list: the brands of the category's goods, after an "all brands" entry. */
    private Object brands(Request req) {
        Predicate<JSONObject> cat = inCat(req.param("catId"), req.param("twoSort"));
        List<JSONObject> out = db.table("brands").stream()
                .filter(b -> db.findAll("goods", "brandId", b.getString("brandId")).stream().anyMatch(cat))
                .map(b -> Db.pick(b, "brandId", "brandName")).collect(Collectors.toList());
        if (!out.isEmpty()) {
            JSONObject all = new JSONObject(true);
            all.put("brandId", "0");
            all.put("brandName", "全部品牌");
            out.add(0, all);
        }
        return out;
    }

    /** GoodsBean list of the region, by category, sub-category, brand and keyword, paged. */
    private Object goodsList(Request req) {
        String brand = req.param("brandId"), kw = req.param("keyword");
        return req.page(goodsIn(req.param("regionId")).stream().filter(inCat(req.param("catId"), req.param("twoSort")))
                .filter(g -> !any(brand) || brand.equals(g.getString("brandId")))
                .filter(g -> blank(kw) || g.getString("goodsName").contains(kw.trim()))
                .map(StoreApi::goodsBean).collect(Collectors.toList()));
    }

    /** GoodDetInfo: {goods: ...} with the brand, the photos and a page of its description. */
    private Object goodsView(Request req) {
        JSONObject g = goods(req.param("goodsId"));
        JSONObject b = Db.pick(g, "goodsId", "goodsName", "goodsPrice", "goodsThumb", "paramColor", "paramSpecs");
        JSONObject brand = db.find("brands", "brandId", g.getString("brandId"));
        b.put("paramBrand", brand == null ? "" : brand.getString("brandName"));
        b.put("imgs", g.get("imgs") != null ? g.get("imgs") : Arrays.asList(g.getString("goodsThumb")));
        String html = "<h3>" + g.getString("goodsName") + "</h3><p>" + str(g.getString("goodsDesc")) + "</p>";
        b.put("goodsUrl", "data:text/html;charset=utf-8," + URLEncoder.encode(html, StandardCharsets.UTF_8).replace("+", "%20"));
        JSONObject data = new JSONObject(true);
        data.put("goods", b);
        return data;
    }

    // ---- cart

    private Object addCart(Request req) {
        JSONObject u = req.user();
        JSONObject row = cartRow(u, req.param("regionId"), goods(req.param("goodsId")));
        int n = Integer.parseInt(row.getString("goodsNumber")) + 1;
        if (n > 9999) {
            throw new ApiError("0", "商品数量不能超过9999件");
        }
        row.put("goodsNumber", String.valueOf(n));
        req.msg("加入购物车成功");
        return "";
    }

    /** CarInfo list of the user's cart in the region. */
    private Object cartList(Request req) {
        String uuid = req.user().getString("uuid");
        String region = str(req.param("regionId"));
        return db.findAll("cart", "uuid", uuid).stream().filter(c -> region.equals(c.getString("regionId")))
                .collect(Collectors.toList());
    }

    /** "carts": a JSON array of {goodId, number, selected}; each number is the new quantity, 0 removes it. */
    private Object updateCart(Request req) {
        JSONObject u = req.user();
        JSONArray carts;
        try {
            carts = JSON.parseArray(req.param("carts"));
        } catch (RuntimeException e) {
            throw new ApiError("0", "购物车数据有误");
        }
        for (int i = 0; carts != null && i < carts.size(); i++) {
            JSONObject c = carts.getJSONObject(i);
            int n;
            try {
                n = Integer.parseInt(c.getString("number").trim());
            } catch (RuntimeException e) {
                throw new ApiError("0", "商品数量有误");
            }
            if (n > 9999) {
                throw new ApiError("0", "商品数量不能超过9999件");
            }
            JSONObject row = cartRow(u, req.param("regionId"), goods(c.getString("goodId")));
            if (n <= 0) {
                db.table("cart").remove(row);
            } else {
                row.put("goodsNumber", String.valueOf(n));
                row.put("selected", c.getBooleanValue("selected"));
            }
        }
        return "";
    }

    private Object deleteCart(Request req) {
        String uuid = req.user().getString("uuid");
        List<String> ids = req.params("cartIds");
        if (ids.isEmpty()) {
            throw new ApiError("0", "请选中删除的商品");
        }
        db.table("cart").removeIf(c -> uuid.equals(c.getString("uuid")) && ids.contains(c.getString("cartId")));
        req.msg("删除成功");
        return "";
    }

    /** The user's cart row of the goods in the region; a new one (0 pieces, not selected) when none. */
    private JSONObject cartRow(JSONObject u, String regionId, JSONObject g) {
        String uuid = u.getString("uuid"), region = str(regionId);
        for (JSONObject c : db.findAll("cart", "uuid", uuid)) {
            if (region.equals(c.getString("regionId")) && g.getString("goodsId").equals(c.getString("goodsId"))) {
                return c;
            }
        }
        JSONObject c = Db.pick(g, "goodsId", "goodsName", "goodsPrice", "goodsThumb", "storeId");
        JSONObject s = db.find("stores", "storeId", g.getString("storeId"));
        c.put("storeName", s == null ? "" : s.getString("storeName"));
        c.put("goodsNumber", "0");
        c.put("selected", false);
        c.put("uuid", uuid);
        c.put("regionId", region);
        return db.insert("cart", "cartId", c);
    }

    // ---- helpers

    private JSONObject me(Request req) {
        return req.token().isEmpty() ? null : db.find("users", "token", req.token());
    }

    private JSONObject myStore(JSONObject user) {
        return db.find("stores", "uuid", user.getString("uuid"));
    }

    /** Open stores of the region (all regions when none is given), with their first photo as thumb. */
    private List<JSONObject> openStores(String regionId) {
        return db.table("stores").stream().filter(s -> "1".equals(s.getString("isStatus"))
                && (blank(regionId) || regionId.equals(s.getString("regionId")))).map(s -> {
                    JSONArray images = s.getJSONArray("storeImages");
                    s.put("storeThumb", images == null || images.isEmpty() ? "" : images.getString(0));
                    return s;
                }).collect(Collectors.toList());
    }

    /** Two lists of business categories (main, other), marked selected when the store has them. */
    private List<List<JSONObject>> sortList(JSONObject store) {
        List<String> mine = store == null ? new ArrayList<>() : Arrays.asList(store.getString("storeType").split(","));
        List<List<JSONObject>> out = Arrays.asList(new ArrayList<>(), new ArrayList<>());
        for (JSONObject t : db.table("storeTypes")) {
            JSONObject b = Db.pick(t, "extendId", "title");
            if (store != null) {
                b.put("select", mine.contains(t.getString("extendId")));
            }
            out.get(t.getIntValue("group")).add(b);
        }
        return out;
    }

    private List<String> likers(JSONObject store) {
        return db.findAll("likes", "dataId", store.getString("storeId")).stream()
                .filter(l -> "1".equals(l.getString("type"))).map(l -> l.getString("uuid")).collect(Collectors.toList());
    }

    private int likes(JSONObject store) {
        return likers(store).size();
    }

    private Comparator<JSONObject> byLikes() {
        return Comparator.comparingInt((JSONObject s) -> -likes(s));
    }

    private String ext(JSONObject store) {
        return "1".equals(store.getString("isNoreturn")) ? fixed.getString("noreturnText") : "";
    }

    /** Bond paid by the store's owner (a user row, or a seeded store's own value), in whole yuan. */
    private int bonds(JSONObject storeOrUser) {
        JSONObject owner = db.find("users", "uuid", storeOrUser.getString("uuid"));
        return (int) num((owner != null ? owner : storeOrUser).getString("bonds"));
    }

    private static double distance(JSONObject s, double lat, double lng) {
        double slat = num(s.getString("latitude")), slng = num(s.getString("longitude"));
        if (lat == 0 || lng == 0 || slat == 0 || slng == 0) {
            return 0;
        }
        return Math.round(HomeApi.dist(lat, lng, slat, slng) * 10) / 10.0;
    }

    private JSONObject goods(String goodsId) {
        JSONObject g = db.find("goods", "goodsId", goodsId);
        if (g == null) {
            throw new ApiError("0", "商品不存在");
        }
        return g;
    }

    private JSONObject ownGoods(JSONObject store, String goodsId) {
        JSONObject g = blank(goodsId) ? null : db.find("goods", "goodsId", goodsId);
        if (g == null || !store.getString("storeId").equals(g.getString("storeId"))) {
            throw new ApiError("0", "商品不存在");
        }
        return g;
    }

    private List<JSONObject> goodsOf(JSONObject store) {
        return db.findAll("goods", "storeId", store.getString("storeId")).stream().map(StoreApi::goodsBean)
                .collect(Collectors.toList());
    }

    /** Goods of the open stores of the region. */
    private List<JSONObject> goodsIn(String regionId) {
        List<String> stores = openStores(regionId).stream().map(s -> s.getString("storeId")).collect(Collectors.toList());
        return db.table("goods").stream().filter(g -> stores.contains(g.getString("storeId"))).collect(Collectors.toList());
    }

    /** Goods in the sub-category twoSort, else in the category catId or its sub-categories ("0"/"" = any). */
    private Predicate<JSONObject> inCat(String catId, String twoSort) {
        if (any(twoSort)) {
            return g -> twoSort.equals(g.getString("catId"));
        }
        if (!any(catId)) {
            return g -> true;
        }
        List<String> cats = db.findAll("goodsCats", "parentId", catId).stream().map(c -> c.getString("catId"))
                .collect(Collectors.toList());
        return g -> catId.equals(g.getString("catId")) || cats.contains(g.getString("catId"));
    }

    private static JSONObject goodsBean(JSONObject g) {
        return Db.pick(g, "goodsId", "goodsName", "goodsPrice", "goodsThumb");
    }

    /** The non-empty values of a key posted once per item. */
    private static List<String> values(Request req, String key) {
        return req.params(key).stream().filter(v -> !blank(v)).collect(Collectors.toList());
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** A filter value that is set ("0" and "" mean any). */
    private static boolean any(String v) {
        return !blank(v) && !"0".equals(v);
    }

    private static String str(String v) {
        return v == null ? "" : v;
    }
}
