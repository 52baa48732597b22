/*
 * Shows the user's coupons as a paged list with a clickable header that opens
 * GetYouHuiCardActivity. The first page loads when the window first gains focus, not in initData,
 * and later pages come from the base class's load-more callback. Each load calls
 * NetUtils.getMyBonus with the shared pageNum, which is reset to 1 on refresh. An EventBus event
 * with state 3 triggers a refresh. The subscriber is registered while the header is built and
 * unregistered in onDestroy.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.CardListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.YouHuiInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的优惠券
 */

public class YouHuiCardActivity extends BaseListActivity {


    /**
     * Makes the focus callback load data only the first time the window gains focus; later focus
     * changes are ignored.
     */
    private boolean firstFlag = true;

    public CardListAdapter adapter;


    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        // Registration happens here, and onDestroy unregisters it, so events reach the screen only
        // while it is alive.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setTitleTv("优惠券");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //视图直接复用跑步中心里面的，文字换成需求就行
        text.setText("暂无数据");
        re_common.setBackgroundColor(getResources().getColor(R.color.list_back));
        image.setBackgroundResource(R.mipmap.run_ranking_empty);

        View view = View.inflate(getApplicationContext(),R.layout.youhui,null);
        // The header sits above the coupon rows, so the adapter's items start after it.
        mRecyclerview.addHeaderView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(YouHuiCardActivity.this,GetYouHuiCardActivity.class));
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 根据事件去刷新数据
     * @param event
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event){
        // Other event states are ignored; only state 3 reloads the list from page 1.
        if (event.getState() == 3){
            onRefresh();
        }
    }

    @Override
    protected MyBaseAdapter getAdapter() {

        // The adapter starts with no data; loadDatas fills it through clear and append.
        adapter = new CardListAdapter(this, null);
        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstFlag){
            firstFlag = false;
            loadDatas();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        // Resetting pageNum to 1 makes loadDatas clear the adapter before appending, so the
        // refreshed rows replace the old ones.
        pageNum = 1;
        loadDatas();

    }

    @Override
    public void onLoadMore() {
        // pageNum is incremented before the request, and loadDatas reads the new value when it
        // asks for that page.
        pageNum++;
        loadDatas();
    }

    private void loadDatas() {
        nocontent_re.setVisibility(View.GONE);
        NetUtils.getInstance().getMyBonus(pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel resultModel) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<YouHuiInfo> info = (List<YouHuiInfo>) resultModel.getModelList();
                // Only the first page replaces the list; later pages are added to the end.
                if (pageNum == 1) {
                    adapter.clear();
                }
                adapter.append(info);
                // A page of 10 or more is taken to mean more may follow. For example, 10 rows on
                // page 1 enable load-more, then 3 rows on page 2 are appended and load-more is
                // turned off.
                if (info != null && info.size() >= 10) {
                    nocontent_re.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                }else {
                    // The empty view appears only when page 1 returns nothing; a short later page
                    // keeps the existing rows visible.
                    if (pageNum == 1 && (info == null || info.size() == 0)){
                        nocontent_re.setVisibility(View.VISIBLE);
                    }else {
                        nocontent_re.setVisibility(View.GONE);

                    }
                    mRecyclerview.setLoadingMoreEnabled(false);

                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                nocontent_re.setVisibility(View.VISIBLE);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Result code "2" clears the saved user and opens LoginActivity; any other failure
                // only shows the message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }

        }, YouHuiInfo.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
