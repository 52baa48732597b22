/*
 * Looks up a bank row's logo, name text, selection mark and container by id and stores each, cast
 * to its widget type, in the holder; reset sets all four back to null. A missing id makes
 * findRequiredView fail with the quoted field description.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class AllBankListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllBankListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_image, "field 'bankImage'");
    target.bankImage = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_image, "field 'selectImage'");
    target.selectImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = (LinearLayout) view;
  }

  public static void reset(AllBankListAdapter.ViewHolder target) {
    target.bankImage = null;
    target.name = null;
    target.selectImage = null;
    target.re = null;
  }
}
