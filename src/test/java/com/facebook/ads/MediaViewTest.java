/*
 * Runs the same checks on a MediaView and an AdIconView, first with the facebook SDK on and then
 * off. With it on, the api's content view is the only child, extra addView calls are dropped,
 * sizes come from the content view, calls reach the api, and destroy removes the content. Each
 * constructor also keeps a timing sample under its own descriptor. With the SDK off, the views
 * take no space, have no api and hold children like a plain ViewGroup.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.internal.dynamicloading.DynamicLoader.StandInMediaViewApi;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * An empty Robolectric attribute set for the constructors that need one.
     */
    private final AttributeSet attributes = Robolectric.buildAttributeSet().build();

    @After
    public void enableSdk() {
        // The disabled-SDK set is static; this reset keeps the off test from leaking into the
        // tests that follow.
        DexBridge.setSDKEnabled("com.facebook.ads", true);
    }

    @Test
    public void viewsShowTheApiContentAndHandCallsToTheApi() {
        // The array is typed MediaView yet holds an AdIconView, so AdIconView is a MediaView
        // subclass and the same loop checks both.
        for (MediaView view : new MediaView[] {new MediaView(context), new AdIconView(context, attributes)}) {
            View content = view.getAdContentsView();
            assertEquals(1, view.getChildCount());
            assertSame(content, view.getChildAt(0));

            view.addView(new View(context));
            // After initialize adds the content view, further addView calls, even with null, leave
            // the child count at 1.
            view.addView(null);
            assertEquals(1, view.getChildCount());

            // The content view matches its parent, so in an exact 300x200 layout the media size is
            // 300x200.
            layOut(view, 300, 200);
            assertEquals(300, view.getMediaWidth());
            assertEquals(200, view.getMediaHeight());

            int broughtToFront = samples("Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
            view.bringChildToFront(content);
            // One call adds exactly one sample, so the override of bringChildToFront is timed.
            assertEquals(broughtToFront + 1, samples("Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V"));
            // With a single child, bringing it to the front keeps it at index 0, and the child is
            // not lost.
            assertSame(content, view.getChildAt(0));

            // The cast holds because DynamicLoader always returns a StandInMediaViewApi.
            StandInMediaViewApi api = (StandInMediaViewApi) view.getMediaViewApi();
            MediaViewListener listener = new MediaViewListener() {};
            MediaViewVideoRenderer renderer = new MediaViewVideoRenderer();
            view.setListener(listener);
            view.setVideoRenderer(renderer);
            assertSame(listener, api.getListener());
            assertSame(renderer, api.getVideoRenderer());

            view.destroy();
            // StandInMediaViewApi.destroy removes its content view, so the count falls from 1 to
            // 0.
            assertEquals(0, view.getChildCount());
        }
    }

    @Test
    public void eachConstructorKeepsItsMeasureUnderItsOwnSignature() {
        String[] signatures = {
                "Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V",
                "Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                "Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V",
                "Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;)V",
                "Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
                "Lcom/facebook/ads/AdIconView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"};
        // Samples pile up in a singleton across tests, so each count is compared as an increase
        // over this snapshot.
        int[] before = new int[signatures.length];
        for (int i = 0; i < signatures.length; i++) {
            before[i] = samples(signatures[i]);
        }

        new MediaView(context);
        new MediaView(context, attributes);
        new MediaView(context, attributes, 0);
        new MediaView(context, attributes, 0, 0);
        new AdIconView(context);
        new AdIconView(context, attributes);
        new AdIconView(context, attributes, 0);
        new AdIconView(context, attributes, 0, 0);

        // Each AdIconView also runs the MediaView constructor of the same form.
        int[] added = {2, 2, 2, 2, 1, 1, 1, 1};
        // For example, the MediaView(Context) descriptor gains one sample from new
        // MediaView(context) and one from new AdIconView(context), so before + 2; the
        // AdIconView(Context) descriptor gains only its own, so before + 1.
        for (int i = 0; i < signatures.length; i++) {
            // The descriptor is passed as the assertion message, so a failure names the
            // constructor concerned.
            assertEquals(signatures[i], before[i] + added[i], samples(signatures[i]));
        }
    }

    @Test
    public void withTheSdkOffViewsTakeNoSpaceAndActAsPlainViewGroups() {
        DexBridge.setSDKEnabled("com.facebook.ads", false);
        for (MediaView view : new MediaView[] {new MediaView(context), new AdIconView(context, attributes)}) {
            layOut(view, 300, 200);
            // Even under an exact 300x200 spec, the view measures itself at 0x0.
            assertEquals(0, view.getMeasuredWidth());
            assertEquals(0, view.getMeasuredHeight());

            // No api means no content view, so the view starts empty and takes an added child
            // normally.
            assertEquals(0, view.getChildCount());
            view.addView(new View(context));
            assertEquals(1, view.getChildCount());

            assertNull(view.getMediaViewApi());
            assertEquals(0, view.getMediaWidth());
            assertEquals(0, view.getMediaHeight());
            View content = view.getAdContentsView();
            assertSame(context, content.getContext());
            // Without an api, each call returns a new View on the same context, so two calls never
            // give the same object.
            assertNotSame(content, view.getAdContentsView());

            view.setListener(new MediaViewListener() {});
            view.destroy();
            // destroy leaves the child added earlier, because there is no api to remove anything.
            assertEquals(1, view.getChildCount());
        }
    }

    /**
     * Each call adds the view to a new parent. A view that already has a parent cannot be added
     * again, so each view is laid out only once.
     */
    private void layOut(MediaView view, int width, int height) {
        FrameLayout parent = new FrameLayout(context);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
    }

    /**
     * getSamples builds a new filtered list on each call, so this size is a snapshot.
     */
    private static int samples(String signature) {
        return StartTimeStats.getInstance().getSamples(signature).size();
    }
}
