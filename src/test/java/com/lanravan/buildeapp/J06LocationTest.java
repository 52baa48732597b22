/*
 * Checks that locating puts the home job list on the located city's region, that the place search
 * returns a chosen place, and that picking another city swaps the list. The test opens the main
 * screen as a fresh user and waits for Hangzhou's seeded jobs. It then listens on EventBus while
 * it picks the second search result. Last, it opens the city list from the home location label,
 * searches for a city and picks it. It then checks the label, the stored region id and the
 * reloaded job list.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.lanravan.buildeapp.activity.LoactionActivity;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.activity.home.CityListActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.fragment.HomeNewFragment;
import com.lanravan.buildeapp.fragment.HomeSortFragment;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.lanravan.buildeapp.J05MainTabsTest.fragment;
import static com.lanravan.buildeapp.J05MainTabsTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J6: locating matches the city to a region for the home lists; a place search; another city picked. */
@Config(qualifiers = "w400dp-h3000dp")
public class J06LocationTest extends AppTestCase {

    /**
     * Keeps the PoiItem from the last SELECT_ADDRESS event; it stays null if none arrives, and the
     * title check would then throw NullPointerException.
     */
    public static class Picked {
        PoiItem place;

        @Subscribe
        public void on(EventBuss e) {
            // Other event states are ignored, so unrelated posts made while registered cannot
            // overwrite or mis-cast the picked place.
            if (e.getState() == EventBuss.SELECT_ADDRESS) {
                place = (PoiItem) e.getMessage();
            }
        }
    }

    @Test
    public void locatesPicksAPlaceAndSwitchesCity() throws Exception {
        MainNewActivity main = openMain("13900000601");
        // The fragment check comes first, so the text lookup only runs once a HomeSortFragment is
        // attached.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeSortFragment)
                && texts(fragment(main, HomeSortFragment.class).getView()).contains("招水电工"));
        String jobs = texts(fragment(main, HomeSortFragment.class).getView());
        assertTrue(jobs.contains("招木工2名"));
        assertFalse(jobs.contains("招瓦工")); // Shanghai's
        // The current city and the absence of Shanghai's job show the list was loaded for the
        // located region only.
        assertEquals("杭州市", MyApplication.getInstance().getCurrentCity());

        Picked picked = new Picked();
        // Registered before the screen opens, because the selection is posted during the item
        // click and would be missed otherwise.
        EventBus.getDefault().register(picked);
        // The city extra scopes the place search to Hangzhou.
        LoactionActivity places = open(new Intent(main, LoactionActivity.class).putExtra("city", "杭州市"));
        ((EditText) places.findViewById(R.id.mSearchEt)).setText("武林");
        ListView found = places.findViewById(R.id.search_listview);
        // At least two results are needed because position 1, the second row, is clicked next.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() >= 2);
        found.performItemClick(null, 1, 1);
        EventBus.getDefault().unregister(picked);
        assertEquals("杭州大厦", picked.place.getTitle());
        // Picking a place both posts the event and closes the search screen.
        assertTrue(places.isFinishing());

        // The home location label starts CityListActivity, whose intent nextStarted() hands back.
        fragment(main, HomeNewFragment.class).getView().findViewById(R.id.location).performClick();
        CityListActivity cities = open(nextStarted());
        XRecyclerView all = cities.findViewById(R.id.home_recyclerviw);
        waitFor(() -> all.getOriginalAdapter().getItemCount() > 0);
        int shown = all.getOriginalAdapter().getItemCount();
        cities.onLoadMore(); // the answer holds the whole list again
        settle();
        // Equal counts before and after loading more show the answer replaces the list rather than
        // appending a duplicate.
        assertEquals(shown, all.getOriginalAdapter().getItemCount());
        cities.findViewById(R.id.next_tv).performClick();
        // An empty search box only shows this toast.
        assertEquals("请输入您要搜索的城市名称", latestToast());
        ((EditText) cities.findViewById(R.id.title_tv)).setText("上海");
        cities.findViewById(R.id.next_tv).performClick();
        // Waiting for Nanjing to vanish proves the search results replaced the full city list.
        waitFor(() -> texts(cities).contains("上海市") && !texts(cities).contains("南京市"));
        click(cities.findViewById(R.id.home_recyclerviw), "上海市");
        assertTrue(cities.isFinishing());
        TextView city = fragment(main, HomeNewFragment.class).getView().findViewById(R.id.location);
        assertEquals("上海市", city.getText().toString());
        // The picked city's region id is stored on the application, and the home lists reload with
        // it.
        assertEquals("310100", MyApplication.getInstance().getCurrentCityInfo().getRegionId());
        // The list now holds Shanghai's jobs and drops Hangzhou's.
        waitFor(() -> texts(fragment(main, HomeSortFragment.class).getView()).contains("招瓦工"));
        assertTrue(texts(fragment(main, HomeSortFragment.class).getView()).contains("招小工"));
        assertFalse(texts(fragment(main, HomeSortFragment.class).getView()).contains("招木工2名"));
    }
}
