/*
 * Keeps a list of strings whose size sets the row count, and creates rows from one of two layouts
 * chosen by the adapter-wide type field. Callers pick the layout with setType, then fill or empty
 * the list with append and clear. Both of those refresh the whole view. onCreateViewHolder
 * inflates home_item_home for type 0 and viewholder2_item for type 1.
 */
package com.lanravan.buildeapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter {
    public LayoutInflater mInflater;
    public Context context;
    /**
     * Selects the row layout for every holder created after it is set. Holders that already exist
     * keep their layout, so setType belongs before the list is shown.
     */
    public int type;
    /**
     * Starts empty and non-null, so getItemCount returns 0 before any append.
     */
    public List<String> data = new ArrayList<>();

    public HomeItemAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The layout follows type rather than the viewType parameter. getItemViewType is not
        // overridden, so every row shares one view type.
        if (type == 0) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.home_item_home, null);
            holder = new HomeItemAdapter.ViewHolder1(convertView);
        } else if (type == 1) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.viewholder2_item, null);
            holder = new HomeItemAdapter.ViewHolder2(convertView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0:
                break;
            case 1:
                break;
        }

    }



    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Empties the list in place and calls notifyDataSetChanged, which rebinds every visible row.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Adds the given strings after the current entries. ArrayList.addAll throws
     * NullPointerException for a null list. Appending 3 strings to 2 makes getItemCount return 5.
     */
    public void append(List<String> list) {
        if (data != null) {
            data.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Wraps a home_item_home row and declares no injected fields.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {

        ViewHolder1(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    static class ViewHolder2 extends RecyclerView.ViewHolder {

        ViewHolder2(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
