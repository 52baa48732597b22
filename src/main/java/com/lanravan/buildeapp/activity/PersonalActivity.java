/*
 * Lets the user edit a profile: a nickname and a head image, with the mobile number shown
 * read-only. On start, initData fetches the profile and fills the head image and the nickname, and
 * it seeds imgUrl with the current head URL. Tapping the image row opens a chooser for camera or
 * gallery. Each choice runs only after its permissions are granted, and both deliver the picked
 * photo to one shared callback. That callback compresses the photo and uploads it, then stores the
 * returned server URL in imgUrl. The title-bar save button sends the trimmed nickname and whatever
 * imgUrl holds at that moment.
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
import com.lanravan.buildeapp.bean.MineUser;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.io.File;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;
import net.neiquan.okhttp.listener.Progress;
import net.neiquan.okhttp.listener.UploadListener;

import org.greenrobot.eventbus.EventBus;
import org.haitao.common.utils.AppLog;
import org.haitao.common.utils.BitmapUtis;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */

public class PersonalActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * These views are filled by ButterKnife.inject in onCreate and stay null until that call
     * returns.
     */
    @InjectView(R.id.head_image)
    SimpleDraweeView head_image;
    @InjectView(R.id.mNickName)
    EditText mNickName;
    @InjectView(R.id.mNameRv)
    RelativeLayout mNameRv;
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
    @InjectView(R.id.sex_text)
    TextView sexText;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.sex_re)
    RelativeLayout sexRe;
    /**
     * This request code and the one below are passed to GalleryFinal. Both results reach
     * mOnHanlderResultCallback, which does not branch on the code.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;
    private static final int INIT_PERMISSION = 10003;
    /**
     * Starts empty and is first set from the loaded profile's head URL, then replaced by each
     * successful upload's path URL. saveData sends it as it stands, so a save made before either
     * step sends an empty string.
     */
    private String imgUrl="";
    private boolean firstFlag = true;


    @Override
    public int getRootViewId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initImmersionBar() {
        // The parent's bar setup runs first, and the settings below are then applied over it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.2f)   //状态栏字体是深色，不写默认为亮色
                .keyboardEnable(false)             //解决软键盘与底部输入框冲突问题，默认为false，还有一个重载方法，可以指定软键盘mode
                .fitsSystemWindows(true)       //解决状态栏与布局重叠问题，使布局预留状态栏的位置，不写默认就是false
                .init();
    }

    @Override
    public void setViews() {
        // Uses its own request code, so a grant here does not run an @AfterPermissionGranted
        // method.
        EasyPermissions.requestPermissions(this, "权限提示", INIT_PERMISSION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Keeps the soft keyboard hidden when the screen opens, even though the nickname field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Turns the base title bar's right-hand text into the save button, which is wired to
        // saveData below.
        setNextTv("保存");
        getNextTv().setTextColor(getResources().getColor(R.color.text_black));
        setTitleTv("个人信息");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
        // Puts the cursor after any text already in the nickname field.
        mNickName.setSelection(mNickName.getText().toString().length());
        // The mobile number comes from the user cached in MyApplication, not from the profile
        // request in loadDatas.
        phone.setText(MyApplication.getInstance().user.getMobile());
    }

    private void saveData() {
        // Trimming makes a blank entry count as empty; for example, "   " becomes "" and is
        // rejected with a toast before any request is made.
        String name=mNickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtil.showToast(getApplicationContext(),"请填写用户名");
            return;
        }
        // String.class is the model type handed to NetUtils for the reply. On success, the
        // REFRESH_USER event lets subscribers reload user data before this screen closes.
        NetUtils.getInstance().saveMyData(name, imgUrl, new NetCallBack() {
            @Override
            public void onSuccess(String resultCode, String info, ResultModel result) {
                EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_USER));
                finish();
                ToastUtil.showToast(getApplicationContext(),"保存成功");
            }

            @Override
            public void onFail(String resultCode, String info, String msg) {
                Log.e("onFail", resultCode+"---"+info+"----"+msg);
                // For result code "2", the stored user is cleared to null and the login screen is
                // started. This activity is not finished here. Every other failure code only shows
                // the server's message.
                if (TextUtils.equals("2", resultCode)){//用户异常
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(PersonalActivity.this,LoginActivity.class));
                }else {
                    ToastUtil.showToast(getApplicationContext(),msg);
                }
            }
        },String.class);
    }

    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        User user= MyApplication.getInstance().user;
        // MineUser.class tells NetUtils which model to build, and this is what makes the cast in
        // onSuccess below hold.
        NetUtils.getInstance().userData(new NetCallBack() {
            @Override
            public void onSuccess(String resultCode, String info, ResultModel result) {
                MineUser mineDataInfo= (MineUser) result.getModel();
                // The head URL is applied even when it is empty. The name only replaces the
                // field's text when it is non-empty, so a blank name leaves the field as it was.
                head_image.setImageURI(mineDataInfo.getHeadUrl());
                if (!TextUtils.isEmpty(mineDataInfo.getName())){
                    mNickName.setText(mineDataInfo.getName());
                    mNickName.setSelection(mineDataInfo.getName().length());
                }
                // Seeding imgUrl means a save without a new photo resends the existing head URL
                // rather than an empty one.
                imgUrl=mineDataInfo.getHeadUrl();
            }

            @Override
            public void onFail(String resultCode, String info, String msg) {
                Log.e("onFail", resultCode+"---"+info+"----"+msg);
                if (TextUtils.equals("2", resultCode)){//用户异常
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(PersonalActivity.this,LoginActivity.class));
                }else {
                    ToastUtil.showToast(getApplicationContext(),msg);
                }
            }
        },MineUser.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @InjectView fields can be used only from this
        // point on.
        ButterKnife.inject(this);
    }


    @OnClick({R.id.mNameRv})
    public void onViewClicked(View view) {
        // Only the mNameRv id is handled; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.mNameRv:
                showAlertChooser();
                break;
        }
    }

    private void showAlertChooser() {
        // Each item closes the dialog right after starting its action. "拍照" leads to the camera
        // path and "从相册选择" leads to the gallery path. The negative item only closes the dialog.
        new AlertChooser.Builder(this)
                .setTitle("更换头像")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser which) {
                        requestCameraStorage();
                        which.dismiss();
                    }
                })
                .addItem("从相册选择", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser which) {
                        requestExternalStorage();
                        which.dismiss();
                    }
                })
                .setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser which) {
                        which.dismiss();
                    }
                }).show();

    }

    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
        // Gallery settings: a square crop that the user cannot skip, editing and rotation enabled,
        // a camera entry inside the gallery, and a preview.
        FunctionConfig functionConfig =new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCrop(true)
                .setCropSquare(true)
                .setForceCrop(true)
                .setForceCropEdit(true)
                .setEnableCamera(true)
                .setEnablePreview(true)
                .build();
        // When either storage permission is missing, the request goes out under
        // STORAGE_PERMISSION. After a grant, the annotation runs this method again, and this check
        // then passes and opens the gallery.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Already have permission, do the thing
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "开启权限", STORAGE_PERMISSION,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info","================111===================");
        // All three permissions are checked, the same set requested when any is missing.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Already have permission, do the thing
            Log.e("info","================222===================");
            // Camera results reach the same callback as gallery picks, so both go through the same
            // compress-and-upload path.
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info","================333===================");
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "权限提示", CAMERA_PERMISSION,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    /**
     * The picked photo goes through three steps: a local compress, then an upload, then a parse of
     * the reply into imgUrl and the visible head image.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null list is ignored. Only the first photo is used, which matches single selection
            // and the camera.
            if (resultList != null) {
                final PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl=========="+photoInfo.getPhotoPath());
                    // The wait dialog is shown before compressing. Compress failure, upload
                    // failure and any upload reply each dismiss it.
                    Tools.showDialog(PersonalActivity.this);
                    // The photo is compressed with 500 by 500 limits. onsucces receives the
                    // compressed file's path, and that file is the one uploaded.
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String photoPath) {
                            NetUtils.getInstance().imageUpload(new File(photoPath), new UploadListener() {
                                @Override
                                public void onUIProgress(Progress progress) {

                                }

                                @Override
                                public void onUISuccess(final String response) {
                                    // The dialog is dismissed before the reply is parsed, so a
                                    // parse error still leaves it closed.
                                    Tools.dismissWaitDialog();
                                    // Parsing and view changes are posted to the UI thread,
                                    // because they touch head_image and show toasts.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess======="+response);
                                                JSONObject jsonObject = new JSONObject(response);
                                                // getString throws JSONException when data, status
                                                // or msg is missing. The catch below then shows the
                                                // upload-failed toast, and imgUrl keeps its old
                                                // value.
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                // Status "0" means the server rejected the upload,
                                                // and its msg is shown. Any other status is read as
                                                // success, and data is parsed as an ImageFile.
                                                if (TextUtils.equals(status,"0")){
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                }else {
                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    head_image.setImageURI("file://" + photoInfo.getPhotoPath());
                                                    imgUrl=imageFile.getPathUrl();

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
                                    // After a failed upload, imgUrl and the shown image are left
                                    // unchanged.
                                    Tools.dismissWaitDialog();
                                    ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                    AppLog.e("==========onUIFailure======="+e.getMessage());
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
            // Shows GalleryFinal's error text for a failed camera or gallery action.
            Toast.makeText(PersonalActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onPermissionsGranted(List<String> perms) {
        Log.e("info","================444===================");
    }

    @Override
    public void onPermissionsDenied(List<String> perms) {
        Log.e("info","================555===================");
    }
}
