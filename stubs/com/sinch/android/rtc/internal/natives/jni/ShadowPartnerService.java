// Stand-in for the native partner service: a Robolectric shadow that keeps the push it was given
// to send and whether it was freed. It does no encoding.
package com.sinch.android.rtc.internal.natives.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PartnerService.class)
public class ShadowPartnerService {
    public String userId;
    public byte[] pushData;
    public String refId;
    public boolean disposed;

    @Implementation
    protected static byte[] GCMPushNotificationData(byte[] payload, String connectionId) {
        return payload;
    }

    @Implementation
    protected void sendPushNotification(String userId, byte[] pushData, String refId) {
        this.userId = userId;
        this.pushData = pushData;
        this.refId = refId;
    }

    @Implementation
    protected void dispose() {
        disposed = true;
    }
}
