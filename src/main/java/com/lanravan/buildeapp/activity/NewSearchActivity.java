/*
 * Search screen that shows category tabs and lets the user share a page. setViews fills the search
 * box from the "searchData" extra. On the keyboard's search action it posts an EventBuss of type
 * REFRESHSERARCHDATA carrying the text on the default EventBus. initData requests home data for
 * the current city; on success it builds a ViewPager of four category fragments titled from the
 * ads2 list, then posts the same event with the box's text. The share icon opens a
 * BottomPopupOption whose item position picks a share platform, and a completed share is reported
 * to the server. A failure result of "2" from either server request clears the saved user and
 * opens LoginActivity.
 */
package com.lanravan.buildeapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.CardFragmentPagerAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.HomeInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.fragment.SearchHomeSort1Fragment;
import com.lanravan.buildeapp.fragment.SearchHomeSort2Fragment;
import com.lanravan.buildeapp.fragment.SearchHomeSort3Fragment;
import com.lanravan.buildeapp.fragment.SearchHomeSortFragment;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.views.CornerPagerSlidingTabStrip;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.haitao.common.utils.AppLog;

public class NewSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @InjectView(R.id.search)
    EditText search;
    @InjectView(R.id.searchLL)
    LinearLayout searchLL;
    @InjectView(R.id.share_image)
    ImageView shareImage;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.located_text)
    TextView locatedText;
    @InjectView(R.id.located_re)
    RelativeLayout locatedRe;
    @InjectView(R.id.store_indicator)
    CornerPagerSlidingTabStrip storeIndicator;
    @InjectView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @InjectView(R.id.ll)
    LinearLayout ll;

    @Override
    public int getRootViewId() {
        return R.layout.new_activity_search;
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
    public void setViews() {
        // getStringExtra returns null when the extra is missing, and a TextView shows null as
        // empty text, so the box then starts blank.
        search.setText(getIntent().getStringExtra("searchData"));
        // Moves the cursor to the end of the prefilled text; for "abc" the selection index is 3.
        search.setSelection(search.getText().toString().length());
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the IME search action is handled. Returning true consumes it so the editor
                // skips its default handling; every other action returns false and falls through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    flag = true;
                    // A blank box shows a toast instead of posting. isEmpty does not trim, so a
                    // text of only spaces is still posted.
                    if (!TextUtils.isEmpty(search.getText().toString())) {
                        // The query travels as the message of a REFRESHSERARCHDATA event on the
                        // default bus, which is the same kind of event initview posts.
                        EventBuss buss = new EventBuss(EventBuss.REFRESHSERARCHDATA);
                        buss.setMessage(search.getText().toString());
                        EventBus.getDefault().post(buss);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "请输入关键字搜索");
                    }
                }

                return flag;
            }
        });
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // hideSoftInputFromWindow needs the focused view's window token, so nothing happens
            // when no view has focus. HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it
            // explicitly.
            if (getCurrentFocus() != null) {
                InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void initData() {
        // Only starts the home data request. The tabs and pager appear when it succeeds.
        initHomeData();
    }

    @OnClick({R.id.ly_back, R.id.share_image})
    public void onViewClicked(View view) {
        // Both ids are bound to this method by the injector. Any other id falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.ly_back:
                finish();
                break;
            case R.id.share_image:
                showPop();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    private void showPop() {
        BottomPopupOption bottomPopupOption = new BottomPopupOption(this);
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppLog.e("==============shareRed==============" + position);
                // The thumbnail is PNG-compressed. The page link carries the current user's uuid,
                // so without a user the popup closes and nothing is shared.
                UMImage thumb = new UMImage(getApplicationContext(), R.mipmap.logo);
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                if (MyApplication.getInstance().user == null) {
                    bottomPopupOption.dismiss();
                    return;
                }
                UMWeb web = new UMWeb("http://www.app-portal.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                // Positions follow the popup's item order: 0 WEIXIN, 1 WEIXIN_CIRCLE, 2 QQ, 3
                // SINA, 4 closes the popup. Items 0 to 3 send web as the media.
                switch (position) {
                    // Cases 0 to 3 differ only in the SHARE_MEDIA platform. Each sets the title,
                    // thumbnail and description on web before calling share, and the outcome
                    // arrives in shareListener.
                    case 0:
                        AppLog.e("==============shareRed==============" + "http://www.app-portal.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        //微信分享
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        // The share runs from this activity. Results that come back through
                        // onActivityResult are forwarded below to UMShareAPI, which reports to
                        // shareListener.
                        new ShareAction(NewSearchActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed==============" + "http://www.app-portal.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        //微信朋友圈
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(NewSearchActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============" + "http://www.app-portal.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        //QQ
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(NewSearchActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 3:
                        AppLog.e("==============shareRed==============" + "http://www.app-portal.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        //新浪微博
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(NewSearchActivity.this)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    // Only position 4 dismisses the popup in this handler. Positions 0 to 3 start
                    // a share without calling dismiss here.
                    case 4:
                        bottomPopupOption.dismiss();
                        break;
                }
            }
        });
    }




    /**
     * Created as a field initializer, so it already exists when showPop passes it to ShareAction.
     * One listener serves all four platforms.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Reports a completed share to the server through setShareviewnum, with String as the
            // result type. Success needs no handling here.
            NetUtils.getInstance().setShareviewnum(new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {

                }

                @Override
                public void onFail(String result, String info, String msg) {
                    // Result code "2" shows the message, clears the saved user and opens
                    // LoginActivity. Any other failure only shows the server's message.
                    if (TextUtils.equals("2", result)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }
            }, String.class);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // t.getMessage() may be null, in which case the toast text ends in "null".
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK can finish a share and call
        // shareListener after another app returns here.
        UMShareAPI.get(this.getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the alpha of the whole window, where 1.0 is opaque and 0.5 half transparent.
     * setAttributes is what applies the changed params to the window.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 获取首页数据
     */
    private void initHomeData() {
        // getCurrentCityInfo is dereferenced directly, so it must return a city before initData
        // runs. HomeInfo.class tells the callback how to parse the model.
        NetUtils.getInstance().homeData(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Success hides locatedRe and failure shows it, so that view is visible only after
                // a failed load.
                locatedRe.setVisibility(View.GONE);
                HomeInfo info = (HomeInfo) model.getModel();
                if (info != null) {
                    List<HomeInfo.Ads2Bean> ads2Bean = info.getAds2();
                    // Tabs are built only when ads2 has at least one entry. A null model or an
                    // empty list leaves the pager with no adapter.
                    if (ads2Bean != null && ads2Bean.size() > 0) {
                        initview(ads2Bean);
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {

                locatedRe.setVisibility(View.VISIBLE);
                // Same handling as in the share listener: result "2" clears the saved user and
                // opens LoginActivity, and other failures change only locatedRe.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        }, HomeInfo.class);
    }

    private void initview(List<HomeInfo.Ads2Bean> cateList) {


        // Tab titles follow the ads2 order, so entry i's title goes to index i of strings.
        String[] strings = new String[cateList.size()];
        List<Fragment> list = new ArrayList<Fragment>();
        for (int i = 0; i < cateList.size(); i++) {
            strings[i] = cateList.get(i).getTitle();
        }

        // Four fragments are created, each given a fixed category id, and the order they are added
        // here is the page order in the pager.
        SearchHomeSortFragment myActivityFragment = new SearchHomeSortFragment();
        myActivityFragment.setCatId("91");
        list.add(myActivityFragment);
        SearchHomeSort1Fragment myActivityFragment1 = new SearchHomeSort1Fragment();
        myActivityFragment1.setCatId( "8");
        list.add(myActivityFragment1);
        SearchHomeSort2Fragment myActivityFragment2 = new SearchHomeSort2Fragment();
        myActivityFragment2.setCatId("10");
        list.add(myActivityFragment2);
        SearchHomeSort3Fragment myActivityFragment3 = new SearchHomeSort3Fragment();
        myActivityFragment3.setCatId("94");
        list.add(myActivityFragment3);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter is set on the pager before setViewPager links the tab strip to it.
        CardFragmentPagerAdapter mPagerAdapter = new CardFragmentPagerAdapter(fragmentManager, list, strings);
        homeViewpager.setAdapter(mPagerAdapter);
        storeIndicator.setViewPager(homeViewpager);
        // A limit of 3 keeps up to three pages on each side alive. With four pages, all four
        // fragments stay created while any one is shown.
        homeViewpager.setOffscreenPageLimit(3);

        // Posts the box's current text as REFRESHSERARCHDATA once the pages are set up. Unlike the
        // keyboard path in setViews, an empty text is posted here too.
        EventBuss buss = new EventBuss(EventBuss.REFRESHSERARCHDATA);
        buss.setMessage(search.getText().toString());
        EventBus.getDefault().post(buss);
    }
}
