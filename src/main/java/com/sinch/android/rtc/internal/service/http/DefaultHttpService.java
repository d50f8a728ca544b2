/*
 * Sends one blocking HTTP call from an HttpRequest through HttpURLConnection and reports the
 * result to an HttpRequestCallback. Any response is read in full as UTF-8 and passed to completed
 * with its code, status text, length and type. An IOException from connecting, writing or reading
 * is passed to exception with its message.
 */
package com.sinch.android.rtc.internal.service.http;

import com.sinch.android.rtc.internal.natives.HttpRequest;
import com.sinch.android.rtc.internal.natives.HttpRequestCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DefaultHttpService {

    // Indexed by HttpRequest's method type.
    private static final String[] METHODS = {"POST"};

    // A reply with an error status completes too.
    public void sendRequest(HttpRequest request, HttpRequestCallback callback) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            // Method code 0 gives POST; a code outside the array throws
            // ArrayIndexOutOfBoundsException, which this catch does not handle.
            connection.setRequestMethod(METHODS[request.methodType]);
            request.headers.forEach(connection::setRequestProperty);
            if (request.body != null) {
                // Output must be enabled before getOutputStream can send the body.
                connection.setDoOutput(true);
                connection.getOutputStream().write(request.body.getBytes(StandardCharsets.UTF_8));
            }
            int responseCode = connection.getResponseCode();
            // getInputStream throws for codes 400 and up, so those bodies come from the error
            // stream; a 404 from the test server yields "no" here.
            InputStream in = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // getErrorStream may return null when there is no error body, which becomes an empty
            // string.
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            callback.completed(responseCode, connection.getResponseMessage(),
                    connection.getContentLength(), connection.getContentType(), body);
        } catch (IOException e) {
            callback.exception(e.getMessage());
        }
    }
}
