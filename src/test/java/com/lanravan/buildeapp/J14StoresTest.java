/*
 * Covers the store screens of the current city. inCity puts a city with only a region id and a
 * name into MyApplication, and the store list and the store search are expected to show only that
 * city's stores. The first test goes from the list through the sort popup to a store's detail: its
 * goods, its like count, the chat target and the licence cards. It then returns to the list to
 * open the ranking by likes. popup reads the content of the latest popup window, which is where
 * the sort choices appear.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanravan.buildeapp.activity.AllStoreActivity;
import com.lanravan.buildeapp.activity.MyCardListActivity;
import com.lanravan.buildeapp.activity.SearchActivity;
import com.lanravan.buildeapp.activity.home.StoreListActivity;
import com.lanravan.buildeapp.activity.home.StorePaiListActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.bean.CityInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: store list (sort, ranking), store detail (goods, like, chat, licences) and store search. */
@Config(qualifiers = "w400dp-h3000dp")
public class J14StoresTest extends AppTestCase {

    /**
     * Only the region id and the name are set; the tests need nothing else of the city.
     */
    static void inCity(String regionId) {
        CityInfo.City city = new CityInfo.City();
        city.setRegionId(regionId);
        city.setRegionName("杭州市");
        MyApplication.getInstance().setCurrentCityInfo(city);
    }


    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void listSortDetailLikeChatLicencesAndRanking() throws Exception {
        login("13900001401");
        inCity("330100");
        StoreListActivity list = open(StoreListActivity.class);
        waitFor(() -> texts(list).contains("鑫源建材商行\n") && texts(list).contains("宏达水电五金\n"));
        // A store of another region must not be listed, since the list is filtered by the region
        // id set above.
        assertFalse(texts(list).contains("申城建材超市")); // another city's store

        list.findViewById(R.id.next_tv).performClick(); // sort popup: business type "水电"
        waitFor(() -> find(popup(), "水电") != null);
        click(popup(), "水电");
        // The list is reloaded for the chosen type: a store outside it drops out and the matching
        // one stays.
        waitFor(() -> !texts(list).contains("鑫源建材商行\n"));
        assertTrue(texts(list).contains("宏达水电五金\n"));

        click(list.getWindow().getDecorView(), "宏达水电五金");
        Intent intent = nextStarted();
        assertEquals("3", intent.getStringExtra("storeId"));
        AllStoreActivity store = open(intent);
        waitFor(() -> texts(store).contains("正泰BV2.5平方铜芯线") && texts(store).contains("联塑PPR冷水管 20mm"));
        TextView zan = store.findViewById(R.id.bootom_zan);
        // Worked number: if the label reads 12人点赞, the expected text after the tap is 13人点赞.
        String liked = (Integer.parseInt(zan.getText().toString().replace("人点赞", "")) + 1) + "人点赞";
        store.findViewById(R.id.zan_re).performClick();
        waitFor(() -> liked.equals(zan.getText().toString()));

        store.findViewById(R.id.text_chat).performClick();
        // The chat screen is started with the store owner's user id.
        assertEquals("store-owner-3", nextStarted().getStringExtra("userId"));
        store.findViewById(R.id.check_image).performClick();
        MyCardListActivity cards = open(nextStarted());
        // The licence list is shown once its adapter holds the store's two cards.
        waitFor(() -> cards.adapter.getItemCount() == 2);

        list.findViewById(R.id.pai_store_re).performClick(); // ranking by likes
        StorePaiListActivity pai = open(nextStarted());
        pai.onWindowFocusChanged(true); // it loads when its window first gets focus
        waitFor(() -> texts(pai).contains("美家装饰建材"));
        String shown = texts(pai);
        // In the ranking by likes the store liked above appears before the other.
        assertTrue(shown.indexOf("宏达水电五金") < shown.indexOf("美家装饰建材"));
    }

    @Test
    public void searchNeedsAKeywordAndFindsTheCitysStores() {
        inCity("330100");
        SearchActivity search = open(SearchActivity.class);
        search.findViewById(R.id.search).performClick();
        // With an empty keyword the screen refuses the search with a toast.
        assertEquals("请输入您要搜索的店铺名称", latestToast());
        ((EditText) search.findViewById(R.id.edit)).setText("建材");
        search.findViewById(R.id.search).performClick();
        waitFor(() -> texts(search).contains("鑫源建材商行") && texts(search).contains("美家装饰建材"));
        // Only stores of the current city match, even when the keyword also fits another city's
        // store.
        assertFalse(texts(search).contains("申城建材超市"));
    }
}
