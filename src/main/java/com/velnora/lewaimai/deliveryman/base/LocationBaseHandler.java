/*
 * Uses the same dispatch as BaseHandler, with Gson choosing the branch by errcode or error_code,
 * but every message is written with MyLogUtils instead of being shown as a toast. There is no
 * separate 20001 branch, so that code reaches requestFailed.
 */
package com.velnora.lewaimai.deliveryman.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.javabean.BaseBean;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;

import org.json.JSONObject;

public abstract class LocationBaseHandler extends Handler {

    Gson gson = new Gson();

    @Override
    public void handleMessage(Message msg) {
        onRequestComplete(msg);
        switch (msg.what) {
            case 404:
                MyLogUtils.printf(1, "SendRequestToServicer", "连接服务器失败，请检查您的网络");
                onRequestError(msg);
                break;
            case 200:
                // getData returns an empty Bundle when none was set, so a missing "url" logs as
                // null.
                MyLogUtils.printf(2, " SendRequestToServicer  onResult == ", msg.getData().getString("url") + "== " + (String) msg.obj);
                // The callbacks run inside this try, so an exception from them reaches
                // onRequestError and then requestJsonError.
                try {
                    BaseBean bean = gson.fromJson((String) msg.obj, BaseBean.class);
                    JSONObject object = new JSONObject((String) msg.obj);
                    // "0" in either errcode or error_code means success; a body with neither field
                    // falls through to requestFailed.
                    if ("0".equals(bean.errcode) || "0".equals(bean.error_code)) {
                        requestSuccess(object, msg.arg1);
                    } else if ("10003".equals(bean.errcode) || "10003".equals(bean.error_code)) {
                        MyLogUtils.printf(1, "SendRequestToServicer", "用户名或密码错误！");
                        requestPassWordError(object, msg.arg1);
                    } else {
                        // requestFailed runs before the message is logged, which prefers errmsg
                        // and falls back to error_msg.
                        requestFailed(object, msg.arg1);
                        if (!TextUtils.isEmpty(bean.errmsg)) {
                            MyLogUtils.printf(1, "SendRequestToServicer", bean.errmsg);
                        } else if (!TextUtils.isEmpty(bean.error_msg)) {
                            MyLogUtils.printf(1, "SendRequestToServicer", bean.error_msg);
                        }
                    }
                } catch (Exception e) {
                    onRequestError(msg);
                    requestJsonError(msg, e);
                    MyLogUtils.printf(1, "SendRequestToServicer", "解析时错误");
                }
                break;
            case 9999:
                onRequestError(msg);
                MyLogUtils.printf(1, "SendRequestToServicer", "服务器返回出错");
                break;
            default:
                onRequestError(msg);
                MyLogUtils.printf(1, "SendRequestToServicer", "未知错误");
                break;
        }
    }

    public void onRequestComplete(Message msg) {

    }

    public abstract void onRequestError(Message msg);

    public abstract void requestSuccess(JSONObject msg, int result);

    public abstract void requestPassWordError(JSONObject msg, int result);

    public abstract void requestFailed(JSONObject msg, int result);

    public abstract void requestJsonError(Message msg, Exception e);

    /**
     * The implicit Handler() super call binds to the looper of the constructing thread; the
     * context is not kept.
     */
    public LocationBaseHandler(Context mContext) {

    }

}
