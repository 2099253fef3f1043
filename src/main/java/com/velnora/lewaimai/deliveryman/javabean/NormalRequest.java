/*
 * Builds signed parameter maps for the app's HTTP requests through static methods that all follow
 * one pattern. Apart from grayRequest, each method collects "key=value" strings, starting with the
 * url and then its own fields. It draws a 5-character nonce from StringRandom and a timestamp from
 * MyDateUtils, and hands these with the account and password to NewSign.getNewSign to get the
 * sign. It then returns a HashMap holding nonce, username, timestamp, sign and the plain field
 * values; the url and password are signed but never put in the map. grayRequest signs with an app
 * id and secret through getNewSignNoLogin instead, and NormalPayTypeRequest leaves out an empty
 * pay_type.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import android.net.Uri;
import android.text.TextUtils;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *      普通请求封装
 */
public class NormalRequest {
    /**
     * Private, so the class is used only through its static methods; the methods named
     * NormalRequest declare a return type, which makes them static methods rather than
     * constructors.
     */
    private NormalRequest() {
    }

    //无参数的拼接
    public static HashMap<String, String> NormalRequest(String account, String password, String url) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();

        values.add("url=" + url);
        // A fresh nonce and the current timestamp are drawn on every call, so two calls with
        // identical arguments give different sign values.
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        // The nonce and timestamp are drawn before signing because the same two values are both
        // fed to NewSign and returned in the map; changing either after this line would leave sign
        // out of step with what is sent.
        sign = NewSign.getNewSign(timestamp, nonce, account, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",account);
        params.put("timestamp",timestamp);
        params.put("sign",sign);

        return  params;
    }

    /**
     * admin_id is put in the map but not in the signed list, so the signature covers only the url
     * while the map has five keys.
     */
    public static HashMap<String, String> NormalRequestVersion(String account, String password, String url,String admin_id) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();

        values.add("url=" + url);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, account, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",account);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("admin_id",admin_id);

        return  params;
    }

    /**
     * Overloads the three-argument form, and Java picks between them by argument count;
     * is_all_address is signed after url and also sent, giving five keys.
     */
    public static HashMap<String, String> NormalRequest(String account, String password, String url,String is_all_address) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();

        values.add("url=" + url);
        values.add("is_all_address=" + is_all_address);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, account, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",account);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("is_all_address",is_all_address);

        return  params;
    }

    /**
     * Signs url then keyword, and sends keyword alongside the four base keys.
     */
    public static HashMap<String, String> NormalKeyWordRequest(String account, String password, String keyword, String url) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();

        values.add("url=" + url);
        values.add("keyword="+keyword);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, account, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("keyword",keyword);
        params.put("username",account);
        params.put("timestamp",timestamp);
        params.put("sign",sign);

        return  params;
    }

    /**
     * The signed order is url, phone, type. A null phone is concatenated as "phone=null" for
     * signing, while the map stores a null value under phone.
     */
    public static HashMap<String, String> NormalTypePhoneRequest(String account, String password, String url, String type,String phone) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();

        values.add("url=" + url);
        values.add("phone="+phone);
        values.add("type="+type);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, account, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", account);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("phone", phone);
        params.put("type",type);

        return params;
    }


    //订单搜索的拼接
    public static HashMap<String, String> NormalTypeTimePageRequest(String account, String password, String url, String type,String time_type, String page) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();

        values.add("url=" + url);
        values.add("type=" + type);
        values.add("time_type=" + time_type);
        values.add("page=" + page);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, account, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", account);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("type", type);
        params.put("time_type", time_type);
        params.put("page", page);
        return params;

    }





    /**
     * Signs and sends tuancan_id after url; username plays the part that account plays in the
     * other methods.
     */
    public static HashMap<String, String> NormalTuancanRequest(String username, String password, String url, String tuancan_id) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();
        values.add("url=" + url);
        values.add("tuancan_id=" + tuancan_id);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("tuancan_id",tuancan_id);
        return  params;

    }

    /**
     * The order_status argument is signed as "type=" and sent under the key type, so the map
     * contains no key named order_status.
     */
    public static HashMap<String, String> NormalOrderStatusRequest(String username, String password, String url, String order_status) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();
        values.add("url=" + url);
        values.add("type=" + order_status);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);

        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("type",order_status);
        return  params;
    }

    /**
     * Like NormalOrderStatusRequest, order_status goes out under type; building_type_id is signed
     * after it and sent under its own name, giving six keys.
     */
    public static HashMap<String, String> NormalOrderStatusTypeRequest(String username, String password, String url, String order_status,String building_type_id) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();
        values.add("url=" + url);
        values.add("type=" + order_status);
        values.add("building_type_id=" + building_type_id);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("type",order_status);
        params.put("building_type_id",building_type_id);
        return  params;
    }

    /**
     * Signs and sends page after url, giving five keys.
     */
    public static HashMap<String, String> NormalPageRequest(String username, String password, String url, String page) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();
        values.add("url=" + url);
        values.add("page=" + page);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("page",page);
        return  params;
    }

    /**
     * Signs and sends log_id after url, giving five keys.
     */
    public static HashMap<String, String> NormalLogIDRequest(String username, String password, String url, String log_id) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();
        values.add("url=" + url);
        values.add("log_id=" + log_id);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("log_id",log_id);
        return  params;
    }
    /**
     * Signs and sends order_id after url, giving five keys.
     */
    public static HashMap<String, String> NormalOrderIDRequest(String username, String password, String url, String order_id) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();
        values.add("url=" + url);
        values.add("order_id=" + order_id);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("order_id",order_id);
        return  params;
    }

    /**
     * Signs and sends is_busy after url; the value is passed through as given, with no check on
     * its contents.
     */
    public static HashMap<String, String> NormalBusyRequest(String username, String password, String url, String is_busy) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();

        values.add("url=" + url);
        values.add("is_busy=" + is_busy);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);


        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("is_busy",is_busy);
        return  params;

    }
    /**
     * Signs and sends id after url, giving five keys.
     */
    public static HashMap<String, String> NormalIdRequest(String username, String password, String url, String id) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();

        values.add("url=" + url);
        values.add("id=" + id);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("id",id);

        return  params;
    }
    /**
     * Follows the same pattern with phoneType, signed after url; signing still uses the account
     * and password like the other methods.
     */
    public static HashMap<String, String> loginRequest(String account, String password, String url,String phoneType) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();
        values.add("url=" + url);
        values.add("phoneType=" + phoneType);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, account, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",account);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("phoneType",phoneType);
        return  params;
    }


    /**
     * Signs url, then id_number, real_name and the three id_card entries, giving a nine-key map.
     * Here id_number comes before real_name, while RenzhengRequest signs real_name first; the two
     * names differ only in letter case, so callers must choose by exact spelling.
     */
    public static HashMap<String, String> RenZhengRequest(String username, String password, String url, String id_number, String real_name,String id_card_face,
                                                          String id_card_national, String id_card_hand) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();
        values.add("url=" + url);
        values.add("id_number=" + id_number);
        values.add("real_name=" + real_name);
        values.add("id_card_face=" + id_card_face);
        values.add("id_card_national=" + id_card_national);
        values.add("id_card_hand=" + id_card_hand);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);

        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("id_number", id_number);
        params.put("real_name",real_name);
        params.put("id_card_face",id_card_face);
        params.put("id_card_national",id_card_national);
        params.put("id_card_hand",id_card_hand);

        return  params;
    }

    /**
     * Signs ten entries: url plus nine fields. The gender argument is signed as "sex=" and sent
     * under sex, so the map has four base keys plus nine fields, thirteen in all.
     */
    public static HashMap<String, String> RenzhengRequest(String username, String password, String url, String real_name, String id_number, String id_card_face,
                                                          String id_card_national, String id_card_hand,String phone,String code,String birth_day,String gender) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();
        values.add("url=" + url);
        values.add("real_name=" + real_name);
        values.add("id_number=" + id_number);
        values.add("id_card_face=" + id_card_face);
        values.add("id_card_national=" + id_card_national);
        values.add("id_card_hand=" + id_card_hand);
        values.add("phone=" + phone);
        values.add("code=" + code);
        values.add("birth_day=" + birth_day);
        values.add("sex=" + gender);
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("real_name",real_name);
        params.put("id_number", id_number);
        params.put("id_card_face",id_card_face);
        params.put("id_card_national",id_card_national);
        params.put("id_card_hand",id_card_hand);
        params.put("phone", phone);
        params.put("code",code);
        params.put("birth_day", birth_day);
        params.put("sex",gender);

        return  params;
    }




    /**
     * 灰度请求（无需登录签名）
     * @param clientId 灰度测试用的 客户账号
     * @param status 灰度测试用的 类型
     */
    public static HashMap<String, String> grayRequest(String clientId, String status) {
        String nonce;   //随机数
        String lwm_appid = "YOUR_LWM_APPID"; //应用标识
        String timestamp;   //时间戳
        String sign;   //签名
        ArrayList<String> values = new ArrayList<>();
        // The signed list holds the Uri.encode forms of clientId and status, while the map below
        // holds the raw strings. If encoding throws, the trace is printed and signing goes on with
        // whatever entries were already added.
        try {
            values.add("account=" + Uri.encode(clientId, "UTF-8"));
            values.add("type=" + Uri.encode(status, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSignNoLogin(lwm_appid,
                timestamp,
                nonce,
                "YOUR_APP_SECRET",
                values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("lwm_appid", lwm_appid);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("account", clientId);
        params.put("type", status);
        return params;
    }

    /**
     * 带类型的关键字搜索
     */
    public static HashMap<String, String> NormalKeyWordRequest(String account, String password, String keyword, String url, String type) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();

        values.add("url=" + url);
        values.add("keyword="+keyword);
        values.add("type="+type);

        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, account, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("keyword",keyword);
        params.put("username",account);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("type",type);

        return params;
    }

    /**
     * Example: a pay_type of null or "" leaves the signed list as just the url entry and the map
     * with four keys, while pay_type "1" gives two signed entries and five keys.
     */
    public static HashMap<String, String> NormalPayTypeRequest(String username, String password, String url, String pay_type) {
        String nonce;
        String timestamp;
        String sign;
        ArrayList<String> values = new ArrayList<>();
        values.add("url=" + url);
        // 支付方式为空时不参与签名也不上传
        if (!TextUtils.isEmpty(pay_type)) {
            values.add("pay_type=" + pay_type);
        }
        nonce = StringRandom.getRandomString(5);
        timestamp = MyDateUtils.getTimestamp();
        sign = NewSign.getNewSign(timestamp, nonce, username, password, values);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",username);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        // Repeats the same emptiness test used for signing, so the map and the signature always
        // agree on whether pay_type is present.
        if (!TextUtils.isEmpty(pay_type)) {
            params.put("pay_type",pay_type);
        }
        return  params;
    }
}
