/*
 * Shows a paged, filterable list of CleanInfo rows fetched with NetUtils.cleanWorkList, sending
 * the current city's region id, the device coordinates, the filter adsId and pageNum. initData
 * reads the adsId and title extras and makes the first request; pull-to-refresh resets pageNum to
 * 1 and load-more raises it, and each response either replaces or extends the adapter's rows and
 * stores its category list in sortList. Tapping next_tv opens a category grid built from sortList,
 * and a pick rewrites adsId and the title and reloads page 1. Row taps open CleanDetActivity, and
 * the row phone callback opens a dimming dial dialog.
 */
package com.lanravan.buildeapp.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.adapter.CleanListAdapter;
import com.lanravan.buildeapp.adapter.WorkerSortAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CleanInfo;
import com.lanravan.buildeapp.bean.PhoneResult;
import com.lanravan.buildeapp.bean.WorkSort;
import com.lanravan.buildeapp.callback.OnItemClick;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.haitao.common.utils.AppLog;

public class CleanListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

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
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.view_head)
    View viewHead;
    @InjectView(R.id.home_recyclerviw)
    XRecyclerView homeRecyclerviw;
    /**
     * Row adapter for homeRecyclerviw, created empty in initRecyclerView; initHomeData clears it
     * on page 1 and appends each page's rows.
     */
    private CleanListAdapter mAdapter;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.ll)
    LinearLayout ll;
    /**
     * adsId is the filter sent with every list request and matched against each sortList entry's
     * extendId; title only gates the first load in initData.
     */
    private String adsId,title;

    @Override
    public int getRootViewId() {
        return R.layout.clean_list_home;
    }

    @Override
    public void setViews() {
        initRecyclerView();
    }

    @Override
    public void initData() {
        // Either extra may be null when the starting intent lacks it; then the check below fails
        // and no request is made, leaving the list empty with load-more off.
        adsId=getIntent().getStringExtra("adsId");
        title=getIntent().getStringExtra("title");
        if (title!=null&& !TextUtils.isEmpty(title)&&adsId!=null){
            // Only adsId "15" is kept as given, with its own fixed title; any other id, e.g. "7",
            // gets the label "全部" and is replaced by "0", so the first request for "7" is sent
            // with "0".
            if (TextUtils.equals(adsId,"15")){
                setTitleTv("渣土清运");
            }else {
                setTitleTv("全部");
                adsId="0";
            }
            initHomeData();
            // With adsId "15" the sort button is hidden but still takes its space (INVISIBLE, not
            // GONE), so the category popup cannot be opened from this screen.
            if (TextUtils.equals(adsId,"15")){
                nextTv.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }
    private void initHomeData() {
        // The first two arguments are fixed constants and the coordinates are sent as strings
        // built by concatenation. pageNum is read when the call is made, so callers set it first:
        // 1 from onRefresh and a category pick, the raised value from onLoadMore.
        NetUtils.getInstance().cleanWorkList(0, "",
                MyApplication.getInstance().getCurrentCityInfo().getRegionId()
                , adsId, MyApplication.getInstance().getLongitude() + "", MyApplication.getInstance().getLatitude() + "", pageNum, new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // Both completions are called because the same callback serves a request
                        // started by a refresh or by a load-more.
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        CleanInfo info=((CleanInfo)model.getModel());
                        List<CleanInfo.DataListBean> logs=info.getDataList();
                        // sortList is replaced by every successful response, so the category popup
                        // shows the categories from the most recent page.
                        sortList=info.getSortList();
                        // Page 1 clears the adapter first so a refresh or a category change
                        // replaces the rows; later pages add to them.
                        if (pageNum == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.append(logs);
                        // A page of 10 or more rows counts as full and keeps load-more on. For
                        // example, 10 rows enable it and 7 rows turn it off; 0 rows on page 1 show
                        // the empty view, while 0 rows on page 3 hide it and keep the earlier
                        // rows.
                        if (logs!=null&& logs.size()>=10){
                            nocontentRe.setVisibility(View.GONE);
                            homeRecyclerviw.setLoadingMoreEnabled(true);
                        }else {
                            if (pageNum==1&&(logs==null||logs.size()==0)){
                                nocontentRe.setVisibility(View.VISIBLE);
                            }else{
                                nocontentRe.setVisibility(View.GONE);
                            }
                            homeRecyclerviw.setLoadingMoreEnabled(false);
                        }

                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // A failed later page keeps the rows already shown; only a failed first
                        // page shows the empty view. Result "2" clears the saved user and opens
                        // login without finishing this activity. Other failure codes show no
                        // message here.
                        homeRecyclerviw.loadMoreComplete();
                        homeRecyclerviw.refreshComplete();
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        } else {
                            nocontentRe.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals("2",result)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                    }
                }, CleanInfo.class);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {


    }
    private void initRecyclerView() {
        // A one-span staggered grid lays the items out in a single vertical column, so it behaves
        // as a plain list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager);
        // Load-more starts off so no page-2 request can fire before page 1 has loaded; onSuccess
        // turns it on only after a full page.
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(false);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mAdapter = new CleanListAdapter(this, null);
        homeRecyclerviw.setAdapter(mAdapter);
        // The tapped row is read from the list the adapter passes in, at the given position; the
        // detail screen gets its distance, dataId and title, plus isShowBootom set to true.
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                List<CleanInfo.DataListBean> list = data;
                Intent intent=new Intent(CleanListActivity.this,CleanDetActivity.class);
                intent.putExtra("distance",list.get(position).getDistance());
                intent.putExtra("isShowBootom",true);
                intent.putExtra("dataId",list.get(position).getDataId());
                intent.putExtra("title",list.get(position).getTitle());
                startActivity(intent);
            }
        });
        // This second callback carries the row object itself; only value 1 is handled, opening the
        // dial dialog with that row's telephone, and other values do nothing.
        mAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int position, Object obj) {
                CleanInfo.DataListBean info=((CleanInfo.DataListBean) obj);
                if (position==1){
                    showPop1("确定拨打","拨打电话","拨打电话时请说明在叮叮优选上看到的？",""+info.getTelephone());

                }
            }
        });

    }

    /**
     * Horizontal gap in pixels for each category cell, set to 20dp in initRecy before the
     * decoration reads it.
     */
    private int space = 0;
    /**
     * Holds only the category popup: the dialogs declare their own local popWindow, so onDestroy
     * and onViewClicked's toggle reach only the category popup.
     */
    private PopupWindow popWindow;
    /**
     * Category list from the latest list response, null before the first success; shared by
     * initHomeData, initRecy and the category item click.
     */
    private List<WorkSort> sortList;
    private WorkerSortAdapter adapter;

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess clear the rows before appending, and makes onFail show
        // the empty view if the refresh fails.
        pageNum = 1;
        initHomeData();
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the request and lowered again on failure, so the next load-more
        // asks for the failed page again.
        pageNum = pageNum+1;
        initHomeData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, and any @InjectView field read before this line
        // returns is still null.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // The category popup is dismissed before the activity is destroyed so its window does not
        // outlive the activity; the local dialogs are not reached from here.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.next_tv)
    public void onViewClicked(View view) {
        // A showing popup is dismissed; otherwise a new one is built, so a popup closed by its own
        // tap is rebuilt with the current sortList rather than shown again.
        switch (view.getId()) {
            case R.id.next_tv:
                if (popWindow!=null){
                    if (popWindow.isShowing()){
                        popWindow.dismiss();
                    }else{
                        showSortPop();
                    }
                }else{
                    showSortPop();
                }

                break;
        }
    }

    private void showSortPop() {
        // Each call inflates a fresh layout and grid, and the new PopupWindow replaces the field's
        // reference.
        View layout = View.inflate(getApplicationContext(), R.layout.pop5, null);
        RecyclerView recyclerview = layout.findViewById(R.id.recyclerview);
        initRecy(recyclerview);
        LinearLayout pop_ll = layout.findViewById(R.id.pop_ll);
        // Full width and as tall as its content, dropped below viewHead; unlike the dialogs it
        // does not call setOutsideTouchable, and pop_ll's click listener dismisses it.
        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.anim.bottom_enter);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAsDropDown(viewHead);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    private void initRecy(RecyclerView mRecyclerview) {
        // dp2px turns 20dp into pixels for this device, and the decoration adds that on both sides
        // of every cell, so neighbouring cells end up 40dp apart.
        space = DpToPxUtils.dp2px(getApplicationContext(), 20);
        // Four columns; setHasFixedSize tells the RecyclerView that its own size does not change
        // when the adapter's content changes.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new WorkerSortAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
            }
        });
        // With a null or empty sortList (no response yet, or a response without categories), the
        // grid stays empty and the loop below does nothing.
        if (sortList!=null&&sortList.size()>0){
            adapter.append(sortList);
        }
        // Marks the entry whose extendId equals the current adsId. For example, after initData
        // turned adsId into "0", an entry with extendId "0" shows as selected. The flag lives on
        // the shared sortList objects, so it stays until the next response replaces the list.
        for (int i=0;sortList!=null&&i<sortList.size();i++){
            if (TextUtils.equals(adsId,sortList.get(i).getExtendId())){
                sortList.get(i).setSelect(true);
                adapter.appendAll(sortList);
            }
        }
        // A pick clears every flag, selects the tapped entry and redraws the grid. That entry's
        // extendId then becomes the filter and its title the screen title, and pageNum goes back
        // to 1 so onSuccess replaces the rows before the popup closes.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                for (int i=0;i<sortList.size();i++){
                    sortList.get(i).setSelect(false);
                }
                sortList.get(position).setSelect(true);
                adapter.appendAll(sortList);
                adsId=sortList.get(position).getExtendId();
                setTitleTv(sortList.get(position).getTitle());
                pageNum=1;
                initHomeData();
                popWindow.dismiss();
            }
        });


    }


    private void goToPhone(String dataId) {
        NetUtils.getInstance().viewTelephone(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                PhoneResult info=(PhoneResult)model.getModel();
                if (TextUtils.equals(info.getStatus(),"2")){
                    showPop(info.getMsg(),info.getData().getExtMsg(),"立即分享","开通VIP");
                }else if (TextUtils.equals(info.getStatus(),"1")){
                    showPop1("确定拨打",info.getData().getExtMsg(),"拨打电话时请说明在叮叮优选上看到的？",""+info.getData().getTelephone());
                }else if (TextUtils.equals(info.getStatus(),"0")){
                    ToastUtil.showToast(getApplicationContext(),info.getMsg());
                }else if(TextUtils.equals(info.getStatus(),"3")){
                    showPop1(info.getMsg(),info.getData().getExtMsg(),"立即分享");
                }

            }

            @Override
            public void onFail(String result, String info, String msg) {
                if (TextUtils.equals("2",result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, PhoneResult.class);
    }
    /**
     * 打开分享
     */
    private void showPop(String titleText, String contentText, String shareText, String sureText) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop11, null); // 获取自定义布局文件pop11.xml的视图
        TextView content = layout.findViewById(R.id.content);
        TextView title = layout.findViewById(R.id.title);
        ImageView close = layout.findViewById(R.id.close);
        TextView sure = layout.findViewById(R.id.sure);
        TextView share = layout.findViewById(R.id.share);
        title.setText(titleText);
        content.setText(contentText);
        share.setText(shareText);
        sure.setText(sureText);
        // A local final instance, so the listeners below dismiss this dialog and never the
        // category popup held in the field.
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 创建PopupWindow实例
        popWindow.setOutsideTouchable(true); // 设置点击空白处时，隐藏掉pop窗口
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Centred on ll, with the window dimmed to 0.6 alpha. close, sure and share all call
        // dismiss, so the dismiss listener puts alpha back to 1 on every way out.
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); // 恢复背景亮度
            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        // sure closes the dialog before MyHuiYuanActivity starts.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                startActivity(new Intent(CleanListActivity.this,MyHuiYuanActivity.class));
            }
        });
        // share closes this dialog before opening the share picker, so the two are never shown at
        // once.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                showPop();
            }
        });
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's own window, so a PopupWindow, which has its own
        // window, stays opaque while the screen behind it fades; 0.6f dims and 1f restores.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * 打开弹窗
     */
    private void showPop1(String sureText, String titleText, String contentText, String phone) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null); // 获取自定义布局文件pop.xml的视图
        TextView content = layout.findViewById(R.id.content);
        TextView title = layout.findViewById(R.id.title);
        ImageView close = layout.findViewById(R.id.close);
        TextView sure = layout.findViewById(R.id.sure);
        // The first argument labels the confirm button, the second is the title and the third the
        // body; phone is only used when confirm is tapped.
        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 创建PopupWindow实例
        popWindow.setOutsideTouchable(true); // 设置点击空白处时，隐藏掉pop窗口
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); // 恢复背景亮度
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
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and the user still places the call; the tel: prefix turns
                // the number into a dial URI.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent1);
            }
        });
    }
    /**
     * 打开弹窗
     */
    private void showPop1(String sureText, String titleText, String contentText) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null); // 获取自定义布局文件pop.xml的视图
        TextView content = layout.findViewById(R.id.content);
        TextView title = layout.findViewById(R.id.title);
        ImageView close = layout.findViewById(R.id.close);
        TextView sure = layout.findViewById(R.id.sure);
        title.setText(sureText);
        content.setText(titleText);
        sure.setText(contentText);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 创建PopupWindow实例
        popWindow.setOutsideTouchable(true); // 设置点击空白处时，隐藏掉pop窗口
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); // 恢复背景亮度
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
                showPop();
            }
        });
    }
    private void showPop() {
        // Positions 0 to 3 share the link with title, thumbnail and description to WeChat, WeChat
        // Moments, QQ and Sina, and 4 closes the picker. The link reads the current user's uuid
        // before the switch, so a user must be set for every position, even 4.
        BottomPopupOption pop = new BottomPopupOption(CleanListActivity.this);
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppLog.e("==============shareRed==============" + position);
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.logo);//资源文件
                image.compressFormat = Bitmap.CompressFormat.PNG;//压缩格式设置
                UMWeb web = new UMWeb("http://share.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());

                switch (position) {
                    case 0:
                        AppLog.e("==============shareRed==============" + "http://share.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        // Each of the four platform shares reports its outcome to shareListener,
                        // which handles success, error and cancel alike.
                        new ShareAction(CleanListActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener).withMedia(web)
                                .share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed==============" + "http://share.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(CleanListActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener).withMedia(web)
                                .share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============" + "http://share.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(CleanListActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 3:
                        AppLog.e("==============shareRed==============" + "http://share.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(CleanListActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 4:
                        pop.dismiss();
                        break;
                    default:
                        break;
                }


            }
        });


    }
    /**
     * 友盟分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        // Only a completed share is reported to the server through setShareviewnum. Its success
        // result is ignored; a failure with code "2" clears the saved user and opens login, and
        // any other failure shows its message.
        @Override
        public void onResult(SHARE_MEDIA platform) {

            NetUtils.getInstance().setShareviewnum(new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel model) {

                }

                @Override
                public void onFail(String code, String info, String msg) {
                    if (TextUtils.equals("2", code)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg);

                    }
                }

            }, String.class);

        }

        // An error or a cancel only shows a long toast; no count is sent for either.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to UMShareAPI, so the share SDK sees the results of screens it
        // opened during a share.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }
}
