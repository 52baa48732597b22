/*
 * Shows a store's goods as rows with name, price, thumbnail and a cart quantity control, and
 * changes cart quantities through NetUtils when a row's buttons or count are tapped. The displayed
 * quantity comes from a goods list that SpUtil keeps under the key "goods". Binding reads that
 * list and copies the matching count into each row's bean. Each cart action sends a request, and
 * only on success does it update the bean and the stored list, call notifyDataSetChanged and post
 * a REFRESH_SHOP EventBuss on the default EventBus. A failure with result code "2" clears the
 * saved user and starts LoginActivity; any other failure only shows the message.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.activity.LoginActivity;
import com.lanravan.buildeapp.application.MyApplication;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.ResultInfo;
import com.lanravan.buildeapp.bean.StoreMainList;
import com.lanravan.buildeapp.bean.UpShopCarInfo;
import com.lanravan.buildeapp.event.EventBuss;
import com.lanravan.buildeapp.http.NetUtils;

import java.util.ArrayList;
import java.util.List;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.Result;
import net.neiquan.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;

public class PublishShopItemAdapter extends MyBaseAdapter<StoreMainList.StoreBean.GoodsBean, PublishShopItemAdapter.ViewHolder> {

    /**
     * View the quantity popup is shown over; showPop passes it to showAtLocation, so it supplies
     * the window the popup appears in.
     */
    private       View ll;
    /**
     * data holds the store's goods rows; ll is used only as the popup anchor in showPop.
     */
    public PublishShopItemAdapter(Activity context, List data, View ll) {
        super(context, data);
        this.ll=ll;
    }

    /**
     * Inflates publish_good_item with no parent; the ViewHolder constructor then binds the row's
     * child views.
     */
    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.publish_good_item,null));
    }

    /**
     * Fills one row and wires its four tap targets. The count comes from the stored goods list,
     * not from the network. If a stored entry has the same goods id, its count is copied into the
     * bean; if the stored list is null or empty, the bean's count is reset to 0. Example: a stored
     * entry with count 3 for this id gives the text "3", hides the add-to-cart image and shows the
     * count controls.
     */
    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        Log.e("SpUtil", "======列表刷新了=========" + SpUtil.getDataList(context, "goods",StoreMainList.StoreBean.GoodsBean.class));
        if(data!=null&&data.size()>0){
            // Read on every bind; each cart action rewrites this stored list, and
            // notifyDataSetChanged makes the next bind pick up the new counts.
            List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(context, "goods",StoreMainList.StoreBean.GoodsBean.class);
            final StoreMainList.StoreBean.GoodsBean bean = data.get(position);
            holder.mHomeTitle.setText(bean.getGoodsName());
            holder.mHomePrice.setText("￥" + bean.getGoodsPrice());
            holder.mHomeImg.setImageURI(bean.getGoodsThumb());
            Log.e("SpUtil", "======PublishShopItemAdapter=========" + SpUtil.getDataList(context, "goods",StoreMainList.StoreBean.GoodsBean.class));
            // When the stored list has no entry with this id, the loop changes nothing and the
            // bean keeps the count it already had.
            if(goods!=null&&goods.size()>0){
                for (int i = 0; i < goods.size(); i++) {
                    StoreMainList.StoreBean.GoodsBean dataList = goods.get(i);
                    if (TextUtils.equals(dataList.getGoodsId(), bean.getGoodsId())) {
                        bean.setCount(dataList.getCount());
                        holder.mCountTv.setText("" + dataList.getCount());
                        holder.mAddShopImg.setVisibility(dataList.getCount() == 0 ? View.VISIBLE : View.GONE);
                        holder.mShopCountLL.setVisibility(dataList.getCount() == 0 ? View.GONE : View.VISIBLE);
                    }
                }
            }else{
                // Nothing is stored in the cart, so every row is shown at zero.
                bean.setCount(0);
                holder.mCountTv.setText("" + 0);
                holder.mAddShopImg.setVisibility(View.VISIBLE);
                holder.mShopCountLL.setVisibility(View.GONE);
            }
            // Visibility and text are set again from the bean after both branches, so the final
            // state always follows bean.getCount(), including the case where no stored entry
            // matched.
            holder.mAddShopImg.setVisibility(bean.getCount()==0?View.VISIBLE:View.GONE);
            holder.mShopCountLL.setVisibility(bean.getCount()==0?View.GONE:View.VISIBLE);
            holder.mCountTv.setText(""+bean.getCount());
            // Listeners are replaced on each bind and capture this position's bean, so a recycled
            // holder acts on its current item.
            holder.mAddShopImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image is visible only while the count is 0; it adds the item as its
                    // first cart entry.
                    addFirstShopCar(bean);
                }
            });
            // 加购物车
            holder.mAddFL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus button: asks the server to add one unit of this item.
                    addShopCar(bean);
                }
            });
            // 减去购物车
            holder.mDelFL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus button: asks the server to set the quantity to count - 1.
                    jianShopCar(bean);

                }
            });

            holder.mCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the count opens a popup where an exact quantity is typed.
                    showPop(bean);
                }
            });



        }
    }

    /**
     * Shows a full-screen popup over ll where the user types a quantity for itemBean. Empty input
     * leaves the popup open and shows a toast. Any other input dismisses the popup before the
     * number is checked, so an out-of-range value also closes it and shows a toast. A value from 1
     * to 9999 is sent as the new quantity.
     */
    private void showPop( final StoreMainList.StoreBean.GoodsBean itemBean) {
        //设置显示,弹出界面
        View view= View.inflate(context, R.layout.pop16,null);
        final EditText content=(EditText)view.findViewById(R.id.content);
        TextView sure=(TextView)view.findViewById(R.id.sure);
       final TextView no=(TextView)view.findViewById(R.id.no);

        // MATCH_PARENT in both directions makes the popup cover the screen; setting it focusable
        // lets the EditText take keyboard input.
        final PopupWindow  popWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置popWindow弹出窗体可点击
        popWindow.setFocusable(true);

        //进入消失
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without sending anything.
                popWindow.dismiss();
            }
        });
        popWindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // peekDecorView returns null if the activity has no decor view yet; the keyboard
                // is hidden only when one exists, using the tapped view's window token.
                View view = context.getWindow().peekDecorView();
                if (view != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                //点击确保，发送信息
                if(popWindow!=null){
                    // The text is trimmed before both the empty check and parsing, so " 12 "
                    // counts as 12.
                    if(!TextUtils.isEmpty(content.getText().toString().trim())){
                        popWindow.dismiss();
                        //获取内容，并发送 请求商品数量
                        final int num = Integer.parseInt(content.getText().toString().trim());
                            // The strict bounds accept 1 to 9999; both 0 and 10000 are rejected.
                            if(num>0&&10000>num){
                                // The request body is a JSON array of UpShopCarInfo. Here it has
                                // one entry whose number is the quantity to set, not a difference.
                                List<UpShopCarInfo> list = new ArrayList<>();
                                UpShopCarInfo info = new UpShopCarInfo();
                                info.setGoodId(itemBean.getGoodsId());
                                info.setNumber("" + num);
                                list.add(info);
                                // The request uses the current city's region id from
                                // MyApplication.
                                NetUtils.getInstance().upShopCarData(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), JSON.toJSONString(list), new NetCallBack() {
                                    @Override
                                    public void onSuccess(String result, String msg, ResultModel model) {

                                        // On success only a stored entry with the same id takes
                                        // the typed number. When there is none, neither the bean
                                        // nor the stored list changes here, and the rebind shows
                                        // the old count.
                                        List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(context, "goods",StoreMainList.StoreBean.GoodsBean.class);
                                        if (goods != null && goods.size() > 0) {
                                            for (int i = 0; i < goods.size(); i++) {
                                                StoreMainList.StoreBean.GoodsBean dataList = goods.get(i);
                                                if (TextUtils.equals(dataList.getGoodsId(), itemBean.getGoodsId())) {
                                                    itemBean.setCount(num);
                                                    dataList.setCount(itemBean.getCount());
                                                    if (itemBean.getCount() <= 0)
                                                        goods.remove(dataList);
                                                }
                                            }


                                            // Written back only when the stored list existed and
                                            // was non-empty.
                                            SpUtil.saveDataList(context, "goods", goods);
                                        }
                                        // Rebinding reads the updated stored list, so every
                                        // visible row picks up the new counts.
                                        notifyDataSetChanged();
                                        EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_SHOP));
                                    }

                                    @Override
                                    public void onFail(String result, String info, String msg) {
                                        // Result code "2" is handled as a lost login: the message
                                        // is shown, the saved user is cleared with saveUser(null)
                                        // and LoginActivity is started. Any other code only shows
                                        // the message.
                                        if(TextUtils.equals("2",result)){
                                            ToastUtil.showToast(context,msg);
                                            MyApplication.getInstance().saveUser(null);
                                            context.startActivity(new Intent(context, LoginActivity.class));
                                        }else
                                            ToastUtil.showToast(context,msg);
                                    }
                                }, ResultInfo.class);
                            }else{
                                // Shown for 0 or for 10000 and above; the popup is already
                                // dismissed at this point.
                                ToastUtil.showToast(context,"商品数量不能低于0件或者超过9999件");
                            }

                    }else{
                        // Empty input keeps the popup open so the user can type again.
                        ToastUtil.showToast(context,"商品数量不能为空");
                    }
                }
            }
        });

    }
    /**
     * Adds one unit through addShopToCar and, on success, raises the count. If the stored list has
     * this id, the new count is the stored count + 1, which overrides the first increment.
     * Otherwise the bean, already raised by one, is appended. Example: a stored count of 2 makes
     * both the entry and the bean 3. With no stored list, a new list holding only this bean is
     * saved.
     */
    private void addShopCar(final StoreMainList.StoreBean.GoodsBean bean) {
        NetUtils.getInstance().addShopToCar(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), bean.getGoodsId(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Provisional increment; it is kept as it is only when no stored entry matches.
                bean.setCount(bean.getCount() + 1);
                List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(context, "goods",StoreMainList.StoreBean.GoodsBean.class);
                // Stays true when no stored entry matches, which decides the append below.
                boolean isGoodsID = true;
                if (goods != null && goods.size() > 0) {
                    for (int i = 0; i < goods.size(); i++) {
                        StoreMainList.StoreBean.GoodsBean dataList = goods.get(i);
                        if (TextUtils.equals(dataList.getGoodsId(), bean.getGoodsId())) {
                            isGoodsID = false;
                            bean.setCount(dataList.getCount() + 1);
                            dataList.setCount(bean.getCount());
                        }
                    }
                    if(isGoodsID){
                        // The bean object itself is stored, with its count already raised by one.
                        goods.add(bean);
                    }
                    SpUtil.saveDataList(context, "goods", goods);
                } else {
                    List<StoreMainList.StoreBean.GoodsBean> beans = new ArrayList<>();
                    beans.add(bean);
                    SpUtil.saveDataList(context, "goods", beans);
                }
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_SHOP));
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Same lost-login handling for code "2" as in showPop.
                if(TextUtils.equals("2",result)){
                    ToastUtil.showToast(context,msg);
                    MyApplication.getInstance().saveUser(null);
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else
                    ToastUtil.showToast(context,msg);
            }
        },Result.class);
    }
    /**
     * Reached from the add-to-cart image, which binding shows only at count 0. On success the
     * bean's count goes up by one, for example from 0 to 1. The bean is then appended to the
     * stored list, or saved as a new one-item list when nothing is stored.
     */
    private void addFirstShopCar(final StoreMainList.StoreBean.GoodsBean bean) {
        NetUtils.getInstance().addShopToCar(MyApplication.getInstance().getCurrentCityInfo().getRegionId(), bean.getGoodsId(), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                bean.setCount(bean.getCount() + 1);
                List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(context, "goods",StoreMainList.StoreBean.GoodsBean.class);
                if (goods != null && goods.size() > 0) {
                    goods.add(bean);
                   SpUtil.saveDataList(context, "goods", goods);
                } else {
                    List<StoreMainList.StoreBean.GoodsBean> beans = new ArrayList<>();
                    beans.add(bean);
                    SpUtil.saveDataList(context, "goods", beans);
                }
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_SHOP));
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Same lost-login handling for code "2" as in showPop.
                if(TextUtils.equals("2",result)){
                    ToastUtil.showToast(context,msg);
                    MyApplication.getInstance().saveUser(null);
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else
                    ToastUtil.showToast(context,msg);
            }
        },Result.class);
    }
    /**
     * Sends count - 1 as the new quantity before anything changes locally; the bean and the stored
     * list are updated only when the server accepts. Example: a count of 3 sends "2".
     */
    private void jianShopCar(final StoreMainList.StoreBean.GoodsBean bean) {
        List<UpShopCarInfo> list = new ArrayList<>();
        UpShopCarInfo info = new UpShopCarInfo();
        info.setGoodId(bean.getGoodsId());
        info.setNumber(""+(bean.getCount()-1));
        list.add(info);
        NetUtils.getInstance().upShopCarData(MyApplication.getInstance().getCurrentCityInfo().getRegionId(),JSON.toJSONString(list), new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel model) {
                // Provisional decrement; when the stored list holds this id, it is overridden
                // below by the stored count - 1.
                bean.setCount(bean.getCount() - 1);

                List<StoreMainList.StoreBean.GoodsBean> goods = SpUtil.getDataList(context, "goods",StoreMainList.StoreBean.GoodsBean.class);
                if (goods != null && goods.size() > 0) {
                    for (int i = 0; i < goods.size(); i++) {
                        StoreMainList.StoreBean.GoodsBean dataList = goods.get(i);
                        if (TextUtils.equals(dataList.getGoodsId(), bean.getGoodsId())) {
                            // The stored count is used as the source: a stored 3 makes both the
                            // bean and the entry 2. At 0 or below the entry is dropped, so the
                            // next bind shows the add-to-cart image again.
                            bean.setCount(dataList.getCount() - 1);
                            dataList.setCount(bean.getCount());
                            if (bean.getCount() <= 0)
                                goods.remove(dataList);
                        }
                    }

                    // Saved only when there was a non-empty stored list to update.
                    SpUtil.saveDataList(context, "goods", goods);
                }
                notifyDataSetChanged();
                EventBus.getDefault().post(new EventBuss(EventBuss.REFRESH_SHOP));
            }

            @Override
            public void onFail(String result, String info, String msg) {
                // Same lost-login handling for code "2" as in showPop.
                if(TextUtils.equals("2",result)){
                    ToastUtil.showToast(context,msg);
                    MyApplication.getInstance().saveUser(null);
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else
                    ToastUtil.showToast(context,msg);
            }
        }, ResultInfo.class);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mHomeTitle)
        TextView mHomeTitle;
        @InjectView(R.id.mHomePrice)
        TextView mHomePrice;
        @InjectView(R.id.mHomeImg)
        SimpleDraweeView mHomeImg;
        @InjectView(R.id.mAddShopImg)
        ImageView mAddShopImg;
        @InjectView(R.id.mDelImg)
        ImageView mDelImg;
        @InjectView(R.id.mCountTv)
        TextView mCountTv;
        @InjectView(R.id.mAddImg)
        ImageView mAddImg;
        @InjectView(R.id.mShopCountLL)
        LinearLayout mShopCountLL;
        @InjectView(R.id.mDelFL)
        FrameLayout mDelFL;
        @InjectView(R.id.mAddFL)
        FrameLayout mAddFL;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
