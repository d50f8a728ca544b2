/*
 * Sends an HTTP request in the background and only logs the outcome, returning nothing to the
 * caller. The method string becomes a numeric method type, then an HttpRequest is built and handed
 * to a new DefaultHttpService on a new thread, with a callback that logs the failure or the
 * response.
 */
package com.sinch.android.rtc.internal.client;

import android.util.Log;

import com.sinch.android.rtc.internal.natives.HttpRequest;
import com.sinch.android.rtc.internal.natives.HttpRequestCallback;
import com.sinch.android.rtc.internal.service.http.DefaultHttpService;

import java.util.Map;

public class Support {
    public static void sendRequest(String url, String method, String body,
                                   Map<String, String> headers) {
        // Only POST is supported; it maps to method type 0.
        int methodType = -1;
        // The match is case-sensitive, so "post" is logged as invalid and nothing is sent.
        if (method.contentEquals("POST")) {
            methodType = 0;
        }

        if (methodType == -1) {
            Log.e("Support", "Invalid method: " + method);
            return;
        }

        // These locals are final so the anonymous Runnable can capture them.
        final HttpRequest httpRequest = new HttpRequest(url, methodType, body, headers);
        final DefaultHttpService service = new DefaultHttpService();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                service.sendRequest(httpRequest, new HttpRequestCallback() {
                    @Override
                    public void exception(String exceptionMessage) {
                        // The exception message is not logged.
                        Log.e("Support", "Request failed");
                    }

                    @Override
                    public void completed(int responseCode, String status, int
                            contentLength, String contentType, String body) {
                        Log.d("Support", "ResponseCode: " + responseCode + " Status: " +
                                status + " body: " + body);
                    }
                });
            }
        });
        // The caller returns at once and cannot observe the response.
        t.start();
    }
}
