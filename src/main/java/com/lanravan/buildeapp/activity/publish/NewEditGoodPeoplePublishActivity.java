/*
 * An Android screen that edits an existing post: it loads choice lists, then the post itself, lets
 * the user pick a location and add photos, and submits the edited fields. initData reads adsId and
 * dataId from the intent and calls initList, whose success callback calls getData, so the post is
 * fetched only after the lists arrive. Location choices arrive as EventBus events, registered in
 * setViews and unregistered in onDestroy. Photos go through a permission check, GalleryFinal,
 * compression and upload, and each uploaded URL is appended to storeImageList and the adapter.
 * upData validates the text fields and sends everything, including storeImageList and the
 * coordinates, in one request.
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

public class NewEditGoodPeoplePublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    public static final int CAMERA_PERMISSION=10002;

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
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Request code for the gallery's storage request, tied to requestExternalStorage the same way.
     */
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
    @InjectView(R.id.updata)
    TextView updata;
    /**
     * Request codes handed to GalleryFinal; both routes share one result callback, which does not
     * branch on the code.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private MyAddShop1Adapter adapter;
    /**
     * Server URLs of the post's images, kept in step with the adapter: filled by getData, grown by
     * each upload, shrunk by the adapter's delete callback, and sent as-is by upData.
     */
    private List<String> storeImageList = new ArrayList<>();
    private String province = "";
    private String city = "";
    private String district = "";
    private String cueentAddress = "";
    /**
     * Holds the latitude despite its name. Together with longitude it is sent as text by upData,
     * and it stays 0 until getData or a location event sets it.
     */
    private double latLonPoint = 0;
    private double longitude = 0;
    private CustomDatePicker customDatePicker1;
    private List<String> workYears;
    private List<PublishAllListInfo.WorkTypesBean> workTypes;
    /**
     * Both ids come from the launching intent: dataId selects the post to load and edit, and
     * upData requires adsId and closes the screen if it is empty.
     */
    private String adsId;
    private String dataId;
    /**
     * Filled in onDataSynEvent by matching the picked city's name against the cached city list.
     */
    private String regionId="";
    /**
     * Address text that upData passes in two parameter slots. It comes from the loaded post, or
     * from a location event as the city name followed by the place text.
     */
    private String area="";
    /**
     * One ExtendBean per work-year string, appended by initList's success callback.
     */
    private List<ExtendBean> workSorts = new ArrayList<>();
    @Override
    public int getRootViewId() {
        return R.layout.new_good_publish;
    }

    @Override
    public void setViews() {
        // Registered here and unregistered in onDestroy; without it, events from the location
        // screen never reach onDataSynEvent.
        EventBus.getDefault().register(this);
        setTitleTv("发布便民信息");
        setBottomViewVisity(View.INVISIBLE);
        // Creates the adapter that getData and each upload later append to.
        initRecy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        adsId=getIntent().getStringExtra("adsId");
        dataId=getIntent().getStringExtra("dataId");
        // Starts the loading chain; the post itself is fetched from initList's success callback.
        initList();

    }
    private void getData(){
        // Fetches the post by dataId, parses it as PublishFindWorkerInfo and fills the form from
        // it.
        NetUtils.getInstance().editDatainfo(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishFindWorkerInfo info= (PublishFindWorkerInfo) model.getModel();
                if (info != null) {
                    title.setText(info.getTitle());
                    des.setText(info.getDescs());
                    text1.setText(info.getTelephone());
                    // The address replaces the placeholder and darkens the text color only when it
                    // is non-empty.
                    if (!TextUtils.isEmpty(info.getAddress())){
                        text2.setTextColor(getResources().getColor(R.color.text_black));
                        text2.setText(info.getAddress());
                    }
                    // Coordinates arrive as strings. Double.parseDouble throws if a value is not a
                    // number, which stops the callback before area and images are set.
                    latLonPoint=Double.parseDouble(info.getLatitude());
                    longitude=Double.parseDouble(info.getLongitude());
                    area=info.getAddress();
                    // A null image list becomes an empty one, so the delete callback and upData
                    // always work on a list. The loaded URLs are both kept here and shown through
                    // the adapter.
                    storeImageList=info.getImages()!=null?info.getImages():new ArrayList<String>();
                    if (storeImageList!=null&&storeImageList.size()>0){
                        adapter.appendAll(storeImageList);
                    }


                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" clears the saved user and opens the login screen; any other failure
                // only shows the message.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        },PublishFindWorkerInfo.class);
    }

    private void initRecy() {
        // Three columns laid out vertically; the setOrientation call repeats the direction the
        // constructor already set.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        // Starts with no data; items come from appendAll in getData and appendOne after each
        // upload.
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);
        // Tapping any item opens the photo source chooser, whatever its position.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                showAlertChooser();
            }
        });

        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Only the local URL list is changed here. The position must match an index in
                // storeImageList, which holds while both lists are filled in the same order.
                storeImageList.remove(position);
            }
        });

    }

    private void initList() {

        // Loads work types and work years first. getData runs only on success with a non-null
        // result, so a failure here leaves the post unloaded.
        NetUtils.getInstance().getWorkextend( new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishAllListInfo info= (PublishAllListInfo) model.getModel();
                if (info != null) {
                    workTypes=info.getWorkTypes();
                    workYears = info.getWorkYears();
                    // Each year string becomes the title of an ExtendBean; for example, two years
                    // add two entries to workSorts.
                    for (int i = 0; i < workYears.size(); i++) {
                        ExtendBean extendBean=new ExtendBean();
                        extendBean.setTitle(workYears.get(i));
                        workSorts.add(extendBean);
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
        },PublishAllListInfo.class);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the click handlers through the generated injector.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in setViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Runs on the main thread, so the text view can be updated directly; priority 100 delivers the
     * event ahead of lower-priority subscribers.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState()==EventBuss.SELECT_ADDRESS){
            PoiItem districtInfo= (PoiItem) event.getMessage();
            // For a searched place, area is the city name followed by the title, for example "X"
            // and "Y" give "XY", while only the title is displayed.
            area = districtInfo.getCityName()+districtInfo.getTitle();
            cueentAddress = districtInfo.getTitle();
            text2.setText(districtInfo.getTitle());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            String cityName=districtInfo.getCityName();
            latLonPoint = districtInfo.getLatLonPoint().getLatitude();
            longitude = districtInfo.getLatLonPoint().getLongitude();
            // The whole cached city list is scanned, and every region name containing cityName
            // overwrites regionId, so the last match wins.
            List<CityInfo.City> cityInfo = SpUtil.getDataList(getApplicationContext(), "CityInfo", CityInfo.City.class);
            for (int i = 0; i < cityInfo.size(); i++) {
                if (cityInfo.get(i).getRegionName().contains(cityName)){
                    regionId=cityInfo.get(i).getRegionId();
                }


            }
        }
        // For a device location, area joins the city and the full address, and the displayed text
        // is the POI name.
        if (event.getState()==EventBuss.SELECT_ADDRESSLOCATION){
            AMapLocation districtInfo= (AMapLocation) event.getMessage();
            area = districtInfo.getCity()+districtInfo.getAddress();
            cueentAddress = districtInfo.getPoiName();
            text2.setText(districtInfo.getPoiName());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = districtInfo.getLatitude();
            longitude = districtInfo.getLongitude();
        }
    }
    @OnClick({R.id.re1,  R.id.updata})
    public void onViewClicked(View view) {
        // Dispatch for the two views wired in the injector: re1 opens the location picker, whose
        // choice comes back through onDataSynEvent, and updata submits.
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
     * Offers camera, gallery or cancel; each item dismisses the dialog after starting its action.
     */
    private void showAlertChooser() {
        new AlertChooser.Builder(this).setTitle("选取图片").addItem("拍照", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                requestCameraStorage();
                chooser.dismiss();
            }
        }).addItem("从相册选择", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                requestExternalStorage();
                chooser.dismiss();
            }
        }).setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        }).show();
    }
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // Configures single-image gallery selection; the chosen photo is delivered to
        // mOnHanlderResultCallback.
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
        // Both storage permissions are needed. If either is missing, both are requested with an
        // empty rationale, and the annotation reruns this method once they are granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            // 没有访问文件的权限，开始申请权限
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        //先判断有没有权限
        Log.e("info", "================111===================");
        // Camera and storage are both checked, matching the request below. A retry through
        // @AfterPermissionGranted waits until all three are granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            // The camera result goes to the same callback as the gallery result.
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            // 没有权限，请求权限
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 选择图片后的回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first returned photo is used.
            if (resultList != null) {
                PhotoInfo imageInfo = resultList.get(0);
                if (imageInfo != null) {
                    final String imgUrl = imageInfo.getPhotoPath();
                    AppLog.e("=============imgUrl==========" + imgUrl);
                    Tools.showDialog(NewEditGoodPeoplePublishActivity.this);
                    // Compresses the picked file first and uploads the compressed path, not the
                    // original. The wait dialog shown above is dismissed on compression failure,
                    // upload failure and upload success.
                    BitmapUtis.compress(imgUrl, 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {
                            NetUtils.getInstance().imageUpload(new File(path), new UploadListener() {

                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // Parsing and list changes are posted to the UI thread, so the
                                    // adapter is only modified there.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject jsonObject = new JSONObject(response);
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                // A status of "0" shows msg as a rejection. Any
                                                // other status parses data as ImageFile and appends
                                                // its URL to both storeImageList and the adapter.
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
                                    //上传失败
                                    Tools.dismissWaitDialog();
                                    ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                    AppLog.e("==========onUIFailure=======" + e.getMessage());
                                }

                                @Override
                                public void onUIProgress(Progress progress) {
                                    //进度操作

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
            Toast.makeText(NewEditGoodPeoplePublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }
    private void upData() {
        // Checks run in order and stop at the first failure: title present, description present,
        // description at least 20 characters, then adsId. For example, a 19-character description
        // fails the length check.
        String title1 = title.getText().toString();
        if (TextUtils.isEmpty(title1)) {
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
        // The phone number is sent without any check.
        String phone = text1.getText().toString();
        // A missing adsId closes the screen instead of only warning.
        if (adsId==null||TextUtils.isEmpty(adsId)){
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
            return;
        }

        // The wait dialog is dismissed in both callbacks.
        Tools.showDialog(this);
        // Parameters are positional: dataId identifies the edited post and area fills two slots.
        // The coordinates go as strings, such as "0.0" when never set, and the region id is read
        // from the app's current city info.
        NetUtils.getInstance().actdatainfo("",MyApplication.getInstance().getCurrentCityInfo().getRegionId(),dataId, title1, city, district, area, "", phone, des1, "", storeImageList, province,latLonPoint+"",longitude+"", "", "", "",area, "", "", "", adsId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                // Success shows a toast and closes the screen.
                ToastUtil.showToast(getApplication(), "发布成功");
                finish();
            }

            @Override
            public void onFail(String code, String info, String msg) {
                Tools.dismissWaitDialog();
                ToastUtil.showToast(getApplicationContext(), msg);
                // On code "2" the message is shown a second time, the saved user is cleared and
                // login opens, while this screen stays open.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(NewEditGoodPeoplePublishActivity.this, LoginActivity.class));
                }
            }
        },String.class);
    }

}
