/*
 * Shows a banner of share images fetched from the server and lets the user share a link to the app
 * on one of four platforms from a bottom popup. setViews styles the status bar and title bar,
 * whose right-hand action opens MyFriendsListActivity, and initData fetches the images that fill
 * the XBanner. A tap on the share image opens BottomPopupOption; a chosen item builds a web link
 * carrying the current user's uuid and starts a ShareAction reporting to shareListener. A
 * completed share is reported back to the server, and onActivityResult hands results to UMShareAPI
 * so those callbacks fire. Any server failure with code "2" clears the stored user and opens
 * LoginActivity.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.ShareInfo;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

/**
 * describe:分享页面
 */

public class ShareListActivity extends BaseActivity {
    @Override
    public int getRootViewId() {
        return R.layout.activity_share_list;
    }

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
    @InjectView(R.id.xbanner)
    XBanner xbanner;
    @InjectView(R.id.share_image)
    ImageView shareImage;

    /**
     * Gives a white status bar with dark icons, and keyboardEnable(false) leaves the soft
     * keyboard's layout adjustment to the system. The bottom view is made INVISIBLE, so it keeps
     * its space in the layout.
     */
    @Override
    public void setViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
        setTitleTv("分享赚钱");
        setBottomViewVisity(View.INVISIBLE);
        setNextTv("我的邀请");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShareListActivity.this, MyFriendsListActivity.class));
            }
        });

    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * ShareInfo.class tells NetUtils which bean to parse, so model.getModelList() holds ShareInfo
     * items and the unchecked cast matches.
     */
    private void getData() {
        NetUtils.getInstance().getShareImages(new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                List<ShareInfo> infoList = (List<ShareInfo>) model.getModelList();
                // A null or empty list returns without touching the banner, so it keeps whatever
                // it showed before.
                if (infoList != null && infoList.size() > 0) {
                    xbanner.setData(R.layout.image_share, infoList, null);
                    // Autoplay is turned on only when there is something to rotate: one image
                    // gives false, three give true.
                    xbanner.setAutoPlayAble(infoList.size() > 1);
                    // Each page is inflated from R.layout.image_share and cast to
                    // SimpleDraweeView, so that layout's root must be one. The page's image comes
                    // from that item's getSimg value.
                    xbanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view;
                            simpleDraweeView.setImageURI(((ShareInfo) model).getSimg());

                        }
                    });
                }
            }

            @Override
            public void onFail(String errorCode, String data, String msg) {
                // Code "2" also clears the saved user and opens the login screen, while every
                // other code only shows the message.
                if (TextUtils.equals("2", errorCode)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, ShareInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate because the lookups only find views already in the
        // activity's content.
        ButterKnife.inject(this);
    }

    /**
     * Only share_image is bound here, so the default branch just guards against other ids.
     */
    @OnClick({R.id.share_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_image:
                showPop();
                break;
            default:
                break;
        }
    }

    /**
     * Each tap builds a fresh popup; its item listener holds the local pop so that position 4 and
     * the no-user case can dismiss it.
     */
    private void showPop() {
        BottomPopupOption pop = new BottomPopupOption(this);
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppLog.e("==============shareRed==============" + position);
                // The same logo thumbnail, compressed as PNG, is attached to every platform's
                // share.
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.logo);
                //缩略图
                image.compressFormat = Bitmap.CompressFormat.PNG;
                // The link carries the current user's uuid. Without a user, the popup closes and
                // nothing is shared.
                if (MyApplication.getInstance().user == null) {
                    pop.dismiss();
                    return;
                }
                // The link is rebuilt on each click from the current user's uuid, so it always
                // reflects whoever is logged in at that moment.
                UMWeb web = new UMWeb("http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                // Positions 0 to 3 share to WEIXIN, WEIXIN_CIRCLE, QQ and SINA with identical
                // title, description and thumbnail. Position 4 dismisses the popup, and any other
                // position does nothing.
                switch (position) {
                    case 0://分享微信
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述

                        // The share result goes to shareListener, which is only called back when
                        // onActivityResult forwards results to UMShareAPI.
                        new ShareAction(ShareListActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case 1://分享朋友圈
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述

                        new ShareAction(ShareListActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web)
                                .share();
                        break;
                    case 2://分享QQ
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(ShareListActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(web).
                                share();
                        break;
                    case 3://分享新浪微博
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(ShareListActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 4://取消
                        pop.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * One listener instance is shared by every share action, whichever platform was picked.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A completed share is reported through setShareviewnum, and a successful reply is
            // ignored. A failure gets the same code "2" handling as the image request, clearing
            // the user and opening login.
            NetUtils.getInstance().setShareviewnum(new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel model) {

                }

                @Override
                public void onFail(String code, String info, String msg) {
                    if (TextUtils.equals("2", code)) {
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
            // The throwable's message is appended to the toast text, so the platform's error
            // reason is visible to the user.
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
        // Forwarding to UMShareAPI after the normal handling lets the share library read the reply
        // from the platform app and invoke shareListener.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }
}
