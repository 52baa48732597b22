/*
 * Shows JsonBean entries as rows in a RecyclerView through MyBaseAdapter, which calls
 * getViewHolder to create a row and onBindViewHolder_ to fill it. Each row shows the bean's name.
 * The bean's select flag picks the colours: the app colour on a light gray background when it is
 * set, and text3 on white when it is not. The adapter reads the data list but does not change it,
 * so a changed select flag shows only after the row is bound again.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.JsonBean;

import java.util.List;

public class SelectCityAdapter extends MyBaseAdapter<JsonBean,SelectCityAdapter.ViewHolder> {
    public SelectCityAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected SelectCityAdapter.ViewHolder getViewHolder() {
        // Inflating with a null parent means the root layout params from the item XML are not
        // resolved against the RecyclerView.
        return new SelectCityAdapter.ViewHolder(mInflater.inflate(R.layout.item_select_city,null));
    }

    @Override
    protected void onBindViewHolder_(SelectCityAdapter.ViewHolder holder, int position) {
        // A null or empty list binds nothing; otherwise position is expected to fall inside data.
        if (data!=null&&data.size()>0){
            // Both colours are set on every bind, not only when the row is selected, because a
            // recycled holder keeps the colours of the item it showed before.
            holder.title.setTextColor(data.get(position).isSelect()?context.getResources().getColor(R.color.app_color):context.getResources().getColor(R.color.text3));
            holder.re.setBackgroundColor(data.get(position).isSelect()?context.getResources().getColor(R.color.alittle_gray):context.getResources().getColor(R.color.white));
            JsonBean jsonBean=data.get(position);
                holder.title.setText(jsonBean.getName());

        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.re)
        RelativeLayout re;
        @InjectView(R.id.ll)
        LinearLayout ll;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
