/*
 * Reacts to push callbacks from the Alibaba push SDK's MessageReceiver. On notification arrival it
 * confirms receipt to the server and flags both order lists for refresh. It then queues tip
 * messages to PushService, records and announces work status, or plays a sound chosen by
 * order_type. Opening, removing or action-less clicking of a notification stops that sound, and
 * opening also brings up HomeActivity. The VideoPlayManager singleton links these callbacks.
 */
package com.velnora.lewaimai.deliveryman.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler2;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.MsgRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.TuiSongMessage;
import com.velnora.lewaimai.deliveryman.service.PushService;
import com.velnora.lewaimai.deliveryman.utils.ActivityUtils;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.SpeechUtil;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class AliPushReceiver extends MessageReceiver {
    private VideoPlayManager videoPlayManager;

    /**
     * 服务器接口请求，确认收到消息
     */
    private void confirmMessage(final Context context, String msg_id) {
        // Sends the stored token and msg_id to the push-confirm endpoint. Every handler callback
        // is empty, so the outcome of the confirmation changes nothing here.
        Log.i("confirmMsg", "GtIntentService msg id == " + msg_id);
        final String token = BaseApplication.getPreferences().getString("token", "");
        HashMap<String, String> request = MsgRequest.getRequest(token, msg_id);
        BaseHandler2 baseHandler2 = new BaseHandler2(context) {
            @Override
            public void onRequestError(Message msg) {

            }

            @Override
            public void requestSuccess(JSONObject jsonObj, int id) {

            }

            @Override
            public void requestFailed(JSONObject jsonObj, int id) {

            }

            @Override
            public void requstJsonError(Message msg, Exception e) {

            }

            @Override
            public void requestPassWordError(JSONObject jsonObj, int id) {

            }

            @Override
            public void requstResultNull() {

            }
        };
        SendRequestToServicer.sendRequest(request, LewaimaiApi.PUSH_MESSAGE_CONFIRM, baseHandler2, 1212, context);
    }

    /**
     * 通知到达：刷新订单列表，按消息类型处理提示、上下班状态或播放提示音
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        MyLogUtils.printf(2, "NotificationPush", "ali onNotification == " + summary + ", extraMap:" + extraMap.get("order_type"));
        // A key missing from extraMap leaves its field null. A null order_type matches none of the
        // checks below and falls to the final else.
        TuiSongMessage pushMessage = TuiSongMessage.getMsg(extraMap);
        confirmMessage(context, pushMessage.msg_id);
        // Both refresh flags are set on every arrival, before any type check, so both order lists
        // are marked for reload whatever the message type.
        BaseApplication.getPreferences().edit().putBoolean("ErrandorderTBrefresh", true).apply();
        BaseApplication.getPreferences().edit().putBoolean("TakeOutorderTBrefresh", true).apply();

        // A tip message is added to PushService's static tuiSongMessages queue, starting the
        // service first if it is not running. Since tip is neither work_push nor waimai_cancel, it
        // also reaches the last else and plays its sound.
        if ("tip".equals(pushMessage.order_type)) {
            boolean isRun = ActivityUtils.isServiceRunning(context.getApplicationContext(), context.getPackageName() + ".service.PushService");
            if (!isRun) {
                Intent serviceintent = new Intent(context.getApplicationContext(), PushService.class);
                context.startService(serviceintent);
                PushService.tuiSongMessages.add(pushMessage);
            } else {
                PushService.tuiSongMessages.add(pushMessage);
            }
        }
        if ("work_push".equals(pushMessage.order_type)) {
            // Only "1" stores isWork true; any other value, including a missing one, stores false.
            if ("1".equals(pushMessage.work_status)) {
                // commit() writes synchronously, so isWork is saved before the OpenWork broadcast
                // below goes out.
                BaseApplication.getPreferences().edit().putBoolean("isWork", true).commit();
            } else {
                BaseApplication.getPreferences().edit().putBoolean("isWork", false).commit();
            }
            if (!(TextUtils.isEmpty(pushMessage.content))) {
                SpeechUtil.getInstance(context).speak(pushMessage.content);
            }
            Intent it = new Intent();
            it.setAction("com.velnora.lewaimai.deliveryman.OpenWork");
            context.sendBroadcast(it);
        } else if ("waimai_cancel".equals(pushMessage.order_type)) {
            // Cancellation uses the same singleton player as the default branch, initialised with
            // order_type before startPlay.
            VideoPlayManager manager = VideoPlayManager.getInstance();
            manager.initMediaPlayer(context, pushMessage.order_type);
            manager.startPlay();
        } else {
            videoPlayManager = VideoPlayManager.getInstance();
            videoPlayManager.initMediaPlayer(context, pushMessage.order_type);
            videoPlayManager.startPlay();
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime());

        }
        MyLogUtils.printf(2, "NotificationPush", "ali onNotificationOpened == app is running == " + UIUtils.isAppRunning(context));

    }

    /**
     * 通知点击回调
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {

        // Stops any arrival sound first. Here extraMap is a JSON string rather than a map, so
        // fastjson parses it into a TuiSongMessage.
        MyLogUtils.printf(2, "NotificationPush", "ali onNotificationOpened == " + summary + "    extraMap == " + extraMap);
        VideoPlayManager player = VideoPlayManager.getInstance();
        player.stopPlay();
        TuiSongMessage msg = JSON.parseObject(extraMap, new TypeReference<TuiSongMessage>() {});
        MyLogUtils.printf(2, "NotificationPush", "ali onNotificationOpened == app is running == " + UIUtils.isAppRunning(context));
        Intent intent = new Intent(context, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // order_type paotui opens HomeActivity with flag paotui; any other type sets flag to an
        // empty string.
        if ("paotui".equals(msg.order_type)) {
            intent.putExtra("flag", "paotui");
        } else {
            intent.putExtra("flag", "");
        }

        context.startActivity(intent);
    }

    /**
     * 应用处于前台时通知到达回调。注意：该方法仅对自定义样式通知有效。
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Only logged: no confirm, refresh or sound happens for in-app arrival.
        MyLogUtils.printf(2, "NotificationPush", "ali onNotificationReceivedInApp == " + summary);
    }

    /**
     * 通知删除回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        // Dismissing a notification stops the arrival sound.
        MyLogUtils.printf(2, "NotificationPush", "ali onNotificationRemoved == ");
        VideoPlayManager player = VideoPlayManager.getInstance();
        player.stopPlay();

    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // A click with no configured action also just stops the sound.
        VideoPlayManager player = VideoPlayManager.getInstance();
        player.stopPlay();
    }

    /**
     * CPushMessage deliveries are ignored; only the notification callbacks act.
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
    }
}
