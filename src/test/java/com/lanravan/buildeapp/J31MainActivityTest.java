/*
 * Both tests log in through AppTestCase first. The first test switches MainActivity's tabs by
 * their bottom-bar ids and waits on each fragment's shown text. It then opens each list screen
 * from the home view and waits for that screen's rows. The static helpers serve this test: tab
 * reaches a tab's view by fragment index, openFrom clicks by visible text and opens the activity
 * the click started, and shows polls until all the given texts are present. The second test
 * recreates the activity and counts its fragments.
 */
package com.lanravan.buildeapp;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanravan.buildeapp.activity.MainActivity;
import com.lanravan.buildeapp.activity.MessageEaseUiActivity;
import com.lanravan.buildeapp.activity.MyKeFuListActivity;
import com.lanravan.buildeapp.activity.home.CleanListActivity;
import com.lanravan.buildeapp.activity.home.FindWorkerListActivity;
import com.lanravan.buildeapp.activity.home.StoreListActivity;
import com.lanravan.buildeapp.activity.home.TwoHandListActivity;
import com.lanravan.buildeapp.activity.home.WorkerListActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: the older five-tab MainActivity and the list screens only its HomeFragment opens. */
@Config(qualifiers = "w400dp-h3000dp")
public class J31MainActivityTest extends AppTestCase {

    /** The view of the tab's fragment (0 home ... 4 mine). */
    static View tab(MainActivity main, int i) {
        // This relies on getFragments() holding exactly the five tab fragments in tab order. An
        // extra fragment would shift these indices; recreatedMainActivityKeepsOneFragmentPerTab
        // checks that the count stays five.
        return main.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** Clicks the shown view with this text (or its clickable parent), then opens what it starts. */
    static <T extends Activity> T openFrom(View root, String text, Class<T> expected) {
        View v = J14StoresTest.find(root, text);
        assertTrue("no view shows " + text, v != null);
        // The text is often drawn by a child view while the click listener sits on a row or layout
        // above it. The loop therefore climbs parents until one has a listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        // Emptying the queue of started intents first means the activity read by nextStarted() is
        // the one this click starts, not one left over from earlier screens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        v.performClick();
        T screen = open(nextStarted());
        assertEquals(expected, screen.getClass());
        return screen;
    }

    static void shows(Activity a, String... texts) {
        // Polls through waitFor until every given text appears in the activity's shown text at the
        // same time. Texts match as substrings, so a short text also matches inside a longer one.
        waitFor(() -> {
            String shown = texts(a);
            for (String t : texts) {
                if (!shown.contains(t)) return false;
            }
            return true;
        });
    }

    @Test
    public void tabsSwitchAndLoadAndHomeOpensTheLists() throws Exception {
        login("13931000001");
        // Sets the location as a system property before MainActivity opens. The checks below
        // expect its city and street on the home tab and 330100 as the current city's region.
        System.setProperty("buildeapp.location", "30.27,120.15,浙江省,杭州市,西湖区,文三路90号");
        // Location, storage and phone-state permissions are granted before the activity starts, so
        // none of them is missing when it asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.tab_me).performClick(); // not located yet: the tab stays
        assertTrue(main.getSupportFragmentManager().getFragments().get(4).isHidden());

        waitFor(() -> texts(tab(main, 0)).contains("家政保洁")); // located, city matched, home data shown
        View home = tab(main, 0);
        assertEquals("330100", MyApplication.getInstance().getCurrentCityInfo().getRegionId());
        assertTrue(texts(home).contains("杭州市\n") && texts(home).contains("文三路90号"));
        // The banner's ViewPager is the first child of the mHomeBanner group. Its adapter must
        // hold at least two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.mHomeBanner)).getChildAt(0);
        assertTrue(banner.getAdapter().getCount() >= 2);
        assertTrue(((XRecyclerView) home.findViewById(R.id.home_recyclerviw)).getOriginalAdapter().getItemCount() >= 2);

        main.findViewById(R.id.tab_order).performClick(); // bidding: banner and the two pages
        waitFor(() -> texts(tab(main, 1)).contains("中标信息"));
        main.findViewById(R.id.tab_service).performClick(); // publishing kinds
        waitFor(() -> texts(tab(main, 2)).contains("招工人") && texts(tab(main, 2)).contains("二手闲置"));
        main.findViewById(R.id.order_me).performClick(); // order states
        // The order tab's pager has no adapter until it has loaded. The wait is therefore on the
        // adapter itself, before its pages are counted.
        waitFor(() -> ((ViewPager) tab(main, 3).findViewById(R.id.viewpager_order)).getAdapter() != null);
        assertTrue(((ViewPager) tab(main, 3).findViewById(R.id.viewpager_order)).getAdapter().getCount() >= 2);
        tab(main, 3).findViewById(R.id.more_image_ll).performClick();
        // The more button shows a popup, and the customer-service entry is clicked inside the
        // popup view returned by J14StoresTest.popup().
        openFrom(J14StoresTest.popup(), "联系客服", MyKeFuListActivity.class);
        main.findViewById(R.id.tab_me).performClick();
        waitFor(() -> texts(tab(main, 4)).contains("13931000001"));
        tab(main, 4).findViewById(R.id.mine_chat).performClick();
        // The chat screen is only checked through its started intent's class name; it is never
        // opened.
        assertEquals(MessageEaseUiActivity.class.getName(), nextStarted().getComponent().getClassName());

        main.findViewById(R.id.tab_home).performClick();
        // After switching back, the home view is searched again until the worker entry is found,
        // and only then clicked.
        waitFor(() -> J14StoresTest.find(home, "找活干") != null);
        WorkerListActivity workers = openFrom(home, "找活干", WorkerListActivity.class);
        shows(workers, "王师傅", "李师傅");
        workers.findViewById(R.id.next_tv).performClick(); // the category popup lists 全部 and the six work types
        assertEquals(7, ((RecyclerView) J14StoresTest.popup().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        shows(openFrom(home, "家政保洁", CleanListActivity.class), "新房开荒保洁", "日常家庭保洁");
        shows(openFrom(home, "二手闲置", TwoHandListActivity.class), "九成新电锤转让", "剩余瓷砖低价处理");
        // These two entries are images without text, so they are clicked by id and the started
        // activity is opened directly.
        home.findViewById(R.id.hongbao_image).performClick();
        FindWorkerListActivity find = open(nextStarted());
        shows(find, "招木工2名", "招水电工");
        home.findViewById(R.id.simpleDraweeView).performClick();
        StoreListActivity stores = open(nextStarted());
        shows(stores, "鑫源建材商行", "宏达水电五金");
    }

    @Test
    public void recreatedMainActivityKeepsOneFragmentPerTab() throws Exception {
        login("13931000002");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate(); // as after a rotation
        // A count of five rather than ten shows that the restored tab fragments were not joined by
        // a second set when the activity was recreated.
        assertEquals(5, main.get().getSupportFragmentManager().getFragments().size());
        // The controller runs through pause, stop and destroy, so the activity finishes its
        // lifecycle inside the test.
        main.pause().stop().destroy();
    }
}
