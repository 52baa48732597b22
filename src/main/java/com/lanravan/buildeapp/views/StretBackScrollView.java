/*
 * Tracks vertical moves in onTouchEvent, and when the content is at its top or bottom edge adds
 * half the finger travel to a translation of the first child. While stretched it consumes the move
 * so the ScrollView does not also scroll. On release or cancel it animates the child back to its
 * place over 250ms.
 */
package com.lanravan.buildeapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that can be pulled past its top or bottom edge: the content follows the finger at
 * half speed and springs back when released.
 */
public class StretBackScrollView extends ScrollView {
    /**
     * -1 means no reference point yet. It is reset on up or cancel, so the first move of a gesture
     * only records its position.
     */
    private float lastY = -1;
    /**
     * Current translation of the child in px: positive when pulled down past the top, negative
     * when pushed up past the bottom.
     */
    private float stretch;

    public StretBackScrollView(Context context) {
        super(context);
    }

    public StretBackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the first child is moved; with no child every event goes straight to the
        // ScrollView.
        View content = getChildAt(0);
        if (content != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float y = ev.getY();
                    if (lastY >= 0) {
                        float dy = y - lastY;
                        boolean atTop = !canScrollVertically(-1), atBottom = !canScrollVertically(1);
                        // An existing stretch continues in either direction, so moving back
                        // towards the middle unwinds it. A new stretch starts only at an edge and
                        // away from the content.
                        if (stretch != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                            // Half the finger travel: a 40px move adds 20px of stretch.
                            float next = stretch + dy / 2;
                            // stop stretching once the content is back in place
                            stretch = (stretch > 0 && next < 0) || (stretch < 0 && next > 0) ? 0 : next;
                            content.setTranslationY(stretch);
                            lastY = y;
                            // Consumes the move only while stretched. Once the stretch is back at
                            // 0, the event falls through to normal scrolling.
                            if (stretch != 0) return true;
                        }
                    }
                    lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    if (stretch != 0) {
                        stretch = 0;
                        // stretch is reset at once while the view animates back, so a new gesture
                        // starts from 0.
                        content.animate().translationY(0).setDuration(250).start();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
