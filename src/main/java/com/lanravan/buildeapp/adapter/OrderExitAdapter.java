/*
 * Lists orders with order number, title, time, address and a status label coloured by status code.
 * Each holder records the state view's layout colours when it is created, and onBindViewHolder_
 * falls back to them for codes it does not map, so a recycled row does not keep a colour chosen
 * for an earlier item.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.OrderExitData;

import java.util.List;

public class OrderExitAdapter extends MyBaseAdapter<OrderExitData, OrderExitAdapter.ViewHolder> {

    public OrderExitAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_exit_store, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // A null or empty list leaves the row as it was; otherwise position indexes data directly.
        if (data != null && data.size() > 0) {
            OrderExitData data1 = data.get(position);
            holder.address.setText(data1.getAddress());
            // The number is shown after a fixed label, e.g. "订单编号：123" for 123.
            holder.orderNum.setText("订单编号：" + data1.getOrderInfoSn());
            holder.title.setText(data1.getTitle());
            holder.time.setText(data1.getAddTime());
            holder.state.setText(data1.getOrderStatusName());
            // A switch on a String throws NullPointerException for a null status. "1" and "2"
            // share save_color and "0" is red. Any other code restores the colour the view had
            // from its layout.
            switch (data1.getOrderStatus()){
                case "0":
                    holder.state.setTextColor(context.getResources().getColor(R.color.border_red));
                    break;
                case "1":
                    holder.state.setTextColor(context.getResources().getColor(R.color.save_color));
                    break;
                case "2":
                    holder.state.setTextColor(context.getResources().getColor(R.color.save_color));
                    break;
                default:
                    holder.state.setTextColor(holder.defaultStateColors);
                    break;
            }

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.order_num)
        TextView orderNum;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.state)
        TextView state;
        /**
         * Text colours of the state view as inflated from the layout, captured once per holder
         * before any bind changes them.
         */
        ColorStateList defaultStateColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // Must run after ButterKnife.inject, since state is null until then; capturing it
            // after a bind had recoloured the view would record the wrong default.
            defaultStateColors = state.getTextColors();
        }
    }
}
