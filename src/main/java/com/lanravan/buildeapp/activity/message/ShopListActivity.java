/*
 * Shows a list of goods handed in through the launching Intent and lets the user share a picture
 * of that list to WeChat. Nothing is fetched for the list: the refresh and load-more callbacks
 * just reread the Intent extra. Sharing runs in a fixed order. The popup click shows a wait
 * dialog, then a delayed task draws the RecyclerView into viewBitmap, then shareWei or
 * shareFriends wraps it for Umeng with shareListener as the callback. A successful share reports
 * to the server, and a failure code of "2" logs the user out.
 */
package com.lanravan.buildeapp.activity.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.BitmapUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.Utils.Tools;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.adapter.ShopListAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseListActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ShopSureInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;

import java.util.ArrayList;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopListActivity extends BaseListActivity {

    /**
     * Created in getAdapter; initData appends to it, so it must not run before getAdapter has been
     * called.
     */
    public ShopListAdapter adapter;

    /**
     * Null when the Intent carries no "GoodsList" extra; the unchecked cast assumes the extra is
     * an ArrayList of ListsBean.
     */
    private ArrayList<ShopSureInfo.GoodsBean.ListsBean> goods;

    /**
     * Written by the delayed capture tasks in showPop and read by shareWei and shareFriends, so it
     * holds the most recent capture.
     */
    private Bitmap viewBitmap;

    private boolean firstFlag = true;

    /**
     * Replaced on every showPop call so onDestroy can dismiss the popup that is currently open.
     */
    private BottomPopupOption sharePop;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setHeadColor(getResources().getColor(R.color.white));
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setBottomViewVisity(View.VISIBLE);
        setTitleTv("商品列表");
        // Empty-state label that stays visible when initData finds no goods.
        text.setText("暂无数据");
        setNextImage(R.mipmap.material_home_housekeeping_share);
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN,priority = 100)
    public void onDataSynEvent(final EventBuss buss) {

    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // Starts with no items; goods are added only in initData.
        adapter = new ShopListAdapter(this, null);
        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void initData() {
        mRecyclerview.setBackgroundColor(getResources().getColor(R.color.white));
        goods = (ArrayList<ShopSureInfo.GoodsBean.ListsBean>) getIntent().getSerializableExtra("GoodsList");
        // A null or empty list leaves nocontent_re visible and the adapter untouched.
        if (goods != null && goods.size() > 0) {
            nocontent_re.setVisibility(View.GONE);
            adapter.appendAll(goods);
        }
        // Nothing loads asynchronously, so both list indicators are stopped right away, whichever
        // gesture triggered the call.
        mRecyclerview.loadMoreComplete();
        mRecyclerview.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // initData never reads pageNum, so refresh and load-more both reread the same Intent list.
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the popup window is not left attached after the activity is
        // destroyed.
        if (sharePop != null) {
            sharePop.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showPop() {
        final BottomPopupOption pop = new BottomPopupOption(this);
        sharePop = pop;
        pop.showPopupWindow();
        pop.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Created on the UI thread, so the posted tasks also run there and can draw the
                // RecyclerView.
                Handler handler = new Handler();
                switch (position) {
                    case 0:
                        //分享到微信好友
                        Tools.showWaitDialog(ShopListActivity.this, "正在生成图片");
                        // Capture runs 1000 ms after the wait dialog is shown, and the dialog is
                        // closed before the share starts.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Draws the RecyclerView's contents into a bitmap; storing it in
                                // the field is how shareWei receives it.
                                viewBitmap = BitmapUtils.getListViewBitmap(mRecyclerview);
                                Tools.dismissWaitDialog();
                                shareWei();
                            }
                        }, 1000);
                        break;
                    case 1:
                        //分享到朋友圈
                        Tools.showWaitDialog(ShopListActivity.this, "正在生成图片");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewBitmap = BitmapUtils.getListViewBitmap(mRecyclerview);
                                Tools.dismissWaitDialog();
                                shareFriends();
                            }
                        }, 1000);
                        break;
                    // Only position 4 closes the popup here; after 0 or 1 it stays open, and other
                    // positions do nothing.
                    case 4:
                        pop.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Shares the captured bitmap to a WeChat chat; viewBitmap must already be set.
     */
    private void shareWei() {
        UMImage image = new UMImage(getApplicationContext(), viewBitmap);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(image).share();
    }


    /**
     * Same as shareWei, but posts to WeChat Moments.
     */
    private void shareFriends() {
        UMImage image = new UMImage(getApplicationContext(), viewBitmap);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .withMedia(image).share();
    }

    /**
     * Shared by both share actions, so each of its callbacks fires the same way whichever WeChat
     * target was picked.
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

            // After a successful share, notifies the server through setShareviewnum; the success
            // result itself is not used.
            NetUtils.getInstance().setShareviewnum(new NetCallBack<String>(){

                @Override
                public void onSuccess(String code, String msg, ResultModel<String> result) {

                }

                @Override
                public void onFail(String code, String info, String msg) {
                    // Code "2" clears the stored user and opens LoginActivity; any other failure
                    // code only shows the message.
                    if (TextUtils.equals("2", code)) {
                        ToastUtil.showToast(getApplicationContext(),msg);
                        MyApplication.getInstance().saveUser(null);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        ToastUtil.showToast(getApplicationContext(),msg);
                    }
                }
            },String.class);

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // If the Throwable has no message, string concatenation appends "null".
            Toast.makeText(ShopListActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShopListActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Umeng's share callbacks depend on this result reaching UMShareAPI, so the forwarding
        // line below must stay.
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
