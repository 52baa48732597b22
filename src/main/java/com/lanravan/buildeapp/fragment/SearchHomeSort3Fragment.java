/*
 * Shows a paged, pull-to-refresh list of people fetched from NetUtils.goodPeopleList, filtered by
 * sort code, search key, current city region, adsId and the device coordinates. setViews registers
 * with EventBus and configures the list; a search event stores a new key and reloads from page 1.
 * onRefresh and onLoadMore set pageNum and call getData, whose callback replaces or extends the
 * adapter's items and toggles the empty view and load-more. The popup helpers dim the host window
 * through backgroundAlpha and restore it when dismissed.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.lanravan.buildeapp.activity.home.NewGoodPeopleDetActivity;
import com.lanravan.buildeapp.adapter.NewPeopleListItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FindWorkInfo;
import com.lanravan.buildeapp.bean.GoogPeopleInfo;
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

public class SearchHomeSort3Fragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * 1-based page that getData requests; refresh resets it to 1, and onFail steps it back after a
     * failed later page, so it tracks the last page actually loaded.
     */
    private int pageNum = 1;

    /**
     * Sent with every request; stays null until setCatId is called.
     */
    private String adsId;
    private NewPeopleListItemAdapter mAdapter;
    @InjectView(R.id.recyclerviw)
    XRecyclerView homeRecyclerviw;
    private XBanner xBanner;

    private RecyclerView newRecylerView;


    /**
     * Sort code sent to the server; the sort popup sets 0, 1 or 2 for its three options.
     */
    private int sort = 0;

    /**
     * Search text taken from the refresh event; getData sends an empty string in place of null.
     */
    private String key = "";
    @InjectView(R.id.ll)
    LinearLayout ll;
    private TextView text_sort;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    private LinearLayout ll_tuijian;
    @InjectView(R.id.located_re)
    LinearLayout locatedRe;
    private List<WorkSort> sortList;
    private List<FindWorkInfo.DataListBean> logs;


    @Override
    public int getRootViewId() {
        return R.layout.home_sort_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViews() {
        // The check avoids registering twice, which EventBus rejects, when setViews runs again for
        // a new view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        initRecyclerView();
        textNo.setText("抱歉，没有找到您要的相关结果");
    }

    private void initRecyclerView() {
        // A single-span vertical staggered grid, so items stack as a plain list.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        // Pull-down and scroll-to-end gestures call back into onRefresh and onLoadMore below.
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(true);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The adapter starts with no data; items arrive only through append in getData's callback.
        mAdapter = new NewPeopleListItemAdapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The adapter's data is taken to be the GoogPeopleInfo items appended in getData;
                // the tapped item's dataId opens the detail screen.
                List<GoogPeopleInfo.DataListBean> list = data;
                Intent intent = new Intent(getActivity(), NewGoodPeopleDetActivity.class);
                intent.putExtra("isShowBootom", true);
                intent.putExtra("dataId", list.get(position).getDataId());
                startActivity(intent);
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);//这一步要放在任何操作view之前
        // Injection must follow super.onCreateView, which inflates the layout named by
        // getRootViewId; the bound fields are null until this line.
        ButterKnife.inject(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView the bound view fields are null.
        ButterKnife.reset(this);   //解除与View的绑定
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // Restart from the first page; getData's callback then clears the adapter before
        // appending.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onFail undoes it, so the next load-more asks for the
        // same page again.
        pageNum++;
        getData();
    }

    private void getData() {
        // The region id is read from the current city info on every call, so a city change applies
        // to the next request; coordinates are sent as strings.
        NetUtils.getInstance().goodPeopleList(sort, key == null ? "" : key, MyApplication.getInstance().getCurrentCityInfo().getRegionId(), adsId, MyApplication.getInstance().getLongitude() + "", MyApplication.getInstance().getLatitude() + "", pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Both indicators are stopped whichever gesture started the request.
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();

                final GoogPeopleInfo info = (GoogPeopleInfo) model.getModel();

                List<GoogPeopleInfo.DataListBean> logs = info.getDataList();
                info.getBannerList();

                // Page 1 replaces the list; later pages append to it.
                if (pageNum == 1) {
                    mAdapter.clear();

                }
                mAdapter.append(logs);

                // Ten or more items counts as a full page, so load-more stays on. Traced: page 1
                // with 10 items keeps it on; page 3 with 7 items turns it off and hides the empty
                // view; page 1 with none turns it off and shows the empty view.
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
                // The empty view is shown on every failure, whichever page was requested.
                locatedRe.setVisibility(View.VISIBLE);
                // Step back so the next onLoadMore retries the failed page; page 1 stays 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                // Result code "2" shows the server message, clears the stored user and opens the
                // login screen.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);

                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));

                }
            }

        }, GoogPeopleInfo.class);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);//解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so it may touch views; priority 100 orders it ahead of
     * lower-priority subscribers of the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // Only the search-refresh state is handled: its message becomes the new key and the list
        // reloads from page 1.
        if (event.getState() == EventBuss.REFRESHSERARCHDATA) {
            key = (String) event.getMessage();
            onRefresh();
        }
    }


    /**
     * Stores the id sent as adsId with each later request; it does not start a reload by itself.
     */
    public void setCatId(String catId) {
        adsId = catId;
    }

    /**
     * Shows a bottom popup anchored to ll with three sort choices and a cancel button, dimming the
     * window to 0.25 until it is dismissed.
     */
    private void showPop() {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(getContext(), R.layout.instand_new_pop, null);
        TextView justTime = (TextView) contentView.findViewById(R.id.justTime);
        TextView instance = (TextView) contentView.findViewById(R.id.instance);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView instance1 = (TextView) contentView.findViewById(R.id.instance1);


        final PopupWindow popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popWindow.setAnimationStyle(R.style.Animation_Bottom);

        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable()); // 要为popWindow设置一个背景才有效
        //设置popupWindow显示的位置，参数依次是参照View，Gravity，x轴的偏移量，y轴的偏移量
        popWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.25f);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //0.0-1.0
            }
        });

        justTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each choice sets its sort code (0, 1 or 2), returns to page 1, closes the popup
                // and shows its label in text_sort.
                sort = 0;
                pageNum = 1;
                initData();
                popWindow.dismiss();
                text_sort.setText("智能排序");

            }
        });


        //设置监听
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
     * Both popups call this with a dimming value when shown and 1f on dismiss, returning the
     * window to full opacity; getActivity must be non-null, so the fragment has to be attached.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Centered message popup with a title, content text and a confirm button labelled sureText;
     * confirming closes it and opens the dialer for phone.
     */
    private void showPop1(String sureText, String title, final String content, final String phone) {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(getContext(), R.layout.pop, null);
        TextView contents = (TextView) contentView.findViewById(R.id.content);
        TextView titles = (TextView) contentView.findViewById(R.id.title);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);

        titles.setText(title);
        contents.setText(content);
        sure.setText(sureText);

        final PopupWindow popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        popWindow.setOutsideTouchable(true);

        popWindow.setBackgroundDrawable(new BitmapDrawable()); // 要为popWindow设置一个背景才有效
        //设置popupWindow显示的位置，参数依次是参照View，Gravity，x轴的偏移量，y轴的偏移量
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

        backgroundAlpha(0.6f);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //0.0-1.0
            }
        });


        //设置监听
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
                // The number is prefixed with tel:, so phone "123" becomes tel:123; ACTION_DIAL
                // opens the dialer with it filled in rather than placing the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                startActivity(dialIntent);
            }
        });

    }
}
