/*
 * Runs the login screen: phone-number login with an SMS verification code, WeChat login through
 * UMeng, and links to two web pages. onCreate injects the views and setViews registers with
 * EventBus. The code button validates the phone, requests a code and starts a 60-second countdown.
 * Phone login and WeChat login both end by saving the User, setting the JPush alias and opening
 * MainNewActivity. A WeChat account with no mobile number is first sent to BindPhoneActivity, and
 * this screen closes when a bind-success event arrives. onDestroy cancels the countdown and
 * unregisters from EventBus.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.RegexValidateUtil;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.Map;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    @InjectView(R.id.usename)
    EditText usename;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.getcode_text)
    TextView getcodeText;
    @InjectView(R.id.rule_text)
    TextView ruleText;
    @InjectView(R.id.re_login)
    RelativeLayout reLogin;
    @InjectView(R.id.wx_login)
    LinearLayout wxLogin;
    @InjectView(R.id.rule1_text)
    TextView rule1Text;
    /**
     * The countdown currently shown on getcodeText. It stays null until the first successful code
     * request, is replaced on each new request, and is cancelled in onDestroy.
     */
    private CountDownTimer mTimer;

    @Override
    public int getRootViewId() {
        return R.layout.login_activity;
    }

    @Override
    public void setViews() {
        // Registration is paired with the unregister in onDestroy; without it the bind-success
        // event from the WeChat path never reaches onDataSynEvent.
        EventBus.getDefault().register(this);
        /*状态栏设置*/
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.2f).keyboardEnable(false).init();
    }

    @Override
    public void initData() {

    }

    /**
     * Delivered on the main thread, so finish() is called safely from UI context; priority 100
     * puts this subscriber ahead of lower-priority ones on the same thread mode. It closes this
     * screen, which was left in the back stack when BindPhoneActivity was started.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.BINDPHONESUCCESS) {
            finish();
        }
    }


    @OnClick({R.id.getcode_text, R.id.rule_text, R.id.re_login, R.id.wx_login, R.id.rule1_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode_text:
                String phone = usename.getText().toString().trim();
                // The code request goes out only when the phone passes both checks; otherwise only
                // a toast is shown and no request or countdown starts.
                if (RegexValidateUtil.checkCellphone(phone) && !TextUtils.isEmpty(phone)) {
                    getCode(phone);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "请先输入正确的手机号码...");
                }
                break;
            case R.id.re_login:
                login();
                break;
            case R.id.rule_text:
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url", "http://www.web-host.example/api/tool/h5/11");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.wx_login:
                //徽信登录
                UMShareAPI.get(getBaseContext()).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.rule1_text:
                Intent intent1 = new Intent(this, BaseWebActivity.class);
                intent1.putExtra("url", "http://www.web-host.example/api/tool/h5/33");
                intent1.putExtra("title", "隐私声明");
                startActivity(intent1);
                break;
        }
    }

    private void getCode(String phone) {
        // On success the server's message is shown and the countdown starts; on failure the button
        // is made clickable again and the message is shown.
        NetUtils.getInstance().getCode(phone, new NetCallBack<String>() {
            @Override
            public void onSuccess(String status,String msg,ResultModel<String> data) {
                ToastUtil.showToast(getApplicationContext(), msg);
                startTimmer();
            }

            @Override
            public void onFail(String status,String data,String msg) {
                getcodeText.setClickable(true);
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }, String.class);
    }

    private void startTimmer() {
        // An earlier countdown is cancelled first, so two timers never write to the same text
        // view.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getcodeText.setClickable(false);
                // Integer division drops the fraction: with 58432 ms remaining the button reads
                // "58s". onFinish restores the label and makes the button clickable again.
                getcodeText.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                getcodeText.setClickable(true);
                getcodeText.setText("获取验证码");
            }
        };
        mTimer.start();
    }

    private void login() {
        String phone = usename.getText().toString().trim();
        String vertiy = password.getText().toString().trim();
        // The phone is checked before the code, and each check returns early with its own toast,
        // so no request is sent with invalid input.
        if (!RegexValidateUtil.checkCellphone(phone)) {
            ToastUtil.showToast(getApplicationContext(), "请先输入正确的手机号码...");
            return;
        }
        if (TextUtils.isEmpty(vertiy)) {
            ToastUtil.showToast(getApplicationContext(), "请先输入验证码...");
            return;
        }
        // The stored uid is sent along with the phone and code. It is deleted after a successful
        // login, so later logins fall back to the default value.
        String uid = SpUtil.getStringSP(getApplicationContext(), "uid", "");
        NetUtils.getInstance().login(uid, phone, vertiy, new NetCallBack<User>() {
            @Override
            public void onSuccess(String status,String msg,ResultModel<User> data) {
                SpUtil.delete(getApplicationContext(), "uid");
                User user = data.getModel();
                ToastUtil.showToast(getApplicationContext(), "登录成功");
                // Sets the JPush alias to the user's uuid with sequence 1; the WeChat path makes
                // the same call so push delivery is tied to the user on either route.
                JPushInterface.setAlias(getApplicationContext(), 1, user.getUuid());
                MyApplication.getInstance().saveUser(user);
                Log.e("LoginActivity", "onSuccess！");
                // Starting the main screen and then finishing means back cannot return to the
                // login screen.
                startActivity(new Intent(LoginActivity.this, MainNewActivity.class));
                finish();
            }

            @Override
            public void onFail(String status,String data,String msg) {
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }, User.class);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("UMAuthListener", platform.toString() + "-------onStart");
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("UMAuthListener", platform.toString() + "-------onComplete");
            // Both values come from the profile map, but only openid goes to the server;
            // access_token is only forwarded to BindPhoneActivity.
            final String openid = data.get("openid");
            final String access_token = data.get("access_token");
            NetUtils.getInstance().wxLogin(openid, new NetCallBack<User>() {
                @Override
                public void onSuccess(String status,String msg,ResultModel<User> data) {
                    User user = data.getModel();
                    // An empty mobile number sends the user to BindPhoneActivity with openid and
                    // access_token. This activity stays open until the bind-success event finishes
                    // it.
                    if (TextUtils.isEmpty(user.getMobile())) {
                        Intent in = new Intent(LoginActivity.this, BindPhoneActivity.class);
                        in.putExtra("openid", openid);
                        in.putExtra("access_token", access_token);
                        startActivity(in);
                    } else {
                        Toast.makeText(getApplicationContext(), "登录成功!", Toast.LENGTH_SHORT).show();
                        MyApplication.getInstance().saveUser(user);
                        JPushInterface.setAlias(getApplicationContext(), 1, user.getUuid());
                        // Here finish() comes before startActivity, the reverse of phone login; in
                        // both cases the main screen opens and this one closes.
                        finish();
                        startActivity(new Intent(LoginActivity.this, MainNewActivity.class));
                    }

                }

                @Override
                public void onFail(String status,String data,String msg) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }, User.class);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // String.valueOf turns a null message into the text "null", so the log call cannot
            // fail on it.
            Log.e("UMAuthListener", String.valueOf(t.getMessage()) + "-------onComplete");
            Toast.makeText(getApplicationContext(), "登录失败！", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "登录取消!", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means back does nothing on this screen; every other key still
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI is what lets the WeChat authorization reach
        // umAuthListener; without it the WeChat login never completes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so no tick writes to getcodeText after destruction, and the
        // EventBus registration from setViews is removed before super.onDestroy.
        if (mTimer != null) {
            mTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
