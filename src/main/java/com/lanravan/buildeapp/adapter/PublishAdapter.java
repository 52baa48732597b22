/*
 * Shows publish entries as RecyclerView rows, each with a title and an image that a Fresco drawee
 * view loads from a URI. The base adapter creates rows through getViewHolder and fills them in
 * onBindViewHolder_. That method also sends taps on a row's layout to the base class's click
 * listener.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PublishInfoList;

import java.util.List;

public class PublishAdapter extends MyBaseAdapter<PublishInfoList, PublishAdapter.ViewHolder> {

    public PublishAdapter(Activity context, List<PublishInfoList> mData) {
        super(context, mData);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_publish, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        // Nothing is bound when the list is null or empty. A position past the end would still
        // throw in get.
        if (data == null || data.size() <= 0) return;
        holder.headTitle.setText(data.get(position).getTitle());
        holder.headImage.setImageURI(data.get(position).getSimg());
        holder.mHomeHeadLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the parent, the whole data list and the bound position, so
                // it looks up the tapped entry itself. With no listener the tap is ignored.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(parent, data, position);
            }
        });

    }

    /**
     * 自定义ViewHolder，减少findViewById调用次数
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;
        @InjectView(R.id.head_title)
        TextView headTitle;
        @InjectView(R.id.mHomeHeadLL)
        RelativeLayout mHomeHeadLL;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }


    }

}
