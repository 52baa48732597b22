/*
 * Shows a paged list of ZhangDanInfo rows fetched with NetUtils.accountLog. Pull-to-refresh sets
 * pageNum to 1 and load-more increments it, and both then call loadDatas. The first request is
 * made the first time the window gains focus. A page-1 reply replaces the adapter's rows and a
 * later one is appended, and a reply under 10 rows turns load-more off. Tapping a row opens
 * MyZhangDetActivity with that row in the "det" extra.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.ZhangDanAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ZhangDanInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyZhangDanListActivity extends BaseListActivity {


    /**
     * Built in getAdapter with no rows, then filled by loadDatas.
     */
    public ZhangDanAdapter adapter;
    /**
     * Holds only the rows of the most recent reply.
     */
    private List<ZhangDanInfo> logs;
    /**
     * Cleared on the first focus gain so loadDatas runs once from onWindowFocusChanged; later
     * loads come from refresh and load-more.
     */
    private boolean firstFlag = true;


    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        // EventBus needs at least one @Subscribe method to register, supplied by onDataSynEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setTitleTv("账单明细");
        text.setText("暂无账单明细");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).init();
    }

    /**
     * Takes EventBuss posts on the main thread and does nothing with them.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        adapter = new ZhangDanAdapter(this, null);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                Intent inten = new Intent(MyZhangDanListActivity.this, MyZhangDetActivity.class);
                // The clicked row is cast back to ZhangDanInfo before being put in the intent for
                // the detail screen.
                inten.putExtra("det", (ZhangDanInfo) data.get(position));
                startActivity(inten);
            }
        });
        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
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
        NetUtils.getInstance().accountLog(pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                logs = (List<ZhangDanInfo>) model.getModelList();
                // A refresh starts over at page 1, so earlier rows are cleared before appending.
                if (pageNum == 1) {
                    adapter.clear();
                }
                adapter.append(logs);
                // A reply of 10 or more rows counts as a full page and keeps load-more on. For
                // example, 4 rows on page 2 hides the empty view and stops load-more, and no rows
                // on page 1 shows the empty view.
                if (logs != null && logs.size() >= 10) {
                    nocontent_re.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    if (pageNum == 1 && (logs == null || logs.size() == 0)) {
                        nocontent_re.setVisibility(View.VISIBLE);
                    } else {
                        nocontent_re.setVisibility(View.GONE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // The empty view is shown only when the first page fails; a failed later page is
                // requested again on the next load-more.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    nocontent_re.setVisibility(View.VISIBLE);
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // On result "2" the saved user is cleared and LoginActivity is opened; other
                // failures only show the toast.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    //判断登录过期
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, ZhangDanInfo.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        //在这里通过设置pageNum的值来决定刷新的是哪一页的数据
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        //loadmore情况下，永远都是向下叠加的
        pageNum++;
        loadDatas();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
