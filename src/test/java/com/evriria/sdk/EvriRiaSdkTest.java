/*
 * Tests EvriRiaSdk's static entry points. An empty or null site registers nothing. The first
 * non-empty site posts its trimmed form through jl but reads back untrimmed, and a later init
 * changes neither. The consent flag reads back as it was set, and null reads back as null.
 * enabledLogs switches ia's level so that messages are either written or all held back.
 */
package com.evriria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.Log;

import com.inmobi.ia;
import com.inmobi.jl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EvriRiaSdkTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void initRegistersTheTrimmedSiteOnceAndSkipsAnEmptyOne() throws Exception {
        String siteBefore = EvriRiaSdk.getSiteId();
        // An empty site and a null site must both leave no "EvriRia" entry in jl and the site ID
        // the same reference as before.
        initAndWait("", null);
        initAndWait(null, null);
        assertFalse(jl.a().h("EvriRia"));
        assertSame(siteBefore, EvriRiaSdk.getSiteId());

        // The site " site-7 " gives a posted body of {"siteId":"site-7"}, while getSiteId still
        // returns the untrimmed " site-7 ".
        initAndWait(" site-7 ", true);
        JSONObject posted = jl.a().getPosted("EvriRia");
        assertEquals("{\"siteId\":\"site-7\"}", posted.toString());
        assertEquals(" site-7 ", EvriRiaSdk.getSiteId());

        initAndWait("site-8", true);
        // The same JSONObject is still there, so the second init did not register again; a new
        // registration would have replaced it.
        assertSame(posted, jl.a().getPosted("EvriRia"));
        assertEquals(" site-7 ", EvriRiaSdk.getSiteId());
    }

    @Test
    public void consentFlagReadsBackAsSetAndNullOnceCleared() {
        EvriRiaSdk.setGdprConsentFlag(context, true);
        assertEquals(Boolean.TRUE, EvriRiaSdk.getGdprConsentFlag(context));
        EvriRiaSdk.setGdprConsentFlag(context, false);
        assertEquals(Boolean.FALSE, EvriRiaSdk.getGdprConsentFlag(context));
        EvriRiaSdk.setGdprConsentFlag(context, null);
        assertNull(EvriRiaSdk.getGdprConsentFlag(context));
    }

    @Test
    public void enabledLogsLetsTheSdkMessagesThroughOrHoldsThemBack() {
        EvriRiaSdk.enabledLogs(true);
        // With logs on, a level-c message is written, and ia writes every level except b at
        // Log.DEBUG.
        ia.a(ia.a.c, "EvriRiaSdkTest", "let through");
        EvriRiaSdk.enabledLogs(false);
        ia.a(ia.a.c, "EvriRiaSdkTest", "held back");
        // With logs off, even b, which ia writes as an error, must be held back; only the message
        // logged while enabled is expected under this tag.
        ia.a(ia.a.b, "EvriRiaSdkTest", "held back too");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EvriRiaSdkTest");
        assertEquals(1, logs.size());
        assertEquals("let through", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("8.0.9", EvriRiaSdk.getSdkVersion());
    }

    /** Inits, checks the consent flag at once, then waits for the registration thread that init may start. */
    private void initAndWait(String site, Boolean consent) throws InterruptedException {
        // Snapshots the live threads, so any thread that appears after init can be joined. Each
        // join waits at most 5 s. A thread that starts and ends before the loop runs is simply not
        // seen.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        EvriRiaSdk.init(context, site, consent);
        // Checked before any join, so the test expects init to store the consent flag at once
        // rather than on the background thread.
        assertEquals(consent, EvriRiaSdk.getGdprConsentFlag(context));
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.join(5000);
            }
        }
    }
}
