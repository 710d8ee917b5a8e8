/*
 * Singleton whose getValue returns Sentinel.INSTANCE; its static initializer creates it through
 * initInstance and times that step.
 */
package io.presage;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

final class Bouyssou$CamembertdeNormandie extends VacheQuiRit implements CamacheCamember {

   /**
    * Remains null when the "io.presage" check fails, so readers must handle null.
    */
   public static Bouyssou$CamembertdeNormandie INSTANCE = null;

   @Override
   public final Object getValue() {
      return Sentinel.INSTANCE;
   }

   Bouyssou$CamembertdeNormandie() {
      super(0);
   }

   // The singleton is only created while the SafeDK-tracked SDK is enabled.
   static {
      Logger.d("Ogury|SafeDK: Execution> Lio/presage/Bouyssou$CamembertdeNormandie;-><clinit>()V");
      if(DexBridge.isSDKEnabled("io.presage")) {
         StartTimeStats stats = StartTimeStats.getInstance();
         // The start and stop calls wrap only initInstance, so just construction is timed.
         stats.startMeasure("io.presage", "Lio/presage/Bouyssou$CamembertdeNormandie;-><clinit>()V");
         initInstance();
         stats.stopMeasure("Lio/presage/Bouyssou$CamembertdeNormandie;-><clinit>()V");
      }
   }

   static void initInstance() {
      // Each call replaces INSTANCE with a new object.
      INSTANCE = new Bouyssou$CamembertdeNormandie();
   }
}
