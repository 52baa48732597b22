/*
 * A shop screen with one tab per goods category, a cart-count badge and a timed notice popup.
 * initData starts two separate requests for the current city region. One fetches the cart, which
 * fills the badge and a locally saved goods list. The other fetches the category tree, which
 * builds one PublishShopFragment per category behind the tab strip and then shows the ads popup.
 * Its confirm button works only after a three-second countdown. EventBus registration in setViews
 * is paired with unregistering in onDestroy, which also stops the timer and closes the popup. A
 * failure whose result is "2" clears the saved user and opens the login screen.
 */
package com.lanravan.buildeapp.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.SearchShopActivity;
import com.lanravan.buildeapp.activity.ShopCarActivity;
import com.lanravan.buildeapp.adapter.OrderFragmentPagerAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.CarInfo;
import com.lanravan.buildeapp.bean.PuBlishShopTitle;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.fragment.PublishShopFragment;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopPublishActivity extends BaseActivity {

    @InjectView(R.id.back_re)
    RelativeLayout backRe;
    @InjectView(R.id.more_image)
    ImageView moreImage;
    @InjectView(R.id.shop_number)
    TextView shopNumber;
    @InjectView(R.id.search_image)
    ImageView searchImage;
    @InjectView(R.id.more_image_ll)
    RelativeLayout moreImageLl;
    @InjectView(R.id.head_view)
    RelativeLayout headView;
    /**
     * One title per category, in the same order as the pages, so tab i labels page i.
     */
    private String[] titles;
    @InjectView(R.id.psts_indicator_shop)
    PagerSlidingTabStrip pstsIndicatorShop;
    @InjectView(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.text_no)
    TextView textNo;
    @InjectView(R.id.nocontent_re)
    RelativeLayout nocontentRe;
    /**
     * Kept as fields so that onDestroy can close the popup and stop the countdown.
     */
    private PopupWindow popWindow;
    private CountDownTimer mTimer;
    /**
     * Stays false until the countdown finishes; until then the popup's confirm button ignores
     * taps.
     */
    private boolean canclick = false;

    @Override
    public int getRootViewId() {
        return R.layout.shoppublishactivity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.gray_color).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .init();
    }

    @Override
    public void setViews() {
        // Without this registration onDataSynEvent receives nothing, and it must stay paired with
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ShopCarActivity.class));
            }
        });
    }

    /**
     * 变更购物车数量
     *
     * @param event
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // Both REFRESH_GOODSLIST and REFRESH_SHOP trigger the same cart re-fetch. Delivery on the
        // main thread lets the method start the request from there.
        if (event.getState() == EventBuss.REFRESH_GOODSLIST) {
            getShopCarData();
        }
        if (event.getState() == EventBuss.REFRESH_SHOP) {
            getShopCarData();
        }
    }

    @Override
    public void initData() {
        // The two requests run independently, so their answers may arrive in either order.
        getShopCarData();
        initDatasView();
    }


    private void initDatasView() {
        NetUtils.getInstance().getparentcates(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // A null model changes nothing on screen. An empty or missing tree shows the
                // no-content view. A non-empty tree hides that view, builds the tabs and then
                // shows the ads popup.
                PuBlishShopTitle info = (PuBlishShopTitle) model.getModel();
                if (info != null) {
                    List<PuBlishShopTitle.TreeBean> tree = info.getTree();
                    if (tree != null && tree.size() > 0) {
                        nocontentRe.setVisibility(View.GONE);
                        initview(tree);
                        // The popup is shown after every successful load of the tree.
                        showPop(info.getAdsGoods());
                    } else {
                        nocontentRe.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Any failure shows the no-content view. Result "2" is treated as a lost login:
                // the user is cleared and the login screen is opened, while this activity stays
                // open.
                nocontentRe.setVisibility(View.VISIBLE);
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, PuBlishShopTitle.class);
    }

    /**
     * 按分类生成标题和页面
     */
    private void initview(List<PuBlishShopTitle.TreeBean> modelList) {
        // Titles and fragments are built from the same index of modelList. For example, a tree of
        // A (cat 5) and B (cat 9) gives titles {A, B} and pages typed 5 and 9.
        titles = new String[modelList.size()];
        for (int i = 0; i < modelList.size(); i++) {
            titles[i] = modelList.get(i).getTitle();
        }

        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            PublishShopFragment publishShopFragment = new PublishShopFragment();
            publishShopFragment.setType(modelList.get(i).getCatId());
            list.add(publishShopFragment);
        }
         FragmentManager fragmentManager = getSupportFragmentManager();
        OrderFragmentPagerAdapter storeFragmentPagerAdapter = new OrderFragmentPagerAdapter(fragmentManager, list, titles);

        viewpagerOrder.setAdapter(storeFragmentPagerAdapter);
        pstsIndicatorShop.setViewPager(viewpagerOrder);
        // ViewPager raises any limit below 1 to 1, so one neighbouring page on each side still
        // stays loaded.
        viewpagerOrder.setOffscreenPageLimit(0);
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during a single swipe, so DISPOP is posted
                // repeatedly and its subscribers have to cope with repeats.
                EventBus.getDefault().post(new EventBuss(EventBuss.DISPOP));
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops later events from reaching a finished screen. Cancelling the timer
        // keeps onFinish from touching the popup's button, and dismissing the popup keeps its
        // window from outliving the activity.
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Total quantity of goods across all cart entries, shown in the shopNumber badge.
     */
    private int shopNum;

    /**
     * 获取购物车的数据
     */
    private void getShopCarData() {
        NetUtils.getInstance().getShopCarData(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Reset per answer, so overlapping refreshes don't add up twice.
                shopNum = 0;
                // Example: entries with goodsNumber "2" and "3" give shopNum 5 and a badge of "5".
                // A goodsNumber that is not a valid integer makes parseInt throw inside this
                // callback.
                List<CarInfo> modelList = (List<CarInfo>) model.getModelList();
                if (modelList != null && modelList.size() != 0) {
                    // Each cart entry is copied into an unselected GoodsBean and the list is saved
                    // under the "goods" key. When the cart is empty the save is skipped, so any
                    // earlier saved list stays in place.
                    List<StoreMainList.StoreBean.GoodsBean> goods = new ArrayList<>();
                    for (int i = 0; i < modelList.size(); i++) {
                        StoreMainList.StoreBean.GoodsBean bean = new StoreMainList.StoreBean.GoodsBean();
                        bean.setSelect(false);
                        bean.setGoodsId(modelList.get(i).getGoodsId());
                        bean.setCount(Integer.parseInt(modelList.get(i).getGoodsNumber()));
                        bean.setGoodsName(modelList.get(i).getGoodsName());
                        bean.setGoodsPrice(modelList.get(i).getGoodsPrice());
                        bean.setGoodsThumb(modelList.get(i).getGoodsThumb());
                        goods.add(bean);
                        shopNum = shopNum + Integer.parseInt(modelList.get(i).getGoodsNumber());
                    }
                    SpUtil.saveDataList(getApplicationContext(), "goods", goods);
                    shopNumber.setText(shopNum + "");
                } else {
                    shopNumber.setText("0");
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Result "2" also logs the user out here; any other failure only shows the
                // message.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, CarInfo.class);
    }


    /**
     * The same two ids get click listeners in ShopPublishActivity$$ViewInjector. Search opens
     * SearchShopActivity and back closes this screen.
     */
    @OnClick({R.id.search_image, R.id.back_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_image:
                startActivity(new Intent(getApplicationContext(), SearchShopActivity.class));
                break;
            case R.id.back_re:
                finish();
                break;
        }
    }

    /**
     * 显示弹窗
     */
    private void showPop(String adsText) {
        // The pop15 layout supplies the text view for the ads text and the confirm button.
        View inflate = View.inflate(getApplicationContext(), R.layout.pop15, null);
        TextView content = (TextView) inflate.findViewById(R.id.content);
        TextView sure = (TextView) inflate.findViewById(R.id.sure);
        content.setText(adsText);

        // MATCH_PARENT in both directions lets the popup cover the screen; it is anchored on ll,
        // which must already be attached to the window.
        popWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

        // The countdown starts as soon as the popup appears. Taps before it ends fall through the
        // canclick check and do nothing.
        startTimmer(sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canclick) {
                    if (popWindow != null)
                        popWindow.dismiss();
                }
            }
        });
    }


    private void startTimmer(final TextView sure) {
        // Runs for 3000 ms with a tick every 1000 ms. Integer division turns the remaining
        // milliseconds into whole seconds, so 2500 ms shows "2 秒".
        mTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sure.setText(millisUntilFinished / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button shows the confirm label in the app colour
                // and becomes tappable.
                sure.setText("确定");
                sure.setTextColor(getResources().getColor(R.color.app_color));
                canclick = true;
            }
        };
        mTimer.start();
    }


}
