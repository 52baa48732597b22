/*
 * Runs the form for applying as a merchant: shop name, an address picked on another screen, main
 * categories, main goods, contact, company, description, shop photos and licence photos. setViews
 * wires the title bar's submit action to updata and builds three lists, and initData loads any
 * existing store from the server to pre-fill the form. Address and category choices come back
 * through EventBus events handled in onDataSynEvent. Photos pass through a chooser, a permission
 * check, GalleryFinal, compression and upload, and the returned URL lands in storeImageList or
 * cardImageList according to the shared position field.
 */
package com.lanravan.buildeapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanravan.buildeapp.adapter.MyAddShop1Adapter;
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

//申请成为商家
public class BecomeStoreActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    public static final int CAMERA_PERMISSION = 10002;
    private static final int STORAGE_PERMISSION = 10001;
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
    @InjectView(R.id.storedes)
    EditText storedes;

    /**
     * Request codes handed to GalleryFinal. The result callback receives them as requestCode but
     * does not read it and routes by position instead.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * adapter shows shop photos in recyclerview1, adapter1 shows licence photos in recyclerview2,
     * and adapter2 backs mRecyclerview and starts with no data.
     */
    private MyAddShop1Adapter adapter;
    private MyAddShop1Adapter adapter1;
    private MyAddShopAdapter adapter2;
    /**
     * Server URLs of uploaded shop and licence photos. These lists, not the adapters, are what
     * updata sends. The delete callbacks remove entries by adapter index, so each list has to stay
     * in the same order as its grid.
     */
    private List<String> storeImageList = new ArrayList<>();
    private List<String> cardImageList = new ArrayList<>();
    /**
     * Picks which list the next upload goes to. A tap in recyclerview1 sets it to 0 for shop
     * photos, and a tap in recyclerview2 sets it to 1. The upload callback puts any value other
     * than 0, including the starting -1, into cardImageList.
     */
    private int position = -1;
    /**
     * Filled in onDataSynEvent from the cached CityInfo list. It stays empty when the picked city
     * matches no cached region, and updata then refuses to submit.
     */
    private String regionId="";//城市id
    /**
     * Comma-joined category ids and names, set by the category event or by the loaded store. Both
     * are null until then.
     */
    private String shopIds;
    private String shopNames;
    /**
     * Pixel width of 10dp, computed in setViews and used as the left and right offset of each item
     * in recyclerview2.
     */
    private int space =0 ;
    /**
     * The user's existing store, if initData found one. Its id goes with the submission, or an
     * empty string when it is null.
     */
    private StoreMainList.StoreBean store;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_become_store;
    }

    @Override
    public void setViews() {
        // The spacing is computed before initRecy2 installs the decoration that reads it. The
        // EventBus registration here is undone in onDestroy.
        space= DpToPxUtils.dp2px(getApplicationContext(), 10);
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTitleTv("申请成为商家");
        setNextTv("提交");
        getNextTv().setTextColor(getResources().getColor(R.color.app_color));
        // Uses grey while the category label still shows its placeholder text, and dark otherwise.
        // This is checked only once here, so text set later by onDataSynEvent or initData keeps
        // this colour.
        if (TextUtils.equals(addressAddress.getText().toString().trim(),"请选择主营品类")){
            addressAddress.setTextColor(Color.parseColor("#999999"));
        }else {
            addressAddress.setTextColor(Color.parseColor("#333333"));
        }
        // The title bar's submit action runs the checks and the request in updata.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updata();
            }
        });
        initRecy();
        initRecy1();
        initRecy2();
    }

    private void initRecy() {
        // A single column, so this list lays out as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(manager);
        adapter2 = new MyAddShopAdapter(this, null);
        mRecyclerview.setAdapter(adapter2);
    }


    private void initRecy1() {
        // Three columns make the photo grid.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview1.setHasFixedSize(true);
        recyclerview1.setLayoutManager(manager);
        adapter = new MyAddShop1Adapter(this, null);
        recyclerview1.setAdapter(adapter);
        // Tapping any cell sets position to 0 before opening the chooser, so the next upload lands
        // in storeImageList. The tapped index is not used.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                BecomeStoreActivity.this.position = 0;
                showAlertChooser();
            }
        });
        // Removes the index the adapter reports from storeImageList, keeping the URL list aligned
        // with the grid.
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                storeImageList.remove(position);
            }
        });
    }

    private void initRecy2() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview2.setHasFixedSize(true);
        recyclerview2.setLayoutManager(manager);
        // Adds space to both sides of every cell. The offset is the same whatever the item's
        // position.
        recyclerview2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left =   space;
                outRect.right =  space;
                if (parent.getChildAdapterPosition(view) == 0 ) {

                } else {

                }
            }
        });
        adapter1 = new MyAddShop1Adapter(this, null);
        recyclerview2.setAdapter(adapter1);
        // A tap here sets position to 1, which routes the next upload to cardImageList.
        adapter1.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                BecomeStoreActivity.this.position = 1;
                showAlertChooser();
            }
        });
        // Keeps cardImageList aligned with the licence grid by removing the same index.
        adapter1.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                cardImageList.remove(position);
            }
        });
    }
    /**
     * Handles results posted back from the address and category screens. Running on the main
     * thread lets it set text views directly. Each event state is tested on its own, so only the
     * block matching the event's state runs.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            // For a picked place, its title becomes the shown and submitted address, and its
            // coordinates fill latLonPoint and longitude. regionId comes from the cached region
            // whose name contains the place's city name. The loop does not stop early, so with
            // several matches the last one wins, and with none regionId keeps its earlier value.
            PoiItem district = (PoiItem) event.getMessage();
            cueentAddress = district.getTitle();
            addressText.setText(district.getTitle());
            latLonPoint = district.getLatLonPoint().getLatitude();
            longitude = district.getLatLonPoint().getLongitude();
            List<CityInfo.City> cityInfo = SpUtil.getDataList(getApplicationContext(), "CityInfo", CityInfo.City.class);
            for (int i = 0; i <cityInfo.size() ; i++) {
                if (cityInfo.get(i).getRegionName().contains(district.getCityName())){
                    regionId = cityInfo.get(i).getRegionId();
                }
            }
        }
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            // The same steps for a located position, using its POI name and city.
            AMapLocation district = (AMapLocation) event.getMessage();
            cueentAddress = district.getPoiName();
            addressText.setText(district.getPoiName());
            latLonPoint = district.getLatitude();
            longitude = district.getLongitude();
            List<CityInfo.City> cityInfo = SpUtil.getDataList(getApplicationContext(), "CityInfo", CityInfo.City.class);
            for (int i = 0; i <cityInfo.size() ; i++) {
                if (cityInfo.get(i).getRegionName().contains(district.getCity())){
                    regionId = cityInfo.get(i).getRegionId();
                }
            }
        }
        if (event.getState() == EventBuss.REFRESH_DATA) {
            String MainShopName="";
            String MainShopID="";
            String otherShopName="";
            String otherShopID="";
            // The message is a two-element list: index 0 holds the main categories and index 1 the
            // others, each item carrying its own selection flag.
            List list = (List) event.getMessage();
            List<StoreMainList.SortListBean> mainList = (List<StoreMainList.SortListBean>) list.get(0);
            List<StoreMainList.SortListBean> otherList = (List<StoreMainList.SortListBean>) list.get(1);//其他
            // Each selected title and extendId is appended with a trailing comma. For example,
            // main picks with ids 3 and 5 give "3,5,".
            for (int i = 0; i <mainList.size() ; i++) {
                if (mainList.get(i).isSelect()){
                    MainShopName+=mainList.get(i).getTitle()+",";
                    MainShopID +=mainList.get(i).getExtendId()+",";
                }
            }
            for (int i = 0; i <otherList.size() ; i++) {
                if (otherList.get(i).isSelect()){
                    otherShopName+=otherList.get(i).getTitle()+",";
                    otherShopID +=otherList.get(i).getExtendId()+",";
                }
            }
            // The three cases strip the trailing comma and join the non-empty parts. With main
            // "3,5," and other "9,", shopIds becomes "3,5,9". If nothing is selected, no case
            // matches, and shopIds and shopNames keep their earlier values.
            if (MainShopID.length()==0 && otherShopID.length()!=0){
                shopIds = otherShopID.substring(0,otherShopID.length()-1);
                shopNames = otherShopName.substring(0,otherShopName.length()-1);
            }
            if (MainShopID.length()!=0 && otherShopID.length()==0){
                shopIds = MainShopID.substring(0,MainShopID.length()-1);
                shopNames = MainShopName.substring(0,MainShopName.length()-1);
            }
            if (MainShopID.length()!=0 && otherShopID.length()!=0){
                shopIds = MainShopID.substring(0,MainShopID.length()-1)+","+otherShopID.substring(0,otherShopID.length()-1);
                shopNames = MainShopName.substring(0,MainShopName.length()-1)+","+otherShopName.substring(0,otherShopName.length()-1);
            }
            addressAddress.setText(shopNames);
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the matching injector class, which also attaches the
        // click listeners.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.address_re, R.id.map_re, R.id.add_re})
    public void onViewClicked(View view) {
        // Each of the three bound views opens a different screen. Address and category results
        // come back later as EventBus events.
        switch (view.getId()) {
            case R.id.address_re://选择当前位置
                Intent intent = new Intent(BecomeStoreActivity.this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.map_re://主营品类
                startActivity(new Intent(this,SortAllActivity.class));
                break;
            case R.id.add_re://添加商品
                    // Adding goods is allowed only when the logged-in user is already a store.
                    // Otherwise a toast says that becoming a merchant is required first.
                    if (MyApplication.getInstance().user.isStore()){
                        startActivity(new Intent(this,AddShopActivity.class));
                    }else {
                        ToastUtil.showToast(getApplicationContext(),"申请成为商家才可以添加商品");
                    }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery, so onDataSynEvent is not called on this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Holds the chosen address text, its latitude (latLonPoint) and its longitude. A coordinate of
     * 0 counts as no address chosen in updata.
     */
    private String cueentAddress="";
    private double latLonPoint = 0;
    private double longitude=0;
    /**
     * 弹出相机与相册选择对话框
     */
    private void showAlertChooser() {
        // Offers camera, gallery and cancel. Each option dismisses the dialog after starting its
        // action.
        new AlertChooser.Builder(this)
                .setTitle("选取图片")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        // 检测相机权限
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
                })
                .show();
    }

    // 从相册选择
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // Builds the config on every call. It opens the gallery for a single image if both storage
        // permissions are held, and otherwise asks for them under STORAGE_PERMISSION.
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        FunctionConfig config = builder.setEnableEdit(false)
                .setEnableRotate(false)
                .setEnableCrop(false)
                .setCropSquare(true)
                .setForceCrop(true)
                .setForceCropEdit(true)
                .setEnableCamera(true)
                .setEnablePreview(true).build();
        if (EasyPermissions.hasPermissions(BecomeStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, config, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    // 检测相机权限
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        // Only the camera permission is checked before opening the camera, while the request asks
        // for camera and both storage permissions together.
        if (EasyPermissions.hasPermissions(BecomeStoreActivity.this, Manifest.permission.CAMERA)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Serves both camera and gallery. It takes the first returned photo, compresses it, uploads
     * the compressed file and appends the returned URL to the list that position selects.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    // The wait dialog opened here is closed on compression failure, on upload
                    // failure, or on upload success before parsing.
                    Tools.showDialog(BecomeStoreActivity.this);
                    // Compression is given the photo path and 500 by 500. onsucces supplies the
                    // path of the file that is uploaded.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {
                            NetUtils.getInstance().imageUpload(new File(path), new UploadListener() {
                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // Parsing and list updates are posted to the UI thread because
                                    // they change adapters.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                // The reply must carry data, status and msg. A
                                                // missing key throws JSONException, which shows
                                                // "上传失败!", and no image is added. Status "0" means
                                                // rejected, and msg is shown.
                                                JSONObject jsonObject = new JSONObject(response);
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                if (TextUtils.equals(status,"0")){
                                                    ToastUtil.showToast(getApplicationContext(),msg);
                                                }else {
                                                    // data is parsed as an ImageFile. Its pathUrl goes
                                                    // both to the URL list that updata sends and to the
                                                    // adapter that shows it.
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    if (position==0){
                                                        storeImageList.add(imageFile.getPathUrl());
                                                        adapter.appendOne(imageFile.getPathUrl());
                                                    }else {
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
                                    // Closes the dialog and reports the failure. No list changes.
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
            // Shows the library's error text and changes nothing else.
            Toast.makeText(BecomeStoreActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Required by the permission callbacks interface. Both callbacks are empty, so a grant or
     * denial changes no form state here.
     */
    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    /**
     * Reads every field, then checks them in a fixed order and shows the toast of the first check
     * that fails. The request is sent only when all checks pass. Company, description and licence
     * photos are optional, and at least one shop photo is required.
     */
    private void updata() {
        String storeName = addressName.getText().toString();
        String storeDes = storedes.getText().toString();
        String mainShop = addresscity.getText().toString();
        String tell = phone.getText().toString();
        String frien = friend.getText().toString();
        String compan = company.getText().toString();
        if (TextUtils.isEmpty(storeName)){
            ToastUtil.showToast(getApplicationContext(),"请输入店铺名称");
        }else if (TextUtils.isEmpty(cueentAddress)){
            ToastUtil.showToast(getApplicationContext(),"请选择店铺地址");
        }else if (latLonPoint==0  || longitude == 0){
            ToastUtil.showToast(getApplicationContext(),"请选择店铺地址");
        }else if (TextUtils.isEmpty(regionId)){
            ToastUtil.showToast(getApplicationContext(),"该城市暂未开通");
        }else if (shopIds==null ||  shopIds.length()==0){
            ToastUtil.showToast(getApplicationContext(),"请选择主营种类");
        }else if (shopNames==null || shopNames.length()==0){
            ToastUtil.showToast(getApplicationContext(),"请选择主营种类");
        }else if (TextUtils.isEmpty(mainShop)){
            ToastUtil.showToast(getApplicationContext(),"请输入主营商品");
        }else if (TextUtils.isEmpty(frien)){
            ToastUtil.showToast(getApplicationContext(),"请输入联系人姓名");
        }else if (TextUtils.isEmpty(tell)){
            ToastUtil.showToast(getApplicationContext(),"请输入联系人电话");
        }else if (storeImageList.size()==0){
            ToastUtil.showToast(getApplicationContext(),"请选择店铺照片");
        }else {
            // Coordinates are sent as strings built from their double values. The store id is
            // empty for a new application.
            NetUtils.getInstance().actstore(storeDes,regionId, store == null ?"":store.getStoreId(), storeName, cueentAddress, shopIds, shopNames, mainShop, frien, tell, compan, storeImageList, cardImageList, null, latLonPoint + "", longitude + "", new NetCallBack() {
                @Override
                public void onSuccess(String code, String info, ResultModel result) {
                    // On success the server's info text is shown and the activity closes.
                    ToastUtil.showToast(getApplication(), info);
                    finish();
                }

                @Override
                public void onFail(String code, String info, String msg) {
                    ToastUtil.showToast(getApplicationContext(),msg);
                    // Code "2" clears the saved user and opens the login screen.
                    if (TextUtils.equals("2",code)){
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(BecomeStoreActivity.this, LoginActivity.class));
                    }
                }
            }, String.class);
        }
    }

    @Override
    public void initData() {
        // Fetches the user's store. The form is pre-filled only when the store exists and has at
        // least one licence image.
        NetUtils.getInstance().getStoreList(new NetCallBack() {
            @Override
            public void onSuccess(String result, String info, ResultModel data) {
                StoreMainList model = (StoreMainList) data.getModel();
                store = model.getStore();
                if (store!=null && store.getLicenses()!=null && store.getLicenses().size()>0){
                    addressName.setText(store.getStoreName());
                    cueentAddress = store.getStoreAddress();
                    // Coordinates arrive as strings and are parsed to doubles, so updata's zero
                    // check passes for a loaded store.
                    latLonPoint = Double.parseDouble(store.getLatitude());
                    longitude = Double.parseDouble(store.getLongitude());
                    shopIds = store.getStoreType();
                    shopNames = store.getStoreTypeName();
                    addressText.setText(store.getStoreAddress());
                    addressAddress.setText(store.getStoreTypeName());
                    addresscity.setText(store.getMainGoods());
                    phone.setText(store.getMobile());
                    friend.setText(store.getConsignee());
                    company.setText(store.getCompany());
                    // The loaded URL lists replace storeImageList and cardImageList, so later
                    // uploads, deletes and submission work on them.
                    if (store.getStoreImages()!=null && store.getStoreImages().size()>0){
                        adapter.append(store.getStoreImages());
                        storeImageList = store.getStoreImages();
                    }
                    if (store.getLicenses()!=null && store.getLicenses().size()>0){
                        adapter1.append(store.getLicenses());
                        cardImageList = store.getLicenses();
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Code "2" logs the user out as in updata. Any other failure only shows the
                // message.
                if (TextUtils.equals("2",result)){
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        },StoreMainList.class);
    }
}
