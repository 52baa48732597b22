/*
 * Lists published items with an image, title and description, and reports taps on a row's header
 * layout to the listener held by MyBaseAdapter. The base class builds rows through getViewHolder
 * and fills them through onBindViewHolder_.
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
import com.lanravan.buildeapp.bean.PublishInfoList;

import java.util.List;

public class NewPublishAdapter extends MyBaseAdapter<PublishInfoList, NewPublishAdapter.ViewHolder> {

    public NewPublishAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.new_item_publish, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {
        // With a null or empty list nothing is set and no listener is attached; each field reads
        // data.get(position) for the same element.
        if (data != null && data.size() > 0) {
            holder.headTitle.setText(data.get(position).getTitle());
            holder.headImage.setImageURI(data.get(position).getSimg());
            holder.content.setText(data.get(position).getDescs());
            // A fresh listener is attached on every bind and captures this bind's position,
            // replacing the one left by the row's previous item.
            holder.mHomeHeadLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the tap happens, so one set after binding
                    // still receives it; parent, the whole data list and the position are passed.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(parent, data, position);
                    }
                }
            });
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;
        @InjectView(R.id.head_title)
        TextView headTitle;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.mHomeHeadLL)
        LinearLayout mHomeHeadLL;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
