/*
 * Shows one order's details. It takes an OrderData from the launching Intent, fetches the full
 * OrderDetInfo on every onResume, and renders address, goods, prices, bids and a progress row.
 * initViewData chooses the look from the class id ("1" or "2"), the status code ("1" to "6") and
 * two override flags. It also sets canSeePhone and nextFuncation, which later clicks and menus
 * read. Clicks go through onViewClicked and the popup helpers, which lead to network actions
 * (confirm bid, confirm receipt, cancel) or to other screens.
 */
package com.lanravan.buildeapp.activity.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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
import com.lanravan.buildeapp.activity.AllStoreActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.SijiPhoneActivity;
import com.lanravan.buildeapp.activity.message.JinBiaoIngActivity;
import com.lanravan.buildeapp.activity.message.ShopListActivity;
import com.lanravan.buildeapp.adapter.MessageShopListAdapter;
import com.lanravan.buildeapp.adapter.OrderStorePriceAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.OrderData;
import com.lanravan.buildeapp.bean.OrderDetInfo;
import com.lanravan.buildeapp.bean.ShopSureInfo;
import com.lanravan.buildeapp.bean.ZhongBiaoInfo;
import com.lanravan.buildeapp.callback.OnItemClick1;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetActivity extends BaseActivity {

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
    RecyclerView mRecyclerview;
    @InjectView(R.id.bottom_text)
    RelativeLayout bottomText;
    @InjectView(R.id.shop_re)
    LinearLayout shopRe;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @InjectView(R.id.address_name)
    TextView addressName;
    @InjectView(R.id.address_phone)
    TextView addressPhone;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.shop_num)
    TextView shopNum;
    @InjectView(R.id.shop_price)
    TextView shopPrice;
    @InjectView(R.id.pei_price)
    TextView peiPrice;
    @InjectView(R.id.pei_time)
    TextView peiTime;
    @InjectView(R.id.beizhu)
    TextView beizhu;
    @InjectView(R.id.shangshou_rule)
    TextView shangshouRule;
    @InjectView(R.id.yulan_price)
    TextView yulanPrice;
    @InjectView(R.id.good_price)
    TextView goodPrice;
    @InjectView(R.id.pri_price)
    TextView priPrice;
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.bottom_re)
    RelativeLayout bottomRe;
    @InjectView(R.id.can_people)
    TextView canPeople;
    @InjectView(R.id.stateImage1)
    ImageView stateImage1;
    @InjectView(R.id.stateText1)
    TextView stateText1;
    @InjectView(R.id.stateImage2)
    ImageView stateImage2;
    @InjectView(R.id.stateText2)
    TextView stateText2;
    @InjectView(R.id.stateImage3)
    ImageView stateImage3;
    @InjectView(R.id.stateText3)
    TextView stateText3;
    @InjectView(R.id.stateImage4)
    ImageView stateImage4;
    @InjectView(R.id.stateText4)
    TextView stateText4;
    @InjectView(R.id.stateImage5)
    ImageView stateImage5;
    @InjectView(R.id.stateText5)
    TextView stateText5;
    @InjectView(R.id.phone_siji)
    TextView phoneSiji;
    @InjectView(R.id.sure_getShop_re)
    RelativeLayout sureGetShopRe;
    @InjectView(R.id.peisong_re)
    RelativeLayout peisongRe;
    @InjectView(R.id.pingjia)
    RelativeLayout pingjia;
    @InjectView(R.id.pingjia_re)
    RelativeLayout pingjiaRe;
    @InjectView(R.id.sendshop)
    RelativeLayout sendshop;
    @InjectView(R.id.goSendShop_re)
    RelativeLayout goSendShopRe;
    @InjectView(R.id.normal_state_ll)
    LinearLayout normalStateLl;
    @InjectView(R.id.stateImage11)
    ImageView stateImage11;
    @InjectView(R.id.stateImage22)
    ImageView stateImage22;
    @InjectView(R.id.stateText22)
    TextView stateText22;
    @InjectView(R.id.different_state_ll)
    LinearLayout differentStateLl;
    @InjectView(R.id.stateText11)
    TextView stateText11;
    /**
     * Read from the "OrderData" extra on each initData call. It supplies the order id and class id
     * for most requests and for the screens started here.
     */
    private OrderData order;
    private MessageShopListAdapter adapter;
    private OrderStorePriceAdapter adapter1;
    /**
     * The latest server response. It is null until a fetch returns a model. The bottom_text
     * handler checks it for null, while the shop_re and phone_siji branches read it directly.
     */
    private OrderDetInfo info;
    /**
     * True only for the statuses where the full consignee mobile is shown. It is passed to
     * AllStoreActivity when a bid's store is opened.
     */
    private boolean canSeePhone;
    /**
     * Holds the menu popup built by showPop(), or the notice built by showPop(String). The
     * confirmation dialogs use their own local PopupWindow, so they never replace this field.
     */
    private PopupWindow popWindow;
    /**
     * The countdown started by startTimmer; it is cancelled in onDestroy if set.
     */
    private CountDownTimer mTimer;
    /**
     * The driver phone delivered by onDataSynEvent; it starts empty so it is never null.
     */
    private String sijiPhone = "";

    @Override
    public int getRootViewId() {
        return R.layout.order_det_activity;
    }

    /**
     * Sets a white status bar with dark icons; fitsSystemWindows(true) keeps the content laid out
     * below the status bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Refetches on every resume, so returning from any screen opened here shows the current order
     * status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Registers this screen with EventBus, paired with unregister in onDestroy. EventBus throws if
     * the same subscriber registers twice without unregistering in between.
     */
    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        setTitleTv("订单详情");
        setBottomViewVisity(View.VISIBLE);
        initRecy();
        initRecy1();
        // The title-bar next button toggles the order menu. A showing popup is dismissed;
        // otherwise a new one is built, so its entry reflects the current nextFuncation.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    } else {
                        showPop();
                    }
                } else {
                    showPop();
                }
            }
        });
    }

    /**
     * Delivered on the main thread with priority 100, ahead of lower-priority subscribers to the
     * same event. Only SIJIPHONE events are used, and their message is cast to String.
     */
    @Subscribe(priority = 100,threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if(event.getState()==EventBuss.SIJIPHONE){
            sijiPhone = (String) event.getMessage();
        }
    }
    /**
     * Set by initViewData from the class id, the status and the flags. showPop() treats every
     * value other than 1, including 3, as return/refund.
     */
    private int nextFuncation = 1;//1:取消订单 2:退货退款 3:无

    /**
     * A one-span StaggeredGridLayoutManager switched to HORIZONTAL gives a single scrolling row of
     * goods. The adapter starts with null data and is filled in initViewData. Tapping any item
     * sends the adapter's whole list to ShopListActivity as "GoodsList". The cast there requires
     * that list to be an ArrayList.
     */
    private void initRecy() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new MessageShopListAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                ArrayList<ShopSureInfo.GoodsBean.ListsBean> goods = (ArrayList<ShopSureInfo.GoodsBean.ListsBean>) data;
                Intent intent = new Intent(getApplicationContext(), ShopListActivity.class);
                intent.putExtra("GoodsList", goods);
                startActivity(intent);
            }
        });
    }

    /**
     * A vertical, single-column list of bids. Its callback reports a type: 1 opens the bidding
     * store in AllStoreActivity together with the current canSeePhone, and 2 toggles selection of
     * that bid.
     */
    private void initRecy1() {
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager1.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview1.setHasFixedSize(true);
        recyclerview1.setLayoutManager(layoutManager1);
        adapter1 = new OrderStorePriceAdapter(OrderDetActivity.this, null);
        recyclerview1.setAdapter(adapter1);
        adapter1.setOnItemClick(new OnItemClick1() {
            @Override
            public void onItemClick(int position, int type, Object obj) {
                OrderDetInfo.TenderBean bean = (OrderDetInfo.TenderBean) obj;
                if(type==1){
                    Intent intent =new Intent(OrderDetActivity.this,AllStoreActivity.class);
                    intent.putExtra("storeId",bean.getStoreId());
                    intent.putExtra("canSeePhone",canSeePhone);
                    startActivity(intent);

                }else if(type==2){
                    // Single-choice toggle. Tapping the selected bid clears it and turns the
                    // bottom bar back to the prompt colour. Tapping another bid first clears every
                    // selection, then selects that bid and shows its price. Example: bids priced
                    // 300 and 280 with the first selected; tapping the second leaves only it
                    // selected, and the bar reads 合计: ￥280.
                    if(info.getTender().get(position).getSelect()){
                        info.getTender().get(position).setSelect(false);
                        text1.setText("请选择中标商家");
                        bottomText.setBackgroundColor(getResources().getColor(R.color.tab_main_text_1));
                    }else{
                        for (int i = 0; i <info.getTender().size() ; i++) {
                            if(info.getTender().get(i).getSelect()){
                                info.getTender().get(i).setSelect(false);
                            }
                        }
                        info.getTender().get(position).setSelect(true);
                        text1.setText("合计: ￥"+info.getTender().get(position).getPrice());
                        bottomText.setBackgroundColor(getResources().getColor(R.color.app_color));
                    }
                    // Hands the changed list back to the adapter so it redraws the selection
                    // marks.
                    adapter1.appendAll(info.getTender());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Reread on each call because initData runs on every resume and after a cancellation.
        order = (OrderData) getIntent().getSerializableExtra("OrderData");
        // A missing extra or an empty class id stops here with a toast, and no request is sent.
        if (order == null || TextUtils.isEmpty(order.getClassId())) {
            ToastUtil.showToast(getApplicationContext(), "订单不存在");
            return;
        }
        NetUtils.getInstance().getOrderInfo(order.getOrderId(), order.getClassId(), new NetCallBack<OrderDetInfo>() {
            @Override
            public void onSuccess(String code, String msg, ResultModel<OrderDetInfo> model) {
                // Stored before rendering so clicks and the bid callback can read it. A null model
                // sets info to null and skips rendering, leaving the views as they were.
                info = model.getModel();
                if (info != null) {
                    initViewData(info);
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Result code "2" is treated as a lost login: the saved user is cleared and
                // LoginActivity opens. Any other failure only shows the message. The same handling
                // recurs in every request on this screen.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, OrderDetInfo.class);


    }


    /**
     * Fills the fixed texts, loads goods and bids into the two adapters, then applies the class-
     * and status-specific layout. After that it colours the progress row and finally applies the
     * two flag overrides. Each later step can overwrite what an earlier one set, so this order
     * matters.
     */
    private void initViewData(OrderDetInfo info) {
        addressName.setText(info.getConsignee().getConsignee());
        address.setText(info.getConsignee().getAddress());
        shopNum.setText("共" + info.getNumbers() + "件");
        shopPrice.setText("￥" + info.getGoodsAmount());
        peiPrice.setText(info.getShippingFee() + "元");
        peiTime.setText(info.getShippingTime());
        beizhu.setText(info.getRemarks());
        goodPrice.setText("￥" + info.getGoodsAmount());
        priPrice.setText("￥" + info.getShippingFee());
        // The estimated total is the goods amount plus the shipping fee, parsed as doubles. For
        // example, "120.5" and "10" give ￥130.5, so both strings must parse as numbers.
        yulanPrice.setText("￥" + (Double.parseDouble(info.getGoodsAmount()) + Double.parseDouble(info.getShippingFee())));
        canPeople.setText("(已有" + info.getPeople() + "人参与)");
        if (info.getGoods() != null && info.getGoods().size() > 0) {
            adapter.appendAll(info.getGoods());
        }

        if (info.getTender() != null && info.getTender().size() > 0) {
            adapter1.appendAll(info.getTender());
            // The bid adapter receives the class id through setType only while the status is "1".
            if (TextUtils.equals(info.getOrderStatus(), "1")) {
                adapter1.setType(order.getClassId());
            }
        }

        // Class "1". Statuses 1 and 2 mask the mobile and offer cancel (1). Statuses 3 to 5 show
        // the mobile in full and offer return/refund (2); 4 shows the delivery panel, and 5 shows
        // the review panel unless isCommet is "1". Status 6 switches to the alternate progress row
        // and hides the menu icon. A status outside 1 to 6 matches no case, and those views keep
        // their earlier state.
        if (TextUtils.equals(order.getClassId(), "1")) {
            bottomRe.setVisibility(View.VISIBLE);
            stateText2.setText("已确认");
            switch (info.getOrderStatus()) {
                case "1":
                    canSeePhone = false;
                    addressPhone.setText(MobileUtils.midleReplaceStar(info.getConsignee().getMobile()));
                    normalStateLl.setVisibility(View.VISIBLE);
                    differentStateLl.setVisibility(View.GONE);
                    setNextImage(R.mipmap.material_order_more);
                    nextFuncation = 1;
                    bottomRe.setVisibility(View.VISIBLE);
                    peisongRe.setVisibility(View.GONE);
                    pingjiaRe.setVisibility(View.GONE);
                    break;
                case "2":
                    addressPhone.setText(MobileUtils.midleReplaceStar(info.getConsignee().getMobile()));
                    canSeePhone = false;
                    normalStateLl.setVisibility(View.VISIBLE);
                    differentStateLl.setVisibility(View.GONE);
                    setNextImage(R.mipmap.material_order_more);
                    nextFuncation = 1;
                    bottomRe.setVisibility(View.VISIBLE);
                    peisongRe.setVisibility(View.GONE);
                    pingjiaRe.setVisibility(View.GONE);
                    break;
                case "3":
                    canSeePhone = true;
                    addressPhone.setText(info.getConsignee().getMobile());
                    normalStateLl.setVisibility(View.VISIBLE);
                    differentStateLl.setVisibility(View.GONE);
                    setNextImage(R.mipmap.material_order_more);
                    nextFuncation = 2;
                    bottomRe.setVisibility(View.GONE);
                    peisongRe.setVisibility(View.GONE);
                    pingjiaRe.setVisibility(View.GONE);
                    break;
                case "4":
                    addressPhone.setText(info.getConsignee().getMobile());
                    canSeePhone = true;
                    normalStateLl.setVisibility(View.VISIBLE);
                    differentStateLl.setVisibility(View.GONE);
                    setNextImage(R.mipmap.material_order_more);
                    nextFuncation = 2;
                    bottomRe.setVisibility(View.GONE);
                    peisongRe.setVisibility(View.VISIBLE);
                    pingjiaRe.setVisibility(View.GONE);
                    break;
                case "5":
                    addressPhone.setText(info.getConsignee().getMobile());
                    canSeePhone = true;
                    normalStateLl.setVisibility(View.VISIBLE);
                    differentStateLl.setVisibility(View.GONE);
                    setNextImage(R.mipmap.material_order_more);
                    nextFuncation = 2;
                    if (TextUtils.equals("1", info.getIsCommet())) {
                        pingjiaRe.setVisibility(View.GONE);
                    } else {
                        pingjiaRe.setVisibility(View.VISIBLE);
                    }
                    bottomRe.setVisibility(View.GONE);
                    peisongRe.setVisibility(View.GONE);
                    break;
                case "6":
                    addressPhone.setText(MobileUtils.midleReplaceStar(info.getConsignee().getMobile()));
                    canSeePhone = false;
                    normalStateLl.setVisibility(View.GONE);
                    differentStateLl.setVisibility(View.VISIBLE);
                    setNextImage(0);
                    nextFuncation = 1;
                    pingjiaRe.setVisibility(View.GONE);
                    bottomRe.setVisibility(View.GONE);
                    peisongRe.setVisibility(View.GONE);
                    break;

            }
        } else if (TextUtils.equals(order.getClassId(), "2")) {
            bottomRe.setVisibility(View.GONE);
            stateText2.setText("已中标");
            switch (info.getOrderStatus()) {
                case "1":
                    addressPhone.setText(MobileUtils.midleReplaceStar(info.getConsignee().getMobile()));
                    canSeePhone = false;
                    normalStateLl.setVisibility(View.VISIBLE);
                    differentStateLl.setVisibility(View.GONE);
                    nextFuncation = 3;
                    setNextImage(0);
                    bottomRe.setVisibility(View.GONE);
                    peisongRe.setVisibility(View.GONE);
                    pingjiaRe.setVisibility(View.GONE);
                    break;
                case "2":
                    normalStateLl.setVisibility(View.VISIBLE);
                    differentStateLl.setVisibility(View.GONE);
                    nextFuncation = 3;
                    setNextImage(0);
                    addressPhone.setText(MobileUtils.midleReplaceStar(info.getConsignee().getMobile()));
                    canSeePhone = false;
                    bottomRe.setVisibility(View.GONE);
                    peisongRe.setVisibility(View.GONE);
                    pingjiaRe.setVisibility(View.GONE);
                    goSendShopRe.setVisibility(View.GONE);
                    break;
                case "3":
                    addressPhone.setText(info.getConsignee().getMobile());
                    canSeePhone = true;
                    normalStateLl.setVisibility(View.VISIBLE);
                    differentStateLl.setVisibility(View.GONE);
                    nextFuncation = 2;
                    setNextImage(R.mipmap.material_order_more);
                    bottomRe.setVisibility(View.GONE);
                    peisongRe.setVisibility(View.GONE);
                    pingjiaRe.setVisibility(View.GONE);
                    goSendShopRe.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    addressPhone.setText(info.getConsignee().getMobile());
                    canSeePhone = true;
                    normalStateLl.setVisibility(View.VISIBLE);
                    differentStateLl.setVisibility(View.GONE);
                    setNextImage(R.mipmap.material_order_more);
                    nextFuncation = 2;
                    bottomRe.setVisibility(View.GONE);
                    peisongRe.setVisibility(View.GONE);
                    pingjiaRe.setVisibility(View.GONE);
                    goSendShopRe.setVisibility(View.GONE);
                    break;
                case "5":
                    addressPhone.setText(info.getConsignee().getMobile());
                    canSeePhone = true;
                    normalStateLl.setVisibility(View.VISIBLE);
                    differentStateLl.setVisibility(View.GONE);
                    nextFuncation = 3;
                    setNextImage(0);
                    bottomRe.setVisibility(View.GONE);
                    peisongRe.setVisibility(View.GONE);
                    pingjiaRe.setVisibility(View.GONE);
                    goSendShopRe.setVisibility(View.GONE);
                    break;
                case "6":
                    addressPhone.setText(MobileUtils.midleReplaceStar(info.getConsignee().getMobile()));
                    canSeePhone = false;
                    normalStateLl.setVisibility(View.GONE);
                    differentStateLl.setVisibility(View.VISIBLE);
                    setNextImage(0);
                    nextFuncation = 3;
                    pingjiaRe.setVisibility(View.GONE);
                    bottomRe.setVisibility(View.GONE);
                    peisongRe.setVisibility(View.GONE);
                    break;
            }
        }

        // Status n colours steps 1 to n with app_color and their highlighted images (the ...2
        // variants from step 2 on) and leaves the later steps in save_color. For example, status
        // "3" highlights steps 1 to 3 and greys steps 4 and 5. Status "6" colours the alternate
        // two-step row instead.
        switch (info.getOrderStatus()) {
            case "1":
                stateImage1.setBackgroundResource(R.mipmap.material_order_details11);
                stateText1.setTextColor(getResources().getColor(R.color.app_color));
                stateImage2.setBackgroundResource(R.mipmap.material_order_details21);
                stateText2.setTextColor(getResources().getColor(R.color.save_color));
                stateImage3.setBackgroundResource(R.mipmap.material_order_details31);
                stateText3.setTextColor(getResources().getColor(R.color.save_color));
                stateImage4.setBackgroundResource(R.mipmap.material_order_details41);
                stateText4.setTextColor(getResources().getColor(R.color.save_color));
                stateImage5.setBackgroundResource(R.mipmap.material_order_details51);
                stateText5.setTextColor(getResources().getColor(R.color.save_color));

                break;
            case "2":
                stateImage1.setBackgroundResource(R.mipmap.material_order_details11);
                stateText1.setTextColor(getResources().getColor(R.color.app_color));
                stateImage2.setBackgroundResource(R.mipmap.material_order_details22);
                stateText2.setTextColor(getResources().getColor(R.color.app_color));
                stateImage3.setBackgroundResource(R.mipmap.material_order_details31);
                stateText3.setTextColor(getResources().getColor(R.color.save_color));
                stateImage4.setBackgroundResource(R.mipmap.material_order_details41);
                stateText4.setTextColor(getResources().getColor(R.color.save_color));
                stateImage5.setBackgroundResource(R.mipmap.material_order_details51);
                stateText5.setTextColor(getResources().getColor(R.color.save_color));
                break;
            case "3":
                stateImage1.setBackgroundResource(R.mipmap.material_order_details11);
                stateText1.setTextColor(getResources().getColor(R.color.app_color));
                stateImage2.setBackgroundResource(R.mipmap.material_order_details22);
                stateText2.setTextColor(getResources().getColor(R.color.app_color));
                stateImage3.setBackgroundResource(R.mipmap.material_order_details32);
                stateText3.setTextColor(getResources().getColor(R.color.app_color));
                stateImage4.setBackgroundResource(R.mipmap.material_order_details41);
                stateText4.setTextColor(getResources().getColor(R.color.save_color));
                stateImage5.setBackgroundResource(R.mipmap.material_order_details51);
                stateText5.setTextColor(getResources().getColor(R.color.save_color));
                break;
            case "4":
                stateImage1.setBackgroundResource(R.mipmap.material_order_details11);
                stateText1.setTextColor(getResources().getColor(R.color.app_color));
                stateImage2.setBackgroundResource(R.mipmap.material_order_details22);
                stateText2.setTextColor(getResources().getColor(R.color.app_color));
                stateImage3.setBackgroundResource(R.mipmap.material_order_details32);
                stateText3.setTextColor(getResources().getColor(R.color.app_color));
                stateImage4.setBackgroundResource(R.mipmap.material_order_details42);
                stateText4.setTextColor(getResources().getColor(R.color.app_color));
                stateImage5.setBackgroundResource(R.mipmap.material_order_details51);
                stateText5.setTextColor(getResources().getColor(R.color.save_color));
                break;
            case "5":
                stateImage1.setBackgroundResource(R.mipmap.material_order_details11);
                stateText1.setTextColor(getResources().getColor(R.color.app_color));
                stateImage2.setBackgroundResource(R.mipmap.material_order_details22);
                stateText2.setTextColor(getResources().getColor(R.color.app_color));
                stateImage3.setBackgroundResource(R.mipmap.material_order_details32);
                stateText3.setTextColor(getResources().getColor(R.color.app_color));
                stateImage4.setBackgroundResource(R.mipmap.material_order_details42);
                stateText4.setTextColor(getResources().getColor(R.color.app_color));
                stateImage5.setBackgroundResource(R.mipmap.material_order_details52);
                stateText5.setTextColor(getResources().getColor(R.color.app_color));
                break;
            case "6":
                stateImage11.setBackgroundResource(R.mipmap.material_order_details11);
                stateText11.setTextColor(getResources().getColor(R.color.app_color));
                stateImage22.setBackgroundResource(R.mipmap.material_order_details62);
                stateText22.setTextColor(getResources().getColor(R.color.app_color));
                break;

        }

        // These two checks run last, so they override the status switches. isApply "1" only
        // removes the menu.
        if (TextUtils.equals(info.getIsApply(), "1")) {
            nextFuncation = 3;
            setNextImage(0);
        }
        // orderIsOn "0" redraws the screen as a lost bid. The phone is masked, the menu is
        // removed, step 2 is labelled 未中标, the progress row is drawn as for status 2, and every
        // bottom panel is hidden.
        if (TextUtils.equals(order.getOrderIsOn(), "0")) {
            canSeePhone = false;
            addressPhone.setText(MobileUtils.midleReplaceStar(info.getConsignee().getMobile()));
            nextFuncation = 3;
            setNextImage(0);
            stateText2.setText("未中标");
            stateImage1.setBackgroundResource(R.mipmap.material_order_details11);
            stateText1.setTextColor(getResources().getColor(R.color.app_color));
            stateImage2.setBackgroundResource(R.mipmap.material_order_details22);
            stateText2.setTextColor(getResources().getColor(R.color.app_color));
            stateImage3.setBackgroundResource(R.mipmap.material_order_details31);
            stateText3.setTextColor(getResources().getColor(R.color.save_color));
            stateImage4.setBackgroundResource(R.mipmap.material_order_details41);
            stateText4.setTextColor(getResources().getColor(R.color.save_color));
            stateImage5.setBackgroundResource(R.mipmap.material_order_details51);
            stateText5.setTextColor(getResources().getColor(R.color.save_color));
            bottomRe.setVisibility(View.GONE);
            peisongRe.setVisibility(View.GONE);
            pingjiaRe.setVisibility(View.GONE);
            goSendShopRe.setVisibility(View.GONE);
        }

    }


    /**
     * Receives clicks for the seven listed ids, both through this annotation and through the
     * listeners the injector sets. Every branch reads order, and several also read info.
     */
    @OnClick({R.id.bottom_text, R.id.pingjia, R.id.shop_re, R.id.shangshou_rule, R.id.phone_siji, R.id.sure_getShop_re, R.id.sendshop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_text:
                String tenderId = "";
                // The loop condition guards against a null info or tender list. The bid callback
                // keeps at most one selection; if several were selected, the last one would win.
                for (int i = 0; info != null && info.getTender() != null && i < info.getTender().size(); i++) {
                    if (info.getTender().get(i).getSelect()) {
                        tenderId = info.getTender().get(i).getTenderId();
                    }
                }
                // With no selection, or no bids at all, the handler shows a prompt and returns
                // without sending a request.
                if ( TextUtils.isEmpty(tenderId)) {
                    ToastUtil.showToast(getApplicationContext(), "请选择中标商家");
                    return;
                }
                // On success, the returned ZhongBiaoInfo is passed to SureOrderActivity; a null
                // model does nothing. Inside this callback, the local info hides the field of the
                // same name.
                NetUtils.getInstance().confirmTender(tenderId, order.getOrderId(), new NetCallBack<ZhongBiaoInfo>() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel<ZhongBiaoInfo> model) {
                        ZhongBiaoInfo info = model.getModel();
                        if (info != null) {
                            Intent intent1 = new Intent(getApplicationContext(), SureOrderActivity.class);
                            intent1.putExtra("ZhongBiaoInfo", info);
                            startActivity(intent1);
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
                }, ZhongBiaoInfo.class);

                break;
            case R.id.pingjia:
                Intent intent=new Intent(getApplicationContext(), PingJiaActivity.class);
                intent.putExtra("OrderId", order.getOrderId());
                startActivity(intent);
                break;
            case R.id.shop_re:
                Intent intent1 = new Intent(getApplicationContext(), ShopListActivity.class);
                // Needs info loaded. The goods list is cast to a raw ArrayList so it can travel as
                // a Serializable extra.
                intent1.putExtra("GoodsList", (ArrayList) info.getGoods());
                startActivity(intent1);
                break;
            case R.id.shangshou_rule:
                // Opens a fixed help page in BaseWebActivity with its own title.
                Intent intent2 = new Intent(getApplicationContext(), BaseWebActivity.class);
                intent2.putExtra("url","http://www.shop-help.example/api/tool/h5/24");
                intent2.putExtra("title","上楼费说明");
                startActivity(intent2);
                break;
            case R.id.phone_siji:
                // Opens the sort-3 confirmation dialog; confirming it dials
                // info.getDriverMobile().
                showPop("确定司机拨打","您确定拨打电话"+info.getDriverMobile()+"吗?","确认拨打",3);
                break;
            case R.id.sure_getShop_re:
                // Opens the sort-2 confirmation dialog; confirming it runs sureGetShop.
                showPop("确认收货", "请确认您已收到货品", "确认收货", 2);
                break;
            case R.id.sendshop:
                // Opens SijiPhoneActivity for this order id.
                Intent intent3 = new Intent(this, SijiPhoneActivity.class);
                intent3.putExtra("OrderId", order.getOrderId());
                startActivity(intent3);
                break;
        }
    }


    /**
     * Confirms receipt for order.getOrderId(). On success this screen finishes and
     * GetShopSuccessActivity opens with the same id. finish() only schedules the close, so
     * starting an activity right after it still works.
     */
    private void sureGetShop() {
        NetUtils.getInstance().confirmGoods(order.getOrderId(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg, ResultModel<String> model) {
                finish();
                Intent in = new Intent(OrderDetActivity.this, GetShopSuccessActivity.class);
                in.putExtra("OrderId", order.getOrderId());
                startActivity(in);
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
        }, String.class);
    }


    /**
     * Undoes what this screen set up. It unregisters from EventBus and cancels the countdown,
     * which would otherwise fire onFinish and show a popup after destroy. It dismisses a showing
     * popup so its window is not leaked. The "showRule" flag set by showPop(String) is reset last.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
        SpUtil.saveBooleanToSP(getApplicationContext(), "showRule", false);
    }

    /**
     * Shows the pop1 notice centred over ll and dims the window to 0.6 while it is up. It then
     * starts a five-second countdown on its sure label. The popup goes into the popWindow field so
     * the countdown's onFinish can dismiss it.
     */
    private void showPop(String s1) {
        SpUtil.saveBooleanToSP(getApplicationContext(), "showRule", true);
        View layout = View.inflate(getApplicationContext(), R.layout.pop1, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        content.setText(s1);
        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        startTimmer(sure);
    }

    /**
     * A 5000 ms CountDownTimer ticking every 1000 ms writes the remaining whole seconds; integer
     * division truncates, so 4999 ms shows "4 秒". On finish, if a popup is held, it is dismissed
     * and the sort-1 dialog leading to JinBiaoIngActivity opens. Each call overwrites mTimer, so
     * onDestroy cancels only the latest timer.
     */
    private void startTimmer(final TextView sure) {
        mTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sure.setText(millisUntilFinished / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
                if (popWindow != null) {
                    popWindow.dismiss();
                    showPop("您不符合招标条件", "请您完善信息后再参与招标", "马上完善", 1);
                }
            }
        };
        mTimer.start();
    }

    /**
     * Sets the alpha of the whole activity window. Popups pass 0.6f when shown and 1.0f from their
     * dismiss listener.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Builds a new pop2 dialog with the given title, message and button text. sort picks the
     * confirm action: 1 opens JinBiaoIngActivity, 2 confirms receipt, 3 dials the driver, 4
     * cancels the order. Any other value only closes the dialog. The popup is a final local that
     * hides the field of the same name, so the menu field stays untouched.
     */
    private void showPop(String title, String s1, String s2, final int sort) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop2, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title1 = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        title1.setText(title);
        content.setText(s1);
        sure.setText(s2);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popWindow.setOutsideTouchable(true);//加上这个popWindow即可在外点击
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
                // Dismissing first also restores the window alpha through the dismiss listener,
                // before any new screen or request starts.
                popWindow.dismiss();
                if (sort == 1) {
                    Intent intent = new Intent(getApplicationContext(), JinBiaoIngActivity.class);
                    startActivity(intent);
                } else if (sort == 2) {
                    sureGetShop();
                }else if(sort==3){//打电话
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // places the call. It reads info at confirm time, not when the dialog was
                    // built.
                    Intent intent=new Intent("android.intent.action.DIAL", Uri.parse("tel:" +info.getDriverMobile()));
                    startActivity(intent);
                }else if(sort==4){//取消订单
                    canleOrder();
                }
            }
        });
    }

    /**
     * Builds the top-bar menu, dropped below headView, with one entry. The entry reads cancel
     * order when nextFuncation is 1 and return/refund otherwise. Each call creates a new popup and
     * stores it in the field that the next-button toggle checks.
     */
    private void showPop() {
        View layout = View.inflate(getApplicationContext(), R.layout.pop4, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        LinearLayout pop_ll = (LinearLayout) layout.findViewById(R.id.pop_ll);
        if (nextFuncation == 1) {
            content.setText("取消订单");
        } else {
            content.setText("退货/退款");
        }
        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.anim.bottom_enter);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAsDropDown(headView);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Tapping pop_ll closes the menu without taking any action.
        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                // Cancel goes through the sort-4 confirmation dialog, whose message describes the
                // cancellation charge. Return/refund opens ReasionForOrderActivity with the order
                // and class ids.
                if (nextFuncation == 1) {
                    showPop("取消订单","待确认时取消订单每日首次免费，超出一次保证金中扣除50元","取消订单",4);
                } else {
                    Intent intent = new Intent(OrderDetActivity.this, ReasionForOrderActivity.class);
                    intent.putExtra("OrderId", order.getOrderId());
                    intent.putExtra("ClassId", order.getClassId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Cancels with the id from the fetched info rather than from the launch OrderData. On success,
     * initData refetches so the screen shows the new status.
     */
    private void canleOrder() {
        NetUtils.getInstance().cancelOrder(info.getOrderId(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg, ResultModel<String> model) {
                initData();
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
        }, String.class);
    }
}
