/*
 * Maps HTTP result messages to callbacks in the same way as BaseHandler, but parses the 200 body
 * only with org.json and branches on a numeric error_code: 0 means success, 10003 is a credential
 * error with a default toast, -1 triggers an empty-result callback, and anything else is a
 * failure. Errors from parsing or from the callbacks go to onRequestError and then
 * requstJsonError.
 */
package com.velnora.lewaimai.deliveryman.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import org.json.JSONObject;

public abstract class BaseHandler2 extends Handler {
    @Override
    public void handleMessage(Message msg) {
        onRequestComplete(msg);
        switch (msg.what) {
            case 404:
                UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
                onRequestError(msg);
                break;
            case 200:
                msg.getData();
                // fastjson serializes the String value itself, so the log shows the body as a
                // quoted, escaped JSON string.
                MyLogUtils.printf(1, "SendRequestToServicer", JSON.toJSONString((String) msg.obj));
                try {
                    JSONObject object = new JSONObject((String) msg.obj);
                    // getInt throws when error_code is missing or not numeric, which lands in the
                    // catch below; for example, a body of {} is reported as a JSON error.
                    if (object.getInt("error_code") == 0) {
                        requestSuccess(object, msg.arg1);
                    } else if (10003 == (int) object.getInt("error_code")) {
                        // optString returns an empty string when error_msg is missing, so a valid
                        // error response still reaches its callback.
                        if (!TextUtils.isEmpty(object.optString("error_msg"))) {
                            UIUtils.showToastSafe(object.optString("error_msg"));
                        } else {
                            UIUtils.showToastSafe("用户名或密码错误！");
                        }
                        requestPassWordError(object, msg.arg1);
                    } else if (-1 == object.getInt("error_code")) {
                        if (!TextUtils.isEmpty(object.optString("error_msg"))) {
                            UIUtils.showToastSafe(object.optString("error_msg"));
                        }
                        // Receives no JSON and no arg1, so subclasses learn only that the server
                        // answered -1.
                        requstResultNull();
                    } else {
                        if (!TextUtils.isEmpty(object.optString("error_msg"))) {
                            UIUtils.showToastSafe(object.optString("error_msg"));
                        }
                        requestFailed(object, msg.arg1);
                    }
                } catch (Exception e) {
                    onRequestError(msg);
                    requstJsonError(msg, e);
                }
                break;
            case 9999:
                onRequestError(msg);
                UIUtils.showToastSafe("服务器返回出错");
                break;
            default:
                onRequestError(msg);
                UIUtils.showToastSafe("未知错误");
                break;
        }
    }

    public void onRequestComplete(Message msg) {

    }

    public abstract void onRequestError(Message msg);

    public abstract void requestSuccess(JSONObject msg, int result);

    public abstract void requestPassWordError(JSONObject msg, int result);

    public abstract void requestFailed(JSONObject msg, int result);

    public abstract void requstJsonError(Message msg, Exception e);

    public abstract void requstResultNull();

    /**
     * The implicit Handler() super call binds to the looper of the constructing thread; the
     * context is not kept.
     */
    public BaseHandler2(Context mContext) {

    }
}
