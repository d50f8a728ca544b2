// Stand-in for the native audio engine: a Robolectric shadow that keeps the route and the mute
// state of one engine object.
package com.sinch.android.rtc.internal.natives.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AsyncAudioEngine.class)
public class ShadowAsyncAudioEngine {
    public String route;
    public boolean muted;

    @Implementation
    protected void onAudioRouteChangedToEarpiece() {
        route = "earpiece";
    }

    @Implementation
    protected void onAudioRouteChangedToSpeaker() {
        route = "speaker";
    }

    @Implementation
    protected void muteInput(boolean mute) {
        muted = mute;
    }
}
