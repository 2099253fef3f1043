package com.velnora.lewaimai.deliveryman.function.errand;

import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse;

/**
 * Callback for picking up an errand order or confirming it succeeded.
 */
public interface OnOrderListener {
    void onPickUp(ErrandListResponse.UntreatedInfo untreatedInfo);

    void onConfirmSuccess(ErrandListResponse.UntreatedInfo untreatedInfo);
}
