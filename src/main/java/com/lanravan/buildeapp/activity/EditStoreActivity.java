/*
 * Runs the screen where a user applies to become a store: it gathers a store name, an address
 * chosen on another screen, main categories, contact fields and uploaded photos, then sends them
 * with NetUtils.actstore. Address and category choices arrive as EventBus events, and
 * onDataSynEvent turns them into cueentAddress, the coordinates, regionId, shopIds and shopNames.
 * A tap in either photo grid sets position, opens a chooser and requests permissions. The picked
 * image is then compressed and uploaded; the returned server path goes into storeImageList or
 * cardImageList, while the grid shows the local file. The save button runs updata, which checks
 * every field in turn before submitting.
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

/**
 * Implements EasyPermissions.PermissionCallbacks so that results for STORAGE_PERMISSION and
 * CAMERA_PERMISSION have handlers; both handlers are empty here.
 */
public class EditStoreActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @InjectView(R.id.addressName)
    TextView addressName;
    @InjectView(R.id.addressAddress)
    TextView addressAddress;
    @InjectView(R.id.map_re)
    RelativeLayout mapRe;
    @InjectView(R.id.addresscity)
    TextView addresscity;
    /**
     * friend, phone and company are read raw in updata. An empty string stops submission with a
     * prompt, but text made only of spaces passes because no trim is applied.
     */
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
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.add_re)
    TextView addRe;
    @InjectView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @InjectView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @InjectView(R.id.textView5)
    TextView textView5;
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

    /**
     * Request codes handed to GalleryFinal. The result callback receives them as requestCode but
     * picks the target list from position instead.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;

    private MyAddShop1Adapter adapter;
    private MyAddShop1Adapter adapter1;
    /**
     * Sets a white status bar with dark status icons, leaves keyboard handling off and keeps
     * content clear of the system bars, after the base class setup.
     */
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                keyboardEnable(false).
                fitsSystemWindows(true).
                init();
    }
    @Override
    public int getRootViewId() {
        return R.layout.activity_edit_store;
    }

    /**
     * Region matched from the cached city list when an address arrives. It stays empty if no city
     * matches, and updata then refuses to submit.
     */
    private String regionId = "";

    /**
     * Horizontal gap in pixels for recyclerview2 items, set in setViews from DpToPxUtils.dp2px
     * with 10. The decoration reads it at layout time, and it is 0 before setViews runs.
     */
    private int space = 0;

    @Override
    public void setViews() {

        space = DpToPxUtils.dp2px(getApplicationContext(), 10);

        // Registration lets onDataSynEvent receive address and category events; onDestroy
        // unregisters the same instance.
        EventBus.getDefault().register(this); //注册eventbus
        setBottomViewVisity(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //设置头部
        setTitleTv("申请成为商家");
        setNextTv("保存");
        getNextTv().setTextColor(getResources().getColor(R.color.app_color));

        // Greys the category label while it still shows the placeholder text and darkens it
        // otherwise. This runs only once here, and later setText calls in onDataSynEvent do not
        // change the color.
        if(TextUtils.equals(addressAddress.getText().toString().trim(),"请选择主营品类")){
            addressAddress.setTextColor(Color.parseColor("#999999"));
        }else {
            addressAddress.setTextColor(Color.parseColor("#333333"));
        }


        // The title bar's right-hand save action submits the form through updata.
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
    /**
     * Sets up the single-column list. Its MyAddShopAdapter starts with no data and is held only by
     * the RecyclerView, because the local variable shadows the adapter field.
     */
    private void initRecy() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // 决定Item摆放方式的因素
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);

        MyAddShopAdapter adapter = new MyAddShopAdapter(this,null);
        mRecyclerview.setAdapter(adapter);
    }
    /**
     * Server paths of uploaded photos, in upload order. storeImageList must hold at least one
     * entry for updata to submit, while cardImageList may stay empty.
     */
    private List<String> storeImageList = new ArrayList<>();
    private List<String> cardImageList = new ArrayList<>();

    /**
     * Three-column photo grid for storeImageList. A tap on any item sets position to 0 before the
     * chooser opens, so the upload result lands in storeImageList. A delete removes
     * storeImageList's entry at the index the adapter reports, which relies on the list and the
     * grid sharing the same order.
     */
    private void initRecy1() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // 决定Item摆放方式的因素
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview1.setHasFixedSize(true);
        recyclerview1.setLayoutManager(layoutManager);
        adapter = new MyAddShop1Adapter(this,null);
        recyclerview1.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {

                EditStoreActivity.this.position = 0;
                showAlertChooser();
            }
        });


        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                storeImageList.remove(position);
            }
        });

    }


    /**
     * Same setup as initRecy1, but for cardImageList and tagged with position 1. It also adds an
     * item decoration that pads each item by space on both the left and the right.
     */
    private void initRecy2() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // 决定Item摆放方式的因素
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview2.setHasFixedSize(true);
        recyclerview2.setLayoutManager(layoutManager);
        recyclerview2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
                if(parent.getChildAdapterPosition(view)==0){
                }
            }
        });
        adapter1 = new MyAddShop1Adapter(this,null);

        recyclerview2.setAdapter(adapter1);

        adapter1.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {

                EditStoreActivity.this.position = 1;
                showAlertChooser();
            }
        });

        adapter1.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                cardImageList.remove(position);
            }
        });
    }

    /**
     * Handles events on the main thread; priority 100 lets it run before lower-priority
     * subscribers of the same event. Only the SELECT_ADDRESS and REFRESH_DATA states are acted on,
     * and other states are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) { //eventbus获取数据
        // For an address event the message must be a PoiItem. Its title becomes cueentAddress and
        // the label text, and its point supplies latLonPoint (the latitude) and longitude.
        if(event.getState()==EventBuss.SELECT_ADDRESS){
            PoiItem district = (PoiItem) event.getMessage();
            cueentAddress = district.getTitle();
            addressText.setText(district.getTitle());

            latLonPoint = district.getLatLonPoint().getLatitude();
            longitude = district.getLatLonPoint().getLongitude();

            List<CityInfo.City> cityInfo = SpUtil.getDataList(getApplicationContext(),"CityInfo",CityInfo.City.class);

            // Scans every cached city and keeps the last one whose region name contains the POI's
            // city name, so several matches resolve to the final one. With no match, regionId
            // keeps its earlier value.
            for (int i = 0; i< cityInfo.size(); i++){
                if(cityInfo.get(i).getRegionName().contains(district.getCityName())){
                    regionId = cityInfo.get(i).getRegionId();
                }
            }
        }

        if(event.getState()==EventBuss.REFRESH_DATA){
            String MainShopName = "";
            String MainShopID = "";
            String otherShopName  = "";
            String otherShopID  = "";

            // The message is cast to a list of two lists: index 0 holds main categories and index
            // 1 the others. Each selected entry's title and extend id are appended with a trailing
            // comma.
            List<List<StoreMainList.SortListBean>> list = (List<List<StoreMainList.SortListBean>>) event.getMessage();

            List<StoreMainList.SortListBean> mainList = list.get(0);
            List<StoreMainList.SortListBean> otherList = list.get(1);


            for (int i = 0; i< mainList.size(); i++){
                if(mainList.get(i).isSelect()){
                    MainShopName +=mainList.get(i).getTitle()+",";
                    MainShopID +=mainList.get(i).getExtendId()+",";
                }
            }


            for (int i = 0; i< otherList.size(); i++){
                if(otherList.get(i).isSelect()){
                    otherShopName +=otherList.get(i).getTitle()+",";
                    otherShopID +=otherList.get(i).getExtendId()+",";
                }
            }

            // Each group with a selected entry has its trailing comma cut by length()-1. For example,
            // main IDs "3,5," and other IDs "7," give shopIds "3,5,7"; a group alone gives its own
            // list, shown as is. If nothing is selected, shopIds and shopNames keep their values.
            if (MainShopID.length()==0 && otherShopID.length()!=0){
                shopIds = otherShopID.substring(0,otherShopID.length()-1);
                shopNames = otherShopName.substring(0,otherShopName.length()-1);
                addressAddress.setText(shopNames);
            }
            if (MainShopID.length()!=0 && otherShopID.length()==0){
                shopIds = MainShopID.substring(0,MainShopID.length()-1);
                shopNames = MainShopName.substring(0,MainShopName.length()-1);
                addressAddress.setText(shopNames);
            }
            if (MainShopID.length()!=0 && otherShopID.length()!=0){
                shopIds =MainShopID.substring(0,MainShopID.length()-1)+","+otherShopID.substring(0,otherShopID.length()-1);
                shopNames =MainShopName.substring(0,MainShopName.length()-1)+","+otherShopName.substring(0,otherShopName.length()-1);
                // The label joins the two groups with a semicolon while shopNames uses a comma.
                // For example, main "A" and other "B" show "A;B" but store shopNames as "A,B".
                addressAddress.setText(MainShopName.substring(0,MainShopName.length()-1)+";"+otherShopName.substring(0,otherShopName.length()-1));
            }
        }
    }
    /**
     * Coordinates of the chosen address. 0 means none has been chosen yet, and updata rejects a
     * submission while either one is 0.
     */
    private double latLonPoint = 0;
    private double longitude=0;

    /**
     * Comma-joined category ids and names, null until a REFRESH_DATA event carries at least one
     * selection.
     */
    private String shopIds;
    private String shopNames;

    private String cueentAddress = "";
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void initData() {

    }
    /**
     * Which photo grid was tapped last: 0 for recyclerview1 and 1 for recyclerview2. Upload
     * results are routed by its value at the moment the upload succeeds, so any value other than 0
     * goes to cardImageList.
     */
    private int position = -1;




    @OnClick({R.id.map_re, R.id.address_re,R.id.add_re})
    public void onViewClicked(View view) {
        // address_re and map_re only open other screens, and this activity learns their choices
        // solely through SELECT_ADDRESS and REFRESH_DATA events. add_re opens AddShopActivity only
        // for users already marked as a store; other users get a prompt.
        switch (view.getId()) {
            case R.id.address_re:
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.map_re:
                startActivity(new Intent(this,SortAllActivity.class));
                break;
            case R.id.add_re:
                if(MyApplication.getInstance().user.isStore()){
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
        // Unregisters after the base teardown so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offers camera or gallery. Each choice starts its permission check and closes the dialog, and
     * cancel just closes it. The grid to update was already set in position by the tap that opened
     * this chooser.
     */
    private void showAlertChooser() {
        new AlertChooser.Builder(EditStoreActivity.this)
                .setTitle("选取图片")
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

    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // The gallery picks a single photo with editing, rotation and crop disabled, and with
        // camera and preview enabled.
        final FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnableCrop(false)
                .setCropSquare(true)
                .setForceCrop(true)
                .setForceCropEdit(true)//是否可以编辑裁剪的图片
                .setEnableCamera(true)
                .setEnablePreview(true)
                .build();
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With both storage permissions the gallery opens at once. Otherwise a request is made
        // under STORAGE_PERMISSION and the gallery stays closed until this method runs again.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            /////判断是否获取权限
            //选择上传图片
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);

        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, permissions);
        }
    }

    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info","================111===================");
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // only the camera permission is checked; all three are requested
        if (EasyPermissions.hasPermissions(this, permissions[0])) {
            Log.e("info","================222===================");
            // Camera results come back through the same callback as gallery picks.
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);

        } else {
            Log.e("info","================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }



    /**
     * Receives photos from both the camera and the gallery. It takes only the first entry, shows a
     * wait dialog, passes the path with 500 and 500 to BitmapUtis.compress, uploads the compressed
     * file, and routes the server's pathUrl by position. The wait dialog is dismissed on upload
     * success, upload failure and compression failure.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(final int requestCode, List<PhotoInfo> resultList) {
            // A null list or a null first entry does nothing, and in that case no wait dialog is
            // shown.
            if (resultList != null) {
                final PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    Tools.showDialog(EditStoreActivity.this);
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {
                            NetUtils.getInstance().imageUpload(new File(path), new UploadListener() {
                                @Override
                                public void onUISuccess(final String response) {
                                    // The dialog is dismissed before parsing. Parsing runs through
                                    // runOnUiThread so that toasts and adapter updates happen on
                                    // the main thread.
                                    Tools.dismissWaitDialog();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject jsonObject = new JSONObject(response);
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");

                                                // A status of "0" means the upload was refused and
                                                // msg is shown. Any other status counts as success.
                                                // If data, status or msg is missing, a JSONException
                                                // is thrown and "上传失败!" is shown.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile file = JSON.parseObject(data, ImageFile.class);

                                                    if(position==0){
                                                        storeImageList.add(file.getPathUrl());
                                                        adapter.appendOne("file://"+photoInfo.getPhotoPath());
                                                    }else{
                                                        cardImageList.add(file.getPathUrl());
                                                        adapter1.appendOne("file://"+photoInfo.getPhotoPath());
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
            // Picker errors only show GalleryFinal's message; position and the lists stay
            // unchanged.
            Toast.makeText(EditStoreActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Validates in a fixed order and stops at the first failure with one prompt: store name,
     * address, both coordinates, region, category ids and names, main goods text, contact name,
     * phone, company, then at least one store photo. Only when every check passes are the fields
     * sent to actstore, with the coordinates turned into strings, so 31.23 becomes "31.23".
     */
    private void updata(){
        String storeName = addressName.getText().toString();

        String mainShop = addresscity.getText().toString();

        String tell = phone.getText().toString();

        String frien= friend.getText().toString();

        String compan = company.getText().toString();

        if(TextUtils.isEmpty(storeName)){
            ToastUtil.showToast(getApplicationContext(),"请输入店铺名称");
        }else if(TextUtils.isEmpty(cueentAddress)){
            ToastUtil.showToast(getApplicationContext(),"请选择店铺地址");
        }else if(latLonPoint==0||longitude==0){
            ToastUtil.showToast(getApplicationContext(),"请选择店铺地址");
        }else if(TextUtils.isEmpty(regionId)){
            ToastUtil.showToast(getApplicationContext(),"该城市暂未开通");
        }else if(shopIds==null || shopIds.length()==0){
            ToastUtil.showToast(getApplicationContext(),"请选择主营种类");
        }else if(shopNames==null|| shopNames.length()==0) {
            ToastUtil.showToast(getApplicationContext(),"请选择主营种类");
        }else if(TextUtils.isEmpty(mainShop)){
            ToastUtil.showToast(getApplicationContext(),"请输入主营商品");
        }else if(TextUtils.isEmpty(frien)){
            ToastUtil.showToast(getApplicationContext(),"请输入联系人姓名");
        }else if(TextUtils.isEmpty(tell)){
            ToastUtil.showToast(getApplicationContext(),"请输入联系人电话");
        }else if(TextUtils.isEmpty(compan)){
            ToastUtil.showToast(getApplicationContext(),"请输入公司全称");
        }else if(storeImageList.size()==0){
            ToastUtil.showToast(getApplicationContext(),"请选择店铺照片");
        }else {
            NetUtils.getInstance().actstore("",
                    regionId,
                    "1",
                    storeName,
                    cueentAddress,
                    shopIds,
                    shopNames,
                    mainShop,
                    frien,
                    tell,
                    compan,
                    storeImageList,
                    cardImageList,
                    null,
                    latLonPoint+"",
                    longitude+"", new NetCallBack() {
                        @Override
                        public void onSuccess(String code, String msg, ResultModel model) {
                            ToastUtil.showToast(getApplication(), msg);
                            finish();
                        }

                        @Override
                        public void onFail(String code, String info, String msg) {

                            ToastUtil.showToast(getApplicationContext(), msg);

                            // A code of "2" also clears the saved user with saveUser(null) and
                            // opens LoginActivity.
                            if (TextUtils.equals("2", code)) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(EditStoreActivity.this,LoginActivity.class));
                            }
                        }
                    }, String.class);
        }
    }
}
