package com.lanravan.buildeapp.bean;

/** Server-prepared payment order; handed unread to WXPayHelper.directPay. */
public class PayInfo {
}
