/*
 * Displays the strings passed in the "card" intent extra through CardAdapter, under the title
 * "营业执照", without any network request. initData, refresh and load-more all call loadDatas, which
 * rereads the same extra. Because of that, the list does not change while the screen is open.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.adapter.CardAdapter;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;

import java.util.ArrayList;

public class MyCardListActivity extends BaseListActivity {
    public CardAdapter adapter;
    @Override
    protected boolean isHaveHead() {
        return true;
    }


    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        setTitleTv("营业执照");
        text.setText("暂无数据");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).keyboardEnable(false).statusBarDarkFont(true,0.2f).fitsSystemWindows(true).init();
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        adapter = new CardAdapter(this, null);
        return adapter;
    }


    @Override
    protected int getLineNum() {
        return 0;
    }



    /**
     * With a non-empty extra it clears and refills the adapter. With a null or empty extra it only
     * shows nocontent_re and leaves the adapter as it was.
     */
    private void loadDatas() {
        ArrayList<String> card = getIntent().getStringArrayListExtra("card");
        if (card != null && card.size() > 0) {
            nocontent_re.setVisibility(View.GONE);
            adapter.clear();
            adapter.appendAll(card);

        } else {
            nocontent_re.setVisibility(View.VISIBLE);

        }
        // Runs in both branches so that a pull-to-refresh or load-more indicator always stops.
        mRecyclerview.loadMoreComplete();
        mRecyclerview.refreshComplete();
    }


    @Override
    public void initData() {
        loadDatas();

    }

    @Override
    public void onRefresh() {
        loadDatas();
    }

    @Override
    public void onLoadMore() {
        loadDatas();
    }

}
