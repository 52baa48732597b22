/*
 * Turns CleanInfo.DataListBean records into item_clean rows and reports taps on the phone image to
 * a single registered OnItemClick listener. The ViewHolder gets its fields from ButterKnife when
 * it is constructed, and onBindViewHolder_ copies the record's text and thumbnail into them.
 * setOnItemClick may be called at any time, because the listener is read when a tap happens rather
 * than when a row is bound.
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

public class CleanListAdapter extends MyBaseAdapter<CleanInfo.DataListBean, CleanListAdapter.ViewHolder> {

    /**
     * Null until setOnItemClick is called; taps before then do nothing.
     */
    private OnItemClick onItemClick;

    public CleanListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_clean, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder viewHolder, int i) {
        // Null or empty data binds nothing and leaves the holder's views showing whatever they
        // held before.
        if (data != null && data.size() > 0){
            // Final so the click listener below can pass this same record to the callback.
            final CleanInfo.DataListBean bean = data.get(i);
            viewHolder.name.setText(bean.getTitle());
            viewHolder.content.setText(bean.getDistrict());
            viewHolder.zanNum.setText(bean.getLikedNums());
            viewHolder.des.setText(bean.getDescs());
            viewHolder.mHomeImg.setImageURI(bean.getThumb());

            viewHolder.phoneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CleanListAdapter.this.onItemClick != null){
                        // The first argument is the fixed value 1; the second is the record bound
                        // at this position.
                        CleanListAdapter.this.onItemClick.onItemClick(1,bean);
                    }
                }
            });

            // TextUtils.equals tolerates null: an isTop of "0" hides the image but keeps its
            // space, and any other value, null included, shows it.
            viewHolder.zhidingImage.setVisibility(TextUtils.equals("0",bean.getIsTop()) ? View.INVISIBLE : View.VISIBLE);

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.mHomeImg)
        SimpleDraweeView mHomeImg;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.zan_num)
        TextView zanNum;
        @InjectView(R.id.phone_image)
        ImageView phoneImage;
        @InjectView(R.id.des)
        TextView des;
        @InjectView(R.id.zhiding_image)
        ImageView zhidingImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
