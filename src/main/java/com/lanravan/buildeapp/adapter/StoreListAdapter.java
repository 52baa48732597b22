/*
 * Shows a list of stores, one row per StoreHomeInfo.StoreListBean, with name, thumbnail, like
 * count, distance and two text lines that are hidden when empty. MyBaseAdapter holds the context,
 * inflater and data list. This class supplies a new holder from getViewHolder and fills it in
 * onBindViewHolder_. The holder's views are looked up once in its constructor and reused for
 * whichever position it is later bound to.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.StoreHomeInfo;
import com.lanravan.buildeapp.callback.OnItemClick;

import java.util.List;

public class StoreListAdapter extends MyBaseAdapter<StoreHomeInfo.StoreListBean, StoreListAdapter.ViewHolder> {
    private OnItemClick onItemClick;

    public StoreListAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // With a null parent, the layout_ attributes on the row's root are not resolved against
        // any container at inflation time.
        return new ViewHolder(mInflater.inflate(R.layout.storelist_item, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder viewHolder, final int position) {
        if (data != null && data.size() > 0) {
            StoreHomeInfo.StoreListBean storeListBean = data.get(position);
            viewHolder.title.setText(storeListBean.getStoreName());

            // Both branches set visibility because a recycled holder may still carry the state of
            // an earlier row. TextUtils.isEmpty treats null and "" alike, so either one hides the
            // line.
            if (TextUtils.isEmpty(storeListBean.getExt())) {
                viewHolder.content.setVisibility(View.GONE);
            } else {
                viewHolder.content.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(storeListBean.getStoreDes())) {
                viewHolder.des.setVisibility(View.GONE);
            } else {
                viewHolder.des.setVisibility(View.VISIBLE);
            }


            viewHolder.content.setText(storeListBean.getExt());
            // A like count of 12 shows as "12个赞" (12 likes), and a distance of 1.5 shows as
            // "距您1.5km" (1.5 km from you).
            viewHolder.zan.setText(storeListBean.getLiked() + "个赞");
            viewHolder.instance.setText("距您" + storeListBean.getDistance() + "km");
            viewHolder.headImage.setImageURI(storeListBean.getStoreThumb());

            viewHolder.des.setText(storeListBean.getStoreDes());

        }

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.zan)
        TextView zan;
        @InjectView(R.id.instance)
        TextView instance;
        @InjectView(R.id.des)
        TextView des;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }
}
