/*
 * Application subclass that Android creates once per process before any activity. onCreate sets up
 * file helpers, Fresco, Universal Image Loader, GalleryFinal, Umeng sharing, JPush, OpenInstall
 * and the Hyphenate EaseUI chat SDK, and restores the saved User from preferences. OpenInstall and
 * the chat SDK run only in the process whose name equals the package name, so side processes skip
 * them. The class also works as a process-wide store reached through the static instance, holding
 * the logged-in user, two coordinate pairs, the current city and a keyword. Anything that calls
 * getInstance needs onCreate to have assigned instance first.
 */
package com.lanravan.buildeapp.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fm.openinstall.OpenInstall;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.lanravan.buildeapp.Utils.GlideImageLoader;
import com.lanravan.buildeapp.Utils.HxHelper;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.Tools;
import com.lanravan.buildeapp.bean.CityInfo;
import com.lanravan.buildeapp.bean.User;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.haitao.common.utils.FileUtils;

public class MyApplication extends Application {
    /**
     * Stays null until onCreate runs. getCurrentCityInfo and every getInstance caller depend on it
     * being set.
     */
    public static MyApplication instance;
    /**
     * Null means logged out, as isLogin checks. onCreate loads it from the "user" preference and
     * saveUser replaces it.
     */
    public User user;
    public boolean isOpen;
    /**
     * The same object as instance. It is stored as a Context for code that needs one statically,
     * such as the package-name check in initHuanXin.
     */
    public static Context context;
    public String APP_FILE_NAME="app-release.apk";
    public boolean downApp;
    public String publicKey;
    public String publicZhi;
    private String key ;
    private CityInfo.City currentCityInfo;
    private boolean isStaetLocated;//是否是第一次定位

    public boolean isStaetLocated() {
        return isStaetLocated;
    }

    public void setStaetLocated(boolean staetLocated) {
        isStaetLocated = staetLocated;
    }

    private double latitude;//纬度
    private double longitude;//经度

    /**
     * A second coordinate pair, independent of latitude/longitude. setCurrentLocationDu writes
     * this pair and setLocationDu writes the other, so the two can differ.
     */
    private double currentLatitude;//当前城市纬度
    private double currentLongitude;//当前城市经度
    private String currentLocation;//当前城市
    private String currentCity;//当前城市区域
    /**
     * Returns the city set through setCurrentCityInfo; until one is set, a city whose region id and
     * name are empty strings.
     */
    public CityInfo.City getCurrentCityInfo() {
        // The local variable below hides the field. The default city still reaches the field
        // because getInstance() returns this same object, so the return line gives that default
        // and later calls reuse it.
        if (currentCityInfo == null) {
            CityInfo.City currentCityInfo = new CityInfo.City();
            currentCityInfo.setRegionId("");
            currentCityInfo.setRegionName("");
            MyApplication.getInstance().setCurrentCityInfo(currentCityInfo);
        }
        return currentCityInfo;
    }

    /**
     * The region id of the last city in the cached "CityInfo" list whose name contains cityName, or
     * "" when none does.
     */
    public String regionIdOf(String cityName) {
        // Starts as "" so that an empty cached list, or one with no match, returns an empty id.
        String regionId = "";
        List<CityInfo.City> cities = SpUtil.getDataList(this, "CityInfo", CityInfo.City.class);
        for (int i = 0; i < cities.size(); i++) {
            // There is no break, so the last match wins. For the names "Alpha" then "Alpha Two"
            // and cityName "Alpha", the result is the id of "Alpha Two". An empty cityName matches
            // every name and returns the last city's id.
            if (cities.get(i).getRegionName().contains(cityName)) {
                regionId = cities.get(i).getRegionId();
            }
        }
        return regionId;
    }

    public void setCurrentCityInfo(CityInfo.City currentCityInfo) {
        this.currentCityInfo = currentCityInfo;
    }
    public double getLatitude(){
        return latitude;
    }

    /**
     * Sets both values of the latitude/longitude pair in one call. The single setters below change
     * only one.
     */
    public void setLocationDu(double latitude,double longitude){
        this.latitude=latitude;
        this.longitude=longitude;
    }

    public void setCurrentLocationDu(double latitude,double longitude){//设置当前城市坐标
        this.currentLatitude=latitude;
        this.currentLongitude=longitude;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getCurrentLatitude() {
        return currentLatitude;
    }

    public void setCurrentLatitude(double currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public double getCurrentLongitude() {
        return currentLongitude;
    }

    public void setCurrentLongitude(double currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPublicZhi() {
        return publicZhi;
    }

    public void setPublicZhi(String publicZhi) {
        this.publicZhi = publicZhi;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initImageLoader, which takes its disk-cache directory from
        // FileUtils.getImageFile.
        FileUtils.init(this);
        // Assigned before the rest of setup, because Tools.setContext below receives instance and
        // getCurrentCityInfo goes through getInstance.
        instance=this;
        initFresco();
        context=this;
        // isLogin reads whatever comes back here, so a null result means the app starts logged
        // out.
        user=SpUtil.getBeanByFastJson(this, "user", User.class);
        initImageLoader(this);
        initGalleryFinal();
        //设置微信
        PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.WX_APP_SECRET);
        //设置QQ
        PlatformConfig.setQQZone(Constants.QQ_APP_ID, Constants.QQ_APP_SECRET);
        Config.isNeedAuth = true;
        UMShareAPI.get(this);
        // On API 24 and above, a VmPolicy built with no detections replaces the default VM policy,
        // so none of its VM checks remain active.
        if (Build.VERSION.SDK_INT >= 24) {//重置虚拟机策略
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Tools.setContext(instance);
        initPush();//初始化推送
        // Because of this check, OpenInstall is set up only in the process named after the
        // package.
        if(isMainProcess()){
            OpenInstall.init(this);//初始化OpenInstall
        }
        // Runs last and does its own process-name check, returning early in side processes.
        initHuanXin();
    }

    private void initHuanXin() {
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // 如果APP启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的APP会在以包名为默认的process name下运行，如果查到的process name不是APP的process name就立即返回

        if (processAppName == null ||!processAppName.equalsIgnoreCase(context.getPackageName())) {
            Log.e(TAG, "enter the service process!");

            // 则此application::onCreate 是被service 调用的，直接返回
            return;
        }

        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);//不自动同意加好友
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);// 自动下载缩略图
        options.setAcceptInvitationAlways(false);
        options.setAutoLogin(false);//设置自动登录为false
        EaseUI.getInstance().init(this, options);
        //直接设置数据
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

            /**
             * 获取头像和昵称
             * @param username 环信用户名
             */
            @Override
            public EaseUser getUser(String username) {
                EaseUser easeUser;

                // The logged-in user's own uuid gets name and avatar from the in-memory User, read
                // at call time, so a profile stored through saveUser shows at once. Every other
                // username is looked up through HxHelper.
                if(user!=null&&TextUtils.equals(user.getUuid(),username)){
                    easeUser = new EaseUser(username);
                    easeUser.setNickname(user.getUserName());
                    easeUser.setAvatar(user.getFaces());
                }else {
                    //简单保存
                    if (user != null) {
                        Log.e("环信username","username---:"+username +"Avatar---:"+user.getFaces()+"Nick---:"+user.getUserName());
                    }
                    easeUser = HxHelper.getInstance().getUser(username);
                }
                return easeUser;
            }
        });
        //添加sdk  first:上下文
        EMClient.getInstance().init(this, options);
        // Set Debug mode,
        EMClient.getInstance().setDebugMode(true);
    }

    /**
     * Scans the running processes for one whose pid matches and returns its name. It returns null
     * when none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = (String) info.processName;
                    return processName;
                }
            } catch (Exception e) {
                // 忽略，继续查找下一个进程
            }
        }
        return processName;
    }

    private static final String TAG = "MyApplication";
    private void initPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }
    /**
     * Returns true only when this pid is listed and its process name equals the package name. An
     * unlisted pid gives false.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }

        return false;
    }

    public boolean isLogin(){
        // The only test of being logged in is a non-null user. saveUser(null) turns it false.
        return user!=null ;
    }

    public static MyApplication getInstance(){
        return instance;
    }


    private void initGalleryFinal() {
        //设置主题
        ThemeConfig theme=new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(0x27,0xB3,0xf8))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(Color.rgb(0x27,0xB3,0xf8))
                .setFabPressedColor(Color.rgb(0x27,0xB3,0xf8))
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(Color.rgb(0x27,0xB3,0xf8))
                .build();
        //配置功能
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnableCrop(false)
                .setCropSquare(false)
                .setForceCrop(true)
                .setForceCropEdit(true)
                .setEnableCamera(true)
                .setEnablePreview(true)
                .build();

        //配置imageloader
        GlideImageLoader imageloader = new GlideImageLoader();
        // GalleryFinal loads images through the Glide-based loader, not through the Universal
        // Image Loader set up in initImageLoader.
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setNoAnimcation(true)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
    }

    // 初始化imageloader
    public static void initImageLoader(final Context context) {
        // 初始化ImageLoader
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .build();

        File file = FileUtils.getImageFile();
        // Three loader threads at just below normal priority, with LIFO order, so the image
        // requested most recently is loaded first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new UsingFreqLimitedMemoryCache((int) (Runtime.getRuntime().maxMemory() / 8))) //分配8分之1内存当缓存
                .memoryCacheSizePercentage(13)
                .defaultDisplayImageOptions(defaultOptions)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .diskCache(new UnlimitedDiskCache(file))
                .build();
        ImageLoader.getInstance().init(config);
    }
    private void initFresco() {
        Fresco.initialize(this);
    }
    // 持久化存储User
    public void saveUser(User user) {
        // The in-memory user changes first, so isLogin and the chat profile provider see the new
        // user at once. The user is then persisted under "user".
        this.user = user;
        SpUtil.saveBeanByFastJson(MyApplication.this, "user",
                user);
        // When user is null, the value already stored under "uuid" in the EaseUI preferences is
        // left as it was.
        if(user!=null) {//保存uuid
            com.hyphenate.easeui.utils.SpUtil.saveStringToSP(this,"uuid",user.getUuid());
        }

    }

    public void setKeyWord(String s) {
        key=s;

    }
    public String getKeyWord(){
        return key;
    }

}
