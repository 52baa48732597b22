package com.lanravan.buildeapp.adapter;

import android.app.Activity;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.bean.PuBlishShopTwoData;

import java.util.List;

/**
 * Goods sub-categories as a strip of cells; the selected one is shown in the app colour.
 */
public class PingAdapter extends TextCellAdapter<PuBlishShopTwoData.CateListBean> {

    public PingAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        PuBlishShopTwoData.CateListBean bean = data.get(position);
        holder.text.setText(bean.getTitle());
        holder.text.setTextColor(context.getResources().getColor(bean.isSelect() ? R.color.app_color : R.color.text_black));
    }
}
