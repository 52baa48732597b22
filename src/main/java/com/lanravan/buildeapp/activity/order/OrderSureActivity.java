/*
 * Shows an order confirmation screen for the cart item ids passed in the intent, then publishes
 * the order. initData reads the ids and getShopListdata fetches a summary that fills the goods
 * row, the price labels, the default consignee and the two option lists behind the delivery-time
 * and deadline pickers. Address changes arrive as EventBus events that replace the held address.
 * The publish button runs publishData, which requires an address, a matching region, cart ids and
 * both picker choices before sending the order. The pickers' placeholder label text doubles as the
 * marker for a choice not yet made.
 */
package com.lanravan.buildeapp.activity.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.AddressListActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.message.DoneInfromationActivity;
import com.lanravan.buildeapp.activity.message.ShopListActivity;
import com.lanravan.buildeapp.activity.publish.MyPublishSuccessActivity;
import com.lanravan.buildeapp.adapter.SureShopListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.AddrList;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.ExtendBean;
import com.lanravan.buildeapp.bean.PublishSuccessInfo;
import com.lanravan.buildeapp.bean.ShopSureInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.SingBeanPicker;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.haitao.common.utils.AppLog;

public class OrderSureActivity extends BaseActivity {
    
    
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
    @InjectView(R.id.mNoAddrLL)
    LinearLayout mNoAddrLL;
    @InjectView(R.id.mAddrName)
    TextView mAddrName;
    @InjectView(R.id.mAddrPhone)
    TextView mAddrPhone;
    @InjectView(R.id.mAddrPlace)
    TextView mAddrPlace;
    @InjectView(R.id.mHaveAddrLL)
    LinearLayout mHaveAddrLL;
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
    EditText beizhu;
    /**
     * Starts as an empty AddrList rather than null, so getShopListdata can set a city and
     * coordinates on it before any address is chosen. A CHOOSE_ADDR event replaces it, possibly
     * with null.
     */
    private AddrList address = new AddrList();
    private List<ShopSureInfo.GoodsBean.ListsBean> lists;
    private SureShopListAdapter adapter;
    private SingBeanPicker singStringPicker;
    private SingBeanPicker singStringPicker1;
    private List<String> shippingTime;
    private List<ShopSureInfo.GoodsBean.ValidTimeBean> validTime;
    /**
     * Picker backing lists. They are created once and never reassigned; the pickers are built
     * around them in initDatePicker, and getShopListdata only appends to them.
     */
    private List<ExtendBean> shipTimeList =new ArrayList<>();
    private List<ExtendBean> validTimeList =new ArrayList<>();
    /**
     * Id sent with the order. It comes from the server's default consignee or from a chosen
     * address, and while it is null publishing is refused.
     */
    private String AddressID;
    private ArrayList<String> cartIds;
    @InjectView(R.id.good_price)
    TextView goodPrice;
    @InjectView(R.id.pri_price)
    TextView priPrice;
    @InjectView(R.id.shangshou_rule)
    TextView shangshouRule;
    @InjectView(R.id.yulan_price)
    TextView yulanPrice;
    private PopupWindow popWindow;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.select_time)
    TextView selectTime;
    /**
     * Holds the extendId of the chosen deadline bean, which is the ValidTimeBean num as a string.
     * The deadline label shows only the unit text, so this separate value is what publishData
     * sends.
     */
    private String currentSlectTime;
    /**
     * Filled in publishData by matching the address city against the cached region list, and reset
     * to empty on each attempt.
     */
    private String regionId="";

    @Override
    public int getRootViewId() {
        return R.layout.order_sure_activity;
    }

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

    @Override
    public void setViews() {
        // Pairs with the unregister in onDestroy; while registered, onDataSynEvent receives
        // address choices.
        EventBus.getDefault().register(this);
        setTitleTv("确认信息");
        setNextTvColor("发布",R.color.save_color);
        initRecy();
        initDatePicker();
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishData();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure with a toast, so one tap shows at most
     * one message.
     */
    private void publishData() {
        if(address==null||AddressID==null){
            ToastUtil.showToast(getApplicationContext(),"请选择收货地址");
            return;
        }

        // Reads the region list cached under the CityInfo key. The loop never breaks, so when
        // several region names contain the city text the last one wins: for regions A then B that
        // both contain it, regionId ends as B's id.
        List<CityInfo.City> cityInfo = SpUtil.getDataList(getApplicationContext(), "CityInfo", CityInfo.City.class);
        regionId = "";
        for (int i = 0; i < cityInfo.size(); i++) {
            if (cityInfo.get(i).getRegionName().contains(address.getCity())){
                regionId = cityInfo.get(i).getRegionId();
            }
        }
        // An empty regionId means no cached region name contained the address city, so the order
        // is refused.
        if (regionId==null||TextUtils.isEmpty(regionId)){
            ToastUtil.showToast(getApplicationContext(),"请选择收货地址城市暂未开通");
            return;
        }

        if (cartIds == null||cartIds.size()<=0){
            ToastUtil.showToast(getApplicationContext(),"请添加商品");
            return;
        }
        // The placeholder text stays on the label until a picker result replaces it, so comparing
        // against it detects a choice not yet made.
        if(TextUtils.equals(peiTime.getText().toString(),"请选择") ){
            ToastUtil.showToast(getApplicationContext(),"请选择配送时间");
            return;
        }

        if(TextUtils.equals(selectTime.getText().toString(),"请选择") ){
            ToastUtil.showToast(getApplicationContext(),"请选择抢单截止时间");
            return;
        }
        // Sends the delivery label text itself as the delivery time. For the deadline it sends
        // currentSlectTime, the numeric id behind the chosen label.
        NetUtils.getInstance().creatPublishOrder(regionId,AddressID, cartIds, peiTime.getText().toString(),currentSlectTime
                , beizhu.getText().toString().trim(), address.getLatitude(),
                address.getLongitude(), new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        PublishSuccessInfo info = (PublishSuccessInfo) model.getModel();
                        // With a null model nothing happens: the screen stays open and no message
                        // is shown.
                        if (info != null) {
                            // The cart refresh is posted at once, then this screen gives way to
                            // the success screen. The goods-list refresh follows one second later,
                            // through a Handler bound to the looper of the thread running this
                            // callback.
                            EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_CAR));
                            Intent intent = new Intent(getApplicationContext(), MyPublishSuccessActivity.class);
                            intent.putExtra("orderId", info.getOrderId());
                            startActivity(intent);
                            finish();
                            new  Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_GOODSLIST));
                                        }
                                    }, 1000);
                        }
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // Code 2 clears the saved user and opens login. Code 3001 shows the popup
                        // from showPop instead of a toast. Any other code just shows the server
                        // message.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else if (TextUtils.equals("3001", result))
                            showPop();
                        else {
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }
                    }
                }, PublishSuccessInfo.class);
    }
    
    /**
     * Delivered on the main thread with priority 100. Only CHOOSE_ADDR events are acted on; all
     * others are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        AppLog.e("========OrderCaculateActivity=======onDataSynEvent=================" + "支付");
     
        if(event.getState()==EventBuss.CHOOSE_ADDR){
            // Replaces the whole address, so the coordinates sent on publish now come from this
            // AddrList. A null message switches the screen back to the no-address block; AddressID
            // keeps its old value, but publishData still refuses because address is null.
            address = (AddrList) event.getMessage();
            mNoAddrLL.setVisibility(address==null?View.VISIBLE:View.GONE);
            mHaveAddrLL.setVisibility(address!=null?View.VISIBLE:View.GONE);
            if(address!=null) {
                AddressID = address.getAddressID();
                mAddrName.setText(address.getName());
                mAddrPhone.setText(address.getPhone());
                // When province and city are equal the province is dropped so the name is not
                // doubled. With province X, city X, district D and area A the label reads XDA;
                // with province P and city X it reads PXDA.
                if (TextUtils.equals(address.getProvince(), address.getCity())) {
                    mAddrPlace.setText(address.getCity() + address.getDistrict() + address.getArea());
                } else {
                    mAddrPlace.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getArea());
                }
            }
        }
    }
    
   
    private void initRecy() {
        // One span with horizontal orientation, so the goods scroll as a single row.
        StaggeredGridLayoutManager layoutParams = new StaggeredGridLayoutManager(1, 1);
        layoutParams.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutParams);
        // The adapter starts without data; getShopListdata appends the goods once the summary
        // arrives.
        adapter = new SureShopListAdapter(OrderSureActivity.this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int postion) {
                // The whole data list is passed on regardless of which position was tapped.
                ArrayList<ShopSureInfo.GoodsBean.ListsBean> lists = (ArrayList<ShopSureInfo.GoodsBean.ListsBean>) data;
                Intent intent = new Intent(getApplicationContext(), ShopListActivity.class);
                intent.putExtra("GoodsList", lists);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Without a cartIds extra the field stays null. getShopListdata then returns at once and
        // the summary stays empty.
        if (getIntent().getStringArrayListExtra("cartIds") != null) {
            cartIds = getIntent().getStringArrayListExtra("cartIds");
        }
        getShopListdata();
    }

    private void initDatePicker() {
        // Delivery-time picker: its result only sets the label's text and colour, and publishData
        // later sends that text as the delivery time.
        singStringPicker = new SingBeanPicker(this, new SingBeanPicker.ResultHandler() {
            @Override
            public void handle(ExtendBean s) {
                peiTime.setTextColor(getResources().getColor(R.color.text_black));
                peiTime.setText(s.getTitle());
            }
        }, shipTimeList);

          singStringPicker.setIsLoop(false);
        
        
        
        // Deadline picker: besides updating the label, it stores the bean's extendId in
        // currentSlectTime for publishing.
        singStringPicker1 = new SingBeanPicker(this, new SingBeanPicker.ResultHandler() {
            @Override
            public void handle(ExtendBean s) {
                
                selectTime.setTextColor(getResources().getColor(R.color.text_black));
                selectTime.setText(s.getTitle());
                currentSlectTime = s.getExtendId();
            }
        }, validTimeList);

        singStringPicker1.setIsLoop(false);
    }

    /**
     * Loads the order summary for the selected cart items.
     */
    private void getShopListdata() {
    
        // No request is made without cart ids.
        if(cartIds==null||cartIds.size()==0){
            
            return;
        }
        NetUtils.getInstance().sureOrderTrue("", cartIds, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
              ShopSureInfo info =   (ShopSureInfo) model.getModel();
                if(info!=null){
                    ShopSureInfo.GoodsBean goods = info.getGoods();
                    shippingTime = goods.getShippingTime();
                    peiPrice.setText(goods.getShippingFee()+"元");
                    // Sets only the city on the held address, which publishData needs for the
                    // region match. With no consignee the city becomes null.
                    address.setCity(info.getConsignee()==null?null:info.getConsignee().getCity());

                    for (int i = 0; i < shippingTime.size(); i++) {
                        ExtendBean bean = new ExtendBean();
                        bean.setTitle(shippingTime.get(i));
                        shipTimeList.add(bean);
                    }
                    validTime = goods.getValidTime();

                    // Each valid-time entry becomes a bean titled with its unit text, with its num
                    // kept as extendId. A ValidTimeBean with num 2, for example, yields extendId
                    // "2".
                    for (int i = 0; i < validTime.size(); i++) {
                        ExtendBean bean = new ExtendBean();
                        bean.setTitle(validTime.get(i).getUnit());
                        bean.setExtendId(validTime.get(i).getNum()+"");
                        validTimeList.add(bean);
                    }
                    
                    lists = goods.getLists();
                    // The header total is written only when there are goods, while the totals
                    // below are written in every case.
                    if (lists != null && lists.size() != 0) {
                        adapter.append(lists);
                        shopPrice.setText("￥" + goods.getTotalPrice());
                    }
                    shopNum.setText("共"+goods.getTotalNums()+"件");
                    goodPrice.setText("￥" + goods.getTotalPrice());
                    // The parenthesised sum is evaluated before the currency sign is prepended.
                    yulanPrice.setText("￥" + (goods.getTotalPrice() +goods.getShippingFee() ));
                    priPrice.setText("￥"+goods.getShippingFee());
                    ShopSureInfo.Consignee consignee = info.getConsignee();
                    // Which of the two address blocks is visible depends on whether the server
                    // returned a default consignee.
                    mNoAddrLL.setVisibility(consignee==null?View.VISIBLE:View.GONE);
                    mHaveAddrLL.setVisibility(consignee!=null?View.VISIBLE:View.GONE);

                    if(consignee!=null){
                        // Coordinates and id are copied into the held state, so publishing works
                        // without opening the address list.
                        address.setLatitude(consignee.getLatitude());
                        address.setLongitude(consignee.getLongitude());
                        AddressID = consignee.getConsigneeId();
                        mAddrName.setText(consignee.getConsignee());
                        mAddrPhone.setText(consignee.getMobile());

                        if(TextUtils.equals(consignee.getProvince(),consignee.getCity())){
                            mAddrPlace.setText(consignee.getCity()+consignee.getDistrict()+consignee.getArea());
                        }else{
                            mAddrPlace.setText(consignee.getProvince()+consignee.getCity()+consignee.getDistrict()+consignee.getArea());
                        }

                    }
                }

            }

            @Override
            public void onFail(String result, String info, String msg) {
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        },ShopSureInfo.class);
    }

    
    
    
    /**
     * Reached both through the annotation and through the listeners set by the generated injector;
     * the branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.shop_re, R.id.pei_time,R.id.shangshou_rule,R.id.mNoAddrLL,R.id.mHaveAddrLL,R.id.select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_re:
                Intent intent = new Intent(getApplicationContext(), ShopListActivity.class);
                // Passes lists, which stays null until the summary has loaded.
                intent.putExtra("GoodsList", (ArrayList<ShopSureInfo.GoodsBean.ListsBean>) lists);
                startActivity(intent);
                break;
            case R.id.pei_time:
                // Both picker cases go through showWorkSortPop with the picker, label and backing
                // list that belong together.
                showWorkSortPop(singStringPicker,peiTime ,shipTimeList);
                break;
            case R.id.mNoAddrLL:
            case R.id.mHaveAddrLL:
                Intent intent1 = new Intent(getApplicationContext(), AddressListActivity.class);
                startActivity(intent1);
                break;
            case R.id.shangshou_rule:
                Intent bu_intent = new Intent(getApplicationContext(), BaseWebActivity.class);
                bu_intent.putExtra("url", "http://www.shop-host.example/api/tool/h5/24");
                bu_intent.putExtra("title", "上楼费说明");
                startActivity(bu_intent);
                break;
            case R.id.select_time:
                showWorkSortPop(singStringPicker1,selectTime ,validTimeList);
                break;
            

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // popWindow is kept as a field so a popup still showing can be dismissed here.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
        // Runs after super.onDestroy and sets the showRule flag back to false after showPop set it
        // to true.
        SpUtil.saveBooleanToSP(getApplicationContext(), "showRule", false);
    }

    /**
     * Opens the picker preselected on the current choice. If the label still shows the
     * placeholder, the first option is shown, or nothing when the list is empty. Otherwise the
     * label is matched by title: with titles [A, B] and label B, show gets the second bean. With
     * no matching title nothing is shown, and duplicate titles call show once per match.
     */
    private void showWorkSortPop(SingBeanPicker singStringPicker,TextView textView ,List<ExtendBean> shipTimeList) {
            //弹出选择器
        if (!TextUtils.equals(textView.getText().toString(),"请选择")) {
            for (int i = 0; i < shipTimeList.size(); i++) {
                if(TextUtils.equals(textView.getText().toString(),shipTimeList.get(i).getTitle())){
                    singStringPicker.show(shipTimeList.get(i));
                }
            }
        }else if (!shipTimeList.isEmpty()) {
            singStringPicker.show(shipTimeList.get(0));
        }
    }

    /**
     * Popup shown when publishing fails with code 3001.
     */
    private void showPop() {
        // Marks showRule as true; onDestroy sets it back to false.
        SpUtil.saveBooleanToSP(getApplicationContext(), "showRule", true);
        View view1 = View.inflate(getApplicationContext(), R.layout.pop8, null);
        TextView content= (TextView) view1.findViewById(R.id.content);
        TextView sure= (TextView) view1.findViewById(R.id.sure);
        ImageView close= (ImageView) view1.findViewById(R.id.close);
        LinearLayout sure_ll= (LinearLayout) view1.findViewById(R.id.sure_ll);

        // A full-screen popup anchored to ll; its background drawable is set before it is shown.
        popWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        sure_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup before opening the information screen.
                popWindow.dismiss();
                Intent intent = new Intent(getApplicationContext(), DoneInfromationActivity.class);
                startActivity(intent);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated injector, which fills the annotated view fields and attaches the
        // click listeners that feed onViewClicked.
        ButterKnife.inject(this);
    }
}
