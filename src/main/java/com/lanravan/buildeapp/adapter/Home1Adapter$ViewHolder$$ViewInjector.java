/*
 * Binds the title, content and headImage views of a Home1Adapter holder by id, and reset nulls
 * them. A missing id makes findRequiredView raise an error naming the quoted field.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;

public class Home1Adapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Home1Adapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = (SimpleDraweeView) view;
  }

  public static void reset(Home1Adapter.ViewHolder target) {
    target.title = null;
    target.content = null;
    target.headImage = null;
  }
}
