/*
 * Fills item_fridenslist rows from FridensInfo.FriendsBean records, showing each friend's face
 * image, name and time. ButterKnife binds the holder in its constructor, and onBindViewHolder_
 * copies the three values into it; the re layout is bound but not written to here.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FridensInfo;

import java.util.List;

public class FridensListAdapter extends MyBaseAdapter<FridensInfo.FriendsBean, FridensListAdapter.ViewHolder> {

    public FridensListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_fridenslist,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Null or empty data binds nothing, so a recycled row keeps its previous contents.
        if (data != null && data.size() > 0){
            FridensInfo.FriendsBean friendsBean = data.get(position);
            holder.bankImage.setImageURI(friendsBean.getUserFaces());
            holder.name.setText(friendsBean.getUserName());
            holder.time.setText(friendsBean.getUserTime());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.bank_image)
        SimpleDraweeView bankImage;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.re)
        LinearLayout re;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

}
