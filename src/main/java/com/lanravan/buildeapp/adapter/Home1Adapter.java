/*
 * Shows HomeInfo.Ads8Bean records as item_home1 rows, each with an image, a title and a
 * description.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.HomeInfo;

import java.util.List;

public class Home1Adapter extends MyBaseAdapter<HomeInfo.Ads8Bean, Home1Adapter.ViewHolder> {


    public Home1Adapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {

        // Inflated without a parent and with attachToRoot false, so the row is not added to any
        // view here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home1, null, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // There is no null or size check, so data must hold an entry at every bound position; simg
        // becomes the image URI and descs the content text.
        holder.headImage.setImageURI(data.get(position).getSimg());
        holder.title.setText(data.get(position).getTitle());
        holder.content.setText(data.get(position).getDescs());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
