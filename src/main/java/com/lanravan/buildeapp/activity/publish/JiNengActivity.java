/*
 * Collects a worker's details (work type, years of experience, age, native place, service area,
 * phone, description and up to three cases with images) and submits them in one network call.
 * initData starts two loads: the work-type and year lists from the server, and a background parse
 * of the bundled province data. That parse reports through mHandler, and its success enables the
 * native-place picker. Picker callbacks, EventBus events and image uploads fill the text views and
 * the lists list1 to list3. upData reads these back, validates them in screen order and posts them
 * together with the adsId from the launching Intent.
 */
package com.lanravan.buildeapp.activity.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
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
import com.amap.api.location.AMapLocation;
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

/**
 * Description:技能
 */
public class JiNengActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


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
    /**
     * upData treats the text 请选择 in text1, text4 and text5 as an unset choice, so these rows must
     * show exactly that string until something is picked.
     */
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.re1)
    RelativeLayout re1;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.re2)
    RelativeLayout re2;
    /**
     * The date picker's handler writes a computed age in years here. upData only requires that the
     * text is non-empty.
     */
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
    /**
     * Each adapter shows the uploaded image URLs of one case block, and the upload callback
     * appends to it in step with the matching list1 to list3.
     */
    private MyAddShop1Adapter adapter1;
    private MyAddShop1Adapter adapter2;
    private MyAddShop1Adapter adapter3;
    private SingBeanPicker singStringPicker1;
    private CustomDatePicker customDatePicker1;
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
    /**
     * Each bean pairs one case's image list with the caption typed in address1 to address3.
     * initData creates them and gives each the matching list1 to list3 as its images.
     */
    private BaseImageAndContentBean bean1;
    private BaseImageAndContentBean bean2;
    private BaseImageAndContentBean bean3;

    /**
     * Read from the Intent extra "adsId" in initData. Without it, upData refuses to submit and
     * closes the screen.
     */
    private String adsId;

    /**
     * Stays null until initList succeeds or a REFRESH_SELECT event arrives. Entries whose isSelect
     * is true mark the chosen type.
     */
    private List<PublishAllListInfo.WorkTypesBean> workTypes;
    private List<String> workYears;
    /**
     * The three option lists are parallel: index i is a province, options2Items.get(i) holds its
     * city names, and options3Items.get(i).get(c) holds the area names of city c. initJsonData
     * fills them on the worker thread.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Request codes that GalleryFinal hands back to mOnHanlderResultCallback for camera and
     * gallery results.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Counts the visible case blocks. It starts at 1, and add_re raises it to at most 3.
     */
    private int position = 1;
    /**
     * Which image grid (1, 2 or 3) was tapped last, so the upload callback knows where a new URL
     * goes. While it is still -1, a finished upload adds nothing.
     */
    private int currentPosition = -1;

    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();
    private List<BaseImageAndContentBean> images = new ArrayList<>();
    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;
    private String province = "";
    private String city = "";
    private String district = "";
    private List<ExtendBean> workSorts = new ArrayList<>();
    /**
     * The last picked birth date as yyyy-MM-dd, or 请选择 until one is picked. showDataPop opens the
     * date picker on it.
     */
    private String birther = "请选择";
    private String cueentAddress = "";
    /**
     * Despite its name this holds a latitude. It is paired with longitude, and both are set by the
     * SELECT_ADDRESS and SELECT_ADDRESSLOCATION events.
     */
    private double latLonPoint = 0;
    private double longitude = 0;
    @Override
    public int getRootViewId() {
        return R.layout.activity_jineng;
    }

    @Override
    public void setViews() {
        // Registration here pairs with the unregister in onDestroy. Until then, posted events
        // reach onDataSynEvent on the main thread.
        EventBus.getDefault().register(this);
        setTitleTv("填写个人信息");
        setBottomViewVisity(View.VISIBLE);
        setNextTvColor("发布", getResources().getColor(R.color.app_color));
        // The header's 发布 action is the only caller of upData.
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
     * Stops at the first missing field and shows a toast for it. The order is work type, age,
     * native place, service area, phone, description. The years value in text2 is sent as
     * displayed, without a check.
     */
    private void upData() {
        // images is rebuilt on every attempt, so tapping again after a failed validation does not
        // send a case twice.
        images.clear();
        String title = text1.getText().toString();
        if (TextUtils.equals(title, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择工种类型");
            return;
        }

        // Replaces the displayed title with the extendId of the selected work type. With several
        // selected the last one wins, and with none selected the displayed text itself is sent.
        // The loop needs workTypes to have been loaded.
        for (int i = 0; i < workTypes.size(); i++) {
            if (workTypes.get(i).isSelect()) {
                title = workTypes.get(i).getExtendId();
            }
        }

        String year = text2.getText().toString();
        String birth = text3.getText().toString();
        if (TextUtils.isEmpty(birth)) {
            ToastUtil.showToast(getApplicationContext(), "请输入年龄");
            return;
        }

        String cityName = text4.getText().toString();
        if (TextUtils.equals(cityName, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择籍贯");
            return;
        }

        String area = text5.getText().toString();
        if (TextUtils.equals(area, "请选择")) {
            ToastUtil.showToast(getApplicationContext(), "请选择服务地区");
            return;
        }
        String telphone = text7.getText().toString();

        if (TextUtils.isEmpty(telphone)) {
            ToastUtil.showToast(getApplicationContext(), "请输入联系电话");
            return;
        }

        String content = text8.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getApplicationContext(), "请输入技能描述");
            return;
        }
        // Only cases with at least one uploaded image are sent, each with its trimmed caption. A
        // caption typed without any images is dropped.
        if (bean1.getImages().size()>0) {
            String activityTitle = address1 .getText().toString().trim();
            bean1.setContent(activityTitle);
            images.add(bean1);
        }
        if (bean2.getImages().size()>0) {
            String activityTitle = address2 .getText().toString().trim();
            bean2.setContent(activityTitle);
            images.add(bean2);
        }
        if (bean3.getImages().size()>0) {
            String activityTitle = address3 .getText().toString().trim();
            bean3.setContent(activityTitle);
            images.add(bean3);
        }
        // This check runs after all field checks, so field errors show first. A missing adsId ends
        // the screen instead of only blocking the submit.
        if(adsId == null || TextUtils.isEmpty(adsId)){ToastUtil.showToast(getApplicationContext(), "数据加载有误请返回首页重新填写资料");finish();return;}
        Tools.showDialog(JiNengActivity.this);
        // The region id and the coordinates come from MyApplication's current city and position,
        // turned into strings by appending "". province, city and district are the values stored
        // by the SELECT_PLACE event.
        NetUtils.getInstance().actdatainfo(
                "",
                MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                "0",
                "",
                city,
                district,
                "",
                "",
                telphone, content, "", images, province, MyApplication.getInstance().getCurrentLatitude() +"",
                MyApplication.getInstance().getCurrentLongitude() + "",
                title,
                year,
                birth,
               cityName,"","","",adsId, new NetCallBack() {
                    @Override
                    public void onSuccess(String code, String msg, ResultModel model) {
                        // The wait dialog opened before the call is dismissed on both success and
                        // failure. On success the screen closes.
                        Tools.dismissWaitDialog();
                        ToastUtil.showToast(JiNengActivity.this.getApplication(),"发布成功");
                        finish();
                    }

                    @Override
                    public void onFail(String code, String info,String msg) {
                        Tools.dismissWaitDialog();
                        ToastUtil.showToast(JiNengActivity.this.getApplicationContext(), msg);
                        if (TextUtils.equals("2",code)){
                            ToastUtil.showToast(JiNengActivity.this.getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            JiNengActivity.this.startActivity(new Intent(JiNengActivity.this, LoginActivity.class));
                        }
                    }
                },
                String.class);
    }

    /**
     * A three-column vertical staggered grid with vertical scrolling turned off, so the grid does
     * not scroll by itself. Tapping any item marks block 1 as the upload target before the image
     * chooser opens. A delete removes the same index from list1, which keeps upData's size check
     * and the sent URLs matching the grid. initRecy1 and initRecy2 repeat this for blocks 2 and 3.
     */
    private void initRecy() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview1.setHasFixedSize(true);
        recyclerview1.setLayoutManager(staggeredGridLayoutManager);
        adapter1 = new MyAddShop1Adapter(this, null);
        recyclerview1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, List data, int position) {
                currentPosition = 1;
                showAlertChooser();
            }
        });
        adapter1.setOnItemDelectClick(new OnItemDelectClick() {
            @Override
            public void onItemDelectClick(int position) {
                list1.remove(position);
            }
        });
    }

    private void initRecy1() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview2.setHasFixedSize(true);
        recyclerview2.setLayoutManager(staggeredGridLayoutManager);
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


    private void initRecy2() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview3.setHasFixedSize(true);
        recyclerview3.setLayoutManager(staggeredGridLayoutManager);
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

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                keyboardEnable(false).
                fitsSystemWindows(true).
                init();
    }

    @Override
    public void initData() {
        initList();
        beginData();
        bean1 = new BaseImageAndContentBean();
        list1 = new ArrayList<>();
        bean1.setImages(list1);

        bean2 = new BaseImageAndContentBean();
        list2 = new ArrayList<>();
        bean2.setImages(list2);

        bean3 = new BaseImageAndContentBean();
        list3 = new ArrayList<>();
        bean3.setImages(list3);
        adsId = getIntent().getStringExtra("adsId");
    }


    /**
     * The thread field keeps the parse from starting twice. The MSG_LOAD_DATA branch of mHandler
     * uses the same guard.
     */
    private void beginData() {
        if (thread == null) {
            //如果已创建就不再重新创建子线程了

            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // 写子线程中的操作,解析省市区数据
                    initJsonData();
                }
            });
            thread.start();
        }
    }

    /**
     * On success, stores the work types and turns each work-year title into an ExtendBean in
     * workSorts, which re2's picker reads. A failing code "2" logs the user out and opens
     * LoginActivity. Any other failure only shows the message.
     */
    private void initList() {

        NetUtils.getInstance().getWorkextend(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                PublishAllListInfo info = (PublishAllListInfo) model.getModel();
                if (info != null) {
                    workTypes = info.getWorkTypes();
                    workYears = info.getWorkYears();
                    for (int i = 0; i < workYears.size(); i++) {
                        ExtendBean bean = new ExtendBean();
                        bean.setTitle(workYears.get(i));
                        workSorts.add(bean);
                    }
                }
            }

            @Override
            public void onFail(String code, String info,String msg) {
                if (TextUtils.equals("2",code)){
                    ToastUtil.showToast(JiNengActivity.this.getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    JiNengActivity.this.startActivity(new Intent(JiNengActivity.this.getApplicationContext(), LoginActivity.class));
                }else {
                    ToastUtil.showToast(JiNengActivity.this.getApplicationContext(), msg);
                }
            }
        }, PublishAllListInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject fills the @InjectView fields and attaches the click listeners through
        // JiNengActivity$$ViewInjector.
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * re3 is left out of this list, so only the listed rows react to taps.
     */
    @OnClick({R.id.re1, R.id.re2, R.id.re4, R.id.re5, R.id.re6, R.id.add_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re1:
                // Passes the current workTypes, which may still be null, to SelectMoreActivity. An
                // updated list comes back in through the REFRESH_SELECT branch of onDataSynEvent.
                Intent intint1 = new Intent(this, SelectMoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("select", (Serializable) workTypes);
                intint1.putExtra("title", "工种");
                intint1.putExtras(bundle);
                startActivity(intint1);
                break;
            case R.id.re2:
                // The picker opens on the current work-years entry, or on the first one while the
                // row shows the placeholder. While workSorts, which initList fills, is still empty
                // nothing opens.
                showWorkSortPop(singStringPicker1, text2, workSorts);
                break;
            case R.id.re4:
                // Hides the soft keyboard, using the clicked view's window token, before the
                // picker opens. The native-place picker itself does nothing until the province
                // parse has finished.
                View vi = getCurrentFocus();
                if (vi != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                showPickerView();
                break;
            case R.id.re5:
                // The place chosen there is taken in by the SELECT_PLACE branch of onDataSynEvent,
                // which fills text5 and province, city and district.
                startActivity(new Intent(this, ServiceLocationActivity.class));
                break;
            case R.id.re6:
                // text6 and the coordinates are filled by the SELECT_ADDRESS or
                // SELECT_ADDRESSLOCATION branch of onDataSynEvent.
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                break;
            case R.id.add_re:
                // Starting from 1, the first tap raises position to 2 and shows blocks 1 and 2.
                // The second tap raises it to 3 and shows all three. Any later tap only shows the
                // limit toast.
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
        }
    }

    /**
     * Matches the row's text against each bean's title and opens the picker on the match. If the
     * text is neither the placeholder nor any title, nothing opens.
     */
    private void showWorkSortPop(SingBeanPicker picker, TextView view, List<ExtendBean> beans) {
        if (!TextUtils.equals(view.getText().toString(), "请选择")) {
            for (int i = 0; i < beans.size(); i++) {
                if (TextUtils.equals(view.getText().toString(), beans.get(i).getTitle())) {
                    picker.show(beans.get(i));
                }
            }
        } else if (!beans.isEmpty()) {
            picker.show(beans.get(0));

        }

    }

    /**
     * Opens on the stored birth date once one has been chosen. Otherwise it opens on today, taken
     * as the yyyy-MM-dd part of the formatted current time.
     */
    private void showDataPop(TextView i, CustomDatePicker customDatePicker) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        if (!TextUtils.equals(birther.toString(), "请选择")) {
            customDatePicker.show(birther.toString());
        } else {
            customDatePicker.show(now.split(" ")[0]);
        }

    }

    private void initDatePicker() {

        // The picker range runs from 1900-01-01 00:00 up to the moment this picker is built, so
        // later dates cannot be chosen.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                text3.setTextColor(getResources().getColor(R.color.text_black));
                // The date part before the space is kept, both as birther and as the source of the
                // year.
                String today = time.split(" ")[0];

                birther = today;
                // The age is the current year minus the first four characters of the pick. Month
                // and day are ignored, so a birthday 30 years back that falls later in this year
                // still gives 30.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                int selectYear = Integer.parseInt(today.substring(0, 4));
                int age = year - selectYear;
                text3.setText(age+"");
            }
        }, "1900-01-01 00:00", now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
        // The picker is built over the workSorts list object, which initList fills once the server
        // answers. Choosing an entry writes its title into text2.
        singStringPicker1 = new SingBeanPicker(this, new SingBeanPicker.ResultHandler() {
            @Override
            public void handle(ExtendBean bean) { // 回调接口，获得选中的工作年限
                text2.setTextColor(getResources().getColor(R.color.text_black));
                text2.setText(bean.getTitle());
            }
        }, workSorts);
        singStringPicker1.setIsLoop(false); // 不允许循环滚动

    }

    /**
     * Set to true only on the main thread, by MSG_LOAD_SUCCESS. showPickerView checks it before
     * touching the option lists.
     */
    private boolean isLoaded = false;

    /**
     * Handles four kinds of event on the main thread, dispatched by state. The priority of 100
     * puts it ahead of lower-priority subscribers of the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.REFRESH_SELECT) {
            List<PublishAllListInfo.WorkTypesBean> works = (List<PublishAllListInfo.WorkTypesBean>) event.getMessage();
            // workTypes is replaced even when the event carries null or an empty list. text1 is
            // only refreshed when there is at least one entry.
            workTypes = works;
            if (works != null && works.size() != 0) {
                refreshActivity(works);
            }
        }

        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            // A picked point of interest supplies the displayed title and the latitude and
            // longitude from its LatLonPoint.
            PoiItem item = (PoiItem) event.getMessage();
            cueentAddress = item.getTitle();
            text6.setText(item.getTitle());
            text6.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = item.getLatLonPoint().getLatitude();
            longitude = item.getLatLonPoint().getLongitude();
        }

        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            // A device location supplies its POI name as the displayed text, along with its own
            // coordinates.
            AMapLocation aMapLocation = (AMapLocation) event.getMessage();
            cueentAddress = aMapLocation.getPoiName();
            text6.setText(aMapLocation.getPoiName());
            text6.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
        }

        if (event.getState() == EventBuss.SELECT_PLACE) {
            ServiceAddressInfo info = (ServiceAddressInfo) event.getMessage();
            // Province, city and location are joined with no separator for display, and are also
            // kept separately for upData.
            text5.setText(info.getProvice() + info.getCity() + info.getLocation());
            district = info.getLocation();
            city = info.getCity();
            province = info.getProvice();
            text5.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Shows the title of the selected work type. With several selected the last one wins, matching
     * upData's loop. With none selected, text1 keeps its earlier text.
     */
    private void refreshActivity(List<PublishAllListInfo.WorkTypesBean> works) {
        for (int i = 0; i < works.size(); i++) {
            if (works.get(i).isSelect()) {
                text1.setText(works.get(i).getTitle());
                text1.setTextColor(getResources().getColor(R.color.text_black));
            }
        }
    }


    //条件选择器
    private void showPickerView() {// 弹出选择器
        // Returns silently until the background parse has reported success, so the picker never
        // opens on half-built lists.
        if (!isLoaded) {
            return;
        }
        OptionsPickerView pvOptions = null;
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // Both branches set tx to the first-level name, so only the province index changes
                // text4.
                if (TextUtils.equals(options1Items.get(options1).getPickerViewText(), options2Items.get(options1).get(options2))) {
                    tx = options1Items.get(options1).getPickerViewText()
                    ;
                } else {
                    tx = options1Items.get(options1).getPickerViewText();
                }
                text4.setText(tx);
                // Shows the placeholder text in gray and a real choice in the normal text color.
                if (TextUtils.equals(text4.getText().toString().trim(), "请选择")) {
                    text4.setTextColor(Color.parseColor("#aaaaaa"));
                } else {
                    text4.setTextColor(getResources().getColor(R.color.text_black));
                }
            }

        })
                .setTitleText("城市选择")
                .setDividerColor(Color.parseColor("#cccccc"))
                .setLineSpacingMultiplier(3)//设置选项间隔
                .setTextColorCenter(Color.parseColor("#222222"))//设置选中项文字颜色
                .setContentTextSize(16)
                .setTitleText("")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setSubmitColor(Color.parseColor("#3171ec"))
                .setCancelColor(Color.GRAY)
                .setContentTextSize(16)
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)// default is true
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        // The picker opens only after initJsonData has finished filling options1Items. The
        // later setTitleText("") replaces "城市选择", leaving the title empty.
        pvOptions.setPicker(options1Items);
        pvOptions.show();

    }

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    private Thread thread;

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
                    Toast.makeText(JiNengActivity.this, "地址数据解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread started by beginData. Each province's cities and areas are
     * appended to options2Items and options3Items in the same order as options1Items, which keeps
     * the three levels index-aligned.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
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

        // Also sent after parseData has reported a failure, so isLoaded can become true with a
        // partial or empty province list.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Converts each element of the JSON array into a JsonBean with Gson. On any exception it logs
     * the stack trace, posts MSG_LOAD_FAILED and returns the entries parsed before the error,
     * which may be none.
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
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        // Drops pending messages, so a result the parse thread posts after destruction is never
        // handled. The thread itself is not stopped.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Offers camera or gallery. Each choice starts its permission check first and then dismisses
     * the chooser, and cancel only dismisses.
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
     * When a permission is missing, it is requested under STORAGE_PERMISSION. The annotation with
     * the same code runs this method again after the grant, and the single-photo gallery then
     * opens with results going to mOnHanlderResultCallback.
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
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
        } else {
            EasyPermissions.requestPermissions(this, "", STORAGE_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    @AfterPermissionGranted(CAMERA_PERMISSION)
    public void requestCameraStorage() {

        // The three log lines only trace which branch ran.
        Log.e("info", "================111===================");
        // Camera and both storage permissions are checked, matching the request below under
        // CAMERA_PERMISSION.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("info", "================222===================");
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        } else {
            Log.e("info", "================333===================");
            EasyPermissions.requestPermissions(this, "", CAMERA_PERMISSION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }


    /**
     * Handles camera and gallery results alike. Only the first photo is used; it is compressed
     * with bounds 500 and 500 and then uploaded, and the wait dialog opened here is dismissed on
     * every outcome.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A null list is ignored, and only the first photo of the list is used.
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                if (photoInfo != null) {

                    // 压缩后上传案例图片
                    AppLog.e("=============imgUrl==========" + photoInfo.getPhotoPath());
                    // The dialog stays open through compression and upload. Each later outcome
                    // dismisses it.
                    Tools.showDialog(JiNengActivity.this);
                    BitmapUtis.compress(photoInfo.getPhotoPath(), 500, 500, new BitmapUtis.CompressCallback() {
                        @Override
                        public void onsucces(String img) {
                            NetUtils.getInstance().imageUpload(new File(img), new UploadListener() {
                                @Override
                                public void onUIProgress(Progress progress) {
                                }

                                @Override
                                public void onUISuccess(final String response) {
                                    // The dialog is dismissed before the response is parsed, so
                                    // parse errors show with no dialog.
                                    Tools.dismissWaitDialog();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            try {
                                                AppLog.e("==========onUISuccess=======" + response);
                                                JSONObject jsonObject = new JSONObject(response);
                                                String data = jsonObject.getString("data");
                                                String status = jsonObject.getString("status");
                                                String msg = jsonObject.getString("msg");
                                                // A status of "0" is treated as failure and shows
                                                // the server's msg. Any other status parses data
                                                // into an ImageFile.
                                                if (TextUtils.equals(status, "0")) {
                                                    ToastUtil.showToast(getApplicationContext(), msg);
                                                } else {

                                                    ImageFile imageFile = JSON.parseObject(data, ImageFile.class);
                                                    // The URL goes into the list and the adapter of the
                                                    // block last tapped, keeping the two in step.
                                                    if (currentPosition == 1) {
                                                        list1.add(imageFile.getPathUrl());
                                                        adapter1.appendOne(imageFile.getPathUrl());
                                                    } else if (currentPosition == 2) {
                                                        list2.add(imageFile.getPathUrl());
                                                        adapter2.appendOne(imageFile.getPathUrl());
                                                    } else if (currentPosition == 3) {
                                                        list3.add(imageFile.getPathUrl());
                                                        adapter3.appendOne(imageFile.getPathUrl());
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                // A malformed response is logged and shown as an
                                                // upload failure, and no image is added.
                                                e.printStackTrace();
                                                ToastUtil.showToast(getApplicationContext(), "上传失败!");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onUIFailure(Exception e) {
                                    // Network failure shows the same upload-failed toast as a
                                    // malformed response.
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
            // Camera and gallery errors show the library's message as is.
            Toast.makeText(JiNengActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }
}
