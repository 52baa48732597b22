/*
 * Runs the home screen: a second after its views are set it checks location permissions, starts a
 * one-shot AMap location, matches the located city against the server's region list and loads home
 * data that fills a four-page category ViewPager. Right after locating starts it checks the user's
 * token; the reply either offers an app update or asks for the reward-money popup. An accepted
 * update downloads on a worker thread, reports through mHandler and installs only an APK whose
 * package and signatures match the installed app. EventBus events switch the current city or
 * restart locating. MyApplication holds the shared state (current city, located flag, user,
 * downApp), while popWindow, tokenResult, progressDialog and apkFile link the popups, the download
 * and the handler.
 */
package com.lanravan.buildeapp.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.NewSearchActivity;
import com.lanravan.buildeapp.activity.home.CityListActivity;
import com.lanravan.buildeapp.adapter.CardFragmentPagerAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.HomeInfo;
import com.lanravan.buildeapp.bean.HomeMonyInfo;
import com.lanravan.buildeapp.bean.TokenResult;
import com.lanravan.buildeapp.callback.CallbackResult;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.views.CornerPagerSlidingTabStrip;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.haitao.common.utils.AppLog;

public class HomeNewFragment extends BaseFragment {


    /**
     * Bound by ButterKnife.inject in onCreateView and nulled by ButterKnife.reset in
     * onDestroyView, so these ten views are usable only in between.
     */
    @InjectView(R.id.location)
    TextView location;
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
    @InjectView(R.id.search)
    EditText search;
    /**
     * Holds whichever of the money popup and the permission-explainer popup was shown last;
     * getMoneyNum reads it to decide whether to open a new money popup.
     */
    private PopupWindow popWindow;

    private boolean isLocated;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Replaced on every startLocation call after the previous one is destroyed, and destroyed and
     * nulled in onDestroyView so no fix arrives after the views are reset.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Message 0 starts the location flow. On Android M and above, location permissions are granted
     * at run time, so it goes through showContacts; below M they are granted at install, so
     * locating and the token check start at once. setViews posts it after 1000 ms, while the
     * location tap and the STARTLOCATION event post it with no delay; onDestroyView removes any
     * still pending.
     */
    private Handler popupHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showContacts();
                    } else {
                        startLocation();
                        checkToken();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getRootViewId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        // Pads the head view so it sits below the status bar of the host activity.
        ImmersionBar.setTitleBar(getActivity(), headView);
        // Starts the location and token flow one second after setup, through popupHandler message
        // 0.
        popupHandler.sendEmptyMessageDelayed(0, 1000);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (return true); any other action
                // returns false so the EditText handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    // Blank text shows a prompt toast instead of opening NewSearchActivity, which
                    // receives the text under the extra key searchData.
                    if (!TextUtils.isEmpty(search.getText().toString())) {
                        Intent intent = new Intent(getActivity(), NewSearchActivity.class);
                        intent.putExtra("searchData", search.getText().toString());

                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getContext(), "请输入关键字搜索");
                    }
                    return true;
                }

                return false;
            }
        });
    }

    protected void hideSoftKeyboard() {
        // Skips the work when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN. It also
        // needs a focused view, because its window token is what the input method manager hides
        // the keyboard for.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Left empty: home data loads from matchCity after a successful fix or from a CURRENTCITY
     * event.
     */
    @Override
    public void initData() {

    }

    /**
     * Matches the located city to a region of the server's list (cached under "CityInfo", which the
     * order screen reads) and then loads the home data.
     */
    private void matchCity(final String city) {
        NetUtils.getInstance().getCityList("", new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                List<CityInfo.City> cities = ((CityInfo) model.getModel()).getAllList();
                for (CityInfo.City region : cities) {
                    // Matches when either name contains the other, e.g. a region named Foshan
                    // matches a located city of Foshan City. The loop does not stop at a match, so
                    // when several regions match, the last one in the list becomes the current
                    // city.
                    if (region.getRegionName().contains(city) || city.contains(region.getRegionName())) {
                        MyApplication.getInstance().setCurrentCityInfo(region);
                        location.setText(region.getRegionName());
                    }
                }
                // The whole list is cached and home data loaded whether or not any region matched;
                // with no match, the city already held in MyApplication is used.
                SpUtil.saveDataList(getContext(), "CityInfo", cities);
                initHomeData();
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // A failed city list still loads home data for the city already held in
                // MyApplication.
                initHomeData();
            }
        }, CityInfo.class);
    }

    private void initHomeData() {
        // Loads the home data for the region id of MyApplication's current city, which matchCity
        // or a CURRENTCITY event sets.
        NetUtils.getInstance().homeData(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // locatedRe is hidden once data arrives and shown again on any failure.
                locatedRe.setVisibility(View.GONE);
                HomeInfo info = (HomeInfo) model.getModel();
                if (info != null) {
                    List<HomeInfo.Ads2Bean> ads2 = info.getAds2();
                    // The pages are built only when the ad list has at least one item; otherwise
                    // the pager keeps whatever adapter it had.
                    if (ads2 != null && ads2.size() > 0) {
                        initview(ads2);
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                locatedRe.setVisibility(View.VISIBLE);
                // Result code 2 is handled as a lost login: the stored user is cleared and
                // LoginActivity opened. Other failures only show locatedRe.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, HomeInfo.class);
    }

    private void initview(List<HomeInfo.Ads2Bean> cateList) {
        // Tab titles come from the ad list in order, while the four pages and their category ids
        // are fixed below, so title i labels fixed page i.
        String[] titles = new String[cateList.size()];
        // 创建ViewPager切换的Fragment
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < cateList.size(); i++) {
            titles[i] = cateList.get(i).getTitle();
        }
        HomeSortFragment myActivityFragment1 = new HomeSortFragment();
        myActivityFragment1.setCatId("91");
        HomeSort1Fragment myActivityFragment2 = new HomeSort1Fragment();
        myActivityFragment2.setCatId("8");
        HomeSort2Fragment myActivityFragment3 = new HomeSort2Fragment();
        myActivityFragment3.setCatId("10");
        HomeSort3Fragment myActivityFragment4 = new HomeSort3Fragment();
        myActivityFragment4.setCatId("94");
        list.add(myActivityFragment1);
        list.add(myActivityFragment2);
        list.add(myActivityFragment3);
        list.add(myActivityFragment4);
        FragmentManager supportFragmentManager = getFragmentManager();
        CardFragmentPagerAdapter storeFragmentPagerAdapter = new CardFragmentPagerAdapter(supportFragmentManager, list, titles);
        homeViewpager.setAdapter(storeFragmentPagerAdapter);
        storeIndicator.setViewPager(homeViewpager);
        // A limit of 3 keeps all four pages alive: the current one plus three off screen.
        homeViewpager.setOffscreenPageLimit(3);

    }

    /**
     * Delivered on the main thread since it writes to views; priority 100 puts it ahead of
     * lower-priority subscribers of the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        // CURRENTCITY carries a CityInfo.City chosen elsewhere; it replaces the current city and
        // reloads the home data without locating again.
        if (event.getState() == EventBuss.CURRENTCITY) {
            CityInfo.City city = (CityInfo.City) event.getMessage();
            MyApplication.getInstance().setCurrentCityInfo(city);
            location.setText(city.getRegionName());
                initHomeData();
        }
        // STARTLOCATION reruns the permission and location flow at once.
        if (event.getState() == EventBuss.STARTLOCATION) {
            popupHandler.sendEmptyMessageDelayed(0, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields on the view the base class inflated; ButterKnife.reset in onDestroyView
        // undoes it.
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A location start still pending would find no views or context.
        popupHandler.removeCallbacksAndMessages(null);
        // Destroying the client stops a fix from reaching mLocationListener after the views below
        // are nulled.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        ButterKnife.reset(this);
    }

    @OnClick({R.id.share_image, R.id.location, R.id.searchLL})
    public void onViewClicked(View view) {
        // All three bound views route here; the location opens the city list once located (else it
        // starts locating), and clicks on the search view do nothing (its search runs from the edit text).
        switch (view.getId()) {
            case R.id.share_image:
                showPop();
                break;
            case R.id.location:
                // Until MyApplication reports a successful fix (isStaetLocated), a tap on the
                // location retries locating at once; after that it opens the city list.
                if (!MyApplication.getInstance().isStaetLocated()) {
                    popupHandler.sendEmptyMessageDelayed(0, 0);
                } else {
                    startActivity(new Intent(getActivity(), CityListActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistered in onDetach, pairing the register call in setViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Positions 0 to 3 share a web link to WeChat, WeChat Moments, QQ and Sina; 4 closes the popup.
     * The link carries the logged-in user's uuid, so without a user any item only closes the popup.
     */
    private void showPop() {
        BottomPopupOption pop = new BottomPopupOption(getActivity());
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppLog.e("==============shareRed==============" + position);
                UMImage image = new UMImage(getContext(), R.mipmap.logo);//资源文件
                image.compressFormat = Bitmap.CompressFormat.PNG;
                if (MyApplication.getInstance().user == null) {
                    pop.dismiss();
                    return;
                }
                UMWeb web = new UMWeb("http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());//连接地址
                // Cases 0 to 3 set the same title, thumbnail and description and differ only in
                // the target platform. None of them dismisses the popup; only case 4 does. Each
                // share reports back through shareListener.
                switch (position) {
                    case 0:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 3:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 4:
                        pop.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Only a successful share is reported to the server, through setShareviewnum; errors and
     * cancels only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            NetUtils.getInstance().setShareviewnum(new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {

                }

                @Override
                public void onFail(String result, String info, String msg) {
                    // Result 2 clears the user and opens login as elsewhere; any other failure
                    // just shows the server message.
                    if (TextUtils.equals("2", result)) {
                        ToastUtil.showToast(getActivity(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getActivity(), msg);
                    }

                }
            }, String.class);
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which some share platforms need before
        // shareListener is called.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the reward popup full screen over ll and dims the window to 0.6. Close, re_out,
     * sure_ll and an outside touch all end in dismiss, whose listener restores full opacity. Only
     * sure_ll claims the reward.
     */
    private void showPopMoney(HomeMonyInfo info) {
        View layout = View.inflate(getContext(), R.layout.pop19, null);
        RelativeLayout sure_ll = (RelativeLayout) layout.findViewById(R.id.sure_ll);
        RelativeLayout re_out = (RelativeLayout) layout.findViewById(R.id.re_out);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        RelativeLayout ll_in = (RelativeLayout) layout.findViewById(R.id.ll_in);

        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setOutsideTouchable(true);
        // A background drawable is needed for outside touches to dismiss a PopupWindow on older
        // platform versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha((float) 0.6);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // The empty listener makes ll_in clickable, so taps on it are consumed by ll_in itself
        // instead of reaching a clickable parent.
        ll_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        re_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        sure_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then claims the amount carried by the info this popup was built
                // with.
                popWindow.dismiss();
                getMoney(info.getMoney());
            }
        });

    }

    /**
     * Sets the host window's alpha (0.0 to 1.0): the popups call it with 0.6 to dim the screen and
     * with 1 on dismiss to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Runs after a token check that needs no update, and after the update popup is dismissed. When
     * a popup held in popWindow is showing, the reply only dismisses it; otherwise a non-null
     * reply opens the money popup. A null model shows nothing.
     */
    private void getMoneyNum() {
        NetUtils.getInstance().getRewardmoney(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                HomeMonyInfo info = (HomeMonyInfo) model.getModel();
                if (info != null) {
                    if (popWindow != null) {
                        if (popWindow.isShowing()) {
                            popWindow.dismiss();
                        } else {
                            showPopMoney(info);
                        }
                    } else {
                        showPopMoney(info);
                    }

                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, HomeMonyInfo.class);
    }

    private void getMoney(String money) {
        // Claims the given amount. Success shows the server message; failure code 2 clears the
        // user and opens login, and other failures show the message.
        NetUtils.getInstance().actrewardMoney(money, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                ToastUtil.showToast(getContext(), msg);
            }

            @Override
            public void onFail(String result, String info, String msg) {
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getContext(), msg);
                }
            }
        }, String.class);
    }

    /**
     * 开启定位
     */
    public void startLocation() {
        // Each call replaces the client: the old one is destroyed before a new one-shot,
        // high-accuracy client is started, with address lookup and a 20000 ms (20 s) HTTP timeout.
        // The fix arrives in mLocationListener, which calls this method again after a failed fix,
        // with no retry count.
        locatedText.setText("定位中");
        // 初始化client
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setOnceLocation(true);// 只定位一次
        mLocationOption.setNeedAddress(true);// 返回地址描述
        mLocationOption.setHttpTimeOut(20000);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    private AMapLocation amapLocation;
    /**
     * Handles one fix. An error code of 0 with a non-empty POI name and coordinates other than (0,
     * 0) counts as a success. A missing POI name or (0, 0) shows a failure and starts locating
     * again. Any non-zero error code opens the location settings instead of retrying.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            AppLog.e("AMapLocation===========1111111===========" + aMapLocation.toString());
            amapLocation = aMapLocation;
            if (amapLocation != null) {
                AppLog.e("AMapLocation===========1111111222222===========" + amapLocation.toString());
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();// 获取纬度
                    amapLocation.getLongitude();// 获取经度
                    amapLocation.getAccuracy();// 获取精度信息
                    amapLocation.getAddress();// 地址，如果option中设置isNeedAddress为false，则没有此结果
                    amapLocation.getCountry();// 国家信息
                    amapLocation.getProvince();// 省信息
                    amapLocation.getAoiName();// 兴趣点名称
                    amapLocation.getBuildingId();// 获取建筑Id
                    amapLocation.getFloor();// 获取当前室内定位的楼层
                    AppLog.e("AMapLocation===========1111111222222333333===========" + amapLocation.getPoiName()
                            + amapLocation.getLatitude() + "---+-" + amapLocation.getLongitude());
                    if (!TextUtils.isEmpty(amapLocation.getPoiName()) && amapLocation.getPoiName() != null) {
                        if (amapLocation.getLatitude() == 0 && amapLocation.getLongitude() == 0) {
                            location.setText("定位失败");
                            locatedText.setText("定位失败");
                            ToastUtil.showToast(getContext(), "定位失败，请重新定位");
                            startLocation();
                        } else {
                            // A success stores the city, POI name and coordinates (through both
                            // coordinate setters) and sets the located flag that the location tap
                            // reads. It then hands the city name to matchCity, which loads the
                            // home data.
                            MyApplication.getInstance().setCurrentCity(amapLocation.getCity());
                            MyApplication.getInstance().setCurrentLocation(amapLocation.getPoiName());
                            MyApplication.getInstance().setLocationDu(amapLocation.getLatitude(), amapLocation.getLongitude());//经纬度
                            MyApplication.getInstance().setCurrentLocationDu(amapLocation.getLatitude(), amapLocation.getLongitude());//经纬度
                            MyApplication.getInstance().setStaetLocated(true);
                            locatedText.setText("定位成功");
                            isLocated = true;
                            matchCity(amapLocation.getCity());
                        }
                    } else {
                        location.setText("定位失败");
                        locatedText.setText("定位失败");
                        ToastUtil.showToast(getContext(), "定位失败，请重新定位");
                        startLocation();
                    }
                } else {
                    // 显示错误信息，ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    ToastUtil.showToast(getContext(), "请手动打开GPS定位，以便您更准确的定位");
                    // This branch does not call startLocation, so after turning location on the
                    // user must retry by tapping the location or through a STARTLOCATION event.
                    final Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(settingsIntent);
                }
            }
        }
    };

    /**
     * Request code shared by the requestPermissions call in showPopLocation and the check in
     * onRequestPermissionsResult.
     */
    private final static int BAIDU_READ_PHONE_STATE = 100;

    private void showContacts() {
        // If any of the five permissions is missing, an explainer popup is shown before the system
        // request; only when all five are granted do locating and the token check start directly.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            showPopLocation();
        } else {
            startLocation();
            checkToken();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only grantResults[0] decides, the coarse-location result since that permission
                // is requested first; 0 is PERMISSION_GRANTED. The token check waits 500 ms after
                // locating starts. A denial only shows a toast.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    AppLog.e("============hOME--onHiddenChanged===============");
                    startLocation();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkToken();
                        }
                    }, 500);

                } else {
                    Toast toast = Toast.makeText(getContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;
        }
    }

    /**
     * Kept after the token check so the network-failure branch of mHandler can reopen the update
     * popup.
     */
    private TokenResult tokenResult;

    private void checkToken() {
        NetUtils.getInstance().checkToken(MyApplication.getInstance().user.getToken(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                tokenResult = (TokenResult) model.getModel();
                if (tokenResult != null) {

                    PackageManager manager = getContext().getPackageManager();
                    PackageInfo info = null;
                    try {
                        info = manager.getPackageInfo(getContext().getPackageName(), 1);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String versionCodeNmae = info.versionName;
                    int versionCode = info.versionCode;
                    Log.e("更新版本", versionCode + "---" + versionCodeNmae);
                    // The installed versionCode is compared numerically with the server version,
                    // and an empty one is read as 1.0. E.g. versionCode 3 against "4" gives 3 <
                    // 4.0 and shows the update popup; against "3", 3 < 3.0 is false, so the money
                    // popup is requested.
                    if (versionCode < Double.parseDouble(TextUtils.isEmpty(tokenResult.getVersion())? "1.0" : tokenResult.getVersion())) {
                        initPop(tokenResult);
                    } else {
                        getMoneyNum();
                    }


                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // A failed check only shows the message; neither the update nor the money popup
                // follows.
                ToastUtil.showToast(getContext(), msg);
            }
        }, TokenResult.class);
    }

    private FileOutputStream fos;
    private File apkFile;

    /**
     * Shows the update popup centred over ll with the window dimmed to 0.7. Close, an outside
     * touch and sure all end in dismiss, whose listener restores full opacity and then requests
     * the money popup, so accepting the update also leads to getMoneyNum.
     */
    public void initPop(TokenResult tokenResult) {
        View contentView = View.inflate(getContext(), R.layout.pop_version, null);
        RelativeLayout sure = (RelativeLayout) contentView.findViewById(R.id.sure);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        TextView content = (TextView) contentView.findViewById(R.id.content);
        title.setText("最新版本：" + "V" + tokenResult.getVersionShow());
        content.setText(tokenResult.getVersionCont());
        final PopupWindow popWnd = new PopupWindow(getContext());
        popWnd.setContentView(contentView);
        // 设置宽度
        popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高度
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWnd.setTouchable(true); // 设置popupwindow可点击
        // Focusable lets the popup take touches and the back key, and with outside touch enabled a
        // tap outside dismisses it.
        popWnd.setFocusable(true); // 设置popupwindow可获取焦点
        popWnd.setOutsideTouchable(true);
        popWnd.setBackgroundDrawable(new ColorDrawable());
        popWnd.setAnimationStyle(R.style.popwin_anim_style);
        // 设置popupwindow显示位置
        popWnd.showAtLocation(ll, Gravity.CENTER, 0, 0);
        //设置背景透明度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWnd.dismiss();
            }
        });
        popWnd.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
                getMoneyNum();
            }
        });

        // The progress dialog cannot be cancelled with back. mHandler closes it on completion or
        // failure, or it is closed here when the update has no download URL.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏窗口
                popWnd.dismiss();
                // 有新版本升级
                progressDialog = new ProgressDialog(getActivity());// 条形的进度条

                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("正在下载新版本");
                progressDialog.setCancelable(false);//设置进度条是否可以按退回键取消
                progressDialog.show();

                if (tokenResult.getAppAndroidUrl() != null) {
                    downLoadApk(tokenResult.getAppAndroidUrl());
                } else {
                    ToastUtil.showToast(getActivity(), "下载地址解析错误");
                    progressDialog.dismiss();
                }

            }
        });

    }

    /**
     * Shared between the sure click that creates it and mHandler, which updates and dismisses it.
     */
    private ProgressDialog progressDialog;/* 更新进度条 */

    private String savePath;//下载保存路径
    /**
     * Reset to false before the read loop and set to true once the stream ends.
     */
    private boolean canceled;
    /**
     * Optional progress listener; while it is null the download skips its progress calls.
     */
    private CallbackResult callback;


    /**
     * Downloads the update on a new thread into srzj.apk under external storage and reports to
     * mHandler. It sends what 1 with a percent in arg1 for progress, 0 when done, 6 for a network,
     * URL or HTTP error and 7 on FileNotFoundException.
     */
    private void downLoadApk(final String appAndroidUrl) {
        savePath = Environment.getExternalStorageDirectory().toString() + "/srzj";//保存在手机的SD卡中
        new Thread() {
            public void run() {
                AppLog.e("开始下载");
                int lastRate = 0;
                InputStream is = null;
                try {
                    URL url = new URL(appAndroidUrl);//下载服务器的地址
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Only a 5000 ms connect timeout is set; reads have no timeout set here.
                    conn.setConnectTimeout(5 * 1000);
                    //获得文件的长度
                    conn.connect();
                    // Content-Length is -1 when the server does not send it. The percent is then
                    // negative, so no intermediate progress is reported and only the final 100 is
                    // sent.
                    int length = conn.getContentLength();
                    is = conn.getInputStream();
                    // Only HTTP 200 is written to disk; any other status sends 6.
                    if (conn.getResponseCode() == 200) {

                        File file = new File(savePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        apkFile = new File(savePath, "srzj.apk");
                        fos = new FileOutputStream(apkFile);

                        int count = 0; // 当前进度的长度
                        byte buf[] = new byte[1024];
                        canceled = false;
                        while (true) {
                            // read returns -1 at the end of the stream, and that -1 is still added
                            // to count before the end is detected below.
                            int numread = is.read(buf);// 实时从输入流中读取字节到 buffer 数组
                            count += numread;
                            // 当前进度的百分比
                            int curProgress = (int) (((float) count / length) * 100);
                            // 更新进度
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = curProgress;
                            // Progress is sent only when it has grown by at least one point and is
                            // under 100. E.g. for a length of 1000 bytes, 512 bytes read gives 51,
                            // which is sent only if the last value sent was 50 or less. 100 is
                            // left to the end branch.
                            if (curProgress >= lastRate + 1 && curProgress < 100) {
                                mHandler.sendMessage(msg);
                                lastRate = curProgress;
                                if (callback != null) {
                                    callback.OnBackResult(curProgress);
                                }
                            }
                            // At the end the file is closed and 100 is sent before 0, so mHandler
                            // starts the install and only then clears the downApp flag.
                            if (numread <= 0) {
                                // 读取完毕
                                fos.close();
                                mHandler.sendMessage(mHandler.obtainMessage(1, 100, 0));
                                if (callback != null) {
                                    callback.OnBackResult(100);
                                }
                                mHandler.sendEmptyMessage(0);
                                canceled = true;
                                break;
                            }
                            fos.write(buf, 0, numread); // 写入文件
                            if (canceled) {
                                break;
                            }
                        }
                        fos.close();
                        is.close();
                    } else {
                        mHandler.sendEmptyMessage(6);
                    }
                } catch (FileNotFoundException e) {
                    mHandler.sendEmptyMessage(7);
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    mHandler.sendEmptyMessage(6);
                    e.printStackTrace();
                } catch (IOException e) {
                    mHandler.sendEmptyMessage(6);
                    e.printStackTrace();
                } finally {
                    // Closes both streams whether the loop ended normally or threw.
                    closeQuietly(is);
                    closeQuietly(fos);
                }
            }
        }.start();
    }

    /**
     * Ignores null and only logs a failed close, so a close error in a finally block is not thrown
     * on.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so messages posted by the
     * download thread are handled there, where the dialog and toasts are touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int rate = msg.arg1;
                    // Progress messages mark a download as running in MyApplication.downApp; what
                    // 0 and 2 clear it again.
                    MyApplication.getInstance().downApp = true;
                    // 100 is sent only from the end of the stream; it closes the dialog and starts
                    // the install.
                    if (rate < 100) {
                        progressDialog.setProgress(rate);
                    } else {
                        // 下载完毕后，关闭对话框
                        progressDialog.dismiss();
                        // 安装应用
                        installApk();
                    }
                    break;
                case 0:
                    MyApplication.getInstance().downApp = false;
                    break;
                case 2:
                    MyApplication.getInstance().downApp = false;
                    break;
                // On a network failure the dialog is closed and the update popup opened again from
                // tokenResult, letting the user retry.
                case 6:
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    ToastUtil.showToast(getContext(), "请查看网络");
                    if (tokenResult != null) {
                        initPop(tokenResult);
                    }
                    break;
                case 7:
                    // 7 only closes the dialog and asks for storage permission; the update popup
                    // is not reopened.
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    ToastUtil.showToast(getContext(), "请打开文件存储权限");
                    break;
            }
        }

    };


    private void installApk() {
        // Refuses a missing file or one that fails hasSameSignature, deleting such a file. Only an
        // APK signed like the installed app reaches the installer.
        if (apkFile == null || !hasSameSignature(apkFile)) {
            if (apkFile != null) {
                apkFile.delete();
            }
            ToastUtil.showToast(getContext(), "安装包校验失败");
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The APK is opened through an ACTION_VIEW intent with a file URI and the package-archive
        // MIME type.
        intent.setDataAndType(Uri.fromFile(new File(apkFile
                        .getAbsolutePath())),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Parses the downloaded archive's signatures and returns false when it cannot be read, has no
     * signatures or declares another package name. Otherwise it compares the installed app's
     * signatures with the archive's as sets, so order and repeats do not matter: {A} against {A}
     * is true, {A} against {A, B} is false.
     */
    private boolean hasSameSignature(File file) {
        PackageManager pm = getContext().getPackageManager();
        String packageName = getContext().getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Explains the request before the system dialog. sure dismisses and requests all five
     * permissions with code 100, whose answer comes to onRequestPermissionsResult. close only
     * dismisses, leaving location unstarted until a later location tap or STARTLOCATION event.
     */
    private void showPopLocation() {

        View layout = View.inflate(getContext(), R.layout.pop12, null);
        RelativeLayout close = (RelativeLayout) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);


        // Wraps its content, unlike the full-screen money popup, and is stored in popWindow just
        // as that popup is.
        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha((float) 0.6);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
            }
        });
    }
}
