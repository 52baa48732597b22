package com.lanravan.buildeapp.activity.message;

import com.lanravan.buildeapp.activity.order.PaySuccessActivity;

/**
 * Result page after a bid price was sent.
 */
public class JinBiaoSuccessActivity extends PaySuccessActivity {

    @Override
    protected String getResultTitle() {
        return "抢单成功";
    }

    @Override
    protected String getResultText() {
        return "报价已提交，请等待确认";
    }
}
