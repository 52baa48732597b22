/*
 * Lists the bank cards returned by bankCardlist and lets the user pick one. Tapping a row posts an
 * EventBuss of type SELECT_BANKMONEY carrying that BankInfo and then closes the screen, so the
 * pick reaches whoever subscribes to that type. loadDatas fetches the list on every onResume, once
 * on the first window focus, and on refresh or load-more. Each fetch replaces the adapter contents
 * with the full server list. A header button opens AddBankCardActivity.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.BankListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.BankInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBankCardList1Activity extends BaseListActivity {
    /**
     * Created in getAdapter; the loadDatas callbacks clear and refill it.
     */
    public BankListAdapter adapter;
    /**
     * Last list from the server. Item clicks index into it by position, and it stays in step with
     * the adapter because loadDatas fills both from the same list.
     */
    private List<BankInfo> logs;
    /**
     * True until the window first gains focus, so onWindowFocusChanged loads only once.
     */
    private boolean firstFlag = true;
    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        // Unregistered in onDestroy. The register call only works because the @Subscribe method
        // below exists.
        EventBus.getDefault().register(this);
        setBottomViewVisity(0);
        setTitleTv("选择银行卡");
        text.setText("暂无数据");
        address_add_re.setVisibility(View.VISIBLE);
        address_add_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyBankCardList1Activity.this,AddBankCardActivity.class));
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(false).statusBarDarkFont(true,0.2f).fitsSystemWindows(true).init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss event) {
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        adapter = new BankListAdapter(this, null);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClick(View view, List data, int position) {
                EventBuss event = new EventBuss(EventBuss.SELECT_BANKMONEY);
                // position indexes logs, which is the same list the adapter was filled with in the
                // last successful load.
                event.setMessage(logs.get(position));
                EventBus.getDefault().post(event);
                finish();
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
        // Focus changes happen repeatedly, so the flag limits this load to the first gain.
        // onResume loads again on every return.
        if(hasFocus&&firstFlag){
            firstFlag = false;
            loadDatas();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDatas();
    }


    private void loadDatas() {

        NetUtils.getInstance().bankCardlist(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                // Stops both indicators, whichever of refresh or load-more started the request.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                logs = (List<BankInfo>) model.getModelList();
                // Clearing before appending replaces the list rather than extending it, so
                // load-more shows the same full list again, not a second page.
                adapter.clear();
                adapter.append(logs);
                if (logs != null && logs.size() >= 1) {
                    nocontent_re.setVisibility(View.GONE);
                } else {
                    nocontent_re.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                nocontent_re.setVisibility(View.VISIBLE);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Failure code "2" clears the saved user with saveUser(null) and opens
                // LoginActivity. Any other code only shows the message.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, BankInfo.class);
    }


    @Override
    public void initData() {
    }

    @Override
    public void onRefresh() {
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
