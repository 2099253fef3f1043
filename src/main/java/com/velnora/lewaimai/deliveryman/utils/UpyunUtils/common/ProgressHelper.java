/*
 * Wraps an OkHttp request body so that upload progress is reported to an UpProgressListener.
 */
package com.velnora.lewaimai.deliveryman.utils.UpyunUtils.common;

import com.velnora.lewaimai.deliveryman.utils.UpyunUtils.listener.UpProgressListener;

import okhttp3.RequestBody;

public class ProgressHelper {


    /**
     * Builds a new ProgressRequestBody around the given body and listener on each call.
     */
    public static ProgressRequestBody addProgressListener(RequestBody requestBody,
                                                          UpProgressListener progressRequestListener) {


        return new ProgressRequestBody(requestBody, progressRequestListener);
    }
}
