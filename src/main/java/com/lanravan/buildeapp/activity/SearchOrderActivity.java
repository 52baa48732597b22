/*
 * Searches orders by a typed keyword and lists the matches in a single-column paged list. The
 * keyboard search action and the search view both trim the input, reset pageNum to 1 and call
 * search. Pull-to-refresh and load-more resend the stored keyword for page 1 or the next page.
 * search's callback clears or appends to the adapter, shows the empty view for an empty first
 * page, and enables load-more only after a full page. Tapping an order opens OrderDetActivity with
 * that OrderData attached.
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
import com.lanravan.buildeapp.activity.order.OrderDetActivity;
import com.lanravan.buildeapp.adapter.OrderAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.OrderData;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.KeyBoardUtils;

public class SearchOrderActivity extends BaseActivity implements XRecyclerView.LoadingListener {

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
     * Last submitted trimmed keyword, resent by refresh and load-more. It keeps its initial value
     * until a search is made.
     */
    private String mSearch = "";
    /**
     * 1-based page of the request in flight. The callback compares it with 1 to decide between
     * replacing and appending.
     */
    private int pageNum = 1;
    private OrderAdapter mAdapter;

    @Override
    public int getRootViewId() {
        return R.layout.activity_search_order;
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
                // Only the search action is consumed. Other actions return false and fall through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideSoftInput(edit);
                    mSearch = edit.getText().toString().trim();
                    // Blank input clears the list and shows a prompt toast without sending a
                    // request. pageNum is untouched.
                    if (TextUtils.isEmpty(mSearch)) {
                        mAdapter.clear();
                        ToastUtil.showToast(getApplicationContext(), "请输入您要搜索的订单编号");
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

    /**
     * 搜索
     */
    private void search(String mSearch) {
        // Requests page pageNum for the keyword. Callers set pageNum first: a new search and
        // onRefresh set it to 1 and onLoadMore to the next page.
        NetUtils.getInstance().myOrderlist(mSearch, pageNum,"", new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // The response is read as a list through getModelList. The request names
                // OrderData.class as the model type.
                List<OrderData> list = (List<OrderData>) model.getModelList();
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                // Page 1 replaces the rows, and later pages add to them.
                if (pageNum == 1) {
                    mAdapter.clear();
                }
                mAdapter.append(list);
                // Ten or more orders keep load-more on, and fewer end paging. For example, page 1
                // with 10 orders and then page 2 with 3 leaves 13 rows, turns load-more off and
                // hides the empty view because pageNum is 2.
                if (list != null && list.size() >= 10) {
                    nocontentRe.setVisibility(View.GONE);
                    xrecyclerview.setLoadingMoreEnabled(true);
                } else {
                    // The empty view is shown only for a null or empty first page. list.size() is
                    // evaluated only when pageNum is 1 and list is non-null.
                    if ((pageNum == 1 && list == null) || (pageNum == 1 && list.size() == 0)) {
                        nocontentRe.setVisibility(View.VISIBLE);
                    } else {
                        nocontentRe.setVisibility(View.GONE);
                    }
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                // A failed load-more steps back so the same page is requested again.
                if (pageNum > 1) {
                    pageNum--;
                }
                // A result of "2" also clears the saved user and opens LoginActivity, and every
                // failure toasts msg. The empty view is not touched here, so a failed first page
                // keeps whatever it showed.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, OrderData.class);
    }

    /**
     * 初始化列表控件
     */
    private void initRecylerView() {
        mAdapter = new OrderAdapter(this, null);
        xrecyclerview.setAdapter(mAdapter);
        // One column, so the staggered grid acts as a plain vertical list.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        ((StaggeredGridLayoutManager) layoutManager).setOrientation(StaggeredGridLayoutManager.VERTICAL);

        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(7);
        xrecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrecyclerview.setLoadingListener(this);
        // Off until a full first page comes back, so onLoadMore cannot fire on an empty list.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setPullRefreshEnabled(true);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Attaches the tapped OrderData itself as the "OrderData" extra. This putExtra
                // overload accepts only Serializable or Parcelable values.
                List<OrderData> list = data;
                Intent intent = new Intent(SearchOrderActivity.this.getApplicationContext(), OrderDetActivity.class);
                intent.putExtra("OrderData", list.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * back closes the screen. search repeats the trim, blank check and first-page reset of the
     * keyboard action.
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
                    ToastUtil.showToast(getApplicationContext(), "请输入您要搜索的订单编号");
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
        // Fills the @InjectView fields and click bindings, which stay null until this call.
        ButterKnife.inject(this);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 with the stored keyword, so the callback replaces the rows.
        pageNum = 1;
        search(mSearch);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before requesting. A failed request makes onFail undo this step.
        pageNum++;
        search(mSearch);
    }

}
