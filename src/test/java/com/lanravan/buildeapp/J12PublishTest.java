package com.lanravan.buildeapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.activity.MainActivity;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.User;

import org.junit.BeforeClass;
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

@Config(qualifiers = "w360dp-h1400dp")
/** J12: the publish tab opens each form; a filled form is posted with its place and photos and then listed. */
public class J12PublishTest extends AppTestCase {
    static final String DES = "二十个字以上的描述，说明工作内容、时间、地点和要求等信息";

    @BeforeClass
    public static void place() {
        System.setProperty("buildeapp.location", "30.2741,120.1641,浙江省,杭州市,拱墅区,武林广场");
    }

    /** A user whose day was started on the server (home page) before this login, as for a returning user. */
    static User publisher(String mobile) throws Exception {
        post("/api/home/index", login(mobile).getToken(), "regionId", "");
        return login(mobile);
    }

    /** Opens the main screen's publish tab and taps the entry with this title; returns the main screen. */
    static Activity tapEntry(String title) {
        return tapEntry(MainNewActivity.class, title);
    }

    static Activity tapEntry(Class<? extends Activity> mainScreen, String title) {
        Activity main = main(mainScreen);
        main.findViewById(R.id.tab_service).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), title) != null);
        click(find(main.getWindow().getDecorView(), title));
        return main;
    }

    /** Opens the main screen and waits until it has located the user (tabs switch only then). */
    static Activity main(Class<? extends Activity> mainScreen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity main = open(mainScreen);
        waitFor(() -> MyApplication.getInstance().isStaetLocated());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    static <T extends Activity> T openEntry(String title) {
        return openEntry(MainNewActivity.class, title);
    }

    static <T extends Activity> T openEntry(Class<? extends Activity> mainScreen, String title) {
        tapEntry(mainScreen, title);
        return open(nextStarted());
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Clicks the view, or its nearest ancestor that listens to clicks, or its list item. */
    static void click(View v) {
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

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the place row, and picks a nearby place in LoactionActivity. */
    static void pickPlace(Activity form, int row) {
        form.findViewById(row).performClick();
        Activity loc = open(nextStarted());
        waitFor(() -> find(loc.getWindow().getDecorView(), "杭州大厦") != null);
        click(find(loc.getWindow().getDecorView(), "杭州大厦"));
        assertTrue(loc.isFinishing());
    }

    /** Taps the photo view, chooses the gallery and returns a picture from the picker; waits for the upload. */
    static void pickPhoto(View trigger) throws Exception {
        trigger.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(find(chooser.getWindow().getDecorView(), "从相册选择"));
        Activity picker = open(nextStarted());
        File jpg = File.createTempFile("pick", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait != chooser);
        waitFor(() -> !wait.isShowing());
    }

    static void submit(Activity form, View button) {
        button.performClick();
        waitFor(() -> "发布成功".equals(latestToast()) && form.isFinishing());
    }

    /** The category list of J7 (server side), as the home list asks for it around the user. */
    static String listed(String path, String token) throws Exception {
        return post(path, token, "regionId", "", "latitude", "30.2741", "longitude", "120.1641", "sort", "1", "page", "1");
    }

    @Test
    public void postsJobWorkerAndCleaningForms() throws Exception {
        String token = publisher("13912000001").getToken();
        Activity job = openEntry("招工人");
        type(job, R.id.title, "招木工两名");
        type(job, R.id.des, DES);
        type(job, R.id.text1, "13912000001");
        type(job, R.id.text7, "300");
        pickPlace(job, R.id.re1);
        RecyclerView grid = (RecyclerView) job.findViewById(R.id.recyclerview);
        pickPhoto(grid.getChildAt(0));
        assertEquals(2, grid.getAdapter().getItemCount());
        submit(job, job.findViewById(R.id.updata));
        String jobs = listed("/v1/service/adsDataList3003", token);
        assertTrue(jobs, jobs.contains("招木工两名") && jobs.contains("/uploads/") && jobs.contains("杭州大厦"));

        Activity worker = openEntry("找活干");
        type(worker, R.id.title, "瓦工找活");
        type(worker, R.id.des, DES);
        type(worker, R.id.text1, "13912000001");
        type(worker, R.id.text7, "35");
        worker.findViewById(R.id.woman).performClick();
        pickPlace(worker, R.id.re1);
        submit(worker, worker.findViewById(R.id.updata));
        String workers = listed("/v1/service/adsDataList3002", token);
        assertTrue(workers, workers.contains("瓦工找活") && workers.contains("\"sex\":\"女\""));

        Activity clean = openEntry("家政保洁");
        type(clean, R.id.phone, "开荒保洁");
        type(clean, R.id.des, DES);
        type(clean, R.id.tellphone, "13912000001");
        pickPlace(clean, R.id.re1);
        clean.findViewById(R.id.re3).performClick();
        Activity area = open(nextStarted());
        for (String name : new String[]{"浙江省", "杭州市", "西湖区"}) {
            click(find(area.getWindow().getDecorView(), name));
        }
        assertEquals("浙江省杭州市西湖区", ((TextView) clean.findViewById(R.id.text3)).getText().toString());
        pickPhoto(clean.findViewById(R.id.image));
        submit(clean, clean.findViewById(R.id.updata));
        String cleaning = listed("/v1/service/adsDataList3004", token);
        assertTrue(cleaning, cleaning.contains("开荒保洁") && cleaning.contains("西湖区"));
    }

    @Test
    public void postsGoodDeedAndSecondHandForms() throws Exception {
        String token = publisher("13912000002").getToken();
        Activity good = openEntry("好人好事");
        type(good, R.id.title, "邻居帮忙修门");
        type(good, R.id.des, DES);
        type(good, R.id.text1, "13912000002");
        pickPlace(good, R.id.re1);
        submit(good, good.findViewById(R.id.updata));
        String goods = listed("/v1/service/adsDataList3008", token);
        assertTrue(goods, goods.contains("邻居帮忙修门"));

        Activity two = openEntry("二手闲置");
        type(two, R.id.phone, "闲置电钻");
        type(two, R.id.text1, "120");
        type(two, R.id.tellphone, "13912000002");
        type(two, R.id.content, "用过两次的电钻，配件齐全");
        pickPlace(two, R.id.re3);
        pickPhoto(two.findViewById(R.id.image));
        submit(two, two.findViewById(R.id.next_tv));
        String used = listed("/api/service/adsDataList3007", token);
        assertTrue(used, used.contains("闲置电钻") && used.contains("\"shopPrice\":\"120\"") && used.contains("/uploads/"));
    }

    @Test
    public void emptyFieldsAreRefusedAndTheDaysLimitOffersVip() throws Exception {
        String mobile = "13912000003";
        String token = publisher(mobile).getToken();
        Activity job = openEntry("招工人");
        job.findViewById(R.id.updata).performClick();
        assertEquals("请填写标题", latestToast());
        type(job, R.id.title, "招油漆工");
        type(job, R.id.des, DES);
        job.findViewById(R.id.updata).performClick();
        assertEquals("请选择服务地点", latestToast());
        assertTrue(!job.isFinishing());

        for (int i = 0; i < 3; i++) { // the day's three posts, then a new login shows none left
            post("/v1/service/actDataInfo", token, "adsId", "91", "dataId", "0", "title", "招工" + i, "descs", DES);
        }
        login(mobile);
        tapEntry("招工人");
        J23MineTabTest.find("您今天的发布权限已用完");
        J23MineTabTest.find("开通VIP").performClick();
        assertEquals(MyHuiYuanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void olderFormsPostFromTheOldPublishTab() throws Exception {
        String token = publisher("13912000004").getToken();
        Activity job = openEntry(MainActivity.class, "招工人");
        waitFor(() -> !SpUtil.getDataList(job, "CityInfo", CityInfo.City.class).isEmpty()); // home matched the city
        type(job, R.id.text1, "13912000004");
        pickPlace(job, R.id.re1);
        job.findViewById(R.id.re3).performClick();
        J23MineTabTest.find("确定").performClick();
        job.findViewById(R.id.re4).performClick();
        Activity kinds = open(nextStarted());
        click(find(kinds.getWindow().getDecorView(), "瓦工"));
        kinds.findViewById(R.id.next_tv).performClick();
        type(job, R.id.text6, "3");
        type(job, R.id.text8, "贴砖三人，包吃住");
        submit(job, job.findViewById(R.id.next_tv));
        String jobs = listed("/v1/service/adsDataList3003", token);
        assertTrue(jobs, jobs.contains("贴砖三人") && jobs.contains("\"workType\":\"瓦工\""));

        Activity worker = openEntry(MainActivity.class, "找活干");
        worker.findViewById(R.id.re1).performClick();
        Activity kinds2 = open(nextStarted());
        click(find(kinds2.getWindow().getDecorView(), "木工"));
        kinds2.findViewById(R.id.next_tv).performClick();
        type(worker, R.id.text3, "40");
        worker.findViewById(R.id.re4).performClick();
        J23MineTabTest.find("确定").performClick();
        worker.findViewById(R.id.re5).performClick();
        Activity area = open(nextStarted());
        for (String name : new String[]{"浙江省", "杭州市", "滨江区"}) {
            click(find(area.getWindow().getDecorView(), name));
        }
        type(worker, R.id.text7, "13912000004");
        type(worker, R.id.text8, "木工十年，做柜子吊顶");
        submit(worker, worker.findViewById(R.id.next_tv));
        String workers = listed("/v1/service/adsDataList3002", token);
        assertTrue(workers, workers.contains("木工十年") && workers.contains("\"age\":\"40\""));

        Activity clean = openEntry(MainActivity.class, "家政保洁");
        type(clean, R.id.phone, "厨房油烟机清洗");
        type(clean, R.id.tellphone, "13912000004");
        type(clean, R.id.content, "上门清洗油烟机");
        clean.findViewById(R.id.re3).performClick();
        Activity area2 = open(nextStarted());
        for (String name : new String[]{"浙江省", "杭州市", "上城区"}) {
            click(find(area2.getWindow().getDecorView(), name));
        }
        pickPhoto(clean.findViewById(R.id.image));
        submit(clean, clean.findViewById(R.id.next_tv));
        String cleaning = listed("/v1/service/adsDataList3004", token);
        assertTrue(cleaning, cleaning.contains("厨房油烟机清洗"));
    }
}
