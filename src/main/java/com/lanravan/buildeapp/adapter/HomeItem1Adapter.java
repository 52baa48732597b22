package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.HomeInfo;

import java.util.List;

/**
 * Home entry cells (ads6), one title each.
 */
public class HomeItem1Adapter extends MyBaseAdapter<HomeInfo.Ads6Bean, HomeItem1Adapter.ViewHolder> {

    public HomeItem1Adapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_text_cell, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        holder.title.setText(data.get(position).getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.cell_text);
        }
    }
}
