// Stand-in for the Alibaba Cloud push SDK's PushServiceFactory: holds the one CloudPushService.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService service;
    private static Context appContext;

    public static synchronized void init(Context context) {
        // init only keeps the context and creates the service here; the SDK's init also starts its
        // push channel.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        getCloudPushService();
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            service = new CloudPushService();
        }
        return service;
    }

    /** The context given to init, or null. */
    public static synchronized Context getInitContext() {
        return appContext;
    }
}
