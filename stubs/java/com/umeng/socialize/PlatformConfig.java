// Stand-in for the UMeng share SDK (com.umeng.socialize): platform app keys (kept, unused here).
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId, qqId;

    public static void setWeixin(String appId, String appSecret) { weixinId = appId; }

    public static void setQQZone(String appId, String appKey) { qqId = appId; }
}
