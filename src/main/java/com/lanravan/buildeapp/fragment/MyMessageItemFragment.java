/*
 * Shows a paged list of messages for one category id in a pull-to-refresh list, with a placeholder
 * when the first page is empty. Pull-to-refresh, tapping the placeholder and becoming visible all
 * reset page to 1, and load-more increments it. Every one of them goes through loadDatas to
 * initListData, which requests that page and in its callback replaces or extends the adapter
 * contents. The callback also switches load-more on or off depending on how many rows came back.
 * On failure the page number is stepped back, so the next load-more asks for the same page.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.MyMessageAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.MessageInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMessageItemFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    private String types = "0";
    private String titleId;
    /**
     * One-based page index sent with each request; it is set before every request and decremented
     * again when a later page fails.
     */
    private int page = 1;
    private int pageSize = 10;
    private MyMessageAdapter messageAdapter;
    private int state = 0;

    public MyMessageItemFragment() {
    }

    @Override
    public int getRootViewId() {
        return R.layout.store_home;
    }

    @Override
    public void setViews() {
        initXRecyclerView();
        // Label for the placeholder that appears only when page 1 comes back empty.
        textNo.setText("暂无信息");
        // Tapping the placeholder reloads from page 1 through onRefresh.
        nocontentRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

    }

    private void initXRecyclerView() {
        // The adapter starts with no data; rows arrive only through append in initListData.
        messageAdapter = new MyMessageAdapter(getActivity(), null);
        mRecyclerview.setAdapter(messageAdapter);
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingListener(this);
        // Load-more stays off until a response holds at least 10 rows.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        messageAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
            }
        });


    }

    private void initListData() {
        NetUtils.getInstance().getMessageListData(titleId, page, new NetCallBack() {
            @Override
            public void onSuccess(String status, String msg, ResultModel result) {
                List<MessageInfo> loggs = (List<MessageInfo>) result.getModelList();
                // Both indicators are stopped whether the request came from a pull or a load-more,
                // so whichever one is spinning ends.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Page 1 replaces the list; later pages add to it.
                if (page == 1) {
                    messageAdapter.clear();
                }
                messageAdapter.append(loggs);
                // A batch of 10 or more turns load-more on. With 7 rows on page 3, the placeholder
                // stays hidden and load-more goes off. With 0 rows on page 1, the placeholder is
                // shown.
                if (loggs != null && loggs.size() >= 10) {
                    nocontentRe.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    if (page == 1 && (loggs == null || loggs.size() == 0)) {
                        nocontentRe.setVisibility(View.VISIBLE);
                    } else {
                        nocontentRe.setVisibility(View.GONE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String status, String type, String msg) {
                // Undoes the increment from onLoadMore; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Status "2" clears the stored user by saving null and opens LoginActivity; any
                // other status only shows the message.
                if (TextUtils.equals("2", status)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getActivity(), msg);
                }
            }
        }, MessageInfo.class);

    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss eventBus) {

    }

    @Override
    public void initData() {
        loadDatas();
    }

    private void loadDatas() {
        initListData();

    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from the first page, which also clears the adapter on
        // success.
        page = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Increments before the request; onFail rolls it back if the request fails.
        page++;
        loadDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment becomes visible again, the first page is reloaded.
            page = 1;
            loadDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fields stay null until this binds them to the root view built by the base class.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets paging so a recreated view starts again from page 1.
        page = 1;
        // Nulls the bound fields; any callback that arrives after this would find them null.
        ButterKnife.reset(this);
    }

    /**
     * Stores the category id sent with every list request; it takes effect at the next load.
     */
    public void setTitleData(String cateList) {
        titleId = cateList;
    }
}
