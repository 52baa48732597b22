/*
 * Screen for publishing a skill listing: the title, description, location, phone, age, gender and
 * optional photos are collected and sent through NetUtils.actdatainfo. onCreate injects the views,
 * setViews registers for EventBus events and builds the photo grid, and initData reads adsId and
 * loads the work extension lists. Each photo passes a permission check, GalleryFinal, compression
 * and upload, and its returned URL is added to both storeImageList and the grid adapter. The
 * location is picked in LoactionActivity and comes back as an EventBuss event that fills the
 * address, coordinate and regionId fields read by upData.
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
import com.lanravan.buildeapp.bean.CityInfo;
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

public class NewJiNengActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * These fields are package-private so that the generated NewJiNengActivity$$ViewInjector in
     * the same package can assign them directly. Each id must be present in the inflated layout,
     * or injection fails.
     */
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
    @InjectView(R.id.man)
    TextView man;
    @InjectView(R.id.woman)
    TextView woman;

    /**
     * Read from the intent extra "adsId" in initData. upData refuses to submit and closes the
     * screen when it is null or empty.
     */
    private String adsId;
    private MyAddShop1Adapter adapter;
    /**
     * Request codes handed to GalleryFinal. The shared result callback receives them but does not
     * branch on them, so camera and gallery results are handled alike.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    public static final int CAMERA_PERMISSION = 10002;
    private static final int STORAGE_PERMISSION = 10001;
    /**
     * URLs of uploaded photos, kept in the same order as the grid adapter's items, because a
     * delete removes from this list by the adapter's position.
     */
    private List<String> storeImageList = new ArrayList<>();
    /**
     * Address parts sent by upData. Only city and cueentAddress are assigned, by onDataSynEvent;
     * province and district keep their empty defaults.
     */
    private String province = "", city = "", district = "", cueentAddress = "";
    /**
     * latLonPoint holds the chosen place's latitude and longitude holds its longitude. Both stay 0
     * until a location event arrives, and they are sent as strings, so 0 goes out as "0.0".
     */
    private double latLonPoint = 0, longitude = 0;
    private String regionId = "";
    private String area = "";

    /**
     * Filled by initList from the work extension response. workSorts gets one ExtendBean per entry
     * of workYears, titled with that entry and in the same order.
     */
    private List<PublishAllListInfo.WorkTypesBean> workTypes;
    private List<String> workYears;
    private List<ExtendBean> workSorts = new ArrayList<>();
    private CustomDatePicker customDatePicker1;
    /**
     * true means "男" is selected and false means "女". The man and woman clicks toggle it, and
     * upData turns it into the gender string.
     */
    private boolean firstFlag = true;

    /**
     * Handles the result of both the camera and the gallery picker. The wait dialog is shown only
     * after a photo is returned, and each later outcome (compression failure, upload failure,
     * upload reply) dismisses it first.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    Tools.showDialog(NewJiNengActivity.this);
                    // The photo is compressed before upload, with 500 and 500 as the size
                    // arguments. The compressed file's path, not the original's, is what gets
                    // uploaded.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {
                            NetUtils.getInstance().imageUpload(new File(path), new UploadListener() {
                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // The reply is parsed and the adapter changed inside
                                    // runOnUiThread, which posts to the main thread or runs at
                                    // once if already there, so the adapter change always happens
                                    // on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject jsonObject = new JSONObject(response);
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                // A status of "0" shows msg and adds nothing. Any
                                                // other status counts as success, and data is parsed
                                                // as an ImageFile whose pathUrl becomes the stored
                                                // URL.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    // Both lists get the URL in the same step, so their
                                                    // indexes stay aligned for onItemDelectClick.
                                                    storeImageList.add(imageFile.getPathUrl());
                                                    adapter.appendOne(imageFile.getPathUrl());
                                                }

                                            } catch (JSONException e) {
                                                // A malformed body or a missing data/status/msg key
                                                // makes getString throw. That is logged and reported
                                                // as a failed upload, and no photo is added.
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

        // No wait dialog is up at this point, so only the library's message is shown.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(NewJiNengActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int getRootViewId() {
        return R.layout.new_activity_jineng;
    }

    /**
     * The EventBus registration is paired with the unregister in onDestroy. Without it, location
     * events sent after LoactionActivity would not reach onDataSynEvent.
     */
    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        setTitleTv("发布技能");
        setBottomViewVisity(View.INVISIBLE);
        initRecy();


    }

    /**
     * Gives this screen a white status bar with dark icons, fits the content inside the system
     * windows and leaves keyboard handling to the window.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                keyboardEnable(false).
                fitsSystemWindows(true).init();
    }

    /**
     * adsId is null when the extra is missing; that case is only checked at submit time in upData.
     */
    @Override
    public void initData() {
        adsId = getIntent().getStringExtra("adsId");
        initList();
    }

    /**
     * Sets up a three-column vertical staggered grid whose adapter starts with no data. Any item
     * click opens the photo chooser, whatever its position. A delete removes the URL at the same
     * position from storeImageList, so the adapter's positions must match that list.
     */
    private void initRecy() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);


        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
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
     * Loads the work types and years; a null model leaves the lists untouched. On failure, code
     * "2" shows the message, clears the saved user and opens LoginActivity, and any other code
     * only shows the message.
     */
    private void initList() {
        NetUtils.getInstance().getWorkextend(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishAllListInfo list = (PublishAllListInfo) model.getModel();
                if (list != null) {
                    workTypes = list.getWorkTypes();
                    workYears = list.getWorkYears();


                    //工龄
                    for (int i = 0; i < workYears.size(); i++) {
                        ExtendBean bean = new ExtendBean();
                        bean.setTitle(workYears.get(i));
                        workSorts.add(bean);

                    }
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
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

    /**
     * Views are injected right after super.onCreate, and the bound fields stay null until
     * ButterKnife.inject has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Unregisters before the superclass teardown, undoing the registration made in setViews.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives location choices on the main thread, so views can be updated directly, and priority
     * 100 delivers the event ahead of lower-priority subscribers. A PoiItem comes from a picked
     * place and an AMapLocation from the current position; other states are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        //选择位置
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem poiItem = (PoiItem) event.getMessage();
            // area joins the city name and the title, e.g. city "A" and title "B" give "AB".
            area = poiItem.getCityName() + poiItem.getTitle();
            cueentAddress = poiItem.getTitle();
            // Replacing the "所在位置" placeholder text is what lets upData's location check pass.
            text2.setText(poiItem.getTitle());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            city = poiItem.getCityName();
            latLonPoint = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();

            // regionId comes from the cached "CityInfo" list. Any region whose name contains the
            // POI's city name matches, and a later match overwrites an earlier one. With no match,
            // regionId is left empty.
            regionId = MyApplication.getInstance().regionIdOf(city);

        }
        //选择位置
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            // Unlike the PoiItem branch, this one leaves the city field unchanged and uses the
            // location's city only for regionId. area joins the city with the full address, while
            // the text shown is the POI name.
            AMapLocation poiItem = (AMapLocation) event.getMessage();
            area = poiItem.getCity() + poiItem.getAddress();
            cueentAddress = poiItem.getPoiName();
            text2.setText(poiItem.getPoiName());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = poiItem.getLatitude();
            longitude = poiItem.getLongitude();
            regionId = MyApplication.getInstance().regionIdOf(poiItem.getCity());
        }

    }

    @OnClick({R.id.re1, R.id.updata,R.id.man,R.id.woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re1:
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.updata:
                upData();
                break;
            case R.id.man:
                firstFlag = true;
                man.setBackgroundResource( R.drawable.corner46);
                woman.setBackgroundResource( R.drawable.corner47);
                break;
            case R.id.woman:
                firstFlag = false;
                woman.setBackgroundResource( R.drawable.corner46);
                man.setBackgroundResource( R.drawable.corner47);
                break;
        }
    }

    /**
     * Builds a chooser with three items (camera, gallery and cancel), and each one dismisses the
     * dialog after starting its action.
     */
    private void showAlertChooser() {
        new AlertChooser.Builder(this)
                .setTitle("选取图片")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(final AlertChooser chooser) {
                        requestCameraStorage();
                        chooser.dismiss();
                    }
                })
                .addItem("从相册选择", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(final AlertChooser chooser) {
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
     * Opens the single-photo gallery once both storage permissions are held. Otherwise it requests
     * them under STORAGE_PERMISSION with an empty rationale, and the annotation runs this method
     * again after the grant.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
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
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Camera and storage are requested together, and the camera opens only once all are held.
     * The annotation re-runs this method after CAMERA_PERMISSION is granted.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            // Do not have permissions, request them now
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
     * Checks the form in order and stops at the first failure with a toast: title, description,
     * description length, location, phone, age, then adsId. Only after all of them pass is the
     * wait dialog shown and the listing sent. Success shows a message and closes the screen.
     * Failure shows the server message and, for code "2", shows it again, clears the saved user
     * and opens LoginActivity.
     */
    private void upData() {
        String titleName = title.getText().toString();
        if (TextUtils.isEmpty(titleName)) {
            ToastUtil.showToast(getApplicationContext(), "请填写标题");
            return;
        }
        String des1 = des.getText().toString();
        if (TextUtils.isEmpty(des1)) {
            ToastUtil.showToast(getApplicationContext(), "请填写专业技能或优势");
            return;
        }
        // length() counts UTF-16 units, so 19 Chinese characters are rejected and 20 pass.
        if(des1.length()<20){
            ToastUtil.showToast(getApplicationContext(), "专业技能或优势最少20字");
            return;
        }
        String text = text2.getText().toString();
        if (TextUtils.equals(text, "所在位置")) {
            ToastUtil.showToast(getApplicationContext(), "请选择所在位置");
            return;
        }
        String telePhone = text1.getText().toString();
        if (TextUtils.isEmpty(telePhone)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系电话");
            return;
        }

        String age = text7.getText().toString();
        if (TextUtils.isEmpty(age)) {
            ToastUtil.showToast(getApplicationContext(), "请填写年龄");
            return;
        }

        // A missing adsId closes the screen instead of just returning, so the user has to start
        // over.
        if (adsId == null || TextUtils.isEmpty(adsId)) {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
            return;
        }
        Tools.showDialog(this);
        // Gender is "男" when firstFlag is true and "女" otherwise. The coordinates go as strings
        // built by concatenation, and storeImageList carries the uploaded photo URLs in grid
        // order.
        NetUtils.getInstance().actdatainfo(firstFlag?"男":"女",regionId, "0", titleName, city, district, text, "", telePhone, des1, "", storeImageList, province, latLonPoint + "", longitude + "", "", "", age, area, "", "","",adsId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                ToastUtil.showToast(getApplication(), "发布成功");
                finish();
            }

            @Override
            public void onFail(String code, String info, String msg) {
                Tools.dismissWaitDialog();
                ToastUtil.showToast(getApplicationContext(), msg);
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(NewJiNengActivity.this, LoginActivity.class));
                }
            }
        }, String.class);

    }

}
