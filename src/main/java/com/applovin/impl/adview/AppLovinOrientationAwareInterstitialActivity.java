/*
 * Interstitial activity that extends o and adds only instrumentation. Construction goes through a
 * private constructor that logs and reports to StartTimeStats and DexBridge, and each touch event
 * is passed to DetectTouchUtils before normal dispatch.
 */
package com.applovin.impl.adview;

import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AppLovinOrientationAwareInterstitialActivity
        extends o
{
    
    /**
     * Fetches the shared StartTimeStats instance and hands it to the private constructor, then
     * logs the same message again after that constructor returns.
     */
    public AppLovinOrientationAwareInterstitialActivity()
    {
        this(com.safedk.android.analytics.StartTimeStats.getInstance());
        Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/adview/AppLovinOrientationAwareInterstitialActivity;-><init>()V");
    }

    private AppLovinOrientationAwareInterstitialActivity(com.safedk.android.analytics.StartTimeStats startTimeStats)
    {
        super();
        com.safedk.android.utils.Logger.d("AppLovin|SafeDK: Execution> Lcom/applovin/impl/adview/AppLovinOrientationAwareInterstitialActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.applovin|Lcom/applovin/impl/adview/AppLovinOrientationAwareInterstitialActivity;-><init>()V");
        startTimeStats.stopMeasure("Lcom/applovin/impl/adview/AppLovinOrientationAwareInterstitialActivity;-><init>()V");
        
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DexBridge.isSDKEnabled("com.applovin");
        // The event is forwarded before super, so DetectTouchUtils sees the touch even when the
        // view hierarchy consumes it.
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }
    }
