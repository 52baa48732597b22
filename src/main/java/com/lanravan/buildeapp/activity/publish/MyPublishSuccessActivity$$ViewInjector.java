/*
 * Attaches a click listener to the view with id tixian_re in source that forwards every click to
 * target.onViewClicked; reset has nothing to clear because inject assigns no fields.
 */
package com.lanravan.buildeapp.activity.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.lanravan.buildeapp.R;

/**
 * Finds views for MyPublishSuccessActivity.
 */
public class MyPublishSuccessActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lanravan.buildeapp.activity.publish.MyPublishSuccessActivity target, Object source) {
        View view;
        // Fails with the quoted description if source has no view with id tixian_re.
        view = finder.findRequiredView(source, R.id.tixian_re, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    public static void reset(MyPublishSuccessActivity target) {
    }
}
