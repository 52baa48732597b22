/*
 * A form screen where the user types a phone number and submits it together with an order id taken
 * from the launching intent. Clicking the title bar's next button trims and validates the number,
 * then sends it with orderId through NetUtils.sendGoods. On success the screen closes. On failure
 * the server message is shown. A result code of "2" also clears the saved user and opens
 * LoginActivity. orderId is filled in initData and read only at click time, so both calls share
 * that one field.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.RegexValidateUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class SijiPhoneActivity extends BaseActivity {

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
    @InjectView(R.id.phone)
    EditText phone;


    /**
     * Holds the "OrderId" intent extra, or null if the extra is absent. It is passed to sendGoods
     * unchanged.
     */
    private String orderId;

    @Override
    public int getRootViewId() {
        return R.layout.sijiactivity;
    }

    @Override
    public void setViews() {
        // Labels the header and turns the next text into a coloured submit button whose click runs
        // the listener below.
        setTitleTv("司机电话");
        setNextTvColor("提交", getResources().getColor(R.color.app_color));
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read and trimmed at click time, so leading or trailing spaces do
                // not fail the cellphone check.
                String tell = phone.getText().toString().trim();
                // A number that fails the check gets a toast and no request is sent, so the screen
                // stays open for correction.
                if (!RegexValidateUtil.checkCellphone(tell) || TextUtils.isEmpty(tell)) {
                    ToastUtil.showToast(getApplicationContext(), "请先输入正确的手机号码...");
                    return;
                }

                // String.class is the expected model type. The success handler ignores the
                // response body and only closes the screen.
                NetUtils.getInstance().sendGoods(tell, orderId, new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        finish();
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // Result "2" signs the user out: the stored user is replaced with null and
                        // the login screen starts, while this activity is left in the back stack.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            return;
                        }
                        // Any other failure code only shows the server's message and keeps the
                        // form open.
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                },String.class);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons. fitsSystemWindows keeps the content from being
        // drawn under the status bar.
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                keyboardEnable(false).
                fitsSystemWindows(true).
                init();
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("OrderId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated injector. The layout must already be in
        // place here, or findRequiredView throws for the first missing id.
        ButterKnife.inject(this);
    }


}
