/*
 * Shows a paged two-column list of stores under a header with a banner, a row of liked stores and
 * a link to another store list, plus a popup for choosing a worker sort. setViews builds the list,
 * the header and their adapters; initData calls initHomeData, which requests stores for the
 * current region, location, workerSort and pageNum and fills the banner, liked row and list from
 * the StoreHomeInfo reply. Pull-to-refresh resets pageNum to 1 and load-more increments it. The
 * popup's two grids share workerSort and the sortListBeen lists from the last reply, and a pick
 * there resets to page 1 and reloads. xbanner is created in initHeadView and is then started and
 * stopped by onResume and onStop.
 */
package com.lanravan.buildeapp.activity.home;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.AllStoreActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.StoreListAdapter;
import com.lanravan.buildeapp.adapter.StorePaiImageAdapter;
import com.lanravan.buildeapp.adapter.WorkerSortAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.StoreHomeInfo;
import com.lanravan.buildeapp.bean.WorkSort;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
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
    @InjectView(R.id.home_recyclerviw)
    XRecyclerView homeRecyclerviw;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.view_head)
    View viewHead;
    /**
     * Adapter for the main store grid; onSuccess clears it on page 1 and otherwise appends to it.
     */
    private StoreListAdapter mAdapter;
    private XBanner xbanner;
    private int type;
    private int page = 1;
    /**
     * Adapters for the popup's two sort grids, recreated each time showPop builds the popup.
     */
    private WorkerSortAdapter adapter1, adapter2;
    /**
     * Sort groups from the last reply; onSuccess reads group 0 into sortListBeen1 and group 1 into
     * sortListBeen2.
     */
    private List<List<WorkSort>> sortList;
    private List<WorkSort> sortListBeen1, sortListBeen2;
    /**
     * Sort filter sent with every store request, and the extend id used to mark the selected entry
     * in the popup grids.
     */
    private String workerSort = "0";
    private String adsId;
    /**
     * Last popup built; onViewClicked uses it to toggle and onDestroy dismisses it.
     */
    private PopupWindow popWindow;
    private LinearLayout like_ll;
    private SimpleDraweeView image_pai;
    private SimpleDraweeView image_renqi;
    /**
     * Adapter for the horizontal liked-store strip in the list header.
     */
    private StorePaiImageAdapter adapter;

    @Override
    public int getRootViewId() {
        return R.layout.store_list_home;
    }

    @Override
    public void setViews() {
        initRecyclerView();
    }

    @Override
    public void initData() {
        initHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner only cycles while the screen is visible, and it cycles at all only when
        // loadBannerDatas enabled auto-play.
        xbanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A white status bar needs dark icons to stay readable, and fitsSystemWindows keeps the
        // content below the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }


    private void initHomeData() {
        // Arguments are the current region id, an empty string, workerSort, longitude and latitude
        // as strings, and pageNum; the reply is parsed into StoreHomeInfo.
        NetUtils.getInstance().storeList(MyApplication.getInstance().getCurrentCityInfo().getRegionId(),"", workerSort,
                 MyApplication.getInstance().getLongitude()+"", MyApplication.getInstance().getLatitude()+"",pageNum,new NetCallBack() {
					
					@Override
					public void onSuccess(String result, String msg, ResultModel model) {
						// Both indicators are stopped because the request may have come from
						// either a refresh or a load-more.
						homeRecyclerviw.loadMoreComplete();
						homeRecyclerviw.refreshComplete();
						StoreHomeInfo infos = (StoreHomeInfo) model.getModel();
						List<String> bannerList = infos.getBannerList();
						sortList = infos.getSortList();
						List<StoreHomeInfo.LikedStoreBean> likedStore = infos.getLikedStore();
						List<StoreHomeInfo.StoreListBean> logs = infos.getStoreList();
						// The reply must carry at least two sort groups; the first feeds the
						// popup's upper grid and the second its lower grid.
						sortListBeen1=(List<WorkSort>) sortList.get(0);
						sortListBeen2=(List<WorkSort>) sortList.get(1);
						if (bannerList != null && bannerList.size() > 0) {
							xbanner.setVisibility(View.VISIBLE);
							loadBannerDatas(bannerList);
						} else {
							xbanner.setVisibility(View.GONE);
						}
						// The liked row is shown only when the reply has liked stores, together
						// with the two header images from the same reply.
						if (likedStore != null && likedStore.size() > 0) {
							adapter.appendAll(likedStore);
							like_ll.setVisibility(View.VISIBLE);
							image_pai.setImageURI(infos.getAllStoreImage());
							image_renqi.setImageURI(infos.getLikeStoreImage());
						}else{
							like_ll.setVisibility(View.GONE);
						}
						// Page 1 replaces the list so a refresh or a new sort does not pile onto
						// old results.
						if (pageNum == 1) {
							mAdapter.clear();
						}
						mAdapter.append(logs);
						// A page of 10 or more stores is taken to mean more may follow, e.g. 10
						// stores enables load-more while 7 disables it.
						if (logs != null && logs.size() >= 10) {
							nocontentRe.setVisibility(View.GONE);
							homeRecyclerviw.setLoadingMoreEnabled(true);
						} else {

							// An empty first page hides image_pai; any other short page shows it.
							if (pageNum == 1 && (logs == null || logs.size() == 0)) {
								image_pai.setVisibility(View.GONE);
							} else {
								image_pai.setVisibility(View.VISIBLE);
								nocontentRe.setVisibility(View.GONE);
							}
							nocontentRe.setVisibility(View.GONE);
							homeRecyclerviw.setLoadingMoreEnabled(false);
						}
						// The empty view is shown only when banner, liked stores and stores are
						// all empty, e.g. a banner with no stores keeps it hidden.
						if ((bannerList == null || bannerList.size()==0)
								&& (likedStore == null || likedStore.size()==0)
								&& (logs == null || logs.size()==0)){
							nocontentRe.setVisibility(View.VISIBLE);
						}else{
							nocontentRe.setVisibility(View.GONE);
						}
					}
					
					@Override
					public void onFail(String result, String info, String msg) {
						// A failed first page shows the empty view; a failed later page keeps the
						// stores shown. Both loading indicators stop.
						if (pageNum > 1) {
							// Undoing the increment from onLoadMore makes the next load-more ask
							// for the same page again, e.g. a failed page 3 leaves pageNum at 2.
							pageNum--;
						} else {
							nocontentRe.setVisibility(View.VISIBLE);
						}
						homeRecyclerviw.loadMoreComplete();
						homeRecyclerviw.refreshComplete();
						// Result "2" clears the stored user and opens the login screen. Other
						// failures show no message.
						if (TextUtils.equals("2", result)) {
							ToastUtil.showToast(getApplicationContext(), msg);
							MyApplication.getInstance().saveUser(null);
							startActivity(new Intent(getApplicationContext(), LoginActivity.class));
						}
						
					}
				},StoreHomeInfo.class);
    	
    	
    }

    // 填充轮播图片
    private void loadBannerDatas(List<String> bannerList) {
        // Each banner page is inflated from image_fresco1; no tip texts are passed.
        xbanner.setData(R.layout.image_fresco1, bannerList, null);
        // Auto-play is enabled only for more than one image, e.g. a single banner stays still.
        xbanner.setAutoPlayAble(bannerList.size() > 1 ? true : false);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                // Each model is one URL string from bannerList, loaded straight into the drawee
                // view.
                draweeView.setImageURI((String) model);
            }
        });

    }

    /**
     * Receives EventBuss events on the main thread at priority 100 when this activity is
     * registered, and does nothing with them.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
    }

    private void initRecyclerView() {
    	// Two columns stacked vertically, so stores of different heights pack into a staggered
    	// grid.
    	StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    	
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        
        homeRecyclerviw.setLayoutManager(layoutManager);

        //开启下拉刷新
        homeRecyclerviw.setPullRefreshEnabled(true);
        //设置监听
        homeRecyclerviw.setLoadingListener(this);
        // Load-more starts off and is switched on by onSuccess only after a full page arrives.
        homeRecyclerviw.setLoadingMoreEnabled(false);
        //设置样式
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);

        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);

        // The adapter starts with no data; onSuccess fills it.
        mAdapter = new StoreListAdapter(this, null);
        homeRecyclerviw.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // data is the adapter's store list, so position indexes the tapped store whose id
                // is passed on as storeId.
                List<StoreHomeInfo.StoreListBean> list=data;
                Intent intent=new Intent(StoreListActivity.this,AllStoreActivity.class);
                intent.putExtra("storeId",list.get(position).getStoreId());
                startActivity(intent);
            }
        });
        // initHeadView creates xbanner, the liked row and its images, which onSuccess, onResume
        // and onStop rely on.
        initHeadView();
    }

    private void initHeadView() {

        // The header is inflated without a parent and handed to the list, which places it above
        // the stores.
        View view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.layout_head_home2, null);
        homeRecyclerviw.addHeaderView(view);
        xbanner = (XBanner) view.findViewById(R.id.mHomeBanner);
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        RelativeLayout pai_store_re = (RelativeLayout) view.findViewById(R.id.pai_store_re);
        like_ll = (LinearLayout) view.findViewById(R.id.like_ll);
        image_pai = (SimpleDraweeView) view.findViewById(R.id.image_pai);
        image_renqi = (SimpleDraweeView) view.findViewById(R.id.renqi_image);
        initRec(recyclerview);
        // Banner taps are accepted but trigger no action.
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        pai_store_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping pai_store_re opens StorePaiListActivity.
                Intent intent=new Intent(getApplicationContext(), StorePaiListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initRec(RecyclerView mRecyclerview) {
        // One span with orientation constant 1 (vertical); the next line switches it to
        // horizontal, giving a single scrolling row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        layoutManager.setOrientation(layoutManager.HORIZONTAL);
        // 设置RecyclerView 布局
        mRecyclerview.setHasFixedSize(true);

        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new StorePaiImageAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // data here is the liked-store list, so position picks the store whose id opens
                // AllStoreActivity.
                List<StoreHomeInfo.LikedStoreBean> list=data;
                Intent intent=new Intent(StoreListActivity.this,AllStoreActivity.class);
                intent.putExtra("storeId",list.get(position).getStoreId());
                startActivity(intent);
            }
        });

    }


    /****************************************** 上拉加载、下拉刷新 *************************************************/
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess clear the list before adding the fresh results.
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request; onFail rolls it back if the request
        // fails.
        pageNum++;
        initData();
    }

    @OnClick({ R.id.next_tv})
    public void onViewClicked(View view) {
        // Tapping next_tv toggles the popup: it closes a showing popup and otherwise builds a
        // fresh one.
        switch (view.getId()) {
        case R.id.next_tv:
            if(popWindow!=null){
                if(popWindow.isShowing()==true){
                    popWindow.dismiss();
                }else{
                    showPop();
                }
            }else{
                showPop();
            }
            break;
        }
    }

    private void showPop() {
        // A new popup is built on every open, so its grids always reflect the current sort groups
        // and workerSort.
        View layout= View.inflate(getApplicationContext(), R.layout.pop6,null);
        RecyclerView recyclerview= (RecyclerView) layout.findViewById(R.id.recyclerview);
        RecyclerView recyclerview1= (RecyclerView) layout.findViewById(R.id.recyclerview1);
        initRecy(recyclerview);
        initRecy1(recyclerview1);
        LinearLayout pop_ll= (LinearLayout) layout.findViewById(R.id.pop_ll);
        // Full width and only as tall as its content.
        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.anim.bottom_enter);
        // A background drawable is set so the popup can be dismissed by touches outside it on
        // older platforms.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup drops down directly below viewHead.
        popWindow.showAsDropDown(viewHead);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {


            }
        });
        // Tapping pop_ll closes the popup without changing the sort.
        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }

    /**
     * Fills the upper sort grid from sortListBeen1 and handles picks in it. The grid has four
     * columns and 20 dp of horizontal space on each side of every item.
     */
    private void initRecy(RecyclerView mRecyclerview) {

        final int space=DpToPxUtils.dp2px(getApplicationContext(), 20);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, 1);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        // 设置RecyclerView 布局
        mRecyclerview.setHasFixedSize(true);

        mRecyclerview.setLayoutManager(layoutManager);
        adapter1 = new WorkerSortAdapter(this,null);
        mRecyclerview.setAdapter(adapter1);

        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right= space ;
            }
        });
        // sortListBeen1 is null until the first successful reply, in which case the grid stays
        // empty.
        if (sortListBeen1 != null && sortListBeen1.size() > 0) {
            adapter1.append(sortListBeen1);

        }
        for (int i = 0; sortListBeen1 != null && i < sortListBeen1.size(); i++) {
            // The entry whose extend id equals workerSort is marked selected, so the current
            // filter shows highlighted when the popup opens.
            if (TextUtils.equals(workerSort, sortListBeen1.get(i).getExtendId())) {
                sortListBeen1.get(i).setSelect(true);
                adapter1.appendAll(sortListBeen1);
            }
        }

        // A pick clears selection in both groups so that only one entry across the two grids is
        // marked. It then stores the picked extend id as workerSort, reloads page 1 and closes the
        // popup.
        adapter1.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                for(int i=0;i<sortListBeen2.size();i++){
                    sortListBeen2.get(i).setSelect(false);
                }
                adapter2.appendAll(sortListBeen2);
                for(int i=0;i<sortListBeen1.size();i++){
                    sortListBeen1.get(i).setSelect(false);
                }
                sortListBeen1.get(position).setSelect(true);
                adapter1.appendAll(sortListBeen1);
                workerSort = sortListBeen1.get(position).getExtendId();

                pageNum = 1;
                initHomeData();
                popWindow.dismiss();

            }
        });

    }

    /**
     * Mirrors initRecy for the lower grid, fed from sortListBeen2.
     */
    private void initRecy1(RecyclerView mRecyclerview) {
        final int space=DpToPxUtils.dp2px(getApplicationContext(), 20);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, 1);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        // 设置RecyclerView 布局
        mRecyclerview.setHasFixedSize(true);

        mRecyclerview.setLayoutManager(layoutManager);
        adapter2 = new WorkerSortAdapter(this,null);
        mRecyclerview.setAdapter(adapter2);
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right= space ;
            }
        });


        // sortListBeen2 is likewise null before the first successful reply, leaving this grid
        // empty.
        if (sortListBeen2 != null && sortListBeen2.size() > 0) {
            adapter2.append(sortListBeen2);

        }
        for (int i = 0; sortListBeen2 != null && i < sortListBeen2.size(); i++) {
            if (TextUtils.equals(workerSort, sortListBeen2.get(i).getExtendId())) {
                sortListBeen2.get(i).setSelect(true);
                adapter2.appendAll(sortListBeen2);
            }
        }

        // Picking here clears the upper grid's selection as well, keeping a single selected sort
        // across both grids.
        adapter2.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                for(int i=0;i<sortListBeen1.size();i++){
                    sortListBeen1.get(i).setSelect(false);
                }
                adapter1.appendAll(sortListBeen1);

                for(int i=0;i<sortListBeen2.size();i++){
                    sortListBeen2.get(i).setSelect(false);
                }
                sortListBeen2.get(position).setSelect(true);
                adapter2.appendAll(sortListBeen2);
                // The picked entry's extend id becomes the filter for the page-1 reload that
                // follows.
                workerSort = sortListBeen2.get(position).getExtendId();
                pageNum = 1;
                initHomeData();
                popWindow.dismiss();

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate; the injector's required lookups succeed only if the
        // content view is in place by then.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // A showing popup is dismissed before the activity is destroyed so its window is not left
        // attached to a finished activity.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
    }
}
