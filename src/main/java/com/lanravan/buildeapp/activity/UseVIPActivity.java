/*
 * Shows an invite screen: a single-column list of friends fetched from the server, a description
 * text, and a share button. The share button opens a bottom popup that shares a link carrying the
 * logged-in user's uuid. initRecycle creates the adapter that initData's network callback appends
 * into, so the adapter must exist before that callback arrives. Picking a share target builds a
 * UMWeb and passes it to ShareAction, and a completed share is then reported through
 * setShareviewnum. A server result of "2" on either request clears the saved user and opens
 * LoginActivity.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.FridensListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.FridensInfo;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;

import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

public class UseVIPActivity extends BaseActivity {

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
    @InjectView(R.id.text)
    TextView text;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initRecycle with null data. initData's success callback appends the fetched
     * friends into it.
     */
    private FridensListAdapter adapter;

    @Override
    public int getRootViewId() {
        return R.layout.activity_use_vip;
    }

    @Override
    public void setViews() {
        setTitleTv("邀请好友");
        initRecycle();
    }

    /**
     * A StaggeredGridLayoutManager with one span lays the items out as a plain vertical list.
     * setHasFixedSize tells RecyclerView that adapter changes do not resize the RecyclerView
     * itself.
     */
    private   void initRecycle(){
        StaggeredGridLayoutManager myGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        myGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(myGridLayoutManager);
        adapter = new FridensListAdapter(UseVIPActivity.this,null);
        recyclerview.setAdapter(adapter);

    }
    /**
     * Sets a white status bar with dark icons, and fitsSystemWindows keeps the content from going
     * under it.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {

        // The response is parsed as FridensInfo. When the model is present, its description always
        // goes to the text view, but the friends are appended only when the list holds at least
        // one entry. A null or empty list leaves the adapter unchanged.
        NetUtils.getInstance().getFriendslist(new NetCallBack<FridensInfo>() {
            @Override
            public void onSuccess(String result, String msg, ResultModel<FridensInfo> model) {
                FridensInfo info = model.getModel();
                if (info != null){
                    List<FridensInfo.FriendsBean> lists= info.getFriends();
                    text.setText(info.getAdsDesc());
                    if (lists != null && lists.size()>0){
                        adapter.appendAll(lists);
                    }
                }
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Result "2" is handled as a lost login: the saved user is cleared and
                // LoginActivity is started, while this activity stays open. Any other failure only
                // shows the message.
                if (TextUtils.equals("2",result)) {
                    ToastUtil.showToast(getApplicationContext(), msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    ToastUtil.showToast(getApplicationContext(), msg);
                }
            }
        },FridensInfo.class);

    }

    /**
     * ButterKnife.inject binds the annotated fields and the share_re click listener through
     * UseVIPActivity$$ViewInjector.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Only share_re is routed here, so the switch has one case and any other id does nothing.
     */
    @OnClick({R.id.share_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_re:
                showPop();
                break;
        }
    }

    /**
     * The popup is shown before its listener is set. Positions 0 to 3 pick a share target and
     * position 4 closes the popup. Each target branch puts the same title, thumbnail and
     * description on the UMWeb and differs only in the SHARE_MEDIA value.
     */
    private void showPop() {

        final BottomPopupOption pop = new BottomPopupOption(this);
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppLog.e("==============shareRed=============="+position);
                // The logo resource becomes the share thumbnail and is compressed as PNG.
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.logo);//资源文件
                image.compressFormat = Bitmap.CompressFormat.PNG;
                // The link carries the current user's uuid as "uid". This reads MyApplication's
                // user directly. Without a user, the popup closes and nothing is shared.
                if (MyApplication.getInstance().user == null) {
                    pop.dismiss();
                    return;
                }
                UMWeb web = new UMWeb("http://www.invite-share.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                // Positions outside 0 to 4 match no case, so nothing is shared and the popup stays
                // open.
                switch (position) {
                    case 0:
                        AppLog.e("==============shareRed=============="+"http://www.invite-share.example/api/tool/share?uuid="+MyApplication.getInstance().user.getUuid());

                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        // shareListener receives the start, result, error and cancel events for
                        // this share.
                        new ShareAction(UseVIPActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed=============="+"http://www.invite-share.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());

                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(UseVIPActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web).share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed=============="+"http://www.invite-share.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());

                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        // QQ and Sina get the same link as WeChat.
                        new ShareAction(UseVIPActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 3:
                        AppLog.e("==============shareRed=============="+"http://www.invite-share.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());

                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(UseVIPActivity.this).setPlatform(SHARE_MEDIA.SINA)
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


    /**
     * Callbacks from the share SDK. A completed share is reported to the server through
     * setShareviewnum, while an error or a cancel only shows a long toast. onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The success body is ignored. A failure is handled as in initData, where result "2"
            // clears the user and sends them to login.
            NetUtils.getInstance().setShareviewnum(new NetCallBack<String>() {
                @Override
                public void onSuccess(String result, String msg, ResultModel<String> model) {

                }

                @Override
                public void onFail(String result, String info, String msg) {
                    if (TextUtils.equals("2", result)) {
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
            // If t.getMessage() returns null, string concatenation turns it into the text "null".
            Toast.makeText(getApplicationContext(), "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Passes every activity result on to UMShareAPI, so the share SDK can finish shares that come
     * back through an activity result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }
}
