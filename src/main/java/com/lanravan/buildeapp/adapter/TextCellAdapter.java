/*
 * Supplies one holder type, built from item_text_cell, for all its subclasses, so each subclass
 * only implements onBindViewHolder_ to fill the cell's text.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;

import java.util.List;

/**
 * Base of the adapters whose rows are one text cell (item_text_cell); subclasses fill its text.
 */
public abstract class TextCellAdapter<T> extends MyBaseAdapter<T, TextCellAdapter.ViewHolder> {

    public TextCellAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_text_cell, null));
    }

    /**
     * Subclasses bind through the text field, which is package-private, so the adapters that bind
     * it must stay in this package.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.cell_text);
        }
    }
}
