/*
 * Shows a paged list of worker posts loaded from NetUtils.workList, with pull-to-refresh,
 * load-more and refreshes driven by search-key events from EventBus. The fields pageNum, sort, key
 * and adsId hold the query state, and every fetch reads all four. Refresh and search events reset
 * pageNum to 1, and load-more raises it. The callback clears the adapter only on page 1 and
 * otherwise appends. A short or failed page turns load-more off or rolls the page back, and an
 * empty first page shows the no-results view.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.publish.NewWorkerDetActivity;
import com.lanravan.buildeapp.adapter.NewHomeWorkerListItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FindWorkInfo;
import com.lanravan.buildeapp.bean.WorkSort;
import com.lanravan.buildeapp.bean.WorksInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHomeSort1Fragment extends BaseFragment implements XRecyclerView.LoadingListener{

    @InjectView(R.id.recyclerviw)
    XRecyclerView homeRecyclerviw;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    private XBanner xBanner;

    /**
     * Page numbers start at 1, and the success callback treats page 1 as a fresh list.
     */
    private int pageNum=1;
    private List<FindWorkInfo.DataListBean> logs;
    private NewHomeWorkerListItemAdapter mAdapter;
    private List<WorkSort> sortList;
    private TextView text_sort;
    private RecyclerView newRecylerView;
    private LinearLayout ll_tuijian;
    /**
     * Sort code sent to the server; the popup options set it to 0, 1 or 2.
     */
    private  int sort=0;
    /**
     * Search text from the latest refresh event; it starts empty so the first query sends no
     * keyword.
     */
    private String key="";
    private String adsId;

    @Override
    public int getRootViewId() {
        return R.layout.home_sort_fragment;
    }

    @Override
    public void initData() {


    }

    /**
     * Registration is guarded so that calling this again does not register the subscriber twice.
     */
    @Override
    public void setViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
        textNo.setText("抱歉，没有找到您要的相关结果");


    }

    private void initRecyclerView() {
        //设置布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw .setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);

        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        //下拉刷新的图标
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mAdapter = new NewHomeWorkerListItemAdapter(getActivity(),null);
        homeRecyclerviw.setAdapter(mAdapter);
        // The click handler passes the tapped item's distance and dataId to the detail screen.
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, List data, int position) {
                List<WorksInfo.DataListBean> list = data;
                Intent intent = new Intent(getActivity(), NewWorkerDetActivity.class);
                intent.putExtra("distance", list.get(position).getDistance());
                intent.putExtra("isShowBootom", true);
                intent.putExtra("dataId", list.get(position).getDataId());
                startActivity(intent);
            }
        });


    }






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this,rootView);

        return  rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Restarts from page 1 so the success callback replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        getData();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void getData() {

        // Sends the sort code, the key with null turned into an empty string, the current city's
        // region id, adsId, longitude and latitude as strings, two empty filters and the page
        // number.
        NetUtils.getInstance().workList(sort,key==null?"":key, MyApplication.getInstance().getCurrentCityInfo().getRegionId(), adsId, MyApplication.getInstance().getLongitude()+"",MyApplication.getInstance().getLatitude()+"","",""
                ,pageNum, new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // The views are nulled by reset once the view is destroyed, so a late
                        // reply is dropped here.
                        if (homeRecyclerviw == null) {
                            return;
                        }
                        // Both spinners are stopped, whichever gesture started this request.
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        WorksInfo infos = (WorksInfo) model.getModel();
                        List<WorksInfo.DataListBean> logs = infos.getDataList();
                        infos.getBannerList();
                        // On page 1 the old rows are dropped first, so a refresh or new search
                        // never mixes results.
                        if (pageNum == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.append(logs);
                        // Ten or more rows are taken as a full page that may have more behind it.
                        // For example, page 1 with 10 rows keeps load-more on, page 2 with 4 rows
                        // turns it off, and page 1 with 0 rows shows the empty view.
                        if (logs != null && logs.size() >= 10) {
                            locatedRe.setVisibility(View.GONE);
                            homeRecyclerviw.setLoadingMoreEnabled(true);
                        } else {
                            if(pageNum == 1&&(logs==null||logs.size()==0)){
                                locatedRe.setVisibility(View.VISIBLE);
                            }else{
                                locatedRe.setVisibility(View.GONE);
                            }
                            homeRecyclerviw.setLoadingMoreEnabled(false);
                        }
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // Undoes the increment from onLoadMore. If page 3 fails, pageNum goes back
                        // to 2, so the next load-more asks for page 3 again; page 1 is never
                        // lowered below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // The empty view is shown on failure only when nothing is listed yet.
                        if (homeRecyclerviw != null) {
                            if (mAdapter.getItemCount() == 0) {
                                locatedRe.setVisibility(View.VISIBLE);
                            }
                            homeRecyclerviw.loadMoreComplete();
                            homeRecyclerviw.refreshComplete();
                        }

                        // A result code of "2" shows the server message, clears the saved user and
                        // opens the login screen.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                    }
                }, WorksInfo.class);


    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 100 and MAIN delivery let this run on the UI thread ahead of lower-priority
     * subscribers.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss even) {
        // Only the search-refresh state is handled; the message is cast to String and becomes the
        // new key, then the list reloads from page 1.
        if (even.getState()==EventBuss.REFRESHSERARCHDATA){
            String message = (String) even.getMessage();
            key=message;
            onRefresh();
        }
    }

    /**
     * Stores the id sent as adsId; it takes effect on the next fetch, not at once.
     */
    public void setCatId(String catId){
            this.adsId=catId;
    }

    /**
     * Shows a bottom popup of three sort choices plus cancel, anchored to ll, and dims the screen
     * while it is open.
     */
    private void showPop(){

        View contentView = View.inflate(getContext(), R.layout.instand_new_pop, null);
        TextView justTime = (TextView) contentView.findViewById(R.id.justTime);
        TextView instance = (TextView) contentView.findViewById(R.id.instance);
        TextView instance1 = (TextView) contentView .findViewById(R.id.instance1);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        final  PopupWindow popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.Animation_Bottom); //设置动画

        popWindow.setOutsideTouchable(true);//设置点击空白区域弹框消失
        popWindow.setFocusable(true);//允许自获取焦点
        // A background drawable is set so that outside touches and back can close the popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable());//此句确保pop弹出收起


        //从底部弹出，背景变暗
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        // The window is dimmed to a quarter opacity, and the dismiss listener restores full
        // opacity however the popup closes.
        backgroundAlpha(0.25f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景亮度
                backgroundAlpha(1f);
            }
        });

        // 排序选项点击
        justTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice sets its sort code, resets to page 1 so the next load starts fresh,
                // closes the popup and shows the choice's label in text_sort.
                sort=0;
                pageNum=1;
                initData();
                popWindow.dismiss();
                text_sort.setText("智能排序");
            }
        });
        instance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort=1;
                pageNum=1;
                initData();
                popWindow.dismiss();
                text_sort.setText("最新发布");
            }
        });
        instance1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort=2;
                pageNum=1;
                initData();
                popWindow.dismiss();
                text_sort.setText("距离最近");
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

    }

    /**
     * Changes the alpha of the host activity's whole window, from 0 for clear to 1 for opaque, so
     * it needs the fragment to be attached to an activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

}
