/*
 * Paged list of the logged-in user's delivery addresses. The first load waits for the first window
 * focus; after that onRefresh resets pageNum to 1 and onLoadMore advances it, and both call
 * loadDatas. loadDatas fetches one page into AddrAdapter, clearing the adapter first on page 1.
 * Item clicks open AddAddressLocationActivity for editing or, unless the screen was opened with
 * "formMin", post the chosen address as a CHOOSE_ADDR event and close. A REFRESH_ADDR event on
 * EventBus reloads from page 1.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.AddrAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.AddrList;
import com.lanravan.buildeapp.bean.User;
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
 * 地址列表
 */
public class AddressListActivity extends BaseListActivity {

    /**
     * Holds only the most recently received page, not the whole list.
     */
    private List<AddrList> addrList;
    public AddrAdapter addrAdapter;
    /**
     * Set to the clicked item before the switch, so both the edit and the choose branches read it.
     */
    public AddrList address;
    /**
     * Read from the intent on every load; when true, the choose action does nothing.
     */
    private boolean formMin;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setTitleTv("收货地址");
        setBottomViewVisity(View.VISIBLE);
        address_add_re.setVisibility(View.VISIBLE);
        address_add_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AddressListActivity.this, AddAddressLocationActivity.class));
            }
        });
        bottom_text.setText("新增收货地址");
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

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // Events with any other state are ignored.
        if (event.getState() == EventBuss.REFRESH_ADDR) {
            onRefresh();
        }
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter starts with null data. initData dereferences addrAdapter, so it relies on
        // this method having run first.
        addrAdapter = new AddrAdapter(this, null);
        return addrAdapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    /**
     * Makes the initial load happen once, on the first focus gain; later focus changes do not
     * reload.
     */
    private boolean firstFlag = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstFlag) {
            firstFlag = false;
            loadDatas();
        }
    }

    private void loadDatas() {
        formMin = getIntent().getBooleanExtra("formMin", false);
        if (MyApplication.getInstance().isLogin()) {
            User user = MyApplication.getInstance().user;
            NetUtils.getInstance().addressList(pageNum, new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    addrList = (List<AddrList>) model.getModelList();
                    // Page 1 replaces the adapter contents; later pages are appended after what is
                    // already shown.
                    if (pageNum == 1) {
                        addrAdapter.clear();
                    }
                    addrAdapter.append(addrList);
                    // A full page of 10 or more enables load-more. For example, 7 items on page 3
                    // disable it and hide the empty view, and 0 items on page 1 show the empty
                    // view.
                    if (addrList != null && addrList.size() >= 10) {
                        nocontent_re.setVisibility(View.GONE);
                        mRecyclerview.setLoadingMoreEnabled(true);
                    } else {
                        if (pageNum == 1 && (addrList == null || addrList.size() == 0)) {
                            nocontent_re.setVisibility(View.VISIBLE);
                        } else {
                            nocontent_re.setVisibility(View.GONE);
                        }
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onFail(String result, String info, String msg) {
                    // The empty view is shown only when the first page fails. A failed later page
                    // steps pageNum back so the next load-more asks for it again.
                    if (pageNum == 1) {
                        nocontent_re.setVisibility(View.VISIBLE);
                    } else {
                        pageNum--;
                    }
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    // A result of "2" clears the stored user and opens LoginActivity; any other
                    // failure only shows the message.
                    if (TextUtils.equals("2", result)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }
            }, AddrList.class);
        } else {
            // When no user is logged in, no request is sent and only a toast is shown.
            ToastUtil.showToast(getApplicationContext(), "请先登录...");
        }
    }

    @Override
    public void initData() {
        addrAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object data) {
                AddressListActivity.this.address = (AddrList) data;
                // Values 0 and 1 both open the editor with the clicked address; value 2 picks it
                // for the caller.
                switch (position) {
                    //编辑收货地址
                    case 0:
                    case 1:
                        Intent intent = new Intent(AddressListActivity.this, AddAddressLocationActivity.class);
                        intent.putExtra("address", address);
                        startActivity(intent);
                        break;
                    //选择收货地址
                    case 2:
                        // When opened with "formMin", picking does nothing and the screen stays
                        // open.
                        if (!formMin) {
                            EventBuss eventBuss = new EventBuss(EventBuss.CHOOSE_ADDR);
                            eventBuss.setMessage(address);
                            EventBus.getDefault().post(eventBuss);
                            finish();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success handler clear the adapter before appending.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onFail steps it back when that page fails.
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
