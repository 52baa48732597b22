/*
 * Binds a list of HomeInfo.Ads2Bean entries to fixed-width cells, each showing a title and an
 * image. MyBaseAdapter drives the flow: getViewHolder inflates item_home_head and wraps it in a
 * ViewHolder whose fields ButterKnife fills. onBindViewHolder_ then sizes the cell, sets its
 * content and attaches a click handler that forwards to mOnItemClickListener.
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

public class HomeHeadAdapter extends MyBaseAdapter<HomeInfo.Ads2Bean, HomeHeadAdapter.ViewHolder> {

    public HomeHeadAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected HomeHeadAdapter.ViewHolder getViewHolder() {
        return new HomeHeadAdapter.ViewHolder(mInflater.inflate(R.layout.item_home_head, null));
    }

    @Override
    protected void onBindViewHolder_(HomeHeadAdapter.ViewHolder holder, final int position) {
        // The width given here is overwritten on the next line, and the cell height follows its
        // parent. Each cell takes a fifth of the display width, so on a screen 1080 pixels wide a
        // cell is 216 pixels and five cells span the screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = context.getWindowManager().getDefaultDisplay().getWidth() / 5;
        holder.mHomeHeadLL.setLayoutParams(params);
        // When data is null or empty, only the size is applied, and the text, image and click
        // handler keep whatever they held before.
        if (data != null && data.size() > 0) {
            holder.head_title.setText(data.get(position).getTitle());
            holder.head_image.setImageURI(data.get(position).getSimg());
            // Each bind installs a new listener, so a recycled holder reports the position it was
            // last bound at. A click does nothing when no item listener has been registered.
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
     * Holds the cell's container, title and image views, which ButterKnife fills from the ids on
     * the annotations.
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
