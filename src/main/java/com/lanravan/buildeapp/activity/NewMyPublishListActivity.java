/*
 * Shows the user's published posts in a pull-to-refresh list and lets them delete a post, take it
 * down or put it up, pin it, edit it, preview it or switch its state. The first page loads once
 * the window first gains focus. onRefresh and onLoadMore set the shared pageNum and call
 * loadDatas, which fills the PublishItemAdapter and installs the item-action listener. Each action
 * either opens another screen or shows a confirmation popup whose confirm button sends a NetUtils
 * request, and a successful request calls onRefresh to reload page one. Every request that fails
 * with result "2" clears the saved user and opens LoginActivity.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.lanravan.buildeapp.activity.home.NewCleanDetActivity;
import com.lanravan.buildeapp.activity.home.NewGoodPeopleDetActivity;
import com.lanravan.buildeapp.activity.home.TwoShopDetActivity;
import com.lanravan.buildeapp.activity.publish.EditTwoHandPublishActivity;
import com.lanravan.buildeapp.activity.publish.NewEditCleanPublishActivity;
import com.lanravan.buildeapp.activity.publish.NewEditFindWorkerPublishActivity;
import com.lanravan.buildeapp.activity.publish.NewEditGoodPeoplePublishActivity;
import com.lanravan.buildeapp.activity.publish.NewEditJiNengActivity;
import com.lanravan.buildeapp.activity.publish.NewWorkerDetActivity;
import com.lanravan.buildeapp.adapter.PublishItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.MyPublishInfo;
import com.lanravan.buildeapp.callback.OnItemClick;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMyPublishListActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Injected but not read anywhere in this class; showPop and showPopState each declare a local
     * PopupWindow with the same name as the popWindow field, which hides that field inside those
     * methods.
     */
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.pop_window)
    View popWindow;
    @InjectView(R.id.re_common)
    LinearLayout reCommon;
    @InjectView(R.id.bottom_text)
    TextView bottomText;
    @InjectView(R.id.address_add_re)
    RelativeLayout addressAddRe;

    /**
     * Makes sure the first page is requested only once, on the first focus gain, because
     * onWindowFocusChanged fires again each time the window regains focus.
     */
    private boolean firstFlag = true;

    @Override
    public int getRootViewId() {
        // The layout is a shared list layout; it must contain every id that the injected fields
        // name.
        return R.layout.base_common_xlistview;
    }

    /**
     * Holds the loaded posts; loadDatas clears it on page 1 and appends on later pages, and
     * delectMyOrder and loadDatas read its item count to decide whether to show the empty view.
     */
    public PublishItemAdapter adapter;
    /**
     * Anchor view over which every confirmation popup is shown centred.
     */
    @InjectView(R.id.ll)
    RelativeLayout ll;

    @Override
    public void setViews() {
        // Registration is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.INVISIBLE);
        setTitleTv("我的发布");
        // Sets the text of the empty-state panel that loadDatas and delectMyOrder show when there
        // is nothing to list.
        textNo.setText("暂无数据");
        initRecy();

    }

    private void initRecy() {
        // One span with orientation 1 gives a single vertical column; the next line sets VERTICAL
        // again explicitly.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Routes pull-down to onRefresh and scroll-to-end to onLoadMore.
        mRecyclerview.setLoadingListener(this);
        // Loading more starts off and is switched on only after a page comes back with at least 10
        // items.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        adapter = new PublishItemAdapter(this);
        mRecyclerview.setAdapter(adapter);
    }

    // 删除发布信息
    private void delectMyOrder(String id){
        // Sends the delete request for one post id. The response is parsed as MyPublishInfo, but
        // only the result code and message are used.
        NetUtils.getInstance().myDatainfodrop(id, new NetCallBack() {
            @Override
            public void onFail(String result, String info, String msg) {
                // On failure the list is unchanged, so the empty panel is shown only if nothing is
                // loaded, and both refresh indicators are stopped so the spinner does not stay
                // visible.
                if (adapter.getItemCount() == 0) {
                    nocontentRe.setVisibility(View.VISIBLE);
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                if(TextUtils.equals("2",result)){
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                ToastUtil.showToast(getApplicationContext(),msg);
                // Reloads from page 1 so the deleted post drops out of the list.
                onRefresh();

            }
        }, MyPublishInfo.class);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, and content kept inside the system windows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }
    @Override
    public void initData() {

    }


    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from an edit, preview or pinning screen reloads page 1 so changes made there
        // appear.
        onRefresh();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first load waits for focus instead of running in setViews. Once firstFlag is false,
        // only refresh, load-more, onRestart and successful actions load data.
        if(hasFocus&&firstFlag){
            firstFlag =false;
            loadDatas();
        }
    }

    private void loadDatas() {
        // Requests the page held in pageNum, which onRefresh sets to 1 and onLoadMore has already
        // incremented.
        NetUtils.getInstance().myDataUpinfo(pageNum, new NetCallBack() {
            @Override
            public void onFail(String result, String info, String msg) {
                // Undoes the increment from onLoadMore so the next scroll asks for the same page
                // again. Example: pageNum 3 fails, goes back to 2, and the next onLoadMore
                // requests 3 again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                if (adapter.getItemCount() == 0) {
                    nocontentRe.setVisibility(View.VISIBLE);
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                if(TextUtils.equals("2",result)){
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }

            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<MyPublishInfo> logs = (List<MyPublishInfo>) model.getModelList();
                // Page 1 replaces the list; later pages append to it.
                if (pageNum == 1)
                    adapter.clear();
                adapter.append(logs);
                // A page of 10 or more is taken to mean more may follow. Example: page 1 returns
                // 10 items, so load-more is enabled; page 2 returns 4, so load-more is disabled
                // and the panel stays hidden because items are listed.
                if (logs != null && logs.size() >= 10) {
                    nocontentRe.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    // The empty panel appears only when the first page itself is null or empty; a
                    // short later page just ends paging.
                    if (pageNum == 1 && (logs == null || logs.size() == 0)) {
                        nocontentRe.setVisibility(View.VISIBLE);
                    } else {
                        nocontentRe.setVisibility(View.GONE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, MyPublishInfo.class);
        // Replaces the adapter's listener on every load. Here position is the action code the
        // adapter reports, not a row index, and it is passed on to showPop to pick the request
        // sent on confirm.
        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object obj) {
                MyPublishInfo info = (MyPublishInfo) obj;
                switch (position) {
                    case 1: // 删除
                        showPop("删除发布信息", "删除后将无法恢复是否继续删除？", "确认删除", info,position);
                        break;
                    case 2:// 上下架
                        // Only the popup wording depends on isOnSale; both branches confirm into
                        // the same myDataInfoIsOnSale request.
                        if(TextUtils.equals(info.getIsOnSale(), "1")){
                            showPop("下架发布信息", "下架后用户将不能看到您发布的信息,将没办法再联系到您。", "确认下架", info,position);
                        } else {
                            showPop("上架发布信息", "上架后用户才可以看到您发布的信息,要关注聊一聊消息和保持电话畅通哦！", "确认上架", info,position);
                        }

                        break;
                    case 3: //  置顶
                        Top(info);
                        break;
                    case 4: //  编辑
                        // Maps the post's isValue code to an editor index. A code outside the
                        // listed ones leaves aa at -1, so no case below matches and nothing opens.
                        int aa = -1;
                        switch (info.getIsValue()) {
                            case "3002":
                                aa = 0;
                                break;
                            case "3003": // 招工人
                                aa = 1;
                                break;
                            case "3004":
                                aa = 2;
                                break;
                            case "3005":// 空调打孔
                                aa = 3;
                                break;
                            case "3006": // 管道疏通
                                aa = 4;
                                break;
                            case "3007":// 二手
                                aa = 5;
                                break;
                            case "3008":// 好人好事
                                aa = 6;
                                break;

                        }
                        // Each editor gets adsId and dataId. Indexes 2, 3 and 4 share
                        // NewEditCleanPublishActivity and differ only in the title extra; index 2
                        // builds its title from the post's own title.
                        switch (aa) {
                            case 0:
                                Intent in0 = new Intent(getApplicationContext(), NewEditJiNengActivity.class);
                                in0.putExtra("adsId",info.getAdsId());
                                in0.putExtra("dataId",info.getDataId());
                                startActivity(in0);
                                break;
                            case 1: // 招工人
                                Intent in1 = new Intent(getApplicationContext(), NewEditFindWorkerPublishActivity.class);
                                in1.putExtra("adsId",info.getAdsId());
                                in1.putExtra("dataId",info.getDataId());
                                startActivity(in1);
                                break;
                            case 2:
                                Intent in2 = new Intent(getApplicationContext(), NewEditCleanPublishActivity.class);
                                in2.putExtra("adsId",info.getAdsId());
                                in2.putExtra("dataId",info.getDataId());
                                in2.putExtra("title","发布"+info.getTitle()+"信息");
                                startActivity(in2);
                                break;
                            case 3:// 空调打孔
                                Intent in3 = new Intent(getApplicationContext(), NewEditCleanPublishActivity.class);
                                in3.putExtra("adsId",info.getAdsId());
                                in3.putExtra("title","发布空调打孔信息");
                                in3.putExtra("dataId",info.getDataId());
                                startActivity(in3);
                                break;
                            case 4: // 管道疏通
                                Intent in4 = new Intent(getApplicationContext(), NewEditCleanPublishActivity.class);
                                in4.putExtra("adsId",info.getAdsId());
                                in4.putExtra("title","发布管道疏通信息");
                                in4.putExtra("dataId",info.getDataId());
                                startActivity(in4);
                                break;
                            case 5:// 二手
                                Intent in5 = new Intent(getApplicationContext(), EditTwoHandPublishActivity.class);
                                in5.putExtra("adsId",info.getAdsId());
                                in5.putExtra("dataId",info.getDataId());
                                startActivity(in5);
                                break;
                            case 6:// 好人好事
                                Intent in6 = new Intent(getApplicationContext(), NewEditGoodPeoplePublishActivity.class);
                                in6.putExtra("adsId",info.getAdsId());
                                in6.putExtra("dataId",info.getDataId());
                                startActivity(in6);
                                break;

                        }
                        break;
                    case 5: //  预览
                        // Preview uses its own numbering, different from the edit mapping: "3008"
                        // maps to 0 here but to 6 above. An unlisted code leaves bb at -1 and
                        // opens nothing.
                        int bb = -1;
                        switch (info.getIsValue()) {
                            case "3002":
                                bb = 1;
                                break;
                            case "3003":
                                bb = 2;
                                break;
                            case "3004":
                                bb = 3;
                                break;
                            case "3005":
                                bb = 4;
                                break;
                            case "3006":
                                bb = 5;
                                break;
                            case "3007":
                                bb = 6;
                                break;
                            case "3008":
                                bb = 0;
                                break;

                        }
                        // Every preview passes isShowBootom false and the post's formatTime.
                        // Indexes 3 to 5 open NewCleanDetActivity with the post's title.
                        switch (bb) {
                            case 1:
                                Intent iData1 = new Intent(NewMyPublishListActivity.this, NewWorkerDetActivity.class);
                                iData1.putExtra("dataId",info.getDataId());
                                iData1.putExtra("formatTime",info.getFormatTime());
                                iData1.putExtra("isShowBootom",false);
                                startActivity(iData1);
                                break;
                            case 2: // 招工人
                                Intent iData2 = new Intent(NewMyPublishListActivity.this, FindWorksNewActivity.class);
                                iData2.putExtra("dataId",info.getDataId());
                                iData2.putExtra("formatTime",info.getFormatTime());
                                iData2.putExtra("isShowBootom",false);
                                startActivity(iData2);
                                break;
                            case 3:
                                Intent iData3 = new Intent(NewMyPublishListActivity.this, NewCleanDetActivity.class);
                                iData3.putExtra("title", info.getTitle());
                                iData3.putExtra("dataId", info.getDataId());
                                iData3.putExtra("isShowBootom",false);
                                iData3.putExtra("formatTime",info.getFormatTime());
                                startActivity(iData3);
                                break;
                            case 4: // 空调打孔
                                Intent iData4 = new Intent(NewMyPublishListActivity.this, NewCleanDetActivity.class);
                                iData4.putExtra("title", info.getTitle());
                                iData4.putExtra("dataId", info.getDataId());
                                iData4.putExtra("isShowBootom",false);
                                iData4.putExtra("formatTime",info.getFormatTime());
                                startActivity(iData4);
                                break;
                            case 5: // 管道疏通
                                Intent iData5 = new Intent(NewMyPublishListActivity.this, NewCleanDetActivity.class);
                                iData5.putExtra("title", info.getTitle());
                                iData5.putExtra("dataId", info.getDataId());
                                iData5.putExtra("isShowBootom",false);
                                iData5.putExtra("formatTime",info.getFormatTime());
                                startActivity(iData5);
                                break;
                            case 6: // 二手
                                Intent iData6 = new Intent(NewMyPublishListActivity.this, TwoShopDetActivity.class);
                                iData6.putExtra("dataId", info.getDataId());
                                iData6.putExtra("isShowBootom",false);
                                iData6.putExtra("formatTime",info.getFormatTime());
                                startActivity(iData6);
                                break;
                            case 0:// 好人好事
                                Intent iData0 = new Intent(NewMyPublishListActivity.this,NewGoodPeopleDetActivity.class);
                                iData0.putExtra("dataId", info.getDataId());
                                iData0.putExtra("formatTime",info.getFormatTime());
                                iData0.putExtra("isShowBootom",false);
                                startActivity(iData0);
                                break;

                        }
                        break;
                    case 6: //  找活/收工
                        // Both branches lead to the same changeState request; isSpeed only selects
                        // the warning text.
                        if(TextUtils.equals(info.getIsSpeed(),"1")){
                            showPopState("提示","找活中用户才能看到您发布的信息，要关注聊一聊消息和保持电话畅通哦！", "确认", info);

                        } else {
                            showPopState("提示","收工后用户将不能再看到您发布的信息，将没办法再联系到您。", "确认", info);

                        }
                        break;
                }
            }
        });
    }

    // 改变状态
    private void changeState(MyPublishInfo info){
        // Sends a state change for the post's dataId and reloads page 1 on success. Unlike
        // loadDatas, a failure here does not touch the list or the refresh indicators.
        NetUtils.getInstance().changeState(info.getDataId(), new NetCallBack() {
            @Override
            public void onFail(String result, String inf, String msg) {
                if(TextUtils.equals("2",result)){
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }

            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                onRefresh();
            }
        }, String.class);
    }
    //置顶
    private void Top(MyPublishInfo info) {
        // Pins the post, reloading on success. A failure whose result is "3002" opens
        // ZhiDingListActivity with the post id under the key "dataid", lowercase unlike the
        // "dataId" extras used elsewhere.
        NetUtils.getInstance().myDatainfoistop(info.getDataId(), new NetCallBack() {
            @Override
            public void onFail(String result, String inf, String msg) {
                if(TextUtils.equals("2",result)){
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if(TextUtils.equals("3002",result)){
                    Intent in = new Intent(NewMyPublishListActivity.this,ZhiDingListActivity.class);
                    in.putExtra("dataid",info.getDataId());
                    startActivity(in);
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }

            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                onRefresh();
            }
        }, String.class);
    }

    // 弹框
    private void showPop(String titleStr, String contentStr, String sureStr, MyPublishInfo info){
        // Uses the pop10 layout; unlike the other popups, its confirm button only opens
        // ZhiDingListActivity and sends no request.
        View layout = View.inflate(getApplicationContext(), R.layout.pop10, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        title.setText(titleStr);
        content.setText(contentStr);
        sure.setText(sureStr);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable together with a background drawable lets a tap outside the popup
        // dismiss it.
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity whether the popup closes by the close button, the confirm button or an outside
        // tap.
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
                Intent in = new Intent(NewMyPublishListActivity.this,ZhiDingListActivity.class);
                in.putExtra("dataid",info.getDataId());
                startActivity(in);
            }
        });
    }
    @Override
    public void onRefresh() {
        // Resets paging so loadDatas clears the adapter and repaints from the first page.
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        // Increments before loading; loadDatas rolls this back if the request fails.
        pageNum += 1;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so the injected fields are null before this
        // point.
        ButterKnife.inject(this);
    }

    /**
     * Confirmation popup for the delete and sale actions. The confirm handler switches on the
     * action code the item listener passed in: codes 1 and 3 delete, code 2 sends the sale
     * request, and any other code just closes the popup.
     */
    private void showPop(String titleStr, String contentStr, String sureStr, MyPublishInfo info,int position){
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        title.setText(titleStr);
        content.setText(contentStr);
        sure.setText(sureStr);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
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
                switch (position){
                    case 1:
                        delectMyOrder(info.getDataId());
                        break;
                    case  2: // 上下架
                        // Inside this callback the onFail parameter named info hides the captured
                        // MyPublishInfo info, so only the String is reachable there.
                        NetUtils.getInstance().myDataInfoIsOnSale(info.getDataId(), new NetCallBack() {
                            @Override
                            public void onFail(String result, String info, String msg) {
                                if(TextUtils.equals("2",result)){
                                    ToastUtil.showToast(getApplicationContext(), msg);
                                    MyApplication.getInstance().saveUser(null);
                                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                } else {
                                    ToastUtil.showToast(getApplicationContext(), msg);
                                }
                            }

                            @Override
                            public void onSuccess(String result, String msg, ResultModel model) {
                                // Reloads page 1 so the new sale state shows on the item.
                                onRefresh();
                            }
                        }, String.class);
                        break;
                    case 3: //删除
                        delectMyOrder(info.getDataId());
                        break;
                }
            }
        });
    }
    /**
     * Sets the alpha of the whole activity window; 0.6 dims it behind a popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Confirmation popup for the state action; its confirm button dismisses the popup first, which
     * restores the window alpha, and then calls changeState for the captured post.
     */
    private void showPopState(String titleStr, String contentStr, String sureStr, MyPublishInfo info){
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        title.setText(titleStr);
        content.setText(contentStr);
        sure.setText(sureStr);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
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
                changeState(info);
            }
        });
    }
}
