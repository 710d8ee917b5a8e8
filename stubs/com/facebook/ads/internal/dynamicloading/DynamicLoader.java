// Stand-in for the ad SDK's loaded core: it gives a MediaViewApi that shows one plain content view
// in place of the ad.
package com.facebook.ads.internal.dynamicloading;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.MediaViewVideoRenderer;
import com.facebook.ads.internal.api.AdNativeComponentView;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

/**
 * Each createMediaViewApi call gives a new StandInMediaViewApi whose initialize must run first: it
 * adds one blank full-size View to the MediaView, whose size answers getMediaWidth and
 * getMediaHeight and which destroy removes, while the listener and renderer are only kept for
 * their getters.
 */
public final class DynamicLoader {

    public MediaViewApi createMediaViewApi() {
        return new StandInMediaViewApi();
    }

    /** Adds one content view to the MediaView and keeps what it is given. */
    public static final class StandInMediaViewApi implements MediaViewApi {

        private MediaView mediaView;
        private AdNativeComponentView.HiddenMethodsForInitializeSelf hiddenMethods;
        private View contentView;
        private MediaViewListener listener;
        private MediaViewVideoRenderer videoRenderer;

        @Override
        public void initialize(AdViewConstructorParams adViewConstructorParams, MediaView mediaView,
                AdNativeComponentView.HiddenMethodsForInitializeSelf hiddenMethods) {
            this.mediaView = mediaView;
            this.hiddenMethods = hiddenMethods;
            contentView = new View(adViewConstructorParams.getContext());
            mediaView.addView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public void bringChildToFront(View child) {
            hiddenMethods.bringChildToFront(child);
        }

        @Override
        public void destroy() {
            mediaView.removeView(contentView);
        }

        @Override
        public View getAdContentsView() {
            return contentView;
        }

        @Override
        public int getMediaHeight() {
            return contentView.getHeight();
        }

        @Override
        public int getMediaWidth() {
            return contentView.getWidth();
        }

        @Override
        public void setListener(MediaViewListener listener) {
            this.listener = listener;
        }

        @Override
        public void setVideoRenderer(MediaViewVideoRenderer renderer) {
            this.videoRenderer = renderer;
        }

        public MediaViewListener getListener() {
            return listener;
        }

        public MediaViewVideoRenderer getVideoRenderer() {
            return videoRenderer;
        }
    }
}
