/*
 * Shows a paged list of stores for the current city's region and lets the user open a store or
 * dial its phone number. The first page is requested only once the window first gains focus. After
 * that, pull-to-refresh and load-more change the inherited pageNum and call loadDatas again. Each
 * response either replaces or extends the adapter's rows, and decides whether more pages may be
 * loaded. EventBus registration happens in setHeadViews and is undone in onDestroy.
 */
package com.lanravan.buildeapp.activity.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.AllStoreActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.StorePaiItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.SingleStoreInfo;
import com.lanravan.buildeapp.callback.OnItemClick;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StorePaiListActivity extends BaseListActivity {

    /**
     * Lets onWindowFocusChanged trigger the first load only once. Later focus gains, such as
     * returning from the dialer, do not reload the list.
     */
    private boolean firstFlag = true;
    /**
     * Holds only the most recent page from the server. The adapter keeps the accumulated rows.
     */
    private List<SingleStoreInfo> logs;
    /**
     * Built in getAdapter and used by loadDatas, so getAdapter must have run before any response
     * arrives.
     */
    public StorePaiItemAdapter adapter;


    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setTitleTv("人气排行");
        text.setText("暂无数据");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBuss) {
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // Starts with no data; rows arrive through append in loadDatas.
        adapter = new StorePaiItemAdapter(this, null);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The adapter hands back its raw list, which is treated unchecked as store rows;
                // position indexes into it.
                List<SingleStoreInfo> logs = data;
                Intent intent = new Intent(getApplicationContext(), AllStoreActivity.class);
                intent.putExtra("storeId", ((List<SingleStoreInfo>) logs).get(position).getStoreId());
                startActivity(intent);
            }
        });
        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object object) {
                // The adapter's second callback passes the row object, which is cast to
                // SingleStoreInfo to read the phone number.
                new AlertDialog.Builder(StorePaiListActivity.this)
                        .setTitle("店铺电话")
                        .setMessage("您确定拨打电话" + ((SingleStoreInfo) object).getMobile() + "吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still has to place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((SingleStoreInfo) object).getMobile()));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create().show();
            }
        });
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
        // Focus is used instead of onCreate so the request starts once the screen is actually
        // shown; firstFlag stops repeats.
        if (hasFocus && firstFlag) {
            firstFlag = false;
            loadDatas();
        }
    }

    private void loadDatas() {
        // Sends the current city's region id and the inherited page number; the response is parsed
        // as a list of SingleStoreInfo.
        NetUtils.getInstance().storeliked(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String code, String desc, ResultModel data) {
                // Both spinners are stopped because this callback serves refresh and load-more
                // alike.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                logs = (List<SingleStoreInfo>) data.getModelList();
                // On page 1 the old rows are cleared, so a refresh replaces the list instead of
                // appending duplicates.
                if (pageNum == 1) {
                    adapter.clear();
                }
                adapter.append(logs);
                // A page with fewer than 10 rows is treated as the last one. For example, 7 rows
                // on page 3 hide the empty view and turn load-more off. 0 rows on page 1 show the
                // empty view instead.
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
            public void onFail(String code, String info, String status) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. For example, 4 becomes 3.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    nocontent_re.setVisibility(View.VISIBLE);
                }
                // Code "2" signs the user out: the saved user is cleared and LoginActivity is
                // opened. Any other code only shows a toast. The empty view is shown only when the
                // first page fails.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), status);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), status);
                }
            }
        }, SingleStoreInfo.class);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onFail rolls it back if the request fails.
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
