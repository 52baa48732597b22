/*
 * Feeds a ViewPager in one of two modes fixed by the constructor used: a list of prepared page
 * views, or a list of image paths that Glide loads into new ImageViews. getCount and
 * instantiateItem both test views first, so page mode wins whenever that list is set. destroyItem
 * removes whatever view instantiateItem added, which is also the key object isViewFromObject
 * compares by identity.
 */
package com.lanravan.buildeapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pager over ready-made pages (the first-use guide) or over image paths (the image viewer popup,
 * where tapping a picture closes the popup).
 */
public class GuideAdapter extends PagerAdapter {

    private List<View> views;
    private List<String> images;
    private Context context;
    private PopupWindow popWindow;

    public GuideAdapter(List<View> views) {
        this.views = views;
    }

    public GuideAdapter(List<String> images, Context context, PopupWindow popWindow) {
        this.images = images;
        this.context = context;
        this.popWindow = popWindow;
    }

    @Override
    public int getCount() {
        if (views != null) {
            return views.size();
        }
        // With neither list set, for example the image constructor given null, the pager has no
        // pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (views != null) {
            View page = views.get(position);
            container.addView(page);
            return page;
        }
        ImageView imageview = new ImageView(context);
        // Image paths are relative to the image host.
        String path = images.get(position);
        // A relative path such as upload/a.jpg gets the image host prepended; one already starting
        // with http is loaded as given.
        Glide.with(context).load(path.startsWith("http") ? path : "http://www.app-server.example/" + path).into(imageview);
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the image constructor sets popWindow, and only image mode attaches this
                // listener.
                popWindow.dismiss();
            }
        });
        container.addView(imageview);
        return imageview;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
