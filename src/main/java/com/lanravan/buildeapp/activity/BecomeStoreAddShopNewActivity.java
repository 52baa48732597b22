/*
 * Edit screen for a store's profile: it loads the current store record, fills the form with it,
 * lets the user change the address, categories, photos and licenses, and submits the whole record
 * back. initData copies the server's store into the widgets and into the fields cueentAddress,
 * latLonPoint, longitude, regionId, shopIds and shopNames. onDataSynEvent overwrites those same
 * fields when EventBus delivers picker results, and updata validates them and sends them with
 * actstore. A photo goes through showAlertChooser, then a permission check, then GalleryFinal,
 * compression and upload, and the shared position field decides whether the returned URL joins
 * storeImageList or cardImageList. Both the back key and the back button close the screen only
 * after confirmation in a popup.
 */
package com.lanravan.buildeapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.permission.AfterPermissionGranted;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.Utils.Tools;
import com.lanravan.buildeapp.Utils.alertchooser.AlertChooser;
import com.lanravan.buildeapp.adapter.MyAddShop11Adapter;
import com.lanravan.buildeapp.adapter.MyAddShopAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.ImageFile;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.callback.OnItemDelectClick;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;
import net.neiquan.okhttp.listener.Progress;
import net.neiquan.okhttp.listener.UploadListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.BitmapUtis;
import org.json.JSONException;
import org.json.JSONObject;

public class BecomeStoreAddShopNewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;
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
    @InjectView(R.id.addressName)
    EditText addressName;
    @InjectView(R.id.addressAddress)
    TextView addressAddress;
    @InjectView(R.id.map_re)
    RelativeLayout mapRe;
    @InjectView(R.id.addresscity)
    EditText addresscity;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.add_re)
    TextView addRe;
    @InjectView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @InjectView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @InjectView(R.id.friend)
    EditText friend;
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.company)
    EditText company;
    @InjectView(R.id.address_text)
    TextView addressText;
    @InjectView(R.id.address_re)
    RelativeLayout addressRe;
    @InjectView(R.id.onFire)
    ImageView onFire;
    @InjectView(R.id.text_getMoney)
    TextView textGetMoney;
    @InjectView(R.id.yinye_text)
    TextView yinyeText;
    @InjectView(R.id.yinye_ll)
    LinearLayout yinyeLl;
    @InjectView(R.id.baozhang_onFire)
    ImageView baozhangOnFire;
    @InjectView(R.id.baozhang_re)
    RelativeLayout baozhangRe;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.store_des)
    EditText storeDes;
    /**
     * The last store record that initData loaded. It is null until the first successful load, yet
     * updata, the add_re branch and the goods item click all read its storeId or goods from it.
     */
    private StoreMainList.StoreBean store;
    /**
     * Category ids and names joined by commas, for example "3,7" and matching names. They are
     * filled from the store record or from a REFRESH_DATA event, and updata refuses to submit if
     * either is null or empty.
     */
    private String shopIds,shopNames;
    /**
     * Gives the status bar a white background with dark text and makes the layout fit the system
     * windows, so the content starts below the bar.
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
    public int getRootViewId() {
        return R.layout.activity_add_shop_store_new;
    }

    @Override
    public void setViews() {
        space = DpToPxUtils.dp2px(getApplicationContext(), 10);
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTitleTv("编辑商家信息");
        setNextTv("提交");
        getNextTv().setTextColor(getResources().getColor(R.color.app_color));
        textGetMoney.setText("特色服务：" + MyApplication.getInstance().user.getNoreturnDescs());
        // Pressing the submit text in the title bar runs updata.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updata();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * A staggered grid with one column acts as a vertical list of goods. Each call sets a new
     * adapter, which replaces the previous one. A click opens AddShopActivity with the good at the
     * same index in store.getGoods(), so the adapter's order must match that list.
     */
    private void initRecy(List<StoreMainList.StoreBean.GoodsBean> goods) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // Sets the same orientation the constructor already gave; LinearLayout.VERTICAL and
        // StaggeredGridLayoutManager.VERTICAL are both 1.
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        MyAddShopAdapter adapter = new MyAddShopAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.appendAll(goods);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                Intent intent = new Intent(BecomeStoreAddShopNewActivity.this, AddShopActivity.class);
                intent.putExtra("storeId", store.getStoreId());
                intent.putExtra("good", (Serializable) BecomeStoreAddShopNewActivity.this.store.getGoods().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the store photos in a three-column grid with editing turned on. The adapter is kept in
     * the adapter field so the upload callback can append new photos to it.
     */
    private void initRecy1(List<String> storeImages) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerview1.setHasFixedSize(true);
        recyclerview1.setLayoutManager(layoutManager);
        adapter = new MyAddShop11Adapter(this, null);
        adapter.setCanEdit(true);
        recyclerview1.setAdapter(adapter);
        adapter.appendAll(storeImages);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Marks the store-photo grid as the target, so the next uploaded image is added to
                // storeImageList.
                BecomeStoreAddShopNewActivity.this.position = 0;
                showAlertChooser();
            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // The index from the adapter must match the same index in storeImageList. After
                // initData that list is the one taken from the store record. The whole list is
                // then handed back to the adapter through appendAll.
                storeImageList.remove(position);
                adapter.appendAll(storeImageList);
            }
        });
    }

    /**
     * Shows the license images in a three-column grid. This method runs only when the store has at
     * least one license. The adapter is kept in adapter1 for the upload callback.
     */
    private void initRecy2(List<String> licenses) {
        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager3.setOrientation(LinearLayout.VERTICAL);
        recyclerview2.setHasFixedSize(true);
        recyclerview2.setLayoutManager(layoutManager3);
        recyclerview2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts space pixels (10dp) to the left and right of every license cell.
                outRect.left = space;
                outRect.right = space;
                if (parent.getChildAdapterPosition(view) == 0) {

                }
            }
        });
        adapter1 = new MyAddShop11Adapter(this, null);
        recyclerview2.setAdapter(adapter1);
        adapter1.appendAll(licenses);
        adapter1.setCanEdit(true);
        adapter1.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Any position other than 0 sends the next upload to cardImageList and adapter1.
                BecomeStoreAddShopNewActivity.this.position = 1;
                showAlertChooser();
            }
        });
        adapter1.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Removes by the adapter's index, so cardImageList must keep the same order as
                // adapter1.
                cardImageList.remove(position);
                adapter1.appendAll(cardImageList);
            }
        });
    }

    /**
     * Runs on the main thread, so views can be updated directly. Three event kinds are handled: a
     * searched place, the current location, and a category selection.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // A searched place arrives as a PoiItem. Its title becomes the address and its coordinates
        // are stored.
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem district = (PoiItem) event.getMessage();
            cueentAddress = district.getTitle();
            addressText.setText(district.getTitle());
            latLonPoint = district.getLatLonPoint().getLatitude();
            longitude = district.getLatLonPoint().getLongitude();
            List<CityInfo.City> cityInfo = SpUtil.getDataList(getApplicationContext(), "CityInfo", CityInfo.City.class);
            // Matches the place's city against the saved CityInfo regions. When several regions
            // contain the city name, the last one in the list wins. When none matches, regionId
            // keeps its earlier value.
            for (int i = 0; i < cityInfo.size(); i++) {
                if (cityInfo.get(i).getRegionName().contains(district.getCityName())) {
                    regionId = cityInfo.get(i).getRegionId();
                }
            }
        }
        // A device location arrives as an AMapLocation. Its POI name is used as the address, and
        // the region lookup works the same way as above.
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            AMapLocation district = (AMapLocation) event.getMessage();
            cueentAddress = district.getPoiName();
            addressText.setText(district.getPoiName());
            latLonPoint = district.getLatitude();
            longitude = district.getLongitude();
            List<CityInfo.City> cityInfo = SpUtil.getDataList(getApplicationContext(), "CityInfo", CityInfo.City.class);
            for (int i = 0; i < cityInfo.size(); i++) {
                if (cityInfo.get(i).getRegionName().contains(district.getCity())) {
                    regionId = cityInfo.get(i).getRegionId();
                }
            }
        }
        // The message is a list of two lists: index 0 holds the main categories and index 1 the
        // others. Each selected entry adds its title and id followed by a comma.
        if (event.getState() == EventBuss.REFRESH_DATA){
            String MainShopName = "";
            String MainShopID = "";
            String otherShopName = "";
            String otherShopID = "";
            List list = (List) event.getMessage();
            List<StoreMainList.SortListBean> mainList = (List<StoreMainList.SortListBean>) list.get(0);
            List<StoreMainList.SortListBean> otherList = (List<StoreMainList.SortListBean>) list.get(1);
                for (int i = 0; i < mainList.size(); i++) {
                    if (mainList.get(i).isSelect()){
                        MainShopName = MainShopName + mainList.get(i).getTitle()+",";
                        MainShopID = MainShopID + mainList.get(i).getExtendId()+",";
                    }
                }
            for (int i = 0; i < otherList.size(); i++) {
                if (otherList.get(i).isSelect()){
                    otherShopName = otherShopName + otherList.get(i).getTitle()+",";
                    otherShopID = otherShopID + otherList.get(i).getExtendId()+",";
                }
            }
            // Drops the trailing comma and joins the two parts. For example, main A with id 3 and
            // other B with id 7 give "3," and "7,", which become shopIds "3,7" and shopNames
            // "A,B". If nothing is selected in either list, none of the three branches runs and
            // the earlier values stay.
            if (MainShopID.length() == 0 && otherShopID.length() != 0){
                shopIds = otherShopID.substring(0,otherShopID.length()-1);
                shopNames = otherShopName.substring(0,otherShopName.length()-1);
            }

            if (MainShopID.length() != 0 && otherShopID.length() == 0){
                shopIds = MainShopID.substring(0,MainShopID.length()-1);
                shopNames = MainShopName.substring(0,MainShopName.length()-1);
            }

            if (MainShopID.length() != 0 && otherShopID.length() != 0){
                shopIds = MainShopID.substring(0,MainShopID.length()-1)+","+otherShopID.substring(0,otherShopID.length()-1);
                shopNames = MainShopName.substring(0,MainShopName.length()-1)+","+otherShopName.substring(0,otherShopName.length()-1);
            }
            // Shows the joined names, or the earlier names when the event selected nothing.
            addressAddress.setText(shopNames);
        }
    }

    @Override
    public void initData() {
        NetUtils.getInstance().getStoreList(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                StoreMainList info = (StoreMainList) model.getModel();
                store = info.getStore();
                if (store != null) {
                    addressName.setText(store.getStoreName());
                    // Moves the cursor to the end of the loaded name so typing continues after it.
                    addressName.setSelection(addressName.getText().toString().length());
                    storeDes.setText(store.getStoreDes());
                    addressText.setText(store.getStoreAddress());
                    addressAddress.setText(store.getStoreTypeName());
                    addresscity.setText(store.getMainGoods());
                    phone.setText(store.getMobile());
                    friend.setText(store.getConsignee());
                    company.setText(store.getCompany());
                    cueentAddress = store.getStoreAddress();
                    // Latitude and longitude must be numeric strings, since parseDouble throws
                    // otherwise.
                    latLonPoint = Double.parseDouble(store.getLatitude());
                    longitude = Double.parseDouble(store.getLongitude());
                    regionId = store.getRegionId();
                    shopIds = store.getStoreType();
                    shopNames = store.getStoreTypeName();
                    // When the server sends no photo list, storeImageList and the photo grid are
                    // left as they were.
                    if (store.getStoreImages() != null) {
                        storeImageList = store.getStoreImages();
                        initRecy1(store.getStoreImages());
                    }
                    // A null or empty license list hides the whole license section and leaves
                    // cardImageList unchanged.
                    if (store.getLicenses() != null&&store.getLicenses().size()>0) {
                        cardImageList = store.getLicenses();
                        initRecy2(store.getLicenses());
                    }else {
                        yinyeLl.setVisibility(View.GONE);
                    }
                    if (store.getGoods() != null) {
                        initRecy(store.getGoods());
                    }
                    // Grey text marks the address placeholder that has not yet been replaced; any
                    // real address is shown dark.
                    if (TextUtils.equals(addressText.getText().toString().trim(),"请选择")){
                        addressText.setTextColor(Color.parseColor("#999999"));
                    }else {
                        addressText.setTextColor(Color.parseColor("#333333"));
                    }
                    if (TextUtils.equals(addressAddress.getText().toString().trim(),"请选择主营品类")){
                        addressAddress.setTextColor(Color.parseColor("#999999"));
                    }else {
                        addressAddress.setTextColor(Color.parseColor("#333333"));
                    }
                    // The onFire switch shows "on" only when isNoreturn is exactly "1".
                    if (TextUtils.equals(store.getIsNoreturn(),"1")) {
                        onFire.setBackgroundResource(R.mipmap.on);
                    } else {
                        onFire.setBackgroundResource(R.mipmap.off);
                    }
                    String bonds = store.getBonds();
                    // The guarantee switch is on only for a positive amount. For example, "500"
                    // turns it on, while "0.00" or an empty value turns it off. A non-numeric,
                    // non-empty value makes parseDouble throw.
                    if (!TextUtils.isEmpty(bonds) && Double.parseDouble(bonds.trim()) > 0) {
                        baozhangOnFire.setBackgroundResource(R.mipmap.on);
                    } else {
                        baozhangOnFire.setBackgroundResource(R.mipmap.off);
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Result code "2" is treated as a lost login: the saved user is cleared and
                // LoginActivity opens. Any other failure only shows the message.
                if(TextUtils.equals("2",result)){
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, StoreMainList.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Handles every clickable id bound in the injector. No screen started here returns a result
     * through onActivityResult; apart from initData, only onDataSynEvent sets the address and
     * category fields.
     */
    @OnClick({R.id.address_re, R.id.map_re, R.id.onFire, R.id.baozhang_re,R.id.add_re, R.id.ly_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_re:
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.map_re:
                startActivity(new Intent(this, SortAllActivity.class));
                break;
            case R.id.onFire:
                // Sends the request without any form values. On success it reloads the store, so
                // the onFire icon follows the server's isNoreturn value.
                NetUtils.getInstance().setIsnoreturnstore(new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        initData();
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        if(TextUtils.equals("2",result)){
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }else {
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }
                    }
                }, String.class);
                break;
            case R.id.baozhang_re:
                startActivity(new Intent(this, MyBaoZhenActivity.class));
                break;

            case R.id.add_re:
                // Only store users may add goods. The empty goodId is passed together with the
                // current storeId.
                if (MyApplication.getInstance().user.isStore()){
                    Intent intent1 = new Intent(this, AddShopActivity.class);
                    intent1.putExtra("storeId", store.getStoreId());
                    intent1.putExtra("goodId", "");
                    startActivity(intent1);
                }else {
                    ToastUtil.showToast(getApplicationContext(),"申请成为商家才可以添加商品");
                }
                break;
            // The title-bar back button uses the same confirmation popup as the hardware back key.
            case R.id.ly_back:
                showPop();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setViews, so a destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Selects the target of the next uploaded image: 0 means store photos and any other value
     * means licenses. It starts at -1, which counts as licenses.
     */
    private int position = -1;
    private String regionId = "";

    /**
     * Checks the fields in order and shows a toast for the first one that fails, then stops.
     * storeDes and company are not checked and may be empty. A latitude or longitude of exactly 0
     * counts as no address chosen.
     */
    private void updata() {
        String storeName = addressName.getText().toString();
        String storedes = storeDes.getText().toString();
        String mainShop = addresscity.getText().toString();
        String tell = phone.getText().toString();
        String frien = friend.getText().toString();
        String compan = company.getText().toString();
        if (TextUtils.isEmpty(storeName)) {
            ToastUtil.showToast(getApplicationContext(), "请输入店铺名称");
        } else if (TextUtils.isEmpty(cueentAddress)) {
            ToastUtil.showToast(getApplicationContext(), "请选择店铺地址");
        }else if (latLonPoint == 0||longitude == 0){
            ToastUtil.showToast(getApplicationContext(), "请选择店铺地址");
        }else if (shopIds == null||shopIds.length() == 0){
            ToastUtil.showToast(getApplicationContext(), "请选择主营种类");
        }else if (shopNames == null||shopNames.length() == 0){
            ToastUtil.showToast(getApplicationContext(), "请选择主营种类");
        } else if (TextUtils.isEmpty(mainShop)) {
            ToastUtil.showToast(getApplicationContext(), "请输入主营商品");
        } else if (TextUtils.isEmpty(frien)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系人姓名");
        } else if (TextUtils.isEmpty(tell)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系人电话");
        } else {
            // The coordinates become strings by concatenation, so 31.2 is sent as "31.2". A
            // successful submit closes the screen. A failure shows the message, and code "2" also
            // clears the user and opens LoginActivity.
            NetUtils.getInstance().actstore(storedes,regionId, store.getStoreId(), storeName, cueentAddress, shopIds, shopNames,mainShop, frien, tell, compan,
                    storeImageList, cardImageList, null, latLonPoint + "", longitude + "", new NetCallBack() {
                        @Override
                        public void onSuccess(String code, String msg, ResultModel model) {
                            ToastUtil.showToast(getApplication(), msg);
                            finish();
                        }

                        @Override
                        public void onFail(String code, String info, String msg) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            if (TextUtils.equals("2", code)) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(BecomeStoreAddShopNewActivity.this, LoginActivity.class));
                            }
                        }
                    }, String.class);
        }
    }

    /**
     * Each choice starts its permission method and then closes the chooser. Cancel only closes it.
     */
    private void showAlertChooser() {
        new AlertChooser.Builder(this).setTitle("选取图片")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        requestCameraStorage();
                        chooser.dismiss();
                    }
                })
                .addItem("从相册选择", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        requestExternalStorage();
                        chooser.dismiss();
                    }
                })
                .setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        chooser.dismiss();
                    }
                }).show();
    }

    //动态获取外部存储空间权限
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // Opens a single-photo gallery pick when both storage permissions are held. Otherwise
        // EasyPermissions asks for them with an empty rationale, and once they are granted it
        // calls this method again through @AfterPermissionGranted(STORAGE_PERMISSION).
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnableCrop(false)
                .setCropSquare(true)
                .setForceCrop(true)
                .setForceCropEdit(true)
                .setEnableCamera(true)
                .setEnablePreview(true)
                .build();
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    //动态获取相机权限
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        // The camera path also requests both storage permissions. The method runs again when
        // CAMERA_PERMISSION is granted, and the check below covers the camera and storage.
        Log.e("info", "================111===================");
        //检查是否已获取权限
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            // The camera result goes to the same callback as the gallery result, and that callback
            // does not check requestCode, so both sources are handled alike.
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * Left empty; the granted case is handled by the annotated request methods being called again.
     */
    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    /**
     * A denial does nothing, so no picker opens and no message is shown.
     */
    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    /**
     * The back key opens the confirmation popup instead of going to super, so the activity
     * finishes only through the popup's confirm button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showPop();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Shows the pop22 layout centred over ll and dims the window to 0.6. The dismiss listener sets
     * the alpha back to 1 however the popup closes: through close, no, confirm or a tap outside.
     */
    private void showPop() {
        View v1 = View.inflate(getApplicationContext(), R.layout.pop22, null);
        ImageView close = (ImageView) v1.findViewById(R.id.close);
        TextView sure = (TextView) v1.findViewById(R.id.sure);
        TextView no = (TextView) v1.findViewById(R.id.no);
        final PopupWindow popWindow = new PopupWindow(v1, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow外部区域是否可触摸
        popWindow.setOutsideTouchable(true);
        // Gives the popup a background so that setOutsideTouchable lets a tap outside dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        //显示PopupWindow
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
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
                // Closes the popup first, so the dismiss listener restores the alpha, and then
                // finishes the activity.
                popWindow.dismiss();
                BecomeStoreAddShopNewActivity.this.finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, from 0.0 for invisible to 1.0 for
        // opaque, and is used to dim the screen behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //图片选取回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Uses only the first photo in the result. The wait dialog opens before compression and
        // closes on a compression failure, an upload failure or an upload response. The compressed
        // file at path s is what gets uploaded.
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    Tools.showDialog(BecomeStoreAddShopNewActivity.this);
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String s) {
                            NetUtils.getInstance().imageUpload(new File(s), new UploadListener() {
                                @Override
                                public void onUISuccess(final String s) {
                                    // The dialog closes before the response is read. The parsing
                                    // and the list updates then run on the UI thread.
                                    Tools.dismissWaitDialog();
                                    BecomeStoreAddShopNewActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + s);
                                                // The response must contain data, status and msg; if
                                                // any is missing, getString throws JSONException and
                                                // "upload failed" is shown. A status of "0" means
                                                // the server rejected the image, and only msg is
                                                // shown.
                                                JSONObject jsonObject = new JSONObject(s);
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    // The URL goes into both the list and the adapter:
                                                    // the list is what updata sends, and the adapter is
                                                    // what the grid shows.
                                                    if (position == 0) {
                                                        storeImageList.add(imageFile.getPathUrl());
                                                        adapter.appendOne(imageFile.getPathUrl());
                                                    } else {
                                                        cardImageList.add(imageFile.getPathUrl());
                                                        adapter1.appendOne(imageFile.getPathUrl());
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onUIFailure(Exception e) {
                                    // A network failure leaves both lists unchanged and shows the
                                    // "upload failed" toast.
                                    Tools.dismissWaitDialog();
                                    ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                    AppLog.e("==========onUIFailure=======" + e.getMessage());
                                }

                                @Override
                                public void onUIProgress(Progress progress) {

                                }
                            });
                        }

                        @Override
                        public void onfail() {
                            Tools.dismissWaitDialog();
                            ToastUtil.showToast(getApplicationContext(), "图片压缩失败!");
                        }
                    });
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows GalleryFinal's own error text when picking or capturing fails.
            Toast.makeText(BecomeStoreAddShopNewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Request codes passed to GalleryFinal for the camera and the gallery; the callback ignores
     * them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * URLs of the store photos and the licenses that updata submits. initData replaces them with
     * the server's lists when those lists are present.
     */
    private List<String> storeImageList = new ArrayList<String>();
    private List<String> cardImageList = new ArrayList<>();
    private MyAddShop11Adapter adapter;
    private MyAddShop11Adapter adapter1;
    /**
     * Pixel value of 10dp, set in setViews and used for the license grid spacing.
     */
    private int space = 0;
    /**
     * latLonPoint stores the latitude and longitude stores the longitude. Both start at 0, which
     * updata treats as no address chosen.
     */
    private double latLonPoint = 0;
    private double longitude = 0;
    /**
     * The address text sent on submit. It is empty until initData or a picker event sets it, and
     * updata rejects an empty value.
     */
    private String cueentAddress = "";
}
