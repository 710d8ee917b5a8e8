/*
 * With the facebook SDK on, the bound binder takes Messenger messages, which wait on the main
 * looper, and the service keeps running. With the SDK off, the service stops itself during create.
 * Its onBind then still gives a non-null binder, but one that answers no ping and reports itself
 * dead.
 */
package com.facebook.ads.internal.ipc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.safedk.android.internal.DexBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsProcessPriorityServiceTest {

    @After
    public void enableSdk() {
        DexBridge.setSDKEnabled("com.facebook.ads", true);
    }

    @Test
    public void boundServiceQueuesMessagesOnTheMainLooper() throws Exception {
        AdsProcessPriorityService service = Robolectric.buildService(AdsProcessPriorityService.class).create().get();
        IBinder binder = service.onBind(new Intent());
        // Runs any work that is already queued first, so the later not-idle check can come only
        // from the message sent here.
        shadowOf(Looper.getMainLooper()).idle();

        new Messenger(binder).send(Message.obtain(null, 7));

        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withTheSdkOffStopsItselfAndBindsAnEmptyBinder() {
        DexBridge.setSDKEnabled("com.facebook.ads", false);
        AdsProcessPriorityService service = Robolectric.buildService(AdsProcessPriorityService.class).create().get();
        assertTrue(shadowOf(service).isStoppedBySelf());

        IBinder binder = service.onBind(new Intent());

        assertNotNull(binder);
        // Both checks answer false, as a proxy from DexBridge.generateEmptyObject for an interface
        // would, since it answers false to every boolean method.
        assertFalse(binder.pingBinder());
        assertFalse(binder.isBinderAlive());
    }
}
