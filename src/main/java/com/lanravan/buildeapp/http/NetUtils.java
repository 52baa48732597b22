/*
 * Wraps each server endpoint in a method that packs its arguments into a new HashMap under fixed
 * field names and hands that map to one of four shared senders, all of which forward to the
 * OkHttpUtils singleton. Most endpoint methods go through norPost with a Map, which copies the
 * logged-in user's token from MyApplication into the static OkHttpUtils.token and then posts the
 * map asynchronously; results reach the caller only through its NetCallBack, with cls passed
 * through untouched. File uploads use norPostFile, which refreshes the token the same way before
 * posting a name and file pair. The two JSON senders, norPost with an Object and norPostUser, post
 * a JSON body and leave the token field as it is. Several list arguments are turned into JSON
 * arrays with fastjson before sending, with an empty string in their place when the list is null
 * or empty. Instances hold no fields of their own; the only state shared between calls is the
 * static token in OkHttpUtils.
 */
package com.lanravan.buildeapp.http;

import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.lanravan.buildeapp.application.MyApplication;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neiquan.okhttp.NetCallBack;
import net.neiquan.okhttp.OkHttpUtils;
import net.neiquan.okhttp.listener.UploadListener;

/*
*TODO 网络请求的API接口
* */
public class NetUtils {
    /**
     * Page length of 10 exposed to callers; none of the paging methods below send it, they send
     * only a page number. Being public, static and non-final, any assignment to it changes the
     * value for every reader at once.
     */
    public static int PAGE_SIZE = 10;
    /**
     * Lazily created shared instance handed out by getInstance; it stays null until the first
     * call.
     */
    private static NetUtils single = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     * Since the class has no instance fields, the object carries no state, and every method's
     * behaviour depends only on its arguments and the static token.
     */
    public static NetUtils getInstance() {
        if (single == null) {
            single = new NetUtils();
        }
        return single;
    }

    /*
     *TODO 以JSON字符串提交对象的公共方法
     * */
    public void norPost(String url, Object object, NetCallBack callBack, Class cls) {
        // Serialises the whole object to a JSON string with fastjson and posts it as the body, so
        // the field names come from the object's own properties instead of a map.
        // OkHttpUtils.token is not assigned here, so the static field keeps whatever value an
        // earlier norPost(Map) or norPostFile call left in it.
        OkHttpUtils.getInstance().postJsonAnsy(url, JSON.toJSONString(object), callBack, cls);

    }

    /*
     *TODO 携带用户token的公共请求方法
     * */

    public void norPost(String url, Map<String, Object> map, NetCallBack callBack, Class cls) {
        // Java overload resolution picks this method over the Object version whenever the
        // argument's static type is a Map, which is why every endpoint method below, each
        // declaring a Map<String, Object>, lands here and gets the token refresh.
        if(map == null){
            // A null map is swapped for an empty one so postAnsy always receives a map; only the
            // local parameter is replaced, the caller's variable is unaffected.
            map = new HashMap<>();
        }
        // The token is re-read from the current user on every call, so a login or logout between
        // two requests takes effect on the next one. The user and its token must both be non-null;
        // in any other case an empty string is stored, never null, which keeps the isEmpty call in
        // the log line from throwing.
        if (MyApplication.getInstance().user != null && MyApplication.getInstance().user.getToken() != null) {
            OkHttpUtils.token = MyApplication.getInstance().user.getToken();
        } else {
            // Clearing matters because the field is static: without this branch, a request made
            // after the user is gone would still find the previous user's token in the field.
            OkHttpUtils.token = "";
        }
        // Logs only whether a token is present: an empty token prints nothing after the prefix and
        // any other value prints three asterisks, so the token text itself never reaches the log.
        Log.e("TOKEN","toekn---" + (OkHttpUtils.token.isEmpty() ? "" : "***"));
        // Posts asynchronously and returns at once, so callers cannot read a result from this
        // method; the outcome arrives later through callBack.
        OkHttpUtils.getInstance().postAnsy(url, map, callBack, cls);

    }


    /*
     *TODO 网络请求有文件参数上传的公共方法
     * */
    public void norPostFile(String url, Pair<String, File> file, Map<String, String> map, UploadListener uploadListener) {
        // Same null guard as norPost, so callers with no extra form fields may pass null for the
        // map.
        if(map == null){
            map = new HashMap<>();

        }
        // Repeats the token rule of norPost(Map) so uploads see the current user's token too; both
        // copies have to change together if the rule ever changes.
        if (MyApplication.getInstance().user != null && MyApplication.getInstance().user.getToken() != null) {
            OkHttpUtils.token = MyApplication.getInstance().user.getToken();
        } else {
            OkHttpUtils.token = "";
        }
        // Same masked log line as in norPost: asterisks when a token is set, nothing when it is
        // empty.
        Log.e("TOKEN","toekn---" + (OkHttpUtils.token.isEmpty() ? "" : "***"));

        // The Pair carries the form field name in first and the File in second; progress and
        // results go to uploadListener rather than to a NetCallBack, and no cls is involved.
        OkHttpUtils.getInstance().postFile(url, file, map, uploadListener);

    }

    /*
     *TODO 以JSON方式提交参数的公共方法
     * */
    public void norPostUser(String url, Map<String, Object> map, NetCallBack callBack, Class cls) {
        // Null becomes an empty map before posting, as in the other senders.
        if(map == null){
            map = new HashMap<>();

        }
        // Unlike norPost(Map), the map goes to postJsonAnsy, the JSON body path, and
        // OkHttpUtils.token is not refreshed first, so the static field holds whatever an earlier
        // call set.
        OkHttpUtils.getInstance().postJsonAnsy(url, map, callBack, cls);
    }


    /*
     *TODO 登录的接口
     * */


    public void login( String uid,String mobile, String code,NetCallBack callBack, Class cls) {
        // Each endpoint method builds a fresh map, so no two requests share fields. If no user is
        // loaded yet, norPost stores an empty token before sending. mobile, code and uid are put
        // even when null; HashMap keeps null values, and how they travel is up to postAnsy.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("uid", uid);
        norPost("https://www.host.example/api/login/mobileLogin", map, callBack, cls);
    }

    /*
     *TODO 微信登录的接口
     * */
    public void wxLogin(String openid, NetCallBack callBack, Class cls) {
        // Sends only the openid; like login, it passes through norPost, so the static token is set
        // from the current user or cleared to an empty string first.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        norPost("https://www.host.example/api/login/wechatLogin", map, callBack, cls);
    }
    /*
     *TODO 微信登录绑定手机的接口
     * */
    public void wxLoginBindPhone(String uid,String  devices,String accessToken,String openid, String mobile,String code, NetCallBack callBack, Class cls) {
        // The parameter is named devices but the field sent is device; all six values go under the
        // names shown, and their order in the request is not fixed because HashMap keeps no
        // insertion order.
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken",accessToken);
        map.put("openid",openid);
        map.put("mobile", mobile);
        map.put("code",code);
        map.put("device", devices);
        map.put("uid", uid);
        norPost("https://www.host.example/api/login/wechatRegister", map, callBack, cls);
    }

    /*
     *TODO 获取验证码的接口
     * */
    public void getCode(String mobile, NetCallBack callBack, Class cls) {
        // One-field request carrying only the phone number; nothing here checks its format or
        // length.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        norPost("https://www.host.example/api/login/getMobileCode", map, callBack, cls);
    }

    /*
     *TODO 意见反馈接口
     * */

    public void suggestCallback(String content, String contactTel, NetCallBack callBack, Class cls) {
        // Feedback text and contact number go as two plain fields; nothing is trimmed or
        // validated, so empty strings reach the server as they are.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("contactTel", contactTel);
        norPost("https://www.host.example/api/service/message", map, callBack, cls);
    }

    /*
     *TODO 获取用户数据
     * */
    public void userData(NetCallBack callBack, Class cls) {
        // An empty map is passed rather than null, so the request carries no fields; the only
        // per-user value this code supplies is OkHttpUtils.token, set in norPost.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/v1/users/index", map, callBack, cls);
    }

    /*
     *TODO 获取其他用户数据
     * */
    public void userOtherData(String uuid, NetCallBack callBack, Class cls) {
        // Names the other user by uuid; the caller's own token is still refreshed by norPost as
        // for every other request.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        norPost("https://www.host.example/api/users/getUsersInfo", map, callBack, cls);
    }

    /**
     * @功能:TODO 首页数据接口
     */
    public void homeData(String regionId, NetCallBack callBack, Class cls) {
        // regionId goes as given, including a null value when the caller passes none.
        Map<String, Object> map = new HashMap<>();
        map.put("regionId",regionId);
        norPost("https://www.host.example/api/home/index", map, callBack, cls);
    }
    /**
     * @功能:TODO 工作提醒接口
     */
    public void workReminds(int page, NetCallBack callBack, Class cls) {
        // The page number is autoboxed to an Integer in the map, so it stays a number here instead
        // of being turned into text.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        norPost("https://www.host.example/api/home/workRemind", map, callBack, cls);
    }

    /*
     *TODO 保存用户名和头像到服务器
     * */
    public void saveMyData(String  userName,String faces, NetCallBack callBack, Class cls) {
        // faces is a String rather than a File; sending an actual image file is done separately
        // through imageUpload.
        Map<String, Object> map = new HashMap<>();
        map.put("userName",userName);
        map.put("faces",faces);
        norPost("https://www.host.example/api/users/update", map, callBack, cls);
    }

    /*
     *TODO 上传头像
     * */
    public void imageUpload(File image, UploadListener callBack) {
        // No extra form fields are needed, so the map stays empty but non-null. Example: a photo
        // file becomes the pair (image, file), and norPostFile refreshes the token before posting
        // it.
        Map<String, String> map = new HashMap<>();
        Pair<String, File> files = new Pair<>("image", image);
        norPostFile("https://www.host.example/api/tool/avatar", files, map, callBack);
    }


    /*
     *TODO 首页---资讯列表
     * */
    public void getHomeZiData(int page, NetCallBack callBack, Class cls) {
        // Same single field and same endpoint as getKefuListData, so the two methods produce the
        // same request for the same page.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/service/article", map, callBack, cls);
    }
    /*
     *TODO 首页---banner接口
     * */
    public void getHomeBannerData( String adTid,String goodTid,NetCallBack callBack, Class cls) {
        // Both ids are put even when one is null, so the request always has both keys.
        Map<String, Object> map = new HashMap<>();
        map.put("adTid", adTid);
        map.put("goodTid", goodTid);
        norPost("https://www.host.example/api/tool/getAdsList", map, callBack, cls);
    }

    /*
     *TODO 商品详情
     * */
    public void getShopInfoData(String goodsId,NetCallBack callBack, Class cls) {
        // Same endpoint and same single field as goodsdea; either method yields an identical
        // request.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        norPost("https://www.host.example/api/goods/view", map, callBack, cls);
    }



    /*
    *TODO 商城页面列表接口
    * */
    public void getStoreListData( String catId,String keyword,int page,NetCallBack callBack, Class cls) {
        // Posts to the same endpoint as goodslist but sends only catId, keyword and page;
        // goodslist adds regionId, twoSort and brandId.
        Map<String, Object> map = new HashMap<>();
        map.put("catId", catId);
        map.put("keyword", keyword);
        map.put("page", page);
        norPost("https://www.host.example/api/goods/index", map, callBack, cls);
    }

    /*
    *TODO 商品评论列表
    * */
    public void conmmentList(String goodsId,int page,NetCallBack callBack, Class cls) {
        // goodsId chooses the item and page the slice; page is an int, so it is always sent and
        // cannot be left out.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("page", page);
        norPost("https://www.host.example/api/goods/commentLists", map, callBack, cls);
    }


    /*
    *TODO 支付接口
    * */
    public void pay(String consigneeId,List cartIds,String payment,NetCallBack callBack, Class cls) {
        // consigneeId and payment go as plain strings, while cartIds is handled by the branch
        // below.
        Map<String, Object> map = new HashMap<>();
        map.put("consigneeId", consigneeId);
        // The list becomes a JSON array only when it has at least one element; fastjson's toJSON
        // turns a List into a JSONArray, a subclass of JSON, so the cast holds. Example: cartIds
        // [12, 15] is stored as the array [12,15]; null or an empty list stores an empty string,
        // so the field is always present.
        if(cartIds!=null && cartIds.size()>0){
            JSON json = (JSON)JSON.toJSON(cartIds);
            map.put("cartIds", json);
        }else{
            map.put("cartIds", "");
        }
        map.put("payment", payment);
        // Shares its endpoint with creatPublishOrder; the two differ only in the fields they put
        // in the map.
        norPost("https://www.host.example/api/flow/done", map, callBack, cls);
    }
    /**
     * @功能:TODO 创建发布订单（附带物流信息：
     consigneeId,cartIds,shippingTime,validTime,remarks,latitude,longitude）
     */
    public void creatPublishOrder(String regionId,String consigneeId,List cartIds,String shippingTime,String validTime,String remarks,String latitude,String longitude,NetCallBack callBack, Class cls) {
        // Posts to the same endpoint as pay, but with delivery fields (shipping time, valid time,
        // remarks, coordinates) and a regionId instead of a payment method.
        Map<String, Object> map = new HashMap<>();
        map.put("regionId", regionId);
        map.put("consigneeId", consigneeId);
        // Same cartIds rule as pay: a non-empty list becomes a JSON array, otherwise an empty
        // string, so the key is never missing.
        if(cartIds!=null && cartIds.size()>0){
            JSON json = (JSON)JSON.toJSON(cartIds);
            map.put("cartIds", json);
        }else{
            map.put("cartIds", "");
        }
        map.put("shippingTime", shippingTime);
        map.put("validTime", validTime);
        map.put("remarks", remarks);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        norPost("https://www.host.example/api/flow/done", map, callBack, cls);
    }


    /*
    *TODO 支付回调接口
    * */
    public void payLOG( String isValue, String payment, String orderId, String orderType, String orderAmount, String orderSn,NetCallBack callBack, Class cls) {
        // All six values are Strings, so an amount such as orderAmount is sent exactly as the
        // caller formatted it; 12.50 stays 12.50 with no rounding or parsing here.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("isValue", isValue);
        map.put("orderType", orderType);
        map.put("orderAmount", orderAmount);
        map.put("orderSn", orderSn);
        map.put("payment", payment);
        norPost("https://www.host.example/api/users/payLog", map, callBack, cls);
    }

    /*
    *TODO 订单支付回调接口
    * */
    public void payLogOrder(String tenderId, String payment, String orderId, String bonusId, String  orderSn,   NetCallBack callBack, Class cls) {
        // tenderId and bonusId are sent even when null, as null map values; orderId, orderSn and
        // payment are the fields shared with payLOG.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderSn", orderSn);
        map.put("payment", payment);
        map.put("tenderId", tenderId);
        map.put("bonusId", bonusId);
        norPost("https://www.host.example/api/users/payLogOrder", map, callBack, cls);
    }



    /*
    *TODO 获取发布订单的列表
    * */

    public void getOrders(String status,int page,NetCallBack callBack, Class cls) {
        // Same endpoint as myOrderlist; this method filters by status, the other by type and
        // keyword.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("page", page);
        norPost("https://www.host.example/api/order/index", map, callBack, cls);
    }

    /*
    *TODO 获取订单标题
    * */

    public void getOrderTitle(NetCallBack callBack, Class cls) {
        // Empty request to the same endpoint as myOrder; the two calls are interchangeable.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/order/status", map, callBack, cls);
    }

    /*
    *TODO 取消订单接口
    * */
    public void cancelOrder( String orderId,NetCallBack callBack, Class cls) {
        // Cancels by orderId; cancelorder further down is a separate request that sends
        // out_trade_no to a different endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        norPost("https://www.host.example/api/order/cancel", map, callBack, cls);
    }
   /*
    *TODO 删除订单接口
    * */
    public void delectOrder( String orderId,NetCallBack callBack, Class cls) {
        // One-field request keyed by orderId, built the same way as cancelOrder and confirm.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        norPost("https://www.host.example/api/order/delete", map, callBack, cls);
    }

     /*
    *TODO 确认收货接口
    * */
    public void confirm( String orderId,NetCallBack callBack, Class cls) {
        // Sends only orderId; confirmGoods below is a different endpoint that takes the same
        // single field.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        norPost("https://www.host.example/api/order/confirm", map, callBack, cls);
    }


     /*
    *TODO 设备维修保存接口
    * */
    public void repairSave(String content,String equipmentNumber,String contactTel,List<String> images,NetCallBack callBack, Class cls) {
        // content, equipmentNumber and contactTel go as plain strings; images is handled by the
        // branch below.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("equipmentNumber", equipmentNumber);
        map.put("contactTel", contactTel);
        // Same rule as cartIds in pay: a JSON array when the list has elements, otherwise an empty
        // string under the key.
        if(images!=null && images.size()>0){
            JSON json = (JSON)JSON.toJSON(images);
            map.put("images", json);
        }else{
            map.put("images", "");
        }
        norPost("https://www.host.example/api/service/repairSave", map, callBack, cls);
    }



     /*
    *TODO 企业认证
    * */

    public void updataComReal(String fullName,String number,String legalName,String address,String type,String images,NetCallBack callBack, Class cls) {
        // images here is a single String, not a list, so any joining of several images has to
        // happen before this call.
        Map<String, Object> map = new HashMap<>();
        map.put("fullName", fullName);
        map.put("number", number);
        map.put("legalName", legalName);
        map.put("address", address);
        map.put("type", type);
        map.put("images", images);
        norPost("https://www.host.example/api/users/userCompanyCert", map, callBack, cls);
    }


    /*
    *TODO 个人认证
    * */
    public void updataReal(String fullName,String sex,String birthday,String userId,String images,String extend_1,String extend_2,String images_1,String images_2,NetCallBack callBack, Class cls) {
        // Nine fields go unchanged; userId is included here, while userPersonalcert sends the same
        // set without it.
        Map<String, Object> map = new HashMap<>();
        map.put("fullName", fullName);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("userId", userId);
        map.put("images", images);
        map.put("extend_1", extend_1);
        map.put("extend_2", extend_2);
        map.put("images_1", images_1);
        map.put("images_2", images_2);
        norPost("https://www.host.example/api/users/userStaffCert", map, callBack, cls);
    }

    /*
   *TODO 个人用户认证
   * */
    public void userPersonalcert(String fullName,String sex,String birthday,String images,String extend_1,String extend_2,String images_1,String  images_2,NetCallBack callBack, Class cls) {
        // Same fields as updataReal minus userId, posted to a different endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("fullName",fullName);
        map.put("sex",sex);
        map.put("birthday",birthday);
        map.put("images", images);
        map.put("extend_1", extend_1);
        map.put("extend_2", extend_2);
        map.put("images_1", images_1);
        map.put("images_2", images_2);
        norPost("https://www.host.example/api/users/userPersonalCert", map, callBack, cls);
    }



     /*
    *TODO 获取第三方信息接口
    * */
    public void getExtends(NetCallBack callBack, Class cls) {
        // Empty request; the reply depends only on the token set in norPost.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/getExtend", map, callBack, cls);
    }

    /*
  *TODO 获取公司已有公司名称
  * */
    public void getCompanyName(String mobile,NetCallBack callBack, Class cls) {
        // Looks up by mobile only; no other filter is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        norPost("https://www.host.example/api/users/getCompanyName", map, callBack, cls);
    }


    /*
    *TODO 获取员工列表
    * */


    public void getStafflists(int page,NetCallBack callBack, Class cls) {
        // Paged list; only the page number is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/users/staffLists", map, callBack, cls);
    }

    /*
   *TODO 获取入职申请
   * */
    public void getStaffAppLists(int page,NetCallBack callBack, Class cls) {
        // Paged list built the same way as getStafflists but posted to a different endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/users/staffApplyLists", map, callBack, cls);
    }

    /*
      *TODO 获取入职申请详情
      * */
    public void getStaffDetail(String uuid,NetCallBack callBack, Class cls) {
        // Single uuid field, no paging.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        norPost("https://www.host.example/api/users/staffDetail", map, callBack, cls);
    }

    /*
      *TODO 获取员工的打印单
      * */
    public void getStaffrecord(String uuid,int page,NetCallBack callBack, Class cls) {
        // Combines a uuid with a page number, so one staff member's entries are fetched page by
        // page.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("page", page);
        norPost("https://www.host.example/api/users/staffRecord", map, callBack, cls);
    }




    /*
    * TODO 入职申请操作接口
    * */
    public void getUpdateStaffStatus( String uuid,String type,NetCallBack callBack, Class cls) {
        // type chooses the action taken on the application; its accepted values are not checked
        // here and go as given.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("type", type);
        norPost("https://www.host.example/api/users/updateStaffStatus", map, callBack, cls);
    }


    /*
   *TODO 打印单入库
   * */
    public void addRecord(String urid,String equipmentNumber,String project,NetCallBack callBack, Class cls) {
        // urid, equipmentNumber and project go as three plain fields; urid is the same key
        // myRecordDetail sends.
        Map<String, Object> map = new HashMap<>();
        map.put("urid", urid);
        map.put("equipmentNumber", equipmentNumber);
        map.put("project", project);
        norPost("https://www.host.example/api/users/addRecord", map, callBack, cls);
    }


    /*
      *TODO  员工设备记录打印单搜索
      * */

    public void recordSearch(String keyword, int page,NetCallBack callBack, Class cls) {
        // keyword may be any string including empty; it is sent unchanged with the page.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        norPost("https://www.host.example/api/users/recordSearch", map, callBack, cls);
    }


     /*
      *TODO  员工创建保存打印单
      * */

    public void saveRecord(String uuid, String equipmentNumber, String project, String mobile, String uname, String sex, String age, String descs, NetCallBack callBack, Class cls) {
        // age is a String, so it is sent as text; none of the eight fields is validated here.
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("equipmentNumber", equipmentNumber);
        map.put("project", project);
        map.put("mobile", mobile);
        map.put("uname", uname);
        map.put("sex", sex);
        map.put("age", age);
        map.put("descs", descs);
        norPost("https://www.host.example/api/users/saveRecord", map, callBack, cls);
    }


    /*
      *TODO  员工设备记录打印单列表
      * */


    public void myRecord(int page, NetCallBack callBack, Class cls) {
        // Paged list with no filter.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/users/myRecord", map, callBack, cls);
    }

    /*
      *TODO  员工设备记录打印单列表详情
      * */

    public void myRecordDetail(String urid,int page,NetCallBack callBack, Class cls) {
        // Pairs urid with a page number for paging within one record.
        Map<String, Object> map = new HashMap<>();
        map.put("urid", urid);
        map.put("page", page);
        norPost("https://www.host.example/api/users/myRecordDetail", map, callBack, cls);
    }


    /*
        *TODO  出入库设备记录
        * */
    public void equipmentRecord( String equipmentNumber,int page,NetCallBack callBack, Class cls) {
        // Same two fields as myEquipmentRecord; only the endpoint differs.
        Map<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        map.put("page", page);
        norPost("https://www.host.example/api/users/equipmentRecord", map, callBack, cls);
    }



    /*
        *TODO  员工个人设备记录
        * */
    public void myEquipmentRecord( String equipmentNumber,int page,NetCallBack callBack, Class cls) {
        // Same fields as equipmentRecord, sent to the per-user endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        map.put("page", page);
        norPost("https://www.host.example/api/users/myEquipmentRecord", map, callBack, cls);
    }


     /*
        *TODO  保证金申请
        * */
    public void moneyBack(String prices, String prices2, String expressName, String expressSn, String uname, String bankName, String bankCode, NetCallBack callBack, Class cls) {
        // prices and prices2 are separate string fields sent as given; no numeric parsing or
        // comparison happens here.
        Map<String, Object> map = new HashMap<>();
        map.put("prices", prices);
        map.put("prices2", prices2);
        map.put("expressName", expressName);
        map.put("expressSn", expressSn);
        map.put("uname", uname);
        map.put("bankName", bankName);
        map.put("bankCode", bankCode);
        norPost("https://www.host.example/api/users/saveDepositLog", map, callBack, cls);
    }


    /*
       *TODO  积分提现
       * */
    public void tiXian(int money, String bankName, String BankNumber, int type, String  name, NetCallBack callBack, Class cls) {
        // money and type are ints and stay Integer values in the map, while the bank number goes
        // under BankNumber with a capital B, exactly as the parameter is spelled.
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        map.put("bankName", bankName);
        map.put("BankNumber", BankNumber);
        map.put("type", type);
        map.put("name", name);
        norPost("https://www.host.example/api/users/applyIntegralWithdrawal", map, callBack, cls);
    }


    /*
     *TODO  获取我的设备
     * */
    public void getMyequipments( int page,NetCallBack callBack, Class cls) {
        // Paged list; only the page number is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/users/myEquipment", map, callBack, cls);
    }

    /*
  *TODO  获取APP推荐接口
  * */
    public void getRECOMMEND(NetCallBack callBack, Class cls) {
        // Empty request; nothing varies per call except the token.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/tool/recommend", map, callBack, cls);
    }

    /*
*TODO  平台电话信息
* */
    public void getTelphone(NetCallBack callBack, Class cls) {
        // Empty request like getRECOMMEND, to another endpoint.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/tool/getTelphone", map, callBack, cls);
    }


    /*
    *TODO  获取我的推广
    * */
    public void getMyrecommends( int page,NetCallBack callBack, Class cls) {
        // Same endpoint and same single field as myRecommend, so both methods send identical
        // requests.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/service/myRecommend", map, callBack, cls);
    }

    /*
    * TODO  我的津贴接口
    * */
    public void getMyBonus(int page,NetCallBack callBack, Class cls) {
        // Paged list with only the page number.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/users/myBonus", map, callBack, cls);
    }


     /*
     *TODO  可发放津贴
     * */
    public void getCanGetBonus(int page,NetCallBack callBack, Class cls) {
        // Paged list built the same way as getMyBonus but posted elsewhere.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/users/bonusList", map, callBack, cls);
    }

    /*
    *TODO 获取我的积分接口
    * */
    public void getJifenList(int page,NetCallBack callBack, Class cls) {
        // Paged list with only the page number.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/users/integralLog", map, callBack, cls);
    }


    /*
       *TODO 获取我的推广
       * */
    public void myRecommend(int page,NetCallBack callBack, Class cls) {
        // Identical request to getMyrecommends.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/service/myRecommend", map, callBack, cls);
    }

    /*
       *TODO 押金提领：获取线上线下仓库二维码
       * */
    public void  getDepositList(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/tool/getDepositList", map, callBack, cls);
    }

    /*
   *TODO 工伤二次工伤报备运营
   * */
    public void bingList(int page,NetCallBack callBack, Class cls) {
        // Paged list; only the page number is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        norPost("https://www.host.example/api/service/injure", map, callBack, cls);
    }



    /*
*TODO 获取押金订单
* */
    public void getDonedepositorder(String consigneeId,String payment,String orderAmount,NetCallBack callBack, Class cls) {
        // orderAmount is a String passed as-is, with consigneeId and payment beside it.
        Map<String, Object> map = new HashMap<>();
        map.put("consigneeId",consigneeId);
        map.put("payment",payment);
        map.put("orderAmount",orderAmount);
        norPost("https://www.host.example/api/users/doneDepositOrder", map, callBack, cls);
    }

    /*
   *TODO 订单商品评价
   * */
    public void commentGoods(String orderId,NetCallBack callBack, Class cls) {
        // Sends only orderId; saveComment is the method that carries rank values.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        norPost("https://www.host.example/api/order/commentGoods", map, callBack, cls);
    }

    /*
  *TODO 检测token是否有效
  * */

    public void checkToken( String token,NetCallBack callBack, Class cls) {
        // The token to check travels as a form field. norPost still overwrites OkHttpUtils.token
        // from the current user before sending, so the static field and this field may differ, for
        // example an empty static token while the field carries a stored one when no user is
        // loaded yet.
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        norPost("https://www.host.example/api/tool/verifyToken", map, callBack, cls);

    }


    /*
   *TODO  安装设备记录
   * */
    public void getUserEquipment(int page,NetCallBack callBack, Class cls) {
        // Paged list; only the page number is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        norPost("https://www.host.example/api/users/getUserEquipment", map, callBack, cls);
    }


    /*
   *TODO 取消订单
   * */
    public void cancelorder(String out_trade_no,NetCallBack callBack, Class cls) {
        // out_trade_no goes under that exact snake_case key; this differs from cancelOrder, which
        // sends orderId to another endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("out_trade_no",out_trade_no);
        norPost("https://www.host.example/api/payment/cancelOrder", map, callBack, cls);
    }


    /*
      *TODO  使用设备记录
      * */
    public void getUseEquipment(NetCallBack callBack, Class cls) {
        // Empty request with no paging, unlike getUserEquipment.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/getUseEquipment", map, callBack, cls);
    }


    /*
       *TODO 设备应用日志
       * */
    public void equipmentuselog(String title,NetCallBack callBack, Class cls) {
        // Sends only title.
        Map<String, Object> map = new HashMap<>();
        map.put("title",title);
        norPost("https://www.host.example/api/users/equipmentUseLog", map, callBack, cls);
    }


     /*
       *TODO 激活津贴
       * */
    public void addActbonus(String bonusId,NetCallBack callBack, Class cls) {
        // Sends only bonusId.
        Map<String, Object> map = new HashMap<>();
        map.put("bonusId",bonusId);
        norPost("https://www.host.example/api/users/actBonus", map, callBack, cls);
    }

    /*
       *TODO 消息列表
       * */
    public void getMessageListData(String messageType,int page,NetCallBack callBack, Class cls) {
        // messageType is a String sent with the page, so the caller chooses the kind of message as
        // text.
        Map<String, Object> map = new HashMap<>();
        map.put("messageType",messageType);
        map.put("page",page);
        norPost("https://www.host.example/api/service/systemInfo", map, callBack, cls);
    }

    /*
      *TODO 客服列表
      * */
    public void getKefuListData(int page,NetCallBack callBack, Class cls) {
        // Same endpoint and field as getHomeZiData.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        norPost("https://www.host.example/api/service/article", map, callBack, cls);
    }

    /*
      *TODO 设置支付密码
      * */
    public void actPaypassword(String phone, String code, String payPassword,String payPasswordAgain ,NetCallBack callBack, Class cls) {
        // Both password copies are sent; this method does not compare them, so a mismatch reaches
        // the server as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code",code);
        map.put("payPassword",payPassword);
        map.put("payPasswordAgain",payPasswordAgain);
        norPost("https://www.host.example/api/users/actPayPassword", map, callBack, cls);
    }

    /*
    *TODO关于我们
    * */
    public void aboutUs(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/settingAbout", map, callBack, cls);
    }

    /*
       *TODO 添加保存地址
       * */
    public void saveAddress(String area, String province,String district, String consigneeId, String name, String city, String phone, String address, String longitude, String latitude, String isDefault,NetCallBack callBack, Class cls) {
        // Eleven string fields are sent; province, city, district and area go separately, and
        // coordinates and isDefault are strings too, so their formatting is left to the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("area",area);
        map.put("consigneeId",consigneeId);
        map.put("name",name);
        map.put("province",province);
        map.put("city",city);
        map.put("district",district);
        map.put("phone",phone);
        map.put("address",address);
        map.put("longitude",longitude);
        map.put("latitude",latitude);
        map.put("isDefault",isDefault);
        norPost("https://www.host.example/api/flow/saveConsignee", map, callBack, cls);
    }

    /*
   *TODO 地址列表接口
   * */
    public void addressList(int page,NetCallBack callBack, Class cls) {
        // Paged list; only the page number is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        norPost("https://www.host.example/api/flow/consignee", map, callBack, cls);
    }

    /*
    *TODO 地址删除接口
    * */

    public void deleatAddress(String consigneeId,NetCallBack callBack, Class cls) {
        // Sends only consigneeId, the same key saveAddress uses.
        Map<String, Object> map = new HashMap<>();
        map.put("consigneeId",consigneeId);
        norPost("https://www.host.example/api/flow/dropConsignee", map, callBack, cls);
    }

    /*
  *TODO 添加店铺产品
  * */
    public void actStoregoods(String storeId, String goodsId, String goodsName, String goodsPrice, String goodsThumb,NetCallBack callBack, Class cls) {
        // goodsPrice is a String, so the price keeps the caller's formatting.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId",storeId);
        map.put("goodsId",goodsId);
        map.put("goodsName",goodsName);
        map.put("goodsPrice",goodsPrice);
        map.put("goodsThumb",goodsThumb);
        norPost("https://www.host.example/api/users/actStoreGoods", map, callBack, cls);
    }


    /*
*TODO 删除店铺产品
* */
    public void storeGoodsdrop(String storeId,String goodsId,NetCallBack callBack, Class cls) {
        // Sends the store and goods ids together, the same pair actStoregoods uses.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId",storeId);
        map.put("goodsId",goodsId);
        norPost("https://www.host.example/api/users/storeGoodsDrop", map, callBack, cls);
    }


    /*
    *TODO 商城页面添加店铺接口
    * */
    public void actstore(String storedes, String  regionId, String storeId, String storeName, String storeAddress, String storeType, String storeTypeName, String mainGoods, String consignee, String mobile, String company, List<String> storeImages, List<String> licenses, List<String> goods,String latitude, String longitude,NetCallBack callBack, Class cls) {
        // The storedes parameter is sent under storeDes with a capital D.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId",storeId);
        map.put("regionId",regionId);
        map.put("storeDes",storedes);
        map.put("storeName",storeName);
        map.put("storeAddress",storeAddress);
        map.put("storeType",storeType);
        map.put("storeTypeName",storeTypeName);
        map.put("mainGoods",mainGoods);
        map.put("consignee",consignee);
        map.put("mobile",mobile);
        map.put("company",company);
        // This put of the raw list is replaced by the branch just below, because HashMap.put keeps
        // only the latest value per key; what is sent for goods is the JSON array or the empty
        // string.
        map.put("goods", goods);
        // goods, storeImages and licenses each follow one rule: non-empty becomes a JSONArray,
        // null or empty becomes an empty string. Example: two store images become a two-element
        // array while a null licenses list becomes an empty string.
        if(goods!=null && goods.size()>0){
            JSON json = (JSON)JSON.toJSON(goods);
            map.put("goods", json);
        }else{
            map.put("goods", "");
        }
        if(storeImages!=null && storeImages.size()>0){
            JSON json = (JSON)JSON.toJSON(storeImages);
            map.put("storeImages", json);
        }else{
            map.put("storeImages", "");
        }
        if(licenses!=null && licenses.size()>0){
            JSON json = (JSON)JSON.toJSON(licenses);
            map.put("licenses", json);
        }else{
            map.put("licenses", "");
        }
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        norPost("https://www.host.example/api/users/actStore", map, callBack, cls);
    }


    /*
   *TODO 获取店铺列表
   * */
    public void getStoreList(NetCallBack callBack, Class cls) {
        // Same endpoint and empty body as editShore, so both calls send identical requests.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/editStore", map, callBack, cls);
    }

    /*
 *TODO 店铺编辑
 * */
    public void editShore(NetCallBack callBack, Class cls) {
        // Identical request to getStoreList.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/editStore", map, callBack, cls);
    }


    /*
*TODO 我的店铺详情列表
* */
    public void storeDetail(String storeId, int page,NetCallBack callBack, Class cls) {
        // storeId plus page, so one store's entries are fetched page by page.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId",storeId);
        map.put("page",page);
        norPost("https://www.host.example/api/users/storeDetail", map, callBack, cls);
    }


    /*
  *TODO 银行卡列表
  * */
    public void bankCardlist(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/bankCardList", map, callBack, cls);
    }

    /*
  *TODO 添加银行卡
  * */
    public void addBankCard(String bankName, String bankCaed, String bankSort, String bankId, String bankSortName, NetCallBack callBack, Class cls) {
        // The card number goes under the key bankCaed, matching the parameter name as spelled.
        Map<String, Object> map = new HashMap<>();
        map.put("bankName",bankName);
        map.put("bankCaed",bankCaed);
        map.put("bankSort",bankSort);
        map.put("bankId",bankId);
        map.put("bankSortName",bankSortName);
        norPost("https://www.host.example/api/users/actBankCard", map, callBack, cls);
    }


     /*
  *TODO 银行列表
  * */
    public void bankadslist(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/bankAdsList", map, callBack, cls);
    }


    /*
   *TODO 删除银行卡
   * */
    public void delectBank(String bankId,NetCallBack callBack, Class cls) {
        // Sends only bankId, the key addBankCard also uses.
        Map<String, Object> map = new HashMap<>();
        map.put("bankId",bankId);
        norPost("https://www.host.example/api/users/bankCardDrop", map, callBack, cls);
    }


    /*
       *TODO 我的钱包
       * */
    public void accountLog(int page,NetCallBack callBack, Class cls) {
        // Paged list; only the page number is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        norPost("https://www.host.example/api/users/accountLog", map, callBack, cls);
    }

    /*
       *TODO 推广钱包
       * */
    public void accountlogrecom(int page,NetCallBack callBack, Class cls) {
        // Uses a different base path from accountLog although both send only page.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        norPost("https://www.host.example/v1/users/accountLogRecom", map, callBack, cls);
    }

    /*
       *TODO 提现申请
       * */
    public void actAccountraply(String bankId,String money,NetCallBack callBack, Class cls) {
        // money is a String here, unlike tiXian where it is an int.
        Map<String, Object> map = new HashMap<>();
        map.put("bankId",bankId);
        map.put("money",money);
        norPost("https://www.host.example/api/users/actAccountRaply", map, callBack, cls);
    }

    /*
       *TODO 获取信息分类图片
       * */
    public void adsdataimg(NetCallBack callBack, Class cls) {
        // Empty request on a different base path from most endpoints.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/v1/service/adsDataImg", map, callBack, cls);
    }


    /*
    *TODO 获取地址
    * */
    public void getCityList(String keyword,NetCallBack callBack, Class cls) {
        // keyword is sent as given; an empty keyword is not replaced.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword",keyword);
        norPost("https://www.host.example/api/home/getRegion", map, callBack, cls);
    }


    /*
  *TODO 获取信息支持的工种
  * */
    public void getWorkextend(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/tool/getWorkExtend", map, callBack, cls);
    }

    /*
        * TODO 新增、编辑信息
        * */
    public void actdatainfo(String sex, String regionId,String dataId,String title,String city,String district,String address,String price,String telephone,String descs, String thumb,List images,String province,String latitude,String longitude,String workType,String workYear,String age,String area,String projectDate ,String mianji,String people,String adsId,NetCallBack callBack, Class cls) {
        // Twenty-three values go to one endpoint; every string field, mianji and people included,
        // is sent as given.
        Map<String, Object> map = new HashMap<>();
        map.put("sex",sex);
        map.put("regionId",regionId);
        map.put("dataId",dataId);
        map.put("title",title);
        map.put("city",city);
        map.put("district",district);
        map.put("address",address);
        map.put("price",price);
        map.put("telephone",telephone);
        map.put("descs",descs);
        map.put("thumb",thumb);
        // Unlike pay and actstore, a null or empty images list adds no images key at all, so the
        // request lacks the field instead of carrying an empty string.
        if(images!=null && images.size()>0){
            JSON json = (JSON)JSON.toJSON(images);
            map.put("images", json);
        }
        map.put("province",province);
        map.put("latitude",latitude);
        map.put("longitude",longitude);
        map.put("workType",workType);
        map.put("workYear",workYear);
        map.put("age",age);
        map.put("area",area);
        map.put("projectDate",projectDate);
        map.put("mianji",mianji);
        map.put("people",people);
        map.put("adsId",adsId);
        norPost("https://www.host.example/v1/service/actDataInfo", map, callBack, cls);
    }


    /*
      * TODO 发现者信息列表
      * */
    public void findWorkList(int sort,String keyword,String regionId,String adsId,String longitude,String latitude,String selectType,String workerSort ,int page,NetCallBack callBack, Class cls) {
        // Same nine fields as workList, only the endpoint differs; sort and page are ints and
        // always sent, while the String filters may be null.
        Map<String, Object> map = new HashMap<>();
        map.put("sort",sort);

        map.put("regionId",regionId);
        map.put("keyword",keyword);
        map.put("longitude",longitude);
        map.put("adsId",adsId);
        map.put("latitude",latitude);

        map.put("selectType",selectType);
        map.put("workerSort",workerSort);
        map.put("page",page);
        norPost("https://www.host.example/v1/service/adsDataList3003", map, callBack, cls);
    }

    /*
          * TODO 工种信息列表
          * */
    public void workList(int sort,String keyword,String regionId,String adsId,String longitude,String latitude,String selectType,String workerSort ,int page,NetCallBack callBack, Class cls) {
        // Identical fields to findWorkList; only the endpoint differs.
        Map<String, Object> map = new HashMap<>();
        map.put("sort",sort);

        map.put("regionId",regionId);
        map.put("keyword",keyword);
        map.put("longitude",longitude);
        map.put("adsId",adsId);
        map.put("latitude",latitude);

        map.put("selectType",selectType);
        map.put("workerSort",workerSort);
        map.put("page",page);
        norPost("https://www.host.example/v1/service/adsDataList3002", map, callBack, cls);
    }

    /*
            * TODO 保洁信息列表
            * */
    public void cleanWorkList(int sort,String keyword,String regionId,String adsId,String longitude,String latitude, int page,NetCallBack callBack, Class cls) {
        // Like workList but without selectType and workerSort.
        Map<String, Object> map = new HashMap<>();
        map.put("sort",sort);
        map.put("regionId",regionId);
        map.put("keyword",keyword);
        map.put("longitude",longitude);
        map.put("adsId",adsId);
        map.put("latitude",latitude);

        map.put("page",page);
        norPost("https://www.host.example/v1/service/adsDataList3004", map, callBack, cls);
    }


    /*
        * TODO 好人信息列表
        * */
    public void goodPeopleList(int sort,String keyword,String regionId,String adsId,String longitude,String latitude, int page,NetCallBack callBack, Class cls) {
        // Identical fields to cleanWorkList; only the endpoint differs.
        Map<String, Object> map = new HashMap<>();
        map.put("sort",sort);
        map.put("regionId",regionId);
        map.put("keyword",keyword);
        map.put("longitude",longitude);
        map.put("adsId",adsId);
        map.put("latitude",latitude);

        map.put("page",page);
        norPost("https://www.host.example/v1/service/adsDataList3008", map, callBack, cls);
    }


    /*
      * TODO 家政店铺信息列表  regionId 用户城市id（非必填，城市切换后传递） keyword 搜索内容（非必填）typeId（家政分类id）
      * */
    public void storeList(String regionId,String keyword,String typeId,String longitude,String latitude,int page,NetCallBack callBack, Class cls) {
        // longitude and latitude are Strings, so their precision is whatever the caller formats;
        // page stays an Integer.
        Map<String, Object> map = new HashMap<>();
        map.put("regionId",regionId);
        map.put("longitude",longitude);
        map.put("typeId",typeId);
        map.put("latitude",latitude);
        map.put("page",page);
        map.put("keyword",keyword);
        norPost("https://www.host.example/api/users/storeHome", map, callBack, cls);
    }


     /*
        * TODO 二手信息列表
        * */
    public void twoHandsList(String regionId,String keyword,String adsId,String longitude,String latitude,String selectType,int page,NetCallBack callBack, Class cls) {
        // Has selectType but no sort or workerSort, unlike workList.
        Map<String, Object> map = new HashMap<>();
        map.put("regionId",regionId);
        map.put("longitude",longitude);
        map.put("adsId",adsId);
        map.put("latitude",latitude);
        map.put("selectType",selectType);
        map.put("keyword",keyword);
        map.put("page",page);
        norPost("https://www.host.example/api/service/adsDataList3007", map, callBack, cls);
    }

    /*
      * TODO 我的信息列表
      * */
    public void myDataUpinfo(int page,NetCallBack callBack, Class cls) {
        // Paged list on a different base path from most endpoints.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        norPost("https://www.host.example/v1/service/myDataInfo", map, callBack, cls);
    }


    /*
      * TODO 我的信息列表删除
      * */
    public void myDatainfodrop(String dataId,NetCallBack callBack, Class cls) {
        // Sends only dataId.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/api/service/myDataInfoDrop", map, callBack, cls);
    }

    /*
      * TODO 收藏店铺列表
      * */
    public void storeliked(String regionId,int page, NetCallBack callBack, Class cls) {
        // regionId goes with the page number, so the list is paged per region.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("regionId",regionId);
        norPost("https://www.host.example/api/users/storeLiked", map, callBack, cls);
    }

     /*
      * TODO 打工详情
      * */
    public void getWorkerDea(String dataId,NetCallBack callBack, Class cls) {
        // The detail methods from here on each send only dataId and differ only by endpoint, one
        // for each list method above.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/v1/service/adsDataDetail3002", map, callBack, cls);
    }


    /*
     * TODO 招聘者详情
     * */
    public void getFindWorkerDea(String dataId,NetCallBack callBack, Class cls) {
        // dataId only, for the detail endpoint that pairs with findWorkList.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/v1/service/adsDataDetail3003", map, callBack, cls);
    }

    /*
      * TODO  保洁者详情
      * */
    public void getFindCleanWorkerDea(String dataId,NetCallBack callBack, Class cls) {
        // dataId only, for the detail endpoint that pairs with cleanWorkList.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/v1/service/adsDataDetail3004", map, callBack, cls);
    }

    /*
    * TODO  好人详情
    * */
    public void getGoodPeopleDea(String dataId,NetCallBack callBack, Class cls) {
        // dataId only, for the detail endpoint that pairs with goodPeopleList.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/v1/service/adsDataDetail3008", map, callBack, cls);
    }

     /*
        * TODO  二手信息详情
        * */
    public void getTwoHandWorkerDea(String dataId,NetCallBack callBack, Class cls) {
        // dataId only, for the detail endpoint that pairs with twoHandsList.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/api/service/adsDataDetail3007", map, callBack, cls);
    }

    /*
         * TODO 需求东西
         * */
    public void demand(String regionId,int page ,String longitude,String latitude,NetCallBack callBack, Class cls) {
        // Sends coordinates as well; supply below sends only region and page.
        Map<String, Object> map = new HashMap<>();
        map.put("regionId",regionId);
        map.put("page",page);
        map.put("latitude",latitude);
        map.put("longitude",longitude);
        norPost("https://www.host.example/api/order/demand", map, callBack, cls);
    }


    /*
         * TODO 供应东西
         * */
    public void supply(String regionId,int page ,NetCallBack callBack, Class cls) {
        // Region and page only, with no coordinates.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("regionId",regionId);
        norPost("https://www.host.example/api/order/supply", map, callBack, cls);
    }

    /*
     * TODO 供应东西详情
     * */
    public void supplydetail(String tenderId,NetCallBack callBack, Class cls) {
        // Sends only tenderId, the same key payLogOrder and confirmTender send.
        Map<String, Object> map = new HashMap<>();
        map.put("tenderId",tenderId);
        norPost("https://www.host.example/api/order/supplyDetail", map, callBack, cls);
    }


    /*
         * TODO 我的需求列表
         * */
    public void myOrderlist(String keyword,int page ,String type,NetCallBack callBack, Class cls) {
        // Same endpoint as getOrders but filters by type and keyword instead of status.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("type",type);

        map.put("keyword",keyword);
        norPost("https://www.host.example/api/order/index", map, callBack, cls);
    }

    /*
     * TODO 我的需求
     * */
    public void myOrder(NetCallBack callBack, Class cls) {
        // Identical request to getOrderTitle.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/order/status", map, callBack, cls);
    }


    /*
    * TODO 评价
    * */
    public void saveComment(String orderId ,String productRank ,String serviceRank ,String shippingRank,NetCallBack callBack, Class cls) {
        // The three ranks are Strings sent as given; no range check is made here.
        Map<String, Object> map = new HashMap<>();
        map.put("productRank",productRank);
        map.put("orderId",orderId);
        map.put("shippingRank",shippingRank);
        map.put("serviceRank",serviceRank);
        norPost("https://www.host.example/api/order/saveComment", map, callBack, cls);
    }


    /*
    * TODO 添加购物车
    * */
    public void addShopToCar(String regionId ,String goodsId ,NetCallBack callBack, Class cls) {
        // Adds one goodsId per call with no quantity field; quantity changes go through
        // upShopCarData.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("regionId",regionId);
        norPost("https://www.host.example/api/flow/addCart", map, callBack, cls);
    }


    /*
    * TODO 统计购物车
    * */
    public void getShopCarData(String regionId,NetCallBack callBack, Class cls) {
        // Sends only regionId.
        Map<String, Object> map = new HashMap<>();
        map.put("regionId",regionId);
        norPost("https://www.host.example/api/flow/index", map, callBack, cls);
    }


    /*
    * TODO 购物车购物车产品数量
    * */

    public void upShopCarData(String regionId,String carts,NetCallBack callBack, Class cls) {
        // carts is a single String, so all cart changes arrive already encoded in that text,
        // unlike the List cartIds used elsewhere.
        Map<String, Object> map = new HashMap<>();
        map.put("regionId",regionId);
        map.put("carts",carts);
        norPost("https://www.host.example/api/flow/updateCart", map, callBack, cls);
    }

    /*
      * TODO 购物车删除
      * */
    public void delectShop(List cartIds,NetCallBack callBack, Class cls) {
        // The List is stored as it is, with no fastjson conversion and no empty-list check as in
        // pay, so its encoding is left to postAnsy.
        Map<String, Object> map = new HashMap<>();
        map.put("cartIds",cartIds);
        norPost("https://www.host.example/api/flow/deleteCart", map, callBack, cls);
    }

     /*
     * TODO 购物车专项结账
     * */
    public void sureOrderTrue(String consigneeId,List cartIds,NetCallBack callBack, Class cls) {
        // cartIds is likewise put as a raw List, unlike pay and creatPublishOrder, which convert
        // it first.
        Map<String, Object> map = new HashMap<>();
        map.put("consigneeId",consigneeId);
        map.put("cartIds",cartIds);
        norPost("https://www.host.example/api/flow/checkout", map, callBack, cls);
    }

    /*
     * TODO 提交报价
     * */

    public void acttenderprice(String regionId,String orderId,String price,NetCallBack callBack, Class cls) {
        // price is a String passed as given along with regionId and orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("regionId",regionId);
        map.put("orderId",orderId);
        map.put("price",price);
        norPost("https://www.host.example/api/order/actTenderPrice", map, callBack, cls);
    }

    /*
     * TODO 确认报价
     * */

    public void confirmTender(String tenderId,String orderId,NetCallBack callBack, Class cls) {
        // tenderId and orderId go as two plain fields.
        Map<String, Object> map = new HashMap<>();
        map.put("tenderId",tenderId);
        map.put("orderId",orderId);
        norPost("https://www.host.example/api/order/confirmTender", map, callBack, cls);
    }

    /*
       * TODO 发货
       * */

    public void sendGoods(String driverMobile,String orderId,NetCallBack callBack, Class cls) {
        // driverMobile is sent with the orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("driverMobile",driverMobile);
        map.put("orderId",orderId);
        norPost("https://www.host.example/api/order/sendGoods", map, callBack, cls);
    }


     /*
       * TODO 物流签收
       * */
    public void confirmGoods(String orderId,NetCallBack callBack, Class cls) {
        // Sends only orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        norPost("https://www.host.example/api/order/confirmGoods", map, callBack, cls);
    }

      /*
        * TODO 获取分类列表
        * */
    public void getparentcates(String regionId,NetCallBack callBack, Class cls) {
        // Sends only regionId.
        Map<String, Object> map = new HashMap<>();
        map.put("regionId",regionId);
        norPost("https://www.host.example/api/goods/getParentCates", map, callBack, cls);
    }
    /*
    * TODO 获取分类子列表
    * */
    public void getchildcates(String catId,NetCallBack callBack, Class cls) {
        // Sends only catId.
        Map<String, Object> map = new HashMap<>();
        map.put("catId",catId);
        norPost("https://www.host.example/api/goods/getChildCates", map, callBack, cls);
    }
    /*
    * TODO 获取分类子列表品牌
    * */
    public void getbrands(String catId,String twoSort,NetCallBack callBack, Class cls) {
        // catId and twoSort go together.
        Map<String, Object> map = new HashMap<>();
        map.put("catId",catId);
        map.put("twoSort",twoSort);

        norPost("https://www.host.example/api/goods/getBrands", map, callBack, cls);
    }


     /*
       * TODO 商品列表
       * */

    public void goodslist(String regionId,String twoSort,String catId,String brandId,String keyword,int page,NetCallBack callBack, Class cls) {
        // Six filters including page; any null String filter stays in the map as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("regionId",regionId);
        map.put("catId",catId);
        map.put("twoSort",twoSort);
        map.put("brandId",brandId);
        map.put("keyword",keyword);
        map.put("page",page);
        norPost("https://www.host.example/api/goods/index", map, callBack, cls);
    }


    /*
         * TODO 商品详情
         * */

    public void goodsdea(String goodsId,NetCallBack callBack, Class cls) {
        // Identical request to getShopInfoData.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId",goodsId);
        norPost("https://www.host.example/api/goods/view", map, callBack, cls);
    }




     /*
         * TODO 我的订单详情
         * */
    public void getOrderInfo(String orderId,String classId,NetCallBack callBack, Class cls) {
        // classId goes with orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("classId",classId);
        norPost("https://www.host.example/api/order/view", map, callBack, cls);

    }

    /*
        * TODO 工单详情
        * */
    public void getorderApplyView(String orderId,NetCallBack callBack, Class cls) {
        // Sends only orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        norPost("https://www.host.example/api/order/orderApplyView", map, callBack, cls);

    }

    /*
           * TODO 我的租单详情
           * */
    public void getZhaoOrderInfo(String orderId,NetCallBack callBack, Class cls) {
        // Sends only orderId, to another endpoint than getOrderInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        norPost("https://www.host.example/api/order/demandDetail", map, callBack, cls);

    }


     /*
            * TODO 我的钱包
            * */
    public void getMyWallet(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/getEnsureMonsyList", map, callBack, cls);
    }


    /*
      * TODO 推广钱包
      * */
    public void getMyTGWallet(NetCallBack callBack, Class cls) {
        // Empty request on a different base path from most endpoints.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/v1/users/getRecomRechargeList", map, callBack, cls);
    }


    /*
        * TODO 支付密码验证
        * */
    public void checkPwd(String password,NetCallBack callBack, Class cls) {
        // The password is put into the map unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("password",password);
        norPost("https://www.host.example/api/users/yzPayPassword", map, callBack, cls);

    }


     /*
        * TODO 我的下架操作
        * */
    public void myDataInfoIsOnSale(String dataId,NetCallBack callBack, Class cls) {
        // Sends only dataId.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/api/service/myDataInfoIsOnSale", map, callBack, cls);

    }


    /*
      * TODO 可充值置顶充值选项
      * */
    public void getTopsrechargelist(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/getTopsRechargeList", map, callBack, cls);

    }

    /*
     * TODO 置顶
     * */
    public void myDatainfoistop(String dataId,NetCallBack callBack, Class cls) {
        // Sends only dataId.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/api/service/myDataInfoIsTop", map, callBack, cls);

    }
    /*
    * TODO 加急
    * */
    public void changeState(String dataId,NetCallBack callBack, Class cls) {
        // Sends only dataId, to a separate endpoint from myDatainfoistop.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/api/service/myDataInfoIsSpeed", map, callBack, cls);

    }

     /*
      * TODO 充值后查看电话
      * */
    public void viewTelephone(String dataId,NetCallBack callBack, Class cls) {
        // Sends only dataId.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/api/service/viewTelephone", map, callBack, cls);

    }

    /*
        * TODO 点赞，取消点赞
        * */
    public void dianZan(String dataId,String type,NetCallBack callBack, Class cls) {
        // type picks between liking and unliking on one endpoint; its values are not checked here.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        map.put("type",type);
        norPost("https://www.host.example/api/service/actDataLiked", map, callBack, cls);
    }

    /*
        * TODO 工单列表
        * */
    public void orderApplylist(int page,NetCallBack callBack, Class cls) {
        // Paged list; only the page number is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        norPost("https://www.host.example/api/order/orderApplyList", map, callBack, cls);
    }


    /*
       * TODO 客服工单
       * */
    public void kefuOrder(String orderInfoId,String reason,String classId,NetCallBack callBack, Class cls) {
        // Three string fields, with reason sent as given.
        Map<String, Object> map = new HashMap<>();
        map.put("orderInfoId",orderInfoId);
        map.put("reason",reason);
        map.put("classId",classId);

        norPost("https://www.host.example/api/order/actOrderApply", map, callBack, cls);
    }


     /*
       * TODO 终止工单
       * */
    public void orderApplycancel(String orderId,NetCallBack callBack, Class cls) {
        // Sends only orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        norPost("https://www.host.example/api/order/orderApplyCancel", map, callBack, cls);
    }


    /*
              * TODO 确认工单
              * */
    public void orderApplyconfirm(String orderId,NetCallBack callBack, Class cls) {
        // Sends only orderId, to a separate endpoint from orderApplycancel.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId",orderId);
        norPost("https://www.host.example/api/order/orderApplyConfirm", map, callBack, cls);
    }


    /*
       * TODO VIP列表
       * */
    public void VIPdata(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/getVipsRechargeList", map, callBack, cls);
    }


    /*
    * TODO 不再提示门店
    * */
    public void setIsnoreturnstore(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/setIsNoreturnStore", map, callBack, cls);
    }


      /*
           * TODO 门店是否悬赏
           * */
    public void getRewardmoney(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/home/getRewardMoney", map, callBack, cls);
    }

    /*
             * TODO 悬赏
             * */
    public void actrewardMoney(String price,NetCallBack callBack, Class cls) {
        // price is a String sent as given.
        Map<String, Object> map = new HashMap<>();
        map.put("price",price);
        norPost("https://www.host.example/api/home/actRewardMoney", map, callBack, cls);
    }


    /*
       * TODO 编辑信息
       * */
    public void editDatainfo(String dataId,NetCallBack callBack, Class cls) {
        // Sends only dataId.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId",dataId);
        norPost("https://www.host.example/api/service/editDataInfo", map, callBack, cls);
    }

    /*
               * TODO 保证金退还申请
               * */
    public void actRaplyBonds(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/actRaplyBonds", map, callBack, cls);
    }


    /*
     * TODO 我的好友
     * */
    public void getFriendslist(NetCallBack callBack, Class cls) {
        // Empty request; getFriends at the end uses a different base path and adds a page number.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/getRecomFriends", map, callBack, cls);
    }


    /*
      * TODO 记录分享浏览数
      * */
    public void setShareviewnum(NetCallBack callBack, Class cls) {
        // Empty request with no parameters.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/api/users/setShareViewNum", map, callBack, cls);
    }


    /*
         * TODO 设置系统消息已读
         * */
    public void setSysteminforead(String sysId,NetCallBack callBack, Class cls) {

        // Sends only sysId.
        Map<String, Object> map = new HashMap<>();
        map.put("sysId",sysId);
        norPost("https://www.host.example/api/home/setSystemInfoRead", map, callBack, cls);
    }

    /*
      * TODO 分享的图片
      * */
    public void getShareImages(NetCallBack callBack, Class cls) {
        // Empty request on a different base path from most endpoints.
        Map<String, Object> map = new HashMap<>();
        norPost("https://www.host.example/v1/home/shareImgs", map, callBack, cls);
    }

    /*
      * TODO获取好友
      * */
    public void getFriends(int page,NetCallBack callBack, Class cls) {
        // Paged form of getFriendslist on a different base path; only the page number is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        norPost("https://www.host.example/v1/users/getRecomFriends", map, callBack, cls);
    }
}
