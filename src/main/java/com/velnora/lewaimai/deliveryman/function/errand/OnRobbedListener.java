/*
 * Callback that receives the errand order item when it has been robbed.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse;

public interface OnRobbedListener {
    void onRobbed(ErrandListResponse.UntreatedInfo item);
}
