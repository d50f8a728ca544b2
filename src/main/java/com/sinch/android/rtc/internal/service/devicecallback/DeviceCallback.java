/*
 * Declares an empty interface that requires no methods of its implementers.
 */
package com.sinch.android.rtc.internal.service.devicecallback;

public interface DeviceCallback {

}
