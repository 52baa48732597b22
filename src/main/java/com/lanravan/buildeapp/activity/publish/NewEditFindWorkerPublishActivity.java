/*
 * Lets the user edit an existing worker-seeking post and submit it again. It loads lookup lists,
 * then the post named by the dataId extra, and copies that post into the form. The user can then
 * change the address through EventBus events and add or remove photos, and upData sends the result
 * together with the adsId extra. Photo uploads and grid deletions keep storeImageList, which
 * upData submits, in the same order as the grid adapter. getData appends to the adapter built in
 * initRecy, so setViews must have run before the data arrives. For any request, a failure with
 * code "2" clears the saved user and opens the login screen.
 */
package com.lanravan.buildeapp.activity.publish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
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
import com.lanravan.buildeapp.bean.PublishFindWorkerInfo;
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

public class NewEditFindWorkerPublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.title)
    EditText title;
    @InjectView(R.id.des)
    EditText des;
    @InjectView(R.id.text1)
    EditText text1;
    @InjectView(R.id.text7)
    EditText text7;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.re1)
    RelativeLayout re1;


    @InjectView(R.id.updata)
    TextView updata;
    @InjectView(R.id.add_re)
    TextView addRe;

    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;

    /**
     * Request codes handed to GalleryFinal. The shared result callback never reads them, so camera
     * and gallery photos are handled alike.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    private MyAddShop1Adapter adapter;
    /**
     * Both come from the launching Intent in initData and are null if the extra is absent. dataId
     * picks the post loaded in getData and is sent back with the update. upData refuses to submit
     * without adsId.
     */
    private String adsId;
    private String dataId;
    /**
     * Holds the server paths of the photos to submit, in the same order as the grid's items, so a
     * delete position from the grid removes the matching entry. getData may swap this object for
     * the list the server returns.
     */
    private List<String> storeImageList = new ArrayList<>();
    private CustomDatePicker customDatePicker1;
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
     * Location values sent by upData. Address events and the loaded post set area and the
     * coordinates. regionId is set only by a picked POI. province, city and district are passed to
     * the request as they stand.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private String cueentAddress = "";
    /**
     * Despite its name, this holds the latitude; longitude is held in the next field.
     */
    private double latLonPoint = 0;
    private double longitude = 0;
    private String regionId = "";
    private String area = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and hooks the @OnClick handler. The views can only be used
        // after this call.
        ButterKnife.inject(this);

    }

    @Override
    protected void onDestroy() {
        // Ends the EventBus registration made in setViews, so address events stop reaching this
        // screen once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getRootViewId() {
        return R.layout.new_activity_findwork_publish;
    }

    @Override
    public void setViews() {
        // Registering is what lets onDataSynEvent receive address events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        setTitleTv("发布找工");
        setBottomViewVisity(4);
        // Creates the adapter that getData and the upload callback append to.
        initRecy();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons; fitsSystemWindows keeps the content below the
        // status bar.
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
        dataId = getIntent().getStringExtra("dataId");
        // Starts the load chain: initList fetches the lists, and its success then calls getData
        // for the post itself.
        initList();

    }


    /**
     * Handles two address sources: a POI picked from search and the current location fix. Both set
     * the text of text2 and its color, area, cueentAddress and the coordinates. Only the POI path
     * also updates regionId. It runs on the main thread because it touches text2.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem model = (PoiItem) event.getMessage();
            // area joins the city name and the POI title with nothing between them; for example,
            // city "A" and title "B" give "AB".
            area = model.getCityName() + model.getTitle();
            cueentAddress = model.getTitle();
            text2.setText(model.getTitle());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            String cityName = model.getCityName();
            latLonPoint = model.getLatLonPoint().getLatitude();
            longitude = model.getLatLonPoint().getLongitude();
            // Looks up the region by substring match against the cached city list. The loop does
            // not stop at a hit, so if several region names contain cityName the last one wins.
            // With no match, regionId keeps its old value.
            List<CityInfo.City> cityInfos = SpUtil.getDataList(getApplicationContext(), "CityInfo", CityInfo.City.class);
            for (int i = 0; i < cityInfos.size(); i++) {
                if (cityInfos.get(i).getRegionName().contains(cityName)) {
                    regionId = cityInfos.get(i).getRegionId();
                }
            }

        }
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            // The location fix path takes its text from the POI name and leaves regionId as it
            // was.
            AMapLocation model = (AMapLocation) event.getMessage();
            area = model.getCity() + model.getAddress();
            cueentAddress = model.getPoiName();
            text2.setText(model.getPoiName());
            text2.setTextColor(getResources().getColor(R.color.text_black));

            latLonPoint = model.getLatitude();
            longitude = model.getLongitude();

        }

    }


    private List<PublishAllListInfo.WorkTypesBean> workTypes;
    private List<String> workYears;

    private void initList() {
        NetUtils.getInstance().getWorkextend(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel data) {
                PublishAllListInfo bean = (PublishAllListInfo) data.getModel();
                if (bean != null) {

                    workTypes = bean.getWorkTypes();

                    workYears = bean.getWorkYears();
                    // Wraps each work-year string as the title of one ExtendBean and appends it to
                    // workSorts.
                    for (int i = 0; i < workYears.size(); i++) {
                        ExtendBean extendBean = new ExtendBean();
                        extendBean.setTitle(workYears.get(i));
                        workSorts.add(extendBean);
                    }
                    // The post is loaded only after the lists arrive. A null model skips getData,
                    // so the form stays empty.
                    getData();


                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" is treated as a lost login: the stored user is cleared and the login
                // screen opened. The server message is shown in both branches.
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

    private void getData() {
        // Fetches the post named by dataId and copies its fields into the form and into the
        // location fields that upData sends.
        NetUtils.getInstance().editDatainfo(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel data) {
                PublishFindWorkerInfo publishFindWorkerInfo = (PublishFindWorkerInfo) data.getModel();
                if (publishFindWorkerInfo != null) {
                    title.setText(publishFindWorkerInfo.getTitle());
                    des.setText(publishFindWorkerInfo.getDescs());
                    text1.setText(publishFindWorkerInfo.getTelephone());
                    // With an empty address, text2 keeps its starting text, which upData checks
                    // for before it will submit.
                    if (!TextUtils.isEmpty(publishFindWorkerInfo.getAddress())) {
                        text2.setTextColor(getResources().getColor(R.color.text_black));
                        text2.setText(publishFindWorkerInfo.getAddress());
                    }

                    // The coordinates arrive as strings. A null or non-numeric value makes
                    // parseDouble throw here, and the fields after this point are then not filled.
                    latLonPoint = Double.parseDouble(publishFindWorkerInfo.getLatitude());
                    longitude = Double.parseDouble(publishFindWorkerInfo.getLongitude());
                    area = publishFindWorkerInfo.getArea();
                    text7.setText(publishFindWorkerInfo.getPrice());

                    // This replaces storeImageList with the server's list when it sends one, and the
                    // adapter is filled from that same list, so the two start in the same order.
                    if (publishFindWorkerInfo.getImages() != null) {
                        storeImageList = publishFindWorkerInfo.getImages();
                    }
                    if (storeImageList != null && storeImageList.size() > 0) {
                        adapter.appendAll(storeImageList);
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
        }, PublishFindWorkerInfo.class);
    }

    private void initRecy() {
        // Sets up a three-column vertical grid of photo thumbnails. The adapter starts with no
        // data; its items come from getData and from uploads.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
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
                // Only storeImageList changes here. The position must point at the same photo the
                // grid shows, or the two lists drift apart.
                storeImageList.remove(position);
            }
        });
    }


    /**
     * re1 opens the location screen without asking for a result, so a chosen address reaches this
     * screen only through onDataSynEvent. updata checks the form and submits it.
     */
    @OnClick({R.id.re1, R.id.updata})
    public void onViewClicked(View view) {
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

    /**
     * Holds one ExtendBean per work-year string, filled in initList.
     */
    private List<ExtendBean> workSorts = new ArrayList<>();


    /**
     * Offers two photo sources, camera and gallery. Each of those first checks permissions and
     * then dismisses the chooser; cancel only dismisses it.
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
                }).show();
    }

    /**
     * Opens the gallery to pick a single photo once both storage permissions are held. Otherwise
     * it asks for them, and EasyPermissions calls this method again when both are granted.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {

        //1.构建功能配置类
        final FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnableCrop(false)
                .setCropSquare(true) //裁剪正方形
                .setForceCrop(true)  //裁剪大小是否必须一样
                .setForceCropEdit(true)//裁剪大小一样是否可编辑
                .setEnableCamera(true)//开启相机功能
                .setEnablePreview(true)//开启预览功能
                .build();

        //检测是否申请到权限
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Have permission, do the thing!
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);

        } else {

            // Passes an empty rationale string and the same two permissions that the check above
            // tests.
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    //返回图片回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Used by both the camera and the gallery, and only the first photo in the list is used.
        // That photo is compressed and uploaded, and on a non-"0" status its server path is added
        // to storeImageList and to the grid.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                final PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    /** 压缩完成后，在压缩思回调中将压缩后的图片地址返回**/
                    Tools.showDialog(NewEditFindWorkerPublishActivity.this);
                    // Compresses the photo to fit 500 by 500 before upload. The wait dialog shown
                    // just before is closed on each ending: compression failure, upload failure or
                    // upload response.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String url) {
                            // Uploads the compressed file at the returned path, not the original
                            // photo.
                            NetUtils.getInstance().imageUpload(new File(url), new UploadListener() {

                                //成功的回调
                                @Override
                                public void onUISuccess(final String response) {
                                    // The dialog is closed before parsing, so a malformed response
                                    // still clears it; JSONException shows an upload failure.
                                    Tools.dismissWaitDialog();
                                    // The parsing and both list updates run on the UI thread, the
                                    // same thread on which grid deletions change storeImageList.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject jsonObject = new JSONObject(response);
                                                // data, status and msg must all be present; a
                                                // missing key throws JSONException, and the catch
                                                // shows the upload-failure toast.
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");

                                                // A status of "0" means the upload was refused, so
                                                // only the server message is shown and nothing is
                                                // added.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    // data holds a JSON object string parsed with
                                                    // fastjson. Its pathUrl is the value that upData
                                                    // later sends.
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);

                                                    // Adding to both lists in one step keeps
                                                    // storeImageList and the grid in the same order.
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

                                // 失败的回调
                                @Override
                                public void onUIFailure(Exception e) {
                                    // Closes the dialog opened before compression, since no
                                    // response will arrive.
                                    Tools.dismissWaitDialog();
                                    ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                    AppLog.e("==========onUIFailure=======" + e.getMessage());
                                }

                                //上传进度的回调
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
            // Picker failures come before any wait dialog is shown, so a toast is all that is
            // needed here.
            Toast.makeText(NewEditFindWorkerPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

        }
    };


    /**
     * 请求打开相机并且写入存储卡权限
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        // Opens the camera once camera and both storage permissions are held; the photo goes to
        // the same callback as a gallery pick.
        Log.e("info", "================111===================");
        // 拍摄照片
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Have permission, do the thing!
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            // Storage permissions are requested along with CAMERA, matching the check above. On a
            // full grant, @AfterPermissionGranted runs this method again.
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: title,
     * description, chosen address, telephone, then adsId. Price is read but never checked, so an
     * empty price is sent as "".
     */
    private void upData() {
        String jctitle = title.getText().toString();

        if (TextUtils.isEmpty(jctitle)) {
            ToastUtil.showToast(getApplicationContext(), "请填写标题");
            return;
        }


        String desStr = des.getText().toString();
        if (TextUtils.isEmpty(desStr)) {
            ToastUtil.showToast(getApplicationContext(), "请填写需求描述");
            return;
        }
        // length counts UTF-16 units, so a description of 19 characters is rejected and one of 20
        // passes.
        if (desStr.length() < 20) {
            ToastUtil.showToast(getApplicationContext(), "需求描述最少20字");
            return;
        }


        String ads = text2.getText().toString();
        // text2 holds this exact text until an address event or a loaded post address replaces it.
        // Any other text counts as a chosen address.
        if (TextUtils.equals(ads, "选择服务地点")) {
            ToastUtil.showToast(getApplicationContext(), "请选择服务地点");
            return;
        }


        String telephone = text1.getText().toString();
        if (TextUtils.isEmpty(telephone)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系电话");
            return;
        }

        String price = "";
        price = text7.getText().toString();


        // Without adsId the update cannot be sent, so the screen closes instead.
        if (adsId == null || TextUtils.isEmpty(adsId)) {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
            return;
        }


        // The wait dialog is closed in both request callbacks.
        Tools.showDialog(this);
        String videoUrl = "";
        // Sends the current city's region id from the application, dataId so the server updates
        // this post, and area in two places. The coordinates become decimal strings, for example
        // latitude 30.5 becomes "30.5" and an unset 0 becomes "0.0". storeImageList goes as the
        // image list.
        NetUtils.getInstance().actdatainfo("", MyApplication.getInstance().getCurrentCityInfo().getRegionId(), dataId, jctitle, city, district, area, price, telephone, desStr, videoUrl, storeImageList, province, latLonPoint + "", longitude + "", "", "", "", area, "", "", "", adsId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel data) {
                Tools.dismissWaitDialog();
                // A successful submit closes the screen.
                ToastUtil.showToast(getApplication(), "发布成功");
                finish();
            }

            @Override
            public void onFail(String code, String info, String msg) {
                Tools.dismissWaitDialog();
                // The message is shown for every failure, and a second time for code "2" just
                // before the login screen opens.
                ToastUtil.showToast(getApplicationContext(), msg);
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(NewEditFindWorkerPublishActivity.this, LoginActivity.class));
                }
            }
        }, String.class);
    }

}
