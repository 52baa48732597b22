package com.lanravan.buildeapp.activity.order;

/**
 * Result page after the after-sale request was agreed or refused.
 */
public class ExitOrderSuccessActivity extends PaySuccessActivity {

    @Override
    protected String getResultTitle() {
        return "处理成功";
    }

    @Override
    protected String getResultText() {
        return "售后申请已处理";
    }
}
