/*
 * A FrameLayout base whose four constructors pass their arguments straight to FrameLayout, leaving
 * each subclass to supply its content view through getAdContentsView. The nested helper holds one
 * view and forwards bringChildToFront to a private method that calls FrameLayout's own version
 * through super. This lets the api move a child to the front without going back through a subclass
 * override that hands the call to the api.
 */
package com.facebook.ads.internal.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view group under an ad's native components. A subclass hands its calls to an api, which
 * reaches this view group's own methods through {@link HiddenMethodsForInitializeSelf}.
 */
public abstract class AdNativeComponentView extends FrameLayout {

    public AdNativeComponentView(Context context) {
        super(context);
    }

    public AdNativeComponentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AdNativeComponentView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public AdNativeComponentView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public abstract View getAdContentsView();

    /**
     * Lets the api reach the view group's own methods, past a subclass's overrides that hand those
     * calls to the api.
     */
    public static class HiddenMethodsForInitializeSelf {

        private final AdNativeComponentView view;

        /**
         * The helper is tied to one view for its whole life; the api gets it in initialize and
         * keeps it.
         */
        public HiddenMethodsForInitializeSelf(AdNativeComponentView view) {
            this.view = view;
        }

        public void bringChildToFront(View child) {
            view.viewGroupBringChildToFront(child);
        }
    }

    /**
     * Private and calling super, so it always runs ViewGroup's bringChildToFront, whatever a
     * subclass overrides; the nested helper can call it because both sit in the same top-level
     * class.
     */
    private void viewGroupBringChildToFront(View child) {
        super.bringChildToFront(child);
    }
}
