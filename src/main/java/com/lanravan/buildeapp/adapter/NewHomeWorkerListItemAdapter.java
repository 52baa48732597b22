/*
 * Lists WorksInfo.DataListBean workers with the new_home_worker_item1 layout. Each row shows an
 * avatar, title, distance, sex and age, description, area, a top badge and a status label. The
 * class implements the MyBaseAdapter hooks getViewHolder and onBindViewHolder_ using the inherited
 * data and mInflater. Every value comes from the bean at the bound position. The badge and the
 * status label are chosen by comparing the string fields isTop and isSpeed with "1".
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.WorksInfo;
import com.lanravan.buildeapp.callback.OnItemClick;

import java.util.List;

public class NewHomeWorkerListItemAdapter extends MyBaseAdapter<WorksInfo.DataListBean, NewHomeWorkerListItemAdapter.ViewHolder> {

    private OnItemClick onItemClick;

    public NewHomeWorkerListItemAdapter(Activity context, List<WorksInfo.DataListBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.new_home_worker_item1, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder viewHolder, int position) {
        // Nothing is bound when the list is null or empty. Otherwise position must be below
        // data.size().
        if (data != null && data.size() > 0) {
            final WorksInfo.DataListBean bean = data.get(position);
            viewHolder.title.setText(bean.getTitle());
            viewHolder.mMineHeadImg.setImageURI(bean.getFaces());

            // The distance is concatenated with the unit, so 3 shows as 3km in the instance view.
            viewHolder.instance.setText(bean.getDistance()+"km");

            // Sex and age are separated by four spaces and followed by 岁, so sex F and age 30 show
            // as "F    30岁".
            viewHolder.sexAndAge.setText(bean.getSex() + "    " + bean.getAge() + "岁");
            viewHolder.content.setText(bean.getDescs());
            viewHolder.address.setText(bean.getArea());

            // Unlike the clean list, the badge shows only when isTop equals "1". A null or any
            // other value hides it, while INVISIBLE keeps its space in the row.
            viewHolder.zhidingImage.setVisibility(TextUtils.equals(bean.getIsTop(),"1")?View.VISIBLE:View.INVISIBLE);

            // Both branches set the text and the background of text1, so a recycled label never
            // mixes one state's text with the other state's drawable. An isSpeed of exactly "1"
            // gives 已收工 on corner44, and any other value, null included, gives 找活中 on corner43.
            if (TextUtils.equals(data.get(position).getIsSpeed(), "1")) {
                viewHolder.text1.setText("已收工");
                viewHolder.text1.setBackgroundResource(R.drawable.corner44);
            } else {
                viewHolder.text1.setText("找活中");
                viewHolder.text1.setBackgroundResource(R.drawable.corner43);
            }

        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Holds all nine views found in new_home_worker_item1, filled by ButterKnife in the
     * constructor before any bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mMineHeadImg)
        SimpleDraweeView mMineHeadImg;
        @InjectView(R.id.zhiding_image)
        TextView zhidingImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.sexAndAge)
        TextView sexAndAge;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.ll)
        LinearLayout ll;
        @InjectView(R.id.text1)
        TextView text1;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.instance)
        TextView instance;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
