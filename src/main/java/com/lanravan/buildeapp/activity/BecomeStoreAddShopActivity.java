/*
 * Screen that loads the current user's store from the server, shows its name, address, categories,
 * contacts and image lists, and sends an edited version back. initData runs on every onResume: it
 * fills the views from getStoreList and builds the goods, store-image and licence lists. EventBus
 * events delivered to onDataSynEvent supply a chosen address with coordinates and region id, or
 * the selected category sets. updata is wired to the title bar's next action; it validates these
 * values and submits them through actstore. The store field is set by initData and read by the
 * click handlers and updata, while cueentAddress, latLonPoint, longitude, regionId, shopIds and
 * shopNames are filled only by events.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.MyAddShop11Adapter;
import com.lanravan.buildeapp.adapter.MyAddShopAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BecomeStoreAddShopActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks
{

    private static final int STORAGE_PERMISSION = 10001;
    public static final int CAMERA_PERMISSION = 10002;
    @InjectView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @InjectView(R.id.friend)
    TextView friend;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.company)
    TextView company;
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private MyAddShop11Adapter adapter;
    private MyAddShop11Adapter adapter1;
    /**
     * Both lists are passed to actstore as the store-image and licence-image lists when updata
     * submits.
     */
    private List<String> storeImageList = new ArrayList();
    private List<String> cardImageList = new ArrayList();
    private int position = -1;
    /**
     * Stays "" unless a cached city's region name contains the selected city name; in that case
     * updata sends "".
     */
    private String regionId = "";
    private int space = 0;
    /**
     * Both are null until a REFRESH_DATA event arrives, and updata refuses to submit while either
     * one is null or empty.
     */
    private String shopNames;
    private String shopIds;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.baozhang_onFire)
    ImageView baozhangOnFire;
    @InjectView(R.id.baozhang_re)
    RelativeLayout baozhangRe;
    @InjectView(R.id.storedes)
    TextView storedes;


    /**
     * White status bar with dark icons at 0.2 alpha; fitsSystemWindows keeps the content below the
     * status bar.
     */
    @Override
    protected void initImmersionBar()
    {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();


    }

    @Override
    public int getRootViewId()
    {
        return R.layout.activity_add_shop_store;
    }

    @Override
    public void setViews()
    {
        // space is 10 dp in pixels and becomes the left and right offset of each
        // licence image in initRecy2.
        space = DpToPxUtils.dp2px(getApplicationContext(), 10);
        // Registration here is paired with the unregister call in onDestroy. Without it,
        // onDataSynEvent never receives address or category selections.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        // Keeps the soft keyboard closed when the screen opens, even though it contains text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTitleTv("编辑商家信息");
        setNextTv("");
        getNextTv().setTextColor(getResources().getColor(R.color.app_color));
        // Needs MyApplication's user to be set before this screen opens, because the user is read
        // here without a null check.
        textGetMoney.setText("特色服务：" + MyApplication.getInstance().user.getNoreturnDescs());
        // The title bar's right-hand action works as the save button: a tap runs updata's checks
        // and upload.
        setNextOnClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                updata();
            }
        });
    }

    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private void initRecy(List<StoreMainList.StoreBean.GoodsBean> announcementLists)
    {
        // A span count of 1 makes the staggered grid a single vertical column of goods.
        StaggeredGridLayoutManager manager11 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager11.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(manager11);
        MyAddShopAdapter adapter22 = new MyAddShopAdapter(this, null);
        mRecyclerview.setAdapter(adapter22);
        adapter22.appendAll(announcementLists);
        adapter22.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(View view, List data, int position)
            {
                // position indexes store.getGoods(), which is the same list initData passed in, so
                // tapping row i opens AddShopActivity to edit good i of this store.
                Intent intent = new Intent(BecomeStoreAddShopActivity.this, AddShopActivity.class);
                intent.putExtra("storeId", store.getStoreId());
                intent.putExtra("good", (Serializable) store.getGoods().get(position));
                startActivity(intent);
            }
        });
    }

    private void initRecy1(final List<String> details)
    {
        // Three columns of store images. setCanEdit(false) makes the adapter display them
        // read-only.
        StaggeredGridLayoutManager manager11 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        manager11.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview1.setHasFixedSize(true);
        recyclerview1.setLayoutManager(manager11);

        adapter = new MyAddShop11Adapter(this, null);
        adapter.setCanEdit(false);
        recyclerview1.setAdapter(adapter);
        adapter.appendAll(details);

    }

    private void initRecy2(final List<String> licenses)
    {
        StaggeredGridLayoutManager manager11 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        manager11.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview2.setHasFixedSize(true);
        recyclerview2.setLayoutManager(manager11);
        recyclerview2.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);

                // Each licence image gets space on its left and its right, so two neighbours sit 2
                // × 10 dp = 20 dp apart and the outer edges get 10 dp.
                outRect.left = space;
                outRect.right = space;

                if (parent.getChildAdapterPosition(view) == 0)
                {
                }
            }
        });
        adapter1 = new MyAddShop11Adapter(this, null);
        recyclerview2.setAdapter(adapter1);
        adapter1.appendAll(licenses);
    }


    /**
     * Only the address events set these three values; the address that initData displays does not.
     * A coordinate of 0 means "not chosen", so updata rejects a save until the user picks an
     * address in this session.
     */
    private String cueentAddress = "";
    private double latLonPoint = 0;
    private double longitude = 0;

    /**
     * MAIN thread mode delivers the event on the UI thread so the handler can touch views.
     * Priority 100 puts this subscriber ahead of default-priority subscribers in the same thread
     * mode.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBuss event)
    {
        if (event.getState() == EventBuss.SELECT_ADDRESS)
        {
            // A SELECT_ADDRESS event carries a PoiItem; its title becomes both the displayed and
            // the submitted address.
            PoiItem district = (PoiItem) event.getMessage();
            cueentAddress = district.getTitle();
            addressText.setText(district.getTitle());
            latLonPoint = district.getLatLonPoint().getLatitude();
            longitude = district.getLatLonPoint().getLongitude();
            // The city list is read from SpUtil under the key "CityInfo". The loop does not break,
            // so when several region names contain the city name, the last one in the list wins.
            List<CityInfo.City> cityInfo = (List<CityInfo.City>) SpUtil.getDataList(getApplicationContext(), "CityInfo", CityInfo.City.class);
            for (int i = 0; i < cityInfo.size(); i++)
            {
                if (cityInfo.get(i).getRegionName().contains(district.getCityName()))
                {
                    regionId = cityInfo.get(i).getRegionId();
                }
            }
        }
        if (event.getState() == EventBuss.SELECT_ADDRESSLOCATION)
        {
            // A SELECT_ADDRESSLOCATION event carries an AMapLocation; its POI name and city take
            // the place of the PoiItem's title and city name.
            AMapLocation district = (AMapLocation) event.getMessage();
            cueentAddress = district.getPoiName();
            addressText.setText(district.getPoiName());
            latLonPoint = district.getLatitude();
            longitude = district.getLongitude();
            List<CityInfo.City> cityInfo = (List<CityInfo.City>) SpUtil.getDataList(getApplicationContext(), "CityInfo", CityInfo.City.class);
            for (int i = 0; i < cityInfo.size(); i++)
            {
                if (cityInfo.get(i).getRegionName().contains(district.getCity()))
                {
                    regionId = cityInfo.get(i).getRegionId();
                }
            }


        }
        if (event.getState() == EventBuss.REFRESH_DATA)
        {
            String MainShopName = "";
            String MainShopID = "";
            String otherShopName = "";
            String otherShopID = "";
            // The message is a list of two lists: index 0 holds the main categories and index 1
            // the others. Only the items flagged by isSelect() are joined, each followed by a
            // comma.
            List<List<StoreMainList.SortListBean>> datas = (List<List<StoreMainList.SortListBean>>) event.getMessage();
            List<StoreMainList.SortListBean> ds1 = datas.get(0);
            List<StoreMainList.SortListBean> ds2 = datas.get(1);

            for (int i = 0; i < ds1.size(); i++)
            {
                if (ds1.get(i).isSelect())
                {
                    MainShopName += (ds1.get(i).getTitle() + ",");
                    MainShopID += (ds1.get(i).getExtendId() + ",");
                }
            }
            for (int i = 0; i < ds2.size(); i++)
            {
                if (ds2.get(i).isSelect())
                {
                    otherShopName += (ds2.get(i).getTitle() + ",");
                    otherShopID += (ds2.get(i).getExtendId() + ",");
                }
            }

            // The trailing comma is dropped from each part before the parts are joined. Example:
            // selected main ids 1 and 2 plus other id 3 give "1,2," and "3,", which become shopIds
            // "1,2,3". The names A, B and C give shopNames "A,B,C" and the label "A,B;C".
            shopIds = (MainShopID.substring(0, MainShopID.length() - 1) + "," + otherShopID.substring(0, otherShopID.length() - 1));
            shopNames = (MainShopName.substring(0, MainShopName.length() - 1) + "," + otherShopName.substring(0, otherShopName.length() - 1));
            addressAddress.setText(MainShopName.substring(0, MainShopName.length() - 1) + ";" + otherShopName.substring(0, otherShopName.length() - 1));
        }

    }

    @Override
    public void initData()
    {
        // Parses the response into StoreMainList. On success it redraws every field from the
        // server's values; on failure it only shows a message.
        NetUtils.getInstance().getStoreList(new NetCallBack()
        {
            @Override
            public void onSuccess(String result, String msg, ResultModel model)
            {
                StoreMainList info = (StoreMainList) model.getModel();

                store = info.getStore();
                // A null store leaves every view as it was.
                if (store != null)
                {
                    addressName.setText(store.getStoreName());
                    addressText.setText(store.getStoreAddress());
                    storedes.setText(store.getStoreDes());

                    addressAddress.setText(store.getStoreTypeName());
                    addresscity.setText(store.getMainGoods());
                    phone.setText(store.getMobile());
                    friend.setText(store.getConsignee());
                    company.setText(store.getCompany());
                    if (store.getStoreImages() != null)
                    {
                        initRecy1(store.getStoreImages());
                    }
                    // When the licence list is null or empty, the whole licence row is hidden
                    // instead of showing an empty grid.
                    if (store.getLicenses() != null && store.getLicenses().size() > 0)
                    {
                        initRecy2(store.getLicenses());
                    } else
                    {
                        yinyeLl.setVisibility(View.GONE);
                    }

                    if (store.getGoods() != null)
                    {
                        initRecy(store.getGoods());
                    }


                    // The placeholder text is drawn grey (#999999) and a real value dark
                    // (#333333). The check reads the view text that was just set from the store.
                    if (TextUtils.equals(addressText.getText().toString().trim(), "请选择"))
                    {
                        addressText.setTextColor(Color.parseColor("#999999"));
                    } else
                    {
                        addressText.setTextColor(Color.parseColor("#333333"));

                    }
                    if (TextUtils.equals(addressAddress.getText().toString().trim(), "请选择主营品类"))
                    {
                        addressAddress.setTextColor(Color.parseColor("#999999"));
                    } else
                    {
                        addressAddress.setTextColor(Color.parseColor("#333333"));

                    }

                    // An isNoreturn value of "1" shows the switch as on; any other value, null
                    // included, shows it as off.
                    if (TextUtils.equals(store.getIsNoreturn(), "1"))
                    {
                        onFire.setBackgroundResource(R.mipmap.on);
                    } else
                    {
                        onFire.setBackgroundResource(R.mipmap.off);
                    }
                    // getBonds() is parsed as a decimal number; no value counts as zero. Any value
                    // above 0 shows the switch as on.
                    String bonds = store.getBonds();
                    if (!TextUtils.isEmpty(bonds) && Double.parseDouble(bonds.trim()) > 0)
                    {
                        baozhangOnFire.setBackgroundResource(R.mipmap.on);
                    } else
                    {
                        baozhangOnFire.setBackgroundResource(R.mipmap.off);
                    }


                }
            }

            @Override
            public void onFail(String result, String info, String msg)
            {
                // A result of "2" ends the session: the saved user is cleared and LoginActivity
                // opens. Any other failure only shows the message.
                if (TextUtils.equals("2", result))
                {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else
                {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, StoreMainList.class);
    }

    @InjectView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @InjectView(R.id.addressName)
    TextView addressName;
    @InjectView(R.id.addressAddress)
    TextView addressAddress;
    @InjectView(R.id.map_re)
    RelativeLayout mapRe;
    @InjectView(R.id.addresscity)
    TextView addresscity;
    @InjectView(R.id.add_re)
    TextView addRe;
    private StoreMainList.StoreBean store;
    @InjectView(R.id.address_text)
    TextView addressText;
    @InjectView(R.id.address_re)
    RelativeLayout addressRe;
    @InjectView(R.id.onFire)
    ImageView onFire;
    @InjectView(R.id.text_getMoney)
    TextView textGetMoney;
    @InjectView(R.id.yinye_text)
    TextView yinyeText;
    @InjectView(R.id.yinye_ll)
    LinearLayout yinyeLl;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fields marked @InjectView stay null until this call binds them through
        // BecomeStoreAddShopActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    /**
     * Handles the three clickable views; the injector also routes their clicks to this method.
     */
    @OnClick({R.id.onFire, R.id.baozhang_re, R.id.add_re})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.onFire:
                // The switch image is not flipped locally. After setIsnoreturnstore succeeds,
                // initData reloads the store, and onFire's on/off image then follows the server's
                // isNoreturn value.
                NetUtils.getInstance().setIsnoreturnstore(new NetCallBack()
                {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model)
                    {

                        ToastUtil.showToast(getApplicationContext(), msg);
                        initData();
                    }

                    @Override
                    public void onFail(String result, String info, String msg)
                    {
                        if (TextUtils.equals("2", result))
                        {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else
                        {
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }

                    }
                }, String.class);
                break;
            case R.id.baozhang_re:
                startActivity(new Intent(this, MyBaoZhenActivity.class));
                break;
            case R.id.add_re:
                // Only users flagged as stores may add goods. store must already have been loaded
                // by initData, because its id is passed on. An empty goodId asks AddShopActivity
                // for a new good instead of an existing one.
                if (MyApplication.getInstance().user.isStore())
                {
                    Intent intent = new Intent(this, AddShopActivity.class);
                    intent.putExtra("storeId", store.getStoreId());
                    intent.putExtra("goodId", "");
                    startActivity(intent);
                } else
                {
                    ToastUtil.showToast(getApplicationContext(), "申请成为商家才可以添加商品");
                }
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops event delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPermissionsGranted(List<String> perms)
    {

    }

    @Override
    public void onPermissionsDenied(List<String> perms)
    {

    }

    /**
     * Checks run in order, and the first failure shows its message and stops. Passing all of them
     * needs a store name, an address chosen through an event, categories chosen through
     * REFRESH_DATA, main goods, a contact name and a phone. Coordinates are sent as strings built
     * by concatenation, for example 30.5 + "" gives "30.5".
     */
    private void updata()
    {
        String storeName = addressName.getText().toString();
        String storeDes = storedes.getText().toString();
        String mainShop = addresscity.getText().toString();
        String tell = phone.getText().toString();
        String frien = friend.getText().toString();
        String compan = company.getText().toString();

        if (TextUtils.isEmpty(storeName))
        {
            ToastUtil.showToast(getApplicationContext(), "请输入店铺名称");
        } else if (TextUtils.isEmpty(cueentAddress))
        {
            ToastUtil.showToast(getApplicationContext(), "请选择店铺地址");
        } else if (latLonPoint == 0 || longitude == 0)
        {
            ToastUtil.showToast(getApplicationContext(), "请选择店铺地址");
        } else if (shopIds == null || shopIds.length() == 0)
        {
            ToastUtil.showToast(getApplicationContext(), "请选择主营种类");
        } else if (shopNames == null || shopNames.length() == 0)
        {
            ToastUtil.showToast(getApplicationContext(), "请选择主营种类");
        } else if (TextUtils.isEmpty(mainShop))
        {
            ToastUtil.showToast(getApplicationContext(), "请输入主营商品");
        } else if (TextUtils.isEmpty(frien))
        {
            ToastUtil.showToast(getApplicationContext(), "请输入联系人姓名");
        } else if (TextUtils.isEmpty(tell))
        {
            ToastUtil.showToast(getApplicationContext(), "请输入联系人电话");
        } else
        {
            /**
             * 申请成为商家或添加商家
             */

            NetUtils.getInstance().actstore(storeDes, regionId, store.getStoreId(), storeName, cueentAddress, shopIds, shopNames, mainShop, frien, tell, compan,
                    storeImageList, cardImageList, null, latLonPoint + "", longitude + "", new NetCallBack()
                    {
                        @Override
                        public void onSuccess(String result, String msg, ResultModel model)
                        {
                            // After a successful submit the server message is shown and the screen
                            // closes.
                            ToastUtil.showToast(getApplication(), msg);
                            finish();
                        }

                        @Override
                        public void onFail(String result, String info, String msg)
                        {
                            // The message is always shown. A result of "2" also clears the saved
                            // user and opens LoginActivity.
                            ToastUtil.showToast(getApplicationContext(), msg);
                            if (TextUtils.equals("2", result))
                            {

                                ToastUtil.showToast(getApplicationContext(), msg);
                                MyApplication.getInstance().saveUser(null);
                                startActivity(new Intent(BecomeStoreAddShopActivity.this, LoginActivity.class));
                            }

                        }
                    }, String.class);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The store is fetched again each time the screen comes back, for example after
        // AddShopActivity or MyBaoZhenActivity. Text on screen is overwritten with the server's
        // values, and the goods list is rebuilt.
        initData();
    }
}
