/*
 * Shows up to three image paths as item_add_shop1 slots. While fewer than three are present, the
 * slot at index data.size() holds an upload placeholder. Each image slot has a delete icon that
 * first reports its position through OnItemDelectClick, then removes that entry from data and
 * refreshes. This makes the placeholder come back once the list drops below three.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.callback.OnItemDelectClick;

import java.util.List;

public class MyAddShop1Adapter extends MyBaseAdapter<String, MyAddShop1Adapter.ViewHolder> {

    /**
     * Optional; when it is null, a tap still removes the entry.
     */
    private OnItemDelectClick onItemDelectClick;

    // One extra slot holds the upload placeholder, up to 3 items in total
    @Override
    public int getItemCount() {
        // 0 paths give 1 slot, the placeholder alone. 2 paths give 3 slots. 3 paths give 3 slots
        // with no placeholder.
        return data.size() != 3 ? data.size() + 1 : 3;
    }

    public MyAddShop1Adapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_add_shop1, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        // Hidden first, because a recycled holder may have shown the icon for an image.
        holder.delectImage.setVisibility(View.GONE);
        if (position == data.size()) {
            holder.mMineHeadImg.setImageResource(R.mipmap.material_release_upload);
        } else {
            // Each entry is a path relative to the fixed host prefix.
            holder.mMineHeadImg.setImageURI("http://www.app.example/" + data.get(position));
            if (position < data.size()) {
                holder.delectImage.setVisibility(View.VISIBLE);
                holder.delectImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemDelectClick != null) {
                            // The callback runs before the removal, so data.get(position) inside
                            // it still returns the entry being deleted.
                            onItemDelectClick.onItemDelectClick(position);
                        }
                        // Removes by index. The captured position stays current only because
                        // notifyDataSetChanged rebinds every row with fresh positions after each
                        // removal.
                        data.remove(position);
                        notifyDataSetChanged();

                    }
                });
            }
        }

    }

    public void setOnItemDelectClick(OnItemDelectClick onItemClick) {
        this.onItemDelectClick = onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mMineHeadImg)
        SimpleDraweeView mMineHeadImg;
        @InjectView(R.id.delect_image)
        ImageView delectImage;
        @InjectView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
