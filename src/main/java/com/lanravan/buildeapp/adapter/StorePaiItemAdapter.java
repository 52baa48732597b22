/*
 * Shows a ranked list of SingleStoreInfo stores: the first three rows get ranking badge images and
 * later rows get a printed rank number. MyBaseAdapter keeps the context, inflater and data, while
 * getViewHolder creates a holder and onBindViewHolder_ fills it by position. A listener set
 * through setOnItemClick receives the position and item when the phone_image view on a row is
 * tapped. The listener is read at tap time, so it can be set or replaced after binding.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.SingleStoreInfo;
import com.lanravan.buildeapp.callback.OnItemClick;

import java.util.List;

public class StorePaiItemAdapter extends MyBaseAdapter<SingleStoreInfo, StorePaiItemAdapter.ViewHolder> {
    private OnItemClick onItemClick;

    public StorePaiItemAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_store_pai_item, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        if (data != null && data.size() > 0) {
            // Rank depends on position only. Positions 0, 1 and 2 get badges 1 to 3 with empty
            // text, and position 3 shows "4". Every branch sets both text and background so a
            // recycled holder never keeps the previous row's badge or number.
            if (position == 0) {
                holder.num.setText("");
                holder.num.setBackgroundResource(R.mipmap.material_home_business_ranking1);
            } else if (position == 1) {
                holder.num.setText("");
                holder.num.setBackgroundResource(R.mipmap.material_home_business_ranking2);
            } else if (position == 2) {
                holder.num.setText("");
                holder.num.setBackgroundResource(R.mipmap.material_home_business_ranking3);
            } else {
                holder.num.setText("" + (position + 1));
                holder.num.setBackgroundResource(0);
            }

            holder.content.setText(data.get(position).getExt());
            holder.zanNum.setText(data.get(position).getLiked());
            holder.name.setText(data.get(position).getStoreName());
            holder.mHomeImg.setImageURI(data.get(position).getStoreThumb());
            // A new listener is attached on each bind and replaces the previous one, so the
            // captured position is the one this holder was last bound to.
            holder.phoneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(position, data.get(position));
                    }
                }
            });

        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.phone_image)
        ImageView phoneImage;
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.mHomeImg)
        SimpleDraweeView mHomeImg;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.zan_num)
        TextView zanNum;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
