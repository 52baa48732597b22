/*
 * Shows the order tabs: it fetches the order categories from the server, builds one
 * OrderItemFragment per category and hands the pages with their names to a pager adapter that the
 * tab strip follows. The header opens a search screen, or a popup whose two entries open other
 * screens. A failure result of "2" shows the server message, clears the stored user and opens
 * login. onDestroyView closes any open popup before releasing the injected views.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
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

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MyKeFuListActivity;
import com.lanravan.buildeapp.activity.SearchOrderActivity;
import com.lanravan.buildeapp.activity.order.OrderExitListActivity;
import com.lanravan.buildeapp.adapter.OrderFragmentPagerAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.bean.OrderTitle;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.PagerSlidingTabStrip;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class OrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @InjectView(R.id.psts_indicator_order)
    PagerSlidingTabStrip pstsIndicator;
    @InjectView(R.id.viewpager_order)
    ViewPager viewpager;
    @InjectView(R.id.search_image)
    ImageView searchImage;
    @InjectView(R.id.more_image)
    ImageView moreImage;
    @InjectView(R.id.head_view)
    RelativeLayout headView;
    @InjectView(R.id.ll)
    LinearLayout ll;
    /**
     * Filled from the fetched categories; its length sets how many child pages are built.
     */
    private String[] titles;
    /**
     * Built by showPop, which replaces it with a new window on each show.
     */
    private PopupWindow popWindow;

    @Override
    public void setViews() {
        // Lets ImmersionBar fit headView to the status bar area.
        ImmersionBar.setTitleBar(getActivity(), headView);
    }

    /**
     * Walks modelList twice with the same index, so tab i's name and page i come from the same
     * OrderTitle; for example, three categories give three titles and three pages, each page given
     * its category's type.
     */
    private void initview(List<OrderTitle> modelList) {
        titles = new String[modelList.size()];
        for (int i = 0; i < modelList.size(); i++) {
            titles[i] = modelList.get(i).getName();
        }
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            OrderItemFragment storeFragment = new OrderItemFragment();
            storeFragment.setTitleData(modelList.get(i).getType());
            list.add(storeFragment);
        }
        Log.e("OrderTitle", "size:" + titles.length);
        // The child manager is used because the pages live inside this fragment.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        OrderFragmentPagerAdapter MyAdapter = new OrderFragmentPagerAdapter(
                supportFragmentManager, list, titles);
        viewpager.setAdapter(MyAdapter);
        // The strip is bound only after the pager has its adapter.
        pstsIndicator.setViewPager(viewpager);
    }

    private void initDatasView() {
        NetUtils.getInstance().myOrder(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Unchecked cast; it relies on OrderTitle.class, passed to myOrder below, being
                // the element type.
                List<OrderTitle> modelList = (List<OrderTitle>) model.getModelList();
                // A null or empty list leaves the pager without an adapter; a null viewpager means
                // the views were already reset, so a late reply is dropped.
                if (modelList != null && modelList.size() > 0 && viewpager != null) {
                    initview(modelList);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Only result "2" is acted on; any other failure is ignored without a message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, OrderTitle.class);
    }

    @Override
    public void initData() {
        initDatasView();
    }

    @Override
    public int getRootViewId() {
        return R.layout.order_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are injected from the base class's root view, so the bound fields are non-null
        // only from here until reset in onDestroyView.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is dismissed before the views are released so it does not outlive the screen.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Both the search image and the "more" container route here, told apart by id.
     */
    @OnClick({R.id.search_image, R.id.more_image_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_image:
                startActivity(new Intent(getActivity(), SearchOrderActivity.class));
                break;
            case R.id.more_image_ll:
                // Toggles the popup: if none exists or it is hidden, a new one is shown; if it is
                // showing, it is dismissed. First tap shows, second closes, third builds a fresh
                // one.
                if (popWindow == null) {
                    showPop();
                } else {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    } else {
                        showPop();
                    }
                }
                break;

        }
    }

    private void showPop() {
        // The pop3 layout is inflated fresh on every call, so nothing carries over from an earlier
        // popup.
        View view = View.inflate(getContext(), R.layout.pop3, null);
        TextView content = view.findViewById(R.id.content);
        TextView title = view.findViewById(R.id.title);
        LinearLayout pop_ll = view.findViewById(R.id.pop_ll);
        popWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.anim.bottom_enter);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Full width and content height, dropped just below the header.
        popWindow.showAsDropDown(headView);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Tapping the popup's outer layout only closes it; the content and title entries close it
        // and then open their screen.
        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();

                startActivity(new Intent(getActivity(), MyKeFuListActivity.class));
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                startActivity(new Intent(getActivity(), OrderExitListActivity.class));
            }
        });

    }
}
