/*
 * Shows the about screen: the installed version label, plus a title, description and image fetched
 * from the server. ButterKnife.inject in onCreate fills the annotated view fields through
 * AboutUsActivity$$ViewInjector. initData reads the package version and then requests the about
 * content, and the request callback writes into those same fields. getRootViewId supplies the
 * layout that must contain every bound id.
 */
package com.lanravan.buildeapp.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.base.BaseActivity;
import com.lanravan.buildeapp.bean.AboutInfo;
import com.lanravan.buildeapp.http.NetUtils;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

public class AboutUsActivity extends BaseActivity {
    /**
     * The annotated fields are package-private so that the binder class in this package can assign
     * and reset them.
     */
    @InjectView(R.id.version)
    TextView version;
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
    @InjectView(R.id.mShopImg)
    SimpleDraweeView mShopImg;
    @InjectView(R.id.des)
    TextView des;

    @Override
    public int getRootViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void setViews() {
        setTitleTv("关于我们");
        setBottomViewVisity(View.VISIBLE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                keyboardEnable(false).
                fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，读取其版本名
        PackageInfo packageInfo = null;
        try {
            // Reads this app's own package entry to get the installed version name.
            packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            String versionCodeNmae = packageInfo.versionName;
            // With a versionName of, say, 2.1.0, the label reads the app name, a space, then
            // 2.1.0.
            version.setText(getString(R.string.app_name) + " " + versionCodeNmae);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version label keeps its layout text, and the server request below
            // still runs.
            e.printStackTrace();
        }
        NetUtils.getInstance().aboutUs(new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // The response is parsed as AboutInfo because AboutInfo.class is passed as the
                // model type, so this cast matches it.
                AboutInfo aboutInfo = (AboutInfo) model.getModel();
                des.setText(aboutInfo.getAdsDescs());
                mShopImg.setImageURI(aboutInfo.getAdsSimg());
                // The server title replaces the fixed title that setViews set.
                setTitleTv(aboutInfo.getAdsTitle());
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Failures only show the message; the description, image and title keep their
                // layout content.
                ToastUtil.showToast(getApplicationContext(), msg);
            }
        }, AboutInfo.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks each id up in the activity's current view hierarchy, so the layout
        // must already be set when this runs.
        ButterKnife.inject(this);
    }
}
