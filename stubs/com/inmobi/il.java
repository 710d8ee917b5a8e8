// Replacement for the ads SDK's consent store: it keeps the GDPR consent flag in memory.
package com.inmobi;

import org.json.JSONObject;

import java.util.Collections;

public final class il {

    private static Boolean gdprConsent;

    private il() {
    }

    /** Stores the GDPR consent flag; a null flag clears it. */
    public static synchronized void a(Boolean flag) {
        gdprConsent = flag;
    }

    /** The stored preferences, holding gdpr_consent_available; null when nothing is stored. */
    public static synchronized JSONObject a() {
        return gdprConsent == null ? null
                : new JSONObject(Collections.singletonMap("gdpr_consent_available", gdprConsent));
    }
}
