/*
 * Binds MessageEaseUiActivity's fragment_container field to the required view with that id. reset
 * sets the field to null again.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

    public class MessageEaseUiActivity$$ViewInjector {
        public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.MessageEaseUiActivity target, Object source) {
            View view;
            view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragment_container'");
            // The view with this id must be a FrameLayout, or the cast throws ClassCastException.
            target.fragment_container = (FrameLayout) view;
        }
        public static void reset(com.lanravan.buildeapp.activity.MessageEaseUiActivity target) {
            target.fragment_container = null;
        }
    }
