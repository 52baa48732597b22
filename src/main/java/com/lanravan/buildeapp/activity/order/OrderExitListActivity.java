/*
 * Shows a paged list of refund and after-sales orders, loaded from NetUtils.orderApplylist into an
 * OrderExitAdapter. pageNum is shared by onRefresh, onLoadMore and loadDatas: the first two set it
 * and the third captures it. The callback then uses the captured page to decide whether to clear,
 * append, show the empty placeholder or enable load-more. Tapping a row opens OrderExitDetActivity
 * with that row's order id, and the header's more button toggles a popup linking to
 * MyKeFuListActivity. The activity registers with the default EventBus in setHeadViews and
 * unregisters in onDestroy.
 */
package com.lanravan.buildeapp.activity.order;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MyKeFuListActivity;
import com.lanravan.buildeapp.adapter.OrderExitAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.OrderExitData;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderExitListActivity extends BaseListActivity{
    /**
     * Created in getAdapter with no rows; only loadDatas fills it.
     */
    public OrderExitAdapter adapter;
    /**
     * Null until the first showPop call; each later showPop replaces it with a new window.
     */
    private PopupWindow popWindow;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        // Registration needs at least one @Subscribe method, which onDataSynEvent supplies even
        // though its body is empty.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        re_common.setBackgroundColor(getResources().getColor(R.color.list_back));
        setTitleTv("退款/售后");
        setNextImage(R.mipmap.material_order_more);
        // Toggles the popup: a showing one is dismissed, otherwise a fresh one is built.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        });
        text.setText("暂无数据");
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .keyboardEnable(false).statusBarDarkFont(true,0.2f).fitsSystemWindows(true) .init();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        adapter = new OrderExitAdapter(this,null);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
              // The listener hands over a raw List, so this cast assumes the adapter holds only
              // OrderExitData rows.
              List<OrderExitData> list = data;
                Intent intent = new Intent(getApplicationContext(),OrderExitDetActivity.class);
                intent.putExtra("OrderId",list.get(position).getOrderId());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void initData() {

    }
    private boolean firstFlag = true;
    // Loads the list once, the first time the window gains focus
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstFlag) {
            firstFlag = false;
            loadDatas();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page one. On the first showing this runs
        // alongside the focus-triggered load, and each page-1 response clears the adapter before
        // appending.
        onRefresh();
    }
    private void loadDatas() {
        // Captured so the callback acts on the page it asked for, even if onRefresh or onLoadMore
        // changes pageNum before the reply arrives.
        final int page = pageNum;
        NetUtils.getInstance().orderApplylist(page, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<OrderExitData> logs = (List<OrderExitData>) model.getModelList();
                if (page==1){
                    adapter.clear();
                }
                adapter.append(logs);
                // Ten or more rows count as a full page and enable load-more; fewer mean the list
                // has ended. For example, 10 rows keep load-more on and 7 rows turn it off.
                if (logs!=null&&logs.size()>=10){
                    nocontent_re.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else{
                    // The placeholder shows only when page one comes back empty or null; an empty
                    // later page keeps the rows already shown.
                    if (page==1&&(logs==null||logs.size()==0)){
                        nocontent_re.setVisibility(View.VISIBLE);
                    } else{
                        nocontent_re.setVisibility(View.GONE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // The placeholder shows on failure only when no rows are loaded.
                if (adapter.getItemCount()==0){
                    nocontent_re.setVisibility(View.VISIBLE);
                }
                // A failed later page is requested again on the next load-more.
                if (page>1&&page==pageNum){
                    pageNum--;
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // A result of "2" clears the saved user and opens LoginActivity after the toast;
                // any other failure only shows the toast.
                if (TextUtils.equals("2",result)){
                    ToastUtil.showToast(getApplicationContext(),msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                } else{
                    ToastUtil.showToast(getApplicationContext(),msg);
                }
            }
        },OrderExitData.class);
    }

    @Override
    public void onRefresh() {
        // Resets to page one; the page-1 response clears the adapter.
        pageNum=1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Increments before loading; if page 3 fails, onFail drops pageNum back to 2, so the next
        // load-more asks for page 3 again.
        pageNum++;
        loadDatas();
    }
    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity goes away so its window is not left attached.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showPop() {
        // Builds a new popup from pop4 on every call and shows it full width below the header
        // view.
        View layout = View.inflate(getApplicationContext(), R.layout.pop4, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        LinearLayout pop_ll = (LinearLayout) layout.findViewById(R.id.pop_ll);
        popWindow = new PopupWindow(layout, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.anim.bottom_enter);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAsDropDown(mHeadView);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Tapping pop_ll only closes the popup.
        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Tapping content closes the popup and then opens MyKeFuListActivity.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                startActivity(new Intent(OrderExitListActivity.this, MyKeFuListActivity.class));
            }
        });
    }
}
