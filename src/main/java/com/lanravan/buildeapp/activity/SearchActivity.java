/*
 * Searches stores by a typed keyword and shows the results in a two-column paged list. The
 * keyboard search action and the search view both trim the input, reset pageNum to 1 and call
 * search. Pull-to-refresh and load-more resend the stored keyword for page 1 or the next page.
 * search's callback clears or appends to the adapter, shows the empty view for an empty first
 * page, and enables load-more only after a full page. Tapping a store opens AllStoreActivity for
 * it.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.lanravan.buildeapp.adapter.StoreListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.StoreHomeInfo;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.KeyBoardUtils;

public class SearchActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.edit)
    EditText edit;
    @InjectView(R.id.search)
    TextView search;
    @InjectView(R.id.recyclerview)
    XRecyclerView xrecyclerview;

    /**
     * Last submitted trimmed keyword. Refresh and load-more resend it, so it keeps its initial
     * value until a search is made.
     */
    private String mSearch = "";
    private StoreListAdapter mAdapter;
    /**
     * 1-based page of the request in flight. search sends it, and the callback compares it with 1
     * to choose between replacing and appending, so it must not change while a request is pending.
     */
    private int pageNum = 1;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;

    @Override
    public int getRootViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViews() {
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideSoftInput(edit);
                    mSearch = edit.getText().toString().trim();
                    // Whitespace-only or empty input sends no request: the list is cleared, a
                    // prompt toast is shown, and pageNum is left as it was.
                    if(TextUtils.isEmpty(mSearch)){
                        mAdapter.clear();
                        ToastUtil.showToast(getApplicationContext(),"请输入您要搜索的店铺名称");
                    }else {
                        // A new keyword always starts from the first page, so the callback drops
                        // the old results before appending.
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
     * 搜索
     */
    private void search(String mSearch) {
        // Queries stores in the current city's region that match the keyword, passing longitude
        // and latitude as strings plus the current page. StoreHomeInfo.class is given as the model
        // type, and the callback casts getModel() to it.
        NetUtils.getInstance()
                .storeList(
                        MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                        mSearch,
                        "",
                        MyApplication.getInstance().getLongitude() + "",
                        MyApplication.getInstance().getLatitude() + "",
                        pageNum,
                        new NetCallBack() {
                            @Override
                            public void onSuccess(String result, String msg, ResultModel model) {

                                xrecyclerview.loadMoreComplete();
                                xrecyclerview.refreshComplete();
                                StoreHomeInfo infos = (StoreHomeInfo) model.getModel();
                                List<StoreHomeInfo.StoreListBean> logs = infos.getStoreList();
                                // Page 1 replaces the rows and later pages add to them. For
                                // example, a refresh after two loaded pages clears all rows before
                                // the new first page is appended.
                                if (pageNum == 1) {
                                    mAdapter.clear();
                                }
                                mAdapter.append(logs);
                                // Ten or more stores keep load-more on, and fewer end paging. For
                                // example, page 1 with 10 stores enables it. Page 2 with 4 stores
                                // then appends them (14 rows), disables load-more and hides the
                                // empty view.
                                if (logs != null && logs.size() >= 10) {
                                    nocontentRe.setVisibility(View.GONE);
                                    xrecyclerview.setLoadingMoreEnabled(true);
                                } else {
                                    // The empty view appears only for a null or empty first page.
                                    // An empty later page keeps the existing rows. logs.size() is
                                    // evaluated only when pageNum is 1 and logs is non-null.
                                    if ((pageNum == 1 && logs == null) || (pageNum == 1 && logs.size() == 0)) {
                                        nocontentRe.setVisibility(View.VISIBLE);
                                    } else {
                                        nocontentRe.setVisibility(View.GONE);
                                    }
                                    xrecyclerview.setLoadingMoreEnabled(false);
                                }
                            }

                            @Override
                            public void onFail(String result, String info, String msg) {
                                // A page-1 failure shows the empty view. A load-more failure steps
                                // pageNum back so the same page is asked for again.
                                if (pageNum > 1) {
                                    pageNum--;
                                } else {
                                    nocontentRe.setVisibility(View.VISIBLE);
                                }
                                xrecyclerview.loadMoreComplete();
                                xrecyclerview.refreshComplete();
                                // A result equal to "2" toasts the message, clears the saved user
                                // and opens LoginActivity. Other failures show no toast.
                                if (TextUtils.equals("2", result)) {
                                    ToastUtil.showToast(getApplicationContext(), msg);
                                    MyApplication.getInstance().saveUser(null);
                                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                }
                            }
                        }, StoreHomeInfo.class);
    }

    /**
     * 初始化列表控件
     */
    private void initRecylerView() {
        mAdapter = new StoreListAdapter(this, null);
        xrecyclerview.setAdapter(mAdapter);
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ((StaggeredGridLayoutManager) layoutManager).setOrientation(StaggeredGridLayoutManager.VERTICAL);

        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(7);
        xrecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerview.setLoadingListener(this);
        // Load-more stays off until a full first page arrives, so onLoadMore cannot fire on an
        // empty list.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setPullRefreshEnabled(true);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // data is cast unchecked to store beans and indexed by the tapped position to read
                // the storeId handed to AllStoreActivity.
                List<StoreHomeInfo.StoreListBean> list = data;
                Intent intent = new Intent(SearchActivity.this, AllStoreActivity.class);
                intent.putExtra("storeId", list.get(position).getStoreId());
                startActivity(intent);
            }
        });
    }

    /**
     * back closes the screen. search follows the same trim, empty check and first-page reset as
     * the keyboard search action.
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
                if(TextUtils.isEmpty(mSearch)){
                    mAdapter.clear();
                    ToastUtil.showToast(getApplicationContext(),"请输入您要搜索的店铺名称");
                }else {
                    pageNum = 1;
                    search(mSearch);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and the click bindings, which are null before this call.
        ButterKnife.inject(this);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with the stored keyword, so the callback replaces the list.
        pageNum = 1;
        search(mSearch);
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting. If that request fails, onFail steps pageNum back, so the
        // next load-more asks for the same page.
        pageNum++;
        search(mSearch);
    }

}
