/*
 * Receives a request's outcome: either a failure message or the full response details.
 */
package com.sinch.android.rtc.internal.natives;

public interface HttpRequestCallback {
    void exception(String exceptionMessage);

    void completed(int responseCode, String status, int contentLength, String contentType, String body);
}
