/*
 * Lists Messages1Info.DataListBean records as rows inflated from item_message1. getViewHolder
 * inflates a row and wraps it in a holder whose views ButterKnife injects. onBindViewHolder_ then
 * copies one record's time, store, status and order number into that row. data and mInflater are
 * inherited from MyBaseAdapter.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.Messages1Info;

import java.util.List;

public class Message1Adapter extends MyBaseAdapter<Messages1Info.DataListBean, Message1Adapter.ViewHolder> {
    /**
     * The raw List must hold DataListBean entries, because binding reads each entry as that type.
     */
    public Message1Adapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // With a null parent the inflater ignores the root element's layout_* attributes, so the
        // row gets default layout parameters from the list.
        return new ViewHolder(mInflater.inflate(R.layout.item_message1, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        final Messages1Info.DataListBean info = data.get(position);
        // The address view shows the formatted time and stae shows the status name. All four views
        // are set on every bind, so a recycled row keeps nothing from its previous record.
        holder.address.setText(info.getFormatTime());
        holder.store.setText(info.getStoreName());
        holder.stae.setText(info.getStatusName());
        // The order number gets a fixed label meaning "order number" in front of it.
        holder.title.setText("订单编号:" + info.getOrderSn());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.store)
        TextView store;
        @InjectView(R.id.stae)
        TextView stae;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
