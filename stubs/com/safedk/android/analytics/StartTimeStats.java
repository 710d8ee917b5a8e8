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

    /** An open measure: its SDK and when it started. */
    private record Open(String sdk, long startNanos) {
    }

    private final Map<String, Open> open = new HashMap<>();
    private final List<Sample> samples = new ArrayList<>();

    private StartTimeStats() {
    }

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public synchronized void startMeasure(String sdk, String signature) {
        open.put(signature, new Open(sdk, System.nanoTime()));
    }

    /** Closes the open measure of this signature and keeps its sample; with none open, keeps nothing. */
    public synchronized void stopMeasure(String signature) {
        Open measure = open.remove(signature);
        if (measure == null) {
            return;
        }
        samples.add(new Sample(measure.sdk(), signature, System.nanoTime() - measure.startNanos()));
    }

    /** The samples kept so far under this signature, oldest first. */
    public synchronized List<Sample> getSamples(String signature) {
        List<Sample> kept = new ArrayList<>();
        for (Sample sample : samples) {
            if (sample.signature.equals(signature)) {
                kept.add(sample);
            }
        }
        return kept;
    }
}
