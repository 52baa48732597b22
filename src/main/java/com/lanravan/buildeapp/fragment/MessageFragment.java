/*
 * Runs the message tab: a city label, an image banner, a two-page ViewPager with a tab strip, and
 * a share menu. When the fragment becomes visible it requests the city's home data. A reply
 * carrying banners fills the banner and builds the pager with MessageItemFragment and
 * MessageItem1Fragment. Views are injected in onCreateView and nulled in onDestroyView, so the
 * asynchronous callbacks check for null before using them. The share row opens a bottom popup
 * whose choice shares a link through the UMeng SDK; a finished share is reported to the server,
 * and activity results are passed to UMShareAPI.
 */
package com.lanravan.buildeapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.OrderFragmentPagerAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseFragment;
import com.lanravan.buildeapp.bean.MessagesInfo;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.views.PagerSlidingTabStrip;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

public class MessageFragment extends BaseFragment implements XRecyclerView.LoadingListener{



    @InjectView(R.id.share_ll)
    LinearLayout share_ll;
    @InjectView(R.id.psts_indicator_message)
    PagerSlidingTabStrip pstsIndicatorMessage;
    @InjectView(R.id.mHomeBanner)
    XBanner mHomeBanner;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles in page order: index 0 labels MessageItemFragment and index 1 labels
     * MessageItem1Fragment, matching the list built in initview.
     */
    String[] titles = {"采购信息","中标信息"};
    @InjectView(R.id.head_view)
    RelativeLayout headView;
    @InjectView(R.id.currentPlace)
    TextView currentPlace;

    @Override
    public void setViews() {
        // ImmersionBar adjusts headView so the title bar sits below the status bar.
        ImmersionBar.setTitleBar(getActivity(), headView);
    }

    /**
     * Runs after every successful home load that has banners. Each call creates two new page
     * fragments and a new adapter over them, binds the tab strip to the pager and shows the first
     * page.
     */
    private void initview() {
        List<Fragment> list = new ArrayList<>();

        MessageItemFragment messageItemFragment = new MessageItemFragment();
        MessageItem1Fragment messageItem1Fragment = new MessageItem1Fragment();
        list.add(messageItemFragment);
        list.add(messageItem1Fragment);
        // The adapter's fragments live in getChildFragmentManager(), the manager nested inside
        // this fragment.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        OrderFragmentPagerAdapter storeFragmentPagerAdapter = new OrderFragmentPagerAdapter(supportFragmentManager,list,titles);
        viewpager.setAdapter(storeFragmentPagerAdapter);
        pstsIndicatorMessage.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /**
     * Becoming visible (hidden is false) triggers a new home request, while hiding only logs. In
     * both cases the city label is refreshed when a city is set, and the pager returns to its
     * first tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            Log.e("Messagehanged", hidden+"11111");
        }else {
            initDatasView();
            Log.e("Messagehanged", hidden+"2222222");
        }
        // The label shows getCurrentLocation, but only once getCurrentCityInfo is non-null;
        // otherwise the previous text stays.
        if (MyApplication.getInstance().getCurrentCityInfo() != null){
            currentPlace.setText(MyApplication.getInstance().getCurrentLocation());
        }

        viewpager.setCurrentItem(0);
    }

    /**
     * Does nothing when no current city is set, since its region id is required. Sends page 1 with
     * longitude and latitude as strings.
     */
    private void initDatasView() {
        if (MyApplication.getInstance().getCurrentCityInfo() == null) {
            return;
        }
        //获取信息首页
        NetUtils.getInstance().demand(MyApplication.getInstance().getCurrentCityInfo().getRegionId(),
                1, MyApplication.getInstance().getLongitude()+"",MyApplication.getInstance().getLatitude()+"", new NetCallBack<MessagesInfo>() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel<MessagesInfo> model) {
                        // The reply can arrive after onDestroyView has nulled the injected views;
                        // returning here keeps it from touching them.
                        if (mHomeBanner == null || viewpager == null) {
                            return;
                        }
                        MessagesInfo messagesInfo = model.getModel();
                        List<String> bannerList = messagesInfo.getBannerList();
                        // A null or empty banner list leaves the banner and pager as they were, so
                        // only a reply with at least one banner builds the tabs.
                        if (bannerList!=null&&bannerList.size()>0){
                            loadBannerDatas(bannerList);
                            initview();
                        }

                    }

                    @Override
                    public void onFail(String result, String info, String msg) {
                        // Result code "2" is handled as a lost login: the message is shown, the
                        // saved user is cleared and LoginActivity opens. Other failures show
                        // nothing.
                        if (TextUtils.equals("2",result)){
                            ToastUtil.showToast(getContext(),msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getContext(), LoginActivity.class));
                       }
                    }
                },MessagesInfo.class);
    }
    /**
     * Items are image URL strings shown through the image_fresco1 layout, with no tip texts.
     * Autoplay is on only for more than one image: a single URL stays still, while two or more
     * rotate.
     */
    private void loadBannerDatas(List<String> bannerList) {
        mHomeBanner.setData(R.layout.image_fresco1,bannerList,null);
        mHomeBanner.setAutoPlayAble(bannerList.size() > 1);
        mHomeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The cast requires image_fresco1's item view to be a SimpleDraweeView, and each
                // model is the URL string passed to setData.
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view;
                simpleDraweeView.setImageURI((String) model);
            }
        });
    }
    /**
     * Nothing loads here; the home request is sent from onHiddenChanged when the fragment becomes
     * visible.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.message_fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Injection binds to the view the superclass returned, setting the six fields and the
        // share click handler before the view is handed back.
        ButterKnife.inject(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset nulls the injected fields, which is why the home request callback checks
        // mHomeBanner and viewpager for null.
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
    private void loadDatas() {

    }


    @OnClick(R.id.share_ll)
    public void onViewClicked(View view) {
        // Only the share row is handled; any other id falls through the switch and does nothing.
        // The injector also routes this row's clicks here.
        switch (view.getId()) {
            case R.id.share_ll:
                showPop();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs while the fragment is resumed and is stopped in onStop, so mHomeBanner
        // must already be injected at this point.
        mHomeBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mHomeBanner.stopAutoPlay();
    }

    /**
     * Opens the bottom popup and shares a link for the chosen item. The link carries the current
     * user's uuid. Each platform item gets the same title, logo thumbnail and description before
     * the share starts, and results come back to shareListener.
     */
    private void showPop() {
        final BottomPopupOption pop = new BottomPopupOption(getActivity());
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int p) {
                AppLog.e("==============shareRed==============" + p);
                UMImage image = new UMImage(getContext(), R.mipmap.logo);
                // The link embeds the current user's uuid. Without a user, any item closes the
                // menu and nothing is shared.
                if (MyApplication.getInstance().user == null) {
                    pop.dismiss();
                    return;
                }
                UMWeb web = new UMWeb("http://www.share-site.example/api/tool/share?uid="+ MyApplication.getInstance().user.getUuid());
                // Positions map to platforms: 0 WeChat, 1 WeChat Moments, 2 QQ, 3 Sina. Position 4
                // only dismisses the popup, and any other position does nothing.
                switch (p) {
                    case 0:
                        AppLog.e("==============shareRed==============" +"http://www.share-site.example/api/tool/share?uuid="+ MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed==============" + "http://www.share-site.example/api/tool/share?uid="+ MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============" + "http://www.share-site.example/api/tool/share?uid="+ MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 3:
                        AppLog.e("==============shareRed==============" + "http://www.share-site.example/api/tool/share?uid="+ MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(web).share();
                        break;

                    case 4:
                        pop.dismiss();
                        break;
                }
            }
        });
    }
    /**
     * Receives UMeng share outcomes. A successful share is reported to the server through
     * setShareviewnum, while an error or a cancel only shows a toast.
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
                    // Code "2" is treated as a lost login and sends the user to LoginActivity
                    // after the toast; every other failure just shows the message.
                    if (TextUtils.equals("2",result)){
                        ToastUtil.showToast(getActivity(),msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                    }else {
                        ToastUtil.showToast(getActivity(),msg);
                    }

                }
            },String.class);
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
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish shares that return through an activity
        // result and call back into shareListener.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }
}
