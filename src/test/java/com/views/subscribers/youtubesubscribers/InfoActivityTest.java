/*
 * Tests InfoActivity as reached from MainActivity's Info button: its text and ad flag, the rating
 * bar sending users to the store, the share chooser, the back key's MyAppsDialog, and that
 * listeners stop once the screen or dialog closes. openInfo checks that one click on Info starts
 * InfoActivity and shows exactly one interstitial, then builds InfoActivity from that same
 * recorded intent.
 */
package com.views.subscribers.youtubesubscribers;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoActivityTest extends AppTest {

    private ActivityController<InfoActivity> openInfo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Startup work posted to the main looper must finish before the interstitial count is
        // taken, or a late launch ad would spoil the plus-one check.
        shadowOf(getMainLooper()).idle();
        int shown = interstitials();
        click(main, "Info");
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(shown + 1, interstitials());
        // Robolectric only records the started intent, so the activity is built explicitly from
        // it.
        ActivityController<InfoActivity> activity = Robolectric.buildActivity(InfoActivity.class, info).setup();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void infoScreenExplainsRatesInTheStoreAndShares() {
        ActivityController<InfoActivity> controller = openInfo();
        InfoActivity info = controller.get();
        assertTrue(info.<TextView>findViewById(R.id.infoTV).getText().toString().startsWith("This application works as an exchange of subscribers"));
        // "1" is the adShow value read from the sample database at Users/adShow.
        assertEquals("1", info.adShowFlag);

        info.<RatingBar>findViewById(R.id.ratingBar).setRating(5);
        assertEquals("market://details?id=" + Config.PackageName, shadowOf(info).getNextStartedActivity().getDataString());
        // With checkActivities on, starting an intent that no activity resolves throws; the
        // browser filter added next is the only handler for https views, and the expected started
        // intent at a rating of 4 is the https store page.
        shadowOf(info.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(info.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.browser", "Browser"));
        shadowOf(info.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.browser", "Browser"), web);
        info.<RatingBar>findViewById(R.id.ratingBar).setRating(4);
        assertEquals("https://play.google.com/store/apps/details?id=" + Config.PackageName, shadowOf(info).getNextStartedActivity().getDataString());

        // Turned off again so the chooser is recorded without being matched against installed
        // activities.
        shadowOf(info.getApplication()).checkActivities(false);
        click(info, "Share");
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent itself travels as EXTRA_INTENT inside the chooser.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + Config.PackageName));

        controller.destroy();
        // If the screen still listened, removing Users/adShow would change adShowFlag; the flag
        // staying "1" shows the listener ended with the screen.
        FirebaseDatabase.getInstance().getReference("Users/adShow").removeValue();
        shadowOf(getMainLooper()).idle();
        assertEquals("closed screen no longer listens", "1", info.adShowFlag);
    }

    @Test
    public void backKeyOffersMoreAppsThenLeavesOnYesOrStaysOnCancel() throws Exception {
        InfoActivity info = openInfo().get();
        info.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // The dialog is looked up by its tag on the framework FragmentManager.
        MyAppsDialog apps = (MyAppsDialog) info.getFragmentManager().findFragmentByTag("MyAppsDialog");
        assertTrue(apps.getDialog().isShowing());
        RecyclerView list = apps.getView().findViewById(R.id.appDRV);
        // The sample's BackMenuSFY node holds three apps; clicking the second row opens the store
        // page of its appLink package.
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Quick Torch", ((TextView) row.itemView.findViewById(R.id.appDtv1)).getText().toString());
        row.itemView.performClick();
        assertEquals("market://details?id=com.example.quicktorch", shadowOf(info).getNextStartedActivity().getDataString());

        apps.getView().findViewById(R.id.ivDialogCancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(apps.isAdded());
        assertFalse(info.isFinishing());
        // Removing app1 after the dialog closed leaves its list at three rows, which shows its
        // listener was removed.
        FirebaseDatabase.getInstance().getReference("BackMenuSFY/app1").removeValue();
        shadowOf(getMainLooper()).idle();
        assertEquals("closed dialog no longer listens", 3, apps.arrayList.size());

        info.onBackPressed();
        shadowOf(getMainLooper()).idle();
        ((MyAppsDialog) info.getFragmentManager().findFragmentByTag("MyAppsDialog")).getView().findViewById(R.id.ivDialogYes).performClick();
        // Yes on the second dialog ends the activity; Cancel above did not.
        assertTrue(info.isFinishing());
    }
}
