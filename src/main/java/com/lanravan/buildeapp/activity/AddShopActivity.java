/*
 * Screen for adding or editing one goods item of a store: a name, a price and one picture.
 * initData reads an optional "good" and "storeId" from the intent; when good is present the form
 * is prefilled and imgUrl takes its thumbnail, so saving sends that goods id. Tapping the picture
 * opens a chooser that leads to the camera or the gallery, each guarded by EasyPermissions; the
 * returned photo is compressed and uploaded, and the server path is kept in imgUrl. Save checks
 * name, price and imgUrl in that order before sending; the delete text removes the goods. Both
 * requests finish the screen on success and, on result "2", clear the saved user and open
 * LoginActivity.
 */
package com.lanravan.buildeapp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.Utils.Tools;
import com.lanravan.buildeapp.Utils.alertchooser.AlertChooser;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.ImageFile;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.io.File;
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

public class AddShopActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    private static final int STORAGE_PERMISSION = 10001;

    public static final int CAMERA_PERMISSION = 10002;
    @InjectView(R.id.back_img)
    ImageView backImg;//返回键
    @InjectView(R.id.back_tv)
    TextView backTv;//返回键文字
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;//返回键区域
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
    @InjectView(R.id.addressName)
    EditText addressName;
    @InjectView(R.id.price)
    EditText price;
    @InjectView(R.id.shopImage)
    SimpleDraweeView shopImage;
    /**
     * Taken from the intent and may be null; it is then sent to the server as "".
     */
    private String storeId;
    /**
     * Null when adding a new goods item; when set, its goods id turns save into an edit and gives
     * delete its target.
     */
    private StoreMainList.StoreBean.GoodsBean good;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, and the content fits below the system windows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_add_shop;
    }

    @Override
    public void setViews() {
        // Asks for the camera and both storage permissions as soon as the views are set up, using
        // the same request code as the camera path.
        EasyPermissions.requestPermissions(this, "访问拍照权限", CAMERA_PERMISSION, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // Registered here and unregistered in onDestroy; onDataSynEvent is the subscriber method
        // on this class.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTitleTv("添加商品");
        setNextTv("保存");
        getNextTv().setTextColor(getResources().getColor(R.color.save_color));
        // Checks run in order and stop at the first failure: an empty trimmed name, then an empty
        // trimmed price, then a missing picture, each with its own toast.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shopName = addressName.getText().toString().trim();
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtil.showToast(getApplication(), "请输入商品名称");
                } else {
                    String pric = price.getText().toString().trim();
                    if (TextUtils.isEmpty(pric)) {
                        ToastUtil.showToast(getApplication(), "请输入商品价格");
                    }else if (TextUtils.isEmpty(imgUrl) || imgUrl == null){
                        ToastUtil.showToast(getApplication(), "请上传商品图片");
                    }else {
                        // An empty shopId is sent when adding; in edit mode it carries the
                        // existing goods id.
                        String shopId = "";
                        if (good != null) {
                            shopId = good.getGoodsId();
                        }
                        // Sends store id, goods id, name, price and the uploaded image path; the
                        // store id falls back to "" when the intent had none.
                        NetUtils.getInstance().actStoregoods(storeId == null ? "" : storeId, shopId, shopName, pric, imgUrl, new NetCallBack() {
                            @Override
                            public void onSuccess(String result, String msg, ResultModel model) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                                finish();
                            }

                            @Override
                            public void onFail(String result, String info, String msg) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                                // A result of "2" clears the stored user and opens LoginActivity;
                                // any other failure only shows the message.
                                if (TextUtils.equals("2", result)) {
                                    ToastUtil.showToast(getApplicationContext(), msg);
                                    MyApplication.getInstance().saveUser(null);
                                    startActivity(new Intent(AddShopActivity.this, LoginActivity.class));
                                }
                            }
                        }, String.class);
                    }
                }
            }
        });

    }

    /**
     * The body is empty, so received events have no effect on this screen.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {

    }

    @Override
    public void initData() {
        // Both extras are optional. When "good" is present its name, price and thumbnail fill the
        // form, and imgUrl takes the thumbnail so save passes its picture check without a new
        // upload.
        good = (StoreMainList.StoreBean.GoodsBean) getIntent().getSerializableExtra("good");
        storeId = getIntent().getStringExtra("storeId");
        if (good != null) {
            addressName.setText(good.getGoodsName());
            price.setText(good.getGoodsPrice());
            shopImage.setImageURI(good.getGoodsThumb());
            imgUrl = good.getGoodsThumb();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and the click bindings through
        // AddShopActivity$$ViewInjector.
        ButterKnife.inject(this);
    }
    @OnClick({R.id.shopImage, R.id.delect_text})
    public void onViewClicked(View view) {
        // The shop image opens the picture chooser; the delete text sends the delete request.
        switch (view.getId()) {
            case R.id.shopImage:
                showAlertChooser();
                break;
            case R.id.delect_text:
                delectShop();
                break;
        }
    }

    /**
     * Uses the same id rules as save: the store id falls back to "", and the goods id is "" when
     * no goods was passed in.
     */
    private void delectShop() {
        String shopId = "";
        if (good != null) {
            shopId = good.getGoodsId();
        }
        NetUtils.getInstance().storeGoodsdrop(storeId == null ? "" : storeId, shopId,  new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                ToastUtil.showToast(getApplicationContext(), msg);
                finish();
            }

            @Override
            public void onFail(String result, String info, String msg) {
                ToastUtil.showToast(getApplicationContext(), msg);
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(AddShopActivity.this, LoginActivity.class));
                }
            }
        }, String.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    private void showAlertChooser() {

        // Three entries: camera, gallery and cancel. Each one dismisses the dialog after starting
        // its action.
        new AlertChooser.Builder(this)
                .setTitle("选取商品图片")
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

    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {

        // A new gallery configuration is built on every call and applies only to the gallery path.
        FunctionConfig fc = new FunctionConfig.Builder()
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnableCrop(false)
                .setCropSquare(true)
                .setForceCrop(true)
                .setForceCropEdit(true)
                .setEnableCamera(true)
                .setEnablePreview(true).build();
        // With both storage permissions the single-pick gallery opens; otherwise they are
        // requested under STORAGE_PERMISSION, the code the annotation on this method listens for.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, fc, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        // CAMERA and both storage permissions are checked here, the same set the request below
        // asks for.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            // Camera results go to the same callback as gallery results.
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Request codes handed to GalleryFinal; the callback never reads them, so camera and gallery
     * photos take the same path.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Holds the server path returned by the upload, not the local file path; it starts empty so
     * save rejects a missing picture.
     */
    private String imgUrl = "";
    /**
     * Receives the picked photo from camera or gallery, compresses it, uploads it, then sets the
     * preview and imgUrl only after the server accepts it.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Only the first PhotoInfo is used, which matches the single-pick gallery and the
                // single camera shot.
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    // The wait dialog opened here is closed in each later outcome: compression
                    // failure, upload failure and upload success.
                    Tools.showDialog(AddShopActivity.this);
                    // The compress callback supplies the compressed file's path, and that file is
                    // what gets uploaded.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String file) {
                            NetUtils.getInstance().imageUpload(new File(file), new UploadListener() {
                                @Override
                                public void onUIProgress(Progress progress) {

                                }

                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    // Parsing and view updates are posted to the main thread,
                                    // whichever thread delivered the response.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                // The response must carry "data", "status" and
                                                // "msg"; getString throws JSONException if any is
                                                // missing, which ends in the upload-failed toast.
                                                JSONObject obj = new JSONObject(response);
                                                String data = obj.getString("data");
                                                String status = obj.getString("status");
                                                String msg = obj.getString("msg");
                                                // A status of "0" shows the server message and
                                                // leaves imgUrl and the preview unchanged; any other
                                                // status is read as success.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {
                                                    ImageFile pathUrl = JSON.parseObject(data, ImageFile.class);
                                                    AddShopActivity.this.shopImage.setImageURI("file://" + photoInfo.getPhotoPath());
                                                    imgUrl = pathUrl.getPathUrl();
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
            // GalleryFinal's error text is shown as it is.
            Toast.makeText(AddShopActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

}
