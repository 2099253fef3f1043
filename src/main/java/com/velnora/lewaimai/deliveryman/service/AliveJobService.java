/*
 * Job callback that hands its parameters to a handler on the thread that created the service. The
 * handler starts KeepLiveService if the app process is not alive and the API level is below 26. It
 * then finishes the job without asking for a reschedule.
 */
package com.velnora.lewaimai.deliveryman.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.velnora.lewaimai.deliveryman.utils.SystemUtils;

/*****
 * Android 5.0 以上用于保活的 JobService
 */
@TargetApi(21)
public class AliveJobService extends JobService {
    private static final int JOB_ID = 1;
    private static final String TAG = "AliveJobService";
    /**
     * Set by onStartJob and read by isRunning, so isRunning reports whether any job has started in
     * this process.
     */
    private static volatile Service runningService;

    public static boolean isRunning(){
        return runningService != null;
    }

    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(!SystemUtils.isAPPALive(getApplicationContext(), "com.velnora.lewaimai.deliveryman") && Build.VERSION.SDK_INT<26){
                startService(new Intent(getApplicationContext(), KeepLiveService.class));
            }
            jobFinished((JobParameters) msg.obj,false);
            return true;
        }
    });

    @Override
    public boolean onStartJob(JobParameters params) {
        runningService = this;

        Message message=Message.obtain(handler,JOB_ID,params);
        handler.sendMessage(message);
        // Returning true keeps the job open until the handler calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Drops a message that is still queued; returning false declines a reschedule.
        handler.removeMessages(JOB_ID);
        return false;
    }
}
