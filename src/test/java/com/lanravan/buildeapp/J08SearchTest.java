/*
 * Checks that a keyword typed on the home screen opens NewSearchActivity and that each of its
 * category pages lists only the city's matching posts. An empty keyword only raises a toast, both
 * from home and from the search screen. Each page is read through page(), which tolerates pages
 * not yet created. A second keyword must replace the first one's results, and a page with no
 * matches shows NO_RESULT.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.activity.NewSearchActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.fragment.HomeNewFragment;
import com.lanravan.buildeapp.fragment.SearchHomeSort1Fragment;
import com.lanravan.buildeapp.fragment.SearchHomeSort2Fragment;
import com.lanravan.buildeapp.fragment.SearchHomeSort3Fragment;
import com.lanravan.buildeapp.fragment.SearchHomeSortFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.lanravan.buildeapp.J05MainTabsTest.fragment;
import static com.lanravan.buildeapp.J05MainTabsTest.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8: the home search box opens NewSearchActivity, whose category pages list the city's posts found by keyword. */
@Config(qualifiers = "w400dp-h3000dp")
public class J08SearchTest extends AppTestCase {

    /**
     * The text a search page shows when it has no match.
     */
    static final String NO_RESULT = "抱歉，没有找到您要的相关结果";

    /**
     * Returns "" until a fragment of the class has a view, so waitFor keeps polling instead of
     * failing; isInstance also matches subclasses, and the first match wins.
     */
    static String page(NewSearchActivity search, Class<? extends Fragment> cls) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return texts(f.getView());
            }
        }
        return "";
    }

    @Test
    public void findsPostsByKeywordPerCategory() throws Exception {
        MainNewActivity main = openMain("13900000801");
        // Waits for the location so the search is scoped to a known city.
        waitFor(() -> MyApplication.getInstance().isStaetLocated());
        EditText box = fragment(main, HomeNewFragment.class).getView().findViewById(R.id.search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty box gives this toast and starts no activity.
        assertEquals("请输入关键字搜索", latestToast());
        box.setText("保洁");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = nextStarted();
        // The keyword travels to the search screen as the searchData extra.
        assertEquals("保洁", intent.getStringExtra("searchData"));
        NewSearchActivity search = open(intent);
        // the pages listen for the keyword once they exist: here the server answers before the
        // pager's first layout creates them, so the search is pressed again on this screen
        EditText again = search.findViewById(R.id.search);
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> page(search, SearchHomeSort2Fragment.class).contains("日常家庭保洁"));
        assertTrue(page(search, SearchHomeSort2Fragment.class).contains("新房开荒保洁"));
        // A matching post of another city stays out.
        assertFalse(page(search, SearchHomeSort2Fragment.class).contains("擦玻璃保洁")); // another city's
        waitFor(() -> page(search, SearchHomeSort3Fragment.class).contains("拾金不昧的保洁阿姨")); // each page answers on its own
        // The worker page has no post matching this keyword.
        assertFalse(page(search, SearchHomeSort1Fragment.class).contains("木工师傅找活"));

        settle(); // the first keyword's answers arrive before the second search
        again.setText("");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword on the search screen is refused the same way as on home.
        assertEquals("请输入关键字搜索", latestToast());
        again.setText("水电");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The jobs page and the worker page each show their own match for the new keyword.
        waitFor(() -> page(search, SearchHomeSortFragment.class).contains("招水电工")
                && page(search, SearchHomeSort1Fragment.class).contains("水电工接活"));
        assertFalse(page(search, SearchHomeSort1Fragment.class).contains("木工师傅找活"));
        assertFalse(page(search, SearchHomeSortFragment.class).contains(NO_RESULT));
        // The cleaning page shows the empty text instead of keeping the previous keyword's posts.
        waitFor(() -> page(search, SearchHomeSort2Fragment.class).contains(NO_RESULT)); // no cleaning post of 水电
        assertFalse(page(search, SearchHomeSort2Fragment.class).contains("日常家庭保洁"));
    }
}
