/*
 * Shows the detail page for one listing. initData reads a listing id and a flag from the launching
 * Intent, fetches the record through NetUtils and, on success, fills the text fields, the
 * one-image banner and the image list. The fetched TwoShopInfo is kept in info, which the bottom
 * call bar reads when tapped. Dialogs are PopupWindows anchored to ll that dim the window while
 * open and lead to the dialer, MyHuiYuanActivity or the share sheet. Share outcomes reach
 * shareListener through onActivityResult, and it reports each completed share to the server.
 */
package com.lanravan.buildeapp.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.adapter.CleanWorkerImageAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.CleanWorkerInfo;
import com.lanravan.buildeapp.bean.PhoneResult;
import com.lanravan.buildeapp.bean.TwoShopInfo;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.views.StretBackScrollView;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

/**
 * description：二手
 */

public class TwoShopDetActivity extends BaseActivity {

   
    @InjectView(R.id.mHomeBanner)
    XBanner mHomeBanner;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.zhiding_image)
    ImageView zhidingImage;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.sort)
    TextView sort;
    @InjectView(R.id.time_start)
    TextView timeStart;
    @InjectView(R.id.des)
    TextView des;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.stretbackscrollview)
    StretBackScrollView stretbackscrollview;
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
    @InjectView(R.id.bootomText)
    TextView bootomText;
    @InjectView(R.id.bootomRe)
    RelativeLayout bootomRe;
    /**
     * Used as the anchor view for every centred PopupWindow here, and also handed to the image
     * adapter.
     */
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.text_shopimage)
    TextView textShopimage;

    /**
     * Created in initRecy, which runs from setViews; the network success handler appends images to
     * it, so it must exist before data arrives.
     */
    private CleanWorkerImageAdapter adapter;

    /**
     * Read from the Intent in initData; decides in initViewData whether the bottom call bar is
     * visible.
     */
    private boolean isShowBootom;
    /**
     * Listing id from the Intent. It is sent with both the detail request and the telephone
     * request, so a missing extra sends null to both.
     */
    private String dataId;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).keyboardEnable(false).fitsSystemWindows(true).init();
        // The bottom bar opens the call dialog directly with the listing's own phone number, not
        // through goToPhone.
        bootomRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info is only set by the detail request's success callback, so taps before the
                // data arrives, or after a failed load, do nothing.
                if (info == null) return;
                // The 4-argument showPop1 takes the confirm-button label first and the dialog
                // title second. Concatenating with "" turns the phone value into a String for the
                // tel: URI.
                showPop1("确定拨打", "拨打电话", "拨打电话时请说明在叮叮优选上看到的？", info.getShopTellphone() + "");
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_twohand;
    }

    @Override
    public void setViews() {
        // Holds 30dp converted to pixels for this device, e.g. 90px at a density of 3.0.
        space = DpToPxUtils.dp2px(getApplicationContext(), 30);
        setTitleColor(R.color.home_title);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setBottomViewVisity(View.VISIBLE);
        setNextImage(R.mipmap.material_home_housekeeping_share);
        setTitleTv("详情");
        initRecy();
        // The title bar's right-hand image (the share icon set above) opens the share sheet.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();

            }
        });
    }


    /**
     * Wraps the single thumbnail URL in a one-item list, so the banner always has exactly one
     * page.
     */
    private void loadBannerDatas(String image) {
        List<String> list = new ArrayList<>();
        list.add(image);
        // The model list holds URL strings; loadBanner below casts each model back to String and
        // each page view to SimpleDraweeView. This relies on image_fresco being a
        // SimpleDraweeView.
        mHomeBanner.setData(R.layout.image_fresco, list, null);
        // With one item, size() > 1 is false, so auto-play stays off.
        mHomeBanner.setAutoPlayAble(list.size() > 1);
        mHomeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                draweeView.setImageURI((String) model);
            }
        });
    }

    @Override
    public void initData() {
        isShowBootom = getIntent().getBooleanExtra("isShowBootom", false);
        dataId = getIntent().getStringExtra("dataId");
        // The response is parsed into TwoShopInfo, and model.getModel() is cast to that class in
        // onSuccess.
        NetUtils.getInstance().getTwoHandWorkerDea(dataId, new NetCallBack() {

            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                // Stored in the field before anything else so the bottom-bar listener can use it.
                // A null model leaves the page unfilled and the banner empty.
                info = (TwoShopInfo) model.getModel();
                if (info != null) {
                    initViewData(info);
                    List<CleanWorkerInfo.ImagesBean> images = info.getShopImages();
                    // Only the first ImagesBean is checked. If the list is null or empty, or its
                    // first entry has no images, the image label is hidden. Otherwise the whole
                    // list goes to the adapter.
                    if (images != null && images.size() > 0) {
                        if (images.get(0).getImages().size() > 0) {
                            adapter.append(images);
                            CleanWorkerInfo.ImagesBean bean = images.get(0);
                        } else {
                            // INVISIBLE rather than GONE, so the label still takes its space in
                            // the layout.
                            textShopimage.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        textShopimage.setVisibility(View.INVISIBLE);
                    }
                    // Runs after the image list whether or not any images exist; the banner shows
                    // only the thumbnail.
                    loadBannerDatas(info.getShopThumb());
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {

                // Code "2" is handled as a lost session: the message is shown, the saved user is
                // cleared and LoginActivity is opened. Any other code only shows the message.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, TwoShopInfo.class);

    }


    private void initRecy() {
        // One span in vertical orientation gives a plain single-column list. Vertical scrolling is
        // turned off so the outer StretBackScrollView does all the scrolling.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // Starts with a null list; rows only arrive through append in initData.
        adapter = new CleanWorkerImageAdapter(this, null,ll);
        mRecyclerview.setAdapter(adapter);
    }

    private TwoShopInfo info;

    /**
     * Fills the text views from a loaded record. The price gets a ￥ prefix, e.g. "120" shows as
     * "￥120".
     */
    private void initViewData(TwoShopInfo info) {
        title.setText(info.getShopName());
        price.setText("￥" + info.getShopPrice());
        timeStart.setText(info.getShopPlace());
        des.setText(info.getShopDescrible());

        // Only the exact string "0" hides the badge. "1", any other value or null shows it.
        zhidingImage.setVisibility(TextUtils.equals("0", info.getIsFirst()) ? View.INVISIBLE : View.VISIBLE);
        // Both branches use INVISIBLE or VISIBLE, so the bar's space is kept even when hidden.
        if (isShowBootom) {
            bootomRe.setVisibility(View.VISIBLE);
        } else {
            bootomRe.setVisibility(View.INVISIBLE);
        }
    }

    private void goToPhone() {
        // Asks the server whether the phone number for dataId may be shown, then picks a dialog
        // from the returned status string.
        NetUtils.getInstance().viewTelephone(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                PhoneResult info = (PhoneResult) model.getModel();
                // Status "2" opens the share/VIP dialog, "1" the dial dialog with the returned
                // number, "0" a toast, and "3" a share-only dialog. Any other status does nothing.
                // Every branch except "0" reads getData().
                if (TextUtils.equals(info.getStatus(), "2")) {
                    showPop(info.getMsg(), info.getData().getExtMsg(), "立即分享", "开通VIP");
                } else if (TextUtils.equals(info.getStatus(), "1")) {
                    showPop1("确定拨打", info.getData().getExtMsg(), "拨打电话时请说明在叮叮优选上看到的？", info.getData().getTelephone() + "");
                } else if (TextUtils.equals(info.getStatus(), "0")) {
                    ToastUtil.showToast(getApplicationContext(), info.getMsg());
                } else if (TextUtils.equals(info.getStatus(), "3")) {
                    showPop1(info.getMsg(), info.getData().getExtMsg(), "立即分享");
                }

            }

            @Override
            public void onFail(String result, String inf, String msg) {
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, PhoneResult.class);
    }

    /**
     * 分享结果回调
     */
    private UMShareListener shareListener = new UMShareListener() {

        // Start of a share needs no action; only the outcome matters.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // A completed share is reported to the server. The success reply is ignored, and only
            // failures are shown or lead to login.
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
            // The throwable's message is appended to the failure text, so a null message shows the
            // literal "null".
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();

        }
    };
    /**
     * Set once in setViews from a 30dp conversion; zero until then.
     */
    private int space = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @InjectView fields are looked up here by id in the activity, so they stay null until
        // this line has run after super.onCreate.
        ButterKnife.inject(this);
    }


    /**
     * Dialog with a close button and two actions: share leads to the share sheet and sure opens
     * MyHuiYuanActivity. Each button press first dismisses the popup, which restores the window
     * alpha through the dismiss listener.
     */
    private void showPop(String titleText, String contentText, String shareText, String sureText) {
        View view = View.inflate(getApplicationContext(), R.layout.pop11, null);
        TextView content = view.findViewById(R.id.content);
        TextView title = view.findViewById(R.id.title);
        ImageView close = view.findViewById(R.id.close);
        TextView sure = view.findViewById(R.id.sure);
        TextView share = view.findViewById(R.id.share);
        title.setText(titleText);
        content.setText(contentText);
        share.setText(shareText);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set so that, with outside touch enabled, taps outside the popup
        // dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Dims the activity window while the popup is open. The dismiss listener below puts alpha
        // back to 1, so every way of closing the popup undoes the dimming.
        backgroundAlpha(0.6f);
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
                startActivity(new Intent(TwoShopDetActivity.this, MyHuiYuanActivity.class));
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                showPop();

            }
        });


    }

    /**
     * Changes the whole activity window's alpha through its LayoutParams, e.g. 0.6f makes the page
     * 60% opaque behind a popup and 1f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;       // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Call dialog: text labels the confirm button, and titleText and contentText fill the pop
     * layout. Confirming dismisses the popup and dials phone.
     */
    private void showPop1(String text, String titleText, String contentText, String phone) {
        View view = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = view.findViewById(R.id.content);
        TextView title = view.findViewById(R.id.title);
        ImageView close = view.findViewById(R.id.close);
        TextView sure = view.findViewById(R.id.sure);
        title.setText(titleText);
        content.setText(contentText);
        sure.setText(text);
        final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // press call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent1);

            }
        });


    }

    /**
     * Same pop layout as the call dialog, but the confirm button leads to the share sheet instead
     * of the dialer. Here the first argument is the title, not the button label.
     */
    private void showPop1(String titleText, String contentText, String sureText) {
        View view = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = view.findViewById(R.id.content);
        TextView title = view.findViewById(R.id.title);
        ImageView close = view.findViewById(R.id.close);
        TextView sure = view.findViewById(R.id.sure);
        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                showPop();

            }
        });


    }

    /**
     * 点击分享弹窗
     */
    private void showPop() {
        // A new bottom sheet is built on each call. Positions 0 to 3 pick a share platform, 4
        // closes the sheet, and any other position does nothing.
        BottomPopupOption bottomPopupOption = new BottomPopupOption(this);
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppLog.e("==============shareRed==============" + position);
                // The app logo is used as the link thumbnail, encoded as PNG.
                UMImage image = new UMImage(TwoShopDetActivity.this.getApplicationContext(), R.mipmap.logo);
                image.compressFormat = Bitmap.CompressFormat.PNG;
                // Built on every tap and reads the current user's uuid. Without a user, the sheet
                // closes and nothing is shared.
                if (MyApplication.getInstance().user == null) {
                    bottomPopupOption.dismiss();
                    return;
                }
                UMWeb web = new UMWeb("http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                // Every platform case sets the same title, description and thumbnail and routes
                // results to shareListener. Only the platform differs.
                switch (position) {
                    case 0:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(TwoShopDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(TwoShopDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        // QQ and Weibo get the same web link as WeChat.
                        new ShareAction(TwoShopDetActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 3:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(TwoShopDetActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    // Position 4 only closes the sheet; the share cases leave it open.
                    case 4:
                        bottomPopupOption.dismiss();
                        break;
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Passes the result on to the Umeng SDK so that shares started with ShareAction can report
        // their outcome to shareListener.
        super.onActivityResult(requestCode, resultCode, data);
        /**分享回调*/
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }


}
