/*
 * Shows the pay screen for an order passed in through the Intent, lets the user pick one of two
 * pay rows and a coupon, then submits the payment. initData fills the price labels from the
 * ZhongBiaoInfo extra. Tapping the coupon row opens UseYouHuiCardActivity, and the chosen list
 * comes back as an EventBus event that recomputes the discounted amount. Tapping the bottom bar
 * either pays at once or, when payType is 3, first opens a six-digit password popup whose keyboard
 * calls back into this activity; only after the server accepts the password does pay() run. On
 * success pay() opens PaySuccessActivity or hands the result to WXPayHelper, then finishes.
 */
package com.lanravan.buildeapp.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.ChangePasswordActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.UseYouHuiCardActivity;
import com.lanravan.buildeapp.adapter.MyBaoListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.PayInfo;
import com.lanravan.buildeapp.bean.ZhongBiaoInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.CommonPopupWindow;
import com.lanravan.buildeapp.views.PasswordKeyboardView;
import com.lanravan.buildeapp.wxpay.WXPayHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SureOrderActivity extends BaseActivity implements PasswordKeyboardView.IOnKeyboardListener {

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
    @InjectView(R.id.image1)
    ImageView image1;
    @InjectView(R.id.mWxPayRv)
    RelativeLayout mWxPayRv;
    @InjectView(R.id.image2)
    ImageView image2;
    @InjectView(R.id.aLiPayRv)
    RelativeLayout aLiPayRv;
    @InjectView(R.id.pay_money)
    TextView payMoney;
    @InjectView(R.id.re_bottom)
    RelativeLayout reBottom;
    @InjectView(R.id.mLL)
    RelativeLayout mLL;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.youhui_re)
    RelativeLayout youhuiRe;
    @InjectView(R.id.finalMoney)
    TextView finalMoney;
    @InjectView(R.id.youhui_price)
    TextView youhuiPrice;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.yuyue)
    TextView yuyue;
    @InjectView(R.id.yue_text)
    TextView yueText;
    /**
     * Holds 30dp converted to pixels; it is computed in setViews.
     */
    private int space = 0;
    /**
     * Set to 1 by the mWxPayRv row and to 3 by the aLiPayRv row. It is sent to the server as text
     * and decides whether the password popup appears and which success path pay() takes.
     */
    private int payType = 1;
    private PasswordKeyboardView passwordkeyboardview;
    /**
     * Digits typed so far, from 0 to 6 characters. The popup's dismiss listener resets it to
     * empty.
     */
    private String pass = "";
    /**
     * The six digit cells of the popup currently shown, rebuilt with every new popup. Cell i
     * becomes visible once i+1 digits are entered.
     */
    private TextView[] imageViews;
    private CommonPopupWindow commonPopupWindow;
    /**
     * Coupon list from the order info. It is replaced by the list returned through EventBus, and
     * pay() reads its selection flags.
     */
    private List<ZhongBiaoInfo.BonusBean> bonus;
    private MyBaoListAdapter myBaoListAdapter;
    private ZhongBiaoInfo info;


    @Override
    public int getRootViewId() {
        return R.layout.sure_order_activity;
    }

    @Override
    public void setViews() {
        // Registered here and unregistered in onDestroy. Without this, the coupon selection event
        // would not reach onDataSynEvent.
        EventBus.getDefault().register(this);
        space = DpToPxUtils.dp2px(getApplicationContext(), 30);
        setTitleTv("支付订单");
        setBottomViewVisity(View.VISIBLE);
        // Keeps the soft keyboard hidden, since the password is typed on the popup's own
        // PasswordKeyboardView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        info = (ZhongBiaoInfo) getIntent().getSerializableExtra("ZhongBiaoInfo");
        bonus = info.getBonus();
        if (info != null) {
            // price and finalMoney both start at the full order price, which is a decimal string.
            // finalMoney changes only when a coupon is applied.
            price.setText(info.getOrder().getPrices());
            finalMoney.setText(info.getOrder().getPrices());
            yueText.setText("(当前余额¥" + info.getUser().getMoney() + ")");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated SureOrderActivity$$ViewInjector, which fills the @InjectView fields
        // and routes the four clickable containers to onViewClicked.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses an open popup before the activity is destroyed, so the popup window does not
        // outlive it.
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            commonPopupWindow.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.mWxPayRv, R.id.re_bottom, R.id.aLiPayRv, R.id.youhui_re})
    public void onViewClicked(View view) {
        // The two pay rows only swap the selected and default icons and set payType. Nothing is
        // sent until re_bottom is tapped.
        switch (view.getId()) {
            case R.id.mWxPayRv:
                image1.setImageResource(R.mipmap.material_release_pay_selected);
                image2.setImageResource(R.mipmap.material_release_pay_default);
                payType = 1;
                break;
            case R.id.re_bottom:
                payToMoney();
                break;
            case R.id.aLiPayRv:
                payType = 3;
                image1.setImageResource(R.mipmap.material_release_pay_default);
                image2.setImageResource(R.mipmap.material_release_pay_selected);
                break;
            case R.id.youhui_re:
                Intent intent = new Intent(getApplicationContext(), UseYouHuiCardActivity.class);
                // The cast to ArrayList lets the list go as a Serializable extra.
                intent.putExtra("youhuiCard", (ArrayList) bonus);
                startActivity(intent);
                break;
        }
    }

    /**
     * 方法名：onDataSynEvent
     * 功 能：接收返回与推送的数据.
     * 参 数：@param event
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // Only SELECT_YOUHUICARD events are handled. Both labels are first reset to the
        // undiscounted price, so a list with nothing selected restores the full amount.
        if (event.getState() == EventBuss.SELECT_YOUHUICARD) {
            bonus = (List<ZhongBiaoInfo.BonusBean>) event.getMessage();
            youhuiPrice.setText("");
            finalMoney.setText(info.getOrder().getPrices());
            // Each selected coupon whose minimum amount is at most the order price overwrites the
            // labels, so with several selected the last eligible one wins. An ineligible coupon
            // has its flag cleared, which pay() later sees. Example: price "100", min "50", num
            // "20" gives "- ￥20" and "80.0", printed by plain string concatenation. A num of "120"
            // gives v = -20, which shows as "0.00".
            for (int i = 0; i < bonus.size(); i++) {
                if (bonus.get(i).isSelect()) {
                    if (Double.parseDouble(bonus.get(i).getMinAmount()) <= Double.parseDouble(info.getOrder().getPrices())) {
                        youhuiPrice.setText("- ￥" + bonus.get(i).getCouponNum());
                        double v = Double.parseDouble(info.getOrder().getPrices()) - Double.parseDouble(bonus.get(i).getCouponNum());
                        if (v < 0) {
                            finalMoney.setText("0.00");
                        } else {
                            finalMoney.setText("" + v);
                        }
                    } else {
                        bonus.get(i).setSelect(false);
                        ToastUtil.showToast(getApplicationContext(), "该优惠券没达到最低消费金额");
                    }
                }
            }
        }
    }


    /**
     * 保留2位小数
     */
    private double delectpoint(double all_price) {
        // Locale.US fixes '.' as the decimal separator so parseDouble can read the result.
        // Example: 3.14159 formats as "3.14", and 0.5 as ".50", which parses back to 0.5.
        DecimalFormat df = new DecimalFormat("##########.00", new DecimalFormatSymbols(Locale.US));
        String format = df.format(all_price);
        return Double.parseDouble(format);
    }

    private void setTextValue(String str) {
        // Called after every insert with the whole entered string. It reveals cell len-1, and at
        // exactly six digits with a logged-in user it checks the password on the server. When not
        // logged in, nothing further happens and the popup stays open.
        int len = str.length();
        if (len <= 6) {
            imageViews[len - 1].setVisibility(View.VISIBLE);
            if (len == 6 && MyApplication.getInstance().isLogin()) {
                NetUtils.getInstance().checkPwd(str, new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // Dismissing first fires the dismiss listener, which clears pass. pay()
                        // then submits the order with payType 3.
                        commonPopupWindow.dismiss();
                        pay();
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // Result "2" clears the stored user and opens LoginActivity. Any other
                        // failure only shows a toast, leaving six digits entered, so further key
                        // presses are ignored until digits are deleted.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else {
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }
                    }
                }, String.class);
            }
        }
    }

    private void payToMoney() {
        // Only payType 3 requires the password popup; any other value pays immediately.
        if (payType == 3) {
            showPwdWindow();
        } else {
            pay();
        }
    }

    private void pay() {
        String bonusId = "";
        // bonusId ends as the id of the last selected coupon, or an empty string when none is
        // selected.
        for (int i = 0; i < bonus.size(); i++) {
            if (bonus.get(i).isSelect()) {
                String couponNum = bonus.get(i).getCouponNum();
                bonusId = bonus.get(i).getBonusId();
            }
        }
        NetUtils.getInstance().payLogOrder(info.getOrder().getTenderId() + "", payType + "", info.getOrder().getOrderId() + "", bonusId, info.getOrder().getOrderSn(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // This local is the PayInfo from the response and hides the ZhongBiaoInfo field
                // inside onSuccess. A null model does nothing, and the activity stays open.
                PayInfo info = (PayInfo) model.getModel();
                if (info != null) {
                    if (payType == 3) {//余额支付
                        startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class));
                        finish();
                    } else {//微信支付
                        // Hands the PayInfo to WXPayHelper and finishes at once, without waiting
                        // for the payment outcome.
                        WXPayHelper.getInstance(SureOrderActivity.this, null).directPay(info);
                        finish();
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));

                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, PayInfo.class);
    }

    /**
     * 输入支付密码弹窗
     */
    private void showPwdWindow() {
        // A new popup is built on each call, and imageViews and passwordkeyboardview are
        // re-pointed at its views.
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_pwd_pay)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.Animation_Bottom)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                        FrameLayout cancelFL = (FrameLayout) view.findViewById(R.id.cancelFL);
                        passwordkeyboardview = (PasswordKeyboardView) view.findViewById(R.id.passwordkeyboardview);
                        TextView img1 = (TextView) view.findViewById(R.id.img1);
                        TextView img2 = (TextView) view.findViewById(R.id.img2);
                        TextView img3 = (TextView) view.findViewById(R.id.img3);
                        TextView img4 = (TextView) view.findViewById(R.id.img4);
                        TextView img5 = (TextView) view.findViewById(R.id.img5);
                        TextView img6 = (TextView) view.findViewById(R.id.img6);
                        imageViews = new TextView[]{img1, img2, img3, img4, img5, img6};
                        // Key presses on the popup keyboard arrive at onInsertKeyEvent and
                        // onDeleteKeyEvent of this activity.
                        passwordkeyboardview.setIOnKeyboardListener(SureOrderActivity.this);
                        cancelFL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        final TextView changePassword = (TextView) view.findViewById(R.id.changePassword);
                        final TextView setPassword = (TextView) view.findViewById(R.id.setPassword);
                        // Both links open ChangePasswordActivity and leave the popup showing.
                        setPassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(SureOrderActivity.this, ChangePasswordActivity.class));
                            }
                        });
                        changePassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(SureOrderActivity.this, ChangePasswordActivity.class));
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        //弹窗位置设置
        commonPopupWindow.showAtLocation(mLL, Gravity.BOTTOM, 0, 0);
        // Set after showing, so it covers every dismissal (cancel, outside touch, successful
        // check). Each one clears pass, so the next popup starts empty.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pass = "";
            }
        });
    }

    @Override
    public void onInsertKeyEvent(String text) {
        // Input is capped at six characters; extra presses are ignored. trim drops any whitespace
        // in the key text.
        if (pass.length() < 6) {
            pass = pass + text.toString().trim();
            setTextValue(pass.toString());
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // Delete on empty input is ignored. After removing one digit, the new length is the index
        // of the cell to hide. Example: "123" becomes "12", len is 2, and imageViews[2], the third
        // cell, is hidden.
        if (pass.length() >= 1) {
            pass = pass.substring(0, pass.length() - 1);
            int len = pass.length();
            imageViews[len].setVisibility(View.INVISIBLE);
        }
    }

}
