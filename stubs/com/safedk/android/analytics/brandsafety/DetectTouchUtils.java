// Stand-in for the instrumentation layer's touch detection: it keeps a copy of each touch it is given.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class DetectTouchUtils {

    private static final List<MotionEvent> touches = new ArrayList<>();

    private DetectTouchUtils() {
    }

    public static synchronized void activityOnTouch(MotionEvent event) {
        touches.add(MotionEvent.obtain(event));
    }

    /** The touches kept so far, oldest first. */
    public static synchronized List<MotionEvent> getTouches() {
        return new ArrayList<>(touches);
    }
}
