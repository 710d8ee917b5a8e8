/*
 * Bound Android service that hands clients the binder of a Messenger created in onCreate. Both
 * lifecycle callbacks first check DexBridge.isSDKEnabled. When it returns false, the service stops
 * itself: onCreate skips creating the Messenger, and onBind returns a placeholder IBinder from
 * DexBridge.generateEmptyObject. When it returns true, each callback brackets a public delegate
 * method with StartTimeStats startMeasure and stopMeasure calls that use the same signature
 * string, and the delegate does the real work.
 */
package com.facebook.ads.internal.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.support.annotation.Keep;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@Keep
public class AdsProcessPriorityService extends Service {
    /**
     * Assigned only by the onCreate delegate and read by the onBind delegate, so it stays null if
     * onCreate took the disabled path.
     */
    private Messenger mMessenger;

    public AdsProcessPriorityService() {
        this(com.safedk.android.analytics.StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ipc/AdsProcessPriorityService;-><init>()V");
    }

    private AdsProcessPriorityService(com.safedk.android.analytics.StartTimeStats startTimeStats) {
        super();
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ipc/AdsProcessPriorityService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ipc/AdsProcessPriorityService;-><init>()V");
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ipc/AdsProcessPriorityService;-><init>()V");
    }

    @Override
    public IBinder onBind(Intent intent) {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ipc/AdsProcessPriorityService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // stopSelf asks the system to stop the service; the placeholder returned below is what
            // the binding client receives instead of a Messenger binder.
            stopSelf();
            return (IBinder) DexBridge.generateEmptyObject("Landroid/os/IBinder;");
        }
        com.safedk.android.analytics.StartTimeStats startTimeStats = com.safedk.android.analytics.StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads","Lcom/facebook/ads/internal/ipc/AdsProcessPriorityService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        IBinder binder = safedk_AdsProcessPriorityService_onBind_d58e21b36055cf9aaeee45d04e364a41(intent);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ipc/AdsProcessPriorityService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        return binder;
    }

    @Override
    public void onCreate() {
        com.safedk.android.utils.Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ipc/AdsProcessPriorityService;->onCreate()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // super.onCreate still runs before stopSelf, so the Service base class gets its usual
            // lifecycle call even though no Messenger is created.
            super.onCreate();
            stopSelf();
            return;
        }
        com.safedk.android.analytics.StartTimeStats startTimeStats = com.safedk.android.analytics.StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads","Lcom/facebook/ads/internal/ipc/AdsProcessPriorityService;->onCreate()V");
        safedk_AdsProcessPriorityService_onCreate_975f8e423601fd38f8de57f25d48f2ea();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/ipc/AdsProcessPriorityService;->onCreate()V");
    }

    public IBinder safedk_AdsProcessPriorityService_onBind_d58e21b36055cf9aaeee45d04e364a41(Intent intent) {
        // Clients wrap this binder in their own Messenger to send messages to the Handler created
        // in onCreate.
        return mMessenger.getBinder();
    }

    public void safedk_AdsProcessPriorityService_onCreate_975f8e423601fd38f8de57f25d48f2ea() {
        super.onCreate();

        // The no-argument Handler binds to the calling thread's Looper. onCreate runs on the main
        // thread, so incoming messages are queued there.
        mMessenger = new Messenger(new Handler());
    }
}
