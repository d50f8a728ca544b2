/*
 * Tests the sendRequest entry points of Support and PartnerServiceNativeSupport against a local
 * HttpServer. The checks cover both what the server received and the line each class logs. The
 * server records the method, the X-Key header and the body of the last request. It answers 404
 * with "no" on /missing and 200 with "ok" elsewhere. Log lines are read by polling ShadowLog, so a
 * message written from another thread is still seen.
 */
package com.sinch.android.rtc.internal.client;

import static org.junit.Assert.*;

import com.sinch.android.rtc.internal.partnerservice.PartnerServiceNativeSupport;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SendRequestTest {

    /**
     * Volatile because the server's handler thread writes it and the test thread reads it.
     */
    private volatile String received;
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Key")
                    + " " + new String(exchange.getRequestBody().readAllBytes());
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            // The length 2 matches the two-byte body "ok" or "no".
            exchange.sendResponseHeaders(missing ? 404 : 200, 2);
            exchange.getResponseBody().write((missing ? "no" : "ok").getBytes());
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String awaitLog(String tag) throws InterruptedException {
        // Waits at most 100 rounds of 50 ms, about 5 seconds, for the first log line under the
        // tag.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag(tag).isEmpty(); i++) {
            Thread.sleep(50);
        }
        // If nothing was logged in time, get(0) throws and the test fails.
        String msg = ShadowLog.getLogsForTag(tag).get(0).msg;
        // Clearing makes the next awaitLog in the same test wait for a new message.
        ShadowLog.clear();
        return msg;
    }

    @Test
    public void supportPosts() throws Exception {
        Support.sendRequest(url, "POST", "{\"a\":1}", Map.of("X-Key", "k"));
        assertEquals("ResponseCode: 200 Status: OK body: ok", awaitLog("Support"));
        assertEquals("POST k {\"a\":1}", received);
    }

    @Test
    public void partnerServicePosts() throws Exception {
        PartnerServiceNativeSupport.sendRequest(url, "POST", "{}", Map.of());
        assertEquals("ResponseCode: 200 Status: OK body: ok", awaitLog("PartnerServiceNativeSupport"));
    }

    @Test
    public void methodErrorStatusAndRefusal() throws Exception {
        Support.sendRequest(url, "post", "{}", Map.of());
        assertEquals("Invalid method: post", awaitLog("Support"));
        // The lowercase method is refused before any connection is made, so the server never sets
        // received.
        assertNull(received);
        Support.sendRequest(url + "/missing", "POST", "{}", Map.of());
        assertEquals("ResponseCode: 404 Status: Not Found body: no", awaitLog("Support"));
        // With the server stopped, the third call cannot connect, and Support logs "Request
        // failed".
        server.stop(0);
        Support.sendRequest(url, "POST", "{}", Map.of());
        assertEquals("Request failed", awaitLog("Support"));
    }
}
