/*
 * Callback that reports upload progress as bytes sent out of the total bytes.
 */
package com.velnora.lewaimai.deliveryman.utils.tencentUpUtils;

public interface UpProgressListener {
    void onRequestProgress(long bytesWritten, long contentLength);
}
