/*
 * Binds six view fields of NewPublishFragment to views found by id in a source, and clears them
 * again. homeRecyclerviw is bound to R.id.recyclerview, and ll is the view that showPop anchors
 * its popup to. inject casts each found view to its field's type, and findRequiredView uses the
 * description string when the id is not found. reset nulls all six fields.
 */
package com.lanravan.buildeapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

public class NewPublishFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewPublishFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.nocontent_re, "field 'nocontentRe'");
    target.nocontentRe = (RelativeLayout) view;
    // The field name differs from the id; both must change together if either is renamed.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'homeRecyclerviw'");
    target.homeRecyclerviw = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  public static void reset(NewPublishFragment target) {
    target.image = null;
    target.textNo = null;
    target.nocontentRe = null;
    target.homeRecyclerviw = null;
    target.headView = null;
    target.ll = null;
  }
}
