/*
 * Two broadcast receivers that ask for KeepLiveService to be started when any broadcast they are
 * registered for arrives. The outer receiver starts it on every API level, while the nested
 * auto-start receiver does so only below Android O (API 26). Any exception from startService is
 * caught and ignored in both.
 */
package com.velnora.lewaimai.deliveryman.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velnora.lewaimai.deliveryman.service.KeepLiveService;

public class WakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            Intent notict = new Intent(context, KeepLiveService.class);
            context.startService(notict);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent notice = new Intent(context, KeepLiveService.class);
                context.startService(notice);
            }

        } catch (Exception e) {
        }
    }

    public static class WakeUpAutoStartReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                // From Android O on, this receiver does nothing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    Intent notice = new Intent(context, KeepLiveService.class);
                    context.startService(notice);
                }

            } catch (Exception e) {
            }

        }
    }

}
