/*
 * Shows one cleaning-worker listing, loaded by the "dataId" intent extra, and offers calling, chat
 * and sharing from it. onCreate injects the views. initImmersionBar wires the call and chat
 * buttons, setViews sets up the title bar and the image list, and initData starts the network
 * fetch. The fetch callback stores the result in info and fills the header and image list. The
 * call and chat handlers read info and do nothing while it is still null. Each popup dims the
 * window through backgroundAlpha and restores full opacity when dismissed, and a finished share is
 * reported back to the server through shareListener.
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
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;
import com.lanravan.buildeapp.views.StretBackScrollView;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

public class NewCleanDetActivity extends BaseActivity {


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
  @InjectView(R.id.example_ll)
  LinearLayout exampleLl;
  @InjectView(R.id.recyclerview)
  RecyclerView mRecyclerview;
  /**
   * Taken from the "dataId" intent extra in initData and sent as the lookup key of the detail
   * request.
   */
  private String dataId;
  /**
   * Created empty in initRecy. The fetch callback in initData appends to it, so initRecy must have
   * run before the response arrives.
   */
  private CleanWorkerImageAdapter adapter;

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
  /**
   * Holds 30dp converted to pixels, computed in setViews for the current screen density.
   */
  private int space = 0;
  @InjectView(R.id.bootomText)
  TextView bootomText;
  @InjectView(R.id.text_chat)
  TextView textChat;
  @InjectView(R.id.bootomRe)
  LinearLayout bootomRe;
  @InjectView(R.id.ll)
  RelativeLayout ll;

  @Override
  protected void initImmersionBar() {
    // Status bar is set to white with dark icons; the dark icons are needed for them to stay
    // readable on the white bar.
    super.initImmersionBar();
    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
        .keyboardEnable(false).fitsSystemWindows(true).init();
    bootomText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // info stays null until the detail request succeeds, so a tap before that is ignored.
        if (info == null) return;
        // Argument order matters: the first string becomes the confirm button, the second the
        // title and the third the message. The phone number goes into the dial intent.
        showPop1("确定拨打", "拨打电话", "拨打电话时请说明在示例商城上看到的？", "" + info.getTelephone());
      }
    });
    textChat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != info) {
          // Chat opens only for a non-empty toUuid, which ChatActivity receives as its "userId"
          // extra; otherwise the tap does nothing.
          if (null != info.getToUuid() && !TextUtils.isEmpty(info.getToUuid())) {
            Intent intent = new Intent(NewCleanDetActivity.this, ChatActivity.class);
            intent.putExtra("userId", info.getToUuid());
            startActivity(intent);
          }
        }
      }
    });
  }

  @Override
  public int getRootViewId() {
    return R.layout.new_activity_clean;
  }

  @Override
  public void setViews() {
    // For example, at density 2.0 this stores 60 pixels.
    space = DpToPxUtils.dp2px(getApplicationContext(), 30);
    setTitleColor(R.color.transparent);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    // Hides the shared bottom bar and turns the title bar's right button into a share icon that
    // opens the platform sheet.
    setBottomViewVisity(View.GONE);
    setNextImage(R.mipmap.share_home);
    setNextOnClick(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showPop();
      }
    });
    // Must run here so that adapter exists before any fetch result is appended.
    initRecy();
  }

  @Override
  public void initData() {
    // Read before the request starts, so initViewData sees the final value when the callback fills
    // the views; without the extra it is false.
    isShowBootom = getIntent().getBooleanExtra("isShowBootom", false);
    dataId = getIntent().getStringExtra("dataId");
    // Asynchronous request. CleanWorkerInfo.class tells NetUtils which type to parse the response
    // into, and the result arrives in one of the two callbacks.
    NetUtils.getInstance().getFindCleanWorkerDea(dataId, new NetCallBack() {
      @Override
      public void onSuccess(String code, String msg, ResultModel model) {
        info = (CleanWorkerInfo) model.getModel();
        if (info != null) {
          initViewData(info);
          List<CleanWorkerInfo.ImagesBean> images = info.getImages();
          // With at least one image the pictures are appended and the example section is shown; a
          // null or empty list hides that section. A null info leaves every view as it was.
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
        // Code "2" clears the stored user and opens LoginActivity, which this activity treats as a
        // lost login. Any other failure code only shows the server message.
        if (TextUtils.equals("2", code)) {
          ToastUtil.showToast(getApplicationContext(),
                              msg);
          MyApplication.getInstance().saveUser(null);
          Intent intent = new Intent(getApplicationContext(),
                                     LoginActivity.class);
          startActivity(intent);
        } else {
          ToastUtil.showToast(getApplicationContext(),
                              msg);
        }
      }
    }, CleanWorkerInfo.class);

  }

  private void initRecy() {
    // One span in the vertical orientation (constant 1) gives a single column. Returning false
    // from canScrollVertically stops the list from scrolling by itself, so it scrolls only as part
    // of the page around it.
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
    mRecyclerview.setHasFixedSize(true);
    mRecyclerview.setLayoutManager(layoutManager);
    // Starts with no data; ll is the root view handed to the adapter along with the activity.
    adapter = new CleanWorkerImageAdapter(this, null, ll);
    mRecyclerview.setAdapter(adapter);
  }

  /**
   * Copies the fetched fields into the header views; setImageURI on the drawee view loads the
   * thumbnail.
   */
  private void initViewData(CleanWorkerInfo info) {
    title.setText(info.getTitle());
    mMineHeadImg.setImageURI(info.getThumb());
    sort.setText(info.getDistrict());
    timeStart.setText(info.getAddress());
    des.setText(info.getDescs());
    // Only the exact string "0" hides the top badge; any other value, including null, shows it.
    // INVISIBLE keeps the badge's space so the row does not shift.
    zhidingImage.setVisibility(
        TextUtils.equals("0", info.getIsTop()) ? View.INVISIBLE : View.VISIBLE);
    // INVISIBLE rather than GONE keeps the bottom bar's height in the layout even when the extra
    // asks to hide it.
    if (isShowBootom) {
      bootomRe.setVisibility(View.VISIBLE);
    } else {
      bootomRe.setVisibility(View.INVISIBLE);
    }
  }

  private boolean isShowBootom;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.inject(this);

  }

  private CleanWorkerInfo info;

  /**
   * Four-text dialog on layout pop11. title1 goes to the title view, title2 to the content, title3
   * to the share button and title4 to the confirm button. Confirm opens MyHuiYuanActivity, and
   * share reopens the platform sheet.
   */
  private void showPop(String title1, String title2, String title3, String title4) {
    View layout = View.inflate(getApplicationContext(), R.layout.pop11, null);
    TextView title = (TextView) layout.findViewById(R.id.content);
    TextView title01 = (TextView) layout.findViewById(R.id.title);
    ImageView close = (ImageView) layout.findViewById(R.id.close);
    TextView sure = (TextView) layout.findViewById(R.id.sure);
    TextView share = (TextView) layout.findViewById(R.id.share);
    title01.setText(title1);
    title.setText(title2);
    share.setText(title3);
    sure.setText(title4);
    final PopupWindow popWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT,
                                                  WindowManager.LayoutParams.WRAP_CONTENT);
    popWindow.setOutsideTouchable(true);
    // Giving the window a background drawable, together with outside touch, lets a tap outside the
    // popup dismiss it.
    popWindow.setBackgroundDrawable(new BitmapDrawable());
    popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
    // The window is dimmed to 60% while the popup is open. The dismiss listener below resets it to
    // 1, and every close path, including the button handlers, goes through dismiss.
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
        startActivity(new Intent(NewCleanDetActivity.this, MyHuiYuanActivity.class));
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
   * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
   */
  public void backgroundAlpha(float bgAlpha) {
    // Changes the alpha of the whole activity window, not of a single view. The popups pass 0.6 or
    // 0.4 and their dismiss listeners pass 1.
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = bgAlpha; //0.0-1.0
    getWindow().setAttributes(lp);
  }

  /**
   * The texts are mapped in a different order from the three-argument overload: title1 is the
   * confirm button, title2 the title and title3 the message.
   */
  private void showPop1(String title1, String title2, String title3, final String phone) {
    View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
    TextView title = (TextView) layout.findViewById(R.id.content);
    TextView title01 = (TextView) layout.findViewById(R.id.title);
    ImageView close = (ImageView) layout.findViewById(R.id.close);
    TextView sure = (TextView) layout.findViewById(R.id.sure);
    title01.setText(title2);
    title.setText(title3);
    sure.setText(title1);
    final PopupWindow popWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT,
                                                  WindowManager.LayoutParams.WRAP_CONTENT);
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
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is involved.
        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));  //打开拨号界面
        startActivity(intent1);
      }
    });
  }

  /**
   * Here title1 is the title, title2 the message and title3 the confirm button. Confirming closes
   * this dialog and opens the share sheet.
   */
  private void showPop1(String title1, String title2, String title3) {
    View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
    TextView title = (TextView) layout.findViewById(R.id.content);
    TextView title01 = (TextView) layout.findViewById(R.id.title);
    ImageView close = (ImageView) layout.findViewById(R.id.close);
    TextView sure = (TextView) layout.findViewById(R.id.sure);
    title01.setText(title1);
    title.setText(title2);
    sure.setText(title3);
    final PopupWindow popWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT,
                                                  WindowManager.LayoutParams.WRAP_CONTENT);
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
   * Opens the bottom share sheet. Positions 0 to 3 share a link to WeChat, WeChat Moments, QQ and
   * Sina, and position 4 closes the sheet. Any other position does nothing, and the four share
   * cases leave the sheet open.
   */
  private void showPop() {
    final BottomPopupOption pop = new BottomPopupOption(NewCleanDetActivity.this);
    pop.showPopupWindow();
    pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
      @Override
      public void onItemClick(int position) {
        AppLog.e("==============shareRed==============" + position);
        // The app logo, compressed as PNG, serves as the link thumbnail for every platform.
        UMImage thumb = new UMImage(getApplicationContext(), R.mipmap.logo);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        // Reads the logged-in user's uuid. Without a user, the sheet closes and nothing is shared.
        if (MyApplication.getInstance().user == null) {
          pop.dismiss();
          return;
        }
        // The link carries the current user's uuid as its uid parameter. It is built once per tap,
        // before the platform is chosen.
        UMWeb web = new UMWeb("http://www.share-demo.example/api/tool/share?uid=" + MyApplication
            .getInstance().user.getUuid());
        switch (position) {
          case 0:
            AppLog.e("==============shareRed==============http://www.share-demo.example/api/tool/share?uuid=" + MyApplication
                .getInstance().user.getUuid());
            web.setTitle("找工找活找服务");//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription("零工便民服务平台");//描述
            new ShareAction(NewCleanDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).withMedia(web).share();
            break;
          case 1:
            AppLog.e("==============shareRed==============http://www.share-demo.example/api/tool/share?uid=" + MyApplication
                .getInstance().user.getUuid());
            web.setTitle("找工找活找服务");//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription("零工便民服务平台");//描述
            new ShareAction(NewCleanDetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).withMedia(web).share();
            break;
          case 2:
            AppLog.e("==============shareRed==============http://www.share-demo.example/api/tool/share?uid=" + MyApplication
                .getInstance().user.getUuid());
            web.setTitle("找工找活找服务");//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription("零工便民服务平台");//描述
            // QQ and Sina get the same link as the two WeChat targets.
            new ShareAction(NewCleanDetActivity.this).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener).withMedia(web).share();
            break;
          case 3:
            AppLog.e("==============shareRed==============http://www.share-demo.example/api/tool/share?uid=" + MyApplication
                .getInstance().user.getUuid());
            web.setTitle("找工找活找服务");//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription("零工便民服务平台");//描述
            new ShareAction(NewCleanDetActivity.this).setPlatform(SHARE_MEDIA.SINA)
                .setCallback(shareListener).withMedia(web).share();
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
    // Hands the result to the Umeng share SDK so it can finish the share and report the outcome to
    // shareListener.
    UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Callbacks for every ShareAction started in showPop. Only a completed share contacts the
   * server; an error or a cancel just shows a toast.
   */
  private UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA platform) {


    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
      // Reports the completed share to the server. The String.class response is not used, and
      // failures get the same code "2" login handling as the detail request.
      NetUtils.getInstance().setShareviewnum(new NetCallBack() {
        @Override
        public void onSuccess(String code, String msg, ResultModel model) {
        }

        @Override
        public void onFail(String code, String info, String msg) {
          if (TextUtils.equals("2", code)) {
            ToastUtil.showToast(getApplicationContext(),
                                msg);
            MyApplication.getInstance().saveUser(null);
            Intent intent = new Intent(getApplicationContext(),
                                       LoginActivity.class);
            startActivity(intent);
          } else {
            ToastUtil.showToast(getApplicationContext(),
                                msg);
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
   * Shows a full-width image popup on layout pop17. Glide loads the image from the site root plus
   * the relative path urls.
   */
  private void showPopImage(String urls) {
    View layout = View.inflate(getApplicationContext(), R.layout.pop17, null);
    ImageView newImg = new ImageView(getApplicationContext());
    Glide.with(getApplicationContext()).load("http://www.share-demo.example/" + urls).into(newImg);
    RelativeLayout imageLl = (RelativeLayout) layout.findViewById(R.id.re);
    // -1 is MATCH_PARENT, so the image fills the container.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
    newImg.setLayoutParams(params);
    // Index 0 puts the image below the layout's existing children, because RelativeLayout draws
    // later children on top.
    imageLl.addView(newImg, 0);
    final PopupWindow popWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT,
                                                  WindowManager.LayoutParams.WRAP_CONTENT);
    popWindow.setOutsideTouchable(true);
    popWindow.setBackgroundDrawable(new BitmapDrawable());
    popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
    // Dims more deeply than the text dialogs (0.4 against 0.6) while the image is shown.
    backgroundAlpha(0.4f);
    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        backgroundAlpha(1f);
      }
    });
    // A tap anywhere on the image container closes the popup, and its dismiss listener then
    // restores the window alpha.
    imageLl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popWindow.dismiss();
      }
    });
  }

}
