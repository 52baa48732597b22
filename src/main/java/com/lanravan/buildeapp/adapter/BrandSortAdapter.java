/*
 * Shows brand names as selectable tags in item_worker_sort rows. onBindViewHolder_ styles each tag
 * from its item's select flag: white text on one rounded background when selected, chat_color text
 * on another when not.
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
import com.lanravan.buildeapp.bean.PingInfo;

import java.util.List;

public class BrandSortAdapter extends MyBaseAdapter<PingInfo,BrandSortAdapter.ViewHolder>{

    private int currentPosition=0;

    public BrandSortAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_worker_sort,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Null or empty data leaves the holder as inflated.
        if(data != null && data.size() > 0){
            holder.text1.setText(data.get(position).getBrandName());
            // Both branches set the text color and the background, so a recycled holder never
            // keeps the look of the row it showed before.
            if(data.get(position).isSelect()){
                holder.text1.setTextColor(context.getResources().getColor(R.color.white));
                holder.back_ll.setBackgroundResource(R.drawable.corner26);
            }else{
                holder.text1.setTextColor(context.getResources().getColor(R.color.chat_color));
                holder.back_ll.setBackgroundResource(R.drawable.corner25);
            }
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.back_ll)
        LinearLayout back_ll;
        @InjectView(R.id.text1)
        TextView text1;
        @InjectView(R.id.ll)
        LinearLayout ll;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
