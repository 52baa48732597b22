/*
 * Shows a list of HomeInfo.Ads2Bean entries as fixed-width title-and-image cells built from the
 * item_home_head_cangone layout. It differs from HomeHeadAdapter in two ways: the layout it
 * inflates, and a cell height that wraps its content instead of filling the parent. MyBaseAdapter
 * calls getViewHolder to create holders and onBindViewHolder_ to size and fill them, and clicks go
 * to mOnItemClickListener.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.HomeInfo;

import java.util.List;

public class HomeHeadGoneAdapter extends MyBaseAdapter<HomeInfo.Ads2Bean, HomeHeadGoneAdapter.ViewHolder> {

    public HomeHeadGoneAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected HomeHeadGoneAdapter.ViewHolder getViewHolder() {
        return new HomeHeadGoneAdapter.ViewHolder(mInflater.inflate(R.layout.item_home_head_cangone, null));
    }

    @Override
    protected void onBindViewHolder_(HomeHeadGoneAdapter.ViewHolder holder, final int position) {
        // Both dimensions start as WRAP_CONTENT, and then the width is fixed to a fifth of the
        // display. A display 720 pixels wide gives cells of 144 pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = context.getWindowManager().getDefaultDisplay().getWidth() / 5;
        holder.mHomeHeadLL.setLayoutParams(params);
        // With null or empty data the size is still set, but content and listener are left
        // untouched.
        if (data != null && data.size() > 0) {
            holder.head_title.setText(data.get(position).getTitle());
            holder.head_image.setImageURI(data.get(position).getSimg());
            // The listener captures the position at bind time and is replaced on every bind. With
            // no registered listener a click does nothing.
            holder.mHomeHeadLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(parent, data, position);
                    }
                }
            });
        }

    }

    /**
     * ButterKnife fills these three fields in the constructor from the ids on their annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.head_title)
        TextView head_title;
        @InjectView(R.id.head_image)
        SimpleDraweeView head_image;
        @InjectView(R.id.mHomeHeadLL)
        RelativeLayout mHomeHeadLL;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
