// Stand-in for the UMeng share SDK (com.umeng.socialize): WeChat sign-in answers, on the main
// thread, with the account in the system property buildeapp.wechat ("openid,nickname"), or an
// error when it is unset or another platform is asked.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                String account = System.getProperty("buildeapp.wechat");
                String[] p = account == null ? new String[0] : account.split(",", 2);
                if (platform != SHARE_MEDIA.WEIXIN || p.length < 2 || p[0].trim().isEmpty()) {
                    listener.onError(platform, 2, new IllegalStateException("no " + platform + " account on this machine"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", p[0].trim());
                data.put("uid", p[0].trim());
                data.put("access_token", "token-" + p[0].trim());
                data.put("name", p[1].trim());
                data.put("iconurl", "");
                listener.onComplete(platform, 2, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
