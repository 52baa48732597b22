/*
 * Shows StoreMainList.StoreBean.GoodsBean items as product rows through MyBaseAdapter's
 * getViewHolder and onBindViewHolder_ hooks. Each row gets the goods thumbnail URI, the name and
 * the price. ll is bound in the holder but not used here.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.StoreMainList;

import java.util.List;

public class StoreAdapter extends MyBaseAdapter<StoreMainList.StoreBean.GoodsBean,StoreAdapter.ViewHolder> {
    public StoreAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected StoreAdapter.ViewHolder getViewHolder() {
        return new StoreAdapter.ViewHolder(mInflater.inflate(R.layout.item_store_my,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Unlike the other adapters there is no null or empty check, so binding relies on a
        // non-null data list and a position inside it.
        holder.image.setImageURI(data.get(position).getGoodsThumb());
        // The price string is prefixed with a full-width yen sign, so "12.50" shows as "￥12.50".
        holder.price.setText("￥"+data.get(position).getGoodsPrice());
        holder.title.setText(data.get(position).getGoodsName());

    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image)
        SimpleDraweeView image;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.ll)
        LinearLayout ll;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
