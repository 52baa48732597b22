/*
 * Binds each message bean to a row of three text views; every bind overwrites all three, so a
 * recycled row never keeps text from the message it showed before.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.MessageInfo;

import java.util.List;

/**
 * System and order messages: title, text and time.
 */
public class MyMessageAdapter extends MyBaseAdapter<MessageInfo, MyMessageAdapter.ViewHolder> {

    /**
     * The base adapter copies this list, so later changes to the caller's list appear only after
     * they are passed in through append, appendAll or appendOne, which also notify.
     */
    public MyMessageAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_my_message, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        MessageInfo info = data.get(position);
        holder.title.setText(info.getTitle());
        holder.content.setText(info.getContent());
        // The time is shown exactly as the string the bean holds, with no formatting here.
        holder.time.setText(info.getAddTime());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView time;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.message_title);
            content = (TextView) view.findViewById(R.id.message_content);
            time = (TextView) view.findViewById(R.id.message_time);
        }
    }
}
