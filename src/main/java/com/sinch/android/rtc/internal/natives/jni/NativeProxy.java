/*
 * Keeps a process-wide map from native addresses to their Java proxy objects, so code given a
 * native address can find the proxy already made for it. put registers a proxy, and get looks one
 * up. get returns null when nothing is registered or the proxy was collected, and the typed get
 * also returns null when the class does not match.
 */
package com.sinch.android.rtc.internal.natives.jni;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeProxy {

    // Weak, so that a proxy can still be finalized and free its native side.
    private static final Map<Long, WeakReference<NativeProxy>> proxies = new ConcurrentHashMap<>();

    protected final long nativeAddress;

    public NativeProxy(long nativeAddress) {
        this.nativeAddress = nativeAddress;
    }

    public static NativeProxy get(long nativeAddress) {
        WeakReference<NativeProxy> proxy = proxies.get(nativeAddress);
        return proxy == null ? null : proxy.get();
    }

    public static NativeProxy get(long nativeAddress, Class<?> proxyClass) {
        NativeProxy proxy = get(nativeAddress);
        // isInstance(null) is false, so a missing proxy also gives null here.
        return proxyClass.isInstance(proxy) ? proxy : null;
    }

    public static void put(long nativeAddress, NativeProxy proxy) {
        // A later put for the same address replaces the earlier entry.
        proxies.put(nativeAddress, new WeakReference<>(proxy));
    }
}
