package com.lanravan.buildeapp.activity;

import com.lanravan.buildeapp.activity.order.PaySuccessActivity;

/**
 * Result page of a withdrawal or a bond refund; the caller names it in the "title" extra.
 */
public class MyTixianSuccessActivity extends PaySuccessActivity {

    @Override
    protected String getResultTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getResultText() {
        return getResultTitle() + "申请已提交，请等待审核";
    }
}
