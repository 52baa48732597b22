/*
 * Binds JsonBean.CityBean items to RecyclerView rows through MyBaseAdapter's getViewHolder and
 * onBindViewHolder_ hooks. Each row shows the item's name, coloured with the app colour when its
 * select flag is set and with text3 otherwise. Unlike SelectCityAdapter, no background is changed.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.JsonBean;

import java.util.List;

public class SelectCityOtherAdapter extends MyBaseAdapter<JsonBean.CityBean,SelectCityOtherAdapter.ViewHolder> {

    public SelectCityOtherAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected SelectCityOtherAdapter.ViewHolder getViewHolder() {
        return new SelectCityOtherAdapter.ViewHolder(mInflater.inflate(R.layout.item_select_city_other,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Binding is skipped for a null or empty list; otherwise position must be a valid index
        // into data.
        if (data!=null&&data.size()>0){
            JsonBean.CityBean cityBean=data.get(position);
            holder.title.setText(cityBean.getName());
            // The colour is set in both states, because recycled holders keep the colour of
            // whichever item they showed last.
            holder.title.setTextColor(data.get(position).isSelect()?context.getResources().getColor(R.color.app_color):context.getResources().getColor(R.color.text3));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.title)
        TextView title;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
