/*
 * Searches second-hand listings by name and shows them in a paged, two-column list with
 * pull-to-refresh. Each request sends the term together with the current region, the stored
 * longitude and latitude, and the adsId taken from the launching intent. The keyboard search
 * action and the search button reset pageNum to 1 and store the term in mSearch, which refresh and
 * load-more reuse. The callback reads a TwoHandInfo model whose data list replaces or extends the
 * adapter's items and decides whether load-more and the empty view are shown. Tapping a listing
 * opens TwoShopDetActivity for its dataId.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.home.TwoShopDetActivity;
import com.lanravan.buildeapp.adapter.TwoHandListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.TwoHandInfo;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.KeyBoardUtils;

public class SearchTwoHandShopActivity extends BaseActivity implements XRecyclerView.LoadingListener {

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
    /**
     * One-based page for the next request; load-more raises it first and a failed later page
     * lowers it back.
     */
    private int pageNum = 1;
    private TwoHandListAdapter mAdapter;
    /**
     * Last submitted term, reused by refresh and load-more.
     */
    private String mSearch = "";
    /**
     * Set in initData from the "adsId" intent extra and is null when the extra is absent; it is
     * sent with every request as is.
     */
    private String adsId;

    @Override
    public int getRootViewId() {
        // Shares its layout with SearchShopActivity, but only five of its views are bound here.
        return R.layout.activity_search_shop;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        // Read before any search, since every request includes it.
        adsId=getIntent().getStringExtra("adsId");
    }

    @Override
    public void setViews() {
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideSoftInput(edit);
                    mSearch = edit.getText().toString().trim();
                    if (TextUtils.isEmpty(mSearch)) {
                        mAdapter.clear();
                        ToastUtil.showToast(getApplicationContext(), "请输入您要搜索的二手商品名称");
                    } else {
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

    private void search(String search) {
        // Longitude and latitude are turned into strings by concatenation, and the final empty
        // string is passed unchanged.
        NetUtils.getInstance().twoHandsList(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), search, adsId,
                MyApplication.getInstance().getLongitude() + "",
                MyApplication.getInstance().getLatitude() + "", ""
                , pageNum, new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();

                        // The response is a single TwoHandInfo object, and its data list holds
                        // this page's items.
                        TwoHandInfo infos = (TwoHandInfo) model.getModel();
                        List<TwoHandInfo.DataListBean> logs = infos.getDataList();
                        // Page 1 replaces the list; later pages append.
                        if (pageNum == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.append(logs);
                        // Ten or more items keep load-more on. A shorter page turns it off, and
                        // the empty view appears only when page 1 comes back empty; for example,
                        // page 2 with 3 items hides it and disables load-more.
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
                        if (mAdapter.getItemCount() == 0) {
                            nocontentRe.setVisibility(View.VISIBLE);
                        }
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        // A failed later page is requested again on the next load-more.
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }

                        // Result code "2" clears the saved user, shows the message and opens
                        // LoginActivity without finishing this screen.
                        if (TextUtils.equals("2", result)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }
                    }
                }, TwoHandInfo.class);
    }

    private void initRecylerView() {
        mAdapter = new TwoHandListAdapter(this, null);
        xrecyclerview.setAdapter(mAdapter);
        // Two spans give a two-column vertical grid.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setRefreshProgressStyle(22);

        xrecyclerview.setLoadingMoreProgressStyle(7);
        xrecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(gridLayoutManager);
        xrecyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerview.setLoadingListener(this);
        // Load-more is enabled only after a page of at least 10 items arrives.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setPullRefreshEnabled(true);

        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The adapter's raw list is treated as DataListBean items, the type the response
                // is parsed into.
                List<TwoHandInfo.DataListBean> list = data;
                Intent intent = new Intent(SearchTwoHandShopActivity.this, TwoShopDetActivity.class);
                // Asks the detail screen to show its bottom part and identifies the listing by
                // dataId.
                intent.putExtra("isShowBootom",true);
                intent.putExtra("dataId", list.get(position).getDataId());
                startActivity(intent);
            }
        });
    }


    /**
     * Reloads page 1 of the last submitted term.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        search(mSearch);
    }

    /**
     * Requests the next page of the same term.
     */
    @Override
    public void onLoadMore() {
        pageNum += 1;
        search(mSearch);
    }

    /**
     * Back closes the screen; the search button repeats the keyboard path with its own prompt
     * text.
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
                    mAdapter.clear();
                    ToastUtil.showToast(getApplicationContext(), "请输入您要搜索的店铺名称");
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
        // Binds the fields and the click handler through the generated injector.
        ButterKnife.inject(this);

    }
}
