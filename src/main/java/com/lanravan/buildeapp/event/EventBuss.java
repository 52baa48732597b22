/*
 * Event object that pairs an int state code with an optional message payload. The static ints give
 * each code a name, and all of them (1 to 31) are distinct. Only REFRESH_CARDLIST, SELECT_TIXIAN
 * and SIJIPHONE are final, so only those three are compile-time constants that Java accepts as
 * switch case labels. The other codes can still be compared with if/else.
 */
package com.lanravan.buildeapp.event;

public class EventBuss {

    //重新定位
    public static int STARTLOCATION = 1;

    //退出登录成功
    public static int LOGIN_OUT = 31;

    //开始刷新
    public static int REFRESH_SELECT = 2;

    public static final int REFRESH_CARDLIST = 3;

    public static int CHOOSE_ADDR = 4;

    //开始刷新
    public static int REFRESH_ADDR = 5;

    public static int REFRESH_USER = 6;

    public static int REFRESH_STORE = 7;

    public static int REFRESH_DATA = 8;

    public static int HOME_ADDRESS = 9;

    public static int SELECT_ADDRESS = 10;

    public static int SELECT_BANK = 11;

    public static int SELECT_BANKMONEY = 12;

    public static final int SELECT_TIXIAN = 13;

    public static int SELECT_PLACE = 14;

    public static int RED_DOT_PAY = 15;

    public static int REFRESH_SHOP = 16;

    public static int REFRESH_CAR = 17;

    public static int REFRESH_CAR_PAY = 18;

    public static int REFRESH_ZHAOBIAODET = 19;

    public static int SELECT_YOUHUICARD = 20;

    public static final int SIJIPHONE = 21;

    public static int CURRENTCITY = 22;
    //绑定手机号成功
    public static int BINDPHONESUCCESS = 23;

    public static int SELECT_ADDRESSLOCATION = 24;
    //刷新商品列表
    public static int REFRESH_GOODSLIST = 25;

    public static int RED_DOT_SHOW = 26;

    public static int RED_DOT_SHOW_HUANXIN = 27;

    public static int DISPOP = 28;
    //刷新首页数据
    public static int REFRESHHOMEDATA = 29;
    //刷新搜索数据
    public static int REFRESHSERARCHDATA = 30;
    /**
     * Set once by the constructor and changeable through setState; a receiver compares it against
     * the codes above.
     */
    private int state;

    /**
     * Null unless setMessage is called, so a receiver must check it before casting.
     */
    private Object message;

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public EventBuss(int state) {
        this.state = state;
    }
}
