package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PuBlishShopTwoData;

import java.util.List;

/**
 * Goods sub-categories as a strip of cells; the selected one is shown in the app colour.
 */
public class PingAdapter extends MyBaseAdapter<PuBlishShopTwoData.CateListBean, PingAdapter.ViewHolder> {

    public PingAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_text_cell, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        PuBlishShopTwoData.CateListBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        holder.title.setTextColor(context.getResources().getColor(bean.isSelect() ? R.color.app_color : R.color.text_black));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.cell_text);
        }
    }
}
