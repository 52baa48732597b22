/*
 * Outer list adapter in which every row holds a two-column staggered inner list driven by a
 * HomeItemAdapter. Each bind sets up the inner RecyclerView, adds a spacing decoration once per
 * holder, creates a new inner adapter, picks that adapter's type and the row background from the
 * position, and fills it with four empty strings. The outer data items are never read during
 * binding; only the position matters.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.DpToPxUtils;
import com.lanravan.buildeapp.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends MyBaseAdapter<Object, HomeAdapter.ViewHolder> {

    private int type = 1;
    /**
     * Shared by every decoration this adapter adds, which read it at layout time. For example, on
     * a density-2.0 screen 10dp gives 20, so each inner item gets 20px on both sides.
     */
    private int space = 0;
    public HomeAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home, null, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Left and right inner-item spacing, recomputed on every bind as 10dp converted
        // to pixels.
        space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        holder.homeItemRecylerview.setLayoutManager(layoutManager);
        holder.homeItemRecylerview.setFocusableInTouchMode(false);
        holder.homeItemRecylerview.requestFocus();
        // A recycled holder keeps its decorations, and RecyclerView adds up the offsets from all
        // of them, so without this flag each rebind would widen the margins by another space.
        if (!holder.decorated) {
        holder.decorated = true;
        holder.homeItemRecylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = space;
                outRect.right = space;
            }
        });
        }
        // A new inner adapter on every bind replaces whatever a recycled holder showed before.
        HomeItemAdapter homeItemAdapter = new HomeItemAdapter(context);
        holder.homeItemRecylerview.setAdapter(homeItemAdapter);

        // Position 0 gets type 0 on white and position 1 gets type 1 on alittle_gray; any later
        // position sets no type and leaves ll's background as it was.
        if(position == 0){
            homeItemAdapter.setType(0);
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else if(position == 1){
            homeItemAdapter.setType(1);
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.alittle_gray));
        }

        // The inner list gets these same four entries whatever the outer data holds.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        homeItemAdapter.append(list);

    }

    public void setType(int type){
        this.type = type;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;
        @InjectView(R.id.home_item_recylerview)
        RecyclerView homeItemRecylerview;
        @InjectView(R.id.ll)
        LinearLayout ll;
        boolean decorated;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
