/*
 * A feedback form with a message field and a phone field. Back hides the keyboard and closes the
 * screen. Submit hides the keyboard, then requires non-empty feedback, a non-empty phone and a
 * valid cellphone number, in that order, before calling NetUtils.suggestCallback. A reply with
 * status "1" shows its message and closes the screen; any other status shows the message and keeps
 * the form. A transport failure with result "2" clears the saved user and opens login.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.lanravan.buildeapp.bean.ResultInfo;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

/**
 * description ：意见反馈
 */
public class SuggestBackActivity extends BaseActivity {

    @InjectView(R.id.back_img)
    LinearLayout backImg;
    @InjectView(R.id.updata)
    TextView updata;
    @InjectView(R.id.suggestEt)
    EditText suggestEt;
    @InjectView(R.id.mobile)
    EditText mobile;

    @Override
    public int getRootViewId() {
        return R.layout.activity_suggest_back;
    }

    /**
     * Nothing is loaded, so the form starts blank.
     */
    @Override
    public void initData() {

    }

    @Override
    public void setViews() {
        // Keeps the soft keyboard closed when the screen opens, even if a text field takes focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    /**
     * Both the annotation and the generated injector route these two ids here, and the id selects
     * the branch.
     */
    @OnClick({R.id.back_img, R.id.updata})
    public void onViewClicked(View view) {
        // Hiding uses the decor view's window token, so it works whichever field holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.back_img:
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                finish();
                break;
            case R.id.updata:
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                String content = suggestEt.getText().toString().trim();
                // Feedback text is checked first, so an empty form asks for feedback before it
                // asks for the phone.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast(getApplicationContext(), "请输入反馈后再发送");
                    return;
                }
                String num = mobile.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.showToast(getApplicationContext(), "请输入您的手机号");
                    return;
                }
                // An entered number that fails the cellphone check stops the send with its own
                // message.
                if (!RegexValidateUtil.checkCellphone(num) || TextUtils.isEmpty(num)) {
                    ToastUtil.showToast(getApplicationContext(), "请先输入正确的手机号码...");
                    return;
                }
                NetUtils.getInstance().suggestCallback(content, num, new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // Even on success the reply's own status decides the outcome. Only "1"
                        // closes the screen; anything else keeps the entered text for another try.
                        ResultInfo info = (ResultInfo) model.getModel();
                        if (TextUtils.equals(info.getStatus(), "1")) {
                            ToastUtil.showToast(getApplicationContext(), info.getMsg());
                            finish();
                        } else {
                            ToastUtil.showToast(getApplicationContext(), info.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // Logs all three failure strings under the tag "onFail" before showing the
                        // message.
                        Log.e("onFail",result+"---"+info+"----"+msg);
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            // Result "2" signs the user out the same way as the other screens, but
                            // this activity is not finished.
                            startActivity(new Intent(SuggestBackActivity.this, LoginActivity.class));
                            return;
                        }
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }, ResultInfo.class);
                break;
        }
    }
}
