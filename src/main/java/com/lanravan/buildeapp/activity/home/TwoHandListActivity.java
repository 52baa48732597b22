/*
 * Shows second-hand items for the current region and an adsId taken from the launching intent.
 * Items appear in a two-column staggered grid, under a header with a banner and two sort tabs.
 * initData is the single entry point for every reload: first load, refresh, load-more and tab
 * switches. It sends a request only when the adsId extra is present. The inherited pageNum and the
 * selectType field shape each request. The response fills the banner and either replaces or
 * extends the grid.
 */
package com.lanravan.buildeapp.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.SearchTwoHandShopActivity;
import com.lanravan.buildeapp.adapter.TwoHandListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.TwoHandInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoHandListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.home_recyclerviw)
    XRecyclerView homeRecyclerviw;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.view_head)
    View viewHead;
    private TwoHandListAdapter mAdapter;
    /**
     * Only the latest page of rows; the adapter accumulates them.
     */
    private List<TwoHandInfo.DataListBean> logs;
    /**
     * Assigned in initHeadView during setViews, and needed non-null by onResume and onStop.
     */
    private XBanner xbanner;
    private int page = 1;
    /**
     * Sort key sent with each request: "0" is set by the distance tab, "1" by the time tab, and
     * "0" is used until a tab is tapped.
     */
    private String selectType = "0";
    private int type;
    /**
     * Read from the intent in initData; sent with each list request and passed on to the search
     * screen.
     */
    private String adsId;

    @Override
    public int getRootViewId() {
        return R.layout.twohand_list_home;
    }

    @Override
    public void setViews() {
        initRecyclerView();
    }

    @Override
    public void initData() {
        // Re-read on every call. Without the extra, no request is sent from any path that calls
        // initData.
        adsId = getIntent().getStringExtra("adsId");
        if (adsId != null) {
            initHomeData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        xbanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();
    }

    /**
     * 获取二手列表数据
     */
    private void initHomeData() {
        // The arguments are the region id, an empty string, adsId, longitude and latitude as
        // strings, the sort key, and the page number.
        NetUtils.getInstance().twoHandsList(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), "", adsId, MyApplication.getInstance().getLongitude() + "",
                MyApplication.getInstance().getLatitude() + "", selectType, pageNum, new NetCallBack() {
                    @Override
                    public void onSuccess(String code, String desc, ResultModel data) {
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        // One model carries both the banner image list and the page of rows.
                        TwoHandInfo infos = (TwoHandInfo) data.getModel();
                        List<String> strings = infos.getBannerList();
                        logs = infos.getDataList();
                        // The banner is only replaced when images come back, so an empty banner
                        // list keeps the current images.
                        if (strings != null && strings.size() > 0) {
                            loadBannerDatas(strings);
                        }
                        if (pageNum == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.append(logs);
                        if (logs == null || logs.size() < 10) {
                            // On success the empty view is only ever hidden, never shown. A first
                            // page with 0 rows leaves it as it was; only onFail on page 1 makes it
                            // visible.
                            if (pageNum != 1 || (logs != null && logs.size() != 0)) {
                                nocontentRe.setVisibility(View.GONE);
                            }
                            homeRecyclerviw.setLoadingMoreEnabled(false);
                        } else {
                            nocontentRe.setVisibility(View.GONE);
                            homeRecyclerviw.setLoadingMoreEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(String code, String info, String status) {
                        // Rolls back a failed load-more so the same page is retried; a failed
                        // first page shows the empty view.
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            nocontentRe.setVisibility(View.VISIBLE);
                        }
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        // Code "2" clears the saved user and opens login; any other failure shows
                        // no message.
                        if (TextUtils.equals("2", code)) {
                            ToastUtil.showToast(getApplicationContext(), status);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }

                    }
                }, TwoHandInfo.class);
    }

    private void loadBannerDatas(List<String> strings) {
        // Each entry is a URL string shown with the given item layout; no tip texts are passed.
        xbanner.setData(R.layout.image_fresco1, strings, null);
        // Auto-play is turned on only when there are at least two images.
        xbanner.setAutoPlayAble(strings.size() > 1);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                // The model is the URL string from the banner list, loaded by the Fresco view.
                draweeView.setImageURI((String) model);
            }
        });
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss eventBuss) {
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        // Load-more stays off until a response brings a full page of 10 rows.
        homeRecyclerviw.setLoadingMoreEnabled(false);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Starts empty; rows come from append in initHomeData.
        mAdapter = new TwoHandListAdapter(this, null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                List<TwoHandInfo.DataListBean> logs = data;
                Intent intent = new Intent(TwoHandListActivity.this, TwoShopDetActivity.class);
                intent.putExtra("isShowBootom", true);
                intent.putExtra("dataId", logs.get(position).getDataId());
                startActivity(intent);
            }
        });
        // The header is built after the list exists, because initHeadView adds its view to
        // homeRecyclerviw.
        initHeadView();
    }


    /**
     * 加载轮播图和头部标题
     */
    private void initHeadView() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_head_home4, null);
        homeRecyclerviw.addHeaderView(view);
        xbanner = (XBanner) view.findViewById(R.id.mHomeBanner);
        final TextView time_text = (TextView) view.findViewById(R.id.time_text);
        final TextView distance_text = (TextView) view.findViewById(R.id.distance_text);
        time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_text.setTextColor(getResources().getColor(R.color.text_black));
                distance_text.setTextColor(getResources().getColor(R.color.save_color));
                // Switching the sort resets to page 1, so the next success clears the adapter
                // before adding the newly sorted rows.
                selectType = "1";
                page = 1;
                pageNum = 1;
                initData();
            }
        });
        distance_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                distance_text.setTextColor(getResources().getColor(R.color.text_black));
                time_text.setTextColor(getResources().getColor(R.color.save_color));
                selectType = "0";
                page = 1;
                pageNum = 1;
                initData();
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the response replace the rows.
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and decremented in onFail if the request fails.
        pageNum++;
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the injected fields are filled only from this point
        // onward.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.next_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                Intent intent = new Intent(getApplicationContext(), SearchTwoHandShopActivity.class);
                // Passes the same adsId so the search screen works within the same scope.
                intent.putExtra("adsId", adsId);
                startActivity(intent);
                break;
        }
    }
}
