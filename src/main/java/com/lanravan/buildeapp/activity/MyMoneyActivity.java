/*
 * Wallet screen that shows the user's money and opens MyTixianActivity, MyBaoZhenActivity or
 * MyBankCardListActivity from three rows. loadDatas fetches the user data on every onResume and
 * again when an EventBuss with state SELECT_TIXIAN arrives. It keeps the response in userData,
 * which the mine_tixian click reads. The header's next text opens MyZhangDanListActivity. EventBus
 * registration happens in setViews and is removed in onDestroy.
 */
package com.lanravan.buildeapp.activity;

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
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.MineUser;
import com.lanravan.buildeapp.bean.User;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */

public class MyMoneyActivity extends BaseActivity {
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
    @InjectView(R.id.money_num)
    TextView moneyNum;
    @InjectView(R.id.mMineHeadRv)
    LinearLayout mMineHeadRv;
    @InjectView(R.id.mine_tixian)
    RelativeLayout mineTixian;
    @InjectView(R.id.mine_bzmoney)
    RelativeLayout mineBzmoney;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.mine_bankcard)
    RelativeLayout mineBankcard;



    /**
     * Null until the first successful userData call; the mine_tixian click does nothing while it
     * is null.
     */
    private MineUser userData;

    @Override
    public int getRootViewId() {
        return R.layout.money_my;
    }

    @Override
    public void setViews() {
        setHeadColor(getResources().getColor(R.color.buyer_green));
        setNextTv("明细");
        getNextTv().setTextColor(getResources().getColor(R.color.colorPrimary));
        setTitleTvColor(getResources().getColor(R.color.white));
        setBackImage(R.mipmap.material_home_find_back2);
        setTitleTv("我的钱包");
        // Paired with the unregister in onDestroy; onDataSynEvent is the method EventBus will
        // call.
        EventBus.getDefault().register(this);

        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyMoneyActivity.this, MyZhangDanListActivity.class));
            }
        });

    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.buyer_green).keyboardEnable(false).fitsSystemWindows(true).init();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // Only SELECT_TIXIAN triggers a reload; other states are ignored. MAIN thread mode runs
        // the handler on the UI thread.
        switch (event.getState()) {
            case EventBuss.SELECT_TIXIAN:
                loadDatas();
                break;

        }
    }

    private void loadDatas() {
        // Logged-out users get no request, so moneyNum keeps whatever text it already shows.
        if (MyApplication.getInstance().isLogin()) {
            NetUtils.getInstance().userData( new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    userData = (MineUser) model.getModel();
                    // A null money value shows as "0.00", but the withdraw click passes the raw
                    // value on, null included.
                    moneyNum.setText(userData.getMoney() == null ?"0.00":userData.getMoney());
                }

                @Override
                public void onFail(String result, String info, String msg) {

                    // Result "2" clears the stored user and opens LoginActivity; other failures
                    // only toast, leaving userData as it was.
                    if (TextUtils.equals("2", result)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }
            }, MineUser.class);
        }
        if (MyApplication.getInstance().isLogin()) {
            User user = MyApplication.getInstance().user;

        }
    }


    @Override
    public void initData() {

    }
    public void getData() {
        loadDatas();
    }
    @Override
    public void onResume() {
        super.onResume();
       // Fetches the money again each time the screen returns to the front, such as after
       // MyTixianActivity closes.
       getData();
    }
    @OnClick({R.id.mine_tixian, R.id.mine_bzmoney, R.id.mine_bankcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_tixian:
                if (userData == null) break;
                // TextUtils.equals treats null as unequal to "0", so a missing flag takes the
                // toast branch with getIsWithdrawalDesc.
                if (TextUtils.equals(userData.getIsWithdrawal(),"0")){
                    Intent intent = new Intent(this, MyTixianActivity.class);
                    intent.putExtra("money",userData.getMoney());
                    intent.putExtra("minRaply",userData.getMinRaply());
                    startActivity(intent);
                }else {
                    ToastUtil.showToast(getApplicationContext(),userData.getIsWithdrawalDesc());
                }
                break;
            case R.id.mine_bzmoney:
                startActivity(new Intent(this,MyBaoZhenActivity.class));
                break;
            case R.id.mine_bankcard:
                startActivity(new Intent(this,MyBankCardListActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate returns, so the @InjectView fields are null during
        // anything that call does.
        ButterKnife.inject(this);
    }
}
