/*
 * Lists CityInfo.City entries, each showing its region name with a letter header above it.
 * onBindViewHolder_ shows the header (sortLl) only where a row starts a new letter. It does this
 * by comparing each entry's region letter with the letter of the entry before it, so a group forms
 * only where equal letters sit next to each other.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CityInfo;

import java.util.List;

public class CityListAdapter extends MyBaseAdapter<CityInfo.City, CityListAdapter.ViewHolder> {

    public CityListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_citylist, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        if (data != null && data.size() > 0) {
            final CityInfo.City bean = data.get(position);
            holder.name.setText(bean.getRegionName());
            holder.text2.setText(data.get(position).getRegionLetter());
            if (TextUtils.isEmpty(data.get(position).getRegionLetter())){
                holder.sortLl.setVisibility(View.GONE);
            }else{
                holder.sortLl.setVisibility(View.VISIBLE);
            }
            // Row 0 relies only on the emptiness test above. From position 1 on, this comparison
            // overrides it. For example, with letters A, A, B, C, row 0 shows A, row 1 hides its
            // header, and rows 2 and 3 show B and C.
            if (position>0){
                if (TextUtils.equals(data.get(position).getRegionLetter(),data.get(position-1).getRegionLetter())){
                    holder.sortLl.setVisibility(View.GONE);
                }else{
                    holder.sortLl.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.text2)
        TextView text2;
        @InjectView(R.id.sort_ll)
        LinearLayout sortLl;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.select_image)
        ImageView selectImage;
        @InjectView(R.id.re)
        LinearLayout re;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
