/*
 * Lists customer-service questions in a paged list and offers a dial prompt and a chat entry for
 * the service contact. Loading starts the first time the window gains focus. After that, onRefresh
 * and onLoadMore move pageNum and call loadDatas, whose callback fills the adapter and stores the
 * whole response in info. Both bottom buttons read info, so they do nothing until a load has
 * succeeded. The activity registers with EventBus in setHeadViews and unregisters in onDestroy.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.KefuListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.KefuInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系客服
 */

public class MyKeFuListActivity extends BaseListActivity {
    public KefuListAdapter adapter;
    /**
     * Latest successful response, replaced on every page load; it holds the number read by showPop
     * and the uuid passed to ChatActivity.
     */
    private KefuInfo info;

    /**
     * Cleared on the first focus gain so onWindowFocusChanged calls loadDatas only once; later
     * focus returns, such as closing the popup or coming back from the dialer, do not reload.
     */
    private boolean firstFlag=true;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        // Undone in onDestroy; onDataSynEvent supplies the @Subscribe method that EventBus
        // requires of a registered object.
        EventBus.getDefault().register(this);

        setBottomViewVisity(View.VISIBLE);
        setTitleTv("联系客服");
        text.setText("暂无数据");
        address_add_re2.setVisibility(View.VISIBLE);
        bottom_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null) {
                    showPop();
                }
            }
        });
        bottom_text22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only when info holds a non-empty uuid, which ChatActivity receives as
                // the userId extra.
                if(info != null && info.getUuid() != null && !TextUtils.isEmpty(info.getUuid())){
                    Intent intent = new Intent(MyKeFuListActivity.this, ChatActivity.class);
                    intent.putExtra("userId", info.getUuid());
                    startActivity(intent);
                }
            }
        });

    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();
    }

    private void showPop() {
        View layout = View.inflate(getApplicationContext(), R.layout.pop_cj_dialog, null);
        TextView call = (TextView) layout.findViewById(R.id.call);
        TextView no = (TextView) layout.findViewById(R.id.no);
        TextView title = (TextView) layout.findViewById(R.id.title);
        title.setText("是否拨打客服电话:"+info.getString());

        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        // A background drawable lets outside touches dismiss the popup, and every dismissal then
        // runs the listener set below.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Dims the whole window to 0.6 opacity while the popup shows; the dismiss listener sets it
        // back to 1f, so the no button and outside touches both undo the dim.
        backgroundAlpha(0.6f);
        //弹窗关闭时恢复背景透明度
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing leaves the popup open; it closes through the no button or an outside
                // touch.
                callPhone(info.getString());
            }
        });
    }
    public void callPhone(String phoneNum){

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still confirms the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);

    }
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {

    }

    @Override
    protected MyBaseAdapter getAdapter() {
         // The adapter starts with no data and gets rows only from loadDatas; a tapped row opens
         // BaseWebActivity with that question's title and url as extras.
         adapter = new KefuListAdapter(this,null);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                Intent inten = new Intent(MyKeFuListActivity.this, BaseWebActivity.class);
                inten.putExtra("title",((KefuInfo.QuestionListBean) data.get(position)).getQuestionTitle());
                inten.putExtra("url",((KefuInfo.QuestionListBean) data.get(position)).getQuestionUrl());
                startActivity(inten);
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


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && firstFlag){
            firstFlag=false;
            loadDatas();
        }
    }

    private void loadDatas() {

        NetUtils.getInstance().getKefuListData(pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                info = (KefuInfo) model.getModel();
                List<KefuInfo.QuestionListBean> logs = info.getQuestionList();
                // Page 1 replaces the list, so a refresh drops earlier pages before appending.
                if(pageNum == 1){
                    adapter.clear();
                }
                adapter.append(logs);
                // Ten rows counts as a full page; fewer means the last page and load-more is
                // switched off. For example, page 2 with 4 rows hides the empty view and stops
                // loading, while page 1 with 0 rows shows it.
                if(logs != null && logs.size() >= 10){
                    nocontent_re.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                }else{
                    if(pageNum == 1 && (logs == null || logs.size() == 0)){
                        nocontent_re.setVisibility(View.VISIBLE);
                    }else{
                        nocontent_re.setVisibility(View.GONE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // A failure shows the empty view only when no rows are listed.
                if (adapter.getItemCount() == 0) {
                    nocontent_re.setVisibility(View.VISIBLE);
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Undoes the increment made by onLoadMore so the same page is requested next time;
                // page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Result "2" clears the saved user and opens LoginActivity; any other failure only
                // shows the message.
                if (TextUtils.equals("2",result)) {
                    ToastUtil.showToast(getApplicationContext(),msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(),msg);
                }
            }
        }, KefuInfo.class);
    }

    @Override
    public void onRefresh() {
        // Back on page 1, the success callback clears the adapter before appending.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the request and is rolled back on failure.
        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
