/*
 * Collects a listing from a form (title, price, place, phone and description), a required cover
 * image and optional extra images, then sends it to the server together with the adsId passed in
 * the starting intent. Photos come from GalleryFinal's camera or gallery, are compressed, and are
 * uploaded one at a time. currentPosition, set just before the chooser opens, decides whether the
 * returned path becomes the cover (imageThu) or joins storeImageList. The place is chosen in
 * LoactionActivity, and its name and coordinates reach onDataSynEvent over EventBus, which depends
 * on the register in setViews and the unregister in onDestroy.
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
import com.facebook.drawee.view.SimpleDraweeView;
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
import com.lanravan.buildeapp.bean.BaseImageAndContentBean;
import com.lanravan.buildeapp.bean.ExtendBean;
import com.lanravan.buildeapp.bean.ImageFile;
import com.lanravan.buildeapp.bean.JsonBean;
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
import org.json.JSONException;
import org.json.JSONObject;

public class TwoHandPublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int STORAGE_PERMISSION = 10001;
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
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.text1)
    EditText text1;
    @InjectView(R.id.re1)
    LinearLayout re1;
    @InjectView(R.id.text3)
    TextView text3;
    @InjectView(R.id.re3)
    RelativeLayout re3;
    @InjectView(R.id.tellphone)
    EditText tellphone;
    @InjectView(R.id.content)
    EditText content;
    @InjectView(R.id.image)
    SimpleDraweeView image;
    @InjectView(R.id.add_re)
    TextView addRe;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * These codes are handed to GalleryFinal, but the result callback ignores the code it gets
     * back. Results are routed by currentPosition instead.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private MyAddShop1Adapter adapter;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Holds the name of the last place chosen, written by onDataSynEvent.
     */
    private String cueentAddress = "";
    /**
     * Despite its name, this holds the latitude of the chosen place, and longitude holds its
     * longitude. Both stay 0.0 until an address event arrives, and upData sends them as strings
     * such as "0.0".
     */
    private double latLonPoint = 0.0;
    private double longitude = 0.0;
    /**
     * Sets where the next upload result goes: 1 means the cover image, 2 means the extra-image
     * grid. The initial -1 matches neither branch, so a result that arrives with it is dropped.
     */
    private int currentPosition = -1;
    /**
     * upData rebuilds this list as a single BaseImageAndContentBean that carries storeImageList.
     */
    private List<BaseImageAndContentBean> images = new ArrayList<>();
    private String adsId;
    /**
     * Holds the server paths of the extra images, in upload order. Index i must stay aligned with
     * item i in the adapter, because deletes remove by the adapter's position.
     */
    private List<String> storeImageList = new ArrayList<>();
    /**
     * The server path of the cover image. upData refuses to submit while it is empty.
     */
    private String imageThu = "";
    private List<ExtendBean> workSorts = new ArrayList<>();
    private BaseImageAndContentBean bean;

    @Override
    public int getRootViewId() {
        return R.layout.activity_two_publish;
    }

    @Override
    public void setViews() {
        // Must be balanced by the unregister in onDestroy; without the registration,
        // onDataSynEvent never receives the chosen place.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setNextTvColor("发布", getResources().getColor(R.color.app_color));
        initRecy();
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upData();
            }
        });
    }

    /**
     * Reads the fields in a fixed order and stops at the first failure with a toast: empty title,
     * empty price, address still showing the placeholder text, empty phone, empty description,
     * then no cover image. Only when every check passes does it build the request. A new bean is
     * created on every call, so a rejected attempt leaves nothing half-filled behind.
     */
    private void upData() {
        bean = new BaseImageAndContentBean();
        String title = phone.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(getApplicationContext(), "请输入标题");
            return;
        }
        String price = text1.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showToast(getApplicationContext(), "请输入价格");
            return;
        }
        // The address row is checked against its placeholder text rather than for emptiness,
        // because onDataSynEvent is the only code shown that replaces that text.
        String addresss = text3.getText().toString();
        if (TextUtils.equals(addresss, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择所在位置");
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
        bean.setContent("");
        bean.setImages(storeImageList);
        // Clearing first means the list holds exactly one entry even after repeated submits.
        images.clear();
        images.add(bean);
        // Without an adsId from the starting intent there is nothing to publish against, so the
        // screen shows a toast and closes instead of sending.
        if (adsId != null && !TextUtils.isEmpty(adsId)) {
            Tools.showDialog(this);
            // The region id comes from the app's current city. The coordinates are turned into
            // strings by concatenation, and the many empty strings fill parameters this screen
            // does not use.
            NetUtils.getInstance().actdatainfo("", MyApplication.getInstance().getCurrentCityInfo().getRegionId(), "0", title
                    , "", "", addresss, price, telephone
                    , descs, imageThu, images, "", latLonPoint + "", longitude + ""
                    , "", "", "", "", "", "", "", adsId, new NetCallBack() {
                        @Override
                        public void onSuccess(String code, String msg, ResultModel model) {
                            Tools.dismissWaitDialog();
                            ToastUtil.showToast(getApplication(),"发布成功");
                            finish();
                        }

                        @Override
                        public void onFail(String code, String info, String msg) {
                            Tools.dismissWaitDialog();
                            ToastUtil.showToast(getApplicationContext(), msg);
                            // Code "2" is treated as a lost session: the saved user is cleared and
                            // the login screen is opened on top of this one.
                            if (TextUtils.equals("2",code )) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(TwoHandPublishActivity.this, LoginActivity.class));
                            }
                        }
                    }, String.class);
        } else {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
        }
    }

    private void initRecy() {
        // Three columns that stack vertically. Vertical scrolling is turned off in the layout
        // manager, so the grid does not scroll by itself.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // The adapter starts with no data; items are added one at a time through appendOne as
        // uploads succeed.
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // A tap on a grid item sends the next upload into the extra-image list.
                currentPosition = 2;
                showAlertChooser();
            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Only the path list is changed here, using the adapter's position, so the two
                // stay in step only while items are added to both together, as the upload callback
                // does.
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
        // May be null when the intent has no "adsId" extra; upData checks for that at submit time.
        adsId = getIntent().getStringExtra("adsId");
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default title.
        if (null != title && !TextUtils.isEmpty(title)) {
            setTitleTv(title);
        } else {
            setTitleTv("发布信息");
        }
        initList();
    }

    /**
     * Fills workSorts with two fixed entries, each a title paired with an extend id ("110" and
     * "111").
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
        // Binds the @InjectView fields and @OnClick handlers after the base class has set up the
        // activity.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.re3, R.id.image})
    public void onViewClicked(View view) {
        // re3 opens the place picker; its result comes back as an event, not through an activity
        // result. The image view sends the next upload to the cover slot.
        switch (view.getId()) {
            case R.id.re3:
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.image:
                currentPosition = 1;
                showAlertChooser();
                break;
        }
    }

    /**
     * Runs on the main thread so it can touch text3 directly. Priority 100 places it ahead of
     * lower-priority subscribers for the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // The message is cast by state: SELECT_ADDRESS carries a PoiItem, while
        // SELECT_ADDRESSLOCATION carries an AMapLocation. Both branches set the same four values:
        // the place name, the row text, a dark text colour in place of the placeholder style, and
        // the latitude and longitude.
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem district = (PoiItem) event.getMessage();
            cueentAddress = district.getTitle();
            text3.setText(district.getTitle());
            text3.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = district.getLatLonPoint().getLatitude();
            longitude = district.getLatLonPoint().getLongitude();
        }
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            AMapLocation district = (AMapLocation) event.getMessage();
            cueentAddress = district.getPoiName();
            text3.setText(district.getPoiName());
            text3.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = district.getLatitude();
            longitude = district.getLongitude();
        }
    }

    /**
     * Offers camera, gallery or cancel. Each choice dismisses the dialog, and the two picks first
     * go through their permission check.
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
                    public void OnItemClick(final AlertChooser chooser) {
                        chooser.dismiss();
                    }
                }).show();
    }

    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Only the first photo is used, which matches the single-pick gallery and the
                // camera.
                final PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    Tools.showDialog(TwoHandPublishActivity.this);
                    // The photo is compressed with 500 and 500 passed as size bounds. The wait
                    // dialog shown just above must be dismissed on every exit: upload success,
                    // upload failure and compression failure.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {
                            NetUtils.getInstance().imageUpload(new File(path), new UploadListener() {
                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // The JSON is parsed and the views are updated inside
                                    // runOnUiThread, because the image view and the adapter are
                                    // touched here.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject jsonObject = new JSONObject(response);
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                // A status of "0" means the server rejected the
                                                // upload, and its msg is shown. Any other status is
                                                // treated as success, and data is parsed as an
                                                // ImageFile.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    // The cover keeps pathUrl for submission but
                                                    // displays documentUrl. An extra image appends the
                                                    // same pathUrl to both storeImageList and the
                                                    // adapter, which keeps their indexes aligned.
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
                                public void onUIFailure(Exception errorMsg) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                    AppLog.e("==========onUIFailure=======" + errorMsg.getMessage());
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
            Toast.makeText(TwoHandPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * When the storage permissions are already held, the single-pick gallery opens at once.
     * Otherwise EasyPermissions asks for them under STORAGE_PERMISSION, and the annotation marks
     * this method to run again once that request is granted.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // Editing, rotating and cropping are disabled, so the crop-related flags have no effect on
        // the picked photo.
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
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "",
                    STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Under CAMERA_PERMISSION, this opens the camera once camera and storage access are both held,
     * or asks for all three permissions and is run again by EasyPermissions after a grant.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        // The camera and storage permissions are checked here, the same set requested below.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "",
                    CAMERA_PERMISSION, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    /**
     * A denial is not reported; the chooser has already closed, and no picker opens.
     */
    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

}
