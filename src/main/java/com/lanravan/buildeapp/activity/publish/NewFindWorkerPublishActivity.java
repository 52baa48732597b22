/*
 * Screen for publishing a find-work post: the user enters a title, a description of at least 20
 * characters, a contact phone and a price, picks a service place and may attach photos. Views are
 * bound in onCreate. setViews registers with EventBus and sets up a three-column photo grid, and
 * initData reads adsId from the intent and loads work-year options from the server. Location
 * choices arrive through onDataSynEvent, which fills text2 and the coordinate and region fields.
 * Each photo is compressed and uploaded, and its returned URL is kept in storeImageList alongside
 * the grid. upData validates the form and sends everything, including adsId and the URLs, in one
 * request.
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
import com.lanravan.buildeapp.bean.ExtendBean;
import com.lanravan.buildeapp.bean.ImageFile;
import com.lanravan.buildeapp.bean.PublishAllListInfo;
import com.lanravan.buildeapp.callback.OnItemDelectClick;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.CustomDatePicker;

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

public class NewFindWorkerPublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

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
    @InjectView(R.id.title)
    EditText title;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.re1)
    RelativeLayout re1;
    @InjectView(R.id.text1)
    EditText text1;
    @InjectView(R.id.text7)
    EditText text7;
    @InjectView(R.id.add_re)
    TextView addRe;
    @InjectView(R.id.des)
    EditText des;
    @InjectView(R.id.updata)
    TextView updata;
    private CustomDatePicker customDatePicker1;
    /**
     * Read from the launching intent in initData. upData refuses to send, and closes the screen,
     * when this is null or empty.
     */
    private String adsId;
    private MyAddShop1Adapter adapter;
    /**
     * Filled by initList from the server response; each workYears string also becomes one
     * ExtendBean in workSorts.
     */
    private List<PublishAllListInfo.WorkTypesBean> workTypes;
    private List<String> workYears;
    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;
    /**
     * Passed to GalleryFinal when opening the camera or gallery. The shared result callback never
     * reads the code, so both sources are handled alike.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Server URLs of uploaded photos, in upload order. They are sent with the post and trimmed by
     * the grid's delete callback.
     */
    private List<String> storeImageList = new ArrayList<>();
    /**
     * onDataSynEvent writes cueentAddress, latLonPoint (the latitude), longitude, regionId and
     * area. province, city and district go into the publish request with whatever values they
     * hold.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private String cueentAddress = "";
    private double latLonPoint = 0.0;
    private double longitude = 0.0;
    private String regionId = "";
    private String area = "";
    private List<ExtendBean> workSorts = new ArrayList<>();

    @Override
    public int getRootViewId() {
        return R.layout.new_activity_findwork_publish;
    }

    @Override
    public void setViews() {
        // Paired with the unregister in onDestroy; onDataSynEvent receives location events only
        // while registered.
        EventBus.getDefault().register(this);
        setTitleTv("发布找工");
        setBottomViewVisity(View.INVISIBLE);
        initRecy();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons, and fitsSystemWindows keeps the content clear
        // of the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        // A missing extra leaves adsId null, which upData treats as a reason to stop.
        adsId = getIntent().getStringExtra("adsId");
        initList();
    }

    private void initRecy() {
        // Three columns with vertical scrolling, for the photo thumbnails.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);//设置固定大小
        mRecyclerview.setLayoutManager(gridLayoutManager);
        // Starts with no data; thumbnails are added one at a time through appendOne after each
        // upload.
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);
        // Tapping any item opens the photo source chooser; the view, data and position are not
        // used.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                showAlertChooser();

            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Removes the URL at the reported position. storeImageList gains entries only in
                // onUISuccess, in the same step that appends the URL to the adapter, so both lists
                // grow in the same order.
                storeImageList.remove(position);
            }
        });
    }

    private void initList() {
        // The response is parsed into PublishAllListInfo, the class passed as the last argument,
        // and arrives as model.getModel().
        NetUtils.getInstance().getWorkextend(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishAllListInfo info = (PublishAllListInfo) model.getModel();
                if (info != null) {
                    workTypes = info.getWorkTypes();
                    workYears = info.getWorkYears();
                    // Builds one ExtendBean per year string, titled with that string: two strings
                    // "A" and "B" add two beans to workSorts.
                    for (int i = 0; i < workYears.size(); i++) {
                        ExtendBean bean = new ExtendBean();
                        bean.setTitle(workYears.get(i));
                        workSorts.add(bean);
                    }
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" clears the stored user with saveUser(null) and opens LoginActivity; any
                // other code only shows the message.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, PublishAllListInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the two click listeners through
        // NewFindWorkerPublishActivity$$ViewInjector.inject.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches an activity that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Runs on the main thread, so it may set text2 directly. Priority 100 places it ahead of
     * lower-priority subscribers to the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // A chosen search result. area joins the city name and title, so city "X" with title "Y"
        // gives "XY", while text2 and cueentAddress show only the title.
        if (event.getState() == event.SELECT_ADDRESS) {
            PoiItem locarstion = (PoiItem) event.getMessage();
            area = locarstion.getCityName() + locarstion.getTitle();
            Log.e("位置", area);
            cueentAddress = locarstion.getTitle();
            text2.setText(locarstion.getTitle());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            String cityName = locarstion.getCityName();
            latLonPoint = locarstion.getLatLonPoint().getLatitude();
            longitude = locarstion.getLatLonPoint().getLongitude();
            // The last stored city whose name contains cityName wins. With no match, or an empty
            // list, regionId is left empty.
            regionId = MyApplication.getInstance().regionIdOf(cityName);
        }
        // regionId is matched the same way from the located city.
        if (event.getState() == event.SELECT_ADDRESSLOCATION) {
            // A located position. area joins the city and the full address, and text2 shows the
            // POI name.
            AMapLocation locarstion = (AMapLocation) event.getMessage();
            area = locarstion.getCity() + locarstion.getAddress();
            Log.e("位置", area);
            cueentAddress = locarstion.getPoiName();
            text2.setText(locarstion.getPoiName());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = locarstion.getLatitude();
            longitude = locarstion.getLongitude();
            regionId = MyApplication.getInstance().regionIdOf(locarstion.getCity());
        }
    }

    @OnClick({R.id.re1, R.id.updata})
    public void onViewClicked(View view) {
        // re1 opens LoactionActivity without reading any result back; the address fields change
        // only in onDataSynEvent.
        switch (view.getId()) {
            case R.id.re1:
                Intent intent1 = new Intent(this, LoactionActivity.class);
                startActivity(intent1);
                break;
            case R.id.updata:
                upData();
                break;
        }
    }

    private void showAlertChooser() {
        // Offers three choices: camera, gallery or cancel. Each one dismisses the chooser after
        // starting its action.
        new AlertChooser.Builder(this)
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
                })
                .show();
    }

    /**
     * EasyPermissions re-runs this method once STORAGE_PERMISSION is granted, so a first call only
     * asks and the later call opens the gallery. Editing, rotating and cropping are off, and only
     * one photo is picked.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        //配置功能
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

        // The gallery needs both storage permissions, and an empty rationale string is passed when
        // asking for them.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Follows the same pattern as requestExternalStorage: the first call asks for camera and
     * storage, and after all three are granted the annotation re-runs it to open the camera.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            // Storage is requested along with the camera, matching the check above.
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }


    /**
     * Shared by the camera and the gallery. Only the first photo of a non-null list is used. It is
     * compressed, uploaded and the reply parsed, and a successful parse adds the URL to
     * storeImageList and to the grid.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            //成功，处理逻辑
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());

                    //压缩图片后上传
                    Tools.showDialog(NewFindWorkerPublishActivity.this);
                    // Compressed to 500x500 bounds before upload. The wait dialog shown above is
                    // closed on upload success, upload failure and compression failure.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {

                            NetUtils.getInstance().imageUpload(new File(path), new UploadListener() {
                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // The reply is read inside runOnUiThread, so the toast and the
                                    // adapter update run on the main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject jsonObject = new JSONObject(response);
                                                // All three keys must be present. A missing key,
                                                // like text that is not JSON, throws JSONException
                                                // and shows the upload-failed toast.
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                // Status "0" is the server's failure signal and its
                                                // msg is shown. Any other status treats data as
                                                // ImageFile JSON and keeps its pathUrl.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    storeImageList.add(imageFile.getPathUrl());
                                                    adapter.appendOne(imageFile.getPathUrl());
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
            // Camera or gallery errors show the library's message, and no upload starts.
            Toast.makeText(NewFindWorkerPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Checks in order and stops at the first problem with a toast: title present, description
     * present and at least 20 characters (19 fails), a place chosen and a phone entered. The price
     * is sent even when empty.
     */
    private void upData() {
        String intro = title.getText().toString();
        if (TextUtils.isEmpty(intro)) {
            ToastUtil.showToast(getApplicationContext(), "请填写标题");
            return;
        }
        String des1 = des.getText().toString();
        if (TextUtils.isEmpty(des1)) {
            ToastUtil.showToast(getApplicationContext(), "请填写需求描述");
            return;
        }
        if (des1.length() < 20) {
            ToastUtil.showToast(getApplicationContext(), "需求描述最少20字");
            return;
        }
        // This local hides the field of the same name. If text2 still shows its placeholder, no
        // place was picked.
        String cueentAddress = text2.getText().toString();
        if (TextUtils.equals(cueentAddress, "选择服务地点")) {
            ToastUtil.showToast(getApplicationContext(), "请选择服务地点");
            return;
        }
        String phone = text1.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系电话");
            return;
        }
        String price = text7.getText().toString();

        // The post needs adsId; without it the screen shows an error and closes instead of
        // sending.
        if (adsId != null && !TextUtils.isEmpty(adsId)) {

            Tools.showDialog(NewFindWorkerPublishActivity.this);
            // Coordinates are sent as strings, so a latitude of 30.5 becomes "30.5". area is
            // passed in two positions, and the image URLs go as the list.
            NetUtils.getInstance().actdatainfo("", regionId, "0", intro, city, district, area, price, phone, des1, "", storeImageList, province, latLonPoint + "", longitude + "", "", "", "", area, "", "", "", adsId, new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel model) {
                    Tools.dismissWaitDialog();
                    ToastUtil.showToast(getApplication(), "发布成功");
                    // The screen closes only on success; on failure the form stays open for
                    // another try.
                    finish();
                }

                @Override
                public void onFail(String code, String info, String msg) {
                    Tools.dismissWaitDialog();
                    ToastUtil.showToast(getApplicationContext(), msg);
                    // After the message, code "2" also clears the stored user and opens login;
                    // other failures only show msg.
                    if (TextUtils.equals(code, "2")) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(NewFindWorkerPublishActivity.this, LoginActivity.class));
                    }
                }
            }, String.class);
        } else {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
        }
    }


}
