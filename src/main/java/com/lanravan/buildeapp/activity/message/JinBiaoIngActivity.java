/*
 * Lets the user enter an amount and submit a bid on an order. initData takes the order id from the
 * "orderId" extra, and typing into num mirrors the text into money. Tapping the rule image toggles
 * isSelect and its icon, and tapping the rule text opens a web page in BaseWebActivity. Tapping
 * jinbiao_re checks the order id, a non-blank amount and the flag, in that order, then calls
 * NetUtils.acttenderprice with the current city's region id. On success the activity posts a
 * refresh event, opens JinBiaoSuccessActivity and closes itself.
 */
package com.lanravan.buildeapp.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class JinBiaoIngActivity extends BaseActivity {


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
    @InjectView(R.id.bottom_text)
    TextView bottomText;
    @InjectView(R.id.jinbiao_re)
    RelativeLayout jinbiaoRe;
    @InjectView(R.id.rule_image)
    ImageView ruleImage;
    @InjectView(R.id.rule_text)
    TextView ruleText;
    @InjectView(R.id.num)
    EditText num;
    @InjectView(R.id.money)
    TextView money;
    private String orderId;
    /**
     * Starts as false each time the screen is created, so the rule must be ticked again before any
     * submit.
     */
    private boolean isSelect = false;

    @Override
    public int getRootViewId() {
        return R.layout.jinbiao_activity;
    }

    @Override
    public void setViews() {
        setTitleTv("我要抢单");
        setBottomViewVisity(0);
        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // money shows "0.00" for an empty field and otherwise the raw input unchanged. For
                // example, typing "12.5" shows "12.5"; nothing is formatted or checked for being a
                // number.
                if (TextUtils.isEmpty(editable)) {
                    money.setText("0.00");
                } else {
                    money.setText(editable + "");
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, (float) 0.2)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        // Read once here. It stays null when the extra is missing, and the submit branch handles
        // that case by showing a toast and finishing.
        orderId = getIntent().getStringExtra("orderId");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @OnClick({R.id.jinbiao_re, R.id.rule_image, R.id.rule_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rule_image:
                // Each tap flips the flag and swaps the background between the selected and
                // default icons, so two taps return to the starting state.
                isSelect = !isSelect;
                ruleImage.setBackgroundResource(isSelect ? R.mipmap.material_news_rules_selected : R.mipmap.material_news_rules_default);
                break;
            case R.id.rule_text:
                // The page address and title are passed as the "url" and "title" extras for
                // BaseWebActivity.
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url", "http://www.appserver.example/api/tool/h5/20");
                intent.putExtra("title", "抢单规则");
                startActivity(intent);
                break;
            case R.id.jinbiao_re:

                // A missing order id closes the screen. After that, a blank trimmed amount and
                // then an unticked rule each show a toast and return before any request is made.
                if (orderId != null && !TextUtils.isEmpty(orderId)) {
                    if (TextUtils.isEmpty(num.getText().toString().trim())) {
                        ToastUtil.showToast(getApplicationContext(), "请输入抢单金额");
                        return;
                    } else if (!isSelect) {
                        ToastUtil.showToast(getApplicationContext(), "请阅读抢单规则");
                        return;
                    }

                    // The amount is sent as trimmed text without being parsed.
                    // getCurrentCityInfo() must be non-null here, and String.class is the response
                    // type handed to the callback.
                    NetUtils.getInstance().acttenderprice(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), orderId, num.getText().toString().trim(), new NetCallBack() {
                        @Override
                        public void onSuccess(String result, String msg, ResultModel data) {
                            // The REFRESH_ZHAOBIAODET event lets any EventBus subscriber reload
                            // its data before this screen gives way to the success page.
                            EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_ZHAOBIAODET));
                            Intent intent = new Intent(getApplicationContext(), JinBiaoSuccessActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onFail(String result, String info, String msg) {
                            // result code "2": clear the saved user and go to login
                            if (TextUtils.equals("2", result)) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                                // The saved user is cleared before LoginActivity opens. Because
                                // finish is not called, this screen stays underneath.
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            } else {
                                // Any other failure only shows the returned message and leaves the
                                // form filled, so the user can submit again.
                                ToastUtil.showToast(getApplicationContext(), msg);
                            }
                        }
                    }, String.class);

                } else {
                    ToastUtil.showToast(getApplicationContext(), "订单不存在");
                    finish();
                }

                break;
        }
    }
}
