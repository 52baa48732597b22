package com.lanravan.buildeapp.Utils;

/**
 * ToastUtil under the other name MainActivity imports.
 */
public class ToastUtils extends ToastUtil {
}
