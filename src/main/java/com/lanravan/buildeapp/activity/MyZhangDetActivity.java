/*
 * Shows the detail of one ZhangDanInfo record passed in the launching intent under the key "det".
 * getRootViewId, setViews, initData and initImmersionBar override BaseActivity hooks, and onCreate
 * binds the @InjectView fields through ButterKnife. setViews fills the title, two text rows and a
 * RecyclerView list from that record. It also registers the activity on the default EventBus, and
 * onDestroy undoes that registration.
 */
package com.lanravan.buildeapp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lanravan.buildeapp.adapter.ZhangDetAdapter;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.ZhangDanInfo;
import com.lanravan.buildeapp.event.EventBuss;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyZhangDetActivity extends BaseActivity {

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
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.money)
    TextView money;
    @InjectView(R.id.name1)
    TextView name1;
    @InjectView(R.id.money1)
    TextView money1;
    @InjectView(R.id.re_ordernum)
    RelativeLayout reOrdernum;

    @Override
    public int getRootViewId() {
        return R.layout.zhangdet_my;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields. setViews reads recyclerview, reOrdernum, money and money1,
        // so it depends on this binding having happened first.
        ButterKnife.inject(this);
    }

    @Override
    public void setViews() {
        // EventBus rejects a register call from a class with no @Subscribe method, and
        // onDataSynEvent provides one. This registration is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and rows arrive only through appendAll below. Without a
        // "det" extra the list stays empty.
        final ZhangDetAdapter adapter = new ZhangDetAdapter(this, null);
        recyclerview.setAdapter(adapter);
        // getSerializableExtra returns null when the extra is absent, which skips the whole block
        // and leaves the layout's default texts. An extra of another type makes the cast throw.
        ZhangDanInfo det = (ZhangDanInfo) getIntent().getSerializableExtra("det");
        if (det != null) {
            setTitleTv(det.getChangeDesc());
            // TextUtils.isEmpty is true for both null and "", and either case hides the whole
            // reOrdernum row. money is still given that value on the next line.
            if(TextUtils.isEmpty(det.getOrderSn())){
                reOrdernum.setVisibility(View.GONE);
            }
            // Despite the field names, money shows the order number and money1 the change time.
            money.setText(det.getOrderSn());
            money1.setText(det.getChangeTime());
            adapter.appendAll(det.getExt());
        }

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
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in setViews. Without it the default bus
        // would keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread, and priority 100 puts this subscriber ahead of
     * lower-priority ones for the same event in the same thread mode.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {

    }

    public void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // getData runs every time the screen returns to the foreground, including the first time
        // after creation.
        getData();
    }
}
