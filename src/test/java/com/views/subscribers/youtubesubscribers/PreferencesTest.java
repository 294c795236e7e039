/*
 * Checks the preference helpers on the Robolectric application. The PremiumDetails flags change
 * once stored, SPref.isFirst is true only on its first call, and the two SPref counters go up by
 * one on every read, getCounter starting from 1 and getCounterT from 0. It also checks that
 * Storage round-trips a value and that Config builds URLs from a video id.
 */
package com.views.subscribers.youtubesubscribers;

import android.content.Context;

import com.views.subscribers.youtubesubscribers.preference.SPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flagsAndCountersAreStoredAsTheirCommentsSay() {
        assertFalse(PremiumDetails.hasPremiumAccess(context));
        PremiumDetails.storePremiumAcess(context);
        assertTrue(PremiumDetails.hasPremiumAccess(context));
        assertTrue(PremiumDetails.isFirstTime(context));
        PremiumDetails.storeFirstTime(context);
        assertFalse(PremiumDetails.isFirstTime(context));
        assertTrue(PremiumDetails.isFirstTimeLV(context));
        PremiumDetails.storeFirstTimeLV(context);
        assertFalse(PremiumDetails.isFirstTimeLV(context));

        // isFirst reads and clears the flag in one call, so asking twice gives true and then
        // false.
        assertTrue(SPref.isFirst(context));
        assertFalse(SPref.isFirst(context));
        assertEquals(1, SPref.getCounter(context));
        assertEquals(2, SPref.getCounter(context));
        assertEquals(0, SPref.getCounterT(context));
        assertEquals(1, SPref.getCounterT(context));
        assertFalse(SPref.isRated(context));
        SPref.Rated(context);
        assertTrue(SPref.isRated(context));

        // "points" has not been saved yet, so the default comes back, and reading it writes
        // nothing.
        assertEquals("15", Storage.readFrompreference(context, "points", "15"));
        Storage.saveTopreference(context, "points", "4");
        assertEquals("4", Storage.readFrompreference(context, "points", "15"));
    }

    @Test
    public void configBuildsThumbnailAndWatchUrls() {
        // Both URLs are built from the bare video id.
        assertEquals("https://img.youtube.com/vi/Rv7mK2pQx1A/default.jpg", Config.getThumb("Rv7mK2pQx1A"));
        assertEquals("https://www.youtube.com/watch?v=Rv7mK2pQx1A", Config.getURL("Rv7mK2pQx1A"));
    }
}
