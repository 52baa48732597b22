/*
 * Screen for editing an existing published service entry: it loads the entry by dataId, fills the
 * form, lets the user replace the cover image and add grid images, and resubmits everything. Field
 * binding happens in onCreate, initData reads the intent extras and starts getData, and setViews
 * registers for EventBus and builds the image grid. Location and service-area picks arrive later
 * as EventBus events in onDataSynEvent, and images come back through the GalleryFinal callback
 * after compression and upload. upData validates the form before sending it. currentPosition, set
 * just before the picker opens, decides whether an uploaded image becomes the cover or joins
 * storeImageList.
 */
package com.lanravan.buildeapp.activity.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lanravan.buildeapp.bean.PublishFindWorkInfo;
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

public class NewEditCleanPublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code handed to GalleryFinal, like REQUEST_CODE_GALLERY; the shared result callback
     * ignores the code and relies on currentPosition instead.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.des)
    EditText des;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.re1)
    RelativeLayout re1;
    @InjectView(R.id.text3)
    TextView text3;
    @InjectView(R.id.re3)
    RelativeLayout re3;
    @InjectView(R.id.tellphone)
    EditText tellphone;
    @InjectView(R.id.image)
    SimpleDraweeView image;
    @InjectView(R.id.address)
    EditText address;
    @InjectView(R.id.add_re)
    TextView addRe;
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
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Province, city and area lists built by initJsonData; options2Items and options3Items are
     * indexed in step with options1Items.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String cueentAddress = "";
    /**
     * Holds the latitude despite its name; together with longitude it is sent as text by upData
     * and stays 0.0 until an event or the loaded entry sets it.
     */
    private double latLonPoint = 0.0;
    private double longitude = 0.0;
    @InjectView(R.id.updata)
    TextView updata;
    private String province = "";
    private String city = "";
    private String district = "";
    private MyAddShop1Adapter adapter;
    /**
     * -1 until a picker opens; 1 sends the next uploaded image to the cover, 2 appends it to the
     * grid.
     */
    private int currentPosition = -1;
    private List<BaseImageAndContentBean> images = new ArrayList<>();
    /**
     * Server paths of the grid images, sent as the single content block in upData; a loaded entry
     * replaces this list object with its own.
     */
    private List<String> storeImageList = new ArrayList<>();
    /**
     * Server path of the cover image; upData refuses to submit while it is empty.
     */
    private String imageThu = "";
    /**
     * Location text sent to the server: the loaded entry's address, or after a pick the city name
     * followed by the place title or address.
     */
    private String area = "";

    private BaseImageAndContentBean bean;

    /**
     * Set on the main thread when the region data has been parsed.
     */
    private boolean isLoaded = false;
    private String adsId;
    private String dataId;

    /**
     * Worker that parses the region data; kept in a field so MSG_LOAD_DATA starts it at most once.
     */
    private Thread thread;

    public static final int CAMERA_PERMISSION = 10002;
    private static final int STORAGE_PERMISSION = 10001;

    @Override
    public int getRootViewId() {
        return R.layout.new_activity_clean_publish;
    }

    @Override
    public void setViews() {
        // Undone in onDestroy; without this registration onDataSynEvent receives no events and
        // picked places never reach the form.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.INVISIBLE);
        initRecy();
    }

    //构建发布数据
    private void upData() {
        // Checks run in form order and each failure toasts and returns, so only the first problem
        // is reported; the bean created here is dropped if any check fails.
        bean = new BaseImageAndContentBean();
        //信息录入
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
        // length counts chars, so a 19-character description is rejected and one of exactly 20
        // passes.
        if (descs.length() < 20) {
            ToastUtil.showToast(getApplicationContext(), "服务详情最少20字");
            return;
        }
        String addressText = text2.getText().toString();
        // A pick is detected from the displayed text: text2 and text3 still showing their
        // placeholder means nothing was chosen, whatever the stored coordinates or district hold.
        if (TextUtils.equals(addressText, "所在位置")) {
            ToastUtil.showToast(getApplicationContext(), "请选择所在位置");
            return;
        }

        String district1 = text3.getText().toString();
        if (TextUtils.equals(district1, "请选择")) {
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
        // images is rebuilt on every attempt so a retry does not send the block twice; with no
        // grid images it stays empty and the address field's text is not sent.
        images.clear();
        if (storeImageList.size() > 0) {
            String s = address.getText().toString().trim();
            bean.setContent(s);
            bean.setImages(storeImageList);
            images.add(bean);
        }
        // adsId comes only from the intent; without it no request is made and the screen closes.
        if (adsId != null && !TextUtils.isEmpty(adsId)) {
            Tools.showDialog(this);

            // Coordinates become strings by concatenation, e.g. 31.2 is sent as "31.2"; the wait
            // dialog shown above is closed in both callbacks.
            NetUtils.getInstance().actdatainfo("", MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                    dataId, title, city, district,
                    area, "", telephone, descs, imageThu, images, province, latLonPoint + "", longitude + "", "", "", "", "",
                    "", "", "", adsId, new NetCallBack() {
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
                            // Code "2" clears the stored user and opens the login screen on top of
                            // this one.
                            if (TextUtils.equals("2", code)) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(NewEditCleanPublishActivity.this, LoginActivity.class));
                            }
                        }
                    }, String.class);
        } else {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
        }
    }

    private void initRecy() {

        // Three columns in a vertical grid; vertical scrolling is turned off, so the grid does not
        // scroll by itself.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // Starts with no data; getData's appendAll and each grid upload's appendOne fill it.
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Any item opens the picker in grid mode; the tapped position plays no part.
                currentPosition = 2;
                showAlertChooser();
            }
        });

        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Removes the same index from storeImageList, so the paths sent by upData follow
                // the deletion in the grid.
                storeImageList.remove(position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        // Both ids are read only here; getData sends dataId and upData needs adsId.
        adsId = getIntent().getStringExtra("adsId");
        dataId = getIntent().getStringExtra("dataId");
        String title = getIntent().getStringExtra("title");
        // Falls back to a default title when the extra is missing or empty.
        if (title == null || TextUtils.isEmpty(title)) {
            setTitleTv("发布信息");
        } else {
            setTitleTv(title);
        }
        getData();
    }

    //编辑时获取数据并回显
    private void getData() {
        // The response is parsed into PublishFindWorkInfo, which onSuccess reads back from the
        // model.
        NetUtils.getInstance().editDatainfo(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishFindWorkInfo bean = (PublishFindWorkInfo) model.getModel();
                if (bean != null) {
                    phone.setText(bean.getTitle());
                    des.setText(bean.getDescs());
                    tellphone.setText(bean.getTelephone());
                    // This area text is replaced below when the entry's district is not the
                    // placeholder.
                    text3.setText(bean.getArea());
                    image.setImageURI("http://www.image-host.example/" + bean.getThumb());
                    imageThu = bean.getThumb();
                    area = bean.getAddress();
                    // Address and coordinates are only taken when the address is not the
                    // placeholder; otherwise latLonPoint and longitude keep their current values.
                    if (!TextUtils.equals(bean.getAddress(), "请选择")) {
                        text2.setTextColor(getResources().getColor(R.color.text_black));
                        text2.setText(bean.getAddress());
                        latLonPoint = Double.parseDouble(bean.getLatitude());
                        longitude = Double.parseDouble(bean.getLongitude());
                    }

                    if (!TextUtils.equals(bean.getDistrict(), "请选择")) {
                        text3.setTextColor(getResources().getColor(R.color.text_black));
                        // Parts are joined without separators, e.g. province A, city B and
                        // district C show as ABC, the same form onDataSynEvent uses.
                        text3.setText(bean.getProvince() + bean.getCity() + bean.getDistrict());
                        district = bean.getDistrict();
                        province = bean.getProvince();
                        city = bean.getCity();

                    }

                    // Only the first image block is used; the checks keep a missing or empty list
                    // from reaching get(0).
                    if (bean.getImages() != null && bean.getImages().size() > 0 && bean.getImages().get(0).getImages() != null && bean.getImages().get(0).getImages().size() > 0) {
                        // The field now refers to the loaded list itself, so later uploads and
                        // deletions change that list.
                        storeImageList = bean.getImages().get(0).getImages();
                        adapter.appendAll(bean.getImages().get(0).getImages());

                        address.setText(bean.getImages().get(0).getContent());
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
        }, PublishFindWorkInfo.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and wires onViewClicked through the generated injector; the
        // views must already exist in the activity at this point.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.image, R.id.re1, R.id.re3, R.id.updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                // Marks the next upload as the cover image.
                currentPosition = 1;
                showAlertChooser();
                break;
            case R.id.re1:
                // No result is awaited; text2 and the coordinates change only when onDataSynEvent
                // receives the pick.
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.re3:
                // Like re1, the chosen area comes back only through onDataSynEvent as
                // SELECT_PLACE.
                startActivity(new Intent(this, ServiceLocationActivity.class));
                break;
            case R.id.updata:
                upData();
                break;
        }
    }

    /**
     * Runs on the main thread, so the view updates below are allowed; each state expects a
     * different message type.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBuess) {
        if (eventBuess.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem poiItem = (PoiItem) eventBuess.getMessage();
            // A picked map point: area is city name plus title, and the title is shown.
            area = poiItem.getCityName() + poiItem.getTitle();
            cueentAddress = poiItem.getTitle();
            text2.setText(poiItem.getTitle());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();
        }
        if (eventBuess.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            // A device location: area is city plus full address, and the POI name is shown.
            AMapLocation poiItem = (AMapLocation) eventBuess.getMessage();
            area = poiItem.getCity() + poiItem.getAddress();
            cueentAddress = poiItem.getPoiName();
            text2.setText(poiItem.getPoiName());
            text2.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = poiItem.getLatitude();
            longitude = poiItem.getLongitude();
        }

        if (eventBuess.getState() == EventBuss.SELECT_PLACE) {

            // Sets the service area; these three values are what upData sends as province, city
            // and district.
            ServiceAddressInfo info = (ServiceAddressInfo) eventBuess.getMessage();
            text3.setText(info.getProvice() + info.getCity() + info.getLocation());
            district = info.getLocation();
            city = info.getCity();
            province = info.getProvice();
            text3.setTextColor(getResources().getColor(R.color.text_black));
        }

    }

    //城市列表加载
    private void initJsonData() {//解析数据

        // Runs on the worker thread started by MSG_LOAD_DATA, so reading and parsing stay off the
        // main thread.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // options3Items[i][c] lists the areas of city c in province i; every city gets a slot,
            // so indexes stay aligned with options2Items, e.g. a city with no areas holds [""].
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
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

        // Posted to mHandler so isLoaded is set on the main thread rather than on this worker.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each array element is converted with Gson; on any exception the failure message is posted
     * and the entries parsed so far are returned, e.g. an error at element 3 leaves elements 0 to
     * 2.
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

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(NewEditCleanPublishActivity.this, "地址数据解析失败", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in setViews.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Pending messages are dropped so the handler does not act after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void showAlertChooser() {
        // Both choices lead to mOnHanlderResultCallback, so the currentPosition set by the caller
        // decides where the image goes.
        new AlertChooser.Builder(this).setTitle("选取图片")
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
                }).setNegativeItem("取消", new AlertChooser.OnItemClickListener() {

            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        }).show();
    }


    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // Single-photo picker that also offers its own camera entry and a preview.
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
        // Without both storage permissions it asks for them; the @AfterPermissionGranted
        // annotation makes EasyPermissions call this method again once they are granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Camera and storage are both checked, matching the request. The annotated method runs
     * again after the grant.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            // The camera result goes through the same callback as the gallery.
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


    }

    /**
     * Nothing to do here: a grant re-enters the annotated request method, and a denial leaves the
     * picker closed.
     */
    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }


    //图片选择器 回调监听
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // 图片选择成功：压缩后上传
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {

                // Only the first photo is used, matching the single-selection picker.
                final PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());

                    // The wait dialog opened here is closed on each outcome: compression failure,
                    // upload failure or upload success.
                    Tools.showDialog(NewEditCleanPublishActivity.this);
                    // The compressed copy at path is what gets uploaded, not the original photo
                    // file.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {
                            NetUtils.getInstance().imageUpload(new File(path), new UploadListener() {
                                @Override
                                public void onUIProgress(Progress progress) {
                                }

                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // JSON handling and view updates are posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);

                                                JSONObject jsonObject = new JSONObject(response);
                                                // getString throws JSONException when a key is
                                                // missing. The catch below reports it as an upload
                                                // failure, and no image is stored.
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");

                                                // Status "0" shows the server's message and stores
                                                // nothing.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                    return;
                                                } else {

                                                    // ImageFile carries two forms: pathUrl is stored and
                                                    // sent with the form, documentUrl is what the cover
                                                    // view displays.
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    // The cover replaces imageThu; grid images go into
                                                    // both storeImageList and the adapter, keeping the
                                                    // two in the same order.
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

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker errors are shown as the text GalleryFinal supplies.
            Toast.makeText(NewEditCleanPublishActivity.this, errorMsg,
                    Toast.LENGTH_SHORT).show();
        }

    };
}
