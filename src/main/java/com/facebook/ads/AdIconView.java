/*
 * Deprecated media view whose constructors each route through a private twin that takes a
 * StartTimeStats argument, so instrumentation runs around the MediaView super call. Each public
 * constructor obtains StartTimeStats.getInstance(). The private twin calls super, logs, calls
 * DexBridge.startMeasureIfSDKEnabled and then stopMeasure with the constructor's signature string,
 * and the public constructor then logs the same message again. Sizing depends on
 * DexBridge.isSDKEnabled: when it returns false, the view measures as zero by zero.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@Keep
@Deprecated
public class AdIconView extends MediaView {

    public AdIconView(Context context) {
        this(context, com.safedk.android.analytics.StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Used by XML inflation; the attribute set may be null and is passed unchanged through to
     * MediaView.
     */
    public AdIconView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, com.safedk.android.analytics.StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public AdIconView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        this(context, attributeSet, defStyle, com.safedk.android.analytics.StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    @TargetApi(21)
    public AdIconView(
            Context context, @Nullable AttributeSet attributeSet, int defStyle, int defStyleRes) {
        // Java picks the five-argument private constructor here because the last argument is a
        // StartTimeStats, not an int.
        this(context, attributeSet, defStyle, defStyleRes, com.safedk.android.analytics.StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    private AdIconView(
            Context context, @Nullable AttributeSet attributeSet, int defStyle, int defStyleRes, com.safedk.android.analytics.StartTimeStats startTimeStats) {
        // A Java constructor must call super first, so the logging and measurement calls can only
        // follow it.
        super(context, attributeSet, defStyle, defStyleRes);
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        startTimeStats.stopMeasure("Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * Overload resolution keeps the twins apart by the trailing StartTimeStats type. For example,
     * the public (Context, AttributeSet, int, int) constructor and this private (Context,
     * AttributeSet, int, StartTimeStats) constructor both take four parameters but differ in their
     * last type.
     */
    private AdIconView(
            Context context, @Nullable AttributeSet attributeSet, int defStyle, com.safedk.android.analytics.StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyle);
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        startTimeStats.stopMeasure("Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    private AdIconView(Context context, @Nullable AttributeSet attributeSet, com.safedk.android.analytics.StartTimeStats startTimeStats) {
        super(context, attributeSet);
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        startTimeStats.stopMeasure("Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private AdIconView(Context context, com.safedk.android.analytics.StartTimeStats startTimeStats) {
        super(context);
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;)V");
        startTimeStats.stopMeasure("Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // onMeasure must call setMeasuredDimension before it returns. Reporting 0 by 0 without
            // calling super keeps the view from taking layout space while the SDK is off.
            setMeasuredDimension(0, 0);
        } else {
            // Otherwise MediaView's own measuring applies to the given width and height specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
