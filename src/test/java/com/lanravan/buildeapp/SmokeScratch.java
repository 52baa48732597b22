package com.lanravan.buildeapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lanravan.buildeapp.bean.AddrList;
import com.lanravan.buildeapp.bean.BankInfo;
import com.lanravan.buildeapp.bean.BankSortInfo;
import com.lanravan.buildeapp.bean.OrderData;
import com.lanravan.buildeapp.bean.PublishAllListInfo;
import com.lanravan.buildeapp.bean.ShopSureInfo;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.bean.ZhangDanInfo;
import com.lanravan.buildeapp.bean.ZhongBiaoInfo;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class SmokeScratch extends AppTestCase {
    static final Map<String, String> RESULTS = Collections.synchronizedMap(new TreeMap<>());
    static final List<Throwable> ASYNC = Collections.synchronizedList(new ArrayList<>());

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> params() throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher m = Pattern.compile("<activity\\s+android:name=\"([^\"]+)\"").matcher(xml);
        List<Object[]> out = new ArrayList<>();
        String only = System.getProperty("smoke.only", "");
        while (m.find()) {
            String n = m.group(1);
            String cls = n.startsWith(".") ? "com.lanravan.buildeapp" + n : n;
            if (only.isEmpty() || ("," + only + ",").contains("," + cls.substring(cls.lastIndexOf('.') + 1) + ",")) {
                out.add(new Object[]{cls});
            }
        }
        for (java.io.File f : new java.io.File("src/main/java/com/lanravan/buildeapp/adapter").listFiles()) {
            String n = f.getName();
            if (!n.contains("$") && n.endsWith(".java") && (only.isEmpty() || only.contains("adapter"))) {
                out.add(new Object[]{"adapter:" + n.replace(".java", "")});
            }
        }
        return out;
    }

    static void pages(View v, List<android.support.v4.view.ViewPager> out) {
        if (v instanceof android.support.v4.view.ViewPager) {
            out.add((android.support.v4.view.ViewPager) v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
                pages(((android.view.ViewGroup) v).getChildAt(k), out);
            }
        }
    }

    static void idle(int n) throws InterruptedException {
        for (int k = 0; k < n; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
    }

    /** Builds every ViewHolder of the adapter on each item layout its file inflates. */
    void adapter(String name) throws Exception {
        String src = new String(Files.readAllBytes(Paths.get("src/main/java/com/lanravan/buildeapp/adapter/" + name + ".java")), "UTF-8");
        List<String> layouts = new ArrayList<>();
        Matcher m = Pattern.compile("R\\.layout\\.(\\w+)").matcher(src);
        while (m.find()) {
            if (!m.group(1).startsWith("pop") && !layouts.contains(m.group(1))) layouts.add(m.group(1));
        }
        Class<?> ad = Class.forName("com.lanravan.buildeapp.adapter." + name);
        android.content.Context ctx = Robolectric.buildActivity(com.lanravan.buildeapp.activity.AboutUsActivity.class).setup().get();
        StringBuilder res = new StringBuilder();
        int holders = 0;
        for (Class<?> inner : ad.getDeclaredClasses()) {
            if (!android.support.v7.widget.RecyclerView.ViewHolder.class.isAssignableFrom(inner) && !inner.getSimpleName().startsWith("ViewHolder")) continue;
            holders++;
            java.lang.reflect.Constructor<?> con = null;
            for (java.lang.reflect.Constructor<?> k : inner.getDeclaredConstructors()) con = k;
            con.setAccessible(true);
            String ok = null;
            StringBuilder errs = new StringBuilder();
            for (String l : layouts) {
                int id = ctx.getResources().getIdentifier(l, "layout", "com.lanravan.buildeapp");
                try {
                    View v = android.view.LayoutInflater.from(ctx).inflate(id, new android.widget.FrameLayout(ctx), false);
                    Object[] args = new Object[con.getParameterCount()];
                    Class<?>[] pt = con.getParameterTypes();
                    for (int k = 0; k < args.length; k++) {
                        if (View.class.isAssignableFrom(pt[k])) args[k] = v;
                        else if (pt[k] == int.class) args[k] = 0;
                        else if (pt[k] == boolean.class) args[k] = false;
                    }
                    con.newInstance(args);
                    ok = l;
                    break;
                } catch (Throwable t) {
                    Throwable r = t instanceof java.lang.reflect.InvocationTargetException ? t.getCause() : t;
                    errs.append(" {").append(l).append(": ").append(describe(r)).append("}");
                }
            }
            if (ok == null) res.append("\n    ").append(inner.getSimpleName()).append(" fits no layout ").append(layouts).append(errs);
        }
        RESULTS.put("adapter:" + name, (res.length() == 0 ? "OK" : "FAIL") + " (" + holders + " holders, layouts " + layouts + ")" + res);
    }

    private final String cls;

    public SmokeScratch(String cls) {
        this.cls = cls;
    }

    static <T> T bean(String json, Class<T> c) {
        return JSON.parseObject(json, c);
    }

    static final java.util.Set<String> SELLER = new java.util.HashSet<>(java.util.Arrays.asList("ZhaoBiaoDetActivity", "JinBiaoIngActivity",
            "JinBiaoDetActivity", "JinBiaoSuccessActivity", "MyStoreActivity", "BecomeStoreAddShopNewActivity", "BecomeStoreAddShopActivity",
            "EditStoreActivity", "AddShopActivity"));

    static void own(String table, String field, String id, String uuid) {
        com.alibaba.fastjson.JSONObject row = server.db.find(table, field, id);
        if (row != null) {
            row.put("uuid", uuid);
        }
    }

    void extras(String simple, Intent i, User user) throws Exception {
        boolean seller = SELLER.contains(simple);
        String me = user.getUuid();
        own("orders", "orderId", "9001", seller ? "seed-buyer-1" : me);
        own("orders", "orderId", "9003", seller ? "seed-buyer-1" : me);
        own("stores", "storeId", "1", seller ? me : "store-owner-1");
        own("orderTenders", "tenderId", "9101", seller ? me : "store-owner-1");
        switch (simple) {
            case "ChatActivity": i.putExtra("userId", "store-owner-1"); break;
            case "MyCardListActivity": i.putStringArrayListExtra("card", new ArrayList<>(java.util.Arrays.asList("http://img.host.example/a.jpg"))); break;
            case "AddressListActivity": i.putExtra("formMin", true); break;
            case "SelectMoreActivity":
                i.putExtra("title", "工种");
                i.putExtra("select", new ArrayList<>(JSON.parseArray("[{\"extendId\":\"1\",\"title\":\"瓦工\"},{\"extendId\":\"2\",\"title\":\"木工\"}]", PublishAllListInfo.WorkTypesBean.class)));
                break;
            case "MyPublishSuccessActivity": i.putExtra("orderId", 9001); break;
            case "AddAddressLocationActivity":
            case "AddAddressActivity":
                i.putExtra("address", bean("{\"addressID\":\"1\",\"name\":\"王先生\",\"phone\":\"13900000001\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"拱墅区\",\"area\":\"武林广场\",\"address\":\"1号\",\"isDefault\":\"1\",\"latitude\":\"30.27\",\"longitude\":\"120.16\"}", AddrList.class));
                break;
            case "LoactionActivity": i.putExtra("city", "杭州市"); break;
            case "OrderExitDetActivity": {
                com.alibaba.fastjson.JSONObject o = server.db.find("orders", "orderId", "9003");
                o.put("isApply", "0");
                post("/api/order/actOrderApply", user.getToken(), "orderInfoId", "9003", "classId", "1", "reason", "破损");
                java.util.List<com.alibaba.fastjson.JSONObject> a = server.db.findAll("orderApplies", "orderInfoId", "9003");
                i.putExtra("OrderId", a.isEmpty() ? "0" : a.get(a.size() - 1).getString("applyId"));
                break;
            }
            case "GetShopSuccessActivity": case "PingJiaActivity": case "SijiPhoneActivity":
                i.putExtra("OrderId", "9003"); break;
            case "ReasionForOrderActivity": i.putExtra("OrderId", "9003"); i.putExtra("ClassId", "1"); break;
            case "OrderSureActivity": {
                post("/api/flow/addCart", user.getToken(), "goodsId", "1", "regionId", "330100");
                JSONArray cart = JSON.parseArray(post("/api/flow/index", user.getToken(), "regionId", "330100"));
                ArrayList<String> ids = new ArrayList<>();
                for (com.alibaba.fastjson.JSONObject row : server.db.findAll("cart", "uuid", me)) {
                    row.put("userId", me); // works around OrderApi reading "userId" where StoreApi writes "uuid"
                }
                for (int k = 0; cart != null && k < cart.size(); k++) {
                    ids.add(cart.getJSONObject(k).getString("cartId"));
                }
                i.putStringArrayListExtra("cartIds", ids);
                break;
            }
            case "OrderDetActivity": i.putExtra("OrderData", bean("{\"orderId\":\"9003\",\"classId\":\"1\"}", OrderData.class)); break;
            case "SureOrderActivity":
                i.putExtra("ZhongBiaoInfo", bean("{\"bonus\":[],\"order\":{\"orderId\":\"9001\",\"orderSn\":\"202601019001\",\"prices\":\"650.00\",\"tenderId\":\"9101\"},\"user\":{\"money\":\"0.00\"}}", ZhongBiaoInfo.class));
                break;
            case "MyZhangDetActivity": i.putExtra("det", bean("{\"changeDesc\":\"充值\",\"changeTime\":\"2026-01-01\",\"ext\":[{\"name\":\"a\",\"value\":\"b\"}],\"isType\":\"1\",\"money\":\"10.00\",\"orderSn\":\"1\",\"payTypeName\":\"微信\",\"raplyStatusName\":\"\",\"yuMoney\":\"10.00\"}", ZhangDanInfo.class)); break;
            case "BankCardListActivity": i.putExtra("bankInfo", bean("{\"adsId\":\"1\",\"title\":\"中国工商银行\",\"simg\":\"\"}", BankSortInfo.class)); break;
            case "AddBankCardActivity": i.putExtra("bankInfo", bean("{\"adsId\":\"1\",\"bankID\":\"1\",\"bankName\":\"王先生\",\"bankNum\":\"6222000000000000\",\"bankSortName\":\"中国工商银行\"}", BankInfo.class)); break;
            case "MyTixianActivity": i.putExtra("money", "100.00"); i.putExtra("minRaply", "100"); break;
            case "MyTixianSuccessActivity": i.putExtra("title", "提现"); break;
            case "JinBiaoDetActivity": i.putExtra("tenderId", "9101"); break;
            case "JinBiaoIngActivity": case "ZhaoBiaoDetActivity": i.putExtra("orderId", "9001"); break;
            case "ShopListActivity":
                i.putExtra("GoodsList", new ArrayList<>(JSON.parseArray("[{\"goodsNumber\":\"2\",\"goodsThumb\":\"http://img.host.example/goods/1.jpg\",\"goodsName\":\"瓷砖\",\"goodsPrice\":\"68.00\"}]", ShopSureInfo.GoodsBean.ListsBean.class)));
                break;
            case "AddShopActivity":
                i.putExtra("good", bean("{\"goodsId\":\"1\",\"goodsName\":\"瓷砖\",\"goodsPrice\":\"68.00\",\"goodsThumb\":\"http://img.host.example/goods/1.jpg\"}", StoreMainList.StoreBean.GoodsBean.class));
                i.putExtra("storeId", "1");
                break;
            case "AllStoreActivity": i.putExtra("storeId", "1"); i.putExtra("canSeePhone", true); break;
            case "ShopInforActivity": i.putExtra("goodsId", "1"); break;
            case "UseYouHuiCardActivity":
                i.putExtra("youhuiCard", new ArrayList<>(JSON.parseArray("[{\"bonusId\":\"1\",\"couponNum\":\"10\",\"couponRule\":\"满100可用\",\"couponTime\":\"2030\",\"couponTitle\":\"新人券\",\"minAmount\":\"100\"}]", ZhongBiaoInfo.BonusBean.class)));
                break;
            case "BindPhoneActivity": i.putExtra("openid", "wx-openid-1"); i.putExtra("access_token", "tok"); break;
            case "NewSearchActivity": i.putExtra("searchData", "瓦工"); break;
            case "BaseWebActivity": i.putExtra("title", "关于"); i.putExtra("url", "http://www.host.example/api/tool/h5/30"); break;
            default: {
                // detail and publish screens: post id, category id, title, distance, time
                String[] t = simple.matches(".*(FindWork|FindWorkerList).*") ? new String[]{"5011", "91"}
                        : simple.matches(".*Clean.*") ? new String[]{"5021", "10"}
                        : simple.matches(".*TwoH.*|TwoShop.*") ? new String[]{"5031", "95"}
                        : simple.matches(".*GoodPeople.*") ? new String[]{"5041", "94"} : new String[]{"5001", "8"};
                for (String id : new String[]{"5001", "5011", "5021", "5031", "5041"}) {
                    own("posts", "dataId", id, simple.startsWith("Edit") || simple.startsWith("NewEdit") || simple.startsWith("ZhiDing") ? me : "seed-user-x");
                }
                i.putExtra("isShowBootom", true);
                i.putExtra("dataId", t[0]);
                i.putExtra("dataid", t[0]);
                i.putExtra("adsId", t[1]);
                i.putExtra("title", "找工人");
                i.putExtra("distance", "1.2km");
                i.putExtra("formatTime", "1小时前");
                i.putExtra("storeId", "1");
            }
        }
    }

    static String describe(Throwable t) {
        StringBuilder sb = new StringBuilder();
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        sb.append(t.toString().split("\n")[0]);
        if (root != t) {
            sb.append("\n      root: ").append(root.toString().split("\n")[0]);
        }
        int n = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            String c = e.getClassName();
            if (c.startsWith("com.lanravan") || c.startsWith("backend") || c.startsWith("net.neiquan") || c.startsWith("cn.") || c.startsWith("com.amap")
                    || c.startsWith("com.hyphenate") || c.startsWith("com.umeng") || c.startsWith("org.haitao") || c.startsWith("com.gyf") || c.startsWith("com.stx")
                    || c.startsWith("com.youth") || c.startsWith("com.bigkoo") || c.startsWith("com.facebook.drawee") || c.startsWith("com.fm.") || c.startsWith("butterknife")) {
                sb.append("\n      at ").append(e);
                if (++n >= 3) break;
            }
        }
        return sb.toString();
    }

    @Test
    public void opens() {
        if (cls.startsWith("adapter:")) {
            try {
                adapter(cls.substring(8));
            } catch (Throwable t) {
                RESULTS.put(cls, "FAIL " + describe(t));
            }
            return;
        }
        String simple = cls.substring(cls.lastIndexOf('.') + 1);
        ASYNC.clear();
        System.setProperty("buildeapp.location", "30.2741,120.1641,浙江省,杭州市,拱墅区,浙江省杭州市拱墅区武林广场8号");
        Thread.setDefaultUncaughtExceptionHandler((th, e) -> ASYNC.add(e));
        ActivityController<? extends Activity> c = null;
        try {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable ignored) {
            // a late answer to the previous screen
        }
        try {
            User user = login("139" + String.format("%08d", Math.abs(simple.hashCode()) % 100000000));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
            Intent i = new Intent(RuntimeEnvironment.getApplication(), Class.forName(cls));
            extras(simple, i, user);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> k = (Class<? extends Activity>) Class.forName(cls);
            c = Robolectric.buildActivity(k, i).setup();
            for (int n = 0; n < 10; n++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(100);
            }
            if (simple.equals("MainActivity") || simple.equals("MainNewActivity")) {
                for (String id : new String[]{"tab_service", "tab_order", "order_me", "tab_me", "tab_home"}) {
                    int rid = RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", "com.lanravan.buildeapp");
                    View v = c.get().findViewById(rid);
                    if (v != null) {
                        v.performClick();
                        for (int n = 0; n < 4; n++) {
                            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                            Thread.sleep(100);
                        }
                    }
                }
            }
            if (!System.getProperty("smoke.only", "").isEmpty()) {
                idle(Integer.getInteger("smoke.idle", 0));
                System.out.println("==== TEXTS " + simple + "\n" + texts(c.get()));
                for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) {
                    System.out.println("  LOG " + li.type + " " + li.tag + ": " + li.msg);
                }
            }
            List<android.support.v4.view.ViewPager> vps = new ArrayList<>();
            pages(c.get().getWindow().getDecorView(), vps);
            int pg = 0;
            for (android.support.v4.view.ViewPager vp : vps) {
                if (vp.getAdapter() instanceof android.support.v4.app.FragmentPagerAdapter || vp.getAdapter() instanceof android.support.v4.app.FragmentStatePagerAdapter) {
                    for (int q = 0; q < vp.getAdapter().getCount(); q++) {
                        vp.setCurrentItem(q, false);
                        pg++;
                        idle(2);
                    }
                }
            }
            String res = ASYNC.isEmpty() ? "OK" : "ASYNC " + describe(ASYNC.get(0));
            if (pg > 0) res += " (" + pg + " fragment pages)";
            String tx = texts(c.get()).replaceAll("\\s*\n\\s*", "|");
            res += " <" + (tx.length() > 160 ? tx.substring(0, 160) : tx) + ">";
            if (c.get().isFinishing()) {
                res += " (finished)";
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                res += " (started " + next.getComponent().getShortClassName() + ")";
            }
            for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                Object sh = org.robolectric.shadow.api.Shadow.extract(t);
                java.lang.reflect.Field f = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text");
                f.setAccessible(true);
                res += " [toast " + f.get(sh) + "]";
            }
            for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) {
                if (li.type >= android.util.Log.WARN && !li.tag.startsWith("Robolectric") && !li.tag.equals("ActivityThread")) {
                    res += "\n    log " + li.type + " " + li.tag + ": " + String.valueOf(li.msg).split("\n")[0] + (li.throwable != null ? " / " + li.throwable : "");
                }
            }
            RESULTS.put(simple, res);
        } catch (Throwable t) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            try (FileWriter w = new FileWriter("/tmp/smoke-traces/" + simple + ".txt")) {
                w.write(sw.toString());
            } catch (Exception ignored) {
            }
            RESULTS.put(simple, "FAIL " + describe(t));
        }
    }

    @AfterClass
    public static void summary() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : RESULTS.entrySet()) {
            sb.append(e.getKey()).append(" -> ").append(e.getValue()).append('\n');
        }
        Files.write(Paths.get("/tmp/smoke-summary.txt"), sb.toString().getBytes("UTF-8"));
        System.out.println(sb);
    }
}
