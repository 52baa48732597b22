/*
 * Renders account record rows from ZhangDanInfo beans: time, balance, description with optional
 * status, pay type and a signed amount. The isType string both prefixes the amount and picks its
 * color.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ZhangDanInfo;

import java.util.List;

public class ZhangDanAdapter extends
        MyBaseAdapter<ZhangDanInfo, ZhangDanAdapter.ViewHolder> {


    public ZhangDanAdapter(Activity context, List data) {
        super(context, data);
    }


    @Override
    protected ViewHolder getViewHolder() {
        ViewHolder holder = new ViewHolder(mInflater.inflate(
                R.layout.item_zhangdan, null));
        return holder;
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder,
                                     final int position) {
        if (data != null && data.size() > 0) {
            ZhangDanInfo bean = data.get(position);
            holder.time.setText(bean.getChangeTime());
            // Balance shows as the fixed prefix, the getYuMoney value and a currency suffix.
            holder.moneySheng.setText("余额: " + bean.getYuMoney() + "元");
            // A trailing slash is added to the description only when a status name follows it in
            // name1, so desc "X" with status "Y" reads "X/" then "Y", and with no status just "X".
            if (!TextUtils.isEmpty(bean.getRaplyStatusName())) {
                holder.name.setText(bean.getChangeDesc() + "/");
            } else {
                holder.name.setText(bean.getChangeDesc());
            }
            holder.name1.setText(bean.getRaplyStatusName());
            holder.money.setText("/" + bean.getPayTypeName());
            // Only an isType of exactly "-" gives buyer_green; any other value, including null,
            // gives add_money. For isType "-" and money 20, money1 reads "-20元".
            if (TextUtils.equals(bean.getIsType(), "-")) {
                holder.money1.setTextColor(context.getResources().getColor(R.color.buyer_green));
            } else {
                holder.money1.setTextColor(context.getResources().getColor(R.color.add_money));
            }
            holder.money1.setText(bean.getIsType() + bean.getMoney() + "元");
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name1)
        TextView name1;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.money)
        TextView money;
        @InjectView(R.id.money1)
        TextView money1;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.money_sheng)
        TextView moneySheng;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
