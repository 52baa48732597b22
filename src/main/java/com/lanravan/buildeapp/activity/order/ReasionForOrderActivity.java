/*
 * Screen where a user asks for a return or refund on an order. initData reads the order and class
 * ids from the launching intent. setViews sets the title and turns the header's next text into a
 * submit button. That button sends the text typed into the phone field to the server, together
 * with both ids. On success the screen shows the server's message and closes; when the result is
 * "2" it drops the saved user and opens login, and any other failure only shows the message.
 */
package com.lanravan.buildeapp.activity.order;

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
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

/**
 * des:申请售后
 */
public class ReasionForOrderActivity extends BaseActivity {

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
    @InjectView(R.id.num)
    EditText num;
    /**
     * Read from the "OrderId" and "ClassId" intent extras and null when an extra is absent; both
     * are passed unchanged to the request.
     */
    private String orderId;
    private String classId;

    @Override
    public int getRootViewId() {
        return R.layout.shouhou_activity;
    }

    @Override
    public void setViews() {
        setTitleTv("退货/退款");
        setNextTvColor("提交", getResources().getColor(R.color.app_color));
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone field holds the refund reason. Trimming means a reason made only of
                // spaces counts as empty, so a toast is shown and no request is sent.
                String tell = phone.getText().toString().trim();
                if (TextUtils.isEmpty(tell)) {
                    ToastUtil.showToast(getApplicationContext(), "请填写退款原因");
                } else {
                    NetUtils.getInstance().kefuOrder(orderId, tell,classId, new NetCallBack() {
                        @Override
                        public void onSuccess(String result, String msg, ResultModel model) {
                            // The message shown on success comes from the server rather than being
                            // fixed text.
                            ToastUtil.showToast(getApplicationContext(), msg);
                            finish();
                        }

                        @Override
                        public void onFail(String result, String info, String msg) {
                            // A result of "2" is treated as a lost login. The stored user is
                            // cleared before the login screen starts, and this screen is not
                            // finished, so it stays beneath the login screen.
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
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("OrderId");
        classId = getIntent().getStringExtra("ClassId");

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text keeps the icons readable on the white bar, and fitsSystemWindows
        // stops the content from drawing under it.
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }
}
