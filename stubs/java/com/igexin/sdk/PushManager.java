// Stand-in for the Getui push SDK's PushManager (a remote push service): initialize() registers
// with a generated client id and reports it to the app's GTIntentService on the main looper;
// aliases are kept as state.
package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private volatile String clientId;
    private final Set<String> aliases = Collections.synchronizedSet(new LinkedHashSet<String>());
    private volatile boolean preInitialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
        preInitialized = true;
    }

    /**
     * The client id is made once per process and is never stored. The real SDK keeps one client id
     * for the installed app across launches.
     */
    public void initialize(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final boolean first;
        synchronized (this) {
            first = clientId == null;
            if (first) {
                clientId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        if (first) {
            final String id = clientId;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    GTIntentService.deliverClientId(app, null, id);
                }
            });
        }
    }

    /** The client id, or null before initialize(). */
    public String getClientid(Context context) {
        return clientId;
    }

    public boolean bindAlias(Context context, String alias) {
        return bindAlias(context, alias, null);
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        if (clientId == null || alias == null) {
            return false;
        }
        aliases.add(alias);
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (clientId == null || alias == null) {
            return false;
        }
        aliases.remove(alias);
        return true;
    }

    /** The aliases currently bound. */
    public Set<String> getAliases() {
        return aliases;
    }

    /**
     * These setters have empty bodies and change nothing. In the SDK they switch whether that
     * device identifier is collected.
     */
    public void setImeiEnable(Context context, boolean enable) {
    }

    public void setIccIdEnable(Context context, boolean enable) {
    }

    public void setImsiEnable(Context context, boolean enable) {
    }

    public void setMacEnable(Context context, boolean enable) {
    }

    public void setAdvertisingIdEnable(Context context, boolean enable) {
    }

    public void setSerialNumberEnable(Context context, boolean enable) {
    }
}
