/*
 * Wraps a native partner-service object by its long id, exposing native push-notification calls
 * and calling native dispose on finalization.
 */
package com.sinch.android.rtc.internal.natives.jni;

public class PartnerService extends NativeProxy {
    public PartnerService(long objectId) {
        super(objectId);
    }

    public static native byte[] GCMPushNotificationData(byte[] payload, String connectionId);
    public native void sendPushNotification(String userId, byte[] pushData, String refId);

    public String generateRegistrationSignature(String applicationKey, long sequence) {
        return "";
    }



    private native void dispose();

    @Override
    protected void finalize() throws Throwable {
        // The finally block runs super.finalize even if dispose throws.
        try {
            dispose();
        } finally {
            super.finalize();
        }
    }

    /**
     * Synchronized so lookup and put act as one step; two threads asking for one id can't each
     * create a wrapper.
     */
    private static synchronized PartnerService createInstance(long objectId) {
        PartnerService existingInstance = (PartnerService)get(objectId, PartnerService.class);
        if (existingInstance == null) {
            existingInstance = new PartnerService(objectId);
            put(objectId, existingInstance);
        }
        return existingInstance;
    }

}
