/*
 * Lists CanYouHuiInfo coupons in rows built from item_card1. getViewHolder inflates a row, and its
 * ViewHolder binds the widgets through ButterKnife. onBindViewHolder_ fills that row from data at
 * the given position. Each bind also sets two click listeners: the one on ruleImage expands or
 * collapses only that row's rule text, and the one on lingqu hands the row's bean to the
 * OnItemClick given through setOnItemClick. Drawables and colours are read from context.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CanYouHuiInfo;
import com.lanravan.buildeapp.callback.OnItemClick;

import java.util.List;

public class CardToGetListAdapter extends MyBaseAdapter<CanYouHuiInfo, CardToGetListAdapter.ViewHolder> {

    public CardToGetListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Passing null as the parent means layout parameters set on the root of item_card1 are not
        // applied at inflate time.
        return new ViewHolder(mInflater.inflate(R.layout.item_card1, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        // With null or empty data nothing is bound, so the row keeps whatever it showed before.
        if (data != null && data.size() > 0) {
            final CanYouHuiInfo bean = data.get(position);
            holder.num.setText(bean.getCouponNum());
            holder.time.setText("有效期:" +bean.getCouponTime());
            holder.title.setText(bean.getCouponTitle());
            holder.ruleText.setText(bean.getCouponRule());
            // Each bind collapses the rule text and puts back the first icon, so a reused row
            // never opens already expanded from the item it showed before.
            holder.ruleText.setVisibility(View.GONE);
            Drawable rule = context.getResources().getDrawable(R.mipmap.material_order_coupon_rule);
            // setCompoundDrawables draws a drawable inside its own bounds, and those start empty,
            // so they are set to the drawable's minimum size. The listener does the same for each
            // icon swap.
            rule.setBounds(0, 0, rule.getMinimumWidth(), rule.getMinimumHeight());
            holder.ruleImage.setCompoundDrawables(null, null, rule, null);
            // Both branches set background, text colour and text, so a reused row never keeps the
            // style of the other state.
            if (bean.isCouponUseed()) {
                holder.lingqu.setBackgroundResource(R.drawable.corner21);
                holder.lingqu.setTextColor(context.getResources().getColor(R.color.buyer_green));
                holder.lingqu.setText("已领取");
            } else {
                holder.lingqu.setBackgroundResource(R.drawable.corner12);
                holder.lingqu.setTextColor(context.getResources().getColor(R.color.white));
                holder.lingqu.setText("立即领取");
            }
            holder.ruleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When this row's rule text is hidden, a click shows it and the rule2 icon.
                    // When it is shown, a click hides them. flag is flipped after either case.
                    if (holder.ruleText.getVisibility() != View.VISIBLE) {
                        Drawable top = context.getResources().getDrawable(R.mipmap.material_order_coupon_rule2);
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        holder.ruleImage.setCompoundDrawables(null, null, top, null);
                        holder.ruleText.setVisibility(View.VISIBLE);
                    } else {
                        Drawable top = context.getResources().getDrawable(R.mipmap.material_order_coupon_rule);
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        holder.ruleImage.setCompoundDrawables(null, null, top, null);
                        holder.ruleText.setVisibility(View.GONE);

                    }
                    flag = !flag;
                }
            });
            // The listener captures the bean from this bind and always passes 1 as the first
            // argument.
            holder.lingqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are dropped while no OnItemClick has been set.
                    if (onItemClick != null)
                        onItemClick.onItemClick(1, bean);
                }
            });
        }
    }

    private OnItemClick onItemClick;
    boolean flag = false;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.rule_image)
        TextView ruleImage;
        @InjectView(R.id.lingqu)
        TextView lingqu;
        @InjectView(R.id.re)
        RelativeLayout re;
        @InjectView(R.id.rule_text)
        TextView ruleText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
