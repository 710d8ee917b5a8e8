package com.evriria.sdk;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.inmobi.ia;
import com.inmobi.il;
import com.inmobi.jl;
import com.safedk.android.internal.partials.AerServThreadBridge;

import org.json.JSONObject;

public class EvriRiaSdk {

    private final static String TAG = "EvriRiaSdk";

    private static String siteId = null;

    /**
     * Initialize function. Registers the EvriRia site ID with the SDK.
     *
     * @param context - Context
     * @param site    - EvriRia site ID; as string
     */
    public static void init(Context context, final String site) {
        init(context, site, null);
    }

    /**
     * Initialize function. Registers the EvriRia site ID with the SDK.
     *
     * @param context     - Context
     * @param site        - EvriRia site ID; as string
     * @param gdprConsent - GDPR consent flag for this user
     */
    public static void init(Context context, final String site, Boolean gdprConsent) {
    	// The consent flag is passed on synchronously and regardless of the site, so it applies
    	// even when registration is skipped.
    	il.a(gdprConsent);

        // The registration thread starts only when jl.a().h("EvriRia") returns false.
        if (!jl.a().h("EvriRia")) {
            AerServThreadBridge.threadStart(new Thread(new Runnable() {
                @Override
                public void run() {
                    JSONObject postJson = new JSONObject();
                    // A null or empty site skips registration and leaves siteId unchanged.
                    if (!TextUtils.isEmpty(site)) {
                        try {
                            // Set on the background thread, untrimmed, before the put, so
                            // getSiteId can still return null right after init, and the value
                            // stays even if the POST step throws.
                            siteId = site;
                            postJson.put("siteId", site.trim());
                            jl.a().a(context, postJson, "EvriRia");
                        } catch (Exception e) {
                            ia.a(ia.a.c, TAG, "There was a issue adding key to preInit POST JSON.");
                        }
                    }
                }
            }));
        }
    }

    /**
     * Enable/disable logging for your debugging pleasure.
     *
     * @param isEnabled - if true, logs enabled.
     */
    public static void enabledLogs(boolean isEnabled) {
        ia.a_4 = (isEnabled) ? ia.a.c : ia.a.a;
    }


    /**
     * @return String version.
     */
    public static @NonNull
    String getSdkVersion() {
        return "8.0.9";
    }

    /**
     * @return String siteId
     */
    public static @Nullable
    String getSiteId() {
        return siteId;
    }

    public static void setGdprConsentFlag(
            @NonNull final Context context,
            @Nullable final Boolean flag) {

    	il.a(flag);
    }

    public static @Nullable
    Boolean getGdprConsentFlag(
            @NonNull final Context context) {

        final JSONObject prefsJson = il.a();
        if (prefsJson == null) {
            return null;
        } else {
            // optBoolean gives false for a missing key, so null comes back only when il.a()
            // returns null.
            return prefsJson.optBoolean("gdpr_consent_available");
        }
    }
}
