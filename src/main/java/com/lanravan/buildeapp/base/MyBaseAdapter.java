package com.lanravan.buildeapp.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows in data (its own list, a copy of the one given),
 * creates holders through getViewHolder and binds them through onBindViewHolder_. A tap on a row
 * reports the row view, the whole list and the row's position to the item click listener, unless
 * the subclass sets its own click on the row.
 */
public abstract class MyBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, List data, int position);
    }

    protected final Activity context;
    protected final List<T> data = new ArrayList<>();
    protected final LayoutInflater mInflater;
    /** The RecyclerView the rows are created for. */
    protected ViewGroup parent;
    protected OnRecyclerViewItemClickListener mOnItemClickListener;

    public MyBaseAdapter(Activity context, List<T> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        if (list != null) data.addAll(list);
    }

    protected abstract VH getViewHolder();

    protected abstract void onBindViewHolder_(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        return getViewHolder();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, data, position);
            }
        });
        onBindViewHolder_(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /** Adds the rows after the present ones (a raw list, as some callers pass one). */
    @SuppressWarnings("unchecked")
    public void append(List list) {
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    /** Replaces all rows with the given ones (the list may be one the caller keeps changing). */
    public void appendAll(List<T> list) {
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    public void appendOne(T item) {
        data.add(item);
        notifyDataSetChanged();
    }
}
