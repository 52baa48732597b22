/*
 * Shows a paged, pull-to-refresh list of workers for the adsId passed in the launching intent. The
 * list header holds a banner and a time/distance sort row, and a sticky copy of that row appears
 * once the header row scrolls under it. Every reload goes through initData, which calls
 * initHomeData only when adsId is present. initHomeData sends selectType, workerSort and pageNum
 * with the current location, then feeds the reply into the adapter, the banner and sortList.
 * Refresh and the sort buttons reset pageNum to 1, while load-more increments it, and each reply
 * decides whether load-more stays on. The category popup reads sortList from the last successful
 * reply.
 */
package com.lanravan.buildeapp.activity.home;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.FindWorksActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.HomeWorkerListItemAdapter;
import com.lanravan.buildeapp.adapter.WorkerSortAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FindWorkInfo;
import com.lanravan.buildeapp.bean.WorkSort;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindWorkerListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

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
    @InjectView(R.id.time_text)
    TextView timeText;
    @InjectView(R.id.distance_text)
    TextView distanceText;
    @InjectView(R.id.sort_ll)
    LinearLayout sortLl;
    /**
     * Holds the rows of every page loaded so far. Page 1 clears it and later pages append to it.
     */
    private HomeWorkerListItemAdapter mAdapter;
    /**
     * Rows of the most recent reply only, used to judge whether another page may exist.
     */
    private List<FindWorkInfo.DataListBean> logs;
    /**
     * Sort mode sent with each request. The time buttons set "1" (the default) and the distance
     * buttons set "0".
     */
    private String selectType = "1";
    private XBanner xbanner;
    /**
     * Header copies of the sort buttons; timeText and distanceText are the sticky copies. Every
     * sort click recolors both pairs so they match.
     */
    private TextView time_text, distance_text;
    private LinearLayout ll_sort;
    /**
     * Screen y of the sticky sort bar, refreshed on each scroll-state change and compared in
     * onScrolled. It is 0 until the first state change.
     */
    private int imageY;
    private String adsId;
    private PopupWindow popWindow;
    /**
     * Category list from the latest successful reply; the popup grid is built from it.
     */
    private List<WorkSort> sortList;
    private WorkerSortAdapter adapter;
    @InjectView(R.id.view_head)
    View viewHead;

    /**
     * Extend id of the chosen category, sent with every request. It stays "0" until a category is
     * picked in the popup.
     */
    private String workerSort = "0";
    /**
     * Left and right item inset for the category grid in pixels, set in initRecy from 20dp.
     */
    private int space = 0;

    @Override
    public int getRootViewId() {

        return R.layout.worker_list_home;

    }

    @Override
    public void setViews() {
        initRecyclerView();

        // Toggles the sticky sort bar by comparing where the header's sort row sits with where the
        // bar sits.
        homeRecyclerviw.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] location = new int[2];
                sortLl.getLocationOnScreen(location);
                //得到y轴方向的坐标
                int y = location[1];
                imageY = y;

            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("dx--" + dx + "---dy" + dy);
                if (sortLl != null) {
                    // getTop is the header sort row's screen y. If the row is at or above the bar
                    // (e.g. row 150, bar 200), it has scrolled under the bar, so the bar is shown.
                    // Otherwise (e.g. row 320) the bar is moved back to y 0 and hidden.
                    int getTop = getDistanceY();
                    if (getTop <= imageY) {
                        sortLl.setVisibility(View.VISIBLE);
                    } else {
                        sortLl.setY(0);
                        sortLl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Returns the screen y of the sort row inside the list header. ll_sort is set in initHeadView,
     * so this needs the header to have been inflated.
     */
    public int getDistanceY() {
        int[] location = new int[2];
        ll_sort.getLocationOnScreen(location);
        //得到y轴方向的坐标
        int y = location[1];
        return y;

    }


    @Override
    public void initData() {
        // Shared entry point for refresh, load-more and the sort buttons. It reads adsId from the
        // intent each time; without it nothing is requested and the title is left unchanged.
        adsId = getIntent().getStringExtra("adsId");
        if (adsId != null) {
            initHomeData();
            titleTv.setText(MyApplication.getInstance().getCurrentLocation());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play runs only between onResume and onStop. xbanner comes from initHeadView,
        // which must have run before this.
        xbanner.startAutoPlay();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar(); ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();
    }

    /**
     * Requests one page using the current city's region id, adsId, longitude and latitude as
     * strings, sort mode, category and pageNum. The reply is parsed as FindWorkInfo.
     */
    private void initHomeData() {
        NetUtils.getInstance().findWorkList(0, "", MyApplication.getInstance().getCurrentCityInfo().
                getRegionId(), adsId, MyApplication.getInstance().getLongitude() + "", MyApplication.getInstance().getLatitude() + "", selectType, workerSort, pageNum,
                new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // Both completion calls run on every success, so whichever indicator is
                        // spinning (refresh or load-more) stops.
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        FindWorkInfo infos = (FindWorkInfo) model.getModel();
                        logs = infos.getDataList();
                        List<FindWorkInfo.BannerInfo> bannerList = infos.getBannerList();
                        sortList = infos.getSortList();
                        // The banner is replaced only when the reply has entries, so an empty
                        // banner list keeps the previous images.
                        if (bannerList != null && bannerList.size() > 0) {
                            loadBannerDatas(bannerList);
                        }
                        // Page 1 replaces the shown list; later pages are appended to it.
                        if (pageNum == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.append(logs);
                        // A reply with fewer than 10 rows (or none) is treated as the last page
                        // and load-more is switched off. For example, page 3 returning 7 rows ends
                        // paging, while 10 rows keeps it on so onLoadMore can ask for page 4.
                        if (logs == null || logs.size() < 10) {
                            if (pageNum == 1) {
                                // On page 1 the empty-state view is hidden only when rows arrived;
                                // with zero rows its current visibility is kept.
                                if (logs != null && logs.size() != 0) {
                                    nocontentRe.setVisibility(View.GONE);
                                }
                                homeRecyclerviw.setLoadingMoreEnabled(false);
                            } else {
                                nocontentRe.setVisibility(View.GONE);
                                homeRecyclerviw.setLoadingMoreEnabled(false);
                            }


                        } else {
                            nocontentRe.setVisibility(View.GONE);
                            homeRecyclerviw.setLoadingMoreEnabled(true);
                        }


                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // A failed load-more rolls pageNum back (e.g. 3 to 2) so the next attempt
                        // asks for the same page. A failed first page shows the empty-state view
                        // instead.
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            nocontentRe.setVisibility(View.VISIBLE);
                        }
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        // When the failure result equals "2", the stored user is cleared and the
                        // login screen is opened.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                    }
                }, FindWorkInfo.class);
    }

    private void loadBannerDatas(List<FindWorkInfo.BannerInfo> list) {
        // Each banner page is inflated from image_fresco1 and filled by loadBanner below.
        // Auto-play is on only with two or more entries.
        xbanner.setData(R.layout.image_fresco1, list, null);  //设置显示数据
        xbanner.setAutoPlayAble(list.size() > 1);  //设置是否自动轮播，当只有一条数据时，不轮播
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The page view is used as a Fresco SimpleDraweeView, which loads the entry's
                // image URI itself.
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                draweeView.setImageURI(((FindWorkInfo.BannerInfo) model).getSimg());
            }
        });
    }


    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
    }


    private void initRecyclerView() {
        // A single-column staggered grid, so rows stack like a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);

        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        // Load-more starts off; initHomeData turns it on once a full page of 10 arrives.
        homeRecyclerviw.setLoadingMoreEnabled(false);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mAdapter = new HomeWorkerListItemAdapter(this, null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // data is the adapter's list, so position indexes it directly. The chosen row's
                // dataId goes to FindWorksActivity with isShowBootom set to true.
                List<FindWorkInfo.DataListBean> list = data;
                Intent intent = new Intent(FindWorkerListActivity.this, FindWorksActivity.class);
                intent.putExtra("isShowBootom", true);
                intent.putExtra("dataId", list.get(position).getDataId());
                startActivity(intent);
            }
        });

        // The header is added during setup because getDistanceY, onResume and onStop all use views
        // it creates.
        initHeadView();

    }


    private void initHeadView() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_head_home1, null);
        homeRecyclerviw.addHeaderView(view);
        // The header's banner, sort row and sort buttons are kept in fields for the scroll check,
        // banner lifecycle and recoloring.
        xbanner = (XBanner) view.findViewById(R.id.mHomeBanner);
        ll_sort = view.findViewById(R.id.ll_sort);
        time_text = view.findViewById(R.id.time_text1);
        distance_text = view.findViewById(R.id.distance_text1);

        // Header time button: highlights time in both button pairs, sets selectType "1" and
        // reloads from page 1. The distance listener below mirrors it with "0".
        time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_text.setTextColor(getResources().getColor(R.color.text_black));
                distance_text.setTextColor(getResources().getColor(R.color.save_color));
                timeText.setTextColor(getResources().getColor(R.color.text_black));
                distanceText.setTextColor(getResources().getColor(R.color.save_color));
                selectType = "1";
                pageNum = 1;
                initData();
            }
        });

        distance_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                distance_text.setTextColor(getResources().getColor(R.color.text_black));
                time_text.setTextColor(getResources().getColor(R.color.save_color));
                distanceText.setTextColor(getResources().getColor(R.color.text_black));
                timeText.setTextColor(getResources().getColor(R.color.save_color));
                selectType = "0";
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
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        initData();
    }


    /**
     * Handles the title bar's next button and the sticky sort buttons. The sort cases do the same
     * as the header listeners in initHeadView.
     */
    @OnClick({R.id.next_tv, R.id.distance_text, R.id.time_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.next_tv:

                // The next button toggles the category popup: it dismisses the popup while shown
                // and otherwise builds a new one.
                if (popWindow != null) {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    } else {
                        showPop();
                    }
                } else {
                    showPop();
                }
                break;

            case R.id.distance_text:
                distance_text.setTextColor(getResources().getColor(R.color.text_black));
                time_text.setTextColor(getResources().getColor(R.color.save_color));
                distanceText.setTextColor(getResources().getColor(R.color.text_black));
                timeText.setTextColor(getResources().getColor(R.color.save_color));
                selectType = "0";
                pageNum = 1;
                initData();
                break;
            case R.id.time_text:
                time_text.setTextColor(getResources().getColor(R.color.text_black));
                distance_text.setTextColor(getResources().getColor(R.color.save_color));
                timeText.setTextColor(getResources().getColor(R.color.text_black));
                distanceText.setTextColor(getResources().getColor(R.color.save_color));
                selectType = "1";
                pageNum = 1;
                initData();
                break;

        }
    }


    private void showPop() {

        // A new popup is built on each open, so its grid reflects the current sortList and
        // workerSort. It drops down below viewHead.
        View layout = View.inflate(getApplicationContext(), R.layout.pop5, null);

        RecyclerView recyclerview = layout.findViewById(R.id.recyclerview);
        initRecy(recyclerview);

        LinearLayout pop_ll = layout.findViewById(R.id.pop_ll);

        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popWindow.setAnimationStyle(R.anim.bottom_enter);

        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAsDropDown(viewHead);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Tapping the pop_ll area closes the popup without changing the category.
        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }


    /**
     * Sets up the popup grid with four columns and a 20dp inset on both sides of every item.
     */
    private void initRecy(RecyclerView mRecyclerview) {
        space = DpToPxUtils.dp2px(getApplicationContext(), 20);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new WorkerSortAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
            }
        });
        // Runs only once a reply has supplied sortList. The entry whose extend id equals
        // workerSort is flagged, so the grid shows the current choice.
        if (sortList != null && sortList.size() > 0) {
            adapter.append(sortList);
            for (int i = 0; i < sortList.size(); i++) {
                if (TextUtils.equals(workerSort, sortList.get(i).getExtendId())) {
                    sortList.get(i).setSelect(true);
                    adapter.appendAll(sortList);
                }
            }
        }
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Selection is exclusive: all flags are cleared and the tapped entry is flagged.
                // Its extend id becomes workerSort, page 1 is requested directly through
                // initHomeData, and then the popup closes.
                for (int i = 0; i < sortList.size(); i++) {
                    sortList.get(i).setSelect(false);
                }
                sortList.get(position).setSelect(true);
                adapter.appendAll(sortList);
                workerSort = sortList.get(position).getExtendId();
                pageNum = 1;
                initHomeData();
                popWindow.dismiss();

            }
        });


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject(this) looks views up in the activity's window, so it runs after
        // super.onCreate and the layout must already be set by then.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Closes a still-open popup before the activity is torn down, then writes an empty string
        // to the "sortID" preference.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
        SpUtil.saveStringToSP(getApplicationContext(), "sortID", "");
    }
}
