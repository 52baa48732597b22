/*
 * A form screen that collects a phone number, a project address, a start date, an area, a work
 * type, a head count, a price, a description and photos, then submits them with the adsId extra.
 * setViews sets up the title bar, the photo grid and the date picker, and initData reads adsId and
 * loads the work type and work year options. Choices made on other screens come back as EventBus
 * events that update the labels, the coordinates and regionId. Photos go through GalleryFinal,
 * compression and upload into storeImageList. upData checks the fields and posts the form; a
 * server code of "2" clears the saved user and opens LoginActivity.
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
import com.lanravan.buildeapp.Utils.SpUtil;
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
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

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

public class FindWorkerPublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request codes handed to GalleryFinal. The shared result callback receives them but handles
     * camera and gallery results the same way.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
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
    @InjectView(R.id.text1)
    EditText text1;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.re1)
    RelativeLayout re1;
    @InjectView(R.id.text3)
    TextView text3;
    @InjectView(R.id.re3)
    RelativeLayout re3;
    @InjectView(R.id.text4)
    EditText text4;
    @InjectView(R.id.textView3)
    TextView textView3;
    @InjectView(R.id.text5)
    TextView text5;
    @InjectView(R.id.re4)
    RelativeLayout re4;
    @InjectView(R.id.text6)
    EditText text6;
    @InjectView(R.id.text7)
    EditText text7;
    @InjectView(R.id.text8)
    EditText text8;
    @InjectView(R.id.add_re)
    TextView addRe;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private static final int STORAGE_PERMISSION = 10001;
    /**
     * URLs of uploaded images, sent with the post. The adapter's delete callback removes entries
     * by the adapter position, so this list must stay in the same order as the adapter's items.
     */
    private List<String> storeImageList = new ArrayList<>();
    private MyAddShop1Adapter adapter;
    /**
     * Taken from the launching Intent; upData closes the screen instead of submitting when it is
     * null or empty.
     */
    private String adsId;
    private CustomDatePicker customDatePicker1;
    /**
     * Starts as the server's option list and is replaced by the list from each REFRESH_SELECT
     * event. upData submits the extendId of the selected entry.
     */
    private List<PublishAllListInfo.WorkTypesBean> workTypes;
    private List<String> workYears;
    private String province = "";
    private String city = "";
    private String district = "";
    private String cueentAddress = "";
    /**
     * Holds the latitude of the chosen place, and longitude holds its longitude. Both stay 0 until
     * an address event arrives.
     */
    private double latLonPoint = 0;
    private double longitude = 0;
    /**
     * Set only by a SELECT_ADDRESS event that matches a cached city. upData blocks submission
     * while it is empty, so a SELECT_ADDRESSLOCATION event alone does not let the form be sent.
     */
    private String regionId = "";
    /**
     * Gets one ExtendBean per work year title after initList succeeds.
     */
    private List<ExtendBean> workSorts = new ArrayList<>();

    @Override
    public int getRootViewId() {
        return R.layout.activity_findwork_publish;
    }

    @Override
    public void setViews() {
        // Paired with the unregister call in onDestroy; without it the activity would receive none
        // of the selection events.
        EventBus.getDefault().register(this);
        setTitleTv("发布找工信息");
        setBottomViewVisity(View.VISIBLE);
        setNextTvColor("发布", getResources().getColor(R.color.app_color));
        initRecy();
        initDatePicker();
        // The right-hand action in the title bar submits the form through upData.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upData();
            }
        });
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
    public void initData() {
        adsId = getIntent().getStringExtra("adsId");
        initList();
    }

    private void initRecy() {
        // A photo grid of three columns that stacks its items downward.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // Starts with no items; each successful upload adds one through appendOne.
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);
        // Any cell click opens the picture source chooser, whatever the position.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                showAlertChooser();
            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Removes by the same index that the adapter reports, which keeps the URL list in
                // step with the grid.
                storeImageList.remove(position);
            }
        });
    }

    private void initList() {
        // The class argument tells NetUtils to parse the result into PublishAllListInfo, which
        // onSuccess then casts back.
        NetUtils.getInstance().getWorkextend(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishAllListInfo info = (PublishAllListInfo) model.getModel();
                if (info != null) {
                    workTypes = info.getWorkTypes();
                    workYears = info.getWorkYears();
                    // Each year title is wrapped in its own ExtendBean, so three years give three
                    // entries. A second successful call would append to workSorts again rather
                    // than replace it.
                    for (int i = 0; i < workYears.size(); i++) {
                        ExtendBean bean = new ExtendBean();
                        bean.setTitle(workYears.get(i));
                        workSorts.add(bean);
                    }
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" is treated as a lost login: the message is shown, the saved user is
                // cleared and the login screen opens. Any other code only shows the message.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, PublishAllListInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and wires the @OnClick rows for this activity.
        ButterKnife.inject(this);

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Priority 100 delivers this subscriber ahead of lower priority ones, and MAIN delivery lets
     * it touch views. The event state picks the branch, and the message is cast to the type that
     * branch expects.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.REFRESH_SELECT) {
            List<PublishAllListInfo.WorkTypesBean> list = (List<PublishAllListInfo.WorkTypesBean>) event.getMessage();
            // workTypes is replaced even by an empty or null list, but only a non-empty list
            // updates the work type label.
            workTypes = list;
            if (list == null || list.size() == 0) {

            } else {
                refreshActivity(list);
            }
        }
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem poiItem = (PoiItem) event.getMessage();
            cueentAddress = poiItem.getTitle();
            text2.setText(poiItem.getTitle());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            String cityName = poiItem.getCityName();
            ToastUtil.showToast(getApplicationContext(), "选择的城市：" + cityName);
            latLonPoint = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();
            // Finds regionId in the cached city list by a substring match on the region name. If
            // several regions contain the city name, the last one in the list wins. If none match,
            // regionId keeps its previous value.
            List<CityInfo.City> cityInfo = SpUtil.getDataList(getApplicationContext(), "CityInfo", CityInfo.City.class);
            for (int i = 0; i < cityInfo.size(); i++) {
                if (cityInfo.get(i).getRegionName().contains(cityName)) {
                    regionId = cityInfo.get(i).getRegionId();
                }
            }
        }
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            // This branch updates the address label and the coordinates but leaves regionId
            // unchanged.
            AMapLocation location = (AMapLocation) event.getMessage();
            cueentAddress = location.getPoiName();
            text2.setText(location.getPoiName());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    @OnClick({R.id.re1, R.id.re3, R.id.re4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re1:
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.re3:
                showDataPop(text3, customDatePicker1);
                break;
            case R.id.re4:
                Intent intint1 = new Intent(this, SelectMoreActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires workTypes to be a Serializable list. The next screen receives
                // the current options, including which entries are already selected.
                bundle.putSerializable("select", (Serializable) workTypes);
                intint1.putExtra("title", "工种");
                intint1.putExtras(bundle);
                startActivity(intint1);
                break;
        }
    }

    private void showDataPop(TextView dateView, CustomDatePicker customDatePicker) {
        // The default date is tomorrow: a value formatted as yyyy-MM-dd HH:mm is split at the
        // space so that only yyyy-MM-dd is passed to the picker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        String now = sdf.format(c.getTime());
        // The placeholder text means no date has been picked yet. It must match the text that
        // upData checks, otherwise the placeholder would be handed to the picker as a date.
        if (!TextUtils.equals(dateView.getText().toString(), "请选择开工日期")) {
            customDatePicker.show(dateView.getText().toString());
        } else {
            customDatePicker.show(now.split(" ")[0]);
        }
    }

    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        final String now = sdf.format(c.getTime());
        // The picker range runs from this time tomorrow to the fixed end bound. The handler keeps
        // only the part before the space, so text3 shows a date without a time.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                text3.setTextColor(getResources().getColor(R.color.text_black));
                text3.setText(time.split(" ")[0]);
            }
        }, now, "2050-01-01 00:00");
        // Hides the hour and minute columns, which matches the handler dropping the time part.
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(false);
    }

    private void refreshActivity(List<PublishAllListInfo.WorkTypesBean> list) {
        // Shows the title of the selected entry; if several are selected, the last one's title is
        // shown.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                text5.setText(list.get(i).getTitle());
                text5.setTextColor(getResources().getColor(R.color.text_black));
            }

        }
    }

    private void showAlertChooser() {
        new AlertChooser.Builder(this).setTitle("选取图片")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser alertSelector) {
                        // Each option first checks for the permissions it needs and only then
                        // opens the camera or the gallery.
                        requestCameraStorage();
                        alertSelector.dismiss();
                    }
                })
                .addItem("从相册选择", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser alertSelector) {
                        requestExternalStorage();
                        alertSelector.dismiss();
                    }
                })
                .setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser alertSelector) {
                        alertSelector.dismiss();
                    }
                })
                .show();
    }

    /**
     * The annotation value equals STORAGE_PERMISSION, so after the user grants the permissions
     * EasyPermissions calls this method again. The check then passes and a single picture gallery
     * opens.
     */
    @AfterPermissionGranted(10001)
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
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * The annotation value equals CAMERA_PERMISSION. The camera needs storage access as well, so
     * all three permissions are checked and requested together.
     */
    @AfterPermissionGranted(10002)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Shared by the camera and the gallery. Only the first photo is used: it is compressed,
     * uploaded, and on success its URL is added to both storeImageList and the adapter.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null list is ignored and the first entry is read without a size check, so this
            // assumes a non-empty list whenever one is given.
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    // Every exit below, whether a failed compression, a failed upload or any
                    // upload response, dismisses this dialog.
                    Tools.showDialog(FindWorkerPublishActivity.this);
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {
                            NetUtils.getInstance().imageUpload(new File(path), new UploadListener() {
                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // Switches to the UI thread before the list and the adapter
                                    // are changed.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject jsonObject = new JSONObject(response);
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                // Status "0" means the upload was refused and only
                                                // its msg is shown. Any other status is parsed as an
                                                // ImageFile whose pathUrl is stored.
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
                                public void onUIProgress(Progress progress) {

                                }

                                @Override
                                public void onUIFailure(Exception e) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                    AppLog.e("==========onUIFailure=======" + e.getMessage());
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
            // Selection failures from GalleryFinal only show its own message; no dialog has been
            // opened at this point.
            Toast.makeText(FindWorkerPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    /**
     * Checks the fields in form order and stops at the first problem with a toast. The area and
     * the price may be left empty; the other fields must be filled in.
     */
    private void upData() {
        String telephone = text1.getText().toString();
        if (TextUtils.isEmpty(telephone)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系电话");
            return;
        }
        String address = text2.getText().toString();
        // The label keeps its placeholder text until an address event replaces it.
        if (TextUtils.equals(address, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择项目地址");
            return;
        }
        if (TextUtils.isEmpty(regionId)) {
            ToastUtil.showToast(getApplicationContext(), "请选择项目地址");
            return;
        }
        String date = text3.getText().toString();
        if (TextUtils.equals(date, "请选择开工日期")) {
            ToastUtil.showToast(getApplicationContext(), "请选择开工日期");
            return;
        }
        String mianji = text4.getText().toString();
        String gongzhong = text5.getText().toString();
        if (TextUtils.equals(gongzhong, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择工种类型");
            return;
        }
        // send the id of the selected work type instead of its title
        for (int i = 0; i < workTypes.size(); i++) {
            if (workTypes.get(i).isSelect()) {
                gongzhong = workTypes.get(i).getExtendId();
            }
        }
        String renshu = text6.getText().toString();
        if (TextUtils.isEmpty(renshu)) {
            ToastUtil.showToast(getApplicationContext(), "请输入人数");
            return;
        }
        String price = text7.getText().toString();
        String description = text8.getText().toString();
        if (TextUtils.isEmpty(description)) {
            ToastUtil.showToast(getApplicationContext(), "请填写需求描述");
            return;
        }
        // Without adsId the screen shows an error and closes instead of posting.
        if (adsId != null && !TextUtils.isEmpty(adsId)) {
            Tools.showDialog(FindWorkerPublishActivity.this);
            // The coordinates are sent as decimal text built by string concatenation, so a value
            // of 0 becomes "0.0" when no address event has arrived.
            NetUtils.getInstance().actdatainfo("", regionId, "0", "", city, district, address, price, telephone, description, "", storeImageList,
                    province, latLonPoint + "", longitude + "", gongzhong, "", "", "",
                    date, mianji, renshu, adsId, new NetCallBack() {
                        @Override
                        public void onSuccess(String code, String msg, ResultModel model) {
                            Tools.dismissWaitDialog();
                            ToastUtil.showToast(getApplication(), "发布成功");
                            // A successful post closes the form and discards everything entered in
                            // it.
                            finish();
                        }

                        @Override
                        public void onFail(String code, String info, String msg) {
                            Tools.dismissWaitDialog();
                            ToastUtil.showToast(getApplicationContext(), msg);
                            // Code "2" also clears the saved user and opens the login screen, the
                            // same handling as in initList.
                            if (TextUtils.equals("2", code)) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                                MyApplication.getInstance().saveUser(null);
                                Intent intent = new Intent(FindWorkerPublishActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }, String.class);
        } else {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
        }
    }


}
