/*
 * Shows a list of TwoHandInfo.DataListBean entries with image, title, price and distance.
 * getViewHolder hands MyBaseAdapter a holder for a freshly inflated row, and onBindViewHolder_
 * writes the entry at a position into it. Nothing is bound while the data list is null or empty.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.TwoHandInfo;

import java.util.List;

public class TwoHandListAdapter extends MyBaseAdapter<TwoHandInfo.DataListBean, TwoHandListAdapter.ViewHolder> {
    private OnItemClick onItemClick;

    public TwoHandListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.twohand_list_item, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        if (data != null && data.size() > 0) {
            TwoHandInfo.DataListBean twoHandInfo = data.get(position);
            // Text is built by concatenation. For example, distance 2.3 and price 99 give
            // "距您2.3km" (2.3 km from you) and "￥99".
            holder.distance.setText("距您" + twoHandInfo.getShopInstance() + "km");
            holder.price.setText("￥" + twoHandInfo.getShopPrice());
            holder.title.setText(twoHandInfo.getShopTitle());
            holder.headImage.setImageURI(twoHandInfo.getShopImage());
        }

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.distance)
        TextView distance;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }
}
