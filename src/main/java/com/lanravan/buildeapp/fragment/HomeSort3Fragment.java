/*
 * Shows a paged, pull-to-refresh list of people entries under a banner header with a sort picker,
 * fetched through NetUtils.goodPeopleList with the current city, coordinates, sort code, the id
 * from setCatId and a page number. onRefresh, onLoadMore, showing the fragment again and each sort
 * choice adjust pageNum and then call initData. initData tags each request with its page and the
 * current list generation, and its callback fills or extends the adapter, feeds the banner and
 * decides whether more pages may load and whether the placeholder shows. The callback uses
 * mAdapter and xBanner, which initRecyclerView creates, so setViews has to have run first.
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
import com.lanravan.buildeapp.activity.home.NewGoodPeopleDetActivity;
import com.lanravan.buildeapp.adapter.NewPeopleListItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FindWorkInfo;
import com.lanravan.buildeapp.bean.GoogPeopleInfo;
import com.lanravan.buildeapp.bean.WorkSort;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class HomeSort3Fragment extends BaseFragment implements XRecyclerView.LoadingListener {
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


    /**
     * Sent with every list request; it is set only through setCatId and stays null until then.
     */
    private String adsId;
    /**
     * One-based page number. The response to a page-1 request replaces the list instead of
     * extending it.
     */
    private int pageNum = 1;
    /**
     * Bumped by every page-1 request. Responses carrying an older value belong to a replaced list.
     */
    private int listGeneration;
    /**
     * True from a page-1 request until that request's success or failure is handled for the
     * current generation; onLoadMore refuses to page while it is set.
     */
    private boolean firstPageLoading;
    private List<FindWorkInfo.DataListBean> logs;
    private NewPeopleListItemAdapter mAdapter;
    private XBanner xBanner;
    private List<WorkSort> sortList;
    private RecyclerView newRecylerView;
    private LinearLayout ll_tuijian;
    /**
     * Sort code sent to the server: 0, 1 or 2 as picked in showPop, starting at 0.
     */
    private int sort = 0;
    private TextView text_sort;
    /**
     * Sent as the keyword; a null value is sent as an empty string.
     */
    private String key="";

    @Override
    public int getRootViewId() {
        return R.layout.home_sort_fragment;
    }

    @Override
    public void initData() {
        // Page and generation are captured in finals so the callback judges the request it belongs
        // to, not whatever pageNum holds when the answer arrives. Example: a refresh raises the
        // generation from 2 to 3 while a page-2 response tagged 2 is still in flight; that
        // response is then dropped.
        final int requestPage = pageNum;
        if (requestPage == 1) {
            listGeneration++;
            firstPageLoading = true;
        }
        final int generation = listGeneration;
        NetUtils.getInstance().goodPeopleList(sort, key == null ? "" : key, MyApplication.getInstance().getCurrentCityInfo().getRegionId(), adsId, MyApplication.getInstance().getLongitude() + "",
                MyApplication.getInstance().getLatitude() + "", pageNum, new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // Responses for a replaced list are dropped. Otherwise both indicators are
                        // stopped first, whatever the response holds.
                        if (generation != listGeneration) {
                            return;
                        }
                        if (requestPage == 1) {
                            firstPageLoading = false;
                        }
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        // The cast holds because GoogPeopleInfo.class is passed as the parse type
                        // at the end of this call.
                        GoogPeopleInfo info = (GoogPeopleInfo) model.getModel();
                        List<GoogPeopleInfo.DataListBean> logs = info.getDataList();
                        List<FindWorkInfo.BannerInfo> bannerList = info.getBannerList();
                        if (bannerList != null && bannerList.size() > 0) {
                            loadBannerDatas(bannerList);
                        }
                        // Clearing only once the page-1 answer arrives keeps the old rows on
                        // screen while a refresh or sort change is loading.
                        if (requestPage == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.append(logs);
                        // Ten or more rows count as a full page. For example, 10 rows keeps
                        // load-more on, while 7 rows turns it off because no further page is
                        // expected.
                        if (logs != null && logs.size() >= 10) {
                            locatedRe.setVisibility(View.GONE);
                            homeRecyclerviw.setLoadingMoreEnabled(true);
                        } else {
                            if (requestPage == 1) {
                                // on the first page the placeholder hides when data arrived and shows otherwise
                                if (logs != null && logs.size() != 0) {
                                    locatedRe.setVisibility(View.GONE);
                                } else {
                                    locatedRe.setVisibility(View.VISIBLE);
                                }
                            } else {
                                locatedRe.setVisibility(View.GONE);
                            }

                            homeRecyclerviw.setLoadingMoreEnabled(false);
                        }
                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // Failures for a replaced list are dropped. Any other failure shows the
                        // placeholder, even when rows are already listed.
                        if (generation != listGeneration) {
                            return;
                        }
                        // A failed later page rolls pageNum back so the next load-more asks for
                        // the same page again. For example, if page 3 fails, pageNum returns to 2
                        // and the next onLoadMore requests 3.
                        if (requestPage == 1) {
                            firstPageLoading = false;
                        } else {
                            pageNum = requestPage - 1;
                        }
                        locatedRe.setVisibility(View.VISIBLE);
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        // Result code "2" toasts the server message, clears the saved user and
                        // opens LoginActivity.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }

                    }

                }, GoogPeopleInfo.class);
    }

    @Override
    public void setViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The constructor's second argument already means vertical, and with one span the grid is
        // a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The adapter starts with no data; rows come only from initData's callback through clear
        // and append.
        mAdapter = new NewPeopleListItemAdapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {

                // The adapter's raw list is treated as people entries. The clicked entry's dataId
                // goes to the detail screen together with isShowBootom set to true.
                List<GoogPeopleInfo.DataListBean> list = data;

                Intent intent = new Intent(getActivity(), NewGoodPeopleDetActivity.class);
                intent.putExtra("isShowBootom",true);
                intent.putExtra("dataId", list.get(position).getDataId());
                startActivity(intent);

            }
        });


        initHeadView();
    }

    private void initHeadView() {
        // The header is inflated without a parent and added to the list. Its banner and sort label
        // are kept in fields for loadBannerDatas and the sort picker.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_home_new_fragment, null);
        homeRecyclerviw.addHeaderView(view);
        xBanner = view.findViewById(R.id.mHomeBanner);
        LinearLayout ll_sort = view.findViewById(R.id.ll_sort);
        text_sort = view.findViewById(R.id.text_sort);
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A banner with an empty url does nothing when tapped; any other opens
                // BaseWebActivity with its url and title.
                if (!TextUtils.isEmpty(((FindWorkInfo.BannerInfo) model).getUrl())) {
                    Intent intent = new Intent(getContext(), BaseWebActivity.class);
                    intent.putExtra("url", ((FindWorkInfo.BannerInfo) model).getUrl());
                    intent.putExtra("title", ((FindWorkInfo.BannerInfo) model).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    private void loadBannerDatas(List<FindWorkInfo.BannerInfo> bannerList) {
        xBanner.setData(R.layout.image_fresco2, bannerList, null);
        // Autoplay is on only when there are two or more banners. Each page's view is a
        // SimpleDraweeView loaded from the banner's simg address.
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                draweeView.setImageURI(((FindWorkInfo.BannerInfo) model).getSimg());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("onHiddenChanged", hidden + "11111");
        } else {
            // Becoming visible again restarts from page 1, so the list reloads each time the
            // fragment is shown after being hidden.
            onRefresh();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields marked @InjectView stay null until this inject runs on the root view built by the
        // base class.
        ButterKnife.inject(this, view);
        return view;
    }


    @Override
    public void onRefresh() {
        // With pageNum at 1, initData raises the generation, so any response still in flight is
        // ignored and the next answer replaces the list.
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Waits until the first page has arrived. The counter moves ahead before the request is sent.
        if (firstPageLoading) {
            homeRecyclerviw.loadMoreComplete();
            return;
        }
        // If this page fails, onFail steps pageNum back by one.
        pageNum++;
        initData();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 设置catid
     *
     * @param catId
     */
    public void setCatId(String catId) {
        // Takes effect on the next request and does not start one itself.
        this.adsId = catId;
    }

    /**
     * Bottom sheet with three sort options and a cancel button. Each option sets sort, returns to
     * page 1, reloads, closes the popup and writes its label into the header. The window dims to
     * 0.25 while the sheet shows; the dismiss listener restores full opacity however the sheet
     * closes.
     */
    private void showPop() {
        View view1 = View.inflate(getContext(), R.layout.instand_new_pop, null);
        TextView justTime = view1.findViewById(R.id.justTime);
        TextView instance = view1.findViewById(R.id.instance);
        TextView tv_cancle = view1.findViewById(R.id.tv_cancle);
        TextView instance1 = view1.findViewById(R.id.instance1);
        final PopupWindow popWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置Pop动画
        popWindow.setAnimationStyle(R.style.Animation_Bottom);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // 设置允许在外点击消失
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置Popwindow显示位置（从底部升起）
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);


        // Dimming follows showAtLocation, and the dismiss listener undoes it.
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
                // The label set below stays in the header until another option is picked.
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
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only this fragment. Each caller
        // restores 1f itself in a dismiss listener.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Centered dialog with the given title, text and button label, dimming the window to 0.6 while
     * open. The button closes it and opens the dialer pre-filled with phone, without placing the
     * call. The close icon only dismisses it.
     */
    private void showPop1(String sureText, String title, String content, final String phone) {
        View view = View.inflate(getContext(), R.layout.pop, null);
        TextView content1 = view.findViewById(R.id.content);
        TextView title1 = view.findViewById(R.id.title);
        ImageView close = view.findViewById(R.id.close);
        TextView sure = view.findViewById(R.id.sure);

        title1.setText(title);
        content1.setText(content);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        // 设置允许在外点击消失
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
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
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);

            }
        });

    }


}
