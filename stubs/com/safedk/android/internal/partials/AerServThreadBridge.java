// Stand-in for the instrumentation layer's thread bridge: it starts the thread it is given.
package com.safedk.android.internal.partials;

public final class AerServThreadBridge {

    private AerServThreadBridge() {
    }

    public static void threadStart(Thread thread) {
        thread.start();
    }
}
