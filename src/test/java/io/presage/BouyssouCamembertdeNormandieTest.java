/*
 * Reading INSTANCE loads and initializes the class; the test expects its value to be the Sentinel
 * and a static-init sample tagged "io.presage". initInstance then replaces INSTANCE with a
 * different object.
 */
package io.presage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.safedk.android.analytics.StartTimeStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BouyssouCamembertdeNormandieTest {

    @Test
    public void loadingTheClassSetsTheInstanceAndMeasuresItsInit() {
        Bouyssou$CamembertdeNormandie first = Bouyssou$CamembertdeNormandie.INSTANCE;

        assertSame(Sentinel.INSTANCE, first.getValue());
        // get(0) is the first sample kept under the static initializer's descriptor, which runs
        // once per class load.
        assertEquals("io.presage",
                StartTimeStats.getInstance().getSamples("Lio/presage/Bouyssou$CamembertdeNormandie;-><clinit>()V").get(0).sdk);

        Bouyssou$CamembertdeNormandie.initInstance();
        assertNotSame(first, Bouyssou$CamembertdeNormandie.INSTANCE);
    }
}
