/*
 * Base for list screens built on the shared base_common_xlistview layout. BaseActivity.onCreate
 * calls setViews, which binds the layout's views and then configures the XRecyclerView. It sets
 * the head visibility from isHaveHead, lets the subclass fill the head, installs the adapter from
 * getAdapter and lays items out in getLineNum() vertical columns. This class is the list's
 * LoadingListener, so each subclass supplies the refresh and load-more callbacks. A subclass that
 * overrides setViews must call super, or the list is never configured.
 */
package com.lanravan.buildeapp.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public abstract class BaseListActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    public XRecyclerView mRecyclerview;
    /**
     * Redeclaring pageNum hides BaseActivity.pageNum, so subclasses of this class work with this
     * copy, which starts at page 1.
     */
    protected int pageNum = 1;
    /**
     * Static and not final, so changing it affects every list screen.
     */
    protected static int PAEG_SIZE=10;
    protected MyBaseAdapter adapter;
    protected LinearLayout mHeadView;
    public RelativeLayout address_add_re;
    public LinearLayout re_common;
    public RelativeLayout ll;
    public RelativeLayout nocontent_re;
    public TextView text,bottom_text,bottom_text2,bottom_text22;
    public ImageView image,next_img;
    public RelativeLayout address_add_re1;
    public RelativeLayout address_add_re2;
    public View pop_window;
    protected View view;

    @Override
    public int getRootViewId() {
        return R.layout.base_common_xlistview;
    }

    @Override
    public void setViews() {

        mRecyclerview= (XRecyclerView) findViewById(R.id.recyclerview);
        mHeadView= (LinearLayout) findViewById(R.id.head_view);
        address_add_re= (RelativeLayout) findViewById(R.id.address_add_re);
        ll = (RelativeLayout) findViewById(R.id.ll);
        address_add_re1= (RelativeLayout) findViewById(R.id.address_add_re1);
        address_add_re2= (RelativeLayout) findViewById(R.id.address_add_re2);
        nocontent_re= (RelativeLayout) findViewById(R.id.nocontent_re);
        re_common= (LinearLayout) findViewById(R.id.re_common);
        bottom_text= (TextView) findViewById(R.id.bottom_text);
        bottom_text2= (TextView) findViewById(R.id.bottom_text2);
        bottom_text22= (TextView) findViewById(R.id.bottom_text22);
        pop_window = (View) findViewById(R.id.pop_window);
        text= (TextView) findViewById(R.id.text_no);
        image= (ImageView) findViewById(R.id.image);
        next_img= (ImageView) findViewById(R.id.next_img);
        // Runs after all lookups above, because setAdapter uses mHeadView and mRecyclerview.
        setAdapter();

    }

    //设置适配器
    private void  setAdapter() {

        // Visibility is decided before setHeadViews, so the subclass fills a head that is already
        // shown or gone.
        setHeadView(isHaveHead());
        setHeadViews();//初始状态布局
        adapter=getAdapter();

        mRecyclerview.setAdapter(adapter);

        // A column count of 0 becomes 1. For example, getLineNum() returning 2 lays items out in
        // two columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(getLineNum()==0?1:getLineNum(), StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置下拉刷新的一些参数
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        //设置固定大小
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        //设置显示刷新的时间
        mRecyclerview.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // Pull refresh is on and loading more is off, so a subclass that loads further pages must
        // turn loading more back on.
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
    }

    //设置是否有头部布局
    private void setHeadView(boolean b) {
        if(!b){
            // GONE rather than INVISIBLE, so a hidden head takes no space above the list.
            mHeadView.setVisibility(View.GONE);
        }else{
            mHeadView.setVisibility(View.VISIBLE);
        }
    }

    //设置头部的布局
    protected abstract void setHeadViews();
    protected abstract boolean isHaveHead();

    protected abstract MyBaseAdapter getAdapter();

    protected abstract int getLineNum();


}
