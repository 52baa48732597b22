// Stand-in for the Hyphenate chat SDK (com.hyphenate): result of a login or a send.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
