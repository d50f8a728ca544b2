/*
 * Checks that the private static createInstance factories of AsyncAudioEngine and PartnerService
 * hand back one object per native address and separate objects for different addresses. It also
 * checks that calls on those objects reach their Robolectric shadows. The factories are called
 * through reflection.
 */
package com.sinch.android.rtc.internal.natives.jni;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class NativeProxyTest {

    /**
     * setAccessible lets the test call the non-public factory, and invoke gets null as the target
     * because the method is static.
     */
    private static Object createInstance(Class<?> proxyClass, long address) throws Exception {
        Method method = proxyClass.getDeclaredMethod("createInstance", long.class);
        method.setAccessible(true);
        return method.invoke(null, address);
    }

    @Test
    public void audioEngine() throws Exception {
        AsyncAudioEngine engine = (AsyncAudioEngine) createInstance(AsyncAudioEngine.class, 5);
        // Asking again for address 5 must return the very same engine.
        assertSame(engine, createInstance(AsyncAudioEngine.class, 5));
        assertNotSame(engine, createInstance(AsyncAudioEngine.class, 6));
        engine.onAudioRouteChangedToSpeaker();
        engine.muteInput(true);
        ShadowAsyncAudioEngine shadow = Shadow.extract(engine);
        assertEquals("speaker", shadow.route);
        assertTrue(shadow.muted);
    }

    @Test
    public void partnerService() throws Throwable {
        PartnerService service = (PartnerService) createInstance(PartnerService.class, 9);
        assertSame(service, createInstance(PartnerService.class, 9));
        Object engine = createInstance(AsyncAudioEngine.class, 10);
        // Address 10 already holds an AsyncAudioEngine, so PartnerService's factory must not
        // return that object for it.
        assertNotSame(engine, createInstance(PartnerService.class, 10));
        byte[] push = {1};
        service.sendPushNotification("alice", push, "ref");
        ShadowPartnerService shadow = Shadow.extract(service);
        assertEquals("alice", shadow.userId);
        // assertSame shows the push bytes reach the shadow as the same array.
        assertSame(push, shadow.pushData);
        assertEquals("ref", shadow.refId);
        // Calling finalize directly checks that it leads to dispose on the shadow.
        service.finalize();
        assertTrue(shadow.disposed);
    }
}
