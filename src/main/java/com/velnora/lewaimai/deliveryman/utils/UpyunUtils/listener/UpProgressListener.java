package com.velnora.lewaimai.deliveryman.utils.UpyunUtils.listener;

/**
 * The upload progress listener of tencentUpUtils under the name the Upyun helpers use:
 * onRequestProgress receives the bytes sent so far and the total size of the upload.
 */
public interface UpProgressListener extends com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpProgressListener {
}
