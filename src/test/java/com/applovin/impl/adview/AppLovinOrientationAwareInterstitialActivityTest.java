/*
 * Builds the interstitial activity with the applovin SDK on and then off. With it on, the test
 * expects one new constructor timing sample tagged "com.applovin"; with it off, none. In both
 * cases a touch must be copied to DetectTouchUtils and also reach the window's decor view. The SDK
 * switch and the samples are static and shared across tests, so the tests compare counts taken
 * before and after, and reset the switch after each test.
 */
package com.applovin.impl.adview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLovinOrientationAwareInterstitialActivityTest {

    /**
     * The JVM descriptor of the no-argument constructor, the key under which StartTimeStats keeps
     * its samples.
     */
    private static final String CONSTRUCTOR =
            "Lcom/applovin/impl/adview/AppLovinOrientationAwareInterstitialActivity;-><init>()V";

    @After
    public void enableSdk() {
        // DexBridge keeps disabled SDKs in a static set; without this reset, a later test in the
        // same JVM would still see applovin switched off.
        DexBridge.setSDKEnabled("com.applovin", true);
    }

    @Test
    public void startsMeasuresItsConstructorAndDispatchesTouches() {
        int samplesBefore = StartTimeStats.getInstance().getSamples(CONSTRUCTOR).size();
        AppLovinOrientationAwareInterstitialActivity activity =
                Robolectric.buildActivity(AppLovinOrientationAwareInterstitialActivity.class).setup().get();

        List<StartTimeStats.Sample> samples = StartTimeStats.getInstance().getSamples(CONSTRUCTOR);
        assertEquals(samplesBefore + 1, samples.size());
        // getSamples returns the oldest first, so the last entry is the one this construction
        // added.
        assertEquals("com.applovin", samples.get(samples.size() - 1).sdk);
        assertTouchReachesDetectTouchUtilsAndDispatch(activity);
    }

    @Test
    public void withTheSdkOffKeepsNoMeasureButStillDispatchesTouches() {
        DexBridge.setSDKEnabled("com.applovin", false);
        int samplesBefore = StartTimeStats.getInstance().getSamples(CONSTRUCTOR).size();
        AppLovinOrientationAwareInterstitialActivity activity =
                Robolectric.buildActivity(AppLovinOrientationAwareInterstitialActivity.class).setup().get();

        assertEquals(samplesBefore, StartTimeStats.getInstance().getSamples(CONSTRUCTOR).size());
        assertTouchReachesDetectTouchUtilsAndDispatch(activity);
    }

    private static void assertTouchReachesDetectTouchUtilsAndDispatch(AppLovinOrientationAwareInterstitialActivity activity) {
        List<MotionEvent> dispatched = new ArrayList<>();
        // The lambda returns the result of List.add, which is always true, so the decor view
        // consumes the touch; that is why dispatchTouchEvent is expected to return true.
        activity.getWindow().getDecorView().setOnTouchListener((View view, MotionEvent event) -> dispatched.add(event));
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160f, 300f, 0);

        assertTrue(activity.dispatchTouchEvent(touch));

        List<MotionEvent> detected = DetectTouchUtils.getTouches();
        MotionEvent last = detected.get(detected.size() - 1);
        // DetectTouchUtils keeps a copy made with MotionEvent.obtain, so the test compares fields
        // rather than identity.
        assertEquals(touch.getDownTime(), last.getDownTime());
        assertEquals(160f, last.getX(), 0f);
        assertEquals(1, dispatched.size());
        // The window, by contrast, gets the very same event object.
        assertSame(touch, dispatched.get(0));
    }
}
