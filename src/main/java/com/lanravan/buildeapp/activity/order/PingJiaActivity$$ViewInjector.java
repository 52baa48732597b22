/*
 * Binds the views of PingJiaActivity's layout to its fields and wires up its click handling.
 * inject looks up each view by id through the ButterKnife Finder, casts it to the field's declared
 * type and stores it on the target. The fifteen star images and the submit text also get a
 * listener that forwards every click to target.onViewClicked, which tells the views apart by id.
 * reset sets each field that inject filled back to null, so the activity no longer holds those
 * views once unbound. inject must run before any code reads those fields.
 */
package com.lanravan.buildeapp.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

/**
 * Holds only static helpers and keeps no state of its own; all work is done on the PingJiaActivity
 * passed in.
 */
public class PingJiaActivity$$ViewInjector {
  /**
   * source is the object searched for views and finder decides how that search is done; target
   * receives the results. The order of the lookups only decides which missing id is reported
   * first.
   */
  public static void inject(ButterKnife.Finder finder, final PingJiaActivity target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent rather than
    // returning null, so every field set here is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv'");
    target.backTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg'");
    target.nextImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.searh_next_img, "field 'searhNextImg'");
    target.searhNextImg = (ImageView) view;
    // No cast is needed here because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.head_view_re, "field 'headViewRe'");
    target.headViewRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (LinearLayout) view;
    // The description names both the field and the click method, since this one id feeds both and
    // a missing view would break both.
    view = finder.findRequiredView(source, R.id.image1, "field 'image1' and method 'onViewClicked'");
    target.image1 = (ImageView) view;
    // Each star listener passes the clicked view to the same onViewClicked, so the activity's
    // switch on the view id, not the listener, decides which row and rank change.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image11, "field 'image11' and method 'onViewClicked'");
    target.image11 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image111, "field 'image111' and method 'onViewClicked'");
    target.image111 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image1111, "field 'image1111' and method 'onViewClicked'");
    target.image1111 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image11111, "field 'image11111' and method 'onViewClicked'");
    target.image11111 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image2, "field 'image2' and method 'onViewClicked'");
    target.image2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image22, "field 'image22' and method 'onViewClicked'");
    target.image22 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image222, "field 'image222' and method 'onViewClicked'");
    target.image222 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image2222, "field 'image2222' and method 'onViewClicked'");
    target.image2222 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image22222, "field 'image22222' and method 'onViewClicked'");
    target.image22222 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image3, "field 'image3' and method 'onViewClicked'");
    target.image3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image33, "field 'image33' and method 'onViewClicked'");
    target.image33 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image333, "field 'image333' and method 'onViewClicked'");
    target.image333 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image3333, "field 'image3333' and method 'onViewClicked'");
    target.image3333 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image33333, "field 'image33333' and method 'onViewClicked'");
    target.image33333 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The submit text shares the same handler; its id selects the branch that sends the ratings.
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onViewClicked'");
    target.tijiao = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the same fields that inject set, in the same order; the click listeners stay attached to
   * the views.
   */
  public static void reset(PingJiaActivity target) {
    target.backImg = null;
    target.backTv = null;
    target.lyBack = null;
    target.titleTv = null;
    target.nextTv = null;
    target.nextImg = null;
    target.searhNextImg = null;
    target.view = null;
    target.headViewRe = null;
    target.headView = null;
    target.image1 = null;
    target.image11 = null;
    target.image111 = null;
    target.image1111 = null;
    target.image11111 = null;
    target.image2 = null;
    target.image22 = null;
    target.image222 = null;
    target.image2222 = null;
    target.image22222 = null;
    target.image3 = null;
    target.image33 = null;
    target.image333 = null;
    target.image3333 = null;
    target.image33333 = null;
    target.tijiao = null;
  }
}
