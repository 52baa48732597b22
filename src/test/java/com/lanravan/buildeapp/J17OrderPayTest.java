/*
 * Drives the buyer's path from cart to paid order through real screens, backed by the in-process
 * test server whose rows it reads and edits through server.db. The static helpers build state
 * straight through server calls: buyer() logs in, funds the user, fixes the city and address and
 * fills the cart; store() makes a bidder; order(), bid() and paidOrder() chain into a published,
 * awarded and paid order. The J18 to J21 tests import these helpers, so changing one changes all
 * of them. Each helper call order matters: an order needs a cart and a default address, a bid
 * needs an order, and paying needs an awarded tender and a pay password.
 */
package com.lanravan.buildeapp;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.activity.BaoZhengJiaoActivity;
import com.lanravan.buildeapp.activity.message.DoneInfromationActivity;
import com.lanravan.buildeapp.activity.order.OrderDetActivity;
import com.lanravan.buildeapp.activity.order.OrderSureActivity;
import com.lanravan.buildeapp.activity.order.PaySuccessActivity;
import com.lanravan.buildeapp.activity.order.SureOrderActivity;
import com.lanravan.buildeapp.activity.publish.MyPublishSuccessActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.AccountApi;

import static com.lanravan.buildeapp.J14StoresTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: confirm an order from the cart, publish it, award a bid and pay it (WeChat answers unpaid, balance pays). */
public class J17OrderPayTest extends AppTestCase {
    /**
     * Region id every helper sends with cart, publish and bid calls, and the one the cached city
     * carries, so all of them land in the same region.
     */
    static final String CITY = "330100";

    /**
     * Looks up one row of the test server's table by a field value; the tests read and edit server
     * state through it rather than through the app.
     */
    static JSONObject row(String table, String field, String value) {
        return server.db.find(table, field, value);
    }

    /** A logged-in buyer with money, a bond and a default address in the test city, with two goods in the cart. */
    static User buyer(String mobile) throws Exception {
        User u = login(mobile);
        row("users", "uuid", u.getUuid()).fluentPut("money", "1000.00").put("bonds", "500");
        // The city is set both on the application and in the saved CityInfo list, so screens that
        // read either source see the test region.
        CityInfo.City c = new CityInfo.City(); // the city the home screen located and cached
        c.setRegionId(CITY);
        c.setRegionName("杭州市");
        c.setIsOpen("1");
        MyApplication.getInstance().setCurrentCityInfo(c);
        SpUtil.saveDataList(RuntimeEnvironment.getApplication(), "CityInfo", Collections.singletonList(c));
        // Saves the default address that the order screen shows (张三) and that order() publishes
        // to.
        post("/api/flow/saveConsignee", u.getToken(), "name", "张三", "phone", mobile, "province", "浙江省", "city", "杭州市",
                "district", "拱墅区", "area", "武林广场", "address", "1号楼", "isDefault", "1", "latitude", "30.27", "longitude", "120.16");
        cart(u);
        return u;
    }

    /**
     * Adds goods 1 and 2, one cart row each; the publish tests expect "共2件" from these two rows.
     */
    static void cart(User u) throws Exception {
        post("/api/flow/addCart", u.getToken(), "goodsId", "1", "regionId", CITY);
        post("/api/flow/addCart", u.getToken(), "goodsId", "2", "regionId", CITY);
    }

    /**
     * Cart ids come from the server's cart table, in the order findAll gives, for this user only.
     */
    static ArrayList<String> cartIds(User u) {
        ArrayList<String> ids = new ArrayList<>();
        server.db.findAll("cart", "uuid", u.getUuid()).forEach(r -> ids.add(r.getString("cartId")));
        return ids;
    }

    /** Publishes the buyer's cart (refilled when empty) as a bid order on the server; returns the order id. */
    static String order(User u) throws Exception {
        // Publishing empties the cart, as the first test asserts, so a second order for the same
        // buyer refills it first.
        if (cartIds(u).isEmpty()) {
            cart(u);
        }
        // Flat key/value list for post(); each cart row adds its own "cartIds" pair, so the key
        // repeats once per row.
        List<String> kv = new ArrayList<>(Arrays.asList("regionId", CITY, "shippingTime", "今天 08:00-12:00", "validTime", "2",
                "consigneeId", row("consignees", "uuid", u.getUuid()).getString("addressID")));
        for (String id : cartIds(u)) {
            kv.add("cartIds");
            kv.add(id);
        }
        // The order id is read from the publish response's JSON.
        return JSON.parseObject(post("/api/flow/done", u.getToken(), kv.toArray(new String[0]))).getString("orderId");
    }

    /** A logged-in user with an open store, a bond and the no-return service: one who may bid. */
    static User store(String mobile) throws Exception {
        User u = login(mobile);
        row("users", "uuid", u.getUuid()).put("bonds", "500");
        post("/api/users/actStore", u.getToken(), "regionId", CITY, "storeName", "店" + mobile, "storeAddress", "环城北路1号",
                "storeType", "1", "storeTypeName", "瓷砖", "mainGoods", "瓷砖", "consignee", "李四", "mobile", mobile, "company", "公司",
                "storeDes", "建材", "storeImages", "http://img.host.example/s.jpg", "latitude", "30.2", "longitude", "120.1");
        post("/api/users/setIsNoreturnStore", u.getToken());
        return u;
    }

    static void bid(User store, String orderId, String price) throws Exception {
        post("/api/order/actTenderPrice", store.getToken(), "regionId", CITY, "orderId", orderId, "price", price);
    }

    /** An order of the buyer awarded to the store's bid and paid from the buyer's balance; returns its id. */
    static String paidOrder(User u, User store, String price) throws Exception {
        String id = order(u);
        bid(store, id, price);
        post("/api/order/confirmTender", u.getToken(), "orderId", id, "tenderId", row("orderTenders", "orderId", id).getString("tenderId"));
        payPassword(u);
        post("/api/users/yzPayPassword", u.getToken(), "password", "123456");
        post("/api/users/payLogOrder", u.getToken(), "orderId", id, "orderSn", "", "payment", "3", "bonusId", "",
                "tenderId", row("orderTenders", "orderId", id).getString("tenderId"));
        return id;
    }

    /** Sets the pay password 123456, as ChangePasswordActivity does. */
    static void payPassword(User u) throws Exception {
        // A code must be requested first: lastCode reads the latest code the server sent to that
        // mobile.
        post("/api/login/getMobileCode", null, "mobile", u.getMobile());
        post("/api/users/actPayPassword", u.getToken(), "phone", u.getMobile(), "code", AccountApi.lastCode(u.getMobile()),
                "payPassword", "123456", "payPasswordAgain", "123456");
    }

    /** The next started activity of this class, passing over the others the host screen starts. */
    static Intent nextOf(Class<?> cls) {
        // Intents without a component (implicit ones) never match, so they are skipped like the
        // rest; each call consumes one started intent and recurses until the class matches.
        Intent i = nextStarted();
        return cls.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()) ? i : nextOf(cls);
    }

    /**
     * Waits for the picker dialog and accepts it with 确定, keeping whatever choice it shows first.
     */
    static void pickFirst() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void publishFromTheCartThenPayTheAwardedBid() throws Exception {
        User store = store("13617010001");
        User u = buyer("13617010002");
        OrderSureActivity sure = open(new Intent(RuntimeEnvironment.getApplication(), OrderSureActivity.class)
                .putStringArrayListExtra("cartIds", cartIds(u)));
        waitFor(() -> texts(sure).contains("共2件"));
        assertTrue(texts(sure).contains("张三") && texts(sure).contains("￥127.0")); // 68 + 55 goods, 2 x 2 stairs fee
        // Pressing next before a delivery time is chosen only shows the toast; nothing is
        // published.
        sure.findViewById(R.id.next_tv).performClick();
        waitForToast("请选择配送时间");
        sure.findViewById(R.id.pei_time).performClick();
        pickFirst();
        sure.findViewById(R.id.select_time).performClick();
        pickFirst();
        sure.findViewById(R.id.next_tv).performClick();
        Intent done = nextStarted();
        assertEquals(MyPublishSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The success screen carries the order id as an int extra; it is turned into a string to
        // match the server row.
        String orderId = String.valueOf(done.getIntExtra("orderId", 0));
        assertEquals("1", row("orders", "orderId", orderId).getString("orderStatus"));
        assertTrue(cartIds(u).isEmpty());

        // The bid is placed before the detail screen opens so its list already shows the 150.00
        // offer.
        bid(store, orderId, "150");
        // The success screen is reopened from its own intent; its tixian_re button leads to the
        // order's detail screen.
        open(done).findViewById(R.id.tixian_re).performClick();
        OrderDetActivity det = open(nextStarted());
        waitFor(() -> find(det.getWindow().getDecorView(), "150.00") != null);
        // Choosing the bid row and then the bottom button moves on to the payment screen.
        click(det.getWindow().getDecorView(), "150.00");
        det.findViewById(R.id.bottom_text).performClick();
        Intent pay = nextStarted();
        assertEquals(SureOrderActivity.class.getName(), pay.getComponent().getClassName());

        SureOrderActivity wx = open(pay); // WeChat Pay answers unpaid: the order stays unpaid
        wx.findViewById(R.id.mWxPayRv).performClick();
        wx.findViewById(R.id.re_bottom).performClick();
        waitForToast("微信支付未完成");
        // After the bid is awarded the order reads status "2", and a failed WeChat payment leaves
        // it there.
        assertEquals("2", row("orders", "orderId", orderId).getString("orderStatus"));

        payPassword(u);
        // A fresh payment screen from the same intent, now with a pay password set, pays through
        // the aLiPayRv row and the password keypad.
        SureOrderActivity bal = open(pay);
        bal.findViewById(R.id.aLiPayRv).performClick();
        bal.findViewById(R.id.re_bottom).performClick();
        // Splitting "123456" on the empty string yields the six digits, tapped one by one on the
        // keypad popup.
        for (String k : "123456".split("")) {
            click(popup(), k);
        }
        assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("3", row("orders", "orderId", orderId).getString("orderStatus"));
        // 1000.00 minus the 150 bid leaves 850.00.
        assertEquals("850.00", row("users", "uuid", u.getUuid()).getString("money"));
    }

    @Test
    public void publishingWithoutABondLeadsToPayingOne() throws Exception {
        User u = buyer("13617010003");
        // Zero bonds turns publishing into a popup instead of a success screen.
        row("users", "uuid", u.getUuid()).put("bonds", "0");
        OrderSureActivity sure = open(new Intent(RuntimeEnvironment.getApplication(), OrderSureActivity.class)
                .putStringArrayListExtra("cartIds", cartIds(u)));
        waitFor(() -> texts(sure).contains("共2件"));
        sure.findViewById(R.id.pei_time).performClick();
        pickFirst();
        sure.findViewById(R.id.select_time).performClick();
        pickFirst();
        sure.findViewById(R.id.next_tv).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        popup().findViewById(R.id.sure_ll).performClick();
        DoneInfromationActivity info = open(nextStarted());
        assertTrue(texts(info).contains("13617010003"));
        info.findViewById(R.id.jiao).performClick();
        assertEquals(BaoZhengJiaoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both cart rows remain because nothing was published.
        assertEquals(2, cartIds(u).size());
    }
}
