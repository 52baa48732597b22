/*
 * Links a phone number to an account that arrived with an openid and access_token in the starting
 * Intent. The user types a phone number and taps the code text to request a verification code,
 * which starts a 60-second countdown on that text. The code goes into the password field, and
 * tapping the login row calls bindPhone. bindPhone sends the stored uid, the device IMEI read in
 * setViews, the token, the openid, the phone and the code. On success it posts a BINDPHONESUCCESS
 * event, saves the returned User, sets the push alias, opens MainNewActivity and finishes. mTimer
 * is shared by startTimmer and onDestroy.
 */
package com.lanravan.buildeapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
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

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.RegexValidateUtil;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {
    @InjectView(R.id.usename)
    EditText usename;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.getcode_text)
    TextView getcodeText;
    @InjectView(R.id.re_login)
    RelativeLayout reLogin;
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
     * Read once in setViews and may stay null; bindPhone replaces a null or empty value before
     * sending.
     */
    private String imei;
    private String access_token;
    private String openid;
    /**
     * Request code that identifies the READ_PHONE_STATE permission request made in setViews.
     */
    public static final int READ_PHONE_STATE = 10002;

    @Override
    public int getRootViewId() {
        return R.layout.activity_bind;
    }

    @Override
    public void setViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
        // The permission request runs asynchronously, so the device id read just below can run
        // before the user answers. Without the permission getDeviceId throws a SecurityException,
        // which the catch absorbs, and imei is left null.
        ActivityCompat.requestPermissions(this,new String[]{ Manifest.permission.READ_PHONE_STATE},READ_PHONE_STATE);
        setTitleTv("绑定手机号");
        try {

            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // An empty device id counts as absent. On API 23 and later the code then tries the id
            // of slot 0.
            if (tm.getDeviceId() != null && !tm.getDeviceId().equals("")) {
                imei= tm.getDeviceId();
            } else if (Build.VERSION.SDK_INT >= 23) {
                imei= tm.getDeviceId(0);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void initData() {
       // Either extra may be absent, which leaves the field null, and then a tap on the login row
       // does nothing.
       openid = getIntent().getStringExtra("openid");
        access_token = getIntent().getStringExtra("access_token");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @InjectView field and attaches the click listeners through
        // BindPhoneActivity$$ViewInjector; the fields are null until this runs.
        ButterKnife.inject(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls from writing to getcodeText after the
        // screen is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.getcode_text, R.id.re_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode_text:
                // The phone is trimmed before validation, so leading or trailing spaces do not
                // make a valid number fail the check.
                String phone = usename.getText().toString().trim();
                if (RegexValidateUtil.checkCellphone(phone)) {
                    getCode(phone);
                }
                else {
                    Toast.makeText(getApplicationContext(), "请先输入正确的手机号码...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.re_login:
                // The tap is ignored silently when either credential is missing.
                if (openid == null || access_token==null ) {

                }
                else {
                    // The phone is only checked for emptiness here, not passed through
                    // checkCellphone again, and the code field only for emptiness as well.
                    if (TextUtils.isEmpty(usename.getText().toString().trim())){
                        Toast.makeText(getApplicationContext(), "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(password.getText().toString().trim())) {
                        Toast.makeText(getApplicationContext(), "请填写手机验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        bindPhone();
                    }
                }
                break;
        }
    }

    private void bindPhone() {

         // A null or empty IMEI is sent as the literal "bank".
         if(imei==null||TextUtils.isEmpty(imei)) {
             imei="bank";
         }
        // Falls back to an empty string when no uid is stored; the entry is removed after a
        // successful bind.
        String uid = SpUtil.getStringSP(getApplicationContext(), "uid","");

        NetUtils.getInstance().wxLoginBindPhone(uid,imei,access_token, openid, usename.getText().toString().trim(),
                password.getText().toString().trim(), new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                            // The event is posted before this screen finishes so that other
                            // subscribers learn of the bind.
                            EventBus.getDefault().post(new EventBuss(EventBuss.BINDPHONESUCCESS));
                            Toast.makeText(getApplicationContext(), "登录成功!", Toast.LENGTH_SHORT).show();
                            // model carries the response parsed as the User.class passed as the
                            // last argument below.
                            User user = (User)model.getModel();
                            MyApplication.getInstance().saveUser(user);
                            // The push alias is the user's uuid, sent with sequence number 1.
                            JPushInterface.setAlias(getApplicationContext(),1,user.getUuid());
                            startActivity(new Intent(BindPhoneActivity.this,MainNewActivity.class));
                        // Removing the uid stops a later bind from reusing it.
                        SpUtil.delete(getApplicationContext(),"uid");
                            BindPhoneActivity.this.finish();

                    }

                    @Override
                    public void onFail(String result, String info, String msg) {

                        // Result "0" shows the server message and closes the screen. Any
                        // other failure shows the message and the screen stays open.
                        if (TextUtils.equals("0",result)) {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            BindPhoneActivity.this.finish();
                        } else {
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }
                    }
                }, User.class);
    }


    private void getCode(String phone) {
        NetUtils.getInstance().getCode(phone, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                Toast.makeText(getApplicationContext(), "获取验证码成功", Toast.LENGTH_SHORT).show();
                startTimmer();
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Makes the code text tappable again so the user can retry after the request
                // fails.
                getcodeText.setClickable(true);
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }, String.class);
    }
    /**
     * Holds the countdown shared by startTimmer and onDestroy; null until the first code request
     * succeeds.
     */
    private CountDownTimer mTimer;

    private void startTimmer() {
        // Cancelling any running countdown first keeps two timers from writing to the same text.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Runs for 60,000 ms with a tick every 1,000 ms; with 42,300 ms left, onTick shows 42300 /
        // 1000 = "42s".
        mTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Kept unclickable on every tick so no new code can be requested mid-countdown.
                getcodeText.setClickable(false);
                getcodeText.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the text becomes tappable again and shows its original
                // label.
                getcodeText.setClickable(true);
                getcodeText.setText("获取验证码");
            }
        };
        mTimer.start();
    }
}
