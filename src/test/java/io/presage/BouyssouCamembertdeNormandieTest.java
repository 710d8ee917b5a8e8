package io.presage;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
        assertTrue(StartTimeStats.getInstance().getSamples().stream().anyMatch(sample -> sample.sdk.equals("io.presage")
                && sample.signature.equals("Lio/presage/Bouyssou$CamembertdeNormandie;-><clinit>()V")));

        Bouyssou$CamembertdeNormandie.initInstance();
        assertNotSame(first, Bouyssou$CamembertdeNormandie.INSTANCE);
    }
}
