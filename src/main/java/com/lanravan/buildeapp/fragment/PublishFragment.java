/*
 * Shows a three-column grid of publish categories fetched from the server, with pull-to-refresh
 * and an empty-state panel. Tapping a category opens the matching publish screen, passing the
 * item's ads id along. Every category except the shop one first checks the user's remaining daily
 * publish count and shows a VIP upsell popup when it is used up. Views are injected in
 * onCreateView and reset in onDestroyView, and EventBus registration follows the same span.
 * Network callbacks check the recycler view for null because a reply can arrive after the views
 * were reset.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.activity.publish.CleanPublishActivity;
import com.lanravan.buildeapp.activity.publish.FindWorkerPublishActivity;
import com.lanravan.buildeapp.activity.publish.JiNengActivity;
import com.lanravan.buildeapp.activity.publish.ShopPublishActivity;
import com.lanravan.buildeapp.activity.publish.TwoHandPublishActivity;
import com.lanravan.buildeapp.adapter.PublishAdapter;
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

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PublishFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.recyclerview)
    XRecyclerView homeRecyclerviw;
    @InjectView(R.id.head_view)
    RelativeLayout headView;
    @InjectView(R.id.ll)
    LinearLayout ll;
    /**
     * Created in initRecyclerView with no items; initData's success path replaces its contents.
     */
    private PublishAdapter mAdapter;
    /**
     * Horizontal item inset in pixels, computed in setViews before the item decoration first reads
     * it.
     */
    private int space = 0;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_publish;
    }

    @Override
    public void setViews() {
        // The 30dp is converted to pixels once, because getItemOffsets uses this field for every
        // item.
        space = DpToPxUtils.dp2px(getContext(), 30);
        ImmersionBar.setTitleBar(getActivity(), headView);
        // Registered here and unregistered in onDestroyView, so each view creation must be paired
        // with one destruction.
        EventBus.getDefault().register(this);
        Log.e("PublishFragment", "setViews");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three columns, vertical scrolling; items of different heights stack without row
        // alignment.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        // Only pull-to-refresh is active, which is why onLoadMore is left empty.
        homeRecyclerviw.setLoadingMoreEnabled(false);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Starts with a null list; items arrive through append in initData.
        mAdapter = new PublishAdapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);
        // Gives each cell `space` pixels on its left and its right, so adjacent columns end up 2 ×
        // space apart (about 60dp).
        homeRecyclerviw.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
            }
        });
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, List data, int position) {
                PublishInfoList list = (PublishInfoList) data.get(position);
                // The category code decides the target screen. A code outside 3001–3007 matches no
                // case, so the tap does nothing.
                switch (list.getIsValue()) {
                    // The shop category opens without checking the daily publish count.
                    case "3001":
                        Intent intent = new Intent(getActivity(), ShopPublishActivity.class);
                        intent.putExtra("adsId", list.getAdsId());
                        startActivity(intent);
                        break;
                    case "3002":
                        // The count is stored as a string and parsed on every tap. For example,
                        // "2" opens the screen and "0" shows the popup. A non-numeric value makes
                        // parseInt throw NumberFormatException.
                        if (Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum()) > 0) {
                            Intent intent1 = new Intent(getActivity(), JiNengActivity.class);
                            intent1.putExtra("adsId", list.getAdsId());
                            startActivity(intent1);
                        } else {
                            // The last argument becomes the confirm button's text; confirming
                            // opens MyHuiYuanActivity.
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3003":
                        if (Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum()) > 0) {
                            Intent intent2 = new Intent(getActivity(), FindWorkerPublishActivity.class);
                            intent2.putExtra("adsId", list.getAdsId());
                            startActivity(intent2);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3004":
                        if (Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum()) > 0) {
                            Intent intent3 = new Intent(getActivity(), CleanPublishActivity.class);
                            intent3.putExtra("adsId", list.getAdsId());
                            // The title is built from the item's own title. Cases 3005 and 3006
                            // open the same activity with fixed titles instead.
                            intent3.putExtra("title", "发布" + list.getTitle() + "信息");
                            startActivity(intent3);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3005":
                        if (Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum()) > 0) {
                            Intent intent4 = new Intent(getActivity(), CleanPublishActivity.class);
                            intent4.putExtra("adsId", list.getAdsId());
                            intent4.putExtra("title", "发布空调打孔信息");
                            startActivity(intent4);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3006":
                        if (Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum()) > 0) {
                            Intent intent5 = new Intent(getActivity(), CleanPublishActivity.class);
                            intent5.putExtra("adsId", list.getAdsId());
                            intent5.putExtra("title", "发布管道疏通信息");
                            startActivity(intent5);
                        } else {
                            showPop("您今天的发布权限已用完", "开通VIP获得更多权限", "开通VIP");
                        }
                        break;
                    case "3007":
                        if (Integer.parseInt(MyApplication.getInstance().user.getReleaseDataNum()) > 0) {
                            Intent intent6 = new Intent(getActivity(), TwoHandPublishActivity.class);
                            intent6.putExtra("adsId", list.getAdsId());
                            startActivity(intent6);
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
     * Fetches the category list. The same call serves the first load and every pull-to-refresh,
     * through onRefresh.
     */
    @Override
    public void initData() {
        NetUtils.getInstance().adsdataimg(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // A reply can arrive after onDestroyView has nulled the injected views; returning
                // here avoids touching them.
                if (homeRecyclerviw == null) {
                    return;
                }
                // Stops the refresh spinner before the data is checked, so it also stops when the
                // list is empty.
                homeRecyclerviw.refreshComplete();
                // This cast relies on the PublishInfoList class passed as the last argument of
                // adsdataimg.
                List<PublishInfoList> logs = (List<PublishInfoList>) model.getModelList();
                if (logs != null && logs.size() > 0) {
                    nocontentRe.setVisibility(View.GONE);
                    // Clearing before appending keeps a refresh from duplicating items.
                    mAdapter.clear();
                    mAdapter.append(logs);
                } else {
                    // On an empty or null list only the empty-state panel is shown; the adapter
                    // keeps whatever it held before.
                    nocontentRe.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                if (homeRecyclerviw != null) {
                    // Stops the spinner on failure too, unless the views are already gone.
                    homeRecyclerviw.refreshComplete();
                }
                // Result code "2" clears the saved user and sends the user to LoginActivity. Any
                // other code only shows the message.
                if (TextUtils.equals("2", result)) {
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
        // Injection runs after the base class has built the root view, so the fields are bound
        // only once this method returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the views before unregistering from EventBus; both undo what onCreateView and
        // setViews set up.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss event) {
    }

    /**
     * Called by XRecyclerView on pull-down; initData's callbacks call refreshComplete to end the
     * gesture.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Builds a centered, full-width popup from layout pop14 and dims the activity window while it
     * is open. The close button only dismisses it; the confirm button dismisses it and then opens
     * MyHuiYuanActivity.
     */
    private void showPop(String titleText, String contentText, String sureText) {
        View layout = View.inflate(getContext(), R.layout.pop14, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);
        // A new PopupWindow is made on each call, so repeated taps can stack several popups.
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup dismiss it, alongside
        // setOutsideTouchable.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // `ll` serves only as the anchor that supplies a window token; Gravity.CENTER with zero
        // offsets centers the popup on screen.
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        // Every dismissal path (close, confirm or outside touch) ends here, so the window is
        // always brought back to full opacity.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                startActivity(new Intent(getActivity(), MyHuiYuanActivity.class));
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not just the fragment's views. It needs an
     * attached activity, since getActivity() is used directly.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().
                getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
}
