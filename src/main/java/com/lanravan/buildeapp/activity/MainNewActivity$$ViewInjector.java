/*
 * Binds the views of MainNewActivity's layout to its annotated fields and releases them again.
 * inject looks up each id through the finder, which requires that view to exist, and casts it to
 * the field's declared type. reset sets the same seven fields to null so the activity no longer
 * holds the views.
 */
package com.lanravan.buildeapp.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

    public class MainNewActivity$$ViewInjector {
        /**
         * The third argument to findRequiredView names the field, so that the finder can report
         * which binding failed when an id is not in the layout.
         */
        public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.MainNewActivity target, Object source) {
            View view;
            view = finder.findRequiredView(source, R.id.framLayoutId, "field 'framLayoutId'");
            target.framLayoutId = (FrameLayout) view;
            view = finder.findRequiredView(source, R.id.tab_home, "field 'tabHome'");
            target.tabHome = (android.widget.LinearLayout) view;
            view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
            target.textView = (android.widget.TextView) view;
            view = finder.findRequiredView(source, R.id.tab_service, "field 'tabService'");
            target.tabService = (android.widget.RelativeLayout) view;
            // No cast here because the message2 field is declared as a plain View. Any widget type
            // with this id therefore binds.
            view = finder.findRequiredView(source, R.id.message2, "field 'message2'");
            target.message2 = view;
            view = finder.findRequiredView(source, R.id.tab_me, "field 'tabMe'");
            target.tabMe = (android.widget.LinearLayout) view;
            view = finder.findRequiredView(source, R.id.main_actuvuty, "field 'mainActuvuty'");
            target.mainActuvuty = (android.widget.LinearLayout) view;
        }
        public static void reset(com.lanravan.buildeapp.activity.MainNewActivity target) {
            target.framLayoutId = null;
            target.tabHome = null;
            target.textView = null;
            target.tabService = null;
            target.message2 = null;
            target.tabMe = null;
            target.mainActuvuty = null;
        }
    }
