/*
 * Form screen that gathers a listing and submits it through NetUtils.actdatainfo: a title, a
 * service area, a phone number, a description, one display image and a grid of extra images.
 * Address and service-area choices made in other screens come back as EventBus events and fill
 * text1, text3 and the province, city and district fields. Image picks go through a chooser, a
 * permission check, GalleryFinal, compression and an upload. currentPosition, set before the
 * chooser opens, decides whether the returned URL becomes the display image or joins the grid
 * list. A Handler also coordinates an off-thread parse of a bundled province file into three
 * parallel picker lists.
 */
package com.lanravan.buildeapp.activity.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
 * Implements the permission callbacks so the picker permission requests report back here; both
 * callbacks are empty, and a grant is acted on through the annotated request methods instead.
 */
public class CleanPublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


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
     * Request codes handed to GalleryFinal for a camera shot and a gallery pick; the shared result
     * callback receives them but does not branch on them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Message codes for mHandler: LOAD_DATA starts the parse thread, LOAD_SUCCESS marks the picker
     * data as ready, and LOAD_FAILED shows a toast.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;
    private MyAddShop1Adapter adapter;
    /**
     * Parallel picker levels filled by initJsonData: index i in each list is the same province,
     * and options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Set by the address events: cueentAddress is the picked place name, and latLonPoint holds its
     * latitude despite its name, with longitude beside it.
     */
    private String cueentAddress = "";
    private double latLonPoint = 0;
    private double longitude = 0;
    /**
     * Set only by the SELECT_PLACE event and sent with the listing; they stay empty strings until
     * then.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Which image slot the next upload fills: 1 for the display image, 2 for the grid, and -1
     * before any choice. It is set just before showAlertChooser opens.
     */
    private int currentPosition = -1;
    /**
     * Rebuilt on every submit, so it holds either no entry or the one bean made from
     * storeImageList and the address text.
     */
    private List<BaseImageAndContentBean> images = new ArrayList<>();
    /**
     * Uploaded path URLs of the grid images, in the order they were added. Deletion removes by
     * adapter position, so this list and the adapter's items must stay in the same order.
     */
    private List<String> storeImageList = new ArrayList<>();
    /**
     * Stays empty until an upload with currentPosition 1 succeeds, and upData refuses to submit
     * while it is empty.
     */
    private String imageThu = "";//展示图片
    /**
     * Read from the launching intent in initData; when it is absent, the submit path closes the
     * screen instead of sending.
     */
    private String adsId;
    /**
     * Replaced with a fresh bean at the start of each upData call, before validation, so every
     * attempt starts from an empty bean.
     */
    private BaseImageAndContentBean bean;

    @Override
    public int getRootViewId() {
        return R.layout.activity_clean_publish;
    }

    @Override
    public void setViews() {
        // Must pair with the unregister in onDestroy; from here on, onDataSynEvent receives
        // address and service-area picks.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setNextTvColor("发布", getResources().getColor(R.color.app_color));
        initRecy();
        // The header's next button is the publish action and runs the whole validate-and-send
        // path.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upData();
            }
        });

    }

    /**
     * Checks run in a fixed order: title, service area, phone, description, display image, then
     * adsId. Each failure shows a toast and returns, so the user sees only the first problem. Only
     * when all checks pass is the wait dialog shown and the request sent.
     */
    private void upData() {
        bean = new BaseImageAndContentBean();
        String title = phone.getText().toString();
        // The title comes from the field named phone and needs at least six characters: "abcde" is
        // rejected, "abcdef" passes.
        if (TextUtils.isEmpty(title) || title.length() < 6) {
            ToastUtil.showToast(getApplicationContext(), "请输入至少6字的标题");
            return;
        }
        String serviceLocation = text3.getText().toString();
        // The service area counts as unchosen while text3 still shows exactly its placeholder
        // text; the SELECT_PLACE event replaces that text, after which this check passes.
        if (TextUtils.equals(serviceLocation, "请选择")) {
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
        // Grid images and the address text go out as one bean, and only when at least one grid
        // image exists. Otherwise images is sent empty.
        images.clear();
        if (storeImageList.size() > 0) {
            String trim = address.getText().toString().trim();
            bean.setContent(trim);
            bean.setImages(storeImageList);
            images.add(bean);
        }
        // A missing adsId is checked only after the images list is rebuilt, and it closes the
        // screen rather than letting the user retry.
        if (adsId == null || TextUtils.isEmpty(adsId)) {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
            return;
        }
        // The dialog opened here is dismissed in both onSuccess and onFail.
        Tools.showDialog(CleanPublishActivity.this);
        // Region id and coordinates are read from MyApplication at send time, not from latLonPoint
        // and longitude. Province, city and district come from the service-area event, and the
        // empty strings fill parameters this form does not set.
        NetUtils.getInstance().actdatainfo("", MyApplication.getInstance().getCurrentCityInfo().getRegionId(), "0", title, city, district, "", "", telephone, descs, imageThu, images, province, MyApplication.getInstance()
                .getCurrentLatitude() + "", MyApplication.getInstance().getCurrentLongitude() + "", "", "", "", "", "", "", "", adsId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                Tools.dismissWaitDialog();
                ToastUtil.showToast(CleanPublishActivity.this.getApplication(), "发布成功");
                finish();
            }

            @Override
            public void onFail(String code, String info, String msg) {
                Tools.dismissWaitDialog();

                ToastUtil.showToast(CleanPublishActivity.this
                        .getApplicationContext(), msg);
                // Code "2" also clears the saved user with saveUser(null) and opens LoginActivity;
                // this screen is not finished, so it stays beneath the login screen.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(
                            CleanPublishActivity.this
                                    .getApplicationContext(),
                            msg);
                    MyApplication.getInstance()
                            .saveUser(null);
                    startActivity(new Intent(CleanPublishActivity.this,
                            LoginActivity.class));
                }

            }
        }, String.class);
    }

    private void initRecy() {
        // Three vertical columns; canScrollVertically returns false, so the grid never scrolls by
        // itself and leaves scrolling to whatever contains it.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        //设置布局管理器
        mRecyclerview.setLayoutManager(layoutManager);
        // Starts with no data; successful grid uploads add items later through appendOne.
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // A tap on any grid cell, whatever its position, means the next upload is appended
                // to the grid rather than replacing the display image.
                currentPosition = 2;
                showAlertChooser();
            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Keeps the submitted paths in step with a deleted cell; a position past the end
                // of storeImageList would throw IndexOutOfBoundsException.
                storeImageList.remove(position);
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, and fitsSystemWindows keeps the layout clear of it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        // adsId must arrive in the intent or publishing fails later; the title extra only changes
        // the header, and a default title is used when it is null or empty.
        adsId = getIntent().getStringExtra("adsId");
        String title = getIntent().getStringExtra("title");
        if (title != null && !TextUtils.isEmpty(title)) {
            setTitleTv(title);
        } else {
            setTitleTv("发布信息");
        }
        initList();
    }

    private List<ExtendBean> workSorts = new ArrayList<>();

    /**
     * Appends two fixed entries to workSorts on each call, so a second call would list them twice.
     */
    private void initList() {
        ExtendBean bean = new ExtendBean();
        bean.setTitle("男");
        bean.setExtendId("110");
        ExtendBean bean1 = new ExtendBean();
        bean1.setTitle("女");
        bean1.setExtendId("111");
        workSorts.add(bean);
        workSorts.add(bean1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups need the layout to be in place, so injection stays after
        // super.onCreate.
        ButterKnife.inject(this);

    }

    /**
     * Dispatches by view id for the three clickable views bound in the injector; any other id
     * falls through and does nothing.
     */
    @OnClick({R.id.re1, R.id.re3, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re1:
                // Started without a result request; this class receives the chosen address only
                // through onDataSynEvent.
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.re3:
                startActivity(new Intent(this, ServiceLocationActivity.class));
                break;
            case R.id.image:
                // Marks the display image as the target before the chooser opens, so the later
                // upload result replaces imageThu.
                currentPosition = 1;
                showAlertChooser();
                break;
        }
    }


    private boolean isLoaded = false;

    /**
     * Delivered on the main thread, which the view updates need. The message is cast according to
     * the state, so each state's sender must pass the matching type: PoiItem, AMapLocation or
     * ServiceAddressInfo.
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
            AMapLocation aMapLocation = (AMapLocation) event.getMessage();
            cueentAddress = aMapLocation.getPoiName();
            text1.setText(aMapLocation.getPoiName());
            text1.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
        }
        if (event.getState() == EventBuss.SELECT_PLACE) {
            ServiceAddressInfo addressInfo = (ServiceAddressInfo) event.getMessage();
            // The parts are joined with no separator, so province "P", city "C" and location "L"
            // show as "PCL"; this also replaces the placeholder that upData checks for.
            text3.setText(addressInfo.getProvice() + addressInfo.getCity() + addressInfo.getLocation());
            district = addressInfo.getLocation();
            city = addressInfo.getCity();
            province = addressInfo.getProvice();
            text3.setTextColor(getResources().getColor(R.color.text_black));

        }
    }


    /**
     * Runs on the parse thread and fills the three lists province by province and city by city.
     * For a province with cities A and B, where B has no areas, options2Items gains [A, B] and
     * options3Items gains [[A's areas], [""]].
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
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
        // Posts success even when parseData returned a partial or empty list after an error, since
        // parseData signals that case separately.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the array item by item, so after an error midway the list keeps the entries read so
     * far; the failure is posted to the handler instead of being thrown.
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

    /**
     * Shared result callback for camera and gallery picks: only the first photo is used, and it is
     * compressed, uploaded as a file, and its returned URL is routed by currentPosition.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    final String imgUrl = photoInfo.getPhotoPath();
                    AppLog.e("=============imgUrl==========" + imgUrl);
                    // The wait dialog opened here is dismissed on compression failure, on upload
                    // failure or on upload success.
                    Tools.showDialog(CleanPublishActivity.this);
                    BitmapUtis.compress(imgUrl, 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {
                            File file = new File(path);
                            NetUtils.getInstance().imageUpload(file, new UploadListener() {
                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // The view and adapter updates below are posted to the main
                                    // thread.
                                    CleanPublishActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject jsonObject = new JSONObject(response);

                                                // getString throws JSONException when data, status
                                                // or msg is missing. The catch reports it as an
                                                // upload failure.
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");

                                                // Status "0" is a server-side rejection and shows
                                                // the server's message; any other status is treated
                                                // as success, and data is parsed into an ImageFile.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(CleanPublishActivity.this
                                                            .getApplicationContext(), msg);
                                                } else {
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    if (currentPosition == 1) {
                                                        // pathUrl is the value that gets submitted, while
                                                        // documentUrl is what the image view shows.
                                                        imageThu = imageFile.getPathUrl();
                                                        image.setImageURI(imageFile.getDocumentUrl());
                                                    } else if (currentPosition == 2) {
                                                        // The same URL is added to both the path list and
                                                        // the adapter, in the same order, which keeps
                                                        // deletion by position aligned.
                                                        storeImageList.add(imageFile.getPathUrl());
                                                        adapter.appendOne(imageFile.getPathUrl());
                                                    }
                                                }


                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                ToastUtil.showToast(CleanPublishActivity.this
                                                        .getApplicationContext(), "上传失败!");
                                            }

                                        }
                                    });

                                }

                                @Override
                                public void onUIFailure(Exception error) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.showToast(CleanPublishActivity.this
                                            .getApplicationContext(), "上传失败!");
                                    AppLog.e("==========onUIFailure=======" + (error
                                            .getMessage()));
                                }

                                @Override
                                public void onUIProgress(Progress progress) {

                                }
                            });
                        }

                        @Override
                        public void onfail() {
                            Tools.dismissWaitDialog();
                            ToastUtil.showToast(CleanPublishActivity.this.getApplicationContext(), "图片压缩失败!");
                        }
                    });


                }
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(CleanPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Created on the main thread, so its toasts and flag updates run there; onDestroy clears its
     * queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CleanPublishActivity.MSG_LOAD_DATA:
                    // The thread field is never reset, so the parse runs at most once per activity
                    // instance.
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
                case CleanPublishActivity.MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case CleanPublishActivity.MSG_LOAD_FAILED:
                    Toast.makeText(CleanPublishActivity.this, "地址数据解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }


    };

    /**
     * Unregistering stops further events from touching the views of a destroyed screen, and
     * removing all handler messages keeps a late load result from showing a toast.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * The camera and album items start their permission-checked pickers and then dismiss the
     * chooser; the caller has already set the target slot through currentPosition.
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
     * Each request code links a permission request to the annotated method with the same code,
     * which the library calls again once that request is granted.
     */
    public static final int CAMERA_PERMISSION = 10002;
    private static final int STORAGE_PERMISSION = 10001;

    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // Single-image gallery pick with editing and rotation off; the camera option and preview
        // are enabled inside the gallery.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnableCrop(false)
                .setCropSquare(true)  //裁剪正方形
                .setForceCrop(true)//是否需要剪切
                .setForceCropEdit(true)
                .setEnableCamera(true)//开启相机功能
                .setEnablePreview(true)//开启预览功能
                .build();

        // Both storage permissions must already be held to open the gallery; otherwise they are
        // requested, and once granted this method runs again through its annotation.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Needs the camera permission and both storage permissions before GalleryFinal opens the
     * camera; the log lines show which branch ran.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        // Camera and storage are both checked here, matching the request.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    @Override
    public void onPermissionsGranted(List<String> perms) {

    }


    /**
     * A denial shows nothing, so the chosen chooser item simply has no effect.
     */
    @Override
    public void onPermissionsDenied(List<String> perms) {

    }
}
