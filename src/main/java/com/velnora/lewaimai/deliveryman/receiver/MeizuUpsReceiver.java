/*
 * Handles callbacks from the Meizu push SDK. An arrived notification's self-defined content is
 * parsed as TuiSongMessage, confirmed to the server with the stored token and its msg_id, then
 * acted on by order_type much like the Xiaomi receiver. Alerts are filtered through push_table in
 * TuisongDb, keyed by order_id and order_type: an alert plays only when that pair is not yet
 * stored, a non-cancel alert is recorded after playing, and a cancel deletes the order's rows. A
 * click stops the alert and opens HomeActivity, dismissing a notification stops the alert, and
 * status callbacks only log.
 */
package com.velnora.lewaimai.deliveryman.receiver;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler2;
import com.velnora.lewaimai.deliveryman.base.TuisongDb;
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

import org.json.JSONObject;

public class MeizuUpsReceiver extends MzPushMessageReceiver {
    /**
     * Assigned inside handleMeizuMessage before either database helper is called; both helpers
     * depend on that order.
     */
    private TuisongDb tuisongDb;
    /**
     * 保存推送消息
     */
    private void savePushMessage(String push_id, String push_time, String pushdata) {
        // push_data receives whatever the caller passes, which is the order_type in
        // handleMeizuMessage. Exceptions are swallowed, so a failed insert leaves no row and the
        // same message plays again next time.
        try {
            ContentValues deviceData = new ContentValues();
            deviceData.put("push_id", push_id);
            deviceData.put("push_time", push_time);
            deviceData.put("push_data", pushdata);
            System.out.println("测试插入mz：" + push_id + ":" + push_time + ":" + pushdata);
            tuisongDb.openWritableDatabase().insert("push_table", null, deviceData);
            tuisongDb.closeDatabase();
        } catch (Exception e) {

        }
    }

    /**
     * 判断推送消息是否已经保存
     */
    private boolean isPushMessageSaved(String push_id, String pushdata) {
        try {

            // The array holds the values bound to the two placeholders in order (order_id, then
            // order_type), not column names.
            String[] columns = new String[]{push_id, pushdata};
            Cursor cursor = tuisongDb.openReadableDatabase().query("push_table", null, "push_id=? and push_data=?", columns, null, null, null);
            // Any matching row counts as saved. The cursor and database are closed on both
            // branches. An exception returns false, so the message is treated as new and its alert
            // plays.
            if (cursor.getCount() > 0) {
                cursor.close();
                System.out.println("测试存在mz：" + push_id + ":" + pushdata);
                tuisongDb.closeDatabase();
                return true;
            } else {
                cursor.close();
                tuisongDb.closeDatabase();
                return false;
            }
        } catch (Exception e) {
            System.out.println("测试推送数据库24:" + e.toString());
            return false;

        }
    }
    /**
     * 确认推送消息
     */
    private void confirmPushMessage(final Context context, String msg_id) {
        Log.i("confirmMsg", "GtIntentService msg id == " + msg_id);
        // An empty token is sent when none is stored. All callbacks are empty, so the
        // confirmation's outcome never affects handling.
        String token = BaseApplication.getPreferences().getString("token", "");
        HashMap<String, String> params = MsgRequest.getRequest(token, msg_id);
        SendRequestToServicer.sendRequest(params, LewaimaiApi.PUSH_MESSAGE_CONFIRM, new BaseHandler2(context) {
            @Override
            public void requestSuccess(JSONObject jsonObj, int mark) {


            }

            @Override
            public void requestFailed(JSONObject jsonObj, int mark) {


            }

            @Override
            public void requstJsonError(Message msg, Exception e) {
            }

            @Override
            public void onRequestError(Message msg) {
            }

            @Override
            public void requstResultNull() {
            }

            @Override
            public void requestPassWordError(JSONObject jsonObj, int mark) {

            }
        }, 1212, context);
    }
    /**
     * Same dispatch as the Xiaomi handler. A null order_type reaches the lookup and is not treated
     * as a "waimai_cancel".
     */
    private void handleMeizuMessage(Context mContext, String msg) {
        MyLogUtils.printf(2, "NotificationPush", "meizu   msg == " + msg);
        TuiSongMessage tuiSongMessage = JSON.parseObject(msg, new TypeReference<TuiSongMessage>() {});
        // The confirmation goes out before any dispatch, so every arrived message is confirmed,
        // including "tip" and "work_push".
        confirmPushMessage(mContext, tuiSongMessage.msg_id);

        BaseApplication.getPreferences().edit().putBoolean("ErrandorderTBrefresh", true).apply();
        BaseApplication.getPreferences().edit().putBoolean("TakeOutorderTBrefresh", true).apply();

        if ("tip".equals(tuiSongMessage.order_type)) {
            if (!ActivityUtils.isServiceRunning(mContext.getApplicationContext(), mContext.getPackageName() + ".service.PushService")) {
                Intent i = new Intent(mContext.getApplicationContext(), PushService.class);
                mContext.startService(i);
                PushService.tuiSongMessages.add(tuiSongMessage);
            } else {
                PushService.tuiSongMessages.add(tuiSongMessage);
            }
        }
        // Fetched on every message, before the duplicate check reads it below.
        tuisongDb = TuisongDb.getInstance(mContext);
        // A "work_push" message skips the duplicate check entirely, so its text is spoken each
        // time it arrives.
        if ("work_push".equals(tuiSongMessage.order_type)) {
            String isWork = tuiSongMessage.work_status;
            BaseApplication.getPreferences().edit().putBoolean("isWork", "1".equals(isWork)).apply();

            if (!TextUtils.isEmpty(tuiSongMessage.content))
                SpeechUtil.getInstance(mContext).speak(tuiSongMessage.content);

        } else {

            // The key pairs order_id with order_type, so one order can alert once per type. For
            // example, a new order and then its cancel both play. A "tip" message also reaches
            // this check and alerts.
            if (!isPushMessageSaved(tuiSongMessage.order_id, tuiSongMessage.order_type)) {

                if ("waimai_cancel".equals(tuiSongMessage.order_type)) {

                    VideoPlayManager instance = VideoPlayManager.getInstance();
                    instance.initMediaPlayer(mContext, tuiSongMessage.order_type);
                    instance.startPlay();

                    try {
                        String push_id = tuiSongMessage.order_id;
                        String[] columns = new String[]{push_id};
                        // Rows are removed by push_id alone, clearing every stored type for the
                        // order. The cancel itself is not stored, so a repeated cancel for the
                        // same order plays again.
                        tuisongDb.openWritableDatabase().delete("push_table", "push_id = ?", columns);
                        tuisongDb.closeDatabase();
                    } catch (Exception e) {
                        MyLogUtils.printf(0, "NotificationPush", e.toString());
                    }
                } else {
                    VideoPlayManager instance = VideoPlayManager.getInstance();
                    instance.initMediaPlayer(mContext, tuiSongMessage.order_type);
                    instance.startPlay();
                    // The formatted arrival time becomes the stored push_time for the record
                    // written next.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    String pushTime = sdf.format(Calendar.getInstance().getTime());
                    savePushMessage(tuiSongMessage.order_id, pushTime, tuiSongMessage.order_type);
                }
            }
            MyLogUtils.printf(2, "NotificationPush", "meizu notification == 22");
        }
    }

    /**
     * Only the self-defined content string is passed on; title and other fields appear only in the
     * logs.
     */
    @Override
    public void onNotificationArrived(Context mContext, MzPushMessage mzPushMessage) {
        MyLogUtils.printf(2, "NotificationPush", "meizu onNotificationOpened == app is running == " + UIUtils.isAppRunning(mContext));
        MyLogUtils.printf(2, "NotificationPush", "meizu onNotificationArrived == selfContent " + mzPushMessage.getSelfDefineContentString());
        handleMeizuMessage(mContext, mzPushMessage.getSelfDefineContentString());
    }

    @Override
    public void onNotificationClicked(Context mContext, MzPushMessage mzPushMessage) {
        MyLogUtils.printf(2, "NotificationPush", "meizu onNotificationOpened == app is running == " + UIUtils.isAppRunning(mContext));
        MyLogUtils.printf(2, "NotificationPush", "meizu onNotificationClicked == 000");

        VideoPlayManager.getInstance().stopPlay();
        // Parsing happens after stopPlay, so the alert stops even if the content cannot be parsed.
        TuiSongMessage tuiSongMessage = JSON.parseObject(mzPushMessage.getSelfDefineContentString(), new TypeReference<TuiSongMessage>() {});

        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // "paotui" is passed on as the flag. Every other order_type, including null, sends an
        // empty flag.
        if ("paotui".equals(tuiSongMessage.order_type))
            intent.putExtra("flag", "paotui");
        else
            intent.putExtra("flag", "");
        mContext.startActivity(intent);

    }

    @Override
    public void onNotificationDeleted(Context mContext, MzPushMessage mzPushMessage) {
        MyLogUtils.printf(2, "NotificationPush", "meizu onNotificationDeleted == 000");
        // Swiping the notification away silences any alert that is still playing.
        VideoPlayManager.getInstance().stopPlay();

    }

    @Override
    public void onPushStatus(Context mContext, PushSwitchStatus pushSwitchStatus) {
        MyLogUtils.printf(2, "NotificationPush", "meizu onPushStatus == 000");
    }

    @Override
    public void onRegisterStatus(Context mContext, RegisterStatus registerStatus) {
        // Logs success without reading registerStatus.
        MyLogUtils.printf(2, "NotificationPush", "meizu onRegisterStatus == 注册成功");
    }

    @Override
    public void onSubAliasStatus(Context mContext, SubAliasStatus subAliasStatus) {
        MyLogUtils.printf(2, "NotificationPush", "meizu onSubAliasStatus == 别名 = " + subAliasStatus.getAlias());

    }

    @Override
    public void onSubTagsStatus(Context mContext, SubTagsStatus subTagsStatus) {
        MyLogUtils.printf(2, "NotificationPush", "meizu onSubTagsStatus == 000");

    }

    @Override
    public void onUnRegisterStatus(Context mContext, UnRegisterStatus unRegisterStatus) {
        MyLogUtils.printf(2, "NotificationPush", "meizu onUnRegisterStatus == 取消注册成功");

    }

}
