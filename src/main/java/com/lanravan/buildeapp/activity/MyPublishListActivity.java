/*
 * Shows the user's own published entries in a pull-to-refresh list and lets them delete, list or
 * unlist, pin, edit, open or change the work state of each one. setViews registers with EventBus
 * and builds the recycler and adapter. The first window focus triggers the first loadDatas; later
 * loads come from onRefresh, onLoadMore and onRestart, which all go through the shared pageNum.
 * loadDatas also installs the adapter's click handler, which turns an action type into a
 * confirmation popup, a network call or a new screen. Each action call reloads from page 1 when it
 * succeeds, and a failure with result "2" clears the saved user and opens the login screen.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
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
import com.lanravan.buildeapp.activity.home.CleanDetActivity;
import com.lanravan.buildeapp.activity.home.TwoShopDetActivity;
import com.lanravan.buildeapp.activity.publish.EditCleanPublishActivity;
import com.lanravan.buildeapp.activity.publish.EditFindWorkerPublishActivity;
import com.lanravan.buildeapp.activity.publish.EditJiNengActivity;
import com.lanravan.buildeapp.activity.publish.EditTwoHandPublishActivity;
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

/**
 * 我的发布   list
 */
public class MyPublishListActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    /**
     * Supplies the shared list layout; all nineteen ids that the injector requires must exist in
     * it.
     */
    @Override
    public int getRootViewId() {
        return R.layout.base_common_xlistview;
    }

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
    @InjectView(R.id.ll)
    RelativeLayout ll;
    /**
     * Starts true and is cleared on the first focus gain, so the initial load runs once and not on
     * every later focus change.
     */
    private boolean firstFlag = true;

    /**
     * Created in initRecy. loadDatas clears it and appends rows, and a failed delete reads its
     * item count to decide whether to show the empty view.
     */
    public PublishItemAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields from the content view; every later use of textNo,
        // mRecyclerview or ll depends on this binding.
        ButterKnife.inject(this);

    }

    @Override
    public void setViews() {
        // Pairs with the unregister in onDestroy; onDataSynEvent is the subscriber method this
        // registration finds.
        EventBus.getDefault().register(this);
        setBottomViewVisity(0);
        setTitleTv("我的发布");
        textNo.setText("暂无数据");
        initRecy();
    }

    private void initRecy() {
        // A single-column vertical staggered grid, which lays the rows out as a plain vertical
        // list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);

        mRecyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // This activity receives the refresh and load-more callbacks. Load-more starts disabled,
        // and loadDatas enables it only after a page comes back full.
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);

        // The adapter starts empty; rows only arrive through loadDatas.
        adapter = new PublishItemAdapter(MyPublishListActivity.this);
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    /**
     * Sends a delete for one entry's dataId. On success it toasts the server message and reloads
     * from page 1, so the removed row drops out of the list.
     */
    private void delectMyOrder(String id) {
        NetUtils.getInstance().myDatainfodrop(id, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                ToastUtil.showToast(getApplicationContext(), msg);
                onRefresh();
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // A failed delete shows the empty view only when no rows are listed.
                if (adapter.getItemCount() == 0) {
                    nocontentRe.setVisibility(View.VISIBLE);
                }

                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Result "2" ends the session: the saved user is cleared and the login screen
                // opens. Any other failure only toasts the message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }

            }
        },MyPublishInfo.class);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(MyPublishListActivity.this)
               .statusBarColor(R.color.white)       //状态栏颜色
               .keyboardEnable(false)                       //不处理软键盘与底部输入框冲突
               .statusBarDarkFont(true, 0.2f)           //状态栏字体为深色
               .fitsSystemWindows(true)                        //使用该属性,必须指定状态栏颜色
               .init();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss buss) {

    }

    /**
     * Coming back from an edit, detail, pin or login screen reloads page 1, so changes made there
     * appear in the list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus gain, not onCreate, starts the initial load. Later loads come from
        // refresh, load-more and onRestart.
        if (hasFocus && firstFlag) {
            firstFlag = false;

            loadDatas();
        }
    }

    /**
     * 加载数据
     */

    private void loadDatas() {

        // Requests the page in pageNum. The callback reads pageNum again, so it treats the
        // response according to pageNum's value when the reply arrives.
        NetUtils.getInstance().myDataUpinfo(pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {

                // Both progress indicators stop whichever gesture started the request.
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                List<MyPublishInfo> logs = (List<MyPublishInfo>) model.getModelList();

                // Page 1 replaces the list and later pages add to it. A refresh sets pageNum to 1,
                // clears the adapter and appends the first rows; a load-more sets it to 2 and
                // appends after them.
                if (pageNum == 1) {
                    adapter.clear();
                }
                adapter.append(logs);
                // A page with 10 or more rows may have more after it, so load-more is enabled;
                // fewer rows mark the last page. For example, 10 rows enable load-more and 7 rows
                // disable it. The empty view shows only when page 1 comes back null or with no
                // rows.
                if (logs != null && logs.size() >= 10) {
                    nocontentRe.setVisibility(View.GONE);
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    if (pageNum == 1 && (logs == null || logs.size() == 0)) {
                        nocontentRe.setVisibility(View.VISIBLE);
                    } else {
                        nocontentRe.setVisibility(View.GONE);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }

            }

            @Override
            public void onFail(String result, String info, String msg) {

                // A failed later page steps pageNum back and keeps the rows already listed. A
                // failed page 1 shows the empty view.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    nocontentRe.setVisibility(View.VISIBLE);
                }

                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Same session handling as the other calls: result "2" clears the user and sends
                // them to login.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }

            }
        },MyPublishInfo.class);
        // The click handler is set each time loadDatas runs, just after the request is sent. It
        // routes each click by the action type the adapter reports together with the row's
        // MyPublishInfo.
        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int type, Object mData) {
                MyPublishInfo info = (MyPublishInfo) mData;
                switch (type) {
                    case 1://删除
                        // Delete asks for confirmation first; action code 1 makes the popup call
                        // delectMyOrder.
                        showPop("删除发布信息", "删除后将无法恢复是否继续删除？", "确认删除",  info,1);

                        break;
                    case 2://上架  下架
                        // An isOnSale value of "1" counts as listed, so the popup offers to unlist
                        // it; any other value offers to list it. Both use action code 2, which
                        // sends the same myDataInfoIsOnSale call.
                        if(TextUtils.equals(info.getIsOnSale(),"1")){
                            showPop("下架发布信息", "下架后用户将不能看到您发布的信息,将没办法再联系到您。", "确认下架", info,2);

                        }else{
                            showPop("上架发布信息", "上架后用户才可以看到您发布的信息,要关注聊一聊消息和保持电话畅通哦！", "确认上架", info,2);
                        }

                        break;
                    case 3://置顶
                        // Pinning has no confirmation and goes straight to the network call.
                        Top(info);
                        break;
                    case 4://修改
                        // Turns the entry's isValue code into an edit-screen index. An unknown
                        // code leaves -1, which no case of the next switch matches, so nothing
                        // opens. For example, "3004" gives 2, which opens EditCleanPublishActivity
                        // with a title built from the entry's own title.
                        int index = -1 ;
                        switch (info.getIsValue()) {
                            case "3002":
                                 index = 0 ;
                                break;
                            case "3003":
                                index = 1 ;
                                break;
                            case "3004":
                                index = 2 ;

                                break;
                            case "3005":
                                index = 3 ;
                                break;
                            case "3006":
                                index = 4 ;
                                break;
                            case "3007":
                                index = 5 ;
                                break;
                            default:
                                break;
                        }
                        switch (index) {
                            // Indexes 2, 3 and 4 open the same EditCleanPublishActivity and differ
                            // only in the title extra. Every edit screen receives adsId and
                            // dataId.
                            case 0:
                                Intent intent1 = new Intent(getApplicationContext(), EditJiNengActivity.class);
                                intent1.putExtra("adsId", info.getAdsId());
                                intent1.putExtra("dataId",info.getDataId());
                                startActivity(intent1);
                                break;
                            case 1:
                                Intent intent2 = new Intent(getApplicationContext(), EditFindWorkerPublishActivity.class);
                                intent2.putExtra("adsId", info.getAdsId());
                                intent2.putExtra("dataId",info.getDataId());
                                startActivity(intent2);

                                break;
                            case  2:
                                Intent intent3 = new Intent(getApplicationContext(), EditCleanPublishActivity.class);
                                intent3.putExtra("adsId", info.getAdsId());
                                intent3.putExtra("dataId",info.getDataId());
                                intent3.putExtra("title","发布"+info.getTitle()+"信息");
                                startActivity(intent3);

                                break;
                            case  3:
                                Intent intent4 = new Intent(getApplicationContext(), EditCleanPublishActivity.class);
                                intent4.putExtra("adsId", info.getAdsId());
                                intent4.putExtra("title","发布空调打孔信息");
                                intent4.putExtra("dataId",info.getDataId());
                                startActivity(intent4);

                                break;
                            case  4:
                                Intent intent5 = new Intent(getApplicationContext(), EditCleanPublishActivity.class);
                                intent5.putExtra("adsId", info.getAdsId());
                                intent5.putExtra("title","发布管道疏通信息");
                                intent5.putExtra("dataId",info.getDataId());
                                startActivity(intent5);

                                break;
                            case 5:
                                Intent intent6 = new Intent(getApplicationContext(), EditTwoHandPublishActivity.class);
                                intent6.putExtra("adsId", info.getAdsId());
                                intent6.putExtra("dataId",info.getDataId());
                                startActivity(intent6);
                                break;
                        }

                        break;
                    case 5://详情
                        // Detail screens are chosen directly by isValue, and each is opened with
                        // isShowBootom false. "3004" to "3006" share CleanDetActivity; an unknown
                        // code opens nothing.
                        switch (info.getIsValue()) {
                            case "3002"://点击 查看技能勾选证书详情
                                Intent intent3 = new Intent(MyPublishListActivity.this, WorkerDetActivity.class);
                                intent3.putExtra("dataId", info.getDataId());
                                intent3.putExtra("formatTime", info.getFormatTime());
                                intent3.putExtra("isShowBootom", false);
                                startActivity(intent3);
                                break;
                            case "3003"://点击 查看找工头发布的求职信息详情
                                Intent intent4 = new Intent(MyPublishListActivity.this, FindWorksActivity.class);
                                intent4.putExtra("dataId", info.getDataId());
                                intent4.putExtra("formatTime", info.getFormatTime());
                                intent4.putExtra("isShowBootom", false);
                                startActivity(intent4);
                                break;
                            case "3004"://点击 查看保洁的二级详情


                                Intent  intent5 = new Intent(MyPublishListActivity.this, CleanDetActivity.class);
                                intent5.putExtra("title", info.getTitle());
                                intent5.putExtra("dataId", info.getDataId());
                                intent5.putExtra("isShowBootom", false);
                                intent5.putExtra("formatTime",info.getFormatTime());
                                startActivity(intent5);
                                break;
                            case "3005"://点击 查看空调打孔装的保洁二级详情
                                Intent  intent6 = new Intent(MyPublishListActivity.this, CleanDetActivity.class);
                                intent6.putExtra("title", info.getTitle());
                                intent6.putExtra("dataId", info.getDataId());
                                intent6.putExtra("isShowBootom", false);
                                intent6.putExtra("formatTime",info.getFormatTime());
                                startActivity(intent6);
                                break;
                            case "3006": //点击 查看管道疏通的详情
                                // intent6 was declared in the "3005" case. The switch body is one
                                // scope, so this case reuses that variable and assigns it fresh
                                // before use.
                                intent6 = new Intent(MyPublishListActivity.this, CleanDetActivity.class);
                                intent6.putExtra("title", info.getTitle());
                                intent6.putExtra("dataId", info.getDataId());
                                intent6.putExtra("isShowBootom", false);
                                intent6.putExtra("formatTime",info.getFormatTime());
                                startActivity(intent6);

                                break;
                            case "3007"://点击 查看二手市场
                                intent6 = new Intent(MyPublishListActivity.this, TwoShopDetActivity.class);
                                intent6.putExtra("dataId", info.getDataId());
                                intent6.putExtra("isShowBootom", false);
                                intent6.putExtra("formatTime",info.getFormatTime());
                                startActivity(intent6);
                                break;

                            default:
                                break;
                        }


                        break;
                    case 6://收工
                        // An isSpeed value of "1" shows the text for going back to looking for
                        // work; any other value shows the text for stopping. Both confirmations
                        // make the same changeState call with only the dataId.
                        if(TextUtils.equals(info.getIsSpeed(),"1")){
                            showPopState("提示", "找活中用户才能看到您发布的信息，要关注聊一聊消息和保持电话畅通哦！", "确认",  info);

                        }else {
                            showPopState("提示", "收工后用户将不能再看到您发布的信息，将没办法再联系到您。", "确认",  info);

                        }


                        break;
                }
            }
        });


    }

    /**
     * Sends a state change for one entry. Success reloads page 1; failure follows the usual
     * session-or-toast handling.
     */
    private void  changeState( MyPublishInfo info){
        NetUtils.getInstance().changeState(info.getDataId(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                onRefresh();
            }

            @Override
            public void onFail(String result, String inf, String msg) {
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        },String.class);
    }
    /**
     * Pins an entry and reloads on success. Here the failure result "3002" is a server reply code,
     * not an isValue category; it opens ZhiDingListActivity for this entry instead of showing a
     * toast.
     */
    private void Top(MyPublishInfo info) {
        NetUtils.getInstance().myDatainfoistop(info.getDataId(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                onRefresh();
            }

            @Override
            public void onFail(String result, String inf, String msg) {
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if (TextUtils.equals("3002", result)) {

                    Intent in = new Intent(MyPublishListActivity.this, ZhiDingListActivity.class);
                    in.putExtra("dataid", info.getDataId());
                    startActivity(in);

                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        },String.class);
    }
    private void showPop(String title, String content, String sub, MyPublishInfo info) {
        //PopupWindow弹窗布局
        View layout = View.inflate(getApplicationContext(), R.layout.pop10, null);
        TextView context = layout.findViewById(R.id.content);
        TextView titles = layout.findViewById(R.id.title);
        ImageView close = layout.findViewById(R.id.close);
        TextView sure = layout.findViewById(R.id.sure);

        titles.setText(title);
        context.setText(content);
        sure.setText(sub);

        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        //弹出时背景变暗，popWindow消失后恢复不透明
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
                Intent in = new Intent(MyPublishListActivity.this, ZhiDingListActivity.class);
                in.putExtra("dataid", info.getDataId());
                startActivity(in);
            }
        });

    }

    /**
     * Resets to page 1 and reloads. It runs on pull-down and after every successful action.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas();
    }

    @Override
    public void onLoadMore() {

        pageNum++;
        loadDatas();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus no longer holds this finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Confirmation popup whose confirm button acts by code: 1 deletes, 2 toggles the listing, and
     * 3 also deletes.
     */
    private void showPop(String title, String content, String sub, MyPublishInfo info,int position) {
        //PopupWindow弹窗布局
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView context = layout.findViewById(R.id.content);
        TextView titles = layout.findViewById(R.id.title);
        ImageView close = layout.findViewById(R.id.close);
        TextView sure = layout.findViewById(R.id.sure);

        titles.setText(title);
        context.setText(content);
        sure.setText(sub);

        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Centred over ll. The background drawable together with outside touch lets a tap outside
        // close the popup, and the dismiss listener then restores the window alpha.
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        //弹出时背景变暗，popWindow消失后恢复不透明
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
                // The popup is dismissed first, which restores the dimmed window before the
                // request starts.
                popWindow.dismiss();
                switch (position){
                    case 1:
                        delectMyOrder(info.getDataId());

                        break;
                    case 2:
                        // Toggles the listing state. Success reloads page 1, and result "2" sends
                        // the user to login.
                        NetUtils.getInstance().myDataInfoIsOnSale(info.getDataId(), new NetCallBack() {
                            @Override
                            public void onSuccess(String result, String msg, ResultModel model) {
                                onRefresh();
                            }

                            @Override
                            public void onFail(String result, String info, String msg) {
                                if (TextUtils.equals("2", result)) {
                                    ToastUtil.showToast(getApplicationContext(), msg);
                                    MyApplication.getInstance().saveUser(null);
                                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                } else {
                                    ToastUtil.showToast(getApplicationContext(), msg);
                                }
                            }
                        },String.class);

                        break;
                    case 3:
                        delectMyOrder(info.getDataId());

                        break;

                }

            }
        });


    }
    /**
     * Same popup as showPop, but confirming always calls changeState for the entry.
     */
    private void showPopState(String title, String content, String sub, MyPublishInfo info) {
        //PopupWindow弹窗布局
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView context = layout.findViewById(R.id.content);
        TextView titles = layout.findViewById(R.id.title);
        ImageView close = layout.findViewById(R.id.close);
        TextView sure = layout.findViewById(R.id.sure);

        titles.setText(title);
        context.setText(content);
        sure.setText(sub);

        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        //弹出时背景变暗，popWindow消失后恢复不透明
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

    /**
     * Sets the alpha of the whole activity window: 0.6 dims it while a popup is open, and 1 makes
     * it fully opaque again after dismissal.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
    }
}
