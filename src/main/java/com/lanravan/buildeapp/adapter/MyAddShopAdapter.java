/*
 * Lists a store's goods as rows inflated from item_add_shop. Each row shows the goods thumbnail
 * through Fresco, the goods name, and the price followed by the yuan sign. The holder's views are
 * injected by ButterKnife when the holder is created.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.StoreMainList;

import java.util.List;

public class MyAddShopAdapter extends MyBaseAdapter<StoreMainList.StoreBean.GoodsBean, MyAddShopAdapter.ViewHolder> {
    public MyAddShopAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_add_shop, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // With null or empty data nothing is written, and the row keeps whatever its views held
        // before. Otherwise the position is assumed to lie inside data.
        if (data!=null&&data.size()>0){
            // The price gets 元 appended, so a price of 12.5 shows as 12.5元.
            holder.content.setText(data.get(position).getGoodsPrice()+"元");
            // Fresco loads the thumbnail address into the image view asynchronously.
            holder.mMineHeadImg.setImageURI(data.get(position).getGoodsThumb());
            holder.title.setText(data.get(position).getGoodsName());
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mMineHeadImg)
        SimpleDraweeView mMineHeadImg;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
