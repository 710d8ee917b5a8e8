// Stand-in for the instrumentation layer's timing statistics: it opens a measure per signature and,
// when that measure is stopped, keeps its sample (SDK, signature, duration).
package com.safedk.android.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StartTimeStats {

    /** One closed measure. */
    public static final class Sample {
        public final String sdk;
        public final String signature;
        public final long durationNanos;

        Sample(String sdk, String signature, long durationNanos) {
            this.sdk = sdk;
            this.signature = signature;
            this.durationNanos = durationNanos;
        }
    }

    private static final StartTimeStats INSTANCE = new StartTimeStats();

    private final Map<String, String> openSdks = new HashMap<>();
    private final Map<String, Long> openStarts = new HashMap<>();
    private final List<Sample> samples = new ArrayList<>();

    private StartTimeStats() {
    }

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public synchronized void startMeasure(String sdk, String signature) {
        openSdks.put(signature, sdk);
        openStarts.put(signature, System.nanoTime());
    }

    /** Closes the open measure of this signature and keeps its sample; with none open, keeps nothing. */
    public synchronized void stopMeasure(String signature) {
        Long start = openStarts.remove(signature);
        if (start == null) {
            return;
        }
        samples.add(new Sample(openSdks.remove(signature), signature, System.nanoTime() - start));
    }

    /** The samples kept so far, oldest first. */
    public synchronized List<Sample> getSamples() {
        return new ArrayList<>(samples);
    }
}
