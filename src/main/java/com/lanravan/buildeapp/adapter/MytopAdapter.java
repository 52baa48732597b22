/*
 * Shows ZhiDingInfo.TopsBean options as selectable rows from item_top, each with a title and a
 * price in yuan. The class implements the MyBaseAdapter hooks getViewHolder and onBindViewHolder_
 * using the base's data, context and mInflater. The selected look is driven by each bean's
 * isSelect flag. Moving the highlight means changing those flags and binding the rows again.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ZhiDingInfo;

import java.util.List;

public class MytopAdapter extends MyBaseAdapter<ZhiDingInfo.TopsBean, MytopAdapter.ViewHolder> {
    private int currentPosition = 0;

    public MytopAdapter(Activity context, List<ZhiDingInfo.TopsBean> data) {
        super(context, data);
    }


    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_top, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {

        // Nothing is bound when the list is null or empty. Otherwise position indexes data
        // directly.
        if (data != null && data.size() > 0) {
            final ZhiDingInfo.TopsBean text = data.get(position);
            // The price is joined to the unit by string concatenation, so a price of 10 shows as
            // 10元.
            holder.price.setText(text.getPrice() + "元");
            holder.text.setText(text.getTitle());

            // Both branches set both text colors and the ll background. Selected rows get
            // buyer_green on corner30, and others get tab_main_text_1 on corner10, so recycled
            // rows never keep a stale highlight.
            if (text.isSelect()) {
                holder.price.setTextColor(context.getResources().getColor(R.color.buyer_green));
                holder.text.setTextColor(context.getResources().getColor(R.color.buyer_green));
                holder.ll.setBackgroundResource(R.drawable.corner30);
            } else {
                holder.price.setTextColor(context.getResources().getColor(R.color.tab_main_text_1));
                holder.text.setTextColor(context.getResources().getColor(R.color.tab_main_text_1));
                holder.ll.setBackgroundResource(R.drawable.corner10);
            }

        }
    }

    /**
     * Holds the three views styled per row, found by the ids text, price and ll in item_top.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.text)
        TextView text;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
