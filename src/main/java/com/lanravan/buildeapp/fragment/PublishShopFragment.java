/*
 * Shows one top-level category's goods as a pull-to-refresh list whose header holds a banner, a
 * horizontal sub-category strip and a brand label that opens a brand popup. initData and onRefresh
 * call loadBannerDatas, which fetches banners and sub-categories for firstCatId, marks the
 * selected sub-category, then loads the goods page and the brand list. Tapping a sub-category or a
 * brand changes twoSort or brandID, resets page to 1 and reloads goods, while onLoadMore
 * increments page and reruns the whole chain. A second strip and brand label outside the list
 * appear once the header strip has scrolled past them, and both strips share one adapter. setType
 * must run before initData, and the EventBus registration in setViews is paired with
 * unregistration in onDestroyView.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.ShopInforActivity;
import com.lanravan.buildeapp.adapter.BrandSortAdapter;
import com.lanravan.buildeapp.adapter.PingAdapter;
import com.lanravan.buildeapp.adapter.PublishShopItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PingInfo;
import com.lanravan.buildeapp.bean.PuBlishShopTwoData;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.haitao.common.utils.AppLog;

public class PublishShopFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Inflated in initRecylcer and added as the list's header, so it scrolls with the goods.
     */
    public LinearLayout headView;
    private XBanner banner;
    /**
     * Sub-category strip inside the header, looked up by hand; mHomeRecylerView1 below is the
     * fixed copy injected from the root layout.
     */
    RecyclerView mHomeRecylerView;
    @InjectView(R.id.mHomeRecylerView)
    RecyclerView mHomeRecylerView1;

    /**
     * 1-based goods page sent with each request: set to 1 on any new filter or refresh,
     * incremented by onLoadMore, and stepped back by one when a request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    //适配器
    private PublishShopItemAdapter publishShopItemAdapter;
    private PingAdapter pingAdapter;
    /**
     * "0" after construction or refresh, "" after a sub-category tap, and a real brand id after a
     * brand is picked from the popup.
     */
    private String brandID = "0";
    /**
     * Top-level category id, supplied through setType and sent with every category, brand and
     * goods request.
     */
    private String firstCatId = "0";
    /**
     * Copied from the selected sub-category and sent with the brand and goods requests.
     */
    private String twoSort = "0";
    /**
     * Index of the selected sub-category, kept across reloads and written by taps on either strip.
     */
    private int currentPosition = 0;
    private int state = 0;
    /**
     * Replaced on each successful loadPing; the popups read it directly and stay unavailable while
     * it is null or empty.
     */
    private List<PingInfo> brandList;
    private TextView ping;
    /**
     * Initial text of the header brand label, restored on both labels by onRefresh.
     */
    private CharSequence brandLabel;
    /**
     * Only the most recent popup is held; each show builds a new PopupWindow and overwrites this
     * reference.
     */
    private PopupWindow popWindow;
    /**
     * Header strip container (R.id.ping_lll), distinct from the injected pingLl that sits outside
     * the list.
     */
    private LinearLayout ping_ll;
    private BrandSortAdapter adapter;
    private RecyclerView recyclerviewPing;
    @InjectView(R.id.ping_text)
    TextView pingText;
    @InjectView(R.id.ping_ll)
    LinearLayout pingLl;
    @InjectView(R.id.ll)
    LinearLayout ll;

    @Override
    public int getRootViewId() {
        return R.layout.shopfragment_home;
    }

    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        initRecylcer();
        // Toggles the fixed strip pingLl by comparing the header strip's screen position with the
        // position of pingLl recorded when scrolling last changed state.
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // pingLl becomes null after ButterKnife.reset, and scroll callbacks may still
                // arrive.
                if (pingLl != null) {
                    int[] location = new int[2];
                    pingLl.getLocationOnScreen(location);
                    int y = location[1];
                    imageY = y;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("dx--" + dx + "---dy" + dy);
                if (pingLl != null) {
                    int getTop = getDistanceY();
                    // Screen y grows downward, so a header strip at or above pingLl's recorded y
                    // has scrolled up past it and the fixed copy is shown instead; e.g. header at
                    // 180 and recorded 200 gives visible.
                    if (getTop <= imageY) {
                        pingLl.setVisibility(View.VISIBLE);
                    } else {
                        pingLl.setY(0);
                        pingLl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Screen y of pingLl captured in onScrollStateChanged; stays 0 until the first scroll state
     * change.
     */
    private int imageY;

    /**
     * Returns the header strip's current y on screen, read fresh on each scroll step.
     */
    public int getDistanceY() {
        int[] location = new int[2];
        ping_ll.getLocationOnScreen(location);
        int y = location[1];
        return y;
    }

    /**
     * Runs on the main thread: REFRESH_SHOP only redraws existing goods, REFRESH_GOODSLIST reruns
     * the full refresh, and DISPOP closes the brand popup; the checks are independent, so one
     * state can match several.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.REFRESH_SHOP) {
            publishShopItemAdapter.notifyDataSetChanged();
            AppLog.e("============MyHomeFragment1==============REFRESH_SHOP=");
        }
        if (event.getState() == EventBuss.REFRESH_GOODSLIST) {
            onRefresh();
        }
        if (event.getState() == EventBuss.DISPOP) {
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }

    @Override
    public void initData() {
        loadBannerDatas(currentPosition);
    }

    /**
     * Fetches the brands for the current firstCatId and twoSort into brandList; success leaves the
     * list's refresh indicators untouched, since loadGoods runs alongside and settles them.
     */
    private void loadPing() {
        NetUtils.getInstance().getbrands(firstCatId, twoSort, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                brandList = (List<PingInfo>) model.getModelList();
            }

            @Override
            public void onFail(String result, String info, String msg) {
                if (mRecyclerview != null) {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                }
                // A result code of "2" clears the stored user and opens LoginActivity; any other
                // failure only shows the message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getContext(), msg);
                }
            }
        }, PingInfo.class);
    }

    /**
     * Requests one page of goods for the current city region, sub-category, category and brand,
     * and either replaces or extends the list depending on page.
     */
    private void loadGoods(String catId, String brandId, String twoSort) {
        NetUtils.getInstance().goodslist(MyApplication.getInstance().getCurrentCityInfo().
                getRegionId(), twoSort, catId, brandId, "", page, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // The response can arrive after the view is destroyed and the injected fields are
                // cleared.
                if (mRecyclerview == null) {
                    return;
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<StoreMainList.StoreBean.GoodsBean> list = (List<StoreMainList.StoreBean.GoodsBean>) model.getModelList();
                // Page 1 means a new filter or refresh, so earlier goods are dropped before
                // appending.
                if (page == 1) {
                    publishShopItemAdapter.clear();
                }
                publishShopItemAdapter.append(list);
                // A full page of 10 or more suggests more may follow: 10 items enables load-more,
                // while 7 items or a null list disables it.
                if (list != null && list.size() >= 10) {
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    if (page == 1 && list != null && list.size() == 0) {

                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Undoes onLoadMore's increment so the next attempt requests the same page; e.g.
                // page 3 fails and becomes 2, but page 1 never drops below 1.
                if (page > 1) {
                    page--;
                }
                if (mRecyclerview != null) {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                }
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getContext(), msg);
                }
            }
        }, StoreMainList.StoreBean.GoodsBean.class);
    }

    private List<PuBlishShopTwoData.CateListBean> cateList;

    /**
     * First step of every load: fetches banners and sub-categories for firstCatId, then chains to
     * loadGoods and loadPing for the selected sub-category.
     */
    private void loadBannerDatas(final int position) {
        NetUtils.getInstance().getchildcates(firstCatId, new NetCallBack() {

            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                PuBlishShopTwoData info = (PuBlishShopTwoData) model.getModel();

                List<String> banners = info.getBannerList();
                cateList = info.getCateList();
                // The banner is hidden when the response carries no images.
                if (banners != null && banners.size() > 0) {
                    banner.setVisibility(View.VISIBLE);

                    loadBannerView(banners);
                } else {
                    banner.setVisibility(View.GONE);
                }

                // currentPosition is kept across reloads so the same category index stays
                // selected; it falls back to 0 when the new list is shorter.
                if (cateList != null && cateList.size() > 0) {
                    if (currentPosition >= cateList.size()) {
                        currentPosition = 0;
                    }
                    // The header strip becomes visible only when there are sub-categories; without
                    // them no goods or brands are requested at all.
                    cateList.get(currentPosition).setSelect(true);
                    ping_ll.setVisibility(View.VISIBLE);
                    pingAdapter.appendAll(cateList);
                    twoSort = cateList.get(currentPosition).getTwoSort();
                    // Uses the current page, so after onLoadMore this request fetches the next
                    // page instead of restarting at 1.
                    loadGoods(firstCatId, brandID, twoSort);
                    loadPing();
                } else {
                    ping_ll.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(String result, String info, String msg) {
                if (page > 1) {
                    page--;
                }
                if (mRecyclerview != null) {
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                }
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getContext(), msg);
                }
            }
        }, PuBlishShopTwoData.class);
    }

    /**
     * Fills the banner with image URLs, each page loaded into a SimpleDraweeView from
     * R.layout.image_fresco1.
     */
    private void loadBannerView(List<String> banners) {
        banner.setData(R.layout.image_fresco1, banners, null);

        // With a single image, auto play stays off; two or more turn it on.
        banner.setAutoPlayAble(banners.size() > 1);

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                draweeView.setImageURI((String) model);
            }
        });
    }

    private void initRecylcer() {
        publishShopItemAdapter = new PublishShopItemAdapter(getActivity(), null, ll);
        mRecyclerview.setAdapter(publishShopItemAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);//设置下拉刷新样式
        mRecyclerview.setLoadingMoreProgressStyle(7);//设置上拉加载样式
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);//是否需要高度自适应
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        // The header is inflated without a parent, and its views are found by hand because
        // ButterKnife only binds the root layout.
        headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_publish, null);
        banner = (XBanner) headView.findViewById(R.id.mHomeBanner);
        mHomeRecylerView = (RecyclerView) headView.findViewById(R.id.mHomeRecylerView);
        ping = (TextView) headView.findViewById(R.id.ping_text_banner);
        brandLabel = ping.getText();
        ping_ll = (LinearLayout) headView.findViewById(R.id.ping_lll);
        mRecyclerview.addHeaderView(headView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeRecylerView.setLayoutManager(linearLayoutManager);
        pingAdapter = new PingAdapter(getActivity(), null);
        mHomeRecylerView.setAdapter(pingAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeRecylerView1.setLayoutManager(linearLayoutManager1);

        // Both strips share pingAdapter, so selection and data changes show in the header strip
        // and the fixed strip at once.
        mHomeRecylerView1.setAdapter(pingAdapter);
        pingAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                List<PuBlishShopTwoData.CateListBean> list = data;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                currentPosition = position;
                pingAdapter.notifyDataSetChanged();
                twoSort = list.get(position).getTwoSort();
                // An empty brand id is sent here, whereas onRefresh resets the brand filter to
                // "0".
                brandID = "";
                loadPing();
                page = 1;
                loadGoods(firstCatId, brandID, twoSort);
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        ping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup needs brandList from a finished loadPing; until then, or with no
                // brands, only a toast appears.
                if (brandList != null && brandList.size() > 0) {
                    disPop();
                } else {
                    ToastUtil.showToast(getContext(), "暂无品牌");
                }
            }
        });
        pingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brandList != null && brandList.size() > 0) {
                    disPop1();
                } else {
                    ToastUtil.showToast(getContext(), "暂无品牌");
                }
            }
        });
        publishShopItemAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                Intent intent = new Intent(getContext(), ShopInforActivity.class);
                intent.putExtra("goodsId", ((StoreMainList.StoreBean.GoodsBean) data.get(position)).getGoodsId());
                startActivity(intent);
            }
        });
    }

    /**
     * Toggles the popup anchored under the header strip: a showing popup is dismissed, otherwise a
     * new one is built and shown.
     */
    private void disPop() {
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                showPop();
            }
        } else {
            showPop();
        }
    }

    /**
     * Same toggle as disPop, but showPop1 anchors the popup under the fixed strip pingLl.
     */
    private void disPop1() {
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                showPop1();
            }
        } else {
            showPop1();
        }
    }

    /**
     * Builds a fresh brand grid popup, fills it through initRecy, and drops it below ping_ll;
     * tapping the area pop_ll dismisses it.
     */
    private void showPop() {
        View layout = View.inflate(getContext(), R.layout.pop7, null);
        recyclerviewPing = (RecyclerView) layout.findViewById(R.id.recyclerview);
        initRecy();
        LinearLayout pop_ll = (LinearLayout) layout.findViewById(R.id.pop_ll);
        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.anim.bottom_enter);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAsDropDown(ping_ll);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    private void showPop1() {
        View layout = View.inflate(getContext(), R.layout.pop7, null);
        recyclerviewPing = (RecyclerView) layout.findViewById(R.id.recyclerview);
        initRecy();
        LinearLayout pop_ll = (LinearLayout) layout.findViewById(R.id.pop_ll);
        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.anim.bottom_enter);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAsDropDown(pingLl);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    private int space = 0;

    /**
     * Sets up the popup's 4-column brand grid with 20dp converted to pixels on the left and right
     * of every cell, and marks the brand matching brandID as selected.
     */
    private void initRecy() {
        space = DpToPxUtils.dp2px(getContext(), 20);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewPing.setHasFixedSize(true);//是否需要高度自适应
        recyclerviewPing.setLayoutManager(layoutManager);
        adapter = new BrandSortAdapter(getActivity(), null);
        recyclerviewPing.setAdapter(adapter);
        recyclerviewPing.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
            }
        });
        if (brandList != null && brandList.size() > 0) {
            adapter.append(brandList);
        }
        // brandList is read again here without the null check above, so callers reach this only
        // through a guard that has already seen a non-empty brandList.
        for (int i = 0; i < brandList.size(); i++) {
            if (TextUtils.equals(brandID, brandList.get(i).getBrandId())) {
                brandList.get(i).setSelect(true);
                adapter.appendAll(brandList);
            }

        }
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                for (int i = 0; i < brandList.size(); i++) {
                    brandList.get(i).setSelect(false);
                }
                brandList.get(position).setSelect(true);
                adapter.appendAll(brandList);
                brandID = brandList.get(position).getBrandId();
                popWindow.dismiss();
                page = 1;
                loadGoods(firstCatId, brandID, twoSort);
                ping.setText(brandList.get(position).getBrandName());
                pingText.setText(brandList.get(position).getBrandName());
            }
        });
    }


    /**
     * Binds the injected fields on the view BaseFragment inflates; initRecylcer dereferences
     * mRecyclerview, pingText and ll, so those must be bound before it runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Dismisses a visible popup, clears the injected views and stops event delivery; page goes
     * back to 1 for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        page = 1;
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the top-level category; it takes effect only for loads started afterwards, such as the
     * one from initData.
     */
    public void setType(String str) {
        this.firstCatId = str;
    }


    /**
     * Pull-to-refresh restarts at page 1 with brand "0", restores both brand labels, and keeps the
     * selected sub-category index.
     */
    @Override
    public void onRefresh() {
        page = 1;
        brandID = "0";
        ping.setText(brandLabel);
        pingText.setText(brandLabel);
        loadBannerDatas(currentPosition);
    }

    /**
     * Advances page, then reloads categories, which calls loadGoods with the new page and appends
     * its goods.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadBannerDatas(currentPosition);
    }
}
