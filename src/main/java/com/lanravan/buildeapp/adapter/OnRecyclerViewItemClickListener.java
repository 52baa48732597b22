package com.lanravan.buildeapp.adapter;

import android.view.View;

import java.util.List;

/**
 * Item tap on a list: the tapped view, the adapter's list and the position in it.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, List data, int position);
}
