/*
 * Shows the detail page of one cleaning-worker listing, fetched by the "dataId" intent extra, and
 * offers call, like, chat and share actions. setViews prepares the title, the share icon and an
 * empty image list. initData reads the extras and requests the detail, and its success callback
 * stores the result in info and fills the screen through initViewData. Liking posts to the server
 * and then runs initData again, so the whole page reloads from the new response. Every popup
 * follows the same steps: inflate a layout, centre it over ll, dim the window, and restore full
 * opacity on dismiss. Each network failure callback treats code "2" the same way: it clears the
 * saved user and opens the login screen.
 */
package com.lanravan.buildeapp.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.ChatActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.adapter.CleanWorkerImageAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.CleanWorkerInfo;
import com.lanravan.buildeapp.bean.PhoneResult;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.views.StretBackScrollView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

public class CleanDetActivity extends BaseActivity {


    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.zhiding_image)
    ImageView zhidingImage;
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
    /**
     * Bound by id like the fields above and declared as a plain View, so it accepts any view
     * class.
     */
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.bootom_zan)
    TextView bootomZan;
    @InjectView(R.id.bootomText)
    TextView bootomText;
    @InjectView(R.id.bootomRe)
    LinearLayout bootomRe;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.zan_re)
    RelativeLayout zanRe;
    @InjectView(R.id.example_ll)
    LinearLayout exampleLl;
    @InjectView(R.id.text_chat)
    TextView textChat;
    /**
     * Replaced with a fresh adapter on every detail response that carries images. The adapter
     * created in initRecy only serves until then.
     */
    private CleanWorkerImageAdapter adapter;
    /**
     * Read from the intent in initData before the request goes out, so it is already set when
     * initViewData decides whether to show the bottom bar.
     */
    private boolean isShowBootom;
    /**
     * Listing id from the intent. It keys the detail request, the like request and the phone
     * request alike.
     */
    private String dataId;
    /**
     * Stays null until the first successful detail response. The call and chat buttons ignore taps
     * while it is null.
     */
    private CleanWorkerInfo info;
    /**
     * Set in setViews to 30dp converted to pixels for the current screen density.
     */
    private int space = 0;

    /**
     * Besides styling the status bar (white background, dark icons), this registers the bottom-bar
     * click listeners. It therefore needs bootomText, zanRe and textChat bound already, or it
     * throws.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).keyboardEnable(false).
                fitsSystemWindows(true).init();
        // The call button skips the server phone check and opens the dial-confirm popup with the
        // telephone already held in info.
        bootomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null) return;
                showPop1("确定拨打", "拨打电话", "拨打电话时请说明在示例平台上看到的？", info.getTelephone() + "");
            }
        });
        zanRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zan();
            }
        });
        // Opens chat only when the listing carries a non-empty target uuid, passed to ChatActivity
        // as "userId". Otherwise the tap does nothing.
        textChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null) {
                    if (info.getToUuid() != null && !TextUtils.isEmpty(info.getToUuid())) {
                        Intent intent = new Intent(CleanDetActivity.this, ChatActivity.class);
                        intent.putExtra("userId", info.getToUuid());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_clean;
    }

    /**
     * Runs the screen setup that does not depend on server data. Filling in the listing is left to
     * the initData callback.
     */
    @Override
    public void setViews() {
        space = DpToPxUtils.dp2px(getApplicationContext(), 30);
        setTitleColor(R.color.home_title);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setBottomViewVisity(0);
        setNextImage(R.mipmap.material_home_housekeeping_share);
        // The title extra is optional. When it is null or empty, the title bar keeps whatever text
        // it already had.
        String ti = getIntent().getStringExtra("title");
        if (ti != null && !TextUtils.isEmpty(ti)) {
            setTitleTv(ti);
        }
        // The share icon in the title bar opens the bottom share sheet directly.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        initRecy();
    }

    /**
     * Also called after a successful like. Each call re-reads the extras and fetches the whole
     * listing again.
     */
    @Override
    public void initData() {
        isShowBootom = getIntent().getBooleanExtra("isShowBootom", false);
        dataId = getIntent().getStringExtra("dataId");
        // The class argument tells the response parser what to build, which is why
        // model.getModel() can be cast to CleanWorkerInfo.
        NetUtils.getInstance().getFindCleanWorkerDea(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                info = (CleanWorkerInfo) model.getModel();
                if (info != null) {
                    initViewData(info);
                    List<CleanWorkerInfo.ImagesBean> images = info.getImages();
                    // A fresh adapter per response keeps a reload from stacking images onto the
                    // old list. For example, after a like, the second response shows its three
                    // images once, not six. With a null or empty list, the whole example section
                    // is hidden.
                    if (images != null && images.size() > 0) {
                        adapter = new CleanWorkerImageAdapter(CleanDetActivity.this, null, ll);
                        mRecyclerview.setAdapter(adapter);
                        adapter.append(images);
                        exampleLl.setVisibility(View.VISIBLE);
                    } else {
                        exampleLl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" is handled as an invalid session: the message is shown, the stored user
                // is cleared and login opens. Any other code only shows the message.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, CleanWorkerInfo.class);

    }

    /**
     * Sets up a single-column vertical list that refuses vertical scrolling, so the images lay out
     * at full height inside the outer StretBackScrollView and only that view scrolls.
     */
    private void initRecy() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止上下滑动
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // Empty placeholder adapter, so the list has an adapter before the detail response
        // arrives.
        adapter = new CleanWorkerImageAdapter(this, null, ll);
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * Copies the listing fields into the views. The distance comes from the intent extra, not from
     * the listing: "3.2" shows as "3.2km", and a missing or empty extra shows "0.0km".
     */
    private void initViewData(CleanWorkerInfo info) {
        title.setText(info.getTitle());
        mMineHeadImg.setImageURI(info.getThumb());
        sort.setText(info.getDistrict());
        String distance = getIntent().getStringExtra("distance");
        if (distance != null && !TextUtils.isEmpty(distance)) {
            timeStart.setText(distance + "km");
        } else {
            timeStart.setText("0.0km");
        }

        des.setText(info.getDescs());
        // Only an isTop of exactly "0" hides the pin badge. Any other value, null included, shows
        // it. INVISIBLE keeps the badge's space, so the layout does not shift.
        zhidingImage.setVisibility(TextUtils.equals("0", info.getIsTop()) ? View.INVISIBLE : View.VISIBLE);
        // The bottom bar also uses INVISIBLE rather than GONE, so its space stays reserved when
        // hidden.
        if (isShowBootom) {
            bootomRe.setVisibility(View.VISIBLE);
        } else {
            bootomRe.setVisibility(View.INVISIBLE);
        }
        // Only isLiked equal to "1" selects the filled like icon. Both branches write the same
        // count text, for example 12 likes gives "12" followed by the suffix.
        if (TextUtils.equals(info.getIsLiked(), "1")) {
            Drawable drawableTop = getResources().getDrawable(R.mipmap.material_home_dz2);
            bootomZan.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            bootomZan.setText(info.getLikedNums() + "人点赞");
        } else {
            Drawable drawableTop = getResources().getDrawable(R.mipmap.material_home_dz1);
            bootomZan.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            bootomZan.setText(info.getLikedNums() + "人点赞");
        }
    }

    /**
     * Sends a like for this listing with the fixed second argument "0". Success does not patch the
     * views: it reloads the listing through initData, so the icon and count come from the server.
     */
    private void zan() {
        NetUtils.getInstance().dianZan(dataId, "0", new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                initData();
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
     * Asks the server whether the phone number may be viewed and branches on status. "2" shows the
     * VIP/share popup. "1" shows the dial confirmation with the returned number. "0" shows only a
     * toast. "3" shows a share-only popup. Any other status does nothing.
     */
    private void goToPhone() {
        NetUtils.getInstance().viewTelephone(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                PhoneResult info = (PhoneResult) model.getModel();
                if (TextUtils.equals(info.getStatus(), "2")) {
                    showPop(info.getMsg(), info.getData().getExtMsg(), "立即分享", "开通VIP");
                } else if (TextUtils.equals(info.getStatus(), "1")) {
                    showPop1("确定拨打", info.getData().getExtMsg(), "拨打电话时请说明在示例平台上看到的？", info.getData().getTelephone() + "");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @InjectView field through CleanDetActivity$$ViewInjector. It runs after
        // super.onCreate, so the required lookups only succeed if the content view is already set
        // by then.
        ButterKnife.inject(this);
    }

    /**
     * Two-button popup from pop11. The sure button opens the membership screen, the share button
     * opens the share sheet, and the close icon just dismisses. Each button dismisses the popup
     * first, so the dim is undone before the next screen or sheet appears.
     */
    private void showPop(String titleText, String contentText, String shareText, String sureText) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop11, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        TextView share = (TextView) layout.findViewById(R.id.share);
        title.setText(titleText);
        content.setText(contentText);
        share.setText(shareText);
        sure.setText(sureText);

        //组合成POPWINDOW
        final PopupWindow popWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true); // 设置 点击其他地方消失
        popWindow.setBackgroundDrawable(new BitmapDrawable()); // 响应返回按键等。。。。
        // Centred over the root layout ll with no offset, whatever the popup's height.
        popWindow.showAtLocation(ll, Gravity. CENTER, 0, 0);

        backgroundAlpha(0.6f);  //设置屏幕透明度

        //popWindow消失监听方法
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();


            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                startActivity(new Intent(CleanDetActivity.this, MyHuiYuanActivity.class));


            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                showPop();

            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Dial-confirm popup from the pop layout. The button text comes first and the title second,
     * unlike the other overloads. The number is used only when the button is pressed.
     */
    private void showPop1(String sureText, String titleText, String contentText, String phoneNumber) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);

        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);

        //组合成POPWINDOW
        final PopupWindow popWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true); // 设置 点击其他地方消失
        popWindow.setBackgroundDrawable(new BitmapDrawable()); // 响应返回按键等。。。。
        popWindow.showAtLocation(ll, Gravity. CENTER, 0, 0);

        backgroundAlpha(0.6f);  //设置屏幕透明度

        //popWindow消失监听方法
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();


            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                // ACTION_DIAL only opens the dialer with "tel:" plus the number filled in. The
                // user still places the call, so no call permission is needed.
                android.content.Intent intent1 = new android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phoneNumber));
                startActivity(intent1);


            }
        });

    }

    /**
     * Same pop layout as the dial variant, but the confirm button opens the share sheet instead of
     * dialing.
     */
    private void showPop1(String titleText, String contentText, String sureText) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);

        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);

        //组合成POPWINDOW
        final PopupWindow popWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true); // 设置 点击其他地方消失
        popWindow.setBackgroundDrawable(new BitmapDrawable()); // 响应返回按键等。。。。
        popWindow.showAtLocation(ll, Gravity. CENTER, 0, 0);

        backgroundAlpha(0.6f);  //设置屏幕透明度

        //popWindow消失监听方法
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();


            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                showPop();


            }
        });

    }

    /**
     * Opens the bottom share sheet. Positions 0 to 3 share the same web link, title, description
     * and logo thumbnail to WeChat, WeChat Moments, QQ and Weibo. Position 4 only closes the
     * sheet, and any other position does nothing. All four share paths report back through
     * shareListener.
     */
    private void showPop() {
        BottomPopupOption pop = new BottomPopupOption(this);
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppLog.e("==============shareRed==============" + position);
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.logo);

                // The logo thumbnail is compressed as PNG rather than the share library's default
                // format.
                image.compressFormat = Bitmap.CompressFormat.PNG;
                // The link is built from the current user's uuid. Without a user, the sheet closes
                // and nothing is shared.
                if (MyApplication.getInstance().user == null) {
                    pop.dismiss();
                    return;
                }
                UMWeb web = new UMWeb("http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                switch (position) {
                    case 0://微信
                        AppLog.e("==============shareRed==============http://www.share-host.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");
                        new ShareAction(CleanDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 1://微信朋友圈
                        AppLog.e("==============shareRed==============http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");
                        new ShareAction(CleanDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web).share();

                        break;
                    case 2://QQ
                        AppLog.e("==============shareRed==============http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");
                        // QQ and Weibo get the same link as the two WeChat targets.
                        new ShareAction(CleanDetActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 3://微博
                        AppLog.e("==============shareRed==============http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");
                        new ShareAction(CleanDetActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 4:
                        pop.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Receives the outcome of every share started from the sheet. Only a reported success reaches
     * the server, through setShareviewnum. An error or a cancel only shows a toast, and the start
     * event does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Reports the successful share to the server. The response is parsed as plain String
            // and ignored on success, so only the failure path has visible effects.
            NetUtils.getInstance().setShareviewnum(
                    new NetCallBack() {

                        @Override
                        public void onSuccess(String code, String msg, ResultModel model) {

                        }

                        @Override
                        public void onFail(String code, String info,
                                           String msg) {
                            // Same session handling as the other requests: code "2" clears the
                            // user and opens login, and any other code only shows the message.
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
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Forwards activity results to the share SDK, which needs the results of the platform apps it
     * launched in order to complete its callbacks to shareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Popup that shows one image loaded with Glide from the share host plus imagePath. The image
     * is inserted at index 0 of the container, so the container's other children are drawn over
     * it. The window is dimmed further than for the other popups (0.4). Tapping anywhere on the
     * container dismisses the popup.
     */
    private void showPopImage(String imagePath) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop17, null);
        ImageView newImg = new ImageView(getApplicationContext());
        Glide.with(getApplicationContext()).load("http://www.share-host.example/" + imagePath).into(newImg);
        RelativeLayout imageLl = (RelativeLayout) layout.findViewById(R.id.re);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        newImg.setLayoutParams(params);
        imageLl.addView(newImg, 0);
        //组合成POPWINDOW
        final PopupWindow popWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true); // 设置 点击其他地方消失
        popWindow.setBackgroundDrawable(new BitmapDrawable()); // 响应返回按键等。。。。
        popWindow.showAtLocation(ll, Gravity. CENTER, 0, 0);

        backgroundAlpha(0.4f);  //设置屏幕透明度

        //popWindow消失监听方法
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        imageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }

}
