/*
 * Adapts a list of strings where each row holds a nested, non-scrolling, three-column staggered
 * grid filled by a MyAddShop1Adapter. Rows never display their own string. Binding only sets up
 * the inner grid and forwards taps on its items to the OnItemClick registered through
 * setOnItemDelectClick.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.callback.OnItemClick;

import java.util.List;

public class PulishJinengItemAdapter extends MyBaseAdapter<String, PulishJinengItemAdapter.ViewHolder> {

    /**
     * Optional listener; taps are ignored while it is null.
     */
    private OnItemClick onItemDelectClick;

    public PulishJinengItemAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_jineng,null,false));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {

        if(data!=null&&data.size()>0){
            // Three vertical columns; canScrollVertically returns false, so the inner grid never
            // scrolls on its own.
            final StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }


            };
            layoutManager1.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            holder.mRecyclerview.setHasFixedSize(true);
            holder.mRecyclerview.setLayoutManager(layoutManager1);
            // A new inner adapter is created on every bind, with null passed as its data.
            MyAddShop1Adapter shopAdapter = new MyAddShop1Adapter(context, null);
            holder.mRecyclerview.setAdapter(shopAdapter);

            shopAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, List data, int position) {
                    if (onItemDelectClick != null) {
                        // Only the inner item's position is forwarded, with null as the second
                        // argument; the outer row's position is not passed on.
                        onItemDelectClick.onItemClick(position, null);
                    }
                }
            });
        }
    }

    public void setOnItemDelectClick(OnItemClick onItemDelectClick) {
        this.onItemDelectClick = onItemDelectClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.recyclerview)
        RecyclerView mRecyclerview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
