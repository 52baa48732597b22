/*
 * Lists coupons the user can claim in a paged list, and claims one when its item is tapped. The
 * first list request is sent when the window first gains focus. After that, onRefresh resets
 * pageNum to 1 and onLoadMore advances it, and both go through loadDatas, which fills or extends
 * the adapter and switches load-more and the empty view by page size. A tapped item's coupon ID
 * goes to getCard, and a successful claim triggers a refresh back to page 1. On either request, a
 * failure result of "2" clears the stored user and opens the login screen.
 */
package com.lanravan.buildeapp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.CardToUseListAdapter;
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

public class SelectYouHuiCardActivity extends BaseListActivity {
    /**
     * Built by getAdapter with no initial items; loadDatas and its failure handler both read it,
     * so it must be set before the first response arrives.
     */
    public CardToUseListAdapter adapter;
    /**
     * Lets the focus handler start the initial load only once, so later focus gains, such as
     * returning from another screen, do not reload the list.
     */
    private boolean firstFlag = true;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        //注册eventbus
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setTitleTv("选择优惠券");
        text.setText("暂无数据");
        re_common.setBackgroundColor(getResources().getColor(R.color.list_back));
        // The extra row is shown here and its click only shows a toast; it does not change the
        // list or the claim flow.
        address_add_re1.setVisibility(View.VISIBLE);
        address_add_re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getApplicationContext(),"不使用优惠券");
            }
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).
                statusBarColor(R.color.white).keyboardEnable(false).
                statusBarDarkFont(true, 0.2f).
                fitsSystemWindows(true).init();
    }

    /**
     * Present so the register call in setHeadViews finds a subscriber; EventBus rejects
     * registering an object with none. It runs on the main thread, ahead of lower-priority
     * subscribers to the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss event) {
    }
    @Override
    protected MyBaseAdapter getAdapter() {
        // Starts with null data; items arrive only through loadDatas via clear and append.
        adapter = new CardToUseListAdapter(this, null);
        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object obj) {
                // The adapter passes the tapped row's CanYouHuiInfo as obj, so the cast holds as
                // long as the list is filled from loadDatas.
                getCard(((CanYouHuiInfo)obj).getCouponID());

            }
        });
        return adapter;
    }
    @Override
    public void initData() {
    }
    public void getCard(String couponID){
        NetUtils.getInstance().addActbonus(couponID, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                ToastUtil.showToast(getApplication(), msg);
                // Reloads from page 1 so the list reflects the claim just made.
                onRefresh();
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Result "2" is the one failure that logs the user out; any other result only
                // shows the server message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    // Clears the stored user before the login screen opens.
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, String.class);
    }
    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //首次获得焦点时发送网络请求
        if (hasFocus && firstFlag) {
            // Cleared before loading so that a second focus gain during or after the request
            // cannot start another initial load.
            firstFlag = false;
            loadDatas();
        }
    }

    private void loadDatas() {
        // Hidden while the request runs; the callbacks decide whether it shows again.
        nocontent_re.setVisibility(View.GONE);
        NetUtils.getInstance().getCanGetBonus(pageNum, new NetCallBack() {
                                                   @Override
                                                   public void onSuccess(String result, String msg, ResultModel model) {
                                                       // The same callback serves both refresh and
                                                       // load-more, so both spinners are stopped whichever
                                                       // one started the request.
                                                       mRecyclerview.loadMoreComplete();
                                                       mRecyclerview.refreshComplete();
                                                       List<CanYouHuiInfo> logs = (List<CanYouHuiInfo>) model.getModelList();
                                                       // Page 1 replaces the list rather than adding to it,
                                                       // so a refresh does not duplicate rows.
                                                       if (pageNum == 1) {
                                                           adapter.clear();
                                                       }
                                                       adapter.append(logs);
                                                       // A full page of 10 or more suggests more may
                                                       // follow: for example, page 1 with 10 items enables
                                                       // load-more, while page 2 with 3 items disables it.
                                                       if (logs != null && logs.size() >= 10) {
                                                           nocontent_re.setVisibility(View.GONE);
                                                           mRecyclerview.setLoadingMoreEnabled(true);
                                                       } else {
                                                           // The empty view appears only when page 1 itself is
                                                           // empty; a short later page keeps the rows already
                                                           // shown.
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
                                                       // A failure shows the empty view only when no
                                                       // coupons are listed.
                                                       if (adapter.getItemCount() == 0) {
                                                           nocontent_re.setVisibility(View.VISIBLE);
                                                       }
                                                       // Stops both spinners on failure too, so the list is
                                                       // not left stuck in a loading state.
                                                       mRecyclerview.loadMoreComplete();
                                                       mRecyclerview.refreshComplete();
                                                       if (TextUtils.equals("2", result)) {
                                                           ToastUtil.showToast(getApplicationContext(), msg);
                                                           MyApplication.getInstance().saveUser(null);
                                                           startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                                       } else {
                                                           ToastUtil.showToast(getApplicationContext(), msg);
                                                       }
                                                   }
                                               }, CanYouHuiInfo .class

        );
    }

    @Override
    public void onRefresh() {
        // Reset before loading so that the success handler clears the adapter.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so loadDatas fetches the next page.
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
    }
}
