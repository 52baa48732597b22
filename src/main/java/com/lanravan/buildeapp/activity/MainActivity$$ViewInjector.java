/*
 * Binds MainActivity's eleven view fields from a view source and clears them again. inject looks
 * up each required ID through the finder, casts the view to the field's declared type and stores
 * it on the target. reset sets the same eleven fields back to null, so the activity no longer
 * holds its views.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class MainActivity$$ViewInjector {
  /**
   * findRequiredView fails when an ID is absent from source, and the quoted field name identifies
   * which field it was in the error. A cast fails if the layout uses a different view class.
   * message1 and message2 are stored as plain View, so any view type fits them.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framLayoutId, "field 'framLayoutId'");
    target.framLayoutId = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tab_home'");
    target.tab_home = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tab_order, "field 'tab_order'");
    target.tab_order = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_service, "field 'tab_service'");
    target.tab_service = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tab_me, "field 'tab_me'");
    target.tab_me = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mainTab, "field 'mainTab'");
    target.mainTab = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.order_me, "field 'orderMe'");
    target.orderMe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.main_actuvuty, "field 'mainActuvuty'");
    target.mainActuvuty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.message1, "field 'message1'");
    target.message1 = view;
    view = finder.findRequiredView(source, R.id.message2, "field 'message2'");
    target.message2 = view;
  }

  /**
   * Clears every field inject sets. After this, code that touches these fields on the target sees
   * null.
   */
  public static void reset(com.lanravan.buildeapp.activity.MainActivity target) {
    target.framLayoutId = null;
    target.tab_home = null;
    target.tab_order = null;
    target.textView = null;
    target.tab_service = null;
    target.tab_me = null;
    target.mainTab = null;
    target.orderMe = null;
    target.mainActuvuty = null;
    target.message1 = null;
    target.message2 = null;
  }
}
