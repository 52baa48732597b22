/*
 * Looks up each of an address row's six views by id in the given source and stores it, cast to its
 * widget type, in the matching holder field; reset clears all six again. findRequiredView fails
 * with the quoted field description when an id is missing, so the source must contain every id.
 */
package com.lanravan.buildeapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

public class AddrAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddrAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addrName, "field 'addrName'");
    target.addrName = (TextView) view;
    view = finder.findRequiredView(source, R.id.addrPhone, "field 'addrPhone'");
    target.addrPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.addrPlace, "field 'addrPlace'");
    target.addrPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.addrEdit, "field 'addrEdit'");
    target.addrEdit = (ImageView) view;
    view = finder.findRequiredView(source, R.id.defaultTv, "field 'defaultTv'");
    target.defaultTv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.addressLL, "field 'addressLL'");
    target.addressLL = (RelativeLayout) view;
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  public static void reset(AddrAdapter.ViewHolder target) {
    target.addrName = null;
    target.addrPhone = null;
    target.addrPlace = null;
    target.addrEdit = null;
    target.defaultTv = null;
    target.addressLL = null;
  }
}
