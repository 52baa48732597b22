/*
 * Lists the goods of an order check, each row showing a thumbnail, name, price and quantity.
 * MyBaseAdapter builds rows through getViewHolder and fills them through onBindViewHolder_ from
 * its data list.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.OrderCheckInfo;

import java.util.List;

/**
 * 商品列表
 */
public class OrderCheckAdapter extends MyBaseAdapter<OrderCheckInfo.GoodsBean.ListsBean, OrderCheckAdapter.ViewHolder> {

    public OrderCheckAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // The row is inflated without a parent, so item_shop_car1's root layout parameters are not
        // resolved against the list.
        return new ViewHolder(mInflater.inflate(R.layout.item_shop_car1, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Nothing is bound for a null or empty list; every setter below reads data.get(position)
        // for the same element.
        if (data != null && data.size() > 0) {
            OrderCheckInfo.GoodsBean.ListsBean listsBean = data.get(position);
            holder.mHomePrice.setText(data.get(position).getGoodsPrice());
            holder.mShopImg.setImageURI(data.get(position).getGoodsThumb());
            holder.mHomeTitle.setText(data.get(position).getGoodsName());
            // The quantity is prefixed with "X", so a count of 3 shows as "X3".
            holder.num.setText("X"+data.get(position).getGoodsNumber());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mShopImg)
        SimpleDraweeView mShopImg;
        @InjectView(R.id.mHomeTitle)
        TextView mHomeTitle;
        @InjectView(R.id.mHomePrice)
        TextView mHomePrice;
        @InjectView(R.id.num)
        TextView num;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
