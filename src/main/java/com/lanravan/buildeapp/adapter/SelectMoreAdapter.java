/*
 * Lists PublishAllListInfo.WorkTypesBean items as selectable rows through MyBaseAdapter, which
 * creates rows with getViewHolder and fills them with onBindViewHolder_. A row shows the bean's
 * title. Its select flag shows the selelct_image mark and switches the title from chat_color to
 * the app colour. Selection lives only in the beans, so a row reflects a toggled flag only once it
 * is bound again.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.PublishAllListInfo;

import java.util.List;

public class SelectMoreAdapter extends MyBaseAdapter<PublishAllListInfo.WorkTypesBean, SelectMoreAdapter.ViewHolder> {
    public SelectMoreAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_select,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // A null or empty list binds nothing; otherwise position must index into data.
        if (data!=null&&data.size()>0){
            PublishAllListInfo.WorkTypesBean  extendBean=data.get(position);
            // GONE rather than INVISIBLE lets the row give up the image's space when the item is
            // not selected.
            holder.selelct_image.setVisibility(extendBean.isSelect()?View.VISIBLE:View.GONE);
            holder.title.setText(data.get(position).getTitle());
            holder.title.setTextColor(extendBean.isSelect()?context.getResources().getColor(R.color.app_color):context.getResources().getColor(R.color.chat_color));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.selelct_image)
        ImageView selelct_image;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
