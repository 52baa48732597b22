/*
 * Shows a paged list of work entries with pull-to-refresh and load-more. Each page comes from
 * NetUtils.findWorkList, filtered by the current city's region, the category id given through
 * setCatId, the device coordinates and a sort mode. pageNum is shared by every path. onRefresh,
 * the sort choices and becoming visible again set it to 1, onLoadMore adds one, and a failed later
 * page takes one back. initData tags each request with its page so late replies can be discarded.
 * The success callback uses mAdapter and the banner, which initRecyclerView creates, so setViews
 * must run before the first initData. A header above the list holds the banner and a sort
 * selector, and the selector opens a bottom popup that dims the window.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.lanravan.buildeapp.activity.FindWorksNewActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.HomeWorkerListItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FindWorkInfo;
import com.lanravan.buildeapp.bean.WorkSort;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class HomeSortFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @InjectView(R.id.recyclerviw)
    XRecyclerView homeRecyclerviw;
    private TextView text_sort;
    private LinearLayout ll_tuijian;
    private RecyclerView newRecylerView;
    @InjectView(R.id.ll)
    LinearLayout ll;
    /**
     * One-based page number sent with the next request.
     */
    private int pageNum = 1;
    /**
     * Category id sent with every request; null until setCatId is called.
     */
    private String adsId;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    /**
     * Holds only the entries of the latest reply, not the whole list kept by the adapter.
     */
    private List<FindWorkInfo.DataListBean> logs;

    private HomeWorkerListItemAdapter mAdapter;
    private XBanner xBanner;
    private List<WorkSort> sortList;
    /**
     * Sort mode sent with requests. Values 0, 1 and 2 match the popup choices labelled smart sort,
     * newest published and nearest.
     */
    private int sort = 0;

    @Override
    public int getRootViewId() {
        return R.layout.home_sort_fragment;
    }

    @Override
    public void initData() {

        // Captures the page this request was for, so the callbacks can tell whether pageNum has
        // moved on since.
        final int requestPage = pageNum;
        NetUtils.getInstance().findWorkList(sort, "", MyApplication.getInstance().getCurrentCityInfo().getRegionId(), adsId, MyApplication.getInstance().getLongitude() + "", MyApplication.getInstance().getLatitude() + "", "", "", pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Drops a stale reply. Example: load-more asks for page 3, then the user
                // refreshes, so pageNum becomes 1. When page 3 arrives late, 3 != 1 and it is
                // ignored rather than appended to the fresh list.
                if (requestPage != pageNum) {
                    return;
                }
                // Both spinners are stopped whichever gesture started the request.
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                FindWorkInfo infos = (FindWorkInfo) model.getModel();
                logs = infos.getDataList();
                List<FindWorkInfo.BannerInfo> bannerList = infos.getBannerList();
                sortList = infos.getSortList();
                // The banner is rebuilt only when the reply carries at least one banner; otherwise
                // the previous one stays.
                if (bannerList != null && bannerList.size() > 0) {
                    loadBannerDatas(bannerList);
                }

                // Page 1 replaces the list and later pages are appended to it.
                if (pageNum == 1) {
                    mAdapter.clear();
                }

                mAdapter.append(logs);

                // A page of 10 or more entries may have a successor, so load-more stays on; a
                // shorter page ends paging. An empty or null page 1 is the only case that leaves
                // locatedRe as it was, for example still visible after a failure.
                if (logs != null && logs.size() >= 10) {
                    locatedRe.setVisibility(View.GONE);
                    homeRecyclerviw.setLoadingMoreEnabled(true);
                } else {
                    if (pageNum != 1 || (logs != null && logs.size() != 0))
                        locatedRe.setVisibility(View.GONE);
                    homeRecyclerviw.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Every failure shows locatedRe.
                locatedRe.setVisibility(View.VISIBLE);
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again. Example: page 3 fails and pageNum goes back to 2. This is skipped for
                // page 1 and for a request that a newer one has replaced.
                if (requestPage > 1 && requestPage == pageNum) {
                    pageNum--;
                }
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                // Result code "2" shows the server message, clears the saved user and opens
                // LoginActivity.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }

            }
        }, FindWorkInfo.class);
    }

    @Override
    public void setViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A staggered grid with one column behaves as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        // The fragment handles pulls and scrolls to the end through onRefresh and onLoadMore.
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The adapter starts with no data; initData fills it.
        mAdapter = new HomeWorkerListItemAdapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The adapter's list holds the DataListBean items appended by initData, so the raw
                // list is read as that type.
                List<FindWorkInfo.DataListBean> list = data;
                Intent intent = new Intent(getActivity(), FindWorksNewActivity.class);
                intent.putExtra("isShowBootom", true);
                // Opens the detail screen for the tapped entry, identified by its dataId.
                intent.putExtra("dataId", list.get(position).getDataId());
                startActivity(intent);
            }
        });
        initHeadView();
    }

    private void initHeadView() {
        // The header keeps the banner and sort label in fields so that loadBannerDatas and the
        // popup handlers can update them later.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_home_new, null);
        homeRecyclerviw.addHeaderView(headerView);
        xBanner = (XBanner) headerView.findViewById(R.id.mHomeBanner);
        LinearLayout ll_sort = (LinearLayout) headerView.findViewById(R.id.ll_sort);
        text_sort = (TextView) headerView.findViewById(R.id.text_sort);


        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(final XBanner banner, Object model, View view, int position) {

                // A tap opens a web page only for a banner with a non-empty URL; other banners do
                // nothing.
                if (!TextUtils.isEmpty(((FindWorkInfo.BannerInfo) model).getUrl())) {
                    Intent intent = new Intent(getContext(), BaseWebActivity.class);
                    intent.putExtra("url", ((FindWorkInfo.BannerInfo) model).getUrl());
                    intent.putExtra("title", ((FindWorkInfo.BannerInfo) model).getTitle());
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * 发起手Q客户端申请加群流程。
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended to a fixed deep-link URI. If no app can handle it, startActivity
        // throws, and the catch turns that into false.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    private void loadBannerDatas(List<FindWorkInfo.BannerInfo> bannerList) {
        // Each banner page uses the image_fresco2 layout; the adapter passed below fills in the
        // images.
        xBanner.setData(R.layout.image_fresco2, bannerList, null);

        // Auto-play runs only with two or more banners, so a single banner stays still.
        if (bannerList.size() > 1) {
            xBanner.setAutoPlayAble(true);
        } else {
            xBanner.setAutoPlayAble(false);
        }

        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The cast relies on the root of image_fresco2 being a SimpleDraweeView.
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                draweeView.setImageURI(((FindWorkInfo.BannerInfo) model).getSimg());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads page 1; hiding only writes a log line.
        if (hidden) {
            Log.e("onHiddenChanged", hidden + "11111");
        } else {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view that BaseFragment inflated, using
        // HomeSortFragment$$ViewInjector.
        ButterKnife.inject(this, view);
        return view;
    }


    @Override
    public void onRefresh() {
        // Returning to page 1 makes the success callback clear the adapter before appending.
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onFail takes it back if this page fails.
        pageNum++;
        initData();
    }

    @OnClick({

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public void setCatId(String catId) {
        // The id is only stored; it takes effect with the next initData call.
        this.adsId = catId;
    }

    private void showPop() {
        // The popup is built anew on every tap of the sort selector.
        View inflate = View.inflate(getContext(), R.layout.instand_new_pop, null);
        TextView justTime = (TextView) inflate.findViewById(R.id.justTime);
        TextView instance = (TextView) inflate.findViewById(R.id.instance);
        TextView tv_cancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        TextView instance1 = (TextView) inflate.findViewById(R.id.instance1);
        // The popup spans the full width and takes the height of its content.
        final PopupWindow popWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popWindow.setAnimationStyle(R.style.Animation_Bottom);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // A background drawable together with outside touch and focus lets a tap outside the popup
        // or the back key close it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        /**
         * 显示在父控件的底部
         */
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        // Dims the window to 0.25 alpha while the popup shows. The dismiss listener sets it back
        // to 1, so every way of closing the popup removes the dim.
        backgroundAlpha(25f / 100);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        justTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice sets the sort mode, resets to page 1 and reloads. It then closes the
                // popup and shows the chosen label, here smart sort.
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
                // Newest-published order.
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
                // Nearest-first order.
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
                // Cancel only closes the popup; the dismiss listener restores the window alpha.
                popWindow.dismiss();
            }
        });

    }

    public void backgroundAlpha(float bgAlpha) {
        // Alters the whole activity window, which dims everything behind the popup. getActivity()
        // must be non-null, so call this only while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


}
