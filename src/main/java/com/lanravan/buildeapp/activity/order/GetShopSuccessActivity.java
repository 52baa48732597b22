/*
 * Shows a confirmation screen after goods are received and offers one action on the pingjia view.
 * That action closes this screen and, when an order id arrived in the "OrderId" extra, opens
 * PingJiaActivity with that id. initData reads the id into orderId, which the click handler reads
 * later.
 */
package com.lanravan.buildeapp.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.base.BaseActivity;

public class GetShopSuccessActivity extends BaseActivity {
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
     * Holds the "OrderId" extra; it is null when the starting intent did not carry one.
     */
    private String orderId;

    @InjectView(R.id.pingjia)
    TextView pingjia;

    @Override
    public int getRootViewId() {
        return R.layout.getshop_success_my;
    }

    @Override
    public void setViews() {
        setTitleTv("收货成功");
        setBottomViewVisity(View.VISIBLE);
        pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs first, so this screen closes in both branches and pressing back on
                // the next screen does not return here.
                finish();
                // A null or empty id shows a toast instead of opening PingJiaActivity.
                if (orderId!=null&&!TextUtils.isEmpty(orderId)){
                    Intent in = new Intent(GetShopSuccessActivity.this, PingJiaActivity.class);
                    in.putExtra("OrderId",orderId);
                    startActivity(in);
                }else{
                    ToastUtil.showToast(getApplicationContext(),"订单不存在");
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("OrderId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated injector, which fails if any listed id
        // is missing from the layout.
        ButterKnife.inject(this);
    }
}
