/*
 * Drives a shopping-cart list of CarInfo rows and keeps each item's quantity in step with a copy
 * of the cart stored through SpUtil under the key "CarGoods". MyBaseAdapter creates rows through
 * getViewHolder and fills them in onBindViewHolder_, which also attaches the jian, jia and editNum
 * click handlers. Those handlers and showPop change the CarInfo in place, rewrite the stored list
 * and call notifyDataSetChanged to redraw. Lowering a quantity of 1 asks for confirmation and
 * sends the item's cart id to NetUtils.delectShop; on success the item leaves the list and a
 * REFRESH_CAR event is posted. setCurrentEdit switches all rows between the edidLl controls and
 * the num label.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.CarInfo;
import com.lanravan.buildeapp.bean.ResultInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class ShopCarAdapter extends MyBaseAdapter<CarInfo, ShopCarAdapter.ViewHolder> {

    /**
     * Anchor view on which showPop centres its PopupWindow; it is supplied by the constructor and
     * never replaced.
     */
    private RelativeLayout ll;

    /**
     * Shared edit mode for every row: true shows edidLl and hides num, false does the reverse. It
     * changes only through setCurrentEdit.
     */
    private boolean flag = false;

    /**
     * The data list goes to MyBaseAdapter, and the click handlers below mutate that same list and
     * its items directly.
     */
    public ShopCarAdapter(Activity context, List data, RelativeLayout llRe) {
        super(context, data);
        ll = llRe;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ShopCarAdapter.ViewHolder(mInflater.inflate(R.layout.item_shop_car, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        if (data != null && data.size() > 0) {
            final CarInfo carInfo = data.get(position);
            // Both branches set visibility explicitly, because a recycled holder may still carry
            // the other mode's state.
            if (flag) {
                holder.edidLl.setVisibility(View.VISIBLE);
                holder.num.setVisibility(View.GONE);
            } else {
                holder.edidLl.setVisibility(View.GONE);
                holder.num.setVisibility(View.VISIBLE);
            }
            holder.mHomePrice.setText(data.get(position).getGoodsPrice());
            holder.mShopImg.setImageURI(data.get(position).getGoodsThumb());
            holder.mHomeTitle.setText(data.get(position).getGoodsName());
            // num shows the quantity with an x prefix, so a goods number of "3" reads "x3", while
            // editNum below gets the bare "3".
            holder.num.setText("x" + data.get(position).getGoodsNumber());
            // mImgDh swaps between the selected and default pay images according to the item's
            // selected flag.
            holder.mImgDh.setImageResource(data.get(position).isSelected() ? R.mipmap.material_release_pay_selected : R.mipmap.material_release_pay_default);
            holder.editNum.setText(data.get(position).getGoodsNumber());

            // This one-element list is what delectShop receives, so a delete from this row covers
            // only this item's cartId.
            final List<String> ids = new ArrayList<>();
            ids.add(carInfo.getCartId());

            holder.jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored cart is reloaded on every click rather than cached. goods is
                    // final so that the dialog callback can remove from it and save it.
                    final List<CarInfo> goods = SpUtil.getDataList(context, "CarGoods", CarInfo.class);
                    if (goods != null && goods.size() > 0) {
                        for (int i = 0; i < goods.size(); i++) {
                            final CarInfo carInfoSp = goods.get(i);
                            // Stored entries are matched by goodsId, not cartId, and every
                            // matching entry is processed. The quantity check reads the row's own
                            // CarInfo, not the stored copy.
                            if (TextUtils.equals(carInfoSp.getGoodsId(), carInfo.getGoodsId())) {
                                // At a quantity of 1 nothing is decremented; deletion waits for
                                // the dialog. For example, "1" opens the dialog, while "4" becomes
                                // "3" in both the row item and the matching stored entry.
                                if (Integer.parseInt(carInfo.getGoodsNumber()) == 1) {
                                    new AlertDialog.Builder(context)
                                            .setTitle("确定删除勾选的商品?")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // The stored list is rewritten before the request is
                                                    // sent; data and the screen change only in
                                                    // onSuccess.
                                                    goods.remove(carInfoSp);
                                                    SpUtil.saveDataList(context, "CarGoods", goods);
                                                    NetUtils.getInstance().delectShop(ids, new NetCallBack() {
                                                        @Override
                                                        public void onSuccess(String result, String msg, ResultModel model) {
                                                            ToastUtil.showToast(context, "删除成功");
                                                            data.remove(carInfo);
                                                            notifyDataSetChanged();
                                                            EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_CAR));
                                                        }

                                                        @Override
                                                        public void onFail(String result, String info, String msg) {
                                                            // A result code of "2" shows msg, clears the saved
                                                            // user through saveUser(null) and opens
                                                            // LoginActivity; any other failure only shows msg.
                                                            if (TextUtils.equals("2", result)) {
                                                                ToastUtil.showToast(context, msg);
                                                                MyApplication.getInstance().saveUser(null);
                                                                context.startActivity(new Intent(context, LoginActivity.class));
                                                            } else {
                                                                ToastUtil.showToast(context, msg);
                                                            }
                                                        }
                                                    }, ResultInfo.class);
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                }
                                            }).create().show();
                                } else {

                                    carInfo.setGoodsNumber("" + (Integer.parseInt(carInfo.getGoodsNumber()) - 1));
                                    carInfoSp.setGoodsNumber(carInfo.getGoodsNumber());
                                }
                            }
                        }
                        // Saving happens once after the loop. In the quantity-1 case nothing has
                        // changed yet at this point, and the dialog callback saves again on
                        // confirm.
                        SpUtil.saveDataList(context, "CarGoods", goods);
                    }
                    // Redraws every row so the decremented count appears in both num and editNum.
                    // This runs even when the stored cart was null or empty and nothing changed.
                    notifyDataSetChanged();
                }
            });

            holder.jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row item is bumped first, so that when the stored cart is null or empty
                    // the incremented item is what gets saved as a new one-element cart.
                    carInfo.setGoodsNumber("" + (Integer.parseInt(carInfo.getGoodsNumber()) + 1));
                    List<CarInfo> goods = SpUtil.getDataList(context, "CarGoods", CarInfo.class);
                    if (goods != null && goods.size() > 0) {
                        for (int i = 0; i < goods.size(); i++) {
                            CarInfo carInfoSp = goods.get(i);
                            if (TextUtils.equals(carInfo.getGoodsId(), carInfoSp.getGoodsId())) {
                                // When a stored entry matches, the count is recomputed from the
                                // stored value plus one, which replaces the first bump. For
                                // example, a stored "2" gives "3" for both copies. A non-empty
                                // stored cart without this goodsId is saved unchanged, and only
                                // the row item is incremented.
                                carInfo.setGoodsNumber("" + (Integer.parseInt(carInfoSp.getGoodsNumber()) + 1));
                                carInfoSp.setGoodsNumber(carInfo.getGoodsNumber());
                            }
                        }
                        SpUtil.saveDataList(context, "CarGoods", goods);
                    } else {
                        goods = new ArrayList<>();
                        goods.add(carInfo);
                        SpUtil.saveDataList(context, "CarGoods", goods);
                    }
                    notifyDataSetChanged();
                }
            });

            holder.editNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the quantity field opens the popup for typing an exact count instead
                    // of stepping it.
                    showPop(carInfo);
                }
            });
        }
    }

    /**
     * Opens a full-screen popup inflated from pop16, with a content EditText and sure and no
     * buttons, centred over the anchor passed to the constructor. Making it focusable lets the
     * EditText receive typed input; no only dismisses it.
     */
    private void showPop(final CarInfo carInfo) {
        View layout = View.inflate(context, R.layout.pop16, null);
        final EditText content = (EditText) layout.findViewById(R.id.content);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        TextView no = (TextView) layout.findViewById(R.id.no);

        final PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the activity window already has a decor view,
                // and the token used comes from the sure button's window.
                View view = context.getWindow().peekDecorView();
                if (view != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (popWindow != null) {
                    // Blank input keeps the popup open and shows a toast. Non-blank input
                    // dismisses it before the number is range-checked, so a rejected value is
                    // reported with the popup already closed.
                    if (!TextUtils.isEmpty(content.getText().toString().trim())) {
                        popWindow.dismiss();
                        int num = Integer.parseInt(content.getText().toString().trim());
                        // Accepted values run from 1 to 9999: 0 and 10000 are rejected with a
                        // toast, while 9999 is stored as "9999".
                        if (num > 0 && 10000 > num) {
                            carInfo.setGoodsNumber(num + "");
                            List<CarInfo> goods = SpUtil.getDataList(context, "CarGoods", CarInfo.class);
                            if (goods != null && goods.size() > 0) {
                                for (int i = 0; i < goods.size(); i++) {
                                    CarInfo carInfoSp = goods.get(i);
                                    // Uses the same goodsId matching as the jian and jia handlers.
                                    // With no stored cart, the item is saved as a new one-element
                                    // list.
                                    if (TextUtils.equals(carInfo.getGoodsId(), carInfoSp.getGoodsId())) {
                                        carInfo.setGoodsNumber(num + "");
                                        carInfoSp.setGoodsNumber(num + "");
                                    }
                                }
                                SpUtil.saveDataList(context, "CarGoods", goods);
                            } else {
                                goods = new ArrayList<>();
                                goods.add(carInfo);
                                SpUtil.saveDataList(context, "CarGoods", goods);
                            }
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(context, "商品数量不能低于0件或者超过9999件");
                        }
                    } else {
                        ToastUtil.showToast(context, "商品数量不能为空");
                    }

                }
            }
        });
    }

    /**
     * Switches every row between edit and display mode. A full notify is needed because flag is
     * read in each bind, not kept per row.
     */
    public void setCurrentEdit(boolean b) {
        flag = b;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views; ButterKnife.inject fills the annotated fields from the row view by id
     * when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mImgDh)
        ImageView mImgDh;
        @InjectView(R.id.mShopImg)
        SimpleDraweeView mShopImg;
        @InjectView(R.id.mHomeTitle)
        TextView mHomeTitle;
        @InjectView(R.id.mHomePrice)
        TextView mHomePrice;
        @InjectView(R.id.edit_num)
        TextView editNum;
        @InjectView(R.id.edid_ll)
        LinearLayout edidLl;
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.jian)
        ImageView jian;
        @InjectView(R.id.jia)
        ImageView jia;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
