/*
 * Shows a list of addresses as rows, each with a name, a phone, a joined place line and a default
 * marker. getViewHolder inflates item_addr and ButterKnife fills the holder, and onBindViewHolder_
 * fills that holder from the address at the position. Taps on the edit icon and on the row go to
 * one listener set through setOnItemClick, with a code that tells them apart.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.AddrList;
import com.lanravan.buildeapp.callback.OnItemClick;

import java.util.List;

public class AddrAdapter extends MyBaseAdapter<AddrList, AddrAdapter.ViewHolder>{
    /**
     * Read only when a tap happens, so a listener set after rows are bound still receives their
     * taps.
     */
    private OnItemClick onItemClick;
    public AddrAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_addr,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // With null or empty data the holder is left as inflated.
        if(data != null && data.size()>0){
            final AddrList address=data.get(position);
            holder.addrName.setText(address.getName());
            holder.addrPhone.setText(address.getPhone());
            // When province and city are equal the province is dropped so it is not shown twice,
            // e.g. "A", "A", "D", "E" gives "ADE" rather than "AADE".
            if(TextUtils.equals(address.getProvince(), address.getCity())){
                holder.addrPlace.setText(address.getCity() + address.getDistrict() + address.getArea());
            }else{
                holder.addrPlace.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getArea());
            }
            // Only the exact string "1" shows the default marker; any other value, including null,
            // hides it.
            if(TextUtils.equals("1", address.getIsDefault())){
               holder.defaultTv.setVisibility(View.VISIBLE);
            }else{
                holder.defaultTv.setVisibility(View.GONE);
            }
            holder.addrEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClick != null){
                        // Code 1 means the edit icon was tapped and code 2 below means the whole
                        // row; both pass the address bound to this row.
                        onItemClick.onItemClick(1,address);
                    }
                }
            });
            holder.addressLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClick != null){
                        onItemClick.onItemClick(2,address);
                    }
                }
            });
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.addrName)
        TextView addrName;
        @InjectView(R.id.addrPhone)
        TextView addrPhone;
        @InjectView(R.id.addrPlace)
        TextView addrPlace;
        @InjectView(R.id.addrEdit)
        ImageView addrEdit;
        @InjectView(R.id.defaultTv)
        ImageView defaultTv;
        @InjectView(R.id.addressLL)
        RelativeLayout addressLL;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
