package com.velnora.lewaimai.deliveryman.function.errand;

import com.velnora.lewaimai.deliveryman.javabean.ErrandListResponse;

/**
 * Callback for accepting or cancelling an untreated errand order.
 */
public interface OnOrderListener {
    void onAccept(ErrandListResponse.UntreatedInfo untreatedInfo);

    void onCancel(ErrandListResponse.UntreatedInfo untreatedInfo);
}
