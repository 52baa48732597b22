/*
 * Lists ShopSureInfo goods entries as rows inflated from item_message_image. Each row shows the
 * goods thumbnail, loaded through Fresco's SimpleDraweeView, and the goods number in the
 * unread_msg_number text view. The holder's views are injected by ButterKnife when it is created.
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

public class MessageShopListAdapter extends MyBaseAdapter<ShopSureInfo.GoodsBean.ListsBean,MessageShopListAdapter.ViewHolder> {
    public MessageShopListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflates through LayoutInflater.from(context) rather than the inherited mInflater. With
        // a null parent, the root element's layout_* attributes are not applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_image,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        ShopSureInfo.GoodsBean.ListsBean bean = data.get(position);
        // Passing a string to setImageURI hands the thumbnail address to Fresco, which loads the
        // image asynchronously.
        holder.simpleDraweeView.setImageURI(bean.getGoodsThumb());
        // The goods number is written on every bind, so a recycled row never keeps an earlier
        // value.
        holder.unread_msg_number.setText(bean.getGoodsNumber());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image)
        SimpleDraweeView simpleDraweeView;
        @InjectView(R.id.unread_msg_number)
        TextView unread_msg_number;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
