// Stand-in for the Tencent map SDK's Callback: receives a result later.
package com.tencent.map.tools;

public interface Callback<T> {
    void callback(T result);
}
