/*
 * Lists the store price tenders of an order as RecyclerView rows. Each row shows a store name, a
 * price and a selected or default image. MyBaseAdapter gets rows from getViewHolder and fills them
 * through onBindViewHolder_. The type field, set by setType, decides whether that image is
 * visible. Taps go to the listener given to setOnItemClick, together with a code for which part of
 * the row was hit.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.OrderDetInfo;
import com.lanravan.buildeapp.callback.OnItemClick1;

import java.util.List;

public class OrderStorePriceAdapter extends MyBaseAdapter<OrderDetInfo.TenderBean, OrderStorePriceAdapter.ViewHolder> {
    private OnItemClick1 onItemClick;
    /**
     * The default "2" hides the selection image and "1" shows it. Any other value leaves the
     * visibility as the recycled row last had it.
     */
    private String type = "2";

    public OrderStorePriceAdapter(Activity mContext, List<OrderDetInfo.TenderBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // The layout is inflated with no parent, so the root's layout params from item_store_price
        // are not applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_price, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        final OrderDetInfo.TenderBean tenderBean = data.get(position);
        holder.price.setText(tenderBean.getPrice());
        holder.title.setText(tenderBean.getStoreName());
        if (TextUtils.equals(type, "1")) {
            holder.ruleImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "2")) {
            holder.ruleImage.setVisibility(View.GONE);
        }
        // The selected or default drawable follows the bean's select flag even while the image is
        // hidden. It is correct as soon as a rebind with type "1" shows it.
        if(tenderBean.getSelect()){
            holder.ruleImage.setBackgroundResource(R.mipmap.material_release_pay_selected);
        }else {
            holder.ruleImage.setBackgroundResource(R.mipmap.material_release_pay_default);
        }
        // A tap on the check text reports action 1 and a tap on the row layout reports action 2.
        // Both pass the bound position and bean. Taps are dropped while no listener is set.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position, 1, tenderBean);
                }
            }
        });

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position, 2, tenderBean);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.rule_image)
        ImageView ruleImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.check)
        TextView check;
        @InjectView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemClick(OnItemClick1 onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Only rows bound after this call use the new value. Rows already on screen keep their image
     * visibility until they are bound again.
     */
    public void setType(String type) {
        this.type = type;
    }
}
