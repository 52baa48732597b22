/*
 * A picker where the user toggles main-business categories in two grids and saves the choice.
 * initData requests StoreMainList. Its first sort list fills recyclerview and its second fills
 * recyclerview1, and the same bean lists are kept in mainList and otherList. Tapping a cell flips
 * that bean's select flag and hands the list back to its adapter. Save posts an EventBuss
 * REFRESH_DATA carrying both lists on the default EventBus, then finishes. The beans are shared
 * between adapters, click handlers and the posted event, so toggles made here reach the receiver
 * directly.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.MySortAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class SortAllActivity extends BaseActivity {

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
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.recyclerview1)
    RecyclerView recyclerview1;

    private MySortAdapter mySortAdapter;
    private MySortAdapter mySortAdapter1;
    /**
     * Bean list for the top grid. It stays null until getStoreList succeeds, so a save tapped
     * earlier posts null entries.
     */
    private List<StoreMainList.SortListBean> mainList;
    private List<StoreMainList.SortListBean> otherList;

    /**
     * Horizontal inset in pixels for each grid cell, set from 10dp in setViews. Both sides of
     * every cell get it, so if it is 20, neighbouring cells sit 40px apart.
     */
    private int space = 0;

    @Override
    public int getRootViewId() {
        return R.layout.sort_activity;
    }

    @Override
    public void setViews() {
        // Computed before the grids are built. The decorations read this field each time they lay
        // out a cell.
        space = DpToPxUtils.dp2px(getApplicationContext(), 10);
        setTitleTv("主营种类");
        setNextTvColor("保存",getResources().getColor(R.color.app_color));
        initRecylcer();
        initRecylcer1();
        setBottomViewVisity(View.VISIBLE);
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBuss eventBuss = new EventBuss(EventBuss.REFRESH_DATA);
                // The outer list always has two entries in fixed order: index 0 is the main list
                // and index 1 the other. This matches the order they came from getSortList.
                List<List<StoreMainList.SortListBean>> list = new ArrayList();
                list.add(mainList);
                list.add(otherList);
                eventBuss.setMessage(list);
                // The event is posted before finish, so any subscriber gets the selections while
                // this screen is closing.
                EventBus.getDefault().post(eventBuss);
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                keyboardEnable(false).
                fitsSystemWindows(true).
                init();
    }

    private void initRecylcer() {
        mySortAdapter = new MySortAdapter(this, null);
        recyclerview.setAdapter(mySortAdapter);
        // Four columns that scroll vertically. The setOrientation call repeats the orientation
        // already given to the constructor.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        // Applies the same left and right inset to every cell. The position-0 check adds nothing
        // further.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
                if (parent.getChildAdapterPosition(view) == 0) {
                }
            }
        });
        mySortAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Uses position as an index into mainList, which holds because this adapter was
                // filled from that same list. The select flag is changed on the shared bean
                // itself.
                mainList.get(position).setSelect(!mainList.get(position).isSelect());
                // Hands the whole list back so the adapter redraws the toggled state.
                mySortAdapter.appendAll(mainList);
            }
        });
    }

    private void initRecylcer1() {
        mySortAdapter1 = new MySortAdapter(this, null);
        recyclerview1.setAdapter(mySortAdapter1);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview1.setLayoutManager(staggeredGridLayoutManager);
        recyclerview1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
                if (parent.getChildAdapterPosition(view) == 0) {
                }
            }
        });
        mySortAdapter1.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // Same toggle as the top grid, but on otherList and mySortAdapter1.
                otherList.get(position).setSelect(!otherList.get(position).isSelect());
                mySortAdapter1.appendAll(otherList);
            }
        });
    }

    @Override
    public void initData() {
        NetUtils.getInstance().getStoreList(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // The model arrives as StoreMainList because that class is passed as the last
                // argument. A null model leaves both grids empty and both lists null.
                StoreMainList info = (StoreMainList) model.getModel();
                if (info != null) {
                    // getSortList must hold at least two lists, or get(1) throws an
                    // IndexOutOfBoundsException.
                    mainList = info.getSortList().get(0);
                    otherList = info.getSortList().get(1);
                    mySortAdapter.append(mainList);
                    mySortAdapter1.append(otherList);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Result "2" clears the saved user and opens login. Other codes only show the
                // message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    return;
                }
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }, StoreMainList.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound here through the generated injector. The click handlers read
        // recyclerview and the adapters only after this.
        ButterKnife.inject(this);
    }
}
