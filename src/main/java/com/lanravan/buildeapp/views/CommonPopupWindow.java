package com.lanravan.buildeapp.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout: the Builder sets the layout, size, animation, how much the
 * page behind is dimmed (restored on dismiss) and a callback that wires up the inflated views.
 */
public class CommonPopupWindow extends PopupWindow {

    /** Called once with the inflated layout, before the popup is shown. */
    public interface ViewInterface {
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }

    private Activity activity;

    private CommonPopupWindow(View content, int width, int height) {
        super(content, width, height, true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (activity != null) BottomPopupOption.setAlpha(activity, 1f);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animationStyle = -1;
        private float backGroundLevel = 1f;
        private ViewInterface viewInterface;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /** Alpha of the page behind while the popup shows, 0 (black) to 1 (undimmed). */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        /** Dims the page at once; the popup still has to be shown by the caller. */
        public CommonPopupWindow create() {
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popup = new CommonPopupWindow(view, width, height);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(outsideTouchable);
            if (animationStyle != -1) popup.setAnimationStyle(animationStyle);
            if (viewInterface != null) viewInterface.getChildView(popup, view, layoutResId);
            if (context instanceof Activity && backGroundLevel < 1f) {
                popup.activity = (Activity) context;
                BottomPopupOption.setAlpha(popup.activity, backGroundLevel);
            }
            return popup;
        }
    }
}
