/*
 * Shows one product's detail page (banner images, name, price, brand, spec, colour and a web
 * description) and lets the user change how many of that product are in the shopping cart. The
 * product id comes from the "goodsId" intent extra. initData reads the count from the "goods" list
 * kept through SpUtil and then loads details from the server into goodsInfo. Adding, subtracting
 * and typing a quantity each call the server first. Only on success do they rewrite the stored
 * list, update the count label and post REFRESH_SHOP on EventBus so other screens reload. A
 * failure result of "2" clears the saved user and opens LoginActivity.
 */
package com.lanravan.buildeapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.FrescoImageLoader;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.GoodDetInfo;
import com.lanravan.buildeapp.bean.ResultInfo;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.bean.UpShopCarInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.StretBackScrollView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.Result;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class ShopInforActivity extends BaseActivity {


    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.banner)
    Banner banner;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.guige)
    TextView guige;
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.stretbackscrollview)
    StretBackScrollView stretbackscrollview;
    /**
     * Scroll fraction through the top half of the banner, written only by titleAnima.
     */
    private float scrollPercent;
    /**
     * Image URLs currently shown in the banner; initBanner replaces it with the server's list.
     */
    private List<String> bannersImg =new ArrayList<>();
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.home_title_image)
    ImageView homeTitleImage;
    @InjectView(R.id.head_view)
    RelativeLayout headView;
    @InjectView(R.id.mDelImg)
    ImageView mDelImg;
    @InjectView(R.id.mCountTv)
    TextView mCountTv;
    @InjectView(R.id.mAddImg)
    ImageView mAddImg;
    @InjectView(R.id.mShopCountLL)
    LinearLayout mShopCountLL;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    /**
     * Null until the details request succeeds; taps on the count label are ignored until then,
     * because showPop needs the product id and fields from it.
     */
    private GoodDetInfo goodsInfo;
    /**
     * Match flag for showPop's success handler: it is set true before each scan of the stored
     * list, and a match turns it false.
     */
    private boolean isFirstAddCar=true;
    @InjectView(R.id.pingpai)
    TextView pingpai;
    @InjectView(R.id.color)
    TextView color;
    @InjectView(R.id.car_ll)
    LinearLayout carLl;

    @Override
    public int getRootViewId() {
        return R.layout.shop_activity;
    }

    //复写沉浸式方法
    @Override
    protected void initImmersionBar() {
        // Runs the base setup first, then overrides it: a transparent status bar with dark icons,
        // and no fitting to system windows, so the header can draw under the status bar.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true,1f)
                .keyboardEnable(false)
                .fitsSystemWindows(false).init();

    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void setViews() {
        // Fixed page title; the product name goes into the separate title view once details load.
        setTitleTv("商品详情");
    }
    /**
     * 标题栏动画
     *
     * @param y y轴
     */
    private void titleAnima( int y) {
        // banner高度的一半之内
        if (y >= 0 && y <= banner.getMeasuredHeight() / 2) {
            // 改变透明度
            scrollPercent = (float) y / (banner.getMeasuredHeight() / 2);
            // 需要对float值进行转换
            headView.getBackground().setAlpha((int) (255 * scrollPercent));
        } else {
            // Past half the banner height the header is fully opaque. Below that, alpha is 255 * y
            // / (height / 2); for example, with a 600 px banner and y = 150 the fraction is 150 /
            // 300 = 0.5, giving alpha 127.
            headView.getBackground().setAlpha(255);
            // 变为主题色
        }
    }

    @Override
    public void initData() {
        // Without a goodsId extra nothing is loaded and the screen keeps its layout defaults.
        if (getIntent().getStringExtra("goodsId")!=null) {

            // Seeds the counter from the locally stored cart before the network answers. If
            // several stored entries share the id, the last one's count is shown.
            List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(getApplicationContext(), "goods", StoreMainList.StoreBean.GoodsBean.class);
            for (int i = 0; i <goods.size() ; i++) {
                if(TextUtils.equals(goods.get(i).getGoodsId(),getIntent().getStringExtra("goodsId"))){
                    mCountTv.setText(goods.get(i).getCount()+"");
                }
            }
            // GoodDetInfo.class tells the network layer which model type to parse, so
            // model.getModel() can be cast to it below.
            NetUtils.getInstance().goodsdea(getIntent().getStringExtra("goodsId"), new NetCallBack() {

                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    // Kept for showPop, which reads the goods id and details from it.
                    goodsInfo = (GoodDetInfo) model.getModel();
                    if(goodsInfo!=null){
                        GoodDetInfo.GoodsBean goods = goodsInfo.getGoods();

                        if(goods!=null) {
                            // The banner is started only when there is at least one image;
                            // otherwise it is left untouched.
                            if (goods.getImgs()!=null&&goods.getImgs().size() > 0) {
                                initBanner(goods.getImgs());
                            }

                            title.setText(goods.getGoodsName());
                            price.setText(goods.getGoodsPrice());
                            pingpai.setText("品牌： "+goods.getParamBrand());
                            guige.setText("规格： "+goods.getParamSpecs());
                            color.setText("颜色： "+goods.getParamColor());
                            // The long description is a web page loaded by URL, not text rendered
                            // from the response.
                            webview.loadUrl(goods.getGoodsUrl());
                        }

                    }

                }

                @Override
                public void onFail(String result, String info, String msg) {
                    // Only the "2" result is handled here; any other failure leaves the page blank
                    // without a message.
                    if (TextUtils.equals("2",result)){
                        ToastUtil.showToast(getApplicationContext(),msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(ShopInforActivity.this,LoginActivity.class));
                    }
                }


            },GoodDetInfo.class);
        }
    }
    /**
     * Clears the old list before pointing the field at the caller's list, so the earlier list
     * object is emptied too, not just dropped.
     */
    private void initBanner(List<String> banner) {

        bannersImg.clear();
        bannersImg = banner;
        // Chains image list, Fresco-based loader and start; start has to come last so the banner
        // renders with both set.
        this.banner.setImages(bannersImg).setImageLoader(new FrescoImageLoader()).start();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the @OnClick method through
        // ShopInforActivity$$ViewInjector. Every lookup is required, so the layout with these ids
        // must already be set at this point.
        ButterKnife.inject(this);

    }


    /**
     * Single handler for the four clickable views, chosen by view id: minus, open the quantity
     * dialog, plus, or open the cart screen.
     */
    @OnClick({R.id.mDelImg, R.id.mCountTv, R.id.mAddImg,R.id.car_ll})
    public void onViewClicked(View view) {
        List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(getApplicationContext(), "goods", StoreMainList.StoreBean.GoodsBean.class);
        switch (view.getId()) {
            case R.id.mDelImg:
                //减
                jianShopCar();
                break;
            case R.id.mCountTv:
                // The count label opens the typed-quantity dialog only once details have loaded.
                if (goodsInfo != null) showPop(goodsInfo);
                break;
            case R.id.mAddImg:
                addShopCar();
                break;
                case R.id.car_ll:
                    // Opens the cart screen without any extras; it reads its own data.
                    startActivity(new Intent(getApplicationContext(),ShopCarActivity.class));
                break;
        }

    }

    //加入购物车
    private void addShopCar() {

            // Asks the server to add this product for the current city's region. The local count
            // changes only after the server accepts the request.
            NetUtils.getInstance().addShopToCar(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), getIntent().getStringExtra("goodsId"), new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    ToastUtil.showToast(getApplicationContext(), "加入购物车成功");
                    List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(getApplicationContext(), "goods", StoreMainList.StoreBean.GoodsBean.class);
                    // Stays true when no stored entry has this id, so the loop's outcome decides
                    // whether a new entry is appended.
                    boolean first=true;
                    for (int i = 0; i <goods.size() ; i++) {
                        StoreMainList.StoreBean.GoodsBean dataList = goods.get(i);
                        if (TextUtils.equals(dataList.getGoodsId(),getIntent().getStringExtra("goodsId"))){
                              first=false;
                            // For example, a stored count of 2 becomes 3 and the label shows 3.
                            dataList.setCount(dataList.getCount()+1);
                            mCountTv.setText(dataList.getCount()+"");
                        }
                    }
                    if (first){
                        // New entry with count 1. Name, thumbnail and price are empty strings
                        // because this path uses only the intent id, not the loaded details.
                        StoreMainList.StoreBean.GoodsBean bean = new StoreMainList.StoreBean.GoodsBean();
                        bean.setGoodsId(getIntent().getStringExtra("goodsId"));
                        bean.setCount(1);
                        bean.setGoodsName("");
                        bean.setGoodsThumb("");
                        bean.setGoodsPrice("");
                        goods.add(bean);
                        mCountTv.setText("1");
                    }
                    // The list is saved before REFRESH_SHOP is posted, so listeners that reload
                    // from storage see the new count.
                    SpUtil.saveDataList(getApplicationContext(),"goods",goods);
                    EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_SHOP));

                }

                @Override
                public void onFail(String result, String info, String msg) {
                    // "2" logs the user out and opens login; any other failure only shows the
                    // server's message.
                    if (TextUtils.equals("2",result)){
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                    }else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }
            }, Result.class);

    }

    /**
     * Sends the current local count minus one as the new absolute quantity. For example, a stored
     * count of 3 goes out as number "2". It reads the goods id from the intent extra, so it works
     * before the details have loaded. If the good is not in the stored list, the request still goes out, with an
     * empty JSON array.
     */
    private void jianShopCar() {

        List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(getApplicationContext(), "goods", StoreMainList.StoreBean.GoodsBean.class);
        List<UpShopCarInfo> newGoods = new ArrayList<>();
        UpShopCarInfo info = new UpShopCarInfo();
        if(goods!=null && goods.size()>0) {
            for (int i = 0; i < goods.size(); i++) {
                StoreMainList.StoreBean.GoodsBean dataList = goods.get(i);
                if (TextUtils.equals(dataList.getGoodsId(), getIntent().getStringExtra("goodsId"))) {
                    info.setGoodId(getIntent().getStringExtra("goodsId"));
                    // The server gets the new absolute quantity, not a decrement.
                    info.setNumber((dataList.getCount() - 1) + "");
                    newGoods.add(info);
                }
            }
        }
            // The region id comes from the app's current city; the request is sent even when
            // newGoods is empty.
            NetUtils.getInstance().upShopCarData(MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                    JSON.toJSONString(newGoods), new NetCallBack() {
                        @Override
                        public void onSuccess(String result, String msg, ResultModel model) {
                            List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(getApplicationContext(), "goods", StoreMainList.StoreBean.GoodsBean.class);
                            if(goods!=null && goods.size()>0){
                                for (int i = 0; i <goods.size() ; i++) {
                                    StoreMainList.StoreBean.GoodsBean dataList = goods.get(i);
                                    // The local entry is decremented only after the server
                                    // accepts, so a failed request leaves storage and the label
                                    // unchanged.
                                    if (TextUtils.equals(dataList.getGoodsId(),getIntent().getStringExtra("goodsId"))){
                                        // A count of 1 reaches zero, so the entry is dropped from
                                        // storage and the label shows 0 rather than a zero-count
                                        // item.
                                        if(dataList.getCount()==1){
                                            dataList.setCount(dataList.getCount()-1);
                                            goods.remove(dataList);
                                            mCountTv.setText("0" );
                                        }else{
                                            dataList.setCount(dataList.getCount()-1);
                                            mCountTv.setText(dataList.getCount()+"" );
                                        }
                                    }
                                }
                                // Storage is rewritten only when the stored list was non-empty;
                                // REFRESH_SHOP below is posted either way.
                                SpUtil.saveDataList(getApplicationContext(),"goods",goods);
                            }
                            EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_SHOP));


                        }

                        @Override
                        public void onFail(String result, String info, String msg) {
                            if (TextUtils.equals("2",result)){
                                ToastUtil.showToast(getApplicationContext(), msg);
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                            }else {
                                ToastUtil.showToast(getApplicationContext(), msg);
                            }
                        }
                    }, ResultInfo.class);
    }
    private void showPop(final GoodDetInfo bean) {
        // Inflates the quantity dialog with its input field, confirm button and cancel button.
        View layout = View.inflate(getApplicationContext(), R.layout.pop16, null);
        final EditText content = (EditText) layout.findViewById(R.id.content);
        final TextView sure = (TextView) layout.findViewById(R.id.sure);
        TextView no = (TextView) layout.findViewById(R.id.no);
        // Full-screen popup; it is focusable so the EditText can take keyboard input.
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Shown centred over the screen, anchored to the ll container's window.
        popWindow.showAtLocation(ll, Gravity.CENTER,0,0);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before handling the input, using the tapped button's
                // window token.
                InputMethodManager imm = (InputMethodManager) ShopInforActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = ShopInforActivity.this.getWindow().peekDecorView();
                if (view != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (popWindow != null) {
                    // Empty or blank input shows a toast and leaves the dialog open.
                    if (!TextUtils.isEmpty(content.getText().toString().trim())) {
                        popWindow.dismiss();
                        final int num = Integer.parseInt(content.getText().toString().trim());
                        // Accepted quantities are 1 to 9999. For example, 0 and 10000 are rejected
                        // with a toast, and since the dialog was already dismissed the user has to
                        // reopen it.
                        if(num>0&& 10000>num) {
                            List<UpShopCarInfo> newGoods = new ArrayList<>();
                            UpShopCarInfo info = new UpShopCarInfo();
                            info.setGoodId(bean.getGoods().getGoodsId());
                            // Like jianShopCar, this sends the absolute quantity for the product,
                            // here the typed number.
                            info.setNumber(num + "");
                            newGoods.add(info);

                                NetUtils.getInstance().upShopCarData(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), JSON.toJSONString(newGoods), new NetCallBack() {
                                    @Override
                                    public void onSuccess(String result, String msg, ResultModel model) {
                                        // The stored list is reread inside the callback, so
                                        // changes made while the request was in flight are kept.
                                        List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(getApplicationContext(), "goods", StoreMainList.StoreBean.GoodsBean.class);

                                        // Storage is written whenever the stored list could be
                                        // read. The counter shows num and REFRESH_SHOP is
                                        // posted either way.
                                        if (goods != null) {
                                            isFirstAddCar = true;
                                            for (int i = 0; i < goods.size(); i++) {
                                                StoreMainList.StoreBean.GoodsBean dataList = goods.get(i);
                                                if (TextUtils.equals(dataList.getGoodsId(), bean.getGoods().getGoodsId())) {
                                                    // isFirstAddCar is reset before each scan, so a
                                                    // match clears it only for this response.
                                                    isFirstAddCar = false;
                                                    // An existing entry takes the typed number as its
                                                    // new count rather than adding it.
                                                    dataList.setCount(num);
                                                    if (dataList.getCount() <= 0) {
                                                        goods.remove(dataList);
                                                    }
                                                }
                                            }
                                            // No stored entry for this product: a new one is added
                                            // using name, thumbnail and price from the loaded
                                            // details, unlike addShopCar's empty fields.
                                            if (isFirstAddCar) {
                                                StoreMainList.StoreBean.GoodsBean good = new StoreMainList.StoreBean.GoodsBean();
                                                good.setGoodsThumb(bean.getGoods().getGoodsThumb());
                                                good.setGoodsId(bean.getGoods().getGoodsId());
                                                good.setGoodsPrice(bean.getGoods().getGoodsPrice());
                                                good.setGoodsName(bean.getGoods().getGoodsName());
                                                good.setCount(num);
                                                goods.add(good);
                                            }

                                            SpUtil.saveDataList(getApplicationContext(), "goods", goods);


                                        }
                                        // The label shows the typed number even when the stored
                                        // list could not be read.
                                        mCountTv.setText(num + "");
                                        EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_SHOP));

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
                                }, ResultInfo.class);
                        }else{
                            // Out-of-range quantity: only this toast is shown, and nothing is sent
                            // or stored.
                            ToastUtil.showToast(getApplicationContext(),"商品数量不能低于0件或者超过9999件");

                        }
                    } else {
                        // Blank input message. The dialog stays open so the user can type a
                        // number.
                        ToastUtil.showToast(getApplicationContext(), "商品数量不能为空");
                    }
                }
            }
        });
    }
}
