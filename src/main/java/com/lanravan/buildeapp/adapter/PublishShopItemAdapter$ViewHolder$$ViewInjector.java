/*
 * Binds the ten child views of a publish_good_item row to the matching fields of
 * PublishShopItemAdapter.ViewHolder, and clears them again. The holder's constructor calls
 * ButterKnife.inject, which reaches inject here; reset undoes that binding.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class PublishShopItemAdapter$ViewHolder$$ViewInjector {
  /**
   * Finds each id in source through finder and casts it to the field's declared type.
   * findRequiredView fails with the quoted field description when an id is absent, so every id
   * here must exist in the inflated row.
   */
  public static void inject(ButterKnife.Finder finder, final PublishShopItemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mHomeTitle, "field 'mHomeTitle'");
    target.mHomeTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.mHomePrice, "field 'mHomePrice'");
    target.mHomePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.mHomeImg, "field 'mHomeImg'");
    target.mHomeImg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.mAddShopImg, "field 'mAddShopImg'");
    target.mAddShopImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mDelImg, "field 'mDelImg'");
    target.mDelImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mCountTv, "field 'mCountTv'");
    target.mCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.mAddImg, "field 'mAddImg'");
    target.mAddImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mShopCountLL, "field 'mShopCountLL'");
    target.mShopCountLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mDelFL, "field 'mDelFL'");
    target.mDelFL = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.mAddFL, "field 'mAddFL'");
    target.mAddFL = (FrameLayout) view;
  }

  /**
   * Sets all ten fields back to null, so the holder no longer references the row's views.
   */
  public static void reset(PublishShopItemAdapter.ViewHolder target) {
    target.mHomeTitle = null;
    target.mHomePrice = null;
    target.mHomeImg = null;
    target.mAddShopImg = null;
    target.mDelImg = null;
    target.mCountTv = null;
    target.mAddImg = null;
    target.mShopCountLL = null;
    target.mDelFL = null;
    target.mAddFL = null;
  }
}
