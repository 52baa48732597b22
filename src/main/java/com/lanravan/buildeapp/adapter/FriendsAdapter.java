/*
 * Fills item_friend rows from FriendInfo records. onBindViewHolder_ writes the record's time and
 * name into the text views and its face URI into headImage; the field named phone receives the
 * user name.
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
import com.lanravan.buildeapp.bean.FriendInfo;

import java.util.List;

public class FriendsAdapter extends MyBaseAdapter<FriendInfo, FriendsAdapter.ViewHolder> {

    public FriendsAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_friend, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Null or empty data writes nothing, so a recycled row keeps its old values.
        if (data != null && data.size() > 0){
            FriendInfo bean = data.get(position);
            holder.time.setText(bean.getUserTime());
            holder.phone.setText(bean.getUserName());
            holder.headImage.setImageURI(bean.getUserFaces());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.phone)
        TextView phone;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.re)
        LinearLayout re;
        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
