/*
 * Shows a rating screen for one order. Three rows of five star images let the user score three
 * aspects, and a submit control sends the scores to the server. ButterKnife binds the stars and
 * submit in onCreate and routes all their clicks to onViewClicked. That method keeps three rank
 * fields in step with the star images. On submit it passes the ranks and the order id read in
 * initData to NetUtils.saveComment, whose callback closes the screen on success or sends the user
 * to login when the server returns code "2".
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
import butterknife.OnClick;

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
 * State is the order id plus three rank fields. ButterKnife fills the view fields, and only the
 * star images and the submit control take part in the click logic.
 */
public class PingJiaActivity extends BaseActivity {


    /**
     * The header views are bound with the rest, but this class never reads them after binding.
     */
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
     * First row: image1 through image11111 are stars one to five, and clicks on them set
     * productRank.
     */
    @InjectView(R.id.image1)
    ImageView image1;
    @InjectView(R.id.image11)
    ImageView image11;
    @InjectView(R.id.image111)
    ImageView image111;
    @InjectView(R.id.image1111)
    ImageView image1111;
    @InjectView(R.id.image11111)
    ImageView image11111;
    /**
     * Second row: image2 through image22222 are stars one to five, feeding serviceRank.
     */
    @InjectView(R.id.image2)
    ImageView image2;
    @InjectView(R.id.image22)
    ImageView image22;
    @InjectView(R.id.image222)
    ImageView image222;
    @InjectView(R.id.image2222)
    ImageView image2222;
    @InjectView(R.id.image22222)
    ImageView image22222;
    /**
     * Third row: image3 through image33333 are stars one to five, feeding shippingRank.
     */
    @InjectView(R.id.image3)
    ImageView image3;
    @InjectView(R.id.image33)
    ImageView image33;
    @InjectView(R.id.image333)
    ImageView image333;
    @InjectView(R.id.image3333)
    ImageView image3333;
    @InjectView(R.id.image33333)
    ImageView image33333;
    /**
     * Submit control; its click sends the three ranks.
     */
    @InjectView(R.id.tijiao)
    TextView tijiao;

    /**
     * Read from the Intent extra "OrderId". It stays null if that extra is absent, and joining it
     * with an empty string on submit then sends the text "null".
     */
    private String orderId;

    /**
     * The layout for this screen must contain every id the injector looks up, or binding fails.
     */
    @Override
    public int getRootViewId() {
        return R.layout.pingjia_activity;
    }

    /**
     * Sets the header title to "评价" (evaluation).
     */
    @Override
    public void setViews() {
        setTitleTv("评价");
        setBottomViewVisity(0);
    }

    /**
     * Runs the base setup first, then overrides the status bar: a white background with dark
     * icons, keyboard handling off, and fitsSystemWindows so the content is laid out below the
     * bar.
     */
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
        orderId = getIntent().getStringExtra("OrderId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Ranks run from 0 to 5 per row. 0 means no star in that row has been tapped, and it is also
     * the value that submit sends for an untouched row. Only onViewClicked changes a rank.
     */
    int productRank = 0;
    int serviceRank = 0;
    int shippingRank = 0;


    /**
     * Single handler for all fifteen stars and the submit control. In each row, tapping the k-th
     * star paints stars 1..k with the score2 image and the rest with score1, then sets that row's
     * rank to k, so after any tap the images match the rank. For example, tapping image333 fills
     * image3, image33 and image333, clears image3333 and image33333, and sets shippingRank to 3.
     */
    @OnClick({R.id.image1, R.id.image2, R.id.image11, R.id.image111, R.id.image1111, R.id.image11111, R.id.image22, R.id.image222, R.id.image2222, R.id.image22222, R.id.image3, R.id.image33, R.id.image333, R.id.image3333, R.id.image33333, R.id.tijiao})
    public void onViewClicked(View view) {
        // Branches match view ids, so the order of the cases has no effect.
        switch (view.getId()) {
            case R.id.image11:
                image1.setBackgroundResource(R.mipmap.material_mine_score2);
                image11.setBackgroundResource(R.mipmap.material_mine_score2);

                image111.setBackgroundResource(R.mipmap.material_mine_score1);
                image1111.setBackgroundResource(R.mipmap.material_mine_score1);
                image11111.setBackgroundResource(R.mipmap.material_mine_score1);
                productRank = 2;
                break;
            case R.id.image111:
                image1.setBackgroundResource(R.mipmap.material_mine_score2);
                image11.setBackgroundResource(R.mipmap.material_mine_score2);
                image111.setBackgroundResource(R.mipmap.material_mine_score2);

                image1111.setBackgroundResource(R.mipmap.material_mine_score1);
                image11111.setBackgroundResource(R.mipmap.material_mine_score1);
                productRank = 3;
                break;
            case R.id.image1111:
                image1.setBackgroundResource(R.mipmap.material_mine_score2);
                image11.setBackgroundResource(R.mipmap.material_mine_score2);
                image111.setBackgroundResource(R.mipmap.material_mine_score2);
                image1111.setBackgroundResource(R.mipmap.material_mine_score2);

                image11111.setBackgroundResource(R.mipmap.material_mine_score1);
                productRank = 4;
                break;
            case R.id.image11111:
                image1.setBackgroundResource(R.mipmap.material_mine_score2);
                image11.setBackgroundResource(R.mipmap.material_mine_score2);
                image111.setBackgroundResource(R.mipmap.material_mine_score2);
                image1111.setBackgroundResource(R.mipmap.material_mine_score2);

                image11111.setBackgroundResource(R.mipmap.material_mine_score2);
                productRank = 5;
                break;
            // One star fills only image1 and clears any higher earlier choice. Once a star has
            // been tapped, no click returns the rank to 0.
            case R.id.image1:
                image1.setBackgroundResource(R.mipmap.material_mine_score2);
                image11.setBackgroundResource(R.mipmap.material_mine_score1);
                image111.setBackgroundResource(R.mipmap.material_mine_score1);
                image1111.setBackgroundResource(R.mipmap.material_mine_score1);
                image11111.setBackgroundResource(R.mipmap.material_mine_score1);
                productRank = 1;
                break;
            // The second row mirrors the first and writes serviceRank; here too the one-star case,
            // image2, is listed last.
            case R.id.image22:
                image2.setBackgroundResource(R.mipmap.material_mine_score2);
                image22.setBackgroundResource(R.mipmap.material_mine_score2);

                image222.setBackgroundResource(R.mipmap.material_mine_score1);
                image2222.setBackgroundResource(R.mipmap.material_mine_score1);
                image22222.setBackgroundResource(R.mipmap.material_mine_score1);
                serviceRank = 2;
                break;
            case R.id.image222:
                image2.setBackgroundResource(R.mipmap.material_mine_score2);
                image22.setBackgroundResource(R.mipmap.material_mine_score2);
                image222.setBackgroundResource(R.mipmap.material_mine_score2);

                image2222.setBackgroundResource(R.mipmap.material_mine_score1);
                image22222.setBackgroundResource(R.mipmap.material_mine_score1);
                serviceRank = 3;
                break;
            case R.id.image2222:
                image2.setBackgroundResource(R.mipmap.material_mine_score2);
                image22.setBackgroundResource(R.mipmap.material_mine_score2);
                image222.setBackgroundResource(R.mipmap.material_mine_score2);
                image2222.setBackgroundResource(R.mipmap.material_mine_score2);

                image22222.setBackgroundResource(R.mipmap.material_mine_score1);
                serviceRank = 4;
                break;
            case R.id.image22222:
                image2.setBackgroundResource(R.mipmap.material_mine_score2);
                image22.setBackgroundResource(R.mipmap.material_mine_score2);
                image222.setBackgroundResource(R.mipmap.material_mine_score2);
                image2222.setBackgroundResource(R.mipmap.material_mine_score2);

                image22222.setBackgroundResource(R.mipmap.material_mine_score2);
                serviceRank = 5;
                break;
            case R.id.image2:
                image2.setBackgroundResource(R.mipmap.material_mine_score2);
                image22.setBackgroundResource(R.mipmap.material_mine_score1);
                image222.setBackgroundResource(R.mipmap.material_mine_score1);
                image2222.setBackgroundResource(R.mipmap.material_mine_score1);
                image22222.setBackgroundResource(R.mipmap.material_mine_score1);
                serviceRank = 1;
                break;
            // The third row lists its cases in star order, one to five, and writes shippingRank.
            case R.id.image3:
                image3.setBackgroundResource(R.mipmap.material_mine_score2);
                image33.setBackgroundResource(R.mipmap.material_mine_score1);
                image333.setBackgroundResource(R.mipmap.material_mine_score1);
                image3333.setBackgroundResource(R.mipmap.material_mine_score1);
                image33333.setBackgroundResource(R.mipmap.material_mine_score1);
                shippingRank = 1;
                break;
            case R.id.image33:
                image3.setBackgroundResource(R.mipmap.material_mine_score2);
                image33.setBackgroundResource(R.mipmap.material_mine_score2);
                image333.setBackgroundResource(R.mipmap.material_mine_score1);
                image3333.setBackgroundResource(R.mipmap.material_mine_score1);
                image33333.setBackgroundResource(R.mipmap.material_mine_score1);
                shippingRank = 2;
                break;
            case R.id.image333:
                image3.setBackgroundResource(R.mipmap.material_mine_score2);
                image33.setBackgroundResource(R.mipmap.material_mine_score2);
                image333.setBackgroundResource(R.mipmap.material_mine_score2);
                image3333.setBackgroundResource(R.mipmap.material_mine_score1);
                image33333.setBackgroundResource(R.mipmap.material_mine_score1);
                shippingRank = 3;
                break;
            case R.id.image3333:
                image3.setBackgroundResource(R.mipmap.material_mine_score2);
                image33.setBackgroundResource(R.mipmap.material_mine_score2);
                image333.setBackgroundResource(R.mipmap.material_mine_score2);
                image3333.setBackgroundResource(R.mipmap.material_mine_score2);
                image33333.setBackgroundResource(R.mipmap.material_mine_score1);
                shippingRank = 4;
                break;
            // Five stars fill the whole row, so no score1 image is set.
            case R.id.image33333:
                image3.setBackgroundResource(R.mipmap.material_mine_score2);
                image33.setBackgroundResource(R.mipmap.material_mine_score2);
                image333.setBackgroundResource(R.mipmap.material_mine_score2);
                image3333.setBackgroundResource(R.mipmap.material_mine_score2);
                image33333.setBackgroundResource(R.mipmap.material_mine_score2);
                shippingRank = 5;
                break;
            // Submit sends each rank as a decimal string; for example, ranks 5, 4 and 0 go out as
            // "5", "4" and "0".
            case R.id.tijiao:
                NetUtils.getInstance().saveComment(orderId+"", productRank+"", serviceRank+"", shippingRank+"", new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                       // Success closes the screen without a message; no result is set for the
                       // caller.
                       finish();
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // "2" means the login has expired
                        if (TextUtils.equals("2", result)) {
                            // Shows the server message before switching to login.
                            ToastUtil.showToast(getApplicationContext(), msg);
                            // Passes null to saveUser to drop the stored user before the login
                            // screen opens.
                            MyApplication.getInstance().saveUser(null);
                            // Opens LoginActivity. This rating screen is not finished, so it stays
                            // beneath the login screen.
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else {
                            // Any other failure only shows the message. The ranks are kept, so the
                            // user can tap submit again.
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }
                    }
                }, String.class);
                break;
        }
    }
}
