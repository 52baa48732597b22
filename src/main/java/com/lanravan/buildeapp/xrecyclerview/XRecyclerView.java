/*
 * Wraps the caller's adapter in WrapAdapter, which lays out the refresh header, the added header
 * views, the items and the footer, and maps positions by headerCount. An observer on the inner
 * adapter forwards its changes with that offset. In onTouchEvent, drags at the top resize
 * ArrowRefreshHeader, and release calls onRefresh when the header passed its threshold. In
 * onScrollStateChanged, reaching the end while idle shows the footer and calls onLoadMore once,
 * until loadMoreComplete. For grids, setLayoutManager makes the fixed rows span the full width,
 * and for staggered grids each fixed view is set to full span when it is attached.
 */
package com.lanravan.buildeapp.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView with pull-to-refresh and load-more. The adapter given to setAdapter is wrapped:
 * the refresh header comes first, then the views of addHeaderView, then the items, then the
 * load-more footer. The wrapped adapter still sees its own positions (0 = its first item).
 * Pulling down at the top past the header's height and releasing calls onRefresh; scrolling to
 * the last item calls onLoadMore. The page ends each with refreshComplete / loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The header grows by a third of the finger travel: 90px of drag opens it by 30px.
     */
    private static final float DRAG_RATE = 3f;
    /**
     * The view types of the fixed rows. Added headers get TYPE_HEADER_BASE plus their index.
     * onViewRecycled forwards only types below TYPE_REFRESH_HEADER to the inner adapter.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    /**
     * One instance each for the whole list. Their holders are not recyclable, so the same views
     * are reused.
     */
    private final ArrowRefreshHeader refreshHeader;
    private final LoadingMoreFooter footer;
    /**
     * Their order here is their order in the list, right after the refresh header.
     */
    private final List<View> headerViews = new ArrayList<>();
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Blocks further onLoadMore calls until loadMoreComplete clears it.
     */
    private boolean isLoadingData;
    /**
     * Raw screen Y of the last touch event, or -1 when no gesture is in progress.
     */
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        footer = new LoadingMoreFooter(context);
        // The footer is always the last adapter position but stays hidden until a load starts.
        footer.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A full refresh is needed because every item position shifts by one.
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // Only gates new pulls and releases; it does not collapse a header that is already shown.
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Hides the footer at once. Enabling it again shows nothing until the next load starts.
        if (!enabled) footer.setVisibility(GONE);
    }

    /** Accepts the callers' style codes; the header shows the platform spinner whatever the code. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Accepts the callers' style codes; the footer shows the platform spinner whatever the code. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        refreshHeader.arrow.setImageResource(resId);
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return refreshHeader;
    }

    public void refreshComplete() {
        // Collapses the header, sets it back to NORMAL and records the time shown as the last
        // update.
        refreshHeader.refreshComplete();
    }

    public void loadMoreComplete() {
        // Clearing the guard lets the next idle scroll at the end start another load.
        isLoadingData = false;
        footer.setVisibility(GONE);
    }

    /** The adapter given to setAdapter (getAdapter returns the wrapper). */
    public Adapter getOriginalAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.inner;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter clears the list. Each call makes a new wrapper and registers another
        // observer on the given adapter.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The refresh header, added headers and footer take a full row, and items take
                    // one span. With 3 spans, position 0 gets 3.
                    return wrapAdapter != null && wrapAdapter.isItem(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        // Load-more starts only after scrolling stops and while no load or refresh is running.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !loadingMoreEnabled
                || lm == null || wrapAdapter == null || refreshHeader.state == ArrowRefreshHeader.REFRESHING) {
            return;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids are handled here too.
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            last = -1;
            // A staggered grid reports one last position per span, and the largest of them is
            // used.
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
        } else {
            return;
        }
        // the footer is the last position, so reaching the last item means last >= count - 2
        if (lm.getChildCount() > 0 && last >= wrapAdapter.getItemCount() - 2 && wrapAdapter.innerCount() > 0) {
            // With only the refresh header, 10 items and the footer, the count is 12, so a last
            // visible position of 10 or more means item 9 is on screen. innerCount() > 0 keeps an
            // empty list from loading more.
            isLoadingData = true;
            footer.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    private boolean isOnTop() {
        // The list counts as at the top only when the header is attached, its top is not above the
        // list, and the list cannot scroll further up.
        return refreshHeader.getParent() != null && refreshHeader.getTop() >= 0 && !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A gesture whose first event is not a DOWN still gets a reference point. Raw screen
        // coordinates are used throughout.
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop() && refreshHeader.state != ArrowRefreshHeader.REFRESHING) {
                    // The header takes a third of the drag. Dragging up while it is open shrinks
                    // it.
                    refreshHeader.onMove(dy / DRAG_RATE);
                    // Returning false while the header is open keeps RecyclerView from also
                    // scrolling the list, so the drag goes into the header height.
                    if (refreshHeader.getVisibleHeight() > 0) return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // releaseAction snaps the header open or closed, and returns true only when this
                // release started a refresh, so onRefresh runs at most once per release.
                if (pullRefreshEnabled && isOnTop() && refreshHeader.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Inner positions are shifted by headerCount. For example, an insert at 0 with one
            // added header is reported at 2. Moves are reported as a full change.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerCount(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headerCount(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerCount(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerCount(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        int headerCount() {
            // The refresh header plus each added header view.
            return 1 + headerViews.size();
        }

        int innerCount() {
            return inner.getItemCount();
        }

        boolean isItem(int position) {
            // With one added header and 5 items, items occupy positions 2 to 6 and the footer is
            // at 7.
            return position >= headerCount() && position < headerCount() + innerCount();
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the footer, so an empty inner adapter still gives a count of 2 plus
            // the added headers.
            return headerCount() + innerCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            // Position 1, the first added header, gets TYPE_HEADER_BASE.
            if (position < headerCount()) return TYPE_HEADER_BASE + position - 1;
            if (isItem(position)) return inner.getItemViewType(position - headerCount());
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            // Only items have stable ids; fixed rows report NO_ID.
            return isItem(position) ? inner.getItemId(position - headerCount()) : NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType == TYPE_REFRESH_HEADER) {
                fixed = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                fixed = footer;
            } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                fixed = headerViews.get(viewType - TYPE_HEADER_BASE);
            }
            // Every other view type is created by the inner adapter.
            if (fixed == null) return inner.onCreateViewHolder(parent, viewType);
            // The same view instance may be handed to a new holder, so it is first taken out of
            // any previous parent.
            if (fixed.getParent() instanceof ViewGroup) ((ViewGroup) fixed.getParent()).removeView(fixed);
            if (fixed.getLayoutParams() == null) {
                // Views without layout params get full width and wrap height. The refresh header
                // brings its own params with height 0.
                fixed.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewHolder holder = new ViewHolder(fixed) {
            };
            // Not recyclable, so the single instance is never pooled and bound at another
            // position.
            holder.setIsRecyclable(false);
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Fixed rows need no binding; items are bound with their inner position.
            if (isItem(position)) inner.onBindViewHolder(holder, position - headerCount());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // Same mapping for partial binds carrying payloads.
            if (isItem(position)) inner.onBindViewHolder(holder, position - headerCount(), payloads);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            int position = holder.getLayoutPosition();
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Items are forwarded to the inner adapter, while fixed rows are set to span the full
            // width in a staggered grid.
            if (isItem(position)) {
                inner.onViewAttachedToWindow(holder);
            } else if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            int type = holder.getItemViewType();
            // Fixed types are all TYPE_REFRESH_HEADER or above, so only item holders reach the
            // inner adapter.
            if (type < TYPE_REFRESH_HEADER) inner.onViewRecycled(holder);
        }
    }

    /** The pull-down header: arrow, state text and last refresh time, growing as it is pulled. */
    public static class ArrowRefreshHeader extends LinearLayout {
        /**
         * The order matters: state < REFRESHING means a refresh has not started yet.
         */
        static final int NORMAL = 0, RELEASE_TO_REFRESH = 1, REFRESHING = 2;
        int state = NORMAL;
        private boolean timeVisible;
        final ImageView arrow;
        private final ProgressBar progress;
        private final TextView status;
        private final TextView time;
        private final LinearLayout content;
        /**
         * 60dp: both the pull threshold and the height the header keeps while refreshing.
         */
        private final int contentHeight;

        public ArrowRefreshHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            // Bottom gravity makes the content appear from the bottom edge as the header grows.
            setGravity(Gravity.BOTTOM);
            float density = getResources().getDisplayMetrics().density;
            contentHeight = (int) (60 * density);
            content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER);
            arrow = new ImageView(context);
            progress = new ProgressBar(context);
            progress.setVisibility(GONE);
            int icon = (int) (24 * density);
            content.addView(arrow, new LayoutParams(icon, icon));
            content.addView(progress, new LayoutParams(icon, icon));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER);
            texts.setPadding((int) (10 * density), 0, 0, 0);
            status = new TextView(context);
            status.setText("下拉刷新");
            time = new TextView(context);
            time.setTextSize(12);
            time.setVisibility(GONE);
            texts.addView(status);
            texts.addView(time);
            content.addView(texts);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight));
            // A height of 0 hides the header; its visible height is simply this layout height.
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }

        /** Shows "last refreshed" under the state text once a refresh has finished. */
        public void setRefreshTimeVisible(boolean visible) {
            timeVisible = visible;
            // The time text stays empty until the first refreshComplete, so before that the line
            // remains hidden.
            time.setVisibility(visible && time.getText().length() > 0 ? VISIBLE : GONE);
        }

        int getVisibleHeight() {
            ViewGroup.LayoutParams lp = getLayoutParams();
            return lp == null ? 0 : lp.height;
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp == null) return;
            // The height never goes below 0, however far the header is pushed up.
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            // A closed header opens only on a downward drag. Once open, a drag in either direction
            // resizes it.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                // At density 2 the threshold is 120px: a height of 130 shows RELEASE_TO_REFRESH,
                // and 110 shows NORMAL. While refreshing the state stays as it is.
                if (state < REFRESHING) setState(getVisibleHeight() > contentHeight ? RELEASE_TO_REFRESH : NORMAL);
            }
        }

        /** On release: true when it was pulled far enough and is now refreshing. */
        boolean releaseAction() {
            boolean refreshing = false;
            // A release at 130px with a threshold of 120 starts a refresh, while a release at 110
            // only collapses the header.
            if (getVisibleHeight() > contentHeight && state < REFRESHING) {
                setState(REFRESHING);
                refreshing = true;
            }
            // While refreshing the header holds the content height; otherwise it collapses to 0.
            setVisibleHeight(state == REFRESHING ? contentHeight : 0);
            return refreshing;
        }

        void refreshComplete() {
            // Records the completion time as HH:mm.
            time.setText("上次更新: " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
            if (timeVisible) time.setVisibility(VISIBLE);
            setVisibleHeight(0);
            setState(NORMAL);
        }

        private void setState(int state) {
            this.state = state;
            arrow.setVisibility(state == REFRESHING ? GONE : VISIBLE);
            progress.setVisibility(state == REFRESHING ? VISIBLE : GONE);
            // The arrow turns 180° once the pull passes the threshold and back again below it.
            arrow.setRotation(state == RELEASE_TO_REFRESH ? 180 : 0);
            status.setText(state == RELEASE_TO_REFRESH ? "释放立即刷新" : state == REFRESHING ? "正在刷新..." : "下拉刷新");
        }
    }

    /** The load-more footer, shown while a next page loads. */
    static class LoadingMoreFooter extends LinearLayout {

        LoadingMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
            // The spinner is 24dp square, twice the 12dp padding.
            int icon = pad * 2;
            addView(new ProgressBar(context), new LayoutParams(icon, icon));
            TextView text = new TextView(context);
            text.setText("正在加载...");
            text.setPadding(pad, 0, 0, 0);
            addView(text);
            // RecyclerView params, so the footer fills the width when it is shown as the last row.
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
