/*
 * Shows the details of the order named by the "orderId" intent extra. initData fetches a
 * ZhaoBiaoDetInfo over the network and keeps it in the info field. initViewData fills the address,
 * price and goods views and picks the bottom button's look from the isMySelfOrder and isEnd flags.
 * A tap on the bottom button reads the same flags, and if the "showRule" preference is false it
 * first shows a rules popup with a countdown. After that it either opens JinBiaoIngActivity or
 * offers to complete the user's information. The data is fetched again on onRestart and on a
 * matching EventBus refresh event.
 */
package com.lanravan.buildeapp.activity.message;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.lanravan.buildeapp.Utils.MobileUtils;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.MessageShopListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ShopSureInfo;
import com.lanravan.buildeapp.bean.ZhaoBiaoDetInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhaoBiaoDetActivity extends BaseActivity {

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
    @InjectView(R.id.address_name)
    TextView addressName;
    @InjectView(R.id.address_phone)
    TextView addressPhone;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.shop_num)
    TextView shopNum;
    @InjectView(R.id.shop_price)
    TextView shopPrice;
    @InjectView(R.id.shop_re)
    LinearLayout shopRe;
    @InjectView(R.id.pei_price)
    TextView peiPrice;
    @InjectView(R.id.pei_time)
    TextView peiTime;
    @InjectView(R.id.beizhu)
    TextView beizhu;
    @InjectView(R.id.good_price)
    TextView goodPrice;
    @InjectView(R.id.pri_price)
    TextView priPrice;
    @InjectView(R.id.shangshou_rule)
    TextView shangshouRule;
    @InjectView(R.id.yulan_price)
    TextView yulanPrice;
    @InjectView(R.id.bottom_text)
    TextView bottomText;
    @InjectView(R.id.bottom_re)
    RelativeLayout bottomRe;
    @InjectView(R.id.address_add_re)
    RelativeLayout addressAddRe;
    @InjectView(R.id.ll)
    LinearLayout ll;
    /**
     * Read from the intent in initData and passed on to JinBiaoIngActivity as its "orderId" extra.
     */
    private String orderId;
    /**
     * Stays null until the first successful fetch, so the shop_re and bottom_re handlers break out
     * early while it is null.
     */
    private ZhaoBiaoDetInfo info;
    private MessageShopListAdapter adapter;

    @Override
    public int getRootViewId() {
        return R.layout.zhaobiao_det_activity;
    }

    /**
     * White status bar with dark icons; fitsSystemWindows keeps the content below the status bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void setViews() {
        // Paired with the unregister call in onDestroy, so onDataSynEvent only receives events
        // while this activity exists.
        EventBus.getDefault().register(this);
        setTitleTv("订单详情");
        setBottomViewVisity(View.VISIBLE);
        initRecy();
    }

    private void initRecy() {
        // setOrientation on the next line replaces the VERTICAL passed here, so the goods appear
        // in a single horizontal row (span count 1).
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter starts with no data, and initViewData fills it later through appendAll.
        adapter = new MessageShopListAdapter(ZhaoBiaoDetActivity.this, null);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The clicked item's data list is cast to an ArrayList of ListsBean and sent to
                // ShopListActivity as the "GoodsList" extra. The cast holds only if the adapter
                // really stores such a list.
                ArrayList<ShopSureInfo.GoodsBean.ListsBean> goodList = (ArrayList<ShopSureInfo.GoodsBean.ListsBean>) data;
                Intent intent = new Intent(getApplicationContext(), ShopListActivity.class);
                intent.putExtra("GoodsList",goodList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // Without an order id no request is made; a toast is shown and the views keep their layout
        // defaults.
        if (orderId!=null&&!TextUtils.isEmpty(orderId)){
            // The last argument, ZhaoBiaoDetInfo.class, tells NetUtils what type to parse the
            // result into, which is why getModel can be cast below.
            NetUtils.getInstance().getZhaoOrderInfo(orderId, new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel model) {
                    info = (ZhaoBiaoDetInfo) model.getModel();
                    if (info!=null){
                        initViewData(info);
                    }
                }

                @Override
                public void onFail(String code, String info, String msg) {
                    // Code "2" clears the saved user and opens LoginActivity after the toast; any
                    // other failure code only shows the message.
                    if (TextUtils.equals("2",code)){
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        ZhaoBiaoDetActivity.this.startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }
            }, ZhaoBiaoDetInfo.class);
        }else {
            ToastUtil.showToast(getApplicationContext(), "订单不存在");
        }
    }

    /**
     * Requires getConsignee to be non-null, and the goods amount and shipping fee to be numeric
     * strings, because both are parsed as doubles below.
     */
    private void initViewData(ZhaoBiaoDetInfo info) {
        addressName.setText(info.getConsignee().getConsignee());
        // The mobile number is shown masked by MobileUtils.midleReplaceStar.
        addressPhone.setText(MobileUtils.midleReplaceStar(info.getConsignee().getMobile()));
        address.setText(info.getConsignee().getAddress());
        shopNum.setText("共"+info.getNumbers()+"件");
        shopPrice.setText("￥"+info.getGoodsAmount());
        peiPrice.setText(info.getShippingFee()+"元");
        peiTime.setText(info.getShippingTime());
        beizhu.setText(info.getRemarks());
        goodPrice.setText("￥"+info.getGoodsAmount());
        priPrice.setText("￥"+info.getShippingFee());
        // The preview total is the sum of the two parsed amounts. For example, goods "120.5" plus
        // shipping "10" gives 130.5 and displays as "￥130.5".
        yulanPrice.setText("￥"+(Double.parseDouble(info.getGoodsAmount())+Double.parseDouble(info.getShippingFee())));
        // appendAll adds to the adapter's list, so each successful fetch adds the goods again
        // after any already shown.
        if (info.getGoods()!=null&&info.getGoods().size()>0){
            adapter.appendAll(info.getGoods());
        }
        // For the user's own order ("1") the button says they cannot bid. Otherwise ("0") isEnd
        // picks the state: "0" ended, "1" open for bidding (background corner5), "2" already bid.
        // Any other value leaves the button as it was.
        if (TextUtils.equals(info.getIsMySelfOrder(),"1")){
            bottomRe.setBackgroundResource(R.drawable.corner29);
            bottomText.setText("本人不能抢单");
        }else if (TextUtils.equals(info.getIsMySelfOrder(),"0")){
            if (TextUtils.equals(info.getIsEnd(),"0")){
                bottomRe.setBackgroundResource(R.drawable.corner29);
                bottomText.setText("已结束");
            }else if (TextUtils.equals(info.getIsEnd(),"1")){
                bottomRe.setBackgroundResource(R.drawable.corner5);
                bottomText.setText("我要抢单");
            }else if (TextUtils.equals(info.getIsEnd(),"2")){
                bottomRe.setBackgroundResource(R.drawable.corner29);
                bottomText.setText("已抢单");
            }
        }

    }

    /**
     * The same three ids also get click listeners through ZhaoBiaoDetActivity$$ViewInjector, so
     * the view id is the only way to tell the callers apart.
     */
    @OnClick({R.id.shop_re, R.id.shangshou_rule, R.id.bottom_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_re:
                if (info == null) break;
                Intent intent = new Intent(getApplicationContext(),ShopListActivity.class);
                // getGoods is cast to an ArrayList of Serializable so it can go into an Intent
                // extra.
                intent.putExtra("GoodsList", (ArrayList<? extends Serializable>) info.getGoods());
                startActivity(intent);
                break;
            case R.id.shangshou_rule:
                // Opens the shared web screen, which receives the page through the "url" extra and
                // its heading through the "title" extra.
                Intent intent1 = new Intent(getApplicationContext(), BaseWebActivity.class);
                intent1.putExtra("url", "http://www.builder-app.example/api/tool/h5/24");
                intent1.putExtra("title", "上楼费说明");
                startActivity(intent1);
                break;
            case R.id.bottom_re:
                if (info == null) break;
                // Only an open order (isEnd "1") that is not the user's own goes further; every
                // other state makes the tap do nothing.
                if (!TextUtils.equals(info.getIsMySelfOrder(), "1")){
                    if (TextUtils.equals(info.getIsEnd(),"1")){
                        // the rules popup is shown once before bidding; the flag is reset in onDestroy
                        if (!SpUtil.getBooleanSP(getApplicationContext(),"showRule",false)) {
                            showPop(info.getAdsDesc());
                        }else {
                            // All three flags, isBonds, isShop and isNoreturn, must be "1" before
                            // the bidding screen opens; otherwise the info popup offers to
                            // complete the user's profile.
                            if (TextUtils.equals(info.getIsBonds(),"1")&&TextUtils.equals(info.getIsShop(),"1")&&TextUtils.equals(info.getIsNoreturn(),"1")) {
                                Intent intent2 = new Intent(getApplicationContext(), JinBiaoIngActivity.class);
                                intent2.putExtra("orderId", orderId);
                                startActivity(intent2);
                            }else {
                                showPop("您不符合招标条件","请您完善信息后再参与招标","马上完善");
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so its callbacks no longer update the popup's button. Open popups
        // are dismissed so their windows do not outlive the activity.
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        if (infoPopWindow != null && infoPopWindow.isShowing()) {
            infoPopWindow.dismiss();
        }
        super.onDestroy();
        // Clearing the flag means the rules popup shows again the next time this screen is opened
        // and bid on.
        SpUtil.saveBooleanToSP(getApplicationContext(),"showRule",false);
    }

    private PopupWindow popWindow;
    private PopupWindow infoPopWindow;
    private CountDownTimer mTimer;
    /**
     * Set true only when the countdown finishes and never set back to false, so a later rules
     * popup in the same activity can be confirmed straight away.
     */
    private boolean canclick = false;
    private void showPop(String text) {
        // The flag is set as soon as the popup opens, so later bottom_re taps skip the rules and
        // go straight to the eligibility check.
        SpUtil.saveBooleanToSP(getApplicationContext(),"showRule",true);
        View view = View.inflate(getApplicationContext(), R.layout.pop13,null);
        TextView content = (TextView) view.findViewById(R.id.content);
        final TextView sure = (TextView) view.findViewById(R.id.sure);
        content.setText(text);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is centred over ll, and the window is dimmed to 0.6 alpha until the dismiss
        // listener restores it to 1.0.
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // The sure button stays inactive until the countdown sets canclick, because taps before
        // that are ignored.
        startTimmer(sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canclick){
                    if (popWindow!=null){
                        popWindow.dismiss();
                        // Repeats the bottom_re eligibility check once the rules are confirmed.
                        // This path is reached only from bottom_re, where info is non-null and
                        // isEnd is "1".
                        if (!TextUtils.equals(info.getIsEnd(),"0")){
                            if (TextUtils.equals(info.getIsBonds(),"1")&&TextUtils.equals(info.getIsShop(),"1")&&TextUtils.equals(info.getIsNoreturn(),"1")) {
                                Intent intent2 = new Intent(getApplicationContext(), JinBiaoIngActivity.class);
                                intent2.putExtra("orderId", orderId);
                                startActivity(intent2);
                            }else {
                                showPop("您不符合招标条件","请您完善信息后再参与招标","马上完善");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs 3000 ms, ticking every 1000 ms. The label uses integer division, so 2999 ms left shows
     * "2 秒". On finish the label becomes "确定" in the app colour and canclick becomes true. mTimer
     * keeps the latest timer so onDestroy can cancel it.
     */
    private void startTimmer(final TextView sure) {
        mTimer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long l) {
                sure.setText(l / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
                sure.setText("确定");
                sure.setTextColor(getResources().getColor(R.color.app_color));
                canclick = true;
            }
        };
        mTimer.start();
    }

    /**
     * Changes the alpha of the whole activity window. The popups use it to dim the screen behind
     * them and restore 1.0 when they are dismissed.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through the injector's inject, looking each one up in this
        // activity's content views.
        ButterKnife.inject(this);
    }

    /**
     * This overload shows the eligibility popup. Unlike the rules popup, it does not touch the
     * "showRule" flag and can be closed by touching outside it.
     */
    private void showPop(String title, String text, String buttontext) {
        View view = View.inflate(getApplicationContext(), R.layout.pop2,null);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView titles = (TextView) view.findViewById(R.id.title);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        titles.setText(title);
        content.setText(text);
        sure.setText(buttontext);
        // The local final copy is what the close and sure listeners capture, while infoPopWindow
        // keeps it so onDestroy can dismiss it.
        final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoPopWindow = popWindow;
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup first, then opens DoneAllInfromationActivity so the user can
                // complete the missing information.
                popWindow.dismiss();
                Intent intent = new Intent(getApplicationContext(),DoneAllInfromationActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Delivered on the main thread with priority 100. Only REFRESH_ZHAOBIAODET triggers a reload;
     * other states are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.REFRESH_ZHAOBIAODET) {
            initData();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
