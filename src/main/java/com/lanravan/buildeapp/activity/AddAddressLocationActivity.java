/*
 * Screen for adding or editing a delivery address. When the launching intent carries an AddrList
 * under "address", the form is prefilled, the delete text is shown and a save updates that address
 * by its ID. Otherwise the form starts empty and a save creates a new one. Province, city,
 * district, area and coordinates are filled from that AddrList or from EventBus events received
 * after the map row opens LoactionActivity. Save and delete both call NetUtils, and on success
 * they post REFRESH_ADDR and close the screen.
 */
package com.lanravan.buildeapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.RegexValidateUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.AddrList;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 地址编辑或新增
 */

public class AddAddressLocationActivity extends BaseActivity {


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
    @InjectView(R.id.defaultImg)
    ImageView defaultImg;
    @InjectView(R.id.delect_text)
    TextView delectText;
    @InjectView(R.id.addressDefault)
    LinearLayout addressDefault;
    @InjectView(R.id.map_re)
    RelativeLayout mapRe;

    /**
     * Toggled by taps on addressDefault and sent to the server as "1" or "0" on save.
     */
    private boolean defaultFlag = false;
    /**
     * Null when creating. Its ID is sent on save, or "" when it is null, and delete needs it to be
     * non-null.
     */
    private AddrList address;
    /**
     * privince, location (which holds the district name), city and area start empty, so the save
     * check rejects the form until a region is chosen or loaded.
     */
    private String privince = "";
    private String location = "";
    private String city = "";
    private String area = "";
    /**
     * Holds the latitude as text, despite the name. It stays null, as does longitude, until an
     * address or map pick fills it, and both go to saveAddress as they are.
     */
    private String latLonPoint;
    private String longitude;


    @Override
    public int getRootViewId() {
        return R.layout.activity_addr_add;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTitleTv("新增收货地址");
        setNextTv("保存");
        getNextTv().setTextColor(getResources().getColor(R.color.app_color));
        // Reads the text the layout starts with: the placeholder "请选择" is shown grey, anything
        // else dark.
        if (TextUtils.equals(addressAddress.getText().toString().trim(), "请选择")) {
            addressAddress.setTextColor(Color.parseColor("#999999"));
        } else {
            addressAddress.setTextColor(Color.parseColor("#333333"));
        }
        if (getIntent() != null) {
            address = (AddrList) getIntent().getSerializableExtra("address");
            if (address != null) {
                latLonPoint = address.getLatitude();
                longitude = address.getLongitude();
                delectText.setVisibility(View.VISIBLE);
                setTitleTv("编辑收货地址");
                addressName.setText(address.getName());
                addressphone.setText(address.getPhone());
                addressAddress.setTextColor(Color.parseColor("#333333"));
                // Joined with no separators, and the province is kept even when it equals the
                // city, unlike the SELECT_ADDRESS handler.
                addressAddress.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getArea());
                city = address.getCity();
                area = address.getArea();
                privince = address.getProvince();
                location = address.getDistrict();
                addresscity.setText(address.getAddress());
                // Only the exact string "1" marks the address as default.
                defaultFlag = TextUtils.equals("1", address.getIsDefault());
                defaultImg.setImageResource(defaultFlag ? R.mipmap.material_release_pay_selected : R.mipmap.material_release_pay_default);
            } else {
                delectText.setVisibility(View.GONE);
                setTitleTv("新建收货地址");
            }
        } else {
            setTitleTv("新建收货地址");
        }
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, each showing one toast. With
                // an empty name and a bad phone, only the name toast appears. District is checked
                // before city and province.
                String receivePerson = addressName.getText().toString().trim();
                String phone = addressphone.getText().toString().trim();
                String place = addresscity.getText().toString().trim();
                if (TextUtils.isEmpty(receivePerson)) {
                    ToastUtil.showToast(getApplicationContext(), "请先输入收货人姓名...");
                } else if (!RegexValidateUtil.checkCellphone(phone)) {
                    ToastUtil.showToast(getApplicationContext(), "请先输入正确的收货人手机号...");
                } else if (TextUtils.isEmpty(location)) {
                    ToastUtil.showToast(getApplicationContext(), "请先选择所在地区...");
                } else if (TextUtils.isEmpty(city)) {
                    ToastUtil.showToast(getApplicationContext(), "请先选择所在城市...");
                } else if (TextUtils.isEmpty(privince)) {
                    ToastUtil.showToast(getApplicationContext(), "请先选择所在省市...");
                } else if (TextUtils.isEmpty(place)) {
                    ToastUtil.showToast(getApplicationContext(), "请先选择收货人详细地址...");
                } else {
                    // Argument order is area, province, district, address ID ("" for a new one),
                    // name, city, phone, detail, longitude, latitude and default flag.
                    NetUtils.getInstance().saveAddress(area, privince, location, address == null ? "" : address.getAddressID(), receivePerson, city, phone, place, longitude, latLonPoint, defaultFlag ? "1" : "0", new NetCallBack() {
                        @Override
                        public void onSuccess(String code, String msg, ResultModel result) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            // Posting REFRESH_ADDR lets subscribed screens reload the address list
                            // before this one closes.
                            EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_ADDR));
                            finish();
                        }

                        @Override
                        public void onFail(String code, String info, String msg) {
                            // Neither failure branch calls finish, so the form stays open with its
                            // input intact.
                            if (TextUtils.equals("2", code)) {
                                ToastUtil.showToast(getApplicationContext(), msg);
                                // code "2": clear the saved user and open the login screen
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            } else {
                                ToastUtil.showToast(getApplicationContext(), msg);
                            }
                        }
                    }, null);
                }
            }
        });
    }

    /**
     * eventbus接收消息
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // A SELECT_ADDRESS message is cast to PoiItem, so it must carry one.
        if (event.getState() == EventBuss.SELECT_ADDRESS) {
            PoiItem item = (PoiItem) event.getMessage();
            city = item.getCityName();
            privince = item.getProvinceName();
            location = item.getAdName();
            area = item.getTitle();
            // When province and city are the same text, say both "A", it is shown once: "A" +
            // district + area instead of "AA" + district + area.
            if (TextUtils.equals(privince, city)) {
                addressAddress.setText(city + location + area);
            } else {
                addressAddress.setText(privince + city + location + area);
            }
            addressAddress.setTextColor(getResources().getColor(R.color.text_black));
            // Appending "" turns the double coordinates into the strings that saveAddress takes.
            latLonPoint = item.getLatLonPoint().getLatitude() + "";
            longitude = item.getLatLonPoint().getLongitude() + "";
        }
        // A SELECT_ADDRESSLOCATION message carries an AMapLocation. Here the province is always
        // shown, even when it matches the city.
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION) {
            AMapLocation item = (AMapLocation) event.getMessage();
            city = item.getCity();
            privince = item.getProvince();
            location = item.getDistrict();
            area = item.getPoiName();
            addressAddress.setText(privince + city + location + area);
            addressAddress.setTextColor(getResources().getColor(R.color.text_black));
            latLonPoint = item.getLatitude() + "";
            longitude = item.getLongitude() + "";
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and click handlers through the injector. Any field use
        // before this line sees null.
        ButterKnife.inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives a white status bar with dark icons and fits content below it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }


    @OnClick({R.id.addressDefault, R.id.map_re, R.id.delect_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delect_text:
                delectAddress();
                break;
            case R.id.map_re:
                // The picked place comes back through onDataSynEvent on the EventBus, not through
                // an activity result.
                Intent intent = new Intent(this, LoactionActivity.class);
                startActivity(intent);
                View localView = getCurrentFocus();
                if (localView != null) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden with the clicked view's window token, and only when
                    // some view holds focus.
                    manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            case R.id.addressDefault:
                // The toggle only changes the local flag and icon. The server sees it on the next
                // save.
                defaultFlag = !defaultFlag;
                defaultImg.setImageResource(defaultFlag ? R.mipmap.material_release_pay_selected : R.mipmap.material_release_pay_default);
                break;
        }
    }

    private void delectAddress() {
        // In create mode there is no address ID to delete, so only a failure toast is shown.
        if (address == null) {
            ToastUtil.showToast(getApplicationContext(), "删除失败");
        } else {
            // Passes String.class where saveAddress passes null. Success shows a fixed toast
            // rather than the server message.
            NetUtils.getInstance().deleatAddress(address.getAddressID(), new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel result) {
                    ToastUtil.showToast(getApplicationContext(), "删除成功");
                    EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_ADDR));
                    finish();
                }

                @Override
                public void onFail(String code, String info, String msg) {
                    if (TextUtils.equals("2", code)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        // code "2": clear the saved user and open the login screen
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }
            }, String.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setViews, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
