/*
 * Shows a searchable list of cities under a header that holds the current city and a grid of hot
 * cities, and reports the city the user taps. setViews builds the pull-to-refresh main list with
 * its header grid, and initData requests the city list from NetUtils with an empty keyword.
 * Pressing search on the keyboard or tapping next_tv repeats the request with the typed name. Each
 * answer feeds all cities to the main adapter and hot cities to the header adapter, and tapping an
 * item in either list posts an EventBuss of type CURRENTCITY carrying that item and closes the
 * screen.
 */
package com.lanravan.buildeapp.activity.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.CityHotAdapter;
import com.lanravan.buildeapp.adapter.CityListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.haitao.common.utils.KeyBoardUtils;

/**
 * Implements LoadingListener so the XRecyclerView can call back into onRefresh on pull-down and
 * onLoadMore on reaching the end.
 */
public class CityListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    LinearLayout headViewRe;
    @InjectView(R.id.view_head)
    View viewHead;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.home_recyclerviw)
    XRecyclerView homeRecyclerviw;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.title_tv)
    EditText titleTv;
    /**
     * This is the adapter of the main list, created in initRecyclerView with no data and filled by
     * appendAll in onSuccess.
     */
    private CityListAdapter mAdapter;
    /**
     * This holds the horizontal gap in pixels for hot-city cells, set in initRecyler before the
     * decoration that reads it is attached.
     */
    private int space = 0;

    private List<CityInfo.City> hotList;
    /**
     * This is the adapter of the hot-city grid in the header; onSuccess uses it, so
     * initRecyclerView must have built the header before any answer arrives.
     */
    private CityHotAdapter adapter;

    @Override
    public int getRootViewId() {
        return R.layout.city_list_home;
    }

    @Override
    public void setViews() {
        initRecyclerView();
        // Only IME_ACTION_SEARCH is handled and consumed by returning true, and any other action
        // returns false so the widget's default handling still runs.
        titleTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideSoftInput(titleTv);
                    String mSearch = titleTv.getText().toString().trim();
                    // A blank or all-space entry sends no request; it clears the visible list and
                    // shows a prompt to enter a city name.
                    if (TextUtils.isEmpty(mSearch)) {
                        mAdapter.clear();
                        ToastUtil.showToast(getApplicationContext(), "请输入您要搜索的城市名称");
                    } else {
                        initHomeData(mSearch);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The keyword sent here is empty, while both search paths send only a non-blank keyword.
        initHomeData("");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * The callback's model is cast to CityInfo because CityInfo.class is passed as the expected
     * result type of the request.
     */
    private void initHomeData(String mSearch) {
        NetUtils.getInstance().getCityList(mSearch, new NetCallBack() {
            @Override
            public void onSuccess(String s, String d, ResultModel model) {
                // Both the load-more and the refresh indicators are stopped, because this request
                // may have been started by either gesture.
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                CityInfo logInfo = (CityInfo) model.getModel();
                List<CityInfo.City> logs = logInfo.getAllList();
                hotList = logInfo.getHotList();
                // The answer holds the whole list, so every result, first page or later, replaces it.
                if (hotList != null && hotList.size() > 0) {
                    adapter.appendAll(hotList);
                }
                mAdapter.appendAll(logs);
                // Ten or more cities hide the empty view and allow loading more; with fewer,
                // loading more is switched off. Example: pageNum 2 with 3 cities hides the empty
                // view, but pageNum 1 with 0 cities or a null list leaves its visibility as it
                // was, so it may stay shown after an earlier failure.
                if (logs != null && logs.size() >= 10) {
                    nocontentRe.setVisibility(View.GONE);
                    homeRecyclerviw.setLoadingMoreEnabled(true);
                } else {
                    if (pageNum != 1 || (logs != null && logs.size() != 0))
                        nocontentRe.setVisibility(View.GONE);
                    homeRecyclerviw.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String s, String d, String m) {
                // Any failure shows the empty view and stops both indicators; only the result code
                // "2" goes further.
                nocontentRe.setVisibility(View.VISIBLE);
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                // For code "2", the server message is shown, the saved user is cleared and
                // LoginActivity is opened, with this screen left on the stack beneath it.
                if (TextUtils.equals("2", s)) {
                    ToastUtil.showToast(getApplicationContext(), m);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                }
            }
        }, CityInfo.class);
    }

    /**
     * The header is inflated without a parent and then handed to addHeaderView, which places it
     * inside the main list.
     */
    private void initHeadView() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_head_city, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        TextView cuCity = (TextView) view.findViewById(R.id.currentCity);
        // When the current city has no region name, a placeholder text is shown instead.
        cuCity.setText(MyApplication.getInstance().getCurrentCityInfo().getRegionName() == null ? "定位置" : MyApplication.getInstance().getCurrentCityInfo().getRegionName());
        initRecyler(recyclerView);
        homeRecyclerviw.addHeaderView(view);
    }

    /**
     * This sets up a three-column vertical grid for the hot cities inside the header.
     */
    private void initRecyler(RecyclerView mRecyclerview) {
        // This value is 20dp converted to pixels, and it is applied to both the left and the right
        // of every cell, so two neighbouring cells sit 40dp apart.
        space = DpToPxUtils.dp2px(getApplicationContext(), 20);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        // The adapter starts with no data and is filled later, when onSuccess receives hot cities.
        adapter = new CityHotAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
            }
        });
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List mData, int position) {
                //切换
                EventBuss buss = new EventBuss(EventBuss.CURRENTCITY);
                // This reads from the adapter's mData, the hot cities currently shown.
                buss.setMessage(mData.get(position));
                EventBus.getDefault().post(buss);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(EventBuss event) {
    }

    /**
     * A single-column staggered grid lays the cities out as a plain vertical list.
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(gridLayoutManager);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        // Loading more starts off, and only an answer with ten or more cities switches it on.
        homeRecyclerviw.setLoadingMoreEnabled(false);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mAdapter = new CityListAdapter(this, null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List mDatas, int position) {

            }
        });
        // The event carries the tapped entry of the adapter's data list at the clicked position,
        // so a subscriber receives that city item.
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List mDatas, int position) {
                //切换
                EventBuss buss = new EventBuss(EventBuss.CURRENTCITY);
                buss.setMessage(mDatas.get(position));
                EventBus.getDefault().post(buss);
                finish();
            }
        });
        // The header must be built here, after the main adapter is set, because it is where the
        // hot-city adapter that onSuccess appends to is created.
        initHeadView();
    }

    @OnClick({R.id.ly_back, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                // This repeats the keyboard search path, so a blank entry clears the list and a
                // non-blank one starts a request.
                KeyBoardUtils.hideSoftInput(titleTv);
                String mSearch = titleTv.getText().toString().trim();
                if (TextUtils.isEmpty(mSearch)) {
                    mAdapter.clear();
                    ToastUtil.showToast(getApplicationContext(), "请输入您要搜索的城市名称");
                } else {
                    initHomeData(mSearch);
                }
                break;
            case R.id.ly_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from LoginActivity, reloads the list through the
        // same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 lets onSuccess treat the result as a first page again.
        pageNum = 1;
        // initData always sends an empty keyword, so a refresh does not repeat whatever search is
        // typed in titleTv.
        initData();
    }

    @Override
    public void onLoadMore() {
        // The request built in initHomeData carries only the keyword, and its answer replaces the
        // list.
        pageNum++;
        // This also goes through initData, so the request sent here carries the same empty keyword
        // as a refresh.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @InjectView fields stay null until this call binds them through the generated
        // injector.
        ButterKnife.inject(this);
    }
}
