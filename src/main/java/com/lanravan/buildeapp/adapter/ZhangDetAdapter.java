/*
 * Lists ZhangDanInfo.ExtBean entries as rows pairing each bean's name with its value.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ZhangDanInfo;

import java.util.List;

public class ZhangDetAdapter extends MyBaseAdapter<ZhangDanInfo.ExtBean, ZhangDetAdapter.ViewHolder> {
    private OnItemClick onItemClick;

    public ZhangDetAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflated with a null root via the inherited mInflater, so XML layout params on the item
        // root are not applied.
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_zhangdet, null));
        return holder;
    }


    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {
        // Nothing is bound for a null or empty list; otherwise the bean at position fills the name
        // and money labels.
        if (null != data && data.size() > 0) {
            ZhangDanInfo.ExtBean bean = data.get(position);
            holder.name.setText(bean.getName());
            holder.money.setText(bean.getValue());
        }
    }

    /**
     * Fields are injected in the constructor, so they are ready when onBindViewHolder_ runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.money)
        TextView money;
        @InjectView(R.id.re)
        LinearLayout re;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
