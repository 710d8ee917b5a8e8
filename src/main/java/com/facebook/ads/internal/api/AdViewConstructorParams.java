/*
 * Holds the four ad view constructor arguments unchanged. The shorter constructors chain down to
 * the four-argument one, filling in a null attribute set, a zero style attribute and a zero style
 * resource, as View's own constructors do.
 */
package com.facebook.ads.internal.api;

import android.content.Context;
import android.util.AttributeSet;

/** The arguments an ad view was constructed with, handed on to its api. */
public class AdViewConstructorParams {

    private final Context context;
    private final AttributeSet attributeSet;
    private final int defStyleAttr;
    private final int defStyleRes;

    public AdViewConstructorParams(Context context) {
        this(context, null);
    }

    public AdViewConstructorParams(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AdViewConstructorParams(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public AdViewConstructorParams(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.attributeSet = attributeSet;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    /**
     * The context the view was built with; DynamicLoader's StandInMediaViewApi creates its content
     * view on it, so that view shares the ad view's context.
     */
    public Context getContext() {
        return context;
    }
}
