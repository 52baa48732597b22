/*
 * Shows the user's cart for the current city region and lets them select items for checkout or, in
 * edit mode, delete them, while keeping a local copy of the cart in SpUtil storage. initData
 * fetches the cart, refills the adapter, and saves the list under the keys oldGoods and CarGoods,
 * plus a reduced list under goods. initPriceAndAllData then recomputes the selected count, the
 * total and the select-all icons from the list it is given. Item clicks and the edit-mode
 * select-all change both modelList and the CarGoods copy. Leaving edit mode, upCarData uploads the
 * CarGoods entries that also appear in oldGoods and then reloads. Pull-to-refresh, the two refresh
 * events and a successful delete all lead back to initData.
 */
package com.lanravan.buildeapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.order.OrderSureActivity;
import com.lanravan.buildeapp.adapter.ShopCarAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CarInfo;
import com.lanravan.buildeapp.bean.ResultInfo;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.bean.UpShopCarInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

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

/**
 * 购物车页面
 */
public class ShopCarActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * ShopCarActivity$$ViewInjector fills these fields when onCreate calls ButterKnife.inject;
     * they have no access modifier so that class, which is in the same package, can assign them.
     */
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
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
    @InjectView(R.id.head_view)
    LinearLayout headView;
    /**
     * Select-all icon in the checkout bar; it is kept in step with selectAll.
     */
    @InjectView(R.id.mImgMr_)
    ImageView mImgMr;
    @InjectView(R.id.mTotlaMoney)
    TextView mTotlaMoney;
    @InjectView(R.id.mSelectAllLL)
    LinearLayout mSelectAllLL;
    @InjectView(R.id.mCaculateTv)
    TextView mCaculateTv;
    @InjectView(R.id.bottomRv)
    RelativeLayout bottomRv;
    /**
     * Select-all icon in the delete bar; it is kept in step with selectAlll.
     */
    @InjectView(R.id.mImgMr_l)
    ImageView mImgMrL;
    @InjectView(R.id.mSelectAllLLll)
    LinearLayout mSelectAllLLll;
    @InjectView(R.id.delect)
    TextView delect;
    @InjectView(R.id.bottomRv1)
    RelativeLayout bottomRv1;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.all_text)
    TextView allText;
    @InjectView(R.id.shop_num)
    TextView shopNum;
    /**
     * This view is handed to the adapter's constructor in initHomeView.
     */
    @InjectView(R.id.ll_re)
    RelativeLayout llRe;
    private ShopCarAdapter shopCarAdapter;
    /**
     * The latest cart from the server; it stays null until the first successful initData, and the
     * select-all branches of onViewClicked check for that.
     */
    private List<CarInfo> modelList;
    /**
     * 0 means browsing with the checkout bar shown; 1 means editing with the delete bar shown.
     * The title-bar button changes it, and an empty cart from initData resets it to 0.
     */
    private int flag = 0;//判断编辑状态
    /**
     * True only while the last load returned at least one item; the title-bar button ignores taps
     * while it is false.
     */
    private boolean hasShop=false;
    /**
     * After each recomputation this is rounded to two decimals before it is shown.
     */
    private double totalPrice;//总价格
    /**
     * Select-all state of the checkout bar; initPriceAndAllData clears it when any item is
     * unselected.
     */
    private boolean selectAll=true;
    /**
     * Select-all state of the delete bar; it is computed the same way but toggled separately
     * through mSelectAllLLll.
     */
    private boolean selectAlll=true;
    /**
     * Sum of the goods numbers of the selected items, so two units of one item count as 2.
     */
    private int shopsNum=0;//选中商品数量

    //初始化状态栏
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_shop_car;
    }

    @Override
    public void setViews() {
        // Must match the unregister in onDestroy; refresh events posted before this line are not
        // received.
        EventBus.getDefault().register(this);
        setNextGone();
        setNextTvColor("编辑", getResources().getColor(R.color.app_color));
        setTitleTv("采购车");
        // Creates shopCarAdapter, which the click listener below depends on.
        initHomeView();

        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the cart is empty initData blanks the button text, and this check makes the
                // blank button inert.
                if(hasShop) {
                    if (flag == 0) {
                        setNextTv("完成");
                        flag = 1;
                        bottomRv1.setVisibility(View.VISIBLE);
                        bottomRv.setVisibility(View.GONE);
                        shopCarAdapter.setCurrentEdit(true);
                        // flag is set to 1 before this call, so initPriceAndAllData leaves the
                        // checkout bar hidden while the delete bar is shown.
                        initPriceAndAllData(modelList);
                    } else {
                        setNextTv("编辑");
                        flag = 0;
                        bottomRv.setVisibility(View.VISIBLE);
                        bottomRv1.setVisibility(View.GONE);
                        shopCarAdapter.setCurrentEdit(false);
                        // Edits made in edit mode reach the server only here; the screen reloads
                        // after the upload succeeds.
                        upCarData();
                    }
                }
            }
        });

    }

    //退出编辑状态进行数据上传
    private void upCarData() {
        //修改后的数据
        List<CarInfo> goods = SpUtil.getDataList(getApplicationContext(), "CarGoods", CarInfo.class);
        //历史数据
        List<CarInfo> oldGoods = SpUtil.getDataList(getApplicationContext(), "oldGoods", CarInfo.class);
        // Keeps only CarGoods entries whose goods id also appears in oldGoods; for example,
        // CarGoods {A,B} with oldGoods {A,C} uploads only A, with its current number and selected
        // flag.
        List<UpShopCarInfo> newGoods=new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            for (int j = 0; j < oldGoods.size(); j++) {
                if(TextUtils.equals(goods.get(i).getGoodsId(),oldGoods.get(j).getGoodsId())){
                    UpShopCarInfo info=new UpShopCarInfo();
                    info.setNumber(goods.get(i).getGoodsNumber());
                    info.setGoodId(goods.get(i).getGoodsId());
                    info.setSelected(goods.get(i).isSelected());
                    newGoods.add(info);
                }
            }

        }

        // The list goes out as a JSON array string together with the current region id; on success
        // initData reloads from the server.
        NetUtils.getInstance().upShopCarData(MyApplication.getInstance().getCurrentCityInfo().getRegionId(),JSON.toJSONString(newGoods), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                initData();
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // On result code "2" the saved user is cleared and LoginActivity is opened; any
                // other failure only shows the message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, ResultInfo.class);

    }

    //订阅：在主线程接收，将优先级设为 100
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBuss) {
        // Both refresh states lead to the same full reload; any other state is ignored.
        if (eventBuss.getState()== EventBuss.REFRESH_CAR) {
            initData();
        }else if(eventBuss.getState()==EventBuss.REFRESH_CAR_PAY){
            initData();
        }
    }

    private void initHomeView() {
        // The adapter starts with no data; initData fills it later through append.
        shopCarAdapter = new ShopCarAdapter(this, null,llRe);
        mRecyclerview.setAdapter(shopCarAdapter);
        // A staggered grid with one vertical column lays the cart out as a plain list.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingListener(this);
        // Load-more is off and pull-refresh is on, so onRefresh is the only LoadingListener
        // callback in use.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);

        shopCarAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Toggles the selected flag on the item in the adapter's data, so the change shows
                // after initPriceAndAllData calls notifyDataSetChanged.
                CarInfo homeList = (CarInfo) data.get(position);
                homeList.setSelected(!homeList.isSelected());
                //修改后的数据
                List<CarInfo> goods = SpUtil.getDataList(getApplicationContext(), "CarGoods", CarInfo.class);
                // With nothing stored under CarGoods, the toggle changes only the in-memory item.
                if(goods!=null&&goods.size()>0) {
                    for (int i = 0; i < goods.size(); i++) {

                        CarInfo carInfoSp = goods.get(i);

                        if (TextUtils.equals(homeList.getGoodsId(), carInfoSp.getGoodsId())) {
                            // Copies the stored number back after parsing it as an int, so "03"
                            // becomes "3"; a non-numeric number throws NumberFormatException.
                            homeList.setGoodsNumber("" + (Integer.parseInt(carInfoSp.getGoodsNumber())));
                            carInfoSp.setGoodsNumber(homeList.getGoodsNumber());
                            carInfoSp.setSelected(homeList.isSelected());
                        }

                    }

                    // Writes the whole list back, so the next upCarData uploads this selection
                    // state.
                    SpUtil.saveDataList(getApplicationContext(), "CarGoods", goods);
                }

                // Totals are recomputed from the adapter's data list, the one that was just
                // toggled.
                initPriceAndAllData(data);
            }
        });
    }


    @Override
    public void initData() {
        // The callback is told to parse the response as CarInfo, so model.getModelList() holds
        // CarInfo items.
        NetUtils.getInstance().getShopCarData(MyApplication.getInstance().getCurrentCityInfo().getRegionId(),new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // The pull-refresh indicator is stopped in both callbacks, so a failure does not
                // leave it spinning.
                mRecyclerview.refreshComplete();
                // Clearing before append keeps a reload from showing items twice.
                shopCarAdapter.clear();
                modelList=(List<CarInfo>) model.getModelList();
                //清除购物车购买商品缓存数据
                if(modelList==null||modelList.size()==0){
                    // An empty or missing cart removes the saved goods list completely.
                    SpUtil.delete(getApplicationContext(),"goods");
                }else{
                    List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(getApplicationContext(), "goods", StoreMainList.StoreBean.GoodsBean.class);
                    List<StoreMainList.StoreBean.GoodsBean> newGoods=new ArrayList<>();
                    // Rebuilds the goods list from the server cart; count is parsed as an int, so
                    // a number of "2" gives count 2.
                    for (int j = 0; j < modelList.size(); j++) {
                        StoreMainList.StoreBean.GoodsBean bean = new StoreMainList.StoreBean.GoodsBean();
                        bean.setCount(Integer.parseInt(modelList.get(j).getGoodsNumber()));
                        bean.setGoodsName(modelList.get(j).getGoodsName());
                        bean.setGoodsId(modelList.get(j).getGoodsId());
                        bean.setGoodsPrice(modelList.get(j).getGoodsPrice());
                        bean.setGoodsThumb(modelList.get(j).getGoodsThumb());
                        newGoods.add(bean);
                    }
                    // Replaces any earlier goods list with this rebuilt one.
                    SpUtil.saveDataList(getApplicationContext(), "goods",newGoods);
                }

                if (modelList!=null&&modelList.size()!=0) {
                    // oldGoods and CarGoods both start as the server list; CarGoods then takes
                    // local edits, and upCarData compares the two.
                    SpUtil.saveDataList(ShopCarActivity.this, "oldGoods", modelList);
                    SpUtil.saveDataList(ShopCarActivity.this, "CarGoods", modelList);
                    hasShop=true;
                    shopCarAdapter.append(modelList);
                    initPriceAndAllData(modelList);
                    nocontentRe.setVisibility(View.GONE);
                    bottomRv.setVisibility(View.VISIBLE);
                    // A reload that happens in edit mode keeps the button label matching flag.
                    if (flag == 1) {
                        setNextTv("完成");
                    } else {
                        setNextTv("编辑");
                    }
                } else {
                    // An empty cart blanks the edit label, hides both bars and leaves edit
                    // mode.
                    hasShop=false;
                    flag = 0;
                    shopCarAdapter.setCurrentEdit(false);
                    setNextTv("");
                    nocontentRe.setVisibility(View.VISIBLE);
                    bottomRv1.setVisibility(View.GONE);
                    bottomRv.setVisibility(View.GONE);
                }
                // Posted after either branch, so listeners elsewhere hear about the reload whether
                // or not the cart is empty.
                EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_GOODSLIST));
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Stops the pull-refresh indicator on failure, just as onSuccess does.
                mRecyclerview.refreshComplete();
                // Handles failure codes the same way as upCarData.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, CarInfo.class);
    }
    /**
     * Recomputes the count, the total and both select-all icons from the given list. For example,
     * items (price "12.5", number "2", selected) and (price "3", number "1", unselected) give
     * shopsNum 2, totalPrice 25.0 and both flags false.
     */
    private void initPriceAndAllData(List<CarInfo> modelList) {
        shopsNum =0;
        // Redraws the adapter first so its selection marks match the totals shown below.
        shopCarAdapter.notifyDataSetChanged();
        // Shows the checkout bar only when edit mode is off.
        if (flag == 0) {
            bottomRv.setVisibility(View.VISIBLE);
        }
        totalPrice = 0.00;
        // Both flags start true and any unselected item clears them, so an empty list leaves both
        // select-all icons selected.
        selectAll = true;
        selectAlll = true;
        for (int i = 0; i < modelList.size(); i++) {
            CarInfo carInfo = modelList.get(i);
            if(!carInfo.isSelected()){
                selectAll=false;
                selectAlll=false;
            }else {
                String price = carInfo.getGoodsPrice();
                double aDouble = Double.parseDouble(price);
                // The number is parsed as an int and the price as a double; a non-numeric value in
                // either field throws.
                totalPrice += Integer.parseInt(carInfo.getGoodsNumber()) * aDouble;
                shopsNum += Integer.parseInt(carInfo.getGoodsNumber());
            }
        }
        mImgMr.setImageResource(selectAll? R.mipmap.material_release_pay_selected :R.mipmap.material_release_pay_default);
        mImgMrL.setImageResource(selectAlll? R.mipmap.material_release_pay_selected :R.mipmap.material_release_pay_default);
        shopNum.setText("共"+ shopsNum +"件商品");
        // A US locale makes the dot the decimal separator, so parseDouble can read the text back.
        // The label then shows the double, so 25.0 appears as "25.0" rather than "25.00", and a
        // zero total formats as ".00", which parses to 0.0.
        DecimalFormat df = new DecimalFormat("##########.00", new DecimalFormatSymbols(Locale.US));
        String format = df.format(totalPrice);
        totalPrice= Double.parseDouble(format);

        mTotlaMoney.setText(""+totalPrice);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole cart from the server.
        initData();
    }

    @Override
    public void onLoadMore() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected view fields and stops this activity from receiving further events.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }
    /**
     * All five clickable views go through here and are told apart by id.
     */
    @OnClick({R.id.delect, R.id.mImgMr_, R.id.mCaculateTv, R.id.mSelectAllLLll,R.id.all_text})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.delect:
                delectShop();
                break;
            case R.id.mImgMr_:
            case R.id.all_text:
                // This select-all applies to every item. The total is summed over all items but
                // shown only when selectAll is true, otherwise the label reads 0.00 and shopsNum
                // stays 0. The change is not written to CarGoods.
                shopsNum =0;
                totalPrice = 0.00;
                selectAll = !selectAll;
                mImgMr.setImageResource(selectAll? R.mipmap.material_release_pay_selected :R.mipmap.material_release_pay_default);
                if(modelList!=null&&modelList.size()>0){
                    for (int i = 0; i < modelList.size(); i++) {
                        CarInfo carInfo = modelList.get(i);
                        carInfo.setSelected(selectAll);
                        String price = carInfo.getGoodsPrice();
                        double aDouble = Double.parseDouble(price);
                        totalPrice += Integer.parseInt(carInfo.getGoodsNumber()) * aDouble;
                        if (selectAll) {
                            shopsNum += Integer.parseInt(carInfo.getGoodsNumber());
                        }
                    }
                }
                shopNum.setText("共"+ shopsNum +"件商品");
                DecimalFormat df = new DecimalFormat("##########.00", new DecimalFormatSymbols(Locale.US));
                String format = df.format(totalPrice);
                totalPrice= Double.parseDouble(format);

                // For example, selecting all of (12.5 × 2) and (3 × 1) shows "28.0"; deselecting
                // shows "0.00".
                mTotlaMoney.setText(selectAll? totalPrice+"" :"0.00");
                shopCarAdapter.notifyDataSetChanged();
                break;
            case R.id.mCaculateTv:
                // Collects the cart ids of the selected items for the order screen, which receives
                // them under the extra key cartIds.
                List<String> ids=new ArrayList<>();
                for (int i = 0; i <modelList.size() ; i++) {
                   if(modelList.get(i).isSelected()){
                       ids.add(modelList.get(i).getCartId());
                   }
                }
                if(ids.size()==0){
                    ToastUtil.showToast(getApplicationContext(),"请选择商品");
                }else {
                    intent=new Intent(getApplicationContext(), OrderSureActivity.class);
                    // The cast holds because ids was created as an ArrayList.
                    intent.putStringArrayListExtra("cartIds", (ArrayList<String>) ids);
                    startActivity(intent);
                }

                break;
            case R.id.mSelectAllLLll:
                // The delete-bar select-all updates modelList and the CarGoods copy but not the
                // totals, since the checkout bar is hidden in edit mode.
                selectAlll = !selectAlll;
                mImgMrL.setImageResource(selectAlll? R.mipmap.material_release_pay_selected :R.mipmap.material_release_pay_default);
                if(modelList!=null&&modelList.size()>0){
                    for (int i = 0; i < modelList.size(); i++) {
                        CarInfo carInfo = modelList.get(i);
                        carInfo.setSelected(selectAlll);
                    }
                }
                List<CarInfo> carGoods = SpUtil.getDataList(getApplicationContext(), "CarGoods", CarInfo.class);
                if(carGoods!=null&&carGoods.size()>0) {
                    for (int i = 0; i < carGoods.size(); i++) {
                        carGoods.get(i).setSelected(selectAlll);
                    }
                    // Saving here means the next upCarData uploads this selection state.
                    SpUtil.saveDataList(getApplicationContext(), "CarGoods", carGoods);
                }
                shopCarAdapter.notifyDataSetChanged();
                break;
        }
    }
    //删除购物车中的商品
    private void delectShop() {
        // Deletion works by cart id and covers only the selected items; with none selected, the
        // user gets a prompt instead of a dialog.
        final List<String>ids=new ArrayList<>();
        for (int i = 0; i <modelList.size() ; i++) {
            if(modelList.get(i).isSelected()){
                ids.add(modelList.get(i).getCartId());
            }
        }
        if(ids.size()==0){
            ToastUtil.showToast(getApplicationContext(),"请选中删除的商品");
        }else {
            new AlertDialog.Builder(this).setTitle("确定删除勾选的商品?").
                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // ids is final so this callback can capture it; nothing is sent to the
                            // server until the user confirms.
                            NetUtils.getInstance().delectShop(ids, new NetCallBack() {
                                @Override
                                public void onSuccess(String result, String msg, ResultModel model) {
                                    ToastUtil.showToast(getApplicationContext(),"删除成功");
                                   // Reloads after the delete so the list, the totals and the
                                   // empty-cart view match the server.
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
                            },ResultInfo.class);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                // Cancel does nothing beyond the dialog's own dismissal.
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).create().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handler through
        // ShopCarActivity$$ViewInjector; onDestroy undoes this with ButterKnife.reset.
        ButterKnife.inject(this);
    }
}
