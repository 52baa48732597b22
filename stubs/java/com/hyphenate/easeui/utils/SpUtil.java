// Stand-in for the EaseUI chat kit (com.hyphenate.easeui): its small string store in the app's
// shared preferences.
package com.hyphenate.easeui.utils;

import android.content.Context;

public class SpUtil {
    private static final String FILE = "easeui_sp";

    public static void saveStringToSP(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getStringSP(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
