/*
 * Shows one store's detail page: reads a storeId from the launching Intent, fetches the store
 * through NetUtils.storeDetail, then fills the banner, text rows, three five-star rating rows, the
 * goods grid and the like counter from the returned StoreInfo. The field info holds the latest
 * successful response and gates the chat, call and licence actions until it is set; storeId is
 * reused by the like request; the adapter created in initRecy is cleared and refilled on every
 * fetch. Liking, returning to the screen (onRestart) and the initial load all go through initData.
 * Image popups dim the window via backgroundAlpha and restore it on dismiss. A failure code of "2"
 * from any request clears the saved user and opens LoginActivity.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.lanravan.buildeapp.adapter.StoreAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PhoneResult;
import com.lanravan.buildeapp.bean.StoreInfo;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.http.NetUtils;
import com.lanravan.buildeapp.views.BottomPopupOption;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.haitao.common.utils.AppLog;

public class AllStoreActivity extends BaseActivity {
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
    @InjectView(R.id.mHomeBanner)
    XBanner xbanner;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.star1)
    ImageView star1;
    @InjectView(R.id.star2)
    ImageView star2;
    @InjectView(R.id.star3)
    ImageView star3;
    @InjectView(R.id.star4)
    ImageView star4;
    @InjectView(R.id.star5)
    ImageView star5;
    @InjectView(R.id.star11)
    ImageView star11;
    @InjectView(R.id.star22)
    ImageView star22;
    @InjectView(R.id.star33)
    ImageView star33;
    @InjectView(R.id.star44)
    ImageView star44;
    @InjectView(R.id.star55)
    ImageView star55;
    @InjectView(R.id.star111)
    ImageView star111;
    @InjectView(R.id.star222)
    ImageView star222;
    @InjectView(R.id.star333)
    ImageView star333;
    @InjectView(R.id.star444)
    ImageView star444;
    @InjectView(R.id.star555)
    ImageView star555;
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.text3)
    TextView text3;
    @InjectView(R.id.text4)
    TextView text4;
    @InjectView(R.id.zhangkai1)
    TextView zhangkai1;
    @InjectView(R.id.text5)
    TextView text5;
    @InjectView(R.id.zhangkai2)
    TextView zhangkai2;
    @InjectView(R.id.check_image)
    TextView checkImage;
    @InjectView(R.id.good_ll)
    LinearLayout goodLl;
    @InjectView(R.id.bootom_zan)
    TextView bootomZan;
    @InjectView(R.id.zan_re)
    RelativeLayout zanRe;
    @InjectView(R.id.bootomText)
    TextView bootomText;
    @InjectView(R.id.bootomRe)
    LinearLayout bootomRe;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.text22)
    TextView text22;

    /**
     * Read from the Intent extra "storeId" at the start of each initData; zan sends the same id
     * with its like request.
     */
    private String storeId;
    /**
     * Latest StoreInfo from a successful storeDetail call; null until the first one arrives, so
     * the click handlers check it before reading from it.
     */
    private StoreInfo info;
    /**
     * Starts true and is overwritten by the "canSeePhone" extra on every initData, defaulting to
     * true when the extra is absent. When false, the call button only shows a toast.
     */
    private boolean canSeePhone = true;

    /**
     * Besides styling the status bar (white, dark icons), this wires the like area and the chat
     * button, so it dereferences zanRe and textChat and needs them bound already.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .init();
        zanRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zan();
            }
        });

        textChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only after a store has loaded and it carries a non-empty target id,
                // which ChatActivity receives as the "userId" extra.
                if (info != null && info.getToUuid() != null && !TextUtils.isEmpty(info.getToUuid())){
                    Intent intent = new Intent(AllStoreActivity.this, ChatActivity.class);
                    intent.putExtra("userId",info.getToUuid());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts a like for storeId with the value "1". On success the whole page is fetched again, so
     * the icon and count come from the server rather than being changed locally. On failure with
     * result "2" the saved user is cleared and the login screen opened; any other failure just
     * shows the server message.
     */
    private void zan() {
        NetUtils.getInstance().dianZan(storeId, "1", new NetCallBack() {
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
     * Layout used for this page; the view ids bound in this class must exist in it.
     */
    @Override
    public int getRootViewId() {
        return R.layout.activity_mystore;
    }

    /**
     * space becomes 30 dp converted to pixels, e.g. 90 px on a 3.0-density screen, and is read
     * lazily by the grid's item decoration. initRecy runs here, so the adapter exists before any
     * initData success callback uses it. The share icon in the title bar opens the share sheet.
     */
    @Override
    public void setViews() {
        space = DpToPxUtils.dp2px(getApplicationContext(), 30);
        setTitleColor(R.color.home_title);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setBottomViewVisity(View.VISIBLE);
        setNextImage(R.mipmap.material_home_housekeeping_share);
        setTitleTv("商家详情");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        initRecy();


        // The returns-rules link opens a fixed web page in BaseWebActivity, passing the page
        // address and its title as extras.
        text22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), BaseWebActivity.class);
                intent.putExtra("url","http://www.store-portal.example/api/tool/h5/31");
                intent.putExtra("title","退换货规则");
                startActivity(intent);
            }
        });

    }

    /**
     * Runs on first load, after a like and on every restart. A missing or empty storeId finishes
     * the activity with a toast and sends no request. The request also passes pageNum, which this
     * class does not declare.
     */
    @Override
    public void initData() {
        storeId = getIntent().getStringExtra("storeId");
        canSeePhone = getIntent().getBooleanExtra("canSeePhone",true);
        if (storeId == null || TextUtils.isEmpty(storeId)) {
            finish();
            ToastUtil.showToast(getApplicationContext(), "获取商家信息失败");
            return;
        }
        NetUtils.getInstance().storeDetail(storeId, pageNum, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // A null model leaves the screen exactly as it was, including any earlier data.
                info = (StoreInfo) model.getModel();
                if (info == null){
                    return;
                }
                List<String> storeDetailImages = info.getStoreImages();
                // The banner is only reloaded when the store has at least one image. An empty list
                // leaves the previous banner content in place.
                if (storeDetailImages != null && storeDetailImages.size() > 0) {
                    loadBannerDatas(storeDetailImages);
                }

                // The rules link shows only when ext is non-empty. INVISIBLE rather than GONE
                // keeps its space in the layout.
                if (info.getExt() != null && !TextUtils.isEmpty(info.getExt())){
                    text22.setVisibility(View.VISIBLE);
                }else {
                    text22.setVisibility(View.INVISIBLE);
                }
                title.setText(info.getStoreName());
                text1.setText(info.getExtMoney());
                text2.setText(info.getExt());
                text3.setText(info.getStoreAddress());
                text4.setText(info.getStoreTypeName());
                text5.setText(info.getMainGoods());
                des.setText(info.getStoreDes());
                // The three rating rows are updated from the rank strings; see initStars for which
                // values change the stars.
                initStars(info);
                // Clearing first keeps repeated fetches, such as after a like or onRestart, from
                // appending the same goods again. The goods section is hidden entirely when the
                // list is null or empty.
                adapter.clear();
                if (info.getGoodsList() != null && info.getGoodsList().size() > 0) {
                    adapter.append(info.getGoodsList());
                    goodLl.setVisibility(View.VISIBLE);
                } else {
                    goodLl.setVisibility(View.GONE);
                }
                // isLiked "1" picks the dz2 icon and anything else picks dz1, drawn above the
                // text. In both branches the last setText wins, so the label is always the count,
                // e.g. likedNums 12 gives "12人点赞".
                if (TextUtils.equals(info.getIsLiked(),"1")){
                    Drawable left = getResources().getDrawable(R.mipmap.material_home_dz2);
                    bootomZan.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                    bootomZan.setText("已点赞");
                    bootomZan.setText(info.getLikedNums()+"人点赞");
                }else {
                    Drawable left = getResources().getDrawable(R.mipmap.material_home_dz1);
                    bootomZan.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                    bootomZan.setText(info.getLikedNums()+"人点赞");
                }

            }

            // The parameter named info here hides the field info, so inside this method info is
            // the error text, not the store.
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
        }, StoreInfo.class);
    }
    /**
     * Coming back to this screen, for example from chat, login or the dialer, fetches the store
     * again so the likes and other data are current.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Each rank string "1" to "5" paints that many leading stars with score2 and the rest with
     * score1; e.g. "3" gives star1–star3 score2 and star4–star5 score1. For product and service
     * ranks, any other value matches no case and leaves that row as it was.
     */
    private void initStars(StoreInfo info) {
        //商品评分
        switch (info.getProductRank()) {
            case "1":
                star1.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star2.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star3.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star4.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star5.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "2":
                star1.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star2.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star3.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star4.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star5.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "3":
                star1.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star2.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star3.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star4.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star5.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "4":
                star1.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star2.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star3.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star4.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star5.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "5":
                star1.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star2.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star3.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star4.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star5.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                break;
        }
        //服务评分
        switch (info.getServiceRank()) {
            // Same mapping as the product row, applied to star11 through star55.
            case "1":
                star11.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star22.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star33.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star44.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star55.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "2":
                star11.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star22.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star33.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star44.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star55.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "3":
                star11.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star22.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star33.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star44.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star55.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "4":
                star11.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star22.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star33.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star44.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star55.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "5":
                star11.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star22.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star33.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star44.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star55.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                break;

        }

        //物流评分
        int shippingLevel = 0;
        // Shipping rank is first turned into rank minus one, "1"→0 up to "5"→4. Any other string
        // becomes -1, which matches no case below, so that row stays unchanged just like the other
        // two rows.
        switch (info.getShippingRank()) {
            case "1":
                break;
            case "2":
                shippingLevel = 1;
                break;
            case "3":
                shippingLevel = 2;
                break;
            case "4":
                shippingLevel = 3;
                break;
            case "5":
                shippingLevel = 4;
                break;
            default:
                shippingLevel = -1;
                break;
        }
        // Level n fills n+1 stars with score2; e.g. level 1 from rank "2" fills star111 and
        // star222.
        switch (shippingLevel) {
            case 0:
                star111.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star222.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star333.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star444.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star555.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case 1:
                star111.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star222.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star333.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star444.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star555.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case 2:
                star111.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star222.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star333.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star444.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star555.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case 3:
                star111.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star222.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star333.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star444.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star555.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case 4:
                star111.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star222.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star333.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star444.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star555.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                break;
        }
    }
    /**
     * Declared here rather than with the other fields, but bound the same way by
     * ButterKnife.inject.
     */
    @InjectView(R.id.des)
    TextView des;
    @InjectView(R.id.text_chat)
    TextView textChat;

    //轮播图数据
    private void loadBannerDatas(final List<String> storeImages) {
        // Each banner item uses the image_fresco layout. Autoplay is on only when there is more
        // than one image, so a single image stays still.
        xbanner.setData(R.layout.image_fresco, storeImages, null);
        xbanner.setAutoPlayAble(storeImages.size() > 1);
        // Each model is a relative image path. It is appended to the fixed server address and
        // loaded into the item's SimpleDraweeView, so the item layout must have a SimpleDraweeView
        // as its root.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView) view;
                draweeView.setImageURI("http://www.store-portal.example/" + (String) model);
            }
        });
        // Tapping a banner image opens the full-screen pager starting at the tapped position.
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                showPopImage(storeImages, position);
            }
        });

    }

    /**
     * Holds the latest image pager popup so GuidAdapter's pages can close it. Each call to
     * showPopImage with a list replaces it.
     */
    private PopupWindow popWindow;

    /**
     * Inflates pop18, whose ViewPager shows every store image and starts at the tapped position.
     * The popup is centred over ll and the window is dimmed to 0.4 until dismissal restores 1. The
     * background drawable together with setOutsideTouchable lets a touch outside the popup dismiss
     * it.
     */
    private void showPopImage(List<String> xianqingImg, int position) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop18, null);
        ViewPager viewpager = (ViewPager) layout.findViewById(R.id.viewpager);
        GuidAdapter adapter = new GuidAdapter(xianqingImg, position);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
        popWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.4f);
        //弹窗消失的时候恢复亮度
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    //商家图片轮播适配器
    class GuidAdapter extends PagerAdapter {
        /**
         * Pager over image paths for the popup. list is the same list the banner received, and
         * each page prefixes the server address before loading.
         */
        private List<String> list;
        private int currentPosition;

        public GuidAdapter(List<String> xianqingImg, int position) {
            list = xianqingImg;
            currentPosition = position;
        }

        // 作用：判断对象是否相等
        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page's ImageView itself as its key, so a view matches
            // its object only when they are the same instance.
            return view == o;
        }

        // 返回页卡的数量
        @Override
        public int getCount() {
            // One page per image path; an empty list gives no pages.
            return list.size();
        }

        /**
         * Creates a fresh ImageView for each page, loads it with Glide and adds it to the
         * container. Tapping the image closes the popup stored in the popWindow field, so that
         * field must be the popup that owns this pager.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(getApplicationContext());
            Glide.with(getApplicationContext()).load("http://www.store-portal.example/" + list.get(position)).into(view);
            container.addView(view);
            Log.e("----", list.get(position));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });

            return view;
        }

        //从ViewGroup中移除当前View
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view returned by instantiateItem, since that view is the page's object.
            container.removeView((View) object);
        }
    }

    /**
     * Horizontal margin in pixels added to both sides of each goods item. It is 0 until setViews
     * sets it; the decoration reads it at layout time.
     */
    private int space = 0;

    //初始化商品列表
    private void initRecy() {
        // Two-column vertical staggered grid whose canScrollVertically returns false, so the grid
        // itself never scrolls.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // Created with null data and filled later by initData through clear and append. initData's
        // success callback uses this adapter, so this must run first.
        adapter = new StoreAdapter(this, null);
        mRecyclerview.setAdapter(adapter);
        // Every item gets space on its left and right, e.g. 30 dp each side, so neighbouring
        // columns end up 60 dp apart. Top and bottom keep whatever the base call set.
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置左边距
                outRect.left = space;
                //设置右边距
                outRect.right = space;
            }
        });
        // The clicked list entry is cast to GoodsBean, so the adapter's data must hold GoodsBean
        // items.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List data, int position) {
                showPopImage((StoreMainList.StoreBean.GoodsBean) data.get(position));
            }
        });

    }

    /**
     * Shows one goods thumbnail full-width in pop17. The image is added at index 0 of the re
     * layout so it sits beneath that layout's other children. This popup is a local, not the
     * popWindow field, and tapping anywhere on re dismisses it.
     */
    private void showPopImage(StoreMainList.StoreBean.GoodsBean bean) {

        View layout = View.inflate(getApplicationContext(), R.layout.pop17, null);
        ImageView newImg = new ImageView(getApplicationContext());
        Glide.with(getApplicationContext()).load(bean.getGoodsThumb()).into(newImg);
        RelativeLayout imageLl = (RelativeLayout) layout.findViewById(R.id.re);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        newImg.setLayoutParams(params);
        imageLl.addView(newImg, 0);
        final PopupWindow popWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.4f);
        //弹窗消失的时候恢复亮度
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

    private StoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Both bound ids are handled here. Calling needs canSeePhone and a loaded store, then shows
     * the dial confirmation with the store's mobile number. A licence list passed by
     * putStringArrayListExtra must be an ArrayList at runtime for the cast to hold; an empty list
     * shows a toast instead.
     */
    @OnClick({R.id.bootomText, R.id.check_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bootomText:
                if (canSeePhone){
                    if (info != null) {
                        showPop1("确定拨打","电话咨询",
                                "拨打电话时请说明在叮叮优选上看到的？", "" + info.getMobile());
                    }
                }else {
                    ToastUtil.showToast(getApplicationContext(), "暂无权限查看电话");
                }

                break;
            case R.id.check_image:
                if (info != null && info.getLicenses().size() > 0) {
                    Intent in = new Intent(getApplicationContext(), MyCardListActivity.class);
                    in.putStringArrayListExtra("card", (ArrayList<String>) info.getLicenses());
                    startActivity(in);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "暂无营业执照上传");
                }
                break;
        }
    }

    /**
     * Generic confirmation popup: title, body and confirm text come from the arguments and the
     * window dims to 0.6 while it is shown. Close only dismisses. Confirm dismisses and then fires
     * ACTION_DIAL with a tel: URI, which opens the dialer with the number filled in but does not
     * place the call.
     */
    private void showPop1(String sureText, String titleText, String contentText, final String phone) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop, null);
        final TextView content = (TextView) layout.findViewById(R.id.content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        title.setText(titleText);
        content.setText(contentText);
        sure.setText(sureText);
        final PopupWindow popWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        //弹窗消失的时候恢复亮度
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
                Intent intent = new Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /**
     * Bottom share sheet. Positions 0–3 share to WEIXIN, WEIXIN_CIRCLE, QQ and SINA, and 4 just
     * closes the sheet. Without a saved user any item only closes the sheet, because the link
     * embeds the user's uuid.
     */
    private void showPop() {
        // The sheet is shown first and the listener attached after; any item tapped reaches the
        // listener below.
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
                // The app logo, compressed as PNG, is the thumbnail for each share card.
                UMImage image = new UMImage(getApplicationContext(), R.mipmap.logo);
                image.compressFormat = Bitmap.CompressFormat.PNG;
                // Built for every item and sent as media by positions 0 to 3.
                UMWeb web = new UMWeb("http://www.store-portal.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                switch (position) {
                    // Cases 0 to 3 build the same title, description and thumbnail and differ only
                    // in the platform they share to. All report back through shareListener.
                    case 0:
                        AppLog.e("==============shareRed==============http://www.store-portal.example/api/tool/share?uuid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(AllStoreActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 1:
                        AppLog.e("==============shareRed==============http://www.store-portal.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(AllStoreActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();
                        break;
                    case 2:
                        AppLog.e("==============shareRed==============http://www.store-portal.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(AllStoreActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .withMedia(web)
                                .share();

                        break;
                    case 3:
                        AppLog.e("==============shareRed==============http://www.store-portal.example/api/tool/share?uid=" + MyApplication.getInstance().user.getUuid());
                        web.setTitle("找工找活找服务");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("零工便民服务平台");//描述
                        new ShareAction(AllStoreActivity.this)
                                .setPlatform(SHARE_MEDIA.SINA)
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
     * Receives the share SDK's callbacks for every share started from showPop.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }


        // A completed share is reported through setShareviewnum. A success needs no further action
        // here; a failure is handled the same way as the store requests, with "2" logging the user
        // out.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享记录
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
                },String.class);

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
     * Passing the result on to UMShareAPI lets the share SDK finish a share that went through
     * another app and then call shareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    //设置屏幕透明
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window. Popups pass 0.4 or 0.6 when shown and 1 on
        // dismiss to return it to fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
