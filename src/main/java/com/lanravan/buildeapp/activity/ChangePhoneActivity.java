/*
 * Screen for entering a phone number and a verification code, with a label that requests a code
 * and a row that submits. onCreate binds the views, and both clickable views go through
 * onViewClicked, which checks the number before getCode asks NetUtils for a code. A successful
 * request starts a 60-second countdown held in mTimer, which disables and relabels the code label
 * until it ends; onDestroy cancels it. login only checks that the number passes the cellphone
 * check and that a code was typed, showing a toast on the first failure.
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
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

/**
 * 修改手机号
 */
public class ChangePhoneActivity extends BaseActivity {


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
    @InjectView(R.id.usename)
    EditText usename;
    @InjectView(R.id.code)
    EditText code;
    @InjectView(R.id.getcode_text)
    TextView getcodeText;
    EditText passwordAgain;
    @InjectView(R.id.re_login)
    RelativeLayout reLogin;

    /**
     * Holds the running countdown so a new one can replace it and onDestroy can stop it; null
     * until the first successful code request.
     */
    private CountDownTimer mTimer;

    @Override
    public int getRootViewId() {
        return R.layout.phone_change;
    }

    @Override
    public void setViews() {
        setTitleTv("修改手机号");
        setBottomViewVisity(View.VISIBLE);
    }

    @Override
    public void initData() {


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark status text, fitted to system windows, with keyboard handling
        // left off.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }


    @OnClick({R.id.getcode_text, R.id.re_login})
    public void onViewClicked(View view) {
        // Branches on the id because the injector sends clicks from both the code label and
        // reLogin to this one method.
        switch (view.getId()) {
            case R.id.getcode_text:
                String phone = usename.getText().toString().trim();
                // The number is trimmed first; the cellphone check runs before the emptiness test,
                // and if either fails the same toast is shown and no request is sent.
                if (RegexValidateUtil.checkCellphone(phone) && !TextUtils.isEmpty(phone)) {
                    //获取验证码
                    getCode(phone);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "请先输入正确的手机号码...");
                }
                break;
            case R.id.re_login:
                login();
                break;
        }
    }

    //获取验证码
    private void getCode(String phone) {
        NetUtils.getInstance().getCode(phone, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                ToastUtil.showToast(getApplicationContext(), msg);
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the label usable.
                startTimmer();//开启定时器
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Restores clickability on failure so the user can ask again.
                getcodeText.setClickable(true);
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }, String.class);

    }

    //调用定时 器
    private void startTimmer() {
        // Cancels any earlier countdown so two timers never write to the label at once.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Runs 60 000 ms with a tick every 1 000 ms. The label shows whole seconds left by integer
        // division: 45 300 ms gives 45.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Clickability is switched off again on every tick, so taps during the countdown
                // do nothing.
                getcodeText.setClickable(false);
                getcodeText.setText("重新获取(" + millisUntilFinished / 1000 + ")");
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
        String codeText = code.getText().toString().trim();
        // Checks run in order and return at the first failure: number first, then the code.
        if (!RegexValidateUtil.checkCellphone(phone)) {
            ToastUtil.showToast(getApplicationContext(), "请先输入正确的手机号码...");
            return;
        } else if (TextUtils.isEmpty(codeText)) {
            ToastUtil.showToast(getApplicationContext(), "请先输入验证码...");
            return;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate; until this call the @InjectView fields are null and the
        // click handlers are not attached.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so no later tick or finish writes to the label.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }


}
