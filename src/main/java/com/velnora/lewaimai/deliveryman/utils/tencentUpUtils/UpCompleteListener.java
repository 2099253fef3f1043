/*
 * Callback that receives an upload's success flag and its result or error text.
 */
package com.velnora.lewaimai.deliveryman.utils.tencentUpUtils;

public interface UpCompleteListener {
    void onComplete(boolean success,String message);
}
