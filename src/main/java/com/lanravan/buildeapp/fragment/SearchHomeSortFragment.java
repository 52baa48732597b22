/*
 * Shows a paged list of work posts for a search key, sort code, category id and the current city
 * and location, inside a pull-to-refresh list. Pull-down and search events reset to page 1 and
 * bump a generation counter. Pull-up advances the page, and getData sends the request with these
 * values. Its callbacks drop answers from an older generation or a destroyed view, then replace or
 * append rows and toggle load-more and the empty view. The fragment listens on the default
 * EventBus from setViews until onDestroyView.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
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
import com.lanravan.buildeapp.activity.FindWorksNewActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.HomeWorkerListItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FindWorkInfo;
import com.lanravan.buildeapp.bean.WorkSort;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHomeSortFragment extends BaseFragment implements
        XRecyclerView.LoadingListener {
    @InjectView(R.id.recyclerviw)
    XRecyclerView homeRecyclerviw;
    private XBanner xBanner;
    /**
     * 1-based page of the most recent request. onLoadMore raises it before sending, and a failed
     * later page lowers it back.
     */
    private int pageNum = 1;
    /**
     * Raised only on refresh. Each request keeps the value it started with, so a response is
     * applied only if no refresh happened since. Example: page 3 is sent at generation 0, then a
     * search refresh makes it 1, and the page-3 answer sees 0 != 1 and is dropped.
     */
    private int requestGen;
    private HomeWorkerListItemAdapter mAdapter;
    private List<FindWorkInfo.DataListBean> logs;
    private List<WorkSort> sortList;
    private String adsId;
    @InjectView(R.id.ll)
    LinearLayout ll;
    private LinearLayout ll_tuijian;
    private RecyclerView newRecylerView;
    private TextView text_sort;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;

    @Override
    public int getRootViewId() {
        return R.layout.home_sort_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViews() {
        // The guard keeps a repeated setViews call from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
        // Empty-state message ("Sorry, no matching results found"), shown inside locatedRe.
        textNo.setText("抱歉，没有找到您要的相关结果");
    }


    /**
     * Sort code sent with each request. The popup sets 0, 1 or 2 for smart sort, newest posted and
     * nearest.
     */
    private int sort = 0;

    private void initRecyclerView() {
        // One span with vertical orientation, so the staggered grid behaves as a single-column
        // list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Starts with no rows. getData fills it through clear and append.
        mAdapter = new HomeWorkerListItemAdapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Unchecked cast: the adapter's rows are taken to be the beans that getData
                // appends.
                List<FindWorkInfo.DataListBean> list = data;
                Intent intent = new Intent(getActivity(), FindWorksNewActivity.class);
                // Opens the detail screen for the tapped row's dataId, with the bottom-area flag
                // set.
                intent.putExtra("isShowBootom", true);
                intent.putExtra("dataId", list.get(position).getDataId());
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root view. The fields are null before this runs and
        // again after reset.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset nulls the bound views, which is why the network callbacks check homeRecyclerviw
        // for null before touching any view.
        ButterKnife.reset(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // Starts over at page 1 with a new generation, so any page still in flight is ignored when
        // it returns.
        pageNum = 1;
        requestGen++;
        getData();
    }

    @Override
    public void onLoadMore() {
        // No generation change here, so a load-more answer still applies unless a refresh starts
        // meanwhile.
        pageNum++;
        getData();
    }

    /**
     * Search text from the latest refresh event. It starts empty and is sent as "" if an event set
     * it to null.
     */
    private String key = "";

    private void getData() {
        // Page and generation are copied now because the callback runs later, when pageNum or
        // requestGen may have changed.
        final int page = pageNum;
        final int gen = requestGen;
        NetUtils.getInstance().findWorkList(sort,
                key == null ? "" : key,
                MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                adsId,
                MyApplication.getInstance().getLongitude() + "",
                MyApplication.getInstance().getLatitude() + "",
                "", "", pageNum,
                new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // The view is gone after onDestroyView, or a newer refresh has started, so
                        // nothing is touched.
                        if (homeRecyclerviw == null || gen != requestGen) {
                            return;
                        }
                        // Both spinners are stopped because either a refresh or a load-more may
                        // have started this request.
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        FindWorkInfo infos = (FindWorkInfo) model.getModel();
                        logs = infos.getDataList();
                        infos.getBannerList();
                        sortList = infos.getSortList();
                        // Page 1 replaces the rows, and later pages add to them.
                        if (page == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.append(logs);
                        // A page of at least 10 rows means more may follow. Example: page 1 with 4
                        // rows appends them, hides the empty view and turns load-more off. Page 1
                        // with none shows the empty view. Page 2 with none keeps the earlier rows
                        // and hides it.
                        if (logs != null && logs.size() >= 10) {
                            locatedRe.setVisibility(View.GONE);
                            homeRecyclerviw.setLoadingMoreEnabled(true);
                        } else {
                            if (page == 1 && (logs == null || logs.size() == 0)) {
                                locatedRe.setVisibility(View.VISIBLE);
                            } else {
                                locatedRe.setVisibility(View.GONE);
                            }
                            homeRecyclerviw.setLoadingMoreEnabled(false);
                        }

                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // A failed first page shows the empty view. A failed later page keeps
                        // the rows and lets the same page be requested again.
                        if (homeRecyclerviw != null && gen == requestGen) {
                            if (page > 1) {
                                // Example: page 3 fails, pageNum goes back to 2, and the next
                                // pull-up asks for page 3 again.
                                pageNum = page - 1;
                            } else {
                                locatedRe.setVisibility(View.VISIBLE);
                            }
                            homeRecyclerviw.loadMoreComplete();
                            homeRecyclerviw.refreshComplete();
                        }
                        // Runs even for stale answers. A result of "2" shows the message, clears
                        // the saved user and opens the login screen.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                    }
                }, FindWorkInfo.class);

    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, ahead of lower-priority subscribers to the same event type.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // Only the search-refresh event is handled. Its message becomes the new search key, and
        // the list restarts from page 1.
        if (event.getState() == EventBuss.REFRESHSERARCHDATA) {
            this.key = (String) event.getMessage();
            onRefresh();
        }
    }

    /**
     * Only stores the id. It is sent as the category argument from the next request on.
     */
    public void setCatId(String catId) {
        this.adsId = catId;
    }


    /**
     * Bottom popup with three sort choices. The screen is dimmed while it is open and restored
     * when it closes.
     */
    private void showPop() {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(getContext(), R.layout.instand_new_pop, null);
        TextView justTime = (TextView) contentView.findViewById(R.id.justTime);
        TextView instance = (TextView) contentView.findViewById(R.id.instance);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView instance1 = (TextView) contentView.findViewById(R.id.instance1);
        PopupWindow popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置动画效果
        popWindow.setAnimationStyle(R.style.Animation_Bottom);
        // 设置好参数之后再show
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // A background drawable, together with outside touch and focus, lets a tap outside or the
        // back key close the popup.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.25f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        justTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice sets its sort code, resets the page to 1, closes the popup and shows
                // the chosen label in text_sort.
                sort = 0;
                pageNum = 1;
                initData();
                popWindow.dismiss();
                text_sort.setText("智能排序");
            }
        });
        instance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = 1;
                pageNum = 1;
                initData();
                popWindow.dismiss();
                text_sort.setText("最新发布");
            }
        });
        instance1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = 2;
                pageNum = 1;
                initData();
                popWindow.dismiss();
                text_sort.setText("距离最近");
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Applies alpha to the whole activity window: 0.25 dims it behind the popup, and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
}
