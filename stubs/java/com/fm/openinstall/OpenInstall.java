// Stand-in for the OpenInstall SDK (com.fm.openinstall). getWakeUp reports the data the launching
// intent carries: its string extra "openinstall_data", else its data Uri's query parameters as a
// JSON object (channel from "channelCode"); nothing carried -> no callback. getInstall reports the
// JSON held by the system property buildeapp.install, if set. Callbacks come on the main thread.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
    }

    public static void getWakeUp(Intent intent, final AppWakeUpAdapter adapter) {
        if (intent == null) return;
        String data = intent.getStringExtra("openinstall_data");
        String channel = "";
        Uri uri = intent.getData();
        if (data == null && uri != null && uri.isHierarchical() && !uri.getQueryParameterNames().isEmpty()) {
            JSONObject json = new JSONObject(true);
            for (String name : uri.getQueryParameterNames()) json.put(name, uri.getQueryParameter(name));
            data = json.toJSONString();
            channel = json.getString("channelCode") == null ? "" : json.getString("channelCode");
        }
        if (data == null) return;
        final AppData appData = new AppData(channel, data);
        MAIN.post(new Runnable() {
            @Override
            public void run() { adapter.onWakeUp(appData); }
        });
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        String data = System.getProperty("buildeapp.install");
        if (data == null || data.trim().isEmpty()) return;
        final AppData appData = new AppData("", data);
        MAIN.post(new Runnable() {
            @Override
            public void run() { adapter.onInstall(appData); }
        });
    }
}
