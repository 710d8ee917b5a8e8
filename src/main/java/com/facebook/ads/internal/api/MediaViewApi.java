/*
 * Declares what a MediaView hands to its api: one initialize call with the constructor arguments,
 * the view and its helper, then size and content queries, setters and destroy.
 */
package com.facebook.ads.internal.api;

import android.view.View;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.MediaViewVideoRenderer;

/** What a MediaView hands its work to. */
public interface MediaViewApi {

    /**
     * Comes before the other calls; the StandInMediaViewApi methods read the fields that this call
     * sets.
     */
    void initialize(AdViewConstructorParams adViewConstructorParams, MediaView mediaView,
            AdNativeComponentView.HiddenMethodsForInitializeSelf hiddenMethods);

    void bringChildToFront(View child);

    void destroy();

    View getAdContentsView();

    int getMediaHeight();

    int getMediaWidth();

    void setListener(MediaViewListener listener);

    void setVideoRenderer(MediaViewVideoRenderer renderer);
}
