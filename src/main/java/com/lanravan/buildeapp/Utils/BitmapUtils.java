package com.lanravan.buildeapp.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanravan.buildeapp.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bitmaps of views.
 */
public class BitmapUtils {
    /**
     * Draws every row of the list's adapter, not only those on screen, one under the other into
     * one bitmap as wide as the list (a long screenshot). Rows that are GONE or 0 high are left out.
     */
    public static Bitmap getListViewBitmap(RecyclerView list) {
        // an XRecyclerView's own header and footer rows are left out
        RecyclerView.Adapter adapter = list instanceof XRecyclerView
                ? ((XRecyclerView) list).getOriginalAdapter() : list.getAdapter();
        int width = Math.max(list.getWidth(), 1);
        List<View> rows = new ArrayList<>();
        int height = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                View row = holder.itemView;
                if (row.getVisibility() == View.GONE) continue;
                ViewGroup.LayoutParams lp = row.getLayoutParams();
                int hSpec = lp != null && lp.height >= 0
                        ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), hSpec);
                row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
                if (row.getMeasuredHeight() == 0) continue;
                rows.add(row);
                height += row.getMeasuredHeight();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (View row : rows) {
            canvas.save();
            canvas.translate(0, top);
            row.draw(canvas);
            canvas.restore();
            top += row.getMeasuredHeight();
        }
        return bitmap;
    }
}
