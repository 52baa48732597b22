/*
 * Runs the app's home screen: it loads home-page content for the current city and fills a
 * pull-to-refresh two-column list whose header holds a banner, two horizontal ad strips, image
 * tiles and a second grid. A second after setViews, popupHandler starts the location flow
 * (permission check, then a one-shot AMap fix); a good fix is matched to the server's city list,
 * which sets the app-wide city and triggers the home load. Taps on ad entries go through
 * findActivity, which routes on a type code and value string. After permissions are granted,
 * checkToken may offer an update that downloads an APK on a worker thread, reports through
 * mHandler and installs only after a signature check. A share sheet, a reward popup and EventBus
 * city/location events complete the screen.
 */
package com.lanravan.buildeapp.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.AllStoreActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.SearchActivity;
import com.lanravan.buildeapp.activity.home.CityListActivity;
import com.lanravan.buildeapp.activity.home.CleanListActivity;
import com.lanravan.buildeapp.activity.home.FindWorkerListActivity;
import com.lanravan.buildeapp.activity.home.StoreListActivity;
import com.lanravan.buildeapp.activity.home.StorePaiListActivity;
import com.lanravan.buildeapp.activity.home.TwoHandListActivity;
import com.lanravan.buildeapp.activity.home.WorkerListActivity;
import com.lanravan.buildeapp.activity.publish.ShopPublishActivity;
import com.lanravan.buildeapp.adapter.Home1Adapter;
import com.lanravan.buildeapp.adapter.HomeHeadAdapter;
import com.lanravan.buildeapp.adapter.HomeHeadGoneAdapter;
import com.lanravan.buildeapp.adapter.HomeItem1Adapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.HomeInfo;
import com.lanravan.buildeapp.bean.HomeMonyInfo;
import com.lanravan.buildeapp.bean.TokenResult;
import com.lanravan.buildeapp.callback.CallbackResult;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.haitao.common.utils.AppLog;

public class HomeFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * Request code passed to requestPermissions in showPopLocation and matched in
     * onRequestPermissionsResult; any other code is ignored there.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    /**
     * Injected fields are set by ButterKnife.inject in onCreateView and nulled by
     * ButterKnife.reset in onDestroyView.
     */
    @InjectView(R.id.home_recyclerviw)
    XRecyclerView homeRecyclerviw;
    @InjectView(R.id.location)
    TextView location;
    @InjectView(R.id.share_image)
    ImageView shareImage;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.search_re)
    RelativeLayout searchRe;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.located_text)
    TextView locatedText;
    @InjectView(R.id.located_re)
    RelativeLayout locatedRe;
    @InjectView(R.id.currentPlace)
    TextView currentPlace;
    /**
     * This field and the header fields below it come from the layout inflated in initHeadView, not
     * from the injector, so reset does not clear them.
     */
    private XBanner xbanner;
    private int page = 1;
    /**
     * Last ads3 section from the home response; the hongbao_image and head_image click listeners
     * read it, and it stays null until a home load succeeds.
     */
    private HomeInfo.Ads3Bean ads3;
    private SimpleDraweeView hongbao_image;
    private Home1Adapter mAdapter;
    private HomeHeadAdapter homeHeadAdapter;
    private HomeHeadGoneAdapter homeHeadGoneAdapter;
    private RecyclerView recyclerview;
    private ImageView view1;
    private ImageView view2;
    /**
     * ads6 is indexed by adapter position in the homeItemAdapter click listener, so it must hold
     * the same list that was appended to that adapter.
     */
    private List<HomeInfo.Ads6Bean> ads6;
    private HomeInfo.Ads4Bean ads4;
    private SimpleDraweeView simpleDraweeView;
    private LinearLayout ll_view;
    private LinearLayout ping_ll;

    private SimpleDraweeView head_image;
    private SimpleDraweeView simpleDraweeView1;
    private HomeItem1Adapter homeItemAdapter;
    private RecyclerView recyclerview1;
    /**
     * Row in the fragment layout (outside the list) whose visibility the list's scroll listener
     * toggles against the header's ping_ll; HomerecylerView, fed the same ads2 data, is its strip.
     */
    @InjectView(R.id.ping_ll)
    LinearLayout pingLl;
    @InjectView(R.id.mHomeRecylerView)
    RecyclerView HomerecylerView;
    @InjectView(R.id.view3)
    ImageView view3;
    @InjectView(R.id.view4)
    ImageView view4;
    private TextView num;
    /**
     * Shared by showPopMoney and showPopLocation; getMoneyNum looks at whichever of the two was
     * created last.
     */
    private PopupWindow popWindow;

    final int height = 150;
    private java.util.List<HomeInfo.Ads1Bean> ads1;
    /**
     * Optional progress receiver; the download loop passes each newly reported percentage to it
     * when it is non-null.
     */
    private CallbackResult callback;
    /**
     * Written by the download thread and read by installApk on the main thread after message 0
     * arrives.
     */
    private File apkFile;

    private String savePath;
    private TokenResult tokenResult;
    private ProgressDialog progressDialog;
    /**
     * Loop flag for the download; set false before reading and true when read() reports end of
     * stream.
     */
    private boolean canceled;
    /**
     * Kept as a field so the download's finally block can close it whichever path the try took.
     */
    private FileOutputStream fos;
    /**
     * True only after getAllCity matched the located city to a server city; onHiddenChanged
     * reloads only then.
     */
    private boolean isLocated;
    /**
     * The option and client are rebuilt on every startLocation call; the previous client is
     * stopped and destroyed first.
     */
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocation amapLocation;
    public AMapLocationClient mLocationClient = null;
    private int mDistanceY;
    /**
     * Screen y of the fixed pingLl row, captured when the list's scroll state changes; it stays 0
     * until the first state change.
     */
    private int imageY;
    /**
     * Its size decides whether ll_view and llView1 are shown after a home load.
     */
    private List<HomeInfo.Ads2Bean> ads2;
    @InjectView(R.id.ll_view1)
    LinearLayout llView1;

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @Override
    public int getRootViewId() {
        return R.layout.fragment_home;
    }
    /**
     * Message 0 starts the location flow. From API 23 location needs runtime permission, so it
     * goes through showContacts; on older versions the permissions come with installation and
     * startLocation runs directly.
     */
    private Handler popupHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (Build.VERSION.SDK_INT >= 23) {
                        showContacts();
                    } else {
                        startLocation();

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Registers for EventBus events (undone in onDetach), sets up the lists and header, then posts
     * message 0 with a 1000 ms delay to start locating. initRecyclerView must run before any home
     * load because initHomeData writes into the adapters it creates.
     */
    @Override
    public void setViews() {
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(getActivity(),headView);
        initRecyclerView();
        popupHandler.sendEmptyMessageDelayed(0, 1000);
        // RecyclerView滑动监听
        homeRecyclerviw.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Captures the fixed row's position as the threshold for onScrolled. For example,
                // if pingLl sits at y=200 on screen, imageY becomes 200.
                int[] location = new int[2];
                pingLl.getLocationOnScreen(location);
                int y = location[1];
                imageY = y;
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("dx--"+dx+"---dy"+dy);
                // pingLl is null once reset has run, so a late scroll callback does nothing.
                if (pingLl !=null){
                    // Compares the header's ping_ll position with the fixed row's. With
                    // imageY=200, a header row at y=350 hides pingLl, and once it scrolls up to
                    // y=180 (180 ≤ 200) pingLl is shown, so the fixed row takes over when the
                    // header row reaches it.
                    int distanceY = getDistanceY();
                    if (distanceY <= imageY) {
                        pingLl.setVisibility(View.VISIBLE);
                    } else {
                        // Moves the row to y=0 before hiding it.
                        pingLl.setY(0);
                        pingLl.setVisibility(View.GONE);
                    }
                }

            }
        });

    }

    /**
     * Reads the header row ping_ll from initHeadView, not the injected pingLl. The value is the
     * absolute screen y, status bar included, which matches how imageY is measured.
     */
    public int getDistanceY() {
        //获取控件距离屏幕顶端的高度
        int[] location = new int[2];
        ping_ll.getLocationOnScreen(location);
        int y = location[1];
        return y;
    }

    /**
     * Empty; showContacts and the permission result still call it after permission is granted.
     */
    @Override
    public void initData() {

    }

    /**
     * Requests home content for the region id of the app's current city, so a current city must
     * already be set (by getAllCity or a CURRENTCITY event). On success each section goes to its
     * own view or adapter; on failure the retry row is shown.
     */
    private void initHomeData() {
        NetUtils.getInstance().homeData(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // locatedRe is hidden on success and shown on failure; it holds locatedText, whose
                // tap restarts locating.
                locatedRe.setVisibility(View.GONE);
                // refreshComplete is called on both paths, so the pull-to-refresh indicator always
                // stops.
                homeRecyclerviw.refreshComplete();
                HomeInfo homeInfo = (HomeInfo) model.getModel();
                if (homeInfo != null) {
                    ads1 = homeInfo.getAds1();
                    loadBannerDatas();
                    ads2 = homeInfo.getAds2();
                    homeHeadAdapter.appendAll(ads2);
                    homeHeadGoneAdapter.appendAll(ads2);
                    // More than five ads2 entries shows both ll_view in the header and llView1 in
                    // the fixed row; for example 6 entries shows them and 5 hides them.
                    if (ads2.size()>5){
                        ll_view.setVisibility(View.VISIBLE);
                        llView1.setVisibility(View.VISIBLE);

                    }else {
                        ll_view.setVisibility(View.GONE);
                        llView1.setVisibility(View.GONE);
                    }
                    ads3 = homeInfo.getAds3();
                    // Each single-image section is loaded by URI into its SimpleDraweeView; ads5
                    // and ads7 are only shown, not stored.
                    hongbao_image.setImageURI(ads3.getSimg());
                    ads4 = homeInfo.getAds4();
                    simpleDraweeView.setImageURI(ads4.getSimg());
                    HomeInfo.Ads5Bean ads5 = homeInfo.getAds5();
                    head_image.setImageURI(ads5.getSimg());
                    ads6 = homeInfo.getAds6();
                    homeItemAdapter.appendAll(ads6);
                    HomeInfo.Ads7Bean ads7 = homeInfo.getAds7();
                    simpleDraweeView1.setImageURI(ads7.getSimg());
                    List<HomeInfo.Ads8Bean> ads8 = homeInfo.getAds8();
                    mAdapter.appendAll(ads8);
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                locatedRe.setVisibility(View.VISIBLE);
                homeRecyclerviw.refreshComplete();
                // Result "2" shows the server message, clears the saved user and opens
                // LoginActivity; other failures show nothing beyond the retry row. The same
                // handling recurs in the other request callbacks.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, HomeInfo.class);
    }

    /**
     * 加载首页banner数据
     */
    private void loadBannerDatas() {
        // Each banner page inflates R.layout.image_fresco, and the loadBanner callback casts its
        // root to SimpleDraweeView, so that layout's root must be one.
        xbanner.setData(R.layout.image_fresco,ads1, null);//第二个参数为提供模型，根据位置动态添加数据
        // Autoplay only with more than one item: one banner stays still, three rotate.
        xbanner.setAutoPlayAble(ads1.size() > 1);
        xbanner.loadImage(new XBanner.XBannerAdapter() {

            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView draweeView=(SimpleDraweeView) view;
                // Models arrive as Object and are cast back to Ads1Bean, the type of the list
                // passed to setData.
                draweeView.setImageURI(((HomeInfo.Ads1Bean)model).getSimg());

            }
        });
    }

    /**
     * Runs on the main thread. CURRENTCITY carries a CityInfo.City, which becomes the app-wide
     * city and the location label before the content is reloaded; STARTLOCATION posts message 0
     * with no delay to rerun the location flow.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event) {
        if (event.getState() == EventBuss.CURRENTCITY) {
            CityInfo.City city = (CityInfo.City) event.getMessage();

            MyApplication.getInstance().setCurrentCityInfo(city);

            location.setText(city.getRegionName());
            onRefresh();
        }
        if (event.getState() == EventBuss.STARTLOCATION) {
            popupHandler.sendEmptyMessageDelayed(0, 0);
        }
    }

    private void initRecyclerView() {
        // Two-column vertical staggered grid for the ads8 stores, with pull-to-refresh on and
        // load-more off, so onLoadMore is never needed.
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager1.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerviw.setLayoutManager(layoutManager1);
        homeRecyclerviw.setPullRefreshEnabled(true);
        homeRecyclerviw.setLoadingListener(this);
        homeRecyclerviw.setLoadingMoreEnabled(false);
        homeRecyclerviw.setRefreshProgressStyle(22);
        homeRecyclerviw.setLoadingMoreProgressStyle(7);
        homeRecyclerviw.setArrowImageView(R.drawable.iconfont_downgrey);
        homeRecyclerviw.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The adapter starts with null data and is filled by initHomeData; a tap opens
        // AllStoreActivity with the tapped store's adsId as "storeId".
        mAdapter = new Home1Adapter(getActivity(), null);
        homeRecyclerviw.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The listener hands back a raw List; it is treated as Ads8Bean because this
                // adapter only receives ads8.
                List<HomeInfo.Ads8Bean> ads8 = data;
                Intent intent = new Intent(getActivity(), AllStoreActivity.class);
                intent.putExtra("storeId",ads8.get(position).getAdsId());
                startActivity(intent);
            }
        });

        initHeadView();

    }

    private void initHeadView() {
        // Inflated with a null parent, so layout params on the header's root element are not
        // applied when it is added to the list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_home, null);
        view1 = (ImageView) view.findViewById(R.id.view1);
        view2 = (ImageView) view.findViewById(R.id.view2);
        ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
        // The header row uses the id ping_lll; the fixed row injected as pingLl uses ping_ll.
        ping_ll = (LinearLayout) view.findViewById(R.id.ping_lll);

        xbanner = (XBanner) view.findViewById(R.id.mHomeBanner);
        num = (TextView) view.findViewById(R.id.num);
        // Looked up inside the header view, so this is the header's strip; the injected
        // HomerecylerView with the same id is a different view.
        recyclerview = (RecyclerView) view.findViewById(R.id.mHomeRecylerView);
        recyclerview1 = (RecyclerView) view.findViewById(R.id.home_item_recylerview);
        simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView);
        simpleDraweeView1 = (SimpleDraweeView) view.findViewById(R.id.head_image1);
        hongbao_image = (SimpleDraweeView) view.findViewById(R.id.hongbao_image);

        head_image = (SimpleDraweeView) view.findViewById(R.id.head_image);

        // Adds the header to the list; every view above is found in it before it is attached.
        homeRecyclerviw.addHeaderView(view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        homeHeadAdapter = new HomeHeadAdapter(getActivity(), null);
        recyclerview.setAdapter(homeHeadAdapter);
        // homeHeadGoneAdapter drives the fixed row's strip; initHomeData appends the same ads2
        // list to both strip adapters, so the two rows show the same entries.
        homeHeadGoneAdapter = new HomeHeadGoneAdapter(getActivity(), null);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        HomerecylerView .setLayoutManager(linearLayoutManager1);
        HomerecylerView .setAdapter(homeHeadGoneAdapter);

        // Second two-column grid, inside the header, for ads6.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview1.setLayoutManager(layoutManager);
        homeItemAdapter = new HomeItem1Adapter(getActivity(), null);
        recyclerview1.setAdapter(homeItemAdapter);

        // ads3 is null until the first successful home load, so a tap before that does nothing.
        hongbao_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ads3 != null) {
                    findActivity(ads3.getIsUrlType(), ads3.getIsValue(),ads3);
                }
            }
        });
        // Indexes the field ads6 rather than the adapter's data argument, relying on the two being
        // the same list.
        homeItemAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                findActivity(ads6.get(position).getIsUrlType(), ads6.get(position).getIsValue(),ads6.get(position));
            }
        });
        // head_image displays the ads5 image, but a tap routes with the stored ads3 entry, the
        // same as hongbao_image.
        head_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ads3 != null) {
                    findActivity(ads3.getIsUrlType(), ads3.getIsValue(),ads3);
                }
            }
        });

        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes with the stored ads4 entry, so it depends on a home load having set ads4.
                findActivity(ads4.getIsUrlType(), ads4.getIsValue(),ads4);
            }
        });
        simpleDraweeView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always opens StorePaiListActivity, whatever the ads7 entry contains.
                Intent intent=new Intent(getContext(), StorePaiListActivity.class);
                startActivity(intent);
            }
        });

        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A banner tap opens the in-app web page with the item's url and title.
                Intent intent=new Intent(getContext(), BaseWebActivity.class);
                intent.putExtra("url",((HomeInfo.Ads1Bean)model).getUrl());
                intent.putExtra("title",((HomeInfo.Ads1Bean)model).getTitle());
                startActivity(intent);

            }
        });
        // Both ad strips route through the Ads2Bean overload of findActivity, so equal entries
        // behave the same in either row.
        homeHeadAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                List<HomeInfo.Ads2Bean> list = data;
                findActivity(list.get(position).getIsUrlType(), list.get(position).getIsValue(),list.get(position));
            }
        });
        homeHeadGoneAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                List<HomeInfo.Ads2Bean> list = data;
                findActivity(list.get(position).getIsUrlType(), list.get(position).getIsValue(),list.get(position));
            }
        });


//homerecycleview的滑动借口
        HomerecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx--表示水平方向滑动的距离，负数表示向左滑动，整数表示右滑动。
                // dy--表示竖直方向滑动的距离，负数表示向上滑动，整数表示下滑动。
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                // A cast check only; the strip is given a LinearLayoutManager in this method, so
                // the branch always runs for it.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // 获取最后一个可见view的位置
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();
                    // 获取第一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    System.out.println(lastItemPosition + "   " + firstItemPosition);
                    // Only a first visible position of exactly 1 swaps the two indicator
                    // backgrounds: at position 0 view3 gets shape12 and view4 shape06, at 1 they
                    // swap, and at 2 or more they go back to the position-0 state.
                    if (firstItemPosition == 1) {
                        view3.setBackgroundResource(R.drawable.backgrond_shape06);
                        view4.setBackgroundResource(R.drawable.backgrond_shape12);
                    } else {
                        view3.setBackgroundResource(R.drawable.backgrond_shape12);
                        view4.setBackgroundResource(R.drawable.backgrond_shape06);
                    }
                }

            }
        });


//mhomerecyclerview的滑动借口
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx--表示水平方向滑动的距离，负数表示向左滑动，整数表示右滑动。
                // dy--表示竖直方向滑动的距离，负数表示向上滑动，整数表示下滑动。
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // 获取最后一个可见view的位置
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();
                    // 获取第一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    System.out.println(lastItemPosition + "   " + firstItemPosition);
                    // Same indicator logic for the header strip, applied to view1 and view2.
                    if (firstItemPosition == 1) {
                        view1.setBackgroundResource(R.drawable.backgrond_shape06);
                        view2.setBackgroundResource(R.drawable.backgrond_shape12);
                    } else {
                        view1.setBackgroundResource(R.drawable.backgrond_shape12);
                        view2.setBackgroundResource(R.drawable.backgrond_shape06);
                    }
                }

            }
        });
    }

    /**
     * Routes a tapped Ads4Bean entry by its type code. Type "5" splits isValue on "-": part 0
     * becomes the "adsId" extra and part 1 picks one of seven list screens (for "12-3002":
     * WorkerListActivity with adsId "12"), so the value must contain a "-". Type "2" opens
     * StoreListActivity only when the entry's isValue is "lists", type "0" opens the web page,
     * type "4" with "4001" fetches the reward, and every other code does nothing.
     */
    private void findActivity(String isUrlType, String isValue, HomeInfo.Ads4Bean ads4Bean) {
        if (TextUtils.equals("5", isUrlType)) {
            String[] value = isValue.split("-");
            // Codes 3004, 3005 and 3006 all open CleanListActivity and differ only in adsId and
            // the entry's title; a code not listed starts nothing.
            switch (value[1]){
                case "3001":
                    Intent intent=new Intent(getContext(),ShopPublishActivity.class);
                    intent.putExtra("adsId",value[0]);
                    startActivity(intent);
                    break;
                case "3002":
                    Intent intent2=new Intent(getContext(), WorkerListActivity.class);
                    intent2.putExtra("adsId",value[0]);
                    startActivity(intent2);
                    break;
                case "3003":
                    Intent intent1=new Intent(getContext(), FindWorkerListActivity.class);
                    intent1.putExtra("adsId",value[0]);
                    startActivity(intent1);
                    break;
                case "3004":
                    Intent intent3=new Intent(getContext(), CleanListActivity.class);
                    intent3.putExtra("adsId",value[0]);
                    intent3.putExtra("title",ads4Bean.getTitle());
                    startActivity(intent3);
                    break;
                case "3005":
                    Intent intent4=new Intent(getContext(), CleanListActivity.class);
                    intent4.putExtra("adsId",value[0]);
                    intent4.putExtra("title",ads4Bean.getTitle());
                    startActivity(intent4);
                    break;
                case "3006":
                    Intent intent5=new Intent(getContext(), CleanListActivity.class);
                    intent5.putExtra("adsId",value[0]);
                    intent5.putExtra("title",ads4Bean.getTitle());
                    startActivity(intent5);
                    break;
                case "3007":
                    Intent intent6=new Intent(getContext(), TwoHandListActivity.class);
                    intent6.putExtra("adsId",value[0]);
                    startActivity(intent6);
                    break;
            }

        } else if (TextUtils.equals("2", isUrlType)) {
            // Reads the entry's own isValue; every caller passes that same value as isValue, so it
            // equals the parameter.
            if (TextUtils.equals("lists", ads4Bean.getIsValue())) {
                Intent intent = new Intent(getContext(), StoreListActivity.class);
                startActivity(intent);
            }
        } else if (TextUtils.equals("0", isUrlType)) {
            Intent intent = new Intent(getContext(), BaseWebActivity.class);
            intent.putExtra("url", ads4Bean.getUrl());
            intent.putExtra("title", ads4Bean.getTitle());
            startActivity(intent);
        } else if (TextUtils.equals("4", isUrlType)) {
            // A switch on a String needs a non-null isValue; only "4001" has an action.
            switch (isValue){
                case "4001":
                    getMoneyNum();
                    break;
            }

        }
    }


    /**
     * Same routing as the Ads4Bean overload, for the grid's Ads6Bean entries. Java picks the
     * overload from the static type of the third argument, so each bean type keeps its own copy of
     * this logic.
     */
    private void findActivity(String isUrlType, String isValue, HomeInfo.Ads6Bean ads6Bean) {
        if (TextUtils.equals("5", isUrlType)) {
            String[] value = isValue.split("-");
            switch (value[1]){
                case "3001":
                    Intent intent=new Intent(getContext(),ShopPublishActivity.class);
                    intent.putExtra("adsId",value[0]);
                    startActivity(intent);
                    break;
                case "3002":
                    Intent intent2=new Intent(getContext(), WorkerListActivity.class);
                    intent2.putExtra("adsId",value[0]);
                    startActivity(intent2);
                    break;
                case "3003":
                    Intent intent1=new Intent(getContext(), FindWorkerListActivity.class);
                    intent1.putExtra("adsId",value[0]);
                    startActivity(intent1);
                    break;
                case "3004":
                    Intent intent3=new Intent(getContext(), CleanListActivity.class);
                    intent3.putExtra("adsId",value[0]);
                    intent3.putExtra("title",ads6Bean.getTitle());
                    startActivity(intent3);
                    break;
                case "3005":
                    Intent intent4=new Intent(getContext(), CleanListActivity.class);
                    intent4.putExtra("adsId",value[0]);
                    intent4.putExtra("title",ads6Bean.getTitle());
                    startActivity(intent4);
                    break;
                case "3006":
                    Intent intent5=new Intent(getContext(), CleanListActivity.class);
                    intent5.putExtra("adsId",value[0]);
                    intent5.putExtra("title",ads6Bean.getTitle());
                    startActivity(intent5);
                    break;
                case "3007":
                    Intent intent6=new Intent(getContext(), TwoHandListActivity.class);
                    intent6.putExtra("adsId",value[0]);
                    startActivity(intent6);
                    break;
            }

        } else if (TextUtils.equals("2", isUrlType)) {
            if (TextUtils.equals("lists", ads6Bean.getIsValue())) {
                Intent intent = new Intent(getContext(), StoreListActivity.class);
                startActivity(intent);
            }
        } else if (TextUtils.equals("0", isUrlType)) {
            Intent intent = new Intent(getContext(), BaseWebActivity.class);
            intent.putExtra("url", ads6Bean.getUrl());
            intent.putExtra("title", ads6Bean.getTitle());
            startActivity(intent);
        }else if (TextUtils.equals("4", isUrlType)) {
            switch (isValue){
                case "4001":
                    getMoneyNum();
                    break;
            }

        }
    }
    /**
     * Same routing for the Ads3Bean entry shared by hongbao_image and head_image.
     */
    private void findActivity(String isUrlType, String isValue, HomeInfo.Ads3Bean ads3) {
        if (TextUtils.equals("5", isUrlType)) {
            String[] value = isValue.split("-");
            switch (value[1]){
                case "3001":
                    Intent intent=new Intent(getContext(),ShopPublishActivity.class);
                    intent.putExtra("adsId",value[0]);
                    startActivity(intent);
                    break;
                case "3002":
                    Intent intent2=new Intent(getContext(), WorkerListActivity.class);
                    intent2.putExtra("adsId",value[0]);
                    startActivity(intent2);
                    break;
                case "3003":
                    Intent intent1=new Intent(getContext(), FindWorkerListActivity.class);
                    intent1.putExtra("adsId",value[0]);
                    startActivity(intent1);
                    break;
                case "3004":
                    Intent intent3=new Intent(getContext(), CleanListActivity.class);
                    intent3.putExtra("adsId",value[0]);
                    intent3.putExtra("title",ads3.getTitle());
                    startActivity(intent3);
                    break;
                case "3005":
                    Intent intent4=new Intent(getContext(), CleanListActivity.class);
                    intent4.putExtra("adsId",value[0]);
                    intent4.putExtra("title",ads3.getTitle());
                    startActivity(intent4);
                    break;
                case "3006":
                    Intent intent5=new Intent(getContext(), CleanListActivity.class);
                    intent5.putExtra("adsId",value[0]);
                    intent5.putExtra("title",ads3.getTitle());
                    startActivity(intent5);
                    break;
                case "3007":
                    Intent intent6=new Intent(getContext(), TwoHandListActivity.class);
                    intent6.putExtra("adsId",value[0]);
                    startActivity(intent6);
                    break;
            }

        } else if (TextUtils.equals("2", isUrlType)) {
            if (TextUtils.equals("lists", ads3.getIsValue())) {
                Intent intent = new Intent(getContext(), StoreListActivity.class);
                startActivity(intent);
            }
        } else if (TextUtils.equals("0", isUrlType)) {
            Intent intent = new Intent(getContext(), BaseWebActivity.class);
            intent.putExtra("url", ads3.getUrl());
            intent.putExtra("title", ads3.getTitle());
            startActivity(intent);
        }else if (TextUtils.equals("4", isUrlType)) {
            switch (isValue){
                case "4001":
                    getMoneyNum();
                    break;
            }

        }
    }

    /**
     * Same routing for Ads2Bean entries from either ad strip.
     */
    private void findActivity(String isUrlType, String isValue, HomeInfo.Ads2Bean ads2Bean) {
        if (TextUtils.equals("5", isUrlType)) {
            String[] value = isValue.split("-");
            switch (value[1]){
                case "3001":
                    Intent intent=new Intent(getContext(),ShopPublishActivity.class);
                    intent.putExtra("adsId",value[0]);
                    startActivity(intent);
                    break;
                case "3002":
                    Intent intent2=new Intent(getContext(), WorkerListActivity.class);
                    intent2.putExtra("adsId",value[0]);
                    startActivity(intent2);
                    break;
                case "3003":
                    Intent intent1=new Intent(getContext(), FindWorkerListActivity.class);
                    intent1.putExtra("adsId",value[0]);
                    startActivity(intent1);
                    break;
                case "3004":
                    Intent intent3=new Intent(getContext(), CleanListActivity.class);
                    intent3.putExtra("adsId",value[0]);
                    intent3.putExtra("title",ads2Bean.getTitle());
                    startActivity(intent3);
                    break;
                case "3005":
                    Intent intent4=new Intent(getContext(), CleanListActivity.class);
                    intent4.putExtra("adsId",value[0]);
                    intent4.putExtra("title",ads2Bean.getTitle());
                    startActivity(intent4);
                    break;
                case "3006":
                    Intent intent5=new Intent(getContext(), CleanListActivity.class);
                    intent5.putExtra("adsId",value[0]);
                    intent5.putExtra("title",ads2Bean.getTitle());
                    startActivity(intent5);
                    break;
                case "3007":
                    Intent intent6=new Intent(getContext(), TwoHandListActivity.class);
                    intent6.putExtra("adsId",value[0]);
                    startActivity(intent6);
                    break;
            }

        } else if (TextUtils.equals("2", isUrlType)) {
            if (TextUtils.equals("lists", ads2Bean.getIsValue())) {
                Intent intent = new Intent(getContext(), StoreListActivity.class);
                startActivity(intent);
            }
        } else if (TextUtils.equals("0", isUrlType)) {
            Intent intent = new Intent(getContext(), BaseWebActivity.class);
            intent.putExtra("url", ads2Bean.getUrl());
            intent.putExtra("title", ads2Bean.getTitle());
            startActivity(intent);
        }else if (TextUtils.equals("4", isUrlType)) {
            switch (isValue){
                case "4001":
                    getMoneyNum();
                    break;
            }

        }
    }



    /**
     * Same routing for Ads8Bean entries; the ads8 grid's click listener opens AllStoreActivity
     * directly instead.
     */
    private void findActivity(String isUrlType, String isValue, HomeInfo.Ads8Bean ads8Bean) {
        if (TextUtils.equals("5", isUrlType)) {
            String[] value = isValue.split("-");
            switch (value[1]){
                case "3001":
                    Intent intent=new Intent(getContext(),ShopPublishActivity.class);
                    intent.putExtra("adsId",value[0]);
                    startActivity(intent);
                    break;
                case "3002":
                    Intent intent2=new Intent(getContext(), WorkerListActivity.class);
                    intent2.putExtra("adsId",value[0]);
                    startActivity(intent2);
                    break;
                case "3003":
                    Intent intent1=new Intent(getContext(), FindWorkerListActivity.class);
                    intent1.putExtra("adsId",value[0]);
                    startActivity(intent1);
                    break;
                case "3004":
                    Intent intent3=new Intent(getContext(), CleanListActivity.class);
                    intent3.putExtra("adsId",value[0]);
                    intent3.putExtra("title",ads8Bean.getTitle());
                    startActivity(intent3);
                    break;
                case "3005":
                    Intent intent4=new Intent(getContext(), CleanListActivity.class);
                    intent4.putExtra("adsId",value[0]);
                    intent4.putExtra("title",ads8Bean.getTitle());
                    startActivity(intent4);
                    break;
                case "3006":
                    Intent intent5=new Intent(getContext(), CleanListActivity.class);
                    intent5.putExtra("adsId",value[0]);
                    intent5.putExtra("title",ads8Bean.getTitle());
                    startActivity(intent5);
                    break;
                case "3007":
                    Intent intent6=new Intent(getContext(), TwoHandListActivity.class);
                    intent6.putExtra("adsId",value[0]);
                    startActivity(intent6);
                    break;
            }

        } else if (TextUtils.equals("2", isUrlType)) {
            if (TextUtils.equals("lists", ads8Bean.getIsValue())) {
                Intent intent = new Intent(getContext(), StoreListActivity.class);
                startActivity(intent);
            }
        } else if (TextUtils.equals("0", isUrlType)) {
            Intent intent = new Intent(getContext(), BaseWebActivity.class);
            intent.putExtra("url", ads8Bean.getUrl());
            intent.putExtra("title", ads8Bean. getTitle());
            startActivity(intent);
        }else if (TextUtils.equals("4", isUrlType)) {
            switch (isValue){
                case "4001":
                    getMoneyNum();
                    break;
            }

        }
    }


    /**
     * On becoming visible again the content reloads only after a located city has been matched, so
     * content is not requested without a current city.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.e("onHiddenChanged", String.valueOf(hidden) + "11111");
        } else {
            if (isLocated) {
                onRefresh();
            }
        }
    }

    /**
     * Injection has to follow super.onCreateView, which supplies the root view the ids are looked
     * up in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A location start still pending would find no views or context.
        popupHandler.removeCallbacksAndMessages(null);
        // After this the injected fields are null while header fields such as ping_ll keep their
        // views, which is why the scroll callback checks pingLl for null.
        ButterKnife.reset(this);

    }

    /**
     * Pull-to-refresh, the CURRENTCITY event and onHiddenChanged all reload through here.
     */
    @Override
    public void onRefresh() {
        initHomeData();
    }

    /**
     * Left empty because load-more is disabled in initRecyclerView.
     */
    @Override
    public void onLoadMore() {
    }


    /**
     * Search and the city list open only after a successful location (isStaetLocated); until then
     * either tap restarts the location flow, as a located_text tap always does. share_image opens
     * the share sheet.
     */
    @OnClick({R.id.search_re, R.id.share_image, R.id.location, R.id.located_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_re:
                if (!MyApplication.getInstance().isStaetLocated()) {
                    popupHandler.sendEmptyMessageDelayed(0, 0);
                } else {
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                }
                break;
            case R.id.share_image:
                showPop();
                break;
            case R.id.location:
                if (!MyApplication.getInstance().isStaetLocated()) {
                    popupHandler.sendEmptyMessageDelayed(0, 0);
                } else {
                    startActivity(new Intent(getActivity(), CityListActivity.class));
                }


                break;
            case R.id.located_text:
                popupHandler.sendEmptyMessageDelayed(0, 0);
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in setViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A completed share reports to the server through setShareviewnum, and its failure shows the
     * server message, with result "2" also logging the user out. Errors and cancels only show a
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            NetUtils.getInstance().setShareviewnum(new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {

                }

                @Override
                public void onFail(String result, String info, String msg) {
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

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };
    private void showPop() {
        // The sheet's positions map to WEIXIN (0), WEIXIN_CIRCLE (1), QQ (2) and SINA (3); 4
        // closes it.
        final BottomPopupOption pop = new BottomPopupOption(getActivity());
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppLog.e("==============shareRed==============" + position);
                // The thumbnail is the app's logo image, compressed as PNG.
                UMImage image = new UMImage(getContext(), R.mipmap.logo);
                image.compressFormat = Bitmap.CompressFormat.PNG;
                // The link carries the user's uuid. Without a user, any item closes the sheet and
                // nothing is shared.
                if (MyApplication.getInstance().user == null) {
                    pop.dismiss();
                    return;
                }
                // The link carries the user's uuid as the uid query parameter, which is why the
                // user check above comes first.
                UMWeb web = new UMWeb("http://www.share-host.example/api/tool/share?uid="+ MyApplication.getInstance().user.getUuid());
                switch (position) {
                    case 0:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid="+ MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");
                        // Each ShareAction reports to shareListener; the sheet stays open after
                        // sharing.
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid="+ MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid="+ MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");
                        // QQ and Sina get the same link as the two WeChat targets.
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 3:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid="+ MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 4:
                        // Besides the no-user case above, only option 4 dismisses the sheet.
                        pop.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to UMShareAPI as well, which the share SDK's
        // callbacks rely on.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }


    //领取红包弹窗
    private void showPopMoney(HomeMonyInfo info) {
        // Full-screen reward popup showing the amount. It dims the window to 0.6 and restores it
        // on dismiss. A tap on re_out closes it, ll_in has its own empty listener so taps on the
        // card are taken there and do not reach re_out, and sure_ll closes it and claims the
        // amount.
        View layout = View.inflate(getContext(), R.layout.pop9, null);
         TextView num = (TextView) layout.findViewById(R.id.num);
        RelativeLayout pop_ll = (RelativeLayout) layout.findViewById(R.id.sure_ll);
         RelativeLayout re_out = (RelativeLayout) layout.findViewById(R.id.re_out);
         LinearLayout ll_in = (LinearLayout) layout.findViewById(R.id.ll_in);
        // The server's amount string is shown as is and later sent back unchanged to getMoney.
        num.setText(info.getMoney());



        // Stored in the shared popWindow field, which getMoneyNum checks on the next tap.
        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the injected ll, so it can only be shown while the view is bound.
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // setOnDismissListener keeps only the last listener, so this one replaces the identical
        // one above.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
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
        // Replaces the sure_ll listener set earlier; a tap dismisses the popup and then claims the
        // amount.
        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                getMoney(info.getMoney());
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so callers must restore 1f; the popups
        // do it in their dismiss listeners. Needs the fragment attached to an activity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);

    }
    /**
     * Fetches the reward amount. If the shared popup is showing it is closed and no new one opens;
     * otherwise, including when it was never created, a new reward popup is shown. Because
     * popWindow is shared, a showing location popup is also closed by this path.
     */
    private void getMoneyNum() {
        NetUtils.getInstance().getRewardmoney(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                HomeMonyInfo info = (HomeMonyInfo) model.getModel();
                if (info!=null){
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
                } else {
                    ToastUtil.showToast(getContext(), msg);
                }
            }
        }, HomeMonyInfo.class);
    }

    //领取红包
    private void getMoney(String money) {
        // Claims the given amount; success shows the server's message, and failure follows the
        // usual result "2" logout handling.
        NetUtils.getInstance().actrewardMoney(money, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                ToastUtil.showToast(getContext(),msg);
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
     * 开始定位
     */
    public void startLocation() {
        // Destroys any earlier client before creating a new one, so only one location request is
        // active. The request is a single high-accuracy fix with address data, reported to
        // mLocationListener.
        locatedText.setText("定位中");
        //初始化定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation newLocation) {
            AppLog.e("AMapLocation===========1111111===========" + newLocation.toString());
            // Keeps the latest fix in amapLocation; the success branch below reads from that
            // field.
            amapLocation = newLocation;
            if (amapLocation != null) {
                AppLog.e("AMapLocation===========1111111222222===========" + amapLocation.toString());
                // Error code 0 means a fix was returned; any other code is logged and the system
                // location settings screen is opened in a new task.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();
                    amapLocation.getLatitude();
                    amapLocation.getLongitude();
                    amapLocation.getAccuracy();
                    amapLocation.getAddress();
                    amapLocation.getCountry();
                    amapLocation.getProvince();
                    amapLocation.getAoiName();
                    amapLocation.getBuildingId();
                    amapLocation.getFloor();
                    AppLog.e("AMapLocation===========1111111222222333333===========" + amapLocation.getPoiName() + amapLocation.getLatitude() + "---+-" + amapLocation.getLongitude());
                    // A fix without a POI name counts as a failure: both labels show the failure
                    // text and startLocation runs again at once, so this repeats for as long as
                    // fixes come back like this.
                    if (TextUtils.isEmpty(amapLocation.getPoiName()) || amapLocation.getPoiName()==null){
                        location.setText("定位失败");
                        locatedText.setText("定位失败");
                        ToastUtil.showToast(getContext(), "定位失败，请重新定位");
                        startLocation();
                    }else {
                        // Latitude and longitude both exactly 0.0 also count as a failure and
                        // restart locating.
                        if (amapLocation.getLatitude()==0.0&&amapLocation.getLongitude()==0.0){
                            location.setText("定位失败");
                            locatedText.setText("定位失败");
                            ToastUtil.showToast(getContext(), "定位失败，请重新定位");
                            startLocation();
                        }else {
                            // A usable fix stores city, POI name and coordinates in MyApplication,
                            // marks the app as located and shows the POI; getAllCity then maps the
                            // city name to a server city.
                            MyApplication.getInstance().setCurrentCity(amapLocation.getCity());
                            MyApplication.getInstance().setCurrentLocation(amapLocation.getPoiName());
                            MyApplication.getInstance().setLocationDu(amapLocation.getLatitude(),amapLocation.getLongitude());
                            MyApplication.getInstance().setCurrentLocationDu(amapLocation.getLatitude(),amapLocation.getLongitude());
                            MyApplication.getInstance().setStaetLocated(true);
                            locatedText.setText("定位成功");
                            currentPlace.setText(MyApplication.getInstance().getCurrentLocation());
                            getAllCity(amapLocation.getCity());
                        }
                    }

                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    ToastUtil.showToast(getContext(), "请手动打开GPS定位，以便您更准确的定位");
                    Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(settingsIntent);
                }
            }
        }
    };
    private void showContacts(){
        // All five permissions must already be granted to skip the prompt; if any one is missing,
        // the explanation popup asks for all five again.
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED&&ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                &&ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED&&ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED&&ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED){
            // Granted path: locate, run the (empty) initData, then check the token and version;
            // the permission-result path does the same with checkToken delayed.
            startLocation();
            initData();
            checkToken();
        } else {
            //未授予权限
            showPopLocation();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only BAIDU_READ_PHONE_STATE is handled; other request codes pass through with no action.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                    //grantResults[0]是否为第一个权限的授权回调，因为申请权限存在部分成功,部分失败
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                       //开启定位
                        AppLog.e("============hOME--onHiddenChanged===============");
                        startLocation();
                        initData();
                        // The token check runs 500 ms later on a Handler bound to the calling
                        // thread's looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkToken();
                            }
                        },500);

                    } else {
                        // 没有获取到权限
                        Toast.makeText(getContext(),"获取位置权限失败，请手动开启",Toast.LENGTH_SHORT).show();

                    }

        }
    }
    /**
     * Sends the saved user's token, so a user must be set in MyApplication. On success the
     * installed versionCode is compared with the server's version string parsed as a double, and a
     * newer value opens the update popup.
     */
    private void checkToken() {
        NetUtils.getInstance().checkToken(MyApplication.getInstance().user.getToken(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                tokenResult = (TokenResult) model.getModel();
                if (tokenResult != null) {
                    PackageManager packageManager = getContext().getPackageManager();
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), packageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String versionCodeNmae = packageInfo.versionName;
                    int versionCode = packageInfo.versionCode;
                    Log.e("更新版本", versionCode + "---" + versionCodeNmae);

                    // An empty server version counts as "1.0". For example, versionCode 12 with
                    // server "13" gives 12 < 13.0 and shows the popup, while versionCode 12 with
                    // "" gives 12 < 1.0, which is false.
                    if (versionCode < Double.parseDouble(TextUtils.isEmpty(tokenResult.getVersion()) ? "1.0" : tokenResult.getVersion())) {
                        initPop(tokenResult);
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {

                ToastUtil.showToast(getContext(), msg);
            }
        }, TokenResult.class);

    }

    /**
     * Update popup showing the version label and change text. It is focusable and dims the window
     * to 0.7 until dismissed. "sure" closes it, opens a horizontal progress dialog and starts the
     * download when the server gave a URL; "close" only dismisses it.
     */
    public void initPop(final TokenResult tokenResult) {
        View contentView = View.inflate(getContext(), R.layout.pop_version, null);
        RelativeLayout sure = (RelativeLayout) contentView.findViewById(R.id.sure);
        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        TextView content = (TextView) contentView.findViewById(R.id.content);
        title.setText("最新版本：V" + tokenResult.getVersionShow());
        content.setText(tokenResult.getVersionCont());

        final PopupWindow popWnd = new PopupWindow(getContext());
        popWnd.setContentView(contentView);
        popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWnd.setTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(true);
        popWnd.setBackgroundDrawable(new ColorDrawable());
        popWnd.setAnimationStyle(R.style.popwin_anim_style);
        popWnd.showAtLocation(ll, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWnd.dismiss();
            }
        });
        // Restores full window alpha on every dismissal, whether by close, sure, an outside tap or
        // back.
        popWnd.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWnd.dismiss();
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("正在下载新版本");
                // Not cancelable, so the dialog stays until mHandler closes it on completion or on
                // an error message.
                progressDialog.setCancelable(false);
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
     * 下载apk
     *
     * @param appAndroidUrl
     */
    private void downLoadApk(final String appAndroidUrl) {
        // Downloads to srzj/srzj.apk under external storage; FileOutputStream truncates an
        // existing file, so each download overwrites the previous one.
        savePath = Environment.getExternalStorageDirectory().toString() + "/srzj";
        // Network and file I/O run on this worker thread; all UI changes go through mHandler
        // messages.
        new Thread() {
            @Override
            public void run() {
                AppLog.e("开始下载");
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(appAndroidUrl);
                    // 创建连接
                    conn = (HttpURLConnection) url.openConnection();
                    // Only the connect step has a 5000 ms timeout; reads have none set here.
                    conn.setConnectTimeout(5000);
                    conn.connect();

                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    is = conn.getInputStream();
                    // Any status other than 200 sends message 6, which closes the progress dialog
                    // and offers the update again.
                    if (conn.getResponseCode()== HttpURLConnection.HTTP_OK) {
                        File file = new File(savePath);
                        // 判断文件目录是否存在
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        apkFile = new File(savePath, "srzj" + ".apk");
                        fos = new FileOutputStream(apkFile);

                        int count = 0;
                        int lastRate = 0;
                        // 缓存
                        byte buf[] = new byte[1024];
                        canceled = false;
                        // 写入到文件中
                        do {
                            int numread = is.read(buf);
                            count += numread;
                            // 计算进度条的当前位置
                            int curProgress = (int) (((float) count / length) * 100);


                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = curProgress;
                            // A message goes out only when the percent reaches at least one above
                            // the last one sent. With lastRate 25, a computed 25 is skipped and 26
                            // is sent, which limits progress messages to about one per percent.
                            if (curProgress >= lastRate + 1) {

                                mHandler.sendMessage(msg);
                                lastRate = curProgress;
                                if (callback != null) {
                                    callback.OnBackResult(curProgress);
                                }
                            }
                            // read() returns -1 at end of stream, and canceled then ends the loop.
                            // Message 0 marks completion once the file is closed, and installation
                            // starts from it.
                            if (numread <= 0) {
                                // 下载完成
                                canceled = true;
                                break;
                            }
                            // 写入文件
                            fos.write(buf, 0, numread);
                        } while (!canceled);

                        // Closing here before message 0 means the file is complete when installApk
                        // reads it; the closeQuietly calls in finally then have no effect, since
                        // closing an already closed stream does nothing.
                        fos.close();
                        is.close();
                        mHandler.sendEmptyMessage(0);
                    } else {
                        //网络请求错误
                        mHandler.sendEmptyMessage(6);
                    }
                } catch (FileNotFoundException e) {
                    //拒绝写内存权限的回调
                    mHandler.sendEmptyMessage(7);
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    //网络请求错误
                    mHandler.sendEmptyMessage(6);
                    e.printStackTrace();
                } catch (IOException e) {
                    //网络请求错误
                    mHandler.sendEmptyMessage(6);
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including exceptions thrown before fos was opened, which
                    // is why closeQuietly accepts null.
                    closeQuietly(fos);
                    closeQuietly(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }


            }
        }.start();
    }

    /**
     * Closes c if it is non-null and ignores any IOException from close, so cleanup in finally
     * cannot throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that builds the fragment; the download thread posts to it. Codes: 0 finished, 1 progress
     * percent in arg1, 2 clears the download flag, 6 network error, 7 storage error.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    // downApp is true while progress messages arrive and is cleared on completion
                    // or by message 2.
                    MyApplication.getInstance().downApp = false;
                    // 下载完毕后，隐藏进度条，弹出安装提示框
                    progressDialog.dismiss();
                    installApk();
                    break;
                case 1:
                    // 进度条的取值范围在0-100之间
                    int rate = msg.arg1;
                    MyApplication.getInstance().downApp = true;
                    // Only the bar moves here. Message 0 closes the dialog and runs installApk.
                    progressDialog.setProgress(rate);
                    break;
                case 2:
                    MyApplication.getInstance().downApp = false;
                    break;
                case 6:
                    //网络错误
                    if(progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    ToastUtil.showToast(getContext(),"请查看网络");
                    // Shows the update popup again so the user can retry the download.
                    if (tokenResult != null) {
                        initPop(tokenResult);
                    }
                    break;
                case 7:
                    //文件读写权限错误
                    if(progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    ToastUtil.showToast(getContext(),"请打开文件存储权限");
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 安装apk
     *
     */
    private void installApk() {
        // The installer starts only if the downloaded archive carries this app's package name and
        // the same signatures as the installed app; otherwise a failure toast is shown and nothing
        // is launched.
        if (!hasMatchingSignature(apkFile)) {
            ToastUtil.showToast(getContext(), "安装包校验失败");
            return;
        }
        // NEW_TASK with ACTION_VIEW and the package-archive MIME type hands the file to the system
        // package installer.
        Intent intent = new Intent();
        // 执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型

        intent.setDataAndType(Uri.fromFile(new File(apkFile.getAbsolutePath())),
                "application/vnd.android.package-archive");
        startActivity(intent);

    }

    /**
     * Returns false for a missing file, an archive the package manager cannot parse, one without
     * signatures, or one with a different package name. Otherwise it compares the installed and
     * archive signature arrays with Arrays.equals, element by element in order, so the same
     * package signed with another key gives false.
     */
    private boolean hasMatchingSignature(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = getContext().getPackageManager();
        String packageName = getContext().getPackageName();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !packageName.equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null
                    && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    private void getAllCity( final  String city) {
        // An empty argument requests the full city list, and both list indicators are stopped
        // before the match is searched.
        NetUtils.getInstance().getCityList("", new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                homeRecyclerviw.loadMoreComplete();
                homeRecyclerviw.refreshComplete();
                CityInfo cityinfo = (CityInfo) model.getModel();
                List<CityInfo.City> logs = cityinfo.getAllList();

                for (int i=0;i<logs.size();i++){
                    // A match in either direction counts: a located city "Hangzhou City" matches a
                    // region "Hangzhou" because the city name contains it. The loop does not stop,
                    // so when several regions match, the last one becomes the current city.
                    if (logs.get(i).getRegionName().contains(city)||city.contains(logs.get(i).getRegionName())){
                        MyApplication.getInstance().setCurrentCityInfo(logs.get(i));
                        location.setText(  MyApplication.getInstance().getCurrentCityInfo().getRegionName());
                        isLocated=true;
                    }
                }
                // The list is saved under "CityInfo" and the home content loads even when nothing
                // matched; in that case isLocated stays false and the previous current city is
                // used.
                SpUtil.saveDataList(getContext(),"CityInfo",logs);
                initHomeData();
            }

            @Override
            public void onFail(String result, String info, String msg) {
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        }, CityInfo.class);
    }
    /**
     * Popup explaining the permission request, dimming the window to 0.6 until dismissed. "sure"
     * asks for the same five permissions that showContacts checks, using the fragment's
     * requestPermissions so the answer reaches this fragment's onRequestPermissionsResult; "close"
     * only dismisses, and locating does not start.
     */
    private void  showPopLocation() {
        View layout = View.inflate(getContext(), R.layout.pop12, null);
        RelativeLayout close = (RelativeLayout) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);

        popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Replaces the identical dismiss listener set just above, since a PopupWindow keeps only
        // one.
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
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE},
                        BAIDU_READ_PHONE_STATE);
            }
        });
    }

    }
