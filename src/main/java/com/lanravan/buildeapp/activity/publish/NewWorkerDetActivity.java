/*
 * Shows one worker's profile, loaded from the server by the dataId passed in the Intent, and
 * offers chat, a phone-number lookup and link sharing from it. ButterKnife binds the views in
 * onCreate, setViews wires the share and chat buttons and prepares the image list, and initData
 * fetches the worker and fills the text, photos and bottom bar through initViewData. Tapping the
 * phone button asks the server for the number using the same dataId, and the returned status
 * chooses between a dial dialog, a dialog offering shares and the MyHuiYuanActivity screen, or a
 * toast. Every popup dims the window through backgroundAlpha and restores it on dismiss, and
 * shareListener reports successful shares back to the server. Any network failure with result code
 * 2 clears the saved user and opens the login screen.
 */
package com.lanravan.buildeapp.activity.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.ChatActivity;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.adapter.FindWorkerImageAdapter;
import com.lanravan.buildeapp.adapter.GuideAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PhoneResult;
import com.lanravan.buildeapp.bean.WorkerInfo1;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.views.StretBackScrollView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

public class NewWorkerDetActivity extends BaseActivity {
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.sexAndAge)
    TextView sexAndAge;
    @InjectView(R.id.mMineHeadRv)
    LinearLayout mMineHeadRv;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.des)
    TextView des;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.ll_example)
    LinearLayout llExample;
    @InjectView(R.id.stretbackscrollview)
    StretBackScrollView stretbackscrollview;
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.bootomText)
    TextView bootomText;
    @InjectView(R.id.text_chat)
    TextView textChat;
    @InjectView(R.id.bootomRe)
    LinearLayout bootomRe;
    /**
     * Worker loaded by initData. It is null until the detail request succeeds, so the chat button
     * checks it before use.
     */
    private WorkerInfo1 info;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.bootomTextRe)
    RelativeLayout bootomTextRe;
    /**
     * Copied from the isShowBootom extra, false when absent, and used to decide whether the bottom
     * bar is visible or only invisible.
     */
    private boolean isShowBootom;

    /**
     * Makes the status bar transparent with light icons and turns off fitsSystemWindows, so the
     * layout is drawn under the status bar instead of being padded below it. The library's
     * keyboard handling stays off.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * Declared apart from the other injected fields but bound the same way; initViewData hides it
     * whenever isSpeed is not "0".
     */
    @InjectView(R.id.text_chat_re)
    RelativeLayout textChatRe;


    @Override
    public int getRootViewId() {
        // Layout for this screen; it must contain every id the injector looks up.
        return R.layout.new_activity_worker_det;
    }

    @Override
    public void setViews() {
        // initRecy creates the adapter that initData's success callback appends images to, so it
        // has to exist before that callback runs.
        initRecy();
        nextImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
        textChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat target comes from the loaded worker and is passed to ChatActivity as
                // the userId extra. A tap does nothing before the detail request succeeds or when
                // toUuid is empty.
                if (info != null&&info.getToUuid()!=null&&!TextUtils.isEmpty(info.getToUuid())) {
                    Intent intent = new Intent(NewWorkerDetActivity.this, ChatActivity.class);
                    intent.putExtra("userId", info.getToUuid());
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Created empty in initRecy and filled by initData once the worker arrives.
     */
    private FindWorkerImageAdapter adapter;
    private void initRecy() {
        // A vertical staggered grid with one span lays the photos out as a single column.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {
            // Returning false stops the list from scrolling on its own, so vertical drags are not
            // consumed by it and scroll whatever contains it instead.
            @Override
            public boolean  canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // Starts with no data; images arrive later through adapter.append after the detail request
        // succeeds.
        adapter = new FindWorkerImageAdapter(NewWorkerDetActivity.this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                // The whole image list goes to the viewer. The tapped position is not passed on,
                // so the pager opens on its first image.
                showPopImage(data);
            }
        });
    }


    @Override
    public void initData() {
        // Both values come from the launching screen; getStringExtra yields null when dataId is
        // missing.
        isShowBootom = getIntent().getBooleanExtra("isShowBootom", false);
        dataId = getIntent().getStringExtra("dataId");
        // The response type is passed as WorkerInfo1.class, and the success callback casts
        // model.getModel() to that class.
        NetUtils.getInstance().getWorkerDea(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                info = (WorkerInfo1) model.getModel();
                if (info != null) {
                    initViewData(info);
                    List<String> images = info.getImages();
                    // The photo section is shown only for a non-empty list. A null or empty list
                    // hides it with GONE, so it takes no space.
                    if (images != null && images.size() > 0) {
                        llExample.setVisibility(View.VISIBLE);
                        adapter.append(images);
                    } else {
                        llExample.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Result code 2 is treated as an ended session: the message is shown, the stored
                // user is cleared and the login screen opens. Every other failure only shows the
                // message. goToPhone and shareListener repeat the same branch.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    //退出登录
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, WorkerInfo1.class);
    }

    private void initViewData(WorkerInfo1 info) {
        name.setText(info.getUserName());
        title.setText(info.getTitle());
        mMineHeadImg.setImageURI(info.getFaces());
        // Joins sex and age with a bar and adds the age suffix; for example, sex M and age 30 give
        // M | 30岁.
        sexAndAge.setText(info.getSex() + " | " + info.getAge() + "岁");
        address.setText(info.getArea());
        des.setText(info.getDescs());
        String distance = getIntent().getStringExtra("distance");
        // Only an isSpeed of exactly "0" offers the phone consultation label and the chat button.
        // Any other value, including null, switches the button to the finished label in white on
        // the corner38 background and hides the chat container.
        if (TextUtils.equals(info.getIsSpeed(), "0")) {
            bootomText.setText("电话咨询");
            textChat.setVisibility(View.VISIBLE);
        } else {
            bootomText.setText("已收工");
            bootomText.setTextColor(getResources().getColor(R.color.white));
            bootomTextRe.setBackgroundResource(R.drawable.corner38);
            textChatRe.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the bar's space in the layout while it is hidden.
        if(isShowBootom){
            bootomRe.setVisibility(View.VISIBLE);
        }else{
            bootomRe.setVisibility(View.INVISIBLE);
        }
        // The listener is attached for every worker but starts the phone lookup only when isSpeed
        // is "0", so taps do nothing in the finished state.
        bootomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(info.getIsSpeed(), "0")) {
                    goToPhone();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @InjectView field through the generated injector; no view field may be
        // used before this runs.
        ButterKnife.inject(this);


    }

    /**
     * Set in initData. goToPhone sends the same id, so the phone lookup is always for the worker
     * on screen.
     */
    private String dataId;

    private void goToPhone() {
        // Asks the server for this worker's phone number and branches on the status string of the
        // reply. Statuses "2" and "3" open showNewPop, and "1" opens the dial confirmation with
        // extMsg as its title and the telephone as the number. Status "0" shows the server
        // message, and any other status does nothing.
        NetUtils.getInstance().viewTelephone(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                PhoneResult info = (PhoneResult) model.getModel();
                if (TextUtils.equals(info.getStatus(), "2")) {
                    showNewPop();
                } else if (TextUtils.equals(info.getStatus(), "1")) {
                    // The arguments are, in order, the button text, the title, the body text and
                    // the number; concatenating with an empty string turns the telephone value
                    // into text.
                    showPop1("确定拨打", info.getData().getExtMsg(), "拨打电话时请说明在叮叮优选上看到的？", "" + info.getData().getTelephone());
                } else if (TextUtils.equals(info.getStatus(), "0")) {
                    ToastUtil.showToast(getApplicationContext(), info.getMsg());
                } else if (TextUtils.equals(info.getStatus(), "3")) {
                    showNewPop();
                }

            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Same code 2 handling as in initData.
                if (TextUtils.equals("2", result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    //退出登录
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, PhoneResult.class);
    }

    private void showNewPop() {
        // Dialog offering WeChat and Moments shares plus a button to MyHuiYuanActivity. It stays
        // open after a share is started, because only the close and membership buttons dismiss it.
        View layout = View.inflate(getApplicationContext(), R.layout.pop23, null);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        RelativeLayout wx_re = (RelativeLayout) layout.findViewById(R.id.wx_re);
        RelativeLayout wxq_re = (RelativeLayout) layout.findViewById(R.id.wxq_re);
        TextView kt_vip = (TextView) layout.findViewById(R.id.kt_vip);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set together with setOutsideTouchable so a touch outside the
        // popup dismisses it, which then runs the dismiss listener that undims the window.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Centered over the ll container.
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Dims the activity window to 60%; the popup is its own window and stays fully opaque. The
        // dismiss listener below restores full opacity on every way of closing, whether the close
        // button or an outside tap.
        backgroundAlpha(0.6f);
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
        kt_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                startActivity(new Intent(NewWorkerDetActivity.this, MyHuiYuanActivity.class));
            }
        });
        wx_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMImage thumb = new UMImage(getApplicationContext(), R.mipmap.logo);
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                // The shared link carries the current user's uuid read from MyApplication, so a
                // user must be set when this button is tapped.
                UMWeb web = new UMWeb("http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                web.setTitle("找工找活找服务");//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription("零工便民服务平台");//描述
                new ShareAction(NewWorkerDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
            }
        });
        // Same share as the one above, sent to WeChat Moments instead of a chat.
        wxq_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMImage thumb = new UMImage(getApplicationContext(), R.mipmap.logo);
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                UMWeb web = new UMWeb("http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                web.setTitle("找工找活找服务");//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription("零工便民服务平台");//描述
                new ShareAction(NewWorkerDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
            }
        });

    }

    private void showPop(String titleText, String contentText, String shareText, String sureText) {
        // Sets the dialog's four texts from the arguments. The sure button opens
        // MyHuiYuanActivity, and the share button replaces this dialog with the share sheet.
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
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                startActivity(new Intent(NewWorkerDetActivity.this, MyHuiYuanActivity.class));
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first restores the window alpha before the share sheet opens.
                popWindow.dismiss();
                showPop();
            }
        });
    }

    /**
     * Sets the alpha of the activity's whole window: popups pass 0.6 or 0.4 when shown and 1 when
     * dismissed. The attributes must be written back with setAttributes for the change to take
     * effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    private void showPop1(String sureText, String titleText, String contentText, String phone) {
        // Same popup pattern with the pop layout. The first argument labels the confirm button,
        // which dismisses the dialog and opens the dialer.
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed; for example, phone 123 gives the URI
                // tel:123.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent1);
            }
        });

    }

    private void showPop1(String titleText, String contentText, String sureText) {
        // Variant without a phone number: its confirm button closes the dialog and opens the share
        // sheet.
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
     * Share sheet. Positions 0 to 3 send the link to WeChat contacts, Moments, QQ and Sina.
     * Position 4 closes the sheet, and any other position does nothing.
     */
    private void showPop() {
        // A new sheet is built on every tap of the share icon.
        BottomPopupOption pop = new BottomPopupOption(this);
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppLog.e("==============shareRed==============" + position);
                UMImage thumb = new UMImage(getApplicationContext(), R.mipmap.logo);
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                // Without a logged-in user no link can be built, so the sheet just closes and
                // nothing is shared.
                if (MyApplication.getInstance().user == null) {
                    pop.dismiss();
                    return;
                }
                // Built for every position and shared by 0 to 3. It reads the current user,
                // which must be set.
                UMWeb web = new UMWeb("http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                switch (position) {
                    case 0:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(NewWorkerDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(NewWorkerDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(NewWorkerDetActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 3:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(NewWorkerDetActivity.this).setPlatform(SHARE_MEDIA.SINA)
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each activity result to the UMeng share SDK, which needs it to report to
        // shareListener how a share finished in another app.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One listener serves every share started from this screen, from the bottom sheet and from
     * showNewPop alike.
     */
    private UMShareListener shareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share is reported to the server. A successful reply is ignored, and a
            // failed one takes the usual code 2 logout path.
            NetUtils.getInstance().setShareviewnum(new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {

                }

                @Override
                public void onFail(String result, String info, String msg) {
                    if (TextUtils.equals("2", result)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        //退出登录
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }
            }, String.class);
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Appends the throwable's message to the failure text.
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Image viewer across the full screen width for the given list. It dims the window more deeply
     * than the dialogs do, to 40%, and restores it on dismiss.
     */
    private void showPopImage(List<String> images) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop18, null);
        ViewPager viewpager = (ViewPager) layout.findViewById(R.id.viewpager);
        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.4f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The adapter receives the popup window along with the images and the context.
        GuideAdapter adapter = new GuideAdapter(images, getApplicationContext(), popWindow);
        viewpager.setAdapter(adapter);
    }
}
