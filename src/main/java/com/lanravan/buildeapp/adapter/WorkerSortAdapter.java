/*
 * Lists WorkSort entries as labelled chips whose look follows each entry's isSelect flag: selected
 * ones get white text on corner26, others chat_color text on corner25. Selection state is read
 * only from the data items at bind time.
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
import com.lanravan.buildeapp.bean.WorkSort;

import java.util.List;

public class WorkerSortAdapter extends
        MyBaseAdapter<WorkSort, WorkerSortAdapter.ViewHolder> {
    private int currentPosition = 0;

    public WorkerSortAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflated with a null root, so the item root's layout params from its XML are not
        // applied.
        ViewHolder holder = new ViewHolder(mInflater.inflate(
                R.layout.item_worker_sort, null));
        return holder;
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder,
                                     final int position) {
        // Nothing is bound when the list is null or empty.
        if (data != null && data.size() > 0) {
            holder.text1.setText(data.get(position).getTitle());
            // Both branches set color and background, so a recycled holder never keeps the look of
            // the row it showed before.
            if (data.get(position).isSelect()) {
                holder.text1.setTextColor(context.getResources().getColor(R.color.white));
                holder.back_ll.setBackgroundResource(R.drawable.corner26);
            } else {
                holder.text1.setTextColor(context.getResources().getColor(R.color.chat_color));
                holder.back_ll.setBackgroundResource(R.drawable.corner25);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.back_ll)
        LinearLayout back_ll;
        @InjectView(R.id.text1)
        TextView text1;
        @InjectView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
