/*
 * Shows the detail of one person record. It reads an ID and a flag from the launching Intent,
 * fetches the record over the network, and fills the header, the text fields, the image list and
 * the call bar from it. The fetched record is kept in info, and the call button reads it to open
 * the phone dialer through a confirmation popup. The title bar's share button opens a bottom sheet
 * that shares a web link built from the logged-in user's uuid, and shareListener reports each
 * finished share back to the server. Popups dim the window while they are shown and restore full
 * opacity when dismissed.
 */
package com.lanravan.buildeapp.activity.home;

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
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.activity.MyHuiYuanActivity;
import com.lanravan.buildeapp.adapter.FindWorkerImageAdapter;
import com.lanravan.buildeapp.adapter.GuideAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PeopleInfo;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.views.StretBackScrollView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

public class NewGoodPeopleDetActivity extends BaseActivity {

    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.time_start)
    TextView timeStart;
    @InjectView(R.id.des)
    TextView des;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.example_ll)
    LinearLayout exampleLl;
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
    LinearLayout bootomRe;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.time)
    TextView time;
    /**
     * Holds 30 dp converted to pixels for the current screen once setViews has run; it is zero
     * before then.
     */
    private int space = 0;
    /**
     * Holds the record from the last successful fetch. It stays null until onSuccess runs, or when
     * the response carried no model, and the call button does nothing while it is null.
     */
    private PeopleInfo info;
    /**
     * Created empty in initRecy and filled when images arrive, so initRecy has to run before a
     * fetch succeeds.
     */
    private FindWorkerImageAdapter adapter;
    /**
     * Read from the Intent extra isShowBootom, and false when that extra is absent.
     */
    private boolean isShowBootom;
    /**
     * Record ID from the Intent extra dataId. It is null when the extra is absent, and it is
     * passed to the server unchanged.
     */
    private String dataId;
    /**
     * Sets a white status bar with dark icons, then wires the call button.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)      //状态栏字体是深色，不写默认为亮色
                .keyboardEnable(false)
                .fitsSystemWindows(true)    //解决状态栏和布局重叠问题
                .init();
        // The handler reads info when the button is clicked, not when the listener is set, so it
        // picks up a record that arrives after this method runs.
        bootomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null) return;
                // The arguments are the confirm label, the title, the message and the number, in
                // that order. Concatenating with an empty string turns a null telephone into the
                // text "null" instead of throwing.
                showPop1("确定拨打", "拨打电话", "拨打电话时请说明在蓝鲸汇上看到的？", info.getTelephone() + "");
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.new_activity_people;
    }

    @Override
    public void setViews() {
        space = DpToPxUtils.dp2px(getApplicationContext(), 30);
        setTitleColor(R.color.transparent);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setBottomViewVisity(View.GONE);
        // Puts the share icon on the title bar's right button, and the click handler below opens
        // the share sheet.
        setNextImage(R.mipmap.share_home);
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        // Sets up the list and its adapter so the fetch callback has something to append images
        // to.
        initRecy();
    }

    /**
     * Reads the launch extras before requesting the record, because initViewData later uses
     * isShowBootom. The result comes back in the callback, not as a return value.
     */
    @Override
    public void initData() {
        isShowBootom = getIntent().getBooleanExtra("isShowBootom", false);
        dataId = getIntent().getStringExtra("dataId");
        NetUtils.getInstance().getGoodPeopleDea(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                // The cast depends on the PeopleInfo.class argument passed to getGoodPeopleDea. A
                // null model leaves the screen unfilled and info null.
                info = (PeopleInfo) model.getModel();
                if (info != null) {
                    initViewData(info);
                    List<String> images = info.getImages();
                    // The example section appears only when there is at least one image. A null or
                    // empty list hides it with GONE, so it takes no space in the layout.
                    if (images != null && images.size() > 0) {
                        adapter.append(images);
                        exampleLl.setVisibility(View.VISIBLE);
                    } else {
                        exampleLl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String code, String info, String msg) {
                // Code "2" clears the saved user and opens the login screen, while every other
                // failure code only shows the message.
                if (TextUtils.equals("2", code)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(),
                            LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        }, PeopleInfo.class);
    }

    /**
     * Builds a single-column vertical list of the record's images. The click on an item opens them
     * in a popup pager.
     */
    private void initRecy() {
        // The arguments are a span count of 1 and an orientation of 1, which equals VERTICAL.
        // Overriding canScrollVertically to return false means touches never scroll the list
        // itself.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // Tells RecyclerView that adapter changes don't change its own size, so appending items
        // does not request a relayout of the RecyclerView.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // The adapter starts with no data, and initData's success callback appends the image list
        // to it.
        adapter = new FindWorkerImageAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                showPopImage(data);
            }
        });
    }

    /**
     * Copies the title, avatar URI, formatted time, address and description into the views, then
     * sets the call bar's visibility.
     */
    private void initViewData(PeopleInfo info) {
        title.setText(info.getTitle());
        mMineHeadImg.setImageURI(info.getFaces());
        time.setText(info.getFormatTime());
        // The address is shown in the timeStart view.
        timeStart.setText(info.getAddress());
        des.setText(info.getDescs());
        if (isShowBootom) {
            bootomRe.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
            bootomRe.setVisibility(View.INVISIBLE);
        }
        // This check runs after the flag check, so the final visibility follows only the
        // telephone. For example, isShowBootom true with an empty telephone still ends INVISIBLE.
        if (!TextUtils.isEmpty(info.getTelephone())) {
            bootomRe.setVisibility(View.VISIBLE);
        } else {
            bootomRe.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected fields are set only here, after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Confirmation popup inflated from layout pop11. The parameters fill the title, the content
     * and the two button labels. Confirm dismisses the popup and opens MyHuiYuanActivity, and the
     * button labelled cancelText dismisses it and opens the share sheet.
     */
    private void showPop(String titileText, String conetnText, String cancelText, String sureText) {
        View inflate = View.inflate(getApplicationContext(), R.layout.pop11, null);
        TextView content = (TextView) inflate.findViewById(R.id.content);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        ImageView close = (ImageView) inflate.findViewById(R.id.close);
        TextView sure = (TextView) inflate.findViewById(R.id.sure);
        TextView share = (TextView) inflate.findViewById(R.id.share);
        title.setText(titileText);
        content.setText(conetnText);
        share.setText(cancelText);
        sure.setText(sureText);
        // The popup is full width with wrapped height, and it is shown centred in the window,
        // using ll as the anchor.
        final PopupWindow popWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        // A background drawable combined with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Dims the activity window to 0.6 while the popup is up. The dismiss listener restores 1
        // however the popup closes: outside touch, the close icon or a button.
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
                // Dismissing first fires onDismiss, which restores the window alpha before the
                // next screen starts.
                popWindow.dismiss();
                startActivity(new Intent(NewGoodPeopleDetActivity.this, MyHuiYuanActivity.class));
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
     * Sets the alpha of the whole activity window, where 0 is transparent and 1 is opaque. The
     * edited attributes only take effect once they are passed back through setAttributes.
     */
    public void backgroundAlpha(float v) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = v;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Call confirmation popup inflated from layout pop, where sure labels the confirm button.
     * Confirm dismisses the popup and opens the dialer with phone filled in, and close only
     * dismisses.
     */
    private void showPop1(String sure, String titleText, String contentText, String phone) {
        View inflate = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = (TextView) inflate.findViewById(R.id.content);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        ImageView close = (ImageView) inflate.findViewById(R.id.close);
        TextView sure2 = (TextView) inflate.findViewById(R.id.sure);
        title.setText(titleText);
        content.setText(contentText);
        sure2.setText(sure);
        final PopupWindow popWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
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
        sure2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                // ACTION_DIAL only fills in the number without placing the call, and Uri.parse
                // does not check it, so whatever text phone holds reaches the dialer.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent1);
            }
        });
    }

    /**
     * Same popup as the four-argument showPop1, except that confirm opens the share sheet instead
     * of dialling.
     */
    private void showPop1(String titleText, String contentText, String sure) {
        View inflate = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = (TextView) inflate.findViewById(R.id.content);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        ImageView close = (ImageView) inflate.findViewById(R.id.close);
        TextView sure2 = (TextView) inflate.findViewById(R.id.sure);
        title.setText(titleText);
        content.setText(contentText);
        sure2.setText(sure);
        final PopupWindow popWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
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
        sure2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                showPop();
            }
        });


    }

    /**
     * Opens the bottom share sheet. Items 0 to 3 are WeChat, WeChat Moments, QQ and Sina Weibo,
     * item 4 closes the sheet, and any other value does nothing. Without a user, any item closes
     * the sheet and nothing is shared.
     */
    private void showPop() {

        // Each call creates a new sheet, and the listener below keeps a reference to this instance
        // so it can dismiss it.
        BottomPopupOption popupOption = new BottomPopupOption(this);
        popupOption.showPopupWindow();
        popupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int p) {
                AppLog.e("==============shareRed==============" + p);
                // The app logo becomes the PNG thumbnail attached to every shared link. It is
                // built before the login check.
                UMImage thumb = new UMImage(getApplicationContext(), R.mipmap.logo);
                thumb.compressFormat = Bitmap.CompressFormat.PNG;

                if (MyApplication.getInstance().user == null) {
                    popupOption.dismiss();
                    return;
                }
                // Every platform shares this same link, which carries the current user's uuid as
                // the uid query parameter.
                UMWeb web = new UMWeb("http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                // Cases 0 to 3 differ only in the SHARE_MEDIA platform passed to ShareAction; each
                // one sets the same title, thumbnail and description.
                switch (p) {
                    case 0:
                        //微信
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(thumb);
                        web.setDescription("零工便民服务平台");
                        // The outcome of this share reaches shareListener.
                        new ShareAction(NewGoodPeopleDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(web).share();

                        break;
                    case 1:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(thumb);
                        web.setDescription("零工便民服务平台");
                        //分享到微信朋友圈
                        new ShareAction(NewGoodPeopleDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(thumb);
                        web.setDescription("零工便民服务平台");
                        //分享到QQ
                        new ShareAction(NewGoodPeopleDetActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).withMedia(web).share();
                        break;
                    case 3:
                        AppLog.e("==============shareRed==============" + "http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(thumb);
                        web.setDescription("零工便民服务平台");
                        //分享到新浪微博
                        new ShareAction(NewGoodPeopleDetActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case 4:
                        popupOption.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Receives the share outcome for every platform. Only a successful result contacts the server,
     * and an error or a cancel only shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Reports the completed share to the server, with String.class as the expected model
            // type. Success needs no handling, and a failure is handled as in initData: code "2"
            // logs the user out and opens login.
            NetUtils.getInstance().setShareviewnum(new NetCallBack() {
                @Override
                public void onSuccess(String code, String msg, ResultModel data) {

                }

                @Override
                public void onFail(String code, String info, String msg) {
                    if (TextUtils.equals("2", code)) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(),
                                LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }
                }
            }, String.class);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // When the Throwable has no message, concatenation shows it as the text "null".
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Passes activity results on to UMShareAPI, so a share that returns through another app's
     * screen can finish and call shareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the images in a full-width pager popup inflated from layout pop18, with the window
     * dimmed to 0.4 while it is shown. GuideAdapter receives the image list and the popup window
     * itself.
     */
    private void showPopImage(List<String> data) {
        View inflate = View.inflate(getApplicationContext(), R.layout.pop18, null);
        ViewPager viewpager = (ViewPager) inflate.findViewById(R.id.viewpager);
        final PopupWindow popWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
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

        GuideAdapter adapter = new GuideAdapter(data, getApplicationContext(), popWindow);
        viewpager.setAdapter(adapter);
    }



}
