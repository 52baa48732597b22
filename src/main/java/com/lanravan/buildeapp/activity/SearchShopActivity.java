/*
 * Searches goods by name within the current city and shows the matches in a paged list that
 * supports pull-to-refresh. Pressing the keyboard's search action or the search button stores the
 * trimmed term in mSearch and resets pageNum to 1. Refresh reuses mSearch at page 1, and load-more
 * first increments pageNum. Every request goes through search(), whose callback replaces or
 * appends the adapter's items, toggles the empty-result view and turns load-more on or off.
 * Tapping a result opens ShopInforActivity with that item's goodsId.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.PublishShopItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.KeyBoardUtils;

/**
 * 搜索商品
 */
public class SearchShopActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Bound by the generated injector, whose ids must match these annotations.
     */
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.edit)
    EditText edit;
    @InjectView(R.id.search)
    TextView search;
    @InjectView(R.id.recyclerview)
    XRecyclerView xrecyclerview;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.ll)
    LinearLayout ll;

    /**
     * Created in initRecylerView, which setViews calls; every search path and both callbacks use
     * it.
     */
    private PublishShopItemAdapter publishShopItemAdapter;
    /**
     * One-based page sent with each request; onLoadMore raises it before requesting, and a failed
     * later page lowers it again.
     */
    private int pageNum = 1;
    /**
     * Last submitted term, so refresh and load-more page through the same query even if the text
     * box has changed since.
     */
    private String mSearch = "";

    @Override
    public int getRootViewId() {
        return R.layout.activity_search_shop;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, and content laid out to fit the system windows.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViews() {
        // Only the IME search action is handled and consumed by returning true; other actions
        // return false and keep their default handling.
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideSoftInput(edit);
                    mSearch = edit.getText().toString().trim();
                    // A term that is blank after trimming clears the current results and prompts
                    // the user instead of sending a request.
                    if (TextUtils.isEmpty(mSearch)) {
                        publishShopItemAdapter.clear();
                        ToastUtil.showToast(getApplicationContext(), "请输入您要搜索的商品名称");
                    } else {
                        // Starting at page 1 makes the success callback clear the old results
                        // before appending.
                        pageNum = 1;
                        search(mSearch);
                    }
                    return true;
                }
                return false;
            }


        });

        initRecylerView();
    }

    /**
     * Requests goods for the current city's region matching the term at pageNum, passing three
     * empty strings unchanged. The response list is parsed into GoodsBean items.
     */
    private void search(String search) {
        NetUtils.getInstance().goodslist(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), "", "", "", search, pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Both indicators are stopped because this request may come from a pull refresh or
                // a load-more.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();

                List<StoreMainList.StoreBean.GoodsBean> logs = (List<StoreMainList.StoreBean.GoodsBean>) model.getModelList();

                // Page 1 replaces the list; later pages append to it.
                if (pageNum == 1) {
                    publishShopItemAdapter.clear();
                }
                publishShopItemAdapter.append(logs);
                // A page of 10 or more items keeps load-more on. For example, page 1 with 10 items
                // enables it, and page 2 with 4 items appends them, hides the empty view and turns
                // load-more off. Page 1 with none shows the empty view.
                if (logs != null && logs.size() >= 10) {
                    nocontentRe.setVisibility(View.GONE);
                    xrecyclerview.setLoadingMoreEnabled(true);
                } else {
                    if (pageNum == 1) {
                        if (logs == null || logs.size() == 0)
                            nocontentRe.setVisibility(View.VISIBLE);
                        else
                            nocontentRe.setVisibility(View.GONE);
                    } else {
                        nocontentRe.setVisibility(View.GONE);
                    }
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // A failure shows the empty view only when no items are listed.
                if (publishShopItemAdapter.getItemCount() == 0) {
                    nocontentRe.setVisibility(View.VISIBLE);
                }
                // Stepping back lets the next load-more ask for the same page again; for example,
                // a failed page 3 leaves pageNum at 2, and the next load-more requests 3.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                // Result code "2" clears the saved user, shows the message and opens
                // LoginActivity; this activity is not finished.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, StoreMainList.StoreBean.GoodsBean.class);
    }

    private void initRecylerView() {
        // Starts with no data; items arrive only through search().
        publishShopItemAdapter = new PublishShopItemAdapter(this, null, ll);
        xrecyclerview.setAdapter(publishShopItemAdapter);
        // A single-span staggered grid lays the results out as one vertical column.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setRefreshProgressStyle(22);

        xrecyclerview.setLoadingMoreProgressStyle(7);
        xrecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(gridLayoutManager);
        xrecyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerview.setLoadingListener(this);
        // Load-more stays off until a page of 10 or more items arrives, while pull refresh is
        // always available.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setPullRefreshEnabled(true);
        publishShopItemAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                Intent i = new Intent(getApplicationContext(), ShopInforActivity.class);
                // Items are cast to GoodsBean, the type search() asks the response to be parsed
                // into.
                i.putExtra("goodsId", ((StoreMainList.StoreBean.GoodsBean) data.get(position)).getGoodsId());
                startActivity(i);
            }
        });
    }


    /**
     * Reloads the first page of the last submitted term.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        search(mSearch);
    }

    /**
     * Requests the next page of the same term; results are appended by the callback.
     */
    @Override
    public void onLoadMore() {
        pageNum += 1;
        search(mSearch);
    }

    /**
     * Back closes the screen; the search button repeats the keyboard search path, including the
     * blank-term check.
     */
    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                KeyBoardUtils.hideSoftInput(edit);
                mSearch = edit.getText().toString().trim();
                if (TextUtils.isEmpty(mSearch)) {
                    publishShopItemAdapter.clear();
                    ToastUtil.showToast(getApplicationContext(), "请输入您要搜索的商品名称");
                } else {
                    pageNum = 1;
                    search(mSearch);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through the generated injector.
        ButterKnife.inject(this);

    }
}
