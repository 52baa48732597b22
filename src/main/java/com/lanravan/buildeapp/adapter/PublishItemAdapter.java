/*
 * Shows MyPublishInfo entries in a RecyclerView, choosing one of four row layouts per entry.
 * getItemViewType turns each entry's isValue code into a view type from 0 to 3. onCreateViewHolder
 * inflates the matching layout into ViewHolder1 to ViewHolder4, and onBindViewHolder casts the
 * holder back by the same type, fills its views and attaches click listeners. Every row's action
 * views report a numeric action code and the bound item to one OnItemClick listener, set through
 * setOnItemClick. Items live in the shared data list, which clear and append change before asking
 * the RecyclerView to redraw.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.bean.MyPublishInfo;
import com.lanravan.buildeapp.callback.OnItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * The view-type numbers link three methods: getItemViewType produces them, onCreateViewHolder
 * picks a holder class from them, and onBindViewHolder casts to that class. A new type must
 * therefore be added to all three, or the cast fails with a ClassCastException.
 */
public class PublishItemAdapter extends RecyclerView.Adapter {
    /**
     * Used to build the inflater and passed to each nested HomeImageAdapter.
     */
    public Activity context;
    /**
     * Public and mutable; code that changes it directly, rather than through clear or append, must
     * notify the adapter itself. Positions passed to the adapter index into this list.
     */
    public List<MyPublishInfo> data = new ArrayList<>();
    /**
     * Created once in the constructor and reused for every row inflation.
     */
    public LayoutInflater mInflater;
    /**
     * May stay null. Every click handler checks it at the moment of the click, so clicks before
     * setOnItemClick are ignored, and a listener set later takes effect on rows already bound.
     */
    private OnItemClick onItemClick;

    public PublishItemAdapter(Activity context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    /**
     * Maps the item's isValue string to a view type. 3001, 3003, 3008 and any unlisted code give
     * 0; 3002 gives 1; 3007 gives 2; and 3004, 3005 and 3006 give 3. For example, an item with
     * isValue "3005" is drawn with ViewHolder4. A null isValue makes the string switch throw a
     * NullPointerException, and a position outside data throws from data.get.
     */
    @Override
    public int getItemViewType(int position) {
        int layout;
        MyPublishInfo myPublishInfo = data.get(position);
        switch (myPublishInfo.getIsValue()) {
            case "3001":
                layout = 0;
                break;
            case "3002":
                layout = 1;
                break;
            case "3003":
                layout = 0;
                break;
            case "3004":
                layout = 3;
                break;
            case "3005":
                layout = 3;
                break;
            case "3006":
                layout = 3;
                break;
            case "3008":
                layout = 0;
                break;
            case "3007":
                layout = 2;
                break;
            default:
                layout = 0;
                break;
        }
        return layout;
    }

    /**
     * Inflates the layout for the view type: 0 uses publish_item1 with ViewHolder1, 1 uses
     * publish_item2 with ViewHolder2, and 2 uses publish_item5 with ViewHolder3. Because inflation
     * passes a null root, the layout parameters on the XML root element are not applied.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder1(mInflater.inflate(R.layout.publish_item1, null));
        } else if (viewType == 1) {
            return new ViewHolder2(mInflater.inflate(R.layout.publish_item2, null));
        } else if (viewType == 2) {
            return new ViewHolder3(mInflater.inflate(R.layout.publish_item5, null));
        } else {
            // Catches type 3 and any other value, so an unknown type still gets ViewHolder4 with
            // publish_item4.
            return new ViewHolder4(mInflater.inflate(R.layout.publish_item4, null));
        }

    }

    /**
     * Binds one row. The view type is computed again from the item so the cast matches the holder
     * made in onCreateViewHolder; each branch then sets texts and images and attaches listeners.
     * Holders are recycled, so every listener and every flag-dependent label is set again on each
     * bind; leaving one out would let a recycled row keep the previous item's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        int viewType = getItemViewType(position1);
        MyPublishInfo bean = data.get(position1);
        switch (viewType) {
            case 0:
                {  final ViewHolder1 viewHolder = (ViewHolder1) holder;
                    // Each listener captures this bind's bean and replaces the listener from any
                    // earlier bind of the recycled holder, so a click reports the item now shown.
                    // Action codes in this branch are text1 1, text2 2, text3 3 and text4 4.
                    viewHolder.text1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(1,bean);
                            }
                        }
                    });
                    viewHolder.text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(2,bean);
                            }
                        }
                    });
                    viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(3,bean);
                            }
                        }
                    });
                    viewHolder.text4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(4,bean);
                            }
                        }
                    });
                    // A tap on the row container reports action code 5, the same code in every
                    // view type.
                    viewHolder.holderLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(5,bean);
                            }
                        }
                    });
                    // A second reference to the same holder object; the rest of this branch fills
                    // its views through it.
                    ViewHolder1 viewHolder2 = (ViewHolder1) holder;
                    viewHolder2.title.setText(bean.getTitle());
                    viewHolder2.name.setText(bean.getUserName());
                    // Type 0 takes the image from getFaces, while types 2 and 3 use getThumb.
                    viewHolder2.headImage.setImageURI(bean.getFaces());
                    viewHolder2.address.setText(bean.getAddress());
                    viewHolder2.des.setText(bean.getDescs());

                    //          瀑布流布局管理器
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                        // A three-column vertical staggered grid for the item's images. Returning
                        // false from canScrollVertically stops the inner grid from scrolling
                        // vertically on its own, so only the outer list scrolls.
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
                    // Tells the RecyclerView that adapter content changes do not change its own
                    // size, so it can skip a relayout on such changes.
                    viewHolder2.recyclerview.setHasFixedSize(true);
                    viewHolder2.recyclerview.setLayoutManager(staggeredGridLayoutManager);

                    // A fresh HomeImageAdapter is created on every bind, so images from a recycled
                    // holder's previous item are not carried over. The images are appended after
                    // the adapter is attached.
                    HomeImageAdapter imageAdapter = new HomeImageAdapter(context, null);
                    viewHolder2.recyclerview.setAdapter(imageAdapter);
                    imageAdapter.appendAll(bean.getImages());

                    // TextUtils.isEmpty is true for both null and "", so a missing price shows the
                    // fixed fallback label instead of a number. Otherwise the price gets a unit
                    // suffix; for example, "120" becomes "120" followed by that suffix.
                    if (!TextUtils.isEmpty(bean.getPrice())) {
                        viewHolder2.price.setText(bean.getPrice() + "元");
                    } else {
                        viewHolder2.price.setText("面议");
                    }

                    // TextUtils.equals is null-safe, so a null isTop counts as not equal to "1".
                    if (TextUtils.equals("1", bean.getIsTop())) {
                        viewHolder2.zhidingImage.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the badge's space, so the row layout
                        // does not shift between topped and untopped items.
                        viewHolder2.zhidingImage.setVisibility(View.INVISIBLE);
                    }


                    viewHolder2.des.setText(bean.getDescs());

                    viewHolder2.timeOver.setText(bean.getFormatTime());
                    // text2's label switches on isOnSale and text3's on isTop, each only for the
                    // exact value "1". Any other value, including null, gives the alternate label.
                    if(TextUtils.equals(data.get(position1).getIsOnSale(),"1")){
                        viewHolder2.text2.setText("下架");
                    }else{
                        viewHolder2.text2.setText("上架");
                    }

                    if(TextUtils.equals(data.get(position1).getIsTop(),"1")){
                        viewHolder2.text3.setText("取消置顶");
                    }else{
                        viewHolder2.text3.setText("置顶");
                    }

                }
                break;
            case 1:
                {  final ViewHolder2 vHolder = (ViewHolder2) holder;
                    // Layout 1 wires text1, text2, text3, text4, text5 and the row itself.
                    vHolder.text1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(1,bean);
                            }
                        }
                    });
                    vHolder.text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(2,bean);
                            }
                        }
                    });
                    vHolder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(3,bean);
                            }
                        }
                    });
                    vHolder.text4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(4,bean);
                            }
                        }
                    });
                    // text5 exists only in ViewHolder2 and reports action code 6, the only place
                    // that code is sent.
                    vHolder.text5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(6,bean);
                            }
                        }
                    });
                    vHolder.holderLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClick!=null){
                                onItemClick.onItemClick(5,bean);
                            }
                        }
                    });


                    vHolder.title.setText(bean.getTitle());
                    vHolder.mMineHeadImg.setImageURI(bean.getFaces());
                    // Joins sex, four spaces, age and an age suffix; for example, sex "M" and age
                    // "30" give "M    30" plus the suffix. String concatenation turns a null value
                    // into the text "null".
                    vHolder.sexAndAge.setText(bean.getSex() + "    " + bean.getAge() + "岁");
                    vHolder.content.setText(bean.getDescs());
                    // This type shows getArea in the address view, where the other types use
                    // getAddress.
                    vHolder.address.setText(bean.getArea());
                    vHolder.timeOver.setText(bean.getFormatTime());

                    if(TextUtils.equals(data.get(position1).getIsOnSale(),"1")){
                        vHolder.text2.setText("下架");
                    }else{
                        vHolder.text2.setText("上架");
                    }
                    // text5's label follows isSpeed, with one label for "1" and the other for
                    // anything else, including null.
                    if(TextUtils.equals(data.get(position1).getIsSpeed(),"1")){
                        vHolder.text5.setText("已收工");
                    }else{
                        vHolder.text5.setText("找活中");
                    }


                    // Here one check on isTop drives both the text3 label and the badge
                    // visibility, whereas type 0 handles them in two separate checks.
                    if (TextUtils.equals("1", bean.getIsTop())) {
                        vHolder.text3.setText("取消置顶");
                        vHolder.zhidingImage.setVisibility(View.VISIBLE);
                    } else {
                        vHolder.text3.setText("置顶");
                        vHolder.zhidingImage.setVisibility(View.INVISIBLE);
                    }


                }
                break;
            case 2:
                    {final ViewHolder3 viewHolder3 = (ViewHolder3) holder;
                        viewHolder3.text1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClick!=null){
                                    onItemClick.onItemClick(1,bean);
                                }
                            }
                        });
                        viewHolder3.text2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClick!=null){
                                    onItemClick.onItemClick(2,bean);
                                }
                            }
                        });
                        viewHolder3.text3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClick!=null){
                                    onItemClick.onItemClick(3,bean);
                                }
                            }
                        });
                        viewHolder3.text4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClick!=null){
                                    onItemClick.onItemClick(4,bean);
                                }
                            }
                        });
                        viewHolder3.holderLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClick!=null){
                                    onItemClick.onItemClick(5,bean);
                                }
                            }
                        });




                        // In this layout, the view called name shows the item's title.
                        viewHolder3.name.setText(bean.getTitle());
                        viewHolder3.address.setText(bean.getAddress());
                        viewHolder3.time.setText(bean.getFormatTime());
                        // Unlike type 0, there is no empty check: the currency sign is always
                        // prefixed to whatever getPrice returns.
                        viewHolder3.price.setText("￥" + bean.getPrice());
                        viewHolder3.mMineHeadImg.setImageURI(bean.getThumb());

                        if(TextUtils.equals(data.get(position1).getIsOnSale(),"1")){
                            viewHolder3.text2.setText("下架");
                        }else{
                            viewHolder3.text2.setText("上架");
                        }

                        if(TextUtils.equals(data.get(position1).getIsTop(),"1")){
                            viewHolder3.text3.setText("取消置顶");
                        }else{
                            viewHolder3.text3.setText("置顶");
                        }

                    }

            break;

            case 3:
                    {final ViewHolder4 viewHolder4 = (ViewHolder4) holder;

                        viewHolder4.text1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClick!=null){
                                    onItemClick.onItemClick(1,bean);
                                }
                            }
                        });
                        viewHolder4.text2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClick!=null){
                                    onItemClick.onItemClick(2,bean);
                                }
                            }
                        });
                        viewHolder4.text3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClick!=null){
                                    onItemClick.onItemClick(3,bean);
                                }
                            }
                        });
                        viewHolder4.text4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClick!=null){
                                    onItemClick.onItemClick(4,bean);
                                }
                            }
                        });
                        viewHolder4.holderLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClick!=null){
                                    onItemClick.onItemClick(5,bean);
                                }
                            }
                        });
                        // Type 3 has no price view; des takes the description and name takes the
                        // title.
                        viewHolder4.des.setText(bean.getDescs());
                        viewHolder4.name.setText(bean.getTitle());
                        viewHolder4.time.setText(bean.getFormatTime());
                        viewHolder4.address.setText(bean.getAddress());
                        viewHolder4.mMineHeadImg.setImageURI(bean.getThumb());


                        if(TextUtils.equals(data.get(position1).getIsOnSale(),"1")){
                            viewHolder4.text2.setText("下架");
                        }else{
                            viewHolder4.text2.setText("上架");
                        }

                        if(TextUtils.equals(data.get(position1).getIsTop(),"1")){
                            viewHolder4.text3.setText("取消置顶");
                        }else{
                            viewHolder4.text3.setText("置顶");
                        }

                    }

            break;
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Empties the list and redraws every row; notifyDataSetChanged runs even when data is null.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Adds list to the end of data, then redraws all rows rather than only the inserted range. A
     * null list makes ArrayList.addAll throw a NullPointerException. If data has been set to null,
     * the items are dropped but the redraw still runs.
     */
    public void append(List<MyPublishInfo> list) {
        if (data != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for view type 0, inflated from publish_item1. Its fields are package-private so the
     * generated injector in the same package can assign them; ButterKnife.inject in the
     * constructor fills them once per inflated row.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.zhiding_image)
        TextView zhidingImage;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.des)
        TextView des;
        @InjectView(R.id.recyclerview)
        RecyclerView recyclerview;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.time_over)
        TextView timeOver;
        @InjectView(R.id.text1)
        TextView text1;
        @InjectView(R.id.text2)
        TextView text2;
        @InjectView(R.id.text3)
        TextView text3;
        @InjectView(R.id.text4)
        TextView text4;
        @InjectView(R.id.holder_ll)
        LinearLayout holderLl;

        ViewHolder1(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for view type 1, inflated from publish_item2. It is the only holder with text5,
     * sexAndAge and content.
     */
    static class ViewHolder2 extends RecyclerView.ViewHolder {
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
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.text1)
        TextView text1;
        @InjectView(R.id.text2)
        TextView text2;
        @InjectView(R.id.text3)
        TextView text3;
        @InjectView(R.id.text5)
        TextView text5;
        @InjectView(R.id.text4)
        TextView text4;
        @InjectView(R.id.time_over)
        TextView timeOver;
        @InjectView(R.id.holder_ll)
        LinearLayout holderLl;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for view type 2, inflated from publish_item5, with a price view but no des.
     */
    static class ViewHolder3 extends RecyclerView.ViewHolder {
        @InjectView(R.id.mMineHeadImg)
        SimpleDraweeView mMineHeadImg;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.text1)
        TextView text1;
        @InjectView(R.id.text2)
        TextView text2;
        @InjectView(R.id.text3)
        TextView text3;
        @InjectView(R.id.text4)
        TextView text4;
        @InjectView(R.id.holder_ll)
        LinearLayout holderLl;

        ViewHolder3(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for view type 3 and for any unknown type, inflated from publish_item4, with des but
     * no price.
     */
    static class ViewHolder4 extends RecyclerView.ViewHolder {
        @InjectView(R.id.mMineHeadImg)
        SimpleDraweeView mMineHeadImg;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.text1)
        TextView text1;
        @InjectView(R.id.text2)
        TextView text2;
        @InjectView(R.id.text3)
        TextView text3;
        @InjectView(R.id.text4)
        TextView text4;
        @InjectView(R.id.des)
        TextView des;
        @InjectView(R.id.holder_ll)
        LinearLayout holderLl;

        ViewHolder4(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Replaces the single listener used by all rows. Passing null turns off every row's clicks
     * without rebinding, because each handler reads this field at click time.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
