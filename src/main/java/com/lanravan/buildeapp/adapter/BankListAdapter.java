/*
 * Lists bank cards, each with its bank logo, its bank name followed by the tail of its card number
 * in brackets, and a mark on the selected card. Rows use item_backlist, the same layout as the
 * bank sort list, so the holder fields match. onBindViewHolder_ reads the BankInfo at each
 * position and fills the holder from it.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.BankInfo;

import java.util.List;

public class BankListAdapter extends MyBaseAdapter<BankInfo,BankListAdapter.ViewHolder>{

    public BankListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_backlist,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Holds the card-number tail and is set only in the long-number branch.
        String shengName;
        if(data != null && data.size() > 0){
            BankInfo bean=data.get(position);
            if(bean.isSelect()){
                // INVISIBLE keeps the mark's width, so names line up across selected and
                // unselected rows.
                holder.selectImage.setVisibility(View.VISIBLE);
            }else{
                holder.selectImage.setVisibility(View.INVISIBLE);
            }
            // only the last four digits of the card number are shown
            if(bean.getBankNum().length() <= 4){
                holder.name.setText(bean.getBankSortName()+"("+bean.getBankNum()+")");
            }else{
                // E.g. "6222000012345678" has length 16, so substring(12, 16) gives "5678" and the
                // text is the name followed by "(5678)"; a number of four or fewer characters is
                // shown whole.
                shengName=bean.getBankNum().substring(bean.getBankNum().length()-4, bean.getBankNum().length());
                holder.name.setText(bean.getBankSortName()+"("+shengName+")");
            }
            holder.bankImage.setImageURI(bean.getBankUrl());
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.bank_image)
        SimpleDraweeView bankImage;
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
