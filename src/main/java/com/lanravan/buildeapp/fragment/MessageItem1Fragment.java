/*
 * Shows a pull-to-refresh list of items for the current city, and each item opens
 * JinBiaoDetActivity with its tenderId. Every load goes through initListData, which checks the
 * cached city list and requests the current page number from the server. onRefresh and
 * onHiddenChanged set the page to 1, onLoadMore advances it, and a failed request above page 1
 * steps it back. Replies fill Message1Adapter, clearing it on page 1, and decide whether load-more
 * is enabled and whether the empty view shows. Tapping the empty view refreshes from page 1.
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
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.message.JinBiaoDetActivity;
import com.lanravan.buildeapp.adapter.Message1Adapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.Messages1Info;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageItem1Fragment extends BaseFragment implements XRecyclerView.LoadingListener{
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    private Message1Adapter messageAdapter;
    private String titleId;
    private String types = "0";
    /**
     * One-based page number sent with each request. It is set to 1 by refresh, by becoming visible
     * and by view destruction.
     */
    private int page = 1;
    private int pageSize = 10;
    private int state = 0;
    @Override
    public int getRootViewId() {
        return R.layout.store_home;
    }

    @Override
    public void setViews() {
        initXRecyclerView();
        // Default empty-state text; initListData replaces it when the current city is not open.
        textNo.setText("暂无信息");
        // Tapping the empty view retries from page 1.
        nocontentRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

    }

    private void initXRecyclerView() {
        // The adapter starts with no data; replies fill it through clear and append.
        messageAdapter = new Message1Adapter(getActivity(), null);
        mRecyclerview.setAdapter(messageAdapter);
        // A one-column staggered grid lays items out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingListener(this);
        // Load-more stays off until a reply brings a full page of at least 10 items, and
        // pull-to-refresh is on.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        messageAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                Intent intent = new Intent(getContext(), JinBiaoDetActivity.class);
                // Each item in data is cast to Messages1Info.DataListBean, and its tenderId is the
                // only extra the detail screen gets.
                intent.putExtra("tenderId",((Messages1Info.DataListBean)data.get(position)).getTenderId());
                startActivity(intent);
            }
        });

    }
    /**
     * Finds the current region in the cached "CityInfo" list. The request is sent only when that
     * city's isOpen is "1"; otherwise the closed-city text is set. When no request is sent, the
     * loading indicators end and the empty view shows.
     */
    private void initListData() {
        boolean requested = false;
        // Precondition: a current city must be set, since its region id is read for every cached
        // entry compared.
        List<CityInfo.City> cityInfo = SpUtil.getDataList(getContext(), "CityInfo", CityInfo.City.class);
        for (int i = 0 ; i < cityInfo.size() ; i++){
            if (TextUtils.equals(cityInfo.get(i).getRegionId(), MyApplication.getInstance().getCurrentCityInfo().getRegionId())){
                if (TextUtils.equals(cityInfo.get(i).getIsOpen(),"1")){
                    requested = true;
                    NetUtils.getInstance().supply(MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                            page, new NetCallBack<Messages1Info>() {
                                @Override
                                public void onSuccess(String result, String msg, ResultModel<Messages1Info> model) {
                                    // The reply can arrive after onDestroyView has nulled the
                                    // views; returning skips the update.
                                    if (mRecyclerview == null) {
                                        return;
                                    }
                                    Messages1Info messagesInfo = model.getModel();
                                    List<Messages1Info.DataListBean> buyMaterialList = messagesInfo.getDataList();
                                    // Both indicators are ended because this request may come from
                                    // a pull-to-refresh or from load-more.
                                    mRecyclerview.loadMoreComplete();
                                    mRecyclerview.refreshComplete();
                                    //刷新数据把存储的数据清空,直接加载新数据
                                    if(page==1){
                                        messageAdapter.clear();
                                    }
                                    messageAdapter.append(buyMaterialList);
                                    //判断是否有下一页,如果有显示加载更多的按钮,如果没有则隐藏按钮
                                    if (buyMaterialList!=null &&  buyMaterialList.size()>=10){
                                        nocontentRe.setVisibility(View.GONE);
                                        mRecyclerview.setLoadingMoreEnabled(true);

                                    }else {
                                        // Example: page 1 with 0 items shows the empty view, while
                                        // page 1 with 7 items or page 3 with 0 items hides it. In
                                        // all these cases load-more turns off.
                                        if (page==1&&(buyMaterialList==null||buyMaterialList.size()==0)){
                                            nocontentRe.setVisibility(View.VISIBLE);
                                        }else {
                                            nocontentRe.setVisibility(View.GONE);
                                        }
                                        mRecyclerview.setLoadingMoreEnabled(false);
                                    }

                                }

                                @Override
                                public void onFail(String result, String info, String msg) {
                                    // Stepping back lets the next load-more ask for the same page
                                    // again: a failed move to page 3 sets page to 2, and the next
                                    // onLoadMore requests 3. Page 1 stays 1.
                                    if (page > 1) {
                                        page = page - 1;
                                    }
                                    if (mRecyclerview != null) {
                                        mRecyclerview.loadMoreComplete();
                                        mRecyclerview.refreshComplete();
                                    }
                                    // Code "2" clears the saved user and opens LoginActivity after
                                    // the message; other codes only show it.
                                    if (TextUtils.equals("2",result)){
                                        ToastUtil.showToast(getContext(),msg);
                                        MyApplication.getInstance().saveUser(null);
                                        startActivity(new Intent(getContext(),LoginActivity.class));
                                    }else {
                                        ToastUtil.showToast(getActivity(),msg);
                                    }
                                }
                            },Messages1Info.class);
                }else {
                    textNo.setText("当前城市暂未开通");
                }

            }
        }
        // With no request in flight nothing else would end the indicators, so they are ended here
        // and the empty view shows. It carries the closed-city text when that city was found
        // closed.
        if (!requested) {
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
            nocontentRe.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN,priority = 100)
    public void onDataSynEvent(EventBuss event){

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
        // Refresh restarts at page 1 so the reply clears the adapter before appending.
        page =1 ;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request, and onFail undoes the step if the request
        // fails.
        page = page+1;
        loadDatas();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads from page 1; hiding does nothing.
        if (!hidden){
            page = 1;
            loadDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting page here means a recreated view loads from page 1.
        page = 1;
        ButterKnife.reset(this);
    }

    public void setTitleData(String cateList) {
        this.titleId = cateList;
    }
}
