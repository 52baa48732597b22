/*
 * Shows VIPInfo.VipBean plans from item_vip, each with a title, an original price and a current
 * price. The class implements the MyBaseAdapter hooks getViewHolder and onBindViewHolder_ on top
 * of the base's data and mInflater. Only the row background reflects each bean's isSelect flag,
 * and the text colors are left as the layout sets them.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.VIPInfo;

import java.util.List;

public class MyVIPListAdapter extends MyBaseAdapter<VIPInfo.VipBean, MyVIPListAdapter.ViewHolder> {

    public MyVIPListAdapter(Activity context, List<VIPInfo.VipBean> data) {
        super(context, data);
    }


    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_vip, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {

        // An empty or null list leaves the holder untouched, and any other list is indexed
        // directly by position.
        if (data != null && data.size() > 0) {
            final VIPInfo.VipBean text = data.get(position);
            holder.text.setText(text.getTitle());
            // Both prices get a yuan-sign prefix joined by string concatenation, so a cost price
            // of 98 shows as ￥98.
            holder.oldPrice.setText("￥" + text.getCostPrices());
            holder.Price.setText("￥" + text.getPrice());

            // Both branches set the background, so a recycled row never keeps corner31 after its
            // bean is deselected.
            if (text.isSelect()) {
                holder.ll.setBackgroundResource(R.drawable.corner31);
            } else {
                holder.ll.setBackgroundResource(R.drawable.corner10);
            }

        }
    }

    /**
     * The ll field is a RelativeLayout here, unlike the money lists, so item_vip must use that
     * type for the id ll.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.text)
        TextView text;
        @InjectView(R.id.oldPrice)
        TextView oldPrice;
        @InjectView(R.id.Price)
        TextView Price;
        @InjectView(R.id.ll)
        RelativeLayout ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
