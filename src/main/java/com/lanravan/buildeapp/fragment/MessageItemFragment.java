/*
 * Shows a pull-to-refresh list of messages for the current city, fetched one page at a time from
 * the network, and opens a detail screen for a tapped row. setViews builds the list and its
 * adapter. initData, onRefresh, onLoadMore and the fragment being shown again each set or change
 * page and then reach initListData through loadDatas. initListData sends a request only when the
 * cached city list marks the current city as open. The callback replaces or appends rows, shows or
 * hides the empty view and decides whether load-more stays enabled, while a failure steps page
 * back.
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
import com.lanravan.buildeapp.activity.message.ZhaoBiaoDetActivity;
import com.lanravan.buildeapp.adapter.MessageAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.MessagesInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageItemFragment extends BaseFragment implements XRecyclerView.LoadingListener{


    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    /**
     * Created in initXRecyclerView and used again in onDestroyView for cancelAllTimers, so
     * setViews must have run before the view is destroyed.
     */
    private MessageAdapter messageAdapter;
    private String titleId;
    private String types="0";
    /**
     * One-based page number: set to 1 on refresh, on being shown again and on view destruction,
     * raised by onLoadMore, and lowered again by a failed request when above 1.
     */
    private int page=1;
    private int pageSize=10;
    private int state=0;

    @Override
    public int getRootViewId() {
        return R.layout.store_home1;
    }

    @Override
    public void setViews() {
        initXRecyclerView();
        textNo.setText("暂无信息");
        nocontentRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries from page 1, the same as a pull-down.
                onRefresh();
            }
        });
    }


   private void initXRecyclerView() {

       // Starts with no rows; rows arrive only through append in the request callback.
       messageAdapter = new MessageAdapter(getActivity(),null);
       mRecyclerview.setAdapter(messageAdapter);
       // One span in vertical orientation makes the staggered grid behave as a single-column list.
       StaggeredGridLayoutManager s = new StaggeredGridLayoutManager(1,
               StaggeredGridLayoutManager.VERTICAL);
       s.setOrientation(StaggeredGridLayoutManager.VERTICAL);
       mRecyclerview.setRefreshProgressStyle(22);
       mRecyclerview.setLoadingMoreProgressStyle(7);
       mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
       mRecyclerview.setHasFixedSize(true);
       mRecyclerview.getDefaultRefreshHeaderView()
               .setRefreshTimeVisible(true);

       mRecyclerview.setLayoutManager(s);

       mRecyclerview.setLoadingListener(this);
       // Load-more starts off and is switched on only after a page returns at least 10 rows.
       mRecyclerview.setLoadingMoreEnabled(false);
       mRecyclerview.setPullRefreshEnabled(true);

       messageAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
           @Override
           public void onItemClick(View view, List data, int position) {

               Intent intent = new Intent(getContext(),ZhaoBiaoDetActivity.class);
               // The detail screen gets the tapped row's order id under the key "orderId".
               intent.putExtra("orderId", ((MessagesInfo.DataListBean) data.get(position)).getOrderId());
               startActivity(intent);

           }
       });

    }

    //获取数据源，仅在当前城市已开通时请求
    private void initListData() {

        // The request is sent only when a cached city has the current region id and isOpen equals
        // "1"; with no matching entry, nothing is requested and only the loading indicators end.
        List<CityInfo.City> logs = SpUtil.getDataList(getContext(),"CityInfo", CityInfo.City.class);
        // Records whether any call went out, so the refresh and load-more indicators can still be
        // stopped when none did.
        boolean requested = false;

        // Every cached entry is checked, with no early exit.
        for (int i = 0; i <logs.size() ; i++) {
            if (TextUtils.equals(logs.get(i).getRegionId(), MyApplication.getInstance().getCurrentCityInfo().getRegionId())) {

                if (TextUtils.equals(logs.get(i).getIsOpen(), "1")) {
                    requested = true;
                    // Sends the page, the current region id and the longitude and latitude as
                    // strings, and asks for the reply to be parsed as MessagesInfo.
                    NetUtils.getInstance().demand(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), page, MyApplication.getInstance().getLongitude() + "", MyApplication.getInstance().getLatitude() + "", new NetCallBack() {
                        @Override
                        public void onSuccess(String reason, String paramString, ResultModel paramT) {

                            MessagesInfo message = ( MessagesInfo) paramT.getModel();
                            // Both indicators are stopped because the callback cannot tell a
                            // refresh from a load-more.
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();

                            List<MessagesInfo.DataListBean> messagesList=message.getDataList();

                            // On page 1 the adapter is cleared first, so a refresh replaces the
                            // rows instead of adding to them.
                            if(page == 1){
                                messageAdapter.clear();
                            }
                            messageAdapter.append(messagesList);
                            // Fewer than 10 rows is taken as the last page. For example, 7 rows on
                            // page 3 are appended, the empty view is hidden and load-more is
                            // turned off. The empty view is shown only when page 1 brings back
                            // null or no rows.
                            if (messagesList == null || messagesList.size() < 10) {
                                if (page == 1 && (messagesList == null || messagesList.size() == 0)) {
                                    nocontentRe.setVisibility(View.VISIBLE);
                                } else {
                                    nocontentRe.setVisibility(View.GONE);
                                }
                                mRecyclerview.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerview.setLoadingMoreEnabled(true);
                                nocontentRe.setVisibility(View.GONE);
                            }

                        }


                        @Override
                        public void onFail(String reason, String paramString1, String paramString2) {
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                            // Undoes onLoadMore's increment, so a failed page 3 leaves page at 2
                            // and the next load-more asks for page 3 again.
                            if (page > 1) {
                                page--;
                            }
                            // For reason "2" the message is shown, the saved user is cleared and
                            // the login screen is started; any other reason only shows the
                            // message.
                            if(TextUtils.equals("2", reason)){
                                ToastUtil.showToast(getContext(),paramString2);
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(getContext(),LoginActivity.class));
                            }else{
                                ToastUtil.showToast(getActivity(),paramString2);
                            }
                        }
                    },MessagesInfo.class);
                } else {
                    // The empty text changes here, and the empty view's visibility is left as
                    // it was.
                    textNo.setText("当前城市暂未开通");
                }

            }
        }
        if (!requested) {
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss buss) {
    }

    @Override
    public void initData() {
        // The first load runs through the same path as a refresh, using the page value in effect
        // at that moment.
        loadDatas();
    }

    private void loadDatas() {
        initListData();
    }

    @Override
    public void onRefresh() {
        page=1;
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
        // Becoming visible again after being hidden reloads from page 1.
        if(!hidden){
            page = 1;
            loadDatas();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the widget fields to the root view that the base class returned.
        ButterKnife.inject(this,v);
        return  v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        page=1;
        // Timers are cancelled while the adapter still exists, and ButterKnife.reset then clears
        // the widget fields.
        messageAdapter.cancelAllTimers();
        ButterKnife.reset(this);
    }


    public void setTitleData(String cateList) {
        // Stores the given value in titleId.
        this.titleId=cateList;
    }
}
