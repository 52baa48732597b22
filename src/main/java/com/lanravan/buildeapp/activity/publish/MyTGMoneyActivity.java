/*
 * Shows the logged-in user's promotion fee balance and an ad image, and links to a bill detail
 * list and a fee deposit screen. initData asks NetUtils for the user data and fills tgMoney and
 * mMineHeadImg from the MineUser result. onRestart repeats this so the figures refresh when the
 * user comes back. Both network callbacks handle code "2" by dropping the saved user and opening
 * LoginActivity. A confirmation popup dims the window and, when confirmed, requests a deposit
 * refund and moves to a success screen.
 */
package com.lanravan.buildeapp.activity.publish;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MyTGZhangDanListActivity;
import com.lanravan.buildeapp.activity.MyTixianSuccessActivity;
import com.lanravan.buildeapp.activity.SaveTGMoneyActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.MineUser;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class MyTGMoneyActivity extends BaseActivity {


    /**
     * MyTGMoneyActivity$$ViewInjector fills these fields during ButterKnife.inject in onCreate and
     * nulls them in its reset, so they are only usable after onCreate.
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
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.tg_money)
    TextView tgMoney;
    @InjectView(R.id.jiaocun_re)
    TextView jiaocunRe;
    @InjectView(R.id.ll)
    RelativeLayout ll;

    @Override
    public int getRootViewId() {
        return R.layout.tuiguang_my;
    }

    @Override
    public void setViews() {
        setTitleTv("推广费");
        // The header's right-hand text acts as a link to the bill list.
        setNextTv("明细");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyTGMoneyActivity.this, MyTGZhangDanListActivity.class));
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A transparent status bar with light icons, together with fitsSystemWindows(false), lets
        // the header draw beneath the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(false)
                .navigationBarColor(R.color.colorPrimary)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetching again here updates the balance after returning from the deposit, bill or login
        // screen.
        initData();
    }

    @Override
    public void initData() {
        // Without a login no request is sent, and the views keep their layout defaults.
        if(MyApplication.getInstance().isLogin()){
            NetUtils.getInstance().userData(new NetCallBack() {
                @Override
                public void onSuccess(String code, String backData, ResultModel resultModel) {
                    // The cast matches MineUser.class passed as the last argument; a null model
                    // leaves the views unchanged.
                    MineUser userData = (MineUser) resultModel.getModel();
                    if(userData!=null){
                        tgMoney.setText(userData.getRecomMoney());
                        mMineHeadImg.setImageURI(userData.getRecomAdsImg());
                    }
                }

                @Override
                public void onFail(String code, String info, String backData) {
                    // Code "2" clears the stored user and opens login; every other failure only
                    // shows backData as a toast.
                    if(TextUtils.equals("2", code)){
                        ToastUtil.showToast(getApplicationContext(), backData);
                        MyApplication.getInstance().saveUser(null);
                        MyTGMoneyActivity.this.startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }else{
                        ToastUtil.showToast(getApplicationContext(), backData);
                    }
                }
            },MineUser.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Bound through the injector's listener; the switch only acts on jiaocun_re.
     */
    @OnClick(R.id.jiaocun_re)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiaocun_re:
                startActivity(new Intent(getApplicationContext(), SaveTGMoneyActivity.class));
                break;
        }
    }

    /**
     * Builds a full-width confirm popup centered on the screen and dims the window behind it to
     * 0.6; only the confirm button goes on to getBounds.
     */
    private void showPop() {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(getApplicationContext(), R.layout.pop_cj_dialog,
                null);
        TextView call = (TextView)contentView.findViewById(R.id.call);
        TextView no = (TextView)contentView.findViewById(R.id.no);
        TextView title = (TextView)contentView.findViewById(R.id.title);
        title.setText("您确定要退还保证金吗？\n"+"保证金将退还到账户余额");
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // An empty background drawable is what lets setOutsideTouchable dismiss the popup on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(ll, Gravity.CENTER,0,0);
        backgroundAlpha(0.6f);
        // Every dismissal path, including outside touches, restores full opacity here, so the dim
        // never outlives the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                backgroundAlpha(1f);

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also triggers the dismiss listener, undoing the dim before the
                // request starts.
                popupWindow.dismiss();
                getBounds();
            }
        });
    }

    /**
     * The alpha applies to the whole activity window, from 0.0 transparent to 1.0 opaque.
     */
    public  void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //申请退还保证金
    private void getBounds() {
        // String.class is the expected result type. On success this opens MyTixianSuccessActivity
        // titled for a deposit refund and closes this screen; failures follow the same rule as
        // initData.
        NetUtils.getInstance().actRaplyBonds(new NetCallBack() {
            @Override
            public void onSuccess(String code, String backData, ResultModel resultModel) {
                Intent mIntent=new Intent(MyTGMoneyActivity.this,MyTixianSuccessActivity.class);
                mIntent.putExtra("title","退还保证金");
                startActivity(mIntent);
                finish();
            }

            @Override
            public void onFail(String code, String info, String backData) {
                if(TextUtils.equals("2", code)){
                    ToastUtil.showToast(getApplicationContext(), backData);
                    MyApplication.getInstance().saveUser(null);
                    MyTGMoneyActivity.this.startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }else{
                    ToastUtil.showToast(getApplicationContext(), backData);
                }
            }
        },String.class);
    }
}
