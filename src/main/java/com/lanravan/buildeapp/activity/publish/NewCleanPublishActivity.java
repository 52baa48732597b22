/*
 * Drives a form for publishing a service listing. The user types a name, details, a phone number
 * and address text. They pick a location and a service region in separate screens whose results
 * arrive as EventBus events, and they choose a cover image plus grid images. Each image is
 * compressed, uploaded, and its returned path is stored. The shared field currentPosition decides
 * whether a finished upload becomes the cover (1) or a grid image (2). upData checks every field
 * in a fixed order and then posts the whole form through NetUtils.actdatainfo. A Handler and a
 * one-off worker thread can also parse a bundled province/city/area JSON file into three aligned
 * lists.
 */
package com.lanravan.buildeapp.activity.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.GetJsonDataUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.Utils.Tools;
import com.lanravan.buildeapp.Utils.alertchooser.AlertChooser;
import com.lanravan.buildeapp.activity.LoactionActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.ServiceLocationActivity;
import com.lanravan.buildeapp.adapter.MyAddShop1Adapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.BaseImageAndContentBean;
import com.lanravan.buildeapp.bean.ImageFile;
import com.lanravan.buildeapp.bean.JsonBean;
import com.lanravan.buildeapp.bean.ServiceAddressInfo;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCleanPublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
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
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.des)
    EditText des;

    @InjectView(R.id.text3)
    TextView text3;
    @InjectView(R.id.re3)
    RelativeLayout re3;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.re1)
    RelativeLayout re1;
    @InjectView(R.id.tellphone)
    EditText tellphone;
    @InjectView(R.id.image)
    SimpleDraweeView image;
    @InjectView(R.id.address)
    EditText address;
    @InjectView(R.id.add_re)
    TextView addRe;
    @InjectView(R.id.updata)
    TextView updata;

    /**
     * Rebuilt on every upData call. When grid images exist it carries the address text together
     * with the grid image paths.
     */
    private BaseImageAndContentBean bean;
    /**
     * Read from the launching Intent. A missing or empty value makes upData close the screen
     * instead of submitting.
     */
    private String adsId;
    private MyAddShop1Adapter adapter;
    /**
     * The three option lists are filled by initJsonData with matching indexes.
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(c)
     * holds the areas of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String cueentAddress = "";
    /**
     * Despite its name this holds the latitude, and longitude holds the longitude. Both stay 0
     * until a location event arrives, and they are sent as strings, for example 31.2 becomes
     * "31.2".
     */
    private double latLonPoint = 0;
    private double longitude = 0;

    private final int REQUEST_CODE_CAMERA = 1000;//拍照
    private final int REQUEST_CODE_GALLERY = 1001;//从相册获取
    /**
     * Set only by a SELECT_PLACE event and sent as separate request arguments. They remain empty
     * strings until a region is picked.
     */
    private String province = "", city = "", district = "";
    public static final int CAMERA_PERMISSION = 10002;//相机权限
    private static final int STORAGE_PERMISSION = 10001;//外部存储权限
    /**
     * Starts at -1, which matches neither branch of the upload callback. It is set to 1 before
     * picking the cover image and to 2 before picking a grid image, and it is read when the upload
     * response arrives.
     */
    private int currentPosition = -1;
    private List<BaseImageAndContentBean> images = new ArrayList<>();

    /**
     * Server path URLs of grid images in the order their uploads succeeded, mirroring what
     * appendOne added to the adapter.
     */
    private List<String> storeImageList = new ArrayList<>();

    /**
     * Path URL of the uploaded cover image. It stays empty until a cover upload succeeds, and
     * while empty upData refuses to submit.
     */
    private String imageThu = "";

    /**
     * Built by onDataSynEvent as city name plus place title or address, then sent with the form.
     */
    private String area="";

    @Override
    public int getRootViewId() {
        return R.layout.new_activity_clean_publish;
    }

    @Override
    public void setViews() {
        // Registration lets onDataSynEvent receive the results of the location and region screens.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.INVISIBLE);
        initRecy();
    }

    /**
     * Runs the checks in a fixed order, and the first one that fails shows a toast and returns
     * with nothing sent. For example, a details text of 19 characters passes the empty check and
     * stops at the length check.
     */
    private void upData() {
        bean = new BaseImageAndContentBean();
        String title = phone.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(getApplicationContext(), "请输入服务名称");
            return;
        }

        String descs = des.getText().toString();
        if (TextUtils.isEmpty(descs)) {
            ToastUtil.showToast(getApplicationContext(), "请输入服务详情");
            return;
        }
        // length() counts UTF-16 characters, so each Chinese character counts as one toward the
        // minimum of 20.
        if (descs.length()<20){
            ToastUtil.showToast(getApplicationContext(), "服务详情最少20字");
            return;
        }

        String addresss = text2.getText().toString();
        // text2 is replaced only by onDataSynEvent. While it still equals this literal, no
        // location has been chosen.
        if (TextUtils.equals(addresss, "所在位置")) {
            ToastUtil.showToast(getApplicationContext(), "请选择所在位置");
            return;
        }
        String serviceLocation = text3.getText().toString();
        // text3 likewise keeps this literal until a SELECT_PLACE event overwrites it.
        if (TextUtils.equals(serviceLocation, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择服务地区");
            return;
        }


        String telephone = tellphone.getText().toString();
        if (TextUtils.isEmpty(telephone)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系电话");
            return;
        }


        if (TextUtils.isEmpty(imageThu)) {
            ToastUtil.showToast(getApplicationContext(), "请选择展示图片");
            return;
        }

        // Grid images and the address text are only sent when at least one grid image was
        // uploaded; otherwise images goes out empty.
        images.clear();
        if (storeImageList.size() > 0) {

            String trim = address.getText().toString().trim();
            bean.setContent(trim);
            bean.setImages(storeImageList);
            images.add(bean);
        }
        // This check comes after the form checks and after images has been rebuilt, so the screen
        // closes here only once everything else has passed.
        if (adsId == null || TextUtils.isEmpty(adsId)) {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
            return;
        }


        // The wait dialog is dismissed in both onSuccess and onFail.
        Tools.showDialog(NewCleanPublishActivity.this);
        // Arguments are positional, so their order must match actdatainfo's parameters. The region
        // ID comes from the app's current city info, and the coordinates are turned into strings
        // by concatenation.
        NetUtils.getInstance().actdatainfo("", MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                "0", title, city, district, area, "", telephone,
                descs, imageThu, images, province, latLonPoint + "", longitude + ""
                , "", "", "", "","",
                "","",
                adsId, new NetCallBack<String>() {
                    @Override
                    public void onSuccess(String code, String msg, ResultModel<String> model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.showToast(NewCleanPublishActivity.this.getApplication(), "发布成功");
                        finish();
                    }

                    @Override
                    public void onFail(String code, String info, String msg) {
                        Tools.dismissWaitDialog();
                        ToastUtil.showToast(getApplicationContext(), msg);
                        // A failure code of "2" clears the saved user and opens LoginActivity.
                        // This screen is not finished, so returning from login brings the filled
                        // form back.
                        if (TextUtils.equals("2", code)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(NewCleanPublishActivity.this, LoginActivity.class));
                        }
                    }
                }, String.class);
    }

    private void initRecy() {

        // Three columns laid out vertically. canScrollVertically returns false, so the grid never
        // scrolls on its own.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // The adapter starts with no data, and items are added one at a time through appendOne
        // after each grid upload.
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Every grid item click sets grid mode before the picker opens, so the next
                // successful upload is appended to the grid.
                currentPosition = 2;
                showAlertChooser();
            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Removal relies on position matching the order in which appendOne added URLs,
                // since storeImageList was filled in that same order.
                storeImageList.remove(position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, with the layout fitted to the system windows.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();

    }

    @Override
    public void initData() {
        // getStringExtra returns null when the key is absent, and upData checks for that.
        adsId = getIntent().getStringExtra("adsId");
        String title = getIntent().getStringExtra("title");
        // Any non-empty title from the Intent replaces the default heading.
        if (title != null&&!TextUtils.isEmpty(title)) {
            setTitleTv(title);
        }else {
            setTitleTv("发布信息");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields are null until this call, so any code that uses them has to run
        // after it.
        ButterKnife.inject(this);

    }

    @OnClick({R.id.image, R.id.re1, R.id.re3, R.id.updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.image:
                //展示图片
                currentPosition = 1;
                showAlertChooser();
                break;

            case R.id.re1:
                // Neither location screen is started for a result. Their choices come back as
                // EventBus events handled in onDataSynEvent.
                Intent intent = new Intent(NewCleanPublishActivity.this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.re3:
                startActivity(new Intent(NewCleanPublishActivity.this, ServiceLocationActivity.class));
                break;
            case R.id.updata:
                upData();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread so text2 and text3 can be updated directly. Each state casts
     * the message to a different type. For example, a PoiItem with city name "A" and title "B"
     * gives area "AB", and text2 shows "B".
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem district = (PoiItem) event.getMessage();
            area = district.getCityName()+district.getTitle();
            cueentAddress = district.getTitle();
            text2.setText(district.getTitle());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = district.getLatLonPoint().getLatitude();
            longitude = district.getLatLonPoint().getLongitude();
        }
        // The current-location result sets the same fields as the previous branch, taking the city
        // plus street address for area and the POI name for display.
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            AMapLocation district = (AMapLocation) event.getMessage();
            area = district.getCity()+district.getAddress();
            cueentAddress = district.getPoiName();
            text2.setText(district.getPoiName());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = district.getLatitude();
            longitude = district.getLongitude();
        }
        // text3 shows province, city and location joined together, while the three parts are also
        // kept separately for the request.
        if (event.getState() == EventBuss.SELECT_PLACE) {
            ServiceAddressInfo addressInfo = (ServiceAddressInfo) event.getMessage();
            text3.setText(addressInfo.getProvice() + addressInfo.getCity() + addressInfo.getLocation());
            district = addressInfo.getLocation();
            city = addressInfo.getCity();
            province = addressInfo.getProvice();
            text3.setTextColor(getResources().getColor(R.color.text_black));
        }
    }


    /**
     * Worker thread that parses the region file. The MSG_LOAD_DATA branch creates it at most once.
     */
    private Thread thread;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private boolean isLoaded = false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // isLoaded is only changed here, on the Handler's thread, after initJsonData has
                // finished.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(NewCleanPublishActivity.this, "地址数据解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread and fills the three option lists there. If parseData fails,
     * MSG_LOAD_FAILED is posted first and then MSG_LOAD_SUCCESS, because the loop simply runs over
     * whatever was parsed.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<String>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Converts each array element on its own with Gson. On any exception it stops, posts the
     * failure message and returns the entries parsed so far. For example, if the second of three
     * elements is not an object, optJSONObject returns null, toString throws, and a list of one
     * entry comes back.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops events reaching a destroyed screen. removeCallbacksAndMessages(null)
        // drops every pending message, but a running worker thread keeps going.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Both choices keep whatever currentPosition the caller set, so the image is routed by the
     * mode chosen before the dialog opened.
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
     * The annotation makes EasyPermissions call this method again after STORAGE_PERMISSION is
     * granted, so the gallery opens without a second tap. Only a single image can be picked.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        FunctionConfig functionConfig;
        functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(false)//关闭编辑功能
                .setEnableRotate(false)//关闭旋转功能
                .setEnableCrop(false)//关闭裁剪功能
                .setCropSquare(true)//是否裁剪成正方形
                .setForceCrop(true)//强制裁剪
                .setForceCropEdit(true)//是否裁剪后可编辑
                .setEnableCamera(true)//使用相机
                .setEnablePreview(true)//是否开启预览功能
                .build();
        // The gallery opens only when both read and write storage are granted. Otherwise both are
        // requested together.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //有权限
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, perms);
        }
    }


    /**
     * Camera and storage permissions both gate opening the camera, and are requested together
     * under the same code.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        // The camera path needs three grants, and CAMERA_PERMISSION brings this method back once
        // all of them are given.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //有权限
            Log.e("info", "================222===================");

            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);

        } else {
            Log.e("info", "================333===================");

            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, perms);
        }
    }


    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    /**
     * A denial does nothing, so the picker simply does not open.
     */
    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    /**
     * Shared by the camera and the gallery. requestCode is never checked, so both sources follow
     * the same path.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Only the first result is used. A null list does nothing.
                PhotoInfo photoInfo = resultList.get(0);//获取路径下的第一张图片
                if (photoInfo != null) {
                    final String imgUrl = photoInfo.getPhotoPath();
                    AppLog.e("=============imgUrl==========" + imgUrl);
                    Tools.showDialog(NewCleanPublishActivity.this);

                    // The dialog is shown before compression and closed on each outcome:
                    // compression failure, upload failure, or upload response. The compressed
                    // file, not the original, is what gets uploaded.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String compressPath) {
                            NetUtils.getInstance().imageUpload(new File(compressPath), new UploadListener() {
                                @Override
                                public void onUIProgress(Progress progress) {

                                }

                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // The JSON is parsed and the views are updated inside
                                    // runOnUiThread, so image, storeImageList and the adapter
                                    // change on the main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);

                                                JSONObject jsonObject = new JSONObject(response);
                                                String data = jsonObject.getString("data");
                                                // getString throws when a key is absent. The
                                                // exception is caught below and reported as an
                                                // upload failure.
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                // A status of "0" counts as a rejection and shows
                                                // the server's message. Any other status is treated
                                                // as success and its data is parsed as an ImageFile.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    // For the cover, the path URL is kept for submission
                                                    // and the document URL is what the view displays.
                                                    if (currentPosition == 1) {
                                                        imageThu = imageFile.getPathUrl();
                                                        image.setImageURI(imageFile.getDocumentUrl());
                                                    } else if (currentPosition == 2) {
                                                        storeImageList.add(imageFile.getPathUrl());
                                                        adapter.appendOne(imageFile.getPathUrl());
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

        // Picker errors from either source only show the message. currentPosition and the stored
        // images stay as they were.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(NewCleanPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
