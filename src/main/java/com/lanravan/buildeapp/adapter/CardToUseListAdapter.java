/*
 * Lists CanYouHuiInfo coupons in item_card2 rows. onBindViewHolder_ writes the coupon text into
 * the row, styles the lingqu button by isCouponUseed and sets two listeners. The one on ruleImage
 * shows or hides the rule text, and the one on lingqu hands the bean to the OnItemClick set
 * through setOnItemClick. Unlike CardToGetListAdapter, the rule toggle here decides by the
 * adapter-wide flag, which a click on any row flips.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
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

public class CardToUseListAdapter extends MyBaseAdapter<CanYouHuiInfo, CardToUseListAdapter.ViewHolder> {
    public CardToUseListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_card2, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        if (data != null && data.size() > 0) {
            final CanYouHuiInfo bean = data.get(position);
            holder.num.setText(bean.getCouponNum());
            // The time is shown as given, with no prefix.
            holder.time.setText(bean.getCouponTime());
            holder.title.setText(bean.getCouponTitle());
            // Rule text visibility is not reset here, so a reused row keeps whatever visibility it
            // had for its previous item.
            holder.ruleText.setText(bean.getCouponRule());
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
                    // The branch follows flag, not the view. For example, a click on row A with
                    // flag false shows A's rule and sets flag true. A click on row B next finds
                    // flag true, sets B's already hidden rule to GONE and sets flag false, so B
                    // opens only on a second click.
                    if (!flag) {
                        holder.ruleText.setVisibility(View.VISIBLE);
                    } else {
                        holder.ruleText.setVisibility(View.GONE);
                    }
                    flag = !flag;
                }
            });
            holder.lingqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignored until setOnItemClick has given a receiver; the first argument is
                    // always 1.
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
