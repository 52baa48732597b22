/*
 * Screen for creating or editing a delivery address: it collects name, phone, region and detail
 * address, validates them and saves them through NetUtils, or deletes an existing address. An
 * AddrList passed as the intent extra "address" switches it to edit mode and pre-fills the fields
 * and the province, city and district state. The region picker's three nested lists are built on a
 * background thread from the province.json asset. That thread reports back through mHandler, which
 * sets isLoaded, so the map row opens the picker only once the lists are complete. Saving or
 * deleting posts a REFRESH_ADDR event and then finishes the activity.
 */
package com.lanravan.buildeapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.GetJsonDataUtil;
import com.lanravan.buildeapp.Utils.RegexValidateUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.AddrList;
import com.lanravan.buildeapp.bean.JsonBean;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.ArrayList;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity {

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
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.addressName)
    EditText addressName;
    @InjectView(R.id.addressphone)
    EditText addressphone;
    @InjectView(R.id.addressAddress)
    TextView addressAddress;
    @InjectView(R.id.addresscity)
    EditText addresscity;
    /**
     * The address being edited, or null when creating. It decides the title, the delete text's
     * visibility and the id sent on save.
     */
    private AddrList address;
    @InjectView(R.id.defaultImg)
    ImageView defaultImg;
    @InjectView(R.id.delect_text)
    TextView delectText;
    /**
     * Province and district names, set by the picker or loaded from the edited address. Save
     * refuses to run while privince, city or location is empty.
     */
    private String privince = "";
    private String location = "";
    @InjectView(R.id.addressDefault)
    LinearLayout addressDefault;
    @InjectView(R.id.map_re)
    RelativeLayout mapRe;
    /**
     * Sent as "1" or "0" on save. The addressDefault row toggles it, and defaultImg's icon mirrors
     * it.
     */
    private boolean defaultFlag = false;
    /**
     * These three lists run in parallel: options1Items[i] is a province, options2Items[i][j] is
     * its j-th city and options3Items[i][j][k] is that city's k-th district, so all three share
     * the indices i and j. They are filled on the loader thread and read only after isLoaded
     * becomes true.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * The single loader thread. Once it is non-null, beginData and MSG_LOAD_DATA do not start
     * another parse, which would otherwise append to options2Items and options3Items a second
     * time.
     */
    private Thread thread;
    private String city = "";

    /**
     * Written only on the main thread, when MSG_LOAD_SUCCESS is handled, and checked before
     * showPickerView is called.
     */
    private boolean isLoaded = false;

    /**
     * Built with the no-argument constructor while the activity is being constructed, so the
     * handler is tied to the main thread's Looper. handleMessage therefore runs on the main thread
     * even though the loader thread sends the messages.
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
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                // initJsonData sends this only after its loops have filled all three lists, so the
                // flag never lets the picker read lists that are still being built.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                // Sent by parseData when the asset text cannot be parsed. The only response here
                // is a toast.
                case MSG_LOAD_FAILED:
                    Toast.makeText(AddAddressActivity.this, "地址数据解析失败", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };
    @Override
    public int getRootViewId() {
        return R.layout.activity_addr_add;
    }

    @Override
    public void setViews() {
        // Registered here and unregistered in onDestroy. onDataSynEvent is the subscriber method
        // this registration relies on.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTitleTv("新增收货地址");
        setNextTv("保存");
        getNextTv().setTextColor(getResources().getColor(R.color.app_color));
        // Grey is for the placeholder text and dark for a real region. The edit branch below sets
        // the dark colour again after filling in the text.
        if (TextUtils.equals(addressAddress.getText().toString().trim(), "请选择")) {
            addressAddress.setTextColor(Color.parseColor("#999999"));
        } else {
            addressAddress.setTextColor(Color.parseColor("#333333"));
        }
        if (getIntent() != null) {
            address = (AddrList) getIntent().getSerializableExtra("address");
            if (address != null) {
                delectText.setVisibility(View.VISIBLE);
                setTitleTv("编辑收货地址");
                addressName.setText(address.getName());
                addressphone.setText(address.getPhone());
                addressAddress.setTextColor(Color.parseColor("#333333"));
                // The displayed region is province, city and district joined with no separator.
                // The three parts are also kept separately, because save sends them as separate
                // values.
                addressAddress.setText(address.getProvince() + address.getCity() + address.getDistrict());
                city = address.getCity();
                privince = address.getProvince();
                location = address.getDistrict();
                addresscity.setText(address.getAddress());
                // Only the exact string "1" counts as default. Any other value, including null,
                // leaves the flag off and shows the unselected icon.
                defaultFlag = TextUtils.equals("1", address.getIsDefault());
                defaultImg.setImageResource(defaultFlag ? R.mipmap.material_release_pay_selected : R.mipmap.material_release_pay_default);
            } else {
                delectText.setVisibility(View.GONE);
                setTitleTv("新建收货地址");
            }
        } else {
            setTitleTv("新建收货地址");
        }

        // The checks run in order and stop at the first failure: empty name, a phone that
        // RegexValidateUtil.checkCellphone rejects, empty district, empty city, empty province,
        // then empty detail address. The request is sent only when every check passes.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = addressName.getText().toString().trim();
                String phone = addressphone.getText().toString().trim();
                String place = addresscity.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(getApplicationContext(), "请先输入收货人姓名...");
                    return;
                } else if (!RegexValidateUtil.checkCellphone(phone)) {
                    ToastUtil.showToast(getApplicationContext(), "请先输入正确的收货人手机号...");
                    return;
                } else if (TextUtils.isEmpty(location)) {
                    ToastUtil.showToast(getApplicationContext(), "请先选择所在地区...");
                    return;
                } else if (TextUtils.isEmpty(city)) {
                    ToastUtil.showToast(getApplicationContext(), "请先选择所在地区...");
                    return;
                } else if (TextUtils.isEmpty(privince)) {
                    ToastUtil.showToast(getApplicationContext(), "请先选择所在地区...");
                    return;
                } else if (TextUtils.isEmpty(place)) {
                    ToastUtil.showToast(getApplicationContext(), "请先选择收货人详细地址...");
                    return;
                }
                // Sends an empty address id when creating and the existing id when editing, and
                // the default flag as "1" or "0". The other empty strings and the trailing null
                // are passed unchanged on every save.
                NetUtils.getInstance().saveAddress("", privince, location, address == null ? "" : address.getAddressID(), name, city, phone, place, "", "", defaultFlag ? "1" : "0", new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        // Posts REFRESH_ADDR before finish so that subscribers can react to the
                        // saved address.
                        EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_ADDR));
                        finish();
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        // A result of "2" clears the stored user through saveUser(null) and opens
                        // LoginActivity. This screen is not finished in that case.
                        if (TextUtils.equals("2", result)) {
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else {
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }
                    }
                }, null);

            }
        });
    }

    /**
     * Receives EventBuss events on the main thread with priority 100. The body does nothing with
     * them.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss messageEvent) {
    }

    @Override
    public void initData() {
        // Starts parsing the region data as soon as the screen's data setup runs, so the lists are
        // usually ready before the user taps the map row.
        beginData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the onViewClicked listeners after super.onCreate has
        // returned.
        ButterKnife.inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Sets a white status bar with dark status-bar text and fits the content inside the system
        // windows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)

                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.map_re, R.id.addressDefault, R.id.delect_text})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views, and it branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.delect_text:
                delectAddress();
                break;
            case R.id.map_re:
                View localView = this.getCurrentFocus();
                // The keyboard is hidden only when some view has focus. The clicked view's window
                // token is used, since that view sits in this activity's window.
                if (localView != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Until the success message has been handled, the lists may be only partly built,
                // so a toast is shown instead of the picker.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(AddAddressActivity.this, "地址数据还未解析完成...", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.addressDefault:
                // Flips the flag and updates the icon in the same step, so the image always
                // matches what save will send.
                defaultFlag = defaultFlag ? false : true;
                defaultImg.setImageResource(defaultFlag ? R.mipmap.material_release_pay_selected : R.mipmap.material_release_pay_default);
                break;
        }
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // When the city name equals the province name, the city is left out of the
                // displayed text. For example, province "X", city "X", district "Y" gives "XY",
                // while province "X", city "Z", district "Y" gives "XZY". The stored province,
                // city and district are set the same way in both cases.
                if (TextUtils.equals(options1Items.get(options1).getPickerViewText(), options2Items.get(options1).get(option2))) {
                    tx = options1Items.get(options1).getPickerViewText()
                            + options3Items.get(options1).get(option2).get(options3);
                } else {
                    tx = options1Items.get(options1).getPickerViewText()
                            + options2Items.get(options1).get(option2)
                            + options3Items.get(options1).get(option2).get(options3);
                }
                privince = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                location = options3Items.get(options1).get(option2).get(options3);
                addressAddress.setText(tx);
                // Grey if the text equals this placeholder string, otherwise dark.
                if (TextUtils.equals(addressAddress.getText().toString().trim(), "选择所在地区")){
                    addressAddress.setTextColor(Color.parseColor("#999999"));
                }else {
                    addressAddress.setTextColor(Color.parseColor("#333333"));
                }
                addressAddress.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setTitleText("")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setSubmitColor(Color.parseColor("#00AAAE"))
                .setCancelColor(Color.GRAY)
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build();

        // The indices passed back to onOptionsSelect index into these three lists, which is why
        // the lists must stay aligned.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void delectAddress() {
        // In create mode there is no id to delete, so only a failure toast is shown. setViews also
        // hides the delete text in that mode.
        if (address == null) {
            ToastUtil.showToast(getApplicationContext(), "删除失败");

        } else {
            // On success, the toast, the refresh event and finish match the save path. On failure,
            // a "2" result clears the stored user and opens LoginActivity.
            NetUtils.getInstance().deleatAddress(address.getAddressID(), new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    ToastUtil.showToast(getApplicationContext(), "删除成功");
                    EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_ADDR));
                    finish();
                }

                @Override
                public void onFail(String result, String info, String msg) {
                    if (TextUtils.equals("2", result)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg);

                    }
                }
            }, String.class);
        }

    }

    private void beginData() {
        // This guard makes repeated calls start the parse only once per activity instance.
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
    }

    /**
     * Runs on the loader thread. It reads province.json from assets and turns it into provinces,
     * then copies each province's city names into options2Items and each city's districts into
     * options3Items, keeping the province order.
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

            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(j).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(j).getArea() == null
                        || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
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


        // Sent whether or not parseData hit an error. After an error, the lists hold only the
        // provinces parsed before it.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the text as a JSON array and converts each element to a JsonBean with Gson, one at a
     * time. Any exception, such as malformed JSON or a non-object element for which optJSONObject
     * returns null, stops the loop, sends MSG_LOAD_FAILED and returns the entries collected so
     * far. The method never returns null.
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
        EventBus.getDefault().unregister(this);
        // 保证退出之后Handler不再处理消息
        if (mHandler != null) {
            // Drops the messages already queued when the screen is destroyed. The loader thread
            // itself is not stopped here.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
