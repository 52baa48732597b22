/*
 * Lists the coupons passed in the starting Intent under "youhuiCard" and lets the user pick one.
 * The pick marks that coupon as selected, posts the whole list on EventBus as a SELECT_YOUHUICARD
 * event and closes the screen. Data is loaded on the first window focus rather than in initData,
 * and it always comes from the Intent, never from the network.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.adapter.CardUseListAdapter;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ZhongBiaoInfo;
import com.lanravan.buildeapp.event.EventBuss;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UseYouHuiCardActivity extends BaseListActivity {


    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        setBottomViewVisity(android.view.View.VISIBLE);
        setTitleTv("选择优惠券");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Sets the text and image of the empty-state view that loadDatas shows when no coupons
        // arrive.
        text.setText("暂无数据");
        re_common.setBackgroundColor(getResources().getColor(R.color.list_back));
        image.setBackgroundResource(R.mipmap.run_ranking_empty);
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

    public CardUseListAdapter adapter;

    /**
     * A tap clears setSelect on every coupon and then sets it on the tapped one, so the posted
     * list carries exactly one selected entry. For example, tapping position 2 of 4 leaves only
     * index 2 true.
     */
    @Override
    protected MyBaseAdapter getAdapter() {
        adapter = new CardUseListAdapter(this, null);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                List<ZhongBiaoInfo.BonusBean> beans = data;
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setSelect(false);
                }
                ZhongBiaoInfo.BonusBean bonusBean = beans.get(position);
                bonusBean.setSelect(true);
                EventBuss buss = new EventBuss(EventBuss.SELECT_YOUHUICARD);
                buss.setMessage(beans);
                EventBus.getDefault().post(buss);
                finish();
            }
        });
        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    /**
     * Limits loading to the first time the window gains focus, so regaining focus later does not
     * append the coupons again.
     */
    private boolean firstFlag = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstFlag) {
            firstFlag = false;
            loadDatas();
        }
    }

    /**
     * A null or empty extra shows the nocontent_re placeholder. Otherwise the placeholder is
     * hidden and the coupons are appended to the adapter.
     */
    private void loadDatas() {
        List<ZhongBiaoInfo.BonusBean> lists = (List<ZhongBiaoInfo.BonusBean>) getIntent().getSerializableExtra("youhuiCard");
        if (lists != null && lists.size() > 0) {
            nocontent_re.setVisibility(View.GONE);
            adapter.appendAll(lists);
        } else {
            nocontent_re.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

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
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
