package com.lanravan.buildeapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.activity.MainActivity;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the publish tab opens each form; a filled form is posted with its place and photos and then listed. */
@Config(qualifiers = "w360dp-h1400dp") // tall enough to show every row of the lists
public class J12PublishTest extends AppTestCase {
    static final String DES = "二十个字以上的描述，说明工作内容、时间和要求", TEL = "13912000000";

    /** A user whose day was started on the server (home page) before this login, as for a returning user. */
    static User publisher(String mobile) throws Exception {
        post("/api/home/index", login(mobile).getToken(), "regionId", "");
        return login(mobile);
    }

    /** Opens the main screen and waits until it has located the user (tabs switch only then). */
    static Activity main(Class<? extends Activity> mainScreen) {
        System.setProperty("buildeapp.location", "30.2741,120.1641,浙江省,杭州市,拱墅区,武林广场");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity main = open(mainScreen);
        waitFor(() -> MyApplication.getInstance().isStaetLocated());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Taps the entry of the main screen's publish tab. */
    static void tapEntry(Class<? extends Activity> mainScreen, String title) {
        Activity main = main(mainScreen);
        main.findViewById(R.id.tab_service).performClick();
        waitFor(() -> texts(main).contains(title));
        click(title);
    }

    static <T extends Activity> T form(Class<? extends Activity> mainScreen, String title) {
        tapEntry(mainScreen, title);
        return open(nextStarted());
    }

    /** Clicks the newest shown view with this text (or its clickable parent, or its list row). */
    static void click(String text) {
        View v = find(text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        waitFor(() -> true);
    }

    /** Types the texts into the views: id, text, id, text... */
    static <T extends Activity> T fill(T a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            ((TextView) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
        return a;
    }

    /** Taps the place row and picks a nearby place in LoactionActivity. */
    static void pickPlace(Activity form, int row) {
        form.findViewById(row).performClick();
        Activity loc = open(nextStarted());
        waitFor(() -> texts(loc).contains("杭州大厦"));
        click("杭州大厦");
    }

    /** Taps the service area row and picks province, city and district in ServiceLocationActivity. */
    static void pickArea(Activity form, int row, String district) {
        form.findViewById(row).performClick();
        open(nextStarted());
        for (String name : new String[]{"浙江省", "杭州市", district}) {
            click(name);
        }
    }

    /** Taps the photo view, chooses the gallery and returns a picture from the picker; waits for the upload. */
    static void pickPhoto(View trigger) throws Exception {
        trigger.performClick();
        click("从相册选择");
        Activity picker = open(nextStarted());
        File jpg = File.createTempFile("pick", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
    }

    static void submit(Activity form, int button) {
        form.findViewById(button).performClick();
        waitFor(() -> "发布成功".equals(latestToast()) && form.isFinishing());
    }

    /** The post whose field has this value in the category list of J7, as the home list asks for it around the user. */
    static JSONObject listed(String kind, String field, String value) throws Exception {
        String data = post(("3007".equals(kind) ? "/api" : "/v1") + "/service/adsDataList" + kind, null, "regionId", "",
                "latitude", "30.2741", "longitude", "120.1641", "sort", "1");
        for (Object row : JSON.parseObject(data).getJSONArray("dataList")) {
            if (value.equals(((JSONObject) row).getString(field))) {
                return (JSONObject) row;
            }
        }
        throw new AssertionError(value + " is not listed: " + data);
    }

    @Test
    public void postsJobWorkerAndCleaningForms() throws Exception {
        publisher("13912000001");
        Activity job = fill(form(MainNewActivity.class, "招工人"), R.id.title, "招木工两名", R.id.des, DES, R.id.text1, TEL);
        pickPlace(job, R.id.re1);
        RecyclerView grid = (RecyclerView) job.findViewById(R.id.recyclerview);
        pickPhoto(grid.getChildAt(0));
        assertEquals(2, grid.getAdapter().getItemCount());
        submit(job, R.id.updata);
        JSONObject posted = listed("3003", "title", "招木工两名");
        assertTrue(posted.getString("images").contains("/uploads/") && posted.getString("address").contains("杭州大厦"));

        Activity worker = fill(form(MainNewActivity.class, "找活干"), R.id.title, "瓦工找活", R.id.des, DES, R.id.text1, TEL,
                R.id.text7, "35");
        worker.findViewById(R.id.woman).performClick();
        pickPlace(worker, R.id.re1);
        submit(worker, R.id.updata);
        JSONObject w = listed("3002", "title", "瓦工找活");
        assertEquals("女 杭州市", w.getString("sex") + " " + server.db.find("posts", "dataId", w.getString("dataId")).getString("city"));

        Activity clean = fill(form(MainNewActivity.class, "家政保洁"), R.id.phone, "开荒保洁", R.id.des, DES, R.id.tellphone, TEL);
        pickPlace(clean, R.id.re1);
        pickArea(clean, R.id.re3, "西湖区");
        pickPhoto(clean.findViewById(R.id.image));
        submit(clean, R.id.updata);
        posted = listed("3004", "title", "开荒保洁");
        assertTrue(posted.getString("thumb").contains("/uploads/") && posted.getString("district").equals("西湖区"));
    }

    @Test
    public void postsGoodDeedAndSecondHandForms() throws Exception {
        publisher("13912000002");
        Activity good = fill(form(MainNewActivity.class, "好人好事"), R.id.title, "邻居帮忙修门", R.id.des, DES);
        pickPlace(good, R.id.re1);
        submit(good, R.id.updata);
        listed("3008", "title", "邻居帮忙修门");

        Activity two = fill(form(MainNewActivity.class, "二手闲置"), R.id.phone, "闲置电钻", R.id.text1, "120",
                R.id.tellphone, TEL, R.id.content, "用过两次的电钻");
        pickPlace(two, R.id.re3);
        pickPhoto(two.findViewById(R.id.image));
        submit(two, R.id.next_tv);
        assertTrue(listed("3007", "shopTitle", "闲置电钻").getString("shopImage").contains("/uploads/"));
    }

    @Test
    public void emptyFieldsAreRefusedAndTheDaysLimitOffersVip() throws Exception {
        String token = publisher("13912000003").getToken();
        Activity job = form(MainNewActivity.class, "招工人");
        job.findViewById(R.id.updata).performClick();
        assertEquals("请填写标题", latestToast());
        fill(job, R.id.title, "招油漆工", R.id.des, DES).findViewById(R.id.updata).performClick();
        assertEquals("请选择服务地点", latestToast());

        for (int i = 0; i < 3; i++) { // the day's three posts (kind 3001, listed nowhere); a new login then shows none left
            post("/v1/service/actDataInfo", token, "adsId", "90", "dataId", "0", "title", "招工" + i, "descs", DES);
        }
        login("13912000003");
        tapEntry(MainNewActivity.class, "招工人");
        find("您今天的发布权限已用完");
        click("开通VIP");
        assertEquals(MyHuiYuanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void olderFormsPostFromTheOldPublishTab() throws Exception {
        publisher("13912000004");
        Activity job = fill(form(MainActivity.class, "招工人"), R.id.text1, TEL, R.id.text6, "3", R.id.text8, "贴砖三人");
        waitFor(() -> !SpUtil.getDataList(job, "CityInfo", CityInfo.City.class).isEmpty()); // home matched the city
        pickPlace(job, R.id.re1);
        job.findViewById(R.id.re3).performClick(); // start date
        click("确定");
        job.findViewById(R.id.re4).performClick(); // work type
        open(nextStarted());
        click("瓦工");
        click("确定");
        submit(job, R.id.next_tv);
        assertEquals("瓦工", listed("3003", "descs", "贴砖三人").getString("workType"));

        Activity worker = fill(form(MainActivity.class, "找活干"), R.id.text3, "40", R.id.text7, TEL, R.id.text8, "木工十年");
        settle(); // the work types arrive before they can be chosen
        worker.findViewById(R.id.re1).performClick();
        open(nextStarted());
        click("木工");
        click("确定");
        worker.findViewById(R.id.re4).performClick(); // home province
        click("确定");
        pickArea(worker, R.id.re5, "滨江区");
        submit(worker, R.id.next_tv);
        JSONObject w = listed("3002", "descs", "木工十年");
        assertEquals("木工 40 滨江区 北京市", w.getString("workType") + " " + w.getString("age") + " " + w.getString("district")
                + " " + w.getString("area")); // the home province goes as area

        Activity clean = fill(form(MainActivity.class, "家政保洁"), R.id.phone, "厨房油烟机清洗", R.id.tellphone, TEL,
                R.id.content, "上门清洗油烟机");
        pickArea(clean, R.id.re3, "上城区");
        pickPhoto(clean.findViewById(R.id.image));
        submit(clean, R.id.next_tv);
        listed("3004", "title", "厨房油烟机清洗");
    }
}
