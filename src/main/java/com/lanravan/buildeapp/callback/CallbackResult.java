/*
 * Single-method callback that hands any result back as an untyped Object.
 */
package com.lanravan.buildeapp.callback;

public interface CallbackResult {
    void OnBackResult(Object t);
}
