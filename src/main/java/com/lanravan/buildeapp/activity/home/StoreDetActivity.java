/*
 * Shows a store page with an image banner on top and a two-column goods grid below, under a title
 * bar whose right-hand button opens BecomeStoreActivity. onCreate lets ButterKnife fill the
 * annotated view fields. setViews then configures the title bar, converts the item spacing and
 * builds the grid, and initData fills the banner. Both the banner and the grid use content built
 * locally rather than loaded: three copies of one image URL and five empty goods entries.
 */
package com.lanravan.buildeapp.activity.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.activity.BecomeStoreActivity;
import com.lanravan.buildeapp.adapter.StoreAdapter;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StoreDetActivity extends BaseActivity {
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
    @InjectView(R.id.mHomeBanner)
    XBanner xbanner;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    /**
     * Horizontal gap in pixels added on each side of every grid item. It stays 0 until setViews
     * converts 30 dp.
     */
    private int space = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons. fitsSystemWindows keeps the content laid out below the
        // status bar rather than under it.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false)
                .fitsSystemWindows(true).init();
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_storedel;
    }

    @Override
    public void setViews() {
        space = DpToPxUtils.dp2px(getApplicationContext(), 30);
        setTitleColor(R.color.home_title);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setBottomViewVisity(View.VISIBLE);
        setNextImage(R.mipmap.material_home_housekeeping_share);//设置按钮背景
        setTitleTv("我的店铺");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StoreDetActivity.this,BecomeStoreActivity.class));
            }
        });
        initRecy();
    }

    @Override
    public void initData() {
        loadBannerDatas();
    }
    /**
     * 初始化XBanner
     */
    private void loadBannerDatas() {

        List<String> bannerImgs = new ArrayList<>();
        String dummyUrl = "http://api.store.example/Images/Article/hszl.jpg";
        bannerImgs.add(dummyUrl);
        bannerImgs.add(dummyUrl);
        bannerImgs.add(dummyUrl);
        xbanner.setData(R.layout.image_fresco,bannerImgs, null);
        // With the three entries added above, this is always true, so the banner auto-plays.
        xbanner.setAutoPlayAble(bannerImgs.size() > 1);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The cast relies on the root view of image_fresco being a SimpleDraweeView. The
                // model is one of the String URLs passed to setData.
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                draweeView.setImageURI((String) model);
            }
        });
        if (MyApplication.getInstance().user != null ) {

        }
    }

    private void initRecy() {
        StaggeredGridLayoutManager mainManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the grid from scrolling vertically by itself.
                return false;
            }
        };
        mainManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(mainManager);
        // The adapter starts with no list, so its rows come only from the append call below.
        StoreAdapter adapter = new StoreAdapter(this,null);
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets space on both sides, so items in the two neighbouring columns
                // end up 2 × space apart, and each outer item sits space from the list edge.
                outRect.left = space;
                outRect.right = space;
            }
        });
        List<StoreMainList.StoreBean.GoodsBean> list = new ArrayList<>();
        // These five empty GoodsBean objects are the grid's only data.
        for (int i = 0; i < 5; i++) {
            list.add(new StoreMainList.StoreBean.GoodsBean());
        }
        adapter.append(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate, so the annotated fields stay null until this
        // line returns.
        ButterKnife.inject(this);
    }
}
