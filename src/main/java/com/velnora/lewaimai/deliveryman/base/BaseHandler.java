/*
 * Turns a message describing an HTTP result into callbacks. msg.what 200 carries the response body
 * as a String in obj, with arg1 passed on as the result argument; 404, 9999 and any other code go
 * to onRequestError with a toast. A 200 body is read with Gson into BaseBean to choose the branch
 * by errcode or error_code, and the same text is parsed with org.json to hand subclasses a
 * JSONObject. onRequestComplete runs first for every message.
 */
package com.velnora.lewaimai.deliveryman.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.javabean.BaseBean;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import org.json.JSONObject;

public abstract class BaseHandler extends Handler {

    Gson gson = new Gson();

    @Override
    public void handleMessage(Message msg) {
        onRequestComplete(msg);
        switch (msg.what) {
            case 404:
                UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
                onRequestError(msg);
                break;
            case 200:
                // getData returns an empty Bundle when none was set, so a missing "url" logs as
                // null instead of failing.
                MyLogUtils.printf(2, " SendRequestToServicer  onResult == ", msg.getData().getString("url") + "== " + (String) msg.obj);
                // The subclass callbacks run inside this try, so an exception they throw is also
                // routed to onRequestError and requstJsonError.
                try {
                    BaseBean bean = gson.fromJson((String) msg.obj, BaseBean.class);
                    JSONObject object = new JSONObject((String) msg.obj);
                    // Either field name is accepted; for example, {"error_code":"0"} succeeds even
                    // though errcode is absent.
                    if ("0".equals(bean.errcode) || "0".equals(bean.error_code)) {
                        requestSuccess(object, msg.arg1);
                    } else if ("10003".equals(bean.errcode) || "10003".equals(bean.error_code)) {
                        if (!TextUtils.isEmpty(bean.errmsg)) {
                            UIUtils.showToastSafe(bean.errmsg);
                        } else {
                            UIUtils.showToastSafe("用户名或密码错误！");
                        }
                        requestPassWordError(object, msg.arg1);
                    }else if ("20001".equals(bean.errcode) || "20001".equals(bean.error_code)) {
                        // Unlike the 10003 branch, this calls back before the toast and shows
                        // nothing when both messages are empty.
                        requestPassWordError(object, msg.arg1);
                        if (!TextUtils.isEmpty(bean.errmsg)) {
                            UIUtils.showToastSafe(bean.errmsg);
                        } else if (!TextUtils.isEmpty(bean.error_msg)) {
                            UIUtils.showToastSafe(bean.error_msg);
                        }
                    } else {
                        // Any other code ends here, including a body that has neither field.
                        requestFailed(object, msg.arg1);
                        if (!TextUtils.isEmpty(bean.errmsg)) {
                            UIUtils.showToastSafe(bean.errmsg);
                        } else if (!TextUtils.isEmpty(bean.error_msg)) {
                            UIUtils.showToastSafe(bean.error_msg);
                        }
                    }
                } catch (Exception e) {
                    onRequestError(msg);
                    requstJsonError(msg, e);
                    System.out.println("测试："+e.toString());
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


    /**
     * 业务失败的请求
     *
     * @param msg
     * @param result
     */
    public abstract void requestFailed(JSONObject msg, int result);

    /**
     * 解析json时的错误
     *
     * @param msg
     * @param e
     */
    public abstract void requstJsonError(Message msg, Exception e);

    /**
     * The implicit Handler() super call binds to the looper of the constructing thread; the
     * context argument is not stored.
     */
    public BaseHandler(Context mContext) {

    }

}
