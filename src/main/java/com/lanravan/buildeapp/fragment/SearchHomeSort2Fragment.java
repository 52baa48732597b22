/*
 * Shows a paged, pull-to-refresh list of search results and opens detail, sort and dial pop-ups
 * from it. setViews registers for EventBus and sets up the list. A refresh event carrying a
 * keyword, or a pull, resets pageNum to 1 and calls getData, while reaching the end of the list
 * increments pageNum first. getData sends sort, keyword, region, the id from setCatId, coordinates
 * and page; its callback clears the adapter on page 1, appends the batch, and uses the batch size
 * to decide whether more pages load and whether the no-results panel shows. Pop-ups dim the
 * activity window and restore it on dismiss.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.home.NewCleanDetActivity;
import com.lanravan.buildeapp.adapter.NewCleanListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CleanInfo;
import com.lanravan.buildeapp.bean.FindWorkInfo;
import com.lanravan.buildeapp.bean.WorkSort;
import com.lanravan.buildeapp.callback.OnItemClick;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHomeSort2Fragment extends BaseFragment implements XRecyclerView.LoadingListener {


    /**
     * Bound by ButterKnife in onCreateView and nulled in onDestroyView, so it is only usable while
     * the view exists.
     */
    @InjectView(R.id.recyclerviw)
    XRecyclerView homeRecyclerviw;
    private RecyclerView newRecylerView;
    private XBanner xBanner;
    private List<WorkSort> sortList;
    /**
     * 1-based page sent by getData: onRefresh sets it to 1, onLoadMore adds one, and a failed load
     * steps it back.
     */
    private int pageNum = 1;
    private List<FindWorkInfo.DataListBean> logs;
    private NewCleanListAdapter mAdapter;
    /**
     * Sort mode sent with every request; it starts at 0, and the sort pop-up sets 0, 1 or 2.
     */
    private int sort = 0;
    @InjectView(R.id.ll)
    LinearLayout ll;
    private TextView text_sort;
    private LinearLayout ll_tuijian;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    /**
     * No-results panel: shown when page 1 comes back empty or any request fails.
     */
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    /**
     * Only set through setCatId; until then it is null and is passed to the request as is.
     */
    private String adsId;
    /**
     * Search keyword taken from refresh events; it starts empty, and getData sends an empty string
     * in place of null.
     */
    private String key = "";

    @Override
    public int getRootViewId() {
        return R.layout.home_sort_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
        textNo.setText("抱歉，没有找到您要的相关结果");
    }


    private void initRecyclerView() {
        // One vertical column, so the staggered grid lays items out as a plain list.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(linearLayoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        // Load-more starts on; getData turns it off as soon as a batch holds fewer than 10 items.
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The adapter starts with no data and is filled only by getData.
        mAdapter = new NewCleanListAdapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The adapter's data is treated as CleanInfo.DataListBean, the type getData
                // appends.
                List<CleanInfo.DataListBean> list = (List<CleanInfo.DataListBean>) data;
                Intent intent = new Intent(getActivity(), NewCleanDetActivity.class);
                intent.putExtra("distance", list.get(position).getDistance());
                intent.putExtra("isShowBootom", true);
                intent.putExtra("dataId", list.get(position).getDataId());
                intent.putExtra("title", list.get(position).getTitle());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(final int position, Object obj) {
                final CleanInfo.DataListBean info = (CleanInfo.DataListBean) obj;
                // Only action position 1 from the adapter opens the dial pop-up, passing the
                // item's telephone as a string.
                if (position == 1) {
                    showPop1("确定拨打", "拨打电话", "拨打电话时请说明在青禾到家上看到的？", info.getTelephone() + "");
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The result is parsed as CleanInfo; longitude and latitude are sent as strings.
        NetUtils.getInstance().cleanWorkList(sort, key == null ? "" : key, MyApplication.getInstance().getCurrentCityInfo().getRegionId(), adsId, MyApplication.getInstance().getLongitude() + "", MyApplication.getInstance().getLatitude() + "", pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Both indicators are stopped whichever of refresh or load-more started the
                // request.
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                CleanInfo info = (CleanInfo) model.getModel();
                List<CleanInfo.DataListBean> logs = info.getDataList();
                sortList = info.getSortList();
                info.getBannerList();
                // Page 1 replaces the list; later pages are appended after it.
                if (pageNum == 1) {
                    mAdapter.clear();
                }
                mAdapter.append(logs);
                // Ten or more items mean another page may exist, so load-more stays on and the
                // panel hides. If page 3 returns 4 items, load-more turns off and the panel stays
                // hidden. If page 1 returns none or null, the panel shows.
                if (logs != null && logs.size() >= 10) {
                    locatedRe.setVisibility(View.GONE);
                    homeRecyclerviw.setLoadingMoreEnabled(true);
                } else {
                    if (pageNum == 1 && (logs == null || logs.size() == 0)) {
                        locatedRe.setVisibility(View.VISIBLE);
                    } else {
                        locatedRe.setVisibility(View.GONE);
                    }
                    homeRecyclerviw.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Undoes onLoadMore's increment so the next load asks for the same page again; for
                // example, page 3 failing leaves pageNum at 2. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                locatedRe.setVisibility(View.VISIBLE);
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                // A result code of "2" shows the message, passes null to saveUser and opens the
                // login screen.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, CleanInfo.class);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // setViews reads the injected fields, so it needs this injection to have run first.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops refresh events from reaching the fragment after reset nulls its
        // bound views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, so the callback clears the old list.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onFail rolls it back if the load fails.
        pageNum++;
        getData();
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
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收刷新事件
     *
     * @param event
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // Only REFRESHSERARCHDATA events are handled: the message becomes the keyword and the list
        // reloads from page 1. Delivery is on the main thread, so the UI calls in the callback are
        // allowed.
        if (event.getState() == EventBuss.REFRESHSERARCHDATA) {
            key = (String) event.getMessage();
            onRefresh();
        }
    }

    public void setCatId(String catId) {
        // Takes effect on the next getData call; it does not trigger a reload itself.
        this.adsId = catId;
    }

    /**
     * Bottom sheet of three sort options. Each sets sort, resets pageNum to 1, calls initData,
     * dismisses the sheet and updates the sort label. Cancel only dismisses.
     */
    private void showPop() {
        View layout = View.inflate(getContext(), R.layout.instand_new_pop, null);
        TextView justTime = (TextView) layout.findViewById(R.id.justTime);
        TextView instance = (TextView) layout.findViewById(R.id.instance);
        TextView tv_cancle = (TextView) layout.findViewById(R.id.tv_cancle);
        TextView instance1 = (TextView) layout.findViewById(R.id.instance1);

        // Spans the full width and is as tall as its content.
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popWindow.setAnimationStyle(R.style.Animation_Bottom); // 设置动画

        popWindow.setOutsideTouchable(true);
        // Outside touches dismiss it, and being focusable it also takes key input such as back;
        // the background drawable is set alongside.
        popWindow.setFocusable(true);
        //设置弹出窗体的背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to 25% while the sheet is open; onDismiss sets the alpha back
        // to 1.
        backgroundAlpha(0.25f);//0.0-1.0
        //添加pop窗口关闭事件

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });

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
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha)

    {
        // Changes the alpha of the whole activity window, from 0.0 (clear) to 1.0 (opaque), so the
        // fragment must be attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Centred confirm dialog with the given title, content and button text. The close icon only
     * dismisses it. Confirm dismisses it and opens the dialer with the number filled in;
     * ACTION_DIAL does not place the call.
     */
    private void showPop1(String sureText, String title, String content, final String phone) {
        View layout = View.inflate(getContext(), R.layout.pop, null);
        TextView tvv_content = (TextView) layout.findViewById(R.id.content);
        TextView tvv_title = (TextView) layout.findViewById(R.id.title);
        ImageView image_cancle = (ImageView) layout.findViewById(R.id.close);
        TextView tv_submit = (TextView) layout.findViewById(R.id.sure);

        tvv_title.setText(title);
        tvv_content.setText(content);
        tv_submit.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Dims the window to 60% while the dialog is open; the dismiss listener restores full
        // opacity.
        backgroundAlpha(0.6f);//0.0-1.0
        //添加pop窗口关闭事件

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });

        image_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                // For example, phone "12345" becomes the URI "tel:12345".
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }


}
