/*
 * Shows a pull-to-refresh, paged list of cleaning listings under a banner and sort header, with
 * one popup for choosing the sort and another for confirming a phone call. Every reload goes
 * through initData, which requests page pageNum with the current sort, the category id passed to
 * setCatId, the current city's region and the device location. onRefresh, a sort choice and
 * becoming visible again reset pageNum to 1, while onLoadMore raises it. The callback then clears
 * or appends the adapter, feeds the banner and enables load-more only when a full page came back.
 * A failure steps pageNum back and shows locatedRe.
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
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.home.NewCleanDetActivity;
import com.lanravan.buildeapp.adapter.NewCleanListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CleanInfo;
import com.lanravan.buildeapp.bean.FindWorkInfo;
import com.lanravan.buildeapp.bean.WorkSort;
import com.lanravan.buildeapp.callback.OnItemClick;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

/**
 * Registers itself as the list's loading listener in initRecyclerView, so pull and scroll gestures
 * call onRefresh and onLoadMore.
 */
public class HomeSort2Fragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @InjectView(R.id.recyclerviw)
    XRecyclerView homeRecyclerviw;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    private List<FindWorkInfo.DataListBean> logs;
    private NewCleanListAdapter mAdapter;
    private XBanner xBanner;
    private TextView text_sort;
    /**
     * Sort code sent with each request. showPop sets it to 0, 1 or 2 and reloads from page 1.
     */
    private int sort = 0;
    private LinearLayout ll_tuijian;
    private RecyclerView newRecylerView;


    @Override
    public int getRootViewId() {
        return R.layout.home_sort_fragment;
    }

    @Override
    public void initData() {

        // A null key is sent as an empty string. Longitude and latitude are sent as strings built
        // from the application's stored values, and adsId is whatever setCatId last stored.
        NetUtils.getInstance().cleanWorkList(sort, key == null ? "" : key, MyApplication.getInstance().getCurrentCityInfo().getRegionId(), adsId, MyApplication.getInstance().getLongitude() + "", MyApplication.getInstance().getLatitude() + "",
                pageNum, new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // Both indicators are ended on every response, because the callback cannot
                        // tell whether a refresh or a load-more started the request.
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        CleanInfo info = (CleanInfo) model.getModel();
                        List<CleanInfo.DataListBean> logs = info.getDataList();
                        sortList = info.getSortList();
                        List<FindWorkInfo.BannerInfo> bannerList = info.getBannerList();
                        if (bannerList != null && bannerList.size() > 0) {
                            loadBannerDatas(bannerList);

                        }
                        // Page 1 replaces the list; any later page is appended to what is already
                        // shown.
                        if (pageNum == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.append(logs);
                        // A page of 10 or more items is taken to mean more may follow. For
                        // example, 10 items keep load-more on, while 7 items turn it off.
                        if (logs != null && logs.size() >= 10) {
                            locatedRe.setVisibility(View.GONE);
                            homeRecyclerviw.setLoadingMoreEnabled(true);
                        } else {
                            // locatedRe is left untouched only when page 1 came back null or
                            // empty. So after a failed first load, an empty first page keeps it
                            // visible.
                            if (pageNum != 1 || (logs != null && logs.size() != 0)) {
                                locatedRe.setVisibility(View.GONE);
                            }

                            homeRecyclerviw.setLoadingMoreEnabled(false);
                        }


                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // The request used an already-incremented pageNum, so a failed load-more
                        // must undo that step.
                        locatedRe.setVisibility(View.VISIBLE);
                        // A failed later page is requested again on the next load-more.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        // A result of "2" clears the stored user, shows the server message and
                        // sends the user to the login screen.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                    }
                }, CleanInfo.class);

    }

    @Override
    public void setViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // One column in a vertical staggered grid lays the items out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The adapter starts with no data; initData fills it through clear and append.
        mAdapter = new NewCleanListAdapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The adapter passes its data as a raw List. Here it is read as listing beans to
                // build the extras for the detail screen.
                List<CleanInfo.DataListBean> list = data;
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
            public void onItemClick(int position, Object obj) {
                CleanInfo.DataListBean info = (CleanInfo.DataListBean) obj;
                // Only action 1 from the adapter is handled: it opens the confirm-call popup with
                // the listing's telephone number.
                if (position == 1) {
                    showPop1("确定拨打", "拨打电话", "您确定拨打电话" + info.getTelephone() + "吗?", info.getTelephone() + "");
                }
            }
        });
        initHeadView();
    }

    private void initHeadView() {
        // The header is inflated without a parent and added to the list. It holds the banner and
        // the sort selector that loadBannerDatas and showPop update.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_home_new, null);
        homeRecyclerviw.addHeaderView(headView);
        xBanner = headView.findViewById(R.id.mHomeBanner);
        LinearLayout ll_sort = headView.findViewById(R.id.ll_sort);
        text_sort = headView.findViewById(R.id.text_sort);

        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Banners with an empty URL do nothing when tapped; others open the web screen
                // with their URL and title.
                if (!TextUtils.isEmpty(((FindWorkInfo.BannerInfo) model).getUrl())) {
                    Intent intent = new Intent(getContext(), BaseWebActivity.class);
                    intent.putExtra("url", ((FindWorkInfo.BannerInfo) model).getUrl());
                    intent.putExtra("title",  ((FindWorkInfo.BannerInfo) model).getTitle());
                    startActivity(intent);
                }
            }
        });

    }

    private void loadBannerDatas(List<FindWorkInfo.BannerInfo> bannerList) {
        xBanner.setData(R.layout.image_fresco2, bannerList, null);
        // A single banner does not auto-play; auto-play starts only with two or more.
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                draweeView.setImageURI(((FindWorkInfo.BannerInfo) model).getSimg());
            }
        });
    }

    /**
     * Each time the fragment is shown again after being hidden, it reloads from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("onHiddenChanged", hidden + "11111");
        } else {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which returns the inflated root view.
        // onDestroyView undoes it with reset.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Page index starting at 1. Page 1 is the value that makes the response callback clear the
     * list.
     */
    private int pageNum = 1;

    @Override
    public void onRefresh() {
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. onFail lowers it again, so a failed page is
        // retried on the next load-more.
        pageNum++;
        initData();

    }

    private String key = "";
    private List<WorkSort> sortList;
    private String adsId;

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Stored only; it is sent as adsId with the next initData call and does not reload by itself.
     */
    public void setCatId(String catId) {
        adsId = catId;
    }

    /**
     * Made visible by a failed request and hidden once a page with items arrives.
     */
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;

    private void showPop() {
        // 利用layoutInflater获得View
        View layout = View.inflate(getContext(), R.layout.instand_new_pop, null);
        TextView justTime = layout.findViewById(R.id.justTime);
        TextView instance = layout.findViewById(R.id.instance);
        TextView tv_cancle = layout.findViewById(R.id.tv_cancle);
        TextView instance1 = layout.findViewById(R.id.instance1);
        // A full-width popup anchored to the bottom of the ll view. Focusable and
        // outside-touchable, so it can be dismissed without picking an option.
        final PopupWindow popWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.Animation_Bottom);
        // 设置允许在外点击消失
        popWindow.setOutsideTouchable(true);

        popWindow.setFocusable(true);

        // 设置背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window while the popup is open. The dismiss listener restores
        // full opacity however the popup closes.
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
                // Each option sets the sort code, restarts at page 1, reloads, closes the popup
                // and updates the header label.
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
     * Changes the alpha of the hosting activity's window, from 0 for transparent to 1 for opaque,
     * so it needs the fragment to be attached to an activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Builds a centred confirm popup from the given title, message and button text. The button
     * opens the dialer for phoneNumber.
     */
    private void showPop1(String sureText, String titleText, String contentText, final String phoneNumber) {
        // 利用layoutInflater获得View
        View layout = View.inflate(getContext(), R.layout.pop, null);

        TextView content = layout.findViewById(R.id.content);
        TextView title = layout.findViewById(R.id.title);
        ImageView close = layout.findViewById(R.id.close);

        TextView sure = layout.findViewById(R.id.sure);

        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);

        final PopupWindow popWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置允许在外点击消失
        popWindow.setOutsideTouchable(true);
        // 设置背景
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Dims the window less than the sort popup does; the dismiss listener restores full
        // opacity.
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);

            }
        });
    }

}
