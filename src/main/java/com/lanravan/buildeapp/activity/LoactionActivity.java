/*
 * Location-picker screen: it gets the device position with a one-shot AMap location request, lists
 * nearby points of interest in a paged pull-to-refresh list, and offers keyword search within the
 * city passed in the intent. When the user picks an entry, it posts an EventBus event carrying
 * either a PoiItem (SELECT_ADDRESS) or the current AMapLocation (SELECT_ADDRESSLOCATION) and then
 * finishes. setViews calls initMap and then initHomeView. The one-shot location callback stores
 * the coordinates and starts the first nearby search, and every finished camera move on the map
 * repeats that search around the new centre. getCurrentPlace, onPoiSearched, onRefresh and
 * onLoadMore share currentPage, latitude, longitude and totalList. Two location clients exist side
 * by side: mLocationClient fills in the address texts, and mlocationClient feeds the map's own
 * location dot.
 */
package com.lanravan.buildeapp.activity;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.adapter.DistrictAdapter1;
import com.lanravan.buildeapp.adapter.SearchListViewAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.haitao.common.utils.AppLog;

public class LoactionActivity extends BaseActivity implements XRecyclerView.LoadingListener, PoiSearch.OnPoiSearchListener,
        LocationSource, AMapLocationListener {

    @InjectView(R.id.back_location)
    LinearLayout backLocation;
    @InjectView(R.id.city_location)
    TextView cityLocation;
    @InjectView(R.id.mSearchEt)
    EditText mSearchEt;
    @InjectView(R.id.search_del)
    ImageView searchDel;
    @InjectView(R.id.mShopCount)
    TextView mShopCount;
    @InjectView(R.id.place)
    TextView place;
    @InjectView(R.id.state_place)
    TextView statePlace;
    @InjectView(R.id.refresh_image)
    ImageView refreshImage;
    @InjectView(R.id.current_loaction_ll)
    LinearLayout currentLoactionLl;
    @InjectView(R.id.lock_image)
    ImageView lockImage;
    @InjectView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @InjectView(R.id.current_ll)
    LinearLayout currentLl;
    @InjectView(R.id.history_listview)
    ListView historyListview;
    @InjectView(R.id.clear_history)
    TextView clearHistory;
    @InjectView(R.id.history_re)
    LinearLayout historyRe;
    @InjectView(R.id.search_listview)
    ListView searchListview;
    @InjectView(R.id.search_re)
    RelativeLayout searchRe;
    @InjectView(R.id.adddre_text)
    TextView adddreText;
    @InjectView(R.id.location_text)
    TextView locationText;
    @InjectView(R.id.location_iamge)
    ImageView locationIamge;
    @InjectView(R.id.init_text)
    TextView initText;
    @InjectView(R.id.map)
    MapView map;
    /**
     * 定位经纬度
     */
    private double longitude, latitude;
    /**
     * 定位得到的地址name
     */
    private String poiName;
    /**
     * 定位得到地址信息
     */
    private AMapLocation currentAmapLocation;

    /**
     * Holds only the most recent page of nearby results; on page 1 this same list object becomes
     * totalList.
     */
    private List<PoiItem> list;
    /**
     * Filled from the intent's "city" extra in initData and passed as the city of every keyword
     * search.
     */
    private String currentSelectCity;//当前选中地址的city

    @Override
    public int getRootViewId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false)
                .fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        // If the extra is missing, currentSelectCity stays null and keyword searches run with a
        // null city.
        if (getIntent() != null) {
            currentSelectCity = getIntent().getStringExtra("city");
        }
    }

    /**
     * Results of the latest keyword search, read by position when an entry of searchListview is
     * clicked.
     */
    private ArrayList<PoiItem> searchList;
    /**
     * Adapter of the nearby-POI recycler; onPoiSearched fills it page by page.
     */
    private DistrictAdapter1 searchAdapter;

    /**
     * 初始化recycleview
     */
    private void initHomeView() {
        // The location request starts first, so "正在获取位置..." shows until its callback runs.
        // Meanwhile the place text shows the application's cached location, if it has one.
        startLocation();
        if (MyApplication.getInstance().getCurrentLocation() != null) {
            place.setText(MyApplication.getInstance().getCurrentLocation());
        }

        // The adapter starts with null data; onPoiSearched supplies the items later.
        searchAdapter = new DistrictAdapter1(this, null);
        recyclerview.setAdapter(searchAdapter);
        // A staggered grid with a single vertical span lays the items out as a plain vertical
        // list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        // This activity receives the pull-down (onRefresh) and scroll-to-end (onLoadMore)
        // callbacks that page the nearby search.
        recyclerview.setLoadingListener(this);
        recyclerview.setLoadingMoreEnabled(true);
        recyclerview.setPullRefreshEnabled(true);
        searchAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The item is read from totalList, which onPoiSearched fills alongside the
                // adapter. The PoiItem is posted as SELECT_ADDRESS so whoever listens gets the
                // chosen place, and the screen then closes.
                PoiItem poiItem = totalList.get(position);
                EventBuss eventBuss = new EventBuss(EventBuss.SELECT_ADDRESS);
                eventBuss.setMessage(poiItem);
                EventBus.getDefault().post(eventBuss);
                finish();
            }
        });
    }

    @Override
    public void setViews() {
        //设置键盘不自动跳起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //定位
        initMap();
        //定位到地址
        initHomeView();
        // Each text change starts a fresh keyword search, so typing "abc" sends three requests and
        // the list shows whichever result arrives last.
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes a whitespace-only query count as empty, which takes the else
                // branch and restores the nearby panel.
                final String query = editable.toString().trim();
                if (!TextUtils.isEmpty(query) && !TextUtils.equals(query, "")) {
                    searchDel.setVisibility(View.VISIBLE);
                    // The keyword query has an empty type and is limited to the selected city. It
                    // asks for page 1 of up to 30 results, and keyword results are never paged
                    // further.
                    PoiSearch.Query poiquery = new PoiSearch.Query(query, "", currentSelectCity);
                    poiquery.setPageSize(30);
                    poiquery.setPageNum(1);
                    PoiSearch poiSearch = new PoiSearch(LoactionActivity.this, poiquery);
                    poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                        @Override
                        public void onPoiSearched(PoiResult poiResult, int i) {
                            // Failed or empty responses return early and leave the visible panels
                            // as they are.
                            if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
                                return;
                            }
                            String poiresult = poiResult.getPois().toString();
                            // A response with no POIs shows the history panel instead of search
                            // results.
                            if (TextUtils.isEmpty(poiresult) || poiResult.getPois().isEmpty()) {
                                historyRe.setVisibility(View.VISIBLE);
                                searchRe.setVisibility(View.GONE);
                                currentLl.setVisibility(View.GONE);
                            } else {
                                historyRe.setVisibility(View.GONE);
                                searchRe.setVisibility(View.VISIBLE);
                                currentLl.setVisibility(View.GONE);
                                ArrayList<PoiItem> pois = poiResult.getPois();
                                // Results are copied into a new searchList, so the click listener
                                // below always indexes the list shown by the newest adapter.
                                searchList = new ArrayList<PoiItem>();
                                for (int j = 0; j < pois.size(); j++) {
                                    searchList.add(pois.get(j));
                                }
                                // Each response builds a new adapter and click listener instead of
                                // updating the old ones.
                                SearchListViewAdapter searchListViewAdapter = new SearchListViewAdapter(LoactionActivity.this);
                                searchListview.setAdapter(searchListViewAdapter);
                                searchListViewAdapter.addMore1(searchList);
                                searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                        PoiItem poiItem = searchList.get(position);
                                        EventBuss eventBuss = new EventBuss(EventBuss.SELECT_ADDRESS);
                                        eventBuss.setMessage(poiItem);
                                        EventBus.getDefault().post(eventBuss);
                                        finish();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onPoiItemSearched(PoiItem poiItem, int i) {

                        }
                    });
                    poiSearch.searchPOIAsyn();
                } else {
                    // Clearing the query hides the search results and brings back the nearby list.
                    // The history panel's visibility is left unchanged here.
                    searchRe.setVisibility(View.GONE);
                    currentLl.setVisibility(View.VISIBLE);
                    searchDel.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /***********定位**************/

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored. An error code of 0 marks a successful fix.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    amapLocation.getFloor();//获取当前室内定位的楼层
                    poiName = amapLocation.getPoiName();
                    // Coordinates are stored and the nearby search starts only when the fix has a
                    // non-empty POI name; otherwise the failure text is shown and the place text
                    // is cleared.
                    if (!TextUtils.isEmpty(poiName) && poiName != null) {
                        latitude = amapLocation.getLatitude();
                        longitude = amapLocation.getLongitude();
                        statePlace.setText("当前位置");
                        cityLocation.setText(amapLocation.getCity());
                        place.setText(poiName);

                        Log.e("getCurrentPlace", "----定位在执行");
                        // This search uses currentPage as it stands, so its result goes through
                        // the page-1 or load-more branch of onPoiSearched accordingly.
                        getCurrentPlace(poiName, latitude, longitude);
                        adddreText.setText(poiName);
                        locationText.setText(amapLocation.getAddress());
                        // Kept so that a click on ll_curentlocation can post this exact fix.
                        currentAmapLocation = amapLocation;
                    } else {
                        statePlace.setText("未获取到定位，请尝试重新定位或手动输入");
                        adddreText.setText("未获取到定位，请尝试重新定位或手动输入");
                        place.setText("");
                    }
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // On a location error only the status text changes; the address texts from any
                    // earlier fix stay on screen.
                    statePlace.setText("未获取到定位，请尝试重新定位或手动输入");
                }
            }
        }
    };
    /**
     * 声明AMapLocationClientOption对象
     */
    AMapLocationClientOption mLocationOption;

    /**
     * 开始定位
     */
    public void startLocation() {
        // This status text stays until mLocationListener reports success or failure.
        statePlace.setText("正在获取位置...");
        // Any earlier client is stopped and destroyed first, so pressing refresh repeatedly leaves
        // only one client reporting to mLocationListener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只是为了获取当前位置，所以设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // 20 * 1000 = 20000 ms, so the address lookup's HTTP request may take up to 20 seconds.
        mLocationOption.setHttpTimeOut(20 * 1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Page number of the nearby search, starting at 1. onRefresh and camera moves reset it to 1,
     * and onLoadMore increments it; onPoiSearched reads it to choose between replacing and
     * appending.
     */
    int currentPage = 1;
    /**
     * All nearby POIs loaded since the last page-1 result, in the order they were added to
     * searchAdapter.
     */
    private List<PoiItem> totalList = new ArrayList<PoiItem>();

    /**
     * Searches without a keyword inside a circle of radius 1000 around the given point, 10 items
     * per page. With currentPage 3 it requests the third block of 10, and the results arrive
     * asynchronously in this activity's onPoiSearched.
     */
    private void getCurrentPlace(String poiName, double latitude, double longitude) {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码，码表可以参考下方（而非文字）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setCityLimit(true);
        query.setPageNum(currentPage);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // On failure, the spinner that matches the page is stopped: refresh for page 1, load-more
        // otherwise.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
            if (currentPage == 1) {
                recyclerview.refreshComplete();
            } else {
                recyclerview.loadMoreComplete();
            }
            return;
        }
        ArrayList<PoiItem> pois = poiResult.getPois();
        AppLog.e("pois=============" + poiResult.getPois().toString());
        list = new ArrayList<PoiItem>();
        for (int j = 0; j < pois.size(); j++) {
            list.add(pois.get(j));
        }
        // Page 1 replaces totalList with the new list; later pages are appended to both totalList
        // and the adapter. For example, page 1 with 10 items followed by page 2 with 10 items
        // leaves totalList at 20.
        if (currentPage == 1) {
            totalList = list;
            searchAdapter.appendAll(list);
            recyclerview.refreshComplete();
        } else {
            totalList.addAll(list);
            searchAdapter.append(list);
            recyclerview.loadMoreComplete();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Every click binding from the view injector ends up here, and the switch on view id decides
     * the action.
     */
    @OnClick({R.id.back_location, R.id.search_del, R.id.current_loaction_ll, R.id.refresh_image, R.id.lock_image,
            R.id.init_text, R.id.ll_curentlocation})
    public void clicked(View view) {

        switch (view.getId()) {
            case R.id.back_location:
                finish();
                break;
            case R.id.search_del:
                // Setting empty text triggers afterTextChanged with an empty query, which also
                // hides the search results and shows the nearby list.
                mSearchEt.setText("");
                searchDel.setVisibility(View.INVISIBLE);
                break;
            case R.id.current_loaction_ll:
                if (!TextUtils.isEmpty(poiName) && poiName == null) {

                }
                break;
            case R.id.refresh_image:
                // Starts a new one-shot fix; its callback refreshes the address texts and reruns
                // the nearby search.
                startLocation();
                break;
            case R.id.ll_curentlocation://选中当前地址
                // Works only after a fix that had a POI name; before that the click does nothing.
                if (currentAmapLocation != null) {
                    EventBuss eventBuss = new EventBuss(EventBuss.SELECT_ADDRESSLOCATION);
                    eventBuss.setMessage(currentAmapLocation);
                    EventBus.getDefault().post(eventBuss);
                    finish();
                }
                break;
            case R.id.init_text:
                startLocation();
                break;
            case R.id.lock_image:
                // Restarts the map's own location client so that onLocationChanged can move the
                // location dot again.
                mlocationClient.startLocation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The map view and both location clients are destroyed along with the activity.
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onRefresh() {
        // Searches again from page 1 around the stored point, which is either the last location
        // fix or the last camera centre, whichever came later.
        currentPage = 1;
        getCurrentPlace(this.poiName, this.latitude, this.longitude);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so onPoiSearched treats the reply as an
        // appended page.
        currentPage++;
        getCurrentPlace(this.poiName, this.latitude, this.longitude);
    }

    /*******************地图展示****************/
    private AMap aMap;
    /**
     * The same view as the injected map field, looked up again in initMap.
     */
    private MapView mMapView;
    private MyLocationStyle myLocationStyle;
    /**
     * The map's callback for location updates; it is set in activate and cleared in deactivate.
     */
    LocationSource.OnLocationChangedListener mListener;
    /**
     * The second location client, feeding only the map's location dot; it is separate from
     * mLocationClient.
     */
    AMapLocationClient mlocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and click bindings through LoactionActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The map calls this once its location layer is enabled. The client is created only if
        // none exists; it does not set the once-location option and reports to this activity's
        // onLocationChanged.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void deactivate() {
        // The client is nulled after being destroyed, so the next activate builds a new one
        // instead of reusing a dead one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only successful fixes are passed on to the map, and only while the location source is
        // active; failures are just logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("定位AmapErr", errText);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must get the activity's lifecycle calls to keep rendering; onPause and
        // onSaveInstanceState below forward theirs the same way.
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private void initMap() {
        mMapView = (MapView) findViewById(R.id.map);
        // The map view's onCreate has to run before getMap and every aMap setting below.
        mMapView.onCreate(savedInstanced);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //缩放比例
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Registers this activity as the location source, which makes the map call activate and
        // deactivate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false
        aMap.setMyLocationEnabled(true);

        //只定位一次。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // The first fix with a non-zero longitude stops the map's client, so the dot is
                // located only once; a longitude of 0 is treated as no fix yet.
                if (location.getLongitude() != 0) {
                    mlocationClient.stopLocation();
                }
            }
        });
        //移动到某个点的事件监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //请求移动到这个点附近的poi并显示
                AppLog.e("onCameraChangeFinish=============");
                // Each finished camera move searches around the new map centre. currentPage is
                // reset to 1 and the centre is stored for later loads.
                currentPage = 1;
                latitude = cameraPosition.target.latitude;
                longitude = cameraPosition.target.longitude;
                // An empty name is passed in. The result arrives as page 1, so the list is
                // replaced by POIs within 1000 of the new centre.
                getCurrentPlace("", cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });
    }
}
