/*
 * Tests the four remote switches that MainActivity reads under examplelabs in the database: live,
 * redirect, noticeboard and adshowflag, each holding one sfy value. startWith replaces the
 * database file with only these four switches, builds MainActivity and idles the looper. One test
 * sets every switch active and the other leaves them all at rest.
 */
package com.views.subscribers.youtubesubscribers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RemoteSwitchesTest extends AppTest {

    private ActivityController<MainActivity> startWith(String live, String redirect, String notice, String ads) throws Exception {
        // The four values go into the JSON unescaped, so they must not contain quotes or
        // backslashes.
        useDatabase(String.format("{\"examplelabs\": {\"live\": {\"sfy\": \"%s\"}, \"redirect\": {\"sfy\": \"%s\"},"
                + " \"noticeboard\": {\"sfy\": \"%s\"}, \"adshowflag\": {\"sfy\": \"%s\"}}}", live, redirect, notice, ads));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    @Test
    public void switchesSetCloseTheAppDemandTheUpdateShowTheNoticeAndTimeInterstitials() throws Exception {
        ActivityController<MainActivity> controller = startWith("0", "market://details?id=com.example.newer", "https://www.example.com/news", "1");
        MainActivity main = controller.get();
        // live "0" finishes the activity at startup.
        assertTrue(main.isFinishing());

        // A redirect value other than "none" shows this update dialog, and both of its buttons
        // open the redirect link.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New Update Available You Must Update Now!", shadowOf(update).getMessage().toString());
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            update.getButton(button).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("market://details?id=com.example.newer", shadowOf(main).getNextStartedActivity().getDataString());
        }

        // A noticeboard link shows the card, and both its text and the gif open that link.
        assertEquals(View.VISIBLE, main.findViewById(R.id.noticeBoardCV).getVisibility());
        assertEquals("New Update From Developer Click Here!", main.<android.widget.TextView>findViewById(R.id.noticeBoardTV).getText().toString());
        for (int view : new int[]{R.id.noticeBoardTV, R.id.loginGif}) {
            main.findViewById(view).performClick();
            assertEquals("https://www.example.com/news", shadowOf(main).getNextStartedActivity().getDataString());
        }

        // With adshowflag "1", at least one interstitial shows within 30 ms, and then one more
        // every 25 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(30));
        int shown = interstitials();
        assertTrue(shown > 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(shown + 1, interstitials());

        // Removing a key changes the node and reruns the listener. Exactly one interstitial per 25
        // seconds afterwards shows that only one timer is running.
        FirebaseDatabase.getInstance().getReference("examplelabs/live").removeValue();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(30));
        shown = interstitials();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals("one timer after a change", shown + 1, interstitials());
        controller.destroy();
        // After destroy, a further change starts no timer: 60 seconds pass with no new
        // interstitial.
        FirebaseDatabase.getInstance().getReference("examplelabs/redirect").removeValue();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("none after destroy", shown + 1, interstitials());
    }

    @Test
    public void switchesAtRestKeepTheAppOpenWithNoDialogNoticeOrInterstitial() throws Exception {
        // The at-rest values keep the app open with no update dialog (the latest alert is the
        // loading dialog), hide the notice and show no interstitial in 60 seconds.
        MainActivity main = startWith("1", "none", "none", "0").get();
        assertFalse(main.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertEquals(View.GONE, main.findViewById(R.id.noticeBoardCV).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.noticeBoardTV).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(0, interstitials());
    }
}
