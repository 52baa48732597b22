/*
 * Shows a paged list of FriendInfo records, titled as invitations, inside a list screen from the
 * base class that has a header. Data first loads when the window first gains focus. After that, a
 * refresh resets to page 1 and load-more moves to the next page. Each response either replaces or
 * extends the adapter contents and decides whether more paging is allowed. EventBus registration
 * happens during header setup and is undone in onDestroy.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.FriendsAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FriendInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFriendsListActivity extends BaseListActivity {
    public com.lanravan.buildeapp.adapter.FriendsAdapter adapter;
    private List<FriendInfo> logs;
    /**
     * Makes sure the initial load runs only on the first focus gain, not each time the window
     * regains focus.
     */
    private boolean firstFlag = true;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        // This pairs with the unregister in onDestroy. EventBus rejects registration of a class
        // with no @Subscribe method, so the empty onDataSynEvent is what lets this call succeed.
        EventBus.getDefault().register(this);


        setBottomViewVisity(View.GONE);
        setTitleTv("我的邀请");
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

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter starts with no list; rows arrive later through append in loadDatas.
        adapter = new com.lanravan.buildeapp.adapter.FriendsAdapter(MyFriendsListActivity.this, null);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {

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

    /**
     * Requests whichever page the inherited pageNum field currently holds, so callers set pageNum
     * before calling.
     */
    private void loadDatas() {
        NetUtils.getInstance().getFriends(pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String sukValue, String sukMsg, ResultModel model) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                logs = model.getModelList();
                // Clearing on page 1 makes a refresh replace the rows instead of duplicating them.
                if (pageNum == 1) {
                    adapter.clear();
                }
                adapter.append(MyFriendsListActivity.this.logs);
                // A page of at least 10 rows is taken to mean more may follow, so load-more stays
                // enabled. For example, 7 rows on page 2 turns it off.
                if (MyFriendsListActivity.this.logs != null && MyFriendsListActivity.this.logs.size() >= 10) {
                    nocontent_re.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    // The empty view appears only when the first page is empty; an empty later
                    // page keeps the rows already shown.
                    if (pageNum == 1 && (MyFriendsListActivity.this.logs == null || MyFriendsListActivity.this.logs.size() == 0)) {
                        nocontent_re.setVisibility(View.VISIBLE);
                    } else {
                        nocontent_re.setVisibility(View.GONE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                //网络请求失败的回掉
                if (adapter.getItemCount() == 0) {
                    nocontent_re.setVisibility(View.VISIBLE);
                }
                // Rolls back the increment from onLoadMore so the next attempt asks for the same
                // page. For example, a failure on page 3 leaves pageNum at 2.
                if (pageNum > 1) {
                    pageNum--;
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();


                // Result code "2" clears the saved user and opens the login screen; any other
                // failure only shows the message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, FriendInfo.class);
    }

    @Override
    public void initData() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss event) {

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas();
    }


    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and onFail undoes it.
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
