/*
 * Lists MessagesInfo.DataListBean records in item_message rows, each with a live countdown of the
 * record's remaining seconds. Each bind cancels the holder's previous timer and, when endTime is
 * positive, starts a new one-second CountDownTimer. That timer is recorded in countDownMap so
 * cancelAllTimers can stop every started timer later. After the timer setup, the isEnd flag picks
 * the button text, its background and the initial time1 text. formatTime turns a count of seconds
 * into an hours-minutes-seconds string, used both by the ticks and by the initial display.
 */
package com.lanravan.buildeapp.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.MyBaseAdapter;
import com.lanravan.buildeapp.bean.MessagesInfo;

import java.util.List;

public class MessageAdapter extends MyBaseAdapter<MessagesInfo.DataListBean, MessageAdapter.ViewHolder> {
    /**
     * Keyed by the hash code of each holder's time1 view, so rebinding a holder replaces its own
     * entry instead of adding a new one. The 10 is only an initial capacity.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<CountDownTimer>(10);
    public MessageAdapter(Activity context, List data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_message, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        MessagesInfo.DataListBean info=data.get(position);
        // A recycled holder may still carry the timer of its previous record. Cancelling it first
        // stops that timer from writing the old countdown into this row.
        if(holder.countDownTimer!=null){
            holder.countDownTimer.cancel();
        }
        // endTime is whole seconds and must parse as an int here, otherwise the bind throws
        // NumberFormatException. Zero or a negative value means no timer is started.
        if(Integer.parseInt(info.getEndTime())>0){
            // Counts down endTime × 1000 ms with a tick every 1000 ms. For endTime "90" the total
            // is 90000 ms.
            holder.countDownTimer=new CountDownTimer(Long.parseLong(info.getEndTime()) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick shows the whole seconds left, truncated. For example, 89999 ms
                    // gives 89, which is shown as 00时1分29秒.
                    holder.time1.setText(formatTime("" + millisUntilFinished / 1000));
                }
                @Override
                public void onFinish() {
                    // On finish the button switches to the ended text and background and the clock
                    // is zeroed, the same state as the no-timer branch below.
                    holder.jingbiao.setText("已结束");
                    holder.jingbiao.setBackgroundResource(R.drawable.corner27);
                    holder.time1.setText("00时00分00秒");
                }
            }.start();
            // Recorded under time1's hash code so cancelAllTimers can reach it. A later put for
            // the same holder overwrites the timer that was just cancelled.
            countDownMap.put(holder.time1.hashCode(), holder.countDownTimer);

        }else{
            // With no remaining time, the row goes straight to the ended state ("ended") without
            // starting a timer.
            holder.jingbiao.setText("已结束");
            holder.jingbiao.setBackgroundResource(R.drawable.corner27);
            holder.time1.setText("00时00分00秒");
        }
        holder.title.setText(info.getTitle());
        holder.address.setText(info.getAddress());
        holder.instance.setText(info.getDistance());
        holder.num.setText(info.getPeople());
        // This runs after the timer branch, so isEnd decides the button state. An ended row stops
        // its timer so time1 stays zeroed.
        if (TextUtils.equals(info.getIsEnd(), "0")) {
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            holder.jingbiao.setText("已结束");
            holder.jingbiao.setBackgroundResource(R.drawable.corner27);
            holder.time1.setText("00时00分00秒");
        } else {
            holder.jingbiao.setText("我要抢单");
            holder.jingbiao.setBackgroundResource(R.drawable.corner3);
           // The full remaining time is shown at once, so the row has a value before the timer's
           // first tick, posted after this bind returns, replaces it.
           holder.time1.setText(formatTime(info.getEndTime()));
        }

    }

    /**
     * Cancels every running countdown, so none keeps writing into the rows once the list is gone.
     */
    public void cancelAllTimers() {
        for (int i = 0; i < countDownMap.size(); i++) {
            countDownMap.valueAt(i).cancel();
        }
        // After clearing, holders still reference their cancelled timers. The next bind cancels
        // them again before replacing them.
        countDownMap.clear();
    }

    /**
     * Splits a decimal count of seconds into hours, minutes and seconds. For example, 3725 gives
     * 1, 2 and 5 and returns 1时2分5秒. Non-numeric input throws NumberFormatException.
     */
    public String formatTime(String seconds){
        Integer total = Integer.parseInt(seconds);
        int hour=total/3600;
        int minute=(total%3600)/60;
        int second=(total%3600)%60;
        String hourS;
        String minuteS;
        String secondS;
        // Only a zero part becomes "00"; other parts are written without padding, so 65 seconds
        // reads 00时1分5秒.
        hourS = hour == 0 ? "00" : (hour + "");
        minuteS = minute == 0 ? "00" : (minute + "");
        secondS = second == 0 ? "00" : (second + "");
        return hourS+"时"+minuteS+"分"+secondS+"秒";
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.jingbiao)
        TextView jingbiao;
        @InjectView(R.id.address)
        TextView address;
        @InjectView(R.id.num)
        TextView num;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.instance)
        TextView instance;
        @InjectView(R.id.time1)
        TextView time1;
        @InjectView(R.id.time2)
        TextView time2;
        @InjectView(R.id.time3)
        TextView time3;
        /**
         * The timer currently writing into this row's time1, kept so the next bind can cancel it.
         */
        public CountDownTimer countDownTimer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }




}
