/*
 * Edits and republishes an existing find-worker listing. initData reads the record id and an ad id
 * from the intent; initList then fetches the work-type and work-year lists and, only on success,
 * getData loads the record and fills the form, matching its work type against the fetched list.
 * Address and work-type choices come back through EventBus events, the start date through a
 * picker, and photos through GalleryFinal, compression and upload into storeImageList and the grid
 * adapter. The publish action runs upData, which validates the form in order and posts the fields,
 * image URLs and coordinates, finishing the screen on success.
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
import com.lanravan.buildeapp.bean.PublishFindWorkerInfo;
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

/**
 *
 * @use 发布找工界面
 */

public class EditFindWorkerPublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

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
    /**
     * Start-date picker built once in initDatePicker and reused by showDataPop on each tap of re3.
     */
    private CustomDatePicker customDatePicker1;
    private MyAddShop1Adapter adapter;
    /**
     * Work-type options; an entry whose select flag is set is the chosen type. The whole list is
     * replaced by REFRESH_SELECT events, and upData reads it to turn the shown title into an id.
     */
    private List<PublishAllListInfo.WorkTypesBean> workTypes;
    private List<String> workYears;

    private static final int STORAGE_PERMISSION = 10001;
    public final static int CAMERA_PERMISSION = 10002;

    /**
     * Request codes handed to GalleryFinal; the shared result callback does not check which one
     * came back.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * URLs of the uploaded images in grid order; this list, not the adapter, is what upData sends.
     */
    private List<String> storeImageList = new ArrayList<>();
    /**
     * Ad id from the intent; upData refuses to post and closes the screen when it is null or
     * empty.
     */
    private String adsId;
    private String province = "";//省
    private String city = "";
    private String district = "";
    private String cueentAddress = "";
    /**
     * Holds the latitude of the chosen place, and longitude holds the matching longitude. Both
     * stay 0 until loaded or picked and are sent as text, so an unset pair goes out as "0.0".
     */
    private double latLonPoint = 0;
    private double longitude = 0;
    /**
     * Filled in initList with one ExtendBean per work-year title.
     */
    private List<ExtendBean> workSorts = new ArrayList<>();
    /**
     * Id of the record being edited; getData loads it and upData passes it back with the other
     * fields.
     */
    private String dataId;

    @Override
    public int getRootViewId() {
        return R.layout.activity_findwork_publish;
    }

    /**
     * Registers for EventBus here, balanced by the unregister in onDestroy, and hands
     * setNextOnClick a listener that runs upData. initRecy must have created the adapter before
     * getData or an upload appends images to it.
     */
    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        setTitleTv("发布找工信息");
        setBottomViewVisity(View.VISIBLE);
        setNextTvColor("发布", getResources().getColor(R.color.save_color));
        initRecy();
        initDatePicker();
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
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Both ids are read before initList starts the network chain, since getData and upData use
     * them.
     */
    @Override
    public void initData() {
        adsId = getIntent().getStringExtra("adsId");
        dataId = getIntent().getStringExtra("dataId");
        initList();
    }

    /**
     * Runs only from initList's success, after workTypes is set, because the loop below marks the
     * record's work type inside that list.
     */
    private void getData() {
        NetUtils.getInstance().editDatainfo(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishFindWorkerInfo bean = (PublishFindWorkerInfo) model.getModel();
                // A null model leaves the form as the layout drew it.
                if (bean != null) {
                    text1.setText(bean.getTelephone());
                    // Address, date and area are written, and turned black, only when non-empty,
                    // so an empty address or date keeps its placeholder text, which upData
                    // rejects.
                    if (!TextUtils.isEmpty(bean.getAddress())) {
                        text2.setTextColor(getResources().getColor(R.color.text_black));
                        text2.setText(bean.getAddress());
                    }
                    if (!TextUtils.isEmpty(bean.getProject_date())) {
                        text3.setTextColor(getResources().getColor(R.color.text_black));
                        text3.setText(bean.getProject_date());
                    }
                    if (!TextUtils.isEmpty(bean.getMianji())) {
                        text4.setTextColor(getResources().getColor(R.color.text_black));
                        text4.setText(bean.getMianji());
                    }
                    // Coordinates arrive as strings and are parsed here, so publishing without
                    // picking a new address resends the loaded position.
                    latLonPoint=Double.parseDouble(bean.getLatitude());
                    longitude=Double.parseDouble(bean.getLongitude());
                    // Compares the record's work-type id with each option's extendId; a match
                    // shows its title and sets its select flag, which upData and the selection
                    // screen both read. Example: a record type equal to the third option's id
                    // marks index 2.
                    for (int i = 0; i < workTypes.size(); i++) {
                        if (TextUtils.equals(bean.getWork_type(),workTypes.get(i).getExtendId())){
                            text5.setTextColor(getResources().getColor(R.color.text_black));
                            text5.setText(workTypes.get(i).getTitle());
                            workTypes.get(i).setSelect(true);
                        }
                    }

                    text6.setText(bean.getPeople());
                    text7.setText(bean.getPrice());
                    text8.setText(bean.getDescs());

                    // The record's list replaces storeImageList, with null turned into an empty
                    // list so later uploads and deletions have a list to change; the same URLs go
                    // into the grid so positions line up.
                    storeImageList=bean.getImages();
                    if (storeImageList == null) {
                        storeImageList = new ArrayList<>();
                    }
                    if (storeImageList!=null&&storeImageList.size()>0){
                        adapter.appendAll(storeImageList);
                    }
                }
            }

            // Code "2" clears the saved user and opens the login screen; any other code only shows
            // the message.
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
        }, PublishFindWorkerInfo.class);
    }

    /**
     * Three-column vertical staggered grid of the picked images. The adapter starts with no data;
     * getData and uploads append to it.
     */
    private void initRecy() {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);
        // Any item tap, whatever its position, opens the photo source chooser.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                showAlertChooser();
            }
        });
        // Removing the same position from storeImageList keeps the list upData sends in step with
        // the grid after a delete.
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                storeImageList.remove(position);
            }
        });

    }


    /**
     * Fetches the option lists first; getData is chained from its success so the record is matched
     * against loaded work types. On failure getData never runs, so the form stays unfilled.
     */
    private void initList() {
        NetUtils.getInstance().getWorkextend(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishAllListInfo bean = (PublishAllListInfo) model.getModel();
                if (bean != null) {
                    workTypes = bean.getWorkTypes();
                    workYears = bean.getWorkYears();
                    // Each work-year string becomes an ExtendBean with that title, so three
                    // strings give three beans in the same order.
                    for (int i = 0; i < workYears.size(); i++) {
                        ExtendBean bean1 = new ExtendBean();
                        bean1.setTitle(workYears.get(i));
                        workSorts.add(bean1);
                    }
                    getData();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Unregisters before super.onDestroy so no further events reach a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because each branch writes to views. The event state decides how the
     * message is cast: a work-type list, a PoiItem or an AMapLocation.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // The returned list replaces workTypes, so its select flags become the choice upData
        // sends; a null or empty list leaves text5 unchanged.
        if (event.getState() == EventBuss.REFRESH_SELECT) {
            List<PublishAllListInfo.WorkTypesBean> param = (List<PublishAllListInfo.WorkTypesBean>) event.getMessage();
            workTypes = param;
            if (workTypes != null && workTypes.size() != 0) {
                refreshActivity(workTypes);
            }
        }


        // Both address branches show the place name in text2 and store its latitude and longitude
        // for upData.
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem param = (PoiItem) event.getMessage();
            cueentAddress = param.getTitle();
            text2.setText(param.getTitle());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = param.getLatLonPoint().getLatitude();
            longitude = param.getLatLonPoint().getLongitude();
        }
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            AMapLocation param = (AMapLocation) event.getMessage();
            cueentAddress = param.getPoiName();
            text2.setText(param.getPoiName());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = param.getLatitude();
            longitude = param.getLongitude();
        }
    }

    /**
     * re1 opens the location screen, re3 shows the date picker over text3, and re4 passes the
     * current workTypes, select flags included, to SelectMoreActivity under the key "select".
     */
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
                bundle.putSerializable("select", (Serializable) workTypes);
                intint1.putExtra("title", "工种");
                intint1.putExtras(bundle);
                startActivity(intint1);
                break;
        }
    }

    /**
     * Opens the picker on the date already in dateText. While it still shows the placeholder, the
     * picker opens on tomorrow instead, keeping only the text before the space, so "yyyy-MM-dd
     * HH:mm" becomes "yyyy-MM-dd".
     */
    private void showDataPop(final TextView dateText, final CustomDatePicker customDatePicker) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        String now = sdf.format(c.getTime());
        if (!TextUtils.equals(dateText.getText().toString(), "请选择开工日期")) {
            customDatePicker.show(dateText.getText().toString());
        } else {
            customDatePicker.show(now.split(" ")[0]);
        }
    }

    /**
     * The picker's range starts one day after now and ends at the fixed bound passed as the last
     * argument.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        String now = sdf.format(c.getTime());

        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                text3.setTextColor(getResources().getColor(R.color.text_black));
                text3.setText(time.split(" ")[0]);
            }
        }, now, "2050-01-01 00:00");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Shows the title of each selected entry in turn, so with several selected the last one wins;
     * upData picks the last selected id the same way.
     */
    private void refreshActivity(List<PublishAllListInfo.WorkTypesBean> param) {
        for (int i = 0; i < param.size(); i++) {
            if (param.get(i).isSelect()) {
                text5.setText(param.get(i).getTitle());
                text5.setTextColor(getResources().getColor(R.color.text_black));
            }
        }
    }

    /**
     * Both photo choices dismiss the chooser right after starting their permission check, which
     * may bring up the system permission dialog instead.
     */
    private void showAlertChooser() {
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
     * Opens the single-image gallery when both storage permissions are held; otherwise it requests
     * them under STORAGE_PERMISSION, the code the annotation ties back to this method.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        final FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(false)//开启编辑功能
                .setEnableRotate(false)
                .setEnableCrop(false)//开启裁剪功能
                .setCropSquare(true)
                .setForceCrop(true)
                .setForceCropEdit(true)
                .setEnableCamera(true)//开启相机功能
                .setEnablePreview(true)
                .build();
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * The camera request asks for CAMERA and both storage permissions, and the check before
     * opening the camera looks at all three.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        // The Log lines only mark which branch ran.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Shared result handler for camera and gallery. Only the first photo is used: it is
     * compressed, then uploaded with a wait dialog up, and on success its returned URL is added to
     * both storeImageList and the grid.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null list does nothing and leaves no dialog open, since the dialog is shown only
            // once a photo is in hand.
            if (resultList != null) {
                PhotoInfo mPhotoInfo = resultList.get(0);
                if (mPhotoInfo != null) {
                    AppLog.e("=============imgUrl==========" + mPhotoInfo.getPhotoPath());
                    Tools.showDialog(EditFindWorkerPublishActivity.this);
                    // Every exit below dismisses the wait dialog shown just above: compression
                    // failure, upload failure and upload success.
                    BitmapUtis.compress(mPhotoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String result) {
                            NetUtils.getInstance().imageUpload(new File(result), new UploadListener() {
                                @Override
                                public void onUISuccess(final String message) {
                                    Tools.dismissWaitDialog();
                                    // The response is parsed and the adapter updated inside
                                    // runOnUiThread, so the grid is changed on the main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + message);
                                                JSONObject object = new JSONObject(message);
                                                String data = object.getString("data");
                                                String status = object.getString("status");
                                                String msg = object.getString("msg");
                                                // Status "0" means the upload was refused, and its
                                                // msg is shown; any other status parses data into an
                                                // ImageFile and keeps its pathUrl. A response
                                                // missing data, status or msg throws JSONException
                                                // and is reported as a failed upload.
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

        // GalleryFinal's own error message is shown as it is.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(EditFindWorkerPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    /**
     * A denial takes no action; the chooser is already closed, so nothing is added.
     */
    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    /**
     * Validates in form order and stops at the first problem with a toast. Phone, address, start
     * date, work type, number of people and description must be filled; area and price may be
     * empty. Address, date and work type count as missing while they still hold their placeholder
     * text.
     */
    private void upData() {
        String phone = text1.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系电话");
            return;
        }

        String address = text2.getText().toString();
        if (TextUtils.equals(address, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择项目地址");
            return;
        }

        String date = text3.getText().toString();
        if (TextUtils.equals(date, "请选择开工日期")) {
            ToastUtil.showToast(getApplicationContext(), "请选择开工日期");
            return;
        }

        String mianji = text4.getText().toString();

        String workype = text5.getText().toString();
        if (TextUtils.equals(workype, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择工种类型");
            return;
        }
        // The shown title is swapped for the extendId of the selected work type; if several are
        // selected, the last one is used.
        for (int i = 0; i < workTypes.size(); i++) {
            if (workTypes.get(i).isSelect())
                workype = workTypes.get(i).getExtendId();
        }

        String number = text6.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showToast(getApplicationContext(), "请输入人数");
            return;
        }

        String price = text7.getText().toString();

        String describe = text8.getText().toString();
        if (TextUtils.isEmpty(describe)) {
            ToastUtil.showToast(getApplicationContext(), "请填写需求描述");
            return;
        }
        // Without adsId the post is not made; the screen closes and the toast sends the user back
        // to the home screen to start over.
        if (adsId == null || TextUtils.isEmpty(adsId)) {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
            return;
        }
        // The wait dialog stays up until one of the two callbacks dismisses it.
        Tools.showDialog(this);
        // Arguments are positional, and empty strings fill the slots this screen does not edit.
        // The coordinates go as text, so a latitude of 31.2 becomes "31.2".
        NetUtils.getInstance().actdatainfo(
                "",
                MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                dataId,
                "",
                city,
                district,
                address,
                price,
                phone,
                describe,
                "",
                storeImageList,
                province, latLonPoint + "",
                longitude + "", workype,
                "",
                "",
                "",
                date,
                mianji,
                number,
                adsId, new NetCallBack() {
                    // A successful post dismisses the dialog, confirms, and closes the screen.
                    @Override
                    public void onSuccess(String code, String msg, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.showToast(getApplication(), "发布成功");
                        finish();
                    }

                    // The message is always shown; for code "2" the saved user is also cleared and
                    // the login screen opened, while this screen stays open.
                    @Override
                    public void onFail(String code, String info, String msg) {
                        Tools.dismissWaitDialog();
                        ToastUtil.showToast(getApplicationContext(), msg);
                        if (TextUtils.equals("2", code)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(EditFindWorkerPublishActivity.this, LoginActivity.class));
                        }
                    }
                },
                String.class);



    }



}
