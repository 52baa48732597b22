/*
 * Publish home screen: it fetches a list of publish entries and, on tap, opens the publish screen
 * that matches each entry's code. initData loads the entries and replaces the adapter contents;
 * pull-to-refresh simply calls it again, and load-more is switched off. Every code except 3001
 * first checks the current user's remaining release count and shows a VIP popup when it is zero or
 * less. The popup dims the activity window through backgroundAlpha and restores full opacity when
 * dismissed. setViews registers with EventBus and onDestroyView unregisters, pairing the two over
 * each view's lifetime.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.activity.publish.CleanPublishActivity;
import com.lanravan.buildeapp.activity.publish.NewCleanPublishActivity;
import com.lanravan.buildeapp.activity.publish.NewFindWorkerPublishActivity;
import com.lanravan.buildeapp.activity.publish.NewGoodPeopleActivity;
import com.lanravan.buildeapp.activity.publish.NewJiNengActivity;
import com.lanravan.buildeapp.activity.publish.ShopPublishActivity;
import com.lanravan.buildeapp.activity.publish.TwoHandPublishActivity;
import com.lanravan.buildeapp.adapter.NewPublishAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PublishInfoList;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：发布首页
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NewPublishFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @InjectView(R.id.recyclerview)
    XRecyclerView homeRecyclerviw;
    @InjectView(R.id.head_view)
    RelativeLayout headView;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.ll)
    LinearLayout ll;

    public NewPublishFragment() {
    }

    private NewPublishAdapter mAdapter;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_publish;
    }

    /**
     * 初始化所有的view
     */
    @Override
    public void setViews() {
        // Lets ImmersionBar fit the header view below the status bar.
        ImmersionBar.setTitleBar(getActivity(), headView);
        // EventBus refuses to register an object without @Subscribe methods; onDataSynEvent meets
        // that. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        Log.e("PublishFragment", "setViews");
        initRecyclerView();
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        // Load-more is off because each fetch returns the whole list, which replaces the previous
        // one.
        homeRecyclerviw.setLoadingMoreEnabled(false);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mAdapter = new NewPublishAdapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The item's isValue code picks the target screen; a code matching no case does
                // nothing.
                PublishInfoList list = (PublishInfoList) data.get(position);
                switch (list.getIsValue()) {
                    // The shop entry is the one case opened without a release-count check.
                    case "3001"://工具商城
                        Intent intent = new Intent(getActivity(), ShopPublishActivity.class);
                        intent.putExtra("adsId", list.getAdsId());
                        startActivity(intent);
                        break;
                    case "3002"://技工发布
                        // The count comes from the app-wide user as a string. Integer.parseInt
                        // throws NumberFormatException if it is not numeric. "0" shows the VIP
                        // popup; "3" opens NewJiNengActivity with the entry's adsId.
                        int numJiGong = Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum());
                        if (numJiGong > 0) {
                            Intent intents = new Intent(getActivity(), NewJiNengActivity.class);
                            intents.putExtra("adsId", list.getAdsId());
                            startActivity(intents);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3003"://3003=招聘
                        int numZhaoPin = Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum());
                        if (numZhaoPin > 0) {
                            Intent intents = new Intent(getActivity(), NewFindWorkerPublishActivity.class);
                            intents.putExtra("adsId", list.getAdsId());
                            startActivity(intents);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3004"://保洁
                        int numBaoJie = Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum());
                        if (numBaoJie > 0) {
                            Intent intents = new Intent(getActivity(), NewCleanPublishActivity.class);
                            intents.putExtra("adsId", list.getAdsId());
                            // Only this case passes the title taken from the entry itself.
                            intents.putExtra("title", list.getTitle());
                            startActivity(intents);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3005"://空调打孔
                        int numKongDiao = Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum());
                        if (numKongDiao > 0) {
                            // Codes 3005 and 3006 share CleanPublishActivity and are told apart
                            // only by the fixed title extra.
                            Intent intents = new Intent(getActivity(), CleanPublishActivity.class);
                            intents.putExtra("adsId", list.getAdsId());
                            intents.putExtra("title", "发布空调打孔信息");
                            startActivity(intents);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3006"://管道疏通
                        int shutong = Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum());
                        if (shutong > 0) {
                            Intent intents = new Intent(getActivity(), CleanPublishActivity.class);
                            intents.putExtra("adsId", list.getAdsId());
                            intents.putExtra("title", "发布管道疏通信息");
                            startActivity(intents);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3007"://二手发布
                        int numTaoErShou = Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum());
                        if (numTaoErShou > 0) {
                            Intent intents = new Intent(getActivity(), TwoHandPublishActivity.class);
                            intents.putExtra("adsId", list.getAdsId());
                            startActivity(intents);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3008"://3008=好人榜
                        int goodPeople = Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum());
                        if (goodPeople > 0) {
                            Intent intents = new Intent(getActivity(), NewGoodPeopleActivity.class);
                            intents.putExtra("adsId", list.getAdsId());
                            startActivity(intents);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.i("tag", "11111");

        } else {
            Log.i("tag", "22222");
        }
    }

    /**
     * Fetches the publish entries; there is no paging, so each call reloads everything.
     */
    @Override
    public void initData() {
        NetUtils.getInstance().adsdataimg(new NetCallBack() {
            @Override
            public void onSuccess(String status, String msg, ResultModel result) {
                // Stops the pull indicator before any branch, whether the list is empty or not.
                homeRecyclerviw.refreshComplete();
                List<PublishInfoList> loggs = (List<PublishInfoList>) result.getModelList();
                if (loggs != null && loggs.size() > 0) {
                    nocontentRe.setVisibility(View.GONE);
                    // Clearing before appending keeps a refresh from duplicating rows.
                    mAdapter.clear();
                    mAdapter.append(loggs);
                } else {
                    // An empty or null result only shows the placeholder; rows from an earlier
                    // load stay in the adapter.
                    nocontentRe.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String status, String type, String msg) {
                homeRecyclerviw.refreshComplete();
                // Status "2" clears the stored user and opens LoginActivity; other statuses just
                // show the message.
                if (TextUtils.equals("2", status)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getContext(), msg);
                }

            }
        }, PublishInfoList.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields after the base class has inflated the root view.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Unregisters here to balance the register call in setViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss eventBus) {

    }

    @Override
    public void onRefresh() {
        // Refreshing re-runs the full fetch, which clears and refills the adapter on success.
        initData();
    }

    @Override
    public void onLoadMore() {

    }

    //弹框
    private void showPop(String title, String text, String sure) {
        // Builds the quota popup from layout pop14, filling in its title, body and button text
        // from the three arguments.
        View view = View.inflate(getContext(), R.layout.pop14, null);
        TextView textText = (TextView) view.findViewById(R.id.content);
        TextView texttitle = (TextView) view.findViewById(R.id.title);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView sureTet = (TextView) view.findViewById(R.id.sure);
        texttitle.setText(title);
        textText.setText(text);
        sureTet.setText(sure);
        // 实例化PopupWindow
        final PopupWindow popWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with a background drawable, this lets a touch outside the popup dismiss it,
        // which also triggers the alpha restore.
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // ll only supplies the window to attach to; the popup is centred in that window.
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Dims the whole activity window while the popup is up; the dismiss listener sets it back
        // to 1.
        backgroundAlpha(0.6f);
        //添加popwindow关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popupWindow隐藏时恢复1f透明度
                backgroundAlpha(1f);
            }
        });
        // The close icon only dismisses; the listener then restores the window alpha.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        // Dismisses first so the alpha is restored, then opens the membership screen.
        sureTet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                startActivity(new Intent(getActivity(), MyHuiYuanActivity.class));
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.6f dims it and 1f is fully opaque. It needs
     * the fragment to be attached, since getActivity() supplies the window.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

}
