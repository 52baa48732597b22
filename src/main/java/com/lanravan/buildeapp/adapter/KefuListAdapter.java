/*
 * Binds rows of the item_text_row layout to question beans, setting only the title text; the base
 * adapter keeps its own copy of the list and passes that list and the tapped position to the item
 * click listener.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.KefuInfo;

import java.util.List;

/**
 * Customer service questions, one title per row.
 */
public class KefuListAdapter extends MyBaseAdapter<KefuInfo.QuestionListBean, KefuListAdapter.ViewHolder> {

    public KefuListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_text_row, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        holder.title.setText(data.get(position).getQuestionTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder, so each bind only sets text.
            title = (TextView) view.findViewById(R.id.item_text);
        }
    }
}
