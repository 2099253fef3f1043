/*
 * Runs a repeating timer that calls a listener on the handler's thread at the interval chosen in
 * the refresh settings. startTask reads that interval and, when it is non-zero and a listener is
 * given, schedules the single TimerTask to fire after 10 seconds and then every interval. Each
 * tick runs on the timer thread and sends message 1001 to the handler, which calls the listener.
 * cancelAutoTask stops the timer and clears the listener and handler, after which this instance
 * cannot be started again. isSameInterval compares the interval captured at start with the current
 * setting.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.os.Handler;
import android.os.Message;

import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.SharePreferenceUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AutoRefreshTask extends Timer {

    private int intervalSeconds;
    private AutoTaskListener listener;
    public static final String TAG = "AutoRefreshTask";
    private TimerTask timerTask = null;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so the
     * object must be created on a thread with a Looper, and the listener runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyLogUtils.printf(2, TAG, " handleMessage ==  " + msg.what);
            if (msg.what == 1001) {
                //此处为定时器结束后，执行任务的动作
                if (listener != null) {
                    listener.onAutoRefresh();
                }
            }
        }
    };

    public AutoRefreshTask() {
        MyLogUtils.printf(2, TAG, " init ");
        timerTask = new TimerTask() {
            @Override
            public void run() {
                //需要做的事:发送消息
                handler.sendEmptyMessage(1001);
            }
        };
    }

    /**
     * 判断时间间隔是否一致，是返回true
     */
    public boolean isSameInterval() {
        // If the task started at 60 seconds (index 1) and the setting is now index 2, this
        // compares 60 with 90 and returns false.
        return intervalSeconds == getDelaySeconds();
    }

    public void cancelAutoTask() {
        MyLogUtils.printf(2, TAG, " cancelAutoTask ==  " + intervalSeconds);
        // Timer.cancel stops all future runs; a cancelled Timer rejects any later schedule call.
        this.cancel();
        timerTask = null;
        listener = null;
        handler.removeCallbacks(null);
        handler = null;

    }

    /**
     * 获取设置的时间间隔
     */
    public int getDelaySeconds() {
        int autoRefesh = SharePreferenceUtils.getAutoReferesh();
        int time_delay = 0;
        // Any stored value other than 0 to 2, including 3, leaves time_delay at 0, which startTask
        // treats as off.
        switch (autoRefesh) {
            case 0:
                time_delay = 30;
                break;
            case 1:
                time_delay = 60;
                break;
            case 2:
                time_delay = 90;
                break;
            case 3:
                time_delay = 0;
                break;
        }
        MyLogUtils.printf(2, TAG, " getTime_delay ==  " + time_delay);
        return time_delay;
    }

    public void restartTask() {
        MyLogUtils.printf(2, TAG, " reStartTask ==  " + intervalSeconds);
        System.out.println("测试:" + "修改" + intervalSeconds + ":" + getDelaySeconds());

    }

    public void setListener(AutoTaskListener listener) {
        this.listener = listener;
    }

    public void startTask(AutoTaskListener listener) {
        this.intervalSeconds = getDelaySeconds();
        MyLogUtils.printf(2, TAG, " startTask ==  " + intervalSeconds);

        this.listener = listener;
        if (timerTask != null && intervalSeconds != 0 && listener != null) {
            // With 30 seconds the first refresh comes after 10 000 ms and then every 30 000 ms; a
            // TimerTask can be scheduled only once, so a second successful start on the same
            // instance throws IllegalStateException.
            this.schedule(timerTask, 1000 * 10, intervalSeconds * 1000);
        }

    }

    public interface AutoTaskListener {
        void onAutoRefresh();
    }
}
