/*
 * Binds category cells to their titles and colours each one by its select flag.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.bean.StoreMainList;

import java.util.List;

/**
 * Business categories as cells; a selected one is shown in the app colour.
 */
public class MySortAdapter extends TextCellAdapter<StoreMainList.SortListBean> {

    public MySortAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        StoreMainList.SortListBean bean = data.get(position);
        holder.text.setText(bean.getTitle());
        // The colour is set in both cases because cells are recycled; setting it only for selected
        // rows would leave a reused cell in the app colour.
        holder.text.setTextColor(context.getResources().getColor(bean.isSelect() ? R.color.app_color : R.color.text_black));
    }
}
