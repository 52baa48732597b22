/*
 * Shows MyMoneyInfo.BondsBean entries as price tiles, each inflated from item_money. The class
 * fills only the two MyBaseAdapter hooks, getViewHolder and onBindViewHolder_, using the base's
 * data, context and mInflater. Which tile looks selected comes entirely from each bean's isSelect
 * flag. Changing the selection means updating the beans, and a tile changes its look only when it
 * is bound again.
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
import com.lanravan.buildeapp.bean.MyMoneyInfo;

import java.util.List;

public class MyBaoListAdapter extends MyBaseAdapter<MyMoneyInfo.BondsBean, MyBaoListAdapter.ViewHolder> {
    private int currentPosition = 0;

    public MyBaoListAdapter(Activity context, List<MyMoneyInfo.BondsBean> data) {
        super(context, data);
    }


    /**
     * Every holder uses the same item_money layout, and ButterKnife fills its fields in the
     * ViewHolder constructor.
     */
    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_money, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {

        // Binding is skipped for a null or empty list, so the views keep whatever they showed
        // before. Otherwise position indexes data directly and must be below data.size().
        if (data != null && data.size() > 0) {
            final MyMoneyInfo.BondsBean text = data.get(position);
            holder.text1.setText(text.getBondsPrice());

            // Both branches set the color of text1 and text and the background of ll. This way a
            // recycled holder never carries the previous row's selected or unselected look.
            if (text.isSelect()) {
                holder.text1.setTextColor(context.getResources().getColor(R.color.white));
                holder.text.setTextColor(context.getResources().getColor(R.color.white));
                holder.ll.setBackgroundResource(R.mipmap.select_money_back);

            } else {
                holder.text1.setTextColor(context.getResources().getColor(R.color.buyer_green));
                holder.text.setTextColor(context.getResources().getColor(R.color.buyer_green));
                holder.ll.setBackgroundResource(R.drawable.corner41);
            }

        }
    }

    /**
     * Holds the three views that the adapter restyles. The item layout must contain the ids text1,
     * text and ll.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.text1)
        TextView text1;
        @InjectView(R.id.text)
        TextView text;
        @InjectView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            // Resolves all three annotated fields against the inflated item view. This must run
            // before any bind reads them.
            ButterKnife.inject(this, view);
        }
    }
}
