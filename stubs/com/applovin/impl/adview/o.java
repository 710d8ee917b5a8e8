// Stand-in for the ad SDK's interstitial screen, which is not rebuilt here: a plain Activity.
package com.applovin.impl.adview;

import android.app.Activity;

public class o extends Activity {
}
