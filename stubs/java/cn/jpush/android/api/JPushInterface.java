// Stand-in for the JPush push SDK (cn.jpush.android.api): no push service here; the calls are
// accepted and the alias is kept.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        Log.d("JPushInterface", "alias " + sequence + " = " + alias);
    }
}
