/*
 * Renders WorksInfo.DataListBean entries as worker cards with avatar, name, time, trade, age,
 * distance, skill description, a pinned icon and a status badge. MyBaseAdapter asks getViewHolder
 * for holders built from home_worker_item1. onBindViewHolder_ then fills one holder from the bean
 * at its position. When data is non-empty, each of the nine views is set on each bind, so a
 * recycled holder shows nothing left over from its previous item.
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
import com.lanravan.buildeapp.bean.WorksInfo;
import com.lanravan.buildeapp.callback.OnItemClick;

import java.util.List;

public class HomeWorker1ListItemAdapter extends MyBaseAdapter<WorksInfo.DataListBean, HomeWorker1ListItemAdapter.ViewHolder> {

    public HomeWorker1ListItemAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected HomeWorker1ListItemAdapter.ViewHolder getViewHolder() {
        return new HomeWorker1ListItemAdapter.ViewHolder(mInflater.inflate(R.layout.home_worker_item1, null));
    }

    @Override
    protected void onBindViewHolder_(HomeWorker1ListItemAdapter.ViewHolder viewHolder, int position) {
        // With null or empty data the holder is left exactly as it was.
        if (data != null && data.size() > 0) {
            WorksInfo.DataListBean dataListBean = data.get(position);
            viewHolder.name.setText(dataListBean.getUserName());
            viewHolder.mMineHeadImg.setImageURI(dataListBean.getFaces());
            viewHolder.time.setText(dataListBean.getFormatTime());
            // Labels are built by concatenation. A distance of 2.5 gives a distance label ending
            // in 2.5km, and an age of 30 sits between the age prefix and its suffix.
            viewHolder.workSort.setText("工种：" + dataListBean.getWorkType());
            viewHolder.instance.setText("距您" + dataListBean.getDistance() + "km");
            viewHolder.age.setText("年龄：" + dataListBean.getAge() + "岁");
            viewHolder.work_des.setText("技能描述：" + dataListBean.getDescs());

//            "1"置顶,显示置顶图标
            viewHolder.zhiding_image.setVisibility(TextUtils.equals(dataListBean.getIsTop(), "1") ? View.VISIBLE : View.INVISIBLE);
//            isSpeed 为 "1" 时显示“已收工”，否则显示“找活中”
            if (TextUtils.equals(data.get(position).getIsSpeed(), "1")) {
                // The pinned icon above is hidden with INVISIBLE, so it keeps its space in the
                // card, and a null isTop counts as not pinned. Here TextUtils.equals treats null
                // as unequal to 1. Both branches set colour, text and background together, so a
                // reused badge never mixes the two states.
                viewHolder.text1.setTextColor(context.getResources().getColor(R.color.colorgrytext));
                viewHolder.text1.setText("已收工");
                viewHolder.text1.setBackgroundResource(R.drawable.corner36);
            } else {
                // Any other isSpeed value, including null or empty, shows the searching state with
                // the noOver colour and the corner35 background.
                viewHolder.text1.setTextColor(context.getResources().getColor(R.color.noOver));
                viewHolder.text1.setText("找活中");
                viewHolder.text1.setBackgroundResource(R.drawable.corner35);
            }
        }
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Holds the nine card views, which ButterKnife fills in the constructor through
     * HomeWorker1ListItemAdapter$ViewHolder$$ViewInjector.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.mMineHeadImg)
        SimpleDraweeView mMineHeadImg;
        @InjectView(R.id.work_sort)
        TextView workSort;
        @InjectView(R.id.age)
        TextView age;
        @InjectView(R.id.text1)
        TextView text1;
        @InjectView(R.id.instance)
        TextView instance;
        @InjectView(R.id.work_des)
        TextView work_des;
        @InjectView(R.id.zhiding_image)
        ImageView zhiding_image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
