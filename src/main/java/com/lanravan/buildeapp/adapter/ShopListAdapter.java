/*
 * Binds each order goods bean to a row with a Fresco image and three texts; every bind sets all
 * four views, so recycled rows show only the current goods.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ShopSureInfo;

import java.util.List;

/**
 * Goods of an order, one row each: picture, name, price and quantity.
 */
public class ShopListAdapter extends MyBaseAdapter<ShopSureInfo.GoodsBean.ListsBean, ShopListAdapter.ViewHolder> {

    public ShopListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_shop_list, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        ShopSureInfo.GoodsBean.ListsBean bean = data.get(position);
        // setImageURI takes the thumbnail string as the image address, and Fresco loads it
        // asynchronously into the view.
        holder.image.setImageURI(bean.getGoodsThumb());
        holder.name.setText(bean.getGoodsName());
        // Price and quantity are joined to their prefixes by string concatenation: a price of
        // 12.50 and number 3 show as ¥12.50 and x3, and a null field shows as the text null.
        holder.price.setText("¥" + bean.getGoodsPrice());
        holder.num.setText("x" + bean.getGoodsNumber());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;
        TextView name;
        TextView price;
        TextView num;

        ViewHolder(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.shop_image);
            name = (TextView) view.findViewById(R.id.shop_name);
            price = (TextView) view.findViewById(R.id.shop_price);
            num = (TextView) view.findViewById(R.id.shop_num);
        }
    }
}
