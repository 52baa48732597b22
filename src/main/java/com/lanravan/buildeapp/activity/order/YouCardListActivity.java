/*
 * Shows a list screen with a header titled 选择开户行, whose confirm button only closes the activity.
 * The list loads once, the first time the window gains focus, and again on each refresh or
 * load-more. Every load hides the empty view and appends one blank BankInfo row to the
 * BankListAdapter. EventBus is registered in setHeadViews and unregistered in onDestroy, and the
 * subscriber body is empty.
 */
package com.lanravan.buildeapp.activity.order;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.adapter.BankListAdapter;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.BankInfo;
import com.lanravan.buildeapp.event.EventBuss;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YouCardListActivity extends BaseListActivity {

    public BankListAdapter adapter;
    /**
     * Focus can be gained many times, for example after returning from another window. This flag
     * limits the initial load to the first time.
     */
    private boolean firstFlag = true;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setTitleTv("选择开户行");
        setNextTvColor("确定",getResources().getColor(R.color.app_color));
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        text.setText("暂无数据");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();
    }

    /**
     * 方法名：onDataSynEvent
     * 功 能：接收返回与推送的数据.
     * 参 数：@param event
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {

    }

    @Override
    protected MyBaseAdapter getAdapter()
    {
        // Created with a null list and kept in the field so loadDatas can append to it.
        adapter = new BankListAdapter(this, null);
        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstFlag) {
            firstFlag = false;
            loadDatas();
        }
    }

    private void loadDatas() {
        // Hides the empty view and appends one empty row.
        nocontent_re.setVisibility(View.GONE);
        List list = new ArrayList<>();
        list.add(new BankInfo());
        adapter.append(list);
    }

    @Override
    public void onRefresh() {
        // pageNum is updated for the base list, but loadDatas does not read it; each call appends
        // one more row.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        loadDatas();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
