/*
 * Shows a publish-success screen whose single button opens the order detail. initData stores the
 * orderId intent extra, and onCreate binds tixian_re to onViewClicked through the view injector. A
 * click then wraps that id in an OrderData, starts OrderDetActivity with it and closes this
 * screen.
 */
package com.lanravan.buildeapp.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.activity.order.OrderDetActivity;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.OrderData;

public class MyPublishSuccessActivity extends BaseActivity {
    private int orderId;

    @Override
    public int getRootViewId() {
        return R.layout.publish_success_my;
    }

    @Override
    public void setViews() {
        setTitleTv("发布成功");
        setBottomViewVisity(View.VISIBLE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which later makes the button do nothing.
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.tixian_re)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tixian_re:
                Intent intent=new Intent(getApplicationContext(), OrderDetActivity.class);
                OrderData data=new OrderData();
                // With orderId 0 the click neither navigates nor finishes, so the screen stays
                // open.
                if(orderId!=0){
                    // Concatenation turns the int into text, e.g. 42 becomes "42".
                    data.setOrderId(""+orderId+"");
                    data.setClassId("1");
                    intent.putExtra("OrderData",data);
                    startActivity(intent);
                    // Finishing removes this screen, so Back from the order detail skips it.
                    finish();
                }
                break;
        }
    }
}
