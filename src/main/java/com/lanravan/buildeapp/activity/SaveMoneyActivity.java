/*
 * Shows a grid of selectable amounts from the wallet request and lets the user pay the selected
 * one by one of two payment types. initData loads the wallet, fills the grid and preselects the
 * first entry, and tapping an entry moves the single selection. Tapping re_bottom calls payMoney:
 * payType 1 goes straight to pay, while payType 3 first opens a six-digit password popup whose
 * keyboard callbacks build pass, and a successful password check then calls pay. pay sends the
 * selected id and amount to payLOG and on success either opens the success screen or hands the
 * result to WXPayHelper, finishing the activity in both cases.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanravan.buildeapp.adapter.MyBaoListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.MyMoneyInfo;
import com.lanravan.buildeapp.bean.PayInfo;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.CommonPopupWindow;
import com.lanravan.buildeapp.views.PasswordKeyboardView;
import com.lanravan.buildeapp.wxpay.WXPayHelper;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class SaveMoneyActivity extends BaseActivity implements PasswordKeyboardView.IOnKeyboardListener {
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
     * Horizontal item spacing in pixels, computed from 20dp in setViews; the item decoration reads
     * it whenever the grid lays out items.
     */
    private int space = 0;
    private MyBaoListAdapter myBaoListAdapter;
    /**
     * Amounts from the last wallet response. The same list objects carry the selection flag that
     * onItemClick updates and pay reads. Stays null until initData succeeds.
     */
    private List<MyMoneyInfo.BondsBean> bonds;
    /**
     * Either 1 or 3, as set by onViewClicked. It decides whether the password popup is shown and
     * which branch pay's success handler takes, and it is sent to payLOG as text.
     */
    private int payType = 1;
    //密码键盘View
    private PasswordKeyboardView passwordkeyboardview;
    //保存密码的TextView
    private TextView[] imageViews;
    /**
     * Digits typed so far, never more than six; cleared whenever the popup is dismissed.
     */
    private String pass = "";
    private CommonPopupWindow commonPopupWindow;
    /**
     * Wallet response kept for the rule link; while it is null, tapping rule does nothing.
     */
    private MyMoneyInfo info;

    @Override
    public int getRootViewId() {
        return R.layout.savemoneyactivity;
    }

    @Override
    public void setViews() {
        space = DpToPxUtils.dp2px(getApplicationContext(), 20);
        setTitleTv("充值");
        initRecylcer();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.money_color).statusBarDarkFont(true, (float) 0.2)
                .keyboardEnable(false).fitsSystemWindows(true).init();
    }

    private void initRecylcer() {
        myBaoListAdapter = new MyBaoListAdapter(this, null);
        recyclerview.setAdapter(myBaoListAdapter);
        // Four columns with vertical scrolling; the setOrientation call repeats the orientation
        // already given to the constructor.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Gives every item the same left and right offset of space pixels.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
                if (parent.getChildAdapterPosition(view) == 0) {
                }
            }
        });

        // Keeps exactly one amount selected: the tapped position is flagged, all others are
        // cleared, and the whole list is handed back to the adapter. Example: with three amounts
        // and a tap on position 2, the flags become false, false, true, so pay will use the third
        // entry.
        myBaoListAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                for (int i = 0; i < bonds.size(); i++) {
                    if (position == i) {
                        bonds.get(i).setSelect(true);
                    } else {
                        bonds.get(i).setSelect(false);
                    }
                }
                myBaoListAdapter.appendAll(bonds);
            }
        });
    }

    @Override
    public void initData() {
        // On success the first amount is flagged before it reaches the adapter, so pay has a
        // default selection without any tap. An empty or missing list leaves the grid empty, and
        // pay then refuses with a toast.
        NetUtils.getInstance().getMyWallet(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                info = (MyMoneyInfo) model.getModel();
                if (info != null) {
                    bonds = info.getBonds();
                    yue.setText("(当前余额¥" + info.getMoney() + ")");
                    if (bonds != null && bonds.size() > 0) {
                        bonds.get(0).setSelect(true);
                        myBaoListAdapter.append(bonds);
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Result code "2" is handled as a lost session: the stored user is cleared and the
                // login screen opened. Any other failure only shows the message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, MyMoneyInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the @OnClick handler through the injector, after the
        // base class setup.
        ButterKnife.inject(this);
    }

    /**
     * The two payment rows swap the selected and default icons and set payType together, so the
     * icons and payType stay in step.
     */
    @OnClick({R.id.mWxPayRv, R.id.aLiPayRv, R.id.re_bottom ,R.id.rule})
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
            // Needs the wallet response for the agreement URL, so the tap is ignored before
            // initData succeeds.
            case R.id.rule:
                if (info != null) {
                    Intent intent = new Intent(this, BaseWebActivity.class);
                    intent.putExtra("title", "用户缴费服务协议");
                    intent.putExtra("url", info.getAdsUrl());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * payType 3 requires the password check first; pay is then called from setTextValue once
     * checkPwd succeeds.
     */
    private void payMoney() {
        if (payType == 3) {
            showPwdWindow();
        } else {
            pay();
        }
    }

    private void pay() {
        String orderAmount = "";
        String orderId = "";
        // Takes the id and price of the flagged entry. Since onItemClick keeps a single flag, at
        // most one entry matches; a null list or no flag leaves both strings empty.
        for (int i = 0; bonds != null && i < bonds.size(); i++) {
            if (bonds.get(i).isSelect()) {
                orderAmount = bonds.get(i).getBondsPrice();
                orderId = bonds.get(i).getBondsId();
            }
        }
        // Stops before any request when nothing is selected.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(orderAmount)) {
            ToastUtil.showToast(getApplicationContext(), "请选择保证金金额");
            return;
        }
        // payType is passed as a string, e.g. "1" or "3".
        NetUtils.getInstance().payLOG("", payType + "", orderId, "3", orderAmount, "", new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                PayInfo info = (PayInfo) model.getModel();
                if (info != null) {
                    // For payType 3 the success screen opens at once; any other type passes the
                    // returned PayInfo to WXPayHelper.directPay. Both branches finish this
                    // activity, while a null model does neither and leaves it open.
                    if (payType == 3) {
                        startActivity(new Intent(getApplicationContext(),PaySuccessActivity.class));
                        finish();
                    } else {
                        WXPayHelper.getInstance(SaveMoneyActivity.this, null).directPay(info);
                        finish();
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {

                ToastUtil.showToast(getApplicationContext(), msg);

            }
        }, PayInfo.class);
    }

    private void showPwdWindow() {
        // Builds the popup anew on each call and wires its six dot TextViews and its keyboard to
        // this activity, which then receives key events through onInsertKeyEvent and
        // onDeleteKeyEvent.
        commonPopupWindow = new CommonPopupWindow.Builder(this).setView(R.layout.pop_pwd_pay).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.Animation_Bottom).setBackGroundLevel(0.5f)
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
                        // Order matters: index i is the dot for digit i + 1, which setTextValue
                        // and onDeleteKeyEvent rely on.
                        imageViews = new TextView[]{img1, img2, img3, img4, img5, img6};
                        passwordkeyboardview.setIOnKeyboardListener(SaveMoneyActivity.this);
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
                                startActivity(new Intent(SaveMoneyActivity.this,ChangePasswordActivity.class));
                            }
                        });
                        changePassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(SaveMoneyActivity.this,ChangePasswordActivity.class));
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        commonPopupWindow.showAtLocation(reLl, Gravity.BOTTOM, 0, 0);
        // Resetting pass on dismiss makes a cancelled or successful entry start from zero the next
        // time the popup opens.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pass = "";
            }
        });
    }

    @Override
    public void onInsertKeyEvent(String text) {
        // Ignores blank key text and anything beyond six digits. Example: pass "12" plus key "3"
        // gives "123", and setTextValue shows imageViews[2].
        if (pass.length() < 6 && !TextUtils.isEmpty(text.trim())) {
            pass = pass + text.toString().trim();
            setTextValue(pass.toString());
            Log.e("输入密码", String.valueOf(pass.length()));
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // Removing the last digit hides the dot at the new length. Example: going from "123" to
        // "12" gives len 2, so imageViews[2], the third dot, is hidden. An empty pass does
        // nothing.
        if (pass.length() >= 1) {
            pass = pass.substring(0, pass.length() - 1);
            Log.e("输入密码", String.valueOf(pass.length()));
            int len = pass.length();
            imageViews[len].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called only after a digit was appended, so len is at least 1 and len - 1 is the dot for the
     * newest digit.
     */
    private void setTextValue(String str) {
        int len = str.length();
        if (len <= 6) {
            imageViews[len - 1].setVisibility(View.VISIBLE);
            // At the sixth digit the password is checked remotely, but only for a logged-in user;
            // otherwise nothing further happens and all six dots stay shown.
            if (len == 6) {
                if (MyApplication.getInstance().isLogin()) {
                    User user = MyApplication.getInstance().user;
                    NetUtils.getInstance().checkPwd(str, new NetCallBack() {
                        @Override
                        public void onSuccess(String result, String msg, ResultModel model) {
                            // Dismissing first also clears pass through the dismiss listener
                            // before the payment request goes out.
                            commonPopupWindow.dismiss();
                            pay();
                        }

                        @Override
                        public void onFail(String result, String info, String msg) {
                            // Same session handling as initData. On any other failure pass keeps
                            // its six digits, so further keys are ignored until digits are deleted
                            // or the popup is closed.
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
