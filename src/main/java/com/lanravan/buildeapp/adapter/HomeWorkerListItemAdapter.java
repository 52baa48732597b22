/*
 * Renders FindWorkInfo.DataListBean entries as job cards. Each card shows a title, the poster's
 * name and avatar, time, distance, address, description, price, pinned and finished markers, and a
 * nested grid of images. getViewHolder inflates home_new_worker_item, and onBindViewHolder_ fills
 * one card. Each bind also builds a fresh three-column grid backed by a new HomeImageAdapter for
 * the bean's images. The finished flag controls both the finished marker and the price colour.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.FindWorkInfo;

import java.util.List;

public class HomeWorkerListItemAdapter extends MyBaseAdapter<FindWorkInfo.DataListBean, HomeWorkerListItemAdapter.ViewHolder> {

    public HomeWorkerListItemAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected HomeWorkerListItemAdapter.ViewHolder getViewHolder() {
        return new HomeWorkerListItemAdapter.ViewHolder(mInflater.inflate(R.layout.home_new_worker_item, null));
    }

    @Override
    protected void onBindViewHolder_(HomeWorkerListItemAdapter.ViewHolder viewHolder, int position) {
        // With null or empty data the card keeps whatever it showed before.
        if (data != null && data.size() > 0) {
            FindWorkInfo.DataListBean dataListBean = data.get(position);
            viewHolder.title.setText(dataListBean.getTitle());
            viewHolder.name.setText(dataListBean.getUserName());
            viewHolder.headImage.setImageURI(dataListBean.getFaces());
            viewHolder.time.setText(dataListBean.getFormatTime());
            // A distance of 1.8 is shown as 1.8km.
            viewHolder.distance.setText(dataListBean.getDistance() + "km");
            viewHolder.address.setText(dataListBean.getAddress());
            viewHolder.des.setText(dataListBean.getDescs());
            // The grid has three columns, and vertical scrolling is switched off so the grid does
            // not scroll on its own inside the outer list.
            StaggeredGridLayoutManager layoutManager =
                    new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
            layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            // setHasFixedSize tells the grid that its own size does not change when its adapter
            // contents change.
            viewHolder.recyclerview.setHasFixedSize(true);
            viewHolder.recyclerview.setLayoutManager(layoutManager);
            // A new layout manager and a new adapter are created on every bind, replacing those of
            // a recycled card so its old images are not shown. The adapter starts with a null
            // list, and the bean's images are handed over through appendAll after the adapter is
            // attached.
            HomeImageAdapter adapter = new HomeImageAdapter(context, null);
            viewHolder.recyclerview.setAdapter(adapter);
            adapter.appendAll(dataListBean.getImages());
            // TextUtils.isEmpty is true for null or empty strings, so an absent price shows the
            // fixed fallback text. A price of 200 is shown as 200 followed by the currency suffix.
            if(!TextUtils.isEmpty(dataListBean.getPrice())){
                viewHolder.price.setText(dataListBean.getPrice()+"元");
            }else{
                viewHolder.price.setText("面议");
            }
            // Only the exact string 1 marks a pinned job. The marker is hidden with INVISIBLE, so
            // its space in the card stays reserved.
            if(TextUtils.equals("1",dataListBean.getIsTop())){
                viewHolder.zhidingImage.setVisibility(View.VISIBLE);
            }else{
                viewHolder.zhidingImage.setVisibility(View.INVISIBLE);
            }


            // Finished jobs show overImage and grey out the price, while any other isEnd value,
            // including null, hides the marker and shows the price in red. Both branches set
            // visibility and colour, so a reused card does not keep the other state.
            if(TextUtils.equals(dataListBean.getIsEnd(),"1")){
                viewHolder.overImage.setVisibility(View.VISIBLE);
                viewHolder.price.setTextColor(context.getResources().getColor(R.color.colorgrytext));
            }else{
                viewHolder.overImage.setVisibility(View.INVISIBLE);
                viewHolder.price.setTextColor(context.getResources().getColor(R.color.colorRed));
            }
        }
    }

    /**
     * Holds the card views, which ButterKnife binds in the constructor. zhidingImage is a TextView
     * despite its name, and recyclerview hosts the image grid.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.overImage)
        ImageView overImage;
        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.zhiding_image)
        TextView zhidingImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.des)
        TextView des;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.distance)
        TextView distance;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.recyclerview)
        RecyclerView recyclerview;
        @InjectView(R.id.holder_ll)
        LinearLayout holderLl;


        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
