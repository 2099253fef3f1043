// Stand-in for the Tencent COS SDK's CosXmlService (a remote object store): its "bucket" is a folder
// on this machine, the system property stub.cos.dir (default <java.io.tmpdir>/cos); an object is
// stored at <dir>/<bucket>/<key>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.SessionCredentialProvider;

import java.io.File;

public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final SessionCredentialProvider credentialProvider;

    /**
     * The context is ignored and the credential provider is only stored; nothing is ever signed
     * with it, unlike the SDK, which uses it to sign its requests.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, SessionCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    /** The folder objects are stored in. */
    public static File storageDir() {
        String dir = System.getProperty("stub.cos.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "cos");
    }

    /** The local file of an object. */
    public File objectFile(String bucket, String key) {
        return new File(new File(storageDir(), bucket), key);
    }

    /** The object's address, bucket style: https://<bucket>.cos.<region>.myqcloud.com/<key>. */
    public String accessUrl(String bucket, String key) {
        return (config.isHttps() ? "https" : "http") + "://" + bucket + ".cos." + config.getRegion() + ".myqcloud.com/" + key;
    }
}
