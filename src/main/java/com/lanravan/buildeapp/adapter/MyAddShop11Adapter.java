/*
 * Shows image paths as item_add_shop11 slots, with an upload placeholder added at the end while
 * editing is on. getItemCount and onBindViewHolder_ share one rule: the slot at index data.size()
 * is the placeholder. Every other slot shows the image at a fixed host prefix plus its path, with
 * a delete icon that reports its position through OnItemDelectClick. setCanEdit turns the
 * placeholder slot on or off.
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

public class MyAddShop11Adapter extends MyBaseAdapter<String, MyAddShop11Adapter.ViewHolder> {

    /**
     * Receives the position of a tapped delete icon. If it is null, a tap only refreshes the list.
     */
    private OnItemDelectClick onItemDelectClick;

    // While editable, one extra slot holds the upload placeholder, up to 6 items in total
    @Override
    public int getItemCount() {
        // Editable with 2 paths gives 3 slots, and index 2 is the placeholder. Editable with 6
        // paths gives 6 slots and no placeholder. Read-only with 2 paths gives 2.
        return !isCanEdit ? data.size() : data.size() != 6 ? data.size() + 1 : 6;
    }

    /**
     * Starts as true, so a new adapter shows the upload placeholder.
     */
    private boolean isCanEdit = true;

    public MyAddShop11Adapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_add_shop11, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        // Hidden first, because a recycled holder may have shown the icon for an image.
        holder.delectImage.setVisibility(View.GONE);
        // Only reached when getItemCount added the extra slot; otherwise every position is below
        // data.size().
        if (position == data.size()) {
            holder.mMineHeadImg.setImageResource(R.mipmap.material_release_upload);
        } else {
            // Each entry is a path relative to the fixed host prefix.
            holder.mMineHeadImg.setImageURI("http://www.app.example/" + data.get(position));
            if (position < data.size()) {
                holder.delectImage.setVisibility(View.VISIBLE);
                // position is captured when the row is bound. notifyDataSetChanged rebinds every
                // row, so each icon then gets the position that matches the list as it stands.
                holder.delectImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemDelectClick != null) {
                            onItemDelectClick.onItemDelectClick(position);
                        }
                        // This adapter does not remove the entry itself. The refresh shows
                        // whatever data holds after the callback returns.
                        notifyDataSetChanged();

                    }
                });
            }
        }

    }

    public void setOnItemDelectClick(OnItemDelectClick onItemClick) {
        this.onItemDelectClick = onItemClick;
    }

    /**
     * No refresh happens here, so the new item count shows only after the caller notifies the
     * adapter.
     */
    public void setCanEdit(boolean canEdit) {
        this.isCanEdit = canEdit;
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
