/*
 * Lists strings as rows of text and colours each row by whether its position is in a selection
 * list: app_color when selected, text3 otherwise. Callers replace the selection with
 * setSelectPositionList, which redraws every row.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCity1Adapter extends MyBaseAdapter<String, SelectCity1Adapter.ViewHolder> {

    /**
     * Selected positions stored as decimal strings such as "2". It starts empty, so no row is
     * highlighted at first.
     */
    private List<String> list = new ArrayList<>();

    public SelectCity1Adapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_select_city1, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {

        if (data != null && data.size() > 0) {
            holder.title.setText(data.get(position));
            // The position is turned into a string before the lookup, so position 3 matches only
            // an entry "3".
            if (list.contains("" + position)) {
                holder.title.setTextColor(context.getResources().getColor(R.color.app_color));
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.text3));
            }
        }
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes the caller makes to it
     * show up at the next bind.
     */
    public void setSelectPositionList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.selelct_image)
        ImageView selelct_image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
