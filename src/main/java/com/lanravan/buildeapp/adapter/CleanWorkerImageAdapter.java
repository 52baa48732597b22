/*
 * Shows CleanWorkerInfo.ImagesBean records as rows with a caption and a nested list of images, and
 * opens a pop-up pager of that row's images when any image is tapped. Each bind builds a fresh,
 * non-scrolling inner list fed by a FindWorkerImageAdapter. A tap calls showPopImage, which dims
 * the activity window through backgroundAlpha and restores it when the pop-up is dismissed. The
 * view passed to the constructor is the parent the pop-up is shown over.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CleanWorkerInfo;

import java.util.List;

public class CleanWorkerImageAdapter extends MyBaseAdapter<CleanWorkerInfo.ImagesBean, CleanWorkerImageAdapter.ViewHolder> {

    /**
     * Parent for showAtLocation; it must be attached to a window by the time an image is tapped.
     */
    private View ll;

    public CleanWorkerImageAdapter(Activity context, List data,View view) {
        super(context, data);
        this.ll = view;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_cleanworkerimage,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {


        holder.address.setText(data.get(position).getContent());
        // One column, with vertical scrolling turned off so the inner list never scrolls on its
        // own inside the outer row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        holder.recyclerview.setHasFixedSize(true);
        holder.recyclerview.setLayoutManager(layoutManager);
        // A new inner adapter on every bind means a recycled row's old images are replaced, not
        // added to; it starts with no data and then receives this record's images.
        FindWorkerImageAdapter adapter = new FindWorkerImageAdapter(context,null);
        holder.recyclerview.setAdapter(adapter);
        adapter.appendAll(data.get(position).getImages());

        // isEmpty covers both null and "", so a record without content hides the caption and frees
        // its space.
        if (TextUtils.isEmpty(data.get(position).getContent())){
            holder.address.setVisibility(View.GONE);
        }else{
            holder.address.setVisibility(View.VISIBLE);
        }


        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, List list, int position1) {

                // The tapped index is ignored: the pager gets the whole image list of the row at
                // the captured position.
                showPopImage(data.get(position).getImages());
            }
        });

    }

    private void showPopImage(List<String> images) {
        View layout = View.inflate(context, R.layout.pop18, null);
        ViewPager viewpager = (ViewPager) layout.findViewById(R.id.viewpager);
        PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With outside touch enabled and a background set, a touch outside the pop-up closes it,
        // which fires the dismiss listener and restores the alpha.
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.4f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        GuideAdapter adapter = new GuideAdapter(images, context, popWindow);
        viewpager.setAdapter(adapter);
    }

    /**
     * Changes the alpha of the whole activity window, where 1 is opaque and lower values are more
     * transparent; the attributes are read, changed and written back in full.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; 
        context.getWindow().setAttributes(lp);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.recyclerview)
        RecyclerView recyclerview;
        @InjectView(R.id.address)
        TextView address;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
