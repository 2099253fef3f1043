// Stand-in for the Tencent search SDK's HttpResponseListener: receives a search's result object or failure.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String message, Throwable error);
}
