/*
 * Shows the member level screen: it loads the user's VIP status and the list of plans, keeps
 * exactly one plan selected, and pays for that plan. Tapping one of two pay rows sets payType to 1
 * or 3. The bottom bar either calls pay() directly or, for 3, first opens a six-digit password
 * popup whose keyboard calls back into onInsertKeyEvent and onDeleteKeyEvent. When six characters
 * are typed they are checked on the server, and on success pay() sends the order. vipList, pass,
 * imageViews and commonPopupWindow are shared between these steps.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.order.PaySuccessActivity;
import com.lanravan.buildeapp.adapter.MyVIPListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PayInfo;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.bean.VIPInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.CommonPopupWindow;
import com.lanravan.buildeapp.views.PasswordKeyboardView;
import com.lanravan.buildeapp.wxpay.WXPayHelper;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员等级Activity
 */

public class MyHuiYuanActivity extends BaseActivity implements PasswordKeyboardView.IOnKeyboardListener {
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
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.textView2)
    TextView textView2;
    @InjectView(R.id.time_over)
    TextView time_over;
    @InjectView(R.id.mMineHeadRv)
    LinearLayout mMineHeadRv;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.image1)
    ImageView image1;
    /**
     * Tapping this row sets payType to 1 and swaps the two check images.
     */
    @InjectView(R.id.mWxPayRv)
    RelativeLayout mWxPayRv;
    @InjectView(R.id.image2)
    ImageView image2;
    /**
     * Tapping this row sets payType to 3, which makes payMoney ask for the password first.
     */
    @InjectView(R.id.aLiPayRv)
    RelativeLayout aLiPayRv;
    @InjectView(R.id.pay_money)
    TextView payMoney;
    @InjectView(R.id.re_bottom)
    RelativeLayout reBottom;
    @InjectView(R.id.reLl)
    LinearLayout reLl;
    @InjectView(R.id.noVip_ll)
    LinearLayout noVipLl;
    @InjectView(R.id.noVip_lll)
    LinearLayout noVipLll;
    @InjectView(R.id.vip_sort)
    TextView vipSort;
    @InjectView(R.id.view1)
    View view1;
    @InjectView(R.id.yu)
    TextView yu;
    @InjectView(R.id.yue)
    TextView yue;
    /**
     * Payment channel, sent to the server as text: 1 after the mWxPayRv row is tapped, 3 after the
     * aLiPayRv row. It starts at 1, so without any tap the non-password path is used.
     */
    private int payType = 1;
    private MyVIPListAdapter adapter;
    /**
     * Plans from the last successful load. pay() looks here for the entry flagged as selected.
     * While the field is still null, pay() finds nothing and shows the choose-period toast.
     */
    private List<VIPInfo.VipBean> vipList;
    //密码框
    private PasswordKeyboardView passwordkeyboardview;
    /**
     * The six dot views of the password popup; dot i is visible once character i has been typed.
     * The field is null until showPwdWindow builds the popup, and each call replaces it with the
     * new popup's dots.
     */
    private TextView[] imageViews;
    /**
     * Password typed so far, from 0 to 6 characters. It is reset to empty whenever the popup is
     * dismissed.
     */
    private String pass = "";
    private CommonPopupWindow commonPopupWindow;
    private User userData;

    @Override
    public int getRootViewId() {
        return R.layout.huiyuan_my;
    }

    @Override
    public void setViews() {
        setHeadColor(getResources().getColor(R.color.buyer_green));
        getNextTv().setTextColor(getResources().getColor(R.color.colorPrimary));
        setTitleTvColor(getResources().getColor(R.color.white));
        setBackImage(R.mipmap.material_home_find_back2);
        setTitleTv("会员等级");
        EventBus.getDefault().register(this);
        initRecy();
    }

    private void initRecy() {
        // A staggered grid with a span count of 1 lays the items out as a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //设置为瀑布流垂直显示
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // The adapter starts with no data; loadDatas appends the plans later.
        adapter = new MyVIPListAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                List<VIPInfo.VipBean> vipList = data;
                for (int i = 0; i < vipList.size(); i++) {
                    vipList.get(i).setSelect(false);
                }
                vipList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.buyer_green)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss msg) {

    }

    private void loadDatas() {
        // Nothing is requested when the user is not logged in, so the screen keeps its empty list
        // and default texts.
        if (MyApplication.getInstance().isLogin()) {
            NetUtils.getInstance().VIPdata(new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    VIPInfo info = (VIPInfo) model.getModel();
                    if (info != null) {
                        if (info.getUser() != null) {
                            // The avatar comes from the cached application user, not from the
                            // response.
                            mMineHeadImg.setImageURI(MyApplication.getInstance().user.getFaces());
                            textView2.setText(info.getUser().getRankName());
                            yue.setText("(当前余额¥" + info.getUser().getMoney() + ")");
                            // A null or empty expiry time is shown as dashes.
                            if (TextUtils.isEmpty(info.getUser().getVipUseTime())) {
                                time_over.setText("到期时间：--");
                            } else {
                                time_over.setText("到期时间：" + info.getUser().getVipUseTime());
                            }
                        }
                        vipList = info.getVip();
                        // The first plan is preselected, so pay() has a plan even if the user
                        // never taps the list.
                        if (vipList != null && vipList.size() > 0) {
                            vipList.get(0).setSelect(true);
                            adapter.appendAll(vipList);
                        }
                        // Uses the cached user's vipType. The value "0" shows the two
                        // open-membership rows and the separator and labels the list for choosing
                        // a period. Any other value hides them and labels it as a renewal.
                        if (TextUtils.equals("0", MyApplication.getInstance().user.getVipType())) {
                            noVipLl.setVisibility(View.VISIBLE);
                            noVipLll.setVisibility(View.VISIBLE);
                            vipSort.setText("选择开通时间");
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            noVipLl.setVisibility(View.GONE);
                            noVipLll.setVisibility(View.GONE);
                            vipSort.setText("续费");
                            view1.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFail(String result, String info, String msg) {
                    // Result "2" clears the saved user and opens the login screen; any other
                    // failure only shows the message.
                    if (TextUtils.equals("2", result)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }
            }, VIPInfo.class);
        }

    }

    @Override
    public void initData() {
        loadDatas();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and the click handlers through
        // MyHuiYuanActivity$$ViewInjector; the fields are null before this call.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.mWxPayRv, R.id.aLiPayRv, R.id.re_bottom, R.id.noVip_ll, R.id.noVip_lll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noVip_ll:
                startActivity(new Intent(this, UseVIPActivity.class));
                break;
            case R.id.noVip_lll: {
                // Opens the shared web screen with a fixed page address and title.
                Intent intent = new Intent(getApplicationContext(), BaseWebActivity.class);
                intent.putExtra("url", "http://www.vendor.example/api/tool/h5/28");
                intent.putExtra("title", "VIP特权说明");
                startActivity(intent);
            }
            break;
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

            // The bottom bar starts payment with whichever channel was picked last.
            case R.id.re_bottom:
                payMoney();
                break;
        }
    }

    private void payMoney() {
        // payType 3 needs the password checked first; the popup's success path then calls pay()
        // itself.
        if (payType == 3) {
            showPwdWindow();
        } else {
            pay();
        }
    }

    private void pay() {
        // Both values stay empty unless some plan is flagged as selected. If several were flagged,
        // the last one would win, but the item listener keeps only one.
        String orderAmount = "";
        String orderId = "";
        for (int i = 0; vipList != null && i < vipList.size(); i++) {
            if (vipList.get(i).isSelect()) {
                orderAmount = vipList.get(i).getPrice();
                orderId = vipList.get(i).getVipId();
            }
        }
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderAmount)) {
            // Sends the chosen channel, plan id and price. On success, payType 3 opens the success
            // screen and closes this one. Other types pass the returned PayInfo to
            // WXPayHelper.directPay and then reload the data.
            NetUtils.getInstance().payLOG("", payType + "", orderId, "2", orderAmount, "", new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    PayInfo info = (PayInfo) model.getModel();
                    if (info != null) {
                        if (payType == 3) {
                            startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class));
                            finish();
                        } else {
                            WXPayHelper.getInstance(MyHuiYuanActivity.this, null).directPay(info);
                            initData();
                        }

                    }
                }

                @Override
                public void onFail(String result, String info, String msg) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }, PayInfo.class);
        } else {
            // Reached when no plan is selected or the selected plan lacks an id or a price.
            ToastUtil.showToast(getApplicationContext(), "请选择vip开通时间");
        }

    }

    private void showPwdWindow() {
        // A new popup is built on every call, so its dots, keyboard and listeners are recreated,
        // and imageViews and passwordkeyboardview point at the newest popup.
        commonPopupWindow = new CommonPopupWindow.Builder(this)  //绑定布局
                .setView(R.layout.pop_pwd_pay)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置弹窗动画
                .setAnimationStyle(R.style.Animation_Bottom)
                //设置背景透明度
                .setBackGroundLevel(0.5f)
                //设置子View点击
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
                        // Key presses come back to onInsertKeyEvent and onDeleteKeyEvent on this
                        // activity.
                        passwordkeyboardview.setIOnKeyboardListener(MyHuiYuanActivity.this);
                        cancelFL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        TextView changePassword = (TextView) view.findViewById(R.id.changePassword);
                        TextView setPassword = (TextView) view.findViewById(R.id.setPassword);
                        // Both links open the same ChangePasswordActivity.
                        setPassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(MyHuiYuanActivity.this, ChangePasswordActivity.class));
                            }
                        });
                        changePassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(MyHuiYuanActivity.this, ChangePasswordActivity.class));
                            }
                        });
                    }
                })
                //设置外部可点击
                .setOutsideTouchable(true)
                .create();
        // Shown anchored to reLl with bottom gravity and no offset.
        commonPopupWindow.showAtLocation(reLl, Gravity.BOTTOM, 0, 0);
        // Clearing pass on dismiss keeps it in step with a reopened popup, whose dots are built
        // again from the layout. This listener also runs on the dismiss after a successful check.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pass = "";
            }
        });
    }

    @Override
    public void onInsertKeyEvent(String text) {
        // Accepts a key only while fewer than six characters are stored and the key text is not
        // blank. For example, with "12345" stored, pressing 6 makes "123456" and starts the check;
        // further presses are then ignored.
        if (pass.length() < 6 && !TextUtils.isEmpty(text.trim())) {
            pass = pass + text.toString().trim();
            setTextValue(pass.toString());
            Log.e("输入密码", String.valueOf(pass.length()));
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // After the last character is dropped, the new length is the index of the dot to hide:
        // "123" becomes "12", length 2, so imageViews[2], the third dot, is hidden. Nothing
        // happens when the password is already empty.
        if (pass.length() >= 1) {
            pass = pass.substring(0, pass.length() - 1);
            Log.e("输入密码", String.valueOf(pass.length()));
            int len = pass.length();
            imageViews[len].setVisibility(View.INVISIBLE);
        }
    }

    private void setTextValue(String text) {
        // Only called right after a character was appended, so len is between 1 and 6 and len - 1
        // is a valid dot index.
        int len = text.length();
        if (len <= 6) {
            imageViews[len - 1].setVisibility(View.VISIBLE);
            // At the sixth character the password is sent for checking, but only when the user is
            // logged in. A failed check leaves all six characters in pass, so further input is
            // refused until a delete or a dismiss.
            if (len == 6) {
                if (MyApplication.getInstance().isLogin()) {
                    User user = MyApplication.getInstance().user;
                    NetUtils.getInstance().checkPwd(text, new NetCallBack() {
                        @Override
                        public void onSuccess(String result, String msg, ResultModel model) {
                            // Dismissing first clears pass through the dismiss listener; pay()
                            // then sends the order with payType 3.
                            commonPopupWindow.dismiss();
                            pay();
                        }

                        @Override
                        public void onFail(String result, String info, String msg) {
                            // Result "2" clears the saved user and opens the login screen; other
                            // failures only show the message, and the popup stays open.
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
