/*
 * Shows the details of one won bid (the title is "中标详情"): the order's consignee, phone, address,
 * order number and time, then the tender's store name, phone, address, update time and price.
 * initData reads the "tenderId" extra and fetches the record through NetUtils.supplydetail. On
 * success the callback passes the parsed BiaoInfo to initViewData, which fills text1 to text10. A
 * missing id or a failed request shows a toast and closes the screen. The text views have to be
 * injected in onCreate before the success callback writes to them.
 */
package com.lanravan.buildeapp.activity.message;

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
import com.lanravan.buildeapp.bean.BiaoInfo;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class JinBiaoDetActivity extends BaseActivity {


    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.text3)
    TextView text3;
    @InjectView(R.id.text4)
    TextView text4;
    @InjectView(R.id.text5)
    TextView text5;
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
    @InjectView(R.id.text6)
    TextView text6;
    @InjectView(R.id.text7)
    TextView text7;
    @InjectView(R.id.text8)
    TextView text8;
    @InjectView(R.id.text9)
    TextView text9;
    @InjectView(R.id.text10)
    TextView text10;

    @Override
    public int getRootViewId() {
        return R.layout.jinbiao_det_my;
    }

    @Override
    public void setViews() {
        setTitleTv("中标详情");
        setBottomViewVisity(0);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, (float) 0.2)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        // The id is read under the key "tenderId" even though it is held as orderId, so callers
        // must put it under that key.
        String orderId = getIntent().getStringExtra("tenderId");

        if (orderId != null && !TextUtils.isEmpty(orderId)) {
            // BiaoInfo.class is the type handed to the callback for the response, which is why
            // getModel() is cast to BiaoInfo below.
            NetUtils.getInstance().supplydetail(orderId, new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel data) {
                    BiaoInfo model = (BiaoInfo) data.getModel();
                    initViewData(model);
                }

                @Override
                public void onFail(String result, String info, String msg) {
                    ToastUtil.showToast(getApplicationContext(), "信息加载错误");
                    // Closing on failure keeps the screen from showing empty fields.
                    JinBiaoDetActivity.this.finish();
                }
            }, BiaoInfo.class);

        } else {
            ToastUtil.showToast(getApplicationContext(), "信息加载错误");
            finish();
        }
    }

    /**
     * Values 1 to 5 come from the nested order and 6 to 10 from the nested tender. Each getter
     * result goes straight into setText, so both getOrder() and getTender() have to be non-null in
     * the parsed response.
     */
    private void initViewData(BiaoInfo biaoInfo) {
        text1.setText(biaoInfo.getOrder().getConsignee());
        text2.setText(biaoInfo.getOrder().getMobile());
        text3.setText(biaoInfo.getOrder().getAddress());
        text4.setText(biaoInfo.getOrder().getOrderSn());
        text5.setText(biaoInfo.getOrder().getAddTime());
        text6.setText(biaoInfo.getTender().getStoreName());
        text7.setText(biaoInfo.getTender().getMobile());
        text8.setText(biaoInfo.getTender().getAddress());
        text9.setText(biaoInfo.getTender().getUpdateTime());
        text10.setText(biaoInfo.getTender().getPrice());

    }


    /**
     * Injection runs after super.onCreate, and findRequiredView can only find every id once the
     * layout returned by getRootViewId is in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
