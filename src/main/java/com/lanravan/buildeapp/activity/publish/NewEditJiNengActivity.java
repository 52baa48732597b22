/*
 * Loads an existing skill listing by dataId, lets the user edit it, and resubmits it through
 * NetUtils.actdatainfo. initData reads adsId and dataId from the launching Intent and calls
 * getData; its callback fills the form, the coordinates and the shared storeImageList. Location
 * changes arrive as EventBus events, and onDataSynEvent copies them into area, city, regionId,
 * latLonPoint and longitude. Photos come from GalleryFinal, are compressed and uploaded, and each
 * returned URL is appended to storeImageList and the adapter together. upData validates the form
 * in order and sends everything those steps stored.
 */
package com.lanravan.buildeapp.activity.publish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.Utils.Tools;
import com.lanravan.buildeapp.Utils.alertchooser.AlertChooser;
import com.lanravan.buildeapp.activity.LoactionActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.MyAddShop1Adapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ImageFile;
import com.lanravan.buildeapp.bean.NewPublishFindWorkInfo;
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
 * Implements PermissionCallbacks so EasyPermissions can report grant and denial results to this
 * activity.
 */
public class NewEditJiNengActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @InjectView(R.id.title)
    EditText title;
    @InjectView(R.id.des)
    EditText des;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.re1)
    RelativeLayout re1;
    @InjectView(R.id.text1)
    EditText text1;
    @InjectView(R.id.man)
    TextView man;
    @InjectView(R.id.woman)
    TextView woman;
    @InjectView(R.id.text7)
    EditText text7;
    @InjectView(R.id.add_re)
    TextView addRe;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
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
    @InjectView(R.id.updata)
    TextView updata;
    /**
     * Shows the image URLs as grid thumbnails. It is filled in the same order as storeImageList,
     * so its positions match that list's indices.
     */
    private MyAddShop1Adapter adapter;


    @Override
    public int getRootViewId() {
        return R.layout.new_activity_jineng;
    }

    @Override
    public void setViews() {
        // Registers for location events, and onDestroy unregisters. EventBus throws if the same
        // subscriber registers twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
        setTitleTv("发布技能");
        setBottomViewVisity(View.INVISIBLE);
        initRecy();

    }

    /**
     * Checks the form from top to bottom and stops at the first failure with a toast. The checks
     * are, in order: empty title, empty description, description shorter than 20 characters (19
     * fails, 20 passes), location text still equal to the 所在位置 placeholder, empty phone, and empty
     * age. A missing adsId closes the screen instead of just warning. Only when every check passes
     * does it show the wait dialog and post the listing.
     */
    private void upData() {
        String string1 = title.getText().toString();
        if (TextUtils.isEmpty(string1)) {
            ToastUtil.showToast(getApplicationContext(), "请填写标题");
            return;
        }
        String s = des.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast(getApplicationContext(), "请填写专业技能或优势");
            return;
        } else if (s.length() < 20) {
            ToastUtil.showToast(getApplicationContext(), "专业技能或优势最少20字");
            return;
        }
        String telStr = text2.getText().toString();
        // text2 shows the placeholder until getData or a location event overwrites it, so equality
        // with the placeholder means no location was ever set.
        if (TextUtils.equals(telStr, "所在位置")) {
            ToastUtil.showToast(getApplicationContext(), "请选择所在位置");
            return;
        }

        String string2 = text1.getText().toString();
        if (TextUtils.isEmpty(string2)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系电话");
            return;
        }
        String age = text7.getText().toString();
        if (TextUtils.isEmpty(age)) {
            ToastUtil.showToast(getApplicationContext(), "请填写年龄");
            return;
        }
        // adsId comes only from the Intent extra read in initData. Without it the request has
        // nothing to send in that slot, so the screen finishes rather than letting the user retry.
        if (adsId == null || TextUtils.isEmpty(adsId)) {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
            return;
        }
        Tools.showDialog(this);
        // firstFlag selects the sex string: true gives 男 and false gives 女. Latitude and longitude
        // are turned into strings by concatenating with "", so 31.2 is sent as "31.2".
        // storeImageList supplies the image URLs, which were loaded by getData or returned by
        // uploads.
        NetUtils.getInstance().actdatainfo(firstFlag ? "男" : "女", regionId, dataId, string1, city, district, telStr, "", string2, s, "", storeImageList, province, latLonPoint
                + "", longitude + "", "", "", age, area, "", "", "", adsId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel result) {
                // Both callbacks first dismiss the wait dialog that was shown just before the
                // request.
                Tools.dismissWaitDialog();
                ToastUtil.showToast(getApplication(), "发布成功");
                finish();
            }

            @Override
            public void onFail(String code, String info, String msg) {
                Tools.dismissWaitDialog();
                ToastUtil.showToast(getApplicationContext(), msg);
                // Code "2" clears the saved user and opens LoginActivity; this screen is not
                // finished and stays beneath it.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(NewEditJiNengActivity.this, LoginActivity.class));
                }
            }
        }, String.class);
    }

    private void initRecy() {
        // Three equal vertical columns, so seven images fill three rows (3 + 3 + 1).
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        //初始化固定的布局大小，当添加数据时不在测量分配
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // Starts with no data; getData and the upload callback append items to it later.
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);
        //图片选择点击事件
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List dataList, int position) {
                // A tap on any grid item opens the camera-or-album chooser, whatever position was
                // tapped.
                showAlertChooser();
            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Removes by the position the adapter reports. This works only while the adapter's
                // items and storeImageList share the same order, which getData and the upload
                // callback keep by appending to both together.
                storeImageList.remove(position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A white status bar needs dark icons to stay readable; fitsSystemWindows keeps the
        // content below the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true).init();
    }

    /**
     * adsId is required by upData; dataId selects the listing that getData loads. Both come from
     * the launching Intent.
     */
    private String adsId;
    private String dataId;

    @Override
    public void initData() {
        adsId = getIntent().getStringExtra("adsId");
        dataId = getIntent().getStringExtra("dataId");
        // getData must run after dataId is read, because it sends dataId as the request key.
        getData();
    }

    /**
     * Copies the loaded listing into the form; nothing changes when the result has no model. Only
     * area and the coordinates are restored here. city and regionId stay empty until a location
     * event sets them.
     */
    private void getData() {
        NetUtils.getInstance().editDatainfo(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel result) {
                NewPublishFindWorkInfo bean = (NewPublishFindWorkInfo) result.getModel();
                if (bean != null) {
                    title.setText(bean.getTitle());
                    des.setText(bean.getDescs());
                    text1.setText(bean.getTelephone());
                    text7.setText(bean.getAge());

                    area = bean.getArea();
                    if (!TextUtils.equals(bean.getAddress(), "所在位置")) {
                        text2.setTextColor(getResources().getColor(R.color.text_black));
                        text2.setText(bean.getAddress());
                        // parseDouble throws on a null or non-numeric latitude or longitude, and
                        // that would abort the rest of this callback.
                        latLonPoint = Double.parseDouble(bean.getLatitude());
                        longitude = Double.parseDouble(bean.getLongitude());
                    }

                    // The loaded list replaces the field, so later uploads append to it and grid
                    // deletions remove from it. A null list becomes empty so that those calls
                    // still work.
                    storeImageList = bean.getImages();
                    if (storeImageList == null) {
                        storeImageList = new ArrayList<>();
                    }
                    if (storeImageList != null && storeImageList.size() > 0) {
                        adapter.appendAll(storeImageList);
                    }
                    // Any sex other than exactly 男, including null, selects 女. The chosen side
                    // gets corner46 and the other gets corner47, the same as a tap in
                    // onViewClicked.
                    if (TextUtils.equals("男", bean.getSex())) {
                        firstFlag = true;
                        man.setBackgroundResource(R.drawable.corner46);
                        woman.setBackgroundResource(R.drawable.corner47);
                    } else {
                        firstFlag = false;
                        woman.setBackgroundResource(R.drawable.corner46);
                        man.setBackgroundResource(R.drawable.corner47);
                    }
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" is handled as in upData: the saved user is cleared and LoginActivity is
                // opened.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, NewPublishFindWorkInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views after super.onCreate. ButterKnife finds them with findViewById on the
        // activity, so the layout must already be set by this point.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.re1, R.id.updata, R.id.man, R.id.woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re1:
                // No result is read back here; a new location reaches this screen only through
                // onDataSynEvent.
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.updata:
                upData();
                break;
            case R.id.man:
                firstFlag = true;
                man.setBackgroundResource(R.drawable.corner46);
                woman.setBackgroundResource(R.drawable.corner47);

                break;
            case R.id.woman:
                firstFlag = false;

                woman.setBackgroundResource(R.drawable.corner46);
                man.setBackgroundResource(R.drawable.corner47);
                break;
        }
    }

    /**
     * true means 男, which is also the default until getData or a tap changes it.
     */
    private boolean firstFlag = true;


    /**
     * area joins a city name and a place. For example, a POI titled Bund in city Shanghai gives
     * ShanghaiBund. province is never assigned in this class, so upData always sends it as "".
     */
    private String area = "";
    private String province = "";

    /**
     * Priority 100 lets this subscriber receive an event before lower-priority subscribers in the
     * same thread mode. MAIN delivers the event on the UI thread, so text2 can be updated
     * directly.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // A picked POI: its title becomes the visible address, and area is the POI's city name
        // followed by its title.
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem mCurrentPoi = (PoiItem) event.getMessage();

            area = mCurrentPoi.getCityName() + mCurrentPoi.getTitle();

            cueentAddress = mCurrentPoi.getTitle();
            text2.setText(mCurrentPoi.getTitle());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            city = mCurrentPoi.getCityName();//城市名

            latLonPoint = mCurrentPoi.getLatLonPoint().getLatitude();
            longitude = mCurrentPoi.getLatLonPoint().getLongitude();

            // There is no break, so when several region names contain the city, the last match
            // sets regionId. With no match, regionId is left empty.
            regionId = MyApplication.getInstance().regionIdOf(city);

        }
        // Location from a position fix rather than a picked POI. regionId is matched the same way
        // from its city.
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            // Unlike the POI case, city is not assigned here, so upData sends whatever city an
            // earlier POI event left, or "". area uses the fix's full address rather than a title.
            AMapLocation mCurrentPoi = (AMapLocation) event.getMessage();
            area = mCurrentPoi.getCity() + mCurrentPoi.getAddress();

            cueentAddress = mCurrentPoi.getPoiName();
            text2.setText(mCurrentPoi.getPoiName());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = mCurrentPoi.getLatitude();
            longitude = mCurrentPoi.getLongitude();
            regionId = MyApplication.getInstance().regionIdOf(mCurrentPoi.getCity());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering to, and holding, the destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * city and regionId are set by onDataSynEvent, while district keeps its empty value. upData
     * sends all three.
     */
    private String city = "";
    private String district = "";
    private String regionId = "";
    private String cueentAddress = "";

    /**
     * Holds the latitude, with longitude beside it. Both stay 0.0 until getData or a location
     * event sets them.
     */
    private double latLonPoint = 0.0;
    private double longitude = 0;


    /**
     * Offers camera, album or cancel. Each choice dismisses the dialog right after starting its
     * permission check or picker.
     */
    private void showAlertChooser() {
        new AlertChooser.Builder(this)
                .setTitle("选取图片")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser dialog) {
                        requestCameraStorage();
                        dialog.dismiss();
                    }
                })
                .addItem("从相册选择", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser dialog) {

                        requestExternalStorage();
                        dialog.dismiss();
                    }
                })
                .setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    private static final int STORAGE_PERMISSION = 10001;
    /**
     * GalleryFinal request codes; they are passed back to mOnHanlderResultCallback, which does not
     * look at them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        /**
         * 是否开启图片编辑功能
         */
        functionConfigBuilder.setEnableEdit(false);
        /**
         * 是否开启图片旋转功能
         */
        functionConfigBuilder.setEnableRotate(false);

        /**
         * 是否开启裁剪功能
         */
        functionConfigBuilder.setEnableCrop(false);
        /**
         * 裁剪是否支持方形和圆形
         */
        functionConfigBuilder.setCropSquare(true);
        functionConfigBuilder.setForceCrop(true);//裁剪设置是否强制弹出并需要执行裁剪否则不能选择图片
        functionConfigBuilder.setForceCropEdit(true);//裁剪完成是否还可编辑图片
        /**
         * 是否开启拍照功能
         */
        functionConfigBuilder.setEnableCamera(true);


        /**
         * 需要预览的图片集
         */
        functionConfigBuilder.setEnablePreview(true);
        FunctionConfig functionConfig = functionConfigBuilder.build();
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this,
                    "", STORAGE_PERMISSION,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        // Opening checks CAMERA and read and write storage, the same set the request asks for.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            cn.finalteam.galleryfinal.GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this,
                    "", CAMERA_PERMISSION,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


    }


    public static final int CAMERA_PERMISSION = 10002;
    /**
     * URLs of the listing's images, sent by upData. getData replaces the list, uploads grow it and
     * grid deletes shrink it.
     */
    private List<String> storeImageList = new ArrayList<>();

    /**
     * 图片选择回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    String imgUrl = photoInfo.getPhotoPath();
                    AppLog.e("=============imgUrl==========" + imgUrl);
                    Tools.showDialog(NewEditJiNengActivity.this);
                    // The compressed copy's path is handed to onsucces, and that file, not the
                    // original, is what gets uploaded.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {
                            //图片上传
                            NetUtils.getInstance().imageUpload(new File(path), new UploadListener() {
                                @Override
                                public void onUIProgress(Progress progress) {

                                }

                                @Override
                                public void onUISuccess(final String statue) {
                                    Tools.dismissWaitDialog();
                                    // The response is handled on the UI thread because it updates
                                    // the adapter and shows toasts.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + statue);
                                                // Expects the keys status, msg and data; a missing
                                                // key makes getString throw JSONException, which is
                                                // reported as an upload failure. Status "0" means an
                                                // error and shows msg. Any other value, for example
                                                // "1", parses data as an ImageFile and records its
                                                // pathUrl.
                                                JSONObject jsonObj = new JSONObject(statue);
                                                String data = jsonObj.getString("data");
                                                String status = jsonObj.getString("status");
                                                String msg = jsonObj.getString("msg");
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile dataBean = JSON.parseObject(data, ImageFile.class);
                                                    // The URL is added to both storeImageList and the
                                                    // adapter in the same step, so grid positions keep
                                                    // matching list indices for deletion.
                                                    storeImageList.add(dataBean.getPathUrl());
                                                    adapter.appendOne(dataBean.getPathUrl());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                            }

                                        }
                                    });
                                }

                                @Override
                                public void onUIFailure(Exception ex) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                    AppLog.e("==========onUIFailure=======" + ex.getMessage());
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
        public void onHanlderFailure(int reqeustCode, String errorMsg) {
            // Picker errors only show a toast; no wait dialog has been opened at this stage.
            Toast.makeText(NewEditJiNengActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

    };

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }
}
