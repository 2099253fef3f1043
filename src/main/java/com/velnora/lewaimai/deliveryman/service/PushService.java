/*
 * Runs a 1.5-second polling loop that turns queued TuiSongMessage entries into TipDialogActivity
 * screens, one per tick, and stops itself when the queue is empty. onCreate loads preferences
 * before startPushTimer, since the timer task reads them on its own thread. A partial wake lock is
 * taken in onCreate and released in onDestroy, which also cancels the task. The queue is the
 * static tuiSongMessages list, and the activity checks read BaseActivity.activityList.
 */
package com.velnora.lewaimai.deliveryman.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.errand.TipDialogActivity;
import com.velnora.lewaimai.deliveryman.javabean.TuiSongMessage;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PushService extends Service {

	private PowerManager.WakeLock wakeLock = null;
	private String packageName;
	private SharedPreferences sharedPreferences;
    /**
     * Static queue consumed from index 0; each tick that opens a dialog removes exactly one entry.
     */
    public static ArrayList<TuiSongMessage>  tuiSongMessages = new ArrayList<>();
    private TimerTask timerTask;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		sharedPreferences = BaseApplication.getPreferences();
		packageName = getPackageName();
		acquireWakeLock();
		startPushTimer();
		System.out.println("测试：走了没有11");
	}

	@Override
	public void onDestroy() {
		if (timerTask != null) {
			timerTask.cancel();
		}
		releaseWakeLock();
	}

	@SuppressLint("InvalidWakeLockTag")
	private void acquireWakeLock() {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			// PARTIAL keeps the CPU running with the screen off; the lock has no timeout, so it is
			// held until releaseWakeLock.
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService2");
			if (wakeLock != null) {
				wakeLock.acquire();
			}
		}
	}

	private void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	public synchronized void startPushTimer() {
		final Timer timer = new Timer();
		timerTask =  new TimerTask() {
		    @Override
			public void run() {
				// Everything is caught here because an exception escaping run would kill the Timer
				// thread and end the polling.
				try {
					//没有待推送消息时停止服务，除非提示弹窗仍在显示且开启了提示音
					if(tuiSongMessages.size() == 0){
						if(isTipDialogVisible()){
							// isTipVoice defaults to true, so the service keeps polling while the
							// dialog shows unless the preference was stored as false.
							if(!sharedPreferences.getBoolean("isTipVoice",true)){
								timer.cancel();
								stopSelf();
							}
						}else{
							timer.cancel();
							stopSelf();
						}
					}
					System.out.println("测试：走了没有13");
					// Dialogs open only while AppIsTop is true; otherwise queued messages stay and
					// are retried on the next tick.
					if (sharedPreferences.getBoolean("AppIsTop", false)) {
						System.out.println("测试：走了没有12");
						if( tuiSongMessages.size()>0 && !isMainOrLoginOnTop()){
							Intent dialogIntent = new Intent();
							dialogIntent.setClass(PushService.this, TipDialogActivity.class);
							dialogIntent.putExtra("message", tuiSongMessages.get(0));
							// NEW_TASK is required because the activity is started from a service
							// context, not an activity.
							dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(dialogIntent);
							if(tuiSongMessages.size() > 0){
							    try {
                                    tuiSongMessages.remove(0);
                                }catch (Exception e){
							        System.out.println("cc");
                                }
							}
						}
					}
				} catch (Exception e) {
					
				}
			}
		};
		timer.schedule(timerTask,0, 1500);
	}

	/**
	 * Finds the first TipDialogActivity entry, which counts as visible only if no Home, Main or
	 * Login activity comes before it in the list. For example, [MainActivity, TipDialogActivity]
	 * gives false, [TipDialogActivity, MainActivity] gives true, and an empty list gives false.
	 */
	private boolean isTipDialogVisible() {
		boolean isContain = false;
		int homeOrLoginIndex = -1;
		int maxIndex = -1;
		if(BaseActivity.activityList.size() > 0){
			for (int i = 0; i < BaseActivity.activityList.size(); i++) {
				if(BaseActivity.activityList.get(i).getLocalClassName().equals("function.errand.TipDialogActivity")){
					maxIndex = i;
					for (int j = 0; j < i; j++) {
						if(BaseActivity.activityList.get(j).getLocalClassName().equals("HomeActivity") ||
								BaseActivity.activityList.get(j).getLocalClassName().equals("MainActivity") ||
								BaseActivity.activityList.get(j).getLocalClassName().equals("LoginActivity") ){
							homeOrLoginIndex = j;
							break;
						}
					}
					break;
				}
			}

			if(maxIndex != -1 ){
				if(homeOrLoginIndex != -1 && homeOrLoginIndex < maxIndex){
					isContain = false;
				}else{
					isContain = true;
				}
			}
		}
		return isContain;
	}

	/**
	 * True only when the first list entry is MainActivity or LoginActivity; HomeActivity is not
	 * checked here.
	 */
	private boolean isMainOrLoginOnTop() {
		boolean isMainOrLoginOnTop = false;
		if(BaseActivity.activityList.size() > 0){
				if(BaseActivity.activityList.get(0).getLocalClassName().equals("MainActivity") ||
						BaseActivity.activityList.get(0).getLocalClassName().equals("LoginActivity") ){
					isMainOrLoginOnTop = true;
				}
		}
		return isMainOrLoginOnTop;
	}
}
