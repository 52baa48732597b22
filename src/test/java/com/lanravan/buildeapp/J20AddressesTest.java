/*
 * Exercises the consignee address screens reached from the order confirmation screen: list, add
 * (with map place search), set default, rename, delete, the older edit screen, and choosing an
 * address back into the order. Every change is checked against the server's consignees table,
 * found by phone number. The address list stays open for the whole test and its text is polled
 * after each sub-screen saves. Choosing a row closes the list and fills the order screen.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanravan.buildeapp.activity.AddAddressActivity;
import com.lanravan.buildeapp.activity.AddAddressLocationActivity;
import com.lanravan.buildeapp.activity.AddressListActivity;
import com.lanravan.buildeapp.activity.LoactionActivity;
import com.lanravan.buildeapp.activity.order.OrderSureActivity;
import com.lanravan.buildeapp.bean.AddrList;
import com.lanravan.buildeapp.bean.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.lanravan.buildeapp.J17OrderPayTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J20: the addresses of the order screen - add (a malformed phone refused), default, edit (also on the older screen), delete, choose. */
public class J20AddressesTest extends AppTestCase {

    /** Opens the edit screen of the address row showing this name. */
    private static AddAddressLocationActivity edit(AddressListActivity list, String name) {
        // Walks up from the text view to the first ancestor that holds an addrEdit button, which
        // is that row's own edit button.
        View row = find(list.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.addrEdit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.addrEdit).performClick();
        return open(nextStarted());
    }

    @Test
    public void addMakeDefaultEditDeleteAndChoose() throws Exception {
        User u = buyer("13620010001");
        OrderSureActivity sure = open(new Intent(RuntimeEnvironment.getApplication(), OrderSureActivity.class)
                .putStringArrayListExtra("cartIds", cartIds(u)));
        waitFor(() -> texts(sure).contains("张三"));
        sure.findViewById(R.id.mHaveAddrLL).performClick();
        AddressListActivity list = open(nextStarted());
        // The list is given window focus by hand before the test waits for its rows.
        list.onWindowFocusChanged(true);
        waitFor(() -> texts(list).contains("张三"));

        list.findViewById(R.id.address_add_re).performClick();
        AddAddressLocationActivity add = open(nextStarted());
        ((EditText) add.findViewById(R.id.addressName)).setText("王五");
        ((EditText) add.findViewById(R.id.addressphone)).setText("1362001");
        // The 7-digit phone is refused with a toast before any save.
        add.findViewById(R.id.next_tv).performClick();
        assertEquals("请先输入正确的收货人手机号...", latestToast());
        ((EditText) add.findViewById(R.id.addressphone)).setText("13620010009");
        add.findViewById(R.id.map_re).performClick();
        LoactionActivity place = open(nextStarted());
        ((EditText) place.findViewById(R.id.mSearchEt)).setText("杭州大厦");
        ListView found = place.findViewById(R.id.search_listview);
        // The place search fills its list asynchronously; the first result is chosen and its name
        // shows on the add screen.
        waitFor(() -> found.getAdapter() != null && found.getCount() > 0);
        found.performItemClick(null, 0, 0);
        waitFor(() -> texts(add).contains("杭州大厦"));
        ((EditText) add.findViewById(R.id.addresscity)).setText("8楼");
        add.findViewById(R.id.addressDefault).performClick();
        add.findViewById(R.id.next_tv).performClick();
        waitFor(() -> texts(list).contains("王五") && texts(list).contains("张三"));
        // Saving the new address as default clears the default on the old one, so only one row has
        // isDefault "1".
        assertEquals("1", row("consignees", "phone", "13620010009").getString("isDefault"));
        assertEquals("0", row("consignees", "phone", "13620010001").getString("isDefault"));

        AddAddressLocationActivity rename = edit(list, "张三");
        ((EditText) rename.findViewById(R.id.addressName)).setText("张三丰");
        rename.findViewById(R.id.next_tv).performClick();
        waitFor(() -> texts(list).contains("张三丰"));
        // Deleting is done from the edit screen; the server row for the old phone is then gone.
        edit(list, "张三丰").findViewById(R.id.delect_text).performClick();
        waitFor(() -> !texts(list).contains("张三丰"));
        assertNull(row("consignees", "phone", "13620010001"));

        // the older edit screen, started with the address to edit
        AddrList wang = JSON.parseArray(post("/api/flow/consignee", u.getToken(), "page", "1"), AddrList.class).get(0);
        AddAddressActivity old = open(new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("address", wang));
        ((EditText) old.findViewById(R.id.addresscity)).setText("9楼");
        old.findViewById(R.id.next_tv).performClick();
        waitFor(() -> "9楼".equals(row("consignees", "phone", "13620010009").getString("address")));

        click(list.getWindow().getDecorView(), "王五");
        waitFor(list::isFinishing);
        assertFalse(texts(sure).contains("张三"));
        // Choosing 王五 closes the list and replaces the order screen's address with that phone.
        assertEquals("13620010009", ((android.widget.TextView) sure.findViewById(R.id.mAddrPhone)).getText().toString());
    }
}
