/*
 * Walks through the four home category pages: each shows its seeded posts and opens the right
 * detail screen with the post's dataId. The job page's banner opens a web screen. The test then
 * adds nine newer, distant posts through the server and drives refresh and load-more directly. It
 * then switches the sort popup between nearest-first and newest-first, checking order with
 * before(). The pinned seeded post leads under every order except newest-first.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lanravan.buildeapp.activity.FindWorksNewActivity;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.activity.home.NewCleanDetActivity;
import com.lanravan.buildeapp.activity.home.NewGoodPeopleDetActivity;
import com.lanravan.buildeapp.activity.publish.NewWorkerDetActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.fragment.HomeSort1Fragment;
import com.lanravan.buildeapp.fragment.HomeSort2Fragment;
import com.lanravan.buildeapp.fragment.HomeSort3Fragment;
import com.lanravan.buildeapp.fragment.HomeSortFragment;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.lanravan.buildeapp.J05MainTabsTest.fragment;
import static com.lanravan.buildeapp.J05MainTabsTest.openMain;
import static com.lanravan.buildeapp.J05MainTabsTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: the four home category pages: posts of the city, banner, sort, pull-to-refresh, paging, open a post. */
@Config(qualifiers = "w400dp-h3000dp")
public class J07BrowseTest extends AppTestCase {

    /** Whether the page shows both texts, a above b. */
    static boolean before(Fragment page, String a, String b) {
        String shown = texts(page.getView());
        // Both texts must be present, since a missing one would give indexOf -1 and could pass the
        // order check; indexOf finds only the first occurrence.
        return shown.contains(a) && shown.contains(b) && shown.indexOf(a) < shown.indexOf(b);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void categoryPagesListSortRefreshPageAndOpenPosts() throws Exception {
        MainNewActivity main = openMain("13900000701");
        // Each row holds the page class, two of its seeded titles, the detail activity the first
        // title opens, and that post's dataId.
        Object[][] pages = {{HomeSortFragment.class, "招木工2名", "招水电工", FindWorksNewActivity.class, "5011"},
                {HomeSort1Fragment.class, "木工师傅找活", "水电工接活", NewWorkerDetActivity.class, "5001"},
                {HomeSort2Fragment.class, "新房开荒保洁", "日常家庭保洁", NewCleanDetActivity.class, "5021"},
                {HomeSort3Fragment.class, "拾金不昧的保洁阿姨", "师傅义务修水管", NewGoodPeopleDetActivity.class, "5041"}};
        // More than six attached fragments means the category pages exist before fragment() looks
        // them up.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 6);
        for (Object[] p : pages) {
            // The cast from Object is unchecked, hence the SuppressWarnings on the method.
            Fragment page = fragment(main, (Class<Fragment>) p[0]);
            waitFor(() -> texts(page.getView()).contains((String) p[1]) && texts(page.getView()).contains((String) p[2]));
            // Clicking the first title must start the row's detail activity carrying that post's
            // dataId.
            click(page.getView(), (String) p[1]);
            Intent detail = nextStarted();
            assertEquals(((Class<?>) p[3]).getName(), detail.getComponent().getClassName());
            assertEquals(p[4], detail.getStringExtra("dataId"));
        }
        HomeSortFragment jobs = fragment(main, HomeSortFragment.class);
        // XBanner's first child is its ViewPager; two pages means both seeded banners loaded.
        ViewPager banner = (ViewPager) ((XBanner) jobs.getView().findViewById(R.id.mHomeBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals(BaseWebActivity.class.getName(), nextStarted().getComponent().getClassName());

        // i / 3 gives 0,0,0,1,1,1,2,2,2, so three users post three each; their coordinates lie
        // farther out than the seeded posts.
        for (int i = 0; i < 9; i++) { // far away posts, newer than the seeded ones
            String tok = token("1390000071" + i / 3);
            post("/v1/service/actDataInfo", tok, "adsId", "91", "dataId", "0", "title", "远郊招工" + i, "descs", "急招",
                    "city", "杭州市", "latitude", "30.45", "longitude", "120.30", "telephone", "13900000719");
        }
        jobs.onRefresh(); // pull to refresh: the pinned post first, then the newest
        waitFor(() -> before(jobs, "招木工2名", "远郊招工8"));
        // The pinned post and the newest posts fill the first page, pushing this older seeded job
        // to a later page.
        assertFalse(texts(jobs.getView()).contains("招水电工"));
        jobs.onLoadMore(); // the next page is added below
        waitFor(() -> texts(jobs.getView()).contains("招水电工"));
        assertTrue(texts(jobs.getView()).contains("远郊招工0"));

        // The sort row opens a popup; instance1 is the nearest-first choice and instance the
        // newest-first one.
        jobs.getView().findViewById(R.id.ll_sort).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.instance1).performClick();
        assertEquals("距离最近", ((TextView) jobs.getView().findViewById(R.id.text_sort)).getText().toString());
        // Nearest-first keeps the pinned post on top, then the nearby seeded job before the
        // distant posts.
        waitFor(() -> before(jobs, "招木工2名", "招水电工") && before(jobs, "招水电工", "远郊招工0"));

        jobs.getView().findViewById(R.id.ll_sort).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.instance).performClick();
        // newest first: the pinned post loses its lead
        waitFor(() -> texts(jobs.getView()).contains("远郊招工8") && !before(jobs, "招木工2名", "远郊招工8"));
        // Newest-first again leaves the older seeded job off the first page.
        assertFalse(texts(jobs.getView()).contains("招水电工"));
    }
}
