/*
 * Loads an existing post into an editable form, lets the user change it and sends the result back
 * to the server. Loading is chained: initList fetches the work-type and work-year lists, and only
 * when it succeeds does getData fetch the post named by dataId, fill the widgets and set the
 * province, city, district, address and coordinate fields. Pickers and other screens change that
 * state, and those screens report back through onDataSynEvent on EventBus. Meanwhile a worker
 * thread parses province.json for the origin picker and signals the main thread through mHandler.
 * Up to three image cases are kept in list1 to list3 and filled by the photo upload callback
 * according to currentPosition. upData validates the form, gathers the cases and posts everything
 * together with adsId.
 */
package com.lanravan.buildeapp.activity.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.lanravan.buildeapp.bean.PublishAllListInfo;
import com.lanravan.buildeapp.bean.PublishFindWorkInfo;
import com.lanravan.buildeapp.bean.ServiceAddressInfo;
import com.lanravan.buildeapp.callback.OnItemDelectClick;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.CustomDatePicker;
import com.lanravan.buildeapp.views.SingBeanPicker;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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

public class EditJiNengActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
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
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.re1)
    RelativeLayout re1;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.re2)
    RelativeLayout re2;
    @InjectView(R.id.text3)
    EditText text3;
    @InjectView(R.id.re3)
    RelativeLayout re3;
    @InjectView(R.id.text4)
    TextView text4;
    @InjectView(R.id.re4)
    RelativeLayout re4;
    @InjectView(R.id.text5)
    TextView text5;
    @InjectView(R.id.re5)
    RelativeLayout re5;
    @InjectView(R.id.text6)
    TextView text6;
    @InjectView(R.id.re6)
    RelativeLayout re6;
    @InjectView(R.id.address1)
    EditText address1;
    @InjectView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @InjectView(R.id.exzmple1)
    LinearLayout exzmple1;
    @InjectView(R.id.address2)
    EditText address2;
    @InjectView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @InjectView(R.id.exzmple2)
    LinearLayout exzmple2;
    @InjectView(R.id.address3)
    EditText address3;
    @InjectView(R.id.recyclerview3)
    RecyclerView recyclerview3;
    @InjectView(R.id.exzmple3)
    LinearLayout exzmple3;
    @InjectView(R.id.add_re)
    TextView addRe;
    @InjectView(R.id.text7)
    EditText text7;
    @InjectView(R.id.text8)
    EditText text8;
    // 工种类型
    private List<PublishAllListInfo.WorkTypesBean> workTypes;
    //工龄
    private List<String> workYears;
    //户籍
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) lists the city names of province p in options1Items, and
     * options3Items.get(p).get(c) lists the areas of city c. initJsonData appends to both in step
     * with options1Items so the indexes line up.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Worker that runs initJsonData. Both beginData and the MSG_LOAD_DATA case skip making another
     * while this is set, which keeps options2Items and options3Items from being appended to twice.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;



    /**
     * Request codes handed to GalleryFinal. The result callback receives them but handles camera
     * and gallery results the same way.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;
    /**
     * Number of case blocks (exzmple1 to exzmple3) shown, from 1 to 3. add_re raises it, and
     * getData sets it to the number of cases loaded.
     */
    private int position = 1;

    private MyAddShop1Adapter adapter1;
    private MyAddShop1Adapter adapter2;
    private MyAddShop1Adapter adapter3;

    /**
     * Which case block, 1 to 3, the next uploaded photo goes into; the item click of that block's
     * grid sets it. While it is -1 an upload completes without adding its URL anywhere.
     */
    private int currentPosition = -1;
    /**
     * Both come from the launching intent in initData. adsId must be non-empty for upData to send
     * anything. dataId names the post that getData loads and that upData sends back.
     */
    private String adsId;
    private String dataId;

    /**
     * One content-and-images bean and one URL list per case block. upData copies each block's
     * description text into its bean just before sending.
     */
    private BaseImageAndContentBean bean1 = new BaseImageAndContentBean();
    private BaseImageAndContentBean bean2 = new BaseImageAndContentBean();
    private BaseImageAndContentBean bean3 = new BaseImageAndContentBean();
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();
    /**
     * Rebuilt on every upData call, holding only the blocks that have at least one image.
     */
    private List<BaseImageAndContentBean> images = new ArrayList<>();
    /**
     * Region parts sent by upData. They are filled from the loaded post or from a SELECT_PLACE
     * event, and stay empty strings until then.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private CustomDatePicker customDatePicker1;
    private List<ExtendBean> workSorts = new ArrayList<>();
    private SingBeanPicker singStringPicker1;

    /**
     * Last birth date picked, in yyyy-MM-dd form, or the placeholder until one is picked.
     * showDataPop opens the date picker on it.
     */
    private String birther = "请选择";
    private String cueentAddress = "";
    /**
     * latLonPoint holds the latitude and longitude the longitude. Both stay 0.0 until getData or a
     * SELECT_ADDRESS event sets them, and upData sends them as strings, for example "0.0".
     */
    private double latLonPoint = 0.0D;
    private double longitude = 0.0D;


    @Override
    public int getRootViewId() {
        return R.layout.activity_jineng;
    }

    /**
     * Created on the main thread without an explicit Looper, so its messages are handled there.
     * This is how the worker thread running initJsonData hands its outcome back to the UI.
     */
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
                    // Set only here, on the main thread. showPickerView refuses to open until it
                    // is true.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(EditJiNengActivity.this, "地址数据解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    private boolean isLoaded = false;

    /**
     * Registers with EventBus first, because the results of the selection screens arrive as
     * events; onDestroy unregisters. The publish button in the title bar runs upData, and the
     * three grids and both pickers are built here.
     */
    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        setTitleTv("填写个人信息");
        setBottomViewVisity(View.VISIBLE);
        setNextTvColor("发布", getResources().getColor(R.color.app_color));
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upData();
            }
        });
        initRecy();
        initRecy1();
        initRecy2();
        initDatePicker();

    }

    /**
     * Checks the fields in screen order and stops at the first one missing, with a toast naming
     * it. A field counts as missing when it still shows the placeholder; the phone and description
     * count as missing when empty. Work years and the address in text6 are not checked.
     */
    private void upData() {
        String work_type = text1.getText().toString();
        if (TextUtils.equals(work_type, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择工种类型");
            return;
        } else {
            // Replaces the shown title with the extendId of the selected work type. If several are
            // selected the last one wins, and if none is, the title text itself is sent. For
            // example, with items A and C selected, C's extendId is sent.
            for (int i = 0; i < workTypes.size(); i++) {
                if (workTypes.get(i).isSelect()) {
                    work_type = workTypes.get(i).getExtendId();
                }
            }
        }
        String workAge = text2.getText().toString();

        String birthdate = text3.getText().toString();
        if (TextUtils.equals(birthdate, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择年龄");
            return;
        }
        String area = text4.getText().toString();
        if (TextUtils.equals(area, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择籍贯");
            return;
        }
        String location = text5.getText().toString();
        if (TextUtils.equals(location, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择服务地区");
            return;
        }

        String telephone = text7.getText().toString();
        if (TextUtils.isEmpty(telephone)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系电话");
            return;
        }
        String contractName = text8.getText().toString();
        if (TextUtils.isEmpty(contractName)) {
            ToastUtil.showToast(getApplicationContext(), "请输入技能描述");
            return;
        }
        // A case is added only when it has images, so gaps close up. For example, list1 empty and
        // list2 holding two URLs gives images holding just bean2.
        images.clear();
        if (list1.size() > 0) {
            String s1 = address1.getText().toString().trim();
            bean1.setContent(s1);
            bean1.setImages(list1);
            images.add(bean1);
        }
        if (list2.size() > 0) {
            String s2 = address2.getText().toString().trim();
            bean2.setContent(s2);
            bean2.setImages(list2);
            images.add(bean2);
        }
        if (list3.size() > 0) {
            String s3 = address3.getText().toString().trim();
            bean3.setContent(s3);
            bean3.setImages(list3);
            images.add(bean3);
        }
        // Checked after the form fields, so their toasts come first. Without adsId nothing is sent
        // and the activity closes.
        if (adsId == null || TextUtils.isEmpty(adsId)) {
            ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");
            finish();
            return;
        }

        // Shown before the request; both callbacks below dismiss it.
        Tools.showDialog(EditJiNengActivity.this);

        // The arguments are positional, so their order must match actdatainfo exactly. The address
        // and coordinates sent are those picked through re6, or the post's own until one is picked.
        // The age and origin texts are sent as shown on screen.
        NetUtils.getInstance().actdatainfo("",
                MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                dataId,
                "",
                city,
                district,
                cueentAddress,
                "",
                telephone,
                contractName,
                "",
                images,
                province,
                "" + latLonPoint,
                "" + longitude,
                work_type,
                workAge,
                birthdate,//年龄
                area,//籍贯
                "","","",
                adsId,
                new NetCallBack() {
                    @Override
                    public void onSuccess(String code, String msg, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.showToast(getApplication(), "发布成功");
                        finish();
                    }

                    // Code "2" is handled as a lost login: the stored user is cleared and the
                    // login screen opened, while this activity stays open with its form.
                    @Override
                    public void onFail(String code, String info, String msg) {
                        Tools.dismissWaitDialog();
                        ToastUtil.showToast(getApplicationContext(), msg);
                        if (TextUtils.equals("2", code)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(EditJiNengActivity.this, LoginActivity.class));
                        }
                    }
                }, String.class);

    }


    private void initRecy() {
        // Three columns laid out vertically. canScrollVertically returns false, so the grid never
        // scrolls by itself.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview1.setHasFixedSize(true);
        recyclerview1.setLayoutManager(layoutManager);
        // Starts with no data. getData and the upload callback append URLs later.
        adapter1 = new MyAddShop1Adapter(this, null);
        recyclerview1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Any tap on this grid marks block 1 as the upload target before the chooser
                // opens, so the upload callback knows which list gets the photo.
                currentPosition = 1;
                showAlertChooser();
            }
        });
        adapter1.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                // The position parameter here is the row index, not the field of the same name.
                // Removing by index keeps list1 in step with the grid only while both received the
                // same URLs in the same order, as getData and the upload callback give them.
                list1.remove(position);
            }
        });
    }

    /**
     * Same setup as initRecy, for block 2: recyclerview2, adapter2, list2 and currentPosition 2.
     */
    private void initRecy1() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview2.setHasFixedSize(true);
        recyclerview2.setLayoutManager(layoutManager);
        adapter2 = new MyAddShop1Adapter(this, null);
        recyclerview2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                currentPosition = 2;
                showAlertChooser();
            }
        });
        adapter2.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                list2.remove(position);
            }
        });
    }

    /**
     * Same setup as initRecy, for block 3: recyclerview3, adapter3, list3 and currentPosition 3.
     */
    private void initRecy2() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview3.setHasFixedSize(true);
        recyclerview3.setLayoutManager(layoutManager);
        adapter3 = new MyAddShop1Adapter(this, null);
        recyclerview3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                currentPosition = 3;
                showAlertChooser();
            }
        });
        adapter3.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                list3.remove(position);
            }
        });

    }

    /**
     * Runs the base setup first, then sets a white status bar with dark text.
     * fitsSystemWindows(true) keeps the content clear of the status bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * initList starts the network chain and beginData the parse thread. dataId is read from the
     * intent after initList returns, and getData reads it only later, from initList's success
     * callback.
     */
    @Override
    public void initData() {
        initList();
        beginData();
        adsId=getIntent().getStringExtra("adsId");
        dataId=getIntent().getStringExtra("dataId");
    }

    /**
     * Starts initJsonData on a worker thread unless one already exists, the same guard the
     * MSG_LOAD_DATA case uses. The worker reports back through mHandler.
     */
    private void beginData() {
        if (thread == null) {//如果已创建就不再重新创建子线程了

            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    initJsonData();
                }
            });
            thread.start();
        }
    }

    private void initList() {
        // Stores workTypes and workYears from the response and wraps each work-year string in an
        // ExtendBean appended to workSorts, the list the work-year picker shows. getData is
        // chained inside the success branch because it matches the loaded post against workTypes.
        // With a null model neither list is set and the post is never loaded.
        NetUtils.getInstance().getWorkextend(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishAllListInfo info= (PublishAllListInfo) model.getModel();
                if (info!=null){
                    workTypes=info.getWorkTypes();
                    workYears=info.getWorkYears();
                    for (int i = 0; i < workYears.size(); i++) {
                        ExtendBean bean=new ExtendBean();
                        bean.setTitle(workYears.get(i));
                        workSorts.add(bean);
                    }
                    getData();
                }

            }
            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" clears the stored user and opens the login screen; any other failure
                // only shows the message.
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

    private void getData() {
        // Fills the form from the saved post. Fields whose stored value is the placeholder keep
        // their default look; the others turn black. The region and address values also go into
        // province, city, district, cueentAddress and the coordinates, so an unchanged form sends
        // back what was loaded.
        NetUtils.getInstance().editDatainfo(dataId,new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishFindWorkInfo info= (PublishFindWorkInfo) model.getModel();
                if (info!=null){
                    // Matches the stored work type id against each extendId and marks that entry
                    // selected, which is what upData later reads to get the id back.
                    for (int i = 0; i < workTypes.size(); i++) {
                        if (TextUtils.equals(info.getWork_type(),workTypes.get(i).getExtendId())){
                            text1.setTextColor(getResources().getColor(R.color.text_black));
                            text1.setText(workTypes.get(i).getTitle());
                            workTypes.get(i).setSelect(true);
                        }
                    }
                    if (!TextUtils.equals(info.getWork_year(),"请选择")) {
                        text2.setTextColor(getResources().getColor(R.color.text_black));
                        text2.setText(info.getWork_year());
                    }
                    text3.setText(info.getAge());
                    if (!TextUtils.equals(info.getProvince(),"请选择")) {
                        text4.setTextColor(getResources().getColor(R.color.text_black));
                        text4.setText(info.getArea());
                    }
                    if (!TextUtils.equals(info.getDistrict(),"请选择")) {
                        text5.setTextColor(getResources().getColor(R.color.text_black));
                        // Province A, city B and district C show as ABC, with no separator. This
                        // is the same join onDataSynEvent uses for SELECT_PLACE.
                        text5.setText(info.getProvince()+info.getCity()+info.getDistrict());
                        district=info.getDistrict();
                        province=info.getProvince();
                        city=info.getCity();
                    }
                    if (!TextUtils.equals(info.getAddress(),"请选择")) {
                        text6.setTextColor(getResources().getColor(R.color.text_black));
                        text6.setText(info.getAddress());
                        cueentAddress=info.getAddress();
                        latLonPoint=Double.parseDouble(info.getLatitude());
                        longitude= Double.parseDouble(info.getLongitude());
                    }
                    text7.setText(info.getTelephone());
                    text8.setText(info.getDescs());

                    // The local images shadows the field of the same name. A null list from the
                    // server is treated as no cases.
                    List<PublishFindWorkInfo.ImagesBean> images = info.getImages()!=null?info.getImages():new ArrayList<PublishFindWorkInfo.ImagesBean>();
                    // Each branch rebinds list1 to list3 to the server's image lists, fills the
                    // grids, reveals the blocks needed and sets position so add_re continues from
                    // there. One case leaves position at 1 and the other blocks as they were. Zero
                    // cases, or more than three, load no images at all.
                    if (images.size()==1){
                        address1.setText(images.get(0).getContent());
                        list1=images.get(0).getImages();
                        adapter1.appendAll(list1);
                        // The beans are recreated holding only their images. upData sets their
                        // content from the address fields before sending.
                        bean1=new BaseImageAndContentBean();
                        bean1.setImages(list1);
                    }else  if (images.size()==2){
                        address1.setText(images.get(0).getContent());
                        address2.setText(images.get(1).getContent());
                        list1=images.get(0).getImages();
                        list2=images.get(1).getImages();
                        adapter1.appendAll(list1);
                        adapter2.appendAll(list2);
                        exzmple2.setVisibility(View.VISIBLE);
                        bean1=new BaseImageAndContentBean();
                        bean1.setImages(list1);
                        bean2=new BaseImageAndContentBean();
                        bean2.setImages(list2);
                        position = 2;
                    }else if (images.size()==3){
                        address1.setText(images.get(0).getContent());
                        address2.setText(images.get(1).getContent());
                        address3.setText(images.get(2).getContent());
                        list1=images.get(0).getImages();
                        list2=images.get(1).getImages();
                        list3=images.get(2).getImages();
                        adapter1.appendAll(list1);
                        adapter2.appendAll(list2);
                        adapter3.appendAll(list3);
                        exzmple2.setVisibility(View.VISIBLE);
                        exzmple3.setVisibility(View.VISIBLE);
                        bean1=new BaseImageAndContentBean();
                        bean1.setImages(list1);
                        bean2=new BaseImageAndContentBean();
                        bean2.setImages(list2);
                        bean3=new BaseImageAndContentBean();
                        bean3.setImages(list3);
                        position = 3;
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
        },PublishFindWorkInfo.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * One handler for all six clickable views, told apart by id. The selection screens opened here
     * return their results as EventBus events handled in onDataSynEvent, not as activity results.
     */
    @OnClick({R.id.add_re, R.id.re1, R.id.re4, R.id.re2, R.id.re5, R.id.re6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_re:
                // Reveals one more case block per tap, up to three. For example, position 1
                // becomes 2 and exzmple2 appears. At 3 the tap only shows the limit toast.
                if (position < 3) {
                    position++;
                    if (position == 1) {
                        exzmple1.setVisibility(View.VISIBLE);
                        exzmple2.setVisibility(View.GONE);
                        exzmple3.setVisibility(View.GONE);
                    } else if (position == 2) {
                        exzmple1.setVisibility(View.VISIBLE);
                        exzmple2.setVisibility(View.VISIBLE);
                        exzmple3.setVisibility(View.GONE);
                    } else if (position == 3) {
                        exzmple1.setVisibility(View.VISIBLE);
                        exzmple2.setVisibility(View.VISIBLE);
                        exzmple3.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), "最多添加三个案例");
                }
                break;
            case R.id.re1:
                Intent intint1 = new Intent(this, SelectMoreActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires workTypes to be a Serializable list object. The chosen types
                // come back as a REFRESH_SELECT event.
                bundle.putSerializable("select", (Serializable) workTypes);
                intint1.putExtra("title", "工种");
                intint1.putExtras(bundle);
                startActivity(intint1);
                break;
            case R.id.re2:
                showWorkSortPop(singStringPicker1, text2, workSorts);
                break;
            case R.id.re4:
                // Hides the soft keyboard, if a view has focus, before the picker opens. The
                // window token comes from the clicked view parameter, which shadows the field
                // named view.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                showPickerView();
                break;
            case R.id.re5:
                Intent intent3 = new Intent(this, ServiceLocationActivity.class);
                startActivity(intent3);
                break;
            case R.id.re6:
                Intent intent1 = new Intent(this, LoactionActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * This opens the picker on the entry whose title matches the current text. If nothing is
     * chosen it opens on the first entry, or does nothing while datas2 is empty.
     */
    private void showWorkSortPop(SingBeanPicker picker, TextView textView, List<ExtendBean> datas2) {
        if (!TextUtils.equals(textView.getText().toString(), "请选择")) {
            for (int i = 0; i < datas2.size(); i++) {
                if (TextUtils.equals(textView.getText().toString(), datas2.get(i).getTitle())) {
                    picker.show(datas2.get(i));
                }
            }
        } else if (!datas2.isEmpty()) {
            picker.show(datas2.get(0));
        }
    }



    /**
     * Opens the date picker on the last picked birth date. If none is picked yet it opens on
     * today, using the part of the formatted time before the space.
     */
    private void showDataPop(TextView textView, CustomDatePicker datePicker) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        if (!TextUtils.equals(birther.toString(), "请选择")) {
            datePicker.show(birther.toString());
        } else {
            datePicker.show(now.split(" ")[0]);

        }
    }

    private void initDatePicker() {
        // The picker range runs from 1900-01-01 00:00 to the current minute, so no future birth
        // date can be chosen.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        // 日期格式为yyyy-MM-dd HH:mm
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                text3.setTextColor(getResources().getColor(R.color.text_black));
                // Keeps only the date part, then gets the age by subtracting the birth year from
                // the current year. Month and day are ignored, so a birth year 25 below the
                // current one shows 25 whether or not the birthday has passed.
                String text = time.split(" ")[0];
                birther = text;
                int year=Calendar.getInstance().get(Calendar.YEAR);
                int year1= Integer.parseInt(text.substring(0, 4));
                int age=year-year1;
                text3.setText(age+"");
            }
        }, "1900-01-01 00:00", now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
        // Work-year picker over workSorts. Its choice only sets text2, which upData sends
        // unchecked as workAge.
        singStringPicker1 = new SingBeanPicker(this, new SingBeanPicker.ResultHandler() {
            @Override
            public void handle(ExtendBean bean) {
                text2.setTextColor(getResources().getColor(R.color.text_black));
                text2.setText(bean.getTitle());
            }
        }, workSorts);
        singStringPicker1.setIsLoop(false);
    }

    /**
     * Runs on the main thread with priority 100, so it may touch views directly. Each state
     * carries a different payload type, cast as it is read.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss msg) {
        if (msg.getState() == EventBuss.REFRESH_SELECT) {
            List<PublishAllListInfo.WorkTypesBean> activity = (List<PublishAllListInfo.WorkTypesBean>) msg.getMessage();
            // workTypes is replaced even by a null or empty list, but the label is refreshed only
            // for a non-empty one.
            workTypes=activity;
            if (activity != null && activity.size() != 0) {
                refreshActivity(activity);
            }
        }
        if (msg.getState() == EventBuss.SELECT_ADDRESS) {
            // The POI's title becomes the address that is sent, and its point supplies the
            // coordinates.
            PoiItem poiItem = (PoiItem) msg.getMessage();
            cueentAddress = poiItem.getTitle();
            text6.setText(poiItem.getTitle());
            text6.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();
        }
        if (msg.getState() == EventBuss.SELECT_PLACE) {
            ServiceAddressInfo infoBean = (ServiceAddressInfo) msg.getMessage();
            // The three parts are joined without separators for display and also kept apart for
            // upData.
            text5.setText(infoBean.getProvice() + infoBean.getCity() + infoBean.getLocation());
            district = infoBean.getLocation();
            city = infoBean.getCity();
            province = infoBean.getProvice();
            text5.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Shows the title of the last selected entry. If no entry is selected, text1 keeps its current
     * text and colour.
     */
    private void refreshActivity(List<PublishAllListInfo.WorkTypesBean> activity) {
        for (int i = 0; i < activity.size(); i++) {
            if (activity.get(i).isSelect()) {
                text1.setText(activity.get(i).getTitle());
                text1.setTextColor(getResources().getColor(R.color.text_black));
            }
        }
    }


    /**
     * Returns without showing anything until the worker has parsed the province data and isLoaded
     * is set. Only options1Items is given to the picker, so it offers one column and the choice
     * written to text4 is a province name.
     */
    private void showPickerView() {// 弹出选择器
        if (!isLoaded) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                if (TextUtils.equals(options1Items.get(options1).getPickerViewText(), options2Items.get(options1).get(options2))) {
                    tx = options1Items.get(options1).getPickerViewText();
                } else {
                    tx = options1Items.get(options1).getPickerViewText();
                }
                text4.setText(tx);
                // Uses the placeholder colour while text4 shows the placeholder and black
                // otherwise.
                if (TextUtils.equals(text4.getText().toString().trim(), "请选择")) {
                    text4.setTextColor(Color.parseColor("#aaaaaa"));
                } else {
                    text4.setTextColor(getResources().getColor(R.color.text_black));
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.parseColor("#cccccc"))
                .setLineSpacingMultiplier(3.0f)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setContentTextSize(16)
                .setTitleText("")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setSubmitColor(Color.parseColor("#3171ec"))
                .setCancelColor(Color.GRAY)
                .setContentTextSize(16)
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(options1Items);//添加数据源
        pvOptions.show();
    }

    /**
     * Runs on the worker thread and touches no views; it only fills the option lists and posts
     * MSG_LOAD_SUCCESS. For example, a province whose first city has areas X and Y and whose
     * second city has none adds [c1, c2] to options2Items and [[X, Y], [""]] to options3Items.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(EditJiNengActivity.this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极)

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

        // Sent after parseData returns, whether or not parseData reported a failure.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }


    /**
     * Parses the text as a JSON array and maps each element to a JsonBean with Gson. On any
     * exception it posts MSG_LOAD_FAILED and returns the entries parsed so far, so the result is
     * never null.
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
     * Undoes the EventBus registration made in setViews and drops pending handler messages, so a
     * late MSG_LOAD_SUCCESS or MSG_LOAD_FAILED from the worker is not handled after destruction.
     * The worker thread itself is not stopped.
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
     * 图片选择结果回调：压缩后上传
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        // Uses only the first photo: it compresses it, uploads the file and, on success, appends
        // the returned URL to the block named by currentPosition. The wait dialog opened here is
        // dismissed on each ending: a failed compression, a failed upload or a completed upload.
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> list) {
            if (list != null) {
                PhotoInfo photoInfo = list.get(0);
                if (photoInfo != null) {
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    Tools.showDialog(EditJiNengActivity.this);
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String path) {
                            NetUtils.getInstance().imageUpload(new File(path), new UploadListener() {
                                @Override
                                public void onUISuccess(final String response) {
                                    Tools.dismissWaitDialog();
                                    runOnUiThread(new Runnable(){
                                        @Override
                                        public void run() {
                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                // getString throws JSONException when a key is
                                                // missing. That exception is caught here, no image
                                                // is added and an upload failure is shown.
                                                JSONObject json = new JSONObject(response);
                                                String data = json.getString("data");
                                                final String status = json.getString("status");
                                                final String str = json.getString("msg");
                                                // A status of "0" is taken as failure and only msg
                                                // is shown. Any other status counts as success, and
                                                // data is parsed into an ImageFile whose pathUrl
                                                // goes into both the list and the grid of the target
                                                // block.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), str);
                                                } else {
                                                    ImageFile image= JSON.parseObject(data,ImageFile.class);
                                                    if (currentPosition == 1) {
                                                        list1.add(image.getPathUrl());
                                                        adapter1.appendOne(image.getPathUrl());
                                                    } else if (currentPosition == 2) {
                                                        list2.add(image.getPathUrl());
                                                        adapter2.appendOne(image.getPathUrl());
                                                    } else if (currentPosition == 3) {
                                                        list3.add(image.getPathUrl());
                                                        adapter3.appendOne(image.getPathUrl());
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
            // errorMsg comes from GalleryFinal and is shown as it is.
            Toast.makeText(EditJiNengActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Each option dismisses the chooser after starting its permission check, so when a permission
     * is missing the chooser is already gone while the system dialog shows.
     */
    private void showAlertChooser() {
        new AlertChooser.Builder(this)
                .setTitle("选取图片")
                .addItem("拍照", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        requestCameraStorage();
                        chooser.dismiss();
                    }})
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
     * The annotation ties this method to STORAGE_PERMISSION, so EasyPermissions can call it again
     * once those permissions are granted. That second run takes the open-gallery branch.
     */
    @AfterPermissionGranted(STORAGE_PERMISSION)
    public void requestExternalStorage() {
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
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Opens single selection. The result reaches mOnHanlderResultCallback with
            // REQUEST_CODE_GALLERY.
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Follows the same pattern as requestExternalStorage, but also needs the camera permission and
     * opens the camera instead of the gallery.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {
        Log.e("info", "================111===================");
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Left empty: the annotated request methods cover the granted case, and a denial simply leaves
     * no picker open.
     */
    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }
}
