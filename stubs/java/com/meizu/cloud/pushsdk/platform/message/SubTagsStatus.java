// Stand-in for the Meizu push SDK's SubTagsStatus: a status reported to MzPushMessageReceiver.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus extends BasicPushStatus {
    public SubTagsStatus(String code, String message) {
        super(code, message);
    }
}
