/*
 * Backs a ListView with a list of PoiItem results that only grows: addMore1 appends a batch and
 * notifies, and getView fills each row's title and address views from the item at that position.
 */
package com.lanravan.buildeapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.lanravan.buildeapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView rows for place search results: name and address of each PoiItem.
 */
public class SearchListViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so the list shows nothing until the first addMore1.
     */
    private List<PoiItem> list = new ArrayList<>();

    public SearchListViewAdapter(Context context) {
        this.context = context;
    }

    /** Adds the items to the end of the list. */
    public void addMore1(List<PoiItem> items) {
        // ArrayList.addAll throws a NullPointerException for a null argument, so callers must pass
        // an empty list when there are no results.
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching keeps the row root's layout parameters;
            // later calls reuse the recycled row instead of inflating again.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_place_row, parent, false);
        }
        PoiItem item = list.get(position);
        ((TextView) convertView.findViewById(R.id.place_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.place_address)).setText(item.getSnippet());
        return convertView;
    }
}
