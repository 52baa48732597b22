/*
 * Lets a user edit and republish a saved listing with a title, price, location, phone,
 * description, one display image and a grid of extra images. initData reads dataId and adsId from
 * the intent, and getData fetches the listing with editDatainfo to fill the form. A location
 * picked in LoactionActivity comes back as an EventBus SELECT_ADDRESS event. Images go through
 * showAlertChooser, a permission check, GalleryFinal, compression and upload, and currentPosition
 * decides whether the result becomes the display image or joins the grid. The publish button runs
 * upData, which validates the form, sends it with actdatainfo and finishes on success.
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
import com.lanravan.buildeapp.bean.PublishFindWorkInfo;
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

/**
 * The permission callbacks below are empty, so what happens after a grant rests on the
 * AfterPermissionGranted annotations on the two request methods.
 */
public class EditTwoHandPublishActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Permission request codes; each must equal the AfterPermissionGranted value on its request
     * method for that method to be matched to the grant.
     */
    public static final int CAMERA_PERMISSION = 10002;
    private static final int STORAGE_PERMISSION = 10001;
    /**
     * Request codes handed to GalleryFinal; the shared result callback receives them but does not
     * branch on them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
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
     * Grid adapter that shows the extra image paths in the same order as storeImageList.
     */
    private MyAddShop1Adapter adapter;
    /**
     * Rebuilt on every upData call, so a failed attempt leaves nothing behind for the next press.
     */
    private BaseImageAndContentBean bean;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String cueentAddress = "";
    /**
     * Holds the latitude, with longitude beside it; both start at 0 and are sent as strings, so a
     * listing whose location was never set sends "0.0".
     */
    private double latLonPoint = 0;
    private double longitude = 0;
    /**
     * Required by upData; without it publishing is abandoned and the activity closes.
     */
    private String adsId;
    /**
     * -1 until a chooser is opened, 1 for the display image, 2 for the grid; an upload that
     * finishes with any other value is discarded.
     */
    private int currentPosition = -1;
    /**
     * Cleared and refilled with the single bean on each upData call.
     */
    private List<BaseImageAndContentBean> images = new ArrayList<>();
    /**
     * Server paths of the grid images, kept index for index with the adapter so a delete removes
     * the matching path.
     */
    private List<String> storeImageList = new ArrayList<>();
    /**
     * Server path of the display image; while it is empty upData refuses to publish.
     */
    private String imageThu = "";
    private List<ExtendBean> workSorts = new ArrayList<>();
    /**
     * Identifies the listing both when it is loaded in getData and when it is sent back in upData.
     */
    private String dataId;
    /**
     * Shared by the camera and the gallery, so every picked photo follows the same compress,
     * upload and place path.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Only the first photo is used; both entry points pick a single photo.
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);

                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    // The wait dialog is dismissed on each way out: compression failure, upload
                    // failure and upload success.
                    com.lanravan.buildeapp.Utils.Tools.showDialog(EditTwoHandPublishActivity.this);
                    // Compresses the picked file with 500 and 500 as size arguments and hands back
                    // the path of the compressed file, which is what gets uploaded.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String s) {
                            NetUtils.getInstance().imageUpload(new File(s), new UploadListener() {
                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // JSON parsing and the view updates are posted to the UI
                                    // thread because they touch the image view and the adapter.
                                    EditTwoHandPublishActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                // The response must be JSON with string keys data,
                                                // status and msg; if any is missing getString throws
                                                // and the catch below shows the generic failure
                                                // toast.
                                                JSONObject jsonObject = new JSONObject(response);
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                // Only status "0" counts as failure; any other value
                                                // is taken as success and data is parsed as an
                                                // ImageFile.
                                                if (TextUtils.equals(status, "0")) {//图片上传失败
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    // For the display image the path URL is stored for
                                                    // publishing while the document URL is shown; for
                                                    // the grid the path goes into both storeImageList
                                                    // and the adapter so their indexes stay aligned.
                                                    if (currentPosition == 1) {
                                                        imageThu = imageFile.getPathUrl();
                                                        image.setImageURI(imageFile.getDocumentUrl());
                                                    } else if (currentPosition == 2) {
                                                        storeImageList.add(imageFile.getPathUrl());
                                                        adapter.appendOne(imageFile.getPathUrl());
                                                    }
                                                }

                                            } catch (JSONException e) {
                                                // Reached when the response is not JSON or lacks one
                                                // of the three keys.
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
                            // Compression failed, so nothing was uploaded and currentPosition
                            // still points at the same slot for the next try.
                            Tools.dismissWaitDialog();
                            ToastUtil.showToast(getApplicationContext(), "图片压缩失败!");
                        }
                    });
                }
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // GalleryFinal's own error text is shown unchanged.
            Toast.makeText(EditTwoHandPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int getRootViewId() {
        return R.layout.activity_two_publish;
    }

    @Override
    public void setViews() {
        // Registered here and unregistered in onDestroy; without this onDataSynEvent never
        // receives the picked location.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        // Turns the header's next text into the publish button; tapping it runs upData.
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
     * Checks title, price, location, phone, description and display image in that order and stops
     * at the first failure with one toast, so the user sees one problem at a time. Only then are
     * the images wrapped and adsId checked, after which the form goes to actdatainfo behind the
     * wait dialog.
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
        String addresss = text3.getText().toString();
        // Only the exact placeholder text blocks; it stays there until getData or onDataSynEvent
        // replaces it.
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
        // All grid paths travel as one bean with empty content; clearing images first keeps
        // repeated presses from sending the same bean twice.
        bean.setContent("");
        bean.setImages(storeImageList);
        images.clear();
        images.add(bean);
        // Checked after the form so form errors are reported first; a missing adsId means the form
        // cannot be sent, so the screen closes instead.
        if (adsId == null || TextUtils.isEmpty(adsId)) {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
            return;
        }

        Tools.showDialog(EditTwoHandPublishActivity.this);
        // Sends region id of the current city, dataId, title, address, price, phone, description,
        // imageThu, the wrapped images, latitude and longitude as text, and adsId; the remaining
        // slots are sent empty. For example a latitude of 31.2 is sent as "31.2".
        NetUtils.getInstance().actdatainfo("", MyApplication.getInstance().getCurrentCityInfo().getRegionId(), dataId, title, "", "", addresss, price, telephone, descs, imageThu, images, "", latLonPoint + "", longitude + "", "", "", "", "", "", "", "", adsId, new NetCallBack() {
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
                // Code "2" clears the saved user and opens LoginActivity; this activity is not
                // finished, so the form is still there on return.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(EditTwoHandPublishActivity.this, LoginActivity.class));
                }
            }
        }, String.class);
    }

    private void initRecy() {
        // Three-column grid; canScrollVertically returns false so the grid never scrolls on its
        // own.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // Starts with no data; items arrive through appendOne after uploads and appendAll after
        // getData.
        adapter = new MyAddShop1Adapter(this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Any grid item opens the chooser in grid mode; the clicked position is not used,
                // so a pick always appends.
                currentPosition = 2;
                showAlertChooser();
            }
        });
        adapter.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // Removes the path at the reported index, so storeImageList must keep the grid's
                // order for the right path to go.
                storeImageList.remove(position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        // dataId and adsId come only from the intent; a missing or empty title extra falls back to
        // the default heading.
        dataId = getIntent().getStringExtra("dataId");
        adsId = getIntent().getStringExtra("adsId");
        String title = getIntent().getStringExtra("title");
        if (title == null || TextUtils.isEmpty(title)) {
            setTitleTv("发布信息");
        } else {
            setTitleTv(title);
        }

        initList();
    }


    private void initList() {
        // Fills workSorts with two fixed entries, then starts the load of the saved listing.
        ExtendBean bean = new ExtendBean();
        bean.setTitle("男");
        bean.setExtendId("110");
        ExtendBean bean1 = new ExtendBean();
        bean1.setTitle("女");
        bean1.setExtendId("111");
        workSorts.add(bean);
        workSorts.add(bean1);
        getData();
    }

    private void getData() {
        // On success each field is filled from the loaded listing; the address, and with it the
        // coordinates, is applied only when present and not the placeholder, and coordinates only
        // when both are present.
        NetUtils.getInstance().editDatainfo(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishFindWorkInfo info = (PublishFindWorkInfo) model.getModel();
                if (info != null) {
                    phone.setText(info.getTitle());
                    text1.setText(info.getPrice());
                    if (!TextUtils.isEmpty(info.getAddress()) && !TextUtils.equals(info.getAddress(), "请选择")) {
                        text3.setTextColor(getResources().getColor(R.color.text_black));
                        text3.setText(info.getAddress());
                        if (!TextUtils.isEmpty(info.getLatitude()) && !TextUtils.isEmpty(info.getLongitude())) {
                            latLonPoint = Double.parseDouble(info.getLatitude());
                            longitude = Double.parseDouble(info.getLongitude());
                        }
                    }
                    tellphone.setText(info.getTelephone());
                    content.setText(info.getDescs());
                    // The view shows the thumb under a fixed server base, while imageThu keeps the
                    // bare value, so publishing without a new display image sends the same path
                    // back.
                    image.setImageURI("http://www.app-server.example/" + info.getThumb());
                    imageThu = info.getThumb();
                    // Only the first images entry is read, and only when it has at least one path.
                    if (info.getImages() != null && !info.getImages().isEmpty() && info.getImages().get(0).getImages() != null && info.getImages().get(0).getImages().size() > 0) {
                        // storeImageList now refers to the loaded list, so later appends and
                        // deletions apply to it.
                        storeImageList = info.getImages().get(0).getImages();
                        adapter.appendAll(info.getImages().get(0).getImages());
                    }

                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Same session handling as upData: code "2" clears the saved user and opens login.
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
        // Binds the annotated fields through EditTwoHandPublishActivity$$ViewInjector; they stay
        // null until this call.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy to match the register call in setViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.re3, R.id.image})
    public void onViewClicked(View view) {
        // re3 and image are the only ids bound to this handler.
        switch (view.getId()) {
            case R.id.re3:
                // The picked location does not come back as an activity result but through
                // onDataSynEvent.
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.image:
                // Marks the coming upload as the display image before the chooser opens.
                currentPosition = 1;
                showAlertChooser();
                break;
        }
    }

    /**
     * Delivered on the main thread so text3 can be updated directly; only SELECT_ADDRESS is
     * handled, and its message must be a PoiItem.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {

        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem district = (PoiItem) event.getMessage();
            cueentAddress = district.getTitle();
            // Sets the address text and the coordinates together, so a later publish sends the
            // picked place's latitude and longitude.
            text3.setText(district.getTitle());
            text3.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = district.getLatLonPoint().getLatitude();
            longitude = district.getLatLonPoint().getLongitude();
        }
    }

    private void showAlertChooser() {
        // Taking a photo or picking from the album both end in mOnHanlderResultCallback; cancel
        // only dismisses, leaving currentPosition as it was.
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
     * 请求存储权限
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // The config is used only when the storage permissions are already held.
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
        // With both storage permissions the single-photo gallery opens; otherwise they are
        // requested under STORAGE_PERMISSION and this method is named to run again on a grant.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    /**
     * 请求相机权限
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        // The camera opens only when the camera and both storage permissions are held.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            // Storage permissions are requested together with camera, and all three are checked
            // before the camera opens.
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    /**
     * Both callbacks are empty, so a denial shows no message and the chooser simply closes.
     */
    @Override
    public void onPermissionsGranted(List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }
}
