/*
 * Drives the whole path of opening a store and then managing it. First the application form is
 * filled with text fields, a place from the search in LoactionActivity, business categories from
 * SortAllActivity and a photo. After submit, the stored record is checked on the server. A fresh
 * login then opens my store from the Mine tab, turns on the no-return service on the edit screen
 * and adds goods. A good added straight on the server also has to show on my store. pickPhoto
 * answers the gallery choice with a small PNG written to the app's cache directory, then waits
 * until the upload dialog closes.
 */
package com.lanravan.buildeapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.activity.AddShopActivity;
import com.lanravan.buildeapp.activity.BecomeStoreAddShopNewActivity;
import com.lanravan.buildeapp.activity.EditStoreActivity;
import com.lanravan.buildeapp.activity.LoactionActivity;
import com.lanravan.buildeapp.activity.MyStoreActivity;
import com.lanravan.buildeapp.activity.SortAllActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.fragment.MineNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: open a store (place, business categories, photo), then my store: edit, no-return service, add goods. */
@Config(qualifiers = "w400dp-h3000dp")
public class J15MyStoreTest extends AppTestCase {

    /** Answers the photo chooser the screen shows with a picture, as the system picker would, and waits for the upload. */
    static void pickPhoto() throws Exception {
        // The chooser must already be showing; the tap that opens it comes just before each call.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // Choosing the gallery starts a helper screen, which in turn starts the system picker for
        // a result.
        Activity helper = open(nextStarted());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Compress writes a real 40 by 40 PNG, so the app receives a readable image. PNG is
            // lossless, so the quality value has no effect.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's request is answered with RESULT_OK and the file's Uri, as a gallery would
        // return it.
        shadowOf(helper).receiveResult(shadowOf(helper).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The dialog is taken right after the result, while the upload is running, so the wait
        // below follows the upload dialog and not a later one.
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
    }

    /**
     * The view with this id must be an EditText, or the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void openAStoreThenEditItAndAddGoods() throws Exception {
        // The permissions are granted up front, since the photo steps and the add-goods screen
        // need storage and camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        login("13900001501");
        J14StoresTest.inCity("330100"); // the home screen's city and its cached city list
        // The cached city list holds just the current city, region 330100, which the form is
        // expected to store as the store's region.
        SpUtil.saveDataList(RuntimeEnvironment.getApplication(), "CityInfo",
                Collections.singletonList(MyApplication.getInstance().getCurrentCityInfo()));
        EditStoreActivity apply = open(EditStoreActivity.class); // the Mine tab's "my store" without a store
        type(apply, R.id.addressName, "阳光建材");
        type(apply, R.id.addresscity, "瓷砖、涂料");
        type(apply, R.id.friend, "张三");
        type(apply, R.id.phone, "13912345678");
        type(apply, R.id.company, "阳光建材有限公司");
        apply.findViewById(R.id.address_re).performClick();
        LoactionActivity place = open(nextStarted());
        type(place, R.id.mSearchEt, "武林广场");
        ListView found = place.findViewById(R.id.search_listview);
        // Waits until the place search has returned at least one result; the first result is then
        // picked.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        found.performItemClick(null, 0, 0);
        waitFor(() -> texts(apply).contains("武林广场"));

        apply.findViewById(R.id.map_re).performClick();
        SortAllActivity sorts = open(nextStarted());
        waitFor(() -> find(sorts.getWindow().getDecorView(), "装修设计") != null);
        click(sorts.getWindow().getDecorView(), "瓷砖");
        click(sorts.getWindow().getDecorView(), "装修设计");
        sorts.findViewById(R.id.next_tv).performClick();
        // Categories from several groups are joined with semicolons in the form.
        waitFor(() -> texts(apply).contains("瓷砖;装修设计"));
        // The second pick is shown joined with commas, which tells the two pick modes apart on
        // screen.
        apply.findViewById(R.id.map_re).performClick(); // picked again, from the main group only
        SortAllActivity mainOnly = open(nextStarted());
        waitFor(() -> find(mainOnly.getWindow().getDecorView(), "水电") != null);
        click(mainOnly.getWindow().getDecorView(), "五金");
        click(mainOnly.getWindow().getDecorView(), "水电");
        mainOnly.findViewById(R.id.next_tv).performClick();
        waitFor(() -> texts(apply).contains("五金,水电"));

        apply.findViewById(R.id.next_tv).performClick();
        // Submitting before any photo is chosen is refused with this toast.
        assertEquals("请选择店铺照片", latestToast()); // the mistake: no photo yet
        ((RecyclerView) apply.findViewById(R.id.recyclerview1)).getChildAt(0).performClick();
        pickPhoto();
        apply.findViewById(R.id.next_tv).performClick();
        waitForToast("开通成功");
        JSONObject store = server.db.find("stores", "storeName", "阳光建材");
        assertEquals("330100", store.getString("regionId"));
        assertEquals("6,7", store.getString("storeType"));
        // The uploaded photo is stored as a full address under the test server's base url.
        assertTrue(store.getJSONArray("storeImages").getString(0).startsWith(server.url()));

        String token = login("13900001501").getToken(); // a new login brings the store flag
        View mineTab = J18MyOrdersTest.tab(R.id.tab_me, MineNewFragment.class);
        waitFor(() -> texts(mineTab).contains("13900001501"));
        mineTab.findViewById(R.id.mine_store).performClick(); // 我的店铺
        // The controller is kept so my store can be stopped and restarted later, once goods have
        // been added.
        ActivityController<MyStoreActivity> mine = Robolectric.buildActivity(MyStoreActivity.class, nextStarted()).setup();
        waitFor(() -> "阳光建材".equals(((TextView) mine.get().findViewById(R.id.title)).getText().toString())); // no goods yet
        // With no goods the goods block is hidden.
        assertEquals(View.GONE, mine.get().findViewById(R.id.good_ll).getVisibility());
        // This good is added through the server while my store is already open, so it can only
        // show after the reload below.
        post("/api/users/actStoreGoods", token, "goodsName", "阳光瓷砖", "goodsPrice", "45", "goodsThumb", "a.jpg");
        mine.get().findViewById(R.id.next_tv).performClick();
        BecomeStoreAddShopNewActivity edit = open(nextStarted());
        waitFor(() -> "阳光建材".equals(((TextView) edit.findViewById(R.id.addressName)).getText().toString()));
        edit.findViewById(R.id.onFire).performClick();
        // The toast confirms the server accepted the no-return service.
        waitForToast("已开启退换货服务");

        edit.findViewById(R.id.add_re).performClick();
        AddShopActivity add = open(nextStarted());
        nextStarted(); // the permission request it makes on opening
        type(add, R.id.addressName, "阳光地板");
        type(add, R.id.price, "88");
        add.findViewById(R.id.shopImage).performClick();
        pickPhoto();
        add.findViewById(R.id.next_tv).performClick();
        waitForToast("添加成功");
        // Cycling the same instance through stop, restart and resume is the reload; the list must
        // then show both goods and the service note.
        mine.pause().stop().restart().resume(); // back on my store, which reloads
        waitFor(() -> texts(mine.get()).contains("阳光地板"));
        assertEquals(View.VISIBLE, mine.get().findViewById(R.id.good_ll).getVisibility());
        assertTrue(texts(mine.get()).contains("阳光瓷砖") && texts(mine.get()).contains("支持7天无理由退换货"));
    }
}
