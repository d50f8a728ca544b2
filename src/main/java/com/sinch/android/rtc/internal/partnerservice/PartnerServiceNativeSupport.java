/*
 * Sends a fire-and-forget HTTP request on a new background thread, accepting only POST. The caller
 * gets no result: the method returns once the thread starts, and the response or failure is only
 * logged.
 */
package com.sinch.android.rtc.internal.partnerservice;

import android.util.Log;

import com.sinch.android.rtc.internal.natives.HttpRequest;
import com.sinch.android.rtc.internal.natives.HttpRequestCallback;
import com.sinch.android.rtc.internal.service.http.DefaultHttpService;

import java.util.Map;

public class PartnerServiceNativeSupport {

    private static final String TAG = "PartnerServiceNativeSupport";

    public static void sendRequest(String path, String method, String body, Map<String,String> headers) {
        final int methodType;
        // The check is case-sensitive: "POST" becomes code 0, while "post" or "GET" becomes -1 and
        // is logged and dropped below. A null method throws NullPointerException.
        if (method.contentEquals("POST")) {
            methodType = 0;
        }
        else {
            methodType = -1;
        }
        if (methodType==-1) {
            Log.e(TAG, "Invalid method: "+method);
            return;
        }
        final HttpRequest httpRequest = new HttpRequest(path, methodType, body, headers);
        final DefaultHttpService service = new DefaultHttpService();
        // A new thread per call; the captured final request and service are used only on it.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                service.sendRequest(httpRequest, new HttpRequestCallback() {
                    @Override
                    public void exception(String exceptionMessage) {
                        Log.e(TAG, "Request failed");
                    }

                    @Override
                    public void completed(int responseCode, String status, int contentLength, String contentType, String responseBody) {
                        Log.d(TAG, "ResponseCode: "+responseCode+" Status: "+status+" body: "+responseBody);
                    }
                });
            }
        });
        t.start();
    }
}
