/*
 * Shows one job posting in detail and lets the viewer phone, chat about or share it. setViews sets
 * up the header, the image list and the click handlers. initData reads dataId and isShowBootom
 * from the intent and fetches the posting, and its reply fills the views through initViewData and
 * decides isCanPhone. A tap on the bottom bar then asks the server for the phone number, and the
 * status of that reply picks a VIP dialog, a dial dialog, a share prompt or a toast, which lead on
 * to the dialer, MyHuiYuanActivity or the share sheet. Every PopupWindow dialog dims the window
 * while open and restores full opacity on dismiss.
 */
package com.lanravan.buildeapp.activity;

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
import android.view.WindowManager.LayoutParams;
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

/**
 * In all three network callbacks here, a failure code of "2" shows the message, clears the saved
 * user and opens LoginActivity; any other failure code only shows the message.
 */
public class FindWorksActivity extends BaseActivity {
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.back_tv)
    TextView backTv;
    @InjectView(R.id.bootomRe)
    LinearLayout bootomRe;
    @InjectView(R.id.bootomText)
    TextView bootomText;
    @InjectView(R.id.des)
    TextView des;
    @InjectView(R.id.head_view)
    LinearLayout headView;
    @InjectView(R.id.head_view_re)
    RelativeLayout headViewRe;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.ll_images)
    LinearLayout llImages;
    @InjectView(R.id.ly_back)
    LinearLayout lyBack;
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.mMineHeadRv)
    RelativeLayout mMineHeadRv;
    @InjectView(R.id.mianji)
    TextView mianji;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.next_img)
    ImageView nextImg;
    @InjectView(R.id.next_tv)
    TextView nextTv;
    @InjectView(R.id.num)
    TextView num;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.searh_next_img)
    ImageView searhNextImg;
    @InjectView(R.id.sort)
    TextView sort;
    @InjectView(R.id.stretbackscrollview)
    StretBackScrollView stretbackscrollview;
    @InjectView(R.id.text_chat)
    TextView textChat;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.time_start)
    TextView timeStart;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.type)
    TextView type;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.zhiding_image)
    ImageView zhidingImage;
    /**
     * Only the three-argument showPop1 sets this; the other dialogs keep their window in a local,
     * so this field holds the last share prompt shown.
     */
    private PopupWindow popWindow;
    /**
     * Read from the intent extra isShowBootom, false when the extra is absent; initViewData uses
     * it to show the bottom bar or make it INVISIBLE, which keeps its space in the layout.
     */
    private boolean isShowBootom;
    /**
     * Posting id from the intent extra dataId, null if the extra is missing; it keys both the
     * detail request in initData and the phone request in goToPhone.
     */
    private String dataId;
    /**
     * Null until the detail request succeeds with a model; the chat button reads it, so taps
     * before the reply arrives do nothing.
     */
    private FindWorkerInfo info;
    /**
     * Created empty in initRecy and filled with the posting's image URLs once the detail arrives.
     */
    private FindWorkerImageAdapter adapter;


    /**
     * Colours the status bar with app_color and asks for dark status-bar text; ImmersionBar
     * applies the 0.2 value as darkening where dark text is not supported, and fitsSystemWindows
     * keeps the content below the status bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_color) //修改颜色
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_findworks;
    }

    @Override
    public void setViews() {
        setHeadColor(getResources().getColor(R.color.app_color));
        setTitleTv("找工详情");
        setTitleTvColor(getResources().getColor(R.color.white));
        setBackImage(R.mipmap.material_home_find_back2);
        setNextImage(R.mipmap.material_home_share);
        initRecy();

        bootomRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCanPhone starts false and only initViewData sets it, so a tap on the bar does
                // nothing until the posting loads, and nothing for a finished posting.
                if(isCanPhone){
                    goToPhone();
                }

            }
        });

        // The next icon, set to the share image above, opens the share sheet directly with no
        // server check.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        textChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat needs the loaded posting and a non-empty toUuid, which is passed to
                // ChatActivity as the userId extra.
                if(info!=null&&info.getToUuid()!=null&&!TextUtils.isEmpty(info.getToUuid())){
                    Intent intent = new Intent(FindWorksActivity.this,ChatActivity.class);
                    intent.putExtra("userId",info.getToUuid());
                    startActivity(intent);
                }
            }
        });
    }

    //未完成时才允许拨打电话
    private boolean isCanPhone = false;

    /**
     * Asks the server whether this viewer may see the number for dataId. The reply is parsed as
     * PhoneResult and its status string picks the next step; a status other than 0 to 3 gets no
     * visible reaction.
     */
    private void goToPhone() {
        NetUtils.getInstance().viewTelephone(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, final ResultModel model) {
                final PhoneResult info = (PhoneResult) model.getModel();

                //需要开通VIP
                if(TextUtils.equals(info.getStatus(), "2")){
                    // Status "2": the title comes from msg and the body from extMsg, the share
                    // button opens the share sheet and the other button opens MyHuiYuanActivity.
                    showPop(info.getMsg(),info.getData().getExtMsg(),"立即分享","开通VIP");
                }else if(TextUtils.equals(info.getStatus(), "1")){
                    // Status "1": the four-argument showPop1 takes the button text first, then
                    // title, body and number, unlike the three-argument overload. The empty-string
                    // prefix turns the telephone value into the String the dial dialog takes.
                    showPop1( "确定拨打", info.getData().getExtMsg(),"拨打电话时请说明在叮叮优选上看到的？",""+info.getData().getTelephone());
                }else if(TextUtils.equals(info.getStatus(), "0")){
                    // Status "0" only shows the server's message; status "3" below opens the share
                    // prompt, whose button leads to the share sheet.
                    ToastUtil.showToast(getApplicationContext(), info.getMsg());
                }else if(TextUtils.equals(info.getStatus(),"3")){
                    //需要先分享
                    showPop1(info.getMsg(),info.getData().getExtMsg(),"立即分享");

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
    public void initData() {
        // Both extras are read before the request is sent, so initViewData, which runs in the
        // reply, can see isShowBootom.
        isShowBootom = getIntent().getBooleanExtra("isShowBootom",false);
        dataId = getIntent().getStringExtra("dataId");
        NetUtils.getInstance().getFindWorkerDea(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String code, String msg, ResultModel model) {
                // The field is assigned even when the model is null; in that case no view is
                // touched and isCanPhone keeps its earlier value, false on first load.
                info = (FindWorkerInfo) model.getModel();
                    if(info!=null){
                        //展示数据
                        initViewData(info);
                        List<String> images = info.getImages();
                        // A missing or empty image list hides the whole image block; a non-empty
                        // one is appended to the adapter created in initRecy.
                        if(images!=null&&images.size()>0){
                            llImages.setVisibility(View.VISIBLE);
                            adapter.append(images);
                        }else{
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
     * Copies the posting into the views, then sets the bottom bar's visibility and the call state.
     */
    private void initViewData(FindWorkerInfo info) {
        name.setText(info.getUserName());
        type.setText(info.getWorkType());
        mMineHeadImg.setImageURI(info.getFaces());
        time.setText(getIntent().getStringExtra("formatTime")==null?"":getIntent().getStringExtra("formatTime"));
        sort.setText(info.getWorkType());
        mianji.setText(info.getMianji());
        timeStart.setText(info.getProjectDate());
        address.setText(info.getAddress());
        des.setText(info.getDescs());
        // A blank price shows 面议 instead. An isTop value other than "0", including null, shows the
        // top badge, and INVISIBLE keeps its space when it is hidden.
        price.setText(TextUtils.isEmpty(info.getPrice())?"面议":info.getPrice());
        zhidingImage.setVisibility(TextUtils.equals("0",info.getIsTop())?View.INVISIBLE:View.VISIBLE);
        // The count is joined to a unit character, so a people value of 3 shows as 3人.
        num.setText(info.getPeople()+"人");
        time.setText(info.getFormatTime());
        if(isShowBootom){
            bootomRe.setVisibility(View.VISIBLE);
        }else{
            bootomRe.setVisibility(View.INVISIBLE);
        }
        // isEnd "1" marks the posting finished: calling is blocked, chat is hidden, and the bar is
        // restyled with the delect colour and the corner38 background. Any other value, including
        // null, keeps the bar as laid out, shows the consultation text and enables calling.
        if(TextUtils.equals("1",info.getIsEnd())){
            //已完成
            isCanPhone = false;
            bootomText.setText("已完成");
            textChat.setVisibility(View.GONE);
            bootomText.setTextColor(getResources().getColor(R.color.delect));
            bootomText.setBackgroundResource(R.drawable.corner38);
        }else{
            isCanPhone = true;
            bootomText.setText("电话咨询");

        }
    }


    private void initRecy() {

        // One-column vertical staggered grid with vertical scrolling turned off, so the list never
        // scrolls on its own.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it does not
        // relayout itself on updates.
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(layoutManager);
        // Starts with null data; the images arrive later through append.
        adapter = new FindWorkerImageAdapter(this, null);
        recyclerview.setAdapter(adapter);
        // Any item opens the gallery with the whole list; the tapped position is not passed on.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                //弹出大图页面
                showPopImage(data);

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    private void showPop(String title,String content,String shareText,String sureText) {
        // Two-button dialog for status "2"; the window matches the parent's width and wraps its
        // content's height.
        View layout = View.inflate(getApplicationContext(), R.layout.pop11, null);
        TextView contentView = (TextView) layout.findViewById(R.id.content);
        TextView titleView = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        TextView share = (TextView) layout.findViewById(R.id.share);
        titleView.setText(title);
        contentView.setText(content);
        share.setText(shareText);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(layout,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Outside touches plus a non-null background let a tap outside the window dismiss it, and
        // that also fires the dismiss listener that restores opacity.
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

        // Dims the activity to 0.6 while the dialog is open; the dismiss listener below sets it
        // back to 1.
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
        // Both buttons dismiss first, so opacity is restored before the next screen or sheet
        // appears.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                startActivity(new Intent(FindWorksActivity.this,MyHuiYuanActivity.class));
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
     * 控制背景的透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 1f is fully opaque, and 0.6f and 0.4f
        // are the dim levels the dialogs use.
        LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void showPop1(String sureText,String title, String content,final String phone) {
        // Dial dialog with one button; phone is final so the click handler can capture it.
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView contentView = (TextView) layout.findViewById(R.id.content);
        TextView titleView = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        titleView.setText(title);
        contentView.setText(content);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(layout,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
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
                //进行拨号
                Intent intent1 = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
                startActivity(intent1);
            }
        });

    }

    /**
     * Share outcome handler passed to every ShareAction in showPop().
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        //分享成功
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // After a successful share, reports it to the server through setShareviewnum; the body
            // is requested as a String and ignored on success.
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
            // Failure and cancel only show a toast, and nothing is reported to the server.
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * One-button share prompt for status "3". Unlike the dial overload, its window goes into the
     * popWindow field, and the click handlers read that field when clicked.
     */
    private void showPop1(String title, String content, String sureText) {

        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        TextView contentView = (TextView) layout.findViewById(R.id.content);
        TextView titleView = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        titleView.setText(title);
        contentView.setText(content);
        sure.setText(sureText);
        popWindow = new PopupWindow(layout,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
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
        // The button closes the prompt and opens the share sheet, whose success callback reports
        // the share.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                showPop();
            }
        });

    }

    /**
     * Share sheet. Positions 0 to 4 are WeChat, WeChat Moments, QQ, Sina and cancel.
     * Without a saved user any item only closes the sheet, because the link embeds its uuid.
     */
    private void showPop() {
        // The sheet is shown before its listener is set.
        final BottomPopupOption pop = new BottomPopupOption(this);
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppLog.e("==============shareRed==============" + position);
                if (MyApplication.getInstance().user == null) {
                    pop.dismiss();
                    return;
                }
                // The logo is attached as a PNG thumbnail, and the link carries the saved user's
                // uuid as uid.
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.logo);
                image.compressFormat = Bitmap.CompressFormat.PNG;

                UMWeb web = new UMWeb("http://www.share-host.example/api/tool/share?uid="+MyApplication.getInstance().user.getUuid());
                // Cases 0 to 3 differ only in the SHARE_MEDIA platform, and each reports its
                // outcome to shareListener; any position beyond 4 does nothing.
                switch (position) {
                    case 0:
                        //微信
                        AppLog.e("==============shareRed==============http://www.share-host.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");
                        new ShareAction(FindWorksActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed==============http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");
                        new ShareAction(FindWorksActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        //微信朋友圈
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");
                        // QQ, and Sina below, get the same web link as WeChat.
                        new ShareAction(FindWorksActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        //qq
                        break;
                    case 3:
                        AppLog.e("==============shareRed==============http://www.share-host.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");
                        new ShareAction(FindWorksActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        //微博
                        break;
                    case 4:
                        //取消
                        pop.dismiss();
                        break;
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results on to UMShareAPI, which uses them to finish shares that return
        // from another app and to call shareListener.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }
    private void showPopImage(List<String> images) {
        // Full-width image gallery. The list from the tapped adapter goes, together with the
        // window, to a local GuideAdapter that is separate from the adapter field.
        View layout = View.inflate(getApplicationContext(), R.layout.pop18, null);
        ViewPager viewpager = (ViewPager) layout.findViewById(R.id.viewpager);
        final PopupWindow popWindow = new PopupWindow(layout,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

        // Dims more deeply, to 0.4, than the text dialogs do.
        backgroundAlpha(0.4f);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        GuideAdapter adapter = new GuideAdapter(images,getApplicationContext(),popWindow);
        viewpager.setAdapter(adapter);
    }

}
