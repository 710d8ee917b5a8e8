/*
 * A view container for ad media whose real behaviour lives in a MediaViewApi object created during
 * construction by a loader from DynamicLoaderFactory. Most methods log the call, ask DexBridge
 * whether the SDK named by SDK_NAME is enabled, and if so time a helper method with
 * StartTimeStats, the helper doing the actual work. Construction runs public constructor, then
 * private constructor, then initializeSelf and initializeSelfImpl, which creates and initializes
 * mMediaViewApi and then sets mImmutable. After that the addView overloads drop every child, while
 * the other methods forward to mMediaViewApi. When the SDK is disabled, methods fall back to plain
 * ViewGroup behaviour or fixed results: zero sizes, a null api, a fresh empty View, a 0x0
 * measurement.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.api.AdNativeComponentView;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@Keep
@UiThread
public class MediaView extends AdNativeComponentView {

    /**
     * Key passed to DexBridge.isSDKEnabled and StartTimeStats.startMeasure; the constructors use
     * startMeasureIfSDKEnabled instead, with this same prefix placed before the method signature
     * in one string.
     */
    private static final String SDK_NAME = "com.facebook.ads";

    /**
     * Stays null until initializeSelfImpl runs, and that happens only when the enabled check in
     * the constructor passed; the helper methods dereference it without a null check, relying on
     * the enabled checks made by their callers.
     */
    private MediaViewApi mMediaViewApi;
    /**
     * Set to true only after mMediaViewApi.initialize returns, so any addView calls made on this
     * view while initialize is running are still accepted, and later ones are ignored.
     */
    private boolean mImmutable;

    /**
     * Each public constructor fetches the shared StartTimeStats instance and hands it to a private
     * overload, which stops the measurement named after the matching constructor once construction
     * finishes.
     */
    public MediaView(Context context) {
        this(context, StartTimeStats.getInstance());
    }

    public MediaView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, StartTimeStats.getInstance());
    }

    public MediaView(Context context, AttributeSet attributeSet, int defStyleAttrs) {
        this(context, attributeSet, defStyleAttrs, StartTimeStats.getInstance());
    }

    /**
     * The four-argument View constructor only exists from API level 21, so this overload is marked
     * for that level.
     */
    @TargetApi(21)
    public MediaView(Context context, AttributeSet attributeSet, int defStyleAttrs, int defStyleRes) {
        this(context, attributeSet, defStyleAttrs, defStyleRes, StartTimeStats.getInstance());
    }

    /**
     * super must run first, as Java requires; startMeasureIfSDKEnabled then both starts timing
     * under the given key and decides whether the view gets initialized at all. stopMeasure runs
     * whether or not initialization happened.
     */
    private MediaView(Context context, AttributeSet attributeSet, int defStyleAttrs, int defStyleRes, StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyleAttrs, defStyleRes);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            // Bundles the same four arguments that went to super so that initializeSelf and the
            // api receive them, together with the context, as one object.
            AdViewConstructorParams adViewConstructorParams = new AdViewConstructorParams(context, attributeSet, defStyleAttrs, defStyleRes);
            initializeSelf(adViewConstructorParams);
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    /**
     * Same sequence as the four-argument form, minus defStyleRes; AdViewConstructorParams is built
     * from the three values given to super.
     */
    private MediaView(Context context, AttributeSet attributeSet, int defStyleAttrs, StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyleAttrs);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            AdViewConstructorParams adViewConstructorParams = new AdViewConstructorParams(context, attributeSet, defStyleAttrs);
            initializeSelf(adViewConstructorParams);
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Same sequence for the two-argument inflation constructor used when the view comes from an
     * XML layout with attributes.
     */
    private MediaView(Context context, AttributeSet attributeSet, StartTimeStats startTimeStats) {
        super(context, attributeSet);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            AdViewConstructorParams adViewConstructorParams = new AdViewConstructorParams(context, attributeSet);
            initializeSelf(adViewConstructorParams);
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }


    /**
     * Same sequence for code-created views; the params object carries only the context.
     */
    private MediaView(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V")) {
            AdViewConstructorParams adViewConstructorParams = new AdViewConstructorParams(context);
            initializeSelf(adViewConstructorParams);
        }
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Checks the enabled flag again on its own and, if set, times initializeSelfImpl under its own
     * key, nested inside the constructor's measurement that is still running.
     */
    private void initializeSelf(AdViewConstructorParams adViewConstructorParams) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->initializeSelf(Lcom/facebook/ads/internal/api/AdViewConstructorParams;)V");
        if(!DexBridge.isSDKEnabled(SDK_NAME)) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->initializeSelf(Lcom/facebook/ads/internal/api/AdViewConstructorParams;)V");
        initializeSelfImpl(adViewConstructorParams);
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->initializeSelf(Lcom/facebook/ads/internal/api/AdViewConstructorParams;)V");
    }

    private void initializeSelfImpl(AdViewConstructorParams adViewConstructorParams) {
        // The loader is built from the same context the view was created with, and the api object
        // it returns is stored before initialize is called on it.
        mMediaViewApi = DynamicLoaderFactory.makeLoader(adViewConstructorParams.getContext()).createMediaViewApi();
        // Passes this view both as the host and through an anonymous subclass of
        // HiddenMethodsForInitializeSelf bound to it; the trailing {} is what makes that subclass.
        mMediaViewApi.initialize(adViewConstructorParams, this, new AdNativeComponentView.HiddenMethodsForInitializeSelf(this) {});
        // Setting this last is what lets additions made during initialize succeed; moving it above
        // initialize would make every addView helper return early from the start.
        mImmutable = true;
    }

    /**
     * When enabled, the add goes through the timed helper, which enforces mImmutable and skips
     * null children. When disabled, the child goes straight to ViewGroup.addView with neither of
     * those checks.
     */
    @Override
    public void addView(View child) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
        if(DexBridge.isSDKEnabled(SDK_NAME)) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
            safedk_MediaView_addView_e758ff168ac5131d59118725c7227e4c(child);
            startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
            return;
        }
        super.addView(child);
    }

    /**
     * Example: once the api is initialized, addView(imageView) returns here and the child count is
     * unchanged. Before then, a null child is skipped instead of reaching ViewGroup.addView.
     */
    public void safedk_MediaView_addView_e758ff168ac5131d59118725c7227e4c(View child) {
        if(mImmutable) {
            return;
        }

        if(child != null) {
            super.addView(child);
        }
    }

    /**
     * Index-taking overload; routed the same way as the single-argument form.
     */
    @Override
    public void addView(View child, int index) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
        if(DexBridge.isSDKEnabled(SDK_NAME)) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
            safedk_MediaView_addView_0e64567d1b630e4461e9c4b2e78ca3a6(child, index);
            startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
            return;
        }
        super.addView(child, index);
    }

    /**
     * Same rules as the single-argument helper; the index goes to ViewGroup unchanged, with no
     * range check here.
     */
    public void safedk_MediaView_addView_0e64567d1b630e4461e9c4b2e78ca3a6(View child, int index) {
        if(mImmutable) {
            return;
        }

        if(child != null) {
            super.addView(child, index);
        }
    }

    /**
     * Width and height overload, routed like the other addView forms.
     */
    @Override
    public void addView(View child, int width, int height) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
        if(DexBridge.isSDKEnabled(SDK_NAME)) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
            safedk_MediaView_addView_6e1222534420b50acaf53cdf07d42346(child, width, height);
            startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
            return;
        }
        super.addView(child, width, height);
    }

    /**
     * Same immutability and null rules; width and height pass through untouched.
     */
    public void safedk_MediaView_addView_6e1222534420b50acaf53cdf07d42346(View child, int width, int height) {
        if(mImmutable) {
            return;
        }

        if(child != null) {
            super.addView(child, width, height);
        }
    }

    /**
     * LayoutParams overload, routed like the other addView forms.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        if(DexBridge.isSDKEnabled(SDK_NAME)) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
            safedk_MediaView_addView_0750a304890f17bb5917539d9aa45b95(child, params);
            startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
            return;
        }
        super.addView(child, params);
    }

    /**
     * Same immutability and null rules; params are handed to ViewGroup as given.
     */
    public void safedk_MediaView_addView_0750a304890f17bb5917539d9aa45b95(View child, ViewGroup.LayoutParams params) {
        if(mImmutable) {
            return;
        }

        if(child != null) {
            super.addView(child, params);
        }
    }

    /**
     * Index plus LayoutParams overload, routed like the other addView forms.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        if(DexBridge.isSDKEnabled(SDK_NAME)) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
            safedk_MediaView_addView_118a6983a45b23d2793071e05b644ae1(child, index, params);
            startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
            return;
        }
        super.addView(child, index, params);
    }

    /**
     * Same immutability and null rules, with index and params passed through together.
     */
    public void safedk_MediaView_addView_118a6983a45b23d2793071e05b644ae1(View child, int index, ViewGroup.LayoutParams params) {
        if(mImmutable) {
            return;
        }

        if(child != null) {
            super.addView(child, index, params);
        }
    }

    /**
     * When enabled, reordering is left to the api object rather than done by this ViewGroup. When
     * disabled, the normal ViewGroup reordering applies.
     */
    @Override
    public void bringChildToFront(View child) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
        if(DexBridge.isSDKEnabled(SDK_NAME)) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
            safedk_MediaView_bringChildToFront_f081fccf5c55b3d0f5ee03a28cd74793(child);
            startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
            return;
        }
        super.bringChildToFront(child);
    }

    public void safedk_MediaView_bringChildToFront_f081fccf5c55b3d0f5ee03a28cd74793(View child) {
        mMediaViewApi.bringChildToFront(child);
    }

    /**
     * When disabled this does nothing, so no api teardown happens on that path.
     */
    public void destroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->destroy()V");
        if(!DexBridge.isSDKEnabled(SDK_NAME)) {
            return;
        }

        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->destroy()V");
        safedk_MediaView_destroy_029e656a47da2214a86cb9cda791bd61();
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->destroy()V");
    }

    /**
     * Teardown is delegated entirely to mMediaViewApi; this view keeps no other resources of its
     * own to release.
     */
    public void safedk_MediaView_destroy_029e656a47da2214a86cb9cda791bd61() {
        mMediaViewApi.destroy();
    }

    /**
     * When disabled, each call returns a new empty View built on the application context from
     * SafeDK, so callers always get a non-null view but never the same one twice.
     */
    @Override
    public View getAdContentsView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
        if(!DexBridge.isSDKEnabled(SDK_NAME)) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }

        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");

        View view = safedk_MediaView_getAdContentsView_02aebe2c910eadce9aff967cd338a975();
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
        return view;
    }

    /**
     * Returns whatever view the api reports as holding the ad contents.
     */
    public View safedk_MediaView_getAdContentsView_02aebe2c910eadce9aff967cd338a975() {
        return mMediaViewApi.getAdContentsView();
    }

    /**
     * Returns 0 when disabled; otherwise returns the height reported by the api, timed under its
     * own key.
     */
    public int getMediaHeight() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getMediaHeight()I");
        if(!DexBridge.isSDKEnabled(SDK_NAME)) {
            return 0;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->getMediaHeight()I");
        int mediaHeightImpl = safedk_MediaView_getMediaHeight_4a1303638744f8968417e29e50db88e9();
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->getMediaHeight()I");
        return mediaHeightImpl;
    }

    public int safedk_MediaView_getMediaHeight_4a1303638744f8968417e29e50db88e9() {
        return mMediaViewApi.getMediaHeight();
    }

    /**
     * Returns null when disabled. Otherwise it returns the field itself, the object created during
     * construction.
     */
    public MediaViewApi getMediaViewApi() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getMediaViewApi()Lcom/facebook/ads/internal/api/MediaViewApi;");
        if(!DexBridge.isSDKEnabled(SDK_NAME)) {
            return null;
        }

        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->getMediaViewApi()Lcom/facebook/ads/internal/api/MediaViewApi;");
        MediaViewApi mediaViewApiImpl = safedk_MediaView_getMediaViewApi_5fc8d30d801ce4223fd9fc5a7087d75c();
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->getMediaViewApi()Lcom/facebook/ads/internal/api/MediaViewApi;");
        return mediaViewApiImpl;
    }

    public MediaViewApi safedk_MediaView_getMediaViewApi_5fc8d30d801ce4223fd9fc5a7087d75c() {
        return mMediaViewApi;
    }

    /**
     * Returns 0 when disabled, mirroring getMediaHeight; otherwise the api reports the width.
     */
    public int getMediaWidth() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getMediaWidth()I");
        if(!DexBridge.isSDKEnabled(SDK_NAME)) {
            return 0;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->getMediaWidth()I");
        int mediaWidthImpl = safedk_MediaView_getMediaWidth_a1432204fab96ebc51081ef0da20bb13();
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->getMediaWidth()I");
        return mediaWidthImpl;
    }

    public int safedk_MediaView_getMediaWidth_a1432204fab96ebc51081ef0da20bb13() {
        return mMediaViewApi.getMediaWidth();
    }

    /**
     * When disabled, the view measures to 0 by 0 so it takes no layout space. Unlike the other
     * overrides it neither logs nor times, and when enabled it uses the parent class's normal
     * measurement.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!DexBridge.isSDKEnabled(SDK_NAME)) {
            setMeasuredDimension(0,0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * When disabled the listener is dropped and never stored anywhere, so setting it again after
     * enabling is the only way it takes effect.
     */
    public void setListener(MediaViewListener listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
        if(!DexBridge.isSDKEnabled(SDK_NAME)) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
        safedk_MediaView_setListener_0a94a9aadbd68db68105573ed00e1f57(listener);
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
    }

    /**
     * The listener is held by the api object, not by this view.
     */
    public void safedk_MediaView_setListener_0a94a9aadbd68db68105573ed00e1f57(MediaViewListener listener) {
        mMediaViewApi.setListener(listener);
    }

    /**
     * Set custom video renderer
     * @param renderer - instance of MediaViewVideoRenderer
     */
    public void setVideoRenderer(MediaViewVideoRenderer renderer) {
        // When disabled the renderer is ignored. Otherwise it is forwarded inside a timed section
        // and not kept by this view.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
        if(!DexBridge.isSDKEnabled(SDK_NAME)) {
            return;
        }

        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure(SDK_NAME, "Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
        safedk_MediaView_setVideoRenderer_263df1243fb92f9991d048d109938932(renderer);
        startTimeStats.stopMeasure("Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
        }

        /**
         * The api object alone holds the renderer after this call.
         */
        public void safedk_MediaView_setVideoRenderer_263df1243fb92f9991d048d109938932(MediaViewVideoRenderer renderer){
        mMediaViewApi.setVideoRenderer(renderer);
    }

}
