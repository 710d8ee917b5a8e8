/*
 * Connects Millennial Media inline banner ads to the surrounding ad framework through a single
 * shared instance, which getInstance creates or reconfigures under a lock. initializePartnerAd
 * starts the Millennial SDK on the main thread. loadPartnerAd reads placement, site, size and
 * orientation properties, builds an InlineAd inside viewGroup and requests it. The two flags
 * hasAdLoaded and hasAdFailedToLoad are shared by loadPartnerAd, its listener callbacks and the
 * query methods, and configureRequest clears both so the next load can report again.
 * terminatePartnerAd aborts and drops the current ad.
 */
package com.evriria.sdk.adapter.asmillennial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evriria.sdk.EvriRiaEvent;
import com.inmobi.c;
import com.inmobi.ia;
import com.inmobi.k;
import com.millennialmedia.AppInfo;
import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;

import java.util.Properties;

import org.json.JSONException;

public class ASMillennialBannerProvider extends c {

    private static final String LOG_TAG = ASMillennialBannerProvider.class.getSimpleName();
    /**
     * Only one instance exists per process, and every creation or reuse of it is guarded by
     * monitor.
     */
    private static ASMillennialBannerProvider instance = null;
    private static Object monitor = new Object();
    /**
     * Set to true only by onRequestSucceeded, and set back to false by configureRequest.
     */
    private boolean hasAdLoaded = false;
    /**
     * Set to true by any early return in loadPartnerAd or by onRequestFailed, and set back to
     * false by configureRequest.
     */
    private boolean hasAdFailedToLoad = false;

    /**
     * Holds the ad being loaded or shown. It is null before the first load and again after
     * cleanup.
     */
    private InlineAd inlineAd = null;

    private ASMillennialBannerProvider() {
        super("Millennial", 6000L);
    }

    public static k getInstance(Properties configProperties) throws JSONException {
        // The dependency check runs before the lock is taken, so it happens on every call, not
        // just the first.
        checkDependency("com.millennialmedia.InlineAd");
        synchronized(monitor) {
            // The first call builds the object and runs initNewInstance. Later calls return the
            // same object after initExistingInstance, so fields such as inlineAd carry over
            // between calls.
            if(instance == null) {
                instance = new ASMillennialBannerProvider();
                instance.initNewInstance(configProperties);
            } else {
                instance.initExistingInstance(configProperties);
            }

            return instance;
        }
    }

    @Override
    public void configureRequest(Properties properties) {
        super.configureRequest(properties);

        //reset in order to authorize a new ad load
        hasAdLoaded = false;
        hasAdFailedToLoad = false;
    }


    @Override
    public boolean hasPartnerAdLoaded() {
        return hasAdLoaded;
    }

    @Override
    public boolean hasPartnerAdFailedToLoad() {
        return hasAdFailedToLoad;
    }

    @Override
    public boolean hasPartnerAdLoadFailedDueToConnectionError() {
        // Always false: connection problems are not told apart, and every Millennial failure goes
        // through hasAdFailedToLoad.
        return false;
    }

    @Override
    public void initializePartnerAd() {
        // Unlike loadPartnerAd, this only logs and sets no failure flag.
        if (!(getContext() instanceof Activity)) {
            ia.a(ia.a.b, LOG_TAG, "Context is not of type Activity.");
            return;
        }


        // The Millennial setup is posted to the main looper, so it runs later on the UI thread and
        // may not have run yet when this method returns.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The isInitialized check prevents a second setup on repeated calls. A setup
                // exception is only logged.
                if (!MMSDK.isInitialized()) {
                    try {
                        MMSDK.initialize(((Activity) getContext()).getApplication());
                    } catch (Exception e) {
                        ia.a(ia.a.b, LOG_TAG, "SDK failed to initialize");
                    }
                }
            }
        });
    }

    @Override
    public void loadPartnerAd() {
        ia.a(ia.a.c, LOG_TAG, "Attempting to load Millennial banner.");

        // A context that is not an Activity marks the load as failed at once, and no request is
        // made.
        if (!(getContext() instanceof Activity)) {
            ia.a(ia.a.b, LOG_TAG, "Millennial SDK requires the Context to be a Activity. Failing Adapter.");
            hasAdFailedToLoad = true;
            return;
        }

        String placementId;
        String siteId;
        try {
            // The two lookups differ only in their boolean argument. A JSONException from either
            // one marks the load as failed.
            placementId = getProperty("placementId", true);
            siteId = getProperty("siteId", false);
        } catch (JSONException e) {
            ia.a(ia.a.b, LOG_TAG, "Error getting Millennial Media placement ID: ", e);
            hasAdFailedToLoad = true;
            return;
        }

        // The site ID is applied only when it is non-empty. If setAppInfo throws, the load stops
        // and is marked as failed.
        if (!TextUtils.isEmpty(siteId)) {
            ia.a(ia.a.c, LOG_TAG, "Setting site ID in app info for Millennial Media");
            AppInfo appInfo = new AppInfo();

            appInfo.setSiteId(siteId);

            try {
                MMSDK.setAppInfo(appInfo);
            } catch (MMException mme) {
                ia.a(ia.a.c, LOG_TAG, "Something happen while setting Millennial Media SDK appInfo: ", mme);
                hasAdFailedToLoad = true;
                return;
            }
        }

        try {
            inlineAd = InlineAd.createInstance(placementId, viewGroup);

            // The listener is attached before request() is called, so every result reaches these
            // callbacks and the flags.
            inlineAd.setListener(new InlineAd.InlineListener() {

                @Override
                public void onRequestFailed(InlineAd millennialAd, InlineAd.InlineErrorStatus errorStatus) {
                    // A failure only sets the flag and calls no providerListener method.
                    ia.a(ia.a.c, LOG_TAG, "Millennial Media onRequestFailed(): " + errorStatus.getDescription());

                    hasAdFailedToLoad = true;
                }

                @Override
                public void onRequestSucceeded(InlineAd millennialAd) {
                    ia.a(ia.a.c, LOG_TAG, "Millennial Media onRequestSucceeded().");

                    hasAdLoaded = true;
                }

                @Override
                public void onAdLeftApplication(InlineAd millennialAd) {
                    ia.a(ia.a.c, LOG_TAG, "Millennial Media onAdLeftApplication()");

                    providerListener.k();
                }

                @Override
                public void onResize(InlineAd millennialAd, int widthPx, int heightPx) {
                    // Resize events are only logged and change no state.
                    ia.a(ia.a.c, LOG_TAG, "Millennial Media onResize(), but untracked.");
                }

                @Override
                public void onResized(InlineAd millennialAd, int widthPx, int heightPx, boolean success) {
                    ia.a(ia.a.c, LOG_TAG, "Millennial Media onResized(), but untracked.");
                }

                @Override
                public void onExpanded(InlineAd millennialAd) {
                    ia.a(ia.a.c, LOG_TAG, "Millennial Media onExpanded().");

                    providerListener.f();
                }

                @Override
                public void onCollapsed(InlineAd millennialAd) {
                    ia.a(ia.a.c, LOG_TAG, "Millennial Media onAdCollapsed().");

                    providerListener.d();
                }

                @Override
                public void onClicked(InlineAd millennialAd) {
                    ia.a(ia.a.c, LOG_TAG, "Millennial Media onClicked().");

                    // A click is passed on as an AD_CLICKED event with a null second argument.
                    ASMillennialBannerProvider.this.onEvriRiaEvent(EvriRiaEvent.AD_CLICKED, null);
                }
            });

            // SMART_BANNER is the default. Since equals is case-sensitive, "LEADERBOARD" gives
            // LEADERBOARD, while "leaderboard", an unknown name or a missing value leaves
            // SMART_BANNER.
            InlineAd.AdSize size = InlineAd.AdSize.SMART_BANNER;
            String adSizeValue = this.getProperty("adSize", false);
            if(adSizeValue != null) {
                if("BANNER".equals(adSizeValue)) {
                    size = InlineAd.AdSize.BANNER;
                } else if("FULL_BANNER".equals(adSizeValue)) {
                    size = InlineAd.AdSize.FULL_BANNER;
                } else if("LARGE_BANNER".equals(adSizeValue)) {
                    size = InlineAd.AdSize.LARGE_BANNER;
                } else if("LEADERBOARD".equals(adSizeValue)) {
                    size = InlineAd.AdSize.LEADERBOARD;
                } else if("MEDIUM_RECTANGLE".equals(adSizeValue)) {
                    size = InlineAd.AdSize.MEDIUM_RECTANGLE;
                } else if("SMART_BANNER".equals(adSizeValue)) {
                    size = InlineAd.AdSize.SMART_BANNER;
                }
            }

            String supportedOrientations = this.getProperty("supportedOrientations", false);
            // With no setting, both orientations are passed as one comma-separated string.
            if(supportedOrientations == null) {
                supportedOrientations = "portrait,landscape";
            }

            InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata();

            inlineAdMetadata.setAdSize(size);
            inlineAdMetadata.setSupportedOrientations(supportedOrientations);

            //turn off refresh interval
            inlineAd.setRefreshInterval(0);

            // The method returns right after the request, and the result arrives later only
            // through the listener flags.
            inlineAd.request(inlineAdMetadata);


        } catch (Exception e) {
            // Any exception while creating, configuring or requesting the ad marks the load as
            // failed.
            ia.a(ia.a.b, LOG_TAG, "Error loading Millennial ad: ", e);
            hasAdFailedToLoad = true;
            return;
        }
    }

    @Override
    public void terminatePartnerAd() {
        cleanup();
    }

    /**
     * Abort results are only logged. Neither flag is reset here; only configureRequest resets
     * them.
     */
    private void cleanup() {
        if (inlineAd != null) {
            inlineAd.abort(new InlineAd.InlineAbortListener() {
                @Override
                public void onAborted(InlineAd millennialAd) {
                    ia.a(ia.a.c, LOG_TAG, "Aborting Millennial inlineAd.");
                }

                @Override
                public void onAbortFailed(InlineAd millennialAd) {
                    ia.a(ia.a.c, LOG_TAG, "Failed to abort inlineAd.");
                }
            });
            // The reference is cleared without waiting for onAborted, so the next loadPartnerAd
            // creates a new InlineAd.
            inlineAd = null;
        }
    }
}
