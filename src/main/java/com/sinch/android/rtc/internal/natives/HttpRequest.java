/*
 * Holds one outgoing HTTP call, which DefaultHttpService reads field by field: target URL, method
 * code, optional body and headers.
 */
package com.sinch.android.rtc.internal.natives;

import java.util.Map;

public class HttpRequest {
    public final String url;
    /**
     * Index into DefaultHttpService's method names, where 0 means POST.
     */
    public final int methodType;
    public final String body;
    public final Map<String, String> headers;

    public HttpRequest(String url, int methodType, String body, Map<String, String> headers) {
        this.url = url;
        this.methodType = methodType;
        this.body = body;
        this.headers = headers;
    }
}
