/*
 * Shows a paged worker list for the `adsId` given in the launching Intent, with a banner header
 * and a sort row. `setViews` builds the list, its header and a scroll listener that shows or hides
 * a pinned copy of the sort row. Every reload (refresh, load more, time or distance sort) resets
 * or advances `pageNum` and goes through `initData`. `initData` then calls `initHomeData`, which
 * sends the current `selectType`, `workerSort` and `pageNum` to `workList`. Each response refills
 * the list, the banner and `sortList`. The sort popup reads `sortList` to build its category grid,
 * and picking a category reloads page 1.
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
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.WorkerDetActivity;
import com.lanravan.buildeapp.adapter.HomeWorker1ListItemAdapter;
import com.lanravan.buildeapp.adapter.WorkerSortAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//招工list
public class WorkerListActivity extends BaseActivity implements XRecyclerView.LoadingListener{


    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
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
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.view_head)
    View viewHead;
    @InjectView(R.id.distance_text)
    TextView distanceText;
    @InjectView(R.id.time_text)
    TextView timeText;
    @InjectView(R.id.sort_ll)
    LinearLayout sortLl;
    /**
     * The main list's adapter. `initHomeData` clears it when page 1 arrives and appends to it on
     * every successful response.
     */
    private HomeWorker1ListItemAdapter mAdapter;
    private String adsId;
    /**
     * Header copies of the time and distance toggles (ids ending in 1). `timeText` and
     * `distanceText` are the pinned copies in the activity layout. Every toggle recolors both
     * pairs so the two stay in sync.
     */
    private TextView time_text;
    private TextView distance_text;
    /**
     * Sort mode sent to `workList`. A time tap sets "1" and a distance tap sets "0"; it starts as
     * "1".
     */
    private String selectType = "1";
    private XBanner xbanner;
    private int type;
    private WorkerSortAdapter adapter;
    /**
     * Category list from the latest successful response. It stays null until a response arrives,
     * and while it is null the popup grid is built empty.
     */
    private List<WorkSort> sortList;
    /**
     * `extendId` of the chosen category, sent to `workList`. It starts as "0" and is changed only
     * by a tap in the popup grid.
     */
    private String workerSort = "0";
    private PopupWindow popWindow;
    /**
     * Left and right inset in pixels for each popup grid item, set to 20dp in `initRecy`.
     */
    private int space = 0;
    /**
     * Sort row inside the list header. It scrolls with the list, and `getDistanceY` measures its
     * screen position.
     */
    private LinearLayout ll_sort;

    @Override
    public int getRootViewId() {
        return R.layout.worker_list_home;
    }

    @Override
    public void setViews() {
        initRecyclerView();

        // Pins the sort bar. `sortLl` (fixed in the activity layout) is shown only while the
        // header's own sort row has scrolled up to or past it.
        homeRecyclerviw.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records `sortLl`'s current screen Y as the reference that `onScrolled` compares
                // against. This reference is refreshed only when the scroll state changes, not on
                // every scroll step.
                int[] location = new int[2];
                sortLl.getLocationOnScreen(location);
                int y = location[1];
                imageY = y;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("dx--" + dx + "---dy" + dy);

                if (sortLl != null) {
                    int getTop = getDistanceY();
                    // Example: if `sortLl` sits at y=200 and the header row has scrolled to y=150,
                    // then 150 <= 200 and the pinned bar shows. At y=400 the pinned bar is hidden
                    // and its Y is reset to 0.
                    if (getTop <= imageY) {
                        sortLl.setVisibility(View.VISIBLE);
                    } else {
                        sortLl.setY(0f);
                        sortLl.setVisibility(View.GONE);
                    }

                }


            }
        });
    }

    /**
     * 获取headView距离components的距离
     *
     * @return
     */
    public int getDistanceY() {
        //创建长度为2的数组
        int[] location = new int[2];
        //把画布位置传进去,重新初始化数组
        ll_sort.getLocationOnScreen(location);
        //返回其中一个值
        int y = location[1];
        return y;
    }

    /**
     * Screen Y of `sortLl` from the last scroll-state change. Until the first change it is 0, so
     * the pinned bar shows only once the header row reaches y <= 0.
     */
    private int imageY;


    @Override
    public void initData() {
        // `adsId` is read again from the Intent on every call, including refresh, load more and
        // sort taps.
        adsId = getIntent().getStringExtra("adsId");

        // Without `adsId` no request is made and the title is not set, so the list stays empty.
        if (adsId != null) {
            initHomeData();
            titleTv.setText(MyApplication.getInstance().getCurrentLocation());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on `xbanner` having been assigned by `initHeadView` before the activity resumes.
        xbanner.startAutoPlay();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    public void onStop() {
        super.onStop();

        xbanner.stopAutoPlay();
    }

    private void initHomeData() {
        // The first two arguments are fixed at 0 and "". Region, position, sort mode, category and
        // page come from the shared application state and this activity's fields at the moment of
        // the call.
        NetUtils.getInstance().workList(0, "", MyApplication.getInstance().getCurrentCityInfo().getRegionId(), adsId, MyApplication.getInstance().getLongitude() + "", MyApplication.getInstance().getLatitude() + "", selectType,
                workerSort, pageNum
                ,
                new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // Both indicators are stopped whichever action started the request,
                        // because a single callback serves refresh and load more alike.
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        WorksInfo infos = (WorksInfo) model.getModel();
                        List<WorksInfo.DataListBean> logs = infos.getDataList();
                        sortList = infos.getSortList();

                        List<FindWorkInfo.BannerInfo> bannerList = infos.getBannerList();
                        if (bannerList != null && bannerList.size() > 0) {
                            loadBannerDatas(bannerList);
                        }


                        // Page 1 replaces the list; later pages append to it.
                        if (pageNum == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.append(logs);

                        // A full page (10 or more items) enables load more. For example, page 1
                        // with 10 items enables it, and page 2 with 4 items appends them and
                        // disables it.
                        if (logs != null && logs.size() >= 10) {
                            nocontentRe.setVisibility(View.GONE);
                            homeRecyclerviw.setLoadingMoreEnabled(true);
                        } else {

                            // Hides the empty view unless this is page 1 with no items. Nothing in
                            // this callback makes it visible.
                            if (pageNum != 1 || logs != null && logs.size() != 0) {
                                nocontentRe.setVisibility(View.GONE);
                            }

                            homeRecyclerviw.setLoadingMoreEnabled(false);
                        }
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // A failed later page rolls `pageNum` back so the next load more asks for
                        // the same page again. For example, a failure on page 3 leaves `pageNum`
                        // at 2. A failure on page 1 shows the empty view instead.
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            nocontentRe.setVisibility(View.VISIBLE);
                        }

                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();

                        // Result code "2" shows the message, clears the saved user and opens
                        // LoginActivity.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getApplicationContext(), msg);

                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }

                    }
                }, WorksInfo.class);

    }

    /**
     * 轮播图
     *
     * @param bannerList
     */
    private void loadBannerDatas(List<FindWorkInfo.BannerInfo> bannerList) {
        xbanner.setData(R.layout.image_fresco1, bannerList, null);
        // Auto-play runs only when there is more than one banner.
        xbanner.setAutoPlayAble(bannerList.size() > 1);
        //自定义Banner样式
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                draweeView.setImageURI(((FindWorkInfo.BannerInfo) model).getSimg());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss event) {
    }


    private void initRecyclerView() {
        // One column, so the staggered grid lays items out as a single vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(false);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);

        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        // The adapter starts with no data; rows arrive through `append` in `initHomeData`.
        mAdapter = new HomeWorker1ListItemAdapter(this, null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                List<WorksInfo.DataListBean> list = (List<WorksInfo.DataListBean>) data;
                Intent intent = new Intent(WorkerListActivity.this, WorkerDetActivity.class);
                // Opens the detail screen for the tapped row, passing its distance, its `dataId`
                // and the `isShowBootom` flag set to true.
                intent.putExtra("distance", list.get(position).getDistance());

                intent.putExtra("isShowBootom", true);
                intent.putExtra("dataId", (list.get(position).getDataId()));
                startActivity(intent);

            }
        });

        initHeadView();
    }

    private void initHeadView() {
        // The header holds the banner, the in-list sort row and its time and distance toggles. It
        // is added before any data loads.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_head_home1, null);
        homeRecyclerviw.addHeaderView(view);
        xbanner = (XBanner) view.findViewById(R.id.mHomeBanner);
        ll_sort = (LinearLayout) view.findViewById(R.id.ll_sort);


        time_text = (TextView) view.findViewById(R.id.time_text1);
        distance_text = (TextView) view.findViewById(R.id.distance_text1);
        // Each toggle highlights itself in text_black, dims the other, sets `selectType` and
        // reloads from page 1.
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
        // Pull-to-refresh restarts paging at page 1, so the success callback clears the list.
        pageNum = 1;

        initData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting. `onFail` undoes this increment if the request
        // fails.
        pageNum++;
        initData();
    }

    @OnClick({R.id.next_tv, R.id.distance_text, R.id.time_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                // `next_tv` toggles the popup: it dismisses an open one and otherwise builds and
                // shows a new one.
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

            // Same effect as the header toggles, triggered from the pinned bar.
            case R.id.distance_text:
                distanceText.setTextColor(getResources().getColor(R.color.text_black));
                timeText.setTextColor(getResources().getColor(R.color.save_color));
                distance_text.setTextColor(getResources().getColor(R.color.text_black));
                time_text.setTextColor(getResources().getColor(R.color.save_color));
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
            default:
                break;
        }
    }

    private void showPop() {
        // A new PopupWindow and grid are built on each open, so the grid reflects the latest
        // `sortList` and `workerSort`.
        View layout = View.inflate(getApplicationContext(), R.layout.pop5, null);
        RecyclerView recyclerview = (RecyclerView) layout.findViewById(R.id.recyclerview);
        initRecy(recyclerview);
        LinearLayout pop_ll = (LinearLayout) layout.findViewById(R.id.pop_ll);

        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.anim.bottom_enter);
        popWindow.setBackgroundDrawable(new BitmapDrawable());

        // The popup drops down below `viewHead`.
        popWindow.showAsDropDown(viewHead);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Tapping `pop_ll` dismisses the popup.
        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    private void initRecy(RecyclerView mRecyclerview) {
        space = DpToPxUtils.dp2px(getApplicationContext(), 20);

        // Four columns, with `space` added to the left and right of every item.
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


        if (sortList != null && sortList.size() > 0) {
            adapter.append(sortList);

        }

        // Marks the category whose `extendId` equals `workerSort` as selected, then resets the
        // adapter to the whole list.
        for (int i = 0; sortList != null && i < sortList.size(); i++) {
            if (TextUtils.equals(workerSort, sortList.get(i).getExtendId())) {
                sortList.get(i).setSelect(true);
                adapter.appendAll(sortList);
            }
        }

        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {

                // Clears every flag, selects the tapped item and redraws the grid. It then stores
                // that category and reloads page 1 through `initHomeData`, bypassing `initData`.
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
        // Runs the generated injector, which fills every `@InjectView` field and wires the
        // `@OnClick` ids.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a popup that is still showing before the activity goes away, so its window is
        // not left attached to a destroyed activity.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
        // Resets the stored "sortID" value to an empty string whenever this screen is destroyed.
        SpUtil.saveStringToSP(getApplicationContext(), "sortID", "");

    }
}
