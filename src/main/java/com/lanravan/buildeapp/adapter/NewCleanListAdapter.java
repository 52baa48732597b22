/*
 * Lists CleanInfo.DataListBean entries using the new_item_clean layout. Each row shows a title,
 * address, description, distance and a thumbnail, plus a top badge and a phone icon. The class
 * implements the MyBaseAdapter hooks getViewHolder and onBindViewHolder_. A tap on the phone icon
 * is passed to the listener given through setOnItemClick, together with the row's bean. That
 * listener is read at click time, so setting it after rows are bound still takes effect.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CleanInfo;
import com.lanravan.buildeapp.callback.OnItemClick;

import java.util.List;

public class NewCleanListAdapter extends MyBaseAdapter<CleanInfo.DataListBean, NewCleanListAdapter.ViewHolder> {
    /**
     * Null until setOnItemClick is called. While it is null, phone taps do nothing.
     */
    private OnItemClick onItemClick;

    public NewCleanListAdapter(Activity context, List<CleanInfo.DataListBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.new_item_clean, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder viewHolder, int position) {
        // With a null or empty list the holder is left as it was. Otherwise position must be a
        // valid index into data.
        if (data != null && data.size() > 0) {
            final CleanInfo.DataListBean bean = data.get(position);

            viewHolder.title.setText(bean.getTitle());
            viewHolder.address.setText(bean.getAddress());
            viewHolder.des.setText(bean.getDescs());
            // The distance is concatenated with the unit, so 2.5 shows as 2.5km.
            viewHolder.distance.setText(bean.getDistance()+"km");

            // SimpleDraweeView loads the thumbnail from the URI string asynchronously through
            // Fresco.
            viewHolder.mHomeImg.setImageURI(bean.getThumb());

            // A new listener is attached on each bind and captures that row's bean. A recycled
            // icon therefore reports the bean it currently shows, not the one it was first bound
            // to.
            viewHolder.phoneImage.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(onItemClick != null){
                        // The first argument 1 is passed as a constant for every phone tap.
                        onItemClick.onItemClick(1,bean);
                    }
                }
            });

            // The badge is hidden only when isTop is exactly "0". A null or any other value shows
            // it. INVISIBLE keeps the badge's space in the layout, so the row does not shift.
            viewHolder.zhidingImage.setVisibility( TextUtils.equals("0",bean.getIsTop())?View.INVISIBLE:View.VISIBLE);

        }
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick =onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mHomeImg)
        SimpleDraweeView mHomeImg;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.zhiding_image)
        TextView zhidingImage;
        @InjectView(R.id.phone_image)
        ImageView phoneImage;
        @InjectView(R.id.des)
        TextView des;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.distance)
        TextView distance;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
