/*
 * String constants read at startup: MyApplication.onCreate passes the WX_ and QQ_ id and secret
 * pairs to the Umeng PlatformConfig for WeChat and QQ sharing.
 */
package com.lanravan.buildeapp.application;

public class Constants {
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static final String WX_APP_SECRET="WX_APP_SECRET_PLACEHOLDER";
    public static final String WX_APP_PARTNERID="WX_APP_PARTNERID_PLACEHOLDER";

    public static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    public static final String QQ_APP_SECRET="QQ_APP_SECRET_PLACEHOLDER";
}
