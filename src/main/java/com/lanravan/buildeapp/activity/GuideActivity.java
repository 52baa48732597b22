/*
 * Creates one page per PAGES entry by inflating the same page layout and setting its text, then
 * hands the views to a ViewPager through GuideAdapter. The start button is made visible only on
 * the last page. Tapping it records that the guide has been seen, opens LoginActivity and
 * finishes, so back does not return to the guide.
 */
package com.lanravan.buildeapp.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.Utils.SpUtil;
import com.lanravan.buildeapp.adapter.GuideAdapter;
import com.lanravan.buildeapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * First-use guide: three pages; the button on the last page stores "FirstUse"=false (read by
 * WelComeActivity) and goes on to LoginActivity.
 */
public class GuideActivity extends BaseActivity {

    private static final String[] PAGES = {"发布需求\n快速找到附近的工人", "技工、保洁、招聘\n信息一手掌握", "建材商城\n下单送货上门"};

    @Override
    public int getRootViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void setViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < PAGES.length; i++) {
            // No parent is passed, so the layout parameters of the page layout's root are not
            // applied at inflation.
            View page = getLayoutInflater().inflate(R.layout.guide_page, null);
            ((TextView) page.findViewById(R.id.guide_text)).setText(PAGES[i]);
            // The index check ties the button to whichever page is last, so adding a PAGES entry
            // moves the button along with it.
            if (i == PAGES.length - 1) {
                View start = page.findViewById(R.id.guide_start);
                start.setVisibility(View.VISIBLE);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpUtil.saveBooleanToSP(getApplicationContext(), "FirstUse", false);
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        finish();
                    }
                });
            }
            views.add(page);
        }
        ((ViewPager) findViewById(R.id.guide_viewpager)).setAdapter(new GuideAdapter(views));
    }

    @Override
    public void initData() {
    }
}
