/*
 * Binds each text cell to the title of its ads6 entry; inflation, the copied row list and tap
 * reporting come from the text-cell and list base classes.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;

import com.lanravan.buildeapp.bean.HomeInfo;

import java.util.List;

/**
 * Home entry cells (ads6), one title each.
 */
public class HomeItem1Adapter extends TextCellAdapter<HomeInfo.Ads6Bean> {

    public HomeItem1Adapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        holder.text.setText(data.get(position).getTitle());
    }
}
