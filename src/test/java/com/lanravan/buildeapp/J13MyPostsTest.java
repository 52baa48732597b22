/*
 * Posts are created straight on the server through actDataInfo, then the list of my posts is
 * opened from a main screen's mine tab and driven through the buttons of its rows. publish builds
 * each request, and myPosts opens the list and waits for the wanted texts. row climbs from a shown
 * text to its holder_ll row and returns a view inside it; label and edit are built on row. Every
 * test publishes first and opens the list afterwards, so the texts it waits for come from the
 * posts just created. The results are checked both on screen and in the server's myDataInfo answer
 * or its posts table.
 */
package com.lanravan.buildeapp;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanravan.buildeapp.activity.MainActivity;
import com.lanravan.buildeapp.activity.MainNewActivity;
import com.lanravan.buildeapp.activity.order.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.lanravan.buildeapp.J12PublishTest.publisher;
import static com.lanravan.buildeapp.J12PublishTest.submit;
import static com.lanravan.buildeapp.J12PublishTest.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: my posts are listed; delete, on/off sale, work state, preview, edit and paid pin to top act on them. */
@Config(qualifiers = "w360dp-h1400dp") // tall enough to show every row of the lists
public class J13MyPostsTest extends AppTestCase {

    /** Publishes a post of the category adsId through the server (given fields first, then the usual ones). */
    static void publish(String token, String adsId, String... kv) throws Exception {
        // These twenty entries, ten key/value pairs, follow the given fields. A key given in kv as
        // well, like descs in the older-list test, is therefore sent twice, and that test expects
        // the post to carry its own descs.
        String[] usual = {"adsId", adsId, "dataId", "0", "descs", J12PublishTest.DES, "telephone", "13913000000",
                "address", "杭州大厦", "province", "浙江省", "city", "杭州市", "district", "西湖区",
                "latitude", "30.2755", "longitude", "120.1632"};
        // copyOf pads the array with nulls up to the full length; the next line fills those slots.
        // For kv of six entries (title, sex, age with their values), all has 26 entries: kv in
        // slots 0 to 5 and usual in slots 6 to 25.
        String[] all = Arrays.copyOf(kv, kv.length + usual.length);
        System.arraycopy(usual, 0, all, kv.length, usual.length);
        post("/v1/service/actDataInfo", token, all);
    }

    /** Opens my posts from the main screen's mine tab and waits for the texts. */
    static Activity myPosts(Class<? extends Activity> mainScreen, String... shown) {
        // Sets the fixed location, grants the permissions and waits until the app has located the
        // user, so the tabs respond.
        Activity main = J12PublishTest.main(mainScreen);
        main.findViewById(R.id.tab_me).performClick();
        main.findViewById(R.id.mine_publish).performClick();
        Activity list = open(nextStarted());
        // Waits until every given text appears on the list screen. With no texts given, allMatch
        // over an empty stream is true and the wait ends at once.
        waitFor(() -> Arrays.stream(shown).allMatch(texts(list)::contains));
        return list;
    }

    /** The view of the list row that shows this text. */
    static View row(Activity list, String text, int id) {
        // The text must sit inside a view with id holder_ll; the loop climbs its parents until it
        // reaches one.
        View v = J14StoresTest.find(list.getWindow().getDecorView(), text);
        while (v.getId() != R.id.holder_ll) {
            v = (View) v.getParent();
        }
        // findViewById also matches the row itself, so passing R.id.holder_ll returns the whole
        // row, which the preview step taps.
        return v.findViewById(id);
    }

    static String label(Activity list, String text, int id) {
        return ((TextView) row(list, text, id)).getText().toString();
    }

    /** Taps the edit button of the row showing this text; the edit screen then shows the text loaded in field. */
    static Activity edit(Activity list, String text, int field) {
        row(list, text, R.id.text4).performClick();
        Activity form = open(nextStarted());
        // Waiting until the field shows the row's own text proves the edit screen has loaded the
        // post before anything is typed into it.
        waitFor(() -> text.equals(((TextView) form.findViewById(field)).getText().toString()));
        return form;
    }

    @Test
    public void myPostsAreListedAndManaged() throws Exception {
        String mobile = "13913000001";
        String token = publisher(mobile).getToken();
        publish(token, "8", "title", "瓦工找活", "sex", "男", "age", "38");
        publish(token, "91", "title", "招木工", "price", "300");
        publish(token, "95", "title", "旧梯子", "price", "80");
        Activity list = myPosts(MainNewActivity.class, "瓦工找活", "招木工", "旧梯子");

        row(list, "瓦工找活", R.id.text5).performClick(); // work state: stop looking for work
        find("确认").performClick();
        // The button label changing to 已收工 shows the list has redrawn the row with the new work
        // state.
        waitFor(() -> "已收工".equals(label(list, "瓦工找活", R.id.text5)));
        row(list, "旧梯子", R.id.text2).performClick();
        find("确认下架").performClick();
        waitFor(() -> "上架".equals(label(list, "旧梯子", R.id.text2)));
        row(list, "瓦工找活", R.id.text2).performClick(); // a worker's post has its own row layout
        find("确认下架").performClick();
        waitFor(() -> "上架".equals(label(list, "瓦工找活", R.id.text2)));
        String mine = post("/v1/service/myDataInfo", token);
        // The server's own record must now hold both the work state and the off-sale flag set
        // through the screen.
        assertTrue(mine, mine.contains("\"isSpeed\":\"1\"") && mine.contains("\"isOnSale\":\"0\""));

        row(list, "招木工", R.id.holder_ll).performClick(); // preview
        Activity det = open(nextStarted());
        waitFor(() -> texts(det).contains("招木工"));

        J23MineTabTest.account(mobile, "50.00");
        J23MineTabTest.payPassword(token, mobile, "123456");
        // Balance and pay password are set first so that the pin can be paid from the account.
        row(list, "招木工", R.id.text3).performClick(); // not pinned yet: pay for it
        Activity pin = open(nextStarted());
        waitFor(() -> texts(pin).contains("置顶1天"));
        pin.findViewById(R.id.aLiPayRv).performClick();
        pin.findViewById(R.id.re_bottom).performClick();
        J23MineTabTest.typeKeys("123456");
        assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Worked number: the balance of 50.00 less the one-day pin leaves 45.00, so the pin cost
        // 5.00.
        assertEquals("45.00", server.db.find("users", "mobile", mobile).getString("money"));

        submit(fill(edit(list, "招木工", R.id.title), R.id.title, "招木工三名"), R.id.updata);
        Activity worker = fill(edit(list, "瓦工找活", R.id.title), R.id.title, "瓦工长期找活");
        J12PublishTest.pickPlace(worker, R.id.re1);
        submit(worker, R.id.updata);
        // The post is found by its new title, which also proves the edit was saved.
        assertEquals("杭州市", server.db.find("posts", "title", "瓦工长期找活").getString("city")); // the picked place's city

        row(list, "旧梯子", R.id.text1).performClick();
        find("确认删除").performClick();
        // Both conditions together show a reload after the delete: the deleted row is gone and the
        // renamed title from the edit is shown.
        waitFor(() -> !texts(list).contains("旧梯子") && texts(list).contains("招木工三名"));
        // The row of the paid post now offers to cancel the pin.
        assertEquals("取消置顶", label(list, "招木工三名", R.id.text3));
        row(list, "招木工三名", R.id.text3).performClick(); // a pinned post is unpinned
        waitFor(() -> "置顶".equals(label(list, "招木工三名", R.id.text3)));
    }

    @Test
    public void cleaningGoodDeedAndSecondHandEditsLoadAndResubmit() throws Exception {
        String token = publisher("13913000002").getToken();
        String group = "{\"content\":\"客厅\",\"images\":[\"Images/Data/c1.jpg\"]}";
        publish(token, "10", "title", "新房开荒打扫", "thumb", "Images/Data/c.jpg", "images", group);
        publish(token, "94", "title", "帮邻居修门", "images", "Images/Data/g.jpg");
        publish(token, "95", "title", "九成新梯子", "price", "80", "thumb", "Images/Data/t.jpg", "images", group);
        Activity list = myPosts(MainNewActivity.class, "新房开荒打扫", "帮邻居修门", "九成新梯子");
        // Cleaning and second-hand posts load their title into R.id.phone rather than R.id.title.
        Activity clean = edit(list, "新房开荒打扫", R.id.phone);
        // The content of the image group sent with the post is loaded into the address field.
        assertEquals("客厅", ((TextView) clean.findViewById(R.id.address)).getText().toString());
        submit(clean, R.id.updata);
        submit(edit(list, "帮邻居修门", R.id.title), R.id.updata);
        submit(fill(edit(list, "九成新梯子", R.id.phone), R.id.text1, "60"), R.id.next_tv);
        String mine = post("/v1/service/myDataInfo", token);
        // The edited price and the group image both survive a resubmit of loaded forms.
        assertTrue(mine, mine.contains("\"price\":\"60\"") && mine.contains("Images/Data/c1.jpg"));
    }

    @Test
    public void olderListOpensTheOlderEditScreens() throws Exception {
        String token = publisher("13913000003").getToken();
        // workType goes as a number here; the edit screen is expected to show it as a name, and
        // the resubmit to store it by name.
        publish(token, "91", "title", "", "descs", "旧版招工：贴砖三人", "workType", "2", "projectDate", "2030-01-01", "people", "3");
        publish(token, "8", "title", "", "descs", "旧版找活：木工十年", "workType", "1", "age", "40");
        publish(token, "10", "title", "厨房油烟机清洗", "thumb", "Images/Data/c.jpg");
        Activity list = myPosts(MainActivity.class, "旧版招工：贴砖三人", "旧版找活：木工十年", "厨房油烟机清洗");
        Activity job = edit(list, "旧版招工：贴砖三人", R.id.text8);
        assertEquals("瓦工", ((TextView) job.findViewById(R.id.text5)).getText().toString());
        submit(job, R.id.next_tv);
        Activity worker = edit(list, "旧版找活：木工十年", R.id.text8);
        J12PublishTest.pickPlace(worker, R.id.re6);
        submit(worker, R.id.next_tv);
        // Confirms the place picked on the older worker form is saved as the post's address.
        assertEquals("杭州大厦", server.db.find("posts", "descs", "旧版找活：木工十年").getString("address"));
        submit(edit(list, "厨房油烟机清洗", R.id.phone), R.id.next_tv);
        String mine = post("/v1/service/myDataInfo", token);
        assertTrue(mine, mine.contains("\"workType\":\"瓦工\"") && mine.contains("\"workType\":\"木工\""));
    }
}
