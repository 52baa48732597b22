/*
 * Adapter over a list of image path strings that shows each path as an image in an
 * item_find_workerimage row.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;

import java.util.List;

public class FindWorkerImageAdapter extends MyBaseAdapter<String,FindWorkerImageAdapter.ViewHolder> {

    public FindWorkerImageAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_workerimage,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Each entry is a relative path joined to a fixed base address, so an entry "a/1.jpg"
        // loads that path under the base; a null entry is joined as the text null.
        holder.simpleDraweeView.setImageURI("http://www.appserver.example/" + data.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.image)
        SimpleDraweeView simpleDraweeView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

}
