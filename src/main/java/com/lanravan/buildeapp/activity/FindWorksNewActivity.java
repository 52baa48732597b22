/*
 * Shows one job-seeking post, loaded from the server by the dataId extra, and offers phone
 * contact, chat and sharing from it. setViews sets up the title bar, the image list and the click
 * handlers, and initData fetches the post. Its success callback fills the views through
 * initViewData and passes the image URLs to the adapter, which initRecy must already have created.
 * A tap on the phone button asks the server first; depending on the returned status it opens a
 * dial dialog, a membership/share popup or a toast. Each PopupWindow built here dims the window
 * through backgroundAlpha and restores it through poponDismissListener, and each failure callback
 * treats code "2" as a lost login.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.FindWorkerImageAdapter;
import com.lanravan.buildeapp.adapter.GuideAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FindWorkerInfo;
import com.lanravan.buildeapp.bean.PhoneResult;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.views.StretBackScrollView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

public class FindWorksNewActivity extends BaseActivity {


    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.mMineHeadRv)
    RelativeLayout mMineHeadRv;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.zhiding_image)
    ImageView zhidingImage;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.des)
    TextView des;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.ll_images)
    LinearLayout llImages;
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
    @InjectView(R.id.bootomTextRe)
    RelativeLayout bootomTextRe;
    @InjectView(R.id.text_chat)
    TextView textChat;
    @InjectView(R.id.text_chat_re)
    RelativeLayout textChatRe;
    /**
     * The post loaded by initData. It stays null until the request succeeds, which is why the chat
     * handler checks it before use.
     */
    private FindWorkerInfo info;
    /**
     * Created empty in initRecy; the success callback in initData appends the post's image URLs to
     * it.
     */
    private FindWorkerImageAdapter adapter;
    /**
     * Comes from the isShowBootom extra and defaults to false; it decides whether the bottom bar
     * is VISIBLE or INVISIBLE.
     */
    private boolean isShowBootom;
    /**
     * The post id from the dataId extra. It is sent with both the detail request and the
     * phone-number request.
     */
    private String dataId;

    /**
     * Sets a white status bar with dark icons, where 0.2f is the status bar alpha used on devices
     * that cannot show dark icons. fitsSystemWindows(true) pads the content below the status bar,
     * and keyboardEnable(false) leaves ImmersionBar's keyboard adjustment off.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_new_findworks;
    }

    /**
     * Sets up the title bar through base-class setters and builds the image list, then registers
     * the click handlers. None of those handlers does anything useful until initData has loaded
     * the post.
     */
    @Override
    public void setViews() {
        setHeadColor(getResources().getColor(R.color.white));
        setTitleTv("找工详情");
        setTitleTvColor(getResources().getColor(R.color.white));
        setBackImage(R.mipmap.back_new);
        setNextImage(R.mipmap.share_home);
        initRecy();
        bootomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCanPhone stays false until initViewData runs and is false again for a finished
                // post. Taps before the load, or on a finished post, are ignored.
                if (isCanPhone) {
                    goToPhone();
                }
            }
        });

        // The right-hand button of the title bar opens the bottom share sheet.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });

        textChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat opens only when the post is loaded and getToUuid() is non-empty; otherwise
                // the tap is ignored. The uuid is passed to ChatActivity as the userId extra.
                if (info == null || info.getToUuid() == null || TextUtils.isEmpty(info.getToUuid())) {

                } else {
                    Intent intent = new Intent(FindWorksNewActivity.this, ChatActivity.class);
                    intent.putExtra("userId", info.getToUuid());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Gate for the phone button; only initViewData writes it.
     */
    private boolean isCanPhone = false;

    /**
     * Asks the server for the post's phone number and branches on the returned status string. "1"
     * opens the dial dialog, "2" and "3" open the membership/share popup, and "0" shows the server
     * message as a toast. Any other status does nothing.
     */
    private void goToPhone() {
        NetUtils.getInstance().viewTelephone(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // This local info holds the PhoneResult and hides the info field inside the
                // callback.
                PhoneResult info = (PhoneResult) model.getModel();
                if (TextUtils.equals(info.getStatus(), "2")) {
                    showNewPop();
                } else if (TextUtils.equals(info.getStatus(), "1")) {
                    // The four-argument showPop1 takes the button text first. So the first string
                    // becomes the button label, extMsg becomes the title, and the telephone value,
                    // turned into a String by concatenation, becomes the number to dial.
                    showPop1("拨打", info.getData().getExtMsg(), "拨打电话时请说明在叮叮优选上看到的？", info.getData().getTelephone() + "");
                } else if (TextUtils.equals(info.getStatus(), "0")) {
                    ToastUtil.showToast(getApplicationContext(), info.getMsg());
                } else if (TextUtils.equals(info.getStatus(), "3")) {
                    showNewPop();
                }
            }

            @Override
            public void onFail(String result, String inf, String msg) {
                // Failure code "2" clears the stored user and opens LoginActivity; any other code
                // only shows msg. initData and shareListener handle failures the same way.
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
     * Reads the extras, then requests the post by dataId. The views are filled only in the success
     * callback, so until it arrives they keep their layout defaults.
     */
    @Override
    public void initData() {
        isShowBootom = getIntent().getBooleanExtra("isShowBootom", false);
        dataId = getIntent().getStringExtra("dataId");
        NetUtils.getInstance().getFindWorkerDea(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                // A null model leaves the screen unfilled and info null, which keeps the chat and
                // phone buttons inactive.
                info = (FindWorkerInfo) model.getModel();
                if (info != null) {
                    initViewData(info);
                    List<String> images = info.getImages();
                    // The image section appears only for a non-null, non-empty list. For example,
                    // 3 URLs make it visible and all 3 are appended, while null or an empty list
                    // hides it with GONE so it takes no space.
                    if (images != null && images.size() > 0) {
                        llImages.setVisibility(View.VISIBLE);
                        adapter.append(images);
                    } else {
                        llImages.setVisibility(View.GONE);
                    }
                }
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
        }, FindWorkerInfo.class);
    }

    /**
     * Fills the header, price, pin icon and bottom bar from info, and sets isCanPhone from the
     * post's finished flag.
     */
    private void initViewData(FindWorkerInfo info) {
        title.setText(info.getTitle());
        name.setText(info.getUserName());
        mMineHeadImg.setImageURI(info.getFaces());
        // A missing formatTime extra becomes an empty string rather than null.
        time.setText(getIntent().getStringExtra("formatTime") == null ? "" : getIntent().getStringExtra("formatTime"));
        address.setText(info.getAddress());
        des.setText(info.getDescs());
        // An empty or null price shows the negotiable label. A price of "300" is shown as "300元".
        price.setText(TextUtils.isEmpty(info.getPrice()) ? "面议" : info.getPrice() + "元");
        // Only an isTop of exactly "0" hides the pin icon, and INVISIBLE keeps its space. null or
        // any other value shows the icon.
        zhidingImage.setVisibility(TextUtils.equals("0", info.getIsTop()) ? View.INVISIBLE : View.VISIBLE);
        // Replaces the formatTime extra set above, so the server's formatted time is what stays on
        // screen.
        time.setText(info.getFormatTime());

        // When hidden, INVISIBLE rather than GONE keeps the bottom bar's height in the layout.
        if (isShowBootom) {
            bootomRe.setVisibility(View.VISIBLE);
        } else {
            bootomRe.setVisibility(View.INVISIBLE);
        }

        // isEnd "1" marks the post as finished. The phone button turns into a white-text label on
        // the corner38 background, the chat button is hidden and phoning is disabled. Any other
        // value enables phoning.
        if (TextUtils.equals("1", info.getIsEnd())) {
            isCanPhone = false;
            bootomText.setText("已完成");
            textChatRe.setVisibility(View.GONE);
            bootomText.setTextColor(getResources().getColor(R.color.white));
            bootomTextRe.setBackgroundResource(R.drawable.corner38);
        } else {
            isCanPhone = true;
            bootomText.setText("电话咨询");
        }
    }


    /**
     * Builds the image list with a StaggeredGridLayoutManager of span count 1 and orientation 1
     * (vertical). Its canScrollVertically returns false, so the list never scrolls by itself.
     */
    private void initRecy() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the RecyclerView's own size, so it can skip relaying itself out.
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(layoutManager);
        // Starts with null data; initData appends the URLs later.
        adapter = new FindWorkerImageAdapter(this, null);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final List data, final int position) {
                // The whole image list is sent to the preview popup and the tapped position is not
                // passed, so the pager opens on its first page.
                showPopImage(data);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

    }

    /**
     * Receives the outcome of each share started in this activity. A successful share is reported
     * to the server through setShareviewnum, and the success reply of that call is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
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
                                                   }
                    , String.class);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // t.getMessage() may be null, and string concatenation prints it as "null".
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The popup for phone status "2" or "3". The close button dismisses it, and the membership
     * button dismisses it and opens MyHuiYuanActivity. The two share rows send the app link to
     * WeChat or WeChat Moments and leave the popup open.
     */
    private void showNewPop() {
        View layout = View.inflate(getApplicationContext(), R.layout.pop23, null);
        ImageView close = layout.findViewById(R.id.close);
        RelativeLayout wx_re = layout.findViewById(R.id.wx_re);
        RelativeLayout wxq_re = layout.findViewById(R.id.wxq_re);
        TextView kt_vip = layout.findViewById(R.id.kt_vip);
        final PopupWindow popWindow = new PopupWindow(layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup; on older
        // Android versions setOutsideTouchable has no effect without one.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // ll only supplies the window token; Gravity.CENTER with offsets 0,0 centres the popup on
        // the screen.
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        // Makes the activity window 60% opaque. poponDismissListener restores full opacity
        // whenever the popup closes.
        backgroundAlpha(0.6f);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new poponDismissListener());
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
                startActivity(new Intent(FindWorksNewActivity.this, MyHuiYuanActivity.class));
            }
        });
        wx_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.logo);//资源文件
                image.compressFormat = Bitmap.CompressFormat.PNG;
                // The shared link carries the current user's uuid as the uid query parameter, with
                // the logo as a PNG thumbnail.
                UMWeb web = new UMWeb("http://www.share-demo.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                AppLog.e("==============shareRed==============" + "http://www.share-demo.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                web.setTitle("找工找活找服务");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("零工便民服务平台");//描述
                new ShareAction(FindWorksNewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .withMedia(web).share();
            }
        });
        wxq_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.logo);//资源文件
                image.compressFormat = Bitmap.CompressFormat.PNG;
                UMWeb web = new UMWeb("http://www.share-demo.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                AppLog.e("==============shareRed==============" + "http://www.share-demo.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                web.setTitle("找工找活找服务");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("零工便民服务平台");//描述
                new ShareAction(FindWorksNewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .withMedia(web).share();
            }
        });
    }


    /**
     * A prompt with three controls: a close button, a button that opens MyHuiYuanActivity, and a
     * button that switches to the bottom share sheet. Each of them dismisses this popup first.
     */
    private void showPop(String titleText, String contentText, String shareText, String sureText) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop11, null);
        TextView content = layout.findViewById(R.id.content);
        TextView title = layout.findViewById(R.id.title);
        ImageView close = layout.findViewById(R.id.close);
        TextView sure = layout.findViewById(R.id.sure);
        TextView share = layout.findViewById(R.id.share);
        title.setText(titleText);
        content.setText(contentText);
        share.setText(shareText);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new poponDismissListener());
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
                startActivity(new Intent(FindWorksNewActivity.this, MyHuiYuanActivity.class));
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
     * Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque). The
     * popups here call it with 0.6 or 0.4 while they are open.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * The dismiss hook shared by every PopupWindow here. Whether a popup closes by an outside tap
     * or by one of its buttons, the window alpha goes back to 1.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        //在dismiss中恢复透明度
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * The dial dialog. Its sure button closes it and opens the dialer with phone filled in through
     * ACTION_DIAL, which needs no call permission and leaves the user to start the call.
     */
    private void showPop1(String sureText, String titleText, String contentText, String phone) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = layout.findViewById(R.id.content);
        TextView title = layout.findViewById(R.id.title);
        ImageView close = layout.findViewById(R.id.close);
        TextView sure = layout.findViewById(R.id.sure);
        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new poponDismissListener());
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
                // phone is captured by the inner class, so it must stay effectively final.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /**
     * Holds only the popup from the three-argument showPop1, whose listeners read it from this
     * field rather than from a final local.
     */
    private PopupWindow popWindow;

    /**
     * A variant whose sure button replaces this popup with the bottom share sheet instead of
     * dialing.
     */
    private void showPop1(String titleText, String contentText, String sureText) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView content = layout.findViewById(R.id.content);
        TextView title = layout.findViewById(R.id.title);
        ImageView close = layout.findViewById(R.id.close);
        TextView sure = layout.findViewById(R.id.sure);
        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);
        popWindow = new PopupWindow(layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new poponDismissListener());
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
     * Opens the bottom share sheet. Positions 0 to 3 share the same link to WEIXIN, WEIXIN_CIRCLE,
     * QQ and SINA in that order, and position 4 only closes the sheet.
     */
    private void showPop() {
        final BottomPopupOption pop = new BottomPopupOption(FindWorksNewActivity.this);
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                AppLog.e("==============shareRed==============" + postion);
                // With no logged-in user the sheet closes and nothing is shared.
                if (MyApplication.getInstance().user == null) {
                    pop.dismiss();
                    return;
                }
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.logo);//资源文件
                image.compressFormat = Bitmap.CompressFormat.PNG;
                // Built for every position and sent by positions 0 to 3. Like the other share
                // paths, it needs a logged-in user.
                UMWeb web = new UMWeb("http://www.share-demo.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                // Positions 0 to 3 start the share and leave the sheet open. A position outside 0
                // to 4 does nothing.
                switch (postion) {
                    case 0:
                        AppLog.e("==============shareRed==============" + "http://www.share-demo.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(FindWorksNewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed==============" + "http://www.share-demo.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(FindWorksNewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============" + "http://www.share-demo.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        // QQ and SINA get the same web link as WEIXIN.
                        new ShareAction(FindWorksNewActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case 3:
                        AppLog.e("==============shareRed==============" + "http://www.share-demo.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(FindWorksNewActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case 4:
                        pop.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Forwards activity results to UMShareAPI, which needs them to report the outcome of a share
     * made through another app to shareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An image pager over the given URLs, shown full width in the centre and dimming the window to
     * 40%. GuideAdapter receives the list, the context and the popup itself.
     */
    private void showPopImage(List<String> images) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop18, null);
        ViewPager viewpager = layout.findViewById(R.id.viewpager);
        final PopupWindow popWindow = new PopupWindow(layout,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.4f);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new poponDismissListener());
        GuideAdapter adapter = new GuideAdapter(images, getApplicationContext(), popWindow);
        viewpager.setAdapter(adapter);
    }


}
