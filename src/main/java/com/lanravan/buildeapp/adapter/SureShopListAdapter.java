/*
 * Shows goods from ShopSureInfo.GoodsBean.ListsBean as images, each with a number label taken from
 * the same item. getViewHolder inflates one item layout per holder and finds its two views once.
 * onBindViewHolder_ then fills them for the requested position from the data list held in
 * MyBaseAdapter.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ShopSureInfo;

import java.util.List;

public class SureShopListAdapter extends MyBaseAdapter<ShopSureInfo.GoodsBean.ListsBean, SureShopListAdapter.ViewHolder> {

    public SureShopListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_image, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // One item supplies both the image address and the label text, so each row's picture and
        // number stay paired.
        ShopSureInfo.GoodsBean.ListsBean listsBean = data.get(position);
        holder.simpleDraweeView.setImageURI(listsBean.getGoodsThumb());
        holder.unread_msg_number.setText(listsBean.getGoodsNumber());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image)
        SimpleDraweeView simpleDraweeView;
        @InjectView(R.id.unread_msg_number)
        TextView unread_msg_number;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
