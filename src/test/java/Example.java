/*
 * Runs one Robolectric test that goes through four parts in turn and prints each result without
 * asserting anything. It dispatches a touch to the interstitial activity and counts the touches
 * DetectTouchUtils keeps. It binds the priority service and sends it a message. It lays out a
 * MediaView and an AdIconView and reads their sizes. Last, it starts EvriRiaSdk and polls until
 * the site ID appears.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.impl.adview.AppLovinOrientationAwareInterstitialActivity;
import com.evriria.sdk.EvriRiaSdk;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.ipc.AdsProcessPriorityService;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Does an app's part with the project's code under Robolectric and prints what each call gave back. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        AppLovinOrientationAwareInterstitialActivity activity =
                Robolectric.buildActivity(AppLovinOrientationAwareInterstitialActivity.class).setup().get();
        // Both the down time and the event time come from uptimeMillis, the clock MotionEvent
        // uses; this is an ACTION_DOWN at (160, 300) with no meta state.
        long now = SystemClock.uptimeMillis();
        print("interstitial dispatchTouchEvent",
                activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160f, 300f, 0)));
        print("touches kept by DetectTouchUtils", DetectTouchUtils.getTouches().size());

        AdsProcessPriorityService service = Robolectric.buildService(AdsProcessPriorityService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, AdsProcessPriorityService.class));
        print("service onBind", binder);
        new Messenger(binder).send(Message.obtain(null, 1));
        // The main looper is not run here, so a message that was queued and not yet handled leaves
        // it not idle, and this prints true.
        print("message queued on the main looper", !shadowOf(Looper.getMainLooper()).isIdle());

        FrameLayout parent = new FrameLayout(app);
        MediaView mediaView = new MediaView(app);
        AdIconView adIconView = new AdIconView(app, Robolectric.buildAttributeSet().build());
        // With the parent measured at exactly 480x800, each child gets its fixed size: 320x180 for
        // the MediaView and 64x64 for the AdIconView, both at the top left. The printed media
        // sizes come from the api's content view.
        parent.addView(mediaView, new FrameLayout.LayoutParams(320, 180));
        parent.addView(adIconView, new FrameLayout.LayoutParams(64, 64));
        parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 480, 800);
        print("MediaView media size", mediaView.getMediaWidth() + "x" + mediaView.getMediaHeight());
        print("MediaView content view", mediaView.getAdContentsView());
        print("AdIconView media size", adIconView.getMediaWidth() + "x" + adIconView.getMediaHeight());
        print("AdIconView content view", adIconView.getAdContentsView());

        EvriRiaSdk.init(app, "site-7", true);
        // The site is registered on a background thread.
        for (int i = 0; i < 500 && EvriRiaSdk.getSiteId() == null; i++) {
            // Up to 500 sleeps of 10 ms, about five seconds, ending early once a site ID reads
            // back; if none appears, the next line prints null.
            Thread.sleep(10);
        }
        print("EvriRiaSdk site ID", EvriRiaSdk.getSiteId());
        print("EvriRiaSdk GDPR consent flag", EvriRiaSdk.getGdprConsentFlag(app));
        print("EvriRiaSdk version", EvriRiaSdk.getSdkVersion());
    }

    /**
     * String concatenation prints a null result as "null" and calls toString on anything else.
     */
    private static void print(String call, Object result) {
        System.out.println(call + ": " + result);
    }
}
