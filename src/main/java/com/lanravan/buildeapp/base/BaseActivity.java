/*
 * Abstract base activity that fixes a lifecycle order for its subclasses. onCreate locks portrait,
 * inflates getRootViewId(), injects ButterKnife views, applies the immersion bar unless disabled,
 * then calls setViews and after that initData. The helper methods find shared title-bar views by
 * id (title_tv, next_tv, next_img, back_img, ly_back, head_view_re, view), so the inflated layout
 * must contain each id a helper touches. If it does not, findViewById returns null and the call
 * throws.
 */
package com.lanravan.buildeapp.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.lanravan.buildeapp.R;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * The bundle passed to onCreate, kept so setViews and initData can read restored state. It is
     * null on a fresh start.
     */
    public Bundle savedInstanced;
    protected int pageNum = 1;
    public void setTitleTv(int id){
        TextView tv = (TextView) findViewById(R.id.title_tv);
        tv.setText(id);
    }
    /**
     * Despite the parameter name, it takes a View visibility constant such as View.GONE.
     */
    public void setBottomViewVisity(int id){
        View tv = (View) findViewById(R.id.view);
        tv.setVisibility(id);
    }
    /**
     * Takes a color value, not a resource id.
     */
    public void setHeadColor(int id){
        RelativeLayout tv = (RelativeLayout) findViewById(R.id.head_view_re);
        tv.setBackgroundColor(id);
    }
    public void setBackImage(int id){
        ImageView tv = (ImageView) findViewById(R.id.back_img);
        tv.setBackgroundResource(id);
    }
    public void setTitleTv(String str){
        TextView tv = (TextView) findViewById(R.id.title_tv);
        tv.setText(str);
    }
    public void setTitleTvColor(int color){
        TextView tv = (TextView) findViewById(R.id.title_tv);
        tv.setTextColor(color);
    }
    public void setNextTv(String str){
        // Shows the text and hides next_img. setNextImage does the opposite, so after either call
        // only one of the two is visible.
        TextView tv = (TextView) findViewById(R.id.next_tv);
        tv.setVisibility(View.VISIBLE);
        tv.setText(str);
        findViewById(R.id.next_img).setVisibility(View.GONE);
    }
    public void setNextTvColor(String str,int color){
        TextView tv = (TextView) findViewById(R.id.next_tv);
        tv.setVisibility(View.VISIBLE);
        tv.setTextColor(color);
        tv.setText(str);
        findViewById(R.id.next_img).setVisibility(View.GONE);
    }

    public TextView getNextTv(){
        TextView tv= (TextView) findViewById(R.id.next_tv);
        return tv;
    }

    public void setBackGone(){
        findViewById(R.id.ly_back).setVisibility(View.GONE);
    }
    /**
     * 关闭软键盘并结束页面
     */
    public void back(View v) {
        // The decor view can be null before the window is set up. In that case the keyboard step
        // is skipped and the page still finishes. The View parameter is not read; it fits the
        // android:onClick signature.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        finish();
    }

    @SuppressLint("NewApi")
    public void setNextTvBG(Drawable drawable){
        TextView tv = (TextView) findViewById(R.id.next_tv);
        tv.setBackground(drawable);
    }
    public void setNextImage(int id){
        ((TextView) findViewById(R.id.next_tv)).setVisibility(View.GONE);
        ImageView iv= (ImageView) findViewById(R.id.next_img);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(id);
    }
    protected void setTitleOnClick(View.OnClickListener onClick) {
        TextView tv= (TextView) findViewById(R.id.title_tv);
        tv.setOnClickListener(onClick);
    }

    public void setNextOnClick(View.OnClickListener onClick) {
        // One listener goes on both the text and the image, so it fires whichever of the two is
        // visible.
        TextView tv= (TextView) findViewById(R.id.next_tv);
        tv.setOnClickListener(onClick);
        View iv= findViewById(R.id.next_img);
        iv.setOnClickListener(onClick);
    }
    public void setNextGone(){
        TextView tv= (TextView) findViewById(R.id.next_tv);
        tv.setVisibility(View.GONE);
        ImageView iv= (ImageView) findViewById(R.id.next_img);
        iv.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanced) {
        super.onCreate(savedInstanced);
        this.savedInstanced = savedInstanced;
// 禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before ButterKnife injects, and injection must happen before
        // setViews so that injected fields are ready there.
        setContentView(getRootViewId());
        ButterKnife.inject(this);
        //初始化沉浸式
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        setViews();
        initData();
    }


    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化

        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false).init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly. Every key returns false and super.onKeyDown is
        // never called, so the default key handling does not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return false;
    }
    public abstract int getRootViewId();

    public abstract void initData();

    public abstract void setViews();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 销毁沉浸式
     * Destroy immersion bar.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called whether or not the immersion bar was enabled in onCreate.
        ImmersionBar.with(this).destroy();
    }
}
