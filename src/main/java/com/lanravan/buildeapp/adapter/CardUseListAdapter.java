/*
 * Lists ZhongBiaoInfo.BonusBean coupons in item_card2 rows. onBindViewHolder_ hides the lingqu
 * button, fills in the coupon text, collapses the rule text, and shows selectImage when the bean
 * reports isSelect. The only listener is on ruleImage; it expands or collapses that row's rule
 * text by checking the view itself. Unlike the other coupon adapters, it has no OnItemClick
 * setter.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ZhongBiaoInfo;

import java.util.List;

public class CardUseListAdapter extends MyBaseAdapter<ZhongBiaoInfo.BonusBean, CardUseListAdapter.ViewHolder> {

    public CardUseListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // This uses the same item_card2 layout as CardToUseListAdapter. The null parent means the
        // root's layout parameters are not applied.
        return new ViewHolder(mInflater.inflate(R.layout.item_card2, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        if (data != null && data.size() > 0) {
            final ZhongBiaoInfo.BonusBean bean = data.get(position);
            // The button is hidden on every bind, so rows of this list never offer it.
            holder.lingqu.setVisibility(View.GONE);
            holder.num.setText(bean.getCouponNum());
            holder.time.setText("有效期:"+bean.getCouponTime());
            holder.title.setText(bean.getCouponTitle());
            holder.ruleText.setText(bean.getCouponRule());
            // The rule text is collapsed on every bind so a reused row starts closed; the icon
            // below is reset to match.
            holder.ruleText.setVisibility(View.GONE);
            Drawable ruleIcon = context.getResources().getDrawable(R.mipmap.material_order_coupon_rule);
            // Bounds must be set because setCompoundDrawables draws within them, and a fresh
            // drawable's bounds are empty.
            ruleIcon.setBounds(0, 0, ruleIcon.getMinimumWidth(), ruleIcon.getMinimumHeight());
            holder.ruleImage.setCompoundDrawables(null, null, ruleIcon, null);
            // The mark follows isSelect as read at bind time. Nothing in this class changes it, so
            // a new selection appears only once the row is bound again.
            if (bean.isSelect()) {
                holder.selectImage.setVisibility(View.VISIBLE);
            } else {
                holder.selectImage.setVisibility(View.GONE);
            }
            holder.ruleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hidden rules are shown with the rule2 icon. Shown rules are hidden and the
                    // first icon is restored.
                    if (holder.ruleText.getVisibility() != View.VISIBLE) {
                        holder.ruleText.setVisibility(View.VISIBLE);
                        Drawable top = context.getResources().getDrawable(R.mipmap.material_order_coupon_rule2);
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        holder.ruleImage.setCompoundDrawables(null, null, top, null);
                    } else {
                        holder.ruleText.setVisibility(View.GONE);
                        Drawable top = context.getResources().getDrawable(R.mipmap.material_order_coupon_rule);
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        holder.ruleImage.setCompoundDrawables(null, null, top, null);
                    }
                    flag = !flag;
                }
            });
        }
    }

    boolean flag = false;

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
        @InjectView(R.id.select_image)
        ImageView selectImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
