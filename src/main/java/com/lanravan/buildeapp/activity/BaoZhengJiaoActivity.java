/*
 * Runs a screen for paying a deposit. It loads the wallet from the server, shows the deposit
 * options in a four-column grid with the first one preselected, and lets the user pick one of two
 * payment types before paying. Choosing payType 3 routes payment through a six-digit password
 * popup whose keyboard calls back into this activity; once six digits are entered and the server
 * accepts them, pay sends the order. For the other type, pay hands the server's PayInfo to
 * WXPayHelper. bonds, payType and pass are state shared by the list, the click handler, the
 * keyboard callbacks and the network callbacks.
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

public class BaoZhengJiaoActivity extends BaseActivity implements PasswordKeyboardView.IOnKeyboardListener {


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
    private MyBaoListAdapter myBaoListAdapter;
    /**
     * Horizontal item gap in pixels, computed from 20dp in setViews; it stays zero until then.
     */
    private int space = 0;
    private MyMoneyInfo info;
    /**
     * The wallet's deposit options, null until initData succeeds; the select flag on each entry is
     * what pay reads to choose the order.
     */
    private List<MyMoneyInfo.BondsBean> bonds;
    /**
     * Defaults to 1, which matches the mWxPayRv row. onViewClicked switches it between 1 and 3,
     * and it is sent to the server as a string.
     */
    private int payType = 1;
    private CommonPopupWindow commonPopupWindow;
    /**
     * The six digit placeholders of the password popup, in order; index n marks the (n+1)th digit
     * entered. Filled each time the popup builds its view.
     */
    private TextView[] imageViews;
    private PasswordKeyboardView passwordkeyboardview;
    /**
     * Digits typed so far, between 0 and 6 characters; reset to empty whenever the popup is
     * dismissed.
     */
    private String pass="";

    @Override
    public int getRootViewId() {
        return R.layout.mymoneyactivity;
    }

    @Override
    public void setViews() {
        // Converted before initRecylcer runs, because the item decoration reads space when laying
        // out items.
        space = DpToPxUtils.dp2px(getApplicationContext(), 20);
        setTitleTv("缴纳保证金");
        initRecylcer();
        setBottomViewVisity(View.VISIBLE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)//解决软键盘与底部输入框冲突问题
                .fitsSystemWindows(true)    //解决状态栏与颜色问题
                .init();//必须调用方可沉浸式
    }

    private void initRecylcer() {
        // The adapter starts with no data and is filled by initData. Each item gets space on both
        // its left and right, so neighbouring items end up 2×space apart.
        myBaoListAdapter = new MyBaoListAdapter(this, null);
        recyclerview.setAdapter(myBaoListAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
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
        myBaoListAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Marks only the tapped option as selected, so pay finds exactly one. For example,
                // tapping position 2 of four leaves the flags false, false, true, false. appendAll
                // then resubmits the whole list so the grid redraws the new selection.
                for(int i=0;i<bonds.size();i++){
                    if(position==i){
                        bonds.get(i).setSelect(true);
                    }else{
                        bonds.get(i).setSelect(false);
                    }
                }
                myBaoListAdapter.appendAll(bonds);
            }
        });
    }


    @Override
    public void initData() {
        // The reply is parsed as MyMoneyInfo. On success it fills in the balance text, the
        // description and the option list.
        NetUtils.getInstance().getMyWallet(new NetCallBack() {
            @Override
            public void onSuccess(String mCode, String mMessage, ResultModel mModel) {
                info = (MyMoneyInfo) mModel.getModel();
                if (info != null) {
                    bonds = info.getBonds();
                    yue.setText("(当前余额¥" + info.getMoney() + ")");
                    youshi.setText(info.getAdsDescs());
                    if(bonds!=null&&bonds.size()>0){
                        // Preselecting the first option lets the user pay without tapping the
                        // grid.
                        bonds.get(0).setSelect(true);
                        myBaoListAdapter.append(bonds);
                    }
                }
            }

            @Override
            public void onFail(String mCode, String result, String mErrorMessage) {
                // Code "2" is handled as an ended login: the stored user is cleared and the login
                // screen opened. Any other failure only shows the message.
                if (TextUtils.equals("2", mCode)) {
                    ToastUtil.showToast(getApplicationContext(), mErrorMessage);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), mErrorMessage);
                }
            }
        }, MyMoneyInfo.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the injected fields and the @OnClick handler once the base onCreate has returned.
        ButterKnife.inject(this);
    }


    @OnClick({  R.id.mWxPayRv, R.id.aLiPayRv, R.id.re_bottom, R.id.rule})
    public void onViewClicked(View view) {
        // The two payment rows act as a radio pair: each one sets payType and swaps the selected
        // and default icons on image1 and image2.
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
            case R.id.rule:
                // The agreement link comes from the wallet data, so tapping does nothing until
                // initData has succeeded.
                if (info != null) {
                    Intent intent = new Intent(this, BaseWebActivity.class);
                    intent.putExtra("title", "用户缴费服务协议");
                    intent.putExtra("url", info.getAdsUrl());
                    startActivity(intent);
                }
                break;

        }
    }

    private void payMoney() {
        // payType 3 pays from the balance and needs the payment password first
        if(payType==3){
            showPwdWindow();
        }else{
            pay();
        }
    }

    private void pay() {
        // Both start empty so that the check below rejects a missing selection.
        String orderAmount = "";
        String orderId = "";
        // Testing bonds!=null in the loop condition makes a null list behave like an empty one. If
        // several options were selected the last would win, but the item click keeps only one
        // selected.
        for(int i=0;bonds!=null&&i<bonds.size();i++){
            if(bonds.get(i).isSelect()){
                orderAmount = bonds.get(i).getBondsPrice();
                orderId = bonds.get(i).getBondsId();
            }
        }
        // Both the id and the price must be non-empty; otherwise only a prompt toast is shown and
        // no request is sent.
        if(!TextUtils.isEmpty(orderId)&&!TextUtils.isEmpty(orderAmount)){
            NetUtils.getInstance().payLOG("", payType + "", orderId, "3", orderAmount, "", new NetCallBack() {

                @Override
                public void onSuccess(final String mCode, String mMessage, ResultModel mModel) {
                    PayInfo da = (PayInfo) mModel.getModel();
                    if (da != null) {
                        // With payType 3 the server reply completes the payment, so the success
                        // screen opens. Otherwise the PayInfo goes to WXPayHelper to start payment
                        // there. In both cases this screen closes, and nothing happens if the
                        // reply carries no model.
                        if (payType==3) {
                            startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class));
                            finish();
                        } else {
                            WXPayHelper.getInstance(BaoZhengJiaoActivity.this, null).directPay(da);
                            finish();
                        }
                    }
                }

                @Override
                public void onFail(String mCode, String result, String mErrorMessage) {
                    ToastUtil.showToast(getApplicationContext(), mErrorMessage);
                }
            }, PayInfo.class);
        }else{
            ToastUtil.showToast(getApplicationContext(), "请选择保证金金额");
        }
    }

    private void showPwdWindow() {
        // A new popup is built on every call, dims the background to level 0.5f and is shown at
        // the bottom, anchored on reLl.
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_pwd_pay)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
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
                        imageViews= new TextView[]{img1, img2, img3, img4, img5, img6};
                        passwordkeyboardview.setIOnKeyboardListener(BaoZhengJiaoActivity.this);
                        cancelFL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });
                        TextView changePassword = (TextView) view.findViewById(R.id.changePassword);
                        TextView setPassword = (TextView) view.findViewById(R.id.setPassword);
                        // Both password links open the same ChangePasswordActivity.
                        setPassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(BaoZhengJiaoActivity.this, ChangePasswordActivity.class));
                            }
                        });
                        changePassword.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(BaoZhengJiaoActivity.this, ChangePasswordActivity.class));
                            }
                        });
                    }

                })
                .setOutsideTouchable(true)
                .create();
        commonPopupWindow.showAtLocation(reLl, Gravity.BOTTOM, 0, 0);
        // Clearing pass on dismiss means a reopened popup starts from zero digits, whether it
        // closed by cancel, by an outside touch or after a successful check.
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pass = "";
            }
        });
    }


    @Override
    public void onInsertKeyEvent(final String text) {
        // Input is ignored once six characters are held; each key's text is trimmed before
        // appending, so whitespace adds nothing.
        if(pass.length()<6){
            pass +=text.toString().trim();
            setTextValue(pass.toString());
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // Delete does nothing on an empty password. After the last character is removed, the new
        // length is the index of the placeholder that showed it: "123" becomes "12" and
        // imageViews[2] is hidden.
        if (pass.length()>=1){
            pass = pass.substring(0, pass.length()-1);
            int len = pass.length();
            imageViews[len].setVisibility(View.INVISIBLE);
        }
    }

    private void setTextValue(String password) {
        int len = password.length();
        // Reveals the placeholder for the newest digit; for example, a length of 4 shows
        // imageViews[3].
        if (len <= 6) {
            imageViews[len - 1].setVisibility(View.VISIBLE);
            // The sixth digit triggers the server check right away, but only while a user is
            // logged in. On success the popup is dismissed, which clears pass, and pay runs with
            // payType 3.
            if (len == 6){
                if (MyApplication.getInstance().isLogin()) {
                    User user = MyApplication.getInstance().user;
                    NetUtils.getInstance().checkPwd(password, new NetCallBack() {
                        @Override
                        public void onSuccess(String mCode, String mMessage, ResultModel mModel) {
                            commonPopupWindow.dismiss();
                            pay();
                        }

                        @Override
                        public void onFail(String mCode, String result, String mErrorMessage) {
                            // On failure pass stays at six digits, so further key presses are
                            // ignored until a digit is deleted or the popup is reopened. Code "2"
                            // is handled the same way as in initData.
                            if (TextUtils.equals("2", mCode)) {
                                ToastUtil.showToast(getApplicationContext(), mErrorMessage);
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            } else {
                                ToastUtil.showToast(getApplicationContext(), mErrorMessage);
                            }
                        }
                    }, String.class);
                }
            }
        }
    }
}
