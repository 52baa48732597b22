/*
 * Shows one category's orders as a pull-to-refresh list, loading pages from the server for the
 * category set through setTitleData. The page field is shared state: refresh, showing again and
 * view teardown reset it to 1, load-more raises it, and a failed request undoes the rise. Each
 * resume reloads the first page. An empty first page shows a no-content view that reloads when
 * tapped, and tapping a row opens its order details.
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
import com.lanravan.buildeapp.activity.order.OrderDetActivity;
import com.lanravan.buildeapp.adapter.OrderAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.OrderData;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderItemFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    private String types = "0";
    private int page = 1;
    private OrderAdapter orderAdapter;
    private int pageSize = 10;
    private int state = 0;
    /**
     * Category type from the parent, set before the page is shown; sent with every list request
     * and passed to the adapter.
     */
    private String titleId;

    @Override
    public int getRootViewId() {

        return R.layout.store_home;
    }

    @Override
    public void setViews() {
        initXRecyclerView();
        textNo.setText("暂无订单");
        nocontentRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    private void initXRecyclerView() {
        // The adapter starts empty and is filled by append in the request callback.
        orderAdapter = new OrderAdapter(getActivity(), null);
        mRecyclerview.setAdapter(orderAdapter);
        // One span in a vertical staggered grid makes a plain single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingListener(this);
        // Load-more starts off and is turned on only after a full page arrives.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        orderAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                List<OrderData> list = data;
                Intent intent = new Intent(getContext(), OrderDetActivity.class);
                intent.putExtra("OrderData", list.get(position));
                startActivity(intent);
            }
        });
    }

    private void initListData() {
        NetUtils.getInstance().myOrderlist("", page, titleId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // A reply arriving after the views were reset is dropped.
                if (mRecyclerview == null) {
                    return;
                }
                List<OrderData> list = (List<OrderData>) model.getModelList();
                // Both completion calls run whatever gesture began the request, so neither spinner
                // is left running.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Page 1 replaces the rows; later pages are appended.
                if (page == 1) {
                    orderAdapter.clear();
                }
                orderAdapter.append(list);
                orderAdapter.setType(titleId);
                // Ten or more rows enable load-more; for example, 10 rows turn it on, 7 rows turn
                // it off.
                if (list != null && list.size() >= 10) {
                    //有数据
                    nocontentRe.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    // The no-content view appears only for an empty first page; an empty later
                    // page keeps the rows already shown.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        nocontentRe.setVisibility(View.VISIBLE);
                    } else {
                        nocontentRe.setVisibility(View.GONE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page:
                // a failed page 3 resets to 2, and the next load-more requests 3 again.
                if (page > 1) {
                    page--;
                }
                if (mRecyclerview != null) {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                }
                // "2" clears the stored user and opens login; any other failure only shows the
                // server message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getActivity(), msg);
                }
            }
        }, OrderData.class);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss bgUpdate) {


    }

    @Override
    public void initData() {
        loadDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes.
        onRefresh();
    }

    private void loadDatas() {
        initListData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadDatas();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view reloads from the first page; hiding does nothing.
        if (!hidden) {
            page = 1;
            loadDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a recreated view starts from the first page.
        page = 1;
        ButterKnife.reset(this);
    }

    /**
     * Called by the parent before the page is attached; the value is the filter for every request.
     */
    public void setTitleData(String cateList) {
        titleId = cateList;
    }

}
