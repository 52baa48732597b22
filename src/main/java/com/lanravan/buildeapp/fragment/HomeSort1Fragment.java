/*
 * Shows a paged, pull-to-refresh list of work entries below a banner and a sort selector. initData
 * requests one page from NetUtils.workList and sends with it the sort code, the key, the current
 * city's region id, adsId (set through setCatId), the current coordinates and pageNum. A
 * successful page replaces or extends the adapter's data and switches load-more on or off.
 * Refresh, load-more, a sort choice and becoming visible again all change pageNum or sort and then
 * call initData. requestSeq tags each request so that only the newest response changes pageNum or
 * the list. Views are bound in onCreateView and nulled in onDestroyView, and the callbacks check
 * for that.
 */
package com.lanravan.buildeapp.fragment;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.publish.NewWorkerDetActivity;
import com.lanravan.buildeapp.adapter.NewHomeWorkerListItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FindWorkInfo;
import com.lanravan.buildeapp.bean.WorkSort;
import com.lanravan.buildeapp.bean.WorksInfo;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class HomeSort1Fragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Page index starting at 1. Refresh and each sort choice reset it to 1, onLoadMore raises it
     * before requesting, and a failed later page lowers it again.
     */
    private int pageNum = 1;

    /**
     * Raised by every initData call. Each callback keeps its own copy, so a late response is
     * dropped: if load-more sends request 3 and the user then picks a sort (request 4), request
     * 3's success is ignored because 3 != 4.
     */
    private int requestSeq = 0;

    /**
     * Sort code sent to workList; the popup sets it to 0, 1 or 2.
     */
    private int sort = 0;

    private String key = "";
    @InjectView(R.id.recyclerviw)
    XRecyclerView homeRecyclerviw;
    private NewHomeWorkerListItemAdapter mAdapter;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    private RecyclerView newRecylerView;
    private LinearLayout ll_tuijian;

    @Override
    public int getRootViewId() {
        return R.layout.home_sort_fragment;
    }

    @Override
    public void initData() {
        // Captured per request so the callbacks can tell whether a newer request has replaced this
        // one.
        final int seq = ++requestSeq;
        // adsId is null until setCatId runs, and the coordinates are turned into strings by
        // concatenation with "".
        NetUtils.getInstance().workList(sort, key == null ? "" : key,
                MyApplication.getInstance().getCurrentCityInfo().getRegionId(), adsId,
                "" + MyApplication.getInstance().getLongitude(), "" + MyApplication.getInstance().getLatitude(), "", "",
                pageNum, new NetCallBack() {

                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // Ignores a stale response, and also a response that arrives after
                        // onDestroyView has nulled the views; a newer request will complete the
                        // loading indicators itself.
                        if (seq != requestSeq || homeRecyclerviw == null) {
                            return;
                        }
                        // Both indicators are stopped whichever gesture started the request.
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        // The model is cast to WorksInfo, the class passed as the last argument of
                        // workList.
                        WorksInfo infos = (WorksInfo)model.getModel();
                        List<WorksInfo.DataListBean> logs = infos.getDataList();
                        List<FindWorkInfo.BannerInfo> bannerList = infos.getBannerList();
                        // An empty or missing banner list leaves the banner showing its earlier
                        // data.
                        if (bannerList != null && bannerList.size() > 0) {
                            loadBannerDatas(bannerList);
                        }
                        // Page 1 replaces the list, while later pages are appended.
                        if (pageNum == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.append(logs);
                        // A page with 10 or more rows means more may follow; a shorter one turns
                        // load-more off. For example, 7 rows on page 2 hide the empty state and
                        // stop further paging.
                        if (logs != null && logs.size() >= 10) {
                            locatedRe.setVisibility(View.GONE);
                            homeRecyclerviw.setLoadingMoreEnabled(true);
                        } else {
                            // an empty first page leaves the empty-state view as it is
                            if (pageNum != 1 || (logs != null && logs.size() != 0)) {
                                locatedRe.setVisibility(View.GONE);
                            }
                            homeRecyclerviw.setLoadingMoreEnabled(false);
                        }

                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // Only the newest request rolls back a later page, so the next load-more
                        // asks for the same page again: page 3 fails, pageNum returns to 2, and
                        // onLoadMore makes it 3 again.
                        if (seq == requestSeq && pageNum > 1) {
                            pageNum--;
                        }
                        // This branch runs even for stale requests: while views exist it shows the
                        // empty state and stops both indicators.
                        if (locatedRe != null && homeRecyclerviw != null) {
                            locatedRe.setVisibility(View.VISIBLE);
                            homeRecyclerviw.loadMoreComplete();
                            homeRecyclerviw.refreshComplete();
                        }
                        // A result of "2" clears the saved user, shows the message and opens the
                        // login screen.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }

                    }
                }, WorksInfo.class);

    }

    @Override
    public void setViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A single-column staggered grid, so the list shows as one vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        // The adapter starts with no data; initData fills it.
        mAdapter = new NewHomeWorkerListItemAdapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The raw list is treated as WorksInfo rows; the tapped row's distance and dataId
                // go to the detail screen together with a true display flag.
                List<WorksInfo.DataListBean> logs = data;
                Intent intent = new Intent(getActivity(), NewWorkerDetActivity.class);
                intent.putExtra("distance", logs.get(position).getDistance());
                intent.putExtra("isShowBootom", true);
                intent.putExtra("dataId", logs.get(position).getDataId());
                startActivity(intent);
            }
        });
        // xBanner and text_sort are assigned only in initHeadView, so loadBannerDatas and the sort
        // popup depend on this call having run.
        initHeadView();
    }

    private XBanner xBanner;

    private void initHeadView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_home_new, null);
        // The banner and sort bar become a header of the list and scroll with it.
        homeRecyclerviw.addHeaderView(view);
        xBanner = (XBanner)view.findViewById(R.id.mHomeBanner);

        LinearLayout ll_sort = (LinearLayout)view.findViewById(R.id.ll_sort);
        text_sort = (TextView)view.findViewById(R.id.text_sort);
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A banner opens the web screen only when its URL is non-empty; otherwise the tap
                // does nothing.
                if (!TextUtils.isEmpty(((FindWorkInfo.BannerInfo)model).getUrl())) {
                    Intent intent = new Intent(getContext(), BaseWebActivity.class);
                    intent.putExtra("url", ((FindWorkInfo.BannerInfo)model).getUrl());
                    intent.putExtra("title", ((FindWorkInfo.BannerInfo)model).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    private TextView text_sort;

    private void loadBannerDatas(List<FindWorkInfo.BannerInfo> bannerList) {
        xBanner.setData(R.layout.image_fresco2, bannerList, null);
        // Auto-play is on only when there is more than one banner.
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView)view;
                // Each banner page is a drawee view that loads the banner's getSimg address.
                draweeView.setImageURI(((FindWorkInfo.BannerInfo)model).getSimg());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only logs; becoming visible again reloads from page 1 through onRefresh.
        if (hidden) {
            Log.e("onHiddenChanged", hidden + "11111");
        } else {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields on the root the base class inflated; the view fields are null
        // before this runs.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override

    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the view fields here is what the null checks in the initData callbacks rely on.
        ButterKnife.reset(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page; the success callback then clears the adapter.
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onFail lowers it again if this newest request fails.
        pageNum++;
        initData();
    }

    @OnClick({      })
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    private List<WorkSort> sortList;

    private String adsId;

    /**
     * Only stores the value for the next initData call; it sends no request by itself.
     */
    public void setCatId(String catId) {
        adsId = catId;

    }

    private List<FindWorkInfo.DataListBean> logs;

    /**
     * 显示popUpWindow
     */
    private void showPop() {
        View view = View.inflate(getContext(), R.layout.instand_new_pop, null);
        TextView justTime = (TextView)view.findViewById(R.id.justTime);
        TextView instance = (TextView)view.findViewById(R.id.instance);
        TextView instance1 = (TextView)view.findViewById(R.id.instance1);

        TextView tv_cancle = (TextView)view.findViewById(R.id.tv_cancle);

        // Full-width popup shown at the bottom over ll; focus, outside touch and a background
        // drawable let a tap outside close it.
        final PopupWindow popWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.Animation_Bottom);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        // The screen dims to 0.25 alpha while the popup is open; the dismiss listener restores 1.0
        // however the popup closes, including cancel and each option.
        backgroundAlpha(0.25f);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override

            public void onDismiss() {
                backgroundAlpha(1.0f);

            }
        });

        // Each option sets its sort code (0, 1 or 2), returns to page 1, requests, closes the
        // popup and puts the option's label on the sort bar.
        justTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Sets the alpha of the host activity's whole window; 1.0 is fully opaque, and this needs the
     * fragment to be attached.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

}
