/*
 * Shows a list of orders with order number, title, time, address, a coloured status label, a
 * second status name and, for one class of order, a people count. MyBaseAdapter supplies data,
 * context and mInflater and calls getViewHolder and onBindViewHolder_.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.OrderData;

import java.util.List;

public class OrderAdapter extends MyBaseAdapter<OrderData, OrderAdapter.ViewHolder> {
    private String type;

    public OrderAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_store, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // A null or empty list leaves the row untouched; otherwise position is used as an index
        // without a bounds check.
        if (data != null && data.size() > 0) {
            OrderData data1 = data.get(position);
            holder.address.setText(data1.getAddress());
            // The order number is shown after a fixed label, so an order number of 123 shows as
            // "订单编号：123".
            holder.orderNum.setText("订单编号：" + data1.getOrderSn());
            holder.title.setText(data1.getTitle());
            holder.time.setText(data1.getFormatTime());
            holder.state.setText(data1.getOrderStatusName());
            // Exactly "未中标" shows the status in colorgrytext and every other value, null included,
            // in border_red. Both branches set a colour, so a recycled row never keeps its
            // previous item's colour.
            if (TextUtils.equals(data1.getOrderStatusName(), "未中标")) {
                holder.state.setTextColor(context.getResources().getColor(R.color.colorgrytext));
            } else {
                holder.state.setTextColor(context.getResources().getColor(R.color.border_red));
            }
            holder.num.setText(data1.getPeople());
            holder.order_state_name.setText(data1.getOrderApplyOrderStatusName());
            // ll_num shows only when getClassId equals "1"; otherwise GONE removes its space from
            // the row. TextUtils.equals treats null as not equal.
            if (TextUtils.equals(data1.getClassId(), "1")) {
                holder.ll_num.setVisibility(View.VISIBLE);
            } else {
                holder.ll_num.setVisibility(View.GONE);
            }
        }
    }

    public void setType(String id) {
        type = id;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.num)
        TextView num;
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
        @InjectView(R.id.order_state_name)
        TextView order_state_name;
        @InjectView(R.id.ll_num)
        LinearLayout ll_num;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
