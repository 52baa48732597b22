/*
 * Lets the user pick a top option and a payment type, then places a payment order for the item
 * named by the "dataid" intent extra. initData fetches the options and account figures into info
 * and bonds and preselects the first option; the adapter's click handler moves that single
 * selection. onViewClicked records payType from the three payment rows, and a tap on the bottom
 * bar calls payMoney. Type 1 calls pay at once. Types 3 and 4 first open a six-digit password
 * popup whose keyboard callbacks build pass; a successful checkPwd dismisses the popup and calls
 * pay, which reads the selected option and posts payLOG.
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
import com.lanravan.buildeapp.adapter.MytopAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PayInfo;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.bean.ZhiDingInfo;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.CommonPopupWindow;
import com.lanravan.buildeapp.views.PasswordKeyboardView;
import com.lanravan.buildeapp.wxpay.WXPayHelper;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

//置顶

public class ZhiDingListActivity extends BaseActivity implements PasswordKeyboardView.IOnKeyboardListener {

    /**
     * ZhiDingListActivity$$ViewInjector writes these fields directly by name, so each one must
     * stay non-private and keep the type that the injector casts to.
     */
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
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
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
    @InjectView(R.id.yue)
    TextView yue;
    @InjectView(R.id.youshi)
    TextView youshi;
    @InjectView(R.id.rule)
    TextView rule;
    @InjectView(R.id.re_ll)
    RelativeLayout reLl;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    private MytopAdapter mytopAdapter;
    /**
     * Left and right inset, in pixels, for every list row. setViews fills it before initRecylcer
     * runs, and the item decoration reads it on each layout pass.
     */
    private int space = 0;
    private ZhiDingInfo info;
    /**
     * The same list the adapter shows. Selection flags live on its items, and pay reads those
     * flags to pick the price and topId to send.
     */
    private List<ZhiDingInfo.TopsBean> bonds;

    @Override
    public int getRootViewId() {
        return R.layout.zhiding_activity;
    }

    @Override
    public void setViews() {
        // The conversion runs before initRecylcer, so the decoration never uses the initial 0.
        space = DpToPxUtils.dp2px(getApplicationContext(), 30f);
        setTitleTv("置顶");
        initRecylcer();
        setNextTv("置顶说明");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.money_color).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }

    /**
     * Creates the adapter with no data. Rows arrive later, when initData's callback calls append.
     */
    private void initRecylcer() {
        mytopAdapter = new MytopAdapter(this, null);
        recyclerview.setAdapter(mytopAdapter);
        // A staggered grid with one vertical span lays items out as a single column. The
        // setOrientation call that follows repeats the orientation the constructor already set.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row is inset by space on both sides.
                outRect.left = space;
                outRect.right = space;

                if (parent.getChildAdapterPosition(view) == 0) {
                }
            }
        });

        mytopAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Marks only the tapped position as selected and clears all the others, so pay
                // finds one selected option. For example, tapping position 2 of 4 leaves the flags
                // false, false, true, false.
                for (int i = 0; i < bonds.size(); i++) {
                    if (position == i) {
                        bonds.get(i).setSelect(true);
                    } else {
                        bonds.get(i).setSelect(false);
                    }
                }
                // Passes the updated list back to the adapter so the changed selection is shown.
                mytopAdapter.appendAll(bonds);
            }
        });
    }

    /**
     * Id of the item being topped. pay closes the screen when it is null or empty.
     */
    private String dataid;

    @Override
    public void initData() {
        dataid = getIntent().getStringExtra("dataid");

        // The result is parsed as ZhiDingInfo and arrives in model.
        NetUtils.getInstance().getTopsrechargelist(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // If info is null, the screen keeps its default texts and the list stays empty.
                info = (ZhiDingInfo) model.getModel();
                if (info != null) {
                    bonds = info.getTops();
                    // Shows the current balance and the current promotion fee, each wrapped in
                    // parentheses with a ¥ sign.
                    yue.setText("(当前余额 ¥" + info.getMoney() + ")");
                    tgMoney.setText("(当前推广费 ¥" + info.getRecomMoney() + ")");
                    youshi.setText(info.getAdsDescs());
                    if (bonds != null && bonds.size() > 0) {
                        // Preselects the first option so a payment can go ahead without a tap. If
                        // no options come back, nothing is selected and pay shows the "choose
                        // days" toast.
                        bonds.get(0).setSelect(true);
                        mytopAdapter.append(bonds);
                    }
                }

            }

            @Override
            public void onFail(String result, String info, String msg) {
                // When result equals "2", the saved user is cleared and LoginActivity opens. Any
                // other failure only shows the message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, ZhiDingInfo.class);

    }

    /**
     * Starts at 1, the value the mWxPayRv row sets. onViewClicked changes it to 3 for aLiPayRv or
     * 4 for aTGRv, and payMoney and pay branch on it.
     */
    private int payType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, after super.onCreate. Until then every @InjectView field is null,
        // including the ones that onViewClicked and the network callbacks use.
        ButterKnife.inject(this);

    }

    /**
     * Each payment row lights its own image and resets the other two, so exactly one indicator
     * matches payType.
     */
    @OnClick({R.id.mWxPayRv, R.id.aLiPayRv, R.id.re_bottom, R.id.rule, R.id.aTGRv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mWxPayRv:
                image1.setImageResource(R.mipmap.material_release_pay_selected);
                image2.setImageResource(R.mipmap.material_release_pay_default);
                image3.setImageResource(R.mipmap.material_release_pay_default);
                payType = 1;
                break;
            case R.id.aLiPayRv:
                payType = 3;
                image1.setImageResource(R.mipmap.material_release_pay_default);
                image2.setImageResource(R.mipmap.material_release_pay_selected);
                image3.setImageResource(R.mipmap.material_release_pay_default);
                break;
            case R.id.aTGRv:
                image3.setImageResource(R.mipmap.material_release_pay_selected);
                image1.setImageResource(R.mipmap.material_release_pay_default);
                image2.setImageResource(R.mipmap.material_release_pay_default);
                payType = 4;
                break;
            case R.id.re_bottom:
                payMoney();
                break;
            case R.id.rule:
                // The agreement URL comes from info, so taps before the list loads are ignored.
                if (info == null) {
                    break;
                }
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("title", "用户缴费服务协议");
                intent.putExtra("url", info.getAdsUrl());
                startActivity(intent);
                break;
        }
    }

    private void payMoney() {
        // Types 3 and 4 must pass the password popup before pay runs; type 1 goes straight to pay.
        if (payType == 3 || payType == 4) {
            //支付
            showPwdWindow();
        } else {
            pay();
        }

    }

    /**
     * Scans bonds for the selected option. If more than one were flagged, the last one wins; if
     * none is flagged, orderId stays empty.
     */
    private void pay() {
        String orderAmount = "";
        String orderId = "";
        for (int i = 0; bonds != null && i < bonds.size(); i++) {
            if (bonds.get(i).isSelect()) {
                orderAmount = bonds.get(i).getPrice();
                orderId = bonds.get(i).getTopId();
            }
        }

        // A missing dataid ends the screen before any request is sent, even if an option is
        // selected.
        if (dataid == null || TextUtils.isEmpty(dataid)) {
            ToastUtil.showToast(getApplicationContext(), "置顶ID不存在");
            finish();
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.showToast(getApplicationContext(), "请选择置顶天数");
        } else {
            // payType is sent as text, so 3 becomes "3". The selected option's topId and price go
            // in as the order id and amount.
            NetUtils.getInstance().payLOG(dataid, payType + "", orderId, "4", orderAmount, "", new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    PayInfo info = (PayInfo) model.getModel();
                    if (info != null) {
                        // payType 3 and 4 (paid from a balance) go straight to PaySuccessActivity.
                        // WeChat hands the returned PayInfo to WXPayHelper.directPay. Both paths
                        // finish this screen, and a null PayInfo leaves it open.
                        if (payType == 3 || payType == 4) {
                            startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class));
                            finish();
                        } else {
                            WXPayHelper.getInstance(ZhiDingListActivity.this, null).directPay(info);
                            finish();
                        }
                    }
                }

                @Override
                public void onFail(String result, String info, String msg) {
                    // Any failure only shows the message, and the screen stays open so the user
                    // can retry.
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }, PayInfo.class);
        }

    }

    private CommonPopupWindow commonPopupWindow;
    private PasswordKeyboardView passwordkeyboardview;
    /**
     * Six digit markers from the popup. When pass holds n characters, the first n markers are
     * visible.
     */
    private TextView imageViews[];
    @InjectView(R.id.tg_money)
    TextView tgMoney;
    @InjectView(R.id.image3)
    ImageView image3;
    @InjectView(R.id.aTGRv)
    RelativeLayout aTGRv;

    /**
     * Rebuilds the popup on every call, so imageViews and passwordkeyboardview always point to the
     * newest popup's views.
     */
    private void showPwdWindow() {
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_pwd_pay)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.Animation_Bottom)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(final PopupWindow popupWindow, final View view, int layoutResId) {
                        final FrameLayout cancelFL = (FrameLayout) view.findViewById(R.id.cancelFL);
                        passwordkeyboardview = (PasswordKeyboardView) view.findViewById(R.id.passwordkeyboardview);

                        TextView img1 = (TextView) view.findViewById(R.id.img1);
                        TextView img2 = (TextView) view.findViewById(R.id.img2);
                        TextView img3 = (TextView) view.findViewById(R.id.img3);
                        TextView img4 = (TextView) view.findViewById(R.id.img4);
                        TextView img5 = (TextView) view.findViewById(R.id.img5);
                        TextView img6 = (TextView) view.findViewById(R.id.img6);
                        // Order matters: index i is the marker for digit i+1, and setTextValue and
                        // onDeleteKeyEvent index the array by length.
                        imageViews = new TextView[]{img1, img2, img3, img4, img5, img6};
                        // Key presses on this keyboard reach onInsertKeyEvent and onDeleteKeyEvent
                        // below.
                        passwordkeyboardview.setIOnKeyboardListener(ZhiDingListActivity.this);
                        //取消
                        cancelFL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });
                        //忘记密码
                        TextView changePassword = (TextView) view.findViewById(R.id.changePassword);
                        //设置密码
                        TextView setPassword = (TextView) view.findViewById(R.id.setPassword);
                        // The set-password and forgot-password links both open
                        // ChangePasswordActivity and leave the popup open.
                        setPassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(ZhiDingListActivity.this, ChangePasswordActivity.class));
                            }
                        });
                        changePassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(ZhiDingListActivity.this, ChangePasswordActivity.class));
                            }
                        });

                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Anchored at the bottom of reLl, full width, with the background dimmed to half.
        commonPopupWindow.showAtLocation(reLl, Gravity.BOTTOM, 0, 0);
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing pass on every dismissal means the next popup starts with no digits. The
                // cancel button, an outside touch and a successful check all end up here.
                pass = "";
            }
        });

    }

    /**
     * Digits typed so far in the open popup, at most six.
     */
    private String pass = "";

    @Override
    public void onInsertKeyEvent(String text) {
        // Input is ignored once six digits are held.
        if (pass.length() < 6) {
            // The trimmed key text is appended. For example, "5" after "123" gives "1235", and
            // setTextValue then shows marker 3.
            pass += text.toString().trim();
            setTextValue(pass.toString());
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // Delete does nothing when pass is empty.
        if (pass.length() >= 1) {
            pass = pass.substring(0, pass.length() - 1);
            int len = pass.length();
            // After the removal, the new length is the index of the marker to hide. For example,
            // "1235" becomes "123", which hides imageViews[3].
            imageViews[len].setVisibility(View.INVISIBLE);

        }
    }

    private void setTextValue(String str) {
        int len = str.length();
        if (len <= 6) {
            // Shows the marker for the newest digit.
            imageViews[len - 1].setVisibility(View.VISIBLE);
            // The six-digit password is sent to checkPwd only when a user is logged in. Otherwise
            // nothing happens and the popup stays open.
            if (len == 6) {
                if (MyApplication.getInstance().isLogin()) {
                    User user = MyApplication.getInstance().user;
                    NetUtils.getInstance().checkPwd(str, new NetCallBack() {
                        @Override
                        public void onSuccess(String result, String msg, ResultModel model) {
                            // Dismissing first fires the dismiss listener, which clears pass; pay
                            // then sends the order with the current payType.
                            commonPopupWindow.dismiss();
                            pay();
                        }

                        @Override
                        public void onFail(String result, String info, String msg) {
                            // The same "2" handling as initData: the saved user is cleared and
                            // LoginActivity opens. The popup is left as it was.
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
