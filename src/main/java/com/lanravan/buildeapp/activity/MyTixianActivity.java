/*
 * Runs a withdrawal screen. On each resume it shows the balance and minimum amount passed in as
 * the "money" and "minRaply" intent extras, and it waits for an EventBuss.SELECT_BANKMONEY event
 * carrying the BankInfo of the chosen account. The three clickable views route through
 * onViewClicked: select_bankcard opens MyBankCardList1Activity, tixian fills the amount field with
 * the balance, and tixian_re calls Tixian. Tixian sends the request only when an account with a
 * bank ID is chosen and the amount parses to a non-zero number. On success it posts
 * EventBuss.SELECT_TIXIAN, finishes and opens MyTixianSuccessActivity.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.bean.BankInfo;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTixianActivity extends BaseActivity {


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
    @InjectView(R.id.image)
    SimpleDraweeView image;
    @InjectView(R.id.select_bankcard)
    RelativeLayout selectBankcard;
    @InjectView(R.id.money)
    EditText moneyText;
    @InjectView(R.id.tixian)
    TextView tixian;
    @InjectView(R.id.tixian_re)
    TextView tixianRe;
    @InjectView(R.id.banksort_name)
    TextView banksortName;
    @InjectView(R.id.textView6)
    TextView textView6;
    @InjectView(R.id.textView7)
    TextView textView7;
    /**
     * Balance string from the intent; null when the extra is absent, in which case the label shows
     * 0.00 and the tixian button empties the amount field.
     */
    private String money;
    private String minRaply;
    /**
     * Stays null until a SELECT_BANKMONEY event arrives, and Tixian refuses to send until it holds
     * a bank ID.
     */
    private BankInfo info;

    @Override
    public int getRootViewId() {
        return R.layout.tixian_my;
    }

    @Override
    public void setViews() {
        setTitleTv("提现");
        setNextTv("说明");
        // The 说明 button opens BaseWebActivity on a help page with a fixed title.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), BaseWebActivity.class);
                intent.putExtra("url", "http://www.app-host.example/api/tool/h5/26");
                intent.putExtra("title", "提现说明");
                startActivity(intent);
            }
        });
        // Paired with the unregister in onDestroy so the event handler stops receiving once the
        // screen is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 根据发出不同的event，处理不同的操作
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // Other event states are ignored. The card number is cut to its last four characters for
        // display: "123456789" (length 9) gives substring(5, 9) = "6789", while a number of 4
        // characters or fewer is shown whole.
        if (event.getState() == EventBuss.SELECT_BANKMONEY) {
            info = (BankInfo) event.getMessage();
            image.setVisibility(View.VISIBLE);
            image.setImageURI(info.getBankUrl());
            if (info.getBankNum().length() <= 4) {
                banksortName.setText(info.getBankSortName() + "(" + info.getBankNum() + ")");
            } else {
                String substring = info.getBankNum().substring(info.getBankNum().length() - 4, info.getBankNum().length());
                banksortName.setText(info.getBankSortName() + "(" + substring + ")");
            }
        }
    }

    private void loadDatas() {
        // Read on every resume, so the labels show the extras the activity was started with.
        money = getIntent().getStringExtra("money");
        minRaply = getIntent().getStringExtra("minRaply");
        textView6.setText("可提现余额 " + (money == null ? "0.00" : money) + "元");
        textView7.setText("最低提现金额 " + (minRaply == null ? "0.00" : minRaply) + "元");

        if (MyApplication.getInstance().isLogin()) {
            User user = MyApplication.getInstance().user;
        }
    }

    @Override
    public void initData() {

    }

    public void getData() {
        loadDatas();
    }

    /**
     * Reloads the labels each time the screen comes back, for example after returning from the
     * bank card list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; ButterKnife finds the views in the activity, so the
        // tixian_my layout must be in place by then.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.select_bankcard, R.id.tixian, R.id.tixian_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tixian_re:
                Tixian();
                break;
            case R.id.select_bankcard:
                Intent intent = new Intent(this, MyBankCardList1Activity.class);
                startActivity(intent);
                break;
            case R.id.tixian:
                // Puts the whole balance string into the amount field, ready for tixian_re to
                // submit.
                moneyText.setText(money);
                break;
        }
    }

    public void Tixian() {
        // The checks run in order: account first, then empty input, then a zero amount, and each
        // failure shows its own toast.
        if (info != null && info.getBankID() != null) {
            String textMoney = moneyText.getText().toString().trim();
            if (!TextUtils.isEmpty(textMoney)) {
                double amount;
                try {
                    // Parsing only decides whether to send; the trimmed text, not the parsed
                    // double, is what goes to actAccountraply. For example, "0.00" parses to 0 and
                    // is refused, while "50" is sent as "50".
                    amount = Double.parseDouble(textMoney);
                } catch (NumberFormatException e) {
                    // input such as "." is treated like an empty amount
                    amount = 0;
                }
                if (amount != 0) {
                    NetUtils.getInstance().actAccountraply(info.getBankID(), textMoney, new NetCallBack() {
                        @Override
                        public void onSuccess(String code, String msg, ResultModel model) {
                            // Posted before finish so subscribers hear of the successful
                            // withdrawal.
                            EventBus.getDefault().post(new EventBuss(EventBuss.SELECT_TIXIAN));
                            finish();
                            Intent intent = new Intent(MyTixianActivity.this, MyTixianSuccessActivity.class);
                            intent.putExtra("title", "提现");
                            startActivity(intent);
                        }

                        @Override
                        public void onFail(String code, String info, String msg) {
                            // Code "2" clears the saved user and opens LoginActivity; the toast
                            // shows in both branches.
                            if (TextUtils.equals("2", code)) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                                //判断登录过期
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            } else {
                                ToastUtil.showToast(getApplicationContext(), msg);
                            }
                        }
                    }, String.class);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "请输入提现金额");
                }
            } else {
                ToastUtil.showToast(getApplicationContext(), "请输入提现金额");
            }
        } else {
            ToastUtil.showToast(getApplication(), "请选择提现账户");
        }
    }

}
