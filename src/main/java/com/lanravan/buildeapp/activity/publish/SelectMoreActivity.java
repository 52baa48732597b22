/*
 * Shows a list of work types passed in through the intent and lets the user pick one of them.
 * Tapping an item clears every selected flag in the shared selectList and then sets the tapped
 * one. The header's confirm action checks that some item is selected, posts the whole list on
 * EventBus as a REFRESH_SELECT event and closes the screen. The list is filled only from the
 * intent: pull-to-refresh ends at once and load-more is turned off.
 */
package com.lanravan.buildeapp.activity.publish;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.adapter.SelectMoreAdapter;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PublishAllListInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMoreActivity extends BaseActivity implements XRecyclerView.LoadingListener {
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
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Built empty in setViews and filled from the intent only when both extras are present.
     */
    private SelectMoreAdapter selectMoreAdapter;
    /**
     * Shared by the item-click handler, which sets the flags, and the confirm handler, which reads
     * them; it stays null when the "select" extra is missing.
     */
    private List<PublishAllListInfo.WorkTypesBean> selectList;

    @Override
    public int getRootViewId() {
        return R.layout.selectmoreactivity;
    }

    @Override
    public void setViews() {
        setBottomViewVisity(0);
        // Turns the header's right-hand text into the confirm label, in the app colour, and wires
        // the tap below to it.
        setNextTvColor("确定", getResources().getColor(R.color.app_color));
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first selected entry. With a null list the loop never runs, so the
                // warning toast is shown. With three entries where the second is selected, it
                // breaks at i = 1 and posts.
                boolean isselect = false;
                for (int i = 0; selectList != null && i < selectList.size(); i++) {
                    if (selectList.get(i).isSelect()) {
                        isselect = true;
                        break;
                    }
                }

                if (!isselect) {
                    Toast.makeText(getApplicationContext(), "请选择后再提交", Toast.LENGTH_LONG).show();
                } else {
                    // The event carries the whole list, not just the chosen entry, so the receiver
                    // has to look for the entry whose select flag is set.
                    EventBuss eventBuss = new EventBuss(EventBuss.REFRESH_SELECT);
                    eventBuss.setMessage(selectList);
                    EventBus.getDefault().post(eventBuss);
                    finish();
                }

            }
        });

        //配置化列表
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(7);
        xrecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setLayoutManager(manager);
        // This activity is the loading listener, but onRefresh and onLoadMore below only end the
        // spinner, because no data is fetched here.
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setPullRefreshEnabled(true);
        // Starts with no data; the entries are appended below once the intent extras have been
        // read.
        selectMoreAdapter = new SelectMoreAdapter(SelectMoreActivity.this, null);
        xrecyclerview.setAdapter(selectMoreAdapter);


        String title = getIntent().getStringExtra("title");
        // Unchecked cast of the serialized extra; a missing extra gives null, and then confirm
        // always shows the warning toast.
        selectList = (List<PublishAllListInfo.WorkTypesBean>) getIntent().getSerializableExtra("select");
        // Items and the click handler are set up only when both the title and the list were
        // passed. Without a title the list shows nothing, although selectList is still kept.
        if (title != null && selectList != null) {
            setTitleTv(title);
            selectMoreAdapter.append(selectList);
            selectMoreAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, List data, int position) {
                    // Keeps a single selection. Every flag is cleared first, so the toggle on the
                    // tapped entry always ends true. Tapping the entry that is already selected
                    // therefore keeps it selected; it does not deselect it.
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setSelect(false);
                    }
                    selectList.get(position).setSelect(!selectList.get(position).isSelect());
                    selectMoreAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons and text, matching the light header.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through SelectMoreActivity$$ViewInjector; the lookups need
        // the layout to be set on the activity already.
        ButterKnife.inject(this);

    }


    @Override
    public void onRefresh() {
        // Ends the pull-to-refresh animation at once, because there is nothing to reload.
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        xrecyclerview.loadMoreComplete();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
}
