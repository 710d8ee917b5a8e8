// Stand-in for the ad SDK's dynamic loader factory. The real one loads the SDK's core, which renders
// the ad; that ad service is not rebuilt here.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

public final class DynamicLoaderFactory {

    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }
}
