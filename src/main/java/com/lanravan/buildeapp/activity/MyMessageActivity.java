/*
 * Message-center screen that builds one MyMessageItemFragment page per entry in titles and shows
 * them in a ViewPager under a PagerSlidingTabStrip. Scrolling the pager reports the page index to
 * the server through setSysteminforead, and a successful report calls loadDatas. A failure with
 * result "2" clears the saved user and opens LoginActivity; other failures show the message. The
 * refresh and load-more listener methods have empty bodies.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.OrderFragmentPagerAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.fragment.MyMessageItemFragment;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.PagerSlidingTabStrip;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

/**
 * 消息中心
 */

public class MyMessageActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @InjectView(R.id.psts_indicator_message_my)
    PagerSlidingTabStrip pstsIndicatorMessage;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Its length sets the number of pages and their tab labels; with one entry the pager holds a
     * single page.
     */
    String[] titles = {"系统消息"};
    @InjectView(R.id.head_view)
    LinearLayout headView;


    @Override
    public void setViews() {
        setTitleTv("消息中心");
        initview();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }
    private void initview() {
        List<Fragment> list = new ArrayList<>();


        for (int i = 0; i < titles.length; i++) {
            MyMessageItemFragment messageItemFragment = new MyMessageItemFragment();
            // Each fragment gets its 1-based position as a string, so the first page is "1".
            messageItemFragment.setTitleData((i+1)+"");
            list.add(messageItemFragment);
        }
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        OrderFragmentPagerAdapter storeFragmentPagerAdapter = new
                OrderFragmentPagerAdapter(supportFragmentManager, list, titles);//这里是viewpager的adapter
        viewpager.setAdapter(storeFragmentPagerAdapter);
        pstsIndicatorMessage.setViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback with the 0-based page index, so one swipe can send
                // several requests, and the single page reports "0" while its fragment was given
                // "1".
                readMessage(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void readMessage(int position) {
        // The reply is parsed as String.class; onSuccess ignores the model and only calls
        // loadDatas.
        NetUtils.getInstance().setSysteminforead(position+"", new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                loadDatas();

            }

            @Override
            public void onFail(String result, String info, String msg) {

                if (TextUtils.equals("2",result)) {
                    ToastUtil.showToast(getApplicationContext(),msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(),msg);
                }
            }
        },String.class);
    }

    private void initDatasView() {

    }

    private void loadDatas() {

    }
    private void loadBannerDatas() {

        // Checks only that a user is stored in MyApplication.
        if (MyApplication.getInstance().user != null) {

        }
    }

    @Override
    public void initData() {
        loadBannerDatas();
        initDatasView();
    }

    @Override
    public int getRootViewId() {
        return R.layout.message_avtivity;
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    /**
     * The empty id list binds no view, so the switch has no case to reach.
     */
    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

}
