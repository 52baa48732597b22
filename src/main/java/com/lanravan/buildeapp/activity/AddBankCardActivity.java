/*
 * Lets the user enter or edit a bank card: holder name, card number and a bank type chosen on
 * BankCardListActivity. When the launching Intent carries a BankInfo under "bankInfo", initData
 * prefills the fields, builds a BankSortInfo from it and shows the delete action; otherwise delete
 * is hidden. A chosen bank type comes back through an EventBus event handled on the main thread,
 * which replaces info. saveData sends the fields plus IDs taken from bankInfo and info to
 * NetUtils.addBankCard, and the screen closes on success. Registration in setViews is paired with
 * unregistration in onDestroy.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.BankInfo;
import com.lanravan.buildeapp.bean.BankSortInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBankCardActivity extends BaseActivity {

    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.name)
    EditText name;
    @InjectView(R.id.bank_num)
    EditText bankNum;
    @InjectView(R.id.bank_name)
    TextView bankName;
    @InjectView(R.id.select_ll)
    LinearLayout selectLl;
    @InjectView(R.id.delect)
    TextView delect;
    /**
     * Set only when editing an existing card; it supplies bankID for saving and for deletion.
     */
    private BankInfo bankInfo;
    /**
     * The currently selected bank type, seeded from bankInfo in initData and replaced by each
     * SELECT_BANK event.
     */
    private BankSortInfo info;


    @Override
    public int getRootViewId() {
        return R.layout.activity_addbank;
    }

    @Override
    public void setViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registering here means this instance receives SELECT_BANK events until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        setNextTv("保存");
        setBottomViewVisity(View.VISIBLE);
        getNextTv().setTextColor(getResources().getColor(R.color.app_color));

        setTitleTv("新增银行卡");

        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveData();
            }
        });

    }

    /**
     * Priority 100 puts this subscriber ahead of lower-priority subscribers of the same event
     * type. Only SELECT_BANK events are acted on, and their message must be a BankSortInfo or the
     * cast throws.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.SELECT_BANK) {
            info = (BankSortInfo) event.getMessage();
            bankName.setText(info.getTitle());
            // The text colour depends on whether the shown title equals the fixed string compared
            // here; initData runs the same check.
            if (TextUtils.equals(bankName.getText().toString().trim(), "请选择")) {
                bankName.setTextColor(getResources().getColor(R.color.tab_main_text_1));
            } else {
                bankName.setTextColor(getResources().getColor(R.color.text2));
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }

    private void saveData() {
        String accountName = name.getText().toString().trim();
        String cardNum = bankNum.getText().toString().trim();
        String bankSortName = bankName.getText().toString().trim();

        // Both IDs start empty and reach the request as empty strings when nothing fills them.
        String bankID = "";
        String bankSortId = "";
        // Validation stops at the first empty field, shows a toast and sends nothing.
        if (TextUtils.isEmpty(accountName)) {
            ToastUtil.showToast(getApplicationContext(), "请输入开户姓名");

        } else if (TextUtils.isEmpty(cardNum)) {
            ToastUtil.showToast(getApplicationContext(), "请输入银行卡号");

        } else if (TextUtils.isEmpty(bankSortName)) {
            ToastUtil.showToast(getApplicationContext(), "请选择开户银行类型");

        } else {
            // An existing card contributes both IDs, but only when its bankID is non-empty.
            if (bankInfo != null) {
                if (!TextUtils.isEmpty(bankInfo.getBankID())) {
                    bankID = bankInfo.getBankID();
                    bankSortId = bankInfo.getAdsId();
                }
            }

            // info takes precedence for the bank type ID, so picking a new type while editing
            // overrides the stored one.
            if (info != null) {
                bankSortId = info.getAdsId();
            }

            NetUtils.getInstance().addBankCard(accountName, cardNum, bankSortId, bankID, bankSortName, new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    // On success the screen closes and returns to the caller; on failure it stays
                    // open and shows the server message.
                    finish();
                }

                @Override
                public void onFail(String result, String info, String msg) {
                    ToastUtil.showToast(getApplicationContext(), msg);

                }
            }, String.class);
        }


    }


    @Override
    public void initData() {
        if (getIntent().getSerializableExtra("bankInfo") != null) {
            bankInfo = (BankInfo) getIntent().getSerializableExtra("bankInfo");
            name.setText(bankInfo.getBankName());
            bankNum.setText(bankInfo.getBankNum());
            bankName.setText(bankInfo.getBankSortName());
            if (TextUtils.equals(bankName.getText().toString().trim(), "请选择")) {
                bankName.setTextColor(getResources().getColor(R.color.tab_main_text_1));
            } else {
                bankName.setTextColor(getResources().getColor(R.color.text2));
            }

            // info is rebuilt from the card so that opening the bank list passes along the current
            // selection, and so that saveData finds an adsId even without a new pick.
            info = new BankSortInfo();
            info.setSelect(true);
            info.setAdsId(bankInfo.getAdsId());
            info.setSimg(bankInfo.getBankUrl());
            info.setTitle(bankInfo.getBankSortName());
            delect.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the delete text's space in the layout.
            delect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定控件
        ButterKnife.inject(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setViews; without it EventBus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.select_ll, R.id.delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_ll:
                Intent intent = new Intent(this, BankCardListActivity.class);
                // The current selection is forwarded under the same "bankInfo" key, but here it
                // holds a BankSortInfo rather than a BankInfo.
                if (info != null) {
                    intent.putExtra("bankInfo", info);
                }
                startActivity(intent);
                break;
            case R.id.delect:
                delectBank();
                break;
        }
    }

    private void delectBank() {
        // Without an existing card there is no ID to delete, so only a toast is shown.
        if (bankInfo == null) {
            ToastUtil.showToast(getApplicationContext(), "无法删除");

        } else {
            NetUtils.getInstance().delectBank(bankInfo.getBankID(), new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    finish();
                }

                @Override
                public void onFail(String result, String info, String msg) {
                    ToastUtil.showToast(getApplicationContext(), msg);

                }
            }, String.class);
        }
    }
}
