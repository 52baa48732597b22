/*
 * Screen for topping up a balance: it loads the current balance and a list of amount options, lets
 * the user pick one option and one of two payment routes, and submits the payment. initData fills
 * info and bonds, the grid adapter shows bonds, and item clicks keep one option selected. Tapping
 * re_bottom calls payMoney: with payType 3 a six-digit password popup opens first, the keyboard
 * callbacks grow pass, and once checkPwd succeeds pay() runs; with payType 1 pay() runs at once.
 * pay() sends the selected option's id and price, then either opens PaySuccessActivity or hands
 * the returned PayInfo to WXPayHelper.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.lanravan.buildeapp.activity.order.PaySuccessActivity;
import com.lanravan.buildeapp.adapter.MyTGMoneyListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.MyTGMoneyInfo;
import com.lanravan.buildeapp.bean.PayInfo;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.CommonPopupWindow;
import com.lanravan.buildeapp.views.PasswordKeyboardView;
import com.lanravan.buildeapp.wxpay.WXPayHelper;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

/**
 * Also serves as the keyboard listener for the password popup, so key presses arrive in
 * onInsertKeyEvent and onDeleteKeyEvent.
 */
public class SaveTGMoneyActivity extends BaseActivity implements PasswordKeyboardView.IOnKeyboardListener {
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
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.image1)
    ImageView image1;
    @InjectView(R.id.mWxPayRv)
    RelativeLayout mWxPayRv;
    @InjectView(R.id.yue)
    TextView yue;
    @InjectView(R.id.image2)
    ImageView image2;
    @InjectView(R.id.aLiPayRv)
    RelativeLayout aLiPayRv;
    @InjectView(R.id.rule)
    TextView rule;
    @InjectView(R.id.pay_money)
    TextView payMoney;
    @InjectView(R.id.re_bottom)
    RelativeLayout reBottom;
    @InjectView(R.id.re_ll)
    RelativeLayout reLl;
    /**
     * Backs the option grid; it is created empty in initRecylcer and filled once the wallet
     * request returns.
     */
    private MyTGMoneyListAdapter myBaoListAdapter;
    /**
     * Horizontal gap in pixels on each side of every grid item; it is 0 until setViews converts
     * 20dp.
     */
    private int space = 0;
    /**
     * Amount options from the server; null until initData succeeds. Their select flags decide
     * which option pay() charges.
     */
    private List<MyTGMoneyInfo.RecomBean> bonds;
    private MyTGMoneyInfo info;
    /**
     * 1 after tapping mWxPayRv, which is also the default, and 3 after tapping aLiPayRv. The value
     * 3 routes payment through the password popup, and the number is sent to the server as text.
     */
    private int payType = 1;
    //输入密码
    private PasswordKeyboardView passwordkeyboardview;
    /**
     * Digits typed so far, at most six; reset to empty whenever the popup is dismissed.
     */
    private String pass = "";
    /**
     * The popup's six digit indicators; digit n of pass shows as imageViews[n-1]. They are
     * assigned only when the popup builds its view, so the key callbacks depend on showPwdWindow
     * having run.
     */
    private TextView[] imageViews;
    private CommonPopupWindow commonPopupWindow;

    @Override
    public int getRootViewId() {
        return R.layout.savemoneyactivity;
    }

    @Override
    public void setViews() {
        // 20dp in pixels, read by the grid decoration for the left and right item offsets.
        space = DpToPxUtils.dp2px(getApplicationContext(), 20);

        setTitleTv("充值");
        initRecylcer();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.money_color).statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设置不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Shows the options in a four-column vertical staggered grid. The adapter starts with null
     * data, and initData appends the list later.
     */
    private void initRecylcer() {
        myBaoListAdapter = new MyTGMoneyListAdapter(this, null);
        recyclerview.setAdapter(myBaoListAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets space on both sides, so neighbouring items end up 2 × space
                // apart, for example 40dp when space is 20dp.
                outRect.left = space;
                outRect.right = space;
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                }
            }
        });
        myBaoListAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Marks only the tapped position as selected and clears every other flag, so pay()
                // finds at most one selected option. For example, tapping position 2 of four
                // options sets the flags to false, false, true, false.
                for (int i = 0; i < bonds.size(); i++) {
                    if (position == i) {
                        bonds.get(i).setSelect(true);
                    } else {
                        bonds.get(i).setSelect(false);
                    }
                }
                // Hands the updated list back to the adapter so the new selection is drawn.
                myBaoListAdapter.appendAll(bonds);
            }
        });

    }

    @Override
    public void initData() {
        NetUtils.getInstance().getMyTGWallet(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                info = (MyTGMoneyInfo) model.getModel();
                if (info != null) {
                    bonds = info.getRecom();
                    // The balance label shows the reply's money value in brackets.
                    yue.setText("(当前余额 ¥ " + info.getMoney() + ")");
                    if (bonds != null) {
                        if (bonds.size() > 0) {
                            // Preselects the first option, so pay() has an amount even if the user
                            // never taps the grid.
                            bonds.get(0).setSelect(true);
                            myBaoListAdapter.append(bonds);
                        }
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // A result of "2" clears the saved user and opens LoginActivity; any other failure
                // only shows the message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, MyTGMoneyInfo.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the @OnClick handler through the generated injector.
        // The layout's views must exist by this point, because every lookup is required.
        ButterKnife.inject(this);
    }


    /**
     * Shared handler for the four clickable views. The two payment rows swap the selected and
     * default icons and set payType.
     */
    @OnClick({R.id.mWxPayRv, R.id.aLiPayRv, R.id.re_bottom, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mWxPayRv:
                image1.setImageResource(R.mipmap.material_release_pay_selected);
                image2.setImageResource(R.mipmap.material_release_pay_default);
                payType = 1;
                break;
            case R.id.aLiPayRv:
                payType = 3;
                image1.setImageResource(R.mipmap.material_release_pay_default);
                image2.setImageResource(R.mipmap.material_release_pay_selected);
                break;
            case R.id.re_bottom:
                payMoney();
                break;
            // Ignored until info has loaded, because the agreement page URL comes from it.
            case R.id.rule:
                if (info == null) {
                    break;
                }
                Intent intent = new Intent(SaveTGMoneyActivity.this, BaseWebActivity.class);
                intent.putExtra("title", "用户缴费服务协议");
                intent.putExtra("url", info.getAdsUrl());
                startActivity(intent);
                break;

        }
    }

    /**
     * payType 3 needs the password first, and pay() then runs from the checkPwd success callback;
     * any other value pays immediately.
     */
    private void payMoney() {
        if (payType == 3) {
            showPwdWindow();
        } else {
            pay();
        }
    }

    /**
     * Takes the id and price of the selected option and posts them with payType. If there is no
     * list, no selection, or an empty id or price, it only shows a toast.
     */
    private void pay() {
        String orderAmount = "";
        String orderId = "";
        // The null check on bonds sits in the loop condition, so an unloaded list leaves both
        // strings empty.
        for (int i = 0; bonds != null && i < bonds.size(); i++) {
            if (bonds.get(i).isSelect()) {
                orderAmount = bonds.get(i).getPrice();
                orderId = bonds.get(i).getRecomId();
            }
        }
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderAmount)) {
            NetUtils.getInstance().payLOG("", payType + "", orderId, "1", orderAmount, "", new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    // This local info shadows the wallet field; it holds the payment reply.
                    PayInfo info = (PayInfo) model.getModel();
                    if (info != null) {
                        // For payType 3, success goes straight to PaySuccessActivity; otherwise
                        // the reply is passed to WXPayHelper.directPay. Both paths finish this
                        // screen.
                        if (payType == 3) {
                            startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class));
                            finish();
                        } else {
                            WXPayHelper.getInstance(SaveTGMoneyActivity.this, null).directPay(info);
                            finish();
                        }

                    }
                }

                @Override
                public void onFail(String result, String info, String msg) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }, PayInfo.class);
        } else {
            ToastUtil.showToast(getApplicationContext(), "请选择推广费金额");
        }
    }

    /**
     * 显示输入密码弹框
     */
    private void showPwdWindow() {

        //1.构造一个PopupWindow, 布局是pop_pwd_pay, 宽和高分别是matchParent和wrapContent
        commonPopupWindow = new CommonPopupWindow
                .Builder(this)
                .setView(R.layout.pop_pwd_pay)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.Animation_Bottom)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(final PopupWindow popupWindow, View view, int layoutResId) {
                        FrameLayout cancelFL = (FrameLayout) view.findViewById(R.id.cancelFL);

                        passwordkeyboardview = (PasswordKeyboardView) view.findViewById(R.id.passwordkeyboardview);
                        TextView img1 = (TextView) view.findViewById(R.id.img1);
                        TextView img2 = (TextView) view.findViewById(R.id.img2);
                        TextView img3 = (TextView) view.findViewById(R.id.img3);
                        TextView img4 = (TextView) view.findViewById(R.id.img4);
                        TextView img5 = (TextView) view.findViewById(R.id.img5);
                        TextView img6 = (TextView) view.findViewById(R.id.img6);
                        imageViews = new TextView[]{img1, img2, img3, img4, img5, img6};
                        passwordkeyboardview.setIOnKeyboardListener(SaveTGMoneyActivity.this);


                        // Cancel only dismisses the popup; the dismiss listener then clears pass.
                        cancelFL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });

                        TextView changePassword = (TextView) view.findViewById(R.id.changePassword);
                        TextView setPassword = (TextView) view.findViewById(R.id.setPassword);

                        // Both links open ChangePasswordActivity.
                        setPassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(SaveTGMoneyActivity.this, ChangePasswordActivity.class));
                            }
                        });

                        changePassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(SaveTGMoneyActivity.this, ChangePasswordActivity.class));
                            }
                        });

                    }
                })
                .setOutsideTouchable(true)
                .create();
        //2.弹出popupwindow
        commonPopupWindow.showAtLocation(reLl, Gravity.BOTTOM, 0, 0);
        // PopupWindow消失监听方法
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the typed digits so the next password entry starts from zero.
                pass = "";
            }
        });
    }

    @Override
    public void onInsertKeyEvent(String text) {
        if (pass.length() < 6 && !TextUtils.isEmpty(text.trim())) {
            pass = pass + text.toString().trim();
            setTextValue(pass.toString());
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        if (pass.length() >= 1) {
            pass = pass.substring(0, pass.length() - 1);
            int len = pass.length();
            imageViews[len].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the indicator for the newest digit, so len 1 maps to imageViews[0]. At six digits, and
     * only when a user is logged in, the password is checked on the server. Success dismisses the
     * popup and calls pay(), so a payType 3 payment runs only after checkPwd succeeds.
     */
    private void setTextValue(String str) {
        int len = str.length();
        if (len <= 6) {
            imageViews[len - 1].setVisibility(View.VISIBLE);
            if (len == 6) {
                if (MyApplication.getInstance().isLogin()) {
                    User user = MyApplication.getInstance().user;
                    NetUtils.getInstance().checkPwd(str, new NetCallBack() {
                        @Override
                        public void onSuccess(String result, String msg, ResultModel model) {
                            commonPopupWindow.dismiss();
                            pay();
                        }

                        @Override
                        public void onFail(String result, String info, String msg) {
                            // Same failure handling as initData: "2" clears the saved user and
                            // opens LoginActivity, and other failures only show the message.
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
    }
}
