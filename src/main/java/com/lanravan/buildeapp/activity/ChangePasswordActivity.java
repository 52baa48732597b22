/*
 * Changes the payment password for the logged-in user. It shows the user's stored mobile number,
 * requests a verification code to that number, and shows a 60-second countdown on the code text.
 * Then it submits the code, the old password and the new password through actPaypassword. Success
 * shows the server message and closes the screen, and failure leaves the screen open. mTimer is
 * shared by startTimmer and onDestroy.
 */
package com.lanravan.buildeapp.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.RegexValidateUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class ChangePasswordActivity extends BaseActivity {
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
    @InjectView(R.id.usename)
    TextView usename;
    @InjectView(R.id.code)
    EditText code;
    @InjectView(R.id.getcode_text)
    TextView getcodeText;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.re_login)
    RelativeLayout reLogin;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.password_again)
    EditText passwordAgain;

    @Override
    public int getRootViewId() {
        return R.layout.password_change;
    }

    @Override
    public void setViews() {
        setTitleTv("支付密码");
        setBottomViewVisity(View.VISIBLE);
            // Requires MyApplication's user to be set; a null user makes this line throw a
            // NullPointerException.
            usename.setText(MyApplication.getInstance().user.getMobile());
    }

    @Override
    public void initData() {

    }
    /**
     * After the base setup, styles the status bar white with dark icons and makes the layout fit
     * the system windows.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and wires the click listeners through
        // ChangePasswordActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks don't touch getcodeText after destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
    @OnClick({R.id.getcode_text, R.id.re_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode_text:
                String phone = usename.getText().toString().trim();
                // The number comes from the stored mobile shown in usename, so the check normally
                // fails only when that value is not a valid cellphone number.
                if (RegexValidateUtil.checkCellphone(phone)&&!TextUtils.isEmpty(phone)) {
                    getCode(phone);
                }
                else {
                    ToastUtil.showToast(getApplicationContext(), "请先输入正确的手机号码...");
                }
                break;
            case R.id.re_login:

                login();
                break;
        }
    }
    private void getCode(String phone) {
        // The text is disabled before the request so repeated taps can't send several requests.
        // onFail enables it again, and on success the countdown keeps it disabled.
        getcodeText.setClickable(false);
        NetUtils.getInstance().getCode(phone, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Shows the server's own message, not a fixed success text.
                ToastUtil.showToast(getApplicationContext(), msg);
                startTimmer();
            }

            @Override
            public void onFail(String result, String info, String msg) {
                getcodeText.setClickable(true);
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }, String.class);
        
    }

    private CountDownTimer mTimer;

    private void startTimmer () {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // 60,000 ms total with a tick every 1,000 ms; with 42,300 ms left, onTick shows
        // "重新获取(42)".
        mTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getcodeText.setClickable(false);
                getcodeText.setText("重新获取(" + (millisUntilFinished / 1000)+")");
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
        // vertiy comes from the password field and is treated as the old password; password1 comes
        // from passwordAgain and is the new one. The fields are checked in the order code, old
        // password, new password, and only the first empty one gets a message.
        String vertiy = password.getText().toString().trim();
        String codeText = code.getText().toString().trim();
        String password1 = passwordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(codeText)) {
            ToastUtil.showToast(getApplicationContext(), "请先输入验证码...");
        }
        else if(TextUtils.isEmpty(vertiy)) {
            ToastUtil.showToast(getApplicationContext(), "请先输入旧密码...");
        }
        else if(TextUtils.isEmpty(password1)) {
            ToastUtil.showToast(getApplicationContext(), "请先输入新密码...");
        }
        else {
            // The phone is sent without trimming, followed by the code, the old password and the
            // new password in that order.
            NetUtils.getInstance().actPaypassword(usename.getText().toString(), codeText, vertiy, password1, new NetCallBack() {
                @Override
                public void onSuccess(String status, String msg, ResultModel model) {
                    ToastUtil.showToast(getApplicationContext(),msg);
                    finish();
                }

                @Override
                public void onFail(String status, String data, String msg) {
                    // On failure the screen stays open so the user can correct the input and
                    // resubmit.
                    ToastUtil.showToast(getApplicationContext(),msg);
                }
            }, String.class);
        }
    }

}
