// Stand-in for WeChat Pay (a billing service that cannot be reached here): every payment answers
// "unpaid", the callers' fail/cancel path.
package com.lanravan.buildeapp.wxpay;

import android.app.Activity;

import com.lanravan.buildeapp.Utils.ToastUtil;
import com.lanravan.buildeapp.bean.PayInfo;

/**
 * Pays a server-prepared order (PayInfo) through WeChat and reports the outcome to the listener.
 */
public class WXPayHelper {

    /** Outcome of one payment. */
    public interface PayResultListener {
        void onPayFail(String msg);
    }

    private final Activity activity;
    private final PayResultListener listener;

    private WXPayHelper(Activity activity, PayResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static WXPayHelper getInstance(Activity activity, PayResultListener listener) {
        return new WXPayHelper(activity, listener);
    }

    /** Without a listener an unpaid outcome is shown as a toast. */
    public void directPay(PayInfo info) {
        String msg = "微信支付未完成";
        if (listener != null) {
            listener.onPayFail(msg);
        } else {
            ToastUtil.showToast(activity, msg);
        }
    }
}
