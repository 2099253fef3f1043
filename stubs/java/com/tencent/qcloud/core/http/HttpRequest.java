// Stand-in for the Tencent Cloud core SDK's HttpRequest: a request's URL and method (the COS
// stand-in never sends it).
package com.tencent.qcloud.core.http;

import java.net.URL;

public class HttpRequest<T> {
    private final URL url;
    private final String method;

    HttpRequest(URL url, String method) {
        this.url = url;
        this.method = method;
    }

    public URL url() {
        return url;
    }

    public String method() {
        return method;
    }

    public static class Builder<T> {
        private URL url;
        private String method = "GET";

        public Builder<T> url(URL url) {
            this.url = url;
            return this;
        }

        public Builder<T> method(String method) {
            this.method = method;
            return this;
        }

        public HttpRequest<T> build() {
            return new HttpRequest<>(url, method);
        }
    }
}
