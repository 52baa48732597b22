package com.lanravan.buildeapp.activity.order;

import android.view.View;
import android.widget.TextView;

import com.lanravan.buildeapp.R;
import com.lanravan.buildeapp.base.BaseActivity;

/**
 * Result page after a balance payment. The other result pages extend it and only change the
 * title and the text.
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    public int getRootViewId() {
        return R.layout.activity_result_success;
    }

    protected String getResultTitle() {
        return "支付成功";
    }

    protected String getResultText() {
        return "支付成功";
    }

    @Override
    public void setViews() {
        setTitleTv(getResultTitle());
        ((TextView) findViewById(R.id.result_tv)).setText(getResultText());
        findViewById(R.id.result_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }
}
