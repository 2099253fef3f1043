/*
 * Posts form parameters to the server with OkHttp and delivers the outcome to an Android Handler
 * as a Message. Each sendRequest variant turns a String map into a form body, passes the URL
 * through getRealUrl and adds a User-Agent from getUserAgent. When a preference allows, it also
 * adds a Device-No header, then enqueues the call. The callback sets Message.what to SUCCESS,
 * ERROR or NOT and copies the caller's mark into arg1. All variants share the static client and
 * request fields, and the timeout variant replaces the client that the others reuse.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.utils.HttpsUtils;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Protocol;
import okhttp3.Request;

public class SendRequestToServicer {

    /**
     * One client for all variants; sendRequest and sendRequest2 create it only while it is null
     * (30 s connect timeout, HTTP/1.1 only), whereas the timeout variant overwrites it on every
     * call.
     */
    private static okhttp3.OkHttpClient client;

    /**
     * Holds the last built request; each send overwrites it before enqueuing, and onFailure reads
     * its body.
     */
    private static Request request;
    /**
     * Message.what codes: SUCCESS when a response body was read (the HTTP status code is never
     * checked), ERROR when the call itself failed, NOT when the body could not be read.
     */
    public static final int SUCCESS = 200;
    public static final int ERROR = 404;
    public static final int NOT = 9999;

    /**
     * 根据是否进行灰度升级,返回实际接口地址
     */
    public static String getRealUrl(String url) {
        // The flag is read again on every call; only the value "1", in any letter case, turns the
        // rewrite on.
        SharedPreferences sp = BaseApplication.getPreferences();
        if (sp.getString("is_gray_upgrade", "").equalsIgnoreCase("1")) {//对服务器的进行灰度升级处理
            // With the flag on, every occurrence of api.lewaimai.com in the URL is replaced by
            // api-g.lewaimai.com. URLs on other hosts are left alone, and so are GRAY_UPGRADE,
            // LOGINURL and Path_Plan, but only when passed exactly equal to those constants.
            if (url.contains("api.lewaimai.com") && !url.equals(LewaimaiApi.GRAY_UPGRADE)
                    && !url.equals(LewaimaiApi.LOGINURL) && !url.equals(LewaimaiApi.Path_Plan)) {//下列接口不需要进行升级处理
                url = url.replace("api.lewaimai.com", "api-g.lewaimai.com");
            }
        }

        return url;
    }

    /**
     * 获取user_agent
     */
    public static String getUserAgent() {
        {
            String userAgent = "";
            // WebSettings.getDefaultUserAgent exists from API 17; below that, or if it throws, the
            // JVM http.agent property is used instead.
            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(BaseApplication.getAppContext());
                } catch (Exception e) {
                    userAgent = System.getProperty("http.agent");
                }
            } else {
                userAgent = System.getProperty("http.agent");
            }

            StringBuffer sb = new StringBuffer();
            for (int i = 0, length = userAgent.length(); i < length; i++) {
                char c = userAgent.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            userAgent = sb.toString();

            String packName = BaseApplication.getAppContext().getPackageName();
            // Joins the last two package segments without a dot, so a package a.b.c gives the
            // prefix "Android/bc/2.3.9 " with a trailing space; a package with fewer than two
            // segments would throw here.
            String[] s = packName.split("\\.");
            int len = s.length;
            String client = "Android/" + s[len - 2] + s[len - 1] + "/2.3.9 ";

            userAgent = client + userAgent;
            return userAgent;
        }


    }


    /**
     * Posts params to url asynchronously and reports to hd; mark is copied into arg1 so one
     * Handler can tell several requests apart. params must be non-null and is modified in place.
     */
    public static void sendRequest(HashMap<String, String> params, String url, final Handler hd, final int mark, final Context context) {
        //塞入两个值
        params.put("isOem", "0");
        params.put("admin_id", "1");

        // If the timeout variant has already set client, that client and its connect timeout are
        // reused here.
        if (client == null) {
            HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
            client = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .build();

        }

        SharedPreferences sp = BaseApplication.getPreferences();
        MyLogUtils.printf(1, "SendRequestToServicer", "    is_gray_upgrade 00== " + sp.getString("is_gray_upgrade", ""));
        //添加参数log
        String send = "";
        send += "{";
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            Object key = next.getKey();
            Object value = next.getValue();
            // Calling toString() on each key and value means a null anywhere in the map throws
            // NullPointerException before anything is sent.
            builder.add(key.toString(), value.toString());
            send += "\"" + key.toString() + "\":\"" + value.toString() + "\",";
        }
        if (!TextUtils.isEmpty(send)) {
            send = send.substring(0, send.length() - 1);
        }
        send += "}";

        okhttp3.FormBody body = builder.build();
        okhttp3.Request.Builder builder2 = new okhttp3.Request.Builder();
        builder2.url(getRealUrl(url));
        builder2.post(body);
        // Removing first guarantees exactly one User-Agent header.
        builder2.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
        if (sp.getBoolean("isFirstShowXieyi", false)) {//有获取device Id的权限,添加到请求头
            String deviceId = sp.getString("Device-No", "");
            if (!TextUtils.isEmpty(deviceId)) {//之前获取到过,直接读取加载
                builder2.addHeader("Device-No", deviceId);
            } else {//之前未获取到,再次尝试获取
                deviceId = UIUtils.getSafeId(context);//获取Device_No
                // commit() writes synchronously on the calling thread, so the id is stored before
                // the request leaves; an empty result is stored too, and it is then fetched again
                // on the next call.
                sp.edit().putString("Device-No", deviceId).commit();
                builder2.addHeader("Device-No", deviceId);
                System.out.println("测试Device-No2:" + deviceId);
            }
        }

        request = builder2.build();


        MyLogUtils.printf(1, "SendRequestToServicerequestr", getRealUrl(url));
        MyLogUtils.printf(1, "SendRequestToServicer", "url== " + getRealUrl(url) + ";  send== " + send);
        // enqueue returns at once; OkHttp calls exactly one of the two callback methods on its own
        // worker thread, and sending through hd moves handling onto hd's Looper thread. The
        // Message is obtained once per call and sent once.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            Message msg = Message.obtain();

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                msg.what = ERROR;
                msg.arg1 = mark;
                // obj receives the request body's toString(), not the exception text; the
                // exception is only logged.
                msg.obj = request.body().toString();
                hd.sendMessage(msg);
                MyLogUtils.printf(1, "SendRequestToServicer onFailure == ", e.toString());

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                msg.what = SUCCESS;
                try {
                    okhttp3.ResponseBody result = response.body();
                    // string() reads the whole body into memory and closes it; a body that fails
                    // mid-read falls into the catch below.
                    msg.obj = result.string();
                    msg.arg1 = mark;
                    Bundle bundle = new Bundle();
                    // The Bundle's url is the one actually requested, that is, after the
                    // gray-upgrade rewrite.
                    bundle.putString("url", call.request().url() + "");
                    msg.setData(bundle);
                    hd.sendMessage(msg);

                } catch (IOException e) {
                    // Reading the body failed: the handler gets NOT and a fixed message. With a
                    // non-null context, the url and the stored username are first attached to the
                    // crash report, and then the exception is posted.
                    msg.what = NOT;
                    msg.arg1 = mark;
                    msg.obj = "服务器返回出错";
                    // Bugly用法
                    if (context != null) {
                        CrashReport.putUserData(context, "location", "网络请求错误SUCESS");
                        CrashReport.putUserData(context, "url", call.request().url() + "");
                        CrashReport.putUserData(context, "username", BaseApplication.getPreferences().getString("username", ""));
                        CrashReport.postCatchedException(e);
                    }
                    hd.sendMessage(msg);

                    MyLogUtils.printf(1, "SendRequestToServicer onResponse e =", e.toString());


                }

            }
        });
    }


    /**
     * Same flow as sendRequest, but isOem and admin_id are not added and params may be null; then
     * an empty form is posted and the logged send string stays empty.
     */
    public static void sendRequest2(HashMap<String, String> params, String url, final Handler hd, final int mark, final Context context) {

        if (client == null) {
            HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
            client = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .build();

        }

        SharedPreferences sp = BaseApplication.getPreferences();
        MyLogUtils.printf(1, "SendRequestToServicer", "    is_gray_upgrade 00== " + sp.getString("is_gray_upgrade", ""));
        String send = "";
        if (params != null) {
            send += "{";
            okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                Object key = next.getKey();
                Object value = next.getValue();
                builder.add(key.toString(), value.toString());
                send += "\"" + key.toString() + "\":\"" + value.toString() + "\",";
            }
            if (!TextUtils.isEmpty(send)) {
                send = send.substring(0, send.length() - 1);
            }
            send += "}";
            okhttp3.FormBody body = builder.build();
            okhttp3.Request.Builder builder2 = new okhttp3.Request.Builder();
            builder2.url(getRealUrl(url));
            builder2.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
            if (sp.getBoolean("isFirstShowXieyi", false)) {//有获取device Id的权限,添加到请求头
                String deviceId = sp.getString("Device-No", "");
                if (!TextUtils.isEmpty(deviceId)) {//之前获取到过,直接读取加载
                    builder2.addHeader("Device-No", deviceId);
                } else {//之前未获取到,再次尝试获取
                    deviceId = UIUtils.getSafeId(context);//获取Device_No
                    sp.edit().putString("Device-No", deviceId).commit();
                    builder2.addHeader("Device-No", deviceId);
                    System.out.println("测试Device-No2:" + deviceId);
                }
            }
            builder2.post(body);
            request = builder2.build();
        } else {
            // With no params, only the headers are set and the body is an empty form.
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            builder.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
            if (sp.getBoolean("isFirstShowXieyi", false)) {//有获取device Id的权限,添加到请求头
                String deviceId = sp.getString("Device-No", "");
                if (!TextUtils.isEmpty(deviceId)) {//之前获取到过,直接读取加载
                    builder.addHeader("Device-No", deviceId);
                } else {//之前未获取到,再次尝试获取
                    deviceId = UIUtils.getSafeId(context);//获取Device_No
                    sp.edit().putString("Device-No", deviceId).commit();
                    builder.addHeader("Device-No", deviceId);
                    System.out.println("测试Device-No2:" + deviceId);
                }
            }
            // POST 必须带请求体,无参数时发送空表单
            builder.url(getRealUrl(url)).post(new okhttp3.FormBody.Builder().build());
            request = builder.build();
        }
        //添加参数log

        MyLogUtils.printf(1, "SendRequestToServicerequestr", getRealUrl(url));
        MyLogUtils.printf(1, "SendRequestToServicer", "url== " + getRealUrl(url) + ";  send== " + send);
        client.newCall(request).enqueue(new okhttp3.Callback() {
            Message msg = Message.obtain();

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                msg.what = ERROR;
                msg.arg1 = mark;
                String bodyText = request.body().toString();
                msg.obj = bodyText;
                hd.sendMessage(msg);
                MyLogUtils.printf(1, "SendRequestToServicer onFailure == ", request.body().toString());
                Log.i("SendRequestToServicer", bodyText);

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                msg.what = SUCCESS;
                try {
                    okhttp3.ResponseBody result = response.body();
                    msg.obj = result.string();
                    msg.arg1 = mark;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", call.request().url() + "");
                    msg.setData(bundle);
                    hd.sendMessage(msg);

                } catch (IOException e) {
                    msg.what = NOT;
                    msg.arg1 = mark;
                    msg.obj = "服务器返回出错";
                    // Bugly用法
                    if (context != null) {
                        CrashReport.putUserData(context, "location", "网络请求错误SUCESS");
                        CrashReport.putUserData(context, "url", call.request().url() + "");
                        CrashReport.putUserData(context, "username", BaseApplication.getPreferences().getString("username", ""));
                        CrashReport.postCatchedException(e);
                    }
                    hd.sendMessage(msg);

                    MyLogUtils.printf(1, "SendRequestToServicer onResponse e =", e.toString());


                }

            }
        });
    }

    /**
     * 带超时时间
     */
    public static void sendRequest(int timeOut, HashMap<String, String> params, String url, final Handler hd, final int mark, final Context context) {
        //塞入两个值
        params.put("isOem", "0");
        params.put("admin_id", "1");

        // Builds a fresh client on every call, using timeOut seconds as the connect timeout, and
        // stores it in the shared field. The other variants reuse it, so after sendRequest(10,
        // ...) a plain sendRequest connects with a 10 s limit instead of 30 s.
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();

        SharedPreferences sp = BaseApplication.getPreferences();
        MyLogUtils.printf(1, "SendRequestToServicer", "    is_gray_upgrade 00== " + sp.getString("is_gray_upgrade", ""));
        //添加参数log
        String send = "";
        send += "{";
        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            Object key = next.getKey();
            Object value = next.getValue();
            builder.add(key.toString(), value.toString());
            send += "\"" + key.toString() + "\":\"" + value.toString() + "\",";
        }
        if (!TextUtils.isEmpty(send)) {
            send = send.substring(0, send.length() - 1);
        }
        send += "}";

        okhttp3.FormBody body = builder.build();
        okhttp3.Request.Builder builder2 = new okhttp3.Request.Builder();
        builder2.url(getRealUrl(url));
        builder2.post(body);
        builder2.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
        if (sp.getBoolean("isFirstShowXieyi", false)) {//有获取device Id的权限,添加到请求头
            String deviceId = sp.getString("Device-No", "");
            if (!TextUtils.isEmpty(deviceId)) {//之前获取到过,直接读取加载
                builder2.addHeader("Device-No", deviceId);
            } else {//之前未获取到,再次尝试获取
                deviceId = UIUtils.getSafeId(context);//获取Device_No
                sp.edit().putString("Device-No", deviceId).commit();
                builder2.addHeader("Device-No", deviceId);
                System.out.println("测试Device-No2:" + deviceId);
            }
        }
        request = builder2.build();


        MyLogUtils.printf(1, "SendRequestToServicerequestr", getRealUrl(url));
        MyLogUtils.printf(1, "SendRequestToServicer", "url== " + getRealUrl(url) + ";  send== " + send);
        client.newCall(request).enqueue(new okhttp3.Callback() {
            Message msg = Message.obtain();

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                msg.what = ERROR;
                msg.arg1 = mark;
                msg.obj = request.body().toString();
                hd.sendMessage(msg);
                MyLogUtils.printf(1, "SendRequestToServicer onFailure == ", request.body().toString());

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                msg.what = SUCCESS;
                try {
                    okhttp3.ResponseBody result = response.body();
                    msg.obj = result.string();
                    msg.arg1 = mark;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", call.request().url() + "");
                    msg.setData(bundle);
                    hd.sendMessage(msg);

                } catch (IOException e) {
                    msg.what = NOT;
                    msg.arg1 = mark;
                    msg.obj = "服务器返回出错";
                    // Bugly用法
                    if (context != null) {
                        CrashReport.putUserData(context, "location", "网络请求错误SUCESS");
                        CrashReport.putUserData(context, "url", call.request().url() + "");
                        CrashReport.putUserData(context, "username", BaseApplication.getPreferences().getString("username", ""));
                        CrashReport.postCatchedException(e);
                    }
                    hd.sendMessage(msg);

                    MyLogUtils.printf(1, "SendRequestToServicer onResponse e =", e.toString());


                }

            }
        });
    }
}
