/*
 * Java proxy bound to a native audio engine address, whose native methods report earpiece or
 * speaker routing and set input muting.
 */
package com.sinch.android.rtc.internal.natives.jni;

public class AsyncAudioEngine extends NativeProxy {

	private static synchronized AsyncAudioEngine createInstance(long nativeAddress) {
		// Reuses any proxy already registered for this address; the synchronized method keeps two
		// concurrent callers from both creating one.
		AsyncAudioEngine nativeAsyncAudioEngine = (AsyncAudioEngine) NativeProxy.get(nativeAddress);
		if (nativeAsyncAudioEngine == null) {
			nativeAsyncAudioEngine = new AsyncAudioEngine(nativeAddress);
			NativeProxy.put(nativeAddress, nativeAsyncAudioEngine);
		}
		return nativeAsyncAudioEngine;
	}

	public AsyncAudioEngine(long nativeAddress) {
		super(nativeAddress);
	}

	public native void onAudioRouteChangedToEarpiece();

	public native void onAudioRouteChangedToSpeaker();
	
	public native void muteInput(boolean mute);
}
