/*
 * Shows worker image groups: each row gets a prefixed content text and a single horizontal row of
 * thumbnails from a WorkerImageAdapter. Tapping a thumbnail opens a centred popup pager over all
 * images of that row and dims the activity window to 0.4 alpha. popWindow is shared with the
 * pager, whose page taps dismiss it, and dismissal resets alpha to 1.0 through backgroundAlpha.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.WorkerInfo;

import java.util.List;

public class WorkerItemAdapter extends
        MyBaseAdapter<WorkerInfo.ImagesBean, WorkerItemAdapter.ViewHolder> {
    /**
     * Holds the most recently shown popup; the pager's image click handler dismisses whatever this
     * refers to at click time.
     */
    private PopupWindow popWindow;
    private View ll;

    /**
     * ll is kept only as the popup anchor.
     */
    public WorkerItemAdapter(Activity context, List data, View ll) {
        super(context, data);
        this.ll = ll;
    }


    @Override
    protected ViewHolder getViewHolder() {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_worker, null, false));
        return holder;
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder,
                                     final int position) {
        if (data != null && data.size() > 0) {
            // canScrollVertically returns false so the nested list never scrolls vertically;
            // setOrientation below switches it to a single horizontal row.
            StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.content.setText("地址：" + data.get(position).getContent());
            mLayoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
            holder.mRecyclerview.setHasFixedSize(true);
            holder.mRecyclerview.setLayoutManager(mLayoutManager);
            final WorkerImageAdapter adapter = new WorkerImageAdapter(context, null);
            holder.mRecyclerview.setAdapter(adapter);
            adapter.appendAll(data.get(position).getImages());
            adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, List images, int imagePosition) {
                    // Uses the bind position captured by the closure to pass this row's whole
                    // ImagesBean, so the pager covers every image in the row.
                    showPopImage(WorkerItemAdapter.this.data.get(position));
                }
            });
        }

    }

    /**
     * A new popup replaces popWindow on every call; showAtLocation needs ll to be attached to a
     * window, otherwise the popup cannot be shown.
     */
    private void showPopImage(WorkerInfo.ImagesBean bean) {
        View view = View.inflate(context, R.layout.pop18, null);
        ViewPager viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        GuideAdapter adapter = new GuideAdapter(bean);
        viewpager.setAdapter(adapter);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the non-null background drawable set next, this lets touches outside the
        // popup dismiss it.
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // pop窗口就是添加到activity的某个地方,相当于在activity中添加了一个View
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f;
        context.getWindow().setAttributes(lp);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Sets the activity window alpha; 1.0 is opaque, so passing 1.0 undoes the 0.4 dimming.
     */
    public void backgroundAlpha(float bgAlpha) {
        //若需要设置activity的属性,获取到属性
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        //修改透明度
        lp.alpha = bgAlpha;
        //将属性重新设置给窗口
        context.getWindow().setAttributes(lp);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.recyclerview)
        RecyclerView mRecyclerview;
        @InjectView(R.id.content)
        TextView content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Pages one ImageView per image path of the bean; getCount reads the list directly, so
     * getImages must not return null.
     */
    class GuideAdapter extends PagerAdapter {

        private List<String> list;

        public GuideAdapter(WorkerInfo.ImagesBean bean) {
            this.list = bean.getImages();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page loads its path, appended to a fixed server base address, through Glide and
            // adds the view to the container before returning it as the key.
            ImageView imageview = new ImageView(context);
            Glide.with(context).load("http://www.app-server.example/" + list.get(position)).into(imageview);
            container.addView(imageview);
            Log.e("----", list.get(position));
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dismiss();
                }
            });
            return imageview;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, since that view is the key object.
            container.removeView((View) object);
        }
    }

}
