// Stand-in for the app's server (backend stand-in): home page, regions, post categories, the posts
// of every category (publish, edit, lists, details, my posts), phone reveal, likes, sharing, friends.
// Tables: regions {regionId, parentId, regionName, regionLetter, isOpen, hot, lat, lng};
//   categories {adsId, isValue (kind 3001..3008), title, descs, simg};
//   posts {dataId, uuid (owner), adsId, isValue, regionId, province, city, district, area, address,
//     latitude, longitude, title, descs, price, telephone, thumb, imgs (as posted: urls or
//     {content, images}), sex, age, workType (extendIds), workYear, projectDate, mianji, people,
//     isOnSale, isTop (MineApi's payLog pins), isSpeed ("1" = stopped work / job ended), time};
//   likes {dataId, type ("0" post, "1" store), uuid}; StoreApi's stores fill the old home's store list (ads8).
// User row day counters: homeDay, releaseDataNum (publishes left today), phoneViews, viewedIds, shares,
// rewardDay; recomUuid (who invited the user) and regTime are read for the friends lists.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class HomeApi {
    private static final String[] FIELDS = {"sex", "regionId", "title", "city", "district", "address", "price", "telephone",
            "descs", "thumb", "province", "latitude", "longitude", "workType", "workYear", "age", "area", "projectDate", "mianji", "people"};
    private Db db;
    private JSONObject seed;
    private JSONObject limits;
    private JSONObject fixed;

    public void register(BackendServer server) {
        db = server.db;
        seed = db.seed("home");
        limits = seed.getJSONObject("limits");
        fixed = seed.getJSONObject("fixed");
        long now = System.currentTimeMillis();
        for (JSONObject p : db.table("posts")) {
            p.put("time", now - p.getLongValue("hoursAgo") * 3600000L);
            p.putIfAbsent("isOnSale", "1");
            p.putIfAbsent("isTop", "0");
            p.putIfAbsent("isSpeed", "0");
        }
        server.route("/api/home/index", this::homeData);
        server.route("/api/home/getRegion", this::cities);
        server.route("/api/home/getRewardMoney", this::reward);
        server.route("/api/home/actRewardMoney", this::takeReward);
        server.route("/v1/service/adsDataImg", req -> db.table("categories"));
        server.route("/api/tool/getWorkExtend", req -> {
            JSONObject data = new JSONObject(true);
            data.put("workTypes", db.table("workTypes"));
            data.put("workYears", fixed.getJSONArray("workYears"));
            return data;
        });
        server.route("/v1/service/actDataInfo", this::save);
        server.route("/v1/service/adsDataList3002", req -> list(req, "3002"));
        server.route("/v1/service/adsDataList3003", req -> list(req, "3003"));
        server.route("/v1/service/adsDataList3004", req -> list(req, "3004", "3005", "3006"));
        server.route("/api/service/adsDataList3007", req -> list(req, "3007"));
        server.route("/v1/service/adsDataList3008", req -> list(req, "3008"));
        server.route("/v1/service/adsDataDetail3002", this::detail);
        server.route("/v1/service/adsDataDetail3003", this::detail);
        server.route("/v1/service/adsDataDetail3004", this::detail);
        server.route("/api/service/adsDataDetail3007", this::detail);
        server.route("/v1/service/adsDataDetail3008", this::detail);
        server.route("/v1/service/myDataInfo", this::myPosts);
        server.route("/api/service/myDataInfoDrop", req -> {
            db.table("posts").remove(mine(req));
            req.msg("删除成功");
            return "";
        });
        server.route("/api/service/myDataInfoIsOnSale", req -> toggle(req, mine(req), "isOnSale", "上架成功", "下架成功"));
        server.route("/api/service/myDataInfoIsSpeed", req -> toggle(req, mine(req), "isSpeed", "已收工", "已开始找活"));
        server.route("/api/service/myDataInfoIsTop", this::top);
        server.route("/api/service/editDataInfo", this::editInfo);
        server.route("/api/service/viewTelephone", this::viewPhone);
        server.route("/api/service/actDataLiked", this::like);
        server.route("/api/users/setShareViewNum", this::shared);
        server.route("/v1/home/shareImgs", req -> db.findAll("shareImgs", "is_show", "1").stream()
                .sorted(Comparator.comparingInt(s -> s.getIntValue("ord"))).collect(Collectors.toList()));
        server.route("/v1/users/getRecomFriends", this::friends);
        server.route("/api/users/getRecomFriends", this::friendsInfo);
    }

    /** HomeInfo: banners of the region (and for all regions), the category strip, the fixed ads, the region's stores. */
    private Object homeData(Request req) {
        String regionId = str(req.param("regionId"));
        JSONObject me = req.token().isEmpty() ? null : db.find("users", "token", req.token());
        if (me != null) {
            today(me);
        }
        JSONObject data = (JSONObject) seed.getJSONObject("home").clone();
        data.put("ads1", db.table("homeBanners").stream().filter(b -> b.getString("regionId").isEmpty()
                || regionId.isEmpty() || regionId.equals(b.getString("regionId"))).collect(Collectors.toList()));
        List<JSONObject> tabs = new ArrayList<>();
        for (Object adsId : fixed.getJSONArray("strip")) { // the new home's four pages first
            JSONObject c = db.find("categories", "adsId", adsId);
            JSONObject t = new JSONObject(true);
            t.put("isUrlType", "5");
            t.put("isValue", adsId + "-" + c.getString("isValue"));
            t.put("title", c.getString("title"));
            t.put("url", "");
            tabs.add(t);
        }
        data.put("ads2", tabs);
        data.put("ads8", db.table("stores").stream().filter(st -> "1".equals(st.getString("isStatus"))
                && (regionId.isEmpty() || regionId.equals(st.getString("regionId")))).limit(6).map(st -> {
                    JSONObject a = new JSONObject(true);
                    JSONArray photos = st.getJSONArray("storeImages");
                    a.put("adsId", st.getString("storeId"));
                    a.put("title", st.getString("storeName"));
                    a.put("descs", st.getString("storeDes"));
                    a.put("simg", photos == null || photos.isEmpty() ? "" : photos.getString(0));
                    return a;
                }).collect(Collectors.toList()));
        return data;
    }

    /** CityInfo: the hot cities and all cities (by letter), both filtered by the keyword. */
    private Object cities(Request req) {
        String key = str(req.param("keyword")).trim();
        List<JSONObject> all = db.table("regions").stream().filter(r -> r.containsKey("regionLetter")
                && r.getString("regionName").contains(key)).sorted(Comparator.comparing(r -> r.getString("regionLetter")))
                .collect(Collectors.toList());
        JSONObject data = new JSONObject(true);
        data.put("hotList", all.stream().filter(r -> "1".equals(r.getString("hot"))).collect(Collectors.toList()));
        data.put("allList", all);
        return data;
    }

    /** HomeMonyInfo of today's reward while the user has not taken it, else nothing (no popup). */
    private Object reward(Request req) {
        JSONObject user = today(req.user());
        if (today().equals(user.getString("rewardDay"))) {
            return "";
        }
        JSONObject data = new JSONObject();
        data.put("money", limits.getString("rewardMoney"));
        return data;
    }

    private Object takeReward(Request req) {
        JSONObject user = req.user();
        if (today().equals(user.getString("rewardDay"))) {
            throw new ApiError("0", "今天的红包已经领过了");
        }
        if (!limits.getString("rewardMoney").equals(req.param("price"))) {
            throw new ApiError("0", "红包金额有误");
        }
        user.put("rewardDay", today());
        MineApi.change(db, user, "money", new BigDecimal(limits.getString("rewardMoney")), "领取红包", null, "", null);
        req.msg("领取成功，红包已存入余额");
        return "";
    }

    /** Publishes a post of the adsId's category (dataId "0"), or edits the user's post dataId. */
    private Object save(Request req) {
        JSONObject user = today(req.user());
        JSONObject cat = category(req.param("adsId"));
        if (cat == null) {
            throw new ApiError("0", "信息分类有误");
        }
        if (str(req.param("title")).trim().isEmpty() && str(req.param("descs")).trim().isEmpty()) {
            throw new ApiError("0", "请填写信息内容");
        }
        String dataId = str(req.param("dataId"));
        JSONObject p;
        if (dataId.isEmpty() || "0".equals(dataId)) {
            int left = user.getIntValue("releaseDataNum");
            if (left <= 0) {
                throw new ApiError("0", "您今天的发布权限已用完，开通VIP获得更多权限");
            }
            user.put("releaseDataNum", String.valueOf(left - 1));
            p = new JSONObject(true);
            p.put("uuid", user.getString("uuid"));
            p.put("isOnSale", "1");
            p.put("isTop", "0");
            p.put("isSpeed", "0");
            p.put("time", System.currentTimeMillis());
            db.insert("posts", "dataId", p);
            req.msg("发布成功");
        } else {
            p = mine(req);
            req.msg("修改成功");
        }
        p.put("adsId", cat.getString("adsId"));
        p.put("isValue", cat.getString("isValue"));
        for (String f : FIELDS) {
            p.put(f, str(req.param(f)));
        }
        JSONArray imgs = new JSONArray();
        for (String s : req.params("images")) {
            imgs.add(s.trim().startsWith("{") ? JSON.parseObject(s) : s);
        }
        p.put("imgs", imgs);
        p.put("regionId", region(p.getString("regionId"), p.getString("city"), dbl(p, "latitude"), dbl(p, "longitude")));
        return "";
    }

    /**
     * A page of the kinds' posts on sale, by region (or the region nearest the user), category
     * (adsId "0" = all), keyword and work type.
     */
    private Object list(Request req, String... kinds) {
        double lat = dbl(req.param("latitude")), lng = dbl(req.param("longitude"));
        String regionId = region(req.param("regionId"), null, lat, lng);
        String adsId = str(req.param("adsId")), key = str(req.param("keyword")).trim();
        String workSort = str(req.param("workerSort"));
        List<String> ks = Arrays.asList(kinds);
        List<JSONObject> rows = db.table("posts").stream().filter(p -> ks.contains(p.getString("isValue"))
                && (adsId.isEmpty() || "0".equals(adsId) || adsId.equals(p.getString("adsId")) || adsId.equals(p.getString("isValue")))
                && "1".equals(p.getString("isOnSale")) && !("3002".equals(p.getString("isValue")) && "1".equals(p.getString("isSpeed")))
                && (regionId.isEmpty() || regionId.equals(p.getString("regionId")))
                && (key.isEmpty() || (str(p.getString("title")) + str(p.getString("descs")) + str(p.getString("address"))).contains(key))
                && (workSort.isEmpty() || "0".equals(workSort) || Arrays.asList(str(p.getString("workType")).split(",")).contains(workSort)))
                .collect(Collectors.toList());
        Comparator<JSONObject> newest = Comparator.comparingLong(p -> -p.getLongValue("time"));
        int sort = "0".equals(req.param("selectType")) ? 2 : req.intParam("sort", 0);
        rows.sort(sort == 2 ? Comparator.comparingDouble(p -> km(p, lat, lng)) : sort == 1 ? newest
                : Comparator.comparing((JSONObject p) -> !"1".equals(p.getString("isTop"))).thenComparing(newest));
        List<JSONObject> page = req.page(rows).stream().map(p -> item(p, lat, lng)).collect(Collectors.toList());
        JSONObject data = new JSONObject(true);
        data.put("dataList", page);
        if ("3007".equals(kinds[0])) {
            data.put("bannerList", fixed.getJSONArray("twoHandBanners"));
        } else {
            data.put("bannerList", db.table("listBanners"));
            JSONObject all = new JSONObject(true);
            all.put("extendId", "0");
            all.put("title", "全部");
            List<JSONObject> sorts = new ArrayList<>(db.table("workTypes"));
            sorts.add(0, all);
            data.put("sortList", sorts);
        }
        return data;
    }

    /** One post with what its category's detail screen reads; the phone only where it is shown openly. */
    private Object detail(Request req) {
        JSONObject p = post(req.param("dataId"));
        JSONObject d = item(p, 0, 0);
        String kind = p.getString("isValue");
        JSONObject me = req.token().isEmpty() ? null : db.find("users", "token", req.token());
        d.put("images", p.get("imgs"));
        d.put("toUuid", p.getString("uuid"));
        d.put("workTear", p.getString("workYear"));
        d.put("isLiked", me != null && likers("0", p.getString("dataId")).contains(me.getString("uuid")) ? "1" : "0");
        if ("3007".equals(kind)) {
            d.put("shopImages", groups(p));
            d.put("shopName", p.getString("title"));
            d.put("shopPrice", p.getString("price"));
            d.put("shopPlace", p.getString("address"));
            d.put("shopDescrible", p.getString("descs"));
            d.put("shopTellphone", p.getString("telephone"));
            d.put("shopThumb", p.getString("thumb"));
            d.put("isFirst", p.getString("isTop"));
        } else if ("3004 3005 3006".contains(kind)) {
            d.put("images", groups(p));
        }
        return d;
    }

    private Object myPosts(Request req) {
        String uuid = req.user().getString("uuid");
        List<JSONObject> rows = db.findAll("posts", "uuid", uuid);
        rows.sort(Comparator.comparingLong(p -> -p.getLongValue("time")));
        return req.page(rows).stream().map(p -> item(p, 0, 0)).collect(Collectors.toList());
    }

    /** Unpins a pinned post; an unpinned one must be paid for first (3002 opens ZhiDingListActivity). */
    private Object top(Request req) {
        JSONObject p = mine(req);
        if (!"1".equals(p.getString("isTop"))) {
            throw new ApiError("3002", "请先购买置顶");
        }
        p.put("isTop", "0");
        req.msg("已取消置顶");
        return "";
    }

    /** The user's post as posted, with the snake_case names the edit screens read. */
    private Object editInfo(Request req) {
        JSONObject p = mine(req);
        JSONObject d = new JSONObject(true);
        for (String f : FIELDS) {
            d.put(f, str(p.getString(f)));
        }
        d.put("latitude", String.valueOf(dbl(p, "latitude")));
        d.put("longitude", String.valueOf(dbl(p, "longitude")));
        d.put("work_type", p.getString("workType"));
        d.put("work_year", p.getString("workYear"));
        d.put("project_date", p.getString("projectDate"));
        d.put("images", p.get("imgs"));
        return d;
    }

    /**
     * PhoneResult: status "1" with the phone; "2" (share or buy VIP) when a non-VIP user has used the
     * day's views, "3" (share) when a VIP has. A share adds one view; a post seen today is free again.
     */
    private Object viewPhone(Request req) {
        JSONObject user = today(req.user());
        JSONObject p = db.find("posts", "dataId", req.param("dataId"));
        JSONObject r = new JSONObject(true);
        JSONObject d = new JSONObject(true);
        r.put("data", d);
        if (p == null || !"1".equals(p.getString("isOnSale"))) {
            r.put("status", "0");
            r.put("msg", "该信息已下架");
            return r;
        }
        boolean vip = vip(user);
        JSONArray seen = user.getJSONArray("viewedIds");
        int allowed = limits.getIntValue(vip ? "vipPhoneViewsPerDay" : "phoneViewsPerDay") + user.getIntValue("shares");
        if (!p.getString("uuid").equals(user.getString("uuid")) && !seen.contains(p.getString("dataId"))) {
            if (user.getIntValue("phoneViews") >= allowed) {
                r.put("status", vip ? "3" : "2");
                r.put("msg", "今日查看电话次数已用完");
                d.put("extMsg", vip ? "分享给好友可多查看一次" : "分享给好友可多查看一次，开通VIP每天可查看" + limits.getString("vipPhoneViewsPerDay") + "次");
                return r;
            }
            user.put("phoneViews", user.getIntValue("phoneViews") + 1);
            seen.add(p.getString("dataId"));
        }
        r.put("status", "1");
        r.put("msg", "获取成功");
        d.put("telephone", p.getString("telephone"));
        d.put("extMsg", "联系" + name(p) + "：" + p.getString("telephone"));
        return r;
    }

    /** Likes or unlikes a post (type "0") or a store (type "1"); PhoneResult with the new count. */
    private Object like(Request req) {
        String uuid = req.user().getString("uuid");
        String type = "1".equals(req.param("type")) ? "1" : "0";
        String id = str(req.param("dataId"));
        if ("1".equals(type) ? db.find("stores", "storeId", id) == null : db.find("posts", "dataId", id) == null) {
            throw new ApiError("0", "点赞对象不存在");
        }
        boolean liked = db.table("likes").removeIf(l -> id.equals(l.getString("dataId")) && type.equals(l.getString("type"))
                && uuid.equals(l.getString("uuid")));
        if (!liked) {
            JSONObject l = new JSONObject(true);
            l.put("dataId", id);
            l.put("type", type);
            l.put("uuid", uuid);
            db.insert("likes", null, l);
        }
        req.msg(liked ? "已取消点赞" : "点赞成功");
        JSONObject r = new JSONObject(true);
        JSONObject d = new JSONObject(true);
        d.put("extMsg", String.valueOf(likers(type, id).size()));
        r.put("status", "1");
        r.put("msg", req.msg);
        r.put("data", d);
        return r;
    }

    /** Counts a share the user made: one more phone view today. */
    private Object shared(Request req) {
        JSONObject user = today(req.user());
        user.put("shares", user.getIntValue("shares") + 1);
        user.put("shareNum", user.getIntValue("shareNum") + 1);
        req.msg("分享成功");
        return "";
    }

    /** FriendInfo page: the users this user invited, newest first. */
    private Object friends(Request req) {
        return req.page(invited(req.user())).stream().map(u -> {
            JSONObject f = friend(u);
            String m = str(u.getString("mobile"));
            f.put("mobile", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m);
            return f;
        }).collect(Collectors.toList());
    }

    /** FridensInfo: the invite text and all invited friends. */
    private Object friendsInfo(Request req) {
        JSONObject data = new JSONObject(true);
        data.put("adsDesc", seed.getString("friendsAdsDesc"));
        data.put("friends", invited(req.user()).stream().map(this::friend).collect(Collectors.toList()));
        return data;
    }

    private List<JSONObject> invited(JSONObject user) {
        List<JSONObject> rows = db.findAll("users", "recomUuid", user.getString("uuid"));
        rows.sort(Comparator.comparing((JSONObject u) -> str(u.getString("regTime"))).reversed());
        return rows;
    }

    private JSONObject friend(JSONObject u) {
        JSONObject f = new JSONObject(true);
        f.put("userName", str(u.getString("userName")).isEmpty() ? u.getString("mobile") : u.getString("userName"));
        f.put("userFaces", u.getString("faces"));
        f.put("userTime", u.get("regTime") instanceof Number ? date(u.getLongValue("regTime"), "yyyy-MM-dd") : str(u.getString("regTime")));
        return f;
    }

    /** What the lists and my posts show of a post (no phone for workers and job posts). */
    private JSONObject item(JSONObject p, double lat, double lng) {
        JSONObject i = new JSONObject(true);
        for (String f : new String[]{"dataId", "adsId", "isValue", "title", "descs", "address", "area", "district", "price",
                "thumb", "sex", "age", "isTop", "isSpeed", "isOnSale", "mianji", "people", "projectDate"}) {
            i.put(f, str(p.getString(f)));
        }
        JSONObject owner = db.find("users", "uuid", p.getString("uuid"));
        i.put("userName", name(p));
        i.put("faces", owner != null ? owner.getString("faces") : p.getString("faces"));
        i.put("isEnd", p.getString("isSpeed"));
        i.put("formatTime", ago(p.getLongValue("time")));
        double km = km(p, lat, lng);
        i.put("distance", km == Double.MAX_VALUE ? "0.0" : String.format("%.1f", km));
        i.put("workType", Arrays.stream(str(p.getString("workType")).split(",")).map(id -> db.find("workTypes", "extendId", id))
                .filter(t -> t != null).map(t -> t.getString("title")).collect(Collectors.joining(" ")));
        i.put("likedNums", String.valueOf(likers("0", p.getString("dataId")).size()));
        List<String> urls = new ArrayList<>();
        for (Object o : groups(p)) {
            urls.addAll(((JSONObject) o).getJSONArray("images").toJavaList(String.class));
        }
        i.put("images", urls);
        if (!"3002 3003".contains(p.getString("isValue"))) {
            i.put("telephone", p.getString("telephone"));
        }
        if ("3007".equals(p.getString("isValue"))) {
            i.put("shopImage", p.getString("thumb"));
            i.put("shopInstance", i.getString("distance"));
            i.put("shopPrice", p.getString("price"));
            i.put("shopTitle", p.getString("title"));
        }
        return i;
    }

    /** The post's images as {content, images[]} groups (plain urls become one group). */
    private static JSONArray groups(JSONObject p) {
        JSONArray out = new JSONArray();
        JSONArray plain = new JSONArray();
        for (Object o : p.getJSONArray("imgs") == null ? new JSONArray() : p.getJSONArray("imgs")) {
            if (o instanceof JSONObject) {
                out.add(o);
            } else {
                plain.add(o);
            }
        }
        if (!plain.isEmpty()) {
            JSONObject g = new JSONObject(true);
            g.put("content", "");
            g.put("images", plain);
            out.add(0, g);
        }
        return out;
    }

    private Object toggle(Request req, JSONObject p, String field, String onMsg, String offMsg) {
        boolean on = !"1".equals(p.getString(field));
        p.put(field, on ? "1" : "0");
        req.msg(on ? onMsg : offMsg);
        return "";
    }

    private JSONObject post(String dataId) {
        JSONObject p = db.find("posts", "dataId", dataId);
        if (p == null) {
            throw new ApiError("0", "信息不存在或已删除");
        }
        return p;
    }

    /** The logged-in user's own post named by dataId. */
    private JSONObject mine(Request req) {
        JSONObject user = req.user();
        JSONObject p = post(req.param("dataId"));
        if (!user.getString("uuid").equals(p.getString("uuid"))) {
            throw new ApiError("0", "只能操作自己发布的信息");
        }
        return p;
    }

    private JSONObject category(String adsId) {
        JSONObject c = db.find("categories", "adsId", adsId);
        return c != null ? c : db.find("categories", "isValue", adsId);
    }

    /** The region id given, else the city named, else the city nearest the point, else "". */
    private String region(String regionId, String city, double lat, double lng) {
        if (!str(regionId).isEmpty()) {
            return regionId;
        }
        List<JSONObject> cities = db.table("regions").stream().filter(r -> r.containsKey("lat")).collect(Collectors.toList());
        for (JSONObject r : cities) {
            if (!str(city).isEmpty() && (city.contains(r.getString("regionName")) || r.getString("regionName").contains(city))) {
                return r.getString("regionId");
            }
        }
        if (lat == 0 && lng == 0) {
            return "";
        }
        return cities.stream().min(Comparator.comparingDouble(r -> dist(lat, lng, r.getDoubleValue("lat"), r.getDoubleValue("lng"))))
                .map(r -> r.getString("regionId")).orElse("");
    }

    /** Starts the user's day: fresh publish quota (VIP or not), phone views and shares. */
    private JSONObject today(JSONObject user) {
        if (!today().equals(user.getString("homeDay"))) {
            user.put("homeDay", today());
            user.put("releaseDataNum", limits.getString(vip(user) ? "vipReleasePerDay" : "releasePerDay"));
            user.put("phoneViews", 0);
            user.put("viewedIds", new JSONArray());
            user.put("shares", 0);
        }
        return user;
    }

    private static boolean vip(JSONObject user) {
        return !str(user.getString("vipType")).isEmpty() && !"0".equals(user.getString("vipType"));
    }

    private List<String> likers(String type, String id) {
        return db.findAll("likes", "dataId", id).stream().filter(l -> type.equals(l.getString("type")))
                .map(l -> l.getString("uuid")).collect(Collectors.toList());
    }

    private String name(JSONObject p) {
        JSONObject owner = db.find("users", "uuid", p.getString("uuid"));
        String n = owner == null ? null : str(owner.getString("userName")).isEmpty() ? owner.getString("mobile") : owner.getString("userName");
        return n != null ? n : str(p.getString("userName"));
    }

    private static double km(JSONObject p, double lat, double lng) {
        double plat = dbl(p, "latitude"), plng = dbl(p, "longitude");
        return (lat == 0 && lng == 0) || (plat == 0 && plng == 0) ? Double.MAX_VALUE : dist(lat, lng, plat, plng);
    }

    /** Great-circle distance in km; the stores and orders modules measure with it too. */
    static double dist(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static String ago(long time) {
        long min = (System.currentTimeMillis() - time) / 60000;
        return min < 1 ? "刚刚" : min < 60 ? min + "分钟前" : min < 1440 ? min / 60 + "小时前" : date(time, "yyyy-MM-dd");
    }

    private static String today() {
        return date(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    private static String date(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }

    private static double dbl(JSONObject row, String field) {
        return dbl(row.getString(field));
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }
}
