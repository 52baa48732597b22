/*
 * Shows the details of an order's refund request, loaded from the server for the order id passed
 * in the intent extra "OrderId". The user can reject or confirm the request. onCreate binds the
 * views, and setViews registers for EventBus events and prepares two lists: a horizontal goods row
 * and a vertical tender list. Each onResume calls initData, which fetches the order and hands it
 * to initViewData to fill the text, lists and status steps. The result is kept in info, which the
 * tender list's click handler also reads and updates. The reject and confirm buttons post to the
 * server, open a success screen, and then reload the order.
 */
package com.lanravan.buildeapp.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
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
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.AllStoreActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.message.ShopListActivity;
import com.lanravan.buildeapp.adapter.MessageShopListAdapter;
import com.lanravan.buildeapp.adapter.OrderStorePriceAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.OrderDetInfo;
import com.lanravan.buildeapp.bean.ShopSureInfo;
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

public class OrderExitDetActivity extends BaseActivity {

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
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;

    private PopupWindow popWindow;//弹框
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    //正常订单的状态提示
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
    @InjectView(R.id.normal_state_ll)
    LinearLayout normalStateLl;
    @InjectView(R.id.address_name)
    TextView addressName;
    @InjectView(R.id.address_phone)
    TextView addressPhone;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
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
    @InjectView(R.id.can_people)
    TextView canPeople;
    @InjectView(R.id.recyclerview1)
    RecyclerView recyclerview1;

    /**
     * Both adapters start with no data and only receive lists once initViewData runs with a loaded
     * order.
     */
    private MessageShopListAdapter adapter;
    private OrderStorePriceAdapter adapter1;
    @InjectView(R.id.noYes)
    TextView noYes;
    @InjectView(R.id.agree)
    TextView agree;
    @InjectView(R.id.bottom_re)
    RelativeLayout bottomRe;
    /**
     * Reset on every initData call. noYesDone and agreeDone send whatever value was read last, so
     * they rely on initData having run first.
     */
    private String orderId;
    @InjectView(R.id.reasion)
    TextView reasion;
    @InjectView(R.id.money_back)
    TextView moneyBack;

    /**
     * Holds the last loaded order; it is null before the first successful load. The tender click
     * handler reads and updates it directly, and tender rows only exist after initViewData fed
     * info's tender list to adapter1.
     */
    private OrderDetInfo info;

    @Override
    public int getRootViewId() {
        return R.layout.order_exit_det_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives a white status bar with dark icons so the header stays readable. The keyboard is
        // not adjusted by the bar library.
        ImmersionBar.with(OrderExitDetActivity.this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)     //状态栏字体是深色
                .keyboardEnable(false)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the success screen, the login
        // screen or the shop list shows fresh server data.
        initData();
    }

    @Override
    public void setViews() {
        // Paired with the unregister call in onDestroy. Registration is what lets onDataSynEvent
        // receive posted EventBuss events.
        EventBus.getDefault().register(OrderExitDetActivity.this);
        setTitleTv("订单详情");
        setBottomViewVisity(View.VISIBLE);
        initRecy();
        initRecy1();
    }

    /**
     * Runs on the main thread, so it may touch views. Priority 100 places it ahead of
     * lower-priority subscribers of the same event. Only the SIJIPHONE state has a case here.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        switch (event.getState()) {
            case EventBuss.SIJIPHONE:


                break;
            default:
                break;
        }

    }

    private void initRecy() {
        // One span with the orientation then set to HORIZONTAL, so the goods show as a single row
        // that scrolls sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        layoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        // Declares that the RecyclerView's own size does not change with its content, so updates
        // to the adapter need not trigger a layout pass of the parent.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new MessageShopListAdapter(OrderExitDetActivity.this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The handler receives the adapter's whole data list, not the tapped item. It
                // casts that list to an ArrayList of goods and passes all of it as "GoodsList", so
                // ShopListActivity gets every good whatever position was tapped. The cast throws
                // if the adapter's list is not an ArrayList.
                ArrayList<ShopSureInfo.GoodsBean.ListsBean> goods= (ArrayList<ShopSureInfo.GoodsBean.ListsBean>) data;
                Intent intent=new Intent(getApplicationContext(), ShopListActivity.class);
                intent.putExtra("GoodsList",goods);
                startActivity(intent);

            }
        });
    }

    private void initRecy1() {
        // One span, vertical: a plain top-to-bottom list of tenders.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview1.setHasFixedSize(true);
        recyclerview1.setLayoutManager(layoutManager);
        adapter1 = new OrderStorePriceAdapter(this, null);
        recyclerview1.setAdapter(adapter1);
        adapter1.setOnItemClick(new OnItemClick1() {
            @Override
            public void onItemClick(int position, int type, Object obj) {
                // type tells the two tap targets apart. A type 1 tap opens the store page using
                // the tender's storeId. A type 2 tap toggles that tender's selection.
                OrderDetInfo.TenderBean bean = (OrderDetInfo.TenderBean) obj;
                if (type == 1) {
                    Intent intent = new Intent(OrderExitDetActivity.this, AllStoreActivity.class);
                    intent.putExtra("storeId", bean.getStoreId());
                    startActivity(intent);
                } else if (type == 2) {
                    // Single choice. Tapping the selected tender clears it; tapping another clears
                    // every selected one and then selects it, so at most one stays selected. For
                    // example, with A selected among A, B and C, tapping C leaves only C selected,
                    // and tapping C again leaves none.
                    if(info.getTender().get(position).getSelect()){
                      info.getTender().get(position).setSelect(false);
                    }else {
                        for(int i=0;i<info.getTender().size();i++){
                            if(info.getTender().get(i).getSelect()){
                                info.getTender().get(i).setSelect(false);
                            }
                        }
                        info.getTender().get(position).setSelect(true);

                    }


                    // Gives adapter1 the same updated tender list so the rows show the new flags.
                    // position indexes info's tender list, so the adapter's order must match it,
                    // as it does when initViewData loads it.
                    adapter1.appendAll(info.getTender());
                }
            }
        });

    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("OrderId");
        // An empty or missing id shows a toast and returns without sending any request. The views
        // then keep whatever they showed before.
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            ToastUtil.showToast(getApplicationContext(), "订单不存在");
            return;
        }
        // The response is parsed as OrderDetInfo. On success info is overwritten even when the
        // model is null, but the views are only refilled for a non-null order.
        NetUtils.getInstance().getorderApplyView(orderId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                info = (OrderDetInfo) model.getModel();
                if (info != null) {
                    initViewData(info);
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" is treated as an ended session: the saved user is cleared and the login
                // screen opens. Any other failure code only shows the server's message. noYesDone
                // and agreeDone handle failures the same way.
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
     * The parameter shadows the info field; both refer to the same order when called from
     * initData.
     */
    private void initViewData(OrderDetInfo info) {
        //退款详情
        moneyBack.setText("￥" + info.getBackMoney());
        reasion.setText(info.getBackReasion());

        addressName.setText(info.getConsignee().getConsignee());
        address.setText(info.getConsignee().getAddress());
        shopNum.setText("共" + info.getNumbers() + "件");
        shopPrice.setText("￥" + info.getGoodsAmount());
        peiPrice.setText(info.getShippingFee() + "元");
        peiTime.setText(info.getShippingTime());
        beizhu.setText(info.getRemarks());
        goodPrice.setText("￥" + info.getGoodsAmount());
        priPrice.setText("￥" + info.getShippingFee());
        // Parses the goods amount and shipping fee as doubles and adds them. For example, "120"
        // and "10" give 130.0, shown as ￥130.0. A null or non-numeric string throws here and stops
        // the rest of this method.
        yulanPrice.setText("￥" + (Double.parseDouble(info.getGoodsAmount()) + Double.parseDouble(info.getShippingFee())));

        canPeople.setText("(已有" + info.getPeople() + "人参与)");
        // Lists are handed over only when non-empty, so a null or empty list leaves the adapter's
        // earlier content in place.
        if (info.getGoods() != null && info.getGoods().size() > 0) {
            adapter.appendAll(info.getGoods());
        }
        if (info.getTender() != null && info.getTender().size() > 0) {
            adapter1.appendAll(info.getTender());
            adapter1.setType("2");
        }

        // Compares the order's fromUid with the logged-in user's uuid. For the user's own order,
        // the bottom bar with the reject and confirm buttons is hidden and step 2 gets one label.
        // For other orders step 2 gets the other label, and the bar is shown unless the status is
        // "1" or "2".
        if (TextUtils.equals(info.getFromUid(), MyApplication.getInstance().user.getUuid())) {
            //当前用户发起的订单
            bottomRe.setVisibility(View.GONE);
            stateText2.setText("已确认");
        } else {
            bottomRe.setVisibility(View.VISIBLE);
            stateText2.setText("已中标");
            // A switch on a String throws NullPointerException when getOrderStatus returns null.
            // Any status other than "1" or "2" keeps the bar visible.
            switch (info.getOrderStatus()){
                case "1":
                    bottomRe.setVisibility(View.GONE);
                    break;
                case "2":
                    bottomRe.setVisibility(View.GONE);
                    break;


            }

        }
        //订单状态
        switch (info.getOrderStatus()) {
            case "0":
                stateImage1.setBackgroundResource(R.mipmap.material_order_details11);
                stateText1.setTextColor(getResources().getColor(R.color.app_color));
                stateImage2.setBackgroundResource(R.mipmap.material_order_details22);
                stateText2.setTextColor(getResources().getColor(R.color.app_color));
                stateImage3.setBackgroundResource(R.mipmap.material_order_details32);
                stateText3.setTextColor(getResources().getColor(R.color.app_color));
                stateImage4.setBackgroundResource(R.mipmap.material_order_details72);
                stateText4.setTextColor(getResources().getColor(R.color.app_color));
                stateImage5.setBackgroundResource(R.mipmap.material_order_details81);
                stateText5.setText("已退款");
                stateText5.setTextColor(getResources().getColor(R.color.save_color));
                break;

            case "1":
                stateImage1.setBackgroundResource(R.mipmap.material_order_details11);
                stateText1.setTextColor(getResources().getColor(R.color.app_color));
                stateImage2.setBackgroundResource(R.mipmap.material_order_details22);
                stateText2.setTextColor(getResources().getColor(R.color.app_color));
                stateImage3.setBackgroundResource(R.mipmap.material_order_details32);
                stateText3.setTextColor(getResources().getColor(R.color.app_color));
                stateImage4.setBackgroundResource(R.mipmap.material_order_details72);
                stateText4.setTextColor(getResources().getColor(R.color.app_color));
                stateImage5.setBackgroundResource(R.mipmap.material_order_details82);
                stateText5.setText("已退款");
                stateText5.setTextColor(getResources().getColor(R.color.app_color));
                break;
            case "2":
                stateImage1.setBackgroundResource(R.mipmap.material_order_details11);
                stateText1.setTextColor(getResources().getColor(R.color.app_color));
                stateImage2.setBackgroundResource(R.mipmap.material_order_details22);
                stateText2.setTextColor(getResources().getColor(R.color.app_color));
                stateImage3.setBackgroundResource(R.mipmap.material_order_details32);
                stateText3.setTextColor(getResources().getColor(R.color.app_color));
                stateImage4.setBackgroundResource(R.mipmap.material_order_details72);
                stateText4.setTextColor(getResources().getColor(R.color.app_color));
                stateImage5.setBackgroundResource(R.mipmap.resume);
                stateText5.setText("已拒绝");
                stateText5.setTextColor(getResources().getColor(R.color.viewfinder_laser));
                break;

        }


    }

    /**
     * The ids here are the same three that the view injector wires to this method, so clicks
     * arrive through those listeners and are told apart by id.
     */
    @OnClick({R.id.shangshou_rule, R.id.noYes, R.id.agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shangshou_rule:
                // Opens the shared web screen with a fixed page address under the key "url" and a
                // title under the key "title".
                Intent intent = new Intent(getApplicationContext(), BaseWebActivity.class);
                intent.putExtra("url", "http://www.app-host.example/api/tool/h5/24");
                intent.putExtra("title", "上楼费说明");
                startActivity(intent);
                break;
            case R.id.noYes:
                noYesDone();
                break;
            case R.id.agree:
                agreeDone();
                break;

        }
    }

    private void noYesDone() {
        // Sends a rejection for the current orderId, expecting a String result. On success it
        // opens ExitOrderSuccessActivity and reloads the order; onResume will reload it again when
        // the user comes back.
        NetUtils.getInstance().orderApplycancel(orderId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                Intent intent = new Intent(getApplicationContext(), ExitOrderSuccessActivity.class);
                startActivity(intent);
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

    private void agreeDone() {

        // Same flow as noYesDone, but sends a confirmation for the current orderId instead of a
        // rejection.
        NetUtils.getInstance().orderApplyconfirm(orderId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                Intent intent = new Intent(getApplicationContext(), ExitOrderSuccessActivity.class);
                startActivity(intent);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(OrderExitDetActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and the click listeners through the view injector. Until it
        // returns those fields are null, so any code touching them must run after this line.
        ButterKnife.inject(this);
    }
}
