/*
 * Covers goods and the shopping cart. The cart badge on the category screen is tracked while goods
 * are added, while the quantity changes on the detail screen and while goods are selected, settled
 * and deleted in the cart. The searches for goods and for second-hand posts are also checked. row
 * climbs from a shown text to the list row that holds it, so a row's own buttons can be tapped.
 * The counts carry over between screens: the detail and the cart reflect what was added on the
 * category screen.
 */
package com.lanravan.buildeapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanravan.buildeapp.activity.SearchShopActivity;
import com.lanravan.buildeapp.activity.SearchTwoHandShopActivity;
import com.lanravan.buildeapp.activity.ShopCarActivity;
import com.lanravan.buildeapp.activity.ShopInforActivity;
import com.lanravan.buildeapp.activity.home.TwoHandListActivity;
import com.lanravan.buildeapp.activity.order.OrderSureActivity;
import com.lanravan.buildeapp.activity.publish.ShopPublishActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: goods by category with the cart badge, goods detail, the cart (select, delete, settle), searches. */
@Config(qualifiers = "w400dp-h3000dp")
public class J16GoodsCartTest extends AppTestCase {

    /** The list row that shows the text. */
    static View row(View root, String text) {
        // The text must lie inside a RecyclerView; the loop stops at the view whose parent is the
        // list, which is the row.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void goodsCartBadgeDetailAndCart() throws Exception {
        login("13900001601");
        J14StoresTest.inCity("330100");
        ShopPublishActivity shop = open(new Intent(RuntimeEnvironment.getApplication(), ShopPublishActivity.class)
                .putExtra("adsId", "1")); // as the publish tab opens the shop
        View root = shop.getWindow().getDecorView();
        TextView badge = shop.findViewById(R.id.shop_number);
        waitFor(() -> texts(shop).contains("东鹏抛釉砖 800x800") && texts(shop).contains("马可波罗仿古砖 600x600"));
        // The badge starts at 0 because this user's cart is empty.
        assertEquals("0", text(badge));
        row(root, "东鹏抛釉砖 800x800").findViewById(R.id.mAddShopImg).performClick();
        waitFor(() -> "1".equals(text(badge)));
        row(root, "东鹏抛釉砖 800x800").findViewById(R.id.mAddFL).performClick();
        row(root, "马可波罗仿古砖 600x600").findViewById(R.id.mAddShopImg).performClick();
        // Worked number: one tap gave 1, and two more additions make 3, two of the first good and
        // one of the second.
        waitFor(() -> "3".equals(text(badge)));

        click(root, "东鹏抛釉砖 800x800");
        ShopInforActivity info = open(nextStarted());
        waitFor(() -> texts(info).contains("品牌： 东鹏"));
        TextView count = info.findViewById(R.id.mCountTv);
        // The detail shows the first good's quantity in the cart, which is 2.
        assertEquals("2", text(count));
        info.findViewById(R.id.mDelImg).performClick();
        waitFor(() -> "1".equals(text(count)));
        // The badge on the shop screen follows the decrement made on the detail screen: 3 less 1
        // is 2.
        waitFor(() -> "2".equals(text(badge)));

        info.findViewById(R.id.car_ll).performClick();
        ShopCarActivity cart = open(nextStarted());
        waitFor(() -> texts(cart).contains("马可波罗仿古砖 600x600") && texts(cart).contains("东鹏抛釉砖 800x800"));
        cart.findViewById(R.id.mCaculateTv).performClick();
        // Settling with no good selected is refused with this toast.
        assertEquals("请选择商品", latestToast()); // the mistake: nothing selected
        Locale language = Locale.getDefault();
        // The finally block restores the default locale even if the click fails, so later tests
        // keep their own locale.
        Locale.setDefault(Locale.GERMANY); // a device language that writes decimals with a comma
        try {
            click(cart.getWindow().getDecorView(), "东鹏抛釉砖 800x800");
        } finally {
            Locale.setDefault(language);
        }
        // The total must still use a dot under a comma-decimal locale. It covers only the selected
        // first good, now at quantity 1.
        assertEquals("68.0", text(cart.findViewById(R.id.mTotlaMoney)));
        cart.findViewById(R.id.mCaculateTv).performClick();
        Intent settle = nextStarted();
        assertEquals(OrderSureActivity.class.getName(), settle.getComponent().getClassName());
        // Only the one selected good's cart id goes to the order screen.
        assertEquals(1, settle.getStringArrayListExtra("cartIds").size());

        // Edit mode shows the delete button; the dialog below asks for confirmation before the
        // delete.
        cart.findViewById(R.id.next_tv).performClick(); // edit, then delete the selected goods
        cart.findViewById(R.id.delect).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(cart).contains("东鹏抛釉砖"));
        // Deleting the selected good leaves the unselected one in the cart.
        assertTrue(texts(cart).contains("马可波罗仿古砖 600x600"));
    }

    @Test
    public void searchGoodsAndSecondHand() {
        J14StoresTest.inCity("330100");
        SearchShopActivity goods = open(SearchShopActivity.class);
        goods.findViewById(R.id.search).performClick();
        // An empty keyword is refused with this toast.
        assertEquals("请输入您要搜索的商品名称", latestToast());
        ((EditText) goods.findViewById(R.id.edit)).setText("马桶");
        goods.findViewById(R.id.search).performClick();
        waitFor(() -> texts(goods).contains("九牧虹吸式马桶") && texts(goods).contains("箭牌节水马桶"));

        TwoHandListActivity list = open(new Intent(RuntimeEnvironment.getApplication(), TwoHandListActivity.class)
                .putExtra("adsId", "95"));
        waitFor(() -> texts(list).contains("九成新电锤转让") && texts(list).contains("剩余瓷砖低价处理"));
        // The second-hand list, like the stores, shows only posts of the current region.
        assertFalse(texts(list).contains("切割机转让")); // another city's
        list.findViewById(R.id.next_tv).performClick();
        SearchTwoHandShopActivity search = open(nextStarted());
        ((EditText) search.findViewById(R.id.edit)).setText("瓷砖");
        search.findViewById(R.id.search).performClick();
        waitFor(() -> texts(search).contains("剩余瓷砖低价处理"));
        // The second-hand search matches only titles with the keyword.
        assertFalse(texts(search).contains("九成新电锤转让"));
    }
}
