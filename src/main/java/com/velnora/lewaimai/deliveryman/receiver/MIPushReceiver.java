/*
 * Handles callbacks from the Xiaomi push SDK. An arrived notification's content is parsed as
 * TuiSongMessage JSON and acted on by its order_type: a "tip" message is queued on PushService's
 * static list, starting the service first if it is not running; a "work_push" message stores the
 * on-duty flag and speaks its text; any other type plays an alert through VideoPlayManager. A
 * click stops that alert and opens HomeActivity with a "flag" extra. Command, registration,
 * pass-through and permission callbacks only log.
 */
package com.velnora.lewaimai.deliveryman.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.javabean.TuiSongMessage;
import com.velnora.lewaimai.deliveryman.service.PushService;
import com.velnora.lewaimai.deliveryman.utils.ActivityUtils;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.SpeechUtil;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MIPushReceiver extends PushMessageReceiver {

    /**
     * Shared handling for an arrived notification. The payload must be TuiSongMessage JSON with
     * order_type set; a null order_type passes the "tip", "work_push" and "waimai_cancel" checks
     * and falls through to the default branch.
     */
    private void handlePushMessage(Context mContext, String msg) {

        // Fields of the parsed object are read directly below, so the content must parse to a
        // TuiSongMessage object.
        TuiSongMessage tuiSongMessage = JSON.parseObject(msg, new TypeReference<TuiSongMessage>() {});

        // Both refresh flags are set on every arrival, whatever the order_type, so both order
        // lists are marked for reload.
        BaseApplication.getPreferences().edit().putBoolean("ErrandorderTBrefresh", true).apply();
        BaseApplication.getPreferences().edit().putBoolean("TakeOutorderTBrefresh", true).apply();

        if ("tip".equals(tuiSongMessage.order_type)) {
            // The service is found by a class name built from the package name. The message is
            // appended in both branches; the branches differ only in whether the service is
            // started first.
            if (!ActivityUtils.isServiceRunning(mContext.getApplicationContext(), mContext.getPackageName() + ".service.PushService")) {
                Intent i = new Intent(mContext.getApplicationContext(), PushService.class);
                mContext.startService(i);
                PushService.tuiSongMessages.add(tuiSongMessage);
            } else {
                PushService.tuiSongMessages.add(tuiSongMessage);
            }
        }
        MyLogUtils.printf(2, "NotificationPush", "mi notification == 22");

        // This chain is separate from the "tip" check above. A "tip" message therefore also
        // reaches the final else and plays an alert after being queued.
        if ("work_push".equals(tuiSongMessage.order_type)) {
            String isWork = tuiSongMessage.work_status;
            // Only a work_status of exactly "1" stores true; "0", any other value or null stores
            // false.
            BaseApplication.getPreferences().edit().putBoolean("isWork", "1".equals(isWork)).apply();

            // TextUtils.isEmpty treats null as empty, so a missing content speaks nothing.
            if (!TextUtils.isEmpty(tuiSongMessage.content))
                SpeechUtil.getInstance(mContext).speak(tuiSongMessage.content);

        } else if ("waimai_cancel".equals(tuiSongMessage.order_type)) {
            VideoPlayManager instance = VideoPlayManager.getInstance();
            // The player is initialised with the order_type before every play, so each message
            // starts its own playback.
            instance.initMediaPlayer(mContext, tuiSongMessage.order_type);
            instance.startPlay();
        } else {
            VideoPlayManager instance = VideoPlayManager.getInstance();
            instance.initMediaPlayer(mContext, tuiSongMessage.order_type);
            instance.startPlay();

            // The 24-hour pattern gives text such as year-month-day followed by
            // hours:minutes:seconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String pushTime = sdf.format(Calendar.getInstance().getTime());

        }
    }


    /**
     * Takes up to two arguments from the command result. A field stays "" unless its command
     * matched and returned result code 0, and the values are only logged.
     */
    @Override
    public void onCommandResult(Context mContext, MiPushCommandMessage miPushCommandMessage) {
        MyLogUtils.printf(2, "NotificationPush", "mi onCommandResult == 000 " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // The size checks guard a null or short argument list. An empty list gives null for both
        // arguments instead of an index error.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String regId = "";
        String alias = "";
        String topic = "";
        String startTime = "";
        String endTime = "";
        // Only a successful command fills in its matching field
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                regId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                alias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // Only accept-time uses both arguments, as the start and end of the window.
            if (miPushCommandMessage.getResultCode() == 0L) {
                startTime = cmdArg1;
                endTime = cmdArg2;
            }
        }
        // A failed or unrecognised command logs all five values as empty strings.
        MyLogUtils.printf(2, "NotificationPush", "mi onCommandResult == 000 " + regId + ":" + alias + ":" + topic + ":" + startTime + ":" + endTime);
    }


    /**
     * Picks one target for the log in priority order: topic, then alias, then user account. Only
     * the first non-empty one is kept and the rest stay "". The raw content is then passed to the
     * shared handler.
     */
    @Override
    public void onNotificationMessageArrived(Context mContext, MiPushMessage miPushMessage) {
        String flag = miPushMessage.getContent();
        String cmdArg2;
        String cmdArg3;
        String cmdArg4;
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            cmdArg2 = miPushMessage.getTopic();
            cmdArg3 = "";
            cmdArg4 = "";
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            cmdArg2 = "";
            cmdArg3 = miPushMessage.getAlias();
            cmdArg4 = "";
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            cmdArg2 = "";
            cmdArg3 = "";
            cmdArg4 = miPushMessage.getUserAccount();
        } else {
            cmdArg2 = "";
            cmdArg3 = "";
            cmdArg4 = "";
        }

        // flag holds the same content, so the content appears twice in this log line.
        MyLogUtils.printf(2, "NotificationPush", "mi onNotificationMessageArrived == title    " + miPushMessage.getTitle() + "   " + miPushMessage.getContent() + flag + ":" + cmdArg2 + ":" + cmdArg3 + ":" + cmdArg4);
        MyLogUtils.printf(2, "NotificationPush", "ali onNotificationOpened == app is running == " + UIUtils.isAppRunning(mContext));

        handlePushMessage(mContext, miPushMessage.getContent());

    }

    /**
     * Unlike the arrival path, this sets no refresh flags and queues nothing. It only stops the
     * alert and navigates.
     */
    @Override
    public void onNotificationMessageClicked(Context mContext, MiPushMessage miPushMessage) {
        final String flag = miPushMessage.getContent();
        String cmdArg1 = "";
        String cmdArg2 = "";
        String cmdArg3 = "";
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            cmdArg1 = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            cmdArg2 = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            cmdArg3 = miPushMessage.getUserAccount();
        }
        MyLogUtils.printf(2, "NotificationPush", "ali onNotificationMessageClicked == 000" + flag + ":" + cmdArg1 + ":" + cmdArg2 + ":" + cmdArg3);
        MyLogUtils.printf(2, "NotificationPush", "ali onNotificationOpened == running == " + UIUtils.isAppRunning(mContext));
        // Playback is stopped before the content is parsed, so the alert ends even if parsing
        // throws.
        VideoPlayManager.getInstance().stopPlay();
        TuiSongMessage tuiSongMessage = JSON.parseObject(miPushMessage.getContent(), new TypeReference<TuiSongMessage>() {});

        // A receiver Context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to start
        // HomeActivity from here.
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // "paotui" is passed on as the flag. Any other order_type, including null, sends an empty
        // flag.
        if ("paotui".equals(tuiSongMessage.order_type))
            intent.putExtra("flag", "paotui");
        else
            intent.putExtra("flag", "");
        mContext.startActivity(intent);
    }

    @Override
    public void onReceivePassThroughMessage(Context mContext, MiPushMessage miPushMessage) {
        MyLogUtils.printf(2, "NotificationPush", "mi onReceivePassThroughMessage == 000");
    }

    @Override
    public void onReceiveRegisterResult(Context mContext, MiPushCommandMessage miPushCommandMessage) {
        MyLogUtils.printf(2, "NotificationPush", "mi onReceiveRegisterResult == 000" + miPushCommandMessage.toString());
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        // Calls the superclass first so the SDK's own permission handling still runs before the
        // log.
        super.onRequirePermissions(context, permissions);
        MyLogUtils.printf(2, "NotificationPush", "mi onRequirePermissions == 000");
    }
}
