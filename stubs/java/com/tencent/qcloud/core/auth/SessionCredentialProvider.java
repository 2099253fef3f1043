// Stand-in for the Tencent Cloud core SDK's SessionCredentialProvider: keeps the request that
// would fetch temporary credentials (the COS stand-in needs none).
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.http.HttpRequest;

public class SessionCredentialProvider {
    private final HttpRequest<String> request;

    public SessionCredentialProvider(HttpRequest<String> request) {
        this.request = request;
    }

    public HttpRequest<String> getRequest() {
        return request;
    }
}
