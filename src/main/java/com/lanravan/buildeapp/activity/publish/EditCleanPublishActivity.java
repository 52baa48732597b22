/*
 * Edits an existing service listing: it loads the saved entry by dataId, fills the form with it,
 * lets the user change the title, location, service region, phone, description, cover image and
 * gallery images, and sends the whole form back with actdatainfo. Views are bound by ButterKnife
 * in onCreate, and setViews registers with EventBus so that the location and region screens opened
 * from re1 and re3 can report their choice through onDataSynEvent. An image pick runs from
 * showAlertChooser through a permission check, GalleryFinal, compression and upload.
 * currentPosition decides whether the uploaded path becomes the cover or joins the grid. imageThu,
 * storeImageList, the region strings and the two coordinates form the shared state that upData
 * reads last.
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
import com.lanravan.buildeapp.bean.ExtendBean;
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

/**
 * Both PermissionCallbacks methods are left empty, so a denial produces no message on this screen.
 */
public class EditCleanPublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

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
    /**
     * Taken from the intent extra of the same name; without it upData sends nothing and closes the
     * screen.
     */
    private String adsId;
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
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.re1)
    RelativeLayout re1;
    @InjectView(R.id.text3)
    TextView text3;
    @InjectView(R.id.re3)
    RelativeLayout re3;
    @InjectView(R.id.image)
    SimpleDraweeView image;
    @InjectView(R.id.address)
    EditText address;
    @InjectView(R.id.add_re)
    TextView addRe;
    @InjectView(R.id.tellphone)
    EditText tellphone;
    @InjectView(R.id.content)
    EditText content;

    /**
     * These three lists are filled by initJsonData at parallel indexes: province i in
     * options1Items, its city names in options2Items.get(i), and the district names of city c in
     * options3Items.get(i).get(c).
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Holds the title or POI name of the place last picked in onDataSynEvent.
     */
    private String cueentAddress = "";
    /**
     * latLonPoint holds the latitude. Both values are filled from the loaded entry or from the
     * address picker events. upData sends these coordinates.
     */
    private double latLonPoint = 0, longitude = 0;
    /**
     * Set either from the loaded entry or from a SELECT_PLACE event. They stay empty strings until
     * then, and upData sends them unchanged.
     */
    private String province = "", city = "", district = "";
    /**
     * Worker thread for initJsonData. The MSG_LOAD_DATA case creates it only while it is null and
     * never clears it, so a repeated message starts nothing new.
     */
    private Thread thread;
    /**
     * Request codes handed to GalleryFinal; the result callback receives the code but does not
     * branch on it.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;

    /**
     * Target of the next upload: -1 until a pick starts, 1 for the cover image (image click) and 2
     * for the grid (any grid item). The upload callback reads it, and a result arriving while it
     * is still -1 is dropped.
     */
    private int currentPosition = -1;
    /**
     * Rebuilt on every submit: it is cleared, then given one bean if any gallery image was
     * uploaded, so it holds zero or one entry.
     */
    private List<BaseImageAndContentBean> images = new ArrayList<>();
    /**
     * Server paths of the uploaded gallery images, in upload order. Uploads append here and to the
     * adapter together, and a delete removes by the adapter's position.
     */
    private List<String> storeImageList = new ArrayList<>();
    private MyAddShop1Adapter adapter;
    private BaseImageAndContentBean bean;
    /**
     * Server path of the cover image. Empty means no cover, which blocks submission. It is set
     * from the loaded thumb or from an upload made with currentPosition 1.
     */
    private String imageThu = "";
    /**
     * Filled with two fixed ExtendBean options by initList.
     */
    private List<ExtendBean> workSorts = new ArrayList<>();
    /**
     * Identifier of the entry being edited, taken from the intent. getData uses it to load the
     * entry and upData uses it to submit the changes.
     */
    private String dataId;

    @Override
    public int getRootViewId() {
        return R.layout.activity_clean_publish;
    }

    @Override
    public void setViews() {
        // Paired with the unregister in onDestroy. Only registered subscribers receive the events
        // posted by the picker screens, so a choice posted before this line would be missed.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setNextTvColor("发布", getResources().getColor(R.color.app_color));
        initRecy();
        // The publish button in the header submits the form; the validation happens inside upData.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upData();
            }
        });
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: a title of at
     * least 6 characters, a chosen region, a phone number, a description, then a cover image. For
     * example, a 5-character title gets only the title toast, and nothing else is checked. The
     * form is posted only when adsId is present; otherwise the user is told to start again and the
     * screen closes.
     */
    private void upData() {
        bean = new BaseImageAndContentBean();
        String title = phone.getText().toString();
        String locationName = "";
        if (!TextUtils.isEmpty(title) && title.length() >= 6) {
            locationName = text3.getText().toString();
            // If the region label still shows the placeholder, neither the loaded entry nor a
            // SELECT_PLACE event has set a region.
            if (TextUtils.equals(locationName, "请选择")) {
                ToastUtil.showToast(getApplicationContext(), "请选择服务地区");
                return;
            }
            String telephone = tellphone.getText().toString();
            if (TextUtils.isEmpty(telephone)) {
                ToastUtil.showToast(getApplicationContext(), "请输入联系电话");
                return;
            }
            String descs = content.getText().toString();
            if (TextUtils.isEmpty(descs)) {
                ToastUtil.showToast(getApplicationContext(), "请输入服务内容");
                return;
            }
            if (TextUtils.isEmpty(imageThu)) {
                ToastUtil.showToast(getApplicationContext(), "请选择展示图片");
                return;
            }

            // Clearing first keeps a second tap on publish from sending the gallery bean twice.
            images.clear();
            if (storeImageList.size() > 0) {
                // This local content hides the content EditText field inside the block. The bean's
                // text comes from the address field, and the bean is added only when at least one
                // gallery image was uploaded, so with no uploads images goes out empty.
                String content = address.getText().toString().trim();
                bean.setContent(content);
                bean.setImages(storeImageList);
                images.add(bean);
            }

            if (adsId != null && !TextUtils.isEmpty(adsId)) {
                Tools.showDialog(this);
                // The arguments are positional, so their order matters. The region id comes from
                // the app's current city rather than from the chosen region. The coordinates
                // become strings by concatenation, so an untouched pair is sent as "0.0" and
                // "0.0".
                NetUtils.getInstance().actdatainfo(
                        "",
                        MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                        dataId,
                        title,
                        city,
                        district,
                        "",
                        "",
                        telephone,
                        descs,
                        imageThu,
                        images,
                        province,
                        latLonPoint + "",
                        longitude + "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        adsId,
                        new NetCallBack() {
                            @Override
                            public void onSuccess(String code, String msg, ResultModel resultModel) {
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
                                    startActivity(new Intent(EditCleanPublishActivity.this, LoginActivity.class));
                                }
                            }
                        },String.class
                );
            } else {
                // Reached only when adsId is missing; nothing is sent to the server.
                ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
                finish();
            }
        } else {
            ToastUtil.showToast(getApplicationContext(), "请输入至少6字的标题");
        }
    }

    /**
     * Sets up a three-column vertical staggered grid that cannot scroll by itself, so its items
     * are laid out at full height inside the parent. The adapter starts with null data and grows
     * through appendOne when an upload finishes with currentPosition 2.
     */
    private void initRecy() {
        StaggeredGridLayoutManager stl = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                //禁止recyclerview的item滑动
                return false;
            }
        };
        stl.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(stl);
        adapter = new MyAddShop1Adapter(EditCleanPublishActivity.this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Any item click sets the grid as the target, whatever its position, before
                // opening the chooser.
                currentPosition = 2;
                showAlertChooser();
            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Removing by the adapter position keeps storeImageList matching the grid only
                // while both hold the same paths in the same order.
                storeImageList.remove(position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives a white status bar with dark icons, and fitsSystemWindows keeps the content from
        // drawing under the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        // Reads adsId, dataId and an optional title from the intent. A missing or empty title
        // falls back to the default heading, and initList then starts loading the saved entry.
        adsId = getIntent().getStringExtra("adsId");
        dataId = getIntent().getStringExtra("dataId");
        String title = getIntent().getStringExtra("title");
        if (title != null && !TextUtils.isEmpty(title)) {
            setTitleTv(title);
        } else {
            setTitleTv("发布信息");
        }
        initList();
    }

    /**
     * Adds the two fixed options with ids 110 and 111 to workSorts, then requests the entry. A
     * second call would add the two options again.
     */
    private void initList() {
        ExtendBean extendBean = new ExtendBean();
        extendBean.setTitle("男");
        extendBean.setExtendId("110");
        ExtendBean extendBean1 = new ExtendBean();
        extendBean1.setTitle("女");
        extendBean1.setExtendId("111");
        workSorts.add(extendBean);
        workSorts.add(extendBean1);
        getData();
    }

    /**
     * Fills the form from the saved entry. A null model leaves every field as it was. Coordinates
     * are read only when the entry has an address and both are set.
     */
    private void getData() {
        // The model is cast to PublishFindWorkInfo because that class is passed as the parse type
        // in the last argument.
        NetUtils.getInstance().editDatainfo(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel resultModel) {
                PublishFindWorkInfo info = (PublishFindWorkInfo) resultModel.getModel();
                if (info != null) {
                    phone.setText(info.getTitle());
                    // An address equal to the placeholder counts as unset, so text1 keeps its
                    // default text and colour and the coordinates are not read.
                    if (!TextUtils.isEmpty(info.getAddress()) && !TextUtils.equals(info.getAddress(), "请选择")) {
                        text1.setTextColor(getResources().getColor(R.color.text_black));
                        text1.setText(info.getAddress());
                        if (!TextUtils.isEmpty(info.getLatitude()) && !TextUtils.isEmpty(info.getLongitude())) {
                            latLonPoint = Double.parseDouble(info.getLatitude());
                            longitude = Double.parseDouble(info.getLongitude());
                        }
                    }
                    // Only the placeholder district is skipped. A null or empty district still
                    // passes this check, and the three region fields are then copied from the
                    // entry as they are.
                    if (!TextUtils.equals(info.getDistrict(), "请选择")) {
                        text3.setTextColor(getResources().getColor(R.color.text_black));
                        text3.setText(info.getProvince() + info.getCity() + info.getDistrict());
                        district = info.getDistrict();
                        province = info.getProvince();
                        city = info.getCity();
                    }
                    tellphone.setText(info.getTelephone());
                    content.setText(info.getDescs());
                    // The view gets the media host joined with the thumb path. imageThu keeps the
                    // bare path, which is what upData sends.
                    image.setImageURI("http://www.media-host.example/" + info.getThumb());
                    imageThu = info.getThumb();

                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" is handled as a lost login, and every other failure only shows the
                // message. The form then stays as it was before the load.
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
        // The view fields stay null until this call assigns them through
        // EditCleanPublishActivity$$ViewInjector.inject.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.image, R.id.re1, R.id.re3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                currentPosition = 1;
                showAlertChooser();
                break;
            case R.id.re1:
                Intent intent = new Intent(EditCleanPublishActivity.this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.re3:
                startActivity(new Intent(EditCleanPublishActivity.this, ServiceLocationActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread, so views can be updated directly, and priority 100 puts it ahead of
     * lower-priority subscribers for the same event. The three state checks are separate ifs, and
     * each casts the message to the type expected for that state. Both address states overwrite
     * the coordinates that upData sends, and SELECT_PLACE sets the province, city and district.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem poiItem = (PoiItem) event.getMessage();
            cueentAddress = poiItem.getTitle();
            text1.setText(poiItem.getTitle());
            text1.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();
        }
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            AMapLocation poiItem = (AMapLocation) event.getMessage();
            cueentAddress = poiItem.getPoiName();
            text1.setText(poiItem.getPoiName());
            text1.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = poiItem.getLatitude();
            longitude = poiItem.getLongitude();
        }
        if (event.getState() == EventBuss.SELECT_PLACE) {
            ServiceAddressInfo poiItem = (ServiceAddressInfo) event.getMessage();
            text3.setText(poiItem.getProvice() + poiItem.getCity() + poiItem.getLocation());
            district = poiItem.getLocation();
            city = poiItem.getCity();
            province = poiItem.getProvice();
            text3.setTextColor(getResources().getColor(R.color.text_black));
        }
    }



    /**
     * Runs on the worker thread started by MSG_LOAD_DATA. It reads province.json from assets and
     * appends one city list and one district list per province, so the indexes line up across the
     * three option lists. For example, a province with two cities, one of them without areas,
     * gives a city list of size 2 and the district lists [""] and that city's areas.
     */
    private void initJsonData() {//解析数据
        /**
         * 关键逻辑在于循环体
         *
         * */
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
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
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
        // Posted after the loops even when parseData has already posted MSG_LOAD_FAILED. In that
        // case the handler gets both messages, and isLoaded becomes true for the partial or empty
        // lists.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the text as a JSON array and maps each element to JsonBean with Gson. Any exception
     * stops the loop, posts MSG_LOAD_FAILED and returns the beans parsed so far, so a broken array
     * gives a partial or empty list, never null.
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

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set to true on the main thread when MSG_LOAD_SUCCESS is handled.
     */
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
                    Toast.makeText(EditCleanPublishActivity.this, "地址数据解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in setViews, so no event reaches this screen once it is destroyed.
        // Pending handler messages are removed as well, so no load message is handled after this
        // point.
        EventBus.getDefault().unregister(this);
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }



    /**
     * Offers camera, gallery and cancel, and each item closes the dialog after starting its flow.
     * The caller must set currentPosition before calling, because that value decides where the
     * uploaded image ends up.
     */
    private void showAlertChooser() {
        new AlertChooser.Builder(this)
                .setTitle("选取图片")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser alertChooser) {
                        requestCameraStorage();
                        alertChooser.dismiss();
                    }
                })
                .addItem("从相册选择", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser alertChooser) {
                        requestExternalStorage();
                        alertChooser.dismiss();
                    }
                })
                .setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser alertChooser) {
                        alertChooser.dismiss();
                    }
                })
                .show();
    }

    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // This config is used only for the gallery path; openCamera in requestCameraStorage takes
        // none.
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
        // Both read and write storage must be granted. Otherwise the permissions are requested
        // with STORAGE_PERMISSION, and the matching annotation calls this method again after a
        // grant.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Asks for camera and storage together and checks both. After a grant this method runs
     * again through the annotation.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }


    /**
     * Shared by the camera and gallery picks, and only the first photo of the result is used. Each
     * pick shows the wait dialog, compresses the file, uploads it and parses the reply. The dialog
     * is dismissed on each ending: compression failure, upload failure or upload success.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    Tools.showDialog(EditCleanPublishActivity.this);
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String filePath) {
                            NetUtils.getInstance().imageUpload(new File(filePath), new UploadListener() {
                                @Override
                                public void onUISuccess(final String response) {
                                    // The dialog is closed first. The parsing is posted with
                                    // runOnUiThread so that the views and the adapter are only
                                    // touched on the main thread.
                                    Tools.dismissWaitDialog();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject object = new JSONObject(response);
                                                String data = object.getString("data");
                                                String status = object.getString("status");
                                                String msg = object.getString("msg");
                                                // Status "0" is the failure case: its msg is shown
                                                // and nothing is stored. Any other status parses
                                                // data as an ImageFile.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile file = JSON.parseObject(data, ImageFile.class);
                                                    // Target 1 stores the path as the cover and shows
                                                    // the document URL. Target 2 appends the path to
                                                    // both storeImageList and the grid so their
                                                    // positions stay aligned. Any other value, such as
                                                    // the initial -1, discards the upload.
                                                    if (currentPosition == 1) {
                                                        imageThu = file.getPathUrl();
                                                        image.setImageURI(file.getDocumentUrl());
                                                    } else if (currentPosition == 2) {
                                                        storeImageList.add(file.getPathUrl());
                                                        adapter.appendOne(file.getPathUrl());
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
                                public void onUIFailure(Exception error) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                    AppLog.e("==========onUIFailure=======" + error.getMessage());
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
            // Shows GalleryFinal's own error text. The wait dialog has not been opened at this
            // stage, so there is nothing to dismiss.
            Toast.makeText(EditCleanPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
