package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.YouHuiInfo;

import java.util.List;

/**
 * Coupon list. Each row shows the amount, validity, title, and rule text that expands on tap.
 */
public class CardListAdapter extends MyBaseAdapter<YouHuiInfo,CardListAdapter.ViewHolder>{
    private OnItemClick onItemClick;
    /**
     * Kept once for the whole adapter and flipped by every row's toggle, but not read: each row's
     * expanded state is its own rule text visibility.
     */
    boolean flag=false;

    public CardListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_card,null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        if(data != null && data.size() > 0){
            YouHuiInfo bean=data.get(position);

            holder.num.setText(bean.getCouponNum());
            // The prefix labels the coupon's validity period.
            holder.time.setText("有效期:"+bean.getCouponTime());
            holder.title.setText(bean.getCouponTitle());
            holder.ruleText.setText(bean.getCouponRule());
            holder.ruleText.setVisibility(View.GONE);
            Drawable collapsed=context.getResources().getDrawable(R.mipmap.material_order_coupon_rule);
            collapsed.setBounds(0, 0, collapsed.getMinimumWidth(), collapsed.getMinimumHeight());
            holder.ruleImage.setCompoundDrawables(null,null,collapsed,null);
            // toggles the coupon rule text and swaps the arrow icon
            holder.ruleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the rule is hidden, it is shown with the rule2 arrow. When shown, the rule is
                    // hidden and the first arrow returns.
                    if(holder.ruleText.getVisibility() != View.VISIBLE){
                        holder.ruleText.setVisibility(View.VISIBLE);
                        Drawable drawable=context.getResources().getDrawable(R.mipmap.material_order_coupon_rule2);
                        // setCompoundDrawables draws nothing without bounds, so the drawable gets
                        // its own minimum size here.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.ruleImage.setCompoundDrawables(null,null,drawable,null);
                    }else{
                        holder.ruleText.setVisibility(View.GONE);
                        Drawable drawable=context.getResources().getDrawable(R.mipmap.material_order_coupon_rule);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.ruleImage.setCompoundDrawables(null,null,drawable,null);
                    }
                    // The flag flips after the views change; the branch follows the row's own
                    // rule text visibility.
                    flag=!flag;
                }
            });
        }
    }
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    static class ViewHolder extends RecyclerView.ViewHolder{


        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.time)
        TextView time;
        /**
         * Declared as a TextView because the arrow is its right compound drawable.
         */
        @InjectView(R.id.rule_image)
        TextView ruleImage;
        @InjectView(R.id.rule_text)
        TextView ruleText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
