/*
 * List screen that fetches coupons the user can claim, page by page, and claims one when its row
 * is tapped. The list first loads when the window gains focus, then again on refresh or load-more.
 * pageNum, from the base list activity, picks the page, and each response either replaces or
 * extends the adapter's rows. Claiming calls NetUtils, posts EventBuss(3) on the default EventBus
 * and reloads from page 1. In both network paths a failure code of "2" clears the saved user and
 * opens LoginActivity.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.CardToGetListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CanYouHuiInfo;
import com.lanravan.buildeapp.callback.OnItemClick;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 免费领劵
 */
public class GetYouHuiCardActivity extends BaseListActivity {
    /**
     * Built in getAdapter and reused by loadDatas to clear and append pages.
     */
    public CardToGetListAdapter adapter;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        // Registration happens here and is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setTitleTv("免费领劵");
        text.setText("暂无数据");
        re_common.setBackgroundColor(getResources().getColor(R.color.list_back));

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {


    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // Starts with a null list; rows arrive through append in loadDatas.
        adapter = new CardToGetListAdapter(this, null);
        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object obj) {
                // The tapped object is cast to CanYouHuiInfo, so every item the adapter hands back
                // must be one; its coupon id is what the server claims.
                getCard(((CanYouHuiInfo) obj).getCouponID());
            }
        });
        return adapter;
    }

    public void getCard(String couponID) {
        NetUtils.getInstance().addActbonus(couponID, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                ToastUtil.showToast(getApplication(),msg);
                // Tells other subscribers about the claim and reloads from page 1 so the list
                // reflects it.
                EventBus.getDefault().post(new EventBuss(3));
                onRefresh();
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" is treated as a lost login: the saved user is cleared and the login
                // screen opened; any other code only shows the message.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(),msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(),msg);
                }
            }
        },String.class);
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    /**
     * True until the first focus gain, so the initial load runs once rather than each time the
     * window regains focus.
     */
    private boolean firstFlag=true;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus&&firstFlag){
            firstFlag=false;
            loadDatas();
        }
    }

    private void loadDatas() {
        // Hides the empty view before each request; the callbacks decide whether it shows again.
        nocontent_re.setVisibility(View.GONE);
        NetUtils.getInstance().getCanGetBonus(pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Both the load-more and refresh indicators are stopped, whichever action started
                // the request.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<CanYouHuiInfo> logs = (List<CanYouHuiInfo>) model.getModelList();
                // Page 1 replaces the rows, and later pages add to them.
                if (pageNum == 1) {
                    adapter.clear();
                }
                adapter.append(logs);
                // A page of fewer than 10 items is taken as the last one and turns load-more off.
                // The empty view shows only when page 1 is empty. For example, page 1 with 0 items
                // shows it, page 3 with 4 items appends them and stops load-more, and a full page
                // of 10 keeps load-more on.
                if (logs == null || logs.size() < 10) {
                    if (pageNum == 1 && (logs == null || logs.size() == 0)) {
                        nocontent_re.setVisibility(View.VISIBLE);
                    } else {
                        nocontent_re.setVisibility(View.GONE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                } else {
                    nocontent_re.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                }

            }

            @Override
            public void onFail(String result, String info, String msg) {
                // A failure on page 1 shows the empty view; a failed load more keeps the list.
                if (pageNum == 1) {
                    nocontent_re.setVisibility(View.VISIBLE);
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Same lost-login handling as getCard, keyed here on result.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(),msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(),msg);
                }
            }
        }, CanYouHuiInfo.class);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes loadDatas clear the adapter before appending.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Advances before loading, so loadDatas appends the next page.
        pageNum++;
        loadDatas();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, matching the register in setHeadViews.
        EventBus.getDefault().unregister(this);
    }
}
