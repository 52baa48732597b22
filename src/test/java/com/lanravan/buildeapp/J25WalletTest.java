/*
 * Robolectric tests of the wallet's bank card and money screens. addCard and withdraw run
 * multi-screen flows from a list or the wallet: pick a bank or a card from a list, fill the form
 * and submit. The card test adds two cards, edits one card's holder name with an empty-name check,
 * deletes the other and checks the server's bankCards rows. The withdrawal test checks the minimum
 * amount, the falling balance and a bill's detail. The top-up test checks that an unfinished
 * WeChat payment leaves an unpaid pay log and no change to the balance.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lanravan.buildeapp.activity.AddBankCardActivity;
import com.lanravan.buildeapp.activity.BankCardListActivity;
import com.lanravan.buildeapp.activity.MyBankCardList1Activity;
import com.lanravan.buildeapp.activity.MyBankCardListActivity;
import com.lanravan.buildeapp.activity.MyMoneyActivity;
import com.lanravan.buildeapp.activity.MyTixianActivity;
import com.lanravan.buildeapp.activity.MyTixianSuccessActivity;
import com.lanravan.buildeapp.activity.MyZhangDanListActivity;
import com.lanravan.buildeapp.activity.MyZhangDetActivity;
import com.lanravan.buildeapp.activity.SaveMoneyActivity;

import org.junit.Test;

import static com.lanravan.buildeapp.J23MineTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: bank cards added, edited and deleted; withdrawals to a chosen card and their bills; top-up by WeChat Pay. */
public class J25WalletTest extends AppTestCase {

    /**
     * Goes from the card list to the add screen, then the bank picker (bank row, then its next
     * button), then the holder name and card number. It waits for the add screen to finish, so the
     * next call starts from the list again.
     */
    private static void addCard(MyBankCardListActivity list, String name, String num, String bank) {
        list.address_add_re.performClick();
        AddBankCardActivity add = open(nextStarted());
        add.findViewById(R.id.select_ll).performClick();
        BankCardListActivity banks = open(nextStarted());
        waitText(banks, bank);
        clickRow(bank);
        banks.findViewById(R.id.next_tv).performClick();
        add.<EditText>findViewById(R.id.name).setText(name);
        add.<EditText>findViewById(R.id.bank_num).setText(num);
        add.findViewById(R.id.next_tv).performClick();
        waitFor(add::isFinishing);
    }

    @Test
    public void bankCardsAddedEditedAndDeleted() throws Exception {
        String uuid = login("13925000001").getUuid();
        MyMoneyActivity wallet = open(MyMoneyActivity.class);
        wallet.findViewById(R.id.mine_bankcard).performClick();
        MyBankCardListActivity list = open(nextStarted());
        addCard(list, "张三", "6225880012347890", "招商银行");
        addCard(list, "张三", "6217000011111234", "中国银行");
        // A fresh list is opened so that both new cards are loaded; each row shows the bank and
        // the card's last four digits, so 6225880012347890 appears as 招商银行(7890).
        list = open(new Intent(list, MyBankCardListActivity.class));
        waitText(list, "招商银行(7890)");
        waitText(list, "中国银行(1234)");
        clickRow("招商银行(7890)");
        AddBankCardActivity edit = open(nextStarted());
        // An emptied holder name is refused with a toast before anything is saved.
        edit.<EditText>findViewById(R.id.name).setText("");
        edit.findViewById(R.id.next_tv).performClick();
        assertEquals("请输入开户姓名", latestToast());
        edit.<EditText>findViewById(R.id.name).setText("张三丰");
        edit.findViewById(R.id.next_tv).performClick();
        waitForToast("保存成功");
        clickRow("中国银行(1234)");
        open(nextStarted()).findViewById(R.id.delect).performClick();
        waitForToast("删除成功");
        // One card remains for the user, and its bankName field holds the edited holder name, 张三丰.
        assertEquals(1, server.db.findAll("bankCards", "uuid", uuid).size());
        assertEquals("张三丰", server.db.find("bankCards", "uuid", uuid).getString("bankName"));
    }

    /**
     * Opens the withdrawal form, picks the 招商银行(7890) card from the card list and submits money;
     * the caller checks the result by toast, started activity or balance.
     */
    private static void withdraw(MyMoneyActivity wallet, String money) {
        wallet.findViewById(R.id.mine_tixian).performClick();
        MyTixianActivity t = open(nextStarted());
        t.findViewById(R.id.select_bankcard).performClick();
        MyBankCardList1Activity pick = open(nextStarted());
        waitText(pick, "招商银行(7890)");
        clickRow("招商银行(7890)");
        t.<EditText>findViewById(R.id.money).setText(money);
        t.findViewById(R.id.tixian_re).performClick();
    }

    @Test
    public void withdrawToChosenCardWritesBills() throws Exception {
        String token = login("13925000002").getToken();
        JSONObject row = account("13925000002", "500.00");
        // The card is added through the server API, not the UI; its last four digits, 7890, match
        // the row that withdraw picks.
        post("/api/users/actBankCard", token, "bankName", "张三", "bankCaed", "6225880012347890", "bankSort", "6", "bankId", "");
        MyMoneyActivity wallet = open(MyMoneyActivity.class);
        waitText(wallet, "500.00");
        withdraw(wallet, "50");
        // 50 is below the 100 minimum, so no money moves.
        waitForToast("提现金额不能低于100元");
        withdraw(wallet, "120");
        Intent done = nextStarted();
        assertEquals(MyTixianSuccessActivity.class.getName(), done.getComponent().getClassName());
        // 500.00 - 120 = 380.00, then 380.00 - 130 = 250.00, both on screen and in the server row.
        waitText(wallet, "380.00");
        withdraw(wallet, "130");
        waitText(wallet, "250.00");
        assertEquals("250.00", row.getString("money"));
        wallet.findViewById(R.id.next_tv).performClick();
        MyZhangDanListActivity bills = open(nextStarted());
        waitText(bills, "-130.00元");
        waitText(bills, "-120.00元");
        // The detail of the -120.00 bill shows the card and 380.00元, the balance after that
        // withdrawal.
        clickRow("-120.00元");
        MyZhangDetActivity det = open(nextStarted());
        assertTrue(texts(det).contains("招商银行(7890)") && texts(det).contains("380.00元"));
    }

    @Test
    public void topUpByWeChatPayStaysUnpaid() throws Exception {
        String uuid = login("13925000003").getUuid();
        SaveMoneyActivity save = open(SaveMoneyActivity.class);
        waitText(save, "(当前余额¥0.00)");
        // Paying with the preselected 500.00 amount goes to WeChat Pay, which doesn't complete
        // here; the server keeps an unpaid 500.00 log and the balance stays 0.00.
        save.findViewById(R.id.re_bottom).performClick();
        waitForToast("微信支付未完成");
        JSONObject log = server.db.find("payLogs", "uuid", uuid);
        assertEquals("0", log.getString("isPaid"));
        assertEquals("500.00", log.getString("orderAmount"));
        assertEquals("0.00", server.db.find("users", "uuid", uuid).getString("money"));
    }
}
