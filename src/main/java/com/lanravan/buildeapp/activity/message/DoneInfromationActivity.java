/*
 * Shows the cached MyApplication user's name, phone and noreturnDescs text, with one button that
 * replaces this screen with BaoZhengJiaoActivity. No server request is made: initData only copies
 * values from the cached user, and no onResume override refreshes them.
 */
package com.lanravan.buildeapp.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.activity.BaoZhengJiaoActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;

public class DoneInfromationActivity extends BaseActivity {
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
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.isSelect_image)
    ImageView isSelectImage;
    @InjectView(R.id.jiao)
    TextView jiao;
    @InjectView(R.id.getMoney)
    TextView getMoney;

    @Override
    public int getRootViewId() {
        return R.layout.done_bao_activity;
    }


    @Override
    public void setViews() {
        setTitleTv("完善信息");
        setBottomViewVisity(View.VISIBLE);

        getMoney.setText(MyApplication.getInstance().user.getNoreturnDescs());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        // Both values are read straight from the MyApplication user object as it is when initData
        // runs.
        name.setText(MyApplication.getInstance().user.getUserName());
        phone.setText(MyApplication.getInstance().user.getMobile());
    }


    @OnClick(R.id.jiao)
    public void onViewClicked(View view) {
        // Only jiao is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.jiao:
                // finish() is called first so this screen leaves the back stack. It takes effect
                // after the handler returns, so startActivity still runs, and going back from
                // BaoZhengJiaoActivity skips this screen.
                finish();
                Intent intent = new Intent(getApplicationContext(), BaoZhengJiaoActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected after super.onCreate, so the layout must be in place before
        // ButterKnife.inject(this) looks up the views.
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
