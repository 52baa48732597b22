/*
 * Shows a store's details: a header, an image banner, three five-icon ratings, text fields, a
 * two-column goods grid and a like counter. setViews configures the title bar, wires the edit and
 * rules buttons and builds the grid through initRecy. initData then requests the store detail, and
 * its success callback fills the views, keeps the result in info and refills the adapter.
 * onRestart repeats initData each time the activity returns after being stopped. Tapping a goods
 * item opens a dimmed popup with its thumbnail, and tapping check_image opens the licence list
 * from the info kept by the last load.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.graphics.Rect;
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.adapter.StoreAdapter;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.base.BaseWebActivity;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.StoreInfo;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class MyStoreActivity extends BaseActivity {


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
    /**
     * star1 to star5, star11 to star55 and star111 to star555 form the three rows of five icons
     * that initStars fills from the product, service and shipping rank.
     */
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
    @InjectView(R.id.text22)
    TextView text22;
    @InjectView(R.id.ll)
    RelativeLayout ll;
    @InjectView(R.id.des)
    TextView des;
    /**
     * Created once in initRecy with no data. initData clears and refills it on every successful
     * load, so it must exist before the first response arrives.
     */
    private StoreAdapter adapter;
    /**
     * Pixel inset applied to both sides of every grid item by the decoration in initRecy; it stays
     * 0 until setViews runs.
     */
    private int space = 0;

    /**
     * White status bar with dark icons; fitsSystemWindows(true) keeps the content laid out below
     * the status bar instead of under it.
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
    public int getRootViewId() {
        return R.layout.activity_mystore;
    }

    @Override
    public void setViews() {
        // 30 dp converted to pixels, used directly as a pixel inset in getItemOffsets.
        space = DpToPxUtils.dp2px(getApplicationContext(), 30f);
        setTitleColor(R.color.home_title);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The right-hand title-bar text reads 编辑 (edit) and opens the store editing screen. Coming
        // back from that screen triggers onRestart, which reloads the data.
        setNextTv("编辑");
        setBottomViewVisity(View.VISIBLE);
        getNextTv().setTextColor(getResources().getColor(R.color.text2));
        setTitleTv("我的店铺");
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyStoreActivity.this,BecomeStoreAddShopNewActivity.class));
            }
        });
        // Must run before initData's callback, because that callback calls clear and append on the
        // adapter created here.
        initRecy();
        // Opens a web page titled with the return and exchange rules. initData shows this view
        // only when the store's ext text is non-empty and otherwise makes it INVISIBLE, so it
        // keeps its space.
        text22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), BaseWebActivity.class);
                intent.putExtra("url","http://www.shop-host.example/api/tool/h5/31");
                intent.putExtra("title","退换货规则");
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the store detail and has the response parsed as StoreInfo. A non-null model refills
     * the whole screen. A null model sets info to null and leaves the views unchanged, so a later
     * check_image tap reports that no licence was uploaded.
     */
    @Override
    public void initData() {
        NetUtils.getInstance().storeDetail("0", 1, new NetCallBack() {
            @Override
            public void onSuccess(String url, String result, ResultModel model) {

                info = ((StoreInfo) model.getModel());

                if (info != null) {

                    List<String> storeImages = info.getStoreImages();

                    // The banner is reset only when there is at least one image; with none it
                    // keeps whatever a previous load put there.
                    if (storeImages != null && storeImages.size() > 0) {
                        loadBannerDatas(storeImages);
                    }
                    if (info.getExt() != null && !TextUtils.isEmpty(info.getExt())) {
                        text22.setVisibility(View.VISIBLE);
                    }else{
                        text22.setVisibility(View.INVISIBLE);
                    }
                    title.setText(info.getStoreName());
                    text1.setText(info.getExtMoney());
                    text2.setText(info.getExt());
                    text3.setText(info.getStoreAddress());
                    text4.setText(info.getStoreTypeName());
                    text5.setText(info.getMainGoods());
                    des.setText(info.getStoreDes());
                    initStars(info);
                    // Cleared before appending so that reloads from onRestart replace the grid
                    // contents rather than adding a second copy of the goods.
                    adapter.clear();

                    // With no goods the whole goods section becomes GONE and frees its space,
                    // unlike text22, which only turns INVISIBLE.
                    if (info.getGoodsList() != null && info.getGoodsList().size() > 0) {
                        adapter.append(info.getGoodsList());
                        goodLl.setVisibility(View.VISIBLE);
                    }else{
                        goodLl.setVisibility(View.GONE);
                    }
                    // isLiked equal to "1" picks the dz2 icon. Any other value picks dz1,
                    // including null, which TextUtils.equals accepts. The icon sits above the
                    // text, and both branches end by showing the count followed by 人点赞; for
                    // example, 12 gives "12人点赞".
                    if (TextUtils.equals(info.getIsLiked(), "1")) {
                        Drawable drawableTop = getResources().getDrawable(R.mipmap.material_home_dz2);
                        bootomZan.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
                        bootomZan.setText("已点赞");
                        bootomZan.setText(info.getLikedNums() + "人点赞");
                    } else {
                        Drawable drawableTop = getResources().getDrawable(R.mipmap.material_home_dz1);
                        bootomZan.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
                        bootomZan.setText(info.getLikedNums() + "人点赞");
                    }
                }
            }

            @Override
            public void onFail(String s, String info, String msg) {

                if (TextUtils.equals("2", s)) {
                    ToastUtil.showToast(getApplicationContext(),msg);
                    MyApplication.getInstance().saveUser(null);
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }else{
                    ToastUtil.showToast(getApplicationContext(),msg);
                }
            }
        }, StoreInfo.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Each rank is expected as a string "1" to "5". Rank n gives the first n icons of its row the
     * score2 background and the rest score1. For example, service rank "3" sets star11, star22 and
     * star33 to score2 and star44 and star55 to score1. Any other string matches no case and
     * leaves that row as it was.
     */
    private void initStars(StoreInfo info) {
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
        switch (info.getServiceRank()) {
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
        switch (info.getShippingRank()) {
            case "1":
                star111.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star222.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star333.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star444.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star555.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "2":
                star111.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star222.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star333.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star444.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star555.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "3":
                star111.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star222.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star333.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star444.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                star555.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "4":
                star111.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star222.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star333.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star444.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star555.setBackgroundResource(R.mipmap.material_home_business_details_score1);
                break;
            case "5":
                star111.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star222.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star333.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star444.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                star555.setBackgroundResource(R.mipmap.material_home_business_details_score2);
                break;
        }
    }

    /**
     * Feeds the image paths to the banner with the image_fresco item layout, whose item view
     * loadBanner casts to SimpleDraweeView. Auto-play is on only for two or more images, so a
     * single image stays still. Each entry is appended to a fixed host prefix, so it must be a
     * path relative to that host.
     */
    private void loadBannerDatas(List<String> storeImages) {
        xbanner.setData(R.layout.image_fresco, storeImages, null);
        xbanner.setAutoPlayAble(storeImages.size() > 1);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                SimpleDraweeView draweeView = (SimpleDraweeView) view;

                draweeView.setImageURI("http://www.shop-host.example/" + (String) model);
            }
        });

    }

    /**
     * Two-column vertical staggered grid whose layout manager refuses vertical scrolling, so the
     * grid itself never scrolls. The setOrientation call repeats the orientation already given to
     * the constructor, since LinearLayout.VERTICAL and StaggeredGridLayoutManager.VERTICAL are
     * both 1.
     */
    private void initRecy() {

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new StoreAdapter(MyStoreActivity.this, null);
        mRecyclerview.setAdapter(adapter);
        // Adds space pixels on the left and right of every item. With space at 60 px, for example,
        // each outer edge gets 60 px and the two neighbouring columns sit 120 px apart.
        mRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
            }
        });
        // The clicked element is cast to GoodsBean, so the adapter's list must hold only that
        // type.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, List data, int position) {

                showPopImage(((StoreMainList.StoreBean.GoodsBean) data.get(position)));
            }
        });
    }

    /**
     * Inflates pop17 and inserts a new full-size ImageView at index 0 of its re container, so the
     * image lies beneath any other children there. Glide loads the goods thumbnail into it
     * asynchronously, so the popup can appear before the picture does.
     */
    private void showPopImage(StoreMainList.StoreBean.GoodsBean goodsBean) {
        View layout = View.inflate(getApplicationContext(), R.layout.pop17, null);

        ImageView newImg = new ImageView(getApplicationContext());

        RelativeLayout imageLl = (RelativeLayout) layout.findViewById(R.id.re);

        Glide.with(getApplicationContext()).load(goodsBean.getGoodsThumb()).into(newImg);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        newImg.setLayoutParams(params);

        imageLl.addView(newImg, 0);

        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);

        // Outside touch together with a non-null background drawable lets a tap outside the popup
        // dismiss it; the listener below also dismisses it when the image container is tapped.
        popWindow.setOutsideTouchable(true);

        popWindow.setBackgroundDrawable(new BitmapDrawable());

        // Centred on screen; ll only supplies the window token.
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);

        // Dims the activity to 40% opacity while the popup is open. The dismiss listener restores
        // full opacity, which covers every way the popup can close.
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


    /**
     * Sets the alpha of the activity's whole window, from 0 for transparent to 1 for opaque, by
     * writing back its layout attributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Last store returned by initData, or null before the first response or after a null one;
     * onViewClicked reads its licences.
     */
    private StoreInfo info;

    /**
     * The injected fields are null until ButterKnife.inject runs here, so code run from within
     * super.onCreate cannot use them yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * Reached through the listener the injector puts on check_image. With no loaded store or an
     * empty licence list, a toast says no business licence has been uploaded. Otherwise the
     * licences are passed to MyCardListActivity as the "card" string-list extra.
     */
    @OnClick({R.id.check_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_image:
                if (info == null || info.getLicenses().size() <= 0) {
                    ToastUtil.showToast(getApplicationContext(),"暂无营业执照上传");
                }else{
                    Intent in = new Intent(getApplicationContext(), MyCardListActivity.class);
                    in.putStringArrayListExtra("card", (ArrayList<String>) info.getLicenses());
                    startActivity(in);
                }
                break;
        }
    }
}
