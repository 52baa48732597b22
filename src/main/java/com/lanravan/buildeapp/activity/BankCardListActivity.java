/*
 * Shows the bank branch list from the server and lets the user pick one entry, which is handed
 * back through EventBus. The first load starts when the window first gains focus, and refresh and
 * load-more call the same loader again. Each successful response clears the adapter and replaces
 * logs. The choice is kept both as currentPosition and as the select flag on each BankSortInfo,
 * and a passed-in "bankInfo" extra preselects the entry with the same ads id.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.AllBankListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.BankSortInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行开户行列表
 */
public class BankCardListActivity extends BaseListActivity {
    /**
     * Window focus can be gained many times, so this flag limits the automatic load in
     * onWindowFocusChanged to the first time.
     */
    private boolean firstFlag = true;
    /**
     * Index into logs of the chosen entry; -1 means nothing is chosen yet, and the confirm handler
     * then only shows a toast.
     */
    private int currentPosition = -1;
    /**
     * Holds the latest server list; the loader, the row click handler and the confirm handler all
     * read it.
     */
    private List<BankSortInfo> logs;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setTitleTv("选择开户行");
        setNextTvColor("确定", getResources().getColor(R.color.app_color));
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a SELECT_BANK event carrying the chosen BankSortInfo and closes the
                // screen, so the listening screen receives the pick.
                if (currentPosition != -1) {
                    EventBuss eventBuss = new EventBuss(EventBuss.SELECT_BANK);
                    eventBuss.setMessage(logs.get(currentPosition));
                    EventBus.getDefault().post(eventBuss);
                    finish();
                } else {
                    ToastUtil.showToast(getApplicationContext(), "请选择开户行");
                }
            }
        });
        text.setText("暂无数据");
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
    public void onDataSynEvent(EventBuss eventBuss) {
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    public AllBankListAdapter adapter;

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter starts with no data; rows are added later in loadDatas.
        adapter = new AllBankListAdapter(this, null);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Every flag is cleared first so only one row stays selected; for example, tapping
                // row 3 after row 1 leaves only row 3 flagged.
                for (int i = 0; i < logs.size(); i++) {
                    logs.get(i).setSelect(false);
                }
                currentPosition = position;
                logs.get(position).setSelect(true);
                adapter.appendAll(logs);
            }
        });
        return adapter;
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
        NetUtils.getInstance().bankadslist(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel resultMode) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                adapter.clear();
                // The list's element type comes from the BankSortInfo.class argument passed to
                // bankadslist below.
                logs = (List<BankSortInfo>) resultMode.getModelList();
                //已经选中用户绑定的银行卡
                if (logs != null && getIntent().getSerializableExtra("bankInfo") != null) {
                    BankSortInfo bankInfo = (BankSortInfo) getIntent().getSerializableExtra("bankInfo");
                    // Entries are matched by ads id; if several entries match, the last one
                    // becomes currentPosition.
                    for (int i = 0; i < logs.size(); i++) {
                        if (TextUtils.equals(logs.get(i).getAdsId(), bankInfo.getAdsId())) {
                            logs.get(i).setSelect(true);
                            currentPosition = i;
                        }
                    }
                }
                adapter.append(logs);
                // Fewer than 10 rows is taken as the last page, so 7 rows turns load-more off. The
                // empty view appears only when page 1 returns no rows.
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
        }, BankSortInfo.class);
    }

    @Override
    public void onRefresh() {
        // Resetting pageNum to 1 lets the page-1 empty-view check in onSuccess apply again.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // The page counter is raised before reloading, so a later empty result no longer counts as
        // page 1.
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
