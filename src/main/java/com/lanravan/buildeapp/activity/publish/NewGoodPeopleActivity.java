/*
 * Screen for posting a local-information item: the user enters a title, a description and a phone
 * number, picks an address, adds photos, and then submits everything in one request. Photo picking
 * runs from a grid item click through a chooser, a permission check, GalleryFinal, compression and
 * upload, and each uploaded server path is appended both to storeImageList and to the adapter. The
 * address arrives as an EventBus event that fills area, the coordinates and regionId. upData reads
 * these shared fields together with the form text and the adsId passed in the Intent, and sends
 * the request only when adsId is present.
 */
package com.lanravan.buildeapp.activity.publish;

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

/**
 * Implements PermissionCallbacks so the permission library can report grant and denial results
 * back to this activity.
 */
public class NewGoodPeopleActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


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
    @InjectView(R.id.des)
    EditText des;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.re1)
    RelativeLayout re1;
    @InjectView(R.id.text1)
    EditText text1;
    @InjectView(R.id.add_re)
    TextView addRe;
    @InjectView(R.id.updata)
    TextView updata;
    /**
     * Grid adapter for the uploaded images; it only grows through appendOne after a successful
     * upload.
     */
    private MyAddShop1Adapter adapter;
    private CustomDatePicker customDatePicker1;
    /**
     * Read from the starting Intent's adsId extra in initData; upData refuses to submit and closes
     * the screen when it is null or empty.
     */
    private String adsId;

    @Override
    public int getRootViewId() {
        return R.layout.new_good_publish;
    }


    @Override
    public void setViews() {
        // The matching unregister is in onDestroy, so address events reach onDataSynEvent for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
       setTitleTv("发布便民信息");
        setBottomViewVisity(View.INVISIBLE);
        initRecy();
    }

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
    public void initData() {
        // adsId is read before initList starts its network call.
        adsId = getIntent().getStringExtra("adsId");
        initList();
    }

    private void initRecy() {
        // Three-column vertical staggered grid for the photo thumbnails.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置固定大小
        mRecyclerview.setHasFixedSize(true);
        //创建布局管理
        mRecyclerview.setLayoutManager(gridLayoutManager);
        //创建适配器，并且设置
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);
        // Any item click opens the photo source chooser, whatever the position.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                showAlertChooser();
            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Removes the same index the adapter reports, which works only while
                // storeImageList and the adapter's items stay in the same order.
                storeImageList.remove(position);
            }
        });
    }


    private List<String> workYears;

    private void initList() {
        // On success workTypes is kept as returned, and each workYears string is wrapped in an
        // ExtendBean and appended to workSorts. workSorts is never cleared here, so each call
        // appends its entries again.
        NetUtils.getInstance().getWorkextend(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishAllListInfo listInfo = (PublishAllListInfo) model.getModel();
                if (listInfo != null) {
                    workTypes = listInfo.getWorkTypes();
                    workYears = listInfo.getWorkYears();
                    for (int i = 0; i < workYears.size(); i++) {
                        ExtendBean bean = new ExtendBean();
                        bean.setTitle(workYears.get(i));
                        workSorts.add(bean);
                    }
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // A code of "2" clears the saved user and opens LoginActivity; any other failure
                // code only shows the message.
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
        // Fills the @InjectView fields and the @OnClick binding through the generated view
        // injector; those fields stay null until this line returns.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, which pairs with the register in setViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it writes to text2. The two state checks are separate ifs,
     * and each copies the chosen place into the fields upData sends.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss bussEvent) {
        if (bussEvent.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem poiItem = (PoiItem) bussEvent.getMessage();
            // City and place text are joined without a separator: city "A" and title "B" give
            // "AB".
            area = poiItem.getCityName() + poiItem.getTitle();
            cueentAddress = poiItem.getTitle();
            text2.setText(poiItem.getTitle());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            String cityName = poiItem.getCityName();
            // latLonPoint receives the latitude and longitude receives the longitude.
            latLonPoint = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();
            // Matches the cached city list by substring. The last region whose name contains
            // cityName wins. If none matches, regionId is left empty.
            regionId = MyApplication.getInstance().regionIdOf(cityName);
        }
        // SELECT_ADDRESSLOCATION carries an AMapLocation. regionId is matched the same way from its
        // city.
        if (bussEvent.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            AMapLocation location = (AMapLocation) bussEvent.getMessage();
            area = location.getCity() + location.getAddress();
            cueentAddress = location.getPoiName();
            text2.setText(location.getPoiName());
            text2.setTextColor(getResources().getColor(R.color.text_black));

            latLonPoint = location.getLatitude();
            longitude = location.getLongitude();
            regionId = MyApplication.getInstance().regionIdOf(location.getCity());
        }
    }

    /**
     * Request codes handed to GalleryFinal; the result callback handles both the same way and
     * never reads them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private List<PublishAllListInfo.WorkTypesBean> workTypes;
    private List<ExtendBean> workSorts = new ArrayList<>();

    /**
     * Server paths of the uploaded images, in upload order, sent with the post; its indexes must
     * match the adapter's items for the delete handler.
     */
    private List<String> storeImageList = new ArrayList<>();
    private String province = "", city = "", district = "";
    private String cueentAddress = "";
    /**
     * Both stay 0 until an address event arrives, and upData then sends them as "0.0".
     */
    private double latLonPoint = 0, longitude = 0;
    /**
     * Stays empty until an address event sets it.
     */
    private String regionId = "";
    private String area = "";
    @OnClick({R.id.re1, R.id.updata})
    public void onViewClicked(View view) {
        // re1 opens LoactionActivity without a request code, so the picked address can only come
        // back through onDataSynEvent. updata runs upData, and any other id does nothing.
        switch (view.getId()) {
            case R.id.re1:
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;

            case R.id.updata:
                upData();
                break;
        }
    }

    private void showAlertChooser() {
        // Each item dismisses the chooser after starting its permission check, so the dialog
        // closes whether or not permission is already granted.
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

    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;

    /**
     * The annotation ties this method to STORAGE_PERMISSION so the permission library can run it
     * again once that request is granted; the check below then opens the gallery.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {

        // Editing, rotating and cropping are turned off for a single pick, and a camera entry is
        // enabled inside the gallery.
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
        String[] PERMS_STORAGE = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (EasyPermissions.hasPermissions(this, PERMS_STORAGE)) {
            // 已经申请过权限，做想做的事
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            // 没有申请过权限，现在去申请
            /**
             *@param host Context对象
             *@param rationale  权限弹窗上的提示语。
             *@param requestCode 请求权限的唯一标识码
             *@param perms 一系列权限
             */
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, PERMS_STORAGE);

        }

    }

    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        // Capturing a photo also writes a file, so the storage permissions are requested together
        // with CAMERA under one code. If any one of them is missing, hasPermissions is false and
        // all three are requested again.
        String[] perms = {android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        Log.e("info", "================111===================");
        // Camera and storage are both checked here, matching the request below.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, do the thing!
            Log.e("info", "================222===================");
            // The camera result goes to the same callback as the gallery.
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            // Ask for the camera and storage permissions
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, perms);
        }
    }


    /**
     * Shared by the gallery and the camera, and only the first photo in resultList is used. The
     * wait dialog opened before compression is closed on every exit: compression failure, upload
     * failure, and an upload response before it is parsed.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    Tools.showDialog(NewGoodPeopleActivity.this);
                    // Compresses with 500 and 500 as the size arguments; the path handed to
                    // onsucces is the compressed file, and that file is what gets uploaded.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String imagePath) {
                            NetUtils.getInstance().imageUpload(new File(imagePath), new UploadListener() {
                                @Override
                                public void onUIProgress(Progress progress) {

                                }

                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // Parsing and the list updates go through runOnUiThread so the
                                    // adapter is changed on the main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject jsonObject = new JSONObject(response);
                                                // getString throws JSONException when data, status
                                                // or msg is missing, which ends in the catch and the
                                                // upload-failed toast.
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                // Status "0" means the server refused the image and
                                                // its msg is shown; any other status is treated as
                                                // success.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    // Adding to storeImageList and to the adapter in the
                                                    // same step keeps their positions aligned for the
                                                    // delete handler.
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
            // GalleryFinal's error text is shown unchanged in a short toast.
            Toast.makeText(NewGoodPeopleActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    /**
     * A denial needs no handling here, because the chooser is already closed and no photo has been
     * added.
     */
    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    /**
     * Checks run in order and stop at the first failure. The title must be non-empty, and the
     * description must be non-empty and at least 20 characters: 19 characters are rejected and 20
     * pass.
     */
    private void upData() {
        String title_txt = title.getText().toString();
        if (TextUtils.isEmpty(title_txt)) {
            ToastUtil.showToast(getApplicationContext(), "请填写标题");
            return;
        }
        String describe = des.getText().toString();
        if (TextUtils.isEmpty(describe)) {
            ToastUtil.showToast(getApplicationContext(), "请填写信息描述");
            return;
        }
        if (describe.length() < 20) {
            ToastUtil.showToast(getApplicationContext(), "信息描述最少20字");
            return;
        }

        // The phone text is sent unchecked and may be empty.
        String phone = text1.getText().toString();
        // Without an adsId nothing is sent: the user is told to go back and the screen closes.
        if (adsId!=null&&!TextUtils.isEmpty(adsId)) {
            Tools.showDialog(this);
            // Arguments are positional. The coordinates become strings via + "", so unset values
            // go out as "0.0". province, city and district are sent as their fields hold them, and
            // empty string literals fill the other slots.
            NetUtils.getInstance().actdatainfo("", regionId, "0", title_txt, city, district, area, "", phone, describe, "", storeImageList,province,  latLonPoint + "",
                    longitude + "", "", "", "","", "", "", "", adsId, new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel model) {
                    // Success closes the wait dialog and then the screen.
                    Tools.dismissWaitDialog();
                    ToastUtil.showToast(getApplication(), "发布成功");
                    finish();
                }

                @Override
                public void onFail(String code, String info, String msg) {
                    Tools.dismissWaitDialog();
                    ToastUtil.showToast(getApplicationContext(), msg);
                    // Code "2" also clears the saved user and opens LoginActivity after the
                    // message is shown.
                    if (TextUtils.equals("2", code)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(NewGoodPeopleActivity.this, LoginActivity.class));
                    }
                }
            }, String.class);
        } else {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
        }

    }
}
