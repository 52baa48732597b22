/*
 * Shows one worker's detail page and the call, chat and share actions offered on it. getRootViewId
 * supplies the layout, onCreate binds the view fields through ButterKnife, setViews configures the
 * header and the image list, and initData fetches the worker record for the dataId extra. The
 * fetched WorkerInfo is kept in info and drives initViewData, the image adapter, the chat button
 * and the call button. Tapping the call area asks the server whether the phone number may be
 * viewed and answers with a toast or one of three popups. The share sheet posts a web link to one
 * of four platforms, and each successful share is reported back to the server.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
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
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.WorkerItemAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.PhoneResult;
import com.lanravan.buildeapp.bean.WorkerInfo;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.views.StretBackScrollView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

public class WorkerDetActivity extends BaseActivity {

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
    @InjectView(R.id.mMineHeadImg)
    SimpleDraweeView mMineHeadImg;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.name1)
    TextView name1;
    @InjectView(R.id.mMineHeadRv)
    RelativeLayout mMineHeadRv;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.stretbackscrollview)
    StretBackScrollView stretbackscrollview;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.sort)
    TextView sort;
    @InjectView(R.id.work_age)
    TextView workAge;
    @InjectView(R.id.age)
    TextView age;
    @InjectView(R.id.come)
    TextView come;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.distance)
    TextView distance;

    @InjectView(R.id.des)
    TextView des;
    @InjectView(R.id.bootomRe)
    LinearLayout bootomRe;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.zhiding_image)
    ImageView zhidingImage;
    /**
     * Worker id read from the intent in initData. It is sent with the detail request and again
     * with the phone-number request in goToPhone.
     */
    private String dataId;
    @InjectView(R.id.distance_ll)
    LinearLayout distanceLl;
    /**
     * Created empty in initRecy, and initData appends the worker's images to it. It must therefore
     * exist before the detail response arrives.
     */
    private WorkerItemAdapter adapter;
    @InjectView(R.id.ll_example)
    LinearLayout llExample;
    @InjectView(R.id.text_bottom)
    TextView textBottom;
    @InjectView(R.id.text_chat)
    TextView textChat;
    /**
     * Latest worker record from the server. It stays null until the detail request succeeds, which
     * is why the chat click checks it first.
     */
    private WorkerInfo info;

    /**
     * After the base setup, colors the status bar with the app color and uses dark status-bar
     * text. fitsSystemWindows keeps content clear of the status bar, and keyboardEnable(false)
     * leaves keyboard handling to the window.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this).
                statusBarColor(R.color.app_color)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_worker_det;
    }

    /**
     * Read from the intent extra of the same name, defaulting to false. initViewData uses it to
     * show the bottom bar or make it INVISIBLE, which keeps the bar's space in the layout.
     */
    private boolean isShowBootom;

    @Override
    public void setViews() {
        setHeadColor(getResources().getColor(R.color.app_color));
        setTitleTv("工人详情");
        setTitleTvColor(getResources().getColor(R.color.white));
        setBackImage(R.mipmap.material_home_find_back2);
        setNextImage(R.mipmap.material_home_share);
        initRecy();
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        textChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only after the detail has loaded and carries a non-empty target uuid;
                // otherwise the tap is ignored.
                if (info != null && info.getToUuid() != null && !TextUtils.isEmpty(info.getToUuid())) {
                    Intent intent = new Intent(WorkerDetActivity.this, ChatActivity.class);
                    intent.putExtra("userId", info.getToUuid());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        isShowBootom = getIntent().getBooleanExtra("isShowBootom", false);
        dataId = getIntent().getStringExtra("dataId");
        NetUtils.getInstance()
                .getWorkerDea(dataId, new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        // A null model leaves info null and the page unfilled, so the chat button
                        // stays inactive.
                        info = (WorkerInfo) model.getModel();
                        if (info != null) {
                            initViewData(info);
                            List<WorkerInfo.ImagesBean> images = info.getImages();
                            // The example section is shown only when the record has at least one
                            // image. With null or empty images it is GONE and the adapter stays
                            // empty.
                            if (images != null && images.size() > 0) {
                                llExample.setVisibility(View.VISIBLE);
                                adapter.append(images);
                            } else {
                                llExample.setVisibility(View.GONE);
                            }
                        }


                    }

                    @Override
                    public void onFail(String code, String inf, String msg) {
                        // Failure code "2" shows the message, clears the saved user and opens
                        // LoginActivity. Any other code only shows the message. goToPhone and the
                        // share-count request handle failures the same way.
                        if (TextUtils.equals("2", code)) {
                            ToastUtil.showToast(getApplicationContext(), msg);
                            MyApplication.getInstance().saveUser(null);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        } else {
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }
                    }
                }, WorkerInfo.class);
    }

    /**
     * Fills the detail views from the record and the intent extras. The header name and the body
     * name both show the user name.
     */
    private void initViewData(WorkerInfo info) {
        name.setText(info.getUserName());
        name1.setText(info.getUserName());
        mMineHeadImg.setImageURI(info.getFaces());
        // A null formatTime extra is shown as an empty string. The record's own formatTime, set a
        // few steps below, then replaces this text.
        time.setText(getIntent().getStringExtra("formatTime") == null ? "" : getIntent().getStringExtra("formatTime"));
        sort.setText(info.getWorkType());
        workAge.setText(info.getWorkTear());
        // Age is followed by a fixed suffix, so an age of 35 is shown as 35 with the suffix
        // appended.
        age.setText(info.getAge() + "岁");
        come.setText(info.getArea());
        address.setText(info.getAddress());
        des.setText(info.getDescs());
        String distance1 = getIntent().getStringExtra("distance");
        time.setText(info.getFormatTime());
        // Distance comes from the intent extra, not from the record. For an extra of "3.2", the
        // row becomes visible and shows 3.2 between a fixed prefix and "km". A null or empty extra
        // makes the row GONE.
        if (distance1 != null && !TextUtils.isEmpty(distance1)) {
            distanceLl.setVisibility(View.VISIBLE);
            distance.setText("距您" + distance1 + "km");
        } else {
            distanceLl.setVisibility(View.GONE);
        }
        // The top marker is hidden only when isTop is exactly "0"; any other value, including
        // null, shows it. INVISIBLE keeps the marker's space in the layout.
        zhidingImage.setVisibility(TextUtils.equals("0", info.getIsTop()) ? View.INVISIBLE : View.VISIBLE);
        // When isSpeed is "0", the button reads as a phone consultation and chat is offered. Any
        // other value, including null, gives the button a finished label with a different text
        // color and background, and hides chat.
        if (TextUtils.equals(info.getIsSpeed(), "0")) {
            textBottom.setText("电话咨询");
            textChat.setVisibility(View.VISIBLE);
        } else {
            textBottom.setText("已收工");
            textBottom.setTextColor(getResources().getColor(R.color.delect));
            textBottom.setBackgroundResource(R.drawable.corner38);
            textChat.setVisibility(View.GONE);
        }
        if (isShowBootom) {
            bootomRe.setVisibility(View.VISIBLE);
        } else {
            bootomRe.setVisibility(View.INVISIBLE);
        }
        // The listener is attached in both cases, but it asks for the phone number only while
        // isSpeed is "0". It reads the info parameter captured here, not the field.
        bootomRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(info.getIsSpeed(), "0")) {
                    goToPhone();
                }
            }
        });
    }

    /**
     * Uses a one-column vertical staggered grid whose vertical scrolling is turned off, so
     * scrolling is left to the enclosing view. setHasFixedSize tells RecyclerView that item
     * changes do not change the list's own size.
     */
    private void initRecy() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // The adapter starts with no items; images are added later through append.
        adapter = new WorkerItemAdapter(this, null, ll);
        mRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Requests phone-number access for dataId and picks the response by status. "2" opens the
     * two-button popup offering share or VIP, "1" opens the dial confirmation with the telephone
     * number, "0" shows a toast, and "3" opens the single-button share prompt. Any other status
     * does nothing.
     */
    private void goToPhone() {
        NetUtils.getInstance().viewTelephone(dataId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                PhoneResult info = (PhoneResult) model.getModel();
                // For statuses 1, 2 and 3, the code reads data from getData() without a null
                // check, so the server must send data with those statuses.
                if (TextUtils.equals(info.getStatus(), "2")) {
                    showPop(info.getMsg(), info.getData().getExtMsg(), "立即分享", "开通VIP");
                } else if (TextUtils.equals(info.getStatus(), "1")) {
                    // Arguments go in the order sure label, title, content, number. So the title
                    // shows extMsg, the content shows a fixed hint, and the telephone is turned
                    // into a string for the dial step.
                    showPop1("确定拨打", info.getData().getExtMsg(), "拨打电话时请说明在壹壹好工上看到的？", "" + info.getData().getTelephone());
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
     * Inflates pop11 into a full-width popup centered over ll and dims the window to 0.6 while it
     * shows. Close only dismisses it. Sure dismisses it and opens MyHuiYuanActivity. Share
     * dismisses it and opens the share sheet.
     */
    private void showPop(String titleText, String contentText, String shareText, String sureText) {

        View layout = View.inflate(getApplicationContext(), R.layout.pop11,null);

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

        // PopupWindow needs a non-null background drawable for setOutsideTouchable to dismiss it
        // on outside taps.
        popWindow.setBackgroundDrawable(new BitmapDrawable());

        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        // This listener runs on every way the popup can close, whether by an outside tap or a
        // button, so the dimming is undone on each path.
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

                startActivity(new Intent(WorkerDetActivity.this, MyHuiYuanActivity.class));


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
     * Sets the alpha of the whole activity window, where 0 is transparent and 1 is opaque. Popups
     * call it with 0.6 or 0.4 to dim the page, and with 1 when they are dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Single-button popup built from layout pop. Sure dismisses it and opens the dialer for the
     * captured telephone through a tel: URI.
     */
    private void showPop1(String sureText, String titleText, String contentText, final String telephone) {

        View layout = View.inflate(getApplicationContext(), R.layout.pop,null);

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

                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
                startActivity(intent);
            }
        });


    }

    /**
     * Same popup shape as the dial version but without a number. Sure dismisses it and opens the
     * share sheet instead of dialing.
     */
    private void showPop1(String titleText, String contentText, String sureText) {

        View layout = View.inflate(getApplicationContext(), R.layout.pop,null);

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
     * Opens the bottom share sheet. Positions 0 to 3 share the same titled web link, with the app
     * logo as thumbnail, to WeChat, WeChat Moments, QQ and Sina in that order. Position 4 only
     * closes the sheet, and any other position does nothing.
     */
    private void showPop() {
        BottomPopupOption pop = new BottomPopupOption(this);
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {

            @Override
            public void onItemClick(int position) {

                AppLog.e("==============shareRed==============" + position);
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.logo);//资源文件
                // PNG is the format used when the logo thumbnail is encoded for sharing.
                image.compressFormat = Bitmap.CompressFormat.PNG;//设置压缩格式


                // Reads the logged-in user's uuid. Without a saved user, the sheet closes and
                // nothing is shared.
                if (MyApplication.getInstance().user == null) {
                    pop.dismiss();
                    return;
                }
                // The link carries the current user's uuid as a query parameter, so the user check
                // above has to run before this line.
                UMWeb web = new UMWeb("http://www.workerapp.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                switch (position) {

                    case 0:
                        AppLog.e("==============shareRed==============" + "http://www.workerapp.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");//描述

                        new ShareAction(WorkerDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1:

                        AppLog.e("==============shareRed==============" + "http://www.workerapp.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");//描述

                        new ShareAction(WorkerDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;

                    case 2:

                        AppLog.e("==============shareRed==============" + "http://www.workerapp.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");//描述

                        // QQ and Sina get the same web link as WeChat.
                        new ShareAction(WorkerDetActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;

                    case 3:

                        AppLog.e("==============shareRed==============" + "http://www.workerapp.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);
                        web.setDescription("零工便民服务平台");//描述

                        new ShareAction(WorkerDetActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    // Cancel entry: closes the sheet without sharing.
                    case 4:
                        pop.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Receives the results of every ShareAction started in showPop. Only a successful share
     * reaches the server, through setShareviewnum; errors and cancels only show a toast.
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
                public void onFail(String code, String inf, String msg) {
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
     * Forwards activity results to UMShareAPI, which needs them to finish a share after the user
     * returns from the platform app and to call shareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a server image in a full-width popup and dims the page to 0.4. Glide loads the image
     * into a new ImageView inserted at index 0 of the re container, so it is drawn beneath that
     * container's other children. Tapping the container closes the popup.
     */
    private void showPopImage(String imageUrl) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop17,null);

        ImageView newImg = new ImageView(getApplicationContext());

        Glide.with(getApplicationContext()).load("http://www.workerapp.example/" + imageUrl).into(newImg);

        RelativeLayout imageLl = (RelativeLayout) layout.findViewById(R.id.re);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        newImg.setLayoutParams(params);

        imageLl.addView(newImg, 0);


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

        imageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }
}
