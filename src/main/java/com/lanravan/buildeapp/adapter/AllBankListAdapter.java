/*
 * Lists bank sorts as rows, each showing a title, a logo loaded from the item's image address and
 * a mark on the selected entry. Rows use item_backlist and a holder filled by ButterKnife, and
 * onBindViewHolder_ copies each item's fields into that holder.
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
import com.lanravan.buildeapp.bean.BankSortInfo;

import java.util.List;

public class AllBankListAdapter extends MyBaseAdapter<BankSortInfo,AllBankListAdapter.ViewHolder>{



    public AllBankListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_backlist,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        if(data != null && data.size() > 0){
            BankSortInfo bean=data.get(position);
            // The mark follows the item's select flag on every bind. INVISIBLE rather than GONE
            // keeps the mark's space, so names stay in place whether or not a row is selected.
            if(bean.isSelect()){
                holder.selectImage.setVisibility(View.VISIBLE);
            }else{
                holder.selectImage.setVisibility(View.INVISIBLE);
            }
            holder.name.setText(bean.getTitle());
            // setImageURI with a string hands the address to Fresco, which loads the image into
            // the view.
            holder.bankImage.setImageURI(bean.getSimg());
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
